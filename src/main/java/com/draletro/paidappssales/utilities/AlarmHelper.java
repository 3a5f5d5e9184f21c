/*
 * Schedules background work in three ways. Two alarms, an hourly repeating one anchored at 6:00
 * today and a one-shot one about ten seconds out, both broadcast the same action to
 * ServiceReceiver through AlarmPendingIntent. A persisted daily JobScheduler job runs
 * SchedulingService on Lollipop and later. The alarms pass different ids, so their PendingIntents
 * never collide.
 */
package com.draletro.paidappssales.utilities;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;

import com.draletro.paidappssales.bdreceivers.ServiceReceiver;
import com.draletro.paidappssales.services.SchedulingService;

import java.util.Calendar;

public class AlarmHelper {
	public static void AlarmDefault(Context context) {
		AlarmManager alarmManager = (AlarmManager) context
				.getSystemService(Context.ALARM_SERVICE);
		Calendar calendar = Calendar.getInstance();
		calendar.setTimeInMillis(System.currentTimeMillis());

		// The anchor is 6:00 on today's date, so after six in the morning the first trigger time
		// is already in the past.
		calendar.set(Calendar.HOUR_OF_DAY, 6);
		calendar.set(Calendar.MINUTE, 0);
		calendar.set(Calendar.SECOND, 0);
		calendar.set(Calendar.MILLISECOND, 0);

		alarmManager.setRepeating(AlarmManager.RTC_WAKEUP,
				calendar.getTimeInMillis(), AlarmManager.INTERVAL_HOUR,
				AlarmPendingIntent(context, 20));
	}

	public static void AlarmFix(Context context) {
		AlarmManager alarmManager = (AlarmManager) context
				.getSystemService(Context.ALARM_SERVICE);
		Calendar calendar = Calendar.getInstance();
		calendar.setTimeInMillis(System.currentTimeMillis() + 20 * 1000); // In 20s
		// Uses the elapsed-time clock, which keeps counting during sleep, so the alarm fires ten
		// seconds after this call regardless of wall-clock changes.
		alarmManager.set(AlarmManager.ELAPSED_REALTIME_WAKEUP,
				SystemClock.elapsedRealtime() + 10 * 1000, AlarmPendingIntent(context, 50));
	}

	public static PendingIntent AlarmPendingIntent(Context context, int id) {
		Intent myIntent = new Intent(context, ServiceReceiver.class);
		myIntent.setAction("com.draletro.paidappssales.bdreceivers.ServiceReceiver.SERVICEACTION");
		// The request code is 11 plus id, so AlarmDefault gets 31 and AlarmFix gets 61.
		// FLAG_CANCEL_CURRENT cancels any earlier PendingIntent with the same code, so calling
		// either method again replaces its previous alarm.
		PendingIntent pendingIntent = PendingIntent.getBroadcast(context,
				11 + id, myIntent, PendingIntent.FLAG_CANCEL_CURRENT);
		return pendingIntent;
	}

	public static void ScheduleJob(Context context) {
		//Check that this is running on Lollipop
		if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
			JobScheduler scheduler = (JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE);
			ComponentName serviceComponent = new ComponentName(context, SchedulingService.class);
			// Job id 1 is fixed, so scheduling again replaces the existing job instead of adding
			// another.
			JobInfo.Builder builder = new JobInfo.Builder(1, serviceComponent);

			//Schedule it to run every day
			builder.setPeriodic(AlarmManager.INTERVAL_DAY);

			//Require a network connection that is not roaming
			builder.setRequiredNetworkType(JobInfo.NETWORK_TYPE_NOT_ROAMING);
			//Set if it to be restarted when device is rebooted or not
			builder.setPersisted(true);

			//Finally Schedule it
			JobInfo info = builder.build();
			scheduler.schedule(info);
		}
	}
}
