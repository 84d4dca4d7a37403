/*
 * Shows a centred list dialog whose rows come from a FunctionSelectAdapter built over the given
 * strings and a default value. When the adapter reports a chosen row through its
 * mySelectInterface, the index goes to the OnSelectListener and the dialog closes itself. builder
 * must be called before show, and setListener must be called before the user picks a row. A tap
 * outside the window cancels this dialog.
 */
package com.selviro.jpheadphones.Dialog;

import android.app.Dialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selviro.jpheadphones.R;
import com.selviro.jpheadphones.adapter.FunctionSelectAdapter;
import com.selviro.jpheadphones.base.BaseActivity;
import com.selviro.jpheadphones.util.ScreenUtil;

import java.util.List;

public class FunctionSelectDialog {

    private Dialog dialog;

    private FunctionSelectAdapter adapter;

    private OnSelectListener listener;

    /**
     * list and defult go to the adapter unchanged, together with the item_function_select row
     * layout. Returns this for chaining.
     */
    public FunctionSelectDialog builder(BaseActivity activity, List<String> list, String defult) {
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_function_select, null);
        dialog = new Dialog(activity, R.style.MyAlertDialog);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        dialog.setContentView(view);
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = ScreenUtil.getScreenWidth(activity);
        dialogWindow.setAttributes(lp);
        dialogWindow.setGravity(Gravity.CENTER);

        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.rl_select);
        // A RecyclerView lays out no rows until it has a layout manager. Vertical orientation
        // stacks the options as a single column.
        LinearLayoutManager manager = new LinearLayoutManager(activity);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
        adapter = new FunctionSelectAdapter(R.layout.item_function_select,list,defult);
        recyclerView.setAdapter(adapter);
        // The index goes to the listener first, and only then is the Dialog dismissed, so the
        // listener runs while the dialog is still showing.
        adapter.setMySelectInterface(new FunctionSelectAdapter.mySelectInterface() {
            @Override
            public void selectInfo(int select) {
                listener.select(select);
                dialog.dismiss();
            }
        });

        return this;
    }

    /**
     * Guarded only by the null and isShowing checks, so a second call while visible does nothing.
     */
    public void show() {
        if (dialog != null && !dialog.isShowing()) {
            dialog.show();
        }
    }

    /**
     * Calls before builder, or while hidden, do nothing.
     */
    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();

        }
    }


    public FunctionSelectDialog setListener(OnSelectListener listener) {
        this.listener = listener;
        return this;
    }


    public interface OnSelectListener {
        void select(int position);
    }
}
