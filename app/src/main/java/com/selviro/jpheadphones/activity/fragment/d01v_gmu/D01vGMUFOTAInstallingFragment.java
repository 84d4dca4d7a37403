/*
 * Adapts the base firmware-installing screen for one model: init reshapes the logo and loading
 * container with a ConstraintSet, swaps in this model's logo, and replaces the stock progress bar
 * with a custom bar. Progress reports then go through updateTransferProgress, which updates the
 * percent text and stretches the custom bar as a share of a full-width reference view. The three
 * bound fields exist only for that custom bar.
 */
package com.selviro.jpheadphones.activity.fragment.d01v_gmu;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import butterknife.BindView;

import com.selviro.jpheadphones.R;
import com.selviro.jpheadphones.base.BaseFOTAInstallingFragment;

public class D01vGMUFOTAInstallingFragment extends BaseFOTAInstallingFragment {
    @BindView(R.id.customProgress)
    ConstraintLayout customProgress;
    @BindView(R.id.view100Percent)
    View view100Percent;
    @BindView(R.id.viewProgress)
    View viewProgress;

    public static D01vGMUFOTAInstallingFragment getNewInstance() {
        return new D01vGMUFOTAInstallingFragment();
    }

    @Override
    protected void init() {
        // Base setup runs first, so the layout changes below override whatever it applied.
        super.init();
        ConstraintSet set = new ConstraintSet();
        // Copying the container's current constraints means only the ratio and widths set next
        // change; the rest of the layout is kept.
        set.clone(constraintLoadingContainer);
        // Logo height follows its width at 399:105, so a 710 px wide logo is about 187 px tall.
        set.setDimensionRatio(imgModelLogo.getId(), "399:105");
        // Widths are fractions of the parent: the logo takes 71% and the loading box 81.1%.
        set.constrainPercentWidth(imgModelLogo.getId(), 0.71f);
        set.constrainPercentWidth(constraintLoading.getId(), 0.811f);
        set.applyTo(constraintLoadingContainer);

        constraintLoading.setBackgroundResource(android.R.color.transparent);
        imgModelLogo.setImageResource(R.mipmap.d01v_gmu_loading_logo);

        // INVISIBLE keeps the bar's space in the layout, so the surrounding views do not shift.
        progressBar.setVisibility(View.INVISIBLE);
        customProgress.setVisibility(View.VISIBLE);
    }

    @Override
    protected void updateTransferProgress(int progress) {
        // Posted to the UI thread, so progress can be reported from any thread while views are
        // changed only on the main one.
        mActivity.runOnUiThread(() -> {
            tvProgress.setText(progress + "%");

            // update viewProgress's width
            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) viewProgress.getLayoutParams();
            // The 1.f makes the division floating point; with int math, any progress below 100
            // would give 0. Example: 40% of a 500 px reference gives 200 px. Before layout the
            // reference width is 0, so the bar stays empty.
            params.width = (int) (1.f * progress / 100 * view100Percent.getWidth());
            // Editing the params object in place does not trigger a layout pass, so one is
            // requested here.
            viewProgress.requestLayout();
        });
    }
}
