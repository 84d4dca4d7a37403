/*
 * Offers thirteen fixed image/sound pairs, built in the constructor, as a single-choice list.
 * convert shows each image and, when its position equals selectIndex, marks the row's root view
 * selected rather than the image. select stores a new index and redraws every row, so the old
 * highlight is cleared.
 */
package com.selviro.jpheadphones.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selviro.jpheadphones.R;
import com.selviro.jpheadphones.dto.FotaSSSBean;

import java.util.ArrayList;
import java.util.List;

public class FotaKRMAdapter extends BaseQuickAdapter<FotaSSSBean, BaseViewHolder> {

    /**
     * -1 means none selected; valid picks run from 0 to 12, so krm_type_13 is index 12.
     */
    private int selectIndex = -1;

    public FotaKRMAdapter() {
        super(R.layout.item_fota_krm);
        List<FotaSSSBean> fotaSSSBeans = new ArrayList<>();
        fotaSSSBeans.add(new FotaSSSBean(R.mipmap.krm_type_1, R.raw.d01v_krm_1_voice));
        fotaSSSBeans.add(new FotaSSSBean(R.mipmap.krm_type_2, R.raw.d01v_krm_2_voice));
        fotaSSSBeans.add(new FotaSSSBean(R.mipmap.krm_type_3, R.raw.d01v_krm_3_voice));
        fotaSSSBeans.add(new FotaSSSBean(R.mipmap.krm_type_4, R.raw.d01v_krm_4_voice));
        fotaSSSBeans.add(new FotaSSSBean(R.mipmap.krm_type_5, R.raw.d01v_krm_5_voice));
        fotaSSSBeans.add(new FotaSSSBean(R.mipmap.krm_type_6, R.raw.d01v_krm_6_voice));
        fotaSSSBeans.add(new FotaSSSBean(R.mipmap.krm_type_7, R.raw.d01v_krm_7_voice));
        fotaSSSBeans.add(new FotaSSSBean(R.mipmap.krm_type_8, R.raw.d01v_krm_8_voice));
        fotaSSSBeans.add(new FotaSSSBean(R.mipmap.krm_type_9, R.raw.d01v_krm_9_voice));
        fotaSSSBeans.add(new FotaSSSBean(R.mipmap.krm_type_10, R.raw.d01v_krm_10_voice));
        fotaSSSBeans.add(new FotaSSSBean(R.mipmap.krm_type_11, R.raw.d01v_krm_11_voice));
        fotaSSSBeans.add(new FotaSSSBean(R.mipmap.krm_type_12, R.raw.d01v_krm_12_voice));
        fotaSSSBeans.add(new FotaSSSBean(R.mipmap.krm_type_13, R.raw.d01v_krm_13_voice));
        setNewData(fotaSSSBeans);
    }

    @Override
    protected void convert(BaseViewHolder helper, FotaSSSBean item) {
        helper.setImageResource(R.id.iv_fota, item.imgId);
        // Set on every bind, true or false, because recycled rows would otherwise keep an earlier
        // highlight.
        helper.getView(R.id.root_view).setSelected(helper.getAdapterPosition() == selectIndex);
    }

    public void select(int selectIndex) {
        this.selectIndex = selectIndex;
        notifyDataSetChanged();
    }

    /**
     * Returns the stored index, which stays -1 until select is called with a row.
     */
    public int getSelectIndex() {
        return selectIndex;
    }
}
