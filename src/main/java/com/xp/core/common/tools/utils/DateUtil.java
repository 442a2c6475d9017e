/*
 * Parses a date string with a given pattern into a Calendar.
 */
package com.xp.core.common.tools.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * 日期转换
 */
public class DateUtil {

    /**
     * The date of `date` read with `pattern`
     */
    public static Calendar getCalendar(String date, String pattern) throws ParseException {
        Calendar calendar = Calendar.getInstance();
        // A new formatter on each call means no SimpleDateFormat is shared across threads. Text
        // that does not match the pattern throws ParseException.
        calendar.setTime(new SimpleDateFormat(pattern, Locale.CHINA).parse(date));
        return calendar;
    }
}
