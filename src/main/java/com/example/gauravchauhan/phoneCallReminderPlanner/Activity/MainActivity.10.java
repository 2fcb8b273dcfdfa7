/*
 * Declares the main screen activity, which takes on many reminder callback interfaces, plus three
 * inner holder classes that each pair a text value with an integer position. Each holder orders
 * itself by position alone, ascending, so sorting a list of holders arranges their texts by
 * position and ignores the text content. The holders are non-static inner classes, so each one
 * keeps a reference to the enclosing activity.
 */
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
import io.realm.RealmResults;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashSet;
import java.util.Set;

/**
 * Implementing all these interfaces lets the activity be handed to other components as any one of
 * them.
 */
public class MainActivity extends AppCompatActivity implements ReminderSource, SnoozeListener,
        ListLoadListener, ToggleListener, ReminderAddListener, ReminderUpdateListener,
        ReminderCopyListener, ReminderChangeListener, ReminderMoveListener,
        DayListener, ContactListener, DismissListener,
        Archivable, Dismissable, Selectable {

    // SORT FILTER
    private TextView emptyView;

    /**
     * Uses the raw Comparable type, so compareTo receives an Object and must cast it. Because the
     * class is an inner class, it can only be built from a MainActivity instance.
     */
    public class SpannedSortItem implements Comparable {
        SpannableStringBuilder text;
        /**
         * This is the only sort key; the text never affects the ordering.
         */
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
            // Passing anything other than a SpannedSortItem throws ClassCastException, and passing
            // null throws NullPointerException once position is read.
            return compareByPosition((SpannedSortItem) obj);
        }

        /**
         * Explicit comparisons avoid the int overflow that subtraction would cause:
         * Integer.MIN_VALUE minus 1 wraps to a positive value and would invert the order. For
         * example, positions 2 vs 5 return -1, 5 vs 2 return 1, and equal positions return 0 even
         * when the texts differ. A stable sort keeps such ties in their input order.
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
     * Same fields and position-only ordering as SpannedSortItem, but it is a separate type, so
     * instances of the two classes cannot be compared with each other.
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
            // Throws ClassCastException for any argument that is not an OrderedSpannable.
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
     * Holds a plain String label instead of a spannable, with the same ascending position
     * ordering.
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

        /**
         * For example, label "b" at position 0 and label "a" at position 1 sort as "b", "a",
         * because only the positions are compared.
         */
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
}
