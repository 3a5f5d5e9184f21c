// Stand-in for Play Billing's acknowledge timeout (obfuscated name b.a.a.a.s): reports SERVICE_TIMEOUT.
package b.a.a.a;

public class s implements Runnable {
    private final b_2 listener;

    public s(b_2 listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.onAcknowledgePurchaseResponse(o.m);
    }
}
