/*
 * Robolectric tests that arm the app's alarms and job through AlarmHelper and check the effects
 * that the shadows record. Alarms are fired by hand through ShadowAlarmManager, and broadcasts are
 * delivered by idling the main looper. Each delivery is then checked against the service intent
 * that ServiceReceiver started. Robolectric builds a fresh application for each test, so every
 * test starts with no scheduled alarms and no started services. The last test reads Notify's
 * channel and builders before and after the vibration preference changes.
 */
package com.draletro.paidappssales.utilities;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.os.SystemClock;

import com.draletro.paidappssales.bdreceivers.ServiceReceiver;
import com.draletro.paidappssales.mainApp;
import com.draletro.paidappssales.services.SchedulingService;
import com.draletro.paidappssales.services.newSalecheckservice;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;

import java.util.Calendar;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AlarmsTest {

    /**
     * The Robolectric application and its AlarmManager; the shadow of this manager records alarms
     * instead of scheduling them.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private final AlarmManager alarms = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);

    // J9: the hourly alarm from 06:00 and the 10 s alarm reach ServiceReceiver, which starts the
    // service with the broadcast's action and extras
    @Test
    public void alarmsFireReceiverWhichStartsTheService() {
        AlarmHelper.AlarmDefault(app);
        AlarmHelper.AlarmFix(app);
        List<ScheduledAlarm> scheduled = shadowOf(alarms).getScheduledAlarms();
        // One alarm comes from each helper call; the exact count fails if either call arms more
        // than one alarm or one replaces the other.
        assertEquals(2, scheduled.size());
        for (ScheduledAlarm alarm : scheduled) {
            // The alarms are told apart by type: the RTC_WAKEUP one must fall at hour 6 in the
            // default time zone and repeat hourly, and any other must be the elapsed-realtime one.
            if (alarm.getType() == AlarmManager.RTC_WAKEUP) {
                Calendar at = Calendar.getInstance();
                at.setTimeInMillis(alarm.getTriggerAtMs());
                assertEquals(6, at.get(Calendar.HOUR_OF_DAY));
                assertEquals(AlarmManager.INTERVAL_HOUR, alarm.getIntervalMs());
            } else {
                assertEquals(AlarmManager.ELAPSED_REALTIME_WAKEUP, alarm.getType());
                // Exact equality holds because Robolectric's simulated clock does not move between
                // the AlarmFix call and this read; idle() runs queued work without advancing it.
                assertEquals(SystemClock.elapsedRealtime() + 10000, alarm.getTriggerAtMs());
            }
            // Firing sends the alarm's PendingIntent, but the broadcast is only queued on the main
            // looper, so idle() is needed before ServiceReceiver has run.
            shadowOf(alarms).fireAlarm(alarm);
            shadowOf(Looper.getMainLooper()).idle();
            // This takes and removes the oldest recorded service start, so each iteration sees the
            // intent that its own alarm produced.
            Intent started = shadowOf(app).getNextStartedService();
            assertEquals(newSalecheckservice.class.getName(), started.getComponent().getClassName());
            assertEquals(ServiceReceiver.SERVICEACTION, started.getAction());
        }
        // An explicit broadcast with an extra checks that the receiver copies the broadcast's
        // extras onto the service intent, apart from the alarms' PendingIntents.
        app.sendBroadcast(new Intent(ServiceReceiver.SERVICEACTION).setClass(app, ServiceReceiver.class).putExtra("from", "test"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("test", shadowOf(app).getNextStartedService().getStringExtra("from"));
    }

    // The daily job runs SchedulingService, which re-arms the hourly alarm; a network change
    // reaches NetworkUpdatesReceiver through the manifest and re-arms both alarms
    @Test
    public void dailyJobAndNetworkChangeRearmAlarms() {
        AlarmHelper.ScheduleJob(app);
        // Job id 1 is the id looked up for the daily job; if none is pending, this returns null
        // and the next line throws.
        JobInfo job = ((JobScheduler) app.getSystemService(Context.JOB_SCHEDULER_SERVICE)).getPendingJob(1);
        assertEquals(SchedulingService.class.getName(), job.getService().getClassName());
        // 24 × 60 × 60 × 1000 = 86,400,000 ms, one day; the L suffix keeps the product a long.
        assertEquals(24 * 60 * 60 * 1000L, job.getIntervalMillis());
        assertTrue(job.isPersisted());
        // The service is built through Robolectric's lifecycle and called with null parameters;
        // false means the job finishes at once, and the call must arm the hourly alarm.
        assertFalse(Robolectric.buildService(SchedulingService.class).create().get().onStartJob(null));
        assertEquals(AlarmManager.INTERVAL_HOUR, shadowOf(alarms).getNextScheduledAlarm().getIntervalMs());
        // getNextScheduledAlarm removed the alarm it returned, so a null peek proves that exactly
        // one alarm was armed.
        assertNull(shadowOf(alarms).peekNextScheduledAlarm());

        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, shadowOf(alarms).getScheduledAlarms().size());
    }

    // The three notifications go on the app's channel and vibrate as the setting says; the channel
    // made at the app's start follows the setting then (off)
    @Test
    public void notificationsUseChannelAndVibrationSetting() {
        // This is checked before the preference is set, because the channel was made when the app
        // started.
        assertFalse(Notify.getNotifManager(app).getNotificationChannel(Notify.NOTIFY_CHANNELID).shouldVibrate());
        // commit() writes synchronously, so the builders below read the new value.
        mainApp.preferences.edit().putBoolean("prefIsVibrateOnAlarm", true).commit();
        Notification[] built = {
                Notify.notifyOnTime("t", "d", 1, app).build(),
                Notify.getAppOfTheMonthNotification("t", "d", 2, app).build(),
                Notify.getAppOfTheWeekNotification("t", "d", 3, app).build()};
        // The on-time notification's content intent carries no action; the other two each carry
        // their own.
        String[] actions = {null, "appofthemonth", "appoftheweek"};
        for (int i = 0; i < 3; i++) {
            assertEquals(Notify.NOTIFY_CHANNELID, built[i].getChannelId());
            // Pattern {1000, 1000}: wait 1000 ms, then vibrate for 1000 ms.
            assertArrayEquals(new long[]{1000, 1000}, built[i].vibrate);
            assertEquals(actions[i], shadowOf(built[i].contentIntent).getSavedIntent().getAction());
        }
    }
}
