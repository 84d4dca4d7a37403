/*
 * Shows one fixed drawable in a shared image layout; the binding class must fill imageView before
 * init runs, or the last step fails.
 */
package com.selviro.jpheadphones.activity.fragment;

import android.widget.ImageView;

import butterknife.BindView;

import com.selviro.jpheadphones.R;
import com.selviro.jpheadphones.base.BaseFragment;

public class OneFragmentD01vGP1 extends BaseFragment {

    @BindView(R.id.image)
    ImageView imageView;

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_img_q3;
    }

    @Override
    protected void init() {
        setMyInterface(new myInterface() {
            @Override
            public void showFramentin() {

            }
        });
        // This sets the drawable as image content, while the I3 fragments set theirs as the view
        // background.
        imageView.setImageResource(R.drawable.d01v_gp1_model);
    }

}
