package com.example.gauravchauhan.phoneCallReminderPlanner.Activity;

import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import com.example.gauravchauhan.phoneCallReminderPlanner.callback.AddAlarmFragment;
import com.example.gauravchauhan.phoneCallReminderPlanner.callback.ReminderSource;
import com.example.gauravchauhan.phoneCallReminderPlanner.callback.SnoozeListener;
import com.example.gauravchauhan.phoneCallReminderPlanner.callback.ListLoadListener;
import com.example.gauravchauhan.phoneCallReminderPlanner.callback.ToggleListener;
import com.example.gauravchauhan.phoneCallReminderPlanner.callback.ReminderAddListener;
import com.example.gauravchauhan.phoneCallReminderPlanner.callback.ReminderUpdateListener;
import com.example.gauravchauhan.phoneCallReminderPlanner.callback.ReminderCopyListener;
import com.example.gauravchauhan.phoneCallReminderPlanner.callback.ReminderChangeListener;
import com.example.gauravchauhan.phoneCallReminderPlanner.callback.ReminderMoveListener;
import com.example.gauravchauhan.phoneCallReminderPlanner.callback.DayListener;
import com.example.gauravchauhan.phoneCallReminderPlanner.callback.ContactListener;
import com.example.gauravchauhan.phoneCallReminderPlanner.callback.DismissListener;
import com.example.gauravchauhan.phoneCallReminderPlanner.callback.Archivable;
import com.example.gauravchauhan.phoneCallReminderPlanner.callback.Dismissable;
import com.example.gauravchauhan.phoneCallReminderPlanner.callback.Selectable;
import com.google.android.gms.ads.AdView;
import java.util.ArrayList;

/**
 * Hosts the reminder dialogs and receives the callbacks from them. The four add/update/change
 * openers share one set of bundle keys that AddAlarmFragment reads.
 */
public class MainActivity extends AppCompatActivity implements ReminderSource,
        SnoozeListener, ListLoadListener,ToggleListener,
        ReminderAddListener, ReminderUpdateListener, ReminderCopyListener,
        ReminderChangeListener, ReminderMoveListener, DayListener,
        ContactListener, DismissListener, Archivable, Dismissable, Selectable {

    boolean stateFlag = false;
    boolean activeFlag = true;
    boolean toggleFlag = false;
    boolean optionFlag = false;

    TextView emptyView;

    /**
     * {@link AdView} for loading Ad
     */
    AdView adView;

    /**
     * This and the list below keep their defaults of 0 and null until onReminderChanged runs, and
     * the other three methods forward them as they are. A dialog opened first through those
     * methods therefore gets 0 and a null list under the advanced repeating keys.
     */
    private int advancedRepeatingAlarmType;
    private ArrayList<String> advancedRepeatingAlarms;

    /**
     * Packs the full state of a reminder into a bundle and opens a new AddAlarmFragment with it.
     * Unlike the other three openers, it also passes dateSetFlag.
     */
    @Override
    public void onReminderUpdated(long addedTime, String input,
                                  String inputNotes, int year,
                                  int month, int day,
                                  int hour, int minute,
                                  int statusTabs, int animationStatusBasicRA,
                                  int animationStatusAdvancedOptions,
                                  int animationStatusAdvancedRA,
                                  String button, int flag_repeating_alarm_type,
                                  boolean timeSetFlag, boolean dateSetFlag,
                                  boolean untilADateSetFlag, final int untilADate_typeAlarm_previousDateSet,
                                  int yearUntilADate, int monthUntilADate,
                                  int dayUntilADate, int manual_repeating_alarm_counter,
                                  int counter_array_manual_repeating_alarm_unit,
                                  int selectedRingtoneType, String selectedRingtoneUri,
                                  String selectedRingtonePath, int criticalityLevel,
                                  String inputCategory,
                                  int spinnerCategoryIndex, boolean spinnerOpenStatus,
                                  ArrayList<String> list_spinnerItems, int maxAlarmVolume,
                                  boolean maxAlarmVolumeSwitch, int alarmSnooze, boolean alarmSnoozeSwitch,
                                  boolean alarmVibrateSwitch, boolean voiceSummarySwitch,
                                  int alarmVolumeCrescendo, boolean alarmVolumeCrescendoSwitch,
                                  int unattendedAlarms_type,
                                  int unattended_alarms_autoSnoozeLevel,
                                  int unattended_alarms_autoDismissLevel,
                                  int preAlertAlarm,
                                  boolean preAlertAlarmSwitch,
                                  int conflictingAlarmsAlert,
                                  boolean conflictingAlarmsAlertSwitch) {
        // The key strings are the contract with AddAlarmFragment. Several of them differ from the
        // parameter names: inputNotes goes under "input_notes_passed", unattendedAlarms_type under
        // "unattendedAlarmsType", and animationStatusBasicRA under "animationStatus_BasicRA". A
        // key renamed here but not where it is read is dropped without any error.
        Bundle bundle = new Bundle();
        bundle.putLong("addedTime", addedTime);
        bundle.putString("input", input);
        bundle.putString("input_notes_passed", inputNotes);
        bundle.putInt("year", year);
        bundle.putInt("month", month);
        bundle.putInt("day", day);
        bundle.putInt("hour", hour);
        bundle.putInt("minute", minute);
        bundle.putInt("statusTabs", statusTabs);
        bundle.putInt("animationStatus_BasicRA", animationStatusBasicRA);
        bundle.putInt("animationStatus_AdvancedOptions", animationStatusAdvancedOptions);
        bundle.putInt("animationStatus_AdvancedRA", animationStatusAdvancedRA);
        bundle.putString("button", button);
        bundle.putInt("flag_repeating_alarm_type", flag_repeating_alarm_type);
        bundle.putBoolean("timeSetFlag", timeSetFlag);
        // Only this method writes "dateSetFlag". Dialogs opened through the other three methods
        // have no such key, so a getBoolean on it there falls back to false.
        bundle.putBoolean("dateSetFlag", dateSetFlag);
        bundle.putBoolean("untilADateSetFlag", untilADateSetFlag);
        bundle.putInt("untilADate_typeAlarm_previousDateSet", untilADate_typeAlarm_previousDateSet);
        bundle.putInt("yearUntilADate", yearUntilADate);
        bundle.putInt("monthUntilADate", monthUntilADate);
        bundle.putInt("dayUntilADate", dayUntilADate);
        // These two keys are filled from the activity fields, not from parameters, so the dialog
        // reopens with whatever onReminderChanged last stored.
        bundle.putInt("advancedRepeatingAlarmType_timeDatePicker", advancedRepeatingAlarmType);
        bundle.putStringArrayList("arrayList_advancedRepeatingAlarms_timeDatePicker", advancedRepeatingAlarms);
        bundle.putInt("manual_repeating_alarm_counter", manual_repeating_alarm_counter);
        bundle.putInt("counter_array_manual_repeating_alarm_unit", counter_array_manual_repeating_alarm_unit);
        bundle.putInt("selectedRingtoneType", selectedRingtoneType);
        bundle.putString("selectedRingtoneUri", selectedRingtoneUri);
        bundle.putString("selectedRingtonePath", selectedRingtonePath);
        bundle.putInt("criticalityLevel", criticalityLevel);
        bundle.putString("inputCategory", inputCategory);
        bundle.putInt("spinnerCategoryIndex", spinnerCategoryIndex);
        bundle.putBoolean("spinnerOpenStatus", spinnerOpenStatus);
        bundle.putStringArrayList("list_spinnerItems", list_spinnerItems);
        bundle.putInt("maxAlarmVolume", maxAlarmVolume);
        bundle.putBoolean("maxAlarmVolumeSwitch", maxAlarmVolumeSwitch);
        bundle.putInt("alarmSnooze", alarmSnooze);
        bundle.putBoolean("alarmSnoozeSwitch", alarmSnoozeSwitch);
        bundle.putBoolean("alarmVibrateSwitch", alarmVibrateSwitch);
        bundle.putBoolean("voiceSummarySwitch", voiceSummarySwitch);
        bundle.putInt("alarmVolumeCrescendo", alarmVolumeCrescendo);
        bundle.putBoolean("alarmVolumeCrescendoSwitch", alarmVolumeCrescendoSwitch);
        bundle.putInt("unattendedAlarmsType", unattendedAlarms_type);
        bundle.putInt("unattendedAlarms_autoSnoozeLevel", unattended_alarms_autoSnoozeLevel);
        bundle.putInt("unattendedAlarms_autoDismissLevel", unattended_alarms_autoDismissLevel);
        bundle.putInt("preAlertAlarm", preAlertAlarm);
        bundle.putBoolean("preAlertAlarmSwitch", preAlertAlarmSwitch);
        bundle.putInt("conflictingAlarmsAlert", conflictingAlarmsAlert);
        bundle.putBoolean("conflictingAlarmsAlertSwitch", conflictingAlarmsAlertSwitch);

        AddAlarmFragment addAlarmFragment = new AddAlarmFragment();
        // Arguments are set before show so the fragment has them from creation, and the framework
        // restores them if the dialog is rebuilt after a configuration change.
        addAlarmFragment.setArguments(bundle);
        // The tag is "Add" followed by the value of nextFragmentTag(). For example, 3 gives
        // "Add3". All four methods build it the same way, so every dialog they show can be looked
        // up by a tag with this prefix.
        String id = "" + nextFragmentTag();
        String tag = "Add" + id;
        addAlarmFragment.show(getSupportFragmentManager(), tag);

    }

    /**
     * Opens AddAlarmFragment with the same keys as showAddAlarmFragmentDefault, without
     * dateSetFlag or the days-of-week keys. Any key added to one of the four openers has to be
     * added to the others, or dialogs opened some ways will lack it.
     */
    @Override
    public void showAddAlarmFragmentWithoutRepeat(long addedTime, String input,
                                                  String inputNotes, int year,
                                                  int month, int day,
                                                  int hour, int minute,
                                                  int statusTabs, int animationStatusBasicRA,
                                                  int animationStatusAdvancedOptions,
                                                  int animationStatusAdvancedRA,
                                                  String button, int flag_repeating_alarm_type,
                                                  boolean timeSetFlag, boolean untilADateSetFlag, final int untilADate_typeAlarm_previousDateSet,
                                                  int yearUntilADate, int monthUntilADate,
                                                  int dayUntilADate,
                                                  int manual_repeating_alarm_counter,
                                                  int counter_array_manual_repeating_alarm_unit,
                                                  int selectedRingtoneType,
                                                  String selectedRingtoneUri,
                                                  String selectedRingtonePath,
                                                  int criticalityLevel,
                                                  String inputCategory, int spinnerCategoryIndex, boolean spinnerOpenStatus, ArrayList<String> list_spinnerItems, int maxAlarmVolume, boolean maxAlarmVolumeSwitch, int alarmSnooze, boolean alarmSnoozeSwitch, boolean alarmVibrateSwitch, boolean voiceSummarySwitch, int alarmVolumeCrescendo, boolean alarmVolumeCrescendoSwitch, int unattendedAlarms_type, int unattended_alarms_autoSnoozeLevel, int unattended_alarms_autoDismissLevel, int preAlertAlarm, boolean preAlertAlarmSwitch, int conflictingAlarmsAlert, boolean conflictingAlarmsAlertSwitch) {

        Bundle bundle = new Bundle();
        bundle.putLong("addedTime", addedTime);
        bundle.putString("input", input);
        bundle.putString("input_notes_passed", inputNotes);
        bundle.putInt("year", year);
        bundle.putInt("month", month);
        bundle.putInt("day", day);
        bundle.putInt("hour", hour);
        bundle.putInt("minute", minute);
        bundle.putInt("statusTabs", statusTabs);
        bundle.putInt("animationStatus_BasicRA", animationStatusBasicRA);
        bundle.putInt("animationStatus_AdvancedOptions", animationStatusAdvancedOptions);
        bundle.putInt("animationStatus_AdvancedRA", animationStatusAdvancedRA);
        bundle.putString("button", button);
        bundle.putInt("flag_repeating_alarm_type", flag_repeating_alarm_type);
        bundle.putBoolean("timeSetFlag", timeSetFlag);
        bundle.putBoolean("untilADateSetFlag", untilADateSetFlag);
        bundle.putInt("untilADate_typeAlarm_previousDateSet", untilADate_typeAlarm_previousDateSet);
        bundle.putInt("yearUntilADate", yearUntilADate);
        bundle.putInt("monthUntilADate", monthUntilADate);
        bundle.putInt("dayUntilADate", dayUntilADate);
        bundle.putInt("advancedRepeatingAlarmType_timeDatePicker", advancedRepeatingAlarmType);
        bundle.putStringArrayList("arrayList_advancedRepeatingAlarms_timeDatePicker", advancedRepeatingAlarms);
        bundle.putInt("manual_repeating_alarm_counter", manual_repeating_alarm_counter);
        bundle.putInt("counter_array_manual_repeating_alarm_unit", counter_array_manual_repeating_alarm_unit);
        bundle.putInt("selectedRingtoneType", selectedRingtoneType);
        bundle.putString("selectedRingtoneUri", selectedRingtoneUri);
        bundle.putString("selectedRingtonePath", selectedRingtonePath);
        bundle.putInt("criticalityLevel", criticalityLevel);
        bundle.putString("inputCategory", inputCategory);
        bundle.putInt("spinnerCategoryIndex", spinnerCategoryIndex);
        bundle.putBoolean("spinnerOpenStatus", spinnerOpenStatus);
        bundle.putStringArrayList("list_spinnerItems", list_spinnerItems);
        bundle.putInt("maxAlarmVolume", maxAlarmVolume);
        bundle.putBoolean("maxAlarmVolumeSwitch", maxAlarmVolumeSwitch);
        bundle.putInt("alarmSnooze", alarmSnooze);
        bundle.putBoolean("alarmSnoozeSwitch", alarmSnoozeSwitch);
        bundle.putBoolean("alarmVibrateSwitch", alarmVibrateSwitch);
        bundle.putBoolean("voiceSummarySwitch", voiceSummarySwitch);
        bundle.putInt("alarmVolumeCrescendo", alarmVolumeCrescendo);
        bundle.putBoolean("alarmVolumeCrescendoSwitch", alarmVolumeCrescendoSwitch);
        bundle.putInt("unattendedAlarmsType", unattendedAlarms_type);
        bundle.putInt("unattendedAlarms_autoSnoozeLevel", unattended_alarms_autoSnoozeLevel);
        bundle.putInt("unattendedAlarms_autoDismissLevel", unattended_alarms_autoDismissLevel);
        bundle.putInt("preAlertAlarm", preAlertAlarm);
        bundle.putBoolean("preAlertAlarmSwitch", preAlertAlarmSwitch);
        bundle.putInt("conflictingAlarmsAlert", conflictingAlarmsAlert);
        bundle.putBoolean("conflictingAlarmsAlertSwitch", conflictingAlarmsAlertSwitch);

        AddAlarmFragment addAlarmFragment = new AddAlarmFragment();
        addAlarmFragment.setArguments(bundle);
        String id = "" + nextFragmentTag();
        String tag = "Add" + id;
        addAlarmFragment.show(getSupportFragmentManager(), tag);
    }

    /**
     * Opens AddAlarmFragment with the same key set as showAddAlarmFragmentWithoutRepeat. Any
     * change to the keys must be made in both so the dialog sees the same data either way.
     */
    @Override
    public void showAddAlarmFragmentDefault(long addedTime, String input,
                                            String inputNotes, int year, int month, int day,
                                            int hour, int minute,
                                            int statusTabs, int animationStatusBasicRA,
                                            int animationStatusAdvancedOptions,
                                            int animationStatusAdvancedRA,
                                            String button, int flag_repeating_alarm_type,
                                            boolean timeSetFlag, boolean untilADateSetFlag, final int untilADate_typeAlarm_previousDateSet,
                                            int yearUntilADate, int monthUntilADate,
                                            int dayUntilADate,
                                            int manual_repeating_alarm_counter,
                                            int counter_array_manual_repeating_alarm_unit,
                                            int selectedRingtoneType,
                                            String selectedRingtoneUri,
                                            String selectedRingtonePath,
                                            int criticalityLevel,
                                            String inputCategory, int spinnerCategoryIndex, boolean spinnerOpenStatus, ArrayList<String> list_spinnerItems, int maxAlarmVolume, boolean maxAlarmVolumeSwitch, int alarmSnooze, boolean alarmSnoozeSwitch, boolean alarmVibrateSwitch, boolean voiceSummarySwitch, int alarmVolumeCrescendo, boolean alarmVolumeCrescendoSwitch, int unattendedAlarms_type, int unattended_alarms_autoSnoozeLevel, int unattended_alarms_autoDismissLevel, int preAlertAlarm, boolean preAlertAlarmSwitch, int conflictingAlarmsAlert, boolean conflictingAlarmsAlertSwitch) {

        Bundle bundle = new Bundle();
        bundle.putLong("addedTime", addedTime);
        bundle.putString("input", input);
        bundle.putString("input_notes_passed", inputNotes);
        bundle.putInt("year", year);
        bundle.putInt("month", month);
        bundle.putInt("day", day);
        bundle.putInt("hour", hour);
        bundle.putInt("minute", minute);
        bundle.putInt("statusTabs", statusTabs);
        bundle.putInt("animationStatus_BasicRA", animationStatusBasicRA);
        bundle.putInt("animationStatus_AdvancedOptions", animationStatusAdvancedOptions);
        bundle.putInt("animationStatus_AdvancedRA", animationStatusAdvancedRA);
        bundle.putString("button", button);
        bundle.putInt("flag_repeating_alarm_type", flag_repeating_alarm_type);
        bundle.putBoolean("timeSetFlag", timeSetFlag);
        bundle.putBoolean("untilADateSetFlag", untilADateSetFlag);
        bundle.putInt("untilADate_typeAlarm_previousDateSet", untilADate_typeAlarm_previousDateSet);
        bundle.putInt("yearUntilADate", yearUntilADate);
        bundle.putInt("monthUntilADate", monthUntilADate);
        bundle.putInt("dayUntilADate", dayUntilADate);
        bundle.putInt("advancedRepeatingAlarmType_timeDatePicker", advancedRepeatingAlarmType);
        bundle.putStringArrayList("arrayList_advancedRepeatingAlarms_timeDatePicker", advancedRepeatingAlarms);
        bundle.putInt("manual_repeating_alarm_counter", manual_repeating_alarm_counter);
        bundle.putInt("counter_array_manual_repeating_alarm_unit", counter_array_manual_repeating_alarm_unit);
        bundle.putInt("selectedRingtoneType", selectedRingtoneType);
        bundle.putString("selectedRingtoneUri", selectedRingtoneUri);
        bundle.putString("selectedRingtonePath", selectedRingtonePath);
        bundle.putInt("criticalityLevel", criticalityLevel);
        bundle.putString("inputCategory", inputCategory);
        bundle.putInt("spinnerCategoryIndex", spinnerCategoryIndex);
        bundle.putBoolean("spinnerOpenStatus", spinnerOpenStatus);
        bundle.putStringArrayList("list_spinnerItems", list_spinnerItems);
        bundle.putInt("maxAlarmVolume", maxAlarmVolume);
        bundle.putBoolean("maxAlarmVolumeSwitch", maxAlarmVolumeSwitch);
        bundle.putInt("alarmSnooze", alarmSnooze);
        bundle.putBoolean("alarmSnoozeSwitch", alarmSnoozeSwitch);
        bundle.putBoolean("alarmVibrateSwitch", alarmVibrateSwitch);
        bundle.putBoolean("voiceSummarySwitch", voiceSummarySwitch);
        bundle.putInt("alarmVolumeCrescendo", alarmVolumeCrescendo);
        bundle.putBoolean("alarmVolumeCrescendoSwitch", alarmVolumeCrescendoSwitch);
        bundle.putInt("unattendedAlarmsType", unattendedAlarms_type);
        bundle.putInt("unattendedAlarms_autoSnoozeLevel", unattended_alarms_autoSnoozeLevel);
        bundle.putInt("unattendedAlarms_autoDismissLevel", unattended_alarms_autoDismissLevel);
        bundle.putInt("preAlertAlarm", preAlertAlarm);
        bundle.putBoolean("preAlertAlarmSwitch", preAlertAlarmSwitch);
        bundle.putInt("conflictingAlarmsAlert", conflictingAlarmsAlert);
        bundle.putBoolean("conflictingAlarmsAlertSwitch", conflictingAlarmsAlertSwitch);

        AddAlarmFragment addAlarmFragment = new AddAlarmFragment();
        addAlarmFragment.setArguments(bundle);

        String id = "" + nextFragmentTag();
        String tag = "Add" + id;
        addAlarmFragment.show(getSupportFragmentManager(), tag);
    }

    /**
     * Opens AddAlarmFragment with the chosen days of the week. It is the only method shown that
     * sets the stored advanced repeating type and list.
     */
    @Override
    public void onReminderChanged(long addedTime, String input,
                                  String inputNotes, int year,
                                  int month, int day,
                                  int hour, int minute,
                                  int statusTabs, int animationStatusBasicRA,
                                  int animationStatusAdvancedOptions,
                                  int animationStatusAdvancedRA,
                                  String button, int flag_repeating_alarm_type, boolean days_of_week_clicked_flag, ArrayList<String> list_days_of_week_clicked, boolean timeSetFlag, boolean untilADateSetFlag, final int untilADate_typeAlarm_previousDateSet,
                                  int yearUntilADate, int monthUntilADate,
                                  int dayUntilADate,
                                  int manual_repeating_alarm_counter,
                                  int counter_array_manual_repeating_alarm_unit,
                                  int selectedRingtoneType,
                                  String selectedRingtoneUri,
                                  String selectedRingtonePath,
                                  int criticalityLevel,
                                  String inputCategory, int spinnerCategoryIndex, boolean spinnerOpenStatus, ArrayList<String> list_spinnerItems, int maxAlarmVolume, boolean maxAlarmVolumeSwitch, int alarmSnooze, boolean alarmSnoozeSwitch, boolean alarmVibrateSwitch, boolean voiceSummarySwitch, int alarmVolumeCrescendo, boolean alarmVolumeCrescendoSwitch, int unattendedAlarms_type, int unattended_alarms_autoSnoozeLevel, int unattended_alarms_autoDismissLevel, int preAlertAlarm, boolean preAlertAlarmSwitch, int conflictingAlarmsAlert, boolean conflictingAlarmsAlertSwitch) {

        Bundle bundle = new Bundle();
        bundle.putLong("addedTime", addedTime);
        bundle.putString("input", input);
        bundle.putString("input_notes_passed", inputNotes);
        bundle.putInt("year", year);
        bundle.putInt("month", month);
        bundle.putInt("day", day);
        bundle.putInt("hour", hour);
        bundle.putInt("minute", minute);
        bundle.putInt("statusTabs", statusTabs);
        bundle.putInt("animationStatus_BasicRA", animationStatusBasicRA);
        bundle.putInt("animationStatus_AdvancedOptions", animationStatusAdvancedOptions);
        bundle.putInt("animationStatus_AdvancedRA", animationStatusAdvancedRA);
        bundle.putString("button", button);
        bundle.putInt("flag_repeating_alarm_type", flag_repeating_alarm_type);
        // These two keys are written only on this path, so dialogs opened any other way have no
        // days-of-week entries.
        bundle.putBoolean("days_of_week_clicked_flag", days_of_week_clicked_flag);
        bundle.putStringArrayList("list_days_of_week_clicked", list_days_of_week_clicked);
        // This path writes the literal 1 and the caller's list under the same keys the other
        // methods fill from the fields. AddAlarmFragment then reads the day selection the same way
        // whichever method opened it. The fields are updated only after the bundle is built, which
        // is harmless here because both hold the same values.
        bundle.putInt("advancedRepeatingAlarmType_timeDatePicker", 1);
        bundle.putStringArrayList("arrayList_advancedRepeatingAlarms_timeDatePicker", list_days_of_week_clicked);
        bundle.putBoolean("timeSetFlag", timeSetFlag);
        bundle.putBoolean("untilADateSetFlag", untilADateSetFlag);
        bundle.putInt("untilADate_typeAlarm_previousDateSet", untilADate_typeAlarm_previousDateSet);
        bundle.putInt("yearUntilADate", yearUntilADate);
        bundle.putInt("monthUntilADate", monthUntilADate);
        bundle.putInt("dayUntilADate", dayUntilADate);
        bundle.putInt("manual_repeating_alarm_counter", manual_repeating_alarm_counter);
        bundle.putInt("counter_array_manual_repeating_alarm_unit", counter_array_manual_repeating_alarm_unit);
        bundle.putInt("selectedRingtoneType", selectedRingtoneType);
        bundle.putString("selectedRingtoneUri", selectedRingtoneUri);
        bundle.putString("selectedRingtonePath", selectedRingtonePath);
        bundle.putInt("criticalityLevel", criticalityLevel);
        bundle.putString("inputCategory", inputCategory);
        bundle.putInt("spinnerCategoryIndex", spinnerCategoryIndex);
        bundle.putBoolean("spinnerOpenStatus", spinnerOpenStatus);
        bundle.putStringArrayList("list_spinnerItems", list_spinnerItems);
        bundle.putInt("maxAlarmVolume", maxAlarmVolume);
        bundle.putBoolean("maxAlarmVolumeSwitch", maxAlarmVolumeSwitch);
        bundle.putInt("alarmSnooze", alarmSnooze);
        bundle.putBoolean("alarmSnoozeSwitch", alarmSnoozeSwitch);
        bundle.putBoolean("alarmVibrateSwitch", alarmVibrateSwitch);
        bundle.putBoolean("voiceSummarySwitch", voiceSummarySwitch);
        bundle.putInt("alarmVolumeCrescendo", alarmVolumeCrescendo);
        bundle.putBoolean("alarmVolumeCrescendoSwitch", alarmVolumeCrescendoSwitch);
        bundle.putInt("unattendedAlarmsType", unattendedAlarms_type);
        bundle.putInt("unattendedAlarms_autoSnoozeLevel", unattended_alarms_autoSnoozeLevel);
        bundle.putInt("unattendedAlarms_autoDismissLevel", unattended_alarms_autoDismissLevel);
        bundle.putInt("preAlertAlarm", preAlertAlarm);
        bundle.putBoolean("preAlertAlarmSwitch", preAlertAlarmSwitch);
        bundle.putInt("conflictingAlarmsAlert", conflictingAlarmsAlert);
        bundle.putBoolean("conflictingAlarmsAlertSwitch", conflictingAlarmsAlertSwitch);

        // Remember the chosen days so later dialogs reopen with them
        advancedRepeatingAlarmType = 1;
        // The caller's list is kept as the same object, not a copy, so later changes to it also
        // show up in every bundle the other methods build from this field.
        advancedRepeatingAlarms = list_days_of_week_clicked;

        AddAlarmFragment addAlarmFragment = new AddAlarmFragment();
        addAlarmFragment.setArguments(bundle);

        String id = "" + nextFragmentTag();
        String tag = "Add" + id;
        addAlarmFragment.show(getSupportFragmentManager(), tag);

    }

    /**
     * A label paired with a position, ordered by position.
     */
    public class OrderedString implements Comparable {
        String label;
        int position;

        public OrderedString(String label, int position) {
            this.label = label;
            this.position = position;
        }

        public String getLabel() {
            return label;
        }

        @Override
        public int compareTo(Object o1) {
            // With raw Comparable the argument is cast here, so comparing with any other type
            // throws ClassCastException. A sorted list must therefore hold only OrderedString.
            return compareByPosition((OrderedString) o1);
        }

        /**
         * Returns -1, 0 or 1. For example, positions 2 and 5 give -1 and 5 and 2 give 1. A null
         * argument throws NullPointerException when its position is read.
         */
        public int compareByPosition(OrderedString c) {
            // Explicit comparisons are used instead of subtraction, so positions near
            // Integer.MIN_VALUE or Integer.MAX_VALUE cannot overflow. For example, MIN_VALUE - 1
            // would wrap to a positive result and reverse the order.
            if (this.position < c.position)
                return -1;
            if (this.position > c.position)
                return 1;
            // Equal positions compare as 0 whatever the labels are. A stable sort such as
            // Collections.sort then keeps such items in the order they were added.
            return 0;
        }
    }

    /**
     * A styled text paired with a position, ordered by position.
     */
    public class OrderedSpannable implements Comparable {
        SpannableStringBuilder text;
        int position;

        public OrderedSpannable(SpannableStringBuilder text, int position) {
            this.text = text;
            this.position = position;
        }

        public SpannableStringBuilder getText() {
            return text;
        }

        @Override
        public int compareTo(Object o1) {
            // The raw Comparable cast makes mixing this type with others in one sort throw
            // ClassCastException.
            return compareByPosition((OrderedSpannable) o1);
        }

        /**
         * Returns -1, 0 or 1, and throws NullPointerException for a null argument.
         */
        public int compareByPosition(OrderedSpannable c) {
            // Explicit comparisons avoid the overflow that position subtraction would hit at the
            // int limits.
            if (this.position < c.position)
                return -1;
            if (this.position > c.position)
                return 1;
            // The styled text is ignored, so items with the same position tie and a stable sort
            // keeps their insertion order.
            return 0;
        }
    }

    /**
     * A styled text paired with a position, ordered by position.
     */
    public class SpannedSortItem implements Comparable {
        SpannableStringBuilder text;
        int position;

        public SpannedSortItem(SpannableStringBuilder text, int position) {
            this.text = text;
            this.position = position;
        }

        public SpannableStringBuilder getText() {
            return text;
        }

        @Override
        public int compareTo(Object o1) {
            // Comparing with any other type, including OrderedSpannable, throws
            // ClassCastException.
            return compareByPosition((SpannedSortItem) o1);
        }

        /**
         * Returns -1, 0 or 1, and throws NullPointerException for a null argument.
         */
        public int compareByPosition(SpannedSortItem c) {
            // Explicit comparisons avoid int overflow at the extremes of position.
            if (this.position < c.position)
                return -1;
            if (this.position > c.position)
                return 1;
            // Equal positions return 0 regardless of the text, so ties keep their insertion order
            // under a stable sort.
            return 0;
        }
    }

}
