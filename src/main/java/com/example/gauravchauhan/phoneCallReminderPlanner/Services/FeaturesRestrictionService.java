/*
 * Turns off the crescendo setting on each reminder scheduled after the current time. It then
 * records in the default shared preferences that this pass has run, and stops itself. The query
 * skips the two sentinel rows by their input value and walks the matches in ascending
 * scheduled-time order. Each record gets its own write transaction and a widget refresh. All the
 * work happens synchronously inside onStartCommand, and the service cannot be bound.
 */
package com.example.gauravchauhan.phoneCallReminderPlanner.Services;

import android.app.Service;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.IBinder;
import android.preference.PreferenceManager;

import com.example.gauravchauhan.phoneCallReminderPlanner.Activity.MainActivity;
import com.example.gauravchauhan.phoneCallReminderPlanner.model.ReminderRecord;

import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.Calendar;

public class FeaturesRestrictionService extends Service {

    RealmResults<ReminderRecord> alarms;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        Realm realm = Realm.getDefaultInstance();

        long currentTime = Calendar.getInstance().getTimeInMillis();

        // The results are live, but the loop changes only the crescendo flag and never input or
        // dateScheduled, so no record drops out of the set while the index walks it.
        alarms = realm.where(ReminderRecord.class)
                .notEqualTo("input", "!$&)@%*#^(SettingsRow")
                .notEqualTo("input", "!$&)@%*#^(sortFilterRow")
                .greaterThan("dateScheduled", currentTime)
                .findAllSorted("dateScheduled", Sort.ASCENDING);

        if (alarms != null) {
            for (int i = 0; i < alarms.size(); i++) {
                ReminderRecord alarm = alarms.get(i);
                realm.beginTransaction();
                alarm.setCrescendoEnabled(false);
                realm.commitTransaction();
                MainActivity.updateWidget(FeaturesRestrictionService.this, 0);
            }
        }
        // Closing comes after the loop because managed records from this instance become unusable
        // once it is closed.
        realm.close();

        saveUpdateStatus();

        stopSelf();

        return START_NOT_STICKY;
    }

    private void saveUpdateStatus() {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(this).edit();

        // Any reader of this flag must use this exact key string; apply writes the change
        // asynchronously.
        editor.putBoolean("CrescendoDatabaseUpdateStaus", true);
        editor.apply();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
