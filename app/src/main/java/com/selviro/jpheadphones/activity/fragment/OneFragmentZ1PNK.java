/*
 * Shows one fixed layout; init logs and registers a callback that does nothing beyond logging.
 */
package com.selviro.jpheadphones.activity.fragment;

import com.selviro.jpheadphones.R;
import com.selviro.jpheadphones.base.BaseFragment;

import me.jessyan.autosize.utils.LogUtils;

public class OneFragmentZ1PNK extends BaseFragment {

    @Override
    protected int setLayoutId() {
        // Everything visible is defined in this layout.
        return R.layout.fragment_img_z1_1;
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
