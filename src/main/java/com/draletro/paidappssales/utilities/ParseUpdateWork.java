/*
 * Background work that pulls promoted sale records from a Parse PromotedApps query, stores new
 * ones through AppSalesMaster, posts notifications and broadcasts a refresh. doWork calls
 * ProcessData, which advances a stored orderid cursor, filters and inserts records, then notifies
 * according to the user's schedule preferences. On a first run with an empty store, ProcessData
 * then calls processDataInitially to load a larger batch without the cursor filter. Both passes
 * add to the same instance fields (noOfSales, notInfo, ac_URL, appOfMonthInfo, appOfDayInfo),
 * which start empty for each worker instance.
 */
package com.draletro.paidappssales.utilities;

import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;

import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.draletro.paidappssales.R;
import com.draletro.paidappssales.backend.AppSalesMaster;
import com.draletro.paidappssales.backend.DatabaseManager;
import com.draletro.paidappssales.backend.PromotedApps;
import com.draletro.paidappssales.mainApp;
import com.parse.ParseException;
import com.parse.ParseQuery;

import java.util.Collections;
import java.util.List;

import unnamed.n00;
import unnamed.o00;
import unnamed.p00;
import unnamed.q00;
import unnamed.vi;

public class ParseUpdateWork extends Worker {
    /**
     * Serves both as the action of the refresh broadcast and as the extra key that carries the
     * highlight string.
     */
    public static final String ACT_REFRESH = "refreshDataInList";
    private int noOfSales = 0;
    private String notTitle = "";
    private String notInfo = "";
    private String appName = "";
    private boolean markFirstTime = false;
    private int dataCount = 0;
    /**
     * Collects the highlight of each stored record, each prefixed by '~'; for example, it reads
     * '~Hot~Games' after two records, and it is sent with the refresh broadcast.
     */
    private String ac_URL = "";
    private String appOfMonthInfo = "";
    private String appOfDayInfo = "";
    /**
     * Highest orderid fetched so far, loaded from and saved to preferences under
     * lastRecordOrderId.
     */
    private int _lastRecordOrdeerNumber = 0;

    public ParseUpdateWork(Context context, WorkerParameters workerParameters) {
        super(context, workerParameters);
    }

    /**
     * Maps the outcome to result objects: p00 built with vi.b after ProcessData returns, o00 when
     * Parse throws ParseException, and n00 for any other exception.
     */
    @Override
    public q00 doWork() {
        try {
            ProcessData(getApplicationContext());
            return new p00(vi.b);
        } catch (ParseException e) {
            e.printStackTrace();
            return new o00();
        } catch (Exception e) {
            e.printStackTrace();
            return new n00();
        }
    }

    public void deleteExpiredOffers(Context context) {
        DatabaseManager helper = new DatabaseManager(context);
        SQLiteDatabase db = helper.getWritableDatabase();
        // Offers older than six days, promo code offers excluded
        long maxTime = System.currentTimeMillis() - 6 * 24 * 60 * 60 * 1000;
        // The cutoff is now minus 518,400,000 ms (6 × 24 × 60 × 60 × 1000, which fits in an int).
        // appCreatedOn must hold epoch milliseconds for this comparison to measure age.
        String whereClause = "DELETE FROM FreeAppsMain WHERE appCreatedOn<" + maxTime
                + " AND appHighlight!= 'Promocode Offers'";
        db.execSQL(whereClause);
        db.close();
    }

    /**
     * Requires mainApp.preferences to be non-null, since it is dereferenced without a check. A
     * ParseException from find propagates to doWork.
     */
    public void ProcessData(Context context) throws ParseException {
        _lastRecordOrdeerNumber = mainApp.preferences.getInt(lastRecordOrderId, 0);
        // The check time is saved before the query, so it is recorded even when the query fails.
        mainApp.preferences.edit().putLong(lastTimeCheckInMili, System.currentTimeMillis()).apply();
        ParseQuery<PromotedApps> queryPrm = ParseQuery.getQuery(PromotedApps.class);
        queryPrm.orderByDescending("orderid");
        // Only records newer than the cursor are fetched, newest first.
        queryPrm.whereGreaterThan("orderid", _lastRecordOrdeerNumber);
        // An empty local store means a first run: a larger batch is fetched, and markFirstTime
        // makes processDataInitially run at the end.
        if (AppSalesMaster.getTotalCountApps(getApplicationContext()) == 0) {
            queryPrm.setLimit(53);
            markFirstTime = true;
        } else {
            queryPrm.setLimit(34);
        }
        List<PromotedApps> parsePrmApps = queryPrm.find();
        if (parsePrmApps != null && !parsePrmApps.isEmpty()) {
            // The cursor moves to the largest orderid in the batch. Example: with cursor 120 and
            // fetched orderids 150 down to 121, 150 is stored, so the next run asks for orderid >
            // 150.
            int currentMaxOrderID = _lastRecordOrdeerNumber;
            for (PromotedApps pa : parsePrmApps) {
                if (pa.getOrderid() > currentMaxOrderID) {
                    currentMaxOrderID = pa.getOrderid();
                }
            }
            if (currentMaxOrderID > _lastRecordOrdeerNumber) {
                _lastRecordOrdeerNumber = currentMaxOrderID;
                mainApp.preferences.edit().putInt(lastRecordOrderId, _lastRecordOrdeerNumber).apply();
            }
            // Shuffling randomizes the insert order. When several records match, it also
            // randomizes which one ends up in appOfMonthInfo or appOfDayInfo, since the last match
            // wins.
            Collections.shuffle(parsePrmApps);
            for (PromotedApps parsePrmApp : parsePrmApps) {
                // Records already stored under the same objectId are skipped, unless flagged for deletion.
                if (AppSalesMaster.getAppByUId(parsePrmApp.getObjectId(), getApplicationContext()) == null
                        || "true".equalsIgnoreCase(parsePrmApp.getIsdeleteit())) {
                    dataCount++;
                    String apphighlight = "", deleteIt = "";
                    if (parsePrmApp.getApphighlight() != null) {
                        apphighlight = parsePrmApp.getApphighlight();
                    }
                    if (parsePrmApp.getIsdeleteit() != null) {
                        deleteIt = parsePrmApp.getIsdeleteit();
                    }
                    // Promo, recommended and update highlights are never stored. This check comes
                    // before the delete flag, so a flagged record with such a highlight is not
                    // deleted either.
                    if (isIgnoredHighlight(apphighlight, context)) {
                        continue;
                    }
                    // A delete flag removes the stored copy by objectId and adds nothing.
                    if ("true".equalsIgnoreCase(deleteIt)) {
                        AppSalesMaster.deleteAppByUId(parsePrmApp.getObjectId(), context);
                        continue;
                    }
                    // If getAppname throws, appName keeps the previous record's name, and that
                    // name goes into the notification text.
                    try {
                        appName = parsePrmApp.getAppname();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (isAppOfMonthHighlight(apphighlight, context)) {
                        appOfMonthInfo = appName;
                    }
                    if (isAppOfDayHighlight(apphighlight, context)) {
                        appOfDayInfo = appName;
                    }
                    AppSalesMaster mst_model = new AppSalesMaster();
                    mst_model.setObjectId(parsePrmApp.getObjectId());
                    mst_model.setAppIsPromocodeApp(parsePrmApp.getIspromocodeapp());
                    mst_model.setAppIsPublished(parsePrmApp.getIspublished());
                    mst_model.setAppMessageText(parsePrmApp.getMessagetext());
                    mst_model.setAppCreatedOn(parsePrmApp.getCreatedon());
                    mst_model.setAppdescription(parsePrmApp.getAppdescription());
                    mst_model.setAppdomain(parsePrmApp.getAppdomain());
                    mst_model.setAppHighlight(parsePrmApp.getApphighlight());
                    mst_model.setAppHighlightText(parsePrmApp.getApphighlighttext());
                    mst_model.setAppCategory(parsePrmApp.getAppcategory());
                    mst_model.setAppIconUrl(parsePrmApp.getAppiconurl());
                    mst_model.setAppImage4(parsePrmApp.getAppimage4());
                    mst_model.setAppImage5(parsePrmApp.getAppimage5());
                    mst_model.setAppIsDeleteIt(parsePrmApp.getIsdeleteit());
                    // New records always start as not expired.
                    mst_model.setAppIsExpired("false");
                    mst_model.setAppname(parsePrmApp.getAppname());
                    mst_model.setAppOrderid(parsePrmApp.getOrderid());
                    mst_model.setAppOfferTill(parsePrmApp.getOffertill());
                    mst_model.setAppLikesCount(parsePrmApp.getApplikecount());
                    mst_model.setAppStarCount(parsePrmApp.getAppstarcount());
                    mst_model.setAppImage1(parsePrmApp.getAppimage1());
                    mst_model.setAppImage2(parsePrmApp.getAppimage2());
                    mst_model.setAppImage3(parsePrmApp.getAppimage3());
                    mst_model.setAppType(parsePrmApp.getApptype());
                    mst_model.setAppuid(parsePrmApp.getAppuid());
                    AppSalesMaster.addApp(mst_model, context);
                    // Each stored record adds one 'name - category' line to the notification body.
                    notInfo += appName + " - " + parsePrmApp.getAppcategory() + "\n";
                    noOfSales++;
                    ac_URL = (ac_URL + "~" + parsePrmApp.getApphighlight());
                }
            }
            if (noOfSales > 0) {
                if (noOfSales == 1) {
                    notTitle = "1 new sale offer";
                } else {
                    notTitle = noOfSales + " new sales offers";
                }
            }
            // Notifications default to on. The schedule defaults to 'instant', which announces
            // only this run's count.
            if (mainApp.preferences.getBoolean("prefIsShowNotification", true)) {
                String schedule = mainApp.preferences.getString("key_notify_schedule", "instant");
                boolean isDigest = "digest".equalsIgnoreCase(schedule);
                java.util.Calendar cal = java.util.Calendar.getInstance();
                int hour = cal.get(java.util.Calendar.HOUR_OF_DAY);
                // Digest mode only notifies between 8 and 11 o'clock; other sales are kept pending
                boolean isDigestTime = (hour >= 8 && hour <= 11);

                int actualNotifyCount = noOfSales;
                String actualNotifyInfo = notInfo;

                if (isDigest) {
                    // Digest mode adds this run to the pending totals. Example: 2 pending plus 3
                    // new at 14:00 stores 5 and notifies nothing. At 09:00 with 1 new, the title
                    // becomes '6 new sales offers' and the pending values are cleared afterwards.
                    int pendingCount = mainApp.preferences.getInt("pending_digest_sales_count", 0) + noOfSales;
                    String pendingInfo = mainApp.preferences.getString("pending_digest_sales_info", "") + notInfo;
                    if (isDigestTime) {
                        actualNotifyCount = pendingCount;
                        actualNotifyInfo = pendingInfo;
                    } else {
                        mainApp.preferences.edit().putInt("pending_digest_sales_count", pendingCount).putString("pending_digest_sales_info", pendingInfo).apply();
                        actualNotifyCount = 0;
                    }
                }

                // This block also runs when this run stored nothing, so pending digest sales can
                // still be announced at digest time.
                if (actualNotifyCount > 0) {
                    String title = "1 new sale offer";
                    if (actualNotifyCount != 1) {
                        title = actualNotifyCount + " new sales offers";
                    }
                    
                    // With hot-only set, the summary notification is skipped, but the month and
                    // day notifications still post.
                    boolean hotOnly = mainApp.preferences.getBoolean("key_notify_hot_only", false);
                    if (!hotOnly) {
                        android.app.Notification notification = Notify.notifyOnTime(title, actualNotifyInfo, 54001, context).a();
                        Notify.getNotifManager(context).notify(54001, notification);
                    }

                    // Month and day notifications post only when the summary count is above zero.
                    // Each uses its own fixed id, so a later run replaces it instead of adding
                    // another.
                    if (appOfMonthInfo.length() > 0) {
                        android.app.Notification monthNotification = Notify.getAppOfTheMonthNotification("APP OF THE MONTH", appOfMonthInfo, 67200, context).a();
                        Notify.getNotifManager(context).notify(67200, monthNotification);
                    }
                    if (appOfDayInfo.length() > 0) {
                        android.app.Notification dayNotification = Notify.getAppOfTheWeekNotification("APP OF THE DAY", appOfDayInfo, 65940, context).a();
                        Notify.getNotifManager(context).notify(65940, dayNotification);
                    }
                    if (isDigest) {
                        mainApp.preferences.edit().putInt("pending_digest_sales_count", 0).putString("pending_digest_sales_info", "").apply();
                    }
                }
            }
            // First runs skip the expiry cleanup and the broadcast here, because
            // processDataInitially sends its own broadcast.
            if (markFirstTime) {
                processDataInitially(getApplicationContext());
            } else {
                // Deleting expired offers defaults to on.
                if (mainApp.preferences.getBoolean(context.getString(R.string.key_delete_expired), true)) {
                    deleteExpiredOffers(getApplicationContext());
                }
                Intent intent = new Intent();
                intent.setAction(ACT_REFRESH);
                intent.putExtra(ACT_REFRESH, ac_URL);
                context.sendBroadcast(intent);
            }
        }
    }

    /**
     * Highlight matching trims the value, ignores case and also accepts the localized string
     * resource; a null highlight matches nothing.
     */
    private boolean isAppOfMonthHighlight(String highlight, Context context) {
        if (highlight == null) return false;
        String h = highlight.trim();
        return h.equalsIgnoreCase("App of the month") || h.equalsIgnoreCase("App of the Month") 
                || h.equalsIgnoreCase("AppOfTheMonth") || h.equalsIgnoreCase(context.getString(R.string.trans_appofthemonth));
    }

    /**
     * 'App of the week' also counts as the app of the day.
     */
    private boolean isAppOfDayHighlight(String highlight, Context context) {
        if (highlight == null) return false;
        String h = highlight.trim();
        return h.equalsIgnoreCase("App of the day") || h.equalsIgnoreCase("App of the Day") 
                || h.equalsIgnoreCase("App of the week") || h.equalsIgnoreCase("AppOfTheWeek") 
                || h.equalsIgnoreCase(context.getString(R.string.trans_appoftheday));
    }

    private boolean isIgnoredHighlight(String highlight, Context context) {
        if (highlight == null) return false;
        String h = highlight.trim();
        return h.equalsIgnoreCase("Promocode Offers") || h.equalsIgnoreCase("Promos") 
                || h.equalsIgnoreCase("Recommended Apps") || h.equalsIgnoreCase("appupdate") 
                || h.equalsIgnoreCase("App Update") || h.equalsIgnoreCase(context.getString(R.string.trans_promos)) 
                || h.equalsIgnoreCase(context.getString(R.string.trans_recommand)) 
                || h.equalsIgnoreCase(context.getString(R.string.trans_appupdate));
    }

    /**
     * Fetches the 56 newest records with no orderid filter and stores any that are not already
     * present. It uses the same skip and delete rules, except that stored records are never
     * revisited. It runs after ProcessData's notification step, so these records raise noOfSales
     * and notInfo without being announced, while their highlights join ac_URL in the broadcast.
     */
    public void processDataInitially(Context context) throws ParseException {
        ParseQuery<PromotedApps> queryPrm = ParseQuery.getQuery(PromotedApps.class);
        queryPrm.orderByDescending("orderid");
        queryPrm.setLimit(56);
        List<PromotedApps> parsePrmApps = queryPrm.find();
        if (parsePrmApps != null) {
            Collections.shuffle(parsePrmApps);
            for (PromotedApps parsePrmApp : parsePrmApps) {
                if (AppSalesMaster.getAppByUId(parsePrmApp.getObjectId(), getApplicationContext()) == null) {
                    String apphighlight = "";
                    if (parsePrmApp.getApphighlight() != null) {
                        apphighlight = parsePrmApp.getApphighlight();
                    }
                    if (isIgnoredHighlight(apphighlight, context)) {
                        continue;
                    }
                    if ("true".equalsIgnoreCase(parsePrmApp.getIsdeleteit())) {
                        AppSalesMaster.deleteAppByUId(parsePrmApp.getObjectId(), context);
                        continue;
                    }
                    try {
                        appName = parsePrmApp.getAppname();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (isAppOfMonthHighlight(apphighlight, context)) {
                        appOfMonthInfo = appName;
                    }
                    if (isAppOfDayHighlight(apphighlight, context)) {
                        appOfDayInfo = appName;
                    }
                    AppSalesMaster mst_model = new AppSalesMaster();
                    mst_model.setObjectId(parsePrmApp.getObjectId());
                    mst_model.setAppCreatedOn(parsePrmApp.getCreatedon());
                    mst_model.setAppIsPromocodeApp(parsePrmApp.getIspromocodeapp());
                    mst_model.setAppIsPublished(parsePrmApp.getIspublished());
                    mst_model.setAppMessageText(parsePrmApp.getMessagetext());
                    mst_model.setAppdescription(parsePrmApp.getAppdescription());
                    mst_model.setAppdomain(parsePrmApp.getAppdomain());
                    mst_model.setAppHighlight(parsePrmApp.getApphighlight());
                    mst_model.setAppHighlightText(parsePrmApp.getApphighlighttext());

                    mst_model.setAppCategory(parsePrmApp.getAppcategory());
                    mst_model.setAppIconUrl(parsePrmApp.getAppiconurl());
                    mst_model.setAppImage1(parsePrmApp.getAppimage1());
                    mst_model.setAppImage2(parsePrmApp.getAppimage2());
                    mst_model.setAppImage3(parsePrmApp.getAppimage3());
                    mst_model.setAppImage4(parsePrmApp.getAppimage4());
                    mst_model.setAppImage5(parsePrmApp.getAppimage5());
                    mst_model.setAppIsDeleteIt(parsePrmApp.getIsdeleteit());
                    mst_model.setAppIsExpired("false");
                    mst_model.setAppname(parsePrmApp.getAppname());
                    mst_model.setAppOrderid(parsePrmApp.getOrderid());
                    mst_model.setAppStarCount(parsePrmApp.getAppstarcount());
                    mst_model.setAppType(parsePrmApp.getApptype());
                    mst_model.setAppOfferTill(parsePrmApp.getOffertill());
                    mst_model.setAppLikesCount(parsePrmApp.getApplikecount());
                    // If reading appuid fails, the field stays unset but the record is still
                    // stored.
                    try {
                        mst_model.setAppuid(parsePrmApp.getAppuid());
                    } catch (Exception ex) {
                    }
                    AppSalesMaster.addApp(mst_model, context);
                    notInfo = notInfo + appName + " - " + parsePrmApp.getAppcategory() + "\n";
                    noOfSales++;
                    ac_URL = (ac_URL + "~" + parsePrmApp.getApphighlight());
                }
            }
            Intent intent = new Intent();
            intent.setAction(ACT_REFRESH);
            intent.putExtra(ACT_REFRESH, ac_URL);
            context.sendBroadcast(intent);
        }
    }

    /**
     * Preference keys: lastRecordOrderId holds the orderid cursor and lastTimeCheckInMili the time
     * of the last check.
     */
    public static final String lastTimeCheckInMili = "lasttimeCheckInMili";
    public static final String lastRecordOrderId = "lastrecordordernumber";
}
