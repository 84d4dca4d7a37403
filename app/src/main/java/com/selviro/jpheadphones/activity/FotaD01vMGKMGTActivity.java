/*
 * Runs an over-the-air firmware update for a pair of earbuds in two variants, chosen by isMGT,
 * which sets the background, the list style and the manifest name. The user picks a firmware entry
 * from the list, which plays its preview sound, then presses NEXT to see a hint and START to
 * confirm in a dialog. startFota then fetches a JSON manifest, downloads the left and right images
 * one after the other, and hands both paths to RequestDfuThread, which queries the device and
 * starts a dual transfer on the UI thread. mStatusListener, registered in init, drives the
 * progress bar and title, commits the new firmware after a reboot status, and clears
 * mIsFotaRunning. That flag blocks back navigation while a transfer runs.
 */
package com.selviro.jpheadphones.activity;

import android.media.MediaPlayer;
import android.os.Handler;
import android.os.SystemClock;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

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
import com.blankj.utilcode.util.ResourceUtils;
import com.blankj.utilcode.util.StringUtils;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.OnDownloadListener;
import com.hjq.http.listener.OnHttpListener;
import com.hjq.http.model.HttpMethod;
import com.selviro.jpheadphones.Dialog.FoatHintDialog;
import com.selviro.jpheadphones.Dialog.MessageDialog;
import com.selviro.jpheadphones.MyApp;
import com.selviro.jpheadphones.R;
import com.selviro.jpheadphones.adapter.FotaMGTMGKAdapter;
import com.selviro.jpheadphones.base.AppConfig;
import com.selviro.jpheadphones.base.BaseActivity;
import com.selviro.jpheadphones.util.SPHelper;

import java.io.File;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * D01v MGK, MGT升级
 */
public class FotaD01vMGKMGTActivity extends BaseActivity {

    @BindView(R.id.layout_title)
    View layout_title;
    @BindView(R.id.layout_fota_list)
    RecyclerView layout_fota_list;
    @BindView(R.id.tv_left_back)
    TextView tv_left_back;
    @BindView(R.id.tv_right_next_start)
    TextView tv_right_next_start;

    //升级中
    @BindView(R.id.tv_fota_hint)
    TextView tv_fota_hint;
    @BindView(R.id.tv_fota_status_hint)
    TextView tv_fota_status_hint;
    @BindView(R.id.layout_fota)
    View layout_fota;
    @BindView(R.id.tv_fota_title)
    TextView tv_fota_title;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.tv_progress)
    TextView tv_progress;
    @BindView(R.id.root_view)
    View root_view;

    /**
     * Picks the variant: background drawable, adapter mode and manifest key ("D01v_MGT" when true,
     * "D01v_MGK" otherwise).
     */
    boolean isMGT;
    FotaMGTMGKAdapter mFotaMGTMGKAdapter;
    /**
     * Holds at most one preview player, because playMusic always calls stopPlay before creating a
     * new one.
     */
    MediaPlayer mMediaPlayer;
    String leftBin;
    String rightBin;

    @Override
    protected int setLayoutId() {
        BarUtils.setStatusBarLightMode(this, false);
        return R.layout.fota_d01v_mgt_mgk_activity;
    }

    @Override
    protected boolean isTransparentStatusBar() {
        return true;
    }

    @Override
    protected void init() {
        // Pushes the title bar below the status bar, because isTransparentStatusBar returns true
        // and the layout would otherwise draw under it.
        BarUtils.addMarginTopEqualStatusBarHeight(layout_title);

        isMGT = contrastName("D01v-MGT");

        root_view.setBackground(ResourceUtils.getDrawable(isMGT ? R.mipmap.mgt_bg : R.mipmap.mgk_bg));

        mFotaMGTMGKAdapter = new FotaMGTMGKAdapter(isMGT);
        // A tap marks the row selected, plays its sound and shows NEXT, so NEXT only becomes
        // usable once a firmware entry has been chosen.
        mFotaMGTMGKAdapter.setOnItemClickListener((adapter, view1, position) -> {
            mFotaMGTMGKAdapter.select(position);
            playMusic(mFotaMGTMGKAdapter.getData().get(position).soundId);
            setRight(true, "NEXT", R.color.colorWhite);
            layout_fota_list.scrollToPosition(position);
        });
        layout_fota_list.setAdapter(mFotaMGTMGKAdapter);

        // The listener is registered only if the service and FOTA control already exist at this
        // point; if either is null, no status or progress events reach this screen.
        addAllListener();
    }

    @OnClick({R.id.tv_left_back, R.id.tv_right_next_start})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_left_back:
                back();
                break;
            case R.id.tv_right_next_start:
                nextStart();
                break;
        }
    }

    private void back() {
        stopPlay();

        // While the hint is showing, back returns to the list instead of leaving; otherwise
        // onBackPressed runs, which does nothing during a transfer.
        if (this.tv_fota_hint.getVisibility() == View.VISIBLE) {
            layout_fota_list.setVisibility(View.VISIBLE);
            this.tv_fota_hint.setVisibility(View.GONE);
        } else {
            onBackPressed();
        }
    }

    private void nextStart() {
        // Two-step button: the first press (list visible) swaps the list for the hint and relabels
        // the button START; the next press (list hidden) asks for confirmation.
        if (layout_fota_list.getVisibility() == View.VISIBLE) {
            layout_fota_list.setVisibility(View.GONE);
            this.tv_fota_hint.setVisibility(View.VISIBLE);
            tv_left_back.setVisibility(View.VISIBLE);
            setRight(true, "START", R.color.colorWhite);
            stopPlay();
        } else {
            FoatHintDialog foatHintDialog = new FoatHintDialog();
            foatHintDialog.builder(FotaD01vMGKMGTActivity.this,
                            getResources().getString(R.string.z1_foat_hint_title_text),
                            getResources().getString(R.string.z1_foat_hint_dialog_text))
                    .show();
            // Any selection in the dialog starts the update, and START is hidden first so it
            // cannot be pressed a second time.
            foatHintDialog.setListener(new FoatHintDialog.OnSelectListener() {
                @Override
                public void select(int position) {
                    foatHintDialog.dismiss();
                    tv_fota_hint.setVisibility(View.GONE);
                    layout_fota.setVisibility(View.VISIBLE);
                    tv_right_next_start.setVisibility(View.INVISIBLE);
                    startFota();
                }
            });
        }
    }

    private void startFota() {
        // The adapter index is zero-based and the manifest keys start at one, so selecting row 0
        // reads "fw1" and row 2 reads "fw3".
        int selectFotaIndex = mFotaMGTMGKAdapter.getSelectIndex() + 1;
        //线上升级
        EasyHttp.get(this)
                .server("https://firmware-store.example/")
                .api(AppConfig.getFileJson(isMGT ? "D01v_MGT" : "D01v_MGK"))
                .request(new OnHttpListener<String>() {
                    @Override
                    public void onHttpStart(Call call) {
                        showLoading2();
                    }

                    @Override
                    public void onHttpSuccess(String result) {
                        try {
                            // Expects {"fwList":{"fwN":{leftFile, rightFile, leftFileMD5,
                            // rightFileMD5}}}. If fwList or the fwN entry is absent, optJSONObject
                            // yields null and the next call throws, which the catch below turns
                            // into onHttpFail.
                            JSONObject fwObject = new JSONObject(result).optJSONObject("fwList").optJSONObject("fw" + selectFotaIndex);
                            String leftFile = fwObject.optString("leftFile");
                            String rightFile = fwObject.optString("rightFile");
                            String leftFileMD5 = fwObject.optString("leftFileMD5");
                            String rightFileMD5 = fwObject.optString("rightFileMD5");
                            // Each image is stored under the file-name part of its URL, inside the
                            // app's file directory.
                            String localLeftPath = AppConfig.getFilePath(FileUtils.getFileName(leftFile));
                            String localRightPath = AppConfig.getFilePath(FileUtils.getFileName(rightFile));
                            // The downloads run in sequence: the right image is requested only
                            // from the left one's success callback, and each file is checked
                            // against its manifest MD5.
                            EasyHttp.download(FotaD01vMGKMGTActivity.this)
                                    .method(HttpMethod.GET)
                                    .md5(leftFileMD5)
                                    .file(localLeftPath)
                                    .url(leftFile)
                                    .listener(new OnDownloadListener() {
                                        @Override
                                        public void onDownloadSuccess(File leftFile) {
                                            LogUtils.e("download", leftFile.getAbsolutePath());
                                            EasyHttp.download(FotaD01vMGKMGTActivity.this)
                                                    .method(HttpMethod.GET)
                                                    .md5(rightFileMD5)
                                                    .file(localRightPath)
                                                    .url(rightFile)
                                                    .listener(new OnDownloadListener() {
                                                        @Override
                                                        public void onDownloadSuccess(File rightFile) {
                                                            LogUtils.e("download", rightFile.getAbsolutePath());
                                                            // Loading stays visible until both images are
                                                            // present. Every failure path hides it through
                                                            // onHttpFail instead.
                                                            hideLoading2();
                                                            // The device query runs on a worker thread, and the
                                                            // transfer is then started from the UI thread inside
                                                            // RequestDfuThread.
                                                            new RequestDfuThread(leftFile.getAbsolutePath(), rightFile.getAbsolutePath()).start();
                                                        }

                                                        @Override
                                                        public void onDownloadFail(File rightFile, Exception e) {
                                                            LogUtils.e("download", e.getMessage());
                                                            // Download failures go to the manifest request's
                                                            // onHttpFail, so every network or parse error ends
                                                            // in the same dialog.
                                                            onHttpFail(e);
                                                        }

                                                        @Override
                                                        public void onDownloadProgressChange(File rightFile, int progress) {

                                                        }
                                                    }).start();

                                        }

                                        @Override
                                        public void onDownloadFail(File leftFile, Exception e) {
                                            LogUtils.e("download", e.getMessage());
                                            onHttpFail(e);
                                        }

                                        @Override
                                        public void onDownloadProgressChange(File leftFile, int progress) {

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
                        tv_fota_title.setText(R.string.fota_failed);
                        MessageDialog messageDialog = new MessageDialog();
                        messageDialog.builder(FotaD01vMGKMGTActivity.this, StringUtils.getString(R.string.http_network_error), "")
                                .setRightText("OK")
                                .setCancel(false)
                                .show();
                        messageDialog.setListener(message_dialog -> {
                            message_dialog.dismiss();
                            FotaD01vMGKMGTActivity.this.finish();
                        });
                    }
                });
    }

    private void playMusic(int soundId) {
        stopPlay();
        mMediaPlayer = MediaPlayer.create(getApplicationContext(), soundId);
        mMediaPlayer.start();
    }

    /**
     * Stops it if playing, releases any player, then clears the field. Exceptions from the player are
     * logged and swallowed.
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
     * Sets the label, colour and visibility of the right-hand button. When visible is false the
     * button keeps its space (INVISIBLE, not GONE).
     */
    private void setRight(boolean visible, String text, int color) {
        tv_right_next_start.setText(text);
        tv_right_next_start.setTextColor(ColorUtils.getColor(color));
        tv_right_next_start.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * FOTA Related Implementation
     ************************************************************************************************
     */
    boolean mIsFotaRunning = false;
    /**
     * Written on RequestDfuThread and read inside the Runnable that thread posts to the UI thread.
     */
    FotaInfo mFotaInfo;
    AirohaFOTAControl.AirohaFOTAStatusListener mStatusListener = new AirohaFOTAControl.AirohaFOTAStatusListener() {
        // Waits off the UI thread, then calls applyNewFirmware(60) on the UI thread. The reboot
        // case uses a 1000 ms delay.
        void delayedCommit(int delay) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    SystemClock.sleep(delay);
                    FotaD01vMGKMGTActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            AirohaSDK.getInst().getAirohaFotaControl().applyNewFirmware(60);
                        }
                    });
                }
            }).start();
        }

        @Override
        public void onFotaStatusChanged(FotaStatus fotaStatus) {
            LogUtils.d("FOTA", "onFotaStatusChanged: " + fotaStatus.getName());
            // The SDK may call from another thread, so all view and flag changes are posted to the
            // UI thread.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    switch (fotaStatus) {
                        case STATUS_SUCCEED:
                            mIsFotaRunning = false;
                            tv_fota_title.setText("Completed!");
                            tv_fota_status_hint.setText(R.string.d01v_mha_fota_hint_completed1);
                            LogUtils.e(EventBus.TAG, "FOTA Succeed");
                            // The "ON_FOAT" preference is set false when a transfer starts and
                            // true again on success, cancel, low battery or failure.
                            SPHelper.put("ON_FOAT", true);

                            MessageDialog messageDialog = new MessageDialog();
                            messageDialog.builder(FotaD01vMGKMGTActivity.this, StringUtils.getString(R.string.d01v_mha_fota_hint_completed1),
                                            getResources().getString(R.string.d01v_mha_fota_hint_completed2))
                                    .setRightText("OK")
                                    .setCancel(false)
                                    .show();
                            messageDialog.setListener(message_dialog -> message_dialog.dismiss());
                            break;
                        case STATUS_REBOOT:
                            // A reboot status only commits firmware while this screen's transfer
                            // is running, so a stray reboot event does not trigger
                            // applyNewFirmware.
                            if (mIsFotaRunning) {
                                tv_fota_title.setText(R.string.reconnect);
                                delayedCommit(1000);
                            }
                            break;
                        case USER_CANCELLED:
                        case BATTERY_LOW:
                            mIsFotaRunning = false;

                            LogUtils.e(EventBus.TAG, "FOTA cancel");
                            tv_fota_title.setText(R.string.fota_failed);
                            SPHelper.put("ON_FOAT", true);
                            break;
                        case STATUS_STARTED:
                            progressBar.setProgress(0);
                            tv_progress.setText("0%");
                            LogUtils.d("FOTA", "start update");
                            SPHelper.put("ON_FOAT", false);
                            break;
                        // These intermediate states change nothing on screen.
                        case STATUS_AUTO_REBOOT:
                        case STATUS_READY_TO_UPDATE_FILESYSTEM:
                            break;
                        default:
                            // Any other status counts as a failure, but only while a transfer is
                            // running. The failed title is set 100 ms later on the main looper.
                            if (!mIsFotaRunning) {
                                break;
                            }
                            mIsFotaRunning = false;

                            SPHelper.put("ON_FOAT", true);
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

        @Override
        public void onFotaProgressChanged(int i) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    tv_progress.setText(i + "%");
                    progressBar.setProgress(i);
                }
            });
        }
    };

    /**
     * Same null guard as addAllListener, so unregistering is skipped whenever the service or
     * control is missing.
     */
    void removeAllListener() {
        if (MyApp.getInstance().getAirohaService() != null &&
                AirohaSDK.getInst().getAirohaFotaControl() != null) {
            AirohaSDK.getInst().getAirohaFotaControl().unregisterOTAStatusListener(mStatusListener);
        }
    }

    void addAllListener() {
        if (MyApp.getInstance().getAirohaService() != null &&
                AirohaSDK.getInst().getAirohaFotaControl() != null) {
            AirohaSDK.getInst().getAirohaFotaControl().registerOTAStatusListener(mStatusListener);
        }
    }

    /**
     * Carries the two downloaded image paths from the download callback to the transfer start.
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
            AirohaFOTAControl fotaControl = AirohaSDK.getInst().getAirohaFotaControl();
            // Queries both earbuds (Dual target) for update info before any data is sent.
            mFotaInfo = fotaControl.requestDFUInfo(FotaSettings.FotaTargetEnum.Dual);

            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Missing info or a missing firmware version ends the attempt. mIsFotaRunning
                    // stays false, so back navigation still works.
                    if (mFotaInfo == null || mFotaInfo.getFwVersion() == null) {
                        if (mFotaInfo == null) {
                            LogUtils.e(EventBus.TAG, "mFotaInfo == null");
                        }

                        if (mFotaInfo != null && mFotaInfo.getFwVersion() == null) {
                            LogUtils.d(EventBus.TAG, "mFotaInfo.getFwVersion() == null");
                        }

                        tv_fota_title.setText(R.string.fota_failed);
                    } else {
                        // Typical update of both sides, using the left and right images from the
                        // downloads.
                        FotaSettings fotaSettings = new FotaSettings(
                                FotaSettings.FotaTypeEnum.Typical,
                                FotaSettings.FotaTargetEnum.Dual,
                                leftFilePath,
                                rightFilePath
                        );

                        fotaSettings.setBackgroundFOTA(false);
                        // Passes 60 as the battery threshold. The listener handles BATTERY_LOW by
                        // marking the update failed.
                        fotaSettings.setBatteryLevelThrd(60);

                        fotaControl.startDataTransfer(
                                fotaSettings,
                                null
                        );
                        // The flag is raised only after the transfer call returns, which locks the
                        // back button for the rest of the update.
                        mIsFotaRunning = true;
                    }
                }
            });
        }
    }

    @Override
    public void onBackPressed() {
        if (mIsFotaRunning) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        stopPlay();

        removeAllListener();
        if (AirohaSDK.getInst().getAirohaFotaControl() != null) {
            AirohaSDK.getInst().getAirohaFotaControl().stopDataTransfer();
        }
    }

    // region callbacks
    @Override
    public void onHostInitialized() {

    }

    /**
     * These host and data callbacks are empty. This screen reacts only to mStatusListener.
     */
    @Override
    public void onHostWaitingConnectable() {

    }

    @Override
    public void onHostScheduleTimeout(TxScheduler.ITxScheduledData iTxScheduledData) {

    }

    @Override
    public boolean onHostPacketReceived(byte[] bytes) {
        return false;
    }

    @Override
    public void onHostConnected() {

    }

    @Override
    public void onHostDisconnected() {
    }

    @Override
    public void onHostError(int i) {

    }

    @Override
    public void onDataReceived(AirohaBaseMsg airohaBaseMsg) {

    }

    @Override
    public void onStatusChanged(int i) {

    }
    // endregion
}
