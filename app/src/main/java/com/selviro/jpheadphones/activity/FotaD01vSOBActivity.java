/*
 * A screen that lets the user preview three voice samples, pick one, and then download the
 * matching left and right firmware images and push them to both earbuds through the headset SDK's
 * FOTA control. Clicks move the screen through three view states (sound list, hint text,
 * loading/progress), and back() walks them in reverse. startFota fetches a JSON manifest,
 * downloads the left file and then the right file, and hands both paths to RequestDfuThread, which
 * queries device info off the UI thread and starts the transfer. mStatusListener, registered in
 * init, drives the progress bar, the reboot commit and the result text. mIsFotaRunning is shared
 * by these paths and blocks the back key while an upgrade runs.
 */
package com.selviro.jpheadphones.activity;

import android.media.MediaPlayer;
import android.os.Handler;
import android.os.SystemClock;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.airoha.liblinker.host.TxScheduler;
import com.airoha.sdk.AirohaSDK;
import com.airoha.sdk.api.message.AirohaBaseMsg;
import com.airoha.sdk.api.ota.AirohaFOTAControl;
import com.airoha.sdk.api.ota.FotaInfo;
import com.airoha.sdk.api.ota.FotaSettings;
import com.airoha.sdk.api.utils.FotaStatus;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.OnDownloadListener;
import com.hjq.http.listener.OnHttpListener;
import com.hjq.http.model.HttpMethod;
import com.hjq.http.request.GetRequest;
import com.selviro.jpheadphones.Dialog.FoatHintDialog;
import com.selviro.jpheadphones.Dialog.MessageDialog;
import com.selviro.jpheadphones.MyApp;
import com.selviro.jpheadphones.R;
import com.selviro.jpheadphones.base.AppConfig;
import com.selviro.jpheadphones.base.BaseActivity;
import com.selviro.jpheadphones.util.SPHelper;
import com.selviro.jpheadphones.util.ScreenUtil;

import java.io.File;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class FotaD01vSOBActivity extends BaseActivity {

    @BindView(R.id.iv_arrow_back) ImageView iv_arrow_back;
    @BindView(R.id.iv_arrow_next) ImageView iv_arrow_next;

    @BindView(R.id.tv_title) TextView tv_title;

    @BindView(R.id.layout_title) View layout_title;

    @BindView(R.id.iv_sound_list_header) ImageView iv_sound_list_header;
    @BindView(R.id.iv_sound1) ImageView iv_sound1;
    @BindView(R.id.iv_sound2) ImageView iv_sound2;
    @BindView(R.id.iv_sound3) ImageView iv_sound3;

    @BindView(R.id.tv_fota_hint) TextView tv_fota_hint;

    @BindView(R.id.layout_sound_list) ScrollView layout_sound_list;

    @BindView(R.id.layout_loading) View layout_loading;
    @BindView(R.id.tv_progress) TextView tv_progress;
    @BindView(R.id.viewProgress) View viewProgress;
    @BindView(R.id.view100Percent) View view100Percent;
    @BindView(R.id.tv_fota_status_hint) TextView tv_fota_status_hint;
    @BindView(R.id.tv_fota_title) TextView tv_fota_title;

    /**
     * Written by RequestDfuThread on its worker thread and then read inside the runnable that
     * thread posts to the UI thread.
     */
    FotaInfo mFotaInfo;
    /**
     * Set to true only after startDataTransfer is called. It is cleared on success, cancel, low
     * battery or any unhandled status. It gates the back key and whether a reboot status triggers
     * the commit.
     */
    boolean mIsFotaRunning;
    /**
     * Holds at most one player at a time: playMusic always releases the previous one through
     * stopPlay, and the field is null when nothing is loaded.
     */
    MediaPlayer mMediaPlayer;

    @Override
    protected int setLayoutId() {
        // Status bar light mode is turned off before the layout id is handed back to the base
        // class.
        BarUtils.setStatusBarLightMode(this, false);
        return R.layout.fota_d01v_sob_activity;
    }

    /**
     * 设置全屏布局
     */
    private void showCustomUI() {
        // Layout-fullscreen plus layout-stable lets content draw under the status bar, which is
        // why init pushes the title bar down by the status bar height.
        getWindow().getDecorView().setSystemUiVisibility( View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE );
    }

    @Override
    protected boolean isTransparentStatusBar() {
        return true;
    }

    @Override
    protected void init() {
        showCustomUI();
        BarUtils.addMarginTopEqualStatusBarHeight(layout_title);

        // Initial state: the sound list is showing and the next arrow stays hidden until a sample
        // is picked in selectFota.
        layout_sound_list.setVisibility(View.VISIBLE);
        iv_arrow_back.setVisibility(View.VISIBLE);
        iv_arrow_next.setVisibility(View.INVISIBLE);

        tv_fota_hint.setVisibility(View.GONE);

        layout_loading.setVisibility(View.GONE);

        // The status listener is registered only here. If the service or the FOTA control is null
        // at this moment, no status or progress events reach this screen.
        addAllListener();

        int screenHeight = ScreenUtil.getScreenHeight(getApplicationContext());

        // Sizes scale with screen height in pixels; for example, on a 2000 px tall screen the
        // title becomes 2000 × 0.022167487 ≈ 44.3 px, and the header top margin (int)(2000 ×
        // 0.06773399) = 135 px.
        tv_title.setTextSize(TypedValue.COMPLEX_UNIT_PX, screenHeight * 0.022167487f);

        ((ViewGroup.MarginLayoutParams)iv_sound_list_header.getLayoutParams()).topMargin = (int) (screenHeight * 0.06773399f);
        iv_sound_list_header.requestLayout();

        ((ViewGroup.MarginLayoutParams)iv_sound1.getLayoutParams()).topMargin = (int) (screenHeight * 0.028325124f);
        iv_sound1.requestLayout();
        ((ViewGroup.MarginLayoutParams)iv_sound2.getLayoutParams()).topMargin = (int) (screenHeight * 0.04310345f);
        iv_sound2.requestLayout();
        ((ViewGroup.MarginLayoutParams)iv_sound3.getLayoutParams()).topMargin = (int) (screenHeight * 0.04310345f);
        iv_sound3.requestLayout();
    }

    /**
     * Stays -1 until a sample is tapped; values 1 to 3 choose the manifest entry "fw1" to "fw3" in
     * startFota.
     */
    private int selectFotaIndex = -1;

    /**
     * Each sample tap both records its index and plays its clip, so the last sample heard is the
     * one that will be flashed.
     */
    @OnClick({R.id.iv_arrow_back, R.id.iv_arrow_next, R.id.iv_sound1, R.id.iv_sound2, R.id.iv_sound3})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_arrow_back:
                back();
                break;
            case R.id.iv_arrow_next:
                nextStart();
                break;

            case R.id.iv_sound1:
                selectFota(1);
                playMusic(R.raw.d01v_sob_voice1);
                break;
            case R.id.iv_sound2:
                selectFota(2);
                playMusic(R.raw.d01v_sob_voice2);
                break;
            case R.id.iv_sound3:
                selectFota(3);
                playMusic(R.raw.d01v_sob_voice3);
                break;
        }
    }

    /**
     * Steps backwards through the view states: loading goes back to hint, hint goes back to the
     * sound list, and otherwise the base back handling runs. Calling super here skips this class's
     * mIsFotaRunning guard, but the back arrow is hidden while loading is shown.
     */
    private void back() {
        stopPlay();
        if (layout_loading.getVisibility() == View.VISIBLE) {
            layout_loading.setVisibility(View.GONE);
            tv_fota_hint.setVisibility(View.VISIBLE);
            iv_arrow_next.setVisibility(View.VISIBLE);
            iv_arrow_back.setVisibility(View.VISIBLE);
        } else if (tv_fota_hint.getVisibility() == View.VISIBLE){
            tv_fota_hint.setVisibility(View.GONE);
            layout_sound_list.setVisibility(View.VISIBLE);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * The first press swaps the sound list for the hint text. A press while the hint is showing
     * asks for confirmation instead, and only the dialog's select callback starts the upgrade.
     */
    private void nextStart() {
        if (layout_sound_list.getVisibility() == View.VISIBLE) {
            layout_sound_list.setVisibility(View.GONE);
            tv_fota_hint.setVisibility(View.VISIBLE);
            stopPlay();
        } else {
            FoatHintDialog foatHintDialog = new FoatHintDialog();
            foatHintDialog.builder(FotaD01vSOBActivity.this, getResources().getString(R.string.z1_foat_hint_title_text), getResources().getString(R.string.z1_foat_hint_dialog_text)).show();
            foatHintDialog.setListener(new FoatHintDialog.OnSelectListener() {
                @Override
                public void select(int index) {
                    foatHintDialog.dismiss();
                    tv_fota_hint.setVisibility(View.GONE);

                    layout_loading.setVisibility(View.VISIBLE);
                    // Both arrows are hidden so the user cannot navigate away or restart while the
                    // download and transfer run.
                    iv_arrow_back.setVisibility(View.INVISIBLE);
                    iv_arrow_next.setVisibility(View.INVISIBLE);

                    startFota();
                }
            });
        }
    }

    /**
     * Fetches the manifest, then downloads the left and right images one after the other. All
     * failures, whether from the request, the JSON parsing or either download, end in onHttpFail,
     * which shows an error dialog whose OK button finishes the activity.
     */
    private void startFota() {
        try {

            GetRequest getRequest = EasyHttp.get(this)
                    .server("https://firmware-files.example/")
                    .api(AppConfig.getFileJson("D01v_SOB"));

            getRequest.request(new OnHttpListener<String>() {
                @Override
                public void onHttpStart(Call call) {
                    showLoading2();
                }

                @Override
                public void onHttpSuccess(String result) {
                    try {
                        // optJSONObject returns null for a missing key, so a manifest without
                        // "fwList" or without the selected entry throws on the next access; the
                        // catch below routes that to onHttpFail.
                        JSONObject fwList = new JSONObject(result).optJSONObject("fwList");

                        // With selectFotaIndex 2, the entry read is "fw2".
                        JSONObject targetFile = fwList.optJSONObject("fw" + selectFotaIndex);

                        String leftFileUrl1 = targetFile.optString("leftFile");
                        String rightFileUrl1 = targetFile.optString("rightFile");
                        String leftFileMD5 = targetFile.optString("leftFileMD5");
                        String rightFileMD5 = targetFile.optString("rightFileMD5");

                        // The local target path is built from the last segment of each URL, so
                        // images with the same file name overwrite each other on disk.
                        String leftFilePath = AppConfig.getFilePath(FileUtils.getFileName(leftFileUrl1));
                        String rightFilePath = AppConfig.getFilePath(FileUtils.getFileName(rightFileUrl1));

                        // The manifest MD5 is handed to the downloader together with the target
                        // path for each file.
                        EasyHttp.download(FotaD01vSOBActivity.this)
                                .method(HttpMethod.GET)
                                .md5(leftFileMD5)
                                .file(leftFilePath)
                                .url(leftFileUrl1)
                                .listener(new OnDownloadListener() {

                                    @Override
                                    public void onDownloadSuccess(File file1) {
                                        LogUtils.iTag("D01v_SOB download FW left: ", file1.getAbsolutePath());
                                        // The right download starts only from the left download's
                                        // success callback, so the two files are fetched strictly
                                        // in sequence and file1 is still in scope when both are
                                        // done.
                                        EasyHttp.download(FotaD01vSOBActivity.this)
                                                .method(HttpMethod.GET)
                                                .md5(rightFileMD5)
                                                .file(rightFilePath)
                                                .url(rightFileUrl1)
                                                .listener(new OnDownloadListener() {

                                                    @Override
                                                    public void onDownloadSuccess(File file) {
                                                        LogUtils.iTag("D01v_SOB download FW right: ", file.getAbsolutePath());

                                                        hideLoading2();
                                                        // 配置耳机升级变量, 启动升级
                                                        new RequestDfuThread(file1.getAbsolutePath(), file.getAbsolutePath()).start();
                                                    }

                                                    @Override
                                                    public void onDownloadProgressChange(File file, int progress) {
                                                    }

                                                    @Override
                                                    public void onDownloadFail(File file, Exception e) {
                                                        LogUtils.eTag("D01v_SOB download fail: ", e.getMessage());
                                                        // This resolves to the outer request listener's
                                                        // onHttpFail, so a failure in either download shows
                                                        // the same error dialog as a failed manifest
                                                        // request.
                                                        onHttpFail(e);
                                                    }
                                                })
                                                .start();
                                    }

                                    @Override
                                    public void onDownloadProgressChange(File file, int progress) {
                                    }

                                    @Override
                                    public void onDownloadFail(File file, Exception e) {
                                        LogUtils.eTag("D01v_SOB download fail: ", e.getMessage());
                                        onHttpFail(e);
                                    }
                                })
                                .start();
                    } catch (Exception e) {
                        e.printStackTrace();
                        onHttpFail(e);
                    }
                }

                @Override
                public void onHttpFail(Exception e) {
                    hideLoading2();
                    tv_fota_title.setText("Update Failed");

                    // 自定义弹窗
                    MessageDialog dialog = new MessageDialog();
                    dialog.builder(FotaD01vSOBActivity.this, StringUtils.getString(R.string.http_network_error), "")
                            .setRightText("OK").setCancel(false).show();
                    dialog.setListener(v -> {
                        v.dismiss();
                        finish();
                    });
                }
            });
        } catch (Exception e) {
            // Reached only if building or sending the request throws synchronously; unlike
            // onHttpFail, it shows no dialog and instead restores the back arrow so the user can
            // leave.
            e.printStackTrace();
            hideLoading2();
            tv_fota_title.setText("Update Failed");
            iv_arrow_back.setVisibility(View.VISIBLE);
        }
    }

    private void selectFota(int index) {
        selectFotaIndex = index;
        iv_arrow_next.setVisibility(View.VISIBLE);
    }

    private void playMusic(int res) {
        // Releasing the old player first keeps a second tap from overlapping two clips.
        stopPlay();
        this.mMediaPlayer = MediaPlayer.create(getApplicationContext(), res);
        mMediaPlayer.start();
    }

    /**
     * stop() is called only while playing, but release() is always called, and nulling the field
     * makes repeated calls no-ops; any exception from the player is only printed.
     */
    private void stopPlay() {
        try {
            if (this.mMediaPlayer != null) {
                if (mMediaPlayer.isPlaying()) {
                    mMediaPlayer.stop();
                }
                mMediaPlayer.release();
                mMediaPlayer = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    void removeAllListener() {
        // Mirrors addAllListener with the same null checks, so unregistering is skipped whenever
        // registration would also have been skipped.
        if (MyApp.getInstance().getAirohaService() != null && AirohaSDK.getInst().getAirohaFotaControl() != null) {
            AirohaSDK.getInst().getAirohaFotaControl().unregisterOTAStatusListener(mStatusListener);
        }
    }

    /**
     * The overridden host and message callbacks in this block do nothing on this screen;
     * onHostPacketReceived returns false.
     */
    @Override
    public void onHostInitialized() {

    }

    @Override
    public void onHostConnected() {

    }

    @Override
    public void onHostDisconnected() {

    }

    @Override
    public void onHostWaitingConnectable() {

    }

    @Override
    public void onHostError(int errorCode) {

    }

    @Override
    public boolean onHostPacketReceived(byte[] packet) {
        return false;
    }

    @Override
    public void onStatusChanged(int status) {

    }

    @Override
    public void onHostScheduleTimeout(TxScheduler.ITxScheduledData scheduledData) {

    }

    @Override
    public void onDataReceived(AirohaBaseMsg airohaMsg) {

    }

    @Override
    public void onBackPressed() {
        // Prevent pressing the return key during the firmware upgrade is in progress.
        if (mIsFotaRunning) {
            return;
        }
        super.onBackPressed();
    }

    void addAllListener() {
        if (MyApp.getInstance().getAirohaService() != null && AirohaSDK.getInst().getAirohaFotaControl() != null) {
            AirohaSDK.getInst().getAirohaFotaControl().registerOTAStatusListener(mStatusListener);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        stopPlay();
        removeAllListener();
        // Stop data transfer when the user exits the screen in the middle of firmware upgrade.
        if (AirohaSDK.getInst().getAirohaFotaControl() != null) {
            AirohaSDK.getInst().getAirohaFotaControl().stopDataTransfer();
        }
    }

    /**
     * Carries the two downloaded file paths from the download callback to the SDK calls.
     */
    class RequestDfuThread extends Thread {
        String leftFilePath;
        String rightFilePath;

        public RequestDfuThread(String left, String right) {
            leftFilePath = left;
            rightFilePath = right;
        }

        @Override
        public void run() {
            LogUtils.d(EventBus.TAG, "RequestDfuThread start");
            AirohaFOTAControl fotaControl = AirohaSDK.getInst().getAirohaFotaControl();
            // requestDFUInfo is called on this worker thread and its result is stored in the
            // shared field before the UI runnable reads it.
            mFotaInfo = fotaControl.requestDFUInfo(FotaSettings.FotaTargetEnum.Dual);
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The transfer starts only when the device returned info that includes a
                    // firmware version; otherwise the title simply shows failure, and the arrows
                    // stay hidden.
                    if (mFotaInfo != null && mFotaInfo.getFwVersion() != null) {
                        // Build FOTA settings with types & upgrade data path.
                        FotaSettings settings = new FotaSettings(FotaSettings.FotaTypeEnum.Typical, FotaSettings.FotaTargetEnum.Dual,
                                leftFilePath, rightFilePath);
                        // The upgrade is set up as a foreground (non-background) upgrade of type
                        // Typical, targeting both earbuds, with a battery level threshold of 60.
                        settings.setBackgroundFOTA(false);
                        settings.setBatteryLevelThrd(60);
                        fotaControl.startDataTransfer(settings, null);
                        // The flag is raised only after startDataTransfer is called, so statuses
                        // that arrive before this line find it still false.
                        mIsFotaRunning = true;
                    } else {
                        if (mFotaInfo == null) {
                            LogUtils.e(EventBus.TAG, "mFotaInfo == null");
                        }
                        if (mFotaInfo != null && mFotaInfo.getFwVersion() == null) {
                            LogUtils.d(EventBus.TAG, "mFotaInfo.getFwVersion() == null");
                        }
                        tv_fota_title.setText("Update Failed");
                    }
                }
            });
        }
    }

    /**
     * Registered in init and removed in onDestroy. Every callback posts to the UI thread before
     * touching views or the shared flag.
     */
    AirohaFOTAControl.AirohaFOTAStatusListener mStatusListener = new AirohaFOTAControl.AirohaFOTAStatusListener() {
        // Sleeps on a fresh thread so the UI thread is not blocked, then applies the firmware from
        // the UI thread.
        void delayedCommit(int bootUpMilliSecond) {
            // Wait for the given boot up time before applying the new firmware.
            (new Thread(new Runnable() {
                @Override
                public void run() {
                    SystemClock.sleep(bootUpMilliSecond);
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            AirohaSDK.getInst().getAirohaFotaControl().applyNewFirmware(60);
                        }
                    });
                }
            })).start();
        }

        @Override
        public void onFotaStatusChanged(FotaStatus newStatus) {
            // The status is logged before any handling, including statuses that the switch
            // ignores.
            LogUtils.d("D01v_SOB FOTA: ", "onFotaStatusChanged: " + newStatus.getName());
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    switch (newStatus) {
                        // Start resets the progress text and bar to zero and writes false under
                        // "ON_FOAT"; every terminal branch below writes true.
                        case STATUS_STARTED:
                            tv_progress.setText("0%");
                            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) viewProgress.getLayoutParams();
                            layoutParams.width = 0;
                            viewProgress.requestLayout();
                            LogUtils.d("D01v_SOB FOTA: ", "start update");
                            SPHelper.put("ON_FOAT", false);
                            break;
                        case STATUS_SUCCEED:
                            mIsFotaRunning = false;
                            tv_fota_title.setText("Completed!");
                            tv_fota_status_hint.setText(R.string.d01v_cgl_loading_hint2);
                            LogUtils.e(EventBus.TAG, "FOTA Succeed");
                            SPHelper.put("ON_FOAT", true);
                            MessageDialog dialog = new MessageDialog();//自定义弹窗类
                            dialog.builder(FotaD01vSOBActivity.this,
                                            StringUtils.getString(R.string.d01v_mha_fota_hint_completed1),
                                            getResources().getString(R.string.d01v_mha_fota_hint_completed2))
                                    .setRightText("OK").setCancel(false).show();
                            dialog.setListener(v -> {
                                v.dismiss();
                                // This goes to the base back handling directly, skipping this
                                // class's guard; mIsFotaRunning is already false at this point.
                                FotaD01vSOBActivity.super.onBackPressed();
                            });
                            break;
                        // User cancel and low battery are both treated as a failed update.
                        case USER_CANCELLED:
                        case BATTERY_LOW:
                            mIsFotaRunning = false;
                            LogUtils.e(EventBus.TAG, "FOTA cancel");
                            tv_fota_title.setText("Update Failed");
                            SPHelper.put("ON_FOAT", true);
                            break;
                        case STATUS_REBOOT:
                            // Only a reboot during a running upgrade schedules the commit, one
                            // second later.
                            if (mIsFotaRunning) {
                                tv_fota_title.setText("Reconnecting...");
                                delayedCommit(1000);
                            }
                            break;
                        case STATUS_AUTO_REBOOT:
                        // These statuses are ignored on purpose so that they do not fall into the
                        // default failure branch.
                        case STATUS_READY_TO_UPDATE_FILESYSTEM:
                            break;
                        default:
                            // Any other status during a running upgrade counts as a failure.
                            // Clearing the flag right away means repeated statuses are ignored;
                            // the failure text is set 100 ms later on the main looper.
                            if (mIsFotaRunning) {
                                mIsFotaRunning = false;
                                SPHelper.put("ON_FOAT", true);
                                Handler handler = new Handler(getMainLooper());
                                handler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        tv_fota_title.setText("Update Failed");
                                    }
                                }, 100L);
                            }
                    }
                }
            });
        }

        @Override
        public void onFotaProgressChanged(int progressVal) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    tv_progress.setText(progressVal + "%");
                    ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) viewProgress.getLayoutParams();
                    // The bar width is the percentage applied to the full-width reference view;
                    // for example, 45% of an 800 px view gives (int)(0.45 × 800) = 360 px.
                    layoutParams.width = (int) ((progressVal * 1f/100) * view100Percent.getWidth());
                    viewProgress.requestLayout();
                }
            });
        }
    };
}
