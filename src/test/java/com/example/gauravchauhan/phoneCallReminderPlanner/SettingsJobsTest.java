/*
 * Drives the settings screen under Robolectric against a fake media library and checks that each
 * choice lands in the stored settings record and comes back when the screen is opened again. Each
 * test builds a MainActivity in setUp and reaches SettingsActivity only through the drawer's first
 * row, building every new screen from the intent that click starts. The sound test works the
 * picker and music dialogs, the options test works switches and bars, and the last test covers the
 * paid-feature gate after an expired free period. Assertions read the record fresh from the
 * default Realm after each step, once the main looper has been idled so that posted work has run.
 */
package com.example.gauravchauhan.phoneCallReminderPlanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.example.gauravchauhan.phoneCallReminderPlanner.Activity.MainActivity;
import com.example.gauravchauhan.phoneCallReminderPlanner.Activity.SettingsActivity;
import com.example.gauravchauhan.phoneCallReminderPlanner.model.ReminderRecord;
import com.mobitronix.gauravchauhan.phoneCallReminderPlanner.free.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.Arrays;

import io.realm.Realm;

/** The settings screen, opened from the drawer; each option is saved to the settings row and shown again. */
@RunWith(RobolectricTestRunner.class)
public class SettingsJobsTest {
    /**
     * One row per sound, indexed by the _id the provider reports: ringtones are 0 and 1, alarms 2
     * and 3, music 4 to 6. Only music rows carry a file path, and that path is what a music pick
     * saves.
     */
    private static final String[][] SOUNDS = {
            // kind, title, file
            {"ringtone", "Ring One", null}, {"ringtone", "Ring Two", null},
            {"alarm", "Alarm One", null}, {"alarm", "Alarm Two", null},
            {"music", "Blues", "/music/blues.mp3"}, {"music", "Folk", "/music/folk.mp3"}, {"music", "Rock", "/music/rock.mp3"}};

    /** The device's sound library as MediaStore serves it to RingtoneManager and to the music query. */
    public static class MediaStoreProvider extends ContentProvider {
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // The selection chooses the kind. No selection means music, is_alarm and is_ringtone
            // pick those rows, and anything else gets an empty kind that matches no row.
            String kind = selection == null ? "music" : selection.contains("is_alarm") ? "alarm" : selection.contains("is_ringtone") ? "ringtone" : "";
            // Internal collections serve only ringtones and alarms, and other collections serve
            // only music. For example, a music query on an internal uri gives true == true, so the
            // kind becomes empty and no rows come back.
            if (uri.getPathSegments().contains("internal") == kind.equals("music")) kind = "";
            MatrixCursor cursor = new MatrixCursor(projection);
            for (int id = 0; id < SOUNDS.length; id++) {
                if (!SOUNDS[id][0].equals(kind)) continue;
                // Columns the switch does not know stay null in the row.
                Object[] row = new Object[projection.length];
                for (int i = 0; i < projection.length; i++) {
                    switch (projection[i]) {
                        case "_id": row[i] = id; break;
                        case "title": row[i] = i == 2 ? uri.toString() : SOUNDS[id][1]; break;
                        case "title_key": case "_display_name": row[i] = SOUNDS[id][1]; break;
                        case "_data": row[i] = SOUNDS[id][2]; break;
                        // Every row reports 245000 ms, the same duration the media player shadow
                        // is given in setUp.
                        case "duration": row[i] = "245000"; break;
                    }
                }
                cursor.addRow(row);
            }
            return cursor;
        }

        /**
         * The remaining operations do nothing, because the tests only read from this provider.
         */
        @Override public boolean onCreate() { return true; }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    /**
     * The host activity, built fresh for each test; settings screens are opened from its drawer.
     */
    private MainActivity main;

    @Before
    public void setUp() {
        // Registers the fake under the media authority, so MediaStore uris resolve to it for both
        // the picker and the music query.
        Robolectric.setupContentProvider(MediaStoreProvider.class, "media");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        // Gives every media source a 245000 ms duration and no preparation delay, so the player
        // shadow has information for whatever source it is handed.
        ShadowMediaPlayer.setMediaInfoProvider(sound -> new ShadowMediaPlayer.MediaInfo(245000, 0));
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private SettingsActivity openSettings() {
        RecyclerView drawer = main.findViewById(R.id.recyclerView_drawerList);
        // Position 0 of the drawer list opens settings. The view holder is found only because
        // setup() has already laid out the activity.
        drawer.findViewHolderForAdapterPosition(0).itemView.performClick();
        // The click only records the started intent, and the screen is built here from it. Each
        // call yields a new instance, and earlier ones stay usable.
        return Robolectric.buildActivity(SettingsActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
    }

    private static ReminderRecord settingsRow() {
        // The settings record is the one whose input equals this fixed marker. Each call runs a
        // new query, so the result reflects writes made since the last call.
        return Realm.getDefaultInstance().where(ReminderRecord.class).equalTo("input", "!$&)@%*#^(SettingsRow").findFirst();
    }

    private static String text(TextView view) {
        return view.getText().toString();
    }

    // Picks a row of the sound picker just opened (or keeps the checked one: -1) and presses OK; returns the checked row
    private static int pick(int row) {
        // The picker must be the latest dialog shown, so this is called straight after the button
        // that opens it.
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        if (row >= 0) shadowOf(picker.getListView()).performItemClick(row);
        // Read before OK, since pressing OK may dismiss the dialog.
        int checked = picker.getListView().getCheckedItemPosition();
        picker.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Idling runs whatever the OK handler posted, so the save and the label update are done
        // before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
        return checked;
    }

    @Test
    public void soundSourceFromEachPickerIsSavedAndShownAgain() {
        SettingsActivity settings = openSettings();
        settings.findViewById(R.id.button_ringtones).performClick();
        // Row 1 of the ringtone list is Ring Two, _id 1; type 1 marks a ringtone source.
        pick(1);
        assertEquals(1, settingsRow().getRingtoneType());
        assertEquals("content://media/internal/audio/media/1", settingsRow().getRingtoneUri());
        assertEquals("Ring Two", text(settings.findViewById(R.id.textView_selectedRingtone)));

        settings.findViewById(R.id.button_alarms).performClick();
        // Alarm row 1 is Alarm Two, _id 3, and type 2 marks an alarm. The alarm's uri is kept in
        // the same ringtone uri field.
        pick(1);
        assertEquals(2, settingsRow().getRingtoneType());
        assertEquals("content://media/internal/audio/media/3", settingsRow().getRingtoneUri());

        // shown again: the label, and the alarm picker opening on it, whose OK keeps it
        SettingsActivity first = settings;
        // Opens a second screen over the first. The first stays alive and is used again at the
        // end.
        settings = openSettings();
        assertEquals("Alarm Two", text(settings.findViewById(R.id.textView_selectedRingtone)));
        settings.findViewById(R.id.button_alarms).performClick();
        assertEquals(1, pick(-1));
        assertEquals("content://media/internal/audio/media/3", settingsRow().getRingtoneUri());

        // music file through the search box: "o" hides Blues, so the second row shown is Rock
        settings.findViewById(R.id.button_musicFiles).performClick();
        Dialog music = ShadowDialog.getLatestDialog();
        music.<EditText>findViewById(R.id.EditBox).setText("o");
        // The search box may filter on another looper, so every looper is drained, then the main
        // looper once more for the results posted back to it.
        for (Looper looper : ShadowLooper.getAllLoopers()) shadowOf(looper).idle();
        shadowOf(Looper.getMainLooper()).idle();
        ListView files = music.findViewById(R.id.List);
        // Of Blues, Folk and Rock, only Folk and Rock contain "o", so two rows remain: Folk at 0
        // and Rock at 1.
        assertEquals(2, files.getAdapter().getCount());
        shadowOf(files).performItemClick(1);
        music.findViewById(R.id.button_ok).performClick();
        // Type 3 marks a music file, and the saved value is the file path from the _data column
        // rather than a content uri.
        assertEquals(3, settingsRow().getRingtoneType());
        assertEquals("/music/rock.mp3", settingsRow().getRingtoneUri());
        assertEquals("Rock", text(openSettings().findViewById(R.id.textView_selectedRingtone)));

        // the first screen, where Ring Two was picked before Alarm Two: the ringtone picker opens with its first
        // row checked, and OK saves that row
        first.findViewById(R.id.button_ringtones).performClick();
        assertEquals(0, pick(-1));
        // Row 0 is Ring One, _id 0, which replaces the music path saved before.
        assertEquals("content://media/internal/audio/media/0", settingsRow().getRingtoneUri());
    }

    // A drag on a bar that ends at the given level
    private static void slide(SeekBar bar, int level) {
        // setProgress alone is not a drag: listeners hear of it only through onProgressChanged,
        // and only when the value changes. The drag end is therefore called by hand.
        bar.setProgress(level);
        shadowOf(bar).getOnSeekBarChangeListener().onStopTrackingTouch(bar);
    }

    @Test
    public void eachOptionIsSavedToTheSettingsRowAndShownAgain() {
        int[] switches = {R.id.switch_volume, R.id.switch_snooze, R.id.switch_vibrate, R.id.switch_volumeCrescendo,
                R.id.switch_preAlertAlarm, R.id.switch_conflictingAlarmsAlert};
        int[] bars = {R.id.seekBar_volume, R.id.seekBar_snooze, R.id.seekBar_silent_mode_snooze_after, R.id.seekBar_silent_mode_ring_again_after,
                R.id.seekBar_volumeCrescendo, R.id.seekBar_unattendedAlarms_autoDismiss_settings, R.id.seekBar_preAlertAlarm, R.id.seekBar_conflictingAlarmsAlert};
        SettingsActivity settings = openSettings();
        boolean[] on = new boolean[switches.length];
        for (int i = 0; i < switches.length; i++) {
            Switch option = settings.findViewById(switches[i]);
            // Each switch is clicked once and its resulting state recorded, so the test holds
            // whatever the starting state was.
            option.performClick();
            on[i] = option.isChecked();
        }
        // Every bar ends a drag at level 3.
        for (int bar : bars) slide(settings.findViewById(bar), 3);
        // Selects auto-dismiss for unattended alarms, which the record stores as type 2.
        settings.findViewById(R.id.button_autoDismiss_settings).performClick();
        settings.findViewById(R.id.button_silent_mode_vibrate_on).performClick();
        settings.findViewById(R.id.button_silent_mode).performClick();

        ReminderRecord row = settingsRow();
        // The pre-alert and conflicting-alarms switches count as on when the day-of-month and
        // day-of-week fields hold 999.
        assertEquals(Arrays.toString(on), Arrays.toString(new boolean[]{row.isMaxVolumeSwitch(), row.isSnoozeEnabled(), row.isVibrateEnabled(),
                row.isCrescendoEnabled(), row.getOriginalDayOfMonth() == 999, row.getDayOfWeekReminder() == 999}));
        assertEquals("[3, 3, 3, 3, 3, 3, 3, 3]", Arrays.toString(new int[]{row.getMaxVolume(), row.getSnoozeLevel(), row.getSilentModeSnoozeAfterLevel(),
                row.getSilentModeRingAgainLevel(), row.getCrescendoLevel(), row.getAutoDismissLevel(), row.getPreAlertLevel(), row.getConflictingAlarmsLevel()}));
        assertEquals(2, row.getUnattendedAlarmsType());
        assertTrue(row.isSilentModeVibrate());
        assertTrue(row.isSilentMode());

        // A new screen must take every value from the record.
        settings = openSettings();
        for (int i = 0; i < switches.length; i++) assertEquals(on[i], settings.<Switch>findViewById(switches[i]).isChecked());
        for (int bar : bars) assertEquals(3, settings.<SeekBar>findViewById(bar).getProgress());
        // Level 3 shows as "4" on the volume label and as "30 min" on the snooze label.
        assertEquals("4", text(settings.findViewById(R.id.textView_volumeSeekbar)));
        assertEquals("30 min", text(settings.findViewById(R.id.textView_snoozeSeekbar)));
        // Selecting auto-dismiss reveals its own level bar, and each selected button shows white
        // text.
        assertEquals(View.VISIBLE, settings.findViewById(R.id.linearLayout_unattendedAlarms_seekbar_autoDismiss_settings).getVisibility());
        assertEquals(Color.WHITE, settings.<Button>findViewById(R.id.button_autoDismiss_settings).getCurrentTextColor());
        assertEquals(Color.WHITE, settings.<Button>findViewById(R.id.button_silent_mode_vibrate_on).getCurrentTextColor());
        assertEquals(Color.WHITE, settings.<Button>findViewById(R.id.button_silent_mode).getCurrentTextColor());
        assertTrue(settingsRow().isSilentMode());

        // a tap on a bar's thumb leaves its level as it is
        for (int bar : bars) slide(settings.findViewById(bar), 3);
        // Setting a bar to its current level fires no progress change, so only the drag end runs.
        // The record must still hold 3 for all eight bars.
        row = settingsRow();
        assertEquals("[3, 3, 3, 3, 3, 3, 3, 3]", Arrays.toString(new int[]{row.getMaxVolume(), row.getSnoozeLevel(), row.getSilentModeSnoozeAfterLevel(),
                row.getSilentModeRingAgainLevel(), row.getCrescendoLevel(), row.getAutoDismissLevel(), row.getPreAlertLevel(), row.getConflictingAlarmsLevel()}));
    }

    /**
     * Checks that the latest dialog is the PRO dialog and returns its message, which names the
     * refused feature.
     */
    private static String proDialogMessage() {
        Dialog pro = ShadowDialog.getLatestDialog();
        assertEquals("PRO Version", text(pro.findViewById(R.id.alertTitle)));
        return text(pro.findViewById(android.R.id.message));
    }

    @Test
    public void afterTheFreePeriodTheProOptionsShowTheProDialog() {
        // the free period began 40 days ago; crescendo and silent mode were switched on during it
        PreferenceManager.getDefaultSharedPreferences(main).edit().putLong("freeTierStartTime", System.currentTimeMillis() - 40 * 86_400_000L).apply();
        // The offset is 40 × 86,400,000 = 3,456,000,000 ms, which exceeds the int range; that is
        // why the factor above is a long literal.
        Realm realm = Realm.getDefaultInstance();
        // On this thread getDefaultInstance hands back the same Realm, so the setters called
        // through settingsRow fall inside this transaction.
        realm.beginTransaction();
        settingsRow().setCrescendoEnabled(true);
        settingsRow().setSilentMode(true);
        realm.commitTransaction();
        realm.close();

        SettingsActivity settings = openSettings();
        Switch crescendo = settings.findViewById(R.id.switch_volumeCrescendo);
        // The option is stored as true but shown off, because past the free period the screen does
        // not show the paid option as on.
        assertFalse(crescendo.isChecked());
        crescendo.performClick();
        // The click is refused: the switch stays off, the record is cleared to false and the PRO
        // dialog names the feature.
        assertFalse(crescendo.isChecked());
        assertFalse(settingsRow().isCrescendoEnabled());
        assertTrue(proDialogMessage().contains("Volume Crescendo"));
        settings.findViewById(R.id.button_silent_mode).performClick();
        // The silent mode button likewise clears its stored flag.
        assertFalse(settingsRow().isSilentMode());
        assertTrue(proDialogMessage().contains("DND"));
        settings.findViewById(R.id.button_musicFiles).performClick();
        // Tapping the music dialog's search box is gated as well.
        ShadowDialog.getLatestDialog().findViewById(R.id.EditBox).performClick();
        assertTrue(proDialogMessage().contains("\"Search\""));
    }
}
