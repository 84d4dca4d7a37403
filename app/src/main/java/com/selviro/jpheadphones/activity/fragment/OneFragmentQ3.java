package com.selviro.jpheadphones.activity.fragment;

import android.os.Bundle;
import android.widget.ImageView;

import butterknife.BindView;

import com.selviro.jpheadphones.R;
import com.selviro.jpheadphones.base.BaseFragment;

import me.jessyan.autosize.utils.LogUtils;

/**
 * Reuses the q3 layout. The caller supplies the image shown as its background.
 */
public class OneFragmentQ3 extends BaseFragment {

    @BindView(R.id.image)
    ImageView imageView;

    /**
     * Used by the system when it restores the fragment; the image id comes back with the arguments.
     */
    public OneFragmentQ3() {
    }

    /**
     * imgId must be a drawable resource id. It is kept in the arguments and read in init.
     */
    public OneFragmentQ3(int imgId) {
        Bundle args = new Bundle();
        args.putInt("imgId", imgId);
        setArguments(args);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_img_q3;
    }

    @Override
    protected void init() {
        LogUtils.e("init showFramentin");
        setMyInterface(new myInterface() {
            @Override
            public void showFramentin() {
                LogUtils.e("showFramentin");
            }
        });
        // The background stretches to the view bounds. An imgId of 0 clears it.
        imageView.setBackgroundResource(getArguments().getInt("imgId"));
    }

}
