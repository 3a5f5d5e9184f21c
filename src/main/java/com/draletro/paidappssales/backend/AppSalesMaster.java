/*
 * Keeps one app listing as a mutable record and moves it to and from local storage through a
 * content provider. Every static method goes through the Context's ContentResolver at
 * DBAppsContentProvider.CONTENT_URI. DatabaseManager's constants serve as the column names, both
 * as ContentValues keys on write and as cursor columns on read. Rows are addressed two ways: by
 * appid, the table's _id assigned on insert, and by appuid, which is found with a selection. The
 * uid-based delete and update first look the row up to get its _id. Read methods build fresh
 * objects, so changing a returned object does not change its row; that takes an update call.
 */
package com.draletro.paidappssales.backend;

import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import com.draletro.paidappssales.contentproviders.DBAppsContentProvider;

import java.util.ArrayList;
import java.util.List;

/**
 * Fields are public as well as wrapped by getters and setters, so callers can set them either way
 * before passing the object to addApp.
 */
public class AppSalesMaster {


    /**
     * Local row id from the _id column. addApp sets it from the insert result and each read method
     * sets it from the cursor; the uid-based delete and update use it to target the row.
     */
    public int appid;
    /**
     * Matched by getAppByUId with an appuid =? selection. The table does not declare it unique, so
     * two rows may share it; the uid lookups then take the first row the cursor returns.
     */
    public int appuid;
    /**
     * Defaults to 0, which is what addApp writes when no order id was set.
     */
    public int appOrderid=0;
    public String appdomain;
    public String appname;
    public String appdescription;
    public String appIconUrl;
    public String appImage1, appImage2, appImage3, appImage4, appImage5;
    public int appLikesCount;
    public int appStarCount;
    public String appMessageText;
    /**
     * Both timestamps are longs stored into INTEGER columns and default to 0 when never set.
     */
    public long appOfferTill;
    public long appCreatedOn;
    /**
     * Flags are kept as strings, not booleans. This one defaults to "false", so addApp writes that
     * text when it was never set, while the other flag fields start as null and are written as
     * null.
     */
    public String appIsPromocodeApp="false";
    public String appType;
    public String appCategory;
    public String appHighlight;
    public String appHighlightText;
    /**
     * Read back with getString although the table declares these columns INTEGER, so callers
     * always get the stored value as text.
     */
    public String appIsPublished;
    public String appIsLive;
    public String appIsDeleteIt;
    public String appIsExpired;


    public int getAppOrderid() {
        return appOrderid;
    }

    public void setAppOrderid(int appOrderid) {
        this.appOrderid = appOrderid;
    }

    public int getAppid() {
        return appid;
    }

    public void setAppid(int appid) {
        this.appid = appid;
    }

    public String getAppdomain() {
        return appdomain;
    }

    public void setAppdomain(String appdomain) {
        this.appdomain = appdomain;
    }

    public String getAppname() {
        return appname;
    }

    public void setAppname(String appname) {
        this.appname = appname;
    }

    public String getAppdescription() {
        return appdescription;
    }

    public void setAppdescription(String appdescription) {
        this.appdescription = appdescription;
    }

    public String getAppIconUrl() {
        return appIconUrl;
    }

    public void setAppIconUrl(String appIconUrl) {
        this.appIconUrl = appIconUrl;
    }

    public String getAppImage1() {
        return appImage1;
    }

    public void setAppImage1(String appImage1) {
        this.appImage1 = appImage1;
    }

    public String getAppImage2() {
        return appImage2;
    }

    public void setAppImage2(String appImage2) {
        this.appImage2 = appImage2;
    }

    public String getAppImage3() {
        return appImage3;
    }

    public void setAppImage3(String appImage3) {
        this.appImage3 = appImage3;
    }

    public String getAppImage4() {
        return appImage4;
    }

    public void setAppImage4(String appImage4) {
        this.appImage4 = appImage4;
    }

    public String getAppImage5() {
        return appImage5;
    }

    public void setAppImage5(String appImage5) {
        this.appImage5 = appImage5;
    }

    public int getAppLikesCount() {
        return appLikesCount;
    }

    public void setAppLikesCount(int appLikesCount) {
        this.appLikesCount = appLikesCount;
    }

    public int getAppStarCount() {
        return appStarCount;
    }

    public void setAppStarCount(int appStarCount) {
        this.appStarCount = appStarCount;
    }

    public String getAppMessageText() {
        return appMessageText;
    }

    public void setAppMessageText(String appMessageText) {
        this.appMessageText = appMessageText;
    }

    public long getAppOfferTill() {
        return appOfferTill;
    }

    public void setAppOfferTill(long appOfferTill) {
        this.appOfferTill = appOfferTill;
    }

    public long getAppCreatedOn() {
        return appCreatedOn;
    }

    public void setAppCreatedOn(long appCreatedOn) {
        this.appCreatedOn = appCreatedOn;
    }

    /**
     * Returns the stored string despite the is prefix; compare it as text, such as "false", not as
     * a boolean.
     */
    public String isAppIsPromocodeApp() {
        return appIsPromocodeApp;
    }

    public void setAppIsPromocodeApp(String appIsPromocodeApp) {
        this.appIsPromocodeApp = appIsPromocodeApp;
    }

    public String getAppType() {
        return appType;
    }

    public void setAppType(String appType) {
        this.appType = appType;
    }

    public String getAppCategory() {
        return appCategory;
    }

    public void setAppCategory(String appCategory) {
        this.appCategory = appCategory;
    }

    public String getAppHighlight() {
        return appHighlight;
    }

    public void setAppHighlight(String appHighlight) {
        this.appHighlight = appHighlight;
    }

    public String getAppHighlightText() {
        return appHighlightText;
    }

    public void setAppHighlightText(String appHighlightText) {
        this.appHighlightText = appHighlightText;
    }

    /**
     * Like the other is-prefixed accessors, this returns the string field unchanged.
     */
    public String isAppIsPublished() {
        return appIsPublished;
    }

    public void setAppIsPublished(String appIsPublished) {
        this.appIsPublished = appIsPublished;
    }

    public String isAppIsLive() {
        return appIsLive;
    }

    public void setAppIsLive(String appIsLive) {
        this.appIsLive = appIsLive;
    }

    public String isAppIsDeleteIt() {
        return appIsDeleteIt;
    }

    public void setAppIsDeleteIt(String appIsDeleteIt) {
        this.appIsDeleteIt = appIsDeleteIt;
    }

    public String isAppIsExpired() {
        return appIsExpired;
    }

    public void setAppIsExpired(String appIsExpired) {
        this.appIsExpired = appIsExpired;
    }

    public int getAppuid() {
        return appuid;
    }

    public void setAppuid(int appuid) {
        this.appuid = appuid;
    }

    /**
     * Writes every field except appid as one new row, then reads the new row id from the Uri the
     * insert returns and stores it in appid. The same object is changed and returned, not a copy.
     * Because _id is left out of the values, the id comes from the insert, and calling this twice
     * with one object sends two inserts.
     */
    public static AppSalesMaster addApp(AppSalesMaster app, Context context) {
        ContentValues values = new ContentValues();

        // Keys must match DatabaseManager's column names. A field added here also needs its column
        // in onCreate and its name in Cls_FreeApps before the read methods can load it.
        values.put(DatabaseManager.appCategory, app.getAppCategory());
        values.put(DatabaseManager.appCreatedOn, app.getAppCreatedOn());
        values.put(DatabaseManager.appdescription, app.getAppdescription());
        values.put(DatabaseManager.appdomain, app.getAppdomain());
        values.put(DatabaseManager.appHighlight, app.getAppHighlight());
        values.put(DatabaseManager.appHighlightText, app.getAppHighlightText());
        values.put(DatabaseManager.appIconUrl, app.getAppIconUrl());
        values.put(DatabaseManager.appImage1, app.getAppImage1());
        values.put(DatabaseManager.appImage2, app.getAppImage2());
        values.put(DatabaseManager.appImage3, app.getAppImage3());
        values.put(DatabaseManager.appImage4, app.getAppImage4());
        values.put(DatabaseManager.appImage5, app.getAppImage5());
        values.put(DatabaseManager.appIsDeleteIt, app.isAppIsDeleteIt());
        values.put(DatabaseManager.appIsExpired, app.isAppIsExpired());
        values.put(DatabaseManager.appIsLive, app.isAppIsLive());
        values.put(DatabaseManager.appIsPromocodeApp, app.isAppIsPromocodeApp());
        values.put(DatabaseManager.appIsPublished, app.isAppIsPublished());
        values.put(DatabaseManager.appMessageText, app.getAppMessageText());
        values.put(DatabaseManager.appname, app.getAppname());
        values.put(DatabaseManager.appOrderid, app.getAppOrderid());
        values.put(DatabaseManager.appOfferTill, app.getAppOfferTill());
        values.put(DatabaseManager.appLikesCount, app.getAppLikesCount());
        values.put(DatabaseManager.appStarCount, app.getAppStarCount());
        values.put(DatabaseManager.appType, app.getAppType());
        values.put(DatabaseManager.appuid, app.getAppuid());

        Uri appUri = context.getContentResolver().insert(
                DBAppsContentProvider.CONTENT_URI, values);
        // parseId takes the trailing number of the returned Uri, so a result ending in /12 gives
        // 12; the long is then cast to int.
        app.setAppid((int) ContentUris.parseId(appUri));
        return app;
    }

    /**
     * Queries every row with the Cls_FreeApps projection, no selection and no sort order, so the
     * list follows whatever order the provider returns. An empty table gives an empty list, not
     * null.
     */
    public static List<AppSalesMaster> getAllApps(Context context) {
        List<AppSalesMaster> allApps = new ArrayList<AppSalesMaster>();
        String[] projection = DatabaseManager.Cls_FreeApps;
        Uri allValues = DBAppsContentProvider.CONTENT_URI;
        Cursor allAppsCursor = context.getContentResolver()
                .query(allValues, projection, null, null, null);
        if (allAppsCursor != null) {
            // moveToFirst is false for an empty cursor, which skips the loop; otherwise the body
            // runs once per row until moveToNext returns false after the last one.
            if (allAppsCursor.moveToFirst()) {
                do {
                    AppSalesMaster app = new AppSalesMaster();

                    // Each index is looked up by name, so the projection's order does not matter,
                    // but every name read here must be in Cls_FreeApps, since getColumnIndex
                    // returns -1 for a column that is not in the cursor.
                    app.setAppCategory(allAppsCursor.getString(allAppsCursor.getColumnIndex(DatabaseManager.appCategory)));
                    app.setAppCreatedOn(allAppsCursor.getLong(allAppsCursor.getColumnIndex(DatabaseManager.appCreatedOn)));
                    app.setAppdescription(allAppsCursor.getString(allAppsCursor.getColumnIndex(DatabaseManager.appdescription)));
                    app.setAppdomain(allAppsCursor.getString(allAppsCursor.getColumnIndex(DatabaseManager.appdomain)));
                    app.setAppHighlight(allAppsCursor.getString(allAppsCursor.getColumnIndex(DatabaseManager.appHighlight)));
                    app.setAppHighlightText(allAppsCursor.getString(allAppsCursor.getColumnIndex(DatabaseManager.appHighlightText)));
                    app.setAppIconUrl(allAppsCursor.getString(allAppsCursor.getColumnIndex(DatabaseManager.appIconUrl)));
                    app.setAppImage1(allAppsCursor.getString(allAppsCursor.getColumnIndex(DatabaseManager.appImage1)));
                    app.setAppImage2(allAppsCursor.getString(allAppsCursor.getColumnIndex(DatabaseManager.appImage2)));
                    app.setAppImage3(allAppsCursor.getString(allAppsCursor.getColumnIndex(DatabaseManager.appImage3)));
                    app.setAppImage4(allAppsCursor.getString(allAppsCursor.getColumnIndex(DatabaseManager.appImage4)));
                    app.setAppImage5(allAppsCursor.getString(allAppsCursor.getColumnIndex(DatabaseManager.appImage5)));
                    app.setAppIsDeleteIt(allAppsCursor.getString(allAppsCursor.getColumnIndex(DatabaseManager.appIsDeleteIt)));
                    app.setAppIsExpired(allAppsCursor.getString(allAppsCursor.getColumnIndex(DatabaseManager.appIsExpired)));
                    app.setAppIsLive(allAppsCursor.getString(allAppsCursor.getColumnIndex(DatabaseManager.appIsLive)));
                    app.setAppIsPromocodeApp(allAppsCursor.getString(allAppsCursor.getColumnIndex(DatabaseManager.appIsPromocodeApp)));
                    app.setAppIsPublished(allAppsCursor.getString(allAppsCursor.getColumnIndex(DatabaseManager.appIsPublished)));
                    app.setAppMessageText(allAppsCursor.getString(allAppsCursor.getColumnIndex(DatabaseManager.appMessageText)));
                    app.setAppname(allAppsCursor.getString(allAppsCursor.getColumnIndex(DatabaseManager.appname)));
                    app.setAppOrderid(allAppsCursor.getInt(allAppsCursor.getColumnIndex(DatabaseManager.appOrderid)));
                    app.setAppOfferTill(allAppsCursor.getLong(allAppsCursor.getColumnIndex(DatabaseManager.appOfferTill)));
                    app.setAppLikesCount(allAppsCursor.getInt(allAppsCursor.getColumnIndex(DatabaseManager.appLikesCount)));
                    app.setAppStarCount(allAppsCursor.getInt(allAppsCursor.getColumnIndex(DatabaseManager.appStarCount)));

                    app.setAppType(allAppsCursor.getString(allAppsCursor.getColumnIndex(DatabaseManager.appType)));
                    app.setAppuid(allAppsCursor.getInt(allAppsCursor.getColumnIndex(DatabaseManager.appuid)));
                    // The _id column fills appid, the same value addApp stored after its insert.
                    app.setAppid(allAppsCursor.getInt(allAppsCursor.getColumnIndex(DatabaseManager.app_id)));

                    allApps.add(app);
                } while (allAppsCursor.moveToNext());
            }
        }

        allAppsCursor.close();
        return allApps;
    }

    /**
     * Deletes by local row id, with the id joined into the where clause, so 5 gives _id=5. An id
     * with no row deletes nothing.
     */
    public static void deleteAppById(int appId, Context context) {
        context.getContentResolver().delete(
                DBAppsContentProvider.CONTENT_URI, "_id=" + appId, null);
    }

    /**
     * Resolves the uid to a row with getAppByUId, then deletes by that row's _id. With no match
     * nothing is deleted, and if several rows share the uid only the first one found is removed.
     */
    public static void deleteAppByUId(int appUId, Context context) {
        AppSalesMaster app = AppSalesMaster.getAppByUId(appUId, context);

        if (app != null) {
            context.getContentResolver().delete(
                    DBAppsContentProvider.CONTENT_URI, DatabaseManager.app_id + "=" + app.getAppid(), null);
        }

    }

    /**
     * Counts rows by running the same unfiltered query as getAllApps and reading getCount, without
     * reading any column.
     */
    public static int getTotalCountApps(Context context) {
        String[] projection = DatabaseManager.Cls_FreeApps;
        Uri allValues = DBAppsContentProvider.CONTENT_URI;
        Cursor allAppsCursor = context.getContentResolver()
                .query(allValues, projection, null, null, null);
        int totalCount = 0;
        if (allAppsCursor != null) {
            totalCount = allAppsCursor.getCount();
        }
        allAppsCursor.close();
        return totalCount;
    }

    /**
     * Addresses the row through the Uri path instead of a selection, so id 7 queries CONTENT_URI/7
     * and the provider has to map that path to the _id. Returns null when no row comes back;
     * otherwise the object is built from the first row.
     */
    public static AppSalesMaster getAppById(int appid, Context context) {
        AppSalesMaster app = null;
        String[] projection = DatabaseManager.Cls_FreeApps;
        Uri allValues = Uri.parse(DBAppsContentProvider.CONTENT_URI + "/"
                + appid);
        Cursor oneAppCursor = context.getContentResolver().query(allValues,
                projection, null, null, null);
        // The getCount() > 0 check guards moveToFirst, so an empty result is never read from a
        // cursor that has no current row.
        if (oneAppCursor != null && oneAppCursor.getCount() > 0) {
            oneAppCursor.moveToFirst();
            app = new AppSalesMaster();
            app.setAppCategory(oneAppCursor.getString(oneAppCursor.getColumnIndex(DatabaseManager.appCategory)));
            app.setAppCreatedOn(oneAppCursor.getLong(oneAppCursor.getColumnIndex(DatabaseManager.appCreatedOn)));
            app.setAppdescription(oneAppCursor.getString(oneAppCursor.getColumnIndex(DatabaseManager.appdescription)));
            app.setAppdomain(oneAppCursor.getString(oneAppCursor.getColumnIndex(DatabaseManager.appdomain)));
            app.setAppHighlight(oneAppCursor.getString(oneAppCursor.getColumnIndex(DatabaseManager.appHighlight)));
            app.setAppHighlightText(oneAppCursor.getString(oneAppCursor.getColumnIndex(DatabaseManager.appHighlightText)));
            app.setAppIconUrl(oneAppCursor.getString(oneAppCursor.getColumnIndex(DatabaseManager.appIconUrl)));
            app.setAppImage1(oneAppCursor.getString(oneAppCursor.getColumnIndex(DatabaseManager.appImage1)));
            app.setAppImage2(oneAppCursor.getString(oneAppCursor.getColumnIndex(DatabaseManager.appImage2)));
            app.setAppImage3(oneAppCursor.getString(oneAppCursor.getColumnIndex(DatabaseManager.appImage3)));
            app.setAppImage4(oneAppCursor.getString(oneAppCursor.getColumnIndex(DatabaseManager.appImage4)));
            app.setAppImage5(oneAppCursor.getString(oneAppCursor.getColumnIndex(DatabaseManager.appImage5)));
            app.setAppIsDeleteIt(oneAppCursor.getString(oneAppCursor.getColumnIndex(DatabaseManager.appIsDeleteIt)));
            app.setAppIsExpired(oneAppCursor.getString(oneAppCursor.getColumnIndex(DatabaseManager.appIsExpired)));
            app.setAppIsLive(oneAppCursor.getString(oneAppCursor.getColumnIndex(DatabaseManager.appIsLive)));
            app.setAppIsPromocodeApp(oneAppCursor.getString(oneAppCursor.getColumnIndex(DatabaseManager.appIsPromocodeApp)));
            app.setAppIsPublished(oneAppCursor.getString(oneAppCursor.getColumnIndex(DatabaseManager.appIsPublished)));

            app.setAppMessageText(oneAppCursor.getString(oneAppCursor.getColumnIndex(DatabaseManager.appMessageText)));
            app.setAppname(oneAppCursor.getString(oneAppCursor.getColumnIndex(DatabaseManager.appname)));

            app.setAppOrderid(oneAppCursor.getInt(oneAppCursor.getColumnIndex(DatabaseManager.appOrderid)));
            app.setAppOfferTill(oneAppCursor.getLong(oneAppCursor.getColumnIndex(DatabaseManager.appOfferTill)));
            app.setAppLikesCount(oneAppCursor.getInt(oneAppCursor.getColumnIndex(DatabaseManager.appLikesCount)));
            app.setAppStarCount(oneAppCursor.getInt(oneAppCursor.getColumnIndex(DatabaseManager.appStarCount)));
            app.setAppType(oneAppCursor.getString(oneAppCursor.getColumnIndex(DatabaseManager.appType)));
            app.setAppuid(oneAppCursor.getInt(oneAppCursor.getColumnIndex(DatabaseManager.appuid)));
            app.setAppid(oneAppCursor.getInt(oneAppCursor.getColumnIndex(DatabaseManager.app_id)));
        }
        oneAppCursor.close();
        return app;
    }


    /**
     * Matches appuid through a ? placeholder, passing the number as text, so 42 becomes "42".
     * Returns null when nothing matches and reads only the first row when several share the uid.
     */
    public static AppSalesMaster getAppByUId(int appuid, Context context) {
        AppSalesMaster app = null;
        String[] projection = DatabaseManager.Cls_FreeApps;
        Uri allValues = DBAppsContentProvider.CONTENT_URI;
        // The selection is built from the same column constant used on insert, so renaming that
        // column in DatabaseManager keeps this lookup in step.
        Cursor oneAppCursor = context.getContentResolver()
                .query(allValues, projection, DatabaseManager.appuid + " =?",
                        new String[]{appuid + ""}, null);
        if (oneAppCursor != null && oneAppCursor.getCount() > 0) {
            oneAppCursor.moveToFirst();
            app = new AppSalesMaster();
            app.setAppCategory(oneAppCursor.getString(oneAppCursor.getColumnIndex(DatabaseManager.appCategory)));
            app.setAppCreatedOn(oneAppCursor.getLong(oneAppCursor.getColumnIndex(DatabaseManager.appCreatedOn)));
            app.setAppdescription(oneAppCursor.getString(oneAppCursor.getColumnIndex(DatabaseManager.appdescription)));
            app.setAppdomain(oneAppCursor.getString(oneAppCursor.getColumnIndex(DatabaseManager.appdomain)));
            app.setAppHighlight(oneAppCursor.getString(oneAppCursor.getColumnIndex(DatabaseManager.appHighlight)));
            app.setAppHighlightText(oneAppCursor.getString(oneAppCursor.getColumnIndex(DatabaseManager.appHighlightText)));
            app.setAppIconUrl(oneAppCursor.getString(oneAppCursor.getColumnIndex(DatabaseManager.appIconUrl)));
            app.setAppImage1(oneAppCursor.getString(oneAppCursor.getColumnIndex(DatabaseManager.appImage1)));
            app.setAppImage2(oneAppCursor.getString(oneAppCursor.getColumnIndex(DatabaseManager.appImage2)));
            app.setAppImage3(oneAppCursor.getString(oneAppCursor.getColumnIndex(DatabaseManager.appImage3)));
            app.setAppImage4(oneAppCursor.getString(oneAppCursor.getColumnIndex(DatabaseManager.appImage4)));
            app.setAppImage5(oneAppCursor.getString(oneAppCursor.getColumnIndex(DatabaseManager.appImage5)));
            app.setAppIsDeleteIt(oneAppCursor.getString(oneAppCursor.getColumnIndex(DatabaseManager.appIsDeleteIt)));
            app.setAppIsExpired(oneAppCursor.getString(oneAppCursor.getColumnIndex(DatabaseManager.appIsExpired)));
            app.setAppIsLive(oneAppCursor.getString(oneAppCursor.getColumnIndex(DatabaseManager.appIsLive)));
            app.setAppIsPromocodeApp(oneAppCursor.getString(oneAppCursor.getColumnIndex(DatabaseManager.appIsPromocodeApp)));
            app.setAppIsPublished(oneAppCursor.getString(oneAppCursor.getColumnIndex(DatabaseManager.appIsPublished)));

            app.setAppMessageText(oneAppCursor.getString(oneAppCursor.getColumnIndex(DatabaseManager.appMessageText)));
            app.setAppname(oneAppCursor.getString(oneAppCursor.getColumnIndex(DatabaseManager.appname)));

            app.setAppOrderid(oneAppCursor.getInt(oneAppCursor.getColumnIndex(DatabaseManager.appOrderid)));
            app.setAppOfferTill(oneAppCursor.getLong(oneAppCursor.getColumnIndex(DatabaseManager.appOfferTill)));
            app.setAppLikesCount(oneAppCursor.getInt(oneAppCursor.getColumnIndex(DatabaseManager.appLikesCount)));
            app.setAppStarCount(oneAppCursor.getInt(oneAppCursor.getColumnIndex(DatabaseManager.appStarCount)));
            app.setAppType(oneAppCursor.getString(oneAppCursor.getColumnIndex(DatabaseManager.appType)));
            app.setAppuid(oneAppCursor.getInt(oneAppCursor.getColumnIndex(DatabaseManager.appuid)));
            app.setAppid(oneAppCursor.getInt(oneAppCursor.getColumnIndex(DatabaseManager.app_id)));
        }
        oneAppCursor.close();
        return app;
    }



    /**
     * Applies the caller's ContentValues to the row at CONTENT_URI/id. It then re-reads the row
     * with getAppById, so the result shows what storage holds, not the values passed in. Keys must
     * be DatabaseManager column names. Returns null when no row has that id.
     */
    public static AppSalesMaster updateApp(ContentValues values, int id, Context context) {
        Uri app = Uri.parse(DBAppsContentProvider.CONTENT_URI + "/" + id);
        context.getContentResolver().update(app, values, null, null);
        return getAppById(id, context);
    }

    /**
     * Looks up the uid to get the row's _id, updates through the id Uri, then queries by the same
     * uid again for the result. With no matching uid nothing is updated and the second lookup
     * returns null. If values changes appuid, the re-read by the old uid may not find the updated
     * row.
     */
    public static AppSalesMaster updateAppByUid(ContentValues values, int appUid, Context context) {
        AppSalesMaster app = AppSalesMaster.getAppByUId(appUid, context);

        if (app != null) {
            Uri appUri = Uri.parse(DBAppsContentProvider.CONTENT_URI + "/" + app.getAppid());
            context.getContentResolver().update(appUri, values, null, null);
        }
        return getAppByUId(appUid, context);
    }

}
