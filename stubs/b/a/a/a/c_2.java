// Stand-in for Play Billing's BillingClient (obfuscated name b.a.a.a.c): the client type the caller holds.
package b.a.a.a;

import android.app.Activity;

public abstract class c_2 {
    /** launchBillingFlow: starts buying what the params name; answers how that went. */
    public abstract g a(Activity activity, f params);
}
