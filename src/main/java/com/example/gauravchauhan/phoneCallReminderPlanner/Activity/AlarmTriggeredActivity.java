package com.example.gauravchauhan.phoneCallReminderPlanner.Activity;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.example.gauravchauhan.phoneCallReminderPlanner.BroadcastReceivers.SystemRebootReceiver;
import com.example.gauravchauhan.phoneCallReminderPlanner.drawable.AlarmScheduler;
import com.example.gauravchauhan.phoneCallReminderPlanner.model.ReminderRecord;
import com.mobitronix.gauravchauhan.phoneCallReminderPlanner.free.R;

import io.realm.Realm;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;

/**
 * The ringing screen. AlarmNotificationService starts it (on Android Q and later through its
 * notification) and waits until this screen answers through the Messenger "AlarmServiceMessenger":
 * 6699 once the reminder is handled, 7799 when the screen closes without handling it.
 * The static members hold the free version's limits and time helpers shared by other classes.
 */
public class AlarmTriggeredActivity extends AppCompatActivity {

    // Free version: the features are open for a limited duration (SettingsActivity's silent mode
    // text, MainActivity's "widgetLapsed"), TRIAL_MILLIS from the first check: the 31 days after
    // which ViewStyler closes the every-Nth-weekday switch. A feature whose uses its callers count
    // (restore) is open for FREE_USES of them. There is no paid state, so nothing lifts these limits.
    private static final int FREE_USES = 1;
    private static final long TRIAL_MILLIS = 31L * 24 * 60 * 60 * 1000;
    private static final int MANUAL_DISMISS_LIMIT = 1;

    // Snooze levels 0..5, as SettingsActivity shows them
    private static final int[] SNOOZE_MINUTES = {5, 10, 20, 30, 45, 60};

    private Bundle extras;
    private boolean answered = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        extras = getIntent().getExtras() != null ? getIntent().getExtras() : new Bundle();

        //On Android Q and above this screen comes from a notification: cancel it
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            String keyPrefix = getPackageName().contains("pro") ? "com.example.vendor.phoneCallReminderPlanner.pro"
                    : "com.example.vendor.phoneCallReminderPlanner.free";
            NotificationManager nMgr = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            nMgr.cancel(extras.getInt(keyPrefix + ".notificationId", 0));
            setShowWhenLocked(true);
            setTurnScreenOn(true);
        }

        setContentView(R.layout.activity_alarm_triggered);

        String category = extras.getString("category");
        String input = extras.getString("input") != null ? extras.getString("input") : "";
        boolean preAlert = extras.getBoolean("preAlertAlarmSwitch");

        TextView categoryText = findViewById(R.id.textView_alarmCategory);
        TextView timeText = findViewById(R.id.textView_alarmTime);
        TextView inputText = findViewById(R.id.textView_alarmInput);
        TextView notesText = findViewById(R.id.textView_alarmNotes);
        Button actionButton = findViewById(R.id.button_alarmAction);
        Button snoozeButton = findViewById(R.id.button_alarmSnooze);
        Button dismissButton = findViewById(R.id.button_alarmDismiss);

        categoryText.setText((preAlert ? "Coming up - " : "") + (category != null ? category : "REMINDER"));
        timeText.setText(new SimpleDateFormat("HH:mm").format(extras.getLong("timeNextOccurence")));
        notesText.setText(extras.getString("input_notes_passed"));

        // Phone calls keep "number:name", e-mails their fields split on <SCHDPHNREM>
        final String[] fields;
        if ("PHONE CALL".equals(category)) {
            fields = input.split(":");
            inputText.setText(fields.length > 1 ? fields[0].trim() + ", " + fields[1].trim() : input);
            actionButton.setText(R.string.alarm_triggered_call);
        } else if ("EMAIL".equals(category)) {
            fields = input.split("<SCHDPHNREM>");
            inputText.setText("To: " + emailField(fields, 0) + "\nSubject: " + emailField(fields, 3));
            actionButton.setText(R.string.alarm_triggered_email);
        } else {
            fields = null;
            inputText.setText(input);
            actionButton.setVisibility(View.GONE);
        }

        if (!extras.getBoolean("alarmSnoozeSwitch") || preAlert) {
            snoozeButton.setVisibility(View.GONE);
        }

        dismissButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(AlarmTriggeredActivity.this);
                prefs.edit().putInt("manualDismissCount", prefs.getInt("manualDismissCount", 0) + 1).apply();
                completeReminder();
                answerService(6699);
                // MainActivity offers its rating prompt when opened from here
                Intent mainIntent = new Intent(AlarmTriggeredActivity.this, MainActivity.class);
                mainIntent.putExtra("ALARM_TRIG_ACT_FLAG", true);
                mainIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(mainIntent);
                finish();
            }
        });

        snoozeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int minutes = SNOOZE_MINUTES[Math.max(0, Math.min(extras.getInt("alarmSnooze"), 5))];
                AlarmScheduler.scheduleSnooze(AlarmTriggeredActivity.this, extras.getLong("addedAlarmTime"),
                        System.currentTimeMillis() + minutes * 60000L, extras);
                Toast.makeText(AlarmTriggeredActivity.this, "Snoozed for " + minutes + " min", Toast.LENGTH_SHORT).show();
                answerService(6699);
                finish();
            }
        });

        actionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent actionIntent;
                if (fields != null && fields.length > 0 && "PHONE CALL".equals(extras.getString("category"))) {
                    actionIntent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + Uri.encode(fields[0].trim())));
                } else {
                    actionIntent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"));
                    actionIntent.putExtra(Intent.EXTRA_EMAIL, emailField(fields, 0).split(","));
                    actionIntent.putExtra(Intent.EXTRA_CC, emailField(fields, 1).split(","));
                    actionIntent.putExtra(Intent.EXTRA_BCC, emailField(fields, 2).split(","));
                    actionIntent.putExtra(Intent.EXTRA_SUBJECT, emailField(fields, 3));
                    actionIntent.putExtra(Intent.EXTRA_TEXT, emailField(fields, 4));
                }
                completeReminder();
                answerService(6699);
                startActivity(actionIntent);
                finish();
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Closed without an answer: the service must not wait for one any longer
        if (!isChangingConfigurations()) {
            answerService(7799);
        }
        super.onDestroy();
    }

    private void answerService(int code) {
        if (answered) {
            return;
        }
        answered = true;
        Messenger messenger = extras.getParcelable("AlarmServiceMessenger");
        if (messenger != null) {
            Message message = Message.obtain();
            message.arg1 = code;
            try {
                messenger.send(message);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    // A one-off reminder is done; a repeating one moves to its next time after now, unless that
    // reaches its until-date. A pre-alert changes nothing: the reminder itself rings later.
    private void completeReminder() {
        long addedTime = extras.getLong("addedAlarmTime");
        String repeatType = extras.getString("alarmTitle");
        if (extras.getBoolean("preAlertAlarmSwitch")) {
            return;
        }
        if (repeatType == null) {
            SystemRebootReceiver.deactivateReminder(addedTime, this);
        } else {
            ArrayList<String> daysOfWeek = extras.getStringArrayList("listDaysOfWeekClicked");
            ArrayList<String> daysOfMonth = extras.getStringArrayList("listDaysOfMonthClicked");
            ArrayList<String> monthsOfYear = extras.getStringArrayList("listMonthsOfYearClicked");
            long next = extras.getLong("timeNextOccurence");
            do {
                next = SystemRebootReceiver.computeNextAlarmTime(this, next, daysOfWeek, daysOfMonth, monthsOfYear,
                        extras.getInt("originalDayOfMonth"), extras.getInt("manual_repeating_alarm_unit"),
                        extras.getInt("manual_repeating_alarm_counter"), repeatType);
            } while (next <= System.currentTimeMillis());

            long untilDate = extras.getLong("untilADate_time");
            //compared in minutes, as everywhere else in the app
            if (untilDate > 0 && untilDate / 60000 - next / 60000 <= 1) {
                SystemRebootReceiver.deactivateReminder(addedTime, this);
            } else {
                SystemRebootReceiver.activateReminder(next, addedTime, this);
                AlarmScheduler.scheduleAlarm(this, addedTime, next, extras.getInt("originalDayOfMonth"),
                        extras.getString("input"), extras.getString("input_notes_passed"),
                        extras.getInt("selectedRingtoneType"), extras.getString("selectedRingtoneUri"),
                        extras.getInt("criticalityLevel"), extras.getString("category"), extras.getInt("maxAlarmVolume"),
                        extras.getBoolean("maxAlarmVolumeSwitch"), extras.getInt("alarmSnooze"),
                        extras.getBoolean("alarmSnoozeSwitch"), extras.getBoolean("alarmVibrateSwitch"),
                        extras.getInt("alarmVolumeCrescendo"), extras.getBoolean("alarmVolumeCrescendoSwitch"),
                        extras.getInt("unattendedAlarmsType"), extras.getInt("unattendedAlarms_autoSnoozeLevel"),
                        extras.getInt("unattendedAlarms_autoDismissLevel"), repeatType, daysOfWeek, daysOfMonth,
                        monthsOfYear, extras.getInt("repeatingAlarmType"), extras.getInt("manual_repeating_alarm_counter"),
                        extras.getInt("manual_repeating_alarm_unit"), untilDate, extras.getBoolean("voiceSummarySwitch"));
            }
        }
        MainActivity.updateWidget(this, 0);
    }

    // "{MERNHPDHCS}" marks an empty e-mail field
    private static String emailField(String[] fields, int index) {
        if (fields == null || fields.length <= index || "{MERNHPDHCS}".equals(fields[index])) {
            return "";
        }
        return fields[index];
    }

    public static boolean isFeatureWithinLimit(Context context, int feature) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        return isTrialRunning(prefs) && prefs.getInt("featureUsageCount" + feature, 0) < FREE_USES;
    }

    //the same check; the callers that count a use call incrementUsageCount
    public static boolean canUseFeature(Context context, int feature) {
        return isFeatureWithinLimit(context, feature);
    }

    public static void incrementUsageCount(Context context, int feature) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        prefs.edit().putInt("featureUsageCount" + feature, prefs.getInt("featureUsageCount" + feature, 0) + 1).apply();
    }

    //ads show once the user has dismissed a reminder on this screen
    public static boolean isManualDismissLimitReached(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getInt("manualDismissCount", 0) >= MANUAL_DISMISS_LIMIT;
    }

    //silent mode is available for a limited duration only
    public static boolean canShowSilentModeHint(Context context) {
        return isTrialRunning(PreferenceManager.getDefaultSharedPreferences(context));
    }

    private static boolean isTrialRunning(SharedPreferences prefs) {
        long startTime = prefs.getLong("freeTierStartTime", 0);
        if (startTime == 0) {
            startTime = System.currentTimeMillis();
            prefs.edit().putLong("freeTierStartTime", startTime).apply();
        }
        return System.currentTimeMillis() - startTime < TRIAL_MILLIS;
    }

    //the next "Nth weekday of the month" of an EveryNthWeekday reminder after its stored time and after now
    public static long nextEveryNthWeekdayTime(long addedTime) {
        Realm realm = Realm.getDefaultInstance();
        ReminderRecord reminder = realm.where(ReminderRecord.class)
                .notEqualTo("input", "!$&)@%*#^(SettingsRow")
                .notEqualTo("input", "!$&)@%*#^(sortFilterRow")
                .equalTo("addedTime", Long.valueOf(addedTime)).findFirst();
        long next = reminder.getDateScheduled();
        ArrayList<String> daysOfWeek = reminder.getDaysOfWeek() != null
                ? new ArrayList<>(Arrays.asList(reminder.getDaysOfWeek().split(","))) : null;
        realm.close();
        do {
            next = SystemRebootReceiver.computeNextAlarmTime(null, next, daysOfWeek, null, null, 0, 0, 0, "EveryNthWeekday");
        } while (next <= System.currentTimeMillis());
        return next;
    }

    public static long getEndOfDayInMillis() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 23);
        calendar.set(Calendar.MINUTE, 59);
        calendar.set(Calendar.SECOND, 59);
        calendar.set(Calendar.MILLISECOND, 999);
        return calendar.getTimeInMillis();
    }

    // ANNOUNCE TIME keeps the index of its interval choice: unit 0 gives 5, 10, ... 60 minutes,
    // unit 1 gives 1, 2, ... hours.
    public static int mapDayCode(int counter, int unit) {
        return unit == 0 ? (Math.max(counter, 0) + 1) * 5 : Math.max(counter, 0) + 1;
    }
}
