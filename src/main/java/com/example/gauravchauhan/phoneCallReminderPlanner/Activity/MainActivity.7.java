/*
 * Declares the main screen activity, which takes on many reminder callback roles and holds its
 * list widget, adapter, a Realm results listener, several text fields and boolean flags. Three
 * nested holder types pair a payload (styled text or a plain label) with an integer position. Each
 * holder orders itself by position alone, so sorting a list of them puts payloads in ascending
 * position order and ignores the payload itself. Each compareTo casts its argument to its own
 * type, so holders of different types must not share one sorted collection.
 */
package com.example.gauravchauhan.phoneCallReminderPlanner.Activity;

import android.Manifest;
import android.app.SearchManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.DynamicDrawableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.text.style.RelativeSizeSpan;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import com.example.gauravchauhan.phoneCallReminderPlanner.Widgets.AlarmPlusRecyclerView;
import com.example.gauravchauhan.phoneCallReminderPlanner.adapter.ViewStyler;
import com.example.gauravchauhan.phoneCallReminderPlanner.callback.ListLoadListener;
import com.example.gauravchauhan.phoneCallReminderPlanner.callback.ReminderSource;
import com.example.gauravchauhan.phoneCallReminderPlanner.callback.SnoozeListener;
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
import com.example.gauravchauhan.phoneCallReminderPlanner.util.AlarmScheduler;
import com.google.android.gms.ads.AdView;
import com.mobitronix.gauravchauhan.phoneCallReminderPlanner.free.R;
import io.realm.Case;
import io.realm.Realm;
import io.realm.RealmChangeListener;
import io.realm.RealmResults;
import io.realm.Sort;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

/**
 * The activity implements every one of these callback interfaces itself, so it can be passed
 * wherever any of them is expected, and one object receives all those events.
 */
public class MainActivity extends AppCompatActivity implements ReminderSource,
        SnoozeListener, ListLoadListener,
        ToggleListener, ReminderAddListener, ReminderUpdateListener, ReminderCopyListener,
        ReminderChangeListener, ReminderMoveListener, DayListener, ContactListener, DismissListener,
        Archivable, Dismissable, Selectable {

    private  AlarmPlusRecyclerView alarmList;
    private  ViewStyler alarmAdapter;
    /**
     * Typed to results of ReminderRecord queries, so it can be registered on a RealmResults of
     * that model and is called when those results change.
     */
    private RealmChangeListener<RealmResults<ReminderRecord>> resultsListener;
    private String queryString,pendingText,searchQuery;
    /**
     * flagL starts true while flagK, flagM and flagN start false. They are package-private rather
     * than private, so other classes in this package can read and set them.
     */
    boolean flagK=false,flagL=true,flagM=false;
    boolean flagN=false;


    /**
     * This is a non-static inner class, so each instance keeps a reference to the enclosing
     * activity and can only be created through an activity instance.
     */
    public class SpannedSortItem implements Comparable {
        SpannableStringBuilder text;
        int position;

        //positive if this object should be ordered after the right parameter
        @Override
        public int compareTo(Object item) {
            // An argument of another type throws ClassCastException, and null throws
            // NullPointerException once its position is read.
            return compareByPosition((SpannedSortItem) item);
        }

        public SpannedSortItem(SpannableStringBuilder t, int p) {
            text = t;
            position = p;
        }

        public SpannableStringBuilder getText() {
            return text;
        }

        /**
         * Plain comparisons are used here instead of returning position - c.position, which can
         * overflow. For example, 2000000000 against -2000000000 would subtract to a negative int
         * and wrongly order the larger first, while this returns 1. Equal positions return 0, so a
         * stable sort such as Collections.sort keeps those items in insertion order.
         */
        public int compareByPosition(SpannedSortItem c) {
            if (position > c.position) return 1;
            if (position == c.position) return 0;
            return -1;
        }
    }

    /**
     * Same fields and ordering as SpannedSortItem, but a distinct type, so its compareTo accepts
     * only SpannedTextItem arguments.
     */
    public class SpannedTextItem implements Comparable {
        SpannableStringBuilder text;
        int position;

        //positive if this object should be ordered after the right parameter
        @Override
        public int compareTo(Object item) {
            return compareByPosition((SpannedTextItem) item);
        }

        public SpannedTextItem(SpannableStringBuilder t, int p) {
            text = t;
            position = p;
        }

        public SpannableStringBuilder getText() {
            return text;
        }

        /**
         * Positions 3 against 7 give -1, 7 against 3 give 1, and 5 against 5 give 0, which yields
         * ascending order when sorted.
         */
        public int compareByPosition(SpannedTextItem c) {
            if (position > c.position) return 1;
            if (position == c.position) return 0;
            return -1;
        }
    }


    /**
     * The label is kept exactly as given and plays no part in ordering, so two items with
     * different labels and the same position compare as equal.
     */
    public class LabeledPosition implements Comparable {
        String label;
        int position;

        //positive if this object should be ordered after the right parameter
        @Override
        public int compareTo(Object item) {
            return compareByPosition((LabeledPosition) item);
        }

        public LabeledPosition(String l, int p) {
            label = l;
            position = p;
        }

        public String getLabel() {
            return label;
        }

        public int compareByPosition(LabeledPosition c) {
            if (position > c.position) return 1;
            if (position == c.position) return 0;
            return -1;
        }
    }
}
