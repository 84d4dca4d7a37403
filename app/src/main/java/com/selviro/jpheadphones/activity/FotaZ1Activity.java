/*
 * Runs a firmware update for a left/right device pair through the Airoha SDK. The user picks one
 * of three variants, and each pick plays a sound clip. They then go to a hint page and confirm a
 * dialog. The activity then fetches a JSON list, downloads the chosen left and right files one
 * after the other, asks the SDK for DFU info on a worker thread, and starts a dual data transfer.
 * Status and progress come back through mStatusListener, which updates the screen, saves the
 * "ON_FOAT" flag and applies the firmware after a reboot. mIsFotaRunning blocks back navigation
 * during the update.
 */
package com.selviro.jpheadphones.activity;

import android.media.MediaPlayer;
import android.os.Handler;
import android.os.SystemClock;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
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
import com.blankj.utilcode.util.ColorUtils;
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

public class FotaZ1Activity extends BaseActivity {

    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.tv_progress)
    TextView tv_progress;

    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.layout_title)
    View layout_title;
    @BindView(R.id.layout_fota_list)
    View layout_fota_list;
    @BindView(R.id.tv_left_back)
    TextView tv_left_back;
    @BindView(R.id.tv_right_next_start)
    TextView tv_right_next_start;
    @BindView(R.id.tv_fota_hint)
    TextView tv_fota_hint;
    @BindView(R.id.tv_fota_status_hint)
    TextView tv_fota_status_hint;
    @BindView(R.id.layout_fota)
    View layout_fota;
    @BindView(R.id.tv_fota_title)
    TextView tv_fota_title;
    @BindView(R.id.iv_fota1)
    ImageView iv_fota1;
    @BindView(R.id.iv_fota2)
    ImageView iv_fota2;
    @BindView(R.id.iv_fota3)
    ImageView iv_fota3;

    /**
     * Stays 0 until selectFota runs; startFota uses it to build the "fw" key, so picking the
     * second image reads "fw2".
     */
    private int selectFotaIndex;

    /**
     * Holds at most one player; playMusic releases the previous one through stopPlay before
     * creating another.
     */
    MediaPlayer mMediaPlayer;

    @Override
    protected int setLayoutId() {
        BarUtils.setStatusBarLightMode(this, false);
        return R.layout.fota_z1_activity;
    }

    /**
     * Written by RequestDfuThread on its worker thread and read only in the runnable that thread
     * then posts to the UI thread.
     */
    FotaInfo mFotaInfo;
    /**
     * True only from startDataTransfer until success, cancel, low battery or another failure
     * status. It gates back navigation and the commit after reboot.
     */
    boolean mIsFotaRunning;

    @Override
    protected void init() {
        // The status bar is transparent here, so the title bar is pushed down by the status bar's
        // height.
        BarUtils.addMarginTopEqualStatusBarHeight(layout_title);
        // If the Airoha service or FOTA control is missing at this point, no listener is
        // registered, and progress and status never reach this screen.
        addAllListener();
    }

    @OnClick({R.id.iv_back, R.id.tv_left_back, R.id.tv_right_next_start
            , R.id.iv_fota1, R.id.iv_fota2, R.id.iv_fota3})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.tv_left_back:
                back();
                break;
            case R.id.tv_right_next_start:
                nextStart();
                break;

            case R.id.iv_fota1:
                selectFota(1);
                break;
            case R.id.iv_fota2:
                selectFota(2);
                break;
            case R.id.iv_fota3:
                selectFota(3);
                break;
        }
    }

    /**
     * Returns from the hint page to the variant list and restores the NEXT label.
     */
    private void back() {
        layout_fota_list.setVisibility(View.VISIBLE);
        tv_fota_hint.setVisibility(View.GONE);
        tv_left_back.setVisibility(View.GONE);
        setRight(true, "NEXT >", R.color.colorWhite);
    }

    /**
     * Works in two steps: pressing on the list page moves to the hint page; pressing on the hint
     * page asks for confirmation and then starts the update.
     */
    private void nextStart() {
        if (layout_fota_list.getVisibility() == View.VISIBLE) {
            layout_fota_list.setVisibility(View.GONE);
            tv_fota_hint.setVisibility(View.VISIBLE);
            tv_left_back.setVisibility(View.VISIBLE);
            setRight(true, "START >", R.color.yellow_fota);
            // The variant's clip stops once the user leaves the list page.
            stopPlay();
        } else {
            FoatHintDialog foatHintDialog = new FoatHintDialog();
            foatHintDialog.builder(this, getResources().getString(R.string.z1_foat_hint_title_text), getResources().getString(R.string.z1_foat_hint_dialog_text)).show();
            // Any choice in the dialog confirms, because select ignores its index.
            foatHintDialog.setListener(new FoatHintDialog.OnSelectListener() {
                @Override
                public void select(int index) {
                    foatHintDialog.dismiss();
                    tv_fota_hint.setVisibility(View.GONE);
                    layout_fota.setVisibility(View.VISIBLE);
                    // INVISIBLE keeps both labels' space in the layout while stopping them from
                    // being pressed during the update.
                    tv_left_back.setVisibility(View.INVISIBLE);
                    tv_right_next_start.setVisibility(View.INVISIBLE);
                    startFota();
                }

            });

        }
    }

    private void startFota() {
        // Chains three network steps through nested callbacks: the JSON list, then the left file,
        // then the right file. Only after all three does the DFU thread start.
        EasyHttp.get(this)
                .server("https://firmware-store.example/")
                .api(AppConfig.getFileJson("Z1PNK"))
                .request(new OnHttpListener<String>() {
                    @Override
                    public void onHttpStart(Call call) {
                        showLoading2();
                    }

                    @Override
                    public void onHttpSuccess(String result) {
                        try {
                            JSONObject jsonObject = new JSONObject(result);
                            JSONObject fwList = jsonObject.optJSONObject("fwList");
                            String fwName = "fw" + selectFotaIndex;
                            // If fwList or the chosen key is missing, optJSONObject returns null.
                            // The optString call that follows then throws, and the catch below
                            // sends it to onHttpFail.
                            JSONObject fw1 = fwList.optJSONObject(fwName);
                            final String leftFile = fw1.optString("leftFile");
                            final String rightFile = fw1.optString("rightFile");
                            final String leftFileMD5 = fw1.optString("leftFileMD5");
                            final String rightFileMD5 = fw1.optString("rightFileMD5");

                            // Each local path is built by AppConfig.getFilePath from the last
                            // segment of the download URL.
                            final String binFileLeftPath = AppConfig.getFilePath(FileUtils.getFileName(leftFile));
                            final String binFileRightPath = AppConfig.getFilePath(FileUtils.getFileName(rightFile));

                            // The right download starts only inside the left one's success
                            // callback, so the two never run at once. Each request is given its
                            // expected MD5 value.
                            EasyHttp.download(FotaZ1Activity.this)
                                    .method(HttpMethod.GET)
                                    .md5(leftFileMD5)
                                    .file(binFileLeftPath)
                                    .url(leftFile)
                                    .listener(new OnDownloadListener() {
                                        @Override
                                        public void onDownloadSuccess(File file) {
                                            LogUtils.e("download", file.getAbsolutePath());
                                            EasyHttp.download(FotaZ1Activity.this)
                                                    .method(HttpMethod.GET)
                                                    .md5(rightFileMD5)
                                                    .file(binFileRightPath)
                                                    .url(rightFile)
                                                    .listener(new OnDownloadListener() {
                                                        @Override
                                                        public void onDownloadSuccess(File rightBin) {
                                                            LogUtils.e("download", rightBin.getAbsolutePath());
                                                            // The loading view stays up until both files are
                                                            // saved. The DFU request runs on its own thread so
                                                            // requestDFUInfo stays off the main thread.
                                                            hideLoading2();
                                                            new RequestDfuThread(file.getAbsolutePath(), rightBin.getAbsolutePath()).start();
                                                        }

                                                        @Override
                                                        public void onDownloadProgressChange(File rightBin, int progress) {

                                                        }

                                                        @Override
                                                        public void onDownloadFail(File rightBin, Exception ex) {
                                                            LogUtils.e("download", ex.getMessage());
                                                            // A failure on the right file reuses the outer
                                                            // onHttpFail, so the user sees the same error dialog
                                                            // as for a failed list request.
                                                            onHttpFail(ex);
                                                        }
                                                    })
                                                    .start();
                                        }

                                        @Override
                                        public void onDownloadProgressChange(File file, int progress) {

                                        }

                                        @Override
                                        public void onDownloadFail(File file, Exception e) {
                                            LogUtils.e("download", e.getMessage());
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
                        // Marks the update as failed and shows a dialog that cannot be cancelled;
                        // its OK button closes the activity.
                        hideLoading2();
                        tv_fota_title.setText(R.string.fota_failed);

                        MessageDialog messageDialog = new MessageDialog();

                        messageDialog.builder(FotaZ1Activity.this, StringUtils.getString(R.string.http_network_error), "")
                                .setRightText("OK")
                                .setCancel(false)
                                .show();

                        messageDialog.setListener(dialog -> {
                            dialog.dismiss();
                            finish();
                        });
                    }
                });
    }

    private void selectFota(int i) {
        // Exactly one image is marked for i from 1 to 3; any other value clears all three.
        iv_fota1.setSelected(i == 1);
        iv_fota2.setSelected(i == 2);
        iv_fota3.setSelected(i == 3);
        selectFotaIndex = i;

        int playId;
        // default shares the third case, so any index other than 1 or 2 plays the third clip.
        switch (i) {
            case 2:
                playId = R.raw.z1_b_voice_20221213;
                break;
            case 1:
                playId = R.raw.z1_a_voice_20221206;
                break;
            default:
            case 3:
                playId = R.raw.z1_c_voice_20221206;
                break;
        }

        playMusic(playId);
        // This is where NEXT first becomes visible with its white style after a choice is made.
        setRight(true, "NEXT >", R.color.colorWhite);
    }

    private void playMusic(int res) {
        // The old player is stopped and released first, so only one clip plays at a time.
        stopPlay();
        mMediaPlayer = MediaPlayer.create(getApplicationContext(), res);
        mMediaPlayer.start();
    }

    private void stopPlay() {
        // Exceptions are only printed, so onDestroy still goes on to removeAllListener even if the
        // player is in a bad state.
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
     * Sets the right label's text, colour and visibility in one call. A hidden label uses
     * INVISIBLE rather than GONE, so its space is kept.
     */
    private void setRight(boolean visible, String title, int color) {
        tv_right_next_start.setText(title);
        tv_right_next_start.setTextColor(ColorUtils.getColor(color));
        tv_right_next_start.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }


    void removeAllListener() {
        // Uses the same checks as addAllListener, so removal is skipped when registration could
        // not have happened.
        if (MyApp.getInstance().getAirohaService() == null) return;
        if (AirohaSDK.getInst().getAirohaFotaControl() == null) return;
        AirohaSDK.getInst().getAirohaFotaControl().unregisterOTAStatusListener(mStatusListener);
    }

    void addAllListener() {
        if (MyApp.getInstance().getAirohaService() == null) return;
        if (AirohaSDK.getInst().getAirohaFotaControl() == null) return;
        AirohaSDK.getInst().getAirohaFotaControl().registerOTAStatusListener(mStatusListener);
    }


    AirohaFOTAControl.AirohaFOTAStatusListener mStatusListener = new AirohaFOTAControl.AirohaFOTAStatusListener() {
        void delayedCommit(final int delayMs) {
            // Applies the new firmware on the UI thread after the given delay.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    // The wait runs on a new thread rather than the UI thread, so the screen stays
                    // responsive. With STATUS_REBOOT's 1000 ms, the commit runs about one second
                    // later on the UI thread.
                    SystemClock.sleep(delayMs);
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            AirohaSDK.getInst().getAirohaFotaControl().applyNewFirmware(60);
                        }
                    });
                }
            }).start();
        }

        @Override
        public void onFotaStatusChanged(FotaStatus newStatus) {
            LogUtils.d("FOTA", "onFotaStatusChanged: " + newStatus.getName());
            // Every status change is moved to the UI thread before any view is touched.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    switch (newStatus) {
                        case STATUS_STARTED:
                            tv_progress.setText("0%");
                            progressBar.setProgress(0);
                            LogUtils.d("FOTA", "start update");
                            // "ON_FOAT" is saved as false when the update starts. It is set back
                            // to true on success, cancel, low battery, or another failure while
                            // the update is running.
                            SPHelper.put("ON_FOAT", false);
                            break;
                        case STATUS_REBOOT:
                            // The firmware is applied only if this screen started the transfer, so
                            // a reboot status reached without a running update does nothing.
                            if (mIsFotaRunning) {
                                tv_fota_title.setText(R.string.reconnect);
                                delayedCommit(1000);
                            }
                            break;
                        case STATUS_SUCCEED:
                            // Clearing the flag lets back navigation work again; the dialog's OK
                            // button only closes the dialog.
                            mIsFotaRunning = false;
                            tv_fota_title.setText("Completed!");
                            tv_fota_status_hint.setText(R.string.z1_fota_hint_completed);
                            LogUtils.e(EventBus.TAG, "FOTA Succeed");
                            SPHelper.put("ON_FOAT", true);
                            MessageDialog messageDialog = new MessageDialog();
                            messageDialog.builder(FotaZ1Activity.this, "PNK Changer", FotaZ1Activity.this.getResources().getString(R.string.z1_fota_hint_completed2))
                                    .setRightText("OK").setCancel(false).show();
                            messageDialog.setListener(dialog -> {
                                dialog.dismiss();
                            });
                            break;
                        // A user cancel and a low battery take the same path and are both shown as
                        // a failed update.
                        case USER_CANCELLED:
                        case BATTERY_LOW:
                            mIsFotaRunning = false;
                            LogUtils.e(EventBus.TAG, "FOTA cancel");
                            tv_fota_title.setText(R.string.fota_failed);
                            SPHelper.put("ON_FOAT", true);
                            break;

                        // These two statuses are ignored and do not count as failure.
                        case STATUS_AUTO_REBOOT:
                        case STATUS_READY_TO_UPDATE_FILESYSTEM:
                            break;

                        default:
                            // Any other status counts as a failure only while an update is
                            // running; otherwise return leaves the runnable without changes.
                            if (!mIsFotaRunning) {
                                return;
                            }
                            mIsFotaRunning = false;
                            SPHelper.put("ON_FOAT", true);
                            // The failure title is set 100 ms later, after the flag has been
                            // saved.
                            new Handler(getMainLooper()).postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    tv_fota_title.setText(R.string.fota_failed);
                                }
                            }, 100);
                    }
                }
            });
        }

        @Override
        public void onFotaProgressChanged(int percentage) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // A percentage of 42, for example, shows "42%" and moves the bar to 42.
                    tv_progress.setText(percentage + "%");
                    progressBar.setProgress(percentage);
                }
            });
        }
    };

    /**
     * Carries the two downloaded file paths to the SDK: the left file first, then the right file
     * for the dual target.
     */
    class RequestDfuThread extends Thread {


        String binFilePath;
        String rightBinFilePath;

        public RequestDfuThread(String binFilePath, String rightBinFilePath) {
            this.binFilePath = binFilePath;
            this.rightBinFilePath = rightBinFilePath;
        }

        @Override
        public void run() {
            LogUtils.d(EventBus.TAG, "RequestDfuThread start");
            AirohaFOTAControl fotaControl = AirohaSDK.getInst().getAirohaFotaControl();
            // Asks for DFU info for both sides on this worker thread. The result is stored in
            // mFotaInfo, and the decision is made on the UI thread.
            mFotaInfo = fotaControl.requestDFUInfo(FotaSettings.FotaTargetEnum.Dual);
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The transfer starts only when DFU info arrives and includes a firmware
                    // version; otherwise the title shows failure and back stays allowed.
                    if (null != mFotaInfo && null != mFotaInfo.getFwVersion()) {

                        FotaSettings mFotaSettings = new FotaSettings(
                                FotaSettings.FotaTypeEnum.Typical
                                , FotaSettings.FotaTargetEnum.Dual
                                , binFilePath
                                , rightBinFilePath);

                        // Runs a foreground transfer and passes 60 as the battery-level threshold.
                        mFotaSettings.setBackgroundFOTA(false);
                        mFotaSettings.setBatteryLevelThrd(60);

                        fotaControl.startDataTransfer(mFotaSettings, null);
                        // The flag is set only after the transfer call, so back works until now
                        // and STATUS_REBOOT takes effect only from here on.
                        mIsFotaRunning = true;

                    } else {
                        if (mFotaInfo == null) {
                            LogUtils.e(EventBus.TAG, "mFotaInfo == null");
                        }
                        if (mFotaInfo != null && mFotaInfo.getFwVersion() == null) {
                            LogUtils.d(EventBus.TAG, "mFotaInfo.getFwVersion() == null");

                        }
                        tv_fota_title.setText(R.string.fota_failed);
                    }
                }
            });

        }
    }

    @Override
    public void onBackPressed() {
        // This also blocks the on-screen back icon, since onViewClicked sends it through
        // onBackPressed.
        if (mIsFotaRunning) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected boolean isTransparentStatusBar() {
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops any clip and unregisters the status listener, so later SDK callbacks no longer
        // update this activity's views.
        stopPlay();
        removeAllListener();
    }

    /**
     * This screen does not act on host link events. All of these callbacks are left empty, and
     * onHostPacketReceived returns false for every packet.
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
    public void onStatusChanged(int newStatus) {

    }

    @Override
    public boolean onHostPacketReceived(byte[] buff) {
        return false;
    }

    @Override
    public void onHostScheduleTimeout(TxScheduler.ITxScheduledData timeoutData) {

    }

    @Override
    public void onDataReceived(AirohaBaseMsg msg) {

    }
}
