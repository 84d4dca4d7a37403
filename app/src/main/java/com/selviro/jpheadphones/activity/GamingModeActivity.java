/*
 * Shows and changes one on/off gaming-mode setting on the headphones, using one of two device
 * protocols chosen by AppConfig.isNewDevice(bleName). init reads bleName and then calls initView,
 * which loads the current state. For new devices that state comes from observing NewDeviceUtils'
 * work mode; for other devices it comes from an Airoha smart-switch read. A tap on img_select
 * sends the opposite state to the device. Each reply path writes the same two things, the checkbox
 * and selectState, so selectState always mirrors the last state the device confirmed.
 */
package com.selviro.jpheadphones.activity;

import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.airoha.liblinker.host.TxScheduler;
import com.airoha.sdk.AirohaSDK;
import com.airoha.sdk.api.control.AirohaDeviceListener;
import com.airoha.sdk.api.message.AirohaBaseMsg;
import com.airoha.sdk.api.utils.AirohaStatusCode;
import com.bluetrum.devicemanager.cmd.request.WorkModeRequest;
import com.selviro.jpheadphones.R;
import com.selviro.jpheadphones.abmate.NewDeviceUtils;
import com.selviro.jpheadphones.base.AppConfig;
import com.selviro.jpheadphones.base.BaseActivity;
import com.selviro.jpheadphones.util.JsonUtils;

import me.jessyan.autosize.utils.LogUtils;

public class GamingModeActivity extends BaseActivity {

    @BindView(R.id.img_select)
    CheckBox img_select;
    @BindView(R.id.tv_return_btn)
    ImageView tv_return_btn;

    @BindView(R.id.tv_title)
    TextView tv_title;

    /**
     * Value last sent to the Airoha device, 0x01 for off and 0x02 for on. These match the 1 and 2
     * that updateSmartSwitchUI reads back.
     */
    private int mSmartSwitchStatus = 0x01;
    /**
     * The confirmed gaming-mode state. It starts true, so a tap before any reply asks for off.
     * Every tap forces the checkbox back to this value.
     */
    private boolean selectState = true;

    String bleName;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_gaming_mode;
    }

    @Override
    protected void init() {
        // bleName must be set before initView, because it picks the protocol used both there and
        // in onViewClicked.
        bleName = (String) getValue();
        initView();
    }

    @OnClick({R.id.img_select, R.id.tv_return_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_return_btn:
                finish();
                break;
            case R.id.img_select:
                // Keep showing the confirmed state until the device answers.
                img_select.setChecked(selectState);

                // A tap while the state is on requests off, and a tap while it is off requests on.
                // selectState changes only in a reply path, so a request that never succeeds
                // leaves the box and the state unchanged.
                if (selectState) {

                    if (AppConfig.isNewDevice(bleName)) {
                        //新设备
                        WorkModeRequest request = new WorkModeRequest((byte) 0);
                        sendRequestAndWaitSuccess(request, (request1, response) -> {
                            img_select.setChecked(false);
                            selectState = false;
                        });
                        // The return skips the Airoha branch, so a new device never receives a
                        // smart-switch command.
                        return;
                    }

                    mSmartSwitchStatus = 0x01;
                    // With no Airoha device control, nothing is sent and the box stays at
                    // selectState. Otherwise the reply arrives through
                    // SmartSwitchStatusListener.onChanged.
                    if (AirohaSDK.getInst().getAirohaDeviceControl() != null) {
                        Log.e("sadasdasd", "onViewClicked:0x01 ");
                        AirohaSDK.getInst().getAirohaDeviceControl().setSmartSwitchStatus(mSmartSwitchStatus, new SmartSwitchStatusListener());
                    }

                } else {

                    if (AppConfig.isNewDevice(bleName)) {
                        // Work mode 1 asks for on. Its callback checks the box and sets
                        // selectState to true.
                        WorkModeRequest request = new WorkModeRequest((byte) 1);
                        sendRequestAndWaitSuccess(request, (request1, response) -> {
                            img_select.setChecked(true);
                            selectState = true;
                        });
                        return;
                    }

                    mSmartSwitchStatus = 0x02;
                    if (AirohaSDK.getInst().getAirohaDeviceControl() != null) {
                        Log.e("sadasdasd", "onViewClicked:0x02 ");
                        AirohaSDK.getInst().getAirohaDeviceControl().setSmartSwitchStatus(mSmartSwitchStatus, new SmartSwitchStatusListener());
                    }
                }
                break;
        }
    }

    private void initView() {
        tv_title.setText(R.string.gaming_mode_setting_text);
        if (AppConfig.isNewDevice(bleName)) {
            //新设备
            NewDeviceUtils.getInstance().getDeviceWorkMode().observe(this, ret -> {
                // Null values are skipped and the box keeps its current state. Any value other
                // than 1, such as 0, shows the mode as off.
                if (ret != null) {
                    LogUtils.d("workMode=" + ret);
                    if (ret == 1) {
                        img_select.setChecked(true);
                        selectState = true;
                    } else {
                        img_select.setChecked(false);
                        selectState = false;
                    }
                }
            });
        } else {
            // For other devices the state is read once here, and the answer reaches
            // updateSmartSwitchUI through onRead.
            if (AirohaSDK.getInst().getAirohaDeviceControl() != null) {
                AirohaSDK.getInst().getAirohaDeviceControl().getSmartSwitchStatus(new SmartSwitchStatusListener());
            }
        }


    }

    /**
     * Both read replies (onRead) and set replies (onChanged) end in updateSmartSwitchUI. onRead
     * passes every status through, and updateSmartSwitchUI ignores anything but STATUS_SUCCESS.
     */
    class SmartSwitchStatusListener implements AirohaDeviceListener {

        @Override
        public void onRead(AirohaStatusCode status, AirohaBaseMsg object) {

            updateSmartSwitchUI(status, object);

            LogUtils.e("成功");

        }

        @Override
        public void onChanged(AirohaStatusCode status, AirohaBaseMsg object) {

            try {
                // A failed set is only logged, so the box stays at the last confirmed state.
                if (status == AirohaStatusCode.STATUS_FAIL) {
                    LogUtils.e("失败");
                } else {
                    updateSmartSwitchUI(status, object);
                    LogUtils.e("成功");
                }
            } catch (Exception e) {
            }

        }
    }

    void updateSmartSwitchUI(AirohaStatusCode status, AirohaBaseMsg object) {

        Log.e("updateSmartSwitchUI", "updateSmartSwitchUI: " + JsonUtils.JsonAnalysis(object.getMsgContent()));


        // View changes are posted with runOnUiThread so they run on the main thread, whichever
        // thread called the listener.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    if (status == AirohaStatusCode.STATUS_SUCCESS) {

                        // The cast unboxes the message content. If the content is not an Integer,
                        // the exception is caught below and the UI is left as it was. For example,
                        // content 2 checks the box and sets selectState to true.
                        int content = (int) object.getMsgContent();
                        Log.e("updateSmartSwitchUI2", "updateSmartSwitchUI: " + JsonUtils.JsonAnalysis(object.getMsgContent()));

                        // smart switch status 1 means gaming mode off, 2 means on
                        switch (content) {
                            case 1:
                                img_select.setChecked(false);
                                selectState = false;
                                break;
                            case 2:
                                Log.e("updateSmartSwitchUI3", "updateSmartSwitchUI: " + JsonUtils.JsonAnalysis(object.getMsgContent()));

                                img_select.setChecked(true);
                                selectState = true;
                                break;
                            // Any other value leaves both the box and selectState untouched.
                            default:
                                break;
                        }

                    }
                } catch (Exception e) {
                }
            }
        });


    }

    /**
     * The host and data callbacks from here down are overridden with empty bodies. This screen's
     * state comes only from SmartSwitchStatusListener and the work-mode observer.
     */
    @Override
    public void onHostInitialized() {

    }

    @Override
    public void onHostConnected() {

    }

    @Override
    public void onHostDisconnected() {

    }

    @Override
    public void onHostScheduleTimeout(TxScheduler.ITxScheduledData scheduledData) {

    }

    @Override
    public void onHostWaitingConnectable() {

    }

    @Override
    public void onHostError(int stage) {

    }

    @Override
    public boolean onHostPacketReceived(byte[] pkt) {
        return false;
    }

    @Override
    public void onDataReceived(AirohaBaseMsg airohaBaseMsg) {

    }

    @Override
    public void onStatusChanged(int status) {

    }
}
