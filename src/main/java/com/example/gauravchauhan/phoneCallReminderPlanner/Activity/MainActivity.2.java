/*
 * Declares the app's main screen as an AppCompatActivity that also implements fifteen callback
 * interfaces from the app's callback package. Other components can hold it as any one of those
 * types and see only that slice of its methods, while one activity instance receives every kind of
 * event. It keeps three private Spinner references as instance fields. They belong to that
 * activity instance and are reachable only through its own methods.
 */
package com.example.gauravchauhan.phoneCallReminderPlanner.Activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.SpannableStringBuilder;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import com.example.gauravchauhan.phoneCallReminderPlanner.Application.MyApplication;
import com.example.gauravchauhan.phoneCallReminderPlanner.adapter.AlarmDaysCallback;
import com.example.gauravchauhan.phoneCallReminderPlanner.adapter.ContactRepository;
import com.example.gauravchauhan.phoneCallReminderPlanner.adapter.EmptyCallback;
import com.example.gauravchauhan.phoneCallReminderPlanner.adapter.EmptyListener;
import com.example.gauravchauhan.phoneCallReminderPlanner.adapter.EmptyTrigger;
import com.example.gauravchauhan.phoneCallReminderPlanner.adapter.RefreshCallback;
import com.example.gauravchauhan.phoneCallReminderPlanner.adapter.ViewStyler;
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
import com.example.gauravchauhan.phoneCallReminderPlanner.util.AlarmScheduler;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.mobitronix.gauravchauhan.phoneCallReminderPlanner.free.R;

import io.realm.Realm;
import io.realm.RealmChangeListener;
import io.realm.RealmResults;
import java.util.ArrayList;

/**
 * The class is concrete, so it must supply every abstract method of each interface it implements.
 * If an abstract method is added to any of these interfaces, a body has to be added here before
 * the class compiles. Casting this activity to one interface does not limit what the same object
 * can do through another.
 */
public class MainActivity extends AppCompatActivity implements ReminderSource, SnoozeListener, ListLoadListener,ToggleListener, ReminderAddListener, ReminderUpdateListener, ReminderCopyListener, ReminderChangeListener, ReminderMoveListener, DayListener, ContactListener, DismissListener, Archivable, Dismissable, Selectable {
    /**
     * These three fields are written fully qualified even though Spinner is imported, and both
     * forms name the same android.widget.Spinner type. Each starts as null until it is assigned,
     * so calling a method on one before assignment throws a NullPointerException.
     */
    private android.widget.Spinner statusSpinner;
    private android.widget.Spinner categorySpinner;
    private android.widget.Spinner sortSpinner;
}
