// Stand-in for Play Billing's acknowledge task (obfuscated name b.a.a.a.t): would ask the store's service to
// acknowledge the token; that service is not rebuilt, so it answers "billing unavailable".
package b.a.a.a;

import java.util.concurrent.Callable;

public class t implements Callable<Void> {
    private final d_2 client;
    private final b_2 listener;

    public t(d_2 client, a_2 params, b_2 listener) {
        this.client = client;
        this.listener = listener;
    }

    @Override
    public Void call() {
        client.c.post(() -> listener.onAcknowledgePurchaseResponse(o.c));
        return null;
    }
}
