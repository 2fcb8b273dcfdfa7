/*
 * Holds the state of a filter panel (sort order, due date, alarm type, criticality, category and a
 * date range), pairing each spinner with its option list, its current choice and its listeners. It
 * also defines three small wrapper types that attach an integer position to a label, so a list of
 * them can be sorted back into position order. The Realm handle is kept as a field for the
 * activity's own use.
 */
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
import io.realm.RealmResults;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashSet;
import java.util.Set;

/**
 * As an AppCompatActivity, every field below belongs to one activity instance and is lost when the
 * system recreates the activity, unless it is saved and restored elsewhere.
 */
public class MainActivity extends AppCompatActivity implements ReminderSource,
        SnoozeListener, ListLoadListener,
        ToggleListener, ReminderAddListener, ReminderUpdateListener, ReminderCopyListener, ReminderChangeListener,
        ReminderMoveListener, DayListener, ContactListener, DismissListener, Archivable, Dismissable, Selectable {

    private TextView titleText;

    // Custom date-range endpoints ("dd-Mon-yyyy"), or "From"/"To" while unset.
    private String fromDate;
    /**
     * A Realm instance is confined to the thread that opened it, so use this handle only on the
     * activity's main thread.
     */
    private io.realm.Realm realm;

    //Filter Items

    private TextView sortByText, dueDateText, typeText, criticalityText, categoryText,
            dateRangeText, allRangeLabel, customRangeLabel, dateRangeClear;

    /**
     * Buttons of the filter panel: cancel/apply, the two date-range mode buttons, and the from/to
     * date pickers.
     */
    private Button cancelButton, applyButton, allRangeButton, customRangeButton, fromButton, toButton;

    /**
     * Each spinner is paired with one of the option lists and one listener pair declared below.
     */
    private Spinner sortBySpinner, contactSpinner, statusSpinner, criticalitySpinner, categorySpinner;

    private int categoryIndex;

    private int dateRangeMode;

    // Sort-by options and the selected position.
    private ArrayList<String> sortByItems;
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
     * Non-static inner class, so each instance holds a reference to its MainActivity and can only
     * be created through one.
     */
    public class SpannedSortItem implements Comparable{
        SpannableStringBuilder text;
        int position;

        @Override
        public int compareTo(Object o) {
            // Raw Comparable: the argument is cast unchecked, so comparing with any other type,
            // including OrderedSpannable, throws ClassCastException.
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
         * Orders by position only; the text plays no part. Using branches instead of subtracting
         * the positions cannot overflow, even for extreme values such as Integer.MIN_VALUE against
         * 1.
         */
        public int compareByPosition(SpannedSortItem o) {
            // For example, positions 2 and 5 return -1, so the item at 2 sorts first.
            if (this.position< o.position)
                return  -1;
            if (this.position > o.position)
                return 1;
            // Equal positions compare as equal; a stable sort such as Collections.sort then keeps
            // such items in their input order.
            return 0; 
        }
    }

    /**
     * Same ordering rule as SpannedSortItem, but a separate type. Mixing instances of the two in
     * one sorted list fails with ClassCastException in compareTo.
     */
    public class OrderedSpannable implements Comparable{
        SpannableStringBuilder text;
        int position;

        @Override
        public int compareTo(Object o) {
            // The unchecked cast means a null or foreign argument fails here, before the position
            // comparison is reached.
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

        /**
         * Ascending by position: 7 against 3 returns 1, 3 against 7 returns -1, 4 against 4
         * returns 0.
         */
        public int compareByPosition(OrderedSpannable o) {
            if (this.position<o.position)
                return  -1;
            if (this.position>o.position)
                return 1;
            return 0;
        }
    }

    /**
     * Plain-String version of the position wrapper. Sorting a list of these yields labels in
     * ascending position order, whatever their alphabetical order.
     */
    public class OrderedString implements Comparable{
        String label;
        int position;

        @Override
        public int compareTo(Object o) {
            // Like the other wrappers, this accepts only an OrderedString; any other argument
            // throws ClassCastException.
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
            // Returning exactly 1 or -1 instead of a difference keeps the result sign-correct for
            // any pair of int positions.
            if (this.position > o.position)
                return 1;
            return 0;
        }
    }
}
