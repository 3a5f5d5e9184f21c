/*
 * Robolectric tests of the settings screen. Each test opens SettingsActivity and finds preference
 * rows in the list of the fragment placed in android.R.id.content. It taps those rows through the
 * list's item-click path and drains the main looper. It then checks stored sales, shared
 * preferences, started intents, dialogs and toasts. Sales are written and read through
 * AppSalesMaster against the Robolectric application. The pref and click helpers look rows up by
 * preference key, so the tests never depend on a row's position except for the ad rows at either
 * end.
 */
package com.draletro.paidappssales;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.res.TypedArray;
import android.os.Looper;
import android.preference.Preference;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.draletro.paidappssales.activities.HomeActivity;
import com.draletro.paidappssales.activities.SettingsActivity;
import com.draletro.paidappssales.backend.AppSalesMaster;
import com.draletro.paidappssales.utilities.DateHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SettingsScreenTest {

    /**
     * One day in milliseconds (86,400,000), used to place an offer a whole day away from a
     * reference time.
     */
    private static final long DAY = 24 * 60 * 60 * 1000L;

    // J10: Settings under an up arrow shows the version and both ad boxes, none once unlocked; Delete expired, Yes,
    // removes the sales of past days (kept: one that ended earlier today, and tomorrow's) and says so.
    @Test
    public void settingsShowsVersionAndAdsDeletesExpiredSalesAndGoesUp() throws Exception {
        // The three offer times straddle this value: one millisecond before it, exactly at it, and
        // one day after it, so the expired cut-off is checked right at its boundary.
        long today = DateHelper.toCalendar(System.currentTimeMillis()).getTimeInMillis();
        addSale("yesterday", today - 1);
        addSale("today", today);
        addSale("tomorrow", today + DAY);
        Activity settings = AppHost.start("SettingsActivity");

        // The expected summary is read from the package manager rather than written out, so the
        // assertion follows whatever version the build sets.
        String versionName = settings.getPackageManager().getPackageInfo(settings.getPackageName(), 0).versionName;
        assertEquals(versionName, pref(settings, "key_version").getSummary());
        ListView list = list(settings);
        ListAdapter rows = list.getAdapter();
        // Row 0 and the last row of the adapter hold the two ad containers; adText reads the first
        // child of each as a TextView.
        assertEquals("Ad", adText(rows.getView(0, null, list), R.id.banner_container));
        assertEquals("Ad", adText(rows.getView(rows.getCount() - 1, null, list), R.id.banner_container2));
        // Setting KEY_PRO_ALLOWED after the rows exist and then asking the adapter for fresh views
        // checks that the ad containers are built empty once the flag is true, without restarting
        // the activity.
        mainApp.preferences.edit().putBoolean(Constants.KEY_PRO_ALLOWED, true).commit();
        assertEquals(0, ((ViewGroup) rows.getView(0, null, list).findViewById(R.id.banner_container)).getChildCount());
        assertEquals(0, ((ViewGroup) rows.getView(rows.getCount() - 1, null, list).findViewById(R.id.banner_container2)).getChildCount());

        click(settings, "key_delete_expired");
        // android.R.id.button1 is the positive button of the confirmation dialog; the idle that
        // follows lets the deletion and its toast run before the sale names are read.
        ShadowDialog.getLatestDialog().findViewById(android.R.id.button1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // saleNames sorts the names, so this string does not depend on the order the store returns
        // rows.
        assertEquals("[today, tomorrow]", saleNames());
        assertEquals("All expired sales are deleted !!", ShadowToast.getTextOfLatestToast());

        ArrayList<View> up = new ArrayList<>();
        // The up arrow is found by its content description; clicking it must leave the activity
        // finishing.
        settings.getWindow().getDecorView().findViewsWithText(up, "Navigate up", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        up.get(0).performClick();
        assertTrue(settings.isFinishing());
    }

    @Test
    public void deleteExpiredAnsweredNoKeepsEverySale() {
        // An offer two days old, which a Yes answer would remove, so keeping it proves the No
        // answer changed nothing.
        addSale("yesterday", System.currentTimeMillis() - 2 * DAY);
        Activity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        click(settings, "key_delete_expired");
        Dialog confirm = ShadowDialog.getLatestDialog();
        // android.R.id.button2 is the negative button; after it the sale must remain, no toast may
        // appear and the dialog must be closed.
        confirm.findViewById(android.R.id.button2).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("[yesterday]", saleNames());
        assertNull(ShadowToast.getTextOfLatestToast());
        assertFalse(confirm.isShowing());
    }

    // The switches store the keys the service and Notify read; the dark theme restarts the app,
    // after which Home and Settings take the dark styles.
    @Test
    public void switchesStoreTheirSettingsAndDarkThemeRestartsIntoDarkStyles() {
        Activity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        // The theme's colorPrimary is captured before the dark switch so it can be compared with
        // the night colour later.
        int light = colorPrimary(settings);
        click(settings, "prefIsShowNotification");
        click(settings, "prefIsVibrateOnAlarm");
        click(settings, "key_is_delete_expired");
        // Each default passed to getBoolean is the opposite of the expected value, so every
        // assertion passes only if the click actually wrote that key.
        assertEquals(true, mainApp.preferences.getBoolean(settings.getString(R.string.key_is_delete_expired), false));
        assertEquals(false, mainApp.preferences.getBoolean(Constants.KEY_NOTIFICATION, true));
        assertEquals(true, mainApp.preferences.getBoolean(Constants.KEY_VIBRATE, false));

        click(settings, "key_dark_theme");
        assertEquals(true, mainApp.preferences.getBoolean(Constants.KEY_DARK_THEME, false));
        // The restart is read from the application's shadow; it must target HomeActivity and carry
        // FLAG_ACTIVITY_CLEAR_TASK so the old task is dropped.
        Intent restart = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), restart.getComponent().getClassName());
        assertTrue((restart.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        int night = settings.getColor(R.color.colorPrimaryNight);
        // Checking that the two colours differ keeps the next assertions from passing trivially if
        // light and night primaries were equal.
        assertTrue(light != night);
        // Home is built from the restart intent itself and Settings afresh; both must resolve
        // colorPrimary to the night colour once KEY_DARK_THEME is stored.
        assertEquals(night, colorPrimary(Robolectric.buildActivity(HomeActivity.class, restart).setup().get()));
        assertEquals(night, colorPrimary(Robolectric.buildActivity(SettingsActivity.class).setup().get()));
    }

    // Send feedback, Rate app, Privacy policy and Licence each do what their Helper method does.
    @Test
    public void aboutRowsMailRateAndShowPolicyAndLicence() {
        Activity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        click(settings, "key_send_feedback");
        Intent mail = shadowOf(settings).getNextStartedActivity();
        // Feedback must start a mailto intent addressed to the feedback_email string, and rate
        // must open the market details page for this package.
        assertEquals("mailto:" + settings.getString(R.string.feedback_email), mail.getDataString());
        click(settings, "key_rate_app");
        assertEquals("market://details?id=" + settings.getPackageName(), shadowOf(settings).getNextStartedActivity().getDataString());
        click(settings, "key_privacyplicy");
        // dialogMessage reads android.R.id.message of the latest dialog, so each check has to
        // follow its own click before another dialog opens.
        assertEquals(settings.getString(R.string.privacy_policy_text), dialogMessage());
        click(settings, "key_license");
        assertEquals(settings.getString(R.string.license_text), dialogMessage());
    }

    private static void addSale(String name, long offerTill) {
        AppSalesMaster sale = new AppSalesMaster();
        sale.setAppname(name);
        sale.setAppOfferTill(offerTill);
        AppSalesMaster.addApp(sale, RuntimeEnvironment.getApplication());
    }

    /**
     * Collects every stored sale name and sorts it, giving a string such as "[today, tomorrow]".
     */
    private static String saleNames() {
        List<String> names = new ArrayList<>();
        for (AppSalesMaster sale : AppSalesMaster.getAllApps(RuntimeEnvironment.getApplication())) {
            names.add(sale.getAppname());
        }
        java.util.Collections.sort(names);
        return names.toString();
    }

    private static ListView list(Activity settings) {
        // The preference list lives in the fragment placed in android.R.id.content;
        // android.R.id.list is the ListView that fragment shows.
        return settings.getFragmentManager().findFragmentById(android.R.id.content).getView().findViewById(android.R.id.list);
    }

    private static Preference pref(Activity settings, String key) {
        // Rows are scanned in adapter order and the first with a matching key wins; a missing key
        // fails the test with an AssertionError naming it.
        ListAdapter rows = list(settings).getAdapter();
        for (int i = 0; i < rows.getCount(); i++) {
            Preference p = (Preference) rows.getItem(i);
            if (key.equals(p.getKey())) {
                return p;
            }
        }
        throw new AssertionError("no row " + key);
    }

    // Taps the row as the list does: the preference screen hears the item click.
    private static void click(Activity settings, String key) {
        ListView list = list(settings);
        ListAdapter rows = list.getAdapter();
        for (int i = 0; i < rows.getCount(); i++) {
            // Items are compared by identity with the row pref found, so only that preference's
            // row is clicked; performItemClick goes through the list's listener, the same path as
            // a tap.
            if (rows.getItem(i) == pref(settings, key)) {
                list.performItemClick(rows.getView(i, null, list), i, rows.getItemId(i));
            }
        }
        // Draining the main looper lets work posted by the click, such as a dialog, toast or
        // restart, run before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String adText(View row, int container) {
        return ((TextView) ((ViewGroup) row.findViewById(container)).getChildAt(0)).getText().toString();
    }

    private static String dialogMessage() {
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString();
    }

    private static int colorPrimary(Activity activity) {
        // The attribute is resolved against the activity's current theme; 0 comes back if it is
        // absent, and the TypedArray is recycled once read.
        TypedArray a = activity.getTheme().obtainStyledAttributes(new int[] {android.R.attr.colorPrimary});
        int color = a.getColor(0, 0);
        a.recycle();
        return color;
    }
}
