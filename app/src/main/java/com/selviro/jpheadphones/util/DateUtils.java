package com.selviro.jpheadphones.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class DateUtils {

    /**
     * The current time as "yyyy-MM-dd HH:mm:ss" in the time zone offset from UTC by the given number
     * of hours; for example, 8 gives the time in UTC+8.
     */
    public static String timeInMillsTrasToDate(int zoneOffsetHours) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone(String.format(Locale.US, "GMT%+03d:00", zoneOffsetHours)));
        return format.format(new Date(System.currentTimeMillis()));
    }
}
