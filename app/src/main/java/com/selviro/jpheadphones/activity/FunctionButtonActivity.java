/*
 * Lets the user choose what the single, double and long presses on each earbud do, using one of
 * two device paths picked by AppConfig.isNewDevice(bleName). New devices publish key settings
 * through NewDeviceUtils LiveData, and each choice goes out as a KeyRequest through the
 * DeviceCommManager. Other devices are read and written through the Airoha SDK as lists of
 * AirohaGestureSettings. Both paths share the six setting TextViews and the index order of `list`,
 * so initData must run before initView. Optional sections toggle touch UI and voice prompts, and
 * pick one of four long-press options by custom command.
 */
package com.selviro.jpheadphones.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.airoha.liblinker.host.HostDataListener;
import com.airoha.liblinker.host.TxScheduler;
import com.airoha.libutils.Converter;
import com.airoha.sdk.AirohaSDK;
import com.airoha.sdk.api.control.AirohaDeviceListener;
import com.airoha.sdk.api.message.AirohaBaseMsg;
import com.airoha.sdk.api.message.AirohaBatteryInfo;
import com.airoha.sdk.api.message.AirohaCmdSettings;
import com.airoha.sdk.api.message.AirohaGestureMsg;
import com.airoha.sdk.api.message.AirohaGestureSettings;
import com.airoha.sdk.api.utils.AirohaStatusCode;
import com.blankj.utilcode.util.ArrayUtils;
import com.bluetrum.devicemanager.DeviceCommManager;
import com.bluetrum.devicemanager.cmd.Request;
import com.bluetrum.devicemanager.cmd.request.KeyRequest;
import com.bluetrum.devicemanager.cmd.request.TouchUISwitchRequest;
import com.bluetrum.devicemanager.cmd.request.VoicePromptSwitchRequest;
import com.bluetrum.utils.HexUtils;
import com.selviro.jpheadphones.Dialog.FunctionSelectDialog;
import com.selviro.jpheadphones.MyApp;
import com.selviro.jpheadphones.R;
import com.selviro.jpheadphones.abmate.NewDeviceUtils;
import com.selviro.jpheadphones.adapter.ClickSettingAdapter;
import com.selviro.jpheadphones.base.AppConfig;
import com.selviro.jpheadphones.base.BaseActivity;
import com.selviro.jpheadphones.dto.ClickActionDto;
import com.selviro.jpheadphones.util.GetResourcesUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.jessyan.autosize.utils.LogUtils;

/**
 * The empty host and message callbacks at the end override hooks declared by BaseActivity, which
 * also supplies the layout hook, init and the getValue getters used in initData.
 */
public class FunctionButtonActivity extends BaseActivity  {

    @BindView(R.id.tv_return_btn)
    ImageView tv_return_btn;
    @BindView(R.id.tv_title)
    TextView tv_title;

    /**
     * Left earbud labels, as the click handlers read them: one holds the single press, tow the
     * double press and three the long press.
     */
    @BindView(R.id.tv_setting_one)
    TextView tv_setting_one;
    @BindView(R.id.tv_setting_tow)
    TextView tv_setting_tow;
    @BindView(R.id.tv_setting_three)
    TextView tv_setting_three;

    /**
     * Right earbud labels: five holds the single press, fore the double press and six the long
     * press, so fore and five do not follow their names' order.
     */
    @BindView(R.id.tv_setting_fore)
    TextView tv_setting_fore;
    @BindView(R.id.tv_setting_five)
    TextView tv_setting_five;
    @BindView(R.id.tv_setting_six)
    TextView tv_setting_six;



    @BindView(R.id.top_view)
    View top_view;
    @BindView(R.id.ll_touch_voice_function)
    LinearLayout ll_touch_voice_function;
    @BindView(R.id.cb_touch_ui)
    CheckBox cb_touch_ui;
    @BindView(R.id.cb_voice_prompt)
    CheckBox cb_voice_prompt;

    /**
     * Action labels in a fixed order filled by initData. An index here is the pos the dialog
     * returns and the sel that keySettingsChanged computes, so both code mappings depend on this
     * order.
     */
    private List<String> list = new ArrayList<>();

    private List<ClickActionDto> leftList = new ArrayList<>();
    private List<ClickActionDto> rightList = new ArrayList<>();

    /**
     * Built by updateToSetGestureList and sent by setting(). It stays null until the first
     * selection on the non-new-device path.
     */
    private List<AirohaGestureSettings> mToSetGestureSettings = null;

    /**
     * One dialog is reused for all six rows. Each builder call installs a new listener bound to
     * the row that was clicked.
     */
    private FunctionSelectDialog dialog = new FunctionSelectDialog();
    private FunctionSelectDialog dialogTow = new FunctionSelectDialog();
    private ClickSettingAdapter adapter;
    private ClickSettingAdapter adapterTow;

    /**
     * Snapshots of the three left labels, taken just before the gesture list is built.
     * getGestureActionId turns them into action ids.
     */
    private String leftSingle = "";
    private String leftDouble = "";
    private String leftLong = "";

    private String rightSingle = "";
    private String rightDouble = "";
    private String rightLong = "";

    /**
     * Launch values set in initData: bleName and checkSum become empty strings when missing, and
     * isRightConnectAiroha stays false when no third value is passed.
     */
    String bleName;
    String checkSum;
    boolean isRightConnectAiroha;

    /**
     * Views for the four long-press options, which pass indexes 0 to 3 to setLongClick. The
     * section stays hidden unless initData makes it visible.
     */
    @BindView(R.id.tv_right_long_click)
    TextView tv_right_long_click;
    @BindView(R.id.tv_right_long_click_1)
    View tv_right_long_click_1;
    @BindView(R.id.tv_right_long_click_2)
    View tv_right_long_click_2;
    @BindView(R.id.tv_right_long_click_3)
    View tv_right_long_click_3;
    @BindView(R.id.tv_right_long_click_4)
    View tv_right_long_click_4;
    @BindView(R.id.layout_right_long_click)
    View layout_right_long_click;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_function_button;
    }

    /**
     * initData runs first because initView and every later mapping read bleName, checkSum and the
     * filled `list`.
     */
    @Override
    protected void init() {
        initData();
        initView();
    }




    @OnClick({R.id.tv_return_btn,
            R.id.ll_item_one,
            R.id.ll_item_tow,
            R.id.ll_item_three,
            R.id.ll_item_fore,
            R.id.ll_item_five,
            R.id.ll_item_six,
            R.id.tv_right_long_click_1,
            R.id.tv_right_long_click_2,
            R.id.tv_right_long_click_3,
            R.id.tv_right_long_click_4,
    })
    public void onViewClicked(View view) {
        // Each row opens the dialog preselected with its current label and updates that label
        // before sending. For new devices the key bytes are 0x01/0x03/0x05 for left single, double
        // and long, and 0x02/0x04/0x06 for right, matching the keys keySettingsChanged paints.
        switch (view.getId()) {

            case R.id.tv_return_btn:
                finish();
                break;
            case R.id.ll_item_one:
                dialog.builder(this, list, tv_setting_one.getText().toString()).setListener(new FunctionSelectDialog.OnSelectListener() {
                    @Override
                    public void select(int pos) {
                        tv_setting_one.setText(list.get(pos));
                        // New devices send only this one key and return. Otherwise all three left
                        // labels are read again, so the whole left triple (gestures 1, 3 and 7) is
                        // written, not just the changed one.
                        if (AppConfig.isNewDevice(bleName)) {
                            clickKeyFunction((byte)0x01,pos);
                            return;
                        }
                        leftSingle = tv_setting_one.getText().toString();
                        leftDouble = tv_setting_tow.getText().toString();
                        leftLong = tv_setting_three.getText().toString();
                        updateToSetGestureList(true,false);
                        setting();
                    }
                }).show();
                break;
            case R.id.ll_item_tow:
                dialog.builder(this, list, tv_setting_tow.getText().toString()).setListener(new FunctionSelectDialog.OnSelectListener() {
                    @Override
                    public void select(int pos) {
                        tv_setting_tow.setText(list.get(pos));

                        if (AppConfig.isNewDevice(bleName)) {
                            clickKeyFunction((byte)0x03,pos);
                            return;
                        }
                        leftSingle = tv_setting_one.getText().toString();
                        leftDouble = tv_setting_tow.getText().toString();
                        leftLong = tv_setting_three.getText().toString();
                        updateToSetGestureList(true,false);
                        setting();
                    }
                }).show();
                break;
            case R.id.ll_item_three:
                dialog.builder(this, list, tv_setting_three.getText().toString()).setListener(new FunctionSelectDialog.OnSelectListener() {
                    @Override
                    public void select(int pos) {
                        tv_setting_three.setText(list.get(pos));

                        if (AppConfig.isNewDevice(bleName)) {
                            clickKeyFunction((byte)0x05,pos);
                            return;
                        }
                        leftSingle = tv_setting_one.getText().toString();
                        leftDouble = tv_setting_tow.getText().toString();
                        leftLong = tv_setting_three.getText().toString();
                        updateToSetGestureList(true,false);
                        setting();

                    }
                }).show();
                break;
            // Right side: five is the single press. updateToSetGestureList(false, true) builds
            // gestures 2, 4 and 8 from the five, fore and six labels.
            case R.id.ll_item_five:
                dialog.builder(this, list, tv_setting_five.getText().toString()).setListener(new FunctionSelectDialog.OnSelectListener() {
                    @Override
                    public void select(int pos) {
                        tv_setting_five.setText(list.get(pos));

                        if (AppConfig.isNewDevice(bleName)) {
                            clickKeyFunction((byte)0x02,pos);
                            return;
                        }

                        rightSingle = tv_setting_five.getText().toString();
                        rightDouble = tv_setting_fore.getText().toString();
                        rightLong = tv_setting_six.getText().toString();
                        updateToSetGestureList(false, true);
                        setting();
                    }
                }).show();
                break;
            case R.id.ll_item_fore:
                dialog.builder(this, list, tv_setting_fore.getText().toString()).setListener(new FunctionSelectDialog.OnSelectListener() {
                    @Override
                    public void select(int pos) {
                        tv_setting_fore.setText(list.get(pos));
                        if (AppConfig.isNewDevice(bleName)) {
                            clickKeyFunction((byte)0x04,pos);
                            return;
                        }
                        rightSingle = tv_setting_five.getText().toString();
                        rightDouble = tv_setting_fore.getText().toString();
                        rightLong = tv_setting_six.getText().toString();
                        updateToSetGestureList(false, true);
                        setting();
                    }
                }).show();
                break;
            case R.id.ll_item_six:
                dialog.builder(this, list, tv_setting_six.getText().toString()).setListener(new FunctionSelectDialog.OnSelectListener() {
                    @Override
                    public void select(int pos) {
                        tv_setting_six.setText(list.get(pos));

                        if (AppConfig.isNewDevice(bleName)) {
                            clickKeyFunction((byte)0x06,pos);
                            return;
                        }

                        rightSingle = tv_setting_five.getText().toString();
                        rightDouble = tv_setting_fore.getText().toString();
                        rightLong = tv_setting_six.getText().toString();
                        updateToSetGestureList(false, true);
                        setting();
                    }
                }).show();
                break;
            // Each option passes its own view, so once the device replies, the highlight moves to
            // the option that was tapped.
            case R.id.tv_right_long_click_1:
                setLongClick(tv_right_long_click_1, (byte) 0);
                break;
            case R.id.tv_right_long_click_2:
                setLongClick(tv_right_long_click_2, (byte) 1);
                break;
            case R.id.tv_right_long_click_3:
                setLongClick(tv_right_long_click_3, (byte) 2);
                break;
            case R.id.tv_right_long_click_4:
                setLongClick(tv_right_long_click_4, (byte) 3);
                break;
        }
    }

    // Maps a position in the selection list to the device's key function code.
    private void clickKeyFunction(byte keyName,int fun){
        int key = 0x00;
        if(fun==0){
            key = 0x07;
        }else if(fun==1){
            key = 0x05;
        }else if(fun==2){
            key = 0x06;
        }else if(fun==3){
            key = 0x04;
        }else if(fun==4){
            key = 0x03;
        }

        LogUtils.e("keySettingsChanged="+keyName+":"+fun+":"+key);
        KeyRequest keyRequest = new KeyRequest(keyName,(byte)key);
        // key is reassigned above, so an effectively final copy is needed inside the anonymous
        // callback.
        int finalKey = key;
        NewDeviceUtils.getInstance().getDeviceCommManager().sendRequest(keyRequest,new DeviceCommManager.RequestCallback(){
            @Override
            public void onComplete(Request request, Object o) {
                Boolean success = (Boolean) ((Map) o).get(keyName);
                // On success the confirmed code is stored, so the map stays a record of what the
                // device accepted. On any other result, including a missing entry, the stored map
                // is repainted, which undoes the label change made in onViewClicked.
                if (Boolean.TRUE.equals(success)) {
                    com.blankj.utilcode.util.LogUtils.d("");
                    // The field can be null because keySettingsChanged stores whatever map it is
                    // given, including a null one from LiveData.
                    if (keySettings == null) {
                        keySettings = new HashMap<>();
                    }
                    keySettings.put((int)keyName,(int)(byte)finalKey);
                }else{
                    com.blankj.utilcode.util.LogUtils.d("");
                    keySettingsChanged(keySettings);
                }
            }

            @Override
            public void onTimeout(Request request) {
                // A timeout only shows a toast. The label keeps the new choice even though the
                // device never confirmed it.
                Toast.makeText(FunctionButtonActivity.this, "", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Sends the whole prepared list with a GestureListener, whose onChanged does nothing. Nothing
     * is sent when the SDK has no device control.
     */
    private void setting() {
        if (AirohaSDK.getInst().getAirohaDeviceControl() != null) {
            AirohaSDK.getInst().getAirohaDeviceControl().setGestureStatus(mToSetGestureSettings, new GestureListener());

        }
    }

    private void initView() {
        tv_title.setText(R.string.functions_button_title_text);
        // When either name and checksum test passes, the touch UI and voice prompt section is
        // shown and bound.
        if (bleName.contains("") && !"".equals(checkSum) && !"".equals(checkSum) && !"".equals(checkSum)) {
            initTouchVoiceFunction();
        }

        if (bleName.contains("") && !"".equals(checkSum) && !"".equals(checkSum)) {
            initTouchVoiceFunction();
        }
        // New devices take key settings from LiveData tied to this activity's lifecycle, so
        // updates stop when it is destroyed. Other devices read the gesture status (argument 0xFF)
        // and battery info once.
        if(AppConfig.isNewDevice(bleName)){

            NewDeviceUtils.getInstance().getDeviceKeySettings().observe(FunctionButtonActivity.this, this::keySettingsChanged);
        }else{

            if (AirohaSDK.getInst().getAirohaDeviceControl() != null) {
                AirohaSDK.getInst().getAirohaDeviceControl().getGestureStatus(0xFF, new GestureListener());
                AirohaSDK.getInst().getAirohaDeviceControl().getBatteryInfo(new BatteryInfoListener());
            }
        }

    }

    private void initTouchVoiceFunction() {
        ll_touch_voice_function.setVisibility(View.VISIBLE);
        top_view.setVisibility(View.GONE);

        // The observers set the checkboxes from device state. The listeners send a request only
        // when isPressed() is true, so the setChecked calls made by the observers are not sent
        // back to the device.
        NewDeviceUtils.getInstance().getTouchUiSwitch().observe(FunctionButtonActivity.this,this::onTouchUiChange);
        NewDeviceUtils.getInstance().getDeviceVoicePrompt().observe(FunctionButtonActivity.this,this::onVoicePromptChange);

        cb_touch_ui.setOnCheckedChangeListener((compoundButton, b) -> {
            if (compoundButton.isPressed()){
                sendRequestAndWaitSuccess(new TouchUISwitchRequest(b),(request, o) -> { });
            }
        });

        cb_voice_prompt.setOnCheckedChangeListener((compoundButton, b) -> {
            if (compoundButton.isPressed()){
                sendRequestAndWaitSuccess(new VoicePromptSwitchRequest(b),(request, o) -> { });
            }
        });
    }

    private void onTouchUiChange(Boolean b){
        // Null checks skip LiveData values that are still null, leaving the checkbox unchanged.
        if (b!=null)
            cb_touch_ui.setChecked(b);
    }

    private void onVoicePromptChange(Boolean b){
        if (b!=null)
            cb_voice_prompt.setChecked(b);
    }

    /**
     * The last key map received from LiveData or confirmed by a KeyRequest, used to restore the
     * labels after a failed request.
     */
    private Map<Integer,Integer> keySettings=new HashMap<>();

    /**
     * Limits the failed gesture read to one retry for each activity instance.
     */
    private boolean gestureReadRetried = false;

    // Maps the device's key function codes back to positions in the selection list.
    private void keySettingsChanged(Map<Integer,Integer> keySettings) {
        if(keySettings!=null){
            for (Integer key : keySettings.keySet()) {
                Integer fun = keySettings.get(key);
                LogUtils.e("keySettingsChanged="+key+":"+fun);
                Integer sel=5;
                if(fun==0x00){
                    sel=5;
                }else if(fun==0x03){
                    sel=4;
                }else if(fun==0x04){
                    sel=3;
                }else if(fun==0x05){
                    sel=1;
                }else if(fun==0x06){
                    sel=2;
                }else if(fun==0x07){
                    sel=0;
                }

                String s = list.get(sel);
                if (key == 0x01) {
                    tv_setting_one.setText(s);
                } else if (key == 0x02) {
                    tv_setting_five.setText(s);
                } else if (key == 0x03) {
                    tv_setting_tow.setText(s);
                } else if (key == 0x04) {
                    tv_setting_fore.setText(s);
                } else if (key == 0x05) {
                    tv_setting_three.setText(s);
                } else if (key == 0x06) {
                    tv_setting_six.setText(s);
                }
            }
        }
        // Stored after painting, so a later rollback in clickKeyFunction uses the newest map. When
        // called from that rollback, it stores the same map again.
        this.keySettings=keySettings;
    }




    /**
     * Gesture ids 1, 2, 3, 4, 7 and 8 match the ids written by updateToSetGestureList, and other
     * ids are skipped. Action ids without a label show default_text, which getGestureActionId maps
     * back to 209.
     */
    private void updateKeyMapUI(List<AirohaGestureSettings> keyMap) {

        for (int i = 0; i < keyMap.size(); i++) {
            AirohaGestureSettings mKeyMap = keyMap.get(i);
            String singleClick = getGestureActionString(mKeyMap.getActionId());
            int gestureId = mKeyMap.getGestureId();
            LogUtils.e("" + gestureId);
            LogUtils.e("" + singleClick);
            switch (gestureId) {
                case 1:
                    tv_setting_one.setText(singleClick);
                    break;
                case 2:
                    tv_setting_five.setText(singleClick);
                    break;
                case 3:
                    tv_setting_tow.setText(singleClick);
                    break;
                case 4:
                    tv_setting_fore.setText(singleClick);
                    break;
                case 7:
                    tv_setting_three.setText(singleClick);
                    break;
                case 8:
                    tv_setting_six.setText(singleClick);
                    break;
            }
        }
    }


    /**
     * Only the requested side's three entries are built, so a write never includes the other
     * earbud. For example, left gives (1, single), (3, double) and (7, long).
     */
    private void updateToSetGestureList(boolean left, boolean right) {
        List<AirohaGestureSettings> mToSetSettings = new ArrayList<>();
        if (left) {
            mToSetSettings.add(new AirohaGestureSettings(1, getGestureActionId(leftSingle)));
            mToSetSettings.add(new AirohaGestureSettings(3, getGestureActionId(leftDouble)));
            mToSetSettings.add(new AirohaGestureSettings(7, getGestureActionId(leftLong)));
        }

        if (right) {
            mToSetSettings.add(new AirohaGestureSettings(2, getGestureActionId(rightSingle)));
            mToSetSettings.add(new AirohaGestureSettings(4, getGestureActionId(rightDouble)));
            mToSetSettings.add(new AirohaGestureSettings(8,  getGestureActionId(rightLong)));
        }

        mToSetGestureSettings = mToSetSettings;
    }

    /**
     * Compares the label, ignoring case, against the localized strings. For example, the volume-up
     * label gives 1, while default_text or any unmatched label gives 209. The WAKE_UP_SIRI literal
     * is not in `list`, so it only appears when the device reported action 160.
     */
    private int getGestureActionId(String name) {
        int ret = 209;

        if (name.equalsIgnoreCase(GetResourcesUtil.getString(this,R.string.no_action_text))) {
            ret = 0;
        } else if (name.equalsIgnoreCase(GetResourcesUtil.getString(this,R.string.volume_up_text))) {
            ret = 1;
        } else if (name.equalsIgnoreCase(GetResourcesUtil.getString(this,R.string.volume_down_text))) {
            ret = 2;
        } else if (name.equalsIgnoreCase(GetResourcesUtil.getString(this,R.string.newxt_track_text))) {
            ret = 6;
        } else if (name.equalsIgnoreCase(GetResourcesUtil.getString(this,R.string.prev_track_text))) {
            ret = 7;
        } else if (name.equalsIgnoreCase(GetResourcesUtil.getString(this,R.string.plat_pause_text))) {
            ret = 8;
        } else if (name.equalsIgnoreCase("WAKE_UP_SIRI")) {
            ret = 160;
        } else {
            ret = 209;
        }

        return ret;
    }

    /**
     * Mirrors getGestureActionId for ids 0, 1, 2, 6, 7, 8 and 160. Any other id, including 209,
     * shows the default_text label.
     */
    private String getGestureActionString(int id) {
        String ret = GetResourcesUtil.getString(this,R.string.default_text);

        switch (id) {
            case 0:
                ret = GetResourcesUtil.getString(this,R.string.no_action_text);
                break;
            case 1:
                ret = GetResourcesUtil.getString(this,R.string.volume_up_text);
                break;
            case 2:
                ret = GetResourcesUtil.getString(this,R.string.volume_down_text);
                break;
            case 6:
                ret = GetResourcesUtil.getString(this,R.string.newxt_track_text);
                break;
            case 7:
                ret = GetResourcesUtil.getString(this,R.string.prev_track_text);
                break;
            case 8:
                ret = GetResourcesUtil.getString(this,R.string.plat_pause_text);
                break;
            case 160:
                ret = "WAKE_UP_SIRI";
                break;
            default:
                ret = GetResourcesUtil.getString(this,R.string.default_text);
                break;
        }

        return ret;
    }

    /**
     * Serves both the gesture read in initView and the write in setting(). Only onRead acts.
     */
    class GestureListener implements AirohaDeviceListener {
        /**
         * Result of reading the gesture settings; retries the read on failure.
         *
         * @param airohaStatusCode
         * @param baseMsg
         */
        @Override
        public void onRead(final AirohaStatusCode airohaStatusCode, final AirohaBaseMsg baseMsg) {
            LogUtils.e("");
            // Work is posted with runOnUiThread because updateKeyMapUI changes views.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    LogUtils.e("成功进入了这里" + airohaStatusCode.getDescription());
                    if (airohaStatusCode == AirohaStatusCode.STATUS_SUCCESS) {
                        // On success the message is cast to AirohaGestureMsg, and its content is
                        // the list of per-gesture settings.
                        AirohaGestureMsg airohaGestureMsg = (AirohaGestureMsg) baseMsg;
                        updateKeyMapUI(airohaGestureMsg.getMsgContent());
                    } else if (!gestureReadRetried && AirohaSDK.getInst().getAirohaDeviceControl() != null) {
                        // The flag is set before the second request, so a second failure stops
                        // instead of retrying again.
                        gestureReadRetried = true;
                        AirohaSDK.getInst().getAirohaDeviceControl().getGestureStatus(0xFF, new GestureListener());
                    }
                }
            });
        }

        @Override
        public void onChanged(final AirohaStatusCode airohaStatusCode, AirohaBaseMsg baseMsg) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                }
            });
        }
    }

    class BatteryInfoListener implements AirohaDeviceListener {
        @Override
        public void onRead(final AirohaStatusCode airohaStatusCode, final AirohaBaseMsg baseMsg) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The reply is only logged. The try block catches a failed cast of the message
                    // content, so it cannot throw on the UI thread.
                    try {
                        if (airohaStatusCode == AirohaStatusCode.STATUS_SUCCESS) {
                            if (baseMsg != null) {
                                LogUtils.e("" + ((AirohaBatteryInfo) baseMsg.getMsgContent()).getMasterLevel());
                            }
                        }
                    } catch (Exception e) {
                        LogUtils.e("" + e);
                    }
                }
            });
        }

        @Override
        public void onChanged(AirohaStatusCode airohaStatusCode, AirohaBaseMsg baseMsg) {

        }
    }

    private void initData() {
        bleName = (String) getValue();
        checkSum = (String) getValue2();
        // value3 is cast only when present, leaving isRightConnectAiroha false otherwise.
        Serializable value3 = getValue3();
        if (value3 != null) {
            isRightConnectAiroha = (Boolean) value3;
        }
        com.blankj.utilcode.util.LogUtils.d("FunctionButton", bleName, checkSum, isRightConnectAiroha);
        // Names are made non-null before the contains calls below and in initView.
        if(bleName==null)
            bleName = "";
        if(checkSum==null)
            checkSum = "";
        // Index order: 0 play/pause, 1 volume up, 2 volume down, 3 next, 4 previous, 5 no action.
        // This matches the codes in clickKeyFunction: 0x07, 0x05, 0x06, 0x04, 0x03, then 0x00.
        list.add(0, GetResourcesUtil.getString(this,R.string.plat_pause_text));
        list.add(1, GetResourcesUtil.getString(this,R.string.volume_up_text));
        list.add(2, GetResourcesUtil.getString(this,R.string.volume_down_text));
        list.add(3, GetResourcesUtil.getString(this,R.string.newxt_track_text));
        list.add(4, GetResourcesUtil.getString(this,R.string.prev_track_text));
        list.add(5, GetResourcesUtil.getString(this,R.string.no_action_text));

        // && binds tighter than ||, so this is (name && checksum test) || first name test ||
        // second name test.
        boolean isShow = bleName.contains("") && checkSum.contains("0.4.") || contrastName("") || contrastName("");

        if (isShow && isRightConnectAiroha) {
            if (contrastName("") || contrastName("")){
                tv_right_long_click.setText(R.string.left_long_click_text);
            }
            layout_right_long_click.setVisibility(View.VISIBLE);
            // The listener is registered under mTargetAddr + "button" so onDestroy can remove the
            // same entry.
            MyApp.getAirohaService().getHost().addHostDataListener(MyApp.mTargetAddr + "button", new HostDataListener() {
                @Override
                public boolean onHostPacketReceived(byte[] dataArray) {
                    com.blankj.utilcode.util.LogUtils.d("", HexUtils.bytesToHex(dataArray));
                    // Only 7-byte packets are compared with the four patterns, each one
                    // highlighting its option. The method returns false in every case.
                    if (dataArray.length == 7) {
                        runOnUiThread(() -> {
                            if (ArrayUtils.equals(dataArray,new byte[]{})) {
                                LogUtils.d("LONGCLICK=0");
                                showLongClick(tv_right_long_click_1);
                            } else if (ArrayUtils.equals(dataArray,new byte[]{})) {
                                LogUtils.d("LONGCLICK=1");
                                showLongClick(tv_right_long_click_2);
                            } else if (ArrayUtils.equals(dataArray,new byte[]{})) {
                                LogUtils.d("LONGCLICK=2");
                                showLongClick(tv_right_long_click_3);
                            } else if (ArrayUtils.equals(dataArray,new byte[]{})) {
                                LogUtils.d("LONGCLICK=3");
                                showLongClick(tv_right_long_click_4);
                            }
                        });

                        return false;
                    }
                    return false;
                }

                @Override
                public void onHostScheduleTimeout(TxScheduler.ITxScheduledData iTxScheduledData) {
                }
            });
            // Sends the custom command with response type 0x5a. Its onRead posts an empty
            // runnable, so any highlight here comes from the host listener above.
            AirohaCmdSettings settings = new AirohaCmdSettings();
            settings.setRespType((byte) 0x5a);
            settings.setCommand(new byte[]{});
            AirohaSDK.getInst().getAirohaDeviceControl().sendCustomCommand(settings, new AirohaDeviceListener() {
                @Override
                public void onRead(AirohaStatusCode airohaStatusCode, AirohaBaseMsg baseMsg) {
                    runOnUiThread(() -> {
                    });


                }

                @Override
                public void onChanged(AirohaStatusCode airohaStatusCode, AirohaBaseMsg baseMsg) {

                }
            });
        }
    }

    /**
     * The highlight is posted after any reply, whatever the status. The reply bytes are logged as
     * hex only on success, and exceptions while logging are ignored.
     */
    private void setLongClick(View tv_right_long_click, byte b) {
        AirohaCmdSettings settings = new AirohaCmdSettings();
        settings.setRespType((byte) 0x5a);
        settings.setCommand(new byte[]{});
        AirohaSDK.getInst().getAirohaDeviceControl().sendCustomCommand(settings, new AirohaDeviceListener() {
            @Override
            public void onRead(AirohaStatusCode airohaStatusCode, AirohaBaseMsg baseMsg) {
                try {
                    if (airohaStatusCode == AirohaStatusCode.STATUS_SUCCESS) {
                        com.blankj.utilcode.util.LogUtils.e("P1 sendCustomCommand", Converter.byte2HexStr((byte[]) baseMsg.getMsgContent()));

                    }
                } catch (Exception e) {

                }
                runOnUiThread(() -> {
                    showLongClick(tv_right_long_click);
                });


            }

            @Override
            public void onChanged(AirohaStatusCode airohaStatusCode, AirohaBaseMsg baseMsg) {

            }
        });
    }

    private void showLongClick(View tv_right_long_click) {

        // All four options are cleared before one is selected, so only the given view stays
        // selected.
        tv_right_long_click_1.setSelected(false);
        tv_right_long_click_2.setSelected(false);
        tv_right_long_click_3.setSelected(false);
        tv_right_long_click_4.setSelected(false);

        tv_right_long_click.setSelected(true);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the listener by the same key used in initData. Exceptions are printed rather
        // than thrown.
        try {
            MyApp.getAirohaService().getHost().removeHostDataListener(MyApp.mTargetAddr + "button");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * These BaseActivity host callbacks do nothing here. Long-press packets are handled by the
     * keyed listener added in initData.
     */
    @Override
    public void onDataReceived(AirohaBaseMsg baseMsg) {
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
    public void onHostInitialized() {
    }

    @Override
    public boolean onHostPacketReceived(byte[] dataArray) {
        // Returns false, the same value the keyed listener returns for every packet.
        return false;
    }

    @Override
    public void onHostScheduleTimeout(TxScheduler.ITxScheduledData iTxScheduledData) {
    }

    @Override
    public void onHostWaitingConnectable() {
    }

    @Override
    public void onStatusChanged(int status) {
    }
}
