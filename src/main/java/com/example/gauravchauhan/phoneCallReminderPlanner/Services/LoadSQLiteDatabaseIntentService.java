/*
 * Handles each queued intent on IntentService's worker thread by calling loadDatabase; the Handler
 * is tied to the thread that constructs the service.
 */
package com.example.gauravchauhan.phoneCallReminderPlanner.Services;

import android.app.IntentService;
import android.content.Intent;
import android.os.Handler;

public class LoadSQLiteDatabaseIntentService extends IntentService {

    Handler handler = new Handler();

    public LoadSQLiteDatabaseIntentService() {
        super("LoadSQLiteDatabaseIntentService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        loadDatabase();
    }

    private void loadDatabase() {
    }
}
