/*
 * Declares the main activity, which states fifteen callback-package interfaces, holds an ad view
 * and an alarm-type integer, and nests three small sortable wrapper types. Each wrapper pairs a
 * value (a plain label or a styled text) with an int position and orders by that position alone,
 * so a list of wrappers can be sorted and read back in position order.
 */
package com.example.gauravchauhan.phoneCallReminderPlanner.Activity;

import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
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
import java.util.ArrayList;

public class MainActivity extends AppCompatActivity implements ReminderSource,
        SnoozeListener, ListLoadListener,ToggleListener,
        ReminderAddListener, ReminderUpdateListener, ReminderCopyListener,
        ReminderChangeListener, ReminderMoveListener, DayListener,
        ContactListener, DismissListener, Archivable, Dismissable, Selectable {

    /**
     * {@link AdView} for loading Ad
     */
    AdView adView;

    /**
     * Being a private int field, it holds 0 until something assigns it.
     */
    private int advancedRepeatingAlarmType;

    /**
     * A label paired with a position, ordered by position.
     */
    public class OrderedString implements Comparable {
        String label;
        /**
         * Position is the only sort key; the label plays no part in ordering.
         */
        int position;

        public OrderedString(String label, int position) {
            this.label = label;
            this.position = position;
        }

        public String getLabel() {
            return label;
        }

        /**
         * Raw Comparable makes the parameter an Object, so comparing against any other type, such
         * as an OrderedSpannable in the same list, throws ClassCastException at the cast.
         */
        @Override
        public int compareTo(Object o1) {
            return compareByPosition((OrderedString) o1);
        }

        /**
         * Compares rather than subtracts, so extreme values stay correct: for positions
         * Integer.MIN_VALUE and 1 subtraction would wrap to a positive result, while this returns
         * -1; equal positions return 0, and a stable sort such as Collections.sort keeps those in
         * input order.
         */
        public int compareByPosition(OrderedString c) {
            if (this.position < c.position)
                return -1;
            if (this.position > c.position)
                return 1;
            return 0;
        }
    }

    /**
     * A styled text paired with a position, ordered by position.
     */
    public class OrderedSpannable implements Comparable {
        SpannableStringBuilder text;
        int position;

        /**
         * Stores the builder reference itself, so later edits to that builder show through
         * getText.
         */
        public OrderedSpannable(SpannableStringBuilder text, int position) {
            this.text = text;
            this.position = position;
        }

        public SpannableStringBuilder getText() {
            return text;
        }

        @Override
        public int compareTo(Object o1) {
            // Same shape as OrderedString, but only another OrderedSpannable can be compared
            // without a ClassCastException.
            return compareByPosition((OrderedSpannable) o1);
        }

        public int compareByPosition(OrderedSpannable c) {
            if (this.position < c.position)
                return -1;
            if (this.position > c.position)
                return 1;
            return 0;
        }
    }

    /**
     * A styled text paired with a position, ordered by position.
     */
    public class SpannedSortItem implements Comparable {
        SpannableStringBuilder text;
        int position;

        /**
         * Like OrderedSpannable, this keeps the given builder reference rather than a snapshot of
         * its text.
         */
        public SpannedSortItem(SpannableStringBuilder text, int position) {
            this.text = text;
            this.position = position;
        }

        public SpannableStringBuilder getText() {
            return text;
        }

        @Override
        public int compareTo(Object o1) {
            // Although it matches OrderedSpannable field for field, the cast accepts only
            // SpannedSortItem, so the two types cannot be mixed in one sort.
            return compareByPosition((SpannedSortItem) o1);
        }

        /**
         * Returns -1, 0 or 1; for positions 3 and 7 it returns -1, placing this item first.
         */
        public int compareByPosition(SpannedSortItem c) {
            if (this.position < c.position)
                return -1;
            if (this.position > c.position)
                return 1;
            return 0;
        }
    }
}
