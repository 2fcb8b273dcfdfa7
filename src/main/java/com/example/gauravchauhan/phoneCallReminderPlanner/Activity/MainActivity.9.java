/*
 * Holds the state of the main reminder screen: references to its floating buttons, cards and a
 * container layout, the sort and filter settings, a reminder adapter, and a dialog with a flag
 * beside it. Three nested holder classes each pair a value with an integer position. Each
 * compareTo orders holders by ascending position, so a list of them can be sorted and then read
 * back in that order. Because the activity implements the imported callback interfaces, this one
 * instance can be passed wherever any of those listener types is expected.
 */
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
    /**
     * flagL starts true and the other three flags start false; all four are package-private, so
     * other classes in this package can read or set them directly.
     */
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
         * The builder is stored by reference, so later edits made through the same builder show up
         * in what getText returns.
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

        /**
         * Using < and > rather than subtracting keeps the sign correct even for positions near the
         * int limits, where this.position - other.position could overflow.
         */
        public int compareByPosition(SpannedSortItem other) {
            if (this.position < other.position) {
                return -1;
            } else if (this.position > other.position) {
                return 1;
            }
            return 0;
        }

        @Override
        public int compareTo(Object other) {
            // Comparable is used raw, so the argument arrives as Object and is cast. Comparing
            // with a holder of another type throws ClassCastException, and a null argument fails
            // on other.position.
            return compareByPosition((SpannedSortItem) other);
        }
    }

    /**
     * Orders by position the same way as SpannedSortItem, but it is a separate type: its compareTo
     * casts to OrderedSpannable, so the two kinds cannot be sorted together in one list.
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

        /**
         * For positions 7 and 3 this returns 1, so after sorting the label at 3 comes first. Equal
         * positions return 0, and a stable sort such as Collections.sort keeps their insertion
         * order.
         */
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


    /**
     * Widget references start as null until something assigns them, so any use before that throws
     * NullPointerException.
     */
    private FloatingActionButton mainFab;
    private CardView basicAlarmCard;
    private CardView advancedAlarmCard;
    private CardView cardWidgetOption;
    private CardView cardImport;
    private CardView alarmCard;

    private FloatingActionButton addAlarmFab2;
    private FloatingActionButton fabQuick;
    private FloatingActionButton fabWidget;
    private LinearLayout fabOneContainer;

    /**
     * sortByIndex starts at 0 and the four filter and contact strings start as null until set.
     */
    private int sortByIndex;
    private String alarmTypeFilter;
    private String criticalityFilter;
    private String selectedFilter;
    private String contactValue;

    private AlertReminderAdapter alarmAdapter;
    /**
     * skipNextDialogShown starts false and skipNextDialog starts null; they are separate fields,
     * so setting one does not change the other.
     */
    private boolean skipNextDialogShown;
    private AlertDialog skipNextDialog;
}
