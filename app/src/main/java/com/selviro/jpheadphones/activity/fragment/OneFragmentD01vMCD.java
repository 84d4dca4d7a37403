package com.selviro.jpheadphones.activity.fragment;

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

    private int imgId;

    /**
     * imgId must be a drawable resource id. It is only read later, in init.
     */
    public OneFragmentD01vMCD(int imgId) {
        this.imgId = imgId;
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
        imageView.setBackgroundResource(imgId);
    }

}
