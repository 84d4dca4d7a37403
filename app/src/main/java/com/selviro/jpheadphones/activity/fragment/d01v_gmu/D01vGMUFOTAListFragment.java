/*
 * Lists seven selectable sound options for one model, each an image paired with a raw audio clip.
 * init builds the list and an adapter whose selection is restored from the hosting FOTA activity.
 * Tapping a row selects it, redraws the list, plays its clip and refreshes the next/back buttons.
 * Next is offered only once a row is selected, and back is always offered. The inner adapter sizes
 * each row by percentage and shows every row fully opaque.
 */
package com.selviro.jpheadphones.activity.fragment.d01v_gmu;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import com.selviro.jpheadphones.R;
import com.selviro.jpheadphones.base.BaseFOTAActivity;
import com.selviro.jpheadphones.base.BaseFOTAListAdapter;
import com.selviro.jpheadphones.base.BaseFOTAListFragment;
import com.selviro.jpheadphones.dto.FOTAItem;
import com.selviro.jpheadphones.util.ScreenUtil;

import java.util.ArrayList;
import java.util.List;

public class D01vGMUFOTAListFragment extends BaseFOTAListFragment implements BaseFOTAListAdapter.OnItemClickListener {
    /**
     * List order sets row positions, so a selected index refers to this order.
     */
    private List<FOTAItem> fotaItems = new ArrayList<>();

    @Override
    protected void init() {
        super.init();

        // Each item pairs a row image with the sound that plays when that row is tapped.
        fotaItems.add(new FOTAItem(R.mipmap.d01v_gmu_sound1, R.raw.d01v_gmu_voice1));
        fotaItems.add(new FOTAItem(R.mipmap.d01v_gmu_sound2, R.raw.d01v_gmu_voice2));
        fotaItems.add(new FOTAItem(R.mipmap.d01v_gmu_sound3, R.raw.d01v_gmu_voice3));
        fotaItems.add(new FOTAItem(R.mipmap.d01v_gmu_sound4, R.raw.d01v_gmu_voice4));
        fotaItems.add(new FOTAItem(R.mipmap.d01v_gmu_sound5, R.raw.d01v_gmu_voice5));
        fotaItems.add(new FOTAItem(R.mipmap.d01v_gmu_sound6, R.raw.d01v_gmu_voice6));
        fotaItems.add(new FOTAItem(R.mipmap.d01v_gmu_sound7, R.raw.d01v_gmu_voice7));

        // Assigned to the inherited adapter field, which the base class uses for the list.
        adapter = new GMUFOTAListAdapter(fotaItems);
        // Restoring the activity's saved index keeps an earlier choice highlighted when this
        // screen is shown again.
        adapter.setSelectedIndex(((BaseFOTAActivity) mActivity).getSelectedFOTAIndex());
        adapter.setOnItemClickListener(this);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Spacing scales with screen width; at 1080 px the top margin is 34 px, top padding 64 px
        // and bottom padding 129 px, each truncated by the int cast.
        int width = ScreenUtil.getScreenWidth(requireContext());
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) recyclerView.getLayoutParams();
        params.topMargin = (int) (.032 * width);
        recyclerView.setPadding(0, (int) (0.06 * width), 0, (int) (width * 0.12));
        recyclerView.requestLayout();
        // Run once at creation so the buttons match a selection restored in init.
        updateNextBackButtonState();
    }

    @Override
    public boolean isHaveNext() {
        // -1 means nothing is selected, so next stays off until a row is tapped.
        return adapter.getSelectedIndex() > -1;
    }

    @Override
    public void onItemItemClicked(int position, FOTAItem fotaItem) {
        // The whole list is refreshed, so the old and new selected rows are both redrawn.
        adapter.setSelectedIndex(position);
        adapter.notifyDataSetChanged();
        playMusic(fotaItem.getSoundId());
        // Re-evaluated after each tap, since the first selection is what enables next.
        updateNextBackButtonState();
    }

    /**
     * Intentionally empty here; going back does nothing on this screen.
     */
    @Override
    public void goBack() {
    }

    @Override
    public boolean isHaveBack() {
        return true;
    }

    /**
     * Single-row-type adapter over the FOTA items; selection state lives in the base adapter.
     */
    public class GMUFOTAListAdapter extends BaseFOTAListAdapter<GMUFOTAListAdapter.ViewHolder> {

        public class ViewHolder extends BaseFOTAListAdapterViewHolder {
            ImageView imgFOTA;

            public ViewHolder(View v) {
                super(v);

                imgFOTA = v.findViewById(R.id.imgFota);
                // The image, not the whole row, is registered as the click target.
                setOnClick(imgFOTA);
            }

            @Override
            protected void onBind(FOTAItem fotaItem) {
                ConstraintSet set = new ConstraintSet();
                // Constraints are rebuilt on every bind, so recycled rows always get the same
                // sizing.
                set.clone((ConstraintLayout) itemView);
                // Image is 54% of the row width, with height at 305:90 of that width; 540 px wide
                // gives about 159 px tall.
                set.constrainPercentWidth(imgFOTA.getId(), .54f);
                set.setDimensionRatio(imgFOTA.getId(), "305:90");
                itemView.setPadding(0, (int) getResources().getDimension(R.dimen.DIMEN_15PX), 0, 0);
                set.applyTo((ConstraintLayout) itemView);

                imgFOTA.setImageResource(fotaItem.getImageID());

                // getItemOpacity below always returns 1, so every row is fully opaque whether or
                // not it is selected.
                imgFOTA.setAlpha(getItemOpacity(getAdapterPosition()));
            }
        }

        public GMUFOTAListAdapter(List<FOTAItem> items) {
            super(items);
        }

        @NonNull
        @Override
        public GMUFOTAListAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            return new GMUFOTAListAdapter.ViewHolder(inflater.inflate(R.layout.item_fota_simple, parent, false));
        }

        @Override
        public float getItemOpacity(int idx) {
            return 1.f;
        }

        @Override
        public int getItemViewType(int position) {
            // Every row reports the same view type, so any recycled holder can be reused for any
            // position.
            return 1;
        }
    }
}
