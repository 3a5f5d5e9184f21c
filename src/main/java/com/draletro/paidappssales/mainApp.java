/*
 * Sets up process-wide state once at application start. It opens the default SharedPreferences
 * into a static field that other classes read directly, creates the default notification channel
 * and initializes Firebase. The field is only assigned here, so reads before the application's
 * onCreate see null.
 */
package com.draletro.paidappssales;

import android.app.Application;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.google.firebase.FirebaseApp;

import com.draletro.paidappssales.utilities.Helper;
import com.draletro.paidappssales.utilities.Notify;

public class mainApp extends Application {

    public static SharedPreferences preferences;

    @Override
    public void onCreate() {
        super.onCreate();

        preferences= PreferenceManager.getDefaultSharedPreferences(getApplicationContext());

        Notify.createDefaultChannel(getApplicationContext());
        FirebaseApp.initializeApp(getApplicationContext());
    }

    // The same stored unlock as Helper.isProFeaturesAllowed().
    public static boolean isAppUnlocked() {
        return Helper.isProFeaturesAllowed();
    }
}
