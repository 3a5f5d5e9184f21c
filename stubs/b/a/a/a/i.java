// Stand-in for Play Billing's PurchasesUpdatedListener (obfuscated name b.a.a.a.i).
package b.a.a.a;

import com.android.billingclient.api.Purchase;

import java.util.List;

public interface i {
    void onPurchasesUpdated(g billingResult, List<Purchase> purchases);
}
