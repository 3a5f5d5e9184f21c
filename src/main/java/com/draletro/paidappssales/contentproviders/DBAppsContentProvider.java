/*
 * Exposes the FreeAppsMain table through content URIs: the freeapps path addresses the whole table
 * and freeapps/<number> one row by _id. A static UriMatcher turns each URI into RECORDS or
 * RECORDID, and each operation branches on that code, rejecting unknown URIs. onCreate must run
 * first, since it creates the DatabaseManager every other method uses. Insert, update and delete
 * notify observers on the URI they were given, and query registers its cursor on its URI, so
 * watchers of that URI see the changes.
 */
package com.draletro.paidappssales.contentproviders;

import android.content.ContentProvider;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQueryBuilder;
import android.net.Uri;
import android.text.TextUtils;

import com.draletro.paidappssales.backend.DatabaseManager;

public class DBAppsContentProvider extends ContentProvider {

    // database
    private DatabaseManager db;
    // used for the UriMatcher
    public static final int RECORDS = 500;
    public static final int RECORDID = 550;

    private static final String _AUTHORITY = "com.draletro.paidappssales.contentproviders.DBAppsContentProvider";
    private static final String RECORDS_BASE_PATH = "freeapps";

    public static final Uri CONTENT_URI = Uri.parse("content://" + _AUTHORITY
            + "/" + RECORDS_BASE_PATH);

    public static final String CONTENT_TYPE = ContentResolver.CURSOR_DIR_BASE_TYPE
            + "/nu-freeapps";
    public static final String CONTENT_ITEM_TYPE = ContentResolver.CURSOR_ITEM_BASE_TYPE
            + "/nu-freeapp";

    /**
     * Built with NO_MATCH as the root code, so any URI outside the two patterns below matches to
     * -1 and falls to each method's default branch.
     */
    private static final UriMatcher URIMatcher = new UriMatcher(
            UriMatcher.NO_MATCH);

    static {
        URIMatcher.addURI(_AUTHORITY, RECORDS_BASE_PATH, RECORDS);
        // The # wildcard matches only digits, so freeapps/7 gives RECORDID while freeapps/abc
        // gives NO_MATCH.
        URIMatcher.addURI(_AUTHORITY, RECORDS_BASE_PATH + "/#", RECORDID);
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        int rowsDeleted = 0;
        SQLiteDatabase sqlDB = db.getWritableDatabase();
        String id;

        switch (URIMatcher.match(uri)) {
            case RECORDS:
                // With a null selection SQLiteDatabase.delete removes every row in the table.
                rowsDeleted = sqlDB.delete("FreeAppsMain",
                        selection, selectionArgs);
                break;

            case RECORDID:
                id = uri.getLastPathSegment();

                // For freeapps/7 with no selection the clause is _id=7; with selection name=? it
                // becomes name=? and _id=7, and selectionArgs still fill the caller's
                // placeholders.
                if (TextUtils.isEmpty(selection)) {
                    rowsDeleted = sqlDB.delete("FreeAppsMain",
                            "_id=" + id, null);
                } else {
                    rowsDeleted = sqlDB.delete("FreeAppsMain",
                            selection + " and _id=" + id,
                            selectionArgs);
                }
                break;

            default:
                throw new IllegalArgumentException(
                        "Error: Invalid URI from DBAppsContentProvider" + uri);
        }

        getContext().getContentResolver().notifyChange(uri, null);
        return rowsDeleted;
    }

    @Override
    public String getType(Uri uri) {
        // Directory type for the table URI, item type for a numbered URI, null for anything else.
        String ctype = "";
        int uriType = URIMatcher.match(uri);
        switch (uriType) {
            case RECORDS:
                ctype = CONTENT_TYPE;
                break;
            case RECORDID:
                ctype = CONTENT_ITEM_TYPE;
                break;
            default:
                ctype = null;
                break;
        }
        return ctype;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        long id = 0;
        int uriType = URIMatcher.match(uri);
        SQLiteDatabase sqlDB = db.getWritableDatabase();
        // Only the table URI inserts; a numbered or unknown URI leaves id at 0 and ends in the
        // SQLException below.
        switch (uriType) {
            case RECORDS:
                id = sqlDB.insert("FreeAppsMain", null, values);
                break;
            default:
                break;
        }
        // SQLiteDatabase.insert returns -1 on failure, so a failed insert also reaches the
        // exception; on success row 12 yields freeapps/12, while observers are notified on the
        // table URI passed in.
        if (id > 0) {
            Uri _uri = ContentUris.withAppendedId(uri, id);
            getContext().getContentResolver().notifyChange(uri, null);
            return _uri;
        }
        throw new SQLException("Error on inserting row " + uri);
    }

    @Override
    public boolean onCreate() {
        // Only constructs the DatabaseManager; each operation asks it for a database when called.
        db = new DatabaseManager(getContext());
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection,
                        String[] selectionArgs, String sortOrder) {

        // Using SQLiteQueryBuilder instead of query() method
        SQLiteQueryBuilder queryBuilder = new SQLiteQueryBuilder();

        // Set the table
        int uriType = URIMatcher.match(uri);
        switch (uriType) {
            case RECORDS:
                queryBuilder.setTables("FreeAppsMain");
                break;
            case RECORDID:
                // adding the ID to the original query
                queryBuilder.setTables("FreeAppsMain");
                // SQLiteQueryBuilder combines this appended clause with the caller's selection
                // using AND.
                queryBuilder.appendWhere("_id="
                        + uri.getLastPathSegment());
                break;
            default:
                throw new IllegalArgumentException("Error on unknown uri");
        }

        SQLiteDatabase database = db.getReadableDatabase();
        Cursor cursor = queryBuilder.query(database, projection, selection,
                selectionArgs, null, null, sortOrder);
        // make sure that potential listeners are getting notified
        cursor.setNotificationUri(getContext().getContentResolver(), uri);
        return cursor;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection,
                      String[] selectionArgs) {

        SQLiteDatabase sqlDB = db.getWritableDatabase();
        int rowsUpdated = 0;
        int uriType = URIMatcher.match(uri);
        switch (uriType) {
            case RECORDS:
                rowsUpdated = sqlDB.update(
                        "FreeAppsMain",
                        values, selection, selectionArgs);
                break;
            case RECORDID:
                String id = uri.getLastPathSegment();
                // Here the id comes first: freeapps/7 with selection name=? becomes _id=7 AND
                // name=?.
                StringBuilder modSelection = new StringBuilder("_id="
                        + id);

                if (!TextUtils.isEmpty(selection)) {
                    modSelection.append(" AND " + selection);
                }
                rowsUpdated = sqlDB.update("FreeAppsMain",
                        values, modSelection.toString(), selectionArgs);
                break;
            default:
                throw new IllegalArgumentException("Error for unknown uri");
        }

        // Notifies even when rowsUpdated is 0.
        getContext().getContentResolver().notifyChange(uri, null);
        return rowsUpdated;
    }
}
