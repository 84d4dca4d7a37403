/*
 * Lets the user switch a connected headset's firmware between an English and a Japanese build by
 * running an over-the-air update. On start it copies the bundled firmware files out of the assets
 * and observes the shared device state: the active device, the firmware checksum and the TWS
 * status. It also builds an OtaManager whose requests are sent through the device's
 * DeviceCommManager. Tapping a language row shows a confirmation dialog; confirming loads the
 * matching file, prepares the manager, and one second later starts the update if the manager
 * reports it is ready. OTA events drive a progress dialog, and the OTA notification and response
 * handlers are registered only between onResume and onPause.
 */
package com.selviro.jpheadphones.activity;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.airoha.liblinker.host.TxScheduler;
import com.airoha.sdk.api.message.AirohaBaseMsg;
import com.airoha.sdk.api.ota.FotaInfo;
import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.LogUtils;
import com.bluetrum.devicemanager.DeviceCommManager;
import com.bluetrum.devicemanager.cmd.Request;
import com.bluetrum.devicemanager.models.ABDevice;
import com.bluetrum.fota.OtaManager;
import com.bluetrum.fota.cmd.notification.OtaStateNotificationCallable;
import com.bluetrum.fota.cmd.response.OtaInfoResponseCallable;
import com.selviro.jpheadphones.Dialog.FoatHintDialog;
import com.selviro.jpheadphones.Dialog.FoatHintRestartDialog;
import com.selviro.jpheadphones.Dialog.LoadingDialog;
import com.selviro.jpheadphones.R;
import com.selviro.jpheadphones.abmate.NewDeviceUtils;
import com.selviro.jpheadphones.base.BaseActivity;
import com.selviro.jpheadphones.util.SPHelper;

import java.util.Arrays;

/**
 * otaManager is set to null in onDestroy, so any delayed work that uses it must check for null
 * first.
 */
public class FotaABMateLanguageActivity extends BaseActivity {

    /**
     * Device name from preferences with its first six characters removed; it decides which
     * firmware file and which checksum constants apply.
     */
    String bleName;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_japanese)
    TextView tv_japanese;
    @BindView(R.id.tv_english)
    TextView tv_english;
    @BindView(R.id.ll_english)
    View ll_english;
    @BindView(R.id.ll_japanese)
    View ll_japanese;

    /**
     * ID of the notification channel that initData creates on API 26 and later.
     */
    final String channelID = "Airoha";

    private boolean mIsFotaRunning = false;

    private OtaManager otaManager;
    private DeviceCommManager commManager;
    private FotaInfo mFotaInfo;
    /**
     * Set true only after the asset copy succeeds; cleared when the copy fails, when a file read
     * fails or when an update finishes. startOTA does nothing while it is false.
     */
    private boolean fileState = false;
    private boolean updateState = false;

    /**
     * foatHintDialog asks for confirmation before an update, and foatUpdateDialog shows progress
     * while the update runs.
     */
    private FoatHintDialog foatHintDialog = new FoatHintDialog();
    private FoatHintDialog foatUpdateDialog = new FoatHintDialog();
    private FoatHintRestartDialog foatHintRestartDialog = new FoatHintRestartDialog();

    private String mAgentBatteryLevel;
    private String mPartnerBatteryLevel;
    private String mRightSelectedFotaBinFileName;
    private String mLeftSelectedFotaBinFileName;
    private LoadingDialog mLoadingDialog;
    private Handler mHander = new Handler();
    private int mCount = 0;
    /**
     * Self-rescheduling one-second tick: each run increments mCount and posts itself again. On the
     * 31st run it cancels the repeat it just queued, resets the count and shows the restart
     * dialog, about 31 seconds after the first post.
     */
    private Runnable mCounter = new Runnable() {
        @Override
        public void run() {
            mCount++;
            mHander.postDelayed(this, 1000);
            // The repost above happens before this check, so removeCallbacks is needed here to
            // cancel the run that was just queued.
            if (mCount == 31) {
                mHander.removeCallbacks(mCounter);
                mCount = 0;
                showDialog();
            }

            LogUtils.e("计时器：" + String.valueOf(mCount));
        }
    };

    @Override
    protected int setLayoutId() {
        return R.layout.activity_fota_language;
    }


    @Override
    protected void init() {
        initView();
        initData();

    }


    private void initView() {
        tv_title.setText(R.string.language_setting);
        bleName = SPHelper.get("DEVICE_NAME", "");
        // Drops the first six characters, so a stored name "ABCDEFTE-M1" becomes "TE-M1". A name
        // shorter than six becomes empty, which means no "TE-M1" match occurs and startOTA builds
        // an empty file name.
        bleName = bleName.length() >= 6 ? bleName.substring(6) : "";

        if (bleName != null) {

            // Each observer is tied to this activity's lifecycle. Both TWS observers lead to
            // handleTWSMessage, which rereads both values instead of using the one passed in.
            NewDeviceUtils.getInstance().getActiveDevice().observe(FotaABMateLanguageActivity.this, device -> onActiveDeviceChanged(device));
            NewDeviceUtils.getInstance().getDeviceFirmwareVersion().observe(FotaABMateLanguageActivity.this, fwVer -> showFirmwareVersion(fwVer));
            NewDeviceUtils.getInstance().getDeviceFwChecksum().observe(FotaABMateLanguageActivity.this, checksum -> showFirmwareChecksum(checksum));
            NewDeviceUtils.getInstance().getDeviceIsTws().observe(FotaABMateLanguageActivity.this, this::onSupportTws);
            NewDeviceUtils.getInstance().getDeviceTwsConnected().observe(FotaABMateLanguageActivity.this, this::onTwsConnected);


            // The delegate reads commManager only when a request is sent. Assigning commManager
            // after this constructor returns works as long as no request goes out before that
            // assignment.
            otaManager = new OtaManager(new OtaManager.RequestDelegate() {
                @Override
                public void sendRequest(Request request) {
                    commManager.sendRequest(request);
                }

                @Override
                public void sendRequest(Request request, DeviceCommManager.RequestCallback callback) {
                    commManager.sendRequest(request, callback);
                }
            }, new OtaManager.EventListener() {
                @Override
                public void onOtaAllowUpdate(boolean allow) {
                    if (allow) {
                        // The packet size follows the link's maximum payload and is set each time
                        // the device accepts an update.
                        otaManager.setPacketSize(commManager.getMaxPayloadSize());
                        LogUtils.e("准备更新");
                    } else {
                        LogUtils.e("设备拒绝了此次更新");
                    }
                }

                @Override
                public void onOtaStart() {
                    LogUtils.e("开始更新");
                    // The progress dialog cannot be cancelled, hides its bottom area and starts at
                    // "0%".
                    foatUpdateDialog.builder(FotaABMateLanguageActivity.this, "0%", "").show();
                    foatUpdateDialog.hideBottom(true);
                    foatUpdateDialog.setCancelable(false);
                    foatUpdateDialog.updateContent(getApplication().getResources().getString(R.string.foat_write_one_text));
                }

                @Override
                public void onOtaProgress(int progress) {
                    LogUtils.e("更新进度=" + progress);
                    foatUpdateDialog.updateTilte(progress + " % ");

                    // Above 50 percent the message switches to the second-stage text and is set
                    // again on every later progress event.
                    if (progress > 50) {
                        foatUpdateDialog.updateContent(getApplication().getResources().getString(R.string.foat_write_tow_text));
                    }

                }

                @Override
                public void onOtaFinish() {
                    LogUtils.e("更新结束");
                    foatUpdateDialog.dismiss();
                    Toast.makeText(FotaABMateLanguageActivity.this, getString(R.string.fota_update_ok), Toast.LENGTH_SHORT).show();
                    // Clearing fileState makes later language taps in this activity instance do
                    // nothing, since startOTA requires it.
                    fileState = false;

                }

                @Override
                public void onOtaPause() {
                    LogUtils.e("更新暂停");
                }

                @Override
                public void onOtaContinue() {
                    LogUtils.e("更新继续");
                }

                @Override
                public void onOtaError(int code) {
                    LogUtils.e("更新错误:" + code);
                    foatUpdateDialog.dismiss();
                    Toast.makeText(FotaABMateLanguageActivity.this, getString(R.string.no_ready_update_check), Toast.LENGTH_SHORT).show();
                }
            });
            // commManager comes from the shared device state; onResume, onPause and the request
            // delegate all depend on it.
            commManager = NewDeviceUtils.getInstance().getDeviceCommManager();

        }
    }


    private void onTwsConnected(Boolean connected) {
        handleTWSMessage();
    }

    private void onSupportTws(Boolean isTws) {
        handleTWSMessage();
    }

    private void handleTWSMessage() {
        // The TWS result is only logged. A toast is shown only when an update is running and the
        // device is no longer ready.
        Boolean isTws = NewDeviceUtils.getInstance().getDeviceIsTws().getValue();
        Boolean isConnected = NewDeviceUtils.getInstance().getDeviceTwsConnected().getValue();


        if (null != isTws && isTws) {
            // Device is supported tws.
            if (null != isConnected && isConnected) {
                // TWS is connected.
                LogUtils.e("FOTA", "TWS连接状态", "已连接");
            } else {
                // TWS is not connected.
                LogUtils.e("FOTA", "TWS连接状态", "未连接");

            }
        }

        // If ota progress is running, disable following.
        if (otaManager.isUpdating()) {
            if (!checkIfDeviceReady()) {
                Toast.makeText(this, getString(R.string.device_disconnect), Toast.LENGTH_SHORT).show();

            }
        } else {
            // Check if device is ready to do ota.
            if (checkIfDeviceReady() && otaManager.isReadyToUpdate()) {
                LogUtils.e("设备已准备好，可以开始升级");

            } else {
                LogUtils.e("设备未准备好，不可以开始升级");

            }
        }
    }

    /**
     * 设备是否已准备好OTA更新
     *
     * @return bool
     */
    private boolean checkIfDeviceReady() {
        // Ready means an active device exists and, if that device reports TWS support, its TWS
        // link is connected. A null TWS flag counts as no TWS support and a null connected flag
        // counts as disconnected. Example: device present, isTws true, isConnected null gives
        // false.
        ABDevice device = NewDeviceUtils.getInstance().getActiveDevice().getValue();
        Boolean isTws = NewDeviceUtils.getInstance().getDeviceIsTws().getValue();
        Boolean isConnected = NewDeviceUtils.getInstance().getDeviceTwsConnected().getValue();


        if (null != device) {
            // Device is connected
            if (null != isTws && isTws) {
                // Device supported tws
                if (null != isConnected && isConnected) {
                    // TWS is connected
                    return true;
                } else {
                    // TWS is not connected.
                    return false;
                }
            } else {
                // Device does not support tws.
                return true;
            }
        }

        return false;
    }


    /**
     * Byte offset 0x38 (56) in the OTA file where the four checksum bytes start, so readOtaFile
     * reads offsets 56 to 59.
     */
    public static final int OTA_FILE_CHECKSUM_POSITION = 0x38;
    /**
     * Four-byte checksum reported by the device, stored only when exactly four bytes arrive.
     */
    private byte[] fwChecksum;
    /**
     * Checksum from the loaded file, with its bytes reversed; null when no file has been read or
     * the file is shorter than 60 bytes.
     */
    private byte[] fileChecksum = null;

    private void showFirmwareChecksum(byte[] bytes) {
        // Input of any length other than four is ignored, but checkFWChecksum still runs with the
        // previously stored value.
        if (bytes != null && bytes.length == 4) {
            this.fwChecksum = bytes;

            String checksum = ConvertUtils.bytes2HexString(bytes);
            LogUtils.e("FOTA", "Current FW Checksum", checksum);
            // Only "TE-M1" names are matched. The row for the build whose checksum matches is
            // greyed out and disabled, so tapping it no longer reaches onViewClicked.
            if (bleName.contains("TE-M1")) {
                newVName = "1.3";
                boolean is_jap =  "83B8B1F7".equals(checksum);
                if (is_jap) {
                    tv_japanese.setTextColor(ColorUtils.getColor(R.color.home_cell_color));
                    ll_japanese.setEnabled(false);
                }else {
                    boolean is_en =  "83B81E09".equals(checksum);
                    if (is_en) {
                        tv_english.setTextColor(ColorUtils.getColor(R.color.home_cell_color));
                        ll_english.setEnabled(false);
                    }
                }
            }
        }

        checkFWChecksum();
    }


    /**
     * Compares the two checksums byte by byte and returns false when either is missing. Callers
     * ignore the result, so its only visible effect is the log line.
     */
    private boolean checkFWChecksum() {
        if (this.fwChecksum == null || this.fileChecksum == null) {
            return false;
        }
        boolean equals = Arrays.equals(this.fwChecksum, this.fileChecksum);
        LogUtils.e("文件校验", equals);

        return equals;
    }

    String currentVName = "";
    private String newVName;

    private void showFirmwareVersion(Integer version) {
        // The firmware version is not shown on this screen.
    }


    /**
     * When the active device is lost, the OTA manager is reset.
     */
    private void onActiveDeviceChanged(ABDevice device) {
        if (device == null) {
            otaManager.reset();
        }

    }


    private void initData() {

        // NotificationChannel exists only from API 26, so older versions skip creating the
        // channel.
        if (Build.VERSION.SDK_INT >= 26) {
            NotificationManager mNotificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            NotificationChannel channel = new NotificationChannel(channelID, "FOTA", NotificationManager.IMPORTANCE_HIGH);
            channel.setDescription("Error");
            channel.enableLights(true);
            channel.enableVibration(true);
            mNotificationManager.createNotificationChannel(channel);
        }

        initFotaFile();
    }

    boolean isEnglishOTA;//true 英文 ;false 日文

    @OnClick({R.id.tv_return_btn, R.id.ll_english, R.id.ll_japanese})
    public void onViewClicked(View view) {
        // Both language rows store the choice in isEnglishOTA before calling startOTA, which reads
        // it later in the dialog callback.
        switch (view.getId()) {
            case R.id.tv_return_btn:
                finish();
                break;
            case R.id.ll_english:
                isEnglishOTA = true;
                startOTA();


                break;
            case R.id.ll_japanese:
                isEnglishOTA = false;
                startOTA();

                break;
            default:
                break;
        }
    }

    private void startOTA() {
        // Without a successful asset copy, the tap is ignored and no message is shown.
        if (fileState) {
            foatHintDialog.builder(this, getResources().getString(R.string.language_setting), getResources().getString(R.string.foat_language_hint_dialog_text)).show();
            foatHintDialog.setListener(new FoatHintDialog.OnSelectListener() {
                @Override
                public void select(int index) {
                    foatHintDialog.dismiss();
                    LogUtils.e("选择更新");
                    String name = "";
                    // Only "TE-M1" names map to a file. For any other name, name stays empty and
                    // the path is the documents directory itself.
                    if (bleName.contains("TE-M1")) {
                        if (isEnglishOTA) {
                            name = "/M1_English_v38_20230208.fot";
                        }else {
                            name = "/M1_v36_20230208.fot";
                        }
                    }
                    String otaFilePath = getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS) + name;
                    readOtaFile(otaFilePath);

                    // isReadyToUpdate is checked one second after prepareToUpdate rather than
                    // immediately. The null check covers the activity being destroyed during that
                    // second, because onDestroy nulls otaManager.
                    new Handler(getMainLooper()).postDelayed(() -> {
                        if (otaManager == null) {
                            return;
                        }
                        // 判断设备状态，如果允许了，则开始 OTA。
                        if (otaManager.isReadyToUpdate()) {
                            LogUtils.e("开始更新：准备好了");
                            // Directly start ota.
                            otaManager.startOTA();
                        } else {
                            LogUtils.e("开始更新：没准备好");

                            if (NewDeviceUtils.getInstance().getActiveDevice().getValue() == null){
                                LogUtils.e("设备断开了，无法更新");
                                Toast.makeText(FotaABMateLanguageActivity.this, getString(R.string.device_disconnect), Toast.LENGTH_SHORT).show();
                            }else {
                                LogUtils.e("未知原因，无法更新");
                                Toast.makeText(FotaABMateLanguageActivity.this, getString(R.string.no_ready_update_check), Toast.LENGTH_SHORT).show();
                            }
                        }
                    }, 1000);
                }
            });

        }
    }

    private void readOtaFile(String otaFilePath) {

        LogUtils.d("isFileExists", otaFilePath, FileUtils.isFileExists(otaFilePath));

        try {
            // The whole file is read into memory and passed to the manager before its checksum is
            // extracted.
            byte[] otaData = com.bluetrum.utils.FileUtils.readFile(otaFilePath);
            otaManager.setOtaData(otaData);
            this.fileChecksum = null;
            // The file checksum is stored in reverse byte order at OTA_FILE_CHECKSUM_POSITION.
            if (otaData.length >= OTA_FILE_CHECKSUM_POSITION + 4) {
                // Reverses bytes 56 to 59. Example: file bytes 01 02 03 04 at those offsets give
                // fileChecksum {04, 03, 02, 01}, logged as "04030201".
                this.fileChecksum = new byte[]{otaData[OTA_FILE_CHECKSUM_POSITION + 3], otaData[OTA_FILE_CHECKSUM_POSITION + 2], otaData[OTA_FILE_CHECKSUM_POSITION + 1], otaData[OTA_FILE_CHECKSUM_POSITION]
                };

                String fileNum = ConvertUtils.bytes2HexString(this.fileChecksum);
                LogUtils.e("固件文件校验", "Current File Checksum", fileNum);
            }

            checkFWChecksum();

            // Announce to otaManager that you are ready to upgrade.
            otaManager.setFirmwareVersion(-1);
            otaManager.prepareToUpdate();
            cancelDialog();

        } catch (Exception ex) {
            fileState = false;

            Toast.makeText(getApplication(), "Failed to obtain file", Toast.LENGTH_LONG).show();
            cancelDialog();
        }
    }


    private void initFotaFile() {
        // The loading dialog stays up while the device_abmate assets are copied. Both callbacks
        // close it, and only onSuccess enables the language taps.
        showLoading();
        com.selviro.jpheadphones.util.FileUtils.getInstance(this).copyAssetsToSD("device_abmate","").setFileOperateCallback(new com.selviro.jpheadphones.util.FileUtils.FileOperateCallback() {
            @Override
            public void onSuccess() {
                fileState = true;

                LogUtils.e("文件复制成功");
                cancelDialog();
            }

            @Override
            public void onFailed(String error) {

                LogUtils.e("文件复制失败时");

                fileState = false;
                Toast.makeText(getApplication(), "Failed to obtain file", Toast.LENGTH_LONG).show();
                cancelDialog();
            }
        });

    }

    @Override
    public void onResume() {
        super.onResume();

        // Registering here and unregistering in onPause keeps the OTA handlers active only while
        // the screen is in front. The state notifications are delivered to otaManager.
        commManager.registerNotificationCallback(
                (byte) -93, OtaStateNotificationCallable.class,
                otaManager);
        commManager.registerResponseCallable((byte) -96, OtaInfoResponseCallable.class);


    }

    @Override
    public void onPause() {
        super.onPause();

        commManager.unregisterResponseCallable((byte) -96);
        commManager.unregisterNotificationCallback((byte) -93);


    }

    @Override
    public void onBackPressed() {
        // Back presses are ignored while an update is running.
        if (otaManager.isUpdating()) {
            LogUtils.e("正在更新，不允许退出");
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // After this reset, the delayed start in startOTA sees null and returns without starting.
        // The progress dialog is dismissed so it does not outlive the activity.
        if (otaManager != null) {
            otaManager.reset();
            otaManager = null;
        }
        if (foatUpdateDialog != null){
            foatUpdateDialog.dismiss();
        }
    }

    //Empty implements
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
    public boolean onHostPacketReceived(byte[] bytes) {
        return false;
    }

    @Override
    public void onHostScheduleTimeout(TxScheduler.ITxScheduledData itxScheduledData) {

    }

    @Override
    public void onHostError(int i) {

    }

    @Override
    public void onStatusChanged(int i) {

    }

    @Override
    public void onDataReceived(AirohaBaseMsg airohaBaseMsg) {

    }

    /**
     * Cancels and discards the loading dialog so that showLoading builds a new one; it does
     * nothing when no dialog exists.
     */
    private void cancelDialog() {
        if (mLoadingDialog != null) {
            mLoadingDialog.cancel();
            mLoadingDialog = null;
        }
    }

    private void showLoading() {
        if (mLoadingDialog == null)
            mLoadingDialog = new LoadingDialog(this);
        mLoadingDialog.show("");
    }


    /**
     * Shows the restart hint; mCounter calls this after its 31st tick.
     */
    private void showDialog() {
        LogUtils.e("弹出提示框");

        foatHintRestartDialog.builder(this).show();

    }

    @Override
    public void onDisconnect(ABDevice device) {
        // The progress dialog is dismissed before the base class handles the disconnect.
        if (foatUpdateDialog != null) {
            foatUpdateDialog.dismiss();
        }
        super.onDisconnect(device);
    }
}
