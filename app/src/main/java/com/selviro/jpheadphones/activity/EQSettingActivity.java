package com.selviro.jpheadphones.activity;

import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;
import com.airoha.sdk.AirohaSDK;
import com.airoha.sdk.api.message.AirohaEQSettings;
import com.selviro.jpheadphones.Dialog.LoadingDialog;
import com.selviro.jpheadphones.R;
import com.selviro.jpheadphones.adapter.EQSettingAdapter;
import com.selviro.jpheadphones.base.BaseActivity;
import com.selviro.jpheadphones.util.SPHelper;
import com.selviro.jpheadphones.view.ErectSeekBar;
import java.util.LinkedList;

public class EQSettingActivity extends BaseActivity {
    private static String Gain1 = "0.0";
    private static String Gain2 = "0.0";
    private static String Gain3 = "0.0";
    private static String Gain4 = "0.0";
    private static String Gain5 = "0.0";
    private static String Gain6 = "0.0";
    private static String Gain7 = "0.0";
    private static String Gain8 = "0.0";
    private static String Gain9 = "0.0";
    private static String Gain10 = "0.0";
    ErectSeekBar erectSeekBar1;
    ErectSeekBar erectSeekBar2;
    ErectSeekBar erectSeekBar3;
    ErectSeekBar erectSeekBar4;
    ErectSeekBar erectSeekBar5;
    ErectSeekBar erectSeekBar6;
    ErectSeekBar erectSeekBar7;
    ErectSeekBar erectSeekBar8;
    ErectSeekBar erectSeekBar9;
    ErectSeekBar erectSeekBar10;
    private ErectSeekBar[] erectSeekBarList;
    private AirohaEQSettings mRealtimeTmpEqSettings;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_return_btn)
    ImageView tv_return_btn;
    @BindView(R.id.tv_hint)
    TextView tv_hint;
    Handler handler;
    private boolean mIsNullCustom = false;
    final int SAMPLE_RATE = 44100;
    private int mPeqSpinnerIndex = 10;
    private boolean mIsSaving = false;
    private int mRunningCategoryID = 0;
    private int mCustomEqCount = 0;
    private int mPresetEqCount = 0;
    LinkedList<AirohaEQSettings> mTmpEqSettingList = null;
    LinkedList<AirohaEQSettings> mEqSettingList = null;
    AirohaEQSettings currentSetting = null;
    private boolean mIsBusy = false;
    private boolean mIsInitFlow = true;
    private boolean listState = true;
    private boolean initState = true;
    private boolean mIsSetEQIndex = false;
    private boolean IS_SUPPORT_LDAC = false;
    private int mBandTotals = 10;
    private int customState=0;

    /**
     * Seven gain levels, from +3.0 down to -3.0 in steps of 1.0.
     */
    private String[] GainS = new String[]{"3.0", "2.0", "1.0", "0.0", "-1.0", "-2.0", "-3.0"};
    /**
     * Q values per band, index-aligned with Freq and with every preset gain array below.
     */
    private String[] mEditQs = new String[]{"0.5", "0.3", "0.6", "0.8", "1.2", "2.1", "1.9", "1.3", "3.0", "1.4"};
    /**
     * Centre frequencies of the ten bands, in ascending order, matching mBandTotals.
     */
    private String[] Freq = new String[]{"30.0", "60.0", "250.0", "500.0", "2000.0", "3100.0", "4900.0", "6400.0", "8500.0", "11000.0"};
    /**
     * Built once per instance from the static GainN values as they stood at that moment. Later
     * reassigning a GainN field does not change this array.
     */
    private String[] mEditGains = new String[]{Gain1, Gain2, Gain3, Gain4, Gain5, Gain6, Gain7, Gain8, Gain9, Gain10};

    private EQSettingAdapter oneAdapter;
    private EQSettingAdapter towAdapter;
    private EQSettingAdapter threeAdapter;
    @BindView(R.id.rv_button_one)
    RecyclerView rv_button_one;
    @BindView(R.id.rv_button_tow)
    RecyclerView rv_button_tow;
    @BindView(R.id.rv_button_three)
    RecyclerView rv_button_three;
    private int model = -1;
    private LoadingDialog mLoadingDialog;

    /**
     * Default preset curves, one gain per band in the same order as Freq. Each of the six arrays
     * must keep exactly ten entries, or the band indices stop lining up.
     */
    float[] BASE_GAIN = new float[]{1f, -5f, -9f, -4.5f, 3f, -1f, -4f, 3f, 4.5f, 1f};
    float[] Warm = new float[]{-2f, -5f, -6f, -2f, 5f, -1f, -4f, 1f, 3f, 0f};
    float[] Bright = new float[]{-1f, -6.5f, -10.5f, -5.5f, 2f, -1f, -2f, 4f, 5f, 3f};
    float[] Vocal = new float[]{-2.5f, -7f, -9f, -4.5f, 5f, 3f, -2f, 2.5f, 3.5f, 0f};
    float[] Relax = new float[]{-2f, -8f, -11f, -4.5f, 3f, -1f, -3f, 0f, 1f, -2f};
    float[] BassBoost = new float[]{3f, -1f, -5f, -2.5f, 3f, -2f, -4f, 3f, 4.5f, 1f};

    @Override
    protected void init() {
        // Bound to the main looper, so posted runnables such as autoCancelDialog run on the UI
        // thread and may touch views.
        handler = new Handler(getMainLooper());
        // LDAC support is decided once, from the stored device name, by substring match against
        // these model names. A missing name falls back to the empty default, which matches none of
        // them.
        IS_SUPPORT_LDAC = (((String) SPHelper.get("DEVICE_NAME", "")).contains("TE-J1") || ((String) SPHelper.get("DEVICE_NAME", "")).contains("TE-J1-AiNA") || ((String) SPHelper.get("DEVICE_NAME", "")).contains("TE-Z1PNK") ||
                ((String) SPHelper.get("DEVICE_NAME", "")).contains("WB-P1")||((String) SPHelper.get("DEVICE_NAME", "")).contains("WB-E1"));
        // Per-model EQ preset curves
        if (contrastName("D01v-MCF")) {
            BASE_GAIN = new float[]{-4f, -0.5f, -9f, -4f, 1.5f, -0.5f, -1.5f, -2f, 4.5f, 2f};
            Warm = new float[]{-7f, -0.5f, -6f, -1.5f, 1.5f, -0.5f, -1.5f, -4f, 3f, 1f};
            Bright = new float[]{-6f, -2f, -10.5f, -5f, 0.5f, -0.5f, 0.5f, 3f, 5f, 4f};
            Vocal = new float[]{-7.5f, -2.5f, -9f, -4f, 3.5f, 2.5f, 0.5f, -2.5f, 3.5f, 1f};
            Relax = new float[]{-7f, -3.5f, -11f, -4f, 1.5f, -0.5f, -0.5f, -5f, 1f, -1f};
            BassBoost = new float[]{-1f, 1.5f, -6f, -2f, 1.5f, -1.5f, -1.5f, -2f, 4.5f, 2f};
        } else if (contrastName("D01v-MCD")) {
            BASE_GAIN = new float[]{1f, -2.5f, -12f, -4f, 3f, -0.5f, -2.5f, 2.5f, 3f, 2f};
            Warm = new float[]{-2f, -2.5f, -9f, -1.5f, 3f, -0.5f, -2.5f, -0.5f, 1.5f, 1f};
            Bright = new float[]{-1f, -4f, -13.5f, -5f, 2f, -0.5f, -0.5f, 3f, 3.5f, 4f};
            Vocal = new float[]{-2.5f, -4.5f, -12f, -4f, 5f, 3f, -0.5f, 2f, 2f, 1f};
            Relax = new float[]{-2f, -5.5f, -14f, -4f, 3f, -0.5f, -1.5f, -0.5f, -0.5f, -1f};
            BassBoost = new float[]{1f, 0.5f, -8f, -2f, 3f, -1.5f, -2.5f, 2.5f, 3f, 2f};
        } else if (contrastName("TE-Q3-NA2")) {
            BASE_GAIN = new float[]{-5f, -2f, -9f, 0f, 0f, 0f, -5f, 4f, 2f, 2f};
            Warm = new float[]{-8f, -4f, -5f, 5.5f, 2f, 0f, -5f, 0f, 2f, -1f};
            Bright = new float[]{-7f, -6f, -9.5f, 0.5f, -2f, -1f, -3f, 2f, 3f, 3f};
            Vocal = new float[]{-8f, -6f, -8f, 2.5f, 2f, 3.5f, -3f, 0.5f, 1f, 0f};
            Relax = new float[]{-8f, -7f, -10f, 2.5f, 0f, 0f, -4f, -1f, -0.5f, -2f};
            BassBoost = new float[]{-3f, 0f, -4f, 4.5f, 0f, -1f, -5f, 2f, 3f, 1f};
        } else if (contrastName("TE-Q3")) {
            BASE_GAIN = new float[]{-5f, -4f, -8f, 2.5f, 0f, 0f, -5f, 2f, 3f, 1f};
            Warm = new float[]{-8f, -2f, -6f, 3f, 2f, 0f, -5f, 2f, 1f, 0f};
            Bright = new float[]{-7f, -4f, -10.5f, -2f, -2f, -1f, -3f, 4.5f, 1f, 4f};
            Vocal = new float[]{-8f, -4f, -9f, 0f, 2f, 3.5f, -3f, 2.5f, 1f, 1f};
            Relax = new float[]{-8f, -5f, -11f, 0f, 0f, 0f, -4f, 1f, -1.5f, -1f};
            BassBoost = new float[]{-3f, 2f,  -5f, 2f, 0f, -1f, -5f, 4f, 2f, 2f};
        } else if (contrastName("D01v-MGK") || contrastName("D01v-MGT")) {
            BASE_GAIN = new float[]{-4f, -5f, -6f, -4f, 1f, 3f, -4f, 1f, 3.5f, -2f};
            Warm = new float[]{-7f, -5f, -3f, -1.5f, 3f, 3f, -4f, -1f, 2f, -3f};
            Bright = new float[]{-6f, -6.5f, -7.5f, -5f, 0f, 3f, -2f, 2f, 3f, 0f};
            Vocal = new float[]{-9f, -8f, -6f, -3f, 2f, 4f, -3f, 0f, 2.5f, -3f};
            Relax = new float[]{-7f, -8f, -8f, -4f, 1f, 3f, -3f, -2f, 0f, -5f};
            BassBoost = new float[]{-2f, -1f, -2f, -2f, 1f, 2f, -4f, 1f, 3.5f, -2f};
        } else if (contrastName("D01v-KRM")) {
            BASE_GAIN = new float[]{-7f, 0f, -4f, -2.5f, 0f, 0f, -4f, 3f, 0f, 0f};
            Warm = new float[]{-3f, 0f, 3f, 2.5f, 2f, 0f, 0f, -2f, -1.5f, -1f};
            Bright = new float[]{-2f, -1.5f, -1.5f, -1f, -1f, 0f, 2f, 0f, 0.5f, 2f};
            Vocal = new float[]{-3.5f, -2f, 0f, 0f, 2f, 3f, 2f, -0.5f, -1f, -1f};
            Relax = new float[]{-3f, -3f, -2f, 0f, 0f, 0f, 1f, -3f, -3.5f, -3f};
            BassBoost = new float[]{2f, 4f, 4f, 2f, 0f, -1f, 0f, 0f, 0f, 0f};

        } else if (contrastName("TE-J1-AiNA")) {
            BASE_GAIN = new float[]{-2f, -3f, -4f, -2f, -1f, 1f, 1.5f, -2f, 4f, 2f};
            Warm = new float[]{-5f, -3f, -1f, 1f, 1f, 1f, 2f, -4f, 2f, 1f};
            Bright = new float[]{-4f, -5f, -6f, -3f, -2f, 1f, 4f, -1f, 5f, 4f};
            Vocal = new float[]{-4f, -5f, -4f, -2f, 1f, 5f, 4f, -3f, 3f, 1f};
            Relax = new float[]{-5f, -6f, -5f, -2f, -1f, 1f, 3f, -5f, 0f, -1f};
            BassBoost = new float[]{0f, 1f, 0f, 0f, -1f, 0f, 2f, -2f, 4f, 2f};
        }else if (contrastName("TE-J1")) {
            BASE_GAIN = new float[]{-3f, -3f, -3f, -2f, 1f, 1f, 1f, -2f, -1f, 2f};
            Warm = new float[]{-6f, -3f, 0f, 1f, 3f, 1f, 1f, -4f, -3f, 1f};
            Bright = new float[]{-5f, -5f, -5f, -3f, 0f, 1f, 3f, -1f, 0f, 4f};
            Vocal = new float[]{-5f, -5f, -3f, -2f, 3f, 5f, 3f, -3f, -2f, 1f};
            Relax = new float[]{-6f, -6f, -4f, -2f, 1f, 1f, 2f, -5f, -5f, -1f};
            BassBoost = new float[]{-1f, 1f, 1f, 0f, 1f, 0f, 1f, -2f, -1f, 2f};
        } else if (contrastName("WB-P1")) {
            BASE_GAIN = new float[]{-4f, -10.5f, -8f, 6f, 1f, 2.1f, -7f, -3f, 0f, 0f};
            Warm = new float[]{-4f, -10.5f, -6f, 6f, 3f, 1f, -7f, -6f, 0f, 0f};
            Bright = new float[]{-4f, -10.5f, -8f, 6f, 1f, 3.1f, -3f, -1f, 0f, 0f};
            Vocal = new float[]{-4f, -10.5f, -10f, 3f, 2f,3f, -10f, -5f, 0f, 0f};
            Relax = new float[]{-6f, -13f, -8f, 3f, 1f,-1f, -9f, -7f, 0f, 0f};
            BassBoost = new float[]{0f, -8f, -8f, 6f, 1f,2.1f, -6f, -1f, 0f, 0f};
        } else if (contrastName("WB-E1")) {
            BASE_GAIN = new float[]{-5f, -8f, -10f, -13f, 8f, -1f, 1f, -11f, 1f, 1f};
            Warm = new float[]{-6f, -9f, -10f, -11f, 5.5f, -1f, -1f, -11f, 1f,-2f};
            Bright = new float[]{-5f, -8f, -10f, -13f, 7f, -2f, -1f,-7f, 3f,3f};
            Vocal = new float[]{-5f, -8f, -10f, -15f, 7f, 0f, 3f, -10f, -2f, 1f};
            Relax = new float[]{-5f, -10f, -12.5f, -13f, 5f, -1f, -2.1f, -13f, 1f,-3f};
            BassBoost = new float[]{-5f, -4f, -7.5f, -13f, 8f, -1f, 1f, -10f, 1f, 3f};
        } else if (contrastName("TE-Z1PNK")) {
            BASE_GAIN = new float[]{-6f, -6f, -4.8f, -1.2f, -2.8f, -3.7f, -2.6f, -0.5f, -0.6f, 1f};
            Warm = new float[]{-9f, -6f, -2f, 2f, -1f, -4f, -3f, -3f, -3f, 0f};
            Bright = new float[]{-8f, -8f, -7f, -2f, -4f, -4f, -1f, 0f, 0f, 3f};
            Vocal = new float[]{-8f, -8f, -5f, -1f, -1f, 0f, -1f, -2f, -2f, 0f};
            Relax = new float[]{-9f, -9f, -6f, -1f, -3f, -4f, -2f, -4f, -5f, -2f};
            BassBoost = new float[]{-4f, -2f, -1f, 1f, -3f, -5f, -3f, -1f, -1f, 1f};
        } else if (contrastName("TE-I3")) {
            BASE_GAIN = new float[]{1.5f, 1.5f, -1.5f, 0.5f, 3.0f, 2.5f, -2.0f, 1.5f, 1.5f, -1.0f};
            Warm = new float[]{-1.5f, 1.5f, 1.5f, 2.0f, 3.0f, 1.5f, -3.0f, -1.0f, 0.0f, -2.0f};
            Bright = new float[]{0.0f, 0.0f, -3.0f, -0.5f, 2.5f, 3.0f, 0.0f, 2.5f, 2.0f, 1.0f};
            Vocal = new float[]{-2.0f, -0.5f, -3.5f, 1.5f, 4.0f, 3.5f, -1.0f, 1.0f, 0.5f, -2.0f};
            Relax = new float[]{-1.5f, -1.5f, -3.5f, 0.5f, 3.0f, 2.0f, -1.0f, -1.5f, -2.0f, -4.0f};
            BassBoost = new float[]{2.5f, 3.5f, 1.0f, 2.5f, 3.0f, 1.5f, -2.0f, 1.5f, 1.5f, -1.0f};
        } else if (contrastName("D01v-GMU")) {
            BASE_GAIN = new float[]{-3f, -2f, -3f, 0f, 0f, 2f, 2f, -3f, 3f, 3f};
            Warm = new float[]{-6f, -2f, 1f, 2f, 0f, 2f, 2f, -5f, 1.5f, 2f};
            Bright = new float[]{-5f, -3.5f, -4.5f, -1f, -1f, 2f, 3f, -2.5f, 3f, 3.5f};
            Vocal = new float[]{-6.5f, -4f, -3f, 1f, 2f, 3f, 3f, -3.5f, 2f, 2f};
            Relax = new float[]{-6f, -1f, -1f, 0f, 0f, 2f, 2f, -6f, -2f, -1f};
            BassBoost = new float[]{-1f, 1.0f, 1.0f, 0.5f, 0f, 1f, 2f, -3f, 3f, 3f};
        }

        // The views and the three button lists are set up before the EQ query is sent, so its
        // listener finds them ready.
        initView();
        initRecyclerView();
        initRecyclerTowView();
        initRecyclerThreeView();
        // If the SDK call throws, the error is only printed. The screen then keeps the preset
        // arrays chosen above and whatever initial state the views set.
        try {
            AirohaSDK.getInst().getAirohaEQControl().getAllEQSettings(new GetAllEQSettingsListener());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick({R.id.tv_return_btn, R.id.tv_hint})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_return_btn:
                finish();
                break;
            case R.id.tv_hint:
                // The timeout is scheduled before setEQ, so the loading dialog closes even if no
                // result ever arrives.
                showLoading();
                // After at most 7 seconds, the loading dialog is dismissed.
                handler.postDelayed(autoCancelDialog, 7000); //最多等7秒，消失加载框
                setEQ(true);
                break;
            default:
                break;
        }
    }

    /**
     * Kept as a field so that the same instance can be removed later by remoAutoCancelDialog.
     */
    Runnable autoCancelDialog = new Runnable() {
        @Override
        public void run() {
            cancelDialog();
        }
    };

    /**
     * Removes a pending timeout after the dialog was closed some other way, so cancelDialog does
     * not run a second time. The null check covers calls made before init has created the handler.
     */
    private void remoAutoCancelDialog() {
        if (handler != null && autoCancelDialog != null) {
            handler.removeCallbacks(autoCancelDialog);
        }
    }
}
