/*
 * Puts a fixed drawable behind imageView in the shared image layout; imageView must already be
 * bound when init runs.
 */
package com.selviro.jpheadphones.activity.fragment;

import android.widget.ImageView;

import butterknife.BindView;

import com.selviro.jpheadphones.R;
import com.selviro.jpheadphones.base.BaseFragment;

public class ThreeFragmentI3 extends BaseFragment {

    @BindView(R.id.image)
    ImageView imageView;

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_img_q3;
    }

    @Override
    protected void init() {
        // The callback registered here has an empty body.
        setMyInterface(new myInterface() {
            @Override
            public void showFramentin() {

            }
        });
        // It is set as the background, so the ImageView's own image content stays empty.
        imageView.setBackgroundResource(R.drawable.i3_model3);
    }

}
