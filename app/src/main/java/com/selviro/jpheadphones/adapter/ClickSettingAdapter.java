/*
 * Shows one row per ClickActionDto with its action name and click name, and hides the divider on
 * the last row. Whenever a row is tapped, it tells the listener set through setMySelectInterface,
 * without saying which row.
 */
package com.selviro.jpheadphones.adapter;

import android.view.View;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selviro.jpheadphones.R;
import com.selviro.jpheadphones.dto.ClickActionDto;

import java.util.List;

public class ClickSettingAdapter extends BaseQuickAdapter<ClickActionDto, BaseViewHolder> {


    private mySelectInterface mySelectInterface;

    /**
     * The same list handed to the base class; it must not be null, because convert reads its size.
     */
    private List<ClickActionDto> data;


    public ClickSettingAdapter(int layoutResId, @Nullable List<ClickActionDto> data) {
        super(layoutResId, data);
        this.data = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, ClickActionDto item) {

        // Both branches set the visibility because rows are recycled; with 3 items, only position
        // 2 hides its line.
        if (helper.getAdapterPosition() == data.size() - 1) {
            helper.getView(R.id.tv_line).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.tv_line).setVisibility(View.VISIBLE);
        }

        helper.setText(R.id.tv_name, item.getActionName());

        helper.setText(R.id.tv_setting, item.getClickName());

        helper.getView(R.id.ll_item).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mySelectInterface.selectInfo();
            }
        });

    }


    public interface mySelectInterface {
        void selectInfo();
    }

    public void setMySelectInterface(ClickSettingAdapter.mySelectInterface mySelectInterface) {
        this.mySelectInterface = mySelectInterface;
    }
}
