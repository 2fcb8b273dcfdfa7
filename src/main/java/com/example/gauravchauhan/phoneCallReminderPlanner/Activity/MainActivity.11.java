package com.example.gauravchauhan.phoneCallReminderPlanner.Activity;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.view.animation.Animation;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import com.example.gauravchauhan.phoneCallReminderPlanner.Application.MyApplication;
import com.example.gauravchauhan.phoneCallReminderPlanner.callback.AddAlarmFragment;
import com.example.gauravchauhan.phoneCallReminderPlanner.callback.Archivable;
import com.example.gauravchauhan.phoneCallReminderPlanner.callback.ContactListener;
import com.example.gauravchauhan.phoneCallReminderPlanner.callback.DayListener;
import com.example.gauravchauhan.phoneCallReminderPlanner.callback.DismissListener;
import com.example.gauravchauhan.phoneCallReminderPlanner.callback.Dismissable;
import com.example.gauravchauhan.phoneCallReminderPlanner.callback.ListLoadListener;
import com.example.gauravchauhan.phoneCallReminderPlanner.callback.ReminderAddListener;
import com.example.gauravchauhan.phoneCallReminderPlanner.callback.ReminderChangeListener;
import com.example.gauravchauhan.phoneCallReminderPlanner.callback.ReminderCopyListener;
import com.example.gauravchauhan.phoneCallReminderPlanner.callback.ReminderMoveListener;
import com.example.gauravchauhan.phoneCallReminderPlanner.callback.ReminderSource;
import com.example.gauravchauhan.phoneCallReminderPlanner.callback.ReminderUpdateListener;
import com.example.gauravchauhan.phoneCallReminderPlanner.callback.Selectable;
import com.example.gauravchauhan.phoneCallReminderPlanner.callback.SnoozeListener;
import com.example.gauravchauhan.phoneCallReminderPlanner.callback.ToggleListener;
import com.example.gauravchauhan.phoneCallReminderPlanner.drawable.AlarmScheduler;
import com.example.gauravchauhan.phoneCallReminderPlanner.model.Alarm;
import com.example.gauravchauhan.phoneCallReminderPlanner.styling.ViewStyler;
import com.google.android.gms.ads.AdView;
import com.mobitronix.gauravchauhan.phoneCallReminderPlanner.free.R;
import io.realm.s;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashSet;
import java.util.Set;

/**
 * Main screen; it also owns the sort/filter dialog and the state that dialog edits.
 */
public class MainActivity extends AppCompatActivity implements ReminderSource,
        SnoozeListener, ListLoadListener,
        ToggleListener, ReminderAddListener, ReminderUpdateListener, ReminderCopyListener, ReminderChangeListener,
        ReminderMoveListener, DayListener, ContactListener, DismissListener, Archivable, Dismissable, Selectable {

    private TextView titleText;
    private TextView subtitleText;

    // Custom date-range endpoints ("dd-Mon-yyyy"), or "From"/"To" while unset.
    private String fromDate;
    private String toDate;

    private AlertDialog sortFilterDialog;
    AdView adView;
    TextView countText;
    Animation animation;
    boolean selectionMode = false;
    boolean firstLoad = true;
    boolean searchOpen = false;
    boolean filterApplied = false;
    private boolean dialogShowing;
    private io.realm.j realm;

    private LinearLayout customRangeLayout;

    //Filter Items

    private TextView sortByText, dueDateText, typeText, criticalityText, categoryText,
            dateRangeText, allRangeLabel, customRangeLabel, dateRangeClear;

    private Button cancelButton, applyButton, allRangeButton, customRangeButton, fromButton, toButton;

    private Spinner sortBySpinner, contactSpinner, statusSpinner, criticalitySpinner, categorySpinner;

    private ArrayAdapter<String> sortByAdapter, dueDateAdapter, typeAdapter, criticalityAdapter, categoryAdapter2;

    /**
     * Position of the chosen category in categoryItems; it also yields the saved code 17 +
     * categoryIndex.
     */
    private int categoryIndex;

    /**
     * 15 for the "All" range, 16 for a custom from/to range.
     */
    private int dateRangeMode;

    // Sort-by options and the selected position.
    private ArrayList<String> sortByItems;
    /**
     * Position in sortByItems, saved as the second-to-last filter code.
     */
    private int sortByIndex;

    // Listeners attached to the sort-by spinner.
    private AdapterView.OnItemSelectedListener sortByItemListener;
    private View.OnTouchListener sortByTouchListener;

    // Due-date filter options ("All" / "Upcoming" / "Today" / "Previous") and the selected one.
    private ArrayList<String> contactNames;
    private String contactValue;

    // Listeners attached to the due-date spinner.
    private AdapterView.OnItemSelectedListener contactItemListener;
    private View.OnTouchListener contactTouchListener;

    // Alarm-type filter options ("All" / "Only once" / "Repeating") and the selected one.
    private ArrayList<String> statusNames;
    private String alarmTypeFilter;

    // Listeners attached to the alarm-type spinner.
    private AdapterView.OnItemSelectedListener statusItemListener;
    private View.OnTouchListener statusTouchListener;

    // Criticality filter options ("Any" / "Low" / "Normal" / "High") and the selected one.
    private ArrayList<String> criticalityItems;
    private String criticalityFilter;

    // Listeners attached to the criticality spinner.
    private AdapterView.OnItemSelectedListener criticalityItemListener;
    private View.OnTouchListener criticalityTouchListener;

    // Category filter options ("Any" / "GENERAL" / stored categories) and the selected one.
    private ArrayList<String> categoryItems;
    private String categorySelection;

    // Listeners attached to the category spinner.
    private AdapterView.OnItemSelectedListener categoryItemListener;
    private View.OnTouchListener categoryTouchListener;

    // Click listener of the "All" / "Custom" date-range mode buttons.
    private View.OnClickListener dateRangeClickListener;

    // Click listener of the from/to date picker buttons.
    private View.OnClickListener datePickerClickListener;

    /**
     * Builds and wires the sort/filter dialog from the current field values. fromLabel and toLabel
     * are shown on the date buttons only in custom mode (16).
     */
    private void showSortFilterDialog(String fromLabel, String toLabel) {
        // Only a successful Apply or Cancel in this method sets it back to false.
        dialogShowing=true;

        View sortFilterDialogView = getLayoutInflater().inflate(R.layout.sort_filter_layout, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
        builder.b(sortFilterDialogView);
        sortFilterDialog = builder.c();

        ArrayList<Integer> positions = new ArrayList<>();

        final TextView sortBy = sortFilterDialog.findViewById(R.id.textView_sortBy);

        cancelButton = sortFilterDialog.findViewById(R.id.button_cancel);
        applyButton = sortFilterDialog.findViewById(R.id.button_apply);

        View.OnClickListener cla = new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                int id = v.getId();

                // Parse fromDate/toDate ("dd-Mon-yyyy") into Calendar endpoints
                // (start of the from-day, end of the to-day).
                Calendar fromCalendar = Calendar.getInstance();
                // fromDate is read by fixed positions: characters 0-1 go into Calendar.DATE,
                // characters 3-5 are a month abbreviation passed to getMonthNumber, and everything
                // from index 7 on is the year. A shorter string or non-digits in those places
                // throw from substring or parseInt inside this click handler. While fromDate is
                // null or still "From", fromCalendar keeps the current time.
                if (fromDate != null && !"From".equals(fromDate)) {
                    int fromYear = Integer.parseInt(fromDate.substring(0,2));
                    int fromDay = AddAlarmFragment.getMonthNumber(fromDate.substring(3,6));
                    // Calendar.MONTH counts from zero, so the number from getMonthNumber is
                    // reduced by one before it is stored.
                    fromDay = fromDay-1;
                    fromCalendar.set(Calendar.YEAR,Integer.parseInt(fromDate.substring(7)));
                    fromCalendar.set(Calendar.MONTH,fromDay);//Keep in mind that the Date and Month need to be given as Integers
                    fromCalendar.set(Calendar.DATE, fromYear);
                    // The from endpoint sits at the start of the chosen day (00:00:02.001), so
                    // alarms later that day fall inside the range.
                    fromCalendar.set(Calendar.HOUR_OF_DAY,0);
                    fromCalendar.set(Calendar.MINUTE,0);
                    fromCalendar.set(Calendar.SECOND,2);
                    fromCalendar.set(Calendar.MILLISECOND,1);
                }

                Calendar toCalendar = Calendar.getInstance();
                // Same fixed layout as the from date, but the time is set near the end of the day
                // (23:59:58.001) so the whole to-day is covered. While toDate is null or still
                // "To", toCalendar keeps the current time.
                if (toDate != null && !"To".equals(toDate)){
                    int toYear = Integer.parseInt(toDate.substring(0,2));
                    int toDay = AddAlarmFragment.getMonthNumber(toDate.substring(3,6));
                    toDay = toDay-1;
                    toCalendar.set(Calendar.YEAR,Integer.parseInt(toDate.substring(7)));
                    toCalendar.set(Calendar.MONTH,toDay);//Keep in mind that the Date and Month need to be given as Integers
                    toCalendar.set(Calendar.DATE, toYear);
                    toCalendar.set(Calendar.HOUR_OF_DAY,23);
                    toCalendar.set(Calendar.MINUTE,59);
                    toCalendar.set(Calendar.SECOND,58);
                    toCalendar.set(Calendar.MILLISECOND,1);
                }

                // The due-date checks below compare the parsed endpoints against element 0 and
                // element 1 of this list.
                ArrayList<Long> dayRange= getDayRangeMillis();

                switch (id)
                {
                    case R.id.button_apply:
                        // A custom range (mode 16) needs both dates, judged from the button texts
                        // rather than fromDate/toDate. Each failing check shows a toast and
                        // returns, so the dialog stays open and dialogShowing stays true. The
                        // missing-date check runs first, so the later checks only see parsed
                        // endpoints.
                        if (dateRangeMode == 16 && ("From".equals(fromButton.getText()) ||
                                "To".equals(toButton.getText())))
                        {
                            if ("From".equals(fromButton.getText()))
                                Toast.makeText(MainActivity.this, "Please set \"From\" date for date range filter", Toast.LENGTH_SHORT).show();
                            else if ("To".equals(toButton.getText()))
                                Toast.makeText(MainActivity.this, "Please set \"To\" date for date range filter", Toast.LENGTH_SHORT).show();
                            return;
                        }

                            //If spinner is set to Upcoming and on the same time opens dialog and applies from_date filter in date range rows in way  that from date is
                            //from before tomorrow then will display a alert and return
                        else if (dateRangeMode==16 && fromDate!=null && (!"From".equals(fromDate))
                                && "Upcoming".equals(contactSpinner.getSelectedItem().toString()) && fromCalendar.getTimeInMillis()<dayRange.get(1)){
                            Toast.makeText(MainActivity.this, "You have used \"Upcoming\" due date filter. \"From\" date can't be less than tomorrow's date.",
                                    Toast.LENGTH_SHORT).show();
                            return;
                        }
                            //If spinner is set to Today and on the same time opens dialog and applies to and from date filter in date range rows in way  that from and to date aren't
                            //between today's date then will display a alert and return
                        else if (dateRangeMode==16 && toDate!=null && (!"To".equals(toDate)) && fromDate!=null && (!"From".equals(fromDate))
                                && "Today".equals(contactSpinner.getSelectedItem().toString()) && (fromCalendar.getTimeInMillis()<dayRange.get(0) || toCalendar.getTimeInMillis()>dayRange.get(1))){
                            Toast.makeText(MainActivity.this, "You have used \"Today\" due date filter. Both \"From\" & \"To\" dates shoule be today's date.",
                                    Toast.LENGTH_SHORT).show();
                            return;
                        }

                        //If spinner is set to Previous and on the same time opens dialog and applies to date filter in date range rows in way  that to date is
                        //from after yesterday then will display a alert and return
                        else if (dateRangeMode==16 && toDate!=null && (!"To".equals(toDate)) && "Previous".equals(contactSpinner.getSelectedItem().toString()) && toCalendar.getTimeInMillis()>dayRange.get(0) ){
                            Toast.makeText(MainActivity.this, "You have used \"Previous\" due date filter. \"To\" date can't be greater than yesterday's date.",
                                    Toast.LENGTH_SHORT).show();
                            return;
                        }

                        // The dialog is dismissed only after every check above has passed.
                        sortFilterDialog.dismiss();
                        dialogShowing=false;
                        // Filter codes: 4-7 due date, 8-10 type, 11-14 criticality, 17+ category,
                        // followed by the sort index and the date-range mode.
                        ArrayList<Integer> positions = new ArrayList<>();
                        // Each group adds a code only when its string equals one of the listed
                        // labels; an unmatched value adds nothing for that group.
                        if ("All".equals(contactValue)) positions.add(4); else if ("Upcoming".equals(contactValue)) positions.add(5);
                        else if ("Today".equals(contactValue)) positions.add(6); else if ("Previous".equals(contactValue)) positions.add(7);
                        if ("All".equals(alarmTypeFilter)) positions.add(8); else if ("Only once".equals(alarmTypeFilter)) positions.add(9);
                        else if ("Repeating".equals(alarmTypeFilter)) positions.add(10);
                        if ("Any".equals(criticalityFilter)) positions.add(11); else if ("Low".equals(criticalityFilter)) positions.add(12);
                        else if ("Normal".equals(criticalityFilter)) positions.add(13); else if ("High".equals(criticalityFilter)) positions.add(14);

                        // "Any" gives 17; any other category adds categoryIndex to 17, so index 3
                        // gives 20.
                        if ("Any".equals(categorySelection))positions.add(17);
                        else positions.add(categoryIndex+17);

                        // The sort index and the date-range mode are always the last two entries,
                        // in that order.
                        positions.add(sortByIndex);
                        positions.add(dateRangeMode);

                        // With a custom date range, store the chosen from/to dates in the
                        // "sortFilterRow" row.
                        MyApplication.saveSortFilter(positions);
                        // The row is looked up by its reserved input value, and the stored dates
                        // are the button texts the missing-date check just read. The setters run
                        // between realm.b() and realm.c().
                        if (dateRangeMode == 16){
                            Alarm sortFilterRow = io.realm.j.k().a(Alarm.class).
                                    a("input","!$&)@%*#^(sortFilterRow").f();
                            realm.b();
                            sortFilterRow.setFromDate(fromButton.getText().toString());
                            sortFilterRow.setToDate(toButton.getText().toString());
                            realm.c();
                        }
                        // Filters are applied only after the codes are saved and, for a custom
                        // range, the dates are written.
                        applyFilters(positions);
                        break;

                    case R.id.button_cancel:
                        sortFilterDialog.dismiss();
                        dialogShowing=false;
                        break;

                }
            }
        };

        applyButton.setOnClickListener(cla);
        cancelButton.setOnClickListener(cla);


        //Sort By

        sortByItems.clear();

        // The option lists are fields kept between openings of the dialog, so each is cleared
        // before it is refilled; otherwise the options would pile up on every opening.
        sortByItems.add("Due date ↓");
        sortByItems.add("Due date ↑");

        sortByAdapter = new ArrayAdapter<>(MainActivity.this, R.layout.spinner_layout_sort_filter, sortByItems);
        sortBySpinner = sortFilterDialog.findViewById(R.id.spinner_sortBy);
        sortBySpinner.setOnItemSelectedListener(sortByItemListener);
        sortBySpinner.setOnTouchListener(sortByTouchListener);
        sortBySpinner.setAdapter(sortByAdapter);
        sortByAdapter.setDropDownViewResource(R.layout.spinner_text_view_sort_filters);
        // Only two sort options exist, so sortByIndex is expected to be 0 (due date ↓) or 1 (due
        // date ↑).
        sortBySpinner.setSelection(sortByIndex, true);

        // The selected view is cast to TextView, so the root of spinner_layout_sort_filter must be
        // a TextView. It is recolored to mark the current choice.
        View sv = sortBySpinner.getSelectedView();
        TextView tv = (TextView) sv;
        tv.setTextColor(ContextCompat.getColor(MainActivity.this,R.color.colorGroupButtonsSelected));



        //Due Date
        contactNames.clear();

        contactNames.add("All");
        contactNames.add("Upcoming");
        contactNames.add("Today");
        contactNames.add("Previous");

        dueDateAdapter = new ArrayAdapter<>(MainActivity.this, R.layout.spinner_layout_sort_filter, contactNames );

        contactSpinner = sortFilterDialog.findViewById(R.id.spinner_filter_alarmDueDate);
        contactSpinner.setOnItemSelectedListener(contactItemListener);
        contactSpinner.setOnTouchListener(contactTouchListener);
        contactSpinner.setAdapter(dueDateAdapter);
        dueDateAdapter.setDropDownViewResource(R.layout.spinner_text_view_sort_filters);

        
        // The selection follows the stored string; a value matching none of the four labels makes
        // no setSelection call and leaves the spinner at its adapter default. The same holds for
        // the type and criticality spinners below.
        if ("All".equals(contactValue))
            contactSpinner.setSelection(0, true);
        else if ("Upcoming".equals(contactValue))
            contactSpinner.setSelection(1, true);
        else if ("Today".equals(contactValue))
            contactSpinner.setSelection(2, true);
        else if ("Previous".equals(contactValue))
            contactSpinner.setSelection(3, true);

        sv = contactSpinner.getSelectedView();
        tv = (TextView) sv;
        tv.setTextColor(ContextCompat.getColor(MainActivity.this,R.color.colorGroupButtonsSelected));

        //Type Status
        statusNames.clear();

        statusNames.add("All");
        statusNames.add("Only once");
        statusNames.add("Repeating");

        typeAdapter = new ArrayAdapter<>(MainActivity.this, R.layout.spinner_layout_sort_filter, statusNames);
        statusSpinner = sortFilterDialog.findViewById(R.id.spinner_filter_alarmType);
        statusSpinner.setOnItemSelectedListener(statusItemListener);
        statusSpinner.setOnTouchListener(statusTouchListener);
        statusSpinner.setAdapter(typeAdapter);
        typeAdapter.setDropDownViewResource(R.layout.spinner_text_view_sort_filters);
        if ("All".equals(alarmTypeFilter))
            statusSpinner.setSelection(0, true);
        else if ("Only once".equals(alarmTypeFilter))
            statusSpinner.setSelection(1, true);
        else if ("Repeating".equals(alarmTypeFilter))
            statusSpinner.setSelection(2, true);

        sv = statusSpinner.getSelectedView();
        tv = (TextView) sv;
        tv.setTextColor(ContextCompat.getColor(MainActivity.this,R.color.colorGroupButtonsSelected));

        //Criticality
        criticalityItems.clear();

        criticalityItems.add("Any");
        criticalityItems.add("Low");
        criticalityItems.add("Normal");
        criticalityItems.add("High");

        criticalityAdapter = new ArrayAdapter<>(MainActivity.this, R.layout.spinner_layout_sort_filter, criticalityItems);
        criticalitySpinner= sortFilterDialog.findViewById(R.id.spinner_filter_alarmCriticality);
        criticalitySpinner.setOnItemSelectedListener(criticalityItemListener);
        criticalitySpinner.setOnTouchListener(criticalityTouchListener);
        criticalitySpinner.setAdapter(criticalityAdapter);
        criticalityAdapter.setDropDownViewResource(R.layout.spinner_text_view_sort_filters);
        if ("Any".equals(criticalityFilter))
            criticalitySpinner.setSelection(0, true);
        else if ("Low".equals(criticalityFilter))
            criticalitySpinner.setSelection(1, true);
        else if ("Normal".equals(criticalityFilter))
            criticalitySpinner.setSelection(2, true);
        else if ("High".equals(criticalityFilter))
            criticalitySpinner.setSelection(3, true);


        sv = criticalitySpinner.getSelectedView();
        tv = (TextView) sv;
        tv.setTextColor(ContextCompat.getColor(MainActivity.this,R.color.colorGroupButtonsSelected));

        //Category
        Set<String> categorySet = new HashSet<>();
        categoryItems.clear();

        // Rows whose input is one of the two reserved values are skipped, and so is category
        // GENERAL, which is added by hand below.
        s dialogResults = io.realm.j.k().a(Alarm.class).
                b("input", "!$&)@%*#^(SettingsRow").
                b("input", "!$&)@%*#^(sortFilterRow").
                b("category", "GENERAL")
                .e();

        if (dialogResults.size() > 0) {

            for (int i = 0; i < dialogResults.size(); i++) {

                // Each category is added twice; the HashSet below drops the repeats, so a category
                // shared by many alarms appears once.
                categoryItems.add(((Alarm) dialogResults.a(i)).getCategory());
                categoryItems.add(((Alarm) dialogResults.a(i)).getCategory());

            }
        }

        // HashSet keeps no order, so the stored categories after "Any" and "GENERAL" come in the
        // set's order, not the query's.
        categorySet.addAll(categoryItems);
        categoryItems.clear();

        //Filter spinner
        categoryItems.add("Any");
        categoryItems.add("GENERAL");
        categoryItems.addAll(categorySet);

        categoryAdapter2= new ArrayAdapter<>(MainActivity.this, R.layout.spinner_layout_sort_filter, categoryItems);
        categorySpinner= sortFilterDialog.findViewById(R.id.spinner_filter_alarmCategory);
        categorySpinner.setOnItemSelectedListener(categoryItemListener);
        categorySpinner.setOnTouchListener(categoryTouchListener);
        categorySpinner.setAdapter(categoryAdapter2);
        categoryAdapter2.setDropDownViewResource(R.layout.spinner_text_view_sort_filters);

        // categoryIndex is a position in this rebuilt list: 0 is "Any", 1 is "GENERAL", the rest
        // follow the set.
        categorySpinner.setSelection(categoryIndex, true);

        sv = categorySpinner.getSelectedView();
        tv = (TextView) sv;
        tv.setTextColor(ContextCompat.getColor(MainActivity.this,R.color.colorGroupButtonsSelected));

        //Date range

        allRangeButton = sortFilterDialog.findViewById(R.id.button_dateRange_all);
        customRangeButton = sortFilterDialog.findViewById(R.id.button_dateRange_custom);
        allRangeLabel = sortFilterDialog.findViewById(R.id.textView_button_dateRange_all);
        customRangeLabel = sortFilterDialog.findViewById(R.id.textView_button_dateRange_custom);

        fromButton = sortFilterDialog.findViewById(R.id.button_datePicker_from);
        dateRangeClear = sortFilterDialog.findViewById(R.id.textView_to);
        toButton = sortFilterDialog.findViewById(R.id.button_datePicker_to);
        fromButton.setOnClickListener(datePickerClickListener);
        toButton.setOnClickListener(datePickerClickListener);

        customRangeLayout = sortFilterDialog.findViewById(R.id.linearLayout_dateRange_custom_lowerHalf);

        // 15 is the "All" range and 16 the custom range. Any other value highlights neither button
        // and leaves the custom row as inflated.
        switch (dateRangeMode) {
            case 15:
                dateRangeMode = 15;
                allRangeLabel.setTextColor(ContextCompat.getColor(MainActivity.this, R.color.colorGroupButtonsSelected));
                allRangeButton.setTextColor(Color.WHITE);
                Drawable whiteDrawable = ContextCompat.getDrawable(MainActivity.this, R.drawable.reapeating_button_background_clicked_on);
                Drawable wrappeddrawable = DrawableCompat.g(whiteDrawable);
                int newColor = ContextCompat.getColor(MainActivity.this, R.color.colorGroupButtonsSelected);
                DrawableCompat.a(wrappeddrawable, newColor);
                AlarmScheduler.setButtonBackground(allRangeButton, wrappeddrawable);

                // Under "All" the from/to row is hidden, so no dates can be picked.
                customRangeLayout.setVisibility(View.GONE);

                break;
            case 16:
                dateRangeMode = 16;
                customRangeLabel.setTextColor(ContextCompat.getColor(MainActivity.this, R.color.colorGroupButtonsSelected));
                customRangeButton.setTextColor(Color.WHITE);
                whiteDrawable = ContextCompat.getDrawable(MainActivity.this, R.drawable.reapeating_button_background_clicked_on);
                wrappeddrawable = DrawableCompat.g(whiteDrawable);
                newColor = ContextCompat.getColor(MainActivity.this, R.color.colorGroupButtonsSelected);
                DrawableCompat.a(wrappeddrawable, newColor);
                AlarmScheduler.setButtonBackground(customRangeButton, wrappeddrawable);

                customRangeLayout.setVisibility(View.VISIBLE);

                // The labels come from the caller; the texts "From" and "To" mean that end has no
                // date yet.
                fromButton.setText(fromLabel);
                toButton.setText(toLabel);

                // dateRangeClear is shown only when both ends are set. Each end that is set gets
                // the filled background and white text on its own in the two blocks below.
                if (!"From".equals(fromLabel) && !"To".equals(toLabel)) {

                    dateRangeClear.setVisibility(View.VISIBLE);
                    whiteDrawable = ContextCompat.getDrawable(MainActivity.this, R.drawable.background_linear_layout_date_range_filled_sort_filters);
                    AlarmScheduler.setButtonBackground(fromButton, whiteDrawable);
                    AlarmScheduler.setButtonBackground(toButton, whiteDrawable);

                    fromButton.setTextColor(Color.WHITE);
                    toButton.setTextColor(Color.WHITE);

                }
                if (!"From".equals(fromLabel)) {

                    whiteDrawable = ContextCompat.getDrawable(MainActivity.this, R.drawable.background_linear_layout_date_range_filled_sort_filters);
                    AlarmScheduler.setButtonBackground(fromButton, whiteDrawable);
                    fromButton.setTextColor(Color.WHITE);
                }
                if (!"To".equals(toLabel)) {

                    whiteDrawable = ContextCompat.getDrawable(MainActivity.this, R.drawable.background_linear_layout_date_range_filled_sort_filters);
                    AlarmScheduler.setButtonBackground(toButton, whiteDrawable);
                    toButton.setTextColor(Color.WHITE);
                }

                break;
            default:
                break;
        }


        // The mode buttons get their listener only after the initial highlight is drawn.
        customRangeButton.setOnClickListener(dateRangeClickListener);
        allRangeButton.setOnClickListener(dateRangeClickListener);

        sortByText = sortFilterDialog.findViewById(R.id.textView_sortBy);
        dueDateText = sortFilterDialog.findViewById(R.id.textView_filter_alarmDueDate);
        typeText = sortFilterDialog.findViewById(R.id.textView_filter_alarmType);
        criticalityText = sortFilterDialog.findViewById(R.id.textView_filter_alarmCriticality);
        categoryText = sortFilterDialog.findViewById(R.id.textView_filter_alarmCategory);
        dateRangeText = sortFilterDialog.findViewById(R.id.textView_filter_dateRange);

        TextView sort_by_header_dialog = sortFilterDialog.findViewById(R.id.textView_sortBy_header);
        TextView filters_header_dialog = sortFilterDialog.findViewById(R.id.textView_filters);

        ViewStyler.styleViews( MainActivity.this,
                sortByText, dueDateText, typeText, criticalityText, categoryText,
                dateRangeText, allRangeLabel, customRangeLabel,
                fromButton, dateRangeClear, toButton,
                cancelButton, applyButton, sort_by_header_dialog, filters_header_dialog


        );

    }

    /**
     * Orders items by position only; text plays no part, so two items with equal positions compare
     * as equal.
     */
    public class SpannedSortItem implements Comparable{
        SpannableStringBuilder text;
        int position;

        /**
         * The raw Comparable takes any Object; comparing with another type throws
         * ClassCastException from the cast.
         */
        @Override
        public int compareTo(Object o) {
            int cmp = compareByPosition((SpannedSortItem) o);
            return cmp; 
        }

        public SpannedSortItem(SpannableStringBuilder text, int position) {
            this.text = text;
            this.position = position;
        }

        public SpannableStringBuilder getText() {
            return text;
        }

        /**
         * Explicit comparisons avoid the overflow that subtracting two ints could give for
         * far-apart positions.
         */
        public int compareByPosition(SpannedSortItem o) {
            if (this.position< o.position)
                return  -1;
            if (this.position > o.position)
                return 1;
            return 0; 
        }
    }

    /**
     * Same ordering rule as SpannedSortItem: position only, text ignored.
     */
    public class OrderedSpannable implements Comparable{
        SpannableStringBuilder text;
        int position;

        @Override
        public int compareTo(Object o) {
            int cmp = compareByPosition((OrderedSpannable) o);
            return cmp;
        }

        public OrderedSpannable(SpannableStringBuilder text, int position) {
            this.text = text;
            this.position = position;
        }

        public SpannableStringBuilder getText() {
            return text;
        }

        public int compareByPosition(OrderedSpannable o) {
            if (this.position<o.position)
                return  -1;
            if (this.position>o.position)
                return 1;
            return 0;
        }
    }

    /**
     * Orders labels by position only; equal positions compare as equal whatever the labels are.
     */
    public class OrderedString implements Comparable{
        String label;
        int position;

        @Override
        public int compareTo(Object o) {
            int cmp = compareByPosition((OrderedString) o);
            return cmp;
        }

        public OrderedString(String label, int position) {
            this.label = label;
            this.position = position;
        }

        public String getLabel() {
            return label;
        }

        public int compareByPosition(OrderedString o) {
            if (this.position< o.position)
                return  -1;
            if (this.position > o.position)
                return 1;
            return 0;
        }
    }

}
