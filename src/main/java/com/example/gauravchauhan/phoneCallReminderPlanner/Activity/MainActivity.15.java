package com.example.gauravchauhan.phoneCallReminderPlanner.Activity;

import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.preference.PreferenceManager;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.DynamicDrawableSpan;
import android.text.style.ImageSpan;
import android.text.style.StyleSpan;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import com.example.gauravchauhan.phoneCallReminderPlanner.Application.MyApplication;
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
import com.example.gauravchauhan.phoneCallReminderPlanner.model.ReminderRecord;
import com.example.gauravchauhan.phoneCallReminderPlanner.styling.ViewStyler;
import com.google.android.gms.ads.AdView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.mobitronix.gauravchauhan.phoneCallReminderPlanner.free.R;

import io.realm.Realm;
import io.realm.RealmQuery;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class MainActivity extends AppCompatActivity implements ReminderSource, SnoozeListener,
        ListLoadListener, ToggleListener, ReminderAddListener,
        ReminderUpdateListener, ReminderCopyListener, ReminderChangeListener,
        ReminderMoveListener, DayListener, ContactListener,
        DismissListener, Archivable, Dismissable, Selectable {
    /**
     * Preference keys. Changing any of them makes previously stored values unreachable.
     */
    private static final String SHOW_RATING_PROMPT = "show_rating_prompt";
    private static final String RATING_PROMPT_TIMESTAMP = "rating_prompt_timestamp";
    private static final String AUTO_START_PROMPT_COUNT = "auto_start_prompt_count";
    private static final String quickGlanceOption = "quick_glance_option";
    private ArrayAdapter<String> categoryAdapter;
    private TextView statusText;
    private Spinner optionsSpinner;
    private String selectedFilter;
    private TextView headerView;
    private Spinner alarmDueDateFilterSpinner;
    private Intent launchIntent;
    private Animation fabRotateAnim;
    private Animation fabRotateBackAnim;
    private Animation hideLayoutAnimation;
    private Animation menuShowAnim;
    private FloatingActionButton floatingButton;
    private RadioGroup quickGlanceGroup;
    private RadioButton todayRadioButton;
    private RadioButton tomorrowRadioButton;
    private RadioButton resetRadioButton;
    AdView adView;
    TextView emptyView;
    boolean pendingFlag;
    boolean flagK = false;
    boolean flagL = true;
    boolean flagM = false;
    private ArrayList<String> namesList = new ArrayList<>();
    boolean flagN = false;

    // Hides the floating button when the contacts list was never updated, or when more than
    // 48 hours have passed since the stored widget time.
    private void updateFloatingButtonVisibility() {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        long widgetMillis = sharedPreferences.getLong("widget_millis", 0L);
        boolean contactsUpdated = false;
        sharedPreferences.getBoolean("quickAlarmActivity_opened_flag", false);
        // The button is hidden as long as the contacts list update time was never stored.
        if (sharedPreferences.getLong("contacts_list_update_millis", 0L) == 0L) {
            floatingButton.setVisibility(View.GONE);
        } else {
            contactsUpdated = true;
        }
        // A stored widget time of 0 means none was ever recorded, so the 48-hour rule does not
        // hide the button. 48 hours is 172,800,000 ms.
        if (contactsUpdated && widgetMillis != 0L
                && System.currentTimeMillis() - widgetMillis > TimeUnit.HOURS.toMillis(48L)) {
            floatingButton.setVisibility(View.GONE);
        }
    }

    /**
     * Pushes one widget update per install. The flag is written only after updateWidget returns.
     */
    private void updateHomeScreenWidgetOnce() {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        if (!sharedPreferences.getBoolean("oneTime_updateHomeScreenWidget_flag", false)) {
            updateWidget(this, 0);
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putBoolean("oneTime_updateHomeScreenWidget_flag", true);
            editor.apply();
        }
    }

    // One-time update of the stored sort/filter row.
    private void initSortFilterSettings() {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        // A value of 0 means the migration has not run yet, and it is set to 1 once the row has
        // been written.
        if (sharedPreferences.getLong("update_sort_filter_settings", 0L) == 0L) {
            Realm realm = Realm.getDefaultInstance();
            // The reserved sort/filter row must already exist, because findFirst returns null when
            // no row matches.
            ReminderRecord sortFilterRow = realm.where(ReminderRecord.class)
                    .equalTo("input", "!$&)@%*#^(sortFilterRow").findFirst();
            // Realm only allows changes to a managed object inside a write transaction, so both
            // setters sit between begin and commit.
            realm.beginTransaction();
            sortFilterRow.setSortOption(5);
            sortFilterRow.setFilterOption(1);
            realm.commitTransaction();
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putLong("update_sort_filter_settings", 1L);
            editor.apply();
        }
    }

    private void showQuickGlanceDialog() {
        LayoutInflater inflater = getLayoutInflater();
        View view = inflater.inflate(R.layout.quick_glance_dialog_layout, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setView(view);
        AlertDialog alertDialog = builder.create();

        // Display the Alertdialog
        alertDialog.show();

        int option = getQuickGlanceOption(this);
        TextView sortByTextView = (TextView) alertDialog.findViewById(R.id.textView_sortBy_permanent);


        Button button = (Button) alertDialog.findViewById(R.id.button_apply_permanent);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v.getId() == R.id.button_apply_permanent) {
                    alertDialog.dismiss();
                }

            }
        });
        // The list is cleared first so that reopening the dialog does not append a second set of
        // entries.
        namesList.clear();
        namesList.add("Today");
        namesList.add("Tomorrow");
        namesList.add("Reset");


        categoryAdapter = new ArrayAdapter<String>(this, R.layout.spinner_layout_sort_filter, namesList);

        statusText = (TextView) alertDialog.findViewById(R.id.textView_quick_alarm_options);
        optionsSpinner = (Spinner) alertDialog.findViewById(R.id.spinner_quick_alarm_options);
        optionsSpinner.setOnItemSelectedListener(quickGlanceSelectedListener);
        optionsSpinner.setAdapter(categoryAdapter);
        categoryAdapter.setDropDownViewResource(R.layout.spinner_text_view_sort_filters);
        // statusText is replaced here by the adapter's view for position 0, and it is this view
        // that receives the font below.
        statusText = (TextView) categoryAdapter.getView(0, null, optionsSpinner);


        quickGlanceGroup = (RadioGroup) alertDialog.findViewById(R.id.radioGroup_quickGlance);
        todayRadioButton = (RadioButton) alertDialog.findViewById(R.id.radioButton_Today);
        tomorrowRadioButton = (RadioButton) alertDialog.findViewById(R.id.radioButton_Tomorrow);

        resetRadioButton = (RadioButton) alertDialog.findViewById(R.id.radioButton_reset);

            // The stored option must be 0, 1 or 2. Option 0 (Reset) checks the third radio child
            // and hides the reset button. Options 1 and 2 check child option - 1, which relies on
            // the layout order Today, Tomorrow, Reset.
            if (option == 0) {
                RadioButton b = (RadioButton) quickGlanceGroup.getChildAt(2);
                b.setChecked(true);

                resetRadioButton.setVisibility(View.GONE);
            } else {
                RadioButton b = (RadioButton) quickGlanceGroup.getChildAt(option - 1);
                b.setChecked(true);


                resetRadioButton.setVisibility(View.VISIBLE);
            }


        // Each choice applies its filter, stores the option so the next opening restores it, and
        // then closes the dialog.
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.radioButton_Today:
                        applyDateFilter(1);
                        saveQuickGlanceOption(MainActivity.this, 1);
                        break;
                    case R.id.radioButton_Tomorrow:
                        applyDateFilter(2);
                        saveQuickGlanceOption(MainActivity.this, 2);
                        break;
                    // Reset reapplies the saved sort/filter set and stores option 0.
                    case R.id.radioButton_reset:
                        ArrayList<Integer> easyDayList = MyApplication.loadSortFilterEnableMap();
                        applyFilters(easyDayList);

                        saveQuickGlanceOption(MainActivity.this, 0);
                        break;

                }
                alertDialog.dismiss();
            }
        };
        todayRadioButton.setOnClickListener(listener);
        tomorrowRadioButton.setOnClickListener(listener);
        resetRadioButton.setOnClickListener(listener);
        // Spinner positions differ from option values: option 1 maps to position 0, option 2 to 1,
        // and option 0 to 2. Other values select nothing and apply no filter.
        switch (option) {
            case 0:

                // setSelection runs before getSelectedView below, so the colour is applied to the
                // entry matching the stored option.
                optionsSpinner.setSelection(2, true);
                selectedFilter = "Reset";

                ArrayList<Integer> easyDayList = MyApplication.loadSortFilterEnableMap();
                applyFilters(easyDayList);

                break;
            case 1:
                optionsSpinner.setSelection(0, true);
                selectedFilter = "Today";
                applyDateFilter(1);
                break;
            case 2:
                optionsSpinner.setSelection(1, true);
                selectedFilter = "Tomorrow";
                applyDateFilter(2);
                break;
        }

        ((TextView) optionsSpinner.getSelectedView()).setTextColor(ContextCompat.getColor(this, R.color.colorGroupButtonsSelected));
        /************************************ set custom fonts for all views ****************************************/

        ViewStyler.applyFont(this, statusText);

        TextView textView1 = (TextView) alertDialog.findViewById(R.id.textView_filters_permanent);

    }

    /**
     * The value is stored as 0 = Reset, 1 = Today, 2 = Tomorrow, matching applyDateFilter's
     * argument for 1 and 2.
     */
    public static void saveQuickGlanceOption(Context context, int option) {
        SharedPreferences sharedPreference = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = sharedPreference.edit();
        editor.putInt(quickGlanceOption, option);
        editor.apply();
    }

    public static int getQuickGlanceOption(Context context) {

        SharedPreferences sharedPreference = PreferenceManager.getDefaultSharedPreferences(context);
        // Defaults to 0 (Reset) when nothing has been saved yet.
        int a = sharedPreference.getInt(quickGlanceOption, 0);
        return a;
    }

    /**
     * The timestamp is saved when the prompt is shown, not when it is answered, so "Later" still
     * counts as a showing.
     */
    private void showRatingPrompt() {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(MainActivity.this);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        long timeInMillis = System.currentTimeMillis();
        editor.putLong(RATING_PROMPT_TIMESTAMP, timeInMillis);
        editor.apply();
        String msg = "     \n\nPlease rate & support us on play store.\n\n";
        SpannableStringBuilder builder = buildRatingMessage(msg);


        AlertDialog.Builder ad = new AlertDialog.Builder(this, R.style.MaterialThemeAlertDialog);

        // Not cancelable, so the user must choose a button. Only the positive button turns
        // SHOW_RATING_PROMPT off, and "Later" leaves it as it was.
        ad.setMessage(builder)
                .setCancelable(false)
                .setPositiveButton(R.string.positive_button_rate_us, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(MainActivity.this);
                        SharedPreferences.Editor editor = sharedPreferences.edit();
                        editor.putBoolean(SHOW_RATING_PROMPT, false);
                        editor.apply();
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse("market://details?id=com.example.phoneCallReminderPlanner.free"));
                        startActivity(intent);
                    }
                }).setNegativeButton("Later  ", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        // The message view and buttons are looked up only after show(), because the dialog's
        // content is installed when it is first shown.
        AlertDialog alertDialog = ad.show();
        TextView textView = (TextView) alertDialog.findViewById(android.R.id.message);
        textView.setTextColor(ContextCompat.getColor(this, R.color.colorPurchaseDialogtext));
        ViewStyler.applyFont(this, textView);
        Button positiveButton = alertDialog.getButton(AlertDialog.BUTTON_POSITIVE);
        Button negativeButton = alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE);
        Button neutralButton = alertDialog.getButton(AlertDialog.BUTTON_NEUTRAL);
        negativeButton.setTextColor(ContextCompat.getColor(this, R.color.colorDullBlackAlpha_repeatingAlarms));
        positiveButton.setTextColor(ContextCompat.getColor(this, R.color.colorDateTimeBg));
        negativeButton.setAllCaps(false);
        positiveButton.setAllCaps(false);
        neutralButton.setAllCaps(false);
        negativeButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);
        positiveButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);
        ContextCompat.getDrawable(this, R.drawable.alert_dialog_bg_buttons);

        ViewStyler.applyFont(this, positiveButton, negativeButton, neutralButton);


    }

    /**
     * The first five characters of msg are covered by star images, so msg must be at least 5
     * characters long, or setSpan throws. The leading spaces in the rating text exist to carry
     * these stars.
     */
    private SpannableStringBuilder buildRatingMessage(String msg) {
        SpannableStringBuilder builder = new SpannableStringBuilder(msg + "");
        Drawable d = ContextCompat.getDrawable(this, R.drawable.ic_star_rate_us_yellow);
        // ImageSpan draws using the drawable's bounds, so they are set to its intrinsic size.
        // Without this the stars would have zero size.
        d.setBounds(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
        ImageSpan star_1 = new ImageSpan(d, DynamicDrawableSpan.ALIGN_BASELINE);
        ImageSpan star_2 = new ImageSpan(d, DynamicDrawableSpan.ALIGN_BASELINE);
        ImageSpan star_3 = new ImageSpan(d, DynamicDrawableSpan.ALIGN_BASELINE);
        ImageSpan star_4 = new ImageSpan(d, DynamicDrawableSpan.ALIGN_BASELINE);
        ImageSpan star_5 = new ImageSpan(d, DynamicDrawableSpan.ALIGN_BASELINE);
        builder.setSpan(star_1, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(star_2, 1, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(star_3, 2, 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(star_4, 3, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(star_5, 4, 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Bold covers everything except the last character. For a 10-character message that is
        // indices 0..8.
        builder.setSpan(new StyleSpan(Typeface.BOLD), 0, builder.length() - 1, 0);
        return builder;
    }

    public static void incrementAutoStartPromptCount(Context context) {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        int Count = sharedPreferences.getInt(AUTO_START_PROMPT_COUNT, 0);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        Count++;
        editor.putInt(AUTO_START_PROMPT_COUNT, Count);
        editor.apply();
    }

    /**
     * Only moves the stored value from 0 (or missing) to 1. Later calls never change it.
     */
    public static void initPreviousReminderCount(Context context) {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        int Count = sharedPreferences.getInt("previous_reminder_count", 0);
        if (Count == 0) {
            SharedPreferences.Editor editor = sharedPreferences.edit();
            Count++;
            editor.putInt("previous_reminder_count", Count);
            editor.apply();
        }
    }

    /**
     * The counter runs 0 -> 1 with no dialog, then 1 -> 2 and 2 -> 3 with a dialog each time. So
     * the dialog shows on the second and third calls only, and never once the count reaches 3.
     */
    public static void showAutoStartPromptIfNeeded(Context context) {
        int count = PreferenceManager.getDefaultSharedPreferences(context).getInt(AUTO_START_PROMPT_COUNT, 0);
        if (count > 0 && count <= 2) {
            showAutoStartDialog(context);
            // Always true here because the outer condition already limits count to 1..2.
            if (count <= 2)
                incrementAutoStartPromptCount(context);
        }
        if (count == 0) {
            incrementAutoStartPromptCount(context);
        }
    }

    /**
     * True only while the counter is 0 or 1, so the answer turns false after the first dialog has
     * been shown.
     */
    public static boolean shouldShowAutoStartPrompt(Context context) {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);

        int Count = sharedPreferences.getInt(AUTO_START_PROMPT_COUNT, 0);
        return Count <= 1 ? true : false;
    }

    public static void showAutoStartDialog(Context context) {
        AlertDialog.Builder ad = new AlertDialog.Builder(context, R.style.MaterialThemeAlertDialog);

        ad.setMessage("\nPlease ensure that \"Auto-start\" permission is enabled for this app to function correctly.\n\nClick on \"Proceed\" button to take you to auto-start permission settings.\nIgnore if already done.\n\n\n\n")
                .setCancelable(false).setPositiveButton("PROCEED", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                openAutoStartSettings(context);

            }
        }).setNegativeButton("     IGNORE    ", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        AlertDialog alertDialog = ad.show();
        TextView textView = (TextView) alertDialog.findViewById(android.R.id.message);
        textView.setTextColor(ContextCompat.getColor(context, R.color.colorPurchaseDialogtext));
        //Applying font style
        ViewStyler.applyFont(context, textView);
        Button positiveButton = alertDialog.getButton(AlertDialog.BUTTON_POSITIVE);
        Button negativeButton = alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE);
        negativeButton.setTextColor(ContextCompat.getColor(context, R.color.colorDullBlackHalfTransparent));
        positiveButton.setTextColor(ContextCompat.getColor(context, R.color.colorTitle_backupDialog));
        negativeButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        positiveButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        ContextCompat.getDrawable(context, R.drawable.alert_dialog_bg_buttons);

    }

    /**
     * Only a few known manufacturers get an explicit settings component. On any other device the
     * intent is left with no component or action.
     */
    public static void openAutoStartSettings(Context context) {
        try {
            Intent intent = new Intent();
            String manufacturer = Build.MANUFACTURER;
            if ("xiaomi".equalsIgnoreCase(manufacturer)) {
                intent.setComponent(new ComponentName("com.miui.securitycenter", "com.miui.permcenter.autostart.AutoStartManagementActivity"));
            } else if ("oppo".equalsIgnoreCase(manufacturer)) {
                intent.setComponent(new ComponentName("com.coloros.safecenter", "com.coloros.safecenter.permission.startup.StartupAppListActivity"));
            } else if ("vivo".equalsIgnoreCase(manufacturer)) {
                intent.setComponent(new ComponentName("com.vivo.permissionmanager", "com.vivo.permissionmanager.activity.BgStartUpManagerActivity"));
            } else if ("Letv".equalsIgnoreCase(manufacturer)) {
                intent.setComponent(new ComponentName("com.letv.android.letvsafe", "com.letv.android.letvsafe.AutobootManageActivity"));
            } else if ("Honor".equalsIgnoreCase(manufacturer)) {
                intent.setComponent(new ComponentName("com.huawei.systemmanager", "com.huawei.systemmanager.optimize.process.ProtectActivity"));
            }
            // The activity is started only if something resolves, so a settings screen missing on
            // this device does not launch anything.
            List<ResolveInfo> list = context.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
            if (list.size() > 0) {
                context.startActivity(intent);
            }
        } catch (Exception e) {
            Log.e("exc", String.valueOf(e));
        }
    }

    public static boolean shouldShowReminderPrompt(Context context) {

        boolean reminderLimitFlag;
        // The two reserved marker rows are excluded so that they are never counted as reminders.
        RealmQuery<ReminderRecord> dbRecords = Realm.getDefaultInstance().where(ReminderRecord.class)
                .notEqualTo("input", "!$&)@%*#^(SettingsRow").notEqualTo("input", "!$&)@%*#^(sortFilterRow");
        // Pending means rows whose "completed" field is 0.
        long pendingReminders = dbRecords.equalTo("completed", 0).count();
        int a = PreferenceManager.getDefaultSharedPreferences(context).getInt("alarmId", 0);
        // Any number of pending reminders is allowed while the stored "alarmId" is at most 60.
        // Above that, at most 2 pending reminders are allowed. For example, alarmId 61 with 3
        // pending gives false, and alarmId 40 with 10 pending gives true.
        boolean numberOfReminder = a <= 60 ? true : pendingReminders <= 2;
        // When this check passes, the alarmId rule above decides. Otherwise only the pending-count
        // rule applies, whatever alarmId is.
        if (AlarmTriggeredActivity.isFeatureWithinLimit(context, 15)) {
            reminderLimitFlag = numberOfReminder;
        } else {
            reminderLimitFlag = pendingReminders <= 2 ? true : false;
        }
        return reminderLimitFlag;
    }


    /**
     * Orders items by position, ascending, and equal positions compare as 0. compareTo casts its
     * argument, so mixing in another type throws ClassCastException. As an inner class, it needs a
     * MainActivity instance to construct.
     */
    public class SpannedSortItem implements Comparable {
        SpannableStringBuilder text;
        int position;

        @Override
        public int compareTo(Object o) {
            return compareByPosition((SpannedSortItem) o);
        }

        public SpannedSortItem(SpannableStringBuilder text, int position) {

            this.text = text;
            this.position = position;
        }

        public SpannableStringBuilder getText() {
            return text;
        }

        public int compareByPosition(SpannedSortItem other) {
            if (this.position < other.position) {
                return -1;
            } else if (this.position > other.position) {
                return 1;
            }
            return 0;
        }
    }

    /**
     * Same ordering rule as SpannedSortItem: ascending position, and only other OrderedSpannable
     * objects can be compared.
     */
    public class OrderedSpannable implements Comparable {
        SpannableStringBuilder text;
        int position;

        @Override
        public int compareTo(Object o) {
            return compareByPosition((OrderedSpannable) o);
        }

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
    }

    /**
     * Ascending by position, and the label plays no part in the order. Comparing with any other
     * type throws ClassCastException.
     */
    public class OrderedString implements Comparable {
        String label;
        int position;

        @Override
        public int compareTo(Object o) {
            return compareByPosition((OrderedString) o);
        }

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
    }

}
