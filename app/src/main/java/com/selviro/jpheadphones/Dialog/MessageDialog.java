/*
 * Builds a centred message dialog from the dialog_message layout with a title, an optional body
 * and confirm/cancel buttons. builder must run first, since it binds the views every other method
 * uses; the chaining setters return this so they can precede show. Confirm passes the Dialog
 * itself to OnListener.onConfirm, leaving the caller to dismiss it. Cancel just dismisses.
 * setCancel(false) turns it into a single-button dialog by hiding the cancel button along with
 * tv_line1.
 */
package com.selviro.jpheadphones.Dialog;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selviro.jpheadphones.R;
import com.selviro.jpheadphones.base.BaseActivity;
import com.selviro.jpheadphones.util.ScreenUtil;

public class MessageDialog {

    BaseActivity mActivity;
    private Dialog dialog;

    TextView tv_title, tv_content;

    LinearLayout ll_btn_cancel, ll_btn_affirm, ll_bottom_btn;

    TextView tv_left, tv_right;
    View tv_line1;

    private OnListener listener;


    /**
     * Returns this for chaining. Outside touches are ignored, while the back key still closes the
     * dialog.
     */
    public MessageDialog builder(BaseActivity activity, String title, String content) {
        mActivity = activity;

        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_message, null);
        dialog = new Dialog(activity, R.style.MyAlertDialog);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(true);
        dialog.setContentView(view);
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = ScreenUtil.getScreenWidth(activity);
        dialogWindow.setAttributes(lp);
        dialogWindow.setGravity(Gravity.CENTER);


        tv_title = view.findViewById(R.id.title);
        tv_content = view.findViewById(R.id.tv_content);
        ll_btn_cancel = view.findViewById(R.id.ll_btn_cancel);
        ll_btn_affirm = view.findViewById(R.id.ll_btn_affirm);
        ll_bottom_btn = view.findViewById(R.id.ll_bottom_btn);

        tv_left = view.findViewById(R.id.tv_left);
        tv_right = view.findViewById(R.id.tv_right);
        tv_line1 = view.findViewById(R.id.tv_line1);

        tv_title.setText(title);
        // Null or empty content hides the body with GONE, so it takes no space and the title
        // stands alone.
        if (TextUtils.isEmpty(content)) {
            tv_content.setVisibility(View.GONE);
        } else {
            tv_content.setText(content);
        }


        // The listener gets the Dialog so it can dismiss it. The dialog stays open otherwise, and
        // setListener must be called before the tap.
        ll_btn_affirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onConfirm(dialog);
            }
        });

        ll_btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                dismiss();
            }
        });
        return this;
    }

    /**
     * true leaves the layout unchanged; this method never shows a hidden cancel button again.
     */
    public MessageDialog setCancel(boolean cancel) {
        if (!cancel) {
            tv_line1.setVisibility(View.GONE);
            ll_btn_cancel.setVisibility(View.GONE);
        }
        return this;
    }

    /**
     * Shows only if builder ran, the dialog is not already visible and the activity is not
     * finishing.
     */
    public void show() {
        if (dialog != null && !dialog.isShowing()) {
            if (mActivity != null && !mActivity.isFinishing()) {
                dialog.show();
            }
        }
    }

    /**
     * Affects only the back key; outside touches stay disabled.
     */
    public void setCancelable(boolean cancel) {
        dialog.setCancelable(cancel);
    }

    public void hideBottom(boolean visible) {
        if (visible) {
            ll_bottom_btn.setVisibility(View.GONE);
        } else {
            ll_bottom_btn.setVisibility(View.VISIBLE);
        }
    }

    public void setLeftText(String mLeft) {
        tv_left.setText(mLeft);
    }

    /**
     * Returns this so it can sit in a builder chain. setLeftText returns nothing.
     */
    public MessageDialog setRightText(String mRight) {
        tv_right.setText(mRight);
        return this;
    }

    public void updateTilte(String updateTilte) {
        tv_title.setText(updateTilte);
    }

    public void updateContent(String content) {
        tv_content.setText(content);
    }

    /**
     * Calls before builder, or while hidden, do nothing.
     */
    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }


    public MessageDialog setListener(OnListener listener) {
        this.listener = listener;
        return this;
    }

    public interface OnListener {
        void onConfirm(Dialog dialog);
    }
}
