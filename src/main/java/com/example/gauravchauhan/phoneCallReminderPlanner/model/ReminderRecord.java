/*
 * Plain data holder persisted by Realm: the constructors and accessors only copy values, and no
 * field is derived from another. AlarmScheduler finds a row by addedTime and reads or rewrites
 * alarmCode and notificationCode. Several accessors are named for what a column is used for rather
 * than after the field: getStatus reads completed, getRepeatType reads alarmTitle and
 * getInputNotesPassed reads spare_field_7. The sort-bound, silent-mode level and silent-mode
 * switch accessors read spare fields 13 to 16, 19 and 20. Realm builds its schema from these
 * fields, so renaming a field or changing its type needs a schema migration.
 */
package com.example.gauravchauhan.phoneCallReminderPlanner.model;

import io.realm.RealmObject;

/**
 * One reminder, and also the two reserved rows (input "!$&)@%*#^(SettingsRow" and
 * "!$&)@%*#^(sortFilterRow"), which keep the settings and the sort/filter choice in the same
 * columns. Field names are the column names that queries use.
 */
public class ReminderRecord extends RealmObject {
    /**
     * Reminder text. On the two reserved rows it holds their marker, which is the value
     * AlarmScheduler.findReminder filters on to skip them.
     */
    private String input;
    /**
     * Lookup key for AlarmScheduler.findReminder. If two rows share a value, that lookup only ever
     * returns the first of them.
     */
    private long addedTime;
    private long dateScheduled;
    /**
     * Read and written through getStatus and setStatus, not through accessors named after the
     * field.
     */
    private int completed;
    /**
     * Exposed as getDismissedVacationMode and setDismissedVacationMode, while queries use the
     * underscored name.
     */
    private int dismissed_vacationMode;
    private int alarmMissed;
    /**
     * Accessed as getRingtoneType and getRingtoneUri. AlarmScheduler sends the same pair as the
     * selectedRingtoneType and selectedRingtoneUri extras.
     */
    private int selectedRingtoneType;
    private String selectedRingtoneUri;
    private int criticalityLevel;
    private String category;
    private int maxAlarmVolume;
    private boolean maxAlarmVolumeSwitch;
    /**
     * Level and on/off switch are separate columns, read through getSnoozeLevel and
     * isSnoozeEnabled. Setting one never touches the other, so a level is kept while its switch is
     * off; the same holds for the volume and crescendo pairs.
     */
    private int alarmSnooze;
    private boolean alarmSnoozeSwitch;
    private boolean alarmVibrateSwitch;
    /**
     * Accessed as getCrescendoLevel and isCrescendoEnabled.
     */
    private int alarmVolumeCrescendo;
    private boolean alarmVolumeCrescendoSwitch;
    /**
     * The unattended-alarm type and its two levels are exposed as getUnattendedAlarmsType,
     * getAutoSnoozeLevel and getAutoDismissLevel; AlarmScheduler sends all three with every
     * scheduled alarm.
     */
    private int unattendedAlarmsType;
    private int unattendedAlarms_autoSnoozeLevel;
    private int unattendedAlarms_autoDismissLevel;
    /**
     * AlarmScheduler sends no pre-alert level, only the switch: false with the reminder's own
     * alarm and the given value with a pre-alert.
     */
    private int preAlertAlarm;
    private boolean preAlertAlarmSwitch;
    /**
     * Stored here but not among the values AlarmScheduler puts on an alarm intent.
     */
    private int conflictingAlarmsAlert;
    private boolean conflictingAlarmsAlertSwitch;
    /**
     * Read and written through getRepeatType and setRepeatType.
     */
    private String alarmTitle;
    /**
     * The day and month selections are single Strings here, while AlarmScheduler puts them on
     * intents as ArrayList<String>; this class does no conversion between the two forms.
     */
    private String listDaysOfWeek;
    private String listDaysOfMonth;
    private String listMonthsOfYear;
    private int originalDayOfMonth;
    private int dayOfWeekReminder;
    private int monthOfYearReminder;
    private int repeatingAlarmType;
    /**
     * Exposed as getManualCounter and getManualCounterUnit.
     */
    private int manual_repeating_alarm_counter;
    private int manual_repeating_alarm_unit;
    /**
     * Read through getUntilDate and written through setUntilDate.
     */
    private long untilADate_time;
    /**
     * Request code of the reminder's own alarm. A value of 0 or less means none yet, and
     * AlarmScheduler.getRequestCode then assigns one and writes it here inside a transaction.
     */
    private int alarmCode;
    /**
     * Request code shared by the pre-alert and snooze alarms, allocated under the same rule as
     * alarmCode. A new code is chosen only if neither column of any row holds it.
     */
    private int notificationCode;
    private boolean voiceSummarySwitch;
    /**
     * spare_field_1 to spare_field_6 have only numbered accessors here.
     */
    private double spare_field_1;
    private double spare_field_2;
    private double spare_field_3;
    private double spare_field_4;
    private double spare_field_5;
    private double spare_field_6;
    /**
     * Holds the notes text, exposed as getInputNotesPassed and setInputNotesPassed.
     */
    private String spare_field_7;
    private String spare_field_8;
    private String spare_field_9;
    private String spare_field_10;
    private String spare_field_11;
    private String spare_field_12;
    /**
     * Exposed as getSortBoundStart and getSortBoundEnd.
     */
    private int spare_field_13;
    private int spare_field_14;
    /**
     * Exposed as getSilentModeSnoozeAfterLevel and getSilentModeRingAgainLevel.
     */
    private int spare_field_15;
    private int spare_field_16;
    private int spare_field_17;
    private int spare_field_18;
    /**
     * Exposed as isSilentMode and isSilentModeVibrate.
     */
    private boolean spare_field_19;
    private boolean spare_field_20;
    private boolean spare_field_21;
    private boolean spare_field_22;
    private boolean spare_field_23;
    private boolean spare_field_24;
    /**
     * The last spare columns, reached only through their numbered accessors.
     */
    private long spare_field_25;
    private long spare_field_26;
    private long spare_field_27;

    /**
     * Realm needs a public no-argument constructor to create and read managed objects. Every field
     * then starts at its Java default: 0, false or null.
     */
    public ReminderRecord() {
    }

    /**
     * Sets every column in declaration order. With so many adjacent int, boolean, double and
     * String parameters, swapped arguments of one type still compile, so callers must follow this
     * order exactly. An object built this way stays unmanaged until it is copied into a Realm
     * inside a transaction.
     */
    public ReminderRecord(
            String input,
            long addedTime,
            long dateScheduled,
            int completed,
            int dismissed_vacationMode,
            int alarmMissed,
            int selectedRingtoneType,
            String selectedRingtoneUri,
            int criticalityLevel,
            String category,
            int maxAlarmVolume,
            boolean maxAlarmVolumeSwitch,
            int alarmSnooze,
            boolean alarmSnoozeSwitch,
            boolean alarmVibrateSwitch,
            int alarmVolumeCrescendo,
            boolean alarmVolumeCrescendoSwitch,
            int unattendedAlarmsType,
            int unattendedAlarms_autoSnoozeLevel,
            int unattendedAlarms_autoDismissLevel,
            int preAlertAlarm,
            boolean preAlertAlarmSwitch,
            int conflictingAlarmsAlert,
            boolean conflictingAlarmsAlertSwitch,
            String alarmTitle,
            String listDaysOfWeek,
            String listDaysOfMonth,
            String listMonthsOfYear,
            int originalDayOfMonth,
            int dayOfWeekReminder,
            int monthOfYearReminder,
            int repeatingAlarmType,
            int manual_repeating_alarm_counter,
            int manual_repeating_alarm_unit,
            long untilADate_time,
            int alarmCode,
            int notificationCode,
            boolean voiceSummarySwitch,
            double spare_field_1,
            double spare_field_2,
            double spare_field_3,
            double spare_field_4,
            double spare_field_5,
            double spare_field_6,
            String spare_field_7,
            String spare_field_8,
            String spare_field_9,
            String spare_field_10,
            String spare_field_11,
            String spare_field_12,
            int spare_field_13,
            int spare_field_14,
            int spare_field_15,
            int spare_field_16,
            int spare_field_17,
            int spare_field_18,
            boolean spare_field_19,
            boolean spare_field_20,
            boolean spare_field_21,
            boolean spare_field_22,
            boolean spare_field_23,
            boolean spare_field_24,
            long spare_field_25,
            long spare_field_26,
            long spare_field_27) {
        this.input = input;
        this.addedTime = addedTime;
        this.dateScheduled = dateScheduled;
        this.completed = completed;
        this.dismissed_vacationMode = dismissed_vacationMode;
        this.alarmMissed = alarmMissed;
        this.selectedRingtoneType = selectedRingtoneType;
        this.selectedRingtoneUri = selectedRingtoneUri;
        this.criticalityLevel = criticalityLevel;
        this.category = category;
        this.maxAlarmVolume = maxAlarmVolume;
        this.maxAlarmVolumeSwitch = maxAlarmVolumeSwitch;
        this.alarmSnooze = alarmSnooze;
        this.alarmSnoozeSwitch = alarmSnoozeSwitch;
        this.alarmVibrateSwitch = alarmVibrateSwitch;
        this.alarmVolumeCrescendo = alarmVolumeCrescendo;
        this.alarmVolumeCrescendoSwitch = alarmVolumeCrescendoSwitch;
        this.unattendedAlarmsType = unattendedAlarmsType;
        this.unattendedAlarms_autoSnoozeLevel = unattendedAlarms_autoSnoozeLevel;
        this.unattendedAlarms_autoDismissLevel = unattendedAlarms_autoDismissLevel;
        this.preAlertAlarm = preAlertAlarm;
        this.preAlertAlarmSwitch = preAlertAlarmSwitch;
        this.conflictingAlarmsAlert = conflictingAlarmsAlert;
        this.conflictingAlarmsAlertSwitch = conflictingAlarmsAlertSwitch;
        this.alarmTitle = alarmTitle;
        this.listDaysOfWeek = listDaysOfWeek;
        this.listDaysOfMonth = listDaysOfMonth;
        this.listMonthsOfYear = listMonthsOfYear;
        this.originalDayOfMonth = originalDayOfMonth;
        this.dayOfWeekReminder = dayOfWeekReminder;
        this.monthOfYearReminder = monthOfYearReminder;
        this.repeatingAlarmType = repeatingAlarmType;
        this.manual_repeating_alarm_counter = manual_repeating_alarm_counter;
        this.manual_repeating_alarm_unit = manual_repeating_alarm_unit;
        this.untilADate_time = untilADate_time;
        // Codes are kept as given. AlarmScheduler.getRequestCode replaces a code of 0 or less, or
        // one shared with another row, the next time this reminder is scheduled.
        this.alarmCode = alarmCode;
        this.notificationCode = notificationCode;
        this.voiceSummarySwitch = voiceSummarySwitch;
        // Spare columns are set like the named ones, so each spare value, including those with
        // purpose-named accessors, must be supplied in its position.
        this.spare_field_1 = spare_field_1;
        this.spare_field_2 = spare_field_2;
        this.spare_field_3 = spare_field_3;
        this.spare_field_4 = spare_field_4;
        this.spare_field_5 = spare_field_5;
        this.spare_field_6 = spare_field_6;
        this.spare_field_7 = spare_field_7;
        this.spare_field_8 = spare_field_8;
        this.spare_field_9 = spare_field_9;
        this.spare_field_10 = spare_field_10;
        this.spare_field_11 = spare_field_11;
        this.spare_field_12 = spare_field_12;
        this.spare_field_13 = spare_field_13;
        this.spare_field_14 = spare_field_14;
        this.spare_field_15 = spare_field_15;
        this.spare_field_16 = spare_field_16;
        this.spare_field_17 = spare_field_17;
        this.spare_field_18 = spare_field_18;
        this.spare_field_19 = spare_field_19;
        this.spare_field_20 = spare_field_20;
        this.spare_field_21 = spare_field_21;
        this.spare_field_22 = spare_field_22;
        this.spare_field_23 = spare_field_23;
        this.spare_field_24 = spare_field_24;
        this.spare_field_25 = spare_field_25;
        this.spare_field_26 = spare_field_26;
        this.spare_field_27 = spare_field_27;
    }

    public String getInput() {
        return input;
    }

    /**
     * On a managed row, this and every other setter must run inside a Realm write transaction, or
     * Realm throws IllegalStateException. On an unmanaged object it just sets the field.
     */
    public void setInput(String input) {
        this.input = input;
    }

    /**
     * The key AlarmScheduler matches on, so changing it detaches the row from any codes looked up
     * by the old value.
     */
    public long getAddedTime() {
        return addedTime;
    }

    public void setAddedTime(long addedTime) {
        this.addedTime = addedTime;
    }

    public long getDateScheduled() {
        return dateScheduled;
    }

    public void setDateScheduled(long dateScheduled) {
        this.dateScheduled = dateScheduled;
    }

    /**
     * Backed by the completed column, so a query on this value must name "completed", not
     * "status".
     */
    public int getStatus() {
        return completed;
    }

    /**
     * Stores any int as given; no setter in this class checks a range.
     */
    public void setStatus(int completed) {
        this.completed = completed;
    }

    public int getDismissedVacationMode() {
        return dismissed_vacationMode;
    }

    public void setDismissedVacationMode(int dismissed_vacationMode) {
        this.dismissed_vacationMode = dismissed_vacationMode;
    }

    public int getAlarmMissed() {
        return alarmMissed;
    }

    public void setAlarmMissed(int alarmMissed) {
        this.alarmMissed = alarmMissed;
    }

    public int getRingtoneType() {
        return selectedRingtoneType;
    }

    public void setRingtoneType(int selectedRingtoneType) {
        this.selectedRingtoneType = selectedRingtoneType;
    }

    public String getRingtoneUri() {
        return selectedRingtoneUri;
    }

    public void setRingtoneUri(String selectedRingtoneUri) {
        this.selectedRingtoneUri = selectedRingtoneUri;
    }

    public int getCriticality() {
        return criticalityLevel;
    }

    public void setCriticality(int criticalityLevel) {
        this.criticalityLevel = criticalityLevel;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public int getMaxVolume() {
        return maxAlarmVolume;
    }

    public void setMaxVolume(int maxAlarmVolume) {
        this.maxAlarmVolume = maxAlarmVolume;
    }

    public boolean isMaxVolumeSwitch() {
        return maxAlarmVolumeSwitch;
    }

    public void setMaxVolumeSwitch(boolean maxAlarmVolumeSwitch) {
        this.maxAlarmVolumeSwitch = maxAlarmVolumeSwitch;
    }

    public int getSnoozeLevel() {
        return alarmSnooze;
    }

    public void setSnoozeLevel(int alarmSnooze) {
        this.alarmSnooze = alarmSnooze;
    }

    public boolean isSnoozeEnabled() {
        return alarmSnoozeSwitch;
    }

    public void setSnoozeEnabled(boolean alarmSnoozeSwitch) {
        this.alarmSnoozeSwitch = alarmSnoozeSwitch;
    }

    public boolean isVibrateEnabled() {
        return alarmVibrateSwitch;
    }

    public void setVibrateEnabled(boolean alarmVibrateSwitch) {
        this.alarmVibrateSwitch = alarmVibrateSwitch;
    }

    public int getCrescendoLevel() {
        return alarmVolumeCrescendo;
    }

    public void setCrescendoLevel(int alarmVolumeCrescendo) {
        this.alarmVolumeCrescendo = alarmVolumeCrescendo;
    }

    public boolean isCrescendoEnabled() {
        return alarmVolumeCrescendoSwitch;
    }

    public void setCrescendoEnabled(boolean alarmVolumeCrescendoSwitch) {
        this.alarmVolumeCrescendoSwitch = alarmVolumeCrescendoSwitch;
    }

    public int getUnattendedAlarmsType() {
        return unattendedAlarmsType;
    }

    public void setUnattendedAlarmsType(int unattendedAlarmsType) {
        this.unattendedAlarmsType = unattendedAlarmsType;
    }

    public int getAutoSnoozeLevel() {
        return unattendedAlarms_autoSnoozeLevel;
    }

    public void setAutoSnoozeLevel(int unattendedAlarms_autoSnoozeLevel) {
        this.unattendedAlarms_autoSnoozeLevel = unattendedAlarms_autoSnoozeLevel;
    }

    public int getAutoDismissLevel() {
        return unattendedAlarms_autoDismissLevel;
    }

    public void setAutoDismissLevel(int unattendedAlarms_autoDismissLevel) {
        this.unattendedAlarms_autoDismissLevel = unattendedAlarms_autoDismissLevel;
    }

    public int getPreAlertLevel() {
        return preAlertAlarm;
    }

    public void setPreAlertLevel(int preAlertAlarm) {
        this.preAlertAlarm = preAlertAlarm;
    }

    public boolean isPreAlertSwitch() {
        return preAlertAlarmSwitch;
    }

    public void setPreAlertSwitch(boolean preAlertAlarmSwitch) {
        this.preAlertAlarmSwitch = preAlertAlarmSwitch;
    }

    public int getConflictingAlarmsLevel() {
        return conflictingAlarmsAlert;
    }

    public void setConflictingAlarmsLevel(int conflictingAlarmsAlert) {
        this.conflictingAlarmsAlert = conflictingAlarmsAlert;
    }

    public boolean isConflictAlertSwitch() {
        return conflictingAlarmsAlertSwitch;
    }

    public void setConflictAlertSwitch(boolean conflictingAlarmsAlertSwitch) {
        this.conflictingAlarmsAlertSwitch = conflictingAlarmsAlertSwitch;
    }

    /**
     * Backed by alarmTitle, so queries must name "alarmTitle". Returns null on a row made with the
     * no-argument constructor and never set.
     */
    public String getRepeatType() {
        return alarmTitle;
    }

    /**
     * Writes the alarmTitle column.
     */
    public void setRepeatType(String alarmTitle) {
        this.alarmTitle = alarmTitle;
    }

    public String getDaysOfWeek() {
        return listDaysOfWeek;
    }

    public void setDaysOfWeek(String listDaysOfWeek) {
        this.listDaysOfWeek = listDaysOfWeek;
    }

    public String getDaysOfMonth() {
        return listDaysOfMonth;
    }

    public void setDaysOfMonth(String listDaysOfMonth) {
        this.listDaysOfMonth = listDaysOfMonth;
    }

    public String getMonthsOfYear() {
        return listMonthsOfYear;
    }

    public void setMonthsOfYear(String listMonthsOfYear) {
        this.listMonthsOfYear = listMonthsOfYear;
    }

    public int getOriginalDayOfMonth() {
        return originalDayOfMonth;
    }

    public void setOriginalDayOfMonth(int originalDayOfMonth) {
        this.originalDayOfMonth = originalDayOfMonth;
    }

    public int getDayOfWeekReminder() {
        return dayOfWeekReminder;
    }

    public void setDayOfWeekReminder(int dayOfWeekReminder) {
        this.dayOfWeekReminder = dayOfWeekReminder;
    }

    public int getMonthOfYearReminder() {
        return monthOfYearReminder;
    }

    public void setMonthOfYearReminder(int monthOfYearReminder) {
        this.monthOfYearReminder = monthOfYearReminder;
    }

    public int getRepeatingAlarmType() {
        return repeatingAlarmType;
    }

    public void setRepeatingAlarmType(int repeatingAlarmType) {
        this.repeatingAlarmType = repeatingAlarmType;
    }

    public int getManualCounter() {
        return manual_repeating_alarm_counter;
    }

    public void setManualCounter(int manual_repeating_alarm_counter) {
        this.manual_repeating_alarm_counter = manual_repeating_alarm_counter;
    }

    public int getManualCounterUnit() {
        return manual_repeating_alarm_unit;
    }

    public void setManualCounterUnit(int manual_repeating_alarm_unit) {
        this.manual_repeating_alarm_unit = manual_repeating_alarm_unit;
    }

    public long getUntilDate() {
        return untilADate_time;
    }

    public void setUntilDate(long untilADate_time) {
        this.untilADate_time = untilADate_time;
    }

    /**
     * Returns 0 on a new row. AlarmScheduler.getAlarmRequestCode passes this value on, and there 0
     * also stands for a missing reminder.
     */
    public int getAlarmCode() {
        return alarmCode;
    }

    /**
     * AlarmScheduler.getRequestCode calls this only between beginTransaction and
     * commitTransaction, on the managed row it found.
     */
    public void setAlarmCode(int alarmCode) {
        this.alarmCode = alarmCode;
    }

    public int getNotificationCode() {
        return notificationCode;
    }

    /**
     * Written by AlarmScheduler.getRequestCode when secondCode is true, inside the same kind of
     * transaction as setAlarmCode.
     */
    public void setNotificationCode(int notificationCode) {
        this.notificationCode = notificationCode;
    }

    public boolean isVoiceSummary() {
        return voiceSummarySwitch;
    }

    public void setVoiceSummary(boolean voiceSummarySwitch) {
        this.voiceSummarySwitch = voiceSummarySwitch;
    }

    /**
     * Queries still name the spare columns spare_field_N, even where an accessor gives a column a
     * purpose name.
     */
    public double getSpareField1() {
        return spare_field_1;
    }

    public void setSpareField1(double spare_field_1) {
        this.spare_field_1 = spare_field_1;
    }

    public double getSpareField2() {
        return spare_field_2;
    }

    public void setSpareField2(double spare_field_2) {
        this.spare_field_2 = spare_field_2;
    }

    public double getSpareField3() {
        return spare_field_3;
    }

    public void setSpareField3(double spare_field_3) {
        this.spare_field_3 = spare_field_3;
    }

    public double getSpareField4() {
        return spare_field_4;
    }

    public void setSpareField4(double spare_field_4) {
        this.spare_field_4 = spare_field_4;
    }

    public double getSpareField5() {
        return spare_field_5;
    }

    public void setSpareField5(double spare_field_5) {
        this.spare_field_5 = spare_field_5;
    }

    public double getSpareField6() {
        return spare_field_6;
    }

    public void setSpareField6(double spare_field_6) {
        this.spare_field_6 = spare_field_6;
    }

    /**
     * Backed by spare_field_7, so queries on the notes must name that column.
     */
    public String getInputNotesPassed() {
        return spare_field_7;
    }

    public void setInputNotesPassed(String spare_field_7) {
        this.spare_field_7 = spare_field_7;
    }

    public String getSpareField8() {
        return spare_field_8;
    }

    public void setSpareField8(String spare_field_8) {
        this.spare_field_8 = spare_field_8;
    }

    public String getSpareField9() {
        return spare_field_9;
    }

    public void setSpareField9(String spare_field_9) {
        this.spare_field_9 = spare_field_9;
    }

    public String getSpareField10() {
        return spare_field_10;
    }

    public void setSpareField10(String spare_field_10) {
        this.spare_field_10 = spare_field_10;
    }

    public String getSpareField11() {
        return spare_field_11;
    }

    public void setSpareField11(String spare_field_11) {
        this.spare_field_11 = spare_field_11;
    }

    public String getSpareField12() {
        return spare_field_12;
    }

    public void setSpareField12(String spare_field_12) {
        this.spare_field_12 = spare_field_12;
    }

    /**
     * Start and end are two independent ints; nothing here keeps start at or below end.
     */
    public int getSortBoundStart() {
        return spare_field_13;
    }

    public void setSortBoundStart(int spare_field_13) {
        this.spare_field_13 = spare_field_13;
    }

    public int getSortBoundEnd() {
        return spare_field_14;
    }

    public void setSortBoundEnd(int spare_field_14) {
        this.spare_field_14 = spare_field_14;
    }

    /**
     * Backed by spare_field_15; its partner getSilentModeRingAgainLevel reads spare_field_16.
     */
    public int getSilentModeSnoozeAfterLevel() {
        return spare_field_15;
    }

    public void setSilentModeSnoozeAfterLevel(int spare_field_15) {
        this.spare_field_15 = spare_field_15;
    }

    public int getSilentModeRingAgainLevel() {
        return spare_field_16;
    }

    public void setSilentModeRingAgainLevel(int spare_field_16) {
        this.spare_field_16 = spare_field_16;
    }

    public int getSpareField17() {
        return spare_field_17;
    }

    public void setSpareField17(int spare_field_17) {
        this.spare_field_17 = spare_field_17;
    }

    public int getSpareField18() {
        return spare_field_18;
    }

    public void setSpareField18(int spare_field_18) {
        this.spare_field_18 = spare_field_18;
    }

    /**
     * Backed by spare_field_19. The vibrate flag in spare_field_20 is stored separately, so either
     * can be set regardless of the other.
     */
    public boolean isSilentMode() {
        return spare_field_19;
    }

    public void setSilentMode(boolean spare_field_19) {
        this.spare_field_19 = spare_field_19;
    }

    public boolean isSilentModeVibrate() {
        return spare_field_20;
    }

    public void setSilentModeVibrate(boolean spare_field_20) {
        this.spare_field_20 = spare_field_20;
    }

    public boolean isSpareField21() {
        return spare_field_21;
    }

    public void setSpareField21(boolean spare_field_21) {
        this.spare_field_21 = spare_field_21;
    }

    public boolean isSpareField22() {
        return spare_field_22;
    }

    public void setSpareField22(boolean spare_field_22) {
        this.spare_field_22 = spare_field_22;
    }

    public boolean isSpareField23() {
        return spare_field_23;
    }

    public void setSpareField23(boolean spare_field_23) {
        this.spare_field_23 = spare_field_23;
    }

    public boolean isSpareField24() {
        return spare_field_24;
    }

    public void setSpareField24(boolean spare_field_24) {
        this.spare_field_24 = spare_field_24;
    }

    public long getSpareField25() {
        return spare_field_25;
    }

    public void setSpareField25(long spare_field_25) {
        this.spare_field_25 = spare_field_25;
    }

    public long getSpareField26() {
        return spare_field_26;
    }

    public void setSpareField26(long spare_field_26) {
        this.spare_field_26 = spare_field_26;
    }

    /**
     * The last column of the record; like the other unnamed spares, it is only read and written
     * here.
     */
    public long getSpareField27() {
        return spare_field_27;
    }

    public void setSpareField27(long spare_field_27) {
        this.spare_field_27 = spare_field_27;
    }
}
