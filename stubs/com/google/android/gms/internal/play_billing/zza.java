// Stand-in for Play Billing's internal logger (obfuscated name com.google.android.gms.internal.play_billing.zza).
package com.google.android.gms.internal.play_billing;

import android.util.Log;

public class zza {
    /** Info line. */
    public static void zzj(String tag, String msg) {
        Log.i(tag, msg);
    }

    /** Warning line. */
    public static void zzk(String tag, String msg) {
        Log.w(tag, msg);
    }
}
