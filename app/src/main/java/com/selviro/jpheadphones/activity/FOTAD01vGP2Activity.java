/*
 * Firmware update screen for the D01v GP2 model, built on BaseFOTAActivity. It returns the
 * firmware file location, the list fragment shown first and the installing fragment. It also gives
 * the background, logo and toolbar colours, and it holds no state.
 */
package com.selviro.jpheadphones.activity;

import com.selviro.jpheadphones.R;
import com.selviro.jpheadphones.activity.fragment.FOTAFragment;
import com.selviro.jpheadphones.activity.fragment.d01v_gp2.D01vGP2FOTAInstallingFragment;
import com.selviro.jpheadphones.activity.fragment.d01v_gp2.D01vGP2FOTAListFragment;
import com.selviro.jpheadphones.base.AppConfig;
import com.selviro.jpheadphones.base.BaseFOTAActivity;

/**
 * D01vGP2 FOTA 升级
 */
public class FOTAD01vGP2Activity extends BaseFOTAActivity {

    @Override
    public String getDeviceFOTAFileUrl() {
        // The key passed to AppConfig.getFileJson selects this model's firmware file; the GP3
        // screen uses the same background, logo and colours.
        return AppConfig.getFileJson("D01v_GP2");
    }

    @Override
    public FOTAFragment getStartFragment() {
        return new D01vGP2FOTAListFragment();
    }

    @Override
    public FOTAFragment getFOTAInstallingFragment() {
        return D01vGP2FOTAInstallingFragment.getNewInstance();
    }

    @Override
    public int getContainerBackgroundId() {
        return R.drawable.bg_fota_gpx_model;
    }

    @Override
    public int getModelImageLogo() {
        return R.drawable.d001v_gpx_logo;
    }

    @Override
    public int getToolbarColorId() {
        return R.color.d001v_gpx_model_accent_color;
    }

    @Override
    public int getToolbarTitleColorId() {
        return R.color.colorWhite;
    }
}
