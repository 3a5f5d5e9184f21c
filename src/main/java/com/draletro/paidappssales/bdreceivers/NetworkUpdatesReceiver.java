/*
 * On every broadcast it is registered for, calls AlarmHelper.AlarmFix and then
 * AlarmHelper.AlarmDefault with the context, ignoring the intent's contents.
 */
package com.draletro.paidappssales.bdreceivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.draletro.paidappssales.utilities.AlarmHelper;

public class NetworkUpdatesReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        AlarmHelper.AlarmFix(context);
        AlarmHelper.AlarmDefault(context);
    }
}
