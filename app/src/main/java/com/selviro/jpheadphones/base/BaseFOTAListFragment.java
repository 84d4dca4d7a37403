/*
 * Shows the FOTA items in a vertical RecyclerView and plays one sound resource at a time.
 * Subclasses must assign adapter before onViewCreated, because that is where it is attached to the
 * list. goNext hands the adapter's selected index to the hosting BaseFOTAActivity, opens the hint
 * screen and stops playback; playback also stops on destroy.
 */
package com.selviro.jpheadphones.base;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.selviro.jpheadphones.R;
import com.selviro.jpheadphones.activity.fragment.FOTAFragment;

public abstract class BaseFOTAListFragment extends BaseFragment implements FOTAFragment {

    /**
     * Holds at most one player; playMusic and stopPlay release it and reset it to null.
     */
    protected MediaPlayer mMediaPlayer;


    protected BaseFOTAListAdapter adapter;
    @BindView(R.id.recyclerView)
    protected RecyclerView recyclerView;


    @Override
    protected int setLayoutId() {
        return R.layout.fragment_fota_list;
    }

    @Override
    protected void init() {
    }


    protected void updateNextBackButtonState() {
        // The host must be a BaseFOTAActivity, otherwise this cast throws ClassCastException.
        BaseFOTAActivity activity = (BaseFOTAActivity) getActivity();
        activity.updateNextBackButtonState();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);


        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void goNext() {
        BaseFOTAActivity activity = (BaseFOTAActivity) getActivity();
        // The index is passed through unchanged, so -1 reaches the activity when nothing was
        // selected.
        activity.setSelectedFOTAIndex(adapter.getSelectedIndex());

        activity.openFOTAHintFragment();

        stopPlay();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        stopPlay();
    }

    protected void playMusic(int nameID) {
        // The previous player is released first, so two sounds from this fragment never play at
        // once.
        stopPlay();
        mMediaPlayer = MediaPlayer.create(requireContext().getApplicationContext(), nameID);
        mMediaPlayer.start();
    }

    /**
     * Stops the player if it is playing, then releases and clears it. Exceptions from the player
     * are printed and swallowed.
     */
    protected void stopPlay() {
        try {
            if (mMediaPlayer != null) {
                if (mMediaPlayer.isPlaying()) {
                    mMediaPlayer.stop();
                }
                mMediaPlayer.release();
                mMediaPlayer = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
