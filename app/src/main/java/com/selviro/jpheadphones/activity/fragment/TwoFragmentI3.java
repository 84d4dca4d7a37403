/*
 * Shows layout fragment_img_q3 and fills its bound image view with the i3_model2 drawable; the
 * show callback does nothing.
 */
package com.selviro.jpheadphones.activity.fragment;

import android.widget.ImageView;

import butterknife.BindView;

import com.selviro.jpheadphones.R;
import com.selviro.jpheadphones.base.BaseFragment;

public class TwoFragmentI3 extends BaseFragment {

    @BindView(R.id.image)
    ImageView imageView;

    @Override
    protected void init() {
        setMyInterface(() -> {
        });
        // Set as background rather than image source, so the drawable is stretched to the view's
        // full bounds.
        imageView.setBackgroundResource(R.drawable.i3_model2);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_img_q3;
    }
}
