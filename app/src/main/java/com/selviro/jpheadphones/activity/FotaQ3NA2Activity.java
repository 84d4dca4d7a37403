/*
 * Runs a firmware update of a left and right earbud pair through a staged screen. The user picks a
 * listed item, which plays its sound, presses NEXT to see a hint, then presses START and confirms
 * a dialog. startFota then fetches a JSON list over HTTP and downloads the left and right images
 * in turn. It hands both paths to RequestDfuThread, which queries the device and starts the data
 * transfer. Progress and outcome arrive through mStatusListener, which runs its work on the UI
 * thread and maintains mIsFotaRunning, the flag that blocks leaving the screen during an update.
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
import com.hjq.http.request.GetRequest;
import com.selviro.jpheadphones.Dialog.FoatHintDialog;
import com.selviro.jpheadphones.Dialog.MessageDialog;
import com.selviro.jpheadphones.MyApp;
import com.selviro.jpheadphones.R;
import com.selviro.jpheadphones.adapter.FotaQ3NA2Adapter;
import com.selviro.jpheadphones.base.AppConfig;
import com.selviro.jpheadphones.base.BaseActivity;
import com.selviro.jpheadphones.util.SPHelper;

import java.io.File;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class FotaQ3NA2Activity extends BaseActivity {
    @BindView(R.id.tv_fota_title)
    TextView tv_fota_title;
    @BindView(R.id.tv_fota_status_hint)
    TextView tv_fota_status_hint;
    @BindView(R.id.layout_title)
    View layout_title;
    @BindView(R.id.layout_fota_list)
    RecyclerView layout_fota_list;
    @BindView(R.id.layout_fota)
    View layout_fota;
    @BindView(R.id.tv_left_back)
    TextView tv_left_back;
    @BindView(R.id.tv_right_next_start)
    TextView tv_right_next_start;
    /**
     * Holds the current player. playMusic and stopPlay release it before replacing or dropping it.
     */
    MediaPlayer mMediaPlayer;
    FotaQ3NA2Adapter mFotaQ3NA2Adapter;
    @BindView(R.id.tv_progress)
    TextView tv_progress;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    /**
     * Set when the data transfer is started and cleared on success, cancel, low battery or any
     * other failure status. While it is true, back navigation is ignored and a reboot status
     * triggers the commit.
     */
    boolean mIsFotaRunning;
    @BindView(R.id.root_view)
    View root_view;
    /**
     * Written by RequestDfuThread on its worker thread and read afterwards in the UI-thread
     * runnable that the thread posts.
     */
    FotaInfo mFotaInfo;
    @BindView(R.id.tv_fota_hint)
    TextView tv_fota_hint;
    @Override
    protected int setLayoutId() {
        BarUtils.setStatusBarLightMode(this,false);
        return R.layout.fota_q3_na2_activity;
    }

    @Override
    protected boolean isTransparentStatusBar() {
        return true;
    }

    @Override
    protected void init() {
        // The status bar is transparent, so the title bar is pushed down by its height.
        BarUtils.addMarginTopEqualStatusBarHeight(layout_title);
        mFotaQ3NA2Adapter = new FotaQ3NA2Adapter();
        // Selecting an item marks it, plays its sound, shows NEXT and keeps the item in view. The
        // selected index later picks both the firmware entry and the background images.
        mFotaQ3NA2Adapter.setOnItemClickListener((adapter, view, position) -> {
            mFotaQ3NA2Adapter.select(position);
            playMusic(mFotaQ3NA2Adapter.getData().get(position).soundId);
            setRight(true, "NEXT", R.color.colorWhite);
            layout_fota_list.scrollToPosition(position);
        });
        layout_fota_list.setAdapter(mFotaQ3NA2Adapter);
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
     * Steps back one stage: from the hint it returns to the list and restores NEXT. Otherwise it
     * goes through onBackPressed, so leaving is refused while an update runs.
     */
    private void back(){
        this.stopPlay();
        if (tv_fota_hint.getVisibility()==View.VISIBLE){
            layout_fota_list.setVisibility(View.VISIBLE);
            tv_fota_hint.setVisibility(View.GONE);
            this.setRight(true, "NEXT", R.color.colorWhite);
        }else {
            onBackPressed();
        }
    }
    private void nextStart(){
        // The first press moves from the list to the hint and relabels the button START. Only a
        // press while the list is hidden opens the confirmation dialog.
        if (layout_fota_list.getVisibility()==View.VISIBLE){
            layout_fota_list.setVisibility(View.GONE);
            tv_fota_hint.setVisibility(View.VISIBLE);
            tv_left_back.setVisibility(View.VISIBLE);
            this.setRight(true, "START", R.color.colorWhite);
            this.stopPlay();
            return;
        }
        FoatHintDialog foatHintDialog=new FoatHintDialog();
        foatHintDialog.builder(FotaQ3NA2Activity.this,getResources().getString(R.string.z1_foat_hint_title_text),getResources().getString(R.string.z1_foat_hint_dialog_text)).show();
        foatHintDialog.setListener(new FoatHintDialog.OnSelectListener() {
            @Override
            public void select(int index) {
                // Any choice in the dialog proceeds, because the index is not checked. The START
                // button is made invisible so it cannot be pressed again during the update.
                foatHintDialog.dismiss();
                tv_fota_hint.setVisibility(View.GONE);
                layout_fota.setVisibility(View.VISIBLE);
                tv_right_next_start.setVisibility(View.INVISIBLE);
                // Selected index 0 picks the first background, 1 the second, and any other value
                // the third. The success handler uses the same mapping with the second image set.
                root_view.setBackground(ResourceUtils.getDrawable(mFotaQ3NA2Adapter.getSelectIndex()==0?R.mipmap.q3_na2_bg1_1:mFotaQ3NA2Adapter.getSelectIndex()==1?R.mipmap.q3_na2_bg2_1:R.mipmap.q3_na2_bg3_1));
                startFota();
            }
        });
    }
    private void startFota(){


        // JSON entries are numbered from one, so selected index 0 reads the "fw1" object and index
        // 2 reads "fw3".
        int fotaIndex=mFotaQ3NA2Adapter.getSelectIndex()+1;
        String domain="https://firmware.example/";
        String json=AppConfig.getFileJson("Q3_NA2");
        GetRequest getRequest = EasyHttp.get(this).server(domain).api(json);
        getRequest.request(new OnHttpListener<String>() {
            @Override
            public void onHttpStart(Call call) {
                showLoading2();
            }

            @Override
            public void onHttpSuccess(String data) {
                try {
                    JSONObject jsonObject=new JSONObject(data);
                    // A missing fwList or entry makes optJSONObject return null, and the exception
                    // on the next call is caught below and reported through onHttpFail.
                    JSONObject fwJsonObject=jsonObject.optJSONObject("fwList").optJSONObject("fw"+fotaIndex);
                    String leftFileUrl = fwJsonObject.optString("leftFile");
                    String rightFileUrl = fwJsonObject.optString("rightFile");
                    String leftFileMD5 = fwJsonObject.optString("leftFileMD5");
                    String rightFileMD5 = fwJsonObject.optString("rightFileMD5");

                    // Each local path is built by AppConfig.getFilePath from the file-name part of
                    // its URL. Each download is also given the MD5 listed for it in the JSON.
                    String leftFilePath = AppConfig.getFilePath(FileUtils.getFileName(leftFileUrl));
                    String rightFilePath = AppConfig.getFilePath(FileUtils.getFileName(rightFileUrl));
                    // The left image is downloaded first, the right one after it
                    EasyHttp.download(FotaQ3NA2Activity.this).method(HttpMethod.GET).md5(leftFileMD5).file(leftFilePath).url(leftFileUrl).listener(new OnDownloadListener() {
                        @Override
                        public void onDownloadSuccess(File file) {
                            LogUtils.e("download", file.getAbsolutePath());
                            // The right download starts only in the left one's success callback,
                            // and the worker thread starts only after both succeed.
                            EasyHttp.download(FotaQ3NA2Activity.this).method(HttpMethod.GET).md5(rightFileMD5).file(rightFilePath).url(rightFileUrl).listener(new OnDownloadListener() {

                                @Override
                                public void onDownloadSuccess(File file1) {
                                    LogUtils.e("download", file1.getAbsolutePath());
                                    hideLoading2();
                                    // file is the left image and file1 the right one, matching the
                                    // constructor's parameter order.
                                    RequestDfuThread requestDfuThread = new RequestDfuThread(file.getAbsolutePath(), file1.getAbsolutePath());
                                    requestDfuThread.start();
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
                hideLoading2();
                tv_fota_title.setText(R.string.fota_failed);
                MessageDialog messageDialog = new MessageDialog();
                messageDialog.builder(FotaQ3NA2Activity.this, StringUtils.getString(R.string.http_network_error), "").setRightText("OK").setCancel(false).show();
                messageDialog.setListener(dialog -> {
                    dialog.dismiss();
                    FotaQ3NA2Activity.this.finish();
                });

            }
        });

    }


    private void playMusic(int res) {
        // Releasing any earlier player first means only one sound plays at a time.
        stopPlay();
        mMediaPlayer = MediaPlayer.create(getApplicationContext(), res);
        mMediaPlayer.start();
    }

    /**
     * Makes the synchronous device-information query away from the UI thread, then returns to the
     * UI thread to start the transfer or report failure.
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
            AirohaFOTAControl fotaControl = AirohaSDK.getInst().getAirohaFotaControl();
            // Queries both sides. The result is kept in the shared field for the posted runnable
            // to read.
            mFotaInfo = fotaControl.requestDFUInfo(FotaSettings.FotaTargetEnum.Dual);
            runOnUiThread(new Runnable() {
                @Override
                public void run() {

                    // The transfer starts only when the query returned info with a firmware
                    // version. Otherwise the title shows the failure and mIsFotaRunning stays
                    // false, so back navigation still works.
                    if (mFotaInfo != null && mFotaInfo.getFwVersion() != null) {
                        FotaSettings fotaSettings = new FotaSettings(FotaSettings.FotaTypeEnum.Typical, FotaSettings.FotaTargetEnum.Dual, leftFilePath, rightFilePath);
                        fotaSettings.setBackgroundFOTA(false);
                        // Requests a typical, foreground update of both sides, passing 60 as the
                        // battery threshold.
                        fotaSettings.setBatteryLevelThrd(60);

                        fotaControl.startDataTransfer(fotaSettings, null);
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

    /**
     * Receives status and progress from the FOTA control and posts each to the UI thread before
     * touching views or the running flag.
     */
    AirohaFOTAControl.AirohaFOTAStatusListener mStatusListener = new AirohaFOTAControl.AirohaFOTAStatusListener() {
        @Override
        public void onFotaStatusChanged(final FotaStatus newStatus) {
            LogUtils.d("FOTA", "onFotaStatusChanged: " + newStatus.getName());
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    switch (newStatus) {
                        // Success switches to the second background of the selected item, clears
                        // the flag and shows a dialog whose button only closes it.
                        case STATUS_SUCCEED:
                            root_view.setBackground(ResourceUtils.getDrawable(mFotaQ3NA2Adapter.getSelectIndex()==0?R.mipmap.q3_na2_bg1_2:mFotaQ3NA2Adapter.getSelectIndex()==1?R.mipmap.q3_na2_bg2_2:R.mipmap.q3_na2_bg3_2));
                            mIsFotaRunning = false;
                            tv_fota_title.setText("Completed!");
                            tv_fota_status_hint.setText(R.string.d01v_mha_fota_hint_completed1);
                            LogUtils.e(EventBus.TAG, "FOTA Succeed");
                            // ON_FOAT is stored as true on success, on cancel or low battery, and
                            // on failures while running, and as false when a transfer starts.
                            SPHelper.put("ON_FOAT", true);
                            MessageDialog plainMessageDialog = new MessageDialog();
                            plainMessageDialog.builder(FotaQ3NA2Activity.this, StringUtils.getString(R.string.d01v_mha_fota_hint_completed1), getResources().getString(R.string.d01v_mha_fota_hint_completed2)).setRightText("OK").setCancel(false).show();
                            plainMessageDialog.setListener(dialog -> {
                                dialog.dismiss();
                            });
                            break;
                        case USER_CANCELLED:
                        case BATTERY_LOW:
                            mIsFotaRunning = false;
                            LogUtils.e(EventBus.TAG, "FOTA cancel");
                            tv_fota_title.setText(R.string.fota_failed);
                            SPHelper.put("ON_FOAT", true);
                            break;
                        // Java matches the cases listed below wherever default appears, so the
                        // reboot, auto-reboot and ready statuses never reach this branch.
                        default:
                            // Any other status is treated as a failure while an update is running
                            if (!mIsFotaRunning) {
                                // Returning here ends only this runnable. After the flag is
                                // cleared, further unmatched statuses change nothing.
                                return;
                            }
                            mIsFotaRunning = false;
                            SPHelper.put("ON_FOAT", true);

                            // The failure text is set about 100 ms later on the main looper, not
                            // at once.
                            Handler handler = new Handler(getMainLooper());
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    tv_fota_title.setText(R.string.fota_failed);
                                }
                            }, 100);
                            break;

                        // These two statuses need no action on this screen.
                        case STATUS_AUTO_REBOOT:
                        case STATUS_READY_TO_UPDATE_FILESYSTEM:

                            break;
                        case STATUS_REBOOT:

                            // A reboot leads to a commit only while an update is running. The
                            // title switches to the reconnect text, and applyNewFirmware is called
                            // about one second later.
                            if (mIsFotaRunning) {
                                tv_fota_title.setText(R.string.reconnect);
                                delayedCommit(1000);
                            }
                            break;
                        case STATUS_STARTED:
                            // Text and bar restart at zero for a new transfer.
                            tv_progress.setText(0 + "%");
                            progressBar.setProgress(0);
                            LogUtils.d("FOTA", "start update");
                            SPHelper.put("ON_FOAT", false);
                            break;
                    }
                }
            });

        }

        @Override
        public void onFotaProgressChanged(int progress) {
            // The value is shown as given, both as a percentage label and on the bar.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    tv_progress.setText(progress + "%");
                    progressBar.setProgress(progress);
                }
            });

        }

        // Applies the new firmware on the UI thread after the given delay
        void delayedCommit(final int delayMs) {
            // The wait happens on a separate thread so the UI thread is not held. applyNewFirmware
            // is then called back on the UI thread with 60.
            final Thread t = new Thread(new Runnable() {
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
            });
            t.start();
        }
    };

    /**
     * A player that is still playing is stopped, and any existing player is released. Errors from
     * the player are logged and otherwise ignored.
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
     * Every call sets text, colour and visibility together. INVISIBLE keeps the button's space in
     * the layout.
     */
    private void setRight(boolean visible, String text, int color) {
        tv_right_next_start.setText(text);
        tv_right_next_start.setTextColor(ColorUtils.getColor(color));
        tv_right_next_start.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }
    void removeAllListener() {
        // Returns without effect when the service or FOTA control is unavailable, mirroring
        // addAllListener.
        if (MyApp.getInstance().getAirohaService() == null) {
            return;
        }
        if (AirohaSDK.getInst().getAirohaFotaControl() == null) {
            return;
        }
        AirohaSDK.getInst().getAirohaFotaControl().unregisterOTAStatusListener(mStatusListener);
    }

    void addAllListener() {
        // If the service or control is absent at init, no listener is registered, and this screen
        // then gets no status or progress updates.
        if (MyApp.getInstance().getAirohaService() == null) {
            return;
        }
        if (AirohaSDK.getInst().getAirohaFotaControl() == null) {
            return;
        }
        AirohaSDK.getInst().getAirohaFotaControl().registerOTAStatusListener(mStatusListener);
    }

    @Override
    public void onBackPressed() {
        // Back is swallowed while an update runs. This also covers the on-screen back button,
        // because back() calls this method.
        if (mIsFotaRunning) {
            return;
        }

        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        // Stops playback, unregisters the listener and stops any data transfer, even when no
        // transfer was started.
        super.onDestroy();
        stopPlay();
        removeAllListener();
        if (AirohaSDK.getInst().getAirohaFotaControl() != null) {
            AirohaSDK.getInst().getAirohaFotaControl().stopDataTransfer();
        }
    }

    /**
     * The host and connection callbacks required by the base activity are all ignored on this
     * screen.
     */
    @Override
    public void onDataReceived(AirohaBaseMsg cmd) {

    }

    @Override
    public void onHostConnected() {

    }

    @Override
    public void onHostDisconnected() {

    }

    @Override
    public void onStatusChanged(int newStatus) {

    }

    @Override
    public void onHostInitialized() {

    }

    @Override
    public void onHostWaitingConnectable() {

    }

    @Override
    public void onHostError(int errorCode) {

    }

    @Override
    public void onHostScheduleTimeout(TxScheduler.ITxScheduledData txData) {

    }

    @Override
    public boolean onHostPacketReceived(byte[] data) {
        // Every packet is reported as not handled.
        return false;
    }
}
