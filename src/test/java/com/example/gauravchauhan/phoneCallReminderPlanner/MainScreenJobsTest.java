/*
 * Robolectric tests that launch MainActivity and drive its floating-button menu, the reminder
 * editor fragment, the row buttons, popups and swipe, and the share and import flows. After each
 * step they check both the reminder records in the default Realm and the alarms the app scheduled,
 * as seen through the AlarmManager shadow. Records are found by their text, rows by the texts they
 * show, and alarms by the "input" extra of their ring intent. Free-use limits are reached by
 * writing usage counters into the default SharedPreferences, after which each limited feature is
 * expected to show the PRO dialog and start no activity.
 */
package com.example.gauravchauhan.phoneCallReminderPlanner;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlarmManager;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.example.gauravchauhan.phoneCallReminderPlanner.Activity.MainActivity;
import com.example.gauravchauhan.phoneCallReminderPlanner.callback.AddAlarmFragment;
import com.example.gauravchauhan.phoneCallReminderPlanner.model.CallReminder;
import com.example.gauravchauhan.phoneCallReminderPlanner.model.ReminderRecord;
import com.mobitronix.gauravchauhan.phoneCallReminderPlanner.free.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import io.realm.Realm;

/** The main screen's start, add, edit, row actions, share and import, run from the launcher activity. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class MainScreenJobsTest {

    // FileProvider keeps its roots for the whole process, so all tests share one storage folder
    private static final File SDCARD = new File("target", "sdcard-" + System.nanoTime()).getAbsoluteFile();

    private static MainActivity start() {
        // setup() takes the activity through create, start and resume, so the screen is laid out
        // when it is returned.
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private static void idle() {
        // Runs every task queued on the main looper, such as fragment transactions, adapter
        // updates and dialog shows.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static ReminderRecord record(String input) {
        // Returns null when no reminder has this text. The delete checks depend on that.
        return Realm.getDefaultInstance().where(ReminderRecord.class).equalTo("input", input).findFirst();
    }

    private static long count(String input) {
        return Realm.getDefaultInstance().where(ReminderRecord.class).equalTo("input", input).count();
    }

    // When the alarm of the reminder with this text rings (its pre-alert aside), or 0 when none is set
    private static long alarmOf(String input) {
        AlarmManager alarms = (AlarmManager) RuntimeEnvironment.getApplication().getSystemService(Context.ALARM_SERVICE);
        for (ShadowAlarmManager.ScheduledAlarm alarm : shadowOf(alarms).getScheduledAlarms()) {
            Intent ring = shadowOf(alarm.operation).getSavedIntent();
            // Only the main alarm counts. Its intent carries the pre-alert flag as false, and an
            // intent without the flag is treated as a pre-alert and skipped. The first match found
            // is returned.
            if (input.equals(ring.getStringExtra("input")) && !ring.getBooleanExtra("preAlertAlarmSwitch", true)) return alarm.getTriggerAtMs();
        }
        return 0;
    }

    // Taps a button the screen shows; a button of the FAB menu after opening the menu
    private static void tap(MainActivity main, int id) {
        // Buttons hidden inside the floating-button menu are revealed by opening that menu first.
        if (!main.findViewById(id).isShown()) main.findViewById(R.id.floatingActionButton_pop_up_open).performClick();
        // If the button is still hidden, the failure message names its resource so the failing
        // step can be identified.
        assertTrue(main.getResources().getResourceEntryName(id), main.findViewById(id).isShown());
        main.findViewById(id).performClick();
    }

    private static AddAlarmFragment editor(MainActivity main) {
        // Idles first so a fragment added by the last tap is committed. If several editors exist,
        // the last one listed is used. The result is null when none is open.
        idle();
        AddAlarmFragment editor = null;
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof AddAlarmFragment) editor = (AddAlarmFragment) fragment;
        }
        return editor;
    }

    // Types the text into the open editor and taps Save
    private static void saveInEditor(MainActivity main, String text) {
        AddAlarmFragment editor = editor(main);
        ((EditText) editor.requireView().findViewById(R.id.editText_input)).setText(text);
        editor.requireView().findViewById(R.id.button_save).performClick();
        // Saving closes the editor and refreshes the list. Both are queued, so the looper is
        // idled.
        idle();
    }

    private static String texts(View view) {
        // Collects the texts of shown views depth-first, one per line. For example, a row with
        // TextViews "To:" and an address yields "To:\n" followed by the address and a newline.
        if (!view.isShown()) return "";
        String texts = view instanceof TextView ? ((TextView) view).getText() + "\n" : "";
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            texts += texts(((ViewGroup) view).getChildAt(i));
        }
        return texts;
    }

    // The list row that shows the text
    private static View row(MainActivity main, String shown) {
        idle();
        RecyclerView list = main.findViewById(R.id.recyclerView_alarms);
        for (int i = 0; i < list.getChildCount(); i++) {
            // Returns the first row whose texts contain the string, or null. Callers then fail on
            // the null.
            if (texts(list.getChildAt(i)).contains(shown)) return list.getChildAt(i);
        }
        return null;
    }

    // A finger's tap at the view's centre, as the window delivers it: whatever lies on top there takes it
    private static void touch(MainActivity main, View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // The centre is computed in window coordinates, so the event is routed by hit-testing
        // through the whole window rather than sent to the view directly.
        float x = at[0] + view.getWidth() / 2f, y = at[1] + view.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        main.getWindow().getDecorView().dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        // The up event follows the down event 50 ms later at the same point, which makes a plain
        // tap.
        main.getWindow().getDecorView().dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        idle();
    }

    private static View popupButton(MainActivity main, String rowText, int button) {
        row(main, rowText).findViewById(R.id.imageButton_popUpMenu).performClick();
        // Tapping a row's menu button opens a PopupWindow, and its buttons are looked up in that
        // popup's content.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        return popup.getContentView().findViewById(button);
    }

    private static void clickDialog(int button) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
        idle();
    }

    private static String dialogTitle() {
        // Reads the title through the androidx alert layout's title id. This requires the latest
        // dialog to use that layout.
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.alertTitle)).getText().toString();
    }

    @Test
    public void startCreatesTheSettingsRowsOnceAndShowsTheEmptyList() {
        MainActivity main = start();
        // The first start creates exactly one settings record and one sort/filter record.
        assertEquals(1, count("!$&)@%*#^(SettingsRow"));
        assertEquals(1, count("!$&)@%*#^(sortFilterRow"));
        assertTrue(texts(main.findViewById(R.id.drawer_layout)).contains("No reminders yet."));
        // With no reminders, the empty-list text shows and the list has no rows.
        assertEquals(0, ((RecyclerView) main.findViewById(R.id.recyclerView_alarms)).getChildCount());

        // Running application start-up and the activity again must not add a second settings or
        // sort/filter record.
        RuntimeEnvironment.getApplication().onCreate();
        start();
        assertEquals(1, count("!$&)@%*#^(SettingsRow"));
        assertEquals(1, count("!$&)@%*#^(sortFilterRow"));
    }

    @Test
    public void theAddAndCategoryFabsSaveAndScheduleReminders() {
        // The phone-call reminder and its call button need this permission.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        MainActivity main = start();
        tap(main, R.id.floatingActionButton_alarm);
        ((Spinner) editor(main).requireView().findViewById(R.id.spinner_repeat)).setSelection(7, false);
        idle();
        ListView days = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // Items 0 and 4 are the two days that the record later stores as Monday and Friday.
        days.performItemClick(null, 0, 0);
        days.performItemClick(null, 4, 4);
        clickDialog(DialogInterface.BUTTON_POSITIVE);
        saveInEditor(main, "Pay the bill");
        tap(main, R.id.floatingActionButton_send_email);
        // Text saved from the e-mail button gets the EMAIL category.
        saveInEditor(main, "boss@example.com");
        tap(main, R.id.floatingActionButton_phoneCall);
        // A phone reminder's text is the number, a colon and a name. The row later shows a comma
        // in place of the colon.
        saveInEditor(main, "+1 555 0100: Alice");
        assertTrue(main.findViewById(R.id.floatingActionButton_voiceSummary_set_alarm).isShown());
        // This button is triggered by a touch-down event rather than a click.
        main.findViewById(R.id.floatingActionButton_voiceSummary_set_alarm)
                .dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100, 1500, 0));
        saveInEditor(main, "Take the pills");

        // Each saved text paired with the category its button gives it.
        String[][] saved = {{"Pay the bill", "GENERAL"}, {"boss@example.com", "EMAIL"}, {"+1 555 0100: Alice", "PHONE CALL"},
                {"Take the pills", "SPEAKING ALARM"}};
        for (String[] reminder : saved) {
            ReminderRecord record = record(reminder[0]);
            assertEquals(reminder[1], record.getCategory());
            assertEquals(0, record.getStatus());
            assertTrue(record.getDateScheduled() > System.currentTimeMillis());
            // Each reminder is pending, due in the future, and has its main alarm set exactly at
            // its due time.
            assertEquals(reminder[0], record.getDateScheduled(), alarmOf(reminder[0]));
        }
        assertEquals("Monday,Friday", record("Pay the bill").getDaysOfWeek());
        Calendar day = Calendar.getInstance();
        day.setTimeInMillis(record("Pay the bill").getDateScheduled());
        // The first due date falls on one of the chosen weekdays.
        assertTrue(day.get(Calendar.DAY_OF_WEEK) == Calendar.MONDAY || day.get(Calendar.DAY_OF_WEEK) == Calendar.FRIDAY);
        String shown = texts(main.findViewById(R.id.recyclerView_alarms));
        assertTrue(shown, shown.contains("Title - Pay the bill") && shown.contains("MON FRI") && shown.contains("To:\nboss@example.com")
                && shown.contains("+1 555 0100, Alice") && shown.contains("Title - Take the pills"));
    }

    @Test
    public void tappingARowEditsTheReminderAndReschedulesIt() {
        MainActivity main = start();
        tap(main, R.id.floatingActionButton_alarm);
        saveInEditor(main, "Call the bank");
        // The text changes during the edit, so the added time is what identifies the same record
        // afterwards.
        long addedTime = record("Call the bank").getAddedTime();
        long oldTime = record("Call the bank").getDateScheduled();

        // Tapping the row body opens the editor for that reminder.
        row(main, "Call the bank").findViewById(R.id.linearLayout_container).performClick();
        editor(main).requireView().findViewById(R.id.button_time).performClick();
        Calendar newTime = Calendar.getInstance();
        newTime.setTimeInMillis(oldTime);
        newTime.set(Calendar.MINUTE, 45);
        ((TimePickerDialog) ShadowDialog.getLatestDialog()).updateTime(newTime.get(Calendar.HOUR_OF_DAY), 45);
        ((TimePickerDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        saveInEditor(main, "Call the bank about the loan");

        ReminderRecord edited = Realm.getDefaultInstance().where(ReminderRecord.class).equalTo("addedTime", addedTime).findFirst();
        assertEquals("Call the bank about the loan", edited.getInput());
        assertEquals(newTime.getTimeInMillis(), edited.getDateScheduled());
        // The record was updated in place, so no record with the old text is left.
        assertEquals(0, count("Call the bank"));
        assertEquals(newTime.getTimeInMillis(), alarmOf("Call the bank about the loan"));
        // The alarm under the old text is gone, and one exists under the new text at the new time.
        assertEquals(0, alarmOf("Call the bank"));
        assertTrue(texts(row(main, "about the loan")).contains(":45"));
    }

    @Test
    public void rowSwitchPopupSwipeCallAndEmailActions() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        MainActivity main = start();
        tap(main, R.id.floatingActionButton_phoneCall);
        saveInEditor(main, "+1 555 0100: Alice");
        tap(main, R.id.floatingActionButton_send_email);
        saveInEditor(main, "boss@example.com");
        tap(main, R.id.floatingActionButton_alarm);
        ((Spinner) editor(main).requireView().findViewById(R.id.spinner_repeat)).setSelection(2, false);
        saveInEditor(main, "Water the plants");
        long callTime = record("+1 555 0100: Alice").getDateScheduled();

        // Direct call and e-mail; past the free uses the call button shows the PRO dialog
        row(main, "+1 555 0100, Alice").findViewById(R.id.imageButton_recycleView_phoneCall).performClick();
        Intent call = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        // Only the number is dialled. It is URI-encoded, with "+" as %2B and spaces as %20, and
        // the name after the colon is dropped.
        assertEquals("tel:%2B1%20555%200100", call.getDataString());
        // The same button on an e-mail row starts ACTION_SENDTO addressed to that row's text.
        row(main, "boss@example.com").findViewById(R.id.imageButton_recycleView_phoneCall).performClick();
        Intent email = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, email.getAction());
        assertArrayEquals(new String[]{"boss@example.com"}, email.getStringArrayExtra(Intent.EXTRA_EMAIL));
        // A count of 10 puts the direct call past its free uses.
        PreferenceManager.getDefaultSharedPreferences(main).edit().putInt("featureUsageCount6", 10).apply();
        row(main, "+1 555 0100, Alice").findViewById(R.id.imageButton_recycleView_phoneCall).performClick();
        assertEquals("PRO Version", dialogTitle());
        // The PRO dialog replaces the call, so no activity is started.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        clickDialog(DialogInterface.BUTTON_NEGATIVE);

        // Switched off (each row's switch takes a tap, nothing lies over it): done and its alarm cancelled;
        // final notes keep it done; switched on: pending and rescheduled
        RecyclerView list = main.findViewById(R.id.recyclerView_alarms);
        // The phone reminder is the first row, so the touch lands on its switch.
        assertEquals(row(main, "+1 555 0100, Alice"), list.getChildAt(0));
        // The tap goes through the window, so it reaches the switch only if nothing lies over it.
        touch(main, row(main, "+1 555 0100, Alice").findViewById(R.id.switch_status));
        // Evaluates to the dialog's title only if a dialog is showing. Null therefore means
        // switching off opened no dialog.
        assertNull(ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing() ? dialogTitle() : null);
        assertEquals(1, record("+1 555 0100: Alice").getStatus());
        assertEquals(0, alarmOf("+1 555 0100: Alice"));
        // Final notes open the editor for a reminder that is done. Saving stores the notes, keeps
        // it done and sets no alarm.
        popupButton(main, "+1 555 0100, Alice", R.id.button_pop_up_item_post_dismiss_notes).performClick();
        ((EditText) editor(main).requireView().findViewById(R.id.editText_notes)).setText("Alice will call back");
        saveInEditor(main, "+1 555 0100: Alice");
        assertEquals("Alice will call back", record("+1 555 0100: Alice").getInputNotesPassed());
        assertEquals(1, record("+1 555 0100: Alice").getStatus());
        assertEquals(0, alarmOf("+1 555 0100: Alice"));
        // Switching it back on makes it pending and sets the alarm again at its original due time.
        row(main, "+1 555 0100, Alice").findViewById(R.id.switch_status).performClick();
        assertEquals(0, record("+1 555 0100: Alice").getStatus());
        assertEquals(callTime, alarmOf("+1 555 0100: Alice"));

        // Skip next moves the daily reminder a day on; duplicate adds a copy
        Calendar nextDay = Calendar.getInstance();
        nextDay.setTimeInMillis(record("Water the plants").getDateScheduled());
        // The expected time is the current due time plus one calendar day.
        nextDay.add(Calendar.DATE, 1);
        popupButton(main, "Water the plants", R.id.button_pop_up_item_skip_next).performClick();
        assertEquals(nextDay.getTimeInMillis(), record("Water the plants").getDateScheduled());
        assertEquals(nextDay.getTimeInMillis(), alarmOf("Water the plants"));
        // Duplicate opens the editor with a copy. Saving the same text gives two records.
        popupButton(main, "Water the plants", R.id.button_pop_up_item_duplicate).performClick();
        saveInEditor(main, "Water the plants");
        assertEquals(2, count("Water the plants"));

        // Delete from the popup, and by swiping a row away
        popupButton(main, "boss@example.com", R.id.button_pop_up_item_delete).performClick();
        // The popup's delete asks for confirmation. Confirming removes the record and its alarm.
        clickDialog(DialogInterface.BUTTON_POSITIVE);
        assertNull(record("boss@example.com"));
        assertEquals(0, alarmOf("boss@example.com"));
        View swiped = row(main, "Water the plants");
        float y = swiped.getTop() + swiped.getHeight() / 2f;
        // Drags from x = 20 in ten steps of one twelfth of the list width, then lifts at nine
        // tenths of the width: a rightward swipe across most of the row.
        list.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 20, y, 0));
        for (int i = 1; i <= 10; i++) {
            list.dispatchTouchEvent(MotionEvent.obtain(0, i * 10, MotionEvent.ACTION_MOVE, 20 + i * list.getWidth() / 12f, y, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(0, 120, MotionEvent.ACTION_UP, 20 + list.getWidth() * 0.9f, y, 0));
        // Lets the swipe animation finish before the confirmation dialog is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("Delete alarm", dialogTitle());
        clickDialog(DialogInterface.BUTTON_POSITIVE);
        // Only the swiped copy is deleted, so one record of that text remains.
        assertEquals(1, count("Water the plants"));
    }

    // The reminders in the file that the share's send intent carries, by their texts
    private static List<String> sharedTitles(MainActivity main) throws Exception {
        // The started activity is a chooser, and the send intent it wraps carries the file as
        // EXTRA_STREAM.
        Intent send = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri file = send.getParcelableExtra(Intent.EXTRA_STREAM);
        List<String> titles = new ArrayList<>();
        // The file is read back through the content resolver as a serialized list of CallReminder
        // objects.
        for (Object reminder : (List<?>) new ObjectInputStream(main.getContentResolver().openInputStream(file)).readObject()) {
            titles.add(((CallReminder) reminder).getTitle());
        }
        return titles;
    }

    @Test
    public void selectedRowsAreSharedAsAFileOfCallReminders() throws Exception {
        // External storage points at the shared folder and is reported as mounted, so the file can
        // be written there.
        ShadowEnvironment.setExternalStorageDirectory(SDCARD.toPath());
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        MainActivity main = start();
        for (String text : new String[]{"Call Bob", "Call Carol", "Call Dave"}) {
            tap(main, R.id.floatingActionButton_alarm);
            saveInEditor(main, text);
        }
        // Long clicks select rows, and the share button acts only on the selected rows.
        row(main, "Call Bob").findViewById(R.id.linearLayout_container).performLongClick();
        row(main, "Call Dave").findViewById(R.id.linearLayout_container).performLongClick();
        tap(main, R.id.button_share_reminders);
        // The first share asks for storage; once it is granted the share goes on
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, shadowOf(main).getLastRequestedPermission().requestedPermissions[0]);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Request code 2 with result 0, which is PERMISSION_GRANTED, resumes the share that was
        // waiting for the permission.
        main.onRequestPermissionsResult(2, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, new int[]{0});
        List<String> titles = sharedTitles(main);
        assertEquals(2, titles.size());
        assertTrue(titles.toString(), titles.contains("Call Bob") && titles.contains("Call Dave"));

        // The shared reminders still ring here: the deactivate dialog offers to switch them off
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("Deactivate shared reminders", dialogTitle());
        // The neutral button switches off only the shared reminders. The unselected one keeps its
        // alarm, and the selection is cleared, which hides the share button.
        clickDialog(DialogInterface.BUTTON_NEUTRAL);
        assertEquals(1, record("Call Bob").getStatus());
        assertEquals(1, record("Call Dave").getStatus());
        assertEquals(0, alarmOf("Call Bob"));
        assertEquals(record("Call Carol").getDateScheduled(), alarmOf("Call Carol"));
        assertFalse(main.findViewById(R.id.button_share_reminders).isShown());

        // A next share holds only its own selection; kept, the reminder goes on ringing
        row(main, "Call Carol").findViewById(R.id.linearLayout_container).performLongClick();
        tap(main, R.id.button_share_reminders);
        assertEquals("[Call Carol]", sharedTitles(main).toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // The positive button keeps the shared reminder pending with its alarm.
        clickDialog(DialogInterface.BUTTON_POSITIVE);
        assertEquals(record("Call Carol").getDateScheduled(), alarmOf("Call Carol"));

        // Past its free uses the share shows the PRO dialog
        PreferenceManager.getDefaultSharedPreferences(main).edit().putInt("featureUsageCount9", 10).apply();
        // The queue of started activities is cleared, so the null check below proves the share
        // started nothing.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        row(main, "Call Carol").findViewById(R.id.linearLayout_container).performLongClick();
        tap(main, R.id.button_share_reminders);
        assertEquals("PRO Version", dialogTitle());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void anImportedFileSavesAndSchedulesEachReminder() throws Exception {
        ShadowEnvironment.setExternalStorageDirectory(SDCARD.toPath());
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ArrayList<CallReminder> reminders = new ArrayList<>();
        long now = System.currentTimeMillis();
        // Two reminders with added times now − 1 and now − 2 ms, due in one and two hours.
        for (int i = 1; i <= 2; i++) {
            ReminderRecord record = new ReminderRecord();
            record.setInput("Shared " + i);
            record.setAddedTime(now - i);
            record.setDateScheduled(now + i * 3600000L);
            record.setCategory("GENERAL");
            reminders.add(new CallReminder(record));
        }
        // The serialized list is written where the import is then pointed, under the storage root
        // set above.
        File file = new File(Environment.getExternalStorageDirectory(), "Download/SharedReminders.ser");
        file.getParentFile().mkdirs();
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file))) {
            out.writeObject(reminders);
        }

        MainActivity main = start();
        tap(main, R.id.floatingActionButton_import_reminders_file);
        // Confirms the import prompt. The permission result then lets the import go on to the file
        // picker.
        clickDialog(DialogInterface.BUTTON_POSITIVE);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        main.onRequestPermissionsResult(2, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, new int[]{0});
        ShadowActivity screen = shadowOf(main);
        Intent picker = screen.getNextStartedActivityForResult().intent;
        // The picker is a chooser that wraps an ACTION_GET_CONTENT intent.
        assertEquals(Intent.ACTION_GET_CONTENT, ((Intent) picker.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());
        // a file that holds other objects, here a list of dates, is not read and the screen stays
        File dates = new File(Environment.getExternalStorageDirectory(), "Download/Dates.ser");
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(dates))) {
            out.writeObject(new ArrayList<>(List.of(new Date(now))));
        }
        // The FileProvider authority that getUriForFile uses to turn a file into a content URI.
        String provider = main.getPackageName() + ".sample.dev.own.package.name.provider";
        screen.receiveResult(picker, Activity.RESULT_OK, new Intent().setData(FileProvider.getUriForFile(main, provider, dates)));
        idle();
        // A file holding some other list is not imported, and the screen stays open.
        assertFalse(main.isFinishing());

        Uri picked = FileProvider.getUriForFile(main, provider, file);
        screen.receiveResult(picker, Activity.RESULT_OK, new Intent().setData(picked));
        idle();

        for (int i = 1; i <= 2; i++) {
            ReminderRecord imported = record("Shared " + i);
            // Each imported record keeps its added time and category, and its alarm is set at its
            // due time.
            assertEquals(now - i, imported.getAddedTime());
            assertEquals("GENERAL", imported.getCategory());
            assertEquals(now + i * 3600000L, alarmOf("Shared " + i));
        }
        // After a successful import, MainActivity is started again.
        assertEquals(MainActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());

        // Past its free uses the import shows the PRO dialog
        PreferenceManager.getDefaultSharedPreferences(main).edit().putInt("featureUsageCount10", 10).apply();
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        main = start();
        tap(main, R.id.floatingActionButton_import_reminders_file);
        clickDialog(DialogInterface.BUTTON_POSITIVE);
        assertEquals("PRO Version", dialogTitle());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
