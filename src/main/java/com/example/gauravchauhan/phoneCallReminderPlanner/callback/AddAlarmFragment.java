/*
 * Edits one reminder in a dialog: readArguments fills the editor's fields from the arguments, with
 * the stored settings row and the next full hour as defaults, and onCreateView shows them. No
 * picker opens on top of the editor. Instead handOver copies the views into the fields and closes
 * the editor, the picker changes the fields, and one of the host's reopen callbacks builds a new
 * editor from all of them, which it reads back in readArguments. save then checks the input and
 * finds the first future time on a picked day. It replaces the stored record under the same
 * addedTime, schedules the alarm and any pre-alert, and refreshes the widget.
 */
package com.example.gauravchauhan.phoneCallReminderPlanner.callback;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.media.AudioManager;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.text.style.RelativeSizeSpan;
import android.text.style.SuperscriptSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.example.gauravchauhan.phoneCallReminderPlanner.Activity.AlarmTriggeredActivity;
import com.example.gauravchauhan.phoneCallReminderPlanner.Activity.MainActivity;
import com.example.gauravchauhan.phoneCallReminderPlanner.BroadcastReceivers.SystemRebootReceiver;
import com.example.gauravchauhan.phoneCallReminderPlanner.drawable.AlarmScheduler;
import com.example.gauravchauhan.phoneCallReminderPlanner.model.ReminderRecord;
import com.mobitronix.gauravchauhan.phoneCallReminderPlanner.free.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import io.realm.Realm;
import io.realm.RealmResults;

/**
 * The reminder editor: adds a reminder, or changes the one whose addedTime the arguments carry.
 * Its pickers (date, time, until-date, days of week / month, months of year) hand the editor's
 * state to the host activity, which reopens the editor with it through the callback interfaces.
 */
public class AddAlarmFragment extends DialogFragment {

    // Repeat types as the record's alarmTitle column keeps them, in the order of the repeat spinner
    private static final String[] REPEAT_TYPES = {null, "HourlyAlarm", "DailyAlarm", "WeeklyAlarm", "MonthlyAlarm",
            "YearlyAlarm", "Manual", "DaysOfWeek", "DaysOfMonth", "MonthsOfYear"};
    // Stored criticality levels of the spinner's Low, Normal and High
    private static final int[] CRITICALITY_LEVELS = {1, 0, 2};
    /**
     * Monday comes first, which save relies on when it turns Calendar.DAY_OF_WEEK into an index,
     * and the sort helpers at the end do too; the names are also the stored values of a
     * days-of-week list.
     */
    private static final String[] DAYS_OF_WEEK = {"Monday", "Tuesday", "Wednesday", "Thursday", "Friday", "Saturday", "Sunday"};
    /**
     * Index plus one is the month number that getMonthNumber returns; save indexes this by
     * Calendar.MONTH, which runs 0 for January to 11.
     */
    public static final String[] MONTHS = {"Jan", "Feb", "Mar", "Apr", "May", "Jun", "Jul", "Aug", "Sep", "Oct", "Nov", "Dec"};
    /**
     * Categories that are never offered in the category spinner, because they are fixed by the
     * arguments, not picked.
     */
    private static final List<String> BUILT_IN_CATEGORIES = Arrays.asList("PHONE CALL", "QUICK ALARM", "SPEAKING ALARM", "ANNOUNCE TIME", "EMAIL");
    // Pre-alert codes 0..8 in minutes before the reminder
    private static final int[] PRE_ALERT_MINUTES = {15, 30, 45, 60, 120, 180, 360, 720, 1440};

    /**
     * Key of the stored record being changed; 0 means a new reminder, which save keys by the
     * current time instead.
     */
    private long addedTime;
    /**
     * button is the repeat type as one entry of REPEAT_TYPES, null for a one-off reminder;
     * inputCategory is null unless a built-in category is fixed.
     */
    private String input, inputNotes, button, selectedRingtoneUri, selectedRingtonePath, inputCategory;
    /**
     * month and monthUntilADate are Calendar months, 0 for January; the level fields are spinner
     * positions, except criticalityLevel, which is one of CRITICALITY_LEVELS.
     */
    private int year, month, day, hour, minute, statusTabs, animationStatusBasicRA, animationStatusAdvancedOptions,
            animationStatusAdvancedRA, flagRepeatingAlarmType, untilADatePreviousDateSet, yearUntilADate, monthUntilADate,
            dayUntilADate, advancedRepeatingAlarmType, manualCounter, manualUnit, selectedRingtoneType, criticalityLevel,
            spinnerCategoryIndex, maxAlarmVolume, alarmSnooze, alarmVolumeCrescendo, unattendedAlarmsType, autoSnoozeLevel,
            autoDismissLevel, preAlertAlarm, conflictingAlarmsAlert;
    /**
     * timeSetFlag, dateSetFlag and untilADateSetFlag record whether the user has picked a value;
     * only untilADateSetFlag changes what is saved, an end date of 0 when it is off.
     */
    private boolean timeSetFlag, dateSetFlag, untilADateSetFlag, spinnerOpenStatus, maxAlarmVolumeSwitch, alarmSnoozeSwitch,
            alarmVibrateSwitch, voiceSummarySwitch, alarmVolumeCrescendoSwitch, preAlertAlarmSwitch, conflictingAlarmsAlertSwitch;
    /**
     * advancedRepeatingAlarms holds the picked days or months, and it counts only while
     * advancedRepeatingAlarmType (1 to 3, 0 for none) matches listTypeOf(button); listSpinnerItems
     * holds the custom category names.
     */
    private ArrayList<String> advancedRepeatingAlarms, listSpinnerItems;
    // Set while the editor hands its state to the host, so closing it keeps the host's repeat list
    private boolean handedOver;

    /**
     * The view references are set in onCreateView and are read by collectState and updateLabels,
     * so neither may run before the view exists.
     */
    private EditText inputText, notesText, newCategoryText, manualCounterText;
    private Button dateButton, timeButton, untilButton;
    private Spinner categorySpinner, criticalitySpinner, repeatSpinner, manualUnitSpinner, soundSpinner, snoozeSpinner,
            crescendoSpinner, unattendedTypeSpinner, unattendedLevelSpinner, preAlertSpinner, conflictSpinner;
    private Switch volumeSwitch, snoozeSwitch, vibrateSwitch, voiceSummaryView, crescendoSwitch, preAlertSwitch, conflictSwitch;
    private SeekBar volumeBar;
    private TextView repeatListText;
    private View manualLayout, alertOptionsLayout;

    /**
     * The empty public constructor lets the framework rebuild the fragment; all input arrives
     * through the arguments.
     */
    public AddAlarmFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The dialog's own title bar is turned off because the layout carries its own title text.
        setStyle(STYLE_NO_TITLE, 0);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A missing arguments bundle becomes an empty one, so every field takes its default,
        // giving a new one-off reminder at the next full hour.
        Bundle args = getArguments() != null ? getArguments() : new Bundle();
        // The fields must be filled before the views are bound below, because every widget takes
        // its starting state from them.
        readArguments(args);
        Context context = requireContext();
        View view = inflater.inflate(R.layout.fragment_add_alarm, container, false);
        inputText = view.findViewById(R.id.editText_input);
        notesText = view.findViewById(R.id.editText_notes);
        newCategoryText = view.findViewById(R.id.editText_newCategory);
        manualCounterText = view.findViewById(R.id.editText_manualCounter);
        dateButton = view.findViewById(R.id.button_date);
        timeButton = view.findViewById(R.id.button_time);
        untilButton = view.findViewById(R.id.button_untilADate);
        categorySpinner = view.findViewById(R.id.spinner_category);
        criticalitySpinner = view.findViewById(R.id.spinner_criticality);
        repeatSpinner = view.findViewById(R.id.spinner_repeat);
        manualUnitSpinner = view.findViewById(R.id.spinner_manualUnit);
        soundSpinner = view.findViewById(R.id.spinner_sound);
        snoozeSpinner = view.findViewById(R.id.spinner_snooze);
        crescendoSpinner = view.findViewById(R.id.spinner_crescendo);
        unattendedTypeSpinner = view.findViewById(R.id.spinner_unattendedType);
        unattendedLevelSpinner = view.findViewById(R.id.spinner_unattendedLevel);
        preAlertSpinner = view.findViewById(R.id.spinner_preAlert);
        conflictSpinner = view.findViewById(R.id.spinner_conflictingAlarms);
        volumeSwitch = view.findViewById(R.id.switch_maxVolume);
        snoozeSwitch = view.findViewById(R.id.switch_snooze);
        vibrateSwitch = view.findViewById(R.id.switch_vibrate);
        voiceSummaryView = view.findViewById(R.id.switch_voiceSummary);
        crescendoSwitch = view.findViewById(R.id.switch_crescendo);
        preAlertSwitch = view.findViewById(R.id.switch_preAlert);
        conflictSwitch = view.findViewById(R.id.switch_conflictingAlarms);
        volumeBar = view.findViewById(R.id.seekBar_volume);
        repeatListText = view.findViewById(R.id.textView_repeatList);
        manualLayout = view.findViewById(R.id.layout_manual);
        alertOptionsLayout = view.findViewById(R.id.layout_alertOptions);

        // A record key above 0 chooses the edit title; a post_dismiss_notes argument replaces it,
        // and a fixed category is appended, for example "<title> - EMAIL".
        String title = getString(addedTime > 0 ? R.string.editor_title_edit : R.string.editor_title_new);
        if (args.getString("post_dismiss_notes") != null) title = args.getString("post_dismiss_notes");
        if (inputCategory != null) title += " - " + inputCategory;
        ((TextView) view.findViewById(R.id.textView_addAlarm_title)).setText(title);
        inputText.setText(input);
        // Only the phone call, email and speaking alarm categories get their own hint; every other
        // category, and the free choice, gets the general one.
        inputText.setHint("PHONE CALL".equals(inputCategory) ? R.string.editor_input_hint_phone
                : "EMAIL".equals(inputCategory) ? R.string.editor_input_hint_email
                : "SPEAKING ALARM".equals(inputCategory) ? R.string.editor_input_hint_speaking : R.string.editor_input_hint);
        notesText.setText(inputNotes);
        // When only the final notes are wanted, the cursor starts in the notes field, since save
        // then stores nothing else.
        if (args.getString("post_dismiss_notes") != null) notesText.requestFocus();

        // A built-in category is fixed; otherwise the user picks a category or names a new one
        if (inputCategory != null) {
            // With a fixed category the picker and the new-category field are hidden, and save
            // takes inputCategory as it is.
            view.findViewById(R.id.layout_category).setVisibility(View.GONE);
        } else {
            // The list comes from readArguments or from a previous hand-over, so a category typed
            // before a picker opened is offered again after the reopen.
            categorySpinner.setAdapter(spinnerAdapter(context, listSpinnerItems));
            // The index is clamped to the last entry; with five names, a stored index of 7 selects
            // index 4.
            categorySpinner.setSelection(Math.min(spinnerCategoryIndex, listSpinnerItems.size() - 1));
        }
        // The stored level is matched to its spinner position, so level 1 selects Low at position
        // 0; a level found in none of the slots leaves the spinner where the layout put it.
        for (int i = 0; i < CRITICALITY_LEVELS.length; i++) {
            if (CRITICALITY_LEVELS[i] == criticalityLevel) criticalitySpinner.setSelection(i);
        }
        // A null button matches the null first entry and selects position 0, once; an unknown type
        // gives -1 and is raised to 0. Passing false sets the position without animating it.
        repeatSpinner.setSelection(Math.max(0, Arrays.asList(REPEAT_TYPES).indexOf(button)), false);
        // The counter is written as text; readArguments has already raised it to at least 1.
        manualCounterText.setText(String.valueOf(manualCounter));
        manualUnitSpinner.setSelection(manualUnit);

        List<String> sounds = Arrays.asList(getResources().getStringArray(R.array.editor_sound_types));
        // The fourth sound type is listed only while it is the current type, so it can be kept but
        // not newly chosen; any other type sees the first three entries.
        soundSpinner.setAdapter(spinnerAdapter(context, sounds.subList(0, selectedRingtoneType == 3 ? 4 : 3)));
        // The sound spinner's position is the stored ringtone type itself, which is how
        // collectState sees a change of source.
        soundSpinner.setSelection(selectedRingtoneType);
        // The bar runs from 0 to one below the alarm stream's maximum, so a device maximum of 7
        // allows progress 0 to 6.
        volumeBar.setMax(((AudioManager) context.getSystemService(Context.AUDIO_SERVICE)).getStreamMaxVolume(AudioManager.STREAM_ALARM) - 1);
        // The progress is the stored volume, taken from the settings row when the arguments do not
        // carry one.
        volumeBar.setProgress(maxAlarmVolume);
        volumeSwitch.setChecked(maxAlarmVolumeSwitch);
        snoozeSpinner.setSelection(alarmSnooze);
        snoozeSwitch.setChecked(alarmSnoozeSwitch);
        vibrateSwitch.setChecked(alarmVibrateSwitch);
        voiceSummaryView.setChecked(voiceSummarySwitch);
        crescendoSpinner.setSelection(alarmVolumeCrescendo);
        // The crescendo switch shows as on only if it was on and the limit check still passes, so
        // a saved "on" cannot get past the limit.
        crescendoSwitch.setChecked(alarmVolumeCrescendoSwitch && AlarmTriggeredActivity.isFeatureWithinLimit(context, 3));
        unattendedTypeSpinner.setSelection(unattendedAlarmsType, false);
        // The level spinner is shared: type 2 shows the auto-dismiss level, any other type the
        // auto-snooze level.
        unattendedLevelSpinner.setSelection(unattendedAlarmsType == 2 ? autoDismissLevel : autoSnoozeLevel);
        // Type 0 has no level, so the spinner is hidden for it.
        unattendedLevelSpinner.setVisibility(unattendedAlarmsType == 0 ? View.GONE : View.VISIBLE);
        preAlertSpinner.setSelection(preAlertAlarm);
        preAlertSwitch.setChecked(preAlertAlarmSwitch);
        conflictSpinner.setSelection(conflictingAlarmsAlert);
        conflictSwitch.setChecked(conflictingAlarmsAlertSwitch);
        // statusTabs 1 reopens the alert options panel open; collectState writes it back, so the
        // panel keeps its state through a picker.
        alertOptionsLayout.setVisibility(statusTabs == 1 ? View.VISIBLE : View.GONE);
        // Labels are drawn from the fields, after the widgets are set, and before any listener can
        // change them.
        updateLabels();

        view.findViewById(R.id.button_alertOptions).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button toggles the panel only; collectState reads its visibility into
                // statusTabs.
                alertOptionsLayout.setVisibility(alertOptionsLayout.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
            }
        });
        dateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each picker closes the editor, so these clicks end this instance; the host
                // builds the next one.
                pickDate(false);
            }
        });
        untilButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // true makes pickDate change the until-date and offer a button that removes it.
                pickDate(true);
            }
        });
        timeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pickTime();
            }
        });
        repeatListText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the list of days opens the picker for the current type again, with its
                // days ticked.
                pickList(listTypeOf(button));
            }
        });
        repeatSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View v, int position, long id) {
                // The spinner also reports its position once it is laid out; that position already
                // equals button, so no picker opens just because the editor reopened.
                if (TextUtils.equals(REPEAT_TYPES[position], button)) return;
                // The list types take their days from a picker first
                if (position >= 7) {
                    // Positions 7 to 9 become list types 1 to 3. button keeps its old type until
                    // the picker's OK, so a cancelled pick can fall back.
                    pickList(position - 6);
                } else {
                    // Simple types apply at once; the editor stays open and only its labels
                    // change.
                    button = REPEAT_TYPES[position];
                    // The new type shows or hides the manual counter, the until button and the
                    // list text.
                    updateLabels();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        unattendedTypeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View v, int position, long id) {
                // Changing the type shows or hides the level spinner and reselects the level
                // stored for that type.
                unattendedLevelSpinner.setVisibility(position == 0 ? View.GONE : View.VISIBLE);
                // The level of the type left behind is kept; collectState writes back only the
                // level of the type that is selected.
                unattendedLevelSpinner.setSelection(position == 2 ? autoDismissLevel : autoSnoozeLevel);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        // Volume crescendo stays a free-tier limited feature, as in the settings
        crescendoSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Turning the switch on past the limit flips it back off and explains why; turning
                // it off is always allowed.
                if (isChecked && !AlarmTriggeredActivity.isFeatureWithinLimit(requireContext(), 3)) {
                    // Setting it off calls this listener again with false, which passes straight
                    // through.
                    buttonView.setChecked(false);
                    Toast.makeText(requireContext(), R.string.editor_crescendo_pro, Toast.LENGTH_LONG).show();
                }
            }
        });
        view.findViewById(R.id.button_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A plain close, with handedOver still false, so onDismiss tells the host the
                // editor is gone.
                dismiss();
            }
        });
        view.findViewById(R.id.button_save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // save closes the editor only when the reminder is stored or the notes are
                // written; when it stops early, the editor stays open with its message.
                save();
            }
        });

        // The host keeps the repeat list, so the reopenings it makes carry it on
        if (advancedRepeatingAlarmType > 0 && advancedRepeatingAlarms != null && getActivity() instanceof ListLoadListener) {
            ((ListLoadListener) getActivity()).onListLoaded(advancedRepeatingAlarmType, advancedRepeatingAlarms);
        }
        // The view is returned with every field shown and every listener set, so the first user
        // action reads a complete state.
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // The window exists only once the dialog is started, so the size and gravity are set here
        // and not in onCreateView.
        Window window = getDialog().getWindow();
        // The dialog spans the full width and wraps its height.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        Bundle args = getArguments();
        // Opened from a touch, the editor shows on the touched side of the screen
        if (args != null && args.containsKey("screen_location_percent_y")) {
            // The touch's percentages choose the corner; x 30 and y 70 put the dialog at the start
            // and bottom.
            window.setGravity((args.getInt("screen_location_percent_x") < 50 ? Gravity.START : Gravity.END)
                    | (args.getInt("screen_location_percent_y") < 50 ? Gravity.TOP : Gravity.BOTTOM));
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // The base class still closes the dialog normally; only the host callback below is skipped
        // after a hand-over.
        super.onDismiss(dialog);
        // After a hand-over the host is about to reopen the editor, so it must not hear the editor
        // closed.
        if (!handedOver && getActivity() instanceof DismissListener) ((DismissListener) getActivity()).onDismissed();
    }

    private void readArguments(Bundle args) {
        // The instance is used only while the defaults and category names are read, and it is
        // closed at the end of this method.
        Realm realm = Realm.getDefaultInstance();
        // A new reminder takes its alert options from the settings row
        ReminderRecord settings = realm.where(ReminderRecord.class).equalTo("input", "!$&)@%*#^(SettingsRow").findFirst();
        // The default time is the next full hour: at 14:37 it is 15:00, and at 23:37 the hour
        // rolls over to 00:00 on the next day, with the date following.
        Calendar next = Calendar.getInstance();
        next.add(Calendar.HOUR_OF_DAY, 1);
        next.set(Calendar.MINUTE, 0);
        // A missing key gives 0, the new-reminder case.
        addedTime = args.getLong("addedTime", 0);
        input = args.getString("input", "");
        inputNotes = args.getString("input_notes_passed", "");
        year = args.getInt("year", next.get(Calendar.YEAR));
        month = args.getInt("month", next.get(Calendar.MONTH));
        day = args.getInt("day", next.get(Calendar.DAY_OF_MONTH));
        hour = args.getInt("hour", next.get(Calendar.HOUR_OF_DAY));
        minute = args.getInt("minute", 0);
        statusTabs = args.getInt("statusTabs");
        animationStatusBasicRA = args.getInt("animationStatus_BasicRA");
        animationStatusAdvancedOptions = args.getInt("animationStatus_AdvancedOptions");
        animationStatusAdvancedRA = args.getInt("animationStatus_AdvancedRA");
        // A missing key gives null, a one-off reminder.
        button = args.getString("button");
        flagRepeatingAlarmType = args.getInt("flag_repeating_alarm_type");
        timeSetFlag = args.getBoolean("timeSetFlag");
        dateSetFlag = args.getBoolean("dateSetFlag");
        untilADateSetFlag = args.getBoolean("untilADateSetFlag");
        untilADatePreviousDateSet = args.getInt("untilADate_typeAlarm_previousDateSet");
        // The until-date defaults to the reminder's own date, read just above.
        yearUntilADate = args.getInt("yearUntilADate", year);
        monthUntilADate = args.getInt("monthUntilADate", month);
        dayUntilADate = args.getInt("dayUntilADate", day);
        advancedRepeatingAlarmType = args.getInt("advancedRepeatingAlarmType_timeDatePicker");
        advancedRepeatingAlarms = args.getStringArrayList("arrayList_advancedRepeatingAlarms_timeDatePicker");
        // Each picker reopens the editor with a flag or a list under one of these keys; the list
        // type is the key's index plus one.
        String[] listKeys = {"days_of_week_clicked", "days_of_month_clicked", "months_of_year_clicked"};
        for (int i = 0; i < listKeys.length; i++) {
            // The keys are checked in order and the last match wins. A flag with no list sets the
            // type but leaves no days, which save then rejects.
            if (args.getBoolean(listKeys[i] + "_flag") || args.getStringArrayList("list_" + listKeys[i]) != null) {
                advancedRepeatingAlarmType = i + 1;
                advancedRepeatingAlarms = args.getStringArrayList("list_" + listKeys[i]);
            }
        }
        // A cancelled list picker clears the list, whatever the keys above set.
        if ("yes".equals(args.getString("cancelAdvancedRepeatingAlarmsDialogFragment_FLag"))) {
            advancedRepeatingAlarmType = 0;
            advancedRepeatingAlarms = null;
        }
        // The repeat counter is at least 1, even when the arguments carry 0 or less.
        manualCounter = Math.max(1, args.getInt("manual_repeating_alarm_counter", 1));
        manualUnit = args.getInt("counter_array_manual_repeating_alarm_unit");
        // A new reminder's sound comes from the settings row; a reopen carries the sound chosen in
        // the editor.
        selectedRingtoneType = args.getInt("selectedRingtoneType", settings.getRingtoneType());
        selectedRingtoneUri = args.getString("selectedRingtoneUri", settings.getRingtoneUri());
        // Without its own value, the path equals the URI.
        selectedRingtonePath = args.getString("selectedRingtonePath", selectedRingtoneUri);
        criticalityLevel = args.getInt("criticalityLevel");
        inputCategory = args.getString("inputCategory");
        spinnerCategoryIndex = args.getInt("spinnerCategoryIndex");
        spinnerOpenStatus = args.getBoolean("spinnerOpenStatus");
        listSpinnerItems = args.getStringArrayList("list_spinnerItems");
        // The list is built only on the first opening; later openings get back the list
        // collectState may have extended.
        if (listSpinnerItems == null) {
            // "GENERAL" first, then each custom category once
            listSpinnerItems = new ArrayList<>();
            listSpinnerItems.add("GENERAL");
            // The settings and sort rows share the table with the reminders and are left out here.
            RealmResults<ReminderRecord> rows = realm.where(ReminderRecord.class).notEqualTo("input", "!$&)@%*#^(SettingsRow")
                    .notEqualTo("input", "!$&)@%*#^(sortFilterRow").findAll();
            // Custom categories are added in the query's order, each once, and built-in names are
            // skipped.
            for (int i = 0; i < rows.size(); i++) {
                String category = rows.get(i).getCategory();
                if (category != null && !listSpinnerItems.contains(category) && !BUILT_IN_CATEGORIES.contains(category)) {
                    listSpinnerItems.add(category);
                }
            }
        }
        maxAlarmVolume = args.getInt("maxAlarmVolume", settings.getMaxVolume());
        maxAlarmVolumeSwitch = args.getBoolean("maxAlarmVolumeSwitch", settings.isMaxVolumeSwitch());
        alarmSnooze = args.getInt("alarmSnooze", settings.getSnoozeLevel());
        alarmSnoozeSwitch = args.getBoolean("alarmSnoozeSwitch", settings.isSnoozeEnabled());
        alarmVibrateSwitch = args.getBoolean("alarmVibrateSwitch", settings.isVibrateEnabled());
        voiceSummarySwitch = args.getBoolean("voiceSummarySwitch");
        alarmVolumeCrescendo = args.getInt("alarmVolumeCrescendo", settings.getCrescendoLevel());
        alarmVolumeCrescendoSwitch = args.getBoolean("alarmVolumeCrescendoSwitch", settings.isCrescendoEnabled());
        unattendedAlarmsType = args.getInt("unattendedAlarmsType", settings.getUnattendedAlarmsType());
        autoSnoozeLevel = args.getInt("unattendedAlarms_autoSnoozeLevel", settings.getAutoSnoozeLevel());
        autoDismissLevel = args.getInt("unattendedAlarms_autoDismissLevel", settings.getAutoDismissLevel());
        preAlertAlarm = args.getInt("preAlertAlarm", settings.getPreAlertLevel());
        // The settings row keeps the pre-alert and conflict alert states as 999 (on) in columns 29 and 30
        preAlertAlarmSwitch = args.getBoolean("preAlertAlarmSwitch", settings.getOriginalDayOfMonth() == 999);
        conflictingAlarmsAlert = args.getInt("conflictingAlarmsAlert", settings.getConflictingAlarmsLevel());
        conflictingAlarmsAlertSwitch = args.getBoolean("conflictingAlarmsAlertSwitch", settings.getDayOfWeekReminder() == 999);
        // Nothing read from this instance is used after it is closed; every value has been copied
        // into a field.
        realm.close();
    }

    // Reads the views back into the state that is saved or handed to the host
    private void collectState() {
        // Everything below reads the widgets, so this may run only while the view exists, which
        // handOver and save both ensure.
        input = inputText.getText().toString();
        inputNotes = notesText.getText().toString();
        if (inputCategory == null) {
            // A typed name is trimmed and made upper case, so " work " becomes "WORK", and it is
            // added only if the list lacks it.
            String newCategory = newCategoryText.getText().toString().trim().toUpperCase();
            if (!newCategory.isEmpty() && !listSpinnerItems.contains(newCategory)) listSpinnerItems.add(newCategory);
            // A typed name wins over the spinner; with nothing typed, the spinner's position is
            // the index.
            spinnerCategoryIndex = newCategory.isEmpty() ? categorySpinner.getSelectedItemPosition() : listSpinnerItems.indexOf(newCategory);
        }
        // The spinner position is turned back into the stored level, for example High at position
        // 2 into 2.
        criticalityLevel = CRITICALITY_LEVELS[criticalitySpinner.getSelectedItemPosition()];
        int repeatPosition = Arrays.asList(REPEAT_TYPES).indexOf(button);
        // The flag is 0 for a one-off or unknown type, 1 for hourly to yearly, and 2 for manual
        // and the list types.
        flagRepeatingAlarmType = repeatPosition <= 0 ? 0 : repeatPosition <= 5 ? 1 : 2;
        String counter = manualCounterText.getText().toString();
        // An empty or non-positive counter becomes 1, so "0" is stored as 1.
        manualCounter = counter.isEmpty() ? 1 : Math.max(1, Integer.parseInt(counter));
        manualUnit = manualUnitSpinner.getSelectedItemPosition();
        // The tone is reset only when the source changed, so a chosen tone stays when the spinner
        // is left alone.
        if (soundSpinner.getSelectedItemPosition() != selectedRingtoneType) {
            // Another sound source starts from the device's default tone of that kind
            selectedRingtoneType = soundSpinner.getSelectedItemPosition();
            // Type 0 has no default tone and stores an empty URI; type 1 takes the default
            // ringtone and type 2 the default alarm tone.
            Uri uri = selectedRingtoneType == 0 ? null : RingtoneManager.getActualDefaultRingtoneUri(requireContext(),
                    selectedRingtoneType == 1 ? RingtoneManager.TYPE_RINGTONE : RingtoneManager.TYPE_ALARM);
            // A device with no default of that kind also gets an empty URI.
            selectedRingtoneUri = uri != null ? uri.toString() : "";
            selectedRingtonePath = selectedRingtoneUri;
        }
        maxAlarmVolume = volumeBar.getProgress();
        maxAlarmVolumeSwitch = volumeSwitch.isChecked();
        alarmSnooze = snoozeSpinner.getSelectedItemPosition();
        alarmSnoozeSwitch = snoozeSwitch.isChecked();
        alarmVibrateSwitch = vibrateSwitch.isChecked();
        voiceSummarySwitch = voiceSummaryView.isChecked();
        alarmVolumeCrescendo = crescendoSpinner.getSelectedItemPosition();
        alarmVolumeCrescendoSwitch = crescendoSwitch.isChecked();
        unattendedAlarmsType = unattendedTypeSpinner.getSelectedItemPosition();
        // Only the level of the chosen type is updated; type 0 leaves both stored levels as they
        // were.
        if (unattendedAlarmsType == 1) autoSnoozeLevel = unattendedLevelSpinner.getSelectedItemPosition();
        if (unattendedAlarmsType == 2) autoDismissLevel = unattendedLevelSpinner.getSelectedItemPosition();
        preAlertAlarm = preAlertSpinner.getSelectedItemPosition();
        preAlertAlarmSwitch = preAlertSwitch.isChecked();
        conflictingAlarmsAlert = conflictSpinner.getSelectedItemPosition();
        conflictingAlarmsAlertSwitch = conflictSwitch.isChecked();
        // The panel's visibility becomes statusTabs, which onCreateView reads the next time the
        // editor opens.
        statusTabs = alertOptionsLayout.getVisibility() == View.VISIBLE ? 1 : 0;
    }

    private void updateLabels() {
        // One format serves both the date button and the until-date text.
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd MMM yyyy");
        Calendar calendar = Calendar.getInstance();
        // Seconds are not set, since the labels show only the date and minutes.
        calendar.set(year, month, day, hour, minute);
        dateButton.setText(dateFormat.format(calendar.getTime()));
        timeButton.setText(new SimpleDateFormat("HH:mm").format(calendar.getTime()));
        // The counter row belongs to the manual type only.
        manualLayout.setVisibility("Manual".equals(button) ? View.VISIBLE : View.GONE);
        // Only a repeating reminder can have an end date, so the button is hidden for a one-off.
        untilButton.setVisibility(button != null ? View.VISIBLE : View.GONE);
        // The calendar is reused for the until-date; only the date is set, since the label shows
        // no time.
        calendar.set(yearUntilADate, monthUntilADate, dayUntilADate);
        // A set end date shows its date; otherwise the button offers to pick one.
        untilButton.setText(untilADateSetFlag ? getString(R.string.editor_until, dateFormat.format(calendar.getTime())) : getString(R.string.editor_until_a_date));
        int listType = listTypeOf(button);
        // A list is shown only if it was picked for the current type; a list left from another
        // type stays hidden and is not saved.
        if (listType > 0 && advancedRepeatingAlarmType == listType && advancedRepeatingAlarms != null) {
            CharSequence text = "";
            for (String item : advancedRepeatingAlarms) {
                // Items are joined with ", ", and days of the month become ordinals, so "Day1" and
                // "Day22" read "1st, 22nd".
                text = TextUtils.concat(text, text.length() > 0 ? ", " : "", listType == 2 ? formatDay(item) : item);
            }
            repeatListText.setText(text);
            repeatListText.setVisibility(View.VISIBLE);
        } else {
            repeatListText.setVisibility(View.GONE);
        }
    }

    // 1 days of week, 2 days of month, 3 months of year, 0 no list
    private static int listTypeOf(String repeatType) {
        // REPEAT_TYPES positions 7 to 9 give 1 to 3. Manual at 6, the null at 0 and an unknown
        // type at -1 all fall to 0.
        return Math.max(0, Arrays.asList(REPEAT_TYPES).indexOf(repeatType) - 6);
    }

    private static ArrayAdapter<String> spinnerAdapter(Context context, List<String> items) {
        // The standard platform layouts are used for the closed spinner and for its drop-down.
        ArrayAdapter<String> adapter = new ArrayAdapter<>(context, android.R.layout.simple_spinner_item, items);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        return adapter;
    }

    // Closes the editor for a picker; the host reopens it with the state the picker ends with
    private FragmentActivity handOver() {
        // The widgets are read first, while they still exist, so the picker and the reopen work
        // from the current input.
        collectState();
        // Set before dismiss, so that onDismiss, which dismiss triggers, sees it and stays silent.
        handedOver = true;
        // The host is kept in a local, because the pickers and reopen callbacks still need it
        // after this fragment is gone.
        FragmentActivity host = requireActivity();
        dismiss();
        return host;
    }

    private void pickDate(final boolean untilADate) {
        // The editor is closed before the picker opens; the listeners below change the fields of
        // this closed instance and pass them on.
        final FragmentActivity host = handOver();
        // The picker starts on the current value of whichever date it changes.
        DatePickerDialog picker = new DatePickerDialog(host, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int pickedYear, int pickedMonth, int pickedDay) {
                if (untilADate) {
                    // A picked end date turns the end date on and reopens through
                    // showAddAlarmFragmentWithoutRepeat.
                    yearUntilADate = pickedYear;
                    monthUntilADate = pickedMonth;
                    dayUntilADate = pickedDay;
                    untilADateSetFlag = true;
                    reopenWithoutRepeat(host);
                } else {
                    // A picked reminder date reopens through onReminderUpdated, the only reopen
                    // that carries dateSetFlag.
                    year = pickedYear;
                    month = pickedMonth;
                    day = pickedDay;
                    dateSetFlag = true;
                    reopenUpdated(host);
                }
            }
        }, untilADate ? yearUntilADate : year, untilADate ? monthUntilADate : month, untilADate ? dayUntilADate : day);
        // Only the until-date picker gets a neutral button, which removes the end date.
        if (untilADate) {
            picker.setButton(DialogInterface.BUTTON_NEUTRAL, getString(R.string.editor_no_end_date), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Clearing the flag makes save store 0 as the end date; the fields keep their
                    // date for a later pick.
                    untilADateSetFlag = false;
                    reopenWithoutRepeat(host);
                }
            });
        }
        // Closing the picker without picking reopens the editor unchanged.
        picker.setOnCancelListener(reopenOnCancel(host));
        picker.show();
    }

    private void pickTime() {
        // As with dates, the editor closes first and the time picker works on its copy of the
        // fields.
        final FragmentActivity host = handOver();
        TimePickerDialog picker = new TimePickerDialog(host, new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePicker view, int pickedHour, int pickedMinute) {
                // Only hour and minute change; the date stays as it was.
                hour = pickedHour;
                minute = pickedMinute;
                timeSetFlag = true;
                reopenDefault(host);
            }
        }, hour, minute, DateFormat.is24HourFormat(host));
        // A cancelled time pick brings the editor back as it was.
        picker.setOnCancelListener(reopenOnCancel(host));
        picker.show();
    }

    // Picks the days of week (1), days of month (2) or months of year (3) of a repeating reminder
    private void pickList(final int listType) {
        // This is computed before any change to button. It is true when the picker was opened from
        // the repeat spinner for a new type, and false when the list of the current type is being
        // changed.
        final boolean changingType = listTypeOf(button) != listType;
        final FragmentActivity host = handOver();
        // Days of the month get a new array that is filled below; the other two types use the
        // shared static arrays, which this method only reads.
        final String[] values = listType == 1 ? DAYS_OF_WEEK : listType == 3 ? MONTHS : new String[31];
        CharSequence[] labels = new CharSequence[values.length];
        final boolean[] checked = new boolean[values.length];
        for (int i = 0; i < values.length; i++) {
            // Day values are "Day1" to "Day31", the form save and the position helpers expect.
            if (listType == 2) values[i] = "Day" + (i + 1);
            labels[i] = listType == 2 ? formatDay(values[i]) : values[i];
            // Boxes start ticked only for a list of the same type, so switching from days of week
            // to months starts with nothing ticked.
            checked[i] = advancedRepeatingAlarmType == listType && advancedRepeatingAlarms != null && advancedRepeatingAlarms.contains(values[i]);
        }
        // One listener serves Cancel, the back key, a tap outside and an OK with nothing ticked.
        final DialogInterface.OnCancelListener cancelled = new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                // A new repeat type picked with no days falls back to once; a changed pick keeps the old one
                if (changingType) {
                    // reopenAdded passes no repeat type, so the reminder becomes a one-off.
                    reopenAdded(host);
                } else {
                    // reopenDefault keeps the old button and its list.
                    reopenDefault(host);
                }
            }
        };
        new AlertDialog.Builder(host)
                .setTitle(host.getResources().getStringArray(R.array.editor_repeat_options)[listType + 6])
                .setMultiChoiceItems(labels, checked, new DialogInterface.OnMultiChoiceClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which, boolean isChecked) {
                        // The array tracks the ticks, so OK can collect them without asking the
                        // dialog.
                        checked[which] = isChecked;
                    }
                })
                .setPositiveButton(R.string.editor_ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Items are collected in the array's order, not the order they were
                        // ticked, so Friday then Monday is stored as Monday, Friday.
                        ArrayList<String> list = new ArrayList<>();
                        for (int i = 0; i < values.length; i++) {
                            if (checked[i]) list.add(values[i]);
                        }
                        // An empty pick warns and counts as a cancel.
                        if (list.isEmpty()) {
                            Toast.makeText(host, R.string.editor_pick_days, Toast.LENGTH_SHORT).show();
                            cancelled.onCancel(dialog);
                        } else {
                            // Only a confirmed, non-empty pick sets the new type; flag 2 marks it
                            // as a list repeat.
                            button = REPEAT_TYPES[listType + 6];
                            flagRepeatingAlarmType = 2;
                            reopenWithList(host, listType, list);
                        }
                    }
                })
                .setNegativeButton(R.string.editor_cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        cancelled.onCancel(dialog);
                    }
                })
                .setOnCancelListener(cancelled)
                .show();
    }

    /**
     * Used by the date and time pickers, so that closing them without picking brings the editor
     * back.
     */
    private DialogInterface.OnCancelListener reopenOnCancel(final FragmentActivity host) {
        return new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                reopenDefault(host);
            }
        };
    }

    private void reopenWithList(FragmentActivity host, int listType, ArrayList<String> list) {
        // Each list type has its own host callback; all three get the picked list and true for the
        // list flag.
        if (listType == 1) {
            ((ReminderChangeListener) host).onReminderChanged(addedTime, input, inputNotes, year, month, day, hour, minute, statusTabs,
                    animationStatusBasicRA, animationStatusAdvancedOptions, animationStatusAdvancedRA, button, flagRepeatingAlarmType, true, list,
                    timeSetFlag, untilADateSetFlag, untilADatePreviousDateSet, yearUntilADate, monthUntilADate, dayUntilADate, manualCounter,
                    manualUnit, selectedRingtoneType, selectedRingtoneUri, selectedRingtonePath, criticalityLevel, inputCategory,
                    spinnerCategoryIndex, spinnerOpenStatus, listSpinnerItems, maxAlarmVolume, maxAlarmVolumeSwitch, alarmSnooze,
                    alarmSnoozeSwitch, alarmVibrateSwitch, voiceSummarySwitch, alarmVolumeCrescendo, alarmVolumeCrescendoSwitch,
                    unattendedAlarmsType, autoSnoozeLevel, autoDismissLevel, preAlertAlarm, preAlertAlarmSwitch, conflictingAlarmsAlert,
                    conflictingAlarmsAlertSwitch);
        } else if (listType == 2) {
            ((ReminderCopyListener) host).onReminderCopied(addedTime, input, inputNotes, year, month, day, hour, minute, statusTabs,
                    animationStatusBasicRA, animationStatusAdvancedOptions, animationStatusAdvancedRA, button, flagRepeatingAlarmType, true, list,
                    timeSetFlag, untilADateSetFlag, untilADatePreviousDateSet, yearUntilADate, monthUntilADate, dayUntilADate, manualCounter,
                    manualUnit, selectedRingtoneType, selectedRingtoneUri, selectedRingtonePath, criticalityLevel, inputCategory,
                    spinnerCategoryIndex, spinnerOpenStatus, listSpinnerItems, maxAlarmVolume, maxAlarmVolumeSwitch, alarmSnooze,
                    alarmSnoozeSwitch, alarmVibrateSwitch, voiceSummarySwitch, alarmVolumeCrescendo, alarmVolumeCrescendoSwitch,
                    unattendedAlarmsType, autoSnoozeLevel, autoDismissLevel, preAlertAlarm, preAlertAlarmSwitch, conflictingAlarmsAlert,
                    conflictingAlarmsAlertSwitch);
        } else {
            ((ReminderMoveListener) host).onReminderMoved(addedTime, input, inputNotes, year, month, day, hour, minute, statusTabs,
                    animationStatusBasicRA, animationStatusAdvancedOptions, animationStatusAdvancedRA, button, flagRepeatingAlarmType, true, list,
                    timeSetFlag, untilADateSetFlag, untilADatePreviousDateSet, yearUntilADate, monthUntilADate, dayUntilADate, manualCounter,
                    manualUnit, selectedRingtoneType, selectedRingtoneUri, selectedRingtonePath, criticalityLevel, inputCategory,
                    spinnerCategoryIndex, spinnerOpenStatus, listSpinnerItems, maxAlarmVolume, maxAlarmVolumeSwitch, alarmSnooze,
                    alarmSnoozeSwitch, alarmVibrateSwitch, voiceSummarySwitch, alarmVolumeCrescendo, alarmVolumeCrescendoSwitch,
                    unattendedAlarmsType, autoSnoozeLevel, autoDismissLevel, preAlertAlarm, preAlertAlarmSwitch, conflictingAlarmsAlert,
                    conflictingAlarmsAlertSwitch);
        }
    }

    // The host reopens the editor without a repeat type or list
    private void reopenAdded(FragmentActivity host) {
        ((ReminderAddListener) host).onReminderAdded(addedTime, input, inputNotes, year, month, day, hour, minute, statusTabs,
                animationStatusBasicRA, animationStatusAdvancedOptions, animationStatusAdvancedRA, timeSetFlag, untilADateSetFlag,
                untilADatePreviousDateSet, yearUntilADate, monthUntilADate, dayUntilADate, manualCounter, manualUnit,
                selectedRingtoneType, selectedRingtoneUri, selectedRingtonePath, criticalityLevel, inputCategory, spinnerCategoryIndex,
                spinnerOpenStatus, listSpinnerItems, maxAlarmVolume, maxAlarmVolumeSwitch, alarmSnooze, alarmSnoozeSwitch,
                alarmVibrateSwitch, voiceSummarySwitch, alarmVolumeCrescendo, alarmVolumeCrescendoSwitch, unattendedAlarmsType,
                autoSnoozeLevel, autoDismissLevel, preAlertAlarm, preAlertAlarmSwitch, conflictingAlarmsAlert, conflictingAlarmsAlertSwitch);
    }

    /**
     * Reopens with the picked date and dateSetFlag, which no other reopen passes.
     */
    private void reopenUpdated(FragmentActivity host) {
        ((ReminderUpdateListener) host).onReminderUpdated(addedTime, input, inputNotes, year, month, day, hour, minute, statusTabs,
                animationStatusBasicRA, animationStatusAdvancedOptions, animationStatusAdvancedRA, button, flagRepeatingAlarmType,
                timeSetFlag, dateSetFlag, untilADateSetFlag, untilADatePreviousDateSet, yearUntilADate, monthUntilADate, dayUntilADate,
                manualCounter, manualUnit, selectedRingtoneType, selectedRingtoneUri, selectedRingtonePath, criticalityLevel,
                inputCategory, spinnerCategoryIndex, spinnerOpenStatus, listSpinnerItems, maxAlarmVolume, maxAlarmVolumeSwitch,
                alarmSnooze, alarmSnoozeSwitch, alarmVibrateSwitch, voiceSummarySwitch, alarmVolumeCrescendo,
                alarmVolumeCrescendoSwitch, unattendedAlarmsType, autoSnoozeLevel, autoDismissLevel, preAlertAlarm,
                preAlertAlarmSwitch, conflictingAlarmsAlert, conflictingAlarmsAlertSwitch);
    }

    /**
     * Reopens with the current fields and repeat type, and is used after a time pick and after
     * cancels.
     */
    private void reopenDefault(FragmentActivity host) {
        ((ContactListener) host).showAddAlarmFragmentDefault(addedTime, input, inputNotes, year, month, day, hour, minute, statusTabs,
                animationStatusBasicRA, animationStatusAdvancedOptions, animationStatusAdvancedRA, button, flagRepeatingAlarmType,
                timeSetFlag, untilADateSetFlag, untilADatePreviousDateSet, yearUntilADate, monthUntilADate, dayUntilADate,
                manualCounter, manualUnit, selectedRingtoneType, selectedRingtoneUri, selectedRingtonePath, criticalityLevel,
                inputCategory, spinnerCategoryIndex, spinnerOpenStatus, listSpinnerItems, maxAlarmVolume, maxAlarmVolumeSwitch,
                alarmSnooze, alarmSnoozeSwitch, alarmVibrateSwitch, voiceSummarySwitch, alarmVolumeCrescendo,
                alarmVolumeCrescendoSwitch, unattendedAlarmsType, autoSnoozeLevel, autoDismissLevel, preAlertAlarm,
                preAlertAlarmSwitch, conflictingAlarmsAlert, conflictingAlarmsAlertSwitch);
    }

    /**
     * Reopens after an until-date change; it passes the same fields as reopenDefault through the
     * host's showAddAlarmFragmentWithoutRepeat.
     */
    private void reopenWithoutRepeat(FragmentActivity host) {
        ((DayListener) host).showAddAlarmFragmentWithoutRepeat(addedTime, input, inputNotes, year, month, day, hour, minute, statusTabs,
                animationStatusBasicRA, animationStatusAdvancedOptions, animationStatusAdvancedRA, button, flagRepeatingAlarmType,
                timeSetFlag, untilADateSetFlag, untilADatePreviousDateSet, yearUntilADate, monthUntilADate, dayUntilADate,
                manualCounter, manualUnit, selectedRingtoneType, selectedRingtoneUri, selectedRingtonePath, criticalityLevel,
                inputCategory, spinnerCategoryIndex, spinnerOpenStatus, listSpinnerItems, maxAlarmVolume, maxAlarmVolumeSwitch,
                alarmSnooze, alarmSnoozeSwitch, alarmVibrateSwitch, voiceSummarySwitch, alarmVolumeCrescendo,
                alarmVolumeCrescendoSwitch, unattendedAlarmsType, autoSnoozeLevel, autoDismissLevel, preAlertAlarm,
                preAlertAlarmSwitch, conflictingAlarmsAlert, conflictingAlarmsAlertSwitch);
    }

    private void save() {
        // The current input is read first, so each check below sees what is on screen.
        collectState();
        Context context = requireContext();
        // Input made only of spaces counts as empty; the editor stays open.
        if (input.trim().isEmpty()) {
            Toast.makeText(context, R.string.editor_enter_text, Toast.LENGTH_SHORT).show();
            return;
        }
        // Final notes go to the dismissed reminder, which stays dismissed
        if (getArguments() != null && getArguments().getString("post_dismiss_notes") != null) {
            // Only the notes of the record under addedTime change; nothing is rescheduled and no
            // other field is saved.
            Realm notesRealm = Realm.getDefaultInstance();
            notesRealm.beginTransaction();
            notesRealm.where(ReminderRecord.class).equalTo("addedTime", addedTime).findFirst().setInputNotesPassed(inputNotes);
            notesRealm.commitTransaction();
            notesRealm.close();
            dismiss();
            return;
        }
        // A list is used only if its type matches the repeat type now chosen.
        int listType = listTypeOf(button);
        ArrayList<String> list = listType > 0 && advancedRepeatingAlarmType == listType ? advancedRepeatingAlarms : null;
        // A list type with no days, for example after a reopen that carried only the flag, cannot
        // be saved.
        if (listType > 0 && (list == null || list.isEmpty())) {
            Toast.makeText(context, R.string.editor_pick_days, Toast.LENGTH_SHORT).show();
            return;
        }
        // At most one of the three lists is set; the other two stay null for the record and the
        // scheduler.
        ArrayList<String> daysOfWeek = listType == 1 ? list : null;
        ArrayList<String> daysOfMonth = listType == 2 ? list : null;
        ArrayList<String> monthsOfYear = listType == 3 ? list : null;
        Calendar calendar = Calendar.getInstance();
        // Seconds and milliseconds are zeroed, so two saves of the same minute give the same time.
        calendar.set(year, month, day, hour, minute, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        long dateScheduled = calendar.getTimeInMillis();
        // A one-off in the past is refused; a repeating reminder is moved forward below.
        if (button == null && dateScheduled <= System.currentTimeMillis()) {
            Toast.makeText(context, R.string.editor_time_past, Toast.LENGTH_SHORT).show();
            return;
        }
        // A repeating reminder first rings at its next time that is in the future and on a picked day
        while (button != null && (dateScheduled <= System.currentTimeMillis()
                || (listType == 1 && !list.contains(DAYS_OF_WEEK[(calendar.get(Calendar.DAY_OF_WEEK) + 5) % 7]))
                || (listType == 2 && !list.contains("Day" + calendar.get(Calendar.DAY_OF_MONTH)))
                || (listType == 3 && !list.contains(MONTHS[calendar.get(Calendar.MONTH)])))) {
            // Calendar's Sunday is 1, so (1 + 5) % 7 = 6 gives "Sunday" and Monday's 2 gives 0,
            // "Monday". Each step takes the scheduler's next time, until the time is in the future
            // and on a picked day, month day or month.
            dateScheduled = SystemRebootReceiver.computeNextAlarmTime(context, dateScheduled, daysOfWeek, daysOfMonth, monthsOfYear,
                    day, manualUnit, manualCounter, button);
            // The calendar follows each step, so the day checks look at the new time.
            calendar.setTimeInMillis(dateScheduled);
        }
        // 0 means no end date.
        long untilDate = 0;
        if (button != null && untilADateSetFlag) {
            Calendar until = Calendar.getInstance();
            // The end is the last second of the chosen day, so the reminder can still ring on that
            // day.
            until.set(yearUntilADate, monthUntilADate, dayUntilADate, 23, 59, 59);
            untilDate = until.getTimeInMillis();
        }
        // A free choice takes the name at the spinner index, including a name typed and added by
        // collectState.
        String category = inputCategory != null ? inputCategory : listSpinnerItems.get(spinnerCategoryIndex);
        // A changed reminder keeps its key, so the lookup below finds and replaces the old record.
        long timeAdded = addedTime > 0 ? addedTime : System.currentTimeMillis();

        Realm realm = Realm.getDefaultInstance();
        // For a new reminder this lookup finds nothing, and the codes stay 0.
        ReminderRecord oldRecord = realm.where(ReminderRecord.class).equalTo("addedTime", timeAdded).findFirst();
        int alarmCode = 0;
        int preAlertCode = 0;
        // Deleting the old record and writing the new one share one transaction.
        realm.beginTransaction();
        if (oldRecord != null) {
            // The changed reminder replaces the stored one under its request codes, whose alarms go first
            alarmCode = oldRecord.getAlarmCode();
            preAlertCode = oldRecord.getNotificationCode();
            AlarmScheduler.cancelAlarm(context, alarmCode);
            AlarmScheduler.cancelAlarm(context, preAlertCode);
            oldRecord.deleteFromRealm();
        }
        // The lists are stored joined by commas, for example "Monday,Friday"; the time and day are
        // the ones chosen above.
        realm.copyToRealm(new ReminderRecord(input, timeAdded, dateScheduled, 0, 0, -1, selectedRingtoneType, selectedRingtoneUri,
                criticalityLevel, category, maxAlarmVolume, maxAlarmVolumeSwitch, alarmSnooze, alarmSnoozeSwitch, alarmVibrateSwitch,
                alarmVolumeCrescendo, alarmVolumeCrescendoSwitch, unattendedAlarmsType, autoSnoozeLevel, autoDismissLevel,
                preAlertAlarm, preAlertAlarmSwitch, conflictingAlarmsAlert, conflictingAlarmsAlertSwitch, button,
                daysOfWeek != null ? TextUtils.join(",", daysOfWeek) : null, daysOfMonth != null ? TextUtils.join(",", daysOfMonth) : null,
                monthsOfYear != null ? TextUtils.join(",", monthsOfYear) : null, day, 0, 0, flagRepeatingAlarmType, manualCounter,
                manualUnit, untilDate, alarmCode, preAlertCode, voiceSummarySwitch, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, inputNotes,
                "", "", "", "", "", 0, 0, 0, 0, 0, 0, false, false, false, false, false, false, 0L, 0L, 0L));
        realm.commitTransaction();
        // Scheduling runs only after the commit, and only with the values just stored.
        realm.close();

        // The main alarm always gets scheduled; the pre-alert depends on the check below.
        AlarmScheduler.scheduleAlarm(context, timeAdded, dateScheduled, day, input, inputNotes, selectedRingtoneType,
                selectedRingtoneUri, criticalityLevel, category, maxAlarmVolume, maxAlarmVolumeSwitch, alarmSnooze, alarmSnoozeSwitch,
                alarmVibrateSwitch, alarmVolumeCrescendo, alarmVolumeCrescendoSwitch, unattendedAlarmsType, autoSnoozeLevel,
                autoDismissLevel, button, daysOfWeek, daysOfMonth, monthsOfYear, flagRepeatingAlarmType, manualCounter, manualUnit,
                untilDate, voiceSummarySwitch);
        // A repeating reminder, a phone call or a quick alarm gets 0 here and no pre-alert.
        long preAlertTime = preAlertTime(dateScheduled, preAlertAlarm, preAlertAlarmSwitch, button, category);
        // Only a pre-alert still ahead of now is scheduled.
        if (preAlertTime > 0) {
            AlarmScheduler.scheduleAdvanceAlarm(context, timeAdded, preAlertTime, input, inputNotes, selectedRingtoneType,
                    selectedRingtoneUri, criticalityLevel, category, maxAlarmVolume, maxAlarmVolumeSwitch, alarmSnooze,
                    alarmSnoozeSwitch, alarmVibrateSwitch, alarmVolumeCrescendo, alarmVolumeCrescendoSwitch, unattendedAlarmsType,
                    autoSnoozeLevel, autoDismissLevel, true, button, daysOfWeek, daysOfMonth, monthsOfYear, flagRepeatingAlarmType,
                    manualCounter, manualUnit, untilDate, voiceSummarySwitch);
        }
        // The widget is refreshed so it shows the new or changed reminder.
        MainActivity.updateWidget(context, 0);
        // The message shows the time that was actually stored, which for a repeating reminder can
        // be later than the one picked.
        Toast.makeText(context, getString(R.string.editor_saved, new SimpleDateFormat("dd MMM yyyy, HH:mm").format(dateScheduled)),
                Toast.LENGTH_LONG).show();
        // handedOver is false here, so the host is told the editor closed.
        dismiss();
    }

    /**
     * When a reminder's pre-alert rings, or 0 when it has none: a one-off reminder other than a call
     * gets its pre-alert, when that is still ahead. The editor and the reboot receiver set it by this.
     */
    public static long preAlertTime(long dateScheduled, int preAlertLevel, boolean preAlertSwitch, String repeatType,
                                    String category) {
        // The level indexes PRE_ALERT_MINUTES: level 1 is 30 minutes, so a 10:00 reminder
        // pre-alerts at 9:30; the long factor keeps 1440 minutes from overflowing.
        long preAlertTime = dateScheduled - PRE_ALERT_MINUTES[preAlertLevel] * 60000L;
        // Every condition must hold, and a time already past gives 0 as well.
        return repeatType == null && preAlertSwitch && !"PHONE CALL".equals(category) && !"QUICK ALARM".equals(category)
                && preAlertTime > System.currentTimeMillis() ? preAlertTime : 0;
    }

    /** "Jan".."Dec" to 1..12; 0 for anything else. */
    public static int getMonthNumber(String month) {
        // indexOf gives -1 for an unknown name, so the result is 0; "Mar" gives 3.
        return Arrays.asList(MONTHS).indexOf(month) + 1;
    }

    /** Sort position of a month name, January first. */
    public static int getMonthPosition(String month) {
        // Sorting by month number already puts January first, so the two methods agree.
        return getMonthNumber(month);
    }

    /** Sort position of a day name, "Monday" 1 .. "Sunday" 7; 0 for anything else. */
    public static int getDayOfWeekPosition(String day) {
        // The position follows DAYS_OF_WEEK, so "Friday" gives 5.
        return Arrays.asList(DAYS_OF_WEEK).indexOf(day) + 1;
    }

    /** The day number of a stored day of month, "Day1" .. "Day31"; 0 for anything else. */
    public static int getDayOfMonthPosition(String day) {
        // Only "Day" followed by digits is parsed, so "Day7" gives 7, and null, "day7" and "Day"
        // give 0.
        return day != null && day.matches("Day\\d+") ? Integer.parseInt(day.substring(3)) : 0;
    }

    /** A stored day of month as an ordinal, "Day22" gives "22nd", with the suffix raised. */
    public static SpannableStringBuilder formatDay(String day) {
        // An unparsable value gives 0 and prints as "0th".
        int number = getDayOfMonthPosition(day);
        // 11, 12 and 13 take "th" despite their last digits, while 21 gives "st", 102 "nd" and 113
        // "th".
        String suffix = number % 100 >= 11 && number % 100 <= 13 ? "th"
                : number % 10 == 1 ? "st" : number % 10 == 2 ? "nd" : number % 10 == 3 ? "rd" : "th";
        SpannableStringBuilder text = new SpannableStringBuilder(number + suffix);
        // Every suffix has two characters, so the last two characters are raised.
        text.setSpan(new SuperscriptSpan(), text.length() - 2, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The same two characters are drawn at 70% size.
        text.setSpan(new RelativeSizeSpan(0.7f), text.length() - 2, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return text;
    }

    /**
     * Describes an every-Nth-weekday repeat stored as "N,Weekday" (N 1-4, 5 the last), for
     * example "This reminder repeats on the 2nd Tuesday of every month."
     */
    public static String describeRepeatDays(String repeatDays) {
        // The first part is N and the last is the weekday; anything between them is ignored.
        String[] parts = repeatDays.split(",");
        // "5" reads "last"; otherwise formatDay gives the ordinal and toString drops its spans, so
        // "1,Monday" reads "1st Monday".
        String nth = "5".equals(parts[0]) ? "last" : formatDay("Day" + parts[0]).toString();
        // "5,Friday" gives "This reminder repeats on the last Friday of every month."
        return "This reminder repeats on the " + nth + " " + parts[parts.length - 1] + " of every month.";
    }
}
