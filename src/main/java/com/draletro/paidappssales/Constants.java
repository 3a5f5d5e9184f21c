/*
 * Holds preference key strings shared across the app; SettingsActivity reads the dark-theme key
 * before building its screen.
 */
package com.draletro.paidappssales;

public class Constants {

    public static final String KEY_NOTIFICATION = "prefIsShowNotification";
    public static final String KEY_VIBRATE = "prefIsVibrateOnAlarm";
     public static final String KEY_PRO_ALLOWED = "proAllowed";
     public static final String KEY_DARK_THEME  = "key_dark_theme";
}
