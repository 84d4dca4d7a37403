/*
 * Closes a loading dialog after a fixed wait. The timer runs for 7000 ms with an 8000 ms tick
 * interval: the first tick reports about 7 seconds and the next one would fall after the end, so
 * the close normally happens in onFinish. onFinish also sends message 1 to handler when one is
 * set. cancelDialog clears the reference, so a second close does nothing.
 */
package com.selviro.jpheadphones.util;

import android.content.Context;
import android.os.CountDownTimer;
import android.os.Handler;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selviro.jpheadphones.Dialog.LoadingDialog;

import me.jessyan.autosize.utils.LogUtils;

public class MyCountTimer extends CountDownTimer {
    private TextView btn; // 按钮
    private Context context;
    public static int TIME_COUNT = 1000 *7;
    private int endStrRid;

    private int codeType;
    private RelativeLayout rlview;

    public MyCountTimer(Context context, LoadingDialog mLoadingDialog) {
        super(TIME_COUNT,8000);
        this.context = context;
        this.mLoadingDialog=mLoadingDialog;
    }

    Handler handler;


    /**
     * 剩余时间为 0 秒时关闭加载框
     *
     * @param millisUntilFinished 剩余毫秒数
     */
    @Override
    public void onTick(long millisUntilFinished) {

        // Integer division floors, so 999 ms remaining already counts as 0 and closes the dialog.
        long millis = millisUntilFinished / 1000;


        LogUtils.e("倒计时："+millis);


        if(millis<=0)
        {
            cancelDialog();
        }
    }

    /**
     * 计时结束
     */
    @Override
    public void onFinish() {

        cancelDialog();
        if (handler != null) {
            handler.sendEmptyMessage(1);
        }

    }

    private void cancelDialog()
    {
        if (mLoadingDialog != null) {
            mLoadingDialog.cancel();
            mLoadingDialog = null;
        }
    }


    private LoadingDialog mLoadingDialog;

    private void showLoading() {
        if (mLoadingDialog == null) {
            mLoadingDialog = new LoadingDialog(context);
        }
        mLoadingDialog.show("");
    }


}
