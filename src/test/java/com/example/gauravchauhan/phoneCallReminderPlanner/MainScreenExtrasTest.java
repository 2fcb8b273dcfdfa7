/*
 * Checks main-screen features beyond the list: the spoken summary, the sample text file, the help,
 * PRO, auto-start and rating dialogs, the banner's visibility, and the quick alarm flow. Reminders
 * are seeded and times built with static helpers imported from MainScreenFiltersTest. State is set
 * by writing to the app's default SharedPreferences or by configuring Robolectric shadows. The
 * dialog helpers idle the main looper first, so dialogs posted by the last action are already
 * shown when they are read.
 */
package com.example.gauravchauhan.phoneCallReminderPlanner;

import static com.example.gauravchauhan.phoneCallReminderPlanner.MainScreenFiltersTest.at;
import static com.example.gauravchauhan.phoneCallReminderPlanner.MainScreenFiltersTest.menu;
import static com.example.gauravchauhan.phoneCallReminderPlanner.MainScreenFiltersTest.seed;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlarmManager;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.os.PowerManager;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.appcompat.app.AlertDialog;

import com.example.gauravchauhan.phoneCallReminderPlanner.Activity.AlarmTriggeredActivity;
import com.example.gauravchauhan.phoneCallReminderPlanner.Activity.MainActivity;
import com.example.gauravchauhan.phoneCallReminderPlanner.Activity.QuickAlarmActivity;
import com.example.gauravchauhan.phoneCallReminderPlanner.Services.ContactListStoreService_foreground;
import com.example.gauravchauhan.phoneCallReminderPlanner.model.ReminderRecord;
import com.google.gson.Gson;
import com.mobitronix.gauravchauhan.phoneCallReminderPlanner.free.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowTextToSpeech;

import java.io.File;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

import io.realm.Realm;

/** The main screen's spoken summary, text file, dialogs, banner ad, quick alarm. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2000dp")
public class MainScreenExtrasTest {

    /**
     * The default SharedPreferences of the application, so values written here are the ones the
     * app reads.
     */
    final Application app = RuntimeEnvironment.getApplication();
    final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);

    static AlertDialog latest() {
        // Idles first so any dialog posted by the last action is the latest one.
        ShadowLooper.idleMainLooper();
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    static String message(AlertDialog dialog) {
        // Reads the alert's body text, which sits in the platform message view.
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    static void touch(View view) {
        // Sends only an ACTION_DOWN at (5,5), with no ACTION_UP, so what runs is whatever the view
        // does on touch down.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void voiceSummarySpeaksTodaysPendingReminders() {
        // The free version refuses speech on Wednesdays: run in a time zone where today is another day.
        TimeZone saved = TimeZone.getDefault();
        // GMT+14 and GMT-12 are 26 hours apart. When it is Wednesday at +14, it is Monday or
        // Tuesday at -12, so the chosen zone is never on a Wednesday.
        boolean wednesdayAtPlus14 = Calendar.getInstance(TimeZone.getTimeZone("GMT+14")).get(Calendar.DAY_OF_WEEK) == Calendar.WEDNESDAY;
        TimeZone.setDefault(TimeZone.getTimeZone(wednesdayAtPlus14 ? "GMT-12" : "GMT+14"));
        try {
            speakTodaysPendingReminders();
        } finally {
            TimeZone.setDefault(saved);
        }
    }

    private void speakTodaysPendingReminders() {
        long endOfDay = at(1, 0) - 1000;
        // (now + endOfDay) / 2 is the midpoint between now and endOfDay, so the reminder falls
        // later in the current day.
        seed("Call the dentist", (System.currentTimeMillis() + endOfDay) / 2, "GENERAL", 0, "DailyAlarm");
        // A SPEAKING ALARM reminder due today, which the summary must leave out.
        seed("Speak the time", (System.currentTimeMillis() + endOfDay) / 2, "SPEAKING ALARM", 0, null);
        seed("Call tomorrow", at(1, 12), "GENERAL", 0, null);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.floatingActionButton_voiceSummary_speech).performClick();
        // The shadow records every text passed to the last TextToSpeech instance.
        List<String> spoken = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).getSpokenTextList();
        // The count phrase counts only the one GENERAL reminder due today, and its repeat type is
        // read out after it.
        assertTrue(spoken.toString(), spoken.containsAll(Arrays.asList(
                "You have 1 pending tasks today   ... ", "Call the dentist", " This  task repeats Daily")));
        assertFalse(spoken.contains("Speak the time") || spoken.contains("Call tomorrow"));
        assertEquals("Have a nice day", spoken.get(spoken.size() - 1));
    }

    @Test
    public void textFileDialogOffersProAndOpensTheSampleFile() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        menu(main, R.id.action_textFile);
        // The positive button leads to the free-version refusal.
        click(latest(), DialogInterface.BUTTON_POSITIVE);
        assertTrue(message(latest()).startsWith("This feature is not available on \"Free\" version."));
        menu(main, R.id.action_textFile);
        // The neutral button asks for storage permission. The grant is then fed back by hand,
        // because Robolectric does not answer permission requests itself.
        click(latest(), DialogInterface.BUTTON_NEUTRAL);
        ShadowActivity.PermissionsRequest asked = shadowOf(main).getLastRequestedPermission();
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, asked.requestedPermissions[0]);
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        main.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});

        Intent view = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("text/plain", view.getType());
        File sample = new File(Environment.getExternalStorageDirectory(), "Phone call reminder - Alarms list/Sample text file");
        try (InputStream asset = app.getAssets().open("Sample text file - alarms list.txt")) {
            // The file written to external storage must match the bundled asset exactly.
            assertEquals(new String(asset.readAllBytes(), StandardCharsets.UTF_8), new String(Files.readAllBytes(sample.toPath()), StandardCharsets.UTF_8));
        }
    }

    @Test
    public void proFeatureInfoHelpRatingAndAutoStartDialogsAct() {
        shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS);
        QuickAlarmActivity.setContactListRefreshed(app);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Setting up with READ_CONTACTS granted starts the foreground contact-list service.
        assertEquals(ContactListStoreService_foreground.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        // Opens the pop-up that holds the help buttons.
        main.findViewById(R.id.floatingActionButton_pop_up_open).performClick();
        main.findViewById(R.id.button_helpPhoneCall).performClick();
        Dialog info = ShadowDialog.getLatestDialog();
        assertEquals("Detailed phone call reminder", ((TextView) info.findViewById(R.id.textView_header)).getText().toString());
        info.findViewById(R.id.button_ok).performClick();
        assertFalse(info.isShowing());
        main.findViewById(R.id.button_help_share_reminders_file).performClick();
        assertEquals("Share reminders", ((TextView) latest().findViewById(R.id.alertTitle)).getText().toString());

        // The next start shows the auto-start prompt; the widget opens the app with "widgetLapsed" once its free tier is over.
        ShadowBuild.setManufacturer("xiaomi");
        ComponentName autoStart = new ComponentName("com.miui.securitycenter", "com.miui.permcenter.autostart.AutoStartManagementActivity");
        // Registered so the package manager can resolve the component the auto-start prompt opens.
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(autoStart);
        Robolectric.buildActivity(MainActivity.class, new Intent(app, MainActivity.class).putExtra("widgetLapsed", "yes")).setup();
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        // On this start the PRO dialog is second to last among the shown dialogs, and the
        // auto-start prompt is last.
        AlertDialog pro = (AlertDialog) shown.get(shown.size() - 2);
        click(latest(), DialogInterface.BUTTON_POSITIVE);
        assertEquals(autoStart, shadowOf(app).getNextStartedActivity().getComponent());
        assertTrue(message(pro).contains("\"Widget\""));
        click(pro, DialogInterface.BUTTON_POSITIVE);
        assertEquals("market://details?id=com.example.remindersapp.pro", shadowOf(app).getNextStartedActivity().getDataString());

        // After a one-off is dismissed on the ringing screen, with battery optimisation off, the app asks for a rating.
        seed("Call the bank", at(1, 12), "GENERAL", 0, null);
        // Battery optimisation is reported as ignored for the app before the reminder rings.
        shadowOf((PowerManager) app.getSystemService(Context.POWER_SERVICE)).setIgnoringBatteryOptimizations(app.getPackageName(), true);
        Robolectric.buildActivity(AlarmTriggeredActivity.class, new Intent(app, AlarmTriggeredActivity.class)
                .putExtra("addedAlarmTime", at(1, 12) + 13).putExtra("input", "Call the bank")).setup().get()
                .findViewById(R.id.button_alarmDismiss).performClick();
        // Dismissing the reminder started MainActivity. Building it with that intent shows the
        // rating prompt second to last.
        Robolectric.buildActivity(MainActivity.class, shadowOf(app).getNextStartedActivity()).setup();
        shown = ShadowDialog.getShownDialogs();
        click((AlertDialog) shown.get(shown.size() - 2), DialogInterface.BUTTON_POSITIVE);
        assertEquals("market://details?id=com.example.phoneCallReminderPlanner.free", shadowOf(app).getNextStartedActivity().getDataString());
        // Accepting the rating stores show_rating_prompt as false.
        assertFalse(prefs.getBoolean("show_rating_prompt", true));
    }

    static void click(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        ShadowLooper.idleMainLooper();
    }

    static void connectivity(boolean up) {
        Application app = RuntimeEnvironment.getApplication();
        // Supplies a connected Wi-Fi NetworkInfo, or null for no network. The broadcast then
        // reaches registered receivers once the looper is idled.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(up
                ? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED)
                : null);
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void bannerFollowsConnectivityAfterTheConsentAnswer() {
        seed("Call the bank", at(1, 12), "GENERAL", 0, null);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        // isEeaUser is stored once the consent check has answered.
        assertTrue(prefs.contains("isEeaUser"));
        View banner = main.findViewById(R.id.adView);
        connectivity(true);
        // Even with a network, the banner stays hidden while the stored manualDismissCount is low.
        // It appears only after the count is raised to 100.
        assertEquals(View.GONE, banner.getVisibility());
        prefs.edit().putInt("manualDismissCount", 100).apply();
        connectivity(true);
        assertEquals(View.VISIBLE, banner.getVisibility());
        connectivity(false);
        assertEquals(View.GONE, banner.getVisibility());
    }

    @Test
    public void quickAlarmSavesAndSchedulesAReminderForThePickedContact() {
        // The contact list is stored as a JSON array under "key", one "Name (number)" string per
        // contact.
        prefs.edit().putString("key", new Gson().toJson(Arrays.asList("Ann (555 0100)", "Bob (555 0199)"))).apply();
        shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.floatingActionButton_pop_up_open).performClick();
        touch(main.findViewById(R.id.floatingActionButton_quickAlarm));
        Intent restart = shadowOf(app).getNextStartedActivity();
        // The first touch restarts MainActivity with REFR_CONT_LIST_ONCE instead of opening the
        // quick alarm. The second touch, on the restarted screen, opens it.
        assertTrue(restart.getBooleanExtra("REFR_CONT_LIST_ONCE", false));
        main = Robolectric.buildActivity(MainActivity.class, restart).setup().get();
        touch(main.findViewById(R.id.floatingActionButton_quickAlarm));
        Intent quick = shadowOf(app).getNextStartedActivity();
        assertEquals(QuickAlarmActivity.class.getName(), quick.getComponent().getClassName());

        QuickAlarmActivity screen = Robolectric.buildActivity(QuickAlarmActivity.class, quick).setup().get();
        // Position 1 picks the second contact.
        shadowOf((ListView) screen.findViewById(R.id.listView_quickAlarm_contacts)).performItemClick(1);
        TimePicker time = screen.findViewById(R.id.timePicker_quickAlarm);
        time.setHour(7);
        time.setMinute(45);
        screen.findViewById(R.id.button_quickAlarm_save).performClick();
        ReminderRecord saved = Realm.getDefaultInstance().where(ReminderRecord.class).equalTo("category", "QUICK ALARM").findFirst();
        assertEquals("Bob (555 0199)", saved.getInput());
        Calendar when = Calendar.getInstance();
        when.setTimeInMillis(saved.getDateScheduled());
        // The hour and minute are read in the default time zone and must match the picked 07:45.
        assertEquals(Arrays.asList(7, 45), Arrays.asList(when.get(Calendar.HOUR_OF_DAY), when.get(Calendar.MINUTE)));
        // The saved time must be in the future, whatever the current time of day.
        assertTrue(saved.getDateScheduled() > System.currentTimeMillis());
        // The next scheduled alarm fires exactly at the saved time.
        assertEquals(saved.getDateScheduled(), shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).getNextScheduledAlarm().triggerAtTime);
        assertTrue(screen.isFinishing());

        // Once the free tier's trial is over, the quick reminder shows the PRO dialog instead.
        prefs.edit().putLong("freeTierStartTime", System.currentTimeMillis() - 365 * MainScreenFiltersTest.DAY).apply();
        // freeTierStartTime moved 365 days back ends the trial, so the same touch now shows the
        // PRO dialog.
        touch(main.findViewById(R.id.floatingActionButton_quickAlarm));
        assertTrue(message(latest()).contains("\"Quick reminder\""));
    }
}
