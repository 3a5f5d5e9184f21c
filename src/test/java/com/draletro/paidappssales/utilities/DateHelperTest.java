package com.draletro.paidappssales.utilities;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.util.TimeZone;

public class DateHelperTest {

    @Test
    public void countsDaysFromTodaysMidnightAndMinusOneBeforeIt() {
        TimeZone zone = TimeZone.getDefault();
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
        long midnight = DateHelper.toCalendar(System.currentTimeMillis()).getTimeInMillis(), hour = 3600000L;
        try {
            assertEquals(0, DateHelper.getDaysDifference(midnight));
            assertEquals(0, DateHelper.getDaysDifference(midnight + 23 * hour));
            assertEquals(1, DateHelper.getDaysDifference(midnight + 47 * hour));
            assertEquals(-1, DateHelper.getDaysDifference(midnight - 1));
            assertEquals(-1, DateHelper.getDaysDifference(midnight - 30 * 24 * hour));
        } finally {
            TimeZone.setDefault(zone);
        }
    }
}
