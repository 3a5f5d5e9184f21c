// Stand-in for Play Billing's BillingClientStateListener (obfuscated name b.a.a.a.e).
package b.a.a.a;

public interface e {
    void onBillingSetupFinished(g billingResult);

    void onBillingServiceDisconnected();
}
