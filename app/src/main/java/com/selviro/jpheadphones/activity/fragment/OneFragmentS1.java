/*
 * Displays a static layout; init logs and registers a callback whose only action is logging.
 */
package com.selviro.jpheadphones.activity.fragment;

import com.selviro.jpheadphones.R;
import com.selviro.jpheadphones.base.BaseFragment;

import me.jessyan.autosize.utils.LogUtils;

public class OneFragmentS1 extends BaseFragment {

    @Override
    protected int setLayoutId() {
        // Content is fixed by this layout, with no views bound.
        return R.layout.fragment_img_s1_1;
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
