/*
 * Walks the user through picking one of several firmware options for a dual earbud device, then
 * downloads the matching left and right images and pushes them through the Airoha FOTA control.
 * Picking an option (list row or one of five image buttons) plays a preview sound and shows NEXT.
 * NEXT opens a hint page, START asks for confirmation, and startFota then fetches a JSON manifest,
 * downloads the left file and then the right file, and hands both paths to RequestDfuThread. The
 * status listener is registered in init and removed in onDestroy. It shares mIsFotaRunning with
 * RequestDfuThread and onBackPressed, and toggles the "ON_FOAT" preference around the update.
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
import com.selviro.jpheadphones.Dialog.FoatHintDialog;
import com.selviro.jpheadphones.Dialog.MessageDialog;
import com.selviro.jpheadphones.MyApp;
import com.selviro.jpheadphones.R;
import com.selviro.jpheadphones.adapter.FotaD01vMCDAdapter;
import com.selviro.jpheadphones.base.AppConfig;
import com.selviro.jpheadphones.base.BaseActivity;
import com.selviro.jpheadphones.dto.FotaSSSBean;
import com.selviro.jpheadphones.util.SPHelper;

import java.io.File;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class FotaD01vMCDActivity extends BaseActivity {

    @BindView(R.id.layout_title)
    View layout_title;
    @BindView(R.id.layout_fota_list)
    RecyclerView layout_fota_list;
    @BindView(R.id.tv_fota_hint)
    TextView tv_fota_hint;
    @BindView(R.id.ll_list_item)
    LinearLayout ll_list_item;
    @BindView(R.id.layout_fota)
    View layout_fota;
    @BindView(R.id.tv_progress)
    TextView tv_progress;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;

    @BindView(R.id.tv_left_back)
    TextView tv_left_back;
    @BindView(R.id.tv_right_next_start)
    TextView tv_right_next_start;
    @BindView(R.id.tv_fota_title)
    TextView tv_fota_title;
    @BindView(R.id.tv_fota_status_hint)
    TextView tv_fota_status_hint;


    @BindView(R.id.iv_list_item_1)
    ImageView iv_list_item_1;
    @BindView(R.id.iv_list_item_2)
    ImageView iv_list_item_2;
    @BindView(R.id.iv_list_item_3)
    ImageView iv_list_item_3;
    @BindView(R.id.iv_list_item_4)
    ImageView iv_list_item_4;
    @BindView(R.id.iv_list_item_5)
    ImageView iv_list_item_5;

    /**
     * Holds the selected row; startFota reads its 0-based getSelectIndex to pick the manifest
     * entry.
     */
    FotaD01vMCDAdapter mFotaD01vMCDAdapter;
    /**
     * Player for the current preview sound, or null when none is playing; playMusic and stopPlay
     * are its only writers, and stopPlay releases it before clearing it.
     */
    MediaPlayer mMediaPlayer;
    String leftBin;String rightBin;


    //LIB-Linker -----------------------------------《

    FotaInfo mFotaInfo;
    /**
     * Set true only after RequestDfuThread starts the data transfer. Cleared on success, cancel,
     * low battery or any other failure status. While true, back navigation is swallowed and
     * STATUS_REBOOT triggers the firmware commit.
     */
    boolean mIsFotaRunning;

    /**
     * The SDK may call these callbacks off the main thread, so each one posts its view work
     * through runOnUiThread.
     */
    AirohaFOTAControl.AirohaFOTAStatusListener mStatusListener = new AirohaFOTAControl.AirohaFOTAStatusListener() {

        @Override
        public void onFotaStatusChanged(FotaStatus newStatus) {
            LogUtils.d("FOTA", "onFotaStatusChanged: " + newStatus.getName());

            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    switch (newStatus) {
                        case STATUS_STARTED:
                            tv_progress.setText("0%");
                            progressBar.setProgress(0);
                            LogUtils.d("FOTA", "start update");
                            // "ON_FOAT" stays false for the whole update and is set back to true
                            // on success, cancel, low battery, or any unhandled status while
                            // running.
                            SPHelper.put("ON_FOAT", false);
                            break;
                        case STATUS_REBOOT:
                            // The commit only happens for a transfer this screen started; a reboot
                            // status seen while idle just falls through.
                            if(mIsFotaRunning){
                                tv_fota_title.setText(R.string.reconnect);
                                delayedCommit(1000);
                            }
                            break;
                        case STATUS_SUCCEED:
                            mIsFotaRunning = false;
                            tv_fota_title.setText("Completed!");
                            tv_fota_status_hint.setText(R.string.d01v_mha_fota_hint_completed1);
                            LogUtils.e(EventBus.TAG, "FOTA Succeed");
                            SPHelper.put("ON_FOAT", true);
                            MessageDialog dialog = new MessageDialog();
                            dialog.builder(FotaD01vMCDActivity.this, StringUtils.getString(R.string.d01v_mha_fota_hint_completed1),FotaD01vMCDActivity.this.getResources().getString( R.string.d01v_mha_fota_hint_completed2)).setRightText("OK").setCancel(false).show();
                            dialog.setListener(dlg -> {
                                dlg.dismiss();
                            });
                            break;
                        // Both cases share one path: they clear the running flag and show the
                        // failed title, but no dialog.
                        case USER_CANCELLED:
                        case BATTERY_LOW:
                            mIsFotaRunning = false;
                            LogUtils.e(EventBus.TAG, "FOTA cancel");
                            tv_fota_title.setText(R.string.fota_failed);
                            SPHelper.put("ON_FOAT", true);
                            break;
                        // These intermediate statuses change nothing, so they never reach the
                        // failure path in default.
                        case STATUS_AUTO_REBOOT:
                        case STATUS_READY_TO_UPDATE_FILESYSTEM:
                            break;
                        default:
                            // Any other status counts as a failure only while running. The first
                            // one clears the flag, so later failure statuses return here without
                            // posting the title again.
                            if (!mIsFotaRunning) {
                                return;
                            }
                            mIsFotaRunning = false;
                            SPHelper.put("ON_FOAT", true);
                            // The failed title is posted 100 ms later on the main looper instead
                            // of being set directly.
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
        public void onFotaProgressChanged(final int percentage) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Progress arrives as a percentage, so the text and the bar use the same
                    // value; for example, 42 shows "42%" and sets the bar to 42.
                    tv_progress.setText(percentage + "%");
                    progressBar.setProgress(percentage);
                }
            });
        }

        // Sleeps on a new worker thread so the UI thread is not blocked for the delay, then calls
        // applyNewFirmware back on the UI thread; STATUS_REBOOT passes 1000, so the commit runs
        // about one second after the reboot status.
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

    //LIB-Linker -----------------------------------》


    @Override
    protected boolean isTransparentStatusBar() {
        return true;
    }

    @Override
    protected int setLayoutId() {
        // Runs before the layout id is returned, so the status bar mode is set before the content
        // is inflated.
        BarUtils.setStatusBarLightMode(this, false);
        return R.layout.fota_d01v_mcd_activity;
    }

    @Override
    protected void init() {

        // The status bar is transparent, so the title bar is pushed down by the status bar height
        // to stay clear of it.
        BarUtils.addMarginTopEqualStatusBarHeight(layout_title);

        mFotaD01vMCDAdapter = new FotaD01vMCDAdapter();
        // 设置 item 的单击监听
        mFotaD01vMCDAdapter.setOnItemClickListener((adapter, view, position) -> {
            clickItem(position);
        });
        layout_fota_list.setAdapter(mFotaD01vMCDAdapter);


        addAllListener();

    }

    private void clickItem(int position){
        // The adapter selection is updated first because startFota later reads it back; position
        // must be inside the adapter data, or the get call below throws.
        mFotaD01vMCDAdapter.select(position);
        selectItem(position);
        playMusic(((FotaSSSBean) mFotaD01vMCDAdapter.getData().get(position)).soundId);
        setRight(true,"NEXT",R.color.colorWhite);
        layout_fota_list.scrollToPosition(position);
    }

    private void selectItem(int position){
        // Each image shows its "_1" variant only when its index matches. For example, position 2
        // highlights item 3 and shows the "_2" variant for the other four; a position outside 0 to
        // 4 highlights none.
        iv_list_item_1.setImageResource(position == 0 ?R.mipmap.mcd_list_1_1:R.mipmap.mcd_list_1_2);
        iv_list_item_2.setImageResource(position == 1 ?R.mipmap.mcd_list_2_1:R.mipmap.mcd_list_2_2);
        iv_list_item_3.setImageResource(position == 2 ?R.mipmap.mcd_list_3_1:R.mipmap.mcd_list_3_2);
        iv_list_item_4.setImageResource(position == 3 ?R.mipmap.mcd_list_4_1:R.mipmap.mcd_list_4_2);
        iv_list_item_5.setImageResource(position == 4 ?R.mipmap.mcd_list_5_1:R.mipmap.mcd_list_5_2);
    }

    @OnClick({R.id.iv_list_item_1,R.id.iv_list_item_2,R.id.iv_list_item_3,R.id.iv_list_item_4,R.id.iv_list_item_5,R.id.tv_right_next_start,R.id.tv_left_back})
    public void onViewClicked(View view) {
        // The five image buttons map to positions 0 to 4; the two text buttons drive the page
        // flow.
        switch (view.getId()) {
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
            case R.id.tv_left_back:
                back();
                break;
            case R.id.tv_right_next_start:
                nextStart();
                break;
        }
    }

    /**
     * From the hint page this returns to the list. Otherwise it goes through onBackPressed, so
     * the mIsFotaRunning check applies on this path too.
     */
    private void back(){
        stopPlay();
        if(tv_fota_hint.getVisibility() == View.VISIBLE){
            layout_fota_list.setVisibility(View.VISIBLE);
            tv_fota_hint.setVisibility(View.GONE);
        }else {
            onBackPressed();
        }
    }

    /**
     * Two-stage button. While the list is showing, it switches to the hint page and relabels
     * itself START. On the hint page, it asks for confirmation before starting the update.
     */
    private void nextStart(){
        if(layout_fota_list.getVisibility() == View.VISIBLE){
            layout_fota_list.setVisibility(View.GONE);
            tv_fota_hint.setVisibility(View.VISIBLE);
            tv_left_back.setVisibility(View.VISIBLE);
            setRight(true,"START",R.color.colorWhite);
            // The preview sound is stopped when leaving the list, so it does not play over the
            // hint page.
            stopPlay();
        }else {
            FoatHintDialog foatHintDialog = new FoatHintDialog();
            foatHintDialog.builder(this,getResources().getString(R.string.z1_foat_hint_title_text),
                    getResources().getString(R.string.z1_foat_hint_dialog_text)).show();
            foatHintDialog.setListener(new FoatHintDialog.OnSelectListener() {
                @Override
                public void select(int position) {
                    foatHintDialog.dismiss();
                    tv_fota_hint.setVisibility(View.GONE);

                    layout_fota.setVisibility(View.VISIBLE);
                    // Hiding the button means startFota cannot be triggered a second time from
                    // this page.
                    tv_right_next_start.setVisibility(View.INVISIBLE);
                    startFota();
                }
            });
        }
    }

    private void startFota() {
        // The adapter index is 0-based but the manifest keys start at 1; for example, selected
        // index 2 reads "fw3".
        int selectFotaIndex = mFotaD01vMCDAdapter.getSelectIndex()+1;

        String url = AppConfig.getFileJson("D01v_MCD");

        EasyHttp.get(this)
                .server("https://firmware-store.example/")
                .api(url).request(new OnHttpListener<String>() {
            @Override
            public void onHttpStart(Call call) {
                showLoading2();
            }

            @Override
            public void onHttpSuccess(String result) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // A missing "fwList" or "fw" entry gives null here, and the
                    // NullPointerException is caught below and routed to onHttpFail. A missing
                    // file key becomes an empty string through optString.
                    JSONObject fwList = jsonObject.optJSONObject("fwList");
                    JSONObject fw = fwList.optJSONObject("fw"+selectFotaIndex);
                    String leftFileUrl = fw.optString("leftFile");
                    String rightFileUrl = fw.optString("rightFile");
                    String leftFileMD5 = fw.optString("leftFileMD5");
                    String rightFileMD5 = fw.optString("rightFileMD5");
                    String leftFilePath = AppConfig.getFilePath(FileUtils.getFileName(leftFileUrl));
                    String rightFilePath = AppConfig.getFilePath(FileUtils.getFileName(rightFileUrl));
                    // The downloads run one after the other: the right file starts only from the
                    // left file's success callback. Each request carries the manifest MD5 for that
                    // file.
                    EasyHttp.download(FotaD01vMCDActivity.this)
                            .method(HttpMethod.GET)
                            .md5(leftFileMD5)
                            .file(leftFilePath)
                            .url(leftFileUrl)
                            .listener(new OnDownloadListener() {
                                @Override
                                public void onDownloadSuccess(File leftFile) {
                                    LogUtils.e("download", leftFile.getAbsolutePath());
                                    EasyHttp.download(FotaD01vMCDActivity.this)
                                            .method(HttpMethod.GET)
                                            .md5(rightFileMD5)
                                            .file(rightFilePath)
                                            .url(rightFileUrl)
                                            .listener(new OnDownloadListener() {
                                                @Override
                                                public void onDownloadSuccess(File rightFile) {
                                                    LogUtils.e("download", rightFile.getAbsolutePath());
                                                    // The loading indicator opened in onHttpStart stays
                                                    // up through both downloads and is hidden only once
                                                    // both files exist.
                                                    hideLoading2();
                                                    //添加fota升级
                                                    RequestDfuThread rdt = new FotaD01vMCDActivity.RequestDfuThread(leftFile.getAbsolutePath(), rightFile.getAbsolutePath());
                                                    rdt.start();
                                                }

                                                @Override
                                                public void onDownloadFail(File file, Exception e) {
                                                    LogUtils.e("download", e.getMessage());
                                                    // A failure in either download goes to the manifest
                                                    // request's onHttpFail, which shows the network
                                                    // error dialog.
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
                            }).start();
                } catch (Exception e) {
                    e.printStackTrace();
                    onHttpFail(e);
                }

            }

            @Override
            public void onHttpFail(Exception e) {
                hideLoading2();
                // Confirming the error dialog finishes the activity, so a failed fetch or download
                // always leaves this screen.
                tv_fota_title.setText(R.string.fota_failed);
                //显示错误弹框
                MessageDialog dialog = new MessageDialog();
                dialog.builder(FotaD01vMCDActivity.this, StringUtils.getString(R.string.http_network_error),"").setRightText("OK").setCancel(false).show();
                dialog.setListener(dlg -> {
                    dlg.dismiss();
                    finish();
                });

            }
        });

    }

    private void playMusic(int resId) {
        // Any earlier player is released first, so only one preview sound plays at a time.
        stopPlay();
        mMediaPlayer = MediaPlayer.create(getApplicationContext(), resId);
        mMediaPlayer.start();
    }

    /**
     * Stops the player if it is playing, then releases and clears it. Exceptions
     * are logged and ignored.
     */
    private void stopPlay() {
        try {
            if(mMediaPlayer!=null){
                if(mMediaPlayer.isPlaying()){
                    mMediaPlayer.stop();
                }
                mMediaPlayer.release();
                mMediaPlayer = null;
            }
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    private void setRight(boolean show,String text,int textColor){
        // textColor is a color resource id and is resolved here; show=false hides the button but
        // keeps its space in the layout.
        tv_right_next_start.setText(text);
        tv_right_next_start.setTextColor( ColorUtils.getColor(textColor));
        tv_right_next_start.setVisibility(show?View.VISIBLE:View.INVISIBLE);
    }
    /**
     * void removeAllListener()
     * void addAllListener()
     * <p>
     * Description: add/remove the FOTA status listener on AirohaSDK
     */
    void removeAllListener() {
        // Both guards must pass before the SDK is touched. If either fails when init calls
        // addAllListener, the listener is never registered and no status or progress reaches this
        // screen.
        if (MyApp.getInstance().getAirohaService() == null
                || AirohaSDK.getInst().getAirohaFotaControl() == null) {
            return;
        }

        AirohaSDK.getInst().getAirohaFotaControl().unregisterOTAStatusListener(mStatusListener);
    }

    void addAllListener() {
        if (MyApp.getInstance().getAirohaService() == null
                || AirohaSDK.getInst().getAirohaFotaControl() == null) {
            return;
        }

        AirohaSDK.getInst().getAirohaFotaControl().registerOTAStatusListener(mStatusListener);
    }

    /**************************************************
     * Class implementations
     **************************************************/
    class RequestDfuThread extends Thread {
        String leftFilePath;
        String rightFilePath;

        public RequestDfuThread(String leftFilePath, String rightFilePath) {
            this.leftFilePath = leftFilePath;
            this.rightFilePath = rightFilePath;
        }

        @Override
        public void run() {
            // Runs the blocking DFU information request off the UI thread, then switches to the UI
            // thread to check the result and start the transfer.
            LogUtils.d(EventBus.TAG, "RequestDfuThread start");

            AirohaFOTAControl fotaControl = AirohaSDK.getInst().getAirohaFotaControl();

            // mFotaInfo is written on this worker thread and read back inside the runOnUiThread
            // block below.
            mFotaInfo = fotaControl.requestDFUInfo(FotaSettings.FotaTargetEnum.Dual);


            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Without device info or a firmware version, the screen shows failure and
                    // never starts the transfer. mIsFotaRunning stays false, so back navigation
                    // still works.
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

                    // Typical update to both earbuds in the foreground, with a battery threshold
                    // of 60; the listener reports a BATTERY_LOW status as a failure.
                    FotaSettings fotaSettings = new FotaSettings(FotaSettings.FotaTypeEnum.Typical, FotaSettings.FotaTargetEnum.Dual, leftFilePath, rightFilePath);
                    fotaSettings.setBackgroundFOTA(false);
                    fotaSettings.setBatteryLevelThrd(60);
                    fotaControl.startDataTransfer(fotaSettings, null);

                    // The flag is set only after startDataTransfer returns, and from then on back
                    // presses are ignored until a final status clears it.
                    mIsFotaRunning = true;
                }
            });

        }
    }

    /**************************************************
     * Unused event handler
     **************************************************/
    @Override
    public void onDataReceived(AirohaBaseMsg msg) {

    }

    /**************************************************
     * Unused event handler
     **************************************************/
    @Override
    public boolean onHostPacketReceived(byte[] packet) {
        // Always returns false; no host packet is handled on this screen.
        return false;
    }

    /**************************************************
     * Unused Airoha Event handler
     **************************************************/
    @Override
    public void onStatusChanged(int i) {
    }

    /**************************************************
     * Unused Airoha Event handler
     **************************************************/
    @Override
    public void onHostError(int i) {

    }

    /**************************************************
     * Unused Airoha Event handler
     **************************************************/
    @Override
    public void onHostConnected() {

    }

    /**************************************************
     * Unused Airoha Event handler
     **************************************************/
    @Override
    public void onHostScheduleTimeout(TxScheduler.ITxScheduledData iTxScheduledData) {

    }

    /**************************************************
     * Unused Airoha Event handler
     **************************************************/
    @Override
    public void onHostInitialized() {

    }

    /**************************************************
     * Unused Airoha Event handler
     **************************************************/
    @Override
    public void onHostWaitingConnectable() {

    }

    /**************************************************
     * Unused Airoha Event handler
     **************************************************/
    @Override
    public void onHostDisconnected() {

    }

    @Override
    public void onBackPressed() {
        // Also covers the on-screen back button, because back() falls through to onBackPressed
        // when the hint page is not showing.
        if (mIsFotaRunning){
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Leaving the screen releases the preview player, detaches the status listener and stops
        // any data transfer that is still running, so a running update does not outlive this
        // activity.
        stopPlay();
        removeAllListener();
        if (AirohaSDK.getInst().getAirohaFotaControl() != null) {
            AirohaSDK.getInst().getAirohaFotaControl().stopDataTransfer();
        }
    }
}
