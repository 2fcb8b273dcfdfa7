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

import com.a.a.e_2;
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
import io.realm.s;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

/**
 * Hosts the reminder list, the floating action menus and the entry points that other screens reach
 * through intent extras. Most work happens in onCreate, and the order of its steps matters where
 * noted below.
 */
public class MainActivity extends AppCompatActivity implements ReminderSource, SnoozeListener, ListLoadListener, ToggleListener, ReminderAddListener, ReminderUpdateListener, ReminderCopyListener, ReminderChangeListener, ReminderMoveListener, DayListener, ContactListener, DismissListener, Archivable, Dismissable, Selectable{
    boolean refreshContactListOnce = false;
    boolean isDefaultView=true;
    boolean actionPending, autoStartPromptShown = false;


    private ViewStyler alarmAdapter;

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
            isSecondFilterSet = true;
            return false;
        }
    };


    /**
     * Sorts its text by position in ascending order; the text itself plays no part in the
     * ordering. compareTo casts without checking, so comparing it with any other type throws
     * ClassCastException. Equal positions compare as 0, so a stable sort keeps their insertion
     * order.
     */
    public class SpannedSortItem implements Comparable{
        SpannableStringBuilder text;
        int position;
        @Override
        public int compareTo(Object o) {
            return comparePosition((SpannedSortItem)o);
        }

        public SpannedSortItem(SpannableStringBuilder text, int position){
            this.text = text;
            this.position = position;
        }

        public SpannableStringBuilder getText(){
            return text;
        }

        public int comparePosition(SpannedSortItem o){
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
     * Same ordering rule as SpannedSortItem: ascending by position, text ignored, and a
     * ClassCastException for any other type.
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
     * Ascending by position, with the label ignored. Comparing it with a non-OrderedString throws
     * ClassCastException.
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

    private ArrayList<String> namesList = new ArrayList<>();

    private ArrayList<String> advancedRepeatingAlarms;

    private CardView basicAlarmCard, advancedAlarmCard, cardWidgetOption, cardImport, alarmCard;

    private LinearLayout importLayout, labelQuickLayout, labelWidgetLayout, labelImportLayout;

    private s<ReminderRecord> alarmResults;

    private FloatingActionButton addAlarmFab,  addAlarmFab2, sendEmailFab, fabQuick, fabWidget, fourthFab, spacerFabOne, spacerFabTwo, spacerFabThree, spacerFabFour, voiceSetAlarmFab, voiceSpeechFab;

    private LinearLayout overlayLayout, fabOneContainer;

    private Button shareRemindersButton, importRemindersButton, helpAlarmButton, helpImportButton, helpShareButton, helpQuickAlarmButton, helpPhoneCallButton;

    private LinearLayout fab2ContainerLayout;

    private FloatingActionButton mainFab, floatingButton;

    TextView emptyView;

    boolean isFabMenuOpen = false;

    private int advancedRepeatingAlarmType;

    private Animation fabRotateBackAnim, fabRotateAnim, menuShowAnim, hideLayoutAnimation, blinkAnimation;

    Animation speakingFabOpenAnim, speakingFabClose, speakingFabRotateClockwise, speakingFabRotateAntiClockwise;

    private SimpleDateFormat dateFormat;

    private Spinner optionsSpinner;

    private ArrayList<String> filterOptions = new ArrayList<>();

    private ArrayAdapter<String> listAdapter;

    private ArrayAdapter<String> categoryAdapter;

    private Realm realm;

    private Toolbar toolbar;

    private AlarmPlusRecyclerView alarmList;

    private TextView summaryText;

    AdView adView;

    private View emptyAlarmsView;

    private TextView filterSelectedView, filterCountText, noRemindersText, statusText;

    private String selectedFilter;

    private ImageView logoImage;

    private Button actionButton;

    private boolean storagePermissionPending;

    private TextToSpeech textToSpeech;

    private Intent contactServiceIntent;

    private Spinner filterSpinner;

    private ArrayAdapter<String> optionsAdapter;

    private RefreshCallback refreshListener;

    private EmptyTrigger phoneCallRepository;

    private AlarmDaysCallback alarmCallback;

    private ContactRepository contactRepository;

    private EmptyCallback noopCallback;

    private boolean contactsRequested = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_appbar);

        updateSortFilterSettingsOnce();

        MobileAds.a(this, "ca-app-pub-0000000000000000~0000000000");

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

        realm = Realm.k();
        Log.d("Items count - ", "" + realm.a(ReminderRecord.class).d());

        handleSearchIntent(getIntent());

        Log.d("Screen density - ", "" + getResources().getDisplayMetrics().density);

        getManufacturerCode();

        "checked".equals(getDeviceInstructions());

        boolean refreshContactList = refreshContactListOnce;

        // This runs on every onCreate, whether or not the AUTO_START_DIAG_PROMPT extra already
        // triggered it above.
        showAutoStartPromptIfNeeded(this);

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

                    case R.id.button_help_import_reminders_file: showFeatureInfo("ImportRemindersFile");
                        break;

                    case R.id.button_help_share_reminders_file: showFeatureInfo("ShareRemindersFile");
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
                // The menu toggles on isFabMenuOpen, which is reset to false above before this
                // listener is attached.
                if(!isFabMenuOpen) {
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
                int calPermissionCheck = androidx.core.a.a_2.b(MainActivity.this, Manifest.permission.CALL_PHONE);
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
                storagePermissionPending = true;
                int storagePermissionCheck = androidx.core.a.a_2.b(MainActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE);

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
                    int contactsPermissionCheck = androidx.core.a.a_2.b(MainActivity.this, Manifest.permission.READ_CONTACTS);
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
        e_2.a(this)
                .a(Integer.valueOf(R.drawable.logo_large_cocentric))
                .a().a(logoImage);

        noRemindersText = (TextView) findViewById(R.id.textView_no_reminders);
        ViewStyler.styleEmptyText(this, noRemindersText);

        alarmList = (AlarmPlusRecyclerView) findViewById(R.id.recyclerView_alarms);
        alarmList.setBackgroundResource(R.color.background_main_activity_screen);
        alarmList.a(new SpacingItemDecoration(this, 6));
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
            if (alarmAdapter.a() == 0) {
                Log.d("Rreached : ", "RView path 001");
                noRemindersText.setVisibility(View.VISIBLE);
            } else {
                Log.d("Rreached : ", "RView path 002");
                noRemindersText.setVisibility(View.GONE);
            }
        }

        setSupportActionBar(toolbar);
        b().a(true);

        // The drawer fragment comes from the layout. setUp needs the toolbar that
        // setSupportActionBar has just installed.
        NavigationDrawerFragment drawerFragment = (NavigationDrawerFragment)
                k().a(R.id.fragment_navigation_drawer);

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


}
