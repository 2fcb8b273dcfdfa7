/*
 * Declares a WakefulBroadcastReceiver subclass whose onReceive ignores every broadcast, so it
 * starts no service and holds no wakelock.
 */
package com.example.gauravchauhan.phoneCallReminderPlanner.BroadcastReceivers;

import android.content.Context;
import android.content.Intent;

import androidx.legacy.content.WakefulBroadcastReceiver;

public class WakefulBCastReceiver extends WakefulBroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {

    }
}
