/*
 * Edits and applies ten-band equalizer gains for a connected headset. Preset tables are chosen by
 * the stored device name, and the screen offers six presets across two button grids plus two
 * custom slots, sending the chosen gains through a device request. The seek bars show each band as
 * an offset from the model's default table, and their listeners convert back to absolute gains in
 * mEditGains. Device-reported EQ settings arrive through an observed source; they move the bars
 * and are matched against mEqDataList to highlight a button. Custom gains persist in SPUtils, and
 * saving writes, caches and resends them behind a loading dialog.
 */
package com.selviro.jpheadphones.activity;

import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.airoha.liblinker.host.TxScheduler;
import com.airoha.sdk.api.message.AirohaBaseMsg;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.bluetrum.devicemanager.cmd.request.DeviceInfoRequest;
import com.bluetrum.devicemanager.cmd.request.EqRequest;
import com.bluetrum.devicemanager.models.RemoteEqSetting;
import com.selviro.jpheadphones.Dialog.LoadingDialog;
import com.selviro.jpheadphones.R;
import com.selviro.jpheadphones.abmate.NewDeviceUtils;
import com.selviro.jpheadphones.adapter.EQSettingAdapter;
import com.selviro.jpheadphones.base.BaseActivity;
import com.selviro.jpheadphones.util.MyCountTimer;
import com.selviro.jpheadphones.util.SPHelper;
import com.selviro.jpheadphones.view.ErectSeekBarQ2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class EQSettingQ2Activity extends BaseActivity {

    @BindView(R.id.tv_return_btn)
    ImageView tv_return_btn;

    @BindView(R.id.tv_title)
    TextView tv_title;


    @BindView(R.id.tv_hint)
    TextView tv_hint;


    @BindView(R.id.rv_button_one)
    RecyclerView rv_button_one;

    @BindView(R.id.rv_button_tow)
    RecyclerView rv_button_tow;

    @BindView(R.id.rv_button_three)
    RecyclerView rv_button_three;

    /**
     * Ten vertical bars, one per band in band order, looked up with findViewById in initView
     * rather than bound.
     */
    ErectSeekBarQ2 erectSeekBar1, erectSeekBar2, erectSeekBar3, erectSeekBar4, erectSeekBar5, erectSeekBar6,
            erectSeekBar7, erectSeekBar8, erectSeekBar9, erectSeekBar10;
    /**
     * The same ten bars indexed 0 to 9 so band loops can address them; it is filled at the end of
     * initView, so any loop over it must run after that.
     */
    private ErectSeekBarQ2[] erectSeekBarList;

    private LoadingDialog mLoadingDialog;
    MyCountTimer myCountTimer;
    Handler handler;


    // 自定义 list 选中 默认自定义 选中的index  和 gain
    private int customIndex = 0;
    /**
     * Absolute gains of the custom slot being edited, one byte per band. Each bar listener writes
     * its own entry, and selecting or restoring a custom slot replaces the whole array with a
     * fresh copy from getCustom.
     */
    private byte[] mEditGains = {0, 0, 0, 0, 0, 0, 0, 0, 0, 0};

    /**
     * Eight gain tables in fixed order: positions 0 to 5 hold the default, pop, rock, jazz,
     * classic and country tables, 6 holds custom 101 and 7 holds custom 102. initSetting turns
     * position i into case i + 1, and saveEQ writes positions 6 and 7.
     */
    List<byte[]> mEqDataList = new ArrayList<>();


    /**
     * Per-model preset tables with ten gains each, one per band; the _Q2, _M1 and _S1 groups have
     * the same layout and differ only in values.
     */
    private final static byte[] EQ_GAINS_DEFAULT_Q2 = new byte[]
            {-3, 4, -10, 0, 3, -1, 0, 1, 6, 0};

    private final static byte[] EQ_GAINS_POP_Q2 = new byte[]
            {-3, 4, -6, 2, 3, -1, 0, 0, 2, -2};

    private final static byte[] EQ_GAINS_ROCK_Q2 = new byte[]{
            -6, 0, -13, -2, 1, -3, 1, 2, 7, 2};


    private final static byte[] EQ_GAINS_JAZZ_Q2 = new byte[]{
            -5, 2, -10, 0, 4, 2, 2, 2, 5, -1};

    private final static byte[] EQ_GAINS_CLASSIC_Q2 = new byte[]{
            -5, 0, -11, -1, 2, -1, 0, 1, 3, -4};


    private final static byte[] EQ_GAINS_COUNTRY_Q2 = new byte[]{
            0, 7, -5, 4, 3, -3, -2, -1, 6, 0};

    /**
     * Active preset tables, pointed at one model's group by initEQData. Being static, they outlive
     * the activity, so a name matching no model leaves whatever an earlier instance assigned.
     */
    private static byte[] EQ_GAINS_DEFAULT;

    private static byte[] EQ_GAINS_POP;

    private static byte[] EQ_GAINS_ROCK;


    private static byte[] EQ_GAINS_JAZZ;

    private static byte[] EQ_GAINS_CLASSIC;


    private static byte[] EQ_GAINS_COUNTRY;


    private final static byte[] EQ_GAINS_DEFAULT_M1 = new byte[]
            {0, 1, 0, 4, -4, -11, -11, -7, 2, -2};

    private final static byte[] EQ_GAINS_POP_M1 = new byte[]
            {0, 2, 2, 6, -2, -11, -11, -7, 2, -2};

    private final static byte[] EQ_GAINS_ROCK_M1 = new byte[]{
            0, -1, -2, 4, -6, -11, -11, -4, 2, 2};


    private final static byte[] EQ_GAINS_JAZZ_M1 = new byte[]{
            0, -2, -2, 4, -4, -8, -5, -7, 2, -2};

    private final static byte[] EQ_GAINS_CLASSIC_M1 = new byte[]{
            -3, -3, -3, 1, -4, -11, -11, -10, -2, -4};


    private final static byte[] EQ_GAINS_COUNTRY_M1 = new byte[]{
            -2, 1, -1, 7, -7, -11, -11, -7, 2, -2};

    private final static byte[] EQ_GAINS_DEFAULT_S1 = new byte[]
            {0, 0, 1, 2, -7, -9, -12, -5, 3, 0};

    private final static byte[] EQ_GAINS_POP_S1 = new byte[]
            {0, 1, 3, 4, -5, -9, -12, -5, 3, 0};

    private final static byte[] EQ_GAINS_ROCK_S1 = new byte[]{
            0, -2, -1, 2, -9, -9, -12, -2, 3, 4};


    private final static byte[] EQ_GAINS_JAZZ_S1 = new byte[]{
            0, -3, -1, 2, -7, -6, -6, -5, 3, 0};

    private final static byte[] EQ_GAINS_CLASSIC_S1 = new byte[]{
            -3, -4, -2, -1, -7, -9, -12, -7, -1, -2};


    private final static byte[] EQ_GAINS_COUNTRY_S1 = new byte[]{
            -2, 0, 0, 5, -4, -9, -12, -5, 3, 0};


    private EQSettingAdapter oneAdapter;

    private EQSettingAdapter towAdapter;

    private EQSettingAdapter threeAdapter;

    /**
     * True while a custom slot is active; initSetting then keeps the custom selection instead of
     * whatever preset the device gains match.
     */
    private boolean listState = true;


    @Override
    protected int setLayoutId() {
        return R.layout.activity_eq_setting2;
    }

    @Override
    protected void init() {

        // initView runs first because it builds erectSeekBarList and ends by calling closeOnclick
        // on the bars. initEQData precedes the observer because eqSettingChanged reads
        // EQ_GAINS_DEFAULT and mEqDataList.
        handler = new Handler(getMainLooper());
        initView();
        initRecyclerView();
        initRecyclerTowView();
        initRecyclerThreeView();

        initEQData();

        // The observer is attached, with this activity as lifecycle owner, before the device
        // information request below is sent.
        NewDeviceUtils.getInstance().getDeviceEqSetting().observe(this, this::eqSettingChanged);
        NewDeviceUtils.getInstance().getDeviceCommManager().sendRequest(new DeviceInfoRequest((byte) 4));
    }

    /**
     * Checks the three model substrings of the stored name in order, and the first match picks the
     * preset group; mEqDataList is then built from it.
     */
    private void initEQData() {

        String name = SPHelper.get("DEVICE_NAME", "");

        if (name.contains("TE-D01q2")) {
            EQ_GAINS_DEFAULT = EQ_GAINS_DEFAULT_Q2;
            EQ_GAINS_POP = EQ_GAINS_POP_Q2;
            EQ_GAINS_ROCK = EQ_GAINS_ROCK_Q2;
            EQ_GAINS_JAZZ = EQ_GAINS_JAZZ_Q2;
            EQ_GAINS_CLASSIC = EQ_GAINS_CLASSIC_Q2;
            EQ_GAINS_COUNTRY = EQ_GAINS_COUNTRY_Q2;
        } else if (name.contains("TE-M1")) {
            EQ_GAINS_DEFAULT = EQ_GAINS_DEFAULT_M1;
            EQ_GAINS_POP = EQ_GAINS_POP_M1;
            EQ_GAINS_ROCK = EQ_GAINS_ROCK_M1;
            EQ_GAINS_JAZZ = EQ_GAINS_JAZZ_M1;
            EQ_GAINS_CLASSIC = EQ_GAINS_CLASSIC_M1;
            EQ_GAINS_COUNTRY = EQ_GAINS_COUNTRY_M1;
        } else if (name.contains("TE-S1")) {
            EQ_GAINS_DEFAULT = EQ_GAINS_DEFAULT_S1;
            EQ_GAINS_POP = EQ_GAINS_POP_S1;
            EQ_GAINS_ROCK = EQ_GAINS_ROCK_S1;
            EQ_GAINS_JAZZ = EQ_GAINS_JAZZ_S1;
            EQ_GAINS_CLASSIC = EQ_GAINS_CLASSIC_S1;
            EQ_GAINS_COUNTRY = EQ_GAINS_COUNTRY_S1;
        }


        // This order fixes the meaning of the positions used by initSetting and saveEQ.
        mEqDataList.add(EQ_GAINS_DEFAULT);
        mEqDataList.add(EQ_GAINS_POP);
        mEqDataList.add(EQ_GAINS_ROCK);
        mEqDataList.add(EQ_GAINS_JAZZ);
        mEqDataList.add(EQ_GAINS_CLASSIC);
        mEqDataList.add(EQ_GAINS_COUNTRY);
        // getCustom must run after the tables above are assigned, because it copies
        // EQ_GAINS_DEFAULT as its base.
        mEqDataList.add(getCustom(101));
        mEqDataList.add(getCustom(102));
    }

    /**
     * Null settings are ignored. Posting to erectSeekBar10 runs the update on the UI thread,
     * whichever thread delivered the setting.
     */
    private void eqSettingChanged(RemoteEqSetting setting) {
        if (setting != null) {
            erectSeekBar10.post(() -> {
                LogUtils.d("eqSettingChanged index=" + setting.getCustomIndex(),
                        setting.getGains(), ThreadUtils.isMainThread());
                for (int i = 0; i < setting.getGains().length; i++) {
                    // Bars show offsets from the model default. For example, with the _Q2 group a
                    // device gain of -5 on band 0 shows as -5 - (-3) = -2. The loop count comes
                    // from the setting's gain array.
                    erectSeekBarList[i].setParam2(setting.getGains()[i] - EQ_GAINS_DEFAULT[i]);
                }
                // Highlights the button whose table equals the reported gains.
                initSetting(setting.getGains());
            });
        }

    }

    @OnClick({R.id.tv_return_btn, R.id.tv_hint})
    public void onViewClicked(View view) {

        switch (view.getId()) {
            case R.id.tv_return_btn:
                finish();
                break;
            case R.id.tv_hint:
                //保存EQ
                showLoading();
                // If no request callback arrives within 7000 ms, the runnable closes the dialog
                // anyway; cancelDialog removes it when the callback fires first.
                handler.postDelayed(autoCancelDialog, 7000);
                // Bars are locked while the save runs; saveEQ unlocks them after sending.
                closeOnclick(false);
                saveEQ();
                break;
        }
    }

    /**
     * Runs on the main looper of handler, which is created in init.
     */
    Runnable autoCancelDialog = new Runnable() {
        @Override
        public void run() {

            cancelDialog();
        }
    };

    /**
     * The null checks allow calling this before init has created the handler.
     */
    private void remoAutoCancelDialog() {
        if (handler != null && autoCancelDialog != null) {
            handler.removeCallbacks(autoCancelDialog);
        }
    }

    /**
     * tv_hint, the save button, is made visible only alongside a custom selection, so customIndex
     * is normally 101 or 102 here.
     */
    private void saveEQ() {

        saveCustom(customIndex, mEditGains);
        // Any customIndex other than 101 lands in position 7. A fresh copy read back from storage
        // is stored, so later edits to mEditGains do not alter the entry used for matching.
        mEqDataList.set(customIndex == 101 ? 6 : 7, getCustom(customIndex));

        //设置EQ
        selectEQ(customIndex, mEditGains);
        closeOnclick(true);

    }

    private void initView() {

        tv_title.setText(R.string.eq_setting_title_text);
        tv_hint.setText(R.string.eq_setting_sava_text);
        // The save button starts hidden, and only custom selections show it.
        tv_hint.setVisibility(View.GONE);

        erectSeekBar1 = findViewById(R.id.e_seek_bar1);
        erectSeekBar1.setMyInterface(new ErectSeekBarQ2.myInterface() {
            @Override
            public void select(int index) {

            }

            @Override
            public void select(float progress) {
                // Inverse of the display offset: the cast truncates progress toward zero, then the
                // band's default is added back. For example, progress 2.7 with default -3 stores 2
                // + -3 = -1. The other nine listeners do the same for their band.
                mEditGains[0] = (byte) ((byte) progress + EQ_GAINS_DEFAULT[0]);
            }
        });
        erectSeekBar2 = findViewById(R.id.e_seek_bar2);
        erectSeekBar2.setMyInterface(new ErectSeekBarQ2.myInterface() {
            @Override
            public void select(int index) {

            }

            @Override
            public void select(float progress) {
                mEditGains[1] = (byte) ((byte) progress + EQ_GAINS_DEFAULT[1]);
            }
        });
        erectSeekBar3 = findViewById(R.id.e_seek_bar3);
        erectSeekBar3.setMyInterface(new ErectSeekBarQ2.myInterface() {
            @Override
            public void select(int index) {

            }

            @Override
            public void select(float progress) {
                mEditGains[2] = (byte) ((byte) progress + EQ_GAINS_DEFAULT[2]);
            }
        });
        erectSeekBar4 = findViewById(R.id.e_seek_bar4);
        erectSeekBar4.setMyInterface(new ErectSeekBarQ2.myInterface() {
            @Override
            public void select(int index) {

            }

            @Override
            public void select(float progress) {
                mEditGains[3] = (byte) ((byte) progress + EQ_GAINS_DEFAULT[3]);
            }
        });
        erectSeekBar5 = findViewById(R.id.e_seek_bar5);
        erectSeekBar5.setMyInterface(new ErectSeekBarQ2.myInterface() {
            @Override
            public void select(int index) {

            }

            @Override
            public void select(float progress) {
                mEditGains[4] = (byte) ((byte) progress + EQ_GAINS_DEFAULT[4]);
            }
        });
        erectSeekBar6 = findViewById(R.id.e_seek_bar6);
        erectSeekBar6.setMyInterface(new ErectSeekBarQ2.myInterface() {
            @Override
            public void select(int index) {

            }

            @Override
            public void select(float progress) {
                mEditGains[5] = (byte) ((byte) progress + EQ_GAINS_DEFAULT[5]);
            }
        });
        erectSeekBar7 = findViewById(R.id.e_seek_bar7);
        erectSeekBar7.setMyInterface(new ErectSeekBarQ2.myInterface() {
            @Override
            public void select(int index) {

            }

            @Override
            public void select(float progress) {
                mEditGains[6] = (byte) ((byte) progress + EQ_GAINS_DEFAULT[6]);
            }
        });
        erectSeekBar8 = findViewById(R.id.e_seek_bar8);
        erectSeekBar8.setMyInterface(new ErectSeekBarQ2.myInterface() {
            @Override
            public void select(int index) {

            }

            @Override
            public void select(float progress) {
                mEditGains[7] = (byte) ((byte) progress + EQ_GAINS_DEFAULT[7]);
            }
        });
        erectSeekBar9 = findViewById(R.id.e_seek_bar9);
        erectSeekBar9.setMyInterface(new ErectSeekBarQ2.myInterface() {
            @Override
            public void select(int index) {

            }

            @Override
            public void select(float progress) {
                mEditGains[8] = (byte) ((byte) progress + EQ_GAINS_DEFAULT[8]);
            }
        });
        erectSeekBar10 = findViewById(R.id.e_seek_bar10);
        erectSeekBar10.setMyInterface(new ErectSeekBarQ2.myInterface() {
            @Override
            public void select(int index) {

            }

            @Override
            public void select(float progress) {
                mEditGains[9] = (byte) ((byte) progress + EQ_GAINS_DEFAULT[9]);
            }
        });


        erectSeekBarList = new ErectSeekBarQ2[10];
        erectSeekBarList[0] = erectSeekBar1;
        erectSeekBarList[1] = erectSeekBar2;
        erectSeekBarList[2] = erectSeekBar3;
        erectSeekBarList[3] = erectSeekBar4;
        erectSeekBarList[4] = erectSeekBar5;
        erectSeekBarList[5] = erectSeekBar6;
        erectSeekBarList[6] = erectSeekBar7;
        erectSeekBarList[7] = erectSeekBar8;
        erectSeekBarList[8] = erectSeekBar9;
        erectSeekBarList[9] = erectSeekBar10;
        // Bars start locked, and only a custom selection unlocks them.
        closeOnclick(false);
    }

    /**
     * Nulls the dialog so showLoading builds a new one next time, and drops the 7-second fallback,
     * so whichever path closes first cancels the other.
     */
    private void cancelDialog() {
        if (mLoadingDialog != null) {
            mLoadingDialog.cancel();
            mLoadingDialog = null;
        }
        remoAutoCancelDialog();

    }

    /**
     * Reuses the existing dialog if one is still held.
     */
    private void showLoading() {
        if (mLoadingDialog == null) {
            mLoadingDialog = new LoadingDialog(this);
        }
        mLoadingDialog.show("");
    }

    /**
     * First grid, three columns; positions 0 to 2 send device indexes 0 to 2 with the default, pop
     * and rock tables.
     */
    private void initRecyclerView() {

        List<String> list = new ArrayList<>();
        list.add(0, "Bypass");
        list.add(1, "Warm");
        list.add(2, "Bright");
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        rv_button_one.setLayoutManager(gridLayoutManager);
        oneAdapter = new EQSettingAdapter(R.layout.item_eq_setting, list, this);
        rv_button_one.setAdapter(oneAdapter);

        oneAdapter.setMySelectInterface(new EQSettingAdapter.mySelectInterface() {
            @Override
            public void select(int index) {

                // Clears the other two grids so only one button is highlighted. It also leaves
                // custom mode, so device reports are matched against presets again.
                towAdapter.setSelect(-1, null);
                threeAdapter.setSelect(-1, null);
                listState = false;
                tv_hint.setVisibility(View.GONE);
                closeOnclick(false);
                LogUtils.e("选择：" + index);
                byte[] ints = null;

                if (index == 0) {
                    ints = EQ_GAINS_DEFAULT;
                }
                if (index == 1) {
                    ints = EQ_GAINS_POP;
                }
                if (index == 2) {
                    ints = EQ_GAINS_ROCK;
                }

                selectEQ(index, ints);
                oneAdapter.downClick(false);


            }
        });

    }

    /**
     * Moves the bars to the given gains as offsets, then sends them with the preset or custom
     * index. The request callback closes the loading dialog, and cancelDialog returns quietly when
     * none is showing.
     */
    private void selectEQ(int index, byte[] ints) {


        for (int i = 0; i < ints.length; i++) {
            erectSeekBarList[i].setParam2(ints[i] - EQ_GAINS_DEFAULT[i]);
        }

        LogUtils.d("set EQ", index, ints);

        //设置EQ
        sendRequestAndWaitSuccess(EqRequest.CustomEqRequest((byte) index, ints), (r, v) -> cancelDialog());
    }

    /**
     * Passes the same flag to every bar: true whenever a custom slot is active, false for presets
     * and while a save is in progress.
     */
    private void closeOnclick(boolean x) {
        erectSeekBar1.closeClickTow(x);
        erectSeekBar2.closeClickTow(x);
        erectSeekBar3.closeClickTow(x);
        erectSeekBar4.closeClickTow(x);
        erectSeekBar5.closeClickTow(x);
        erectSeekBar6.closeClickTow(x);
        erectSeekBar7.closeClickTow(x);
        erectSeekBar8.closeClickTow(x);
        erectSeekBar9.closeClickTow(x);
        erectSeekBar10.closeClickTow(x);
    }

    /**
     * Second grid; its positions 0 to 2 are remapped to device indexes 3 to 5 with the jazz,
     * classic and country tables, continuing after the first grid.
     */
    private void initRecyclerTowView() {
        List<String> list = new ArrayList<>();
        list.add(0, "Vocal");
        list.add(1, "Relaxed");
        list.add(2, "Bass Boost");
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        rv_button_tow.setLayoutManager(gridLayoutManager);
        towAdapter = new EQSettingAdapter(R.layout.item_eq_setting, list, this);
        rv_button_tow.setAdapter(towAdapter);

        towAdapter.setMySelectInterface(new EQSettingAdapter.mySelectInterface() {
            @Override
            public void select(int index) {
                tv_hint.setVisibility(View.GONE);
                listState = false;
                closeOnclick(false);
                //发送蓝牙

                byte[] ints = null;
                // For example, tapping the second button (index 1) sends index 4 with
                // EQ_GAINS_CLASSIC. initSetting later maps the matching list position 4 to case 5,
                // which highlights this same button.
                if (index == 0) {
                    index = 3;
                    ints = EQ_GAINS_JAZZ;
                } else if (index == 1) {
                    index = 4;
                    ints = EQ_GAINS_CLASSIC;
                } else if (index == 2) {
                    index = 5;
                    ints = EQ_GAINS_COUNTRY;
                }

                selectEQ(index, ints);

                oneAdapter.setSelect(-1, null);
                threeAdapter.setSelect(-1, null);
            }
        });

    }


    /**
     * Custom grid with two columns; position 0 maps to slot 101 and position 1 to slot 102.
     */
    private void initRecyclerThreeView() {
        List<String> list = new ArrayList<>();
        // Overrides the initial true, so the first device report is matched against the tables
        // rather than forced to customIndex, which is still 0 at this point.
        listState = false;
        list.add(0, "Custom 1");
        list.add(1, "Custom 2");
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        rv_button_three.setLayoutManager(gridLayoutManager);
        threeAdapter = new EQSettingAdapter(R.layout.item_eq_setting, list, this);
        rv_button_three.setAdapter(threeAdapter);

        threeAdapter.setMySelectInterface(new EQSettingAdapter.mySelectInterface() {
            @Override
            public void select(int index) {
                tv_hint.setVisibility(View.VISIBLE);
                //发送蓝牙
                //index 0=自定义1 1=自定义2
                if (index == 0) {
                    // Loads the slot's saved gains, unlocks the bars, and sends the gains so the
                    // device follows the selection at once; the 102 branch does the same.
                    customIndex = 101;
                    mEditGains = getCustom(customIndex);
                    listState = true;
                    closeOnclick(true);
                    selectEQ(customIndex, mEditGains);
                } else if (index == 1) {
                    customIndex = 102;
                    mEditGains = getCustom(customIndex);
                    listState = true;
                    closeOnclick(true);
                    selectEQ(customIndex, mEditGains);
                }
                oneAdapter.setSelect(-1, null);
                towAdapter.setSelect(-1, null);
            }
        });
    }


    /**
     * 自定义保存EQ
     *
     * @param index
     * @param ints
     */
    private void saveCustom(int index, byte[] ints) {
        // Writes one key per band, "custom_<slot>_<band>", holding the gain as a decimal string.
        // For example, slot 101 band 3 with gain -4 writes "custom_101_3" = "-4".
        for (int i = 0; i < ints.length; i++) {
            SPUtils.getInstance().put("custom_" + index + "_" + i, String.valueOf(ints[i]));
        }
        LogUtils.e("saveCustom", ints);
    }

    /**
     * 取自定义EQ
     *
     * @param index
     */
    private byte[] getCustom(int index) {

        // Unsaved bands fall back to the current model's default. Copying keeps the shared static
        // table from being modified by the overrides below.
        byte[] eqData = EQ_GAINS_DEFAULT;
        byte[] bytes = Arrays.copyOf(eqData, eqData.length);

        for (int i = 0; i < bytes.length; i++) {
            String b = SPUtils.getInstance().getString("custom_" + index + "_" + i);
            // Empty or missing entries keep the default; a stored "-4" becomes byte -4 through
            // Byte.valueOf.
            if (!TextUtils.isEmpty(b)) {
                bytes[i] = Byte.valueOf(b);
            }
        }
        LogUtils.e("getCustom", bytes);
        return bytes;
    }


    /**
     * 根据设备返回的 gain 刷新选中状态
     *
     * @param ints 设备当前的 gain
     */
    private void initSetting(byte[] ints) {


        // 0 means no table matched; it hits no case below, so the current selection stays.
        int index = 0;
        if (ints != null) {
            for (int i = 0; i < mEqDataList.size(); i++) {
                if (Arrays.equals(mEqDataList.get(i), ints)) {
                    // Cases are one-based list positions: 1 to 3 for the first grid, 4 to 6 for
                    // the second, and 7 and 8 for the custom slots. The scan stops at the first
                    // equal entry, so custom gains equal to a preset match the preset.
                    index = i + 1;
                    break;
                }
            }
        }
        //listState=true,用自定义的customIndex
        if (listState) {
            // In custom mode, customIndex (101 or 102) replaces the match, so custom gains that
            // equal a preset stay shown under the custom button.
            index = customIndex;

        }

        switch (index) {
            case 1:
                listState = false;
                closeOnclick(false);
                towAdapter.setSelect(-1, null);
                threeAdapter.setSelect(-1, null);
                oneAdapter.setSelect(0, null);
                break;
            case 2:
                listState = false;
                closeOnclick(false);
                towAdapter.setSelect(-1, null);
                threeAdapter.setSelect(-1, null);
                oneAdapter.setSelect(1, null);
                break;
            case 3:
                listState = false;
                closeOnclick(false);
                towAdapter.setSelect(-1, null);
                threeAdapter.setSelect(-1, null);
                oneAdapter.setSelect(2, null);
                break;
            case 4:
                listState = false;
                closeOnclick(false);
                oneAdapter.setSelect(-1, null);
                threeAdapter.setSelect(-1, null);
                towAdapter.setSelect(0, null);
                break;
            case 5:
                listState = false;
                closeOnclick(false);
                oneAdapter.setSelect(-1, null);
                threeAdapter.setSelect(-1, null);
                towAdapter.setSelect(1, null);
                break;
            case 6:
                listState = false;
                closeOnclick(false);
                oneAdapter.setSelect(-1, null);
                threeAdapter.setSelect(-1, null);
                towAdapter.setSelect(2, null);
                break;
            // Both list position 7 and custom-mode value 101 select custom 1, unlock the bars and
            // reload its stored gains into mEditGains; listState is not changed here.
            case 7:
            case 101:
                customIndex = 101;

                closeOnclick(true);

                oneAdapter.setSelect(-1, null);
                towAdapter.setSelect(-1, null);
                threeAdapter.setSelect(0, null);

                tv_hint.setVisibility(View.VISIBLE);

                mEditGains = getCustom(101);

                break;
            // Same as the custom 1 case, for list position 8 or custom-mode value 102.
            case 8:
            case 102:
                customIndex = 102;

                closeOnclick(true);

                oneAdapter.setSelect(-1, null);
                towAdapter.setSelect(-1, null);
                threeAdapter.setSelect(1, null);

                tv_hint.setVisibility(View.VISIBLE);

                mEditGains = getCustom(102);

                break;
        }

    }


    /**
     * Closes the dialog and drops the 7-second fallback as the activity is destroyed.
     */
    @Override
    protected void onDestroy() {
        cancelDialog();
        super.onDestroy();
        remoAutoCancelDialog();
    }

    /**
     * The remaining overrides are host callbacks declared by the supertype; this screen leaves
     * them empty, and the packet handler returns false.
     */
    @Override
    public void onHostConnected() {

    }

    @Override
    public void onHostDisconnected() {

    }

    @Override
    public void onStatusChanged(int i) {

    }

    @Override
    public void onDataReceived(AirohaBaseMsg airohaBaseMsg) {

    }

    @Override
    public boolean onHostPacketReceived(byte[] bytes) {
        return false;
    }

    @Override
    public void onHostInitialized() {

    }

    @Override
    public void onHostWaitingConnectable() {

    }

    @Override
    public void onHostError(int i) {

    }

    @Override
    public void onHostScheduleTimeout(TxScheduler.ITxScheduledData itxScheduledData) {

    }
}
