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

import androidx.appcompat.app.e;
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
import io.realm.s;
import io.realm.t;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

/**
 * Main screen. It lists reminders, runs search and the sort/filter dialog, and handles permission
 * results. The two marker input values are excluded from every reminder query here, so they never
 * show up as reminders.
 */
public class MainActivity extends e implements ReminderSource,
        SnoozeListener, ListLoadListener, ToggleListener, ReminderAddListener, ReminderUpdateListener, ReminderCopyListener, ReminderChangeListener, ReminderMoveListener, DayListener, ContactListener, DismissListener, Archivable, Dismissable, Selectable
{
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


    private TextView headerText;
    private Spinner sortSpinner;
    private TextView footerView;
    private String statusText;


    private ArrayList<String> filterOptions = new ArrayList<>();

    /**
     * Must equal one of the four filter labels exactly. The apply button maps the label back to
     * codes 4–7 by string comparison.
     */
    private String selectedFilter = "All";
    private ArrayAdapter<String> listAdapter;
    private TextView filtersLabel;
    private TextView alarmDueDateFilterLabel;
    private Spinner alarmDueDateFilterSpinner;
    private TextView filterSelectedView;


    private Intent contactServiceIntent;

    private Button actionButton;
    private FloatingActionButton addAlarmFab2;
    private FloatingActionButton fabQuick;
    private FloatingActionButton fabWidget;
    private FloatingActionButton fourthFab;
    private io.realm.j realm;
    private Animation menuShowAnim;
    private CardView basicAlarmCard;
    private CardView advancedAlarmCard;
    private CardView cardWidgetOption;
    private CardView cardImport;
    private CardView alarmCard;
    private FloatingActionButton mainFab;


    private boolean loadingShowing;
    private TextView loadingMessageView;
    private androidx.appcompat.app.d loadingDialog;
    private s<ReminderRecord> alarmResults;
    private s<ReminderRecord> permanentResults;
    private ViewStyler alarmAdapter;


    private MenuItem textFileMenuItem;
    private MenuItem settingsMenuItem;
    private MenuItem quickGlanceMenuItem;

    private String queryString;
    private String pendingText;
    private boolean hasSavedSearch;
    private boolean searchOnResume;
    private String searchInput;


    private SearchManager searchManager;
    private MenuItem searchMenuItem;
    private SearchView searchView;


    private boolean searchExpanded;
    private boolean sortPermissionPending;
    private boolean alarmPermissionPending;
    private boolean importRequested;
    private boolean reloadPending;
    private io.realm.l resultsListener;
    private io.realm.l permanentResultsListener;

    AdView adView;
    TextView emptyView;

    Animation fadeInAnimation;
    Animation fadeOutAnimation;
    private Button cancelButton2;
    private Button actionButton2;
    private ArrayAdapter<String> listAdapter2;

    /**
     * Records that the user touched the sort spinner. Returning false lets the spinner still
     * handle the touch and open as usual.
     */
    private View.OnTouchListener firstTouchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View view, MotionEvent motionEvent) {
            isFilterSet = true;

            return false;
        }
    };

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
    boolean firstLoad = true;
    boolean dialogShown = false;
    boolean fabMenuOpen = false;
    private boolean contactsRequested = false;
    final String tag;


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

            alarmResults = realm.a(ReminderRecord.class)
                    .b("input", "!$&)@%*#^(SettingsRow")
                    .b("input", "!$&)@%*#^(sortFilterRow")
                    .a("dateScheduled", listObj.get(0) + TimeUnit.HOURS.toMillis(24))
                    .b("dateScheduled", t.ASCENDING);
        } else if (indexInt == 1) {

            alarmResults = realm.a(ReminderRecord.class)
                    .b("input", "!$&)@%*#^(SettingsRow")
                    .b("input", "!$&)@%*#^(sortFilterRow")
                    .a("dateScheduled", listObj.get(0), listObj.get(1))
                    .b("dateScheduled", t.ASCENDING);
        }

        // Any index other than 1 or 2 leaves alarmResults unchanged. The listener is then added to
        // whatever results were there before.
        updateFabVisibility();
        alarmResults.a(resultsListener);
    }

    /**
     * Both branches hide actionButton and make the same fab and card calls. The only difference is
     * that shouldShowRateDialog runs only when at least one non-marker reminder exists and the fab
     * menu is open.
     */
    private void updateFabVisibility() {
        if (!realm.a(ReminderRecord.class)
                .b("input", "!$&)@%*#^(SettingsRow")
                .b("input", "!$&)@%*#^(sortFilterRow")
                .e().isEmpty()) {

            actionButton.setVisibility(View.GONE);
            DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
            // When this returns true for the start side, the method returns early and no fab or
            // card is touched.
            if (drawer.g(Gravity.START)) {
                return;
            } else {
                mainFab.b();
                // The option cards and secondary fabs are handled only while the fab menu is
                // marked open.
                if (fabMenuOpen == true) {
                    basicAlarmCard.setVisibility(View.VISIBLE);
                    advancedAlarmCard.setVisibility(View.VISIBLE);
                    cardWidgetOption.setVisibility(View.VISIBLE);
                    cardImport.setVisibility(View.VISIBLE);
                    alarmCard.setVisibility(View.VISIBLE);

                    addAlarmFab2.b();
                    fabQuick.b();
                    fabWidget.b();
                    fourthFab.b();

                    shouldShowRateDialog();

                }
            }
        } else {
            actionButton.setVisibility(View.GONE);
            DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
            if (drawer.g(Gravity.START)) {
                return;
            } else {
                mainFab.b();
                if (fabMenuOpen == true) {
                    basicAlarmCard.setVisibility(View.VISIBLE);
                    advancedAlarmCard.setVisibility(View.VISIBLE);
                    cardWidgetOption.setVisibility(View.VISIBLE);
                    cardImport.setVisibility(View.VISIBLE);
                    alarmCard.setVisibility(View.VISIBLE);

                    addAlarmFab2.b();
                    fabQuick.b();
                    fabWidget.b();
                    fourthFab.b();

                }
            }
        }
    }




    /**
     * Unfiltered by date: every reminder except the marker rows. The listener is attached to these
     * results.
     */
    private void queryPermanentResults() {
        permanentResults = realm.a(ReminderRecord.class)
                .b("input", "!$&)@%*#^(SettingsRow")
                .b("input", "!$&)@%*#^(sortFilterRow")
                .e();
        permanentResults.a(permanentResultsListener);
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

        // The first callback only stores the query and returns true. The second returns false, so
        // typing alone does not change the list here.
        SearchView.c queryListener = new SearchView.c() {
            @Override
            public boolean b(String query) {
                queryString = query;
                return true;
            }
            @Override
            public boolean a(String newText) {
                return false;
            }
        };
        searchView.setOnQueryTextListener(queryListener);

        androidx.core.h.h.a(searchMenuItem, new androidx.core.h.h.a_2() {
            @Override
            public boolean a(MenuItem item) {
                // While search is expanded, the other three menu items are hidden.
                textFileMenuItem.setVisible(false);
                settingsMenuItem.setVisible(false);
                quickGlanceMenuItem.setVisible(false);
                searchExpanded = true;
                return true;
            }

            @Override
            public boolean b(MenuItem item) {
                boolean expanded = searchExpanded;
                // The second callback re-applies the currently active filters from MyApplication.
                ArrayList<Integer> filters = MyApplication.getActiveFilters();
                applyFilters(filters);
                return true;
            }
        });

        // Restores a saved search when the menu is rebuilt; nothing happens unless pendingText is
        // non-empty.
        if (hasSavedSearch) {
            androidx.core.h.h.a(searchMenuItem);

            if (pendingText != null && pendingText.length() > 0) {
                if (searchOnResume) {
                    // Case-insensitive match on searchInput, newest due date first, excluding the
                    // marker rows. The adapter is handed the new results before the text is put
                    // back.
                    alarmResults = realm.a(ReminderRecord.class)
                            .c("input", searchInput, io.realm.e.INSENSITIVE)
                            .b("input", "!$&)@%*#^(SettingsRow")
                            .b("input", "!$&)@%*#^(sortFilterRow")
                            .a("dateScheduled", t.DESCENDING);

                    alarmAdapter.updateResults(alarmResults);
                    searchView.a(pendingText, false);
                } else {
                    searchView.a(pendingText, false);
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
        androidx.appcompat.app.d.a_2 builder = new androidx.appcompat.app.d.a_2(this);
        builder.b(dialogView);
        loadingDialog = builder.b();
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
        androidx.appcompat.app.d.a_2 builder = new androidx.appcompat.app.d.a_2(this);
        builder.b(dialogView);
        final androidx.appcompat.app.d dialog = builder.b();
        dialog.show();

        final ArrayList<Integer> selectedPositions = new ArrayList<>();
        // Expected layout: index 0 holds a filter code from 4 to 7, and index 1 holds a sort group
        // of 0 or 1. A value outside these leaves the spinner at its default and keeps the
        // previous field value.
        ArrayList<Integer> selectedList = MyApplication.getPermanentSortFilter();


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

                        MyApplication.setPermanentSortFilter(listToSet);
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
        sortSpinner.setOnItemSelectedListener(sortItemSelectedListener);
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
        tv.setTextColor(androidx.core.a.a_2.c(this, R.color.colorGroupButtonsSelected));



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

        alarmDueDateFilterSpinner.setOnItemSelectedListener(filterItemSelectedListener);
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
        tv2.setTextColor(androidx.core.a.a_2.c(this, R.color.colorGroupButtonsSelected));


        ViewStyler.applyViewStyles(this, footerView, filterSelectedView);
        TextView textViewFilters = (TextView) dialog.findViewById(R.id.textView_filters_permanent);
        ViewStyler.applyViewStyles(this, headerText, alarmDueDateFilterLabel, cancelButton2, actionButton2, textViewFilters);
    }


    @Override
    public void onRequestPermissionsResult(int code, String[] perms, int[] grants) {

        // Request codes: 1 refreshes the drawer, 2 covers the share, import or sample-file paths,
        // 3 is contacts, and 4 marks a reload. A denied or empty grant array does nothing in codes
        // 2–4.
        switch (code) {
            case 1:
                NavigationDrawerFragment fragment = (NavigationDrawerFragment) k()
                        .a(R.id.fragment_navigation_drawer);
                fragment.refresh();
                break;

            case 2:
                if (grants.length > 0 && grants[0] == PackageManager.PERMISSION_GRANTED) {
                    // Only one pending action runs, in this order of precedence. Each flag is
                    // cleared before use so that a later grant does not repeat it. Features 9 and
                    // 10 fall back to the pro dialog when locked.
                    if (alarmPermissionPending) {
                        alarmPermissionPending = false;
                        if (AlarmTriggeredActivity.isFeatureUnlocked(this, 9)) {
                            shareSelectedReminders();
                        } else {
                            showProDialog(9);
                        }
                        // The share and import paths break here and skip the drawer refresh below.
                        // Only the sample-file path reaches it.
                        break;
                    } else if (importRequested) {
                        importRequested = false;
                        if (AlarmTriggeredActivity.isFeatureUnlocked(this, 10)) {
                            performImport();
                        } else {
                            showProDialog(10);
                        }
                        break;
                    } else if (sortPermissionPending) {
                        openSampleFile();
                    }

                    NavigationDrawerFragment drawerFragment = (NavigationDrawerFragment) k()
                            .a(R.id.fragment_navigation_drawer);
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
                        if (ContactListStoreService_foreground.canStart(this) && QuickAlarmActivity.hasRequiredPermissions(this)) {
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
}
