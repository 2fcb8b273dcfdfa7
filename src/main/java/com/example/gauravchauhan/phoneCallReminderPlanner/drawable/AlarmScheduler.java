/*
 * Builds broadcast intents for WakefulBCastReceiverTriggeredActivity and hands them to
 * AlarmManager as exact wake-up alarms. scheduleAlarm, scheduleAdvanceAlarm and scheduleSnooze
 * differ only in which of the record's codes they use and which extras they set; the first two go
 * through schedule, and all three end in setExactAlarm. Codes come from getRequestCode, which
 * reads, and may rewrite, the ReminderRecord found by addedTime in the default Realm. A
 * PendingIntent is matched by request code and component, not by extras, so a new alarm under a
 * code replaces the old one, and cancelAlarm finds it with an empty intent.
 */
package com.example.gauravchauhan.phoneCallReminderPlanner.drawable;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;

import com.example.gauravchauhan.phoneCallReminderPlanner.BroadcastReceivers.WakefulBCastReceiverTriggeredActivity;
import com.example.gauravchauhan.phoneCallReminderPlanner.model.ReminderRecord;

import io.realm.Realm;

import java.util.ArrayList;

/**
 * Sets and cancels the reminders' alarms. Every reminder keeps two request codes: alarmCode for
 * its alarm, notificationCode for its pre-alert and snooze alarms. A reminder that has none yet
 * gets the next value of the preference counter "alarmId".
 */
public class AlarmScheduler {

    //the reminder's alarm, ringing at triggerAtMillis with every extra WakefulBCastReceiverTriggeredActivity reads
    public static void scheduleAlarm(Context context, long addedTime, long triggerAtMillis, int originalDayOfMonth,
                                     String input, String inputNotes, int selectedRingtoneType, String selectedRingtoneUri,
                                     int criticalityLevel, String category, int maxAlarmVolume, boolean maxAlarmVolumeSwitch,
                                     int alarmSnooze, boolean alarmSnoozeSwitch, boolean alarmVibrateSwitch,
                                     int alarmVolumeCrescendo, boolean alarmVolumeCrescendoSwitch, int unattendedAlarmsType,
                                     int autoSnoozeLevel, int autoDismissLevel, String alarmTitle,
                                     ArrayList<String> daysOfWeek, ArrayList<String> daysOfMonth, ArrayList<String> monthsOfYear,
                                     int repeatingAlarmType, int manualCounter, int manualUnit, long untilADateTime,
                                     boolean voiceSummarySwitch) {

        // secondCode false selects alarmCode. The pre-alert switch extra always goes out as false
        // from here, because this method takes no such parameter.
        schedule(context, false, addedTime, triggerAtMillis, originalDayOfMonth, input, inputNotes, selectedRingtoneType,
                selectedRingtoneUri, criticalityLevel, category, maxAlarmVolume, maxAlarmVolumeSwitch, alarmSnooze,
                alarmSnoozeSwitch, alarmVibrateSwitch, alarmVolumeCrescendo, alarmVolumeCrescendoSwitch,
                unattendedAlarmsType, autoSnoozeLevel, autoDismissLevel, false, alarmTitle, daysOfWeek, daysOfMonth,
                monthsOfYear, repeatingAlarmType, manualCounter, manualUnit, untilADateTime, voiceSummarySwitch);
    }

    //the pre-alert ahead of a reminder, under the reminder's second request code
    public static void scheduleAdvanceAlarm(Context context, long addedTime, long triggerAtMillis, String input,
                                            String inputNotes, int selectedRingtoneType, String selectedRingtoneUri,
                                            int criticalityLevel, String category, int maxAlarmVolume,
                                            boolean maxAlarmVolumeSwitch, int alarmSnooze, boolean alarmSnoozeSwitch,
                                            boolean alarmVibrateSwitch, int alarmVolumeCrescendo,
                                            boolean alarmVolumeCrescendoSwitch, int unattendedAlarmsType,
                                            int autoSnoozeLevel, int autoDismissLevel, boolean preAlertAlarmSwitch,
                                            String alarmTitle, ArrayList<String> daysOfWeek, ArrayList<String> daysOfMonth,
                                            ArrayList<String> monthsOfYear, int repeatingAlarmType, int manualCounter,
                                            int manualUnit, long untilADateTime, boolean voiceSummarySwitch) {

        // secondCode true selects notificationCode, which scheduleSnooze also uses, so one
        // reminder cannot have a pending pre-alert and a pending snooze at once: setting either
        // replaces the other. originalDayOfMonth is sent as 0 on a pre-alert.
        schedule(context, true, addedTime, triggerAtMillis, 0, input, inputNotes, selectedRingtoneType,
                selectedRingtoneUri, criticalityLevel, category, maxAlarmVolume, maxAlarmVolumeSwitch, alarmSnooze,
                alarmSnoozeSwitch, alarmVibrateSwitch, alarmVolumeCrescendo, alarmVolumeCrescendoSwitch,
                unattendedAlarmsType, autoSnoozeLevel, autoDismissLevel, preAlertAlarmSwitch, alarmTitle, daysOfWeek,
                daysOfMonth, monthsOfYear, repeatingAlarmType, manualCounter, manualUnit, untilADateTime, voiceSummarySwitch);
    }

    //rings the same reminder again at triggerAtMillis, with the extras it rang with
    public static void scheduleSnooze(Context context, long addedTime, long triggerAtMillis, Bundle extras) {
        Intent intent = new Intent(context, WakefulBCastReceiverTriggeredActivity.class);
        // Copies every extra of the alarm that rang, so the snooze carries the same text and
        // settings.
        intent.putExtras(extras);
        // Only this one extra is dropped from the copy. The rest keep the values of the alarm that
        // rang, including timeNextOccurence, which still holds that alarm's time rather than the
        // snooze time.
        intent.removeExtra("AlarmServiceMessenger");
        // Takes the second code, shared with scheduleAdvanceAlarm. Overwriting alarmId below keeps
        // the copied extra in step when getRequestCode has just assigned a new code.
        int requestCode = getRequestCode(context, addedTime, true);
        intent.putExtra("alarmId", requestCode);
        intent.putExtra("snoozeDismissStatus", true);
        setExactAlarm(context, requestCode, triggerAtMillis, intent);
    }

    public static void cancelAlarm(Context context, int requestCode) {
        // Same component and request code as setExactAlarm, so the same PendingIntent is found
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, requestCode,
                new Intent(context, WakefulBCastReceiverTriggeredActivity.class),
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        // If no alarm was set under requestCode, getBroadcast has just created a fresh
        // PendingIntent. The two cancels below dispose of it, so an unknown code ends with nothing
        // registered.
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        alarmManager.cancel(pendingIntent);
        // Cancelling the PendingIntent as well as the alarm invalidates it for any other holder,
        // so a later getBroadcast with this code builds a new one.
        pendingIntent.cancel();
    }

    /**
     * Looks the code up without allocating one. It returns the stored alarmCode, or 0 when no
     * reminder has this addedTime. Unlike getRequestCode it never writes to the record, and it
     * leaves the caller's realm open.
     */
    public static int getAlarmRequestCode(long addedTime, Realm realm) {
        ReminderRecord record = findReminder(realm, addedTime);
        return record != null ? record.getAlarmCode() : 0;
    }

    /**
     * Same lookup for notificationCode, the pre-alert and snooze code. The result is 0 both when
     * the reminder is missing and when it has no code yet, so callers cannot tell those two cases
     * apart from it.
     */
    public static int getSnoozeRequestCode(long addedTime, Realm realm) {
        ReminderRecord record = findReminder(realm, addedTime);
        return record != null ? record.getNotificationCode() : 0;
    }

    /**
     * Plain pass-through to View.setBackground; a null drawable removes the background.
     */
    public static void setBackground(View view, Drawable drawable) {
        view.setBackground(drawable);
    }

    /**
     * Shared body of scheduleAlarm and scheduleAdvanceAlarm: secondCode picks the record's code,
     * every value is copied into an extra, and the alarm is set for triggerAtMillis. Extras are
     * matched by key string only, and several keys differ from the parameter names: inputNotes
     * goes out as "input_notes_passed" and autoSnoozeLevel as "unattendedAlarms_autoSnoozeLevel".
     * A key renamed here but not on the reading side is lost without any error.
     */
    private static void schedule(Context context, boolean secondCode, long addedTime, long triggerAtMillis,
                                 int originalDayOfMonth, String input, String inputNotes, int selectedRingtoneType,
                                 String selectedRingtoneUri, int criticalityLevel, String category, int maxAlarmVolume,
                                 boolean maxAlarmVolumeSwitch, int alarmSnooze, boolean alarmSnoozeSwitch,
                                 boolean alarmVibrateSwitch, int alarmVolumeCrescendo, boolean alarmVolumeCrescendoSwitch,
                                 int unattendedAlarmsType, int autoSnoozeLevel, int autoDismissLevel,
                                 boolean preAlertAlarmSwitch, String alarmTitle, ArrayList<String> daysOfWeek,
                                 ArrayList<String> daysOfMonth, ArrayList<String> monthsOfYear, int repeatingAlarmType,
                                 int manualCounter, int manualUnit, long untilADateTime, boolean voiceSummarySwitch) {

        // Resolved before the intent is built because the same code goes both into the alarmId
        // extra and into the PendingIntent.
        int requestCode = getRequestCode(context, addedTime, secondCode);

        Intent intent = new Intent(context, WakefulBCastReceiverTriggeredActivity.class);
        intent.putExtra("alarmId", requestCode);
        intent.putExtra("input", input);
        intent.putExtra("input_notes_passed", inputNotes);
        intent.putExtra("addedAlarmTime", addedTime);
        intent.putExtra("timeNextOccurence", triggerAtMillis);
        intent.putExtra("originalDayOfMonth", originalDayOfMonth);
        intent.putExtra("selectedRingtoneType", selectedRingtoneType);
        intent.putExtra("selectedRingtoneUri", selectedRingtoneUri);
        intent.putExtra("criticalityLevel", criticalityLevel);
        intent.putExtra("category", category);
        intent.putExtra("maxAlarmVolume", maxAlarmVolume);
        intent.putExtra("maxAlarmVolumeSwitch", maxAlarmVolumeSwitch);
        intent.putExtra("alarmSnooze", alarmSnooze);
        intent.putExtra("alarmSnoozeSwitch", alarmSnoozeSwitch);
        intent.putExtra("alarmVibrateSwitch", alarmVibrateSwitch);
        intent.putExtra("alarmVolumeCrescendo", alarmVolumeCrescendo);
        intent.putExtra("alarmVolumeCrescendoSwitch", alarmVolumeCrescendoSwitch);
        intent.putExtra("preAlertAlarmSwitch", preAlertAlarmSwitch);
        intent.putExtra("unattendedAlarmsType", unattendedAlarmsType);
        intent.putExtra("unattendedAlarms_autoSnoozeLevel", autoSnoozeLevel);
        intent.putExtra("unattendedAlarms_autoDismissLevel", autoDismissLevel);
        intent.putExtra("alarmTitle", alarmTitle);
        // Each ArrayList picks putExtra's Serializable overload; a null list is stored as a null
        // extra.
        intent.putExtra("listDaysOfWeekClicked", daysOfWeek);
        intent.putExtra("listDaysOfMonthClicked", daysOfMonth);
        intent.putExtra("listMonthsOfYearClicked", monthsOfYear);
        intent.putExtra("repeatingAlarmType", repeatingAlarmType);
        intent.putExtra("manual_repeating_alarm_counter", manualCounter);
        intent.putExtra("manual_repeating_alarm_unit", manualUnit);
        intent.putExtra("untilADate_time", untilADateTime);
        intent.putExtra("voiceSummarySwitch", voiceSummarySwitch);
        // False here and true in scheduleSnooze is the extra that marks a snooze apart from a
        // scheduled ring.
        intent.putExtra("snoozeDismissStatus", false);

        setExactAlarm(context, requestCode, triggerAtMillis, intent);
    }

    /**
     * FLAG_UPDATE_CURRENT replaces the extras of an existing PendingIntent with the same code and
     * component, so rescheduling a reminder moves its alarm instead of adding a second one.
     * FLAG_IMMUTABLE stops the receiving side from altering the intent.
     */
    private static void setExactAlarm(Context context, int requestCode, long triggerAtMillis, Intent intent) {
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, requestCode, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // Before API 23 setExact is the exact call available. From API 23,
        // setExactAndAllowWhileIdle also fires during Doze idle. RTC_WAKEUP reads triggerAtMillis
        // as wall-clock epoch milliseconds and wakes the device.
        if (Build.VERSION.SDK_INT < 23) {
            alarmManager.setExact(AlarmManager.RTC_WAKEUP, triggerAtMillis, pendingIntent);
        } else {
            alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, triggerAtMillis, pendingIntent);
        }
    }

    // The record's code, or a new one when it has none or another record holds the same code
    // (imported and restored records bring codes from elsewhere).
    private static int getRequestCode(Context context, long addedTime, boolean secondCode) {
        // Opens its own default Realm instance and closes it at the end. The record found is a
        // managed object, so every write to it has to happen before that close.
        Realm realm = Realm.getDefaultInstance();
        ReminderRecord record = findReminder(realm, addedTime);
        int requestCode = 0;
        if (record != null) {
            // A missing record leaves the code at 0, which the test below treats as having no
            // code.
            requestCode = secondCode ? record.getNotificationCode() : record.getAlarmCode();
        }
        // countHolders counts rows naming the code in either column, so the record itself is one
        // holder and a count above 1 means another row shares the code. Example: if rows A and B
        // both have alarmCode 7, the count is 2 and A is given a new code.
        if (requestCode <= 0 || countHolders(realm, requestCode) > 1) {
            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
            // Advances the counter and saves each step before testing it; apply updates the
            // in-memory value at once, so the next getInt sees it. A value skipped because a row
            // holds it is never handed out later. Example: with the counter at 41 and 42 held, the
            // first pass stores 42 and finds it taken, and the second stores 43, finds it free and
            // returns it, leaving the counter at 43.
            do {
                requestCode = prefs.getInt("alarmId", 0) + 1;
                prefs.edit().putInt("alarmId", requestCode).apply();
            } while (countHolders(realm, requestCode) > 0);
            // With no record the new code is only returned, not stored, so every call for that
            // addedTime draws another value.
            if (record != null) {
                // Writes the code into the column secondCode selected, so later calls for this
                // reminder reuse it instead of drawing again.
                realm.beginTransaction();
                if (secondCode) {
                    record.setNotificationCode(requestCode);
                } else {
                    record.setAlarmCode(requestCode);
                }
                realm.commitTransaction();
            }
        }
        realm.close();
        return requestCode;
    }

    /**
     * Counts rows, not matches: a row with the code in both columns counts once.
     */
    private static long countHolders(Realm realm, int requestCode) {
        return realm.where(ReminderRecord.class).equalTo("alarmCode", Integer.valueOf(requestCode)).or()
                .equalTo("notificationCode", Integer.valueOf(requestCode)).count();
    }

    /**
     * addedTime serves as the reminder key. The two reserved rows are excluded, so they are never
     * given codes, and when several rows match only the first is used.
     */
    private static ReminderRecord findReminder(Realm realm, long addedTime) {
        return realm.where(ReminderRecord.class)
                .notEqualTo("input", "!$&)@%*#^(SettingsRow")
                .notEqualTo("input", "!$&)@%*#^(sortFilterRow")
                .equalTo("addedTime", Long.valueOf(addedTime)).findFirst();
    }
}
