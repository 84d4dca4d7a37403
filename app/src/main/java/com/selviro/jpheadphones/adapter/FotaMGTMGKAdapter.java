/*
 * Supplies a fixed grid of image entries, each paired with a raw audio resource, choosing one of
 * two built-in sets by the constructor flag. select records one highlighted position and rebinds
 * every row, so only that row shows the selected state.
 */
package com.selviro.jpheadphones.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selviro.jpheadphones.R;
import com.selviro.jpheadphones.dto.FotaSSSBean;

import java.util.ArrayList;
import java.util.List;

public class FotaMGTMGKAdapter extends BaseQuickAdapter<FotaSSSBean, BaseViewHolder> {
    /**
     * Position of the highlighted row; -1 means none, so no image is marked selected.
     */
    private int selectIndex = -1;

    public FotaMGTMGKAdapter(boolean isMgt) {
        super(R.layout.item_fota_sss);
        List<FotaSSSBean> list = new ArrayList<>();
        // True gives five entries and false gives six; list order fixes the positions that select
        // and getSelectIndex refer to.
        if (isMgt) {
            list.add(new FotaSSSBean(R.mipmap.mgt_1, R.raw.mgt_1_voice));
            list.add(new FotaSSSBean(R.mipmap.mgt_2, R.raw.mgt_2_voice));
            list.add(new FotaSSSBean(R.mipmap.mgt_3, R.raw.mgt_3_voice));
            list.add(new FotaSSSBean(R.mipmap.mgt_4, R.raw.mgt_4_voice));
            list.add(new FotaSSSBean(R.mipmap.mgt_5, R.raw.mgt_5_voice));
        } else{
            list.add(new FotaSSSBean(R.mipmap.mgk_1, R.raw.mgk_1_voice));
            list.add(new FotaSSSBean(R.mipmap.mgk_2, R.raw.mgk_2_voice));
            list.add(new FotaSSSBean(R.mipmap.mgk_3, R.raw.mgk_3_voice));
            list.add(new FotaSSSBean(R.mipmap.mgk_4, R.raw.mgk_4_voice));
            list.add(new FotaSSSBean(R.mipmap.mgk_5, R.raw.mgk_5_voice));
            list.add(new FotaSSSBean(R.mipmap.mgk_6, R.raw.mgk_6_voice));
        }
        setNewData(list);
    }

    @Override
    protected void convert(BaseViewHolder helper, FotaSSSBean item) {
        helper.setImageResource(R.id.iv_fota, item.imgId);
        // The selection is matched by adapter position, so the image's selected state follows
        // selectIndex after each full rebind.
        helper.getView(R.id.iv_fota).setSelected(helper.getAdapterPosition() == selectIndex);
    }

    public void select(int position) {
        this.selectIndex = position;
        notifyDataSetChanged();
    }


    public int getSelectIndex() {
        return selectIndex;
    }
}
