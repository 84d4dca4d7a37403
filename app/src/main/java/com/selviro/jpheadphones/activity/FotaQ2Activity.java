/*
 * Runs an over-the-air firmware update for the connected headphones. At start it copies the
 * bundled firmware files out of the assets, picks one by the device name saved in preferences,
 * loads it into an OtaManager and asks the manager to prepare. Device state arrives through
 * LiveData observers on NewDeviceUtils. The 4-byte firmware checksum the device reports is matched
 * against fixed values to find the installed version and whether an update is offered. Tapping the
 * version row opens a confirm dialog that starts the update, and the OtaManager listener shows
 * progress, completion and errors in a dialog and toasts.
 */
package com.selviro.jpheadphones.activity;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.airoha.liblinker.host.TxScheduler;
import com.airoha.sdk.api.message.AirohaBaseMsg;
import com.airoha.sdk.api.ota.FotaInfo;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.bluetrum.devicemanager.DeviceCommManager;
import com.bluetrum.devicemanager.cmd.Request;
import com.bluetrum.devicemanager.models.ABDevice;
import com.bluetrum.fota.OtaManager;
import com.bluetrum.fota.cmd.notification.OtaStateNotificationCallable;
import com.bluetrum.fota.cmd.response.OtaInfoResponseCallable;
import com.bluetrum.utils.FileUtils;
import com.selviro.jpheadphones.Dialog.FoatHintDialog;
import com.selviro.jpheadphones.Dialog.FoatHintRestartDialog;
import com.selviro.jpheadphones.Dialog.LoadingDialog;
import com.selviro.jpheadphones.R;
import com.selviro.jpheadphones.abmate.NewDeviceUtils;
import com.selviro.jpheadphones.base.BaseActivity;
import com.selviro.jpheadphones.dto.WebViewDto;
import com.selviro.jpheadphones.util.GetResourcesUtil;
import com.selviro.jpheadphones.util.SPHelper;

import java.util.Arrays;

public class FotaQ2Activity extends BaseActivity {
    @BindView(R.id.layout_m1_fota_hint)
    View layout_m1_fota_hint;

    /**
     * The device name from preferences with its first six characters removed; every model branch
     * in this class tests it with contains.
     */
    String bleName;

    @BindView(R.id.tv_num)
    TextView tv_num;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_setting)
    TextView tv_setting;

    @BindView(R.id.tv_hint_three)
    TextView tvHintThree;
    @BindView(R.id.tv_hint_tow)
    TextView tvHintTow;

    @BindView(R.id.img_right_dot)
    ImageView img_right_dot;

    /**
     * ID of the notification channel that initData creates on API 26 and above.
     */
    final String channelID = "Airoha";

    private boolean mIsFotaRunning = false;
    /**
     * Set true once the asset copy succeeds and cleared on a copy failure, a read failure or a
     * finished update; while it is false, taps on the version row do nothing.
     */
    private boolean fileState = false;
    private boolean updateState = false;

    /**
     * Two separate dialog instances: the first asks the user to confirm the update, the second
     * shows write progress.
     */
    private FoatHintDialog foatHintDialog = new FoatHintDialog();
    private FoatHintDialog foatUpdateDialog = new FoatHintDialog();

    private FoatHintRestartDialog foatHintRestartDialog = new FoatHintRestartDialog();

    private FotaInfo mFotaInfo;
    private String mAgentBatteryLevel;
    private String mPartnerBatteryLevel;
    /**
     * The handler and counter are used only by the mCounter runnable, which ticks once per second.
     */
    private Handler mHander = new Handler();
    private int mCount = 0;
    private String mRightSelectedFotaBinFileName;
    private String mLeftSelectedFotaBinFileName;
    private LoadingDialog mLoadingDialog;
    /**
     * Target version shown in the hint text and written into the version row after success; set
     * per model in initView or showFirmwareChecksum.
     */
    private String newVName;
    /**
     * Installed version derived from the device checksum; it stays empty until a recognised
     * checksum arrives, and while empty showFirmwareChecksum leaves the version row untouched.
     */
    String currentVName = "";
    /**
     * Both checksums are 4 bytes; checkFWChecksum compares them only once both have been set.
     */
    private byte[] fileChecksum = null;
    private byte[] fwChecksum = null;

    private OtaManager otaManager;
    /**
     * The delegate below reads this field when each request is sent, not when the OtaManager is
     * built, so assigning it after construction still serves later requests.
     */
    private DeviceCommManager commManager;

    /**
     * Byte offset in the firmware file where a 4-byte checksum is stored in reverse byte order;
     * readOtaFile flips it to match the device's order.
     */
    public static final int OTA_FILE_CHECKSUM_POSITION = 56;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_fota;
    }


    @Override
    protected void init() {
        // initView must run first: initData loads the firmware file, and that uses bleName and
        // otaManager, which initView sets.
        initView();
        initData();

    }

    private void initView() {

        tv_title.setText(R.string.fota_tilte_text);

        bleName = SPHelper.get("DEVICE_NAME", "");
        bleName = bleName.substring(6);
        tv_setting.setText(bleName);

        if (bleName != null) {
            // This model gets its target version here because the checksum branch for it in
            // showFirmwareChecksum never sets newVName.
            if (bleName.contains("TE-D01q2")) {
                newVName = "1.4";
                tvHintTow.setText(String.format(getString(R.string.foat_hint_fore_texts), newVName));
            }

            // Observers are bound to this activity's lifecycle, so the device callbacks stop once
            // it is destroyed.
            NewDeviceUtils.getInstance().getActiveDevice().observe(this, this::onActiveDeviceChanged);
            NewDeviceUtils.getInstance().getDeviceFirmwareVersion().observe(this, this::showFirmwareVersion);
            NewDeviceUtils.getInstance().getDeviceFwChecksum().observe(this, this::showFirmwareChecksum);
            NewDeviceUtils.getInstance().getDeviceIsTws().observe(this, this::onSupportTws);
            NewDeviceUtils.getInstance().getDeviceTwsConnected().observe(this, this::onTwsConnected);

            // The manager gets a delegate that forwards its requests to commManager and a listener
            // for each stage of the update.
            otaManager = new OtaManager(
                    new OtaManager.RequestDelegate() {
                        @Override
                        public void sendRequest(Request request) {
                            commManager.sendRequest(request);
                        }

                        @Override
                        public void sendRequest(Request request, DeviceCommManager.RequestCallback callback) {
                            commManager.sendRequest(request, callback);
                        }
                    },
                    new OtaManager.EventListener() {
                        @Override
                        public void onOtaAllowUpdate(boolean allowUpdate) {
                            if (allowUpdate) {
                                // Once the device allows the update, the packet size is set to the
                                // link's maximum payload so each data packet fills one transfer.
                                otaManager.setPacketSize(commManager.getMaxPayloadSize());
                                LogUtils.e("准备更新");

                            } else {
                                LogUtils.e("设备拒绝了此次更新");

                            }
                        }

                        @Override
                        public void onOtaStart() {
                            LogUtils.e("开始更新");
                            // The progress dialog hides its buttons and is made non-cancelable so
                            // the user cannot close it while firmware is being written.
                            foatUpdateDialog.builder(FotaQ2Activity.this, "0%", "").show();
                            foatUpdateDialog.hideBottom(true);
                            foatUpdateDialog.setCancelable(false);
                            foatUpdateDialog.updateContent(getApplication().getResources().getString(R.string.foat_write_one_text));

                        }

                        @Override
                        public void onOtaProgress(int percent) {
                            LogUtils.e("更新进度=" + percent);
                            String int2 = percent + " % ";
                            foatUpdateDialog.updateTilte(int2);

                            // Above 50 percent the dialog switches to the second-stage message;
                            // the title keeps the percent text.
                            if (percent > 50) {
                                foatUpdateDialog.updateContent(getApplication().getResources().getString(R.string.foat_write_tow_text));
                            }


                        }

                        @Override
                        public void onOtaFinish() {
                            LogUtils.e("更新结束");
                            foatUpdateDialog.dismiss();
                            Toast.makeText(FotaQ2Activity.this, getString(R.string.fota_update_ok), Toast.LENGTH_SHORT).show();

                            // Clearing fileState makes further taps on the row do nothing, so the
                            // same file cannot be started again from this screen.
                            fileState = false;

                            // After success the row shows the target version, hides the update dot
                            // and marks the update unavailable.
                            tv_name.setText(GetResourcesUtil.getString(FotaQ2Activity.this, R.string.version_text) + newVName);
                            img_right_dot.setVisibility(View.INVISIBLE);
                            tv_num.setText(getResources().getString(R.string.unavailable));
                            // 更新完成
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
                        public void onOtaError(int err) {
                            LogUtils.e("更新错误");
                            // On any error code the progress dialog closes and a generic "not
                            // ready" toast is shown; the code itself is not shown to the user.
                            foatUpdateDialog.dismiss();

                            Toast.makeText(FotaQ2Activity.this, getString(R.string.no_ready_update_check), Toast.LENGTH_SHORT).show();
                            // Ota 进行过程中发生错误
                        }
                    }
            );

            commManager = NewDeviceUtils.getInstance().getDeviceCommManager();

        }

    }

    /**
     * TWS状态有变化
     *
     * @param b
     */
    private void onTwsConnected(Boolean b) {
        handleTWSMessage();
    }

    /**
     * device 是否支持TWS
     *
     * @param b
     */
    private void onSupportTws(Boolean b) {
        handleTWSMessage();
    }


    /**
     * Logs the link state to the second earbud only when the device supports TWS. During an update
     * it warns if the device is no longer ready; otherwise it only logs whether an update could
     * start.
     */
    private void handleTWSMessage() {
        Boolean supportTws = NewDeviceUtils.getInstance().getDeviceIsTws().getValue();
        Boolean connected = NewDeviceUtils.getInstance().getDeviceTwsConnected().getValue();
        if (supportTws != null && supportTws) {
            if (connected != null && connected) {

                LogUtils.e("FOTA", "TWS连接状态", "已连接");
            } else {
                LogUtils.e("FOTA", "TWS连接状态", "未连接");
            }
        }

        // 设备正在更新的话，检查是不是准备好了

        if (otaManager.isUpdating()) {

            if (!checkIfDeviceReady()) {
                Toast.makeText(this, getString(R.string.device_disconnect), Toast.LENGTH_SHORT).show();

            }
        } else {
            if (checkIfDeviceReady() && otaManager.isReadyToUpdate()) {
                // 设备正常连接，并且
                //  在 OTA manager 内部 ready to update = true 才可以开始升级
                LogUtils.e("设备已准备好，可以开始升级");


            } else {
                LogUtils.e("设备未准备好，不可以开始升级");


            }

        }
    }

    /**
     * Ready means an active device exists and either TWS support is false or unknown, or the
     * second earbud is connected. For example, with TWS support true and connected still null, the
     * result is false.
     */
    private boolean checkIfDeviceReady() {
        ABDevice activeDevice = NewDeviceUtils.getInstance().getActiveDevice().getValue();

        if (activeDevice == null) {
            return false;
        }
        Boolean supportTws = NewDeviceUtils.getInstance().getDeviceIsTws().getValue();
        if (supportTws == null || !supportTws) {
            return true;
        }

        Boolean connected = NewDeviceUtils.getInstance().getDeviceTwsConnected().getValue();
        return connected != null && connected;
    }

    private void showFirmwareChecksum(byte[] checksum) {

        // Checksums that are null or not exactly 4 bytes are ignored, but checkFWChecksum still
        // runs at the end.
        if (checksum != null && checksum.length == 4) {
            fwChecksum = checksum;

            // Hex form of the checksum; the comparisons below use uppercase literals.
            String hex = ConvertUtils.bytes2HexString(checksum);
            LogUtils.e("FOTA", "Current FW Checksum", hex);
            // true means an update is offered; it becomes false when the checksum already matches
            // the target build or when the name matches no known model.
            boolean state = true;
            //确认是那个设备，然后判断版本
            if (bleName.contains("TE-M1")) {
                newVName = "1.3";
                if ("83B8B1F7".equals(hex) || "83B81E09".equals(hex)) {
                    state = false;
                    currentVName = "1.3";
                } else if ("83B8BBC2".equals(hex) || "325EFEF6".equals(hex) || "325EE42B".equals(hex)) {
                    currentVName = "1.2";
                } else if ("83B848A5".equals(hex) || "325E0D91".equals(hex) || "325E174C".equals(hex)) {
                    currentVName = "1.1";
                } else {
                    // An unrecognised checksum on this model shows the web-support hint and is
                    // treated as 1.0; onViewClicked then blocks the update row for this case.
                    layout_m1_fota_hint.setVisibility(View.VISIBLE);
                    currentVName = "1.0";
                }

                tvHintTow.setText(String.format(getString(R.string.foat_hint_fore_texts), newVName));
            } else if (bleName.contains("TE-S1")) {
                newVName = "1.2";
                if ("3DB8B1B4".equals(hex)) {
                    state = false;
                    currentVName = "1.2";
                } else if ("83B8BBC2".equals(hex)) {
                    currentVName = "1.1";
                } else {
                    currentVName = "1.0";
                }
                tvHintTow.setText(String.format(getString(R.string.foat_hint_fore_texts), newVName));
            } else if (bleName.contains("TE-D01q2")) {
                if ("C777A654".equals(hex)) {
                    currentVName = "1.1";
                } else if ("C7774B9B".equals(hex)) {
                    currentVName = "1.2";
                } else if ("C777D672".equals(hex)) {
                    currentVName = "1.3";
                } else if ("0753B5E8".equals(hex)) {
                    state = false;
                    // A match here means the device already runs the target build, so the
                    // installed version is newVName, which initView set for this model.
                    currentVName = newVName;
                } else {
                    // Any other checksum for this model counts as 1.0 and is marked as having an
                    // update available.
                    currentVName = "1.0";
                    tv_num.setText(getResources().getString(R.string.available_text));
                }
            } else {
                // Unknown models leave currentVName unchanged, so with no earlier value the row
                // below is not updated.
                state = false;
            }

            if (!TextUtils.isEmpty(currentVName)) {
                tv_name.setText(GetResourcesUtil.getString(this, R.string.version_text) + currentVName);
                img_right_dot.setVisibility(state ? View.VISIBLE : View.GONE);
                tv_num.setText(state ? getResources().getString(R.string.available_text) : getResources().getString(R.string.unavailable));
            }
        }

        // Called on every checksum event, so the file-versus-device comparison is logged whichever
        // of the two checksums arrives last.
        checkFWChecksum();

    }

    /**
     * Returns true only when both checksums are present and equal byte for byte; if either has not
     * arrived yet it returns false.
     */
    private boolean checkFWChecksum() {
        if (fwChecksum != null && fileChecksum != null) {
            boolean result = Arrays.equals(fwChecksum, fileChecksum);
            LogUtils.e("文件校验", result);
            return result;
        }
        return false;
    }

    private void showFirmwareVersion(Integer firmwareVersion) {
        if (firmwareVersion != null) {
            int v4 = firmwareVersion >> 24 & 0xFF;
            int v3 = firmwareVersion >> 16 & 0xFF;
            int v2 = firmwareVersion >> 8 & 0xFF;
            int v1 = firmwareVersion & 0xFF;
            StringUtils.format("%d.%d.%d.%d", v4, v3, v2, v1);
        }
    }

    private void onActiveDeviceChanged(ABDevice abDevice) {
        if (abDevice == null) {
            // 设备断开连接
            otaManager.reset();
        }
    }

    private void initData() {

        // Notification channels exist only from API 26, so older versions skip this block.
        if (Build.VERSION.SDK_INT >= 26) {
            //创建通知通道
            NotificationManager systemService = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            NotificationChannel channel = new NotificationChannel(channelID, "FOTA",
                    NotificationManager.IMPORTANCE_HIGH);

            channel.setDescription("Error");
            channel.enableLights(true);
            channel.enableVibration(true);


            systemService.createNotificationChannel(channel);

        }

        // Loading the firmware file comes last; it shows a loading dialog that readOtaFile or the
        // copy-failure callback closes.
        initFotaFile();
    }

    @OnClick({R.id.tv_return_btn, R.id.ll_v_item, R.id.layout_m1_fota_web})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_return_btn:
                finish();
                break;
            case R.id.ll_v_item:


                // For this model at version 1.0 the row does nothing; the web-support layout shown
                // by showFirmwareChecksum covers this case.
                if (bleName.contains("TE-M1") && "1.0".equals(currentVName)) {
                    return;
                }

                if (fileState) {
                    // The confirm dialog appears only when a file is loaded and the update dot is
                    // visible, meaning showFirmwareChecksum found an update available.
                    if (img_right_dot.getVisibility() == View.VISIBLE) {

                        foatHintDialog.builder(this, getResources().getString(R.string.foat_hint_title_text), getResources().getString(R.string.foat_hint_dialog_text)).show();

                        foatHintDialog.setListener(new FoatHintDialog.OnSelectListener() {
                            @Override
                            public void select(int which) {
                                foatHintDialog.dismiss();
                                LogUtils.e("选择更新");
                                // isReadyToUpdate depends on the prepareToUpdate call in
                                // readOtaFile. When it is false, the toast tells a disconnected
                                // device apart from any other cause.
                                if (otaManager.isReadyToUpdate()) {
                                    LogUtils.e("开始更新：准备好了");
                                    // 调用下面函数开始更新
                                    otaManager.startOTA();
                                } else {
                                    LogUtils.e("开始更新：没准备好");
                                    if (NewDeviceUtils.getInstance().getActiveDevice().getValue() == null) {
                                        LogUtils.e("设备断开了，无法更新");
                                        Toast.makeText(FotaQ2Activity.this, getString(R.string.device_disconnect), Toast.LENGTH_SHORT).show();
                                    } else {
                                        LogUtils.e("未知原因，无法更新");
                                        Toast.makeText(FotaQ2Activity.this, getString(R.string.no_ready_update_check), Toast.LENGTH_SHORT).show();
                                    }
                                }
                            }
                        });
                    }


                }
                break;

            case R.id.layout_m1_fota_web:
                WebViewDto webViewDto = new WebViewDto();
                webViewDto.setName("https://forms.example/te-m1_support");
                webViewDto.setTitle("");
                // Opens the support page in WebActivity; the DTO's name field carries the address.
                showActivity(WebActivity.class, webViewDto);
                break;

        }
    }

    /**
     * Reads the whole file and hands it to the manager. It then takes the checksum from bytes 56
     * to 59 in reverse: file bytes A B C D at 56..59 become D C B A. Files shorter than 60 bytes
     * leave fileChecksum null, so the comparison stays false.
     */
    private void readOtaFile(String fileName) {

        try {


            byte[] bytes = FileUtils.readFile(fileName);

            otaManager.setOtaData(bytes);
            fileChecksum = null;
            if (bytes.length >= OTA_FILE_CHECKSUM_POSITION + 4) {
                byte[] checksum = new byte[4];
                checksum[0] = bytes[OTA_FILE_CHECKSUM_POSITION + 3];
                checksum[1] = bytes[OTA_FILE_CHECKSUM_POSITION + 2];
                checksum[2] = bytes[OTA_FILE_CHECKSUM_POSITION + 1];
                checksum[3] = bytes[OTA_FILE_CHECKSUM_POSITION + 0];
                fileChecksum = checksum;
                LogUtils.e("固件文件校验", "Current File Checksum", ConvertUtils.bytes2HexString(checksum));
            }
            checkFWChecksum();

            // The firmware version is set to -1 before prepareToUpdate; the loading dialog is
            // closed on both the success and the failure path.
            otaManager.setFirmwareVersion(-1);

            otaManager.prepareToUpdate();
            cancelDialog();
        } catch (Exception e) {
            fileState = false;
            Toast.makeText(getApplication(), "Failed to obtain file", Toast.LENGTH_LONG).show();

            cancelDialog();
        }
    }

    private void initFotaFile() {
        showLoading();
        // Copies the asset folder into app storage. The success callback picks the file by which
        // model substring bleName contains, checked in the order shown.
        com.selviro.jpheadphones.util.FileUtils.getInstance(this).copyAssetsToSD("device_abmate", "").setFileOperateCallback(new com.selviro.jpheadphones.util.FileUtils.FileOperateCallback() {
            @Override
            public void onSuccess() {
                fileState = true;
                LogUtils.e("文件复制成功时");

                String fileName = "";
                if (bleName.contains("TE-D01q2")) {
                    fileName = "/q2_fw_20221128_V026.fot";
                }else if (bleName.contains("TE-S1")) {
                    fileName = "/S1_v3_5_20221008.fot";
                }else if (bleName.contains("TE-M1")) {
                    fileName = "/M1_v36_20230208.fot";
                }
                // The path is built under the app-specific documents directory; if no model
                // matches, fileName stays empty.
                String path = getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS) + fileName;
                readOtaFile(path);

            }

            @Override
            public void onFailed(String error) {
                LogUtils.e("文件复制失败时");
                fileState = false;
                Toast.makeText(getApplication(), "Failed to obtain file", Toast.LENGTH_LONG).show();
                //在复制失败时候关闭弹框
                cancelDialog();
            }
        });

    }

    @Override
    public void onResume() {
        super.onResume();
        // OTA state notifications go to otaManager and OTA info responses get their callable only
        // while the activity is in the foreground; onPause removes the same two registrations.
        commManager.registerNotificationCallback((byte) -93, OtaStateNotificationCallable.class, otaManager);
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

        // Back presses are ignored while an update is running, so the screen cannot be left
        // mid-write.
        if (otaManager.isUpdating()) {
            LogUtils.e("正在更新，不允许退出");
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // The manager is reset and then dropped; the null check keeps a second destroy path from
        // calling into a null manager.
        if (otaManager != null) {
            otaManager.reset(); // 重置所有的状态
            otaManager = null;

        }

        if (foatUpdateDialog != null) {
            foatUpdateDialog.dismiss();
        }
    }


    /**
     * Setting the field to null makes showLoading build a new dialog the next time it runs.
     */
    private void cancelDialog() {
        if (mLoadingDialog != null) {
            mLoadingDialog.cancel();
            mLoadingDialog = null;
        }
    }

    private void showLoading() {
        // An existing dialog is reused, so repeated calls before cancelDialog do not stack
        // dialogs.
        if (mLoadingDialog == null) {
            mLoadingDialog = new LoadingDialog(this);
        }
        mLoadingDialog.show("");
    }


    /* -------- FOTA Core & lifecycle Relative --------*/


    private void showDialog() {
        LogUtils.e("弹出提示框");
        foatHintRestartDialog.builder(this).show();
    }


    /**
     * Each tick adds one and schedules the next tick a second later. On the 31st tick the pending
     * tick is removed, the count is reset and the restart dialog appears. The reschedule comes
     * before the check, so removeCallbacks is needed to cancel it.
     */
    private Runnable mCounter = new Runnable() {

        @Override
        public void run() {
            mCount = mCount + 1;
            mHander.postDelayed(this, 1000);
            if (mCount == 31) {
                mHander.removeCallbacks(mCounter);
                mCount = 0;

                showDialog();
            }

            LogUtils.e("计时器：" + String.valueOf(mCount));

        }
    };

    @Override
    public void onDisconnect(ABDevice abDevice) {
        // The progress dialog is closed before the base class handles the disconnect.
        if (foatUpdateDialog != null) {
            foatUpdateDialog.dismiss();

        }
        super.onDisconnect(abDevice);
    }

    /**
     * These host callbacks have empty bodies, and onHostPacketReceived returns false.
     */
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
    public void onHostError(int errorCode) {

    }

    @Override
    public void onStatusChanged(int status) {

    }

    @Override
    public void onHostWaitingConnectable() {

    }

    @Override
    public void onDataReceived(AirohaBaseMsg airohaBaseMsg) {

    }

    @Override
    public void onHostScheduleTimeout(TxScheduler.ITxScheduledData iTxScheduledData) {

    }

    @Override
    public boolean onHostPacketReceived(byte[] bytes) {
        return false;
    }
}
