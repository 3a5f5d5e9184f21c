/*
 * Creates and versions the local SQLite file that holds the apps table, and defines the column
 * names the record class uses as ContentValues keys and cursor columns. SQLiteOpenHelper calls
 * onCreate when the file is first created and onUpgrade when VERSION is higher than the stored
 * version. onUpgrade drops the table and rebuilds it, so every stored row is lost on an upgrade.
 */
package com.draletro.paidappssales.backend;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DatabaseManager extends SQLiteOpenHelper {

    /**
     * Raise this after changing the table in onCreate. Installed databases otherwise keep their
     * old table, because onCreate runs only for a new file.
     */
    private static final int VERSION = 1;
    private static final String DB_NAME = "FreeAppsDB";

    public static final String TABLE_FREEAPPS = "FreeAppsMain";
    public static final String flag_status = "flagstatus";

    /**
     * Named _id and declared INTEGER PRIMARY KEY, so SQLite fills it with the row id when an
     * insert leaves it out.
     */
    public static final String app_id = "_id";
    public static final String appuid = "appuid";


    public static final String appdomain = "appdomain";
    public static final String appname = "appname";
    public static final String appdescription = "appdescription";
    public static final String appIconUrl = "appIconUrl";
    public static final String appImage1 = "appImage1";

    public static final String appImage2 = "appImage2";

    public static final String appImage3 = "appImage3";
    public static final String appImage4 = "appImage4";
    public static final String appImage5 = "appImage5";
    public static final String appLikesCount = "appLikesCount";
    public static final String appStarCount = "appStarCount";
    public static final String appMessageText = "appMessageText";
    public static final String appOfferTill = "appOfferTill";
    public static final String appCreatedOn = "appCreatedOn";
    public static final String appIsPromocodeApp = "appIsPromocodeApp";
    public static final String appType = "appType";
    public static final String appCategory = "appCategory";
    public static final String appHighlight = "appHighlight";
    public static final String appHighlightText = "appHighlightText";
    public static final String appIsPublished = "appIsPublished";
    public static final String appIsLive = "appIsLive";
    public static final String appIsDeleteIt = "appIsDeleteIt";
    public static final String appIsExpired = "appIsExpired";

    public static final String appOrderid = "appOrderid";


    /**
     * Default projection for every read shown. It lists each column except flag_status, so reads
     * through it do not return that column.
     */
    public static final String[] Cls_FreeApps = new String[]{app_id, appuid, appdomain,
            appname, appdescription, appIconUrl, appImage1, appImage2, appImage3, appImage4, appImage5, appLikesCount
            , appStarCount, appMessageText, appOfferTill, appCreatedOn
            , appOrderid, appIsPromocodeApp, appType, appCategory, appHighlight, appHighlightText, appIsPublished,
            appIsLive, appIsDeleteIt, appIsExpired};


    public DatabaseManager(Context context) {
        super(context, DB_NAME, null, VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {

        // Flag columns are declared INTEGER while the record writes strings; under SQLite type
        // affinity, text that is not a number, such as "false", is kept as text.
        db.execSQL("CREATE TABLE " + TABLE_FREEAPPS
                + "(" + app_id + " INTEGER PRIMARY KEY," + appCategory + " TEXT," + appCreatedOn + " INTEGER," + appdescription + " TEXT,"
                + appdomain + " TEXT," + appHighlight + " TEXT,"
                + appHighlightText + " TEXT," + appIconUrl + " TEXT," + appImage1 + " TEXT," + appImage2 + " TEXT,"
                + appImage3 + " TEXT," + appImage4 + " TEXT," + appImage5 + " TEXT," + appIsDeleteIt + " INTEGER,"
                + appIsExpired + " INTEGER," + appIsLive + " INTEGER," + appIsPromocodeApp + " TEXT," + appIsPublished + " INTEGER,"
                + appLikesCount + " INTEGER," + appMessageText + " TEXT," + appname + " TEXT," + appOfferTill + " INTEGER,"
                + appOrderid + " INTEGER," + appStarCount + " INTEGER," + appType + " TEXT,"
                + appuid + " INTEGER," + flag_status + " INTEGER)");

    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

        // The drop has to come first because the CREATE TABLE in onCreate has no IF NOT EXISTS and
        // would fail on an existing table.
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_FREEAPPS);

        onCreate(db);
    }

}
