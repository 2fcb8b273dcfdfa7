/*
 * Reads the contacts cached as a JSON string array under the preference "key", lets the user pick
 * one and a time, then stores a one-off "QUICK ALARM" ReminderRecord in Realm and hands it to
 * AlarmScheduler. A positive TimeAdded extra switches to editing: the screen preloads that
 * reminder, and saving cancels its two alarms, deletes it and writes the new record under the same
 * addedTime. The static helpers expose this screen's preference flags and its contacts permission
 * check to other classes.
 */
package com.example.gauravchauhan.phoneCallReminderPlanner.Activity;

import android.Manifest;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.example.gauravchauhan.phoneCallReminderPlanner.drawable.AlarmScheduler;
import com.example.gauravchauhan.phoneCallReminderPlanner.model.ReminderRecord;
import com.google.gson.Gson;
import com.mobitronix.gauravchauhan.phoneCallReminderPlanner.free.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;

import io.realm.Realm;

/**
 * Quick reminder from a contact: lists the contacts that ContactListStoreService stored (JSON in the
 * preference "key"), and saves and schedules a one-time "QUICK ALARM" reminder for the one picked at
 * the time picked. Started with the extras TimeAdded, DateScheduled, Input and InputNotesPassed, it
 * edits that reminder instead.
 */
public class QuickAlarmActivity extends AppCompatActivity {

    private ListView contactsList;
    private TimePicker timePicker;
    private EditText notesText;
    /**
     * Filled once in onCreate. The adapter shows it in this order, and save turns the checked
     * position back into a contact with contacts.get.
     */
    private ArrayList<String> contacts = new ArrayList<>();
    /**
     * 0 means a new reminder until saveReminder sets it to the current time; when editing, it
     * holds the TimeAdded extra. Records are found by this value in their addedTime field.
     */
    private long timeAdded;

    /**
     * Only setContactListRefreshed writes this flag here, and only to true.
     */
    public static boolean isContactListRefreshed(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean("contact_list_refreshed_flag", false);
    }

    public static void setContactListRefreshed(Context context) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean("contact_list_refreshed_flag", true).apply();
    }

    // Reading the contacts needs READ_CONTACTS, granted at run time from API 23
    public static boolean hasRequiredPermissions(Context context) {
        return Build.VERSION.SDK_INT < 23 ||
                ContextCompat.checkSelfPermission(context, Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED;
    }

    // The contacts cache is kept fresh (by the widget) only once the user has opened this screen
    public static boolean isContactsPluginEnabled(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean("quickAlarmActivity_opened_flag", false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quick_alarm);

        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        // Written on every open, even one that ends with Cancel, so isContactsPluginEnabled turns
        // true from the first visit.
        sharedPreferences.edit().putBoolean("quickAlarmActivity_opened_flag", true).apply();

        String json = sharedPreferences.getString("key", null);
        // Without a cached list, contacts stays empty and the no-contacts text is shown.
        if (json != null) {
            contacts.addAll(Arrays.asList(new Gson().fromJson(json, String[].class)));
        }

        contactsList = (ListView) findViewById(R.id.listView_quickAlarm_contacts);
        timePicker = (TimePicker) findViewById(R.id.timePicker_quickAlarm);
        notesText = (EditText) findViewById(R.id.editText_quickAlarm_notes);
        TextView noContactsText = (TextView) findViewById(R.id.textView_quickAlarm_noContacts);
        Button saveButton = (Button) findViewById(R.id.button_quickAlarm_save);
        Button cancelButton = (Button) findViewById(R.id.button_quickAlarm_cancel);

        contactsList.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_single_choice, contacts));
        if (contacts.isEmpty()) {
            noContactsText.setVisibility(View.VISIBLE);
        }

        // Editing a stored quick reminder: its contact, time and notes are shown again
        Bundle extras = getIntent().getExtras();
        Calendar calendar = Calendar.getInstance();
        // A missing extra or a TimeAdded of 0 starts a new reminder.
        if (extras != null && extras.getLong("TimeAdded", 0) > 0) {
            timeAdded = extras.getLong("TimeAdded");
            calendar.setTimeInMillis(extras.getLong("DateScheduled", calendar.getTimeInMillis()));
            // indexOf needs an exact match with a cached entry. If the contact is gone from the
            // cache, nothing is checked and Save asks for a pick.
            int position = contacts.indexOf(extras.getString("Input"));
            if (position >= 0) {
                contactsList.setItemChecked(position, true);
            }
            notesText.setText(extras.getString("InputNotesPassed"));
        } else {
            // The default is the next full hour: at 14:35 the picker shows 15:00, and at 23:20 it
            // shows 00:00.
            calendar.add(Calendar.HOUR_OF_DAY, 1);
            calendar.set(Calendar.MINUTE, 0);
        }
        timePicker.setIs24HourView(true);
        // Only the hour and minute reach the picker; saveReminder works out the date again.
        timePicker.setCurrentHour(calendar.get(Calendar.HOUR_OF_DAY));
        timePicker.setCurrentMinute(calendar.get(Calendar.MINUTE));

        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = contactsList.getCheckedItemPosition();
                if (position == ListView.INVALID_POSITION) {
                    Toast.makeText(QuickAlarmActivity.this, "Pick a contact first", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Runs before finish so the toast is shown with this activity as its context.
                saveReminder(contacts.get(position), notesText.getText().toString());
                finish();
            }
        });
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    // Saves and schedules the reminder as the editor does, with the alert options of the settings row
    // (or of the reminder being edited). The picked time today, or tomorrow once it has passed.
    private void saveReminder(String input, String inputNotes) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, timePicker.getCurrentHour());
        calendar.set(Calendar.MINUTE, timePicker.getCurrentMinute());
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        // Uses <= so a time equal to now also moves on: at 18:30, a pick of 18:00 or of 18:30 is
        // due tomorrow at that time.
        if (calendar.getTimeInMillis() <= System.currentTimeMillis()) {
            calendar.add(Calendar.DATE, 1);
        }
        long dateScheduled = calendar.getTimeInMillis();
        // The day of the computed date, which is tomorrow's day when the time rolled over.
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        if (timeAdded == 0) {
            timeAdded = System.currentTimeMillis();
        }

        Realm realm = Realm.getDefaultInstance();
        // In edit mode this finds the record being replaced; for a new reminder, addedTime is the
        // current time.
        ReminderRecord oldRecord = realm.where(ReminderRecord.class).equalTo("addedTime", timeAdded).findFirst();
        ReminderRecord options = oldRecord != null ? oldRecord
                : realm.where(ReminderRecord.class).equalTo("input", "!$&)@%*#^(SettingsRow").findFirst();
        // The settings row keeps the pre-alert and conflict alert states as 999 (on) in columns 29 and 30
        boolean preAlertSwitch = oldRecord != null ? oldRecord.isPreAlertSwitch() : options.getOriginalDayOfMonth() == 999;
        boolean conflictSwitch = oldRecord != null ? oldRecord.isConflictAlertSwitch() : options.getDayOfWeekReminder() == 999;
        // A new quick reminder starts at criticality 0; an edited one keeps its level.
        int criticality = oldRecord != null ? oldRecord.getCriticality() : 0;
        int alarmCode = 0;
        int preAlertCode = 0;
        realm.beginTransaction();
        // The old alarms are cancelled and their codes reused, so the new record takes over the
        // same alarm and pre-alert codes. A new reminder keeps both codes at 0.
        if (oldRecord != null) {
            alarmCode = oldRecord.getAlarmCode();
            preAlertCode = oldRecord.getNotificationCode();
            AlarmScheduler.cancelAlarm(this, alarmCode);
            AlarmScheduler.cancelAlarm(this, preAlertCode);
        }
        // Built before the old record is deleted, because options may be that record, and a Realm
        // object can't be read once it is removed.
        ReminderRecord record = new ReminderRecord(input, timeAdded, dateScheduled, 0, 0, -1, options.getRingtoneType(),
                options.getRingtoneUri(), criticality, "QUICK ALARM", options.getMaxVolume(), options.isMaxVolumeSwitch(),
                options.getSnoozeLevel(), options.isSnoozeEnabled(), options.isVibrateEnabled(), options.getCrescendoLevel(),
                options.isCrescendoEnabled(), options.getUnattendedAlarmsType(), options.getAutoSnoozeLevel(),
                options.getAutoDismissLevel(), options.getPreAlertLevel(), preAlertSwitch, options.getConflictingAlarmsLevel(),
                conflictSwitch, null, null, null, null, day, 0, 0, 0, 1, 0, 0L, alarmCode, preAlertCode, false,
                0.0, 0.0, 0.0, 0.0, 0.0, 0.0, inputNotes, "", "", "", "", "", 0, 0, 0, 0, 0, 0,
                false, false, false, false, false, false, 0L, 0L, 0L);
        // Deleting and copying share one transaction, so the old record and its replacement never
        // exist side by side.
        if (oldRecord != null) {
            oldRecord.deleteFromRealm();
        }
        realm.copyToRealm(record);
        realm.commitTransaction();
        // record stays an unmanaged object (copyToRealm stored a copy), so its getters below still
        // work after the Realm is closed.
        realm.close();

        // The repeat type and lists are null, so AlarmScheduler sets a single ring at
        // dateScheduled.
        AlarmScheduler.scheduleAlarm(this, timeAdded, dateScheduled, day, input, inputNotes, record.getRingtoneType(),
                record.getRingtoneUri(), criticality, "QUICK ALARM", record.getMaxVolume(), record.isMaxVolumeSwitch(),
                record.getSnoozeLevel(), record.isSnoozeEnabled(), record.isVibrateEnabled(), record.getCrescendoLevel(),
                record.isCrescendoEnabled(), record.getUnattendedAlarmsType(), record.getAutoSnoozeLevel(),
                record.getAutoDismissLevel(), null, null, null, null, 0, 1, 0, 0L, false);
        MainActivity.updateWidget(this, 0);
        // The date is shown as well as the time because the reminder may fall tomorrow.
        Toast.makeText(this, "Reminder set for " + new SimpleDateFormat("dd MMM yyyy, HH:mm").format(dateScheduled),
                Toast.LENGTH_LONG).show();
    }
}
