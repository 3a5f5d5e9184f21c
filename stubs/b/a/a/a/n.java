// Stand-in for Play Billing's connection to the store's billing service (obfuscated name b.a.a.a.n).
// The service's protocol is not rebuilt, so a service that binds is let go and reported as
// "billing unavailable"; the client stays disconnected.
package b.a.a.a;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.google.android.gms.internal.play_billing.zza;

public class n implements ServiceConnection {
    private final d_2 client;
    private final e listener;

    public n(d_2 client, e listener) {
        this.client = client;
        this.listener = listener;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        zza.zzk("BillingClient", "Billing service protocol not available; disconnecting.");
        client.e.unbindService(this);
        client.a = 0;
        listener.onBillingSetupFinished(o.c);
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        zza.zzk("BillingClient", "Billing service disconnected.");
        client.a = 0;
        listener.onBillingServiceDisconnected();
    }
}
