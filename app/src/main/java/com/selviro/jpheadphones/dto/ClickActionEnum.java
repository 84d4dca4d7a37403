/*
 * Maps int codes to click actions by enum position, so the order in which the constants are
 * declared defines each code.
 */
package com.selviro.jpheadphones.dto;

import java.util.ArrayList;
import java.util.List;

public enum ClickActionEnum {
    PLAY_PAUSE,
    VOLUME_UP,
    VOLUME_DOWN,
    SWITCH_ANC_AMBLENT,
    NEXT_TRACK,
    PREV_TRACK,
    SWITCH_EQ,
    NO_ACTION,
    ;


    public static ClickActionEnum getByOrdinal(int ordinal) {
        if (ordinal < 0 || ordinal >= values().length) {
        }
        // With eight constants the valid range is 0..7, for example 7 gives NO_ACTION; values
        // outside it throw ArrayIndexOutOfBoundsException.
        return values()[ordinal];
    }

    public static List<ClickActionEnum> listByOrdinal(List<Integer> ordinal) {
        List<ClickActionEnum>  actionEnumList = new ArrayList<>();
        for (Integer integer:ordinal) {
            ClickActionEnum clickActionEnum = getByOrdinal(integer);
            actionEnumList.add(clickActionEnum);
        }
        return actionEnumList;

    }
}
