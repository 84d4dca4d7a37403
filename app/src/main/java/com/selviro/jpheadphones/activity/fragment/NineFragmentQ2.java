/*
 * Shows the static layout fragment_img_nine_q2. Init logs a message and registers a myInterface
 * callback whose showFramentin only writes a log line, so this screen reads no arguments and keeps
 * no state.
 */
package com.selviro.jpheadphones.activity.fragment;

import com.selviro.jpheadphones.R;
import com.selviro.jpheadphones.base.BaseFragment;

import me.jessyan.autosize.utils.LogUtils;

public class NineFragmentQ2 extends BaseFragment {


    @Override
    protected int setLayoutId() {
        return R.layout.fragment_img_nine_q2;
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
