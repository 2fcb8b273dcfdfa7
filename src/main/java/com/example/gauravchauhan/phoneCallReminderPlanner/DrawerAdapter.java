/*
 * Drives the navigation drawer: rows come from a caller-supplied DrawerItem list, and each row's
 * behaviour is picked by matching its title on bind and its adapter position on tap. The vacation
 * switch stores an on/off flag on a Realm settings row. It then either cancels upcoming reminders
 * while flagging them paused or dismissed, or reschedules the rows flagged dismissed. The
 * Backup/Restore row copies the Realm database into an external-storage folder and lists the
 * .realm files newest first, with delete and share on each. Restores start through
 * DatabaseRestoreIntentService or a file picker. Dialogs are kept in fields beside showing flags
 * that the getters expose.
 */
package com.example.gauravchauhan.phoneCallReminderPlanner;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.example.gauravchauhan.phoneCallReminderPlanner.Activity.AlarmTriggeredActivity;
import com.example.gauravchauhan.phoneCallReminderPlanner.Activity.ContactAppDeveloperActivity;
import com.example.gauravchauhan.phoneCallReminderPlanner.Activity.MainActivity;
import com.example.gauravchauhan.phoneCallReminderPlanner.Activity.SettingsActivity;
import com.example.gauravchauhan.phoneCallReminderPlanner.Activity.ShareAppActivity;
import com.example.gauravchauhan.phoneCallReminderPlanner.BroadcastReceivers.SystemRebootReceiver;
import com.example.gauravchauhan.phoneCallReminderPlanner.Services.DatabaseRestoreIntentService;
import com.example.gauravchauhan.phoneCallReminderPlanner.model.ReminderRecord;
import com.example.gauravchauhan.phoneCallReminderPlanner.drawable.AlarmScheduler;
import com.example.gauravchauhan.phoneCallReminderPlanner.adapter.ViewStyler;
import com.mobitronix.gauravchauhan.phoneCallReminderPlanner.free.R;

import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

/**
 * The generic holder type is RecyclerView.ViewHolder, but onBindViewHolder casts every holder to
 * DrawerRowHolder. That cast works only while createRowHolder is the single place holders are
 * made, so a second row type would need its own holder class and a matching branch in both
 * callbacks.
 */
public class DrawerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Used for resources, dialogs, toasts and starting activities. Several paths cast it to
     * MainActivity: the vacation touch listener, the permission requests, orientation locking, the
     * file picker and one share action. Any other kind of context makes those paths throw
     * ClassCastException.
     */
    private Context context;
    private LayoutInflater inflater;
    /**
     * rowLayout, rowTitle and backupRow are overwritten on every bind. They therefore point at
     * whichever row was bound most recently, not at a particular drawer item, and their value
     * changes as the list scrolls or rebinds.
     */
    LinearLayout rowLayout;
    /**
     * Mirrors the stored vacation setting. bindVacationSwitch loads it from Realm, the switch's
     * change listener flips it, and saveVacationMode writes it back. saveVacationMode reads this
     * field rather than the switch, so it must be updated before that call. The touch listener
     * also reads it to choose which hint toast to show.
     */
    boolean vacationModeOn;
    TextView rowTitle;
    LinearLayout backupRow;
    /**
     * Each dialog field holds the last instance of that kind that was shown. It stays null until
     * its show method has run once, and it is never cleared afterwards, so a getter can return a
     * dialog that has already been dismissed.
     */
    private androidx.appcompat.app.AlertDialog vacationDialog;
    private androidx.appcompat.app.AlertDialog restoreDialog;
    private androidx.appcompat.app.AlertDialog backupInfoDialog;
    private androidx.appcompat.app.AlertDialog backupsDialog;
    private androidx.appcompat.app.AlertDialog restoreInfoDialog;
    private androidx.appcompat.app.AlertDialog sharedBackupsDialog;
    private AlertDialog backupListDialog;
    private AlertDialog restoreScreenDialog;
    private AlertDialog restoreLocationDialog;

    /**
     * Each flag is set to true while its dialog is being built and back to false inside that
     * dialog's button listener. The paired public getters further down report them together with
     * the dialog references.
     */
    private boolean vacationDialogShowing;
    private boolean restoreDialogShowing;
    private boolean backupInfoShowing;
    private boolean backupsShowing;
    private boolean restoreInfoShowing;
    private boolean sharedBackupsShowing;
    private boolean backupListShowing;
    private boolean restoreScreenShowing;
    private boolean restoreLocationShowing;

    /**
     * The empty list created here is replaced by the caller's list in the constructor. Indexes
     * into this list are the same positions that DrawerRowHolder.onClick switches on, so the order
     * of items decides what each tap does.
     */
    private ArrayList<DrawerItem> drawerItems = new ArrayList<>();
    boolean restoreFlag = false;
    boolean backupFlag = false;
    /**
     * Bookkeeping for the vacation switch's hint toasts. Showing one hint sets its own flag and
     * clears the other one, so after the switch changes state the opposite hint becomes eligible
     * again. At most one of the two is true after any toast.
     */
    boolean vacationOffToastShown = false;
    boolean vacationOnToastShown = false;
    /**
     * A single flag for the whole adapter, not one per row. toggleBackupSection reads it to choose
     * between closing and opening, and showBackupSection sets it when the backup and restore
     * sub-rows become visible.
     */
    boolean sectionOpen = false;
    /**
     * Becomes true when the Backup/Restore row is bound on API 23 or later without the
     * write-storage permission. Nothing in this class sets it back to false.
     */
    private boolean storageDenied = false;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return createRowHolder(viewGroup, i);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast succeeds because onCreateViewHolder only ever returns DrawerRowHolder
        // instances.
        bindRow((DrawerRowHolder) holder, position);
    }

    /**
     * Keeps the caller's list itself, not a copy, so later edits to that list show up once the
     * caller notifies the adapter. The inflater is built once from this context and reused for
     * every row the adapter creates.
     */
    public DrawerAdapter(Context context, ArrayList<DrawerItem> drawerItems) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.drawerItems = drawerItems;
    }

    public DrawerRowHolder createRowHolder(ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself. The parent
        // is still passed so the row layout's parameters are resolved against it.
        View view = inflater.inflate(R.layout.recycle_view_drawer_single_row_layout, viewGroup, false);
        DrawerRowHolder drawerRowHolder = new DrawerRowHolder(view);
        return drawerRowHolder;
    }

    /**
     * Sets the title and icon, then adds behaviour by testing the title text. "To Do" and "Video
     * tut" rows get colours, "More from" blinks, "Vacation mode" gets the switch, and
     * "Backup/Restore" gets a help button plus backup and restore listeners. The first three tests
     * use contains, which matches anywhere in the title. The last two need an exact match, so
     * renaming a drawer item changes which branch it takes.
     */
    public void bindRow(final DrawerRowHolder drawerRowHolder, int position) {
        DrawerItem selectedItem = drawerItems.get(position);
        // Everything after these two lines tests the text that was just set, not the DrawerItem
        // itself.
        drawerRowHolder.titleView.setText(selectedItem.title);
        drawerRowHolder.iconView.setImageResource(selectedItem.iconResId);
        rowLayout = drawerRowHolder.drawerRowLayout;
        if (drawerRowHolder.titleView.getText().toString().contains("To Do"))
            drawerRowHolder.titleView.setTextColor(ContextCompat.getColor(context, R.color.color_to_do_specific_checks));
        // Blink the "More from" row to draw attention to it
        if (drawerRowHolder.titleView.getText().toString().contains("More from")) {
            // Alpha fades from 0 to 1 over 600 ms after a 100 ms offset. REVERSE then plays it
            // back, so one full fade-in-and-out cycle takes 1200 ms and repeats forever. The same
            // Animation object drives both the title and the icon, which keeps them in step.
            Animation anim = new AlphaAnimation(0.0f, 1.0f);
            anim.setDuration(600);
            anim.setStartOffset(100);
            anim.setRepeatMode(Animation.REVERSE);
            anim.setRepeatCount(Animation.INFINITE);
            drawerRowHolder.titleView.startAnimation(anim);
            drawerRowHolder.iconView.startAnimation(anim);
        }
        // Like the "To Do" test this is a substring match, so any title containing the text takes
        // the tutorial colour.
        if (drawerRowHolder.titleView.getText().toString().contains("Video tut"))
            drawerRowHolder.titleView.setTextColor(ContextCompat.getColor(context, R.color.color_video_tutorials_button));
        backupRow = drawerRowHolder.backupRowLayout;
        rowTitle = drawerRowHolder.titleView;
        // Only an exact "Vacation mode" title keeps the switch. Every other row hides the switch
        // and the help button here; the Backup/Restore branch below turns the help button back on
        // for its own row.
        if ("Vacation mode".equals(drawerRowHolder.titleView.getText())) {
            // GONE takes the icon out of the layout entirely, unlike the INVISIBLE used for the
            // Backup/Restore row, which keeps the icon's space.
            drawerRowHolder.iconView.setVisibility(View.GONE);
            drawerRowHolder.vacationSwitch.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (vacationModeOn) {
                    } else {
                    }
                }
            });
            // Loads the saved vacation state into the switch and title colour, and wires the
            // change, touch and help listeners. The backup button passed in is not needed for
            // that.
            bindVacationSwitch(drawerRowHolder.vacationSwitch, drawerRowHolder.titleView, drawerRowHolder.vacationHelpButton, drawerRowHolder.backupButton);
        } else {
            drawerRowHolder.vacationSwitch.setVisibility(View.GONE);
            drawerRowHolder.vacationHelpButton.setVisibility(View.GONE);
        }
        // The sub-rows start hidden on every bind. In this class they become visible only through
        // showBackupSection, which is reached from a tap on position 2.
        drawerRowHolder.backupRowLayout.setVisibility(View.GONE);
        drawerRowHolder.restoreRowLayout.setVisibility(View.GONE);
        // On this row the vacation help button is reused as the backup help button. The icon turns
        // INVISIBLE, so the row keeps its layout spacing.
        if ("Backup/Restore".equals(drawerRowHolder.titleView.getText())) {
            drawerRowHolder.vacationHelpButton.setVisibility(View.VISIBLE);
            drawerRowHolder.iconView.setVisibility(View.INVISIBLE);
            drawerRowHolder.vacationHelpButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showBackupDialog();
                }
            });
            // This permission check decides what follows. On API 23 or later without the grant,
            // the row is dimmed and no backup or restore listener is attached in this bind. With
            // the grant, listeners are attached only if MainActivity.isStorageAvailable(true)
            // returns true. Below API 23 the permission is granted at install time, so the
            // listeners are always attached.
            int permissionStatusWriteExt = ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            if (Build.VERSION.SDK_INT >= 23) {
                if (permissionStatusWriteExt != PackageManager.PERMISSION_GRANTED) {
                    // 60% opacity marks the row as unusable, and storageDenied records the same
                    // state in the adapter.
                    drawerRowHolder.topRowLayout.setAlpha(0.6f);
                    storageDenied = true;
                } else {
                    if (Build.VERSION.SDK_INT >= 26) {
                        ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                        if (permissionStatusWriteExt != PackageManager.PERMISSION_GRANTED) {
                            ActivityCompat.requestPermissions((MainActivity) context,
                                    new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 1);
                        }
                    }
                    // When this returns false the row keeps whatever alpha and click listeners its
                    // views already had.
                    if (MainActivity.isStorageAvailable(true)) {
                        drawerRowHolder.topRowLayout.setAlpha(1.0f);
                        // Creating a backup has no usage check. Only the restore button below is
                        // gated.
                        drawerRowHolder.backupButton.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                createBackup();
                            }
                        });

                        drawerRowHolder.restoreButton.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Restore is gated by
                                // AlarmTriggeredActivity.isFeatureWithinLimit(context, 2). The
                                // restore list passes the same 2 to incrementUsageCount when a
                                // restore actually starts. A false result opens the PRO-required
                                // dialog instead of the restore options.
                                if (AlarmTriggeredActivity.isFeatureWithinLimit(context, 2)) startRestoreFlow();
                                else showProRequiredDialog();
                            }
                        });
                    }
                }
            } else {
                // Pre-API-23 path: the same two listeners as the granted path, without the
                // storage-availability check.
                drawerRowHolder.topRowLayout.setAlpha(1.0f);
                drawerRowHolder.backupButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        createBackup();
                    }
                });

                drawerRowHolder.restoreButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (AlarmTriggeredActivity.isFeatureWithinLimit(context, 2)) startRestoreFlow();
                        else showProRequiredDialog();
                    }
                });
            }

        }
    }

    /**
     * Closing needs no permission: it hides both sub-rows and returns the title to off-white.
     * Opening on API 23 or later without write permission only fires the permission request and
     * leaves sectionOpen false. The user therefore has to tap the row again after granting to see
     * the section. Below API 23 the section opens straight away.
     */
    private void toggleBackupSection(LinearLayout backupRow, LinearLayout restoreRow, TextView titleView, Button b, Button b2) {
        if (sectionOpen) {
            sectionOpen = false;
            backupRow.setVisibility(View.GONE);
            restoreRow.setVisibility(View.GONE);
            titleView.setTextColor(ContextCompat.getColor(context, R.color.colorOffWhite));
        } else {
            int permissionStatusWriteExt = ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            if (Build.VERSION.SDK_INT >= 23) {
                if (permissionStatusWriteExt != PackageManager.PERMISSION_GRANTED) {
                    // Request code 2 differs from the 1 used in bindRow, so the activity's
                    // permission-result callback receives the two requests under different codes.
                    ActivityCompat.requestPermissions((MainActivity) context, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 2);
                } else {
                    showBackupSection(backupRow, restoreRow, titleView);
                }
            } else showBackupSection(backupRow, restoreRow, titleView);
        }
    }

    /**
     * Marks the section open and highlights the title in the selected colour, the same colour
     * setSelectedText uses for vacation mode. toggleBackupSection reverts the colour on close.
     */
    private void showBackupSection(LinearLayout backupRow, LinearLayout restoreRow, TextView titleView) {
        sectionOpen = true;
        backupRow.setVisibility(View.VISIBLE);
        restoreRow.setVisibility(View.VISIBLE);
        titleView.setTextColor(ContextCompat.getColor(context, R.color.colorGroupButtonsSelected));
    }

    /**
     * Writes a full copy of the default Realm into the backups folder, then opens the list of
     * backups. The success toast and the list come after writeCopyTo returns, so an exception from
     * the copy skips both. The Realm instance is closed last, after showBackupFileList, which
     * reads only the folder.
     */
    private void createBackup() {
        // The same folder name is rebuilt in showRestoreFromDefault and in both file adapters'
        // delete and share handlers. All of them must agree, or backups would be written to one
        // place and listed or deleted from another.
        File backupDir = new File(Environment.getExternalStorageDirectory(), "Phone call reminder Backups");
        // mkdirs also creates any missing parent folders. When the folder already exists, nothing
        // is done.
        if (!backupDir.exists()) backupDir.mkdirs();
        // Zero-padded fields from year down to second make these names sort by time as plain
        // strings, which the newest-first lists rely on. Two backups made within the same second
        // would get the same name.
        String timestamp = new SimpleDateFormat("yyyy-MM-dd_HH_mm_ss").format(new Date());
        // ".realm" is the suffix listBackupFiles filters on, so a different extension here would
        // hide new backups from every list.
        String fileName = "PhoneCallReminder_" + timestamp + ".realm";
        // getDefaultInstance opens the app's default Realm on this thread. It must be closed
        // again, which happens at the end of this method.
        Realm realm = Realm.getDefaultInstance();
        // writeCopyTo writes the whole database, marker rows included, as a compacted snapshot
        // into the new file.
        realm.writeCopyTo(new File(backupDir, fileName));
        Toast.makeText(context, "Backup created successfully", Toast.LENGTH_SHORT).show();
        showBackupFileList(backupDir);
        realm.close();
    }

    /**
     * Lists restore candidates from the same folder createBackup writes to. A missing folder gives
     * an empty list, because listFiles returns null for it.
     */
    private void showRestoreFromDefault() {
        File backupDir = new File(Environment.getExternalStorageDirectory(), "Phone call reminder Backups");
        showRestoreFileList(backupDir);
    }

    /**
     * Goes straight to the restore-options screen; the usage check already ran in the restore
     * button's listener.
     */
    private void startRestoreFlow() {
        showRestoreScreen();
    }

    /**
     * Reads the stored flag with a short-lived Realm instance and shows it on the switch and the
     * title colour. Only then does it attach the change listener that applies and saves new
     * states. A stored value of 0 means off; any other value means on, so 1 and every other number
     * all switch vacation mode on.
     */
    private void bindVacationSwitch(final Switch vacationSwitch, final TextView statusView, Button vacationModeHelp, Button backupHelp) {
        Realm realm = Realm.getDefaultInstance();
        // This is the same marker row that saveVacationMode writes to; the query excludes nothing
        // else.
        ReminderRecord row = realm.where(ReminderRecord.class)
                .equalTo("input", "!$&)@%*#^(SettingsRow")
                .findFirst();
        if (row.getDismissedVacationMode() == 0) vacationModeOn = false;
        else vacationModeOn = true;
        realm.close();

        // setChecked runs before this bind's change listener is attached, so showing the stored
        // state does not, through that listener, cancel or reschedule any alarm.
        vacationSwitch.setChecked(vacationModeOn);
        if (vacationModeOn) setSelectedText(statusView);
        else setOffWhiteText(statusView);
        vacationSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The field is set before saveVacationMode because that method reads
                // vacationModeOn, not isChecked. Turning vacation mode on cancels future reminders
                // before saving; turning it off reschedules the flagged reminders before saving.
                if (isChecked) {
                    vacationModeOn = true;
                    setSelectedText(statusView);
                    disableRepeatingAlarms();
                    saveVacationMode();
                } else {
                    vacationModeOn = false;
                    setOffWhiteText(statusView);
                    reenableRepeatingAlarms();
                    saveVacationMode();
                }
            }
        });
        // This listener runs for every touch event on the switch, before the switch's own handling
        // that flips it. vacationModeOn therefore still holds the old state: an off switch shows
        // the "on" hint layout, and an on switch shows the "off" one.
        vacationSwitch.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                LayoutInflater inflater2 = ((MainActivity) context).getLayoutInflater();
                View customToastRootOn = inflater2.inflate(R.layout.custom_toast_vacation_mode_on, (ViewGroup) LayoutInflater.from(context).inflate(R.layout.custom_toast_vacation_mode_on, null).findViewById(R.id.custom_toast_vacation_mode_on));
                View customToastRootOff = inflater2.inflate(R.layout.custom_toast_vacation_mode_off, (ViewGroup) LayoutInflater.from(context).inflate(R.layout.custom_toast_vacation_mode_off, null).findViewById(R.id.custom_toast_vacation_mode_off));
                // Show each hint toast only once until the switch state changes
                if (vacationModeOn == false && vacationOffToastShown == false) {
                    Toast toast = new Toast(context);
                    toast.setDuration(Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
                    toast.setView(customToastRootOn);
                    toast.show();
                    vacationOffToastShown = true;
                    vacationOnToastShown = false;
                }
                if (vacationModeOn == true && vacationOnToastShown == false) {
                    Toast toast = new Toast(((MainActivity) context));
                    toast.setDuration(Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
                    toast.setView(customToastRootOff);
                    toast.show();
                    vacationOnToastShown = true;
                    vacationOffToastShown = false;
                }
                // ACTION_DOWN needs no extra step; only ACTION_MOVE changes how the parent
                // intercepts touches.
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        break;
                    case MotionEvent.ACTION_MOVE:
                        // While a finger drags the switch thumb, the parent views are asked not to
                        // intercept. The scrolling list or drawer then does not take over the
                        // gesture mid-slide.
                        v.getParent().requestDisallowInterceptTouchEvent(true);
                        break;
                }
                // Returning false leaves the event unconsumed, so the Switch still receives it and
                // toggles normally.
                return false;
            }
        });
        // The help button beside the switch opens the explanation dialog; it has no effect on the
        // stored state.
        vacationModeHelp.setOnClickListener((new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showVacationModeDialog();
            }
        }));
    }

    /**
     * Maps vacationModeOn to 1 or 0 and writes it to the settings row. Realm only allows changes
     * to managed objects inside a transaction, hence the begin/commit pair around the setter.
     */
    private void saveVacationMode() {
        Realm realm = Realm.getDefaultInstance();
        ReminderRecord row = realm.where(ReminderRecord.class)
                .equalTo("input", "!$&)@%*#^(SettingsRow")
                .findFirst();
        int vacInt;
        if (vacationModeOn) vacInt = 1;
        else vacInt = 0;
        realm.beginTransaction();
        row.setDismissedVacationMode(vacInt);
        realm.commitTransaction();
        realm.close();
    }

    /**
     * Builds and shows a non-cancelable dialog, so CLOSE is the only way out and the only place
     * vacationDialogShowing is cleared. All styling happens after show() because the title,
     * message and buttons of an AlertDialog exist only once it has been shown.
     */
    private void showVacationModeDialog() {
        vacationDialogShowing = true;
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(context, R.style.MaterialThemeAlertDialog);
        builder.setTitle("Vacation mode")
                .setMessage("If \"ON\" : All repeating reminders will be disabled, until vacation mode is again switched off" + "\n\n" + "If \"OFF\" : All repeating reminders will be enabled again" + "\n\n" + "Useful in scenarios like when you are on a vacation & don't want routine repeating reminders to disrupt you")
                .setCancelable(false)
                .setPositiveButton("CLOSE", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        vacationDialogShowing = false;
                    }
                });

        // show() builds the dialog, displays it and returns it, so the field refers to the
        // instance currently on screen.
        vacationDialog = builder.show();

        // alertTitle and title_template are looked up inside the shown dialog's layout. If a
        // theme's layout lacked these ids, the lookups would return null.
        TextView newHistory = (TextView) vacationDialog.findViewById(R.id.alertTitle);
        newHistory.setTextColor(ContextCompat.getColor(context, R.color.color_alert_dialog_text));
        newHistory.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        ViewStyler.applyBoldFonts(context, newHistory);
        LinearLayout titleTemplate = (LinearLayout) vacationDialog.findViewById(R.id.title_template);
        Drawable replacer = ContextCompat.getDrawable(context, R.drawable.alert_dialog_device_instructions_title_background);
        AlarmScheduler.setBackground(titleTemplate, replacer);
        TextView newHistory2 = (TextView) vacationDialog.findViewById(android.R.id.message);
        newHistory2.setTextColor(ContextCompat.getColor(context, R.color.color_alert_dialog_text));
        ViewStyler.applyBoldFonts(context, newHistory2);
        // The window background replaces the theme's default dialog frame with the app's drawable.
        vacationDialog.getWindow().setBackgroundDrawableResource(R.drawable.alert_dialog_background);

        Button vacationDialogButton = vacationDialog.getButton(DialogInterface.BUTTON_POSITIVE);
        vacationDialogButton.setTextColor(ContextCompat.getColor(context, R.color.color_alert_dialog_close_button_color_on_light));
        Button alarmButton = vacationDialog.getButton(DialogInterface.BUTTON_POSITIVE);
        ViewStyler.applyBoldFonts(context, alarmButton);
    }

    /**
     * Builds the help text through styleBackupMessage, whose fixed offsets are tied to this exact
     * string. It then shows it with the same non-cancelable, restyled pattern as the vacation
     * dialog, and CLOSE clears backupInfoShowing.
     */
    private void showBackupDialog() {
        backupInfoShowing = true;
        SpannableStringBuilder contactInfo = styleBackupMessage("Backup & restore your alarms/tasks on/from either device or cloud(Google drive/Dropbox/OneDrive).\n\nRecommended to backup alarms/tasks on cloud(Google drive/Dropbox/OneDrive). In case you lose a device or if you want to copy reminders to another device, you can directly restore from backup on cloud.\n\nMake sure to take periodic(weekly/monthly) backups, preferably on cloud.\nTip : Setup a weekly/monthly repeating alarm to remind you of the same");
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(context, R.style.MaterialThemeAlertDialog);
        builder.setTitle("Backup/Restore")
                .setMessage(contactInfo)
                .setCancelable(false)
                .setPositiveButton("CLOSE", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        backupInfoShowing = false;
                    }
                });

        backupInfoDialog = builder.show();

        TextView newHistory = (TextView) backupInfoDialog.findViewById(R.id.alertTitle);
        newHistory.setTextColor(ContextCompat.getColor(context, R.color.color_alert_dialog_text));
        newHistory.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        ViewStyler.applyBoldFonts(context, newHistory);
        LinearLayout titleTemplate = (LinearLayout) backupInfoDialog.findViewById(R.id.title_template);
        Drawable replacer = ContextCompat.getDrawable(context, R.drawable.alert_dialog_device_instructions_title_background);
        AlarmScheduler.setBackground(titleTemplate, replacer);
        TextView newHistory2 = (TextView) backupInfoDialog.findViewById(android.R.id.message);
        newHistory2.setTextColor(ContextCompat.getColor(context, R.color.color_alert_dialog_text));
        ViewStyler.applyBoldFonts(context, newHistory2);
        backupInfoDialog.getWindow().setBackgroundDrawableResource(R.drawable.alert_dialog_background);

        Button backupInfoDialogButton = backupInfoDialog.getButton(DialogInterface.BUTTON_POSITIVE);
        backupInfoDialogButton.setTextColor(ContextCompat.getColor(context, R.color.color_alert_dialog_close_button_color_on_light));
        Button alarmButton = backupInfoDialog.getButton(DialogInterface.BUTTON_POSITIVE);
        ViewStyler.applyBoldFonts(context, alarmButton);
    }

    /**
     * Returns the message with three highlighted ranges. Each range gets a colour span and a
     * separate 1.25x size span, and the last range uses a different colour from the first two.
     */
    private SpannableStringBuilder styleBackupMessage(String message) {
        SpannableStringBuilder contactInfo = new SpannableStringBuilder(message);
        // Offsets count characters in the exact message built in showBackupDialog. With that text,
        // [50, 57) covers "device ", [66, 95) covers "Google drive/Dropbox/OneDrive" and [374, 377) "Tip". Any edit
        // before or inside these ranges shifts what gets highlighted, and an end beyond the text
        // length makes setSpan throw.
        int startCreateBackup = 50;
        int endCreateBackup = 57;
        int startRestoreBackup = 66;
        int endRestoreBackup = 95;
        int startNote = 374;
        int endNote = 377;
        int drawableIcon;
        Drawable d;
        drawableIcon = R.drawable.ic_action_settings_grey;
        d = ContextCompat.getDrawable(context, drawableIcon);
        contactInfo.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.colorTextFileDialogOnLight)), startCreateBackup, endCreateBackup, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        contactInfo.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.colorTextFileDialogOnLight)), startRestoreBackup, endRestoreBackup, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        contactInfo.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.colorUpcomingAlarms)), startNote, endNote, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        contactInfo.setSpan(new RelativeSizeSpan(1.25f), startCreateBackup, endCreateBackup, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        contactInfo.setSpan(new RelativeSizeSpan(1.25f), startRestoreBackup, endRestoreBackup, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        contactInfo.setSpan(new RelativeSizeSpan(1.25f), startNote, endNote, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return contactInfo;
    }

    /**
     * Getter pairs for every adapter-level dialog. Each getter returns the last instance built,
     * whether or not it is still on screen, and each flag getter returns the matching showing
     * field.
     */
    public androidx.appcompat.app.AlertDialog getVacationDialog() {
        return vacationDialog;
    }

    public boolean isVacationDialogShowing() {
        return vacationDialogShowing;
    }

    public androidx.appcompat.app.AlertDialog getRestoreDialog() {
        return restoreDialog;
    }

    public boolean isRestoreDialogShowing() {
        return restoreDialogShowing;
    }

    public androidx.appcompat.app.AlertDialog getBackupInfoDialog() {
        return backupInfoDialog;
    }

    public boolean isBackupInfoShowing() {
        return backupInfoShowing;
    }

    public boolean isBackupsShowing() {
        return backupsShowing;
    }

    public androidx.appcompat.app.AlertDialog getBackupsDialog() {
        return backupsDialog;
    }

    public boolean isRestoreInfoShowing() {
        return restoreInfoShowing;
    }

    public androidx.appcompat.app.AlertDialog getRestoreInfoDialog() {
        return restoreInfoDialog;
    }

    public boolean isSharedBackupsShowing() {
        return sharedBackupsShowing;
    }

    public androidx.appcompat.app.AlertDialog getSharedBackupsDialog() {
        return sharedBackupsDialog;
    }

    public AlertDialog getBackupListDialog() {
        return backupListDialog;
    }

    public boolean isBackupListShowing() {
        return backupListShowing;
    }

    public AlertDialog getRestoreScreenDialog() {
        return restoreScreenDialog;
    }

    public boolean isRestoreScreenShowing() {
        return restoreScreenShowing;
    }

    public AlertDialog getRestoreLocationDialog() {
        return restoreLocationDialog;
    }

    public boolean isRestoreLocationShowing() {
        return restoreLocationShowing;
    }

    // Cancels pending repeating reminders and flags them while vacation mode is on
    private void disableRepeatingAlarms() {
        // Only reminders scheduled strictly after this instant are touched; anything already due
        // keeps its alarms.
        long timeInMillis = Calendar.getInstance().getTimeInMillis();
        // A copy of the rows: marking a row paused (completed) takes it out of the live results
        Realm realm = Realm.getDefaultInstance();
        // The query keeps reminders that are not completed, have an alarm title, are scheduled
        // after now and are outside the "ANNOUNCE TIME" category, excluding the two marker rows.
        // Ascending dateScheduled sets the order in which they are processed.
        List<ReminderRecord> alarmRows = new ArrayList<>(realm.where(ReminderRecord.class)
                .notEqualTo("input", "!$&)@%*#^(SettingsRow").notEqualTo("input", "!$&)@%*#^(sortFilterRow")
                .notEqualTo("completed", Integer.valueOf(1)).isNotNull("alarmTitle").greaterThan("dateScheduled", timeInMillis)
                .notEqualTo("category", "ANNOUNCE TIME").findAllSorted("dateScheduled", Sort.ASCENDING));
        if (alarmRows != null) {
            for (int i = 0; i < alarmRows.size(); i++) {
                // && binds tighter than ||, so the HourlyAlarm test stands on its own. Manual rows
                // with unit 0 or 1 and every HourlyAlarm row are marked paused. Every other
                // matched row, whatever its repeat type, is flagged dismissed. For example, Manual
                // with unit 1 is paused, while Manual with unit 2 is dismissed.
                if ("Manual".equals(alarmRows.get(i).getRepeatType())
                        && (alarmRows.get(i).getManualCounterUnit() == 0
                        || alarmRows.get(i).getManualCounterUnit() == 1)
                        || "HourlyAlarm".equals(alarmRows.get(i).getRepeatType())) {
                    // Each helper opens its own Realm instance on this thread, commits one
                    // transaction and refreshes the widget, so these costs are paid once per row.
                    markVacationPaused(alarmRows.get(i).getAddedTime(), context);
                    int alarmCode = alarmRows.get(i).getAlarmCode();
                    int notificationCode = alarmRows.get(i).getNotificationCode();
                    // The alarm and its notification are registered under separate codes, so each
                    // needs its own cancel call; both branches cancel both.
                    AlarmScheduler.cancelAlarm(context, alarmCode);
                    AlarmScheduler.cancelAlarm(context, notificationCode);
                } else {
                    setVacationDismissed(alarmRows.get(i).getAddedTime(), context);
                    int alarmCode = alarmRows.get(i).getAlarmCode();
                    int notificationCode = alarmRows.get(i).getNotificationCode();
                    AlarmScheduler.cancelAlarm(context, alarmCode);
                    AlarmScheduler.cancelAlarm(context, notificationCode);
                }
            }
        }
        // Closed after the helpers have opened and closed their own instances. Realm counts
        // instances per thread, so those inner closes do not shut this one early.
        realm.close();
    }

    // Reschedules the reminders that were dismissed when vacation mode was switched on
    private void reenableRepeatingAlarms() {
        // A single reference instant for the whole pass, so every row is compared against the same
        // "now".
        long currentTimeMillis = System.currentTimeMillis();
        // The rows chosen below are not completed, have an alarm title, fall outside "ANNOUNCE
        // TIME", and are flagged dismissed_vacationMode = 1. The marker rows are excluded. Unlike
        // disableRepeatingAlarms there is no time filter, so reminders whose time passed during
        // vacation are included.
        Realm realm = Realm.getDefaultInstance();
        new SimpleDateFormat("yyyy-MM-dd_HH:mm:ss.SSS").format(Long.valueOf(System.currentTimeMillis()));
        // The dbg log lines stamp the wall-clock time to the millisecond around each step of this
        // pass.
        Log.d("dbg before main que - ",
                new SimpleDateFormat("yyyy-MM-dd_HH:mm:ss.SSS").format(Long.valueOf(System.currentTimeMillis())));
        // A copy of the rows: the loop's own writes take rows out of the live results
        List<ReminderRecord> alarmRows = new ArrayList<>(realm.where(ReminderRecord.class).notEqualTo("input", "!$&)@%*#^(SettingsRow")
                .notEqualTo("input", "!$&)@%*#^(sortFilterRow").equalTo("dismissed_vacationMode", Integer.valueOf(1)).isNotNull("alarmTitle")
                .notEqualTo("completed", Integer.valueOf(1)).notEqualTo("category", "ANNOUNCE TIME").findAllSorted("dateScheduled", Sort.ASCENDING));
        Log.d("dbg after main quer - ",
                new SimpleDateFormat("yyyy-MM-dd_HH:mm:ss.SSS").format(Long.valueOf(System.currentTimeMillis())));
        if (alarmRows != null) {
            // Each iteration reads every setting it will pass to scheduleAlarm before any write to
            // the row.
            for (int i = 0; i < alarmRows.size(); i++) {
                String input = alarmRows.get(i).getInput();
                String repeatType = alarmRows.get(i).getRepeatType();
                // addedTime is the key that every helper below uses to find this row again.
                long addedTime = alarmRows.get(i).getAddedTime();
                int selectedRingtoneType = alarmRows.get(i).getRingtoneType();
                String selectedRingtoneUri = alarmRows.get(i).getRingtoneUri();
                int criticalityLevel = alarmRows.get(i).getCriticality();
                String category = alarmRows.get(i).getCategory();
                int maxAlarmVolume = alarmRows.get(i).getMaxVolume();
                boolean maxAlarmVolumeSwitch = alarmRows.get(i).isMaxVolumeSwitch();
                int alarmSnooze = alarmRows.get(i).getSnoozeLevel();
                boolean alarmSnoozeSwitch = alarmRows.get(i).isSnoozeEnabled();
                boolean alarmVibrateSwitch = alarmRows.get(i).isVibrateEnabled();
                int alarmVolumeCrescendo = alarmRows.get(i).getCrescendoLevel();
                boolean alarmVolumeCrescendoSwitch = alarmRows.get(i).isCrescendoEnabled();
                int unattendedAlarmsType = alarmRows.get(i).getUnattendedAlarmsType();
                int autoSnoozeLevel = alarmRows.get(i).getAutoSnoozeLevel();
                int autoDismissLevel = alarmRows.get(i).getAutoDismissLevel();
                int repeatingAlarmType = alarmRows.get(i).getRepeatingAlarmType();
                int manualCounter = alarmRows.get(i).getManualCounter();
                int manualUnit = alarmRows.get(i).getManualCounterUnit();
                long repeatEndTime = alarmRows.get(i).getUntilDate();
                boolean voiceSummarySwitch = alarmRows.get(i).isVoiceSummary();
                String alarmNote = alarmRows.get(i).getInputNotesPassed();
                // A stored ringtone type of 0 is raised to 1 before it reaches scheduleAlarm. Any other
                // value, including a negative one, passes unchanged.
                if (selectedRingtoneType == 0) {
                    selectedRingtoneType = 1;
                }
                // These three texts share one format. A comma-separated text becomes a list of its
                // pieces, so "1,3,5" gives ["1", "3", "5"]. A null text stays null. An empty text
                // gives a one-element list holding an empty string, because split returns the
                // whole input when there is no separator.
                String repeatDaysText = alarmRows.get(i).getDaysOfWeek();
                String repeatDatesText = alarmRows.get(i).getDaysOfMonth();
                String repeatMonthsText = alarmRows.get(i).getMonthsOfYear();
                int originalDayOfMonth = alarmRows.get(i).getOriginalDayOfMonth();
                ArrayList repeatDays;
                if (repeatDaysText != null) {
                    repeatDays = new ArrayList<>(Arrays.asList(repeatDaysText.split(",")));
                } else {
                    repeatDays = null;
                }
                ArrayList repeatDates;
                if (repeatDatesText != null) {
                    repeatDates = new ArrayList<>(Arrays.asList(repeatDatesText.split(",")));
                } else {
                    repeatDates = null;
                }
                ArrayList repeatMonths;
                if (repeatMonthsText != null) {
                    repeatMonths = new ArrayList<>(Arrays.asList(repeatMonthsText.split(",")));
                } else {
                    repeatMonths = null;
                }
                // This is the stored time. The branch below replaces it with the next occurrence
                // when it is already in the past.
                long dateScheduled = alarmRows.get(i).getDateScheduled();
                Log.d("dbg before ifel - ",
                        new SimpleDateFormat("yyyy-MM-dd_HH:mm:ss.SSS").format(Long.valueOf(System.currentTimeMillis())));
                // This is the exact negation of the paused test in disableRepeatingAlarms. A
                // flagged row that is Manual with unit 0 or 1, or HourlyAlarm, is skipped
                // entirely, including its flag. Only rows of the kind that method flags dismissed
                // are cleared and rescheduled here.
                if ((!"Manual".equals(repeatType) || manualUnit != 0 && manualUnit != 1) && !"HourlyAlarm".equals(repeatType)) {
                    Log.d("dbg before-umdism - ",
                            new SimpleDateFormat("yyyy-MM-dd_HH:mm:ss.SSS")
                            .format(Long.valueOf(System.currentTimeMillis())));
                    // Uses the loop's own Realm instead of opening another, and skips the per-row
                    // widget refresh that clearVacationDismissed does. The widget is refreshed
                    // once after the loop instead.
                    clearVacationDismissedInRealm(addedTime, context, realm);
                    Log.d("dbg after-undism - ",
                            new SimpleDateFormat("yyyy-MM-dd_HH:mm:ss.SSS")
                            .format(Long.valueOf(System.currentTimeMillis())));
                    // A reminder whose time passed during vacation has its old alarms cancelled.
                    // It is then moved to its next occurrence at or after the instant this pass
                    // started.
                    if (dateScheduled < currentTimeMillis) {
                        int alarmCode = alarmRows.get(i).getAlarmCode();
                        int notificationCode = alarmRows.get(i).getNotificationCode();
                        AlarmScheduler.cancelAlarm(context, alarmCode);
                        AlarmScheduler.cancelAlarm(context, notificationCode);
                        Log.d("dbg before-nxocc - ",
                                new SimpleDateFormat("yyyy-MM-dd_HH:mm:ss.SSS")
                                .format(Long.valueOf(System.currentTimeMillis())));
                        boolean searchNextOccurrence;
                        // EveryNthWeekday takes a single value from
                        // AlarmTriggeredActivity.nextEveryNthWeekdayTime, keyed by addedTime,
                        // without comparing it to now. Every other repeat type steps forward
                        // through SystemRebootReceiver.computeNextAlarmTime.
                        if ("EveryNthWeekday".equals(repeatType)) {
                            dateScheduled = AlarmTriggeredActivity.nextEveryNthWeekdayTime(addedTime);
                            searchNextOccurrence = false;
                        } else {
                            searchNextOccurrence = true;
                        }
                        if (searchNextOccurrence) {
                            // Step forward until the next occurrence lies in the future
                            boolean found = false;
                            // The loop ends only when a computed time is at or after
                            // currentTimeMillis, and a time equal to now counts as found. It
                            // therefore depends on computeNextAlarmTime returning a later time on
                            // each call.
                            while (!found) {
                                dateScheduled = SystemRebootReceiver.computeNextAlarmTime(context, dateScheduled, repeatDays, repeatDates, repeatMonths, originalDayOfMonth, manualUnit, manualCounter, repeatType);
                                if (dateScheduled >= currentTimeMillis) {
                                    found = true;
                                }
                            }
                        }
                        Log.d("dbg after-nxocc - ",
                                new SimpleDateFormat("yyyy-MM-dd_HH:mm:ss.SSS")
                                .format(Long.valueOf(System.currentTimeMillis())));
                        Log.d("dbg before-res-sc - ",
                                new SimpleDateFormat("yyyy-MM-dd_HH:mm:ss.SSS")
                                .format(Long.valueOf(System.currentTimeMillis())));
                        // Times are cut to whole minutes before comparing. With the end at minute
                        // 1000 (60,000,000 ms) and the next occurrence at minute 999, the
                        // difference is 1, so the reminder is deactivated. At minute 998 the
                        // difference is 2 and it is rescheduled. An occurrence after the end gives
                        // a negative difference and is also deactivated. An end of 0 or less skips
                        // the test.
                        if (repeatEndTime > 0L && repeatEndTime / 60000L - dateScheduled / 60000L <= 1L) {
                            SystemRebootReceiver.deactivateReminder(addedTime, context);
                            AlarmScheduler.cancelAlarm(context, alarmCode);
                            AlarmScheduler.cancelAlarm(context, notificationCode);
                        } else {
                            // The new time is stored on the row first, then scheduleAlarm receives
                            // it along with every setting copied above, including the raised
                            // ringtone type and the split day, date and month lists.
                            updateScheduledDate(dateScheduled, addedTime, context);
                            Log.d("dbg after-res-sc - ",
                                    new SimpleDateFormat("yyyy-MM-dd_HH:mm:ss.SSS")
                                    .format(Long.valueOf(System.currentTimeMillis())));
                            Log.d("dbg bef-st-al - ",
                                    new SimpleDateFormat("yyyy-MM-dd_HH:mm:ss.SSS")
                                    .format(Long.valueOf(System.currentTimeMillis())));
                            AlarmScheduler.scheduleAlarm(context, addedTime, dateScheduled, originalDayOfMonth, input, alarmNote, selectedRingtoneType, selectedRingtoneUri,
                                    criticalityLevel, category, maxAlarmVolume, maxAlarmVolumeSwitch, alarmSnooze, alarmSnoozeSwitch, alarmVibrateSwitch, alarmVolumeCrescendo, alarmVolumeCrescendoSwitch, unattendedAlarmsType, autoSnoozeLevel, autoDismissLevel, repeatType, repeatDays, repeatDates, repeatMonths, repeatingAlarmType, manualCounter, manualUnit, repeatEndTime, voiceSummarySwitch);
                            Log.d("dbg af-st-al - ",
                                    new SimpleDateFormat("yyyy-MM-dd_HH:mm:ss.SSS")
                                    .format(Long.valueOf(System.currentTimeMillis())));
                        }
                    } else {
                        // A reminder still in the future keeps its stored dateScheduled and only
                        // faces the same end-time test. It is not moved to a later occurrence.
                        Log.d("dbg before-res-sc - ",
                                new SimpleDateFormat("yyyy-MM-dd_HH:mm:ss.SSS")
                                .format(Long.valueOf(System.currentTimeMillis())));
                        if (repeatEndTime > 0L && repeatEndTime / 60000L - dateScheduled / 60000L <= 1L) {
                            int alarmCode = alarmRows.get(i).getAlarmCode();
                            int notificationCode = alarmRows.get(i).getNotificationCode();
                            SystemRebootReceiver.deactivateReminder(addedTime, context);
                            AlarmScheduler.cancelAlarm(context, alarmCode);
                            AlarmScheduler.cancelAlarm(context, notificationCode);
                        } else {
                            // The stored value is written back unchanged. Its codes are then
                            // cancelled right before scheduling, so the new schedule starts with
                            // no alarm registered under those codes.
                            updateScheduledDate(dateScheduled, addedTime, context);
                            Log.d("dbg after-res-sc - ",
                                    new SimpleDateFormat("yyyy-MM-dd_HH:mm:ss.SSS")
                                    .format(Long.valueOf(System.currentTimeMillis())));
                            int alarmCode = alarmRows.get(i).getAlarmCode();
                            int notificationCode = alarmRows.get(i).getNotificationCode();
                            AlarmScheduler.cancelAlarm(context, alarmCode);
                            AlarmScheduler.cancelAlarm(context, notificationCode);
                            Log.d("dbg before-st-alr - ",
                                    new SimpleDateFormat("yyyy-MM-dd_HH:mm:ss.SSS")
                                    .format(Long.valueOf(System.currentTimeMillis())));
                            AlarmScheduler.scheduleAlarm(context, addedTime, dateScheduled, originalDayOfMonth, input, alarmNote, selectedRingtoneType, selectedRingtoneUri,
                                    criticalityLevel, category, maxAlarmVolume, maxAlarmVolumeSwitch, alarmSnooze, alarmSnoozeSwitch, alarmVibrateSwitch, alarmVolumeCrescendo, alarmVolumeCrescendoSwitch, unattendedAlarmsType, autoSnoozeLevel, autoDismissLevel, repeatType, repeatDays, repeatDates, repeatMonths, repeatingAlarmType, manualCounter, manualUnit, repeatEndTime, voiceSummarySwitch);
                            Log.d("dbg after-st-alr - ",
                                    new SimpleDateFormat("yyyy-MM-dd_HH:mm:ss.SSS")
                                    .format(Long.valueOf(System.currentTimeMillis())));
                        }
                    }
                }
                Log.d("dbg after ifel - ",
                        new SimpleDateFormat("yyyy-MM-dd_HH:mm:ss.SSS").format(Long.valueOf(System.currentTimeMillis())));
            }
            Log.d("dbg before widget - ",
                    new SimpleDateFormat("yyyy-MM-dd_HH:mm:ss.SSS").format(Long.valueOf(System.currentTimeMillis())));
            // A single widget refresh after all rows, instead of one per row as the standalone
            // helpers do.
            MainActivity.updateWidget(context, 0);
            Log.d("dbg after widget - ",
                    new SimpleDateFormat("yyyy-MM-dd_HH:mm:ss.SSS").format(Long.valueOf(System.currentTimeMillis())));
        }
        // Closed only after the loop, because clearVacationDismissedInRealm writes through this
        // same instance.
        realm.close();
    }

    /**
     * Finds the reminder by addedTime, excluding the marker rows, and stores the new time in its
     * own Realm instance and transaction. If several rows shared an addedTime, findFirst would
     * update only the first of them.
     */
    public void updateScheduledDate(long dateScheduled, long addedTime, Context context) {
        Realm realm = Realm.getDefaultInstance();
        ReminderRecord row = realm.where(ReminderRecord.class)
                .notEqualTo("input", "!$&)@%*#^(SettingsRow").notEqualTo("input", "!$&)@%*#^(sortFilterRow")
                .equalTo("addedTime", Long.valueOf(addedTime)).findFirst();
        realm.beginTransaction();
        row.setDateScheduled(dateScheduled);
        realm.commitTransaction();
        realm.close();
    }

    /**
     * Sets the dismissed flag to 1, the value reenableRepeatingAlarms selects on, in its own
     * instance and transaction. It then refreshes the widget, once per call.
     */
    public static void setVacationDismissed(long addedTime, Context context) {
        Realm realm = Realm.getDefaultInstance();
        ReminderRecord row = realm.where(ReminderRecord.class)
                .notEqualTo("input", "!$&)@%*#^(SettingsRow").notEqualTo("input", "!$&)@%*#^(sortFilterRow")
                .equalTo("addedTime", Long.valueOf(addedTime)).findFirst();
        realm.beginTransaction();
        row.setDismissedVacationMode(1);
        realm.commitTransaction();
        realm.close();
        MainActivity.updateWidget(context, 0);
    }

    /**
     * The counterpart of setVacationDismissed: it writes 0 through its own instance and refreshes
     * the widget. clearVacationDismissedInRealm makes the same write through the caller's instance
     * and leaves both the close and the refresh to the caller.
     */
    public static void clearVacationDismissed(long addedTime, Context context) {
        Realm realm = Realm.getDefaultInstance();
        ReminderRecord row = realm.where(ReminderRecord.class)
                .notEqualTo("input", "!$&)@%*#^(SettingsRow").notEqualTo("input", "!$&)@%*#^(sortFilterRow")
                .equalTo("addedTime", Long.valueOf(addedTime)).findFirst();
        realm.beginTransaction();
        row.setDismissedVacationMode(0);
        realm.commitTransaction();
        realm.close();
        MainActivity.updateWidget(context, 0);
    }

    /**
     * The caller must pass an open Realm on the current thread with no transaction in progress,
     * since this method begins and commits its own.
     */
    private void clearVacationDismissedInRealm(long addedTime, Context context, Realm realm) {
        ReminderRecord row = realm.where(ReminderRecord.class)
                .notEqualTo("input", "!$&)@%*#^(SettingsRow").notEqualTo("input", "!$&)@%*#^(sortFilterRow")
                .equalTo("addedTime", Long.valueOf(addedTime)).findFirst();
        realm.beginTransaction();
        row.setDismissedVacationMode(0);
        realm.commitTransaction();
    }

    /**
     * Sets status to 1 on the row found by addedTime in its own transaction, then refreshes the
     * widget. disableRepeatingAlarms calls it for Manual rows with unit 0 or 1 and for HourlyAlarm
     * rows.
     */
    public static void markVacationPaused(long addedTime, Context context) {
        Realm realm = Realm.getDefaultInstance();
        ReminderRecord row = realm.where(ReminderRecord.class)
                .notEqualTo("input", "!$&)@%*#^(SettingsRow").notEqualTo("input", "!$&)@%*#^(sortFilterRow")
                .equalTo("addedTime", Long.valueOf(addedTime)).findFirst();
        realm.beginTransaction();
        row.setStatus(1);
        realm.commitTransaction();
        realm.close();
        MainActivity.updateWidget(context, 0);
    }

    /**
     * Holds one row's views and handles taps on the whole row. On a tap, the row's meaning comes
     * from its adapter position, unlike binding, which goes by title text. Each holder keeps its
     * own dialog references and showing flags, separate from the adapter's.
     */
    class DrawerRowHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView titleView;
        ImageView iconView;
        Button vacationHelpButton;
        Button backupButton;
        Button restoreButton;
        LinearLayout drawerRowLayout;
        LinearLayout backupRowLayout;
        Switch vacationSwitch;
        LinearLayout restoreRowLayout;
        LinearLayout topRowLayout;

        private androidx.appcompat.app.AlertDialog autoStartDialog;
        private androidx.appcompat.app.AlertDialog softwareChecksDialog;
        private androidx.appcompat.app.AlertDialog proDialog;
        private androidx.appcompat.app.AlertDialog rateDialog;

        private boolean autoStartShowing;
        private boolean softwareChecksShowing;
        private boolean proDialogShowing;
        private boolean rateDialogShowing;

        /**
         * The holder registers itself as the row's click listener, so a tap anywhere on the row
         * reaches onClick.
         */
        public DrawerRowHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);
            drawerRowLayout = (LinearLayout) itemView.findViewById(R.id.linearLayout_navigation_drawer_row);
            vacationSwitch = (Switch) itemView.findViewById(R.id.switch_vacation_mode);
            titleView = (TextView) itemView.findViewById(R.id.textView_recycleViewDrawer);
            iconView = (ImageView) itemView.findViewById(R.id.imageView_recycleViewDrawer);
            vacationHelpButton = (Button) itemView.findViewById(R.id.button_helpVacationMode);
            backupButton = (Button) itemView.findViewById(R.id.button_backUpData);
            restoreButton = (Button) itemView.findViewById(R.id.button_restoreData);
            backupRowLayout = (LinearLayout) itemView.findViewById(R.id.linearLayout_backupData);
            restoreRowLayout = (LinearLayout) itemView.findViewById(R.id.linearLayout_restoreData);
            topRowLayout = (LinearLayout) itemView.findViewById(R.id.linearLayout_topRow);
            // Fonts are applied once when the holder is created, not on every bind, because the
            // same views are rebound to other items later.
            ViewStyler.applyBoldFonts(context, titleView);
            ViewStyler.applyBoldFonts(context, vacationHelpButton, backupButton, restoreButton);
            // Every icon starts at 54% opacity; only the vacation and Backup/Restore rows change
            // icon visibility afterwards.
            iconView.setAlpha(0.54f);
        }

        /**
         * Position 0 opens settings, 2 the backup section and 3 the auto-start help. Position 4
         * opens the software-checks help, 5 the PRO offer, 6 the rating dialog and 7 the share
         * screen. Position 8 opens a store search, 9 the contact screen and 10 a web page.
         * Position 1, positions beyond 10 and NO_POSITION (-1) do nothing, so reordering
         * drawerItems changes which row does what.
         */
        @Override
        public void onClick(View view) {
            switch (getAdapterPosition()) {
                case 0:
                    context.startActivity(new Intent(context, SettingsActivity.class));
                    break;
                case 2:
                    toggleBackupSection(backupRowLayout, restoreRowLayout, titleView, backupButton, restoreButton);
                    break;
                case 3:
                    showAutoStartDialog();
                    break;
                case 4:
                    showSoftwareChecksDialog();
                    break;
                case 5:
                    showProDialog();
                    break;
                case 6:
                    showRateDialog();
                    break;
                case 7:
                    Intent i5 = new Intent(context, ShareAppActivity.class);
                    context.startActivity(i5);
                    break;
                case 8:
                    // Uses the store's market scheme; if no installed app can handle that Intent,
                    // startActivity throws ActivityNotFoundException.
                    Intent otherAppsIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=pub:ExamplePublisher"));
                    context.startActivity(otherAppsIntent);
                    break;
                case 9:
                    Intent i2 = new Intent(context, ContactAppDeveloperActivity.class);
                    context.startActivity(i2);
                    break;
                case 10:
                    Intent youtubeIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://reminders.example/schedulephonecallsfree"));
                    context.startActivity(youtubeIntent);
                    break;
            }
        }

        /**
         * Builds one long spannable message by appending, for each manufacturer, a heading, a
         * plain first step and several arrow steps, with blank lines between sections. append
         * copies both the text and its spans into the combined builder, so the step variables can
         * be reassigned freely afterwards.
         */
        private void showAutoStartDialog() {
            autoStartShowing = true;
            // The introduction ends with two newlines, so the first heading starts on its own
            // paragraph without a blankLines separator.
            SpannableStringBuilder introText = new SpannableStringBuilder("On reboot some device manufacturers may disable apps from re-starting. Please enable \"auto-start\" for this app, else you will lose your previously set alarms on device reboot.\n\n");
            SpannableStringBuilder blankLines = new SpannableStringBuilder("\n\n");
            SpannableStringBuilder combinedInstructions = new SpannableStringBuilder();
            SpannableStringBuilder deviceName = null;
            SpannableStringBuilder stepN = null;
            SpannableStringBuilder stepNBold = null;
            deviceName = new SpannableStringBuilder("SAMSUNG:\n");
            stepN = new SpannableStringBuilder("Open \"Smart Manager\" app ");
            stepNBold = new SpannableStringBuilder("→ Battery ");
            SpannableStringBuilder stepN2Bold = new SpannableStringBuilder("→ Tap on \"Detail\" button in App Optimisation section ");
            SpannableStringBuilder stepN3Bold = new SpannableStringBuilder("→ Turn off app optimisation for \"Phone call reminder\" app");
            // Heading spans work the same way in every section. Size and bold cover the name
            // before the colon, while the colour covers the name plus the colon, leaving the
            // newline unstyled. For a seven-letter name that is [0, 7) and [0, 8). Each later
            // heading uses its own name length, so renaming a heading means changing its three
            // ends.
            deviceName.setSpan(new RelativeSizeSpan(1.2f), 0, 7, 0);
            deviceName.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.color_dialog_device_instructions_device_color)), 0, 8, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            deviceName.setSpan(new StyleSpan(Typeface.BOLD), 0, 7, 0);
            // Bold [0, 2) covers the arrow and the space after it, not the step text itself.
            stepNBold.setSpan(new StyleSpan(Typeface.BOLD), 0, 2, 0);
            stepN2Bold.setSpan(new StyleSpan(Typeface.BOLD), 0, 2, 0);
            stepN3Bold.setSpan(new StyleSpan(Typeface.BOLD), 0, 2, 0);
            combinedInstructions.append(introText);
            combinedInstructions.append(deviceName);
            combinedInstructions.append(stepN);
            combinedInstructions.append(stepNBold);
            combinedInstructions.append(stepN2Bold);
            combinedInstructions.append(stepN3Bold);
            deviceName = new SpannableStringBuilder("XIAOMI:\n");
            stepN = new SpannableStringBuilder("Open phone settings ");
            stepNBold = new SpannableStringBuilder("→ Security ");
            stepN2Bold = new SpannableStringBuilder("→ Tap on \"Permissions\" ");
            stepN3Bold = new SpannableStringBuilder("→ Tap on \"Auto-start\" option ");
            SpannableStringBuilder stepN4Bold = new SpannableStringBuilder("→ Turn on toggle for \"Phone call reminder\" app");
            deviceName.setSpan(new RelativeSizeSpan(1.2f), 0, 6, 0);
            deviceName.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.color_dialog_device_instructions_device_color)), 0, 7, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            deviceName.setSpan(new StyleSpan(Typeface.BOLD), 0, 6, 0);
            stepNBold.setSpan(new StyleSpan(Typeface.BOLD), 0, 2, 0);
            stepN2Bold.setSpan(new StyleSpan(Typeface.BOLD), 0, 2, 0);
            stepN3Bold.setSpan(new StyleSpan(Typeface.BOLD), 0, 2, 0);
            stepN4Bold.setSpan(new StyleSpan(Typeface.BOLD), 0, 2, 0);
            // Each later section starts with the shared blank-line builder; appending copies its
            // text, so one instance serves every separator.
            combinedInstructions.append(blankLines);
            combinedInstructions.append(deviceName);
            combinedInstructions.append(stepN);
            combinedInstructions.append(stepNBold);
            combinedInstructions.append(stepN2Bold);
            combinedInstructions.append(stepN3Bold);
            combinedInstructions.append(stepN4Bold);
            deviceName = new SpannableStringBuilder("ASUS:\n");
            stepN = new SpannableStringBuilder("Open phone settings ");
            stepNBold = new SpannableStringBuilder("→ Power management ");
            stepN2Bold = new SpannableStringBuilder("→ Tap on \"Auto-start Manager\" ");
            stepN3Bold = new SpannableStringBuilder("→ Allow \"Phone call reminder\" app, by switching on its toggle");
            deviceName.setSpan(new RelativeSizeSpan(1.2f), 0, 4, 0);
            deviceName.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.color_dialog_device_instructions_device_color)), 0, 5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            deviceName.setSpan(new StyleSpan(Typeface.BOLD), 0, 4, 0);
            stepNBold.setSpan(new StyleSpan(Typeface.BOLD), 0, 2, 0);
            stepN2Bold.setSpan(new StyleSpan(Typeface.BOLD), 0, 2, 0);
            stepN3Bold.setSpan(new StyleSpan(Typeface.BOLD), 0, 2, 0);
            combinedInstructions.append(blankLines);
            combinedInstructions.append(deviceName);
            combinedInstructions.append(stepN);
            combinedInstructions.append(stepNBold);
            combinedInstructions.append(stepN2Bold);
            combinedInstructions.append(stepN3Bold);
            deviceName = new SpannableStringBuilder("HUAWEI:\n");
            stepN = new SpannableStringBuilder("Open phone settings ");
            stepNBold = new SpannableStringBuilder("→ Go to Advanced Settings ");
            stepN2Bold = new SpannableStringBuilder("→ Select Battery Manager menu ");
            stepN3Bold = new SpannableStringBuilder("→ Tap on \"Protected apps\" section");
            stepN4Bold = new SpannableStringBuilder("→ Tap on \"Auto-start Manager\" ");
            SpannableStringBuilder stepN5Bold = new SpannableStringBuilder("→ Activate app protection for \"Phone call reminder\" App, by switching on its toggle");
            deviceName.setSpan(new RelativeSizeSpan(1.2f), 0, 6, 0);
            deviceName.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.color_dialog_device_instructions_device_color)), 0, 7, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            deviceName.setSpan(new StyleSpan(Typeface.BOLD), 0, 6, 0);
            stepNBold.setSpan(new StyleSpan(Typeface.BOLD), 0, 2, 0);
            stepN2Bold.setSpan(new StyleSpan(Typeface.BOLD), 0, 2, 0);
            stepN3Bold.setSpan(new StyleSpan(Typeface.BOLD), 0, 2, 0);
            stepN4Bold.setSpan(new StyleSpan(Typeface.BOLD), 0, 2, 0);
            stepN5Bold.setSpan(new StyleSpan(Typeface.BOLD), 0, 2, 0);
            combinedInstructions.append(blankLines);
            combinedInstructions.append(deviceName);
            combinedInstructions.append(stepN);
            combinedInstructions.append(stepNBold);
            combinedInstructions.append(stepN2Bold);
            combinedInstructions.append(stepN3Bold);
            combinedInstructions.append(stepN4Bold);
            combinedInstructions.append(stepN5Bold);
            deviceName = new SpannableStringBuilder("OPPO:\n");
            stepN = new SpannableStringBuilder("Open phone settings ");
            stepNBold = new SpannableStringBuilder("→ Go to Security Settings ");
            stepN2Bold = new SpannableStringBuilder("→ Tap on \"Data saving\" ");
            stepN3Bold = new SpannableStringBuilder("→ Ensure that data saving toggle is turned on");
            stepN4Bold = new SpannableStringBuilder("→ Tap on \"Add apps that run in background\" ");
            stepN5Bold = new SpannableStringBuilder("→ Select \"Phone call reminder\" App & the press OK button");
            deviceName.setSpan(new RelativeSizeSpan(1.2f), 0, 4, 0);
            deviceName.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.color_dialog_device_instructions_device_color)), 0, 5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            deviceName.setSpan(new StyleSpan(Typeface.BOLD), 0, 4, 0);
            stepNBold.setSpan(new StyleSpan(Typeface.BOLD), 0, 2, 0);
            stepN2Bold.setSpan(new StyleSpan(Typeface.BOLD), 0, 2, 0);
            stepN3Bold.setSpan(new StyleSpan(Typeface.BOLD), 0, 2, 0);
            stepN4Bold.setSpan(new StyleSpan(Typeface.BOLD), 0, 2, 0);
            stepN5Bold.setSpan(new StyleSpan(Typeface.BOLD), 0, 2, 0);
            combinedInstructions.append(blankLines);
            combinedInstructions.append(deviceName);
            combinedInstructions.append(stepN);
            combinedInstructions.append(stepNBold);
            combinedInstructions.append(stepN2Bold);
            combinedInstructions.append(stepN3Bold);
            combinedInstructions.append(stepN4Bold);
            combinedInstructions.append(stepN5Bold);
            deviceName = new SpannableStringBuilder("VIVO:\n");
            stepN = new SpannableStringBuilder("Open iManager app ");
            stepNBold = new SpannableStringBuilder("→ Tap on \"App Manager\" section");
            stepN2Bold = new SpannableStringBuilder("→ Tap on \"Auto-Start Manager\" ");
            stepN3Bold = new SpannableStringBuilder("→ Ensure that data saving toggle is turned on");
            stepN4Bold = new SpannableStringBuilder("→ Turn on toggle for \"Phone call reminder\" App");
            deviceName.setSpan(new RelativeSizeSpan(1.2f), 0, 4, 0);
            deviceName.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.color_dialog_device_instructions_device_color)), 0, 5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            deviceName.setSpan(new StyleSpan(Typeface.BOLD), 0, 4, 0);
            stepNBold.setSpan(new StyleSpan(Typeface.BOLD), 0, 2, 0);
            stepN2Bold.setSpan(new StyleSpan(Typeface.BOLD), 0, 2, 0);
            stepN3Bold.setSpan(new StyleSpan(Typeface.BOLD), 0, 2, 0);
            stepN4Bold.setSpan(new StyleSpan(Typeface.BOLD), 0, 2, 0);
            combinedInstructions.append(blankLines);
            combinedInstructions.append(deviceName);
            combinedInstructions.append(stepN);
            combinedInstructions.append(stepNBold);
            combinedInstructions.append(stepN2Bold);
            combinedInstructions.append(stepN3Bold);
            combinedInstructions.append(stepN4Bold);
            deviceName = new SpannableStringBuilder("HTC:\n");
            stepN = new SpannableStringBuilder("Open phone settings ");
            stepNBold = new SpannableStringBuilder("→ Go to Security Settings ");
            stepN2Bold = new SpannableStringBuilder("→ Tap on \"Power\" ");
            stepN3Bold = new SpannableStringBuilder("→ Disable \"Extreme power saving mode\" by turning off its toggle");
            deviceName.setSpan(new RelativeSizeSpan(1.2f), 0, 3, 0);
            deviceName.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.color_dialog_device_instructions_device_color)), 0, 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            deviceName.setSpan(new StyleSpan(Typeface.BOLD), 0, 3, 0);
            stepNBold.setSpan(new StyleSpan(Typeface.BOLD), 0, 2, 0);
            stepN2Bold.setSpan(new StyleSpan(Typeface.BOLD), 0, 2, 0);
            stepN3Bold.setSpan(new StyleSpan(Typeface.BOLD), 0, 2, 0);
            combinedInstructions.append(blankLines);
            combinedInstructions.append(deviceName);
            combinedInstructions.append(stepN);
            combinedInstructions.append(stepNBold);
            combinedInstructions.append(stepN2Bold);
            combinedInstructions.append(stepN3Bold);
            deviceName = new SpannableStringBuilder("SONY:\n");
            stepN = new SpannableStringBuilder("Open phone settings ");
            stepNBold = new SpannableStringBuilder("→ Tap on \"Battery\" ");
            stepN2Bold = new SpannableStringBuilder("→ Tap on \"Stamina mode\" ");
            stepN3Bold = new SpannableStringBuilder("→ Ensure that data saving toggle is turned on");
            stepN4Bold = new SpannableStringBuilder("→ Choose \"Never\" in stamina mode screen");
            deviceName.setSpan(new RelativeSizeSpan(1.2f), 0, 4, 0);
            deviceName.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.color_dialog_device_instructions_device_color)), 0, 5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            deviceName.setSpan(new StyleSpan(Typeface.BOLD), 0, 4, 0);
            stepNBold.setSpan(new StyleSpan(Typeface.BOLD), 0, 2, 0);
            stepN2Bold.setSpan(new StyleSpan(Typeface.BOLD), 0, 2, 0);
            stepN3Bold.setSpan(new StyleSpan(Typeface.BOLD), 0, 2, 0);
            stepN4Bold.setSpan(new StyleSpan(Typeface.BOLD), 0, 2, 0);
            combinedInstructions.append(blankLines);
            combinedInstructions.append(deviceName);
            combinedInstructions.append(stepN);
            combinedInstructions.append(stepNBold);
            combinedInstructions.append(stepN2Bold);
            combinedInstructions.append(stepN3Bold);
            combinedInstructions.append(stepN4Bold);
            androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(context, R.style.MaterialThemeAlertDialog);
            // The checkbox layout is set as the dialog's view and then hidden; INVISIBLE keeps its
            // space in the dialog.
            View mCheckBoxLayout = LayoutInflater.from(context).inflate(R.layout.checkbox, null);
            CheckBox checkBox = (CheckBox) mCheckBoxLayout.findViewById(R.id.checkBox_doNotShowAgain);
            checkBox.setVisibility(View.INVISIBLE);
            builder.setView(mCheckBoxLayout);
            // There is no setCancelable call here, unlike the PRO and rating dialogs, so the
            // appcompat default leaves this dialog cancelable with back and outside taps.
            builder.setTitle("Enable app \"auto start\"")
                    .setMessage(combinedInstructions)
                    .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            autoStartShowing = false;
                        }
                    })
                    .setNeutralButton("Remind me later", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            autoStartShowing = false;
                        }
                    })
                    .setNegativeButton("Dont show again", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            autoStartShowing = false;
                        }
                    });

            // All styling follows show(), the point at which the title, message and buttons exist.
            autoStartDialog = builder.show();
            TextView titleHeader = (TextView) autoStartDialog.findViewById(R.id.alertTitle);
            titleHeader.setTextColor(ContextCompat.getColor(context, R.color.color_dialog_device_instructions_title_text));
            titleHeader.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
            ViewStyler.applyBoldFonts(context, titleHeader);
            LinearLayout titleTemplate = (LinearLayout) autoStartDialog.findViewById(R.id.title_template);
            Drawable replacerHeader = ContextCompat.getDrawable(context, R.drawable.alert_dialog_device_instructions_title_background);
            AlarmScheduler.setBackground(titleTemplate, replacerHeader);
            TextView newHistory2 = (TextView) autoStartDialog.findViewById(android.R.id.message);
            newHistory2.setTextColor(ContextCompat.getColor(context, R.color.colorOffWhite));
            ViewStyler.applyBoldFonts(context, newHistory2);
            autoStartDialog.getWindow().setBackgroundDrawableResource(R.drawable.alert_dialog_device_instructions_background);

            Button positiveButton = autoStartDialog.getButton(DialogInterface.BUTTON_POSITIVE);
            Button negativeButton = autoStartDialog.getButton(DialogInterface.BUTTON_NEGATIVE);
            Button neutralButton = autoStartDialog.getButton(DialogInterface.BUTTON_NEUTRAL);
            // The negative and neutral buttons are hidden but keep their places, so OK is the only
            // visible action.
            negativeButton.setVisibility(View.INVISIBLE);
            neutralButton.setVisibility(View.INVISIBLE);
            positiveButton.setTextColor(ContextCompat.getColor(context, R.color.colorOffWhite));
            positiveButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            Drawable replacer = ContextCompat.getDrawable(context, R.drawable.alert_dialog_device_instructions_bg_buttons);
            AlarmScheduler.setBackground(positiveButton, replacer);
            // The array is typed TextView, which Button extends, so the single positive button can
            // be passed in it.
            TextView[] buttons = new TextView[1];
            buttons[0] = positiveButton;
            ViewStyler.applyBoldFonts(context, buttons);
        }

        /**
         * Same layout and styling as the auto-start dialog, but with a plain-text message; again
         * only the OK button is visible.
         */
        private void showSoftwareChecksDialog() {
            softwareChecksShowing = true;
            androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(context, R.style.MaterialThemeAlertDialog);
            View mCheckBoxLayout = LayoutInflater.from(context).inflate(R.layout.checkbox, null);
            CheckBox checkBox = (CheckBox) mCheckBoxLayout.findViewById(R.id.checkBox_doNotShowAgain);
            checkBox.setVisibility(View.INVISIBLE);
            builder.setView(mCheckBoxLayout);
            builder.setTitle("Software related checks")
                    .setMessage("To prevent battery saver/task-manager/task-killer/CCleaner apps etc. from deactivating reminders set by \"Phone call reminder\" app, please ensure \"Phone call reminder\" app is not in the disabled/hibernate list of these apps. \nAlternatively for some of these apps, you may have to put \"Phone call reminder\" app in the ignore/exclusion list instead.\n\nPlease check the same when : \n1. You install a new battery saver/task-manager/task-killer app.\n2. After you receive a software update on these apps.\n")
                    .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            softwareChecksShowing = false;
                        }
                    })
                    .setNeutralButton("Remind me later", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            softwareChecksShowing = false;
                        }
                    })
                    .setNegativeButton("Dont show again", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            softwareChecksShowing = false;
                        }
                    });

            softwareChecksDialog = builder.show();
            TextView titleHeader = (TextView) softwareChecksDialog.findViewById(R.id.alertTitle);
            titleHeader.setTextColor(ContextCompat.getColor(context, R.color.color_dialog_device_instructions_title_text));
            titleHeader.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
            ViewStyler.applyBoldFonts(context, titleHeader);
            LinearLayout titleTemplate = (LinearLayout) softwareChecksDialog.findViewById(R.id.title_template);
            Drawable replacerHeader = ContextCompat.getDrawable(context, R.drawable.alert_dialog_device_instructions_title_background);
            AlarmScheduler.setBackground(titleTemplate, replacerHeader);
            TextView newHistory2 = (TextView) softwareChecksDialog.findViewById(android.R.id.message);
            newHistory2.setTextColor(ContextCompat.getColor(context, R.color.colorOffWhite));
            ViewStyler.applyBoldFonts(context, newHistory2);
            softwareChecksDialog.getWindow().setBackgroundDrawableResource(R.drawable.alert_dialog_device_instructions_background);

            Button positiveButton = softwareChecksDialog.getButton(DialogInterface.BUTTON_POSITIVE);
            Button negativeButton = softwareChecksDialog.getButton(DialogInterface.BUTTON_NEGATIVE);
            Button neutralButton = softwareChecksDialog.getButton(DialogInterface.BUTTON_NEUTRAL);
            negativeButton.setVisibility(View.INVISIBLE);
            neutralButton.setVisibility(View.INVISIBLE);
            positiveButton.setTextColor(ContextCompat.getColor(context, R.color.colorOffWhite));
            positiveButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            Drawable replacer = ContextCompat.getDrawable(context, R.drawable.alert_dialog_device_instructions_bg_buttons);
            AlarmScheduler.setBackground(positiveButton, replacer);
            TextView[] buttons = new TextView[1];
            buttons[0] = positiveButton;
            ViewStyler.applyBoldFonts(context, buttons);
        }

        /**
         * Non-cancelable, so only Buy or CANCEL clears proDialogShowing. Buy also opens the PRO
         * app's store page through the market scheme.
         */
        private void showProDialog() {
            proDialogShowing = true;
            androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(context, R.style.MaterialThemeAlertDialog);
            builder.setTitle("PRO Version")
                    .setMessage("You get following benefits with \"PRO\" version :\n\n1. All paid-only features will be unlocked\n2. Ads will be disabled.\n\n\n\n")
                    .setCancelable(false)
                    .setPositiveButton("Buy PRO version", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            proDialogShowing = false;
                            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.example.reminderplanner.pro"));
                            context.startActivity(intent);
                        }
                    })
                    .setNegativeButton("     CANCEL    ", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            proDialogShowing = false;
                        }
                    });

            // show() returns the displayed instance, and every lookup and button styling below
            // depends on it already being shown.
            proDialog = builder.show();

            TextView newHistory = (TextView) proDialog.findViewById(R.id.alertTitle);
            newHistory.setTextColor(ContextCompat.getColor(context, R.color.colorOffWhite));
            newHistory.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
            ViewStyler.applyBoldFonts(context, newHistory);
            LinearLayout titleTemplate = (LinearLayout) proDialog.findViewById(R.id.title_template);
            Drawable replacer = ContextCompat.getDrawable(context, R.drawable.alert_dialog_title_background_purchase_pro_ver);
            AlarmScheduler.setBackground(titleTemplate, replacer);
            TextView newHistory2 = (TextView) proDialog.findViewById(android.R.id.message);
            newHistory2.setTextColor(ContextCompat.getColor(context, R.color.colorPurchaseDialogtext));
            ViewStyler.applyBoldFonts(context, newHistory2);
            proDialog.getWindow().setBackgroundDrawableResource(R.drawable.alert_dialog_email_background);

            Button positiveButton = proDialog.getButton(DialogInterface.BUTTON_POSITIVE);
            Button negativeButton = proDialog.getButton(DialogInterface.BUTTON_NEGATIVE);
            negativeButton.setTextColor(ContextCompat.getColor(context, R.color.colorOffWhite));
            positiveButton.setTextColor(ContextCompat.getColor(context, R.color.colorOffWhite));
            negativeButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            positiveButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            replacer = ContextCompat.getDrawable(context, R.drawable.alert_dialog_bg_buttons);
            Drawable replacerPositive = ContextCompat.getDrawable(context, R.drawable.alert_dialog_bg_positive_button_purchase_pro_ver);
            AlarmScheduler.setBackground(positiveButton, replacerPositive);
            // 18 dp of side padding goes through dpToPx; at an xdpi of 320 that is 18 × 320 / 160
            // = 36 px on each side.
            int result = 18;
            int pixels = dpToPx(result);
            positiveButton.setPadding(pixels, 0, pixels, 0);
            Drawable replacerNegative = ContextCompat.getDrawable(context, R.drawable.alert_dialog_bg_negative_button_purchase_pro_ver);
            AlarmScheduler.setBackground(negativeButton, replacerNegative);
            TextView[] buttons = new TextView[2];
            buttons[0] = positiveButton;
            buttons[1] = negativeButton;
            ViewStyler.applyBoldFonts(context, buttons);
        }

        /**
         * The message starts with five spaces that styleRateMessage turns into star images. It is
         * non-cancelable, so either button clears rateDialogShowing.
         */
        private void showRateDialog() {
            rateDialogShowing = true;
            SpannableStringBuilder rateMessageBuilder;
            rateMessageBuilder = styleRateMessage("     \n\nIf you enjoy using this app, please spare a moment to rate it on Play Store.\nThanks for your support.   \n\n");
            androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(context, R.style.MaterialThemeAlertDialog);
            builder.setTitle("Rate this app")
                    .setMessage(rateMessageBuilder)
                    .setCancelable(false)
                    .setPositiveButton(R.string.positive_button_rate_us, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            rateDialogShowing = false;
                            Intent intent = new Intent(Intent.ACTION_VIEW,
                                    Uri.parse("market://details?id=com.example.reminderplanner.free"));
                            context.startActivity(intent);
                        }
                    })
                    .setNegativeButton(R.string.negative_button_rate_us_adapter_alarms, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            rateDialogShowing = false;
                        }
                    });

            rateDialog = builder.show();

            TextView newHistory = (TextView) rateDialog.findViewById(R.id.alertTitle);
            newHistory.setTextColor(ContextCompat.getColor(context, R.color.colorOffWhite));
            newHistory.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
            ViewStyler.applyBoldFonts(context, newHistory);
            LinearLayout titleTemplate = (LinearLayout) rateDialog.findViewById(R.id.title_template);
            Drawable replacer = ContextCompat.getDrawable(context, R.drawable.alert_dialog_title_rate_us);
            AlarmScheduler.setBackground(titleTemplate, replacer);
            TextView newHistory2 = (TextView) rateDialog.findViewById(android.R.id.message);
            newHistory2.setTextColor(ContextCompat.getColor(context, R.color.colorPurchaseDialogtext));
            ViewStyler.applyBoldFonts(context, newHistory2);
            rateDialog.getWindow().setBackgroundDrawableResource(R.drawable.alert_dialog_email_background);

            Button positiveButton = rateDialog.getButton(DialogInterface.BUTTON_POSITIVE);
            Button negativeButton = rateDialog.getButton(DialogInterface.BUTTON_NEGATIVE);
            negativeButton.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary));
            positiveButton.setTextColor(ContextCompat.getColor(context, R.color.colorPrimaryDark));
            // setAllCaps(false) shows the two button strings exactly as written in resources
            // instead of in the theme's capitals.
            negativeButton.setAllCaps(false);
            positiveButton.setAllCaps(false);
            negativeButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            positiveButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            TextView[] buttons = new TextView[2];
            buttons[0] = positiveButton;
            buttons[1] = negativeButton;
            ViewStyler.applyBoldFonts(context, buttons);
        }

        // The five leading spaces of the message are replaced by star images
        private SpannableStringBuilder styleRateMessage(String message) {
            SpannableStringBuilder rateMessageBuilder = new SpannableStringBuilder(message.concat(""));
            Drawable drawable;
            drawable = ContextCompat.getDrawable(context, R.drawable.ic_star_rate_us_yellow);
            // ImageSpan draws the drawable within its bounds, which start empty, so they are set
            // to the drawable's intrinsic size first.
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            // One drawable instance backs all five spans, each lying over exactly one of the
            // leading spaces.
            rateMessageBuilder.setSpan(new ImageSpan(drawable, ImageSpan.ALIGN_BASELINE), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            rateMessageBuilder.setSpan(new ImageSpan(drawable, ImageSpan.ALIGN_BASELINE), 1, 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            rateMessageBuilder.setSpan(new ImageSpan(drawable, ImageSpan.ALIGN_BASELINE), 2, 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            rateMessageBuilder.setSpan(new ImageSpan(drawable, ImageSpan.ALIGN_BASELINE), 3, 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            rateMessageBuilder.setSpan(new ImageSpan(drawable, ImageSpan.ALIGN_BASELINE), 4, 5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // Bold runs from index 0 to one before the end; with this message the character left
            // out is the final newline.
            rateMessageBuilder.setSpan(new StyleSpan(Typeface.BOLD), 0, rateMessageBuilder.length() - 1, 0);
            return rateMessageBuilder;
        }

        /**
         * Converts using the screen's horizontal physical dpi over the 160 baseline and rounds to
         * the nearest pixel. For example, 18 dp at an xdpi of 480 becomes 54 px. The adapter has a
         * method with the same formula.
         */
        public int dpToPx(int input) {
            int pixels;
            DisplayMetrics metrics = context.getResources().getDisplayMetrics();
            pixels = Math.round(input * (metrics.xdpi / DisplayMetrics.DENSITY_DEFAULT));
            return pixels;
        }
    }

    @Override
    public int getItemCount() {
        return drawerItems.size();
    }

    private void setOffWhiteText(TextView view) {
        view.setTextColor(ContextCompat.getColor(context, R.color.colorOffWhite));
    }

    /**
     * The selected colour marks both an active vacation mode and an open backup section;
     * setOffWhiteText restores the default colour.
     */
    private void setSelectedText(TextView view) {
        view.setTextColor(ContextCompat.getColor(context, R.color.colorGroupButtonsSelected));
    }

    // Backup files listed for restoring from the default location
    private class BackupFileAdapter extends ArrayAdapter<String> {
        private List<String> backupFiles;
        private int layoutId;
        private ListView listView;

        /**
         * The list handed to super is the same one kept in backupFiles. Removing from backupFiles
         * therefore changes what the adapter shows once notifyDataSetChanged runs.
         */
        public BackupFileAdapter(Context context, int layoutId, List<String> backupFiles) {
            super(context, layoutId, backupFiles);
            this.backupFiles = backupFiles;
            this.layoutId = layoutId;
            this.listView = listView;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // Views are looked up once for each newly inflated row and cached in its tag, so
            // recycled rows skip the findViewById calls.
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(layoutId, parent, false);
                BackupFileHolder holder = new BackupFileHolder();
                holder.fileNameView = (TextView) convertView.findViewById(R.id.textView_fileName);
                holder.deleteButton = (ImageButton) convertView.findViewById(R.id.imageButton_deleteFile);
                holder.shareButton = (ImageButton) convertView.findViewById(R.id.imageButton_shareFile);
                convertView.setTag(holder);
            }
            BackupFileHolder holder = (BackupFileHolder) convertView.getTag();
            holder.fileNameView.setText(getItem(position));
            ViewStyler.applyBoldFonts(getContext(), holder.fileNameView);
            // Listeners are rebound on every getView call, so position always refers to the
            // current list. After a delete, notifyDataSetChanged rebinds the rows with their
            // shifted positions.
            holder.deleteButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String fileName = backupFiles.get(position);
                    File backupDir = new File(Environment.getExternalStorageDirectory(), "Phone call reminder Backups");
                    File backupFile = new File(backupDir, fileName);
                    // The file is deleted first, then the list entry is removed. The toast uses
                    // the name read before removal.
                    backupFile.delete();
                    backupFiles.remove(position);
                    notifyDataSetChanged();
                    Toast.makeText(getContext(), "Backup file deleted - " + fileName, Toast.LENGTH_SHORT).show();
                }
            });
            holder.shareButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String fileName = backupFiles.get(position);
                    File backupDir = new File(Environment.getExternalStorageDirectory(), "Phone call reminder Backups");
                    File backupFile = new File(backupDir, fileName);
                    // Shares through the adapter's own shareBackupFile, whereas
                    // MainBackupFileAdapter hands the file to MainActivity.
                    shareBackupFile(backupFile);
                }
            });
            return convertView;
        }
    }

    // Backup files listed right after a backup was created
    private class MainBackupFileAdapter extends ArrayAdapter<String> {
        private List<String> backupFiles;
        private int layoutId;
        private ListView listView;

        /**
         * Same structure and delete behaviour as BackupFileAdapter, with MainBackupFileHolder
         * rows; only the share action differs.
         */
        public MainBackupFileAdapter(Context context, int layoutId, List<String> backupFiles) {
            super(context, layoutId, backupFiles);
            this.backupFiles = backupFiles;
            this.layoutId = layoutId;
            this.listView = listView;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(layoutId, parent, false);
                MainBackupFileHolder holder = new MainBackupFileHolder();
                holder.fileNameView = (TextView) convertView.findViewById(R.id.textView_fileName);
                holder.deleteButton = (ImageButton) convertView.findViewById(R.id.imageButton_deleteFile);
                holder.shareButton = (ImageButton) convertView.findViewById(R.id.imageButton_shareFile);
                convertView.setTag(holder);
            }
            MainBackupFileHolder holder = (MainBackupFileHolder) convertView.getTag();
            holder.fileNameView.setText(getItem(position));
            ViewStyler.applyBoldFonts(getContext(), holder.fileNameView);
            holder.deleteButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String fileName = backupFiles.get(position);
                    File backupDir = new File(Environment.getExternalStorageDirectory(), "Phone call reminder Backups");
                    File backupFile = new File(backupDir, fileName);
                    backupFile.delete();
                    backupFiles.remove(position);
                    notifyDataSetChanged();
                    Toast.makeText(getContext(), "Backup file deleted - " + fileName, Toast.LENGTH_SHORT).show();
                }
            });
            holder.shareButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String fileName = backupFiles.get(position);
                    File backupDir = new File(Environment.getExternalStorageDirectory(), "Phone call reminder Backups");
                    File backupFile = new File(backupDir, fileName);
                    ((MainActivity) context).shareBackupFile(backupFile);
                }
            });
            return convertView;
        }
    }

    public class BackupFileHolder {
        TextView fileNameView;
        ImageButton deleteButton;
        ImageButton shareButton;
    }

    /**
     * Views of the single restore-options row built by RestoreScreenAdapter. titleView shows that
     * row's empty string.
     */
    public class RestoreOptionsHolder {
        TextView titleView;
        Button helpDefaultLocationButton;
        Button helpOthersButton;
        Button defaultLocationButton;
        Button pickManuallyButton;
    }

    public class MainBackupFileHolder {
        TextView fileNameView;
        ImageButton deleteButton;
        ImageButton shareButton;
    }

    /**
     * Renders the restore screen's single row of option buttons: two help buttons, the
     * default-folder action and the pick-manually action.
     */
    private class RestoreScreenAdapter extends ArrayAdapter<String> {
        private List<String> items;
        private int layoutId;
        private ListView listView;

        public RestoreScreenAdapter(Context context, int layoutId, List<String> items) {
            super(context, layoutId, items);
            this.items = items;
            this.layoutId = layoutId;
            this.listView = listView;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(layoutId, parent, false);
                RestoreOptionsHolder holder = new RestoreOptionsHolder();
                holder.titleView = (TextView) convertView.findViewById(R.id.textView_dummyField);
                holder.helpDefaultLocationButton = (Button) convertView.findViewById(R.id.button_helpDefaultLocation);
                holder.helpOthersButton = (Button) convertView.findViewById(R.id.button_helpOthers);
                holder.defaultLocationButton = (Button) convertView.findViewById(R.id.button_defaultLocation);
                holder.pickManuallyButton = (Button) convertView.findViewById(R.id.button_pickManually);
                convertView.setTag(holder);
            }
            RestoreOptionsHolder holder = (RestoreOptionsHolder) convertView.getTag();
            holder.titleView.setText(getItem(position));
            ViewStyler.applyBoldFonts(context, holder.helpDefaultLocationButton);
            ViewStyler.applyBoldFonts(context, holder.helpOthersButton);
            ViewStyler.applyBoldFonts(context, holder.defaultLocationButton);
            ViewStyler.applyBoldFonts(context, holder.pickManuallyButton);
            holder.helpDefaultLocationButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showRestoreInfoDialog();
                }
            });
            holder.helpOthersButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showSharedRestoreInfoDialog();
                }
            });
            holder.defaultLocationButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The orientation is locked before the list opens. The only unlock in this
                    // class is that list's CLOSE button.
                    lockOrientationToRotation();
                    showRestoreFromDefault();
                }
            });
            holder.pickManuallyButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    pickBackupFile();
                }
            });
            return convertView;
        }
    }

    /**
     * Lists the .realm files in backupDir by name, newest first, in a dialog whose rows can delete
     * or share each file. Two MainBackupFileAdapter instances are made over the same name list:
     * one goes to the builder and one is set on the ListView after create(). Both read that shared
     * list.
     */
    private void showBackupFileList(File backupDir) {
        backupListShowing = true;
        ArrayList<String> backupFileNames = new ArrayList<>();
        ArrayList<File> backupList = new ArrayList<>();
        backupList = listBackupFiles(backupDir);
        String backupListString = "";
        for (int i = 0; i < backupList.size(); i++) {
            backupFileNames.add(backupList.get(i).getName());
            backupListString = backupListString + "\n\n" + backupList.get(i).getName();
        }
        // Newest backups first
        Collections.sort(backupFileNames, new Comparator<String>() {
            @Override
            public int compare(String str1, String str2) {
                return compareReverse(str1, str2);
            }

            // Swapping the operands of compareTo reverses the natural string order; with
            // createBackup's zero-padded timestamps, that ordering puts the latest name at index
            // 0.
            public int compareReverse(String obj1, String obj2) {
                return obj2.compareTo(obj1);
            }
        });
        CharSequence[] spannablesequences = new CharSequence[backupFileNames.size()];
        String item;
        SpannableString spannableString;
        int backupSize = backupFileNames.size();
        for (int i = 0; i < backupSize; i++) {
            item = backupFileNames.get(i);
            spannableString = new SpannableString(item);
            spannableString.setSpan(new StyleSpan(Typeface.BOLD), 0, item.length(), 0);
            spannablesequences[i] = spannableString;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        View titleView = LayoutInflater.from(context).inflate(R.layout.custom_title_backup_dialog, null);
        Button helpButton = (Button) titleView.findViewById(R.id.button_helpBackups);
        helpButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showBackupHelpDialog();
            }
        });
        TextView fileNameView = (TextView) titleView.findViewById(R.id.textView_fileName);
        ViewStyler.applyBoldFonts(context, fileNameView);
        // Passing null as the item listener leaves row taps without an action in this dialog;
        // deleting and sharing happen through the row buttons.
        builder.setAdapter(new MainBackupFileAdapter(context, R.layout.backup_restore_databse, backupFileNames), null)
                .setCustomTitle(titleView)
                .setPositiveButton("CLOSE", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        backupListShowing = false;
                        dialog.dismiss();
                    }
                });
        // create() with an adapter already set prepares the ListView, so the divider and adapter
        // can be applied before show().
        backupListDialog = builder.create();
        ListView mAlertListView = (ListView) backupListDialog.getListView();
        mAlertListView.setDivider(new ColorDrawable(ContextCompat.getColor(context, R.color.fab_material_yellow_pressed)));
        mAlertListView.setDividerHeight(1);
        mAlertListView.setAdapter(new MainBackupFileAdapter(context, R.layout.backup_restore_databse, backupFileNames));
        backupListDialog.show();
        // The dialog's buttons exist only after show(), so the CLOSE button is styled here.
        Button positiveButton = backupListDialog.getButton(DialogInterface.BUTTON_POSITIVE);
        positiveButton.setTextColor(ContextCompat.getColor(context, R.color.colorHoursOfDay));
        ViewStyler.applyBoldFonts(context, positiveButton);
        backupListDialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                final Button button = backupListDialog.getButton(DialogInterface.BUTTON_POSITIVE);
                button.setTypeface(null, Typeface.BOLD);
            }
        });
    }

    /**
     * Opened from the help button in the backup list's title. The message must stay exactly as
     * written, because styleBackupHelp places its spans by character offset.
     */
    private void showBackupHelpDialog() {
        backupsShowing = true;
        SpannableStringBuilder shareButtonText = styleBackupHelp("By default backups will be stored on device storage. Use share button( ) to save backups on cloud(Google drive/Dropbox/OneDrive).");
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(context, R.style.MaterialThemeAlertDialog);
        builder.setTitle("Backups")
                .setMessage(shareButtonText)
                .setCancelable(false)
                .setPositiveButton("CLOSE", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        backupsShowing = false;
                    }
                });

        backupsDialog = builder.show();

        TextView newHistory = (TextView) backupsDialog.findViewById(R.id.alertTitle);
        newHistory.setTextColor(ContextCompat.getColor(context, R.color.color_alert_dialog_text));
        newHistory.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        ViewStyler.applyBoldFonts(context, newHistory);
        LinearLayout titleTemplate = (LinearLayout) backupsDialog.findViewById(R.id.title_template);
        Drawable replacer = ContextCompat.getDrawable(context, R.drawable.alert_dialog_device_instructions_title_background);
        AlarmScheduler.setBackground(titleTemplate, replacer);
        TextView newHistory2 = (TextView) backupsDialog.findViewById(android.R.id.message);
        newHistory2.setTextColor(ContextCompat.getColor(context, R.color.color_alert_dialog_text));
        ViewStyler.applyBoldFonts(context, newHistory2);
        backupsDialog.getWindow().setBackgroundDrawableResource(R.drawable.alert_dialog_background);

        Button backupsDialogButton = backupsDialog.getButton(DialogInterface.BUTTON_POSITIVE);
        backupsDialogButton.setTextColor(ContextCompat.getColor(context, R.color.color_alert_dialog_close_button_color_on_light));
        Button alarmButton = backupsDialog.getButton(DialogInterface.BUTTON_POSITIVE);
        ViewStyler.applyBoldFonts(context, alarmButton);
    }

    // Highlights the cloud services and puts a share icon in the blank after "share button("
    private SpannableStringBuilder styleBackupHelp(String message) {
        SpannableStringBuilder shareButtonText = new SpannableStringBuilder(message);
        // In this message [98, 127) is the 29-character service list inside "cloud(...)", and [70,
        // 71) is the single space inside "button( )" that the share icon replaces. Editing the
        // text before these points shifts them, and an end past the text length makes setSpan
        // throw.
        int start = 98;
        int end = 127;
        int startMarker = 70;
        int endMarker = 71;
        shareButtonText.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.colorTextFileDialogOnLight)), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        shareButtonText.setSpan(new RelativeSizeSpan(1.25f), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        Drawable drawable = ContextCompat.getDrawable(context, R.drawable.ic_share);
        // The icon is a 24 dp square; at an xdpi of 320 that is 48 px per side. ALIGN_BOTTOM lines
        // it up with the bottom of its line.
        int drawableSize_dp = 24;
        int drawableSize_px = dpToPx(drawableSize_dp);
        drawable.setBounds(0, 0, drawableSize_px, drawableSize_px);
        shareButtonText.setSpan(new ImageSpan(drawable, ImageSpan.ALIGN_BOTTOM), startMarker, endMarker, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return shareButtonText;
    }

    /**
     * Same conversion as the holder's version: input × xdpi / 160, rounded to the nearest pixel.
     * For example, 24 dp at an xdpi of 240 gives 36 px.
     */
    public int dpToPx(int input) {
        int pixels;
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        pixels = Math.round(input * (metrics.xdpi / DisplayMetrics.DENSITY_DEFAULT));
        return pixels;
    }

    /**
     * The same newest-first listing as showBackupFileList, but built on BackupFileAdapter, made
     * non-cancelable, and with a row tap starting a restore. CLOSE clears restoreLocationShowing
     * and releases the orientation lock set by the default-location button.
     */
    private void showRestoreFileList(File backupDir) {
        restoreLocationShowing = true;
        ArrayList<String> backupFileNames = new ArrayList<>();
        ArrayList<File> backupList = new ArrayList<>();
        backupList = listBackupFiles(backupDir);
        String backupListString = "";
        for (int i = 0; i < backupList.size(); i++) {
            backupFileNames.add(backupList.get(i).getName());
            backupListString = backupListString + "\n\n" + backupList.get(i).getName();
        }
        // Newest backups first
        Collections.sort(backupFileNames, new Comparator<String>() {
            @Override
            public int compare(String str1, String str2) {
                return compareReverse(str1, str2);
            }

            public int compareReverse(String obj1, String obj2) {
                return obj2.compareTo(obj1);
            }
        });
        CharSequence[] spannablesequences = new CharSequence[backupFileNames.size()];
        String item;
        SpannableString spannableString;
        int backupSize = backupFileNames.size();
        for (int i = 0; i < backupSize; i++) {
            item = backupFileNames.get(i);
            spannableString = new SpannableString(item);
            spannableString.setSpan(new StyleSpan(Typeface.BOLD), 0, item.length(), 0);
            spannablesequences[i] = spannableString;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        // Non-cancelable, so back cannot dismiss it; only CLOSE runs unlockOrientation.
        builder.setCancelable(false);
        View titleView = LayoutInflater.from(context).inflate(R.layout.custom_title_restore_default_location_dialog, null);
        TextView fileNameView = (TextView) titleView.findViewById(R.id.textView_fileName);
        ViewStyler.applyBoldFonts(context, fileNameView);
        builder.setAdapter(new BackupFileAdapter(context, R.layout.restore_default_location_databse, backupFileNames), null)
                .setCustomTitle(titleView)
                .setPositiveButton("CLOSE", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        restoreLocationShowing = false;
                        unlockOrientation();
                        dialog.dismiss();
                    }
                });
        restoreLocationDialog = builder.create();
        ListView mAlertListView = (ListView) restoreLocationDialog.getListView();
        mAlertListView.setDivider(new ColorDrawable(ContextCompat.getColor(context, R.color.fab_material_yellow_pressed)));
        mAlertListView.setDividerHeight(1);
        mAlertListView.setAdapter(new BackupFileAdapter(context, R.layout.restore_default_location_databse, backupFileNames));
        mAlertListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> a, View v, int position, long id) {

                // Counts one use of feature 2 before the restore starts; the restore button checks
                // the same 2 through isFeatureWithinLimit.
                AlarmTriggeredActivity.incrementUsageCount(context, 2);

                Toast.makeText(context, "App will reload after restoring from backup....  Please wait !!!", Toast.LENGTH_LONG).show();
                final Intent launchIntentServiceIntent;
                launchIntentServiceIntent = new Intent(context, DatabaseRestoreIntentService.class);
                // The row text is the bare file name. It travels with backupType "default" and no
                // folder path, and this dialog stays open while the service runs.
                String text = a.getItemAtPosition(position).toString();
                launchIntentServiceIntent.putExtra("backupType", "default");
                launchIntentServiceIntent.putExtra("backupFileName", text);
                context.startService(launchIntentServiceIntent);
            }
        });
        restoreLocationDialog.show();
        Button positiveButton = restoreLocationDialog.getButton(DialogInterface.BUTTON_POSITIVE);
        positiveButton.setTextColor(ContextCompat.getColor(context, R.color.colorHoursOfDay));
        ViewStyler.applyBoldFonts(context, positiveButton);
        restoreLocationDialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                final Button button = restoreLocationDialog.getButton(DialogInterface.BUTTON_POSITIVE);
                button.setTypeface(null, Typeface.BOLD);
            }
        });
    }

    /**
     * Uses a one-row list only to host the option buttons from RestoreScreenAdapter. CLOSE clears
     * restoreScreenShowing.
     */
    private void showRestoreScreen() {
        restoreScreenShowing = true;
        // A single empty row carries the restore option buttons
        ArrayList<String> backupFileNames = new ArrayList<>();
        // The single empty string makes the adapter produce exactly one row, and that row's title
        // shows nothing.
        backupFileNames.add("");
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        View titleView = LayoutInflater.from(context).inflate(R.layout.custom_title_restore_screen1_dialog, null);
        TextView fileNameView = (TextView) titleView.findViewById(R.id.textView_fileName);
        ViewStyler.applyBoldFonts(context, fileNameView);
        builder.setAdapter(new RestoreScreenAdapter(context, R.layout.restore_databse_screen_1, backupFileNames), null)
                .setCustomTitle(titleView)
                .setPositiveButton("CLOSE", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        restoreScreenShowing = false;
                        dialog.dismiss();
                    }
                });
        restoreScreenDialog = builder.create();
        ListView mAlertListView = (ListView) restoreScreenDialog.getListView();
        mAlertListView.setAdapter(new RestoreScreenAdapter(context, R.layout.restore_databse_screen_1, backupFileNames));
        restoreScreenDialog.show();
        Button positiveButton = restoreScreenDialog.getButton(DialogInterface.BUTTON_POSITIVE);
        positiveButton.setTextColor(ContextCompat.getColor(context, R.color.colorHoursOfDay));
        ViewStyler.applyBoldFonts(context, positiveButton);
        restoreScreenDialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                final Button button = restoreScreenDialog.getButton(DialogInterface.BUTTON_POSITIVE);
                button.setTypeface(null, Typeface.BOLD);
            }
        });
    }

    /**
     * Wraps the file in a content URI from FileProvider. The authority is the package name plus a
     * fixed suffix and must match a provider declared for the app, or getUriForFile throws
     * IllegalArgumentException.
     */
    public void shareBackupFile(File file) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.putExtra(Intent.EXTRA_SUBJECT, "Backup - \"Phone call reminder\" app");
        intent.putExtra(Intent.EXTRA_TEXT, "Backup file for \"Phone call reminder\" app");
        Uri contentUriBackupFile = FileProvider.getUriForFile(context, context.getPackageName() + ".app.own.package.name.provider", file);
        intent.putExtra(Intent.EXTRA_STREAM, contentUriBackupFile);
        intent.setType("text/plain");
        // The read grant lets whichever app the user picks open the content URI without storage
        // permission of its own.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(Intent.createChooser(intent, "Share backup file"));
    }

    /**
     * Cancels the alarm and notification codes of every reminder that is not completed, skipping
     * the marker rows, and schedules nothing itself. Unlike the vacation queries it has no time,
     * title or category filter.
     */
    public static void rescheduleAll(Context context) {
        Realm realm = Realm.getDefaultInstance();
        RealmResults<ReminderRecord> alarmRows = realm.where(ReminderRecord.class)
                .notEqualTo("input", "!$&)@%*#^(SettingsRow")
                .notEqualTo("input", "!$&)@%*#^(sortFilterRow")
                .notEqualTo("completed", Integer.valueOf(1))
                .findAllSorted("dateScheduled", Sort.ASCENDING);
        if (alarmRows != null) {
            for (int i = 0; i < alarmRows.size(); i++) {
                int codes1 = alarmRows.get(i).getAlarmCode();
                int codes2 = alarmRows.get(i).getNotificationCode();
                AlarmScheduler.cancelAlarm(context, codes1);
                AlarmScheduler.cancelAlarm(context, codes2);
            }
        }
        realm.close();
    }

    /**
     * Help for the default-location restore option. styleRestoreHelp highlights by offset within
     * this exact text, and CLOSE clears restoreInfoShowing.
     */
    private void showRestoreInfoDialog() {
        restoreInfoShowing = true;
        SpannableStringBuilder contactInfo = styleRestoreHelp("Restore from backups, saved on device storage by default.");
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(context, R.style.MaterialThemeAlertDialog);
        builder.setTitle("Backups")
                .setMessage(contactInfo)
                .setCancelable(false)
                .setPositiveButton("CLOSE", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        restoreInfoShowing = false;
                    }
                });

        restoreInfoDialog = builder.show();

        TextView newHistory = (TextView) restoreInfoDialog.findViewById(R.id.alertTitle);
        newHistory.setTextColor(ContextCompat.getColor(context, R.color.color_alert_dialog_text));
        newHistory.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        ViewStyler.applyBoldFonts(context, newHistory);
        LinearLayout titleTemplate = (LinearLayout) restoreInfoDialog.findViewById(R.id.title_template);
        Drawable replacer = ContextCompat.getDrawable(context, R.drawable.alert_dialog_device_instructions_title_background);
        AlarmScheduler.setBackground(titleTemplate, replacer);
        TextView newHistory2 = (TextView) restoreInfoDialog.findViewById(android.R.id.message);
        newHistory2.setTextColor(ContextCompat.getColor(context, R.color.color_alert_dialog_text));
        ViewStyler.applyBoldFonts(context, newHistory2);
        restoreInfoDialog.getWindow().setBackgroundDrawableResource(R.drawable.alert_dialog_background);

        Button restoreInfoDialogButton = restoreInfoDialog.getButton(DialogInterface.BUTTON_POSITIVE);
        restoreInfoDialogButton.setTextColor(ContextCompat.getColor(context, R.color.color_alert_dialog_close_button_color_on_light));
        Button alarmButton = restoreInfoDialog.getButton(DialogInterface.BUTTON_POSITIVE);
        ViewStyler.applyBoldFonts(context, alarmButton);
    }

    private SpannableStringBuilder styleRestoreHelp(String message) {
        SpannableStringBuilder contactInfo = new SpannableStringBuilder(message);
        // In this message [31, 46) covers "device storage " including its trailing space, 15
        // characters.
        int start = 31;
        int end = 46;
        contactInfo.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.colorTextFileDialogOnLight)), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        contactInfo.setSpan(new RelativeSizeSpan(1.25f), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return contactInfo;
    }

    /**
     * Help for the manual pick option, styled like the other help dialogs; CLOSE clears
     * sharedBackupsShowing.
     */
    private void showSharedRestoreInfoDialog() {
        sharedBackupsShowing = true;
        SpannableStringBuilder contactInfo = styleSharedRestoreHelp("Restore from backups, which have been shared on cloud(Google drive/Dropbox/OneDrive).");
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(context, R.style.MaterialThemeAlertDialog);
        builder.setTitle("Backups")
                .setMessage(contactInfo)
                .setCancelable(false)
                .setPositiveButton("CLOSE", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        sharedBackupsShowing = false;
                    }
                });

        sharedBackupsDialog = builder.show();

        TextView newHistory = (TextView) sharedBackupsDialog.findViewById(R.id.alertTitle);
        newHistory.setTextColor(ContextCompat.getColor(context, R.color.color_alert_dialog_text));
        newHistory.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        ViewStyler.applyBoldFonts(context, newHistory);
        LinearLayout titleTemplate = (LinearLayout) sharedBackupsDialog.findViewById(R.id.title_template);
        Drawable replacer = ContextCompat.getDrawable(context, R.drawable.alert_dialog_device_instructions_title_background);
        AlarmScheduler.setBackground(titleTemplate, replacer);
        TextView newHistory2 = (TextView) sharedBackupsDialog.findViewById(android.R.id.message);
        newHistory2.setTextColor(ContextCompat.getColor(context, R.color.color_alert_dialog_text));
        ViewStyler.applyBoldFonts(context, newHistory2);
        sharedBackupsDialog.getWindow().setBackgroundDrawableResource(R.drawable.alert_dialog_background);

        Button sharedBackupsDialogButton = sharedBackupsDialog.getButton(DialogInterface.BUTTON_POSITIVE);
        sharedBackupsDialogButton.setTextColor(ContextCompat.getColor(context, R.color.color_alert_dialog_close_button_color_on_light));
        Button alarmButton = sharedBackupsDialog.getButton(DialogInterface.BUTTON_POSITIVE);
        ViewStyler.applyBoldFonts(context, alarmButton);
    }

    private SpannableStringBuilder styleSharedRestoreHelp(String message) {
        SpannableStringBuilder contactInfo = new SpannableStringBuilder(message);
        // [54, 83) is the 29-character service list inside "cloud(...)", ending just before the
        // closing parenthesis.
        int start = 54;
        int end = 83;
        contactInfo.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.colorTextFileDialogOnLight)), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        contactInfo.setSpan(new RelativeSizeSpan(1.25f), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return contactInfo;
    }

    // Keeps the current orientation while the restore list is open
    private void lockOrientationToRotation() {
        Display display = ((MainActivity) context).getWindowManager().getDefaultDisplay();
        int rotation = display.getRotation();
        // A rotation value outside the four Surface constants leaves the requested orientation as
        // it was.
        switch (rotation) {
            case Surface.ROTATION_0:
                ((MainActivity) context).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                break;

            case Surface.ROTATION_90:
                ((MainActivity) context).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                break;

            case Surface.ROTATION_180:
                ((MainActivity) context).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT);
                break;

            case Surface.ROTATION_270:
                ((MainActivity) context).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE);
                break;
        }
    }

    /**
     * UNSPECIFIED hands orientation back to the system; the restore list's CLOSE button calls
     * this.
     */
    private void unlockOrientation() {
        ((MainActivity) context).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
    }

    /**
     * Asks any app that can serve openable content of any type for a file.
     * Activity.startActivityForResult delivers the choice to MainActivity's onActivityResult under
     * request code 6789.
     */
    private void pickBackupFile() {

        Intent chooseFile = new Intent(Intent.ACTION_GET_CONTENT);
        chooseFile.setType("*/*");
        // CATEGORY_OPENABLE limits the offer to content that can be opened as a stream.
        chooseFile.addCategory(Intent.CATEGORY_OPENABLE);
        Intent chooserIntent = Intent.createChooser(chooseFile, "Select a File to Upload");
        ((MainActivity) context).startActivityForResult(chooserIntent, 6789);
    }

    /**
     * Returns an empty list when parentDir is missing, is not a directory or has no entries, since
     * listFiles then gives null or an empty array. Only ".realm" files are listed; subdirectories
     * and every other file are left out.
     */
    public ArrayList<File> listBackupFiles(File parentDir) {
        ArrayList<File> backupList = new ArrayList<>();
        // listFiles gives no particular order, so callers sort the resulting names themselves.
        File[] filesAndDirs = parentDir.listFiles();
        if (filesAndDirs != null && filesAndDirs.length > 0) {
            for (int i = 0; i < filesAndDirs.length; i++) {
                if (filesAndDirs[i].isDirectory()) {
                    // A folder is not a backup: a tapped name is restored from parentDir itself
                } else if (filesAndDirs[i].getName().endsWith(".realm")) {
                    backupList.add(filesAndDirs[i]);
                }
            }
        }
        return backupList;
    }

    /**
     * Shown when the restore usage check fails. Unlike the other dialogs it lives only in a local
     * variable, with no field or showing flag; CANCEL just closes it.
     */
    private void showProRequiredDialog() {
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(context, R.style.MaterialThemeAlertDialog);
        builder.setTitle("PRO Version")
                .setMessage("Please purchase \"PRO\" version to continue using \"Restoring a backup feature\"." + "\n\n" + "If you decide to migrate to PRO version :" + "\n" + "1. Use \"Backup Data\" option in FREE version to create a backup." + "\n" + "2. Then use this feature on PRO version to restore data." + "\n\n" + "In \"PRO\" version all paid-only features will be unlocked (Ads will be disabled as well).\n\n\n\n")
                .setCancelable(false)
                .setPositiveButton("Buy PRO version", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.example.reminderplanner.pro"));
                        context.startActivity(intent);
                    }
                })
                .setNegativeButton("     CANCEL    ", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });
        androidx.appcompat.app.AlertDialog dialog = builder.show();
        TextView newHistory = (TextView) dialog.findViewById(R.id.alertTitle);
        newHistory.setTextColor(ContextCompat.getColor(context, R.color.colorOffWhite));
        newHistory.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        ViewStyler.applyBoldFonts(context, newHistory);
        LinearLayout titleTemplate = (LinearLayout) dialog.findViewById(R.id.title_template);
        Drawable replacer = ContextCompat.getDrawable(context, R.drawable.alert_dialog_title_background_purchase_pro_ver);
        AlarmScheduler.setBackground(titleTemplate, replacer);
        TextView newHistory2 = (TextView) dialog.findViewById(android.R.id.message);
        newHistory2.setTextColor(ContextCompat.getColor(context, R.color.colorPurchaseDialogtext));
        ViewStyler.applyBoldFonts(context, newHistory2);
        dialog.getWindow().setBackgroundDrawableResource(R.drawable.alert_dialog_email_background);
        Button positiveButton = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
        Button negativeButton = dialog.getButton(DialogInterface.BUTTON_NEGATIVE);
        negativeButton.setTextColor(ContextCompat.getColor(context, R.color.colorOffWhite));
        positiveButton.setTextColor(ContextCompat.getColor(context, R.color.colorOffWhite));
        negativeButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        positiveButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        replacer = ContextCompat.getDrawable(context, R.drawable.alert_dialog_bg_buttons);
        replacer = ContextCompat.getDrawable(context, R.drawable.alert_dialog_bg_positive_button_purchase_pro_ver);
        AlarmScheduler.setBackground(positiveButton, replacer);

        // The same 18 dp side padding as the holder's PRO dialog, converted through the adapter's
        // dpToPx.
        int result = 18;
        int pixels = dpToPx(result);
        positiveButton.setPadding(pixels, 0, pixels, 0);
        replacer = ContextCompat.getDrawable(context, R.drawable.alert_dialog_bg_negative_button_purchase_pro_ver);
        AlarmScheduler.setBackground(negativeButton, replacer);
        TextView[] buttons = new TextView[2];
        buttons[0] = positiveButton;
        buttons[1] = negativeButton;
        ViewStyler.applyBoldFonts(context, buttons);
    }
}
