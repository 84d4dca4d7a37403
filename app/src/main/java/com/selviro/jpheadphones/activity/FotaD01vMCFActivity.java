/*
 * Lets the user pick one of the firmware entries in a list (three image tiles mirror the first
 * three entries), previews each entry's sound, and then moves through a hint page and a
 * confirmation dialog before updating the headset. Once the user confirms, it fetches a JSON
 * descriptor, downloads the left and right images one after the other with MD5 checks, and hands
 * both paths to a worker thread that queries the device and starts a dual-side transfer. Progress
 * and status come back through mStatusListener, which is registered in init and unregistered in
 * onDestroy, and every callback is posted to the UI thread. The flag mIsFotaRunning is set when
 * the transfer starts and cleared when it ends. While it is set, back navigation is blocked and
 * the reboot and failure statuses are acted on.
 */
package com.selviro.jpheadphones.activity;

import android.media.MediaPlayer;
import android.os.Handler;
import android.os.SystemClock;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.hjq.http.request.GetRequest;
import com.selviro.jpheadphones.Dialog.FoatHintDialog;
import com.selviro.jpheadphones.Dialog.MessageDialog;
import com.selviro.jpheadphones.MyApp;
import com.selviro.jpheadphones.R;
import com.selviro.jpheadphones.adapter.FotaD01vMCFAdapter;
import com.selviro.jpheadphones.base.AppConfig;
import com.selviro.jpheadphones.base.BaseActivity;
import com.selviro.jpheadphones.util.SPHelper;

import java.io.File;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * FOTA 升级页面
 */
public class FotaD01vMCFActivity extends BaseActivity {

    /**
     * ButterKnife fills these fields from the layout. The last three images stand for list entries
     * 0, 1 and 2 and can be tapped instead of the list rows.
     */
    @BindView(R.id.layout_title)
    View layout_title;
    @BindView(R.id.tv_left_back)
    TextView tv_left_back;
    @BindView(R.id.tv_fota_title)
    TextView tv_fota_title;
    @BindView(R.id.tv_right_next_start)
    TextView tv_right_next_start;
    @BindView(R.id.layout_fota_list)
    RecyclerView layout_fota_list;
    @BindView(R.id.layout_fota)
    View layout_fota;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.tv_progress)
    TextView tv_progress;
    @BindView(R.id.tv_fota_status_hint)
    TextView tv_fota_status_hint;
    @BindView(R.id.tv_fota_hint)
    TextView tv_fota_hint;
    @BindView(R.id.ll_list_item)
    LinearLayout ll_list_item;
    @BindView(R.id.iv_list_item_1)
    ImageView iv_list_item_1;
    @BindView(R.id.iv_list_item_2)
    ImageView iv_list_item_2;
    @BindView(R.id.iv_list_item_3)
    ImageView iv_list_item_3;


    /**
     * Holds at most one preview player at a time, because stopPlay releases it and sets it to null
     * before a new one is created.
     */
    MediaPlayer mMediaPlayer;
    FotaD01vMCFAdapter mFotaD01vMCFAdapter;
    String leftBin;
    String rightBin;

    @Override
    protected int setLayoutId() {
        BarUtils.setStatusBarLightMode(this, false);
        return R.layout.fota_d01v_mcf_activity;
    }

    @Override
    protected boolean isTransparentStatusBar() {
        return true;
    }

    @Override
    protected void init() {
        // The status bar is transparent (see isTransparentStatusBar), so the title is pushed down
        // by the status bar height to keep it clear of the bar.
        BarUtils.addMarginTopEqualStatusBarHeight(layout_title);
        mFotaD01vMCFAdapter = new FotaD01vMCFAdapter();
        // List row taps and image taps both go through clickItem, so the adapter selection and the
        // three images stay in step.
        mFotaD01vMCFAdapter.setOnItemClickListener((adapter, view, position) -> {
            clickItem(position);
        });
        layout_fota_list.setAdapter(mFotaD01vMCFAdapter);
        // The status listener is registered only when the service and the FOTA control both exist.
        // If either is null here, no status or progress updates reach this screen.
        addAllListener();
    }

    /**
     * Marks the entry in the adapter, updates the three images, plays the entry's sound, shows
     * NEXT and scrolls the row into view. The position must be inside the adapter's data, or the
     * get call throws.
     */
    private void clickItem(int position) {
        mFotaD01vMCFAdapter.select(position);
        selectItem(position);
        playMusic(mFotaD01vMCFAdapter.getData().get(position).soundId);
        setRight(true, "NEXT", R.color.colorWhite);

        layout_fota_list.scrollToPosition(position);
    }

    /**
     * Each image shows its _1 variant only when its index matches and its _2 variant otherwise.
     * For example, index 1 gives mcf_list_1_2, mcf_list_2_1 and mcf_list_3_2, and an index of 3 or
     * more leaves all three at _2.
     */
    private void selectItem(int index) {
        iv_list_item_1.setImageResource(index == 0 ? R.mipmap.mcf_list_1_1 : R.mipmap.mcf_list_1_2);
        iv_list_item_2.setImageResource(index == 1 ? R.mipmap.mcf_list_2_1 : R.mipmap.mcf_list_2_2);
        iv_list_item_3.setImageResource(index == 2 ? R.mipmap.mcf_list_3_1 : R.mipmap.mcf_list_3_2);
    }

    @Override
    public void onHostInitialized() {

    }

    @OnClick({R.id.tv_left_back,
            R.id.tv_right_next_start,
            R.id.iv_list_item_1, R.id.iv_list_item_2, R.id.iv_list_item_3})
    public void onViewClicked(View view) {
        // Routes the back and next buttons, and maps each image to its list position, with image n
        // selecting index n-1.
        switch (view.getId()) {
            case R.id.tv_left_back:
                back();
                break;
            case R.id.tv_right_next_start:
                nextStart();
                break;
            case R.id.iv_list_item_1:
                clickItem(0);
                break;
            case R.id.iv_list_item_2:
                clickItem(1);
                break;
            case R.id.iv_list_item_3:
                clickItem(2);
                break;
            case R.id.iv_list_item_4:
                clickItem(3);
                break;
            case R.id.iv_list_item_5:
                clickItem(4);
                break;
        }
    }

    /**
     * Back works in two steps. On the hint page it returns to the list and restores NEXT; anywhere
     * else it falls through to onBackPressed, which does nothing while a transfer runs.
     */
    private void back() {
        stopPlay();
        if (tv_fota_hint.getVisibility() == View.VISIBLE) {
            layout_fota_list.setVisibility(View.VISIBLE);
            tv_fota_hint.setVisibility(View.GONE);
            setRight(true, "NEXT", R.color.colorWhite);
        } else {
            onBackPressed();
        }
    }

    /**
     * The button is pressed twice. The first press, while the list is showing, swaps to the hint
     * page, relabels the button START and stops the preview sound. The next press opens the
     * confirmation dialog.
     */
    private void nextStart() {
        if (layout_fota_list.getVisibility() == View.VISIBLE) {
            layout_fota_list.setVisibility(View.GONE);
            tv_fota_hint.setVisibility(View.VISIBLE);
            tv_left_back.setVisibility(View.VISIBLE);
            setRight(true, "START", R.color.colorWhite);
            stopPlay();
        } else {

            FoatHintDialog foatHintDialog = new FoatHintDialog();
            foatHintDialog.builder(this, getResources().getString(R.string.z1_foat_hint_title_text), getResources().getString(R.string.z1_foat_hint_dialog_text)).show();
            foatHintDialog.setListener(new FoatHintDialog.OnSelectListener() {
                @Override
                public void select(int select) {
                    // On a selection from the dialog, the hint is hidden, the progress area is
                    // shown, and the button is hidden so the update cannot be started twice.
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
        // The adapter index is zero-based but the JSON keys start at fw1, so selection 0 reads
        // "fw1" and selection 2 reads "fw3".
        int selectIndex = mFotaD01vMCFAdapter.getSelectIndex() + 1;
        ((GetRequest) EasyHttp.get(this)
                .server("https://fota-files.example/")
                .api(AppConfig.getFileJson("D01v_MCF")))
                .request(new OnHttpListener<String>() {
                    @Override
                    public void onHttpStart(Call call) {
                        // This loading indicator stays up until both downloads succeed or
                        // onHttpFail hides it.
                        showLoading2();
                    }

                    @Override
                    public void onHttpSuccess(String result) {
                        try {
                            JSONObject root = new JSONObject(result);
                            // If fwList or the chosen fwN entry is missing, optJSONObject returns
                            // null. The next call then throws, and the catch below sends that to
                            // onHttpFail. Missing string keys come back from optString as empty
                            // strings.
                            JSONObject jsonObject = root.optJSONObject("fwList").optJSONObject("fw" + selectIndex);
                            String leftFileUrl = jsonObject.optString("leftFile");
                            String rightFileUrl = jsonObject.optString("rightFile");
                            String leftFileMD5 = jsonObject.optString("leftFileMD5");
                            String rightFileMD5 = jsonObject.optString("rightFileMD5");

                            // Each local path is built from the file-name part of its URL, so two
                            // entries that share a file name resolve to the same local path.
                            String leftFilePath = AppConfig.getFilePath(FileUtils.getFileName(leftFileUrl));
                            String rightFilePath = AppConfig.getFilePath(FileUtils.getFileName(rightFileUrl));
                            // The downloads run one after the other. The right file is requested
                            // only after the left one succeeds with the given MD5, and a failure
                            // of either goes to the same onHttpFail as the JSON request.
                            EasyHttp.download(FotaD01vMCFActivity.this)
                                    .method(HttpMethod.GET)
                                    .md5(leftFileMD5)
                                    .file(leftFilePath)
                                    .url(leftFileUrl)
                                    .listener(new OnDownloadListener() {
                                        @Override
                                        public void onDownloadProgressChange(File file, int progress) {

                                        }

                                        @Override
                                        public void onDownloadSuccess(File leftFile) {
                                            LogUtils.e("download", leftFile.getAbsolutePath());
                                            EasyHttp.download(FotaD01vMCFActivity.this)
                                                    .method(HttpMethod.GET)
                                                    .md5(rightFileMD5)
                                                    .file(rightFilePath)
                                                    .url(rightFileUrl)
                                                    .listener(new OnDownloadListener() {
                                                        @Override
                                                        public void onDownloadProgressChange(File file, int progress) {

                                                        }

                                                        @Override
                                                        public void onDownloadSuccess(File rightFile) {
                                                            LogUtils.e("download", rightFile.getAbsolutePath());
                                                            // Loading ends here, and everything after this point
                                                            // is reported through the status listener or the
                                                            // worker thread.
                                                            hideLoading2();
                                                            // Both absolute paths go to a worker thread, which
                                                            // queries the device away from the UI thread and
                                                            // then starts the transfer.
                                                            new RequestDfuThread(leftFile.getAbsolutePath(), rightFile.getAbsolutePath()).start();
                                                        }

                                                        @Override
                                                        public void onDownloadFail(File file, Exception e) {
                                                            LogUtils.e("download", e.getMessage());
                                                            onHttpFail(e);
                                                        }
                                                    })
                                                    .start();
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
                        MessageDialog messageDialog = new MessageDialog();
                        messageDialog.builder(FotaD01vMCFActivity.this, StringUtils.getString(R.string.http_network_error), "").setRightText("OK").setCancel(false).show();
                        messageDialog.setListener(dialog -> {
                            dialog.dismiss();
                            finish();
                        });
                    }
                });
    }

    /**
     * Written on the RequestDfuThread and read in the runnable that the same thread posts to the
     * UI thread afterwards.
     */
    FotaInfo mFotaInfo;

    /**
     * Does one pass per update. It asks the device for DFU info for both sides, then switches to
     * the UI thread to start or refuse the transfer.
     */
    class RequestDfuThread extends Thread {

        String leftFilePath, rightFilePath;

        public RequestDfuThread(String leftFilePath, String rightFilePath) {
            this.leftFilePath = leftFilePath;
            this.rightFilePath = rightFilePath;
        }

        public void run() {
            LogUtils.d(EventBus.TAG, "RequestDfuThread start");

            AirohaFOTAControl mFotaControl = AirohaSDK.getInst().getAirohaFotaControl();
            //Request FOTA Info
            mFotaInfo = mFotaControl.requestDFUInfo(FotaSettings.FotaTargetEnum.Dual);

            runOnUiThread(new Runnable() {
                @Override
                public void run() {

                    // The transfer starts only when the device returned info that includes a
                    // firmware version. Otherwise the reason is logged and only the title changes
                    // to failed, since loading was already hidden before the thread started.
                    if ((mFotaInfo != null) && (mFotaInfo.getFwVersion() != null)) {
                        FotaSettings settings = new FotaSettings(
                                FotaSettings.FotaTypeEnum.Typical,
                                FotaSettings.FotaTargetEnum.Dual,
                                leftFilePath, rightFilePath);
                        // This is a foreground transfer. The value 60 is passed to the SDK as its
                        // battery level threshold, and no extra argument is given to
                        // startDataTransfer.
                        settings.setBackgroundFOTA(false);
                        settings.setBatteryLevelThrd(60);
                        mFotaControl.startDataTransfer(settings, null);
                        // This is set only after startDataTransfer returns. From then on, back is
                        // blocked, and STATUS_REBOOT and unlisted statuses are handled instead of
                        // ignored.
                        mIsFotaRunning = true;
                    } else {
                        if (mFotaInfo == null) {
                            LogUtils.e(EventBus.TAG, "mFotaInfo == null");
                        }
                        if ((mFotaInfo != null) && (mFotaInfo.getFwVersion() == null)) {
                            LogUtils.d(EventBus.TAG, "mFotaInfo.getFwVersion() == null");
                        }
                        tv_fota_title.setText(R.string.fota_failed);
                    }
                }
            });//runOnUiThread

        }//run
    }//RequestDfuThread


    /**
     * 播放音乐
     *
     * @param soundId
     */
    private void playMusic(int soundId) {
        // The old player is released first, so two previews never overlap and no earlier player is
        // leaked.
        stopPlay();
        mMediaPlayer = MediaPlayer.create(getApplicationContext(), soundId);
        mMediaPlayer.start();
    }

    /**
     * 停止播放
     */
    private void stopPlay() {
        // Errors from stop or release are printed and swallowed, so leaving the screen or
        // switching previews never throws from here.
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
     * Sets the text, colour and visibility of the right button together. If visible is false, the
     * button is made INVISIBLE rather than GONE, so the title row keeps its layout.
     */
    private void setRight(boolean visible, String text, int color) {
        tv_right_next_start.setText(text);
        tv_right_next_start.setTextColor(ColorUtils.getColor(color));
        tv_right_next_start.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }

    boolean mIsFotaRunning;

    @Override
    public void onDataReceived(AirohaBaseMsg mAirohaMessage) {

    }

    @Override
    public void onStatusChanged(int status) {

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
    public boolean onHostPacketReceived(byte[] packet) {
        return false;
    }

    @Override
    public void onHostError(int error) {

    }

    @Override
    public void onHostScheduleTimeout(TxScheduler.ITxScheduledData scheduledData) {

    }

    /**
     * This uses the same null checks as addAllListener, so it is skipped when the service or
     * control is missing.
     */
    void removeAllListener() {
        if ((MyApp.getAirohaService() != null) && (AirohaSDK.getInst().getAirohaFotaControl() != null)) {
            AirohaSDK.getInst().getAirohaFotaControl().unregisterOTAStatusListener(mStatusListener);
        }

    }

    void addAllListener() {

        if ((MyApp.getAirohaService() != null) && (AirohaSDK.getInst().getAirohaFotaControl() != null)) {
            AirohaSDK.getInst().getAirohaFotaControl().registerOTAStatusListener(mStatusListener);
        }
    }

    /**
     * SDK callbacks may arrive off the UI thread, so each one posts its view changes with
     * runOnUiThread.
     */
    AirohaFOTAControl.AirohaFOTAStatusListener mStatusListener = new AirohaFOTAControl.AirohaFOTAStatusListener() {
        @Override
        public void onFotaStatusChanged(FotaStatus newStatus) {
            LogUtils.d("FOTA", "onFotaStatusChanged: " + newStatus.getName());
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The value stored under "ON_FOAT" is false once the update has started and
                    // true after it succeeds, is cancelled, hits low battery, or fails while
                    // running.
                    Boolean fotaOn = true;
                    switch (newStatus) {
                        // A reboot status counts only while the transfer is running. It shows the
                        // reconnect text and, after one second, tells the device to apply the new
                        // firmware.
                        case STATUS_REBOOT:
                            if (mIsFotaRunning) {
                                tv_fota_title.setText(R.string.reconnect);
                                delayedCommit(1000);
                            }
                            break;
                        // Auto-reboot and the filesystem-ready status are deliberately left
                        // without any handling here.
                        case STATUS_AUTO_REBOOT:
                            break;
                        case STATUS_READY_TO_UPDATE_FILESYSTEM:
                            break;
                        // Success clears the running flag so back works again. The dialog's OK
                        // only dismisses it, and the activity stays open.
                        case STATUS_SUCCEED:
                            mIsFotaRunning = false;
                            tv_fota_title.setText("Completed!");
                            tv_fota_status_hint.setText(R.string.d01v_mha_fota_hint_completed1);
                            LogUtils.e(EventBus.TAG, "FOTA Succeed");
                            fotaOn = true;
                            SPHelper.put("ON_FOAT", fotaOn);
                            MessageDialog messageDialog = new MessageDialog();
                            messageDialog.builder(FotaD01vMCFActivity.this, StringUtils.getString(R.string.d01v_mha_fota_hint_completed1), getResources().getString(R.string.d01v_mha_fota_hint_completed2))
                                    .setRightText("OK")
                                    .setCancel(false)
                                    .show();
                            messageDialog.setListener(dialog -> {
                                dialog.dismiss();
                            });
                            break;
                        // User cancellation and low battery share one path. It clears the flag and
                        // marks the title as failed, whether or not a transfer was running.
                        case USER_CANCELLED:
                        case BATTERY_LOW:
                            mIsFotaRunning = false;
                            LogUtils.e(EventBus.TAG, "FOTA cancel");
                            tv_fota_title.setText(R.string.fota_failed);
                            fotaOn = true;
                            SPHelper.put("ON_FOAT", fotaOn);
                            break;
                        // This resets the progress display to zero and records that an update is
                        // under way.
                        case STATUS_STARTED:
                            tv_progress.setText("0%");
                            progressBar.setProgress(0);
                            LogUtils.d("FOTA", "start update");
                            fotaOn = false;
                            SPHelper.put("ON_FOAT", fotaOn);
                            break;
                        // Any other status while the transfer runs is treated as a failure. The
                        // flag is cleared at once, and the failed title is set 100 ms later
                        // through a handler on the main looper. Such statuses are ignored when no
                        // transfer is running.
                        default:
                            if (mIsFotaRunning) {
                                mIsFotaRunning = false;
                                fotaOn = true;
                                SPHelper.put("ON_FOAT", fotaOn);
                                Handler handler = new Handler(FotaD01vMCFActivity.this.getMainLooper());
                                handler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        tv_fota_title.setText(R.string.fota_failed);
                                    }
                                }, 100);

                            }
                            break;
                    }
                }
            });//runOnUiThread
        }//changed(FotaStatus newStatus)

        @Override
        public void onFotaProgressChanged(int progress) {

            // The value is shown as it arrives, as both text and bar position. For example, 42
            // becomes "42%" and a bar position of 42.
            runOnUiThread(
                    new Runnable() {
                        @Override
                        public void run() {
                            tv_progress.setText(progress + "%");
                            progressBar.setProgress(progress);
                        }
                    });
        }
    };//mStatusListener


    /**
     * Sleeps on a new thread so the UI thread is not blocked, then calls applyNewFirmware on the
     * UI thread with the value 60, which goes to the SDK as given.
     */
    void delayedCommit(int delayTimeInMs) {
        new Thread(
                new Runnable() {
                    @Override
                    public void run() {
                        SystemClock.sleep(delayTimeInMs);
                        runOnUiThread(
                                new Runnable() {
                                    @Override
                                    public void run() {
                                        //reset device now
                                        AirohaSDK.getInst().getAirohaFotaControl().applyNewFirmware(60);
                                    }
                                });
                    }
                }).start();
    }

    @Override
    protected void onDestroy() {
        // On teardown it stops the preview, unregisters the listener and, if the control exists,
        // stops any data transfer still in progress.
        super.onDestroy();
        stopPlay();
        removeAllListener();
        if (AirohaSDK.getInst().getAirohaFotaControl() != null) {
            AirohaSDK.getInst().getAirohaFotaControl().stopDataTransfer();
        }

    }

    @Override
    public void onBackPressed() {
        // While a transfer runs, both the system back press and the back() path are ignored, which
        // keeps the screen up until the update ends.
        if (mIsFotaRunning) {
            return;
        }
        super.onBackPressed();
    }
}
