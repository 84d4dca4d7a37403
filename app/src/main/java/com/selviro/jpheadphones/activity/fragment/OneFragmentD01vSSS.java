/*
 * Displays a static layout; init logs and registers, through setMyInterface, a callback whose body
 * is a single log call.
 */
package com.selviro.jpheadphones.activity.fragment;

import com.selviro.jpheadphones.R;
import com.selviro.jpheadphones.base.BaseFragment;

import me.jessyan.autosize.utils.LogUtils;

public class OneFragmentD01vSSS extends BaseFragment {

    @Override
    protected int setLayoutId() {
        // This layout alone defines what appears on screen.
        return R.layout.fragment_img_one_d01v_sss;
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
