/*
 * Lists stored location records, showing each record's time and an address looked up from its
 * latitude and longitude. It passes the tapped record to a registered listener.
 */
package com.selviro.jpheadphones.adapter;

import android.content.Context;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selviro.jpheadphones.R;
import com.selviro.jpheadphones.dto.LocationInfoDto;
import com.selviro.jpheadphones.util.LocationUtils;

import java.util.List;

public class GPSListAdapter extends BaseQuickAdapter<LocationInfoDto, BaseViewHolder> {
    private mySelectInterface mySelectInterface;
    private Context context;

    public GPSListAdapter(int layoutResId, List<LocationInfoDto> data, Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, LocationInfoDto item) {
        helper.setText(R.id.tv_time, item.getTime());
        // The address is looked up again every time a row is bound, including when the list
        // scrolls back to that row.
        String address = LocationUtils.getAddress(context, item.getLat(), item.getLon());
        helper.setText(R.id.tv_site, address);
        helper.getView(R.id.ll_item).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is not null-checked, so setMySelectInterface must be called before
                // any row can be tapped.
                mySelectInterface.selectInfo(item);
            }
        });

    }

    public void setMySelectInterface(GPSListAdapter.mySelectInterface listen) {
        this.mySelectInterface = listen;
    }

    public interface mySelectInterface {
        void selectInfo(LocationInfoDto item);
    }


}
