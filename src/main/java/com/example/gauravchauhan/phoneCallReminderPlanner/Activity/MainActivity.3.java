/*
 * Declares an activity that implements a long list of callback interfaces, so the activity object
 * can itself be handed to anything expecting one of those listeners. It nests three small
 * comparable wrappers, each pairing a text value with an int position and ordering by ascending
 * position, so lists of them can be sorted back into position order. The remaining fields hold
 * layout and text-view references, a Realm result set of ReminderRecord objects, the current
 * filter string and several callback objects; none of them shares state with the wrappers.
 */
package com.example.gauravchauhan.phoneCallReminderPlanner.Activity;

import android.Manifest;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.PowerManager;
import android.preference.PreferenceManager;
import android.speech.tts.TextToSpeech;
import android.text.SpannableStringBuilder;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.example.gauravchauhan.phoneCallReminderPlanner.Application.MyApplication;
import com.example.gauravchauhan.phoneCallReminderPlanner.NavigationDrawerFragment;
import com.example.gauravchauhan.phoneCallReminderPlanner.Widgets.AlarmPlusRecyclerView;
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
import com.example.gauravchauhan.phoneCallReminderPlanner.styling.AlarmDaysCallback;
import com.example.gauravchauhan.phoneCallReminderPlanner.styling.ContactRepository;
import com.example.gauravchauhan.phoneCallReminderPlanner.styling.EmptyCallback;
import com.example.gauravchauhan.phoneCallReminderPlanner.styling.EmptyTrigger;
import com.example.gauravchauhan.phoneCallReminderPlanner.styling.RefreshCallback;
import com.example.gauravchauhan.phoneCallReminderPlanner.styling.SpacingItemDecoration;
import com.example.gauravchauhan.phoneCallReminderPlanner.styling.SwipeToDeleteCallback;
import com.example.gauravchauhan.phoneCallReminderPlanner.styling.ViewStyler;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.mobitronix.gauravchauhan.phoneCallReminderPlanner.free.R;

import io.realm.Realm;
import io.realm.RealmResults;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

public class MainActivity extends AppCompatActivity implements ReminderSource, SnoozeListener, ListLoadListener, ToggleListener, ReminderAddListener, ReminderUpdateListener, ReminderCopyListener, ReminderChangeListener, ReminderMoveListener, DayListener, ContactListener, DismissListener, Archivable, Dismissable, Selectable{


    /**
     * Non-static inner class, so each instance keeps a reference to its enclosing activity and can
     * only be created from an activity instance; natural order is ascending position.
     */
    public class SpannedSortItem implements Comparable{
        SpannableStringBuilder text;
        int position;
        @Override
        public int compareTo(Object o) {
            // Raw Comparable: a non-SpannedSortItem argument throws ClassCastException here, and
            // null passes the cast but then throws NullPointerException when comparePosition reads
            // o.position.
            return comparePosition((SpannedSortItem)o);
        }

        public SpannedSortItem(SpannableStringBuilder text, int position){
            this.text = text;
            this.position = position;
        }

        public SpannableStringBuilder getText(){
            return text;
        }

        /**
         * Explicit three-way comparison rather than subtraction, which cannot overflow: for
         * positions Integer.MIN_VALUE and 1, subtraction would wrap to a positive result, while
         * this returns -1; for 2 versus 5 it also returns -1.
         */
        public int comparePosition(SpannedSortItem o){
            if(this.position < o.position){
                return -1;
            }else if(this.position > o.position){
                return 1;
            }else{
                // Equal positions compare as 0, so Collections.sort, which is stable, keeps tied
                // items in their original order, but a sorted set would keep only one of them.
                return 0;
            }
        }
    }


    /**
     * Same ordering contract as SpannedSortItem under different member names: ascending by
     * position, ClassCastException on a foreign type, and 0 for equal positions.
     */
    public class OrderedSpannable implements Comparable{
        SpannableStringBuilder text;
        int position;
        @Override
        public int compareTo(Object o) {
            return compareByPosition((OrderedSpannable)o);
        }

        public OrderedSpannable(SpannableStringBuilder text, int position){
            this.text = text;
            this.position = position;
        }

        public SpannableStringBuilder getText(){
            return text;
        }

        /**
         * Example: positions 7 and 3 return 1, so the item at 7 sorts after the item at 3.
         */
        public int compareByPosition(OrderedSpannable o){
            if(this.position < o.position){
                return -1;
            }else if(this.position > o.position){
                return 1;
            }else{
                return 0;
            }
        }
    }


    /**
     * Plain String variant of the same wrapper, ordered only by position; the label takes no part
     * in the comparison.
     */
    public class OrderedString implements Comparable{
        String label;
        int position;
        @Override
        public int compareTo(Object o) {
            return compareByPosition((OrderedString)o);
        }

        public OrderedString(String label, int position){
            this.label = label;
            this.position = position;
        }

        public String getLabel(){
            return label;
        }

        /**
         * Ties return 0 even when the labels differ, so two entries at the same position are
         * treated as equal for ordering.
         */
        public int compareByPosition(OrderedString o){
            if(this.position < o.position){
                return -1;
            }else if(this.position > o.position){
                return 1;
            }else{
                return 0;
            }
        }
    }

    /**
     * All view references in this class are null until assigned, so any use before that throws
     * NullPointerException.
     */
    private LinearLayout importLayout, labelQuickLayout, labelWidgetLayout, labelImportLayout;

    /**
     * Query results over ReminderRecord objects; Realm results can only be used on the thread
     * whose Realm instance produced them.
     */
    private RealmResults<ReminderRecord> alarmResults;

    private TextView filterSelectedView, filterCountText, noRemindersText, statusText;

    /**
     * Null until a filter is chosen, so code comparing it must handle null.
     */
    private String selectedFilter;

    private RefreshCallback refreshListener;

    /**
     * Typed as EmptyTrigger; the name alone does not show what it triggers, so check the type
     * before relying on it.
     */
    private EmptyTrigger phoneCallRepository;

    private AlarmDaysCallback alarmCallback;

    private ContactRepository contactRepository;

    /**
     * Like the other callback fields, this one stays null until assigned.
     */
    private EmptyCallback noopCallback;
}
