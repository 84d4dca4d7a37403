/*
 * Displays a fixed layout; init logs and registers, through setMyInterface, a callback that only
 * logs.
 */
package com.selviro.jpheadphones.activity.fragment;

import com.selviro.jpheadphones.R;
import com.selviro.jpheadphones.base.BaseFragment;

import me.jessyan.autosize.utils.LogUtils;

public class SixFragmentD01v extends BaseFragment {

    @Override
    protected int setLayoutId() {
        // All shown content is defined by this layout.
        return R.layout.fragment_img_six_d01v;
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
