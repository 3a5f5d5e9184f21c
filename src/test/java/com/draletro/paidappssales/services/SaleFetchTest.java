/*
 * Tests of the sale fetch service against a local HTTP server. serve starts a JDK HttpServer on a
 * free port that answers the promoted-apps path with the json field, and points the Firebase
 * database URL at it. runService starts newSalecheckservice through the application and waits with
 * AppHost.settle, while runNow runs one pass of its BackgroundThread on the test thread.
 * Assertions read stored sales, the last stored order id, the last run time from preferences, and
 * the notifications posted through Notify.
 */
package com.draletro.paidappssales.services;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.ListView;

import com.draletro.paidappssales.AppHost;
import com.draletro.paidappssales.R;
import com.draletro.paidappssales.backend.AppSalesMaster;
import com.draletro.paidappssales.mainApp;
import com.draletro.paidappssales.utilities.Notify;
import com.google.firebase.FirebaseApp;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SaleFetchTest {

    // http://127.0.0.1/i.png encrypted, as the app stores icon URLs and domains
    private static final String URL = "K8JHagLO7D94qsa1oHt/IcalEXRYOTjJIqiYTlE9ijE=";
    private final Application app = RuntimeEnvironment.getApplication();
    private HttpServer server;
    /**
     * json and requests are volatile because the server's handler thread reads json and counts
     * requests while the test thread sets and reads them.
     */
    private volatile String json;
    private volatile int requests;

    @Before
    public void serve() throws Exception {
        // Port 0 lets the system pick a free port, which is read back from getAddress to build the
        // database URL.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/appsales/promotedapps.json", exchange -> {
            // Every request is counted and answered with 200 and a body of exact length; json must
            // be set before any request arrives.
            requests++;
            byte[] body = json.getBytes("UTF-8");
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        FirebaseApp.getInstance().options.databaseUrl = "http://127.0.0.1:" + server.getAddress().getPort();
        // Clearing notifications first keeps earlier ones out of notifications().
        Notify.getNotifManager(app).cancelAll();
    }

    @After
    public void stop() {
        server.stop(0);
    }

    /** A child named after its orderid; app uid, name N<uid> and category C<uid>. */
    private static String sale(int orderid, int uid, String highlight, String message, String delete) {
        // Each child is keyed "k" plus its order id. %1$d and %2$d reuse order id and uid, so
        // sale(4, 104, ...) gives key k4, orderid 4, appuid 104, appname N104 and appcategory
        // C104. %6$s puts the same URL value in both icon and domain.
        return String.format("\"k%d\":{\"orderid\":%1$d,\"appuid\":%d,\"appname\":\"N%2$d\",\"appcategory\":\"C%2$d\","
                + "\"apphighlight\":\"%s\",\"messagetext\":\"%s\",\"isdeleteit\":\"%s\",\"apphighlighttext\":\"\","
                + "\"ispromocodeapp\":\"false\",\"apptype\":\"App\",\"appiconurl\":\"%6$s\",\"appdomain\":\"%6$s\"}",
                orderid, uid, highlight, message, delete, URL);
    }

    private List<String> notifications() {
        List<String> texts = new ArrayList<>();
        // Each entry is the title, a bar and the big text, e.g. "1 new sale|N105 - C105\n".
        for (Notification n : shadowOf(Notify.getNotifManager(app)).getAllNotifications()) {
            CharSequence title = n.extras.getCharSequence(Notification.EXTRA_TITLE);
            if (title.length() > 0) // not the service's own foreground notification
                texts.add(title + "|" + n.extras.getCharSequence(Notification.EXTRA_BIG_TEXT));
        }
        return texts;
    }

    private void runService() throws Exception {
        // Starting through the application runs the service as the app would; AppHost.settle then
        // waits for its fetch and storage to finish.
        app.startService(new Intent(app, newSalecheckservice.class));
        AppHost.settle();
    }

    /** One pass of the service on this thread; fetched data arrives later on the main looper. */
    private newSalecheckservice runNow() {
        // create() gives a created service without starting it. Running BackgroundThread directly
        // makes the pass synchronous up to the point where results are posted.
        newSalecheckservice service = Robolectric.buildService(newSalecheckservice.class).create().get();
        service.new BackgroundThread(null).run();
        return service;
    }

    private int lastOrderId() {
        return mainApp.preferences.getInt(newSalecheckservice.KEY_LAST_RECORD_ORDERID, 0);
    }

    private long lastRun() {
        return mainApp.preferences.getLong(newSalecheckservice.KEY_LAST_EXECUTIONTIME_MILIO, -1);
    }

    // J8: HomeActivity starts the fetch; the new sales show in its list and in the notifications
    @Test
    public void homeFetchesNewSalesListsAndNotifiesThem() throws Exception {
        // Two new sales with order ids 1 and 2, one tagged appofthemonth and one appoftheweek.
        json = "{" + sale(1, 101, "appofthemonth", "", "false") + "," + sale(2, 102, "appoftheweek", "", "false") + "}";
        ListView list = AppHost.start("").findViewById(R.id.entryList);
        assertEquals(2, list.getAdapter().getCount());
        assertEquals(2, lastOrderId());
        List<String> shown = notifications();
        // The summary lists each new sale as name, dash and category on its own line. Each tagged
        // sale also gets its own notification, titled APP OF THE MONTH or APP OF THE DAY.
        assertTrue(shown.toString(), shown.contains("2 new sales|N101 - C101\nN102 - C102\n"));
        assertTrue(shown.toString(), shown.contains("APP OF THE MONTH|N101"));
        assertTrue(shown.toString(), shown.contains("APP OF THE DAY|N102"));
    }

    private void store(int uid, long offerTill) {
        AppSalesMaster stored = new AppSalesMaster();
        stored.appuid = uid;
        stored.appOfferTill = offerTill;
        stored.appname = "stored";
        stored.appIsExpired = "false";
        AppSalesMaster.addApp(stored, app);
    }

    // Updates are never stored, "allclaimed" expires and isdeleteit deletes a stored sale, a stored
    // app is not stored again, the rest is stored; all advance the orderid. Sales whose offer has
    // passed (all but 110) stay while the delete-expired switch is off; each pass deletes them once on
    @Test
    public void loopUpdatesClaimsDeletesSkipsAndStores() throws Exception {
        // Stored with offer time 0, these three count as past once the delete-expired switch is
        // turned on.
        store(101, 0);
        store(102, 0);
        store(103, 0);
        // Against stored uids 101, 102 and 103: 104 is an update, 101 is marked all claimed, 103
        // is flagged for deletion, 102 is already stored and 105 is new. Only 105 is added,
        // leaving 101, 102 and 105.
        json = "{" + sale(4, 104, "appupdate", "", "false") + "," + sale(5, 101, "", "allclaimed", "false") + ","
                + sale(6, 103, "", "", "true") + "," + sale(7, 105, "", "", "false") + "," + sale(8, 102, "", "", "false") + "}";
        runService();
        assertNull(AppSalesMaster.getAppByUId(104, app));
        assertEquals("true", AppSalesMaster.getAppByUId(101, app).isAppIsExpired());
        assertNull(AppSalesMaster.getAppByUId(103, app));
        assertEquals("stored", AppSalesMaster.getAppByUId(102, app).getAppname());
        assertEquals("N105", AppSalesMaster.getAppByUId(105, app).getAppname());
        assertEquals(3, AppSalesMaster.getTotalCountApps(app));
        assertEquals(8, lastOrderId());
        // Only the single stored sale is announced, with the singular word "sale".
        assertTrue(notifications().contains("1 new sale|N105 - C105\n"));

        // After this, four sales are stored and only 110 ends in the future, so one pass with the
        // switch on brings the count down to one.
        store(110, System.currentTimeMillis() + 86400000L);
        mainApp.preferences.edit().putBoolean(app.getString(R.string.key_is_delete_expired), true).commit();
        runNow();
        assertEquals(1, AppSalesMaster.getTotalCountApps(app));
        assertNotNull(AppSalesMaster.getAppByUId(110, app));
    }

    // Under 5 minutes after a run nothing is fetched, nor without a network; the next run asks only
    // for records past the stored orderid, the oldest 30 of them, and the service stops once they
    // are stored; with notifications off new sales are stored silently
    @Test
    public void throttleNoNetworkStartBoundLimitAndNotificationsOff() throws Exception {
        json = "{" + sale(5, 101, "", "", "false") + "}";
        runService();
        // The second pass follows at once, inside the throttle window, so the stored run time must
        // not change.
        long last = lastRun();
        runNow();
        assertEquals(last, lastRun());

        // Resetting the run time to 0 lifts the throttle; with no active network the pass does
        // nothing, and 0 stays.
        mainApp.preferences.edit().putLong(newSalecheckservice.KEY_LAST_EXECUTIONTIME_MILIO, 0).commit();
        ConnectivityManager network = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = network.getActiveNetworkInfo();
        shadowOf(network).setActiveNetworkInfo(null);
        runNow();
        assertEquals(0, lastRun());

        shadowOf(network).setActiveNetworkInfo(online);
        mainApp.preferences.edit().putBoolean("prefIsShowNotification", false).commit();
        Notify.getNotifManager(app).cancelAll();
        // The stored order id is 5 and order ids 5 and 3 are not past it, so only 109 is stored.
        // requests is 2 because the throttled and offline passes never reached the server.
        json = "{" + sale(5, 101, "", "", "false") + "," + sale(3, 106, "", "", "false") + "," + sale(9, 109, "", "", "false") + "}";
        runService();
        assertEquals(2, requests);
        assertNull(AppSalesMaster.getAppByUId(106, app));
        assertNotNull(AppSalesMaster.getAppByUId(109, app));
        assertEquals(9, lastOrderId());
        assertTrue(notifications().isEmpty());

        mainApp.preferences.edit().putLong(newSalecheckservice.KEY_LAST_EXECUTIONTIME_MILIO, 0).commit();
        // Order ids 10 to 40 are 31 records past 9. Only the oldest 30 (10 to 39) are taken, so
        // 110 is stored and the last order id becomes 39.
        StringBuilder many = new StringBuilder("{" + sale(10, 110, "", "", "false"));
        for (int order = 11; order <= 40; order++)
            many.append(",").append(sale(order, 100 + order, "", "", "false"));
        json = many + "}";
        newSalecheckservice service = runNow();
        // The pass returns before the fetched data is handled; the service stops itself only after
        // AppHost.settle lets the results arrive and be stored.
        assertFalse(shadowOf(service).isStoppedBySelf());
        AppHost.settle();
        assertTrue(shadowOf(service).isStoppedBySelf());
        assertNotNull(AppSalesMaster.getAppByUId(110, app));
        assertEquals(39, lastOrderId());
    }
}
