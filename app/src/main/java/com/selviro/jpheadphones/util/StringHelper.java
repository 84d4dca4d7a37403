package com.selviro.jpheadphones.util;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;

import java.util.regex.Pattern;

public class StringHelper {
    /**
     * Matches exactly 11 digits, the first being 1; any other character or length fails.
     */
    private final static Pattern phone = Pattern.compile("^1[0-9]{10}$");


    /**
     * 判断字符串是否为空
     */
    public static boolean isEmpty(String text) {
        return text == null || text.isEmpty() ;
    }

    /**
     * True for a null array or for any null or empty element; an empty array has no elements and
     * returns false.
     */
    public static boolean hasEmpty(String... strs) {
        if (strs == null){
            return true;
        }
        for (String item : strs) {
            if (StringHelper.isEmpty(item))
                return true;
        }
        return false;
    }


    //返回一个字符串，如果为空那么返回一个空字串，不返回为null的；
    public static String requireNonNull(String str){
        if(isEmpty(str)){
            return "";
        }
        return str;
    }

    /**
     * 截断字符串，使超过长度变为省略号方式
     *
     * @param str       原始字符串
     * @param maxLength 最大长度
     * @return 新的省略号方式字符串
     */
    public static String setEllipsizeEnd(String str, int maxLength) {
        // Needs maxLength >= 3. A string exactly maxLength long is still cut, and the result is
        // always maxLength long: "abcdefghij" with 8 gives "abcde...".
        if (str.length() >= maxLength) {
            return str.substring(0, maxLength - 3) + "...";
        } else {
            return str;
        }
    }

    /**
     * 用split连接数组中的字符串
     *
     * @param array 进来的数组
     * @param split 分隔字符
     * @return 创建一个 c1split c2split…… n 的字符串
     */
    public static String addSplit(String[] array, String split) {
        // Each item is followed by split, and cleanEnd then removes the last one: {"a","b"} with
        // "," builds "a,b," and returns "a,b". An empty array gives "".
        StringBuilder builder = new StringBuilder();
        for (String item : array) {
            builder.append(item);
            builder.append(split);
        }
        return cleanEnd(builder.toString(), split);
    }


    /**
     * 清理字符串末尾的结束字符
     *
     * @param str    原始字符串
     * @param endStr 结束字符
     */
    public static String cleanEnd(String str, String endStr) {
        if (!str.endsWith(endStr)) {
            return str;
        }
        // When str ends with endStr, lastIndexOf finds that trailing occurrence, so only the final
        // copy is removed.
        return str.substring(0, str.lastIndexOf(endStr));
    }

    /**
     * 用span设置文字
     *
     * @param text  需要设置文字的string
     * @param start 需要设置文字的开始位置
     * @param end   需要设置文字的结束位置
     * @param span  需要设置文字的span
     * @return 获得的spanned文字
     */
    public static SpannableString setSpan(String text, int start, int end, Object span) {
        SpannableString spannableString = new SpannableString(text);
        // end is exclusive. Text later inserted at start falls inside the span; text inserted at
        // end falls outside it.
        spannableString.setSpan(span, start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    /**
     * 设置字体颜色
     *
     * @param text  需要设置文字的string
     * @param start 需要设置文字的开始位置
     * @param end   需要设置文字的结束位置
     * @param color 需要设置文字的颜色
     * @return 获得的spanned文字
     */
    public static SpannableString setSpanColor(String text, int start, int end, int color) {
        return setSpan(text, start, end, new ForegroundColorSpan(color));
    }

    /**
     * 设置字体大小
     *
     * @param text       需要设置文字的string
     * @param start      需要设置文字的开始位置
     * @param end        需要设置文字的结束位置
     * @param defaultDip 需要设置文字的大小
     * @return 获得的spanned文字
     */
    public static SpannableString setSpanSize(String text, int start, int end, int defaultDip) {
        // true makes the size a dip value, scaled by screen density, not raw pixels.
        return setSpan(text, start, end, new AbsoluteSizeSpan(defaultDip, true));
    }


    /**
     * 隐藏字符串（默认*）
     */
    public static String hideStr(String str, int start, int end) {
        return hideStr(str, start, end, '*');
    }

    /**
     * Replaces the chars in [start, end) with end - start copies of src, so the length stays the
     * same. Needs 0 <= start <= end <= str.length().
     */
    public static String hideStr(String str, int start, int end, char src) {
        StringBuilder builder = new StringBuilder();
        builder.append(str.substring(0, start));

        int minusLength = end - start;
        for (int i = 0; i < minusLength; i++) {
            builder.append(src);
        }
        builder.append(str.substring(end));
        return builder.toString();
    }

    /**
     * Only 11-char strings are masked; null, empty and other lengths come back unchanged.
     * "13812345678" becomes "138****5678".
     */
    public static String hidePhone(String phone) {
        if (isEmpty(phone))
            return phone;
        if (phone.length() != 11)
            return phone;
        return hideStr(phone, 3, 7);
    }


    /**
     * 判断是否为手机号码
     *
     * @param phoneNum 进来的手机号
     */
    public static boolean isPhone(CharSequence phoneNum) {
        if (StringHelper.isEmpty(phoneNum.toString()))
            return false;
        return phone.matcher(phoneNum).matches();
    }

}
