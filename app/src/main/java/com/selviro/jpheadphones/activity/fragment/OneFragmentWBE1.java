/*
 * Shows a fixed layout; init writes one log line and registers a callback that also just logs.
 */
package com.selviro.jpheadphones.activity.fragment;

import com.selviro.jpheadphones.R;
import com.selviro.jpheadphones.base.BaseFragment;

import me.jessyan.autosize.utils.LogUtils;

public class OneFragmentWBE1 extends BaseFragment {

    @Override
    protected int setLayoutId() {
        // This layout supplies everything that is displayed.
        return R.layout.fragment_img_e1_1;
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
