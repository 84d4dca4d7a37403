/*
 * A Dialog subclass that shows the dialog_loading layout with a progress message and cannot be
 * cancelled by the user. show(String) sets the message and then shows the dialog, and cancel is
 * overridden to dismiss it directly. Both act only while the owning Activity is not finishing.
 * This requires the context passed in to be an Activity, because both methods cast it.
 */
package com.selviro.jpheadphones.Dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import com.selviro.jpheadphones.R;
import com.selviro.jpheadphones.util.StringHelper;

public class LoadingDialog extends Dialog {

    Context context;
    private TextView mProgressText;

    /**
     * Uses the MyAlertDialog style. The other constructor takes any style resource id instead.
     */
    public LoadingDialog(Context context) {
        super(context, R.style.MyAlertDialog);
        this.context = context;
        init();
    }

    public LoadingDialog(Context context, int dialog_check_dev) {
        super(context, dialog_check_dev);
        this.context = context;
        init();
    }


    private void init() {
        setContentView(R.layout.dialog_loading);
        mProgressText = (TextView) findViewById(R.id.progress_text);
        // The back key and outside touches cannot close it; only code calling cancel or dismiss
        // can.
        setCancelable(false);
    }

    public void show(String text) {
        StringHelper.isEmpty(text);
        // The text is set before the visibility checks, so a dialog that is already showing gets
        // the new message without being shown again.
        mProgressText.setText(text);
        if (context != null && !((Activity) context).isFinishing()) {
            if (!this.isShowing()) {
                // Any exception from show is caught and ignored, and the dialog then stays hidden.
                try {
                    this.show();
                } catch (Exception e) {
                }
            }
        }
    }

    @Override
    public void cancel() {
        if (context != null && !((Activity) context).isFinishing()) {
            if (this.isShowing()) {
                dismiss();
            }
        }
    }
}
