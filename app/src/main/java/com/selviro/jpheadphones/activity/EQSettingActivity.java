/*
 * Lets the user shape a ten-band equalizer over the Airoha EQ control. init picks preset gain
 * curves per device name, then initView picks Q and frequency tables and a model number that sets
 * each seek bar's offset, and finally the device is asked for all EQ settings. Replies pass
 * through GetAllEQSettingsListener into updateAllEq, which marks the running category and hands it
 * to initSetting for the button rows and to initData for the bars. Preset buttons send a category
 * id. Custom edits and the gain-based presets are packed by setEQ and createUiData and sent under
 * customState, and SetEQSettingListener answers by rereading all settings.
 */
package com.selviro.jpheadphones.activity;

import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;
import com.airoha.liblinker.host.TxScheduler;
import com.airoha.sdk.AirohaSDK;
import com.airoha.sdk.api.control.AirohaDeviceListener;
import com.airoha.sdk.api.message.AirohaBaseMsg;
import com.airoha.sdk.api.message.AirohaEQPayload;
import com.airoha.sdk.api.message.AirohaEQSettings;
import com.airoha.sdk.api.message.AirohaEQStatusMsg;
import com.airoha.sdk.api.utils.AirohaStatusCode;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.selviro.jpheadphones.Dialog.LoadingDialog;
import com.selviro.jpheadphones.R;
import com.selviro.jpheadphones.adapter.EQSettingAdapter;
import com.selviro.jpheadphones.base.BaseActivity;
import com.selviro.jpheadphones.util.JsonUtils;
import com.selviro.jpheadphones.util.SPHelper;
import com.selviro.jpheadphones.view.ErectSeekBar;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import me.jessyan.autosize.utils.LogUtils;

/**
 * Screen that maps ten vertical seek bars to the ten equalizer bands of the connected headset
 * model. The model is chosen from the stored device name. Each band keeps three parallel values: a
 * Q from mEditQs, a frequency from Freq and a gain from mEditGains. Index k in each array belongs
 * to seek bar k+1.
 */
public class EQSettingActivity extends BaseActivity {
    /**
     * Band gains as decimal strings, one per seek bar. They are static, so every instance of this
     * screen shares them and they outlive the activity. A band whose bar has not moved in this
     * instance keeps whatever an earlier instance left there, or "0.0" if none did.
     */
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
    /**
     * Assigned in initView from the layout, not by ButterKnife. They are null until initView has
     * run.
     */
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
    /**
     * The same ten bars as erectSeekBar1..10, index 0 being bar 1. It is built only after every
     * bar has been looked up.
     */
    private ErectSeekBar[] erectSeekBarList;
    /**
     * Set only when a change arrives while neither saving nor setting an index.
     */
    private AirohaEQSettings mRealtimeTmpEqSettings;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_return_btn)
    ImageView tv_return_btn;
    /**
     * tv_hint doubles as the save button. onViewClicked treats a click on it as a save, and the
     * preset rows and the cancel branch of SetEQSettingListener trigger it in code with
     * callOnClick, which runs the save even while the view is hidden.
     */
    @BindView(R.id.tv_hint)
    TextView tv_hint;
    Handler handler;
    /**
     * Set true only by the STATUS_CANCEL branch of SetEQSettingListener, and back to false by the
     * button taps. The preset path of initData reads it to decide whether the hint may stay as it
     * is.
     */
    private boolean mIsNullCustom = false;
    final int SAMPLE_RATE = 44100;
    /**
     * This is the 1-based position in mEqSettingList of the running category.
     */
    private int mPeqSpinnerIndex = 10;
    /**
     * Read by SetEQSettingListener. While it is true, the realtime copy of a response is dropped
     * and a running category missing from the list is appended as a new custom mode; the listener
     * then clears it.
     */
    private boolean mIsSaving = false;
    /**
     * Category id the device reports as running, with 0 meaning none. It is rewritten by
     * updateAllEq, by SetEQSettingListener after each successful change and by
     * GetRunningEQSettingListener.
     */
    private int mRunningCategoryID = 0;
    /**
     * Both counts restart from zero on each updateAllEq. Ids below 100 count as presets and the
     * rest as custom, and a save that appends a new custom mode adds one to mCustomEqCount.
     */
    private int mCustomEqCount = 0;
    private int mPresetEqCount = 0;
    /**
     * Null until the first updateAllEq. setEQ reaches it through updateEQSettingList, so a save
     * before the first successful read throws a NullPointerException, which setEQ catches and
     * which leaves mIsBusy false.
     */
    LinkedList<AirohaEQSettings> mTmpEqSettingList = null;
    /**
     * Holds the list object from the last device reply, not a copy. GetAllEQSettingsListener
     * empties it in place before each refresh, and SetEQSettingListener walks it to recompute
     * mPeqSpinnerIndex.
     */
    LinkedList<AirohaEQSettings> mEqSettingList = null;
    /**
     * The setting that initSetting and initData act on. When the lists are rebuilt it becomes the
     * last entry with status 1; otherwise it keeps an earlier value, or the first entry is used if
     * there never was one.
     */
    AirohaEQSettings currentSetting = null;
    /**
     * Set at the start of setEQ and cleared by SetEQSettingListener on success, cancel or failure,
     * or by setEQ itself when it sends nothing or throws. It guards only setEQ; the direct
     * setEQSetting calls from the button rows do not check it.
     */
    private boolean mIsBusy = false;
    private boolean mIsInitFlow = true;
    /**
     * True while a custom slot from the third row is active and false after a preset tap. After a
     * successful change, SetEQSettingListener passes it to closeOnclick, so the bars return to the
     * state that fits the selection.
     */
    private boolean listState = true;
    /**
     * Makes updateAllEq call initSetting only for the first reply it handles, so later refreshes
     * after a save do not move the button selection the user made.
     */
    private boolean initState = true;
    /**
     * Read together with mIsSaving by SetEQSettingListener to drop the realtime copy, and cleared
     * there after a save.
     */
    private boolean mIsSetEQIndex = false;
    /**
     * Decided once in init. setEQ reads it to send the payload either for four sample rates or for
     * 44100 Hz alone.
     */
    private boolean IS_SUPPORT_LDAC = false;
    /**
     * Number of bands createUiData builds, and so the number of bands sent. Freq, mEditQs and
     * mEditGains must each hold at least this many entries; the bar arrays here all hold ten.
     */
    private int mBandTotals = 10;
    /**
     * Category id that setEQ writes to. 101 and 102 are the custom slots, and 103 holds the gain
     * presets sent as custom EQ. The start value 0 makes setEQ store the payload locally and send
     * nothing. Only 101, 102 and 103 are ever assigned, so once set it keeps pointing at the last
     * one, even after a preset sent by category id.
     */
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

    /**
     * Adapters for the three button rows. Row one holds Bypass, Warm and Bright (or Clear and
     * Dramatic), row two holds Vocal, Relaxed and Bass Boost, and row three holds the two custom
     * slots. A tap in one row clears the others with setSelect(-1, null), so one button at most is
     * lit across all three.
     */
    private EQSettingAdapter oneAdapter;
    private EQSettingAdapter towAdapter;
    private EQSettingAdapter threeAdapter;
    /**
     * The three button rows; rv_button_three may be hidden by initView for models 9 and 10, and
     * rv_button_tow by initRecyclerTowView for one name.
     */
    @BindView(R.id.rv_button_one)
    RecyclerView rv_button_one;
    @BindView(R.id.rv_button_tow)
    RecyclerView rv_button_tow;
    @BindView(R.id.rv_button_three)
    RecyclerView rv_button_three;
    /**
     * 0 TE-D01t
     * 1 TE-D01q
     * 2 TE-D01r
     * 3 TE-BD11t
     * 4 TE-D01v
     * 5 TE-J1
     * 6 TE-BD11tR
     * 7 TE-Z1PNK
     * 8 TE-J1-AiNA
     * 9 WB-P1
     * 10 WB-E1
     * 13 D01v-KRM
     * 14 D01v-MGT / D01v-MGK
     * 15 TE-Q3
     * 16 D01v-MCD
     * 17 D01v-MCF
     * 18 TE-Q3-NA2
     * 19 D01v-CGL
     * 20 TE-I3
     * 21 D01v-GP1 / D01v-GP2 / D01v-GP3 / D01v-SOB / D01v-SOW
     * 22 D01v-GMU
     */
    private int model = -1;
    /**
     * Created lazily by showLoading and set back to null by cancelDialog, so at most one dialog
     * object exists at a time.
     */
    private LoadingDialog mLoadingDialog;

    /**
     * Default preset curves, one gain per band in the same order as Freq. Each of the six arrays
     * must keep exactly ten entries, or the band indices stop lining up.
     */
    float[] BASE_GAIN = new float[]{1f, -5f, -9f, -4.5f, 3f, -1f, -4f, 3f, 4.5f, 1f};
    /**
     * Warm to BassBoost are sent as gains by the preset buttons on the models that route through
     * customState 103. initSetting compares a reported 103 payload against them to light the
     * matching button, so any change here changes both what is sent and what is recognised.
     */
    float[] Warm = new float[]{-2f, -5f, -6f, -2f, 5f, -1f, -4f, 1f, 3f, 0f};
    float[] Bright = new float[]{-1f, -6.5f, -10.5f, -5.5f, 2f, -1f, -2f, 4f, 5f, 3f};
    float[] Vocal = new float[]{-2.5f, -7f, -9f, -4.5f, 5f, 3f, -2f, 2.5f, 3.5f, 0f};
    float[] Relax = new float[]{-2f, -8f, -11f, -4.5f, 3f, -1f, -3f, 0f, 1f, -2f};
    float[] BassBoost = new float[]{3f, -1f, -5f, -2.5f, 3f, -2f, -4f, 3f, 4.5f, 1f};

    /**
     * Order matters here. The preset curves and, in initView, model and the Q and frequency tables
     * are settled before the EQ query is sent, so the first reply is read against the right
     * tables.
     */
    @Override
    protected void init() {
        // Bound to the main looper, so posted runnables such as autoCancelDialog run on the UI
        // thread and may touch views.
        handler = new Handler(getMainLooper());
        // LDAC support is decided once, from the stored device name, by substring match against
        // these model names. A missing name falls back to the empty default, which matches none of
        // them.
        IS_SUPPORT_LDAC = (SPHelper.get("DEVICE_NAME", "").contains("TE-J1") || SPHelper.get("DEVICE_NAME", "").contains("TE-J1-AiNA") || SPHelper.get("DEVICE_NAME", "").contains("TE-Z1PNK") ||
                SPHelper.get("DEVICE_NAME", "").contains("WB-P1")||SPHelper.get("DEVICE_NAME", "").contains("WB-E1"));
        // Per-model EQ preset curves
        if (contrastName("D01v-MCF")) {
            // Each branch replaces all six curves for one name, and a name that matches no branch
            // keeps the field defaults. Names that share a prefix are ordered longer first
            // (TE-Q3-NA2 before TE-Q3, TE-J1-AiNA before TE-J1), and the first match ends the
            // chain.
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
            // Tested before the TE-Q3 branch, so a device that would also pass that test gets
            // these curves instead.
            BASE_GAIN = new float[]{-5f, -4f, -8f, 2.5f, 0f, 0f, -5f, 2f, 3f, 1f};
            Warm = new float[]{-8f, -4f, -5f, 5.5f, 2f, 0f, -5f, 0f, 2f, -1f};
            Bright = new float[]{-7f, -6f, -9.5f, 0.5f, -2f, -1f, -3f, 2f, 3f, 3f};
            Vocal = new float[]{-8f, -6f, -8f, 2.5f, 2f, 3.5f, -3f, 0.5f, 1f, 0f};
            Relax = new float[]{-8f, -7f, -10f, 2.5f, 0f, 0f, -4f, -1f, -0.5f, -2f};
            BassBoost = new float[]{-3f, 0f, -4f, 4.5f, 0f, -1f, -5f, 2f, 3f, 1f};
        } else if (contrastName("TE-Q3")) {
            BASE_GAIN = new float[]{-5f, -2f, -9f, 0f, 0f, 0f, -5f, 4f, 2f, 2f};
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
            // Tested before TE-J1 for the same reason: the first matching branch wins.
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
            // In every WB-P1 curve the last two bands are 0, so the two highest bands are left
            // flat by all six presets on this model.
            BASE_GAIN = new float[]{-4f, -10.5f, -8f, 6f, 1f, 2.1f, -7f, -3f, 0f, 0f};
            Warm = new float[]{-4f, -10.5f, -6f, 6f, 3f, 1f, -7f, -6f, 0f, 0f};
            Bright = new float[]{-4f, -10.5f, -8f, 6f, 1f, 3.1f, -3f, -1f, 0f, 0f};
            Vocal = new float[]{-4f, -10.5f, -10f, 3f, 2f,3f, -10f, -5f, 0f, 0f};
            Relax = new float[]{-6f, -13f, -8f, 3f, 1f,-1f, -9f, -7f, 0f, 0f};
            BassBoost = new float[]{0f, -8f, -8f, 6f, 1f,2.1f, -6f, -1f, 0f, 0f};
        } else if (contrastName("WB-E1")) {
            // Every WB-E1 curve has a positive band 5 and negative bands 2 to 4.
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
            // Last branch of the chain, so it applies only when no earlier name matched.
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
        // initRecyclerThreeView calls closeOnclick, which touches all ten bars, so initView must
        // have looked them up first. All three adapters exist before any tap can run a row
        // listener that clears the other rows.
        initRecyclerView();
        initRecyclerTowView();
        initRecyclerThreeView();
        // If the SDK call throws, the error is only printed. The screen then keeps the preset
        // arrays chosen above and whatever initial state the views set.
        try {
            // The reply arrives in GetAllEQSettingsListener.onRead. Only that path fills
            // mEqSettingList and mTmpEqSettingList for the first time, so saves made before it
            // answers find no working list.
            AirohaSDK.getInst().getAirohaEQControl().getAllEQSettings(new GetAllEQSettingsListener());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Bound by ButterKnife to the two views. tv_hint clicks come from the user and also from
     * callOnClick in the preset rows and in the cancel branch, which all take the save path below.
     */
    @OnClick({R.id.tv_return_btn, R.id.tv_hint})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_return_btn:
                // Closes the screen without saving; onDestroy then removes any pending timeout.
                finish();
                break;
            case R.id.tv_hint:
                // The timeout is scheduled before setEQ, so the loading dialog closes even if no
                // result ever arrives.
                showLoading();
                // After at most 7 seconds, the loading dialog is dismissed.
                handler.postDelayed(autoCancelDialog, 7000); //最多等7秒，消失加载框
                // saveOrNot is true on every path into setEQ shown here, so each click on tv_hint
                // asks the device to store the payload.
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

    /**
     * Runs once from init. It reads only the stored device name. When no name matches, model stays
     * -1 and mEditQs and Freq keep their field defaults, so every bar listener falls to its
     * default case and moving a bar changes nothing.
     */
    private void initView() {
        // Title and save-button text are set before the model chain; the chain itself only changes
        // tables, model and the visibility of rv_button_three.
        tv_title.setText(R.string.eq_setting_title_text);
        tv_hint.setText(R.string.eq_setting_sava_text);
        // The checks form one if/else chain, so the first name that matches wins. Longer names
        // that share a prefix with a shorter one are tested before it: TE-BD11tR before TE-BD11t,
        // the D01v-* names before TE-D01v, TE-J1-AiNA before TE-J1 and TE-Q3-NA2 before TE-Q3.
        // Moving a branch below its shorter sibling would put those devices on the wrong model.
        if (SPHelper.get("DEVICE_NAME", "").contains("TE-D01t")) {
            // Model 0 changes only model and keeps the default Q and frequency rows from the field
            // initialisers.
            model = 0;
        } else if (SPHelper.get("DEVICE_NAME", "").contains("TE-D01q")) {
            model = 1;
            // Ten Q values followed by ten frequencies, one per band, in the same order as seek
            // bars 1 to 10.
            mEditQs = new String[]{"1.0", "0.9", "0.3", "0.8", "1.4", "0.8", "1.0", "2.0", "1.9", "0.3",};
            // This table starts at 20 Hz, lower than the default row's 30 Hz, and ends at 12000
            // Hz.
            Freq = new String[]{"20.0", "75.0", "170.0", "450.0", "1000.0", "2100.0", "4000.0", "5100.0", "8000.0", "12000.0"};
        } else if (SPHelper.get("DEVICE_NAME", "").contains("TE-D01r")) {
            model = 2;
            // Model 2's Q values go up to 3.3, the highest of any row here.
            mEditQs = new String[]{"0.9", "0.4", "2.0", "3.3", "2.5", "3.0", "2.3", "1.7", "1.7", "1.2"};
            Freq = new String[]{"30.0", "250.0", "900.0", "1500.0", "2100.0", "3000.0", "4300.0", "7000.0", "8500.0", "12000.0"};
        }else if (contrastName("TE-BD11tR")) {
            Log.e("11t","initView: 111111t");
            // Model 6 is the only one whose bar 5 listener below subtracts a double, 9d.
            model = 6;
            mEditQs = new String[]{"2.0","1.0","2.0","1.0","1.0","1.0","1.0","1.0","1.0","2.0"};
            Freq =  new String[]{"30.0","80.0","150.0","250.0","450.0","1000.0","2000.0","4000.0","6000.0","13000.0"};
        }else if (contrastName("TE-BD11t")) {
            Log.e("11t","initView: 111111t");
            model = 3;
            mEditQs = new String[]{"1.5","0.7","1.5","1.1","1.0","1.0","1.3","1.2","1.2","1.7"};
            Freq = new String[]{"25.0","100.0","300.0","800.0","1600.0","3000.0","5500.0","7500.0","10000.0","13000.0"};
        }else if (contrastName("D01v-MCD")){
            // Models 16 and 17 share the upper six frequencies, from 700 Hz to 13000 Hz, and
            // differ below that.
            model = 16;
            mEditQs = new String[]{"1.5","1.0","0.8","0.8","1.0","0.8","0.8","0.8","0.8","0.8"};
            Freq = new String[]{"60.0","120.0","220.0","450.0","700.0","1600.0","3800.0","5700.0","7800.0","13000.0"};
        }else if (contrastName("D01v-MCF")){
            model = 17;
            mEditQs = new String[]{"0.8","1.0","1.0","0.6","1.3","0.8","1.5","2.0","0.8","0.8"};
            Freq = new String[]{"30.0","70.0","140.0","300.0","700.0","1600.0","3800.0","5700.0","7800.0","13000.0"};
        }else if (contrastName("D01v-MGT") ||
                contrastName("D01v-MGK")){
            // Either of the two names gives model 14.
            model = 14;
            mEditQs = new String[]{"1.0","0.6","1.0","0.6","0.8","0.8","0.8","0.8","0.8","1.2"};
            Freq = new String[]{"60.0","120.0","240.0","500.0","700.0","1800.0","3800.0","5700.0","7800.0","11000.0"};
        }else if (contrastName("D01v-KRM")){
            model = 13;
            mEditQs = new String[]{"0.3","1.0","1.0","2.0","1.0","1.0","2.0","1.8","1.0","1.0"};
            Freq = new String[]{"50.0","120.0","200.0","500.0","700.0","1600.0","4500.0","6000.0","7800.0","13000.0"};
        }else if (contrastName("D01v-CGL")){
            // Model 19's Q and frequency rows hold the same values as models 4 and 21, and the
            // three share one offset case in every bar listener and in initData, so on screen they
            // behave alike.
            model = 19;
            mEditQs = new String[]{"1.0","0.6","1.0","0.6","0.8","0.8","0.8","0.8","0.8","0.8"};
            Freq = new String[]{"60.0","120.0","240.0","500.0","700.0","1600.0","3800.0","5700.0","7800.0","13000.0"};
        }else if (contrastName("D01v-GMU")){
            model = 22;
            // Unlike most rows, model 22's values are written without a decimal part, for example
            // "2" instead of "2.0". Anything that compares or parses these strings sees that form.
            mEditQs = new String[]{"0.6","0.8","0.8","2","2","0.6","0.8","2","1","0.8"};
            Freq = new String[]{"40","120","240","500","770","1200","1800","3800","7000","10000"};
        }else if (contrastName("D01v-GP1") ||
                contrastName("D01v-GP2") ||
                contrastName("D01v-GP3") ||
                contrastName("D01v-SOB") ||
                contrastName("D01v-SOW")){
            // Five names map to model 21. Its strings have no decimal part, which Float.valueOf in
            // createUiData parses the same as the ".0" form.
            model = 21;
            mEditQs = new String[]{"1.0","0.6","1.0","0.6","0.8","0.8","0.8","0.8","0.8","0.8"};
            Freq = new String[]{"60","120","240","500","700","1600","3800","5700","7800","13000"};
        }else if (contrastName("TE-D01v")) {
            model = 4;
            mEditQs = new String[]{"1.0", "0.6", "1.0", "0.6", "0.8", "0.8", "0.8", "0.8", "0.8", "0.8",};
            Freq = new String[]{"60.0", "120.0", "240.0", "500.0", "700.0", "1600.0", "3800.0", "5700.0", "7800.0", "13000.0"};
        } else if (contrastName("TE-J1-AiNA")) {
            // Model 8's top frequency, 14000 Hz, is shared only with model 7.
            model = 8;
            mEditQs = new String[]{"0.7", "0.7", "1.5", "1.5", "2.0", "1.0", "1.0", "2.0", "1.2", "2.0"};
            Freq = new String[]{"50.0", "100.0", "400.0", "550.0", "770.0", "1000.0", "3200.0", "6400.0", "9500.0", "14000.0"};
        } else if (contrastName("TE-J1")) {
            // Tested after TE-J1-AiNA, so only names that did not match that branch get model 5.
            model = 5;
            mEditQs = new String[]{"0.7", "0.7", "0.8", "1.0", "0.7", "1.0", "1.0", "3.0", "2.0", "0.8"};
            Freq = new String[]{"50.0", "100.0", "250.0", "550.0", "1000.0", "2500.0", "4000.0", "5000.0", "7000.0", "12000.0"};
        } else if (contrastName("WB-P1")) {
            // Model 9 reaches 20000 Hz with Q 0.1 on the two highest bands.
            model = 9;
            mEditQs = new String[]{"1.1", "0.9", "2.0", "3.0", "0.5", "1.0", "2.0", "1.0", "0.1", "0.1"};
            Freq = new String[]{"80.0", "180.0", "250.0", "340.0", "700.0", "3500.0", "5000.0", "12000.0", "19500.0", "20000.0"};
            // For model 9 the rv_button_three list is hidden. Model 10 below does the same. No
            // other branch changes its visibility.
            rv_button_three.setVisibility(View.GONE);

        } else if (contrastName("WB-E1")) {
            model = 10;
            mEditQs = new String[]{"1.0", "1.2", "1.5", "1.8", "1.8", "0.6", "1.8", "2.7", "1.0", "2.0"};
            Freq = new String[]{"40.0", "90.0", "210.0", "290.0", "370.0", "800.0", "3800.0", "5000.0", "6000.0", "12000.0"};
            // Models 9 and 10 show only the first two button rows; the custom slots cannot be
            // picked from the screen for them.
            rv_button_three.setVisibility(View.GONE);
        } else if (contrastName("TE-Z1PNK")) {
            model = 7;
            mEditQs = new String[]{"1.0", "0.8", "0.8", "0.8", "0.8", "1.0", "1.0", "1.0", "0.8", "0.6"};
            Freq = new String[]{"50.0", "160.0", "320.0", "550.0", "850.0", "1200.0", "2500.0", "4700.0", "7200.0", "14000.0"};
        }else if (contrastName("TE-Q3-NA2")){
            // Model 18 is tested before model 15 so that the longer name keeps its own offsets.
            model = 18;
            mEditQs = new String[]{"0.7", "0.4", "0.8", "1.0", "2.0", "0.7", "2.5", "2.2", "1.5", "1.2"};
            Freq = new String[]{"30.0", "80.0", "250.0", "500.0", "1000.0", "2000.0", "4000.0", "5000.0", "7000.0", "11000.0"};
        }else if (contrastName("TE-Q3")){
            model = 15;
            mEditQs = new String[]{"0.7", "0.4", "1.0", "1.0", "2.0", "2.0", "2.0", "2.0", "2.5", "1.2"};
            Freq = new String[]{"30.0", "80.0", "250.0", "500.0", "1000.0", "2000.0", "4000.0", "5000.0", "7000.0", "11000.0"};
        }else if (contrastName("TE-I3")){
            // Model 20 is the last branch; a name that matches nothing here leaves model at -1.
            model = 20;
            mEditQs = new String[]{"0.8","0.5","0.6","1.0","0.7","1.2","2.0","2.5","2.0","1.2"};
            Freq = new String[]{"50.0","125.0","300.0","700.0","2000.0","3800.0","5000.0","7500.0","9000.0","11000.0"};
        }
        // findViewById returns null when the id is missing from the current layout. The next call
        // would then throw a NullPointerException, so every e_seek_bar id used here must exist in
        // the layout.
        erectSeekBar1 = (ErectSeekBar) findViewById(R.id.e_seek_bar1);
        // Each bar gets its own listener. The listener writes only its own band's Gain field and
        // then rebuilds the whole mEditGains array.
        erectSeekBar1.setMyInterface(new ErectSeekBar.myInterface() {
            @Override
            public void select(float i) {
                Log.e("ssdddddd", "selectcscsacsa: i=" + i + "model=" + model);
                // model is read when the callback fires, not when the listener is created. A later
                // change to model changes which offsets apply.
                switch (model) {
                    case 0:
                        // Example for model 0: i = 2.0 stores "-3.5". String.valueOf(float) always
                        // gives at least one decimal digit, for example "-3.5" or "0.0".
                        Gain1 = String.valueOf(i - 5.5f);
                        // A fresh array is built on every move, taking the current value of all
                        // ten static gains. The array always reflects the latest state of every
                        // band, not only this one.
                        mEditGains = new String[]{Gain1, Gain2, Gain3, Gain4, Gain5, Gain6, Gain7, Gain8, Gain9, Gain10};
                        break;
                    case 1:
                        // Model 1 adds instead of subtracting on this bar: i = 0.0 stores "1.6".
                        Gain1 = String.valueOf(i + 1.6f);
                        mEditGains = new String[]{Gain1, Gain2, Gain3, Gain4, Gain5, Gain6, Gain7, Gain8, Gain9, Gain10};
                        break;
                    case 2:
                        // Model 2: i = 0.0 stores "-6.1".
                        Gain1 = String.valueOf(i - 6.1f);
                        mEditGains = new String[]{Gain1, Gain2, Gain3, Gain4, Gain5, Gain6, Gain7, Gain8, Gain9, Gain10};
                        break;
                    case 3:
                        // Model 3: i = -0.5 stores "0.0".
                        Gain1 = String.valueOf(i + 0.5f);
                        mEditGains = new String[]{Gain1, Gain2, Gain3, Gain4, Gain5, Gain6, Gain7, Gain8, Gain9, Gain10};
                        break;
                    // Models 4, 19 and 21 share one case in all ten switches. Changing an offset
                    // here changes it for all three models.
                    case 4:
                    case 19:
                    case 21:
                        // For models 4, 19 and 21: i = -1.0 stores "0.0".
                        Gain1 = String.valueOf(i + 1f);
                        mEditGains = new String[]{Gain1, Gain2, Gain3, Gain4, Gain5, Gain6, Gain7, Gain8, Gain9, Gain10};
                        break;
                    case 5:
                    // On this bar model 22 uses model 5's offset. Its grouping differs from bar to
                    // bar, so check each switch before editing a shared case.
                    case 22:
                        // i - 3 mixes a float and an int, so the result is a float and prints with
                        // a decimal: i = 3.0 stores "0.0".
                        Gain1 = String.valueOf(i - 3);
                        mEditGains = new String[]{Gain1, Gain2, Gain3, Gain4, Gain5, Gain6, Gain7, Gain8, Gain9, Gain10};
                        break;
                    case 6:
                        // Models 6 and 7 both subtract 6 on this bar, though they have separate
                        // cases: i = 6.0 stores "0.0" for either.
                        Gain1 = String.valueOf(i - 6.0f);
                        mEditGains = new String[]{Gain1, Gain2, Gain3, Gain4, Gain5, Gain6, Gain7, Gain8, Gain9, Gain10};
                        break;
                    case 7:
                        Gain1 = String.valueOf(i - 6.0f);
                        mEditGains = new String[]{Gain1, Gain2, Gain3, Gain4, Gain5, Gain6, Gain7, Gain8, Gain9, Gain10};
                        break;
                    case 8:
                        // Model 8: i = 2.0 stores "0.0".
                        Gain1 = String.valueOf(i - 2.0f);
                        mEditGains = new String[]{Gain1, Gain2, Gain3, Gain4, Gain5, Gain6, Gain7, Gain8, Gain9, Gain10};
                        break;
                    case 9:
                        // Model 9: i = 4.0 stores "0.0".
                        Gain1 = String.valueOf(i - 4.0f);
                        mEditGains = new String[]{Gain1, Gain2, Gain3, Gain4, Gain5, Gain6, Gain7, Gain8, Gain9, Gain10};
                        break;
                    case 10:
                        Gain1 = String.valueOf(i - 5.0f);
                        mEditGains = new String[]{Gain1, Gain2, Gain3, Gain4, Gain5, Gain6, Gain7, Gain8, Gain9, Gain10};
                        break;
                    case 11:
                        // Models 11 and 12 come only from the D01v-MSK name, through
                        // switchD01vMSKCustomParam or initData; no initView branch sets them. On
                        // this bar both subtract 5, as model 10 does.
                        Gain1 = String.valueOf(i - 5.0f);
                        mEditGains = new String[]{Gain1, Gain2, Gain3, Gain4, Gain5, Gain6, Gain7, Gain8, Gain9, Gain10};
                        break;
                    case 12:
                        Gain1 = String.valueOf(i - 5.0f);
                        mEditGains = new String[]{Gain1, Gain2, Gain3, Gain4, Gain5, Gain6, Gain7, Gain8, Gain9, Gain10};
                        break;
                    case 13:
                        // Model 13 has the largest subtraction on this bar: i = 7.0 stores "0.0".
                        Gain1 = String.valueOf(i - 7.0f);
                        mEditGains = new String[]{Gain1, Gain2, Gain3, Gain4, Gain5, Gain6, Gain7, Gain8, Gain9, Gain10};
                        break;
                    case 14:
                        Gain1 = String.valueOf(i - 4.0f);
                        mEditGains = new String[]{Gain1, Gain2, Gain3, Gain4, Gain5, Gain6, Gain7, Gain8, Gain9, Gain10};
                        break;
                    case 15:
                        Gain1 = String.valueOf(i - 5.0f);
                        mEditGains = new String[]{Gain1, Gain2, Gain3, Gain4, Gain5, Gain6, Gain7, Gain8, Gain9, Gain10};
                        break;
                    case 16:
                        // Model 16 adds 1: i = -1.0 stores "0.0".
                        Gain1 = String.valueOf(i + 1f);
                        mEditGains = new String[]{Gain1, Gain2, Gain3, Gain4, Gain5, Gain6, Gain7, Gain8, Gain9, Gain10};
                        break;
                    case 17:
                        // i - 4 with an int literal still gives a float: i = 4.0 stores "0.0".
                        Gain1 = String.valueOf(i - 4);
                        mEditGains = new String[]{Gain1, Gain2, Gain3, Gain4, Gain5, Gain6, Gain7, Gain8, Gain9, Gain10};
                        break;
                    case 18:
                        Gain1 = String.valueOf(i - 5);
                        mEditGains = new String[]{Gain1, Gain2, Gain3, Gain4, Gain5, Gain6, Gain7, Gain8, Gain9, Gain10};
                        break;
                    case 20:
                        // Model 20: i = 0.5 stores "2.0".
                        Gain1 = String.valueOf(i + 1.5f);
                        mEditGains = new String[]{Gain1, Gain2, Gain3, Gain4, Gain5, Gain6, Gain7, Gain8, Gain9, Gain10};
                        break;
                    // For an unmatched model the gain and mEditGains are left unchanged, so moving
                    // the bar has no effect.
                    default:
                        break;
                }
            }

            // No-op. Only select(float) changes gains. This method exists because the listener
            // type declares both.
            @Override
            public void select(int position) {
            }
        });
        // Band 2. It follows the same rule as band 1, with a different offset for each model.
        erectSeekBar2 = (ErectSeekBar) findViewById(R.id.e_seek_bar2);
        erectSeekBar2.setMyInterface(new ErectSeekBar.myInterface() {
            @Override
            public void select(float i) {
                // Example for model 9: i = 0 stores "-10.5"; for model 13 the offset is zero, so i
                // is stored as is.
                switch (model) {
                    case 0:
                        // Model 0: i = 0.0 stores "-6.8".
                        Gain2 = String.valueOf(i - 6.8f);
                        mEditGains = new String[]{Gain1, Gain2, Gain3, Gain4, Gain5, Gain6, Gain7, Gain8, Gain9, Gain10};
                        break;
                    case 1:
                        // Model 1: i = 0.0 stores "-0.8".
                        Gain2 = String.valueOf(i - 0.8f);
                        mEditGains = new String[]{Gain1, Gain2, Gain3, Gain4, Gain5, Gain6, Gain7, Gain8, Gain9, Gain10};
                        break;
                    case 2:
                        Gain2 = String.valueOf(i - 3.8f);
                        mEditGains = new String[]{Gain1, Gain2, Gain3, Gain4, Gain5, Gain6, Gain7, Gain8, Gain9, Gain10};
                        break;
                    case 3:
                        // Model 3 adds on this bar too: i = 0.0 stores "0.8".
                        Gain2 = String.valueOf(i + 0.8f);
                        mEditGains = new String[]{Gain1, Gain2, Gain3, Gain4, Gain5, Gain6, Gain7, Gain8, Gain9, Gain10};
                        break;
                    case 4:
                    case 19:
                    case 21:
                        // Models 4, 19 and 21: i = 5.0 stores "0.0".
                        Gain2 = String.valueOf(i - 5f);
                        mEditGains = new String[]{Gain1, Gain2, Gain3, Gain4, Gain5, Gain6, Gain7, Gain8, Gain9, Gain10};
                        break;
                    case 5:
                        Gain2 = String.valueOf(i - 3);
                        mEditGains = new String[]{Gain1, Gain2, Gain3, Gain4, Gain5, Gain6, Gain7, Gain8, Gain9, Gain10};
                        break;
                    case 6:
                        Gain2 = String.valueOf(i - 5f);
                        mEditGains = new String[]{Gain1, Gain2, Gain3, Gain4, Gain5, Gain6, Gain7, Gain8, Gain9, Gain10};
                        break;
                    case 7:
                        // Model 7: i = 6.0 stores "0.0".
                        Gain2 = String.valueOf(i - 6.0f);
                        mEditGains = new String[]{Gain1, Gain2, Gain3, Gain4, Gain5, Gain6, Gain7, Gain8, Gain9, Gain10};
                        break;
                    case 8:
                        Gain2 = String.valueOf(i - 3.0f);
                        mEditGains = new String[]{Gain1, Gain2, Gain3, Gain4, Gain5, Gain6, Gain7, Gain8, Gain9, Gain10};
                        break;
                    case 9:
                        Gain2 = String.valueOf(i - 10.5f);
                        mEditGains = new String[]{Gain1, Gain2, Gain3, Gain4, Gain5, Gain6, Gain7, Gain8, Gain9, Gain10};
                        break;
                    case 10:
                        // Models 10 and 11 both subtract 8 here, in separate cases.
                        Gain2 = String.valueOf(i - 8.0f);
                        mEditGains = new String[]{Gain1, Gain2, Gain3, Gain4, Gain5, Gain6, Gain7, Gain8, Gain9, Gain10};
                        break;
                    case 11:
                        Gain2 = String.valueOf(i - 8.0f);
                        mEditGains = new String[]{Gain1, Gain2, Gain3, Gain4, Gain5, Gain6, Gain7, Gain8, Gain9, Gain10};
                        break;
                    // Model 22 shares model 12's offset on this bar only. On bar 1 it was grouped
                    // with model 5 instead.
                    case 12:
                    case 22:
                        Gain2 = String.valueOf(i - 2.0f);
                        mEditGains = new String[]{Gain1, Gain2, Gain3, Gain4, Gain5, Gain6, Gain7, Gain8, Gain9, Gain10};
                        break;
                    case 13:
                        Gain2 = String.valueOf(i + 0.0f);
                        mEditGains = new String[]{Gain1, Gain2, Gain3, Gain4, Gain5, Gain6, Gain7, Gain8, Gain9, Gain10};
                        break;
                    case 14:
                        Gain2 = String.valueOf(i - 5.0f);
                        mEditGains = new String[]{Gain1, Gain2, Gain3, Gain4, Gain5, Gain6, Gain7, Gain8, Gain9, Gain10};
                        break;
                    case 15:
                        Gain2 = String.valueOf(i - 2.0f);
                        mEditGains = new String[]{Gain1, Gain2, Gain3, Gain4, Gain5, Gain6, Gain7, Gain8, Gain9, Gain10};
                        break;
                    case 16:
                        // Model 16: i = 2.5 stores "0.0".
                        Gain2 = String.valueOf(i - 2.5f);
                        mEditGains = new String[]{Gain1, Gain2, Gain3, Gain4, Gain5, Gain6, Gain7, Gain8, Gain9, Gain10};
                        break;
                    case 17:
                        // Model 17: i = 0.5 stores "0.0".
                        Gain2 = String.valueOf(i - 0.5f);
                        mEditGains = new String[]{Gain1, Gain2, Gain3, Gain4, Gain5, Gain6, Gain7, Gain8, Gain9, Gain10};
                        break;
                    case 18:
                        // Model 18: i = 4.0 stores "0.0".
                        Gain2 = String.valueOf(i - 4);
                        mEditGains = new String[]{Gain1, Gain2, Gain3, Gain4, Gain5, Gain6, Gain7, Gain8, Gain9, Gain10};
                        break;
                    case 20:
                        // Model 20 adds 1.5, the same as on bar 1: i = -1.5 stores "0.0".
                        Gain2 = String.valueOf(i + 1.5f);
                        mEditGains = new String[]{Gain1, Gain2, Gain3, Gain4, Gain5, Gain6, Gain7, Gain8, Gain9, Gain10};
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void select(int position) {

            }
        });
        // Band 3. Model 16 has the largest offset here: i = 12.0 gives "0.0".
        erectSeekBar3 = (ErectSeekBar) findViewById(R.id.e_seek_bar3);
        erectSeekBar3.setMyInterface(new ErectSeekBar.myInterface() {
            @Override
            public void select(float i) {
                switch (model) {
                    case 0:
                        // Model 0: i = 0.0 stores "-3.5".
                        Gain3 = String.valueOf(i - 3.5f);
                        mEditGains = new String[]{Gain1, Gain2, Gain3, Gain4, Gain5, Gain6, Gain7, Gain8, Gain9, Gain10};
                        break;
                    case 1:
                        Gain3 = String.valueOf(i - 7.3f);
                        mEditGains = new String[]{Gain1, Gain2, Gain3, Gain4, Gain5, Gain6, Gain7, Gain8, Gain9, Gain10};
                        break;
                    case 2:
                        // Model 2 adds on this bar: i = 0.0 stores "0.7".
                        Gain3 = String.valueOf(i + 0.7f);
                        mEditGains = new String[]{Gain1, Gain2, Gain3, Gain4, Gain5, Gain6, Gain7, Gain8, Gain9, Gain10};
                        break;
                    case 3:
                        // Model 3: i = -1.2 stores "0.0".
                        Gain3 = String.valueOf(i + 1.2f);
                        mEditGains = new String[]{Gain1, Gain2, Gain3, Gain4, Gain5, Gain6, Gain7, Gain8, Gain9, Gain10};
                        break;
                    case 4:
                    case 19:
                    case 21:
                        // Models 4, 19 and 21: i = 9.0 stores "0.0".
                        Gain3 = String.valueOf(i - 9.0f);
                        mEditGains = new String[]{Gain1, Gain2, Gain3, Gain4, Gain5, Gain6, Gain7, Gain8, Gain9, Gain10};
                        break;
                    // Models 5 and 22 share this offset again on bar 3, as they did on bar 1.
                    case 5:
                    case 22:
                        Gain3 = String.valueOf(i - 3);
                        mEditGains = new String[]{Gain1, Gain2, Gain3, Gain4, Gain5, Gain6, Gain7, Gain8, Gain9, Gain10};
                        break;
                    case 6:
                        Gain3 = String.valueOf(i - 5f);
                        mEditGains = new String[]{Gain1, Gain2, Gain3, Gain4, Gain5, Gain6, Gain7, Gain8, Gain9, Gain10};
                        break;
                    case 7:
                        // Model 7: i = 0.0 stores "-4.8".
                        Gain3 = String.valueOf(i - 4.8f);
                        mEditGains = new String[]{Gain1, Gain2, Gain3, Gain4, Gain5, Gain6, Gain7, Gain8, Gain9, Gain10};
                        break;
                    case 8:
                        Gain3 = String.valueOf(i - 4.0f);
                        mEditGains = new String[]{Gain1, Gain2, Gain3, Gain4, Gain5, Gain6, Gain7, Gain8, Gain9, Gain10};
                        break;
                    case 9:
                        Gain3 = String.valueOf(i - 8.0f);
                        mEditGains = new String[]{Gain1, Gain2, Gain3, Gain4, Gain5, Gain6, Gain7, Gain8, Gain9, Gain10};
                        break;
                    case 10:
                        // Model 10: i = 10.0 stores "0.0".
                        Gain3 = String.valueOf(i - 10.0f);
                        mEditGains = new String[]{Gain1, Gain2, Gain3, Gain4, Gain5, Gain6, Gain7, Gain8, Gain9, Gain10};
                        break;
                    case 11:
                        // Models 11 and 12 differ on this bar, 4 against 9, so the slot chosen for
                        // D01v-MSK changes the stored gain.
                        Gain3 = String.valueOf(i - 4.0f);
                        mEditGains = new String[]{Gain1, Gain2, Gain3, Gain4, Gain5, Gain6, Gain7, Gain8, Gain9, Gain10};
                        break;
                    case 12:
                        Gain3 = String.valueOf(i - 9.0f);
                        mEditGains = new String[]{Gain1, Gain2, Gain3, Gain4, Gain5, Gain6, Gain7, Gain8, Gain9, Gain10};
                        break;
                    case 13:
                        Gain3 = String.valueOf(i - 4.0f);
                        mEditGains = new String[]{Gain1, Gain2, Gain3, Gain4, Gain5, Gain6, Gain7, Gain8, Gain9, Gain10};
                        break;
                    case 14:
                        Gain3 = String.valueOf(i - 6.0f);
                        mEditGains = new String[]{Gain1, Gain2, Gain3, Gain4, Gain5, Gain6, Gain7, Gain8, Gain9, Gain10};
                        break;
                    case 15:
                        Gain3 = String.valueOf(i - 9.0f);
                        mEditGains = new String[]{Gain1, Gain2, Gain3, Gain4, Gain5, Gain6, Gain7, Gain8, Gain9, Gain10};
                        break;
                    case 16:
                        Gain3 = String.valueOf(i - 12.0f);
                        mEditGains = new String[]{Gain1, Gain2, Gain3, Gain4, Gain5, Gain6, Gain7, Gain8, Gain9, Gain10};
                        break;
                    case 17:
                        Gain3 = String.valueOf(i - 9f);
                        mEditGains = new String[]{Gain1, Gain2, Gain3, Gain4, Gain5, Gain6, Gain7, Gain8, Gain9, Gain10};
                        break;
                    case 18:
                        // Model 18: i = 8.0 stores "0.0".
                        Gain3 = String.valueOf(i - 8);
                        mEditGains = new String[]{Gain1, Gain2, Gain3, Gain4, Gain5, Gain6, Gain7, Gain8, Gain9, Gain10};
                        break;
                    case 20:
                        // Model 20 subtracts on this bar: i = 1.5 stores "0.0".
                        Gain3 = String.valueOf(i - 1.5f);
                        mEditGains = new String[]{Gain1, Gain2, Gain3, Gain4, Gain5, Gain6, Gain7, Gain8, Gain9, Gain10};
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void select(int position) {

            }
        });
        // Band 4. Several models move up rather than down here. For example, model 9 adds 6.0, so
        // i = -6.0 stores "0.0".
        erectSeekBar4 = (ErectSeekBar) findViewById(R.id.e_seek_bar4);
        erectSeekBar4.setMyInterface(new ErectSeekBar.myInterface() {
            @Override
            public void select(float i) {
                switch (model) {
                    case 0:
                        // Model 0: i = 0.0 stores "-1.6".
                        Gain4 = String.valueOf(i - 1.6f);
                        mEditGains = new String[]{Gain1, Gain2, Gain3, Gain4, Gain5, Gain6, Gain7, Gain8, Gain9, Gain10};
                        break;
                    case 1:
                        Gain4 = String.valueOf(i - 0.2f);
                        mEditGains = new String[]{Gain1, Gain2, Gain3, Gain4, Gain5, Gain6, Gain7, Gain8, Gain9, Gain10};
                        break;
                    case 2:
                        Gain4 = String.valueOf(i - 1.3f);
                        mEditGains = new String[]{Gain1, Gain2, Gain3, Gain4, Gain5, Gain6, Gain7, Gain8, Gain9, Gain10};
                        break;
                    case 3:
                        // Model 3: i = -1.0 stores "0.0".
                        Gain4 = String.valueOf(i + 1.0f);
                        mEditGains = new String[]{Gain1, Gain2, Gain3, Gain4, Gain5, Gain6, Gain7, Gain8, Gain9, Gain10};
                        break;
                    case 4:
                    case 19:
                    case 21:
                        // Models 4, 19 and 21: i = 4.5 stores "0.0".
                        Gain4 = String.valueOf(i - 4.5f);
                        mEditGains = new String[]{Gain1, Gain2, Gain3, Gain4, Gain5, Gain6, Gain7, Gain8, Gain9, Gain10};
                        break;
                    case 5:
                        Gain4 = String.valueOf(i - 2);
                        mEditGains = new String[]{Gain1, Gain2, Gain3, Gain4, Gain5, Gain6, Gain7, Gain8, Gain9, Gain10};
                        break;
                    case 6:
                        // Model 6: i = 8.0 stores "0.0".
                        Gain4 = String.valueOf(i - 8f);
                        mEditGains = new String[]{Gain1, Gain2, Gain3, Gain4, Gain5, Gain6, Gain7, Gain8, Gain9, Gain10};
                        break;
                    case 7:
                        Gain4 = String.valueOf(i - 1.2f);
                        mEditGains = new String[]{Gain1, Gain2, Gain3, Gain4, Gain5, Gain6, Gain7, Gain8, Gain9, Gain10};
                        break;
                    case 8:
                        Gain4 = String.valueOf(i - 2.0f);
                        mEditGains = new String[]{Gain1, Gain2, Gain3, Gain4, Gain5, Gain6, Gain7, Gain8, Gain9, Gain10};
                        break;
                    case 9:
                        Gain4 = String.valueOf(i + 6.0f);
                        mEditGains = new String[]{Gain1, Gain2, Gain3, Gain4, Gain5, Gain6, Gain7, Gain8, Gain9, Gain10};
                        break;
                    case 10:
                        // Model 10 has the largest subtraction on this bar: i = 13.0 stores "0.0".
                        Gain4 = String.valueOf(i - 13.0f);
                        mEditGains = new String[]{Gain1, Gain2, Gain3, Gain4, Gain5, Gain6, Gain7, Gain8, Gain9, Gain10};
                        break;
                    case 11:
                        Gain4 = String.valueOf(i - 2.0f);
                        mEditGains = new String[]{Gain1, Gain2, Gain3, Gain4, Gain5, Gain6, Gain7, Gain8, Gain9, Gain10};
                        break;
                    case 12:
                        Gain4 = String.valueOf(i - 3.0f);
                        mEditGains = new String[]{Gain1, Gain2, Gain3, Gain4, Gain5, Gain6, Gain7, Gain8, Gain9, Gain10};
                        break;
                    case 13:
                        // Model 13: i = 2.5 stores "0.0".
                        Gain4 = String.valueOf(i - 2.5f);
                        mEditGains = new String[]{Gain1, Gain2, Gain3, Gain4, Gain5, Gain6, Gain7, Gain8, Gain9, Gain10};
                        break;
                    case 14:
                        Gain4 = String.valueOf(i - 4.0f);
                        mEditGains = new String[]{Gain1, Gain2, Gain3, Gain4, Gain5, Gain6, Gain7, Gain8, Gain9, Gain10};
                        break;
                    // Models 15 and 22 use a zero offset on this bar, so the slider value is
                    // stored without change.
                    case 15:
                    case 22:
                        Gain4 = String.valueOf(i + 0f);
                        mEditGains = new String[]{Gain1, Gain2, Gain3, Gain4, Gain5, Gain6, Gain7, Gain8, Gain9, Gain10};
                        break;
                    case 16:
                        Gain4 = String.valueOf(i - 4);
                        mEditGains = new String[]{Gain1, Gain2, Gain3, Gain4, Gain5, Gain6, Gain7, Gain8, Gain9, Gain10};
                        break;
                    case 17:
                        Gain4 = String.valueOf(i - 4);
                        mEditGains = new String[]{Gain1, Gain2, Gain3, Gain4, Gain5, Gain6, Gain7, Gain8, Gain9, Gain10};
                        break;
                    case 18:
                        // Model 18 adds on this bar: i = -2.5 stores "0.0".
                        Gain4 = String.valueOf(i + 2.5f);
                        mEditGains = new String[]{Gain1, Gain2, Gain3, Gain4, Gain5, Gain6, Gain7, Gain8, Gain9, Gain10};
                        break;
                    case 20:
                        // Model 20: i = 0.0 stores "0.5".
                        Gain4 = String.valueOf(i + 0.5f);
                        mEditGains = new String[]{Gain1, Gain2, Gain3, Gain4, Gain5, Gain6, Gain7, Gain8, Gain9, Gain10};
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void select(int position) {

            }
        });
        // Band 5. Watch the literal types in this switch. Where the offset is a double literal
        // (3d, 1d, 9d), the sum becomes a double.
        erectSeekBar5 = (ErectSeekBar) findViewById(R.id.e_seek_bar5);
        erectSeekBar5.setMyInterface(new ErectSeekBar.myInterface() {
            @Override
            public void select(float i) {
                switch (model) {
                    case 0:
                        // Model 0: i = 0.0 stores "-0.8".
                        Gain5 = String.valueOf(i - 0.8f);
                        mEditGains = new String[]{Gain1, Gain2, Gain3, Gain4, Gain5, Gain6, Gain7, Gain8, Gain9, Gain10};
                        break;
                    case 1:
                        // Model 1: i = 0.0 stores "1.8".
                        Gain5 = String.valueOf(i + 1.8f);
                        mEditGains = new String[]{Gain1, Gain2, Gain3, Gain4, Gain5, Gain6, Gain7, Gain8, Gain9, Gain10};
                        break;
                    case 2:
                        Gain5 = String.valueOf(i + 1.6f);
                        mEditGains = new String[]{Gain1, Gain2, Gain3, Gain4, Gain5, Gain6, Gain7, Gain8, Gain9, Gain10};
                        break;
                    case 3:
                        Gain5 = String.valueOf(i + 0.8f);
                        mEditGains = new String[]{Gain1, Gain2, Gain3, Gain4, Gain5, Gain6, Gain7, Gain8, Gain9, Gain10};
                        break;
                    case 4:
                    case 19:
                    case 21:
                        // i + 3d widens i to double before adding, so the stored string is in
                        // double form. For example, i = 0.1f stores "3.100000001490116" rather
                        // than the float form "3.1".
                        Gain5 = String.valueOf(i + 3d);
                        mEditGains = new String[]{Gain1, Gain2, Gain3, Gain4, Gain5, Gain6, Gain7, Gain8, Gain9, Gain10};
                        break;
                    case 5:
                        // Also a double sum. Model 5 band 5 strings take double form, just like
                        // the line above.
                        Gain5 = String.valueOf(i + 1d);
                        mEditGains = new String[]{Gain1, Gain2, Gain3, Gain4, Gain5, Gain6, Gain7, Gain8, Gain9, Gain10};
                        break;
                    case 6:
                        // Also a double sum, for model 6.
                        Gain5 = String.valueOf(i - 9d);
                        mEditGains = new String[]{Gain1, Gain2, Gain3, Gain4, Gain5, Gain6, Gain7, Gain8, Gain9, Gain10};
                        break;
                    case 7:
                        // Model 7: i = 0.0 stores "-2.8".
                        Gain5 = String.valueOf(i - 2.8f);
                        mEditGains = new String[]{Gain1, Gain2, Gain3, Gain4, Gain5, Gain6, Gain7, Gain8, Gain9, Gain10};
                        break;
                    case 8:
                        Gain5 = String.valueOf(i - 1.0f);
                        mEditGains = new String[]{Gain1, Gain2, Gain3, Gain4, Gain5, Gain6, Gain7, Gain8, Gain9, Gain10};
                        break;
                    case 9:
                        Gain5 = String.valueOf(i + 1.0f);
                        mEditGains = new String[]{Gain1, Gain2, Gain3, Gain4, Gain5, Gain6, Gain7, Gain8, Gain9, Gain10};
                        break;
                    case 10:
                        // Model 10: i = -8.0 stores "0.0".
                        Gain5 = String.valueOf(i + 8.0f);
                        mEditGains = new String[]{Gain1, Gain2, Gain3, Gain4, Gain5, Gain6, Gain7, Gain8, Gain9, Gain10};
                        break;
                    case 11:
                        Gain5 = String.valueOf(i + 1.0f);
                        mEditGains = new String[]{Gain1, Gain2, Gain3, Gain4, Gain5, Gain6, Gain7, Gain8, Gain9, Gain10};
                        break;
                    case 12:
                        Gain5 = String.valueOf(i + 1.0f);
                        mEditGains = new String[]{Gain1, Gain2, Gain3, Gain4, Gain5, Gain6, Gain7, Gain8, Gain9, Gain10};
                        break;
                    // Models 13 and 22 pass i through unchanged on this bar.
                    case 13:
                    case 22:
                        Gain5 = String.valueOf(i + 0f);
                        mEditGains = new String[]{Gain1, Gain2, Gain3, Gain4, Gain5, Gain6, Gain7, Gain8, Gain9, Gain10};
                        break;
                    case 14:
                        // Model 14: i = -1.0 stores "0.0".
                        Gain5 = String.valueOf(i + 1f);
                        mEditGains = new String[]{Gain1, Gain2, Gain3, Gain4, Gain5, Gain6, Gain7, Gain8, Gain9, Gain10};
                        break;
                    case 15:
                        // Adding 0f leaves i as it is: i = -2.5 stores "-2.5".
                        Gain5 = String.valueOf(i + 0f);
                        mEditGains = new String[]{Gain1, Gain2, Gain3, Gain4, Gain5, Gain6, Gain7, Gain8, Gain9, Gain10};
                        break;
                    // Models 16 and 20 share this offset on bar 5 only. Elsewhere they differ.
                    case 16:
                    case 20:
                        Gain5 = String.valueOf(i + 3f);
                        mEditGains = new String[]{Gain1, Gain2, Gain3, Gain4, Gain5, Gain6, Gain7, Gain8, Gain9, Gain10};
                        break;
                    case 17:
                        // Model 17: i = -1.5 stores "0.0".
                        Gain5 = String.valueOf(i + 1.5f);
                        mEditGains = new String[]{Gain1, Gain2, Gain3, Gain4, Gain5, Gain6, Gain7, Gain8, Gain9, Gain10};
                        break;
                    case 18:
                        Gain5 = String.valueOf(i + 0f);
                        mEditGains = new String[]{Gain1, Gain2, Gain3, Gain4, Gain5, Gain6, Gain7, Gain8, Gain9, Gain10};
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void select(int position) {

            }
        });
        // Band 6. Model 22 has its own case at the end of this switch.
        erectSeekBar6 = (ErectSeekBar) findViewById(R.id.e_seek_bar6);
        erectSeekBar6.setMyInterface(new ErectSeekBar.myInterface() {
            @Override
            public void select(float i) {
                switch (model) {
                    case 0:
                        // Model 0: i = 0.0 stores "-4.9".
                        Gain6 = String.valueOf(i - 4.9f);
                        mEditGains = new String[]{Gain1, Gain2, Gain3, Gain4, Gain5, Gain6, Gain7, Gain8, Gain9, Gain10};
                        break;
                    case 1:
                        // Model 1: i = 0.0 stores "2.7".
                        Gain6 = String.valueOf(i + 2.7f);
                        mEditGains = new String[]{Gain1, Gain2, Gain3, Gain4, Gain5, Gain6, Gain7, Gain8, Gain9, Gain10};
                        break;
                    case 2:
                        Gain6 = String.valueOf(i - 5.3f);
                        mEditGains = new String[]{Gain1, Gain2, Gain3, Gain4, Gain5, Gain6, Gain7, Gain8, Gain9, Gain10};
                        break;
                    case 3:
                        Gain6 = String.valueOf(i - 2.5f);
                        mEditGains = new String[]{Gain1, Gain2, Gain3, Gain4, Gain5, Gain6, Gain7, Gain8, Gain9, Gain10};
                        break;
                    case 4:
                    case 19:
                    case 21:
                        // Adding -1.0f is the same as subtracting 1.0f. Example: i = 1.0 stores
                        // "0.0".
                        Gain6 = String.valueOf(i + -1.0f);
                        mEditGains = new String[]{Gain1, Gain2, Gain3, Gain4, Gain5, Gain6, Gain7, Gain8, Gain9, Gain10};
                        break;
                    case 5:
                        // Adding the int 1 to a float gives a float: i = -1.0 stores "0.0".
                        Gain6 = String.valueOf(i + 1);
                        mEditGains = new String[]{Gain1, Gain2, Gain3, Gain4, Gain5, Gain6, Gain7, Gain8, Gain9, Gain10};
                        break;
                    case 6:
                        Gain6 = String.valueOf(i - 2f);
                        mEditGains = new String[]{Gain1, Gain2, Gain3, Gain4, Gain5, Gain6, Gain7, Gain8, Gain9, Gain10};
                        break;
                    case 7:
                        // Model 7: i = 0.0 stores "-3.7".
                        Gain6 = String.valueOf(i - 3.7f);
                        mEditGains = new String[]{Gain1, Gain2, Gain3, Gain4, Gain5, Gain6, Gain7, Gain8, Gain9, Gain10};
                        break;
                    case 8:
                        Gain6 = String.valueOf(i + 1);
                        mEditGains = new String[]{Gain1, Gain2, Gain3, Gain4, Gain5, Gain6, Gain7, Gain8, Gain9, Gain10};
                        break;
                    case 9:
                        // Model 9: i = 0.0 stores "2.1".
                        Gain6 = String.valueOf(i + 2.1f);
                        mEditGains = new String[]{Gain1, Gain2, Gain3, Gain4, Gain5, Gain6, Gain7, Gain8, Gain9, Gain10};
                        break;
                    case 10:
                        Gain6 = String.valueOf(i - 1.0f);
                        mEditGains = new String[]{Gain1, Gain2, Gain3, Gain4, Gain5, Gain6, Gain7, Gain8, Gain9, Gain10};
                        break;
                    case 11:
                        Gain6 = String.valueOf(i + 1.0f);
                        mEditGains = new String[]{Gain1, Gain2, Gain3, Gain4, Gain5, Gain6, Gain7, Gain8, Gain9, Gain10};
                        break;
                    case 12:
                        Gain6 = String.valueOf(i - 1.0f);
                        mEditGains = new String[]{Gain1, Gain2, Gain3, Gain4, Gain5, Gain6, Gain7, Gain8, Gain9, Gain10};
                        break;
                    case 13:
                        Gain6 = String.valueOf(i + 0.0f);
                        mEditGains = new String[]{Gain1, Gain2, Gain3, Gain4, Gain5, Gain6, Gain7, Gain8, Gain9, Gain10};
                        break;
                    case 14:
                        // 3F is the same float literal as 3f: i = -3.0 stores "0.0".
                        Gain6 = String.valueOf(i + 3F);
                        mEditGains = new String[]{Gain1, Gain2, Gain3, Gain4, Gain5, Gain6, Gain7, Gain8, Gain9, Gain10};
                        break;
                    case 15:
                        Gain6 = String.valueOf(i + 0f);
                        mEditGains = new String[]{Gain1, Gain2, Gain3, Gain4, Gain5, Gain6, Gain7, Gain8, Gain9, Gain10};
                        break;
                    case 16:
                        Gain6 = String.valueOf(i - 0.5f);
                        mEditGains = new String[]{Gain1, Gain2, Gain3, Gain4, Gain5, Gain6, Gain7, Gain8, Gain9, Gain10};
                        break;
                    case 17:
                        Gain6 = String.valueOf(i - 0.5f);
                        mEditGains = new String[]{Gain1, Gain2, Gain3, Gain4, Gain5, Gain6, Gain7, Gain8, Gain9, Gain10};
                        break;
                    case 18:
                        Gain6 = String.valueOf(i + 0f);
                        mEditGains = new String[]{Gain1, Gain2, Gain3, Gain4, Gain5, Gain6, Gain7, Gain8, Gain9, Gain10};
                        break;
                    case 20:
                        // Model 20: i = 0.0 stores "2.5".
                        Gain6 = String.valueOf(i + 2.5f);
                        mEditGains = new String[]{Gain1, Gain2, Gain3, Gain4, Gain5, Gain6, Gain7, Gain8, Gain9, Gain10};
                        break;
                    // Model 22 is not grouped with any other model on this bar. Its offset is +2.
                    case 22:
                        Gain6 = String.valueOf(i + 2);
                        mEditGains = new String[]{Gain1, Gain2, Gain3, Gain4, Gain5, Gain6, Gain7, Gain8, Gain9, Gain10};
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void select(int position) {

            }
        });
        // Band 7.
        erectSeekBar7 = (ErectSeekBar) findViewById(R.id.e_seek_bar7);
        erectSeekBar7.setMyInterface(new ErectSeekBar.myInterface() {
            @Override
            public void select(float i) {
                switch (model) {
                    case 0:
                        // Model 0: i = 0.0 stores "0.3".
                        Gain7 = String.valueOf(i + 0.3f);
                        mEditGains = new String[]{Gain1, Gain2, Gain3, Gain4, Gain5, Gain6, Gain7, Gain8, Gain9, Gain10};
                        break;
                    case 1:
                        // Model 1: i = 0.0 stores "2.4".
                        Gain7 = String.valueOf(i + 2.4f);
                        mEditGains = new String[]{Gain1, Gain2, Gain3, Gain4, Gain5, Gain6, Gain7, Gain8, Gain9, Gain10};
                        break;
                    case 2:
                        Gain7 = String.valueOf(i - 2.9f);
                        mEditGains = new String[]{Gain1, Gain2, Gain3, Gain4, Gain5, Gain6, Gain7, Gain8, Gain9, Gain10};
                        break;
                    case 3:
                        Gain7 = String.valueOf(i - 2.3f);
                        mEditGains = new String[]{Gain1, Gain2, Gain3, Gain4, Gain5, Gain6, Gain7, Gain8, Gain9, Gain10};
                        break;
                    case 4:
                    case 19:
                    case 21:
                        // Models 4, 19 and 21: i = 4.0 stores "0.0".
                        Gain7 = String.valueOf(i + -4.0f);
                        mEditGains = new String[]{Gain1, Gain2, Gain3, Gain4, Gain5, Gain6, Gain7, Gain8, Gain9, Gain10};
                        break;
                    case 5:
                        Gain7 = String.valueOf(i + 1f);
                        mEditGains = new String[]{Gain1, Gain2, Gain3, Gain4, Gain5, Gain6, Gain7, Gain8, Gain9, Gain10};
                        break;
                    case 6:
                        // Model 6 passes i through unchanged on this bar.
                        Gain7 = String.valueOf(i + 0f);
                        mEditGains = new String[]{Gain1, Gain2, Gain3, Gain4, Gain5, Gain6, Gain7, Gain8, Gain9, Gain10};
                        break;
                    case 7:
                        Gain7 = String.valueOf(i - 2.6f);
                        mEditGains = new String[]{Gain1, Gain2, Gain3, Gain4, Gain5, Gain6, Gain7, Gain8, Gain9, Gain10};
                        break;
                    case 8:
                        Gain7 = String.valueOf(i + 1.5f);
                        mEditGains = new String[]{Gain1, Gain2, Gain3, Gain4, Gain5, Gain6, Gain7, Gain8, Gain9, Gain10};
                        break;
                    case 9:
                        // Model 9: i = 7.0 stores "0.0".
                        Gain7 = String.valueOf(i - 7.0f);
                        mEditGains = new String[]{Gain1, Gain2, Gain3, Gain4, Gain5, Gain6, Gain7, Gain8, Gain9, Gain10};
                        break;
                    case 10:
                        Gain7 = String.valueOf(i + 1.0f);
                        mEditGains = new String[]{Gain1, Gain2, Gain3, Gain4, Gain5, Gain6, Gain7, Gain8, Gain9, Gain10};
                        break;
                    // Model 20 shares this -2.0 offset on bar 7 only.
                    case 11:
                    case 20:
                        Gain7 = String.valueOf(i + -2.0f);
                        mEditGains = new String[]{Gain1, Gain2, Gain3, Gain4, Gain5, Gain6, Gain7, Gain8, Gain9, Gain10};
                        break;
                    case 12:
                        // Models 12 and 13 both subtract 4 here, in separate cases: i = 4.0 stores
                        // "0.0".
                        Gain7 = String.valueOf(i + -4.0f);
                        mEditGains = new String[]{Gain1, Gain2, Gain3, Gain4, Gain5, Gain6, Gain7, Gain8, Gain9, Gain10};
                        break;
                    case 13:
                        Gain7 = String.valueOf(i + -4.0f);
                        mEditGains = new String[]{Gain1, Gain2, Gain3, Gain4, Gain5, Gain6, Gain7, Gain8, Gain9, Gain10};
                        break;
                    case 14:
                        Gain7 = String.valueOf(i - 4.0f);
                        mEditGains = new String[]{Gain1, Gain2, Gain3, Gain4, Gain5, Gain6, Gain7, Gain8, Gain9, Gain10};
                        break;
                    case 15:
                        // Model 15: i = 5.0 stores "0.0".
                        Gain7 = String.valueOf(i - 5.0f);
                        mEditGains = new String[]{Gain1, Gain2, Gain3, Gain4, Gain5, Gain6, Gain7, Gain8, Gain9, Gain10};
                        break;
                    case 16:
                        Gain7 = String.valueOf(i - 2.5f);
                        mEditGains = new String[]{Gain1, Gain2, Gain3, Gain4, Gain5, Gain6, Gain7, Gain8, Gain9, Gain10};
                        break;
                    case 17:
                        Gain7 = String.valueOf(i - 1.5f);
                        mEditGains = new String[]{Gain1, Gain2, Gain3, Gain4, Gain5, Gain6, Gain7, Gain8, Gain9, Gain10};
                        break;
                    case 18:
                        Gain7 = String.valueOf(i - 5f);
                        mEditGains = new String[]{Gain1, Gain2, Gain3, Gain4, Gain5, Gain6, Gain7, Gain8, Gain9, Gain10};
                        break;
                    // Model 22 again has its own case on this bar.
                    case 22:
                        Gain7 = String.valueOf(i + 2f);
                        mEditGains = new String[]{Gain1, Gain2, Gain3, Gain4, Gain5, Gain6, Gain7, Gain8, Gain9, Gain10};
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void select(int position) {

            }
        });
        // Band 8.
        erectSeekBar8 = (ErectSeekBar) findViewById(R.id.e_seek_bar8);
        erectSeekBar8.setMyInterface(new ErectSeekBar.myInterface() {
            @Override
            public void select(float i) {
                switch (model) {
                    case 0:
                        // Model 0: i = 0.0 stores "-1.1".
                        Gain8 = String.valueOf(i - 1.1f);
                        mEditGains = new String[]{Gain1, Gain2, Gain3, Gain4, Gain5, Gain6, Gain7, Gain8, Gain9, Gain10};
                        break;
                    case 1:
                        // Model 1: i = 0.0 stores "-6.1".
                        Gain8 = String.valueOf(i - 6.1f);
                        mEditGains = new String[]{Gain1, Gain2, Gain3, Gain4, Gain5, Gain6, Gain7, Gain8, Gain9, Gain10};
                        break;
                    case 2:
                        // Model 2 adds the int 3: i = -3.0 stores "0.0".
                        Gain8 = String.valueOf(i + 3);
                        mEditGains = new String[]{Gain1, Gain2, Gain3, Gain4, Gain5, Gain6, Gain7, Gain8, Gain9, Gain10};
                        break;
                    case 3:
                        Gain8 = String.valueOf(i - 1.7f);
                        mEditGains = new String[]{Gain1, Gain2, Gain3, Gain4, Gain5, Gain6, Gain7, Gain8, Gain9, Gain10};
                        break;
                    case 4:
                    case 19:
                    case 21:
                        // Models 4, 19 and 21 also add 3 here: i = -3.0 stores "0.0".
                        Gain8 = String.valueOf(i + 3);
                        mEditGains = new String[]{Gain1, Gain2, Gain3, Gain4, Gain5, Gain6, Gain7, Gain8, Gain9, Gain10};
                        break;
                    case 5:
                        Gain8 = String.valueOf(i - 2.0f);
                        mEditGains = new String[]{Gain1, Gain2, Gain3, Gain4, Gain5, Gain6, Gain7, Gain8, Gain9, Gain10};
                        break;
                    case 6:
                        Gain8 = String.valueOf(i + 0.0f);
                        mEditGains = new String[]{Gain1, Gain2, Gain3, Gain4, Gain5, Gain6, Gain7, Gain8, Gain9, Gain10};
                        break;
                    case 7:
                        Gain8 = String.valueOf(i - 0.5f);
                        mEditGains = new String[]{Gain1, Gain2, Gain3, Gain4, Gain5, Gain6, Gain7, Gain8, Gain9, Gain10};
                        break;
                    case 8:
                        Gain8 = String.valueOf(i - 2.0f);
                        mEditGains = new String[]{Gain1, Gain2, Gain3, Gain4, Gain5, Gain6, Gain7, Gain8, Gain9, Gain10};
                        break;
                    // Model 22 shares model 9's -3.0 offset on this bar.
                    case 9:
                    case 22:
                        Gain8 = String.valueOf(i - 3.0f);
                        mEditGains = new String[]{Gain1, Gain2, Gain3, Gain4, Gain5, Gain6, Gain7, Gain8, Gain9, Gain10};
                        break;
                    case 10:
                        // Model 10: i = 11.0 stores "0.0".
                        Gain8 = String.valueOf(i - 11.0f);
                        mEditGains = new String[]{Gain1, Gain2, Gain3, Gain4, Gain5, Gain6, Gain7, Gain8, Gain9, Gain10};
                        break;
                    case 11:
                        Gain8 = String.valueOf(i + 0.0f);
                        mEditGains = new String[]{Gain1, Gain2, Gain3, Gain4, Gain5, Gain6, Gain7, Gain8, Gain9, Gain10};
                        break;
                    case 12:
                        // Models 12 and 13 both add 3 on this bar, in separate cases.
                        Gain8 = String.valueOf(i + 3.0f);
                        mEditGains = new String[]{Gain1, Gain2, Gain3, Gain4, Gain5, Gain6, Gain7, Gain8, Gain9, Gain10};
                        break;
                    case 13:
                        Gain8 = String.valueOf(i + 3.0f);
                        mEditGains = new String[]{Gain1, Gain2, Gain3, Gain4, Gain5, Gain6, Gain7, Gain8, Gain9, Gain10};
                        break;
                    case 14:
                        Gain8 = String.valueOf(i + 1.0f);
                        mEditGains = new String[]{Gain1, Gain2, Gain3, Gain4, Gain5, Gain6, Gain7, Gain8, Gain9, Gain10};
                        break;
                    case 15:
                        // Model 15: i = -4.0 stores "0.0".
                        Gain8 = String.valueOf(i + 4f);
                        mEditGains = new String[]{Gain1, Gain2, Gain3, Gain4, Gain5, Gain6, Gain7, Gain8, Gain9, Gain10};
                        break;
                    case 16:
                        Gain8 = String.valueOf(i + 2.5f);
                        mEditGains = new String[]{Gain1, Gain2, Gain3, Gain4, Gain5, Gain6, Gain7, Gain8, Gain9, Gain10};
                        break;
                    case 17:
                        Gain8 = String.valueOf(i - 2f);
                        mEditGains = new String[]{Gain1, Gain2, Gain3, Gain4, Gain5, Gain6, Gain7, Gain8, Gain9, Gain10};
                        break;
                    case 18:
                        Gain8 = String.valueOf(i + 2);
                        mEditGains = new String[]{Gain1, Gain2, Gain3, Gain4, Gain5, Gain6, Gain7, Gain8, Gain9, Gain10};
                        break;
                    case 20:
                        Gain8 = String.valueOf(i + 1.5f);
                        mEditGains = new String[]{Gain1, Gain2, Gain3, Gain4, Gain5, Gain6, Gain7, Gain8, Gain9, Gain10};
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void select(int position) {

            }
        });
        // Band 9.
        erectSeekBar9 = (ErectSeekBar) findViewById(R.id.e_seek_bar9);
        erectSeekBar9.setMyInterface(new ErectSeekBar.myInterface() {
            @Override
            public void select(float i) {
                switch (model) {
                    case 0:
                        // Model 0: i = 0.0 stores "3.9".
                        Gain9 = String.valueOf(i + 3.9f);
                        mEditGains = new String[]{Gain1, Gain2, Gain3, Gain4, Gain5, Gain6, Gain7, Gain8, Gain9, Gain10};
                        break;
                    case 1:
                        Gain9 = String.valueOf(i - 0.1f);
                        mEditGains = new String[]{Gain1, Gain2, Gain3, Gain4, Gain5, Gain6, Gain7, Gain8, Gain9, Gain10};
                        break;
                    case 2:
                        // Model 2: i = -5.0 stores "0.0".
                        Gain9 = String.valueOf(i + 5);
                        mEditGains = new String[]{Gain1, Gain2, Gain3, Gain4, Gain5, Gain6, Gain7, Gain8, Gain9, Gain10};
                        break;
                    case 3:
                        Gain9 = String.valueOf(i - 0.1f);
                        mEditGains = new String[]{Gain1, Gain2, Gain3, Gain4, Gain5, Gain6, Gain7, Gain8, Gain9, Gain10};
                        break;
                    case 4:
                    case 19:
                    case 21:
                        // Models 4, 19 and 21: i = -4.5 stores "0.0".
                        Gain9 = String.valueOf(i + 4.5f);
                        mEditGains = new String[]{Gain1, Gain2, Gain3, Gain4, Gain5, Gain6, Gain7, Gain8, Gain9, Gain10};
                        break;
                    case 5:
                        Gain9 = String.valueOf(i - 1.0f);
                        mEditGains = new String[]{Gain1, Gain2, Gain3, Gain4, Gain5, Gain6, Gain7, Gain8, Gain9, Gain10};
                        break;
                    case 6:
                        Gain9 = String.valueOf(i + 0.0f);
                        mEditGains = new String[]{Gain1, Gain2, Gain3, Gain4, Gain5, Gain6, Gain7, Gain8, Gain9, Gain10};
                        break;
                    case 7:
                        Gain9 = String.valueOf(i - 0.6f);
                        mEditGains = new String[]{Gain1, Gain2, Gain3, Gain4, Gain5, Gain6, Gain7, Gain8, Gain9, Gain10};
                        break;
                    case 8:
                        Gain9 = String.valueOf(i + 4f);
                        mEditGains = new String[]{Gain1, Gain2, Gain3, Gain4, Gain5, Gain6, Gain7, Gain8, Gain9, Gain10};
                        break;
                    case 9:
                        // Model 9 passes i through unchanged on this bar.
                        Gain9 = String.valueOf(i + 0f);
                        mEditGains = new String[]{Gain1, Gain2, Gain3, Gain4, Gain5, Gain6, Gain7, Gain8, Gain9, Gain10};
                        break;
                    case 10:
                        Gain9 = String.valueOf(i + 1.0f);
                        mEditGains = new String[]{Gain1, Gain2, Gain3, Gain4, Gain5, Gain6, Gain7, Gain8, Gain9, Gain10};
                        break;
                    // Model 22 shares this +3.0 offset on this bar.
                    case 11:
                    case 22:
                        Gain9 = String.valueOf(i + 3.0f);
                        mEditGains = new String[]{Gain1, Gain2, Gain3, Gain4, Gain5, Gain6, Gain7, Gain8, Gain9, Gain10};
                        break;
                    case 12:
                        // Models 12 and 17 both add 4.5 here: i = -4.5 stores "0.0".
                        Gain9 = String.valueOf(i + 4.5f);
                        mEditGains = new String[]{Gain1, Gain2, Gain3, Gain4, Gain5, Gain6, Gain7, Gain8, Gain9, Gain10};
                        break;
                    case 13:
                        Gain9 = String.valueOf(i + 0.0f);
                        mEditGains = new String[]{Gain1, Gain2, Gain3, Gain4, Gain5, Gain6, Gain7, Gain8, Gain9, Gain10};
                        break;
                    case 14:
                        // Model 14: i = 0.0 stores "3.5".
                        Gain9 = String.valueOf(i + 3.5f);
                        mEditGains = new String[]{Gain1, Gain2, Gain3, Gain4, Gain5, Gain6, Gain7, Gain8, Gain9, Gain10};
                        break;
                    case 15:
                        Gain9 = String.valueOf(i + 2f);
                        mEditGains = new String[]{Gain1, Gain2, Gain3, Gain4, Gain5, Gain6, Gain7, Gain8, Gain9, Gain10};
                        break;
                    case 16:
                        Gain9 = String.valueOf(i + 3f);
                        mEditGains = new String[]{Gain1, Gain2, Gain3, Gain4, Gain5, Gain6, Gain7, Gain8, Gain9, Gain10};
                        break;
                    case 17:
                        Gain9 = String.valueOf(i + 4.5f);
                        mEditGains = new String[]{Gain1, Gain2, Gain3, Gain4, Gain5, Gain6, Gain7, Gain8, Gain9, Gain10};
                        break;
                    case 18:
                        Gain9 = String.valueOf(i + 3);
                        mEditGains = new String[]{Gain1, Gain2, Gain3, Gain4, Gain5, Gain6, Gain7, Gain8, Gain9, Gain10};
                        break;
                    case 20:
                        Gain9 = String.valueOf(i + 1.5f);
                        mEditGains = new String[]{Gain1, Gain2, Gain3, Gain4, Gain5, Gain6, Gain7, Gain8, Gain9, Gain10};
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void select(int position) {

            }
        });
        // Band 10, the highest-frequency band in every Freq row.
        erectSeekBar10 = (ErectSeekBar) findViewById(R.id.e_seek_bar10);
        erectSeekBar10.setMyInterface(new ErectSeekBar.myInterface() {
            @Override
            public void select(float i) {
                switch (model) {
                    case 0:
                        // Model 0 adds the int 5: i = -5.0 stores "0.0".
                        Gain10 = String.valueOf(i + 5);
                        mEditGains = new String[]{Gain1, Gain2, Gain3, Gain4, Gain5, Gain6, Gain7, Gain8, Gain9, Gain10};
                        break;
                    case 1:
                        // Model 1: i = 0.0 stores "2.8".
                        Gain10 = String.valueOf(i + 2.8f);
                        mEditGains = new String[]{Gain1, Gain2, Gain3, Gain4, Gain5, Gain6, Gain7, Gain8, Gain9, Gain10};
                        break;
                    case 2:
                        Gain10 = String.valueOf(i + 4);
                        mEditGains = new String[]{Gain1, Gain2, Gain3, Gain4, Gain5, Gain6, Gain7, Gain8, Gain9, Gain10};
                        break;
                    case 3:
                        // Model 3 subtracts on this bar: i = 0.0 stores "-1.8".
                        Gain10 = String.valueOf(i - 1.8f);
                        mEditGains = new String[]{Gain1, Gain2, Gain3, Gain4, Gain5, Gain6, Gain7, Gain8, Gain9, Gain10};
                        break;
                    case 4:
                    case 19:
                    case 21:
                        Gain10 = String.valueOf(i + 1.0f);
                        mEditGains = new String[]{Gain1, Gain2, Gain3, Gain4, Gain5, Gain6, Gain7, Gain8, Gain9, Gain10};
                        break;
                    case 5:
                        Gain10 = String.valueOf(i + 2.0f);
                        mEditGains = new String[]{Gain1, Gain2, Gain3, Gain4, Gain5, Gain6, Gain7, Gain8, Gain9, Gain10};
                        break;
                    case 6:
                        Gain10 = String.valueOf(i + 0f);
                        mEditGains = new String[]{Gain1, Gain2, Gain3, Gain4, Gain5, Gain6, Gain7, Gain8, Gain9, Gain10};
                        break;
                    case 7:
                        Gain10 = String.valueOf(i + 1.0f);
                        mEditGains = new String[]{Gain1, Gain2, Gain3, Gain4, Gain5, Gain6, Gain7, Gain8, Gain9, Gain10};
                        break;
                    case 8:
                        Gain10 = String.valueOf(i + 2.0f);
                        mEditGains = new String[]{Gain1, Gain2, Gain3, Gain4, Gain5, Gain6, Gain7, Gain8, Gain9, Gain10};
                        break;
                    case 9:
                        Gain10 = String.valueOf(i + 0f);
                        mEditGains = new String[]{Gain1, Gain2, Gain3, Gain4, Gain5, Gain6, Gain7, Gain8, Gain9, Gain10};
                        break;
                    case 10:
                        Gain10 = String.valueOf(i + 1.0f);
                        mEditGains = new String[]{Gain1, Gain2, Gain3, Gain4, Gain5, Gain6, Gain7, Gain8, Gain9, Gain10};
                        break;
                    case 11:
                        Gain10 = String.valueOf(i + 1.0f);
                        mEditGains = new String[]{Gain1, Gain2, Gain3, Gain4, Gain5, Gain6, Gain7, Gain8, Gain9, Gain10};
                        break;
                    case 12:
                        Gain10 = String.valueOf(i + 1.0f);
                        mEditGains = new String[]{Gain1, Gain2, Gain3, Gain4, Gain5, Gain6, Gain7, Gain8, Gain9, Gain10};
                        break;
                    case 13:
                        Gain10 = String.valueOf(i + 0f);
                        mEditGains = new String[]{Gain1, Gain2, Gain3, Gain4, Gain5, Gain6, Gain7, Gain8, Gain9, Gain10};
                        break;
                    case 14:
                        // Model 14 subtracts on this bar: i = 2.0 stores "0.0".
                        Gain10 = String.valueOf(i - 2f);
                        mEditGains = new String[]{Gain1, Gain2, Gain3, Gain4, Gain5, Gain6, Gain7, Gain8, Gain9, Gain10};
                        break;
                    case 15:
                        Gain10 = String.valueOf(i + 2f);
                        mEditGains = new String[]{Gain1, Gain2, Gain3, Gain4, Gain5, Gain6, Gain7, Gain8, Gain9, Gain10};
                        break;
                    case 16:
                        Gain10 = String.valueOf(i + 2);
                        mEditGains = new String[]{Gain1, Gain2, Gain3, Gain4, Gain5, Gain6, Gain7, Gain8, Gain9, Gain10};
                        break;
                    case 17:
                        Gain10 = String.valueOf(i + 2f);
                        mEditGains = new String[]{Gain1, Gain2, Gain3, Gain4, Gain5, Gain6, Gain7, Gain8, Gain9, Gain10};
                        break;
                    case 18:
                        Gain10 = String.valueOf(i + 1f);
                        mEditGains = new String[]{Gain1, Gain2, Gain3, Gain4, Gain5, Gain6, Gain7, Gain8, Gain9, Gain10};
                        break;
                    case 20:
                        // Model 20: i = 1.0 stores "0.0".
                        Gain10 = String.valueOf(i - 1.0f);
                        mEditGains = new String[]{Gain1, Gain2, Gain3, Gain4, Gain5, Gain6, Gain7, Gain8, Gain9, Gain10};
                        break;
                    // Model 22 has a separate +3 offset on the last band.
                    case 22:
                        Gain10 = String.valueOf(i + 3f);
                        mEditGains = new String[]{Gain1, Gain2, Gain3, Gain4, Gain5, Gain6, Gain7, Gain8, Gain9, Gain10};
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void select(int position) {

            }
        });

        // Built only after all ten bars are assigned. Its order must match the band order of
        // mEditQs, Freq and mEditGains, so index k is band k+1.
        erectSeekBarList = new ErectSeekBar[]{erectSeekBar1, erectSeekBar2, erectSeekBar3, erectSeekBar4, erectSeekBar5, erectSeekBar6, erectSeekBar7, erectSeekBar8, erectSeekBar9, erectSeekBar10};
    }

    /**
     * With no dialog showing, only the pending timeout is removed, so the calls initData makes
     * after the first band change nothing more.
     */
    private void cancelDialog() {
        if (mLoadingDialog != null) {
            mLoadingDialog.cancel();
            // Clearing the reference makes showLoading create a new dialog next time instead of
            // reusing a cancelled one.
            mLoadingDialog = null;
        }
        // Removing the timer here keeps a dialog closed by a reply from being closed again 7
        // seconds later. It also keeps an old timer from cutting short a newer dialog, since
        // autoCancelDialog cancels whichever dialog is current.
        remoAutoCancelDialog();
    }

    private void showLoading() {
        // Reuses the dialog while one exists, so a second save during loading shows the same
        // dialog again instead of stacking a second one.
        if (mLoadingDialog == null) {
            mLoadingDialog = new LoadingDialog(this);
        }
        mLoadingDialog.show("");
    }

    private void initRecyclerView() {
        List<String> list = new ArrayList<>();
        // The D01v-MSK name gets two buttons, so only positions 0 and 1 exist for it and the
        // position 2 branch below cannot be reached from this row.
        if (contrastName("D01v-MSK")) {
            list.add(0,"Clear");
            list.add(1,"Dramatic");
        }else{
            list.add(0,"Bypass");
            list.add(1,"Warm");
            list.add(2,"Bright");
        }
        // The column count follows the button count: two buttons for D01v-MSK, three otherwise.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, !contrastName("D01v-MSK")?3:2);
        rv_button_one.setLayoutManager(gridLayoutManager);
        // The extra boolean tells the adapter whether this row uses the two-button layout; the
        // other two rows use the three-argument constructor.
        oneAdapter = new EQSettingAdapter(R.layout.item_eq_setting, list, this,contrastName("D01v-MSK"));
        rv_button_one.setAdapter(oneAdapter);
        oneAdapter.setMySelectInterface(new EQSettingAdapter.mySelectInterface() {
            @Override
            public void select(int position) {
                // Selecting a button in one row clears the other two rows, so at most one button
                // is selected across all three.
                towAdapter.setSelect(-1,null);
                threeAdapter.setSelect(-1,null);
                listState = false;
                tv_hint.setVisibility(View.GONE);
                closeOnclick(false);
                LogUtils.e("选择："+position);
                // Two routes depending on the name. The listed models, other than D01v-KRM and
                // D01v-MSK, send Bypass by category id and Warm and Bright as gain curves. All
                // other names, including those two, send all three positions by category id.
                if (!contrastName("D01v-KRM") && !contrastName("D01v-MSK")
                        && (contrastName("TE-D01v") || contrastName("TE-J1") || contrastName("TE-J1-AiNA")
                        || contrastName("WB-P1") || contrastName("WB-E1") || contrastName("TE-Z1PNK")
                        || contrastName("TE-Q3-NA2") || contrastName("TE-Q3") || contrastName("TE-I3"))){
                    mIsNullCustom = false;
                    if (position == 0) {
                        // Bypass goes out as category 1 with no payload and with the flag false in
                        // the place where setEQ passes saveOrNot.
                        AirohaSDK.getInst().getAirohaEQControl().setEQSetting(1, null, false, new SetEQSettingListener());
                    } else if (position == 1) {
                        customState = 103;
                        // For these models, Warm and Bright are not sent by category id. Their
                        // gains are sent as a custom EQ under id 103 through tv_hint's click
                        // listener. customState and mEditGains must be set before callOnClick.
                        mEditGains = getD01vCustomEQ(Warm);
                        // callOnClick runs onViewClicked at once: the loading dialog, the 7-second
                        // timeout, then setEQ(true) with customState 103 and the gains set just
                        // above.
                        tv_hint.callOnClick();
                    } else if (position == 2) {
                        customState = 103;
                        mEditGains = getD01vCustomEQ(Bright);
                        tv_hint.callOnClick();
                    }
                }else{
                    // On the other models, button positions 0 to 2 map to preset category ids 1 to
                    // 3. This matches cases 1 to 3 in initSetting.
                    if (position == 0){
                        // For D01v-MSK, position 0 is Clear and position 1 is Dramatic, sent as
                        // categories 1 and 2.
                        AirohaSDK.getInst().getAirohaEQControl().setEQSetting(1, null, false, new SetEQSettingListener());
                    }
                    if (position == 1){
                        AirohaSDK.getInst().getAirohaEQControl().setEQSetting(2, null, false, new SetEQSettingListener());
                    }
                    if (position == 2){
                        AirohaSDK.getInst().getAirohaEQControl().setEQSetting(3, null, false, new SetEQSettingListener());
                    }
                }
                oneAdapter.downClick(false);
            }
        });
    }

    /**
     * Example: {-2f, 3.5f} becomes {"-2.0", "3.5"}, which is the string form createUiData parses
     * back.
     */
    private String[] getD01vCustomEQ(float[] gains) {
        // The result has one string per input gain, so a ten-entry curve fills all ten bands that
        // createUiData reads.
        String[] str = new String[gains.length];
        for (int i = 0; i < gains.length; i++) {
            // String.valueOf(float) gives the shortest form that reads back as the same float.
            // createUiData therefore recovers each preset gain exactly, and a device that reports
            // it unchanged lets initSetting match it with Arrays.equals.
            str[i] = String.valueOf(gains[i]);
        }
        return str;
    }

    /**
     * The same flag goes to all ten bars. Custom slots pass true and presets pass false. D01v-MSK
     * also gets closeClick with the same flag.
     */
    private void closeOnclick(boolean state){
        // All ten bars must exist: the first call comes from initRecyclerThreeView during init,
        // after initView has looked them up.
        erectSeekBar1.closeClickTow(state);
        erectSeekBar2.closeClickTow(state);
        erectSeekBar3.closeClickTow(state);
        erectSeekBar4.closeClickTow(state);
        erectSeekBar5.closeClickTow(state);
        erectSeekBar6.closeClickTow(state);
        erectSeekBar7.closeClickTow(state);
        erectSeekBar8.closeClickTow(state);
        erectSeekBar9.closeClickTow(state);
        erectSeekBar10.closeClickTow(state);
        if (contrastName("D01v-MSK")){
            erectSeekBar1.closeClick(state);
            erectSeekBar2.closeClick(state);
            erectSeekBar3.closeClick(state);
            erectSeekBar4.closeClick(state);
            erectSeekBar5.closeClick(state);
            erectSeekBar6.closeClick(state);
            erectSeekBar7.closeClick(state);
            erectSeekBar8.closeClick(state);
            erectSeekBar9.closeClick(state);
            erectSeekBar10.closeClick(state);
        }
    }

    private void initRecyclerTowView() {
        if (contrastName("D01v-MSK")){
            // The row is hidden for D01v-MSK but still built, so towAdapter is never null and the
            // other rows can clear it.
            rv_button_tow.setVisibility(View.GONE);
        }
        List<String> list = new ArrayList<>();
        list.add(0,"Vocal");
        list.add(1,"Relaxed");
        list.add(2,"Bass Boost");
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        rv_button_tow.setLayoutManager(gridLayoutManager);
        towAdapter = new EQSettingAdapter(R.layout.item_eq_setting, list, this);
        rv_button_tow.setAdapter(towAdapter);
        towAdapter.setMySelectInterface(new EQSettingAdapter.mySelectInterface() {
            @Override
            public void select(int position) {
                tv_hint.setVisibility(View.GONE);
                listState = false;
                closeOnclick(false);
                if (!contrastName("D01v-KRM")
                        && (contrastName("TE-D01v") || contrastName("TE-J1") || contrastName("TE-J1-AiNA")
                        || contrastName("WB-P1") || contrastName("WB-E1") || contrastName("TE-Z1PNK")
                        || contrastName("TE-Q3-NA2") || contrastName("TE-Q3") || contrastName("TE-I3"))){
                    // A preset tap clears the flag set by the cancel branch, so initData's preset
                    // path hides the hint again.
                    mIsNullCustom = false;
                    if (position == 0) {
                        // Same route as the first row: Vocal, Relax and BassBoost gains go out
                        // under id 103. The row is hidden for D01v-MSK, so this check does not
                        // need to exclude it.
                        customState = 103;
                        mEditGains = getD01vCustomEQ(Vocal);
                        tv_hint.callOnClick();
                    } else if (position == 1) {
                        customState = 103;
                        mEditGains = getD01vCustomEQ(Relax);
                        tv_hint.callOnClick();
                    } else if (position == 2) {
                        customState = 103;
                        mEditGains = getD01vCustomEQ(BassBoost);
                        tv_hint.callOnClick();
                    }
                }else{
                    // Positions 0 to 2 map to preset category ids 4 to 6, matching cases 4 to 6 in
                    // initSetting.
                    if (position == 0){
                        // Vocal, Relaxed and Bass Boost go out as categories 4, 5 and 6 with no
                        // payload and the save flag false.
                        AirohaSDK.getInst().getAirohaEQControl().setEQSetting(4, null, false, new SetEQSettingListener());
                    }
                    if (position == 1){
                        AirohaSDK.getInst().getAirohaEQControl().setEQSetting(5, null, false, new SetEQSettingListener());
                    }
                    if (position == 2){
                        AirohaSDK.getInst().getAirohaEQControl().setEQSetting(6, null, false, new SetEQSettingListener());
                    }
                }
                oneAdapter.setSelect(-1,null);
                threeAdapter.setSelect(-1,null);
            }
        });
    }

    private void initRecyclerThreeView() {

        List<String> list = new ArrayList<>();
        // The screen starts in custom mode with the bars set to true until updateAllEq restores
        // the device's running setting.
        listState = true;

        closeOnclick(true);
        if (contrastName("D01v-MSK")){
            list.add(0,"Custom Clear");
            list.add(1,"Custom Dramatic");
        }else{
            list.add(0,"Custom 1");
            list.add(1,"Custom 2");
        }
        // Two columns for the two custom slots.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        rv_button_three.setLayoutManager(gridLayoutManager);
        threeAdapter = new EQSettingAdapter(R.layout.item_eq_setting, list, this);
        rv_button_three.setAdapter(threeAdapter);
        threeAdapter.setMySelectInterface(new EQSettingAdapter.mySelectInterface() {
            @Override
            public void select(int position) {
                // The save button is shown only while a custom slot is chosen; taps in the other
                // rows hide it again.
                tv_hint.setVisibility(View.VISIBLE);
                switch (position){
                    case 0:
                        mIsNullCustom = false;
                        listState = true;
                        // Later saves from tv_hint write to this slot, since setEQ sends under
                        // customState.
                        customState = 101;
                        closeOnclick(true);
                            if (contrastName("D01v-MSK")) {
                                // For D01v-MSK, the custom slot's band tables must be loaded
                                // before setEQSetting, because they depend on the customState set
                                // just above.
                                switchD01vMSKCustomParam();
                            }
                            // Choosing a slot only switches the device to it, with no payload and
                            // no save. The slot's gains come back through SetEQSettingListener,
                            // which rereads all settings so that initData sets the bars. A slot
                            // that answers with STATUS_CANCEL is filled from BASE_GAIN by that
                            // listener.
                            AirohaSDK.getInst().getAirohaEQControl().setEQSetting(customState, null, false, new SetEQSettingListener());
                        break;
                    case 1:
                        mIsNullCustom = false;
                        listState = true;
                        customState = 102;
                        closeOnclick(true);
                            if (contrastName("D01v-MSK")) {
                                switchD01vMSKCustomParam();
                            }
                            // Same as slot 101, for slot 102.
                            AirohaSDK.getInst().getAirohaEQControl().setEQSetting(customState, null, false, new SetEQSettingListener());
                        break;
                }
                oneAdapter.setSelect(-1,null);
                towAdapter.setSelect(-1,null);
            }
        });
    }

    void setEQ(Boolean saveOrNot) {
        LogUtils.e("mIsBusy:" + mIsBusy);
        // mIsBusy is cleared here when an exception is thrown or nothing is sent; while it stays
        // set, every later call returns at once without sending anything.
        if (mIsBusy) return;
        try {
            LogUtils.e("setEQ in");
            mIsBusy = true;
            // A new payload for each call. Only the shared arrays and fields read below carry
            // state from earlier saves.
            AirohaEQPayload newPayload = new AirohaEQPayload();
            newPayload.setLeftGain(0.0f);
            // These six names get -3 on both channels. Every other model gets 0.0 on the left and
            // no right gain is set here.
            if (contrastName("TE-Q3-NA2") || contrastName("TE-Q3") || contrastName("WB-E1") || contrastName("D01v-MGT") || contrastName("D01v-MGK") || contrastName("TE-I3")) {
                newPayload.setLeftGain(-3f);
                newPayload.setRightGain(-3f);
            }
            // An LDAC-capable device gets the payload for all four sample rates; otherwise only
            // 44100 Hz is used.
            if (IS_SUPPORT_LDAC) {
                newPayload.setAllSampleRates(new int[]{44100, 48000, 88200, 96000});
            } else {
                newPayload.setSampleRate(44100);
            }
            LogUtils.e("setEQ in 1");
            LinkedList<AirohaEQPayload.EQIDParam> udPayload = createUiData();
            // The band count comes from the list, which createUiData fills with exactly
            // mBandTotals entries.
            newPayload.setBandCount(udPayload.size());
            newPayload.setIirParams(udPayload);
            // mPeqSpinnerIndex is the 1-based position of the running setting, as last computed by
            // updateAllEq or SetEQSettingListener. It is 10 before any reply.
            newPayload.setIndex(mPeqSpinnerIndex);
            LogUtils.e("setEQ in 2");
            // The payload is stored in mTmpEqSettingList even when customState is 0 and nothing is
            // sent to the device.
            updateEQSettingList(customState, newPayload);
            LogUtils.e("setEQ in 3");
            if (AirohaSDK.getInst().getAirohaEQControl() != null) {
                LogUtils.e("AirohaSDK.getInst().getAirohaEQControl()!=null");
            } else {
                LogUtils.e("AirohaSDK.getInst().getAirohaEQControl()==null");
            }
            LogUtils.e("customState:" + customState + "mPeqSpinnerIndex:" + mPeqSpinnerIndex + "saveOrNot:" + saveOrNot);
            // customState is 0 only before a custom slot, a gain preset or initSetting for 101 to
            // 103 has set it. Nothing resets it to 0 afterwards.
            if (customState != 0) {
                // A new SetEQSettingListener for each call; its onChanged clears mIsBusy on
                // success, cancel or failure.
                AirohaSDK.getInst().getAirohaEQControl().setEQSetting(customState, newPayload, saveOrNot, new SetEQSettingListener());
            } else {
                mIsBusy = false;
            }

        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.e("setEQ error" + e.getMessage());
            mIsBusy = false;
        }
    }

    /**
     * Builds one band per index up to mBandTotals from Freq, mEditGains and mEditQs taken at the
     * same index, so the three arrays must stay aligned band by band.
     */
    private LinkedList<AirohaEQPayload.EQIDParam> createUiData() {
        LinkedList<AirohaEQPayload.EQIDParam> listPayload = new LinkedList<>();

        LogUtils.e("mBandTotals:" + mBandTotals);
        LogUtils.e("mEditGains:" + JsonUtils.JsonAnalysis(mEditGains));
        // Freq, mEditGains and mEditQs must each hold at least mBandTotals entries, or this throws
        // an index exception. A non-numeric string throws NumberFormatException. Both are caught
        // in setEQ. Every band is sent with band type 2.
        for (int k = 0; k < mBandTotals; k++) {
            AirohaEQPayload.EQIDParam overallIirParam = new AirohaEQPayload.EQIDParam();
            // Float.valueOf accepts both "40" and "40.0", so the integer-style strings of models
            // 21 and 22 parse the same as the rest.
            float freqValue = Float.valueOf(Freq[k]);
            float gValue = Float.valueOf(mEditGains[k]);
            float qValue = Float.valueOf(mEditQs[k]);

            if (k < mBandTotals) {
                overallIirParam.setBandType(2);
                overallIirParam.setFrequency(freqValue);
                overallIirParam.setGainValue(gValue);
                overallIirParam.setQValue(qValue);
            }
            // One entry per band in ascending index order; setEQ takes the band count from this
            // list's size.
            listPayload.add(overallIirParam);
        }
        return listPayload;
    }

    /**
     * Keeps the working list in step with what was just sent, so mTmpEqSettingList reflects the
     * latest payload for each category id.
     */
    void updateEQSettingList(int EQ_ID_TYPE, AirohaEQPayload newPayload) {
        // Replaces the payload of the entry with this category id, or appends a new entry if there
        // is none.
        AirohaEQSettings aeqSettings = getCustomEQSettings(EQ_ID_TYPE);
        if (aeqSettings == null) {
            AirohaEQSettings newCustomSetting = new AirohaEQSettings();
            newCustomSetting.setCategoryId(EQ_ID_TYPE);
            newCustomSetting.setEqPayload(newPayload);
            // Appends to the working list only. mEqSettingList is a different list object and does
            // not grow.
            mTmpEqSettingList.add(newCustomSetting);
        } else {
            aeqSettings.setEqPayload(newPayload);
        }
    }

    /**
     * A null mTmpEqSettingList throws NullPointerException on size, which setEQ catches.
     */
    AirohaEQSettings getCustomEQSettings(int EQ_ID) {
        // Returns the first entry with a matching category id, or null if there is none.
        // mTmpEqSettingList must already have been built by updateAllEq.
        for (int k = 0; k < mTmpEqSettingList.size(); k++) {
            AirohaEQSettings at = mTmpEqSettingList.get(k);
            if (at.getCategoryId() == EQ_ID) {
                return at;
            }
        }
        return null;
    }

    void updateAllEq(AirohaEQStatusMsg msg) {
        // Runs on the UI thread because it changes adapter selections and seek bars.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {

                int idx = 0;
                // The list from the message itself becomes mEqSettingList below, so the next clear
                // in GetAllEQSettingsListener empties this list too.
                LinkedList<AirohaEQSettings> eqSettingsList = msg.getMsgContent();

                LogUtils.e("updateAllEq eqSettingsList:" + JsonUtils.JsonAnalysis(eqSettingsList));

                // An empty reply leaves the counts and mRunningCategoryID at 0, and
                // mPeqSpinnerIndex keeps its old value.
                int count = eqSettingsList.size();
                int tmpCount = 0;
                mPresetEqCount = 0;
                mCustomEqCount = 0;
                mRunningCategoryID = 0;
                for (idx = 0; idx < count; idx++) {
                    tmpCount = idx + 1;
                    AirohaEQSettings EQSetting = eqSettingsList.get(idx);
                    int category_id = EQSetting.getCategoryId();
                    // ids below 100 are presets, the rest are custom slots
                    if (category_id < 100) {
                        mPresetEqCount++;
                    } else {
                        mCustomEqCount++;
                    }
                    int status = EQSetting.getStatus();
                    // Status 1 marks the running setting. The same test picks currentSetting
                    // below, where the last such entry also wins.
                    if (status == 1) {
                        mRunningCategoryID = EQSetting.getCategoryId();
                        // mPeqSpinnerIndex is 1-based: a running entry at list index 2 gives 3. If
                        // several entries report status 1, the last one wins.
                        mPeqSpinnerIndex = tmpCount;
                    }
                }


                // The lists and currentSetting are only filled from the first non-empty message.
                // Later messages only recount presets and customs and re-apply the same
                // currentSetting.
                if (mEqSettingList == null || mEqSettingList.size() == 0) {
                    // GetAllEQSettingsListener empties mEqSettingList before calling here, so on
                    // every reply that comes through that listener this branch runs and both lists
                    // are rebuilt from the new reply.
                    mEqSettingList = eqSettingsList;
                    mTmpEqSettingList = new LinkedList<AirohaEQSettings>();
                    // This copies only the list. Both lists hold the same AirohaEQSettings
                    // objects, so setEqPayload in updateEQSettingList changes the entry seen
                    // through mEqSettingList too.
                    for (AirohaEQSettings s : mEqSettingList) {
                        mTmpEqSettingList.add(s);
                        if (s.getStatus() == 1) {
                            currentSetting = s;
                        }
                    }
                }
                // When the new reply has no running entry, the currentSetting from an earlier
                // reply stays, even though its list was cleared. Only if none was ever set does
                // the first entry become current. An empty list then makes getFirst throw
                // NoSuchElementException.
                if (currentSetting == null) {
                    currentSetting = mEqSettingList.getFirst();
                }
                // The button selection is restored from the device state only once. After that,
                // only initData runs.
                if (initState){
                    // Ids outside 1 to 6 and 101 to 103 leave every row as it is.
                    initSetting(currentSetting.getCategoryId());
                    initState = false;
                }
                // Runs on every reply, so the bars follow the device after each refresh, while the
                // buttons were set only once.
                initData(currentSetting);
            }
        });

    }

    /**
     * Used only for the D01v-MSK name. Choosing its slot changes the Q and frequency tables and
     * model together, so the next save and every bar listener use the new slot's values.
     */
    private void switchD01vMSKCustomParam() {
        // Only 101 selects the first table; any other customState gets the second. Each array has
        // ten entries, one per seek bar. BASE_GAIN is replaced, but mEditGains is not.
        if (customState == 101) {
            BASE_GAIN = new float[]{-5f, -8f, -4f, -2f, 1f,1f, -2f, 0f,3f, 1f};
            mEditQs = new String[]{"0.8","0.7", "0.7", "0.6", "0.8","0.8","1.5", "0.8", "1.2", "0.8"};
            Freq = new String[]{"50.0","120.0", "240.0", "500.0","1000.0", "2000.0","4200.0", "5700.0", "7800.0", "13000.0"};
            // The bar listeners read model when they fire, so from now on moving a bar uses model
            // 11's offsets.
            model = 11;
        } else {
            BASE_GAIN = new float[]{-5f, -2f, -9f, -3f, 1f,-1f, -4f, 3f,4.5f, 1f};
            mEditQs = new String[]{"0.5", "1.0","1.2", "0.6", "0.8","0.8","0.8", "0.8", "0.8","0.8"};
            Freq = new String[]{"40.0","80.0", "180.0", "500.0","1000.0", "2000.0","3800.0", "5700.0", "7800.0", "13000.0"};
            // Model 12 likewise switches every bar listener to its own offsets.
            model = 12;
        }
    }

    /**
     * Maps a category id to the button rows. Ids 1 to 3 light row one, 4 to 6 row two, and 101 and
     * 102 the custom row; 103 is matched by gains.
     */
    private void initSetting(int EQ_ID) {
        switch (EQ_ID){
            case 1:
                // Preset ids leave customState as it was, so a later save still targets the last
                // custom slot or 103.
                listState = false;
                closeOnclick(false);
                towAdapter.setSelect(-1,null);
                threeAdapter.setSelect(-1,null);
                // In row one, the position is the id minus 1.
                oneAdapter.setSelect(0,null);
                break;
            case 2:
                listState = false;
                closeOnclick(false);
                towAdapter.setSelect(-1,null);
                threeAdapter.setSelect(-1,null);
                oneAdapter.setSelect(1,null);
                break;
            case 3:
                listState = false;
                closeOnclick(false);
                towAdapter.setSelect(-1,null);
                threeAdapter.setSelect(-1,null);
                oneAdapter.setSelect(2,null);
                break;
            case 4:
                listState = false;
                closeOnclick(false);
                oneAdapter.setSelect(-1,null);
                threeAdapter.setSelect(-1,null);
                // In row two, the position is the id minus 4: 4 is Vocal, 5 is Relaxed and 6 is
                // Bass Boost.
                towAdapter.setSelect(0,null);
                break;
            case 5:
                listState = false;
                closeOnclick(false);
                oneAdapter.setSelect(-1,null);
                threeAdapter.setSelect(-1,null);
                towAdapter.setSelect(1,null);
                break;
            case 6:
                listState = false;
                closeOnclick(false);
                oneAdapter.setSelect(-1,null);
                threeAdapter.setSelect(-1,null);
                towAdapter.setSelect(2,null);
                break;
            case 101:
                // Restoring a custom slot also sets customState, so a later setEQ writes back to
                // the same slot.
                customState = 101;
                closeOnclick(true);
                oneAdapter.setSelect(-1,null);
                towAdapter.setSelect(-1,null);
                // Slot 101 is position 0 of the third row and slot 102 is position 1.
                threeAdapter.setSelect(0,null);
                break;
            case 102:
                customState = 102;
                closeOnclick(true);
                oneAdapter.setSelect(-1,null);
                towAdapter.setSelect(-1,null);
                threeAdapter.setSelect(1,null);
                break;
            case 103:
                // a gain preset stored as custom EQ: find the preset button whose gains match
                customState = 103;
                // A gain preset is stored under a custom id but is treated like a preset here, so
                // the bars get false.
                closeOnclick(false);
                threeAdapter.setSelect(-1,null);
                oneAdapter.setSelect(-1,null);
                towAdapter.setSelect(-1,null);
                // The match uses exact float equality, so the payload must have the same band
                // count and identical gains as the preset array. If nothing matches, all three
                // rows stay cleared. The local mEditGains hides the field, which is left
                // unchanged.
                if (currentSetting.getEqPayload() != null){
                    LinkedList<AirohaEQPayload.EQIDParam> iirParams = currentSetting.getEqPayload().getIirParams();
                    float[] mEditGains = new float[iirParams.size()];
                    for (int i = 0; i < iirParams.size(); i++) {
                        mEditGains[i] = iirParams.get(i).getGainValue();
                    }
                    // Only Warm to BassBoost are tested. On the models that use 103, Bypass is
                    // always sent as category 1 and never arrives here. An eleven-band payload
                    // matches nothing, since Arrays.equals also compares lengths.
                    if (Arrays.equals(mEditGains,Warm)){
                        oneAdapter.setSelect(1,null);
                    }else if (Arrays.equals(mEditGains,Bright)){
                        oneAdapter.setSelect(2,null);
                    }else if (Arrays.equals(mEditGains,Vocal)){
                        towAdapter.setSelect(0,null);
                    }else if (Arrays.equals(mEditGains,Relax)){
                        towAdapter.setSelect(1,null);
                    }else if (Arrays.equals(mEditGains,BassBoost)){
                        towAdapter.setSelect(2,null);
                    }
                }
                break;
        }
    }

    /**
     * Drives the bars from one EQ settings message. A payload with a category above 100 shows the
     * reported gains plus offsets; no payload shows a preset row. param must not be null, since
     * getCategoryId is called before any check.
     */
    private void initData(AirohaEQSettings param) {
        // Starts the bars over from one setting; each later branch either writes every bar it
        // reaches or leaves the bars as they were.
        int eqPlan;
        LogUtils.e("||initData:" + param.getCategoryId());
        // The category picks the branch below. Above 100 with a payload uses the reported gains;
        // with no payload, 1 to 6 pick a preset row.
        eqPlan = param.getCategoryId();
        // The else of this test, not of the category test, leads to the preset tables. A missing
        // payload always gives a preset, and a present payload never does.
        if (param.getEqPayload() != null) {
            // List order maps one to one onto bar index and GainN field: element 0 drives bar 0
            // and Gain1, and element 9 drives bar 9 and Gain10.
            LinkedList<AirohaEQPayload.EQIDParam> params = param.getEqPayload().getIirParams();
            LogUtils.e("|||initData:" + param.getCategoryId());
            // With a payload and a category of 100 or less, no branch runs. The bars, the hint,
            // the GainN fields and mEditGains all stay as they were.
            if (eqPlan > 100) {
                // Category 103 hides the hint, and every other category above 100 shows it. The
                // preset path applies its own hint rule at the end.
                if (eqPlan == 103) {
                    tv_hint.setVisibility(View.GONE);
                } else {
                    // Slots 101 and 102 keep the save button visible, so the reported gains can be
                    // edited and saved back to the slot.
                    tv_hint.setVisibility(View.VISIBLE);
                }

                // This must run before the band loop, since every band reads model. Category 101
                // maps to 11, and any other category above 100 (102, 103 and so on) maps to 12.
                if(contrastName("D01v-MSK")){
                    if (eqPlan==101){
                        // Example: for model 11, bar 1 adds 8, so a reported 0.0 shows as 8.0.
                        model=11;
                    }else {
                        // Example: for model 12, bar 2 adds 9, so a reported -1.0 shows as 8.0.
                        model=12;
                    }
                }
                // each band's device gain is shown shifted by a per-model offset
                for (int i = 0; i < params.size(); i++) {
                    // Each band is guarded on its own. A failure on one band is logged and closes
                    // the dialog, and the loop goes on with the next band. Bars already set keep
                    // their values.
                    try {
                        // Only indices 0 to 9 have a bar and a GainN field. An eleventh or later
                        // band falls to default and touches no bar, but it still logs the gains,
                        // rebuilds mEditGains and closes the dialog.
                        switch (i) {
                            case 0:
                                // Stores the device value without the offset; only the bar gets
                                // the shift below. For model 0, a reported -2.0 is kept here as
                                // "-2.0" while bar 0 shows 3.5, so mEditGains and the bars
                                // disagree by the offset.
                                Gain1 = String.valueOf(params.get(i).getGainValue());
                                LogUtils.e("Gain1: " + Gain1);
                                // Offsets for bar 0 by model. Every model from 0 to 22 has a case
                                // here. A value outside that range leaves bar 0 unchanged while
                                // Gain1 is still updated.
                                switch (model) {
                                    // In this switch, each model's offset is the negative of the
                                    // one bar 1's listener applies in initView. A bar set here and
                                    // moved back therefore stores the reported gain again.
                                    case 0:
                                        // Model 0: a reported -5.5 shows as 0.0.
                                        erectSeekBarList[i].setParam(params.get(i).getGainValue() + 5.5f);
                                        break;
                                    case 1:

                                        erectSeekBarList[i].setParam(params.get(i).getGainValue() - 1.6f);
                                        break;
                                    case 2:
                                        // Model 2: a reported -6.1 shows as 0.0.
                                        erectSeekBarList[i].setParam(params.get(i).getGainValue() + 6.1f);
                                        break;
                                    case 3:
                                        erectSeekBarList[i].setParam(params.get(i).getGainValue() - 0.5f);
                                        break;
                                    case 4:
                                    // Models 4, 19 and 21 share one offset column in every band.
                                    // Changing the value here changes all three unless the case is
                                    // split.
                                    case 19:
                                    case 21:
                                        // Subtracting the int 1 still gives a float: for models 4,
                                        // 19 and 21 a reported 1.0 shows as 0.0.
                                        erectSeekBarList[i].setParam(params.get(i).getGainValue() - 1);
                                        break;
                                    case 5:
                                    // Model 22 shares another model's case label in some bands and
                                    // has its own case in others. In bar 0 it takes model 5's +3,
                                    // so a reported -1.0 shows as 2.0.
                                    case 22:
                                        erectSeekBarList[i].setParam(params.get(i).getGainValue() + 3);
                                        break;
                                    case 6:
                                        // Models 6 and 7 both add 6 on this bar, in separate
                                        // cases.
                                        erectSeekBarList[i].setParam(params.get(i).getGainValue() + 6);
                                        break;
                                    case 7:
                                        erectSeekBarList[i].setParam(params.get(i).getGainValue() + 6);
                                        break;
                                    case 8:
                                        erectSeekBarList[i].setParam(params.get(i).getGainValue() + 2);
                                        break;
                                    case 9:
                                        erectSeekBarList[i].setParam(params.get(i).getGainValue() + 4);
                                        break;
                                    case 10:
                                        // Models 10, 11 and 12 all add 5 on this bar, in separate
                                        // cases.
                                        erectSeekBarList[i].setParam(params.get(i).getGainValue() + 5);
                                        break;
                                    case 11:
                                        erectSeekBarList[i].setParam(params.get(i).getGainValue() + 5);
                                        break;
                                    case 12:
                                        erectSeekBarList[i].setParam(params.get(i).getGainValue() + 5);
                                        break;
                                    case 13:
                                        // Model 13 has the largest shift on this bar: a reported
                                        // -7.0 shows as 0.0.
                                        erectSeekBarList[i].setParam(params.get(i).getGainValue() + 7);
                                        break;
                                    case 14:
                                        erectSeekBarList[i].setParam(params.get(i).getGainValue() + 4);
                                        break;
                                    case 15:
                                        erectSeekBarList[i].setParam(params.get(i).getGainValue() + 5);
                                        break;
                                    case 16:
                                        // Model 16 subtracts: a reported 1.0 shows as 0.0.
                                        erectSeekBarList[i].setParam(params.get(i).getGainValue() - 1);
                                        break;
                                    case 17:
                                        erectSeekBarList[i].setParam(params.get(i).getGainValue() + 4);
                                        break;
                                    case 18:
                                        erectSeekBarList[i].setParam(params.get(i).getGainValue() + 5);
                                        break;
                                    // Case 20 comes after 18 because 19 and 21 already sit in the
                                    // shared group with model 4.
                                    case 20:
                                        // Model 20: a reported 1.5 shows as 0.0.
                                        erectSeekBarList[i].setParam(params.get(i).getGainValue() - 1.5f);
                                        break;

                                }
                                break;
                            case 1:
                                Gain2 = String.valueOf(params.get(i).getGainValue());
                                LogUtils.e("Gain2: " + Gain2);
                                // Offsets for bar 1. For model 9, a reported -3.0 shows as 7.5.
                                // Model 13 adds 0, so its bar 1 equals the reported gain.
                                switch (model) {

                                    case 0:
                                        // As on the first bar, each offset in this switch is the
                                        // negative of the one bar 2's listener applies. Model 0: a
                                        // reported -6.8 shows as 0.0.
                                        erectSeekBarList[i].setParam(params.get(i).getGainValue() + 6.8f);
                                        break;
                                    case 1:

                                        erectSeekBarList[i].setParam(params.get(i).getGainValue() + 0.8f);
                                        break;
                                    case 2:
                                        erectSeekBarList[i].setParam(params.get(i).getGainValue() + 3.8f);
                                        break;
                                    case 3:
                                        // Adding -0.8f subtracts 0.8: a reported 0.8 shows as 0.0.
                                        erectSeekBarList[i].setParam(params.get(i).getGainValue() + -0.8f);
                                        break;
                                    case 4:
                                    case 19:
                                    case 21:
                                        // Models 4, 19 and 21: a reported -5.0 shows as 0.0.
                                        erectSeekBarList[i].setParam(params.get(i).getGainValue() + 5);
                                        break;
                                    case 5:
                                        erectSeekBarList[i].setParam(params.get(i).getGainValue() + 3);
                                        break;
                                    case 6:
                                        erectSeekBarList[i].setParam(params.get(i).getGainValue() + 5);
                                        break;
                                    case 7:
                                        erectSeekBarList[i].setParam(params.get(i).getGainValue() + 6);
                                        break;
                                    case 8:
                                        erectSeekBarList[i].setParam(params.get(i).getGainValue() + 3);
                                        break;
                                    case 9:
                                        erectSeekBarList[i].setParam(params.get(i).getGainValue() + 10.5f);
                                        break;
                                    case 10:
                                        erectSeekBarList[i].setParam(params.get(i).getGainValue() + 8);
                                        break;
                                    case 11:
                                        erectSeekBarList[i].setParam(params.get(i).getGainValue() +8);
                                        break;
                                    case 12:
                                    // Model 22 shares model 12's +2 in this band only. Elsewhere
                                    // it pairs with other models or has its own case.
                                    case 22:
                                        erectSeekBarList[i].setParam(params.get(i).getGainValue() +2);
                                        break;
                                    case 13:
                                        erectSeekBarList[i].setParam(params.get(i).getGainValue() + 0);
                                        break;
                                    case 14:
                                        erectSeekBarList[i].setParam(params.get(i).getGainValue() + 5);
                                        break;
                                    case 15:
                                        erectSeekBarList[i].setParam(params.get(i).getGainValue() + 2);
                                        break;
                                    case 16:
                                        // Model 16: a reported -2.5 shows as 0.0.
                                        erectSeekBarList[i].setParam(params.get(i).getGainValue() +2.5f);
                                        break;
                                    case 17:
                                        erectSeekBarList[i].setParam(params.get(i).getGainValue() +0.5f);
                                        break;
                                    case 18:
                                        erectSeekBarList[i].setParam(params.get(i).getGainValue() +4);
                                        break;
                                    case 20:
                                        // Model 20 subtracts on this bar as on the first: a
                                        // reported 1.5 shows as 0.0.
                                        erectSeekBarList[i].setParam(params.get(i).getGainValue() - 1.5f);
                                        break;
                                }
                                break;
                            case 2:
                                Gain3 = String.valueOf(params.get(i).getGainValue());
                                LogUtils.e("Gain3: " + Gain3);
                                // Offsets for bar 2. The largest is model 16 at +12, so a reported
                                // -4.0 shows as 8.0.
                                switch (model) {
                                    case 0:
                                        // Model 0: a reported -3.5 shows as 0.0.
                                        erectSeekBarList[i].setParam(params.get(i).getGainValue() +3.5f);
                                        break;
                                    case 1:
                                        erectSeekBarList[i].setParam(params.get(i).getGainValue() + 7.3f);
                                        break;
                                    case 2:
                                        // Adding -0.7f subtracts: a reported 0.7 shows as 0.0.
                                        erectSeekBarList[i].setParam(params.get(i).getGainValue() + -0.7f);
                                        break;
                                    case 3:
                                        erectSeekBarList[i].setParam(params.get(i).getGainValue() + -1.2f);
                                        break;
                                    case 4:
                                    case 19:
                                    case 21:
                                        // Models 4, 19 and 21: a reported -9.0 shows as 0.0.
                                        erectSeekBarList[i].setParam(params.get(i).getGainValue() + 9);
                                        break;
                                    case 5:
                                    case 22:
                                        erectSeekBarList[i].setParam(params.get(i).getGainValue() + 3);
                                        break;
                                    case 6:
                                        erectSeekBarList[i].setParam(params.get(i).getGainValue() + 5);
                                        break;
                                    case 7:
                                        erectSeekBarList[i].setParam(params.get(i).getGainValue() + 4.8f);
                                        break;
                                    case 8:
                                        erectSeekBarList[i].setParam(params.get(i).getGainValue() + 4);
                                        break;
                                    case 9:
                                        erectSeekBarList[i].setParam(params.get(i).getGainValue() + 8);
                                        break;
                                    case 10:
                                        // Model 10: a reported -10.0 shows as 0.0.
                                        erectSeekBarList[i].setParam(params.get(i).getGainValue() + 10);
                                        break;
                                    case 11:
                                        erectSeekBarList[i].setParam(params.get(i).getGainValue() + 4);
                                        break;
                                    case 12:
                                        erectSeekBarList[i].setParam(params.get(i).getGainValue() + 9);
                                        break;
                                    case 13:
                                        erectSeekBarList[i].setParam(params.get(i).getGainValue() + 4);
                                        break;
                                    case 14:
                                        erectSeekBarList[i].setParam(params.get(i).getGainValue() + 6);
                                        break;
                                    case 15:
                                        erectSeekBarList[i].setParam(params.get(i).getGainValue() + 9);
                                        break;
                                    case 16:
                                        erectSeekBarList[i].setParam(params.get(i).getGainValue() + 12);
                                        break;
                                    case 17:
                                        erectSeekBarList[i].setParam(params.get(i).getGainValue() + 9);
                                        break;
                                    case 18:
                                        // Model 18: a reported -8.0 shows as 0.0.
                                        erectSeekBarList[i].setParam(params.get(i).getGainValue() + 8f);
                                        break;
                                    case 20:
                                        erectSeekBarList[i].setParam(params.get(i).getGainValue() +1.5f);
                                        break;
                                }
                                break;
                            case 3:
                                Gain4 = String.valueOf(params.get(i).getGainValue());
                                LogUtils.e("Gain4: " + Gain4);
                                // Offsets for bar 3. Model 9 subtracts 6, so a reported 2.0 shows
                                // as -4.0. Models 15 and 22 add nothing here.
                                switch (model) {
                                    case 0:
                                        erectSeekBarList[i].setParam(params.get(i).getGainValue() + 1.6f);
                                        break;
                                    case 1:

                                        erectSeekBarList[i].setParam(params.get(i).getGainValue() + 0.2f);
                                        break;
                                    case 2:
                                        erectSeekBarList[i].setParam(params.get(i).getGainValue() + 1.3f);
                                        break;
                                    case 3:
                                        // Model 3 subtracts on this bar: a reported 1.0 shows as
                                        // 0.0.
                                        erectSeekBarList[i].setParam(params.get(i).getGainValue() - 1);
                                        break;
                                    case 4:
                                    case 19:
                                    case 21:
                                        erectSeekBarList[i].setParam(params.get(i).getGainValue() + 4.5f);
                                        break;
                                    case 5:
                                        erectSeekBarList[i].setParam(params.get(i).getGainValue() + 2);
                                        break;
                                    case 6:
                                        // Model 6: a reported -8.0 shows as 0.0.
                                        erectSeekBarList[i].setParam(params.get(i).getGainValue() + 8);
                                        break;
                                    case 7:
                                        erectSeekBarList[i].setParam(params.get(i).getGainValue() + 1.2f);
                                        break;
                                    case 8:
                                        erectSeekBarList[i].setParam(params.get(i).getGainValue() + 2);
                                        break;
                                    case 9:
                                        erectSeekBarList[i].setParam(params.get(i).getGainValue() - 6);
                                        break;
                                    case 10:
                                        // Model 10 has the largest shift on this bar: a reported
                                        // -13.0 shows as 0.0.
                                        erectSeekBarList[i].setParam(params.get(i).getGainValue() + 13);
                                        break;
                                    case 11:
                                        erectSeekBarList[i].setParam(params.get(i).getGainValue() + 2);
                                        break;
                                    case 12:
                                        erectSeekBarList[i].setParam(params.get(i).getGainValue() + 3);
                                        break;
                                    case 13:
                                        erectSeekBarList[i].setParam(params.get(i).getGainValue() + 2.5f);
                                        break;
                                    case 14:
                                        erectSeekBarList[i].setParam(params.get(i).getGainValue() + 4);
                                        break;
                                    case 15:
                                    case 22:
                                        erectSeekBarList[i].setParam(params.get(i).getGainValue() + 0);
                                        break;
                                    case 16:
                                        erectSeekBarList[i].setParam(params.get(i).getGainValue() + 4);
                                        break;
                                    case 17:
                                        erectSeekBarList[i].setParam(params.get(i).getGainValue() + 4);
                                        break;
                                    case 18:
                                        // Model 18: a reported 2.5 shows as 0.0.
                                        erectSeekBarList[i].setParam(params.get(i).getGainValue() - 2.5f);
                                        break;
                                    case 20:
                                        erectSeekBarList[i].setParam(params.get(i).getGainValue() - 0.5f);
                                        break;
                                }
                                break;
                            case 4:
                                Gain5 = String.valueOf(params.get(i).getGainValue());
                                  LogUtils.e("Gain5: " + Gain5);
                                // Offsets for bar 4. Model 10 subtracts 8, so a reported 3.0 shows
                                // as -5.0. Models 13, 15, 18 and 22 leave the value as reported.
                                switch (model) {
                                    case 0:
                                        erectSeekBarList[i].setParam(params.get(i).getGainValue() + 0.8f);
                                        break;
                                    case 1:

                                        // Adding -1.8f subtracts: for model 1 a reported 1.8 shows
                                        // as 0.0.
                                        erectSeekBarList[i].setParam(params.get(i).getGainValue() + -1.8f);
                                        break;
                                    case 2:
                                        erectSeekBarList[i].setParam(params.get(i).getGainValue() + -1.6f);
                                        break;
                                    case 3:
                                        erectSeekBarList[i].setParam(params.get(i).getGainValue() + -0.8f);
                                        break;
                                    case 4:
                                    case 19:
                                    case 21:
                                        erectSeekBarList[i].setParam(params.get(i).getGainValue() - 3);
                                        break;
                                    case 5:
                                        erectSeekBarList[i].setParam(params.get(i).getGainValue() - 1);
                                        break;
                                    case 6:
                                        // Model 6: a reported -9.0 shows as 0.0.
                                        erectSeekBarList[i].setParam(params.get(i).getGainValue() + 9);
                                        break;
                                    case 7:
                                        erectSeekBarList[i].setParam(params.get(i).getGainValue() + 2.8f);
                                        break;
                                    case 8:
                                        erectSeekBarList[i].setParam(params.get(i).getGainValue() + 1);
                                        break;
                                    case 9:
                                        erectSeekBarList[i].setParam(params.get(i).getGainValue() - 1);
                                        break;
                                    case 10:
                                        erectSeekBarList[i].setParam(params.get(i).getGainValue() - 8);
                                        break;
                                    case 11:
                                        erectSeekBarList[i].setParam(params.get(i).getGainValue() - 1f);
                                        break;
                                    case 12:
                                        erectSeekBarList[i].setParam(params.get(i).getGainValue() - 1);
                                        break;
                                    case 13:
                                        // Subtracting 0 leaves the reported value as it is.
                                        erectSeekBarList[i].setParam(params.get(i).getGainValue()-0);
                                        break;
                                    case 14:
                                        erectSeekBarList[i].setParam(params.get(i).getGainValue() - 1);
                                        break;
                                    case 15:
                                    case 22:
                                        erectSeekBarList[i].setParam(params.get(i).getGainValue() +0);
                                        break;
                                    case 16:
                                        erectSeekBarList[i].setParam(params.get(i).getGainValue() - 3);
                                        break;
                                    case 17:
                                        erectSeekBarList[i].setParam(params.get(i).getGainValue() - 1.5f);
                                        break;
                                    case 18:
                                        erectSeekBarList[i].setParam(params.get(i).getGainValue() - 0);
                                        break;
                                    case 20:
                                        erectSeekBarList[i].setParam(params.get(i).getGainValue() - 3);
                                        break;

                                }
                                break;
                            case 5:
                                Gain6 = String.valueOf(params.get(i).getGainValue());
                                LogUtils.e("Gain6: " + Gain6);
                                // Offsets for bar 5. Model 22 has its own case at the end of this
                                // switch (-2) rather than a shared label, so a reported 1.0 shows
                                // as -1.0.
                                switch (model) {
                                    case 0:
                                        erectSeekBarList[i].setParam(params.get(i).getGainValue() + 4.9f);
                                        break;
                                    case 1:

                                        // Model 1: a reported 2.7 shows as 0.0.
                                        erectSeekBarList[i].setParam(params.get(i).getGainValue() + -2.7f);
                                        break;
                                    case 2:
                                        erectSeekBarList[i].setParam(params.get(i).getGainValue() + 5.3f);
                                        break;
                                    case 3:
                                        erectSeekBarList[i].setParam(params.get(i).getGainValue() + 2.5f);
                                        break;
                                    case 4:
                                    case 19:
                                    case 21:
                                        erectSeekBarList[i].setParam(params.get(i).getGainValue() + 1);
                                        break;
                                    case 5:
                                        erectSeekBarList[i].setParam(params.get(i).getGainValue() - 1);
                                        break;
                                    case 6:
                                        erectSeekBarList[i].setParam(params.get(i).getGainValue() + 2);
                                        break;
                                    case 7:
                                        erectSeekBarList[i].setParam(params.get(i).getGainValue() + 3.7f);
                                        break;
                                    case 8:
                                        erectSeekBarList[i].setParam(params.get(i).getGainValue() - 1);
                                        break;
                                    case 9:
                                        // Model 9: a reported 2.1 shows as 0.0.
                                        erectSeekBarList[i].setParam(params.get(i).getGainValue() - 2.1f);
                                        break;
                                    case 10:
                                        erectSeekBarList[i].setParam(params.get(i).getGainValue() + 1);
                                        break;
                                    case 11:
                                        erectSeekBarList[i].setParam(params.get(i).getGainValue() - 1);
                                        break;
                                    case 12:
                                        erectSeekBarList[i].setParam(params.get(i).getGainValue() + 1);
                                        break;
                                    case 13:
                                        erectSeekBarList[i].setParam(params.get(i).getGainValue() + 0);
                                        break;
                                    case 14:
                                        // Model 14: a reported 3.0 shows as 0.0.
                                        erectSeekBarList[i].setParam(params.get(i).getGainValue() - 3);
                                        break;
                                    case 15:
                                        erectSeekBarList[i].setParam(params.get(i).getGainValue() + 0);
                                        break;
                                    case 16:
                                        erectSeekBarList[i].setParam(params.get(i).getGainValue() + 0.5f);
                                        break;
                                    case 17:
                                        erectSeekBarList[i].setParam(params.get(i).getGainValue() + 0.5f);
                                        break;
                                    case 18:
                                        erectSeekBarList[i].setParam(params.get(i).getGainValue() -0);
                                        break;
                                    case 20:
                                        erectSeekBarList[i].setParam(params.get(i).getGainValue() - 2.5f);
                                        break;
                                    case 22:
                                        erectSeekBarList[i].setParam(params.get(i).getGainValue() -2);
                                        break;
                                }
                                break;
                            case 6:
                                Gain7 = String.valueOf(params.get(i).getGainValue());
                                LogUtils.e("Gain7: " + Gain7);
                                // Offsets for bar 6. Model 6 leaves the value as reported, while
                                // model 22, listed last, subtracts 2.
                                switch (model) {
                                    case 0:
                                        erectSeekBarList[i].setParam(params.get(i).getGainValue() -0.3f);
                                        break;
                                    case 1:
                                        erectSeekBarList[i].setParam(params.get(i).getGainValue() + -2.4f);
                                        break;
                                    case 2:
                                        erectSeekBarList[i].setParam(params.get(i).getGainValue() +2.9f);
                                        break;
                                    case 3:
                                        erectSeekBarList[i].setParam(params.get(i).getGainValue() +2.3f);
                                        break;
                                    case 4:
                                    case 19:
                                    case 21:
                                        // Models 4, 19 and 21: a reported -4.0 shows as 0.0.
                                        erectSeekBarList[i].setParam(params.get(i).getGainValue() + 4);
                                        break;
                                    case 5:
                                        erectSeekBarList[i].setParam(params.get(i).getGainValue() - 1);
                                        break;
                                    case 6:
                                        erectSeekBarList[i].setParam(params.get(i).getGainValue() -0);
                                        break;
                                    case 7:
                                        erectSeekBarList[i].setParam(params.get(i).getGainValue() + 2.6f);
                                        break;
                                    case 8:
                                        erectSeekBarList[i].setParam(params.get(i).getGainValue() - 1.5f);
                                        break;
                                    case 9:
                                        // Model 9: a reported -7.0 shows as 0.0.
                                        erectSeekBarList[i].setParam(params.get(i).getGainValue() + 7);
                                        break;
                                    case 10:
                                        erectSeekBarList[i].setParam(params.get(i).getGainValue() - 1);
                                        break;
                                    case 11:
                                        erectSeekBarList[i].setParam(params.get(i).getGainValue() + 2);
                                        break;
                                    case 12:
                                        erectSeekBarList[i].setParam(params.get(i).getGainValue() + 4);
                                        break;
                                    case 13:
                                        erectSeekBarList[i].setParam(params.get(i).getGainValue() + 4);
                                        break;
                                    case 14:
                                        erectSeekBarList[i].setParam(params.get(i).getGainValue() + 4);
                                        break;
                                    case 15:
                                        erectSeekBarList[i].setParam(params.get(i).getGainValue() +5);
                                        break;
                                    case 16:
                                        erectSeekBarList[i].setParam(params.get(i).getGainValue() + 2.5f);
                                        break;
                                    case 17:
                                        erectSeekBarList[i].setParam(params.get(i).getGainValue() + 1.5f);
                                        break;
                                    case 18:
                                        erectSeekBarList[i].setParam(params.get(i).getGainValue() +5);
                                        break;
                                    case 20:
                                        erectSeekBarList[i].setParam(params.get(i).getGainValue() + 2);
                                        break;
                                    case 22:
                                        erectSeekBarList[i].setParam(params.get(i).getGainValue() -2);
                                        break;
                                }
                                break;
                            case 7:
                                Gain8 = String.valueOf(params.get(i).getGainValue());
                                LogUtils.e("Gain8: " + Gain8);
                                // Offsets for bar 7. Model 10 adds 11, so a reported -6.0 shows as
                                // 5.0. Model 22 shares model 9's +3.
                                switch (model) {
                                    case 0:
                                        erectSeekBarList[i].setParam(params.get(i).getGainValue() +1.1f);
                                        break;
                                    case 1:

                                        erectSeekBarList[i].setParam(params.get(i).getGainValue() + 6.1f);
                                        break;
                                    case 2:
                                        // Adding -3 subtracts: for model 2 a reported 3.0 shows as
                                        // 0.0.
                                        erectSeekBarList[i].setParam(params.get(i).getGainValue() +-3);
                                        break;
                                    case 3:
                                        erectSeekBarList[i].setParam(params.get(i).getGainValue() +1.7f);
                                        break;
                                    case 4:
                                    case 19:
                                    case 21:
                                        erectSeekBarList[i].setParam(params.get(i).getGainValue() - 3);
                                        break;
                                    case 5:
                                        erectSeekBarList[i].setParam(params.get(i).getGainValue() +2);
                                        break;
                                    case 6:
                                        erectSeekBarList[i].setParam(params.get(i).getGainValue() -0);
                                        break;
                                    case 7:
                                        erectSeekBarList[i].setParam(params.get(i).getGainValue() +0.5f);
                                        break;
                                    case 8:
                                        erectSeekBarList[i].setParam(params.get(i).getGainValue() +2);
                                        break;
                                    case 9:
                                    case 22:
                                        erectSeekBarList[i].setParam(params.get(i).getGainValue() + 3);
                                        break;
                                    case 10:
                                        erectSeekBarList[i].setParam(params.get(i).getGainValue() + 11);
                                        break;
                                    case 11:
                                        erectSeekBarList[i].setParam(params.get(i).getGainValue() +0);
                                        break;
                                    case 12:
                                        // Models 12 and 13 both subtract 3 here, in separate
                                        // cases.
                                        erectSeekBarList[i].setParam(params.get(i).getGainValue() -3);
                                        break;
                                    case 13:
                                        erectSeekBarList[i].setParam(params.get(i).getGainValue() -3);
                                        break;
                                    case 14:
                                        erectSeekBarList[i].setParam(params.get(i).getGainValue() -1);
                                        break;
                                    case 15:
                                        // Model 15: a reported 4.0 shows as 0.0.
                                        erectSeekBarList[i].setParam(params.get(i).getGainValue() -4);
                                        break;
                                    case 16:
                                        erectSeekBarList[i].setParam(params.get(i).getGainValue() - 2.5f);
                                        break;
                                    case 17:
                                        erectSeekBarList[i].setParam(params.get(i).getGainValue() +2);
                                        break;
                                    case 18:
                                        erectSeekBarList[i].setParam(params.get(i).getGainValue() -2);
                                        break;
                                    case 20:
                                        erectSeekBarList[i].setParam(params.get(i).getGainValue() -1.5f);
                                        break;
                                }
                                break;
                            case 8:
                                Gain9 = String.valueOf(params.get(i).getGainValue());
                                LogUtils.e("Gain9: " + Gain9);
                                // Offsets for bar 8. Model 22 shares model 11's -3. Models 12 and
                                // 17 subtract 4.5, so a reported 1.5 shows as -3.0.
                                switch (model) {
                                    case 0:
                                        // Adding -3.9f subtracts: for model 0 a reported 3.9 shows
                                        // as 0.0.
                                        erectSeekBarList[i].setParam(params.get(i).getGainValue() +-3.9f);
                                        break;
                                    case 1:

                                        erectSeekBarList[i].setParam(params.get(i).getGainValue() + 0.1f);
                                        break;
                                    case 2:
                                        // Model 2: a reported 5.0 shows as 0.0.
                                        erectSeekBarList[i].setParam(params.get(i).getGainValue() +-5);
                                        break;
                                    case 3:
                                        erectSeekBarList[i].setParam(params.get(i).getGainValue() + 0.1f);
                                        break;
                                    case 4:
                                    case 19:
                                    case 21:
                                        // Models 4, 19 and 21: a reported 4.5 shows as 0.0.
                                        erectSeekBarList[i].setParam(params.get(i).getGainValue() - 4.5f);
                                        break;
                                    case 5:
                                        erectSeekBarList[i].setParam(params.get(i).getGainValue() +1);
                                        break;
                                    case 6:
                                        erectSeekBarList[i].setParam(params.get(i).getGainValue() -0);
                                        break;
                                    case 7:
                                        erectSeekBarList[i].setParam(params.get(i).getGainValue() +0.6f);
                                        break;
                                    case 8:
                                        erectSeekBarList[i].setParam(params.get(i).getGainValue() -4);
                                        break;
                                    case 9:
                                        erectSeekBarList[i].setParam(params.get(i).getGainValue() +0);
                                        break;
                                    case 10:
                                        erectSeekBarList[i].setParam(params.get(i).getGainValue() - 1);
                                        break;
                                    case 11:
                                    case 22:
                                        erectSeekBarList[i].setParam(params.get(i).getGainValue() -3);
                                        break;
                                    case 12:
                                        erectSeekBarList[i].setParam(params.get(i).getGainValue() -4.5f);
                                        break;
                                    case 13:
                                        erectSeekBarList[i].setParam(params.get(i).getGainValue() - 0);
                                        break;
                                    case 14:
                                        // Model 14: a reported 3.5 shows as 0.0.
                                        erectSeekBarList[i].setParam(params.get(i).getGainValue() -3.5f);
                                        break;
                                    case 15:
                                        erectSeekBarList[i].setParam(params.get(i).getGainValue() -2);
                                        break;
                                    case 16:
                                        erectSeekBarList[i].setParam(params.get(i).getGainValue() -3);
                                        break;
                                    case 17:
                                        erectSeekBarList[i].setParam(params.get(i).getGainValue() -4.5f);
                                        break;
                                    case 18:
                                        erectSeekBarList[i].setParam(params.get(i).getGainValue() -3);
                                        break;
                                    case 20:
                                        erectSeekBarList[i].setParam(params.get(i).getGainValue() - 1.5f);
                                        break;
                                }
                                break;
                            case 9:
                                Gain10 = String.valueOf(params.get(i).getGainValue());
                                LogUtils.e("Gain10: " + Gain10);
                                // Offsets for bar 9, the last bar. For model 14, a reported -2.0
                                // shows as 0.0. Model 22 has its own case here and subtracts 3.
                                switch (model) {
                                    case 0:
                                        // As on bars 1 and 2, each offset here is the negative of
                                        // the one bar 10's listener applies. Model 0: a reported
                                        // 5.0 shows as 0.0.
                                        erectSeekBarList[i].setParam(params.get(i).getGainValue() +-5);
                                        break;
                                    case 1:

                                        erectSeekBarList[i].setParam(params.get(i).getGainValue() -2.8f);
                                        break;
                                    case 2:
                                        erectSeekBarList[i].setParam(params.get(i).getGainValue() +-4);
                                        break;
                                    case 3:
                                        // Model 3: a reported -1.8 shows as 0.0.
                                        erectSeekBarList[i].setParam(params.get(i).getGainValue() +1.8f);
                                        break;
                                    case 4:
                                    case 19:
                                    case 21:
                                        erectSeekBarList[i].setParam(params.get(i).getGainValue() - 1);
                                        break;
                                    case 5:
                                        erectSeekBarList[i].setParam(params.get(i).getGainValue() - 2);
                                        break;
                                    case 6:
                                        erectSeekBarList[i].setParam(params.get(i).getGainValue() -0);
                                        break;
                                    case 7:
                                        erectSeekBarList[i].setParam(params.get(i).getGainValue() -1);
                                        break;
                                    case 8:
                                        erectSeekBarList[i].setParam(params.get(i).getGainValue() -2);
                                        break;
                                    case 9:
                                        erectSeekBarList[i].setParam(params.get(i).getGainValue() +0);
                                        break;
                                    case 10:
                                        erectSeekBarList[i].setParam(params.get(i).getGainValue() -1);
                                        break;
                                    case 11:
                                        erectSeekBarList[i].setParam(params.get(i).getGainValue() - 1);
                                        break;
                                    case 12:
                                        erectSeekBarList[i].setParam(params.get(i).getGainValue() -1);
                                        break;
                                    case 13:
                                        erectSeekBarList[i].setParam(params.get(i).getGainValue() - 0);
                                        break;
                                    case 14:
                                        erectSeekBarList[i].setParam(params.get(i).getGainValue() +2);
                                        break;
                                    case 15:
                                        erectSeekBarList[i].setParam(params.get(i).getGainValue() -2);
                                        break;
                                    case 16:
                                        erectSeekBarList[i].setParam(params.get(i).getGainValue() - 2);
                                        break;
                                    case 17:
                                        erectSeekBarList[i].setParam(params.get(i).getGainValue() -2);
                                        break;
                                    case 18:
                                        erectSeekBarList[i].setParam(params.get(i).getGainValue() -1);
                                        break;
                                    case 20:
                                        erectSeekBarList[i].setParam(params.get(i).getGainValue() +1);
                                        break;
                                    case 22:
                                        erectSeekBarList[i].setParam(params.get(i).getGainValue() -3);
                                        break;
                                }
                                break;
                            // A band past the tenth has no bar or GainN field, but the steps after
                            // this switch still run for it.
                            default:
                                break;
                        }
                        // Dumps all ten stored gains after every band. Fields for bands not yet
                        // reached in this call can still hold values from an earlier call.
                        LogUtils.e("Gain1: " + Gain1);
                        LogUtils.e("Gain2: " + Gain2);
                        LogUtils.e("Gain3: " + Gain3);
                        LogUtils.e("Gain4: " + Gain4);
                        LogUtils.e("Gain5: " + Gain5);
                        LogUtils.e("Gain6: " + Gain6);
                        LogUtils.e("Gain7: " + Gain7);
                        LogUtils.e("Gain8: " + Gain8);
                        LogUtils.e("Gain9: " + Gain9);
                        LogUtils.e("Gain10: " + Gain10);
                        // Rebuilt on every pass of the band loop, so after the loop it holds the
                        // state after the last band handled. Entries past the end of a short
                        // payload come from the static fields, not from zero.
                        mEditGains = new String[]{Gain1, Gain2, Gain3, Gain4, Gain5, Gain6,Gain7,Gain8,Gain9,Gain10};
                        // Called once per band, not once after the loop.
                        cancelDialog();
                    } catch (Exception e) {
                        // This also covers a bar index past the end of erectSeekBarList. Only the
                        // exception message is logged, and the loop moves on.
                        LogUtils.e("Exception " + e.getMessage());
                        // The dialog closes even when a band fails, so a bad reply does not leave
                        // loading on screen until the 7-second timeout.
                        cancelDialog();
                    }
                }
            }
        } else {
            // Reached only when the payload is null, so this path runs whatever the category is.
            // Only categories 1 to 6 pick a preset row below; any other value leaves every bar as
            // it was.
            LogUtils.e("getCategoryId<100");
            // First of two name chains. Within a chain only the first matching name applies its
            // table. The TE-Q3 chain further down is tested separately afterwards.
            if (contrastName("D01v-MCF")) {
                // Each row below holds ten gains, with element i going to bar i. Category 1 is the
                // all-zero row in every device table.
                switch (eqPlan) {
                    // Preset rows go to the bars as they are, with no model offset, and neither
                    // the GainN fields nor mEditGains change. A save right after a preset sends
                    // the gains last stored by a bar listener, by the payload path or by a preset
                    // button.
                    case 1:
                        float[] EqValue1 = {0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0f};
                        for (int i = 0; i < 10; i++) {
                            // The preset loops run to a fixed 10 outside any try. erectSeekBarList
                            // needs at least ten bars, or the exception leaves initData without
                            // closing the dialog.
                            erectSeekBarList[i].setParam(EqValue1[i]);
                        }
                        break;
                    case 2:
                        // Category 2 is the same row for MCF and MCD.
                        float[] EqValue2 = {-3f, 0.0f, 3f, 2.5f, 0.0f, 0.0f, 0.0f, -2f, -1.5f, -1f};
                        for (int i = 0; i < 10; i++) {
                            erectSeekBarList[i].setParam(EqValue2[i]);
                        }
                        break;

                    case 3:
                        float[] EqValue3 = {-2f, -1.5f, -1.5f, -1f, -1f, 0.0f, 2f, 5f, 0.5f, 2f};
                        for (int i = 0; i < 10; i++) {
                            erectSeekBarList[i].setParam(EqValue3[i]);
                        }
                        break;

                    case 4:
                        float[] EqValue4 = {-3.5f, -2f, 0.0f, 0.0f, 2f, 3f, 2f, -0.5f, -1f, -1f};
                        for (int i = 0; i < 10; i++) {
                            erectSeekBarList[i].setParam(EqValue4[i]);
                        }
                        break;

                    case 5:
                        float[] EqValue5 = {-3f, -3f, -2f, 0f, 0f, 0f, 1f, -3f, -3.5f, -3f};
                        for (int i = 0; i < 10; i++) {
                            erectSeekBarList[i].setParam(EqValue5[i]);
                        }
                        break;

                    case 6:
                        float[] EqValue6 = {3f, 2f, 3f, 2f, 0f, -1f, 0f, 0f, 0f, 0f};
                        for (int i = 0; i < 10; i++) {
                            erectSeekBarList[i].setParam(EqValue6[i]);
                        }
                        break;
                }
            } else if (contrastName("D01v-MCD")) {
                switch (eqPlan) {
                    case 1:
                        float[] EqValue1 = {0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0f};
                        for (int i = 0; i < 10; i++) {
                            erectSeekBarList[i].setParam(EqValue1[i]);
                        }
                        break;
                    case 2:
                        float[] EqValue2 = {-3f, 0.0f, 3f, 2.5f, 0.0f, 0.0f, 0.0f, -2f, -1.5f, -1f};
                        for (int i = 0; i < 10; i++) {
                            erectSeekBarList[i].setParam(EqValue2[i]);
                        }
                        break;

                    case 3:
                        // The MCD rows differ from the MCF rows only in categories 3, 4 and 6. The
                        // other rows are equal but written as separate literals.
                        float[] EqValue3 = {-2f, -1.5f, -1.5f, -1f, -1f, 0.0f, 2f, 0.5f, 0.5f, 2f};
                        for (int i = 0; i < 10; i++) {
                            erectSeekBarList[i].setParam(EqValue3[i]);
                        }
                        break;

                    case 4:
                        float[] EqValue4 = {-3.5f, -2f, 0.0f, 0.0f, 2f, 3.5f, 2f, -0.5f, -1f, -1f};
                        for (int i = 0; i < 10; i++) {
                            erectSeekBarList[i].setParam(EqValue4[i]);
                        }
                        break;

                    case 5:
                        float[] EqValue5 = {-3f, -3f, -2f, 0f, 0f, 0f, 1f, -3f, -3.5f, -3f};
                        for (int i = 0; i < 10; i++) {
                            erectSeekBarList[i].setParam(EqValue5[i]);
                        }
                        break;

                    case 6:
                        float[] EqValue6 = {0f, 3f, 4f, 2f, 0f, -1f, 0f, 0f, 0f, 0f};
                        for (int i = 0; i < 10; i++) {
                            erectSeekBarList[i].setParam(EqValue6[i]);
                        }
                        break;
                }

            } else if (contrastName("D01v-KRM")) {
                switch (eqPlan) {
                    case 1:
                        float[] EqValue1 = {0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0f};
                        for (int i = 0; i < 10; i++) {
                            erectSeekBarList[i].setParam(EqValue1[i]);
                        }
                        break;
                    case 2:
                        // Category 2 for D01v-KRM differs from the MCF row only at bar 5, 2.0
                        // against 0.0.
                        float[] EqValue2 = {-3f, 0.0f, 3f, 2.5f, 2.0f, 0.0f, 0.0f, -2f, -1.5f, -1f};
                        for (int i = 0; i < 10; i++) {
                            erectSeekBarList[i].setParam(EqValue2[i]);
                        }
                        break;

                    case 3:
                        // Category 3 here differs from the MCF row only at bar 8, 0.0 against 5.
                        float[] EqValue3 = {-2f, -1.5f, -1.5f, -1f, -1f, 0.0f, 2f, 0.0f, 0.5f, 2f};
                        for (int i = 0; i < 10; i++) {
                            erectSeekBarList[i].setParam(EqValue3[i]);
                        }
                        break;

                    case 4:
                        float[] EqValue4 = {-3.5f, -2f, 0.0f, 0.0f, 2f, 3f, 2f, -0.5f, -1f, -1f};
                        for (int i = 0; i < 10; i++) {
                            erectSeekBarList[i].setParam(EqValue4[i]);
                        }
                        break;

                    case 5:
                        float[] EqValue5 = {-3f, -3f, -2f, 0f, 0f, 0f, 1f, -3f, -3.5f, -3f};
                        for (int i = 0; i < 10; i++) {
                            erectSeekBarList[i].setParam(EqValue5[i]);
                        }
                        break;

                    case 6:
                        // D01v-KRM's category 6 starts 2, 4, 4, 2, like several tables in the
                        // second chain.
                        float[] EqValue6 = {2f, 4f, 4f, 2f, 0f, -1f, 0f, 0f, 0f, 0f};
                        for (int i = 0; i < 10; i++) {
                            erectSeekBarList[i].setParam(EqValue6[i]);
                        }
                        break;
                }
            } else if (contrastName("D01v-MSK")) {
                // This name gets the all-zero row for every category, not only category 1.
                float[] EqValue1 = {0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0f};
                for (int i = 0; i < 10; i++) {
                    erectSeekBarList[i].setParam(EqValue1[i]);
                }
            } else if (SPHelper.get("DEVICE_NAME", "").contains("TE-D01v")){
                // A name that also passes the contrastName("TE-D01v") test in the second chain
                // gets these rows replaced there, since that chain runs afterwards.
                switch (eqPlan) {
                    case 1:
                        float[] EqValue1 = {0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0f};
                        // Bounded by the row length rather than 10. Every row here still has ten
                        // entries, so the bar count requirement is the same.
                        for (int i = 0; i < EqValue1.length; i++) {
                            erectSeekBarList[i].setParam(EqValue1[i]);
                        }
                        break;
                    case 2:
                        // The TE-D01v and TE-D01t rows below hold the same values in all six
                        // categories.
                        float[] EqValue2 = {0.0f, 1.0f, 2.0f, 1.6f, -0.2f, -0.4f, -1.4f, -1.3f, -2.9f, -2.4f};
                        for (int i = 0; i < EqValue2.length; i++) {
                            erectSeekBarList[i].setParam(EqValue2[i]);
                        }
                        break;
                    case 3:
                        float[] EqValue3 = {0.0f, 0.0f, -1.5f, -0.4f, 0.5f, 0.9f, 1.7f, 1.9f, 1.1f, 1.0f};
                        for (int i = 0; i < EqValue3.length; i++) {
                            erectSeekBarList[i].setParam(EqValue3[i]);
                        }
                        break;
                    case 4:
                        float[] EqValue4 = {-1.0f, -0.5f, -0.5f, 1.1f, 2.3f, 2.9f, 1.9f, -0.9f, -1.7f, -2.0f};
                        for (int i = 0; i < EqValue4.length; i++) {
                            erectSeekBarList[i].setParam(EqValue4[i]);
                        }
                        break;
                    case 5:
                        float[] EqValue5 = {0.7f, 2.1f, 0.3f, -0.4f, -0.3f, -1.6f, -2.3f, -1.0f, -1.9f, -2.5f};
                        for (int i = 0; i < EqValue5.length; i++) {
                            erectSeekBarList[i].setParam(EqValue5[i]);
                        }
                        break;
                    case 6:
                        float[] EqValue6 = {1.4f, 3.0f, 2.7f, 1.3f, -0.8f, -0.8f, -1.1f, -0.8f, -0.5f, -0.8f};
                        for (int i = 0; i < EqValue6.length; i++) {
                            erectSeekBarList[i].setParam(EqValue6[i]);
                        }
                        break;
                }
            } else if (SPHelper.get("DEVICE_NAME", "").contains("TE-D01t")){
                switch (eqPlan) {
                    case 1:
                        float[] EqValue1 = {0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0f};
                        for (int i = 0; i < EqValue1.length; i++) {
                            erectSeekBarList[i].setParam(EqValue1[i]);
                        }
                        break;
                    case 2:
                        float[] EqValue2 = {0.0f, 1.0f, 2.0f, 1.6f, -0.2f, -0.4f, -1.4f, -1.3f, -2.9f, -2.4f};
                        for (int i = 0; i < EqValue2.length; i++) {
                            erectSeekBarList[i].setParam(EqValue2[i]);
                        }
                        break;
                    case 3:
                        float[] EqValue3 = {0.0f, 0.0f, -1.5f, -0.4f, 0.5f, 0.9f, 1.7f, 1.9f, 1.1f, 1.0f};
                        for (int i = 0; i < EqValue3.length; i++) {
                            erectSeekBarList[i].setParam(EqValue3[i]);
                        }
                        break;
                    case 4:
                        float[] EqValue4 = {-1.0f, -0.5f, -0.5f, 1.1f, 2.3f, 2.9f, 1.9f, -0.9f, -1.7f, -2.0f};
                        for (int i = 0; i < EqValue4.length; i++) {
                            erectSeekBarList[i].setParam(EqValue4[i]);
                        }
                        break;
                    case 5:
                        float[] EqValue5 = {0.7f, 2.1f, 0.3f, -0.4f, -0.3f, -1.6f, -2.3f, -1.0f, -1.9f, -2.5f};
                        for (int i = 0; i < EqValue5.length; i++) {
                            erectSeekBarList[i].setParam(EqValue5[i]);
                        }
                        break;
                    case 6:
                        float[] EqValue6 = {1.4f, 3.0f, 2.7f, 1.3f, -0.8f, -0.8f, -1.1f, -0.8f, -0.5f, -0.8f};
                        for (int i = 0; i < EqValue6.length; i++) {
                            erectSeekBarList[i].setParam(EqValue6[i]);
                        }
                        break;

                }
            } else if (SPHelper.get("DEVICE_NAME", "").contains("TE-D01q")) {
                switch (eqPlan) {
                    case 1:
                        float[] EqValue1 = {0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0f};
                        for (int i = 0; i < EqValue1.length; i++) {
                            erectSeekBarList[i].setParam(EqValue1[i]);
                        }
                        break;
                    case 2:
                        // The TE-D01q rows differ from the TE-D01v and TE-D01t rows in every
                        // category except the flat one.
                        float[] EqValue2 = {-1.1f, 0.0f, 0.9f, 0.3f, -1.8f, 0.0f, -1.3f, -0.2f, -0.2f, -0.3f};
                        for (int i = 0; i < EqValue2.length; i++) {
                            erectSeekBarList[i].setParam(EqValue2[i]);
                        }
                        break;
                    case 3:
                        float[] EqValue3 = {0.0f, 0.0f, 0.0f, 0.0f, 0.2f, 0.2f, 0.7f, 1.3f, 1.9f, 0.9f};
                        for (int i = 0; i < EqValue3.length; i++) {
                            erectSeekBarList[i].setParam(EqValue3[i]);
                        }
                        break;
                    case 4:
                        float[] EqValue4 = {-0.9f, -0.8f, -1.2f, -1.4f, 2.0f, 3.1f, 3.7f, -1.3f, -1.9f, -0.9f};
                        for (int i = 0; i < EqValue4.length; i++) {
                            erectSeekBarList[i].setParam(EqValue4[i]);
                        }
                        break;
                    case 5:
                        float[] EqValue5 = {0.2f, 0.3f, 0.3f, 0.0f, -1.8f, 0.0f, 0.0f, -0.3f, -1.9f, -1.2f};
                        for (int i = 0; i < EqValue5.length; i++) {
                            erectSeekBarList[i].setParam(EqValue5[i]);
                        }
                        break;
                    case 6:
                        float[] EqValue6 = {0.0f, 3.0f, 2.3f, 1.9f, -1.3f, 0.0f, 0.7f, 0.8f, 1.1f, 0.8f};
                        for (int i = 0; i < EqValue6.length; i++) {
                            erectSeekBarList[i].setParam(EqValue6[i]);
                        }
                        break;
                }
            } else if (SPHelper.get("DEVICE_NAME", "").contains("TE-D01r")){
                switch (eqPlan) {
                    case 1:
                        // Category 1 is flat here as in every other table.
                        float[] EqValue1 = {0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0f};
                        for (int i = 0; i < EqValue1.length; i++) {
                            erectSeekBarList[i].setParam(EqValue1[i]);
                        }
                        break;
                    case 2:
                        // In category 2, this table's largest lift is bar 2 at +2.3.
                        float[] EqValue2 = {0.0f, 2.3f, 0.3f, 0.0f, -0.4f, 0.0f, 0.0f, -1.3f, -2.3f, -1.4f};
                        for (int i = 0; i < EqValue2.length; i++) {
                            erectSeekBarList[i].setParam(EqValue2[i]);
                        }
                        break;
                    case 3:
                        float[] EqValue3 = {-0.3f, -1.0f, -0.5f, 0.0f, 0.0f, 0.0f, 1.4f, 1.6f, 1.4f, 0.6f};
                        for (int i = 0; i < EqValue3.length; i++) {
                            erectSeekBarList[i].setParam(EqValue3[i]);
                        }
                        break;
                    case 4:
                        float[] EqValue4 = {-1.5f, -0.9f, 1.3f, 1.6f, 1.8f, 1.9f, 1.8f, -0.2f, -1.0f, -0.5f};
                        for (int i = 0; i < EqValue4.length; i++) {
                            erectSeekBarList[i].setParam(EqValue4[i]);
                        }
                        break;
                    case 5:
                        float[] EqValue5 = {-1.9f, -0.8f, -0.1f, 0.2f, 0.3f, 0.0f, 0.9f, -1.6f, -2.4f, -1.8f};
                        for (int i = 0; i < EqValue5.length; i++) {
                            erectSeekBarList[i].setParam(EqValue5[i]);
                        }
                        break;
                    case 6:
                        // Category 6 here puts most of its lift in the first two bars, 4.1 and
                        // 3.8.
                        float[] EqValue6 = {4.1f, 3.8f, 0.7f, 0.4f, 0.0f, -0.3f, -0.3f, 0.0f, 0.0f, 0.0f};
                        for (int i = 0; i < EqValue6.length; i++) {
                            erectSeekBarList[i].setParam(EqValue6[i]);
                        }
                        break;
                }
            } else if (contrastName("TE-BD11tR")) {
                LogUtils.e("getCategory11tR");
                switch (eqPlan) {
                    case 1:
                        // TE-BD11tR is tested before TE-BD11t, so a name that would pass both gets
                        // these rows.
                        float[] EqValue1 = {0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0f};
                        for (int i = 0; i < 10; i++) {
                            erectSeekBarList[i].setParam(EqValue1[i]);
                        }
                        break;
                    case 2:
                        float[] EqValue2 = {0.0f, 1f, 1f, 1f, 1f, 0.0f, 1f, -1f, -2f, -1f};
                        for (int i = 0; i < 10; i++) {
                            erectSeekBarList[i].setParam(EqValue2[i]);
                        }
                        break;

                    case 3:
                        float[] EqValue3 = {-1f, -1f, -1f, -1f, 0.0f, 1f, 2f, 2f, 1f, 0f};
                        for (int i = 0; i < 10; i++) {
                            erectSeekBarList[i].setParam(EqValue3[i]);
                        }
                        break;

                    case 4:
                        float[] EqValue4 = {-1f, 0f, -1f, 0f, 2f, 3f, 0f, -1f, -1f, -1f};
                        for (int i = 0; i < 10; i++) {
                            erectSeekBarList[i].setParam(EqValue4[i]);
                        }
                        break;

                    case 5:
                        float[] EqValue5 = {-1f, 0f, -1f, -1f, 0f, -1f, -1f, -1f, -1f, -1f};
                        for (int i = 0; i < 10; i++) {
                            erectSeekBarList[i].setParam(EqValue5[i]);
                        }
                        break;

                    case 6:
                        // Integer literals widen to float, so this row is 1, 2, 1, 1, 2 followed
                        // by five zeros.
                        float[] EqValue6 = {1, 2, 1, 1, 2, 0f, 0f, 0f, 0f, 0f};
                        for (int i = 0; i < 10; i++) {
                            erectSeekBarList[i].setParam(EqValue6[i]);
                        }
                        break;
                }
            } else if (contrastName("TE-BD11t")) {
                LogUtils.e("getCategory11t");
                switch (eqPlan) {
                    case 1:
                        float[] EqValue1 = {0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0f};
                        for (int i = 0; i < 10; i++) {
                            erectSeekBarList[i].setParam(EqValue1[i]);
                        }
                        break;
                    case 2:
                        // The TE-BD11t rows use fractional steps, while TE-BD11tR above uses whole
                        // steps. The same category gives different bars depending on which branch
                        // the name reaches.
                        float[] EqValue2 = {0.0f, 0.8f, 0.8f, 1.5f, 0.2f, -0.3f, 0.8f, -1.1f, -1.9f, -1.2f};
                        for (int i = 0; i < 10; i++) {
                            erectSeekBarList[i].setParam(EqValue2[i]);
                        }
                        break;

                    case 3:
                        float[] EqValue3 = {-1f, -1.5f, -1.4f, -0.5f, 0.0f, 0.7f, 1.5f, 1.5f, 0.7f, 0f};
                        for (int i = 0; i < 10; i++) {
                            erectSeekBarList[i].setParam(EqValue3[i]);
                        }
                        break;

                    case 4:
                        float[] EqValue4 = {-0.9f, -0.7f, -0.6f, 0f, 1.2f, 2.1f, -0.2f, -0.7f, -0.9f, -0.7f};
                        for (int i = 0; i < 10; i++) {
                            erectSeekBarList[i].setParam(EqValue4[i]);
                        }
                        break;

                    case 5:
                        float[] EqValue5 = {-0.9f, -0.4f, -0.7f, -0.9f, -0.5f, -0.9f, -1.1f, -0.7f, -1.2f, -0.9f};
                        for (int i = 0; i < 10; i++) {
                            erectSeekBarList[i].setParam(EqValue5[i]);
                        }
                        break;

                    case 6:
                        float[] EqValue6 = {0.5f, 1.5f, 1.4f, 1.1f, -0.3f, -0.4f, 0.4f, 0.4f, 0.2f, 0f};
                        for (int i = 0; i < 10; i++) {
                            erectSeekBarList[i].setParam(EqValue6[i]);
                        }
                        break;
                }
            } else if (contrastName("TE-Q3-NA2")) {
                switch (eqPlan) {
                    case 1:
                        // TE-Q3-NA2 ends the first chain. The second chain's TE-Q3 test excludes
                        // this name, so these rows are not replaced.
                        float[] EqValue1 = {0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0f};
                        for (int i = 0; i < 10; i++) {
                            erectSeekBarList[i].setParam(EqValue1[i]);
                        }
                        break;
                    case 2:
                        float[] EqValue2 = {-3f, 0f, 3f, 3f, 2f, 0f, 0f, -2f, -1f, -2f};
                        for (int i = 0; i < 10; i++) {
                            erectSeekBarList[i].setParam(EqValue2[i]);
                        }
                        break;

                    case 3:
                        float[] EqValue3 = {-2f, -2f, -1.5f, -2f, -2f, -1f, 2f, 0f, 0f, 2f};
                        for (int i = 0; i < 10; i++) {
                            erectSeekBarList[i].setParam(EqValue3[i]);
                        }
                        break;

                    case 4:
                        float[] EqValue4 = {-3f, -2f, 0f, 0f, 2f, 3.5f, 2f, -1.5f, -2f, -1f};
                        for (int i = 0; i < 10; i++) {
                            erectSeekBarList[i].setParam(EqValue4[i]);
                        }
                        break;

                    case 5:
                        float[] EqValue5 = {-3f, -3f, -2f, 0f, 0f, 0f, 1f, -3f, -3.5f, -3f};
                        for (int i = 0; i < 10; i++) {
                            erectSeekBarList[i].setParam(EqValue5[i]);
                        }
                        break;

                    case 6:
                        float[] EqValue6 = {2, 4, 4, 2, 0f, -1f, 0f, 0f, 0f, 0f};
                        for (int i = 0; i < 10; i++) {
                            erectSeekBarList[i].setParam(EqValue6[i]);
                        }
                        break;
                }
            }
            // This is not an else. This chain runs after the first one every time, so when a name
            // other than TE-Q3-NA2 also matched above, the rows set here replace the ones set there.
            if (contrastName("TE-Q3") && !contrastName("TE-Q3-NA2")) {
                switch (eqPlan) {
                    case 1:
                        // Only names that reached no earlier branch of the first chain, or matched
                        // TE-Q3 there, get a single table; any other first-chain match is replaced
                        // here.
                        float[] EqValue1 = {0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0f};
                        for (int i = 0; i < 10; i++) {
                            erectSeekBarList[i].setParam(EqValue1[i]);
                        }
                        break;
                    case 2:
                        float[] EqValue2 = {-3f, 0f, 3f, 3f, 2f, 0f, 0f, -2f, -1f, -2f};
                        for (int i = 0; i < 10; i++) {
                            erectSeekBarList[i].setParam(EqValue2[i]);
                        }
                        break;

                    case 3:
                        // The TE-Q3 rows match TE-Q3-NA2 in categories 2, 5 and 6. Categories 3
                        // and 4 differ only in the last bars.
                        float[] EqValue3 = {-2f, -2f, -1.5f, -2f, -2f, -1f, 2f, 0.5f, -1f, 2f};
                        for (int i = 0; i < 10; i++) {
                            erectSeekBarList[i].setParam(EqValue3[i]);
                        }
                        break;

                    case 4:
                        float[] EqValue4 = {-3f, -2f, 0f, 0f, 2f, 3.5f, 2f, -1.5f, -1f, -1f};
                        for (int i = 0; i < 10; i++) {
                            erectSeekBarList[i].setParam(EqValue4[i]);
                        }
                        break;

                    case 5:
                        float[] EqValue5 = {-3f, -3f, -2f, 0f, 0f, 0f, 1f, -3f, -3.5f, -3f};
                        for (int i = 0; i < 10; i++) {
                            erectSeekBarList[i].setParam(EqValue5[i]);
                        }
                        break;

                    case 6:
                        float[] EqValue6 = {2, 4, 4, 2, 0f, -1f, 0f, 0f, 0f, 0f};
                        for (int i = 0; i < 10; i++) {
                            erectSeekBarList[i].setParam(EqValue6[i]);
                        }
                        break;
                }
            } else if (contrastName("D01v-GMU")) {
                switch (eqPlan) {
                    case 1:
                        float[] EqValue1 = {0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0f};
                        for (int i = 0; i < 10; i++) {
                            erectSeekBarList[i].setParam(EqValue1[i]);
                        }
                        break;
                    case 2:
                        // Category 2 for D01v-GMU lifts bar 3 by 4, where most tables lift it by
                        // 3.
                        float[] EqValue2 = {-3f, 0.0f, 4f, 2f, 0.0f, 0.0f, 0.0f, -2f, -1.5f, -1f};
                        for (int i = 0; i < 10; i++) {
                            erectSeekBarList[i].setParam(EqValue2[i]);
                        }
                        break;
                    case 3:
                        float[] EqValue3 = {-2f, -1.5f, -1.5f, -1f, -1f, 0.0f, 1f, 0.5f, 0f, 0.5f};
                        for (int i = 0; i < 10; i++) {
                            erectSeekBarList[i].setParam(EqValue3[i]);
                        }
                        break;
                    case 4:
                        float[] EqValue4 = {-3.5f, -2f, 0.0f, 1f, 2f, 1f, 1f, -0.5f, -1f, -1f};
                        for (int i = 0; i < 10; i++) {
                            erectSeekBarList[i].setParam(EqValue4[i]);
                        }
                        break;
                    case 5:
                        float[] EqValue5 = {-3f, 1f, 2f, 0f, 0f, 0f, 0f, -3f, -5f, -4f};
                        for (int i = 0; i < 10; i++) {
                            erectSeekBarList[i].setParam(EqValue5[i]);
                        }
                        break;
                    case 6:
                        float[] EqValue6 = {2f, 3f, 4f, 0.5f, 0f, -1f, 0f, 0f, 0f, 0f};
                        for (int i = 0; i < 10; i++) {
                            erectSeekBarList[i].setParam(EqValue6[i]);
                        }
                        break;
                }
            } else if (contrastName("TE-D01v")
                    || contrastName("TE-Z1PNK")
                    || contrastName("D01v-CGL")
                    || contrastName("D01v-GP1")
                    || contrastName("D01v-GP2")
                    || contrastName("D01v-GP3")
                    || contrastName("D01v-SOB")
                    || contrastName("D01v-SOW")) {
                // One table shared by all eight names in the test above; editing a row changes
                // every one of them.
                switch (eqPlan) {
                    case 1:
                        // The tables for the TE-J1 names, WB-P1, WB-E1 and TE-I3 below are reached
                        // only when none of these eight names matched.
                        float[] EqValue1 = {0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0f};
                        for (int i = 0; i < 10; i++) {
                            erectSeekBarList[i].setParam(EqValue1[i]);
                        }
                        break;
                    case 2:
                        float[] EqValue2 = {-3f, 0.0f, 3f, 2.5f, 2.0f, 0.0f, 0.0f, -2f, -1.5f, -1f};
                        for (int i = 0; i < 10; i++) {
                            erectSeekBarList[i].setParam(EqValue2[i]);
                        }
                        break;

                    case 3:
                        float[] EqValue3 = {-2f, -1.5f, -1.5f, -1f, -1f, 0.0f, 2f, 1f, 0.5f, 2f};
                        for (int i = 0; i < 10; i++) {
                            erectSeekBarList[i].setParam(EqValue3[i]);
                        }
                        break;

                    case 4:
                        float[] EqValue4 = {-3.5f, -2f, 0.0f, 0.0f, 2f, 4f, 2f, -0.5f, -1f, -1f};
                        for (int i = 0; i < 10; i++) {
                            erectSeekBarList[i].setParam(EqValue4[i]);
                        }
                        break;

                    case 5:
                        float[] EqValue5 = {-3f, -3f, -2f, 0f, 0f, 0f, 1f, -3f, -3.5f, -3f};
                        for (int i = 0; i < 10; i++) {
                            erectSeekBarList[i].setParam(EqValue5[i]);
                        }
                        break;

                    case 6:
                        float[] EqValue6 = {2f, 4f, 4f, 2f, 0f, -1f, 0f, 0f, 0f, 0f};
                        for (int i = 0; i < 10; i++) {
                            erectSeekBarList[i].setParam(EqValue6[i]);
                        }
                        break;
                }
            } else if (contrastName("TE-J1")||contrastName("TE-J1-AiNA")) {
                // Either TE-J1 name gets these rows.
                switch (eqPlan) {
                    case 1:
                        float[] EqValue1 = {0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0f};
                        for (int i = 0; i < 10; i++) {
                            erectSeekBarList[i].setParam(EqValue1[i]);
                        }
                        break;
                    case 2:
                        // The TE-J1 rows are whole-step versions of the shared table above:
                        // category 2 has 3 at bar 4 and -2 at bar 9 where that table has 2.5 and
                        // -1.5.
                        float[] EqValue2 = {-3f, 0.0f, 3f, 3f, 2.0f, 0.0f, 0.0f, -2f, -2f, -1f};
                        for (int i = 0; i < 10; i++) {
                            erectSeekBarList[i].setParam(EqValue2[i]);
                        }
                        break;

                    case 3:
                        float[] EqValue3 = {-2f, -2f, -2f, -1f, -1f, 0.0f, 2f, 1f, 1f, 2f};
                        for (int i = 0; i < 10; i++) {
                            erectSeekBarList[i].setParam(EqValue3[i]);
                        }
                        break;

                    case 4:
                        float[] EqValue4 = {-4f, -2f, 0.0f, 0.0f, 2f, 4f, 2f, -1f, -1f, -1f};
                        for (int i = 0; i < 10; i++) {
                            erectSeekBarList[i].setParam(EqValue4[i]);
                        }
                        break;

                    case 5:
                        float[] EqValue5 = {-3f, -3f, -2f, 0f, 0f, 0f, 1f, -3f, -4f, -3f};
                        for (int i = 0; i < 10; i++) {
                            erectSeekBarList[i].setParam(EqValue5[i]);
                        }
                        break;

                    case 6:
                        float[] EqValue6 = {2f, 4f, 4f, 2f, 0f, -1f, 0f, 0f, 0f, 0f};
                        for (int i = 0; i < 10; i++) {
                            erectSeekBarList[i].setParam(EqValue6[i]);
                        }
                        break;
                }
            } else if (contrastName("WB-P1")) {
                switch (eqPlan) {
                    case 1:
                        float[] EqValue1 = {0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0f};
                        for (int i = 0; i < 10; i++) {
                            erectSeekBarList[i].setParam(EqValue1[i]);
                        }
                        break;

                    case 2:
                        // In every WB-P1 row the last two bars are 0, matching the zeros its init
                        // curves hold there.
                        float[] EqValue2 = {0f, 0f, 2f, 0.0f, 2f, -1f, 0f, -3f, 0.0f, 0f};
                        for (int i = 0; i < 10; i++) {
                            erectSeekBarList[i].setParam(EqValue2[i]);
                        }
                        break;

                    case 3:
                        float[] EqValue3 = {0f, 0f, 0.0f, 0.0f, 0f, 1f, 4f, 2f, 0.0f, 0f};
                        for (int i = 0; i < 10; i++) {
                            erectSeekBarList[i].setParam(EqValue3[i]);
                        }
                        break;

                    case 4:
                        float[] EqValue4 = {0f, 0f, -2.0f, -3.0f, 1f, 1f, -3f, -2f, 0f, 0f};
                        for (int i = 0; i < 10; i++) {
                            erectSeekBarList[i].setParam(EqValue4[i]);
                        }
                        break;

                    case 5:
                        float[] EqValue5 = {-2f, -3f, 0f, -3f, 0f, -3f, -2f, -4f, 0f, 0f};
                        for (int i = 0; i < 10; i++) {
                            erectSeekBarList[i].setParam(EqValue5[i]);
                        }
                        break;

                    case 6:
                        float[] EqValue6 = {4f, 2f, 0f, 0f, 0f, 0f, 1f, 2f, 0f, 0f};
                        for (int i = 0; i < 10; i++) {
                            erectSeekBarList[i].setParam(EqValue6[i]);
                        }
                        break;
                }
            } else if (contrastName("WB-E1")) {
                switch (eqPlan) {
                    case 1:
                        float[] EqValue1 = {0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0f};
                        for (int i = 0; i < 10; i++) {
                            erectSeekBarList[i].setParam(EqValue1[i]);
                        }
                        break;

                    case 2:
                        // WB-E1's category 2 cuts bar 10 by 3, unlike the other tables, which end
                        // category 2 at -1 or -2.
                        float[] EqValue2 = {-1f, -1f, 0f, 2f, -3f, 0.0f, -2.5f, 0.0f, 0f, -3f};
                        for (int i = 0; i < 10; i++) {
                            erectSeekBarList[i].setParam(EqValue2[i]);
                        }
                        break;

                    case 3:
                        float[] EqValue3 = {0f, 0f, 0.0f, 0.0f, -1f, -1f, -2f, 4f, 2f, 2f};
                        for (int i = 0; i < 10; i++) {
                            erectSeekBarList[i].setParam(EqValue3[i]);
                        }
                        break;

                    case 4:
                        float[] EqValue4 = {0f, 0f, 0.0f, -2f, -1f, 1f, 2f, 1f, -3f, 0f};
                        for (int i = 0; i < 10; i++) {
                            erectSeekBarList[i].setParam(EqValue4[i]);
                        }
                        break;

                    case 5:
                        float[] EqValue5 = {0f, -2f, -2.5f, 0.0f, -3f, 0.0f, -3f, -2f, 0.0f, -4f};
                        for (int i = 0; i < 10; i++) {
                            erectSeekBarList[i].setParam(EqValue5[i]);
                        }
                        break;

                    case 6:
                        float[] EqValue6 = {0f, 4f, 2.5f, 0.0f, 0.0f, 0.0f, 0f, 1f, 0.0f, 2f};
                        for (int i = 0; i < 10; i++) {
                            erectSeekBarList[i].setParam(EqValue6[i]);
                        }
                        break;
                }
            } else if (contrastName("TE-I3")) {
                switch (eqPlan) {
                    case 1:
                        float[] EqValue1 = {0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0f};
                        for (int i = 0; i < 10; i++) {
                            erectSeekBarList[i].setParam(EqValue1[i]);
                        }
                        break;
                    case 2:
                        // TE-I3 is the last branch; a name matching nothing leaves every bar as it
                        // was, but the hint rule and cancelDialog below still run.
                        float[] EqValue2 = {-3f, 0.0f, 3f, 1.5f, 0.0f, -1f, -1f, -2.5f, -1.5f, -1f};
                        for (int i = 0; i < 10; i++) {
                            erectSeekBarList[i].setParam(EqValue2[i]);
                        }
                        break;

                    case 3:
                        float[] EqValue3 = {-1.5f, -1.5f, -1.5f, -1f, -0.5f, 0.5f, 2f, 1f, 0.5f, 2f};
                        for (int i = 0; i < 10; i++) {
                            erectSeekBarList[i].setParam(EqValue3[i]);
                        }
                        break;

                    case 4:
                        float[] EqValue4 = {-3.5f, -2f, -2f, 1f, 1f, 1f, 1f, -0.5f, -1f, -1f};
                        for (int i = 0; i < 10; i++) {
                            erectSeekBarList[i].setParam(EqValue4[i]);
                        }
                        break;

                    case 5:
                        float[] EqValue5 = {-3f, -3f, -2f, 0.0f, 0.0f, -0.5f, 1f, -3f, -3.5f, -3f};
                        for (int i = 0; i < 10; i++) {
                            erectSeekBarList[i].setParam(EqValue5[i]);
                        }
                        break;

                    case 6:
                        float[] EqValue6 = {1f, 2f, 2.5f, 2f, 0.0f, -1f, 0.0f, 0.0f, 0.0f, 0f};
                        for (int i = 0; i < 10; i++) {
                            erectSeekBarList[i].setParam(EqValue6[i]);
                        }
                        break;
                }
            }
            // Hint rule for the preset path. While mIsNullCustom is false, the hint is always
            // hidden. While it is true, the hint is hidden unless customState is 101 or 102; in
            // those two cases its current visibility is kept.
            if (mIsNullCustom) {
                // Slots 101 and 102 keep the save button as it is after a cancel, so the refilled
                // custom slot stays editable.
                if (customState != 101 && customState != 102) {
                    tv_hint.setVisibility(View.GONE);
                }
            } else {
                // Without mIsNullCustom, the preset path always ends with the hint hidden.
                tv_hint.setVisibility(View.GONE);
            }
            // Runs once after both name chains, even when no name or category matched. An
            // exception thrown from any bar loop above leaves initData before this line.
            cancelDialog();
        }
    }

    /**
     * These overrides take no action for status, data and host events on this screen; EQ results
     * arrive only through the listener objects passed to each EQ control call.
     */
    @Override
    public void onStatusChanged(int status) {

    }

    @Override
    public void onDataReceived(AirohaBaseMsg msg) {

    }

    @Override
    public boolean onHostPacketReceived(byte[] packet) {
        return false;
    }

    @Override
    public void onHostInitialized() {

    }

    @Override
    public void onHostScheduleTimeout(TxScheduler.ITxScheduledData data) {

    }

    @Override
    public void onHostError(int error) {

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

    /**
     * The layout must contain e_seek_bar1 to e_seek_bar10, tv_title, tv_return_btn, tv_hint and
     * the three recycler views, since initView and the bindings look them up.
     */
    @Override
    protected int setLayoutId() {
        return R.layout.activity_eq_setting;
    }

    /**
     * A new instance goes with each EQ send. onRead only logs; results are handled in onChanged.
     */
    class SetEQSettingListener implements AirohaDeviceListener {

        @Override
        public void onRead(AirohaStatusCode code, AirohaBaseMsg msg) {

            LogUtils.e("onRead");

        }

        @Override
        public void onChanged(AirohaStatusCode code, AirohaBaseMsg msg) {
            LogUtils.e("SetEQSettingListener进来了！" + listState);
            // Device callbacks hop to the UI thread because the handlers below touch views,
            // dialogs and toasts.
            EQSettingActivity.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {

                    try {
                        String msgText = code.getDescription();
                        LogUtils.e("msgText:" + msgText);
                        // Success, cancel and fail each have a branch. Any other status code does
                        // nothing here and leaves mIsBusy as it was.
                        if (code == AirohaStatusCode.STATUS_SUCCESS) {

                            LogUtils.e("STATUS_SUCCESS");
                            LinkedList<AirohaEQSettings> eqSettingList = ((AirohaEQStatusMsg) msg).getMsgContent();
                            LogUtils.e("eqSettingsList:" + JsonUtils.JsonAnalysis(eqSettingList));
                            // Throws when the response list is empty. The catch below then clears
                            // mIsBusy, so a null first element is the only empty case that reaches
                            // the check after it.
                            AirohaEQSettings responseSetting = eqSettingList.get(0);

                            // During a save or an index change, the realtime copy is dropped.
                            // Otherwise the payload is stamped with the spinner index from before
                            // the loop below recomputes it.
                            if (mIsSaving == true || mIsSetEQIndex == true) {
                                mRealtimeTmpEqSettings = null;
                            } else {
                                if (responseSetting.getEqPayload() != null)
                                    responseSetting.getEqPayload().setIndex(mPeqSpinnerIndex);
                                mRealtimeTmpEqSettings = responseSetting;
                            }
                            LogUtils.e("SetEQSettingListener  1");

                            if (responseSetting != null) {
                                mRunningCategoryID = responseSetting.getCategoryId();
                            } else {
                                mRunningCategoryID = 0;
                            }
                            LogUtils.e("SetEQSettingListener  2");
                            // Positions are 1-based, and the last match wins. For category ids 3,
                            // 7, 9 and a running id of 7, the index becomes 2. With no match,
                            // mPeqSpinnerIndex keeps its old value.
                            int position = 1;

                            // If no reply has filled mEqSettingList yet, this loop throws
                            // NullPointerException, and the catch clears mIsBusy without rereading
                            // the settings.
                            for (AirohaEQSettings setting : mEqSettingList) {
                                if (setting.getCategoryId() == mRunningCategoryID) {
                                    mPeqSpinnerIndex = position;
                                }
                                position++;
                            }
                            LogUtils.e("SetEQSettingListener  3");

                            // A running category that matches no listed setting is taken as a
                            // newly saved custom mode. It is appended and counted once, and both
                            // flags clear, so later changes take the realtime path again.
                            if (mIsSaving) {
                                boolean isCustom = true;
                                // The same last-match scan as above, but only to learn whether the
                                // running id is already listed.
                                for (AirohaEQSettings setting : mEqSettingList) {
                                    if (setting.getCategoryId() == mRunningCategoryID)
                                        isCustom = false;
                                }
                                LogUtils.e("SetEQSettingListener  4");

                                if (isCustom) {
                                    mEqSettingList.add(responseSetting);
                                    mCustomEqCount++;
                                }
                                mIsSaving = false;
                                mIsSetEQIndex = false;
                                LogUtils.e("SetEQSettingListener  5");

                            }

                            // Reloads every setting after any successful change. Its listener
                            // clears mEqSettingList before rebuilding it, so the entry appended
                            // above is not kept by itself.
                            AirohaSDK.getInst().getAirohaEQControl().getAllEQSettings(new GetAllEQSettingsListener());
                            LogUtils.e("STATUS_SUCCESS OUT");
                            // Cleared when the reread is requested, not when it answers, so
                            // another setEQ may start before the bars refresh.
                            mIsBusy = false;
                            // A custom slot gives the bars true and a preset gives false, matching
                            // what the row taps pass to closeOnclick.
                            if (listState) {
                                closeOnclick(true);
                            } else {
                                closeOnclick(false);
                            }

                        } else if (code == AirohaStatusCode.STATUS_CANCEL) {
                            LogUtils.e("STATUS_CANCEL");

                            // Only these two values of customState react to a cancel. They reset
                            // the edit gains from BASE_GAIN and reopen editing through tv_hint as
                            // a new custom mode.
                            if (customState == 101 || customState == 102) {
                                mIsNullCustom = true;
                                mEditGains = getD01vCustomEQ(BASE_GAIN);
                                // mIsBusy is cleared only after this call. The nested setEQ
                                // therefore sends only when the cancelled request did not come
                                // through setEQ, for example a slot chosen in the third row, which
                                // calls setEQSetting directly. Otherwise it returns at once,
                                // though the dialog and its timeout are still shown.
                                tv_hint.callOnClick();
                            }

                            mIsBusy = false;

                        } else if (code == AirohaStatusCode.STATUS_FAIL) {
                            mIsBusy = false;
                            // A failure closes the dialog at once and removes its timeout before
                            // the toast appears.
                            cancelDialog();
                            // The toast shows at the top, offset 220 dp downward.
                            ToastUtils.getDefaultMaker().setGravity(Gravity.TOP, 0, SizeUtils.dp2px(220))
                                    .setTextSize(30).show(R.string.eq_set_fail);
                        }
                    } catch (Exception e) {
                        // Any failure while handling the response, such as a bad cast or an empty
                        // list, still frees mIsBusy so a later request is not blocked.
                        mIsBusy = false;
                        Log.e("Setting error", "run: " + e.getMessage());
                    }
                }

            });
        }
    }

    /**
     * Used by init and after each successful change. Reads arrive in onRead, and onChanged is left
     * empty.
     */
    class GetAllEQSettingsListener implements AirohaDeviceListener {

        @Override
        public void onRead(AirohaStatusCode code, AirohaBaseMsg msg) {
            Log.e("ExceptionException", "code: " + code + "msg=" + JsonUtils.JsonAnalysis(msg));
            EQSettingActivity.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    try {
                        if (code == AirohaStatusCode.STATUS_SUCCESS) {
                            // Null on the first read. Later it is the previous reply's list,
                            // emptied here so that updateAllEq rebuilds both lists from the new
                            // reply.
                            if (mEqSettingList != null) {

                                // Old entries are dropped before updateAllEq handles the fresh
                                // response.
                                mEqSettingList.clear();
                            }

                            // The cast expects AirohaEQStatusMsg on success; any other type throws
                            // ClassCastException into the catch below, which only closes the
                            // dialog.
                            updateAllEq((AirohaEQStatusMsg) msg);
                        } else {
                            // Any non-success read only closes the dialog and leaves
                            // mEqSettingList untouched.
                            cancelDialog();
                        }
                    } catch (Exception e) {
                        Log.e("ExceptionException", "run: " + e.getMessage());
                        cancelDialog();
                    }
                }
            });
        }

        @Override
        public void onChanged(AirohaStatusCode code, AirohaBaseMsg msg) {

        }
    }

    /**
     * 获取当前保存的模式
     */
    class GetRunningEQSettingListener implements AirohaDeviceListener {
        @Override
        public void onRead(AirohaStatusCode code, AirohaBaseMsg msg) {
            EQSettingActivity.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    try {
                        code.getDescription();
                        if (code == AirohaStatusCode.STATUS_SUCCESS) {
                            LinkedList<AirohaEQSettings> eqSettingsList = ((AirohaEQStatusMsg) msg).getMsgContent();
                            // An empty list throws here. The empty catch below absorbs it, and
                            // nothing else changes.
                            AirohaEQSettings responseSetting = eqSettingsList.get(0);
                            if (responseSetting != null) {
                                mRunningCategoryID = responseSetting.getCategoryId();
                            } else {
                                mRunningCategoryID = 0;
                            }

                            // The last setting whose status is 1 becomes current. If none has
                            // status 1, the previous currentSetting, possibly null, goes to
                            // initData.
                            for (AirohaEQSettings setting : mEqSettingList) {
                                if (setting.getStatus() == 1) {
                                    currentSetting = null;
                                    currentSetting = setting;
                                }

                            }
                            // initData calls getCategoryId on its argument first, so a null
                            // currentSetting throws there and the empty catch absorbs it.
                            initData(currentSetting);

                            LogUtils.e("mRunningCategoryID:" + mRunningCategoryID);
                        } else if (code == AirohaStatusCode.STATUS_CANCEL) {
                            // Only a cancel clears mIsBusy in this listener; success and failure
                            // leave it as they were.
                            mIsBusy = false;
                        }
                    } catch (Exception ignored) {
                    }
                }
            });
        }

        @Override
        public void onChanged(AirohaStatusCode code, AirohaBaseMsg msg) {

        }
    }

    /**
     * 将这个浮点数保留到小数点后一位
     *
     * @param param 浮点数
     * @return 浮点数
     */
    private float set(float param) {
        // Math.round(float) returns an int, so a product param * 10 outside the int range is
        // clamped to Integer.MAX_VALUE or Integer.MIN_VALUE before the division.
        LogUtils.e("set:" + param);
        // Rounds to one decimal, with halves going toward positive infinity. 2.46 gives 24.6, then
        // 25, then 2.5. -1.25 gives -12.5, then -12, then -1.2.
        float ff = Math.round(param * 10) / 10.0F;
        LogUtils.e("set:" + ff);
        return ff;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs after super.onDestroy. Removing the timer keeps autoCancelDialog from running after
        // the activity is gone.
        remoAutoCancelDialog();
    }
}
