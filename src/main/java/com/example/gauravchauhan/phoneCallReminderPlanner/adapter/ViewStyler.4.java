package com.example.gauravchauhan.phoneCallReminderPlanner.adapter;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.Switch;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.example.gauravchauhan.phoneCallReminderPlanner.Activity.AlarmTriggeredActivity;
import com.example.gauravchauhan.phoneCallReminderPlanner.Activity.MainActivity;
import com.example.gauravchauhan.phoneCallReminderPlanner.Activity.QuickAlarmActivity;
import com.example.gauravchauhan.phoneCallReminderPlanner.callback.AddAlarmFragment;
import com.example.gauravchauhan.phoneCallReminderPlanner.callback.ListLoadListener;
import com.example.gauravchauhan.phoneCallReminderPlanner.callback.ToggleListener;
import com.example.gauravchauhan.phoneCallReminderPlanner.model.ReminderRecord;
import com.mobitronix.gauravchauhan.phoneCallReminderPlanner.free.R;

import io.realm.s;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Recycler-view adapter for the reminder list, with view holders for reminder rows,
 * the empty placeholder and the footer.
 */
public class ViewStyler extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements AlarmRowBinder {

    private static Context appContext;

    private io.realm.j realm2;
    private Context context;
    LayoutInflater inflater;
    private s<ReminderRecord> alarms;
    private static s<ReminderRecord> allAlarms;

    private static LinearLayout advancedOptionsLayout;
    private static Button btnDeleteDialog, btnCancelDialog, btnCreateAlarmFragment, btnButtonPushedAlarmFragment2;
    Calendar c;
    private boolean  selectionModeActive;
    private RefreshCallback footerListener;
    private EmptyTrigger footerBinder;
    private static ListLoadListener listLoadListener;

    private static LinearLayout linearLayout_advancedOptions;
    private static boolean mShown = false;
    private static boolean dialogShown;
    private static boolean popupShown;

    private static ContactRepository contactRepository;
    private ContactCallback contactCallback;
    private static ToggleListener toggleListener;
    private static androidx.appcompat.app.d dialog2, alertDialog, deleteDialog2;
    private androidx.appcompat.app.d dialog;
    private static PopupWindow popUp;
    private static float x, y;

    /**
     * This list is static, so it is shared by every adapter instance rather than held per adapter.
     */
    private static ArrayList<Integer> checkedPositions = new ArrayList<>();
    private ArrayList<Integer> selectedPositions = new ArrayList<>();
    private int expandedPosition = -1;
    private int selectedCount = 0;

    /**
     * This key is shared by isSwitchCounterUnderLimit and incrementSwitchCounter and must stay
     * identical in both.
     */
    private static final String SWITCH_COUNTER_KEY = "switchCounter";


    public static void applyRegularFont(Context context, TextView textView) {
        // createFromAsset builds a new Typeface on every call, and the view holder calls this for
        // each of its text views. A missing asset file throws a RuntimeException.
        Typeface robotoMedium = Typeface.createFromAsset(context.getAssets(), "fonts/roboto_regular.ttf");
        textView.setTypeface(robotoMedium);
    }


    public static long computeAlarmTimeMillis(Context context, long addedTime) {
        ReminderRecord res = io.realm.j.k().a(ReminderRecord.class)
                .b("input", "!$&)@%*#^(SettingsRow")
                .b("input", "!$&)@%*#^(sortFilterRow")
                .a("addedTime", addedTime).f();

        Calendar calendar_alarm_database = Calendar.getInstance();
        calendar_alarm_database.setTimeInMillis(res.getDateScheduled());
        calendar_alarm_database.set(Calendar.SECOND, 0);

        calendar_alarm_database.get(Calendar.HOUR_OF_DAY);
        calendar_alarm_database.get(Calendar.MINUTE);

        // setTimeInMillis replaces the whole time, including the seconds cleared above. The value
        // returned is therefore exactly AlarmTriggeredActivity.getNextAlarmTime(addedTime).
        calendar_alarm_database.setTimeInMillis(AlarmTriggeredActivity.getNextAlarmTime(addedTime));

        return calendar_alarm_database.getTimeInMillis();
    }


    public static void applyMonoFont(Context context, TextView... textViews) {
        Typeface monoFont = Typeface.createFromAsset(context.getAssets(), "fonts/roboto_mono_medium.ttf");
        for (TextView tv : textViews) {
            tv.setTypeface(monoFont);
        }
    }


    public static void applyOrbitronFont(Context context, TextView... textViews) {
        Typeface monoFont = Typeface.createFromAsset(context.getAssets(), "fonts/orbitron_semi_bold.ttf");
        for (TextView tv : textViews) {
            tv.setTypeface(monoFont);
        }
    }

    public static void applyRegularFonts(Context context, TextView... textViews) {
        Typeface robotoMedium = Typeface.createFromAsset(context.getAssets(), "fonts/roboto_regular.ttf");
        for (TextView tv : textViews) {
            tv.setTypeface(robotoMedium);
        }
    }

    public static void applyBoldFonts(Context context, TextView... textViews) {
        // Bold is requested as a style on the regular font file rather than loaded from a separate
        // bold asset.
        Typeface robotoMedium = Typeface.createFromAsset(context.getAssets(), "fonts/roboto_regular.ttf");
        for (TextView textView : textViews)
            textView.setTypeface(robotoMedium, Typeface.BOLD);
    }


    public static void applyItalicFonts(Context context, TextView... textViews) {
        // Italic is likewise a style applied to the regular font file.
        Typeface robotoMedium = Typeface.createFromAsset(context.getAssets(), "fonts/roboto_regular.ttf");
        for (TextView textView : textViews)
            textView.setTypeface(robotoMedium, Typeface.ITALIC);
    }


    private static void showAlarmEditor(final ReminderRecord d, Context context, String action, float x, float y) {
        boolean openEditor = true;
        final Bundle bundle = new Bundle();
        int[] screenSize = MainActivity.getScreenSize(context);
        int screenWidth = screenSize[0];
        int screenHeight = screenSize[1];
        // The tap position is stored as an integer percentage of the screen size, truncated. For
        // example, x = 540 on a 1080-wide screen gives 50. A zero screen size makes the float
        // division infinite, and the cast then clamps to Integer.MAX_VALUE.
        int locationXPercent = (int)((x*100)/(screenWidth));
        int locationYPercent = (int)((y*100)/(screenHeight));
        bundle.putInt("screen_location_percent_x", locationXPercent);
        bundle.putInt("screen_location_percent_y", locationYPercent);

        // Only "update" and "post_dismiss_notes" pass addedTime to the editor. Any other action
        // opens it without one.
        if ("update".equals(action))  bundle.putLong("addedTime", d.getAddedTime());
        if ("post_dismiss_notes".equals(action)) {
            bundle.putString("post_dismiss_notes", "FINAL NOTES");
            bundle.putLong("addedTime", d.getAddedTime());
        }
        bundle.putString("input", d.getInput());
        bundle.putString("input_notes_passed", d.getInputNotesPassed());

        Calendar calendarDateScheduled;
        long dateScheduled = d.getDateScheduled();

        calendarDateScheduled = Calendar.getInstance();
        calendarDateScheduled.setTimeInMillis(dateScheduled);

        int inputYear = calendarDateScheduled.get(Calendar.YEAR);
        int inputMonth = calendarDateScheduled.get(Calendar.MONTH);
        int inputDay = calendarDateScheduled.get(Calendar.DAY_OF_MONTH);
        int inputHour= calendarDateScheduled.get(Calendar.HOUR_OF_DAY);
        int inputMinute = calendarDateScheduled.get(Calendar.MINUTE);
        bundle.putInt("year", inputYear);
        bundle.putInt("month", inputMonth);
        bundle.putInt("day", inputDay);
        bundle.putInt("hour", inputHour);
        bundle.putInt("minute", inputMinute);
        bundle.putInt("statusTabs", 0);
        bundle.putInt("animationStatus_BasicRA", 0);
        bundle.putInt("animationStatus_AdvancedOptions", 0);
        bundle.putInt("animationStatus_AdvancedRA", 0);
        bundle.putString("button", d.getRepeatType());
        bundle.putInt("flag_repeating_alarm_type", d.getRepeatFlagType());
        bundle.putBoolean("timeSetFlag", true);

        // An until-date counts as set only when it is greater than zero. clearAlarmUntilDate
        // writes 0 to mean "none".
        bundle.putBoolean("untilADateSetFlag", !(d.getUntilDate() <= 0));
        bundle.putInt("untilADate_typeAlarm_previousDateSet", 0);

        long untilDate = d.getUntilDate();

        Calendar dateUntilADate;
        dateUntilADate = Calendar.getInstance();
        // The year, month and day below are filled even when no until-date is set. In that case
        // they are derived from untilDate (0 or negative) in local time.
        dateUntilADate.setTimeInMillis(untilDate);

        int inputYearUntilADate = dateUntilADate.get(Calendar.YEAR);
        int inputMonthUntilADate = dateUntilADate.get(Calendar.MONTH);
        int inputDayUntilADate = dateUntilADate.get(Calendar.DAY_OF_MONTH);
        bundle.putInt("yearUntilADate", inputYearUntilADate);
        bundle.putInt("monthUntilADate", inputMonthUntilADate);
        bundle.putInt("dayUntilADate", inputDayUntilADate);

        int advancedRepeatingAlarmType = 0;

        // A null or unrecognised repeat type maps to 0, meaning no advanced repeat list.
        if (d.getRepeatType() != null) {
            if (d.getRepeatType().equals("DaysOfWeek")) advancedRepeatingAlarmType = 1;
            else if (d.getRepeatType().equals("DaysOfMonth")) advancedRepeatingAlarmType = 2;
            else if (d.getRepeatType().equals("MonthsOfYear")) advancedRepeatingAlarmType = 3;
        }
        bundle.putInt("advancedRepeatingAlarmType_timeDatePicker", advancedRepeatingAlarmType);
        ArrayList<String> list = null;

        if (advancedRepeatingAlarmType == 1) {
            String str = d.getDaysOfWeek();
            // "".split(",") gives a one-element list holding "", not an empty list.
            list = new ArrayList<>(Arrays.asList(str.split(",")));

            bundle.putStringArrayList("list_days_of_week_clicked", list);
            // listLoadListener is static and must be non-null whenever the repeat type is 1 to 3.
            // It is called before the QUICK ALARM check, so it runs even when the editor is not
            // opened.
            listLoadListener.onListLoaded(advancedRepeatingAlarmType, list);
        } else if (advancedRepeatingAlarmType == 2) {
            String str = d.getDaysOfMonth();
            list = new ArrayList<>(Arrays.asList(str.split(",")));

            bundle.putStringArrayList("list_days_of_month_clicked", list);
            listLoadListener.onListLoaded(advancedRepeatingAlarmType, list);
        } else if (advancedRepeatingAlarmType == 3) {
            String str = d.getMonthsOfYear();
            list = new ArrayList<>(Arrays.asList(str.split(",")));

            bundle.putStringArrayList("list_months_of_year_clicked", list);
            listLoadListener.onListLoaded(advancedRepeatingAlarmType, list);
        } else {
            // Only the months key is given an explicit null. The days-of-week and days-of-month
            // keys are left absent.
            bundle.putStringArrayList("list_months_of_year_clicked", null);
        }

        bundle.putStringArrayList("arrayList_advancedRepeatingAlarms_timeDatePicker", list);
        bundle.putInt("manual_repeating_alarm_counter", d.getManualCounter());
        bundle.putInt("counter_array_manual_repeating_alarm_unit", d.getManualCounterUnit());
        bundle.putInt("selectedRingtoneType", d.getRingtoneType());
        bundle.putString("selectedRingtoneUri", d.getRingtoneUri());
        bundle.putString("selectedRingtonePath", d.getRingtoneUri());
        bundle.putInt("criticalityLevel", d.getCriticality());

        int position_of_inputCategory = 0;
        io.realm.j realm = io.realm.j.k();
        List<String> list_spinnerItems = new ArrayList<>();
        Set<String> uniqueSet = new HashSet<>();
        // getCategory() must not be null, or equals() throws here.
        if (!(d.getCategory().equals("GENERAL"))) {
            s<ReminderRecord> results = realm.a(ReminderRecord.class)
                    .b("input", "!$&)@%*#^(SettingsRow")
                    .b("input", "!$&)@%*#^(sortFilterRow")
                    .b("category", "GENERAL").b("category", "PHONE CALL")
                    .b("category", "QUICK ALARM").b("category", "SPEAKING ALARM")
                    .b("category", "ANNOUNCE TIME").e();
            if (results.size() > 0) {
                for (int i = 0; i < results.size(); i++) {
                    list_spinnerItems.add(results.a(i).getCategory());
                }
            }
        } else {
            s<ReminderRecord> results = realm.a(ReminderRecord.class)
                    .b("input", "!$&)@%*#^(SettingsRow")
                    .b("input", "!$&)@%*#^(sortFilterRow")
                    .b("category", "GENERAL")
                    .b("category", "PHONE CALL").b("category", "QUICK ALARM")
                    .b("category", "SPEAKING ALARM")
                    .b("category", "ANNOUNCE TIME").e();
            if (results.size() > 0) {
                for (int i = 0; i < results.size(); i++) {
                    list_spinnerItems.add(results.a(i).getCategory());
                }
            }
        }

        // The list starts with "GENERAL", followed by the distinct custom categories
        uniqueSet.addAll(list_spinnerItems);
        list_spinnerItems.clear();
        list_spinnerItems.add("GENERAL");
        list_spinnerItems.addAll(uniqueSet);
        // If the category is not in the list, the index stays 0 and "GENERAL" is selected. If it
        // appears more than once, the last match wins.
        for (int i = 0; i < list_spinnerItems.size(); i++) {
            if (list_spinnerItems.get(i).equals(d.getCategory())) position_of_inputCategory = i;
        }

        // Only these built-in categories are passed by name. Custom categories reach the editor
        // through spinnerCategoryIndex alone.
        if(("PHONE CALL".equals(d.getCategory())) || ("QUICK ALARM".equals(d.getCategory())) ||
                ("SPEAKING ALARM".equals(d.getCategory())) || ("EMAIL".equals(d.getCategory())) ||
                ("ANNOUNCE TIME".equals(d.getCategory()))) bundle.putString("inputCategory", d.getCategory());

        bundle.putInt("spinnerCategoryIndex", position_of_inputCategory);
        bundle.putBoolean("spinnerOpenStatus", false);
        // The cast holds because list_spinnerItems was created as an ArrayList above.
        bundle.putStringArrayList("list_spinnerItems", (ArrayList<String>) list_spinnerItems);
        bundle.putInt("maxAlarmVolume", d.getMaxVolume());
        bundle.putBoolean("maxAlarmVolumeSwitch", d.isMaxVolumeSwitch());
        bundle.putInt("alarmSnooze", d.getSnoozeMinutes());
        bundle.putBoolean("alarmSnoozeSwitch", d.isSnoozeSwitch());
        bundle.putBoolean("alarmVibrateSwitch", d.isVibrateOn());
        bundle.putBoolean("voiceSummarySwitch", d.isVoiceSummary());
        bundle.putInt("alarmVolumeCrescendo", d.getCrescendoLevel());
        bundle.putBoolean("alarmVolumeCrescendoSwitch", d.isCrescendoSwitch());
        bundle.putInt("unattendedAlarmsType", d.getUnattendedType());
        bundle.putInt("unattendedAlarms_autoSnoozeLevel", d.getAutoSnoozeLevel());
        bundle.putInt("unattendedAlarms_autoDismissLevel", d.getAutoDismissLevel());
        bundle.putInt("preAlertAlarm", d.getPreAlertMinutes());
        bundle.putBoolean("preAlertAlarmSwitch", d.isPreAlertSwitch());
        bundle.putInt("conflictingAlarmsAlert", d.getConflictAlertLevel());
        bundle.putBoolean("conflictingAlarmsAlertSwitch", d.isConflictAlertSwitch());

        // This check uses the record's type, not its category. A QUICK ALARM opens its own
        // activity with just these extras, and the prepared bundle is not used.
        if("QUICK ALARM".equals(d.getType())) {
            Intent intent = new Intent(context, QuickAlarmActivity.class);
            intent.putExtra("TimeAdded", d.getAddedTime());
            intent.putExtra("DateScheduled", dateScheduled);
            intent.putExtra("Input", d.getInput());
            intent.putExtra("InputNotesPassed", d.getInputNotesPassed());
            context.startActivity(intent);
            openEditor = false;
        }

        if (openEditor) {
            AddAlarmFragment alarmFragment = new AddAlarmFragment();
            alarmFragment.g(bundle);
            // Each editor gets a fresh tag such as "Add7", taken from a counter that persists
            // across launches.
            int fragment_tag_int = ViewStyler.nextFragmentTag(context);
            String fragment_tag_string = fragment_tag_int + "";
            String fragmentTagFinal = "Add" + fragment_tag_string;
            // The context must be a MainActivity, or this cast throws ClassCastException.
            alarmFragment.a(((MainActivity) context).k(), fragmentTagFinal);
        }
    }

    /**
     * This returns the stored value and saves value + 1, so the first call ever returns 0. apply()
     * updates the in-memory preferences at once, so back-to-back calls in one process get distinct
     * tags.
     */
    public static int nextFragmentTag(Context context) {
        final SharedPreferences prefsCounter = PreferenceManager.getDefaultSharedPreferences(context);
        int fragmentTag = prefsCounter.getInt("fragmentTag", 0);
        SharedPreferences.Editor editor = prefsCounter.edit();
        editor.putInt("fragmentTag", fragmentTag + 1);
        editor.apply(); return fragmentTag;
    }

    public static void dismissAlarm(long timeAdded, Context context) {
        io.realm.j realm = io.realm.j.k();
        ReminderRecord d = realm.a(ReminderRecord.class)
                .b("input", "!$&)@%*#^(SettingsRow")
                .b("input", "!$&)@%*#^(sortFilterRow")
                .a("addedTime", timeAdded).f();
        realm.b();
        d.setAlarmState(0);
        realm.c();
        realm.close();
        // The widget is refreshed only after the alarm state has been set to 0 and the instance
        // closed.
        MainActivity.updateWidget(context, 0);
    }

    private void clearAlarmUntilDate(long timeAdded) {
        io.realm.j realm = io.realm.j.k();
        ReminderRecord d = realm.a(ReminderRecord.class)
                .b("input", "!$&)@%*#^(SettingsRow")
                .b("input", "!$&)@%*#^(sortFilterRow")
                .a("addedTime", timeAdded).f();
        realm.b();
        // 0 is the "no until-date" value that showAlarmEditor tests with getUntilDate() <= 0.
        d.setUntilDate(0L);
        realm.c();
        realm.close();
    }

    private long computeRepeatedAlarmTime(long timeAdded, long dateScheduled, String repeatingAlarmType, int alarmCounter, int alarmCounterStringPosition) {
        ReminderRecord res_10 = io.realm.j.k().a(ReminderRecord.class)
                .b("input", "!$&)@%*#^(SettingsRow")
                .b("input", "!$&)@%*#^(sortFilterRow")
                .a("addedTime", timeAdded).f();

        Calendar calendar_alarm_database = Calendar.getInstance();
        calendar_alarm_database.setTimeInMillis(res_10.getDateScheduled());
        calendar_alarm_database.set(Calendar.SECOND, 0);

        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(dateScheduled);
        int alarmHour = calendar.get(Calendar.HOUR_OF_DAY);
        int alarmMinute = calendar.get(Calendar.MINUTE);

        // repeatingAlarmType must not be null, or equals() throws here.
        if (repeatingAlarmType.equals("Manual")) {
            switch (alarmCounterStringPosition) {
                // counter in minutes
                case 0:
                    int minutesFromMidnight = AlarmTriggeredActivity.mapDayCode(alarmCounter, 0);
                    // The field c must be assigned before a "Manual" repeat reaches this switch.
                    // Because add() mutates c in place, each call moves it further forward instead
                    // of starting again from dateScheduled.
                    c.add(Calendar.MINUTE, minutesFromMidnight);
                    calendar_alarm_database.setTimeInMillis(c.getTimeInMillis());
                    calendar_alarm_database.getTimeInMillis();
                    break;

                // counter in hours
                case 1:
                    int minutesFromMidnight2 = AlarmTriggeredActivity.mapDayCode(alarmCounter, 1);
                    c.add(Calendar.HOUR_OF_DAY, minutesFromMidnight2);
                    calendar_alarm_database.setTimeInMillis(c.getTimeInMillis());
                    calendar_alarm_database.getTimeInMillis();
                    break;

                // Any unit other than 0 (minutes) or 1 (hours) returns the stored scheduled time
                // with seconds set to zero.
                default:
                    break;
            }
        }

        return calendar_alarm_database.getTimeInMillis();
    }

    private void tintSwitchThumb(boolean isChecked, Switch layoutSwitch, int statusTabs) {
        // On API levels below 16 the thumb is left untinted.
        if (Build.VERSION.SDK_INT >= 16) {
            // Tabs 0 and 2 share the today colour and tab 1 uses the upcoming colour. Any other
            // statusTabs value leaves the thumb unchanged. When the switch is off, every tab uses
            // the off colour.
            if (statusTabs == 0 || statusTabs == 2) {
                int color = isChecked ?
                        ContextCompat.getColor(context, R.color.colorTodaysRow) :
                        ContextCompat.getColor(context, R.color.colorThumbSwitchOff);
                layoutSwitch.getThumbDrawable().setColorFilter(color, PorterDuff.Mode.SRC_IN);

            } else if (statusTabs == 1) {
                int color = isChecked ?
                        ContextCompat.getColor(context, R.color.colorUpcomingRow) :
                        ContextCompat.getColor(context, R.color.colorThumbSwitchOff);
                layoutSwitch.getThumbDrawable().setColorFilter(color, PorterDuff.Mode.SRC_IN);
            }
        }
    }


    private boolean isSwitchCounterUnderLimit() {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        int counter = prefs.getInt(SWITCH_COUNTER_KEY, 0);
        // This is true for stored counts 0 to 29, so it turns false after 30 increments. The count
        // lives in default preferences and survives restarts.
        return counter < 30;
    }

    private void incrementSwitchCounter() {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        int counter = prefs.getInt(SWITCH_COUNTER_KEY, 0);
        counter++;
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt(SWITCH_COUNTER_KEY, counter);
        editor.apply();
    }

    public static String getAfterDelimiter(String str) {
        String splitterDelimiter = "<ERNHPDH>";
        String sentAudioLevel = "";
        // Split the string by the delimiter
        String[] parts = str.split(splitterDelimiter);
        // If the delimiter is found, return the text after it
        if (parts.length > 1) {
            sentAudioLevel = parts[1];
        }
        return sentAudioLevel;
    }

    public static String getBeforeDelimiter(String str) {
        String splitterDelimiter = "<ERNHPDH>";
        String inputSentence = "";
        // Split the string by the delimiter
        String[] parts = str.split(splitterDelimiter);
        // Return the text before the delimiter, if there is any
        if (parts.length > 0) {
            inputSentence = parts[0];
        }
        return inputSentence;
    }

    public static class EmptyViewHolder extends RecyclerView.ViewHolder {

        Context context;
        TextView mLabelView;

        public EmptyViewHolder(View itemView) {
            super(itemView);
            context = itemView.getContext();
            mLabelView = (TextView) itemView.findViewById(R.id.textView_no_items);

            applyRegularFont(context, mLabelView);
        }

    }

    public static class FooterViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        Button mLabelView;
        RefreshCallback footerListener;
        Context context;

        public FooterViewHolder(View itemView, RefreshCallback footerListener) {
            super(itemView);
            context = itemView.getContext();
            mLabelView = (Button) itemView.findViewById(R.id.button_footer);
            // The footer button starts hidden. footerListener must be non-null before the button
            // is made visible and clicked.
            mLabelView.setVisibility(View.GONE);

            applyRegularFont(context, mLabelView);
            mLabelView.setOnClickListener(this);
            this.footerListener = footerListener;

        }

        @Override
        public void onClick(View view) {
            footerListener.refresh();

        }
    }


    public static class ReminderViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
        Context context;
        TextView timeTextView, notesTextView, alarmTitle, alarmTypeTextView, countTextView, alarmDate;
        LinearLayout leftLayout, contentLayout, emailTitleRow, emailToLayout, container, bottomLayout, repeatLayout;
        LinearLayout emailAttachmentLayout, conflictLayout, autoSnoozeLayout, crescendoLayout, autoDismissLayout, footerLayout;
        View mLabelView;
        EmptyTrigger actionListener;
        ImageButton btnOverflow, editButton;
        ImageView countDown, alarmTypeImage;
        Switch active;
        Button watermarkText;
        TextView categoryText, timeTextView2, alarmDate2, emailText, emailCcText, emailBccText, emailSubject;
        TextView conflictText, autoSnoozeText, crescendoText, autoDismissText, criticalityLevelText, missedText;
        TextView emailTitleText;
        TextView durationTime;
        TextView priorityTaskText;
        TextView finalNotesTextView;
        LinearLayout dateTimeLayout;
        LinearLayout detailsLayout;


        public ReminderViewHolder(View itemView) {
            super(itemView);
            context = itemView.getContext();

            //Initialize layouts
            leftLayout = (LinearLayout) itemView.findViewById(R.id.layout_left);
            alarmTitle = (TextView) itemView.findViewById(R.id.alarm_title);
            alarmTypeTextView = (TextView) itemView.findViewById(R.id.alarm_type);
            alarmDate = (TextView) itemView.findViewById(R.id.textView_alarm_date);
            alarmDate2 = (TextView) itemView.findViewById(R.id.textView_alarm_date2);
            timeTextView = (TextView) itemView.findViewById(R.id.textView2);
            timeTextView2 = (TextView) itemView.findViewById(R.id.textView3);
            notesTextView = (TextView) itemView.findViewById(R.id.textView_reminder_title);
            contentLayout = (LinearLayout) itemView.findViewById(R.id.linearLayout);
            // This is the same view as notesTextView, looked up again as a plain View.
            mLabelView = (View) itemView.findViewById(R.id.textView_reminder_title);
            countDown = (ImageView) itemView.findViewById(R.id.imageView_CountDown);
            countTextView = (TextView) itemView.findViewById(R.id.textView_count_down);
            btnOverflow = (ImageButton) itemView.findViewById(R.id.buttonOverflow);
            editButton = (ImageButton) itemView.findViewById(R.id.editButton);
            alarmTypeImage = (ImageView) itemView.findViewById(R.id.alarm_type_image);
            active = itemView.findViewById(R.id.toggleAlarmStatus);
            watermarkText = (Button) itemView.findViewById(R.id.watermarkText);

            bottomLayout = (LinearLayout) itemView.findViewById(R.id.linearLayout5);
            categoryText = (TextView) itemView.findViewById(R.id.categoryText);

            //EXTRAS for EMAIL
            emailTitleRow = (LinearLayout) itemView.findViewById(R.id.emailTitleRow);
            emailToLayout = (LinearLayout) itemView.findViewById(R.id.emailToLayout);
            emailText = (TextView) itemView.findViewById(R.id.emailText);
            emailCcText = (TextView) itemView.findViewById(R.id.emailCcText);
            emailBccText = (TextView) itemView.findViewById(R.id.emailBccText);
            emailSubject = (TextView) itemView.findViewById(R.id.emailSubject);
            emailAttachmentLayout = (LinearLayout) itemView.findViewById(R.id.emailAttachmentLayout);

            conflictLayout = (LinearLayout) itemView.findViewById(R.id.conflictLayout);
            conflictText = (TextView) itemView.findViewById(R.id.conflictText);
            autoSnoozeLayout = (LinearLayout) itemView.findViewById(R.id.autoSnoozeLayout);
            autoSnoozeText = (TextView) itemView.findViewById(R.id.autoSnoozeText);
            crescendoLayout = (LinearLayout) itemView.findViewById(R.id.crscendoLayout);
            crescendoText = (TextView) itemView.findViewById(R.id.crescendoText);
            autoDismissLayout = (LinearLayout) itemView.findViewById(R.id.autoDismissLayout);
            autoDismissText = (TextView) itemView.findViewById(R.id.autoDismissText);
            criticalityLevelText = (TextView) itemView.findViewById(R.id.criticalityLevelText);
            missedText = (TextView) itemView.findViewById(R.id.textView_alarm_missed);

            dateTimeLayout = (LinearLayout) itemView.findViewById(R.id.dateTimeLayout);
            repeatLayout = (LinearLayout) itemView.findViewById(R.id.daysLayoutForRepeatingAlarms);
            footerLayout = (LinearLayout) itemView.findViewById(R.id.footerLayout);

            priorityTaskText = (TextView) itemView.findViewById(R.id.priorityTaskText);
            emailTitleText = (TextView) itemView.findViewById(R.id.emailTitleText);
            finalNotesTextView = (TextView) itemView.findViewById(R.id.finalNotesText);
            durationTime = (TextView) itemView.findViewById(R.id.durationTime);


            applyRegularFont(context, missedText);
            applyRegularFont(context, alarmTitle);

            applyRegularFont(context, notesTextView);
            applyRegularFont(context, finalNotesTextView);
            applyRegularFont(context, timeTextView);
            applyRegularFont(context, timeTextView2);
            applyOrbitronFont(context, watermarkText);

            applyRegularFont(context, alarmDate);
            applyRegularFont(context, alarmDate2);
            applyRegularFont(context, countTextView);
            applyRegularFont(context, categoryText);
            applyRegularFont(context, emailText);
            applyRegularFont(context, emailSubject);
            applyRegularFont(context, emailCcText);
            applyRegularFont(context, emailBccText);
            applyRegularFont(context, conflictText);
            applyRegularFont(context, autoDismissText);
            applyRegularFont(context, autoSnoozeText);
            applyRegularFont(context, crescendoText);
            applyRegularFont(context, criticalityLevelText);
            applyRegularFont(context, priorityTaskText);
            applyRegularFont(context, emailTitleText);
            applyRegularFont(context, durationTime);

            itemView.setOnClickListener(this);
            itemView.setOnLongClickListener(this);

            btnOverflow.setOnClickListener(this);
            editButton.setOnClickListener(this);

        }

        @Override
        public void onClick(View item) {
            // Edit goes to short_click, the overflow button goes to long_click, and any other view
            // (the row itself) goes to normal_click. actionListener is not set in the constructor
            // and must be assigned before the first click. getAdapterPosition() can be
            // RecyclerView.NO_POSITION (-1) while the row is being removed or rebound.
            switch (item.getId()) {
                case R.id.editButton:
                    actionListener.short_click(getAdapterPosition(), item);
                    break;
                case R.id.buttonOverflow:
                    actionListener.long_click(getAdapterPosition(), item);
                    break;
                default:
                    actionListener.normal_click(getAdapterPosition(), item);
            }
        }

        @Override
        public boolean onLongClick(View view) {
            // Returning false leaves the long press unconsumed, so releasing can still deliver the
            // row click and reach normal_click.
            return false;
        }

    }
}
