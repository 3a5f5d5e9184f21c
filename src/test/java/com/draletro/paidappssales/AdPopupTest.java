/*
 * Robolectric tests of the house-ad popup and of HouseAdsManager. One test drives AdPopupActivity
 * through its lifecycle on the main looper's clock. It checks the window width, the slideshow card
 * stepping through the list rows while the screen is resumed, the store links of the card and the
 * rows, and both close buttons. The other tests call HouseAdsManager.getRandomAds and
 * populateAdRow directly and expect a catalogue of 20 ads, one of which is
 * "com.example.touchlockfree". The helpers read a TextView's text, take the data URI of the next
 * started activity, and advance the paused main looper by whole seconds.
 */
package com.draletro.paidappssales;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.draletro.paidappssales.activities.AdPopupActivity;
import com.draletro.paidappssales.utilities.HouseAdsManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class AdPopupTest {

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static String opened(Activity activity) {
        // getNextStartedActivity removes the intent it returns, so each call sees the next start.
        // When nothing was started since the last call it returns null, and getData then throws.
        return shadowOf(activity).getNextStartedActivity().getData().toString();
    }

    private static void idle(int seconds) {
        // The paused looper runs only the tasks that fall due within this span, so idle(5) lets
        // the 5-second slideshow step fire once.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    // J13: a 94%-wide popup whose Close fits the screen; the card moves every 5 s while resumed, not while paused; the card
    // and the rows open their store pages; both close buttons close it
    @Test
    public void popupSlidesOpensStorePagesAndCloses() {
        ActivityController<AdPopupActivity> controller = Robolectric.buildActivity(AdPopupActivity.class).setup();
        Activity popup = controller.get();
        // 94% of the display width, cut to an int: a 320 px wide display gives (int) 300.8 = 300.
        assertEquals((int) (popup.getResources().getDisplayMetrics().widthPixels * 0.94f),
                popup.getWindow().getAttributes().width);
        View close = popup.findViewById(R.id.btnClosePopup);
        // The Close button must be laid out with some height and must end inside the window, not
        // below it.
        assertTrue(close.getHeight() > 0 && close.getBottom() <= popup.getWindow().getDecorView().getHeight());
        ViewGroup list = popup.findViewById(R.id.containerAppList);
        // The popup lists ten ads out of the twenty in the catalogue.
        assertEquals(10, list.getChildCount());
        // The card starts on the first row's ad and after one 5-second step shows the second row's
        // title and description.
        assertEquals(text(list.getChildAt(0), R.id.txtAdRowTitle), text(popup.getWindow().getDecorView(), R.id.txtSlideshowTitle));
        idle(5);
        assertEquals(text(list.getChildAt(1), R.id.txtAdRowTitle), text(popup.getWindow().getDecorView(), R.id.txtSlideshowTitle));
        assertEquals(text(list.getChildAt(1), R.id.txtAdRowDesc), text(popup.getWindow().getDecorView(), R.id.txtSlideshowDesc));

        controller.pause();
        // Twelve seconds would be two steps if the timer kept running, yet the card must stay on
        // row 1 while the screen is paused.
        idle(12);
        assertEquals(text(list.getChildAt(1), R.id.txtAdRowTitle), text(popup.getWindow().getDecorView(), R.id.txtSlideshowTitle));
        controller.resume();
        idle(5);
        // After resume the card goes on to row 2, so the rotation continues from where it stopped
        // rather than starting over.
        assertEquals(text(list.getChildAt(2), R.id.txtAdRowTitle), text(popup.getWindow().getDecorView(), R.id.txtSlideshowTitle));

        popup.findViewById(R.id.viewSlideshowAd).performClick();
        // Each row's tag holds its ad's package, and the card links to the ad it is showing at
        // that moment.
        assertEquals("market://details?id=" + list.getChildAt(2).getTag(), opened(popup));
        list.getChildAt(7).performClick();
        assertEquals("market://details?id=" + list.getChildAt(7).getTag(), opened(popup));
        // Opening a store page must leave the popup open.
        assertFalse(popup.isFinishing());

        popup.findViewById(R.id.btnCloseTopRight).performClick();
        assertTrue(popup.isFinishing());
        // The first popup is already finishing, so a second instance is used to test the other
        // close button.
        Activity other = Robolectric.buildActivity(AdPopupActivity.class).setup().get();
        other.findViewById(R.id.btnClosePopup).performClick();
        assertTrue(other.isFinishing());
    }

    @Test
    public void populateAdRowBindsTextsAndBothTapsOpenTheStorePage() {
        // A plain Activity serves as the context for inflating the row and for recording the
        // started store intents.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        View row = LayoutInflater.from(activity).inflate(R.layout.item_ad_row, null);
        // One random ad is enough, and the assertions compare against whichever ad was returned.
        HouseAdsManager.AdItem ad = HouseAdsManager.getRandomAds(activity, 1).get(0);
        HouseAdsManager.populateAdRow(row, ad, activity);
        assertEquals(ad.title, text(row, R.id.txtAdRowTitle));
        assertEquals(ad.description, text(row, R.id.txtAdRowDesc));
        row.performClick();
        assertEquals("market://details?id=" + ad.domain, opened(activity));
        row.findViewById(R.id.btnAdRowGet).performClick();
        assertEquals("market://details?id=" + ad.domain, opened(activity));
    }

    private static Set<String> domains(List<HouseAdsManager.AdItem> ads) {
        Set<String> domains = new HashSet<>();
        for (HouseAdsManager.AdItem ad : ads) {
            domains.add(ad.domain);
        }
        return domains;
    }

    @Test
    public void getRandomAdsGivesCountDistinctAdsAndAllAtMost() {
        Context context = RuntimeEnvironment.getApplication();
        // When fewer ads are asked for than the catalogue holds, the result has exactly that many,
        // with no package repeated.
        List<HouseAdsManager.AdItem> three = HouseAdsManager.getRandomAds(context, 3);
        assertEquals(3, three.size());
        assertEquals(3, domains(three).size());
        // 50 is more than the catalogue holds, so the result is capped at all 20, each one once.
        List<HouseAdsManager.AdItem> all = HouseAdsManager.getRandomAds(context, 50);
        assertEquals(20, all.size());
        assertEquals(20, domains(all).size());
        assertTrue(HouseAdsManager.getRandomAds(context, 0).isEmpty());
    }

    @Test
    public void getRandomAdsLeavesOutTheOwnPackage() {
        // The context reports the package of an app in the catalogue, as if the ads were shown
        // inside that app.
        Context asListedApp = new ContextWrapper(RuntimeEnvironment.getApplication()) {
            @Override
            public String getPackageName() {
                return "com.example.touchlockfree";
            }
        };
        Set<String> domains = domains(HouseAdsManager.getRandomAds(asListedApp, 50));
        // The caller's own package is left out, so asking for 50 gives the other 19.
        assertEquals(19, domains.size());
        assertFalse(domains.contains("com.example.touchlockfree"));
    }
}
