// Stand-in for Play Billing's Purchase: one purchase, held as the store's JSON (field c, obfuscated name).
// Nested a_2 stands in for the old library's Purchase.PurchasesResult (obfuscated name Purchase.a).
package com.android.billingclient.api;

import b.a.a.a.g;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class Purchase {
    /** The purchase's JSON. */
    public JSONObject c;

    public Purchase(String originalJson, String signature) throws JSONException {
        this.c = new JSONObject(originalJson);
    }

    /** PURCHASED, or PENDING when the JSON's purchaseState is 4. */
    public int getPurchaseState() {
        return c.optInt("purchaseState", 1) != 4 ? PurchaseState.PURCHASED : PurchaseState.PENDING;
    }

    public boolean isAcknowledged() {
        return c.optBoolean("acknowledged", true);
    }

    public String getPurchaseToken() {
        return c.optString("token", c.optString("purchaseToken"));
    }

    /** The product ids: the JSON's productIds array, else its single productId. */
    public List<String> getProducts() {
        List<String> products = new ArrayList<>();
        if (c.has("productIds")) {
            JSONArray ids = c.optJSONArray("productIds");
            if (ids != null) {
                for (int n = 0; n < ids.length(); n++) {
                    products.add(ids.optString(n));
                }
            }
        } else if (c.has("productId")) {
            products.add(c.optString("productId"));
        }
        return products;
    }

    public @interface PurchaseState {
        int PURCHASED = 1;
        int PENDING = 2;
    }

    /** The answer to a purchases query: its result and the purchases (null when it failed). */
    public static class a_2 {
        public List<Purchase> a;

        public a_2(g billingResult, List<Purchase> purchases) {
            this.a = purchases;
        }
    }
}
