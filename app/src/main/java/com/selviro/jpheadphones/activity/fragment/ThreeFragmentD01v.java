/*
 * Shows a static layout without bound views; init logs and registers a callback that only logs
 * when invoked.
 */
package com.selviro.jpheadphones.activity.fragment;

import com.selviro.jpheadphones.R;
import com.selviro.jpheadphones.base.BaseFragment;

import me.jessyan.autosize.utils.LogUtils;

public class ThreeFragmentD01v extends BaseFragment {

    @Override
    protected int setLayoutId() {
        // Changing what appears means changing this layout.
        return R.layout.fragment_img_three_d01v;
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
