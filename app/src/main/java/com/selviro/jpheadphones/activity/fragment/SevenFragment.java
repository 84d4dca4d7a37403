/*
 * Displays a static layout; init logs and registers a callback whose body is a log call.
 */
package com.selviro.jpheadphones.activity.fragment;

import com.selviro.jpheadphones.R;
import com.selviro.jpheadphones.base.BaseFragment;

import me.jessyan.autosize.utils.LogUtils;

public class SevenFragment extends BaseFragment {

    @Override
    protected int setLayoutId() {
        // Content comes only from this layout resource.
        return R.layout.fragment_img_seven;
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
