package com.selviro.jpheadphones.activity;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import com.airoha.sdk.api.message.AirohaEQPayload;
import com.airoha.sdk.api.message.AirohaEQSettings;
import com.selviro.jpheadphones.R;
import com.selviro.jpheadphones.base.BaseActivity;
import com.selviro.jpheadphones.util.SPHelper;
import com.selviro.jpheadphones.view.ErectSeekBar;
import java.util.LinkedList;

import me.jessyan.autosize.utils.LogUtils;

/**
 * Screen with ten vertical EQ bars. initData fills the bars in one of two ways. Reported payload
 * gains are shown shifted by a per-model offset. Otherwise a fixed ten-value preset is picked by
 * device name and category.
 */
public class EQSettingActivity extends BaseActivity {

    /**
     * Selects which offset column initData adds to the reported gains. initData assigns it only
     * for names matching D01v-MSK, to 11 or 12. For any other name, the value already in the field
     * is used, and an int field starts at 0.
     */
    private int model;
    @BindView(R.id.tv_hint)
    TextView tv_hint;
    /**
     * Read only by the hint rule at the end of the preset path. While this is false, that rule
     * always hides the hint.
     */
    private boolean mIsNullCustom = false;
    private ErectSeekBar[] erectSeekBarList;
    /**
     * Only compared with 101 and 102, and only while mIsNullCustom is true.
     */
    private int customState;
    /**
     * The ten GainN fields are static, so every instance of this activity shares them. They keep
     * the last values read until the process ends. A payload with fewer than ten bands leaves the
     * higher fields at what an earlier call stored, or at 0.0 if none did.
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
     * The raw device gains as text, one per band in band order. It is rebuilt from Gain1 to Gain10
     * in initData and holds unshifted values, not what the bars display.
     */
    private String[] mEditGains;
    /**
     * Drives the bars from one EQ settings message. A payload with a category above 100 shows the
     * reported gains plus offsets; no payload shows a preset row. param must not be null, since
     * getCategoryId is called before any check.
     */
    private void initData(AirohaEQSettings param) {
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
                                    case 0:
                                        erectSeekBarList[i].setParam(params.get(i).getGainValue() + 5.5f);
                                        break;
                                    case 1:

                                        erectSeekBarList[i].setParam(params.get(i).getGainValue() - 1.6f);
                                        break;
                                    case 2:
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
                                        erectSeekBarList[i].setParam(params.get(i).getGainValue() + 5);
                                        break;
                                    case 11:
                                        erectSeekBarList[i].setParam(params.get(i).getGainValue() + 5);
                                        break;
                                    case 12:
                                        erectSeekBarList[i].setParam(params.get(i).getGainValue() + 5);
                                        break;
                                    case 13:
                                        erectSeekBarList[i].setParam(params.get(i).getGainValue() + 7);
                                        break;
                                    case 14:
                                        erectSeekBarList[i].setParam(params.get(i).getGainValue() + 4);
                                        break;
                                    case 15:
                                        erectSeekBarList[i].setParam(params.get(i).getGainValue() + 5);
                                        break;
                                    case 16:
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
                                        erectSeekBarList[i].setParam(params.get(i).getGainValue() + 6.8f);
                                        break;
                                    case 1:

                                        erectSeekBarList[i].setParam(params.get(i).getGainValue() + 0.8f);
                                        break;
                                    case 2:
                                        erectSeekBarList[i].setParam(params.get(i).getGainValue() + 3.8f);
                                        break;
                                    case 3:
                                        erectSeekBarList[i].setParam(params.get(i).getGainValue() + -0.8f);
                                        break;
                                    case 4:
                                    case 19:
                                    case 21:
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
                                        erectSeekBarList[i].setParam(params.get(i).getGainValue() +2.5f);
                                        break;
                                    case 17:
                                        erectSeekBarList[i].setParam(params.get(i).getGainValue() +0.5f);
                                        break;
                                    case 18:
                                        erectSeekBarList[i].setParam(params.get(i).getGainValue() +4);
                                        break;
                                    case 20:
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
                                        erectSeekBarList[i].setParam(params.get(i).getGainValue() +3.5f);
                                        break;
                                    case 1:
                                        erectSeekBarList[i].setParam(params.get(i).getGainValue() + 7.3f);
                                        break;
                                    case 2:
                                        erectSeekBarList[i].setParam(params.get(i).getGainValue() + -0.7f);
                                        break;
                                    case 3:
                                        erectSeekBarList[i].setParam(params.get(i).getGainValue() + -1.2f);
                                        break;
                                    case 4:
                                    case 19:
                                    case 21:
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
                                        erectSeekBarList[i].setParam(params.get(i).getGainValue() -3);
                                        break;
                                    case 13:
                                        erectSeekBarList[i].setParam(params.get(i).getGainValue() -3);
                                        break;
                                    case 14:
                                        erectSeekBarList[i].setParam(params.get(i).getGainValue() -1);
                                        break;
                                    case 15:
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
                                        erectSeekBarList[i].setParam(params.get(i).getGainValue() +-3.9f);
                                        break;
                                    case 1:

                                        erectSeekBarList[i].setParam(params.get(i).getGainValue() + 0.1f);
                                        break;
                                    case 2:
                                        erectSeekBarList[i].setParam(params.get(i).getGainValue() +-5);
                                        break;
                                    case 3:
                                        erectSeekBarList[i].setParam(params.get(i).getGainValue() + 0.1f);
                                        break;
                                    case 4:
                                    case 19:
                                    case 21:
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
                                        erectSeekBarList[i].setParam(params.get(i).getGainValue() +-5);
                                        break;
                                    case 1:

                                        erectSeekBarList[i].setParam(params.get(i).getGainValue() -2.8f);
                                        break;
                                    case 2:
                                        erectSeekBarList[i].setParam(params.get(i).getGainValue() +-4);
                                        break;
                                    case 3:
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
                        float[] EqValue2 = {-3f, 0.0f, 3f, 2.5f, 2.0f, 0.0f, 0.0f, -2f, -1.5f, -1f};
                        for (int i = 0; i < 10; i++) {
                            erectSeekBarList[i].setParam(EqValue2[i]);
                        }
                        break;

                    case 3:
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
            } else if (((String)SPHelper.get("DEVICE_NAME","")).contains("TE-D01v")){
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
            } else if (((String)SPHelper.get("DEVICE_NAME","")).contains("TE-D01t")){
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
            } else if (((String)SPHelper.get("DEVICE_NAME","")).contains("TE-D01q")) {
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
            } else if (((String)SPHelper.get("DEVICE_NAME","")).contains("TE-D01r")){
                switch (eqPlan) {
                    case 1:
                        float[] EqValue1 = {0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0f};
                        for (int i = 0; i < EqValue1.length; i++) {
                            erectSeekBarList[i].setParam(EqValue1[i]);
                        }
                        break;
                    case 2:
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
            // also matched above, the rows set here replace the ones set there.
            if (contrastName("TE-Q3")) {
                switch (eqPlan) {
                    case 1:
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
}
