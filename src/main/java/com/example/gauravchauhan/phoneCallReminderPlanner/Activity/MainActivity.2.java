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
 * Main screen. It holds the filter spinners, the date-range toggle, the banner ad and the live
 * Realm results shown through alarmAdapter, and it implements the callback interfaces so it can be
 * passed directly as each listener.
 */
public class MainActivity extends AppCompatActivity implements ReminderSource, SnoozeListener, ListLoadListener,ToggleListener, ReminderAddListener, ReminderUpdateListener, ReminderCopyListener, ReminderChangeListener, ReminderMoveListener, DayListener, ContactListener, DismissListener, Archivable, Dismissable, Selectable {


    /**
     * Pairs a styled text with an integer position. Sorting uses only the position, so list order
     * can be restored after the texts are built.
     */
    public class SpannedSortItem implements Comparable {

        SpannableStringBuilder text;
        int position;

        public SpannedSortItem(SpannableStringBuilder text, int position) {
            this.text = text;
            this.position = position;
        }

        public SpannableStringBuilder getText() {
            return text;
        }

        /**
         * Explicit comparisons instead of returning this.position - other.position, which can
         * overflow. For example, 1 - Integer.MIN_VALUE wraps to a negative number and would order
         * the pair backwards.
         */
        public int compareByPosition(SpannedSortItem other) {
            if (this.position < other.position) {
                return -1;
            }
            else if (this.position > other.position) {
                return 1;
            }
            else {
                return 0;
            }
        }

        @Override
        public int compareTo(Object other) {
            // The raw Comparable forces a cast. Comparing against anything that is not a
            // SpannedSortItem throws ClassCastException, and comparing against null throws
            // NullPointerException. Equal positions return 0, so a stable sort keeps such items in
            // insertion order.
            return compareByPosition((SpannedSortItem) other);
        }
    }

    public class OrderedSpannable implements Comparable {

        SpannableStringBuilder text;
        int position;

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
            }
            else if (this.position > other.position) {
                return 1;
            }
            else {
                return 0;
            }
        }

        @Override
        public int compareTo(Object other) {
            // Same contract as SpannedSortItem: only OrderedSpannable instances can be compared,
            // and ties on position compare as equal.
            return compareByPosition((OrderedSpannable) other);
        }
    }

    /**
     * Plain-string counterpart of OrderedSpannable, ordered only by position.
     */
    public class OrderedString implements Comparable {

        String label;
        int position;

        public OrderedString(String label, int position) {
            this.label = label;
            this.position = position;
        }

        public String getLabel() {
            return label;
        }

        public int compareByPosition(OrderedString other) {
            if (this.position < other.position) {
                return -1;
            }
            else if (this.position > other.position) {
                return 1;
            }
            else {
                return 0;
            }
        }

        @Override
        public int compareTo(Object other) {
            // Only OrderedString instances can be compared; equal positions compare as 0 and the
            // labels play no part in the ordering.
            return compareByPosition((OrderedString) other);
        }
    }

    boolean flagK = false, flagL = true, flagM = false, flagN = false;

    private boolean reminderSet = false;

    final String tag = "[tone]";

    private boolean permissionAsked = false;

    private ArrayList<String> typeNames = new ArrayList<>();
    private android.widget.Spinner sortBySpinner;

    private boolean sortPermissionPending = false;
    private boolean alarmPermissionPending = false;

    private boolean importRequested = false;

    private boolean reloadPending = false;

    private ArrayList<String> sortByItems = new ArrayList<>();
    private int sortByIndex = 0;

    private String typeValue;

    private boolean typeTouched = false;
    private TextView typeSelectedView;

    private TextView contactSelectedView;
    private TextView repeatSelectedView;
    private TextView daySelectedView;

    private boolean contactTouched = false, repeatTouched = false, dayTouched = false;

    private ArrayList<String> contactNames = new ArrayList<>();
    private String contactValue = "All";
    private android.widget.Spinner contactSpinner;

    private ArrayList<String> statusNames = new ArrayList<>();
    private String alarmTypeFilter = "All";
    private android.widget.Spinner statusSpinner;

    private boolean statusTouched = false;
    private TextView statusSelectedView;

    private android.widget.Spinner criticalitySpinner;
    private ArrayList<String> criticalityItems = new ArrayList<>();
    private String criticalityFilter = "Any";

    private TextView sortSelectionView;

    private ArrayList<String> categoryItems = new ArrayList<>();
    private String categorySelection = "Any";
    private android.widget.Spinner categorySpinner;
    private android.widget.Spinner sortSpinner;

    private int categoryIndex;
    private String selectedSort;

    private int dateRangeMode;
    private Button allRangeButton;
    private Button customRangeButton;
    private TextView allRangeLabel;
    private TextView customRangeLabel;
    private LinearLayout customRangeLayout;

    private RealmResults<ReminderRecord> alarmResults;

    private RealmResults<ReminderRecord> permanentResults;

    private ViewStyler alarmAdapter;

    TextView emptyView;

    AdView adView;
    Animation fadeInAnimation, fadeOutAnimation;
    boolean pendingFlag;

    AdRequest adRequest;
    
    private int requestCode = 1982;

    /**
     * Records both the index and the text of the chosen sort-by entry, then highlights the
     * selected view.
     */
    private AdapterView.OnItemSelectedListener sortByItemListener = new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            sortByIndex = position;
            String selectedItem = parent.getItemAtPosition(position).toString();
            typeValue = selectedItem;
            // Every selection clears the touch flag, so it stays true only between a touch and the
            // next selection.
            typeTouched = false;
            // Posted so the color is applied on a later pass of the UI thread. getSelectedView()
            // can return null at that point, hence the check.
            sortBySpinner.post(new Runnable() {
                @Override
                public void run() {
                    TextView selectedView = (TextView) sortBySpinner.getSelectedView();
                    if (selectedView != null) {
                        selectedView.setTextColor(ContextCompat.getColor(MainActivity.this, R.color.colorGroupButtonsSelected));
                    }
                }
            });
            // This synchronous read happens before the posted Runnable runs, so it may return the
            // view for the previous selection or null. That value is what ViewStyler receives.
            typeSelectedView = (TextView) sortBySpinner.getSelectedView();
            TextView[] selectedViewsArray = {typeSelectedView};
            ViewStyler.styleViews(MainActivity.this, selectedViewsArray);
        }
        @Override
        public void onNothingSelected(AdapterView<?> parent) {
        }
    };

    private View.OnTouchListener sortByTouchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // Marks the change as user-driven. Returning false leaves the touch unconsumed, so the
            // spinner still opens and handles the event normally.
            typeTouched = true;
            return false;
        }
    };

    /**
     * Stores the chosen contact text in contactValue, which starts as "All" before any selection.
     */
    private AdapterView.OnItemSelectedListener contactItemListener = new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            String selectedItem = parent.getItemAtPosition(position).toString();
            contactValue = selectedItem;
            contactTouched = false;
            contactSpinner.post(new Runnable() {
                @Override
                public void run() {
                    TextView selectedView = (TextView) contactSpinner.getSelectedView();
                    if (selectedView != null) {
                        selectedView.setTextColor(ContextCompat.getColor(MainActivity.this, R.color.colorGroupButtonsSelected));
                    }
                }
            });
            contactSelectedView = (TextView) contactSpinner.getSelectedView();
            TextView[] selectedViewsArray = {contactSelectedView};
            ViewStyler.styleViews(MainActivity.this, selectedViewsArray);
        }
        @Override
        public void onNothingSelected(AdapterView<?> parent) {
        }
    };

    private View.OnTouchListener contactTouchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            contactTouched = true;
            return false;
        }
    };

    /**
     * Stores the chosen status text in alarmTypeFilter, which starts as "All".
     */
    private AdapterView.OnItemSelectedListener statusItemListener = new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            String selectedItem = parent.getItemAtPosition(position).toString();
            alarmTypeFilter = selectedItem;
            statusTouched = false;
            statusSpinner.post(new Runnable() {
                @Override
                public void run() {
                    TextView selectedView = (TextView) statusSpinner.getSelectedView();
                    if (selectedView != null) {
                        selectedView.setTextColor(ContextCompat.getColor(MainActivity.this, R.color.colorGroupButtonsSelected));
                    }
                }
            });
            statusSelectedView = (TextView) statusSpinner.getSelectedView();
            TextView[] selectedViewsArray = {statusSelectedView};
            ViewStyler.styleViews(MainActivity.this, selectedViewsArray);
        }
        @Override
        public void onNothingSelected(AdapterView<?> parent) {
        }
    };

    private View.OnTouchListener statusTouchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            statusTouched = true;
            return false;
        }
    };

    /**
     * Stores the chosen criticality text in criticalityFilter, which starts as "Any".
     */
    private AdapterView.OnItemSelectedListener criticalityItemListener = new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            String selectedItem = parent.getItemAtPosition(position).toString();
            criticalityFilter = selectedItem;
            // This spinner stores its state in the repeatTouched and repeatSelectedView fields, so
            // code reading those fields sees the criticality spinner.
            repeatTouched = false;
            criticalitySpinner.post(new Runnable() {
                @Override
                public void run() {
                    TextView selectedView = (TextView) criticalitySpinner.getSelectedView();
                    if (selectedView != null) {
                        selectedView.setTextColor(ContextCompat.getColor(MainActivity.this, R.color.colorGroupButtonsSelected));
                    }
                }
            });
            repeatSelectedView = (TextView) criticalitySpinner.getSelectedView();
            TextView[] selectedViewsArray = {repeatSelectedView};
            ViewStyler.styleViews(MainActivity.this, selectedViewsArray);
        }
        @Override
        public void onNothingSelected(AdapterView<?> parent) {
        }
    };

    private View.OnTouchListener criticalityTouchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            repeatTouched = true;
            return false;
        }
    };

    /**
     * Stores the chosen category text in categorySelection, which starts as "Any".
     */
    private AdapterView.OnItemSelectedListener categoryItemListener = new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            String selectedItem = parent.getItemAtPosition(position).toString();
            categorySelection = selectedItem;
            // This spinner stores its state in the dayTouched and daySelectedView fields, and also
            // records the position in categoryIndex.
            dayTouched = false;
            categoryIndex = position;
            categorySpinner.post(new Runnable() {
                @Override
                public void run() {
                    TextView selectedView = (TextView) categorySpinner.getSelectedView();
                    if (selectedView != null) {
                        selectedView.setTextColor(ContextCompat.getColor(MainActivity.this, R.color.colorGroupButtonsSelected));
                    }
                }
            });
            daySelectedView = (TextView) categorySpinner.getSelectedView();
            TextView[] selectedViewsArray = {daySelectedView};
            ViewStyler.styleViews(MainActivity.this, selectedViewsArray);
        }
        @Override
        public void onNothingSelected(AdapterView<?> parent) {
        }
    };

    private View.OnTouchListener categoryTouchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            dayTouched = true;
            return false;
        }
    };

    private View.OnClickListener dateRangeClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Capture the previous mode before overwriting it, because getButtonForGroup must be
            // asked for the button of the mode being left, not the one being entered.
            int oldMode = dateRangeMode;
            int viewId = view.getId();
            ArrayList<TextView> optionLabels = new ArrayList<>();
            optionLabels.add(allRangeLabel);
            optionLabels.add(customRangeLabel);
            switch (viewId) {
                case R.id.button_dateRange_all:
                    dateRangeMode = 15;
                    Button button = getButtonForGroup(oldMode);
                    Drawable uncheckedDrawable = DrawableCompat
                            .wrap(ContextCompat.getDrawable(MainActivity.this, R.drawable.background_radio_button_unchecked));
                    DrawableCompat.setTint(uncheckedDrawable, ContextCompat.getColor(MainActivity.this, R.color.colorDialogButtonsText));
                    AlarmScheduler.setBackground(customRangeButton, uncheckedDrawable);
                    // The whole label list is handled first and the chosen label's color is set
                    // afterwards, so the selected label's color is the last one applied.
                    MainActivity.applyTextColor(optionLabels, MainActivity.this);
                    SettingsActivity.setSelectedTextColor(allRangeLabel, MainActivity.this);
                    MainActivity.applyButtonSelection(button, allRangeButton, MainActivity.this);
                    // Visibility 8 is View.GONE: the custom-range inputs are removed from the
                    // layout when the full range is chosen.
                    customRangeLayout.setVisibility(8);
                    return;
                case R.id.button_dateRange_custom:
                    dateRangeMode = 16;
                    Button button2 = getButtonForGroup(oldMode);
                    Drawable uncheckedDrawable2 = DrawableCompat
                            .wrap(ContextCompat.getDrawable(MainActivity.this, R.drawable.background_radio_button_unchecked));
                    DrawableCompat.setTint(uncheckedDrawable2, ContextCompat.getColor(MainActivity.this, R.color.colorDialogButtonsText));
                    AlarmScheduler.setBackground(allRangeButton, uncheckedDrawable2);
                    MainActivity.applyTextColor(optionLabels, MainActivity.this);
                    SettingsActivity.setSelectedTextColor(customRangeLabel, MainActivity.this);
                    MainActivity.applyButtonSelection(button2, customRangeButton, MainActivity.this);
                    // Visibility 0 is View.VISIBLE, so the from/to pickers appear only in the
                    // custom mode (dateRangeMode 16).
                    customRangeLayout.setVisibility(0);
                    return;
                // Clicks from any other view leave dateRangeMode and all styling untouched.
                default:
                    return;
            }
        }
    };

    private View.OnClickListener datePickerClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            int viewId = view.getId();
            // Only the two picker buttons react; any other view id is ignored.
            if (viewId == R.id.button_datePicker_from) {
                MainActivity.this.showFromDatePicker();
            } else if (viewId == R.id.button_datePicker_to) {
                MainActivity.this.showToDatePicker();
            }
        }
    };

    private RefreshCallback refreshListener = new RefreshCallback() {
        @Override
        public void onRefresh() {
            // A refresh request opens the add dialog.
            MainActivity.this.showAddDialog();
        }
    };

    private EmptyTrigger phoneCallRepository = new EmptyTrigger() {
    };

    private EmptyListener noopListener = new EmptyListener() {
    };

    private RealmChangeListener<Object> resultsListener = new RealmChangeListener<Object>() {
        @Override
        public void onChange(Object data) {
            // Fires on every change to alarmResults. The FAB visibility is updated before the same
            // live results are handed back to the adapter.
            MainActivity.this.updateFabVisibility();
            MainActivity.this.alarmAdapter.setResults(MainActivity.this.alarmResults);
        }
    };

    private RealmChangeListener<Object> permanentResultsListener = new RealmChangeListener<Object>() {
        @Override
        public void onChange(Object data) {
            // Keeps the adapter's permanent list pointed at the current permanentResults after
            // each change.
            MainActivity.this.alarmAdapter.setPermanentResults(MainActivity.this.permanentResults);
        }
    };

    private AlarmDaysCallback alarmCallback = new AlarmDaysCallback() {
        @Override
        public void onResetFilters() {
            ArrayList<Integer> selectedDaysIndices = new ArrayList<>();
            selectedDaysIndices.add(4);
            selectedDaysIndices.add(8);
            selectedDaysIndices.add(11);
            selectedDaysIndices.add(17);
            selectedDaysIndices.add(0);
            selectedDaysIndices.add(15);
            // The list is persisted before it is applied, so the saved filter always matches what
            // applyFilters receives. The values and their order are passed through unchanged.
            MyApplication.saveSortFilter(selectedDaysIndices);
            MainActivity.this.applyFilters(selectedDaysIndices);
        }
    };

    private ContactRepository contactRepository = new ContactRepository() {
        @Override
        public void onReload() {
            // A reload re-runs the permanent query instead of reusing the existing
            // permanentResults.
            MainActivity.this.queryPermanentResults();
        }
    };

    private EmptyCallback noopCallback = new EmptyCallback() {
    };

    // Shows the banner ad while a network connection is available and hides it otherwise
    private BroadcastReceiver connectivityReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
            // getActiveNetworkInfo() returns null when there is no active network, so both the
            // null case and a network that is neither connected nor connecting fall through to the
            // else branch and hide the banner.
            if (networkInfo != null && networkInfo.isConnectedOrConnecting()) {
                Log.d("Inside - ", "networkInfo");
                Realm realm = Realm.getDefaultInstance();
                long alarmCount = realm.where(ReminderRecord.class).count();
                // The banner is shown only when there are more than two ReminderRecord rows and
                // the manual-dismiss limit check passes. If either test fails, or adRequest is
                // still null, the current visibility of emptyView and adView is left unchanged.
                if (alarmCount > 2 && AlarmTriggeredActivity.isManualDismissLimitReached(MainActivity.this)) {
                    if (MainActivity.this.adRequest != null) {
                        MainActivity.this.emptyView.setVisibility(0);
                        MainActivity.this.adView.setVisibility(0);
                        MainActivity.this.adView.loadAd(MainActivity.this.adRequest);
                    }
                }
            } else {
                Log.d("Inside - ", "!!!networkInfo");
                // Visibility 8 is View.GONE, so emptyView and the banner give up their layout
                // space rather than just turning invisible.
                MainActivity.this.emptyView.setVisibility(8);
                MainActivity.this.adView.setVisibility(8);
                MainActivity.this.adView.c();
            }
        }
    };

}
