/*
 * Shows one string per row after passing it through AppConfig.formatName, displaying only its
 * first line. A tap on a row reports that row's position to the listener set with
 * setMySelectInterface.
 */
package com.selviro.jpheadphones.adapter;

import android.util.Log;
import android.view.View;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selviro.jpheadphones.R;
import com.selviro.jpheadphones.base.AppConfig;

import java.util.List;

public class BleListAdapter extends BaseQuickAdapter<String, BaseViewHolder> {


    private mySelectInterface mySelectInterface;



    public BleListAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {

        String fotaFilePath = AppConfig.formatName(item);
        // When the text has a newline, only the part before the first newline is shown; for
        // example, "A\nB" shows "A".
        if (fotaFilePath.indexOf("\n") == -1) {
            helper.setText(R.id.tv_ble_name, fotaFilePath);
            Log.e(TAG, "convert1: "+fotaFilePath );
        } else {

            String[]TitleCode = fotaFilePath.split("\n");
            String title = TitleCode[0];
            String code = TitleCode[1];


            helper.setText(R.id.tv_ble_name, title);
            Log.e(TAG, "convert2: "+ title );

        }

        helper.getView(R.id.ll_item).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at tap time rather than bind time, so it stays correct
                // after rows move. The listener must be set before any tap, because it is called
                // without a check.
                mySelectInterface.selectInfo(helper.getAdapterPosition());
            }
        });


    }



    public interface mySelectInterface {
        void selectInfo(int postion);
    }

    public void setMySelectInterface(BleListAdapter.mySelectInterface mySelectInterface) {
        this.mySelectInterface = mySelectInterface;
    }

}
