/*
 * Shows one static layout; init logs and registers a callback whose only work is logging.
 */
package com.selviro.jpheadphones.activity.fragment;

import com.selviro.jpheadphones.R;
import com.selviro.jpheadphones.base.BaseFragment;

import me.jessyan.autosize.utils.LogUtils;

public class SixFragmentQ2 extends BaseFragment {

    @Override
    protected int setLayoutId() {
        // The display is fixed by this layout alone.
        return R.layout.fragment_img_six_q2;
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
