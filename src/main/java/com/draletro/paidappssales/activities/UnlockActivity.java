/*
 * Offers a paid unlock and a tip through Google Play Billing, and records the result in the
 * isUnlocked preference. onCreate sets the theme, wires the toolbar and the three buttons, then
 * connects the billing client. Once setup reports OK, it fetches both products' details, which
 * fill in the price labels and make purchasing possible, and it looks up purchases the user
 * already owns. New purchases arrive in onPurchasesUpdated and owned ones in
 * handleExistingPurchases; both pass through handlePurchase, which acknowledges completed
 * purchases. The two detail fields stay null until the details query returns, so the buttons
 * depend on that callback.
 */
package com.draletro.paidappssales.activities;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PendingPurchasesParams;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.QueryProductDetailsResult;
import com.android.billingclient.api.QueryPurchasesParams;
import com.draletro.paidappssales.R;
import com.draletro.paidappssales.mainApp;
import com.draletro.paidappssales.utilities.Helper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class UnlockActivity extends BaseActivity {
    /**
     * Product id matched against query results and owned purchases for the unlock button.
     */
    private static final String PRODUCT_ID_ONE = "com.draletro.paidappssales.unlock";
    /**
     * Product id for the tip button; owning it also sets isUnlocked in handleExistingPurchases.
     */
    private static final String PRODUCT_ID_TWO = "com.draletro.paidappssales.tip";
    private BillingClient billingClient;
    /**
     * Filled only by onProductDetailsResult; while null, the matching button shows a connecting
     * message instead of buying.
     */
    private ProductDetails productOneDetails;
    private ProductDetails productTwoDetails;
    private Button btnUnlockInApp;
    private Button btnTipUs;
    private Button btnGetProApp;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The dark theme needs both the preference and an unlocked app, so a locked app always
        // gets the light theme.
        if (mainApp.preferences.getBoolean("key_dark_theme", false) && (mainApp.isAppUnlocked())) {
            setTheme(R.style.AppThemeSettingsDark);
        } else {
            setTheme(R.style.AppThemeSettingsLight);
        }
        // setTheme runs before super.onCreate and setContentView so the chosen theme applies when
        // the layout is inflated.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.unlock_activity);
        // Force white status bar icons
        Window window = getWindow();
        if (window != null) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getColor(R.color.colorPrimaryDark));
            View decorView = window.getDecorView();
            if (decorView != null) {
                // Clearing only the light-status-bar bit with & ~ keeps the other UI visibility
                // flags and makes the status bar icons light against the dark primary colour.
                decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }
        }
        Toolbar toolbar = findViewById(R.id.toolbar);
        if (toolbar != null) {
            setSupportActionBar(toolbar);
            if (getSupportActionBar() != null) {
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            }
            // The navigation icon and the home menu item both just finish the activity.
            toolbar.setNavigationOnClickListener(v -> onCloseClicked(v));
        }
        View bottomContainer = findViewById(R.id.bottomActionContainer);
        if (bottomContainer != null) {
            // Each insets pass recomputes the bottom padding, so the buttons stay clear of the
            // system bars.
            ViewCompat.setOnApplyWindowInsetsListener(bottomContainer, this::applyWindowInsets);
        }
        btnUnlockInApp = findViewById(R.id.btnUnlockInApp);
        btnTipUs = findViewById(R.id.btnTipUs);
        btnGetProApp = findViewById(R.id.btnGetProApp);
        // Every view lookup is null-checked, so a layout without one of these buttons still loads
        // and leaves that action unwired.
        if (btnUnlockInApp != null) {
            btnUnlockInApp.setOnClickListener(this::onUnlockClicked);
        }
        if (btnTipUs != null) {
            btnTipUs.setOnClickListener(this::onTipClicked);
        }
        if (btnGetProApp != null) {
            btnGetProApp.setOnClickListener(this::onGetProClicked);
        }
        // Billing starts last, after the buttons exist, because the details callback writes prices
        // into them.
        setupBillingClient();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The connection is ended only when the client reports ready; otherwise nothing is closed.
        if (billingClient != null && billingClient.isReady()) {
            billingClient.endConnection();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void onCloseClicked(View v) {
        finish();
    }

    /**
     * Tapping before the details query has succeeded shows a toast rather than starting a
     * purchase.
     */
    private void onUnlockClicked(View v) {
        if (productOneDetails != null) {
            launchPurchaseFlow(productOneDetails);
        } else {
            Toast.makeText(this, getString(R.string.msg_connecting_billing), Toast.LENGTH_SHORT).show();
        }
    }

    private void onTipClicked(View v) {
        if (productTwoDetails != null) {
            launchPurchaseFlow(productTwoDetails);
        } else {
            Toast.makeText(this, getString(R.string.msg_connecting_billing), Toast.LENGTH_SHORT).show();
        }
    }

    private void onGetProClicked(View v) {
        // Opens the store page for a separate package instead of going through billing.
        Helper.openPlaystoreAppPage("com.draletro.paidappssalespro", this);
    }

    // Adds the navigation bar inset plus 16dp to the bottom padding
    private WindowInsetsCompat applyWindowInsets(View v, WindowInsetsCompat insets) {
        Insets systemBars = insets.mImpl.getInsets(2);
        // Converts 16dp to pixels; at density 2.0 this is 32px, so a 48px bar inset gives 80px of
        // bottom padding.
        int padding = (int) (getResources().getDisplayMetrics().density * 16f);
        v.setPadding(v.getPaddingLeft(), v.getPaddingTop(), v.getPaddingRight(), padding + systemBars.bottom);
        return insets;
    }

    private void setupBillingClient() {
        PendingPurchasesParams pendingPurchasesParams = PendingPurchasesParams.newBuilder().enableOneTimeProducts().build();
        // Pending one-time purchases are enabled, so a purchase can come back in the PENDING state
        // and get no thanks dialog until it completes.
        billingClient = BillingClient.newBuilder(this).setListener(this::onPurchasesUpdated).enablePendingPurchases(pendingPurchasesParams).build();
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                // Both queries run only after a successful setup; on any other response code the
                // detail fields stay null.
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    queryProductDetails();
                    queryExistingPurchases();
                }
            }

            @Override
            public void onBillingServiceDisconnected() {
            }
        });
    }

    /**
     * Public listener for purchases made through launchBillingFlow; it handles every purchase but
     * shows the thanks dialog at most once per callback.
     */
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && purchases != null) {
            boolean purchased = false;
            for (Purchase purchase : purchases) {
                handlePurchase(purchase);
                // A PENDING purchase is passed to handlePurchase, but handlePurchase skips it, so
                // the dialog waits for a PURCHASED state.
                if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                    purchased = true;
                }
            }
            if (purchased) {
                showThanksOnPurchased();
            }
        } else if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.USER_CANCELED) {
            // A response code other than OK or USER_CANCELED gives the user no feedback.
            Toast.makeText(this, "Purchase canceled", Toast.LENGTH_SHORT).show();
        }
    }

    private void handlePurchase(Purchase purchase) {
        if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
            // Already acknowledged purchases skip this step; on success the callback sets
            // isUnlocked.
            if (!purchase.isAcknowledged()) {
                AcknowledgePurchaseParams acknowledgePurchaseParams = AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchase.getPurchaseToken()).build();
                billingClient.acknowledgePurchase(acknowledgePurchaseParams, billingResult -> markUnlockedOnSuccess(billingResult));
            }
        }
    }

    private void queryProductDetails() {
        // Both ids are sent in one INAPP request, and the single callback sorts the results by id.
        QueryProductDetailsParams queryProductDetailsParams = QueryProductDetailsParams.newBuilder().setProductList(Arrays.asList(QueryProductDetailsParams.Product.newBuilder().setProductId(PRODUCT_ID_ONE).setProductType(BillingClient.ProductType.INAPP).build(), QueryProductDetailsParams.Product.newBuilder().setProductId(PRODUCT_ID_TWO).setProductType(BillingClient.ProductType.INAPP).build())).build();
        billingClient.queryProductDetailsAsync(queryProductDetailsParams, this::onProductDetailsResult);
    }

    private void queryExistingPurchases() {
        billingClient.queryPurchasesAsync(QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.INAPP).build(), this::handleExistingPurchases);
    }

    private void onProductDetailsResult(BillingResult billingResult, QueryProductDetailsResult productDetailsResult) {
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
            for (ProductDetails productDetails : productDetailsResult.getProductDetailsList()) {
                if (PRODUCT_ID_ONE.equals(productDetails.getProductId())) {
                    productOneDetails = productDetails;
                    if (productDetails.getOneTimePurchaseOfferDetails() != null && btnUnlockInApp != null) {
                        String price = productOneDetails.getOneTimePurchaseOfferDetails().getFormattedPrice();
                        // The price label is set through runOnUiThread, so the view is changed on
                        // the main thread whichever thread delivers the callback.
                        runOnUiThread(() -> updateUnlockButtonText(price));
                    }
                } else if (PRODUCT_ID_TWO.equals(productDetails.getProductId())) {
                    productTwoDetails = productDetails;
                    if (productDetails.getOneTimePurchaseOfferDetails() != null && btnTipUs != null) {
                        String price = productTwoDetails.getOneTimePurchaseOfferDetails().getFormattedPrice();
                        runOnUiThread(() -> updateTipButtonText(price));
                    }
                }
            }
        }
    }

    private void updateUnlockButtonText(String price) {
        // The label is the resource text plus the store-formatted price in parentheses; for
        // example, a price of "$1.99" makes the label end in " ($1.99)".
        btnUnlockInApp.setText(getString(R.string.btn_unlock_app) + " (" + price + ")");
    }

    private void updateTipButtonText(String price) {
        btnTipUs.setText(getString(R.string.btn_tip_us) + " (" + price + ")");
    }

    private void handleExistingPurchases(BillingResult billingResult, List<Purchase> purchases) {
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
            // Only PURCHASED entries count; pending ones are skipped here and get no unlock.
            for (Purchase purchase : purchases) {
                if (purchase.getPurchaseState() != Purchase.PurchaseState.PURCHASED) {
                    continue;
                }
                for (String product : purchase.getProducts()) {
                    if (product.equals(PRODUCT_ID_ONE) || product.equals(PRODUCT_ID_TWO)) {
                        // Either product, tip included, restores the unlock; commit writes
                        // synchronously before acknowledgement is attempted.
                        mainApp.preferences.edit().putBoolean("isUnlocked", true).commit();
                        handlePurchase(purchase);
                    }
                }
            }
        }
    }

    private void launchPurchaseFlow(ProductDetails productDetails) {
        // A product with no one-time offer cannot be bought, so the flow stops with a toast.
        if (productDetails.getOneTimePurchaseOfferDetails() == null) {
            Toast.makeText(this, "No offer available", Toast.LENGTH_SHORT).show();
            return;
        }
        BillingFlowParams.ProductDetailsParams productDetailsParams = BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(productDetails).build();
        // The billing flow receives a one-element list containing only the tapped product.
        BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder().setProductDetailsParamsList(new ArrayList<>(Arrays.asList(productDetailsParams))).build();
        billingClient.launchBillingFlow(this, billingFlowParams);
    }

    private void showThanksOnPurchased() {
        // The flag is written before the dialog, so it is already stored whichever button the user
        // picks.
        mainApp.preferences.edit().putBoolean("isUnlocked", true).commit();
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Thank You!");
        builder.setMessage("App unlocked successfully! Please restart the app to enjoy all features.");
        builder.setIcon(R.mipmap.ic_launcher);
        builder.setPositiveButton("Restart", (dialog, which) -> restartApp(dialog, which));
        builder.setNegativeButton("OK", (dialog, which) -> dismissDialog(dialog, which));
        builder.show();
    }

    private void restartApp(DialogInterface dialog, int which) {
        // Restart goes through Helper so the app is reopened and the unlocked state can take
        // effect, as the dialog message asks.
        Helper.restartFirstActivity(this);
    }

    private void dismissDialog(DialogInterface dialog, int which) {
        // OK closes the unlock screen, not just the dialog.
        finish();
    }

    /**
     * Static because it touches only the shared preferences, and it sets the flag only when
     * acknowledgement returns OK.
     */
    private static void markUnlockedOnSuccess(BillingResult billingResult) {
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
            mainApp.preferences.edit().putBoolean("isUnlocked", true).commit();
        }
    }
}
