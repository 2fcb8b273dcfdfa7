/*
 * Declares the callback that passes the reminder editor's complete state back to the code that
 * shows it again, with one argument per value: text, date and time, tab and animation states,
 * repeat settings, ringtone, category spinner, volume, snooze, vibration and alert options. The
 * whole contract is the parameter order, because the interface holds no state of its own.
 */
package com.example.gauravchauhan.phoneCallReminderPlanner.callback;

import java.util.ArrayList;

/**
 * Reopens the reminder editor with its state after its time pick, or unchanged after a cancelled pick.
 */
public interface ContactListener {
    /**
     * Every argument is positional, and long runs of int and boolean parameters sit side by side,
     * so swapping two of them still compiles and hands the wrong setting to the implementer.
     * Callers and the implementer must keep exactly this order. The year, month and day trio and
     * the yearUntilADate, monthUntilADate and dayUntilADate trio are two separate dates passed
     * next to each other.
     */
    void showAddAlarmFragmentDefault(long addedTime, String input, String inputNotes, int year, int month, int day, int hour, int minute,
                                     int statusTabs, int animationStatusBasicRA, int animationStatusAdvancedOptions, int animationStatusAdvancedRA,
                                     String button, int flag_repeating_alarm_type, boolean timeSetFlag, boolean untilADateSetFlag,
                                     int untilADate_typeAlarm_previousDateSet, int yearUntilADate, int monthUntilADate, int dayUntilADate,
                                     int manual_repeating_alarm_counter, int counter_array_manual_repeating_alarm_unit, int selectedRingtoneType,
                                     String selectedRingtoneUri, String selectedRingtonePath, int criticalityLevel, String inputCategory,
                                     int spinnerCategoryIndex, boolean spinnerOpenStatus, ArrayList<String> list_spinnerItems, int maxAlarmVolume,
                                     boolean maxAlarmVolumeSwitch, int alarmSnooze, boolean alarmSnoozeSwitch, boolean alarmVibrateSwitch,
                                     boolean voiceSummarySwitch, int alarmVolumeCrescendo, boolean alarmVolumeCrescendoSwitch, int unattendedAlarms_type,
                                     int unattended_alarms_autoSnoozeLevel, int unattended_alarms_autoDismissLevel, int preAlertAlarm,
                                     boolean preAlertAlarmSwitch, int conflictingAlarmsAlert, boolean conflictingAlarmsAlertSwitch);
}
