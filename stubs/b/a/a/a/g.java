// Stand-in for Play Billing's BillingResult (obfuscated name b.a.a.a.g): the outcome of a billing call.
package b.a.a.a;

public class g {
    /** The response code (0 OK, see {@link o}). */
    public int a;

    g(int responseCode) {
        this.a = responseCode;
    }
}
