package com.example.gauravchauhan.phoneCallReminderPlanner.Activity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.SpannableStringBuilder;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import com.example.gauravchauhan.phoneCallReminderPlanner.adapter.AlertReminderAdapter;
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
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;
import java.util.Calendar;

public class MainActivity extends AppCompatActivity implements ReminderSource,
        SnoozeListener, ListLoadListener,
        ToggleListener, ReminderAddListener,
        ReminderUpdateListener, ReminderCopyListener,
        ReminderChangeListener, ReminderMoveListener,
        DayListener, ContactListener, DismissListener,
        Archivable, Dismissable, Selectable {


    AdView adView;
    TextView emptyView;
    boolean pendingFlag;
    boolean flagK = false;
    boolean flagL = true;
    boolean flagM = false;
    boolean flagN = false;

    /*
     * These classes pair a value with a position so that lists of them
     * can be sorted by position
     * */
    public class SpannedSortItem implements Comparable {

        /**
         * The class is inner, not static, so each instance needs an enclosing MainActivity.
         */
        SpannableStringBuilder text;
        int position;

        public SpannedSortItem(SpannableStringBuilder text, int position) {
            this.text = text;
            this.position = position;
        }

        public SpannableStringBuilder getText() {
            return text;
        }

        public int compareByPosition(SpannedSortItem other) {
            // Explicit comparisons are used rather than subtraction. position - other.position
            // would overflow for Integer.MIN_VALUE against 1 and give the wrong sign.
            if (this.position < other.position) {
                return -1;
            } else if (this.position > other.position) {
                return 1;
            }
            return 0;
        }

        @Override
        public int compareTo(Object other) {
            // Raw Comparable takes Object, so comparing against any other type throws a
            // ClassCastException. Equal positions give 0, so a stable sort such as
            // Collections.sort keeps their original order.
            return compareByPosition((SpannedSortItem) other);
        }
    }

    /**
     * This has the same ordering rule as SpannedSortItem. Instances of the three position classes
     * cannot be compared with one another.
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

        public int compareByPosition(OrderedSpannable other) {
            if (this.position < other.position) {
                return -1;
            } else if (this.position > other.position) {
                return 1;
            }
            return 0;
        }
        @Override
        public int compareTo(Object other) {
        return compareByPosition((OrderedSpannable) other);
    }
    }

    /**
     * This orders plain strings by position with the same rule as SpannedSortItem. Equal positions
     * keep insertion order under a stable sort.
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

        public int compareByPosition(OrderedString other) {
            if (this.position < other.position) {
                return -1;
            } else if (this.position > other.position) {
                return 1;
            }
            return 0;
        }

        @Override
        public int compareTo(Object other) {
            return compareByPosition((OrderedString) other);
        }
    }


    private FloatingActionButton mainFab;

    /**
     * Every view used here must be assigned before the first call, or a NullPointerException
     * follows.
     */
    public void setViewsVisibleForOffset(float offset) {
        // This is an exact float comparison: only an offset of exactly 0.0F counts as resting. Any
        // other value, whether negative or as small as 0.001F, hides the buttons and the bottom
        // bar.
        boolean visible = offset == 0.0F;
        if (visible) {
            mainFab.setVisibility(View.VISIBLE);
            // With flagN false, only mainFab is shown at offset 0, and the other views keep
            // whatever visibility they already had.
            if (flagN) {
                basicAlarmCard.setVisibility(View.VISIBLE);
                advancedAlarmCard.setVisibility(View.VISIBLE);
                cardWidgetOption.setVisibility(View.VISIBLE);
                cardImport.setVisibility(View.VISIBLE);
                alarmCard.setVisibility(View.VISIBLE);

                addAlarmFab2.setVisibility(View.VISIBLE);
                fabQuick.setVisibility(View.VISIBLE);
                fabWidget.setVisibility(View.VISIBLE);
                fabOneContainer.setVisibility(View.VISIBLE);
                bottomBarLayout.setVisibility(View.VISIBLE);
                // This runs every time the offset returns to 0 while flagN is set, not just once.
                shouldShowRateDialog();
            }

        } else {
            // The cards are made visible in both branches; only the buttons and the bottom bar
            // change with the offset.
            basicAlarmCard.setVisibility(View.VISIBLE);
            advancedAlarmCard.setVisibility(View.VISIBLE);
            cardWidgetOption.setVisibility(View.VISIBLE);
            cardImport.setVisibility(View.VISIBLE);
            alarmCard.setVisibility(View.VISIBLE);


            mainFab.setVisibility(View.INVISIBLE);
            addAlarmFab2.setVisibility(View.INVISIBLE);
            fabQuick.setVisibility(View.INVISIBLE);
            fabWidget.setVisibility(View.INVISIBLE);
            fabOneContainer.setVisibility(View.INVISIBLE);
            bottomBarLayout.setVisibility(View.INVISIBLE);
        }
    }

    private TextView headerText;
    private CardView basicAlarmCard;
    private CardView advancedAlarmCard;
    private CardView cardWidgetOption;
    private CardView cardImport;
    private CardView alarmCard;

    private FloatingActionButton addAlarmFab2;
    private FloatingActionButton fabQuick;
    private FloatingActionButton fabWidget;
    private LinearLayout fabOneContainer;
    private LinearLayout bottomBarLayout;

    private int sortByIndex;
    private int categoryIndex;
    private String alarmTypeFilter;
    private String criticalityFilter;
    private String selectedFilter;
    private int dateRangeMode;
    private String fromDate;
    private String toDate;
    private String contactValue;

    private int advancedRepeatingAlarmType;
    private ArrayList<String> advancedRepeatingAlarms;

    private AlertReminderAdapter alarmAdapter;

    private boolean dialogShowing;
    private boolean loadingShowing;

    private boolean notesDialogShown;
    private boolean skipNextDialogShown;
    private boolean activeDialogShown;

    private AlertDialog loadingDialog;
    private AlertDialog sortFilterDialog;
    private AlertDialog notesDialog;
    private AlertDialog activeDialog;
    private AlertDialog skipNextDialog;


    private String queryString;
    private boolean searchExpanded;
    private boolean searchActive;
    private String searchQuery;

    private String pendingText;
    private boolean hasSavedSearch;
    private boolean searchOnResume;
    private String searchInput;

    /*
     * Passes all the reminder settings in a Bundle to a new AddAlarmFragment and shows it
     * */
    @Override
    public void onReminderCopied(long chosen_date, String input, String input_notes_passed,
                                 int year, int month, int day, int hour,
                                 int minute, int statusTabs, int animationStatus_BasicRA,
                                 int animationStatus_AdvancedOptions, int animationStatus_AdvancedRA,
                                 String button, int flag_repeating_alarm_type, boolean days_of_month_clicked_flag,
                                 ArrayList<String> list_days_of_month_clicked,
                                 boolean timeSetFlag, boolean untilADateSetFlag, int untilADate_typeAlarm_previousDateSet,
                                 int yearUntilADate, int monthUntilADate, int dayUntilADate,
                                 int manual_repeating_alarm_counter, int counter_array_manual_repeating_alarm_unit,
                                 int selectedRingtoneType, String selectedRingtoneUri, String selectedRingtonePath,
                                 int criticalityLevel, String inputCategory, int spinnerCategoryIndex,
                                 boolean spinnerOpenStatus, ArrayList<String> list_spinnerItems,
                                 int maxAlarmVolume_AdvancedRA, boolean maxAlarmVolumeSwitch_AdvancedRA,
                                 int alarmSnooze_AdvancedRA, boolean alarmSnoozeSwitch_AdvancedRA,
                                 boolean alarmVibrateSwitch_AdvancedRA, boolean voiceSummarySwitch,
                                 int alarmVolumeCrescendo_AdvancedRA, boolean alarmVolumeCrescendoSwitch_AdvancedRA,
                                 int unattendedAlarmsType_AdvancedRA, int unattendedAlarms_autoSnoozeLevel,
                                 int unattendedAlarms_autoDismissLevel, int preAlertAlarm_AdvancedRA,
                                 boolean preAlertAlarmSwitch_AdvancedRA,
                                 int conflictingAlarmsAlert_AdvancedRA,
                                 boolean conflictingAlarmsAlertSwitch_AdvancedRA) {
        // The keys written here must match the names used wherever these arguments are read.
        // Several differ from the parameter names: maxAlarmVolume_AdvancedRA goes under
        // "maxAlarmVolume", and chosen_date goes under "addedTime".
        Bundle b = new Bundle();
        b.putLong("addedTime", chosen_date);
        b.putString("input", input);
        b.putString("input_notes_passed", input_notes_passed);
        b.putInt("year", year);
        b.putInt("month", month);
        b.putInt("day", day);
        b.putInt("hour", hour);
        b.putInt("minute", minute);
        b.putInt("statusTabs", statusTabs);
        b.putInt("animationStatus_BasicRA", animationStatus_BasicRA);
        b.putInt("animationStatus_AdvancedOptions", animationStatus_AdvancedOptions);
        b.putInt("animationStatus_AdvancedRA", animationStatus_AdvancedRA);
        b.putString("button", button);
        b.putInt("flag_repeating_alarm_type", flag_repeating_alarm_type);
        b.putBoolean("days_of_month_clicked_flag", days_of_month_clicked_flag);
        b.putStringArrayList("list_days_of_month_clicked", list_days_of_month_clicked);

        // Type 2 goes with a days-of-month list, while onReminderMoved uses 3 with a
        // months-of-year list. The field is set as well as the bundle, so this selection is what
        // onSaveInstanceState stores.
        advancedRepeatingAlarmType = 2;
        b.putInt("advancedRepeatingAlarmType_timeDatePicker", advancedRepeatingAlarmType);

        // The field holds the caller's list object itself, and no copy is made here. Later changes
        // to that list therefore show up in the saved state.
        advancedRepeatingAlarms = list_days_of_month_clicked;
        b.putStringArrayList("arrayList_advancedRepeatingAlarms_timeDatePicker", advancedRepeatingAlarms);

        b.putBoolean("timeSetFlag", timeSetFlag);
        b.putBoolean("untilADateSetFlag", untilADateSetFlag);
        b.putInt("untilADate_typeAlarm_previousDateSet", untilADate_typeAlarm_previousDateSet);
        b.putInt("yearUntilADate", yearUntilADate);
        b.putInt("monthUntilADate", monthUntilADate);
        b.putInt("dayUntilADate", dayUntilADate);
        b.putInt("manual_repeating_alarm_counter", manual_repeating_alarm_counter);
        b.putInt("counter_array_manual_repeating_alarm_unit", counter_array_manual_repeating_alarm_unit);
        b.putInt("selectedRingtoneType", selectedRingtoneType);
        b.putString("selectedRingtoneUri", selectedRingtoneUri);
        b.putString("selectedRingtonePath", selectedRingtonePath);
        b.putInt("criticalityLevel", criticalityLevel);
        b.putString("inputCategory", inputCategory);
        b.putInt("spinnerCategoryIndex", spinnerCategoryIndex);
        b.putBoolean("spinnerOpenStatus", spinnerOpenStatus);
        b.putStringArrayList("list_spinnerItems", list_spinnerItems);
        b.putInt("maxAlarmVolume", maxAlarmVolume_AdvancedRA);
        b.putBoolean("maxAlarmVolumeSwitch", maxAlarmVolumeSwitch_AdvancedRA);
        b.putInt("alarmSnooze", alarmSnooze_AdvancedRA);
        b.putBoolean("alarmSnoozeSwitch", alarmSnoozeSwitch_AdvancedRA);
        b.putBoolean("alarmVibrateSwitch", alarmVibrateSwitch_AdvancedRA);
        b.putBoolean("voiceSummarySwitch", voiceSummarySwitch);
        b.putInt("alarmVolumeCrescendo", alarmVolumeCrescendo_AdvancedRA);
        b.putBoolean("alarmVolumeCrescendoSwitch", alarmVolumeCrescendoSwitch_AdvancedRA);
        b.putInt("unattendedAlarmsType", unattendedAlarmsType_AdvancedRA);
        b.putInt("unattendedAlarms_autoSnoozeLevel", unattendedAlarms_autoSnoozeLevel);
        b.putInt("unattendedAlarms_autoDismissLevel", unattendedAlarms_autoDismissLevel);
        b.putInt("preAlertAlarm", preAlertAlarm_AdvancedRA);
        b.putBoolean("preAlertAlarmSwitch", preAlertAlarmSwitch_AdvancedRA);
        b.putInt("conflictingAlarmsAlert", conflictingAlarmsAlert_AdvancedRA);
        b.putBoolean("conflictingAlarmsAlertSwitch", conflictingAlarmsAlertSwitch_AdvancedRA);


        AddAlarmFragment fragment = new AddAlarmFragment();
        fragment.setArguments(b);
        // The counter makes each tag distinct, for example "Add0" and then "Add1", so two dialogs
        // shown in turn never share a tag.
        String tag_backstack_name = nextFragmentTag() + "";
        String newTag = "Add" + tag_backstack_name;

        fragment.show(getSupportFragmentManager(), newTag);
    }

    /**
     * This builds the same argument set as onReminderCopied, with months-of-year data in place of
     * days-of-month, then shows a new AddAlarmFragment.
     */
    @Override
    public void onReminderMoved(long chosen_date, String input, String input_notes_passed,
                                int year, int month, int day, int hour,
                                int minute, int statusTabs, int animationStatus_BasicRA,
                                int animationStatus_AdvancedOptions, int animationStatus_AdvancedRA,
                                String button, int flag_repeating_alarm_type, boolean months_of_year_clicked_flag,
                                ArrayList<String> list_months_of_year_clicked,
                                boolean timeSetFlag, boolean untilADateSetFlag, int untilADate_typeAlarm_previousDateSet,
                                int yearUntilADate, int monthUntilADate, int dayUntilADate,
                                int manual_repeating_alarm_counter, int counter_array_manual_repeating_alarm_unit,
                                int selectedRingtoneType, String selectedRingtoneUri, String selectedRingtonePath,
                                int criticalityLevel, String inputCategory, int spinnerCategoryIndex,
                                boolean spinnerOpenStatus, ArrayList<String> list_spinnerItems,
                                int maxAlarmVolume_AdvancedRA, boolean maxAlarmVolumeSwitch_AdvancedRA,
                                int alarmSnooze_AdvancedRA, boolean alarmSnoozeSwitch_AdvancedRA,
                                boolean alarmVibrateSwitch_AdvancedRA, boolean voiceSummarySwitch,
                                int alarmVolumeCrescendo_AdvancedRA, boolean alarmVolumeCrescendoSwitch_AdvancedRA,
                                int unattendedAlarmsType_AdvancedRA, int unattendedAlarms_autoSnoozeLevel,
                                int unattendedAlarms_autoDismissLevel, int preAlertAlarm_AdvancedRA,
                                boolean preAlertAlarmSwitch_AdvancedRA,
                                int conflictingAlarmsAlert_AdvancedRA,
                                boolean conflictingAlarmsAlertSwitch_AdvancedRA) {
        Bundle b = new Bundle();
        b.putLong("addedTime", chosen_date);
        b.putString("input", input);
        b.putString("input_notes_passed", input_notes_passed);
        b.putInt("year", year);
        b.putInt("month", month);
        b.putInt("day", day);
        b.putInt("hour", hour);
        b.putInt("minute", minute);
        b.putInt("statusTabs", statusTabs);
        b.putInt("animationStatus_BasicRA", animationStatus_BasicRA);
        b.putInt("animationStatus_AdvancedOptions", animationStatus_AdvancedOptions);
        b.putInt("animationStatus_AdvancedRA", animationStatus_AdvancedRA);
        b.putString("button", button);
        b.putInt("flag_repeating_alarm_type", flag_repeating_alarm_type);
        b.putBoolean("months_of_year_clicked_flag", months_of_year_clicked_flag);
        b.putStringArrayList("list_months_of_year_clicked", list_months_of_year_clicked);

        // Type 3 pairs with the months-of-year list, mirroring type 2 in onReminderCopied.
        advancedRepeatingAlarmType = 3;
        b.putInt("advancedRepeatingAlarmType_timeDatePicker", advancedRepeatingAlarmType);

        advancedRepeatingAlarms = list_months_of_year_clicked;
        b.putStringArrayList("arrayList_advancedRepeatingAlarms_timeDatePicker", advancedRepeatingAlarms);

        b.putBoolean("timeSetFlag", timeSetFlag);
        b.putBoolean("untilADateSetFlag", untilADateSetFlag);
        b.putInt("untilADate_typeAlarm_previousDateSet", untilADate_typeAlarm_previousDateSet);
        b.putInt("yearUntilADate", yearUntilADate);
        b.putInt("monthUntilADate", monthUntilADate);
        b.putInt("dayUntilADate", dayUntilADate);
        b.putInt("manual_repeating_alarm_counter", manual_repeating_alarm_counter);
        b.putInt("counter_array_manual_repeating_alarm_unit", counter_array_manual_repeating_alarm_unit);
        b.putInt("selectedRingtoneType", selectedRingtoneType);
        b.putString("selectedRingtoneUri", selectedRingtoneUri);
        b.putString("selectedRingtonePath", selectedRingtonePath);
        b.putInt("criticalityLevel", criticalityLevel);
        b.putString("inputCategory", inputCategory);
        b.putInt("spinnerCategoryIndex", spinnerCategoryIndex);
        b.putBoolean("spinnerOpenStatus", spinnerOpenStatus);
        b.putStringArrayList("list_spinnerItems", list_spinnerItems);
        b.putInt("maxAlarmVolume", maxAlarmVolume_AdvancedRA);
        b.putBoolean("maxAlarmVolumeSwitch", maxAlarmVolumeSwitch_AdvancedRA);
        b.putInt("alarmSnooze", alarmSnooze_AdvancedRA);
        b.putBoolean("alarmSnoozeSwitch", alarmSnoozeSwitch_AdvancedRA);
        b.putBoolean("alarmVibrateSwitch", alarmVibrateSwitch_AdvancedRA);
        b.putBoolean("voiceSummarySwitch", voiceSummarySwitch);
        b.putInt("alarmVolumeCrescendo", alarmVolumeCrescendo_AdvancedRA);
        b.putBoolean("alarmVolumeCrescendoSwitch", alarmVolumeCrescendoSwitch_AdvancedRA);
        b.putInt("unattendedAlarmsType", unattendedAlarmsType_AdvancedRA);
        b.putInt("unattendedAlarms_autoSnoozeLevel", unattendedAlarms_autoSnoozeLevel);
        b.putInt("unattendedAlarms_autoDismissLevel", unattendedAlarms_autoDismissLevel);
        b.putInt("preAlertAlarm", preAlertAlarm_AdvancedRA);
        b.putBoolean("preAlertAlarmSwitch", preAlertAlarmSwitch_AdvancedRA);
        b.putInt("conflictingAlarmsAlert", conflictingAlarmsAlert_AdvancedRA);
        b.putBoolean("conflictingAlarmsAlertSwitch", conflictingAlarmsAlertSwitch_AdvancedRA);

        AddAlarmFragment fragment = new AddAlarmFragment();
        fragment.setArguments(b);
        // This uses the same tag scheme as onReminderCopied, so each call consumes one counter
        // value.
        String tag_backstack_name = nextFragmentTag() + "";
        String newTag = "Add" + tag_backstack_name;

        fragment.show(getSupportFragmentManager(), newTag);

    }


    /**
     * Accepts a loaded repeating selection from a callback and keeps it for saving.
     */
    @Override
    public void onListLoaded(int advancedRepeatingAlarmType_Loaded,
                             ArrayList<String> arrayList_advancedRepeatingAlarms_Loaded) {


        // Only types 1, 2 and 3 are taken. Any other value leaves the previous type in place,
        // while the list below is still replaced unconditionally.
        if (advancedRepeatingAlarmType_Loaded == 1) {
            advancedRepeatingAlarmType = 1;
        } else if (advancedRepeatingAlarmType_Loaded == 2) {
            advancedRepeatingAlarmType = 2;
        } else if (advancedRepeatingAlarmType_Loaded == 3) {
            advancedRepeatingAlarmType = 3;
        }

        advancedRepeatingAlarms = arrayList_advancedRepeatingAlarms_Loaded;
    }

    /**
     * This builds the add-reminder arguments without any days-of-month or months-of-year data.
     */
    @Override
    public void onReminderAdded(long chosen_date, String input, String input_notes_passed,
                                int year, int month, int day, int hour,
                                int minute, int statusTabs, int animationStatus_BasicRA,
                                int animationStatus_AdvancedOptions, int animationStatus_AdvancedRA,
                                boolean timeSetFlag, boolean untilADateSetFlag, int untilADate_typeAlarm_previousDateSet,
                                int yearUntilADate, int monthUntilADate, int dayUntilADate,
                                int manual_repeating_alarm_counter, int counter_array_manual_repeating_alarm_unit,
                                int selectedRingtoneType, String selectedRingtoneUri, String selectedRingtonePath,
                                int criticalityLevel, String inputCategory, int spinnerCategoryIndex,
                                boolean spinnerOpenStatus, ArrayList<String> list_spinnerItems,
                                int maxAlarmVolume_AdvancedRA, boolean maxAlarmVolumeSwitch_AdvancedRA,
                                int alarmSnooze_AdvancedRA, boolean alarmSnoozeSwitch_AdvancedRA,
                                boolean alarmVibrateSwitch_AdvancedRA, boolean voiceSummarySwitch,
                                int alarmVolumeCrescendo_AdvancedRA, boolean alarmVolumeCrescendoSwitch_AdvancedRA,
                                int unattendedAlarmsType_AdvancedRA, int unattendedAlarms_autoSnoozeLevel,
                                int unattendedAlarms_autoDismissLevel, int preAlertAlarm_AdvancedRA,
                                boolean preAlertAlarmSwitch_AdvancedRA,
                                int conflictingAlarmsAlert_AdvancedRA,
                                boolean conflictingAlarmsAlertSwitch_AdvancedRA) {
        Bundle b = new Bundle();
        b.putLong("addedTime", chosen_date);
        b.putString("input", input);
        b.putString("input_notes_passed", input_notes_passed);
        b.putInt("year", year);
        b.putInt("month", month);
        b.putInt("day", day);
        b.putInt("hour", hour);
        b.putInt("minute", minute);
        b.putInt("statusTabs", statusTabs);
        b.putInt("animationStatus_BasicRA", animationStatus_BasicRA);
        b.putInt("animationStatus_AdvancedOptions", animationStatus_AdvancedOptions);
        b.putInt("animationStatus_AdvancedRA", animationStatus_AdvancedRA);
        // Unlike the copy and move paths, no repeating type or list is put here, and the
        // activity's stored selection is left as it is. The fragment gets this "yes" marker
        // instead.
        b.putString("cancelAdvancedRepeatingAlarmsDialogFragment_FLag", "yes");
        b.putBoolean("timeSetFlag", timeSetFlag);
        b.putBoolean("untilADateSetFlag", untilADateSetFlag);
        b.putInt("untilADate_typeAlarm_previousDateSet", untilADate_typeAlarm_previousDateSet);
        b.putInt("yearUntilADate", yearUntilADate);
        b.putInt("monthUntilADate", monthUntilADate);
        b.putInt("dayUntilADate", dayUntilADate);
        b.putInt("manual_repeating_alarm_counter", manual_repeating_alarm_counter);
        b.putInt("counter_array_manual_repeating_alarm_unit", counter_array_manual_repeating_alarm_unit);
        b.putInt("selectedRingtoneType", selectedRingtoneType);
        b.putString("selectedRingtoneUri", selectedRingtoneUri);
        b.putString("selectedRingtonePath", selectedRingtonePath);
        b.putInt("criticalityLevel", criticalityLevel);
        b.putString("inputCategory", inputCategory);
        b.putInt("spinnerCategoryIndex", spinnerCategoryIndex);
        b.putBoolean("spinnerOpenStatus", spinnerOpenStatus);
        b.putStringArrayList("list_spinnerItems", list_spinnerItems);
        b.putInt("maxAlarmVolume", maxAlarmVolume_AdvancedRA);
        b.putBoolean("maxAlarmVolumeSwitch", maxAlarmVolumeSwitch_AdvancedRA);
        b.putInt("alarmSnooze", alarmSnooze_AdvancedRA);
        b.putBoolean("alarmSnoozeSwitch", alarmSnoozeSwitch_AdvancedRA);
        b.putBoolean("alarmVibrateSwitch", alarmVibrateSwitch_AdvancedRA);
        b.putBoolean("voiceSummarySwitch", voiceSummarySwitch);
        b.putInt("alarmVolumeCrescendo", alarmVolumeCrescendo_AdvancedRA);
        b.putBoolean("alarmVolumeCrescendoSwitch", alarmVolumeCrescendoSwitch_AdvancedRA);
        b.putInt("unattendedAlarmsType", unattendedAlarmsType_AdvancedRA);
        b.putInt("unattendedAlarms_autoSnoozeLevel", unattendedAlarms_autoSnoozeLevel);
        b.putInt("unattendedAlarms_autoDismissLevel", unattendedAlarms_autoDismissLevel);
        b.putInt("preAlertAlarm", preAlertAlarm_AdvancedRA);
        b.putBoolean("preAlertAlarmSwitch", preAlertAlarmSwitch_AdvancedRA);
        b.putInt("conflictingAlarmsAlert", conflictingAlarmsAlert_AdvancedRA);
        b.putBoolean("conflictingAlarmsAlertSwitch", conflictingAlarmsAlertSwitch_AdvancedRA);

        AddAlarmFragment fragment = new AddAlarmFragment();
        fragment.setArguments(b);
        // Each add also consumes one counter value, shared with the copy and move paths.
        String tag_backstack_name = nextFragmentTag() + "";
        String newTag = "Add" + tag_backstack_name;
        fragment.show(getSupportFragmentManager(), newTag);
    }

    /**
     * Clears the held repeating selection so the next save stores type 0 and no list.
     */
    @Override
    public void onDismissed() {
        // 0 lies outside the 1 to 3 range that onListLoaded accepts. Together with the null list,
        // it marks that no advanced repeating selection is held.
        advancedRepeatingAlarmType = 0;
        advancedRepeatingAlarms = null;
    }

    /**
     * Saves search, repeating-selection and sort/filter state, then closes every open dialog.
     */
    @Override
    protected void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
        savedInstanceState.putString("query", queryString);
        savedInstanceState.putBoolean("searchView_expanded_flag", searchExpanded);
        savedInstanceState.putBoolean("searchview_query_submitted_flag", searchActive);
        savedInstanceState.putString("searchview_query_submitted_string", searchQuery);

        savedInstanceState.putInt("advanced_repeating_alarm_type", advancedRepeatingAlarmType);
        savedInstanceState.putStringArrayList("arrayList_advanced_repeating_alarms", advancedRepeatingAlarms);

        savedInstanceState.putInt("dateRange_option_selected", dateRangeMode);
        savedInstanceState.putBoolean("sortFilterDialogOpenStatus", dialogShowing);
        savedInstanceState.putInt("spinner_index_sortBy", sortByIndex);
        savedInstanceState.putString("spinner_string_filter_alarmDueDate", contactValue);
        savedInstanceState.putString("spinner_string_filter_alarmType", alarmTypeFilter);
        savedInstanceState.putString("spinner_string_filter_criticality", criticalityFilter);
        savedInstanceState.putInt("spinnerCategoryIndex", categoryIndex);
        savedInstanceState.putInt("dateRange_option_selected", dateRangeMode);
        savedInstanceState.putString("string_from_date", fromDate);
        savedInstanceState.putString("string_to_date", toDate);


        // Dialog flags are written to the bundle above before any dialog is dismissed, so the
        // saved state records what was open. Dismissing here keeps dialog windows from outliving
        // this activity instance. alarmAdapter must already be set when this runs.
        if (alarmAdapter.isOptionsDialogOpen()) {
            alarmAdapter.closeOptionsDialog();
            alarmAdapter.clearOptionsDialogStatus();
        }

        if (alarmAdapter.isDeleteDialogOpen()) {

            alarmAdapter.closeDeleteDialog();
            alarmAdapter.clearDeleteDialogStatus();
        }

        if (alarmAdapter.isSkipNextDialogOpen()) {
            Log.d("SkipNextDialogOpenStatu", " --- invoked");
            alarmAdapter.closeSkipNextDialog();
            alarmAdapter.clearSkipNextDialogStatus();
        }

        if (alarmAdapter.isPostDismissNotesDialogOpen()) {
            Log.d("PostDismissNotesOPStatu", " --- invoked");
            alarmAdapter.closePostDismissNotesDialog();
            alarmAdapter.clearPostDismissNotesDialogStatus();
        }

        // Each dialog field must be non-null whenever its flag is true, or dismiss() throws a
        // NullPointerException.
        if (loadingShowing) {
            loadingDialog.dismiss();
        }

        if (dialogShowing) {
            sortFilterDialog.dismiss();
        }

        if (notesDialogShown) {
            notesDialog.dismiss();
        }

        if (skipNextDialogShown) {
            skipNextDialog.dismiss();
        }

        if (activeDialogShown) {
            activeDialog.dismiss();
        }

    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Restored search values go into pendingText, hasSavedSearch, searchOnResume and
        // searchInput, not back into the fields they were saved from. Code that needs the saved
        // search must read these four fields.
        pendingText = savedInstanceState.getString("query");
        hasSavedSearch = savedInstanceState.getBoolean("searchView_expanded_flag");
        searchOnResume = savedInstanceState.getBoolean("searchview_query_submitted_flag");
        searchInput = savedInstanceState.getString("searchview_query_submitted_string");

        // For a missing key, getInt yields 0 and getStringArrayList yields null, which is the same
        // pair onDismissed sets.
        advancedRepeatingAlarmType = savedInstanceState.getInt("advanced_repeating_alarm_type");
        advancedRepeatingAlarms = savedInstanceState.getStringArrayList("arrayList_advanced_repeating_alarms");

        dialogShowing = savedInstanceState.getBoolean("sortFilterDialogOpenStatus");
        sortByIndex = savedInstanceState.getInt("spinner_index_sortBy");
        contactValue = savedInstanceState.getString("spinner_string_filter_alarmDueDate");
        alarmTypeFilter = savedInstanceState.getString("spinner_string_filter_alarmType");
        criticalityFilter = savedInstanceState.getString("spinner_string_filter_criticality");
        categoryIndex = savedInstanceState.getInt("spinnerCategoryIndex");
        dateRangeMode = savedInstanceState.getInt("dateRange_option_selected");
        fromDate = savedInstanceState.getString("string_from_date");
        toDate = savedInstanceState.getString("string_to_date");

        // Only the sort/filter dialog is reopened, using the restored dates. The other dialogs
        // closed in onSaveInstanceState stay closed.
        if (dialogShowing) {
            showSortFilterDialog(fromDate, toDate);
        }
    }

    @Override
    public void refresh() {
        alarmAdapter.refreshList();
    }

    @Override
    public void onSnoozed(int new_position) {

        // Only the row at new_position is rebound, whereas refresh() reloads the whole list.
        alarmAdapter.refreshItem(new_position);

    }

    // Returns the stored fragment tag counter and stores it incremented by one
    public int nextFragmentTag() {
        // The counter lives in the default SharedPreferences, so it keeps counting across restarts
        // of the app. The value returned is the one read before the increment: on a fresh install
        // the first call returns 0 and stores 1, and the next returns 1. apply() writes to disk
        // asynchronously but updates the in-memory value at once, so back-to-back calls on the
        // main thread still get distinct numbers. Past Integer.MAX_VALUE the stored value wraps to
        // Integer.MIN_VALUE.
        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(this);

        int tag_backstack = sharedPref.getInt("fragmentTag", 0);
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putInt("fragmentTag", tag_backstack + 1);
        editor.apply();
        int filter_backstack = tag_backstack;
        return filter_backstack;
    }

    /**
     * Returns today's bounds in the default time zone as a two-element list, with the start at
     * index 0 and the end at index 1. Both bounds lie inside the day, so an inclusive range check
     * against them leaves out roughly the first second after midnight and the last fraction of a
     * second before the next midnight.
     */
    private ArrayList<Long> getDayRangeMillis() {
        Calendar c = Calendar.getInstance();

        c.set(Calendar.HOUR_OF_DAY, 23);
        c.set(Calendar.MINUTE, 59);
        c.set(Calendar.SECOND, 59);

        long endOfDayMillis = c.getTimeInMillis();

        // The same Calendar is reused after the end value is read, so the end must be taken first.
        // MILLISECOND is never set, so both bounds keep the current millisecond: called at
        // 14:30:12.345, this gives 00:00:01.345 and 23:59:59.345 of today.
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 1);

        long startOfDayMillis = c.getTimeInMillis();
        ArrayList<Long> dayRangeMillis_SelectedDay = new ArrayList<Long>();
        dayRangeMillis_SelectedDay.add(startOfDayMillis);
        dayRangeMillis_SelectedDay.add(endOfDayMillis);
        return dayRangeMillis_SelectedDay;
    }

}
