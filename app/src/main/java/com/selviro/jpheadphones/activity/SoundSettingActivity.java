/*
 * Runs a headphone sound-settings screen with two MySeekBar controls, one for noise-cancelling
 * gain and one for pass-through gain, plus checkboxes for wind-proof mode and pass-through
 * filtering. When contrastName matches "TE-D01q2", NewDeviceUtils and DeviceCommManager are used:
 * LiveData gain values are mapped onto seek-bar gears, and bar selections are sent as gain
 * requests. Every other model uses the Airoha SDK: click handlers and bar callbacks set
 * mAncPassthruFilterSelected, mAncGainSelected and mAncMode, and initSetting, initSetting2 or
 * SettingNc pack these into AirohaAncSettings for setAncSetting. Device replies come back through
 * AncSettingListener into updateAncUITow or updateAncUI. Both store the reported filter in MyApp
 * and, until initState is set by the first outgoing setting, move both bars to the reported gains;
 * updateAncUI also saves preferences and posts to EventBus.
 */
package com.selviro.jpheadphones.activity;

import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.airoha.liblinker.host.TxScheduler;
import com.airoha.sdk.AirohaSDK;
import com.airoha.sdk.api.control.AirohaDeviceListener;
import com.airoha.sdk.api.message.AirohaAncSettings;
import com.airoha.sdk.api.message.AirohaAncStatusMsg;
import com.airoha.sdk.api.message.AirohaBaseMsg;
import com.airoha.sdk.api.ota.AirohaFOTAControl;
import com.airoha.sdk.api.ota.FotaInfo;
import com.airoha.sdk.api.ota.FotaSettings;
import com.airoha.sdk.api.utils.AirohaMessageID;
import com.airoha.sdk.api.utils.AirohaStatusCode;
import com.bluetrum.devicemanager.DeviceCommManager;
import com.bluetrum.devicemanager.cmd.Request;
import com.bluetrum.devicemanager.cmd.request.AncGainRequest;
import com.bluetrum.devicemanager.cmd.request.DeviceInfoRequest;
import com.bluetrum.devicemanager.cmd.request.TransparencyGainRequest;
import com.selviro.jpheadphones.MyApp;
import com.selviro.jpheadphones.R;
import com.selviro.jpheadphones.abmate.NewDeviceUtils;
import com.selviro.jpheadphones.base.AppConfig;
import com.selviro.jpheadphones.base.BaseActivity;
import com.selviro.jpheadphones.util.SPHelper;
import com.selviro.jpheadphones.view.MySeekBar;

import me.jessyan.autosize.utils.LogUtils;

import org.greenrobot.eventbus.EventBus;

public class SoundSettingActivity extends BaseActivity {
    @BindView(R.id.tv_return_btn)
    ImageView tv_return_btn;
    @BindView(R.id.tv_title)
    TextView tv_title;

    @BindView(R.id.my_seek_bar)
    MySeekBar my_seek_bar;
    @BindView(R.id.my_seek_bar_tow)
    MySeekBar my_seek_bar_tow;
    private MySeekBar my_seek_bar_three;

    //软件版本
    private FotaInfo mFotaInfo;

    @BindView(R.id.img_right_one)
    ImageView img_right_one;

    /**
     * True while wind-proof mode is off. check_wind and updateAncUITow set it to false when
     * wind-proof is on. AncSettingListener.onRead only forwards replies while it is true.
     */
    private boolean WIND_PROOF_NC_STATE = true;
    private boolean ALREADY_STATE = true;

    private boolean SELECT_STATE;

    @BindView(R.id.windtag)
    TextView windtag;
    @BindView(R.id.windtag2)
    TextView windtag2;
    @BindView(R.id.wind_view)
    RelativeLayout wind_view;
    @BindView(R.id.sound_view)
    RelativeLayout sound_view;
    @BindView(R.id.blu_hint_text)
    TextView blu_hint_text;
    @BindView(R.id.check_high)
    CheckBox check_high;
    @BindView(R.id.check_low)
    CheckBox check_low;
    @BindView(R.id.check_sound)
    CheckBox check_sound;
    @BindView(R.id.check_wind)
    CheckBox check_wind;
    @BindView(R.id.ll_nc)
    LinearLayout ll_nc;
    @BindView(R.id.ll_nc_view)
    LinearLayout ll_nc_view;

    private boolean ncState = false;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_sound_setting;
    }

    @Override
    protected void init() {

        initView();
        initData();
    }

    private void initData() {
        // For this model only the wind-proof labels change here; the rest of its setup happens in
        // initView.
        if (contrastName("TE-Z1PNK")) {
            windtag.setText(R.string.wind_proof_nc_z1);
            windtag2.setText(R.string.reduce_the_wind_noises_z1);
        } else if (contrastName("TE-D01q2")) {
            // Maps the device ANC gain to a gear: 0 gives LOW_GEAR, 4 or more gives HIGH_GEAR, and
            // any other value gives MID_GEAR. For example, 2 gives MID. This reverses the ANC bar
            // callback, which sends 0, 2 or 4.
            NewDeviceUtils.getInstance().getDeviceAncGain().observe(this, value -> {
                if (value == null) return;
                int i;
                if (value == 0) {
                    i = AppConfig.LOW_GEAR;
                } else if (value >= 4) {
                    i = AppConfig.HIGH_GEAR;
                } else {
                    i = AppConfig.MID_GEAR;
                }
                my_seek_bar.updateLevel(i);
            });
            // Uses the same mapping with a lower top: 0 gives LOW_GEAR, 3 or more gives HIGH_GEAR,
            // and 1 or 2 gives MID_GEAR. The pass-through bar callback sends 0, 2 or 3, so each of
            // those reads back as the gear it came from.
            NewDeviceUtils.getInstance().getDeviceTransparencyGain().observe(this, value -> {
                if (value == null) return;
                int i;
                if (value == 0) {
                    i = AppConfig.LOW_GEAR;
                } else if (value >= 3) {
                    i = AppConfig.HIGH_GEAR;
                } else {
                    i = AppConfig.MID_GEAR;
                }
                my_seek_bar_tow.updateLevel(i);
            });

            // Transparency gain is the only field this request asks for. Both observers are
            // attached before the request is sent.
            DeviceInfoRequest request = new DeviceInfoRequest((byte) 0x11)
                    .requireTransparencyGain();
            NewDeviceUtils.getInstance().getDeviceCommManager().sendRequest(request);
        }
    }

    private void initView() {

        // This model skips all Airoha setup below. It hides the wind, filter and hint sections and
        // calls setBarState(false) on both bars.
        if (contrastName("TE-D01q2")) {
            wind_view.setVisibility(View.GONE);
            sound_view.setVisibility(View.GONE);
            blu_hint_text.setVisibility(View.GONE);
            my_seek_bar.setBarState(false);
            my_seek_bar_tow.setBarState(false);

        } else {
            /*******************************软件版本，是否支持降噪功能*******************************************/
            AirohaFOTAControl airohaFotaControl = AirohaSDK.getInst().getAirohaFotaControl();
            // A null control returns from initView at this point, before the seek-bar listeners
            // and the title further down are set.
            if (airohaFotaControl == null) {
                return;
            }
            mFotaInfo = airohaFotaControl.requestDFUInfo(FotaSettings.FotaTargetEnum.Single);
            Log.e("getFilter", "initView: " + MyApp.getInstance().getFilter());
            if (contrastName("TE-D01t")) {
                // Converts each known firmware string to a number. An unlisted string leaves 0, so
                // it counts as older than the threshold below.
                if (mFotaInfo != null && mFotaInfo.getFwVersion() != null) {
                    double versionNumber = 0;
                    switch (mFotaInfo.getFwVersion()) {
                        case "0.0.4.0":
                            versionNumber = 1.1;
                            break;
                        case "0.0.4.1":
                            versionNumber = 1.2;
                            break;
                        case "0.0.4.2":
                            versionNumber = 1.3;
                            break;
                        case "0.0.4.3":
                            versionNumber = 1.4;
                            break;
                        case "0.0.4.4":
                            versionNumber = 1.5;
                            break;
                        case "0.0.4.5":
                            versionNumber = 1.6;
                            break;
                        case "0.0.4.6":
                            versionNumber = 1.7;
                            break;

                    }
                    if (versionNumber < 1.6) {
                        sound_view.setAlpha(0.3f);
                        blu_hint_text.setVisibility(View.VISIBLE);
                        check_sound.setClickable(false);
                        check_high.setClickable(false);
                        check_low.setClickable(false);
                    } else {
                        sound_view.setAlpha(1f);
                        blu_hint_text.setVisibility(View.GONE);
                        check_sound.setClickable(true);
                        check_high.setClickable(true);
                        check_low.setClickable(true);
                        // Restores the checkboxes from the filter that MyApp holds before the
                        // getAncSetting request below is sent. 4 is plain pass-through, 5 is the
                        // low filter and 6 is the high filter, matching what check_sound,
                        // check_low and check_high send. Any other value leaves the boxes as laid
                        // out.
                        if (MyApp.getInstance().getFilter() == 4) {

                            check_sound.setChecked(false);
                            check_high.setClickable(false);
                            check_low.setClickable(false);

                        } else if (MyApp.getInstance().getFilter() == 5) {

                            check_sound.setChecked(true);
                            check_low.setChecked(true);
                            my_seek_bar_tow.closeClick(false);
                            check_high.setClickable(true);
                            check_low.setClickable(true);

                        } else if (MyApp.getInstance().getFilter() == 6) {
                            check_sound.setChecked(true);
                            check_high.setChecked(true);
                            my_seek_bar_tow.closeClick(false);
                            check_high.setClickable(true);
                            check_low.setClickable(true);

                        }
                    }
                }
            } else if (contrastName("TE-D01r")) {
                if (mFotaInfo != null && mFotaInfo.getFwVersion() != null) {
                    double versionNumber = 0;
                    switch (mFotaInfo.getFwVersion()) {
                        case "0.0.0.6":
                            versionNumber = 1;
                            break;
                        case "0.0.0.7":
                            versionNumber = 1.1;
                            break;
                        case "0.0.0.8":
                            versionNumber = 1.2;
                            break;
                    }
                    if (versionNumber < 1.1) {
                        sound_view.setAlpha(0.3f);
                        blu_hint_text.setVisibility(View.VISIBLE);
                        check_sound.setClickable(false);
                        check_high.setClickable(false);
                        check_low.setClickable(false);
                    } else {
                        sound_view.setAlpha(1f);
                        blu_hint_text.setVisibility(View.GONE);
                        check_sound.setClickable(true);
                        check_high.setClickable(true);
                        check_low.setClickable(true);
                        // Same 4/5/6 filter restore as the TE-D01t branch.
                        if (MyApp.getInstance().getFilter() == 4) {

                            check_sound.setChecked(false);
                            check_high.setClickable(false);
                            check_low.setClickable(false);

                        } else if (MyApp.getInstance().getFilter() == 5) {

                            check_sound.setChecked(true);
                            check_low.setChecked(true);
                            my_seek_bar_tow.closeClick(false);
                            check_high.setClickable(true);
                            check_low.setClickable(true);

                        } else if (MyApp.getInstance().getFilter() == 6) {
                            check_sound.setChecked(true);
                            check_high.setChecked(true);
                            my_seek_bar_tow.closeClick(false);
                            check_high.setClickable(true);
                            check_low.setClickable(true);

                        }
                    }
                }

            } else if (contrastName("TE-D01q")) {
                // Hides both the wind-proof and the filter sections for this model.
                wind_view.setVisibility(View.GONE);
                sound_view.setVisibility(View.GONE);
                blu_hint_text.setVisibility(View.GONE);

            } else if (contrastName("TE-D01v") || contrastName("TE-J1") || contrastName("TE-Z1PNK") || contrastName("D01v-MSK")
                    || contrastName("D01v-KRM") || contrastName("TE-Q3-NA2") || contrastName("TE-Q3")) {
                // These models keep the wind-proof section and lose only the filter section and
                // its hint.
                sound_view.setVisibility(View.GONE);
                blu_hint_text.setVisibility(View.GONE);
            }else if(contrastName("TE-BD11t") || contrastName("TE-BD11tR")){
                // This branch has no firmware gate, so the filter section is always enabled and
                // then restored from the stored filter as above.
                sound_view.setAlpha(1f);
                blu_hint_text.setVisibility(View.GONE);
                check_sound.setClickable(true);
                check_high.setClickable(true);
                check_low.setClickable(true);
                if (MyApp.getInstance().getFilter() == 4) {

                    check_sound.setChecked(false);
                    check_high.setClickable(false);
                    check_low.setClickable(false);

                } else if (MyApp.getInstance().getFilter() == 5) {

                    check_sound.setChecked(true);
                    check_low.setChecked(true);
                    my_seek_bar_tow.closeClick(false);
                    check_high.setClickable(true);
                    check_low.setClickable(true);

                } else if (MyApp.getInstance().getFilter() == 6) {
                    check_sound.setChecked(true);
                    check_high.setChecked(true);
                    my_seek_bar_tow.closeClick(false);
                    check_high.setClickable(true);
                    check_low.setClickable(true);

                }
            }else if(contrastName("TE-I3")){
                // Also hides the ll_nc_view block along with the filter section.
                ll_nc_view.setVisibility(View.GONE);
                sound_view.setVisibility(View.GONE);
                blu_hint_text.setVisibility(View.GONE);
            }

            // The getAncSetting reply reaches AncSettingListener.onRead and then updateAncUITow.
            // Because initState is still false at that point, it moves both bars to the device
            // gains. registerConnectionListener(this) attaches the host callbacks near the end of
            // the class. A null device control skips both calls.
            if (AirohaSDK.getInst().getAirohaDeviceControl() != null) {
                AirohaSDK.getInst().getAirohaDeviceControl().getAncSetting(new AncSettingListener());
                AirohaSDK.getInst().getAirohaDeviceConnector().registerConnectionListener(this);
            }


            // Restores wind-proof state from the "wind" preference, which the check_wind handler
            // writes after each tap; it defaults to false.
            check_wind.setChecked(SPHelper.get("wind", false));
            if (SPHelper.get("wind", false)) {
                my_seek_bar.closeClick(false);
            } else {
                my_seek_bar.closeClick(true);
            }

        }

        my_seek_bar.setMyInterface(new MySeekBar.myInterface() {
            @Override
            public void select(int position) {
                {
                    // The bar position becomes a negative gain, so position 2 gives -2.0. Filter 1
                    // is the default, overridden per model below. Both values are set before the
                    // TE-D01q2 check, though that branch does not use them.
                    mAncGainSelected = -position;
                    mAncPassthruFilterSelected = 1;

                    if (contrastName("TE-D01q2")) {
                        // Remaps 1 to 0 and 3 to 4, and leaves 2 unchanged. This matches the ANC
                        // observer in initData, so a sent 4 reads back as HIGH_GEAR. The empty
                        // callbacks mean completion and timeout have no visible effect.
                        if (position == 1) {
                            position = 0;
                        } else if (position == 3) {
                            position = 4;
                        }
                        sendRequestAndWaitSuccess(new AncGainRequest((byte) position),
                                new DeviceCommManager.RequestCallback() {
                                    @Override
                                    public void onComplete(Request request, Object result) {
                                    }

                                    @Override
                                    public void onTimeout(Request request) {
                                    }
                                });
                        return;
                    }

                    // Chooses the ANC mode by model, and TE-Z1PNK also switches to filter 2. A
                    // model matching none of these keeps whatever mAncMode was last set.
                    if (contrastName("TE-D01t")) {
                        mAncMode = 0;

                    } else if (contrastName("TE-D01q")) {
                        mAncMode = 1;

                    } else if (contrastName("TE-D01r") || contrastName("TE-D01v") || contrastName("TE-J1")
                            || contrastName("D01v-MSK") || contrastName("D01v-KRM")
                    ) {
                        mAncMode = 0;

                    } else if (contrastName("TE-Z1PNK")) {
                        mAncMode = 1;
                        mAncPassthruFilterSelected = 2;
                    } else if (contrastName("TE-Q3-NA2") || contrastName("TE-Q3")) {
                        mAncMode = 1;
                        mAncPassthruFilterSelected = 1;
                    }
                    // initSetting sets initState, so later reports no longer move the bars.
                    // switchState = true makes saveInfo treat this as an ANC-gain change.
                    initSetting();
                    switchState = true;

                }
            }
        });
        my_seek_bar_tow.setMyInterface(new MySeekBar.myInterface() {
            @Override
            public void select(int position) {
                // Remaps only 1 to 0; 2 and 3 go out unchanged and read back as MID_GEAR and
                // HIGH_GEAR in initData.
                if (contrastName("TE-D01q2")) {
                    if (position == 1) {
                        position = 0;
                    }
                    TransparencyGainRequest request = new TransparencyGainRequest((byte) position);
                    sendRequestAndWaitSuccess(request,
                            new DeviceCommManager.RequestCallback() {
                                @Override
                                public void onComplete(Request request, Object result) {
                                }

                                @Override
                                public void onTimeout(Request request) {
                                }
                            });
                    return;
                }
                // Filter 4 with mode 4 is plain pass-through, the same pair check_sound sends when
                // it is unchecked. For example, position 3 sends gain -3.0.
                mAncGainSelected = -position;
                mAncPassthruFilterSelected = 4;
                mAncMode = 4;
                LogUtils.e("mAncGainSelected:" + mAncGainSelected);
                initSetting();
                switchState = false;

            }
        });

        tv_title.setText(R.string.sound_setting_title_text);

    }

    /**
     * Values that initSetting sends together. initSetting2 sends only the filter, with a fixed
     * gain of 0. Filters used in this class are 1, 2, 4, 5 and 6, and modes are 0, 1, 2 and 4.
     */
    private int mAncPassthruFilterSelected = 0;
    private double mAncGainSelected = 0;
    private byte mAncMode = 0;
    private double mPassthruGainSelected = 0;

    /*****************************setting*********************************************/
    private void initSetting() {
        // initState is set before the request goes out, so any reply or change report that follows
        // leaves the bars where the user put them. The result returns through AncSettingListener.
        AirohaAncSettings settings = new AirohaAncSettings();
        settings.setFilter(mAncPassthruFilterSelected);
        settings.setGain(mAncGainSelected);
        settings.setAncMode(mAncMode);
        LogUtils.e("mAncMode:" + mAncMode);
        LogUtils.e("mAncGainSelected:" + mAncGainSelected);
        initState = true;
        if (AirohaSDK.getInst().getAirohaDeviceControl() != null) {
            AirohaSDK.getInst().getAirohaDeviceControl().setAncSetting(settings, false, new AncSettingListener());
        } else {
            LogUtils.e("设置失败，get Airoha DeviceControl null");
        }
    }

    /**
     * Used by the filter checkboxes: it sends the chosen filter (5 or 6) with gain 0 and does not
     * set a mode on the settings object.
     */
    private void initSetting2() {
        AirohaAncSettings settings = new AirohaAncSettings();
        settings.setFilter(mAncPassthruFilterSelected);
        settings.setGain(0);
        LogUtils.e("mAncMode:" + mAncMode);
        LogUtils.e("mAncGainSelected:" + mAncGainSelected);
        initState = true;
        if (AirohaSDK.getInst().getAirohaDeviceControl() != null) {
            AirohaSDK.getInst().getAirohaDeviceControl().setAncSetting(settings, false, new AncSettingListener());
        } else {
            LogUtils.e("设置失败，get Airoha DeviceControl null");
        }
    }

    /**
     * Turns wind-proof on by sending filter 1 with gain 0. The mode is 0 for TE-Z1PNK, 2 for the
     * D01t/D01r/D01v/J1 group and 1 for TE-D01q. Other models send nothing, although the caller
     * has already updated the UI. Mode 2 is what updateAncUITow reads back as wind-proof on.
     */
    private void SettingNc() {
        if (contrastName("TE-Z1PNK")) {
            AirohaAncSettings settings = new AirohaAncSettings();
            settings.setFilter(1);
            settings.setGain(0);
            settings.setAncMode(0);
            initState = true;
            if (AirohaSDK.getInst().getAirohaDeviceControl() != null) {
                AirohaSDK.getInst().getAirohaDeviceControl().setAncSetting(settings, false, new AncSettingListener());
            }
        } else if (contrastName("TE-D01t") || contrastName("TE-D01r") ||
                contrastName("TE-D01v") || contrastName("TE-J1") || contrastName("D01v-MSK")
                || contrastName("D01v-KRM")
        ) {
            AirohaAncSettings settings = new AirohaAncSettings();
            settings.setFilter(1);
            settings.setGain(0);
            settings.setAncMode(2);
            initState = true;
            if (AirohaSDK.getInst().getAirohaDeviceControl() != null) {
                AirohaSDK.getInst().getAirohaDeviceControl().setAncSetting(settings, false, new AncSettingListener());
            }
        } else if (contrastName("TE-D01q")) {
            AirohaAncSettings settings = new AirohaAncSettings();
            settings.setFilter(1);
            settings.setGain(0);
            settings.setAncMode(1);
            initState = true;
            if (AirohaSDK.getInst().getAirohaDeviceControl() != null) {
                AirohaSDK.getInst().getAirohaDeviceControl().setAncSetting(settings, false, new AncSettingListener());
            }
        }

    }

    /**
     * Stays false until the first setAncSetting is sent. While false, device reports reposition
     * both seek bars through initInfo; after that, reports only update stored values.
     */
    private boolean initState = false;

    @OnClick({R.id.tv_return_btn, R.id.check_wind, R.id.check_sound, R.id.check_high, R.id.check_low, R.id.ll_nc
    })
    public void onViewClicked(View view) {
        // CompoundButton toggles before the click listener runs, so isChecked in the checkbox
        // cases below already reflects the new state.
        switch (view.getId()) {
            case R.id.ll_item_one:
                switchState = false;
                if (WIND_PROOF_NC_STATE) {
                    my_seek_bar.closeClick(false);
                    my_seek_bar_tow.closeClick(true);

                    img_right_one.setSelected(WIND_PROOF_NC_STATE);
                    WIND_PROOF_NC_STATE = false;
                    SettingNc();

                } else {
                    my_seek_bar.closeClick(true);
                    my_seek_bar_tow.closeClick(true);
                    img_right_one.setSelected(WIND_PROOF_NC_STATE);
                    WIND_PROOF_NC_STATE = true;
                    initSetting();

                }
                break;
            case R.id.ll_item_tow:
                SELECT_STATE = true;
                break;
            case R.id.ll_item_three:
                SELECT_STATE = false;
                break;

            case R.id.tv_return_btn:
                // Closes the screen; nothing is sent or saved here.
                finish();
                break;
            case R.id.check_wind: {

                // Checked means wind-proof on: the ANC bar gets closeClick(false), the flag goes
                // false, and SettingNc sends the wind settings.
                if (check_wind.isChecked()) {
                    my_seek_bar.closeClick(false);
                    WIND_PROOF_NC_STATE = false;
                    SettingNc();

                } else {
                    my_seek_bar.closeClick(true);
                    WIND_PROOF_NC_STATE = true;

                    //设置当前降噪参数
                    mAncGainSelected = -my_seek_bar.getProgress();
                    // Rebuilds the ANC settings from the bar's current progress with the same
                    // per-model mapping as the bar callback. For example, progress 3 sends gain
                    // -3.0 with filter 1.
                    mAncPassthruFilterSelected = 1;

                    if (contrastName("TE-D01t")) {
                        mAncMode = 0;

                    } else if (contrastName("TE-D01q")) {
                        mAncMode = 1;

                    } else if (contrastName("TE-D01r") || contrastName("TE-D01v") || contrastName("TE-J1")
                            || contrastName("D01v-MSK") || contrastName("D01v-KRM") ) {
                        mAncMode = 0;

                    } else if (contrastName("TE-Z1PNK")) {
                        mAncMode = 1;
                        mAncPassthruFilterSelected = 2;
                    } else if (contrastName("TE-Q3-NA2") || contrastName("TE-Q3")) {
                        mAncMode = 1;
                        mAncPassthruFilterSelected = 1;
                    }
                    initSetting();

                }

                // Saves the new checkbox state so the next initView restores it.
                SPHelper.put("wind", check_wind.isChecked());
                Log.e("ssssss2", "initView: " + SPHelper.get("wind", false));
                break;
            }

            case R.id.ll_nc: {
                break;
            }
            case R.id.check_sound:
                // Turning pass-through filtering on starts at the low filter (5). Turning it off
                // returns to plain pass-through (filter 4, mode 4) using the last gain from
                // updateAncUI or updateAncUITow, e.g. passthruGain 2 gives gain -2.
                if (check_sound.isChecked()) {
                    check_high.setClickable(true);
                    check_low.setClickable(true);
                    my_seek_bar_tow.closeClick(false);
                    mAncPassthruFilterSelected = 5;
                    LogUtils.e("mAncGainSelected:" + mAncPassthruFilterSelected);
                    check_low.setChecked(true);
                    initSetting2();

                } else {
                    check_high.setClickable(false);
                    check_low.setClickable(false);
                    check_high.setChecked(false);
                    check_low.setChecked(false);
                    my_seek_bar_tow.closeClick(true);
                    mAncGainSelected = -passthruGain;
                    mAncPassthruFilterSelected = 4;
                    mAncMode = 4;
                    LogUtils.e("mAncGainSelected:" + mAncPassthruFilterSelected);
                    initSetting();

                }
                break;
            case R.id.check_high:
                // Acts only when the box became checked. Making it unclickable keeps a second tap
                // from unchecking it, so high and low behave like a radio pair. Low stays
                // clickable so the user can switch back, and filter 6 is sent through
                // initSetting2.
                if (check_high.isChecked()) {
                    check_low.setChecked(false);
                    mAncPassthruFilterSelected = 6;
                    LogUtils.e("mAncGainSelected:" + mAncPassthruFilterSelected);
                    check_high.setClickable(false);
                    check_low.setClickable(true);
                    initSetting2();
                }

                break;
            case R.id.check_low:
                // Mirror of check_high: it selects filter 5, unchecks high, and locks low until
                // high is chosen.
                if (check_low.isChecked()) {
                    check_high.setChecked(false);
                    mAncPassthruFilterSelected = 5;
                    LogUtils.e("mAncGainSelected:" + mAncPassthruFilterSelected);
                    check_high.setClickable(true);
                    check_low.setClickable(false);
                    initSetting2();
                }


                break;
        }
    }

    //降噪/透传
    class AncSettingListener implements AirohaDeviceListener {
        /**
         * Handles replies to getAncSetting and setAncSetting. They are forwarded only while
         * wind-proof is off, so replies during wind-proof mode change nothing. Any exception, such
         * as a failed cast, is swallowed.
         */
        @Override
        public void onRead(AirohaStatusCode status, AirohaBaseMsg msg) {
            try {
                if (status == AirohaStatusCode.STATUS_SUCCESS) {

                    AirohaAncStatusMsg ancStatusMsg = (AirohaAncStatusMsg) msg;
                    if (WIND_PROOF_NC_STATE) {
                        updateAncUITow(status, (AirohaAncStatusMsg) msg);
                    }

                }
            } catch (Exception e) {
            }


        }

        /**
         * Change reports always go to updateAncUI, which also saves preferences and posts to
         * EventBus, with no wind-proof check.
         */
        @Override
        public void onChanged(AirohaStatusCode status, AirohaBaseMsg msg) {
            try {
                if (status == AirohaStatusCode.STATUS_SUCCESS) {
                    AirohaAncStatusMsg ancStatusMsg = (AirohaAncStatusMsg) msg;
                    updateAncUI(status, ancStatusMsg, "GetAirohaAncSettings");
                }
            } catch (Exception e) {
            }
        }
    }

    //自动暂停/同步播放，暂未用到，需要可以开启。
    class AutoPlayPauseStatusListener implements AirohaDeviceListener {
        @Override
        public void onRead(AirohaStatusCode status, AirohaBaseMsg msg) {
            // The message content is cast to boolean and stored in mIsAutoPlayPauseON on the UI
            // thread; a failed cast is ignored.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {

                    try {
                        if (status == AirohaStatusCode.STATUS_SUCCESS) {
                            boolean isOn = (boolean) msg.getMsgContent();
                            mIsAutoPlayPauseON = isOn;
                            LogUtils.e("onRead mIsAutoPlayPauseON" + mIsAutoPlayPauseON);
                        }
                    } catch (Exception e) {
                    }
                }
            });
        }

        @Override
        public void onChanged(AirohaStatusCode status, AirohaBaseMsg msg) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    try {
                        if (status == AirohaStatusCode.STATUS_SUCCESS) {
                            boolean isOn = (boolean) msg.getMsgContent();
                            mIsAutoPlayPauseON = isOn;
                            LogUtils.e("onChanged mIsAutoPlayPauseON" + mIsAutoPlayPauseON);
                        }
                    } catch (Exception e) {
                    }
                }
            });
        }


    }

    private boolean mIsAutoPlayPauseON;

    /**
     * Last pass-through gain the device reported, written by both update methods. The check_sound
     * handler reads it when it restores plain pass-through.
     */
    private double passthruGain;

    /**
     * Reads the first AirohaAncSettings in the message and stores its filter in MyApp, where
     * initView later restores the pass-through checkboxes from it. Unlike updateAncUI, it does not
     * save preferences or post to EventBus. It also updates the passthruGain field that
     * check_sound restores.
     */
    void updateAncUITow(final AirohaStatusCode stataus, final AirohaAncStatusMsg ancStatusMsg) {
        runOnUiThread(new Runnable() {

            public void run() {
                try {
                    if (ancStatusMsg != null) {
                        // Only the first settings entry is used. An empty list throws inside the
                        // try, and the exception is swallowed, so nothing is updated.
                        AirohaAncSettings setting = (AirohaAncSettings) ancStatusMsg.getMsgContent().get(0);
                        int filter = setting.getFilter();
                        MyApp.getInstance().setFilter(filter);
                        int mode = setting.getAncMode();
                        double ancGain = setting.getAncGain();
                        passthruGain = setting.getPassthruGain();

                        LogUtils.e("updateAncUITow filter-------" + String.valueOf(filter));
                        LogUtils.e("updateAncUITow mode-------" + String.valueOf(mode));
                        LogUtils.e("updateAncUITow ancGain-------" + String.valueOf(ancGain));
                        LogUtils.e("updateAncUITow passthruGain-------" + String.valueOf(passthruGain));

                        // On the first report only, mode 2 means wind-proof is on. check_wind is
                        // checked with the flag's current value (true when called from onRead),
                        // and the flag is then cleared so later onRead replies are dropped until
                        // wind-proof is turned off.
                        if (!initState) {
                            if (mode == 2) {
                                my_seek_bar.closeClick(false);
                                my_seek_bar_tow.closeClick(true);
                                check_wind.setChecked(WIND_PROOF_NC_STATE);
                                WIND_PROOF_NC_STATE = false;
                            }
                            // The (int) cast drops the fraction toward zero, so -2.7 becomes -2.
                            my_seek_bar.initInfo((int) ancGain);
                        }

                        // The pass-through bar uses the same initState gate, even when the mode is
                        // 2.
                        if (!initState) my_seek_bar_tow.initInfo((int) passthruGain);

                        int selectedIndex = AirohaAncSettings.UI_ANC_FILTER.values()[filter].ordinal();
                        if ((filter == AirohaAncSettings.UI_ANC_FILTER.ANC1.ordinal()) || (filter == AirohaAncSettings.UI_ANC_FILTER.ANC2.ordinal()) ||
                                (filter == AirohaAncSettings.UI_ANC_FILTER.ANC3.ordinal()) || (filter == AirohaAncSettings.UI_ANC_FILTER.ANC4.ordinal()) ||
                                (filter == AirohaAncSettings.UI_ANC_FILTER.PassThrough1.ordinal()) || (filter == AirohaAncSettings.UI_ANC_FILTER.PassThrough2.ordinal()) ||
                                (filter == AirohaAncSettings.UI_ANC_FILTER.PassThrough3.ordinal())) {

                        }
                    }
                } catch (Exception e) {
                }


            }
        });
    }

    /**
     * True after the ANC bar was last moved and false after the pass-through bar; it starts true.
     * Only saveInfo reads it.
     */
    private boolean switchState = true;

    /**
     * Saves the values this screen last sent (mAncGainSelected and mAncMode), not the ones just
     * reported. In the true branch they go to NOISE_GEAR and MIC_GEAR.
     */
    void saveInfo() {
        //存数值
        if (switchState) {
            SPHelper.put("NOISE_GEAR", mAncGainSelected);
            SPHelper.put("MIC_GEAR", mAncMode);
        } else {
            SPHelper.put("MIC_GEAR", mAncGainSelected);
            SPHelper.put("MIC_GEAR", mAncMode);
        }


    }

    /**
     * Extracts the same fields as updateAncUITow but skips the mode-2 wind check. It also calls
     * saveInfo and posts the AirohaAncSettings object to EventBus for other subscribers.
     */
    void updateAncUI(final AirohaStatusCode stataus, final AirohaAncStatusMsg ancStatusMsg, final String tag) {
        runOnUiThread(new Runnable() {

            public void run() {
                try {
                    if (ancStatusMsg != null) {
                        AirohaAncSettings setting = (AirohaAncSettings) ancStatusMsg.getMsgContent().get(0);
                        int filter = setting.getFilter();
                        MyApp.getInstance().setFilter(filter);
                        int mode = setting.getAncMode();
                        double ancGain = setting.getAncGain();
                        passthruGain = setting.getPassthruGain();

                        LogUtils.e("updateAncUI filter-------" + String.valueOf(filter));
                        LogUtils.e("updateAncUI mode-------" + String.valueOf(mode));
                        LogUtils.e("updateAncUI ancGain-------" + String.valueOf(ancGain));
                        LogUtils.e("updateAncUI passthruGain-------" + String.valueOf(passthruGain));

                        saveInfo();
                        EventBus.getDefault().post(setting);
                        // The bars move only before the first outgoing setting, so a change report
                        // cannot override the user's selection.
                        if (!initState) my_seek_bar.initInfo((int) ancGain);

                        if (!initState) my_seek_bar_tow.initInfo((int) passthruGain);

                        int selectedIndex = AirohaAncSettings.UI_ANC_FILTER.values()[filter].ordinal();
                        if ((filter == AirohaAncSettings.UI_ANC_FILTER.ANC1.ordinal()) || (filter == AirohaAncSettings.UI_ANC_FILTER.ANC2.ordinal()) ||
                                (filter == AirohaAncSettings.UI_ANC_FILTER.ANC3.ordinal()) || (filter == AirohaAncSettings.UI_ANC_FILTER.ANC4.ordinal()) ||
                                (filter == AirohaAncSettings.UI_ANC_FILTER.PassThrough1.ordinal()) || (filter == AirohaAncSettings.UI_ANC_FILTER.PassThrough2.ordinal()) ||
                                (filter == AirohaAncSettings.UI_ANC_FILTER.PassThrough3.ordinal())) {

                        }
                    }
                } catch (Exception e) {
                }


            }
        });
    }

    /**
     * These connection callbacks are what registerConnectionListener(this) in initView attaches.
     * All of them do nothing, and onHostPacketReceived returns false.
     */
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
    public void onHostError(int i) {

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
    public void onHostScheduleTimeout(TxScheduler.ITxScheduledData iTxScheduledData) {

    }

    /**
     * Handles pushed messages by comparing command names as strings. ANC_STATUS goes to
     * updateAncUITow without the wind-proof check that AncSettingListener applies. TOUCH_STATUS
     * and non-push messages are only logged, and any failure logs an error line.
     */
    class UpdateDeviceStatusListener implements AirohaDeviceListener {
        @Override
        public void onRead(AirohaStatusCode status, AirohaBaseMsg msg) {
            LogUtils.e("UpdateDeviceStatusListener onRead");
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    try {
                        if (msg.isPush()) {
                            if (msg.getMsgID().getCmdName().equals(AirohaMessageID.ANC_STATUS.toString())) {
                                LogUtils.e("ANC_STATUS");
                                AirohaAncStatusMsg ancStatusMsg = (AirohaAncStatusMsg) msg;
                                updateAncUITow(status, ancStatusMsg);
                            } else if (msg.getMsgID().getCmdName().equals(AirohaMessageID.TOUCH_STATUS.toString())) {
                                LogUtils.e("TOUCH_STATUS");
                            }
                        } else {
                            // The return values of these three calls are not used; only the log
                            // line below has a visible effect.
                            status.getValue();
                            status.getDescription();
                            msg.getMsgID().getCmdName();
                            LogUtils.e("OFF_STATUS");

                        }
                    } catch (Exception e) {
                        LogUtils.e("UpdateDeviceStatusListener error");
                    }
                }
            });

        }

        @Override
        public void onChanged(AirohaStatusCode status, AirohaBaseMsg msg) {
            // Applies the same push handling as onRead, so a status arriving through either
            // callback updates the UI the same way.
            LogUtils.e("UpdateDeviceStatusListener onChanged");

            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    try {
                        if (msg.isPush()) {
                            if (msg.getMsgID().getCmdName().equals(AirohaMessageID.ANC_STATUS.toString())) {
                                LogUtils.e("ANC_STATUS");
                                AirohaAncStatusMsg ancStatusMsg = (AirohaAncStatusMsg) msg;
                                updateAncUITow(status, ancStatusMsg);
                            } else if (msg.getMsgID().getCmdName().equals(AirohaMessageID.TOUCH_STATUS.toString())) {
                                LogUtils.e("TOUCH_STATUS");
                            }
                        } else {
                            status.getValue();
                            status.getDescription();
                            msg.getMsgID().getCmdName();
                            LogUtils.e("OFF_STATUS");

                        }
                    } catch (Exception e) {
                        LogUtils.e("UpdateDeviceStatusListener error");
                    }
                }
            });


        }
    }


}
