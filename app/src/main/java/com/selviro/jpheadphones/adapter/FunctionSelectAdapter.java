package com.selviro.jpheadphones.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selviro.jpheadphones.R;

import java.util.List;

/**
 * A list of names with one row checked, where the initial check comes from matching selectName.
 */
public class FunctionSelectAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    private mySelectInterface mySelectInterface;
    String selectName;
    int select = -1;

    public FunctionSelectAdapter(int layoutResId, List<String> data, String selectName) {
        super(layoutResId, data);
        this.selectName = selectName;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_name, item);

        // select is only set once the matching row is bound; until then it stays -1. If several
        // items equal selectName, the first one bound wins, and a row chosen by a click is kept.
        if (select == -1 && item.equals(selectName)) {
            select = helper.getAdapterPosition();
        }

        helper.getView(R.id.ll_item).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                setSelect(helper.getAdapterPosition(), helper);
                // There is no null check, so setMySelectInterface must be called before any row
                // can be clicked.
                mySelectInterface.selectInfo(helper.getPosition());
            }
        });
        helper.getView(R.id.img_right).setSelected(select == helper.getAdapterPosition());
    }

    public void setSelect(int position, BaseViewHolder helper) {
        select = position;
        notifyDataSetChanged();
    }
    public void setMySelectInterface(FunctionSelectAdapter.mySelectInterface listen) {
        this.mySelectInterface = listen;
    }
    public interface mySelectInterface {
        void selectInfo(int index);
    }


}
