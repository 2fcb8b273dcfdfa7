/*
 * Reads every contact's phone numbers off the main thread, stores them as a JSON list in the
 * default shared preferences, then stops itself. On Android 8 and later, onCreate first puts the
 * service in the foreground with a notification. Each start request runs loadContacts,
 * saveContactsJson and saveUpdateTime in that order on a worker thread, which fill and then
 * serialise the shared contactLines list. Two static helpers write and test a separate timestamp
 * key that callers can use to limit how often the service is started.
 */
package com.example.gauravchauhan.phoneCallReminderPlanner.Services;

import android.annotation.TargetApi;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Color;
import android.os.Build;
import android.os.IBinder;
import android.preference.PreferenceManager;
import android.provider.ContactsContract;

import androidx.core.app.NotificationCompat;

import com.google.gson.Gson;
import com.mobitronix.gauravchauhan.phoneCallReminderPlanner.free.R;

import java.util.ArrayList;

public class ContactListStoreService_foreground extends Service {
    /**
     * Holds one "name (number)" entry per phone number, so a contact with three numbers gives
     * three entries. The list is cleared at the start of each load.
     */
    ArrayList<String> contactLines = new ArrayList<>();

    @Override
    public void onCreate() {
        super.onCreate();
        // Below Android 8 no channel or foreground notification is set up, and the service runs as
        // an ordinary started service.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            startForegroundNotification();
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // onStartCommand runs on the main thread, so the contact queries and preference writes go
        // to a new thread to keep it from blocking.
        Thread t = new Thread(new Runnable() {
            @Override
            public void run() {
                // Each start request gets its own thread, and all of them share contactLines.
                // Locking on the service instance stops one load from clearing the list while
                // another is still serialising it.
                synchronized (ContactListStoreService_foreground.this) {
                    loadContacts();
                    saveContactsJson();
                    saveUpdateTime();
                }
                // stopSelf(startId) stops the service only if no newer start request has arrived,
                // so an earlier thread that finishes first does not end a later run.
                stopSelf(startId);
            }
        });
        t.start();
        // If the process is killed, the service is not recreated until something starts it again.
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @TargetApi(Build.VERSION_CODES.O)
    private void startForegroundNotification() {
        // to access the systems notification service
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        //getPackageName is used for msg channel for android 8 as channel is compulsory
        String NOTIFICATION_CHANNEL_ID = getPackageName();

        //channel creation only for android above 8, as below version Oreo we don't need channel
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel notificationChannel = new NotificationChannel(
                    NOTIFICATION_CHANNEL_ID,
                    "Mobitronix Schedule reminders service",
                    NotificationManager.IMPORTANCE_HIGH);

            notificationChannel.setDescription("Contacts list update background Service");
            notificationChannel.enableLights(true);
            notificationChannel.setLightColor(Color.RED);
            notificationChannel.setVibrationPattern(new long[]{0, 1000, 500, 1000});
            notificationChannel.enableVibration(true);
            notificationManager.createNotificationChannel(notificationChannel);
        }
        NotificationCompat.Builder notificationBuilder =
                new NotificationCompat.Builder(this, NOTIFICATION_CHANNEL_ID);

        notificationBuilder.setAutoCancel(true)
                .setDefaults(Color.WHITE)
                .setWhen(System.currentTimeMillis())
                .setSmallIcon(R.drawable.foreground_service_24dp)
                .setContentTitle("Schedule phone reminders - Contacts  list update")
                .setContentText("Contacts list updated");

        // Using the same id, 2, for notify and startForeground makes both refer to one
        // notification rather than two.
        notificationManager.notify(2, notificationBuilder.build());
        startForeground(2, notificationBuilder.build());
    }

    private void loadContacts() {
        contactLines.clear();
        ArrayList<String> names = new ArrayList<>();

        ContentResolver cr = getContentResolver();
        Cursor cursor = cr.query(
                ContactsContract.Contacts.CONTENT_URI,
                null,
                null,
                null,
                null);

        // A null cursor gives a count of 0, so the loop is skipped and contactLines stays empty.
        int count = (cursor != null) ? cursor.getCount() : 0;

        if (count > 0) {
            while (cursor != null && cursor.moveToNext()) {
                // The contact's _ID is the key used below to select its rows in the phone table.
                String id = cursor.getString(
                        cursor.getColumnIndex(ContactsContract.Contacts._ID));
                names.add(cursor.getString(cursor.getColumnIndex(
                        ContactsContract.Contacts.DISPLAY_NAME)));
                String name = cursor.getString(cursor.getColumnIndex(
                        ContactsContract.Contacts.DISPLAY_NAME));
                int has_phone_number = cursor.getInt(cursor.getColumnIndex(
                        ContactsContract.Contacts.HAS_PHONE_NUMBER));
                // Contacts with no phone number are skipped and add no entries.
                if (has_phone_number > 0) {

                    Cursor phone_number_cursor = cr.query(
                            ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                            null,
                            ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?",
                            new String[]{id},
                            null);

                    while (phone_number_cursor.moveToNext()) {

                        String phone_number = "";
                        phone_number = phone_number_cursor.getString(phone_number_cursor.getColumnIndex(
                                ContactsContract.CommonDataKinds.Phone.NUMBER));
                        // For example, a contact named Sam with the number 123 gives the entry
                        // "Sam (123)".
                        contactLines.add(name + " (" + phone_number + ")");
                    }

                    phone_number_cursor.close();
                }
            }
        }

        if (cursor != null) {
            cursor.close();
        }
    }

    private void saveContactsJson() {
        // Gson writes the list as a JSON array of strings, for example ["Sam (123)"]. An empty
        // list gives "[]".
        String json = new Gson().toJson(contactLines);

        SharedPreferences.Editor editor =
                PreferenceManager.getDefaultSharedPreferences(this).edit();
        // Each run overwrites the previous list stored under this key.
        editor.putString("key", json);
        editor.apply();
    }

    private void saveUpdateTime() {
        SharedPreferences prefs =
                PreferenceManager.getDefaultSharedPreferences(ContactListStoreService_foreground.this);

        SharedPreferences.Editor editor = prefs.edit();

        editor.putLong(
                "contacts_list_update_millis",
                System.currentTimeMillis()
        );

        editor.apply();
    }

    /**
     * Writes a different key from saveUpdateTime. isContactsUpdateStale reads only this one.
     */
    public static void markContactsUpdated(Context context) {
        SharedPreferences.Editor editor =
                PreferenceManager.getDefaultSharedPreferences(context).edit();

        editor.putLong(
                "last_update_timestamp_contact_service",
                System.currentTimeMillis()
        );

        editor.apply();
    }

    public static boolean isContactsUpdateStale(Context context) {

        SharedPreferences prefs =
                PreferenceManager.getDefaultSharedPreferences(context);

        long lastUpdate = prefs.getLong(
                "last_update_timestamp_contact_service",
                0L
        );

        long currentTime = System.currentTimeMillis();

        // If the key was never written, lastUpdate is 0 and the result is true. For a write at
        // 100000 ms, a check at 115000 gives 15000, which is not greater than 15000, so it returns
        // false; a check at 115001 returns true.
        return currentTime - lastUpdate > 15000; // 15 seconds

    }

}
