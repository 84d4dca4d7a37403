/*
 * Offers three fixed image/sound pairs as a single-choice list; the first image is paired with
 * sound 3 and the last with sound 1. convert marks the image selected when its position equals
 * selectIndex, and select stores a new index and redraws every row.
 */
package com.selviro.jpheadphones.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selviro.jpheadphones.R;
import com.selviro.jpheadphones.dto.FotaSSSBean;

import java.util.ArrayList;
import java.util.List;

public class FotaD01vMCFAdapter extends BaseQuickAdapter<FotaSSSBean, BaseViewHolder> {

    /**
     * -1 means none selected; valid picks run from 0 to 2.
     */
    private int selectIndex = -1;

    public FotaD01vMCFAdapter() {
        super(R.layout.item_fota_mcf);
        List<FotaSSSBean> fotaSSSBeans = new ArrayList<>();
        fotaSSSBeans.add(new FotaSSSBean(R.mipmap.mcf_01, R.raw.d01v_mcf_3));
        fotaSSSBeans.add(new FotaSSSBean(R.mipmap.mcf_02, R.raw.d01v_mcf_2));
        fotaSSSBeans.add(new FotaSSSBean(R.mipmap.mcf_03, R.raw.d01v_mcf_1));
        setNewData(fotaSSSBeans);
    }

    @Override
    protected void convert(BaseViewHolder helper, FotaSSSBean item) {
        helper.setImageResource(R.id.iv_fota, item.imgId);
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
