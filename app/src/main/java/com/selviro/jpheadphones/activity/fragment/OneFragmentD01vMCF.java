package com.selviro.jpheadphones.activity.fragment;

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

    private int imgId;

    /**
     * imgId must be a drawable resource id. It is stored and applied only in init.
     */
    public OneFragmentD01vMCF(int imgId) {
        this.imgId = imgId;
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
        imageView.setBackgroundResource(imgId);
    }

}
