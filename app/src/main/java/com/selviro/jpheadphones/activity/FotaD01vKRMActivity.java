/*
 * Guides the user through picking a firmware entry from a list, a hint step and a confirmation
 * dialog, then performs a dual over-the-air update of both earbuds. Tapping an entry plays its
 * sound and offers NEXT. NEXT hides the list and shows START, and confirming the dialog starts
 * startFota. startFota reads a JSON index, downloads the left image and then the right one, and
 * hands both paths to RequestDfuThread, which queries the device and starts the transfer.
 * mStatusListener is registered in init and removed in onDestroy; it drives the progress views and
 * commits the new firmware on reboot. mIsFotaRunning is shared by the listener, the worker thread
 * and back handling.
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
import com.blankj.utilcode.util.StringUtils;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.OnDownloadListener;
import com.hjq.http.listener.OnHttpListener;
import com.hjq.http.model.HttpMethod;
import com.selviro.jpheadphones.Dialog.FoatHintDialog;
import com.selviro.jpheadphones.Dialog.MessageDialog;
import com.selviro.jpheadphones.MyApp;
import com.selviro.jpheadphones.R;
import com.selviro.jpheadphones.adapter.FotaKRMAdapter;
import com.selviro.jpheadphones.base.AppConfig;
import com.selviro.jpheadphones.base.BaseActivity;
import com.selviro.jpheadphones.dto.FotaSSSBean;
import com.selviro.jpheadphones.util.SPHelper;

import java.io.File;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class FotaD01vKRMActivity extends BaseActivity {

    @BindView(R.id.layout_title)
    View layout_title;
    @BindView(R.id.layout_fota_list)
    RecyclerView layout_fota_list;
    @BindView(R.id.tv_left_back)
    TextView tv_left_back;
    @BindView(R.id.tv_right_next_start)
    TextView tv_right_next_start;
    @BindView(R.id.tv_fota_hint)
    TextView tv_fota_hint;
    @BindView(R.id.tv_fota_status_hint)
    TextView tv_fota_status_hint;

    //升级中界面
    @BindView(R.id.layout_fota)
    View layout_fota;
    @BindView(R.id.tv_fota_title)
    TextView tv_fota_title;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.tv_progress)
    TextView tv_progress;

    /**
     * Written on the RequestDfuThread worker and read inside the Runnable it posts to the UI
     * thread, which checks it before starting the transfer.
     */
    FotaInfo mFotaInfo;

    FotaKRMAdapter mFotaKRMAdapter;

    /**
     * Set true only after startDataTransfer has been called. It is cleared on success, cancel, low
     * battery and any unhandled status. While true, back is ignored, and a reboot status leads to
     * a firmware commit.
     */
    boolean mIsFotaRunning;

    @Override
    protected int setLayoutId() {
        // Passing false asks for light status bar icons. The layout below is drawn under a
        // transparent status bar, because isTransparentStatusBar returns true.
        BarUtils.setStatusBarLightMode(this, false);
        return R.layout.fota_d01v_krm_activity;
    }

    @Override
    protected boolean isTransparentStatusBar() {
        return true;
    }

    @Override
    protected void init() {
        // The status bar is transparent and the content sits under it, so the title gets a top
        // margin equal to the bar height.
        BarUtils.addMarginTopEqualStatusBarHeight(layout_title);
        mFotaKRMAdapter = new FotaKRMAdapter();
        // Selecting an entry marks it in the adapter, plays that entry's soundId and reveals NEXT.
        // The selected index is what startFota later maps to the JSON key.
        mFotaKRMAdapter.setOnItemClickListener((adapter, view, position) -> {
            mFotaKRMAdapter.select(position);
            playMusic(((FotaSSSBean) mFotaKRMAdapter.getData().get(position)).soundId);
            setRight(true, "NEXT", R.color.blak_33);
            layout_fota_list.scrollToPosition(position);
        });
        layout_fota_list.setAdapter(mFotaKRMAdapter);
        // If the service or FOTA control is not available yet, nothing is registered, and this
        // screen will receive no status or progress callbacks.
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

    /**
     * On the hint step this returns to the list. On any other step it leaves the screen through
     * onBackPressed, so the running-transfer check applies.
     */
    private void back() {
        // Any preview sound is stopped before either navigating back or leaving.
        stopPlay();
        if (tv_fota_hint.getVisibility() == View.VISIBLE) {
            layout_fota_list.setVisibility(View.VISIBLE);
            tv_fota_hint.setVisibility(View.GONE);
            setRight(true, "NEXT", R.color.blak_33);
        } else {
            onBackPressed();
        }
    }

    /**
     * Holds at most one player. playMusic releases the previous one before creating a new one, and
     * stopPlay nulls it after release.
     */
    MediaPlayer mMediaPlayer;

    /**
     * Two-step flow keyed on which view is visible. From the list it moves to the hint step with
     * START. From the hint step it asks for confirmation before the update begins.
     */
    private void nextStart() {
        if (layout_fota_list.getVisibility() == View.VISIBLE) {
            layout_fota_list.setVisibility(View.GONE);
            tv_fota_hint.setVisibility(View.VISIBLE);
            tv_left_back.setVisibility(View.VISIBLE);
            setRight(true, "START", R.color.blak_33);
            stopPlay();
        } else {
            FoatHintDialog foatHintDialog = new FoatHintDialog();
            foatHintDialog.builder(this, getResources().getString(R.string.z1_foat_hint_title_text), getResources().getString(R.string.z1_foat_hint_dialog_text)).show();
            foatHintDialog.setListener(new FoatHintDialog.OnSelectListener() {
                @Override
                public void select(int child) {
                    foatHintDialog.dismiss();
                    tv_fota_hint.setVisibility(View.GONE);
                    layout_fota.setVisibility(View.VISIBLE);
                    // The right action is hidden, not removed, so START cannot be pressed again
                    // while the update runs; the layout keeps its space.
                    tv_right_next_start.setVisibility(View.INVISIBLE);
                    startFota();
                }
            });
        }
    }

    private void startFota() {
        // The adapter's zero-based index becomes a one-based key; for example, position 2 selects
        // "fw3" under "fwList".
        final int selectFotaIndex = mFotaKRMAdapter.getSelectIndex() + 1;

        EasyHttp.get(this)
                .server("https://firmware.example/")
                .api(AppConfig.getFileJson("D01v_KRM"))
                .request(new OnHttpListener<String>() {

                    @Override
                    public void onHttpStart(Call call) {
                        showLoading2();
                    }

                    @Override
                    public void onHttpSuccess(String result) {
                        try {
                            JSONObject object = new JSONObject(result);
                            // optJSONObject returns null for a missing key, so an absent "fwList"
                            // or entry makes the next optString throw. The catch below then routes
                            // this to onHttpFail like a network error.
                            object = object.optJSONObject("fwList").optJSONObject("fw" + selectFotaIndex);
                            String leftFileUrl = object.optString("leftFile");
                            String rightFileUrl = object.optString("rightFile");
                            String leftFileMD5 = object.optString("leftFileMD5");
                            String rightFileMD5 = object.optString("rightFileMD5");
                            // Each image is saved under the file name taken from its URL, in the
                            // directory that AppConfig.getFilePath resolves.
                            String leftPath = AppConfig.getFilePath(FileUtils.getFileName(leftFileUrl));
                            String rightFilePath = AppConfig.getFilePath(FileUtils.getFileName(rightFileUrl));
                            // The downloads are chained rather than run in parallel: the right
                            // image is requested only after the left one succeeds and passes its
                            // MD5 check. Either failure ends the flow through onHttpFail.
                            EasyHttp.download(FotaD01vKRMActivity.this)
                                    .method(HttpMethod.GET)
                                    .md5(leftFileMD5)
                                    .file(leftPath)
                                    .url(leftFileUrl)
                                    .listener(new OnDownloadListener() {

                                        @Override
                                        public void onDownloadSuccess(File leftFile) {
                                            LogUtils.e("download", leftFile.getAbsolutePath());
                                            EasyHttp.download(FotaD01vKRMActivity.this)
                                                    .method(HttpMethod.GET)
                                                    .md5(rightFileMD5)
                                                    .file(rightFilePath)
                                                    .url(rightFileUrl)
                                                    .listener(new OnDownloadListener() {

                                                        @Override
                                                        public void onDownloadSuccess(File rightFile) {
                                                            LogUtils.e("download", rightFile.getAbsolutePath());
                                                            // The loading indicator opened in onHttpStart stays
                                                            // up across both downloads and closes only here or
                                                            // in onHttpFail.
                                                            hideLoading2();
                                                            // Device negotiation runs on a separate thread, and
                                                            // its results are posted back to the UI thread
                                                            // before any views change.
                                                            RequestDfuThread requestDfuThread = new RequestDfuThread(leftFile.getAbsolutePath(), rightFile.getAbsolutePath());
                                                            requestDfuThread.start();
                                                        }

                                                        @Override
                                                        public void onDownloadFail(File file, Exception e) {
                                                            LogUtils.e("download", e.getMessage());
                                                            // Calls the outer request's onHttpFail, so a failed
                                                            // right download shows the same error title and
                                                            // dialog and finishes the screen.
                                                            onHttpFail(e);
                                                        }

                                                        @Override
                                                        public void onDownloadProgressChange(File file, int progress) {

                                                        }
                                                    }).start();
                                        }

                                        @Override
                                        public void onDownloadFail(File file, Exception e) {
                                            LogUtils.e("download", e.getMessage());
                                            onHttpFail(e);
                                        }

                                        @Override
                                        public void onDownloadProgressChange(File file, int progress) {

                                        }
                                    })
                                    .start();
                        } catch (Exception e) {
                            e.printStackTrace();
                            // Parse errors, including a missing firmware entry, are reported the
                            // same way as network failures.
                            onHttpFail(e);
                        }
                    }

                    @Override
                    public void onHttpFail(Exception e) {
                        // The dialog cannot be cancelled, so OK is the only way out, and it closes
                        // this screen. The title is set to failed first.
                        hideLoading2();
                        tv_fota_title.setText(R.string.fota_failed);
                        MessageDialog dialog = new MessageDialog();
                        dialog.builder(FotaD01vKRMActivity.this, StringUtils.getString(R.string.http_network_error), "")
                                .setRightText("OK")
                                .setCancel(false)
                                .show();
                        dialog.setListener(dialog1 -> {
                            dialog1.dismiss();
                            finish();
                        });
                    }
                });
    }

    private void playMusic(int resId) {
        // Releases any earlier player first, so rapid taps on different entries never overlap
        // sounds.
        stopPlay();
        mMediaPlayer = MediaPlayer.create(getApplicationContext(), resId);
        mMediaPlayer.start();
    }

    /**
     * The player is stopped if it is playing, then released. Errors from its state are
     * swallowed so leaving the screen never fails here.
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
     * visibility chooses between VISIBLE and INVISIBLE; res is a color resource id resolved
     * through ColorUtils.
     */
    private void setRight(boolean visibility, String text, int res) {
        tv_right_next_start.setText(text);
        tv_right_next_start.setTextColor(ColorUtils.getColor(res));
        tv_right_next_start.setVisibility(visibility ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * This callback and the host callbacks below are left empty. This screen tracks the update
     * only through mStatusListener.
     */
    @Override
    public void onDataReceived(AirohaBaseMsg retMsg) {

    }

    @Override
    public void onHostError(int errorCode) {

    }

    @Override
    public void onHostConnected() {

    }

    @Override
    public void onHostDisconnected() {

    }

    @Override
    public void onStatusChanged(int status) {

    }

    @Override
    public void onHostScheduleTimeout(TxScheduler.ITxScheduledData data) {

    }

    @Override
    public void onHostInitialized() {

    }

    @Override
    public boolean onHostPacketReceived(byte[] packet) {
        // Returning false leaves the packet unconsumed by this screen.
        return false;
    }

    @Override
    public void onHostWaitingConnectable() {

    }

    /**
     * Uses the same service and control checks as addAllListener, so it does nothing when
     * registration could not have happened.
     */
    void removeAllListener() {
        if (MyApp.getInstance().getAirohaService() == null) {
            return;
        }

        if (AirohaSDK.getInst().getAirohaFotaControl() != null) {
            AirohaSDK.getInst().getAirohaFotaControl().unregisterOTAStatusListener(mStatusListener);
        }
    }

    void addAllListener() {
        if (MyApp.getInstance().getAirohaService() == null) {
            return;
        }
        if (AirohaSDK.getInst().getAirohaFotaControl() != null) {
            AirohaSDK.getInst().getAirohaFotaControl().registerOTAStatusListener(mStatusListener);
        }
    }

    /**
     * Every callback posts its view updates with runOnUiThread, so the SDK may deliver them on any
     * thread.
     */
    AirohaFOTAControl.AirohaFOTAStatusListener mStatusListener = new AirohaFOTAControl.AirohaFOTAStatusListener() {

        @Override
        public void onFotaStatusChanged(FotaStatus newStatus) {

            LogUtils.d("FOTA", "onFotaStatusChanged: " + newStatus.getName());

            runOnUiThread(new Runnable() {

                @Override
                public void run() {

                    switch (newStatus) {

                        case STATUS_SUCCEED:

                            // Clearing the flag lets back work again and keeps a later reboot
                            // status from committing a second time.
                            mIsFotaRunning = false;

                            tv_fota_title.setText("Completed!");
                            tv_fota_status_hint.setText(R.string.d01v_mha_fota_hint_completed1);

                            LogUtils.e(EventBus.TAG, "FOTA Succeed");

                            // The "ON_FOAT" preference is set false when a transfer starts and
                            // true again on success, cancel, low battery or failure.
                            SPHelper.put("ON_FOAT", true);

                            MessageDialog dialog = new MessageDialog();
                            dialog.builder(FotaD01vKRMActivity.this, StringUtils.getString(R.string.d01v_mha_fota_hint_completed1), getResources().getString(R.string.d01v_mha_fota_hint_completed2)).setRightText("OK").setCancel(false).show();
                            dialog.setListener(dialog1 -> dialog1.dismiss());
                            break;

                        // A user cancel and a low battery are both treated as a failed update.
                        case USER_CANCELLED:
                        case BATTERY_LOW:
                            mIsFotaRunning = false;
                            LogUtils.e(EventBus.TAG, "FOTA cancel");
                            tv_fota_title.setText(R.string.fota_failed);
                            SPHelper.put("ON_FOAT", true);
                            break;

                        // Resets progress for a new transfer but leaves mIsFotaRunning untouched;
                        // RequestDfuThread has already set it.
                        case STATUS_STARTED:

                            tv_progress.setText("0%");
                            progressBar.setProgress(0);
                            LogUtils.d("FOTA", "start update");
                            SPHelper.put("ON_FOAT", false);
                            break;

                        // Only a reboot during this screen's own transfer triggers the commit, one
                        // second later. The flag stays true, so back remains blocked.
                        case STATUS_REBOOT:
                            if (mIsFotaRunning) {
                                tv_fota_title.setText(R.string.reconnect);
                                delayedCommit(1000);
                            } else {
                                // Returning from run here has the same effect as the break below;
                                // the reboot is simply ignored.
                                return;
                            }

                            break;

                        // These two statuses are deliberately ignored, with no view change.
                        case STATUS_AUTO_REBOOT:
                        case STATUS_READY_TO_UPDATE_FILESYSTEM:
                            break;

                        // Any other status that arrives while the transfer is running counts as
                        // failure. The failed title is set after 100 ms, through the main looper.
                        default:
                            if (mIsFotaRunning) {
                                mIsFotaRunning = false;
                                SPHelper.put("ON_FOAT", true);
                                new Handler(getMainLooper())
                                        .postDelayed(new Runnable() {

                                            @Override
                                            public void run() {
                                                tv_fota_title.setText(R.string.fota_failed);
                                            }
                                        }, 100);
                            }
                            break;
                    }

                }
            });
        }

        @Override
        public void onFotaProgressChanged(int progress) {

            // progress is shown directly as a percentage, so 42 becomes "42%" and sets the bar to
            // 42.
            runOnUiThread(new Runnable() {

                @Override
                public void run() {
                    tv_progress.setText(progress + "%");
                    progressBar.setProgress(progress);
                }
            });

        }

        // Sleeps on a new thread so the UI is not blocked. It then calls applyNewFirmware(60) on
        // the UI thread; for example, delayMs 1000 means the commit happens about one second after
        // STATUS_REBOOT.
        void delayedCommit(int delayMs) {
            new Thread(new Runnable() {

                @Override
                public void run() {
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

    };

    /**
     * Holds the two downloaded image paths and asks the device for update info off the UI thread.
     * It starts the transfer only if the device reports a firmware version.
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

            AirohaFOTAControl fotaControl = AirohaSDK.getInst().getAirohaFotaControl();

            // Queries both earbuds, the Dual target, matching the dual target used for the
            // transfer below.
            mFotaInfo = fotaControl.requestDFUInfo(FotaSettings.FotaTargetEnum.Dual);

            runOnUiThread(new Runnable() {

                @Override
                public void run() {
                    // A null result or a null firmware version stops the flow here, with only the
                    // failed title shown. Loading has already been hidden, and back remains
                    // allowed.
                    if (mFotaInfo != null && mFotaInfo.getFwVersion() != null) {
                        FotaSettings settings = new FotaSettings(FotaSettings.FotaTypeEnum.Typical, FotaSettings.FotaTargetEnum.Dual, leftFilePath, rightFilePath);

                        settings.setBackgroundFOTA(false);
                        // The same value, 60, is passed to applyNewFirmware in delayedCommit.
                        settings.setBatteryLevelThrd(60);

                        fotaControl.startDataTransfer(settings, null);

                        // The flag is set only after the start call returns, so status callbacks
                        // that arrive first are handled as if no transfer were running.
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
        // While a transfer runs, system back and the back arrow, which calls this, do nothing.
        if (mIsFotaRunning) return;
        super.onBackPressed();
    }


    @Override
    protected void onDestroy() {
        // Teardown stops playback, unregisters the listener and then stops any data transfer.
        // stopDataTransfer is called whenever the control exists, even if no transfer was started.
        super.onDestroy();
        stopPlay();
        removeAllListener();
        if (AirohaSDK.getInst().getAirohaFotaControl() != null) {
            AirohaSDK.getInst().getAirohaFotaControl().stopDataTransfer();
        }
    }
}
