/*
 * Firmware update screen for the D01v GP3 model, built on BaseFOTAActivity. It returns the
 * firmware file location, the list fragment shown first and the installing fragment. Its
 * background, logo and toolbar colours match the GP2 screen.
 */
package com.selviro.jpheadphones.activity;

import com.selviro.jpheadphones.R;
import com.selviro.jpheadphones.activity.fragment.FOTAFragment;
import com.selviro.jpheadphones.activity.fragment.d01v_gp3.D01vGP3FOTAInstallingFragment;
import com.selviro.jpheadphones.activity.fragment.d01v_gp3.D01vGP3FOTAListFragment;
import com.selviro.jpheadphones.base.AppConfig;
import com.selviro.jpheadphones.base.BaseFOTAActivity;

/**
 * D01vGP3 FOTA 升级
 */
public class FOTAD01vGP3Activity extends BaseFOTAActivity {

    @Override
    public String getDeviceFOTAFileUrl() {
        // Only this key and the GP3 fragments distinguish this screen from the GP2 one.
        return AppConfig.getFileJson("D01v_GP3");
    }

    @Override
    public FOTAFragment getStartFragment() {
        return new D01vGP3FOTAListFragment();
    }

    @Override
    public FOTAFragment getFOTAInstallingFragment() {
        // Each call builds a new installing fragment through the factory method rather than
        // reusing one.
        return D01vGP3FOTAInstallingFragment.getNewInstance();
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
