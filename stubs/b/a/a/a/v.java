// Stand-in for Play Billing's SKU details query task (obfuscated name b.a.a.a.v): would ask the store's service
// for the SKUs; that service is not rebuilt, so it answers "billing unavailable" with no SKUs.
package b.a.a.a;

import java.util.List;
import java.util.concurrent.Callable;

public class v implements Callable<Void> {
    private final d_2 client;
    private final j listener;

    public v(d_2 client, String skuType, List<p> skus, j listener) {
        this.client = client;
        this.listener = listener;
    }

    @Override
    public Void call() {
        client.c.post(() -> listener.onSkuDetailsResponse(o.c, null));
        return null;
    }
}
