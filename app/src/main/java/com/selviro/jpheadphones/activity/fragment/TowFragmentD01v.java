/*
 * Shows one fixed page, built from layout fragment_img_tow_d01v, whose show callback does nothing
 * but write a log line.
 */
package com.selviro.jpheadphones.activity.fragment;

import com.selviro.jpheadphones.R;
import com.selviro.jpheadphones.base.BaseFragment;

import me.jessyan.autosize.utils.LogUtils;

public class TowFragmentD01v extends BaseFragment {
    @Override
    protected void init() {
        LogUtils.e("init showFramentin");
        // The callback given to the base class only logs, so showFramentin has no visible effect
        // for this page.
        setMyInterface(new myInterface() {
            @Override
            public void showFramentin() {
                LogUtils.e("showFramentin");
            }
        });
    }

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_img_tow_d01v;
    }
}
