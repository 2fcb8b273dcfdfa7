/*
 * Defines the app's main activity, which registers itself as the handler for a broad set of
 * reminder, list, contact, day and dismissal callbacks. It keeps list adapters, status text views
 * and a filter flag as shared state. A touch listener raises that flag when the user first touches
 * a view. Three inner value types pair display text with an integer position so that lists of them
 * can be sorted by position.
 */
package com.example.gauravchauhan.phoneCallReminderPlanner.Activity;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.speech.tts.TextToSpeech;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.widget.ArrayAdapter;
import android.widget.RemoteViews;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import com.example.gauravchauhan.phoneCallReminderPlanner.Widgets.HomeScreenWidget;
import com.example.gauravchauhan.phoneCallReminderPlanner.callback.AddAlarmFragment;
import com.example.gauravchauhan.phoneCallReminderPlanner.callback.ReminderSource;
import com.example.gauravchauhan.phoneCallReminderPlanner.callback.SnoozeListener;
import com.example.gauravchauhan.phoneCallReminderPlanner.callback.ListLoadListener;
import com.example.gauravchauhan.phoneCallReminderPlanner.callback.DayListener;
import com.example.gauravchauhan.phoneCallReminderPlanner.callback.ContactListener;
import com.example.gauravchauhan.phoneCallReminderPlanner.callback.DismissListener;
import com.example.gauravchauhan.phoneCallReminderPlanner.callback.ReminderAddListener;
import com.example.gauravchauhan.phoneCallReminderPlanner.callback.ReminderUpdateListener;
import com.example.gauravchauhan.phoneCallReminderPlanner.callback.ReminderCopyListener;
import com.example.gauravchauhan.phoneCallReminderPlanner.callback.ReminderChangeListener;
import com.example.gauravchauhan.phoneCallReminderPlanner.callback.ReminderMoveListener;
import com.example.gauravchauhan.phoneCallReminderPlanner.callback.ToggleListener;
import com.example.gauravchauhan.phoneCallReminderPlanner.callback.Archivable;
import com.example.gauravchauhan.phoneCallReminderPlanner.callback.Dismissable;
import com.example.gauravchauhan.phoneCallReminderPlanner.callback.Selectable;
import com.example.gauravchauhan.phoneCallReminderPlanner.model.ReminderRecord;
import com.google.android.gms.ads.AdView;
import io.realm.RealmResults;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;

public class MainActivity extends AppCompatActivity
        implements
        ReminderSource,
        SnoozeListener,
        ListLoadListener,
        ToggleListener,
        ReminderAddListener,
        ReminderUpdateListener,
        ReminderCopyListener,
        ReminderChangeListener,
        ReminderMoveListener,
        DayListener,
        ContactListener,
        DismissListener,
        Archivable,
        Dismissable,
        Selectable {
    private ArrayAdapter<String> listAdapter2, categoryAdapter;
    private TextView statusText, summaryText;
    /**
     * Starts false and is set to true only by firstTouchListener, so it records whether the user
     * has touched a view that carries that listener.
     */
    private boolean isFilterSet;

    /**
     * Once attached to a view, any touch event sets isFilterSet. Because this listener never
     * clears the flag, it stays true from the first touch onward.
     */
    private View.OnTouchListener firstTouchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            isFilterSet = true;
            // Returning false leaves the event unconsumed, so the view's normal touch and click
            // handling still runs after the flag is set.
            return false;
        }
    };

    // A day name paired with its position in the week, sortable by position
    public class LabeledPosition implements Comparable {
        String label;
        /**
         * The sort key; the label plays no part in ordering.
         */
        int position;

        public LabeledPosition(String label, int position) {
            this.label = label;
            this.position = position;
        }

        public String getLabel() {
            return label;
        }

        /**
         * Orders ascending by position using explicit comparisons instead of subtraction, so
         * extreme int values cannot overflow into a wrong sign. For positions 3 and 1 it returns
         * 1, so the item at position 1 sorts first. Equal positions return 0.
         */
        public int compareByPosition(MainActivity.LabeledPosition x) {
            if (this.position < x.position)
                return -1;
            if (this.position > x.position)
                return 1;
            return 0;
        }

        @Override
        public int compareTo(Object o) {
            // Comparable is used raw, so the argument is cast here. Comparing against any other
            // type throws ClassCastException.
            return compareByPosition((MainActivity.LabeledPosition) o);
        }
    }

    // A day of the month paired with its position, sortable by position
    public class SpannedTextItem implements Comparable {

        /**
         * Holds styled text, so any spans set on the builder travel with the item. The builder is
         * kept as passed in, not copied.
         */
        SpannableStringBuilder text;
        int position;

        public SpannedTextItem(SpannableStringBuilder text, int position) {
            this.text = text;
            this.position = position;
        }

        public SpannableStringBuilder getText() {
            return this.text;
        }

        /**
         * Same ascending rule as in LabeledPosition. Items with equal positions compare as 0, so a
         * stable sort such as Collections.sort keeps them in insertion order.
         */
        public int compareByPosition(MainActivity.SpannedTextItem x) {
            if (this.position < x.position)
                return -1;
            if (this.position > x.position)
                return 1;
            return 0;
        }

        @Override
        public int compareTo(Object o) {
            // Mixing this type with the other position types in one sorted list fails here with
            // ClassCastException.
            return compareByPosition((MainActivity.SpannedTextItem) o);
        }

    }

    // A month name paired with its position in the year, sortable by position
    public class SpannedSortItem implements Comparable {

        SpannableStringBuilder text;
        int position;

        /**
         * The position alone decides the sort order. The text can be anything, including an empty
         * builder.
         */
        public SpannedSortItem(SpannableStringBuilder text, int position) {
            this.text = text;
            this.position = position;
        }

        public SpannableStringBuilder getText() {
            return this.text;
        }

        public int compareByPosition(MainActivity.SpannedSortItem x) {
            if (this.position < x.position)
                return -1;
            if (this.position > x.position)
                return 1;
            return 0;
        }

        @Override
        public int compareTo(Object o) {
            // Delegates to compareByPosition after a cast, so sorting a list of these orders the
            // entries by ascending position.
            return compareByPosition((MainActivity.SpannedSortItem) o);
        }


    }
}
