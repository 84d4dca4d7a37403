/*
 * Lets the user pick one of seven firmware variants, each previewed by a voice clip, then
 * downloads a left and a right image and pushes both to the earbuds through the Airoha SDK. The
 * screen moves between three states by swapping view visibility: the sound list, a hint with a
 * start button, and a loading layout; back() and nextStart() step between them. startFota fetches
 * a JSON manifest and downloads the left file, then the right file. RequestDfuThread then queries
 * the device off the UI thread and starts the transfer on it. mStatusListener mirrors progress and
 * status, and mIsFotaRunning blocks system back while a transfer runs.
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

public class FotaD01vCGLActivity extends BaseActivity {

    @BindView(R.id.iv_back_btn)
    ImageView iv_back_btn;
    @BindView(R.id.tv_progress)
    TextView tv_progress;
    @BindView(R.id.layout_title)
    View layout_title;
    @BindView(R.id.iv_start_btn)
    ImageView iv_start_btn;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.tv_fota_hint)
    TextView tv_fota_hint;
    @BindView(R.id.tv_fota_title)
    TextView tv_fota_title;
    @BindView(R.id.iv_logo_title)
    ImageView iv_logo_title;
    @BindView(R.id.layout_sound_list)
    ScrollView layout_sound_list;
    @BindView(R.id.tv_fota_status_hint)
    TextView tv_fota_status_hint;
    @BindView(R.id.layout_loading)
    View layout_loading;

    // fota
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
    @BindView(R.id.iv_sound6)
    ImageView iv_sound6;
    @BindView(R.id.iv_sound7)
    ImageView iv_sound7;

    /**
     * Set to 1..7 by selectFota and read in startFota as the manifest key "fw" + index. It stays 0
     * until a tile is tapped, and the start button is hidden until then.
     */
    private int selectFotaIndex;


    @Override
    protected int setLayoutId() {
        BarUtils.setStatusBarLightMode(this,false);
        return R.layout.fota_d01v_cgl_activity;
    }

    @Override
    protected void init() {
        // Needed because isTransparentStatusBar returns true, so the title would otherwise sit
        // under the status bar.
        BarUtils.addMarginTopEqualStatusBarHeight(layout_title);

        // Start state: the list is shown and the start button stays hidden until selectFota
        // reveals it.
        iv_start_btn.setVisibility(View.INVISIBLE);
        tv_fota_hint.setVisibility(View.GONE);
        layout_loading.setVisibility(View.GONE);
        layout_sound_list.setVisibility(View.VISIBLE);
        iv_back_btn.setVisibility(View.VISIBLE);
    }

    /**
     * Each sound tile both records its variant and previews that variant's clip; tapping another
     * tile replaces the clip because playMusic stops the previous player first.
     */
    @OnClick({R.id.iv_back_btn, R.id.iv_start_btn, R.id.iv_sound1, R.id.iv_sound2,
        R.id.iv_sound3, R.id.iv_sound4, R.id.iv_sound5, R.id.iv_sound6,
        R.id.iv_sound7 })

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_sound1:
                selectFota(1);
                playMusic(R.raw.d01v_cgl_voice_1);
                break;
            case R.id.iv_sound2:
                selectFota(2);
                playMusic(R.raw.d01v_cgl_voice_2);
                break;
            case R.id.iv_sound3:
                selectFota(3);
                playMusic(R.raw.d01v_cgl_voice_3);
                break;
            case R.id.iv_sound4:
                selectFota(4);
                playMusic(R.raw.d01v_cgl_voice_4);
                break;
            case R.id.iv_sound5:
                selectFota(5);
                playMusic(R.raw.d01v_cgl_voice_5);
                break;
            case R.id.iv_sound6:
                selectFota(6);
                playMusic(R.raw.d01v_cgl_voice_6);
                break;
            case R.id.iv_sound7:
                selectFota(7);
                playMusic(R.raw.d01v_cgl_voice_7);
                break;
            case R.id.iv_back_btn:
                back();
                break;
            case R.id.iv_start_btn:
                nextStart();
                break;
        }
    }

    /**
     * Unwinds one state per press: loading goes back to the hint and restores the controls
     * nextStart hid, hint goes back to the list, and from the list the activity closes. The base
     * onBackPressed is called directly, so the mIsFotaRunning check in this class's override is
     * not applied here.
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
     * First press, from the list: shows the hint and stops any preview. A press while the hint is
     * shown asks for confirmation before anything is downloaded.
     */
    private void nextStart(){
        if (layout_sound_list.getVisibility() == View.VISIBLE){
            layout_sound_list.setVisibility(View.GONE);
            tv_fota_hint.setVisibility(View.VISIBLE);
            stopPlay();
        }else{

            FoatHintDialog foatHintDialog = new FoatHintDialog();
            foatHintDialog.builder(FotaD01vCGLActivity.this,getResources().getString(R.string.z1_foat_hint_title_text),
                    getResources().getString(R.string.z1_foat_hint_dialog_text)).show();
            // The index passed to select is not examined, so every select call dismisses the
            // dialog, switches to the loading layout with navigation hidden, and begins the
            // update.
            foatHintDialog.setListener(new FoatHintDialog.OnSelectListener() {
                @Override
                public void select(int index) {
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
     * Steps run strictly in sequence: manifest request, left download, right download, then
     * RequestDfuThread. Any failure along the way ends in onHttpFail, which closes the activity
     * once its dialog is confirmed.
     */
    private void startFota() {
        EasyHttp.get(this)
                .server("https://firmware.example/")
                .api(AppConfig.getFileJson("D01v_CGL"))
                .request(new OnHttpListener<String>() {
                    @Override
                    public void onHttpStart(Call call) {
                        showLoading2();
                    }

                    @Override
                    public void onHttpSuccess(String responseText) {
                        try {
                            // Expects fwList.fwN objects holding leftFile, rightFile, leftFileMD5
                            // and rightFileMD5; for example, choosing tile 3 reads fwList.fw3. If
                            // that object is absent, optJSONObject yields null, the next call
                            // throws, and the catch below routes it to onHttpFail.
                            JSONObject json = (new JSONObject(responseText)).optJSONObject("fwList").optJSONObject("fw" + selectFotaIndex);
                            String leftFileUrl = json.optString("leftFile");
                            String rightFileUrl = json.optString("rightFile");
                            String leftFileMD5 = json.optString("leftFileMD5");
                            String rightFileMD5 = json.optString("rightFileMD5");

                            // Local destinations reuse each URL's file name inside the folder that
                            // AppConfig.getFilePath resolves.
                            String leftFilePath = AppConfig.getFilePath(FileUtils.getFileName(leftFileUrl));
                            String rightFilePath = AppConfig.getFilePath(FileUtils.getFileName(rightFileUrl));

                            // The right download is only started from the left one's success
                            // callback, so both files exist before the transfer begins. Each
                            // request carries its expected MD5 from the manifest.
                            EasyHttp.download(FotaD01vCGLActivity.this).method(HttpMethod.GET).md5(leftFileMD5).file(leftFilePath).url(leftFileUrl).listener(new OnDownloadListener() {
                                @Override
                                public void onDownloadSuccess(File file) {
                                    EasyHttp.download(FotaD01vCGLActivity.this).method(HttpMethod.GET).md5(rightFileMD5).file(rightFilePath).url(rightFileUrl).listener(new OnDownloadListener() {
                                        @Override
                                        public void onDownloadProgressChange(File file, int i) {

                                        }

                                        @Override
                                        public void onDownloadSuccess(File file2) {
                                            hideLoading2();
                                            // file is the left download from the enclosing
                                            // callback and file2 the right one; their order must
                                            // match the left/right arguments that FotaSettings
                                            // receives later.
                                            new RequestDfuThread(file.getAbsolutePath(), file2.getAbsolutePath()).start();
                                        }

                                        @Override
                                        public void onDownloadFail(File file, Exception e) {
                                            LogUtils.e("download", e.getMessage());
                                            // Download failures reuse the manifest listener's
                                            // onHttpFail, so every network error produces the same
                                            // failed title and closing dialog.
                                            onHttpFail(e);
                                        }
                                    }).start();
                                }

                                @Override
                                public void onDownloadFail(File file, Exception e) {
                                    LogUtils.e("download", e.getMessage());
                                    onHttpFail(e);
                                }

                                @Override
                                public void onDownloadProgressChange(File file, int i) {

                                }
                            }).start();
                        } catch (Exception e) {
                            e.printStackTrace();
                            onHttpFail(e);
                        }
                    }

                    @Override
                    public void onHttpFail(Exception e) {
                        // The dialog cannot be cancelled, and its only action finishes the
                        // activity, so a failed fetch always leaves this screen.
                        hideLoading2();
                        tv_fota_title.setText(R.string.fota_failed);
                        MessageDialog dialog = new MessageDialog();
                        dialog.builder(FotaD01vCGLActivity.this, StringUtils.getString(R.string.http_network_error), "")
                                .setRightText("OK").setCancel(false).show();
                        dialog.setListener(d -> {
                            d.dismiss();
                            finish();
                        });
                    }
                });
    }


    private void selectFota(int index) {
        selectFotaIndex = index;
        iv_start_btn.setVisibility(View.VISIBLE);
    }


    @Override
    protected boolean isTransparentStatusBar() {
        return true;
    }

    /**
     * Set true only after startDataTransfer and cleared by completing or failing statuses. It
     * gates system back, the reconnect branch and the default failure branch. mFotaInfo is written
     * on the worker thread and read in the posted Runnable.
     */
    boolean mIsFotaRunning;
    FotaInfo mFotaInfo;

    /**
     * requestDFUInfo runs on this worker thread. The check and the start of the transfer are then
     * posted to the UI thread, where they touch views.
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
            mFotaInfo = fotaControl.requestDFUInfo(FotaSettings.FotaTargetEnum.Dual);

            FotaD01vCGLActivity.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Without device info or a firmware version, the title shows failure and no
                    // transfer starts.
                    if (mFotaInfo == null || mFotaInfo.getFwVersion() == null) {
                        if (mFotaInfo == null) {
                            LogUtils.e(EventBus.TAG, "mFotaInfo == null");
                        }
                        if (mFotaInfo != null && mFotaInfo.getFwVersion() == null) {
                            LogUtils.d(EventBus.TAG, "mFotaInfo.getFwVersion() == null");
                        }
                        tv_fota_title.setText(R.string.fota_failed);
                        return;
                    }
                    FotaSettings fotaSettings = new FotaSettings(
                            FotaSettings.FotaTypeEnum.Typical, FotaSettings.FotaTargetEnum.Dual,
                            leftFilePath, rightFilePath
                    );
                    // Runs the update in the foreground and passes 60 as the battery-level
                    // threshold the SDK applies.
                    fotaSettings.setBackgroundFOTA(false);
                    fotaSettings.setBatteryLevelThrd(60);
                    // The listener is handed over here rather than through addAllListener;
                    // onDestroy unregisters it.
                    fotaControl.startDataTransfer(fotaSettings, mStatusListener);
                    mIsFotaRunning = true;
                }
            });
        }
    }

    /**
     * SDK callbacks may arrive off the main thread, so each one posts its view changes with
     * runOnUiThread.
     */
    AirohaFOTAControl.AirohaFOTAStatusListener mStatusListener = new AirohaFOTAControl.AirohaFOTAStatusListener() {
        @Override
        public void onFotaProgressChanged(final int progress) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The integer is shown as given, for example 42 becomes "42%" with the bar at
                    // 42.
                    tv_progress.setText(progress + "%");
                    progressBar.setProgress(progress);
                }
            });
        }

        @Override
        public void onFotaStatusChanged(final FotaStatus newStatus) {
            LogUtils.d("FOTA", "onFotaStatusChanged: " + newStatus.getName());
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // cases are ordinals of FotaStatus
                    switch (newStatus.ordinal()) {
                        case 0:
                            mIsFotaRunning = false;
                            tv_fota_title.setText("Completed!");
                            tv_fota_status_hint.setText(R.string.d01v_cgl_loading_hint2);
                            SPHelper.put("ON_FOAT",true);
                            MessageDialog dialog = new MessageDialog();
                            dialog.builder(FotaD01vCGLActivity.this,
                                    StringUtils.getString(R.string.d01v_mha_fota_hint_completed1),
                                     getResources().getString(R.string.d01v_mha_fota_hint_completed2))
                                    .setRightText("OK").setCancel(false).show();
                            dialog.setListener(d -> {
                                d.dismiss();
                                FotaD01vCGLActivity.super.onBackPressed();
                            });
                            break;
                        // Ordinals 9 and 5 end the run as failure, with only the title changed and
                        // no dialog.
                        case 9:
                        case 5:
                            mIsFotaRunning = false;
                            LogUtils.e(EventBus.TAG, "FOTA cancel");
                            tv_fota_title.setText(R.string.fota_failed);
                            SPHelper.put("ON_FOAT",true);
                            break;
                        // Ordinal 34 only acts while a transfer is marked running: it shows the
                        // reconnect text and, after 1000 ms, asks the SDK to apply the new
                        // firmware.
                        case 34:
                            if (mIsFotaRunning) {
                                tv_fota_title.setText(R.string.reconnect);
                                delayedCommit(1000);
                            }
                            break;
                        // Ordinal 33 resets progress and stores ON_FOAT false; the flag becomes
                        // true again only on a completing or failing status.
                        case 33:
                            tv_progress.setText("0%");
                            progressBar.setProgress(0);
                            SPHelper.put("ON_FOAT",false);
                            break;
                        // Listed explicitly so these two ordinals do not fall into the default
                        // failure branch.
                        case 35:
                        case 36:
                            break;
                        // Any other ordinal counts as failure, but only once: clearing
                        // mIsFotaRunning makes later unknown statuses no-ops. The failed title is
                        // posted 100 ms later on the main looper.
                        default:
                            if (!mIsFotaRunning) {
                                break;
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
                    }
                }
            });
        }

        // Sleeps on a new thread so the UI thread is not blocked; for delay 1000,
        // applyNewFirmware(60) runs on the UI thread about a second later.
        void delayedCommit(int delay) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    SystemClock.sleep(delay);
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            AirohaSDK.getInst().getAirohaFotaControl().applyNewFirmware(60);
                        }
                    });
                }
            }).start();
        }
    };

    /**
     * Unregisters only when both the app's service and the SDK's FOTA control exist, so it is a
     * no-op before the SDK is ready.
     */
    void removeAllListener() {
        if (MyApp.getInstance().getAirohaService() != null) {
            if (AirohaSDK.getInst().getAirohaFotaControl() != null) {
                AirohaSDK.getInst().getAirohaFotaControl().unregisterOTAStatusListener(mStatusListener);
            }
        }
    }

    void addAllListener() {
        if (MyApp.getInstance().getAirohaService() != null) {
            if (AirohaSDK.getInst().getAirohaFotaControl() != null) {
                AirohaSDK.getInst().getAirohaFotaControl().registerOTAStatusListener(mStatusListener);
            }
        }
    }


    MediaPlayer mMediaPlayer;

    /**
     * Releasing the previous player first keeps at most one clip playing. MediaPlayer.create
     * returns a player that is already prepared, so start can follow at once.
     */
    private void playMusic(int id) {
        stopPlay();
        mMediaPlayer = MediaPlayer.create(getApplicationContext(), id);//重新设置要播放的音频
        mMediaPlayer.start();//开始播放
    }

    /**
     * Stops only a playing player but always releases and nulls it. Exceptions are swallowed so
     * back, start and destroy continue even if the player is in a bad state.
     */
    private void stopPlay() {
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
     * System back is ignored while a transfer is marked running.
     */
    @Override
    public void onBackPressed() {
        if (mIsFotaRunning) {
            return;
        }
        super.onBackPressed();
    }

    /**
     * Besides releasing audio and the listener, this asks the SDK to stop data transfer, so
     * leaving the screen also ends any transfer it started.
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
     * These host callbacks belong to BaseActivity's contract; this screen ignores all of them, and
     * onHostPacketReceived always returns false.
     */
    @Override
    public void onHostError(int error_type) {

    }

    @Override
    public void onStatusChanged(int status) {

    }

    @Override
    public void onDataReceived(AirohaBaseMsg airohaBaseMsg) {

    }

    @Override
    public boolean onHostPacketReceived(byte[] bytes) {
        return false;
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
    public void onHostScheduleTimeout(TxScheduler.ITxScheduledData iTxScheduledData) {

    }

    @Override
    public void onHostWaitingConnectable() {

    }
}
