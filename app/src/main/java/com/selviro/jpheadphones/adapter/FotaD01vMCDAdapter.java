/*
 * Offers five fixed image/sound pairs, built in the constructor, as a single-choice list. convert
 * shows each image and marks it selected when the row's position equals selectIndex, and select
 * stores a new index and redraws every row.
 */
package com.selviro.jpheadphones.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selviro.jpheadphones.R;
import com.selviro.jpheadphones.dto.FotaSSSBean;

import java.util.ArrayList;
import java.util.List;

public class FotaD01vMCDAdapter extends BaseQuickAdapter<FotaSSSBean, BaseViewHolder> {

    /**
     * -1 means none selected; valid picks are 0 to 4, and select(-1) clears the choice.
     */
    private int selectIndex = -1;

    public FotaD01vMCDAdapter() {
        super(R.layout.item_fota_mcd);
        List<FotaSSSBean> fotaSSSBeans = new ArrayList<>();
        fotaSSSBeans.add(new FotaSSSBean(R.mipmap.mcd_01, R.raw.d01v_mcd_1));
        fotaSSSBeans.add(new FotaSSSBean(R.mipmap.mcd_02, R.raw.d01v_mcd_2));
        fotaSSSBeans.add(new FotaSSSBean(R.mipmap.mcd_03, R.raw.d01v_mcd_3));
        fotaSSSBeans.add(new FotaSSSBean(R.mipmap.mcd_04, R.raw.d01v_mcd_4));
        fotaSSSBeans.add(new FotaSSSBean(R.mipmap.mcd_05, R.raw.d01v_mcd_5));
        setNewData(fotaSSSBeans);
    }

    @Override
    protected void convert(BaseViewHolder helper, FotaSSSBean item) {
        helper.setImageResource(R.id.iv_fota, item.imgId);
        // Set on every bind, true or false, because recycled rows would otherwise keep an earlier
        // highlight.
        helper.getView(R.id.iv_fota).setSelected(helper.getAdapterPosition() == selectIndex);
    }

    public void select(int selectIndex) {
        this.selectIndex = selectIndex;
        notifyDataSetChanged();
    }

    public int getSelectIndex() {
        return selectIndex;
    }
}
