package com.selviro.jpheadphones.activity.fragment;

import android.os.Bundle;
import android.widget.ImageView;

import butterknife.BindView;

import com.selviro.jpheadphones.R;
import com.selviro.jpheadphones.base.BaseFragment;

import me.jessyan.autosize.utils.LogUtils;

/**
 * Same pattern as the mcd fragment, with its own layout and a caller-chosen image.
 */
public class OneFragmentD01vMCF extends BaseFragment {

    @BindView(R.id.image)
    ImageView imageView;

    /**
     * Used by the system when it restores the fragment; the image id comes back with the arguments.
     */
    public OneFragmentD01vMCF() {
    }

    /**
     * imgId must be a drawable resource id. It is kept in the arguments and read in init.
     */
    public OneFragmentD01vMCF(int imgId) {
        Bundle args = new Bundle();
        args.putInt("imgId", imgId);
        setArguments(args);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_img_mcf;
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
        // The background stretches to the view bounds. Passing 0 leaves the view without a
        // background.
        imageView.setBackgroundResource(getArguments().getInt("imgId"));
    }

}
