/*
 * Shows one string per row with one highlighted choice. convert applies the green or the default
 * background and marks the row whose position equals select. A tap stores the choice, redraws all
 * rows and reports the position to the listener. Taps within 800 ms of the last accepted tap,
 * timed through MyApp, are ignored.
 */
package com.selviro.jpheadphones.adapter;

import android.content.Context;
import android.view.View;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ResourceUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selviro.jpheadphones.MyApp;
import com.selviro.jpheadphones.R;

import java.util.List;

public class EQSettingAdapter extends BaseQuickAdapter<String, BaseViewHolder> {


    private mySelectInterface mySelectInterface;
    private boolean state = true;
    /**
     * -1 means no row is highlighted.
     */
    int select = -1;
   
    boolean isGreen;
  
    Context context;



    public EQSettingAdapter(int layoutResId, @Nullable List<String> data, Context context) {
        super(layoutResId, data);
      
        this.context = context;
    }
    public EQSettingAdapter(int layoutResId, @Nullable List<String> data, Context context, boolean isGreen) {
        super(layoutResId, data);
       
        this.context = context;
        this.isGreen = isGreen;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_name, item);

         helper.getView(R.id.ll_item).setBackground(isGreen? ResourceUtils.getDrawable(R.drawable.eq_select_green_one):ResourceUtils.getDrawable(R.drawable.eq_select_one));
        helper.getView(R.id.ll_item).setSelected(select == helper.getAdapterPosition());

        helper.getView(R.id.ll_item).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // The timestamp is kept on MyApp, so the 800 ms gap is shared by every instance
                // that reads it. After an accepted tap at 10,000 ms, a tap at 10,500 is dropped
                // and a tap at 10,900 passes. Dropped taps do not move the timestamp.
                if (MyApp.getInstance().eqLastSelectTime > 0 && TimeUtils.getNowMills() - MyApp.getInstance().eqLastSelectTime < 800) {
                    return;

                }
                MyApp.getInstance().eqLastSelectTime = TimeUtils.getNowMills();
                setSelect(helper.getAdapterPosition(), helper);
                mySelectInterface.select(helper.getPosition());


            }
        });



    }


    /**
     * Stores the index and rebinds every row, so only the matching row is marked selected.
     */
    public void setSelect(int select, BaseViewHolder helper) {
        this.select = select;
        notifyDataSetChanged();
    }


    public void downClick(boolean state) {
        this.state = state;
    }


    public interface mySelectInterface {
        void select(int postion);
    }

    public void setMySelectInterface(EQSettingAdapter.mySelectInterface mySelectInterface) {
        this.mySelectInterface = mySelectInterface;
    }


}
