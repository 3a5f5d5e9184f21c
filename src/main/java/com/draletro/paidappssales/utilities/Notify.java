/*
 * Builds notifications that all post to one channel and open HomeActivity when tapped. On Android
 * O and later the channel is created first, through the constructor or createDefaultChannel. The
 * three builder methods differ only in the intent action that HomeActivity receives and in
 * priority. They return a builder that the caller must still post. Vibration in every path follows
 * the "prefIsVibrateOnAlarm" preference, so mainApp.preferences must be initialised before any
 * method here runs.
 */
package com.draletro.paidappssales.utilities;

import androidx.core.app.NotificationCompat;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Build;

import com.draletro.paidappssales.R;
import com.draletro.paidappssales.activities.HomeActivity;
import com.draletro.paidappssales.mainApp;

public class Notify extends ContextWrapper {

	public static final String NOTIFY_CHANNELID = "com.draletro.paidappssales.channelid";
	public static final String NOTIFY_CHANNELNAME = "notification channel";

	/**
	 * Caches the system NotificationManager the first time getNotifManager is called, shared by
	 * every instance and static call.
	 */
	private static NotificationManager notificationManager;

	public Notify(Context base) {
		super(base);
		createDefaultChannel(base);
	}

	public static void createDefaultChannel(Context base) {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			int importance = NotificationManager.IMPORTANCE_DEFAULT;

			NotificationChannel chan = new NotificationChannel(NOTIFY_CHANNELID, NOTIFY_CHANNELNAME, importance);

			// Vibration is fixed when the channel is first created. Re-creating an existing
			// channel does not change its vibration, so a later preference change has no effect on
			// it.
			boolean canVibrateOnAlarm = mainApp.preferences.getBoolean("prefIsVibrateOnAlarm", false);
			if (canVibrateOnAlarm) {
				chan.enableVibration(true);
			} else {
				chan.enableVibration(false);
			}

			NotificationManager notifyManager = getNotifManager(base);
			notifyManager.createNotificationChannel(chan);
		}
	}

	public static NotificationCompat.Builder getAppOfTheMonthNotification(String notifTitle, String notifDesc, int id, Context context) {
		// Creates an explicit intent for an Activity in your app
		Intent resultIntent = new Intent(context, HomeActivity.class);
		resultIntent.setAction("appofthemonth");
		resultIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		// The id serves as the request code. With FLAG_UPDATE_CURRENT, a matching earlier
		// PendingIntent with the same id and action is reused and updated rather than duplicated.
		PendingIntent resultPendingIntent = PendingIntent.getActivity(context, id, resultIntent, PendingIntent.FLAG_UPDATE_CURRENT);

		// A pattern of {0} means no vibration. {1000, 1000} waits one second, then vibrates for
		// one second. On O and later the channel setting governs instead.
		long[] vibrateDur = {0L};
		boolean canVibrateOnAlarm = mainApp.preferences.getBoolean("prefIsVibrateOnAlarm", false);
		if (canVibrateOnAlarm) {
			vibrateDur = new long[]{1000, 1000};
		}

		// PRIORITY_MAX only affects devices below O, where priority is set per notification rather
		// than per channel.
		NotificationCompat.Builder mBuilder =
				new NotificationCompat.Builder(context, NOTIFY_CHANNELID)
                        .setSmallIcon(R.drawable.notif_sale)
                        .setContentTitle(notifTitle)
                        .setContentIntent(resultPendingIntent)
                        .setContentText(notifDesc)
                        .setStyle(new NotificationCompat.BigTextStyle()
                                .bigText(notifDesc))
                        .setAutoCancel(true)
                        .setPriority(NotificationCompat.PRIORITY_MAX)
                        .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                        .setVibrate(vibrateDur)
                        .setLargeIcon(Helper.drawableToBitmap(context.getResources().getDrawable(R.mipmap.ic_launcher)))
                        .setOngoing(false);

		return mBuilder;
	}

	public static NotificationCompat.Builder getAppOfTheWeekNotification(String notifTitle, String notifDesc, int id, Context context) {
		// Creates an explicit intent for an Activity in your app
		Intent resultIntent = new Intent(context, HomeActivity.class);
		resultIntent.setAction("appoftheweek");
		resultIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		PendingIntent resultPendingIntent = PendingIntent.getActivity(context, id, resultIntent, PendingIntent.FLAG_UPDATE_CURRENT);

		long[] vibrateDur = {0L};
		boolean canVibrateOnAlarm = mainApp.preferences.getBoolean("prefIsVibrateOnAlarm", false);
		if (canVibrateOnAlarm) {
			vibrateDur = new long[]{1000, 1000};
		}

		NotificationCompat.Builder mBuilder =
				new NotificationCompat.Builder(context, NOTIFY_CHANNELID)
                        .setSmallIcon(R.drawable.notif_sale)
                        .setContentTitle(notifTitle)
                        .setContentIntent(resultPendingIntent)
                        .setContentText(notifDesc)
                        .setStyle(new NotificationCompat.BigTextStyle()
                                .bigText(notifDesc))
                        .setAutoCancel(true)
                        .setPriority(NotificationCompat.PRIORITY_MAX)
                        .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                        .setVibrate(vibrateDur)
                        .setLargeIcon(Helper.drawableToBitmap(context.getResources().getDrawable(R.mipmap.ic_launcher)))
						.setOngoing(false);

		return mBuilder;
	}

	/**
	 * Sets no action, so HomeActivity receives a plain launch. Its priority is HIGH, one step
	 * below the other two builders.
	 */
	public static NotificationCompat.Builder notifyOnTime(String notifTitle, String notifDesc, int id, Context context) {
		// Creates an explicit intent for an Activity in your app
		Intent resultIntent = new Intent(context, HomeActivity.class);
		resultIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		PendingIntent resultPendingIntent = PendingIntent.getActivity(context, id, resultIntent, PendingIntent.FLAG_UPDATE_CURRENT);

		long[] vibrateDur = {0L};
		boolean canVibrateOnAlarm = mainApp.preferences.getBoolean("prefIsVibrateOnAlarm", false);
		if (canVibrateOnAlarm) {
			vibrateDur = new long[]{1000, 1000};
		}
		NotificationCompat.Builder mBuilder =
				new NotificationCompat.Builder(context, NOTIFY_CHANNELID)
						.setSmallIcon(R.drawable.notif_sale)
						.setContentTitle(notifTitle)
						.setContentIntent(resultPendingIntent)
						.setContentText(notifDesc)
						.setStyle(new NotificationCompat.BigTextStyle()
								.bigText(notifDesc))
						.setAutoCancel(true)
                        .setPriority(NotificationCompat.PRIORITY_HIGH)
						.setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
						.setVibrate(vibrateDur)
						.setLargeIcon(Helper.drawableToBitmap(context.getResources().getDrawable(R.mipmap.ic_launcher)))
						.setOngoing(false);

		return mBuilder;
	}

	public static NotificationManager getNotifManager(Context context) {
		if (notificationManager == null) {
			// The manager is taken from whichever context first reaches this line and is then
			// reused for every later caller.
			notificationManager = (NotificationManager) context.getSystemService(NOTIFICATION_SERVICE);
		}
		return notificationManager;
	}
}
