/*
 * Shows a single-choice list of image/sound rows. init fills the item list with a header row and
 * five pairs, builds the adapter over it and restores the host activity's selection, and
 * onViewCreated spaces the list from the screen width. A tap selects that row, redraws the list,
 * plays the row's sound and refreshes the Next/Back buttons from isHaveNext and isHaveBack.
 */
package com.selviro.jpheadphones.activity.fragment.d01v_gp3;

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

/**
 * D01v gp3的固件升级选择语音的Fragment
 */
public class D01vGP3FOTAListFragment extends BaseFOTAListFragment implements BaseFOTAListAdapter.OnItemClickListener {

    /**
     * Filled by init, which appends six items on every call, so a second call would duplicate the
     * rows.
     */
    private List<FOTAItem> fotaItems = new ArrayList<>();


    @Override
    protected void init() {
        super.init();

        // Row 0 is the header: it carries -1 where the other rows carry a sound resource.
        fotaItems.add(new FOTAItem(R.mipmap.d01v_gp3_sound_list_header, -1));

        fotaItems.add(new FOTAItem(R.mipmap.d01v_gp3_sound1, R.raw.d01v_gp3_voice_1));
        fotaItems.add(new FOTAItem(R.mipmap.d01v_gp3_sound2, R.raw.d01v_gp3_voice_2));
        fotaItems.add(new FOTAItem(R.mipmap.d01v_gp3_sound3, R.raw.d01v_gp3_voice_3));
        fotaItems.add(new FOTAItem(R.mipmap.d01v_gp3_sound4, R.raw.d01v_gp3_voice_4));
        fotaItems.add(new FOTAItem(R.mipmap.d01v_gp3_sound5, R.raw.d01v_gp3_voice_5));

        adapter = new GP3FOTAListAdapter(fotaItems);
        // The cast needs the host to be a BaseFOTAActivity, or init throws ClassCastException; the
        // starting selection is the index that activity holds.
        adapter.setSelectedIndex(((BaseFOTAActivity) mActivity).getSelectedFOTAIndex());
        adapter.setOnItemClickListener(this);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Spacing scales with screen width. For 720 px, top is (int) 43.2 = 43 and serves as both
        // the top margin and the top padding, while the bottom padding is (int) 86.4 = 86.
        // requestLayout lets the changed margin take effect.
        int width = ScreenUtil.getScreenWidth(requireContext());
        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) recyclerView.getLayoutParams();
        int top = (int) (0.06d * width);
        marginLayoutParams.topMargin = top;
        recyclerView.setPadding(0, top, 0, (int) (0.12d * width));

        recyclerView.requestLayout();

        updateNextBackButtonState();
    }

    @Override
    public boolean isHaveNext() {
        // Next is enabled for any index of 0 or more, so the header row at 0 also enables it and
        // only a negative index leaves it off.
        return adapter.getSelectedIndex() > -1;
    }

    @Override
    public void goBack() {

    }

    @Override
    public boolean isHaveBack() {
        return true;
    }

    @Override
    public void onItemItemClicked(int position, FOTAItem item) {
        // The index is set before notifyDataSetChanged so every rebound row sees it, and the
        // button refresh comes last so isHaveNext reads the new value.
        adapter.setSelectedIndex(position);
        adapter.notifyDataSetChanged();

        playMusic(item.getSoundId());

        updateNextBackButtonState();
    }

    public class GP3FOTAListAdapter extends BaseFOTAListAdapter<GP3FOTAListAdapter.ViewHolder> {

        public GP3FOTAListAdapter(List<FOTAItem> fotaItems) {
            super(fotaItems);
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_fota_simple, parent, false));
        }

        @Override
        public float getItemOpacity(int position) {
            return 1f;
        }

        public class ViewHolder extends BaseFOTAListAdapterViewHolder {
            ImageView imgFOTA;

            public ViewHolder(@NonNull View itemView) {
                super(itemView);

                imgFOTA = itemView.findViewById(R.id.imgFota);

                setOnClick(imgFOTA);
            }

            @Override
            protected void onBind(FOTAItem item) {

                ConstraintSet constraintSet = new ConstraintSet();

                constraintSet.clone((ConstraintLayout) itemView);

                // Both branches set the width and the ratio, so a recycled holder never keeps its
                // previous type's shape. Type 0 gets 84% width at 475:107, and every other type
                // gets 72% at 422:152.
                if (getItemViewType() == 0) {
                    constraintSet.constrainPercentWidth(imgFOTA.getId(), 0.84f);
                    constraintSet.setDimensionRatio(imgFOTA.getId(), "475:107");
                } else {
                    constraintSet.constrainPercentWidth(imgFOTA.getId(), 0.72f);
                    constraintSet.setDimensionRatio(imgFOTA.getId(), "422:152");
                }

                constraintSet.applyTo((ConstraintLayout) itemView);

                imgFOTA.setImageResource(item.getImageID());

                imgFOTA.setAlpha(getItemOpacity(getAdapterPosition()));
            }
        }
    }
}
