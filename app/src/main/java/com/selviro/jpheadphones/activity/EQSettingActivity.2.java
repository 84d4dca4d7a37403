package com.selviro.jpheadphones.activity;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import com.selviro.jpheadphones.R;
import com.selviro.jpheadphones.base.BaseActivity;
import com.selviro.jpheadphones.util.SPHelper;
import com.selviro.jpheadphones.view.ErectSeekBar;

/**
 * Screen that maps ten vertical seek bars to the ten equalizer bands of the connected headset
 * model. The model is chosen from the stored device name. Each band keeps three parallel values: a
 * Q from mEditQs, a frequency from Freq and a gain from mEditGains. Index k in each array belongs
 * to seek bar k+1.
 */
public class EQSettingActivity extends BaseActivity {

    @BindView(R.id.tv_hint)
    TextView tv_hint;
    @BindView(R.id.rv_button_three)
    RecyclerView rv_button_three;
    @BindView(R.id.tv_title)
    TextView tv_title;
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
    private int model;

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
     * mEditQs and Freq are filled only by initView, and only for a recognised model. mEditGains
     * stays null until the first seek bar callback runs. When set, each array holds exactly ten
     * entries in band order, so any change to one row must keep ten values in the same order as
     * the other two.
     */
    private String[] mEditQs;
    private String[] Freq;
    private String[] mEditGains;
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

    private void initView() {
        tv_title.setText(R.string.eq_setting_title_text);
        tv_hint.setText(R.string.eq_setting_sava_text);
        // The checks form one if/else chain, so the first name that matches wins. Longer names
        // that share a prefix with a shorter one are tested before it: TE-BD11tR before TE-BD11t,
        // the D01v-* names before TE-D01v, TE-J1-AiNA before TE-J1 and TE-Q3-NA2 before TE-Q3.
        // Moving a branch below its shorter sibling would put those devices on the wrong model.
        if (((String) SPHelper.get("DEVICE_NAME", "")).contains("TE-D01t")) {
            model = 0;
        } else if (((String) SPHelper.get("DEVICE_NAME", "")).contains("TE-D01q")) {
            model = 1;
            // Ten Q values followed by ten frequencies, one per band, in the same order as seek
            // bars 1 to 10.
            mEditQs = new String[]{"1.0", "0.9", "0.3", "0.8", "1.4", "0.8", "1.0", "2.0", "1.9", "0.3",};
            Freq = new String[]{"20.0", "75.0", "170.0", "450.0", "1000.0", "2100.0", "4000.0", "5100.0", "8000.0", "12000.0"};
        } else if (((String) SPHelper.get("DEVICE_NAME", "")).contains("TE-D01r")) {
            model = 2;
            mEditQs = new String[]{"0.9", "0.4", "2.0", "3.3", "2.5", "3.0", "2.3", "1.7", "1.7", "1.2"};
            Freq = new String[]{"30.0", "250.0", "900.0", "1500.0", "2100.0", "3000.0", "4300.0", "7000.0", "8500.0", "12000.0"};
        }else if (contrastName("TE-BD11tR")) {
            Log.e("11t","initView: 111111t");
            model = 6;
            mEditQs = new String[]{"2.0","1.0","2.0","1.0","1.0","1.0","1.0","1.0","1.0","2.0"};
            Freq =  new String[]{"30.0","80.0","150.0","250.0","450.0","1000.0","2000.0","4000.0","6000.0","13000.0"};
        }else if (contrastName("TE-BD11t")) {
            Log.e("11t","initView: 111111t");
            model = 3;
            mEditQs = new String[]{"1.5","0.7","1.5","1.1","1.0","1.0","1.3","1.2","1.2","1.7"};
            Freq = new String[]{"25.0","100.0","300.0","800.0","1600.0","3000.0","5500.0","7500.0","10000.0","13000.0"};
        }else if (contrastName("D01v-MCD")){
            model = 16;
            mEditQs = new String[]{"1.5","1.0","0.8","0.8","1.0","0.8","0.8","0.8","0.8","0.8"};
            Freq = new String[]{"60.0","120.0","220.0","450.0","700.0","1600.0","3800.0","5700.0","7800.0","13000.0"};
        }else if (contrastName("D01v-MCF")){
            model = 17;
            mEditQs = new String[]{"0.8","1.0","1.0","0.6","1.3","0.8","1.5","2.0","0.8","0.8"};
            Freq = new String[]{"30.0","70.0","140.0","300.0","700.0","1600.0","3800.0","5700.0","7800.0","13000.0"};
        }else if (contrastName("D01v-MGT") ||
                contrastName("D01v-MGK")){
            model = 14;
            mEditQs = new String[]{"1.0","0.6","1.0","0.6","0.8","0.8","0.8","0.8","0.8","1.2"};
            Freq = new String[]{"60.0","120.0","240.0","500.0","700.0","1800.0","3800.0","5700.0","7800.0","11000.0"};
        }else if (contrastName("D01v-KRM")){
            model = 13;
            mEditQs = new String[]{"0.3","1.0","1.0","2.0","1.0","1.0","2.0","1.8","1.0","1.0"};
            Freq = new String[]{"50.0","120.0","200.0","500.0","700.0","1600.0","4500.0","6000.0","7800.0","13000.0"};
        }else if (contrastName("D01v-CGL")){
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
            model = 21;
            mEditQs = new String[]{"1.0","0.6","1.0","0.6","0.8","0.8","0.8","0.8","0.8","0.8"};
            Freq = new String[]{"60","120","240","500","700","1600","3800","5700","7800","13000"};
        }else if (contrastName("TE-D01v")) {
            model = 4;
            mEditQs = new String[]{"1.0", "0.6", "1.0", "0.6", "0.8", "0.8", "0.8", "0.8", "0.8", "0.8",};
            Freq = new String[]{"60.0", "120.0", "240.0", "500.0", "700.0", "1600.0", "3800.0", "5700.0", "7800.0", "13000.0"};
        } else if (contrastName("TE-J1-AiNA")) {
            model = 8;
            mEditQs = new String[]{"0.7", "0.7", "1.5", "1.5", "2.0", "1.0", "1.0", "2.0", "1.2", "2.0"};
            Freq = new String[]{"50.0", "100.0", "400.0", "550.0", "770.0", "1000.0", "3200.0", "6400.0", "9500.0", "14000.0"};
        } else if (contrastName("TE-J1")) {
            model = 5;
            mEditQs = new String[]{"0.7", "0.7", "0.8", "1.0", "0.7", "1.0", "1.0", "3.0", "2.0", "0.8"};
            Freq = new String[]{"50.0", "100.0", "250.0", "550.0", "1000.0", "2500.0", "4000.0", "5000.0", "7000.0", "12000.0"};
        } else if (contrastName("WB-P1")) {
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
            rv_button_three.setVisibility(View.GONE);
        } else if (contrastName("TE-Z1PNK")) {
            model = 7;
            mEditQs = new String[]{"1.0", "0.8", "0.8", "0.8", "0.8", "1.0", "1.0", "1.0", "0.8", "0.6"};
            Freq = new String[]{"50.0", "160.0", "320.0", "550.0", "850.0", "1200.0", "2500.0", "4700.0", "7200.0", "14000.0"};
        }else if (contrastName("TE-Q3-NA2")){
            model = 18;
            mEditQs = new String[]{"0.7", "0.4", "0.8", "1.0", "2.0", "0.7", "2.5", "2.2", "1.5", "1.2"};
            Freq = new String[]{"30.0", "80.0", "250.0", "500.0", "1000.0", "2000.0", "4000.0", "5000.0", "7000.0", "11000.0"};
        }else if (contrastName("TE-Q3")){
            model = 15;
            mEditQs = new String[]{"0.7", "0.4", "1.0", "1.0", "2.0", "2.0", "2.0", "2.0", "2.5", "1.2"};
            Freq = new String[]{"30.0", "80.0", "250.0", "500.0", "1000.0", "2000.0", "4000.0", "5000.0", "7000.0", "11000.0"};
        }else if (contrastName("TE-I3")){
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
                        Gain1 = String.valueOf(i + 1.6f);
                        mEditGains = new String[]{Gain1, Gain2, Gain3, Gain4, Gain5, Gain6, Gain7, Gain8, Gain9, Gain10};
                        break;
                    case 2:
                        Gain1 = String.valueOf(i - 6.1f);
                        mEditGains = new String[]{Gain1, Gain2, Gain3, Gain4, Gain5, Gain6, Gain7, Gain8, Gain9, Gain10};
                        break;
                    case 3:
                        Gain1 = String.valueOf(i + 0.5f);
                        mEditGains = new String[]{Gain1, Gain2, Gain3, Gain4, Gain5, Gain6, Gain7, Gain8, Gain9, Gain10};
                        break;
                    // Models 4, 19 and 21 share one case in all ten switches. Changing an offset
                    // here changes it for all three models.
                    case 4:
                    case 19:
                    case 21:
                        Gain1 = String.valueOf(i + 1f);
                        mEditGains = new String[]{Gain1, Gain2, Gain3, Gain4, Gain5, Gain6, Gain7, Gain8, Gain9, Gain10};
                        break;
                    case 5:
                    // On this bar model 22 uses model 5's offset. Its grouping differs from bar to
                    // bar, so check each switch before editing a shared case.
                    case 22:
                        Gain1 = String.valueOf(i - 3);
                        mEditGains = new String[]{Gain1, Gain2, Gain3, Gain4, Gain5, Gain6, Gain7, Gain8, Gain9, Gain10};
                        break;
                    case 6:
                        Gain1 = String.valueOf(i - 6.0f);
                        mEditGains = new String[]{Gain1, Gain2, Gain3, Gain4, Gain5, Gain6, Gain7, Gain8, Gain9, Gain10};
                        break;
                    case 7:
                        Gain1 = String.valueOf(i - 6.0f);
                        mEditGains = new String[]{Gain1, Gain2, Gain3, Gain4, Gain5, Gain6, Gain7, Gain8, Gain9, Gain10};
                        break;
                    case 8:
                        Gain1 = String.valueOf(i - 2.0f);
                        mEditGains = new String[]{Gain1, Gain2, Gain3, Gain4, Gain5, Gain6, Gain7, Gain8, Gain9, Gain10};
                        break;
                    case 9:
                        Gain1 = String.valueOf(i - 4.0f);
                        mEditGains = new String[]{Gain1, Gain2, Gain3, Gain4, Gain5, Gain6, Gain7, Gain8, Gain9, Gain10};
                        break;
                    case 10:
                        Gain1 = String.valueOf(i - 5.0f);
                        mEditGains = new String[]{Gain1, Gain2, Gain3, Gain4, Gain5, Gain6, Gain7, Gain8, Gain9, Gain10};
                        break;
                    case 11:
                        Gain1 = String.valueOf(i - 5.0f);
                        mEditGains = new String[]{Gain1, Gain2, Gain3, Gain4, Gain5, Gain6, Gain7, Gain8, Gain9, Gain10};
                        break;
                    case 12:
                        Gain1 = String.valueOf(i - 5.0f);
                        mEditGains = new String[]{Gain1, Gain2, Gain3, Gain4, Gain5, Gain6, Gain7, Gain8, Gain9, Gain10};
                        break;
                    case 13:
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
                        Gain1 = String.valueOf(i + 1f);
                        mEditGains = new String[]{Gain1, Gain2, Gain3, Gain4, Gain5, Gain6, Gain7, Gain8, Gain9, Gain10};
                        break;
                    case 17:
                        Gain1 = String.valueOf(i - 4);
                        mEditGains = new String[]{Gain1, Gain2, Gain3, Gain4, Gain5, Gain6, Gain7, Gain8, Gain9, Gain10};
                        break;
                    case 18:
                        Gain1 = String.valueOf(i - 5);
                        mEditGains = new String[]{Gain1, Gain2, Gain3, Gain4, Gain5, Gain6, Gain7, Gain8, Gain9, Gain10};
                        break;
                    case 20:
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
                        Gain2 = String.valueOf(i - 6.8f);
                        mEditGains = new String[]{Gain1, Gain2, Gain3, Gain4, Gain5, Gain6, Gain7, Gain8, Gain9, Gain10};
                        break;
                    case 1:
                        Gain2 = String.valueOf(i - 0.8f);
                        mEditGains = new String[]{Gain1, Gain2, Gain3, Gain4, Gain5, Gain6, Gain7, Gain8, Gain9, Gain10};
                        break;
                    case 2:
                        Gain2 = String.valueOf(i - 3.8f);
                        mEditGains = new String[]{Gain1, Gain2, Gain3, Gain4, Gain5, Gain6, Gain7, Gain8, Gain9, Gain10};
                        break;
                    case 3:
                        Gain2 = String.valueOf(i + 0.8f);
                        mEditGains = new String[]{Gain1, Gain2, Gain3, Gain4, Gain5, Gain6, Gain7, Gain8, Gain9, Gain10};
                        break;
                    case 4:
                    case 19:
                    case 21:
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
                        Gain2 = String.valueOf(i - 2.5f);
                        mEditGains = new String[]{Gain1, Gain2, Gain3, Gain4, Gain5, Gain6, Gain7, Gain8, Gain9, Gain10};
                        break;
                    case 17:
                        Gain2 = String.valueOf(i - 0.5f);
                        mEditGains = new String[]{Gain1, Gain2, Gain3, Gain4, Gain5, Gain6, Gain7, Gain8, Gain9, Gain10};
                        break;
                    case 18:
                        Gain2 = String.valueOf(i - 4);
                        mEditGains = new String[]{Gain1, Gain2, Gain3, Gain4, Gain5, Gain6, Gain7, Gain8, Gain9, Gain10};
                        break;
                    case 20:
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
                        Gain3 = String.valueOf(i - 3.5f);
                        mEditGains = new String[]{Gain1, Gain2, Gain3, Gain4, Gain5, Gain6, Gain7, Gain8, Gain9, Gain10};
                        break;
                    case 1:
                        Gain3 = String.valueOf(i - 7.3f);
                        mEditGains = new String[]{Gain1, Gain2, Gain3, Gain4, Gain5, Gain6, Gain7, Gain8, Gain9, Gain10};
                        break;
                    case 2:
                        Gain3 = String.valueOf(i + 0.7f);
                        mEditGains = new String[]{Gain1, Gain2, Gain3, Gain4, Gain5, Gain6, Gain7, Gain8, Gain9, Gain10};
                        break;
                    case 3:
                        Gain3 = String.valueOf(i + 1.2f);
                        mEditGains = new String[]{Gain1, Gain2, Gain3, Gain4, Gain5, Gain6, Gain7, Gain8, Gain9, Gain10};
                        break;
                    case 4:
                    case 19:
                    case 21:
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
                        Gain3 = String.valueOf(i - 10.0f);
                        mEditGains = new String[]{Gain1, Gain2, Gain3, Gain4, Gain5, Gain6, Gain7, Gain8, Gain9, Gain10};
                        break;
                    case 11:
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
                        Gain3 = String.valueOf(i - 8);
                        mEditGains = new String[]{Gain1, Gain2, Gain3, Gain4, Gain5, Gain6, Gain7, Gain8, Gain9, Gain10};
                        break;
                    case 20:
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
                        Gain4 = String.valueOf(i + 1.0f);
                        mEditGains = new String[]{Gain1, Gain2, Gain3, Gain4, Gain5, Gain6, Gain7, Gain8, Gain9, Gain10};
                        break;
                    case 4:
                    case 19:
                    case 21:
                        Gain4 = String.valueOf(i - 4.5f);
                        mEditGains = new String[]{Gain1, Gain2, Gain3, Gain4, Gain5, Gain6, Gain7, Gain8, Gain9, Gain10};
                        break;
                    case 5:
                        Gain4 = String.valueOf(i - 2);
                        mEditGains = new String[]{Gain1, Gain2, Gain3, Gain4, Gain5, Gain6, Gain7, Gain8, Gain9, Gain10};
                        break;
                    case 6:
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
                        Gain4 = String.valueOf(i + 2.5f);
                        mEditGains = new String[]{Gain1, Gain2, Gain3, Gain4, Gain5, Gain6, Gain7, Gain8, Gain9, Gain10};
                        break;
                    case 20:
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
                        Gain5 = String.valueOf(i - 0.8f);
                        mEditGains = new String[]{Gain1, Gain2, Gain3, Gain4, Gain5, Gain6, Gain7, Gain8, Gain9, Gain10};
                        break;
                    case 1:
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
                        Gain5 = String.valueOf(i - 2.8f);
                        mEditGains = new String[]{Gain1, Gain2, Gain3, Gain4, Gain5, Gain6, Gain7, Gain8, Gain9, Gain10};
                        break;
                    case 8:
                        Gain5 = String.valueOf(i - 1.0f);
                        mEditGains = new String[]{Gain1, Gain2, Gain3, Gain4, Gain5, Gain6, Gain7, Gain8, Gain9, Gain10};
                        break;
                    case 9:
                        Gain5 = String.valueOf(i - 10.0f);
                        mEditGains = new String[]{Gain1, Gain2, Gain3, Gain4, Gain5, Gain6, Gain7, Gain8, Gain9, Gain10};
                        break;
                    case 10:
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
                        Gain5 = String.valueOf(i + 1f);
                        mEditGains = new String[]{Gain1, Gain2, Gain3, Gain4, Gain5, Gain6, Gain7, Gain8, Gain9, Gain10};
                        break;
                    case 15:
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
                        Gain6 = String.valueOf(i - 4.9f);
                        mEditGains = new String[]{Gain1, Gain2, Gain3, Gain4, Gain5, Gain6, Gain7, Gain8, Gain9, Gain10};
                        break;
                    case 1:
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
                        Gain6 = String.valueOf(i + 1);
                        mEditGains = new String[]{Gain1, Gain2, Gain3, Gain4, Gain5, Gain6, Gain7, Gain8, Gain9, Gain10};
                        break;
                    case 6:
                        Gain6 = String.valueOf(i - 2f);
                        mEditGains = new String[]{Gain1, Gain2, Gain3, Gain4, Gain5, Gain6, Gain7, Gain8, Gain9, Gain10};
                        break;
                    case 7:
                        Gain6 = String.valueOf(i - 3.7f);
                        mEditGains = new String[]{Gain1, Gain2, Gain3, Gain4, Gain5, Gain6, Gain7, Gain8, Gain9, Gain10};
                        break;
                    case 8:
                        Gain6 = String.valueOf(i + 1);
                        mEditGains = new String[]{Gain1, Gain2, Gain3, Gain4, Gain5, Gain6, Gain7, Gain8, Gain9, Gain10};
                        break;
                    case 9:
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
                        Gain7 = String.valueOf(i + 0.3f);
                        mEditGains = new String[]{Gain1, Gain2, Gain3, Gain4, Gain5, Gain6, Gain7, Gain8, Gain9, Gain10};
                        break;
                    case 1:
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
                        Gain7 = String.valueOf(i + -4.0f);
                        mEditGains = new String[]{Gain1, Gain2, Gain3, Gain4, Gain5, Gain6, Gain7, Gain8, Gain9, Gain10};
                        break;
                    case 5:
                        Gain7 = String.valueOf(i + 1f);
                        mEditGains = new String[]{Gain1, Gain2, Gain3, Gain4, Gain5, Gain6, Gain7, Gain8, Gain9, Gain10};
                        break;
                    case 6:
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
                        Gain8 = String.valueOf(i - 1.1f);
                        mEditGains = new String[]{Gain1, Gain2, Gain3, Gain4, Gain5, Gain6, Gain7, Gain8, Gain9, Gain10};
                        break;
                    case 1:
                        Gain8 = String.valueOf(i - 6.1f);
                        mEditGains = new String[]{Gain1, Gain2, Gain3, Gain4, Gain5, Gain6, Gain7, Gain8, Gain9, Gain10};
                        break;
                    case 2:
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
                        Gain8 = String.valueOf(i - 11.0f);
                        mEditGains = new String[]{Gain1, Gain2, Gain3, Gain4, Gain5, Gain6, Gain7, Gain8, Gain9, Gain10};
                        break;
                    case 11:
                        Gain8 = String.valueOf(i + 0.0f);
                        mEditGains = new String[]{Gain1, Gain2, Gain3, Gain4, Gain5, Gain6, Gain7, Gain8, Gain9, Gain10};
                        break;
                    case 12:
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
                        Gain9 = String.valueOf(i + 3.9f);
                        mEditGains = new String[]{Gain1, Gain2, Gain3, Gain4, Gain5, Gain6, Gain7, Gain8, Gain9, Gain10};
                        break;
                    case 1:
                        Gain9 = String.valueOf(i - 0.1f);
                        mEditGains = new String[]{Gain1, Gain2, Gain3, Gain4, Gain5, Gain6, Gain7, Gain8, Gain9, Gain10};
                        break;
                    case 2:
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
                        Gain9 = String.valueOf(i + 4.5f);
                        mEditGains = new String[]{Gain1, Gain2, Gain3, Gain4, Gain5, Gain6, Gain7, Gain8, Gain9, Gain10};
                        break;
                    case 13:
                        Gain9 = String.valueOf(i + 0.0f);
                        mEditGains = new String[]{Gain1, Gain2, Gain3, Gain4, Gain5, Gain6, Gain7, Gain8, Gain9, Gain10};
                        break;
                    case 14:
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
                        Gain10 = String.valueOf(i + 5);
                        mEditGains = new String[]{Gain1, Gain2, Gain3, Gain4, Gain5, Gain6, Gain7, Gain8, Gain9, Gain10};
                        break;
                    case 1:
                        Gain10 = String.valueOf(i + 2.8f);
                        mEditGains = new String[]{Gain1, Gain2, Gain3, Gain4, Gain5, Gain6, Gain7, Gain8, Gain9, Gain10};
                        break;
                    case 2:
                        Gain10 = String.valueOf(i + 4);
                        mEditGains = new String[]{Gain1, Gain2, Gain3, Gain4, Gain5, Gain6, Gain7, Gain8, Gain9, Gain10};
                        break;
                    case 3:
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

}
