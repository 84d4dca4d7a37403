/*
 * Lists 24 fixed logo images, each paired with a raw audio resource, as a single-selection list.
 * The constructor fills the data once. convert sets each row's image and marks it selected when
 * its adapter position equals selectIndex. select stores a new position and rebinds every row, so
 * the old highlight clears.
 */
package com.selviro.jpheadphones.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selviro.jpheadphones.R;
import com.selviro.jpheadphones.dto.FotaSSSBean;

import java.util.ArrayList;
import java.util.List;

public class FotaSSSAdapter extends BaseQuickAdapter<FotaSSSBean, BaseViewHolder> {
    /**
     * -1 means no row is selected; any value outside 0 to 23 also leaves every row unselected.
     */
    private int selectIndex = -1;

    public FotaSSSAdapter() {
        super(R.layout.item_fota_sss);
        List<FotaSSSBean> list = new ArrayList<>();
        // Entry order fixes the positions: logo_01 with sss_1 is position 0 and logo_24 with
        // sss_24 is position 23, so getSelectIndex maps straight back to this list.
        list.add(new FotaSSSBean(R.mipmap.fota_sss_logo_01, R.raw.d01v_sss_1));
        list.add(new FotaSSSBean(R.mipmap.fota_sss_logo_02, R.raw.d01v_sss_2));
        list.add(new FotaSSSBean(R.mipmap.fota_sss_logo_03, R.raw.d01v_sss_3));
        list.add(new FotaSSSBean(R.mipmap.fota_sss_logo_04, R.raw.d01v_sss_4));
        list.add(new FotaSSSBean(R.mipmap.fota_sss_logo_05, R.raw.d01v_sss_5));
        list.add(new FotaSSSBean(R.mipmap.fota_sss_logo_06, R.raw.d01v_sss_6));
        list.add(new FotaSSSBean(R.mipmap.fota_sss_logo_07, R.raw.d01v_sss_7));
        list.add(new FotaSSSBean(R.mipmap.fota_sss_logo_08, R.raw.d01v_sss_8));
        list.add(new FotaSSSBean(R.mipmap.fota_sss_logo_09, R.raw.d01v_sss_9));
        list.add(new FotaSSSBean(R.mipmap.fota_sss_logo_10, R.raw.d01v_sss_10));
        list.add(new FotaSSSBean(R.mipmap.fota_sss_logo_11, R.raw.d01v_sss_11));
        list.add(new FotaSSSBean(R.mipmap.fota_sss_logo_12, R.raw.d01v_sss_12));
        list.add(new FotaSSSBean(R.mipmap.fota_sss_logo_13, R.raw.d01v_sss_13));
        list.add(new FotaSSSBean(R.mipmap.fota_sss_logo_14, R.raw.d01v_sss_14));
        list.add(new FotaSSSBean(R.mipmap.fota_sss_logo_15, R.raw.d01v_sss_15));
        list.add(new FotaSSSBean(R.mipmap.fota_sss_logo_16, R.raw.d01v_sss_16));
        list.add(new FotaSSSBean(R.mipmap.fota_sss_logo_17, R.raw.d01v_sss_17));
        list.add(new FotaSSSBean(R.mipmap.fota_sss_logo_18, R.raw.d01v_sss_18));
        list.add(new FotaSSSBean(R.mipmap.fota_sss_logo_19, R.raw.d01v_sss_19));
        list.add(new FotaSSSBean(R.mipmap.fota_sss_logo_20, R.raw.d01v_sss_20));
        list.add(new FotaSSSBean(R.mipmap.fota_sss_logo_21, R.raw.d01v_sss_21));
        list.add(new FotaSSSBean(R.mipmap.fota_sss_logo_22, R.raw.d01v_sss_22));
        list.add(new FotaSSSBean(R.mipmap.fota_sss_logo_23, R.raw.d01v_sss_23));
        list.add(new FotaSSSBean(R.mipmap.fota_sss_logo_24, R.raw.d01v_sss_24));
        // setNewData installs this list as the adapter's data, so the rows exist as soon as the
        // adapter is attached.
        setNewData(list);


    }

    @Override
    protected void convert(BaseViewHolder helper, FotaSSSBean item) {

        helper.setImageResource(R.id.iv_fota, item.imgId);
        // Compares the holder's current adapter position, not the item, so equal items at
        // different positions would still be told apart.
        helper.getView(R.id.iv_fota).setSelected(helper.getAdapterPosition() == selectIndex);
    }

    public void select(int position) {
        this.selectIndex = position;
        // Only the index is stored, so a full rebind is what clears the highlight on the
        // previously selected row.
        notifyDataSetChanged();
    }


    public int getSelectIndex() {
        return selectIndex;
    }
}
