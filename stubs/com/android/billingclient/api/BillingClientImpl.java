// Stand-in for Play Billing's BillingClientImpl: answers as a device without a store. startConnection answers
// BILLING_UNAVAILABLE, isReady is false, no product and no purchase are found, launchBillingFlow only returns
// SERVICE_DISCONNECTED. Every listener is called on the main looper.
//
// FOR TESTS ONLY: the nested TestStore is the one hook through which a test says "a store is present, with
// these products and these purchases". Nothing else sets it. While it is installed, startConnection answers
// OK, the queries return its products (asked-for ids, type INAPP) and purchases, acknowledgePurchase marks the
// store's purchase with that token acknowledged and answers OK (ITEM_NOT_OWNED for an unknown token), and
// launchBillingFlow adds a purchase of the first product to the store and reports it to the
// PurchasesUpdatedListener.
package com.android.billingclient.api;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class BillingClientImpl extends BillingClient {
    private final PurchasesUpdatedListener purchasesUpdatedListener;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /** 0 disconnected, 2 connected, 3 closed. */
    private int state;

    BillingClientImpl(PurchasesUpdatedListener purchasesUpdatedListener) {
        this.purchasesUpdatedListener = purchasesUpdatedListener;
    }

    @Override
    public void startConnection(BillingClientStateListener listener) {
        final BillingResult result;
        if (state == 3) {
            result = new BillingResult(BillingResponseCode.SERVICE_DISCONNECTED);
        } else if (TestStore.products != null) {
            state = 2;
            result = new BillingResult(BillingResponseCode.OK);
        } else {
            result = new BillingResult(BillingResponseCode.BILLING_UNAVAILABLE);
        }
        mainHandler.post(() -> listener.onBillingSetupFinished(result));
    }

    @Override
    public boolean isReady() {
        return state == 2 && TestStore.products != null;
    }

    @Override
    public void endConnection() {
        state = 3;
    }

    @Override
    public void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener listener) {
        final BillingResult result = new BillingResult(
                isReady() ? BillingResponseCode.OK : BillingResponseCode.SERVICE_DISCONNECTED);
        final List<ProductDetails> found = new ArrayList<>();
        if (isReady()) {
            for (QueryProductDetailsParams.Product product : params.productList) {
                if (!ProductType.INAPP.equals(product.productType)) {
                    continue;
                }
                for (ProductDetails details : TestStore.products) {
                    if (details.getProductId().equals(product.productId)) {
                        found.add(details);
                    }
                }
            }
        }
        mainHandler.post(() -> listener.onProductDetailsResponse(result, new QueryProductDetailsResult(found)));
    }

    @Override
    public void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener listener) {
        final BillingResult result = new BillingResult(
                isReady() ? BillingResponseCode.OK : BillingResponseCode.SERVICE_DISCONNECTED);
        final List<Purchase> found = new ArrayList<>();
        if (isReady() && ProductType.INAPP.equals(params.productType)) {
            found.addAll(TestStore.purchases);
        }
        mainHandler.post(() -> listener.onQueryPurchasesResponse(result, found));
    }

    @Override
    public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener listener) {
        int code;
        if (!isReady()) {
            code = BillingResponseCode.SERVICE_DISCONNECTED;
        } else if (TextUtils.isEmpty(params.purchaseToken)) {
            code = BillingResponseCode.DEVELOPER_ERROR;
        } else {
            code = BillingResponseCode.ITEM_NOT_OWNED;
            for (int n = 0; n < TestStore.purchases.size(); n++) {
                Purchase purchase = TestStore.purchases.get(n);
                if (params.purchaseToken.equals(purchase.getPurchaseToken())) {
                    JSONObject json = copy(purchase.c);
                    put(json, "acknowledged", true);
                    TestStore.purchases.set(n, purchase(json));
                    code = BillingResponseCode.OK;
                }
            }
        }
        final BillingResult result = new BillingResult(code);
        mainHandler.post(() -> listener.onAcknowledgePurchaseResponse(result));
    }

    @Override
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        if (!isReady()) {
            return new BillingResult(BillingResponseCode.SERVICE_DISCONNECTED);
        }
        if (params.productDetailsParamsList == null || params.productDetailsParamsList.isEmpty()) {
            return new BillingResult(BillingResponseCode.DEVELOPER_ERROR);
        }
        JSONObject json = new JSONObject();
        put(json, "productId", params.productDetailsParamsList.get(0).productDetails.getProductId());
        put(json, "purchaseToken", UUID.randomUUID().toString());
        put(json, "purchaseState", 0);
        put(json, "acknowledged", false);
        Purchase purchase = purchase(json);
        TestStore.purchases.add(purchase);
        final List<Purchase> bought = new ArrayList<>();
        bought.add(purchase);
        mainHandler.post(() -> purchasesUpdatedListener.onPurchasesUpdated(
                new BillingResult(BillingResponseCode.OK), bought));
        return new BillingResult(BillingResponseCode.OK);
    }

    private static Purchase purchase(JSONObject json) {
        try {
            return new Purchase(json.toString(), "");
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    private static JSONObject copy(JSONObject json) {
        try {
            return new JSONObject(json.toString());
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void put(JSONObject json, String name, Object value) {
        try {
            json.put(name, value);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    /** FOR TESTS ONLY: a store on the device, present only between install and clear. */
    public static final class TestStore {
        static List<ProductDetails> products;
        static List<Purchase> purchases;

        private TestStore() {
        }

        /** A store is present, selling these products, with these purchases already made. */
        public static void install(List<ProductDetails> productList, List<Purchase> purchaseList) {
            products = new ArrayList<>(productList);
            purchases = new ArrayList<>(purchaseList);
        }

        /** No store any more (the starting state). */
        public static void clear() {
            products = null;
            purchases = null;
        }

        /** A one-time product with this id and formatted price (null price: no offer). */
        public static ProductDetails product(String productId, String formattedPrice) {
            return new ProductDetails(productId, formattedPrice);
        }
    }
}
