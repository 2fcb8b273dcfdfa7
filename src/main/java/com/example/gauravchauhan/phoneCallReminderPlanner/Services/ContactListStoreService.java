package com.example.gauravchauhan.phoneCallReminderPlanner.Services;

import android.app.Service;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.IBinder;
import android.preference.PreferenceManager;
import android.provider.ContactsContract;

import com.google.gson.Gson;

import java.util.ArrayList;

/**
 * Started service that stores every contact phone number as JSON in the default SharedPreferences,
 * followed by the time of that update, on a worker thread, and then stops itself. START_NOT_STICKY
 * means it is not restarted after being killed.
 */
public class ContactListStoreService extends Service {

    /**
     * Cleared at the start of each load, so a new start of the same instance stores each entry once.
     */
    ArrayList<String> contactEntries = new ArrayList<>();

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        // Contact queries can be slow and onStartCommand runs on the main thread, so the work runs
        // on its own thread. The list is saved before the timestamp, so the time is written only
        // after the list.
        new Thread(new Runnable() {
            @Override
            public void run() {
                synchronized (ContactListStoreService.this) {
                    loadContacts();

                    saveContactsList();

                    saveUpdateTime();
                }
                stopSelf(startId);
            }
        }).start();

        return Service.START_NOT_STICKY;
    }


    private void loadContacts(){
        //Load contacts

        String name = "";
        String phoneNo = "";
        String id = "";

        ArrayList<String> tempArray = new ArrayList<String>();
        contactEntries.clear();

        ContentResolver cr = getContentResolver();
        Cursor cur = cr.query(ContactsContract.Contacts.CONTENT_URI,
                null, null, null, null);

        // With a null or empty cursor nothing is added. "key" then holds "[]" unless earlier
        // entries remain.
        if ((cur != null ? cur.getCount() : 0) > 0) {

            while (cur != null && cur.moveToNext()) {

                id = cur.getString(
                        cur.getColumnIndex(ContactsContract.Contacts._ID));

                tempArray.add(cur.getString(cur.getColumnIndex(
                        ContactsContract.Contacts.DISPLAY_NAME)));

                name = cur.getString(cur.getColumnIndex(
                        ContactsContract.Contacts.DISPLAY_NAME));


                if (cur.getInt(cur.getColumnIndex(
                        ContactsContract.Contacts.HAS_PHONE_NUMBER)) > 0) {

                    Cursor pCur = cr.query(
                            ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                            null,
                            ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?",
                            new String[]{id}, null);

                    while (pCur.moveToNext()) {

                        phoneNo = pCur.getString(pCur.getColumnIndex(
                                ContactsContract.CommonDataKinds.Phone.NUMBER));

                        // Adds one "name (number)" entry per phone number, so a contact with two
                        // numbers gives two entries.
                        contactEntries.add(name + " (" + phoneNo + ")");

                    }
                    pCur.close();

                }
            }
        }
        if (cur != null) {
            cur.close();
        }
    }

    private void saveContactsList(){

        Gson gson = new Gson();
        String json = gson.toJson(contactEntries);

        //Storing json generated string in SharedPreferences
        Context context = this;
        SharedPreferences sharedPreferences =
                PreferenceManager.getDefaultSharedPreferences(context);

        SharedPreferences.Editor editor = sharedPreferences.edit();
        // Readers must use this same preference key.
        editor.putString("key", json);
        editor.apply();

    }

    private void saveUpdateTime(){

        //Storing the time of this contacts list update in SharedPreferences
        Context context = this;
        SharedPreferences sharedPreferences =
                PreferenceManager.getDefaultSharedPreferences(context);

        SharedPreferences.Editor editor = sharedPreferences.edit();

        // The update time is stored in wall-clock milliseconds.
        editor.putLong("contacts_list_update_millis", System.currentTimeMillis());

        editor.apply();

    }
}
