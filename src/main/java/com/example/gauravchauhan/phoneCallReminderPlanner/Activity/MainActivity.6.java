/*
 * Holds the state of the app's main screen activity, which implements many callback interfaces so
 * it can itself be handed out as the listener for each of them. It keeps a Realm handle, two Realm
 * result sets each paired with its own change listener, the floating buttons and cards of the
 * menu, and their animations. Boolean flags record pending permission, import and reload work. The
 * only behaviour defined here is a touch listener that records that the user has touched a view
 * without consuming the touch.
 */
package com.example.gauravchauhan.phoneCallReminderPlanner.Activity;

import android.app.SearchManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.preference.PreferenceManager;
import android.text.SpannableStringBuilder;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.cardview.widget.CardView;
import androidx.drawerlayout.widget.DrawerLayout;
import com.example.gauravchauhan.phoneCallReminderPlanner.Application.MyApplication;
import com.example.gauravchauhan.phoneCallReminderPlanner.NavigationDrawerFragment;
import com.example.gauravchauhan.phoneCallReminderPlanner.Services.ContactListStoreService_foreground;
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
import com.example.gauravchauhan.phoneCallReminderPlanner.styling.ViewStyler;
import com.google.android.gms.ads.AdView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.mobitronix.gauravchauhan.phoneCallReminderPlanner.free.R;
import io.realm.RealmResults;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

/**
 * Because the activity implements every listener and source interface itself, collaborators can be
 * given this instance directly instead of separate callback objects.
 */
public class MainActivity extends AppCompatActivity implements ReminderSource,
        SnoozeListener, ListLoadListener, ToggleListener, ReminderAddListener, ReminderUpdateListener, ReminderCopyListener, ReminderChangeListener, ReminderMoveListener, DayListener, ContactListener, DismissListener, Archivable, Dismissable, Selectable
{
    private String statusText;

    /**
     * The filter starts as "All" before the user picks anything.
     */
    private String selectedFilter = "All";
    private FloatingActionButton addAlarmFab2;
    private FloatingActionButton fabQuick;
    private FloatingActionButton fabWidget;
    private FloatingActionButton fourthFab;
    /**
     * Realm results are live views tied to this Realm instance, so they stay valid only while it
     * remains open.
     */
    private io.realm.Realm realm;
    private Animation menuShowAnim;
    private CardView basicAlarmCard;
    private CardView advancedAlarmCard;
    private CardView cardWidgetOption;
    private CardView cardImport;
    private CardView alarmCard;
    private FloatingActionButton mainFab;
    private androidx.appcompat.app.AlertDialog loadingDialog;
    /**
     * This result set and the one below each have a matching change listener further down, so a
     * listener can be registered or removed for each set separately.
     */
    private RealmResults<ReminderRecord> alarmResults;
    private RealmResults<ReminderRecord> permanentResults;
    /**
     * These flags start false by Java's field defaults, so nothing counts as pending until code
     * sets them.
     */
    private boolean sortPermissionPending;
    private boolean alarmPermissionPending;
    private boolean importRequested;
    private boolean reloadPending;
    private boolean isFilterSet;
    private io.realm.RealmChangeListener resultsListener;
    private io.realm.RealmChangeListener permanentResultsListener;

    /**
     * Package-private rather than private, unlike the other fields.
     */
    Animation fadeInAnimation;
    Animation fadeOutAnimation;

    /**
     * Attached to a view, this records that the user has interacted with it.
     */
    private View.OnTouchListener firstTouchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View view, MotionEvent motionEvent) {
            // Nothing here resets the flag, so after the first touch it stays true on later
            // touches.
            isFilterSet = true;

            // Returning false leaves the event unconsumed, so the view's own touch handling still
            // runs after the flag is set.
            return false;
        }
    };
    /**
     * A fixed per-instance string, the same for every instance.
     */
    final String tag = "[tone]";
}
