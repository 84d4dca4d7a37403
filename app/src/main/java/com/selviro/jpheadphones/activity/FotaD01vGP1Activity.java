/*
 * Lets the user pick one of five sound options by playing a preview clip for each, then downloads
 * the matching left and right firmware pair and sends it to both earbuds through the Airoha FOTA
 * control. The screen steps from the sound list to a hint text, then a confirm dialog, then a
 * loading view. startFota reads a JSON index, downloads the left file and then the right file, and
 * hands both paths to RequestDfuThread, which checks device info and starts the transfer.
 * mStatusListener is registered in init and removed in onDestroy; it drives the progress and title
 * views, triggers the firmware apply step after a reboot status, and writes the "ON_FOAT"
 * preference. mIsFotaRunning is shared by the worker thread, the listener and back handling.
 */
package com.selviro.jpheadphones.activity;

import android.media.MediaPlayer;
import android.os.Handler;
import android.os.SystemClock;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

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
import com.selviro.jpheadphones.Dialog.FoatHintDialog;
import com.selviro.jpheadphones.Dialog.MessageDialog;
import com.selviro.jpheadphones.MyApp;
import com.selviro.jpheadphones.R;
import com.selviro.jpheadphones.base.AppConfig;
import com.selviro.jpheadphones.base.BaseActivity;
import com.selviro.jpheadphones.util.SPHelper;

import java.io.File;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class FotaD01vGP1Activity extends BaseActivity {


    @BindView(R.id.iv_back_btn)
    ImageView iv_back_btn;
    @BindView(R.id.iv_logo_title)
    ImageView iv_logo_title;

    @BindView(R.id.tv_progress)
    TextView tv_progress;
    @BindView(R.id.iv_start_btn)
    ImageView iv_start_btn;

    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.layout_loading)
    View layout_loading;


    @BindView(R.id.iv_sound1)
    ImageView iv_sound1;
    @BindView(R.id.iv_sound2)
    ImageView iv_sound2;
    @BindView(R.id.iv_sound3)
    ImageView iv_sound3;
    @BindView(R.id.iv_sound4)
    ImageView iv_sound4;
    @BindView(R.id.iv_sound5)
    ImageView iv_sound5;



    @BindView(R.id.tv_fota_status_hint)
    TextView tv_fota_status_hint;
    @BindView(R.id.tv_fota_title)
    TextView tv_fota_title;


    @BindView(R.id.layout_sound_list)
    ScrollView layout_sound_list;
    @BindView(R.id.layout_title)
    View layout_title;

    /**
     * Written on RequestDfuThread's worker thread, then read only inside the runnable that thread
     * posts to the UI thread.
     */
    FotaInfo mFotaInfo;
    /**
     * Set to true only after startDataTransfer succeeds in being called. It is cleared by the
     * success, cancel, low-battery and failure statuses. While true, it blocks onBackPressed and
     * lets the reboot and default branches of mStatusListener act.
     */
    boolean mIsFotaRunning;
    @BindView(R.id.tv_fota_hint)
    TextView tv_fota_hint;
    /**
     * Holds at most one preview player: playMusic always releases the previous one through
     * stopPlay before creating a new one.
     */
    MediaPlayer mMediaPlayer;

    @Override
    protected boolean isTransparentStatusBar() {
        return true;
    }

    @Override
    protected int setLayoutId() {
        // Passing false to BarUtils means the status bar uses light icons over the transparent bar
        // requested by isTransparentStatusBar.
        BarUtils.setStatusBarLightMode(this, false);
        return R.layout.fota_d01v_gp1_activity;
    }

    private void showCustomUI() {
        // These flags let the layout draw behind the status bar, which is why init then pushes
        // layout_title down by the status bar height.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
    }

    @Override
    protected void init() {
        showCustomUI();
        BarUtils.addMarginTopEqualStatusBarHeight(layout_title);
        // The start button stays hidden until selectFota makes it visible, so the flow cannot
        // start without a chosen sound.
        iv_start_btn.setVisibility(View.INVISIBLE);
        tv_fota_hint.setVisibility(View.GONE);
        layout_loading.setVisibility(View.GONE);
        layout_sound_list.setVisibility(View.VISIBLE);
        iv_back_btn.setVisibility(View.VISIBLE);
        // Registers mStatusListener only if the Airoha service and FOTA control already exist;
        // otherwise no FOTA status or progress reaches this screen.
        addAllListener();
    }



    /**
     * Each sound tile does two things: it stores its index (1 to 5), which later picks the "fw" +
     * index entry in the firmware index, and it plays that option's preview clip.
     */
    @OnClick({R.id.iv_back_btn, R.id.iv_start_btn,R.id.iv_sound1,R.id.iv_sound2,R.id.iv_sound3,R.id.iv_sound4,R.id.iv_sound5})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back_btn:
                back();
                break;
            case R.id.iv_start_btn:
                nextStart();
                break;
            case R.id.iv_sound1:
                selectFota(1);
                playMusic(R.raw.d01v_gp1_sound1);
                break;
            case R.id.iv_sound2:
                selectFota(2);
                playMusic(R.raw.d01v_gp1_sound2);
                break;
            case R.id.iv_sound3:
                selectFota(3);
                playMusic(R.raw.d01v_gp1_sound3);
                break;
            case R.id.iv_sound4:
                selectFota(4);
                playMusic(R.raw.d01v_gp1_sound4);
                break;
            case R.id.iv_sound5:
                selectFota(5);
                playMusic(R.raw.d01v_gp1_sound5);
                break;
            default:
                break;
        }
    }

    /**
     * Steps back one stage, judged from which view is visible: from loading it returns to the
     * hint, from the hint it returns to the sound list, and otherwise it leaves the screen. The
     * last case calls the superclass directly, so the mIsFotaRunning check in this class's
     * onBackPressed does not apply here.
     */
    private void back() {
        stopPlay();
        if (layout_loading.getVisibility() == View.VISIBLE) {
            layout_loading.setVisibility(View.GONE);
            tv_fota_hint.setVisibility(View.VISIBLE);
            iv_start_btn.setVisibility(View.VISIBLE);
            iv_back_btn.setVisibility(View.VISIBLE);
            iv_logo_title.setVisibility(View.VISIBLE);
        } else if (tv_fota_hint.getVisibility() == View.VISIBLE) {
            tv_fota_hint.setVisibility(View.GONE);
            layout_sound_list.setVisibility(View.VISIBLE);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * The first press, with the list showing, only moves to the hint text and silences the
     * preview. A press from the hint shows the confirm dialog, and any selection in that dialog
     * switches to the loading view and starts the download.
     */
    private void nextStart() {
        if(layout_sound_list.getVisibility() == View.VISIBLE){
            layout_sound_list.setVisibility(View.GONE);
            tv_fota_hint.setVisibility(View.VISIBLE);
            stopPlay();
        }else {
            FoatHintDialog foatHintDialog = new FoatHintDialog();
            foatHintDialog.builder(this, getResources().getString(R.string.z1_foat_hint_title_text), getResources().getString(R.string.z1_foat_hint_dialog_text)).show();
            foatHintDialog.setListener(new FoatHintDialog.OnSelectListener() {
                @Override
                public void select(int position) {
                    foatHintDialog.dismiss();
                    tv_fota_hint.setVisibility(View.GONE);
                    layout_loading.setVisibility(View.VISIBLE);
                    iv_back_btn.setVisibility(View.INVISIBLE);
                    iv_start_btn.setVisibility(View.INVISIBLE);
                    iv_logo_title.setVisibility(View.INVISIBLE);
                    startFota();
                }
            });
        }
    }

    /**
     * Stays 0 until a sound tile is tapped. The start button only becomes usable after selectFota,
     * so when startFota reads this field it holds 1 to 5.
     */
    private int selectFotaIndex;

    /**
     * Fetches the firmware index for this model, whose path comes from
     * AppConfig.getFileJson("D01v_GP1"). The rest of the flow continues in the callbacks below,
     * all of which run through this one listener.
     */
    private void startFota() {
        EasyHttp.get(this)
                .server("https://firmware-bucket.example/")
                .api(AppConfig.getFileJson("D01v_GP1"))
                .request(new OnHttpListener<String>() {
                    @Override
                    public void onHttpStart(Call call) {
                        showLoading2();
                    }

                    @Override
                    public void onHttpSuccess(String result) {
                        try {
                            // Expects an index shaped like {"fwList":{"fw3":{...}}}; for example,
                            // selectFotaIndex 3 reads "fw3". If either key is missing,
                            // optJSONObject yields null, and the optString call that follows
                            // throws into the catch below, which reports a failure.
                            JSONObject object = new JSONObject(result)
                                    .optJSONObject("fwList")
                                    .optJSONObject("fw" + selectFotaIndex);
                            String leftFile = object.optString("leftFile");
                            String rightFile = object.optString("rightFile");
                            String leftMD5 = object.optString("leftFileMD5");
                            String rightMD5 = object.optString("rightFileMD5");
                            //FOTA数据下载地址
                            String leftFilePath = AppConfig.getFilePath(FileUtils.getFileName(leftFile));
                            // Each firmware file is saved locally under the file name taken from
                            // its URL, in the directory given by AppConfig.getFilePath.
                            String rightFilePath = AppConfig.getFilePath(FileUtils.getFileName(rightFile));
                            // The right file download starts only inside the left file's success
                            // callback, so the two files arrive one after another. The MD5 value
                            // from the index is passed to each download.
                            EasyHttp.download(FotaD01vGP1Activity.this)
                                    .method(HttpMethod.GET)
                                    .md5(leftMD5)
                                    .file(
                                            leftFilePath
                                    )
                                    .url(leftFile)
                                    .listener(new OnDownloadListener() {
                                        @Override
                                        public void onDownloadSuccess(final File file) {
                                            LogUtils.e("download", file.getAbsolutePath());
                                            EasyHttp.download(FotaD01vGP1Activity.this)
                                                    .method(HttpMethod.GET)
                                                    .md5(rightMD5)
                                                    .file(
                                                            rightFilePath
                                                    )
                                                    .url(rightFile)
                                                    .listener(new OnDownloadListener() {
                                                        @Override
                                                        public void onDownloadSuccess(File file2) {
                                                            LogUtils.e("download", file2.getAbsolutePath());
                                                            // The spinner shown in onHttpStart is closed once
                                                            // both files are on disk, before the device work
                                                            // begins on the worker thread.
                                                            hideLoading2();
                                                            //开始OTA
                                                            new RequestDfuThread(file.getAbsolutePath(), file2.getAbsolutePath()).start();
                                                        }

                                                        @Override
                                                        public void onDownloadFail(File file2, Exception e) {
                                                            LogUtils.e("download", e.getMessage());
                                                            // Sends a right-file download failure to the index
                                                            // listener's failure path, so it ends the same way
                                                            // as a network error.
                                                            onHttpFail(e);
                                                        }

                                                        @Override
                                                        public void onDownloadProgressChange(File file2, int progress) {

                                                        }
                                                    })
                                                    .start();
                                        }

                                        @Override
                                        public void onDownloadFail(File file, Exception e) {
                                            LogUtils.e("download", e.getMessage());
                                            // A left-file failure stops the chain before the right
                                            // file is requested.
                                            onHttpFail(e);
                                        }

                                        @Override
                                        public void onDownloadProgressChange(File file, int progress) {

                                        }
                                    })
                                    .start();
                        } catch (Exception e) {
                            e.printStackTrace();
                            onHttpFail(e);
                        }
                    }

                    // This is the single failure exit for the index request, JSON parsing and both
                    // downloads. It shows a non-cancellable dialog whose only button closes the
                    // activity.
                    @Override
                    public void onHttpFail(Exception e) {
                        hideLoading2();
                        tv_fota_title.setText(R.string.fota_failed);
                        MessageDialog messageDialog = new MessageDialog();
                        messageDialog.builder(FotaD01vGP1Activity.this, StringUtils.getString(R.string.http_network_error), "")
                                .setRightText("OK")
                                .setCancel(false).show();
                        messageDialog.setListener(dialog1 -> {
                            dialog1.dismiss();
                            finish();
                        });
                    }
                });
    }

    private void selectFota(int index) {
        selectFotaIndex = index;
        iv_start_btn.setVisibility(View.VISIBLE);
    }

    /**
     * Releases any earlier clip first, so tapping a second tile cuts off the first preview instead
     * of mixing the two.
     */
    private void playMusic(int id) {
        stopPlay();
        mMediaPlayer = MediaPlayer.create(getApplicationContext(), id);
        mMediaPlayer.start();
    }

    /**
     * The player is stopped if it is playing, then released and cleared.
     */
    private void stopPlay() {
        // Any exception from the player is caught and printed, so navigation code can call this
        // method at any time without checking the player state.
        try {
            if (mMediaPlayer != null) {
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

    /**
     * Runs requestDFUInfo off the UI thread, then posts the result check and the transfer start
     * back to the UI thread, where the views and mIsFotaRunning are updated.
     */
    class RequestDfuThread extends Thread {
        String leftFilePath, rightFilePath;

        public RequestDfuThread(String leftFilePath, String rightFilePath) {
            this.leftFilePath = leftFilePath;
            this.rightFilePath = rightFilePath;
        }

        @Override
        public void run() {
            LogUtils.d(EventBus.TAG, "RequestDfuThread start");
            AirohaFOTAControl fOTAControl = AirohaSDK.getInst().getAirohaFotaControl();
            // Dual targets both earbuds, matching the two file paths this thread carries.
            mFotaInfo = fOTAControl.requestDFUInfo(FotaSettings.FotaTargetEnum.Dual);
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // A missing info object or a missing firmware version both count as failure.
                    // In that case the title shows the failure text and mIsFotaRunning stays
                    // false, so the back press remains allowed.
                    if ((mFotaInfo == null) || (mFotaInfo.getFwVersion() == null)) {
                        if (mFotaInfo == null) {
                            LogUtils.e(EventBus.TAG, "mFotaInfo == null");
                        }

                        if (mFotaInfo != null) {
                            if (mFotaInfo.getFwVersion() == null) {
                                LogUtils.d(EventBus.TAG, "mFotaInfo.getFwVersion() == null");
                            }
                        }
                        tv_fota_title.setText(R.string.fota_failed);
                    } else {
                        // The left and right paths are passed in the same order in which they were
                        // downloaded in startFota.
                        FotaSettings settings = new FotaSettings(FotaSettings.FotaTypeEnum.Typical, FotaSettings.FotaTargetEnum.Dual, leftFilePath, rightFilePath);
                        settings.setBackgroundFOTA(false);
                        //手機端需要訂定電量到多少才需要更新產品
                        settings.setBatteryLevelThrd(60);
                        // mIsFotaRunning is set only after the transfer has been requested, which
                        // lets the reboot and failure statuses be handled from that point on.
                        fOTAControl.startDataTransfer(settings, null);
                        mIsFotaRunning = true;
                    }//if
                }
            });
        }
    }

    /**
     * Every callback switches to the UI thread before touching views. The "ON_FOAT" preference is
     * set to false when a transfer starts, and to true on success, cancel, low battery, or a
     * failure while running.
     */
    AirohaFOTAControl.AirohaFOTAStatusListener mStatusListener = new AirohaFOTAControl.AirohaFOTAStatusListener() {
        @Override
        public void onFotaStatusChanged(FotaStatus newStatus) {
            LogUtils.d("FOTA", "onFotaStatusChanged: " + newStatus.getName());
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    switch (newStatus) {
                        // On success the flag is cleared before the dialog opens. The dialog's
                        // button leaves the screen through the superclass, so it exits no matter
                        // what mIsFotaRunning holds.
                        case STATUS_SUCCEED:
                            mIsFotaRunning = false;
                            tv_fota_title.setText("Completed!");
                            tv_fota_status_hint.setText(R.string.d01v_cgl_loading_hint2);
                            LogUtils.e(EventBus.TAG, "FOTA Succeed");
                            SPHelper.put("ON_FOAT",true);
                            MessageDialog messageDialog = new MessageDialog();
                            messageDialog.builder(FotaD01vGP1Activity.this,
                                    StringUtils.getString(R.string.d01v_mha_fota_hint_completed1),
                                    getResources().getString(R.string.d01v_mha_fota_hint_completed2))
                                    .setRightText("OK")
                                    .setCancel(false).show();
                            messageDialog.setListener(dialog -> {
                                dialog.dismiss();
                                FotaD01vGP1Activity.super.onBackPressed();
                            });
                            break;
                        case STATUS_STARTED:
                            tv_progress.setText("0%");
                            progressBar.setProgress(0);
                            LogUtils.d("FOTA", "start update");
                            SPHelper.put("ON_FOAT",false);
                            break;


                        // Acts only during a transfer started by this screen: it shows the
                        // reconnect text and, after 1000 ms, asks the control to apply the new
                        // firmware.
                        case STATUS_REBOOT:
                            if (mIsFotaRunning) {
                                tv_fota_title.setText(R.string.reconnect);
                                delayedCommit(1000);
                            }
                            break;

                        // These statuses are passed through with no change to the UI or the flag.
                        case STATUS_AUTO_REBOOT:
                        case STATUS_READY_TO_UPDATE_FILESYSTEM:
                            break;

                        // Both cases end the run the same way: the flag is cleared, the failure
                        // title is shown, and "ON_FOAT" is set to true.
                        case USER_CANCELLED:
                        case BATTERY_LOW:
                            mIsFotaRunning = false;
                            LogUtils.e(EventBus.TAG, "FOTA cancel");
                            tv_fota_title.setText(R.string.fota_failed);
                            SPHelper.put("ON_FOAT",true);
                            break;

                        // Any other status is treated as a failure, but only while running.
                        // Clearing the flag first makes later unmatched statuses return early, so
                        // the failure is recorded once. The title change is posted 100 ms later.
                        default:
                            if (!mIsFotaRunning) {
                                return;
                            }
                            mIsFotaRunning = false;
                            SPHelper.put("ON_FOAT",true);
                            new Handler(getMainLooper()).postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    tv_fota_title.setText(R.string.fota_failed);
                                }
                            }, 100);
                            break;
                    }//switch
                }
            });
        }

        // Sleeps on a separate thread so the UI thread is not held, then calls applyNewFirmware on
        // the UI thread.
        void delayedCommit(int delayMillis) {

            new Thread(new Runnable() {
                @Override
                public void run() {
                    SystemClock.sleep(delayMillis);
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            AirohaFOTAControl fOTAControl = AirohaSDK.getInst().getAirohaFotaControl();
                            fOTAControl.applyNewFirmware(60);
                        }
                    });
                }
            }).start();
        }

        // The raw value is shown as a percentage and used directly as the bar position; for
        // example, 42 shows "42%" and sets the progress to 42.
        @Override
        public void onFotaProgressChanged(int value) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    tv_progress.setText(value + "%");
                    progressBar.setProgress(value);
                }
            });
        }
    };


    /**
     * This method does nothing when the service or the control is missing, which mirrors the
     * guards in addAllListener.
     */
    void removeAllListener() {
        if (MyApp.getInstance().getAirohaService() == null) return;
        if (AirohaSDK.getInst().getAirohaFotaControl() == null) return;

        AirohaSDK.getInst().getAirohaFotaControl().unregisterOTAStatusListener(mStatusListener);
    }

    void addAllListener() {
        if (MyApp.getInstance().getAirohaService() == null) return;
        if (AirohaSDK.getInst().getAirohaFotaControl() == null) return;

        AirohaSDK.getInst().getAirohaFotaControl().registerOTAStatusListener(mStatusListener);
    }


    /**
     * Blocks the system back action while a transfer is running, so the screen cannot be closed
     * mid-update.
     */
    @Override
    public void onBackPressed() {
        if (mIsFotaRunning) {
            return;
        }
        super.onBackPressed();
    }


    /**
     * Stops any preview, detaches the listener, and calls stopDataTransfer whenever the control
     * exists, including when no transfer was ever started here.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        stopPlay();
        removeAllListener();
        if (AirohaSDK.getInst().getAirohaFotaControl() != null) {
            AirohaSDK.getInst().getAirohaFotaControl().stopDataTransfer();
        }
    }

    /**
     * The host and message callbacks below are left empty; this screen reacts to the device only
     * through mStatusListener.
     */
    @Override
    public void onDataReceived(final AirohaBaseMsg baseMsg){

    }
    @Override
    public void onStatusChanged(int newStatus) {

    }
    public void onHostInitialized() {

    }
    public void onHostConnected() {

    }

    @Override
    public void onHostWaitingConnectable(){

    }
    public void onHostDisconnected() {

    }

    @Override
    public void onHostScheduleTimeout(TxScheduler.ITxScheduledData data){

    }

    /**
     * Returns false without looking at the packet.
     */
    public boolean onHostPacketReceived(byte[] rawData) {
        return false;
    }

    public void onHostError(int Error) {; }


}
