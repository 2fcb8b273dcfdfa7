package com.example.gauravchauhan.phoneCallReminderPlanner.Activity;
import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.CountDownTimer;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.text.SpannableStringBuilder;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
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
import com.example.gauravchauhan.phoneCallReminderPlanner.model.CallReminder;
import com.example.gauravchauhan.phoneCallReminderPlanner.model.ReminderRecord;
import com.example.gauravchauhan.phoneCallReminderPlanner.styling.ViewStyler;
import com.example.gauravchauhan.phoneCallReminderPlanner.util.AlarmScheduler;
import com.google.ads.consent.ConsentInfoUpdateListener;
import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.c_2;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.mobitronix.gauravchauhan.phoneCallReminderPlanner.free.R;
import io.realm.s;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;

public class MainActivity extends AppCompatActivity implements com.example.gauravchauhan.phoneCallReminderPlanner.callback.ReminderSource, com.example.gauravchauhan.phoneCallReminderPlanner.callback.SnoozeListener,
        com.example.gauravchauhan.phoneCallReminderPlanner.callback.ListLoadListener, ToggleListener, ReminderAddListener, ReminderUpdateListener,
        ReminderCopyListener, ReminderChangeListener, ReminderMoveListener, DayListener, ContactListener, DismissListener, Archivable, Dismissable, Selectable {

    TextView emptyView;
    private FloatingActionButton addAlarmFab2;
    private FloatingActionButton fabWidget;
    private FloatingActionButton fabQuick;
    private LinearLayout overlayLayout;
    private TextView filterLabel;
    private boolean proDialogShowing;
    private AlertDialog proDialog;
    private BroadcastReceiver connectivityReceiver;
    private s<ReminderRecord> alarmResults;
    private ViewStyler alarmAdapter;
    boolean flagK = false;
    boolean flagL = true;
    boolean flagM = false;
    private Spinner alarmDueDateFilterSpinner;
    private TextView alarmDueDateFilterLabel;
    private Spinner optionsSpinner;
    private ArrayList<String> filterOptions = new ArrayList<>();
    private ArrayAdapter<String> listAdapter;
    private String selectedFilter;
    private String selectedFilter2 = "All";
    private boolean sharePending;
    private boolean importRequested;
    private AlertDialog shareHelpDialog;
    private AlertDialog importDialog;
    boolean flagN = false;

    /**
     * Ordered only by position; text plays no part. Equal positions compare as 0, so positions 3,
     * 1, 2 sort to 1, 2, 3.
     */
    public class SpannedSortItem implements Comparable {

        SpannableStringBuilder text;
        int position;

        /**
         * Comparing against any other type throws ClassCastException.
         */
        @Override
        public int compareTo(Object o) {
            return compareByPosition((SpannedSortItem) o);
        }

        public SpannedSortItem(SpannableStringBuilder text, int position) {
            this.text = text;
            this.position = position;
        }

        public SpannableStringBuilder getText() {
            return this.text;
        }


        public int compareByPosition(SpannedSortItem another) {
            return position < another.position ? -1
                    : position == another.position ? 0 : 1;
        }

    }

    /**
     * Same ordering rule as SpannedSortItem: position only, ascending.
     */
    public class OrderedSpannable implements Comparable {

        SpannableStringBuilder text;
        int position;

        @Override
        public int compareTo(Object o) {
            return compareByPosition((OrderedSpannable) o);
        }

        public OrderedSpannable(SpannableStringBuilder text, int position) {
            this.text = text;
            this.position = position;
        }

        public SpannableStringBuilder getText() {
            return this.text;
        }


        public int compareByPosition(OrderedSpannable another) {
            return position < another.position ? -1
                    : position == another.position ? 0 : 1;
        }

    }

    /**
     * Same ordering rule for plain strings: position only, and the label is ignored.
     */
    public class OrderedString implements Comparable {

        String label;
        int position;

        /**
         * Comparing against any other type throws ClassCastException.
         */
        @Override
        public int compareTo(Object o) {
            return compareByPosition((OrderedString) o);
        }

        public OrderedString(String label, int position)
        {
            this.label = label;
            this.position = position;
        }

        public String getLabel() {
            return this.label;
        }


        public int compareByPosition(OrderedString another) {
            return position < another.position ? -1
                    : position == another.position ? 0 : 1;
        }
    }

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
        com.example.gauravchauhan.phoneCallReminderPlanner.styling.ViewStyler.applyStyle(this, tv);

        LinearLayout titleTemplateLayout = proDialog.findViewById(R.id.title_template);
        AlarmScheduler.applyBackground(titleTemplateLayout, ContextCompat.getDrawable(this, R.drawable.alert_dialog_title_background_purchase_pro_ver));

        TextView alertDialogContent = proDialog.findViewById(android.R.id.message);
        alertDialogContent.setTextColor(ContextCompat.getColor(this, R.color.colorPurchaseDialogtext));
        com.example.gauravchauhan.phoneCallReminderPlanner.styling.ViewStyler.applyStyle(this, alertDialogContent);

        proDialog.getWindow().setBackgroundDrawableResource(R.drawable.alert_dialog_email_background);

        Button positiveBtn = proDialog.getButton(AlertDialog.BUTTON_POSITIVE);
        Button negativeBtn = proDialog.getButton(AlertDialog.BUTTON_NEGATIVE);
        negativeBtn.setTextColor(ContextCompat.getColor(this, R.color.colorOffWhite));
        positiveBtn.setTextColor(ContextCompat.getColor(this, R.color.colorOffWhite));
        negativeBtn.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        positiveBtn.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);

        Drawable layerDrawable = ContextCompat.getDrawable(this, R.drawable.alert_dialog_bg_buttons);
        AlarmScheduler.applyBackground(positiveBtn, ContextCompat.getDrawable(this, R.drawable.alert_dialog_bg_positive_button_purchase_pro_ver));
        int pad5 = dpToPx(18);
        // Only horizontal padding is set; vertical padding is forced to zero.
        positiveBtn.setPadding(pad5, 0, pad5, 0);
        AlarmScheduler.applyBackground(negativeBtn, ContextCompat.getDrawable(this, R.drawable.alert_dialog_bg_negative_button_purchase_pro_ver));

        com.example.gauravchauhan.phoneCallReminderPlanner.styling.ViewStyler.applyStyle(this, positiveBtn, negativeBtn);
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

    AdView adView;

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

    c_2 adRequest;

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
                record = alarmResults.a(index);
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
        com.example.gauravchauhan.phoneCallReminderPlanner.styling.ViewStyler.applyStyle(this, tv);

        LinearLayout titleTemplateLayout = shareHelpDialog.findViewById(R.id.title_template);
        AlarmScheduler.applyBackground(titleTemplateLayout, ContextCompat.getDrawable(this, R.drawable.alert_dialog_share_reminders_title_background));

        TextView alertDialogContent = shareHelpDialog.findViewById(android.R.id.message);
        alertDialogContent.setTextColor(ContextCompat.getColor(this, R.color.colorPurchaseDialogtext));
        com.example.gauravchauhan.phoneCallReminderPlanner.styling.ViewStyler.applyStyle(this, alertDialogContent);

        shareHelpDialog.getWindow().setBackgroundDrawableResource(R.drawable.alert_dialog_shared_reminders_background);

        Button positiveBtn = shareHelpDialog.getButton(AlertDialog.BUTTON_POSITIVE);
        positiveBtn.setTextColor(ContextCompat.getColor(this, R.color.color_alert_dialog_close_button_color));

        com.example.gauravchauhan.phoneCallReminderPlanner.styling.ViewStyler.applyStyle(this, shareHelpDialog.getButton(AlertDialog.BUTTON_POSITIVE));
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
                                        showFeatureLockedDialog(10);
                                    }
                                }
                            }
                        } else {
                            if (AlarmTriggeredActivity.canUseFeature(MainActivity.this, 10)) {
                                startImport();
                            } else {
                                showFeatureLockedDialog(10);
                            }
                        }

                    }
                });

        // Styling follows show(), since the title, message and button views exist only after it.
        importDialog = builder.show();
        TextView tv = importDialog.findViewById(R.id.alertTitle);
        tv.setTextColor(ContextCompat.getColor(this, R.color.colorFullWhite));
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        com.example.gauravchauhan.phoneCallReminderPlanner.styling.ViewStyler.applyStyle(this, tv);

        LinearLayout titleTemplateLayout = importDialog.findViewById(R.id.title_template);
        AlarmScheduler.applyBackground(titleTemplateLayout, ContextCompat.getDrawable(this, R.drawable.alert_dialog_import_reminders_title_background));

        TextView alertDialogContent = importDialog.findViewById(android.R.id.message);
        alertDialogContent.setTextColor(ContextCompat.getColor(this, R.color.colorPurchaseDialogtext));
        com.example.gauravchauhan.phoneCallReminderPlanner.styling.ViewStyler.applyStyle(this, alertDialogContent);

        importDialog.getWindow().setBackgroundDrawableResource(R.drawable.alert_dialog_shared_reminders_background);

        Button positiveBtn = importDialog.getButton(AlertDialog.BUTTON_POSITIVE);
        positiveBtn.setTextColor(ContextCompat.getColor(this, R.color.colorFullWhite));
        AlarmScheduler.applyBackground(positiveBtn, ContextCompat.getDrawable(this, R.drawable.alert_dialog_import_reminders_btn));

        com.example.gauravchauhan.phoneCallReminderPlanner.styling.ViewStyler.applyStyle(this, importDialog.getButton(AlertDialog.BUTTON_POSITIVE));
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
            alarmAdapter.refresh();
            overlayLayout.setVisibility(View.GONE);
        }
    }
}
