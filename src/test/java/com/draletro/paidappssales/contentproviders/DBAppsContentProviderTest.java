/*
 * Robolectric tests of DBAppsContentProvider. Sales are added through AppSalesMaster.addApp, which
 * returns the stored sale with its assigned appid. They are then read, renamed, counted and
 * deleted, either through AppSalesMaster or directly through the ContentResolver. The resolver
 * calls use the table URI and item URIs made by appending an id. The second test pins down how an
 * item URI combines its id with a caller's selection, which types getType reports, and which URIs
 * are refused.
 */
package com.draletro.paidappssales.contentproviders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.SQLException;
import android.net.Uri;

import com.draletro.paidappssales.backend.AppSalesMaster;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DBAppsContentProviderTest {
    final Context context = RuntimeEnvironment.getApplication();
    /**
     * One ContentValues reused for updates; each test puts only appname in it.
     */
    final ContentValues named = new ContentValues();

    /**
     * Returns the id the store assigned, so callers can build an item URI or look the sale up.
     */
    int add(String name) {
        AppSalesMaster sale = new AppSalesMaster();
        sale.appname = name;
        return AppSalesMaster.addApp(sale, context).appid;
    }

    // J15 as AppSalesMaster uses it: insert, query and update by item URI, count, delete
    @Test
    public void appSalesMasterStoresReadsUpdatesAndDeletes() {
        int id = add("Chess");
        add("Other");
        named.put("appname", "Chess Pro");
        assertEquals("Chess Pro", AppSalesMaster.updateApp(named, id, context).appname);
        assertEquals(2, AppSalesMaster.getTotalCountApps(context));
        AppSalesMaster.deleteAppById(id, context);
        assertNull(AppSalesMaster.getAppById(id, context));
        assertEquals("Other", AppSalesMaster.getAllApps(context).get(0).appname);
    }

    @Test
    public void itemUriJoinsItsIdToTheSelectionAndUnknownUrisAreRefused() {
        ContentResolver resolver = context.getContentResolver();
        Uri table = DBAppsContentProvider.CONTENT_URI, unknown = Uri.withAppendedPath(table, "x/1");
        Uri a = Uri.withAppendedPath(table, "" + add("A"));
        add("B");
        // The selection "appname != ?" with "Z" matches both rows, yet the count is 1, because the
        // item URI narrows the query to its own row.
        assertEquals(1, resolver.query(a, null, "appname != ?", new String[] {"Z"}, null).getCount());
        named.put("appname", "A");
        assertEquals(1, resolver.update(a, named, "appname = ?", new String[] {"A"}));
        // Deleting through A's URI with a selection naming B removes nothing, so the id and the
        // selection must both match.
        assertEquals(0, resolver.delete(a, "appname = ?", new String[] {"B"}));
        assertEquals(1, resolver.delete(a, "appname = ?", new String[] {"A"}));
        // The table URI and an item URI report different types, and an unmatched path such as
        // "x/1" gives null rather than throwing.
        assertEquals(DBAppsContentProvider.CONTENT_TYPE, resolver.getType(table));
        assertEquals(DBAppsContentProvider.CONTENT_ITEM_TYPE, resolver.getType(a));
        assertNull(resolver.getType(unknown));
        // Inserting on an item URI throws SQLException, while query, update and delete on the
        // unmatched URI throw IllegalArgumentException.
        assertThrows(SQLException.class, () -> resolver.insert(a, named));
        assertThrows(IllegalArgumentException.class, () -> resolver.query(unknown, null, null, null, null));
        assertThrows(IllegalArgumentException.class, () -> resolver.update(unknown, named, null, null));
        assertThrows(IllegalArgumentException.class, () -> resolver.delete(unknown, null, null));
    }
}
