/*
 * Shows one static layout; init logs and registers a logging-only callback through setMyInterface.
 */
package com.selviro.jpheadphones.activity.fragment;

import com.selviro.jpheadphones.R;
import com.selviro.jpheadphones.base.BaseFragment;

import me.jessyan.autosize.utils.LogUtils;

public class OneFragmentM1 extends BaseFragment {

    @Override
    protected int setLayoutId() {
        // All content on screen comes from this layout.
        return R.layout.fragment_img_m1_1;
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
