/*
 * Relays each broadcast it receives to newSalecheckservice, copying the incoming action and any
 * extras onto the service intent so the service sees the same request; SERVICEACTION is a public
 * action string that senders can target.
 */
package com.draletro.paidappssales.bdreceivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import com.draletro.paidappssales.services.newSalecheckservice;

public class ServiceReceiver extends BroadcastReceiver {

    public static final String SERVICEACTION = "com.draletro.paidappssales.bdreceivers.ServiceReceiver.SERVICEACTION";

    @Override
    public void onReceive(Context context, Intent intent) {
        Intent serviceIntent = new Intent(context, newSalecheckservice.class);
        serviceIntent.setAction(intent.getAction());
        Bundle extras = intent.getExtras();
        if (extras != null) {
            serviceIntent.putExtras(extras);
        }
        // From API 26 a started background service is limited, so the foreground variant is used
        // there, and the service must then call startForeground promptly.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.startForegroundService(serviceIntent);
        } else {
            context.startService(serviceIntent);
        }
    }

}
