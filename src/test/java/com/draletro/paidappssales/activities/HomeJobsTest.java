/*
 * Robolectric tests of the home screen list. The start helper stores sales through
 * AppSalesMaster.addApp with increasing order ids, records the last fetch time as now, starts
 * HomeActivity and drains the main looper. The tests then read rows from the adapter of
 * R.id.entryList. Each test drives the screen as a user would, through row buttons, the search
 * action, the type filter dialog, the navigation drawer and the options menu. It checks the titles
 * shown, stored preferences, started intents and dialogs. start switches the default time zone,
 * and zoneBack restores it after every test.
 */
package com.draletro.paidappssales.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.os.Looper;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SearchView;
import android.widget.TextView;
import android.widget.Toolbar;

import androidx.drawerlayout.widget.DrawerLayout;

import com.draletro.paidappssales.R;
import com.draletro.paidappssales.backend.AppSalesMaster;
import com.draletro.paidappssales.mainApp;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

// The home screen on sales stored by AppSalesMaster.addApp, in UTC (no 23- or 25-hour days).
@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest {
    /**
     * NOW is taken once when the class loads, so every offer time is a whole number of days from
     * the same instant that start also stores as the last fetch time.
     */
    static final long DAY = 86400000L, NOW = System.currentTimeMillis();
    /**
     * zone captures the default time zone when the test instance is made, before start switches it
     * to UTC.
     */
    final Application app = RuntimeEnvironment.getApplication();
    final TimeZone zone = TimeZone.getDefault();
    HomeActivity home;

    @After
    public void zoneBack() {
        TimeZone.setDefault(zone);
    }

    /**
     * Builds an unsaved sale from name, type, highlight tag, tag text and end time. The category
     * is derived from the name ("Chess" gives "Chess category"), the message is empty, and the
     * delete and expired flags are the string "false".
     */
    static AppSalesMaster sale(String name, String type, String tag, String tagText, long till) {
        AppSalesMaster s = new AppSalesMaster();
        s.appname = name;
        s.appType = type;
        s.appHighlight = tag;
        s.appHighlightText = tagText;
        s.appOfferTill = till;
        s.appCategory = name + " category";
        s.appMessageText = "";
        // com.example.chess and android.resource://com.draletro.paidappssales/drawable/ic_hot, as AESUtils reads them
        s.appdomain = "U+YBKp0zf9tNGm7ntJLAp/+KIu6BpSZCj7yeB8OIEiY=";
        s.appIconUrl = "VRItmuzPYFCbxNCSneeb76Lh5YdIOUHnxv5fwn9PozCAn0LA/sa45PFFL/OakOciRCAaIRMDEymDADLD0/CS5g==";
        s.appIsDeleteIt = "false";
        s.appIsExpired = "false";
        return s;
    }

    // Stores the sales (the last on top) and starts the home screen, its hourly fetch just done.
    void start(AppSalesMaster... sales) throws Exception {
        // UTC must be set before any sale is stored or the activity is built, since the validity
        // text is computed when rows are bound.
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
        for (int i = 0; i < sales.length; i++) {
            // The argument index becomes appOrderid, and the tests show rows in descending order
            // of it, so start(a, b, c) lists c, b, a.
            sales[i].appOrderid = i;
            AppSalesMaster.addApp(sales[i], app);
        }
        // With the last execution time set to NOW, the screen does not fetch again, so only the
        // given sales end up in the list.
        mainApp.preferences.edit().putLong("lastExecutionTimeInMili", NOW).commit();
        // Acquiring and closing a client for this authority makes Robolectric create that content
        // provider before the activity starts.
        app.getContentResolver().acquireContentProviderClient("com.draletro.paidappssales.com.squareup.picasso").close();
        home = Robolectric.setupActivity(HomeActivity.class);
        idle();
    }

    /**
     * Twelve rounds of draining the main looper with 40 ms pauses, about half a second in all, let
     * work finishing on other threads post its results back and have them run.
     */
    static void idle() throws InterruptedException {
        for (int i = 0; i < 12; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(40);
        }
    }

    View row(int i) {
        ListView list = home.findViewById(R.id.entryList);
        // Returns null past the last row, which shows uses to stop; each call inflates a fresh
        // view from the adapter rather than reading one on screen.
        return i < list.getCount() ? list.getAdapter().getView(i, null, list) : null;
    }

    static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    void shows(String... names) {
        List<String> shown = new ArrayList<>();
        // Titles are read from row 0 until row returns null and must equal names exactly, in
        // order; shows() with no names asserts an empty list.
        for (int i = 0; row(i) != null; i++) {
            shown.add(text(row(i), R.id.row_title));
        }
        assertEquals(Arrays.asList(names), shown);
    }

    static String validity(long till, String left) {
        // Builds the expected validity line in the default zone. For example, a sale three days
        // ahead with left "3 days" gives "Valid till: <dd-MMM> (3 days)".
        return "Valid till: " + new SimpleDateFormat("dd-MMM").format(new Date(till)) + " (" + left + ")";
    }

    void tap(int id) throws Exception {
        home.findViewById(id).performClick();
        idle();
    }

    MenuItem item(int id) {
        return ((Toolbar) home.findViewById(R.id.toolbar)).getMenu().findItem(id);
    }

    /**
     * Takes the next intent started on the application and returns its data URI; each call
     * consumes one intent, so calls must match starts in order.
     */
    String started() {
        return shadowOf(app).getNextStartedActivity().getDataString();
    }

    @Test
    public void rowsShowNameValidityTagAndClaimState() throws Exception {
        // Passed as claimed, promo, plain, these end up as Plain on row 0, Promo on row 1 and
        // Claimed on row 2.
        AppSalesMaster claimed = sale("Claimed", "Game", "", "", NOW + DAY);
        claimed.appIsPromocodeApp = "true";
        claimed.appIsExpired = "true";
        AppSalesMaster promo = sale("Promo", "App", "hot", "today only", NOW + DAY);
        promo.appIsPromocodeApp = "true";
        promo.appMessageText = "Use a code";
        start(claimed, promo, sale("Plain", "App", "", "", NOW + 3 * DAY));
        View plain = row(0);
        assertEquals("Plain", text(plain, R.id.row_title));
        assertEquals(validity(NOW + 3 * DAY, "3 days"), text(plain, R.id.txtOfferTill));
        assertEquals("Plain category", text(plain, R.id.txtAppCategory));
        assertEquals(View.GONE, plain.findViewById(R.id.txtAppHighlightText).getVisibility());
        // For a promo-code sale, the category line shows its message instead. The tag line joins
        // tag and text in upper case as "HOT - TODAY ONLY".
        assertEquals("Use a code", text(row(1), R.id.txtAppCategory));
        assertEquals("HOT - TODAY ONLY", text(row(1), R.id.txtAppHighlightText));
        assertEquals("Claim", text(row(1), R.id.txtClaimButton));
        row(1).findViewById(R.id.viewClaim).performClick();
        assertEquals("market://details?id=com.example.chess", started());
        // A promo-code sale marked expired shows "All Claimed" and its expired overlay.
        assertEquals("All Claimed", text(row(2), R.id.txtClaimButton));
        assertEquals(View.VISIBLE, row(2).findViewById(R.id.frameViewExpired).getVisibility());
        // The icon arrives asynchronously, so the looper is drained again before the drawable on
        // the row view is checked.
        idle();
        assertNotNull(((ImageView) plain.findViewById(R.id.row_icon)).getDrawable());
    }

    @Test
    public void validityTextForTomorrowTodayAndPast() throws Exception {
        // Offers at NOW - 2 * DAY, NOW and NOW + DAY cover a past offer, the last day and one day
        // left; in UTC each is whole days from NOW.
        start(sale("Past", "App", "", "", NOW - 2 * DAY), sale("Today", "App", "", "", NOW), sale("Tomorrow", "App", "", "", NOW + DAY));
        assertEquals(validity(NOW + DAY, "1 day"), text(row(0), R.id.txtOfferTill));
        assertEquals(validity(NOW, "Last day"), text(row(1), R.id.txtOfferTill));
        assertEquals(validity(NOW - 2 * DAY, "Expired"), text(row(2), R.id.txtOfferTill));
        assertEquals(View.VISIBLE, row(2).findViewById(R.id.frameViewExpired).getVisibility());
    }

    @Test
    public void rowOpensStorePageAndDeleteRemovesIt() throws Exception {
        start(sale("Chess", "Game", "", "", NOW + DAY), sale("Keep", "App", "", "", NOW + DAY));
        // Chess was stored first, so it sits on row 1 under Keep.
        View chess = row(1);
        chess.findViewById(R.id.viewTop).performClick();
        assertEquals("market://details?id=com.example.chess", started());
        // The idle after the delete lets the list reload before shows reads it.
        chess.findViewById(R.id.viewDelete).performClick();
        idle();
        shows("Keep");
    }

    @Test
    public void searchFiltersByNameAsOneTypes() throws Exception {
        start(sale("Chess Master", "Game", "", "", NOW + DAY), sale("Weather Pro", "App", "", "", NOW + DAY));
        // The search item must be expanded before its SearchView is taken. setQuery with submit
        // false checks filtering while typing, and "weath" matching "Weather Pro" shows the match
        // ignores case.
        item(R.id.action_search_filter).expandActionView();
        SearchView search = (SearchView) item(R.id.action_search_filter).getActionView();
        search.setQuery("weath", false);
        idle();
        shows("Weather Pro");
        search.setQuery("zzz", false);
        idle();
        shows();
    }

    // Opens the filter dialog, taps the given types and presses OK.
    ListView filter(int... taps) throws Exception {
        // The dialog's custom view holds the type list as its first child. Each tap is
        // performItemClick with position and id both equal to i, toggling that entry.
        home.onOptionsItemSelected(item(R.id.action_filter));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ListView types = (ListView) ((ViewGroup) dialog.findViewById(android.R.id.custom)).getChildAt(0);
        for (int i : taps) {
            types.performItemClick(types, i, i);
        }
        // The positive button stores the checked types, and the idle lets the list reload.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        return types;
    }

    @Test
    public void filterDialogStoresTypesAndKeepsFirstWhenNoneChecked() throws Exception {
        // Types are stored as names each followed by "~"; with App and Game chosen before start,
        // the Theme sale is hidden at first.
        mainApp.preferences.edit().putString(HomeActivity.KEY_FILTER_TYPES, "App~Game~").commit();
        start(sale("A", "App", "", "", NOW + DAY), sale("G", "Game", "", "", NOW + DAY), sale("T", "Theme", "", "", NOW + DAY));
        shows("G", "A");
        // From App and Game checked, taps 1 and 3 uncheck Game and check Theme, so the stored
        // value becomes "App~Theme~".
        assertEquals("Game", filter(1, 3).getItemAtPosition(1));
        assertEquals("App~Theme~", mainApp.preferences.getString(HomeActivity.KEY_FILTER_TYPES, ""));
        shows("T", "A");
        // Tapping 0 and 3 unchecks App and Theme, leaving nothing checked. The stored value then
        // falls back to plain "App", and only A shows.
        ListView types = filter(0, 3);
        assertFalse(types.isItemChecked(0) || types.isItemChecked(1));
        assertEquals("App", mainApp.preferences.getString(HomeActivity.KEY_FILTER_TYPES, ""));
        shows("A");
    }

    @Test
    public void drawerOpensFromToolbarShowsItemsAndCloses() throws Exception {
        start(sale("Disc", "App", "discount", "50% off", NOW + DAY), sale("Free", "App", "", "", NOW + DAY));
        DrawerLayout drawer = home.findViewById(R.id.drawer_layout);
        ArrayList<View> button = new ArrayList<>();
        // The drawer toggle is found in the toolbar by its navigation_drawer_open content
        // description.
        home.findViewById(R.id.toolbar).findViewsWithText(button, home.getString(R.string.navigation_drawer_open),
                View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        button.get(0).performClick();
        assertTrue(drawer.isDrawerOpen(drawer.findDrawerWithGravity(Gravity.START)));
        assertEquals(home.getString(R.string.menu_salediscount), text(drawer, R.id.left_menu_salediscount));
        // Choosing a drawer entry both filters the list and closes the drawer; the discount entry
        // keeps only the sale tagged discount.
        tap(R.id.left_menu_salediscount);
        shows("Disc");
        assertFalse(drawer.isDrawerOpen(drawer.findDrawerWithGravity(Gravity.START)));
        // Unlock must open a dialog holding R.id.txtUnlock, and the settings entry must start
        // SettingsActivity.
        tap(R.id.left_menu_unlock);
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.txtUnlock));
        tap(R.id.left_menu_setting);
        assertEquals(SettingsActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void drawerItemsAndFilterSelectTheirSubsets() throws Exception {
        AppSalesMaster promo = sale("Promo", "Game", "hot", "code", NOW + DAY);
        promo.appIsPromocodeApp = "true";
        AppSalesMaster deleted = sale("Deleted", "App", "", "", NOW + DAY);
        deleted.appIsDeleteIt = "true";
        // The sale with appIsDeleteIt "true" never appears; the other five show in descending
        // order id.
        start(deleted, sale("Month", "Game", "appofthemonth", "", NOW + DAY), sale("Week", "App", "appoftheweek", "", NOW + DAY),
                sale("Disc", "App", "discount", "", NOW + DAY), sale("Plain", "Theme", "", "", NOW + DAY), promo);
        shows("Promo", "Plain", "Disc", "Week", "Month");
        // The free entry keeps untagged, app-of-the-month and app-of-the-week sales, and drops the
        // discount and promo-code ones.
        tap(R.id.left_menu_salefree);
        shows("Plain", "Week", "Month");
        tap(R.id.left_menu_appofthemonth);
        shows("Month");
        tap(R.id.left_menu_appoftheweek);
        shows("Week");
        // Writing the filter preference directly and then choosing the all entry shows that the
        // entry applies the stored types, here Game only.
        mainApp.preferences.edit().putString(HomeActivity.KEY_FILTER_TYPES, "Game~").commit();
        tap(R.id.left_menu_all);
        shows("Promo", "Month");
    }

    @Test
    public void optionsMenuRunsHelpersActions() throws Exception {
        // No sales are needed. The about dialog puts "Version 1.0" and a blank line before the
        // about text, and the more-apps and rate items each start a market URI.
        start();
        home.onOptionsItemSelected(item(R.id.action_about));
        TextView about = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertEquals("Version 1.0\n\n" + home.getString(R.string.about_text), about.getText().toString());
        home.onOptionsItemSelected(item(R.id.action_privacy));
        TextView privacy = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertEquals(home.getString(R.string.privacy_policy_text), privacy.getText().toString());
        home.onOptionsItemSelected(item(R.id.action_moreapps));
        assertEquals("market://search?q=pub:Example%20Developer", started());
        home.onOptionsItemSelected(item(R.id.action_rateus));
        assertEquals("market://details?id=com.draletro.paidappssales", started());
    }
}
