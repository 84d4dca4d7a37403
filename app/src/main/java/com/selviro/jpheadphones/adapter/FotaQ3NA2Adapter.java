/*
 * Shows three fixed entries, each with a normal image, a selected image and a raw audio resource.
 * The entries are sized so all three share one height derived from the screen width. The
 * constructor computes the sizes once, and convert applies them by position and picks each image
 * from selectIndex. select changes that index and then rebinds every row.
 */
package com.selviro.jpheadphones.adapter;

import android.graphics.Bitmap;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selviro.jpheadphones.R;
import com.selviro.jpheadphones.dto.FotaQ3NA2Bean;

import java.util.ArrayList;
import java.util.List;

public class FotaQ3NA2Adapter extends BaseQuickAdapter<FotaQ3NA2Bean, BaseViewHolder> {
    /**
     * -1 means nothing has been chosen yet, and convert then shows every row with its selected
     * image.
     */
    private int selectIndex = -1;

    int item0Width;
    int item1Width;
    int item2Width;
    int itemHeight;

    public FotaQ3NA2Adapter() {
        super(R.layout.item_fota_q3_na2);
        List<FotaQ3NA2Bean> list = new ArrayList<>();
        list.add(new FotaQ3NA2Bean(R.mipmap.q3_na2_fw1_1, R.mipmap.q3_na2_fw1_2, R.raw.q3_na2_1_voice));
        list.add(new FotaQ3NA2Bean(R.mipmap.q3_na2_fw2_1, R.mipmap.q3_na2_fw2_2, R.raw.q3_na2_2_voice));
        list.add(new FotaQ3NA2Bean(R.mipmap.q3_na2_fw3_1, R.mipmap.q3_na2_fw3_2, R.raw.q3_na2_3_voice));

        item0Width = ScreenUtils.getScreenWidth();
        Bitmap bitmap0 = ImageUtils.getBitmap(R.mipmap.q3_na2_fw1_1);
        // Scales the first image to the full screen width while keeping its aspect ratio. For
        // example, a 1080 px screen and a 540x300 bitmap give 1080*300/540 = 600. Multiplying
        // before dividing keeps integer truncation small.
        itemHeight = item0Width * bitmap0.getHeight() / bitmap0.getWidth();

        Bitmap bitmap1 = ImageUtils.getBitmap(R.mipmap.q3_na2_fw2_1);
        // Uses the same scale factor as the first image, itemHeight divided by the first bitmap's
        // height. With itemHeight 600, a first-bitmap height of 300 and a 400 px wide bitmap, this
        // gives 800.
        item1Width = itemHeight * bitmap1.getWidth() / bitmap0.getHeight();

        Bitmap bitmap2 = ImageUtils.getBitmap(R.mipmap.q3_na2_fw3_1);
        item2Width = itemHeight * bitmap2.getWidth() / bitmap0.getHeight();

        setNewData(list);
    }

    @Override
    protected void convert(BaseViewHolder helper, FotaQ3NA2Bean item) {

        int position = helper.getAdapterPosition();

        ImageView ivFota = helper.getView(R.id.iv_fota);

        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) ivFota.getLayoutParams();
        layoutParams.height = itemHeight;
        layoutParams.topMargin = SizeUtils.dp2px(50);
        // Only positions 0 to 2 get a width. The layout params object is changed in place on the
        // recycled view and then set back on it.
        if (position == 0) {
            layoutParams.width = item0Width;
            ivFota.setScaleType(ImageView.ScaleType.FIT_XY);
        } else if (position == 1) {
            layoutParams.width = item1Width;
            layoutParams.gravity = Gravity.END;
        } else if (position == 2) {
            layoutParams.width = item2Width;
            layoutParams.gravity = Gravity.START;
        }
        ivFota.setLayoutParams(layoutParams);


        int tempResId = 0;
        if (selectIndex == -1) {
            tempResId = item.imgId_select;
        } else {
            if (position == selectIndex) {
                tempResId = item.imgId_select;
            } else {
                tempResId = item.imgId_normal;
            }
        }
        helper.setImageResource(R.id.iv_fota, tempResId);
        // At -1 no root view is marked selected, even though every row shows its selected image.
        helper.getView(R.id.root_view).setSelected(position == selectIndex);
    }

    public void select(int position) {
        this.selectIndex = position;
        notifyDataSetChanged();
    }

    public int getSelectIndex() {
        return selectIndex;
    }
}
