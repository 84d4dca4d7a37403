/*
 * Shows a fixed layout with no bound views; init logs, then hands setMyInterface a callback that
 * also only logs.
 */
package com.selviro.jpheadphones.activity.fragment;

import com.selviro.jpheadphones.R;
import com.selviro.jpheadphones.base.BaseFragment;

import me.jessyan.autosize.utils.LogUtils;

public class OneFragmentD01vMGK extends BaseFragment {

    @Override
    protected int setLayoutId() {
        // All visible content comes from this layout resource.
        return R.layout.fragment_img_one_d01v_mgk;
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
