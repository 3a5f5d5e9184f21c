// Stand-in for Play Billing's purchases-updated receiver (obfuscated name b.a.a.a.q). Purchases come only from
// the store's billing service, which is not rebuilt, so this receiver takes no purchase from a broadcast
// (no other app can report one).
package b.a.a.a;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class q extends BroadcastReceiver {
    /** Whether it is registered. */
    public boolean b;
    /** Its manager, whose field b is this receiver. */
    public r c;

    q(r manager) {
        this.c = manager;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // ignored: see the header
    }
}
