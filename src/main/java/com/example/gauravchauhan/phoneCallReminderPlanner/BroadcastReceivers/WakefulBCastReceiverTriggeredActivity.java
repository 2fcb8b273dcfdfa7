/*
 * Receives the alarm broadcast and copies its extras one by one into a new intent for
 * AlarmNotificationService, which it then starts with startWakefulService. Every key name is kept
 * unchanged, so a key renamed here must also be renamed in the service, which reads the same names
 * back. The wakelock taken at start stays held until the service calls completeWakefulIntent with
 * the intent it received, at the end of handling that alarm.
 */
package com.example.gauravchauhan.phoneCallReminderPlanner.BroadcastReceivers;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import androidx.legacy.content.WakefulBroadcastReceiver;

import com.example.gauravchauhan.phoneCallReminderPlanner.Services.AlarmNotificationService;

import java.util.ArrayList;

public class WakefulBCastReceiverTriggeredActivity extends WakefulBroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {

        // Logs under the same tag as the service's first log line, so an alarm's passage from
        // receiver to service can be followed in the log.
        Log.d("alarmid Reached - ", "WakefulBCast");

        // Every read calls getExtras() again, and an intent sent with no extras at all makes it
        // return null, so this first read throws a NullPointerException. A key that is merely
        // absent yields 0, false or null.
        int             alarmId = intent.getExtras().getInt("alarmId");
        String          input = intent.getExtras().getString("input");
        String          inputNotesPassed = intent.getExtras().getString("input_notes_passed");

        // Each getter must match the type the extra was put with; for example, a long read with
        // getInt yields the default 0 instead of the value.
        long            addedAlarmTime = intent.getExtras().getLong("addedAlarmTime");
        // The key is spelled timeNextOccurence, and the service reads it under that exact
        // spelling, so both sides must change together.
        long            timeNextOccurence = intent.getExtras().getLong
                ("timeNextOccurence");

        int             originalDayOfMonth = intent.getExtras().getInt("originalDayOfMonth");

        // selectedRingtoneType decides how the service resolves selectedRingtoneUri: 1 and 2 look
        // it up in RingtoneManager, 3 in the media store, and a failed lookup falls back to a
        // bundled sound.
        int             selectedRingtoneType = intent.getExtras().getInt("selectedRingtoneType");
        String          selectedRingtoneUri = intent.getExtras().getString("selectedRingtoneUri");
        int             criticalityLevel = intent.getExtras().getInt("criticalityLevel");

        String          category = intent.getExtras().getString("category");

        int             maxAlarmVolume = intent.getExtras().getInt
                ("maxAlarmVolume");
        boolean         maxAlarmVolumeSwitch = intent.getExtras().getBoolean
                ("maxAlarmVolumeSwitch");

        int             alarmSnooze = intent.getExtras().getInt("alarmSnooze");
        boolean         alarmSnoozeSwitch = intent.getExtras().getBoolean
                ("alarmSnoozeSwitch");

        boolean         alarmVibrateSwitch = intent.getExtras().getBoolean("alarmVibrateSwitch");

        int             alarmVolumeCrescendo = intent.getExtras().getInt
                ("alarmVolumeCrescendo");
        boolean         alarmVolumeCrescendoSwitch = intent.getExtras().
                getBoolean
                ("alarmVolumeCrescendoSwitch");

        boolean         preAlertAlarmSwitch = intent.getExtras().getBoolean
                ("preAlertAlarmSwitch");

        int             unattendedAlarmsType = intent.getExtras().getInt
                ("unattendedAlarmsType");

        // These keys mix camelCase with an underscore, as do manual_repeating_alarm_counter,
        // manual_repeating_alarm_unit and untilADate_time; the forwarding below and the service
        // repeat them character for character.
        int             unattendedAlarmsAutoSnoozeLevel = intent.getExtras().getInt
                ("unattendedAlarms_autoSnoozeLevel");

        int             unattendedAlarmsAutoDismissLevel = intent.getExtras().getInt
                ("unattendedAlarms_autoDismissLevel");

        String          alarmTitle = intent.getExtras().getString
                ("alarmTitle");

        // A list the sender did not set comes back null and is forwarded as null.
        ArrayList<String>   listDaysOfWeekClicked = intent.getExtras().getStringArrayList("listDaysOfWeekClicked");
        ArrayList<String>   listDaysOfMonthClicked = intent.getExtras().getStringArrayList("listDaysOfMonthClicked");
        ArrayList<String>   listMonthsOfYearClicked = intent.getExtras().getStringArrayList("listMonthsOfYearClicked");

        int             repeatingAlarmType = intent.getExtras().getInt
                ("repeatingAlarmType");

        int             manualRepeatingAlarmCounter = intent.getExtras().getInt
                ("manual_repeating_alarm_counter");

        int             manualRepeatingAlarmUnit = intent.getExtras().getInt
                ("manual_repeating_alarm_unit");

        long            untilADateTime = intent.getExtras().getLong
                ("untilADate_time");

        boolean         voiceSummarySwitch = intent.getExtras().getBoolean("voiceSummarySwitch");

        boolean         snoozeDismissStatus = intent.getExtras().getBoolean("snoozeDismissStatus");


        //Forwarding all alarm extras to AlarmNotificationService
        Intent mintent = new Intent(context, AlarmNotificationService.class);

        // The service uses alarmId as the notification id and as the request code when it looks up
        // this receiver's PendingIntent, so it must arrive unchanged.
        mintent.putExtra("alarmId", alarmId);
        mintent.putExtra("input", input);
        mintent.putExtra("input_notes_passed", inputNotesPassed);

        mintent.putExtra("addedAlarmTime", addedAlarmTime);
        mintent.putExtra("timeNextOccurence", timeNextOccurence);

        mintent.putExtra("originalDayOfMonth", originalDayOfMonth);

        mintent.putExtra("selectedRingtoneType", selectedRingtoneType);
        mintent.putExtra("selectedRingtoneUri", selectedRingtoneUri);

        mintent.putExtra("criticalityLevel", criticalityLevel);

        mintent.putExtra("category", category);

        mintent.putExtra("maxAlarmVolume", maxAlarmVolume);
        mintent.putExtra("maxAlarmVolumeSwitch", maxAlarmVolumeSwitch);

        mintent.putExtra("alarmSnooze", alarmSnooze);
        mintent.putExtra("alarmSnoozeSwitch", alarmSnoozeSwitch);

        mintent.putExtra("alarmVibrateSwitch", alarmVibrateSwitch);

        mintent.putExtra("alarmVolumeCrescendo", alarmVolumeCrescendo);
        mintent.putExtra("alarmVolumeCrescendoSwitch",
                alarmVolumeCrescendoSwitch);

        mintent.putExtra("unattendedAlarmsType", unattendedAlarmsType);

        mintent.putExtra("unattendedAlarms_autoSnoozeLevel", unattendedAlarmsAutoSnoozeLevel);

        mintent.putExtra("unattendedAlarms_autoDismissLevel", unattendedAlarmsAutoDismissLevel);

        mintent.putExtra("preAlertAlarmSwitch", preAlertAlarmSwitch);
        mintent.putExtra("alarmTitle", alarmTitle);

        // An ArrayList<String> resolves to the Serializable overload of putExtra, and the service
        // reads each list back with getStringArrayList under the same key.
        mintent.putExtra("listDaysOfWeekClicked", listDaysOfWeekClicked);
        mintent.putExtra("listDaysOfMonthClicked", listDaysOfMonthClicked);
        mintent.putExtra("listMonthsOfYearClicked", listMonthsOfYearClicked);

        mintent.putExtra("repeatingAlarmType", repeatingAlarmType);
        mintent.putExtra("manual_repeating_alarm_counter", manualRepeatingAlarmCounter);
        mintent.putExtra("manual_repeating_alarm_unit", manualRepeatingAlarmUnit);
        mintent.putExtra("untilADate_time", untilADateTime);

        mintent.putExtra("voiceSummarySwitch", voiceSummarySwitch);
        mintent.putExtra("snoozeDismissStatus", snoozeDismissStatus);

        //calling WakefulBroadcastReceiver startWakefulService instead of conventional startService
        //to start service and hold a wakelock to keep the device awake until the service
        // calls completeWakefulIntent()

        startWakefulService(context, mintent);
    }

}
