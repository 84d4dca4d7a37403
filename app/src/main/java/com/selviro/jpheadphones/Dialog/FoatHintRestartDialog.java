/*
 * Builds a centred one-button notice from the dialog_foat_one_hint layout, whose right button
 * simply closes it. builder must run first: it creates the Dialog and binds the title, content and
 * right-button views used by the update methods, show and dismiss. show posts the actual display
 * to the UI thread. It checks that the activity is neither finishing nor destroyed both before
 * posting and again inside the posted task. None of the views bound here calls a listener.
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

public class FoatHintRestartDialog {

    BaseActivity mActivity;
    private Dialog dialog;

    TextView tv_title, tv_content;

    LinearLayout ll_bottom_btn;

    TextView tv_left, tv_right;

    private FunctionSelectAdapter adapter;

    private OnSelectListener listener;

    /**
     * Returns this for chaining. Title and content keep the layout's own text until updateTilte or
     * updateContent sets them.
     */
    public FoatHintRestartDialog builder(BaseActivity activity) {
        mActivity = activity;

        View view;
        view = LayoutInflater.from(activity).inflate(R.layout.dialog_foat_one_hint, null);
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

        tv_right = view.findViewById(R.id.tv_right);


        // The right button closes the dialog without calling any listener.
        tv_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                dismiss();
            }
        });
        return this;
    }

    /**
     * The outer checks avoid posting a task that could not show anything. The inner checks cover
     * changes between posting and running, such as the activity being destroyed or another show
     * call already displaying the dialog.
     */
    public void show() {
        if (dialog != null && !dialog.isShowing()) {
            if (mActivity != null && !mActivity.isDestroyed()) {
                if (!mActivity.isFinishing()) {
                    // re-check the state on the UI thread before showing
                    mActivity.runOnUiThread(() -> {
                        if (dialog != null && !dialog.isShowing() && mActivity != null && !mActivity.isFinishing() && !mActivity.isDestroyed()) {
                            dialog.show();
                        }
                    });
                }
            }
        }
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

    public void setrightText(String mRight) {
        tv_right.setText(mRight);
    }

    /**
     * Works only after builder, because tv_title is bound there.
     */
    public void updateTilte(String updateTilte) {
        tv_title.setText(updateTilte);
    }

    public void updateContent(String content) {
        tv_content.setText(content);
    }

    /**
     * Runs on the caller's thread, unlike show, which posts to the UI thread.
     */
    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }


    public FoatHintRestartDialog setListener(OnSelectListener listener) {
        this.listener = listener;
        return this;
    }

    public interface OnSelectListener {
        void select(int position);
    }
}
