/*
 * Declares the main screen as an AppCompatActivity that implements a set of reminder, listener and
 * selection callback interfaces. It holds fields for an overlay layout, an ad view and ad request,
 * a fade-in animation, two boolean flags, a broadcast receiver, and a Realm handle with a result
 * set and a change listener. Three nested types each pair a piece of text with an integer position
 * and order themselves by that position alone, ascending. A collection of them can therefore be
 * sorted back into positional order, and the text never takes part in the ordering.
 */
package com.example.gauravchauhan.phoneCallReminderPlanner.Activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.OpenableColumns;
import android.speech.tts.TextToSpeech;
import android.text.SpannableStringBuilder;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import com.example.gauravchauhan.phoneCallReminderPlanner.Services.DatabaseRestoreIntentService;
import com.example.gauravchauhan.phoneCallReminderPlanner.adapter.ViewStyler;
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
import com.example.gauravchauhan.phoneCallReminderPlanner.model.CallReminder;
import com.example.gauravchauhan.phoneCallReminderPlanner.model.ReminderRecord;
import com.example.gauravchauhan.phoneCallReminderPlanner.utils.AlarmScheduler;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.AdRequest;

import io.realm.RealmResults;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;

public class MainActivity extends AppCompatActivity implements ReminderSource, SnoozeListener, ListLoadListener,
                                          ToggleListener, ReminderAddListener, ReminderUpdateListener, ReminderCopyListener,
                                          ReminderChangeListener, ReminderMoveListener, DayListener,
                                          ContactListener, DismissListener, Archivable, Dismissable, Selectable {

    // ==================== UI ====================

    private LinearLayout overlayLayout;

    // =================== AD ======================

    AdView adView;
    AdRequest adRequest;

    private boolean permissionAsked;
    Animation fadeInAnimation;
    private boolean reloadPending;
    private BroadcastReceiver connectivityReceiver;

    // ================= REALM ===================

    private io.realm.Realm realm;
    private RealmResults<ReminderRecord> alarmResults;
    private io.realm.RealmChangeListener resultsListener;

    /**
     * Wraps styled text with a sort position. Because it is a non-static inner class, each
     * instance keeps a reference to the enclosing activity and must be built through one, for
     * example activity.new SpannedSortItem(text, 2).
     */
    public class SpannedSortItem implements Comparable {
        SpannableStringBuilder text;
        int position;
        /**
         * The untyped argument is cast, so comparing against any other type throws
         * ClassCastException. A null argument fails with NullPointerException when its position is
         * read in compareByPosition.
         */
        @Override
        public int compareTo(Object o) {
            SpannedSortItem that = (SpannedSortItem)o;
            return this.compareByPosition(that);
        }

        public SpannedSortItem(SpannableStringBuilder text, int position) {
            this.text = text;
            this.position = position;
        }

        public SpannableStringBuilder getText() {
            return text;
        }

        /**
         * Uses explicit branches rather than subtracting positions, so extreme values cannot
         * overflow. Integer.MIN_VALUE against 1 gives -1, where subtraction would wrap to a
         * positive number. Positions 3 and 7 give -1, so 3 sorts first. Equal positions give 0, so
         * a stable sort such as Collections.sort keeps those items in their original order.
         */
        public int compareByPosition(SpannedSortItem o) {
            if (this.position < o.position) {
                return -1;
            } else if (this.position > o.position) {
                return 1;
            } else {
                return 0;
            }
        }
    }


    /**
     * Follows the same ordering rule as SpannedSortItem: only position decides and the text is
     * ignored. Two items with different text but equal positions therefore compare as equal.
     */
    public class OrderedSpannable implements Comparable {
        SpannableStringBuilder text;
        int position;
        @Override
        public int compareTo(Object o) {
            OrderedSpannable that = (OrderedSpannable)o;
            return this.compareByPosition(that);
        }

        public OrderedSpannable(SpannableStringBuilder text, int position) {
            this.text = text;
            this.position = position;
        }

        public SpannableStringBuilder getText() {
            return text;
        }

        public int compareByPosition(OrderedSpannable o) {
            if (this.position < o.position) {
                return -1;
            } else if (this.position > o.position) {
                return 1;
            } else {
                return 0;
            }
        }
    }

    /**
     * Plain-string counterpart of the two spannable wrappers, ordered the same way by position and
     * likewise tied to an enclosing activity instance.
     */
    public class OrderedString implements Comparable {
        String label;
        int position;
        @Override
        public int compareTo(Object o) {
            OrderedString that = (OrderedString)o;
            return this.compareByPosition(that);
        }

        public OrderedString(String label, int position) {
            this.label = label;
            this.position = position;
        }

        public String getLabel() {
            return label;
        }

        /**
         * Returns only -1, 0 or 1. For positions 5 and 2, the second branch yields 1, which places
         * this label after the other.
         */
        public int compareByPosition(OrderedString o) {
            if (this.position < o.position) {
                return -1;
            } else if (this.position > o.position) {
                return 1;
            } else {
                return 0;
            }
        }
    }
}
