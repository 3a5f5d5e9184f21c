// Stand-in for Play Billing's table of ready-made results (obfuscated name b.a.a.a.o), one per
// situation the callers log, each carrying the library's response code for it.
package b.a.a.a;

public class o {
    /** The store does not support this call (acknowledge): FEATURE_NOT_SUPPORTED. */
    public static final g b = new g(-2);
    /** No billing service on the device: BILLING_UNAVAILABLE. */
    public static final g c = new g(3);
    /** Client already connecting: DEVELOPER_ERROR. */
    public static final g d = new g(5);
    /** Empty product type: DEVELOPER_ERROR. */
    public static final g f = new g(5);
    /** Empty purchase token: DEVELOPER_ERROR. */
    public static final g i = new g(5);
    /** The call failed: ERROR. */
    public static final g j = new g(6);
    /** Success: OK. */
    public static final g k = new g(0);
    /** Not connected, or client closed: SERVICE_DISCONNECTED. */
    public static final g l = new g(-1);
    /** The call timed out or was cancelled: SERVICE_TIMEOUT. */
    public static final g m = new g(-3);
}
