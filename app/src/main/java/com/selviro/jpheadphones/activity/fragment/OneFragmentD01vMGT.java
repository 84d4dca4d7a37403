/*
 * Displays one static layout; init writes a log line and registers a callback whose only work is
 * another log line.
 */
package com.selviro.jpheadphones.activity.fragment;

import com.selviro.jpheadphones.R;
import com.selviro.jpheadphones.base.BaseFragment;

import me.jessyan.autosize.utils.LogUtils;

public class OneFragmentD01vMGT extends BaseFragment {

    @Override
    protected int setLayoutId() {
        // The screen's content lives entirely in this layout.
        return R.layout.fragment_img_one_d01v_mgt;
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
