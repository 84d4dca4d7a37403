/*
 * Lets the user pick one of five firmware variants, each previewed by a sound sample, and then
 * updates both earbuds with it. Picking a sound records the index and plays that sample. The
 * forward arrow then shows a hint and then a confirm dialog. Confirming fetches a JSON catalogue,
 * downloads the left and right images one after the other, and hands both paths to the Airoha FOTA
 * control from a background thread. From there mStatusListener drives the UI: it moves the
 * progress bar, applies the new firmware after the reboot status and shows the result, while
 * mIsFotaRunning blocks the system back key for the whole transfer.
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

public class FotaD01vSOWActivity extends BaseActivity {

    /**
     * Holds the sample player for the last tapped sound, or null once stopPlay has run. playMusic
     * always stops the old player first, so only one exists at a time.
     */
    MediaPlayer mMediaPlayer;

    @BindView(R.id.tv_fota_hint)
    TextView tv_fota_hint;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.iv_arrow_back)
    ImageView iv_arrow_back;
    @BindView(R.id.iv_arrow_next)
    ImageView iv_arrow_next;
    @BindView(R.id.layout_loading)
    View layout_loading;
    @BindView(R.id.tv_fota_title)
    TextView tv_fota_title;
    @BindView(R.id.tv_progress)
    TextView tv_progress;
    @BindView(R.id.tv_fota_status_hint)
    TextView tv_fota_status_hint;
    @BindView(R.id.layout_title)
    View layout_title;
    @BindView(R.id.view100Percent)
    View view100Percent;
    @BindView(R.id.viewProgress)
    View viewProgress;
    @BindView(R.id.layout_sound_list)
    ScrollView layout_sound_list;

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

    /**
     * Stays -1 until a sound is tapped, then holds 1 to 5. startFota uses it to build the
     * catalogue key, so index 3 reads "fw3" from fwList.
     */
    private int selectFotaIndex = -1;

    @Override
    protected int setLayoutId() {
        // Sets the status bar icons to the non-light style before the layout id is handed back to
        // the base class.
        BarUtils.setStatusBarLightMode(this, false);
        return R.layout.fota_d01v_sow_activity;
    }

    private void showCustomUI() {
        View decorView = getWindow().getDecorView();
        // Lets content draw behind the status bar. This is why init pushes the title down by the
        // status bar height.
        decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
    }

    @Override
    protected void init() {
        showCustomUI();

        BarUtils.addMarginTopEqualStatusBarHeight(layout_title);

        // Starting screen: the sound list and back arrow are visible. The next arrow stays hidden
        // until selectFota runs, so a firmware cannot be requested with index -1 from the first
        // screen.
        layout_sound_list.setVisibility(View.VISIBLE);
        iv_arrow_back.setVisibility(View.VISIBLE);
        iv_arrow_next.setVisibility(View.INVISIBLE);
        tv_fota_hint.setVisibility(View.GONE);
        layout_loading.setVisibility(View.GONE);

        // Registration is skipped if the Airoha service or FOTA control is null at this point. In
        // that case no status or progress callbacks reach this screen.
        addAllListener();

        //适配处理
        int height = ScreenUtil.getScreenHeight(getApplicationContext());

        // All sizes scale with the screen height in pixels. For a height of 1000 the title is
        // about 22 px. The first sound gets a top margin of (int) 28.3 = 28 px and each later
        // sound gets (int) 43.1 = 43 px.
        tv_title.setTextSize(TypedValue.COMPLEX_UNIT_PX, height * 0.0221674876847291f);
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) iv_sound1.getLayoutParams();
        params.topMargin = (int) (height * 0.028325123152709358f);
        iv_sound1.requestLayout();

        params = (ViewGroup.MarginLayoutParams) iv_sound2.getLayoutParams();
        params.topMargin = (int) (height * 0.043103448275862074f);
        iv_sound2.requestLayout();

        params = (ViewGroup.MarginLayoutParams) iv_sound3.getLayoutParams();
        params.topMargin = (int) (height * 0.043103448275862074f);
        iv_sound3.requestLayout();

        params = (ViewGroup.MarginLayoutParams) iv_sound4.getLayoutParams();
        params.topMargin = (int) (height * 0.043103448275862074f);
        iv_sound4.requestLayout();

        params = (ViewGroup.MarginLayoutParams) iv_sound5.getLayoutParams();
        params.topMargin = (int) (height * 0.043103448275862074f);
        iv_sound5.requestLayout();
    }

    @Override
    protected boolean isTransparentStatusBar() {
        return true;
    }

    /**
     * Each sound tap both stores the firmware index and plays that variant's sample, so the
     * preview heard is the last one selected.
     */
    @OnClick({R.id.iv_arrow_back, R.id.iv_arrow_next, R.id.iv_sound1, R.id.iv_sound2, R.id.iv_sound3, R.id.iv_sound4, R.id.iv_sound5})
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
                playMusic(R.raw.d01v_sow_voice1);
                break;
            case R.id.iv_sound2:
                selectFota(2);
                playMusic(R.raw.d01v_sow_voice2);
                break;
            case R.id.iv_sound3:
                selectFota(3);
                playMusic(R.raw.d01v_sow_voice3);
                break;
            case R.id.iv_sound4:
                selectFota(4);
                playMusic(R.raw.d01v_sow_voice4);
                break;
            case R.id.iv_sound5:
                selectFota(5);
                playMusic(R.raw.d01v_sow_voice5);
                break;
        }
    }

    /**
     * Steps back one screen at a time: loading to hint (restoring both arrows), hint to list, and
     * list to leaving the screen. The last step calls the superclass directly, so this class's
     * mIsFotaRunning guard in onBackPressed is not applied here.
     */
    private void back() {
        stopPlay();

        if (layout_loading.getVisibility() == View.VISIBLE) {
            layout_loading.setVisibility(View.GONE);
            tv_fota_hint.setVisibility(View.VISIBLE);

            iv_arrow_next.setVisibility(View.VISIBLE);
            iv_arrow_back.setVisibility(View.VISIBLE);
        } else if (tv_fota_hint.getVisibility() == View.VISIBLE) {
            tv_fota_hint.setVisibility(View.GONE);
            layout_sound_list.setVisibility(View.VISIBLE);
        } else {
            //退出当前界面
            super.onBackPressed();
        }
    }

    /**
     * The first press moves from the list to the hint and silences the sample. A press on the hint
     * screen asks for confirmation in FoatHintDialog before anything is downloaded.
     */
    private void nextStart() {
        if (layout_sound_list.getVisibility() == View.VISIBLE) {
            layout_sound_list.setVisibility(View.GONE);
            tv_fota_hint.setVisibility(View.VISIBLE);

            stopPlay();
        } else {
            //开始升级
            FoatHintDialog foatHintDialog = new FoatHintDialog();
            foatHintDialog.builder(FotaD01vSOWActivity.this, getResources().getString(R.string.z1_foat_hint_title_text), getResources().getString(R.string.z1_foat_hint_dialog_text)).show();
            foatHintDialog.setListener(new FoatHintDialog.OnSelectListener() {
                @Override
                public void select(int select) {
                    foatHintDialog.dismiss();

                    tv_fota_hint.setVisibility(View.GONE);
                    layout_loading.setVisibility(View.VISIBLE);

                    iv_arrow_back.setVisibility(View.INVISIBLE);
                    iv_arrow_next.setVisibility(View.INVISIBLE);

                    startFota();
                }
            });
        }
    }

    /**
     * Runs in three stages: fetch the catalogue, download the left image, then download the right
     * image. Any failure along the way ends in the failure dialog, whose OK button closes the
     * screen.
     */
    private void startFota() {
        try {
            //获取总的json
            EasyHttp.get(FotaD01vSOWActivity.this)
                    .server("https://fota.example/")//配置域名
                    .api(AppConfig.getFileJson("D01v_SOW"))//配置接口地址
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

                                // If fwList or the chosen fwN entry is missing, optJSONObject
                                // returns null. The next call then throws, and the catch below
                                // reports it as a failure.
                                JSONObject fwObject = fwList.optJSONObject("fw" + selectFotaIndex);

                                String leftFile = fwObject.optString("leftFile");
                                String rightFile = fwObject.optString("rightFile");

                                String leftFileMD5 = fwObject.optString("leftFileMD5");
                                String rightFileMD5 = fwObject.optString("rightFileMD5");

                                // Each image is saved under AppConfig's file path using the last
                                // path segment of its URL. An MD5 is passed with each download.
                                String leftFileFilePath = AppConfig.getFilePath(FileUtils.getFileName(leftFile));
                                String rightFileFilePath = AppConfig.getFilePath(FileUtils.getFileName(rightFile));

                                // The right image is requested only inside the left image's
                                // success callback. A left failure therefore never starts the
                                // right download.
                                EasyHttp.download(FotaD01vSOWActivity.this).method(HttpMethod.GET)
                                        .md5(leftFileMD5)
                                        .file(leftFileFilePath)
                                        .url(leftFile).listener(new OnDownloadListener() {
                                            @Override
                                            public void onDownloadSuccess(File leftFileF) {
                                                LogUtils.iTag("D01v_SOW download FW left: ", leftFileF.getAbsolutePath());

                                                EasyHttp.download(FotaD01vSOWActivity.this).method(HttpMethod.GET)
                                                        .md5(rightFileMD5)
                                                        .file(rightFileFilePath)
                                                        .url(rightFile).listener(new OnDownloadListener() {

                                                            @Override
                                                            public void onDownloadSuccess(File rightFileF) {
                                                                LogUtils.iTag("D01v_SOW download FW right: ", rightFileF.getAbsolutePath());
                                                                // The loading indicator is hidden only once both
                                                                // images are on disk. The SDK query then runs on its
                                                                // own thread, off the UI thread.
                                                                hideLoading2();
                                                                new RequestDfuThread(leftFileF.getAbsolutePath(), rightFileF.getAbsolutePath()).start();
                                                            }

                                                            @Override
                                                            public void onDownloadFail(File file, Exception e) {
                                                                LogUtils.eTag("D01v_SOW download fail: ", e.getMessage());

                                                                onHttpFail(e);
                                                            }

                                                            @Override
                                                            public void onDownloadProgressChange(File file, int progress) {
                                                            }
                                                        }).start();
                                            }

                                            @Override
                                            public void onDownloadFail(File file, Exception e) {
                                                LogUtils.eTag("D01v_SOW download fail: ", e.getMessage());

                                                onHttpFail(e);
                                            }

                                            @Override
                                            public void onDownloadProgressChange(File file, int progress) {
                                            }
                                        }).start();

                            } catch (Exception e) {
                                e.printStackTrace();

                                onHttpFail(e);
                            }
                        }

                        @Override
                        public void onHttpFail(Exception e) {

                            hideLoading2();
                            tv_fota_title.setText("Update Failed");

                            MessageDialog dialog2 = new MessageDialog();
                            dialog2.builder(FotaD01vSOWActivity.this, StringUtils.getString(R.string.http_network_error), "").setRightText("OK").setCancel(false).show();
                            dialog2.setListener(dialog -> {
                                dialog.dismiss();

                                finish();
                            });
                        }
                    });

        } catch (Exception e) {
            // Catches only exceptions thrown while building or sending the catalogue request.
            // Later errors arrive through the listener. The back arrow is made visible again so
            // the user can leave.
            e.printStackTrace();
            hideLoading2();
            tv_fota_title.setText("Update Failed");

            iv_arrow_back.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Keeps only the latest choice. Tapping another sound overwrites the index and leaves the next
     * arrow visible.
     */
    private void selectFota(int index) {
        selectFotaIndex = index;
        iv_arrow_next.setVisibility(View.VISIBLE);
    }

    private void playMusic(int resId) {
        // Stopping first releases the previous player before the next one is created.
        stopPlay();

        mMediaPlayer = MediaPlayer.create(getApplicationContext(), resId);

        mMediaPlayer.start();
    }

    private void stopPlay() {
        try {
            // A player is stopped if it is playing, then released and cleared.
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
     * True only from the moment startDataTransfer is called until a cancel, low battery, success
     * or other failure status arrives. It gates the reboot commit, the default-case failure
     * handling and the back key.
     */
    boolean mIsFotaRunning;
    /**
     * Must be given the same mStatusListener instance that addAllListener registered. onDestroy
     * calls it so the SDK stops calling into a destroyed activity.
     */
    void removeAllListener() {
        MyApp.getInstance();
        if (MyApp.getAirohaService() != null
                && AirohaSDK.getInst().getAirohaFotaControl() != null) {
            AirohaSDK.getInst().getAirohaFotaControl().unregisterOTAStatusListener(mStatusListener);
        }
    }

    void addAllListener() {
        MyApp.getInstance();
        if (MyApp.getAirohaService() != null
                && AirohaSDK.getInst().getAirohaFotaControl() != null) {
            AirohaSDK.getInst().getAirohaFotaControl().registerOTAStatusListener(mStatusListener);
        }
    }

    /**
     * SDK callbacks are moved onto the UI thread with runOnUiThread before any view is touched,
     * because they update TextViews and layout params.
     */
    AirohaFOTAControl.AirohaFOTAStatusListener mStatusListener = new AirohaFOTAControl.AirohaFOTAStatusListener() {
        @Override
        public void onFotaStatusChanged(FotaStatus newStatus) {

            LogUtils.d("D01v_SOW FOTA: ", "onFotaStatusChanged: " + newStatus.getName());

            runOnUiThread(new Runnable() {

                @Override
                public void run() {
                    switch (newStatus) {
                        // Cancel and low battery end the update and mark it failed. They also set
                        // ON_FOAT back to true, as the success and failure paths do, while
                        // STATUS_STARTED sets it to false.
                        case USER_CANCELLED:
                        case BATTERY_LOW:
                            mIsFotaRunning = false;
                            LogUtils.e(EventBus.TAG, "FOTA cancel");
                            tv_fota_title.setText("Update Failed");

                            SPHelper.put("ON_FOAT", true);
                            break;

                        // On success the dialog can only be closed with OK. OK leaves through the
                        // superclass back handler; mIsFotaRunning is already false, so the guard
                        // would not block it anyway.
                        case STATUS_SUCCEED: {
                            mIsFotaRunning = false;
                            tv_fota_title.setText("Completed!");

                            tv_fota_status_hint.setText(R.string.d01v_cgl_loading_hint2);

                            LogUtils.e(EventBus.TAG, "FOTA Succeed");
                            SPHelper.put("ON_FOAT", true);

                            MessageDialog dialog2 = new MessageDialog();
                            dialog2.builder(FotaD01vSOWActivity.this, StringUtils.getString(R.string.d01v_mha_fota_hint_completed1), getResources().getString(R.string.d01v_mha_fota_hint_completed2)).setRightText("OK").setCancel(false).show();
                            dialog2.setListener(dialog -> {
                                dialog.dismiss();

                                FotaD01vSOWActivity.super.onBackPressed();
                            });
                        }
                        break;
                        case STATUS_STARTED: {
                            // Resets both the percentage text and the bar width to zero so a new
                            // run does not start from a stale value.
                            tv_progress.setText("0%");
                            ((ConstraintLayout.LayoutParams) viewProgress.getLayoutParams()).width = 0;
                            viewProgress.requestLayout();

                            LogUtils.d("D01v_SOW FOTA: ", "start update");
                            SPHelper.put("ON_FOAT", false);
                        }
                        break;

                        // These two statuses need no UI change and are kept out of the default
                        // branch, which would otherwise treat them as a failure.
                        case STATUS_AUTO_REBOOT:
                            break;

                        case STATUS_READY_TO_UPDATE_FILESYSTEM:
                            break;

                        case STATUS_REBOOT: { // Let target devices reboot.
                            // The commit is only sent while a transfer started by this screen is
                            // running. It is delayed by 1000 ms through delayedCommit before
                            // applyNewFirmware is called.
                            if (mIsFotaRunning) {
                                tv_fota_title.setText("Reconnecting...");
                                delayedCommit(1000);
                            }
                        }
                        break;

                        default: // any other status during a running update counts as failure
                        {
                            // Statuses that arrive while no update is running are ignored here, so
                            // they cannot mark the screen as failed.
                            if (!mIsFotaRunning) {
                                break;
                            }

                            mIsFotaRunning = false;

                            SPHelper.put("ON_FOAT", true);

                            // The failure text is set 100 ms later on the main looper rather than
                            // right away.
                            Handler handler = new Handler(getMainLooper());
                            handler.postDelayed(new Runnable() {

                                @Override
                                public void run() {
                                    tv_fota_title.setText("Update Failed");
                                }
                            }, 100);
                        }
                        break;
                    }
                }
            });
        }

        @Override
        public void onFotaProgressChanged(final int percentage) {

            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The bar width is the percentage of the full-width reference view. For
                    // example, 25 percent of an 800 px view100Percent gives 25 / 100 × 800 = 200
                    // px.
                    tv_progress.setText(percentage + "%");
                    ((ConstraintLayout.LayoutParams) viewProgress.getLayoutParams()).width = (int) (percentage * 1.0f / 100 * view100Percent.getWidth());
                    viewProgress.requestLayout();
                }
            });
        }
    };

    /**
     * Written by RequestDfuThread on its background thread and read on the UI thread in the
     * Runnable it posts afterwards.
     */
    FotaInfo mFotaInfo;

    /**
     * Carries the two downloaded file paths from the download callbacks to the SDK. requestDFUInfo
     * is called here rather than on the UI thread.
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
            AirohaFOTAControl fotaC = AirohaSDK.getInst().getAirohaFotaControl();
            mFotaInfo = fotaC.requestDFUInfo(FotaSettings.FotaTargetEnum.Dual);
            runOnUiThread(new Runnable() {

                @Override
                public void run() {
                    // A transfer is started only when DFU info and its firmware version are both
                    // present. Otherwise the title shows failure and mIsFotaRunning stays false.
                    if (mFotaInfo != null
                            && mFotaInfo.getFwVersion() != null) {
                        // Start to transfer the specific file into Devices.
                        FotaSettings fotaSettings = new FotaSettings(FotaSettings.FotaTypeEnum.Typical,
                                FotaSettings.FotaTargetEnum.Dual,
                                leftFilePath,
                                rightFilePath);
                        // Runs the update in the foreground with a battery threshold of 60. The
                        // transfer is passed a null listener, because progress and status come
                        // through mStatusListener.
                        fotaSettings.setBackgroundFOTA(false);
                        fotaSettings.setBatteryLevelThrd(60);
                        fotaC.startDataTransfer(fotaSettings, null);
                        // Set after startDataTransfer returns. From here the back key is blocked
                        // and status callbacks are treated as part of a running update.
                        mIsFotaRunning = true;
                    } else {
                        if (mFotaInfo == null)
                            LogUtils.e(EventBus.TAG, "mFotaInfo == null");
                        if (mFotaInfo != null && mFotaInfo.getFwVersion() == null)
                            LogUtils.d(EventBus.TAG, "mFotaInfo.getFwVersion() == null");
                        tv_fota_title.setText("Update Failed");
                    }
                }
            });
        }
    }

    /**
     * Back works before and after an update, because mIsFotaRunning is false outside a running
     * transfer.
     */
    @Override
    public void onBackPressed() {
        // Prevent using Back Button to remove the activity.
        if (mIsFotaRunning)
            return;
        else
            super.onBackPressed();
    }

    /**
     * Sleeps on a separate thread so the UI thread is not blocked, then calls applyNewFirmware on
     * the UI thread. When called from the reboot status with 1000, the commit goes out about one
     * second after that status.
     */
    void delayedCommit(int delayMilliSec) {
        new Thread(new Runnable() {

            @Override
            public void run() {
                SystemClock.sleep(delayMilliSec);
                runOnUiThread(new Runnable() {

                    @Override
                    public void run() {
                        AirohaFOTAControl fotaAgent = AirohaSDK.getInst().getAirohaFotaControl();
                        fotaAgent.applyNewFirmware(60);
                    }
                });
            }
        }).start();
    }

    /**
     * Stops the sample, unregisters the status listener and, if the FOTA control exists, stops any
     * data transfer. Leaving the screen therefore ends a transfer it started.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        stopPlay();
        removeAllListener();
        if (AirohaSDK.getInst().getAirohaFotaControl() != null)
            AirohaSDK.getInst().getAirohaFotaControl().stopDataTransfer();
    }

    @Override
    public void onHostWaitingConnectable() {

    }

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
    public void onHostError(int errCode) {

    }

    @Override
    public void onHostScheduleTimeout(TxScheduler.ITxScheduledData src) {

    }

    @Override
    public void onDataReceived(AirohaBaseMsg rspData) {

    }

    /**
     * Returns false for every packet; this screen acts on no raw host packets or link events. Its
     * update progress comes only through mStatusListener.
     */
    @Override
    public boolean onHostPacketReceived(byte[] packet) {
        return false;
    }

    @Override
    public void onStatusChanged(int status) {

    }
}
