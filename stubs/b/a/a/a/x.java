// Stand-in for Play Billing's SKU query timeout (obfuscated name b.a.a.a.x): reports SERVICE_TIMEOUT, no SKUs.
package b.a.a.a;

public class x implements Runnable {
    private final j listener;

    public x(j listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.onSkuDetailsResponse(o.m, null);
    }
}
