/*
 * Adjusts the firmware-install loading screen for this model after the base setup: one
 * ConstraintSet resizes the logo and loading views inside the loading container, and then the logo
 * is given the loading image.
 */
package com.selviro.jpheadphones.activity.fragment.d01v_gp2;

import androidx.constraintlayout.widget.ConstraintSet;

import com.selviro.jpheadphones.R;
import com.selviro.jpheadphones.base.BaseFOTAInstallingFragment;

/**
 * D01v gp2的安装升级Fragment
 */
public class D01vGP2FOTAInstallingFragment extends BaseFOTAInstallingFragment {


    public static D01vGP2FOTAInstallingFragment getNewInstance() {
        return new D01vGP2FOTAInstallingFragment();
    }

    @Override
    protected void init() {
        super.init();

        // Cloning first copies the container's current constraints. applyTo then changes only the
        // two views named here: the logo becomes 252:208 at 42.4% of the parent width, and the
        // loading view becomes 81.1% wide.
        ConstraintSet constraintSet = new ConstraintSet();
        constraintSet.clone(constraintLoadingContainer);
        constraintSet.setDimensionRatio(imgModelLogo.getId(), "252:208");
        constraintSet.constrainPercentWidth(imgModelLogo.getId(), 0.424f);

        constraintSet.constrainPercentWidth(constraintLoading.getId(), 0.811f);

        constraintSet.applyTo(constraintLoadingContainer);

        imgModelLogo.setImageResource(R.mipmap.d01v_gpx_logo_loading);
    }
}
