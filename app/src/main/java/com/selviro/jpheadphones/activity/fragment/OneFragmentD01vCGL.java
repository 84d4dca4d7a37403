/*
 * Shows the fragment_img_q3 layout and, during init, sets its image view's background to
 * d01v_cgl_model. It logs at debug level both on init and from its showFramentin callback.
 */
package com.selviro.jpheadphones.activity.fragment;

import android.widget.ImageView;

import butterknife.BindView;

import com.selviro.jpheadphones.R;
import com.selviro.jpheadphones.base.BaseFragment;

import me.jessyan.autosize.utils.LogUtils;

public class OneFragmentD01vCGL extends BaseFragment {
    @BindView(R.id.image)
    ImageView imageView;

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_img_q3;
    }

    @Override
    protected void init() {

        LogUtils.d("D01v_CGL fragment: init");
        setMyInterface(new myInterface() {
            @Override
            public void showFramentin() {
                LogUtils.d("D01v_CGL fragment: show fragment");
            }
        });

        // imageView must already be bound to the view with id image, or this call throws
        // NullPointerException.
        imageView.setBackgroundResource(R.drawable.d01v_cgl_model);
    }
}
