package com.selviro.jpheadphones.activity;

import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintSet;

import com.blankj.utilcode.util.BarUtils;
import com.selviro.jpheadphones.R;
import com.selviro.jpheadphones.activity.fragment.CenterFOTAHintFragment;
import com.selviro.jpheadphones.activity.fragment.FOTAFragment;
import com.selviro.jpheadphones.activity.fragment.d01v_gmu.D01vGMUFOTAInstallingFragment;
import com.selviro.jpheadphones.activity.fragment.d01v_gmu.D01vGMUFOTAListFragment;
import com.selviro.jpheadphones.base.AppConfig;
import com.selviro.jpheadphones.base.BaseFOTAActivity;
import com.selviro.jpheadphones.util.ScreenUtil;

/**
 * D01vGMU FOTA 升级
 */

public class FOTAD01vGMUActivity extends BaseFOTAActivity {

    @Override
    public String getDeviceFOTAFileUrl() {
        return AppConfig.getFileJson("D01v_GMU");
    }

    @Override
    public FOTAFragment getStartFragment() {
        return new D01vGMUFOTAListFragment();
    }

    @Override
    public FOTAFragment getFOTAInstallingFragment() {
        return D01vGMUFOTAInstallingFragment.getNewInstance();
    }

    @Override
    public FOTAFragment getFOTAHintFragment() {
        // Hint fragment shows the arrow install hint string in white.
        return CenterFOTAHintFragment.getInstance(R.string.fota_install_arrow_hint, R.color.colorWhite);
    }

    @Override
    protected ImageView getImgBackButton() {
        return imgTopBack;
    }

    @Override
    protected ImageView getImgStartButton() {
        return imgTopStart;
    }

    @Override
    protected void init() {
        // Called first so the base setup is in place before the title colour and logo constraints
        // are changed here.
        super.init();
        //标题
        tvTitle.setTextColor(getResources().
                getColor(R.color.colorGMUTitle));
        //设置logo下边距
        int bottomMargin =(int) ((ScreenUtil.getScreenHeight(this) - BarUtils.getActionBarHeight() -
                getResources().getDimension(R.dimen.DIMEN_77PX)) * 0.21f);
        // bottomMargin is 21% of the screen height left after the action bar and the DIMEN_77PX
        // dimension; e.g. 2000 - 150 - 77 = 1773, times 0.21 is 372.33, cast down to 372 px.
        ConstraintSet constraintSet=new ConstraintSet();
        // clone copies the current constraints of constraintMain, so only the logo constraints set
        // below change when applied.
        constraintSet.clone(constraintMain);
        // logo
        constraintSet.setHorizontalBias(
                imgCopyRight.getId(),-1);

        constraintSet.setDimensionRatio(
                imgCopyRight.getId(),"70:6");
        // The width is 19% of the parent, and the 70:6 ratio sets the height; a 1080 px wide
        // parent gives about 205 px by 17.6 px.
        constraintSet.constrainPercentWidth(
                imgCopyRight.getId(),0.19f
        );

        constraintSet.connect(imgCopyRight.getId(),
                ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID,
                ConstraintSet.BOTTOM,bottomMargin);

        // None of the edits above take effect until applyTo writes them back to constraintMain.
        constraintSet.applyTo(constraintMain);
        //logo
        imgCopyRight.setImageResource(R.mipmap.d01v_gmu_copyright);
    }

    @Override
    public int getContainerBackgroundId() {
        return R.drawable.d01v_gmu_fota_bg;
    }

    @Override
    public int getModelImageLogo() {
        // Returns -1 instead of a drawable id; this model's logo image is set on imgCopyRight in
        // init instead.
        return -1;
    }

    @Override
    public int getToolbarColorId() {
        return R.color.d001v_gmu_model_accent_color;
    }

    @Override
    public int getToolbarTitleColorId() {
        return R.color.colorWhite;
    }
}
