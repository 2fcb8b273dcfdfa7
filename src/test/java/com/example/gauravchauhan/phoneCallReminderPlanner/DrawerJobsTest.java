/*
 * Drives the drawer rows of the main screen and checks what each one opens: activities, dialogs,
 * store links, backup files, vacation mode and restores. Before each test, openMainScreen clears
 * FileProvider's cached roots, grants storage permissions, mounts external storage and builds
 * MainActivity. Helpers click rows by adapter position, seed ReminderRecord rows into the default
 * Realm, and read the alarms from the shadow AlarmManager as "input@trigger" strings. Restore
 * tests call an IntentService's work directly on the test thread. They catch the app's System.exit
 * through a temporary SecurityManager and report whether it happened.
 */
package com.example.gauravchauhan.phoneCallReminderPlanner;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlarmManager;
import android.app.Dialog;
import android.app.IntentService;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.OpenableColumns;
import android.view.View;
import android.widget.ListView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.example.gauravchauhan.phoneCallReminderPlanner.Activity.ContactAppDeveloperActivity;
import com.example.gauravchauhan.phoneCallReminderPlanner.Activity.MainActivity;
import com.example.gauravchauhan.phoneCallReminderPlanner.Activity.RestoreFromDefaultLocationActivity;
import com.example.gauravchauhan.phoneCallReminderPlanner.Activity.SettingsActivity;
import com.example.gauravchauhan.phoneCallReminderPlanner.Activity.ShareAppActivity;
import com.example.gauravchauhan.phoneCallReminderPlanner.BroadcastReceivers.SystemRebootReceiver;
import com.example.gauravchauhan.phoneCallReminderPlanner.Services.DatabaseRestoreIntentService;
import com.example.gauravchauhan.phoneCallReminderPlanner.Services.ReschedRestoredAlarmsIntentService;
import com.example.gauravchauhan.phoneCallReminderPlanner.model.ReminderRecord;
import com.mobitronix.gauravchauhan.phoneCallReminderPlanner.free.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.security.Permission;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import io.realm.Realm;

/** The navigation drawer of the main screen and what its rows open (a tall screen lays out all eleven rows). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h900dp")
public class DrawerJobsTest {
    /**
     * Rebuilt before every test. The restore test replaces both fields after the simulated
     * restart.
     */
    private MainActivity main;
    private RecyclerView drawer;

    // FileProvider keeps the external storage root of the first test that used it, but each test has its own
    @After
    public void forgetFileProviderRoots() throws Exception {
        // Private static field, so it is read with get(null) after setAccessible. Clearing it
        // makes the next getUriForFile build its roots from this test's storage directory.
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
    }

    @Before
    public void openMainScreen() throws Exception {
        // Also run before setup, so the very first test finds an empty cache too.
        forgetFileProviderRoots();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        // Reports external storage as mounted; the backup and restore paths below read and write
        // there.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        drawer = main.findViewById(R.id.recyclerView_drawerList);
    }

    private View row(int position) {
        // findViewHolderForAdapterPosition returns null for a row that is not laid out, which
        // would fail here with a NullPointerException.
        return drawer.findViewHolderForAdapterPosition(position).itemView;
    }

    private Intent clickRow(int position) {
        row(position).performClick();
        // Takes the next started activity not yet consumed, or null if the click started none.
        // Tests that expect a dialog ignore the result.
        return shadowOf(main).getNextStartedActivity();
    }

    private static String title(Dialog dialog) {
        // Works only for dialogs built on the alert layout that contains alertTitle.
        return ((TextView) dialog.findViewById(R.id.alertTitle)).getText().toString();
    }

    @Test
    public void drawerItemsDoWhatTheSwitchSays() {
        // Row 0 opens settings. Rows 1 and 2 are the vacation and backup rows, checked at the end.
        // Rows 3 to 10 are checked in order.
        assertEquals(SettingsActivity.class.getName(), clickRow(0).getComponent().getClassName());
        clickRow(3);
        assertEquals("Enable app \"auto start\"", title(ShadowDialog.getLatestDialog()));
        clickRow(4);
        assertEquals("Software related checks", title(ShadowDialog.getLatestDialog()));
        clickRow(5);
        AlertDialog pro = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("PRO Version", title(pro));
        pro.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idles the main looper so that anything the click posted runs before the started intent
        // is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("market://details?id=com.example.reminderplanner.pro", shadowOf(main).getNextStartedActivity().getDataString());
        clickRow(6);
        AlertDialog rate = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Rate this app", title(rate));
        rate.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("market://details?id=com.example.reminderplanner.free", shadowOf(main).getNextStartedActivity().getDataString());
        assertEquals(ShareAppActivity.class.getName(), clickRow(7).getComponent().getClassName());
        assertEquals("market://search?q=pub:ExamplePublisher", clickRow(8).getDataString());
        Intent contact = clickRow(9);
        assertEquals(ContactAppDeveloperActivity.class.getName(), contact.getComponent().getClassName());
        // Robolectric records started activities but does not launch them, so the captured intent
        // is replayed into a new activity by hand.
        ContactAppDeveloperActivity developer = Robolectric.buildActivity(ContactAppDeveloperActivity.class, contact).setup().get();
        developer.findViewById(R.id.button_email_contact_app_developer).performClick();
        // The email intent arrives wrapped as EXTRA_INTENT of the started intent, as a chooser
        // carries it.
        Intent email = shadowOf(developer).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("message/rfc822", email.getType());
        assertEquals("developer@mail.example", email.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        assertEquals("https://reminders.example/schedulephonecallsfree", clickRow(10).getDataString());
        // the help buttons of the vacation and backup rows, and the backup/restore row opening its two buttons
        row(1).findViewById(R.id.button_helpVacationMode).performClick();
        assertEquals("Vacation mode", title(ShadowDialog.getLatestDialog()));
        row(2).findViewById(R.id.button_helpVacationMode).performClick();
        assertEquals("Backup/Restore", title(ShadowDialog.getLatestDialog()));
        // Clicking the backup row itself expands its backup and restore buttons.
        clickRow(2);
        assertEquals(View.VISIBLE, row(2).findViewById(R.id.linearLayout_backupData).getVisibility());
        assertEquals(View.VISIBLE, row(2).findViewById(R.id.linearLayout_restoreData).getVisibility());
    }

    private static ReminderRecord reminder(String input) {
        // Matches on the input text. findFirst returns null when nothing matches, which the
        // restore tests rely on for reminders that must be gone.
        return Realm.getDefaultInstance().where(ReminderRecord.class).equalTo("input", input).findFirst();
    }

    private static void addReminder(String input, long when, String repeatType) {
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        ReminderRecord reminder = new ReminderRecord();
        reminder.setInput(input);
        // addedTime is the scheduled time minus the input's hashCode, so reminders scheduled for
        // the same moment still get different added times.
        reminder.setAddedTime(when - input.hashCode());
        reminder.setDateScheduled(when);
        reminder.setCategory("PHONE CALL");
        // A null repeatType seeds a one-off reminder.
        reminder.setRepeatType(repeatType);
        realm.copyToRealm(reminder);
        realm.commitTransaction();
        realm.close();
    }

    private static List<String> alarmInputs() {
        List<String> inputs = new ArrayList<>();
        // Each alarm becomes "input@triggerMillis", with the input read from the intent saved in
        // its PendingIntent, so tests compare alarms as plain strings.
        for (ShadowAlarmManager.ScheduledAlarm alarm : shadowOf(RuntimeEnvironment.getApplication().getSystemService(AlarmManager.class)).getScheduledAlarms())
            inputs.add(shadowOf(alarm.operation).getSavedIntent().getStringExtra("input") + "@" + alarm.getTriggerAtMs());
        return inputs;
    }

    @Test
    public void backupCopiesTheDatabaseAndListsSharesAndDeletesIt() throws Exception {
        // 3,600,000 ms is one hour from now.
        addReminder("Call Alice", System.currentTimeMillis() + 3_600_000L, null);
        clickRow(2);
        row(2).findViewById(R.id.button_backUpData).performClick();
        File[] backups = new File(Environment.getExternalStorageDirectory(), "Phone call reminder Backups").listFiles();
        assertEquals(1, backups.length);
        // The name is the prefix, then four digits and two dash-separated pairs, then three
        // underscore-separated pairs, then ".realm".
        assertTrue(backups[0].getName().matches("PhoneCallReminder_\\d{4}-\\d\\d-\\d\\d_\\d\\d_\\d\\d_\\d\\d\\.realm"));
        byte[] database = Files.readAllBytes(new File(main.getFilesDir(), "PhoneCallReminder.realm").toPath());
        // The backup must be a byte-for-byte copy of the live Realm file.
        assertArrayEquals(database, Files.readAllBytes(backups[0].toPath()));

        ListView list = ShadowAlertDialog.getLatestAlertDialog().getListView();
        // The backup leaves a dialog listing the backups. Idling lets its ListView lay out rows
        // before getChildAt is called.
        shadowOf(Looper.getMainLooper()).idle();
        View shown = list.getChildAt(0);
        assertEquals(backups[0].getName(), ((TextView) shown.findViewById(R.id.textView_fileName)).getText().toString());
        shown.findViewById(R.id.imageButton_shareFile).performClick();
        Intent send = shadowOf(main).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // Querying the shared content URI through the resolver shows the FileProvider serves the
        // file. Its SIZE column must equal the backup's length.
        try (Cursor shared = main.getContentResolver().query(send.getParcelableExtra(Intent.EXTRA_STREAM), null, null, null, null)) {
            shared.moveToFirst();
            assertEquals(backups[0].length(), shared.getLong(shared.getColumnIndex(OpenableColumns.SIZE)));
        }
        shown.findViewById(R.id.imageButton_deleteFile).performClick();
        // Deleting from the list removes both the file on disk and the adapter entry.
        assertFalse(backups[0].exists());
        assertEquals(0, list.getAdapter().getCount());
    }

    @Test
    public void vacationModePausesRepeatingRemindersAndResumesThemAtTheirNextTimes() {
        long inAnHour = System.currentTimeMillis() + 3_600_000L;
        addReminder("Daily call", inAnHour, "DailyAlarm");
        addReminder("Hourly call", inAnHour, "HourlyAlarm");
        addReminder("One-off call", inAnHour, null);
        // One alarm per reminder must exist, three in all, before vacation mode is switched on.
        SystemRebootReceiver.rescheduleAllAlarms(main);
        assertEquals(3, alarmInputs().size());

        Switch vacation = row(1).findViewById(R.id.switch_vacation_mode);
        vacation.performClick();
        // Switching on cancels only the repeating alarms. The daily reminder is marked with
        // dismissedVacationMode 1 and the hourly one gets status 1.
        assertEquals(Arrays.asList("One-off call@" + inAnHour), alarmInputs());
        assertEquals(1, reminder("Daily call").getDismissedVacationMode());
        assertEquals(1, reminder("Hourly call").getStatus());

        // two days go by: the daily reminder's time has passed
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        // Moves the daily reminder 2 × 86,400,000 ms into the past. Switching vacation mode off
        // must step it forward by whole days to its next future time: inAnHour − 2 days + 2 days =
        // inAnHour.
        reminder("Daily call").setDateScheduled(inAnHour - 2 * 86_400_000L);
        realm.commitTransaction();
        realm.close();
        vacation.performClick();
        assertEquals(0, reminder("Daily call").getDismissedVacationMode());
        assertEquals(inAnHour, reminder("Daily call").getDateScheduled());
        assertTrue(alarmInputs().contains("Daily call@" + inAnHour));
        assertEquals(2, alarmInputs().size());
    }

    /**
     * A distinct subtype, so a SecurityException the app raises for any other reason is not
     * counted as an exit.
     */
    private static class ExitBlocked extends SecurityException { }

    // Runs the work with System.exit (the app's restart after a restore) blocked; returns whether it exited
    private static boolean exits(Callable<?> work) throws Exception {
        // The previous manager is put back in finally, even when the work throws.
        SecurityManager before = System.getSecurityManager();
        System.setSecurityManager(new SecurityManager() {
            // Allows every other permission check, so only the exit is blocked.
            @Override public void checkPermission(Permission permission) { }
            @Override public void checkExit(int status) { throw new ExitBlocked(); }
        });
        try {
            work.call();
            return false;
        } catch (ExitBlocked | InvocationTargetException e) {
            // Reflective calls wrap the exception in InvocationTargetException, so its cause is
            // checked. Any other exception is rethrown.
            if (!(e instanceof ExitBlocked || e.getCause() instanceof ExitBlocked)) throw e;
            return true;
        } finally {
            System.setSecurityManager(before);
            // Runs whatever the work posted to the main looper before the test asserts, whether or
            // not the work exited.
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    // An IntentService's work, as its worker thread runs it
    private static boolean runService(Class<? extends IntentService> service, Intent intent) throws Exception {
        // onHandleIntent is protected, so reflection lets it run straight on the test thread
        // instead of the service's worker thread.
        Method work = service.getDeclaredMethod("onHandleIntent", Intent.class);
        work.setAccessible(true);
        // The service is created but not started, so its own queue never receives the intent. The
        // result says whether the work called System.exit.
        return exits(() -> work.invoke(Robolectric.buildService(service, intent).create().get(), intent));
    }

    /**
     * Expands the backup row, makes one backup, dismisses the listing dialog and returns the first
     * file in the backup folder.
     */
    private File backUp() {
        clickRow(2);
        row(2).findViewById(R.id.button_backUpData).performClick();
        ShadowAlertDialog.getLatestAlertDialog().dismiss();
        return new File(Environment.getExternalStorageDirectory(), "Phone call reminder Backups").listFiles()[0];
    }

    @Test
    public void restoreFromTheDefaultFolderBringsTheRemindersAndTheirAlarmsBack() throws Exception {
        long inAnHour = System.currentTimeMillis() + 3_600_000L;
        addReminder("Call Alice", inAnHour, null);
        File backup = backUp();
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        reminder("Call Alice").deleteFromRealm();
        realm.commitTransaction();
        // Between the backup and the restore, the backed-up reminder is deleted and another is
        // added, so the live database differs from the backup. Rescheduling then gives the new
        // reminder its alarm.
        addReminder("Call Bob", inAnHour, null);
        SystemRebootReceiver.rescheduleAllAlarms(main);

        row(2).findViewById(R.id.button_restoreData).performClick();
        ListView options = ShadowAlertDialog.getLatestAlertDialog().getListView();
        shadowOf(Looper.getMainLooper()).idle();
        // The restore options dialog holds its buttons in its first list row.
        options.getChildAt(0).findViewById(R.id.button_defaultLocation).performClick();
        ListView backups = ShadowAlertDialog.getLatestAlertDialog().getListView();
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(backups).performItemClick(0);
        // Picking the first backup starts DatabaseRestoreIntentService. Running its work must end
        // in System.exit.
        assertTrue(runService(DatabaseRestoreIntentService.class, shadowOf(main).getNextStartedService()));
        assertArrayEquals(Files.readAllBytes(backup.toPath()), Files.readAllBytes(new File(main.getFilesDir(), "PhoneCallReminder.realm").toPath()));

        // the restart: the alarm starts the rescheduling service in a new process
        ShadowAlarmManager alarms = shadowOf(main.getSystemService(AlarmManager.class));
        // After the restore, the next scheduled alarm's saved intent targets the rescheduling
        // service.
        Intent restart = shadowOf(alarms.getNextScheduledAlarm().operation).getSavedIntent();
        assertEquals(ReschedRestoredAlarmsIntentService.class.getName(), restart.getComponent().getClassName());
        // Calls the application's onCreate again, as a fresh process would at start, before the
        // service's work runs.
        RuntimeEnvironment.getApplication().onCreate();
        runService(ReschedRestoredAlarmsIntentService.class, restart);
        // Only the backed-up reminder has an alarm, and the reminder added after the backup is
        // gone.
        assertEquals(Arrays.asList("Call Alice@" + inAnHour), alarmInputs());
        assertEquals(null, reminder("Call Bob"));
        Intent reopen = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The rescheduling service started MainActivity. Building it with that intent shows the
        // success toast.
        Robolectric.buildActivity(MainActivity.class, reopen).setup();
        assertEquals("Backup restored successfully", ShadowToast.getTextOfLatestToast());

        // the free tier allows one restore: the restore button now offers PRO
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        drawer = main.findViewById(R.id.recyclerView_drawerList);
        // The new screen's backup row starts collapsed, so it is expanded again.
        clickRow(2);
        row(2).findViewById(R.id.button_restoreData).performClick();
        assertEquals("PRO Version", title(ShadowDialog.getLatestDialog()));
    }

    @Test
    public void restoreFromAPickedFileRefusesAFileThatIsNotABackup() throws Exception {
        long inAnHour = System.currentTimeMillis() + 3_600_000L;
        addReminder("Call Alice", inAnHour, null);
        File backup = backUp();
        addReminder("Call Bob", inAnHour, null);
        SystemRebootReceiver.rescheduleAllAlarms(main);
        File notABackup = new File(Environment.getExternalStorageDirectory(), "notes.txt");
        // Written to the storage root so that getUriForFile below can give it a content URI.
        Files.write(notABackup.toPath(), "shopping list".getBytes());
        // Snapshot of the live database, used to show that the refused restore changed nothing.
        byte[] database = Files.readAllBytes(new File(main.getFilesDir(), "PhoneCallReminder.realm").toPath());

        row(2).findViewById(R.id.button_restoreData).performClick();
        ListView options = ShadowAlertDialog.getLatestAlertDialog().getListView();
        shadowOf(Looper.getMainLooper()).idle();
        options.getChildAt(0).findViewById(R.id.button_pickManually).performClick();
        Intent chooser = shadowOf(main).getNextStartedActivityForResult().intent;
        // Authority built from the package name and a fixed suffix.
        String provider = main.getPackageName() + ".app.own.package.name.provider";
        // Answers the picker as a file chooser would, with the content URI as the result data.
        shadowOf(main).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(FileProvider.getUriForFile(main, provider, notABackup)));
        Intent restore = shadowOf(main).getNextStartedService();
        // false: with a file that is not a backup, the service returns without System.exit and
        // shows the error toast.
        assertFalse(runService(DatabaseRestoreIntentService.class, restore));
        assertEquals("Oops file not written to database successfully... Please try again !!!", ShadowToast.getTextOfLatestToast());
        assertArrayEquals(database, Files.readAllBytes(new File(main.getFilesDir(), "PhoneCallReminder.realm").toPath()));
        // Both reminder alarms are still scheduled after the refusal.
        assertEquals(2, alarmInputs().size());

        // the same request with a backup restores it
        assertTrue(runService(DatabaseRestoreIntentService.class, restore.setData(FileProvider.getUriForFile(main, provider, backup))));
        // After the second run the live database holds the backup's bytes, and the reminder added
        // after the backup is gone.
        assertArrayEquals(Files.readAllBytes(backup.toPath()), Files.readAllBytes(new File(main.getFilesDir(), "PhoneCallReminder.realm").toPath()));
        assertEquals(null, reminder("Call Bob"));
    }

    @Test
    public void restoreScreenOpenedByItsIntentReplacesTheDatabaseAndRestarts() throws Exception {
        long inAnHour = System.currentTimeMillis() + 3_600_000L;
        addReminder("Call Alice", inAnHour, null);
        File backup = backUp();
        addReminder("Call Bob", inAnHour, null);
        SystemRebootReceiver.rescheduleAllAlarms(main);

        // Opened directly, as its intent would open it. On setup it shows the backup list dialog.
        RestoreFromDefaultLocationActivity screen = Robolectric.buildActivity(RestoreFromDefaultLocationActivity.class).setup().get();
        ListView backups = ShadowAlertDialog.getLatestAlertDialog().getListView();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(backup.getName(), ((TextView) backups.getChildAt(0).findViewById(R.id.textView_fileName)).getText().toString());
        backups.getChildAt(0).findViewById(R.id.imageButton_shareFile).performClick();
        Intent send = shadowOf(screen).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        // The content scheme shows the share goes through the FileProvider rather than a file
        // path.
        assertEquals("content", ((Uri) send.getParcelableExtra(Intent.EXTRA_STREAM)).getScheme());
        // Here the item click itself performs the restore and exits, so it runs inside exits.
        assertTrue(exits(() -> shadowOf(backups).performItemClick(0)));
        assertArrayEquals(Files.readAllBytes(backup.toPath()), Files.readAllBytes(new File(main.getFilesDir(), "PhoneCallReminder.realm").toPath()));
        List<ShadowAlarmManager.ScheduledAlarm> left = shadowOf(main.getSystemService(AlarmManager.class)).getScheduledAlarms();
        // The two reminder alarms scheduled above are gone. Only the alarm that starts the
        // rescheduling service is left.
        assertEquals(1, left.size());
        assertEquals(ReschedRestoredAlarmsIntentService.class.getName(), shadowOf(left.get(0).operation).getSavedIntent().getComponent().getClassName());
    }
}
