/*
 * Displays a fixed layout; init writes a log line and registers a callback that merely logs.
 */
package com.selviro.jpheadphones.activity.fragment;

import com.selviro.jpheadphones.R;
import com.selviro.jpheadphones.base.BaseFragment;

import me.jessyan.autosize.utils.LogUtils;

public class OneFragmentJ1AiNA extends BaseFragment {

    @Override
    protected int setLayoutId() {
        // Nothing is set from code, so this layout is the whole screen.
        return R.layout.fragment_img_j1_aina_1;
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
