/*
 * Starts the process by opening the named default Realm and ensuring two special ReminderRecord
 * rows exist, found by marker values in their input field: one for settings, one for sort-filter
 * state. It then locks each activity created afterwards to portrait and refreshes the widget. The
 * static helpers read and write the sort-filter row's six filter values and its two bounds. Each
 * opens and closes its own default Realm instance and assumes the row exists, which onCreate
 * ensures at start-up.
 */
package com.example.gauravchauhan.phoneCallReminderPlanner.Application;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.media.AudioManager;
import android.os.Bundle;

import com.example.gauravchauhan.phoneCallReminderPlanner.Activity.MainActivity;
import com.example.gauravchauhan.phoneCallReminderPlanner.model.ReminderRecord;

import io.realm.Realm;
import io.realm.RealmConfiguration;

import java.util.ArrayList;

/**
 * Application entry point. Sets up the default Realm and ensures the settings and sort-filter rows
 * exist. Then forces portrait on every activity and refreshes the home-screen widget (MainActivity.updateWidget).
 */
public class MyApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        // Realm.init has to come before building the configuration or getting any instance.
        Realm.init(this);
        RealmConfiguration config = new RealmConfiguration.Builder().name("PhoneCallReminder.realm").build();
        Realm.setDefaultConfiguration(config);

        Realm realm = Realm.getDefaultInstance();
        // findFirst returns null when a marker row is missing, which triggers the seeding below.
        ReminderRecord settingsRow = realm.where(ReminderRecord.class).equalTo("input", "!$&)@%*#^(SettingsRow").findFirst(),
                sortFilterRow = realm.where(ReminderRecord.class).equalTo("input", "!$&)@%*#^(sortFilterRow").findFirst();

        AudioManager audio = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        // The seeded settings volume is one below the alarm stream's maximum; a maximum of 7
        // stores 6.
        int maxSystemRingerVol = audio.getStreamMaxVolume(AudioManager.STREAM_ALARM) - 1;
        if (settingsRow == null) {
            settingsRow = new ReminderRecord("!$&)@%*#^(SettingsRow", 0, 0, 1, 0, -1, 0,
                    "", 0, "", maxSystemRingerVol, true,
                    0, true, false, 1, true, 0,
                    4, 4, 1, true, 1, true, "",
                    "", "", "", 999, 999, 0,
                    0, 0, 0, 0, 0, 0, false, 0.0, 0.0,
                    0.0, 0.0, 0.0, 0.0, "", "", "",
                    "", "", "", 0, 0, 0, 0, 1, 0, false, false, false, false,
                    false, false, 0, 0, 0);
            realm.beginTransaction();
            // copyToRealm stores a managed copy inside the transaction; the local object stays
            // unmanaged.
            realm.copyToRealm(settingsRow);
            realm.commitTransaction();
        }
        if (sortFilterRow == null) {
            ReminderRecord newSortFilterRow = new ReminderRecord("!$&)@%*#^(sortFilterRow", 1, 0, 4, 8, 11, 17,
                    "", 0, "", 15, true,
                    0, true, false, 1, true, 0,
                    4, 4, 1, true, 1, true, "From",
                    "To", "", "", 999, 999, 0,
                    0, 0, 0, 0, 0, 0, false, 0.0, 0.0,
                    0.0, 0.0, 0.0, 0.0, "", "", "", "",
                    "", "", 5, 1, 0, 0, 0, 0, false, false, false, false,
                    false, false, 0, 0, 0);
            realm.beginTransaction();
            realm.copyToRealm(newSortFilterRow);
            realm.commitTransaction();
        }

        // Reset an existing sort filter row, keeping its saved bounds
        if (sortFilterRow != null) {
            // Runs only for a row that already existed, not one seeded just above. The start and
            // end bounds carry over, while the middle four slots reset to 8, 11, 17 and 15 on
            // every launch. Slot 0 is the stored start bound, so a start of 0 makes saveSortFilter
            // treat it as first initialization.
            ArrayList<Integer> saveValues = new ArrayList<>();
            saveValues.add(sortFilterRow.getSortBoundStart());
            saveValues.add(8);
            saveValues.add(11);
            saveValues.add(17);
            saveValues.add(sortFilterRow.getSortBoundEnd());
            saveValues.add(15);
            saveSortFilter(saveValues);
            // The From and To labels are rewritten on each start, matching the text the new row is
            // seeded with.
            sortFilterRow = realm.where(ReminderRecord.class).equalTo("input", "!$&)@%*#^(sortFilterRow").findFirst();
            realm.beginTransaction();
            sortFilterRow.setRepeatType("From");
            sortFilterRow.setDaysOfWeek("To");
            realm.commitTransaction();
        }
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                // Only onActivityCreated does anything, so each activity is locked to portrait as
                // it is created; the other callbacks are empty.
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }

            @Override
            public void onActivityStarted(Activity activity) {

            }

            @Override
            public void onActivityResumed(Activity activity) {

            }

            @Override
            public void onActivityPaused(Activity activity) {

            }

            @Override
            public void onActivityStopped(Activity activity) {

            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

            }

            @Override
            public void onActivityDestroyed(Activity activity) {

            }
        });
        // Runs last, after both marker rows are known to exist.
        MainActivity.updateWidget(this, 0);
    }

    /**
     * Expects at least six values, in the order loadSortFilter returns them; fewer throws
     * IndexOutOfBoundsException. A first value of 0 sets both status and the start bound to 4, so
     * [0,8,11,17,20,15] stores status 4 and start bound 4, leaving the end bound untouched.
     */
    public static void saveSortFilter(ArrayList<Integer> saveValues) {
        // The six values live in the row's columns 4, 5, 6, 7, 9 and 11 (status to max volume).
        Realm realm = Realm.getDefaultInstance();
        ReminderRecord sortFilterRow = realm.where(ReminderRecord.class).equalTo("input", "!$&)@%*#^(sortFilterRow").findFirst();
        realm.beginTransaction();
        if (saveValues.get(0) == 0) {
            //First initialization
            sortFilterRow.setStatus(4);
            sortFilterRow.setSortBoundStart(4);
        } else
            sortFilterRow.setStatus(saveValues.get(0));
        sortFilterRow.setDismissedVacationMode(saveValues.get(1));
        sortFilterRow.setAlarmMissed(saveValues.get(2));
        sortFilterRow.setRingtoneType(saveValues.get(3));
        sortFilterRow.setCriticality(saveValues.get(4));
        sortFilterRow.setMaxVolume(saveValues.get(5));
        realm.commitTransaction();
        realm.close();
    }

    public static ArrayList<Integer> loadSortFilter() {
        Realm sortFilterRealm = Realm.getDefaultInstance();
        ReminderRecord sortFilterRow = sortFilterRealm.where(ReminderRecord.class).equalTo("input", "!$&)@%*#^(sortFilterRow").findFirst();
        ArrayList<Integer> sortFilterArray = new ArrayList<>();
        sortFilterArray.add(sortFilterRow.getStatus());
        sortFilterArray.add(sortFilterRow.getDismissedVacationMode());
        sortFilterArray.add(sortFilterRow.getAlarmMissed());
        sortFilterArray.add(sortFilterRow.getRingtoneType());
        sortFilterArray.add(sortFilterRow.getCriticality());
        sortFilterArray.add(sortFilterRow.getMaxVolume());
        // Values are copied out before close, since a managed row can't be read once its Realm
        // instance is closed.
        sortFilterRealm.close();
        return sortFilterArray;
    }

    /**
     * Index 0 is the start bound and index 1 the end, the order saveSortFilterBounds reads.
     */
    public static ArrayList<Integer> loadSortFilterBounds() {
        Realm realm = Realm.getDefaultInstance();
        ReminderRecord sortFilterRow = realm.where(ReminderRecord.class).equalTo("input", "!$&)@%*#^(sortFilterRow").findFirst();
        ArrayList<Integer> boundsArray = new ArrayList<>();
        boundsArray.add(sortFilterRow.getSortBoundStart());
        boundsArray.add(sortFilterRow.getSortBoundEnd());
        realm.close();
        return boundsArray;
    }

    /**
     * Writes only the two bounds; the six filter values are untouched.
     */
    public static void saveSortFilterBounds(ArrayList<Integer> saveValues) {
        Realm realm = Realm.getDefaultInstance();
        ReminderRecord sortFilterRow = realm.where(ReminderRecord.class).equalTo("input", "!$&)@%*#^(sortFilterRow").findFirst();
        realm.beginTransaction();
        sortFilterRow.setSortBoundStart(saveValues.get(0));
        sortFilterRow.setSortBoundEnd(saveValues.get(1));
        realm.commitTransaction();
        realm.close();
    }
}
