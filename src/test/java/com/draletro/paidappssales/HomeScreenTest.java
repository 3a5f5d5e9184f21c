package com.draletro.paidappssales;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import com.draletro.paidappssales.activities.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {

    // J1: the start shows HomeActivity with its title, the drawer closed and the empty view; back twice leaves
    @Test
    public void startShowsTitleClosedDrawerAndEmptyView() throws Exception {
        Activity home = AppHost.start("");
        assertTrue(home instanceof HomeActivity);
        TextView title = home.findViewById(R.id.toolbar_title);
        assertEquals(home.getString(R.string.app_name), title.getText().toString());
        assertNotEquals(Typeface.DEFAULT, title.getTypeface());
        DrawerLayout drawer = home.findViewById(R.id.drawer_layout);
        assertFalse(drawer.isDrawerOpen(drawer.findDrawerWithGravity(Gravity.START)));
        assertEquals(View.VISIBLE, home.findViewById(R.id.emptyView).getVisibility());

        // back once shows the exit toast and stays; again within 4 s leaves, after 4 s it counts as once
        home.onBackPressed();
        assertEquals(home.getString(R.string.trans_exit_msg), ShadowToast.getTextOfLatestToast());
        Thread.sleep(4100);
        home.onBackPressed();
        assertFalse(home.isFinishing());
        home.onBackPressed();
        assertTrue(home.isFinishing());
    }
}
