/*
 * Drives one firmware install for a left and right image pair, from download to completion. init
 * sets LOADING and fetches a firmware descriptor over HTTP, which is parsed into FWInfo using the
 * activity's selected index. The left and right images are then downloaded one after the other
 * with MD5 checks, and both paths go to a background thread that asks the Airoha SDK for DFU info
 * and starts a dual transfer. SDK status and progress callbacks then update the state field and
 * redraw the title, message and progress bar on the UI thread. Any HTTP, parse or download failure
 * ends in a single error dialog whose OK finishes the activity.
 */
package com.selviro.jpheadphones.base;

import android.os.Handler;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;

import com.airoha.sdk.AirohaSDK;
import com.airoha.sdk.api.ota.AirohaFOTAControl;
import com.airoha.sdk.api.ota.FotaInfo;
import com.airoha.sdk.api.ota.FotaSettings;
import com.airoha.sdk.api.utils.FotaStatus;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.OnDownloadListener;
import com.hjq.http.listener.OnHttpListener;
import com.hjq.http.model.HttpMethod;
import com.selviro.jpheadphones.Dialog.MessageDialog;
import com.selviro.jpheadphones.MyApp;
import com.selviro.jpheadphones.R;
import com.selviro.jpheadphones.activity.fragment.FOTAFragment;
import com.selviro.jpheadphones.dto.FWInfo;
import com.selviro.jpheadphones.util.SPHelper;

import java.io.File;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseFOTAInstallingFragment extends BaseFragment implements FOTAFragment, AirohaFOTAControl.AirohaFOTAStatusListener {

    @BindView(R.id.constraintLoadingContainer)
    protected ConstraintLayout constraintLoadingContainer;
    @BindView(R.id.imgModelLogo)
    protected ImageView imgModelLogo;
    @BindView(R.id.constraintLoading)
    protected ConstraintLayout constraintLoading;
    @BindView(R.id.tvTitle)
    protected TextView tvTitle;
    @BindView(R.id.progressBar)
    protected ProgressBar progressBar;
    @BindView(R.id.tvProgress)
    protected TextView tvProgress;
    @BindView(R.id.tvMessage)
    protected TextView tvMessage;

    /**
     * Null until the descriptor arrives and parses; both download steps check it and fail the flow
     * when it is missing.
     */
    private FWInfo fwInfo;
    /**
     * Written only through updateInstallingState, including from RequestDfuThread. goBack and the
     * status branches read it to decide what to do.
     */
    protected FOTA_STATE state;

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_fota_installing;
    }

    /**
     * Back does nothing while loading, installing or reconnecting, so the user cannot leave
     * mid-transfer with back. Once the state is COMPLETED or FAILED, back closes the activity.
     */
    @Override
    public void goBack() {
        if (state == FOTA_STATE.COMPLETED || state == FOTA_STATE.FAILED) {
            // FOTA結束後的行為
            mActivity.finish();
        }
    }

    @Override
    public void goNext() {

    }

    /**
     * Both flags are false, so the activity hides the bottom back and start buttons on this screen
     * and sends system back to goBack.
     */
    @Override
    public boolean isHaveBack() {
        return false;
    }

    @Override
    public boolean isHaveNext() {
        return false;
    }

    @Override
    public void onFotaStatusChanged(FotaStatus fotaStatus) {
        // The switch runs on the UI thread, so the views and the Handler below work whatever
        // thread reports the status.
        mActivity.runOnUiThread(() -> {
            // cases are FotaStatus ordinal values
            switch (fotaStatus.ordinal()) {
                // Start of installation: state INSTALLING, the bar reset to 0%, and ON_FOAT set to
                // false until a later branch sets it back to true.
                case 33:
                    updateInstallingState(FOTA_STATE.INSTALLING);
                    updateTransferProgress(0);
                    SPHelper.put("ON_FOAT", false);
                    break;
                case 34:
                    // Moves only from INSTALLING to RECONNECTING. One second later it asks the SDK
                    // to apply the new firmware with 60 as the argument; the no-argument Handler
                    // uses the main looper because this code runs inside runOnUiThread.
                    if (state == FOTA_STATE.INSTALLING)
                        updateInstallingState(FOTA_STATE.RECONNECTING);
                    new Handler().postDelayed(() -> {
                        AirohaSDK.getInst().getAirohaFotaControl().applyNewFirmware(60);
                    },1000);

                    break;
                // Both of these ordinals end the flow as FAILED, after which goBack can close the
                // screen.
                case 9:
                case 5:
                    updateInstallingState(FOTA_STATE.FAILED);
                    SPHelper.put("ON_FOAT", true);
                    break;
                case 0:
                    // Success path: state COMPLETED, the flag set, and a dialog built with
                    // setCancel(false) whose OK is the only step here that finishes the activity.
                    updateInstallingState(FOTA_STATE.COMPLETED);
                    LogUtils.e(EventBus.TAG, "FOTA Succeed");
                    SPHelper.put("ON_FOAT", true);

                    MessageDialog messageDialog = new MessageDialog();
                    messageDialog.builder(mActivity,StringUtils.getString(R.string.d01v_mha_fota_hint_completed1),getResources().getString(R.string.d01v_mha_fota_hint_completed2))
                            .setRightText("OK")
                            .setCancel(false).show();
                    messageDialog.setListener(dialog -> {
                        dialog.dismiss();
                        mActivity.finish();
                    });
                    break;
                case 35:
                case 36:
                    break;

                default:
                    // Any status not listed only sets the flag, and only while the state is
                    // INSTALLING.
                    if (state == FOTA_STATE.INSTALLING) {
                        SPHelper.put("ON_FOAT", true);
                    }
                    break;
            }
        });
    }


    @Override
    public void onFotaProgressChanged(int progress) {
        updateTransferProgress(progress);
    }

    @Override
    protected void init() {

        // LOADING is set before the request starts, and the listener is registered in the same
        // call, so SDK reports that arrive during the downloads already reach this fragment.
        updateInstallingState(FOTA_STATE.LOADING);
        getFWInfo();

        ((BaseFOTAActivity) getActivity()).updateNextBackButtonState();

        addAllListener();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        removeAllListener();
    }
    /**
     * Removal uses the same guard as registration, so when the Airoha service or the FOTA control
     * is absent, neither step runs.
     */
    void removeAllListener() {
        if (MyApp.getInstance().getAirohaService() != null && AirohaSDK.getInst().getAirohaFotaControl() != null) {
            AirohaSDK.getInst().getAirohaFotaControl().unregisterOTAStatusListener(this);
        }
    }

    void addAllListener() {
        if (MyApp.getInstance().getAirohaService() != null && AirohaSDK.getInst().getAirohaFotaControl() != null) {
            AirohaSDK.getInst().getAirohaFotaControl().registerOTAStatusListener(this);
        }
    }

    /**
     * The field changes at once on the calling thread, while the text update is posted to the UI
     * thread. The message is reset to the default each time and only COMPLETED replaces it;
     * RECONNECTING and any unlisted state show the reconnect title.
     */
    protected void updateInstallingState(FOTA_STATE state) {
        this.state = state;
        mActivity.runOnUiThread(() -> {
            tvMessage.setText(R.string.fota_message);
            switch (state) {
                case LOADING:
                case INSTALLING:
                    tvTitle.setText(R.string.fota_loading);
                    break;
                case COMPLETED:
                    tvTitle.setText(R.string.fota_completed);
                    tvMessage.setText(R.string.fota_success_message);
                    break;
                case FAILED:
                    tvTitle.setText(R.string.fota_failed);
                     break;
                case RECONNECTING:
                default:
                    tvTitle.setText(R.string.fota_reconnect);
                    break;
            }
        });

    }

    /**
     * Shown as a whole percentage: for example, 42 becomes "42%" on the label and 42 on the bar.
     */
    protected void updateTransferProgress(int progress) {

        mActivity.runOnUiThread(() -> {
            tvProgress.setText(progress + "%");
            progressBar.setProgress(progress);

        });

    }

    /**
     * The descriptor path comes from the subclass's getDeviceFOTAFileUrl. The loading overlay
     * shown on start is hidden only by handleHttpFail or after the right image downloads.
     */
    protected void getFWInfo() {

        EasyHttp.get(this)
                .server("https://firmware.example/")
                .api(((BaseFOTAActivity) mActivity).getDeviceFOTAFileUrl())
                .request(new OnHttpListener<String>() {
                    @Override
                    public void onHttpStart(@NonNull Call call) {
                        mActivity.showLoading2();
                    }

                    @Override
                    public void onHttpSuccess(@NonNull String result) {

                        try {

                            // Any exception from parsing, or from starting the left download, goes
                            // to handleHttpFail.
                            fwInfo = new FWInfo(result,
                                    ((BaseFOTAActivity) mActivity).getSelectedFOTAIndex() + 1);
                            downLoadLeftFW();

                        } catch (Exception e) {
                            e.printStackTrace();
                            handleHttpFail();
                        }

                    }

                    @Override
                    public void onHttpFail(@NonNull Exception e) {
                        e.printStackTrace();
                        handleHttpFail();
                    }
                });

    }

    protected void downLoadLeftFW() {

        if (fwInfo == null) {

            handleHttpFail();
            return;

        }

        // The left image must download and pass its MD5 check before the right one is requested; a
        // failure of either stops the chain.
        EasyHttp.download(mActivity)
                .method(HttpMethod.GET)
                .md5(fwInfo.getLeftFileCheckSum())
                .file(fwInfo.getLeftFilePath())
                .url(fwInfo.getLeftFileUrl())
                .listener(new OnDownloadListener() {
                    @Override
                    public void onDownloadSuccess(@NonNull File file) {
                        downLoadRightFW();
                    }

                    @Override
                    public void onDownloadFail(@NonNull File file, @NonNull Exception e) {
                        handleHttpFail();
                    }

                    @Override
                    public void onDownloadProgressChange(@NonNull File file, int progress) {

                    }
                }).start();

    }

    protected void downLoadRightFW() {

        if (fwInfo == null) {
            handleHttpFail();
            return;

        }

        EasyHttp.download(requireActivity())
                .method(HttpMethod.GET)
                .md5(fwInfo.getRightFileCheckSum())
                .file(fwInfo.getRightFilePath())
                .url(fwInfo.getRightFileUrl())
                .listener(new OnDownloadListener() {
                    @Override
                    public void onDownloadSuccess(@NonNull File file) {

                        mActivity.hideLoading2();

                        // Both files are on disk at this point, so the SDK work moves to a thread
                        // that receives the two paths.
                        new RequestDfuThread(fwInfo.getLeftFilePath(),
                                fwInfo.getRightFilePath()).start();

                    }

                    @Override
                    public void onDownloadFail(@NonNull File file, @NonNull Exception e) {
                        handleHttpFail();
                    }

                    @Override
                    public void onDownloadProgressChange(@NonNull File file, int progress) {

                    }
                }).start();

    }

    /**
     * Shared end for every network or parse failure: sets FAILED and shows a dialog whose OK
     * closes the activity.
     */
    protected void handleHttpFail() {

        mActivity.hideLoading2();
        updateInstallingState(FOTA_STATE.FAILED);
        MessageDialog messageDialog = new MessageDialog();
        messageDialog.builder(mActivity,StringUtils.getString(R.string.http_network_error),"")
                .setRightText("OK")
                .setCancel(false).show();
        messageDialog.setListener(dialog -> {
            dialog.dismiss();
            mActivity.finish();
        });

    }

    public enum FOTA_STATE {
        LOADING, INSTALLING, COMPLETED, FAILED, RECONNECTING,
    }

    /**
     * Keeps the SDK calls off the UI thread. requestDFUInfo returns its answer directly, and only
     * a non-null result that has a firmware version starts the transfer.
     */
    class RequestDfuThread extends Thread {
        String leftFilePath;
        String rightFilePath;

        public RequestDfuThread(String leftFilePath, String rightFilePath) {
            this.leftFilePath = leftFilePath;
            this.rightFilePath = rightFilePath;
        }

        public void run() {
            LogUtils.d(EventBus.TAG, "RequestDfuThread start");
            AirohaFOTAControl airohaOTAControl = AirohaSDK.getInst().getAirohaFotaControl();
            FotaInfo mFotaInfo = airohaOTAControl.requestDFUInfo(FotaSettings.FotaTargetEnum.Dual);
            if (mFotaInfo != null
                    && mFotaInfo.getFwVersion() != null) {
                // A typical dual-target update using the two downloaded paths, not run in the
                // background, with 60 as the battery threshold. Progress and status then arrive
                // through the listener methods above.
                FotaSettings mFotaSetting = new FotaSettings(FotaSettings.FotaTypeEnum.Typical, FotaSettings.FotaTargetEnum.Dual,
                        leftFilePath, rightFilePath);
                mFotaSetting.setBackgroundFOTA(false);
                mFotaSetting.setBatteryLevelThrd(60);
                airohaOTAControl.startDataTransfer(mFotaSetting, null);
            } else {
                if (mFotaInfo == null) {
                    LogUtils.e(EventBus.TAG, "mFotaInfo == null");
                }
                if ((mFotaInfo != null) && (mFotaInfo.getFwVersion() == null)) {
                    LogUtils.d(EventBus.TAG, "mFotaInfo.getFwVersion() == null");
                }

                // Without DFU info or a version, the flow stops as FAILED with no dialog; goBack
                // can still close the screen.
                updateInstallingState(FOTA_STATE.FAILED);

            }
        }
    }
}
