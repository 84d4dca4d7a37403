/*
 * Runs the language firmware update for the connected earphones. After the layout is bound, init
 * copies the bundled "device" asset packages to storage, requests battery and DFU info, and sets
 * fileState once the copy succeeds. A language tap sets isEnglishOTA and calls startOTA, which
 * matches bleName to a type code behind a confirm dialog. startConnectThread maps that code to
 * package paths and starts the transfer on a worker thread. mStatusListener then drives the
 * progress dialog, applies the new firmware after reboot, and for types 11 and 7 runs a second
 * file-system pass before finishing.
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
import com.selviro.jpheadphones.util.JsonUtils;
import com.selviro.jpheadphones.util.LcndUtil;
import com.selviro.jpheadphones.util.SPHelper;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import me.jessyan.autosize.utils.LogUtils;

public class FotaLanguageActivity extends BaseActivity {

    /**
     * SPHelper key for the update flag: written false when a transfer starts, and true on final
     * success, user cancel, low battery or any other unhandled status.
     */
    private static final String ON_FOAT = "ON_FOAT";
    @BindView(R.id.tv_return_btn)
    ImageView tv_return_btn;
    @BindView(R.id.tv_title)
    TextView tv_title;

    // fota
    private String mSelectedRofsBinFileName;
    /**
     * When non-empty this path goes to both sides of FotaSettings and takes precedence over the
     * left/right pair; types 11, 9, 8 and 7 set it.
     */
    private String mSelectedFwBinFileName;
    /**
     * Per-side package paths, used only when mSelectedRofsBinFileName is null or empty.
     */
    private String mLeftSelectedFotaBinFileName, mRightSelectedFotaBinFileName;
    private String mUpdatingBinFileName;
    /**
     * Filled by RequestDfuThread on a worker thread; startConnectThread only logs it.
     */
    private FotaInfo mFotaInfo;
    /**
     * Starts at 60, but startConnectThread and STATUS_REBOOT overwrite it with 20 before it is
     * passed to setBatteryLevelThrd or applyNewFirmware.
     */
    private int mBatteryThreshold = 60;

    /**
     * Battery levels as decimal strings, written on the UI thread by BatteryInfoListener.onRead.
     */
    private String mAgentBatteryLevel;
    private String mPartnerBatteryLevel;

    /**
     * Id of the high-importance notification channel created in initData on API 26 and up.
     */
    final String channelID = "Airoha";
    private FunctionSelectDialog dialog = new FunctionSelectDialog();
    /**
     * True only after startDataTransfer returns without throwing, and cleared by the terminal
     * statuses. While true, onPause keeps the status listener registered, so progress still
     * arrives when the activity is in the background.
     */
    private boolean mIsFotaRunning = false;
    private LoadingDialog mLoadingDialog;
    /**
     * Set only by the asset copy callback; startOTA does nothing until it is true.
     */
    private boolean fileState = false;
    /**
     * Also required by startOTA; it starts true and nothing in this class changes it.
     */
    private boolean updateState = true;

    /**
     * One confirm dialog is reused for every device branch, and its listener is replaced on each
     * language tap.
     */
    private FoatHintDialog foatHintDialog = new FoatHintDialog();
    /**
     * Progress dialog built on STATUS_STARTED, then updated by the progress and reboot callbacks.
     */
    private FoatHintDialog foatUpdateDialog = new FoatHintDialog();
    private FoatHintDialog noInfoDialog = new FoatHintDialog();
    /**
     * Shown by showDialog once mCounter reaches 31 ticks.
     */
    private FoatHintRestartDialog foatHintRestartDialog = new FoatHintRestartDialog();
    /**
     * Created during field initialisation on the main thread, so mCounter runs on the UI thread.
     */
    private Handler mHander = new Handler();
    private int mCount = 0;
    String bleName;
    /**
     * Holds the last progress value seen by onFotaProgressChanged; it starts at -1 before any
     * progress arrives.
     */
    private int upTag = -1;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_fota_language;
    }

    @Override
    protected void init() {
        initView();
        initData();
    }

    /**
     * Chooses between the FileSystemPackage and FotaPackage files for types 11 and 7. It is
     * cleared when the user confirms and set on the first STATUS_SUCCEED to start the second pass.
     */
    boolean isUpdateFileSystem;
    /**
     * Set by the language buttons just before startOTA, so startConnectThread picks the English or
     * Japanese files.
     */
    boolean isEnglishOTA;

    private void initView() {

        tv_title.setText(R.string.language_setting);
        // bleName is only assigned here, so the device checks in startOTA and its listeners always
        // see the same value.
        bleName = SPHelper.get("DEVICE_NAME", "");

        try {
            // Drops the first six characters and trims the rest, e.g. "ABCDEF TE-X" becomes
            // "TE-X". A stored name shorter than six characters throws, which is caught, and
            // bleName keeps the full stored value.
            bleName = bleName.substring(6).trim();
        } catch (Exception e) {
            e.printStackTrace();
        }


        // Each auto-test path that the service holds is handed to initAutoTestBinFile with its
        // matching ExtraKey; null paths are skipped.
        if(AirohaService.gAutoTestBinPathFotaL.BinPath!=null)
        {
            initAutoTestBinFile(AirohaService.ExtraKey.FOTA_BIN_PATH_L,AirohaService.gAutoTestBinPathFotaL.BinPath);
        }
        if(AirohaService.gAutoTestBinPathFotaR.BinPath!=null)
        {
            initAutoTestBinFile(AirohaService.ExtraKey.FOTA_BIN_PATH_R,AirohaService.gAutoTestBinPathFotaR.BinPath);
        }
        if(AirohaService.gAutoTestBinPathRofsL.BinPath!=null)
        {
            initAutoTestBinFile(AirohaService.ExtraKey.ROFS_BIN_PATH_L,AirohaService.gAutoTestBinPathRofsL.BinPath);
        }
        if(AirohaService.gAutoTestBinPathRofsR.BinPath!=null)
        {
            initAutoTestBinFile(AirohaService.ExtraKey.ROFS_BIN_PATH_R,AirohaService.gAutoTestBinPathRofsR.BinPath);
        }
        if(AirohaService.gAutoTestBinPathFsImgL.BinPath!=null)
        {
            initAutoTestBinFile(AirohaService.ExtraKey.FS_IMG_PATH_L,AirohaService.gAutoTestBinPathFsImgL.BinPath);
        }

    }

    protected  void initAutoTestParam(AirohaService.ExtraKey key, File file)
    {

    }

    /**
     * On Android 10 and up the path goes through copyFileToCache, with a destination name of the
     * last segment plus its leading slash, e.g. "/a/b/x.bin" gives "/x.bin". Older versions use
     * the path directly. initAutoTestParam runs only for an existing file; otherwise the path is
     * logged.
     */
    protected void   initAutoTestBinFile(AirohaService.ExtraKey key, String path)

    {
        File newFile = null;

        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {

            newFile = copyFileToCache(path,path.substring(path.lastIndexOf('/')));

        }
        else
        {
            newFile = new File(path);
        }

        if(newFile!=null && newFile.exists())
        {
            initAutoTestParam(key,newFile);

        }
        else
        {
            LogUtils.e("initAutoTestBinFile"+path);
        }

    }

    File  copyFileToCache(String fileName,String dstfileName) {


        File file=new File(fileName);

        if(file.exists()) {

            InputStream is = null;

            try {

                is = new FileInputStream(file);

            } catch (Exception e) {



            } finally {

                // If the FileInputStream constructor threw, is is still null; the resulting
                // exception from close is swallowed by the catch below.
                try {

                    is.close();

                } catch (Exception e) {

                }
            }

        }

        return null;

    }

    private void initData() {

        // Notification channels exist only from API 26, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);

            NotificationChannel channel = new NotificationChannel(channelID, "FOTA", NotificationManager.IMPORTANCE_HIGH);
            channel.setDescription("Error");
            channel.enableLights(true);
            channel.enableVibration(true);
            notificationManager.createNotificationChannel(channel);


        }
        LcndUtil.getBin(this);

        // Starts the asset copy that gates startOTA through fileState.
        initFotaFile();
    }

    private void selectUpdateDevice() {
        try {
            String[] listStr = getResources().getAssets().list("device");
            List<String> list = Arrays.asList(listStr);
            List<String> bleNames = new ArrayList<>();
            bleNames.add(0, "L");
            bleNames.add(1, "R");
        } catch (Exception e) {

        }

    }

    @OnClick({R.id.tv_return_btn, R.id.ll_english, R.id.ll_japanese})
    public void onViewClicked(View view) {
        // Both language buttons set isEnglishOTA before startOTA, because startConnectThread reads
        // the flag when it picks the files.
        switch (view.getId()) {
            case R.id.ll_english:
                isEnglishOTA = true;
                startOTA();
                break;
            case R.id.ll_japanese:
                isEnglishOTA = false;
                startOTA();
                break;
            case R.id.tv_return_btn:
                finish();
                break;
        }
    }


    private void startOTA() {

        com.blankj.utilcode.util.LogUtils.d(fileState, updateState, bleName);

        // With no copied files, or no device name, the tap has no effect.
        if (fileState && updateState && bleName != null) {
            // Exact-name checks come first, followed by substring checks in a fixed order. Each
            // longer name is tested before the shorter name it contains: type 5 before type 1, and
            // type 6 before the type 4 branch. Swapping them would send the longer-named device to
            // the shorter one's files.
            if (bleName.equals("WB-E1")) {
                foatHintDialog.builder(this, getResources().getString(R.string.language_setting),
                        getResources().getString(R.string.foat_language_hint_dialog_text)).show();
                foatHintDialog.setListener(new FoatHintDialog.OnSelectListener() {
                    @Override
                    public void select(int select) {
                        foatHintDialog.dismiss();
                        // The first confirmed pass must use the FotaPackage file; STATUS_SUCCEED
                        // flips this flag for the file-system pass.
                        isUpdateFileSystem = false;
                        startConnectThread(11);
                    }
                });
            } else if (bleName.equals("TE-D01v")) {
                foatHintDialog.builder(this, getResources().getString(R.string.language_setting),
                        getResources().getString(R.string.foat_language_hint_dialog_text)).show();
                foatHintDialog.setListener(new FoatHintDialog.OnSelectListener() {
                    @Override
                    public void select(int select) {
                        foatHintDialog.dismiss();
                        startConnectThread(10);
                    }
                });
            } else if (bleName.equals("TE-Z1PNK")) {
                foatHintDialog.builder(this, getResources().getString(R.string.language_setting),
                        getResources().getString(R.string.foat_language_hint_dialog_text)).show();
                foatHintDialog.setListener(new FoatHintDialog.OnSelectListener() {
                    @Override
                    public void select(int select) {
                        foatHintDialog.dismiss();
                        startConnectThread(9);
                    }
                });
            } else if (bleName.equals("TE-J1")) {
                foatHintDialog.builder(this, getResources().getString(R.string.language_setting),
                        getResources().getString(R.string.foat_language_hint_dialog_text)).show();
                foatHintDialog.setListener(new FoatHintDialog.OnSelectListener() {
                    @Override
                    public void select(int select) {
                        foatHintDialog.dismiss();
                        // bleName has not changed since the outer check, so this repeat test
                        // always passes and type 8 starts.
                        if (bleName.equals("TE-J1")) {
                            LogUtils.e("TE-J1");
                            startConnectThread(8);
                        }
                    }
                });
            } else if (bleName.indexOf("WB-P1") != -1) {
                foatHintDialog.builder(this, getResources().getString(R.string.language_setting),
                        getResources().getString(R.string.foat_language_hint_dialog_text)).show();
                foatHintDialog.setListener(new FoatHintDialog.OnSelectListener() {
                    @Override
                    public void select(int select) {
                        foatHintDialog.dismiss();
                        if (bleName.indexOf("WB-P1") != -1) {
                            LogUtils.e("WB_P1");
                            isUpdateFileSystem = false;
                            startConnectThread(7);
                        }
                    }
                });
            } else if (bleName.indexOf("TE-BD11tR") != -1) {
                foatHintDialog.builder(this, getResources().getString(R.string.language_setting),
                        getResources().getString(R.string.foat_language_hint_dialog_text)).show();
                foatHintDialog.setListener(new FoatHintDialog.OnSelectListener() {
                    @Override
                    public void select(int select) {
                        foatHintDialog.dismiss();
                        if (bleName.indexOf("TE-BD11tR") != -1) {
                            LogUtils.e("TE_BD11tR");
                            startConnectThread(6);
                        }
                    }
                });
            } else if (bleName.indexOf("TE-D01t-UM") != -1) {
                foatHintDialog.builder(this, getResources().getString(R.string.language_setting),
                        getResources().getString(R.string.foat_language_hint_dialog_text)).show();
                foatHintDialog.setListener(new FoatHintDialog.OnSelectListener() {
                    @Override
                    public void select(int select) {
                        foatHintDialog.dismiss();
                        if (bleName.indexOf("TE-D01t-UM") != -1) {
                            LogUtils.e("TE-D01t-UM");
                            startConnectThread(5);
                        }
                    }
                });
            } else if (bleName.indexOf("TE-D01t") != -1) {
                foatHintDialog.builder(this, getResources().getString(R.string.language_setting),
                        getResources().getString(R.string.foat_language_hint_dialog_text)).show();
                foatHintDialog.setListener(new FoatHintDialog.OnSelectListener() {
                    @Override
                    public void select(int select) {
                        foatHintDialog.dismiss();
                        if (bleName.indexOf("TE-D01t") != -1) {
                            LogUtils.e("TE-D01t");
                            startConnectThread(1);
                        } else if (bleName.indexOf("TE-D01q") != -1) {
                            LogUtils.e("TE-D01q");
                            startConnectThread(2);
                        } else if (bleName.contains("TE-D01r")) {
                            startConnectThread(3);
                        } else if (bleName.contains("TE-BD11t")) {
                            startConnectThread(4);
                        }
                    }
                });

            } else if (bleName.contains("TE-D01r")) {
                foatHintDialog.builder(this, getResources().getString(R.string.language_setting),
                        getResources().getString(R.string.foat_language_hint_dialog_text)).show();
                foatHintDialog.setListener(new FoatHintDialog.OnSelectListener() {
                    // The outer branch already matched "TE-D01r", so this listener always starts
                    // type 3.
                    @Override
                    public void select(int select) {
                        foatHintDialog.dismiss();
                        if (bleName.contains("TE-D01r")) {
                            LogUtils.e("TE-D01r");
                            startConnectThread(3);
                        } else if (bleName.indexOf("TE-D01q") != -1) {
                            LogUtils.e("TE-D01q");
                            startConnectThread(2);
                        } else if (bleName.contains("TE-D01r")) {
                            startConnectThread(3);
                        } else if (bleName.contains("TE-BD11t")) {
                            startConnectThread(4);
                        }
                    }
                });
            } else if (bleName.indexOf("TE-D01q") != -1) {
                foatHintDialog.builder(this, getResources().getString(R.string.language_setting),
                        getResources().getString(R.string.foat_language_hint_dialog_text)).show();
                foatHintDialog.setListener(new FoatHintDialog.OnSelectListener() {
                    @Override
                    public void select(int select) {
                        foatHintDialog.dismiss();
                        // For example, a name that reached this branch contains neither string in
                        // this test, so control goes on to the type 2 check.
                        if (bleName.indexOf("TE-D01t") != -1 || bleName.contains("TE-D01r")) {
                            startConnectThread(1);
                        } else if (bleName.indexOf("TE-D01q") != -1) {
                            startConnectThread(2);
                        } else if (bleName.contains("TE-D01r")) {
                            startConnectThread(3);
                        } else if (bleName.contains("TE-BD11t")) {
                            startConnectThread(4);
                        }
                    }
                });

            } else if (bleName.contains("TE-BD11t")) {
                foatHintDialog.builder(this, getResources().getString(R.string.language_setting),
                        getResources().getString(R.string.foat_language_hint_dialog_text)).show();
                foatHintDialog.setListener(new FoatHintDialog.OnSelectListener() {
                    @Override
                    public void select(int select) {
                        foatHintDialog.dismiss();
                        if (bleName.contains("TE-D01t") || bleName.contains("TE-D01r")) {
                            startConnectThread(1);
                        } else if (bleName.contains("TE-D01q")) {
                            startConnectThread(2);
                        } else if (bleName.contains("TE-D01r")) {
                            startConnectThread(3);
                        } else if (bleName.contains("TE-BD11t")) {
                            startConnectThread(4);
                        }
                    }
                });
            } else if (bleName.contains("TE-I3")) {

                foatHintDialog.builder(this, getResources().getString(R.string.language_setting),
                        getResources().getString(R.string.foat_language_hint_dialog_text)).show();
                foatHintDialog.setListener(new FoatHintDialog.OnSelectListener() {
                    @Override
                    public void select(int select) {
                        foatHintDialog.dismiss();
                        // If no branch matches bleName, no dialog appears and no update starts.
                        startConnectThread(20);
                    }
                });
            }
        }


    }

    /**
     * The loading dialog stays up until RequestDfuThread or onFailed cancels it, covering both the
     * asset copy and the DFU info request.
     */
    private void initFotaFile() {

        showLoading();

        FileUtils.getInstance(this).copyAssetsToSD("device", "").setFileOperateCallback(new FileUtils.FileOperateCallback() {
            @Override
            public void onSuccess() {
                // Battery info and DFU info are requested only after the packages exist on
                // storage.
                fileState = true;
                try {
                    AirohaSDK.getInst().getAirohaDeviceControl().getBatteryInfo(new BatteryInfoListener());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                RequestDfuThread requestDfuThread = new RequestDfuThread();
                requestDfuThread.start();

            }

            @Override
            public void onFailed(String error) {
                fileState = false;
                Toast.makeText(getApplication(), "Failed to obtain file", Toast.LENGTH_LONG).show();
                cancelDialog();
            }
        });


    }

    /**
     * Builds the same documents-directory path that the other branches concatenate inline.
     */
    private String getExternalFilePath(String fileName) {
        return this.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS) + "/" + fileName;
    }

    /**
     * Fills the path fields for the given type, then starts the transfer on a new thread. An
     * unmatched type leaves all path fields as they were. Paths from an earlier call are not
     * cleared, so a non-empty mSelectedRofsBinFileName still wins on a later call.
     */
    private void startConnectThread(int type) {

        LogUtils.e("进入type" + type);

        if (type == 11) {
            // The second pass, started from STATUS_SUCCEED, lands here with the flag set and picks
            // the file-system package.
            if (isUpdateFileSystem) {
                if (isEnglishOTA) mSelectedRofsBinFileName = this.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS) + "/AB1561M_English_A1_AVIOT_WB-E1_V1.0.3.6_EQV4_ENC1.6_20230828_BLE_A252_FileSystemPackage.bin";
                else
                    mSelectedRofsBinFileName = this.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS) + "/AB1561M_A1_AVIOT_WB-E1_V1.0.3.6_EQV4_ENC1.6_20230828_BLE_419F_FileSystemPackage.bin";

            } else {
                if (isEnglishOTA)
                    mSelectedRofsBinFileName = this.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS) + "/AB1561M_English_A1_AVIOT_WB-E1_V1.0.3.6_EQV4_ENC1.6_20230828_BLE_A252_FotaPackage.bin";
                else
                    mSelectedRofsBinFileName = this.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS) + "/AB1561M_A1_AVIOT_WB-E1_V1.0.3.6_EQV4_ENC1.6_20230828_BLE_419F_FotaPackage.bin";
            }


        } else if (type == 10) {

            // Types 10, 6 and 20 choose their pair by language; types 5, 1, 2, 3 and 4 always use
            // one fixed pair.
            if (isEnglishOTA) {
                mLeftSelectedFotaBinFileName = this.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS) + "/D01v_English_L_V1223_FotaPackage.bin";
                mRightSelectedFotaBinFileName = this.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS) + "/D01v_English_R_V1223_FotaPackage.bin";
            } else {
                mLeftSelectedFotaBinFileName = this.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS) + "/D01v_L_V1221_FotaPackage.bin";
                mRightSelectedFotaBinFileName = this.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS) + "/D01v_R_V1221_FotaPackage.bin";
            }

        } else if (type == 9) {

            if (isEnglishOTA)
                mSelectedRofsBinFileName = this.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS) + "/R1281A_A_FOTA_EN_VP_AVIOT-TE-Z1PNK_V0.4.5_20231030.bin";
            else
                mSelectedRofsBinFileName = this.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS) + "/R1281A_A_FOTA_VP_AVIOT-TE-Z1PNK_V0.4.4_20231030.bin";

        } else if (type == 8) {


            if (isEnglishOTA)
                mSelectedRofsBinFileName = this.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS) + "/J1_A17_V064_EN.bin";
            else
                mSelectedRofsBinFileName = this.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS) + "/J1_A17_V064.bin";

        } else if (type == 7) {
            if (isUpdateFileSystem) {
                if (isEnglishOTA)
                    mSelectedRofsBinFileName = this.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS) + "/AB1561M_English_A_AVIOT_WB-P1_V1.0.3.4_EQV3_ENC1.1_ZW_20230721_BLE_0824_FileSystemPackage.bin";
                else
                    mSelectedRofsBinFileName = this.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS) + "/AB1561M_A_AVIOT_WB-P1_V1.0.3.4_EQV3_ENC1.1_ZW_20230721_BLE_8DF1_FileSystemPackage.bin";

            } else {
                if (isEnglishOTA)
                    mSelectedRofsBinFileName = this.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS) + "/AB1561M_English_A_AVIOT_WB-P1_V1.0.3.4_EQV3_ENC1.1_ZW_20230721_BLE_0824_FotaPackage.bin";
                else
                    mSelectedRofsBinFileName = this.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS) + "/AB1561M_A_AVIOT_WB-P1_V1.0.3.4_EQV3_ENC1.1_ZW_20230721_BLE_8DF1_FotaPackage.bin";
            }

        } else if (type == 6) {

            if (isEnglishOTA) {
                mLeftSelectedFotaBinFileName = this.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS) + "/BD11tR_English_L_20221205_V011_FotaPackage.bin";
                mRightSelectedFotaBinFileName = this.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS) + "/BD11tR_English_R_20221205_V011_FotaPackage.bin";
            } else {
                mLeftSelectedFotaBinFileName = this.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS) + "/BD11tR_L_20220908_V010_FotaPackage.bin";
                mRightSelectedFotaBinFileName = this.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS) + "/BD11tR_R_20220908_V010_FotaPackage.bin";
            }

        } else if (type == 5) {
            mLeftSelectedFotaBinFileName = this.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS) + "/AB1562A_1225_V1.4.0_YiYin_C065_1Wire_AL_20220819_V0.52_+noIR_Comp_FotaPackage.bin";
            mRightSelectedFotaBinFileName = this.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS) + "/AB1562A_1225_V1.4.0_YiYin_C065_1Wire_PR_20220819_V0.52_+noIR_Comp_FotaPackage.bin";

        } else if (type == 1) {
            mLeftSelectedFotaBinFileName = this.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS) + "/AB1562A_1225_V1.4.0_YiYin_C065_1Wire_AL_20211111_V0.46_+noIR_Comp_FotaPackage.bin";
            mRightSelectedFotaBinFileName = this.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS) + "/AB1562A_1225_V1.4.0_YiYin_C065_1Wire_PR_20211111_V0.46_+noIR_Comp_FotaPackage.bin";
        } else if (type == 2) {

            mLeftSelectedFotaBinFileName = this.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS) + "/dq01_L_V305_FotaPackage.bin";
            mRightSelectedFotaBinFileName = this.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS) + "/dq01_R_V305_FotaPackage.bin";
        } else if (type == 3) {
            mLeftSelectedFotaBinFileName = this.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS) + "/AB1562A_1225_V1.4.0_YiYin_C068_1Wire_AL_20211111_V0.08_FotaPackage.bin";
            mRightSelectedFotaBinFileName = this.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS) + "/AB1562A_1225_V1.4.0_YiYin_C068_1Wire_PR_20211111_V0.08_FotaPackage.bin";
        } else if (type == 4) {
            mLeftSelectedFotaBinFileName = this.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS) + "/BD11t_L_V007_FotaPackage.bin";
            mRightSelectedFotaBinFileName = this.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS) + "/BD11t_R_V007_FotaPackage.bin";
        } else if (type == 20) {
            if (isEnglishOTA) {
                // getExternalFilePath yields the same documents-directory path as the inline
                // concatenation above.
                mLeftSelectedFotaBinFileName = this.getExternalFilePath("R1303T_AB1562E_TE-I3_EN_L_V1.0_V0.0.1.5_20231128_FotaPackage.bin");
                mRightSelectedFotaBinFileName = this.getExternalFilePath("R1303T_AB1562E_TE-I3_EN_R_V1.0_V0.0.1.5_20231128_FotaPackage.bin");

            } else {
                mLeftSelectedFotaBinFileName = this.getExternalFilePath("R1303T_AB1562E_TE-I3_JP_L_V1.0_V0.0.1.2_20231028_FotaPackage.bin");
                mRightSelectedFotaBinFileName = this.getExternalFilePath("R1303T_AB1562E_TE-I3_JP_R_V1.0_V0.0.1.2_20231028_FotaPackage.bin");
            }
        }

        LogUtils.e("startConnectThread"+"---------------------");

        LogUtils.e("startConnectThread"+":"+ JsonUtils.JsonAnalysis(mFotaInfo));

        // Any exception on this thread is reported as a fota_failed toast on the UI thread. That
        // includes a NullPointerException at startDataTransfer when getAirohaFotaControl returns
        // null, which is only logged below.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    LogUtils.e("startConnectThread 1"+"---------------------");

                    // Every transfer uses 20, replacing the initial 60.
                    mBatteryThreshold = 20;


                    LogUtils.e("mBatteryThreshold" +"---------------------"+mBatteryThreshold);

                    AirohaFOTAControl fotaControl = AirohaSDK.getInst().getAirohaFotaControl();

                    if(fotaControl == null)
                    {
                        LogUtils.e("fotaControl == null");
                    }

                    FotaSettings fotaSettings = null;

                    LogUtils.e("startConnectThread 2.1"+"---------------------");
                    LogUtils.e("mSelectedRofsBinFileName="+mSelectedRofsBinFileName);
                    // TextUtils.isEmpty treats null and "" alike, so the per-side pair is used
                    // only when no single path was set.
                    if (!TextUtils.isEmpty(mSelectedRofsBinFileName)) {

                        // Types 7 and 11 send one file as a Single target. Types 9 and 8 also take
                        // this branch, but send the same file to both sides as Dual.
                        fotaSettings = new FotaSettings(FotaSettings.FotaTypeEnum.Typical, (type == 7 || type == 11) ? FotaSettings.FotaTargetEnum.Single : FotaSettings.FotaTargetEnum.Dual, mSelectedRofsBinFileName, mSelectedRofsBinFileName);
                    } else {

                          fotaSettings = new FotaSettings(FotaSettings.FotaTypeEnum.Typical, FotaSettings.FotaTargetEnum.Dual, mLeftSelectedFotaBinFileName, mRightSelectedFotaBinFileName);
                    }
                    LogUtils.e("startConnectThread 3"+"---------------------");
                    // Runs the update in the foreground, with the progress dialog shown by the
                    // status listener.
                    fotaSettings.setBackgroundFOTA(false);

                    fotaSettings.setBatteryLevelThrd(mBatteryThreshold);
                    fotaControl.startDataTransfer(fotaSettings, null);
                    // Set after startDataTransfer returns, so a pause from here on leaves the
                    // listener and dialogs in place.
                    mIsFotaRunning = true;

                    LogUtils.e("startConnectThread 6"+"---------------------");

                } catch (final Exception e) {
                    LogUtils.e("startConnectThread 7"+"---------------------"+e.getMessage());
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            LogUtils.e("startConnectThread 7"+"---------------------"+e.getMessage());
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
        // Registration happens only when no transfer is running; otherwise the listener is still
        // registered from before.
        if (!mIsFotaRunning) {
            LogUtils.e("addAllListeneronResume");
            addAllListener();
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        // During a transfer the listener and loading dialog are kept, so status updates keep
        // arriving.
        if (!mIsFotaRunning) {
            LogUtils.e("removeAllListeneronResume");
            removeAllListener();
            cancelDialog();
        }
    }

    void removeAllListener() {
	// Both helpers tolerate a null FOTA control by doing nothing.
	AirohaFOTAControl fotaControl = AirohaSDK.getInst().getAirohaFotaControl();
	
	if(fotaControl!=null)
	{
	        fotaControl.unregisterOTAStatusListener(mStatusListener);
	}
    }

    void addAllListener() {
	AirohaFOTAControl fotaControl = AirohaSDK.getInst().getAirohaFotaControl();
	if(fotaControl!=null)
	{
		LogUtils.e("addAllListener");
	        fotaControl.registerOTAStatusListener(mStatusListener);
	}
    }


    /**
     * These overrides come from the base type and do nothing here; onHostPacketReceived returns
     * false.
     */
    @Override
    public void onStatusChanged(int status) {

    }

    @Override
    public void onDataReceived(AirohaBaseMsg baseMsg) {

    }

    @Override
    public void onHostInitialized() {

    }

    @Override
    public void onHostWaitingConnectable() {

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
    public boolean onHostPacketReceived(byte[] packet) {
        return false;

    }

    @Override
    public void onHostScheduleTimeout(TxScheduler.ITxScheduledData scheduledData) {

    }
    private void cancelDialog() {
        if (mLoadingDialog != null) {
            mLoadingDialog.cancel();
            // Nulling the reference makes the next showLoading build a fresh dialog instead of
            // reusing a cancelled one.
            mLoadingDialog = null;
        }
    }

    private void showLoading() {
        if (mLoadingDialog == null)
            mLoadingDialog = new LoadingDialog(this);

        mLoadingDialog.show("");
    }

    /**
     * Each callback forwards its work to the UI thread before it touches dialogs or activity
     * state.
     */
    AirohaFOTAControl.AirohaFOTAStatusListener mStatusListener = new AirohaFOTAControl.AirohaFOTAStatusListener() {

        // Waits delay milliseconds on a new thread, then calls applyNewFirmware on the UI thread
        // with the current threshold. STATUS_REBOOT calls it with 1000, after setting the
        // threshold to 20.
        void delayedCommit(int delay) {



            new Thread(new Runnable() {
                @Override
                public void run() {
                    SystemClock.sleep(delay);//用于当前线程暂停,delay时间单位为毫秒。
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            AirohaSDK.getInst().getAirohaFotaControl().applyNewFirmware(mBatteryThreshold);
                        }
                    });
                }
            }).start();

        }

        // After delay milliseconds, asks again for battery info and starts a new RequestDfuThread,
        // repeating what initFotaFile does after a successful copy.
        void delayedRequestDfu(int delay) {



            new Thread(new Runnable() {
                @Override
                public void run() {
                    SystemClock.sleep(delay);//用于当前线程暂停,delay时间单位为毫秒。

                    AirohaSDK.getInst().getAirohaDeviceControl().getBatteryInfo(new BatteryInfoListener());
                    (new RequestDfuThread()).start();
                }
            }).start();

        }

        @Override
        public void onFotaProgressChanged(final int progress) {
            LogUtils.e("Progress:" + progress);
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // upTag keeps the latest percentage for the next callback.
                    int tag = upTag;
                    upTag = progress;
                    foatUpdateDialog.updateTilte(progress + " % ");
                    // Past 50 percent the content switches to the second-stage text. This happens
                    // only when both contrastName checks fail, because devices that pass either
                    // check show that text during their separate file-system pass instead.
                    if (progress > 50 && !contrastName("WB-E1") && !contrastName("WB-P1")) {
                        foatUpdateDialog.updateContent(getApplication().getResources().getString(R.string.foat_write_tow_text));
                    }
                }
            });

        }

        @Override
        public void onFotaStatusChanged(final FotaStatus status) {
            LogUtils.e("TAGonFotaStatusChanged: " + status.getName());
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The switch below takes one path per status, and every path runs on the UI
                    // thread.
                    status.getName();
                    switch (status) {
                        case STATUS_SUCCEED:
                            foatUpdateDialog.dismiss();

                            mIsFotaRunning = false;
                            LogUtils.e("STATUS_SUCCEED");
                            cancelDialog();

                            // WB-E1 / WB-P1 need a second pass that writes the file system package
                            if ((contrastName("WB-E1") || contrastName("WB-P1")) && !isUpdateFileSystem) {
                                // The flag is set before the restart so startConnectThread chooses
                                // the file-system package. The next STATUS_SUCCEED then falls to
                                // the else branch and finishes.
                                isUpdateFileSystem = true;
                                // The enclosing test guarantees one of the two names matches, so
                                // -1 is never passed.
                                startConnectThread(contrastName("WB-E1") ? 11 : contrastName("WB-P1") ? 7 : -1);
                            } else {
                                // Final success records the flag, stops any pending reconnect
                                // countdown, and closes the activity.
                                SPHelper.put(ON_FOAT, true);
                                mHander.removeCallbacks(mCounter);
                                finish();
                            }
                            break;
                        case STATUS_STARTED:
                            foatUpdateDialog.builder(FotaLanguageActivity.this, "0%", "").show();
                            foatUpdateDialog.hideBottom(true);
                            // The text depends on the pass: first-stage wording for the package
                            // pass, second-stage wording for the file-system pass.
                            foatUpdateDialog.updateContent(FotaLanguageActivity.this.getApplication().getResources().getString(!isUpdateFileSystem ? R.string.foat_write_one_text : R.string.foat_write_tow_text));
                            // Marks an update as in progress until a terminal status writes true
                            // again.
                            SPHelper.put(ON_FOAT, false);
                            LogUtils.e("STATUS_STARTED");
                            break;
                        case STATUS_AUTO_REBOOT:
                            LogUtils.e("STATUS_AUTO_REBOOT");
                            // Starts mCounter at once. If no later status removes it, the restart
                            // hint appears after about 30 seconds.
                            mHander.post(mCounter);
                            runOnUiThread(() -> {
                                foatUpdateDialog.updateTilte(StringUtils.getString(R.string.reconnect));
                            });
                            break;
                        case STATUS_REBOOT:
                            LogUtils.e("STATUS_REBOOT");
                            // The threshold is reset to 20 here because delayedCommit reads it
                            // when it applies the firmware.
                            mBatteryThreshold = 20;
                            LogUtils.e("-------" +
                                    "mBatteryThreshold:" + mBatteryThreshold);
                            delayedCommit(1000);
                            runOnUiThread(() -> {
                                foatUpdateDialog.updateTilte(StringUtils.getString(R.string.reconnect));
                            });
                            break;
                        case STATUS_READY_TO_UPDATE_FILESYSTEM:
                            // Stops the reconnect countdown, so the restart hint is not shown once
                            // the device reports this status.
                            mHander.removeCallbacks(mCounter);
                            LogUtils.e("STATUS_READY_TO_UPDATE_FILESYSTEM");
                            break;
                        case USER_CANCELLED:
                        case BATTERY_LOW:
                            // Both statuses end the run, so the update flag is recorded and
                            // onPause may again remove the listener.
                            SPHelper.put(ON_FOAT, true);
                            LogUtils.e("USER_CANCELLED");
                            mIsFotaRunning = false;
                            break;
                        default:
                            // Any status not listed above is treated as terminal in the same way.
                            SPHelper.put(ON_FOAT, true);
                            mIsFotaRunning = false;
                            LogUtils.e("STATUS_READY_TO_UPDATE_FILESYSTEM");
                            break;
                    }


                }

            });
        }

    };

    /**
     * Asks for Single-target DFU info on a worker thread and stores it in mFotaInfo.
     */
    class RequestDfuThread extends Thread {

        @Override
        public void run() {
            AirohaFOTAControl fotaControl = AirohaSDK.getInst().getAirohaFotaControl();
            mFotaInfo = fotaControl.requestDFUInfo(FotaSettings.FotaTargetEnum.Single);
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The loading dialog is cancelled whether or not info or a version came back.
                    if (mFotaInfo == null || mFotaInfo.getFwVersion() == null) {
                        cancelDialog();
                    } else {
                        LogUtils.e("getFwVersion=" + mFotaInfo.getFwVersion());
                        cancelDialog();

                    }
                }
            });
        }

    }

    /**
     * Only onRead does any work, and it hops to the UI thread before writing the level fields.
     */
    class BatteryInfoListener implements AirohaDeviceListener {

        @Override
        public void onRead(AirohaStatusCode statusCode, final AirohaBaseMsg airohaBaseMsg) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {

                    try {

                        // A failed read or a missing message leaves the previous levels unchanged.
                        if (statusCode != AirohaStatusCode.STATUS_SUCCESS || airohaBaseMsg == null) {
                            return;
                        }
                        // If the content is not battery info, the cast fails and the empty catch
                        // discards it.
                        AirohaBatteryInfo baseInfo = (AirohaBatteryInfo) airohaBaseMsg.getMsgContent();
                        mAgentBatteryLevel = String.valueOf(baseInfo.getMasterLevel());
                        mPartnerBatteryLevel = String.valueOf(baseInfo.getSlaveLevel());


                    } catch (Exception e) {
                    }
                }
            });
        }

        @Override
        public void onChanged(AirohaStatusCode statusCode, final AirohaBaseMsg airohaBaseMsg) {

        }
    }

    private void showDialog() {
        LogUtils.e("弹出提示框");
        foatHintRestartDialog.builder(this).show();
    }

    // ticks once per second after auto reboot; shows the restart hint after 31 ticks
    private Runnable mCounter = new Runnable() {
        @Override
        public void run() {
            // Each tick re-posts itself before checking the count, so the removeCallbacks below
            // cancels that pending tick. The first run comes straight from post, so tick 31 lands
            // about 30 seconds later; mCount is then reset to 0 so the next auto reboot counts
            // from zero.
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
}
