package com.example.gauravchauhan.phoneCallReminderPlanner.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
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
import com.example.gauravchauhan.phoneCallReminderPlanner.callback.MonthParser;
import com.example.gauravchauhan.phoneCallReminderPlanner.model.ReminderRecord;
import com.example.gauravchauhan.phoneCallReminderPlanner.ui.ViewStyler;
import com.example.gauravchauhan.phoneCallReminderPlanner.util.AlarmScheduler;
import com.google.android.gms.ads.AdView;
import com.mobitronix.gauravchauhan.phoneCallReminderPlanner.free.R;
import io.realm.Realm;
import io.realm.s;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashSet;
import java.util.Set;

public class MainActivity extends AppCompatActivity implements ReminderSource, SnoozeListener,
        ListLoadListener, ToggleListener, ReminderAddListener, ReminderUpdateListener,
        ReminderCopyListener, ReminderChangeListener, ReminderMoveListener,
        DayListener, ContactListener, DismissListener,
        Archivable, Dismissable, Selectable {

    AdView adView;
    Animation animation;
    boolean pendingUpdate = false;
    boolean firstLoad = true;
    boolean dialogOpen = false;
    private int selectedGroup = 0;
    boolean adLoaded = false;

    // SORT FILTER
    private TextView emptyView;
    private TextView headerText;
    private TextView footerView;
    private TextView dateRangeClear;
    TextView rangeLabel;
    private Spinner sortSpinner;
    private String selectedSort;

    private Button allRangeButton;
    private Button customRangeButton;
    private Button fromButton;
    private Button toButton;
    private Button fromSetButton;
    private Button toSetButton;

    private boolean isFilterSet;

    private boolean fromPickerOpen;
    private boolean toPickerOpen;
    private View fromPickerView;
    private View toPickerView;
    private DatePicker fromDatePicker;
    private DatePicker toDatePicker;

    private AlertDialog fromDialog;
    private AlertDialog toDialog;

    private SimpleDateFormat dateFormat;

    private String fromDate;
    private String toDate;

    /**
     * Sorts only by position, ascending. The text plays no part, so items with equal positions
     * compare as equal.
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
        public int compareTo(Object obj) {
            // The raw Comparable cast throws ClassCastException if this is compared with any other
            // type.
            return compareByPosition((SpannedSortItem) obj);
        }

        /**
         * Uses explicit comparisons rather than subtraction, so extreme positions cannot overflow
         * into the wrong sign.
         */
        public int compareByPosition(SpannedSortItem other) {
            if (position < other.position) {
                return -1;
            }
            if (position > other.position) {
                return 1;
            }
            return 0;
        }
    }

    /**
     * Same ordering rule as SpannedSortItem: position ascending, with the text ignored.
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
        public int compareTo(Object obj) {
            return compareByPosition((OrderedSpannable) obj);
        }

        public int compareByPosition(OrderedSpannable other) {
            if (position < other.position) {
                return -1;
            }
            if (position > other.position) {
                return 1;
            }
            return 0;
        }
    }

    /**
     * Orders labels by position ascending. The label itself is never compared.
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
        public int compareTo(Object obj) {
            return compareByPosition((OrderedString) obj);
        }

        public int compareByPosition(OrderedString other) {
            if (position < other.position) {
                return -1;
            }
            if (position > other.position) {
                return 1;
            }
            return 0;
        }
    }

    /**
     * Maps a range-group id to its button: 15 is the custom range and 16 is the whole range. Any
     * other id falls back to the custom-range button, so callers never get null.
     */
    private Button getButtonForGroup(int id) {
        switch (id) {
            case 15:
                return customRangeButton;
            case 16:
                return allRangeButton;
        }
        return customRangeButton;
    }

    /**
     * Sets the previous button to the unchecked look and highlights the selected one. If
     * previousButton is null, selectedButton must not be null, because it is styled
     * unconditionally.
     */
    public static void applyButtonSelection(Button previousButton, Button selectedButton, Context context) {
        if (previousButton != null) {
            previousButton.getCurrentTextColor();
            previousButton.setTextColor(ContextCompat.c(context, R.color.colorGroupButtonsSelected));
            Drawable drawable = DrawableCompat.g(ContextCompat.a(context, R.drawable.background_radio_button_unchecked));
            DrawableCompat.a(drawable, ContextCompat.c(context, R.color.colorDialogButtonsText));
            AlarmScheduler.setBackground(previousButton, drawable);
            // Reselecting the same button first resets it above and then restores the highlight
            // here. The early return skips the second highlight below.
            if (selectedButton == previousButton) {
                selectedButton.setTextColor(Color.WHITE);
                Drawable selectedDrawable = ContextCompat.a(context, R.drawable.reapeating_button_background_clicked_on);
                DrawableCompat.a(DrawableCompat.g(selectedDrawable), ContextCompat.c(context, R.color.colorGroupButtonsSelected));
                AlarmScheduler.setBackground(selectedButton, selectedDrawable);
                return;
            }
        }
        if (selectedButton != previousButton) {
            selectedButton.setTextColor(Color.WHITE);
            Drawable drawable = DrawableCompat.g(ContextCompat.a(context, R.drawable.reapeating_button_background_clicked_on));
            DrawableCompat.a(drawable, ContextCompat.c(context, R.color.colorGroupButtonsSelected));
            AlarmScheduler.setBackground(selectedButton, drawable);
        }
    }

    /**
     * Gives every view the dialog button text colour. An empty list does nothing.
     */
    public static void applyTextColor(ArrayList<TextView> textViews, Context context) {
        int i = 0;
        while (i < textViews.size()) {
            textViews.get(i).setTextColor(ContextCompat.c(context, R.color.colorDialogButtonsText));
            i += 1;
        }
    }

    /**
     * Inflates a fresh picker view and dialog on each call. The dialog cannot be cancelled, so it
     * only closes through the set button after the date checks pass.
     */
    private void showFromDatePicker() {
        fromPickerOpen = true;

        fromPickerView = View.inflate(this, R.layout.date_picker, null);
        fromSetButton = fromPickerView.findViewById(R.id.button_dateSet);
        fromDialog = new AlertDialog.Builder(this).b();
        fromDialog.setCancelable(false);
        fromSetButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Calendar endDate = Calendar.getInstance();
                // "To" is the placeholder meaning no end date is chosen. In that case endDate
                // stays at the current time, but it is never compared.
                if (toDate != null && !"To".equals(toDate)) {
                    // The stored date must have the day in characters 0-1, a three-letter month in
                    // 3-5 and the year from 7 on. This layout has to match dateFormat's output, or
                    // parseInt and monthNumber will fail.
                    int endDay = Integer.parseInt(toDate.substring(0, 2));
                    // The minus one converts the parsed month to Calendar's zero-based MONTH.
                    int endMonth = MonthParser.monthNumber(toDate.substring(3, 6)) - 1;
                    int endYear = Integer.parseInt(toDate.substring(7));
                    endDate.set(Calendar.YEAR, endYear);
                    endDate.set(Calendar.MONTH, endMonth);
                    endDate.set(Calendar.DAY_OF_MONTH, endDay);
                    endDate.set(Calendar.HOUR_OF_DAY, 23);
                    endDate.set(Calendar.MINUTE, 59);
                    endDate.set(Calendar.SECOND, 59);
                    endDate.set(Calendar.MILLISECOND, 1);
                }
                fromDatePicker = fromPickerView.findViewById(R.id.date_picker);
                Calendar cal = Calendar.getInstance();
                cal.set(Calendar.YEAR, fromDatePicker.getYear());
                cal.set(Calendar.MONTH, fromDatePicker.getMonth());
                cal.set(Calendar.DAY_OF_MONTH, fromDatePicker.getDayOfMonth());
                // The text is formatted before the time fields are reset, so the format must
                // depend only on year, month and day.
                fromButton.setText(dateFormat.format(cal.getTime()));
                fromDate = dateFormat.format(cal.getTime());
                // The start of the day is 00:00:01.001. The end of the day is 23:59:59.001, so a
                // range starting and ending on the same day still passes the check.
                cal.set(Calendar.HOUR_OF_DAY, 0);
                cal.set(Calendar.MINUTE, 0);
                cal.set(Calendar.SECOND, 1);
                cal.set(Calendar.MILLISECOND, 1);

                // Do not proceed if the from date exceeds the end date
                ArrayList<Integer> sortFilter = MyApplication.getSortFilterValues();
                sortFilter.get(0).intValue();
                sortFilter.get(1).intValue();
                sortFilter.get(2).intValue();
                sortFilter.get(3).intValue();
                sortFilter.get(4).intValue();
                sortFilter.get(5).intValue();

                ArrayList<Long> calCustom = getDayRangeMillis();
                // Only a start strictly later than the end is rejected. Equal days are allowed.
                if (toDate != null && !"To".equals(toDate) && cal.getTimeInMillis() > endDate.getTimeInMillis()) {
                    Toast.makeText(MainActivity.this, "\"From\" date can't be greater than \"To\" date", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (toDate != null && !"To".equals(toDate) && cal.getTimeInMillis() <= endDate.getTimeInMillis()) {
                    // The clear filter button should be displayed if range searching is set
                    dateRangeClear.setVisibility(View.VISIBLE);
                }
                // The open flag and the filled styling are only applied once the date passes the
                // checks above.
                fromPickerOpen = false;
                Drawable rangeButtonBg = ContextCompat.a(MainActivity.this, R.drawable.background_linear_layout_date_range_filled_sort_filters);
                AlarmScheduler.setBackground(fromButton, rangeButtonBg);
                fromButton.setTextColor(ContextCompat.c(MainActivity.this, R.color.colorOffWhite));
                fromDialog.dismiss();
            }
        });
        ViewStyler.styleDialogButton(this, fromSetButton);
        fromDialog.a(fromPickerView);
        fromDialog.show();
    }

    /**
     * This mirrors showFromDatePicker for the end of the range. A fresh view and a non-cancellable
     * dialog are created on each call.
     */
    private void showToDatePicker() {
        toPickerOpen = true;

        toPickerView = View.inflate(this, R.layout.date_picker, null);
        toSetButton = toPickerView.findViewById(R.id.button_dateSet);
        toDialog = new AlertDialog.Builder(this).b();
        toDialog.setCancelable(false);
        toSetButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Calendar startDate = Calendar.getInstance();
                // "From" is the placeholder meaning no start date is chosen. startDate is only
                // compared when a real date is stored.
                if (fromDate != null && !"From".equals(fromDate)) {
                    // It parses the same fixed layout as the end date: day in 0-1, month
                    // abbreviation in 3-5, year from 7.
                    int startDay = Integer.parseInt(fromDate.substring(0, 2));
                    int startMonth = MonthParser.monthNumber(fromDate.substring(3, 6)) - 1;
                    int startYear = Integer.parseInt(fromDate.substring(7));
                    startDate.set(Calendar.YEAR, startYear);
                    startDate.set(Calendar.MONTH, startMonth);
                    startDate.set(Calendar.DAY_OF_MONTH, startDay);
                    startDate.set(Calendar.HOUR_OF_DAY, 0);
                    startDate.set(Calendar.MINUTE, 0);
                    startDate.set(Calendar.SECOND, 1);
                    startDate.set(Calendar.MILLISECOND, 1);
                }
                toDatePicker = toPickerView.findViewById(R.id.date_picker);
                Calendar cal = Calendar.getInstance();
                cal.set(Calendar.YEAR, toDatePicker.getYear());
                cal.set(Calendar.MONTH, toDatePicker.getMonth());
                cal.set(Calendar.DAY_OF_MONTH, toDatePicker.getDayOfMonth());
                toButton.setText(dateFormat.format(cal.getTime()));
                toDate = dateFormat.format(cal.getTime());
                cal.set(Calendar.HOUR_OF_DAY, 23);
                cal.set(Calendar.MINUTE, 59);
                cal.set(Calendar.SECOND, 59);
                cal.set(Calendar.MILLISECOND, 1);

                // Do not proceed if the end date precedes the start date
                if (fromDate != null && !"From".equals(fromDate) && cal.getTimeInMillis() < startDate.getTimeInMillis()) {
                    Toast.makeText(MainActivity.this, "\"To\" date can't be less than \"From\" date", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (fromDate != null && !"From".equals(fromDate) && cal.getTimeInMillis() >= startDate.getTimeInMillis()) {
                    dateRangeClear.setVisibility(View.VISIBLE);
                }
                toPickerOpen = false;
                Drawable rangeButtonBg = ContextCompat.a(MainActivity.this, R.drawable.background_linear_layout_date_range_filled_sort_filters);
                AlarmScheduler.setBackground(toButton, rangeButtonBg);
                toButton.setTextColor(ContextCompat.c(MainActivity.this, R.color.colorOffWhite));
                toDialog.dismiss();
            }
        });
        ViewStyler.styleDialogButton(this, toSetButton);
        toDialog.a(toPickerView);
        toDialog.show();
    }

    /**
     * Reads the stored from date of the record whose input field holds the sort-filter row marker.
     * The date must be in the day/month/year character layout parsed below.
     */
    private long getFilterStartMillis() {
        String date = Realm.k().a(ReminderRecord.class)
                .a("input", "!$&)@%*#^(sortFilterRow")
                .f().getFromDate();
        int day = Integer.parseInt(date.substring(0, 2));
        int month = MonthParser.monthNumber(date.substring(3, 6)) - 1;
        int year = Integer.parseInt(date.substring(7));
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.YEAR, year);
        cal.set(Calendar.MONTH, month);
        cal.set(Calendar.DAY_OF_MONTH, day);
        // The range is inclusive from 00:00:01.001 on the start day.
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 1);
        cal.set(Calendar.MILLISECOND, 1);
        return cal.getTimeInMillis();
    }

    /**
     * Reads the stored to date of the sort-filter row and returns the last moment of that day.
     */
    private long getFilterEndMillis() {
        String date = Realm.k().a(ReminderRecord.class)
                .a("input", "!$&)@%*#^(sortFilterRow")
                .f().getToDate();
        int day = Integer.parseInt(date.substring(0, 2));
        int month = MonthParser.monthNumber(date.substring(3, 6)) - 1;
        int year = Integer.parseInt(date.substring(7));
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.YEAR, year);
        cal.set(Calendar.MONTH, month);
        cal.set(Calendar.DAY_OF_MONTH, day);
        // The end bound is 23:59:59 on the end day, so reminders later that same day still fall
        // inside the range.
        cal.set(Calendar.HOUR_OF_DAY, 23);
        cal.set(Calendar.MINUTE, 59);
        cal.set(Calendar.SECOND, 59);
        cal.set(Calendar.MILLISECOND, 59);
        return cal.getTimeInMillis();
    }

    /**
     * Builds the category choices. "Any" and "GENERAL" always come first. The rest follow in
     * HashSet order, which is not stable between runs.
     */
    private ArrayList<String> getCategoryFilters() {
        ArrayList<String> categories = new ArrayList<String>();
        categories.clear();
        Set<String> categoriesClone = new HashSet<String>();

        s results = Realm.k().a(ReminderRecord.class)
                .b("input", "!$&)@%*#^(SettingsRow")
                .b("input", "!$&)@%*#^(sortFilterRow")
                .b("category", "GENERAL")
                .e();
        if (results.size() > 0) {
            int i = 0;
            while (i < results.size()) {
                // Each category is added twice, but the HashSet below removes repeats, so every
                // category appears only once after "GENERAL".
                categories.add(((ReminderRecord) results.a(i)).getCategory());
                categories.add(((ReminderRecord) results.a(i)).getCategory());
                i++;
            }
        }

        categoriesClone.addAll(categories);

        // The list is emptied again so the fixed entries lead and the de-duplicated categories
        // follow.
        categories.clear();
        categories.add("Any");
        categories.add("GENERAL");
        categories.addAll(categoriesClone);

        return categories;
    }

    /**
     * Caches the stored range strings. These can be the "From" or "To" placeholders, which the
     * date pickers treat as unset.
     */
    private void loadSortFilterDates() {
        ReminderRecord sortRecord = Realm.k().a(ReminderRecord.class)
                .a("input", "!$&)@%*#^(sortFilterRow")
                .f();
        fromDate = sortRecord.getFromDate();
        toDate = sortRecord.getToDate();
    }
}
