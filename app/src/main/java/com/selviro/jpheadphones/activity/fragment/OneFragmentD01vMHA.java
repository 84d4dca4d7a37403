/*
 * Presents a static layout without bound views; init logs and registers a callback that only logs
 * when it is invoked.
 */
package com.selviro.jpheadphones.activity.fragment;

import com.selviro.jpheadphones.R;
import com.selviro.jpheadphones.base.BaseFragment;

import me.jessyan.autosize.utils.LogUtils;

public class OneFragmentD01vMHA extends BaseFragment {

    @Override
    protected int setLayoutId() {
        // Changing what is shown means editing this layout.
        return R.layout.fragment_img_one_d01v_mha;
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
