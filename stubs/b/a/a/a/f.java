// Stand-in for Play Billing's BillingFlowParams (obfuscated name b.a.a.a.f) and its builder f.a_2.
package b.a.a.a;

import com.android.billingclient.api.SkuDetails;

import java.util.ArrayList;

public class f {
    final ArrayList<SkuDetails> skuDetails;

    f(ArrayList<SkuDetails> skuDetails) {
        this.skuDetails = skuDetails;
    }

    public static class a_2 {
        /** The SKUs to buy. */
        public ArrayList<SkuDetails> a;

        public f a() {
            return new f(a);
        }
    }
}
