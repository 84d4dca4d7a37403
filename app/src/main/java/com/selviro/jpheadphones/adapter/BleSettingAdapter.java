/*
 * Shows one string per row and tells the listener set through setMySelectInterface whenever a row
 * is tapped.
 */
package com.selviro.jpheadphones.adapter;

import android.view.View;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selviro.jpheadphones.R;

import java.util.List;

public class BleSettingAdapter extends BaseQuickAdapter<String, BaseViewHolder> {


    private BleSettingAdapter.mySelectInterface mySelectInterface;


    public BleSettingAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_name, item);

        helper.getView(R.id.ll_item).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback carries no position, so the listener cannot tell which row was
                // tapped. The listener must be set before the first tap, because it is called
                // without a check.
                mySelectInterface.selectInfo();
            }
        });

    }


    public interface mySelectInterface {
        void selectInfo();
    }

    public void setMySelectInterface(BleSettingAdapter.mySelectInterface mySelectInterface) {
        this.mySelectInterface = mySelectInterface;
    }
}
