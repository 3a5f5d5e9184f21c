// Stand-in for Play Billing's SkuDetails (the old library's product details). The caller only holds and passes
// them on; with no store none are ever made.
package com.android.billingclient.api;

public class SkuDetails {
}
