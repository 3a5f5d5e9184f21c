/*
 * Checks DateHelper.getDaysDifference against today's start in a fixed zone, then across a
 * daylight-saving gap, restoring the JVM default zone afterwards.
 */
package com.draletro.paidappssales.utilities;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.temporal.ChronoUnit;
import java.time.zone.ZoneOffsetTransition;
import java.util.TimeZone;

public class DateHelperTest {

    @Test
    public void countsDaysFromTodaysMidnightAndMinusOneBeforeIt() {
        TimeZone zone = TimeZone.getDefault();
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
        // toCalendar's time of now is taken as the start of today; each offset below is counted
        // from it.
        long midnight = DateHelper.toCalendar(System.currentTimeMillis()).getTimeInMillis(), hour = 3600000L;
        try {
            assertEquals(0, DateHelper.getDaysDifference(midnight));
            assertEquals(0, DateHelper.getDaysDifference(midnight + 23 * hour));
            assertEquals(1, DateHelper.getDaysDifference(midnight + 47 * hour));
            // Any moment before today's start gives -1, whether 1 ms or 30 days earlier, rather
            // than a negative day count.
            assertEquals(-1, DateHelper.getDaysDifference(midnight - 1));
            assertEquals(-1, DateHelper.getDaysDifference(midnight - 30 * 24 * hour));
            // the day after the next spring-forward change, counted in calendar days
            ZoneId york = ZoneId.of("America/New_York");
            TimeZone.setDefault(TimeZone.getTimeZone(york));
            ZoneOffsetTransition change = york.getRules().nextTransition(Instant.now());
            // The next change may be a fall-back overlap; if so, the one after it, a
            // spring-forward gap, is taken.
            if (!change.isGap())
                change = york.getRules().nextTransition(change.getInstant());
            LocalDate after = change.getDateTimeAfter().toLocalDate().plusDays(1);
            // The gap day has 23 hours, so milliseconds divided by 86,400,000 fall one short when
            // counted across it; the expected value counts calendar dates.
            assertEquals(ChronoUnit.DAYS.between(LocalDate.now(york), after),
                    DateHelper.getDaysDifference(after.atStartOfDay(york).toInstant().toEpochMilli()));
        } finally {
            // The default zone is JVM-wide, so it is restored for the other tests whether or not
            // an assertion failed.
            TimeZone.setDefault(zone);
        }
    }
}
