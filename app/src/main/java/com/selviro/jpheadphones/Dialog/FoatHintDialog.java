/*
 * Builds a centred two-button hint dialog from the dialog_foat_hint layout, with a title and body
 * text that callers can change later. builder must be called first: it creates the Dialog,
 * stretches its window to the screen width and stores the views that every later setter, show and
 * dismiss use. The affirm button reports 1 to the registered OnSelectListener and leaves the
 * dialog open. The cancel button only dismisses it. Setters can run before or after show, because
 * they write straight to the stored views.
 */
package com.selviro.jpheadphones.Dialog;

import android.app.Dialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selviro.jpheadphones.R;
import com.selviro.jpheadphones.adapter.FunctionSelectAdapter;
import com.selviro.jpheadphones.base.BaseActivity;
import com.selviro.jpheadphones.util.ScreenUtil;

public class FoatHintDialog {

    BaseActivity mActivity;
    private Dialog dialog;

    TextView tv_title, tv_content;

    LinearLayout ll_btn_cancel, ll_btn_affirm, ll_bottom_btn;

    TextView tv_left, tv_right;

    private FunctionSelectAdapter adapter;

    private OnSelectListener listener;

    /**
     * Returns this so setListener and show can be chained. Calling it again replaces the Dialog
     * and all view fields, so dismiss then acts only on the newest dialog.
     */
    public FoatHintDialog builder(BaseActivity activity, String title, String content) {
        mActivity = activity;

        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_foat_hint, null);
        dialog = new Dialog(activity, R.style.MyAlertDialog);
        // Touches outside the window are ignored, but setCancelable(true) still lets the back key
        // close the dialog.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(true);
        dialog.setContentView(view);
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // The window takes the full screen width reported by ScreenUtil, and the gravity centres
        // it.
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

        tv_title.setText(title);
        tv_content.setText(content);


        // Reports position 1 and does not dismiss, so the listener closes the dialog itself if it
        // should go away. setListener must have been called before the user taps.
        ll_btn_affirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.select(1);
            }
        });

        // Cancel only dismisses, so the listener is never told about a cancel.
        ll_btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                dismiss();
            }
        });
        return this;
    }

    /**
     * Shows only if builder ran, the dialog is not already visible and the activity is not
     * finishing. A second call while visible does nothing.
     */
    public void show() {
        if (dialog != null && !dialog.isShowing()) {
            if (mActivity != null && !mActivity.isFinishing()) {
                dialog.show();
            }
        }
    }

    /**
     * Affects only the back key. Outside touches stay disabled as set in builder.
     */
    public void setCancelable(boolean cancel) {
        dialog.setCancelable(cancel);
    }

    /**
     * true removes the button row with GONE, so it takes no space; false makes it visible again.
     */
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

    public void setrightText(String mRight) {
        tv_right.setText(mRight);
    }

    public void updateTilte(String updateTilte) {
        tv_title.setText(updateTilte);
    }

    public void updateContent(String content) {
        tv_content.setText(content);
    }

    /**
     * The null and isShowing checks make repeated calls, or a call before builder, do nothing.
     */
    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }


    /**
     * The listener is read at click time, so it can be set before or after builder.
     */
    public FoatHintDialog setListener(OnSelectListener listener) {
        this.listener = listener;
        return this;
    }

    public interface OnSelectListener {
        void select(int position);
    }
}
