/*
 * Builds a bottom sheet from the dialog_home_bottom layout with four button rows, each reporting a
 * position to the OnSelectListener. The first three rows report their view tag when one is set and
 * a fixed position (0, 1, 2) otherwise; the fourth always reports 3. setCheckSum, called after
 * builder, uses the device name and checksum to dim and disable rows. For WB-P1 or WB-E1 names it
 * instead relabels and retags the first three rows and hides the fourth. setGoogleLocationEnable
 * and setEQEnable pick their target row by comparing label text, so their effect depends on
 * whether that relabelling happened.
 */
package com.selviro.jpheadphones.Dialog;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.ResourceUtils;
import com.blankj.utilcode.util.StringUtils;
import com.selviro.jpheadphones.R;
import com.selviro.jpheadphones.base.BaseActivity;
import com.selviro.jpheadphones.util.SPHelper;
import com.selviro.jpheadphones.util.ScreenUtil;

import me.jessyan.autosize.utils.LogUtils;

public class HomeBottomDialog {

    private Dialog dialog;

    ImageView iv_button1,iv_button2,iv_button3,iv_button4;

    TextView tv_button1,tv_button2,tv_button3,tv_button4;

    LinearLayout ll_btn_one,ll_btn_tow,ll_btn_three,ll_btn_five;

    int currentTextColor;

    private OnSelectListener listener;

    /**
     * Uses ActionSheetDialogStyle. Unlike the centred dialogs, an outside touch or the back key
     * closes this sheet. Returns this for chaining.
     */
    public HomeBottomDialog builder(BaseActivity activity) {
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_home_bottom, null);
        dialog = new Dialog(activity, R.style.ActionSheetDialogStyle);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        dialog.setContentView(view);
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = ScreenUtil.getScreenWidth(activity);
        LogUtils.e("宽度" + lp.width);
        dialogWindow.setAttributes(lp);
        dialogWindow.setGravity(Gravity.BOTTOM);//最下边显示

        RelativeLayout rl_down = view.findViewById(R.id.rl_down);

        String device = SPHelper.get("DEVICE_NAME", "");


        // rl_down closes the sheet without calling the listener.
        rl_down.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        iv_button1 = view.findViewById(R.id.iv_button1);
        tv_button1 = view.findViewById(R.id.tv_button1);
        iv_button2 = view.findViewById(R.id.iv_button2);
        tv_button2 = view.findViewById(R.id.tv_button2);
        iv_button3 = view.findViewById(R.id.iv_button3);
        tv_button3 = view.findViewById(R.id.tv_button3);
        iv_button4 = view.findViewById(R.id.iv_button4);
        tv_button4 = view.findViewById(R.id.tv_button4);

        ll_btn_one = view.findViewById(R.id.ll_btn_one);
        ll_btn_one.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A tag exists only after setCheckSum relabels rows for WB-P1/WB-E1. This row then
                // shows EQ and reports 1 instead of 0.
                if (ll_btn_one.getTag() != null) {
                    listener.select((int) ll_btn_one.getTag());
                } else {
                    listener.select(0);
                }
            }
        });

        ll_btn_tow = view.findViewById(R.id.ll_btn_tow);
        ll_btn_tow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With the WB relabelling this row is gaming mode and reports tag 2 instead of 1.
                if (ll_btn_tow.getTag() != null) {
                    listener.select((int) ll_btn_tow.getTag());
                } else {
                    listener.select(1);
                }
            }
        });

        ll_btn_three = view.findViewById(R.id.ll_btn_three);
        ll_btn_three.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With the WB relabelling this row is location history and reports tag 3 instead
                // of 2.
                if (ll_btn_three.getTag() != null) {
                    listener.select((int) ll_btn_three.getTag());
                } else {
                    listener.select(2);
                }
            }
        });

        ll_btn_five = view.findViewById(R.id.ll_btn_five);
        ll_btn_five.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Always reports 3 with no tag check. For WB devices this row is INVISIBLE, so
                // position 3 comes from ll_btn_three instead.
                listener.select(3);
            }
        });
        // Captured once, before any colour change, so setGoogleLocationEnable can restore the
        // layout's original label colour.
        currentTextColor = tv_button4.getCurrentTextColor();
        return this;
    }

    /**
     * Picks the row by label. After WB relabelling tv_button3 shows the location-history string
     * and is recoloured; otherwise tv_button4 is. Only the text colour changes: home_cell_color
     * when disabled, the colour saved in builder when enabled. The row stays clickable either way.
     */
    public void setGoogleLocationEnable(boolean enable) {
        if (tv_button3.getText().toString().equals(StringUtils.getString(R.string.location_history_text))) {
            tv_button3.setTextColor(enable ? currentTextColor : ColorUtils.getColor(R.color.home_cell_color));
        } else {
            tv_button4 .setTextColor(enable ? currentTextColor : ColorUtils.getColor(R.color.home_cell_color));
        }
    }


    /**
     * The colour is applied only when this call actually opens the sheet. Calling show again while
     * visible, even with a different flag, changes nothing.
     */
    public void show(boolean leaveOnline) {
        if (dialog != null && !dialog.isShowing()) {
            dialog.show();
            setGoogleLocationEnable(leaveOnline);
        }
    }

    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();

        }
    }

    /**
     * Returns false before builder has created the dialog.
     */
    public boolean isShowing() {
        if (dialog != null) {
            return dialog.isShowing();
        }
        return false;
    }


    public HomeBottomDialog setListener(OnSelectListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * Does nothing when checksum is null or empty. name must not be null, because contains is
     * called on it. The name checks run in order, so a name containing both TE-S1 and TE-M1 gets
     * only the TE-S1 branch. This method never undoes the changes it makes.
     */
    public HomeBottomDialog setCheckSum(String name, String checksum) {
        if (!TextUtils.isEmpty(checksum)) {
            if (name.contains("TE-S1")) {
                // The two TE-S1 checksum checks are independent ifs. One listed value dims rows
                // one and three; the other dims only row one.
                if ("1AA46A88".equals(checksum)) {
                    // Alpha 0.4 with setEnabled(false) gives the dimmed, unclickable look that
                    // setEQEnable also uses.
                    ll_btn_one.setAlpha(0.4f);
                    ll_btn_one.setEnabled(false);
                    ll_btn_three.setAlpha(0.4f);
                    ll_btn_three.setEnabled(false);
                }
                if ("3DB8C930".equals(checksum)) {
                    ll_btn_one.setAlpha(0.4f);
                    ll_btn_one.setEnabled(false);
                }
            } else if (name.contains("TE-M1")) {
                // Any of these six values dims and disables rows one and three.
                if ("83B826B4".equals(checksum) || "325EFFBE".equals(checksum)
                        || "325E6360".equals(checksum) || "83B848A5".equals(checksum)
                        || "325E0D91".equals(checksum) || "325E174C".equals(checksum)) {
                    ll_btn_one.setAlpha(0.4f);
                    ll_btn_one.setEnabled(false);
                    ll_btn_three.setAlpha(0.4f);
                    ll_btn_three.setEnabled(false);
                }
            } else if (name.contains("WB-P1") || name.contains("WB-E1")) {
                // Row one becomes EQ with tag 1, row two gaming mode with tag 2, row three
                // location history with tag 3. INVISIBLE keeps row four's space. Example: a tap on
                // row one then calls select(1).
                tv_button1.setText(R.string.eq_setting_text);
                iv_button1.setBackground(ResourceUtils.getDrawable(R.mipmap.item_tow_3x));
                ll_btn_one.setTag(1);
                tv_button2.setText(R.string.gaming_mode_text);
                iv_button2.setBackground(ResourceUtils.getDrawable(R.mipmap.item_three_3x));
                ll_btn_tow.setTag(2);
                tv_button3.setText(R.string.location_history_text);
                iv_button3.setBackground(ResourceUtils.getDrawable(R.mipmap.item_five_3x));
                ll_btn_three.setTag(3);
                ll_btn_five.setVisibility(View.INVISIBLE);
            }
        }


        return this;
    }


    /**
     * Finds the EQ row by label: row one after WB relabelling, row two otherwise. Example:
     * setEQEnable(false) dims ll_btn_one on a WB-E1 device and ll_btn_tow on any other. true
     * restores full alpha and clickability.
     */
    public void setEQEnable(boolean enable) {
        if (tv_button1.getText().toString().equals(StringUtils.getString(R.string.eq_setting_text))) {
            ll_btn_one.setAlpha(enable ? 1f : 0.4f);
            ll_btn_one.setEnabled(enable);
        } else {
            ll_btn_tow.setAlpha(enable ? 1f : 0.4f);
            ll_btn_tow.setEnabled(enable);
        }
    }

    public interface OnSelectListener {
        void select(int position);
    }
}
