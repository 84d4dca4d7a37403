/*
 * Presents one static layout; init writes a log line and registers a callback that only logs.
 */
package com.selviro.jpheadphones.activity.fragment;

import com.selviro.jpheadphones.R;
import com.selviro.jpheadphones.base.BaseFragment;

import me.jessyan.autosize.utils.LogUtils;

public class SixFragment extends BaseFragment {

    @Override
    protected int setLayoutId() {
        // No code fills views; this layout is the whole screen.
        return R.layout.fragment_img_six;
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
    }

}
