/*
 * Robolectric tests that seed reminders into the default Realm, drive MainActivity's toolbar menu
 * and its dialogs, and check which reminder titles the list then shows, in order. The four seeded
 * reminders are due at noon yesterday, today, tomorrow and three days ahead, with different
 * categories, criticality levels and repeat types, so each filter keeps a subset that can be
 * predicted. Helpers share state only through the main looper and the most recently shown dialog.
 * They idle the looper before reading views. They must run in the order a user would act: open a
 * dialog, change it, then apply it.
 */
package com.example.gauravchauhan.phoneCallReminderPlanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Dialog;
import android.app.PendingIntent;
import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.Menu;
import android.view.View;
import android.widget.DatePicker;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.example.gauravchauhan.phoneCallReminderPlanner.Activity.MainActivity;
import com.example.gauravchauhan.phoneCallReminderPlanner.Application.MyApplication;
import com.example.gauravchauhan.phoneCallReminderPlanner.model.ReminderRecord;
import com.mobitronix.gauravchauhan.phoneCallReminderPlanner.free.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.security.Permission;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import io.realm.Realm;

/** The main screen's sort/filter dialog, quick glance, the default filter, search. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2000dp")
public class MainScreenFiltersTest {

    /**
     * Milliseconds in 24 hours. Adding whole days this way ignores daylight-saving shifts, so
     * across such a change the hour moves by one.
     */
    static final long DAY = 86_400_000L;

    /** Today at the given hour plus days. */
    static long at(int days, int hour) {
        // Starts from the current moment and pins the clock to an exact hour. For example, at(-1,
        // 12) is yesterday at 12:00:00.000.
        Calendar c = Calendar.getInstance();
        c.set(Calendar.HOUR_OF_DAY, hour);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        // days is an int but DAY is a long, so the product is computed as a long and cannot
        // overflow for any day count.
        return c.getTimeInMillis() + days * DAY;
    }

    static void seed(String input, long when, String category, int level, String repeat) {
        Realm realm = Realm.getDefaultInstance();
        ReminderRecord r = new ReminderRecord();
        r.setInput(input);
        // The added time is the due time plus the text length. For example, Alpha gets yesterday
        // noon plus 5 ms.
        r.setAddedTime(when + input.length());
        r.setDateScheduled(when);
        r.setCategory(category);
        r.setCriticality(level);
        r.setRepeatType(repeat);
        // Realm only accepts copyToRealm inside an open write transaction, so the record is
        // written between begin and commit.
        realm.beginTransaction();
        realm.copyToRealm(r);
        realm.commitTransaction();
    }

    static void seedFour() {
        // Alpha is due yesterday, Bravo today, Charlie tomorrow and Delta in three days. Only
        // Bravo and Charlie repeat. Bravo and Delta are WORK. Criticality is 2, 1, 0 and 2.
        seed("Alpha", at(-1, 12), "GENERAL", 2, null);
        seed("Bravo", at(0, 12), "WORK", 1, "DailyAlarm");
        seed("Charlie", at(1, 12), "GENERAL", 0, "DailyAlarm");
        seed("Delta", at(3, 12), "WORK", 2, null);
    }

    /** The reminders the list shows, top to bottom. */
    static List<String> shown(Activity activity) {
        // Runs pending adapter updates so that the rows exist as children before they are read.
        ShadowLooper.idleMainLooper();
        RecyclerView list = activity.findViewById(R.id.recyclerView_alarms);
        List<String> titles = new ArrayList<>();
        // Only rows that are laid out are children. The tall-screen qualifier on the class lets
        // all four seeded rows fit.
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView title = list.getChildAt(i).findViewById(R.id.textView_alarmTitle);
            // Rows without a title view are skipped. The "Title - " prefix shown on each row is
            // removed so that bare texts can be compared.
            if (title != null) titles.add(title.getText().toString().replace("Title - ", ""));
        }
        return titles;
    }

    /** Opens the sort/filter dialog from the options menu. */
    static ActivityController<MainActivity> openSortFilter(ActivityController<MainActivity> main) {
        // Returns the same controller so that a test can reassign and chain it after each
        // reopening.
        menu(main.get(), R.id.action_sort_filter);
        return main;
    }

    static Dialog dialog() {
        // This is whatever dialog opened last. After a date button is tapped, it is the date
        // picker rather than the sort/filter dialog.
        return ShadowDialog.getLatestDialog();
    }

    static void pick(int spinner, int position) {
        ((Spinner) dialog().findViewById(spinner)).setSelection(position);
        // Lets the spinner's selection listener run before the next step.
        ShadowLooper.idleMainLooper();
    }

    /** Sets the open date picker to that day and taps Set. */
    static void setDate(long day) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(day);
        ((DatePicker) dialog().findViewById(R.id.date_picker)).updateDate(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
        dialog().findViewById(R.id.button_dateSet).performClick();
    }

    /** Taps Apply in the sort/filter dialog and returns what the list then shows. */
    static List<String> apply(ActivityController<MainActivity> main) {
        dialog().findViewById(R.id.button_apply).performClick();
        return shown(main.get());
    }

    @Test
    public void sortFilterDialogFiltersAndSortsTheList() {
        seedFour();
        ActivityController<MainActivity> main = openSortFilter(Robolectric.buildActivity(MainActivity.class).setup());
        dialog().findViewById(R.id.button_dateRange_all).performClick();
        // With the date range set to all and the sort left at its default, the list runs from the
        // latest due date to the earliest.
        assertEquals(Arrays.asList("Delta", "Charlie", "Bravo", "Alpha"), apply(main));
        main = openSortFilter(main);
        // Sort position 1 reverses the order. Due-date filter 1 drops Alpha, the only reminder due
        // in the past.
        pick(R.id.spinner_sortBy, 1);
        pick(R.id.spinner_filter_alarmDueDate, 1);
        assertEquals(Arrays.asList("Bravo", "Charlie", "Delta"), apply(main));
        main = openSortFilter(main);
        // Due-date filter 2 keeps only the reminder due today.
        pick(R.id.spinner_filter_alarmDueDate, 2);
        assertEquals(Arrays.asList("Bravo"), apply(main));
        main = openSortFilter(main);
        pick(R.id.spinner_filter_alarmDueDate, 0);
        // Each step resets the previous spinner to 0 because the dialog keeps earlier choices when
        // it reopens. Type filter 1 keeps the two reminders with no repeat.
        pick(R.id.spinner_filter_alarmType, 1);
        assertEquals(Arrays.asList("Alpha", "Delta"), apply(main));
        main = openSortFilter(main);
        pick(R.id.spinner_filter_alarmType, 0);
        // Criticality filter 1 keeps Bravo, the only level-1 reminder.
        pick(R.id.spinner_filter_alarmCriticality, 1);
        assertEquals(Arrays.asList("Bravo"), apply(main));
        main = openSortFilter(main);
        pick(R.id.spinner_filter_alarmCriticality, 0);
        // Category filter 2 keeps the two WORK reminders, still in ascending order.
        pick(R.id.spinner_filter_alarmCategory, 2);
        assertEquals(Arrays.asList("Bravo", "Delta"), apply(main));

        main = openSortFilter(main);
        pick(R.id.spinner_filter_alarmCategory, 0);
        // The dialog reference is kept here because dialog() will return the date picker once a
        // date button is tapped.
        Dialog sortFilter = dialog();
        sortFilter.findViewById(R.id.button_dateRange_custom).performClick();
        sortFilter.findViewById(R.id.button_datePicker_to).performClick();
        setDate(at(1, 12));
        sortFilter.findViewById(R.id.button_datePicker_from).performClick();
        // A From date one day after the To date is refused with a toast.
        setDate(at(2, 12));
        assertEquals("\"From\" date can't be greater than \"To\" date", ShadowToast.getTextOfLatestToast());
        // dialog() is the date picker here, and it stays open after the refusal so that a valid
        // date can be set on it.
        assertTrue(dialog().isShowing());
        setDate(at(0, 12));
        sortFilter.findViewById(R.id.button_apply).performClick();
        // From today to tomorrow keeps Bravo and Charlie.
        assertEquals(Arrays.asList("Bravo", "Charlie"), shown(main.get()));
    }

    /** Taps an item of the toolbar's options menu. */
    static void menu(Activity activity, int item) {
        // Idles first so that the toolbar menu is inflated, and again afterwards so that the
        // dialog the item opens is shown.
        ShadowLooper.idleMainLooper();
        ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(item, 0);
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void quickGlanceShowsTodayTomorrowAndResets() {
        seedFour();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        menu(main, R.id.action_quick_glance);
        dialog().findViewById(R.id.radioButton_Today).performClick();
        // Today keeps only the reminder due today.
        assertEquals(Arrays.asList("Bravo"), shown(main));
        menu(main, R.id.action_quick_glance);
        // Reopening the quick-glance dialog shows the choice that is still active.
        assertTrue(((RadioButton) dialog().findViewById(R.id.radioButton_Today)).isChecked());
        dialog().findViewById(R.id.radioButton_Tomorrow).performClick();
        // Tomorrow shows Charlie and Delta but not today's Bravo.
        assertEquals(Arrays.asList("Charlie", "Delta"), shown(main));
        menu(main, R.id.action_quick_glance);
        dialog().findViewById(R.id.radioButton_reset).performClick();
        // Reset brings back the default list: all four reminders, latest due date first.
        assertEquals(Arrays.asList("Delta", "Charlie", "Bravo", "Alpha"), shown(main));
    }

    @Test
    public void defaultFilterIsSavedAndAppliedAfterTheRestart() {
        seedFour();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(Arrays.asList("Delta", "Charlie", "Bravo", "Alpha"), shown(main));
        menu(main, R.id.action_settings);
        // The settings dialog holds the permanent sort and filter. Sort 1 is ascending, and
        // due-date filter 0 keeps every date.
        pick(R.id.spinner_sortBy_permanent, 1);
        pick(R.id.spinner_filter_alarmDueDate_permanent, 0);
        SecurityManager before = System.getSecurityManager();
        // Applying the permanent filter calls System.exit. This security manager turns the exit
        // into a SecurityException so the test run survives, and it allows every other permission
        // check.
        System.setSecurityManager(new SecurityManager() {
            @Override public void checkPermission(Permission permission) { }
            @Override public void checkExit(int status) { throw new SecurityException("exit " + status); }
        });
        try {
            dialog().findViewById(R.id.button_apply_permanent).performClick();
            fail("the app restarts");
        } catch (SecurityException exit) {
            // An exit status of 0 shows that the app ended itself normally.
            assertEquals("exit 0", exit.getMessage());
        } finally {
            // The previous security manager is restored even if the assertion fails.
            System.setSecurityManager(before);
        }
        // Before exiting, the app scheduled an alarm. Its PendingIntent is the restart that the
        // next lines replay.
        PendingIntent restart = shadowOf((AlarmManager) main.getSystemService(Context.ALARM_SERVICE)).getNextScheduledAlarm().operation;
        ((MyApplication) RuntimeEnvironment.getApplication()).onCreate();
        main = Robolectric.buildActivity(MainActivity.class, shadowOf(restart).getSavedIntent()).setup().get();
        // After the restart, the saved ascending sort applies without any dialog being opened.
        assertEquals(Arrays.asList("Alpha", "Bravo", "Charlie", "Delta"), shown(main));
    }

    @Test
    public void searchFindsRemindersAndClosingRestoresTheList() {
        seedFour();
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        // Charlie's notes contain "bravo", so a search can match a reminder by its notes as well
        // as by its text.
        realm.where(ReminderRecord.class).equalTo("input", "Charlie").findFirst().setInputNotesPassed("ask about the bravo file");
        realm.commitTransaction();
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        ShadowLooper.idleMainLooper();
        Menu menu = ((Toolbar) main.get().findViewById(R.id.toolbar)).getMenu();
        // Opening the search view hides the quick-glance menu item.
        menu.findItem(R.id.searchView).expandActionView();
        assertFalse(menu.findItem(R.id.action_quick_glance).isVisible());
        // A search is delivered as a new intent to the running activity. "RAV" matches Bravo's
        // text and Charlie's notes regardless of case.
        main.newIntent(new Intent(Intent.ACTION_SEARCH).putExtra(SearchManager.QUERY, "RAV"));
        assertEquals(Arrays.asList("Charlie", "Bravo"), shown(main.get()));
        main.newIntent(new Intent(Intent.ACTION_SEARCH).putExtra(SearchManager.QUERY, "av"));
        // A two-letter query is refused with a toast and the list is hidden.
        assertEquals("Search string should be at least 3 characters long", ShadowToast.getTextOfLatestToast());
        assertEquals(View.INVISIBLE, main.get().findViewById(R.id.recyclerView_alarms).getVisibility());
        // Closing the search view brings back the menu item, the visible list and the full default
        // order.
        menu.findItem(R.id.searchView).collapseActionView();
        assertTrue(menu.findItem(R.id.action_quick_glance).isVisible());
        assertEquals(View.VISIBLE, main.get().findViewById(R.id.recyclerView_alarms).getVisibility());
        assertEquals(Arrays.asList("Delta", "Charlie", "Bravo", "Alpha"), shown(main.get()));

        // Started by a search (the manifest's SEARCH filter), the app shows what it found
        MainActivity searched = Robolectric.buildActivity(MainActivity.class,
                new Intent(Intent.ACTION_SEARCH).putExtra(SearchManager.QUERY, "RAV")).setup().get();
        assertEquals(Arrays.asList("Charlie", "Bravo"), shown(searched));

        // Once the free tier's trial is over, a search shows the PRO dialog instead.
        PreferenceManager.getDefaultSharedPreferences(main.get()).edit().putLong("freeTierStartTime", System.currentTimeMillis() - 365 * DAY).apply();
        // Once the trial start time is a year in the past, the search no longer runs.
        main.newIntent(new Intent(Intent.ACTION_SEARCH).putExtra(SearchManager.QUERY, "RAV"));
        ShadowLooper.idleMainLooper();
        // The PRO dialog's message names the feature that was refused.
        assertTrue(((TextView) dialog().findViewById(android.R.id.message)).getText().toString().contains("\"Search reminders\""));
    }
}
