/*
 * Firmware-update hint screen. A factory packs a string resource id and a colour resource id into
 * the arguments. Init narrows the hint TextView to 74% of the container width and then applies
 * that text and colour. Going forward shows a confirmation dialog whose button hands control to
 * the host activity's installing screen, and going back defers to the activity's back handling;
 * both directions always report as available.
 */
package com.selviro.jpheadphones.activity.fragment;

import android.os.Bundle;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import butterknife.BindView;

import com.selviro.jpheadphones.Dialog.FoatHintDialog;
import com.selviro.jpheadphones.R;
import com.selviro.jpheadphones.base.BaseActivity;
import com.selviro.jpheadphones.base.BaseFOTAActivity;
import com.selviro.jpheadphones.base.BaseFragment;

public class FOTAHintFragment extends BaseFragment implements FOTAFragment {

    /**
     * Argument keys shared with subclasses; their factories must store values under these same
     * keys for init to find them.
     */
    protected static final String ARGS_TEXT_ID = "ARGS_TEXT_ID";
    protected static final String ARGS_TEXT_COLOR_ID = "ARGS_TEXT_COLOR_ID";
    @BindView(R.id.constraintContainer)
    protected ConstraintLayout constraintContainer;
    @BindView(R.id.tvFOTAHint)
    protected TextView tvFOTAHint;

    public static FOTAHintFragment getInstance(int argsTextId, int argsTextColorId) {
        FOTAHintFragment fragment = new FOTAHintFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(ARGS_TEXT_ID, argsTextId);
        bundle.putInt(ARGS_TEXT_COLOR_ID, argsTextColorId);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Default screen: the install hint string in white.
     */
    public static FOTAHintFragment getInstance() {
        return getInstance(R.string.fota_install_hint, R.color.colorWhite);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_fota_hint;
    }

    @Override
    public void goNext() {
        FoatHintDialog dialog = new FoatHintDialog();
        // The host must be a BaseActivity for the dialog and a BaseFOTAActivity for the click
        // listener; any other host fails with ClassCastException.
        dialog.builder((BaseActivity) getActivity(),
                getResources().getString(R.string.z1_foat_hint_title_text),
                getResources().getString(R.string.z1_foat_hint_dialog_text)).show();
        // The listener is attached after show(). On click it dismisses the dialog before switching
        // the host to its installing fragment.
        dialog.setListener(v -> {
            dialog.dismiss();
            ((BaseFOTAActivity) mActivity).openInstallingFragment();
        });
    }

    @Override
    public void goBack() {
        requireActivity().onBackPressed();
    }

    @Override
    protected void init() {
        ConstraintSet constraintSet = new ConstraintSet();
        constraintSet.clone(constraintContainer);
        constraintSet.constrainPercentWidth(tvFOTAHint.getId(), 0.74f);
        constraintSet.applyTo(constraintContainer);
        // Both reads assume the arguments came from getInstance. Without arguments, getArguments()
        // returns null and this throws.
        tvFOTAHint.setText(getArguments().getInt(ARGS_TEXT_ID));
        tvFOTAHint.setTextColor(getResources().getColor(getArguments().getInt(ARGS_TEXT_COLOR_ID)));
    }

    @Override
    public boolean isHaveNext() {
        return true;
    }

    @Override
    public boolean isHaveBack() {
        return true;
    }
}
