/*
 * Drives the main screen for a connected headset: it shows battery levels, lets the user switch
 * between three listening-mode rows, and opens the function, EQ, gaming and GPS screens. init
 * trims the device name passed in, uses name tests to pick the pager pages and the remembered tab
 * for that model, then initView picks a data source: NewDeviceUtils LiveData observers for some
 * models, or Airoha SDK queries plus a raw host packet listener for others. Mode taps go through
 * selectView, and device reports come back through updateAncUI, updateLeakSuppression or
 * selectViewTow; all of these share the selection held in stateLinearLayout. Battery readings from
 * BatteryInfoListener or the power LiveData pass through onReceiveDevicePower into
 * electricityCalculate. mCounter re-polls the battery while the screen lives, and onDestroy stops
 * it, drops the device connection and unregisters from EventBus.
 */
package com.selviro.jpheadphones.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.lifecycle.Observer;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.airoha.liblinker.host.HostDataListener;
import com.airoha.liblinker.host.TxScheduler;
import com.airoha.libutils.Converter;
import com.airoha.sdk.AirohaSDK;
import com.airoha.sdk.api.control.AirohaDeviceListener;
import com.airoha.sdk.api.device.AirohaDevice;
import com.airoha.sdk.api.message.AirohaAncSettings;
import com.airoha.sdk.api.message.AirohaAncStatusMsg;
import com.airoha.sdk.api.message.AirohaBaseMsg;
import com.airoha.sdk.api.message.AirohaBatteryInfo;
import com.airoha.sdk.api.message.AirohaCmdSettings;
import com.airoha.sdk.api.message.AirohaDeviceInfoMsg;
import com.airoha.sdk.api.message.AirohaEQSettings;
import com.airoha.sdk.api.message.AirohaEQStatusMsg;
import com.airoha.sdk.api.ota.FotaInfo;
import com.airoha.sdk.api.ota.FotaSettings;
import com.airoha.sdk.api.utils.AirohaMessageID;
import com.airoha.sdk.api.utils.AirohaStatusCode;
import com.airoha.sdk.api.utils.AudioChannel;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ArrayUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ResourceUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bluetrum.devicemanager.cmd.Request;
import com.bluetrum.devicemanager.cmd.request.AncModeRequest;
import com.bluetrum.devicemanager.cmd.request.LeakSuppressionSwitchRequest;
import com.bluetrum.utils.HexUtils;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.material.tabs.TabLayout;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.OnHttpListener;
import com.selviro.jpheadphones.Dialog.HomeBottomDialog;
import com.selviro.jpheadphones.Dialog.LoadingDialog;
import com.selviro.jpheadphones.MyApp;
import com.selviro.jpheadphones.R;
import com.selviro.jpheadphones.abmate.NewDeviceUtils;
import com.selviro.jpheadphones.activity.fragment.EightFragment;
import com.selviro.jpheadphones.activity.fragment.EightFragmentQ2;
import com.selviro.jpheadphones.activity.fragment.FiveFragment;
import com.selviro.jpheadphones.activity.fragment.FiveFragmentD01v;
import com.selviro.jpheadphones.activity.fragment.FiveFragmentQ2;
import com.selviro.jpheadphones.activity.fragment.FourFragment;
import com.selviro.jpheadphones.activity.fragment.FourFragmentD01v;
import com.selviro.jpheadphones.activity.fragment.FourFragmentJ1;
import com.selviro.jpheadphones.activity.fragment.FourFragmentM1;
import com.selviro.jpheadphones.activity.fragment.FourFragmentS1;
import com.selviro.jpheadphones.activity.fragment.FourFragmentWBP1;
import com.selviro.jpheadphones.activity.fragment.FragmentDB1;
import com.selviro.jpheadphones.activity.fragment.FragmentDB2;
import com.selviro.jpheadphones.activity.fragment.FragmentDB3;
import com.selviro.jpheadphones.activity.fragment.FragmentDB4;
import com.selviro.jpheadphones.activity.fragment.FragmentR1;
import com.selviro.jpheadphones.activity.fragment.FragmentR2;
import com.selviro.jpheadphones.activity.fragment.FragmentR3;
import com.selviro.jpheadphones.activity.fragment.ModelImageFragment;
import com.selviro.jpheadphones.activity.fragment.NineFragment;
import com.selviro.jpheadphones.activity.fragment.NineFragmentQ2;
import com.selviro.jpheadphones.activity.fragment.OneFragment;
import com.selviro.jpheadphones.activity.fragment.OneFragmentD01v;
import com.selviro.jpheadphones.activity.fragment.OneFragmentD01vCGL;
import com.selviro.jpheadphones.activity.fragment.OneFragmentD01vKRM;
import com.selviro.jpheadphones.activity.fragment.OneFragmentD01vMCD;
import com.selviro.jpheadphones.activity.fragment.OneFragmentD01vMCF;
import com.selviro.jpheadphones.activity.fragment.OneFragmentD01vMGK;
import com.selviro.jpheadphones.activity.fragment.OneFragmentD01vMGT;
import com.selviro.jpheadphones.activity.fragment.OneFragmentD01vMHA;
import com.selviro.jpheadphones.activity.fragment.OneFragmentD01vMSK;
import com.selviro.jpheadphones.activity.fragment.OneFragmentD01vSSS;
import com.selviro.jpheadphones.activity.fragment.OneFragmentI3;
import com.selviro.jpheadphones.activity.fragment.OneFragmentJ1;
import com.selviro.jpheadphones.activity.fragment.OneFragmentJ1AiNA;
import com.selviro.jpheadphones.activity.fragment.OneFragmentM1;
import com.selviro.jpheadphones.activity.fragment.OneFragmentQ3;
import com.selviro.jpheadphones.activity.fragment.OneFragmentS1;
import com.selviro.jpheadphones.activity.fragment.OneFragmentWBE1;
import com.selviro.jpheadphones.activity.fragment.OneFragmentWBP1;
import com.selviro.jpheadphones.activity.fragment.OneFragmentZ1PNK;
import com.selviro.jpheadphones.activity.fragment.SevenFragment;
import com.selviro.jpheadphones.activity.fragment.SevenFragmentQ2;
import com.selviro.jpheadphones.activity.fragment.SixFragment;
import com.selviro.jpheadphones.activity.fragment.SixFragmentD01v;
import com.selviro.jpheadphones.activity.fragment.SixFragmentQ2;
import com.selviro.jpheadphones.activity.fragment.ThreeFragment;
import com.selviro.jpheadphones.activity.fragment.ThreeFragmentD01v;
import com.selviro.jpheadphones.activity.fragment.ThreeFragmentI3;
import com.selviro.jpheadphones.activity.fragment.ThreeFragmentJ1;
import com.selviro.jpheadphones.activity.fragment.ThreeFragmentM1;
import com.selviro.jpheadphones.activity.fragment.ThreeFragmentS1;
import com.selviro.jpheadphones.activity.fragment.ThreeFragmentWBE1;
import com.selviro.jpheadphones.activity.fragment.ThreeFragmentWBP1;
import com.selviro.jpheadphones.activity.fragment.TowFragment;
import com.selviro.jpheadphones.activity.fragment.TowFragmentD01v;
import com.selviro.jpheadphones.activity.fragment.TowFragmentJ1;
import com.selviro.jpheadphones.activity.fragment.TowFragmentM1;
import com.selviro.jpheadphones.activity.fragment.TowFragmentS1;
import com.selviro.jpheadphones.activity.fragment.TowFragmentWBE1;
import com.selviro.jpheadphones.activity.fragment.TowFragmentWBP1;
import com.selviro.jpheadphones.activity.fragment.TwoFragmentI3;
import com.selviro.jpheadphones.base.AppConfig;
import com.selviro.jpheadphones.base.BaseActivity;
import com.selviro.jpheadphones.dto.DataBean;
import com.selviro.jpheadphones.dto.LocationInfoDto;
import com.selviro.jpheadphones.util.DateUtils;
import com.selviro.jpheadphones.util.DummyDeviceUtil;
import com.selviro.jpheadphones.util.GlideImageLoader;
import com.selviro.jpheadphones.util.JsonUtils;
import com.selviro.jpheadphones.util.SPHelper;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeActivity extends BaseActivity {
    /**
     * Static, so it is shared by every instance in the process: updateAncUI saves the ANC and
     * pass-through gains only on the first ANC report after process start, not once per screen.
     */
    private static boolean initState = true;
    /**
     * Per-tab titles read by the adapter's getPageTitle for pages that are not ModelImageFragment;
     * the ModelImageFragment branches of initSPHelper never assign it.
     */
    String[] titles = null;//任务栏名
    /**
     * Tab icon ids indexed by page position; initTabLayout reads it for every page that is not a
     * ModelImageFragment, so it needs at least as many entries as such pages.
     */
    private int[] ImageList;//备选图片

    /**
     * Pre-built pager pages; the array length is the page count and, after setupWithViewPager, the
     * tab count too. Stays null when no branch of initSPHelper matches.
     */
    Fragment[] fragments;//Fragment名

    @BindView(R.id.viewpager)
    ViewPager viewPager;

    @BindView(R.id.tablayout)
    TabLayout tabLayout;

    @BindView((R.id.ll_ear))
    LinearLayout ll_ear;
    @BindView(R.id.ll_radio)
    LinearLayout ll_radio;
    @BindView(R.id.ll_home_off)
    LinearLayout ll_home_off;

    @BindView(R.id.tv_anc_mode)
    TextView tv_anc_mode;
    @BindView(R.id.img_3dots_1)
    ImageView img_3dots_1;
    @BindView(R.id.img_3dots_2)
    ImageView img_3dots_2;
    @BindView(R.id.tv_btn)
    TextView tv_btn;
    @BindView(R.id.img_ear)
    ImageView img_ear;
    @BindView(R.id.tv_ear)
    TextView tv_ear;
    @BindView(R.id.img_radio)
    ImageView img_radio;
    @BindView(R.id.img_home_off)
    ImageView img_home_off;
    @BindView(R.id.tv_home_off)
    TextView tv_home_off;

    @BindView(R.id.img_cell_l)
    ImageView img_cell_l;
    @BindView(R.id.img_cell_r)
    ImageView img_cell_r;
    @BindView(R.id.tv_r_electricity)
    TextView tv_r_electricity;
    @BindView(R.id.tv_l_electricity)
    TextView tv_l_electricity;
    @BindView(R.id.tv_l_text)
    View tv_l_text;
    @BindView(R.id.rl_right_battery)
    View rl_right_battery;
    @BindView(R.id.ll_home)
    LinearLayout ll_home;

    @BindView(R.id.tv_name)
    TextView tv_name;

    @BindView(R.id.img_product)
    ImageView img_product;

    /**
     * Created lazily by showLoading and set back to null by cancelDialog, so each showLoading
     * after a cancel builds a fresh dialog.
     */
    private LoadingDialog mLoadingDialog;

    /**
     * The mode row selected last by selectView or selectViewTow. A second selection of the same
     * row keeps it selected but clears this field, so the next selection of that row counts as
     * new.
     */
    private LinearLayout stateLinearLayout;

    //ANC开关切换
    private int mAncPassthruFilterSelected = 0;
    private double mAncGainSelected = 0;
    private double mPassthruGain = 0;
    private byte mAncMode = 0;

    /**
     * Tab index restored from preferences and selected in initViewPager; it must be below the page
     * count, otherwise getTabAt returns null.
     */
    private int imgState = 0;

    /**
     * The no-argument constructor binds to the Looper of the thread that builds the activity, so
     * mCounter runs on the main thread.
     */
    private Handler mHander = new Handler();

    private int mCount = 0;

    FusedLocationProviderClient mFusedLocationClient;

    /**
     * Holds what dialog.builder returned. It is built on the first tap of the bottom button and
     * reused afterwards, with only the checksum refreshed.
     */
    HomeBottomDialog homeBottomDialog;
    /**
     * The object the builder is called on, and the one dismissed in the select callback before
     * navigating.
     */
    private HomeBottomDialog dialog = new HomeBottomDialog();
    List<DataBean> dataBeans = new ArrayList<>();
    /**
     * Device name after AppConfig.formatName with its first six characters dropped. initView and
     * most branches read it without a null check, so init needs a value from getValue.
     */
    String bleName;

    /**
     * Set by DeviceInfoListener and passed to FunctionButtonActivity for some models.
     */
    boolean isRightConnectAiroha;
    /**
     * Firmware identifier shared with the bottom dialog and FunctionButtonActivity.
     * getFirmwareChecksum (hex), requestFirmwareChecksum and DeviceInfoListener (firmware version
     * strings) all write it, and the last writer wins.
     */
    String checkSum = " ";
    /**
     * True only while updateLeakSuppression last saw category 1; the bottom-button handler reads
     * it to decide whether to disable EQ in the dialog.
     */
    boolean leakSuppressionEQ = true;
    /**
     * Read from the launch intent; when true, initView takes the NewDeviceUtils path, selectView
     * sends AncModeRequest, and the battery timer is not started.
     */
    boolean isNewDevice;
    /**
     * Set to true only by a successful probe in checkGoogleLocation and never set back in this
     * class, so once reachable it stays true for this screen's life. It gates the GPS entry in the
     * bottom dialog.
     */
    boolean isCheckGoogleLocation;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_home;
    }

    @Override
    protected void init() {
        // Registered before anything can be posted; both onGetMessage subscribers run on the main
        // thread, and onDestroy unregisters.
        EventBus.getDefault().register(this);
        mFusedLocationClient = LocationServices.getFusedLocationProviderClient(this);
        isNewDevice = getIntent().getBooleanExtra("isNewDevice", false);

        if (getValue() != null) {
            bleName = (String) getValue();
            bleName = AppConfig.formatName(bleName);
            // substring(6) throws StringIndexOutOfBoundsException when the formatted name has
            // fewer than six characters; a 10-character formatted name keeps its last 4.
            bleName = bleName.substring(6);
            LogUtils.e(bleName + "");
            // Builds the pages before initView, which depends on bleName already being set.
            initSPHelper(bleName);
        }
        initView();
        // New devices report power through the NewDeviceUtils observer set up in initView, so the
        // periodic Airoha battery poll starts only for the other devices.
        if (!isNewDevice) {
            mHander.post(mCounter);
        }
    }

    /**
     * Probes whether the Google site is reachable and records the result in isCheckGoogleLocation;
     * onResume calls it each time the screen returns.
     */
    private void checkGoogleLocation() {
        // With no network the probe is skipped and the flag keeps its previous value.
        if (!NetworkUtils.isConnected()) return;
        EasyHttp.get(this)
                .server("https://www.google.com/")
                .api("")
                .request(new OnHttpListener<String>() {
                    @Override
                    public void onHttpSuccess(String result) {
                        //  Google Maps data is supported
                        LogUtils.d("isCheckGoogleLocation", true);
                        isCheckGoogleLocation = true;
                    }

                    @Override
                    public void onHttpFail(Exception e) {
                        //  No support for Google maps data
                        LogUtils.d("isCheckGoogleLocation", false);
                    }
                });
    }

    // Ticks every second and re-reads the battery level every 61 ticks
    private Runnable mCounter = new Runnable() {
        // First run comes from mHander.post in init at t=0 with mCount=1; the run at t=60 s
        // reaches 61, resets to 0 and reads the battery, and the next read comes at t=121 s, so
        // reads after the first are 61 s apart.
        @Override
        public void run() {
            mCount++;
            // Reposting before the count check keeps the chain going whatever startService does;
            // only removeCallbacks in onDestroy stops it.
            mHander.postDelayed(mCounter, 1000);
            if (mCount == 61) {
                mCount = 0;
                startService();
            }
        }
    };

    /**
     * Not an Android Service: it requests the battery level from the Airoha SDK, and the answer
     * goes to BatteryInfoListener.
     */
    public void startService() {
        try {
            // mCounter runs on the main thread, so runOnUiThread runs the lambda at once and the
            // try also catches failures inside it, such as a null device control.
            runOnUiThread(() -> AirohaSDK.getInst().getAirohaDeviceControl().getBatteryInfo(new BatteryInfoListener()));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Tests the name in a fixed order and takes the first matching branch. Each branch sets
     * titles, tab icons and pre-built pages, restores the remembered tab index from its own
     * preferences key, and builds the pager. When nothing matches, fragments stays null and no
     * pager is built.
     */
    private void initSPHelper(String yun) {
        // Shown right away; DeviceInfoListener may later replace it with a formatted partner name.
        tv_name.setText(yun);
        if (yun.indexOf("") != -1) {
            titles = new String[]{""};
            ImageList = new int[]{R.drawable.img_ahome_region_select};
            fragments = new Fragment[]{new OneFragmentD01vMCF(R.drawable.d01v_mcf_model)};
            imgState = SPHelper.get("", 0);
            initViewPager(yun);
        } else if (yun.indexOf("") != -1) {
            titles = new String[]{""};
            ImageList = new int[]{R.drawable.img_ahome_region_select};
            fragments = new Fragment[]{new OneFragmentD01vMCD(R.drawable.d01v_mcd_model)};
            imgState = SPHelper.get("", 0);
            initViewPager(yun);
        } else if (yun.indexOf("") != -1) {
            titles = new String[]{""};
            ImageList = new int[]{R.drawable.img_ahome_region_select};
            fragments = new Fragment[]{new OneFragmentQ3(R.drawable.q3_na2_model)};
            // This key must match the one the tab listener in initViewPager writes for the same
            // model, otherwise the restored tab comes from a different entry.
            imgState = SPHelper.get("Q3_NA2_HEADSET", 0);
            initViewPager(yun);
        } else if (yun.indexOf("") != -1) {
            titles = new String[]{"", "", "", "", "", ""};
            ImageList = new int[]{R.drawable.img_ahome_region_select, R.drawable.img_ahome_region_select
                    , R.drawable.img_ahome_region_select, R.drawable.img_ahome_region_select
                    , R.drawable.img_ahome_region_select, R.drawable.img_ahome_region_select};
            fragments = new Fragment[]{
                    new OneFragmentQ3(R.drawable.q3_model1),
                    new OneFragmentQ3(R.drawable.q3_model2),
                    new OneFragmentQ3(R.drawable.q3_model3),
                    new OneFragmentQ3(R.drawable.q3_model4),
                    new OneFragmentQ3(R.drawable.q3_model5),
                    new OneFragmentQ3(R.drawable.q3_model6)};
            imgState = SPHelper.get("Q3_HEADSET", 0);
            initViewPager(yun);
        } else if (yun.indexOf("") != -1) {
            titles = new String[]{""};
            ImageList = new int[]{R.drawable.img_ahome_region_select};
            fragments = new Fragment[]{new OneFragmentZ1PNK()};
            imgState = SPHelper.get("Z1_HEADSET", 0);
            initViewPager(yun);
        } else if (yun.indexOf("") != -1) {
            titles = new String[]{"", "", ""};
            ImageList = new int[]{R.drawable.img_ahome_region_select, R.drawable.img_ahome_region_select
                    , R.drawable.img_ahome_region_select};
            fragments = new Fragment[]{new OneFragmentWBE1(), new TowFragmentWBE1(), new ThreeFragmentWBE1()};
            imgState = SPHelper.get("E1_HEADSET", 0);
            initViewPager(yun);
        } else if (yun.indexOf("") != -1) {
            titles = new String[]{"", "", "", ""};
            ImageList = new int[]{R.drawable.img_ahome_region_select, R.drawable.img_ahome_region_select
                    , R.drawable.img_ahome_region_select, R.drawable.img_ahome_region_select};
            fragments = new Fragment[]{new OneFragmentWBP1(), new TowFragmentWBP1(), new ThreeFragmentWBP1(), new FourFragmentWBP1()};
            imgState = SPHelper.get("P1_HEADSET", 0);
            initViewPager(yun);
        } else if (yun.indexOf("") != -1) {
            titles = new String[]{"", "", "", ""};
            ImageList = new int[]{R.drawable.img_ahome_region_select, R.drawable.img_ahome_region_select
                    , R.drawable.img_ahome_region_select, R.drawable.img_ahome_region_select};
            fragments = new Fragment[]{new OneFragmentS1(), new TowFragmentS1(), new ThreeFragmentS1(), new FourFragmentS1()};
            imgState = SPHelper.get("S1_HEADSET", 0);
            initViewPager(yun);
        } else if (yun.indexOf("") != -1) {
            titles = new String[]{"", "", "", ""};
            ImageList = new int[]{R.drawable.img_ahome_region_select, R.drawable.img_ahome_region_select
                    , R.drawable.img_ahome_region_select, R.drawable.img_ahome_region_select};
            fragments = new Fragment[]{new OneFragmentM1(), new TowFragmentM1(), new ThreeFragmentM1(), new FourFragmentM1()};
            imgState = SPHelper.get("M1_HEADSET", 0);
            initViewPager(yun);
        } else if (yun.indexOf("") != -1) {
            titles = new String[]{""};
            ImageList = new int[]{R.drawable.img_ahome_region_select};
            fragments = new Fragment[]{new OneFragmentJ1AiNA()};
            imgState = SPHelper.get("", 0);
            initViewPager(yun);
        } else if (yun.indexOf("") != -1) {
            titles = new String[]{"", "", "", ""};
            ImageList = new int[]{R.drawable.img_ahome_region_select, R.drawable.img_ahome_region_select
                    , R.drawable.img_ahome_region_select, R.drawable.img_ahome_region_select};
            fragments = new Fragment[]{new OneFragmentJ1(), new TowFragmentJ1(), new ThreeFragmentJ1(), new FourFragmentJ1()};
            imgState = SPHelper.get("J1_HEADSET", 0);
            initViewPager(yun);
        } else if (yun.indexOf("") != -1) {
            titles = new String[]{""};
            ImageList = new int[]{R.drawable.img_ahome_region_select};
            fragments = new Fragment[]{new OneFragmentD01vKRM()};
            imgState = SPHelper.get("", 0);
            initViewPager(yun);
        } else if (yun.indexOf("") != -1) {
            titles = new String[]{""};
            ImageList = new int[]{R.drawable.img_ahome_region_select};
            fragments = new Fragment[]{new OneFragmentD01vMSK()};
            imgState = SPHelper.get("", 0);
            initViewPager(yun);
        } else if (yun.indexOf("") != -1) {
            titles = new String[]{""};
            ImageList = new int[]{R.drawable.img_ahome_region_select};
            fragments = new Fragment[]{new OneFragmentD01vMGK()};
            imgState = SPHelper.get("", 0);
            initViewPager(yun);
        } else if (yun.indexOf("") != -1) {
            titles = new String[]{""};
            ImageList = new int[]{R.drawable.img_ahome_region_select};
            fragments = new Fragment[]{new OneFragmentD01vMGT()};
            imgState = SPHelper.get("", 0);
            initViewPager(yun);
        } else if (yun.indexOf("") != -1) {
            titles = new String[]{""};
            ImageList = new int[]{R.drawable.img_ahome_region_select};
            fragments = new Fragment[]{new OneFragmentD01vSSS()};
            imgState = SPHelper.get("", 0);
            initViewPager(yun);
        } else if (yun.indexOf("") != -1) {
            titles = new String[]{""};
            ImageList = new int[]{R.drawable.img_ahome_region_select};
            fragments = new Fragment[]{new OneFragmentD01vMHA()};
            imgState = SPHelper.get("", 0);
            initViewPager(yun);
        } else if (yun.contains("")) {
            titles = new String[]{""};
            ImageList = new int[]{R.drawable.img_ahome_region_select};
            fragments = new Fragment[]{new OneFragmentD01vCGL()};
            imgState = SPHelper.get("", 0);
            initViewPager(yun);
        } else if (yun.contains("")) {
            // These single-page branches leave titles and ImageList untouched; the adapter and
            // initTabLayout take the title and icon from the ModelImageFragment itself.
            fragments = new Fragment[]{ModelImageFragment.getNewInstance(R.drawable.d01v_gp1_model)};
            imgState = SPHelper.get("D01V_GP1_HEADSET", 0);
            initViewPager(yun);
        } else if (yun.contains("")) {
            fragments = new Fragment[]{ModelImageFragment.getNewInstance(R.drawable.d01v_gp2_model)};
            imgState = SPHelper.get("D01V_GP2_HEADSET", 0);
            initViewPager(yun);
        } else if (yun.contains("")) {
            fragments = new Fragment[]{ModelImageFragment.getNewInstance(R.drawable.d01v_gp3_model)};
            imgState = SPHelper.get("D01V_GP3_HEADSET", 0);
            initViewPager(yun);
        } else if (yun.contains("")) {
            fragments = new Fragment[]{ModelImageFragment.getNewInstance(R.drawable.d01v_gmu_model)};
            imgState = SPHelper.get("", 0);
            initViewPager(yun);
        } else if (yun.contains("")) {
            fragments = new Fragment[]{ModelImageFragment.getNewInstance(R.drawable.d01v_sob_model)};
            imgState = SPHelper.get("", 0);
            initViewPager(yun);
        } else if (yun.contains("")) {
            fragments = new Fragment[]{ModelImageFragment.getNewInstance(R.drawable.d01v_sow_model)};
            imgState = SPHelper.get("", 0);
            initViewPager(yun);
        } else if (yun.indexOf("") != -1) {
            titles = new String[]{"", "", "", "", "", ""};
            ImageList = new int[]{R.drawable.img_ahome_region_select, R.drawable.img_ahome_region_select
                    , R.drawable.img_ahome_region_select, R.drawable.img_ahome_region_select
                    , R.drawable.img_ahome_region_select, R.drawable.img_ahome_region_select};
            fragments = new Fragment[]{new OneFragmentD01v(), new TowFragmentD01v(), new ThreeFragmentD01v(), new FourFragmentD01v(), new FiveFragmentD01v(), new SixFragmentD01v()};
            // This branch and the next both read "T_HEADSET", so the matching models share one
            // remembered tab index.
            imgState = SPHelper.get("T_HEADSET", 0);
            initViewPager(yun);
        } else if (yun.indexOf("") != -1) {
            titles = new String[]{"", "", "", ""};
            ImageList = new int[]{R.drawable.img_ahome_region_select, R.drawable.img_ahome_region_select
                    , R.drawable.img_ahome_region_select, R.drawable.img_ahome_region_select};
            fragments = new Fragment[]{new OneFragment(), new TowFragment(), new ThreeFragment(), new FourFragment()};
            imgState = SPHelper.get("T_HEADSET", 0);
            initViewPager(yun);
        } else if (yun.indexOf("") != -1) {
            titles = new String[]{"", "", "", "", ""};
            ImageList = new int[]{R.drawable.img_ahome_region_select, R.drawable.img_ahome_region_select
                    , R.drawable.img_ahome_region_select, R.drawable.img_ahome_region_select
                    , R.drawable.img_ahome_region_select};
            fragments = new Fragment[]{new FiveFragmentQ2(), new SixFragmentQ2(), new SevenFragmentQ2(), new EightFragmentQ2(), new NineFragmentQ2()};
            imgState = SPHelper.get("Q2_HEADSET", 0);
            initViewPager(yun);
        } else if (yun.indexOf("") != -1) {
            titles = new String[]{"", "", "", "", ""};
            ImageList = new int[]{R.drawable.img_ahome_region_select, R.drawable.img_ahome_region_select
                    , R.drawable.img_ahome_region_select, R.drawable.img_ahome_region_select
                    , R.drawable.img_ahome_region_select};
            fragments = new Fragment[]{new FiveFragment(), new SixFragment(), new SevenFragment(), new EightFragment(), new NineFragment()};
            imgState = SPHelper.get("Q_HEADSET", 0);
            initViewPager(yun);
        } else if (yun.contains("")) {
            titles = new String[]{"", "", ""};
            ImageList = new int[]{R.drawable.img_ahome_region_select, R.drawable.img_ahome_region_select
                    , R.drawable.img_ahome_region_select};
            fragments = new Fragment[]{new FragmentR1(), new FragmentR2(), new FragmentR3()};
            imgState = SPHelper.get("R_HEADSET", 0);
            initViewPager(yun);
        } else if (yun.contains("")) {
            titles = new String[]{"", "", "", ""};
            ImageList = new int[]{R.drawable.img_ahome_region_select, R.drawable.img_ahome_region_select
                    , R.drawable.img_ahome_region_select, R.drawable.img_ahome_region_select};
            fragments = new Fragment[]{new FragmentDB1(), new FragmentDB2(), new FragmentDB3(), new FragmentDB4()};
            imgState = SPHelper.get("T_HEADSET11", 0);
            initViewPager(yun);
        } else if (yun.contains("")) {
            titles = new String[]{"", "", ""};
            ImageList = new int[]{R.drawable.img_ahome_region_select, R.drawable.img_ahome_region_select
                    , R.drawable.img_ahome_region_select};
            fragments = new Fragment[]{new OneFragmentI3(), new TwoFragmentI3(), new ThreeFragmentI3()};
            imgState = SPHelper.get("I3_HEADSET", 0);
            initViewPager(yun);
        }
    }

    /**
     * nameBle is captured by the tab listener to pick the preferences key that stores the selected
     * tab.
     */
    private void initViewPager(String nameBle) {
        tabLayout.setSelectedTabIndicatorColor(getResources().getColor(R.color.w_bg_color));
        // The adapter hands out the pre-built array entries. FragmentPagerAdapter calls getItem
        // only when the fragment manager does not already hold that page, so the array instances
        // are used the first time each page is shown.
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                LogUtils.e("getItem:" + position);
                return fragments[position];
            }

            @Override
            public int getCount() {
                return fragments.length;
            }

            @Nullable
            @Override
            public CharSequence getPageTitle(int position) {
                // getItem just returns the array entry here, so asking for a title creates no new
                // fragment.
                Fragment item = getItem(position);
                if (item instanceof ModelImageFragment) {
                    return ((ModelImageFragment) item).getPageTitle();
                } else {
                    return titles[position];
                }
            }
        });
        // setupWithViewPager creates one tab per adapter page, so tab positions equal indices into
        // fragments, titles and ImageList.
        tabLayout.setupWithViewPager(viewPager);
        // Selected before the listener is attached and before initTabLayout sets custom views, so
        // this restore writes nothing back and does not reach the listener, which dereferences
        // getCustomView().
        tabLayout.getTabAt(imgState).select();
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                LogUtils.e("onTabSelected:" + tab.getPosition());
                final View view = tab.getCustomView();
                ImageView home_icon = (ImageView) view.findViewById(R.id.img_home_icon);
                selectImgbg(home_icon, 1);
                // First match wins, as in initSPHelper; for a model to restore its tab, the key
                // written here must equal the key read there.
                if (nameBle.contains("")) {
                    SPHelper.put("", tab.getPosition());
                } else if (nameBle.contains("")) {
                    SPHelper.put("", tab.getPosition());
                } else if (nameBle.contains("")) {
                    SPHelper.put("Q3_NA2_HEADSET", tab.getPosition());
                } else if (nameBle.contains("")) {
                    SPHelper.put("Q3_HEADSET", tab.getPosition());
                } else if (nameBle.contains("")) {
                    SPHelper.put("Z1_HEADSET", tab.getPosition());
                } else if (nameBle.contains("")) {
                    SPHelper.put("P1_HEADSET", tab.getPosition());
                } else if (nameBle.contains("")) {
                    SPHelper.put("E1_HEADSET", tab.getPosition());
                } else if (nameBle.contains("")) {
                    SPHelper.put("S1_HEADSET", tab.getPosition());
                } else if (nameBle.contains("")) {
                    SPHelper.put("M1_HEADSET", tab.getPosition());
                } else if (nameBle.contains("")) {
                    SPHelper.put("", tab.getPosition());
                } else if (nameBle.contains("")) {
                    SPHelper.put("J1_HEADSET", tab.getPosition());
                } else if (nameBle.contains("")) {
                    SPHelper.put("", tab.getPosition());
                } else if (nameBle.contains("")) {
                    SPHelper.put("", tab.getPosition());
                } else if (nameBle.contains("")) {
                    SPHelper.put("", tab.getPosition());
                } else if (nameBle.contains("")) {
                    SPHelper.put("", tab.getPosition());
                } else if (nameBle.contains("")) {
                    SPHelper.put("", tab.getPosition());
                } else if (nameBle.contains("")) {
                    SPHelper.put("", tab.getPosition());
                } else if (nameBle.contains("")) {
                    SPHelper.put("", tab.getPosition());
                } else if (nameBle.contains("")) {
                    SPHelper.put("D01V_GP1_HEADSET", tab.getPosition());
                } else if (nameBle.contains("")) {
                    SPHelper.put("D01V_GP2_HEADSET", tab.getPosition());
                } else if (nameBle.contains("")) {
                    SPHelper.put("D01V_GP3_HEADSET", tab.getPosition());
                } else if (nameBle.contains("")) {
                    SPHelper.put("", tab.getPosition());
                } else if (nameBle.contains("")) {
                    SPHelper.put("", tab.getPosition());
                } else if (nameBle.contains("")) {
                    SPHelper.put("", tab.getPosition());
                } else if (nameBle.contains("")) {
                    SPHelper.put("T_HEADSET", tab.getPosition());
                } else if (nameBle.contains("")) {
                    SPHelper.put("Q2_HEADSET", tab.getPosition());
                } else if (nameBle.contains("")) {
                    SPHelper.put("Q_HEADSET", tab.getPosition());
                } else if (nameBle.contains("")) {
                    SPHelper.put("R_HEADSET", tab.getPosition());
                } else if (nameBle.contains("")) {
                    SPHelper.put("T_HEADSET11", tab.getPosition());
                } else if (nameBle.contains("")) {
                    SPHelper.put("I3_HEADSET", tab.getPosition());
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                LogUtils.e("onTabUnselected:" + tab.getPosition());
                // Like onTabSelected, this depends on initTabLayout having set a custom view on
                // every tab.
                final View view = tab.getCustomView();
                ImageView home_icon = (ImageView) view.findViewById(R.id.img_home_icon);
                selectImgbg(home_icon, 0);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                LogUtils.e("onTabReselected:" + tab.getPosition());

            }
        });

        /**
         * create task bar
         */
        initTabLayout();
    }

    /**
     * Gives each tab the below_item_layout custom view. The icon comes from the page itself for
     * ModelImageFragment and from ImageList otherwise. getTabAt(i) is non-null only because
     * setupWithViewPager made one tab per page.
     */
    private void initTabLayout() {
        for (int i = 0; i < fragments.length; i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            tab.setCustomView(R.layout.below_item_layout);

            View view = tab.getCustomView();
            ImageView home_icon = (ImageView) view.findViewById(R.id.img_home_icon);
            // The restored tab was selected before any custom view existed and the listener did
            // not see it, so its selected styling is applied here.
            if (tab.isSelected()) {
                selectImgbg(home_icon, 1);
            }

            if (fragments[i] instanceof ModelImageFragment) {
                home_icon.setImageResource(((ModelImageFragment) fragments[i]).getPageTabIcon());
            } else {
                home_icon.setImageResource(ImageList[i]);
            }
        }
    }

    /**
     * True when bleName contains either of two markers; it chooses the NewDeviceUtils power and
     * leak-suppression observers in initView and the FunctionButtonActivity extras in the bottom
     * dialog.
     */
    private boolean isM1S1() {
        return bleName.contains("") || bleName.contains("");
    }

    /**
     * First adjusts which mode rows and labels are visible for the model, then picks one data
     * source: NewDeviceUtils power and leak-suppression for isM1S1, NewDeviceUtils power and ANC
     * mode for isNewDevice, Airoha SDK queries when device control exists, and otherwise only a
     * log line.
     */
    private void initView() {
        if (bleName.contains("") || bleName.contains("")) {
            tv_btn.setVisibility(View.GONE);
            ll_radio.setVisibility(View.GONE);
            tv_anc_mode.setVisibility(View.GONE);
            img_3dots_1.setVisibility(View.GONE);
            img_ear.setImageResource(R.drawable.home_select_through);
            tv_ear.setText(R.string.through);
            // observe(this) ties the checksum callback to this screen's lifecycle, and LiveData
            // delivers it on the main thread, so getFirmwareChecksum may touch views directly.
            NewDeviceUtils.getInstance().getDeviceFwChecksum().observe(this,
                    bytes -> getFirmwareChecksum(bytes));
        } else {
            if (bleName.contains("")) {
                ll_radio.setVisibility(View.GONE);
                tv_anc_mode.setVisibility(View.GONE);
                img_3dots_1.setVisibility(View.GONE);
            }
        }

        // Default selection before any device report. Because this sets stateLinearLayout to
        // ll_home_off, a first report that also picks ll_home_off takes selectViewTow's repeat
        // path: the row stays selected and the field is cleared.
        selectViewTow(ll_home_off);
        homeBg();

        if (isM1S1()) {
            NewDeviceUtils.getInstance().getDevicePower().observe(this, devicePower -> {
                // A null power value, such as one posted before any reading, is skipped so the
                // displayed percentages are left as they were.
                if (devicePower != null) {
                    onReceiveDevicePower(devicePower.getLeftSidePower().getPowerLevel(),
                            devicePower.getRightSidePower().getPowerLevel());
                }
            });
            NewDeviceUtils.getInstance().getDeviceLeakSuppressionSwitch().observe(this,
                    new Observer<Boolean>() {
                        @Override
                        public void onChanged(Boolean enabled) {
                            if (enabled != null) {
                                // Maps the switch onto updateLeakSuppression categories: enabled
                                // selects the ear row (2), disabled selects the off row (1).
                                updateLeakSuppression(enabled ? 2 : 1);
                            }
                        }
                    });
        } else if (isNewDevice) {
            NewDeviceUtils.getInstance().getDevicePower().observe(this, devicePower -> {
                if (devicePower != null) {
                    onReceiveDevicePower(devicePower.getLeftSidePower().getPowerLevel(),
                            devicePower.getRightSidePower().getPowerLevel());
                }
            });
            // Mode bytes 0, 1 and 2 map to the off, radio and ear rows in updateAncUI(Byte); other
            // values change nothing.
            NewDeviceUtils.getInstance().getDeviceAncMode().observe(this, aByte ->
                    updateAncUI(aByte));
        } else if (AirohaSDK.getInst().getAirohaDeviceControl() != null) {
            // The loading dialog is dismissed by a successful battery reply through
            // onReceiveDevicePower, or by BatteryInfoListener on a failed read; if no battery
            // reply arrives, it stays up.
            showLoading();
            // The gesture reply is only logged by GestureListener.
            AirohaSDK.getInst().getAirohaDeviceControl().getGestureStatus(255, new GestureListener());
            AirohaSDK.getInst().getAirohaDeviceControl().getBatteryInfo(new BatteryInfoListener());
            AirohaSDK.getInst().getAirohaDeviceControl().getDeviceInfo(new DeviceInfoListener());

            if (bleName.contains("") || bleName.contains("")) {
                tv_btn.setVisibility(View.GONE);
                ll_radio.setVisibility(View.GONE);
                tv_anc_mode.setVisibility(View.GONE);
                img_3dots_1.setVisibility(View.GONE);

                if (bleName.contains("") || bleName.contains("")) {
                    int SW_12 = 1032;
                    int SW_2 = 1036;
                    try {
                        // requestDFUInfo is called synchronously on the main thread here, while
                        // requestFirmwareChecksum makes the same call on a background thread.
                        FotaInfo fotaInfo = AirohaSDK.getInst().getAirohaFotaControl().requestDFUInfo(FotaSettings.FotaTargetEnum.Single);

                        if (fotaInfo != null && fotaInfo.getFwVersion() != null) {
                            String firmwareVer = fotaInfo.getFwVersion();
                            LogUtils.d(firmwareVer);
                            int number = Integer.valueOf(firmwareVer.replaceAll("\\.", ""));
                            // && binds tighter than ||, so this reads (first model and version >=
                            // SW_12) or (second model and version >= SW_2); only then is the radio
                            // row shown again, relabelled as sound priority.
                            if (bleName.contains("") && number >= SW_12 || bleName.contains("") && number >= SW_2) {
                                tv_anc_mode.setText(R.string.sound_priority);
                                ll_radio.setVisibility(View.VISIBLE);
                                tv_anc_mode.setVisibility(View.VISIBLE);
                                img_3dots_1.setVisibility(View.VISIBLE);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                img_ear.setImageResource(R.drawable.home_select_through);
                tv_home_off.setText(R.string.sound_quality);
                img_home_off.setImageDrawable(ResourceUtils.getDrawable(R.drawable.home_select_one_sound_quality));
                tv_ear.setText(R.string.through);

                // The running EQ category tells these models which leak-suppression state is
                // active. The SDK replies off the main thread, so the UI update is posted. A null
                // entry counts as category 1, and a failed read changes nothing.
                AirohaSDK.getInst().getAirohaEQControl().getRunningEQSetting(new AirohaDeviceListener() {
                    @Override
                    public void onRead(AirohaStatusCode code, AirohaBaseMsg msg) {
                        runOnUiThread(() -> {
                            if (code == AirohaStatusCode.STATUS_SUCCESS) {
                                AirohaEQStatusMsg eqStatusMsg = (AirohaEQStatusMsg) msg;
                                AirohaEQSettings eqSettings = (AirohaEQSettings) eqStatusMsg.getMsgContent().get(0);
                                if (eqSettings != null) {
                                    updateLeakSuppression(eqSettings.getCategoryId());
                                } else {
                                    updateLeakSuppression(1);
                                }
                            }
                        });
                    }

                    @Override
                    public void onChanged(AirohaStatusCode code, AirohaBaseMsg msg) {
                    }
                });
            } else {
                // The other Airoha models report their mode as an ANC setting, which
                // AncSettingListener passes to updateAncUI.
                AirohaSDK.getInst().getAirohaDeviceControl().getAncSetting(new AncSettingListener());
            }
            // Receives raw packets sent by the device for MyApp.mTargetAddr and matches whole
            // 8-byte or other packets against fixed patterns to keep the mode rows in step with
            // changes made on the headset.
            MyApp.getAirohaService().getHost().addHostDataListener(MyApp.mTargetAddr, new HostDataListener() {
                @Override
                public boolean onHostPacketReceived(byte[] buff) {
                    LogUtils.d("", HexUtils.bytesToHex(buff));
                    // A matching packet triggers a fresh ANC read after 2 s. The Handler is
                    // created inside runOnUiThread so it binds to the main Looper rather than to
                    // the packet callback's thread.
                    if (contrastName("") && buff.length == 8) {
                        if (ArrayUtils.equals(buff, new byte[]{})
                                || ArrayUtils.equals(buff, new byte[]{})
                                || ArrayUtils.equals(buff, new byte[]{})
                        ) {
                            runOnUiThread(() -> {
                                new Handler().postDelayed(() ->
                                        AirohaSDK.getInst().getAirohaDeviceControl().getAncSetting(new AncSettingListener()), 2000);
                            });
                        }
                    }
                    if (contrastName("") || contrastName("")) {
                        if (buff.length == 8) {
                            // The rows change only through selectViewTow, so no command goes back
                            // to the device while mirroring a packet.
                            runOnUiThread(() -> {
                                if (ArrayUtils.equals(buff, new byte[]{})) {
                                    selectViewTow(ll_home_off);
                                } else if (ArrayUtils.equals(buff, new byte[]{})) {
                                    selectViewTow(ll_ear);
                                } else if ((contrastName("") || contrastName(""))
                                        && ArrayUtils.equals(buff, new byte[]{})) {
                                    selectViewTow(ll_radio);
                                }

                            });
                        }
                    }
                    // For these models a packet can select a row and also set which of the three
                    // mode icons accept taps; packets matching none of the patterns change
                    // neither.
                    if (contrastName("") || contrastName("") || contrastName("")) {
                        runOnUiThread(() -> {
                            if (ArrayUtils.equals(buff, new byte[]{})) {
                                selectViewTow(ll_home_off);
                            } else if (ArrayUtils.equals(buff, new byte[]{})) {
                                selectViewTow(ll_radio);
                            } else if (ArrayUtils.equals(buff, new byte[]{})) {
                                selectViewTow(ll_ear);
                            }


                            if (ArrayUtils.equals(buff, new byte[]{})
                                    || ArrayUtils.equals(buff, new byte[]{})) {
                                img_home_off.setEnabled(true);
                                img_radio.setEnabled(true);
                                img_ear.setEnabled(true);
                            } else if (ArrayUtils.equals(buff, new byte[]{})
                                    || ArrayUtils.equals(buff, new byte[]{})) {
                                img_home_off.setEnabled(true);
                                img_radio.setEnabled(true);
                                img_ear.setEnabled(false);
                            } else if (ArrayUtils.equals(buff, new byte[]{})
                                    || ArrayUtils.equals(buff, new byte[]{})) {
                                img_home_off.setEnabled(false);
                                img_radio.setEnabled(true);
                                img_ear.setEnabled(true);
                            } else if (ArrayUtils.equals(buff, new byte[]{})
                                    || ArrayUtils.equals(buff, new byte[]{})) {
                                img_home_off.setEnabled(true);
                                img_radio.setEnabled(false);
                                img_ear.setEnabled(true);
                            }
                        });
                    }
                    return false;
                }

                @Override
                public void onHostScheduleTimeout(TxScheduler.ITxScheduledData iTxScheduledData) {

                }
            });

            // Sends a custom command with response type 90 for these models; both callbacks are
            // empty, so the reply does not reach this screen through them.
            if (contrastName("") || contrastName("") || contrastName("")) {
                AirohaCmdSettings airohaCmdSettings = new AirohaCmdSettings();
                airohaCmdSettings.setRespType((byte) 90);
                airohaCmdSettings.setCommand(new byte[]{});
                AirohaSDK.getInst().getAirohaDeviceControl().sendCustomCommand(airohaCmdSettings, new AirohaDeviceListener() {
                    @Override
                    public void onChanged(AirohaStatusCode code, AirohaBaseMsg msg) {
                    }

                    @Override
                    public void onRead(AirohaStatusCode code, AirohaBaseMsg msg) {

                    }
                });
            }
        } else {
            LogUtils.e("AirohaSDK.getInst().getAirohaDeviceControl()==null");
        }
    }

    /**
     * ConvertUtils.bytes2HexString gives uppercase hex, so {0x1A, 0x2B} becomes "1A2B"; an empty
     * array gives an empty string and skips the check. A listed checksum for the model disables
     * the off and ear icons and marks the radio row selected.
     */
    private void getFirmwareChecksum(byte[] checkSum) {
        this.checkSum = ConvertUtils.bytes2HexString(checkSum);
        LogUtils.e("checkSum", this.checkSum);
        if (!TextUtils.isEmpty(this.checkSum)) {
            if (bleName.contains("") && ("".equals(this.checkSum) || "".equals(this.checkSum))
                    || bleName.contains("") && ("".equals(this.checkSum) || "".equals(this.checkSum) || "".equals(this.checkSum)
                    || "".equals(this.checkSum) || "".equals(this.checkSum) || "".equals(this.checkSum))) {
                img_home_off.setEnabled(false);
                img_ear.setEnabled(false);
                // Selection is set directly here, without updating stateLinearLayout, so a later
                // selectViewTow does not see this row as the last one chosen.
                ll_radio.setSelected(true);
                ll_ear.setSelected(false);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Both refreshes run on every resume, so checkSum and isCheckGoogleLocation can change
        // while returning from other screens.
        requestFirmwareChecksum();
        checkGoogleLocation();
    }

    /**
     * The DFU info request runs on ThreadUtils' single background thread; ThreadUtils delivers
     * onSuccess on the main thread, where checkSum is replaced.
     */
    private void requestFirmwareChecksum() {
        if (contrastName("") || contrastName("")) {
            ThreadUtils.executeBySingle(new ThreadUtils.SimpleTask<String>() {
                @Override
                public String doInBackground() {
                    FotaInfo fotaInfo = AirohaSDK.getInst().getAirohaFotaControl().requestDFUInfo(FotaSettings.FotaTargetEnum.Single);
                    // Stays empty when the SDK returns no info or no version, and onSuccess then
                    // stores that empty string as checkSum.
                    String checkSum = "";
                    if (fotaInfo != null && fotaInfo.getFwVersion() != null) {
                        checkSum = fotaInfo.getFwVersion();
                    }
                    return checkSum;
                }

                @Override
                public void onSuccess(String result) {
                    LogUtils.d("requestFirmwareChecksum", result);
                    checkSum = result;
                }
            });
        }
    }

    /**
     * Maps i = 1..4 to one of four stored image lists; any other value falls back to the first.
     * The list is saved under "MODEL_IMG" only when the first name test matches.
     */
    private void storageInfo(int i) {
        LogUtils.e("storageInfo bleName:" + bleName);
        if (bleName.indexOf("") != -1) {
            if (i == 1) dataBeans = DataBean.getTestData();
            else if (i == 2) dataBeans = DataBean.getTestData1();
            else if (i == 3) dataBeans = DataBean.getTestData2();
            else if (i == 4) dataBeans = DataBean.getTestData3();
            else dataBeans = DataBean.getTestData();
            LogUtils.e("storageInfo dataBeans:" + JsonUtils.JsonAnalysis(dataBeans));
            SPHelper.put("MODEL_IMG", dataBeans);
        } else if (bleName.indexOf("") != -1) {

        }
    }

    /**
     * Loads the cached image list, sets the product background for the first matching model, and
     * seeds the cache only when nothing is stored, so an existing list is kept whichever model
     * saved it.
     */
    private void initImage(String model) {
        dataBeans = SPHelper.get("MODEL_IMG", null);
        LogUtils.e("initImage model:" + model);
        LogUtils.e("initImage model:" + dataBeans);

        if (model.indexOf("") != -1) {
            img_product.setBackground(getResources().getDrawable(R.drawable.te_d01t_bk_3x));
            if (dataBeans == null) {
                dataBeans = DataBean.getTestData();
                SPHelper.put("MODEL_IMG", dataBeans);
            }
            LogUtils.e("initImage model dataBeans:" + JsonUtils.JsonAnalysis(dataBeans));
        } else if (model.indexOf("") != -1) {
            img_product.setBackground(getResources().getDrawable(R.drawable.te_d01q_bk13x));
            if (dataBeans == null) {
                dataBeans = DataBean.getTestDataQ();
                SPHelper.put("MODEL_IMG", dataBeans);
            }
            LogUtils.e("initImage model dataBeans:" + JsonUtils.JsonAnalysis(dataBeans));
        } else if (model.contains("")) {
            img_product.setBackground(getResources().getDrawable(R.drawable.d01r_gr_earphone));
            if (dataBeans == null) {
                dataBeans = DataBean.getTestDataR();
                SPHelper.put("MODEL_IMG", dataBeans);
            }
            LogUtils.e("initImage model dataBeans:" + JsonUtils.JsonAnalysis(dataBeans));
        } else if (model.contains("")) {
            img_product.setBackground(getResources().getDrawable(R.drawable.ej4_model1));
            if (dataBeans == null) {
                dataBeans = DataBean.getDataDB11t();
                SPHelper.put("MODEL_IMG", dataBeans);
            }
        }

    }

    /**
     * Some models show only one battery, so the left label and right battery view are hidden for
     * them. The dialog is cancelled here because this is where every successful battery reading
     * ends up.
     */
    private void onReceiveDevicePower(int leftelectricity, int rightelectricity) {
        if (contrastName("") || contrastName("")) {
            tv_l_text.setVisibility(View.GONE);
            rl_right_battery.setVisibility(View.GONE);
        } else {
            tv_l_text.setVisibility(View.VISIBLE);
            rl_right_battery.setVisibility(View.VISIBLE);
        }
        tv_l_electricity.setText(leftelectricity + "%");
        tv_r_electricity.setText(rightelectricity + "%");

        electricityCalculate(leftelectricity, rightelectricity);
        cancelDialog();
    }

    /**
     * Levels are cut to tens by integer division: 57 becomes 5, 100 becomes 10, 9 becomes 0. With
     * left 25 and right 80 this gives 2 and 8; the left side is lower, and 2 is neither above 3
     * nor at most 1, so the yellow background is used.
     */
    private void electricityCalculate(int leftelectricity, int rightelectricity) {
        leftelectricity = leftelectricity / 10;
        rightelectricity = rightelectricity / 10;

        // Background colour follows the side with the lower battery level
        if (leftelectricity < rightelectricity) {
            if (leftelectricity > 3) {
                ll_home.setBackground(getResources().getDrawable(R.mipmap.home_bg_greed_3x));
            } else if (leftelectricity <= 1) {
                ll_home.setBackground(getResources().getDrawable(R.mipmap.home_bg_red_3x));
            } else {
                ll_home.setBackground(getResources().getDrawable(R.mipmap.home_bg_y_3x));
            }

        } else {
            if (rightelectricity > 3) {
                ll_home.setBackground(getResources().getDrawable(R.mipmap.home_bg_greed_3x));
            } else if (rightelectricity <= 3 && rightelectricity > 1) {
                ll_home.setBackground(getResources().getDrawable(R.mipmap.home_bg_y_3x));
            } else if (rightelectricity <= 1) {
                ll_home.setBackground(getResources().getDrawable(R.mipmap.home_bg_red_3x));
            }

        }

        LogUtils.e("" + leftelectricity + "---" + rightelectricity);
        // Tens outside 0..10, such as 11 from a reading of 110, match no case and leave the cell
        // image unchanged; 0 and 1 share one image, as do 9 and 10.
        switch (leftelectricity) {
            case 0:
                GlideImageLoader.showGlideThreeError(HomeActivity.this, R.mipmap.d_103x, img_cell_l);
                break;
            case 1:
                GlideImageLoader.showGlideThreeError(HomeActivity.this, R.mipmap.d_103x, img_cell_l);
                break;
            case 2:
                GlideImageLoader.showGlideThreeError(HomeActivity.this, R.mipmap.d_203x, img_cell_l);
                break;
            case 3:
                GlideImageLoader.showGlideThreeError(HomeActivity.this, R.mipmap.d_303x, img_cell_l);
                break;
            case 4:
                GlideImageLoader.showGlideThreeError(HomeActivity.this, R.mipmap.d_403x, img_cell_l);
                break;
            case 5:
                GlideImageLoader.showGlideThreeError(HomeActivity.this, R.mipmap.d_503x, img_cell_l);
                break;
            case 6:
                GlideImageLoader.showGlideThreeError(HomeActivity.this, R.mipmap.d_603x, img_cell_l);
                break;
            case 7:
                GlideImageLoader.showGlideThreeError(HomeActivity.this, R.mipmap.d_703x, img_cell_l);
                break;
            case 8:
                GlideImageLoader.showGlideThreeError(HomeActivity.this, R.mipmap.d_803x, img_cell_l);
                break;
            case 9:
                GlideImageLoader.showGlideThreeError(HomeActivity.this, R.mipmap.d_903x, img_cell_l);
                break;
            case 10:
                GlideImageLoader.showGlideThreeError(HomeActivity.this, R.mipmap.d_903x, img_cell_l);
                break;
        }
        switch (rightelectricity) {
            case 0:
                GlideImageLoader.showGlideThreeError(HomeActivity.this, R.mipmap.d_103x, img_cell_r);
                break;
            case 1:
                GlideImageLoader.showGlideThreeError(HomeActivity.this, R.mipmap.d_103x, img_cell_r);
                break;
            case 2:
                GlideImageLoader.showGlideThreeError(HomeActivity.this, R.mipmap.d_203x, img_cell_r);
                break;
            case 3:
                GlideImageLoader.showGlideThreeError(HomeActivity.this, R.mipmap.d_303x, img_cell_r);
                break;
            case 4:
                GlideImageLoader.showGlideThreeError(HomeActivity.this, R.mipmap.d_403x, img_cell_r);
                break;
            case 5:
                GlideImageLoader.showGlideThreeError(HomeActivity.this, R.mipmap.d_503x, img_cell_r);
                break;
            case 6:
                GlideImageLoader.showGlideThreeError(HomeActivity.this, R.mipmap.d_603x, img_cell_r);
                break;
            case 7:
                GlideImageLoader.showGlideThreeError(HomeActivity.this, R.mipmap.d_703x, img_cell_r);
                break;
            case 8:
                GlideImageLoader.showGlideThreeError(HomeActivity.this, R.mipmap.d_803x, img_cell_r);
                break;
            case 9:
                GlideImageLoader.showGlideThreeError(HomeActivity.this, R.mipmap.d_903x, img_cell_r);
                break;
            case 10:
                GlideImageLoader.showGlideThreeError(HomeActivity.this, R.mipmap.d_903x, img_cell_r);
                break;
        }
        // Safe to call again after onReceiveDevicePower, because cancelDialog nulls the field
        // after cancelling.
        cancelDialog();
    }

    /**
     * Makes the home block a square as wide as the screen with 80 raw pixels of margin on each
     * side, and gives the name half the screen width. It runs from init before the first layout
     * pass, so changing the params in place is applied without requestLayout.
     */
    private void homeBg() {
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int Width = dm.widthPixels;
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) ll_home.getLayoutParams();
        LinearLayout.LayoutParams ll_name = (LinearLayout.LayoutParams) tv_name.getLayoutParams();
        if (params != null) {
            params.width = dm.widthPixels;
            params.height = dm.widthPixels;
            params.setMargins(80, 0, 80, 0);
            ll_name.width = Width / 2;
        }
    }

    @OnClick({R.id.img_home_off, R.id.img_radio, R.id.img_ear, R.id.tv_btn, R.id.img_right, R.id.ll_bottom_btn, R.id.tv_name})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_right:
                showActivity(SettingActivity.class);
                break;
            case R.id.ll_bottom_btn:
                // Built once; later taps only push the current name and checksum, which may have
                // changed since then, through setCheckSum.
                if (homeBottomDialog == null) {
                    homeBottomDialog = dialog.builder(this)
                            .setCheckSum(bleName, checkSum)
                            .setListener(new HomeBottomDialog.OnSelectListener() {
                                @Override
                                public void select(int position) {
                                    switch (position) {
                                        case 0:
                                            // Each model opens FunctionButtonActivity with
                                            // different extras: name, checksum and
                                            // right-connection flag; name and checksum; name only;
                                            // or none.
                                            if (bleName.contains("") || bleName.contains("") || bleName.contains("")) {
                                                dialog.dismiss();
                                                showActivity(FunctionButtonActivity.class, bleName, checkSum, isRightConnectAiroha);
                                            } else if (bleName.contains("")) {
                                                dialog.dismiss();
                                                showActivity(FunctionButtonActivity.class);
                                            } else if (isM1S1()) {
                                                dialog.dismiss();
                                                showActivity(FunctionButtonActivity.class, bleName, checkSum);
                                            } else if (bleName.contains("")) {
                                                dialog.dismiss();
                                                showActivity(FunctionButtonActivity.class);
                                            } else if (bleName.contains("")) {
                                                dialog.dismiss();
                                                showActivity(FunctionButtonActivity.class);
                                            } else if (bleName.contains("")) {
                                                dialog.dismiss();
                                                showActivity(FunctionButtonActivity.class, bleName);
                                            } else if (bleName.contains("")) {
                                                dialog.dismiss();
                                                showActivity(FunctionButtonActivity.class);
                                            } else if (bleName.contains("")) {
                                                dialog.dismiss();
                                                showActivity(FunctionButtonActivity.class);
                                            } else {
                                                dialog.dismiss();
                                                showActivity(FunctionButtonActivity.class);
                                            }
                                            break;
                                        case 1:
                                            dialog.dismiss();
                                            // AppConfig.isNewDevice chooses between the two EQ
                                            // screens.
                                            if (AppConfig.isNewDevice(bleName)) {
                                                showActivity(EQSettingQ2Activity.class);
                                            } else {
                                                showActivity(EQSettingActivity.class);
                                            }
                                            break;
                                        case 2:
                                            dialog.dismiss();
                                            showActivity(GamingModeActivity.class, bleName);
                                            break;
                                        case 3:
                                            // The GPS screen opens only after checkGoogleLocation
                                            // succeeded; otherwise a centred toast is shown and
                                            // the dialog stays open.
                                            if (isCheckGoogleLocation) {
                                                dialog.dismiss();
                                                showActivity(GPSActivity.class);
                                            } else {
                                                ToastUtils.getDefaultMaker().setGravity(Gravity.CENTER, 0, 0)
                                                        .setTextSize(28)
                                                        .show(R.string.google_maps_no_support);
                                            }
                                            break;
                                    }
                                }
                            });
                } else {
                    homeBottomDialog.setCheckSum(bleName, checkSum);
                }
                // EQ is disabled in the dialog when the ear label shows the pass-through text, the
                // ear or radio row is selected, and leak suppression is not at category 1.
                // Re-enabling happens only in updateLeakSuppression.
                if (tv_ear.getText().toString().equals(StringUtils.getString(R.string.through))
                        && (ll_ear.isSelected() || ll_radio.isSelected())) {
                    if (!leakSuppressionEQ) {
                        homeBottomDialog.setEQEnable(false);
                    }
                }
                // The flag is passed on every show because it can turn true after the dialog was
                // built.
                homeBottomDialog.show(isCheckGoogleLocation);
                break;
            case R.id.img_home_off:
                selectView(ll_home_off);
                break;
            case R.id.img_radio:
                selectView(ll_radio);
                break;
            case R.id.img_ear:
                selectView(ll_ear);
                break;
            case R.id.tv_btn:
                showActivity(SoundSettingActivity.class);
                break;
            case R.id.tv_name:
                // Tapping the name refreshes battery and device info behind the loading dialog,
                // which the battery reply closes.
                if (AirohaSDK.getInst().getAirohaDeviceControl() != null) {
                    showLoading();
                    if (AirohaSDK.getInst().getAirohaDeviceControl() != null) {
                        AirohaSDK.getInst().getAirohaDeviceControl().getBatteryInfo(new BatteryInfoListener());
                        AirohaSDK.getInst().getAirohaDeviceControl().getDeviceInfo(new DeviceInfoListener());
                    }
                } else {
                    LogUtils.e("AirohaSDK.getInst().getAirohaDeviceControl()==null");
                }
                break;
        }
    }

    /**
     * Sends the mode chosen by the user. Some models get an Airoha custom command and update the
     * UI only after the device confirms. Leak-suppression models get a
     * LeakSuppressionSwitchRequest, and new devices an AncModeRequest, with the UI following their
     * LiveData. All other devices have the rows updated at once and get an ANC setting through
     * initSetting.
     */
    private void selectView(LinearLayout linear) {
        if (bleName.contains("") || bleName.contains("")) {
            AirohaCmdSettings airohaCmdSettings = new AirohaCmdSettings();
            airohaCmdSettings.setRespType((byte) 92);
            // The command pattern depends on the row: off, ear, or anything else.
            airohaCmdSettings.setCommand(linear == ll_home_off
                    ? new byte[]{}
                    : linear == ll_ear
                    ? new byte[]{} : new byte[]{}
            );
            AirohaSDK.getInst().getAirohaDeviceControl().sendCustomCommand(airohaCmdSettings, new AirohaDeviceListener() {
                @Override
                public void onRead(AirohaStatusCode code, AirohaBaseMsg msg) {
                    // A reply whose content is not a byte array is only logged and swallowed, so
                    // the UI update below still follows any successful status.
                    try {
                        if (code == AirohaStatusCode.STATUS_SUCCESS) {
                            byte[] bytes = (byte[]) msg.getMsgContent();
                            LogUtils.e("P1 sendCustomCommand", Converter.byte2HexStr(bytes));
                        }
                    } catch (Exception e) {
                    }
                    // On success the row maps to a category: off → 1, ear → 2, any other row → 3,
                    // and updateLeakSuppression sets selection and EQ availability to match.
                    if (code == AirohaStatusCode.STATUS_SUCCESS) runOnUiThread(() ->
                            updateLeakSuppression(linear == ll_home_off ? 1 :
                                    linear == ll_ear ? 2 : 3));
                }

                @Override
                public void onChanged(AirohaStatusCode code, AirohaBaseMsg msg) {
                }
            });
        } else if (bleName.contains("") || bleName.contains("")) {
            Request request = null;
            // Only the off and ear rows map to a switch state in this branch: off sends false, ear
            // sends true.
            if (linear == ll_home_off) {
                request = new LeakSuppressionSwitchRequest(false);
            } else if (linear == ll_ear) {
                request = new LeakSuppressionSwitchRequest(true);
            }
            sendRequestAndWaitSuccess(request, (sentRequest, response) -> {
            });
        } else if (isNewDevice) {
            Request request = null;
            // Values match updateAncUI(Byte): radio 1, off 0, ear 2, so the LiveData report after
            // the device applies the request selects the same row.
            if (linear == ll_radio) {
                request = new AncModeRequest((byte) 0x01);
            }
            if (linear == ll_home_off) {
                request = new AncModeRequest((byte) 0x00);
            }
            if (linear == ll_ear) {
                request = new AncModeRequest((byte) 0x02);
            }
            sendRequestAndWaitSuccess(request, (sentRequest, response) -> {
            });
        } else {
            ll_ear.setSelected(false);
            ll_radio.setSelected(false);
            ll_home_off.setSelected(false);
            // Selecting the last-selected row again keeps it selected, sends nothing and clears
            // stateLinearLayout. A third tap on the same row then sends the setting again.
            if (stateLinearLayout == linear) {
                stateLinearLayout.setSelected(true);
                stateLinearLayout = null;
                return;
            }
            if (linear == ll_ear) {
                mAncPassthruFilterSelected = 4;
                mAncMode = 4;
                // The pass-through gain is stored as a string and parsed here; with nothing
                // stored, the default "0.0" gives 0.0.
                mPassthruGain = Double.valueOf(SPHelper.get("", "0.0"));
                if (contrastName("") || contrastName(""))
                    mAncMode = 0;
                initSetting();
            }

            if (linear == ll_radio) {
                // Radio mode uses mode 1 or 0 depending on the model and the stored NOISE_GEAR
                // gain. One model picks filter 1, gain 0, mode 0 when the stored "wind" flag is
                // set, and filter 2, mode 1 otherwise.
                if (contrastName(""))
                    mAncMode = 1;
                else
                    mAncMode = 0;
                mAncPassthruFilterSelected = 1;
                mAncGainSelected = Double.valueOf(SPHelper.get("NOISE_GEAR", "0.0"));
                if (contrastName("")) {
                    if (SPHelper.get("wind", false)) {
                        mAncPassthruFilterSelected = 1;
                        mAncGainSelected = 0;
                        mAncMode = (byte) 0;
                    } else {
                        mAncPassthruFilterSelected = 2;
                        mAncMode = (byte) 1;
                    }
                }
                if (contrastName("") || contrastName("")) {
                    mAncPassthruFilterSelected = 1;
                    mAncMode = 1;
                }
                initSetting();
            }
            if (linear == ll_home_off) {

                // Off sends the OFF filter ordinal with zero gain, while mAncMode keeps whatever
                // the previous selection set.
                mAncPassthruFilterSelected = AirohaAncSettings.UI_ANC_FILTER.OFF.ordinal();
                mAncGainSelected = 0;
                initSetting();
            }
            // The row is shown as selected before the device answers; the AncSettingListener reply
            // later runs updateAncUI, which re-selects the row from the device's actual filter.
            linear.setSelected(true);
            stateLinearLayout = linear;
        }
    }

    /**
     * Local counterpart of selectView: it changes only which row looks selected and sends nothing.
     * From a state where ll_ear is selected, calling it with ll_radio selects ll_radio; calling it
     * with ll_ear again keeps ll_ear selected and clears the memory.
     */
    private void selectViewTow(LinearLayout linear) {
        ll_ear.setSelected(false);
        ll_radio.setSelected(false);
        ll_home_off.setSelected(false);
        if (stateLinearLayout == linear) {
            stateLinearLayout.setSelected(true);
            stateLinearLayout = null;
            return;
        }
        linear.setSelected(true);
        stateLinearLayout = linear;
    }

    /**
     * 设置模式，等级
     */
    private void initSetting() {
        AirohaAncSettings setting = new AirohaAncSettings();

        switch (mAncPassthruFilterSelected) {

            case 0:
                setting.setFilter(mAncPassthruFilterSelected);
                setting.setGain(mAncGainSelected);
                setting.setAncMode(mAncMode);
                break;
            case 1:
                setting.setFilter(mAncPassthruFilterSelected);
                setting.setGain(mAncGainSelected);
                setting.setAncMode(mAncMode);
                break;
            case 2:
                setting.setFilter(mAncPassthruFilterSelected);
                setting.setGain(mAncGainSelected);
                setting.setAncMode(mAncMode);
                break;
            case 4:
                setting.setFilter(mAncPassthruFilterSelected);
                setting.setGain(mPassthruGain);
                setting.setAncMode(mAncMode);
                // For filter 4 on two models, the settings also ask the device to save the
                // pass-through choice.
                if (contrastName("") || contrastName(""))
                    setting.setSaveOrNot(true);
                break;
        }

        LogUtils.e("setGain:" + mAncGainSelected + "||setFilter:" + mAncPassthruFilterSelected + "||setMode:" + mAncMode);
        if (AirohaSDK.getInst().getAirohaDeviceControl() != null) {
            AirohaSDK.getInst().getAirohaDeviceControl().setAncSetting(setting,
                    false,
                    new AncSettingListener());
        }
    }

    private void cancelDialog() {
        if (mLoadingDialog != null) {
            mLoadingDialog.cancel();
            mLoadingDialog = null;
        }
    }

    /**
     * Reuses the existing dialog when one is showing, so repeated calls before cancelDialog stack
     * no extra dialogs.
     */
    private void showLoading() {
        if (mLoadingDialog == null) {
            mLoadingDialog = new LoadingDialog(this);
        }
        mLoadingDialog.show("");
    }

    /**
     * Category 1 selects the off row and re-enables EQ; 2 selects the ear row; any other value
     * selects the radio row. For every value other than 1, EQ is disabled in the dialog and any
     * open EQ screen is closed, so EQ cannot be edited in those states.
     */
    void updateLeakSuppression(int categoryId) {
        LogUtils.d("updateLeakSuppression categoryId=" + categoryId);
        if (categoryId == 1) {
            selectViewTow(ll_home_off);
            leakSuppressionEQ = true;
            if (homeBottomDialog != null) {
                homeBottomDialog.setEQEnable(true);
            }
        } else if (categoryId == 2) {
            selectViewTow(ll_ear);
            leakSuppressionEQ = false;
            if (homeBottomDialog != null) {
                homeBottomDialog.setEQEnable(false);
            }
            if (ActivityUtils.isActivityExistsInStack(EQSettingQ2Activity.class)) {
                ActivityUtils.finishActivity(EQSettingQ2Activity.class);
            }

            if (ActivityUtils.isActivityExistsInStack(EQSettingActivity.class)) {
                ActivityUtils.finishActivity(EQSettingActivity.class);
            }
        } else {
            selectViewTow(ll_radio);
            leakSuppressionEQ = false;
            if (homeBottomDialog != null) {
                homeBottomDialog.setEQEnable(false);
            }
            if (ActivityUtils.isActivityExistsInStack(EQSettingQ2Activity.class)) {
                ActivityUtils.finishActivity(EQSettingQ2Activity.class);
            }

            if (ActivityUtils.isActivityExistsInStack(EQSettingActivity.class)) {
                ActivityUtils.finishActivity(EQSettingActivity.class);
            }
        }
    }

    /**
     * A null mode and values other than 0, 1 and 2 leave the selection unchanged.
     */
    void updateAncUI(Byte mode) {
        LogUtils.d("" + mode);
        if (mode != null) {
            switch (mode) {
                case 0:
                    selectViewTow(ll_home_off);
                    break;
                case 1:
                    selectViewTow(ll_radio);
                    break;
                case 2:
                    selectViewTow(ll_ear);
                    break;
            }
        }
    }

    /**
     * Handles ANC reports from the Airoha SDK, which may arrive off the main thread, so all work
     * is posted. The first setting's filter is stored in MyApp and mapped to a row; any failure,
     * including a filter beyond the enum's range, is caught and ignored.
     */
    void updateAncUI(AirohaStatusCode code, AirohaAncStatusMsg msg) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    if (msg != null) {
                        AirohaAncSettings setting = (AirohaAncSettings) msg.getMsgContent().get(0);

                        int filter = setting.getFilter();
                        MyApp.getInstance().setFilter(filter);
                        int mode = setting.getAncMode();
                        double gain = setting.getAncGain();
                        double pgain = setting.getPassthruGain();
                        // Only the first report after process start seeds the stored gains; later
                        // changes are stored by onGetMessage(AirohaAncSettings).
                        if (initState) {
                            //存取ANC噪音和环境声的大小值
                            SPHelper.put("NOISE_GEAR", gain);
                            SPHelper.put("", pgain);
                            initState = false;
                        }
                        LogUtils.e("Home filter-------" + String.valueOf(filter));
                        LogUtils.e("Home mode-------" + String.valueOf(mode));
                        LogUtils.e("Home ancGain-------" + String.valueOf(gain));
                        LogUtils.e("Home passthruGain-------" + String.valueOf(pgain));


                        // values()[filter] turns the raw filter into the enum: OFF selects the off
                        // row, the four ANC filters the radio row, and the three pass-through
                        // filters the ear row.
                        switch (AirohaAncSettings.UI_ANC_FILTER.values()[filter]) {
                            case OFF:
                                selectViewTow(ll_home_off);
                                break;
                            case ANC1:
                            case ANC2:
                            case ANC3:
                            case ANC4:
                                selectViewTow(ll_radio);
                                break;
                            case PassThrough1:
                            case PassThrough2:
                            case PassThrough3:
                                selectViewTow(ll_ear);
                                break;
                            default:
                                break;
                        }
                        if (filter != AirohaAncSettings.UI_ANC_FILTER.ANC1.ordinal() &&
                                filter != AirohaAncSettings.UI_ANC_FILTER.ANC2.ordinal() &&
                                filter != AirohaAncSettings.UI_ANC_FILTER.ANC3.ordinal() &&
                                filter != AirohaAncSettings.UI_ANC_FILTER.ANC4.ordinal() &&
                                filter != AirohaAncSettings.UI_ANC_FILTER.PassThrough1.ordinal() &&
                                filter != AirohaAncSettings.UI_ANC_FILTER.PassThrough2.ordinal()
                        ) {
                            AirohaAncSettings.UI_ANC_FILTER.PassThrough3.ordinal();
                        }
                    }
                } catch (Exception e) {

                }
            }
        });
    }

    @Override
    public void onDataReceived(AirohaBaseMsg message) {
    }

    /**
     * 解析事件总线
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(AirohaAncSettings ancSettings) {
        LogUtils.e("总部，我已成功接收数据" + JsonUtils.JsonAnalysis(ancSettings));
        switch (ancSettings.getFilter()) {
            case 0:
                selectViewTow(ll_home_off);
                break;
            case 1:
                SPHelper.put("NOISE_GEAR", ancSettings.getAncGain());
                selectViewTow(ll_radio);
                break;
            case 4:
                SPHelper.put("", ancSettings.getPassthruGain());
                selectViewTow(ll_ear);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The timer is removed first so mCounter cannot poll a device control that is being
        // disconnected.
        mHander.removeCallbacks(mCounter);
        // Leaving this screen drops the Airoha connection with the reopen flag cleared.
        if (AirohaSDK.getInst().getAirohaDeviceConnector() != null) {
            AirohaSDK.getInst().getAirohaDeviceConnector().setReopenFlag(false);

            AirohaSDK.getInst().getAirohaDeviceConnector().disconnect();
        }
        EventBus.getDefault().unregister(this);
    }

    /**
     * 解析事件总线
     *
     * @param message
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(String message) {
        // Any String posted on EventBus triggers a location record; the string itself is only
        // logged.
        getArdess();
        LogUtils.e("总部，我已成功接收数据:蓝牙已断开" + JsonUtils.JsonAnalysis(message));
    }

    /**
     * Both callbacks pass successful replies to updateAncUI; a message of another type fails the
     * cast and is only logged or ignored.
     */
    class AncSettingListener implements AirohaDeviceListener {

        @Override
        public void onRead(AirohaStatusCode code, AirohaBaseMsg msg) {
            try {
                if (code == AirohaStatusCode.STATUS_SUCCESS) {
                    AirohaAncStatusMsg ancStatusMsg = (AirohaAncStatusMsg) msg;
                    LogUtils.e("AncSettingListener onRead succeed");
                    updateAncUI(code, (AirohaAncStatusMsg) msg);
                } else {
                    LogUtils.e("AncSettingListener onRead error");
                }
            } catch (Exception e) {
                LogUtils.e("AncSettingListener onRead error");
            }
        }

        @Override
        public void onChanged(AirohaStatusCode code, AirohaBaseMsg msg) {

            try {
                LogUtils.e("AncSettingListener onChanged", code, msg);
                if (code == AirohaStatusCode.STATUS_SUCCESS) {
                    AirohaAncStatusMsg ancStatusMsg = (AirohaAncStatusMsg) msg;

                    updateAncUI(code, (AirohaAncStatusMsg) msg);
                }
            } catch (Exception e) {

            }
        }
    }

    @SuppressLint("MissingPermission")
    private void getArdess() {
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        mFusedLocationClient.getLastLocation().addOnSuccessListener(
                new OnSuccessListener<Location>() {
                    @Override
                    public void onSuccess(Location location) {
                        // Got last known location. In some rare situations this can be null.
                        if (location != null) {
                            Double longitude = location.getLongitude();
                            Double latitude = location.getLatitude();
                            String time = DateUtils.timeInMillsTrasToDate(8);
                            String deviceName = SPHelper.get("DEVICE_NAME","NULL");
                            LocationInfoDto locationInfoDto = new LocationInfoDto(time,longitude,latitude,deviceName);
                            locationInfoDto.save();
                        }
                    }
                })
                .addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(@NonNull Exception e) {
                        LogUtils.e("onFailure");
                        e.printStackTrace();
                    }
                });
    }

    /**
     * The master level goes to the left display and the slave level to the right; a failed read
     * only closes the loading dialog so it does not stay up.
     */
    class BatteryInfoListener implements AirohaDeviceListener {

        @Override
        public void onRead(AirohaStatusCode code, AirohaBaseMsg msg) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    try {
                        if (code == AirohaStatusCode.STATUS_SUCCESS) {
                            if (msg != null) {
                                AirohaBatteryInfo info = (AirohaBatteryInfo) msg.getMsgContent();
                                onReceiveDevicePower(info.getMasterLevel(), info.getSlaveLevel());
                            }
                        } else {
                            cancelDialog();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }

        @Override
        public void onChanged(AirohaStatusCode code, AirohaBaseMsg msg) {

        }
    }

    /**
     * 手势采集
     */
    class GestureListener implements AirohaDeviceListener {

        @Override
        public void onRead(AirohaStatusCode code, AirohaBaseMsg msg) {
            LogUtils.e("");
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    LogUtils.e("Home成功进入了这里");
                }
            });
        }

        @Override
        public void onChanged(AirohaStatusCode code, AirohaBaseMsg msg) {
            runOnUiThread(new Runnable() {

                @Override
                public void run() {
                }
            });
        }
    }

    /**
     * Takes the first reported device as the primary. isRightConnectAiroha is true when two or
     * more devices are reported or the primary is the right channel. With a partner present, it
     * stores the raw name, formats and trims it the same way init does, shows it, takes the
     * firmware version as checkSum and loads the product image.
     */
    class DeviceInfoListener implements AirohaDeviceListener {

        @Override
        public void onRead(AirohaStatusCode code, AirohaBaseMsg msg) {
            runOnUiThread(new Runnable() {
                public void run() {

                    try {
                        if (code == AirohaStatusCode.STATUS_SUCCESS) {
                            AirohaDeviceInfoMsg infoMsg = (AirohaDeviceInfoMsg) msg;
                            LinkedList<AirohaDevice> Device = infoMsg.getMsgContent();
                            AirohaDevice device = Device.get(0);
                            isRightConnectAiroha = Device.size() >= 2 || device.getChannel() == AudioChannel.STEREO_RIGHT;
                            if (AirohaSDK.getInst().isPartnerExisting()) {
                                AirohaDevice partner = Device.get(1);
                                String dummyDeviceName = device.getDeviceName();
                                SPHelper.put("DEVICE_NAME", dummyDeviceName);
                                dummyDeviceName = DummyDeviceUtil.getDummyDeviceName(AppConfig.formatName(dummyDeviceName));
                                // Same six-character trim as in init, so this also throws on short
                                // names; the catch below logs that and leaves the screen
                                // unchanged.
                                dummyDeviceName = dummyDeviceName.substring(6);
                                LogUtils.i("Device name :" + dummyDeviceName);
                                tv_name.setText(dummyDeviceName);
                                checkSum = device.getFirmwareVer();
                                initImage(dummyDeviceName);
                            } else {
                                LogUtils.e("");
                            }
                        }
                    } catch (Exception e) {
                        LogUtils.e("DeviceInfoListener onRead error", e);
                    }

                }
            });
        }

        @Override
        public void onChanged(AirohaStatusCode code, AirohaBaseMsg msg) {

        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        LogUtils.e("home onStop");
    }

    /**
     * Handles pushed SDK messages: an ANC_STATUS push goes to updateAncUI, a TOUCH_STATUS push is
     * read but not used, and any failure, such as a null message, is swallowed.
     */
    class UpdateDeviceStatusListener implements AirohaDeviceListener {

        @Override
        public void onRead(AirohaStatusCode code, AirohaBaseMsg msg) {

        }


        @Override
        public void onChanged(AirohaStatusCode code, AirohaBaseMsg msg) {
            runOnUiThread(new Runnable() {

                public void run() {
                    try {
                        if (msg.isPush()) {
                            code.getValue();
                            code.getDescription();
                            msg.getMsgID().getCmdName();

                            if (msg.getMsgID().getCmdName().equals(AirohaMessageID.ANC_STATUS.toString())) {
                                AirohaAncStatusMsg m = (AirohaAncStatusMsg) msg;
                                updateAncUI(code, m);
                            } else if (msg.getMsgID().getCmdName().equals(AirohaMessageID.TOUCH_STATUS.toString())) {
                                int status = (Integer) msg.getMsgContent();
                            }

                        } else {
                            code.getValue();
                            code.getDescription();
                            msg.getMsgID().getCmdName();
                        }
                    } catch (Exception e) {

                    }
                }
            });
        }
    }

    private void selectImgbg(ImageView image, int state) {
    }

    /**
     * Inherited host callbacks left as no-ops; this screen's packet handling is done by the
     * HostDataListener added in initView.
     */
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
    public void onHostInitialized() {
    }

    @Override
    public boolean onHostPacketReceived(byte[] packet) {
        return false;
    }

    @Override
    public void onHostScheduleTimeout(TxScheduler.ITxScheduledData data) {
    }

    @Override
    public void onHostWaitingConnectable() {
    }

    @Override
    public void onStatusChanged(int status) {
    }
}
