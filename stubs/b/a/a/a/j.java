// Stand-in for Play Billing's SkuDetailsResponseListener (obfuscated name b.a.a.a.j).
package b.a.a.a;

import com.android.billingclient.api.SkuDetails;

import java.util.List;

public interface j {
    void onSkuDetailsResponse(g billingResult, List<SkuDetails> skuDetailsList);
}
