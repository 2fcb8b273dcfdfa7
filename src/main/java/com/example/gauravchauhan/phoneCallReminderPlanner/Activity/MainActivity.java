package com.example.gauravchauhan.phoneCallReminderPlanner.Activity;

import android.Manifest;
import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.SearchManager;
import android.appwidget.AppWidgetManager;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.AssetManager;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Environment;
import android.os.PowerManager;
import android.preference.PreferenceManager;
import android.provider.OpenableColumns;
import android.speech.tts.TextToSpeech;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.DynamicDrawableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RemoteViews;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.core.view.MenuItemCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.example.gauravchauhan.phoneCallReminderPlanner.Application.MyApplication;
import com.example.gauravchauhan.phoneCallReminderPlanner.BroadcastReceivers.SystemRebootReceiver;
import com.example.gauravchauhan.phoneCallReminderPlanner.NavigationDrawerFragment;
import com.example.gauravchauhan.phoneCallReminderPlanner.Services.ContactListStoreService_foreground;
import com.example.gauravchauhan.phoneCallReminderPlanner.Services.DatabaseRestoreIntentService;
import com.example.gauravchauhan.phoneCallReminderPlanner.Widgets.AlarmPlusRecyclerView;
import com.example.gauravchauhan.phoneCallReminderPlanner.Widgets.HomeScreenWidget;
import com.example.gauravchauhan.phoneCallReminderPlanner.adapter.AlarmDaysCallback;
import com.example.gauravchauhan.phoneCallReminderPlanner.adapter.ContactRepository;
import com.example.gauravchauhan.phoneCallReminderPlanner.adapter.EmptyCallback;
import com.example.gauravchauhan.phoneCallReminderPlanner.adapter.EmptyListener;
import com.example.gauravchauhan.phoneCallReminderPlanner.adapter.EmptyTrigger;
import com.example.gauravchauhan.phoneCallReminderPlanner.adapter.RefreshCallback;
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
import com.example.gauravchauhan.phoneCallReminderPlanner.drawable.AlarmScheduler;
import com.example.gauravchauhan.phoneCallReminderPlanner.model.CallReminder;
import com.example.gauravchauhan.phoneCallReminderPlanner.model.ReminderRecord;
import com.example.gauravchauhan.phoneCallReminderPlanner.styling.SpacingItemDecoration;
import com.example.gauravchauhan.phoneCallReminderPlanner.styling.SwipeToDeleteCallback;
import com.google.ads.consent.ConsentInfoUpdateListener;
import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.mobitronix.gauravchauhan.phoneCallReminderPlanner.free.R;

import io.realm.Case;
import io.realm.Realm;
import io.realm.RealmChangeListener;
import io.realm.RealmQuery;
import io.realm.RealmResults;
import io.realm.Sort;
import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InvalidClassException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.ObjectStreamClass;
import java.io.OutputStream;
import java.lang.reflect.Method;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.TimeUnit;

/**
 * Main list screen. It implements every callback interface itself, so helpers and list widgets
 * given this activity report back to it directly.
 */
public class MainActivity extends AppCompatActivity implements ReminderSource, SnoozeListener, ListLoadListener,
        ToggleListener, ReminderAddListener, ReminderUpdateListener, ReminderCopyListener, ReminderChangeListener,
        ReminderMoveListener, DayListener, ContactListener, DismissListener, Archivable, Dismissable, Selectable {

    // Intervals in milliseconds: 1, 15, 30 and 60 minutes.
    private static final long[] INTERVALS_MS = {60000L, 900000L, 1800000L, 3600000L};
    private TextView groupLabel;
    private Spinner groupSpinner;
    private boolean groupTouched;
    private TextView groupSelectedView;
    private ArrayAdapter<String> dateAdapter;
    private TextView dateSelectedView;
    private Spinner dateSpinner;
    private String selectedDate;
    private ArrayAdapter<String> filterAdapter;
    private TextView filterTitle;
    private TextView filterSubtitle;
    private Spinner filterSpinner;
    private boolean filterTouched;
    private TextView filterSelectedView;
    private Intent launchIntent;
    private Button setButton;
    private FloatingActionButton addFab;
    private FloatingActionButton quickAddFab;
    private FloatingActionButton voiceFab;
    private FloatingActionButton importFab;
    private LinearLayout fabMenuLayout;
    private Button dialogOkButton;
    private Button dialogCancelButton;
    private FloatingActionButton shareFab;
    private FloatingActionButton emailFab;
    private FloatingActionButton exportFab;
    private FloatingActionButton backupFab;
    private FloatingActionButton restoreFab;
    private FloatingActionButton settingsFab;
    private FloatingActionButton helpFab;
    private LinearLayout shareMenuLayout;
    private LinearLayout backupMenuLayout;
    private TextToSpeech textToSpeech;
    private Animation rotateAnimation;
    private AlertDialog filterDialog;
    private AlarmPlusRecyclerView reminderList;
    private Animation fabOpen;
    private Animation fabClose;
    private Animation rotateClockwise;
    private Animation rotateAntiClockwise;
    private CardView filterCard;
    private CardView sortCard;
    private CardView dateCard;
    private CardView contactCard;
    private CardView statusCard;
    private Button filterButton;
    private Button sortButton;
    private Button dateButton;
    private Button contactButton;
    private Button statusButton;
    private LinearLayout addLayout;
    private LinearLayout quickAddLayout;
    private LinearLayout voiceLayout;
    private LinearLayout importLayout;
    private FloatingActionButton scrollTopFab;
    private FloatingActionButton deleteFab;
    private FloatingActionButton archiveFab;
    private AlertDialog sortDialog;
    private AlertDialog deleteDialog;
    private AlertDialog archiveDialog;
    private Toolbar toolbar;
    private boolean searchActive;
    private String searchQuery;
    private boolean sortDialogShown;
    private AlertDialog groupDialog;
    private boolean groupDialogShown;
    private AlertDialog contactDialog;
    private boolean contactDialogShown;
    private TextView emptyListText;
    private boolean listEmpty;
    private AlertDialog statusDialog;
    private AlertDialog priorityDialog;
    private Button resetFilterButton;
    private Button applyFilterButton;
    private ArrayAdapter<String> sortAdapter;
    private TextView sortLabel;
    private Spinner sortSpinner;
    private String selectedSort;
    private boolean sortTouched;
    private TextView sortSelectedView;
    private boolean sortAscending;
    private RealmResults<ReminderRecord> reminders;
    private RealmResults<ReminderRecord> filteredReminders;
    private ViewStyler viewStyler;
    private ImageView headerImage;
    private TextView headerText;
    private int reminderCount;
    private MenuItem sortMenuItem;
    private MenuItem filterMenuItem;
    private MenuItem deleteMenuItem;
    private RadioGroup sortOrderGroup;
    private RadioButton sortByDateRadio;
    private RadioButton sortByNameRadio;
    private RadioButton sortByPriorityRadio;
    private String sortField;
    private String sortOrder;
    private boolean filtersApplied;
    private boolean sortApplied;
    private String searchText;
    private SearchManager searchManager;
    private MenuItem searchMenuItem;
    private SearchView searchView;
    private boolean searchExpanded;
    private boolean priorityTouched;
    private TextView prioritySelectedView;
    private ArrayAdapter<String> categoryAdapter;
    private TextView categoryLabel;
    private Spinner categorySpinner;
    private boolean categoryTouched;
    private int selectedCategoryIndex;
    private TextView categorySelectedView;
    private TextView dateRangeLabel;
    private Button fromDateButton;
    private Button toDateButton;
    private TextView fromDateText;
    private TextView toDateText;
    private Button clearDateButton;
    private TextView dateRangeError;
    private Button applyDateButton;
    private LinearLayout customRangeLayout;
    private int selectedDateRange;
    private boolean fromDateSet;
    private boolean toDateSet;
    private View dateRangeView;
    private AlertDialog dateRangeDialog;
    private ArrayAdapter<String> statusAdapter;
    private TextView statusLabel;
    private Spinner statusSpinner;
    private TextView statusSelectedView;
    private ArrayAdapter<String> repeatAdapter;
    private TextView repeatLabel;
    private Spinner repeatSpinner;
    private TextView repeatSelectedView;
    private ArrayAdapter<String> priorityAdapter;
    private TextView priorityLabel;
    private Spinner prioritySpinner;
    private Button fromDatePickerSetButton;
    private AlertDialog fromDateDialog;
    private DatePicker fromDatePicker;
    private View toDatePickerView;
    private Button toDatePickerSetButton;
    private AlertDialog toDateDialog;
    private DatePicker toDatePicker;
    private SimpleDateFormat dateFormat;
    private String fromDateString;
    private String toDateString;
    AdView adView;
    TextView titleText;
    Animation fadeIn;
    Animation fadeOut;
    Animation slideUp;
    Animation slideDown;
    private Button applyButton;
    private Button cancelButton;
    private ArrayAdapter<String> groupAdapter;
    boolean listChanged = false;
    boolean firstLoad = true;
    boolean restoring = false;
    private ArrayList<String> groupItems = new ArrayList<>();
    /**
     * Starts at 0, the spinner's first entry, so it has a value before any selection callback
     * fires.
     */
    private int selectedGroupIndex = 0;
    private AdapterView.OnItemSelectedListener groupSelectedListener = new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            // Index and sort choice are stored together and must stay in step. Both come from the
            // same position.
            MainActivity.this.selectedGroupIndex = position;
            MainActivity.this.selectedGroup = position;
            // Clears the flag set by groupTouchListener. Each new touch sets it again, so it marks
            // only touches made since the last selection.
            MainActivity.this.groupTouched = false;
            // Tint the selected item once the spinner has laid it out
            MainActivity.this.sortSpinner.post(new Runnable() {
                @Override
                public void run() {
                    TextView selectedView = (TextView) MainActivity.this.sortSpinner.getSelectedView();
                    // getSelectedView() can return null, for example when the adapter is empty, so
                    // the tint is skipped then.
                    if (selectedView != null) {
                        selectedView.setTextColor(ContextCompat.getColor(MainActivity.this,
                                com.mobitronix.gauravchauhan.phoneCallReminderPlanner.free.R.color.colorGroupButtonsSelectedOnLight));
                    }
                }
            });
            MainActivity activity = MainActivity.this;
            // Read right away, unlike the posted tint above, so this may be the view from before
            // the spinner's next layout pass.
            activity.groupSelectedView = (TextView) activity.sortSpinner.getSelectedView();
            TextView[] views = {MainActivity.this.groupSelectedView};
            ViewStyler.applyBoldFonts(MainActivity.this, views);
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {}
    };
    private View.OnTouchListener groupTouchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View view, MotionEvent event) {
            MainActivity.this.groupTouched = true;
            // Returning false leaves the touch unconsumed, so the spinner still opens its
            // dropdown. This listener only records that a touch happened.
            return false;
        }
    };
    private ArrayList<String> dateItems = new ArrayList<>();
    private AdapterView.OnItemSelectedListener dateSelectedListener = new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            // Holds the adapter text only for positions without a case below. Positions 0 to 2
            // overwrite it with fixed labels.
            MainActivity.this.selectedDate = parent.getItemAtPosition(position).toString();
            // Tint the selected item once the spinner has laid it out
            MainActivity.this.optionsSpinner.post(new Runnable() {
                @Override
                public void run() {
                    TextView selectedView = (TextView) MainActivity.this.optionsSpinner.getSelectedView();
                    if (selectedView != null) {
                        selectedView.setTextColor(ContextCompat.getColor(MainActivity.this,
                                com.mobitronix.gauravchauhan.phoneCallReminderPlanner.free.R.color.colorGroupButtonsSelectedOnLight));
                    }
                }
            });
            // Behaviour is tied to the position in dateItems, not to its text. Reordering that
            // list changes which filter each entry applies.
            switch (position) {
                case 0:
                    {
                        MainActivity.this.selectedDate = "Today";
                        // Code 1 is paired with the "Today" label and code 2 with "Tomorrow".
                        // These pairs must stay matched to what applyDateFilter expects.
                        MainActivity.this.applyDateFilter(1);
                        break;
                    }
                case 1:
                    {
                        MainActivity.this.selectedDate = "Tomorrow";
                        MainActivity.this.applyDateFilter(2);
                        break;
                    }
                case 2:
                    {
                        MainActivity.this.selectedDate = "Reset";
                        // Reset applies the application-wide default filters instead of a date
                        // filter, so it also replaces any other filter choices.
                        ArrayList<Integer> list = MyApplication.loadSortFilter();
                        MainActivity.this.applyFilters(list);
                        break;
                    }
                // Any other position keeps the adapter text from above and applies no filter.
                default:
                    break;
            }
            MainActivity activity = MainActivity.this;
            // Styling runs for every position, including ones with no filter action.
            activity.dateSelectedView = (TextView) activity.optionsSpinner.getSelectedView();
            TextView[] views = {MainActivity.this.dateSelectedView};
            ViewStyler.applyBoldFonts(MainActivity.this, views);
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {}
    };
    private ArrayList<String> filterItems = new ArrayList<>();
    /**
     * Default shown before the filter spinner reports any selection.
     */
    private String selectedFilter = "All";
    private AdapterView.OnItemSelectedListener filterSelectedListener = new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            MainActivity.this.selectedFilter = parent.getItemAtPosition(position).toString();
            // Same touch-flag reset as the group spinner. filterTouchListener sets it again on the
            // next touch.
            MainActivity.this.filterTouched = false;
            // Tint the selected item once the spinner has laid it out
            MainActivity.this.alarmDueDateFilterSpinner.post(new Runnable() {
                @Override
                public void run() {
                    TextView selectedView = (TextView) MainActivity.this.alarmDueDateFilterSpinner.getSelectedView();
                    // Skipped when the spinner has no selected view yet.
                    if (selectedView != null) {
                        selectedView.setTextColor(ContextCompat.getColor(MainActivity.this,
                                com.mobitronix.gauravchauhan.phoneCallReminderPlanner.free.R.color.colorGroupButtonsSelectedOnLight));
                    }
                }
            });
            MainActivity activity = MainActivity.this;
            activity.filterSelectedView = (TextView) activity.alarmDueDateFilterSpinner.getSelectedView();
            TextView[] views = {MainActivity.this.filterSelectedView};
            ViewStyler.applyBoldFonts(MainActivity.this, views);
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {}
    };
    boolean backPressedOnce = false;
    private boolean fabMenuVisible = false;
    String logTag;
    private boolean ttsReady;
    private int scrollPosition;
    private boolean scrolled;
    private ArrayList<String> speechResults;
    private boolean filterByStatus;
    private boolean filterByRepeat;
    private boolean filterByPriority;
    private boolean filterByCategory;
    private ArrayList<String> sortItems;
    private int selectedSortIndex;
    private AdapterView.OnItemSelectedListener statusSelectedListener;
    private ArrayList<String> statusItems;
    private String selectedStatus;
    private AdapterView.OnItemSelectedListener repeatSelectedListener;
    private View.OnTouchListener repeatTouchListener;
    private ArrayList<String> repeatItems;
    private String selectedRepeat;
    private AdapterView.OnItemSelectedListener prioritySelectedListener;
    private View.OnTouchListener priorityTouchListener;
    private ArrayList<String> priorityItems;
    private String selectedPriority;
    private AdapterView.OnItemSelectedListener categorySelectedListener;
    private String selectedCategory;
    private AdapterView.OnItemSelectedListener durationSelectedListener;
    private View.OnTouchListener durationTouchListener;
    private View.OnClickListener fromDateClickListener;
    private View.OnClickListener toDateClickListener;
    private RealmChangeListener remindersChangeListener;
    private RealmChangeListener filteredChangeListener;
    private BroadcastReceiver refreshReceiver;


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
    private TextView daySelectedView;

    private boolean contactTouched = false, repeatTouched = false, dayTouched = false;

    private ArrayList<String> contactNames = new ArrayList<>();
    private String contactValue = "All";
    private android.widget.Spinner contactSpinner;

    private ArrayList<String> statusNames = new ArrayList<>();
    private String alarmTypeFilter = "All";

    private boolean statusTouched = false;

    private android.widget.Spinner criticalitySpinner;
    private ArrayList<String> criticalityItems = new ArrayList<>();
    private String criticalityFilter = "Any";

    private TextView sortSelectionView;

    private ArrayList<String> categoryItems = new ArrayList<>();
    private String categorySelection = "Any";

    private int categoryIndex;

    private int dateRangeMode;
    private Button allRangeButton;
    private Button customRangeButton;
    private TextView allRangeLabel;
    private TextView customRangeLabel;

    private RealmResults<ReminderRecord> alarmResults;

    private RealmResults<ReminderRecord> permanentResults;

    private ViewStyler alarmAdapter;

    TextView emptyView;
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
                        selectedView.setTextColor(ContextCompat.getColor(MainActivity.this, R.color.colorGroupButtonsSelectedOnLight));
                    }
                }
            });
            // This synchronous read happens before the posted Runnable runs, so it may return the
            // view for the previous selection or null. That value is what ViewStyler receives.
            typeSelectedView = (TextView) sortBySpinner.getSelectedView();
            TextView[] selectedViewsArray = {typeSelectedView};
            ViewStyler.applyBoldFonts(MainActivity.this, selectedViewsArray);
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
                        selectedView.setTextColor(ContextCompat.getColor(MainActivity.this, R.color.colorGroupButtonsSelectedOnLight));
                    }
                }
            });
            contactSelectedView = (TextView) contactSpinner.getSelectedView();
            TextView[] selectedViewsArray = {contactSelectedView};
            ViewStyler.applyBoldFonts(MainActivity.this, selectedViewsArray);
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
                        selectedView.setTextColor(ContextCompat.getColor(MainActivity.this, R.color.colorGroupButtonsSelectedOnLight));
                    }
                }
            });
            statusSelectedView = (TextView) statusSpinner.getSelectedView();
            TextView[] selectedViewsArray = {statusSelectedView};
            ViewStyler.applyBoldFonts(MainActivity.this, selectedViewsArray);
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
                        selectedView.setTextColor(ContextCompat.getColor(MainActivity.this, R.color.colorGroupButtonsSelectedOnLight));
                    }
                }
            });
            repeatSelectedView = (TextView) criticalitySpinner.getSelectedView();
            TextView[] selectedViewsArray = {repeatSelectedView};
            ViewStyler.applyBoldFonts(MainActivity.this, selectedViewsArray);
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
                        selectedView.setTextColor(ContextCompat.getColor(MainActivity.this, R.color.colorGroupButtonsSelectedOnLight));
                    }
                }
            });
            daySelectedView = (TextView) categorySpinner.getSelectedView();
            TextView[] selectedViewsArray = {daySelectedView};
            ViewStyler.applyBoldFonts(MainActivity.this, selectedViewsArray);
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
                    allRangeLabel.setTextColor(ContextCompat.getColor(MainActivity.this, R.color.colorGroupButtonsSelectedOnLight));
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
                    customRangeLabel.setTextColor(ContextCompat.getColor(MainActivity.this, R.color.colorGroupButtonsSelectedOnLight));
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

    private RealmChangeListener<RealmResults<ReminderRecord>> resultsListener = new RealmChangeListener<RealmResults<ReminderRecord>>() {
        @Override
        public void onChange(RealmResults<ReminderRecord> data) {
            // Fires on every change to alarmResults. The FAB visibility is updated before the same
            // live results are handed back to the adapter.
            MainActivity.this.updateFabVisibility();
            MainActivity.this.alarmAdapter.setAlarms(MainActivity.this.alarmResults);
        }
    };

    private RealmChangeListener<RealmResults<ReminderRecord>> permanentResultsListener = new RealmChangeListener<RealmResults<ReminderRecord>>() {
        @Override
        public void onChange(RealmResults<ReminderRecord> data) {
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
                MainActivity.this.adView.destroy();
            }
        }
    };
    boolean refreshContactListOnce = false;
    boolean isDefaultView=true;
    boolean actionPending, autoStartPromptShown = false;

    /**
     * Returns false so the touch still reaches the view after the flag is set. Code that reads
     * isFilterSet can then tell that a real touch happened before a selection, rather than a
     * selection made from code.
     */
    private View.OnTouchListener firstTouchListener = new View.OnTouchListener() {

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            isFilterSet = true;
            return false;
        }
    };

    /**
     * Same as the first listener, but it flags the second filter. It also returns false so the
     * view keeps handling the touch.
     */
    private View.OnTouchListener secondTouchListener = new View.OnTouchListener() {

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            sharePending = true;
            return false;
        }
    };

    private ArrayList<String> namesList = new ArrayList<>();

    private ArrayList<String> advancedRepeatingAlarms;

    private CardView basicAlarmCard, advancedAlarmCard, cardWidgetOption, cardImport, alarmCard;

    private LinearLayout labelQuickLayout, labelWidgetLayout, labelImportLayout;

    private FloatingActionButton addAlarmFab,  addAlarmFab2, sendEmailFab, fabQuick, fabWidget, fourthFab, spacerFabOne, spacerFabTwo, spacerFabThree, spacerFabFour, voiceSetAlarmFab, voiceSpeechFab;

    private LinearLayout overlayLayout, fabOneContainer;

    private Button shareRemindersButton, importRemindersButton, helpAlarmButton, helpImportButton, helpShareButton, helpQuickAlarmButton, helpPhoneCallButton;

    private LinearLayout fab2ContainerLayout;

    private FloatingActionButton mainFab, floatingButton;

    boolean isFabMenuOpen = false;

    private int advancedRepeatingAlarmType;

    private Animation fabRotateBackAnim, fabRotateAnim, menuShowAnim, hideLayoutAnimation, blinkAnimation;

    Animation speakingFabOpenAnim, speakingFabClose, speakingFabRotateClockwise, speakingFabRotateAntiClockwise;

    private Spinner optionsSpinner;

    private ArrayList<String> filterOptions = new ArrayList<>();

    private ArrayAdapter<String> listAdapter;

    private Realm realm;

    private AlarmPlusRecyclerView alarmList;

    private TextView summaryText;

    private View emptyAlarmsView;

    private TextView filterCountText, noRemindersText, statusText;

    private ImageView logoImage;

    private Button actionButton;

    private boolean storagePermissionPending;

    private Intent contactServiceIntent;

    private ArrayAdapter<String> optionsAdapter;

    private boolean contactsRequested = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_appbar);

        initSortFilterSettings();

        MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000");

        clearSelectedRows();

        updateHomeScreenWidgetOnce();

        Intent homePageIntent = getIntent();
        Bundle homePageExtras = homePageIntent.getExtras();

        if(homePageExtras != null){
            // Compared as "yes".equals(...) so a missing extra (null) counts as no, without a
            // NullPointerException.
            if("yes".equals(homePageExtras.getString("rescheduleAlarms"))){
                Toast.makeText(MainActivity.this, "Backup restored successfully", Toast.LENGTH_SHORT).show();
            }
            if("yes".equals(homePageExtras.getString("widgetLapsed"))) {
                showProDialog(14);
            }
            if(homePageExtras.getBoolean("AUTO_START_DIAG_PROMPT", false)){
                showAutoStartPromptIfNeeded(MainActivity.this);
                autoStartPromptShown = true;
            }
            // The flag is set only if the contact list has not been refreshed yet. Once it has
            // been, this extra has no effect.
            if(homePageExtras.getBoolean("REFR_CONT_LIST_ONCE", false)){
                if(!QuickAlarmActivity.isContactListRefreshed(this)) {
                    refreshContactListOnce = true;
                }
            }

            boolean flagBatteryCleared = false;
            // isIgnoringBatteryOptimizations exists only from API 23. The short-circuit keeps
            // older devices from calling it, and treats them as already exempt.
            if (Build.VERSION.SDK_INT < 23 || ((PowerManager) getSystemService(POWER_SERVICE)).isIgnoringBatteryOptimizations(getPackageName())) {
                flagBatteryCleared = true;
            }


            // The rating prompt is considered only when the launch came with ALARM_TRIG_ACT_FLAG
            // and the app is exempt from battery optimization.
            if(homePageExtras.getBoolean("ALARM_TRIG_ACT_FLAG", false) && flagBatteryCleared){
                SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);

                boolean showRateDialog = preferences.getBoolean("show_rating_prompt", true);
                boolean oneTimerComplete = preferences.getBoolean("one_timer_completed", false);
                long ratingPromptTime = preferences.getLong("rating_prompt_timestamp", 0);


                // Minutes since the prompt was last stamped. Example: a stamp 2,700,000 ms ago
                // gives 45, which passes the >30 test. With no stamp stored, the default of 0
                // makes this the minutes since the epoch, so the time test passes. If the clock
                // moved backwards the value is negative and the test fails.
                long elapsedMinutes = TimeUnit.MILLISECONDS.toMinutes((System.currentTimeMillis() - ratingPromptTime));

                // All listed feature codes must be within their limit, along with the two stored
                // flags and the 30-minute gap. One failing check is enough to suppress the prompt.
                if(showRateDialog && oneTimerComplete &&
                        AlarmTriggeredActivity.isFeatureWithinLimit(this, 1) &&
                        AlarmTriggeredActivity.isFeatureWithinLimit(this, 2) &&
                        AlarmTriggeredActivity.isFeatureWithinLimit(this, 3) &&
                        AlarmTriggeredActivity.isFeatureWithinLimit(this, 4) &&
                        AlarmTriggeredActivity.isFeatureWithinLimit(this, 5) &&
                        AlarmTriggeredActivity.isFeatureWithinLimit(this, 6) &&
                        AlarmTriggeredActivity.isFeatureWithinLimit(this, 7) &&
                        AlarmTriggeredActivity.isFeatureWithinLimit(this, 9) &&
                        AlarmTriggeredActivity.isFeatureWithinLimit(this, 10) &&
                        AlarmTriggeredActivity.isFeatureWithinLimit(this, 11) &&
                        AlarmTriggeredActivity.isFeatureWithinLimit(this, 12) &&
                        AlarmTriggeredActivity.isFeatureWithinLimit(this, 13) &&
                        AlarmTriggeredActivity.isFeatureWithinLimit(this, 14) &&
                        elapsedMinutes > 30) {
                    showRatingPrompt();
                }
            }
        }

        realm = Realm.getDefaultInstance();
        Log.d("Items count - ", "" + realm.where(ReminderRecord.class).count());

        Log.d("Screen density - ", "" + getResources().getDisplayMetrics().density);

        getManufacturerCode();

        "checked".equals(getDeviceInstructions());

        boolean refreshContactList = refreshContactListOnce;

        // Skipped when the AUTO_START_DIAG_PROMPT extra already triggered it above.
        if (!autoStartPromptShown) showAutoStartPromptIfNeeded(this);

        // Loaded before any view setup because applyFilters consumes it further down.
        final ArrayList<Integer> savedSetting = MyApplication.loadSortFilter();

        actionButton = findViewById(R.id.button_add);
        actionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                showAddDialog();
            }
        });
        sendEmailFab = findViewById(R.id.floatingActionButton_send_email);
        isFabMenuOpen = false;

        mainFab = findViewById(R.id.floatingActionButton_pop_up_open);
        floatingButton = findViewById(R.id.floatingActionButton_widget_link);
        helpAlarmButton = findViewById(R.id.button_helpAlarm);
        helpQuickAlarmButton = findViewById(R.id.button_helpQuickAlarm);
        helpImportButton = findViewById(R.id.button_help_import_reminders_file);
        helpShareButton = findViewById(R.id.button_help_share_reminders_file);
        helpPhoneCallButton = findViewById(R.id.button_helpPhoneCall);

        View.OnClickListener  helpClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                switch(v.getId()){
                    case R.id.button_helpPhoneCall: showFeatureInfo("PhoneCall");
                        break;

                    case R.id.button_helpQuickAlarm: showFeatureInfo("QuickAlarm");
                        break;

                    case R.id.button_help_import_reminders_file: showImportDialog();
                        break;

                    case R.id.button_help_share_reminders_file: showShareHelpDialog();
                        break;

                    default:
                        break;
                }

            }
        };

        helpAlarmButton.setOnClickListener(helpClickListener);
        helpQuickAlarmButton.setOnClickListener(helpClickListener);
        helpImportButton.setOnClickListener(helpClickListener);
        helpShareButton.setOnClickListener(helpClickListener);
        helpPhoneCallButton.setOnClickListener(helpClickListener);

        basicAlarmCard = (CardView) findViewById(R.id.cardView_menu_import_reminders_file);
        advancedAlarmCard = (CardView) findViewById(R.id.cardView_menu_share_reminders_file);
        cardWidgetOption = (CardView) findViewById(R.id.cardView_menu_quickAlarm);
        cardImport = (CardView) findViewById(R.id.cardView_menu_phoneCall_recycler_view);
        alarmCard = (CardView) findViewById(R.id.cardView_menu_alarm);
        importLayout = (LinearLayout) findViewById(R.id.linearLayout_import_reminders_file);
        labelQuickLayout = (LinearLayout) findViewById(R.id.linearLayout_share_reminders_file);
        labelWidgetLayout = (LinearLayout) findViewById(R.id.linearLayout_quickAlarm);
        labelImportLayout = (LinearLayout) findViewById(R.id.linearLayout_phoneCall);

        fabRotateBackAnim = AnimationUtils.loadAnimation(this, R.anim.animate_to_show_pop_up_button);
        fabRotateAnim = AnimationUtils.loadAnimation(this, R.anim.animate_to_hide_pop_up_button);
        menuShowAnim = AnimationUtils.loadAnimation(this, R.anim.show_pop_up_layout);
        hideLayoutAnimation = AnimationUtils.loadAnimation(this, R.anim.hide_pop_up_layout);

        addAlarmFab =  (FloatingActionButton) findViewById(R.id.floatingActionButton_alarm);
        addAlarmFab2 =  (FloatingActionButton) findViewById(R.id.floatingActionButton_phoneCall);
        fabQuick =  (FloatingActionButton) findViewById(R.id.floatingActionButton_import_reminders_file);
        fabWidget =  (FloatingActionButton) findViewById(R.id.floatingActionButton_share_reminders_file);
        fourthFab =  (FloatingActionButton) findViewById(R.id.floatingActionButton_quickAlarm);

        overlayLayout = (LinearLayout) findViewById(R.id.linearLayout_share_reminders);
        shareRemindersButton = (Button) findViewById(R.id.button_share_reminders);
        importRemindersButton = (Button) findViewById(R.id.button_import_reminders);

        speakingFabOpenAnim = AnimationUtils.loadAnimation(this, R.anim.anim_speaking_fab_open);
        speakingFabClose = AnimationUtils.loadAnimation(this, R.anim.anim_speaking_fab_close);
        speakingFabRotateClockwise = AnimationUtils.loadAnimation(this, R.anim.anim_speaking_fab_rotate_clockwise);
        speakingFabRotateAntiClockwise = AnimationUtils.loadAnimation(this, R.anim.anim_speaking_fab_rotate_anti_clockwise);


        spacerFabOne = (FloatingActionButton) findViewById(R.id.floatingActionButton_dummy21);
        spacerFabTwo = (FloatingActionButton) findViewById(R.id.floatingActionButton_dummy22);
        spacerFabThree = (FloatingActionButton) findViewById(R.id.floatingActionButton_dummy31);
        spacerFabFour = (FloatingActionButton) findViewById(R.id.floatingActionButton_dummy32);
        voiceSetAlarmFab = (FloatingActionButton) findViewById(R.id.floatingActionButton_voiceSummary_set_alarm);
        voiceSpeechFab = (FloatingActionButton) findViewById(R.id.floatingActionButton_voiceSummary_speech);

        fabOneContainer = (LinearLayout) findViewById(R.id.linearLayout_fab1_container);
        fab2ContainerLayout = (LinearLayout) findViewById(R.id.linearLayout_fab2_container);

        // Below API 21 these FABs get their margins zeroed. Each one's layout params must be
        // LinearLayout.LayoutParams, or the cast throws ClassCastException.
        if(Build.VERSION.SDK_INT<21){
            LinearLayout.LayoutParams fabSelector = (LinearLayout.LayoutParams) addAlarmFab.getLayoutParams();
            fabSelector.setMargins(0, 0, 0, 0);
            addAlarmFab.setLayoutParams(fabSelector);

            LinearLayout.LayoutParams fabSelector1 = (LinearLayout.LayoutParams) fourthFab.getLayoutParams();
            fabSelector1.setMargins(0, 0, 0, 0);
            fourthFab.setLayoutParams(fabSelector1);

            LinearLayout.LayoutParams fabSelector2 = (LinearLayout.LayoutParams) spacerFabTwo.getLayoutParams();
            fabSelector2.setMargins(0, 0, 0, 0);
            spacerFabTwo.setLayoutParams(fabSelector2);

            LinearLayout.LayoutParams fabSelector3 = (LinearLayout.LayoutParams) addAlarmFab2.getLayoutParams();
            fabSelector3.setMargins(0, 0, 0, 0);
            addAlarmFab2.setLayoutParams(fabSelector3);

            LinearLayout.LayoutParams fabSelector4 = (LinearLayout.LayoutParams) spacerFabOne.getLayoutParams();
            fabSelector4.setMargins(0, 0, 0, 0);
            spacerFabOne.setLayoutParams(fabSelector4);

            LinearLayout.LayoutParams fabSelector5 = (LinearLayout.LayoutParams) spacerFabFour.getLayoutParams();
            fabSelector5.setMargins(0, 0, 0, 0);
            spacerFabFour.setLayoutParams(fabSelector5);

            LinearLayout.LayoutParams fabSelector6 = (LinearLayout.LayoutParams) spacerFabThree.getLayoutParams();
            fabSelector6.setMargins(0, 0, 0, 0);
            spacerFabThree.setLayoutParams(fabSelector6);

            LinearLayout.LayoutParams fabSelector7 = (LinearLayout.LayoutParams) fabQuick.getLayoutParams();
            fabSelector7.setMargins(0, 0, 0, 0);
            fabQuick.setLayoutParams(fabSelector7);

            LinearLayout.LayoutParams fabSelector8 = (LinearLayout.LayoutParams) fabWidget.getLayoutParams();
            fabSelector8.setMargins(0, 0, 0, 0);
            fabWidget.setLayoutParams(fabSelector8);
        }

        sendEmailFab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View fab) {

                // The email dialog opens only when shouldShowReminderPrompt allows it. Otherwise
                // the pro dialog is shown instead.
                if(shouldShowReminderPrompt(MainActivity.this)) {
                    showEmailInputDialog();
                }else{
                    showProDialog(15);
                }
            }
        });

        mainFab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The menu toggles on flagN, which showFabMenu and hideFabMenu keep.
                if(!flagN) {
                    showFabMenu();
                }else{
                    hideFabMenu();

                }
            }
        });

        floatingButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                showFeatureInfo("AppWidget");
                SharedPreferences myPrefs = PreferenceManager.getDefaultSharedPreferences(MainActivity.this);
                long widgetMillis = myPrefs.getLong("widget_millis", 0);

                // 0 means the widget info has never been opened. Only the first tap stores a time,
                // and later taps keep that first value.
                if(widgetMillis == 0){
                    SharedPreferences.Editor editor = myPrefs.edit();
                    editor.putLong("widget_millis", System.currentTimeMillis());
                    editor.apply();
                }
            }
        });

        addAlarmFab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideFabMenu();
                showAddDialog();
            }
        });


        addAlarmFab2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Runtime permission requests exist only from API 23. Older devices have
                // CALL_PHONE from install and go straight to the dialog. Request code 4 identifies
                // this request in the permission result callback.
                int calPermissionCheck = ContextCompat.checkSelfPermission(MainActivity.this, Manifest.permission.CALL_PHONE);
                if (Build.VERSION.SDK_INT >= 23) {
                    if (calPermissionCheck != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(MainActivity.this, new String[]{Manifest.permission.CALL_PHONE}, 4);
                    }  else {

                        // When permission is already granted, the menu closes before the dialog or
                        // the pro dialog appears.
                        hideFabMenu();
                        if(shouldShowReminderPrompt(MainActivity.this)) {
                            showAddDialogOnResume();
                        }else{
                            showProDialog(15);
                        }
                    }
                } else {

                    hideFabMenu();
                    if(shouldShowReminderPrompt(MainActivity.this)) {
                        showAddDialogOnResume();
                    }else{
                        showProDialog(15);
                    }
                }
            }
        });


        fabQuick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideFabMenu();
                showImportDialog();
            }
        });


        fabWidget.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideFabMenu();
                showShareHelpDialog();
            }
        });

        shareRemindersButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Set on every tap, including taps where permission is already granted.
                alarmPermissionPending = true;
                int storagePermissionCheck = ContextCompat.checkSelfPermission(MainActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE);

                if (Build.VERSION.SDK_INT >= 23) {
                    if (storagePermissionCheck != PackageManager.PERMISSION_GRANTED) {
                        // Request code 2 identifies the storage request in the permission result
                        // callback. On this path the share itself does not run on this tap.
                        ActivityCompat.requestPermissions(MainActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 2);
                    } else {
                        // On API 23+ the share also needs isStorageAvailable(true). The pre-23
                        // branch goes to the feature check without it.
                        if (isStorageAvailable(true)) {
                            if (AlarmTriggeredActivity.canUseFeature(MainActivity.this, 9)) {
                                shareSelectedReminders();
                            } else {
                                showProDialog(9);
                            }
                        }
                    }
                } else {
                    if (AlarmTriggeredActivity.canUseFeature(MainActivity.this, 9)) {
                        shareSelectedReminders();
                    } else {
                        showProDialog(9);
                    }
                }

            }
        });


        importRemindersButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                showImportDialog();

            }
        });




        fourthFab.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                int[] displaySize = getScreenSize(MainActivity.this);
                int x = (int)event.getRawX();
                int y = (int)event.getRawY();
                int screenWidth = displaySize[0];
                int screenHeight = displaySize[1];

                // Only ACTION_DOWN acts, so one press runs this once. Move and up events are still
                // consumed by the return true below.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    int contactsPermissionCheck = ContextCompat.checkSelfPermission(MainActivity.this, Manifest.permission.READ_CONTACTS);
                    if (Build.VERSION.SDK_INT >= 23) {
                        if (contactsPermissionCheck != PackageManager.PERMISSION_GRANTED) {
                            // Set before the request so this screen can tell that the contacts
                            // request came from this button. Request code 3 identifies it in the
                            // callback.
                            contactsRequested = true;
                            ActivityCompat.requestPermissions(MainActivity.this, new String[]{Manifest.permission.READ_CONTACTS}, 3);
                        }  else {

                            hideFabMenu();
                            if(AlarmTriggeredActivity.canUseFeature(MainActivity.this, 12)) {

                                if(!QuickAlarmActivity.isContactListRefreshed(MainActivity.this)) {
                                    // Restarts this activity in a fresh task with
                                    // REFR_CONT_LIST_ONCE. The new instance marks the contact list
                                    // refreshed at the end of onCreate, so the next tap here opens
                                    // QuickAlarmActivity directly.
                                    Intent intent = new Intent(MainActivity.this, MainActivity.class);
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                    intent.putExtra("REFR_CONT_LIST_ONCE", true);
                                    startActivity(intent);
                                }else {
                                    if(shouldShowReminderPrompt(MainActivity.this)) {
                                        Intent callPhoneIntent = new Intent(MainActivity.this, QuickAlarmActivity.class);
                                        startActivity(callPhoneIntent);
                                    }else{
                                        showProDialog(15);
                                    }
                                }

                            }else{
                                showProDialog(12);
                            }

                        }
                    } else {

                        hideFabMenu();
                        if(AlarmTriggeredActivity.canUseFeature(MainActivity.this, 12)) {
                            if(!QuickAlarmActivity.isContactListRefreshed(MainActivity.this)) {
                                Intent intent = new Intent(MainActivity.this, MainActivity.class);
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                intent.putExtra("REFR_CONT_LIST_ONCE", true);
                                startActivity(intent);
                            }else {

                                if(shouldShowReminderPrompt(MainActivity.this)) {
                                    Intent callPhoneIntent = new Intent(MainActivity.this, QuickAlarmActivity.class);
                                    startActivity(callPhoneIntent);
                                }else{
                                    showProDialog(15);
                                }

                            }
                        }else{
                            showProDialog(12);
                        }
                    }
                }

                // Consuming the touch means no click listener on this FAB ever fires.
                return true;

            }}
        );


        voiceSetAlarmFab.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                int[] displaySize = getScreenSize(MainActivity.this);
                float x = event.getRawX();
                float y = event.getRawY();
                int screenWidth = displaySize[0];
                int screenHeight = displaySize[1];
                // Touch position as a percentage of the screen size
                int xPercent = (int)((x*100)/screenWidth);
                int yPercent = (int)((y*100)/screenHeight);

                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    // Passes 0–100 percentages instead of pixels. Example: rawX 540 on a 1080-wide
                    // screen gives 50. The cast truncates, so 539.9 gives 49.
                    showSpeakingAlarmDialog(xPercent, yPercent);
                }

                return true;

            }}
        );


        voiceSpeechFab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // On Wednesday the pro dialog is shown instead of the summary. On other days
                // nothing is spoken while textToSpeech is null.
                if(!isWednesday()){
                    if(textToSpeech!=null) {
                        speakDailySummary();
                    }
                }else{
                    showProDialog();
                }


            }
        });


        // blinkAnimation is created only here. When shouldShowRateDialog() is false it stays null,
        // so any user must check it first. Each fade runs 600 ms and reverses, so one full blink
        // is 1200 ms. The first start waits 100 ms, and it repeats forever.
        if(shouldShowRateDialog()){

            blinkAnimation = new AlphaAnimation(0.0f, 1.0f);
            blinkAnimation.setDuration(600);
            blinkAnimation.setStartOffset(100);
            blinkAnimation.setRepeatMode(Animation.REVERSE);
            blinkAnimation.setRepeatCount(Animation.INFINITE);

        }


        applyFilters(savedSetting);

        loadSortFilterDates();

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        emptyAlarmsView = findViewById(R.id.empty_alarms);
        logoImage = (ImageView) emptyAlarmsView.findViewById(R.id.imageView_logo);
        // Loads the large logo into the empty-state image. logoImage must be found inside
        // emptyAlarmsView first.
        Glide.with(this)
                .load(Integer.valueOf(R.drawable.logo_large_cocentric))
                .fitCenter().into(logoImage);

        noRemindersText = (TextView) findViewById(R.id.textView_no_reminders);
        ViewStyler.applyRegularFonts(this, noRemindersText);

        alarmList = (AlarmPlusRecyclerView) findViewById(R.id.recyclerView_alarms);
        alarmList.setBackgroundResource(R.color.background_main_activity_screen);
        alarmList.addItemDecoration(new SpacingItemDecoration(this, 6));
        alarmList.setItemAnimator(new DefaultItemAnimator());
        // Toolbar, empty view and no-reminders text go to the list as placeholders, so these views
        // must be looked up before this call.
        alarmList.setPlaceholderViews(toolbar, emptyAlarmsView, noRemindersText);

        alarmAdapter = new ViewStyler(this, realm, refreshListener, phoneCallRepository, alarmCallback, contactRepository, noopCallback, alarmResults);
        // Must be called before setAdapter, because RecyclerView rejects the change once observers
        // are registered. It also requires the adapter to return a unique id per item that stays
        // the same across updates.
        alarmAdapter.setHasStableIds(true);
        alarmList.setAdapter(alarmAdapter);
        // a start by search shows its results once the list and its adapter exist
        handleSearchIntent(getIntent());

        //Swipe Delete movement
        SwipeToDeleteCallback swipeToDeleteCallback = new SwipeToDeleteCallback(alarmAdapter);
        // Attaches swipe handling to the list. The callback works on alarmAdapter, so the adapter
        // must exist before this point.
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(swipeToDeleteCallback);
        itemTouchHelper.attachToRecyclerView(alarmList);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        alarmList.setLayoutManager(layoutManager);

        if(alarmAdapter!=null) {
            // The visibility of the no-reminders text is set once, from the item count at creation
            // time.
            if (alarmAdapter.getItemCount() == 0) {
                Log.d("Rreached : ", "RView path 001");
                noRemindersText.setVisibility(View.VISIBLE);
            } else {
                Log.d("Rreached : ", "RView path 002");
                noRemindersText.setVisibility(View.GONE);
            }
        }

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // The drawer fragment comes from the layout. setUp needs the toolbar that
        // setSupportActionBar has just installed.
        NavigationDrawerFragment drawerFragment = (NavigationDrawerFragment)
                getSupportFragmentManager().findFragmentById(R.id.fragment_navigation_drawer);

        drawerFragment.setUp(R.id.fragment_navigation_drawer, (DrawerLayout) findViewById(R.id.drawer_layout), toolbar);

        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        final boolean isTodayAlarmReady = sharedPreferences.getBoolean("todayAlarmServiceSetUpFlag", false);
        final boolean isTomorrowAlarmReady = sharedPreferences.getBoolean("tomorrowAlarmServiceSetUpFlag", false);

        // The month abbreviation follows the default locale.
        dateFormat = new SimpleDateFormat("dd MMM yyyy");

        // Picker state is restored only when the activity is recreated. On a fresh start these
        // fields keep 0 and null.
        if (savedInstanceState != null) {
            advancedRepeatingAlarmType = savedInstanceState.getInt("advancedRepeatingAlarmType_timeDatePicker");
            advancedRepeatingAlarms = savedInstanceState.getStringArrayList("arrayList_advancedRepeatingAlarms_timeDatePicker");
        }

        emptyView = (TextView) findViewById(R.id.textView_emptyGap);
        adView = (AdView) findViewById(R.id.adView);

        // This check runs before the REFR_CONT_LIST_ONCE handling below. The launch that first
        // marks the list refreshed therefore skips updateContactList, and later launches run it.
        if(QuickAlarmActivity.isContactListRefreshed(this)) {
            updateContactList();
        }

        updateFloatingButtonVisibility();

        // Handles the self-restart from the quick-alarm button. It marks the list refreshed so
        // that restart happens only once, then reopens the FAB menu so the user can tap again.
        if(homePageExtras!=null && homePageExtras.getBoolean("REFR_CONT_LIST_ONCE", false) &&
                !QuickAlarmActivity.isContactListRefreshed(this)){
            QuickAlarmActivity.setContactListRefreshed(this);
            refreshContactListOnce = true;
            showFabMenu();
        }
    }
    Animation animation;

    boolean dragging = false;
    boolean dropEnabled = true;
    boolean itemMoved = false;
    boolean fabMenuOpen = false;

    private String pendingText;

    private TextView titleView;


    @Override
    public void onBackPressed() {
        if(flagN){
            hideFabMenu();
        }
        if(overlayLayout.getVisibility() == View.VISIBLE){
            clearSelectedRows();
            alarmAdapter.clearSelection();
            overlayLayout.setVisibility(View.GONE);
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        if (adView != null) { adView.pause(); }
        if (connectivityReceiver != null) {
            try {
                unregisterReceiver(connectivityReceiver);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        }
        super.onPause();
    }

    @Override
    protected void onStart(){
        super.onStart();
        textToSpeech = new TextToSpeech(this, new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                if (textToSpeech!=null) {
                    permissionAsked = true;
                    int result = textToSpeech.setLanguage(Locale.US);
                    if (result == TextToSpeech.LANG_MISSING_DATA || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                        Log.d("error", "This Language is not supported");
                    }
                }
            }
        });
        textToSpeech.addEarcon("[tone]",
                getPackageName(), com.mobitronix.gauravchauhan.phoneCallReminderPlanner.free.R.raw.bonus_win_final);
        updateFabVisibility();
        alarmResults.addChangeListener(resultsListener);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (reloadPending) {
            showAddDialogOnResume();
            reloadPending = false;
        }
        if (adView != null) { adView.resume(); }
        requestConsent();
    }

    @Override
    protected void onDestroy() {
        if (adView != null) { adView.destroy(); }
        super.onDestroy();
    }

    // ==================== FILE IMPORT ======================

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 6789 && resultCode == Activity.RESULT_OK) {
            AlarmTriggeredActivity.incrementUsageCount(this, 2);
            Toast.makeText(this, "App will reload after restoring from backup....  Please wait !!!",
                    Toast.LENGTH_LONG).show();
            Intent restoreIntent = new Intent(this, DatabaseRestoreIntentService.class);
            restoreIntent.setData(data.getData());
            restoreIntent.putExtra("backupType", "others");
            startService(restoreIntent);
        }

        if (requestCode == 4567 && resultCode == Activity.RESULT_OK) {
            boolean fileCopied = copySharedFile(data);
            if (fileCopied) {
                try {
                    File sdCard = Environment.getExternalStorageDirectory();
                    File directory = new File(sdCard, "Phone call reminder - Temp file");
                    File file = new File(directory, "SharedReminders.ser");
                    FileInputStream fis_ser = new FileInputStream(file);
                    ArrayList<CallReminder> remindersList = new ArrayList<>();
                    try {
                        // A shared file holds a list of CallReminder: no other class is read from it
                        ObjectInputStream ois_ser = new ObjectInputStream(fis_ser) {
                            @Override
                            protected Class<?> resolveClass(ObjectStreamClass desc) throws IOException, ClassNotFoundException {
                                if (!desc.getName().equals(ArrayList.class.getName()) && !desc.getName().equals(CallReminder.class.getName())) {
                                    throw new InvalidClassException(desc.getName(), "not in a shared reminders file");
                                }
                                return super.resolveClass(desc);
                            }
                        };
                        remindersList = (ArrayList<CallReminder>) ois_ser.readObject();

                        if (remindersList.size() > 0) {
                            for (int i=0; i<remindersList.size(); i++) {
                                saveReminder(remindersList.get(i));
                            }
                        }
                        // ==========FULL RELOAD===================
                        finish();
                        startActivity(getIntent());
                        overridePendingTransition(0, 0);

                    } catch (ClassNotFoundException | ClassCastException e) {
                        e.printStackTrace();
                    }
                    fis_ser.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }

            } else {
                Toast.makeText(this, "Oops file not copied successfully... Please try again !!!",
                        Toast.LENGTH_SHORT).show();
            }
        }
    }

    private void openFilePicker() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("*/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        startActivityForResult(Intent.createChooser(intent, "Select shared reminders file to import"), 4567);
    }

    private boolean copySharedFile(Intent data) {
        boolean fileCopied;
        try {
            File sdCard = Environment.getExternalStorageDirectory();
            File directory = new File(sdCard, "Phone call reminder - Temp file");
            if (!directory.exists()) {
                directory.mkdirs();
            } else {
                deleteRecursively(directory);
                directory.mkdirs();
            }
            File file = new File(directory, "SharedReminders.ser");
            OutputStream output = new FileOutputStream(file);
            Log.d("Intent : ", ""+data);

            long fileSize_bytes = getFileSize(data.getData());
            Log.d("File size : ", ""+fileSize_bytes);

            InputStream extInput = getContentResolver().openInputStream(data.getData());
            byte[] buffer = new byte[1024];
            int read;
            int totalBytesRead = 0;
            while((read = extInput.read(buffer)) > 0){
                output.write(buffer, 0, read);
                totalBytesRead += read;
            }

            output.close();
            fileCopied = true;
            Log.d("Size fileSize_bytes - ", ""+fileSize_bytes);
            Log.d("Size totalBytesRead - ", ""+totalBytesRead);

            if (!(fileSize_bytes == totalBytesRead)) {
                fileCopied = false;
            }
        } catch (IOException e) {
            e.printStackTrace();
            fileCopied = false;
        }
        return fileCopied;
    }

    private void saveReminder(CallReminder originalRecord) {

        // Only store reminders whose addedTime is not present yet (settings and sort rows excluded)
        ReminderRecord addedRecord = realm.where(ReminderRecord.class)
                .notEqualTo("input", "!$&)@%*#^(SettingsRow")
                .notEqualTo("input", "!$&)@%*#^(sortFilterRow")
                .equalTo("addedTime", originalRecord.getId())
                .findFirst();
        if (addedRecord == null) {
            ReminderRecord saveRecord = new ReminderRecord(
                    originalRecord.getTitle(),                       //title
                    originalRecord.getId(),                                      //addedTime
                    originalRecord.getStartTime(),                   //startTime
                    originalRecord.getStartHour(),                   //startHour
                    originalRecord.getStartMinute(),                 //startMinute
                    originalRecord.getYear(),                        //year
                    originalRecord.getMonth(),                       //month
                    originalRecord.getPhoneNumber(),                 //phoneNumber
                    originalRecord.getDay(),                         //day
                    originalRecord.getContactName(),                 //contactName
                    originalRecord.getRepeatInterval(),              //repeatInterval
                    originalRecord.isEnabled(),                      //enabled
                    originalRecord.getSnoozeMinutes(),               //snoozeMinutes
                    originalRecord.isVibrate(),                      //vibrate
                    originalRecord.isSilent(),                       //silent
                    originalRecord.getPriority(),                    //priority
                    originalRecord.isRepeating(),                    //isRepeating
                    originalRecord.getRingtoneIndex(),               //ringtoneIndex
                    originalRecord.getVolume(),                      //volume
                    originalRecord.getColorIndex(),                  //colorIndex
                    originalRecord.getIconIndex(),                   //iconIndex
                    originalRecord.isArchived(),                     //archived
                    originalRecord.getSortOrder(),                   //sortOrder
                    originalRecord.isCompleted(),                    //completed
                    originalRecord.getNotes(),                       //notes
                    originalRecord.getCategory(),                    //category
                    originalRecord.getLocation(),                    //location
                    originalRecord.getRingtoneUri(),                 //ringtoneUri
                    originalRecord.getWeekdayMask(),                 //weekdayMask
                    originalRecord.getEndHour(),                     //endHour
                    originalRecord.getEndMinute(),                   //endMinute
                    originalRecord.getReminderCount(),               //reminderCount
                    originalRecord.getLeadMinutes(),                 //leadMinutes
                    originalRecord.getDelayMinutes(),                //delayMinutes
                    originalRecord.getLastCalledTime(),              //lastCalledTime
                    originalRecord.getCallCount(),                   //callCount
                    originalRecord.getMissedCount(),                 //missedCount
                    originalRecord.isActive(),                       //active
                    originalRecord.getLatitude(),                    //latitude
                    originalRecord.getLongitude(),                   //longitude
                    originalRecord.getRadius(),                      //radius
                    originalRecord.getScore(),                       //score
                    originalRecord.getRate(),                        //rate
                    originalRecord.getRatio(),                  //extraThree
                    originalRecord.getTagOne(),                      //tagOne
                    originalRecord.getTagTwo(),                      //tagTwo
                    originalRecord.getTagThree(),                    //tagThree
                    originalRecord.getTagFour(),                     //tagFour
                    originalRecord.getExtraOne(),                    //extraOne
                    originalRecord.getExtraTwo(),                    //extraTwo
                    originalRecord.getSlotOne(),                     //slotOne
                    originalRecord.getSlotTwo(),                     //slotTwo
                    originalRecord.getSlotThree(),                   //slotThree
                    originalRecord.getSlotFour(),                    //slotFour
                    originalRecord.getSlotFive(),                    //slotFive
                    originalRecord.getSlotSix(),                     //slotSix
                    originalRecord.isFlagOne(),                      //flagOne
                    originalRecord.isFlagTwo(),                      //flagTwo
                    originalRecord.isFlagThree(),                    //flagThree
                    originalRecord.isFlagFour(),                     //flagFour
                    originalRecord.isFlagFive(),                     //flagFive
                    originalRecord.isFlagSix(),                      //flagSix
                    originalRecord.getCreatedAt(),                   //createdAt
                    originalRecord.getUpdatedAt(),                   //updatedAt
                    originalRecord.getDeletedAt()                    //deletedAt
            );
            realm.beginTransaction();
            realm.copyToRealm(saveRecord);
            realm.commitTransaction();
            updateWidget(this, 0);

            // Code to schedule the alarm
            ArrayList<String> categories = null;
            if (originalRecord.getCategory() != null) {
                categories = new ArrayList<>(Arrays.asList(originalRecord.getCategory().split(",")));
            }
            ArrayList<String> locations = null;
            if (originalRecord.getLocation() != null) {
                locations = new ArrayList<>(Arrays.asList(originalRecord.getLocation().split(",")));
            }
            ArrayList<String> sounds = null;
            if (originalRecord.getRingtoneUri() != null) {
                sounds = new ArrayList<>(Arrays.asList(originalRecord.getRingtoneUri().split(",")));
            }
            if (originalRecord.getStartHour() == 0) {
                if (originalRecord.getStartTime() > System.currentTimeMillis()) {
                    AlarmScheduler.scheduleAlarm(
                            this,
                            originalRecord.getId(),
                            originalRecord.getStartTime(),
                            originalRecord.getWeekdayMask(),
                            originalRecord.getTitle(),
                            originalRecord.getTagOne(),
                            originalRecord.getMonth(),
                            originalRecord.getPhoneNumber(),
                            originalRecord.getDay(),
                            originalRecord.getContactName(),
                            originalRecord.getRepeatInterval(),
                            originalRecord.isEnabled(),
                            originalRecord.getSnoozeMinutes(),
                            originalRecord.isVibrate(),
                            originalRecord.isSilent(),
                            originalRecord.getPriority(),
                            originalRecord.isRepeating(),
                            originalRecord.getRingtoneIndex(),
                            originalRecord.getVolume(),
                            originalRecord.getColorIndex(),
                            originalRecord.getNotes(),
                            categories,
                            locations,
                            sounds,
                            originalRecord.getReminderCount(),
                            originalRecord.getLeadMinutes(),
                            originalRecord.getDelayMinutes(),
                            originalRecord.getLastCalledTime(),
                            originalRecord.isActive()
                    );
                }
            }
        }
    }

    // Dropbox and Microsoft URIs are sized from the stream, all others from the cursor's size column
    private long getFileSize(Uri data) {
        Cursor returnCursor =
                getContentResolver().query(data, null, null, null, null);
        long fileSize_bytes;
        String uri = ""+data;
        if(uri.toLowerCase().contains("dropbox".toLowerCase()) || uri.toLowerCase().contains("microsoft".toLowerCase())){
            InputStream dropInputStream = null;
            try {
                dropInputStream = getContentResolver().openInputStream(data);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
            try {
                fileSize_bytes = dropInputStream.available();
                Log.d("drop/micr file size - ", ""+ fileSize_bytes);
            } catch (IOException e) {
                e.printStackTrace();
                fileSize_bytes = 0;
            }
        } else {
            returnCursor.moveToFirst();
            fileSize_bytes = returnCursor.getLong(returnCursor.getColumnIndex(OpenableColumns.SIZE));
            returnCursor.close();
        }
        return fileSize_bytes;
    }

    // =================DIALOGS ===================

    private void showAddDialog() {
        Log.d("Logging : MainActivity ", " - showDialogAdd");
        AddAlarmFragment dialog = new AddAlarmFragment();
        advancedRepeatingAlarms = null;
        String tag = "" + nextFragmentTag();
        String addTag = "Add"+tag;
        dialog.show(getSupportFragmentManager(), addTag);
    }

    private void showEmailInputDialog() {
        AddAlarmFragment dialog = new AddAlarmFragment();
        Bundle args = new Bundle();
        args.putString("inputCategory","EMAIL");
        advancedRepeatingAlarms = null;
        dialog.setArguments(args);
        advancedRepeatingAlarms = null;
        String tag = "" + nextFragmentTag();
        String addTag = "Add"+tag;
        dialog.show(getSupportFragmentManager(), addTag);
    }

    private void showAddDialogOnResume() {
        AddAlarmFragment dialog = new AddAlarmFragment();
        Bundle args = new Bundle();
        args.putString("inputCategory","PHONE CALL");
        dialog.setArguments(args);
        advancedRepeatingAlarms = null;
        String tag = "" + nextFragmentTag();
        String addTag = "Add"+tag;
        dialog.show(getSupportFragmentManager(), addTag);
    }

    private void showSpeakingAlarmDialog(int x, int y) {
        AddAlarmFragment dialog = new AddAlarmFragment();
        Bundle args = new Bundle();
        args.putString("inputCategory","SPEAKING ALARM");
        args.putInt("screen_location_percent_x",x);
        args.putInt("screen_location_percent_y",y);
        advancedRepeatingAlarms = null;
        dialog.setArguments(args);
        String tag = "" + nextFragmentTag();
        String addTag = "Add"+tag;
        dialog.show(getSupportFragmentManager(), addTag);
    }
    private TextView footerView;
    private boolean isFilterSet;

    // Builds the alarm query from the chosen options. The key names the active filters:
    // A = date preset, B = title, C = criticality, D = category, E = custom date range.
    public void applyFilters(ArrayList<Integer> sortList) {
        // sortList is read by position and must hold at least six entries: 0 is the date preset, 1
        // the title option, 2 the criticality option, 3 the category option, 4 the sort order and
        // 5 the custom range option. A shorter list makes get throw IndexOutOfBoundsException
        // before any query is built. The list keeps category at index 3 and the range at index 5,
        // while the key letters put category (D) before range (E). Swapping these two reads would
        // change which filter each letter stands for, with no error.
        int dateOption = sortList.get(0);
        int titleOption = sortList.get(1);
        int criticalityOption = sortList.get(2);
        int categoryOption = sortList.get(3);
        // Only 0 and 1 are acted on. 0 enters the first switch, which ends every query with
        // DESCENDING on dateScheduled, and 1 enters the second, which uses ASCENDING. Any other
        // value skips both switches, so alarmResults keeps what it held before this call.
        int sortOrder = sortList.get(4);
        // rangeOption is only compared against its baseline of 15, and no branch reads its exact
        // value. When it is above 15, the dates come from getFilterStartMillis() and
        // getFilterEndMillis(), not from this number.
        int rangeOption = sortList.get(5);
        // The conditions below build this key, and the switch then picks a case by exact string
        // match. Every case label must therefore spell its letters in A, B, C, D, E order.
        // Example: sortList [6, 9, 12, 17, 0, 15] gives date 6, title 9, criticality 12, category
        // 17 and range 15. Three slots are above baseline, so the key is "ABC". Sort order 0 then
        // runs the descending branch for date 6, title 9 and criticality 12.
        String opposites = "";

        // The baselines are 4 for date, 8 for title, 11 for criticality, 15 for range and 17 for
        // category. A slot equal to its baseline is inactive; a slot above it is active. With all
        // five at baseline the key is "nothing", which still runs a query, just without option
        // filters.
        if (dateOption == 4 && titleOption == 8 && criticalityOption == 11 && rangeOption == 15 && categoryOption == 17) {
            opposites = "nothing";
        }
        // Each condition tests all five slots, each with either == or >. Together the 32
        // conditions cover all 32 on/off patterns exactly once, so at most one assigns and the
        // order of these ifs does not change the result. Adding a sixth option group would double
        // the patterns to 64, and every existing condition would then have to test the new slot
        // too.
        if (dateOption > 4 && titleOption == 8 && criticalityOption == 11 && rangeOption == 15 && categoryOption == 17) {
            opposites = "A";
        }
        if (dateOption == 4 && titleOption > 8 && criticalityOption == 11 && rangeOption == 15 && categoryOption == 17) {
            opposites = "B";
        }
        if (dateOption == 4 && titleOption == 8 && criticalityOption > 11 && rangeOption == 15 && categoryOption == 17) {
            opposites = "C";
        }
        if (dateOption == 4 && titleOption == 8 && criticalityOption == 11 && rangeOption == 15 && categoryOption > 17) {
            opposites = "D";
        }
        if (dateOption == 4 && titleOption == 8 && criticalityOption == 11 && rangeOption > 15 && categoryOption == 17) {
            opposites = "E";
        }
        // Two active slots from here on. The pair names them in A–E order, so dateOption 7 with
        // categoryOption 20 and the rest at baseline gives "AD".
        if (dateOption > 4 && titleOption > 8 && criticalityOption == 11 && rangeOption == 15 && categoryOption == 17) {
            opposites = "AB";
        }
        if (dateOption > 4 && titleOption == 8 && criticalityOption > 11 && rangeOption == 15 && categoryOption == 17) {
            opposites = "AC";
        }
        if (dateOption > 4 && titleOption == 8 && criticalityOption == 11 && rangeOption == 15 && categoryOption > 17) {
            opposites = "AD";
        }
        if (dateOption > 4 && titleOption == 8 && criticalityOption == 11 && rangeOption > 15 && categoryOption == 17) {
            opposites = "AE";
        }
        if (dateOption == 4 && titleOption > 8 && criticalityOption > 11 && rangeOption == 15 && categoryOption == 17) {
            opposites = "BC";
        }
        if (dateOption == 4 && titleOption > 8 && criticalityOption == 11 && rangeOption == 15 && categoryOption > 17) {
            opposites = "BD";
        }
        if (dateOption == 4 && titleOption > 8 && criticalityOption == 11 && rangeOption > 15 && categoryOption == 17) {
            opposites = "BE";
        }
        if (dateOption == 4 && titleOption == 8 && criticalityOption > 11 && rangeOption == 15 && categoryOption > 17) {
            opposites = "CD";
        }
        if (dateOption == 4 && titleOption == 8 && criticalityOption > 11 && rangeOption > 15 && categoryOption == 17) {
            opposites = "CE";
        }
        if (dateOption == 4 && titleOption == 8 && criticalityOption == 11 && rangeOption > 15 && categoryOption > 17) {
            opposites = "DE";
        }
        // Three active slots. These conditions are listed in a different order from the matching
        // case labels. The patterns are exclusive, so that order has no effect.
        if (dateOption == 4 && titleOption > 8 && criticalityOption > 11 && rangeOption == 15 && categoryOption > 17) {
            opposites = "BCD";
        }
        if (dateOption > 4 && titleOption == 8 && criticalityOption > 11 && rangeOption == 15 && categoryOption > 17) {
            opposites = "ACD";
        }
        if (dateOption > 4 && titleOption > 8 && criticalityOption == 11 && rangeOption == 15 && categoryOption > 17) {
            opposites = "ABD";
        }
        if (dateOption > 4 && titleOption > 8 && criticalityOption > 11 && rangeOption == 15 && categoryOption == 17) {
            opposites = "ABC";
        }
        if (dateOption > 4 && titleOption > 8 && criticalityOption == 11 && rangeOption > 15 && categoryOption == 17) {
            opposites = "ABE";
        }
        if (dateOption > 4 && titleOption == 8 && criticalityOption > 11 && rangeOption > 15 && categoryOption == 17) {
            opposites = "ACE";
        }
        if (dateOption > 4 && titleOption == 8 && criticalityOption == 11 && rangeOption > 15 && categoryOption > 17) {
            opposites = "ADE";
        }
        if (dateOption == 4 && titleOption > 8 && criticalityOption > 11 && rangeOption > 15 && categoryOption == 17) {
            opposites = "BCE";
        }
        if (dateOption == 4 && titleOption > 8 && criticalityOption == 11 && rangeOption > 15 && categoryOption > 17) {
            opposites = "BDE";
        }
        if (dateOption == 4 && titleOption == 8 && criticalityOption > 11 && rangeOption > 15 && categoryOption > 17) {
            opposites = "CDE";
        }
        // Four active slots. The missing letter names the one group left at baseline; "ABCE" means
        // categoryOption is 17.
        if (dateOption > 4 && titleOption > 8 && criticalityOption > 11 && rangeOption == 15 && categoryOption > 17) {
            opposites = "ABCD";
        }
        if (dateOption > 4 && titleOption > 8 && criticalityOption > 11 && rangeOption > 15 && categoryOption == 17) {
            opposites = "ABCE";
        }
        if (dateOption > 4 && titleOption > 8 && criticalityOption == 11 && rangeOption > 15 && categoryOption > 17) {
            opposites = "ABDE";
        }
        if (dateOption > 4 && titleOption == 8 && criticalityOption > 11 && rangeOption > 15 && categoryOption > 17) {
            opposites = "ACDE";
        }
        if (dateOption == 4 && titleOption > 8 && criticalityOption > 11 && rangeOption > 15 && categoryOption > 17) {
            opposites = "BCDE";
        }
        // All five active. Date, title and criticality each pick a branch in the switch, giving 3
        // × 2 × 3 = 18 branches per sort direction. The category index and both custom range
        // bounds are also read.
        if (dateOption > 4 && titleOption > 8 && criticalityOption > 11 && rangeOption > 15 && categoryOption > 17) {
            opposites = "ABCDE";
        }

        // The two switches are mirror copies that differ only in the DESCENDING or ASCENDING
        // constant in the final dateScheduled step. A change to any case in one switch must be
        // made in the other as well. Otherwise the same filter choices return different records
        // depending on sort order.
        if (sortOrder == 0) {
            switch (opposites) {
                case "nothing":
                    // Every query in both switches opens with the two "input" steps and these
                    // exact string arguments. No shared constant holds the literals, so changing
                    // one means changing each copy in both switches.
                    alarmResults = realm.where(ReminderRecord.class).notEqualTo("input", "!$&)@%*#^(SettingsRow").notEqualTo("input", "!$&)@%*#^(sortFilterRow").findAllSorted("dateScheduled", Sort.DESCENDING);
                    break;
                // Braces give this case its own scope. suhLong is declared again in later cases of
                // the same switch and would clash without them.
                case "A": {
                    ArrayList<Long> suhLong = getDayRangeMillis();
                    // Presets 5, 6 and 7 are the only handled date values. A dateOption of 8 or
                    // more still forms key "A" but assigns nothing here, so alarmResults is
                    // unchanged.
                    if (dateOption == 5) {
                        alarmResults = realm.where(ReminderRecord.class).notEqualTo("input", "!$&)@%*#^(SettingsRow").notEqualTo("input", "!$&)@%*#^(sortFilterRow").greaterThanOrEqualTo("dateScheduled", suhLong.get(0).longValue()).findAllSorted("dateScheduled", Sort.DESCENDING);
                    } else if (dateOption == 6) {
                        // Preset 6 passes both entries of the day range, so getDayRangeMillis()
                        // must return at least two values when this branch runs.
                        alarmResults = realm.where(ReminderRecord.class).notEqualTo("input", "!$&)@%*#^(SettingsRow").notEqualTo("input", "!$&)@%*#^(sortFilterRow").between("dateScheduled", suhLong.get(0).longValue(), suhLong.get(1).longValue()).findAllSorted("dateScheduled", Sort.DESCENDING);
                    } else if (dateOption == 7) {
                        // Preset 7 passes entry 0, the same single value preset 5 uses above, but
                        // through the other dateScheduled call.
                        alarmResults = realm.where(ReminderRecord.class).notEqualTo("input", "!$&)@%*#^(SettingsRow").notEqualTo("input", "!$&)@%*#^(sortFilterRow").lessThan("dateScheduled", suhLong.get(0).longValue()).findAllSorted("dateScheduled", Sort.DESCENDING);
                    }
                    break;
                }
                // No braces here because the title cases declare no local variables.
                case "B":
                    // Title options 9 and 10 choose between the two one-argument calls on
                    // alarmTitle. A titleOption above 10 still forms key "B" but matches neither
                    // branch.
                    if (titleOption == 9) {
                        alarmResults = realm.where(ReminderRecord.class).notEqualTo("input", "!$&)@%*#^(SettingsRow").notEqualTo("input", "!$&)@%*#^(sortFilterRow").isNull("alarmTitle").findAllSorted("dateScheduled", Sort.DESCENDING);
                    } else if (titleOption == 10) {
                        alarmResults = realm.where(ReminderRecord.class).notEqualTo("input", "!$&)@%*#^(SettingsRow").notEqualTo("input", "!$&)@%*#^(sortFilterRow").isNotNull("alarmTitle").findAllSorted("dateScheduled", Sort.DESCENDING);
                    }
                    break;
                // Criticality options map to stored levels out of numeric order: 12 filters
                // criticalityLevel 1, 13 filters 0 and 14 filters 2. Renumbering the options means
                // updating this mapping in every case whose key contains C, in both switches.
                case "C":
                    if (criticalityOption == 12) {
                        alarmResults = realm.where(ReminderRecord.class).notEqualTo("input", "!$&)@%*#^(SettingsRow").notEqualTo("input", "!$&)@%*#^(sortFilterRow").equalTo("criticalityLevel", Integer.valueOf(1)).findAllSorted("dateScheduled", Sort.DESCENDING);
                    } else if (criticalityOption == 13) {
                        alarmResults = realm.where(ReminderRecord.class).notEqualTo("input", "!$&)@%*#^(SettingsRow").notEqualTo("input", "!$&)@%*#^(sortFilterRow").equalTo("criticalityLevel", Integer.valueOf(0)).findAllSorted("dateScheduled", Sort.DESCENDING);
                    } else if (criticalityOption == 14) {
                        alarmResults = realm.where(ReminderRecord.class).notEqualTo("input", "!$&)@%*#^(SettingsRow").notEqualTo("input", "!$&)@%*#^(sortFilterRow").equalTo("criticalityLevel", Integer.valueOf(2)).findAllSorted("dateScheduled", Sort.DESCENDING);
                    }
                    break;
                // Category is chosen by position, at index categoryOption - 17. Option 18 reads
                // index 1 and option 20 reads index 3. D is active only above 17, so index 0 of
                // getCategoryFilters() is never read in applyFilters.
                case "D": {
                    new ArrayList<String>();
                    // get throws IndexOutOfBoundsException when categoryOption - 17 is not below
                    // the list size. It does so before alarmResults is assigned, so the previous
                    // result stays in place and the exception leaves applyFilters.
                    String zxc = getCategoryFilters().get(categoryOption - 17);
                    alarmResults = realm.where(ReminderRecord.class).notEqualTo("input", "!$&)@%*#^(SettingsRow").notEqualTo("input", "!$&)@%*#^(sortFilterRow").equalTo("category", zxc).findAllSorted("dateScheduled", Sort.DESCENDING);
                    break;
                }
                // Custom range alone. Both bounds are fetched on every call, and bnm is passed
                // before mnb to the dateScheduled step.
                case "E": {
                    long bnm = getFilterStartMillis();
                    long mnb = getFilterEndMillis();
                    alarmResults = realm.where(ReminderRecord.class).notEqualTo("input", "!$&)@%*#^(SettingsRow").notEqualTo("input", "!$&)@%*#^(sortFilterRow").between("dateScheduled", bnm, mnb).findAllSorted("dateScheduled", Sort.DESCENDING);
                    break;
                }
                // Date and title together: 3 presets × 2 title options = 6 branches. Any value
                // outside 5–7 or 9–10 assigns nothing.
                case "AB": {
                    ArrayList<Long> suhLong = getDayRangeMillis();
                    // In this case and the other combined date-preset cases, preset 5 passes entry
                    // 1 of the day range and preset 6 passes entries 0 and 1. Entry 1 must exist
                    // whenever A is combined with B, C or D.
                    if (dateOption == 5 && titleOption == 9) {
                        alarmResults = realm.where(ReminderRecord.class).notEqualTo("input", "!$&)@%*#^(SettingsRow").notEqualTo("input", "!$&)@%*#^(sortFilterRow").greaterThanOrEqualTo("dateScheduled", suhLong.get(1).longValue()).isNull("alarmTitle").findAllSorted("dateScheduled", Sort.DESCENDING);
                    } else if (dateOption == 5 && titleOption == 10) {
                        alarmResults = realm.where(ReminderRecord.class).notEqualTo("input", "!$&)@%*#^(SettingsRow").notEqualTo("input", "!$&)@%*#^(sortFilterRow").greaterThanOrEqualTo("dateScheduled", suhLong.get(1).longValue()).isNotNull("alarmTitle").findAllSorted("dateScheduled", Sort.DESCENDING);
                    } else if (dateOption == 6 && titleOption == 9) {
                        alarmResults = realm.where(ReminderRecord.class).notEqualTo("input", "!$&)@%*#^(SettingsRow").notEqualTo("input", "!$&)@%*#^(sortFilterRow").between("dateScheduled", suhLong.get(0).longValue(), suhLong.get(1).longValue()).isNull("alarmTitle").findAllSorted("dateScheduled", Sort.DESCENDING);
                    } else if (dateOption == 6 && titleOption == 10) {
                        alarmResults = realm.where(ReminderRecord.class).notEqualTo("input", "!$&)@%*#^(SettingsRow").notEqualTo("input", "!$&)@%*#^(sortFilterRow").between("dateScheduled", suhLong.get(0).longValue(), suhLong.get(1).longValue()).isNotNull("alarmTitle").findAllSorted("dateScheduled", Sort.DESCENDING);
                    } else if (dateOption == 7 && titleOption == 9) {
                        alarmResults = realm.where(ReminderRecord.class).notEqualTo("input", "!$&)@%*#^(SettingsRow").notEqualTo("input", "!$&)@%*#^(sortFilterRow").lessThan("dateScheduled", suhLong.get(0).longValue()).isNull("alarmTitle").findAllSorted("dateScheduled", Sort.DESCENDING);
                    } else if (dateOption == 7 && titleOption == 10) {
                        alarmResults = realm.where(ReminderRecord.class).notEqualTo("input", "!$&)@%*#^(SettingsRow").notEqualTo("input", "!$&)@%*#^(sortFilterRow").lessThan("dateScheduled", suhLong.get(0).longValue()).isNotNull("alarmTitle").findAllSorted("dateScheduled", Sort.DESCENDING);
                    }
                    break;
                }
                // Date and criticality: 3 × 3 = 9 branches. Each pairs one dateScheduled step with
                // criticalityLevel 1, 0 or 2 for options 12, 13 and 14.
                case "AC": {
                    ArrayList<Long> suhLong = getDayRangeMillis();
                    // Example: dateOption 5 with criticalityOption 12 passes day-range entry 1 and
                    // filters criticalityLevel 1.
                    if (dateOption == 5 && criticalityOption == 12) {
                        alarmResults = realm.where(ReminderRecord.class).notEqualTo("input", "!$&)@%*#^(SettingsRow").notEqualTo("input", "!$&)@%*#^(sortFilterRow").greaterThanOrEqualTo("dateScheduled", suhLong.get(1).longValue()).equalTo("criticalityLevel", Integer.valueOf(1)).findAllSorted("dateScheduled", Sort.DESCENDING);
                    } else if (dateOption == 5 && criticalityOption == 13) {
                        alarmResults = realm.where(ReminderRecord.class).notEqualTo("input", "!$&)@%*#^(SettingsRow").notEqualTo("input", "!$&)@%*#^(sortFilterRow").greaterThanOrEqualTo("dateScheduled", suhLong.get(1).longValue()).equalTo("criticalityLevel", Integer.valueOf(0)).findAllSorted("dateScheduled", Sort.DESCENDING);
                    } else if (dateOption == 5 && criticalityOption == 14) {
                        alarmResults = realm.where(ReminderRecord.class).notEqualTo("input", "!$&)@%*#^(SettingsRow").notEqualTo("input", "!$&)@%*#^(sortFilterRow").greaterThanOrEqualTo("dateScheduled", suhLong.get(1).longValue()).equalTo("criticalityLevel", Integer.valueOf(2)).findAllSorted("dateScheduled", Sort.DESCENDING);
                    } else if (dateOption == 6 && criticalityOption == 12) {
                        alarmResults = realm.where(ReminderRecord.class).notEqualTo("input", "!$&)@%*#^(SettingsRow").notEqualTo("input", "!$&)@%*#^(sortFilterRow").between("dateScheduled", suhLong.get(0).longValue(), suhLong.get(1).longValue()).equalTo("criticalityLevel", Integer.valueOf(1)).findAllSorted("dateScheduled", Sort.DESCENDING);
                    } else if (dateOption == 6 && criticalityOption == 13) {
                        alarmResults = realm.where(ReminderRecord.class).notEqualTo("input", "!$&)@%*#^(SettingsRow").notEqualTo("input", "!$&)@%*#^(sortFilterRow").between("dateScheduled", suhLong.get(0).longValue(), suhLong.get(1).longValue()).equalTo("criticalityLevel", Integer.valueOf(0)).findAllSorted("dateScheduled", Sort.DESCENDING);
                    } else if (dateOption == 6 && criticalityOption == 14) {
                        alarmResults = realm.where(ReminderRecord.class).notEqualTo("input", "!$&)@%*#^(SettingsRow").notEqualTo("input", "!$&)@%*#^(sortFilterRow").between("dateScheduled", suhLong.get(0).longValue(), suhLong.get(1).longValue()).equalTo("criticalityLevel", Integer.valueOf(2)).findAllSorted("dateScheduled", Sort.DESCENDING);
                    } else if (dateOption == 7 && criticalityOption == 12) {
                        alarmResults = realm.where(ReminderRecord.class).notEqualTo("input", "!$&)@%*#^(SettingsRow").notEqualTo("input", "!$&)@%*#^(sortFilterRow").lessThan("dateScheduled", suhLong.get(0).longValue()).equalTo("criticalityLevel", Integer.valueOf(1)).findAllSorted("dateScheduled", Sort.DESCENDING);
                    } else if (dateOption == 7 && criticalityOption == 13) {
                        alarmResults = realm.where(ReminderRecord.class).notEqualTo("input", "!$&)@%*#^(SettingsRow").notEqualTo("input", "!$&)@%*#^(sortFilterRow").lessThan("dateScheduled", suhLong.get(0).longValue()).equalTo("criticalityLevel", Integer.valueOf(0)).findAllSorted("dateScheduled", Sort.DESCENDING);
                    } else if (dateOption == 7 && criticalityOption == 14) {
                        alarmResults = realm.where(ReminderRecord.class).notEqualTo("input", "!$&)@%*#^(SettingsRow").notEqualTo("input", "!$&)@%*#^(sortFilterRow").lessThan("dateScheduled", suhLong.get(0).longValue()).equalTo("criticalityLevel", Integer.valueOf(2)).findAllSorted("dateScheduled", Sort.DESCENDING);
                    }
                    break;
                }
                // The category string is resolved before the date branch is chosen. A bad
                // categoryOption therefore throws even when dateOption is outside 5–7.
                case "AD": {
                    ArrayList<Long> suhLong = getDayRangeMillis();
                    new ArrayList<String>();
                    String zxc = getCategoryFilters().get(categoryOption - 17);
                    if (dateOption == 5) {
                        alarmResults = realm.where(ReminderRecord.class).notEqualTo("input", "!$&)@%*#^(SettingsRow").notEqualTo("input", "!$&)@%*#^(sortFilterRow").greaterThanOrEqualTo("dateScheduled", suhLong.get(1).longValue()).equalTo("category", zxc).findAllSorted("dateScheduled", Sort.DESCENDING);
                    } else if (dateOption == 6) {
                        alarmResults = realm.where(ReminderRecord.class).notEqualTo("input", "!$&)@%*#^(SettingsRow").notEqualTo("input", "!$&)@%*#^(sortFilterRow").between("dateScheduled", suhLong.get(0).longValue(), suhLong.get(1).longValue()).equalTo("category", zxc).findAllSorted("dateScheduled", Sort.DESCENDING);
                    } else if (dateOption == 7) {
                        alarmResults = realm.where(ReminderRecord.class).notEqualTo("input", "!$&)@%*#^(SettingsRow").notEqualTo("input", "!$&)@%*#^(sortFilterRow").lessThan("dateScheduled", suhLong.get(0).longValue()).equalTo("category", zxc).findAllSorted("dateScheduled", Sort.DESCENDING);
                    }
                    break;
                }
                // Both A and E are active. bnm and mnb are read before the date branch is picked,
                // so both getters run even when dateOption matches no branch.
                case "AE": {
                    long bnm = getFilterStartMillis();
                    long mnb = getFilterEndMillis();
                    getDayRangeMillis();
                    if (dateOption == 5) {
                        alarmResults = realm.where(ReminderRecord.class).notEqualTo("input", "!$&)@%*#^(SettingsRow").notEqualTo("input", "!$&)@%*#^(sortFilterRow").between("dateScheduled", bnm, mnb).findAllSorted("dateScheduled", Sort.DESCENDING);
                    } else if (dateOption == 6) {
                        alarmResults = realm.where(ReminderRecord.class).notEqualTo("input", "!$&)@%*#^(SettingsRow").notEqualTo("input", "!$&)@%*#^(sortFilterRow").between("dateScheduled", bnm, mnb).findAllSorted("dateScheduled", Sort.DESCENDING);
                    } else if (dateOption == 7) {
                        alarmResults = realm.where(ReminderRecord.class).notEqualTo("input", "!$&)@%*#^(SettingsRow").notEqualTo("input", "!$&)@%*#^(sortFilterRow").between("dateScheduled", bnm, mnb).findAllSorted("dateScheduled", Sort.DESCENDING);
                    }
                    break;
                }
                // Title and criticality: 2 × 3 = 6 branches. Title picks the alarmTitle call and
                // criticality picks the level, 12→1, 13→0, 14→2.
                case "BC":
                    if (titleOption == 9 && criticalityOption == 12) {
                        alarmResults = realm.where(ReminderRecord.class).notEqualTo("input", "!$&)@%*#^(SettingsRow").notEqualTo("input", "!$&)@%*#^(sortFilterRow").isNull("alarmTitle").equalTo("criticalityLevel", Integer.valueOf(1)).findAllSorted("dateScheduled", Sort.DESCENDING);
                    } else if (titleOption == 9 && criticalityOption == 13) {
                        alarmResults = realm.where(ReminderRecord.class).notEqualTo("input", "!$&)@%*#^(SettingsRow").notEqualTo("input", "!$&)@%*#^(sortFilterRow").isNull("alarmTitle").equalTo("criticalityLevel", Integer.valueOf(0)).findAllSorted("dateScheduled", Sort.DESCENDING);
                    } else if (titleOption == 9 && criticalityOption == 14) {
                        alarmResults = realm.where(ReminderRecord.class).notEqualTo("input", "!$&)@%*#^(SettingsRow").notEqualTo("input", "!$&)@%*#^(sortFilterRow").isNull("alarmTitle").equalTo("criticalityLevel", Integer.valueOf(2)).findAllSorted("dateScheduled", Sort.DESCENDING);
                    } else if (titleOption == 10 && criticalityOption == 12) {
                        alarmResults = realm.where(ReminderRecord.class).notEqualTo("input", "!$&)@%*#^(SettingsRow").notEqualTo("input", "!$&)@%*#^(sortFilterRow").isNotNull("alarmTitle").equalTo("criticalityLevel", Integer.valueOf(1)).findAllSorted("dateScheduled", Sort.DESCENDING);
                    } else if (titleOption == 10 && criticalityOption == 13) {
                        alarmResults = realm.where(ReminderRecord.class).notEqualTo("input", "!$&)@%*#^(SettingsRow").notEqualTo("input", "!$&)@%*#^(sortFilterRow").isNotNull("alarmTitle").equalTo("criticalityLevel", Integer.valueOf(0)).findAllSorted("dateScheduled", Sort.DESCENDING);
                    } else if (titleOption == 10 && criticalityOption == 14) {
                        alarmResults = realm.where(ReminderRecord.class).notEqualTo("input", "!$&)@%*#^(SettingsRow").notEqualTo("input", "!$&)@%*#^(sortFilterRow").isNotNull("alarmTitle").equalTo("criticalityLevel", Integer.valueOf(2)).findAllSorted("dateScheduled", Sort.DESCENDING);
                    }
                    break;
                // Title and category. The category index is categoryOption - 17, so 21 reads index
                // 4. Only the title call differs between the two branches.
                case "BD": {
                    new ArrayList<String>();
                    String zxc = getCategoryFilters().get(categoryOption - 17);
                    if (titleOption == 9) {
                        alarmResults = realm.where(ReminderRecord.class).notEqualTo("input", "!$&)@%*#^(SettingsRow").notEqualTo("input", "!$&)@%*#^(sortFilterRow").isNull("alarmTitle").equalTo("category", zxc).findAllSorted("dateScheduled", Sort.DESCENDING);
                    } else if (titleOption == 10) {
                        alarmResults = realm.where(ReminderRecord.class).notEqualTo("input", "!$&)@%*#^(SettingsRow").notEqualTo("input", "!$&)@%*#^(sortFilterRow").isNotNull("alarmTitle").equalTo("category", zxc).findAllSorted("dateScheduled", Sort.DESCENDING);
                    }
                    break;
                }
                // Title and custom range: one branch per title option, both passing the same bnm
                // and mnb.
                case "BE": {
                    long bnm = getFilterStartMillis();
                    long mnb = getFilterEndMillis();
                    if (titleOption == 9) {
                        alarmResults = realm.where(ReminderRecord.class).notEqualTo("input", "!$&)@%*#^(SettingsRow").notEqualTo("input", "!$&)@%*#^(sortFilterRow").isNull("alarmTitle").between("dateScheduled", bnm, mnb).findAllSorted("dateScheduled", Sort.DESCENDING);
                    } else if (titleOption == 10) {
                        alarmResults = realm.where(ReminderRecord.class).notEqualTo("input", "!$&)@%*#^(SettingsRow").notEqualTo("input", "!$&)@%*#^(sortFilterRow").isNotNull("alarmTitle").between("dateScheduled", bnm, mnb).findAllSorted("dateScheduled", Sort.DESCENDING);
                    }
                    break;
                }
                // Criticality and category: three branches. The category string is read once above
                // them, so all three filter on the same entry.
                case "CD": {
                    new ArrayList<String>();
                    String zxc = getCategoryFilters().get(categoryOption - 17);
                    if (criticalityOption == 12) {
                        alarmResults = realm.where(ReminderRecord.class).notEqualTo("input", "!$&)@%*#^(SettingsRow").notEqualTo("input", "!$&)@%*#^(sortFilterRow").equalTo("criticalityLevel", Integer.valueOf(1)).equalTo("category", zxc).findAllSorted("dateScheduled", Sort.DESCENDING);
                    } else if (criticalityOption == 13) {
                        alarmResults = realm.where(ReminderRecord.class).notEqualTo("input", "!$&)@%*#^(SettingsRow").notEqualTo("input", "!$&)@%*#^(sortFilterRow").equalTo("criticalityLevel", Integer.valueOf(0)).equalTo("category", zxc).findAllSorted("dateScheduled", Sort.DESCENDING);
                    } else if (criticalityOption == 14) {
                        alarmResults = realm.where(ReminderRecord.class).notEqualTo("input", "!$&)@%*#^(SettingsRow").notEqualTo("input", "!$&)@%*#^(sortFilterRow").equalTo("criticalityLevel", Integer.valueOf(2)).equalTo("category", zxc).findAllSorted("dateScheduled", Sort.DESCENDING);
                    }
                    break;
                }
                // Criticality and custom range. Example: criticalityOption 13 with rangeOption 16
                // filters level 0 and passes bnm and mnb as the dateScheduled arguments.
                case "CE": {
                    long bnm = getFilterStartMillis();
                    long mnb = getFilterEndMillis();
                    if (criticalityOption == 12) {
                        alarmResults = realm.where(ReminderRecord.class).notEqualTo("input", "!$&)@%*#^(SettingsRow").notEqualTo("input", "!$&)@%*#^(sortFilterRow").equalTo("criticalityLevel", Integer.valueOf(1)).between("dateScheduled", bnm, mnb).findAllSorted("dateScheduled", Sort.DESCENDING);
                    } else if (criticalityOption == 13) {
                        alarmResults = realm.where(ReminderRecord.class).notEqualTo("input", "!$&)@%*#^(SettingsRow").notEqualTo("input", "!$&)@%*#^(sortFilterRow").equalTo("criticalityLevel", Integer.valueOf(0)).between("dateScheduled", bnm, mnb).findAllSorted("dateScheduled", Sort.DESCENDING);
                    } else if (criticalityOption == 14) {
                        alarmResults = realm.where(ReminderRecord.class).notEqualTo("input", "!$&)@%*#^(SettingsRow").notEqualTo("input", "!$&)@%*#^(sortFilterRow").equalTo("criticalityLevel", Integer.valueOf(2)).between("dateScheduled", bnm, mnb).findAllSorted("dateScheduled", Sort.DESCENDING);
                    }
                    break;
                }
                // Category and custom range leave no option to branch on. There is a single query,
                // and once the category read succeeds this case always assigns alarmResults.
                case "DE": {
                    long bnm = getFilterStartMillis();
                    long mnb = getFilterEndMillis();
                    new ArrayList<String>();
                    String zxc = getCategoryFilters().get(categoryOption - 17);
                    alarmResults = realm.where(ReminderRecord.class).notEqualTo("input", "!$&)@%*#^(SettingsRow").notEqualTo("input", "!$&)@%*#^(sortFilterRow").equalTo("category", zxc).between("dateScheduled", bnm, mnb).findAllSorted("dateScheduled", Sort.DESCENDING);
                    break;
                }
                // Date, title and custom range: six date-and-title branches, all reading bnm and
                // mnb fetched before the choice.
                case "ABE": {
                    long bnm = getFilterStartMillis();
                    long mnb = getFilterEndMillis();
                    getDayRangeMillis();
                    if (dateOption == 5 && titleOption == 9) {
                        alarmResults = realm.where(ReminderRecord.class).notEqualTo("input", "!$&)@%*#^(SettingsRow").notEqualTo("input", "!$&)@%*#^(sortFilterRow").between("dateScheduled", bnm, mnb).isNull("alarmTitle").findAllSorted("dateScheduled", Sort.DESCENDING);
                    } else if (dateOption == 5 && titleOption == 10) {
                        alarmResults = realm.where(ReminderRecord.class).notEqualTo("input", "!$&)@%*#^(SettingsRow").notEqualTo("input", "!$&)@%*#^(sortFilterRow").between("dateScheduled", bnm, mnb).isNotNull("alarmTitle").findAllSorted("dateScheduled", Sort.DESCENDING);
                    } else if (dateOption == 6 && titleOption == 9) {
                        alarmResults = realm.where(ReminderRecord.class).notEqualTo("input", "!$&)@%*#^(SettingsRow").notEqualTo("input", "!$&)@%*#^(sortFilterRow").between("dateScheduled", bnm, mnb).isNull("alarmTitle").findAllSorted("dateScheduled", Sort.DESCENDING);
                    } else if (dateOption == 6 && titleOption == 10) {
                        alarmResults = realm.where(ReminderRecord.class).notEqualTo("input", "!$&)@%*#^(SettingsRow").notEqualTo("input", "!$&)@%*#^(sortFilterRow").between("dateScheduled", bnm, mnb).isNotNull("alarmTitle").findAllSorted("dateScheduled", Sort.DESCENDING);
                    } else if (dateOption == 7 && titleOption == 9) {
                        alarmResults = realm.where(ReminderRecord.class).notEqualTo("input", "!$&)@%*#^(SettingsRow").notEqualTo("input", "!$&)@%*#^(sortFilterRow").between("dateScheduled", bnm, mnb).isNull("alarmTitle").findAllSorted("dateScheduled", Sort.DESCENDING);
                    } else if (dateOption == 7 && titleOption == 10) {
                        alarmResults = realm.where(ReminderRecord.class).notEqualTo("input", "!$&)@%*#^(SettingsRow").notEqualTo("input", "!$&)@%*#^(sortFilterRow").between("dateScheduled", bnm, mnb).isNotNull("alarmTitle").findAllSorted("dateScheduled", Sort.DESCENDING);
                    }
                    break;
                }
                // Date, criticality and custom range: nine branches, one per preset-and-level
                // pair.
                case "ACE": {
                    long bnm = getFilterStartMillis();
                    long mnb = getFilterEndMillis();
                    getDayRangeMillis();
                    if (dateOption == 5 && criticalityOption == 12) {
                        alarmResults = realm.where(ReminderRecord.class).notEqualTo("input", "!$&)@%*#^(SettingsRow").notEqualTo("input", "!$&)@%*#^(sortFilterRow").between("dateScheduled", bnm, mnb).equalTo("criticalityLevel", Integer.valueOf(1)).findAllSorted("dateScheduled", Sort.DESCENDING);
                    } else if (dateOption == 5 && criticalityOption == 13) {
                        alarmResults = realm.where(ReminderRecord.class).notEqualTo("input", "!$&)@%*#^(SettingsRow").notEqualTo("input", "!$&)@%*#^(sortFilterRow").between("dateScheduled", bnm, mnb).equalTo("criticalityLevel", Integer.valueOf(0)).findAllSorted("dateScheduled", Sort.DESCENDING);
                    } else if (dateOption == 5 && criticalityOption == 14) {
                        alarmResults = realm.where(ReminderRecord.class).notEqualTo("input", "!$&)@%*#^(SettingsRow").notEqualTo("input", "!$&)@%*#^(sortFilterRow").between("dateScheduled", bnm, mnb).equalTo("criticalityLevel", Integer.valueOf(2)).findAllSorted("dateScheduled", Sort.DESCENDING);
                    } else if (dateOption == 6 && criticalityOption == 12) {
                        alarmResults = realm.where(ReminderRecord.class).notEqualTo("input", "!$&)@%*#^(SettingsRow").notEqualTo("input", "!$&)@%*#^(sortFilterRow").between("dateScheduled", bnm, mnb).equalTo("criticalityLevel", Integer.valueOf(1)).findAllSorted("dateScheduled", Sort.DESCENDING);
                    } else if (dateOption == 6 && criticalityOption == 13) {
                        alarmResults = realm.where(ReminderRecord.class).notEqualTo("input", "!$&)@%*#^(SettingsRow").notEqualTo("input", "!$&)@%*#^(sortFilterRow").between("dateScheduled", bnm, mnb).equalTo("criticalityLevel", Integer.valueOf(0)).findAllSorted("dateScheduled", Sort.DESCENDING);
                    } else if (dateOption == 6 && criticalityOption == 14) {
                        alarmResults = realm.where(ReminderRecord.class).notEqualTo("input", "!$&)@%*#^(SettingsRow").notEqualTo("input", "!$&)@%*#^(sortFilterRow").between("dateScheduled", bnm, mnb).equalTo("criticalityLevel", Integer.valueOf(2)).findAllSorted("dateScheduled", Sort.DESCENDING);
                    } else if (dateOption == 7 && criticalityOption == 12) {
                        alarmResults = realm.where(ReminderRecord.class).notEqualTo("input", "!$&)@%*#^(SettingsRow").notEqualTo("input", "!$&)@%*#^(sortFilterRow").between("dateScheduled", bnm, mnb).equalTo("criticalityLevel", Integer.valueOf(1)).findAllSorted("dateScheduled", Sort.DESCENDING);
                    } else if (dateOption == 7 && criticalityOption == 13) {
                        alarmResults = realm.where(ReminderRecord.class).notEqualTo("input", "!$&)@%*#^(SettingsRow").notEqualTo("input", "!$&)@%*#^(sortFilterRow").between("dateScheduled", bnm, mnb).equalTo("criticalityLevel", Integer.valueOf(0)).findAllSorted("dateScheduled", Sort.DESCENDING);
                    } else if (dateOption == 7 && criticalityOption == 14) {
                        alarmResults = realm.where(ReminderRecord.class).notEqualTo("input", "!$&)@%*#^(SettingsRow").notEqualTo("input", "!$&)@%*#^(sortFilterRow").between("dateScheduled", bnm, mnb).equalTo("criticalityLevel", Integer.valueOf(2)).findAllSorted("dateScheduled", Sort.DESCENDING);
                    }
                    break;
                }
                // Date, category and custom range. The category index and the range bounds are
                // both read before the three date branches, so a bad category index throws before
                // any branch is tried.
                case "ADE": {
                    long bnm = getFilterStartMillis();
                    long mnb = getFilterEndMillis();
                    new ArrayList<String>();
                    String zxc = getCategoryFilters().get(categoryOption - 17);
                    getDayRangeMillis();
                    if (dateOption == 5) {
                        alarmResults = realm.where(ReminderRecord.class).notEqualTo("input", "!$&)@%*#^(SettingsRow").notEqualTo("input", "!$&)@%*#^(sortFilterRow").between("dateScheduled", bnm, mnb).equalTo("category", zxc).findAllSorted("dateScheduled", Sort.DESCENDING);
                    } else if (dateOption == 6) {
                        alarmResults = realm.where(ReminderRecord.class).notEqualTo("input", "!$&)@%*#^(SettingsRow").notEqualTo("input", "!$&)@%*#^(sortFilterRow").between("dateScheduled", bnm, mnb).equalTo("category", zxc).findAllSorted("dateScheduled", Sort.DESCENDING);
                    } else if (dateOption == 7) {
                        alarmResults = realm.where(ReminderRecord.class).notEqualTo("input", "!$&)@%*#^(SettingsRow").notEqualTo("input", "!$&)@%*#^(sortFilterRow").between("dateScheduled", bnm, mnb).equalTo("category", zxc).findAllSorted("dateScheduled", Sort.DESCENDING);
                    }
                    break;
                }
                // Title, criticality and category: six branches sharing one category string. A
                // titleOption of 11 or a criticalityOption of 15 still forms this key but matches
                // no branch.
                case "BCD": {
                    new ArrayList<String>();
                    String zxc = getCategoryFilters().get(categoryOption - 17);
                    if (titleOption == 9 && criticalityOption == 12) {
                        alarmResults = realm.where(ReminderRecord.class).notEqualTo("input", "!$&)@%*#^(SettingsRow").notEqualTo("input", "!$&)@%*#^(sortFilterRow").isNull("alarmTitle").equalTo("criticalityLevel", Integer.valueOf(1)).equalTo("category", zxc).findAllSorted("dateScheduled", Sort.DESCENDING);
                    } else if (titleOption == 9 && criticalityOption == 13) {
                        alarmResults = realm.where(ReminderRecord.class).notEqualTo("input", "!$&)@%*#^(SettingsRow").notEqualTo("input", "!$&)@%*#^(sortFilterRow").isNull("alarmTitle").equalTo("criticalityLevel", Integer.valueOf(0)).equalTo("category", zxc).findAllSorted("dateScheduled", Sort.DESCENDING);
                    } else if (titleOption == 9 && criticalityOption == 14) {
                        alarmResults = realm.where(ReminderRecord.class).notEqualTo("input", "!$&)@%*#^(SettingsRow").notEqualTo("input", "!$&)@%*#^(sortFilterRow").isNull("alarmTitle").equalTo("criticalityLevel", Integer.valueOf(2)).equalTo("category", zxc).findAllSorted("dateScheduled", Sort.DESCENDING);
                    } else if (titleOption == 10 && criticalityOption == 12) {
                        alarmResults = realm.where(ReminderRecord.class).notEqualTo("input", "!$&)@%*#^(SettingsRow").notEqualTo("input", "!$&)@%*#^(sortFilterRow").isNotNull("alarmTitle").equalTo("criticalityLevel", Integer.valueOf(1)).equalTo("category", zxc).findAllSorted("dateScheduled", Sort.DESCENDING);
                    } else if (titleOption == 10 && criticalityOption == 13) {
                        alarmResults = realm.where(ReminderRecord.class).notEqualTo("input", "!$&)@%*#^(SettingsRow").notEqualTo("input", "!$&)@%*#^(sortFilterRow").isNotNull("alarmTitle").equalTo("criticalityLevel", Integer.valueOf(0)).equalTo("category", zxc).findAllSorted("dateScheduled", Sort.DESCENDING);
                    } else if (titleOption == 10 && criticalityOption == 14) {
                        alarmResults = realm.where(ReminderRecord.class).notEqualTo("input", "!$&)@%*#^(SettingsRow").notEqualTo("input", "!$&)@%*#^(sortFilterRow").isNotNull("alarmTitle").equalTo("criticalityLevel", Integer.valueOf(2)).equalTo("category", zxc).findAllSorted("dateScheduled", Sort.DESCENDING);
                    }
                    break;
                }
                // Date, criticality and category: nine branches. The category string is read first
                // and the day range second.
                case "ACD": {
                    new ArrayList<String>();
                    String zxc = getCategoryFilters().get(categoryOption - 17);
                    ArrayList<Long> suhLong = getDayRangeMillis();
                    if (dateOption == 5 && criticalityOption == 12) {
                        alarmResults = realm.where(ReminderRecord.class).notEqualTo("input", "!$&)@%*#^(SettingsRow").notEqualTo("input", "!$&)@%*#^(sortFilterRow").greaterThanOrEqualTo("dateScheduled", suhLong.get(1).longValue()).equalTo("criticalityLevel", Integer.valueOf(1)).equalTo("category", zxc).findAllSorted("dateScheduled", Sort.DESCENDING);
                    } else if (dateOption == 5 && criticalityOption == 13) {
                        alarmResults = realm.where(ReminderRecord.class).notEqualTo("input", "!$&)@%*#^(SettingsRow").notEqualTo("input", "!$&)@%*#^(sortFilterRow").greaterThanOrEqualTo("dateScheduled", suhLong.get(1).longValue()).equalTo("criticalityLevel", Integer.valueOf(0)).equalTo("category", zxc).findAllSorted("dateScheduled", Sort.DESCENDING);
                    } else if (dateOption == 5 && criticalityOption == 14) {
                        alarmResults = realm.where(ReminderRecord.class).notEqualTo("input", "!$&)@%*#^(SettingsRow").notEqualTo("input", "!$&)@%*#^(sortFilterRow").greaterThanOrEqualTo("dateScheduled", suhLong.get(1).longValue()).equalTo("criticalityLevel", Integer.valueOf(2)).equalTo("category", zxc).findAllSorted("dateScheduled", Sort.DESCENDING);
                    } else if (dateOption == 6 && criticalityOption == 12) {
                        alarmResults = realm.where(ReminderRecord.class).notEqualTo("input", "!$&)@%*#^(SettingsRow").notEqualTo("input", "!$&)@%*#^(sortFilterRow").between("dateScheduled", suhLong.get(0).longValue(), suhLong.get(1).longValue()).equalTo("criticalityLevel", Integer.valueOf(1)).equalTo("category", zxc).findAllSorted("dateScheduled", Sort.DESCENDING);
                    } else if (dateOption == 6 && criticalityOption == 13) {
                        alarmResults = realm.where(ReminderRecord.class).notEqualTo("input", "!$&)@%*#^(SettingsRow").notEqualTo("input", "!$&)@%*#^(sortFilterRow").between("dateScheduled", suhLong.get(0).longValue(), suhLong.get(1).longValue()).equalTo("criticalityLevel", Integer.valueOf(0)).equalTo("category", zxc).findAllSorted("dateScheduled", Sort.DESCENDING);
                    } else if (dateOption == 6 && criticalityOption == 14) {
                        alarmResults = realm.where(ReminderRecord.class).notEqualTo("input", "!$&)@%*#^(SettingsRow").notEqualTo("input", "!$&)@%*#^(sortFilterRow").between("dateScheduled", suhLong.get(0).longValue(), suhLong.get(1).longValue()).equalTo("criticalityLevel", Integer.valueOf(2)).equalTo("category", zxc).findAllSorted("dateScheduled", Sort.DESCENDING);
                    } else if (dateOption == 7 && criticalityOption == 12) {
                        alarmResults = realm.where(ReminderRecord.class).notEqualTo("input", "!$&)@%*#^(SettingsRow").notEqualTo("input", "!$&)@%*#^(sortFilterRow").lessThan("dateScheduled", suhLong.get(0).longValue()).equalTo("criticalityLevel", Integer.valueOf(1)).equalTo("category", zxc).findAllSorted("dateScheduled", Sort.DESCENDING);
                    } else if (dateOption == 7 && criticalityOption == 13) {
                        alarmResults = realm.where(ReminderRecord.class).notEqualTo("input", "!$&)@%*#^(SettingsRow").notEqualTo("input", "!$&)@%*#^(sortFilterRow").lessThan("dateScheduled", suhLong.get(0).longValue()).equalTo("criticalityLevel", Integer.valueOf(0)).equalTo("category", zxc).findAllSorted("dateScheduled", Sort.DESCENDING);
                    } else if (dateOption == 7 && criticalityOption == 14) {
                        alarmResults = realm.where(ReminderRecord.class).notEqualTo("input", "!$&)@%*#^(SettingsRow").notEqualTo("input", "!$&)@%*#^(sortFilterRow").lessThan("dateScheduled", suhLong.get(0).longValue()).equalTo("criticalityLevel", Integer.valueOf(2)).equalTo("category", zxc).findAllSorted("dateScheduled", Sort.DESCENDING);
                    }
                    break;
                }
                // Date, title and category: six branches. Day-range entry 1 is needed for presets
                // 5 and 6.
                case "ABD": {
                    ArrayList<Long> suhLong = getDayRangeMillis();
                    new ArrayList<String>();
                    String zxc = getCategoryFilters().get(categoryOption - 17);
                    if (dateOption == 5 && titleOption == 9) {
                        alarmResults = realm.where(ReminderRecord.class).notEqualTo("input", "!$&)@%*#^(SettingsRow").notEqualTo("input", "!$&)@%*#^(sortFilterRow").greaterThanOrEqualTo("dateScheduled", suhLong.get(1).longValue()).isNull("alarmTitle").equalTo("category", zxc).findAllSorted("dateScheduled", Sort.DESCENDING);
                    } else if (dateOption == 5 && titleOption == 10) {
                        alarmResults = realm.where(ReminderRecord.class).notEqualTo("input", "!$&)@%*#^(SettingsRow").notEqualTo("input", "!$&)@%*#^(sortFilterRow").greaterThanOrEqualTo("dateScheduled", suhLong.get(1).longValue()).isNotNull("alarmTitle").equalTo("category", zxc).findAllSorted("dateScheduled", Sort.DESCENDING);
                    } else if (dateOption == 6 && titleOption == 9) {
                        alarmResults = realm.where(ReminderRecord.class).notEqualTo("input", "!$&)@%*#^(SettingsRow").notEqualTo("input", "!$&)@%*#^(sortFilterRow").between("dateScheduled", suhLong.get(0).longValue(), suhLong.get(1).longValue()).isNull("alarmTitle").equalTo("category", zxc).findAllSorted("dateScheduled", Sort.DESCENDING);
                    } else if (dateOption == 6 && titleOption == 10) {
                        alarmResults = realm.where(ReminderRecord.class).notEqualTo("input", "!$&)@%*#^(SettingsRow").notEqualTo("input", "!$&)@%*#^(sortFilterRow").between("dateScheduled", suhLong.get(0).longValue(), suhLong.get(1).longValue()).isNotNull("alarmTitle").equalTo("category", zxc).findAllSorted("dateScheduled", Sort.DESCENDING);
                    } else if (dateOption == 7 && titleOption == 9) {
                        alarmResults = realm.where(ReminderRecord.class).notEqualTo("input", "!$&)@%*#^(SettingsRow").notEqualTo("input", "!$&)@%*#^(sortFilterRow").lessThan("dateScheduled", suhLong.get(0).longValue()).isNull("alarmTitle").equalTo("category", zxc).findAllSorted("dateScheduled", Sort.DESCENDING);
                    } else if (dateOption == 7 && titleOption == 10) {
                        alarmResults = realm.where(ReminderRecord.class).notEqualTo("input", "!$&)@%*#^(SettingsRow").notEqualTo("input", "!$&)@%*#^(sortFilterRow").lessThan("dateScheduled", suhLong.get(0).longValue()).isNotNull("alarmTitle").equalTo("category", zxc).findAllSorted("dateScheduled", Sort.DESCENDING);
                    }
                    break;
                }
                // Date, title and criticality: 18 branches. Example: date 6, title 10, criticality
                // 14 passes both day-range entries, uses the second alarmTitle call and filters
                // level 2.
                case "ABC": {
                    ArrayList<Long> suhLong = getDayRangeMillis();
                    // The branches run in date order 5, 6, 7. Within each preset, title 9 comes
                    // before 10, and within each title, criticality runs 12, 13, 14.
                    if (dateOption == 5 && titleOption == 9 && criticalityOption == 12) {
                        alarmResults = realm.where(ReminderRecord.class).notEqualTo("input", "!$&)@%*#^(SettingsRow").notEqualTo("input", "!$&)@%*#^(sortFilterRow").greaterThanOrEqualTo("dateScheduled", suhLong.get(1).longValue()).isNull("alarmTitle").equalTo("criticalityLevel", Integer.valueOf(1)).findAllSorted("dateScheduled", Sort.DESCENDING);
                    } else if (dateOption == 5 && titleOption == 9 && criticalityOption == 13) {
                        alarmResults = realm.where(ReminderRecord.class).notEqualTo("input", "!$&)@%*#^(SettingsRow").notEqualTo("input", "!$&)@%*#^(sortFilterRow").greaterThanOrEqualTo("dateScheduled", suhLong.get(1).longValue()).isNull("alarmTitle").equalTo("criticalityLevel", Integer.valueOf(0)).findAllSorted("dateScheduled", Sort.DESCENDING);
                    } else if (dateOption == 5 && titleOption == 9 && criticalityOption == 14) {
                        alarmResults = realm.where(ReminderRecord.class).notEqualTo("input", "!$&)@%*#^(SettingsRow").notEqualTo("input", "!$&)@%*#^(sortFilterRow").greaterThanOrEqualTo("dateScheduled", suhLong.get(1).longValue()).isNull("alarmTitle").equalTo("criticalityLevel", Integer.valueOf(2)).findAllSorted("dateScheduled", Sort.DESCENDING);
                    } else if (dateOption == 5 && titleOption == 10 && criticalityOption == 12) {
                        alarmResults = realm.where(ReminderRecord.class).notEqualTo("input", "!$&)@%*#^(SettingsRow").notEqualTo("input", "!$&)@%*#^(sortFilterRow").greaterThanOrEqualTo("dateScheduled", suhLong.get(1).longValue()).isNotNull("alarmTitle").equalTo("criticalityLevel", Integer.valueOf(1)).findAllSorted("dateScheduled", Sort.DESCENDING);
                    } else if (dateOption == 5 && titleOption == 10 && criticalityOption == 13) {
                        alarmResults = realm.where(ReminderRecord.class).notEqualTo("input", "!$&)@%*#^(SettingsRow").notEqualTo("input", "!$&)@%*#^(sortFilterRow").greaterThanOrEqualTo("dateScheduled", suhLong.get(1).longValue()).isNotNull("alarmTitle").equalTo("criticalityLevel", Integer.valueOf(0)).findAllSorted("dateScheduled", Sort.DESCENDING);
                    } else if (dateOption == 5 && titleOption == 10 && criticalityOption == 14) {
                        alarmResults = realm.where(ReminderRecord.class).notEqualTo("input", "!$&)@%*#^(SettingsRow").notEqualTo("input", "!$&)@%*#^(sortFilterRow").greaterThanOrEqualTo("dateScheduled", suhLong.get(1).longValue()).isNotNull("alarmTitle").equalTo("criticalityLevel", Integer.valueOf(2)).findAllSorted("dateScheduled", Sort.DESCENDING);
                    } else if (dateOption == 6 && titleOption == 9 && criticalityOption == 12) {
                        alarmResults = realm.where(ReminderRecord.class).notEqualTo("input", "!$&)@%*#^(SettingsRow").notEqualTo("input", "!$&)@%*#^(sortFilterRow").between("dateScheduled", suhLong.get(0).longValue(), suhLong.get(1).longValue()).isNull("alarmTitle").equalTo("criticalityLevel", Integer.valueOf(1)).findAllSorted("dateScheduled", Sort.DESCENDING);
                    } else if (dateOption == 6 && titleOption == 9 && criticalityOption == 13) {
                        alarmResults = realm.where(ReminderRecord.class).notEqualTo("input", "!$&)@%*#^(SettingsRow").notEqualTo("input", "!$&)@%*#^(sortFilterRow").between("dateScheduled", suhLong.get(0).longValue(), suhLong.get(1).longValue()).isNull("alarmTitle").equalTo("criticalityLevel", Integer.valueOf(0)).findAllSorted("dateScheduled", Sort.DESCENDING);
                    } else if (dateOption == 6 && titleOption == 9 && criticalityOption == 14) {
                        alarmResults = realm.where(ReminderRecord.class).notEqualTo("input", "!$&)@%*#^(SettingsRow").notEqualTo("input", "!$&)@%*#^(sortFilterRow").between("dateScheduled", suhLong.get(0).longValue(), suhLong.get(1).longValue()).isNull("alarmTitle").equalTo("criticalityLevel", Integer.valueOf(2)).findAllSorted("dateScheduled", Sort.DESCENDING);
                    } else if (dateOption == 6 && titleOption == 10 && criticalityOption == 12) {
                        alarmResults = realm.where(ReminderRecord.class).notEqualTo("input", "!$&)@%*#^(SettingsRow").notEqualTo("input", "!$&)@%*#^(sortFilterRow").between("dateScheduled", suhLong.get(0).longValue(), suhLong.get(1).longValue()).isNotNull("alarmTitle").equalTo("criticalityLevel", Integer.valueOf(1)).findAllSorted("dateScheduled", Sort.DESCENDING);
                    } else if (dateOption == 6 && titleOption == 10 && criticalityOption == 13) {
                        alarmResults = realm.where(ReminderRecord.class).notEqualTo("input", "!$&)@%*#^(SettingsRow").notEqualTo("input", "!$&)@%*#^(sortFilterRow").between("dateScheduled", suhLong.get(0).longValue(), suhLong.get(1).longValue()).isNotNull("alarmTitle").equalTo("criticalityLevel", Integer.valueOf(0)).findAllSorted("dateScheduled", Sort.DESCENDING);
                    } else if (dateOption == 6 && titleOption == 10 && criticalityOption == 14) {
                        alarmResults = realm.where(ReminderRecord.class).notEqualTo("input", "!$&)@%*#^(SettingsRow").notEqualTo("input", "!$&)@%*#^(sortFilterRow").between("dateScheduled", suhLong.get(0).longValue(), suhLong.get(1).longValue()).isNotNull("alarmTitle").equalTo("criticalityLevel", Integer.valueOf(2)).findAllSorted("dateScheduled", Sort.DESCENDING);
                    } else if (dateOption == 7 && titleOption == 9 && criticalityOption == 12) {
                        alarmResults = realm.where(ReminderRecord.class).notEqualTo("input", "!$&)@%*#^(SettingsRow").notEqualTo("input", "!$&)@%*#^(sortFilterRow").lessThan("dateScheduled", suhLong.get(0).longValue()).isNull("alarmTitle").equalTo("criticalityLevel", Integer.valueOf(1)).findAllSorted("dateScheduled", Sort.DESCENDING);
                    } else if (dateOption == 7 && titleOption == 9 && criticalityOption == 13) {
                        alarmResults = realm.where(ReminderRecord.class).notEqualTo("input", "!$&)@%*#^(SettingsRow").notEqualTo("input", "!$&)@%*#^(sortFilterRow").lessThan("dateScheduled", suhLong.get(0).longValue()).isNull("alarmTitle").equalTo("criticalityLevel", Integer.valueOf(0)).findAllSorted("dateScheduled", Sort.DESCENDING);
                    } else if (dateOption == 7 && titleOption == 9 && criticalityOption == 14) {
                        alarmResults = realm.where(ReminderRecord.class).notEqualTo("input", "!$&)@%*#^(SettingsRow").notEqualTo("input", "!$&)@%*#^(sortFilterRow").lessThan("dateScheduled", suhLong.get(0).longValue()).isNull("alarmTitle").equalTo("criticalityLevel", Integer.valueOf(2)).findAllSorted("dateScheduled", Sort.DESCENDING);
                    } else if (dateOption == 7 && titleOption == 10 && criticalityOption == 12) {
                        alarmResults = realm.where(ReminderRecord.class).notEqualTo("input", "!$&)@%*#^(SettingsRow").notEqualTo("input", "!$&)@%*#^(sortFilterRow").lessThan("dateScheduled", suhLong.get(0).longValue()).isNotNull("alarmTitle").equalTo("criticalityLevel", Integer.valueOf(1)).findAllSorted("dateScheduled", Sort.DESCENDING);
                    } else if (dateOption == 7 && titleOption == 10 && criticalityOption == 13) {
                        alarmResults = realm.where(ReminderRecord.class).notEqualTo("input", "!$&)@%*#^(SettingsRow").notEqualTo("input", "!$&)@%*#^(sortFilterRow").lessThan("dateScheduled", suhLong.get(0).longValue()).isNotNull("alarmTitle").equalTo("criticalityLevel", Integer.valueOf(0)).findAllSorted("dateScheduled", Sort.DESCENDING);
                    } else if (dateOption == 7 && titleOption == 10 && criticalityOption == 14) {
                        alarmResults = realm.where(ReminderRecord.class).notEqualTo("input", "!$&)@%*#^(SettingsRow").notEqualTo("input", "!$&)@%*#^(sortFilterRow").lessThan("dateScheduled", suhLong.get(0).longValue()).isNotNull("alarmTitle").equalTo("criticalityLevel", Integer.valueOf(2)).findAllSorted("dateScheduled", Sort.DESCENDING);
                    }
                    break;
                }
                // Title, criticality and custom range: six branches. In each, the title and level
                // steps come before the range step.
                case "BCE": {
                    long bnm = getFilterStartMillis();
                    long mnb = getFilterEndMillis();
                    if (titleOption == 9 && criticalityOption == 12) {
                        alarmResults = realm.where(ReminderRecord.class).notEqualTo("input", "!$&)@%*#^(SettingsRow").notEqualTo("input", "!$&)@%*#^(sortFilterRow").isNull("alarmTitle").equalTo("criticalityLevel", Integer.valueOf(1)).between("dateScheduled", bnm, mnb).findAllSorted("dateScheduled", Sort.DESCENDING);
                    } else if (titleOption == 9 && criticalityOption == 13) {
                        alarmResults = realm.where(ReminderRecord.class).notEqualTo("input", "!$&)@%*#^(SettingsRow").notEqualTo("input", "!$&)@%*#^(sortFilterRow").isNull("alarmTitle").equalTo("criticalityLevel", Integer.valueOf(0)).between("dateScheduled", bnm, mnb).findAllSorted("dateScheduled", Sort.DESCENDING);
                    } else if (titleOption == 9 && criticalityOption == 14) {
                        alarmResults = realm.where(ReminderRecord.class).notEqualTo("input", "!$&)@%*#^(SettingsRow").notEqualTo("input", "!$&)@%*#^(sortFilterRow").isNull("alarmTitle").equalTo("criticalityLevel", Integer.valueOf(2)).between("dateScheduled", bnm, mnb).findAllSorted("dateScheduled", Sort.DESCENDING);
                    } else if (titleOption == 10 && criticalityOption == 12) {
                        alarmResults = realm.where(ReminderRecord.class).notEqualTo("input", "!$&)@%*#^(SettingsRow").notEqualTo("input", "!$&)@%*#^(sortFilterRow").isNotNull("alarmTitle").equalTo("criticalityLevel", Integer.valueOf(1)).between("dateScheduled", bnm, mnb).findAllSorted("dateScheduled", Sort.DESCENDING);
                    } else if (titleOption == 10 && criticalityOption == 13) {
                        alarmResults = realm.where(ReminderRecord.class).notEqualTo("input", "!$&)@%*#^(SettingsRow").notEqualTo("input", "!$&)@%*#^(sortFilterRow").isNotNull("alarmTitle").equalTo("criticalityLevel", Integer.valueOf(0)).between("dateScheduled", bnm, mnb).findAllSorted("dateScheduled", Sort.DESCENDING);
                    } else if (titleOption == 10 && criticalityOption == 14) {
                        alarmResults = realm.where(ReminderRecord.class).notEqualTo("input", "!$&)@%*#^(SettingsRow").notEqualTo("input", "!$&)@%*#^(sortFilterRow").isNotNull("alarmTitle").equalTo("criticalityLevel", Integer.valueOf(2)).between("dateScheduled", bnm, mnb).findAllSorted("dateScheduled", Sort.DESCENDING);
                    }
                    break;
                }
                // Title, category and custom range: two branches sharing one category string and
                // one pair of bounds.
                case "BDE": {
                    long bnm = getFilterStartMillis();
                    long mnb = getFilterEndMillis();
                    new ArrayList<String>();
                    String zxc = getCategoryFilters().get(categoryOption - 17);
                    if (titleOption == 9) {
                        alarmResults = realm.where(ReminderRecord.class).notEqualTo("input", "!$&)@%*#^(SettingsRow").notEqualTo("input", "!$&)@%*#^(sortFilterRow").isNull("alarmTitle").equalTo("category", zxc).between("dateScheduled", bnm, mnb).findAllSorted("dateScheduled", Sort.DESCENDING);
                    } else if (titleOption == 10) {
                        alarmResults = realm.where(ReminderRecord.class).notEqualTo("input", "!$&)@%*#^(SettingsRow").notEqualTo("input", "!$&)@%*#^(sortFilterRow").isNotNull("alarmTitle").equalTo("category", zxc).between("dateScheduled", bnm, mnb).findAllSorted("dateScheduled", Sort.DESCENDING);
                    }
                    break;
                }
                // Criticality, category and custom range: three branches, one per level 1, 0, 2.
                case "CDE": {
                    long bnm = getFilterStartMillis();
                    long mnb = getFilterEndMillis();
                    new ArrayList<String>();
                    String zxc = getCategoryFilters().get(categoryOption - 17);
                    if (criticalityOption == 12) {
                        alarmResults = realm.where(ReminderRecord.class).notEqualTo("input", "!$&)@%*#^(SettingsRow").notEqualTo("input", "!$&)@%*#^(sortFilterRow").equalTo("criticalityLevel", Integer.valueOf(1)).equalTo("category", zxc).between("dateScheduled", bnm, mnb).findAllSorted("dateScheduled", Sort.DESCENDING);
                    } else if (criticalityOption == 13) {
                        alarmResults = realm.where(ReminderRecord.class).notEqualTo("input", "!$&)@%*#^(SettingsRow").notEqualTo("input", "!$&)@%*#^(sortFilterRow").equalTo("criticalityLevel", Integer.valueOf(0)).equalTo("category", zxc).between("dateScheduled", bnm, mnb).findAllSorted("dateScheduled", Sort.DESCENDING);
                    } else if (criticalityOption == 14) {
                        alarmResults = realm.where(ReminderRecord.class).notEqualTo("input", "!$&)@%*#^(SettingsRow").notEqualTo("input", "!$&)@%*#^(sortFilterRow").equalTo("criticalityLevel", Integer.valueOf(2)).equalTo("category", zxc).between("dateScheduled", bnm, mnb).findAllSorted("dateScheduled", Sort.DESCENDING);
                    }
                    break;
                }
                // Date, title, criticality and category: 18 branches sharing one category string
                // read before the date choice.
                case "ABCD": {
                    ArrayList<Long> suhLong = getDayRangeMillis();
                    new ArrayList<String>();
                    String zxc = getCategoryFilters().get(categoryOption - 17);
                    if (dateOption == 5 && titleOption == 9 && criticalityOption == 12) {
                        alarmResults = realm.where(ReminderRecord.class).notEqualTo("input", "!$&)@%*#^(SettingsRow").notEqualTo("input", "!$&)@%*#^(sortFilterRow").greaterThanOrEqualTo("dateScheduled", suhLong.get(1).longValue()).isNull("alarmTitle").equalTo("criticalityLevel", Integer.valueOf(1)).equalTo("category", zxc).findAllSorted("dateScheduled", Sort.DESCENDING);
                    } else if (dateOption == 5 && titleOption == 9 && criticalityOption == 13) {
                        alarmResults = realm.where(ReminderRecord.class).notEqualTo("input", "!$&)@%*#^(SettingsRow").notEqualTo("input", "!$&)@%*#^(sortFilterRow").greaterThanOrEqualTo("dateScheduled", suhLong.get(1).longValue()).isNull("alarmTitle").equalTo("criticalityLevel", Integer.valueOf(0)).equalTo("category", zxc).findAllSorted("dateScheduled", Sort.DESCENDING);
                    } else if (dateOption == 5 && titleOption == 9 && criticalityOption == 14) {
                        alarmResults = realm.where(ReminderRecord.class).notEqualTo("input", "!$&)@%*#^(SettingsRow").notEqualTo("input", "!$&)@%*#^(sortFilterRow").greaterThanOrEqualTo("dateScheduled", suhLong.get(1).longValue()).isNull("alarmTitle").equalTo("criticalityLevel", Integer.valueOf(2)).equalTo("category", zxc).findAllSorted("dateScheduled", Sort.DESCENDING);
                    } else if (dateOption == 5 && titleOption == 10 && criticalityOption == 12) {
                        alarmResults = realm.where(ReminderRecord.class).notEqualTo("input", "!$&)@%*#^(SettingsRow").notEqualTo("input", "!$&)@%*#^(sortFilterRow").greaterThanOrEqualTo("dateScheduled", suhLong.get(1).longValue()).isNotNull("alarmTitle").equalTo("criticalityLevel", Integer.valueOf(1)).equalTo("category", zxc).findAllSorted("dateScheduled", Sort.DESCENDING);
                    } else if (dateOption == 5 && titleOption == 10 && criticalityOption == 13) {
                        alarmResults = realm.where(ReminderRecord.class).notEqualTo("input", "!$&)@%*#^(SettingsRow").notEqualTo("input", "!$&)@%*#^(sortFilterRow").greaterThanOrEqualTo("dateScheduled", suhLong.get(1).longValue()).isNotNull("alarmTitle").equalTo("criticalityLevel", Integer.valueOf(0)).equalTo("category", zxc).findAllSorted("dateScheduled", Sort.DESCENDING);
                    } else if (dateOption == 5 && titleOption == 10 && criticalityOption == 14) {
                        alarmResults = realm.where(ReminderRecord.class).notEqualTo("input", "!$&)@%*#^(SettingsRow").notEqualTo("input", "!$&)@%*#^(sortFilterRow").greaterThanOrEqualTo("dateScheduled", suhLong.get(1).longValue()).isNotNull("alarmTitle").equalTo("criticalityLevel", Integer.valueOf(2)).equalTo("category", zxc).findAllSorted("dateScheduled", Sort.DESCENDING);
                    } else if (dateOption == 6 && titleOption == 9 && criticalityOption == 12) {
                        alarmResults = realm.where(ReminderRecord.class).notEqualTo("input", "!$&)@%*#^(SettingsRow").notEqualTo("input", "!$&)@%*#^(sortFilterRow").between("dateScheduled", suhLong.get(0).longValue(), suhLong.get(1).longValue()).isNull("alarmTitle").equalTo("criticalityLevel", Integer.valueOf(1)).equalTo("category", zxc).findAllSorted("dateScheduled", Sort.DESCENDING);
                    } else if (dateOption == 6 && titleOption == 9 && criticalityOption == 13) {
                        alarmResults = realm.where(ReminderRecord.class).notEqualTo("input", "!$&)@%*#^(SettingsRow").notEqualTo("input", "!$&)@%*#^(sortFilterRow").between("dateScheduled", suhLong.get(0).longValue(), suhLong.get(1).longValue()).isNull("alarmTitle").equalTo("criticalityLevel", Integer.valueOf(0)).equalTo("category", zxc).findAllSorted("dateScheduled", Sort.DESCENDING);
                    } else if (dateOption == 6 && titleOption == 9 && criticalityOption == 14) {
                        alarmResults = realm.where(ReminderRecord.class).notEqualTo("input", "!$&)@%*#^(SettingsRow").notEqualTo("input", "!$&)@%*#^(sortFilterRow").between("dateScheduled", suhLong.get(0).longValue(), suhLong.get(1).longValue()).isNull("alarmTitle").equalTo("criticalityLevel", Integer.valueOf(2)).equalTo("category", zxc).findAllSorted("dateScheduled", Sort.DESCENDING);
                    } else if (dateOption == 6 && titleOption == 10 && criticalityOption == 12) {
                        alarmResults = realm.where(ReminderRecord.class).notEqualTo("input", "!$&)@%*#^(SettingsRow").notEqualTo("input", "!$&)@%*#^(sortFilterRow").between("dateScheduled", suhLong.get(0).longValue(), suhLong.get(1).longValue()).isNotNull("alarmTitle").equalTo("criticalityLevel", Integer.valueOf(1)).equalTo("category", zxc).findAllSorted("dateScheduled", Sort.DESCENDING);
                    } else if (dateOption == 6 && titleOption == 10 && criticalityOption == 13) {
                        alarmResults = realm.where(ReminderRecord.class).notEqualTo("input", "!$&)@%*#^(SettingsRow").notEqualTo("input", "!$&)@%*#^(sortFilterRow").between("dateScheduled", suhLong.get(0).longValue(), suhLong.get(1).longValue()).isNotNull("alarmTitle").equalTo("criticalityLevel", Integer.valueOf(0)).equalTo("category", zxc).findAllSorted("dateScheduled", Sort.DESCENDING);
                    } else if (dateOption == 6 && titleOption == 10 && criticalityOption == 14) {
                        alarmResults = realm.where(ReminderRecord.class).notEqualTo("input", "!$&)@%*#^(SettingsRow").notEqualTo("input", "!$&)@%*#^(sortFilterRow").between("dateScheduled", suhLong.get(0).longValue(), suhLong.get(1).longValue()).isNotNull("alarmTitle").equalTo("criticalityLevel", Integer.valueOf(2)).equalTo("category", zxc).findAllSorted("dateScheduled", Sort.DESCENDING);
                    } else if (dateOption == 7 && titleOption == 9 && criticalityOption == 12) {
                        alarmResults = realm.where(ReminderRecord.class).notEqualTo("input", "!$&)@%*#^(SettingsRow").notEqualTo("input", "!$&)@%*#^(sortFilterRow").lessThan("dateScheduled", suhLong.get(0).longValue()).isNull("alarmTitle").equalTo("criticalityLevel", Integer.valueOf(1)).equalTo("category", zxc).findAllSorted("dateScheduled", Sort.DESCENDING);
                    } else if (dateOption == 7 && titleOption == 9 && criticalityOption == 13) {
                        alarmResults = realm.where(ReminderRecord.class).notEqualTo("input", "!$&)@%*#^(SettingsRow").notEqualTo("input", "!$&)@%*#^(sortFilterRow").lessThan("dateScheduled", suhLong.get(0).longValue()).isNull("alarmTitle").equalTo("criticalityLevel", Integer.valueOf(0)).equalTo("category", zxc).findAllSorted("dateScheduled", Sort.DESCENDING);
                    } else if (dateOption == 7 && titleOption == 9 && criticalityOption == 14) {
                        alarmResults = realm.where(ReminderRecord.class).notEqualTo("input", "!$&)@%*#^(SettingsRow").notEqualTo("input", "!$&)@%*#^(sortFilterRow").lessThan("dateScheduled", suhLong.get(0).longValue()).isNull("alarmTitle").equalTo("criticalityLevel", Integer.valueOf(2)).equalTo("category", zxc).findAllSorted("dateScheduled", Sort.DESCENDING);
                    } else if (dateOption == 7 && titleOption == 10 && criticalityOption == 12) {
                        alarmResults = realm.where(ReminderRecord.class).notEqualTo("input", "!$&)@%*#^(SettingsRow").notEqualTo("input", "!$&)@%*#^(sortFilterRow").lessThan("dateScheduled", suhLong.get(0).longValue()).isNotNull("alarmTitle").equalTo("criticalityLevel", Integer.valueOf(1)).equalTo("category", zxc).findAllSorted("dateScheduled", Sort.DESCENDING);
                    } else if (dateOption == 7 && titleOption == 10 && criticalityOption == 13) {
                        alarmResults = realm.where(ReminderRecord.class).notEqualTo("input", "!$&)@%*#^(SettingsRow").notEqualTo("input", "!$&)@%*#^(sortFilterRow").lessThan("dateScheduled", suhLong.get(0).longValue()).isNotNull("alarmTitle").equalTo("criticalityLevel", Integer.valueOf(0)).equalTo("category", zxc).findAllSorted("dateScheduled", Sort.DESCENDING);
                    } else if (dateOption == 7 && titleOption == 10 && criticalityOption == 14) {
                        alarmResults = realm.where(ReminderRecord.class).notEqualTo("input", "!$&)@%*#^(SettingsRow").notEqualTo("input", "!$&)@%*#^(sortFilterRow").lessThan("dateScheduled", suhLong.get(0).longValue()).isNotNull("alarmTitle").equalTo("criticalityLevel", Integer.valueOf(2)).equalTo("category", zxc).findAllSorted("dateScheduled", Sort.DESCENDING);
                    }
                    break;
                }
                // Every group but category: 18 branches, each reading the bnm and mnb fetched
                // above.
                case "ABCE": {
                    long bnm = getFilterStartMillis();
                    long mnb = getFilterEndMillis();
                    getDayRangeMillis();
                    if (dateOption == 5 && titleOption == 9 && criticalityOption == 12) {
                        alarmResults = realm.where(ReminderRecord.class).notEqualTo("input", "!$&)@%*#^(SettingsRow").notEqualTo("input", "!$&)@%*#^(sortFilterRow").between("dateScheduled", bnm, mnb).isNull("alarmTitle").equalTo("criticalityLevel", Integer.valueOf(1)).findAllSorted("dateScheduled", Sort.DESCENDING);
                    } else if (dateOption == 5 && titleOption == 9 && criticalityOption == 13) {
                        alarmResults = realm.where(ReminderRecord.class).notEqualTo("input", "!$&)@%*#^(SettingsRow").notEqualTo("input", "!$&)@%*#^(sortFilterRow").between("dateScheduled", bnm, mnb).isNull("alarmTitle").equalTo("criticalityLevel", Integer.valueOf(0)).findAllSorted("dateScheduled", Sort.DESCENDING);
                    } else if (dateOption == 5 && titleOption == 9 && criticalityOption == 14) {
                        alarmResults = realm.where(ReminderRecord.class).notEqualTo("input", "!$&)@%*#^(SettingsRow").notEqualTo("input", "!$&)@%*#^(sortFilterRow").between("dateScheduled", bnm, mnb).isNull("alarmTitle").equalTo("criticalityLevel", Integer.valueOf(2)).findAllSorted("dateScheduled", Sort.DESCENDING);
                    } else if (dateOption == 5 && titleOption == 10 && criticalityOption == 12) {
                        alarmResults = realm.where(ReminderRecord.class).notEqualTo("input", "!$&)@%*#^(SettingsRow").notEqualTo("input", "!$&)@%*#^(sortFilterRow").between("dateScheduled", bnm, mnb).isNotNull("alarmTitle").equalTo("criticalityLevel", Integer.valueOf(1)).findAllSorted("dateScheduled", Sort.DESCENDING);
                    } else if (dateOption == 5 && titleOption == 10 && criticalityOption == 13) {
                        alarmResults = realm.where(ReminderRecord.class).notEqualTo("input", "!$&)@%*#^(SettingsRow").notEqualTo("input", "!$&)@%*#^(sortFilterRow").between("dateScheduled", bnm, mnb).isNotNull("alarmTitle").equalTo("criticalityLevel", Integer.valueOf(0)).findAllSorted("dateScheduled", Sort.DESCENDING);
                    } else if (dateOption == 5 && titleOption == 10 && criticalityOption == 14) {
                        alarmResults = realm.where(ReminderRecord.class).notEqualTo("input", "!$&)@%*#^(SettingsRow").notEqualTo("input", "!$&)@%*#^(sortFilterRow").between("dateScheduled", bnm, mnb).isNotNull("alarmTitle").equalTo("criticalityLevel", Integer.valueOf(2)).findAllSorted("dateScheduled", Sort.DESCENDING);
                    } else if (dateOption == 6 && titleOption == 9 && criticalityOption == 12) {
                        alarmResults = realm.where(ReminderRecord.class).notEqualTo("input", "!$&)@%*#^(SettingsRow").notEqualTo("input", "!$&)@%*#^(sortFilterRow").between("dateScheduled", bnm, mnb).isNull("alarmTitle").equalTo("criticalityLevel", Integer.valueOf(1)).findAllSorted("dateScheduled", Sort.DESCENDING);
                    } else if (dateOption == 6 && titleOption == 9 && criticalityOption == 13) {
                        alarmResults = realm.where(ReminderRecord.class).notEqualTo("input", "!$&)@%*#^(SettingsRow").notEqualTo("input", "!$&)@%*#^(sortFilterRow").between("dateScheduled", bnm, mnb).isNull("alarmTitle").equalTo("criticalityLevel", Integer.valueOf(0)).findAllSorted("dateScheduled", Sort.DESCENDING);
                    } else if (dateOption == 6 && titleOption == 9 && criticalityOption == 14) {
                        alarmResults = realm.where(ReminderRecord.class).notEqualTo("input", "!$&)@%*#^(SettingsRow").notEqualTo("input", "!$&)@%*#^(sortFilterRow").between("dateScheduled", bnm, mnb).isNull("alarmTitle").equalTo("criticalityLevel", Integer.valueOf(2)).findAllSorted("dateScheduled", Sort.DESCENDING);
                    } else if (dateOption == 6 && titleOption == 10 && criticalityOption == 12) {
                        alarmResults = realm.where(ReminderRecord.class).notEqualTo("input", "!$&)@%*#^(SettingsRow").notEqualTo("input", "!$&)@%*#^(sortFilterRow").between("dateScheduled", bnm, mnb).isNotNull("alarmTitle").equalTo("criticalityLevel", Integer.valueOf(1)).findAllSorted("dateScheduled", Sort.DESCENDING);
                    } else if (dateOption == 6 && titleOption == 10 && criticalityOption == 13) {
                        alarmResults = realm.where(ReminderRecord.class).notEqualTo("input", "!$&)@%*#^(SettingsRow").notEqualTo("input", "!$&)@%*#^(sortFilterRow").between("dateScheduled", bnm, mnb).isNotNull("alarmTitle").equalTo("criticalityLevel", Integer.valueOf(0)).findAllSorted("dateScheduled", Sort.DESCENDING);
                    } else if (dateOption == 6 && titleOption == 10 && criticalityOption == 14) {
                        alarmResults = realm.where(ReminderRecord.class).notEqualTo("input", "!$&)@%*#^(SettingsRow").notEqualTo("input", "!$&)@%*#^(sortFilterRow").between("dateScheduled", bnm, mnb).isNotNull("alarmTitle").equalTo("criticalityLevel", Integer.valueOf(2)).findAllSorted("dateScheduled", Sort.DESCENDING);
                    } else if (dateOption == 7 && titleOption == 9 && criticalityOption == 12) {
                        alarmResults = realm.where(ReminderRecord.class).notEqualTo("input", "!$&)@%*#^(SettingsRow").notEqualTo("input", "!$&)@%*#^(sortFilterRow").between("dateScheduled", bnm, mnb).isNull("alarmTitle").equalTo("criticalityLevel", Integer.valueOf(1)).findAllSorted("dateScheduled", Sort.DESCENDING);
                    } else if (dateOption == 7 && titleOption == 9 && criticalityOption == 13) {
                        alarmResults = realm.where(ReminderRecord.class).notEqualTo("input", "!$&)@%*#^(SettingsRow").notEqualTo("input", "!$&)@%*#^(sortFilterRow").between("dateScheduled", bnm, mnb).isNull("alarmTitle").equalTo("criticalityLevel", Integer.valueOf(0)).findAllSorted("dateScheduled", Sort.DESCENDING);
                    } else if (dateOption == 7 && titleOption == 9 && criticalityOption == 14) {
                        alarmResults = realm.where(ReminderRecord.class).notEqualTo("input", "!$&)@%*#^(SettingsRow").notEqualTo("input", "!$&)@%*#^(sortFilterRow").between("dateScheduled", bnm, mnb).isNull("alarmTitle").equalTo("criticalityLevel", Integer.valueOf(2)).findAllSorted("dateScheduled", Sort.DESCENDING);
                    } else if (dateOption == 7 && titleOption == 10 && criticalityOption == 12) {
                        alarmResults = realm.where(ReminderRecord.class).notEqualTo("input", "!$&)@%*#^(SettingsRow").notEqualTo("input", "!$&)@%*#^(sortFilterRow").between("dateScheduled", bnm, mnb).isNotNull("alarmTitle").equalTo("criticalityLevel", Integer.valueOf(1)).findAllSorted("dateScheduled", Sort.DESCENDING);
                    } else if (dateOption == 7 && titleOption == 10 && criticalityOption == 13) {
                        alarmResults = realm.where(ReminderRecord.class).notEqualTo("input", "!$&)@%*#^(SettingsRow").notEqualTo("input", "!$&)@%*#^(sortFilterRow").between("dateScheduled", bnm, mnb).isNotNull("alarmTitle").equalTo("criticalityLevel", Integer.valueOf(0)).findAllSorted("dateScheduled", Sort.DESCENDING);
                    } else if (dateOption == 7 && titleOption == 10 && criticalityOption == 14) {
                        alarmResults = realm.where(ReminderRecord.class).notEqualTo("input", "!$&)@%*#^(SettingsRow").notEqualTo("input", "!$&)@%*#^(sortFilterRow").between("dateScheduled", bnm, mnb).isNotNull("alarmTitle").equalTo("criticalityLevel", Integer.valueOf(2)).findAllSorted("dateScheduled", Sort.DESCENDING);
                    }
                    break;
                }
                // Every group but criticality: six date-and-title branches with one category
                // string and one pair of bounds.
                case "ABDE": {
                    long bnm = getFilterStartMillis();
                    long mnb = getFilterEndMillis();
                    getDayRangeMillis();
                    new ArrayList<String>();
                    String zxc = getCategoryFilters().get(categoryOption - 17);
                    if (dateOption == 5 && titleOption == 9) {
                        alarmResults = realm.where(ReminderRecord.class).notEqualTo("input", "!$&)@%*#^(SettingsRow").notEqualTo("input", "!$&)@%*#^(sortFilterRow").between("dateScheduled", bnm, mnb).isNull("alarmTitle").equalTo("category", zxc).findAllSorted("dateScheduled", Sort.DESCENDING);
                    } else if (dateOption == 5 && titleOption == 10) {
                        alarmResults = realm.where(ReminderRecord.class).notEqualTo("input", "!$&)@%*#^(SettingsRow").notEqualTo("input", "!$&)@%*#^(sortFilterRow").between("dateScheduled", bnm, mnb).isNotNull("alarmTitle").equalTo("category", zxc).findAllSorted("dateScheduled", Sort.DESCENDING);
                    } else if (dateOption == 6 && titleOption == 9) {
                        alarmResults = realm.where(ReminderRecord.class).notEqualTo("input", "!$&)@%*#^(SettingsRow").notEqualTo("input", "!$&)@%*#^(sortFilterRow").between("dateScheduled", bnm, mnb).isNull("alarmTitle").equalTo("category", zxc).findAllSorted("dateScheduled", Sort.DESCENDING);
                    } else if (dateOption == 6 && titleOption == 10) {
                        alarmResults = realm.where(ReminderRecord.class).notEqualTo("input", "!$&)@%*#^(SettingsRow").notEqualTo("input", "!$&)@%*#^(sortFilterRow").between("dateScheduled", bnm, mnb).isNotNull("alarmTitle").equalTo("category", zxc).findAllSorted("dateScheduled", Sort.DESCENDING);
                    } else if (dateOption == 7 && titleOption == 9) {
                        alarmResults = realm.where(ReminderRecord.class).notEqualTo("input", "!$&)@%*#^(SettingsRow").notEqualTo("input", "!$&)@%*#^(sortFilterRow").between("dateScheduled", bnm, mnb).isNull("alarmTitle").equalTo("category", zxc).findAllSorted("dateScheduled", Sort.DESCENDING);
                    } else if (dateOption == 7 && titleOption == 10) {
                        alarmResults = realm.where(ReminderRecord.class).notEqualTo("input", "!$&)@%*#^(SettingsRow").notEqualTo("input", "!$&)@%*#^(sortFilterRow").between("dateScheduled", bnm, mnb).isNotNull("alarmTitle").equalTo("category", zxc).findAllSorted("dateScheduled", Sort.DESCENDING);
                    }
                    break;
                }
                // Every group but title: nine date-and-criticality branches.
                case "ACDE": {
                    long bnm = getFilterStartMillis();
                    long mnb = getFilterEndMillis();
                    getDayRangeMillis();
                    new ArrayList<String>();
                    String zxc = getCategoryFilters().get(categoryOption - 17);
                    if (dateOption == 5 && criticalityOption == 12) {
                        alarmResults = realm.where(ReminderRecord.class).notEqualTo("input", "!$&)@%*#^(SettingsRow").notEqualTo("input", "!$&)@%*#^(sortFilterRow").between("dateScheduled", bnm, mnb).equalTo("criticalityLevel", Integer.valueOf(1)).equalTo("category", zxc).findAllSorted("dateScheduled", Sort.DESCENDING);
                    } else if (dateOption == 5 && criticalityOption == 13) {
                        alarmResults = realm.where(ReminderRecord.class).notEqualTo("input", "!$&)@%*#^(SettingsRow").notEqualTo("input", "!$&)@%*#^(sortFilterRow").between("dateScheduled", bnm, mnb).equalTo("criticalityLevel", Integer.valueOf(0)).equalTo("category", zxc).findAllSorted("dateScheduled", Sort.DESCENDING);
                    } else if (dateOption == 5 && criticalityOption == 14) {
                        alarmResults = realm.where(ReminderRecord.class).notEqualTo("input", "!$&)@%*#^(SettingsRow").notEqualTo("input", "!$&)@%*#^(sortFilterRow").between("dateScheduled", bnm, mnb).equalTo("criticalityLevel", Integer.valueOf(2)).equalTo("category", zxc).findAllSorted("dateScheduled", Sort.DESCENDING);
                    } else if (dateOption == 6 && criticalityOption == 12) {
                        alarmResults = realm.where(ReminderRecord.class).notEqualTo("input", "!$&)@%*#^(SettingsRow").notEqualTo("input", "!$&)@%*#^(sortFilterRow").between("dateScheduled", bnm, mnb).equalTo("criticalityLevel", Integer.valueOf(1)).equalTo("category", zxc).findAllSorted("dateScheduled", Sort.DESCENDING);
                    } else if (dateOption == 6 && criticalityOption == 13) {
                        alarmResults = realm.where(ReminderRecord.class).notEqualTo("input", "!$&)@%*#^(SettingsRow").notEqualTo("input", "!$&)@%*#^(sortFilterRow").between("dateScheduled", bnm, mnb).equalTo("criticalityLevel", Integer.valueOf(0)).equalTo("category", zxc).findAllSorted("dateScheduled", Sort.DESCENDING);
                    } else if (dateOption == 6 && criticalityOption == 14) {
                        alarmResults = realm.where(ReminderRecord.class).notEqualTo("input", "!$&)@%*#^(SettingsRow").notEqualTo("input", "!$&)@%*#^(sortFilterRow").between("dateScheduled", bnm, mnb).equalTo("criticalityLevel", Integer.valueOf(2)).equalTo("category", zxc).findAllSorted("dateScheduled", Sort.DESCENDING);
                    } else if (dateOption == 7 && criticalityOption == 12) {
                        alarmResults = realm.where(ReminderRecord.class).notEqualTo("input", "!$&)@%*#^(SettingsRow").notEqualTo("input", "!$&)@%*#^(sortFilterRow").between("dateScheduled", bnm, mnb).equalTo("criticalityLevel", Integer.valueOf(1)).equalTo("category", zxc).findAllSorted("dateScheduled", Sort.DESCENDING);
                    } else if (dateOption == 7 && criticalityOption == 13) {
                        alarmResults = realm.where(ReminderRecord.class).notEqualTo("input", "!$&)@%*#^(SettingsRow").notEqualTo("input", "!$&)@%*#^(sortFilterRow").between("dateScheduled", bnm, mnb).equalTo("criticalityLevel", Integer.valueOf(0)).equalTo("category", zxc).findAllSorted("dateScheduled", Sort.DESCENDING);
                    } else if (dateOption == 7 && criticalityOption == 14) {
                        alarmResults = realm.where(ReminderRecord.class).notEqualTo("input", "!$&)@%*#^(SettingsRow").notEqualTo("input", "!$&)@%*#^(sortFilterRow").between("dateScheduled", bnm, mnb).equalTo("criticalityLevel", Integer.valueOf(2)).equalTo("category", zxc).findAllSorted("dateScheduled", Sort.DESCENDING);
                    }
                    break;
                }
                // Every group but the date preset: six title-and-criticality branches, each with
                // the category string and the range bounds.
                case "BCDE": {
                    long bnm = getFilterStartMillis();
                    long mnb = getFilterEndMillis();
                    new ArrayList<String>();
                    String zxc = getCategoryFilters().get(categoryOption - 17);
                    if (titleOption == 9 && criticalityOption == 12) {
                        alarmResults = realm.where(ReminderRecord.class).notEqualTo("input", "!$&)@%*#^(SettingsRow").notEqualTo("input", "!$&)@%*#^(sortFilterRow").isNull("alarmTitle").equalTo("criticalityLevel", Integer.valueOf(1)).equalTo("category", zxc).between("dateScheduled", bnm, mnb).findAllSorted("dateScheduled", Sort.DESCENDING);
                    } else if (titleOption == 9 && criticalityOption == 13) {
                        alarmResults = realm.where(ReminderRecord.class).notEqualTo("input", "!$&)@%*#^(SettingsRow").notEqualTo("input", "!$&)@%*#^(sortFilterRow").isNull("alarmTitle").equalTo("criticalityLevel", Integer.valueOf(0)).equalTo("category", zxc).between("dateScheduled", bnm, mnb).findAllSorted("dateScheduled", Sort.DESCENDING);
                    } else if (titleOption == 9 && criticalityOption == 14) {
                        alarmResults = realm.where(ReminderRecord.class).notEqualTo("input", "!$&)@%*#^(SettingsRow").notEqualTo("input", "!$&)@%*#^(sortFilterRow").isNull("alarmTitle").equalTo("criticalityLevel", Integer.valueOf(2)).equalTo("category", zxc).between("dateScheduled", bnm, mnb).findAllSorted("dateScheduled", Sort.DESCENDING);
                    } else if (titleOption == 10 && criticalityOption == 12) {
                        alarmResults = realm.where(ReminderRecord.class).notEqualTo("input", "!$&)@%*#^(SettingsRow").notEqualTo("input", "!$&)@%*#^(sortFilterRow").isNotNull("alarmTitle").equalTo("criticalityLevel", Integer.valueOf(1)).equalTo("category", zxc).between("dateScheduled", bnm, mnb).findAllSorted("dateScheduled", Sort.DESCENDING);
                    } else if (titleOption == 10 && criticalityOption == 13) {
                        alarmResults = realm.where(ReminderRecord.class).notEqualTo("input", "!$&)@%*#^(SettingsRow").notEqualTo("input", "!$&)@%*#^(sortFilterRow").isNotNull("alarmTitle").equalTo("criticalityLevel", Integer.valueOf(0)).equalTo("category", zxc).between("dateScheduled", bnm, mnb).findAllSorted("dateScheduled", Sort.DESCENDING);
                    } else if (titleOption == 10 && criticalityOption == 14) {
                        alarmResults = realm.where(ReminderRecord.class).notEqualTo("input", "!$&)@%*#^(SettingsRow").notEqualTo("input", "!$&)@%*#^(sortFilterRow").isNotNull("alarmTitle").equalTo("criticalityLevel", Integer.valueOf(2)).equalTo("category", zxc).between("dateScheduled", bnm, mnb).findAllSorted("dateScheduled", Sort.DESCENDING);
                    }
                    break;
                }
                // All five groups active. Example: sortList [7, 10, 13, 19, 0, 16] reaches the
                // branch for date 7, title 10 and criticality 13. That branch filters level 0 and
                // the category at index 2.
                case "ABCDE": {
                    long bnm = getFilterStartMillis();
                    long mnb = getFilterEndMillis();
                    getDayRangeMillis();
                    new ArrayList<String>();
                    String zxc = getCategoryFilters().get(categoryOption - 17);
                    if (dateOption == 5 && titleOption == 9 && criticalityOption == 12) {
                        alarmResults = realm.where(ReminderRecord.class).notEqualTo("input", "!$&)@%*#^(SettingsRow").notEqualTo("input", "!$&)@%*#^(sortFilterRow").between("dateScheduled", bnm, mnb).isNull("alarmTitle").equalTo("criticalityLevel", Integer.valueOf(1)).equalTo("category", zxc).findAllSorted("dateScheduled", Sort.DESCENDING);
                    } else if (dateOption == 5 && titleOption == 9 && criticalityOption == 13) {
                        alarmResults = realm.where(ReminderRecord.class).notEqualTo("input", "!$&)@%*#^(SettingsRow").notEqualTo("input", "!$&)@%*#^(sortFilterRow").between("dateScheduled", bnm, mnb).isNull("alarmTitle").equalTo("criticalityLevel", Integer.valueOf(0)).equalTo("category", zxc).findAllSorted("dateScheduled", Sort.DESCENDING);
                    } else if (dateOption == 5 && titleOption == 9 && criticalityOption == 14) {
                        alarmResults = realm.where(ReminderRecord.class).notEqualTo("input", "!$&)@%*#^(SettingsRow").notEqualTo("input", "!$&)@%*#^(sortFilterRow").between("dateScheduled", bnm, mnb).isNull("alarmTitle").equalTo("criticalityLevel", Integer.valueOf(2)).equalTo("category", zxc).findAllSorted("dateScheduled", Sort.DESCENDING);
                    } else if (dateOption == 5 && titleOption == 10 && criticalityOption == 12) {
                        alarmResults = realm.where(ReminderRecord.class).notEqualTo("input", "!$&)@%*#^(SettingsRow").notEqualTo("input", "!$&)@%*#^(sortFilterRow").between("dateScheduled", bnm, mnb).isNotNull("alarmTitle").equalTo("criticalityLevel", Integer.valueOf(1)).equalTo("category", zxc).findAllSorted("dateScheduled", Sort.DESCENDING);
                    } else if (dateOption == 5 && titleOption == 10 && criticalityOption == 13) {
                        alarmResults = realm.where(ReminderRecord.class).notEqualTo("input", "!$&)@%*#^(SettingsRow").notEqualTo("input", "!$&)@%*#^(sortFilterRow").between("dateScheduled", bnm, mnb).isNotNull("alarmTitle").equalTo("criticalityLevel", Integer.valueOf(0)).equalTo("category", zxc).findAllSorted("dateScheduled", Sort.DESCENDING);
                    } else if (dateOption == 5 && titleOption == 10 && criticalityOption == 14) {
                        alarmResults = realm.where(ReminderRecord.class).notEqualTo("input", "!$&)@%*#^(SettingsRow").notEqualTo("input", "!$&)@%*#^(sortFilterRow").between("dateScheduled", bnm, mnb).isNotNull("alarmTitle").equalTo("criticalityLevel", Integer.valueOf(2)).equalTo("category", zxc).findAllSorted("dateScheduled", Sort.DESCENDING);
                    } else if (dateOption == 6 && titleOption == 9 && criticalityOption == 12) {
                        alarmResults = realm.where(ReminderRecord.class).notEqualTo("input", "!$&)@%*#^(SettingsRow").notEqualTo("input", "!$&)@%*#^(sortFilterRow").between("dateScheduled", bnm, mnb).isNull("alarmTitle").equalTo("criticalityLevel", Integer.valueOf(1)).equalTo("category", zxc).findAllSorted("dateScheduled", Sort.DESCENDING);
                    } else if (dateOption == 6 && titleOption == 9 && criticalityOption == 13) {
                        alarmResults = realm.where(ReminderRecord.class).notEqualTo("input", "!$&)@%*#^(SettingsRow").notEqualTo("input", "!$&)@%*#^(sortFilterRow").between("dateScheduled", bnm, mnb).isNull("alarmTitle").equalTo("criticalityLevel", Integer.valueOf(0)).equalTo("category", zxc).findAllSorted("dateScheduled", Sort.DESCENDING);
                    } else if (dateOption == 6 && titleOption == 9 && criticalityOption == 14) {
                        alarmResults = realm.where(ReminderRecord.class).notEqualTo("input", "!$&)@%*#^(SettingsRow").notEqualTo("input", "!$&)@%*#^(sortFilterRow").between("dateScheduled", bnm, mnb).isNull("alarmTitle").equalTo("criticalityLevel", Integer.valueOf(2)).equalTo("category", zxc).findAllSorted("dateScheduled", Sort.DESCENDING);
                    } else if (dateOption == 6 && titleOption == 10 && criticalityOption == 12) {
                        alarmResults = realm.where(ReminderRecord.class).notEqualTo("input", "!$&)@%*#^(SettingsRow").notEqualTo("input", "!$&)@%*#^(sortFilterRow").between("dateScheduled", bnm, mnb).isNotNull("alarmTitle").equalTo("criticalityLevel", Integer.valueOf(1)).equalTo("category", zxc).findAllSorted("dateScheduled", Sort.DESCENDING);
                    } else if (dateOption == 6 && titleOption == 10 && criticalityOption == 13) {
                        alarmResults = realm.where(ReminderRecord.class).notEqualTo("input", "!$&)@%*#^(SettingsRow").notEqualTo("input", "!$&)@%*#^(sortFilterRow").between("dateScheduled", bnm, mnb).isNotNull("alarmTitle").equalTo("criticalityLevel", Integer.valueOf(0)).equalTo("category", zxc).findAllSorted("dateScheduled", Sort.DESCENDING);
                    } else if (dateOption == 6 && titleOption == 10 && criticalityOption == 14) {
                        alarmResults = realm.where(ReminderRecord.class).notEqualTo("input", "!$&)@%*#^(SettingsRow").notEqualTo("input", "!$&)@%*#^(sortFilterRow").between("dateScheduled", bnm, mnb).isNotNull("alarmTitle").equalTo("criticalityLevel", Integer.valueOf(2)).equalTo("category", zxc).findAllSorted("dateScheduled", Sort.DESCENDING);
                    } else if (dateOption == 7 && titleOption == 9 && criticalityOption == 12) {
                        alarmResults = realm.where(ReminderRecord.class).notEqualTo("input", "!$&)@%*#^(SettingsRow").notEqualTo("input", "!$&)@%*#^(sortFilterRow").between("dateScheduled", bnm, mnb).isNull("alarmTitle").equalTo("criticalityLevel", Integer.valueOf(1)).equalTo("category", zxc).findAllSorted("dateScheduled", Sort.DESCENDING);
                    } else if (dateOption == 7 && titleOption == 9 && criticalityOption == 13) {
                        alarmResults = realm.where(ReminderRecord.class).notEqualTo("input", "!$&)@%*#^(SettingsRow").notEqualTo("input", "!$&)@%*#^(sortFilterRow").between("dateScheduled", bnm, mnb).isNull("alarmTitle").equalTo("criticalityLevel", Integer.valueOf(0)).equalTo("category", zxc).findAllSorted("dateScheduled", Sort.DESCENDING);
                    } else if (dateOption == 7 && titleOption == 9 && criticalityOption == 14) {
                        alarmResults = realm.where(ReminderRecord.class).notEqualTo("input", "!$&)@%*#^(SettingsRow").notEqualTo("input", "!$&)@%*#^(sortFilterRow").between("dateScheduled", bnm, mnb).isNull("alarmTitle").equalTo("criticalityLevel", Integer.valueOf(2)).equalTo("category", zxc).findAllSorted("dateScheduled", Sort.DESCENDING);
                    } else if (dateOption == 7 && titleOption == 10 && criticalityOption == 12) {
                        alarmResults = realm.where(ReminderRecord.class).notEqualTo("input", "!$&)@%*#^(SettingsRow").notEqualTo("input", "!$&)@%*#^(sortFilterRow").between("dateScheduled", bnm, mnb).isNotNull("alarmTitle").equalTo("criticalityLevel", Integer.valueOf(1)).equalTo("category", zxc).findAllSorted("dateScheduled", Sort.DESCENDING);
                    } else if (dateOption == 7 && titleOption == 10 && criticalityOption == 13) {
                        alarmResults = realm.where(ReminderRecord.class).notEqualTo("input", "!$&)@%*#^(SettingsRow").notEqualTo("input", "!$&)@%*#^(sortFilterRow").between("dateScheduled", bnm, mnb).isNotNull("alarmTitle").equalTo("criticalityLevel", Integer.valueOf(0)).equalTo("category", zxc).findAllSorted("dateScheduled", Sort.DESCENDING);
                    } else if (dateOption == 7 && titleOption == 10 && criticalityOption == 14) {
                        alarmResults = realm.where(ReminderRecord.class).notEqualTo("input", "!$&)@%*#^(SettingsRow").notEqualTo("input", "!$&)@%*#^(sortFilterRow").between("dateScheduled", bnm, mnb).isNotNull("alarmTitle").equalTo("criticalityLevel", Integer.valueOf(2)).equalTo("category", zxc).findAllSorted("dateScheduled", Sort.DESCENDING);
                    }
                    break;
                }
                // Reached when the key matches no label. That happens when some slot is below its
                // baseline, for example rangeOption 14: none of the 32 conditions holds, the key
                // keeps its initial value and no case is selected. alarmResults is then left as it
                // was.
                default:
                    break;
            }
        } else if (sortOrder == 1) {
            // Ascending copy of the switch above, with the same labels, the same branches and the
            // same arguments. Only the final dateScheduled step uses ASCENDING.
            switch (opposites) {
                // Baseline key for ascending order. Example: sortList [4, 8, 11, 17, 1, 15] lands
                // here.
                case "nothing":
                    alarmResults = realm.where(ReminderRecord.class).notEqualTo("input", "!$&)@%*#^(SettingsRow").notEqualTo("input", "!$&)@%*#^(sortFilterRow").findAllSorted("dateScheduled", Sort.ASCENDING);
                    break;
                // Braced for the same reason as in the descending switch: suhLong is declared
                // again in later cases.
                case "A": {
                    ArrayList<Long> suhLong = getDayRangeMillis();
                    if (dateOption == 5) {
                        alarmResults = realm.where(ReminderRecord.class).notEqualTo("input", "!$&)@%*#^(SettingsRow").notEqualTo("input", "!$&)@%*#^(sortFilterRow").greaterThanOrEqualTo("dateScheduled", suhLong.get(0).longValue()).findAllSorted("dateScheduled", Sort.ASCENDING);
                    } else if (dateOption == 6) {
                        alarmResults = realm.where(ReminderRecord.class).notEqualTo("input", "!$&)@%*#^(SettingsRow").notEqualTo("input", "!$&)@%*#^(sortFilterRow").between("dateScheduled", suhLong.get(0).longValue(), suhLong.get(1).longValue()).findAllSorted("dateScheduled", Sort.ASCENDING);
                    } else if (dateOption == 7) {
                        alarmResults = realm.where(ReminderRecord.class).notEqualTo("input", "!$&)@%*#^(SettingsRow").notEqualTo("input", "!$&)@%*#^(sortFilterRow").lessThan("dateScheduled", suhLong.get(0).longValue()).findAllSorted("dateScheduled", Sort.ASCENDING);
                    }
                    break;
                }
                // Example: sortList [4, 10, 11, 17, 1, 15] reaches the second branch here.
                case "B":
                    if (titleOption == 9) {
                        alarmResults = realm.where(ReminderRecord.class).notEqualTo("input", "!$&)@%*#^(SettingsRow").notEqualTo("input", "!$&)@%*#^(sortFilterRow").isNull("alarmTitle").findAllSorted("dateScheduled", Sort.ASCENDING);
                    } else if (titleOption == 10) {
                        alarmResults = realm.where(ReminderRecord.class).notEqualTo("input", "!$&)@%*#^(SettingsRow").notEqualTo("input", "!$&)@%*#^(sortFilterRow").isNotNull("alarmTitle").findAllSorted("dateScheduled", Sort.ASCENDING);
                    }
                    break;
                // Same level mapping as above: 12→1, 13→0, 14→2.
                case "C":
                    if (criticalityOption == 12) {
                        alarmResults = realm.where(ReminderRecord.class).notEqualTo("input", "!$&)@%*#^(SettingsRow").notEqualTo("input", "!$&)@%*#^(sortFilterRow").equalTo("criticalityLevel", Integer.valueOf(1)).findAllSorted("dateScheduled", Sort.ASCENDING);
                    } else if (criticalityOption == 13) {
                        alarmResults = realm.where(ReminderRecord.class).notEqualTo("input", "!$&)@%*#^(SettingsRow").notEqualTo("input", "!$&)@%*#^(sortFilterRow").equalTo("criticalityLevel", Integer.valueOf(0)).findAllSorted("dateScheduled", Sort.ASCENDING);
                    } else if (criticalityOption == 14) {
                        alarmResults = realm.where(ReminderRecord.class).notEqualTo("input", "!$&)@%*#^(SettingsRow").notEqualTo("input", "!$&)@%*#^(sortFilterRow").equalTo("criticalityLevel", Integer.valueOf(2)).findAllSorted("dateScheduled", Sort.ASCENDING);
                    }
                    break;
                // Example: categoryOption 19 reads index 2 of getCategoryFilters().
                case "D": {
                    new ArrayList<String>();
                    String zxc = getCategoryFilters().get(categoryOption - 17);
                    alarmResults = realm.where(ReminderRecord.class).notEqualTo("input", "!$&)@%*#^(SettingsRow").notEqualTo("input", "!$&)@%*#^(sortFilterRow").equalTo("category", zxc).findAllSorted("dateScheduled", Sort.ASCENDING);
                    break;
                }
                // Bounds fetched fresh on each call, as in the descending copy.
                case "E": {
                    long bnm = getFilterStartMillis();
                    long mnb = getFilterEndMillis();
                    alarmResults = realm.where(ReminderRecord.class).notEqualTo("input", "!$&)@%*#^(SettingsRow").notEqualTo("input", "!$&)@%*#^(sortFilterRow").between("dateScheduled", bnm, mnb).findAllSorted("dateScheduled", Sort.ASCENDING);
                    break;
                }
                // Six branches; presets 5 and 6 need day-range entry 1.
                case "AB": {
                    ArrayList<Long> suhLong = getDayRangeMillis();
                    if (dateOption == 5 && titleOption == 9) {
                        alarmResults = realm.where(ReminderRecord.class).notEqualTo("input", "!$&)@%*#^(SettingsRow").notEqualTo("input", "!$&)@%*#^(sortFilterRow").greaterThanOrEqualTo("dateScheduled", suhLong.get(1).longValue()).isNull("alarmTitle").findAllSorted("dateScheduled", Sort.ASCENDING);
                    } else if (dateOption == 5 && titleOption == 10) {
                        alarmResults = realm.where(ReminderRecord.class).notEqualTo("input", "!$&)@%*#^(SettingsRow").notEqualTo("input", "!$&)@%*#^(sortFilterRow").greaterThanOrEqualTo("dateScheduled", suhLong.get(1).longValue()).isNotNull("alarmTitle").findAllSorted("dateScheduled", Sort.ASCENDING);
                    } else if (dateOption == 6 && titleOption == 9) {
                        alarmResults = realm.where(ReminderRecord.class).notEqualTo("input", "!$&)@%*#^(SettingsRow").notEqualTo("input", "!$&)@%*#^(sortFilterRow").between("dateScheduled", suhLong.get(0).longValue(), suhLong.get(1).longValue()).isNull("alarmTitle").findAllSorted("dateScheduled", Sort.ASCENDING);
                    } else if (dateOption == 6 && titleOption == 10) {
                        alarmResults = realm.where(ReminderRecord.class).notEqualTo("input", "!$&)@%*#^(SettingsRow").notEqualTo("input", "!$&)@%*#^(sortFilterRow").between("dateScheduled", suhLong.get(0).longValue(), suhLong.get(1).longValue()).isNotNull("alarmTitle").findAllSorted("dateScheduled", Sort.ASCENDING);
                    } else if (dateOption == 7 && titleOption == 9) {
                        alarmResults = realm.where(ReminderRecord.class).notEqualTo("input", "!$&)@%*#^(SettingsRow").notEqualTo("input", "!$&)@%*#^(sortFilterRow").lessThan("dateScheduled", suhLong.get(0).longValue()).isNull("alarmTitle").findAllSorted("dateScheduled", Sort.ASCENDING);
                    } else if (dateOption == 7 && titleOption == 10) {
                        alarmResults = realm.where(ReminderRecord.class).notEqualTo("input", "!$&)@%*#^(SettingsRow").notEqualTo("input", "!$&)@%*#^(sortFilterRow").lessThan("dateScheduled", suhLong.get(0).longValue()).isNotNull("alarmTitle").findAllSorted("dateScheduled", Sort.ASCENDING);
                    }
                    break;
                }
                // Nine branches pairing each preset with each level.
                case "AC": {
                    ArrayList<Long> suhLong = getDayRangeMillis();
                    if (dateOption == 5 && criticalityOption == 12) {
                        alarmResults = realm.where(ReminderRecord.class).notEqualTo("input", "!$&)@%*#^(SettingsRow").notEqualTo("input", "!$&)@%*#^(sortFilterRow").greaterThanOrEqualTo("dateScheduled", suhLong.get(1).longValue()).equalTo("criticalityLevel", Integer.valueOf(1)).findAllSorted("dateScheduled", Sort.ASCENDING);
                    } else if (dateOption == 5 && criticalityOption == 13) {
                        alarmResults = realm.where(ReminderRecord.class).notEqualTo("input", "!$&)@%*#^(SettingsRow").notEqualTo("input", "!$&)@%*#^(sortFilterRow").greaterThanOrEqualTo("dateScheduled", suhLong.get(1).longValue()).equalTo("criticalityLevel", Integer.valueOf(0)).findAllSorted("dateScheduled", Sort.ASCENDING);
                    } else if (dateOption == 5 && criticalityOption == 14) {
                        alarmResults = realm.where(ReminderRecord.class).notEqualTo("input", "!$&)@%*#^(SettingsRow").notEqualTo("input", "!$&)@%*#^(sortFilterRow").greaterThanOrEqualTo("dateScheduled", suhLong.get(1).longValue()).equalTo("criticalityLevel", Integer.valueOf(2)).findAllSorted("dateScheduled", Sort.ASCENDING);
                    } else if (dateOption == 6 && criticalityOption == 12) {
                        alarmResults = realm.where(ReminderRecord.class).notEqualTo("input", "!$&)@%*#^(SettingsRow").notEqualTo("input", "!$&)@%*#^(sortFilterRow").between("dateScheduled", suhLong.get(0).longValue(), suhLong.get(1).longValue()).equalTo("criticalityLevel", Integer.valueOf(1)).findAllSorted("dateScheduled", Sort.ASCENDING);
                    } else if (dateOption == 6 && criticalityOption == 13) {
                        alarmResults = realm.where(ReminderRecord.class).notEqualTo("input", "!$&)@%*#^(SettingsRow").notEqualTo("input", "!$&)@%*#^(sortFilterRow").between("dateScheduled", suhLong.get(0).longValue(), suhLong.get(1).longValue()).equalTo("criticalityLevel", Integer.valueOf(0)).findAllSorted("dateScheduled", Sort.ASCENDING);
                    } else if (dateOption == 6 && criticalityOption == 14) {
                        alarmResults = realm.where(ReminderRecord.class).notEqualTo("input", "!$&)@%*#^(SettingsRow").notEqualTo("input", "!$&)@%*#^(sortFilterRow").between("dateScheduled", suhLong.get(0).longValue(), suhLong.get(1).longValue()).equalTo("criticalityLevel", Integer.valueOf(2)).findAllSorted("dateScheduled", Sort.ASCENDING);
                    } else if (dateOption == 7 && criticalityOption == 12) {
                        alarmResults = realm.where(ReminderRecord.class).notEqualTo("input", "!$&)@%*#^(SettingsRow").notEqualTo("input", "!$&)@%*#^(sortFilterRow").lessThan("dateScheduled", suhLong.get(0).longValue()).equalTo("criticalityLevel", Integer.valueOf(1)).findAllSorted("dateScheduled", Sort.ASCENDING);
                    } else if (dateOption == 7 && criticalityOption == 13) {
                        alarmResults = realm.where(ReminderRecord.class).notEqualTo("input", "!$&)@%*#^(SettingsRow").notEqualTo("input", "!$&)@%*#^(sortFilterRow").lessThan("dateScheduled", suhLong.get(0).longValue()).equalTo("criticalityLevel", Integer.valueOf(0)).findAllSorted("dateScheduled", Sort.ASCENDING);
                    } else if (dateOption == 7 && criticalityOption == 14) {
                        alarmResults = realm.where(ReminderRecord.class).notEqualTo("input", "!$&)@%*#^(SettingsRow").notEqualTo("input", "!$&)@%*#^(sortFilterRow").lessThan("dateScheduled", suhLong.get(0).longValue()).equalTo("criticalityLevel", Integer.valueOf(2)).findAllSorted("dateScheduled", Sort.ASCENDING);
                    }
                    break;
                }
                // The category string is resolved before the date branch, so a bad index throws
                // first.
                case "AD": {
                    ArrayList<Long> suhLong = getDayRangeMillis();
                    new ArrayList<String>();
                    String zxc = getCategoryFilters().get(categoryOption - 17);
                    if (dateOption == 5) {
                        alarmResults = realm.where(ReminderRecord.class).notEqualTo("input", "!$&)@%*#^(SettingsRow").notEqualTo("input", "!$&)@%*#^(sortFilterRow").greaterThanOrEqualTo("dateScheduled", suhLong.get(1).longValue()).equalTo("category", zxc).findAllSorted("dateScheduled", Sort.ASCENDING);
                    } else if (dateOption == 6) {
                        alarmResults = realm.where(ReminderRecord.class).notEqualTo("input", "!$&)@%*#^(SettingsRow").notEqualTo("input", "!$&)@%*#^(sortFilterRow").between("dateScheduled", suhLong.get(0).longValue(), suhLong.get(1).longValue()).equalTo("category", zxc).findAllSorted("dateScheduled", Sort.ASCENDING);
                    } else if (dateOption == 7) {
                        alarmResults = realm.where(ReminderRecord.class).notEqualTo("input", "!$&)@%*#^(SettingsRow").notEqualTo("input", "!$&)@%*#^(sortFilterRow").lessThan("dateScheduled", suhLong.get(0).longValue()).equalTo("category", zxc).findAllSorted("dateScheduled", Sort.ASCENDING);
                    }
                    break;
                }
                // bnm and mnb are read before the date branch is picked.
                case "AE": {
                    long bnm = getFilterStartMillis();
                    long mnb = getFilterEndMillis();
                    getDayRangeMillis();
                    if (dateOption == 5) {
                        alarmResults = realm.where(ReminderRecord.class).notEqualTo("input", "!$&)@%*#^(SettingsRow").notEqualTo("input", "!$&)@%*#^(sortFilterRow").between("dateScheduled", bnm, mnb).findAllSorted("dateScheduled", Sort.ASCENDING);
                    } else if (dateOption == 6) {
                        alarmResults = realm.where(ReminderRecord.class).notEqualTo("input", "!$&)@%*#^(SettingsRow").notEqualTo("input", "!$&)@%*#^(sortFilterRow").between("dateScheduled", bnm, mnb).findAllSorted("dateScheduled", Sort.ASCENDING);
                    } else if (dateOption == 7) {
                        alarmResults = realm.where(ReminderRecord.class).notEqualTo("input", "!$&)@%*#^(SettingsRow").notEqualTo("input", "!$&)@%*#^(sortFilterRow").between("dateScheduled", bnm, mnb).findAllSorted("dateScheduled", Sort.ASCENDING);
                    }
                    break;
                }
                // No locals are declared, so there are no braces.
                case "BC":
                    if (titleOption == 9 && criticalityOption == 12) {
                        alarmResults = realm.where(ReminderRecord.class).notEqualTo("input", "!$&)@%*#^(SettingsRow").notEqualTo("input", "!$&)@%*#^(sortFilterRow").isNull("alarmTitle").equalTo("criticalityLevel", Integer.valueOf(1)).findAllSorted("dateScheduled", Sort.ASCENDING);
                    } else if (titleOption == 9 && criticalityOption == 13) {
                        alarmResults = realm.where(ReminderRecord.class).notEqualTo("input", "!$&)@%*#^(SettingsRow").notEqualTo("input", "!$&)@%*#^(sortFilterRow").isNull("alarmTitle").equalTo("criticalityLevel", Integer.valueOf(0)).findAllSorted("dateScheduled", Sort.ASCENDING);
                    } else if (titleOption == 9 && criticalityOption == 14) {
                        alarmResults = realm.where(ReminderRecord.class).notEqualTo("input", "!$&)@%*#^(SettingsRow").notEqualTo("input", "!$&)@%*#^(sortFilterRow").isNull("alarmTitle").equalTo("criticalityLevel", Integer.valueOf(2)).findAllSorted("dateScheduled", Sort.ASCENDING);
                    } else if (titleOption == 10 && criticalityOption == 12) {
                        alarmResults = realm.where(ReminderRecord.class).notEqualTo("input", "!$&)@%*#^(SettingsRow").notEqualTo("input", "!$&)@%*#^(sortFilterRow").isNotNull("alarmTitle").equalTo("criticalityLevel", Integer.valueOf(1)).findAllSorted("dateScheduled", Sort.ASCENDING);
                    } else if (titleOption == 10 && criticalityOption == 13) {
                        alarmResults = realm.where(ReminderRecord.class).notEqualTo("input", "!$&)@%*#^(SettingsRow").notEqualTo("input", "!$&)@%*#^(sortFilterRow").isNotNull("alarmTitle").equalTo("criticalityLevel", Integer.valueOf(0)).findAllSorted("dateScheduled", Sort.ASCENDING);
                    } else if (titleOption == 10 && criticalityOption == 14) {
                        alarmResults = realm.where(ReminderRecord.class).notEqualTo("input", "!$&)@%*#^(SettingsRow").notEqualTo("input", "!$&)@%*#^(sortFilterRow").isNotNull("alarmTitle").equalTo("criticalityLevel", Integer.valueOf(2)).findAllSorted("dateScheduled", Sort.ASCENDING);
                    }
                    break;
                // Two branches; only the title call differs.
                case "BD": {
                    new ArrayList<String>();
                    String zxc = getCategoryFilters().get(categoryOption - 17);
                    if (titleOption == 9) {
                        alarmResults = realm.where(ReminderRecord.class).notEqualTo("input", "!$&)@%*#^(SettingsRow").notEqualTo("input", "!$&)@%*#^(sortFilterRow").isNull("alarmTitle").equalTo("category", zxc).findAllSorted("dateScheduled", Sort.ASCENDING);
                    } else if (titleOption == 10) {
                        alarmResults = realm.where(ReminderRecord.class).notEqualTo("input", "!$&)@%*#^(SettingsRow").notEqualTo("input", "!$&)@%*#^(sortFilterRow").isNotNull("alarmTitle").equalTo("category", zxc).findAllSorted("dateScheduled", Sort.ASCENDING);
                    }
                    break;
                }
                // Two branches with the same bnm and mnb.
                case "BE": {
                    long bnm = getFilterStartMillis();
                    long mnb = getFilterEndMillis();
                    if (titleOption == 9) {
                        alarmResults = realm.where(ReminderRecord.class).notEqualTo("input", "!$&)@%*#^(SettingsRow").notEqualTo("input", "!$&)@%*#^(sortFilterRow").isNull("alarmTitle").between("dateScheduled", bnm, mnb).findAllSorted("dateScheduled", Sort.ASCENDING);
                    } else if (titleOption == 10) {
                        alarmResults = realm.where(ReminderRecord.class).notEqualTo("input", "!$&)@%*#^(SettingsRow").notEqualTo("input", "!$&)@%*#^(sortFilterRow").isNotNull("alarmTitle").between("dateScheduled", bnm, mnb).findAllSorted("dateScheduled", Sort.ASCENDING);
                    }
                    break;
                }
                // Three branches on one category string.
                case "CD": {
                    new ArrayList<String>();
                    String zxc = getCategoryFilters().get(categoryOption - 17);
                    if (criticalityOption == 12) {
                        alarmResults = realm.where(ReminderRecord.class).notEqualTo("input", "!$&)@%*#^(SettingsRow").notEqualTo("input", "!$&)@%*#^(sortFilterRow").equalTo("criticalityLevel", Integer.valueOf(1)).equalTo("category", zxc).findAllSorted("dateScheduled", Sort.ASCENDING);
                    } else if (criticalityOption == 13) {
                        alarmResults = realm.where(ReminderRecord.class).notEqualTo("input", "!$&)@%*#^(SettingsRow").notEqualTo("input", "!$&)@%*#^(sortFilterRow").equalTo("criticalityLevel", Integer.valueOf(0)).equalTo("category", zxc).findAllSorted("dateScheduled", Sort.ASCENDING);
                    } else if (criticalityOption == 14) {
                        alarmResults = realm.where(ReminderRecord.class).notEqualTo("input", "!$&)@%*#^(SettingsRow").notEqualTo("input", "!$&)@%*#^(sortFilterRow").equalTo("criticalityLevel", Integer.valueOf(2)).equalTo("category", zxc).findAllSorted("dateScheduled", Sort.ASCENDING);
                    }
                    break;
                }
                // Three branches, one per level.
                case "CE": {
                    long bnm = getFilterStartMillis();
                    long mnb = getFilterEndMillis();
                    if (criticalityOption == 12) {
                        alarmResults = realm.where(ReminderRecord.class).notEqualTo("input", "!$&)@%*#^(SettingsRow").notEqualTo("input", "!$&)@%*#^(sortFilterRow").equalTo("criticalityLevel", Integer.valueOf(1)).between("dateScheduled", bnm, mnb).findAllSorted("dateScheduled", Sort.ASCENDING);
                    } else if (criticalityOption == 13) {
                        alarmResults = realm.where(ReminderRecord.class).notEqualTo("input", "!$&)@%*#^(SettingsRow").notEqualTo("input", "!$&)@%*#^(sortFilterRow").equalTo("criticalityLevel", Integer.valueOf(0)).between("dateScheduled", bnm, mnb).findAllSorted("dateScheduled", Sort.ASCENDING);
                    } else if (criticalityOption == 14) {
                        alarmResults = realm.where(ReminderRecord.class).notEqualTo("input", "!$&)@%*#^(SettingsRow").notEqualTo("input", "!$&)@%*#^(sortFilterRow").equalTo("criticalityLevel", Integer.valueOf(2)).between("dateScheduled", bnm, mnb).findAllSorted("dateScheduled", Sort.ASCENDING);
                    }
                    break;
                }
                // A single query with no option to branch on.
                case "DE": {
                    long bnm = getFilterStartMillis();
                    long mnb = getFilterEndMillis();
                    new ArrayList<String>();
                    String zxc = getCategoryFilters().get(categoryOption - 17);
                    alarmResults = realm.where(ReminderRecord.class).notEqualTo("input", "!$&)@%*#^(SettingsRow").notEqualTo("input", "!$&)@%*#^(sortFilterRow").equalTo("category", zxc).between("dateScheduled", bnm, mnb).findAllSorted("dateScheduled", Sort.ASCENDING);
                    break;
                }
                // Six date-and-title branches.
                case "ABE": {
                    long bnm = getFilterStartMillis();
                    long mnb = getFilterEndMillis();
                    getDayRangeMillis();
                    if (dateOption == 5 && titleOption == 9) {
                        alarmResults = realm.where(ReminderRecord.class).notEqualTo("input", "!$&)@%*#^(SettingsRow").notEqualTo("input", "!$&)@%*#^(sortFilterRow").between("dateScheduled", bnm, mnb).isNull("alarmTitle").findAllSorted("dateScheduled", Sort.ASCENDING);
                    } else if (dateOption == 5 && titleOption == 10) {
                        alarmResults = realm.where(ReminderRecord.class).notEqualTo("input", "!$&)@%*#^(SettingsRow").notEqualTo("input", "!$&)@%*#^(sortFilterRow").between("dateScheduled", bnm, mnb).isNotNull("alarmTitle").findAllSorted("dateScheduled", Sort.ASCENDING);
                    } else if (dateOption == 6 && titleOption == 9) {
                        alarmResults = realm.where(ReminderRecord.class).notEqualTo("input", "!$&)@%*#^(SettingsRow").notEqualTo("input", "!$&)@%*#^(sortFilterRow").between("dateScheduled", bnm, mnb).isNull("alarmTitle").findAllSorted("dateScheduled", Sort.ASCENDING);
                    } else if (dateOption == 6 && titleOption == 10) {
                        alarmResults = realm.where(ReminderRecord.class).notEqualTo("input", "!$&)@%*#^(SettingsRow").notEqualTo("input", "!$&)@%*#^(sortFilterRow").between("dateScheduled", bnm, mnb).isNotNull("alarmTitle").findAllSorted("dateScheduled", Sort.ASCENDING);
                    } else if (dateOption == 7 && titleOption == 9) {
                        alarmResults = realm.where(ReminderRecord.class).notEqualTo("input", "!$&)@%*#^(SettingsRow").notEqualTo("input", "!$&)@%*#^(sortFilterRow").between("dateScheduled", bnm, mnb).isNull("alarmTitle").findAllSorted("dateScheduled", Sort.ASCENDING);
                    } else if (dateOption == 7 && titleOption == 10) {
                        alarmResults = realm.where(ReminderRecord.class).notEqualTo("input", "!$&)@%*#^(SettingsRow").notEqualTo("input", "!$&)@%*#^(sortFilterRow").between("dateScheduled", bnm, mnb).isNotNull("alarmTitle").findAllSorted("dateScheduled", Sort.ASCENDING);
                    }
                    break;
                }
                // Nine date-and-criticality branches.
                case "ACE": {
                    long bnm = getFilterStartMillis();
                    long mnb = getFilterEndMillis();
                    getDayRangeMillis();
                    if (dateOption == 5 && criticalityOption == 12) {
                        alarmResults = realm.where(ReminderRecord.class).notEqualTo("input", "!$&)@%*#^(SettingsRow").notEqualTo("input", "!$&)@%*#^(sortFilterRow").between("dateScheduled", bnm, mnb).equalTo("criticalityLevel", Integer.valueOf(1)).findAllSorted("dateScheduled", Sort.ASCENDING);
                    } else if (dateOption == 5 && criticalityOption == 13) {
                        alarmResults = realm.where(ReminderRecord.class).notEqualTo("input", "!$&)@%*#^(SettingsRow").notEqualTo("input", "!$&)@%*#^(sortFilterRow").between("dateScheduled", bnm, mnb).equalTo("criticalityLevel", Integer.valueOf(0)).findAllSorted("dateScheduled", Sort.ASCENDING);
                    } else if (dateOption == 5 && criticalityOption == 14) {
                        alarmResults = realm.where(ReminderRecord.class).notEqualTo("input", "!$&)@%*#^(SettingsRow").notEqualTo("input", "!$&)@%*#^(sortFilterRow").between("dateScheduled", bnm, mnb).equalTo("criticalityLevel", Integer.valueOf(2)).findAllSorted("dateScheduled", Sort.ASCENDING);
                    } else if (dateOption == 6 && criticalityOption == 12) {
                        alarmResults = realm.where(ReminderRecord.class).notEqualTo("input", "!$&)@%*#^(SettingsRow").notEqualTo("input", "!$&)@%*#^(sortFilterRow").between("dateScheduled", bnm, mnb).equalTo("criticalityLevel", Integer.valueOf(1)).findAllSorted("dateScheduled", Sort.ASCENDING);
                    } else if (dateOption == 6 && criticalityOption == 13) {
                        alarmResults = realm.where(ReminderRecord.class).notEqualTo("input", "!$&)@%*#^(SettingsRow").notEqualTo("input", "!$&)@%*#^(sortFilterRow").between("dateScheduled", bnm, mnb).equalTo("criticalityLevel", Integer.valueOf(0)).findAllSorted("dateScheduled", Sort.ASCENDING);
                    } else if (dateOption == 6 && criticalityOption == 14) {
                        alarmResults = realm.where(ReminderRecord.class).notEqualTo("input", "!$&)@%*#^(SettingsRow").notEqualTo("input", "!$&)@%*#^(sortFilterRow").between("dateScheduled", bnm, mnb).equalTo("criticalityLevel", Integer.valueOf(2)).findAllSorted("dateScheduled", Sort.ASCENDING);
                    } else if (dateOption == 7 && criticalityOption == 12) {
                        alarmResults = realm.where(ReminderRecord.class).notEqualTo("input", "!$&)@%*#^(SettingsRow").notEqualTo("input", "!$&)@%*#^(sortFilterRow").between("dateScheduled", bnm, mnb).equalTo("criticalityLevel", Integer.valueOf(1)).findAllSorted("dateScheduled", Sort.ASCENDING);
                    } else if (dateOption == 7 && criticalityOption == 13) {
                        alarmResults = realm.where(ReminderRecord.class).notEqualTo("input", "!$&)@%*#^(SettingsRow").notEqualTo("input", "!$&)@%*#^(sortFilterRow").between("dateScheduled", bnm, mnb).equalTo("criticalityLevel", Integer.valueOf(0)).findAllSorted("dateScheduled", Sort.ASCENDING);
                    } else if (dateOption == 7 && criticalityOption == 14) {
                        alarmResults = realm.where(ReminderRecord.class).notEqualTo("input", "!$&)@%*#^(SettingsRow").notEqualTo("input", "!$&)@%*#^(sortFilterRow").between("dateScheduled", bnm, mnb).equalTo("criticalityLevel", Integer.valueOf(2)).findAllSorted("dateScheduled", Sort.ASCENDING);
                    }
                    break;
                }
                // Unlike the descending copy, this reads the range bounds and the day range before
                // the category string.
                case "ADE": {
                    long bnm = getFilterStartMillis();
                    long mnb = getFilterEndMillis();
                    getDayRangeMillis();
                    new ArrayList<String>();
                    String zxc = getCategoryFilters().get(categoryOption - 17);
                    if (dateOption == 5) {
                        alarmResults = realm.where(ReminderRecord.class).notEqualTo("input", "!$&)@%*#^(SettingsRow").notEqualTo("input", "!$&)@%*#^(sortFilterRow").between("dateScheduled", bnm, mnb).equalTo("category", zxc).findAllSorted("dateScheduled", Sort.ASCENDING);
                    } else if (dateOption == 6) {
                        alarmResults = realm.where(ReminderRecord.class).notEqualTo("input", "!$&)@%*#^(SettingsRow").notEqualTo("input", "!$&)@%*#^(sortFilterRow").between("dateScheduled", bnm, mnb).equalTo("category", zxc).findAllSorted("dateScheduled", Sort.ASCENDING);
                    } else if (dateOption == 7) {
                        alarmResults = realm.where(ReminderRecord.class).notEqualTo("input", "!$&)@%*#^(SettingsRow").notEqualTo("input", "!$&)@%*#^(sortFilterRow").between("dateScheduled", bnm, mnb).equalTo("category", zxc).findAllSorted("dateScheduled", Sort.ASCENDING);
                    }
                    break;
                }
                // Six title-and-criticality branches.
                case "BCE": {
                    long bnm = getFilterStartMillis();
                    long mnb = getFilterEndMillis();
                    if (titleOption == 9 && criticalityOption == 12) {
                        alarmResults = realm.where(ReminderRecord.class).notEqualTo("input", "!$&)@%*#^(SettingsRow").notEqualTo("input", "!$&)@%*#^(sortFilterRow").isNull("alarmTitle").equalTo("criticalityLevel", Integer.valueOf(1)).between("dateScheduled", bnm, mnb).findAllSorted("dateScheduled", Sort.ASCENDING);
                    } else if (titleOption == 9 && criticalityOption == 13) {
                        alarmResults = realm.where(ReminderRecord.class).notEqualTo("input", "!$&)@%*#^(SettingsRow").notEqualTo("input", "!$&)@%*#^(sortFilterRow").isNull("alarmTitle").equalTo("criticalityLevel", Integer.valueOf(0)).between("dateScheduled", bnm, mnb).findAllSorted("dateScheduled", Sort.ASCENDING);
                    } else if (titleOption == 9 && criticalityOption == 14) {
                        alarmResults = realm.where(ReminderRecord.class).notEqualTo("input", "!$&)@%*#^(SettingsRow").notEqualTo("input", "!$&)@%*#^(sortFilterRow").isNull("alarmTitle").equalTo("criticalityLevel", Integer.valueOf(2)).between("dateScheduled", bnm, mnb).findAllSorted("dateScheduled", Sort.ASCENDING);
                    } else if (titleOption == 10 && criticalityOption == 12) {
                        alarmResults = realm.where(ReminderRecord.class).notEqualTo("input", "!$&)@%*#^(SettingsRow").notEqualTo("input", "!$&)@%*#^(sortFilterRow").isNotNull("alarmTitle").equalTo("criticalityLevel", Integer.valueOf(1)).between("dateScheduled", bnm, mnb).findAllSorted("dateScheduled", Sort.ASCENDING);
                    } else if (titleOption == 10 && criticalityOption == 13) {
                        alarmResults = realm.where(ReminderRecord.class).notEqualTo("input", "!$&)@%*#^(SettingsRow").notEqualTo("input", "!$&)@%*#^(sortFilterRow").isNotNull("alarmTitle").equalTo("criticalityLevel", Integer.valueOf(0)).between("dateScheduled", bnm, mnb).findAllSorted("dateScheduled", Sort.ASCENDING);
                    } else if (titleOption == 10 && criticalityOption == 14) {
                        alarmResults = realm.where(ReminderRecord.class).notEqualTo("input", "!$&)@%*#^(SettingsRow").notEqualTo("input", "!$&)@%*#^(sortFilterRow").isNotNull("alarmTitle").equalTo("criticalityLevel", Integer.valueOf(2)).between("dateScheduled", bnm, mnb).findAllSorted("dateScheduled", Sort.ASCENDING);
                    }
                    break;
                }
                // Two title branches.
                case "BDE": {
                    long bnm = getFilterStartMillis();
                    long mnb = getFilterEndMillis();
                    new ArrayList<String>();
                    String zxc = getCategoryFilters().get(categoryOption - 17);
                    if (titleOption == 9) {
                        alarmResults = realm.where(ReminderRecord.class).notEqualTo("input", "!$&)@%*#^(SettingsRow").notEqualTo("input", "!$&)@%*#^(sortFilterRow").isNull("alarmTitle").equalTo("category", zxc).between("dateScheduled", bnm, mnb).findAllSorted("dateScheduled", Sort.ASCENDING);
                    } else if (titleOption == 10) {
                        alarmResults = realm.where(ReminderRecord.class).notEqualTo("input", "!$&)@%*#^(SettingsRow").notEqualTo("input", "!$&)@%*#^(sortFilterRow").isNotNull("alarmTitle").equalTo("category", zxc).between("dateScheduled", bnm, mnb).findAllSorted("dateScheduled", Sort.ASCENDING);
                    }
                    break;
                }
                // Three level branches.
                case "CDE": {
                    long bnm = getFilterStartMillis();
                    long mnb = getFilterEndMillis();
                    new ArrayList<String>();
                    String zxc = getCategoryFilters().get(categoryOption - 17);
                    if (criticalityOption == 12) {
                        alarmResults = realm.where(ReminderRecord.class).notEqualTo("input", "!$&)@%*#^(SettingsRow").notEqualTo("input", "!$&)@%*#^(sortFilterRow").equalTo("criticalityLevel", Integer.valueOf(1)).equalTo("category", zxc).between("dateScheduled", bnm, mnb).findAllSorted("dateScheduled", Sort.ASCENDING);
                    } else if (criticalityOption == 13) {
                        alarmResults = realm.where(ReminderRecord.class).notEqualTo("input", "!$&)@%*#^(SettingsRow").notEqualTo("input", "!$&)@%*#^(sortFilterRow").equalTo("criticalityLevel", Integer.valueOf(0)).equalTo("category", zxc).between("dateScheduled", bnm, mnb).findAllSorted("dateScheduled", Sort.ASCENDING);
                    } else if (criticalityOption == 14) {
                        alarmResults = realm.where(ReminderRecord.class).notEqualTo("input", "!$&)@%*#^(SettingsRow").notEqualTo("input", "!$&)@%*#^(sortFilterRow").equalTo("criticalityLevel", Integer.valueOf(2)).equalTo("category", zxc).between("dateScheduled", bnm, mnb).findAllSorted("dateScheduled", Sort.ASCENDING);
                    }
                    break;
                }
                // BCD sits after CDE here but before ACD in the descending switch. A string switch
                // runs only the exact match, so label order has no effect.
                case "BCD": {
                    new ArrayList<String>();
                    String zxc = getCategoryFilters().get(categoryOption - 17);
                    if (titleOption == 9 && criticalityOption == 12) {
                        alarmResults = realm.where(ReminderRecord.class).notEqualTo("input", "!$&)@%*#^(SettingsRow").notEqualTo("input", "!$&)@%*#^(sortFilterRow").isNull("alarmTitle").equalTo("criticalityLevel", Integer.valueOf(1)).equalTo("category", zxc).findAllSorted("dateScheduled", Sort.ASCENDING);
                    } else if (titleOption == 9 && criticalityOption == 13) {
                        alarmResults = realm.where(ReminderRecord.class).notEqualTo("input", "!$&)@%*#^(SettingsRow").notEqualTo("input", "!$&)@%*#^(sortFilterRow").isNull("alarmTitle").equalTo("criticalityLevel", Integer.valueOf(0)).equalTo("category", zxc).findAllSorted("dateScheduled", Sort.ASCENDING);
                    } else if (titleOption == 9 && criticalityOption == 14) {
                        alarmResults = realm.where(ReminderRecord.class).notEqualTo("input", "!$&)@%*#^(SettingsRow").notEqualTo("input", "!$&)@%*#^(sortFilterRow").isNull("alarmTitle").equalTo("criticalityLevel", Integer.valueOf(2)).equalTo("category", zxc).findAllSorted("dateScheduled", Sort.ASCENDING);
                    } else if (titleOption == 10 && criticalityOption == 12) {
                        alarmResults = realm.where(ReminderRecord.class).notEqualTo("input", "!$&)@%*#^(SettingsRow").notEqualTo("input", "!$&)@%*#^(sortFilterRow").isNotNull("alarmTitle").equalTo("criticalityLevel", Integer.valueOf(1)).equalTo("category", zxc).findAllSorted("dateScheduled", Sort.ASCENDING);
                    } else if (titleOption == 10 && criticalityOption == 13) {
                        alarmResults = realm.where(ReminderRecord.class).notEqualTo("input", "!$&)@%*#^(SettingsRow").notEqualTo("input", "!$&)@%*#^(sortFilterRow").isNotNull("alarmTitle").equalTo("criticalityLevel", Integer.valueOf(0)).equalTo("category", zxc).findAllSorted("dateScheduled", Sort.ASCENDING);
                    } else if (titleOption == 10 && criticalityOption == 14) {
                        alarmResults = realm.where(ReminderRecord.class).notEqualTo("input", "!$&)@%*#^(SettingsRow").notEqualTo("input", "!$&)@%*#^(sortFilterRow").isNotNull("alarmTitle").equalTo("criticalityLevel", Integer.valueOf(2)).equalTo("category", zxc).findAllSorted("dateScheduled", Sort.ASCENDING);
                    }
                    break;
                }
                // The day range is read before the category string here, the reverse of the
                // descending copy.
                case "ACD": {
                    ArrayList<Long> suhLong = getDayRangeMillis();
                    new ArrayList<String>();
                    String zxc = getCategoryFilters().get(categoryOption - 17);
                    if (dateOption == 5 && criticalityOption == 12) {
                        alarmResults = realm.where(ReminderRecord.class).notEqualTo("input", "!$&)@%*#^(SettingsRow").notEqualTo("input", "!$&)@%*#^(sortFilterRow").greaterThanOrEqualTo("dateScheduled", suhLong.get(1).longValue()).equalTo("criticalityLevel", Integer.valueOf(1)).equalTo("category", zxc).findAllSorted("dateScheduled", Sort.ASCENDING);
                    } else if (dateOption == 5 && criticalityOption == 13) {
                        alarmResults = realm.where(ReminderRecord.class).notEqualTo("input", "!$&)@%*#^(SettingsRow").notEqualTo("input", "!$&)@%*#^(sortFilterRow").greaterThanOrEqualTo("dateScheduled", suhLong.get(1).longValue()).equalTo("criticalityLevel", Integer.valueOf(0)).equalTo("category", zxc).findAllSorted("dateScheduled", Sort.ASCENDING);
                    } else if (dateOption == 5 && criticalityOption == 14) {
                        alarmResults = realm.where(ReminderRecord.class).notEqualTo("input", "!$&)@%*#^(SettingsRow").notEqualTo("input", "!$&)@%*#^(sortFilterRow").greaterThanOrEqualTo("dateScheduled", suhLong.get(1).longValue()).equalTo("criticalityLevel", Integer.valueOf(2)).equalTo("category", zxc).findAllSorted("dateScheduled", Sort.ASCENDING);
                    } else if (dateOption == 6 && criticalityOption == 12) {
                        alarmResults = realm.where(ReminderRecord.class).notEqualTo("input", "!$&)@%*#^(SettingsRow").notEqualTo("input", "!$&)@%*#^(sortFilterRow").between("dateScheduled", suhLong.get(0).longValue(), suhLong.get(1).longValue()).equalTo("criticalityLevel", Integer.valueOf(1)).equalTo("category", zxc).findAllSorted("dateScheduled", Sort.ASCENDING);
                    } else if (dateOption == 6 && criticalityOption == 13) {
                        alarmResults = realm.where(ReminderRecord.class).notEqualTo("input", "!$&)@%*#^(SettingsRow").notEqualTo("input", "!$&)@%*#^(sortFilterRow").between("dateScheduled", suhLong.get(0).longValue(), suhLong.get(1).longValue()).equalTo("criticalityLevel", Integer.valueOf(0)).equalTo("category", zxc).findAllSorted("dateScheduled", Sort.ASCENDING);
                    } else if (dateOption == 6 && criticalityOption == 14) {
                        alarmResults = realm.where(ReminderRecord.class).notEqualTo("input", "!$&)@%*#^(SettingsRow").notEqualTo("input", "!$&)@%*#^(sortFilterRow").between("dateScheduled", suhLong.get(0).longValue(), suhLong.get(1).longValue()).equalTo("criticalityLevel", Integer.valueOf(2)).equalTo("category", zxc).findAllSorted("dateScheduled", Sort.ASCENDING);
                    } else if (dateOption == 7 && criticalityOption == 12) {
                        alarmResults = realm.where(ReminderRecord.class).notEqualTo("input", "!$&)@%*#^(SettingsRow").notEqualTo("input", "!$&)@%*#^(sortFilterRow").lessThan("dateScheduled", suhLong.get(0).longValue()).equalTo("criticalityLevel", Integer.valueOf(1)).equalTo("category", zxc).findAllSorted("dateScheduled", Sort.ASCENDING);
                    } else if (dateOption == 7 && criticalityOption == 13) {
                        alarmResults = realm.where(ReminderRecord.class).notEqualTo("input", "!$&)@%*#^(SettingsRow").notEqualTo("input", "!$&)@%*#^(sortFilterRow").lessThan("dateScheduled", suhLong.get(0).longValue()).equalTo("criticalityLevel", Integer.valueOf(0)).equalTo("category", zxc).findAllSorted("dateScheduled", Sort.ASCENDING);
                    } else if (dateOption == 7 && criticalityOption == 14) {
                        alarmResults = realm.where(ReminderRecord.class).notEqualTo("input", "!$&)@%*#^(SettingsRow").notEqualTo("input", "!$&)@%*#^(sortFilterRow").lessThan("dateScheduled", suhLong.get(0).longValue()).equalTo("criticalityLevel", Integer.valueOf(2)).equalTo("category", zxc).findAllSorted("dateScheduled", Sort.ASCENDING);
                    }
                    break;
                }
                // Six branches; day-range entry 1 is needed for presets 5 and 6.
                case "ABD": {
                    ArrayList<Long> suhLong = getDayRangeMillis();
                    new ArrayList<String>();
                    String zxc = getCategoryFilters().get(categoryOption - 17);
                    if (dateOption == 5 && titleOption == 9) {
                        alarmResults = realm.where(ReminderRecord.class).notEqualTo("input", "!$&)@%*#^(SettingsRow").notEqualTo("input", "!$&)@%*#^(sortFilterRow").greaterThanOrEqualTo("dateScheduled", suhLong.get(1).longValue()).isNull("alarmTitle").equalTo("category", zxc).findAllSorted("dateScheduled", Sort.ASCENDING);
                    } else if (dateOption == 5 && titleOption == 10) {
                        alarmResults = realm.where(ReminderRecord.class).notEqualTo("input", "!$&)@%*#^(SettingsRow").notEqualTo("input", "!$&)@%*#^(sortFilterRow").greaterThanOrEqualTo("dateScheduled", suhLong.get(1).longValue()).isNotNull("alarmTitle").equalTo("category", zxc).findAllSorted("dateScheduled", Sort.ASCENDING);
                    } else if (dateOption == 6 && titleOption == 9) {
                        alarmResults = realm.where(ReminderRecord.class).notEqualTo("input", "!$&)@%*#^(SettingsRow").notEqualTo("input", "!$&)@%*#^(sortFilterRow").between("dateScheduled", suhLong.get(0).longValue(), suhLong.get(1).longValue()).isNull("alarmTitle").equalTo("category", zxc).findAllSorted("dateScheduled", Sort.ASCENDING);
                    } else if (dateOption == 6 && titleOption == 10) {
                        alarmResults = realm.where(ReminderRecord.class).notEqualTo("input", "!$&)@%*#^(SettingsRow").notEqualTo("input", "!$&)@%*#^(sortFilterRow").between("dateScheduled", suhLong.get(0).longValue(), suhLong.get(1).longValue()).isNotNull("alarmTitle").equalTo("category", zxc).findAllSorted("dateScheduled", Sort.ASCENDING);
                    } else if (dateOption == 7 && titleOption == 9) {
                        alarmResults = realm.where(ReminderRecord.class).notEqualTo("input", "!$&)@%*#^(SettingsRow").notEqualTo("input", "!$&)@%*#^(sortFilterRow").lessThan("dateScheduled", suhLong.get(0).longValue()).isNull("alarmTitle").equalTo("category", zxc).findAllSorted("dateScheduled", Sort.ASCENDING);
                    } else if (dateOption == 7 && titleOption == 10) {
                        alarmResults = realm.where(ReminderRecord.class).notEqualTo("input", "!$&)@%*#^(SettingsRow").notEqualTo("input", "!$&)@%*#^(sortFilterRow").lessThan("dateScheduled", suhLong.get(0).longValue()).isNotNull("alarmTitle").equalTo("category", zxc).findAllSorted("dateScheduled", Sort.ASCENDING);
                    }
                    break;
                }
                // 18 branches in the same date, title, criticality order as the descending copy.
                case "ABC": {
                    ArrayList<Long> suhLong = getDayRangeMillis();
                    if (dateOption == 5 && titleOption == 9 && criticalityOption == 12) {
                        alarmResults = realm.where(ReminderRecord.class).notEqualTo("input", "!$&)@%*#^(SettingsRow").notEqualTo("input", "!$&)@%*#^(sortFilterRow").greaterThanOrEqualTo("dateScheduled", suhLong.get(1).longValue()).isNull("alarmTitle").equalTo("criticalityLevel", Integer.valueOf(1)).findAllSorted("dateScheduled", Sort.ASCENDING);
                    } else if (dateOption == 5 && titleOption == 9 && criticalityOption == 13) {
                        alarmResults = realm.where(ReminderRecord.class).notEqualTo("input", "!$&)@%*#^(SettingsRow").notEqualTo("input", "!$&)@%*#^(sortFilterRow").greaterThanOrEqualTo("dateScheduled", suhLong.get(1).longValue()).isNull("alarmTitle").equalTo("criticalityLevel", Integer.valueOf(0)).findAllSorted("dateScheduled", Sort.ASCENDING);
                    } else if (dateOption == 5 && titleOption == 9 && criticalityOption == 14) {
                        alarmResults = realm.where(ReminderRecord.class).notEqualTo("input", "!$&)@%*#^(SettingsRow").notEqualTo("input", "!$&)@%*#^(sortFilterRow").greaterThanOrEqualTo("dateScheduled", suhLong.get(1).longValue()).isNull("alarmTitle").equalTo("criticalityLevel", Integer.valueOf(2)).findAllSorted("dateScheduled", Sort.ASCENDING);
                    } else if (dateOption == 5 && titleOption == 10 && criticalityOption == 12) {
                        alarmResults = realm.where(ReminderRecord.class).notEqualTo("input", "!$&)@%*#^(SettingsRow").notEqualTo("input", "!$&)@%*#^(sortFilterRow").greaterThanOrEqualTo("dateScheduled", suhLong.get(1).longValue()).isNotNull("alarmTitle").equalTo("criticalityLevel", Integer.valueOf(1)).findAllSorted("dateScheduled", Sort.ASCENDING);
                    } else if (dateOption == 5 && titleOption == 10 && criticalityOption == 13) {
                        alarmResults = realm.where(ReminderRecord.class).notEqualTo("input", "!$&)@%*#^(SettingsRow").notEqualTo("input", "!$&)@%*#^(sortFilterRow").greaterThanOrEqualTo("dateScheduled", suhLong.get(1).longValue()).isNotNull("alarmTitle").equalTo("criticalityLevel", Integer.valueOf(0)).findAllSorted("dateScheduled", Sort.ASCENDING);
                    } else if (dateOption == 5 && titleOption == 10 && criticalityOption == 14) {
                        alarmResults = realm.where(ReminderRecord.class).notEqualTo("input", "!$&)@%*#^(SettingsRow").notEqualTo("input", "!$&)@%*#^(sortFilterRow").greaterThanOrEqualTo("dateScheduled", suhLong.get(1).longValue()).isNotNull("alarmTitle").equalTo("criticalityLevel", Integer.valueOf(2)).findAllSorted("dateScheduled", Sort.ASCENDING);
                    } else if (dateOption == 6 && titleOption == 9 && criticalityOption == 12) {
                        alarmResults = realm.where(ReminderRecord.class).notEqualTo("input", "!$&)@%*#^(SettingsRow").notEqualTo("input", "!$&)@%*#^(sortFilterRow").between("dateScheduled", suhLong.get(0).longValue(), suhLong.get(1).longValue()).isNull("alarmTitle").equalTo("criticalityLevel", Integer.valueOf(1)).findAllSorted("dateScheduled", Sort.ASCENDING);
                    } else if (dateOption == 6 && titleOption == 9 && criticalityOption == 13) {
                        alarmResults = realm.where(ReminderRecord.class).notEqualTo("input", "!$&)@%*#^(SettingsRow").notEqualTo("input", "!$&)@%*#^(sortFilterRow").between("dateScheduled", suhLong.get(0).longValue(), suhLong.get(1).longValue()).isNull("alarmTitle").equalTo("criticalityLevel", Integer.valueOf(0)).findAllSorted("dateScheduled", Sort.ASCENDING);
                    } else if (dateOption == 6 && titleOption == 9 && criticalityOption == 14) {
                        alarmResults = realm.where(ReminderRecord.class).notEqualTo("input", "!$&)@%*#^(SettingsRow").notEqualTo("input", "!$&)@%*#^(sortFilterRow").between("dateScheduled", suhLong.get(0).longValue(), suhLong.get(1).longValue()).isNull("alarmTitle").equalTo("criticalityLevel", Integer.valueOf(2)).findAllSorted("dateScheduled", Sort.ASCENDING);
                    } else if (dateOption == 6 && titleOption == 10 && criticalityOption == 12) {
                        alarmResults = realm.where(ReminderRecord.class).notEqualTo("input", "!$&)@%*#^(SettingsRow").notEqualTo("input", "!$&)@%*#^(sortFilterRow").between("dateScheduled", suhLong.get(0).longValue(), suhLong.get(1).longValue()).isNotNull("alarmTitle").equalTo("criticalityLevel", Integer.valueOf(1)).findAllSorted("dateScheduled", Sort.ASCENDING);
                    } else if (dateOption == 6 && titleOption == 10 && criticalityOption == 13) {
                        alarmResults = realm.where(ReminderRecord.class).notEqualTo("input", "!$&)@%*#^(SettingsRow").notEqualTo("input", "!$&)@%*#^(sortFilterRow").between("dateScheduled", suhLong.get(0).longValue(), suhLong.get(1).longValue()).isNotNull("alarmTitle").equalTo("criticalityLevel", Integer.valueOf(0)).findAllSorted("dateScheduled", Sort.ASCENDING);
                    } else if (dateOption == 6 && titleOption == 10 && criticalityOption == 14) {
                        alarmResults = realm.where(ReminderRecord.class).notEqualTo("input", "!$&)@%*#^(SettingsRow").notEqualTo("input", "!$&)@%*#^(sortFilterRow").between("dateScheduled", suhLong.get(0).longValue(), suhLong.get(1).longValue()).isNotNull("alarmTitle").equalTo("criticalityLevel", Integer.valueOf(2)).findAllSorted("dateScheduled", Sort.ASCENDING);
                    } else if (dateOption == 7 && titleOption == 9 && criticalityOption == 12) {
                        alarmResults = realm.where(ReminderRecord.class).notEqualTo("input", "!$&)@%*#^(SettingsRow").notEqualTo("input", "!$&)@%*#^(sortFilterRow").lessThan("dateScheduled", suhLong.get(0).longValue()).isNull("alarmTitle").equalTo("criticalityLevel", Integer.valueOf(1)).findAllSorted("dateScheduled", Sort.ASCENDING);
                    } else if (dateOption == 7 && titleOption == 9 && criticalityOption == 13) {
                        alarmResults = realm.where(ReminderRecord.class).notEqualTo("input", "!$&)@%*#^(SettingsRow").notEqualTo("input", "!$&)@%*#^(sortFilterRow").lessThan("dateScheduled", suhLong.get(0).longValue()).isNull("alarmTitle").equalTo("criticalityLevel", Integer.valueOf(0)).findAllSorted("dateScheduled", Sort.ASCENDING);
                    } else if (dateOption == 7 && titleOption == 9 && criticalityOption == 14) {
                        alarmResults = realm.where(ReminderRecord.class).notEqualTo("input", "!$&)@%*#^(SettingsRow").notEqualTo("input", "!$&)@%*#^(sortFilterRow").lessThan("dateScheduled", suhLong.get(0).longValue()).isNull("alarmTitle").equalTo("criticalityLevel", Integer.valueOf(2)).findAllSorted("dateScheduled", Sort.ASCENDING);
                    } else if (dateOption == 7 && titleOption == 10 && criticalityOption == 12) {
                        alarmResults = realm.where(ReminderRecord.class).notEqualTo("input", "!$&)@%*#^(SettingsRow").notEqualTo("input", "!$&)@%*#^(sortFilterRow").lessThan("dateScheduled", suhLong.get(0).longValue()).isNotNull("alarmTitle").equalTo("criticalityLevel", Integer.valueOf(1)).findAllSorted("dateScheduled", Sort.ASCENDING);
                    } else if (dateOption == 7 && titleOption == 10 && criticalityOption == 13) {
                        alarmResults = realm.where(ReminderRecord.class).notEqualTo("input", "!$&)@%*#^(SettingsRow").notEqualTo("input", "!$&)@%*#^(sortFilterRow").lessThan("dateScheduled", suhLong.get(0).longValue()).isNotNull("alarmTitle").equalTo("criticalityLevel", Integer.valueOf(0)).findAllSorted("dateScheduled", Sort.ASCENDING);
                    } else if (dateOption == 7 && titleOption == 10 && criticalityOption == 14) {
                        alarmResults = realm.where(ReminderRecord.class).notEqualTo("input", "!$&)@%*#^(SettingsRow").notEqualTo("input", "!$&)@%*#^(sortFilterRow").lessThan("dateScheduled", suhLong.get(0).longValue()).isNotNull("alarmTitle").equalTo("criticalityLevel", Integer.valueOf(2)).findAllSorted("dateScheduled", Sort.ASCENDING);
                    }
                    break;
                }
                // 18 branches sharing one category string.
                case "ABCD": {
                    ArrayList<Long> suhLong = getDayRangeMillis();
                    new ArrayList<String>();
                    String zxc = getCategoryFilters().get(categoryOption - 17);
                    if (dateOption == 5 && titleOption == 9 && criticalityOption == 12) {
                        alarmResults = realm.where(ReminderRecord.class).notEqualTo("input", "!$&)@%*#^(SettingsRow").notEqualTo("input", "!$&)@%*#^(sortFilterRow").greaterThanOrEqualTo("dateScheduled", suhLong.get(1).longValue()).isNull("alarmTitle").equalTo("criticalityLevel", Integer.valueOf(1)).equalTo("category", zxc).findAllSorted("dateScheduled", Sort.ASCENDING);
                    } else if (dateOption == 5 && titleOption == 9 && criticalityOption == 13) {
                        alarmResults = realm.where(ReminderRecord.class).notEqualTo("input", "!$&)@%*#^(SettingsRow").notEqualTo("input", "!$&)@%*#^(sortFilterRow").greaterThanOrEqualTo("dateScheduled", suhLong.get(1).longValue()).isNull("alarmTitle").equalTo("criticalityLevel", Integer.valueOf(0)).equalTo("category", zxc).findAllSorted("dateScheduled", Sort.ASCENDING);
                    } else if (dateOption == 5 && titleOption == 9 && criticalityOption == 14) {
                        alarmResults = realm.where(ReminderRecord.class).notEqualTo("input", "!$&)@%*#^(SettingsRow").notEqualTo("input", "!$&)@%*#^(sortFilterRow").greaterThanOrEqualTo("dateScheduled", suhLong.get(1).longValue()).isNull("alarmTitle").equalTo("criticalityLevel", Integer.valueOf(2)).equalTo("category", zxc).findAllSorted("dateScheduled", Sort.ASCENDING);
                    } else if (dateOption == 5 && titleOption == 10 && criticalityOption == 12) {
                        alarmResults = realm.where(ReminderRecord.class).notEqualTo("input", "!$&)@%*#^(SettingsRow").notEqualTo("input", "!$&)@%*#^(sortFilterRow").greaterThanOrEqualTo("dateScheduled", suhLong.get(1).longValue()).isNotNull("alarmTitle").equalTo("criticalityLevel", Integer.valueOf(1)).equalTo("category", zxc).findAllSorted("dateScheduled", Sort.ASCENDING);
                    } else if (dateOption == 5 && titleOption == 10 && criticalityOption == 13) {
                        alarmResults = realm.where(ReminderRecord.class).notEqualTo("input", "!$&)@%*#^(SettingsRow").notEqualTo("input", "!$&)@%*#^(sortFilterRow").greaterThanOrEqualTo("dateScheduled", suhLong.get(1).longValue()).isNotNull("alarmTitle").equalTo("criticalityLevel", Integer.valueOf(0)).equalTo("category", zxc).findAllSorted("dateScheduled", Sort.ASCENDING);
                    } else if (dateOption == 5 && titleOption == 10 && criticalityOption == 14) {
                        alarmResults = realm.where(ReminderRecord.class).notEqualTo("input", "!$&)@%*#^(SettingsRow").notEqualTo("input", "!$&)@%*#^(sortFilterRow").greaterThanOrEqualTo("dateScheduled", suhLong.get(1).longValue()).isNotNull("alarmTitle").equalTo("criticalityLevel", Integer.valueOf(2)).equalTo("category", zxc).findAllSorted("dateScheduled", Sort.ASCENDING);
                    } else if (dateOption == 6 && titleOption == 9 && criticalityOption == 12) {
                        alarmResults = realm.where(ReminderRecord.class).notEqualTo("input", "!$&)@%*#^(SettingsRow").notEqualTo("input", "!$&)@%*#^(sortFilterRow").between("dateScheduled", suhLong.get(0).longValue(), suhLong.get(1).longValue()).isNull("alarmTitle").equalTo("criticalityLevel", Integer.valueOf(1)).equalTo("category", zxc).findAllSorted("dateScheduled", Sort.ASCENDING);
                    } else if (dateOption == 6 && titleOption == 9 && criticalityOption == 13) {
                        alarmResults = realm.where(ReminderRecord.class).notEqualTo("input", "!$&)@%*#^(SettingsRow").notEqualTo("input", "!$&)@%*#^(sortFilterRow").between("dateScheduled", suhLong.get(0).longValue(), suhLong.get(1).longValue()).isNull("alarmTitle").equalTo("criticalityLevel", Integer.valueOf(0)).equalTo("category", zxc).findAllSorted("dateScheduled", Sort.ASCENDING);
                    } else if (dateOption == 6 && titleOption == 9 && criticalityOption == 14) {
                        alarmResults = realm.where(ReminderRecord.class).notEqualTo("input", "!$&)@%*#^(SettingsRow").notEqualTo("input", "!$&)@%*#^(sortFilterRow").between("dateScheduled", suhLong.get(0).longValue(), suhLong.get(1).longValue()).isNull("alarmTitle").equalTo("criticalityLevel", Integer.valueOf(2)).equalTo("category", zxc).findAllSorted("dateScheduled", Sort.ASCENDING);
                    } else if (dateOption == 6 && titleOption == 10 && criticalityOption == 12) {
                        alarmResults = realm.where(ReminderRecord.class).notEqualTo("input", "!$&)@%*#^(SettingsRow").notEqualTo("input", "!$&)@%*#^(sortFilterRow").between("dateScheduled", suhLong.get(0).longValue(), suhLong.get(1).longValue()).isNotNull("alarmTitle").equalTo("criticalityLevel", Integer.valueOf(1)).equalTo("category", zxc).findAllSorted("dateScheduled", Sort.ASCENDING);
                    } else if (dateOption == 6 && titleOption == 10 && criticalityOption == 13) {
                        alarmResults = realm.where(ReminderRecord.class).notEqualTo("input", "!$&)@%*#^(SettingsRow").notEqualTo("input", "!$&)@%*#^(sortFilterRow").between("dateScheduled", suhLong.get(0).longValue(), suhLong.get(1).longValue()).isNotNull("alarmTitle").equalTo("criticalityLevel", Integer.valueOf(0)).equalTo("category", zxc).findAllSorted("dateScheduled", Sort.ASCENDING);
                    } else if (dateOption == 6 && titleOption == 10 && criticalityOption == 14) {
                        alarmResults = realm.where(ReminderRecord.class).notEqualTo("input", "!$&)@%*#^(SettingsRow").notEqualTo("input", "!$&)@%*#^(sortFilterRow").between("dateScheduled", suhLong.get(0).longValue(), suhLong.get(1).longValue()).isNotNull("alarmTitle").equalTo("criticalityLevel", Integer.valueOf(2)).equalTo("category", zxc).findAllSorted("dateScheduled", Sort.ASCENDING);
                    } else if (dateOption == 7 && titleOption == 9 && criticalityOption == 12) {
                        alarmResults = realm.where(ReminderRecord.class).notEqualTo("input", "!$&)@%*#^(SettingsRow").notEqualTo("input", "!$&)@%*#^(sortFilterRow").lessThan("dateScheduled", suhLong.get(0).longValue()).isNull("alarmTitle").equalTo("criticalityLevel", Integer.valueOf(1)).equalTo("category", zxc).findAllSorted("dateScheduled", Sort.ASCENDING);
                    } else if (dateOption == 7 && titleOption == 9 && criticalityOption == 13) {
                        alarmResults = realm.where(ReminderRecord.class).notEqualTo("input", "!$&)@%*#^(SettingsRow").notEqualTo("input", "!$&)@%*#^(sortFilterRow").lessThan("dateScheduled", suhLong.get(0).longValue()).isNull("alarmTitle").equalTo("criticalityLevel", Integer.valueOf(0)).equalTo("category", zxc).findAllSorted("dateScheduled", Sort.ASCENDING);
                    } else if (dateOption == 7 && titleOption == 9 && criticalityOption == 14) {
                        alarmResults = realm.where(ReminderRecord.class).notEqualTo("input", "!$&)@%*#^(SettingsRow").notEqualTo("input", "!$&)@%*#^(sortFilterRow").lessThan("dateScheduled", suhLong.get(0).longValue()).isNull("alarmTitle").equalTo("criticalityLevel", Integer.valueOf(2)).equalTo("category", zxc).findAllSorted("dateScheduled", Sort.ASCENDING);
                    } else if (dateOption == 7 && titleOption == 10 && criticalityOption == 12) {
                        alarmResults = realm.where(ReminderRecord.class).notEqualTo("input", "!$&)@%*#^(SettingsRow").notEqualTo("input", "!$&)@%*#^(sortFilterRow").lessThan("dateScheduled", suhLong.get(0).longValue()).isNotNull("alarmTitle").equalTo("criticalityLevel", Integer.valueOf(1)).equalTo("category", zxc).findAllSorted("dateScheduled", Sort.ASCENDING);
                    } else if (dateOption == 7 && titleOption == 10 && criticalityOption == 13) {
                        alarmResults = realm.where(ReminderRecord.class).notEqualTo("input", "!$&)@%*#^(SettingsRow").notEqualTo("input", "!$&)@%*#^(sortFilterRow").lessThan("dateScheduled", suhLong.get(0).longValue()).isNotNull("alarmTitle").equalTo("criticalityLevel", Integer.valueOf(0)).equalTo("category", zxc).findAllSorted("dateScheduled", Sort.ASCENDING);
                    } else if (dateOption == 7 && titleOption == 10 && criticalityOption == 14) {
                        alarmResults = realm.where(ReminderRecord.class).notEqualTo("input", "!$&)@%*#^(SettingsRow").notEqualTo("input", "!$&)@%*#^(sortFilterRow").lessThan("dateScheduled", suhLong.get(0).longValue()).isNotNull("alarmTitle").equalTo("criticalityLevel", Integer.valueOf(2)).equalTo("category", zxc).findAllSorted("dateScheduled", Sort.ASCENDING);
                    }
                    break;
                }
                // 18 branches using bnm and mnb.
                case "ABCE": {
                    long bnm = getFilterStartMillis();
                    long mnb = getFilterEndMillis();
                    getDayRangeMillis();
                    if (dateOption == 5 && titleOption == 9 && criticalityOption == 12) {
                        alarmResults = realm.where(ReminderRecord.class).notEqualTo("input", "!$&)@%*#^(SettingsRow").notEqualTo("input", "!$&)@%*#^(sortFilterRow").between("dateScheduled", bnm, mnb).isNull("alarmTitle").equalTo("criticalityLevel", Integer.valueOf(1)).findAllSorted("dateScheduled", Sort.ASCENDING);
                    } else if (dateOption == 5 && titleOption == 9 && criticalityOption == 13) {
                        alarmResults = realm.where(ReminderRecord.class).notEqualTo("input", "!$&)@%*#^(SettingsRow").notEqualTo("input", "!$&)@%*#^(sortFilterRow").between("dateScheduled", bnm, mnb).isNull("alarmTitle").equalTo("criticalityLevel", Integer.valueOf(0)).findAllSorted("dateScheduled", Sort.ASCENDING);
                    } else if (dateOption == 5 && titleOption == 9 && criticalityOption == 14) {
                        alarmResults = realm.where(ReminderRecord.class).notEqualTo("input", "!$&)@%*#^(SettingsRow").notEqualTo("input", "!$&)@%*#^(sortFilterRow").between("dateScheduled", bnm, mnb).isNull("alarmTitle").equalTo("criticalityLevel", Integer.valueOf(2)).findAllSorted("dateScheduled", Sort.ASCENDING);
                    } else if (dateOption == 5 && titleOption == 10 && criticalityOption == 12) {
                        alarmResults = realm.where(ReminderRecord.class).notEqualTo("input", "!$&)@%*#^(SettingsRow").notEqualTo("input", "!$&)@%*#^(sortFilterRow").between("dateScheduled", bnm, mnb).isNotNull("alarmTitle").equalTo("criticalityLevel", Integer.valueOf(1)).findAllSorted("dateScheduled", Sort.ASCENDING);
                    } else if (dateOption == 5 && titleOption == 10 && criticalityOption == 13) {
                        alarmResults = realm.where(ReminderRecord.class).notEqualTo("input", "!$&)@%*#^(SettingsRow").notEqualTo("input", "!$&)@%*#^(sortFilterRow").between("dateScheduled", bnm, mnb).isNotNull("alarmTitle").equalTo("criticalityLevel", Integer.valueOf(0)).findAllSorted("dateScheduled", Sort.ASCENDING);
                    } else if (dateOption == 5 && titleOption == 10 && criticalityOption == 14) {
                        alarmResults = realm.where(ReminderRecord.class).notEqualTo("input", "!$&)@%*#^(SettingsRow").notEqualTo("input", "!$&)@%*#^(sortFilterRow").between("dateScheduled", bnm, mnb).isNotNull("alarmTitle").equalTo("criticalityLevel", Integer.valueOf(2)).findAllSorted("dateScheduled", Sort.ASCENDING);
                    } else if (dateOption == 6 && titleOption == 9 && criticalityOption == 12) {
                        alarmResults = realm.where(ReminderRecord.class).notEqualTo("input", "!$&)@%*#^(SettingsRow").notEqualTo("input", "!$&)@%*#^(sortFilterRow").between("dateScheduled", bnm, mnb).isNull("alarmTitle").equalTo("criticalityLevel", Integer.valueOf(1)).findAllSorted("dateScheduled", Sort.ASCENDING);
                    } else if (dateOption == 6 && titleOption == 9 && criticalityOption == 13) {
                        alarmResults = realm.where(ReminderRecord.class).notEqualTo("input", "!$&)@%*#^(SettingsRow").notEqualTo("input", "!$&)@%*#^(sortFilterRow").between("dateScheduled", bnm, mnb).isNull("alarmTitle").equalTo("criticalityLevel", Integer.valueOf(0)).findAllSorted("dateScheduled", Sort.ASCENDING);
                    } else if (dateOption == 6 && titleOption == 9 && criticalityOption == 14) {
                        alarmResults = realm.where(ReminderRecord.class).notEqualTo("input", "!$&)@%*#^(SettingsRow").notEqualTo("input", "!$&)@%*#^(sortFilterRow").between("dateScheduled", bnm, mnb).isNull("alarmTitle").equalTo("criticalityLevel", Integer.valueOf(2)).findAllSorted("dateScheduled", Sort.ASCENDING);
                    } else if (dateOption == 6 && titleOption == 10 && criticalityOption == 12) {
                        alarmResults = realm.where(ReminderRecord.class).notEqualTo("input", "!$&)@%*#^(SettingsRow").notEqualTo("input", "!$&)@%*#^(sortFilterRow").between("dateScheduled", bnm, mnb).isNotNull("alarmTitle").equalTo("criticalityLevel", Integer.valueOf(1)).findAllSorted("dateScheduled", Sort.ASCENDING);
                    } else if (dateOption == 6 && titleOption == 10 && criticalityOption == 13) {
                        alarmResults = realm.where(ReminderRecord.class).notEqualTo("input", "!$&)@%*#^(SettingsRow").notEqualTo("input", "!$&)@%*#^(sortFilterRow").between("dateScheduled", bnm, mnb).isNotNull("alarmTitle").equalTo("criticalityLevel", Integer.valueOf(0)).findAllSorted("dateScheduled", Sort.ASCENDING);
                    } else if (dateOption == 6 && titleOption == 10 && criticalityOption == 14) {
                        alarmResults = realm.where(ReminderRecord.class).notEqualTo("input", "!$&)@%*#^(SettingsRow").notEqualTo("input", "!$&)@%*#^(sortFilterRow").between("dateScheduled", bnm, mnb).isNotNull("alarmTitle").equalTo("criticalityLevel", Integer.valueOf(2)).findAllSorted("dateScheduled", Sort.ASCENDING);
                    } else if (dateOption == 7 && titleOption == 9 && criticalityOption == 12) {
                        alarmResults = realm.where(ReminderRecord.class).notEqualTo("input", "!$&)@%*#^(SettingsRow").notEqualTo("input", "!$&)@%*#^(sortFilterRow").between("dateScheduled", bnm, mnb).isNull("alarmTitle").equalTo("criticalityLevel", Integer.valueOf(1)).findAllSorted("dateScheduled", Sort.ASCENDING);
                    } else if (dateOption == 7 && titleOption == 9 && criticalityOption == 13) {
                        alarmResults = realm.where(ReminderRecord.class).notEqualTo("input", "!$&)@%*#^(SettingsRow").notEqualTo("input", "!$&)@%*#^(sortFilterRow").between("dateScheduled", bnm, mnb).isNull("alarmTitle").equalTo("criticalityLevel", Integer.valueOf(0)).findAllSorted("dateScheduled", Sort.ASCENDING);
                    } else if (dateOption == 7 && titleOption == 9 && criticalityOption == 14) {
                        alarmResults = realm.where(ReminderRecord.class).notEqualTo("input", "!$&)@%*#^(SettingsRow").notEqualTo("input", "!$&)@%*#^(sortFilterRow").between("dateScheduled", bnm, mnb).isNull("alarmTitle").equalTo("criticalityLevel", Integer.valueOf(2)).findAllSorted("dateScheduled", Sort.ASCENDING);
                    } else if (dateOption == 7 && titleOption == 10 && criticalityOption == 12) {
                        alarmResults = realm.where(ReminderRecord.class).notEqualTo("input", "!$&)@%*#^(SettingsRow").notEqualTo("input", "!$&)@%*#^(sortFilterRow").between("dateScheduled", bnm, mnb).isNotNull("alarmTitle").equalTo("criticalityLevel", Integer.valueOf(1)).findAllSorted("dateScheduled", Sort.ASCENDING);
                    } else if (dateOption == 7 && titleOption == 10 && criticalityOption == 13) {
                        alarmResults = realm.where(ReminderRecord.class).notEqualTo("input", "!$&)@%*#^(SettingsRow").notEqualTo("input", "!$&)@%*#^(sortFilterRow").between("dateScheduled", bnm, mnb).isNotNull("alarmTitle").equalTo("criticalityLevel", Integer.valueOf(0)).findAllSorted("dateScheduled", Sort.ASCENDING);
                    } else if (dateOption == 7 && titleOption == 10 && criticalityOption == 14) {
                        alarmResults = realm.where(ReminderRecord.class).notEqualTo("input", "!$&)@%*#^(SettingsRow").notEqualTo("input", "!$&)@%*#^(sortFilterRow").between("dateScheduled", bnm, mnb).isNotNull("alarmTitle").equalTo("criticalityLevel", Integer.valueOf(2)).findAllSorted("dateScheduled", Sort.ASCENDING);
                    }
                    break;
                }
                // Six branches.
                case "ABDE": {
                    long bnm = getFilterStartMillis();
                    long mnb = getFilterEndMillis();
                    getDayRangeMillis();
                    new ArrayList<String>();
                    String zxc = getCategoryFilters().get(categoryOption - 17);
                    if (dateOption == 5 && titleOption == 9) {
                        alarmResults = realm.where(ReminderRecord.class).notEqualTo("input", "!$&)@%*#^(SettingsRow").notEqualTo("input", "!$&)@%*#^(sortFilterRow").between("dateScheduled", bnm, mnb).isNull("alarmTitle").equalTo("category", zxc).findAllSorted("dateScheduled", Sort.ASCENDING);
                    } else if (dateOption == 5 && titleOption == 10) {
                        alarmResults = realm.where(ReminderRecord.class).notEqualTo("input", "!$&)@%*#^(SettingsRow").notEqualTo("input", "!$&)@%*#^(sortFilterRow").between("dateScheduled", bnm, mnb).isNotNull("alarmTitle").equalTo("category", zxc).findAllSorted("dateScheduled", Sort.ASCENDING);
                    } else if (dateOption == 6 && titleOption == 9) {
                        alarmResults = realm.where(ReminderRecord.class).notEqualTo("input", "!$&)@%*#^(SettingsRow").notEqualTo("input", "!$&)@%*#^(sortFilterRow").between("dateScheduled", bnm, mnb).isNull("alarmTitle").equalTo("category", zxc).findAllSorted("dateScheduled", Sort.ASCENDING);
                    } else if (dateOption == 6 && titleOption == 10) {
                        alarmResults = realm.where(ReminderRecord.class).notEqualTo("input", "!$&)@%*#^(SettingsRow").notEqualTo("input", "!$&)@%*#^(sortFilterRow").between("dateScheduled", bnm, mnb).isNotNull("alarmTitle").equalTo("category", zxc).findAllSorted("dateScheduled", Sort.ASCENDING);
                    } else if (dateOption == 7 && titleOption == 9) {
                        alarmResults = realm.where(ReminderRecord.class).notEqualTo("input", "!$&)@%*#^(SettingsRow").notEqualTo("input", "!$&)@%*#^(sortFilterRow").between("dateScheduled", bnm, mnb).isNull("alarmTitle").equalTo("category", zxc).findAllSorted("dateScheduled", Sort.ASCENDING);
                    } else if (dateOption == 7 && titleOption == 10) {
                        alarmResults = realm.where(ReminderRecord.class).notEqualTo("input", "!$&)@%*#^(SettingsRow").notEqualTo("input", "!$&)@%*#^(sortFilterRow").between("dateScheduled", bnm, mnb).isNotNull("alarmTitle").equalTo("category", zxc).findAllSorted("dateScheduled", Sort.ASCENDING);
                    }
                    break;
                }
                // Nine branches.
                case "ACDE": {
                    long bnm = getFilterStartMillis();
                    long mnb = getFilterEndMillis();
                    getDayRangeMillis();
                    new ArrayList<String>();
                    String zxc = getCategoryFilters().get(categoryOption - 17);
                    if (dateOption == 5 && criticalityOption == 12) {
                        alarmResults = realm.where(ReminderRecord.class).notEqualTo("input", "!$&)@%*#^(SettingsRow").notEqualTo("input", "!$&)@%*#^(sortFilterRow").between("dateScheduled", bnm, mnb).equalTo("criticalityLevel", Integer.valueOf(1)).equalTo("category", zxc).findAllSorted("dateScheduled", Sort.ASCENDING);
                    } else if (dateOption == 5 && criticalityOption == 13) {
                        alarmResults = realm.where(ReminderRecord.class).notEqualTo("input", "!$&)@%*#^(SettingsRow").notEqualTo("input", "!$&)@%*#^(sortFilterRow").between("dateScheduled", bnm, mnb).equalTo("criticalityLevel", Integer.valueOf(0)).equalTo("category", zxc).findAllSorted("dateScheduled", Sort.ASCENDING);
                    } else if (dateOption == 5 && criticalityOption == 14) {
                        alarmResults = realm.where(ReminderRecord.class).notEqualTo("input", "!$&)@%*#^(SettingsRow").notEqualTo("input", "!$&)@%*#^(sortFilterRow").between("dateScheduled", bnm, mnb).equalTo("criticalityLevel", Integer.valueOf(2)).equalTo("category", zxc).findAllSorted("dateScheduled", Sort.ASCENDING);
                    } else if (dateOption == 6 && criticalityOption == 12) {
                        alarmResults = realm.where(ReminderRecord.class).notEqualTo("input", "!$&)@%*#^(SettingsRow").notEqualTo("input", "!$&)@%*#^(sortFilterRow").between("dateScheduled", bnm, mnb).equalTo("criticalityLevel", Integer.valueOf(1)).equalTo("category", zxc).findAllSorted("dateScheduled", Sort.ASCENDING);
                    } else if (dateOption == 6 && criticalityOption == 13) {
                        alarmResults = realm.where(ReminderRecord.class).notEqualTo("input", "!$&)@%*#^(SettingsRow").notEqualTo("input", "!$&)@%*#^(sortFilterRow").between("dateScheduled", bnm, mnb).equalTo("criticalityLevel", Integer.valueOf(0)).equalTo("category", zxc).findAllSorted("dateScheduled", Sort.ASCENDING);
                    } else if (dateOption == 6 && criticalityOption == 14) {
                        alarmResults = realm.where(ReminderRecord.class).notEqualTo("input", "!$&)@%*#^(SettingsRow").notEqualTo("input", "!$&)@%*#^(sortFilterRow").between("dateScheduled", bnm, mnb).equalTo("criticalityLevel", Integer.valueOf(2)).equalTo("category", zxc).findAllSorted("dateScheduled", Sort.ASCENDING);
                    } else if (dateOption == 7 && criticalityOption == 12) {
                        alarmResults = realm.where(ReminderRecord.class).notEqualTo("input", "!$&)@%*#^(SettingsRow").notEqualTo("input", "!$&)@%*#^(sortFilterRow").between("dateScheduled", bnm, mnb).equalTo("criticalityLevel", Integer.valueOf(1)).equalTo("category", zxc).findAllSorted("dateScheduled", Sort.ASCENDING);
                    } else if (dateOption == 7 && criticalityOption == 13) {
                        alarmResults = realm.where(ReminderRecord.class).notEqualTo("input", "!$&)@%*#^(SettingsRow").notEqualTo("input", "!$&)@%*#^(sortFilterRow").between("dateScheduled", bnm, mnb).equalTo("criticalityLevel", Integer.valueOf(0)).equalTo("category", zxc).findAllSorted("dateScheduled", Sort.ASCENDING);
                    } else if (dateOption == 7 && criticalityOption == 14) {
                        alarmResults = realm.where(ReminderRecord.class).notEqualTo("input", "!$&)@%*#^(SettingsRow").notEqualTo("input", "!$&)@%*#^(sortFilterRow").between("dateScheduled", bnm, mnb).equalTo("criticalityLevel", Integer.valueOf(2)).equalTo("category", zxc).findAllSorted("dateScheduled", Sort.ASCENDING);
                    }
                    break;
                }
                // Six branches.
                case "BCDE": {
                    long bnm = getFilterStartMillis();
                    long mnb = getFilterEndMillis();
                    new ArrayList<String>();
                    String zxc = getCategoryFilters().get(categoryOption - 17);
                    if (titleOption == 9 && criticalityOption == 12) {
                        alarmResults = realm.where(ReminderRecord.class).notEqualTo("input", "!$&)@%*#^(SettingsRow").notEqualTo("input", "!$&)@%*#^(sortFilterRow").isNull("alarmTitle").equalTo("criticalityLevel", Integer.valueOf(1)).equalTo("category", zxc).between("dateScheduled", bnm, mnb).findAllSorted("dateScheduled", Sort.ASCENDING);
                    } else if (titleOption == 9 && criticalityOption == 13) {
                        alarmResults = realm.where(ReminderRecord.class).notEqualTo("input", "!$&)@%*#^(SettingsRow").notEqualTo("input", "!$&)@%*#^(sortFilterRow").isNull("alarmTitle").equalTo("criticalityLevel", Integer.valueOf(0)).equalTo("category", zxc).between("dateScheduled", bnm, mnb).findAllSorted("dateScheduled", Sort.ASCENDING);
                    } else if (titleOption == 9 && criticalityOption == 14) {
                        alarmResults = realm.where(ReminderRecord.class).notEqualTo("input", "!$&)@%*#^(SettingsRow").notEqualTo("input", "!$&)@%*#^(sortFilterRow").isNull("alarmTitle").equalTo("criticalityLevel", Integer.valueOf(2)).equalTo("category", zxc).between("dateScheduled", bnm, mnb).findAllSorted("dateScheduled", Sort.ASCENDING);
                    } else if (titleOption == 10 && criticalityOption == 12) {
                        alarmResults = realm.where(ReminderRecord.class).notEqualTo("input", "!$&)@%*#^(SettingsRow").notEqualTo("input", "!$&)@%*#^(sortFilterRow").isNotNull("alarmTitle").equalTo("criticalityLevel", Integer.valueOf(1)).equalTo("category", zxc).between("dateScheduled", bnm, mnb).findAllSorted("dateScheduled", Sort.ASCENDING);
                    } else if (titleOption == 10 && criticalityOption == 13) {
                        alarmResults = realm.where(ReminderRecord.class).notEqualTo("input", "!$&)@%*#^(SettingsRow").notEqualTo("input", "!$&)@%*#^(sortFilterRow").isNotNull("alarmTitle").equalTo("criticalityLevel", Integer.valueOf(0)).equalTo("category", zxc).between("dateScheduled", bnm, mnb).findAllSorted("dateScheduled", Sort.ASCENDING);
                    } else if (titleOption == 10 && criticalityOption == 14) {
                        alarmResults = realm.where(ReminderRecord.class).notEqualTo("input", "!$&)@%*#^(SettingsRow").notEqualTo("input", "!$&)@%*#^(sortFilterRow").isNotNull("alarmTitle").equalTo("criticalityLevel", Integer.valueOf(2)).equalTo("category", zxc).between("dateScheduled", bnm, mnb).findAllSorted("dateScheduled", Sort.ASCENDING);
                    }
                    break;
                }
                // 18 branches. Example: sortList [5, 9, 12, 18, 1, 16] reaches the first branch,
                // with category index 1.
                case "ABCDE": {
                    long bnm = getFilterStartMillis();
                    long mnb = getFilterEndMillis();
                    getDayRangeMillis();
                    new ArrayList<String>();
                    String zxc = getCategoryFilters().get(categoryOption - 17);
                    if (dateOption == 5 && titleOption == 9 && criticalityOption == 12) {
                        alarmResults = realm.where(ReminderRecord.class).notEqualTo("input", "!$&)@%*#^(SettingsRow").notEqualTo("input", "!$&)@%*#^(sortFilterRow").between("dateScheduled", bnm, mnb).isNull("alarmTitle").equalTo("criticalityLevel", Integer.valueOf(1)).equalTo("category", zxc).findAllSorted("dateScheduled", Sort.ASCENDING);
                    } else if (dateOption == 5 && titleOption == 9 && criticalityOption == 13) {
                        alarmResults = realm.where(ReminderRecord.class).notEqualTo("input", "!$&)@%*#^(SettingsRow").notEqualTo("input", "!$&)@%*#^(sortFilterRow").between("dateScheduled", bnm, mnb).isNull("alarmTitle").equalTo("criticalityLevel", Integer.valueOf(0)).equalTo("category", zxc).findAllSorted("dateScheduled", Sort.ASCENDING);
                    } else if (dateOption == 5 && titleOption == 9 && criticalityOption == 14) {
                        alarmResults = realm.where(ReminderRecord.class).notEqualTo("input", "!$&)@%*#^(SettingsRow").notEqualTo("input", "!$&)@%*#^(sortFilterRow").between("dateScheduled", bnm, mnb).isNull("alarmTitle").equalTo("criticalityLevel", Integer.valueOf(2)).equalTo("category", zxc).findAllSorted("dateScheduled", Sort.ASCENDING);
                    } else if (dateOption == 5 && titleOption == 10 && criticalityOption == 12) {
                        alarmResults = realm.where(ReminderRecord.class).notEqualTo("input", "!$&)@%*#^(SettingsRow").notEqualTo("input", "!$&)@%*#^(sortFilterRow").between("dateScheduled", bnm, mnb).isNotNull("alarmTitle").equalTo("criticalityLevel", Integer.valueOf(1)).equalTo("category", zxc).findAllSorted("dateScheduled", Sort.ASCENDING);
                    } else if (dateOption == 5 && titleOption == 10 && criticalityOption == 13) {
                        alarmResults = realm.where(ReminderRecord.class).notEqualTo("input", "!$&)@%*#^(SettingsRow").notEqualTo("input", "!$&)@%*#^(sortFilterRow").between("dateScheduled", bnm, mnb).isNotNull("alarmTitle").equalTo("criticalityLevel", Integer.valueOf(0)).equalTo("category", zxc).findAllSorted("dateScheduled", Sort.ASCENDING);
                    } else if (dateOption == 5 && titleOption == 10 && criticalityOption == 14) {
                        alarmResults = realm.where(ReminderRecord.class).notEqualTo("input", "!$&)@%*#^(SettingsRow").notEqualTo("input", "!$&)@%*#^(sortFilterRow").between("dateScheduled", bnm, mnb).isNotNull("alarmTitle").equalTo("criticalityLevel", Integer.valueOf(2)).equalTo("category", zxc).findAllSorted("dateScheduled", Sort.ASCENDING);
                    } else if (dateOption == 6 && titleOption == 9 && criticalityOption == 12) {
                        alarmResults = realm.where(ReminderRecord.class).notEqualTo("input", "!$&)@%*#^(SettingsRow").notEqualTo("input", "!$&)@%*#^(sortFilterRow").between("dateScheduled", bnm, mnb).isNull("alarmTitle").equalTo("criticalityLevel", Integer.valueOf(1)).equalTo("category", zxc).findAllSorted("dateScheduled", Sort.ASCENDING);
                    } else if (dateOption == 6 && titleOption == 9 && criticalityOption == 13) {
                        alarmResults = realm.where(ReminderRecord.class).notEqualTo("input", "!$&)@%*#^(SettingsRow").notEqualTo("input", "!$&)@%*#^(sortFilterRow").between("dateScheduled", bnm, mnb).isNull("alarmTitle").equalTo("criticalityLevel", Integer.valueOf(0)).equalTo("category", zxc).findAllSorted("dateScheduled", Sort.ASCENDING);
                    } else if (dateOption == 6 && titleOption == 9 && criticalityOption == 14) {
                        alarmResults = realm.where(ReminderRecord.class).notEqualTo("input", "!$&)@%*#^(SettingsRow").notEqualTo("input", "!$&)@%*#^(sortFilterRow").between("dateScheduled", bnm, mnb).isNull("alarmTitle").equalTo("criticalityLevel", Integer.valueOf(2)).equalTo("category", zxc).findAllSorted("dateScheduled", Sort.ASCENDING);
                    } else if (dateOption == 6 && titleOption == 10 && criticalityOption == 12) {
                        alarmResults = realm.where(ReminderRecord.class).notEqualTo("input", "!$&)@%*#^(SettingsRow").notEqualTo("input", "!$&)@%*#^(sortFilterRow").between("dateScheduled", bnm, mnb).isNotNull("alarmTitle").equalTo("criticalityLevel", Integer.valueOf(1)).equalTo("category", zxc).findAllSorted("dateScheduled", Sort.ASCENDING);
                    } else if (dateOption == 6 && titleOption == 10 && criticalityOption == 13) {
                        alarmResults = realm.where(ReminderRecord.class).notEqualTo("input", "!$&)@%*#^(SettingsRow").notEqualTo("input", "!$&)@%*#^(sortFilterRow").between("dateScheduled", bnm, mnb).isNotNull("alarmTitle").equalTo("criticalityLevel", Integer.valueOf(0)).equalTo("category", zxc).findAllSorted("dateScheduled", Sort.ASCENDING);
                    } else if (dateOption == 6 && titleOption == 10 && criticalityOption == 14) {
                        alarmResults = realm.where(ReminderRecord.class).notEqualTo("input", "!$&)@%*#^(SettingsRow").notEqualTo("input", "!$&)@%*#^(sortFilterRow").between("dateScheduled", bnm, mnb).isNotNull("alarmTitle").equalTo("criticalityLevel", Integer.valueOf(2)).equalTo("category", zxc).findAllSorted("dateScheduled", Sort.ASCENDING);
                    } else if (dateOption == 7 && titleOption == 9 && criticalityOption == 12) {
                        alarmResults = realm.where(ReminderRecord.class).notEqualTo("input", "!$&)@%*#^(SettingsRow").notEqualTo("input", "!$&)@%*#^(sortFilterRow").between("dateScheduled", bnm, mnb).isNull("alarmTitle").equalTo("criticalityLevel", Integer.valueOf(1)).equalTo("category", zxc).findAllSorted("dateScheduled", Sort.ASCENDING);
                    } else if (dateOption == 7 && titleOption == 9 && criticalityOption == 13) {
                        alarmResults = realm.where(ReminderRecord.class).notEqualTo("input", "!$&)@%*#^(SettingsRow").notEqualTo("input", "!$&)@%*#^(sortFilterRow").between("dateScheduled", bnm, mnb).isNull("alarmTitle").equalTo("criticalityLevel", Integer.valueOf(0)).equalTo("category", zxc).findAllSorted("dateScheduled", Sort.ASCENDING);
                    } else if (dateOption == 7 && titleOption == 9 && criticalityOption == 14) {
                        alarmResults = realm.where(ReminderRecord.class).notEqualTo("input", "!$&)@%*#^(SettingsRow").notEqualTo("input", "!$&)@%*#^(sortFilterRow").between("dateScheduled", bnm, mnb).isNull("alarmTitle").equalTo("criticalityLevel", Integer.valueOf(2)).equalTo("category", zxc).findAllSorted("dateScheduled", Sort.ASCENDING);
                    } else if (dateOption == 7 && titleOption == 10 && criticalityOption == 12) {
                        alarmResults = realm.where(ReminderRecord.class).notEqualTo("input", "!$&)@%*#^(SettingsRow").notEqualTo("input", "!$&)@%*#^(sortFilterRow").between("dateScheduled", bnm, mnb).isNotNull("alarmTitle").equalTo("criticalityLevel", Integer.valueOf(1)).equalTo("category", zxc).findAllSorted("dateScheduled", Sort.ASCENDING);
                    } else if (dateOption == 7 && titleOption == 10 && criticalityOption == 13) {
                        alarmResults = realm.where(ReminderRecord.class).notEqualTo("input", "!$&)@%*#^(SettingsRow").notEqualTo("input", "!$&)@%*#^(sortFilterRow").between("dateScheduled", bnm, mnb).isNotNull("alarmTitle").equalTo("criticalityLevel", Integer.valueOf(0)).equalTo("category", zxc).findAllSorted("dateScheduled", Sort.ASCENDING);
                    } else if (dateOption == 7 && titleOption == 10 && criticalityOption == 14) {
                        alarmResults = realm.where(ReminderRecord.class).notEqualTo("input", "!$&)@%*#^(SettingsRow").notEqualTo("input", "!$&)@%*#^(sortFilterRow").between("dateScheduled", bnm, mnb).isNotNull("alarmTitle").equalTo("criticalityLevel", Integer.valueOf(2)).equalTo("category", zxc).findAllSorted("dateScheduled", Sort.ASCENDING);
                    }
                    break;
                }
                // Reached under the same below-baseline conditions as the descending default, and
                // likewise leaves alarmResults unchanged.
                default:
                    break;
            }
        }
        // Runs after either switch, including when no case assigned a new result.
        updateFabVisibility();

        // Whatever alarmResults holds after the switch receives resultsListener here. When a case
        // built a new result, this is the only point in applyFilters where that new object is
        // given the listener. The list shows the new results at once (onCreate builds the adapter later).
        alarmResults.addChangeListener(resultsListener);
        if (alarmAdapter != null) alarmAdapter.setAlarms(alarmResults);
    }
    /**
     * Shared list behind the sort spinner. It is cleared before being refilled so that reopening
     * the dialog does not duplicate the entries.
     */
    private ArrayList<String> messages = new ArrayList<>();
    /**
     * Sort choice: 0 is "Due date ↓" and 1 is "Due date ↑". It is stored at index 1 of the
     * permanent sort/filter list.
     */
    private int selectedGroup = 0;
    private TextView filtersLabel;
    private TextView alarmDueDateFilterLabel;
    private Spinner alarmDueDateFilterSpinner;


    private boolean loadingShowing;
    private TextView loadingMessageView;


    private MenuItem textFileMenuItem;
    private MenuItem settingsMenuItem;
    private MenuItem quickGlanceMenuItem;

    private String queryString;
    private boolean hasSavedSearch;
    private boolean searchOnResume;
    private String searchInput;
    private Button cancelButton2;
    private Button actionButton2;
    private ArrayAdapter<String> listAdapter2;

    /**
     * Same idea for the due-date filter spinner: it sets a flag and does not consume the touch.
     */
    private View.OnTouchListener filterTouchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View view, MotionEvent motionEvent) {

            sharePending = true;

            return false;
        }
    };


    boolean pendingRefresh = false;
    boolean dialogShown = false;


    /**
     * Orders by position only, ascending; the label plays no part. Being an inner class, each
     * instance keeps a reference to the activity.
     */
    public  class LabeledPosition implements Comparable {

        String label;

        int position;

        public LabeledPosition(String label, int position) {
            this.label = label;
            this.position = position;
        }

        public String getLabel() {
            return label;
        }


        @Override
        public int compareTo(Object obj) {
            // Raw Comparable, so comparing against any other type throws ClassCastException.
            return compareByPosition((LabeledPosition)obj);
        }


        /**
         * Explicit comparisons rather than subtraction avoid overflow. For example, MIN_VALUE - 1
         * would wrap to a positive number and reverse the order.
         */
        public int compareByPosition(LabeledPosition obj) {
            if (this.position < obj.position) {
                return -1;
            } else if (this.position > obj.position) {
                return 1;
            } else {
                // Equal positions compare as 0, so a stable sort such as Collections.sort keeps
                // their insertion order.
                return 0;
            }
        }
    }




    /**
     * Same position-only ordering as LabeledPosition, holding styled text.
     */
    public  class SpannedTextItem implements Comparable {

        SpannableStringBuilder text;

        int position;

        public SpannedTextItem(SpannableStringBuilder text, int position) {
            this.text = text;
            this.position = position;
        }

        public SpannableStringBuilder getText() {
            return text;
        }


        @Override
        public int compareTo(Object obj) {
            return compareByPosition((SpannedTextItem)obj);
        }


        public int compareByPosition(SpannedTextItem obj) {
            if (this.position < obj.position) {
                return -1;
            } else if (this.position > obj.position) {
                return 1;
            } else {
                return 0;
            }
        }
    }


    /**
     * Same position-only ordering again, for styled text.
     */
    public  class HighlightedItem implements Comparable {

        SpannableStringBuilder text;

        int position;

        public HighlightedItem(SpannableStringBuilder text, int position) {
            this.text = text;
            this.position = position;
        }

        public SpannableStringBuilder getText() {
            return text;
        }


        @Override
        public int compareTo(Object obj) {
            return compareByPosition((HighlightedItem)obj);
        }


        public int compareByPosition(HighlightedItem obj) {
            if (this.position < obj.position) {
                return -1;
            } else if (this.position > obj.position) {
                return 1;
            } else {
                return 0;
            }
        }
    }


    // Shows reminders due after today (2) or within today (1), leaving out the internal marker rows
    public void applyDateFilter(int indexInt) {
        ArrayList<Long> listObj = getDayRangeMillis();

        // Index 2 uses a single bound 24 h after the first range value. For example,
        // 1,700,000,000,000 + 86,400,000 gives 1,700,086,400,000. Both branches sort by
        // dateScheduled ascending.
        if (indexInt == 2) {

            alarmResults = realm.where(ReminderRecord.class)
                    .notEqualTo("input", "!$&)@%*#^(SettingsRow")
                    .notEqualTo("input", "!$&)@%*#^(sortFilterRow")
                    .greaterThanOrEqualTo("dateScheduled", listObj.get(0) + TimeUnit.HOURS.toMillis(24))
                    .findAllSorted("dateScheduled", Sort.ASCENDING);
        } else if (indexInt == 1) {

            alarmResults = realm.where(ReminderRecord.class)
                    .notEqualTo("input", "!$&)@%*#^(SettingsRow")
                    .notEqualTo("input", "!$&)@%*#^(sortFilterRow")
                    .between("dateScheduled", listObj.get(0), listObj.get(1))
                    .findAllSorted("dateScheduled", Sort.ASCENDING);
        }

        // Any index other than 1 or 2 leaves alarmResults unchanged. The listener is then added to
        // whatever results were there before.
        updateFabVisibility();
        alarmResults.addChangeListener(resultsListener);
        alarmAdapter.setAlarms(alarmResults);
    }

    /**
     * Both branches hide actionButton and make the same fab and card calls. The only difference is
     * that shouldShowRateDialog runs only when at least one non-marker reminder exists and the fab
     * menu is open.
     */
    private void updateFabVisibility() {
        if (!realm.where(ReminderRecord.class)
                .notEqualTo("input", "!$&)@%*#^(SettingsRow")
                .notEqualTo("input", "!$&)@%*#^(sortFilterRow")
                .findAll().isEmpty()) {

            actionButton.setVisibility(View.GONE);
            DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
            // When this returns true for the start side, the method returns early and no fab or
            // card is touched.
            if (drawer.isDrawerOpen(Gravity.START)) {
                return;
            } else {
                mainFab.show();
                // The option cards and secondary fabs are handled only while the fab menu is
                // marked open.
                if (flagN == true) {
                    basicAlarmCard.setVisibility(View.VISIBLE);
                    advancedAlarmCard.setVisibility(View.VISIBLE);
                    cardWidgetOption.setVisibility(View.VISIBLE);
                    cardImport.setVisibility(View.VISIBLE);
                    alarmCard.setVisibility(View.VISIBLE);

                    addAlarmFab2.show();
                    fabQuick.show();
                    fabWidget.show();
                    fourthFab.show();

                    shouldShowRateDialog();

                }
            }
        } else {
            actionButton.setVisibility(View.GONE);
            DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
            if (drawer.isDrawerOpen(Gravity.START)) {
                return;
            } else {
                mainFab.show();
                if (flagN == true) {
                    basicAlarmCard.setVisibility(View.VISIBLE);
                    advancedAlarmCard.setVisibility(View.VISIBLE);
                    cardWidgetOption.setVisibility(View.VISIBLE);
                    cardImport.setVisibility(View.VISIBLE);
                    alarmCard.setVisibility(View.VISIBLE);

                    addAlarmFab2.show();
                    fabQuick.show();
                    fabWidget.show();
                    fourthFab.show();

                }
            }
        }
    }




    /**
     * Unfiltered by date: every reminder except the marker rows. The listener is attached to these
     * results.
     */
    private void queryPermanentResults() {
        permanentResults = realm.where(ReminderRecord.class)
                .notEqualTo("input", "!$&)@%*#^(SettingsRow")
                .notEqualTo("input", "!$&)@%*#^(sortFilterRow")
                .findAll();
        permanentResults.addChangeListener(permanentResultsListener);
    }



    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main, menu);

        // Show icons in the overflow menu
        if (menu.getClass().getSimpleName().equals("MenuBuilder")) {
            // Reflection on the support menu class to turn on icons in the overflow menu. A
            // missing method is ignored and the icons simply stay hidden. Any other reflective
            // failure is rethrown and stops menu creation.
            try {
                Method m = menu.getClass().getDeclaredMethod("setOptionalIconsVisible", boolean.class);
                m.setAccessible(true);
                m.invoke(menu, true);
            } catch (NoSuchMethodException e) {

            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }

        // Menu item references are captured here because the listeners and the expand callbacks
        // below toggle their visibility.
        searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
        searchMenuItem = menu.findItem(R.id.searchView);
        textFileMenuItem = menu.findItem(R.id.action_textFile);
        settingsMenuItem = menu.findItem(R.id.action_settings);
        quickGlanceMenuItem = menu.findItem(R.id.action_quick_glance);

        textFileMenuItem.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                showTextFileDialog();
                return true;
            }
        });

        settingsMenuItem.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                // The settings item opens the loading dialog first; the sort/filter dialog follows
                // from that dialog's show listener.
                showLoadingDialog();
                return true;
            }
        });

        menu.findItem(R.id.action_sort_filter).setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                showSortFilterDialog(fromDate, toDate);
                return true;
            }
        });

        quickGlanceMenuItem.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                showQuickGlanceDialog();
                return true;
            }
        });

        // Get the SearchView and set the searchable configuration
        searchView = (SearchView) menu.findItem(R.id.searchView).getActionView();
        searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));

        // The first callback stores the query and returns false, so SearchView sends ACTION_SEARCH.
        // The second returns false, so typing alone does not change the list here.
        SearchView.OnQueryTextListener queryListener = new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                queryString = query;
                return false;
            }
            @Override
            public boolean onQueryTextChange(String newText) {
                return false;
            }
        };
        searchView.setOnQueryTextListener(queryListener);

        MenuItemCompat.setOnActionExpandListener(searchMenuItem, new MenuItemCompat.OnActionExpandListener() {
            @Override
            public boolean onMenuItemActionExpand(MenuItem item) {
                // While search is expanded, the other three menu items are hidden.
                textFileMenuItem.setVisible(false);
                settingsMenuItem.setVisible(false);
                quickGlanceMenuItem.setVisible(false);
                searchExpanded = true;
                return true;
            }

            @Override
            public boolean onMenuItemActionCollapse(MenuItem item) {
                boolean expanded = searchExpanded;
                textFileMenuItem.setVisible(true);
                settingsMenuItem.setVisible(true);
                quickGlanceMenuItem.setVisible(true);
                searchExpanded = false;
                // The second callback re-applies the currently active filters from MyApplication,
                // and shows the list again if a search without a match hid it.
                alarmList.setVisibility(View.VISIBLE);
                ArrayList<Integer> filters = MyApplication.loadSortFilter();
                applyFilters(filters);
                return true;
            }
        });

        // Restores a saved search when the menu is rebuilt; nothing happens unless pendingText is
        // non-empty.
        if (hasSavedSearch) {
            MenuItemCompat.expandActionView(searchMenuItem);

            if (pendingText != null && pendingText.length() > 0) {
                if (searchOnResume) {
                    // Case-insensitive match on searchInput in input or spare_field_7, as in
                    // handleSearchIntent, newest due date first, excluding the
                    // marker rows. The adapter is handed the new results before the text is put
                    // back.
                    alarmResults = realm.where(ReminderRecord.class)
                            .beginGroup()
                            .contains("input", searchInput, Case.INSENSITIVE)
                            .or()
                            .contains("spare_field_7", searchInput, Case.INSENSITIVE)
                            .endGroup()
                            .notEqualTo("input", "!$&)@%*#^(SettingsRow")
                            .notEqualTo("input", "!$&)@%*#^(sortFilterRow")
                            .findAllSorted("dateScheduled", Sort.DESCENDING);

                    alarmAdapter.setAlarms(alarmResults);
                    searchView.setQuery(pendingText, false);
                } else {
                    searchView.setQuery(pendingText, false);
                }
            }
        }

        return true;
    }

    private void showLoadingDialog() {


        // The message view is cleared first and looked up again only after show(), once the dialog
        // content is in place.
        loadingShowing = true;
        loadingMessageView = null;
        View dialogView = getLayoutInflater().inflate(R.layout.loading_in_progress_layout, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setView(dialogView);
        loadingDialog = builder.create();
        // Opening the sort/filter dialog from the show listener makes it appear only after the
        // loading dialog is already on screen.
        loadingDialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                showSortFilterDialog();
            }
        });
        loadingDialog.show();
        loadingMessageView = (TextView) loadingDialog.findViewById(R.id.textView_loadingMessage);
    }

    private void showSortFilterDialog() {

        View dialogView = getLayoutInflater()
                .inflate(R.layout.sort_filter_permanent_settings_layout, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setView(dialogView);
        final AlertDialog dialog = builder.create();
        dialog.show();

        final ArrayList<Integer> selectedPositions = new ArrayList<>();
        // Expected layout: index 0 holds a filter code from 4 to 7, and index 1 holds a sort group
        // of 0 or 1. A value outside these leaves the spinner at its default and keeps the
        // previous field value.
        ArrayList<Integer> selectedList = MyApplication.loadSortFilterBounds();


        final TextView sortByTitle = (TextView) dialog.findViewById(R.id.textView_sortBy_permanent);

        cancelButton2 = (Button) dialog.findViewById(R.id.button_cancel_permanent);
        actionButton2 = (Button) dialog.findViewById(R.id.button_apply_permanent);

        View.OnClickListener listenerOld = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switch (view.getId()) {
                    case R.id.button_apply_permanent:
                        dialog.dismiss();
                        // The new list is built as filter code first, then sort group. The app is
                        // then restarted so the saved setting takes effect.
                        ArrayList<Integer> listToSet = new ArrayList<>();

                        if ("All".equals(selectedFilter)) {
                            listToSet.add(4);
                        } else if ("Upcoming + Today".equals(selectedFilter)) {
                            listToSet.add(5);
                        } else if ("Today".equals(selectedFilter)) {
                            listToSet.add(6);
                        } else if ("Previous".equals(selectedFilter)) {
                            listToSet.add(7);
                        }
                        listToSet.add(selectedGroup);

                        MyApplication.saveSortFilterBounds(listToSet);
                        restartApp();
                        break;

                    case R.id.button_cancel_permanent:
                        dialog.dismiss();
                        break;
                }
            }
        };
        cancelButton2.setOnClickListener(listenerOld);
        actionButton2.setOnClickListener(listenerOld);

        messages.clear();
        messages.add("Due date ↓");
        messages.add("Due date ↑");
        listAdapter2 = new ArrayAdapter<>(this, R.layout.spinner_layout_sort_filter, messages);
        headerText = (TextView) dialog.findViewById(R.id.textView_sortBy_permanent);
        sortSpinner = (Spinner) dialog.findViewById(R.id.spinner_sortBy_permanent);
        sortSpinner.setOnItemSelectedListener(groupSelectedListener);
        sortSpinner.setOnTouchListener(firstTouchListener);
        sortSpinner.setAdapter(listAdapter2);
        listAdapter2.setDropDownViewResource(R.layout.spinner_text_view_sort_filters);
        // This is a fresh view for row 0, used only for styling; it is not the view the spinner
        // displays.
        footerView = (TextView) listAdapter2.getView(0, null, sortSpinner);


        // The adapter must already be set, so that the selection index exists before it is
        // selected.
        switch (selectedList.get(1)) {
            case 0:
                sortSpinner.setSelection(0, true);
                selectedGroup = 0;
                break;
            case 1:
                sortSpinner.setSelection(1, true);
                selectedGroup = 1;
                break;
        }

        // The selected row is recoloured after setSelection so that the highlight applies to the
        // chosen entry.
        TextView tv = (TextView) sortSpinner.getSelectedView();
        tv.setTextColor(ContextCompat.getColor(this, R.color.colorGroupButtonsSelectedOnLight));



        //filter menu 4, 5, 6, 7
        filterOptions.clear();
        filterOptions.add("All");
        filterOptions.add("Upcoming + Today");
        filterOptions.add("Today");
        filterOptions.add("Previous");

        listAdapter = new ArrayAdapter<>(this, R.layout.spinner_layout_sort_filter, filterOptions);
        filtersLabel = (TextView) dialog.findViewById(R.id.textView_filters_permanent);
        alarmDueDateFilterLabel = (TextView) dialog.findViewById(R.id.textView_filter_alarmDueDate_permanent);
        alarmDueDateFilterSpinner = (Spinner) dialog.findViewById(R.id.spinner_filter_alarmDueDate_permanent);

        alarmDueDateFilterSpinner.setOnItemSelectedListener(filterSelectedListener);
        alarmDueDateFilterSpinner.setOnTouchListener(filterTouchListener);
        alarmDueDateFilterSpinner.setAdapter(listAdapter);
        listAdapter.setDropDownViewResource(R.layout.spinner_text_view_sort_filters);
        // Another detached row-0 view, passed to ViewStyler together with footerView.
        filterSelectedView = (TextView) listAdapter.getView(0, null, alarmDueDateFilterSpinner);



        switch (selectedList.get(0)) {
            case 4:
                alarmDueDateFilterSpinner.setSelection(0, true);
                selectedFilter = "All";
                break;
            case 5:
                alarmDueDateFilterSpinner.setSelection(1, true);
                selectedFilter = "Upcoming + Today";
                break;
            case 6:
                alarmDueDateFilterSpinner.setSelection(2, true);
                selectedFilter = "Today";
                break;
            case 7:
                alarmDueDateFilterSpinner.setSelection(3, true);
                selectedFilter = "Previous";
                break;
        }
        TextView tv2 = (TextView) alarmDueDateFilterSpinner.getSelectedView();
        tv2.setTextColor(ContextCompat.getColor(this, R.color.colorGroupButtonsSelectedOnLight));


        ViewStyler.applyBoldFonts(this, footerView, filterSelectedView);
        TextView textViewFilters = (TextView) dialog.findViewById(R.id.textView_filters_permanent);
        ViewStyler.applyBoldFonts(this, headerText, alarmDueDateFilterLabel, cancelButton2, actionButton2, textViewFilters);
    }


    @Override
    public void onRequestPermissionsResult(int code, String[] perms, int[] grants) {

        // Request codes: 1 refreshes the drawer, 2 covers the share, import or sample-file paths,
        // 3 is contacts, and 4 marks a reload. A denied or empty grant array does nothing in codes
        // 2–4.
        switch (code) {
            case 1:
                NavigationDrawerFragment fragment = (NavigationDrawerFragment) getSupportFragmentManager()
                        .findFragmentById(R.id.fragment_navigation_drawer);
                fragment.refresh();
                break;

            case 2:
                if (grants.length > 0 && grants[0] == PackageManager.PERMISSION_GRANTED) {
                    // Only one pending action runs, in this order of precedence. Each flag is
                    // cleared before use so that a later grant does not repeat it. Features 9 and
                    // 10 fall back to the pro dialog when locked.
                    if (alarmPermissionPending) {
                        alarmPermissionPending = false;
                        if (AlarmTriggeredActivity.canUseFeature(this, 9)) {
                            shareSelectedReminders();
                        } else {
                            showProDialog(9);
                        }
                        // The share and import paths break here and skip the drawer refresh below.
                        // Only the sample-file path reaches it.
                        break;
                    } else if (importRequested) {
                        importRequested = false;
                        if (AlarmTriggeredActivity.canUseFeature(this, 10)) {
                            startImport();
                        } else {
                            showProDialog(10);
                        }
                        break;
                    } else if (sortPermissionPending) {
                        openSampleFile();
                    }

                    NavigationDrawerFragment drawerFragment = (NavigationDrawerFragment) getSupportFragmentManager()
                            .findFragmentById(R.id.fragment_navigation_drawer);
                    drawerFragment.refresh();
                }
                break;
            case 3:
                if (grants.length > 0 && grants[0] == PackageManager.PERMISSION_GRANTED && contactsRequested) {
                    // A stored time of 0 means the contact list has never been saved, so the
                    // service is started only then.
                    long time = PreferenceManager.getDefaultSharedPreferences(this).getLong("contacts_list_update_millis", 0);
                    if (time == 0) {
                        contactServiceIntent = new Intent(this, ContactListStoreService_foreground.class);
                        if (ContactListStoreService_foreground.isContactsUpdateStale(this) && QuickAlarmActivity.hasRequiredPermissions(this)) {
                            // From Android O onward, a service started from here must go through
                            // startForegroundService and then promote itself to foreground shortly
                            // after.
                            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                                startForegroundService(contactServiceIntent);
                            } else {
                                startService(contactServiceIntent);
                            }
                        }
                    }

                    // Without the required permissions, the activity restarts as a fresh task with
                    // the one-time refresh extra. Otherwise the quick alarm screen opens.
                    if (!QuickAlarmActivity.hasRequiredPermissions(this)) {
                        Intent refreshIntent = new Intent(this, MainActivity.class);
                        refreshIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        refreshIntent.putExtra("REFR_CONT_LIST_ONCE", true);
                        startActivity(refreshIntent);
                    } else {
                        Intent contactIntent = new Intent(this, QuickAlarmActivity.class);
                        startActivity(contactIntent);
                    }
                }
                break;
            case 4:
                if (grants.length > 0 && grants[0] == PackageManager.PERMISSION_GRANTED) {
                    // This only sets the flag; no reload happens in this method.
                    reloadPending = true;
                }
                break;
            default:
                break;
        }
    }



    private TextView headerView;



    private boolean skipNextDialogShown,proDialogShowing;
    private AlertDialog skipNextDialog,proDialog;


    /**
     * skipNextDialogShown stays true while this dialog is up. The positive and negative buttons
     * clear it, but the neutral button does not.
     */
    public void showTextFileDialog()
    {
        skipNextDialogShown = true;

        SpannableStringBuilder builder = buildStyledText("This will generate a text file containing list of alarms, depending upon currently selected filters( ). Use share button to save this file as Gmail attachment or save it in Google Drive/Dropbox/OneDrive.\n\n" +
                "Use filters to narrow down the list of alarms in generated text file. eg: Use \"Date range\" filter to show alarms for a particular date range only in your text file.\n\n" +
                "You can use this text file to take printout, listing your finished/pending tasks etc.\n\n" +
                "Don't open text file using notepad on desktop. Use other text editors like wordpad etc. for properly formatted text file.");
            AlertDialog.Builder a_builder = new AlertDialog.Builder(MainActivity.this, R.style.MaterialThemeAlertDialog);


            a_builder.setTitle("Text file");

            a_builder.setMessage(builder);

            a_builder.setCancelable(false);
            // The label is a single space, so this button shows only the background drawable set
            // on it below.
            a_builder.setPositiveButton(" ", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    skipNextDialogShown = false;
                    showProDialog2();
                }
            });

            a_builder.setNeutralButton("Sample\nfile", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {

                    int hasWRITE_EXTERNAL_STORAGEPermission = ContextCompat.checkSelfPermission(MainActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                    // Below API 23 storage permission is granted at install time, so the file
                    // opens without a runtime check.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                    {
                        if (hasWRITE_EXTERNAL_STORAGEPermission != PackageManager.PERMISSION_GRANTED) {

                            // Request code 2 identifies this request in the permission result
                            // callback, which opens the sample once granted.
                            sortPermissionPending = true;
                            ActivityCompat.requestPermissions(MainActivity.this,
                                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                                    2);
                            return;
                        }
                        else
                        {
                            // The sample opens only when external storage is mounted and the DCIM
                            // directory exists or can be created and is writable.
                            if (isStorageAvailable(true))
                            {
                                //Open als file
                                openSampleFile();
                            }
                        }
                    }
                    else
                    {
                        //Open als file
                        openSampleFile();
                    }

                }
            });
            a_builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    skipNextDialogShown = false;
                }
            });

            // findViewById and getButton return the dialog's views only after show() has created
            // them, so all styling must come after this call.
            skipNextDialog = a_builder.show();

            //Setting custom view for title of this dialog
            TextView title = (TextView) skipNextDialog.findViewById(R.id.alertTitle);
            title.setTextColor(ContextCompat.getColor(MainActivity.this, R.color.colorOffWhite));
            title.setTextSize(TypedValue.COMPLEX_UNIT_SP,20);
            ViewStyler.applyBoldFonts(MainActivity.this,title);


            LinearLayout titleLayout=(LinearLayout)skipNextDialog.findViewById(R.id.title_template);
            //Setting custom background for title
            AlarmScheduler.setBackground(titleLayout,ContextCompat.getDrawable(this, R.drawable.alert_dialog_title_background));

            //Setting custom message style
            TextView textView = (TextView) skipNextDialog.findViewById(android.R.id.message);
            textView.setTextColor(ContextCompat.getColor(MainActivity.this, R.color.colorWidgetStatusBar));
            ViewStyler.applyBoldFonts(MainActivity.this,textView);

            //Setting custom background color
            skipNextDialog.getWindow().setBackgroundDrawableResource(R.drawable.alert_dialog_email_background);

            //Setting custom style for buttons
            Button nBtn = skipNextDialog.getButton(DialogInterface.BUTTON_POSITIVE);
            Button pBtn = skipNextDialog.getButton(DialogInterface.BUTTON_NEGATIVE);
            Button nubBtn = skipNextDialog.getButton(DialogInterface.BUTTON_NEUTRAL);
            pBtn.setTextColor(ContextCompat.getColor(MainActivity.this,R.color.colorOffWhite));
            nBtn.setTextColor(ContextCompat.getColor(MainActivity.this,R.color.colorOffWhite));
            nubBtn.setTextColor(ContextCompat.getColor(MainActivity.this,R.color.colorOffWhite));
            pBtn.setTextSize(TypedValue.COMPLEX_UNIT_SP,16);
            nBtn.setTextSize(TypedValue.COMPLEX_UNIT_SP,16);
            nubBtn.setTextSize(TypedValue.COMPLEX_UNIT_SP,16);
            // With no transformation method the label keeps the case it was written in instead of
            // the button's default all-caps style.
            nubBtn.setTransformationMethod(null);
            pBtn.setTransformationMethod(null);
            Drawable bg = ContextCompat.getDrawable(this, R.drawable.alert_dialog_bg_buttons);
            AlarmScheduler.setBackground(nBtn, ContextCompat.getDrawable(this, R.drawable.alert_dialog_bg_positive_button_email_free_ver));
            nBtn.setAlpha(0.60f);
            AlarmScheduler.setBackground(pBtn, bg);
            AlarmScheduler.setBackground(nubBtn, ContextCompat.getDrawable(this, R.drawable.alert_dialog_bg_sample_text_file));
            ViewStyler.applyBoldFonts(MainActivity.this,nBtn,pBtn);
    }
    /**
     * The asset name must match the file in the assets folder exactly, including spaces.
     */
    private void openSampleFile()
    {
        InputStream fis = null;

        AssetManager am = getAssets();
        try {
            fis = am.open("Sample text file - alarms list.txt");
        } catch (IOException e) {
            e.printStackTrace();
        }
        BufferedInputStream bis = new BufferedInputStream(fis);

        // will write it into file
        try {
            File file = copySampleToFile(bis);
            openFile(file);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
    /**
     * Each call empties the whole output directory first, so only the latest sample file is kept
     * there. The caller still owns the input stream, which is not closed here.
     */
    private File copySampleToFile(InputStream data) throws IOException {
        FileOutputStream output = null;
        File backupDirectory = new File(Environment.getExternalStorageDirectory(),
                "Phone call reminder - Alarms list");

        if (!backupDirectory.exists()) {
            // Create the directory
            backupDirectory.mkdirs();
        } else {
            //Delete all old sample text files present in directory
            deleteRecursively(backupDirectory);

            //Now create fresh directory with fresh set of sample text files
            backupDirectory.mkdirs();
        }
        //Naming text file
        File backupFileName = new File(backupDirectory, "Sample text file");
        // Read or write errors are only logged, so the returned file can be partial. Only a
        // failure in close() reaches the caller.
        try {
            byte[] buffer = new byte[2048];
            output = new FileOutputStream(backupFileName);
            int len;
            // read() returns -1 at end of stream, and only the len bytes actually read are written
            // from the buffer.
            while ((len = data.read(buffer)) > -1) {
                output.write(buffer, 0, len);
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            if (output != null) {
                output.close();
            }
        }
        return backupFileName;
    }


    private void openFile(File file)
    {

        Intent intent = new Intent(Intent.ACTION_VIEW);

        Uri uri = null;
        if (Build.VERSION.SDK_INT > 23) {
            uri = FileProvider.getUriForFile(this, "com.your.package.fileProvider", file);
        }
        else
        {
            uri = Uri.fromFile(file);
        }

        // Lets the receiving viewer read the content URI without holding storage permission
        // itself.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        intent.setDataAndType(uri, "text/plain");

        // Throws ActivityNotFoundException when no installed app handles text/plain views.
        startActivity(intent);

    }

    /**
     * proDialogShowing stays true until one of the two buttons is tapped. The dialog is not
     * cancelable, so back or outside taps do not close it.
     */
    private void showProDialog2()
    {
        proDialogShowing = true;
        AlertDialog.Builder alexBuilder = new AlertDialog.Builder(MainActivity.this,R.style.MaterialThemeAlertDialog);

        alexBuilder.setTitle("PRO Version");

        alexBuilder.setMessage("This feature is not available on \"Free\" version.\n\n" +
        "Please purchase \"PRO\" version of this app to unlock all paid-only features (Ads will be disabled as well).\n\n" +
        "\n\n");

        alexBuilder.setCancelable(false);
            alexBuilder.setPositiveButton("Buy PRO version", new DialogInterface.OnClickListener() {

                public void onClick(DialogInterface dialog, int which)
                {
                    proDialogShowing = false;

                    Intent intentA1 = new Intent(Intent.ACTION_VIEW);
                    intentA1.setData(Uri.parse("market://details?id=com.samplesoft.sampleowner.phoneCallReminderPlanner.pro"));
                    // Throws ActivityNotFoundException when no app handles market: URIs.
                    startActivity(intentA1);
                }
            });
            // The surrounding spaces widen this button's label.
            alexBuilder.setNegativeButton("     CANCEL    ", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    proDialogShowing = false;
                }
            });

        proDialog = alexBuilder.show();

        //Setting custom view for title of this dialog
        TextView title = (TextView) proDialog.findViewById(R.id.alertTitle);
        title.setTextColor(ContextCompat.getColor(MainActivity.this,R.color.colorOffWhite));
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP,20);
        ViewStyler.applyBoldFonts(MainActivity.this,title);

        LinearLayout titleLayout=(LinearLayout)proDialog.findViewById(R.id.title_template);
        //Setting custom background for title
        AlarmScheduler.setBackground(titleLayout,ContextCompat.getDrawable(this, R.drawable.alert_dialog_title_background_purchase_pro_ver));


        //Setting custom message style
        TextView textView = (TextView) proDialog.findViewById(android.R.id.message);
        textView.setTextColor(ContextCompat.getColor(MainActivity.this, R.color.colorPurchaseDialogtext));
        ViewStyler.applyBoldFonts(MainActivity.this,textView);

        //Setting custom background color
        proDialog.getWindow().setBackgroundDrawableResource(R.drawable.alert_dialog_email_background);

        //Setting custom style for buttons
        Button nBtn = proDialog.getButton(DialogInterface.BUTTON_POSITIVE);
        Button pBtn = proDialog.getButton(DialogInterface.BUTTON_NEGATIVE);
        pBtn.setTextColor(ContextCompat.getColor(MainActivity.this,R.color.colorOffWhite));
        nBtn.setTextColor(ContextCompat.getColor(MainActivity.this,R.color.colorOffWhite));
        pBtn.setTextSize(TypedValue.COMPLEX_UNIT_SP,13);
        nBtn.setTextSize(TypedValue.COMPLEX_UNIT_SP,13);
        Drawable bg = ContextCompat.getDrawable(this, R.drawable.alert_dialog_bg_buttons);
        AlarmScheduler.setBackground(nBtn, ContextCompat.getDrawable(this, R.drawable.alert_dialog_bg_positive_button_purchase_pro_ver));
        // Adds 18 dp of horizontal padding and no vertical padding to the positive button.
        nBtn.setPadding(dpToPx(18),0,dpToPx(18),0);
        AlarmScheduler.setBackground(pBtn, ContextCompat.getDrawable(this, R.drawable.alert_dialog_bg_negative_button_purchase_pro_ver));

        ViewStyler.applyBoldFonts(MainActivity.this,nBtn,pBtn);
    }

    /**
     * The span offsets below are fixed character positions in the message built in
     * showTextFileDialog, so any change to that wording moves them off their words. An end past
     * the text length makes setSpan throw IndexOutOfBoundsException.
     */
    private SpannableStringBuilder buildStyledText(String string)  {
        // First we create a SpannableStringBuilder with the given String
        SpannableStringBuilder str = new SpannableStringBuilder(string);
        // Retrieve the Drawable and DynamicDrawableSpan
        Drawable d = ContextCompat.getDrawable(this, R.drawable.ic_action_settings_grey);
        int radius = dpToPx(24);
        d.setBounds(0, 0, radius, radius);
        // Put the settings icon over the blank inside "filters( )"
        str.setSpan(new ImageSpan(d,DynamicDrawableSpan.ALIGN_BOTTOM), 100, 100+1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        str.setSpan(new ForegroundColorSpan(ContextCompat.getColor(MainActivity.this,
                R.color.colorTextFileDialog)), 142,142+6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        str.setSpan(new ForegroundColorSpan(ContextCompat.getColor(MainActivity.this,
                R.color.colorTextFileDialog)), 172, 172+13, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        str.setSpan(new ForegroundColorSpan(ContextCompat.getColor(MainActivity.this,
                R.color.colorTextFileDialog)), 172+15, 172+26, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        str.setSpan(new RelativeSizeSpan(1.25f), 142, 142+6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // This range (172 to 202) covers both earlier coloured ranges plus the two characters
        // between them (185 to 187), so all 30 characters get the same colour and size.
        str.setSpan(new RelativeSizeSpan(1.25f), 172, 172+30, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        str.setSpan(new ForegroundColorSpan(ContextCompat.getColor(MainActivity.this,
                R.color.colorTextFileDialog)), 172, 172+30, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        str.setSpan(new ForegroundColorSpan(ContextCompat.getColor(MainActivity.this,
                R.color.colorTextFileDialog)), 172+30, 172+44, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        str.setSpan(new ForegroundColorSpan(ContextCompat.getColor(MainActivity.this,
                R.color.colorTextFileDialog)), 400, 400+14, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        return str;
    }

    /**
     * Scales by physical horizontal dots per inch over 160, not by the logical display density.
     * For example, xdpi 320 turns 24 dp into 48 px and 18 dp into 36 px.
     */
    public int dpToPx(int dp) {
        return Math.round(dp * (getResources().getDisplayMetrics().xdpi / DisplayMetrics.DENSITY_DEFAULT));
    }


    /**
     * Children are removed before their directory because File.delete() only removes empty
     * directories. listFiles() returns null when a directory cannot be listed, and then only the
     * delete of the directory itself is tried. Failed deletes are not reported.
     */
    void deleteRecursively(File fileOrDirectory) {
        if (fileOrDirectory.isDirectory() && fileOrDirectory.listFiles()!=null)
        {
            for (File child : fileOrDirectory.listFiles()) {
                deleteRecursively(child);
            }
        }

        fileOrDirectory.delete();
    }

    /** Returns true if external storage is mounted and, if asked, the DCIM directory is writable. */
    public static boolean isStorageAvailable(boolean enforceDCIM) {
        boolean available = false;

        // MEDIA_MOUNTED means the storage is present with read and write access.
        if (Environment.MEDIA_MOUNTED
                .equals(Environment.getExternalStorageState())) {
            // It is available and writable
            available = true;
            available = enforceDCIM ? ensureDcimDirectory() : available;
        }
        return available;
    }

    private static boolean ensureDcimDirectory() {
        boolean result = false;
        String dirName = Environment.getExternalStorageDirectory().toString()
                + "/DCIM";

        File dir = new File(dirName);

        // mkdirs() is tried only when DCIM is not already a directory. The result then depends
        // only on whether it is writable.
        if (dir.isDirectory() || dir.mkdirs()) {
            result = dir.canWrite();
        }
        return result;
    }



    public void shareBackupFile(File backup)
    {
        Intent sharingIntent = new Intent(Intent.ACTION_SEND);
        sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "Backup - \"Phone call reminder\" app");
        sharingIntent.putExtra(Intent.EXTRA_TEXT, "Backup file for \"Phone call reminder\" app");

        // The authority is built from the package name and must equal the one declared for the
        // provider in the manifest.
        Uri uri = FileProvider.getUriForFile(this,
                getPackageName() + ".sample.owner.own.package.name.provider", backup);
        sharingIntent.putExtra(Intent.EXTRA_STREAM, uri);

        sharingIntent.setType("text/plain");
        sharingIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivity(Intent.createChooser(sharingIntent, "Share backup file"));
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        handleSearchIntent(intent);
    }

    /**
     * Only ACTION_SEARCH intents are handled, and only when feature 13 is allowed; otherwise the
     * purchase dialog is shown.
     */
    private void handleSearchIntent(Intent intent)
    {
        if (Intent.ACTION_SEARCH.equals(intent.getAction()))
        {
            if (AlarmTriggeredActivity.canUseFeature(this, 13)) {
                queryString = intent.getStringExtra(SearchManager.QUERY);
                // The two notEqualTo conditions leave out the rows that hold settings and the
                // saved sort and filter order. The match is case-insensitive on either field, and
                // the newest scheduled reminders come first.
                alarmResults = realm
                        .where(ReminderRecord.class)
                        //Don't show record storing settings
                        .notEqualTo("input", "!$&)@%*#^(SettingsRow")
                        //AND Don't show records storing sequence of sort and filter
                        .notEqualTo("input", "!$&)@%*#^(sortFilterRow")
                        .beginGroup()
                        //Contact name, contact number or Text string
                        .contains("input", queryString, Case.INSENSITIVE)
                        .or()
                        .contains("spare_field_7", queryString, Case.INSENSITIVE)
                        .endGroup()
                        //Sort reminders on the basis of date scheduled
                        .findAllSorted("dateScheduled", Sort.DESCENDING);

                // The query has already run at this point. A query of one or two characters only
                // shows this toast and then hides the list below.
                if (queryString.length() < 3) {
                    Toast.makeText(this, "Search string should be at least 3 characters long", Toast.LENGTH_SHORT).show();
                }

                // searchActive and searchQuery change only when a query of 3 or more characters
                // finds at least one reminder. For example, "ab" or a query with no match leaves
                // them as they were and hides the list.
                if ((queryString.length() > 2) && (alarmResults.size() > 0))
                {
                    alarmList.setVisibility(View.VISIBLE);
                    searchActive = true;
                    searchQuery = queryString;
                    alarmAdapter.setAlarms(alarmResults);
                }
                else
                {
                    alarmList.setVisibility(View.INVISIBLE);
                }
            }
            else
            {
                showProDialog(13);
            }
        }
    }

    /**
     * alarmResults is reassigned by a search, so this removes the listener from whichever results
     * object is current. It must be non-null by the time the activity stops.
     */
    @Override
    protected void onStop() {
        super.onStop();
        //Unsubscribe result changes.
        alarmResults.removeChangeListener(resultsListener);
        if (textToSpeech!=null) {
            textToSpeech.stop();
            textToSpeech.shutdown();
        }
    }

    boolean stateFlag = false;
    boolean activeFlag = true;
    boolean toggleFlag = false;
    boolean optionFlag = false;

    /**
     * Packs the full state of a reminder into a bundle and opens a new AddAlarmFragment with it.
     * Unlike the other three openers, it also passes dateSetFlag.
     */
    @Override
    public void onReminderUpdated(long addedTime, String input,
                                  String inputNotes, int year,
                                  int month, int day,
                                  int hour, int minute,
                                  int statusTabs, int animationStatusBasicRA,
                                  int animationStatusAdvancedOptions,
                                  int animationStatusAdvancedRA,
                                  String button, int flag_repeating_alarm_type,
                                  boolean timeSetFlag, boolean dateSetFlag,
                                  boolean untilADateSetFlag, final int untilADate_typeAlarm_previousDateSet,
                                  int yearUntilADate, int monthUntilADate,
                                  int dayUntilADate, int manual_repeating_alarm_counter,
                                  int counter_array_manual_repeating_alarm_unit,
                                  int selectedRingtoneType, String selectedRingtoneUri,
                                  String selectedRingtonePath, int criticalityLevel,
                                  String inputCategory,
                                  int spinnerCategoryIndex, boolean spinnerOpenStatus,
                                  ArrayList<String> list_spinnerItems, int maxAlarmVolume,
                                  boolean maxAlarmVolumeSwitch, int alarmSnooze, boolean alarmSnoozeSwitch,
                                  boolean alarmVibrateSwitch, boolean voiceSummarySwitch,
                                  int alarmVolumeCrescendo, boolean alarmVolumeCrescendoSwitch,
                                  int unattendedAlarms_type,
                                  int unattended_alarms_autoSnoozeLevel,
                                  int unattended_alarms_autoDismissLevel,
                                  int preAlertAlarm,
                                  boolean preAlertAlarmSwitch,
                                  int conflictingAlarmsAlert,
                                  boolean conflictingAlarmsAlertSwitch) {
        // The key strings are the contract with AddAlarmFragment. Several of them differ from the
        // parameter names: inputNotes goes under "input_notes_passed", unattendedAlarms_type under
        // "unattendedAlarmsType", and animationStatusBasicRA under "animationStatus_BasicRA". A
        // key renamed here but not where it is read is dropped without any error.
        Bundle bundle = new Bundle();
        bundle.putLong("addedTime", addedTime);
        bundle.putString("input", input);
        bundle.putString("input_notes_passed", inputNotes);
        bundle.putInt("year", year);
        bundle.putInt("month", month);
        bundle.putInt("day", day);
        bundle.putInt("hour", hour);
        bundle.putInt("minute", minute);
        bundle.putInt("statusTabs", statusTabs);
        bundle.putInt("animationStatus_BasicRA", animationStatusBasicRA);
        bundle.putInt("animationStatus_AdvancedOptions", animationStatusAdvancedOptions);
        bundle.putInt("animationStatus_AdvancedRA", animationStatusAdvancedRA);
        bundle.putString("button", button);
        bundle.putInt("flag_repeating_alarm_type", flag_repeating_alarm_type);
        bundle.putBoolean("timeSetFlag", timeSetFlag);
        // Only this method writes "dateSetFlag". Dialogs opened through the other three methods
        // have no such key, so a getBoolean on it there falls back to false.
        bundle.putBoolean("dateSetFlag", dateSetFlag);
        bundle.putBoolean("untilADateSetFlag", untilADateSetFlag);
        bundle.putInt("untilADate_typeAlarm_previousDateSet", untilADate_typeAlarm_previousDateSet);
        bundle.putInt("yearUntilADate", yearUntilADate);
        bundle.putInt("monthUntilADate", monthUntilADate);
        bundle.putInt("dayUntilADate", dayUntilADate);
        // These two keys are filled from the activity fields, not from parameters, so the dialog
        // reopens with whatever onReminderChanged last stored.
        bundle.putInt("advancedRepeatingAlarmType_timeDatePicker", advancedRepeatingAlarmType);
        bundle.putStringArrayList("arrayList_advancedRepeatingAlarms_timeDatePicker", advancedRepeatingAlarms);
        bundle.putInt("manual_repeating_alarm_counter", manual_repeating_alarm_counter);
        bundle.putInt("counter_array_manual_repeating_alarm_unit", counter_array_manual_repeating_alarm_unit);
        bundle.putInt("selectedRingtoneType", selectedRingtoneType);
        bundle.putString("selectedRingtoneUri", selectedRingtoneUri);
        bundle.putString("selectedRingtonePath", selectedRingtonePath);
        bundle.putInt("criticalityLevel", criticalityLevel);
        bundle.putString("inputCategory", inputCategory);
        bundle.putInt("spinnerCategoryIndex", spinnerCategoryIndex);
        bundle.putBoolean("spinnerOpenStatus", spinnerOpenStatus);
        bundle.putStringArrayList("list_spinnerItems", list_spinnerItems);
        bundle.putInt("maxAlarmVolume", maxAlarmVolume);
        bundle.putBoolean("maxAlarmVolumeSwitch", maxAlarmVolumeSwitch);
        bundle.putInt("alarmSnooze", alarmSnooze);
        bundle.putBoolean("alarmSnoozeSwitch", alarmSnoozeSwitch);
        bundle.putBoolean("alarmVibrateSwitch", alarmVibrateSwitch);
        bundle.putBoolean("voiceSummarySwitch", voiceSummarySwitch);
        bundle.putInt("alarmVolumeCrescendo", alarmVolumeCrescendo);
        bundle.putBoolean("alarmVolumeCrescendoSwitch", alarmVolumeCrescendoSwitch);
        bundle.putInt("unattendedAlarmsType", unattendedAlarms_type);
        bundle.putInt("unattendedAlarms_autoSnoozeLevel", unattended_alarms_autoSnoozeLevel);
        bundle.putInt("unattendedAlarms_autoDismissLevel", unattended_alarms_autoDismissLevel);
        bundle.putInt("preAlertAlarm", preAlertAlarm);
        bundle.putBoolean("preAlertAlarmSwitch", preAlertAlarmSwitch);
        bundle.putInt("conflictingAlarmsAlert", conflictingAlarmsAlert);
        bundle.putBoolean("conflictingAlarmsAlertSwitch", conflictingAlarmsAlertSwitch);

        AddAlarmFragment addAlarmFragment = new AddAlarmFragment();
        // Arguments are set before show so the fragment has them from creation, and the framework
        // restores them if the dialog is rebuilt after a configuration change.
        addAlarmFragment.setArguments(bundle);
        // The tag is "Add" followed by the value of nextFragmentTag(). For example, 3 gives
        // "Add3". All four methods build it the same way, so every dialog they show can be looked
        // up by a tag with this prefix.
        String id = "" + nextFragmentTag();
        String tag = "Add" + id;
        addAlarmFragment.show(getSupportFragmentManager(), tag);

    }

    /**
     * Opens AddAlarmFragment with the same keys as showAddAlarmFragmentDefault, without
     * dateSetFlag or the days-of-week keys. Any key added to one of the four openers has to be
     * added to the others, or dialogs opened some ways will lack it.
     */
    @Override
    public void showAddAlarmFragmentWithoutRepeat(long addedTime, String input,
                                                  String inputNotes, int year,
                                                  int month, int day,
                                                  int hour, int minute,
                                                  int statusTabs, int animationStatusBasicRA,
                                                  int animationStatusAdvancedOptions,
                                                  int animationStatusAdvancedRA,
                                                  String button, int flag_repeating_alarm_type,
                                                  boolean timeSetFlag, boolean untilADateSetFlag, final int untilADate_typeAlarm_previousDateSet,
                                                  int yearUntilADate, int monthUntilADate,
                                                  int dayUntilADate,
                                                  int manual_repeating_alarm_counter,
                                                  int counter_array_manual_repeating_alarm_unit,
                                                  int selectedRingtoneType,
                                                  String selectedRingtoneUri,
                                                  String selectedRingtonePath,
                                                  int criticalityLevel,
                                                  String inputCategory, int spinnerCategoryIndex, boolean spinnerOpenStatus, ArrayList<String> list_spinnerItems, int maxAlarmVolume, boolean maxAlarmVolumeSwitch, int alarmSnooze, boolean alarmSnoozeSwitch, boolean alarmVibrateSwitch, boolean voiceSummarySwitch, int alarmVolumeCrescendo, boolean alarmVolumeCrescendoSwitch, int unattendedAlarms_type, int unattended_alarms_autoSnoozeLevel, int unattended_alarms_autoDismissLevel, int preAlertAlarm, boolean preAlertAlarmSwitch, int conflictingAlarmsAlert, boolean conflictingAlarmsAlertSwitch) {

        Bundle bundle = new Bundle();
        bundle.putLong("addedTime", addedTime);
        bundle.putString("input", input);
        bundle.putString("input_notes_passed", inputNotes);
        bundle.putInt("year", year);
        bundle.putInt("month", month);
        bundle.putInt("day", day);
        bundle.putInt("hour", hour);
        bundle.putInt("minute", minute);
        bundle.putInt("statusTabs", statusTabs);
        bundle.putInt("animationStatus_BasicRA", animationStatusBasicRA);
        bundle.putInt("animationStatus_AdvancedOptions", animationStatusAdvancedOptions);
        bundle.putInt("animationStatus_AdvancedRA", animationStatusAdvancedRA);
        bundle.putString("button", button);
        bundle.putInt("flag_repeating_alarm_type", flag_repeating_alarm_type);
        bundle.putBoolean("timeSetFlag", timeSetFlag);
        bundle.putBoolean("untilADateSetFlag", untilADateSetFlag);
        bundle.putInt("untilADate_typeAlarm_previousDateSet", untilADate_typeAlarm_previousDateSet);
        bundle.putInt("yearUntilADate", yearUntilADate);
        bundle.putInt("monthUntilADate", monthUntilADate);
        bundle.putInt("dayUntilADate", dayUntilADate);
        bundle.putInt("advancedRepeatingAlarmType_timeDatePicker", advancedRepeatingAlarmType);
        bundle.putStringArrayList("arrayList_advancedRepeatingAlarms_timeDatePicker", advancedRepeatingAlarms);
        bundle.putInt("manual_repeating_alarm_counter", manual_repeating_alarm_counter);
        bundle.putInt("counter_array_manual_repeating_alarm_unit", counter_array_manual_repeating_alarm_unit);
        bundle.putInt("selectedRingtoneType", selectedRingtoneType);
        bundle.putString("selectedRingtoneUri", selectedRingtoneUri);
        bundle.putString("selectedRingtonePath", selectedRingtonePath);
        bundle.putInt("criticalityLevel", criticalityLevel);
        bundle.putString("inputCategory", inputCategory);
        bundle.putInt("spinnerCategoryIndex", spinnerCategoryIndex);
        bundle.putBoolean("spinnerOpenStatus", spinnerOpenStatus);
        bundle.putStringArrayList("list_spinnerItems", list_spinnerItems);
        bundle.putInt("maxAlarmVolume", maxAlarmVolume);
        bundle.putBoolean("maxAlarmVolumeSwitch", maxAlarmVolumeSwitch);
        bundle.putInt("alarmSnooze", alarmSnooze);
        bundle.putBoolean("alarmSnoozeSwitch", alarmSnoozeSwitch);
        bundle.putBoolean("alarmVibrateSwitch", alarmVibrateSwitch);
        bundle.putBoolean("voiceSummarySwitch", voiceSummarySwitch);
        bundle.putInt("alarmVolumeCrescendo", alarmVolumeCrescendo);
        bundle.putBoolean("alarmVolumeCrescendoSwitch", alarmVolumeCrescendoSwitch);
        bundle.putInt("unattendedAlarmsType", unattendedAlarms_type);
        bundle.putInt("unattendedAlarms_autoSnoozeLevel", unattended_alarms_autoSnoozeLevel);
        bundle.putInt("unattendedAlarms_autoDismissLevel", unattended_alarms_autoDismissLevel);
        bundle.putInt("preAlertAlarm", preAlertAlarm);
        bundle.putBoolean("preAlertAlarmSwitch", preAlertAlarmSwitch);
        bundle.putInt("conflictingAlarmsAlert", conflictingAlarmsAlert);
        bundle.putBoolean("conflictingAlarmsAlertSwitch", conflictingAlarmsAlertSwitch);

        AddAlarmFragment addAlarmFragment = new AddAlarmFragment();
        addAlarmFragment.setArguments(bundle);
        String id = "" + nextFragmentTag();
        String tag = "Add" + id;
        addAlarmFragment.show(getSupportFragmentManager(), tag);
    }

    /**
     * Opens AddAlarmFragment with the same key set as showAddAlarmFragmentWithoutRepeat. Any
     * change to the keys must be made in both so the dialog sees the same data either way.
     */
    @Override
    public void showAddAlarmFragmentDefault(long addedTime, String input,
                                            String inputNotes, int year, int month, int day,
                                            int hour, int minute,
                                            int statusTabs, int animationStatusBasicRA,
                                            int animationStatusAdvancedOptions,
                                            int animationStatusAdvancedRA,
                                            String button, int flag_repeating_alarm_type,
                                            boolean timeSetFlag, boolean untilADateSetFlag, final int untilADate_typeAlarm_previousDateSet,
                                            int yearUntilADate, int monthUntilADate,
                                            int dayUntilADate,
                                            int manual_repeating_alarm_counter,
                                            int counter_array_manual_repeating_alarm_unit,
                                            int selectedRingtoneType,
                                            String selectedRingtoneUri,
                                            String selectedRingtonePath,
                                            int criticalityLevel,
                                            String inputCategory, int spinnerCategoryIndex, boolean spinnerOpenStatus, ArrayList<String> list_spinnerItems, int maxAlarmVolume, boolean maxAlarmVolumeSwitch, int alarmSnooze, boolean alarmSnoozeSwitch, boolean alarmVibrateSwitch, boolean voiceSummarySwitch, int alarmVolumeCrescendo, boolean alarmVolumeCrescendoSwitch, int unattendedAlarms_type, int unattended_alarms_autoSnoozeLevel, int unattended_alarms_autoDismissLevel, int preAlertAlarm, boolean preAlertAlarmSwitch, int conflictingAlarmsAlert, boolean conflictingAlarmsAlertSwitch) {

        Bundle bundle = new Bundle();
        bundle.putLong("addedTime", addedTime);
        bundle.putString("input", input);
        bundle.putString("input_notes_passed", inputNotes);
        bundle.putInt("year", year);
        bundle.putInt("month", month);
        bundle.putInt("day", day);
        bundle.putInt("hour", hour);
        bundle.putInt("minute", minute);
        bundle.putInt("statusTabs", statusTabs);
        bundle.putInt("animationStatus_BasicRA", animationStatusBasicRA);
        bundle.putInt("animationStatus_AdvancedOptions", animationStatusAdvancedOptions);
        bundle.putInt("animationStatus_AdvancedRA", animationStatusAdvancedRA);
        bundle.putString("button", button);
        bundle.putInt("flag_repeating_alarm_type", flag_repeating_alarm_type);
        bundle.putBoolean("timeSetFlag", timeSetFlag);
        bundle.putBoolean("untilADateSetFlag", untilADateSetFlag);
        bundle.putInt("untilADate_typeAlarm_previousDateSet", untilADate_typeAlarm_previousDateSet);
        bundle.putInt("yearUntilADate", yearUntilADate);
        bundle.putInt("monthUntilADate", monthUntilADate);
        bundle.putInt("dayUntilADate", dayUntilADate);
        bundle.putInt("advancedRepeatingAlarmType_timeDatePicker", advancedRepeatingAlarmType);
        bundle.putStringArrayList("arrayList_advancedRepeatingAlarms_timeDatePicker", advancedRepeatingAlarms);
        bundle.putInt("manual_repeating_alarm_counter", manual_repeating_alarm_counter);
        bundle.putInt("counter_array_manual_repeating_alarm_unit", counter_array_manual_repeating_alarm_unit);
        bundle.putInt("selectedRingtoneType", selectedRingtoneType);
        bundle.putString("selectedRingtoneUri", selectedRingtoneUri);
        bundle.putString("selectedRingtonePath", selectedRingtonePath);
        bundle.putInt("criticalityLevel", criticalityLevel);
        bundle.putString("inputCategory", inputCategory);
        bundle.putInt("spinnerCategoryIndex", spinnerCategoryIndex);
        bundle.putBoolean("spinnerOpenStatus", spinnerOpenStatus);
        bundle.putStringArrayList("list_spinnerItems", list_spinnerItems);
        bundle.putInt("maxAlarmVolume", maxAlarmVolume);
        bundle.putBoolean("maxAlarmVolumeSwitch", maxAlarmVolumeSwitch);
        bundle.putInt("alarmSnooze", alarmSnooze);
        bundle.putBoolean("alarmSnoozeSwitch", alarmSnoozeSwitch);
        bundle.putBoolean("alarmVibrateSwitch", alarmVibrateSwitch);
        bundle.putBoolean("voiceSummarySwitch", voiceSummarySwitch);
        bundle.putInt("alarmVolumeCrescendo", alarmVolumeCrescendo);
        bundle.putBoolean("alarmVolumeCrescendoSwitch", alarmVolumeCrescendoSwitch);
        bundle.putInt("unattendedAlarmsType", unattendedAlarms_type);
        bundle.putInt("unattendedAlarms_autoSnoozeLevel", unattended_alarms_autoSnoozeLevel);
        bundle.putInt("unattendedAlarms_autoDismissLevel", unattended_alarms_autoDismissLevel);
        bundle.putInt("preAlertAlarm", preAlertAlarm);
        bundle.putBoolean("preAlertAlarmSwitch", preAlertAlarmSwitch);
        bundle.putInt("conflictingAlarmsAlert", conflictingAlarmsAlert);
        bundle.putBoolean("conflictingAlarmsAlertSwitch", conflictingAlarmsAlertSwitch);

        AddAlarmFragment addAlarmFragment = new AddAlarmFragment();
        addAlarmFragment.setArguments(bundle);

        String id = "" + nextFragmentTag();
        String tag = "Add" + id;
        addAlarmFragment.show(getSupportFragmentManager(), tag);
    }

    /**
     * Opens AddAlarmFragment with the chosen days of the week. It is the only method shown that
     * sets the stored advanced repeating type and list.
     */
    @Override
    public void onReminderChanged(long addedTime, String input,
                                  String inputNotes, int year,
                                  int month, int day,
                                  int hour, int minute,
                                  int statusTabs, int animationStatusBasicRA,
                                  int animationStatusAdvancedOptions,
                                  int animationStatusAdvancedRA,
                                  String button, int flag_repeating_alarm_type, boolean days_of_week_clicked_flag, ArrayList<String> list_days_of_week_clicked, boolean timeSetFlag, boolean untilADateSetFlag, final int untilADate_typeAlarm_previousDateSet,
                                  int yearUntilADate, int monthUntilADate,
                                  int dayUntilADate,
                                  int manual_repeating_alarm_counter,
                                  int counter_array_manual_repeating_alarm_unit,
                                  int selectedRingtoneType,
                                  String selectedRingtoneUri,
                                  String selectedRingtonePath,
                                  int criticalityLevel,
                                  String inputCategory, int spinnerCategoryIndex, boolean spinnerOpenStatus, ArrayList<String> list_spinnerItems, int maxAlarmVolume, boolean maxAlarmVolumeSwitch, int alarmSnooze, boolean alarmSnoozeSwitch, boolean alarmVibrateSwitch, boolean voiceSummarySwitch, int alarmVolumeCrescendo, boolean alarmVolumeCrescendoSwitch, int unattendedAlarms_type, int unattended_alarms_autoSnoozeLevel, int unattended_alarms_autoDismissLevel, int preAlertAlarm, boolean preAlertAlarmSwitch, int conflictingAlarmsAlert, boolean conflictingAlarmsAlertSwitch) {

        Bundle bundle = new Bundle();
        bundle.putLong("addedTime", addedTime);
        bundle.putString("input", input);
        bundle.putString("input_notes_passed", inputNotes);
        bundle.putInt("year", year);
        bundle.putInt("month", month);
        bundle.putInt("day", day);
        bundle.putInt("hour", hour);
        bundle.putInt("minute", minute);
        bundle.putInt("statusTabs", statusTabs);
        bundle.putInt("animationStatus_BasicRA", animationStatusBasicRA);
        bundle.putInt("animationStatus_AdvancedOptions", animationStatusAdvancedOptions);
        bundle.putInt("animationStatus_AdvancedRA", animationStatusAdvancedRA);
        bundle.putString("button", button);
        bundle.putInt("flag_repeating_alarm_type", flag_repeating_alarm_type);
        // These two keys are written only on this path, so dialogs opened any other way have no
        // days-of-week entries.
        bundle.putBoolean("days_of_week_clicked_flag", days_of_week_clicked_flag);
        bundle.putStringArrayList("list_days_of_week_clicked", list_days_of_week_clicked);
        // This path writes the literal 1 and the caller's list under the same keys the other
        // methods fill from the fields. AddAlarmFragment then reads the day selection the same way
        // whichever method opened it. The fields are updated only after the bundle is built, which
        // is harmless here because both hold the same values.
        bundle.putInt("advancedRepeatingAlarmType_timeDatePicker", 1);
        bundle.putStringArrayList("arrayList_advancedRepeatingAlarms_timeDatePicker", list_days_of_week_clicked);
        bundle.putBoolean("timeSetFlag", timeSetFlag);
        bundle.putBoolean("untilADateSetFlag", untilADateSetFlag);
        bundle.putInt("untilADate_typeAlarm_previousDateSet", untilADate_typeAlarm_previousDateSet);
        bundle.putInt("yearUntilADate", yearUntilADate);
        bundle.putInt("monthUntilADate", monthUntilADate);
        bundle.putInt("dayUntilADate", dayUntilADate);
        bundle.putInt("manual_repeating_alarm_counter", manual_repeating_alarm_counter);
        bundle.putInt("counter_array_manual_repeating_alarm_unit", counter_array_manual_repeating_alarm_unit);
        bundle.putInt("selectedRingtoneType", selectedRingtoneType);
        bundle.putString("selectedRingtoneUri", selectedRingtoneUri);
        bundle.putString("selectedRingtonePath", selectedRingtonePath);
        bundle.putInt("criticalityLevel", criticalityLevel);
        bundle.putString("inputCategory", inputCategory);
        bundle.putInt("spinnerCategoryIndex", spinnerCategoryIndex);
        bundle.putBoolean("spinnerOpenStatus", spinnerOpenStatus);
        bundle.putStringArrayList("list_spinnerItems", list_spinnerItems);
        bundle.putInt("maxAlarmVolume", maxAlarmVolume);
        bundle.putBoolean("maxAlarmVolumeSwitch", maxAlarmVolumeSwitch);
        bundle.putInt("alarmSnooze", alarmSnooze);
        bundle.putBoolean("alarmSnoozeSwitch", alarmSnoozeSwitch);
        bundle.putBoolean("alarmVibrateSwitch", alarmVibrateSwitch);
        bundle.putBoolean("voiceSummarySwitch", voiceSummarySwitch);
        bundle.putInt("alarmVolumeCrescendo", alarmVolumeCrescendo);
        bundle.putBoolean("alarmVolumeCrescendoSwitch", alarmVolumeCrescendoSwitch);
        bundle.putInt("unattendedAlarmsType", unattendedAlarms_type);
        bundle.putInt("unattendedAlarms_autoSnoozeLevel", unattended_alarms_autoSnoozeLevel);
        bundle.putInt("unattendedAlarms_autoDismissLevel", unattended_alarms_autoDismissLevel);
        bundle.putInt("preAlertAlarm", preAlertAlarm);
        bundle.putBoolean("preAlertAlarmSwitch", preAlertAlarmSwitch);
        bundle.putInt("conflictingAlarmsAlert", conflictingAlarmsAlert);
        bundle.putBoolean("conflictingAlarmsAlertSwitch", conflictingAlarmsAlertSwitch);

        // Remember the chosen days so later dialogs reopen with them
        advancedRepeatingAlarmType = 1;
        // The caller's list is kept as the same object, not a copy, so later changes to it also
        // show up in every bundle the other methods build from this field.
        advancedRepeatingAlarms = list_days_of_week_clicked;

        AddAlarmFragment addAlarmFragment = new AddAlarmFragment();
        addAlarmFragment.setArguments(bundle);

        String id = "" + nextFragmentTag();
        String tag = "Add" + id;
        addAlarmFragment.show(getSupportFragmentManager(), tag);

    }

    /**
     * Every view used here must be assigned before the first call, or a NullPointerException
     * follows.
     */
    public void setViewsVisibleForOffset(float offset) {
        // This is an exact float comparison: only an offset of exactly 0.0F counts as resting. Any
        // other value, whether negative or as small as 0.001F, hides the buttons and the bottom
        // bar.
        boolean visible = offset == 0.0F;
        if (visible) {
            mainFab.setVisibility(View.VISIBLE);
            // With flagN false, only mainFab is shown at offset 0, and the other views keep
            // whatever visibility they already had.
            if (flagN) {
                basicAlarmCard.setVisibility(View.VISIBLE);
                advancedAlarmCard.setVisibility(View.VISIBLE);
                cardWidgetOption.setVisibility(View.VISIBLE);
                cardImport.setVisibility(View.VISIBLE);
                alarmCard.setVisibility(View.VISIBLE);

                addAlarmFab2.setVisibility(View.VISIBLE);
                fabQuick.setVisibility(View.VISIBLE);
                fabWidget.setVisibility(View.VISIBLE);
                fabOneContainer.setVisibility(View.VISIBLE);
                bottomBarLayout.setVisibility(View.VISIBLE);
                // This runs every time the offset returns to 0 while flagN is set, not just once.
                shouldShowRateDialog();
            }

        } else {
            // The cards are made visible in both branches; only the buttons and the bottom bar
            // change with the offset.
            basicAlarmCard.setVisibility(View.VISIBLE);
            advancedAlarmCard.setVisibility(View.VISIBLE);
            cardWidgetOption.setVisibility(View.VISIBLE);
            cardImport.setVisibility(View.VISIBLE);
            alarmCard.setVisibility(View.VISIBLE);


            mainFab.setVisibility(View.INVISIBLE);
            addAlarmFab2.setVisibility(View.INVISIBLE);
            fabQuick.setVisibility(View.INVISIBLE);
            fabWidget.setVisibility(View.INVISIBLE);
            fabOneContainer.setVisibility(View.INVISIBLE);
            bottomBarLayout.setVisibility(View.INVISIBLE);
        }
    }
    private LinearLayout bottomBarLayout;
    private String fromDate;
    private String toDate;

    private boolean dialogShowing;

    private boolean notesDialogShown;
    private boolean activeDialogShown;

    private AlertDialog loadingDialog;
    private AlertDialog sortFilterDialog;
    private AlertDialog notesDialog;
    private AlertDialog activeDialog;

    /*
     * Passes all the reminder settings in a Bundle to a new AddAlarmFragment and shows it
     * */
    @Override
    public void onReminderCopied(long chosen_date, String input, String input_notes_passed,
                                 int year, int month, int day, int hour,
                                 int minute, int statusTabs, int animationStatus_BasicRA,
                                 int animationStatus_AdvancedOptions, int animationStatus_AdvancedRA,
                                 String button, int flag_repeating_alarm_type, boolean days_of_month_clicked_flag,
                                 ArrayList<String> list_days_of_month_clicked,
                                 boolean timeSetFlag, boolean untilADateSetFlag, int untilADate_typeAlarm_previousDateSet,
                                 int yearUntilADate, int monthUntilADate, int dayUntilADate,
                                 int manual_repeating_alarm_counter, int counter_array_manual_repeating_alarm_unit,
                                 int selectedRingtoneType, String selectedRingtoneUri, String selectedRingtonePath,
                                 int criticalityLevel, String inputCategory, int spinnerCategoryIndex,
                                 boolean spinnerOpenStatus, ArrayList<String> list_spinnerItems,
                                 int maxAlarmVolume_AdvancedRA, boolean maxAlarmVolumeSwitch_AdvancedRA,
                                 int alarmSnooze_AdvancedRA, boolean alarmSnoozeSwitch_AdvancedRA,
                                 boolean alarmVibrateSwitch_AdvancedRA, boolean voiceSummarySwitch,
                                 int alarmVolumeCrescendo_AdvancedRA, boolean alarmVolumeCrescendoSwitch_AdvancedRA,
                                 int unattendedAlarmsType_AdvancedRA, int unattendedAlarms_autoSnoozeLevel,
                                 int unattendedAlarms_autoDismissLevel, int preAlertAlarm_AdvancedRA,
                                 boolean preAlertAlarmSwitch_AdvancedRA,
                                 int conflictingAlarmsAlert_AdvancedRA,
                                 boolean conflictingAlarmsAlertSwitch_AdvancedRA) {
        // The keys written here must match the names used wherever these arguments are read.
        // Several differ from the parameter names: maxAlarmVolume_AdvancedRA goes under
        // "maxAlarmVolume", and chosen_date goes under "addedTime".
        Bundle b = new Bundle();
        b.putLong("addedTime", chosen_date);
        b.putString("input", input);
        b.putString("input_notes_passed", input_notes_passed);
        b.putInt("year", year);
        b.putInt("month", month);
        b.putInt("day", day);
        b.putInt("hour", hour);
        b.putInt("minute", minute);
        b.putInt("statusTabs", statusTabs);
        b.putInt("animationStatus_BasicRA", animationStatus_BasicRA);
        b.putInt("animationStatus_AdvancedOptions", animationStatus_AdvancedOptions);
        b.putInt("animationStatus_AdvancedRA", animationStatus_AdvancedRA);
        b.putString("button", button);
        b.putInt("flag_repeating_alarm_type", flag_repeating_alarm_type);
        b.putBoolean("days_of_month_clicked_flag", days_of_month_clicked_flag);
        b.putStringArrayList("list_days_of_month_clicked", list_days_of_month_clicked);

        // Type 2 goes with a days-of-month list, while onReminderMoved uses 3 with a
        // months-of-year list. The field is set as well as the bundle, so this selection is what
        // onSaveInstanceState stores.
        advancedRepeatingAlarmType = 2;
        b.putInt("advancedRepeatingAlarmType_timeDatePicker", advancedRepeatingAlarmType);

        // The field holds the caller's list object itself, and no copy is made here. Later changes
        // to that list therefore show up in the saved state.
        advancedRepeatingAlarms = list_days_of_month_clicked;
        b.putStringArrayList("arrayList_advancedRepeatingAlarms_timeDatePicker", advancedRepeatingAlarms);

        b.putBoolean("timeSetFlag", timeSetFlag);
        b.putBoolean("untilADateSetFlag", untilADateSetFlag);
        b.putInt("untilADate_typeAlarm_previousDateSet", untilADate_typeAlarm_previousDateSet);
        b.putInt("yearUntilADate", yearUntilADate);
        b.putInt("monthUntilADate", monthUntilADate);
        b.putInt("dayUntilADate", dayUntilADate);
        b.putInt("manual_repeating_alarm_counter", manual_repeating_alarm_counter);
        b.putInt("counter_array_manual_repeating_alarm_unit", counter_array_manual_repeating_alarm_unit);
        b.putInt("selectedRingtoneType", selectedRingtoneType);
        b.putString("selectedRingtoneUri", selectedRingtoneUri);
        b.putString("selectedRingtonePath", selectedRingtonePath);
        b.putInt("criticalityLevel", criticalityLevel);
        b.putString("inputCategory", inputCategory);
        b.putInt("spinnerCategoryIndex", spinnerCategoryIndex);
        b.putBoolean("spinnerOpenStatus", spinnerOpenStatus);
        b.putStringArrayList("list_spinnerItems", list_spinnerItems);
        b.putInt("maxAlarmVolume", maxAlarmVolume_AdvancedRA);
        b.putBoolean("maxAlarmVolumeSwitch", maxAlarmVolumeSwitch_AdvancedRA);
        b.putInt("alarmSnooze", alarmSnooze_AdvancedRA);
        b.putBoolean("alarmSnoozeSwitch", alarmSnoozeSwitch_AdvancedRA);
        b.putBoolean("alarmVibrateSwitch", alarmVibrateSwitch_AdvancedRA);
        b.putBoolean("voiceSummarySwitch", voiceSummarySwitch);
        b.putInt("alarmVolumeCrescendo", alarmVolumeCrescendo_AdvancedRA);
        b.putBoolean("alarmVolumeCrescendoSwitch", alarmVolumeCrescendoSwitch_AdvancedRA);
        b.putInt("unattendedAlarmsType", unattendedAlarmsType_AdvancedRA);
        b.putInt("unattendedAlarms_autoSnoozeLevel", unattendedAlarms_autoSnoozeLevel);
        b.putInt("unattendedAlarms_autoDismissLevel", unattendedAlarms_autoDismissLevel);
        b.putInt("preAlertAlarm", preAlertAlarm_AdvancedRA);
        b.putBoolean("preAlertAlarmSwitch", preAlertAlarmSwitch_AdvancedRA);
        b.putInt("conflictingAlarmsAlert", conflictingAlarmsAlert_AdvancedRA);
        b.putBoolean("conflictingAlarmsAlertSwitch", conflictingAlarmsAlertSwitch_AdvancedRA);


        AddAlarmFragment fragment = new AddAlarmFragment();
        fragment.setArguments(b);
        // The counter makes each tag distinct, for example "Add0" and then "Add1", so two dialogs
        // shown in turn never share a tag.
        String tag_backstack_name = nextFragmentTag() + "";
        String newTag = "Add" + tag_backstack_name;

        fragment.show(getSupportFragmentManager(), newTag);
    }

    /**
     * This builds the same argument set as onReminderCopied, with months-of-year data in place of
     * days-of-month, then shows a new AddAlarmFragment.
     */
    @Override
    public void onReminderMoved(long chosen_date, String input, String input_notes_passed,
                                int year, int month, int day, int hour,
                                int minute, int statusTabs, int animationStatus_BasicRA,
                                int animationStatus_AdvancedOptions, int animationStatus_AdvancedRA,
                                String button, int flag_repeating_alarm_type, boolean months_of_year_clicked_flag,
                                ArrayList<String> list_months_of_year_clicked,
                                boolean timeSetFlag, boolean untilADateSetFlag, int untilADate_typeAlarm_previousDateSet,
                                int yearUntilADate, int monthUntilADate, int dayUntilADate,
                                int manual_repeating_alarm_counter, int counter_array_manual_repeating_alarm_unit,
                                int selectedRingtoneType, String selectedRingtoneUri, String selectedRingtonePath,
                                int criticalityLevel, String inputCategory, int spinnerCategoryIndex,
                                boolean spinnerOpenStatus, ArrayList<String> list_spinnerItems,
                                int maxAlarmVolume_AdvancedRA, boolean maxAlarmVolumeSwitch_AdvancedRA,
                                int alarmSnooze_AdvancedRA, boolean alarmSnoozeSwitch_AdvancedRA,
                                boolean alarmVibrateSwitch_AdvancedRA, boolean voiceSummarySwitch,
                                int alarmVolumeCrescendo_AdvancedRA, boolean alarmVolumeCrescendoSwitch_AdvancedRA,
                                int unattendedAlarmsType_AdvancedRA, int unattendedAlarms_autoSnoozeLevel,
                                int unattendedAlarms_autoDismissLevel, int preAlertAlarm_AdvancedRA,
                                boolean preAlertAlarmSwitch_AdvancedRA,
                                int conflictingAlarmsAlert_AdvancedRA,
                                boolean conflictingAlarmsAlertSwitch_AdvancedRA) {
        Bundle b = new Bundle();
        b.putLong("addedTime", chosen_date);
        b.putString("input", input);
        b.putString("input_notes_passed", input_notes_passed);
        b.putInt("year", year);
        b.putInt("month", month);
        b.putInt("day", day);
        b.putInt("hour", hour);
        b.putInt("minute", minute);
        b.putInt("statusTabs", statusTabs);
        b.putInt("animationStatus_BasicRA", animationStatus_BasicRA);
        b.putInt("animationStatus_AdvancedOptions", animationStatus_AdvancedOptions);
        b.putInt("animationStatus_AdvancedRA", animationStatus_AdvancedRA);
        b.putString("button", button);
        b.putInt("flag_repeating_alarm_type", flag_repeating_alarm_type);
        b.putBoolean("months_of_year_clicked_flag", months_of_year_clicked_flag);
        b.putStringArrayList("list_months_of_year_clicked", list_months_of_year_clicked);

        // Type 3 pairs with the months-of-year list, mirroring type 2 in onReminderCopied.
        advancedRepeatingAlarmType = 3;
        b.putInt("advancedRepeatingAlarmType_timeDatePicker", advancedRepeatingAlarmType);

        advancedRepeatingAlarms = list_months_of_year_clicked;
        b.putStringArrayList("arrayList_advancedRepeatingAlarms_timeDatePicker", advancedRepeatingAlarms);

        b.putBoolean("timeSetFlag", timeSetFlag);
        b.putBoolean("untilADateSetFlag", untilADateSetFlag);
        b.putInt("untilADate_typeAlarm_previousDateSet", untilADate_typeAlarm_previousDateSet);
        b.putInt("yearUntilADate", yearUntilADate);
        b.putInt("monthUntilADate", monthUntilADate);
        b.putInt("dayUntilADate", dayUntilADate);
        b.putInt("manual_repeating_alarm_counter", manual_repeating_alarm_counter);
        b.putInt("counter_array_manual_repeating_alarm_unit", counter_array_manual_repeating_alarm_unit);
        b.putInt("selectedRingtoneType", selectedRingtoneType);
        b.putString("selectedRingtoneUri", selectedRingtoneUri);
        b.putString("selectedRingtonePath", selectedRingtonePath);
        b.putInt("criticalityLevel", criticalityLevel);
        b.putString("inputCategory", inputCategory);
        b.putInt("spinnerCategoryIndex", spinnerCategoryIndex);
        b.putBoolean("spinnerOpenStatus", spinnerOpenStatus);
        b.putStringArrayList("list_spinnerItems", list_spinnerItems);
        b.putInt("maxAlarmVolume", maxAlarmVolume_AdvancedRA);
        b.putBoolean("maxAlarmVolumeSwitch", maxAlarmVolumeSwitch_AdvancedRA);
        b.putInt("alarmSnooze", alarmSnooze_AdvancedRA);
        b.putBoolean("alarmSnoozeSwitch", alarmSnoozeSwitch_AdvancedRA);
        b.putBoolean("alarmVibrateSwitch", alarmVibrateSwitch_AdvancedRA);
        b.putBoolean("voiceSummarySwitch", voiceSummarySwitch);
        b.putInt("alarmVolumeCrescendo", alarmVolumeCrescendo_AdvancedRA);
        b.putBoolean("alarmVolumeCrescendoSwitch", alarmVolumeCrescendoSwitch_AdvancedRA);
        b.putInt("unattendedAlarmsType", unattendedAlarmsType_AdvancedRA);
        b.putInt("unattendedAlarms_autoSnoozeLevel", unattendedAlarms_autoSnoozeLevel);
        b.putInt("unattendedAlarms_autoDismissLevel", unattendedAlarms_autoDismissLevel);
        b.putInt("preAlertAlarm", preAlertAlarm_AdvancedRA);
        b.putBoolean("preAlertAlarmSwitch", preAlertAlarmSwitch_AdvancedRA);
        b.putInt("conflictingAlarmsAlert", conflictingAlarmsAlert_AdvancedRA);
        b.putBoolean("conflictingAlarmsAlertSwitch", conflictingAlarmsAlertSwitch_AdvancedRA);

        AddAlarmFragment fragment = new AddAlarmFragment();
        fragment.setArguments(b);
        // This uses the same tag scheme as onReminderCopied, so each call consumes one counter
        // value.
        String tag_backstack_name = nextFragmentTag() + "";
        String newTag = "Add" + tag_backstack_name;

        fragment.show(getSupportFragmentManager(), newTag);

    }


    /**
     * Accepts a loaded repeating selection from a callback and keeps it for saving.
     */
    @Override
    public void onListLoaded(int advancedRepeatingAlarmType_Loaded,
                             ArrayList<String> arrayList_advancedRepeatingAlarms_Loaded) {


        // Only types 1, 2 and 3 are taken. Any other value leaves the previous type in place,
        // while the list below is still replaced unconditionally.
        if (advancedRepeatingAlarmType_Loaded == 1) {
            advancedRepeatingAlarmType = 1;
        } else if (advancedRepeatingAlarmType_Loaded == 2) {
            advancedRepeatingAlarmType = 2;
        } else if (advancedRepeatingAlarmType_Loaded == 3) {
            advancedRepeatingAlarmType = 3;
        }

        advancedRepeatingAlarms = arrayList_advancedRepeatingAlarms_Loaded;
    }

    /**
     * This builds the add-reminder arguments without any days-of-month or months-of-year data.
     */
    @Override
    public void onReminderAdded(long chosen_date, String input, String input_notes_passed,
                                int year, int month, int day, int hour,
                                int minute, int statusTabs, int animationStatus_BasicRA,
                                int animationStatus_AdvancedOptions, int animationStatus_AdvancedRA,
                                boolean timeSetFlag, boolean untilADateSetFlag, int untilADate_typeAlarm_previousDateSet,
                                int yearUntilADate, int monthUntilADate, int dayUntilADate,
                                int manual_repeating_alarm_counter, int counter_array_manual_repeating_alarm_unit,
                                int selectedRingtoneType, String selectedRingtoneUri, String selectedRingtonePath,
                                int criticalityLevel, String inputCategory, int spinnerCategoryIndex,
                                boolean spinnerOpenStatus, ArrayList<String> list_spinnerItems,
                                int maxAlarmVolume_AdvancedRA, boolean maxAlarmVolumeSwitch_AdvancedRA,
                                int alarmSnooze_AdvancedRA, boolean alarmSnoozeSwitch_AdvancedRA,
                                boolean alarmVibrateSwitch_AdvancedRA, boolean voiceSummarySwitch,
                                int alarmVolumeCrescendo_AdvancedRA, boolean alarmVolumeCrescendoSwitch_AdvancedRA,
                                int unattendedAlarmsType_AdvancedRA, int unattendedAlarms_autoSnoozeLevel,
                                int unattendedAlarms_autoDismissLevel, int preAlertAlarm_AdvancedRA,
                                boolean preAlertAlarmSwitch_AdvancedRA,
                                int conflictingAlarmsAlert_AdvancedRA,
                                boolean conflictingAlarmsAlertSwitch_AdvancedRA) {
        Bundle b = new Bundle();
        b.putLong("addedTime", chosen_date);
        b.putString("input", input);
        b.putString("input_notes_passed", input_notes_passed);
        b.putInt("year", year);
        b.putInt("month", month);
        b.putInt("day", day);
        b.putInt("hour", hour);
        b.putInt("minute", minute);
        b.putInt("statusTabs", statusTabs);
        b.putInt("animationStatus_BasicRA", animationStatus_BasicRA);
        b.putInt("animationStatus_AdvancedOptions", animationStatus_AdvancedOptions);
        b.putInt("animationStatus_AdvancedRA", animationStatus_AdvancedRA);
        // Unlike the copy and move paths, no repeating type or list is put here, and the
        // activity's stored selection is left as it is. The fragment gets this "yes" marker
        // instead.
        b.putString("cancelAdvancedRepeatingAlarmsDialogFragment_FLag", "yes");
        b.putBoolean("timeSetFlag", timeSetFlag);
        b.putBoolean("untilADateSetFlag", untilADateSetFlag);
        b.putInt("untilADate_typeAlarm_previousDateSet", untilADate_typeAlarm_previousDateSet);
        b.putInt("yearUntilADate", yearUntilADate);
        b.putInt("monthUntilADate", monthUntilADate);
        b.putInt("dayUntilADate", dayUntilADate);
        b.putInt("manual_repeating_alarm_counter", manual_repeating_alarm_counter);
        b.putInt("counter_array_manual_repeating_alarm_unit", counter_array_manual_repeating_alarm_unit);
        b.putInt("selectedRingtoneType", selectedRingtoneType);
        b.putString("selectedRingtoneUri", selectedRingtoneUri);
        b.putString("selectedRingtonePath", selectedRingtonePath);
        b.putInt("criticalityLevel", criticalityLevel);
        b.putString("inputCategory", inputCategory);
        b.putInt("spinnerCategoryIndex", spinnerCategoryIndex);
        b.putBoolean("spinnerOpenStatus", spinnerOpenStatus);
        b.putStringArrayList("list_spinnerItems", list_spinnerItems);
        b.putInt("maxAlarmVolume", maxAlarmVolume_AdvancedRA);
        b.putBoolean("maxAlarmVolumeSwitch", maxAlarmVolumeSwitch_AdvancedRA);
        b.putInt("alarmSnooze", alarmSnooze_AdvancedRA);
        b.putBoolean("alarmSnoozeSwitch", alarmSnoozeSwitch_AdvancedRA);
        b.putBoolean("alarmVibrateSwitch", alarmVibrateSwitch_AdvancedRA);
        b.putBoolean("voiceSummarySwitch", voiceSummarySwitch);
        b.putInt("alarmVolumeCrescendo", alarmVolumeCrescendo_AdvancedRA);
        b.putBoolean("alarmVolumeCrescendoSwitch", alarmVolumeCrescendoSwitch_AdvancedRA);
        b.putInt("unattendedAlarmsType", unattendedAlarmsType_AdvancedRA);
        b.putInt("unattendedAlarms_autoSnoozeLevel", unattendedAlarms_autoSnoozeLevel);
        b.putInt("unattendedAlarms_autoDismissLevel", unattendedAlarms_autoDismissLevel);
        b.putInt("preAlertAlarm", preAlertAlarm_AdvancedRA);
        b.putBoolean("preAlertAlarmSwitch", preAlertAlarmSwitch_AdvancedRA);
        b.putInt("conflictingAlarmsAlert", conflictingAlarmsAlert_AdvancedRA);
        b.putBoolean("conflictingAlarmsAlertSwitch", conflictingAlarmsAlertSwitch_AdvancedRA);

        AddAlarmFragment fragment = new AddAlarmFragment();
        fragment.setArguments(b);
        // Each add also consumes one counter value, shared with the copy and move paths.
        String tag_backstack_name = nextFragmentTag() + "";
        String newTag = "Add" + tag_backstack_name;
        fragment.show(getSupportFragmentManager(), newTag);
    }

    /**
     * Clears the held repeating selection so the next save stores type 0 and no list.
     */
    @Override
    public void onDismissed() {
        // 0 lies outside the 1 to 3 range that onListLoaded accepts. Together with the null list,
        // it marks that no advanced repeating selection is held.
        advancedRepeatingAlarmType = 0;
        advancedRepeatingAlarms = null;
    }

    /**
     * Saves search, repeating-selection and sort/filter state, then closes every open dialog.
     */
    @Override
    protected void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
        savedInstanceState.putString("query", queryString);
        savedInstanceState.putBoolean("searchView_expanded_flag", searchExpanded);
        savedInstanceState.putBoolean("searchview_query_submitted_flag", searchActive);
        savedInstanceState.putString("searchview_query_submitted_string", searchQuery);

        savedInstanceState.putInt("advanced_repeating_alarm_type", advancedRepeatingAlarmType);
        savedInstanceState.putStringArrayList("arrayList_advanced_repeating_alarms", advancedRepeatingAlarms);

        savedInstanceState.putInt("dateRange_option_selected", dateRangeMode);
        savedInstanceState.putBoolean("sortFilterDialogOpenStatus", dialogShowing);
        savedInstanceState.putInt("spinner_index_sortBy", sortByIndex);
        savedInstanceState.putString("spinner_string_filter_alarmDueDate", contactValue);
        savedInstanceState.putString("spinner_string_filter_alarmType", alarmTypeFilter);
        savedInstanceState.putString("spinner_string_filter_criticality", criticalityFilter);
        savedInstanceState.putInt("spinnerCategoryIndex", categoryIndex);
        savedInstanceState.putInt("dateRange_option_selected", dateRangeMode);
        savedInstanceState.putString("string_from_date", fromDate);
        savedInstanceState.putString("string_to_date", toDate);


        // Dialog flags are written to the bundle above before any dialog is dismissed, so the
        // saved state records what was open. Dismissing here keeps dialog windows from outliving
        // this activity instance. alarmAdapter must already be set when this runs.
        if (alarmAdapter.hasFooter()) {
            alarmAdapter.dismissPopup();
            alarmAdapter.resetConfirmDismissed();
        }

        if (alarmAdapter.isDeleting()) {

            alarmAdapter.dismissDeleteDialog();
            alarmAdapter.stopDeleting();
        }

        if (alarmAdapter.isRepeatDialogOpen()) {
            Log.d("SkipNextDialogOpenStatu", " --- invoked");
            alarmAdapter.dismissAlarmDialog();
            alarmAdapter.resetRepeatDialog();
        }

        if (alarmAdapter.isSnoozeDialogOpen()) {
            Log.d("PostDismissNotesOPStatu", " --- invoked");
            alarmAdapter.dismissSnoozeDialog();
            alarmAdapter.resetSnoozeDialog();
        }

        // Each dialog field must be non-null whenever its flag is true, or dismiss() throws a
        // NullPointerException.
        if (loadingShowing) {
            loadingDialog.dismiss();
        }

        if (dialogShowing) {
            sortFilterDialog.dismiss();
        }

        if (notesDialogShown) {
            notesDialog.dismiss();
        }

        if (skipNextDialogShown) {
            skipNextDialog.dismiss();
        }

        if (activeDialogShown) {
            activeDialog.dismiss();
        }

    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Restored search values go into pendingText, hasSavedSearch, searchOnResume and
        // searchInput, not back into the fields they were saved from. Code that needs the saved
        // search must read these four fields.
        pendingText = savedInstanceState.getString("query");
        hasSavedSearch = savedInstanceState.getBoolean("searchView_expanded_flag");
        searchOnResume = savedInstanceState.getBoolean("searchview_query_submitted_flag");
        searchInput = savedInstanceState.getString("searchview_query_submitted_string");

        // For a missing key, getInt yields 0 and getStringArrayList yields null, which is the same
        // pair onDismissed sets.
        advancedRepeatingAlarmType = savedInstanceState.getInt("advanced_repeating_alarm_type");
        advancedRepeatingAlarms = savedInstanceState.getStringArrayList("arrayList_advanced_repeating_alarms");

        dialogShowing = savedInstanceState.getBoolean("sortFilterDialogOpenStatus");
        sortByIndex = savedInstanceState.getInt("spinner_index_sortBy");
        contactValue = savedInstanceState.getString("spinner_string_filter_alarmDueDate");
        alarmTypeFilter = savedInstanceState.getString("spinner_string_filter_alarmType");
        criticalityFilter = savedInstanceState.getString("spinner_string_filter_criticality");
        categoryIndex = savedInstanceState.getInt("spinnerCategoryIndex");
        dateRangeMode = savedInstanceState.getInt("dateRange_option_selected");
        fromDate = savedInstanceState.getString("string_from_date");
        toDate = savedInstanceState.getString("string_to_date");

        // Only the sort/filter dialog is reopened, using the restored dates. The other dialogs
        // closed in onSaveInstanceState stay closed.
        if (dialogShowing) {
            showSortFilterDialog(fromDate, toDate);
        }
    }

    @Override
    public void refresh() {
        alarmAdapter.refresh();
    }

    @Override
    public void onSnoozed(int new_position) {

        // Only the row at new_position is rebound, whereas refresh() reloads the whole list.
        alarmAdapter.notifyItemChanged(new_position);

    }

    // Returns the stored fragment tag counter and stores it incremented by one
    public int nextFragmentTag() {
        // The counter lives in the default SharedPreferences, so it keeps counting across restarts
        // of the app. The value returned is the one read before the increment: on a fresh install
        // the first call returns 0 and stores 1, and the next returns 1. apply() writes to disk
        // asynchronously but updates the in-memory value at once, so back-to-back calls on the
        // main thread still get distinct numbers. Past Integer.MAX_VALUE the stored value wraps to
        // Integer.MIN_VALUE.
        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(this);

        int tag_backstack = sharedPref.getInt("fragmentTag", 0);
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putInt("fragmentTag", tag_backstack + 1);
        editor.apply();
        int filter_backstack = tag_backstack;
        return filter_backstack;
    }

    /**
     * Returns today's bounds in the default time zone as a two-element list, with the start at
     * index 0 and the end at index 1. Both bounds lie inside the day, so an inclusive range check
     * against them leaves out roughly the first second after midnight and the last fraction of a
     * second before the next midnight.
     */
    private ArrayList<Long> getDayRangeMillis() {
        Calendar c = Calendar.getInstance();

        c.set(Calendar.HOUR_OF_DAY, 23);
        c.set(Calendar.MINUTE, 59);
        c.set(Calendar.SECOND, 59);

        long endOfDayMillis = c.getTimeInMillis();

        // The same Calendar is reused after the end value is read, so the end must be taken first.
        // MILLISECOND is never set, so both bounds keep the current millisecond: called at
        // 14:30:12.345, this gives 00:00:01.345 and 23:59:59.345 of today.
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 1);

        long startOfDayMillis = c.getTimeInMillis();
        ArrayList<Long> dayRangeMillis_SelectedDay = new ArrayList<Long>();
        dayRangeMillis_SelectedDay.add(startOfDayMillis);
        dayRangeMillis_SelectedDay.add(endOfDayMillis);
        return dayRangeMillis_SelectedDay;
    }
    boolean pendingUpdate = false;
    boolean dialogOpen = false;
    boolean adLoaded = false;
    private TextView dateRangeClear;
    TextView rangeLabel;
    private Button fromButton;
    private Button toButton;
    private Button fromSetButton;
    private Button toSetButton;

    private boolean fromPickerOpen;
    private boolean toPickerOpen;
    private View fromPickerView;
    private View toPickerView;

    private AlertDialog fromDialog;
    private AlertDialog toDialog;

    /**
     * Maps a range-group id to its button: 15 is the whole range and 16 is the custom range. Any
     * other id falls back to the custom-range button, so callers never get null.
     */
    private Button getButtonForGroup(int id) {
        switch (id) {
            case 15:
                return allRangeButton;
            case 16:
                return customRangeButton;
        }
        return customRangeButton;
    }

    /**
     * Sets the previous button to the unchecked look and highlights the selected one. If
     * previousButton is null, selectedButton must not be null, because it is styled
     * unconditionally.
     */
    public static void applyButtonSelection(Button previousButton, Button selectedButton, Context context) {
        if (previousButton != null) {
            previousButton.getCurrentTextColor();
            previousButton.setTextColor(ContextCompat.getColor(context, R.color.colorGroupButtonsSelected));
            Drawable drawable = DrawableCompat.wrap(ContextCompat.getDrawable(context, R.drawable.background_radio_button_unchecked));
            DrawableCompat.setTint(drawable, ContextCompat.getColor(context, R.color.colorDialogButtonsText));
            AlarmScheduler.setBackground(previousButton, drawable);
            // Reselecting the same button first resets it above and then restores the highlight
            // here. The early return skips the second highlight below.
            if (selectedButton == previousButton) {
                selectedButton.setTextColor(Color.WHITE);
                Drawable selectedDrawable = ContextCompat.getDrawable(context, R.drawable.reapeating_button_background_clicked_on);
                DrawableCompat.setTint(DrawableCompat.wrap(selectedDrawable), ContextCompat.getColor(context, R.color.colorGroupButtonsSelected));
                AlarmScheduler.setBackground(selectedButton, selectedDrawable);
                return;
            }
        }
        if (selectedButton != previousButton) {
            selectedButton.setTextColor(Color.WHITE);
            Drawable drawable = DrawableCompat.wrap(ContextCompat.getDrawable(context, R.drawable.reapeating_button_background_clicked_on));
            DrawableCompat.setTint(drawable, ContextCompat.getColor(context, R.color.colorGroupButtonsSelected));
            AlarmScheduler.setBackground(selectedButton, drawable);
        }
    }

    /**
     * Gives every view the dialog button text colour. An empty list does nothing.
     */
    public static void applyTextColor(ArrayList<TextView> textViews, Context context) {
        int i = 0;
        while (i < textViews.size()) {
            textViews.get(i).setTextColor(ContextCompat.getColor(context, R.color.colorDialogButtonsText));
            i += 1;
        }
    }

    /**
     * Inflates a fresh picker view and dialog on each call. The dialog cannot be cancelled, so it
     * only closes through the set button after the date checks pass.
     */
    private void showFromDatePicker() {
        fromPickerOpen = true;

        fromPickerView = View.inflate(this, R.layout.date_picker, null);
        fromSetButton = fromPickerView.findViewById(R.id.button_dateSet);
        fromDialog = new AlertDialog.Builder(this).create();
        fromDialog.setCancelable(false);
        fromSetButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Calendar endDate = Calendar.getInstance();
                // "To" is the placeholder meaning no end date is chosen. In that case endDate
                // stays at the current time, but it is never compared.
                if (toDate != null && !"To".equals(toDate)) {
                    // The stored date must have the day in characters 0-1, a three-letter month in
                    // 3-5 and the year from 7 on. This layout has to match dateFormat's output, or
                    // parseInt and monthNumber will fail.
                    int endDay = Integer.parseInt(toDate.substring(0, 2));
                    // The minus one converts the parsed month to Calendar's zero-based MONTH.
                    int endMonth = AddAlarmFragment.getMonthNumber(toDate.substring(3, 6)) - 1;
                    int endYear = Integer.parseInt(toDate.substring(7));
                    endDate.set(Calendar.YEAR, endYear);
                    endDate.set(Calendar.MONTH, endMonth);
                    endDate.set(Calendar.DAY_OF_MONTH, endDay);
                    endDate.set(Calendar.HOUR_OF_DAY, 23);
                    endDate.set(Calendar.MINUTE, 59);
                    endDate.set(Calendar.SECOND, 59);
                    endDate.set(Calendar.MILLISECOND, 1);
                }
                fromDatePicker = fromPickerView.findViewById(R.id.date_picker);
                Calendar cal = Calendar.getInstance();
                cal.set(Calendar.YEAR, fromDatePicker.getYear());
                cal.set(Calendar.MONTH, fromDatePicker.getMonth());
                cal.set(Calendar.DAY_OF_MONTH, fromDatePicker.getDayOfMonth());
                // The text is formatted before the time fields are reset, so the format must
                // depend only on year, month and day.
                fromButton.setText(dateFormat.format(cal.getTime()));
                fromDate = dateFormat.format(cal.getTime());
                // The start of the day is 00:00:01.001. The end of the day is 23:59:59.001, so a
                // range starting and ending on the same day still passes the check.
                cal.set(Calendar.HOUR_OF_DAY, 0);
                cal.set(Calendar.MINUTE, 0);
                cal.set(Calendar.SECOND, 1);
                cal.set(Calendar.MILLISECOND, 1);

                // Do not proceed if the from date exceeds the end date
                ArrayList<Integer> sortFilter = MyApplication.loadSortFilter();
                sortFilter.get(0).intValue();
                sortFilter.get(1).intValue();
                sortFilter.get(2).intValue();
                sortFilter.get(3).intValue();
                sortFilter.get(4).intValue();
                sortFilter.get(5).intValue();

                ArrayList<Long> calCustom = getDayRangeMillis();
                // Only a start strictly later than the end is rejected. Equal days are allowed.
                if (toDate != null && !"To".equals(toDate) && cal.getTimeInMillis() > endDate.getTimeInMillis()) {
                    Toast.makeText(MainActivity.this, "\"From\" date can't be greater than \"To\" date", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (toDate != null && !"To".equals(toDate) && cal.getTimeInMillis() <= endDate.getTimeInMillis()) {
                    // The clear filter button should be displayed if range searching is set
                    dateRangeClear.setVisibility(View.VISIBLE);
                }
                // The open flag and the filled styling are only applied once the date passes the
                // checks above.
                fromPickerOpen = false;
                Drawable rangeButtonBg = ContextCompat.getDrawable(MainActivity.this, R.drawable.background_linear_layout_date_range_filled_sort_filters);
                AlarmScheduler.setBackground(fromButton, rangeButtonBg);
                fromButton.setTextColor(ContextCompat.getColor(MainActivity.this, R.color.colorOffWhite));
                fromDialog.dismiss();
            }
        });
        ViewStyler.applyBoldFonts(this, fromSetButton);
        fromDialog.setView(fromPickerView);
        fromDialog.show();
    }

    /**
     * This mirrors showFromDatePicker for the end of the range. A fresh view and a non-cancellable
     * dialog are created on each call.
     */
    private void showToDatePicker() {
        toPickerOpen = true;

        toPickerView = View.inflate(this, R.layout.date_picker, null);
        toSetButton = toPickerView.findViewById(R.id.button_dateSet);
        toDialog = new AlertDialog.Builder(this).create();
        toDialog.setCancelable(false);
        toSetButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Calendar startDate = Calendar.getInstance();
                // "From" is the placeholder meaning no start date is chosen. startDate is only
                // compared when a real date is stored.
                if (fromDate != null && !"From".equals(fromDate)) {
                    // It parses the same fixed layout as the end date: day in 0-1, month
                    // abbreviation in 3-5, year from 7.
                    int startDay = Integer.parseInt(fromDate.substring(0, 2));
                    int startMonth = AddAlarmFragment.getMonthNumber(fromDate.substring(3, 6)) - 1;
                    int startYear = Integer.parseInt(fromDate.substring(7));
                    startDate.set(Calendar.YEAR, startYear);
                    startDate.set(Calendar.MONTH, startMonth);
                    startDate.set(Calendar.DAY_OF_MONTH, startDay);
                    startDate.set(Calendar.HOUR_OF_DAY, 0);
                    startDate.set(Calendar.MINUTE, 0);
                    startDate.set(Calendar.SECOND, 1);
                    startDate.set(Calendar.MILLISECOND, 1);
                }
                toDatePicker = toPickerView.findViewById(R.id.date_picker);
                Calendar cal = Calendar.getInstance();
                cal.set(Calendar.YEAR, toDatePicker.getYear());
                cal.set(Calendar.MONTH, toDatePicker.getMonth());
                cal.set(Calendar.DAY_OF_MONTH, toDatePicker.getDayOfMonth());
                toButton.setText(dateFormat.format(cal.getTime()));
                toDate = dateFormat.format(cal.getTime());
                cal.set(Calendar.HOUR_OF_DAY, 23);
                cal.set(Calendar.MINUTE, 59);
                cal.set(Calendar.SECOND, 59);
                cal.set(Calendar.MILLISECOND, 1);

                // Do not proceed if the end date precedes the start date
                if (fromDate != null && !"From".equals(fromDate) && cal.getTimeInMillis() < startDate.getTimeInMillis()) {
                    Toast.makeText(MainActivity.this, "\"To\" date can't be less than \"From\" date", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (fromDate != null && !"From".equals(fromDate) && cal.getTimeInMillis() >= startDate.getTimeInMillis()) {
                    dateRangeClear.setVisibility(View.VISIBLE);
                }
                toPickerOpen = false;
                Drawable rangeButtonBg = ContextCompat.getDrawable(MainActivity.this, R.drawable.background_linear_layout_date_range_filled_sort_filters);
                AlarmScheduler.setBackground(toButton, rangeButtonBg);
                toButton.setTextColor(ContextCompat.getColor(MainActivity.this, R.color.colorOffWhite));
                toDialog.dismiss();
            }
        });
        ViewStyler.applyBoldFonts(this, toSetButton);
        toDialog.setView(toPickerView);
        toDialog.show();
    }

    /**
     * Reads the stored from date of the record whose input field holds the sort-filter row marker.
     * The date must be in the day/month/year character layout parsed below.
     */
    private long getFilterStartMillis() {
        String date = Realm.getDefaultInstance().where(ReminderRecord.class)
                .equalTo("input", "!$&)@%*#^(sortFilterRow")
                .findFirst().getRepeatType();
        int day = Integer.parseInt(date.substring(0, 2));
        int month = AddAlarmFragment.getMonthNumber(date.substring(3, 6)) - 1;
        int year = Integer.parseInt(date.substring(7));
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.YEAR, year);
        cal.set(Calendar.MONTH, month);
        cal.set(Calendar.DAY_OF_MONTH, day);
        // The range is inclusive from 00:00:01.001 on the start day.
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 1);
        cal.set(Calendar.MILLISECOND, 1);
        return cal.getTimeInMillis();
    }

    /**
     * Reads the stored to date of the sort-filter row and returns the last moment of that day.
     */
    private long getFilterEndMillis() {
        String date = Realm.getDefaultInstance().where(ReminderRecord.class)
                .equalTo("input", "!$&)@%*#^(sortFilterRow")
                .findFirst().getDaysOfWeek();
        int day = Integer.parseInt(date.substring(0, 2));
        int month = AddAlarmFragment.getMonthNumber(date.substring(3, 6)) - 1;
        int year = Integer.parseInt(date.substring(7));
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.YEAR, year);
        cal.set(Calendar.MONTH, month);
        cal.set(Calendar.DAY_OF_MONTH, day);
        // The end bound is 23:59:59 on the end day, so reminders later that same day still fall
        // inside the range.
        cal.set(Calendar.HOUR_OF_DAY, 23);
        cal.set(Calendar.MINUTE, 59);
        cal.set(Calendar.SECOND, 59);
        cal.set(Calendar.MILLISECOND, 59);
        return cal.getTimeInMillis();
    }

    /**
     * Builds the category choices. "Any" and "GENERAL" always come first. The rest follow in
     * HashSet order, which is not stable between runs.
     */
    private ArrayList<String> getCategoryFilters() {
        ArrayList<String> categories = new ArrayList<String>();
        categories.clear();
        Set<String> categoriesClone = new HashSet<String>();

        RealmResults results = Realm.getDefaultInstance().where(ReminderRecord.class)
                .notEqualTo("input", "!$&)@%*#^(SettingsRow")
                .notEqualTo("input", "!$&)@%*#^(sortFilterRow")
                .notEqualTo("category", "GENERAL")
                .findAll();
        if (results.size() > 0) {
            int i = 0;
            while (i < results.size()) {
                // Each category is added twice, but the HashSet below removes repeats, so every
                // category appears only once after "GENERAL".
                categories.add(((ReminderRecord) results.get(i)).getCategory());
                categories.add(((ReminderRecord) results.get(i)).getCategory());
                i++;
            }
        }

        categoriesClone.addAll(categories);

        // The list is emptied again so the fixed entries lead and the de-duplicated categories
        // follow.
        categories.clear();
        categories.add("Any");
        categories.add("GENERAL");
        categories.addAll(categoriesClone);

        return categories;
    }

    /**
     * Caches the stored range strings. These can be the "From" or "To" placeholders, which the
     * date pickers treat as unset.
     */
    private void loadSortFilterDates() {
        ReminderRecord sortRecord = Realm.getDefaultInstance().where(ReminderRecord.class)
                .equalTo("input", "!$&)@%*#^(sortFilterRow")
                .findFirst();
        fromDate = sortRecord.getRepeatType();
        toDate = sortRecord.getDaysOfWeek();
    }
    private TextView subtitleText;
    TextView countText;
    boolean selectionMode = false;
    boolean searchOpen = false;
    boolean filterApplied = false;

    //Filter Items

    private TextView sortByText, dueDateText, typeText, criticalityText, categoryText, dateRangeText;

    private ArrayAdapter<String> sortByAdapter, dueDateAdapter, typeAdapter, criticalityAdapter, categoryAdapter2;

    /**
     * Builds and wires the sort/filter dialog from the current field values. fromLabel and toLabel
     * are shown on the date buttons only in custom mode (16).
     */
    private void showSortFilterDialog(String fromLabel, String toLabel) {
        // Only a successful Apply or Cancel in this method sets it back to false.
        dialogShowing=true;

        View sortFilterDialogView = getLayoutInflater().inflate(R.layout.sort_filter_layout, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
        builder.setView(sortFilterDialogView);
        sortFilterDialog = builder.show();

        ArrayList<Integer> positions = new ArrayList<>();

        final TextView sortBy = sortFilterDialog.findViewById(R.id.textView_sortBy);

        cancelButton = sortFilterDialog.findViewById(R.id.button_cancel);
        applyButton = sortFilterDialog.findViewById(R.id.button_apply);

        View.OnClickListener cla = new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                int id = v.getId();

                // Parse fromDate/toDate ("dd-Mon-yyyy") into Calendar endpoints
                // (start of the from-day, end of the to-day).
                Calendar fromCalendar = Calendar.getInstance();
                // fromDate is read by fixed positions: characters 0-1 go into Calendar.DATE,
                // characters 3-5 are a month abbreviation passed to getMonthNumber, and everything
                // from index 7 on is the year. A shorter string or non-digits in those places
                // throw from substring or parseInt inside this click handler. While fromDate is
                // null or still "From", fromCalendar keeps the current time.
                if (fromDate != null && !"From".equals(fromDate)) {
                    int fromYear = Integer.parseInt(fromDate.substring(0,2));
                    int fromDay = AddAlarmFragment.getMonthNumber(fromDate.substring(3,6));
                    // Calendar.MONTH counts from zero, so the number from getMonthNumber is
                    // reduced by one before it is stored.
                    fromDay = fromDay-1;
                    fromCalendar.set(Calendar.YEAR,Integer.parseInt(fromDate.substring(7)));
                    fromCalendar.set(Calendar.MONTH,fromDay);//Keep in mind that the Date and Month need to be given as Integers
                    fromCalendar.set(Calendar.DATE, fromYear);
                    // The from endpoint sits at the start of the chosen day (00:00:02.001), so
                    // alarms later that day fall inside the range.
                    fromCalendar.set(Calendar.HOUR_OF_DAY,0);
                    fromCalendar.set(Calendar.MINUTE,0);
                    fromCalendar.set(Calendar.SECOND,2);
                    fromCalendar.set(Calendar.MILLISECOND,1);
                }

                Calendar toCalendar = Calendar.getInstance();
                // Same fixed layout as the from date, but the time is set near the end of the day
                // (23:59:58.001) so the whole to-day is covered. While toDate is null or still
                // "To", toCalendar keeps the current time.
                if (toDate != null && !"To".equals(toDate)){
                    int toYear = Integer.parseInt(toDate.substring(0,2));
                    int toDay = AddAlarmFragment.getMonthNumber(toDate.substring(3,6));
                    toDay = toDay-1;
                    toCalendar.set(Calendar.YEAR,Integer.parseInt(toDate.substring(7)));
                    toCalendar.set(Calendar.MONTH,toDay);//Keep in mind that the Date and Month need to be given as Integers
                    toCalendar.set(Calendar.DATE, toYear);
                    toCalendar.set(Calendar.HOUR_OF_DAY,23);
                    toCalendar.set(Calendar.MINUTE,59);
                    toCalendar.set(Calendar.SECOND,58);
                    toCalendar.set(Calendar.MILLISECOND,1);
                }

                // The due-date checks below compare the parsed endpoints against element 0 and
                // element 1 of this list.
                ArrayList<Long> dayRange= getDayRangeMillis();

                switch (id)
                {
                    case R.id.button_apply:
                        // A custom range (mode 16) needs both dates, judged from the button texts
                        // rather than fromDate/toDate. Each failing check shows a toast and
                        // returns, so the dialog stays open and dialogShowing stays true. The
                        // missing-date check runs first, so the later checks only see parsed
                        // endpoints.
                        if (dateRangeMode == 16 && ("From".equals(fromButton.getText()) ||
                                "To".equals(toButton.getText())))
                        {
                            if ("From".equals(fromButton.getText()))
                                Toast.makeText(MainActivity.this, "Please set \"From\" date for date range filter", Toast.LENGTH_SHORT).show();
                            else if ("To".equals(toButton.getText()))
                                Toast.makeText(MainActivity.this, "Please set \"To\" date for date range filter", Toast.LENGTH_SHORT).show();
                            return;
                        }

                            //If spinner is set to Upcoming and on the same time opens dialog and applies from_date filter in date range rows in way  that from date is
                            //from before tomorrow then will display a alert and return
                        else if (dateRangeMode==16 && fromDate!=null && (!"From".equals(fromDate))
                                && "Upcoming".equals(contactSpinner.getSelectedItem().toString()) && fromCalendar.getTimeInMillis()<dayRange.get(1)){
                            Toast.makeText(MainActivity.this, "You have used \"Upcoming\" due date filter. \"From\" date can't be less than tomorrow's date.",
                                    Toast.LENGTH_SHORT).show();
                            return;
                        }
                            //If spinner is set to Today and on the same time opens dialog and applies to and from date filter in date range rows in way  that from and to date aren't
                            //between today's date then will display a alert and return
                        else if (dateRangeMode==16 && toDate!=null && (!"To".equals(toDate)) && fromDate!=null && (!"From".equals(fromDate))
                                && "Today".equals(contactSpinner.getSelectedItem().toString()) && (fromCalendar.getTimeInMillis()<dayRange.get(0) || toCalendar.getTimeInMillis()>dayRange.get(1))){
                            Toast.makeText(MainActivity.this, "You have used \"Today\" due date filter. Both \"From\" & \"To\" dates shoule be today's date.",
                                    Toast.LENGTH_SHORT).show();
                            return;
                        }

                        //If spinner is set to Previous and on the same time opens dialog and applies to date filter in date range rows in way  that to date is
                        //from after yesterday then will display a alert and return
                        else if (dateRangeMode==16 && toDate!=null && (!"To".equals(toDate)) && "Previous".equals(contactSpinner.getSelectedItem().toString()) && toCalendar.getTimeInMillis()>dayRange.get(0) ){
                            Toast.makeText(MainActivity.this, "You have used \"Previous\" due date filter. \"To\" date can't be greater than yesterday's date.",
                                    Toast.LENGTH_SHORT).show();
                            return;
                        }

                        // The dialog is dismissed only after every check above has passed.
                        sortFilterDialog.dismiss();
                        dialogShowing=false;
                        // Filter codes: 4-7 due date, 8-10 type, 11-14 criticality, 17+ category,
                        // followed by the sort index and the date-range mode.
                        ArrayList<Integer> positions = new ArrayList<>();
                        // Each group adds a code only when its string equals one of the listed
                        // labels; an unmatched value adds nothing for that group.
                        if ("All".equals(contactValue)) positions.add(4); else if ("Upcoming".equals(contactValue)) positions.add(5);
                        else if ("Today".equals(contactValue)) positions.add(6); else if ("Previous".equals(contactValue)) positions.add(7);
                        if ("All".equals(alarmTypeFilter)) positions.add(8); else if ("Only once".equals(alarmTypeFilter)) positions.add(9);
                        else if ("Repeating".equals(alarmTypeFilter)) positions.add(10);
                        if ("Any".equals(criticalityFilter)) positions.add(11); else if ("Low".equals(criticalityFilter)) positions.add(12);
                        else if ("Normal".equals(criticalityFilter)) positions.add(13); else if ("High".equals(criticalityFilter)) positions.add(14);

                        // "Any" gives 17; any other category adds categoryIndex to 17, so index 3
                        // gives 20.
                        if ("Any".equals(categorySelection))positions.add(17);
                        else positions.add(categoryIndex+17);

                        // The sort index and the date-range mode are always the last two entries,
                        // in that order.
                        positions.add(sortByIndex);
                        positions.add(dateRangeMode);

                        // With a custom date range, store the chosen from/to dates in the
                        // "sortFilterRow" row.
                        MyApplication.saveSortFilter(positions);
                        // The row is looked up by its reserved input value, and the stored dates
                        // are the button texts the missing-date check just read. The setters run
                        // between beginTransaction() and commitTransaction().
                        if (dateRangeMode == 16){
                            ReminderRecord sortFilterRow = Realm.getDefaultInstance().where(ReminderRecord.class).
                                    equalTo("input","!$&)@%*#^(sortFilterRow").findFirst();
                            realm.beginTransaction();
                            sortFilterRow.setRepeatType(fromButton.getText().toString());
                            sortFilterRow.setDaysOfWeek(toButton.getText().toString());
                            realm.commitTransaction();
                        }
                        // Filters are applied only after the codes are saved and, for a custom
                        // range, the dates are written.
                        applyFilters(positions);
                        break;

                    case R.id.button_cancel:
                        sortFilterDialog.dismiss();
                        dialogShowing=false;
                        break;

                }
            }
        };

        applyButton.setOnClickListener(cla);
        cancelButton.setOnClickListener(cla);


        //Sort By

        sortByItems.clear();

        // The option lists are fields kept between openings of the dialog, so each is cleared
        // before it is refilled; otherwise the options would pile up on every opening.
        sortByItems.add("Due date ↓");
        sortByItems.add("Due date ↑");

        sortByAdapter = new ArrayAdapter<>(MainActivity.this, R.layout.spinner_layout_sort_filter, sortByItems);
        sortBySpinner = sortFilterDialog.findViewById(R.id.spinner_sortBy);
        sortBySpinner.setOnItemSelectedListener(sortByItemListener);
        sortBySpinner.setOnTouchListener(sortByTouchListener);
        sortBySpinner.setAdapter(sortByAdapter);
        sortByAdapter.setDropDownViewResource(R.layout.spinner_text_view_sort_filters);
        // Only two sort options exist, so sortByIndex is expected to be 0 (due date ↓) or 1 (due
        // date ↑).
        sortBySpinner.setSelection(sortByIndex, true);

        // The selected view is cast to TextView, so the root of spinner_layout_sort_filter must be
        // a TextView. It is recolored to mark the current choice.
        View sv = sortBySpinner.getSelectedView();
        TextView tv = (TextView) sv;
        tv.setTextColor(ContextCompat.getColor(MainActivity.this,R.color.colorGroupButtonsSelectedOnLight));



        //Due Date
        contactNames.clear();

        contactNames.add("All");
        contactNames.add("Upcoming");
        contactNames.add("Today");
        contactNames.add("Previous");

        dueDateAdapter = new ArrayAdapter<>(MainActivity.this, R.layout.spinner_layout_sort_filter, contactNames );

        contactSpinner = sortFilterDialog.findViewById(R.id.spinner_filter_alarmDueDate);
        contactSpinner.setOnItemSelectedListener(contactItemListener);
        contactSpinner.setOnTouchListener(contactTouchListener);
        contactSpinner.setAdapter(dueDateAdapter);
        dueDateAdapter.setDropDownViewResource(R.layout.spinner_text_view_sort_filters);

        
        // The selection follows the stored string; a value matching none of the four labels makes
        // no setSelection call and leaves the spinner at its adapter default. The same holds for
        // the type and criticality spinners below.
        if ("All".equals(contactValue))
            contactSpinner.setSelection(0, true);
        else if ("Upcoming".equals(contactValue))
            contactSpinner.setSelection(1, true);
        else if ("Today".equals(contactValue))
            contactSpinner.setSelection(2, true);
        else if ("Previous".equals(contactValue))
            contactSpinner.setSelection(3, true);

        sv = contactSpinner.getSelectedView();
        tv = (TextView) sv;
        tv.setTextColor(ContextCompat.getColor(MainActivity.this,R.color.colorGroupButtonsSelectedOnLight));

        //Type Status
        statusNames.clear();

        statusNames.add("All");
        statusNames.add("Only once");
        statusNames.add("Repeating");

        typeAdapter = new ArrayAdapter<>(MainActivity.this, R.layout.spinner_layout_sort_filter, statusNames);
        statusSpinner = sortFilterDialog.findViewById(R.id.spinner_filter_alarmType);
        statusSpinner.setOnItemSelectedListener(statusItemListener);
        statusSpinner.setOnTouchListener(statusTouchListener);
        statusSpinner.setAdapter(typeAdapter);
        typeAdapter.setDropDownViewResource(R.layout.spinner_text_view_sort_filters);
        if ("All".equals(alarmTypeFilter))
            statusSpinner.setSelection(0, true);
        else if ("Only once".equals(alarmTypeFilter))
            statusSpinner.setSelection(1, true);
        else if ("Repeating".equals(alarmTypeFilter))
            statusSpinner.setSelection(2, true);

        sv = statusSpinner.getSelectedView();
        tv = (TextView) sv;
        tv.setTextColor(ContextCompat.getColor(MainActivity.this,R.color.colorGroupButtonsSelectedOnLight));

        //Criticality
        criticalityItems.clear();

        criticalityItems.add("Any");
        criticalityItems.add("Low");
        criticalityItems.add("Normal");
        criticalityItems.add("High");

        criticalityAdapter = new ArrayAdapter<>(MainActivity.this, R.layout.spinner_layout_sort_filter, criticalityItems);
        criticalitySpinner= sortFilterDialog.findViewById(R.id.spinner_filter_alarmCriticality);
        criticalitySpinner.setOnItemSelectedListener(criticalityItemListener);
        criticalitySpinner.setOnTouchListener(criticalityTouchListener);
        criticalitySpinner.setAdapter(criticalityAdapter);
        criticalityAdapter.setDropDownViewResource(R.layout.spinner_text_view_sort_filters);
        if ("Any".equals(criticalityFilter))
            criticalitySpinner.setSelection(0, true);
        else if ("Low".equals(criticalityFilter))
            criticalitySpinner.setSelection(1, true);
        else if ("Normal".equals(criticalityFilter))
            criticalitySpinner.setSelection(2, true);
        else if ("High".equals(criticalityFilter))
            criticalitySpinner.setSelection(3, true);


        sv = criticalitySpinner.getSelectedView();
        tv = (TextView) sv;
        tv.setTextColor(ContextCompat.getColor(MainActivity.this,R.color.colorGroupButtonsSelectedOnLight));

        //Category
        Set<String> categorySet = new HashSet<>();
        categoryItems.clear();

        // Rows whose input is one of the two reserved values are skipped, and so is category
        // GENERAL, which is added by hand below.
        RealmResults dialogResults = Realm.getDefaultInstance().where(ReminderRecord.class).
                notEqualTo("input", "!$&)@%*#^(SettingsRow").
                notEqualTo("input", "!$&)@%*#^(sortFilterRow").
                notEqualTo("category", "GENERAL")
                .findAll();

        if (dialogResults.size() > 0) {

            for (int i = 0; i < dialogResults.size(); i++) {

                // Each category is added twice; the HashSet below drops the repeats, so a category
                // shared by many alarms appears once.
                categoryItems.add(((ReminderRecord) dialogResults.get(i)).getCategory());
                categoryItems.add(((ReminderRecord) dialogResults.get(i)).getCategory());

            }
        }

        // HashSet keeps no order, so the stored categories after "Any" and "GENERAL" come in the
        // set's order, not the query's.
        categorySet.addAll(categoryItems);
        categoryItems.clear();

        //Filter spinner
        categoryItems.add("Any");
        categoryItems.add("GENERAL");
        categoryItems.addAll(categorySet);

        categoryAdapter2= new ArrayAdapter<>(MainActivity.this, R.layout.spinner_layout_sort_filter, categoryItems);
        categorySpinner= sortFilterDialog.findViewById(R.id.spinner_filter_alarmCategory);
        categorySpinner.setOnItemSelectedListener(categoryItemListener);
        categorySpinner.setOnTouchListener(categoryTouchListener);
        categorySpinner.setAdapter(categoryAdapter2);
        categoryAdapter2.setDropDownViewResource(R.layout.spinner_text_view_sort_filters);

        // categoryIndex is a position in this rebuilt list: 0 is "Any", 1 is "GENERAL", the rest
        // follow the set.
        categorySpinner.setSelection(categoryIndex, true);

        sv = categorySpinner.getSelectedView();
        tv = (TextView) sv;
        tv.setTextColor(ContextCompat.getColor(MainActivity.this,R.color.colorGroupButtonsSelectedOnLight));

        //Date range

        allRangeButton = sortFilterDialog.findViewById(R.id.button_dateRange_all);
        customRangeButton = sortFilterDialog.findViewById(R.id.button_dateRange_custom);
        allRangeLabel = sortFilterDialog.findViewById(R.id.textView_button_dateRange_all);
        customRangeLabel = sortFilterDialog.findViewById(R.id.textView_button_dateRange_custom);

        fromButton = sortFilterDialog.findViewById(R.id.button_datePicker_from);
        dateRangeClear = sortFilterDialog.findViewById(R.id.textView_to);
        toButton = sortFilterDialog.findViewById(R.id.button_datePicker_to);
        fromButton.setOnClickListener(datePickerClickListener);
        toButton.setOnClickListener(datePickerClickListener);

        customRangeLayout = sortFilterDialog.findViewById(R.id.linearLayout_dateRange_custom_lowerHalf);

        // 15 is the "All" range and 16 the custom range. Any other value highlights neither button
        // and leaves the custom row as inflated.
        switch (dateRangeMode) {
            case 15:
                dateRangeMode = 15;
                allRangeLabel.setTextColor(ContextCompat.getColor(MainActivity.this, R.color.colorGroupButtonsSelectedOnLight));
                allRangeButton.setTextColor(Color.WHITE);
                Drawable whiteDrawable = ContextCompat.getDrawable(MainActivity.this, R.drawable.reapeating_button_background_clicked_on);
                Drawable wrappeddrawable = DrawableCompat.wrap(whiteDrawable);
                int newColor = ContextCompat.getColor(MainActivity.this, R.color.colorGroupButtonsSelected);
                DrawableCompat.setTint(wrappeddrawable, newColor);
                AlarmScheduler.setBackground(allRangeButton, wrappeddrawable);

                // Under "All" the from/to row is hidden, so no dates can be picked.
                customRangeLayout.setVisibility(View.GONE);

                break;
            case 16:
                dateRangeMode = 16;
                customRangeLabel.setTextColor(ContextCompat.getColor(MainActivity.this, R.color.colorGroupButtonsSelectedOnLight));
                customRangeButton.setTextColor(Color.WHITE);
                whiteDrawable = ContextCompat.getDrawable(MainActivity.this, R.drawable.reapeating_button_background_clicked_on);
                wrappeddrawable = DrawableCompat.wrap(whiteDrawable);
                newColor = ContextCompat.getColor(MainActivity.this, R.color.colorGroupButtonsSelected);
                DrawableCompat.setTint(wrappeddrawable, newColor);
                AlarmScheduler.setBackground(customRangeButton, wrappeddrawable);

                customRangeLayout.setVisibility(View.VISIBLE);

                // The labels come from the caller; the texts "From" and "To" mean that end has no
                // date yet.
                fromButton.setText(fromLabel);
                toButton.setText(toLabel);

                // dateRangeClear is shown only when both ends are set. Each end that is set gets
                // the filled background and white text on its own in the two blocks below.
                if (!"From".equals(fromLabel) && !"To".equals(toLabel)) {

                    dateRangeClear.setVisibility(View.VISIBLE);
                    whiteDrawable = ContextCompat.getDrawable(MainActivity.this, R.drawable.background_linear_layout_date_range_filled_sort_filters);
                    AlarmScheduler.setBackground(fromButton, whiteDrawable);
                    AlarmScheduler.setBackground(toButton, whiteDrawable);

                    fromButton.setTextColor(Color.WHITE);
                    toButton.setTextColor(Color.WHITE);

                }
                if (!"From".equals(fromLabel)) {

                    whiteDrawable = ContextCompat.getDrawable(MainActivity.this, R.drawable.background_linear_layout_date_range_filled_sort_filters);
                    AlarmScheduler.setBackground(fromButton, whiteDrawable);
                    fromButton.setTextColor(Color.WHITE);
                }
                if (!"To".equals(toLabel)) {

                    whiteDrawable = ContextCompat.getDrawable(MainActivity.this, R.drawable.background_linear_layout_date_range_filled_sort_filters);
                    AlarmScheduler.setBackground(toButton, whiteDrawable);
                    toButton.setTextColor(Color.WHITE);
                }

                break;
            default:
                break;
        }


        // The mode buttons get their listener only after the initial highlight is drawn.
        customRangeButton.setOnClickListener(dateRangeClickListener);
        allRangeButton.setOnClickListener(dateRangeClickListener);

        sortByText = sortFilterDialog.findViewById(R.id.textView_sortBy);
        dueDateText = sortFilterDialog.findViewById(R.id.textView_filter_alarmDueDate);
        typeText = sortFilterDialog.findViewById(R.id.textView_filter_alarmType);
        criticalityText = sortFilterDialog.findViewById(R.id.textView_filter_alarmCriticality);
        categoryText = sortFilterDialog.findViewById(R.id.textView_filter_alarmCategory);
        dateRangeText = sortFilterDialog.findViewById(R.id.textView_filter_dateRange);

        TextView sort_by_header_dialog = sortFilterDialog.findViewById(R.id.textView_sortBy_header);
        TextView filters_header_dialog = sortFilterDialog.findViewById(R.id.textView_filters);

        ViewStyler.applyBoldFonts( MainActivity.this,
                sortByText, dueDateText, typeText, criticalityText, categoryText,
                dateRangeText, allRangeLabel, customRangeLabel,
                fromButton, dateRangeClear, toButton,
                cancelButton, applyButton, sort_by_header_dialog, filters_header_dialog


        );

    }

    public void restartApp() {
        Intent mStartActivity = getPackageManager().getLaunchIntentForPackage(this.getPackageName());
        mStartActivity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, mStartActivity, 0);
        AlarmManager alarmManager = (AlarmManager) this.getSystemService(Context.ALARM_SERVICE);
        long schedule = System.currentTimeMillis() + 100;
        int apiVersion = Build.VERSION.SDK_INT;
        // Before API 19 plain set() fires on time. From 19 it may be batched and delayed, so
        // setExact() is used. From 23 setExactAndAllowWhileIdle() also fires while the device is
        // in Doze.
        if (apiVersion < 19) {
            alarmManager.set(AlarmManager.RTC, schedule, pendingIntent);
        } else if (19 <= apiVersion && apiVersion < 23) {
            alarmManager.setExact(AlarmManager.RTC, schedule, pendingIntent);
        } else if (apiVersion >= 23) {
            alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC, schedule, pendingIntent);
        }
        // The launch alarm must be registered before the process is killed here; exiting first
        // would leave nothing to start the app again about 100 ms later.
        System.exit(0);
    }

    public static void updateWidget(Context context, int i) {
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
        RemoteViews remoteViews = new RemoteViews(context.getPackageName(),
                com.mobitronix.gauravchauhan.phoneCallReminderPlanner.free.R.layout.widget_layout);
        ComponentName watchWidget = new ComponentName(context, HomeScreenWidget.class);


        Intent intent = null;
        // While the check passes, a widget tap opens QuickAlarmActivity. Otherwise it opens
        // MainActivity with the "widgetLapsed" extra. The extras let the target tell which case
        // applied.
        if (AlarmTriggeredActivity.isFeatureWithinLimit(context,14)){
            intent = new Intent(context, QuickAlarmActivity.class);
            intent.putExtra("directedFromWidget", "yes");
        }else{

            intent = new Intent(context, MainActivity.class);
            intent.putExtra("widgetLapsed","yes");
        }
        // NEW_TASK is required because the widget starts the activity from outside an activity
        // context. CLEAR_TASK removes whatever task the app already had, so the chosen screen
        // becomes the only one.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK |
                Intent.FLAG_ACTIVITY_NEW_TASK);
        PendingIntent button2 = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_IMMUTABLE);
        remoteViews.setOnClickPendingIntent(
                com.mobitronix.gauravchauhan.phoneCallReminderPlanner.free.R.id.imageButton_phoneCall_widget, button2);
        // the speech button: HomeScreenWidget speaks today's reminders on "play_speech"
        Intent speechIntent = new Intent(context, HomeScreenWidget.class).setAction("play_speech");
        remoteViews.setOnClickPendingIntent(com.mobitronix.gauravchauhan.phoneCallReminderPlanner.free.R.id.button_speech_widget,
                PendingIntent.getBroadcast(context, 0, speechIntent, PendingIntent.FLAG_IMMUTABLE));
        appWidgetManager.updateAppWidget(watchWidget, remoteViews);
    }

    private String getDeviceInstructions() {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        // "Not checked" is returned when the preference has never been written.
        String string_deviceInstructions = prefs.getString("device_instructions", "Not checked");
        return string_deviceInstructions;
    }

    /**
     * Matches case-insensitively as substrings, and the first match in this order wins. For
     * example "HUAWEI" gives 4, and an unlisted maker gives 0.
     */
    private int getManufacturerCode() {

        String devManufacturer = Build.MANUFACTURER;
        int manufacturerCode = 0;
        if (devManufacturer.toLowerCase().contains("samsung")) {
            manufacturerCode = 1;
        } else if (devManufacturer.toLowerCase().contains("xiaomi")) {
            manufacturerCode = 2;
        } else if (devManufacturer.toLowerCase().contains("asus")) {
            manufacturerCode = 3;
        } else if (devManufacturer.toLowerCase().contains("huawei")) {
            manufacturerCode = 4;
        } else if (devManufacturer.toLowerCase().contains("oppo")) {
            manufacturerCode = 5;
        } else if (devManufacturer.toLowerCase().contains("vivo")) {
            manufacturerCode = 6;
        } else if (devManufacturer.toLowerCase().contains("htc")) {
            manufacturerCode = 7;
        } else if (devManufacturer.toLowerCase().contains("sony")) {
            manufacturerCode = 8;
        }
        return manufacturerCode;
    }

    /**
     * The context must be an Activity, or the cast throws. Returns {width, height} in pixels of
     * the default display in its current orientation.
     */
    public static int[] getScreenSize(Context context) {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        WindowManager wm = (WindowManager) ((Activity) context).getWindowManager();
        wm.getDefaultDisplay().getMetrics(displayMetrics);
        return new int[]{displayMetrics.widthPixels, displayMetrics.heightPixels};
    }

    private void speakDailySummary() {

        // The HashMap feeds the pre-Lollipop speak overloads and the Bundle feeds the API 21+
        // overloads. Both name STREAM_MUSIC, so the summary follows media volume on either path.
        HashMap<String, String> hashMap = new HashMap<String, String>();
        hashMap.put(TextToSpeech.Engine.KEY_PARAM_STREAM, String.valueOf(AudioManager.STREAM_MUSIC));

        Bundle btsBundle = new Bundle();
        btsBundle.putInt(TextToSpeech.Engine.KEY_PARAM_STREAM, AudioManager.STREAM_MUSIC);
        long mondayMorning = Calendar.getInstance().getTimeInMillis();
        // The window runs from the current instant to 23:59:59 of today. Reminders from earlier
        // today are outside it, and milliseconds are left as taken from now.
        Calendar calTodayEndIn = Calendar.getInstance();
        calTodayEndIn.set(Calendar.HOUR_OF_DAY, 23);
        calTodayEndIn.set(Calendar.MINUTE, 59);
        calTodayEndIn.set(Calendar.SECOND, 59);
        long endDayToday = calTodayEndIn.getTimeInMillis();

        RealmResults<ReminderRecord> reminders;
        reminders = Realm.getDefaultInstance()
                .where(ReminderRecord.class)
                .notEqualTo("input", "!$&)@%*#^(SettingsRow")
                .notEqualTo("input", "!$&)@%*#^(sortFilterRow")
                .notEqualTo("completed", 1)
                .notEqualTo("dismissed_vacationMode", 1)
                .between("dateScheduled", mondayMorning, endDayToday)
                .notEqualTo("category", "ANNOUNCE TIME")
                .notEqualTo("category", "SPEAKING ALARM")
                .findAllSorted("dateScheduled", Sort.ASCENDING);

        // QUEUE_FLUSH drops anything still queued on the engine from an earlier summary. Every
        // later call uses QUEUE_ADD, so the summary plays strictly in the order it is queued
        // below.
        String testText1 = "  ";
        speakTextFlush(testText1, hashMap, btsBundle);
        //greeting
        Calendar cal = Calendar.getInstance();
        int hour = cal.get(Calendar.HOUR_OF_DAY);

        // The four ranges cover every hour from 0 to 23 with no overlap: morning 0–11, afternoon
        // 12–15, evening 16–20, night 21–23.
        if (hour >= 0 && hour < 12) {
            //you're in the morning

            playSilence(1000);
            String text = "Good Morning";
            speakText(text, hashMap, btsBundle);
            playSilence(500);
        } else if (hour >= 12 && hour < 16) {
            //you're in the afternoon

            playSilence(1000);
            String text = "Good Afternoon";
            speakText(text, hashMap, btsBundle);
            playSilence(500);
        } else if (hour >= 16 && hour < 21) {
            //you're in the evening
            playSilence(1000);
            String text = "Good Evening";
            speakText(text, hashMap, btsBundle);
            playSilence(500);
        } else if (hour >= 21 && hour < 24) {

            //you're in the night
            playSilence(1000);
            String text = "Good Night";
            speakText(text, hashMap, btsBundle);
            playSilence(500);
        }
        // "h", "m" and "a" give the unpadded 12-hour hour, the unpadded minute and the am/pm
        // marker in the default locale, which is the form toSpokenMinutes expects.
        DateFormat dateFormatHour = new SimpleDateFormat("h");
        DateFormat dateFormatMinute = new SimpleDateFormat("m");
        DateFormat dateFormatIna2 = new SimpleDateFormat("a");
        long dateMillis = cal.getTimeInMillis();
        String strHour = dateFormatHour.format(dateMillis);
        String strMinute = dateFormatMinute.format(dateMillis);
        String strIna2 = dateFormatIna2.format(dateMillis);
        strMinute = toSpokenMinutes(strMinute);
        playSilence(500);
        String text = "Current time is " + strHour + " " + strMinute + " " + strIna2 + ".";
        speakText(text, hashMap, btsBundle);

        int count = 0;

        // The count stays 0 when the query gives null. In that case neither pending-task sentence
        // is spoken.
        if (reminders != null) count = reminders.size();

        if (reminders != null && count > 0) {
            playSilence(700);
            String text3 = "You have " + count + " pending tasks today   ... ";
            speakText(text3, hashMap, btsBundle);
        } else if (reminders != null && count == 0) {
            playSilence(700);
            String text4 = "You do not have pending tasks today   ... ";
            speakText(text4, hashMap, btsBundle);
        }
        playSilence(1000);
        int r= 0;
        if (reminders != null) {
            for (int i = 0; i < reminders.size(); i++) {
                playEarcon("[tone]", btsBundle, hashMap);
                r++;
                String strReminderNumber = "Number" + " " + r;
                String strGreetings = "";
                // A reminder is numbered aloud only when more than one is pending, so a single
                // reminder starts straight with its time.
                if (reminders.size()>1) {
                    speakText(strReminderNumber, hashMap, btsBundle);
                }

                DateFormat dateFormatHour3 = new SimpleDateFormat("h");
                DateFormat dateFormatMinute3 = new SimpleDateFormat("m");
                DateFormat dateFormatIna3 = new SimpleDateFormat("a");
                long dateMillis3 = reminders.get(i).getDateScheduled();
                String title3 = reminders.get(i).getInput();
                String repeatSchedule3 = reminders.get(i).getRepeatType();
                String strHour3 = dateFormatHour3.format(dateMillis3);
                String strMinute3 = dateFormatMinute3.format(dateMillis3);
                String strIna3 = dateFormatIna3.format(dateMillis3);
                String strMinuteRsearch3 = toSpokenMinutes(strMinute3);
                String text3 = "At " + strHour3 + " " + strMinuteRsearch3 + " " + strIna3 + " .";
                 playSilence(700);
                speakText(text3, hashMap, btsBundle);
                 playSilence(700);
                // strGreetings ends up holding the spoken time when the title is null or empty,
                // and the title otherwise. The "Manual" case speaks it as a fallback when no
                // interval text can be built.
                if (title3 == null || "".equals(title3)) {
                    strGreetings = strGreetings + text3;
                } else {
                    speakText("Task title", hashMap, btsBundle);
                    playSilence(250);
                    strGreetings = title3;
                    speakText(title3, hashMap, btsBundle);
                    playSilence(700);
                }
                if (repeatSchedule3!=null) {

                    // Categories not listed here, including any unknown value, get no repeat
                    // sentence.
                    switch (repeatSchedule3) {
                        case "HourlyAlarm":

                            String text4 = " This " + " task repeats Hourly";
                            speakText(text4, hashMap, btsBundle);
                            playSilence(1200);
                            break;
                        case "DailyAlarm":

                            String text5 = " This " + " task repeats Daily";
                            speakText(text5, hashMap, btsBundle);
                            playSilence(1200);
                            break;
                        case "WeeklyAlarm":
                            String text6 = " This " + " task repeats Weekly";
                            speakText(text6, hashMap, btsBundle);
                            playSilence(1200);
                            break;
                        case "MonthlyAlarm":
                            String text7 = " This " + " task repeats Monthly";
                            speakText(text7, hashMap, btsBundle);
                             playSilence(1200);
                            break;
                        case "YearlyAlarm":
                            String text8 = " This " + " task repeats Yearly";
                            speakText(text8, hashMap, btsBundle);
                             playSilence(1200);
                            break;
                        case "DaysOfWeek":

                            String strDaysOfWeek = formatDaysOfWeek(reminders.get(i));

                            String text920 = " This " + " task repeats on";
                            speakText(text920, hashMap, btsBundle);

                            // formatDaysOfWeek ends with a trailing space, and split drops that
                            // trailing empty token. For "Mon Wed Fri " this speaks "Mon", "Wed", "
                            // and Fri". A single day is spoken without "and" because j is 0.
                            ArrayList<String> daysOfWeek = new ArrayList<String>(Arrays.asList(strDaysOfWeek.split(" ")));
                            for (int j = 0; j < daysOfWeek.size(); j++) {

                                if (j >= daysOfWeek.size() - 1 && j != 0) {
                                    String text9 = " and " + daysOfWeek.get(j);
                                    speakText(text9, hashMap, btsBundle);
                                    playSilence(200);
                                } else {
                                    String text9 = daysOfWeek.get(j);
                                    speakText(text9, hashMap, btsBundle);
                                    playSilence(200);
                                }
                            }
                            String text9 = " of every week";
                            speakText(text9, hashMap, btsBundle);

                            break;
                        case "DaysOfMonth":

                            // formatDaysOfMonth speaks the days itself while it builds its text,
                            // so its return value is not needed here.
                            formatDaysOfMonth(reminders.get(i), hashMap, btsBundle);
                            break;
                        case "MonthsOfYear":

                            String strMonthsOfYear = formatMonthsOfYear(reminders.get(i));
                            String text21 = " This " + " task repeats "+strMonthsOfYear;
                            speakText(text21, hashMap, btsBundle);
                            break;
                        case "Manual":

                            String repeatNewInterval  = formatRepeatInterval(reminders.get(i));
                            if (!"".equals(repeatNewInterval)) {

                                String text10 = " This " + " task repeats " + repeatNewInterval;
                                speakText(text10, hashMap, btsBundle);
                            }else{
                                speakText(strGreetings, hashMap, btsBundle);
                            }


                            break;
                    }
                }
            }
        }
        // The final "Have a nice day" carries the utterance id "endOfVoiceSummary" so progress
        // callbacks can tell when the whole summary has finished. On API 21+ the id is taken from
        // the last argument of speak(), not from the bundle.
        hashMap.put(TextToSpeech.Engine.KEY_PARAM_UTTERANCE_ID, "endOfVoiceSummary");
        btsBundle.putString(TextToSpeech.Engine.KEY_PARAM_UTTERANCE_ID, "");
        playEarcon("[tone]", btsBundle, hashMap);
        String text40 = "Have a nice day";
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            textToSpeech.speak(text40, TextToSpeech.QUEUE_ADD, btsBundle, "endOfVoiceSummary");
        } else {
            textToSpeech.speak(text40, TextToSpeech.QUEUE_ADD, hashMap);
        }
    }

    /**
     * Queues behind earlier speech with no utterance id, so only the final sentence of the summary
     * reports its own completion.
     */
    private void speakText(String text, HashMap<String, String> hashMap, Bundle bundle) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            textToSpeech.speak(text, TextToSpeech.QUEUE_ADD, bundle, null);
        } else {
            textToSpeech.speak(text, TextToSpeech.QUEUE_ADD, hashMap);
        }
    }

    private void speakTextFlush(String text, HashMap<String, String> hashMap, Bundle bundle) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            textToSpeech.speak(text, TextToSpeech.QUEUE_FLUSH, bundle, null);
        } else {
            textToSpeech.speak(text, TextToSpeech.QUEUE_FLUSH, null);
        }
    }
    /**
     * The duration is in milliseconds, and the silence is queued after whatever is already
     * pending.
     */
    private void playSilence(long dura) {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            textToSpeech.playSilentUtterance(dura, TextToSpeech.QUEUE_ADD, null);
        } else {
            textToSpeech.playSilence(dura, TextToSpeech.QUEUE_ADD, null);
        }
    }
    private void playEarcon(String earcon, Bundle bundle, HashMap<String, String> hashMap) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            textToSpeech.playEarcon(earcon, TextToSpeech.QUEUE_ADD, bundle, null);
        } else {
            textToSpeech.playEarcon(earcon,TextToSpeech.QUEUE_ADD,null);
        }
    }

    /**
     * Expects the unpadded output of the "m" pattern. "0" becomes "o clock" and "1" to "9" become
     * "o1" to "o9", so 9:05 PM is spoken as "9 o5 PM". Values 10 to 59 pass through unchanged, and
     * a padded "05" would not match any case.
     */
    private String toSpokenMinutes(String strMinute) {
         switch (strMinute) {
            case "0":
                strMinute = "o clock";
                break;
            case "1":
                strMinute = "o1";
                break;
            case "2":
                strMinute = "o2";
                break;
            case "3":
                strMinute = "o3";
                break;
            case "4":
                strMinute = "o4";
                break;
            case "5":
                strMinute = "o5";
                break;
            case "6":
                strMinute = "o6";
                break;
            case "7":
                strMinute = "o7";
                break;
            case "8":
                strMinute = "o8";
                break;
            case "9":
                strMinute = "o9";
                break;

        }

        return strMinute;
    }

    /**
     * Splits the stored comma list without trimming, orders the entries by
     * AddAlarmFragment.getDayOfWeekPosition and joins them with single spaces. The result always
     * ends in a space, and an empty stored string yields a single empty entry.
     */
    private String formatDaysOfWeek(ReminderRecord rem) {
        String strDaysOfWeek = rem.getDaysOfWeek();
        ArrayList<String> daysOfWeek = new ArrayList<String>(Arrays.asList(strDaysOfWeek.split(",")));
        ArrayList<MainActivity.LabeledPosition> aDayOfWeek = new ArrayList<MainActivity.LabeledPosition>();

        for (int i = 0; i < daysOfWeek.size(); i++) {
            String tmp = daysOfWeek.get(i).toString();
            int position;
            position = AddAlarmFragment.getDayOfWeekPosition(tmp);
            aDayOfWeek.add(new MainActivity.LabeledPosition(tmp, position));
        }
        Collections.sort(aDayOfWeek);

        String daysBold = "";
        for (int j = 0; j < aDayOfWeek.size(); j++) {

            daysBold += aDayOfWeek.get(j).getLabel() + " ";
        }

        return daysBold;

    }
    /**
     * Speaks "This task repeats on", each day in position order, "and" before the last of two or
     * more, then "of every month", with 150 ms pauses between days. The returned text mirrors the
     * spoken order.
     */
    private String formatDaysOfMonth(ReminderRecord rem,HashMap<String, String> hashMap3,Bundle btsBundle) {
        String strDaysOfMonth = rem.getDaysOfMonth();
        ArrayList<String> daysOfMonth = new ArrayList<String>(Arrays.asList(strDaysOfMonth.split(",")));
        ArrayList<MainActivity.SpannedTextItem> aDayOfMonth = new ArrayList<MainActivity.SpannedTextItem>();

        for (int i = 0; i < daysOfMonth.size(); i++) {
            String tmp = daysOfMonth.get(i).toString();
            int position;
            position = AddAlarmFragment.getDayOfMonthPosition(tmp);
            SpannableStringBuilder aDay = AddAlarmFragment.formatDay(tmp);
            aDayOfMonth.add(new MainActivity.SpannedTextItem(aDay, position));
        }
        Collections.sort(aDayOfMonth);

        CharSequence strMonth = new SpannableStringBuilder();
        strMonth = TextUtils.concat(new SpannableStringBuilder("On "), strMonth);
        String strDays = " This task repeats on ";
        speakText(strDays, hashMap3, btsBundle);
        for (int j = 0; j < aDayOfMonth.size(); j++) {

            if (j >= aDayOfMonth.size() - 1 && j != 0) {

                strMonth = TextUtils.concat(strMonth + " and ",aDayOfMonth.get(j).getText());
                String strAnd = " and "+aDayOfMonth.get(j).getText().toString();
                speakText(strAnd, hashMap3,btsBundle);
                playSilence(150);
            } else {
                strMonth = TextUtils.concat(strMonth, aDayOfMonth.get(j).getText(), new SpannableStringBuilder(", "));
                String strCommaPlusDay = aDayOfMonth.get(j).getText().toString();
                speakText(strCommaPlusDay, hashMap3,btsBundle);
                playSilence(150);
            }
        }
        strMonth = TextUtils.concat(strMonth, new SpannableStringBuilder(" of every month"));
        String strMonthly =  " of every month";
        speakText(strMonthly, hashMap3,btsBundle);

        return strMonth.toString();
    }

    /**
     * Builds " On <formatted yearly day> of <months> of every year", with months ordered by
     * getMonthPosition and expanded to full names. The caller prefixes " This task repeats ".
     */
    private String formatMonthsOfYear(ReminderRecord rem) {
        String strMonthsOfYear = rem.getMonthsOfYear();
        ArrayList<String> monthsOfYear = new ArrayList<String>(Arrays.asList(strMonthsOfYear.split(",")));
        ArrayList<MainActivity.SpannedSortItem> aMonthOfYear = new ArrayList<MainActivity.SpannedSortItem>();

        SpannableStringBuilder aDAY = AddAlarmFragment.formatDay("Day" + rem.getOriginalDayOfMonth());
        for (int i = 0; i < monthsOfYear.size(); i++) {
            String tmp = monthsOfYear.get(i).toString();
            int position = 0;
            position = AddAlarmFragment.getMonthPosition(tmp);
            SpannableStringBuilder aMonth = new SpannableStringBuilder(tmp);
            aMonthOfYear.add(new MainActivity.SpannedSortItem(aMonth, position));
        }
        Collections.sort(aMonthOfYear);
        CharSequence strMonth = new SpannableStringBuilder(" On ");
        strMonth = TextUtils.concat(TextUtils.concat(strMonth, new SpannableStringBuilder("")), aDAY, new SpannableStringBuilder(" of "));

        for (int j = 0; j < aMonthOfYear.size(); j++) {

            String boldAMonth = aMonthOfYear.get(j).getText().toString();
            boldAMonth = expandMonthName(boldAMonth);
            SpannableStringBuilder strCurrentMonth = new SpannableStringBuilder(boldAMonth);
            if (j < aMonthOfYear.size() - 1 || j == 0) {
                strMonth = TextUtils.concat(strMonth, strCurrentMonth, new SpannableStringBuilder(", "));
            } else {
                strMonth = TextUtils.concat(strMonth + " and ", strCurrentMonth);
            }
        }

        strMonth = TextUtils.concat(strMonth, new SpannableStringBuilder(" of every year"));
        return strMonth.toString();
    }

    /**
     * Only the three-letter English abbreviations are expanded; any other value is returned
     * unchanged.
     */
    private String expandMonthName(String monthName) {
        switch (monthName) {

            case "Jan":
                monthName = "January";
                break;
            case "Feb":
                monthName = "February";
                break;
            case "Mar":
                monthName = "March";
                break;
            case "Apr":
                monthName = "April";
                break;
            case "May":
                monthName = "May";
                break;
            case "Jun":
                monthName = "June";
                break;
            case "Jul":
                monthName = "July";
                break;
            case "Aug":
                monthName = "August";
                break;
            case "Sep":
                monthName = "September";
                break;
            case "Oct":
                monthName = "October";
                break;
            case "Nov":
                monthName = "November";
                break;
            case "Dec":
                monthName = "December";
                break;
        }
        return monthName;
    }
    /**
     * Period codes are 0 minutes, 1 hours, 2 days, 3 weeks, 4 months and 5 years. Any other code
     * returns "", which makes the caller fall back to strGreetings. The plural is used only when
     * the interval is above 1, so period 2 with interval 3 gives "Every 3 days" and interval 1
     * gives "Every 1 day".
     */
    private String formatRepeatInterval(ReminderRecord rem) {
        String repeatInterval = "";

        final int repeatPeriod = rem.getManualCounterUnit();
        final int repeatIntervalInt = rem.getManualCounter();

        switch (repeatPeriod) {

            case 0://Minutes
                repeatInterval = "Every " + repeatIntervalInt + " " + (repeatIntervalInt > 1 ? "minutes" : "minute");

                break;
            case 1://Hour
                repeatInterval = "Every " + repeatIntervalInt + " " + (repeatIntervalInt > 1 ? "hours" : "hour");
                break;
            case 2://Day
                repeatInterval = "Every " + repeatIntervalInt + " " + (repeatIntervalInt > 1 ? "days" : "day");

                break;
            case 3:// Week
                repeatInterval = "Every " + repeatIntervalInt + " " + (repeatIntervalInt > 1 ? "weeks" : "week");

                break;
            case 4:// Month
                repeatInterval = "Every " + repeatIntervalInt + " " + (repeatIntervalInt > 1 ? "months" : "month");

                break;
            case 5:// Year
                repeatInterval = "Every " + repeatIntervalInt + " " + (repeatIntervalInt > 1 ? "years" : "year");

                break;
        }
        return repeatInterval;
    }
    private boolean isWednesday() {

        Calendar c = Calendar.getInstance();
        // Uses the default time zone and calendar of the device.
        if (Calendar.WEDNESDAY == c.get(Calendar.DAY_OF_WEEK)) {

            return true;
        } else {

            return false;
        }
    }
    private TextView filterLabel;
    private String selectedFilter2 = "All";
    private boolean sharePending;
    private AlertDialog shareHelpDialog;
    private AlertDialog importDialog;

    /**
     * proDialogShowing stays true until one of the two buttons is clicked. The dialog is not
     * cancelable, so back and outside taps cannot close it.
     */
    private void showProDialog() {
        proDialogShowing = true;
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.MaterialThemeAlertDialog);
        builder.setTitle("PRO Version")
                .setMessage("On Wednesday, speech is not available on \"Free\" version.\n\nPlease purchase \"PRO\" version of this app to unlock all paid-only features " +
                        "(Ads will be disabled as well).\n\n\n\n")
                .setCancelable(false)
                .setPositiveButton("Buy PRO version", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        proDialogShowing = false;

                        Intent sharingIntent = new Intent(Intent.ACTION_VIEW);

                        sharingIntent.setData(Uri.parse("market://details?id=com.example.phonecallreminder.pro"));
                        // With no app to handle ACTION_VIEW for this URI, startActivity throws
                        // ActivityNotFoundException.
                        startActivity(sharingIntent);
                    }
                })
                .setNegativeButton("     CANCEL    ", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        proDialogShowing = false;
                    }
                });

        // Views are looked up only after show(). Before that the dialog content is not inflated,
        // and findViewById and getButton return null.
        proDialog = builder.show();
        TextView tv = proDialog.findViewById(R.id.alertTitle);
        tv.setTextColor(ContextCompat.getColor(this, R.color.colorOffWhite));
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        ViewStyler.applyBoldFonts(this, tv);

        LinearLayout titleTemplateLayout = proDialog.findViewById(R.id.title_template);
        AlarmScheduler.setBackground(titleTemplateLayout, ContextCompat.getDrawable(this, R.drawable.alert_dialog_title_background_purchase_pro_ver));

        TextView alertDialogContent = proDialog.findViewById(android.R.id.message);
        alertDialogContent.setTextColor(ContextCompat.getColor(this, R.color.colorPurchaseDialogtext));
        ViewStyler.applyBoldFonts(this, alertDialogContent);

        proDialog.getWindow().setBackgroundDrawableResource(R.drawable.alert_dialog_email_background);

        Button positiveBtn = proDialog.getButton(AlertDialog.BUTTON_POSITIVE);
        Button negativeBtn = proDialog.getButton(AlertDialog.BUTTON_NEGATIVE);
        negativeBtn.setTextColor(ContextCompat.getColor(this, R.color.colorOffWhite));
        positiveBtn.setTextColor(ContextCompat.getColor(this, R.color.colorOffWhite));
        negativeBtn.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        positiveBtn.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);

        Drawable layerDrawable = ContextCompat.getDrawable(this, R.drawable.alert_dialog_bg_buttons);
        AlarmScheduler.setBackground(positiveBtn, ContextCompat.getDrawable(this, R.drawable.alert_dialog_bg_positive_button_purchase_pro_ver));
        int pad5 = dpToPx(18);
        // Only horizontal padding is set; vertical padding is forced to zero.
        positiveBtn.setPadding(pad5, 0, pad5, 0);
        AlarmScheduler.setBackground(negativeBtn, ContextCompat.getDrawable(this, R.drawable.alert_dialog_bg_negative_button_purchase_pro_ver));

        ViewStyler.applyBoldFonts(this, positiveBtn, negativeBtn);
    }

    /**
     * True only when more than 5 reminders are stored, the current time is past "targetMillis" and
     * "clickNumber" is below 3. Both values default to 0, so with nothing saved only the count
     * matters. For example, 6 reminders and no saved values gives true, while 5 reminders gives
     * false.
     */
    private boolean shouldShowRateDialog() {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
        long timeMillis = preferences.getLong("targetMillis", 0);
        int clickNumber = preferences.getInt("clickNumber", 0);
        long curTimeMillis = System.currentTimeMillis();
        Log.d("click number : ", clickNumber + "");
        Log.d("current time : ", new SimpleDateFormat("dd MMM yyyy HH:mm").format(curTimeMillis));
        Log.d("target time : ", new SimpleDateFormat("dd MMM yyyy HH:mm").format(timeMillis));
        return io.realm.Realm
                .getDefaultInstance()
                .where(ReminderRecord.class)
                .count() > 5 && curTimeMillis > timeMillis && clickNumber < 3;
    }

    /**
     * Defaults to true when nothing is stored yet. Until a consent update succeeds, the user is
     * treated as inside the EEA.
     */
    public static boolean isEeaUser(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean("isEeaUser", true);
    }

    /**
     * On success, stores whether the request location is in the EEA or unknown. That case gets
     * non-personalized ads; the other case enables analytics and calls initAds. On failure, the
     * flag is stored as true and connectivityReceiver is registered for connectivity changes.
     */
    private void requestConsent() {
        ConsentInformation consentInformation = ConsentInformation.getInstance(this);
        String[] publisherIds = {"pub-0000000000000000"};
        consentInformation.requestConsentInfoUpdate(publisherIds, new ConsentInfoUpdateListener() {
            @Override
            public void onConsentInfoUpdated(ConsentStatus consentStatus) {
                // User's consent status successfully updated.

                boolean inEea = ConsentInformation.getInstance(MainActivity.this).isRequestLocationInEeaOrUnknown();
                SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(MainActivity.this).edit();
                editor.putBoolean("isEeaUser", inEea);
                editor.apply();
                // The branch reads the same value that was just stored, so the saved flag and the
                // ads path always agree.
                if (ConsentInformation.getInstance(MainActivity.this).isRequestLocationInEeaOrUnknown()) {
                    initNonPersonalizedAds();
                } else {
                    FirebaseAnalytics fbAnalytics = FirebaseAnalytics.getInstance(MainActivity.this);
                    // Analytics collection is switched on only on this path. Nothing in this
                    // listener switches it off on the other paths.
                    fbAnalytics.setAnalyticsCollectionEnabled(true);
                    initAds();
                }
            }

            @Override
            public void onFailedToUpdateConsentInfo(String errorDescription) {
                SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(MainActivity.this).edit();
                editor.putBoolean("isEeaUser", true);
                editor.apply();

                // Retry once connectivity changes
                MainActivity.this.registerReceiver(connectivityReceiver,
                        new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"));


            }
        });
    }

    /**
     * Writes an empty string, which shareSelectedReminders reads as no selection.
     */
    private void clearSelectedRows() {
        final SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(MainActivity.this);
        final SharedPreferences.Editor editor = preferences.edit();

        editor.putString("selected_row_indices_list", "");
        editor.apply();
    }

    /**
     * Shares the rows whose list indices are stored as a comma separated string under
     * "selected_row_indices_list". For example, "0,3,4" picks the records at positions 0, 3 and 4
     * of alarmResults, in that order. Each entry must parse as an int, or NumberFormatException is
     * thrown. With no selection it does nothing.
     */
    private void shareSelectedReminders() {
        final SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(MainActivity.this);

        final String rows = preferences.getString("selected_row_indices_list", "");
        ArrayList<String> checkedRows = new ArrayList<>();
        // An empty string means nothing is selected. It has to be caught here because splitting an
        // empty string on commas gives one empty element, and parseInt would throw on it.
        if (!"".equals(rows)) {
            String[] rowsArray = rows.split(",");
            checkedRows = new ArrayList<>(Arrays.asList(rowsArray));
        }
        if (checkedRows.size() > 0) {
            CallReminder callReminder;
            ReminderRecord record;
            ArrayList<ReminderRecord> records = new ArrayList<>();
            ArrayList<CallReminder> savedReminders = new ArrayList<>();
            String filename = "SharedReminders.ser";
            File folder = new File(Environment.getExternalStorageDirectory(), "Phone call reminder - Shared Reminder");
            File file = new File(folder, filename);
            for (int i = 0; i < checkedRows.size(); i++) {
                int index = Integer.parseInt(checkedRows.get(i));
                record = alarmResults.get(index);
                records.add(record);
                callReminder = new CallReminder(record);
                savedReminders.add(callReminder);

                // The whole list collected so far is rewritten on every pass. After the last pass
                // the file holds every selected reminder, in selection order. An IOException is
                // only printed; the loop goes on and the file is still handed to shareFile.
                try {
                    if (!folder.exists()) {
                        folder.mkdirs();
                    }
                    FileOutputStream fileOutputStream = new FileOutputStream(file);
                    ObjectOutputStream outStream = new ObjectOutputStream(fileOutputStream);
                    outStream.writeObject(savedReminders);
                    outStream.close();
                    fileOutputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            // Sharing starts before scheduleUpdate. scheduleUpdate may then clear the selection,
            // or wait on the deactivate dialog.
            shareFile(file);
            scheduleUpdate(records);
        }
    }

    private void shareFile(File file) {
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Share reminders - \"Phone call reminder\" app");
        shareIntent.putExtra(Intent.EXTRA_TEXT, "Reminders sharing file for \"Phone call reminder\" app");
        // The authority must match the FileProvider declared for this package. getUriForFile
        // throws IllegalArgumentException when the file lies outside that provider's configured
        // paths.
        Uri uri = FileProvider.getUriForFile(this, getPackageName() + ".sample.dev.own.package.name.provider", file);
        shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
        shareIntent.setType("text/plain");
        // Without this flag the receiving app cannot read the content URI.
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivity(Intent.createChooser(shareIntent, "Share reminders file"));
    }

    private void startImport() {
        openFilePicker();
    }

    /**
     * The two states mirror each other: the overlay is visible exactly when all three buttons are
     * gone.
     */
    @Override
    public void onToggled(boolean on) {
        if (on) {
            overlayLayout.setVisibility(View.VISIBLE);
            addAlarmFab2.setVisibility(View.GONE);
            fabQuick.setVisibility(View.GONE);
            fabWidget.setVisibility(View.GONE);
        } else {
            overlayLayout.setVisibility(View.GONE);
            addAlarmFab2.setVisibility(View.VISIBLE);
            fabQuick.setVisibility(View.VISIBLE);
            fabWidget.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Not cancelable, so only CLOSE dismisses it. AlertDialog buttons dismiss on click even with
     * an empty listener.
     */
    private void showShareHelpDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.MaterialThemeAlertDialog);
        builder.setTitle("Share reminders")
                .setMessage("Set up phone call reminders & share/delegate call reminders to your colleagues/sub-ordinates/seniors/family memebers/friends.\n\n" +
                        "1. Long press/tap on the reminders on main screen.\n" +
                        "2. Chosen reminders will get highlighted.\n" +
                        "3. \"Share reminders\" button will pop up. Click on the button.\n" +
                        "4. Send the shared reminders file - SharedReminders.ser, through email/whatsapp etc.\n" +
                        "5. The person who receives shared reminders file SharedReminders.ser, can import these reminders by using \"Import reminders\" button" +
                        " on the main screen.")
                .setCancelable(false)
                .setPositiveButton("CLOSE", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                    }
                });

        // Styling has to follow show(), as in showProDialog, for the same reason.
        shareHelpDialog = builder.show();
        TextView tv = shareHelpDialog.findViewById(R.id.alertTitle);
        tv.setTextColor(ContextCompat.getColor(this, R.color.colorFullWhite));
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        ViewStyler.applyBoldFonts(this, tv);

        LinearLayout titleTemplateLayout = shareHelpDialog.findViewById(R.id.title_template);
        AlarmScheduler.setBackground(titleTemplateLayout, ContextCompat.getDrawable(this, R.drawable.alert_dialog_share_reminders_title_background));

        TextView alertDialogContent = shareHelpDialog.findViewById(android.R.id.message);
        alertDialogContent.setTextColor(ContextCompat.getColor(this, R.color.colorPurchaseDialogtext));
        ViewStyler.applyBoldFonts(this, alertDialogContent);

        shareHelpDialog.getWindow().setBackgroundDrawableResource(R.drawable.alert_dialog_shared_reminders_background);

        Button positiveBtn = shareHelpDialog.getButton(AlertDialog.BUTTON_POSITIVE);
        positiveBtn.setTextColor(ContextCompat.getColor(this, R.color.color_alert_dialog_close_button_color));

        ViewStyler.applyBoldFonts(this, shareHelpDialog.getButton(AlertDialog.BUTTON_POSITIVE));
    }

    /**
     * Unlike the other dialogs here, this one is cancelable, so it can close without anything
     * happening.
     */
    private void showImportDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.MaterialThemeAlertDialog);
        builder.setTitle("Import shared reminders file")
                .setMessage("Import call reminders into the app, through a reminders file(SharedReminders.ser) shared to you by your colleagues/sub-ordinates/seniors/friends.\n\n" +
                        "1. Click on \"Import reminders\" button.\n" +
                        "2. This will open up a new screen.\n" +
                        "3. Click on 3 horizontal bars button(hamburger icon) on top left corner.\n" +
                        "4. Search for the shared reminders file saved earlier by you in your device, by clicking on \"Downloads\" or \"File manager\" button.\n" +
                        "5. Once the file SharedReminders.ser is found, click on the shared reminders file. Reminders will get imported in your app.\n\n\n\n")
                .setPositiveButton("   Import reminders   ", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        importRequested = true;
                        // importRequested is set before any branch, so it stays true while a
                        // permission request is pending.
                        int permission = ContextCompat.checkSelfPermission(MainActivity.this,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE);
                        // From API 23 on, a missing WRITE_EXTERNAL_STORAGE grant triggers a
                        // request with code 2. Once granted, both a storage check and the feature
                        // 10 check must pass. Below 23 only the feature check applies and storage
                        // availability is not checked.
                        if (Build.VERSION.SDK_INT >= 23) {
                            if (permission != PackageManager.PERMISSION_GRANTED) {
                                ActivityCompat.requestPermissions(MainActivity.this,
                                        new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                                        2);
                            } else {
                                if (isStorageAvailable(true)) {
                                    if (AlarmTriggeredActivity.canUseFeature(MainActivity.this, 10)) {
                                        startImport();
                                    } else {
                                        showProDialog(10);
                                    }
                                }
                            }
                        } else {
                            if (AlarmTriggeredActivity.canUseFeature(MainActivity.this, 10)) {
                                startImport();
                            } else {
                                showProDialog(10);
                            }
                        }

                    }
                });

        // Styling follows show(), since the title, message and button views exist only after it.
        importDialog = builder.show();
        TextView tv = importDialog.findViewById(R.id.alertTitle);
        tv.setTextColor(ContextCompat.getColor(this, R.color.colorFullWhite));
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        ViewStyler.applyBoldFonts(this, tv);

        LinearLayout titleTemplateLayout = importDialog.findViewById(R.id.title_template);
        AlarmScheduler.setBackground(titleTemplateLayout, ContextCompat.getDrawable(this, R.drawable.alert_dialog_import_reminders_title_background));

        TextView alertDialogContent = importDialog.findViewById(android.R.id.message);
        alertDialogContent.setTextColor(ContextCompat.getColor(this, R.color.colorPurchaseDialogtext));
        ViewStyler.applyBoldFonts(this, alertDialogContent);

        importDialog.getWindow().setBackgroundDrawableResource(R.drawable.alert_dialog_shared_reminders_background);

        Button positiveBtn = importDialog.getButton(AlertDialog.BUTTON_POSITIVE);
        positiveBtn.setTextColor(ContextCompat.getColor(this, R.color.colorFullWhite));
        AlarmScheduler.setBackground(positiveBtn, ContextCompat.getDrawable(this, R.drawable.alert_dialog_import_reminders_btn));

        ViewStyler.applyBoldFonts(this, importDialog.getButton(AlertDialog.BUTTON_POSITIVE));
    }


    /**
     * Status 0 counts as active here. If any shared record is active, the selection stays stored
     * until the deactivate dialog handles it. Otherwise the selection is cleared, the list
     * refreshed and the overlay hidden at once.
     */
    private void scheduleUpdate(final ArrayList<ReminderRecord> records) {

        boolean anyoneActive = false;
        for (int i = 0; i < records.size(); i++) {
            if (records.get(i).getStatus() == 0) {
                anyoneActive = true;
                break;
            }
        }
        if (anyoneActive) {
            // Give the share chooser a moment before asking about the still active reminders
            new CountDownTimer(1000, 1000) {
                public void onFinish() {
                    showDeactivateSharedDialog(records);
                }

                // The tick is unused; only onFinish, about 1000 ms after start, matters.
                public void onTick(long millisUntilFinished) {
                }
            }.start();
        } else {
            clearSelectedRows();
            alarmAdapter.clearSelection();
            overlayLayout.setVisibility(View.GONE);
        }
    }
    private AlertDialog alertDialog;
  private TextView placeholderText;
  private boolean runDeleteAlarmReceiver;
  /**
   * Returns false so the touch is not consumed and the view still handles it normally; the only
   * side effect is setting the flag.
   */
  private View.OnTouchListener touchListener = new View.OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent event) {
          runDeleteAlarmReceiver =true;
          return false;
      }
  };

    private TextView tv;
  private BroadcastReceiver br;

  /**
   * Not cancelable, so the user must choose Deactivate or Keep; the list cleanup runs only through
   * one of these buttons.
   */
  private void showDeactivateSharedDialog(final ArrayList<ReminderRecord> arrayListSelected) {
    AlertDialog.Builder alertBuilder = new AlertDialog.Builder(this, com.mobitronix.gauravchauhan.phoneCallReminderPlanner.free.R.style.MaterialThemeAlertDialog);
    alertBuilder.setTitle("Deactivate shared reminders")
            .setMessage("Alarms will ring both on your device & on the device of recipient of the shared reminders.\n\nWould you like to deactivate shared reminders on your device, so that they ring only on recipient's device ?" +
                    "\n\n\n")
            .setCancelable(false)
            .setNeutralButton("Deactivate\n   reminders   ", new DialogInterface.OnClickListener() {
              @Override
              public void onClick(DialogInterface dialog, int id) {
                 for(int i =0; i< arrayListSelected.size(); i++) {
                   // Only records whose status is 0 (active) are cancelled; every other selected
                   // record keeps its alarms.
                   if (arrayListSelected.get(i).getStatus() == 0) {
                     // Each record is cancelled three ways: by its addedTime, then by its primary and
                     // its secondary request code. A scheduled alarm left under any of these would
                     // still fire.
                     SystemRebootReceiver.cancelAlarm(arrayListSelected.get(i).getAddedTime(), MainActivity.this);
                     AlarmScheduler.cancelAlarm(MainActivity.this, arrayListSelected.get(i).getAlarmCode());
                     AlarmScheduler.cancelAlarm(MainActivity.this, arrayListSelected.get(i).getNotificationCode());
                   }
                 }
                // Both buttons end the same way: they clear the selection, refresh the list and
                // hide the overlay. The Deactivate button does this only after the loop has read
                // every selected record.
                MainActivity.this.clearSelectedRows();
                MainActivity.this.alarmAdapter.clearSelection();
                 MainActivity.this.overlayLayout.setVisibility(View.GONE);

              }
            })
            .setPositiveButton("Keep\n   reminders   ", new DialogInterface.OnClickListener() {
              @Override
              public void onClick(DialogInterface dialog, int id) {
                MainActivity.this.clearSelectedRows();
                MainActivity.this.alarmAdapter.clearSelection();
                MainActivity.this.overlayLayout.setVisibility(View.GONE);
              }

            });
    // The styling below must run after show(), because an AlertDialog's content views and buttons
    // are only created once it is shown; before that, findViewById and getButton return null and
    // the setters that follow would throw.
    alertDialog = alertBuilder.show();
    TextView alertDialogTitle = alertDialog.findViewById(com.mobitronix.gauravchauhan.phoneCallReminderPlanner.free.R.id.alertTitle);
    alertDialogTitle.setTextColor(ContextCompat.getColor(MainActivity.this, com.mobitronix.gauravchauhan.phoneCallReminderPlanner.free.R.color.colorFullWhite));
    alertDialogTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
    ViewStyler.applyBoldFonts(this,alertDialogTitle);
    //*************changing title template********//
    LinearLayout titleTemplate = alertDialog.findViewById(com.mobitronix.gauravchauhan.phoneCallReminderPlanner.free.R.id.title_template);
    Drawable drawableTitleTemplate = ContextCompat.getDrawable(this, com.mobitronix.gauravchauhan.phoneCallReminderPlanner.free.R.drawable.alert_dialog_deactivate__shared_reminders_title_background);
    AlarmScheduler.setBackground(titleTemplate, drawableTitleTemplate);

    //**********************************************//
    TextView textMessage = alertDialog.findViewById(android.R.id.message);
    textMessage.setTextColor(ContextCompat.getColor(MainActivity.this, com.mobitronix.gauravchauhan.phoneCallReminderPlanner.free.R.color.colorPurchaseDialogtext));
    ViewStyler.applyBoldFonts(this,textMessage);

    alertDialog.getWindow().setBackgroundDrawableResource(com.mobitronix.gauravchauhan.phoneCallReminderPlanner.free.R.drawable.alert_dialog_shared_reminders_background);
    //changing button colors
    Button nButton = alertDialog.getButton(DialogInterface.BUTTON_NEUTRAL);
    nButton.setTextColor(ContextCompat.getColor(MainActivity.this, com.mobitronix.gauravchauhan.phoneCallReminderPlanner.free.R.color.colorFullWhite));
    Drawable drawableDeactivateButton = ContextCompat.getDrawable(this,com.mobitronix.gauravchauhan.phoneCallReminderPlanner.free.R.drawable.alert_dialog_deactivate_shared_reminders_btn);
    AlarmScheduler.setBackground(nButton, drawableDeactivateButton);
    nButton.setAllCaps(false);
    Button pButton = alertDialog.getButton(DialogInterface.BUTTON_POSITIVE);
    pButton.setTextColor(ContextCompat.getColor(MainActivity.this, com.mobitronix.gauravchauhan.phoneCallReminderPlanner.free.R.color.colorFullWhite));
    Drawable drawableKeepButton = ContextCompat.getDrawable(this,com.mobitronix.gauravchauhan.phoneCallReminderPlanner.free.R.drawable.alert_dialog_import_reminders_btn);
    AlarmScheduler.setBackground(pButton, drawableKeepButton);
    pButton.setAllCaps(false);
    ViewStyler.applyBoldFonts(this,alertDialog.getButton(DialogInterface.BUTTON_POSITIVE));
  }

  /**
   * Known codes are 9, 10, 12, 13, 14 and 15. Any other code leaves the message empty, so the
   * dialog shows only the title and buttons.
   */
  private void showProDialog(int featureCode) {

    String item = "";
    switch (featureCode){
      case 9:
        item =  "\nPlease purchase \"PRO\" version of this app to continue using \"Share reminders\" feature.\n" +
                "\nAll paid-only features will be unlocked (Ads will be disabled as well).\n\n\n\n";
        break;
      case 10:
        item = "\nPlease purchase \"PRO\" version of this app to continue using \"Import reminders\" feature.\n" +
                "\nAll paid-only features will be unlocked (Ads will be disabled as well).\n\n\n\n";
        break;
      case 12:
        item =   "\nPlease purchase \"PRO\" version of this app to continue using \"Quick reminder\" feature.\n" +
                "\nAll paid-only features will be unlocked (Ads will be disabled as well).\n\n\n\n";
        break;
      case 13:
        item = "\nPlease purchase \"PRO\" version of this app to continue using \"Search reminders\" feature.\n" +
                "\nAll paid-only features will be unlocked (Ads will be disabled as well).\n\n\n\n";
        break;
      case 14:
        item =   "\nPlease purchase \"PRO\" version of this app to continue using \"Widget\".\n" +
                "\nAll paid-only features will be unlocked (Ads will be disabled as well).\n\n\n\n";
        break;
      case 15:
        item = "\nNo. of active reminders are restricted to 3 now.\n" +
                "Please purchase \"PRO\" version of this app to continue using \"Unlimited reminders\".\n" +
                "\nAll paid-only features will be unlocked (Ads will be disabled as well).\n\n\n\n";
        break;
      default:
        break;
    }
    final String finalItemInit = item;
    AlertDialog.Builder alertBuilder = new AlertDialog.Builder(this, com.mobitronix.gauravchauhan.phoneCallReminderPlanner.free.R.style.MaterialThemeAlertDialog);
    alertBuilder.setTitle("PRO Version")
            .setMessage(finalItemInit)
            .setCancelable(false)
            .setPositiveButton("Buy PRO version", new DialogInterface.OnClickListener() {
              @Override
              public void onClick(DialogInterface dialog, int id) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                // Opens the store page through the market: scheme with ACTION_VIEW. The dialog
                // closes after the store is opened, like any other button press.
                intent.setData(Uri.parse("market://details?id=com.example.remindersapp.pro"));
                startActivity(intent);
              }
            })
            .setNegativeButton("     CANCEL    ", new DialogInterface.OnClickListener() {
              @Override
              public void onClick(DialogInterface dialog, int id) {
                // do nothing when cancel button is clicked
              }

            });
    // As in the dialog above, all lookups and styling come after show() so the views and buttons
    // exist.
    final AlertDialog dialog = alertBuilder.show();
    TextView alertDialogTitle = dialog.findViewById(com.mobitronix.gauravchauhan.phoneCallReminderPlanner.free.R.id.alertTitle);
    alertDialogTitle.setTextColor(ContextCompat.getColor(MainActivity.this, com.mobitronix.gauravchauhan.phoneCallReminderPlanner.free.R.color.colorOffWhite));
    alertDialogTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
    ViewStyler.applyBoldFonts(this,alertDialogTitle);
    //*************changing title template********//
    LinearLayout titleTemplate = dialog.findViewById(com.mobitronix.gauravchauhan.phoneCallReminderPlanner.free.R.id.title_template);
    Drawable drawableTitleTemplate = ContextCompat.getDrawable(this, com.mobitronix.gauravchauhan.phoneCallReminderPlanner.free.R.drawable.alert_dialog_title_background_purchase_pro_ver);
    AlarmScheduler.setBackground(titleTemplate, drawableTitleTemplate);

    //**********************************************//
    TextView textMessage = dialog.findViewById(android.R.id.message);
    textMessage.setTextColor(ContextCompat.getColor(MainActivity.this, com.mobitronix.gauravchauhan.phoneCallReminderPlanner.free.R.color.colorPurchaseDialogtext));
    ViewStyler.applyBoldFonts(this,textMessage);

    dialog.getWindow().setBackgroundDrawableResource(com.mobitronix.gauravchauhan.phoneCallReminderPlanner.free.R.drawable.alert_dialog_email_background);
    //changing button colors
    Button pButton = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
    Button nButton = dialog.getButton(DialogInterface.BUTTON_NEGATIVE);
    nButton.setTextColor(ContextCompat.getColor(MainActivity.this, com.mobitronix.gauravchauhan.phoneCallReminderPlanner.free.R.color.colorOffWhite));
    pButton.setTextColor(ContextCompat.getColor(MainActivity.this, com.mobitronix.gauravchauhan.phoneCallReminderPlanner.free.R.color.colorOffWhite));
    nButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
    pButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
    Drawable drawableDialogButton = ContextCompat.getDrawable(this,com.mobitronix.gauravchauhan.phoneCallReminderPlanner.free.R.drawable.alert_dialog_bg_buttons);
    Drawable drawablePositiveButton = ContextCompat.getDrawable(this,com.mobitronix.gauravchauhan.phoneCallReminderPlanner.free.R.drawable.alert_dialog_bg_positive_button_purchase_pro_ver);
    AlarmScheduler.setBackground(pButton, drawablePositiveButton);
    int leftRight = dpToPx(18);
    // Only horizontal padding is applied; the vertical padding is forced to 0.
    pButton.setPadding(leftRight, 0, leftRight,0);
    Drawable drawableNegativeButton = ContextCompat.getDrawable(this,com.mobitronix.gauravchauhan.phoneCallReminderPlanner.free.R.drawable.alert_dialog_bg_negative_button_purchase_pro_ver);
    AlarmScheduler.setBackground(nButton, drawableNegativeButton);
    ViewStyler.applyBoldFonts(this,pButton, nButton);
  }

  private void initAds() {


    adRequest = new AdRequest.Builder().build();
    // The ad is loaded only when this check returns true. The connectivity receiver is registered
    // either way.
    if(AlarmTriggeredActivity.isManualDismissLimitReached(MainActivity.this)) {
      adView.loadAd(adRequest);
    }
    registerReceiver(connectivityReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
  }

  private void initNonPersonalizedAds() {

    Bundle extras = new Bundle();
    // The "npa" extra set to "1" asks AdMob for non-personalized ads; otherwise the request
    // matches the one in initAds.
    extras.putString("npa", "1");
    adRequest = new AdRequest.Builder()
            .addNetworkExtrasBundle(AdMobAdapter.class, extras)
            .build();

    // Same gate as in initAds: the ad loads only when the limit check returns true.
    if(AlarmTriggeredActivity.isManualDismissLimitReached(MainActivity.this)) {
      adView.loadAd(adRequest);
    }
    registerReceiver(connectivityReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
  }

  /**
   * flagN is true while the FAB menu is open. The toolbar and list are dimmed to 30% alpha behind
   * the menu.
   */
  private void showFabMenu() {
    flagN=true;

    toolbar.setAlpha((float) 0.3);
    alarmList.setAlpha( (float) 0.3);
    basicAlarmCard.setVisibility(View.VISIBLE);
    advancedAlarmCard.setVisibility(View.VISIBLE);
    cardWidgetOption.setVisibility(View.VISIBLE);
    cardImport.setVisibility(View.VISIBLE);
    alarmCard.setVisibility(View.VISIBLE);
    addAlarmFab2.setVisibility(View.VISIBLE);
    fabQuick.setVisibility(View.VISIBLE);
    fabWidget.setVisibility(View.VISIBLE);
    importLayout.setVisibility(View.VISIBLE);
    labelQuickLayout.setVisibility(View.VISIBLE);
    labelWidgetLayout.setVisibility(View.VISIBLE);
    labelImportLayout.setVisibility(View.VISIBLE);
    // Visibility is set before the animations start so they play on views that are already
    // visible.
    importLayout.startAnimation(menuShowAnim);
    labelQuickLayout.startAnimation(menuShowAnim);
    labelWidgetLayout.startAnimation(menuShowAnim);
    labelImportLayout.startAnimation(menuShowAnim);
    mainFab.startAnimation(fabRotateAnim);
  }

  /**
   * Reverses showFabMenu: flagN returns to false, full alpha is restored and every menu view is
   * set to GONE.
   */
  private void hideFabMenu() {
    flagN=false;
    toolbar.setAlpha((float) 1);
    alarmList.setAlpha((float) 1);
    basicAlarmCard.setVisibility(View.GONE);
    advancedAlarmCard.setVisibility(View.GONE);
    cardWidgetOption.setVisibility(View.GONE);
    cardImport.setVisibility(View.GONE);
    alarmCard.setVisibility(View.GONE);
    addAlarmFab2.setVisibility(View.GONE);
    fabQuick.setVisibility(View.GONE);
    fabWidget.setVisibility(View.GONE);
    importLayout.setVisibility(View.GONE);
    labelQuickLayout.setVisibility(View.GONE);
    labelWidgetLayout.setVisibility(View.GONE);
    labelImportLayout.setVisibility(View.GONE);
    importLayout.startAnimation(hideLayoutAnimation);
    labelQuickLayout.startAnimation(hideLayoutAnimation);
    labelWidgetLayout.startAnimation(hideLayoutAnimation);
    labelImportLayout.startAnimation(hideLayoutAnimation);
    mainFab.startAnimation(fabRotateBackAnim);
  }

  /**
   * Shows a detailed-view of details on the reminder feature.
   *
   * @param reminderType Type of the reminder feature.
   */
  private void showFeatureInfo(String reminderType) {
    // Create custom dialog object
    View view = getLayoutInflater().inflate(com.mobitronix.gauravchauhan.phoneCallReminderPlanner.free.R.layout.pop_up_menu_items_common_layout, null);
    AlertDialog.Builder builder = new AlertDialog.Builder(this);
    builder.setView(view);
    final AlertDialog dialog = builder.create();

    // Show dialog
    dialog.show();

    // Initialize the views
    TextView header = dialog.findViewById(com.mobitronix.gauravchauhan.phoneCallReminderPlanner.free.R.id.textView_header);
    TextView message = dialog.findViewById(com.mobitronix.gauravchauhan.phoneCallReminderPlanner.free.R.id.textView_message);
    Button okButton = dialog.findViewById(com.mobitronix.gauravchauhan.phoneCallReminderPlanner.free.R.id.button_ok);

    // Set click listener on button
    View.OnClickListener clickListener = new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // The listener is attached only to the OK button, and it dismisses the dialog only for
        // that id.
        if (v.getId() == com.mobitronix.gauravchauhan.phoneCallReminderPlanner.free.R.id.button_ok) {
          dialog.dismiss();
        }
      }
    };

    String headerText = "";
    String messageText = "";
    // Choose the respective message depending on the chosen feature
    switch (reminderType) {
      case "PhoneCall":
        headerText = "Detailed phone call reminder";
        messageText = "Create a phone call reminder with detailed options :\n\n" +
                "1) Various recurring options\n" +
                "2) Options like alarm ringtone/volume/volume fade-in/snooze etc. " +
                "will be pre-loaded with values specified in app settings.\n\n" +
                "You can customize these options for each reminder.";
        break;
      case "QuickAlarm":
        headerText = "Quick reminder";
        messageText = "Create a non-recurring, one-time quick reminder.\n\n" +
                "Values for options like ringtone/volume/volume fade-in/snooze will be picked up from app settings.";
        break;
      case "AppWidget":
        headerText = "Widget";
        messageText = "\nYou can add this app's widget to your home screen, for quickly " +
                "setting up a call reminder.\n\n" +
                "1. Long tap/press on an empty area in your home screen.\n" +
                "2. \"Widgets\" icon would pop up. Click on it.\n" +
                "3. Scroll downwards util you find widget for \"Schedule phone calls PRO\" app.\n" +
                "4. Tap on the widget & drop it on your home screen.";
        break;
      default:
        break;
    }
    header.setText(headerText);
    message.setText(messageText);
    okButton.setOnClickListener(clickListener);
  }

  private Intent contactIntent;
  //for updating contacts
  private void updateContactList() {
   //Update the contacts' list if it was never updated or the last update was at least 24 hours back
    long lastContactListUpdate = PreferenceManager.getDefaultSharedPreferences(MainActivity.this).getLong("contacts_list_update_millis",0);
    // Refreshes when 24 hours (86,400,000 ms) or more have passed. For example, a last update at
    // 1,000,000 ms and a current time of 87,400,000 ms give exactly 86,400,000 ms, so it
    // refreshes. A stored value of 0 is the default for a key that was never written.
    if(System.currentTimeMillis() - lastContactListUpdate >=TimeUnit.HOURS.toMillis(24) || lastContactListUpdate == 0) {
       // Below API 23 (M), permissions are granted at install time, so the runtime check is
       // treated as passed.
       boolean hasContactPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED || Build.VERSION.SDK_INT < Build.VERSION_CODES.M;
      if (hasContactPermission) {
        contactIntent = new Intent(this, ContactListStoreService_foreground.class);
        // A second staleness gate, separate from the timestamp check above; both must pass before
        // the service is started.
        if (ContactListStoreService_foreground.isContactsUpdateStale(this)) {
          // The update is marked before the service starts, not after it finishes.
          ContactListStoreService_foreground.markContactsUpdated(this);

          // From Android O on, a background-started service must be started with
          // startForegroundService, and it must then call startForeground within a few seconds.
          if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            startForegroundService(contactIntent);
          } else {
            startService(contactIntent);
          }
        }
      }
    }
  }
    /**
     * Preference keys. Changing any of them makes previously stored values unreachable.
     */
    private static final String SHOW_RATING_PROMPT = "show_rating_prompt";
    private static final String RATING_PROMPT_TIMESTAMP = "rating_prompt_timestamp";
    private static final String AUTO_START_PROMPT_COUNT = "auto_start_prompt_count";
    private static final String quickGlanceOption = "quick_glance_option";
    private RadioGroup quickGlanceGroup;
    private RadioButton todayRadioButton;
    private RadioButton tomorrowRadioButton;
    private RadioButton resetRadioButton;

    // Hides the floating button when the contacts list was never updated, or when more than
    // 48 hours have passed since the stored widget time.
    private void updateFloatingButtonVisibility() {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        long widgetMillis = sharedPreferences.getLong("widget_millis", 0L);
        boolean contactsUpdated = false;
        sharedPreferences.getBoolean("quickAlarmActivity_opened_flag", false);
        // The button is hidden as long as the contacts list update time was never stored.
        if (sharedPreferences.getLong("contacts_list_update_millis", 0L) == 0L) {
            floatingButton.setVisibility(View.GONE);
        } else {
            contactsUpdated = true;
        }
        // A stored widget time of 0 means none was ever recorded, so the 48-hour rule does not
        // hide the button. 48 hours is 172,800,000 ms.
        if (contactsUpdated && widgetMillis != 0L
                && System.currentTimeMillis() - widgetMillis > TimeUnit.HOURS.toMillis(48L)) {
            floatingButton.setVisibility(View.GONE);
        }
    }

    /**
     * Pushes one widget update per install. The flag is written only after updateWidget returns.
     */
    private void updateHomeScreenWidgetOnce() {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        if (!sharedPreferences.getBoolean("oneTime_updateHomeScreenWidget_flag", false)) {
            updateWidget(this, 0);
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putBoolean("oneTime_updateHomeScreenWidget_flag", true);
            editor.apply();
        }
    }

    // One-time update of the stored sort/filter row.
    private void initSortFilterSettings() {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        // A value of 0 means the migration has not run yet, and it is set to 1 once the row has
        // been written.
        if (sharedPreferences.getLong("update_sort_filter_settings", 0L) == 0L) {
            Realm realm = Realm.getDefaultInstance();
            // The reserved sort/filter row must already exist, because findFirst returns null when
            // no row matches.
            ReminderRecord sortFilterRow = realm.where(ReminderRecord.class)
                    .equalTo("input", "!$&)@%*#^(sortFilterRow").findFirst();
            // Realm only allows changes to a managed object inside a write transaction, so both
            // setters sit between begin and commit.
            realm.beginTransaction();
            sortFilterRow.setSortBoundStart(5);
            sortFilterRow.setSortBoundEnd(1);
            realm.commitTransaction();
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putLong("update_sort_filter_settings", 1L);
            editor.apply();
        }
    }

    private void showQuickGlanceDialog() {
        LayoutInflater inflater = getLayoutInflater();
        View view = inflater.inflate(R.layout.quick_glance_dialog_layout, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setView(view);
        AlertDialog alertDialog = builder.create();

        // Display the Alertdialog
        alertDialog.show();

        int option = getQuickGlanceOption(this);
        TextView sortByTextView = (TextView) alertDialog.findViewById(R.id.textView_sortBy_permanent);


        Button button = (Button) alertDialog.findViewById(R.id.button_apply_permanent);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v.getId() == R.id.button_apply_permanent) {
                    alertDialog.dismiss();
                }

            }
        });
        // The list is cleared first so that reopening the dialog does not append a second set of
        // entries.
        namesList.clear();
        namesList.add("Today");
        namesList.add("Tomorrow");
        namesList.add("Reset");


        categoryAdapter = new ArrayAdapter<String>(this, R.layout.spinner_layout_sort_filter, namesList);

        statusText = (TextView) alertDialog.findViewById(R.id.textView_quick_alarm_options);
        optionsSpinner = (Spinner) alertDialog.findViewById(R.id.spinner_quick_alarm_options);
        optionsSpinner.setOnItemSelectedListener(dateSelectedListener);
        optionsSpinner.setAdapter(categoryAdapter);
        categoryAdapter.setDropDownViewResource(R.layout.spinner_text_view_sort_filters);
        // statusText is replaced here by the adapter's view for position 0, and it is this view
        // that receives the font below.
        statusText = (TextView) categoryAdapter.getView(0, null, optionsSpinner);


        quickGlanceGroup = (RadioGroup) alertDialog.findViewById(R.id.radioGroup_quickGlance);
        todayRadioButton = (RadioButton) alertDialog.findViewById(R.id.radioButton_Today);
        tomorrowRadioButton = (RadioButton) alertDialog.findViewById(R.id.radioButton_Tomorrow);

        resetRadioButton = (RadioButton) alertDialog.findViewById(R.id.radioButton_reset);

            // The stored option must be 0, 1 or 2. Option 0 (Reset) checks the third radio child
            // and hides the reset button. Options 1 and 2 check child option - 1, which relies on
            // the layout order Today, Tomorrow, Reset.
            if (option == 0) {
                RadioButton b = (RadioButton) quickGlanceGroup.getChildAt(2);
                b.setChecked(true);

                resetRadioButton.setVisibility(View.GONE);
            } else {
                RadioButton b = (RadioButton) quickGlanceGroup.getChildAt(option - 1);
                b.setChecked(true);


                resetRadioButton.setVisibility(View.VISIBLE);
            }


        // Each choice applies its filter, stores the option so the next opening restores it, and
        // then closes the dialog.
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.radioButton_Today:
                        applyDateFilter(1);
                        saveQuickGlanceOption(MainActivity.this, 1);
                        break;
                    case R.id.radioButton_Tomorrow:
                        applyDateFilter(2);
                        saveQuickGlanceOption(MainActivity.this, 2);
                        break;
                    // Reset reapplies the saved sort/filter set and stores option 0.
                    case R.id.radioButton_reset:
                        ArrayList<Integer> easyDayList = MyApplication.loadSortFilter();
                        applyFilters(easyDayList);

                        saveQuickGlanceOption(MainActivity.this, 0);
                        break;

                }
                alertDialog.dismiss();
            }
        };
        todayRadioButton.setOnClickListener(listener);
        tomorrowRadioButton.setOnClickListener(listener);
        resetRadioButton.setOnClickListener(listener);
        // Spinner positions differ from option values: option 1 maps to position 0, option 2 to 1,
        // and option 0 to 2. Other values select nothing and apply no filter.
        switch (option) {
            case 0:

                // setSelection runs before getSelectedView below, so the colour is applied to the
                // entry matching the stored option.
                optionsSpinner.setSelection(2, true);
                selectedFilter = "Reset";

                ArrayList<Integer> easyDayList = MyApplication.loadSortFilter();
                applyFilters(easyDayList);

                break;
            case 1:
                optionsSpinner.setSelection(0, true);
                selectedFilter = "Today";
                applyDateFilter(1);
                break;
            case 2:
                optionsSpinner.setSelection(1, true);
                selectedFilter = "Tomorrow";
                applyDateFilter(2);
                break;
        }

        ((TextView) optionsSpinner.getSelectedView()).setTextColor(ContextCompat.getColor(this, R.color.colorGroupButtonsSelectedOnLight));
        /************************************ set custom fonts for all views ****************************************/

        ViewStyler.applyBoldFonts(this, statusText);

        TextView textView1 = (TextView) alertDialog.findViewById(R.id.textView_filters_permanent);

    }

    /**
     * The value is stored as 0 = Reset, 1 = Today, 2 = Tomorrow, matching applyDateFilter's
     * argument for 1 and 2.
     */
    public static void saveQuickGlanceOption(Context context, int option) {
        SharedPreferences sharedPreference = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = sharedPreference.edit();
        editor.putInt(quickGlanceOption, option);
        editor.apply();
    }

    public static int getQuickGlanceOption(Context context) {

        SharedPreferences sharedPreference = PreferenceManager.getDefaultSharedPreferences(context);
        // Defaults to 0 (Reset) when nothing has been saved yet.
        int a = sharedPreference.getInt(quickGlanceOption, 0);
        return a;
    }

    /**
     * The timestamp is saved when the prompt is shown, not when it is answered, so "Later" still
     * counts as a showing.
     */
    private void showRatingPrompt() {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(MainActivity.this);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        long timeInMillis = System.currentTimeMillis();
        editor.putLong(RATING_PROMPT_TIMESTAMP, timeInMillis);
        editor.apply();
        String msg = "     \n\nPlease rate & support us on play store.\n\n";
        SpannableStringBuilder builder = buildRatingMessage(msg);


        AlertDialog.Builder ad = new AlertDialog.Builder(this, R.style.MaterialThemeAlertDialog);

        // Not cancelable, so the user must choose a button. Only the positive button turns
        // SHOW_RATING_PROMPT off, and "Later" leaves it as it was.
        ad.setMessage(builder)
                .setCancelable(false)
                .setPositiveButton(R.string.positive_button_rate_us, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(MainActivity.this);
                        SharedPreferences.Editor editor = sharedPreferences.edit();
                        editor.putBoolean(SHOW_RATING_PROMPT, false);
                        editor.apply();
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse("market://details?id=com.example.phoneCallReminderPlanner.free"));
                        startActivity(intent);
                    }
                }).setNegativeButton("Later  ", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        // The message view and buttons are looked up only after show(), because the dialog's
        // content is installed when it is first shown.
        AlertDialog alertDialog = ad.show();
        TextView textView = (TextView) alertDialog.findViewById(android.R.id.message);
        textView.setTextColor(ContextCompat.getColor(this, R.color.colorPurchaseDialogtext));
        ViewStyler.applyBoldFonts(this, textView);
        Button positiveButton = alertDialog.getButton(AlertDialog.BUTTON_POSITIVE);
        Button negativeButton = alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE);
        Button neutralButton = alertDialog.getButton(AlertDialog.BUTTON_NEUTRAL);
        negativeButton.setTextColor(ContextCompat.getColor(this, R.color.colorDullBlackAlpha_repeatingAlarms));
        positiveButton.setTextColor(ContextCompat.getColor(this, R.color.colorDateTimeBg));
        negativeButton.setAllCaps(false);
        positiveButton.setAllCaps(false);
        neutralButton.setAllCaps(false);
        negativeButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);
        positiveButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);
        ContextCompat.getDrawable(this, R.drawable.alert_dialog_bg_buttons);

        ViewStyler.applyBoldFonts(this, positiveButton, negativeButton, neutralButton);


    }

    /**
     * The first five characters of msg are covered by star images, so msg must be at least 5
     * characters long, or setSpan throws. The leading spaces in the rating text exist to carry
     * these stars.
     */
    private SpannableStringBuilder buildRatingMessage(String msg) {
        SpannableStringBuilder builder = new SpannableStringBuilder(msg + "");
        Drawable d = ContextCompat.getDrawable(this, R.drawable.ic_star_rate_us_yellow);
        // ImageSpan draws using the drawable's bounds, so they are set to its intrinsic size.
        // Without this the stars would have zero size.
        d.setBounds(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
        ImageSpan star_1 = new ImageSpan(d, DynamicDrawableSpan.ALIGN_BASELINE);
        ImageSpan star_2 = new ImageSpan(d, DynamicDrawableSpan.ALIGN_BASELINE);
        ImageSpan star_3 = new ImageSpan(d, DynamicDrawableSpan.ALIGN_BASELINE);
        ImageSpan star_4 = new ImageSpan(d, DynamicDrawableSpan.ALIGN_BASELINE);
        ImageSpan star_5 = new ImageSpan(d, DynamicDrawableSpan.ALIGN_BASELINE);
        builder.setSpan(star_1, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(star_2, 1, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(star_3, 2, 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(star_4, 3, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(star_5, 4, 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Bold covers everything except the last character. For a 10-character message that is
        // indices 0..8.
        builder.setSpan(new StyleSpan(Typeface.BOLD), 0, builder.length() - 1, 0);
        return builder;
    }

    public static void incrementAutoStartPromptCount(Context context) {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        int Count = sharedPreferences.getInt(AUTO_START_PROMPT_COUNT, 0);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        Count++;
        editor.putInt(AUTO_START_PROMPT_COUNT, Count);
        editor.apply();
    }

    /**
     * Only moves the stored value from 0 (or missing) to 1. Later calls never change it.
     */
    public static void initPreviousReminderCount(Context context) {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        int Count = sharedPreferences.getInt("previous_reminder_count", 0);
        if (Count == 0) {
            SharedPreferences.Editor editor = sharedPreferences.edit();
            Count++;
            editor.putInt("previous_reminder_count", Count);
            editor.apply();
        }
    }

    /**
     * The counter runs 0 -> 1 with no dialog, then 1 -> 2 and 2 -> 3 with a dialog each time. So
     * the dialog shows on the second and third calls only, and never once the count reaches 3.
     */
    public static void showAutoStartPromptIfNeeded(Context context) {
        int count = PreferenceManager.getDefaultSharedPreferences(context).getInt(AUTO_START_PROMPT_COUNT, 0);
        if (count > 0 && count <= 2) {
            showAutoStartDialog(context);
            // Always true here because the outer condition already limits count to 1..2.
            if (count <= 2)
                incrementAutoStartPromptCount(context);
        }
        if (count == 0) {
            incrementAutoStartPromptCount(context);
        }
    }

    /**
     * True only while the counter is 0 or 1, so the answer turns false after the first dialog has
     * been shown.
     */
    public static boolean shouldShowAutoStartPrompt(Context context) {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);

        int Count = sharedPreferences.getInt(AUTO_START_PROMPT_COUNT, 0);
        return Count <= 1 ? true : false;
    }

    public static void showAutoStartDialog(Context context) {
        AlertDialog.Builder ad = new AlertDialog.Builder(context, R.style.MaterialThemeAlertDialog);

        ad.setMessage("\nPlease ensure that \"Auto-start\" permission is enabled for this app to function correctly.\n\nClick on \"Proceed\" button to take you to auto-start permission settings.\nIgnore if already done.\n\n\n\n")
                .setCancelable(false).setPositiveButton("PROCEED", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                openAutoStartSettings(context);

            }
        }).setNegativeButton("     IGNORE    ", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        AlertDialog alertDialog = ad.show();
        TextView textView = (TextView) alertDialog.findViewById(android.R.id.message);
        textView.setTextColor(ContextCompat.getColor(context, R.color.colorPurchaseDialogtext));
        //Applying font style
        ViewStyler.applyBoldFonts(context, textView);
        Button positiveButton = alertDialog.getButton(AlertDialog.BUTTON_POSITIVE);
        Button negativeButton = alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE);
        negativeButton.setTextColor(ContextCompat.getColor(context, R.color.colorDullBlackHalfTransparent));
        positiveButton.setTextColor(ContextCompat.getColor(context, R.color.colorTitle_backupDialog));
        negativeButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        positiveButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        ContextCompat.getDrawable(context, R.drawable.alert_dialog_bg_buttons);

    }

    /**
     * Only a few known manufacturers get an explicit settings component. On any other device the
     * intent is left with no component or action.
     */
    public static void openAutoStartSettings(Context context) {
        try {
            Intent intent = new Intent();
            String manufacturer = Build.MANUFACTURER;
            if ("xiaomi".equalsIgnoreCase(manufacturer)) {
                intent.setComponent(new ComponentName("com.miui.securitycenter", "com.miui.permcenter.autostart.AutoStartManagementActivity"));
            } else if ("oppo".equalsIgnoreCase(manufacturer)) {
                intent.setComponent(new ComponentName("com.coloros.safecenter", "com.coloros.safecenter.permission.startup.StartupAppListActivity"));
            } else if ("vivo".equalsIgnoreCase(manufacturer)) {
                intent.setComponent(new ComponentName("com.vivo.permissionmanager", "com.vivo.permissionmanager.activity.BgStartUpManagerActivity"));
            } else if ("Letv".equalsIgnoreCase(manufacturer)) {
                intent.setComponent(new ComponentName("com.letv.android.letvsafe", "com.letv.android.letvsafe.AutobootManageActivity"));
            } else if ("Honor".equalsIgnoreCase(manufacturer)) {
                intent.setComponent(new ComponentName("com.huawei.systemmanager", "com.huawei.systemmanager.optimize.process.ProtectActivity"));
            }
            // The activity is started only if something resolves, so a settings screen missing on
            // this device does not launch anything.
            List<ResolveInfo> list = context.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
            if (list.size() > 0) {
                context.startActivity(intent);
            }
        } catch (Exception e) {
            Log.e("exc", String.valueOf(e));
        }
    }

    public static boolean shouldShowReminderPrompt(Context context) {

        boolean reminderLimitFlag;
        // The two reserved marker rows are excluded so that they are never counted as reminders.
        RealmQuery<ReminderRecord> dbRecords = Realm.getDefaultInstance().where(ReminderRecord.class)
                .notEqualTo("input", "!$&)@%*#^(SettingsRow").notEqualTo("input", "!$&)@%*#^(sortFilterRow");
        // Pending means rows whose "completed" field is 0.
        long pendingReminders = dbRecords.equalTo("completed", 0).count();
        int a = PreferenceManager.getDefaultSharedPreferences(context).getInt("alarmId", 0);
        // Any number of pending reminders is allowed while the stored "alarmId" is at most 60.
        // Above that, at most 2 pending reminders are allowed. For example, alarmId 61 with 3
        // pending gives false, and alarmId 40 with 10 pending gives true.
        boolean numberOfReminder = a <= 60 ? true : pendingReminders <= 2;
        // When this check passes, the alarmId rule above decides. Otherwise only the pending-count
        // rule applies, whatever alarmId is.
        if (AlarmTriggeredActivity.isFeatureWithinLimit(context, 15)) {
            reminderLimitFlag = numberOfReminder;
        } else {
            reminderLimitFlag = pendingReminders <= 2 ? true : false;
        }
        return reminderLimitFlag;
    }}
