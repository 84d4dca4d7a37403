/*
 * Shows a static layout with no bound views; init logs and registers a callback that only logs.
 */
package com.selviro.jpheadphones.activity.fragment;

import com.selviro.jpheadphones.R;
import com.selviro.jpheadphones.base.BaseFragment;

import me.jessyan.autosize.utils.LogUtils;

public class OneFragmentJ1 extends BaseFragment {

    @Override
    protected int setLayoutId() {
        // The visible content is defined entirely by this layout.
        return R.layout.fragment_img_j1_1;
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
