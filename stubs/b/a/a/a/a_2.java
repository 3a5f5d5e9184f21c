// Stand-in for Play Billing's AcknowledgePurchaseParams (obfuscated name b.a.a.a.a).
package b.a.a.a;

public class a_2 {
    /** The purchase token to acknowledge. */
    public String a;
}
