package com.example.gauravchauhan.phoneCallReminderPlanner.Services;

import android.app.IntentService;
import android.content.Intent;

import com.example.gauravchauhan.phoneCallReminderPlanner.Activity.MainActivity;
import com.example.gauravchauhan.phoneCallReminderPlanner.BroadcastReceivers.SystemRebootReceiver;

/**
 * Started by DatabaseRestoreIntentService's alarm in the new process that follows a restore. The
 * application has opened the restored database by then: its pending reminders are scheduled again
 * and the app opens, where MainActivity reports the restore.
 */
public class ReschedRestoredAlarmsIntentService extends IntentService {

    public ReschedRestoredAlarmsIntentService() {
        super("ReschedRestoredAlarmsIntentService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {

        SystemRebootReceiver.rescheduleAllAlarms(this);

        Intent mainIntent = new Intent(this, MainActivity.class);
        mainIntent.putExtra("rescheduleAlarms", "yes");
        mainIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(mainIntent);
    }
}
