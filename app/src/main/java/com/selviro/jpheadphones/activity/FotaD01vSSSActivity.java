/*
 * Walks the user through a headphone firmware update: a list of choices that each play a preview
 * sound, then a hint page, a confirmation dialog and a progress page. After confirmation,
 * startFota fetches a JSON index over HTTP, downloads the left and right images one after the
 * other with MD5 checks, and hands both paths to RequestDfuThread. That thread queries the device
 * on a background thread and starts a dual transfer back on the UI thread. mStatusListener,
 * registered in init, then drives the progress bar and title, commits the new firmware after a
 * reboot status, and clears mIsFotaRunning on success, cancel or error. mIsFotaRunning is the
 * shared state that blocks back navigation and gates reboot and error handling.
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
import com.selviro.jpheadphones.adapter.FotaSSSAdapter;
import com.selviro.jpheadphones.base.AppConfig;
import com.selviro.jpheadphones.base.BaseActivity;
import com.selviro.jpheadphones.dto.FotaSSSBean;
import com.selviro.jpheadphones.util.SPHelper;

import java.io.File;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class FotaD01vSSSActivity extends BaseActivity {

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
    @BindView(R.id.layout_fota)
    View layout_fota;
    @BindView(R.id.tv_fota_title)
    TextView tv_fota_title;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.tv_progress)
    TextView tv_progress;

    /**
     * Preview sound player. At most one exists at a time because playMusic releases the previous
     * one through stopPlay before creating another, and it is null when nothing is loaded.
     */
    MediaPlayer mMediaPlayer;
    FotaSSSAdapter mFotaSSSAdapter;

    /**
     * Result of the device info query. It is written on RequestDfuThread's own thread and read in
     * the UI runnable that thread posts; a null value or a null firmware version stops the flow
     * with the failure title.
     */
    FotaInfo mFotaInfo;
    /**
     * Set true only after startDataTransfer has been called, and cleared by success, cancel, low
     * battery or any unlisted status. While true, onBackPressed does nothing and a reboot status
     * triggers the commit.
     */
    boolean mIsFotaRunning;

    @Override
    protected int setLayoutId() {
        BarUtils.setStatusBarLightMode(this, false);
        return R.layout.fota_d01v_sss_activity;
    }

    @Override
    protected void init() {
        // Pushes the title bar down by the status bar height so it does not sit under the status
        // bar icons.
        BarUtils.addMarginTopEqualStatusBarHeight(layout_title);
        mFotaSSSAdapter = new FotaSSSAdapter();
        // Picking an item marks it selected in the adapter, plays its preview sound (replacing any
        // sound still playing) and reveals the NEXT button. The selection index later chooses
        // which firmware entry is downloaded.
        mFotaSSSAdapter.setOnItemClickListener((adapter, view, position) -> {
            mFotaSSSAdapter.select(position);
            FotaSSSBean item = mFotaSSSAdapter.getData().get(position);
            playMusic(item.soundId);
            setRight(true, "NEXT", R.color.colorWhite);
            layout_fota_list.scrollToPosition(position);
        });
        layout_fota_list.setAdapter(mFotaSSSAdapter);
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
     * Two-step back. From the hint page it returns to the list and keeps the current selection.
     * From the list, or from the progress page where the hint is already gone, it falls through to
     * onBackPressed, which is ignored while a transfer runs. Any preview sound is stopped first in
     * both cases.
     */
    private void back() {
        stopPlay();
        if (tv_fota_hint.getVisibility() == View.VISIBLE) {
            layout_fota_list.setVisibility(View.VISIBLE);
            tv_fota_hint.setVisibility(View.GONE);
        } else {
            onBackPressed();
        }
    }

    /**
     * The same button advances twice. While the list is showing, it moves to the hint page and
     * relabels itself START; otherwise it asks for confirmation, and only the dialog's select
     * callback starts the update.
     */
    private void nextStart() {
        if (layout_fota_list.getVisibility() == View.VISIBLE) {
            layout_fota_list.setVisibility(View.GONE);
            tv_fota_hint.setVisibility(View.VISIBLE);
            tv_left_back.setVisibility(View.VISIBLE);
            setRight(true, "START", R.color.colorWhite);
            stopPlay();
        } else {
            //这里开启fota
            FoatHintDialog dialog = new FoatHintDialog();
            dialog.builder(FotaD01vSSSActivity.this, getResources().getString(R.string.z1_foat_hint_title_text),
                    getResources().getString(R.string.z1_foat_hint_dialog_text)).show();
            dialog.setListener(new FoatHintDialog.OnSelectListener() {
                @Override
                public void select(int position) {
                    // Any choice from the dialog counts as confirmation, since position is not
                    // checked. The button is made INVISIBLE, so it takes no further clicks and the
                    // flow cannot be started a second time.
                    dialog.dismiss();
                    tv_fota_hint.setVisibility(View.GONE);
                    layout_fota.setVisibility(View.VISIBLE);
                    tv_right_next_start.setVisibility(View.INVISIBLE);
                    startFota();
                }
            });
        }

    }

    /**
     * The loading indicator shown in onHttpStart stays up through both downloads. It is hidden
     * only after the right file arrives or in onHttpFail.
     */
    private void startFota() {
        // Maps the adapter selection to a 1-based key in the JSON index: selection 0 reads
        // fwList.fw1, and selection 2 reads fwList.fw3.
        int selectIndex = mFotaSSSAdapter.getSelectIndex() + 1;
        // The downloads are chained. The right file is requested only from the left file's success
        // callback, and the DFU thread starts only after both are saved.
        EasyHttp.get(this)
                .server("https://firmware.example/") // 如果有 BaseUrl 就不用设置全路径
                .api(AppConfig.getFileJson("D01v_SSS"))
                .request(new OnHttpListener<String>() {
                    @Override
                    public void onHttpStart(Call call) {
                        showLoading2();
                    }

                    @Override
                    public void onHttpSuccess(String data) {
                        // If fwList or the selected fwN entry is absent, optJSONObject returns
                        // null and the next call throws. The catch below sends that, and malformed
                        // JSON, down the same onHttpFail path as a network error. A missing file
                        // or MD5 key yields an empty string from optString.
                        try {
                            JSONObject jsonObject = new JSONObject(data);
                            jsonObject = jsonObject.optJSONObject("fwList");
                            jsonObject = jsonObject.optJSONObject("fw" + selectIndex);
                            String fileUrl = jsonObject.optString("leftFile");
                            String fileRightUrl = jsonObject.optString("rightFile");
                            String md5 = jsonObject.optString("leftFileMD5");
                            String rightFileMD5 = jsonObject.optString("rightFileMD5");
                            // Both images are saved under AppConfig.getFilePath, each using the
                            // file name taken from its URL.
                            String leftFilePath = AppConfig.getFilePath(FileUtils.getFileName(fileUrl));
                            String rightFilePath = AppConfig.getFilePath(FileUtils.getFileName(fileRightUrl));
                            // Each download is checked against the MD5 value from the index. A
                            // mismatch or a transfer error arrives in onDownloadFail.
                            EasyHttp.download(FotaD01vSSSActivity.this)
                                    .method(HttpMethod.GET)
                                    .md5(md5) // 设置md5校验
                                    .file(leftFilePath) // 文件下载保存路径
                                    .url(fileUrl) // 下载地址
                                    .listener(new OnDownloadListener() {
                                        @Override
                                        public void onDownloadSuccess(File file) {
                                            LogUtils.e("download", file.getAbsolutePath());
                                            EasyHttp.download(FotaD01vSSSActivity.this)
                                                    .method(HttpMethod.GET)
                                                    .md5(rightFileMD5) // 设置md5校验
                                                    .file(rightFilePath) // 文件下载保存路径
                                                    .url(fileRightUrl) // 下载地址
                                                    .listener(new OnDownloadListener() {
                                                        @Override
                                                        public void onDownloadSuccess(File file1) {
                                                            LogUtils.e("download", file1.getAbsolutePath());
                                                            hideLoading2();
                                                            // file is the left image from the outer callback and
                                                            // file1 is the right one, so the thread receives
                                                            // them in left, right order, matching the order
                                                            // FotaSettings takes them.
                                                            new RequestDfuThread(file.getAbsolutePath(), file1.getAbsolutePath()).start();

                                                        }

                                                        @Override
                                                        public void onDownloadProgressChange(File file, int progress) {
                                                        }

                                                        @Override
                                                        public void onDownloadFail(File file, Exception e) {
                                                            LogUtils.e("download", e.getMessage());
                                                            // Resolves to the enclosing OnHttpListener's
                                                            // onHttpFail, so a failed download ends in the same
                                                            // dialog as a failed index request.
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
                        hideLoading2();
                        tv_fota_title.setText(R.string.fota_failed);
                        //检测到网络异常。OTA升级失败，请再试一次
                        MessageDialog dialog = new MessageDialog();
                        dialog.builder(FotaD01vSSSActivity.this, StringUtils.getString(R.string.http_network_error), "")
                                .setRightText("OK")
                                .setCancel(false)
                                .show();
                        dialog.setListener(dialog2 -> {
                            dialog2.dismiss();
                            finish();
                        });
                    }
                });
    }

    /**
     * Always releases the previous player first, so rapid item taps do not leave two sounds
     * playing.
     */
    private void playMusic(int resID) {
        stopPlay();
        mMediaPlayer = MediaPlayer.create(getApplicationContext(), resID);
        mMediaPlayer.start();
    }

    private void stopPlay() {
        // Exceptions from the player are only logged. The field is reset to null only when release
        // returns normally.
        try {
            // stop runs only while the player reports playing. A player that has finished on its
            // own is still released.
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
     * isEnable controls visibility, not the enabled state. INVISIBLE keeps the button's space in
     * the layout, and res is a color resource id.
     */
    private void setRight(boolean isEnable, String title, int res) {
        tv_right_next_start.setText(title);
        tv_right_next_start.setTextColor(ColorUtils.getColor(res));
        tv_right_next_start.setVisibility(isEnable ? View.VISIBLE : View.INVISIBLE);
    }


    /**
     * Both listener methods return without doing anything when the service or the FOTA control is
     * absent.
     */
    void removeAllListener() {
        if (MyApp.getInstance().getAirohaService() == null
                || AirohaSDK.getInst().getAirohaFotaControl() == null) {
            return;
        }

        AirohaSDK.getInst().getAirohaFotaControl().unregisterOTAStatusListener(mStatusListener);

    }

    /**
     * Called only from init. If the service or control is absent at that moment, mStatusListener
     * is not registered on this screen, and no progress or status updates reach it.
     */
    void addAllListener() {
        if (MyApp.getInstance().getAirohaService() == null
                || AirohaSDK.getInst().getAirohaFotaControl() == null) {
            return;
        }

        AirohaSDK.getInst().getAirohaFotaControl().registerOTAStatusListener(mStatusListener);
    }

    @Override
    public void onBackPressed() {
        // Back is swallowed while a transfer is running. The back arrow calls back(), which ends
        // here as well.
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


    /**
     * Runs the device info request off the UI thread, because requestDFUInfo returns its result
     * directly. The transfer itself is started back on the UI thread once that result is known.
     */
    class RequestDfuThread extends Thread {
        String leftFilePath;
        String rightFilePath;

        public RequestDfuThread(String leftFilePath, String rightFilePath) {
            this.leftFilePath = leftFilePath;
            this.rightFilePath = rightFilePath;
        }

        @Override
        public void run() {
            LogUtils.d(EventBus.TAG, "RequestDfuThread start");
            AirohaFOTAControl fotaCtl = AirohaSDK.getInst().getAirohaFotaControl();
            mFotaInfo = fotaCtl.requestDFUInfo(FotaSettings.FotaTargetEnum.Dual);
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // A failure here only sets the title. The progress page stays visible and
                    // mIsFotaRunning stays false, so back navigation still works.
                    if (mFotaInfo == null || mFotaInfo.getFwVersion() == null) {
                        if (mFotaInfo == null) {
                            LogUtils.e(EventBus.TAG, "mFotaInfo == null");
                        }
                        if (mFotaInfo != null && mFotaInfo.getFwVersion() == null) {
                            LogUtils.d(EventBus.TAG, "mFotaInfo.getFwVersion() == null");
                        }

                        tv_fota_title.setText(R.string.fota_failed);
                        return;
                    } else {
                        // A Typical update to the Dual target, run in the foreground, with the
                        // battery threshold set to 60. A BATTERY_LOW status is handled together
                        // with USER_CANCELLED in the listener.
                        FotaSettings settings = new FotaSettings(
                                FotaSettings.FotaTypeEnum.Typical,
                                FotaSettings.FotaTargetEnum.Dual, leftFilePath, rightFilePath);

                        settings.setBackgroundFOTA(false);
                        settings.setBatteryLevelThrd(60);
                        fotaCtl.startDataTransfer(settings, null);
                        // Set right after the call. The status callbacks check it to decide
                        // whether a reboot is committed and whether an error is reported.
                        mIsFotaRunning = true;
                    }
                }
            });
        }
    }

    @Override
    protected boolean isTransparentStatusBar() {
        return true;
    }

    /**
     * Each callback posts its UI work through runOnUiThread rather than touching views directly.
     */
    AirohaFOTAControl.AirohaFOTAStatusListener mStatusListener = new AirohaFOTAControl.AirohaFOTAStatusListener() {
        // Waits delayMs on a plain thread so the UI thread is not blocked, then calls
        // applyNewFirmware(60) on the UI thread. With 1000, the commit happens about one second
        // after the reboot status.
        void delayedCommit(final int delayMs) {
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

        @Override
        public void onFotaStatusChanged(FotaStatus newStatus) {
            LogUtils.d("FOTA", "onFotaStatusChanged: " + newStatus.getName());

            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    switch (newStatus) {
                        // These two statuses are ignored and leave mIsFotaRunning unchanged.
                        case STATUS_AUTO_REBOOT:
                        case STATUS_READY_TO_UPDATE_FILESYSTEM:
                            break;
                        // Commits only for a transfer started from this screen. A reboot status
                        // seen while mIsFotaRunning is false changes nothing.
                        case STATUS_REBOOT:
                            if (mIsFotaRunning) {
                                tv_fota_title.setText(R.string.reconnect);

                                // commit
                                delayedCommit(1000);
                            }
                            break;
                        case STATUS_STARTED:
                            tv_progress.setText("0%");
                            progressBar.setProgress(0);
                            LogUtils.d("FOTA", "start update");

                            // ON_FOAT is false while an update is in progress. It is set true
                            // again on success, cancel, low battery or error.
                            SPHelper.put("ON_FOAT", false);

                            break;
                        case STATUS_SUCCEED:
                            // Clearing the flag here re-enables back navigation. The dialog only
                            // dismisses itself and does not close the screen.
                            mIsFotaRunning = false;
                            tv_fota_title.setText("Completed!");
                            tv_fota_status_hint.setText(R.string.d01v_mha_fota_hint_completed1);
                            LogUtils.e(EventBus.TAG, "FOTA Succeed");
                            //更新成功提示
                            SPHelper.put("ON_FOAT", true);
                            MessageDialog dialog = new MessageDialog();
                            dialog.builder(FotaD01vSSSActivity.this, StringUtils.getString(R.string.d01v_mha_fota_hint_completed1),
                                            getResources().getString(R.string.d01v_mha_fota_hint_completed2))
                                    .setRightText("OK")
                                    .setCancel(false)
                                    .show();
                            dialog.setListener(dialog2 -> dialog2.dismiss());
                            break;
                        case USER_CANCELLED:
                        case BATTERY_LOW:
                            mIsFotaRunning = false;
                            LogUtils.e(EventBus.TAG, "FOTA cancel");
                            tv_fota_title.setText(R.string.fota_failed);

                            SPHelper.put("ON_FOAT", true);
                            break;
                        // Any other status counts as a failure only during a run. The flag and
                        // ON_FOAT are reset at once, while the failure title is set 100 ms later
                        // through a main-looper Handler.
                        default:
                            if (!mIsFotaRunning) {
                                // skip error message when not FOTA running
                                return;
                            }
                            mIsFotaRunning = false;
                            SPHelper.put("ON_FOAT", true);
                            Handler h = new Handler(getMainLooper());
                            h.postDelayed(new Runnable() {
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
        public void onFotaProgressChanged(int progress) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    tv_progress.setText(progress + "%");
                    progressBar.setProgress(progress);
                }
            });
        }
    };

    /**
     * The host link and message callbacks below are left empty, and onHostPacketReceived always
     * returns false. This screen reacts only to mStatusListener.
     */
    @Override
    public void onStatusChanged(int i) {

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
    public boolean onHostPacketReceived(byte[] bytes) {
        return false;
    }

    @Override
    public void onHostError(int i) {

    }

    @Override
    public void onHostWaitingConnectable() {

    }

    @Override
    public void onHostScheduleTimeout(TxScheduler.ITxScheduledData iTxScheduledData) {

    }

    @Override
    public void onDataReceived(AirohaBaseMsg airohaBaseMsg) {

    }
}
