/*
 * Robolectric tests of the purchase paths in HomeActivity and UnlockActivity. They use TestStore,
 * which is filled with products and existing purchases before an activity is built and is cleared
 * after every test. HomeActivity's listener is reached by reflection on its
 * purchasesUpdatedListener field and is given results built through private constructors, while
 * UnlockActivity's onPurchasesUpdated is called directly. Purchases are built from JSON holding a
 * product id, a token derived from it, a state and an acknowledged flag. Outcomes are read from
 * Helper.isProFeaturesAllowed, mainApp.isAppUnlocked, the latest dialog or toast, started intents
 * and the store's own purchase list. One more test checks that Helper.RatingInit asks for a review
 * only once.
 */
package com.draletro.paidappssales;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Insets;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;
import android.widget.ImageButton;
import android.widget.TextView;

import b.a.a.a.g;
import b.a.a.a.i;
import b.a.a.a.o;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientImpl.TestStore;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.QueryPurchasesParams;
import com.draletro.paidappssales.activities.HomeActivity;
import com.draletro.paidappssales.activities.UnlockActivity;
import com.draletro.paidappssales.utilities.Helper;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PurchasesTest {
    /**
     * Product ids for the unlock and the tip. The tests show that owning either one unlocks the
     * app.
     */
    private static final String UNLOCK = "com.draletro.paidappssales.unlock";
    private static final String TIP = "com.draletro.paidappssales.tip";
    /**
     * Raw purchaseState values written into the purchase JSON, so the state goes through
     * Purchase's own parsing.
     */
    private static final int PURCHASED = 0;
    private static final int PENDING = 4;

    @After
    public void noStore() {
        // The store is reached through static methods, so without clearing it a test's products
        // and purchases would still be there in the next test.
        TestStore.clear();
    }

    // J11: billing finds no store; the Unlock item's dialog; a reported purchase unlocks, thanks, restarts
    @Test
    public void homeBillingDialogAndReportedPurchase() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // With no store installed, building the activity tries to connect billing, and the test
        // checks for the client's log line instead of a returned result.
        assertTrue(ShadowLog.getLogsForTag("BillingClient").stream()
                .anyMatch(log -> log.msg.equals("Billing service unavailable on device.")));
        home.findViewById(R.id.left_menu_unlock).performClick();
        Dialog buy = ShadowDialog.getLatestDialog();
        assertTrue(buy.isShowing());
        buy.findViewById(R.id.txtUnlock).performClick(); // no product details: no purchase flow
        // Tapping Unlock closes the dialog even though no purchase flow can start.
        assertFalse(buy.isShowing());
        home.findViewById(R.id.left_menu_unlock).performClick();
        // The second button of the same dialog opens the separate pro app's store page instead.
        ShadowDialog.getLatestDialog().findViewById(R.id.txtBuyProApp).performClick();
        assertEquals("market://details?id=com.draletro.paidappssalespro",
                shadowOf(home).getNextStartedActivity().getDataString());
        assertFalse(Helper.isProFeaturesAllowed());

        // A purchased, unacknowledged unlock purchase passed to HomeActivity's listener is enough
        // to turn on both unlock checks.
        report(home, o.k, purchase(UNLOCK, PURCHASED, false));
        assertTrue(Helper.isProFeaturesAllowed());
        assertTrue(mainApp.isAppUnlocked());
        AlertDialog thanks = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Thank you for the purchase", shadowOf(thanks).getTitle().toString());
        // Confirming the thanks dialog restarts the app. After idle, the next start is
        // HomeActivity with CLEAR_TASK, which replaces the whole task.
        thanks.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        Intent restart = shadowOf(home).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), restart.getComponent().getClassName());
        assertTrue((restart.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
    }

    // HomeActivity's listener: canceled and pending unlock nothing; "already owned" unlocks
    @Test
    public void homeListenerResponseCodesAndPendingPurchase() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // The dialog from setup, if any, is remembered so the test can tell that the report after
        // it shows nothing new.
        Dialog before = ShadowDialog.getLatestDialog();
        report(home, make(g.class, 1), purchase(UNLOCK, PURCHASED, true));
        // A purchased and already acknowledged purchase still unlocks nothing when the result
        // reports a cancel.
        assertFalse(Helper.isProFeaturesAllowed());
        assertEquals(before, ShadowDialog.getLatestDialog());
        report(home, o.k, purchase(UNLOCK, PENDING, false));
        assertFalse(Helper.isProFeaturesAllowed());
        // No purchase list is passed here (report sends null for none), so this unlock comes from
        // the result code alone.
        report(home, make(g.class, 7));
        assertTrue(Helper.isProFeaturesAllowed());
    }

    // J12: no store: toolbar, three buttons, "connecting", Get Pro's store page, insets, close arrow
    @Test
    public void unlockScreenWithoutStore() throws Exception {
        // No store is installed, so billing never connects.
        UnlockActivity unlock = Robolectric.buildActivity(UnlockActivity.class).setup().get();
        idle();
        ViewGroup toolbar = unlock.findViewById(R.id.toolbar);
        String connecting = unlock.getString(R.string.msg_connecting_billing);
        unlock.findViewById(R.id.btnUnlockInApp).performClick();
        // Until billing connects, each paid button answers with the connecting toast instead of
        // starting a flow.
        assertEquals(connecting, ShadowToast.getTextOfLatestToast());
        // Reset so the next check cannot pass on the toast from the first button.
        ShadowToast.reset();
        unlock.findViewById(R.id.btnTipUs).performClick();
        assertEquals(connecting, ShadowToast.getTextOfLatestToast());
        unlock.findViewById(R.id.btnGetProApp).performClick();
        assertEquals("market://details?id=com.draletro.paidappssalespro",
                shadowOf(unlock).getNextStartedActivity().getDataString());

        View bottom = unlock.findViewById(R.id.bottomActionContainer);
        // 48 px of navigation bar at the bottom edge.
        bottom.dispatchApplyWindowInsets(new WindowInsets.Builder()
                .setInsets(WindowInsets.Type.navigationBars(), Insets.of(0, 0, 0, 48)).build());
        float density = unlock.getResources().getDisplayMetrics().density;
        // The bottom padding is 16 dp plus the inset: at density 1 that is 16 + 48 = 64 px.
        assertEquals((int) (16 * density) + 48, bottom.getPaddingBottom());
        for (int n = 0; n < toolbar.getChildCount(); n++) {
            // The toolbar's back arrow is found by its type, and clicking it must finish the
            // screen.
            if (toolbar.getChildAt(n) instanceof ImageButton) {
                toolbar.getChildAt(n).performClick();
            }
        }
        assertTrue(unlock.isFinishing());
    }

    // J12: a store with both products: prices shown, Unlock buys, unlocks, acknowledges, thanks
    @Test
    public void unlockScreenBuysWithStore() throws Exception {
        // Both products have prices and the store holds no purchases.
        TestStore.install(Arrays.asList(TestStore.product(UNLOCK, "$1.99"), TestStore.product(TIP, "$0.99")),
                Collections.emptyList());
        UnlockActivity unlock = Robolectric.buildActivity(UnlockActivity.class).setup().get();
        idle();
        TextView btnUnlock = unlock.findViewById(R.id.btnUnlockInApp);
        // The prices fetched from the store are appended to the button labels in parentheses.
        assertTrue(btnUnlock.getText().toString().endsWith("($1.99)"));
        assertTrue(((TextView) unlock.findViewById(R.id.btnTipUs)).getText().toString().endsWith("($0.99)"));
        assertFalse(mainApp.isAppUnlocked());
        btnUnlock.performClick();
        idle();
        assertTrue(mainApp.isAppUnlocked());
        assertTrue(Helper.isProFeaturesAllowed());
        assertEquals("Thank You!", shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getTitle().toString());
        // The store itself records the acknowledgement, as a fresh client sees it; it holds only
        // this one purchase.
        assertTrue(storePurchases().get(0).isAcknowledged());
    }

    // UnlockActivity: owned purchases found at start (pending skipped, purchased unlocked and acknowledged)
    @Test
    public void unlockScreenExistingPurchases() throws Exception {
        // A pending unlock purchase found at start must be skipped and leave the app locked.
        TestStore.install(Collections.singletonList(TestStore.product(UNLOCK, null)),
                Collections.singletonList(purchase(UNLOCK, PENDING, false)));
        UnlockActivity unlock = Robolectric.buildActivity(UnlockActivity.class).setup().get();
        idle();
        assertFalse(mainApp.isAppUnlocked());
        unlock.findViewById(R.id.btnUnlockInApp).performClick(); // the product has no offer
        assertEquals("No offer available", ShadowToast.getTextOfLatestToast());

        // A second store holds only a purchased tip. The start-up query of a new UnlockActivity
        // unlocks from it, so the tip alone counts as owning the app.
        TestStore.install(Collections.emptyList(), Collections.singletonList(purchase(TIP, PURCHASED, false)));
        Robolectric.buildActivity(UnlockActivity.class).setup();
        idle();
        assertTrue(mainApp.isAppUnlocked());
        assertTrue(storePurchases().get(0).isAcknowledged());
    }

    // UnlockActivity's listener: canceled says so; OK with only a pending purchase unlocks nothing
    @Test
    public void unlockListenerCanceledAndPending() throws Exception {
        UnlockActivity unlock = Robolectric.buildActivity(UnlockActivity.class).setup().get();
        idle();
        // A canceled result arrives with a null purchase list.
        unlock.onPurchasesUpdated(make(BillingResult.class, BillingClient.BillingResponseCode.USER_CANCELED), null);
        assertEquals("Purchase canceled", ShadowToast.getTextOfLatestToast());
        unlock.onPurchasesUpdated(make(BillingResult.class, BillingClient.BillingResponseCode.OK),
                Collections.singletonList(purchase(UNLOCK, PENDING, false)));
        idle();
        assertFalse(mainApp.isAppUnlocked());
        // No dialog at all has been shown in this test, so a pending purchase brings no thanks.
        assertNull(ShadowDialog.getLatestDialog());
    }

    // J14: the review is asked for once, and never again
    @Test
    public void reviewAskedOnce() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        looper.idle();
        Helper.RatingInit(activity);
        assertFalse(looper.isIdle()); // the review request's answer is on its way
        looper.idle();
        Helper.RatingInit(activity);
        // The second call posts no work, so the looper stays idle.
        assertTrue(looper.isIdle());
    }

    private static void idle() {
        // Runs only the tasks already due and does not move the looper's clock forward.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Purchase purchase(String id, int state, boolean acknowledged) throws Exception {
        // The token is derived from the product id, so every purchase of one product has the same
        // token. The signature is left empty.
        return new Purchase("{\"productId\":\"" + id + "\",\"purchaseToken\":\"t-" + id + "\",\"purchaseState\":"
                + state + ",\"acknowledged\":" + acknowledged + "}", "");
    }

    // Billing results have no public constructor: a test makes one with the code it needs.
    private static <T> T make(Class<T> cls, int code) throws Exception {
        // The constructor taking one int is made accessible and called with the code the test
        // needs.
        Constructor<T> constructor = cls.getDeclaredConstructor(int.class);
        constructor.setAccessible(true);
        return constructor.newInstance(code);
    }

    private static void report(HomeActivity home, g result, Purchase... purchases) throws Exception {
        // The field name must match HomeActivity's field, or getDeclaredField throws.
        Field field = HomeActivity.class.getDeclaredField("purchasesUpdatedListener");
        field.setAccessible(true);
        ((i) field.get(home)).onPurchasesUpdated(result, purchases.length == 0 ? null : Arrays.asList(purchases));
        idle();
    }

    // What the store holds now, asked as any app would.
    private static List<Purchase> storePurchases() {
        List<Purchase> found = new ArrayList<>();
        // A new client reads the TestStore's current purchases, which shows what the activity left
        // in the store.
        BillingClient client = BillingClient.newBuilder(RuntimeEnvironment.getApplication()).build();
        client.startConnection(new BillingClientStateListener() {
            public void onBillingSetupFinished(BillingResult result) {
            }

            public void onBillingServiceDisconnected() {
            }
        });
        // The callback adds the purchases to found. idle runs it on the main looper before found
        // is returned, so the list stays empty if the answer is not posted by then.
        client.queryPurchasesAsync(QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.INAPP)
                .build(), (result, purchases) -> found.addAll(purchases));
        idle();
        return found;
    }
}
