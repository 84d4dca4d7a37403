package com.selviro.jpheadphones.dto;

import com.selviro.jpheadphones.R;

import java.util.ArrayList;
import java.util.List;

/**
 * One product picture of a headset model, stored as JSON under the SP key "MODEL_IMG". The static
 * factories build the picture set of a model; the D01t sets differ only in the chosen variant.
 */
public class DataBean {
    private final String model;
    private final int variant;
    private final int imageRes;

    public DataBean(String model, int variant, int imageRes) {
        this.model = model;
        this.variant = variant;
        this.imageRes = imageRes;
    }

    private static List<DataBean> listOf(String model, int variant, int imageRes) {
        List<DataBean> list = new ArrayList<>();
        list.add(new DataBean(model, variant, imageRes));
        return list;
    }

    public static List<DataBean> getTestData() {
        return listOf("TE-D01t", 1, R.drawable.te_d01t_bk_3x);
    }

    public static List<DataBean> getTestData1() {
        return listOf("TE-D01t", 2, R.drawable.te_d01t_bk_3x);
    }

    public static List<DataBean> getTestData2() {
        return listOf("TE-D01t", 3, R.drawable.te_d01t_bk_3x);
    }

    public static List<DataBean> getTestData3() {
        return listOf("TE-D01t", 4, R.drawable.te_d01t_bk_3x);
    }

    public static List<DataBean> getTestDataQ() {
        return listOf("TE-D01q", 1, R.drawable.te_d01q_bk13x);
    }

    public static List<DataBean> getTestDataR() {
        return listOf("TE-D01r", 1, R.drawable.d01r_gr_earphone);
    }

    public static List<DataBean> getDataDB11t() {
        return listOf("TE-BD11t", 1, R.drawable.ej4_model1);
    }
}
