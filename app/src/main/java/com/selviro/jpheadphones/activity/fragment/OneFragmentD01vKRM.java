/*
 * Shows a layout that carries all its own content; no view is bound, and init only logs and
 * registers a callback.
 */
package com.selviro.jpheadphones.activity.fragment;

import com.selviro.jpheadphones.R;
import com.selviro.jpheadphones.base.BaseFragment;

import me.jessyan.autosize.utils.LogUtils;

public class OneFragmentD01vKRM extends BaseFragment {

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_img_one_d01v_krm;
    }

    @Override
    protected void init() {
        LogUtils.e("init showFramentin");
        // The registered callback only writes a log line when it is called.
        setMyInterface(new myInterface() {
            @Override
            public void showFramentin() {
                LogUtils.e("showFramentin");
            }
        });
    }

}
