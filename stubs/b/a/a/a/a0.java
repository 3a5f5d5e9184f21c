// Stand-in for Play Billing's purchases query task (obfuscated name b.a.a.a.a0): would ask the store's service
// for the owned purchases of a type; that service is not rebuilt, so it answers "billing unavailable", none.
package b.a.a.a;

import com.android.billingclient.api.Purchase;

import java.util.concurrent.Callable;

public class a0 implements Callable<Purchase.a_2> {
    public a0(d_2 client, String skuType) {
    }

    @Override
    public Purchase.a_2 call() {
        return new Purchase.a_2(o.c, null);
    }
}
