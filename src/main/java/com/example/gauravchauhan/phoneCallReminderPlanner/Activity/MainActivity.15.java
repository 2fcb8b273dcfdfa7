/*
 * Defines the main activity, which acts as the receiver for a large set of reminder, list and
 * selection callbacks and holds its status text, filter choice, floating button, four animations
 * and four boolean flags as instance state. Three small inner holder classes pair a piece of text
 * with an integer position. Each holder implements Comparable by position in ascending order, so
 * lists of holders can be put into positional order with a standard sort and then read back
 * through their getters.
 */
package com.example.gauravchauhan.phoneCallReminderPlanner.Activity;

import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.preference.PreferenceManager;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.DynamicDrawableSpan;
import android.text.style.ImageSpan;
import android.text.style.StyleSpan;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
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
import com.example.gauravchauhan.phoneCallReminderPlanner.model.ReminderRecord;
import com.example.gauravchauhan.phoneCallReminderPlanner.styling.ViewStyler;
import com.google.android.gms.ads.AdView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.mobitronix.gauravchauhan.phoneCallReminderPlanner.free.R;

import io.realm.Realm;
import io.realm.RealmQuery;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Implements fifteen callback interfaces, so other components can be handed this single activity
 * instance as the target for all of those events.
 */
public class MainActivity extends AppCompatActivity implements ReminderSource, SnoozeListener,
        ListLoadListener, ToggleListener, ReminderAddListener,
        ReminderUpdateListener, ReminderCopyListener, ReminderChangeListener,
        ReminderMoveListener, DayListener, ContactListener,
        DismissListener, Archivable, Dismissable, Selectable {
    private TextView statusText;
    /**
     * Starts as null until something assigns it, so any code that reads it before then has to
     * handle the null case.
     */
    private String selectedFilter;
    private Animation fabRotateAnim;
    private Animation fabRotateBackAnim;
    private Animation hideLayoutAnimation;
    private Animation menuShowAnim;
    private FloatingActionButton floatingButton;
    boolean flagK = false;
    boolean flagL = true;
    boolean flagM = false;
    boolean flagN = false;


    /**
     * Being a non-static inner class, each instance keeps a reference to the enclosing activity
     * and can only be created through an activity instance.
     */
    public class SpannedSortItem implements Comparable {
        SpannableStringBuilder text;
        int position;

        @Override
        public int compareTo(Object o) {
            // The raw Comparable signature means the argument is cast here, so comparing against
            // any other type, including the look-alike holder classes below, throws
            // ClassCastException.
            return compareByPosition((SpannedSortItem) o);
        }

        public SpannedSortItem(SpannableStringBuilder text, int position) {

            this.text = text;
            this.position = position;
        }

        public SpannableStringBuilder getText() {
            return text;
        }

        /**
         * Compares with explicit less-than and greater-than checks instead of subtracting
         * positions, so extreme values such as Integer.MIN_VALUE against Integer.MAX_VALUE still
         * order correctly. For example, positions 3 and 7 give -1, so the item at 3 sorts first.
         */
        public int compareByPosition(SpannedSortItem other) {
            if (this.position < other.position) {
                return -1;
            } else if (this.position > other.position) {
                return 1;
            }
            return 0;
        }
    }

    /**
     * Has the same shape and ordering as SpannedSortItem, but the two are separate types, so their
     * instances cannot be compared with each other or sorted together in one list.
     */
    public class OrderedSpannable implements Comparable {
        SpannableStringBuilder text;
        int position;

        @Override
        public int compareTo(Object o) {
            // Uses the same casting pattern as the other holders, so a list must hold only
            // OrderedSpannable instances.
            return compareByPosition((OrderedSpannable) o);
        }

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
    }

    /**
     * Works like the two spannable holders, but carries a plain String label with no styling
     * spans.
     */
    public class OrderedString implements Comparable {
        String label;
        int position;

        @Override
        public int compareTo(Object o) {
            return compareByPosition((OrderedString) o);
        }

        public OrderedString(String label, int position) {

            this.label = label;
            this.position = position;
        }

        public String getLabel() {
            return label;
        }

        /**
         * Equal positions return 0, so a stable sort such as Collections.sort leaves tied labels
         * in the order they were added; positions 5 and 5 compare as equal.
         */
        public int compareByPosition(OrderedString other) {
            if (this.position < other.position) {
                return -1;
            } else if (this.position > other.position) {
                return 1;
            }
            return 0;
        }
    }
}
