/*
 * Hosts a firmware-update flow in one container: init styles the toolbar and background from
 * resource ids supplied by the subclass and shows the start fragment, and from then on each screen
 * is a FOTAFragment swapped into R.id.frContainer. The top and bottom back/start buttons go either
 * to onBackPressed or to the current fragment's goNext. updateNextBackButtonState shows the bottom
 * pair according to that fragment's isHaveBack and isHaveNext. The selected firmware index is kept
 * here so later fragments can read it, and the Airoha host and data callbacks are empty defaults
 * for subclasses.
 */
package com.selviro.jpheadphones.base;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.airoha.liblinker.host.TxScheduler;
import com.airoha.sdk.api.message.AirohaBaseMsg;
import com.blankj.utilcode.util.BarUtils;
import com.selviro.jpheadphones.R;
import com.selviro.jpheadphones.activity.fragment.FOTAFragment;
import com.selviro.jpheadphones.activity.fragment.FOTAHintFragment;

public abstract class BaseFOTAActivity extends BaseActivity {

    @BindView(R.id.frContainer)
    protected FrameLayout navHostFragment;
    @BindView(R.id.constraintMain)
    protected ConstraintLayout constraintMain;
    @BindView(R.id.viewFOTABackground)
    protected View viewFOTABackground;

    @BindView(R.id.constraintToolbarContainer)
    protected ConstraintLayout constraintToolbarContainer;
    @BindView(R.id.constraintToolbar)
    protected ConstraintLayout constraintToolbar;
    @BindView(R.id.imgModelLogo)
    protected ImageView imgModelLogo;
    @BindView(R.id.tvTitle)
    protected TextView tvTitle;
    @BindView(R.id.imgTopBack)
    protected ImageView imgTopBack;
    @BindView(R.id.imgTopStart)
    protected ImageView imgTopStart;

    @BindView(R.id.imgBottomBack)
    protected ImageView imgBottomBack;
    @BindView(R.id.imgBottomStart)
    protected ImageView imgBottomStart;
    @BindView(R.id.iv_copy_right)
    protected ImageView imgCopyRight;

    /**
     * Index of the firmware entry the user picked; -1 means none has been set yet. The installing
     * fragment passes index + 1 on, so 0 becomes 1 and the default -1 becomes 0.
     */
    protected int selectedFOTAIndex = -1;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_fota_base;
    }

    /**
     * Styling runs before the start fragment is placed with replace, so the container holds only
     * that fragment and the back stack stays empty.
     */
    @Override
    protected void init() {

        // 擠出狀態列的間隙
        BarUtils.addMarginTopEqualStatusBarHeight(constraintToolbar);

        // 設定額外的ui
        constraintToolbarContainer.setBackgroundResource(getToolbarColorId());
        constraintToolbar.setBackgroundResource(getToolbarColorId());
        imgModelLogo.setImageResource(getModelImageLogo());
        tvTitle.setTextColor(getResources().getColor(getToolbarTitleColorId()));
        viewFOTABackground.setBackgroundResource(getContainerBackgroundId());

        // 設為第一個顯示的fragment
        replaceFragment(getContainerId(), getStartFragment());
    }

    public abstract int getToolbarColorId();

    public abstract int getToolbarTitleColorId();

    public abstract int getContainerBackgroundId();

    public abstract int getModelImageLogo();

    public abstract FOTAFragment getStartFragment();

    /**
     * Both back buttons share one path through onBackPressed. Both start buttons ask whichever
     * fragment now fills the container to advance, and do nothing when the container is empty.
     */
    @OnClick({R.id.imgTopBack, R.id.imgTopStart, R.id.imgBottomBack, R.id.imgBottomStart})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.imgTopBack:
            case R.id.imgBottomBack:
                onBackPressed();
                break;


            case R.id.imgTopStart:
            case R.id.imgBottomStart:
                FOTAFragment fragment = getCurrentFragment(R.id.frContainer);
                if (fragment != null) {
                    fragment.goNext();
                }
                break;
        }
    }


    /**
     * The current fragment decides what back does: when its isHaveBack is false, its goBack
     * handles the press, otherwise the normal activity back runs. The installing screen returns
     * false, so back calls its goBack, which finishes the activity only after completion or
     * failure and otherwise leaves the screen as it is.
     */
    @Override
    public void onBackPressed() {
        FOTAFragment fragment = getCurrentFragment(R.id.frContainer);
        if (!fragment.isHaveBack()) {
            fragment.goBack();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Overridable so a subclass can point the visibility logic at other buttons; by default only
     * the bottom pair is toggled and the top pair is left alone.
     */
    protected ImageView getImgBackButton() {
        return imgBottomBack;
    }

    protected ImageView getImgStartButton() {
        return imgBottomStart;
    }

    /**
     * Shows the installing screen without a back-stack entry, so the fragment manager has no
     * earlier screen to pop back to.
     */
    public void openInstallingFragment() {
        addFragment(getContainerId(), getFOTAInstallingFragment(), false);
    }

    /**
     * Records a back-stack entry named after the fragment class, so popping returns to the screen
     * shown before the hint.
     */
    public void openFOTAHintFragment() {
        addFragment(getContainerId(), getFOTAHintFragment(), true);
    }

    public FOTAFragment getFOTAHintFragment() {
        return FOTAHintFragment.getInstance();
    }

    public abstract FOTAFragment getFOTAInstallingFragment();

    public int getContainerId() {
        return R.id.frContainer;
    }

    public abstract String getDeviceFOTAFileUrl();

    public int getSelectedFOTAIndex() {
        return selectedFOTAIndex;
    }

    public void setSelectedFOTAIndex(int selectedFOTAIndex) {
        this.selectedFOTAIndex = selectedFOTAIndex;
    }

    /**
     * The cast requires every FOTAFragment passed in to also be a Fragment subclass; otherwise it
     * throws ClassCastException.
     */
    public void replaceFragment(int id, FOTAFragment fragment) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(id, (Fragment) fragment);
        transaction.commit();
    }

    public void addFragment(int id, FOTAFragment fragment, boolean isAddBackStack) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(id, (Fragment) fragment);
        if (isAddBackStack) {
            transaction.addToBackStack(fragment.getClass().getName());
        }
        transaction.commit();
    }

    /**
     * Returns null when the container is empty. The cast throws if the container holds a Fragment
     * that does not implement FOTAFragment.
     */
    protected FOTAFragment getCurrentFragment(int id) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        Fragment fragment = fragmentManager.findFragmentById(id);
        return (FOTAFragment) fragment;
    }

    /**
     * Call after the screen in the container changes: each bottom button becomes VISIBLE or GONE
     * from the fragment's flags, and both are hidden when no fragment is present.
     */
    public void updateNextBackButtonState() {

        FOTAFragment fragment = getCurrentFragment(R.id.frContainer);
        if (fragment != null) {

            getImgBackButton().setVisibility(fragment.isHaveBack() ? View.VISIBLE : View.GONE);

            getImgStartButton().setVisibility(fragment.isHaveNext() ? View.VISIBLE : View.GONE);

        } else {

            getImgBackButton().setVisibility(View.GONE);

            getImgStartButton().setVisibility(View.GONE);

        }
    }

    /**
     * Empty defaults for the SDK and host callbacks; onHostPacketReceived returns false for every
     * packet.
     */
    @Override
    public void onDataReceived(AirohaBaseMsg message) {

    }

    @Override
    public boolean onHostPacketReceived(byte[] data) {
        return false;
    }

    @Override
    public void onHostInitialized() {

    }

    @Override
    public void onHostConnected() {

    }

    @Override
    public void onHostWaitingConnectable() {

    }

    @Override
    public void onHostDisconnected() {

    }

    @Override
    public void onHostError(int error) {

    }

    @Override
    public void onHostScheduleTimeout(TxScheduler.ITxScheduledData scheduleData) {

    }

    @Override
    public void onStatusChanged(int status) {

    }
}
