package com.example.gauravchauhan.phoneCallReminderPlanner.Activity;

import android.app.SearchManager;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.speech.tts.TextToSpeech;
import android.text.SpannableStringBuilder;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import com.example.gauravchauhan.phoneCallReminderPlanner.Application.MyApplication;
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
import com.example.gauravchauhan.phoneCallReminderPlanner.helper.ContactHelper;
import com.example.gauravchauhan.phoneCallReminderPlanner.helper.DateHelper;
import com.example.gauravchauhan.phoneCallReminderPlanner.helper.ReminderExporter;
import com.example.gauravchauhan.phoneCallReminderPlanner.helper.ReminderImporter;
import com.example.gauravchauhan.phoneCallReminderPlanner.helper.ReminderScheduler;
import com.example.gauravchauhan.phoneCallReminderPlanner.helper.SpeechHelper;
import com.example.gauravchauhan.phoneCallReminderPlanner.helper.ViewStyler;
import com.example.gauravchauhan.phoneCallReminderPlanner.model.ReminderRecord;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.c_2;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import io.realm.s;
import java.text.SimpleDateFormat;
import java.util.ArrayList;

/**
 * Main list screen. It implements every callback interface itself, so helpers and list widgets
 * given this activity report back to it directly.
 */
public class MainActivity extends AppCompatActivity implements ReminderSource, SnoozeListener, ListLoadListener,
        ToggleListener, ReminderAddListener, ReminderUpdateListener, ReminderCopyListener, ReminderChangeListener,
        ReminderMoveListener, DayListener, ContactListener, DismissListener, Archivable, Dismissable, Selectable {

    // Styled text that sorts by its order value.
    public class OrderedSpanItem implements Comparable {
        /**
         * Inner, non-static class: each item keeps a reference to its MainActivity and can only be
         * created through an activity instance.
         */
        SpannableStringBuilder text;
        int order;

        @Override
        public int compareTo(Object other) {
            // The raw Comparable accepts any object, but this cast throws ClassCastException for
            // anything that isn't an OrderedSpanItem. A list mixing these with the other item
            // classes cannot be sorted.
            return compareOrder((OrderedSpanItem) other);
        }

        public OrderedSpanItem(SpannableStringBuilder text, int order) {
            this.text = text;
            this.order = order;
        }

        public SpannableStringBuilder getText() {
            return text;
        }

        /**
         * Ascending by order, and equal orders give 0. It uses explicit comparisons instead of
         * subtraction so extreme values cannot overflow. Subtracting Integer.MIN_VALUE from 1
         * would wrap to a negative number and sort 1 before it.
         */
        public int compareOrder(OrderedSpanItem other) {
            int own = order;
            int others = other.order;
            if (own < others) {
                return -1;
            }
            if (own > others) {
                return 1;
            }
            return 0;
        }
    }

    // Styled text that sorts by its position value.
    public class PositionedSpanItem implements Comparable {
        SpannableStringBuilder text;
        int order;

        @Override
        public int compareTo(Object other) {
            // Only another PositionedSpanItem is accepted; any other type throws
            // ClassCastException during a sort.
            return compareOrder((MainActivity.PositionedSpanItem) other);
        }

        public PositionedSpanItem(SpannableStringBuilder text, int order) {
            this.text = text;
            this.order = order;
        }

        public SpannableStringBuilder getText() {
            return text;
        }

        /**
         * Same ascending rule as OrderedSpanItem. For example, orders 3 and 7 give -1, 7 and 3
         * give 1, and 5 and 5 give 0.
         */
        public int compareOrder(MainActivity.PositionedSpanItem other) {
            int own = order;
            int others = other.order;
            if (own < others) {
                return -1;
            }
            if (own > others) {
                return 1;
            }
            return 0;
        }
    }

    // Plain text that sorts by its order value.
    public class OrderedTextItem implements Comparable {
        String text;
        int order;

        @Override
        public int compareTo(Object other) {
            // Only another OrderedTextItem is accepted; any other type throws ClassCastException
            // during a sort.
            return compareOrder((MainActivity.OrderedTextItem) other);
        }

        public OrderedTextItem(String text, int order) {
            this.text = text;
            this.order = order;
        }

        public String getText() {
            return text;
        }

        /**
         * Ascending by order without subtraction, so no int overflow. Equal orders compare as 0,
         * and the sort may keep them in either order.
         */
        public int compareOrder(MainActivity.OrderedTextItem other) {
            int own = order;
            int others = other.order;
            if (own < others) {
                return -1;
            }
            if (own > others) {
                return 1;
            }
            return 0;
        }
    }

    // Intervals in milliseconds: 1, 15, 30 and 60 minutes.
    private static final long[] INTERVALS_MS = {60000L, 900000L, 1800000L, 3600000L};
    private TextView groupLabel;
    private Spinner groupSpinner;
    private String selectedGroup;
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
    private boolean fabMenuOpen;
    private AlertDialog filterDialog;
    private AlarmPlusRecyclerView reminderList;
    private io.realm.j realm;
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
    private s<ReminderRecord> reminders;
    private s<ReminderRecord> filteredReminders;
    private ViewStyler viewStyler;
    private View headerView;
    private ImageView headerImage;
    private TextView headerText;
    private int reminderCount;
    private ArrayList<String> contactNames;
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
    private boolean statusTouched;
    private TextView statusSelectedView;
    private ArrayAdapter<String> repeatAdapter;
    private TextView repeatLabel;
    private Spinner repeatSpinner;
    private boolean repeatTouched;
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
    c_2 adRequest;
    boolean adLoaded;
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
            // Index and text are stored together and must stay in step. Both come from the same
            // position.
            MainActivity.this.selectedGroupIndex = position;
            // toString() is called on the adapter item, so a null entry in the group list would
            // throw here.
            MainActivity.this.selectedGroup = parent.getItemAtPosition(position).toString();
            // Clears the flag set by groupTouchListener. Each new touch sets it again, so it marks
            // only touches made since the last selection.
            MainActivity.this.groupTouched = false;
            // Tint the selected item once the spinner has laid it out
            MainActivity.this.groupSpinner.post(new Runnable() {
                @Override
                public void run() {
                    TextView selectedView = (TextView) MainActivity.this.groupSpinner.getSelectedView();
                    // getSelectedView() can return null, for example when the adapter is empty, so
                    // the tint is skipped then.
                    if (selectedView != null) {
                        selectedView.setTextColor(ContextCompat.getColor(MainActivity.this,
                                com.mobitronix.gauravchauhan.phoneCallReminderPlanner.free.R.color.colorGroupButtonsSelected));
                    }
                }
            });
            MainActivity activity = MainActivity.this;
            // Read right away, unlike the posted tint above, so this may be the view from before
            // the spinner's next layout pass.
            activity.groupSelectedView = (TextView) activity.groupSpinner.getSelectedView();
            TextView[] views = {MainActivity.this.groupSelectedView};
            ViewStyler.styleSelected(MainActivity.this, views);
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
            MainActivity.this.dateSpinner.post(new Runnable() {
                @Override
                public void run() {
                    TextView selectedView = (TextView) MainActivity.this.dateSpinner.getSelectedView();
                    if (selectedView != null) {
                        selectedView.setTextColor(ContextCompat.getColor(MainActivity.this,
                                com.mobitronix.gauravchauhan.phoneCallReminderPlanner.free.R.color.colorGroupButtonsSelected));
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
                        ArrayList<Integer> list = MyApplication.getDefaultFilters();
                        MainActivity.this.applyFilters(list);
                        break;
                    }
                // Any other position keeps the adapter text from above and applies no filter.
                default:
                    break;
            }
            MainActivity activity = MainActivity.this;
            // Styling runs for every position, including ones with no filter action.
            activity.dateSelectedView = (TextView) activity.dateSpinner.getSelectedView();
            TextView[] views = {MainActivity.this.dateSelectedView};
            ViewStyler.styleSelected(MainActivity.this, views);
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
            MainActivity.this.filterSpinner.post(new Runnable() {
                @Override
                public void run() {
                    TextView selectedView = (TextView) MainActivity.this.filterSpinner.getSelectedView();
                    // Skipped when the spinner has no selected view yet.
                    if (selectedView != null) {
                        selectedView.setTextColor(ContextCompat.getColor(MainActivity.this,
                                com.mobitronix.gauravchauhan.phoneCallReminderPlanner.free.R.color.colorGroupButtonsSelected));
                    }
                }
            });
            MainActivity activity = MainActivity.this;
            activity.filterSelectedView = (TextView) activity.filterSpinner.getSelectedView();
            TextView[] views = {MainActivity.this.filterSelectedView};
            ViewStyler.styleSelected(MainActivity.this, views);
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {}
    };
    private View.OnTouchListener filterTouchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View view, MotionEvent event) {
            MainActivity.this.filterTouched = true;
            // Returns false so the spinner still receives the touch and opens normally.
            return false;
        }
    };
    boolean backPressedOnce = false;
    private boolean fabMenuVisible = false;
    final String logTag;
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
    private View.OnTouchListener statusTouchListener;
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
    private View.OnTouchListener categoryTouchListener;
    private ArrayList<String> categoryItems;
    private String selectedCategory;
    private AdapterView.OnItemSelectedListener durationSelectedListener;
    private View.OnTouchListener durationTouchListener;
    private View.OnClickListener fromDateClickListener;
    private View.OnClickListener toDateClickListener;
    private ReminderScheduler reminderScheduler;
    private ReminderImporter reminderImporter;
    private ReminderExporter reminderExporter;
    private io.realm.l remindersChangeListener;
    private io.realm.l filteredChangeListener;
    private SpeechHelper speechHelper;
    private ContactHelper contactHelper;
    private DateHelper dateHelper;
    private BroadcastReceiver refreshReceiver;
}
