/*
 * Shows a fixed layout with no bound views; init logs and registers a logging callback.
 */
package com.selviro.jpheadphones.activity.fragment;

import com.selviro.jpheadphones.R;
import com.selviro.jpheadphones.base.BaseFragment;

import me.jessyan.autosize.utils.LogUtils;

public class SevenFragmentQ2 extends BaseFragment {

    @Override
    protected int setLayoutId() {
        // This layout fully defines what the fragment shows.
        return R.layout.fragment_img_seven_q2;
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
