/*
 * Holds the fields of a main-screen activity and three small wrapper types that each pair a value
 * with an integer position. Each wrapper's natural order is ascending position, so sorting a list
 * of them puts the values in position order. The fields keep a Realm database handle, a set of
 * ReminderRecord query results, a change listener, two text views, a fade-in animation and four
 * boolean flags for the activity to share.
 */
package com.example.gauravchauhan.phoneCallReminderPlanner.Activity;

import android.text.SpannableStringBuilder;
import android.view.animation.Animation;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import com.example.gauravchauhan.phoneCallReminderPlanner.callback.Archivable;
import com.example.gauravchauhan.phoneCallReminderPlanner.callback.ContactListener;
import com.example.gauravchauhan.phoneCallReminderPlanner.callback.DayListener;
import com.example.gauravchauhan.phoneCallReminderPlanner.callback.Dismissable;
import com.example.gauravchauhan.phoneCallReminderPlanner.callback.DismissListener;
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
import com.example.gauravchauhan.phoneCallReminderPlanner.model.ReminderRecord;
import com.google.android.gms.ads.AdView;
import io.realm.RealmResults;
import java.util.ArrayList;

public class MainActivity extends AppCompatActivity implements
        ReminderSource, SnoozeListener, ListLoadListener,
        ToggleListener, ReminderAddListener, ReminderUpdateListener,
        ReminderCopyListener, ReminderChangeListener, ReminderMoveListener,
        DayListener, ContactListener, DismissListener,
        Archivable, Dismissable, Selectable {


    /**
     * Pairs a plain label with a position. With positions 3 and 1, the item with 1 sorts first.
     * Equal positions compare as 0, so their relative order is left to whichever sort is used.
     */
    public class OrderedString implements Comparable {

        String label;

        int position;

        @Override
        public int compareTo(Object obj) {
            // Comparable is used without a type argument, so compareTo takes Object and casts it.
            // Comparing with anything that is not an OrderedString throws ClassCastException.
            OrderedString mallObj = (OrderedString) obj;
            return compareByPosition(mallObj);
        }

        public OrderedString(String label, int position) {

            this.label = label;
            this.position = position;
        }

        public String getLabel() {
            return label;
        }

        /**
         * Uses explicit comparisons rather than subtracting the positions. Comparing
         * Integer.MIN_VALUE with 1 returns -1 here, while MIN_VALUE minus 1 would overflow to a
         * large positive number and give the wrong order.
         */
        public int compareByPosition(OrderedString another) {
            if (this.position < another.position) {
                return -1;
            } else if (this.position > another.position) {
                return 1;
            } else {
                return 0;
            }
        }
    }

    /**
     * Keeps a SpannableStringBuilder instead of a String, so styled text carries its spans through
     * sorting. The field holds the same builder that was passed in, so later edits to that builder
     * show up here.
     */
    public class OrderedSpannable implements Comparable {

        SpannableStringBuilder text;

        int position;

        @Override
        public int compareTo(Object obj) {
            // Mixing this type with OrderedString or SpannedSortItem in one sorted collection
            // fails at this cast with ClassCastException.
            OrderedSpannable mallObj = (OrderedSpannable) obj;
            return compareByPosition(mallObj);
        }

        public OrderedSpannable(SpannableStringBuilder text, int position) {
            this.text = text;
            this.position = position;
        }

        public SpannableStringBuilder getText() {
            return text;
        }

        public int compareByPosition(OrderedSpannable another) {
            if (this.position < another.position) {
                return -1;
            } else if (this.position > another.position) {
                return 1;
            } else {
                return 0;
            }
        }
    }

    /**
     * Has the same shape and ordering as OrderedSpannable, but it is a separate type, so the two
     * cannot be compared with each other.
     */
    public class SpannedSortItem implements Comparable {

        SpannableStringBuilder text;

        int position;

        @Override
        public int compareTo(Object obj) {
            SpannedSortItem mallObj = (SpannedSortItem) obj;
            return compareByPosition(mallObj);
        }

        public SpannedSortItem(SpannableStringBuilder text, int position) {
            this.text = text;
            this.position = position;
        }

        public SpannableStringBuilder getText() {
            return text;
        }

        /**
         * Returns -1, 0 or 1 only, in ascending position, and cannot overflow the way subtraction
         * would.
         */
        public int compareByPosition(SpannedSortItem another) {
            if (this.position < another.position) {
                return -1;
            } else if (this.position > another.position) {
                return 1;
            } else {
                return 0;
            }
        }
    }

    /**
     * Realm handle kept as a field so the results and listener below can work with the same
     * database instance.
     */
    private io.realm.Realm realm;
    private io.realm.RealmResults<ReminderRecord> alarmResults;
    private io.realm.RealmChangeListener resultsListener;
    private TextView headerText, footerView;

    Animation fadeInAnimation;

    boolean flagK = false;
    boolean flagL = true;
    boolean flagM = false;
    boolean flagN = false;
}
