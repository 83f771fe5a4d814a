/* Stand-in for the unserved IM UI kit (com.netease.nim.uikit): only the members the app calls, written from its calls. */
package com.netease.nim.uikit.common.util.sys;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class TimeUtil {
    /**
     * A message time as a chat shows it: the clock today, "昨天" (yesterday) with the clock or not,
     * the month and day this year, the full date before.
     */
    public static String getTimeShowString(long millis, boolean abbreviate) {
        Calendar now = Calendar.getInstance();
        Calendar then = Calendar.getInstance();
        then.setTimeInMillis(millis);
        Date date = new Date(millis);
        String clock = new SimpleDateFormat("HH:mm", Locale.CHINA).format(date);
        if (sameDay(now, then)) {
            return clock;
        }
        Calendar yesterday = (Calendar) now.clone();
        yesterday.add(Calendar.DAY_OF_YEAR, -1);
        if (sameDay(yesterday, then)) {
            return abbreviate ? "昨天" : "昨天 " + clock;
        }
        String day = now.get(Calendar.YEAR) == then.get(Calendar.YEAR)
                ? new SimpleDateFormat("M月d日", Locale.CHINA).format(date)
                : new SimpleDateFormat("yyyy年M月d日", Locale.CHINA).format(date);
        return abbreviate ? day : day + " " + clock;
    }

    private static boolean sameDay(Calendar a, Calendar b) {
        return a.get(Calendar.YEAR) == b.get(Calendar.YEAR) && a.get(Calendar.DAY_OF_YEAR) == b.get(Calendar.DAY_OF_YEAR);
    }
}
