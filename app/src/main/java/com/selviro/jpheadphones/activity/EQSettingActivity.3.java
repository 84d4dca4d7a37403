package com.selviro.jpheadphones.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import com.airoha.sdk.AirohaSDK;
import com.airoha.sdk.api.message.AirohaEQPayload;
import com.airoha.sdk.api.message.AirohaEQSettings;
import com.airoha.sdk.api.message.AirohaEQStatusMsg;
import com.selviro.jpheadphones.Dialog.LoadingDialog;
import com.selviro.jpheadphones.R;
import com.selviro.jpheadphones.adapter.EQSettingAdapter;
import com.selviro.jpheadphones.base.BaseActivity;
import com.selviro.jpheadphones.util.JsonUtils;
import com.selviro.jpheadphones.view.ErectSeekBar;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

import me.jessyan.autosize.utils.LogUtils;

public class EQSettingActivity extends BaseActivity {

    ErectSeekBar erectSeekBar1;
    ErectSeekBar erectSeekBar10;
    ErectSeekBar erectSeekBar2;
    ErectSeekBar erectSeekBar3;
    ErectSeekBar erectSeekBar4;
    ErectSeekBar erectSeekBar5;
    ErectSeekBar erectSeekBar6;
    ErectSeekBar erectSeekBar7;
    ErectSeekBar erectSeekBar8;
    ErectSeekBar erectSeekBar9;
    private boolean mIsNullCustom = false;
    private boolean mIsBusy = false;
    private boolean listState = true;
    private boolean initState = true;
    private boolean IS_SUPPORT_LDAC = false;
    private int mRunningCategoryID;
    private int mCustomEqCount;
    private int mPresetEqCount;
    private LoadingDialog mLoadingDialog;
    LinkedList<AirohaEQSettings> mTmpEqSettingList;
    LinkedList<AirohaEQSettings> mEqSettingList;
    AirohaEQSettings currentSetting;
    @BindView(R.id.rv_button_one)
    RecyclerView rv_button_one;
    @BindView(R.id.rv_button_tow)
    RecyclerView rv_button_tow;
    @BindView(R.id.rv_button_three)
    RecyclerView rv_button_three;
    @BindView(R.id.tv_hint)
    TextView tv_hint;
    private EQSettingAdapter oneAdapter;
    private EQSettingAdapter towAdapter;
    private EQSettingAdapter threeAdapter;
    private int mPeqSpinnerIndex;
    private int mBandTotals;
    private int customState;

    private String[] mEditQs;
    private String[] Freq;
    private String[] mEditGains;

    private int model;

    float[] BASE_GAIN;
    float[] Warm;
    float[] Bright;
    float[] Vocal;
    float[] Relax;
    float[] BassBoost;


    private void cancelDialog() {
        if (mLoadingDialog != null) {
            mLoadingDialog.cancel();
            // Clearing the reference makes showLoading create a new dialog next time instead of
            // reusing a cancelled one.
            mLoadingDialog = null;
        }
        remoAutoCancelDialog();
    }

    private void showLoading() {
        if (mLoadingDialog == null) {
            mLoadingDialog = new LoadingDialog(this);
        }
        mLoadingDialog.show("");
    }

    private void initRecyclerView() {
        List<String> list = new ArrayList<>();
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
                if (!contrastName("D01v-KRM") && !contrastName("D01v-MSK")
                        && (contrastName("TE-D01v") || contrastName("TE-J1") || contrastName("TE-J1-AiNA")
                        || contrastName("WB-P1") || contrastName("WB-E1") || contrastName("TE-Z1PNK")
                        || contrastName("TE-Q3-NA2") || contrastName("TE-Q3") || contrastName("TE-I3"))){
                    mIsNullCustom = false;
                    if (position == 0) {
                        AirohaSDK.getInst().getAirohaEQControl().setEQSetting(1, null, false, new SetEQSettingListener());
                    } else if (position == 1) {
                        customState = 103;
                        // For these models, Warm and Bright are not sent by category id. Their
                        // gains are sent as a custom EQ under id 103 through tv_hint's click
                        // listener. customState and mEditGains must be set before callOnClick.
                        mEditGains = getD01vCustomEQ(Warm);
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
        String[] str = new String[gains.length];
        for (int i = 0; i < gains.length; i++) {
            str[i] = String.valueOf(gains[i]);
        }
        return str;
    }

    /**
     * The same flag goes to all ten bars. Custom slots pass true and presets pass false. D01v-MSK
     * also gets closeClick with the same flag.
     */
    private void closeOnclick(boolean state){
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
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        rv_button_three.setLayoutManager(gridLayoutManager);
        threeAdapter = new EQSettingAdapter(R.layout.item_eq_setting, list, this);
        rv_button_three.setAdapter(threeAdapter);
        threeAdapter.setMySelectInterface(new EQSettingAdapter.mySelectInterface() {
            @Override
            public void select(int position) {
                tv_hint.setVisibility(View.VISIBLE);
                switch (position){
                    case 0:
                        mIsNullCustom = false;
                        listState = true;
                        customState = 101;
                        closeOnclick(true);
                            if (contrastName("D01v-MSK")) {
                                // For D01v-MSK, the custom slot's band tables must be loaded
                                // before setEQSetting, because they depend on the customState set
                                // just above.
                                switchD01vMSKCustomParam();
                            }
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
        // mIsBusy is cleared here only when an exception is thrown; while it stays set, every
        // later call returns at once without sending anything.
        if (mIsBusy) return;
        try {
            LogUtils.e("setEQ in");
            mIsBusy = true;
            AirohaEQPayload newPayload = new AirohaEQPayload();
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
            newPayload.setBandCount(udPayload.size());
            newPayload.setIirParams(udPayload);
            newPayload.setIndex(mPeqSpinnerIndex);
            newPayload.setLeftGain(0.0f);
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
            if (customState != 0) {
                AirohaSDK.getInst().getAirohaEQControl().setEQSetting(customState, newPayload, saveOrNot, new SetEQSettingListener());
            }

        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.e("setEQ error" + e.getMessage());
            mIsBusy = false;
        }
    }

    private LinkedList<AirohaEQPayload.EQIDParam> createUiData() {
        LinkedList<AirohaEQPayload.EQIDParam> listPayload = new LinkedList<>();

        LogUtils.e("mBandTotals:" + mBandTotals);
        LogUtils.e("mEditGains:" + JsonUtils.JsonAnalysis(mEditGains));
        // Freq, mEditGains and mEditQs must each hold at least mBandTotals entries, or this throws
        // an index exception. A non-numeric string throws NumberFormatException. Both are caught
        // in setEQ. Every band is sent with band type 2.
        for (int k = 0; k < mBandTotals; k++) {
            AirohaEQPayload.EQIDParam overallIirParam = new AirohaEQPayload.EQIDParam();
            float freqValue = Float.valueOf(Freq[k]);
            float gValue = Float.valueOf(mEditGains[k]);
            float qValue = Float.valueOf(mEditQs[k]);

            if (k < mBandTotals) {
                overallIirParam.setBandType(2);
                overallIirParam.setFrequency(freqValue);
                overallIirParam.setGainValue(gValue);
                overallIirParam.setQValue(qValue);
            }
            listPayload.add(overallIirParam);
        }
        return listPayload;
    }

    void updateEQSettingList(int EQ_ID_TYPE, AirohaEQPayload newPayload) {
        // Replaces the payload of the entry with this category id, or appends a new entry if there
        // is none.
        AirohaEQSettings aeqSettings = getCustomEQSettings(EQ_ID_TYPE);
        if (aeqSettings == null) {
            AirohaEQSettings newCustomSetting = new AirohaEQSettings();
            newCustomSetting.setCategoryId(EQ_ID_TYPE);
            newCustomSetting.setEqPayload(newPayload);
            mTmpEqSettingList.add(newCustomSetting);
        } else {
            aeqSettings.setEqPayload(newPayload);
        }
    }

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
                LinkedList<AirohaEQSettings> eqSettingsList = msg.getMsgContent();

                LogUtils.e("updateAllEq eqSettingsList:" + JsonUtils.JsonAnalysis(eqSettingsList));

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
                if (currentSetting == null) {
                    currentSetting = mEqSettingList.getFirst();
                }
                // The button selection is restored from the device state only once. After that,
                // only initData runs.
                if (initState){
                    initSetting(currentSetting.getCategoryId());
                    initState = false;
                }
                initData(currentSetting);
            }
        });

    }

    private void switchD01vMSKCustomParam() {
        // Only 101 selects the first table; any other customState gets the second. Each array has
        // ten entries, one per seek bar. BASE_GAIN is replaced, but mEditGains is not.
        if (customState == 101) {
            BASE_GAIN = new float[]{-5f, -8f, -4f, -2f, 1f,1f, -2f, 0f,3f, 1f};
            mEditQs = new String[]{"0.8","0.7", "0.7", "0.6", "0.8","0.8","1.5", "0.8", "1.2", "0.8"};
            Freq = new String[]{"50.0","120.0", "240.0", "500.0","1000.0", "2000.0","4200.0", "5700.0", "7800.0", "13000.0"};
            model = 11;
        } else {
            BASE_GAIN = new float[]{-5f, -2f, -9f, -3f, 1f,-1f, -4f, 3f,4.5f, 1f};
            mEditQs = new String[]{"0.5", "1.0","1.2", "0.6", "0.8","0.8","0.8", "0.8", "0.8","0.8"};
            Freq = new String[]{"40.0","80.0", "180.0", "500.0","1000.0", "2000.0","3800.0", "5700.0", "7800.0", "13000.0"};
            model = 12;
        }
    }

    private void initSetting(int EQ_ID) {
        switch (EQ_ID){
            case 1:
                listState = false;
                closeOnclick(false);
                towAdapter.setSelect(-1,null);
                threeAdapter.setSelect(-1,null);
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

}
