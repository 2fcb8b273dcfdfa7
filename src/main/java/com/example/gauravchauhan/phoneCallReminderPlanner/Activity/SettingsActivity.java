/*
 * Lets the user edit app-wide alarm settings. onCreate reads one ReminderRecord row, found by a
 * fixed marker in its input field, and hands each stored value to an init method that binds and
 * fills a group of widgets; every later change is written back to that same row in its own short
 * Realm transaction. The alarm sound comes from one of three pickers (device ringtones, device
 * alarm sounds, or music files from the media store), which share selectedRingtoneType,
 * selectedRingtoneUri and selectedRingtonePath and all save through saveRingtone. Crescendo,
 * silent mode and music search are gated by checks in AlarmTriggeredActivity, and a refusal opens
 * showProDialog. A banner ad is requested once a manual dismiss limit is reached, and
 * networkReceiver, registered in onResume and unregistered in onPause, shows or hides it as
 * connectivity changes. onSaveInstanceState and onRestoreInstanceState carry selections and
 * open-picker flags across recreation and reopen any picker that was showing.
 */
package com.example.gauravchauhan.phoneCallReminderPlanner.Activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.ContentResolver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import com.example.gauravchauhan.phoneCallReminderPlanner.ChoiceListAdapter;
import com.example.gauravchauhan.phoneCallReminderPlanner.Services.FeaturesRestrictionService;
import com.example.gauravchauhan.phoneCallReminderPlanner.drawable.AlarmScheduler;
import com.example.gauravchauhan.phoneCallReminderPlanner.model.ReminderRecord;
import com.example.gauravchauhan.phoneCallReminderPlanner.adapter.ViewStyler;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.mobitronix.gauravchauhan.phoneCallReminderPlanner.free.R;

import io.realm.Realm;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The widget fields are bound by the init methods that onCreate calls, and the listeners those
 * methods install read the fields later. Every init method must therefore run before any user
 * input or restore call reaches a listener; onRestoreInstanceState only runs after onCreate has
 * finished.
 */
@SuppressWarnings("FieldCanBeLocal")
public class SettingsActivity extends AppCompatActivity {

    /**
     * Labels beside the settings widgets. ringtonesLabel, alarmsLabel and musicFilesLabel form the
     * group that is recolored when the sound type changes, and selectedRingtoneText shows the
     * title or file name of the chosen sound.
     */
    private TextView ringtoneSelectorLabel, volumeValueLabel, snoozeValueLabel, silentSnoozeLabel, silentRingAgainLabel,
            vibrateOnLabel, vibrateOffLabel, crescendoValueLabel, normalModeLabel, silentModeLabel, defaultLabel,
            autoSnoozeLabel, autoDismissLabel, autoSnoozeValueLabel, autoDismissValueLabel, preAlertValueLabel, conflictValueLabel,
            ringtonesLabel, alarmsLabel, musicFilesLabel, selectedRingtoneText, unattendedAlarmsLabel, emptyGapLabel;

    private ImageButton backButton;

    /**
     * Each switch gets its checked state from the record before its listener is attached, so the
     * initial setup writes nothing back.
     */
    private Switch volumeSwitch, snoozeSwitch, vibrateSwitch, crescendoSwitch, preAlertSwitch, conflictSwitch;

    /**
     * Group buttons. The three selected* fields point at whichever button in each group is styled
     * as chosen, and the click listeners compare against them to ignore taps on the option that is
     * already chosen.
     */
    private Button helpButton, ringtonesButton, alarmsButton, musicFilesButton, autoSnoozeButton, autoDismissButton, defaultButton, normalModeButton, silentModeButton, vibrateOffButton, vibrateOnButton, selectedUnattendedButton, selectedSilentModeButton, selectedVibrateButton;

    /**
     * Every slider stores an index, not a duration, and each init method maps that index to label
     * text with its own switch.
     */
    private SeekBar volumeSeekBar, snoozeSeekBar, silentSnoozeSeekBar, silentRingAgainSeekBar, crescendoSeekBar, autoSnoozeSeekBar, autoDismissSeekBar, preAlertSeekBar, conflictSeekBar;

    /**
     * Recreated each time the ringtone or alarm picker opens. The open dialog's listeners and
     * onSaveInstanceState use this same instance, so the previews they start are the ones
     * stopPreviousRingtone can stop.
     */
    private RingtoneManager ringtoneManager;
    /**
     * selectedRingtoneType is 1 for ringtones, 2 for alarm sounds and 3 for music files, matching
     * getButtonForType. unattendedType is 0 for default, 1 for auto snooze and 2 for auto dismiss,
     * matching initUnattendedAlarms. The three *Position fields hold the checked row of each
     * picker.
     */
    private int selectedRingtoneType, unattendedType, unattendedSelection, autoSnoozeLevel, autoDismissLevel, unattendedSnoozeLevel, unattendedDismissLevel, ringtonePosition, alarmPosition, musicPosition;
    /**
     * Updated from the sliders' onProgressChanged callbacks; the stored values are written from
     * each listener's own progress field instead.
     */
    private int volumeLevel, crescendoLevel, preAlertLevel, conflictLevel;
    /**
     * Mirror the switch and button states; the listeners set them first and then write them to the
     * record.
     */
    private boolean volumeEnabled, snoozeEnabled, vibrateEnabled, silentModeVibrate, silentModeEnabled, crescendoEnabled, preAlertEnabled, conflictEnabled;
    /**
     * Each picker flag is set true when its dialog opens and false when OK closes it.
     * onSaveInstanceState saves the flags before dismissing the dialogs, so onRestoreInstanceState
     * knows which picker to reopen.
     */
    private boolean ringtoneDialogOpen, alarmDialogOpen, musicDialogOpen, purchaseDialogOpen, dndDialogOpen;

    /**
     * The Uri string is used for ringtone and alarm sounds, and the file path for music files. The
     * title is the text shown in selectedRingtoneText.
     */
    private String selectedRingtoneUri, selectedRingtoneTitle, selectedRingtonePath;
    /**
     * listDialog holds the last ringtone or alarm picker so that onSaveInstanceState can dismiss
     * it.
     */
    private AlertDialog listDialog, purchaseDialog, dndInfoDialog;
    /**
     * Rows of the music query. The cursor stays open while the music dialog shows, because row
     * taps and OK read paths and names from it by position. The dialog's OK button closes it.
     */
    Cursor musicCursor;

    /**
     * Dismissed in onDestroy if it is still showing.
     */
    MusicFileDialog musicDialog;
    /**
     * Plays music file previews. Each new preview first releases the old player through
     * releasePlayer, so only one plays at a time.
     */
    private MediaPlayer mediaPlayer;

    /**
     * Containers that the switches and group buttons show or hide. autoSnoozeContainer and
     * autoDismissContainer hold the sliders for unattended types 1 and 2.
     */
    private LinearLayout autoSnoozeContainer, autoDismissContainer, snoozeContainer, volumeContainer, crescendoContainer,
            silentModeContainer, silentModeDropDown, preAlertLayout, preAlertContainer, conflictLayout, conflictContainer;

    /**
     * The ad request is built once in onCreate, with or without the non-personalized extra, and
     * reused for every load.
     */
    private AdView adView;
    private AdRequest adRequest;

    // this broadcast receiver is to control application's ad view(i.e banner view)
    private BroadcastReceiver networkReceiver = new BroadcastReceiver() {

        // Runs on each connectivity broadcast while the receiver is registered between onResume
        // and onPause. adRequest and adView are set in onCreate, which finishes before onResume
        // registers this receiver.
        @Override
        public void onReceive(Context context, Intent intent) {

            // getActiveNetworkInfo returns null when no network is active, which sends control to
            // the branch that hides the banner.
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
            // The banner is shown only when a network is present, a request has been built, and
            // the manual dismiss limit has been reached. Losing the network hides the banner and
            // pauses it.
            if (networkInfo != null && networkInfo.isConnectedOrConnecting()) {

                Log.d("Inside - ", "networkInfo");

                // Make ad view visible here(i.e banner view)
                if (adRequest != null) {

                    // The limit is checked on every broadcast, so the banner can start appearing
                    // during a session once the limit is reached.
                    boolean isLimitReached = AlarmTriggeredActivity.isManualDismissLimitReached(SettingsActivity.this);

                    if (isLimitReached) {

                        emptyGapLabel.setVisibility(View.VISIBLE);
                        adView.setVisibility(View.VISIBLE);
                        // Resuming undoes the pause made when the network was lost, before a new
                        // ad is requested.
                        adView.resume();
                        adView.loadAd(adRequest);

                    }
                }

            } else {

                Log.d("Inside - ", "!!!networkInfo");

                // Hide ad view here(i.e banner view)
                emptyGapLabel.setVisibility(View.GONE);
                // The gap label is hidden together with the banner, so no blank space is left
                // where the banner was.
                adView.setVisibility(View.GONE);
                adView.pause();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // The layout must be set before any findViewById below, including the calls inside the
        // init methods.
        setContentView(R.layout.activity_settings);

        // AdMob requires an initialization call. This is to initialize Mobile Ads SDK
        MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000");

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // The back button only finishes the activity. Nothing needs saving on exit, because each
        // change was already committed when it was made.
        backButton = (ImageButton) findViewById(R.id.imageButton_navigate_back_settings);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                finish();
            }
        });

        // The record's values are copied into locals before the instance closes, because a Realm
        // object read through a closed instance can no longer be used.
        Realm settingsRealm = Realm.getDefaultInstance();
        // The settings row must already exist; this screen only reads and updates it and never
        // creates one.
        ReminderRecord reminderRecord = settingsRealm.where(ReminderRecord.class)
                .equalTo("input", "!$&)@%*#^(SettingsRow").findFirst();

        // get selected ringtone type..
        int selRingtoneType = reminderRecord.getRingtoneType();
        // ...and its value
        String selRingtoneValue = reminderRecord.getRingtoneUri();
        // get volume level and its status...
        int volLevel = reminderRecord.getMaxVolume();
        // The volume level is the 0-based slider index that initVolume displays 1-based.
        boolean volEnabled = reminderRecord.isMaxVolumeSwitch();
        int snoozeLevel = reminderRecord.getSnoozeLevel();
        int silentSnoozeLevel = reminderRecord.getSilentModeSnoozeAfterLevel();
        int silentRingAgainLevel = reminderRecord.getSilentModeRingAgainLevel();
        boolean snoozeEnabled = reminderRecord.isSnoozeEnabled();
        boolean vibrateEnabled = reminderRecord.isVibrateEnabled();
        int crescendoLevel = reminderRecord.getCrescendoLevel();
        boolean crescendoEnabled = reminderRecord.isCrescendoEnabled();
        int unatType = reminderRecord.getUnattendedAlarmsType();
        int autoSnoozeLevel = reminderRecord.getAutoSnoozeLevel();
        int autoDismissLevel = reminderRecord.getAutoDismissLevel();
        // Read into a local so the check below can override it before initSilentMode sees it.
        boolean silentModeType = reminderRecord.isSilentMode();
        // Once silent mode may no longer be chosen, a stored silent mode flag is cleared and the
        // screen starts in normal mode, as initSilentMode shows it.
        if (silentModeType && !AlarmTriggeredActivity.canShowSilentModeHint(SettingsActivity.this)) {

            silentModeType = false;
            // Also writes false to the record, so the stored flag matches what the screen now
            // shows.
            resetVolumeFlag();

        }
        boolean silentModeVibrate = reminderRecord.isSilentModeVibrate();
        int preAlertValue = reminderRecord.getPreAlertLevel();
        int conflictValue = reminderRecord.getConflictingAlarmsLevel();
        // 999 marks a feature as enabled
        boolean preAlertEnabled = reminderRecord.getOriginalDayOfMonth() == 999;
        // Example: an originalDayOfMonth of 999 gives true, while 0, or any other number such as
        // 15, gives false.
        if (reminderRecord.getOriginalDayOfMonth() == 0) {
            preAlertEnabled = false;
        }
        // The same rule applies to dayOfWeekReminder for the conflicting alarms alert: 999 means
        // on and anything else means off.
        boolean conflictEnabled = reminderRecord.getDayOfWeekReminder() == 999;
        if (reminderRecord.getDayOfWeekReminder() == 0) {
            conflictEnabled = false;
        }
        // Closed before the init methods run; each listener opens its own instance when it writes.
        settingsRealm.close();

        // initialize settings widgets
        initRingtoneSelector(selRingtoneType, selRingtoneValue);
        // The init order matters for shared fields. initSnooze's switch listener uses
        // autoSnoozeButton and autoSnoozeLabel, which initUnattendedAlarms binds later. That works
        // because no switch event reaches the listener before onCreate ends.
        initVolume(volLevel, volEnabled);
        initSnooze(snoozeLevel, snoozeEnabled);
        initSilentModeSnoozeAfter(silentSnoozeLevel);
        initSilentModeRingAgain(silentRingAgainLevel);
        initVibrate(vibrateEnabled);
        // Feature id 3 is the same allowance that the crescendo switch checks.
        if (!AlarmTriggeredActivity.isFeatureWithinLimit(SettingsActivity.this, 3)) {

            // reminders saved before the lapse lose crescendo too, once
            if (!PreferenceManager.getDefaultSharedPreferences(this).getBoolean("CrescendoDatabaseUpdateStaus", false)) {
                // The service is started only while the shared preference flag is still false.
                startService(new Intent(this, FeaturesRestrictionService.class));
            }

            // disable volume crescendo when its use is not allowed anymore
            if (crescendoEnabled) {
                // The stored crescendo flag is cleared in a fresh transaction, so the record
                // agrees with the unchecked switch that is built next.
                crescendoEnabled = false;
                Realm realm = Realm.getDefaultInstance();
                reminderRecord = realm.where(ReminderRecord.class)
                        .equalTo("input", "!$&)@%*#^(SettingsRow").findFirst();
                realm.beginTransaction();
                reminderRecord.setCrescendoEnabled(crescendoEnabled);
                realm.commitTransaction();
                realm.close();
            }

        }
        initVolumeCrescendo(crescendoLevel, crescendoEnabled);
        // The field is set before initUnattendedAlarms runs; inside that method, a parameter of
        // the same name shadows it.
        unattendedType = unatType;
        initUnattendedAlarms(unattendedType, snoozeEnabled, autoSnoozeLevel, autoDismissLevel);
        // The assignments inside the arguments store the values in fields, which the click
        // listeners and onSaveInstanceState read later.
        initSilentMode(silentModeEnabled = silentModeType);
        initSilentModeVibrate(this.silentModeVibrate = silentModeVibrate);
        initPreAlertAlarm(preAlertValue, preAlertEnabled);
        initConflictingAlarmsAlert(conflictValue, conflictEnabled);

        // Bound after the init methods. The receiver that shows and hides these two views is only
        // registered in onResume, after onCreate returns.
        emptyGapLabel = (TextView) findViewById(R.id.textView_emptyGap);
        // Gather a reference to our AdView
        adView = (AdView) findViewById(R.id.adView);
        // Check GDPR status
        boolean isEeaUser = MainActivity.isEeaUser(SettingsActivity.this);
        // Create extra bundle
        Bundle extra = new Bundle();
        // Setting the "npa" extra to "1" asks AdMob for non-personalized ads; the extra is
        // attached below only for users in the EEA.
        extra.putString("npa", "1");
        // Check GDPR status
        if (isEeaUser) {

            // Submit the AdRequest with eea bundle
            adRequest = new AdRequest.Builder()
                    .addNetworkExtrasBundle(AdMobAdapter.class, extra)
                    .build();

        } else {

            // Submit the AdRequest with default configuration
            adRequest = new AdRequest.Builder().build();

        }
        // load the ad only if the limit is reached
        boolean isLimitReached = AlarmTriggeredActivity.isManualDismissLimitReached(SettingsActivity.this);
        // Only the first load happens here. Visibility is driven by networkReceiver, which reruns
        // the same limit check.
        if (isLimitReached) {

            // Loads without checking connectivity first; networkReceiver loads again on each
            // broadcast while connected.
            adView.loadAd(adRequest);

        }
    }

    @Override
    protected void onPause() {

        // Pause the AdView - Pausing the AdView helps conserve CPU resources by temporarily stopping ad
        // refresh requests
        if (adView != null) {

            // Pausing stops refresh requests while the screen is not visible, and onResume resumes
            // them.
            adView.pause();
        }

        // unregisterReceiver throws IllegalArgumentException when the receiver is not registered,
        // and this catch absorbs it. Registration happens in onResume, so the two calls pair up
        // across each pause and resume.
        try {

            if (networkReceiver != null) {

                unregisterReceiver(networkReceiver);
            }

        } catch (IllegalArgumentException ex) {

            ex.printStackTrace();
        }
        super.onPause();
    }

    @Override
    protected void onResume() {

        super.onResume();

        // Resume the AdView
        if (adView != null) {

            adView.resume();
        }

        // Registered on every resume and removed on every pause, so the banner reacts to
        // connectivity only while the screen is in front.
        registerReceiver(networkReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    @Override
    protected void onDestroy() {

        // Destroy the AdView
        if (adView != null) {

            adView.destroy();
        }

        // The music picker window belongs to this activity and goes with it
        if (musicDialog != null && musicDialog.isShowing()) {

            // Dismissing here keeps the dialog from outliving the activity window it was created
            // on.
            musicDialog.dismiss();
        }

        super.onDestroy();
    }

    @Override
    public void onBackPressed() {

        // Destroy the AdView before calling super.onBackPressed()
        if (adView != null) {

            // The AdView is destroyed here as well as in onDestroy, which follows when back
            // finishes the activity.
            adView.destroy();
        }

        super.onBackPressed();
    }

    /**
     * Gives every label in the list the unselected color. Callers then give the chosen label the
     * selected color with setSelectedTextColor, so the order of these two calls matters.
     */
    public static void setListTextColor(ArrayList<TextView> list, Context context) {

        for (int i = 0; i < list.size(); i++) {

            list.get(i).setTextColor(ContextCompat.getColor(context, R.color.colorReddishWhite));

        }
    }

    /**
     * Maps a sound type to its group button: 1 to ringtones, 2 to alarms and 3 to music files. Any
     * other value, such as 0 or 7, returns the ringtones button.
     */
    private Button getButtonForType(int type) {

        switch (type) {

            case 1:
                return ringtonesButton;
            case 2:
                return alarmsButton;
            case 3:
                return musicFilesButton;

        }
        return ringtonesButton;
    }

    /**
     * A null path becomes an empty string, so showMusicFileDialog can call equals on it without a
     * null check.
     */
    private void pickMusicFile(String value) {

        if (value != null) {

            showMusicFileDialog(value);

        } else {

            showMusicFileDialog("");
        }
    }

    @SuppressLint("SetTextI18n")
    private int showRingtoneDialog(Uri value) {

        // Set first, so a recreation while the dialog is open is recorded by onSaveInstanceState.
        ringtoneDialogOpen = true;
        int position = 0;
        final ArrayList<CharSequence> ringtoneSounds = new ArrayList<>();
        final CharSequence[] ringtonesList;

        // A fresh manager is created for each opening; the field keeps it reachable from the
        // dialog's listeners and from onSaveInstanceState.
        ringtoneManager = new RingtoneManager(this);
        ringtoneManager.setType(RingtoneManager.TYPE_RINGTONE);
        int ringtoneCount = ringtoneManager.getCursor().getCount();
        // The cursor stays in use after this method returns, because the item and OK listeners
        // move it to read a row's Uri and title.
        final Cursor cursor = ringtoneManager.getCursor();
        int index = 0;
        // Column 1 is the ringtone title (RingtoneManager.TITLE_COLUMN_INDEX). Each row's Uri is
        // compared with the stored one, and if several rows match, the last one wins. Example: if
        // the stored Uri matches row 4, position and ringtonePosition become 4 and index becomes
        // 1.
        while (cursor.moveToNext()) {

            ringtoneSounds.add(cursor.getString(1));
            // With a null value no row can match, so the list opens on row 0.
            if (value != null) {

                Uri rUri = ringtoneManager.getRingtoneUri(cursor.getPosition());
                if (value.equals(rUri)) {

                    position = cursor.getPosition();
                    ringtonePosition = position;
                    index = 1;
                }
            }
        }

        // No match found, so the first entry is checked, and it is the one OK saves
        if (index == 0) {

            position = 0;
            ringtonePosition = position;
        }

        ringtonesList = ringtoneSounds.toArray(new CharSequence[ringtoneSounds.size()]);
        final AlertDialog.Builder dialogBuilder =
                new AlertDialog.Builder(SettingsActivity.this, R.style.MaterialThemeAlertDialog);
        // The dialog is not cancelable, so it ends only through OK, the one place that saves the
        // sound, clears ringtoneDialogOpen and stops the preview.
        dialogBuilder.setCancelable(false);
        dialogBuilder.setTitle("Choose a ringtone")
                .setSingleChoiceItems(ringtonesList, position, new DialogInterface.OnClickListener() {

                    // A tap only previews: it records the row and its Uri, stops the last preview
                    // and plays the tapped sound. Nothing is saved until OK.
                    public void onClick(DialogInterface dialog, int position) {

                        ringtonePosition = position;

                        cursor.moveToPosition(ringtonePosition);

                        selectedRingtoneUri = ringtoneManager.getRingtoneUri(cursor.getPosition()).toString();

                        ringtoneManager.stopPreviousRingtone();

                        // play the selected sound
                        ringtoneManager.getRingtone(position).play();

                    }
                })
                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {

                        // The Uri is taken again from ringtonePosition, which holds the last
                        // tapped row or, if there was no tap, the row chosen when the list opened.
                        cursor.moveToPosition(ringtonePosition);
                        selectedRingtoneUri = ringtoneManager.getRingtoneUri(cursor.getPosition()).toString();
                        // set new ringtone here: the row the list shows checked
                        saveRingtone(selectedRingtoneType, selectedRingtoneUri);
                        // The cursor is still on ringtonePosition, so column 1 is that row's
                        // title; it is shown and also kept as the title and the path.
                        String selected = cursor.getString(1);
                        selectedRingtoneText.setText(selected);
                        selectedRingtoneTitle = selectedRingtoneText.getText().toString();
                        ringtoneDialogOpen = false;
                        selectedRingtonePath = selected;
                        // If a sound is selected and ok button is clicked, it will be stopped here.
                        ringtoneManager.stopPreviousRingtone();

                    }
                });

        // show() must come first: the list view, title view and buttons only exist once the dialog
        // is shown, so all the styling below runs after it.
        listDialog = dialogBuilder.show();

        // The divider gets the same yellow as the title.
        ListView lv = listDialog.getListView();
        lv.setDivider(new ColorDrawable(ContextCompat.getColor(SettingsActivity.this, R.color.fab_material_yellow_pressed)));
        lv.setDividerHeight(1);

        // Styling the Dialog title
        TextView textView = (TextView) listDialog.findViewById(R.id.alertTitle);
        textView.setTextColor(ContextCompat.getColor(SettingsActivity.this, R.color.fab_material_yellow_pressed));
        ViewStyler.applyBoldFonts(SettingsActivity.this, textView);

        // Styling all the button labels here using Custom Typeface
        Button okButton = listDialog.getButton(AlertDialog.BUTTON_POSITIVE);
        ViewStyler.applyBoldFonts(SettingsActivity.this, okButton);

        listDialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {

                listDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTypeface(null, Typeface.BOLD);
            }
        });

        // Returned so that onRestoreInstanceState can play the checked sound again after reopening
        // the picker.
        return position;
    }

    // pick an alarm sound
    @SuppressLint("SetTextI18n")
    private int showAlarmDialog(Uri value) {

        // Works like showRingtoneDialog but lists TYPE_ALARM sounds and keeps its state in
        // alarmPosition and alarmDialogOpen. The same rules hold: the last matching row wins, no
        // match or a null value opens row 0, taps only preview, and OK saves under the current
        // selectedRingtoneType.
        alarmDialogOpen = true;
        int position = 0;
        final ArrayList<CharSequence> alarmSounds = new ArrayList<>();
        final CharSequence[] alarmList;

        ringtoneManager = new RingtoneManager(this);
        ringtoneManager.setType(RingtoneManager.TYPE_ALARM);
        int alarmCount = ringtoneManager.getCursor().getCount();
        final Cursor cursor = ringtoneManager.getCursor();
        int index = 0;
        while (cursor.moveToNext()) {

            alarmSounds.add(cursor.getString(1));
            if (value != null) {

                Uri rUri = ringtoneManager.getRingtoneUri(cursor.getPosition());
                if (value.equals(rUri)) {

                    position = cursor.getPosition();
                    alarmPosition = position;
                    index = 1;
                }
            }
        }

        if (index == 0) {

            position = 0;
            alarmPosition = position;
        }

        alarmList = alarmSounds.toArray(new CharSequence[alarmSounds.size()]);
        final AlertDialog.Builder dialogBuilder =
                new AlertDialog.Builder(SettingsActivity.this, R.style.MaterialThemeAlertDialog);
        dialogBuilder.setCancelable(false);
        dialogBuilder.setTitle("Choose an alarm")
                .setSingleChoiceItems(alarmList, position, new DialogInterface.OnClickListener() {

                    public void onClick(DialogInterface dialog, int position) {

                        alarmPosition = position;

                        cursor.moveToPosition(alarmPosition);

                        selectedRingtoneUri = ringtoneManager.getRingtoneUri(cursor.getPosition()).toString();

                        ringtoneManager.stopPreviousRingtone();

                        // play the selected sound
                        ringtoneManager.getRingtone(position).play();

                    }
                })
                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {

                        cursor.moveToPosition(alarmPosition);
                        // As in the ringtone picker, the saved Uri comes from alarmPosition, not
                        // from wherever the cursor was left.
                        selectedRingtoneUri = ringtoneManager.getRingtoneUri(cursor.getPosition()).toString();
                        // store the selected alarm sound here: the row the list shows checked
                        saveRingtone(selectedRingtoneType, selectedRingtoneUri);
                        String selected = cursor.getString(1);
                        selectedRingtoneText.setText(selected);
                        selectedRingtoneTitle = selectedRingtoneText.getText().toString();
                        alarmDialogOpen = false;
                        selectedRingtonePath = selected;
                        // If a sound is selected and ok button is clicked, it will be stopped here.
                        ringtoneManager.stopPreviousRingtone();

                    }
                });

        listDialog = dialogBuilder.show();

        ListView lv = listDialog.getListView();
        lv.setDivider(new ColorDrawable(ContextCompat.getColor(SettingsActivity.this, R.color.fab_material_yellow_pressed)));
        lv.setDividerHeight(1);

        // Styling the Dialog title
        TextView textView = (TextView) listDialog.findViewById(R.id.alertTitle);
        textView.setTextColor(ContextCompat.getColor(SettingsActivity.this, R.color.fab_material_yellow_pressed));
        ViewStyler.applyBoldFonts(SettingsActivity.this, textView);

        // Styling all the button labels here using Custom Typeface
        Button okButton = listDialog.getButton(AlertDialog.BUTTON_POSITIVE);
        ViewStyler.applyBoldFonts(SettingsActivity.this, okButton);

        listDialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {

                listDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTypeface(null, Typeface.BOLD);
            }
        });

        return position;
    }

    // popup a new music file selector
    private int showMusicFileDialog(String file) {
        // Lists every audio file in external media storage with its display name and length,
        // sorted case-insensitively by title, and shows the list in a MusicFileDialog. The row
        // whose DATA path equals file becomes the returned position; with no match it is 0.
        musicDialogOpen = true;
        int position = 0;
        final ArrayList<CharSequence> musicSounds = new ArrayList<>();
        final CharSequence[] musicList;

        ContentResolver contentResolver = this.getContentResolver();
        Uri uri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
        // The column order is fixed by this projection: 0 is the display name, 1 the file path and
        // 2 the duration. Every other music query repeats the LOWER(title) sort, so row positions
        // line up between this cursor and the later ones.
        musicCursor = contentResolver.query(uri, new String[]{MediaStore.Audio.Media.DISPLAY_NAME, MediaStore.Audio.Media.DATA, MediaStore.Audio.Media.DURATION}, null, null, "LOWER(title) ASC");
        int musicCount = musicCursor.getCount();
        int index = 0;
        while (musicCursor.moveToNext()) {

            // Integer.parseInt throws NumberFormatException for a null or non-numeric duration,
            // which leaves the duration at 0 and shows "00:00".
            long duration = 0; // MilliSecond
            try {

                duration = Integer.parseInt(musicCursor.getString(2));

            } catch (NumberFormatException e) {

            }
            String mmss = "";
            // Minutes wrap at 60 and hours are dropped. Example: 245000 ms gives minute 4 and
            // second 5, shown as "04:05". 3725000 ms (62 min 5 s) gives minute 62 % 60 = 2, shown
            // as "02:05".
            int minute = (int) ((duration / (1000 * 60)) % 60);
            String minStr = (minute < 10) ? "0" + minute : "" + minute;
            mmss += minStr + ":";
            int second = (int) ((duration / 1000) % 60);
            String secStr = (second < 10) ? "0" + second : "" + second;
            mmss += secStr;
            // Each entry is the display name with mm:ss on a second line, so row i of the list is
            // row i of musicCursor until a filter changes the list.
            musicSounds.add(musicCursor.getString(0) + "\n" + mmss);

            // Paths are compared exactly. An empty file argument from pickMusicFile matches a row
            // only if that row's DATA is empty.
            String rUri = musicCursor.getString(musicCursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DATA));
            if (file.equals(rUri)) {

                position = musicCursor.getPosition();
                musicPosition = position;
                index = 1;
            }
        }

        if (index == 0) {

            position = 0;
        }

        musicList = musicSounds.toArray(new CharSequence[musicSounds.size()]);
        final AlertDialog.Builder dialogBuilder =
                new AlertDialog.Builder(SettingsActivity.this, R.style.MaterialThemeAlertDialog3);
        dialogBuilder.setCancelable(false);
        dialogBuilder.setTitle("Choose a Music File")
                .setSingleChoiceItems(musicList, position, new DialogInterface.OnClickListener() {

                    public void onClick(DialogInterface dialog, int position) {

                        musicPosition = position;
                        musicCursor.moveToPosition(musicPosition);
                        selectedRingtonePath = musicCursor.getString(musicCursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DATA));
                        String value = musicCursor.getString(musicCursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DATA));
                        mediaPlayer = releasePlayer(mediaPlayer);
                        mediaPlayer = new MediaPlayer();
                        try {

                            playMusic(value, mediaPlayer);

                        } catch (IOException e) {

                            e.printStackTrace();
                        }
                    }
                })
                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {

                        saveRingtone(selectedRingtoneType, selectedRingtonePath);
                        musicCursor.moveToPosition(musicPosition);
                        selectedRingtonePath = musicCursor.getString(musicCursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DATA));
                        String selected = musicCursor.getString(musicCursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DISPLAY_NAME));
                        selectedRingtoneText.setText(selected);
                        selectedRingtoneTitle = selectedRingtoneText.getText().toString();
                        musicDialogOpen = false;
                        mediaPlayer = releasePlayer(mediaPlayer);
                    }
                });

        // The entries are copied into a String list because MusicFileDialog's adapter takes a
        // List<String>.
        String[] musicSongs = new String[musicSounds.size()];
        for (int i = 0; i < musicSounds.size(); i++) {

            musicSongs[i] = String.valueOf(musicList[i]);
        }
        ArrayList<String> musicSongList = new ArrayList<String>(Arrays.asList(musicSongs));
        ArrayList<String> musicSongLi = new ArrayList<>(musicSongList);
        // The orientation stays locked while the dialog is showing; the dialog's OK button unlocks
        // it.
        setOrientationLock(true);
        musicDialog = new SettingsActivity.MusicFileDialog(this, musicSongLi);
        musicDialog.show();

        return position;
    }

    /**
     * Writes an empty index set, so getMusicIndices returns an empty list and a row tap uses its
     * own position as the cursor row. Both callers run this just before opening the music picker.
     */
    public static void clearMusicIndices(Context context) {

        Set<String> set = new HashSet<>();
        SharedPreferences.Editor prefsEditor = PreferenceManager.getDefaultSharedPreferences(context).edit();
        prefsEditor.putStringSet("set_indices", set);
        prefsEditor.apply();
    }

    /**
     * Reads the saved index strings, sorts them as numbers and returns them as strings. Example:
     * {"12","3","7"} comes back as ["3","7","12"], where a text sort would give ["12","3","7"].
     * The set must have been written before, as clearMusicIndices does, and each entry must parse
     * as an integer.
     */
    public static ArrayList<String> getMusicIndices(Context context) {

        ArrayList<String> list;
        Set<String> set = PreferenceManager.getDefaultSharedPreferences(context).getStringSet("set_indices", null);
        list = new ArrayList<>(set);
        ArrayList<Integer> list2 = new ArrayList<>(list.size());
        for (int i = 0; i < list.size(); i++) {

            list2.add(Integer.valueOf(list.get(i)));
        }
        Collections.sort(list2);
        list.clear();
        for (int i = 0; i < list2.size(); i++) {

            list.add(String.valueOf(list2.get(i)));
        }

        return list;
    }


    /**
     * Shows the music entries in a single-choice list, optionally with a search box. A tap maps
     * the tapped row to a musicCursor row and previews that file; OK saves the last tapped file,
     * closes musicCursor and dismisses the dialog. As an inner class it reads and writes the
     * activity's picker fields directly.
     */
    public class MusicFileDialog extends Dialog implements android.view.View.OnClickListener {

        private ListView musicList;
        private Button okButton;
        ArrayAdapter<String> musicAdapter = null;
        private EditText editBox = null;
        /**
         * Only true after a row tap, so OK without a tap keeps the stored sound and just closes
         * the dialog.
         */
        private boolean fileSelected = false;

        public MusicFileDialog(final Context context, final List<String> values) {

            super(context, R.style.MaterialThemeAlertDialog2);
            setContentView(R.layout.custom_music_file_dialog);
            setCancelable(false);
            setTitle("Select a music file");


            editBox = (EditText) findViewById(R.id.EditBox);
            // Feature 1 decides whether the search box filters the list. Otherwise the box cannot
            // take focus, and a tap on it opens purchase message flow 0.
            if (AlarmTriggeredActivity.canUseFeature(SettingsActivity.this, 1)) {

                // filter music files on the basis of their title
                editBox.addTextChangedListener(filterWatcher);

            } else {

                // Making the box non-focusable keeps the keyboard from opening, while clickable
                // still delivers the tap to the listener below.
                editBox.setFocusable(false);
                editBox.setClickable(true);
                editBox.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        showProDialog(0);
                    }
                });

            }
            musicList = (ListView) findViewById(R.id.List);
            okButton = (Button) findViewById(R.id.button_ok);
            okButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Unlocks the orientation that was locked when the music picker opened.
                    setOrientationLock(false);
                    if (fileSelected) {

                        // Saves the path set by the last tap, then moves the cursor to
                        // musicPosition to read that file's display name for the label.
                        saveRingtone(selectedRingtoneType, selectedRingtonePath);
                        musicCursor.moveToPosition(musicPosition);
                        selectedRingtonePath = musicCursor.getString(musicCursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DATA));
                        String selected = musicCursor.getString(musicCursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DISPLAY_NAME));
                        selectedRingtoneText.setText(selected);
                    }
                    // musicCursor stays open for as long as the dialog is showing, because row
                    // taps read paths from it. It is closed here.
                    if (musicCursor != null) {

                        musicCursor.close();
                    }
                    // Read back from the label, so without a tap the title stays whatever was
                    // shown before.
                    selectedRingtoneTitle = selectedRingtoneText.getText().toString();
                    musicDialogOpen = false;
                    mediaPlayer = releasePlayer(mediaPlayer);
                    musicDialog.dismiss();
                }
            });
            // ChoiceListAdapter provides single-choice rows; getView only forces each row's text
            // to white.
            musicAdapter = new ChoiceListAdapter(context, android.R.layout.simple_list_item_single_choice, values) {
                @Override
                public View getView(int Index, View convertView, ViewGroup parent) {

                    View view = super.getView(Index, convertView, parent);
                    TextView text = (TextView) view.findViewById(android.R.id.text1);
                    text.setTextColor(Color.WHITE);
                    return view;
                }
            };
            musicList.setAdapter(musicAdapter);
            musicList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                    // With a non-empty index list, the tapped row is an index into that list
                    // rather than a cursor row. Example: with indices ["2","5","9"], a tap on row
                    // 1 sets musicPosition to 5 and reads cursor row 5. With an empty list, a tap
                    // on row 1 reads cursor row 1.
                    fileSelected = true;
                    ArrayList<String> musicIndices = getMusicIndices(context);
                    musicPosition = position;
                    if (musicIndices != null && musicIndices.size() > 0) {

                        musicPosition = Integer.parseInt(musicIndices.get(position));
                        position = musicPosition;
                    }
                    musicCursor.moveToPosition(position);
                    selectedRingtonePath = musicCursor.getString(musicCursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DATA));
                    String value = musicCursor.getString(musicCursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DATA));
                    // Releasing before creating keeps a single preview playing. A path that cannot
                    // be read only logs the exception.
                    mediaPlayer = releasePlayer(mediaPlayer);
                    mediaPlayer = new MediaPlayer();
                    try {

                        playMusic(value, mediaPlayer);

                    } catch (IOException e) {

                        e.printStackTrace();
                    }
                }
            });
            musicAdapter.notifyDataSetChanged();
        }

        /**
         * Sends the whole current text to the adapter's filter after every change; the other two
         * callbacks do nothing.
         */
        private TextWatcher filterWatcher = new TextWatcher() {

            public void afterTextChanged(Editable s) {

            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {

                musicAdapter.getFilter().filter(s);
            }

        };

        /**
         * Removes the watcher when the dialog stops.
         */
        @Override
        public void onStop() {

            editBox.removeTextChangedListener(filterWatcher);
        }

        @Override
        public void onClick(View v) {

        }

    }

    /**
     * When value is true, pins the screen to its current orientation; when false, returns it to
     * sensor control. API 18 and above use SCREEN_ORIENTATION_LOCKED. Older releases map the
     * current rotation to a fixed orientation, for example ROTATION_90 to LANDSCAPE and
     * ROTATION_270 to REVERSE_LANDSCAPE.
     */
    protected void setOrientationLock(boolean value) {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {

            if (value) {

                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LOCKED);

            } else {

                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
            }

        } else {

            if (value) {

                int rotation = getWindowManager().getDefaultDisplay().getRotation();
                switch (rotation) {

                    case Surface.ROTATION_270:
                        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE);
                        break;
                    case Surface.ROTATION_180:
                        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT);
                        break;
                    case Surface.ROTATION_90:
                        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                        break;
                    case Surface.ROTATION_0:
                        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                        break;
                }
            } else {
                this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
            }
        }
    }

    /**
     * Stops the player only if it is playing, releases it and returns null. Callers assign the
     * result to their field, which is what clears it, because setting mp to null only changes the
     * local. A null argument is returned unchanged.
     */
    private MediaPlayer releasePlayer(MediaPlayer mp) {

        if (mp != null) {
            if (mp.isPlaying()) {
                mp.stop();
            }
            mp.release();
            mp = null;
        }
        return mp;
    }

    /**
     * reset, setDataSource, prepare, start is the order that MediaPlayer's state machine requires.
     * prepare is synchronous, and an unreadable path throws IOException back to the caller.
     */
    private void playMusic(String value, MediaPlayer mp) throws IOException {

        mp.reset();
        mp.setDataSource(value);
        mp.prepare();
        mp.start();
    }

    /**
     * Gives one label the selected color; it is used after setListTextColor has reset the whole
     * group.
     */
    public static void setSelectedTextColor(TextView textView, Context context) {

        textView.setTextColor(ContextCompat.getColor(context, R.color.colorGroupButtonsSelected));
    }

    /**
     * Restyles a change within a button group. The previous button gets the inactive text color
     * and an off-white tinted background; the clicked button gets white text and the pressed
     * background. With previous null, only the clicked button changes. When both are the same
     * button, it is first made inactive and then restyled as clicked, so it ends up chosen.
     */
    public static void highlightButtons(Button previousButton, Button clickedButton, Context context) {

        if (previousButton != null) {

            int color = previousButton.getCurrentTextColor();
            previousButton.setTextColor(ContextCompat.getColor(context, R.color.colorGroupButtonsSelected));
            Drawable unwrappedDrawable2 = ContextCompat.getDrawable(context, R.drawable.background_radio_button_unchecked_white);
            Drawable wrappedDrawable2 = DrawableCompat.wrap(unwrappedDrawable2);
            DrawableCompat.setTint(wrappedDrawable2, ContextCompat.getColor(context, R.color.colorOffWhite));
            AlarmScheduler.setBackground(previousButton, wrappedDrawable2);
            if (clickedButton == previousButton) {

                clickedButton.setTextColor(Color.WHITE);
                AlarmScheduler.setBackground(clickedButton, ContextCompat.getDrawable(context, R.drawable.reapeating_button_background_clicked_on));
            }
        }
        if (clickedButton != previousButton) {

            clickedButton.setTextColor(Color.WHITE);
            AlarmScheduler.setBackground(clickedButton, ContextCompat.getDrawable(context, R.drawable.reapeating_button_background_clicked_on));
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle savedInstanceState) {

        super.onSaveInstanceState(savedInstanceState);

        // Saves the sound selection, which picker is open, the unattended choice and its levels,
        // and the two silent mode flags.
        savedInstanceState.putInt("selectedRingtoneType", selectedRingtoneType);
        savedInstanceState.putString("selectedRingtoneUri", selectedRingtoneUri);
        savedInstanceState.putString("selectedRingtonePath", selectedRingtonePath);
        savedInstanceState.putBoolean("ringtoneAlertDialogOpenStatus", ringtoneDialogOpen);
        savedInstanceState.putBoolean("alarmAlertDialogOpenStatus", alarmDialogOpen);
        savedInstanceState.putBoolean("musicFileAlertDialogOpenStatus", musicDialogOpen);
        savedInstanceState.putInt("unattendedAlarmsType", unattendedType);
        savedInstanceState.putInt("unattendedAlarms_autoSnoozeLevel", unattendedSnoozeLevel);
        savedInstanceState.putInt("unattendedAlarms_autoDismissLevel", unattendedDismissLevel);
        savedInstanceState.putBoolean("silentModeType", silentModeEnabled);
        savedInstanceState.putBoolean("silentModeVibrateType", silentModeVibrate);

        // The open flags were written above, so they stay true in the bundle even though the
        // dialogs are closed here; onRestoreInstanceState uses them to reopen the picker.
        if (ringtoneDialogOpen || alarmDialogOpen) {

            // Stops the preview so the sound does not keep playing while the activity is
            // recreated.
            ringtoneManager.stopPreviousRingtone();
            listDialog.dismiss();

        }
        if (musicDialogOpen) {

            // Releases the music preview; onRestoreInstanceState starts a new one after reopening
            // the picker.
            mediaPlayer = releasePlayer(mediaPlayer);
            // the list dialog may never have been shown when only the music file dialog is open
            if (listDialog != null) {

                listDialog.dismiss();
            }
        }

        if (dndDialogOpen) {

            dndInfoDialog.dismiss();
        }

    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {

        // Runs after onCreate has built every widget from the stored record, so this only
        // overrides what the bundle holds.
        super.onRestoreInstanceState(savedInstanceState);

        if (savedInstanceState != null) {

            unattendedType = savedInstanceState.getInt("unattendedAlarmsType");
            unattendedSnoozeLevel = savedInstanceState.getInt("unattendedAlarms_autoSnoozeLevel");
            unattendedDismissLevel = savedInstanceState.getInt("unattendedAlarms_autoDismissLevel");
            // Shows the slider container for the saved unattended type.
            if (unattendedType == 1) {

                autoSnoozeContainer.setVisibility(View.VISIBLE);

            } else if (unattendedType == 2) {

                autoDismissContainer.setVisibility(View.VISIBLE);
            }
            // The saved type's button is selected only if it is not already the chosen one; the
            // current button is made inactive first.
            if (unattendedType == 1) {

                if (selectedUnattendedButton != autoSnoozeButton) {

                    applyInactiveStyle(selectedUnattendedButton);
                    selectUnattendedButton(R.id.button_autoSnooze_settings);
                }

            } else if (unattendedType == 0) {

                if (selectedUnattendedButton != defaultButton) {

                    applyInactiveStyle(selectedUnattendedButton);
                    selectUnattendedButton(R.id.button_default_settings);
                }

            } else if (unattendedType == 2) {

                if (selectedUnattendedButton != autoDismissButton) {

                    applyInactiveStyle(selectedUnattendedButton);
                    selectUnattendedButton(R.id.button_autoDismiss_settings);
                }
            }

            // Sets the silent mode field and buttons from the bundle, selecting one button and
            // making the other inactive.
            silentModeEnabled = savedInstanceState.getBoolean("silentModeType");
            if (!silentModeEnabled) {

                // DND Mode is set to false
                selectedSilentModeButton = normalModeButton;
                selectSilentModeButton(R.id.button_normal_mode);
                applyInactiveStyle(silentModeButton);

            } else {

                // DND Mode is set to true
                selectedSilentModeButton = silentModeButton;
                selectSilentModeButton(R.id.button_silent_mode);
                applyInactiveStyle(normalModeButton);
            }
            // Uses the same pattern for the vibrate pair.
            silentModeVibrate = savedInstanceState.getBoolean("silentModeVibrateType");
            if (!silentModeVibrate) {

                // Vibrate is set to false
                selectedVibrateButton = vibrateOffButton;
                selectVibrateButton(R.id.button_silent_mode_vibrate_off);
                applyInactiveStyle(vibrateOnButton);

            } else {

                // Vibrate is set to true
                selectedVibrateButton = vibrateOnButton;
                selectVibrateButton(R.id.button_silent_mode_vibrate_on);
                applyInactiveStyle(vibrateOffButton);
            }

            selectedRingtoneType = savedInstanceState.getInt("selectedRingtoneType");
            selectedRingtoneUri = savedInstanceState.getString("selectedRingtoneUri");
            selectedRingtonePath = savedInstanceState.getString("selectedRingtonePath");
            // selectedRingtone holds the Uri for types 1 and 2 and the file path for type 3; any
            // other type leaves it empty.
            String selectedRingtone = "";
            if (selectedRingtoneType == 1 || selectedRingtoneType == 2) {

                selectedRingtone = selectedRingtoneUri;
            } else if (selectedRingtoneType == 3) {

                selectedRingtone = selectedRingtonePath;
            }
            ringtoneDialogOpen = savedInstanceState.getBoolean("ringtoneAlertDialogOpenStatus");
            alarmDialogOpen = savedInstanceState.getBoolean("alarmAlertDialogOpenStatus");
            musicDialogOpen = savedInstanceState.getBoolean("musicFileAlertDialogOpenStatus");

            // The whole group is recolored below before the chosen label gets the selected color.
            ArrayList<TextView> list = new ArrayList<>();
            list.add(ringtonesLabel);
            list.add(alarmsLabel);
            list.add(musicFilesLabel);

            // With no picker open, only the label and buttons are restored. The ringtone list is
            // scanned for the saved Uri, and the matching title is shown, or row 0's title when
            // nothing matches.
            if (selectedRingtoneType == 1 && !ringtoneDialogOpen) {

                Drawable unwrappedDrawable2 = ContextCompat.getDrawable(SettingsActivity.this, R.drawable.background_radio_button_unchecked_white);
                Drawable wrappedDrawable2 = DrawableCompat.wrap(unwrappedDrawable2);
                DrawableCompat.setTint(wrappedDrawable2, ContextCompat.getColor(SettingsActivity.this, R.color.colorOffWhite));
                AlarmScheduler.setBackground(alarmsButton, wrappedDrawable2);
                AlarmScheduler.setBackground(musicFilesButton, wrappedDrawable2);
                setListTextColor(list, SettingsActivity.this);
                setSelectedTextColor(ringtonesLabel, SettingsActivity.this);
                highlightButtons(null, ringtonesButton, SettingsActivity.this);
                Uri uri = Uri.parse(selectedRingtone);
                int ringType = RingtoneManager.TYPE_RINGTONE;
                int position = 0;
                RingtoneManager rmgr = new RingtoneManager(SettingsActivity.this);
                rmgr.setType(ringType);
                Cursor cursor = rmgr.getCursor();
                int index = 0;
                // index counts rows from 0 alongside the cursor, so it equals the cursor position;
                // the last matching row wins.
                while (cursor.moveToNext()) {

                    Uri ringtoneUri = rmgr.getRingtoneUri(cursor.getPosition());
                    if (uri.equals(ringtoneUri)) {

                        position = index;
                    }
                    index++;
                }
                cursor.moveToPosition(position);
                selectedRingtoneText.setText(cursor.getString(1));
            }
            // If the picker was open at save time, the type is forced to 1, the group is restyled,
            // the label is set and the picker reopens on the saved Uri. The row it returns is then
            // played to resume the preview.
            if (ringtoneDialogOpen) {
                selectedRingtoneType = 1;
                Drawable unwrappedDrawable2 = ContextCompat.getDrawable(SettingsActivity.this, R.drawable.background_radio_button_unchecked_white);
                Drawable wrappedDrawable2 = DrawableCompat.wrap(unwrappedDrawable2);
                DrawableCompat.setTint(wrappedDrawable2, ContextCompat.getColor(SettingsActivity.this, R.color.colorOffWhite));
                AlarmScheduler.setBackground(alarmsButton, wrappedDrawable2);
                AlarmScheduler.setBackground(musicFilesButton, wrappedDrawable2);
                setListTextColor(list, SettingsActivity.this);
                setSelectedTextColor(ringtonesLabel, SettingsActivity.this);
                highlightButtons(null, ringtonesButton, SettingsActivity.this);
                Uri uri = Uri.parse(" ");
                int ringType = RingtoneManager.TYPE_RINGTONE;
                int position = 0;
                if (selectedRingtone != null) {

                    uri = Uri.parse(selectedRingtone);
                }
                RingtoneManager rmgr = new RingtoneManager(SettingsActivity.this);
                rmgr.setType(ringType);
                Cursor cursor = rmgr.getCursor();
                int index = 0;
                while (cursor.moveToNext()) {

                    Uri ringtoneUri = rmgr.getRingtoneUri(cursor.getPosition());
                    if (uri.equals(ringtoneUri)) {

                        position = index;
                    }
                    index++;
                }
                cursor.moveToPosition(position);
                selectedRingtoneText.setText(cursor.getString(1));
                if (selectedRingtoneUri != null) {

                    position = showRingtoneDialog(Uri.parse(selectedRingtoneUri));

                } else {

                    position = showRingtoneDialog(null);

                }
                // Uses the manager that the reopened dialog created, so this preview is the one
                // its listeners stop.
                ringtoneManager.getRingtone(position).play();
            }

            // Same as the ringtone case, but with alarm sounds and the alarms button.
            if (selectedRingtoneType == 2 && !alarmDialogOpen) {

                Drawable unwrappedDrawable2 = ContextCompat.getDrawable(SettingsActivity.this, R.drawable.background_radio_button_unchecked_white);
                Drawable wrappedDrawable2 = DrawableCompat.wrap(unwrappedDrawable2);
                DrawableCompat.setTint(wrappedDrawable2, ContextCompat.getColor(SettingsActivity.this, R.color.colorOffWhite));
                AlarmScheduler.setBackground(ringtonesButton, wrappedDrawable2);
                AlarmScheduler.setBackground(musicFilesButton, wrappedDrawable2);
                setListTextColor(list, SettingsActivity.this);
                setSelectedTextColor(alarmsLabel, SettingsActivity.this);
                highlightButtons(null, alarmsButton, SettingsActivity.this);
                Uri uri = Uri.parse(" ");
                int ringType = RingtoneManager.TYPE_ALARM;
                int position = 0;
                if (selectedRingtone != null) {

                    uri = Uri.parse(selectedRingtone);
                }
                RingtoneManager rmgr = new RingtoneManager(SettingsActivity.this);
                rmgr.setType(ringType);
                Cursor cursor = rmgr.getCursor();
                int index = 0;
                while (cursor.moveToNext()) {

                    Uri ringtoneUri = rmgr.getRingtoneUri(cursor.getPosition());
                    if (uri.equals(ringtoneUri)) {

                        position = index;
                    }
                    index++;
                }
                cursor.moveToPosition(position);
                selectedRingtoneText.setText(cursor.getString(1));
            }
            // As for ringtones: the type is forced to 2, the picker reopens on the saved Uri and
            // the checked row is played.
            if (alarmDialogOpen) {

                selectedRingtoneType = 2;
                Drawable unwrappedDrawable2 = ContextCompat.getDrawable(SettingsActivity.this, R.drawable.background_radio_button_unchecked_white);
                Drawable wrappedDrawable2 = DrawableCompat.wrap(unwrappedDrawable2);
                DrawableCompat.setTint(wrappedDrawable2, ContextCompat.getColor(SettingsActivity.this, R.color.colorOffWhite));
                AlarmScheduler.setBackground(ringtonesButton, wrappedDrawable2);
                AlarmScheduler.setBackground(musicFilesButton, wrappedDrawable2);
                setListTextColor(list, SettingsActivity.this);
                setSelectedTextColor(alarmsLabel, SettingsActivity.this);
                highlightButtons(null, alarmsButton, SettingsActivity.this);
                Uri uri = Uri.parse(" ");
                int ringType = RingtoneManager.TYPE_ALARM;
                int position = 0;
                if (selectedRingtone != null) {

                    uri = Uri.parse(selectedRingtone);
                }
                RingtoneManager rmgr = new RingtoneManager(SettingsActivity.this);
                rmgr.setType(ringType);
                Cursor cursor = rmgr.getCursor();
                int index = 0;
                while (cursor.moveToNext()) {

                    Uri ringtoneUri = rmgr.getRingtoneUri(cursor.getPosition());
                    if (uri.equals(ringtoneUri)) {

                        position = index;
                    }
                    index++;
                }
                cursor.moveToPosition(position);
                selectedRingtoneText.setText(cursor.getString(1));
                if (selectedRingtoneUri != null) {

                    position = showAlarmDialog(Uri.parse(selectedRingtoneUri));

                } else {

                    position = showAlarmDialog(null);

                }
                ringtoneManager.getRingtone(position).play();
            }
            // Shared by both music branches below.
            int position = 0;
            // The label is restored from a fresh media query with the same sort, and that cursor
            // is closed after use because no dialog reads it.
            if (selectedRingtoneType == 3 && !musicDialogOpen) {

                Drawable unwrappedDrawable2 = ContextCompat.getDrawable(SettingsActivity.this, R.drawable.background_radio_button_unchecked_white);
                Drawable wrappedDrawable2 = DrawableCompat.wrap(unwrappedDrawable2);
                DrawableCompat.setTint(wrappedDrawable2, ContextCompat.getColor(SettingsActivity.this, R.color.colorOffWhite));
                AlarmScheduler.setBackground(ringtonesButton, wrappedDrawable2);
                AlarmScheduler.setBackground(alarmsButton, wrappedDrawable2);
                setListTextColor(list, SettingsActivity.this);
                setSelectedTextColor(musicFilesLabel, SettingsActivity.this);
                highlightButtons(null, musicFilesButton, SettingsActivity.this);
                ContentResolver contentResolver = this.getContentResolver();
                Uri uri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                Cursor cursor = contentResolver.query(uri, new String[]{MediaStore.Audio.Media.DISPLAY_NAME, MediaStore.Audio.Media.DATA}, null, null, "LOWER(title) ASC");
                while (cursor.moveToNext()) {

                    String rUri = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DATA));
                    if (selectedRingtone != null && selectedRingtone.equals(rUri)) {

                        position = cursor.getPosition();
                    }
                }
                // With no match, position stays 0, so the first file's name is shown.
                cursor.moveToPosition(position);
                selectedRingtoneText.setText(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DISPLAY_NAME)));
                cursor.close();
            }
            // Clears old indices, reopens the music picker on the saved path, and then queries
            // again to find the path at the returned row, which starts a new preview. The row
            // lines up because both queries sort by LOWER(title).
            if (musicDialogOpen) {

                selectedRingtoneType = 3;
                Drawable unwrappedDrawable2 = ContextCompat.getDrawable(SettingsActivity.this, R.drawable.background_radio_button_unchecked_white);
                Drawable wrappedDrawable2 = DrawableCompat.wrap(unwrappedDrawable2);
                DrawableCompat.setTint(wrappedDrawable2, ContextCompat.getColor(SettingsActivity.this, R.color.colorOffWhite));
                AlarmScheduler.setBackground(ringtonesButton, wrappedDrawable2);
                AlarmScheduler.setBackground(alarmsButton, wrappedDrawable2);
                setListTextColor(list, SettingsActivity.this);
                setSelectedTextColor(musicFilesLabel, SettingsActivity.this);
                highlightButtons(null, musicFilesButton, SettingsActivity.this);
                clearMusicIndices(SettingsActivity.this);
                if (selectedRingtonePath != null) {

                    position = showMusicFileDialog(selectedRingtonePath);

                } else {

                    position = showMusicFileDialog("");

                }
                ContentResolver contentResolver = this.getContentResolver();
                Uri uri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                Cursor cursor = contentResolver.query(uri, new String[]{MediaStore.Audio.Media.DISPLAY_NAME, MediaStore.Audio.Media.DATA}, null, null, "LOWER(title) ASC");
                cursor.moveToPosition(position);
                String value = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DATA));
                cursor.close();
                mediaPlayer = new MediaPlayer();
                try {

                    playMusic(value, mediaPlayer);

                } catch (IOException e) {

                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Binds the sound buttons and labels and first styles the ringtones option, with the first
     * device ringtone as a default. restoreRingtoneSelection then replaces that with the stored
     * type and sound.
     */
    private void initRingtoneSelector(int selRingtoneType, String selRingtoneValue) {

        ringtoneSelectorLabel = (TextView) findViewById(R.id.textView_ringtoneSelector);
        selectedRingtoneText = (TextView) findViewById(R.id.textView_selectedRingtone);
        ringtonesButton = (Button) findViewById(R.id.button_ringtones);
        alarmsButton = (Button) findViewById(R.id.button_alarms);
        musicFilesButton = (Button) findViewById(R.id.button_musicFiles);
        ringtonesLabel = (TextView) findViewById(R.id.textView_buttonRingtones);
        alarmsLabel = (TextView) findViewById(R.id.textView_buttonAlarms);
        musicFilesLabel = (TextView) findViewById(R.id.textView_buttonMusicFiles);

        RingtoneManager rManager = new RingtoneManager(SettingsActivity.this);
        rManager.setType(RingtoneManager.TYPE_RINGTONE);
        Cursor cursor = rManager.getCursor();
        // Row 0's title is only a default label; restoreRingtoneSelection overwrites it for types
        // 1, 2 and 3.
        cursor.moveToPosition(0);
        selectedRingtoneText.setText(cursor.getString(1));
        ringtonesLabel.setTextColor(ContextCompat.getColor(SettingsActivity.this, R.color.colorGroupButtonsSelected));
        selectedRingtoneText.setTextColor(ContextCompat.getColor(SettingsActivity.this, R.color.colorGroupButtonsSelected));
        ringtonesButton.setTextColor(Color.WHITE);
        Drawable greySelectedButton = ContextCompat.getDrawable(SettingsActivity.this, R.drawable.reapeating_button_background_clicked_on);
        AlarmScheduler.setBackground(ringtonesButton, greySelectedButton);
        // All three buttons share one listener, which switches on the view id.
        ringtonesButton.setOnClickListener(ringtoneClickListener);
        alarmsButton.setOnClickListener(ringtoneClickListener);
        musicFilesButton.setOnClickListener(ringtoneClickListener);

        // The stored sound is the one the pickers open with
        selectedRingtoneType = selRingtoneType;
        if (selRingtoneType == 3) selectedRingtonePath = selRingtoneValue;
        else selectedRingtoneUri = selRingtoneValue;
        // A null value becomes "" because restoreRingtoneSelection parses and compares the value
        // without a null check.
        restoreRingtoneSelection(selRingtoneType, (selRingtoneValue == null ? "" : selRingtoneValue));
    }

    // set up alarm volume here
    @SuppressLint("SetTextI18n")
    public void initVolume(int value, boolean enabledStatus) {

        // Volume is stored as a 0-based slider index and shown 1-based. Example: an alarm stream
        // maximum of 7 gives a slider range of 0..6; a stored 3 shows "4", and releasing at
        // position 5 shows "6" and stores 5.
        volumeContainer = (LinearLayout) findViewById(R.id.linearLayout_volume);
        volumeSeekBar = (SeekBar) findViewById(R.id.seekBar_volume);
        volumeValueLabel = (TextView) findViewById(R.id.textView_volumeSeekbar);
        volumeSwitch = (Switch) findViewById(R.id.switch_volume);

        AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        final int maxStreamVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_ALARM);
        volumeSeekBar.setMax(maxStreamVolume - 1);
        volumeSeekBar.setProgress(value);
        volumeValueLabel.setText("" + (value + 1));
        volumeSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            // progress starts at value + 1, so releasing without a move writes value back
            // unchanged; i is the offset of 1 added to each position.
            int i = 1, k = maxStreamVolume, progressIncrement = 1, progress = value + 1;

            @Override
            public void onProgressChanged(SeekBar seekBar, int p, boolean b) {

                progress = i + (p * progressIncrement);
                volumeLevel = progress;
                volumeValueLabel.setText("" + progress); // initial value will be set to 1
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @SuppressLint("SetTextI18n")
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

                Realm realm = Realm.getDefaultInstance();
                ReminderRecord reminderRecord = realm.where(ReminderRecord.class)
                        .equalTo("input", "!$&)@%*#^(SettingsRow").findFirst();
                realm.beginTransaction();
                // Subtracting 1 undoes the display offset.
                reminderRecord.setMaxVolume(progress - 1);
                realm.commitTransaction();
                realm.close();

            }
        });

        // Checked before the listener is attached, so setup does not write to the record.
        volumeSwitch.setChecked(enabledStatus);
        if (enabledStatus == true) {

            volumeContainer.setVisibility(View.VISIBLE);

        } else {

            volumeContainer.setVisibility(View.GONE);
        }
        volumeSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {

                if (b) {

                    volumeEnabled = true;
                    volumeContainer.setVisibility(View.VISIBLE);

                } else {

                    volumeEnabled = false;
                    volumeContainer.setVisibility(View.GONE);

                }
                // Every toggle writes the new switch state, whichever way it went.
                Realm realm = Realm.getDefaultInstance();
                ReminderRecord reminderRecord = realm.where(ReminderRecord.class)
                        .equalTo("input", "!$&)@%*#^(SettingsRow").findFirst();
                realm.beginTransaction();
                reminderRecord.setMaxVolumeSwitch(volumeEnabled);
                realm.commitTransaction();
                realm.close();
            }
        });
    }

    // set up snooze duration for snoozable alarms here
    public void initSnooze(int value, boolean enabledStatus) {

        // Snooze has six levels: indexes 0..5 are shown as 5, 10, 20, 30, 45 and 60 minutes, and
        // the record stores the index. A stored index outside 0..5 leaves the label unchanged.
        snoozeContainer = (LinearLayout) findViewById(R.id.linearLayout_snooze);
        snoozeSeekBar = (SeekBar) findViewById(R.id.seekBar_snooze);
        snoozeValueLabel = (TextView) findViewById(R.id.textView_snoozeSeekbar);
        snoozeSwitch = (Switch) findViewById(R.id.switch_snooze);

        snoozeSeekBar.setMax(5);
        snoozeSeekBar.setProgress(value);
        switch (value) {

            case 0:
                snoozeValueLabel.setText("5 min");
                break;
            case 1:
                snoozeValueLabel.setText("10 min");
                break;
            case 2:
                snoozeValueLabel.setText("20 min");
                break;
            case 3:
                snoozeValueLabel.setText("30 min");
                break;
            case 4:
                snoozeValueLabel.setText("45 min");
                break;
            case 5:
                snoozeValueLabel.setText("60 min");
                break;

        }
        snoozeSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            // Starts at the stored level, so releasing without a move writes it back unchanged.
            int progress = value;

            @Override
            public void onProgressChanged(SeekBar seekBar, int p, boolean b) {

                progress = p;
                switch (progress) {

                    case 0:
                        snoozeValueLabel.setText("5 min");
                        break;
                    case 1:
                        snoozeValueLabel.setText("10 min");
                        break;
                    case 2:
                        snoozeValueLabel.setText("20 min");
                        break;
                    case 3:
                        snoozeValueLabel.setText("30 min");
                        break;
                    case 4:
                        snoozeValueLabel.setText("45 min");
                        break;
                    case 5:
                        snoozeValueLabel.setText("60 min");
                        break;
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @SuppressLint("SetTextI18n")
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

                Realm realm = Realm.getDefaultInstance();
                ReminderRecord reminderRecord = realm.where(ReminderRecord.class)
                        .equalTo("input", "!$&)@%*#^(SettingsRow").findFirst();
                realm.beginTransaction();
                // Writes the last position reported by onProgressChanged. The bar's listener field
                // starts at the stored level.
                reminderRecord.setSnoozeLevel(progress);
                realm.commitTransaction();
                realm.close();

            }
        });

        snoozeSwitch.setChecked(enabledStatus);
        if (enabledStatus == true) {

            snoozeContainer.setVisibility(View.VISIBLE);

        } else {

            snoozeContainer.setVisibility(View.GONE);
        }
        snoozeSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {

                // Turning snooze on re-enables the auto snooze button with the shared unattended
                // listener.
                if (b) {

                    snoozeEnabled = true;
                    snoozeContainer.setVisibility(View.VISIBLE);
                    autoSnoozeButton.setAlpha(1.0f);
                    autoSnoozeLabel.setAlpha(1.0f);
                    autoSnoozeButton.setOnClickListener(unattendedClickListener);

                } else {

                    // Turning snooze off disables auto snooze. If auto snooze was the chosen type,
                    // the choice falls back to default, and type 0 is written before the snooze
                    // flag.
                    snoozeEnabled = false;
                    snoozeContainer.setVisibility(View.GONE);
                    autoSnoozeContainer.setVisibility(View.GONE);
                    autoSnoozeButton.setAlpha(0.4f);
                    autoSnoozeLabel.setAlpha(0.4f);
                    autoSnoozeButton.setOnClickListener(null);
                    if (unattendedType == 1) {

                        unattendedType = 0;
                        unattendedSelection = 0;
                        // The previous button is captured before selectUnattendedButton replaces
                        // selectedUnattendedButton, so it can be restyled as inactive.
                        Button previousButton = selectedUnattendedButton;
                        selectUnattendedButton(R.id.button_default_settings);
                        applyInactiveStyle(previousButton);
                        autoSnoozeContainer.setVisibility(View.GONE);
                        autoDismissContainer.setVisibility(View.GONE);
                        Realm realm = Realm.getDefaultInstance();
                        ReminderRecord reminderRecord = realm.where(ReminderRecord.class)
                                .equalTo("input", "!$&)@%*#^(SettingsRow").findFirst();
                        realm.beginTransaction();
                        reminderRecord.setUnattendedAlarmsType(unattendedType);
                        realm.commitTransaction();
                        realm.close();
                    }
                }

                // Written in both branches, after any type change above.
                Realm realm = Realm.getDefaultInstance();
                ReminderRecord reminderRecord = realm.where(ReminderRecord.class)
                        .equalTo("input", "!$&)@%*#^(SettingsRow").findFirst();
                realm.beginTransaction();
                reminderRecord.setSnoozeEnabled(snoozeEnabled);
                realm.commitTransaction();
                realm.close();
            }
        });
    }

    /**
     * Writes false to the stored silent mode flag in its own transaction. onCreate calls it when
     * silent mode may no longer be chosen.
     */
    public void resetVolumeFlag() {

        Realm realm = Realm.getDefaultInstance();
        ReminderRecord reminderRecord = realm.where(ReminderRecord.class)
                .equalTo("input", "!$&)@%*#^(SettingsRow").findFirst();
        realm.beginTransaction();
        reminderRecord.setSilentMode(false);
        realm.commitTransaction();
        realm.close();
    }

    public void initSilentModeSnoozeAfter(int value) {

        // Seven levels: indexes 0..6 are shown as 15 s, 30 s, 1, 2, 3, 4 and 5 min. There is no
        // switch here; the index is stored when the slider is released.
        silentSnoozeSeekBar = (SeekBar) findViewById(R.id.seekBar_silent_mode_snooze_after);
        silentSnoozeLabel = (TextView) findViewById(R.id.textView_silent_mode_snoozeAfterSeekbar);

        silentSnoozeSeekBar.setMax(6);
        silentSnoozeSeekBar.setProgress(value);
        switch (value) {

            case 0:
                silentSnoozeLabel.setText("15 sec");
                break;
            case 1:
                silentSnoozeLabel.setText("30 sec");
                break;
            case 2:
                silentSnoozeLabel.setText("1 min");
                break;
            case 3:
                silentSnoozeLabel.setText("2 min");
                break;
            case 4:
                silentSnoozeLabel.setText("3 min");
                break;
            case 5:
                silentSnoozeLabel.setText("4 min");
                break;
            case 6:
                silentSnoozeLabel.setText("5 min");
                break;

        }
        silentSnoozeSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            // Starts at the stored level, so releasing without a move rewrites it unchanged.
            int progress = value;

            @Override
            public void onProgressChanged(SeekBar seekBar, int p, boolean b) {

                progress = p;
                switch (progress) {

                    case 0:
                        silentSnoozeLabel.setText("15 sec");
                        break;
                    case 1:
                        silentSnoozeLabel.setText("30 sec");
                        break;
                    case 2:
                        silentSnoozeLabel.setText("1 min");
                        break;
                    case 3:
                        silentSnoozeLabel.setText("2 min");
                        break;
                    case 4:
                        silentSnoozeLabel.setText("3 min");
                        break;
                    case 5:
                        silentSnoozeLabel.setText("4 min");
                        break;
                    case 6:
                        silentSnoozeLabel.setText("5 min");
                        break;

                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @SuppressLint("SetTextI18n")
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

                Realm realm = Realm.getDefaultInstance();
                ReminderRecord reminderRecord = realm.where(ReminderRecord.class)
                        .equalTo("input", "!$&)@%*#^(SettingsRow").findFirst();
                realm.beginTransaction();
                reminderRecord.setSilentModeSnoozeAfterLevel(progress);
                realm.commitTransaction();
                realm.close();

            }
        });
    }

    public void initSilentModeRingAgain(int value) {

        // Seven levels: indexes 0..6 are shown as 30 min and then 1 to 6 hours, and the index is
        // stored on release. Example: index 2 shows "2 hr".
        silentRingAgainSeekBar = (SeekBar) findViewById(R.id.seekBar_silent_mode_ring_again_after);
        silentRingAgainLabel = (TextView) findViewById(R.id.textView_silent_mode_ringAgainAfterSeekbar);

        silentRingAgainSeekBar.setMax(6);
        silentRingAgainSeekBar.setProgress(value);
        switch (value) {

            case 0:
                silentRingAgainLabel.setText("30 min");
                break;
            case 1:
                silentRingAgainLabel.setText("1 hr");
                break;
            case 2:
                silentRingAgainLabel.setText("2 hr");
                break;
            case 3:
                silentRingAgainLabel.setText("3 hr");
                break;
            case 4:
                silentRingAgainLabel.setText("4 hr");
                break;
            case 5:
                silentRingAgainLabel.setText("5 hr");
                break;
            case 6:
                silentRingAgainLabel.setText("6 hr");
                break;

        }
        silentRingAgainSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            int progress = value;

            @Override
            public void onProgressChanged(SeekBar seekBar, int p, boolean b) {

                progress = p;
                switch (progress) {

                    case 0:
                        silentRingAgainLabel.setText("30 min");
                        break;
                    case 1:
                        silentRingAgainLabel.setText("1 hr");
                        break;
                    case 2:
                        silentRingAgainLabel.setText("2 hr");
                        break;
                    case 3:
                        silentRingAgainLabel.setText("3 hr");
                        break;
                    case 4:
                        silentRingAgainLabel.setText("4 hr");
                        break;
                    case 5:
                        silentRingAgainLabel.setText("5 hr");
                        break;
                    case 6:
                        silentRingAgainLabel.setText("6 hr");
                        break;

                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @SuppressLint("SetTextI18n")
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

                Realm realm = Realm.getDefaultInstance();
                ReminderRecord reminderRecord = realm.where(ReminderRecord.class)
                        .equalTo("input", "!$&)@%*#^(SettingsRow").findFirst();
                realm.beginTransaction();
                reminderRecord.setSilentModeRingAgainLevel(progress);
                realm.commitTransaction();
                realm.close();

            }
        });
    }

    public void initVibrate(boolean vibrateStatus) {

        vibrateSwitch = (Switch) findViewById(R.id.switch_vibrate);

        // Checked before the listener is attached, so the initial state is not written back.
        vibrateSwitch.setChecked(vibrateStatus);
        vibrateSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {

                if (b) {

                    vibrateEnabled = true;

                } else {

                    vibrateEnabled = false;
                }

                Realm realm = Realm.getDefaultInstance();
                ReminderRecord reminderRecord = realm.where(ReminderRecord.class)
                        .equalTo("input", "!$&)@%*#^(SettingsRow").findFirst();
                realm.beginTransaction();
                reminderRecord.setVibrateEnabled(vibrateEnabled);
                realm.commitTransaction();
                realm.close();
            }
        });
    }

    public void initSilentMode(boolean silentModeStatus) {

        // The silent mode container is always hidden here. Both buttons start inactive, and
        // exactly one is then selected.
        silentModeContainer = (LinearLayout) findViewById(R.id.linearLayout_silent_mode_container);
        silentModeDropDown = (LinearLayout) findViewById(R.id.linearLayout_silent_mode_drop_down_container);
        normalModeLabel = (TextView) findViewById(R.id.textView_normal_mode);
        silentModeLabel = (TextView) findViewById(R.id.textView_silent_mode);
        normalModeButton = (Button) findViewById(R.id.button_normal_mode);
        silentModeButton = (Button) findViewById(R.id.button_silent_mode);
        helpButton = (Button) findViewById(R.id.button_helpDNDSilendModeBehaviour);
        // The help button shares silentModeClickListener, whose switch routes its id to
        // showDndInfoDialog.
        helpButton.setOnClickListener(silentModeClickListener);

        silentModeContainer.setVisibility(View.GONE);
        applyInactiveStyle(normalModeButton);
        applyInactiveStyle(silentModeButton);

        // Silent mode is shown as selected only when it is stored and still allowed; otherwise
        // normal mode is selected.
        if (AlarmTriggeredActivity.canShowSilentModeHint(SettingsActivity.this)) {

            if (silentModeStatus == true) {

                selectSilentModeButton(R.id.button_silent_mode);

            } else {

                selectSilentModeButton(R.id.button_normal_mode);
            }

        } else {

            selectSilentModeButton(R.id.button_normal_mode);
        }
        silentModeButton.setOnClickListener(silentModeClickListener);
        normalModeButton.setOnClickListener(silentModeClickListener);
    }

    // Update vibrate status
    public void initSilentModeVibrate(boolean vibrateStatus) {

        // Both vibrate buttons start inactive, then the stored state decides which one is
        // selected; taps go through silentModeClickListener.
        vibrateOnLabel = (TextView) findViewById(R.id.textView_silent_mode_vibrate_on);
        vibrateOffLabel = (TextView) findViewById(R.id.textView_silent_mode_vibrate_off);
        vibrateOnButton = (Button) findViewById(R.id.button_silent_mode_vibrate_on);
        vibrateOffButton = (Button) findViewById(R.id.button_silent_mode_vibrate_off);

        applyInactiveStyle(vibrateOffButton);
        applyInactiveStyle(vibrateOnButton);

        if (vibrateStatus == true) {

            selectVibrateButton(R.id.button_silent_mode_vibrate_on);

        } else {

            selectVibrateButton(R.id.button_silent_mode_vibrate_off);
        }
        vibrateOffButton.setOnClickListener(silentModeClickListener);
        vibrateOnButton.setOnClickListener(silentModeClickListener);
    }

    public void initVolumeCrescendo(int value, boolean enabledStatus) {

        // Crescendo has ten levels: indexes 0..9 are shown from 15 s up to 60 min, and the index
        // is stored on release.
        crescendoContainer = (LinearLayout) findViewById(R.id.linearLayout_volumeCrescendo);
        crescendoSeekBar = (SeekBar) findViewById(R.id.seekBar_volumeCrescendo);
        crescendoValueLabel = (TextView) findViewById(R.id.textView_volumeCrescendoSeekbar);
        crescendoSwitch = (Switch) findViewById(R.id.switch_volumeCrescendo);

        crescendoSeekBar.setMax(9);
        crescendoSeekBar.setProgress(value);
        switch (value) {

            case 0:
                crescendoValueLabel.setText("15 sec");
                break;
            case 1:
                crescendoValueLabel.setText("30 sec");
                break;
            case 2:
                crescendoValueLabel.setText("1 min");
                break;
            case 3:
                crescendoValueLabel.setText("2 min");
                break;
            case 4:
                crescendoValueLabel.setText("4 min");
                break;
            case 5:
                crescendoValueLabel.setText("10 min");
                break;
            case 6:
                crescendoValueLabel.setText("20 min");
                break;
            case 7:
                crescendoValueLabel.setText("30 min");
                break;
            case 8:
                crescendoValueLabel.setText("45 min");
                break;
            case 9:
                crescendoValueLabel.setText("60 min");
                break;

        }
        crescendoSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            int progress = value;

            @Override
            public void onProgressChanged(SeekBar seekBar, int p, boolean b) {

                progress = p;
                crescendoLevel = p;
                switch (progress) {

                    case 0:
                        crescendoValueLabel.setText("15 sec");
                        break;
                    case 1:
                        crescendoValueLabel.setText("30 sec");
                        break;
                    case 2:
                        crescendoValueLabel.setText("1 min");
                        break;
                    case 3:
                        crescendoValueLabel.setText("2 min");
                        break;
                    case 4:
                        crescendoValueLabel.setText("4 min");
                        break;
                    case 5:
                        crescendoValueLabel.setText("10 min");
                        break;
                    case 6:
                        crescendoValueLabel.setText("20 min");
                        break;
                    case 7:
                        crescendoValueLabel.setText("30 min");
                        break;
                    case 8:
                        crescendoValueLabel.setText("45 min");
                        break;
                    case 9:
                        crescendoValueLabel.setText("60 min");
                        break;
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @SuppressLint("SetTextI18n")
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

                Realm realm = Realm.getDefaultInstance();
                ReminderRecord reminderRecord = realm.where(ReminderRecord.class)
                        .equalTo("input", "!$&)@%*#^(SettingsRow").findFirst();
                realm.beginTransaction();
                reminderRecord.setCrescendoLevel(progress);
                realm.commitTransaction();
                realm.close();

            }
        });

        crescendoSwitch.setChecked(enabledStatus);
        if (enabledStatus == true) {

            crescendoContainer.setVisibility(View.VISIBLE);

        } else {

            crescendoContainer.setVisibility(View.GONE);
        }
        crescendoSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {

                if (b) {

                    // When crescendo is not allowed, setChecked(false) calls this listener again
                    // with b false. That nested call changes nothing, because the check fails
                    // there too, and it writes the current flag. Then the purchase dialog opens,
                    // and this outer call writes the same flag.
                    boolean isEligible = AlarmTriggeredActivity.isFeatureWithinLimit(SettingsActivity.this, 3);
                    if (isEligible) {

                        crescendoEnabled = true;
                        crescendoContainer.setVisibility(View.VISIBLE);

                    } else {

                        crescendoSwitch.setChecked(false);
                        showProDialog(3);
                    }

                } else {

                    // When crescendo is not allowed, unchecking leaves the flag and the container
                    // as they were.
                    boolean isEligible = AlarmTriggeredActivity.isFeatureWithinLimit(SettingsActivity.this, 3);
                    if (isEligible) {

                        crescendoEnabled = false;
                        crescendoContainer.setVisibility(View.GONE);

                    }
                }

                Realm realm = Realm.getDefaultInstance();
                ReminderRecord reminderRecord = realm.where(ReminderRecord.class)
                        .equalTo("input", "!$&)@%*#^(SettingsRow").findFirst();
                realm.beginTransaction();
                reminderRecord.setCrescendoEnabled(crescendoEnabled);
                realm.commitTransaction();
                realm.close();
            }
        });
    }

    // set up snooze duration for snoozable and dismissable alarms here
    @SuppressLint("SetTextI18n")
    private void initUnattendedAlarms(int unattendedType, boolean snoozeEnabled, int autoSnoozeLevel, int autoDismissLevel) {

        // The unattendedType parameter shadows the field here; the field was already set by
        // onCreate. Both sliders start hidden, and all three buttons start inactive before the
        // stored type picks one.
        defaultLabel = (TextView) findViewById(R.id.textView_buttonDefault_settings);
        autoSnoozeLabel = (TextView) findViewById(R.id.textView_buttonAutoSnooze_settings);
        autoDismissLabel = (TextView) findViewById(R.id.textView_buttonAutoDismiss_settings);
        unattendedAlarmsLabel = (TextView) findViewById(R.id.textView_unattendedAlarms_settings);
        defaultButton = (Button) findViewById(R.id.button_default_settings);
        autoSnoozeButton = (Button) findViewById(R.id.button_autoSnooze_settings);
        autoDismissButton = (Button) findViewById(R.id.button_autoDismiss_settings);
        autoSnoozeSeekBar = (SeekBar) findViewById(R.id.seekBar_unattendedAlarms_autoSnooze_settings);
        autoDismissSeekBar = (SeekBar) findViewById(R.id.seekBar_unattendedAlarms_autoDismiss_settings);
        autoSnoozeContainer = (LinearLayout) findViewById(R.id.linearLayout_unattendedAlarms_seekbar_autoSnooze_settings);
        autoSnoozeContainer.setVisibility(View.GONE);
        autoDismissContainer = (LinearLayout) findViewById(R.id.linearLayout_unattendedAlarms_seekbar_autoDismiss_settings);
        autoDismissContainer.setVisibility(View.GONE);

        applyInactiveStyle(defaultButton);
        applyInactiveStyle(autoSnoozeButton);
        applyInactiveStyle(autoDismissButton);

        // A type outside 0..2 leaves all three buttons inactive and both sliders hidden.
        switch (unattendedType) {

            case 0:
                selectUnattendedButton(R.id.button_default_settings);
                break;

            case 1:
                selectUnattendedButton(R.id.button_autoSnooze_settings);
                autoSnoozeContainer.setVisibility(View.VISIBLE);
                break;

            case 2:
                selectUnattendedButton(R.id.button_autoDismiss_settings);
                autoDismissContainer.setVisibility(View.VISIBLE);
                break;
        }

        // Listeners are attached to all three buttons before the snooze check, which may remove
        // the auto snooze listener again.
        autoSnoozeButton.setOnClickListener(unattendedClickListener);
        defaultButton.setOnClickListener(unattendedClickListener);
        autoDismissButton.setOnClickListener(unattendedClickListener);

        // With snooze off, auto snooze is dimmed, made unclickable and has its slider hidden, even
        // if auto snooze is the stored type.
        if (!snoozeEnabled) {

            autoSnoozeContainer.setVisibility(View.GONE);
            autoSnoozeButton.setAlpha(0.4f);
            autoSnoozeLabel.setAlpha(0.4f);
            autoSnoozeButton.setOnClickListener(null);
        }

        autoSnoozeSeekBar = (SeekBar) findViewById(R.id.seekBar_unattendedAlarms_autoSnooze_settings);
        autoSnoozeValueLabel = (TextView) findViewById(R.id.textView_unattendedAlarmsSeekbar_autoSnooze_settings);
        autoSnoozeSeekBar.setMax(9);
        autoSnoozeSeekBar.setProgress(autoSnoozeLevel);
        // Kept in fields so onSaveInstanceState saves the levels even if the sliders never move.
        this.autoSnoozeLevel = autoSnoozeLevel;
        unattendedSnoozeLevel = autoSnoozeLevel;
        switch (autoSnoozeLevel) {

            case 0:
                autoSnoozeValueLabel.setText("15 sec");
                break;
            case 1:
                autoSnoozeValueLabel.setText("30 sec");
                break;
            case 2:
                autoSnoozeValueLabel.setText("1 min");
                break;
            case 3:
                autoSnoozeValueLabel.setText("2 min");
                break;
            case 4:
                autoSnoozeValueLabel.setText("4 min");
                break;
            case 5:
                autoSnoozeValueLabel.setText("10 min");
                break;
            case 6:
                autoSnoozeValueLabel.setText("20 min");
                break;
            case 7:
                autoSnoozeValueLabel.setText("30 min");
                break;
            case 8:
                autoSnoozeValueLabel.setText("45 min");
                break;
            case 9:
                autoSnoozeValueLabel.setText("60 min");
                break;
        }
        autoSnoozeSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            // This progress field is not what gets stored. The stop handler writes
            // unattendedSnoozeLevel, which starts at the stored level.
            int progress = 0;

            @Override
            public void onProgressChanged(SeekBar seekBar, int p, boolean b) {

                progress = p;
                unattendedSnoozeLevel = progress;
                SettingsActivity.this.autoSnoozeLevel = progress;
                switch (progress) {

                    case 0:
                        autoSnoozeValueLabel.setText("15 sec");
                        break;
                    case 1:
                        autoSnoozeValueLabel.setText("30 sec");
                        break;
                    case 2:
                        autoSnoozeValueLabel.setText("1 min");
                        break;
                    case 3:
                        autoSnoozeValueLabel.setText("2 min");
                        break;
                    case 4:
                        autoSnoozeValueLabel.setText("4 min");
                        break;
                    case 5:
                        autoSnoozeValueLabel.setText("10 min");
                        break;
                    case 6:
                        autoSnoozeValueLabel.setText("20 min");
                        break;
                    case 7:
                        autoSnoozeValueLabel.setText("30 min");
                        break;
                    case 8:
                        autoSnoozeValueLabel.setText("45 min");
                        break;
                    case 9:
                        autoSnoozeValueLabel.setText("60 min");
                        break;
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @SuppressLint("SetTextI18n")
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

                Realm realm = Realm.getDefaultInstance();
                ReminderRecord reminderRecord = realm.where(ReminderRecord.class)
                        .equalTo("input", "!$&)@%*#^(SettingsRow").findFirst();
                realm.beginTransaction();
                // Releasing the slider also writes type 1, so a changed auto snooze level is
                // always stored together with the auto snooze type.
                reminderRecord.setUnattendedAlarmsType(1);
                reminderRecord.setAutoSnoozeLevel(unattendedSnoozeLevel);
                realm.commitTransaction();
                realm.close();

            }
        });

        autoDismissSeekBar = (SeekBar) findViewById(R.id.seekBar_unattendedAlarms_autoDismiss_settings);
        autoDismissValueLabel = (TextView) findViewById(R.id.textView_unattendedAlarmsSeekbar_autoDismiss_settings);
        autoDismissSeekBar.setMax(9);
        // Auto dismiss uses the same ten levels as auto snooze, from 15 s to 60 min.
        autoDismissSeekBar.setProgress(autoDismissLevel);
        this.autoDismissLevel = autoDismissLevel;
        unattendedDismissLevel = autoDismissLevel;
        switch (autoDismissLevel) {

            case 0:
                autoDismissValueLabel.setText("15 sec");
                break;
            case 1:
                autoDismissValueLabel.setText("30 sec");
                break;
            case 2:
                autoDismissValueLabel.setText("1 min");
                break;
            case 3:
                autoDismissValueLabel.setText("2 min");
                break;
            case 4:
                autoDismissValueLabel.setText("4 min");
                break;
            case 5:
                autoDismissValueLabel.setText("10 min");
                break;
            case 6:
                autoDismissValueLabel.setText("20 min");
                break;
            case 7:
                autoDismissValueLabel.setText("30 min");
                break;
            case 8:
                autoDismissValueLabel.setText("45 min");
                break;
            case 9:
                autoDismissValueLabel.setText("60 min");
                break;
        }
        autoDismissSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            int progress = 0;

            @Override
            public void onProgressChanged(SeekBar seekBar, int p, boolean b) {

                progress = p;
                unattendedDismissLevel = progress;
                SettingsActivity.this.autoDismissLevel = progress;
                switch (progress) {

                    case 0:
                        autoDismissValueLabel.setText("15 sec");
                        break;
                    case 1:
                        autoDismissValueLabel.setText("30 sec");
                        break;
                    case 2:
                        autoDismissValueLabel.setText("1 min");
                        break;
                    case 3:
                        autoDismissValueLabel.setText("2 min");
                        break;
                    case 4:
                        autoDismissValueLabel.setText("4 min");
                        break;
                    case 5:
                        autoDismissValueLabel.setText("10 min");
                        break;
                    case 6:
                        autoDismissValueLabel.setText("20 min");
                        break;
                    case 7:
                        autoDismissValueLabel.setText("30 min");
                        break;
                    case 8:
                        autoDismissValueLabel.setText("45 min");
                        break;
                    case 9:
                        autoDismissValueLabel.setText("60 min");
                        break;
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @SuppressLint("SetTextI18n")
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

                Realm realm = Realm.getDefaultInstance();
                ReminderRecord reminderRecord = realm.where(ReminderRecord.class)
                        .equalTo("input", "!$&)@%*#^(SettingsRow").findFirst();
                realm.beginTransaction();
                // Releasing writes type 2 together with the level.
                reminderRecord.setUnattendedAlarmsType(2);
                reminderRecord.setAutoDismissLevel(unattendedDismissLevel);
                realm.commitTransaction();
                realm.close();

            }
        });
    }

    // set up the pre-alert alarm feature duration
    @SuppressLint("SetTextI18n")
    private void initPreAlertAlarm(int value, boolean enabledStatus) {

        // Pre-alert has nine levels: indexes 0..8 are shown as 15, 30 and 45 min and 1, 2, 3, 6,
        // 12 and 24 hours. The switch only toggles preAlertLayout.
        preAlertContainer = (LinearLayout) findViewById(R.id.linearLayout_preAlertAlarm_container);
        preAlertLayout = (LinearLayout) findViewById(R.id.linearLayout_preAlertAlarm);
        preAlertSeekBar = (SeekBar) findViewById(R.id.seekBar_preAlertAlarm);
        preAlertValueLabel = (TextView) findViewById(R.id.textView_preAlertAlarmSeekbar);
        preAlertSwitch = (Switch) findViewById(R.id.switch_preAlertAlarm);

        preAlertSeekBar.setMax(8);
        preAlertSeekBar.setProgress(value);
        switch (value) {

            case 0:
                preAlertValueLabel.setText("15 min");
                break;
            case 1:
                preAlertValueLabel.setText("30 min");
                break;
            case 2:
                preAlertValueLabel.setText("45 min");
                break;
            case 3:
                preAlertValueLabel.setText("1 hour");
                break;
            case 4:
                preAlertValueLabel.setText("2 hrs");
                break;
            case 5:
                preAlertValueLabel.setText("3 hrs");
                break;
            case 6:
                preAlertValueLabel.setText("6 hrs");
                break;
            case 7:
                preAlertValueLabel.setText("12 hrs");
                break;
            case 8:
                preAlertValueLabel.setText("24 hrs");
                break;

        }
        preAlertSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            // Starts at the stored level, so releasing without a move writes it back unchanged.
            int progress = value;

            @Override
            public void onProgressChanged(SeekBar seekBar, int p, boolean b) {

                progress = p;
                preAlertLevel = p;
                switch (progress) {

                    case 0:
                        preAlertValueLabel.setText("15 min");
                        break;
                    case 1:
                        preAlertValueLabel.setText("30 min");
                        break;
                    case 2:
                        preAlertValueLabel.setText("45 min");
                        break;
                    case 3:
                        preAlertValueLabel.setText("1 hour");
                        break;
                    case 4:
                        preAlertValueLabel.setText("2 hrs");
                        break;
                    case 5:
                        preAlertValueLabel.setText("3 hrs");
                        break;
                    case 6:
                        preAlertValueLabel.setText("6 hrs");
                        break;
                    case 7:
                        preAlertValueLabel.setText("12 hrs");
                        break;
                    case 8:
                        preAlertValueLabel.setText("24 hrs");
                        break;
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @SuppressLint("SetTextI18n")
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

                Realm realm = Realm.getDefaultInstance();
                ReminderRecord reminderRecord = realm.where(ReminderRecord.class)
                        .equalTo("input", "!$&)@%*#^(SettingsRow").findFirst();
                realm.beginTransaction();
                reminderRecord.setPreAlertLevel(progress);
                realm.commitTransaction();
                realm.close();

            }
        });

        preAlertSwitch.setChecked(enabledStatus);
        if (enabledStatus == true) {

            preAlertLayout.setVisibility(View.VISIBLE);

        } else {

            preAlertLayout.setVisibility(View.GONE);
        }
        preAlertSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {

                // Writes 999 when checked and 0 when unchecked into originalDayOfMonth, the field
                // that onCreate reads back as this switch's state.
                int value = 0;
                if (b) {

                    preAlertEnabled = true;
                    preAlertLayout.setVisibility(View.VISIBLE);
                    value = 999;

                } else {

                    preAlertEnabled = false;
                    preAlertLayout.setVisibility(View.GONE);
                }

                Realm realm = Realm.getDefaultInstance();
                ReminderRecord reminderRecord = realm.where(ReminderRecord.class)
                        .equalTo("input", "!$&)@%*#^(SettingsRow").findFirst();
                realm.beginTransaction();
                reminderRecord.setOriginalDayOfMonth(value);
                realm.commitTransaction();
                realm.close();

            }
        });
    }

    // set up the conflicting alarm alert feature duration
    @SuppressLint("SetTextI18n")
    private void initConflictingAlarmsAlert(int value, boolean enabledStatus) {

        // Uses the same nine levels as the pre-alert slider. The switch toggles conflictLayout and
        // stores its state in dayOfWeekReminder.
        conflictContainer = (LinearLayout) findViewById(R.id.linearLayout_conflictingAlarmsAlert_container);
        conflictLayout = (LinearLayout) findViewById(R.id.linearLayout_conflictingAlarmsAlert);
        conflictSeekBar = (SeekBar) findViewById(R.id.seekBar_conflictingAlarmsAlert);
        conflictValueLabel = (TextView) findViewById(R.id.textView_conflictingAlarmsAlertSeekbar);
        conflictSwitch = (Switch) findViewById(R.id.switch_conflictingAlarmsAlert);

        conflictSeekBar.setMax(8);
        conflictSeekBar.setProgress(value);
        switch (value) {

            case 0:
                conflictValueLabel.setText("15 min");
                break;
            case 1:
                conflictValueLabel.setText("30 min");
                break;
            case 2:
                conflictValueLabel.setText("45 min");
                break;
            case 3:
                conflictValueLabel.setText("1 hour");
                break;
            case 4:
                conflictValueLabel.setText("2 hrs");
                break;
            case 5:
                conflictValueLabel.setText("3 hrs");
                break;
            case 6:
                conflictValueLabel.setText("6 hrs");
                break;
            case 7:
                conflictValueLabel.setText("12 hrs");
                break;
            case 8:
                conflictValueLabel.setText("24 hrs");
                break;

        }
        conflictSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            int progress = value;

            @Override
            public void onProgressChanged(SeekBar seekBar, int p, boolean b) {

                progress = p;
                conflictLevel = p;
                switch (progress) {

                    case 0:
                        conflictValueLabel.setText("15 min");
                        break;
                    case 1:
                        conflictValueLabel.setText("30 min");
                        break;
                    case 2:
                        conflictValueLabel.setText("45 min");
                        break;
                    case 3:
                        conflictValueLabel.setText("1 hour");
                        break;
                    case 4:
                        conflictValueLabel.setText("2 hrs");
                        break;
                    case 5:
                        conflictValueLabel.setText("3 hrs");
                        break;
                    case 6:
                        conflictValueLabel.setText("6 hrs");
                        break;
                    case 7:
                        conflictValueLabel.setText("12 hrs");
                        break;
                    case 8:
                        conflictValueLabel.setText("24 hrs");
                        break;
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @SuppressLint("SetTextI18n")
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

                Realm realm = Realm.getDefaultInstance();
                ReminderRecord reminderRecord = realm.where(ReminderRecord.class)
                        .equalTo("input", "!$&)@%*#^(SettingsRow").findFirst();
                realm.beginTransaction();
                reminderRecord.setConflictingAlarmsLevel(progress);
                realm.commitTransaction();
                realm.close();

            }
        });

        conflictSwitch.setChecked(enabledStatus);
        if (enabledStatus == true) {

            conflictLayout.setVisibility(View.VISIBLE);

        } else {

            conflictLayout.setVisibility(View.GONE);
        }
        conflictSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {

                // Checked writes 999 and unchecked writes 0, matching what onCreate reads.
                int value = 0;
                if (b) {

                    conflictEnabled = true;
                    conflictLayout.setVisibility(View.VISIBLE);
                    value = 999;

                } else {

                    conflictEnabled = false;
                    conflictLayout.setVisibility(View.GONE);
                }

                Realm realm = Realm.getDefaultInstance();
                ReminderRecord reminderRecord = realm.where(ReminderRecord.class)
                        .equalTo("input", "!$&)@%*#^(SettingsRow").findFirst();
                realm.beginTransaction();
                reminderRecord.setDayOfWeekReminder(value);
                realm.commitTransaction();
                realm.close();
            }
        });
    }

    // selected ringtones are stored here
    public void saveRingtone(int type, String value) {

        // Type and value are written in one transaction, so they always change together. The value
        // is a Uri string for types 1 and 2 and a file path for type 3.
        Realm realm = Realm.getDefaultInstance();
        ReminderRecord reminderRecord = realm.where(ReminderRecord.class)
                .equalTo("input", "!$&)@%*#^(SettingsRow").findFirst();
        realm.beginTransaction();
        reminderRecord.setRingtoneType(type);
        reminderRecord.setRingtoneUri(value);
        realm.commitTransaction();
        realm.close();
    }

    private void restoreRingtoneSelection(int type, String value) {

        // All three buttons are made inactive first, and only the stored type's button is restyled
        // afterwards. Any other type leaves all three inactive, with the default label from
        // initRingtoneSelector.
        ArrayList<TextView> list = new ArrayList<>();
        list.add(ringtonesLabel);
        list.add(alarmsLabel);
        list.add(musicFilesLabel);

        applyInactiveStyle(ringtonesButton);
        applyInactiveStyle(alarmsButton);
        applyInactiveStyle(musicFilesButton);

        switch (type) {

            case 1:
                // The raw value is shown first and replaced below by the title of the matching
                // ringtone, or of row 0 when nothing matches.
                selectedRingtoneText.setText(value);
                Drawable wrappedDrawable2 = null;
                Drawable unwrappedDrawable2 = null;
                int ringType = RingtoneManager.TYPE_RINGTONE;
                int position = 0;
                Uri uri = Uri.parse(value);
                RingtoneManager rmgr = new RingtoneManager(SettingsActivity.this);
                rmgr.setType(ringType);
                Cursor cursor = rmgr.getCursor();
                int index = 0;
                while (cursor.moveToNext()) {

                    Uri ringtoneUri = rmgr.getRingtoneUri(cursor.getPosition());
                    if (uri.equals(ringtoneUri)) {

                        position = index;
                    }
                    index++;
                }
                cursor.moveToPosition(position);
                selectedRingtoneText.setText(cursor.getString(1));
                Drawable greySelectedButton = ContextCompat.getDrawable(SettingsActivity.this, R.drawable.reapeating_button_background_clicked_on);
                AlarmScheduler.setBackground(ringtonesButton, greySelectedButton);
                setListTextColor(list, SettingsActivity.this);
                setSelectedTextColor(ringtonesLabel, SettingsActivity.this);
                unwrappedDrawable2 = ContextCompat.getDrawable(SettingsActivity.this, R.drawable.background_radio_button_unchecked_white);
                wrappedDrawable2 = DrawableCompat.wrap(unwrappedDrawable2);
                DrawableCompat.setTint(wrappedDrawable2, ContextCompat.getColor(SettingsActivity.this, R.color.colorOffWhite));
                AlarmScheduler.setBackground(alarmsButton, wrappedDrawable2);
                AlarmScheduler.setBackground(musicFilesButton, wrappedDrawable2);
                break;

            case 2:
                selectedRingtoneText.setText(value);
                // Locals declared in case 1 share the switch block's scope, so cases 2 and 3
                // reassign them without declaring them again.
                wrappedDrawable2 = null;
                unwrappedDrawable2 = null;
                // The same lookup as case 1, over alarm sounds.
                ringType = RingtoneManager.TYPE_ALARM;
                position = 0;
                uri = Uri.parse(value);
                rmgr = new RingtoneManager(SettingsActivity.this);
                rmgr.setType(ringType);
                cursor = rmgr.getCursor();
                index = 0;
                while (cursor.moveToNext()) {

                    Uri ringtoneUri = rmgr.getRingtoneUri(cursor.getPosition());
                    if (uri.equals(ringtoneUri)) {

                        position = index;
                    }
                    index++;
                }
                cursor.moveToPosition(position);
                selectedRingtoneText.setText(cursor.getString(1));
                greySelectedButton = ContextCompat.getDrawable(SettingsActivity.this, R.drawable.reapeating_button_background_clicked_on);
                AlarmScheduler.setBackground(alarmsButton, greySelectedButton);
                setListTextColor(list, SettingsActivity.this);
                setSelectedTextColor(alarmsLabel, SettingsActivity.this);
                unwrappedDrawable2 = ContextCompat.getDrawable(SettingsActivity.this, R.drawable.background_radio_button_unchecked_white);
                wrappedDrawable2 = DrawableCompat.wrap(unwrappedDrawable2);
                DrawableCompat.setTint(wrappedDrawable2, ContextCompat.getColor(SettingsActivity.this, R.color.colorOffWhite));
                AlarmScheduler.setBackground(ringtonesButton, wrappedDrawable2);
                AlarmScheduler.setBackground(musicFilesButton, wrappedDrawable2);
                break;

            case 3:
                wrappedDrawable2 = null;
                unwrappedDrawable2 = null;
                position = 0;
                ContentResolver contentResolver = this.getContentResolver();
                Uri uril = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                // Searches the sorted media list for the stored path and shows that file's display
                // name, or the first file's name when nothing matches. The cursor is closed here
                // because nothing else reads it.
                Cursor cursorl = contentResolver.query(uril, new String[]{MediaStore.Audio.Media.DISPLAY_NAME, MediaStore.Audio.Media.DATA}, null, null, "LOWER(title) ASC");
                while (cursorl.moveToNext()) {

                    String rUri = cursorl.getString(cursorl.getColumnIndexOrThrow(MediaStore.Audio.Media.DATA));
                    if (value.equals(rUri)) {

                        position = cursorl.getPosition();
                    }
                }
                cursorl.moveToPosition(position);
                selectedRingtoneText.setText(cursorl.getString(cursorl.getColumnIndexOrThrow(MediaStore.Audio.Media.DISPLAY_NAME)));
                cursorl.close();
                greySelectedButton = ContextCompat.getDrawable(SettingsActivity.this, R.drawable.reapeating_button_background_clicked_on);
                AlarmScheduler.setBackground(musicFilesButton, greySelectedButton);
                setListTextColor(list, SettingsActivity.this);
                setSelectedTextColor(musicFilesLabel, SettingsActivity.this);
                unwrappedDrawable2 = ContextCompat.getDrawable(SettingsActivity.this, R.drawable.background_radio_button_unchecked_white);
                wrappedDrawable2 = DrawableCompat.wrap(unwrappedDrawable2);
                DrawableCompat.setTint(wrappedDrawable2, ContextCompat.getColor(SettingsActivity.this, R.color.colorOffWhite));
                AlarmScheduler.setBackground(ringtonesButton, wrappedDrawable2);
                AlarmScheduler.setBackground(alarmsButton, wrappedDrawable2);
                break;
        }
    }

    // auto snooze and auto dismiss definitions are set here
    private void selectUnattendedButton(int id) {

        // Styles the button with this id as chosen, records it in selectedUnattendedButton and
        // recolors the label group. It does not restyle the other buttons, so callers make the
        // previous one inactive. Any other id changes nothing.
        ArrayList<TextView> list = new ArrayList<>();
        list.add(defaultLabel);
        list.add(autoSnoozeLabel);
        list.add(autoDismissLabel);

        Button clickedButton;
        Drawable greySelectedButton;
        switch (id) {

            case R.id.button_autoDismiss_settings:
                clickedButton = autoDismissButton;
                autoDismissButton.setTextColor(Color.WHITE);
                greySelectedButton = ContextCompat.getDrawable(SettingsActivity.this, R.drawable.reapeating_button_background_clicked_on);
                AlarmScheduler.setBackground(clickedButton, greySelectedButton);
                selectedUnattendedButton = clickedButton;
                setListTextColor(list, SettingsActivity.this);
                autoDismissLabel.setTextColor(ContextCompat.getColor(SettingsActivity.this, R.color.colorGroupButtonsSelected));
                break;
            case R.id.button_autoSnooze_settings:
                clickedButton = autoSnoozeButton;
                autoSnoozeButton.setTextColor(Color.WHITE);
                greySelectedButton = ContextCompat.getDrawable(SettingsActivity.this, R.drawable.reapeating_button_background_clicked_on);
                AlarmScheduler.setBackground(clickedButton, greySelectedButton);
                selectedUnattendedButton = clickedButton;
                setListTextColor(list, SettingsActivity.this);
                autoSnoozeLabel.setTextColor(ContextCompat.getColor(SettingsActivity.this, R.color.colorGroupButtonsSelected));
                break;

            case R.id.button_default_settings:
                clickedButton = defaultButton;
                defaultButton.setTextColor(Color.WHITE);
                greySelectedButton = ContextCompat.getDrawable(SettingsActivity.this, R.drawable.reapeating_button_background_clicked_on);
                AlarmScheduler.setBackground(clickedButton, greySelectedButton);
                selectedUnattendedButton = clickedButton;
                setListTextColor(list, SettingsActivity.this);
                defaultLabel.setTextColor(ContextCompat.getColor(SettingsActivity.this, R.color.colorGroupButtonsSelected));
                break;

        }
    }

    // set inactive button style here
    private void applyInactiveStyle(Button inactiveButton) {

        // A new tinted drawable is built on each call.
        inactiveButton.setTextColor(ContextCompat.getColor(SettingsActivity.this, R.color.colorGroupButtonsSelected));
        Drawable unwrappedDrawable2 = ContextCompat.getDrawable(SettingsActivity.this, R.drawable.background_radio_button_unchecked_white);
        Drawable wrappedDrawable2 = DrawableCompat.wrap(unwrappedDrawable2);
        DrawableCompat.setTint(wrappedDrawable2, ContextCompat.getColor(SettingsActivity.this, R.color.colorOffWhite));
        AlarmScheduler.setBackground(inactiveButton, wrappedDrawable2);
    }

    // initiate silent mode option here
    private void selectSilentModeButton(int id) {

        // Same pattern as selectUnattendedButton, for the normal and silent mode pair, recording
        // selectedSilentModeButton.
        ArrayList<TextView> list = new ArrayList<>();
        list.add(normalModeLabel);
        list.add(silentModeLabel);

        Button clickedButton;
        Drawable greySelectedButton;
        switch (id) {

            case R.id.button_normal_mode:
                clickedButton = normalModeButton;
                normalModeButton.setTextColor(Color.WHITE);
                greySelectedButton = ContextCompat.getDrawable(SettingsActivity.this, R.drawable.reapeating_button_background_clicked_on);
                AlarmScheduler.setBackground(clickedButton, greySelectedButton);
                selectedSilentModeButton = clickedButton;
                setListTextColor(list, SettingsActivity.this);
                normalModeLabel.setTextColor(ContextCompat.getColor(SettingsActivity.this, R.color.colorGroupButtonsSelected));
                break;

            case R.id.button_silent_mode:
                clickedButton = silentModeButton;
                silentModeButton.setTextColor(Color.WHITE);
                greySelectedButton = ContextCompat.getDrawable(SettingsActivity.this, R.drawable.reapeating_button_background_clicked_on);
                AlarmScheduler.setBackground(clickedButton, greySelectedButton);
                selectedSilentModeButton = clickedButton;
                setListTextColor(list, SettingsActivity.this);
                silentModeLabel.setTextColor(ContextCompat.getColor(SettingsActivity.this, R.color.colorGroupButtonsSelected));
                break;
        }
    }

    // select Vibrate button
    private void selectVibrateButton(int id) {

        // Same pattern again, for the vibrate off and on pair, recording selectedVibrateButton.
        ArrayList<TextView> list = new ArrayList<>();
        list.add(vibrateOffLabel);
        list.add(vibrateOnLabel);

        Button clickedButton;
        Drawable greySelectedButton;
        switch (id) {

            case R.id.button_silent_mode_vibrate_off:
                clickedButton = vibrateOffButton;
                vibrateOffButton.setTextColor(Color.WHITE);
                greySelectedButton = ContextCompat.getDrawable(SettingsActivity.this, R.drawable.reapeating_button_background_clicked_on);
                AlarmScheduler.setBackground(clickedButton, greySelectedButton);
                selectedVibrateButton = clickedButton;
                setListTextColor(list, SettingsActivity.this);
                vibrateOffLabel.setTextColor(ContextCompat.getColor(SettingsActivity.this, R.color.colorGroupButtonsSelected));
                break;

            case R.id.button_silent_mode_vibrate_on:
                clickedButton = vibrateOnButton;
                vibrateOnButton.setTextColor(Color.WHITE);
                greySelectedButton = ContextCompat.getDrawable(SettingsActivity.this, R.drawable.reapeating_button_background_clicked_on);
                AlarmScheduler.setBackground(clickedButton, greySelectedButton);
                selectedVibrateButton = clickedButton;
                setListTextColor(list, SettingsActivity.this);
                vibrateOnLabel.setTextColor(ContextCompat.getColor(SettingsActivity.this, R.color.colorGroupButtonsSelected));
                break;
        }
    }

    // Click listener for auto snooze/auto dismiss buttons
    private View.OnClickListener unattendedClickListener = new View.OnClickListener() {
        // Each case acts only when its button is not already chosen, so repeated taps write
        // nothing. It records the type, selects the new button, makes the previous one inactive,
        // shows the slider for that type (if it has one) and writes the type.
        @Override
        public void onClick(View v) {

            switch (v.getId()) {

                case R.id.button_default_settings:
                    if (selectedUnattendedButton != defaultButton) {

                        unattendedType = 0;
                        unattendedSelection = 0;
                        Button previousButton = selectedUnattendedButton;
                        selectUnattendedButton(v.getId());
                        applyInactiveStyle(previousButton);
                        autoSnoozeContainer.setVisibility(View.GONE);
                        autoDismissContainer.setVisibility(View.GONE);

                        Realm realm = Realm.getDefaultInstance();
                        ReminderRecord reminderRecord = realm.where(ReminderRecord.class)
                                .equalTo("input", "!$&)@%*#^(SettingsRow").findFirst();
                        realm.beginTransaction();
                        reminderRecord.setUnattendedAlarmsType(unattendedType);
                        realm.commitTransaction();
                        realm.close();
                    }
                    break;

                case R.id.button_autoSnooze_settings:
                    if (selectedUnattendedButton != autoSnoozeButton) {

                        unattendedType = 1;
                        unattendedSelection = 1;
                        Button previousButton = selectedUnattendedButton;
                        selectUnattendedButton(v.getId());
                        applyInactiveStyle(previousButton);
                        autoSnoozeContainer.setVisibility(View.VISIBLE);
                        autoDismissContainer.setVisibility(View.GONE);

                        Realm realm = Realm.getDefaultInstance();
                        ReminderRecord reminderRecord = realm.where(ReminderRecord.class)
                                .equalTo("input", "!$&)@%*#^(SettingsRow").findFirst();
                        realm.beginTransaction();
                        reminderRecord.setUnattendedAlarmsType(unattendedType);
                        realm.commitTransaction();
                        realm.close();

                    }
                    break;

                case R.id.button_autoDismiss_settings:
                    if (selectedUnattendedButton != autoDismissButton) {

                        unattendedType = 2;
                        unattendedSelection = 2;
                        Button previousButton = selectedUnattendedButton;
                        selectUnattendedButton(v.getId());
                        applyInactiveStyle(previousButton);
                        autoSnoozeContainer.setVisibility(View.GONE);
                        autoDismissContainer.setVisibility(View.VISIBLE);

                        Realm realm = Realm.getDefaultInstance();
                        ReminderRecord reminderRecord = realm.where(ReminderRecord.class)
                                .equalTo("input", "!$&)@%*#^(SettingsRow").findFirst();
                        realm.beginTransaction();
                        reminderRecord.setUnattendedAlarmsType(unattendedType);
                        realm.commitTransaction();
                        realm.close();
                    }
                    break;
            }
        }
    };

    private View.OnClickListener ringtoneClickListener = new View.OnClickListener() {
        // Every tap reopens the matching picker, even when that type is already chosen. The type
        // is set before the picker opens, so the picker's OK saves under the new type.
        @Override
        public void onClick(View v) {

            int oldFocus = selectedRingtoneType;
            Button newButton;
            Drawable wrappedDrawable2 = null;
            Drawable unwrappedDrawable2 = null;
            int position = 0;
            // add all the labels to an arraylist and pass it as an argument in the methods called below
            ArrayList<TextView> list = new ArrayList<>();
            list.add(ringtonesLabel);
            list.add(alarmsLabel);
            list.add(musicFilesLabel);
            switch (v.getId()) {

                case R.id.button_ringtones:
                    selectedRingtoneType = 1;
                    // The previously highlighted button is looked up before the type changes. A
                    // type of 0 (no sound stored yet) falls back to the ringtones
                    // button.
                    newButton = getButtonForType(oldFocus);
                    unwrappedDrawable2 = ContextCompat.getDrawable(SettingsActivity.this, R.drawable.background_radio_button_unchecked_white);
                    wrappedDrawable2 = DrawableCompat.wrap(unwrappedDrawable2);
                    DrawableCompat.setTint(wrappedDrawable2, ContextCompat.getColor(SettingsActivity.this, R.color.colorOffWhite));
                    AlarmScheduler.setBackground(alarmsButton, wrappedDrawable2);
                    AlarmScheduler.setBackground(musicFilesButton, wrappedDrawable2);
                    setListTextColor(list, SettingsActivity.this);
                    setSelectedTextColor(ringtonesLabel, SettingsActivity.this);
                    highlightButtons(newButton, ringtonesButton, SettingsActivity.this);
                    // The picker opens on the last stored Uri, which may belong to the other list;
                    // with no match it opens on row 0.
                    if (selectedRingtoneUri != null) {

                        position = showRingtoneDialog(Uri.parse(selectedRingtoneUri));

                    } else {

                        position = showRingtoneDialog(null);

                    }
                    break;

                case R.id.button_alarms:
                    selectedRingtoneType = 2;
                    newButton = getButtonForType(oldFocus);
                    unwrappedDrawable2 = ContextCompat.getDrawable(SettingsActivity.this, R.drawable.background_radio_button_unchecked_white);
                    wrappedDrawable2 = DrawableCompat.wrap(unwrappedDrawable2);
                    DrawableCompat.setTint(wrappedDrawable2, ContextCompat.getColor(SettingsActivity.this, R.color.colorOffWhite));
                    AlarmScheduler.setBackground(ringtonesButton, wrappedDrawable2);
                    AlarmScheduler.setBackground(musicFilesButton, wrappedDrawable2);
                    setListTextColor(list, SettingsActivity.this);
                    setSelectedTextColor(alarmsLabel, SettingsActivity.this);
                    highlightButtons(newButton, alarmsButton, SettingsActivity.this);
                    if (selectedRingtoneUri != null) {

                        position = showAlarmDialog(Uri.parse(selectedRingtoneUri));

                    } else {

                        position = showAlarmDialog(null);

                    }
                    break;

                case R.id.button_musicFiles:
                    selectedRingtoneType = 3;
                    newButton = getButtonForType(oldFocus);
                    unwrappedDrawable2 = ContextCompat.getDrawable(SettingsActivity.this, R.drawable.background_radio_button_unchecked_white);
                    wrappedDrawable2 = DrawableCompat.wrap(unwrappedDrawable2);
                    DrawableCompat.setTint(wrappedDrawable2, ContextCompat.getColor(SettingsActivity.this, R.color.colorOffWhite));
                    AlarmScheduler.setBackground(ringtonesButton, wrappedDrawable2);
                    AlarmScheduler.setBackground(alarmsButton, wrappedDrawable2);
                    setListTextColor(list, SettingsActivity.this);
                    setSelectedTextColor(musicFilesLabel, SettingsActivity.this);
                    highlightButtons(newButton, musicFilesButton, SettingsActivity.this);
                    // Without storage read permission, only the request (code 1) is sent and no
                    // picker opens; a later tap reaches the else branch once permission is
                    // granted.
                    if (ContextCompat.checkSelfPermission(SettingsActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {

                        ActivityCompat.requestPermissions(SettingsActivity.this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 1);

                    } else {

                        // Old indices are cleared before the picker opens, so taps map straight to
                        // cursor rows.
                        clearMusicIndices(SettingsActivity.this);
                        pickMusicFile(selectedRingtonePath);
                    }
                    break;
            }
        }
    };

    private View.OnClickListener silentModeClickListener = new View.OnClickListener() {
        // Handles both silent mode buttons, both vibrate buttons and the help button by id. Each
        // selection writes only when the tapped button is not already chosen.
        @Override
        public void onClick(View v) {

            switch (v.getId()) {

                case R.id.button_normal_mode:
                    if (selectedSilentModeButton != normalModeButton) {

                        silentModeEnabled = false;
                        Button previousButton = selectedSilentModeButton;
                        selectSilentModeButton(v.getId());
                        applyInactiveStyle(previousButton);
                        Realm realm = Realm.getDefaultInstance();
                        ReminderRecord reminderRecord = realm.where(ReminderRecord.class)
                                .equalTo("input", "!$&)@%*#^(SettingsRow").findFirst();
                        realm.beginTransaction();
                        reminderRecord.setSilentMode(silentModeEnabled);
                        realm.commitTransaction();
                        realm.close();
                    }
                    break;

                case R.id.button_silent_mode:
                    // Silent mode can be chosen only while the hint check allows it; otherwise
                    // purchase message flow 2 opens and nothing changes.
                    if (AlarmTriggeredActivity.canShowSilentModeHint(SettingsActivity.this)) {

                        if (selectedSilentModeButton != silentModeButton) {

                            silentModeEnabled = true;
                            Button previousButton = selectedSilentModeButton;
                            selectSilentModeButton(v.getId());
                            applyInactiveStyle(previousButton);
                            Realm realm = Realm.getDefaultInstance();
                            ReminderRecord reminderRecord = realm.where(ReminderRecord.class)
                                    .equalTo("input", "!$&)@%*#^(SettingsRow").findFirst();
                            realm.beginTransaction();
                            reminderRecord.setSilentMode(silentModeEnabled);
                            realm.commitTransaction();
                            realm.close();
                        }

                    } else {

                        showProDialog(2);
                    }
                    break;

                case R.id.button_silent_mode_vibrate_off:
                    if (selectedVibrateButton != vibrateOffButton) {

                        silentModeVibrate = false;
                        Button previousButton = selectedVibrateButton;
                        selectVibrateButton(v.getId());
                        applyInactiveStyle(previousButton);
                        Realm realm = Realm.getDefaultInstance();
                        ReminderRecord reminderRecord = realm.where(ReminderRecord.class)
                                .equalTo("input", "!$&)@%*#^(SettingsRow").findFirst();
                        realm.beginTransaction();
                        reminderRecord.setSilentModeVibrate(silentModeVibrate);
                        realm.commitTransaction();
                        realm.close();

                    }
                    break;

                case R.id.button_silent_mode_vibrate_on:
                    if (selectedVibrateButton != vibrateOnButton) {

                        silentModeVibrate = true;
                        Button previousButton = selectedVibrateButton;
                        selectVibrateButton(v.getId());
                        applyInactiveStyle(previousButton);
                        Realm realm = Realm.getDefaultInstance();
                        ReminderRecord reminderRecord = realm.where(ReminderRecord.class)
                                .equalTo("input", "!$&)@%*#^(SettingsRow").findFirst();
                        realm.beginTransaction();
                        reminderRecord.setSilentModeVibrate(silentModeVibrate);
                        realm.commitTransaction();
                        realm.close();

                    }
                    break;

                case R.id.button_helpDNDSilendModeBehaviour:
                    showDndInfoDialog();
                    break;

            }
        }
    };

    /**
     * Picks a message by flow: 0 for search, 1 for time format, 2 for silent mode and 3 for
     * crescendo; any other flow gives an empty message. purchaseDialogOpen is set here and cleared
     * by either button.
     */
    private void showProDialog(int flow) {

        purchaseDialogOpen = true;

        String message = "";
        switch (flow) {

            case 0:
                // search feature
                message = "\n" +
                        "Please purchase \"PRO\" version of this app to continue using \"Search\" feature." +
                        "\n\n" +
                        "All paid-only features will be unlocked (Ads will be disabled as well)." +
                        "\n\n\n\n";
                break;
            case 1:
                // User has selected am-pm time format
                message = "am-pm time format is not available on \"Free\" version." +
                        "\n\n" +
                        "Please purchase \"PRO\" version of this app to unlock all paid-only features (Ads will be disabled as well)." +
                        "\n\n\n\n";
                break;
            case 2:
                // User has used silent mode feature
                message = "DND/SIlent mode behaviour is available for a limited duration only  on \"Free\" version." +
                        "\n\n" +
                        "Please purchase \"PRO\" version of this app to unlock all paid-only features (Ads will be disabled as well)." +
                        "\n\n\n\n";
                break;
            case 3:
                // volume crescendo feature
                message = "To continue using \"Volume Crescendo\" feature, please purchase \"PRO\" version of this app." +
                        "\n\n" +
                        "All paid-only features will be unlocked (Ads will be disabled as well)." +
                        "\n\n\n\n";
                break;
        }
        final AlertDialog.Builder dialogBuilder =
                new AlertDialog.Builder(SettingsActivity.this, R.style.MaterialThemeAlertDialog);
        dialogBuilder.setTitle("PRO Version")
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton("Buy PRO version", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {

                        purchaseDialogOpen = false;
                        // Opens the store page through ACTION_VIEW with a market Uri.
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse("market://details?id=com.example.phoneCallReminderPlanner.pro"));
                        startActivity(intent);

                    }
                })
                .setNegativeButton("     CANCEL    ", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {

                        purchaseDialogOpen = false;

                    }
                });

        // The styling follows show(), because the title, message and buttons only exist after it.
        purchaseDialog = dialogBuilder.show();

        // Styling the Dialog title
        TextView tv = (TextView) purchaseDialog.findViewById(R.id.alertTitle);
        tv.setTextColor(ContextCompat.getColor(this, R.color.colorOffWhite));
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20f);
        ViewStyler.applyBoldFonts(SettingsActivity.this, tv);

        // Styling the Dialog title Layout
        LinearLayout linearLayout = (LinearLayout) purchaseDialog.findViewById(R.id.title_template);
        Drawable greySelectedTitle = ContextCompat.getDrawable(SettingsActivity.this, R.drawable.alert_dialog_title_background_purchase_pro_ver);
        AlarmScheduler.setBackground(linearLayout, greySelectedTitle);

        // Styling the Dialog message
        TextView t = (TextView) purchaseDialog.findViewById(android.R.id.message);
        t.setTextColor(ContextCompat.getColor(SettingsActivity.this, R.color.colorPurchaseDialogtext));
        ViewStyler.applyBoldFonts(SettingsActivity.this, t);

        purchaseDialog.getWindow().setBackgroundDrawableResource(R.drawable.alert_dialog_email_background);

        // Styling all the button labels here using Custom Typeface
        Button positiveButton = purchaseDialog.getButton(AlertDialog.BUTTON_POSITIVE);
        Button negativeButton = purchaseDialog.getButton(AlertDialog.BUTTON_NEGATIVE);
        negativeButton.setTextColor(ContextCompat.getColor(SettingsActivity.this, R.color.colorOffWhite));
        positiveButton.setTextColor(ContextCompat.getColor(SettingsActivity.this, R.color.colorOffWhite));
        negativeButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f);
        positiveButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f);
        ContextCompat.getDrawable(SettingsActivity.this, R.drawable.alert_dialog_bg_buttons);
        Drawable greySelectedButton = ContextCompat.getDrawable(SettingsActivity.this, R.drawable.alert_dialog_bg_positive_button_purchase_pro_ver);
        AlarmScheduler.setBackground(positiveButton, greySelectedButton);
        // 18 dp of side padding, converted with dpToPx.
        int leftRightPadding = SettingsActivity.this.dpToPx(18);
        positiveButton.setPadding(leftRightPadding, 0, leftRightPadding, 0);
        greySelectedButton = ContextCompat.getDrawable(SettingsActivity.this, R.drawable.alert_dialog_bg_negative_button_purchase_pro_ver);
        AlarmScheduler.setBackground(negativeButton, greySelectedButton);
        ViewStyler.applyBoldFonts(SettingsActivity.this, positiveButton, negativeButton);
    }

    /**
     * Converts using the screen's horizontal physical dpi over the 160 dpi baseline. Example: an
     * xdpi of 320 gives 18 × 2 = 36 px, and an xdpi of 420 gives 18 × 2.625 = 47.25, which
     * Math.round turns into 47.
     */
    public int dpToPx(int dp) {

        DisplayMetrics displayMetrics = SettingsActivity.this.getResources().getDisplayMetrics();
        int px = Math.round(dp * (displayMetrics.xdpi / DisplayMetrics.DENSITY_DEFAULT));
        return px;
    }

    /**
     * Shows a fixed help text about silent mode. dndDialogOpen is set here, cleared by OK, and
     * checked by onSaveInstanceState to dismiss the dialog.
     */
    private void showDndInfoDialog() {

        dndDialogOpen = true;

        final AlertDialog.Builder dialogBuilder =
                new AlertDialog.Builder(SettingsActivity.this, R.style.MaterialThemeAlertDialog);
        dialogBuilder.setTitle("DND/Silent mode behaviour")
                .setMessage("\n\n" +
                        "If your phone is in silent/DND mode, then you can choose one of these 2 options : \n\n" +
                        "1. Normal : If this option is selected reminders will keep ringing with volume chosen by you, even when phone is in silent/DND mode\n" +
                        "2. Silent mode : App's reminders will be muted when phone is in silent/DND mode.\n\n" +
                        "When \"Silent mode\" is chosen, there are 3 more options : \n" +
                        "a) When a reminder rings, you can chose a brief period for which reminder screen would pop up(though muted).\n" +
                        "b) In case you can't attend to the reminder(eg. you might be sleeping), then these unattended reminders will be automatically snoozed.\n" +
                        "You can define the duration for which reminder will snooze.\n" +
                        "Thus reminders would pop up for a brief time & then snooze automatically until these are attended to.\n" +
                        "c) Vibrate phone option : If \"On\" is selected, reminder will vibrate as well.")
                .setCancelable(false)
                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {

                        dndDialogOpen = false;

                    }
                });

        // Styled after show(), like the purchase dialog, with the same title, message and button
        // look.
        dndInfoDialog = dialogBuilder.show();

        // Styling the Dialog title
        TextView tv = (TextView) dndInfoDialog.findViewById(R.id.alertTitle);
        tv.setTextColor(ContextCompat.getColor(this, R.color.colorOffWhite));
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20f);
        ViewStyler.applyBoldFonts(SettingsActivity.this, tv);

        // Styling the Dialog title Layout
        LinearLayout linearLayout = (LinearLayout) dndInfoDialog.findViewById(R.id.title_template);
        Drawable greySelectedTitle = ContextCompat.getDrawable(SettingsActivity.this, R.drawable.alert_dialog_title_background_purchase_pro_ver);
        AlarmScheduler.setBackground(linearLayout, greySelectedTitle);

        // Styling the Dialog message
        TextView t = (TextView) dndInfoDialog.findViewById(android.R.id.message);
        t.setTextColor(ContextCompat.getColor(SettingsActivity.this, R.color.colorPurchaseDialogtext));
        ViewStyler.applyBoldFonts(SettingsActivity.this, t);

        dndInfoDialog.getWindow().setBackgroundDrawableResource(R.drawable.alert_dialog_email_background);

        // Styling all the button labels here using Custom Typeface
        Button positiveButton = dndInfoDialog.getButton(AlertDialog.BUTTON_POSITIVE);
        Button negativeButton = dndInfoDialog.getButton(AlertDialog.BUTTON_NEGATIVE);
        negativeButton.setTextColor(ContextCompat.getColor(SettingsActivity.this, R.color.colorOffWhite));
        positiveButton.setTextColor(ContextCompat.getColor(SettingsActivity.this, R.color.colorOffWhite));
        negativeButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f);
        positiveButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f);
        ContextCompat.getDrawable(SettingsActivity.this, R.drawable.alert_dialog_bg_buttons);
        Drawable greySelectedButton = ContextCompat.getDrawable(SettingsActivity.this, R.drawable.alert_dialog_bg_positive_button_purchase_pro_ver);
        AlarmScheduler.setBackground(positiveButton, greySelectedButton);
        int leftRightPadding = SettingsActivity.this.dpToPx(18);
        positiveButton.setPadding(leftRightPadding, 0, leftRightPadding, 0);
        greySelectedButton = ContextCompat.getDrawable(SettingsActivity.this, R.drawable.alert_dialog_bg_negative_button_purchase_pro_ver);
        AlarmScheduler.setBackground(negativeButton, greySelectedButton);
        ViewStyler.applyBoldFonts(SettingsActivity.this, positiveButton, negativeButton);
    }
}
