/*
 * Runs the firmware-over-the-air update screen for the device whose name is stored under
 * DEVICE_NAME, using the Airoha SDK to read the device's firmware version and send a package file
 * from the app's Documents folder. init calls initView, which derives the model name and shows a
 * per-model version hint, and then initData, which copies the "device" assets. When the copy
 * succeeds, RequestDfuThread compares the reported version against per-model strings and sets
 * updateState. A tap on the update item, once fileState and updateState are both true, shows a
 * confirmation dialog, and its callback calls startConnectThread with a model type code. That
 * method picks the package files and starts the transfer on a worker thread. mStatusListener then
 * drives the progress dialog, the reboot counter and, for WB-E1 and WB-P1, a second file-system
 * pass, and onResume and onPause attach and detach it only when no transfer is running.
 */
package com.selviro.jpheadphones.activity;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.airoha.liblinker.host.TxScheduler;
import com.airoha.sdk.AirohaSDK;
import com.airoha.sdk.api.control.AirohaDeviceListener;
import com.airoha.sdk.api.message.AirohaBaseMsg;
import com.airoha.sdk.api.message.AirohaBatteryInfo;
import com.airoha.sdk.api.ota.AirohaFOTAControl;
import com.airoha.sdk.api.ota.FotaInfo;
import com.airoha.sdk.api.ota.FotaSettings;
import com.airoha.sdk.api.utils.AirohaStatusCode;
import com.airoha.sdk.api.utils.FotaStatus;
import com.airoha.utapp.sdk.AirohaService;
import com.blankj.utilcode.util.StringUtils;
import com.selviro.jpheadphones.Dialog.FoatHintDialog;
import com.selviro.jpheadphones.Dialog.FoatHintRestartDialog;
import com.selviro.jpheadphones.Dialog.FunctionSelectDialog;
import com.selviro.jpheadphones.Dialog.LoadingDialog;
import com.selviro.jpheadphones.R;
import com.selviro.jpheadphones.base.BaseActivity;
import com.selviro.jpheadphones.util.FileUtils;
import com.selviro.jpheadphones.util.GetResourcesUtil;
import com.selviro.jpheadphones.util.JsonUtils;
import com.selviro.jpheadphones.util.LcndUtil;
import com.selviro.jpheadphones.util.SPHelper;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import me.jessyan.autosize.utils.LogUtils;

/**
 * The SDK message and host callbacks overridden below do nothing, so firmware status and progress
 * reach this screen only through mStatusListener, and version data only through RequestDfuThread.
 * The fields below carry state between the UI thread and the worker threads those paths start.
 */
public class FotaActivity extends BaseActivity {


    /**
     * ButterKnife fills these view fields by id. initView writes tv_title and tv_setting straight
     * away, so binding has to be in place before init is called. The return button's id is also
     * routed to onViewClicked.
     */
    @BindView(R.id.tv_return_btn)
    ImageView tv_return_btn;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_setting)
    TextView tv_setting;
    @BindView(R.id.tv_hint_three)
    TextView tvHintThree;
    /**
     * Receives the per-model version hint in initView. A name that matches no branch, or TE-D01t,
     * leaves the text the layout gives it.
     */
    @BindView(R.id.tv_hint_tow)
    TextView tvHintTow;
    /**
     * tv_name shows the version label and tv_num the availability text. Only the version check in
     * RequestDfuThread sets them, and a query that returns no version leaves the layout text in
     * place.
     */
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_num)
    TextView tv_num;
    /**
     * The version check sets its visibility for each model and version it matches. Any other case
     * leaves it unchanged.
     */
    @BindView(R.id.img_right_dot)
    ImageView img_right_dot;

    /**
     * Made visible by the version check for WB-P1 and for WB-E1 when isP1ShowHint ends true.
     */
    @BindView(R.id.layout_p1_fota_hint)
    View layout_p1_fota_hint; // P1 的 fota 固件提示
    /**
     * False for the firmware package and true for the file-system package in the second
     * WB-E1/WB-P1 pass.
     */
    boolean isUpdateFileSystem;

    /**
     * Used as the notification channel ID in initData. Channels are identified by ID, so changing
     * this string creates a separate channel and does not rename the existing one.
     */
    final String channelID = "Airoha";

    /**
     * Null until showLoading creates it, and null again after cancelDialog. Every use goes through
     * those two methods, and both check for null.
     */
    private LoadingDialog mLoadingDialog;

    private FunctionSelectDialog dialog = new FunctionSelectDialog();

    private String mSelectedFwBinFileName;
    private String mSelectedRofsBinFileName;
    private String mUpdatingBinFileName;
    /**
     * The left and right package paths for the Dual target. startConnectThread uses them only when
     * mSelectedRofsBinFileName is empty.
     */
    private String mLeftSelectedFotaBinFileName;
    private String mRightSelectedFotaBinFileName;
    private String mAgentBatteryLevel;
    private String mPartnerBatteryLevel;
    /**
     * RequestDfuThread writes this on its worker thread, and the runnable it posts reads it on the
     * UI thread. It is null when the FOTA control is missing or the query returns null, and
     * startConnectThread only logs it.
     */
    private FotaInfo mFotaInfo;
    /**
     * Decides whether pause detaches the status listener and whether resume attaches it.
     */
    private boolean mIsFotaRunning = false;
    /**
     * True only after the asset copy succeeds; it gates taps on the update item.
     */
    private boolean fileState = false;
    /**
     * Set by the version check; true means an update may be started from the update item.
     */
    private boolean updateState = false;

    /**
     * A single confirmation dialog shared by every model. Each tap rebuilds it through builder and
     * attaches a new select listener that starts the matching transfer.
     */
    private FoatHintDialog foatHintDialog = new FoatHintDialog();
    /**
     * The progress dialog. STATUS_STARTED builds and shows it, progress callbacks rewrite its
     * title and content, both reboot statuses set its title to the reconnect text, and
     * STATUS_SUCCEED dismisses it.
     */
    private FoatHintDialog foatUpdateDialog = new FoatHintDialog();
    private FoatHintDialog noInfoDialog = new FoatHintDialog();
    /**
     * Shown by showDialog when mCounter reaches its limit after STATUS_AUTO_REBOOT.
     */
    private FoatHintRestartDialog foatHintRestartDialog = new FoatHintRestartDialog();

    /**
     * Set once in initView from the stored device name. initData, the click handler and the
     * version check then read it to choose the model.
     */
    String bleName;

    /**
     * Created during construction on the main thread, so mCounter runs on the UI thread and can
     * show dialogs directly.
     */
    private Handler mHander = new Handler();
    /**
     * Seconds counted by mCounter since STATUS_AUTO_REBOOT. It goes back to 0 when the count
     * reaches 31 or when STATUS_READY_TO_UPDATE_FILESYSTEM arrives.
     */
    private int mCount = 0;
    /**
     * Holds the last reported progress, and -1 before any progress arrives.
     */
    private int upTag = -1;
    /**
     * True when WB-P1 or WB-E1 runs older firmware; it drives the hint layout and the WB-P1 dialog
     * text.
     */
    boolean isP1ShowHint = false;

    /**
     * initView has to run first because it sets bleName. initData reads bleName at once for its
     * TE-D01q2 check, and every later callback reads it too.
     */
    @Override
    protected void init() {
        initView();
        initData();
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_fota;
    }


    /**
     * Sets the title, derives bleName and shows the model's version hint. For models that do not
     * return early, it then applies any auto-test package paths held in static AirohaService
     * fields.
     */
    private void initView() {
        tv_title.setText(R.string.fota_tilte_text);
        // When nothing is stored, the default empty string comes back. The substring below rejects
        // it, so bleName stays empty, no model branch matches, and initView applies only the
        // auto-test paths.
        bleName = SPHelper.get("DEVICE_NAME", "");
        try {
            // The first six characters of the stored name are dropped and the rest is trimmed. For
            // example, "123456 TE-J1" becomes " TE-J1" and then "TE-J1". A value shorter than six
            // characters, including the empty default, throws here. The exception is caught and
            // bleName keeps the stored value as it was.
            bleName = bleName.substring(6).trim();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Shows the trimmed model name. If trimming threw, this is the stored name unchanged,
        // prefix included.
        tv_setting.setText(bleName);

        if (bleName != null) {
            // These checks run in order and most use contains, so a longer name must come before
            // any name it contains. "TE-J1-AiNA" goes before "TE-J1", "TE-D01t-UM" before
            // "TE-D01t", "TE-BD11tR" before "TE-BD11t", and "TE-D01q2" before "TE-D01q".
            // Reordering them gives a model the wrong hint. "TE-Q3" and "TE-D01v" use equals, so a
            // name with extra text around them falls through to the later contains checks.
            if (bleName.equals("TE-Q3")) {
                // The version string is passed as the single format argument of the hint resource.
                // TE-Q3 gets "1.1" here, and the other branches differ only in the model tested
                // and the version passed.
                tvHintTow.setText(String.format(getString(R.string.foat_hint_fore_texts), "1.1"));
            } else if (bleName.equals("TE-D01v")) {
                tvHintTow.setText(String.format(getString(R.string.foat_hint_fore_texts), "1.2"));
            } else if (bleName.contains("D01v-MGK")) {
                tvHintTow.setText(String.format(getString(R.string.foat_hint_fore_texts), "1.1"));
                // Branches that return here also skip the auto-test file setup at the end of this
                // method. For these models the gAutoTest paths are never applied.
                return;
            } else if (bleName.contains("D01v-MGT")) {
                tvHintTow.setText(String.format(getString(R.string.foat_hint_fore_texts), "1.1"));
                return;
            } else if (bleName.contains("D01v-MSK")) {
                tvHintTow.setText(String.format(getString(R.string.foat_hint_fore_texts), "1.0"));
                return;
            } else if (bleName.contains("TE-Z1PNK")) {
                // TE-Z1PNK does not return, and neither do TE-Q3, TE-D01v, TE-D01t-UM, TE-D01t,
                // TE-D01q, TE-D01r, TE-BD11tR, TE-BD11t, TE-I3 or an unmatched name, so the
                // auto-test block below runs for all of them.
                tvHintTow.setText(String.format(getString(R.string.foat_hint_fore_texts), "1.3"));
            } else if (bleName.contains("WB-P1")) {
                tvHintTow.setText(String.format(getString(R.string.foat_hint_fore_texts), "1.3"));
                return;
            } else if (bleName.contains("WB-E1")) {
                tvHintTow.setText(String.format(getString(R.string.foat_hint_fore_texts), "1.3"));
                return;
            } else if (bleName.contains("TE-J1-AiNA")) {
                tvHintTow.setText(String.format(getString(R.string.foat_hint_fore_texts), "1.1"));
                return;
            } else if (bleName.contains("TE-J1")) {
                tvHintTow.setText(String.format(getString(R.string.foat_hint_fore_texts), "1.2"));
                return;
            } else if (bleName.contains("TE-D01q2")) {
                tvHintTow.setText(String.format(getString(R.string.foat_hint_fore_texts), "1.0"));
                return;
            } else if (bleName.contains("TE-D01t-UM")) {
                tvHintTow.setText(String.format(getString(R.string.foat_hint_fore_texts), "1.1"));
            } else if (bleName.contains("TE-D01t")) {
                // no version hint for TE-D01t
            } else if (bleName.contains("TE-D01q")) {
                tvHintTow.setText(String.format(getString(R.string.foat_hint_fore_texts), "1.2"));
            } else if (bleName.contains("TE-D01r")) {
                tvHintTow.setText(String.format(getString(R.string.foat_hint_fore_texts), "1.2"));
            } else if (bleName.contains("TE-BD11tR")) {
                tvHintTow.setText(String.format(getString(R.string.foat_hint_fore_texts), "1.0"));
            } else if (bleName.contains("TE-BD11t")) {
                tvHintTow.setText(String.format(getString(R.string.foat_hint_fore_texts), "1.6"));
            } else if (bleName.contains("TE-I3")) {
                tvHintTow.setText(String.format(getString(R.string.foat_hint_fore_texts), "1.0"));
            }

        }

        // Each auto-test path is applied only when its static field is set.
        if (AirohaService.gAutoTestBinPathFotaL.BinPath != null) {
            initAutoTestBinFile(AirohaService.ExtraKey.FOTA_BIN_PATH_L, AirohaService.gAutoTestBinPathFotaL.BinPath);
        }
        if (AirohaService.gAutoTestBinPathFotaR.BinPath != null) {
            initAutoTestBinFile(AirohaService.ExtraKey.FOTA_BIN_PATH_R, AirohaService.gAutoTestBinPathFotaR.BinPath);
        }
        if (AirohaService.gAutoTestBinPathRofsL.BinPath != null) {
            initAutoTestBinFile(AirohaService.ExtraKey.ROFS_BIN_PATH_L, AirohaService.gAutoTestBinPathRofsL.BinPath);
        }
        if (AirohaService.gAutoTestBinPathRofsR.BinPath != null) {
            initAutoTestBinFile(AirohaService.ExtraKey.ROFS_BIN_PATH_R, AirohaService.gAutoTestBinPathRofsR.BinPath);
        }
        if (AirohaService.gAutoTestBinPathFsImgL.BinPath != null) {
            initAutoTestBinFile(AirohaService.ExtraKey.FS_IMG_PATH_L, AirohaService.gAutoTestBinPathFsImgL.BinPath);
        }

    }

    /**
     * This override and the other empty ones below ignore SDK messages and host link events.
     * Firmware status is handled only by mStatusListener.
     */
    @Override
    public void onDataReceived(final AirohaBaseMsg msg) {

    }

    @Override
    public void onStatusChanged(int status) {

    }

    @Override
    public void onHostInitialized() {

    }

    @Override
    public void onHostConnected() {

    }

    @Override
    public void onHostWaitingConnectable() {

    }

    /**
     * Returns false for every packet without reading it.
     */
    @Override
    public boolean onHostPacketReceived(byte[] packet) {
        return false;
    }

    @Override
    public void onHostDisconnected() {

    }

    @Override
    public void onHostError(int errorCode) {

    }

    @Override
    public void onHostScheduleTimeout(TxScheduler.ITxScheduledData data) {

    }

    /**
     * Turns an auto-test package path into a File and passes it to initAutoTestParam only if that
     * file exists. Otherwise it logs the path and leaves the key unset.
     */
    protected void initAutoTestBinFile(AirohaService.ExtraKey key, String path) {
        File file = null;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // The name keeps its leading slash, so "/sdcard/fw/a.bin" gives "/a.bin". A path with
            // no '/' makes lastIndexOf return -1, and substring then throws
            // StringIndexOutOfBoundsException, which neither this method nor initView catches.
            String fileName = path.substring(path.lastIndexOf('/'));
            file = copyFileToCache(path, fileName);
        } else {
            // Below Android Q the path is used in place, with no copy.
            file = new File(path);
        }

        // Both branches end in this check, so a null or missing file only logs the path.
        if (file != null && file.exists()) {
            initAutoTestParam(key, file);
        } else {
            LogUtils.e("initAutoTestBinFile" + path);
        }
    }

    File copyFileToCache(String path, String fileName) {
        File source = new File(path);
        if (source.exists()) {
            try {
                // test read the file
                FileInputStream fis = new FileInputStream(source);
                fis.close();
            } catch (Exception e) {
            }
        }
        return null;
    }

    /**
     * Has an empty body here. Being protected, it can be overridden by a subclass that uses the
     * key and file.
     */
    protected void initAutoTestParam(AirohaService.ExtraKey key, File file) {
    }

    private void initData() {
        // TE-D01q2 stops here, so no asset copy and no firmware query run. fileState and
        // updateState therefore stay false, and the update item ignores taps for this model.
        if (bleName.contains("TE-D01q2")) return;
        // Notification channels exist only from Android O. Creating a channel with an existing ID
        // keeps the existing channel, so running this on every visit is harmless.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Importance, lights and vibration are fixed when the channel is first created under
            // channelID. Later calls with the same ID do not change them.
            NotificationManager mManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            NotificationChannel mChannel = new NotificationChannel(channelID, "FOTA", NotificationManager.IMPORTANCE_HIGH);
            mChannel.setDescription("Error");
            mChannel.enableLights(true);
            mChannel.enableVibration(true);
            mManager.createNotificationChannel(mChannel);
        }
        LcndUtil.getBin(this);
        // initFotaFile opens the loading dialog. Either the firmware query result or a failed copy
        // closes it.
        initFotaFile();
    }

    /**
     * Select and update device
     * 选择升级设备
     */
    private void selectUpdateDevice() {
        try {
            Arrays.asList(getResources().getAssets().list("device"));
            List<String> list = new ArrayList<>();
            list.add(0, "L");
            list.add(1, "R");
        } catch (Exception e) {
        }
    }

    //Fota status callback/Fota状态回调
    AirohaFOTAControl.AirohaFOTAStatusListener mStatusListener = new AirohaFOTAControl.AirohaFOTAStatusListener() {

        void delayedRequestDfu(int delay) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    SystemClock.sleep(delay);
                    AirohaSDK.getInst().getAirohaDeviceControl().getBatteryInfo(new BatteryInfoListener());
                    new RequestDfuThread().start();
                }
            }).start();
        }

        // The sleep runs on its own thread so the UI thread is never blocked. applyNewFirmware
        // then runs on the UI thread with the value of mBatteryThreshold at that moment.
        void delayedCommit(int delay) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    SystemClock.sleep(delay);
                    runOnUiThread(new Runnable() {
                        public void run() {
                            AirohaSDK.getInst().getAirohaFotaControl().applyNewFirmware(mBatteryThreshold);
                        }
                    });
                }
            }).start();
        }

        // Receives each status change from the SDK. The switch below is the only place that opens
        // or closes the progress dialog, writes ON_FOAT or clears mIsFotaRunning.
        @Override
        public void onFotaStatusChanged(final FotaStatus newStatus) {
            LogUtils.e("TAGonFotaStatusChanged: " + newStatus.getName());
            // Status callbacks may come from an SDK thread. Every branch touches dialogs or views,
            // so all handling is posted to the UI thread.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    switch (newStatus) {
                        // ON_FOAT is false while a transfer runs. It returns to true on success,
                        // user cancel, low battery and any unlisted status. It is not changed on
                        // the reboot and file-system statuses, which occur mid-update.
                        case STATUS_STARTED://开始固件升级
                            // The dialog starts with "0%" as its title and empty content. The next
                            // lines replace the content with the stage text, and progress
                            // callbacks then rewrite the title.
                            foatUpdateDialog.builder(FotaActivity.this, "0%", "").show();
                            foatUpdateDialog.hideBottom(true);
                            // During the second WB-E1/WB-P1 pass, isUpdateFileSystem is true, so
                            // the dialog shows the second-stage text from the start.
                            foatUpdateDialog.updateContent(getApplication().getResources().getString(isUpdateFileSystem ? R.string.foat_write_tow_text : R.string.foat_write_one_text));
                            LogUtils.e("STATUS_STARTED");
                            SPHelper.put("ON_FOAT", false);
                            break;
                        case STATUS_SUCCEED:
                            foatUpdateDialog.dismiss();
                            // Cleared before the two-pass check. For WB-E1 and WB-P1,
                            // startConnectThread sets it again once the second transfer has been
                            // requested.
                            mIsFotaRunning = false;
                            LogUtils.e("STATUS_SUCCEED");
                            // Closes the loading dialog if one is still open. A second call does
                            // nothing because the field is then null.
                            cancelDialog();
                            // WB-E1 and WB-P1 need two passes. The first success sets
                            // isUpdateFileSystem and starts the file-system package. The return
                            // then skips finish() and leaves ON_FOAT false. The second success
                            // finds the flag already set and ends normally. For example, WB-P1
                            // first runs type 7 with the FotaPackage file, then type 7 again with
                            // the FileSystemPackage file.
                            if (contrastName("WB-E1") || contrastName("WB-P1")) {
                                // after the firmware package, update the file system as well
                                if (!isUpdateFileSystem) {
                                    isUpdateFileSystem = true;
                                    // 11 is WB-E1 and 7 is WB-P1. The enclosing check guarantees
                                    // one of them matches, so the -1 arm is never taken from here.
                                    startConnectThread(contrastName("WB-E1") ? 11 : contrastName("WB-P1") ? 7 : -1);
                                    return;
                                }
                            }
                            SPHelper.put("ON_FOAT", true);
                            // Removes any pending reboot tick before finishing, so the restart
                            // hint cannot appear for a screen that has closed.
                            mHander.removeCallbacks(mCounter);
                            // finish leads to onDestroy, which detaches mStatusListener.
                            finish();
                            break;
                        case STATUS_REBOOT:
                            // On STATUS_REBOOT this screen commits the new firmware itself, after
                            // a delay, instead of waiting for the device.
                            LogUtils.e("STATUS_REBOOT");
                            // The threshold is 20 when the new firmware is applied, the same value
                            // startConnectThread uses for the transfer.
                            mBatteryThreshold = Integer.valueOf("20");
                            LogUtils.e("-------mBatteryThreshold:" + mBatteryThreshold);
                            // Waits 1000 ms on a worker thread, then applies the new firmware on
                            // the UI thread.
                            delayedCommit(1000);
                            // This code already runs on the UI thread, so runOnUiThread applies
                            // the title change at once. The reconnect title stays until a later
                            // progress callback replaces it.
                            runOnUiThread(()->{
                                foatUpdateDialog.updateTilte(StringUtils.getString(R.string.reconnect));
                            });
                            break;
                        case STATUS_AUTO_REBOOT:
                            // STATUS_AUTO_REBOOT only starts the counter and changes the title.
                            // Unlike STATUS_REBOOT, it commits nothing.
                            LogUtils.e("STATUS_AUTO_REBOOT");
                            // Starts the one-second counter. If STATUS_READY_TO_UPDATE_FILESYSTEM
                            // does not arrive before the count reaches 31, the restart hint is
                            // shown.
                            mHander.post(mCounter);
                            runOnUiThread(()->{
                                foatUpdateDialog.updateTilte(StringUtils.getString(R.string.reconnect));
                            });
                            break;
                        case USER_CANCELLED:
                        // USER_CANCELLED and BATTERY_LOW share this branch. ON_FOAT is restored
                        // and mIsFotaRunning is cleared, so the next onPause detaches the listener
                        // and the next onResume attaches it again.
                        case BATTERY_LOW:
                            SPHelper.put("ON_FOAT", true);
                            LogUtils.e("USER_CANCELLED");
                            mIsFotaRunning = false;
                            break;
                        case STATUS_READY_TO_UPDATE_FILESYSTEM:
                            // Stops the reboot counter and resets mCount, so a later
                            // STATUS_AUTO_REBOOT counts from zero.
                            mHander.removeCallbacks(mCounter);
                            mCount = 0;
                            LogUtils.e("STATUS_READY_TO_UPDATE_FILESYSTEM");
                            break;
                        default:
                            SPHelper.put("ON_FOAT", true);
                            mIsFotaRunning = false;
                            LogUtils.e("STATUS_READY_TO_UPDATE_FILESYSTEM");
                            break;
                    }
                }
            });
        }

        // Progress is shown as received, with no clamping. Each callback posts one UI update and
        // keeps the value in upTag.
        @Override
        public void onFotaProgressChanged(final int progress) {
            LogUtils.e("Progress" + progress);
            //Fota progress callback/Fota进度回拨
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    int tag = FotaActivity.this.upTag;
                    FotaActivity.this.upTag = progress;

                    // For example, progress 42 shows "42 % " as the dialog title.
                    foatUpdateDialog.updateTilte(progress + " % ");
                    // Past 50 %, other models switch to the second-stage text. WB-E1 and WB-P1
                    // keep the text chosen at STATUS_STARTED, because their two stages are
                    // separate transfers.
                    if (progress > 50) {
                        if (!contrastName("WB-E1") && !contrastName("WB-P1"))
                            foatUpdateDialog.updateContent(getApplication().getResources().getString(R.string.foat_write_tow_text));
                    }
                }
            });
        }
    };

    /**
     * Handles taps on the bound ids. The return button closes the screen, and the update item
     * starts the model's confirmation flow. Any other listed id matches no case and does nothing.
     */
    @OnClick({2131362927, 2131362914, 2131362435})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_return_btn:
                // Closing also runs onDestroy, which detaches the status listener even while a
                // transfer is running.
                finish();
                break;
            case R.id.ll_v_item:
                // Taps do nothing until the assets are copied (fileState) and the version check
                // has marked an update as available (updateState).
                if (!fileState || !updateState) return;
                if (bleName == null) return;

                // The same ordering rule as in initView applies. WB-E1, TE-D01v, TE-Z1PNK,
                // TE-J1-AiNA and TE-J1 use equals, so a name with extra text can reach only a
                // later contains branch. Each branch first shows a confirmation dialog, and the
                // update starts only from its select callback.
                if (bleName.equals("WB-E1")) {
                    // Every branch uses the same title and body text, except WB-P1, which may swap
                    // the body. None of the select listeners uses the int it receives.
                    foatHintDialog.builder(this, getResources().getString(R.string.foat_hint_title_text), getResources().getString(R.string.foat_hint_dialog_text)).show();
                    foatHintDialog.setListener(new FoatHintDialog.OnSelectListener() {
                        @Override
                        public void select(int info) {
                            foatHintDialog.dismiss();
                            // A manual start always begins with the firmware package. Only a
                            // STATUS_SUCCEED callback sets this flag for the file-system pass.
                            isUpdateFileSystem = false;
                            // 11 is the WB-E1 code. With isUpdateFileSystem just cleared,
                            // startConnectThread picks the WB-E1 firmware package first.
                            startConnectThread(11);
                        }
                    });
                } else if (bleName.contains("TE-Q3")) {
                    foatHintDialog.builder(this, getResources().getString(R.string.foat_hint_title_text), getResources().getString(R.string.foat_hint_dialog_text)).show();
                    foatHintDialog.setListener(new FoatHintDialog.OnSelectListener() {
                        @Override
                        public void select(int info) {
                            foatHintDialog.dismiss();
                            // Type 15 selects the Q3 left and right packages. This test uses
                            // contains, so any name holding "TE-Q3" lands here, while initView
                            // gives the hint only to the exact name.
                            startConnectThread(15);
                        }
                    });
                } else if (bleName.contains("D01v-MGT")) {
                    foatHintDialog.builder(this, getResources().getString(R.string.foat_hint_title_text), getResources().getString(R.string.foat_hint_dialog_text)).show();
                    foatHintDialog.setListener(new FoatHintDialog.OnSelectListener() {
                        @Override
                        public void select(int info) {
                            foatHintDialog.dismiss();
                            // D01v-MGT maps to type 13, which has its own left and right packages.
                            startConnectThread(13);
                        }
                    });
                } else if (bleName.contains("D01v-MGK")) {
                    foatHintDialog.builder(this, getResources().getString(R.string.foat_hint_title_text), getResources().getString(R.string.foat_hint_dialog_text)).show();
                    foatHintDialog.setListener(new FoatHintDialog.OnSelectListener() {
                        @Override
                        public void select(int info) {
                            foatHintDialog.dismiss();
                            // D01v-MGK maps to type 14.
                            startConnectThread(14);
                        }
                    });
                } else if (bleName.equals("TE-D01v")) {
                    foatHintDialog.builder(this, getResources().getString(R.string.foat_hint_title_text), getResources().getString(R.string.foat_hint_dialog_text)).show();
                    foatHintDialog.setListener(new FoatHintDialog.OnSelectListener() {
                        @Override
                        public void select(int info) {
                            foatHintDialog.dismiss();
                            // Only the exact name TE-D01v reaches type 10. A name such as
                            // "TE-D01v-X" matches none of the later tests, so the tap does
                            // nothing.
                            startConnectThread(10);
                        }
                    });
                } else if (bleName.equals("TE-Z1PNK")) {
                    foatHintDialog.builder(this, getResources().getString(R.string.foat_hint_title_text), getResources().getString(R.string.foat_hint_dialog_text)).show();
                    foatHintDialog.setListener(new FoatHintDialog.OnSelectListener() {
                        @Override
                        public void select(int info) {
                            foatHintDialog.dismiss();
                            // TE-Z1PNK maps to type 9, a single file sent to both sides with the
                            // Dual target.
                            startConnectThread(9);
                        }
                    });
                } else if (bleName.equals("TE-J1-AiNA")) {
                    foatHintDialog.builder(this, getResources().getString(R.string.foat_hint_title_text), getResources().getString(R.string.foat_hint_dialog_text)).show();
                    foatHintDialog.setListener(new FoatHintDialog.OnSelectListener() {
                        @Override
                        public void select(int info) {
                            foatHintDialog.dismiss();
                            if (FotaActivity.this.bleName.equals("TE-J1-AiNA")) {
                                LogUtils.e("TE_J1_AiNA");
                                // Type 12 selects the J1_AiNA single file, sent with the Dual
                                // target.
                                startConnectThread(12);
                            }
                        }
                    });
                } else if (bleName.equals("TE-J1")) {
                    foatHintDialog.builder(this, getResources().getString(R.string.foat_hint_title_text), getResources().getString(R.string.foat_hint_dialog_text)).show();
                    foatHintDialog.setListener(new FoatHintDialog.OnSelectListener() {
                        @Override
                        public void select(int info) {
                            foatHintDialog.dismiss();
                            if (FotaActivity.this.bleName.equals("TE-J1")) {
                                LogUtils.e("TE-J1");
                                isUpdateFileSystem = false;
                                // Type 8 does not read isUpdateFileSystem when picking its file.
                                // Clearing the flag still makes STATUS_STARTED show the
                                // first-stage text.
                                startConnectThread(8);
                            }
                        }
                    });
                } else if (bleName.indexOf("WB-P1") != -1) {
                    // For WB-P1, the message depends on isP1ShowHint, which the version check sets
                    // for firmware older than the current one.
                    foatHintDialog.builder(this, getResources().getString(R.string.foat_hint_title_text), getResources().getString(isP1ShowHint ? R.string.foat_hint_title_text_p1 : R.string.foat_hint_dialog_text)).show();
                    foatHintDialog.setListener(new FoatHintDialog.OnSelectListener() {
                        @Override
                        public void select(int info) {
                            foatHintDialog.dismiss();
                            if (FotaActivity.this.bleName.indexOf("WB-P1") != -1) {
                                LogUtils.e("WB_P1");
                                isUpdateFileSystem = false;
                                // Type 7 with the flag cleared selects the WB-P1 firmware package.
                                // STATUS_SUCCEED later sets the flag and starts type 7 again with
                                // the file-system package.
                                startConnectThread(7);
                            }
                        }
                    });
                } else if (bleName.indexOf("TE-BD11tR") != -1) {
                    // TE-BD11tR is tested before TE-BD11t, which it contains, and maps to type 6.
                    foatHintDialog.builder(this, getResources().getString(R.string.foat_hint_title_text), getResources().getString(R.string.foat_hint_dialog_text)).show();
                    foatHintDialog.setListener(new FoatHintDialog.OnSelectListener() {
                        @Override
                        public void select(int info) {
                            foatHintDialog.dismiss();
                            if (FotaActivity.this.bleName.indexOf("TE-BD11tR") != -1) {
                                LogUtils.e("TE_BD11tR");
                                //BD11tR
                                startConnectThread(6);
                            }
                        }
                    });
                } else if (bleName.indexOf("TE-D01t-UM") != -1) {
                    // TE-D01t-UM has to be tested before TE-D01t and maps to type 5. Its left and
                    // right packages differ from those of type 1.
                    foatHintDialog.builder(this, getResources().getString(R.string.foat_hint_title_text), getResources().getString(R.string.foat_hint_dialog_text)).show();
                    foatHintDialog.setListener(new FoatHintDialog.OnSelectListener() {
                        @Override
                        public void select(int info) {
                            foatHintDialog.dismiss();
                            if (FotaActivity.this.bleName.indexOf("TE-D01t-UM") != -1) {
                                LogUtils.e("TE-D01t-UM");
                                startConnectThread(5);
                            }
                        }
                    });
                } else if (bleName.indexOf("TE-D01t") != -1) {
                    foatHintDialog.builder(this, getResources().getString(R.string.foat_hint_title_text), getResources().getString(R.string.foat_hint_dialog_text)).show();
                    foatHintDialog.setListener(new FoatHintDialog.OnSelectListener() {
                        @Override
                        public void select(int info) {
                            foatHintDialog.dismiss();
                            if (FotaActivity.this.bleName.indexOf("TE-D01t") != -1) {
                                LogUtils.e("TE-D01t");
                                // A name reaching this branch contains "TE-D01t" but not
                                // "TE-D01t-UM", so type 1 is started.
                                startConnectThread(1);
                            } else if (FotaActivity.this.bleName.indexOf("TE-D01q") != -1) {
                                LogUtils.e("TE-D01q");
                                startConnectThread(2);
                            } else if (FotaActivity.this.bleName.contains("TE-D01r")) {
                                startConnectThread(3);
                            } else if (FotaActivity.this.bleName.contains("TE-BD11t")) {
                                //BD11t
                                startConnectThread(4);
                            }

                        }
                    });
                } else if (bleName.contains("TE-D01r")) {
                    // A name that contains "TE-D01r" starts type 3 from the first inner test, so
                    // the remaining inner tests are not reached for it.
                    foatHintDialog.builder(this, getResources().getString(R.string.foat_hint_title_text), getResources().getString(R.string.foat_hint_dialog_text)).show();
                    foatHintDialog.setListener(new FoatHintDialog.OnSelectListener() {
                        @Override
                        public void select(int info) {
                            foatHintDialog.dismiss();
                            if (FotaActivity.this.bleName.contains("TE-D01r")) {
                                LogUtils.e("TE-D01r");
                                startConnectThread(3);
                            } else if (FotaActivity.this.bleName.indexOf("TE-D01q") != -1) {
                                LogUtils.e("TE-D01q");
                                startConnectThread(2);
                            } else if (FotaActivity.this.bleName.contains("TE-D01r")) {
                                startConnectThread(3);
                            } else if (FotaActivity.this.bleName.contains("TE-BD11t")) {
                                //BD11t
                                startConnectThread(4);
                            }

                        }
                    });
                } else if (bleName.indexOf("TE-D01q") != -1) {
                    foatHintDialog.builder(this, getResources().getString(R.string.foat_hint_title_text), getResources().getString(R.string.foat_hint_dialog_text)).show();
                    foatHintDialog.setListener(new FoatHintDialog.OnSelectListener() {
                        @Override
                        public void select(int info) {
                            foatHintDialog.dismiss();
                            // A name reaching this branch contains "TE-D01q" and neither "TE-D01t"
                            // nor "TE-D01r", so type 2 is started. TE-D01q2 also matches, but its
                            // fileState stays false, so it never gets this far.
                            if (FotaActivity.this.bleName.indexOf("TE-D01t") != -1 || FotaActivity.this.bleName.contains("TE-D01r")) {
                                startConnectThread(1);
                            } else if (FotaActivity.this.bleName.indexOf("TE-D01q") != -1) {
                                startConnectThread(2);
                            } else if (FotaActivity.this.bleName.contains("TE-D01r")) {
                                startConnectThread(3);
                            } else if (FotaActivity.this.bleName.contains("TE-BD11t")) {//BD11t
                                startConnectThread(4);
                            }

                        }
                    });
                } else if (bleName.contains("TE-BD11t")) {//BD11t
                    foatHintDialog.builder(this, getResources().getString(R.string.foat_hint_title_text), getResources().getString(R.string.foat_hint_dialog_text)).show();
                    foatHintDialog.setListener(new FoatHintDialog.OnSelectListener() {
                        @Override
                        public void select(int info) {
                            foatHintDialog.dismiss();
                            // A name reaching this branch contains "TE-BD11t" and none of the D01
                            // strings, so type 4 is started.
                            if (FotaActivity.this.bleName.contains("TE-D01t") || FotaActivity.this.bleName.contains("TE-D01r")) {
                                startConnectThread(1);
                            } else if (FotaActivity.this.bleName.contains("TE-D01q")) {
                                startConnectThread(2);
                            } else if (FotaActivity.this.bleName.contains("TE-D01r")) {
                                startConnectThread(3);
                            } else if (FotaActivity.this.bleName.contains("TE-BD11t")) {//BD11t
                                startConnectThread(4);
                            }

                        }
                    });
                } else if (bleName.contains("TE-I3")) {
                    // TE-I3 maps to type 20, whose paths getExternalFilePath builds.
                    foatHintDialog.builder(this, getResources().getString(R.string.foat_hint_title_text), getResources().getString(R.string.foat_hint_dialog_text)).show();
                    foatHintDialog.setListener(new FoatHintDialog.OnSelectListener() {
                        @Override
                        public void select(int info) {
                            foatHintDialog.dismiss();
                            startConnectThread(20);
                        }
                    });
                }

                // A name that matches no branch, including an empty bleName, ends here without
                // showing any dialog.
                break;
        }
    }


    /**
     * Shows the loading dialog, then copies the "device" assets. The callbacks below decide
     * whether the firmware query runs.
     */
    private void initFotaFile() {
        showLoading();
        FileUtils.getInstance(this).copyAssetsToSD("device", "").setFileOperateCallback(new FileUtils.FileOperateCallback() {
            @Override
            public void onSuccess() {
                // Set before the query starts, so a tap passes this gate as soon as the version
                // check sets updateState.
                fileState = true;
                try {
                    // Battery read errors are printed and ignored, so the firmware query below
                    // still starts.
                    AirohaSDK.getInst().getAirohaDeviceControl().getBatteryInfo(new BatteryInfoListener());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // RequestDfuThread queries the firmware, sets the version labels and updateState,
                // and closes the loading dialog.
                new RequestDfuThread().start();
            }

            @Override
            public void onFailed(String error) {
                // A failed copy closes the loading dialog and leaves fileState false, so taps on
                // the update item do nothing.
                fileState = false;
                Toast.makeText(getApplication(), "Failed to obtain file", Toast.LENGTH_LONG).show();
                cancelDialog();
            }
        });
    }

    private String getExternalFilePath(String fileName) {
        // Builds a path in the app's Documents folder. For example, "Q3_L_FotaPackage.bin" becomes
        // "<dir>/Q3_L_FotaPackage.bin", the same form the inline concatenations produce.
        return getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS) + "/" + fileName;
    }

    /**
     * The type code picks the package files. Types 7, 8, 9, 11 and 12 fill
     * mSelectedRofsBinFileName; the other types fill the left/right pair. A type not listed here
     * changes no field, so the names from the previous call are reused. None of these fields is
     * cleared, so once a single-image name is set it stays set for the life of the activity.
     */
    private void startConnectThread(int type) {
        // Codes by model, as onViewClicked passes them: 1 TE-D01t, 2 TE-D01q, 3 TE-D01r, 4
        // TE-BD11t, 5 TE-D01t-UM, 6 TE-BD11tR, 7 WB-P1, 8 TE-J1, 9 TE-Z1PNK, 10 TE-D01v, 11 WB-E1,
        // 12 TE-J1-AiNA, 13 D01v-MGT, 14 D01v-MGK, 15 TE-Q3 and 20 TE-I3.
        LogUtils.d("进入type" + type);
        if (type == 15) {
            // Each path is the Documents folder path plus a file name. Type 15 gives
            // "<dir>/Q3_L_FotaPackage.bin" and "<dir>/Q3_R_FotaPackage.bin". If
            // getExternalFilesDir returns null, the concatenation yields a path that begins with
            // "null/".
            mLeftSelectedFotaBinFileName = getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS) + "/Q3_L_FotaPackage.bin";
            mRightSelectedFotaBinFileName = getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS) + "/Q3_R_FotaPackage.bin";
        } else if (type == 14) {
            mLeftSelectedFotaBinFileName = getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS) + "/D01v-MGK_L_1_FotaPackage.bin";
            mRightSelectedFotaBinFileName = getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS) + "/D01v-MGK_R_1_FotaPackage.bin";
        } else if (type == 13) {
            mLeftSelectedFotaBinFileName = getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS) + "/D01v-MGT_L_1_FotaPackage.bin";
            mRightSelectedFotaBinFileName = getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS) + "/D01v-MGT_R_1_FotaPackage.bin";
        } else if (type == 12) {
            // Type 12 sets only the single-image name, so the left and right names keep whatever
            // an earlier call left in them.
            mSelectedRofsBinFileName = getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS) + "/J1_AiNA_V071.bin";
        } else if (type == 11) {
            // The same type code serves both WB-E1 passes; isUpdateFileSystem chooses between the
            // file-system package and the firmware package.
            if(isUpdateFileSystem){
                mSelectedRofsBinFileName = getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS) + "/AB1561M_A1_AVIOT_WB-E1_V1.0.3.6_EQV4_ENC1.6_20230828_BLE_419F_FileSystemPackage.bin";
            }else{
                mSelectedRofsBinFileName = getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS) + "/AB1561M_A1_AVIOT_WB-E1_V1.0.3.6_EQV4_ENC1.6_20230828_BLE_419F_FotaPackage.bin";
            }

        } else if (type == 10) {
            mLeftSelectedFotaBinFileName = getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS) + "/D01v_L_V1221_FotaPackage.bin";
            mRightSelectedFotaBinFileName = getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS) + "/D01v_R_V1221_FotaPackage.bin";
        } else if (type == 9) {
            // Types 9 and 8 likewise fill only the single-image name.
            mSelectedRofsBinFileName = getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS) + "/R1281A_A_FOTA_VP_AVIOT-TE-Z1PNK_V0.4.4_20231030.bin";
        } else if (type == 8) {
            mSelectedRofsBinFileName = getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS) + "/J1_A17_V064.bin";
        } else if (type == 7) {
            // Same two-pass choice as type 11, for WB-P1.
            if(isUpdateFileSystem){
                mSelectedRofsBinFileName = getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS) + "/AB1561M_A_AVIOT_WB-P1_V1.0.3.4_EQV3_ENC1.1_ZW_20230721_BLE_8DF1_FileSystemPackage.bin";
            }else{
                mSelectedRofsBinFileName = getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS) + "/AB1561M_A_AVIOT_WB-P1_V1.0.3.4_EQV3_ENC1.1_ZW_20230721_BLE_8DF1_FotaPackage.bin";
            }
        } else if (type == 6) {
            mLeftSelectedFotaBinFileName = getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS) + "/BD11tR_L_20220908_V010_FotaPackage.bin";
            mRightSelectedFotaBinFileName = getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS) + "/BD11tR_R_20220908_V010_FotaPackage.bin";
        } else if (type == 5) {
            mLeftSelectedFotaBinFileName = getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS) + "/AB1562A_1225_V1.4.0_YiYin_C065_1Wire_AL_20220819_V0.52_+noIR_Comp_FotaPackage.bin";
            mRightSelectedFotaBinFileName = getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS) + "/AB1562A_1225_V1.4.0_YiYin_C065_1Wire_PR_20220819_V0.52_+noIR_Comp_FotaPackage.bin";
        } else if (type == 1) {
            mLeftSelectedFotaBinFileName = getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS) + "/AB1562A_1225_V1.4.0_YiYin_C065_1Wire_AL_20211111_V0.46_+noIR_Comp_FotaPackage.bin";
            mRightSelectedFotaBinFileName = getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS) + "/AB1562A_1225_V1.4.0_YiYin_C065_1Wire_PR_20211111_V0.46_+noIR_Comp_FotaPackage.bin";
        } else if (type == 2) {
            mLeftSelectedFotaBinFileName = getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS) + "/dq01_L_V305_FotaPackage.bin";
            mRightSelectedFotaBinFileName = getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS) + "/dq01_R_V305_FotaPackage.bin";
        } else if (type == 3) {
            mLeftSelectedFotaBinFileName = getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS) + "/AB1562A_1225_V1.4.0_YiYin_C068_1Wire_AL_20211111_V0.08_FotaPackage.bin";
            mRightSelectedFotaBinFileName = getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS) + "/AB1562A_1225_V1.4.0_YiYin_C068_1Wire_PR_20211111_V0.08_FotaPackage.bin";
        } else if (type == 4) {
            mLeftSelectedFotaBinFileName = getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS) + "/BD11t_L_V007_FotaPackage.bin";
            mRightSelectedFotaBinFileName = getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS) + "/BD11t_R_V007_FotaPackage.bin";
        } else if (type == 20) {
            // Type 20 builds the same form of path through getExternalFilePath instead of inline
            // concatenation.
            mLeftSelectedFotaBinFileName = getExternalFilePath("R1303T_AB1562E_TE-I3_JP_L_V1.0_V0.0.1.2_20231028_FotaPackage.bin");
            mRightSelectedFotaBinFileName = getExternalFilePath("R1303T_AB1562E_TE-I3_JP_R_V1.0_V0.0.1.2_20231028_FotaPackage.bin");
        }


        LogUtils.e("startConnectThread---------------------");
        LogUtils.e("startConnectThread:" + JsonUtils.JsonAnalysis(mFotaInfo));
        // Only the start request happens on this thread. Progress and the final result arrive
        // through mStatusListener.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    LogUtils.e("startConnectThread 1---------------------");
                    // Integer.valueOf("20") yields 20, which is unboxed into the int field.
                    // STATUS_REBOOT sets the same value again before the commit.
                    mBatteryThreshold = Integer.valueOf("20");
                    LogUtils.e("mBatteryThreshold ---------------------" + mBatteryThreshold);
                    AirohaFOTAControl fotaControl = AirohaSDK.getInst().getAirohaFotaControl();
                    if (fotaControl == null) LogUtils.e("fotaControl == null");
                    //Fota parameter/Fota参数
                    LogUtils.e("startConnectThread 2.1---------------------");
                    // Starts as null. Whichever branch below runs assigns one of the two
                    // constructors' results.
                    FotaSettings fotaSettings = null;
                    // A non-empty single-image name takes precedence over the left/right pair, and
                    // the same file is passed for both sides. Types 7 and 11 target Single; every
                    // other single-image type targets Dual.
                    if (!TextUtils.isEmpty(mSelectedRofsBinFileName)) {
                        fotaSettings = new FotaSettings(FotaSettings.FotaTypeEnum.Typical, (type == 7 || type == 11 ? FotaSettings.FotaTargetEnum.Single : FotaSettings.FotaTargetEnum.Dual), mSelectedRofsBinFileName, mSelectedRofsBinFileName);

                    } else
                        fotaSettings = new FotaSettings(FotaSettings.FotaTypeEnum.Typical, FotaSettings.FotaTargetEnum.Dual, mLeftSelectedFotaBinFileName, mRightSelectedFotaBinFileName);
                    LogUtils.e("startConnectThread 3---------------------");
                    // The transfer runs in the foreground with a battery threshold of 20.
                    fotaSettings.setBackgroundFOTA(false);
                    fotaSettings.setBatteryLevelThrd(mBatteryThreshold);
                    fotaControl.startDataTransfer(fotaSettings, null);//Fota
                    // This is set only after startDataTransfer returns without throwing. Any
                    // exception, including a null control, is logged and reported with a toast.
                    // mIsFotaRunning then stays false, so onPause still detaches the listener.
                    mIsFotaRunning = true;
                    LogUtils.e("startConnectThread 6---------------------");
                } catch (Exception e) {
                    LogUtils.e("startConnectThread 7---------------------" + e.getMessage());
                    // The toast has to be shown on the UI thread, so the failure is posted there.
                    // The exception message is logged on both threads.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            LogUtils.e("startConnectThread 7---------------------" + e.getMessage());
                            Toast.makeText(getApplication(), R.string.fota_failed, Toast.LENGTH_LONG).show();
                        }
                    });
                }
            }
        }).start();

    }


    @Override
    public void onResume() {
        super.onResume();
        // The listener is attached only when no transfer is running. During a transfer it is still
        // registered from before, so registering it again is skipped.
        if (!mIsFotaRunning) {
            LogUtils.e("addAllListeneronResume");
            addAllListener();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // While a transfer runs, the listener stays registered through pause. Status and progress
        // keep arriving, and keep driving the dialogs, while the activity is in the background.
        if (!mIsFotaRunning) {
            LogUtils.e("removeAllListeneronResume");
            removeAllListener();
            //清除提示消息框.
            cancelDialog();
        }
    }

    @Override
    public void onDestroy() {
        // Detaches the listener whatever mIsFotaRunning holds, so no later status callback reaches
        // this activity's dialogs. When the FOTA control is null there is nothing to detach.
        removeAllListener();
        super.onDestroy();
    }

    /**
     * A null FOTA control leaves nothing to detach.
     */
    void removeAllListener() {
        if (AirohaSDK.getInst().getAirohaFotaControl() != null)
            AirohaSDK.getInst().getAirohaFotaControl().unregisterOTAStatusListener(mStatusListener);
    }

    void addAllListener() {
        // A null FOTA control means the listener is not attached, and no status or progress
        // callbacks will reach this activity.
        if (AirohaSDK.getInst().getAirohaFotaControl() != null) {
            LogUtils.e("addAllListener");
            AirohaSDK.getInst().getAirohaFotaControl().registerOTAStatusListener(mStatusListener);
        }
    }

    /**
     * The dialog is nulled after cancel, so the next showLoading builds a fresh one.
     */
    private void cancelDialog() {
        if (mLoadingDialog != null) {
            mLoadingDialog.cancel();
            mLoadingDialog = null;
        }
    }

    private void showLoading() {
        // An existing dialog is reused rather than created again.
        if (mLoadingDialog == null) {
            mLoadingDialog = new LoadingDialog(this);
        }
        mLoadingDialog.show("");
    }

    /**
     * Keeps the last battery levels of both sides as strings. A failed or non-success read leaves
     * the previous values unchanged.
     */
    class BatteryInfoListener implements AirohaDeviceListener {
        /**
         * Holds no state of its own. Each instance writes the activity's two battery fields.
         */
        public BatteryInfoListener() {

        }

        @Override
        public void onRead(final AirohaStatusCode code, final AirohaBaseMsg msg) {
            // The result is applied on the UI thread so the level fields are written on the same
            // thread that reads them.
            runOnUiThread(new Runnable() {
                public void run() {
                    try {
                        // Only a success code that comes with a message updates the levels. Any
                        // other code is ignored.
                        if (code == AirohaStatusCode.STATUS_SUCCESS && msg != null) {
                            // Any cast or content error is swallowed and the stored levels are
                            // left unchanged.
                            AirohaBatteryInfo resp = (AirohaBatteryInfo) msg.getMsgContent();
                            // A master level of 80 and a slave level of 75 store "80" and "75".
                            // The agent field takes the master level and the partner field takes
                            // the slave level.
                            mAgentBatteryLevel = String.valueOf(resp.getMasterLevel());
                            mPartnerBatteryLevel = String.valueOf(resp.getSlaveLevel());
                        }
                    } catch (Exception e) {
                    }
                }
            });
        }

        /**
         * Change notifications are ignored; only the read result updates the levels.
         */
        @Override
        public void onChanged(final AirohaStatusCode code, final AirohaBaseMsg msg) {
        }
    }

    /**
     * The initial 60 is replaced by 20 before every transfer and every commit in this class.
     */
    private int mBatteryThreshold = 60;

    /**
     * Started from the asset-copy success callback. It runs one firmware query for the Single
     * target and ends after posting the result to the UI thread.
     */
    class RequestDfuThread extends Thread {
        public void run() {
            // The query runs on this worker thread, and its result is handed to the UI thread
            // below.
            AirohaFOTAControl fotaControl = AirohaSDK.getInst().getAirohaFotaControl();

            //Check available firmware/检查可用固件版本
            mFotaInfo = fotaControl == null ? null : fotaControl.requestDFUInfo(FotaSettings.FotaTargetEnum.Single);

            runOnUiThread(new Runnable() {
                public void run() {
                    // With no info or no version, only the loading dialog is closed. The labels
                    // keep their text and updateState keeps its value, false on the first query,
                    // so taps on the update item are ignored.
                    if (mFotaInfo != null && mFotaInfo.getFwVersion() != null) {
                        LogUtils.e("getFwVersion" + mFotaInfo.getFwVersion());
                        // Same ordering rule as in initView: "TE-J1-AiNA" before "TE-J1",
                        // "TE-D01t-UM" before "TE-D01t", "TE-BD11tR" before "TE-BD11t".
                        if (bleName.contains("TE-Q3")) {
                            if (mFotaInfo.getFwVersion().contains("0.0.2.9")) {
                                tv_name.setText(GetResourcesUtil.getString(FotaActivity.this, R.string.version_text) + "1.1");
                                img_right_dot.setVisibility(View.INVISIBLE);
                                tv_num.setText(getResources().getString(R.string.unavailable));
                                // This false is what makes the update item ignore taps for TE-Q3
                                // on current firmware.
                                updateState = false;
                            } else {
                                tv_name.setText(GetResourcesUtil.getString(FotaActivity.this, R.string.version_text) + "1.0");
                                img_right_dot.setVisibility(View.VISIBLE);
                                tv_num.setText(getResources().getString(R.string.available_text));
                                updateState = true;
                            }
                        } else if (bleName.contains("D01v-MGT")) {
                            // Any of the five listed versions counts as current for D01v-MGT.
                            // Every other string, unexpected ones included, is treated as older
                            // and enables the update.
                            if (mFotaInfo.getFwVersion().contains("1.3.5.7") || mFotaInfo.getFwVersion().contains("1.3.5.8") || mFotaInfo.getFwVersion().contains("1.3.5.9") || mFotaInfo.getFwVersion().contains("1.3.6.0") || mFotaInfo.getFwVersion().contains("1.3.6.1")) {
                                tv_name.setText(GetResourcesUtil.getString(FotaActivity.this, R.string.version_text) + "1.1");
                                img_right_dot.setVisibility(View.INVISIBLE);
                                tv_num.setText(getResources().getString(R.string.unavailable));
                                updateState = false;
                            } else {
                                tv_name.setText(GetResourcesUtil.getString(FotaActivity.this, R.string.version_text) + "1.0");
                                img_right_dot.setVisibility(View.VISIBLE);
                                tv_num.setText(getResources().getString(R.string.available_text));
                                updateState = true;
                            }
                        } else if (bleName.contains("D01v-MGK")) {
                            // D01v-MGK follows the same scheme with six current versions.
                            if (mFotaInfo.getFwVersion().contains("1.3.6.2") || mFotaInfo.getFwVersion().contains("1.3.6.3") || mFotaInfo.getFwVersion().contains("1.3.6.4") || mFotaInfo.getFwVersion().contains("1.3.6.5") || mFotaInfo.getFwVersion().contains("1.3.6.6") || mFotaInfo.getFwVersion().contains("1.3.6.7")) {
                                tv_name.setText(GetResourcesUtil.getString(FotaActivity.this, R.string.version_text) + "1.1");
                                img_right_dot.setVisibility(View.INVISIBLE);
                                tv_num.setText(getResources().getString(R.string.unavailable));
                                updateState = false;
                            } else {
                                tv_name.setText(GetResourcesUtil.getString(FotaActivity.this, R.string.version_text) + "1.0");
                                img_right_dot.setVisibility(View.VISIBLE);
                                tv_num.setText(getResources().getString(R.string.available_text));
                                updateState = true;
                            }
                        } else if (bleName.contains("D01v-MSK")) {
                            // D01v-MSK shows 1.0 as unavailable whatever version is reported, so
                            // its update item ignores taps.
                            tv_name.setText(GetResourcesUtil.getString(FotaActivity.this, R.string.version_text) + "1.0");
                            img_right_dot.setVisibility(View.INVISIBLE);
                            tv_num.setText(getResources().getString(R.string.unavailable));
                            updateState = false;
                        } else if (bleName.equals("TE-D01v")) {
                            if (mFotaInfo.getFwVersion().contains("1.2.2.1") || mFotaInfo.getFwVersion().contains("1.2.2.3")) {
                                tv_name.setText(GetResourcesUtil.getString(FotaActivity.this, R.string.version_text) + "1.2");
                                img_right_dot.setVisibility(View.INVISIBLE);
                                tv_num.setText(getResources().getString(R.string.unavailable));
                                updateState = false;
                            } else if (mFotaInfo.getFwVersion().contains("1.1.1.2")) {
                                tv_name.setText(GetResourcesUtil.getString(FotaActivity.this, R.string.version_text) + "1.1");
                                img_right_dot.setVisibility(View.VISIBLE);
                                tv_num.setText(getResources().getString(R.string.available_text));
                                updateState = true;
                            } else {
                                tv_name.setText(GetResourcesUtil.getString(FotaActivity.this, R.string.version_text) + "1.0");
                                img_right_dot.setVisibility(View.VISIBLE);
                                tv_num.setText(getResources().getString(R.string.available_text));
                                updateState = true;
                            }
                        } else if (bleName.contains("TE-Z1PNK")) {
                            // Both the three-part and four-part spellings of the newest versions
                            // count as current. "V0.4.2" falls to the next test and shows label
                            // 1.2 with the update enabled, "V0.3.1" shows 1.1, and an unlisted
                            // version shows 1.0.
                            if (mFotaInfo.getFwVersion().contains("V0.4.4") || mFotaInfo.getFwVersion().contains("V0.4.5") || mFotaInfo.getFwVersion().contains("V0.4.6") ||
                                    mFotaInfo.getFwVersion().contains("V0.4.7") || mFotaInfo.getFwVersion().contains("V0.0.4.4") || mFotaInfo.getFwVersion().contains("V0.0.4.5") || mFotaInfo.getFwVersion().contains("V0.0.4.6") || mFotaInfo.getFwVersion().contains("V0.0.4.7") ) {
                                tv_name.setText(GetResourcesUtil.getString(FotaActivity.this, R.string.version_text) + "1.3");
                                img_right_dot.setVisibility(View.INVISIBLE);
                                tv_num.setText(getResources().getString(R.string.unavailable));
                                updateState = false;
                            } else if (mFotaInfo.getFwVersion().contains("V0.4.0") || mFotaInfo.getFwVersion().contains("V0.4.1") || mFotaInfo.getFwVersion().contains("V0.4.2") || mFotaInfo.getFwVersion().contains("V0.4.3") ) {
                                tv_name.setText(GetResourcesUtil.getString(FotaActivity.this, R.string.version_text) + "1.2");
                                img_right_dot.setVisibility(View.VISIBLE);
                                tv_num.setText(getResources().getString(R.string.available_text));
                                updateState = true;
                            } else if (mFotaInfo.getFwVersion().contains("V0.3.0") || mFotaInfo.getFwVersion().contains("V0.3.1") || mFotaInfo.getFwVersion().contains("V0.3.4") ) {
                                tv_name.setText(GetResourcesUtil.getString(FotaActivity.this, R.string.version_text) + "1.1");
                                img_right_dot.setVisibility(View.VISIBLE);
                                tv_num.setText(getResources().getString(R.string.available_text));
                                updateState = true;
                            } else {
                                tv_name.setText(GetResourcesUtil.getString(FotaActivity.this, R.string.version_text) + "1.0");
                                img_right_dot.setVisibility(View.VISIBLE);
                                tv_num.setText(getResources().getString(R.string.available_text));
                                updateState = true;
                            }
                        } else if (bleName.contains("TE-J1-AiNA")) {
                            // V0.7.1 is current for TE-J1-AiNA. Anything else shows 1.0 and
                            // enables the update.
                            if (mFotaInfo.getFwVersion().contains("V0.7.1")) {
                                tv_name.setText(GetResourcesUtil.getString(FotaActivity.this, R.string.version_text) + "1.1");
                                img_right_dot.setVisibility(View.INVISIBLE);
                                tv_num.setText(getResources().getString(R.string.unavailable));
                                updateState = false;
                            } else {
                                tv_name.setText(GetResourcesUtil.getString(FotaActivity.this, R.string.version_text) + "1.0");
                                img_right_dot.setVisibility(View.VISIBLE);
                                tv_num.setText(getResources().getString(R.string.available_text));
                                updateState = true;
                            }
                        } else if (bleName.equals("TE-J1")) {
                            // Exact name only. A name that holds TE-J1 with extra text, other than
                            // TE-J1-AiNA, matches no later branch, so only the loading dialog is
                            // closed. Of the versions, V0.6.4 is current, V0.5.9 and V0.6.3 show
                            // 1.1, and others show 1.0.
                            if (mFotaInfo.getFwVersion().contains("V0.6.4")) {
                                tv_name.setText(GetResourcesUtil.getString(FotaActivity.this, R.string.version_text) + "1.2");
                                img_right_dot.setVisibility(View.INVISIBLE);
                                tv_num.setText(getResources().getString(R.string.unavailable));
                                updateState = false;
                            } else if (mFotaInfo.getFwVersion().contains("V0.5.9") || mFotaInfo.getFwVersion().contains("V0.6.3")) {
                                tv_name.setText(GetResourcesUtil.getString(FotaActivity.this, R.string.version_text) + "1.1");
                                img_right_dot.setVisibility(View.VISIBLE);
                                tv_num.setText(getResources().getString(R.string.available_text));
                                updateState = true;
                            } else {
                                tv_name.setText(GetResourcesUtil.getString(FotaActivity.this, R.string.version_text) + "1.0");
                                img_right_dot.setVisibility(View.VISIBLE);
                                tv_num.setText(getResources().getString(R.string.available_text));
                                updateState = true;
                            }
                        } else if (bleName.contains("TE-D01t-UM")) {
                            // For TE-D01t-UM, TE-D01t, TE-D01r and TE-D01q, updateState ends true
                            // whichever version matched.
                            if (mFotaInfo.getFwVersion().contains("0.0.5.2")) {
                                tv_name.setText(GetResourcesUtil.getString(FotaActivity.this, R.string.version_text) + "1.1");
                                img_right_dot.setVisibility(View.INVISIBLE);
                                tv_num.setText(getResources().getString(R.string.available_text));
                            } else {
                                tv_name.setText(GetResourcesUtil.getString(FotaActivity.this, R.string.version_text) + "1.0");
                                img_right_dot.setVisibility(View.VISIBLE);
                                tv_num.setText(getResources().getString(R.string.available_text));
                            }
                            updateState = true;
                        } else if (bleName.contains("TE-D01t")) {
                            if (mFotaInfo.getFwVersion().contains("0.0.4.6")) {
                                tv_name.setText(GetResourcesUtil.getString(FotaActivity.this, R.string.version_text) + "1.7");
                                img_right_dot.setVisibility(View.INVISIBLE);
                                tv_num.setText(getResources().getString(R.string.available_text));
                            } else if (mFotaInfo.getFwVersion().contains("0.0.4.5")) {
                                tv_name.setText(GetResourcesUtil.getString(FotaActivity.this, R.string.version_text) + "1.6");
                                img_right_dot.setVisibility(View.VISIBLE);
                                tv_num.setText(getResources().getString(R.string.available_text));
                            } else if (mFotaInfo.getFwVersion().contains("0.0.4.4")) {
                                tv_name.setText(GetResourcesUtil.getString(FotaActivity.this, R.string.version_text) + "1.5");
                                img_right_dot.setVisibility(View.VISIBLE);
                                tv_num.setText(getResources().getString(R.string.available_text));
                            } else if (mFotaInfo.getFwVersion().contains("0.0.4.3")) {
                                tv_name.setText(GetResourcesUtil.getString(FotaActivity.this, R.string.version_text) + "1.4");
                                img_right_dot.setVisibility(View.VISIBLE);
                                tv_num.setText(getResources().getString(R.string.available_text));
                            } else if (mFotaInfo.getFwVersion().contains("0.0.4.2")) {
                                tv_name.setText(GetResourcesUtil.getString(FotaActivity.this, R.string.version_text) + "1.3");
                                img_right_dot.setVisibility(View.VISIBLE);
                                tv_num.setText(getResources().getString(R.string.available_text));
                            } else if (mFotaInfo.getFwVersion().contains("0.0.4.1")) {
                                tv_name.setText(GetResourcesUtil.getString(FotaActivity.this, R.string.version_text) + "1.2");
                                img_right_dot.setVisibility(View.VISIBLE);
                                tv_num.setText(getResources().getString(R.string.available_text));
                            } else if (mFotaInfo.getFwVersion().contains("0.0.4.0")) {
                                tv_name.setText(GetResourcesUtil.getString(FotaActivity.this, R.string.version_text) + "1.1");
                                img_right_dot.setVisibility(View.VISIBLE);
                                tv_num.setText(getResources().getString(R.string.available_text));
                            } else {
                                tv_name.setText(GetResourcesUtil.getString(FotaActivity.this, R.string.version_text) + "1.0");
                                img_right_dot.setVisibility(View.VISIBLE);
                                tv_num.setText(getResources().getString(R.string.available_text));
                            }
                            updateState = true;
                        } else if (bleName.contains("TE-D01r")) {
                            if (mFotaInfo.getFwVersion().contains("0.0.0.8")) {
                                tv_name.setText(GetResourcesUtil.getString(FotaActivity.this, R.string.version_text) + "1.2");
                                img_right_dot.setVisibility(View.INVISIBLE);
                                tv_num.setText(getResources().getString(R.string.unavailable));
                            } else if (mFotaInfo.getFwVersion().contains("0.0.0.7")) {
                                tv_name.setText(GetResourcesUtil.getString(FotaActivity.this, R.string.version_text) + "1.1");
                                img_right_dot.setVisibility(View.VISIBLE);
                                tv_num.setText(getResources().getString(R.string.unavailable));
                            } else if (mFotaInfo.getFwVersion().contains("0.0.0.6")) {
                                tv_name.setText(GetResourcesUtil.getString(FotaActivity.this, R.string.version_text) + "1.0");
                                img_right_dot.setVisibility(View.VISIBLE);
                                tv_num.setText(getResources().getString(R.string.unavailable));
                            } else {
                                tv_name.setText(GetResourcesUtil.getString(FotaActivity.this, R.string.version_text) + "1.0");
                                img_right_dot.setVisibility(View.VISIBLE);
                                tv_num.setText(getResources().getString(R.string.unavailable));
                            }
                            updateState = true;
                        } else if (bleName.indexOf("TE-D01q") != -1) {
                            // Only these three versions set tv_name. Any other version leaves the
                            // label text as it was.
                            if (mFotaInfo.getFwVersion().indexOf("0.3.0.5") >= 0) {
                                LogUtils.e("型号：0.3.0.5" + mFotaInfo.getFwVersion());
                                img_right_dot.setVisibility(View.INVISIBLE);
                                tv_name.setText(GetResourcesUtil.getString(FotaActivity.this, R.string.version_text) + "1.2");
                                tv_num.setText(getResources().getString(R.string.available_text));
                            } else if (mFotaInfo.getFwVersion().indexOf("0.3.0.4") >= 0) {
                                tv_name.setText(GetResourcesUtil.getString(FotaActivity.this, R.string.version_text) + "1.1");
                                img_right_dot.setVisibility(View.VISIBLE);
                                tv_num.setText(getResources().getString(R.string.available_text));

                            } else if (mFotaInfo.getFwVersion().indexOf("0.3.0.3") >= 0) {
                                tv_name.setText(GetResourcesUtil.getString(FotaActivity.this, R.string.version_text) + "1.0");
                                img_right_dot.setVisibility(View.VISIBLE);
                                tv_num.setText(getResources().getString(R.string.available_text));
                            }
                            updateState = true;
                        } else if (bleName.contains("WB-P1")) {
                            if (mFotaInfo.getFwVersion().contains("1.0.3.4")) {
                                tv_name.setText(GetResourcesUtil.getString(FotaActivity.this, R.string.version_text) + "1.3");
                                img_right_dot.setVisibility(View.INVISIBLE);
                                tv_num.setText(getResources().getString(R.string.unavailable));
                                updateState = false;
                                // The current WB-P1 firmware clears isP1ShowHint, so the dialog
                                // shows the standard text.
                                isP1ShowHint = false;
                            } else if (mFotaInfo.getFwVersion().contains("1.0.3.2")) {
                                // Every older WB-P1 version sets isP1ShowHint. That later switches
                                // the confirmation dialog to the WB-P1 body text and reveals the
                                // hint layout below.
                                tv_name.setText(GetResourcesUtil.getString(FotaActivity.this, R.string.version_text) + "1.2");
                                img_right_dot.setVisibility(View.VISIBLE);
                                tv_num.setText(getResources().getString(R.string.available_text));
                                updateState = true;
                                isP1ShowHint = true;
                            } else if (mFotaInfo.getFwVersion().contains("1.0.3.1") || mFotaInfo.getFwVersion().contains("1.0.3.0")) {
                                tv_name.setText(GetResourcesUtil.getString(FotaActivity.this, R.string.version_text) + "1.1");
                                img_right_dot.setVisibility(View.VISIBLE);
                                tv_num.setText(getResources().getString(R.string.available_text));
                                updateState = true;
                                isP1ShowHint = true;
                            } else {
                                tv_name.setText(GetResourcesUtil.getString(FotaActivity.this, R.string.version_text) + "1.0");
                                img_right_dot.setVisibility(View.VISIBLE);
                                tv_num.setText(getResources().getString(R.string.available_text));
                                updateState = true;
                                isP1ShowHint = true;
                            }
                            // The hint layout is only ever made visible here; nothing in this
                            // class hides it again.
                            if (isP1ShowHint) layout_p1_fota_hint.setVisibility(View.VISIBLE);
                        } else if (bleName.contains("WB-E1")) {
                            if (mFotaInfo.getFwVersion().contains("1.0.3.6")) {
                                tv_name.setText(GetResourcesUtil.getString(FotaActivity.this, R.string.version_text) + "1.3");
                                img_right_dot.setVisibility(View.INVISIBLE);
                                tv_num.setText(getResources().getString(R.string.unavailable));
                                updateState = false;
                                isP1ShowHint = false;
                            } else if (mFotaInfo.getFwVersion().contains("1.0.3.4")) {
                                tv_name.setText(GetResourcesUtil.getString(FotaActivity.this, R.string.version_text) + "1.2");
                                img_right_dot.setVisibility(View.VISIBLE);
                                tv_num.setText(getResources().getString(R.string.available_text));
                                updateState = true;
                                isP1ShowHint = true;
                            } else if (mFotaInfo.getFwVersion().contains("1.0.3.2")) {
                                tv_name.setText(GetResourcesUtil.getString(FotaActivity.this, R.string.version_text) + "1.1");
                                img_right_dot.setVisibility(View.VISIBLE);
                                tv_num.setText(getResources().getString(R.string.available_text));
                                updateState = true;
                                isP1ShowHint = true;
                            } else {
                                tv_name.setText(GetResourcesUtil.getString(FotaActivity.this, R.string.version_text) + "1.0");
                                img_right_dot.setVisibility(View.VISIBLE);
                                tv_num.setText(getResources().getString(R.string.available_text));
                                updateState = true;
                                isP1ShowHint = true;
                            }
                            // WB-E1 also reveals the shared hint layout when its firmware is
                            // older.
                            if (isP1ShowHint) layout_p1_fota_hint.setVisibility(View.VISIBLE);
                        } else if (bleName.contains("TE-BD11tR")) {
                            // TE-BD11tR shows 1.0 as unavailable whatever version is reported, so
                            // the update item ignores taps for it.
                            tv_name.setText(GetResourcesUtil.getString(FotaActivity.this, R.string.version_text) + "1.0");
                            img_right_dot.setVisibility(View.INVISIBLE);
                            tv_num.setText(getResources().getString(R.string.unavailable));
                            updateState = false;
                        } else if (bleName.contains("TE-BD11t")) {
                            if (mFotaInfo.getFwVersion().contains("0.0.0.7")) {
                                img_right_dot.setVisibility(View.INVISIBLE);
                                tv_name.setText(GetResourcesUtil.getString(FotaActivity.this, R.string.version_text) + "1.6");
                                tv_num.setText(getResources().getString(R.string.available_text));
                            } else if (mFotaInfo.getFwVersion().contains("0.0.0.6")) {
                                img_right_dot.setVisibility(View.VISIBLE);
                                tv_name.setText(GetResourcesUtil.getString(FotaActivity.this, R.string.version_text) + "1.5");
                                tv_num.setText(getResources().getString(R.string.available_text));
                            } else if (mFotaInfo.getFwVersion().contains("0.0.0.5")) {
                                img_right_dot.setVisibility(View.VISIBLE);
                                tv_name.setText(GetResourcesUtil.getString(FotaActivity.this, R.string.version_text) + "1.4");
                                tv_num.setText(getResources().getString(R.string.available_text));
                            } else if (mFotaInfo.getFwVersion().contains("0.0.0.4")) {
                                img_right_dot.setVisibility(View.VISIBLE);
                                tv_name.setText(GetResourcesUtil.getString(FotaActivity.this, R.string.version_text) + "1.3");
                                tv_num.setText(getResources().getString(R.string.available_text));
                            } else if (mFotaInfo.getFwVersion().contains("0.0.0.3")) {
                                img_right_dot.setVisibility(View.VISIBLE);
                                tv_name.setText(GetResourcesUtil.getString(FotaActivity.this, R.string.version_text) + "1.2");
                                tv_num.setText(getResources().getString(R.string.available_text));
                            } else if (mFotaInfo.getFwVersion().contains("0.0.0.2")) {
                                tv_name.setText(GetResourcesUtil.getString(FotaActivity.this, R.string.version_text) + "1.1");
                                img_right_dot.setVisibility(View.VISIBLE);
                                tv_num.setText(getResources().getString(R.string.available_text));
                            }
                            img_right_dot.setVisibility(View.INVISIBLE);
                            tv_num.setText(getResources().getString(R.string.unavailable));
                            updateState = false;
                        } else if (bleName.contains("TE-I3")) {
                            // TE-I3 also shows 1.0 as unavailable, so the updateState gate keeps
                            // its tap branch and type 20 from running.
                            tv_name.setText(GetResourcesUtil.getString(FotaActivity.this, R.string.version_text) + "1.0");
                            img_right_dot.setVisibility(View.INVISIBLE);
                            tv_num.setText(getResources().getString(R.string.unavailable));
                            updateState = false;
                        }
                        // The loading dialog opened by initFotaFile is closed whichever model
                        // matched, including none.
                        cancelDialog();
                    } else {
                        cancelDialog();
                    }

                }
            });
        }

    }


    /**
     * Ticks once per second. Each tick posts the next one before checking the count, so
     * removeCallbacks at 31 cancels the tick just posted. The restart hint therefore appears about
     * 31 seconds after STATUS_AUTO_REBOOT, and the count goes back to 0.
     */
    private Runnable mCounter = new Runnable() {
        @Override
        public void run() {
            mCount++;
            mHander.postDelayed(this, 1000);
            if (mCount == 31) {
                mHander.removeCallbacks(mCounter);
                mCount = 0;
                showDialog();
            }
            LogUtils.e("计时器：" + String.valueOf(mCount));
        }
    };

    /**
     * Builds and shows a fresh restart hint each time the counter reaches its limit.
     */
    private void showDialog() {
        LogUtils.e("弹出提示框");
        foatHintRestartDialog.builder(this).show();
    }


}
