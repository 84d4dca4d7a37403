package com.selviro.jpheadphones.activity;

import android.util.Log;
import android.view.Gravity;
import android.widget.TextView;

import butterknife.BindView;

import com.airoha.liblinker.host.TxScheduler;
import com.airoha.sdk.AirohaSDK;
import com.airoha.sdk.api.control.AirohaDeviceListener;
import com.airoha.sdk.api.message.AirohaBaseMsg;
import com.airoha.sdk.api.message.AirohaEQSettings;
import com.airoha.sdk.api.message.AirohaEQStatusMsg;
import com.airoha.sdk.api.utils.AirohaStatusCode;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.selviro.jpheadphones.R;
import com.selviro.jpheadphones.base.BaseActivity;
import com.selviro.jpheadphones.util.JsonUtils;
import java.util.Iterator;
import java.util.LinkedList;

import me.jessyan.autosize.utils.LogUtils;

public class EQSettingActivity extends BaseActivity {

    /**
     * Set only when a change arrives while neither saving nor setting an index.
     */
    private AirohaEQSettings mRealtimeTmpEqSettings;

    float[] BASE_GAIN;

    @BindView(R.id.tv_hint)
    TextView tv_hint;

    private boolean mIsNullCustom = false;//判断是否为添加自定义模式

    private boolean mIsBusy = false;

    private boolean listState = true;

    private boolean mIsSetEQIndex = false;
    /**
     * This is the 1-based position in mEqSettingList of the running category.
     */
    private int mPeqSpinnerIndex;//每个模式对应的指针

    private boolean mIsSaving;
    private int mRunningCategoryID;
    private int mCustomEqCount;//自定义模式的个数

    LinkedList<AirohaEQSettings> mEqSettingList; //所有模式的容器

    AirohaEQSettings currentSetting;//当前模式

    private int customState;

    private String[] mEditGains;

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

    @Override
    protected int setLayoutId() {
        return R.layout.activity_eq_setting;
    }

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
                            mIsBusy = false;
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
                                tv_hint.callOnClick();
                            }

                            mIsBusy = false;

                        } else if (code == AirohaStatusCode.STATUS_FAIL) {
                            mIsBusy = false;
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

    class GetAllEQSettingsListener implements AirohaDeviceListener {

        @Override
        public void onRead(AirohaStatusCode code, AirohaBaseMsg msg) {
            Log.e("ExceptionException", "code: " + code + "msg=" + JsonUtils.JsonAnalysis(msg));
            EQSettingActivity.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    try {
                        if (code == AirohaStatusCode.STATUS_SUCCESS) {
                            if (mEqSettingList != null) {

                                // Old entries are dropped before updateAllEq handles the fresh
                                // response.
                                mEqSettingList.clear();
                            }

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
                            initData(currentSetting);

                            LogUtils.e("mRunningCategoryID:" + mRunningCategoryID);
                        } else if (code == AirohaStatusCode.STATUS_CANCEL) {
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
        remoAutoCancelDialog();
    }

}
