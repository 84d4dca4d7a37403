/*
 * Shows a fixed layout; the only runtime work is a log line in init plus a registered callback
 * that logs.
 */
package com.selviro.jpheadphones.activity.fragment;

import com.selviro.jpheadphones.R;
import com.selviro.jpheadphones.base.BaseFragment;

import me.jessyan.autosize.utils.LogUtils;

public class OneFragmentD01vMSK extends BaseFragment {

    @Override
    protected int setLayoutId() {
        // No code fills views, so this layout is the whole display.
        return R.layout.fragment_img_one_d01v_msk;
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
