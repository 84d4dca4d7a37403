package com.selviro.jpheadphones.activity.fragment;

import android.os.Bundle;
import android.widget.ImageView;

import butterknife.BindView;

import com.selviro.jpheadphones.R;
import com.selviro.jpheadphones.base.BaseFragment;

import me.jessyan.autosize.utils.LogUtils;

/**
 * One layout whose single image is picked by the caller through imgId.
 */
public class OneFragmentD01vMCD extends BaseFragment {

    @BindView(R.id.image)
    ImageView imageView;

    /**
     * Used by the system when it restores the fragment; the image id comes back with the arguments.
     */
    public OneFragmentD01vMCD() {
    }

    /**
     * imgId must be a drawable resource id. It is kept in the arguments and read in init.
     */
    public OneFragmentD01vMCD(int imgId) {
        Bundle args = new Bundle();
        args.putInt("imgId", imgId);
        setArguments(args);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_img_mcd;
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
        // Background drawables stretch to the view bounds. An imgId of 0 removes the background.
        imageView.setBackgroundResource(getArguments().getInt("imgId"));
    }

}
