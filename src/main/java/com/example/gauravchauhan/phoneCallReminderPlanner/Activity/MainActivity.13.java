/*
 * Declares the state fields of the app's main activity and three small nested holder types, each
 * pairing text (a styled SpannableStringBuilder or a plain String) with an integer position. Each
 * holder's natural ordering is ascending position, so a list of holders sorted by that ordering
 * comes out in position order. Each compareTo casts its argument to its own holder type and passes
 * it to compareByPosition, so a list must hold only one holder type.
 */
package com.example.gauravchauhan.phoneCallReminderPlanner.Activity;
import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.CountDownTimer;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.text.SpannableStringBuilder;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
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
import com.example.gauravchauhan.phoneCallReminderPlanner.styling.ViewStyler;
import com.example.gauravchauhan.phoneCallReminderPlanner.util.AlarmScheduler;
import com.google.ads.consent.ConsentInfoUpdateListener;
import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.mobitronix.gauravchauhan.phoneCallReminderPlanner.free.R;
import io.realm.RealmResults;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * The activity implements every callback interface listed here, so a component given a reference
 * to it can call it through any of those interfaces.
 */
public class MainActivity extends AppCompatActivity implements com.example.gauravchauhan.phoneCallReminderPlanner.callback.ReminderSource, com.example.gauravchauhan.phoneCallReminderPlanner.callback.SnoozeListener,
        com.example.gauravchauhan.phoneCallReminderPlanner.callback.ListLoadListener, ToggleListener, ReminderAddListener, ReminderUpdateListener,
        ReminderCopyListener, ReminderChangeListener, ReminderMoveListener, DayListener, ContactListener, DismissListener, Archivable, Dismissable, Selectable {
    private FloatingActionButton addAlarmFab2;
    private FloatingActionButton fabWidget;
    private FloatingActionButton fabQuick;
    private LinearLayout overlayLayout;
    private BroadcastReceiver connectivityReceiver;
    /**
     * Holds Realm query results typed to ReminderRecord, and is null until assigned.
     */
    private RealmResults<ReminderRecord> alarmResults;
    boolean flagK = false;
    boolean flagL = true;
    boolean flagM = false;
    private String selectedFilter;
    private boolean importRequested;
    boolean flagN = false;

    /**
     * Wraps styled text with the position it should take when sorted; equal positions compare as
     * 0, so a stable sort keeps their original relative order.
     */
    public class SpannedSortItem implements Comparable {

        SpannableStringBuilder text;
        int position;

        @Override
        public int compareTo(Object o) {
            // The parameter is a raw Object, so nothing is checked at compile time; comparing
            // against a holder of another type throws ClassCastException at this cast.
            return compareByPosition((SpannedSortItem) o);
        }

        public SpannedSortItem(SpannableStringBuilder text, int position) {
            this.text = text;
            this.position = position;
        }

        public SpannableStringBuilder getText() {
            return this.text;
        }


        /**
         * Uses explicit comparisons rather than subtracting positions, so extreme values cannot
         * overflow: comparing Integer.MIN_VALUE with 1 returns -1, whereas the subtraction would
         * wrap to a positive number. For example, positions 3 and 7 give -1, 7 and 7 give 0, and 9
         * and 2 give 1.
         */
        public int compareByPosition(SpannedSortItem another) {
            return position < another.position ? -1
                    : position == another.position ? 0 : 1;
        }

    }

    /**
     * Has the same structure and ordering as SpannedSortItem, but it is a separate type, so
     * instances of the two cannot be compared with each other.
     */
    public class OrderedSpannable implements Comparable {

        SpannableStringBuilder text;
        int position;

        @Override
        public int compareTo(Object o) {
            // A non-OrderedSpannable argument throws ClassCastException here, including a
            // SpannedSortItem holding identical fields.
            return compareByPosition((OrderedSpannable) o);
        }

        public OrderedSpannable(SpannableStringBuilder text, int position) {
            this.text = text;
            this.position = position;
        }

        public SpannableStringBuilder getText() {
            return this.text;
        }


        /**
         * Returns -1, 0 or 1 by position alone and ignores the text, so two items with different
         * text but the same position compare as equal in order.
         */
        public int compareByPosition(OrderedSpannable another) {
            return position < another.position ? -1
                    : position == another.position ? 0 : 1;
        }

    }

    /**
     * Plain-string counterpart of the two styled holders, ordered the same way by ascending
     * position.
     */
    public class OrderedString implements Comparable {

        String label;
        int position;

        @Override
        public int compareTo(Object o) {
            // Casting here limits comparison to other OrderedString instances.
            return compareByPosition((OrderedString) o);
        }

        public OrderedString(String label, int position)
        {
            this.label = label;
            this.position = position;
        }

        public String getLabel() {
            return this.label;
        }


        /**
         * For example, labels at positions 5, 1 and 3 sort to the order 1, 3, 5, whatever their
         * label contents.
         */
        public int compareByPosition(OrderedString another) {
            return position < another.position ? -1
                    : position == another.position ? 0 : 1;
        }
    }

    /**
     * Package-private and null until assigned, because Java gives reference fields a default value
     * of null.
     */
    AdRequest adRequest;
}
