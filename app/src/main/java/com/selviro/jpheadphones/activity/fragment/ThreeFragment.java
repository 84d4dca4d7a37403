/*
 * Displays a fixed layout; init logs and registers a callback that just writes another log line.
 */
package com.selviro.jpheadphones.activity.fragment;

import com.selviro.jpheadphones.R;
import com.selviro.jpheadphones.base.BaseFragment;

import me.jessyan.autosize.utils.LogUtils;

public class ThreeFragment extends BaseFragment {

    @Override
    protected int setLayoutId() {
        // Everything on screen comes from this layout.
        return R.layout.fragment_img_three;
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
