package com.draletro.paidappssales.utilities;

import android.text.format.DateUtils;

import java.util.Calendar;

/**
 * Date arithmetic in whole local calendar days.
 */
public class DateHelper {
    /**
     * Calculates the days difference between the current date and the input date
     *
     * @param date The input date to calculate the difference from the current date
     * @return The number of days different between then current date and the input date, or -1 if the input date is in the past
     */
    public static long getDaysDifference(long date) {
        // Both times are cut to local midnight, so only the date matters. A date later today gives
        // 0, tomorrow at 23:00 gives 1, and any earlier date gives -1.
        Calendar curr = toCalendar(date);
        Calendar now = toCalendar(System.currentTimeMillis());

        long datTime = curr.getTimeInMillis();
        long nowTime = now.getTimeInMillis();


        if (datTime < nowTime) {
            return -1;
        }

        // Rounded, as a day across a daylight-saving change is 23 or 25 hours long.
        return Math.round(Math.abs(nowTime - datTime) / (double) DateUtils.DAY_IN_MILLIS);
    }

    /**
     * Returns the local midnight that starts the day containing the given epoch millis.
     */
    public static Calendar toCalendar(long date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(date);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);

        return calendar;
    }
}
