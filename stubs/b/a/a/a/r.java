// Stand-in for Play Billing's purchases-updated broadcast manager (obfuscated name b.a.a.a.r): the context
// to register on and the receiver (q) to register.
package b.a.a.a;

import android.content.Context;

public class r {
    public Context a;
    public q b;

    r(Context context) {
        this.a = context;
        this.b = new q(this);
    }
}
