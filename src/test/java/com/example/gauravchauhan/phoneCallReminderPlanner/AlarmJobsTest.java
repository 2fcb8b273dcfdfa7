/*
 * Drives reminder alarms end to end under Robolectric: a reminder is written to Realm, its alarm
 * is set through AlarmScheduler, and the shadow AlarmManager fires it, so the receiver, the
 * started AlarmNotificationService and the ringing screen can be checked in turn. The helpers
 * chain in a fixed order: save, then fire (which builds the service), then ring (which also opens
 * the full-screen intent), then awaitServiceDone, which waits for the wake lock to go and destroys
 * the service. Because the service answers from its own worker thread, several steps poll with
 * real sleeps while idling the main looper. Further tests cover the boot broadcast, the crescendo
 * job started from settings, and the free-tier gates.
 */
package com.example.gauravchauhan.phoneCallReminderPlanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.SearchManager;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Looper;
import android.os.PowerManager;
import android.os.Vibrator;
import android.preference.PreferenceManager;
import android.speech.tts.TextToSpeech;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.example.gauravchauhan.phoneCallReminderPlanner.Activity.AlarmTriggeredActivity;
import com.example.gauravchauhan.phoneCallReminderPlanner.Activity.MainActivity;
import com.example.gauravchauhan.phoneCallReminderPlanner.Activity.SettingsActivity;
import com.example.gauravchauhan.phoneCallReminderPlanner.Services.AlarmNotificationService;
import com.example.gauravchauhan.phoneCallReminderPlanner.Services.FeaturesRestrictionService;
import com.example.gauravchauhan.phoneCallReminderPlanner.Services.TimeAnnounceService;
import com.example.gauravchauhan.phoneCallReminderPlanner.drawable.AlarmScheduler;
import com.example.gauravchauhan.phoneCallReminderPlanner.model.ReminderRecord;
import com.mobitronix.gauravchauhan.phoneCallReminderPlanner.free.R;

import io.realm.Realm;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowPowerManager;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

/** Alarms as Android delivers them: the AlarmManager broadcast, the wakeful service, the boot broadcast; and the free tier. */
@RunWith(RobolectricTestRunner.class)
public class AlarmJobsTest {

    /**
     * Milliseconds in a day; the int product 24 * 3600 is widened by the final 1000L, giving 86
     * 400 000. A daily reminder is expected to move on by exactly this much.
     */
    private static final long DAY = 24 * 3600 * 1000L;
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The shadow of the app's AlarmManager; the tests read, fire and count through it the alarms
     * the app code sets.
     */
    private final ShadowAlarmManager alarms = shadowOf(app.getSystemService(AlarmManager.class));
    /**
     * Captured at construction and put back after each test, because the announce-time test
     * replaces the default zone.
     */
    private final TimeZone zone = TimeZone.getDefault();
    /**
     * Reassigned by every fire, so awaitServiceDone and the unopened-ring check always act on the
     * most recently started service.
     */
    private ServiceController<AlarmNotificationService> service;
    /**
     * Every MediaPlayer created during a test, in creation order; in each ringing test
     * players.get(0) is the first sound created.
     */
    private final List<MediaPlayer> players = new ArrayList<>();

    // every sound plays for a minute; the ringing screen's players are kept
    @Before
    public void recordSounds() {
        // Gives every data source a 60 000 ms duration, longer than the longest simulated wait
        // here (16 s + 15 s = 31 s), so no sound completes on its own.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
    }

    @After
    public void restoreZone() {
        TimeZone.setDefault(zone);
    }

    // A reminder as the editor stores it; schedule = its alarm set as the editor sets it
    private void save(long added, long time, String category, String repeat, int counter, boolean crescendo, boolean schedule) {
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        ReminderRecord r = new ReminderRecord();
        // The added time is appended to the input so each reminder's label is distinct; the
        // ringing-screen assertions read it back.
        r.setInput("555 0100:Anna " + added);
        r.setAddedTime(added);
        r.setDateScheduled(time);
        r.setCategory(category);
        r.setRepeatType(repeat);
        r.setManualCounter(counter);
        r.setCrescendoEnabled(crescendo);
        r.setSnoozeEnabled(true);
        r.setVoiceSummary(true);
        realm.copyToRealm(r);
        realm.commitTransaction();
        realm.close();
        // The alarm gets the same input, category, repeat type, counter and crescendo as the
        // record; the remaining positional arguments are fixed for every reminder saved this way.
        if (schedule) {
            AlarmScheduler.scheduleAlarm(app, added, time, 0, "555 0100:Anna " + added, "notes", 0, null, 0, category, 5, false, 0,
                    true, false, 0, crescendo, 0, 0, 0, repeat, null, null, null, 0, counter, 0, 0L, true);
        }
    }

    private ReminderRecord record(long added) {
        // The added time serves as the reminder's key here; findFirst gives null when nothing
        // matches, and a caller's getter would then throw NullPointerException.
        return Realm.getDefaultInstance().where(ReminderRecord.class).equalTo("addedTime", added).findFirst();
    }

    // The alarm's broadcast reaches the receiver, whose wakeful service then runs on its own worker thread
    private void fire(ScheduledAlarm alarm) {
        // fireAlarm sends the alarm's pending broadcast; idling the main looper lets the receiver
        // run and ask for the service.
        alarms.fireAlarm(alarm);
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(app).getNextStartedService();
        // Fails here if the receiver started anything other than the notification service.
        assertEquals(AlarmNotificationService.class.getName(), started.getComponent().getClassName());
        // startCommand(0, 1) gives start id 1, which the unopened-ring check later expects
        // stopSelf to receive.
        service = Robolectric.buildService(AlarmNotificationService.class, started).create().startCommand(0, 1);
    }

    // The ringing screen, opened as Android opens the service's full-screen notification
    private AlarmTriggeredActivity ring(ScheduledAlarm alarm) throws Exception {
        fire(alarm);
        // The notification is posted from the service's worker, so this polls up to 200 × 50 ms,
        // about 10 s; if none appears, get(0) below throws.
        for (int i = 0; i < 200 && notifications().isEmpty(); i++) Thread.sleep(50);
        notifications().get(0).fullScreenIntent.send();
        shadowOf(Looper.getMainLooper()).idle();
        // setup() runs create, start and resume, so the views and sound exist before the test
        // clicks.
        return Robolectric.buildActivity(AlarmTriggeredActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
    }

    private List<Notification> notifications() {
        return shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications();
    }

    private static String message(android.app.Dialog dialog) {
        // AlertDialog puts its message text in the platform's message view, so reading it gives
        // the dialog's text.
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    // The service's answer arrives on the main thread; its worker then lets the wake lock go
    private void awaitServiceDone() throws Exception {
        // The latest wake lock created, which the service holds while waiting; this polls up to
        // 100 × 50 ms, about 5 s, idling the looper so the answer can reach the service.
        PowerManager.WakeLock lock = ShadowPowerManager.getLatestWakeLock();
        for (int i = 0; i < 100 && lock.isHeld(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertFalse("the service still waits for an answer", lock.isHeld());
        // Destroying the service lets the next fire build a fresh controller.
        service.destroy();
    }

    @Test
    public void savedReminderRingsIsDismissedToItsNextDayThenSnoozedAndAnUnopenedRingIsLetGo() throws Exception {
        // A minute ahead, so the alarm is set in the future rather than fired at once.
        long due = System.currentTimeMillis() + 60000;
        save(101L, due, "PHONE CALL", "DailyAlarm", 0, false, true);

        AlarmTriggeredActivity screen = ring(alarms.peekNextScheduledAlarm());
        // For a phone call the input is shown with the colon turned into a comma and a space; the
        // SMS test below expects it as typed.
        assertEquals("555 0100, Anna 101", ((TextView) screen.findViewById(R.id.textView_alarmInput)).getText().toString());
        // The notification is gone once the ringing screen is open.
        assertTrue(notifications().isEmpty());
        // type 0, the app's own bundled sound, repeats until the answer
        MediaPlayer sound = players.get(0);
        assertEquals(DataSource.toDataSource(app, Uri.parse("android.resource://" + app.getPackageName() + "/raw/music_box")),
                shadowOf(sound).getDataSource());
        assertTrue(sound.isPlaying() && sound.isLooping());
        screen.findViewById(R.id.button_alarmDismiss).performClick();
        awaitServiceDone();
        // END means the player was released after the answer.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(sound).getState());
        // Daily repeat: dismissing moves the record exactly one day on, and status stays 0,
        // whereas the one-off SMS below becomes 1.
        assertEquals(due + DAY, record(101L).getDateScheduled());
        assertEquals(0, record(101L).getStatus());
        // The dismiss also started an activity carrying this flag set to true.
        assertTrue(shadowOf(app).getNextStartedActivity().getBooleanExtra("ALARM_TRIG_ACT_FLAG", false));
        ScheduledAlarm next = alarms.peekNextScheduledAlarm();
        assertEquals(due + DAY, next.triggerAtTime);

        // the next day's alarm still carries the reminder; snooze sets it again 5 minutes on
        screen = ring(next);
        assertEquals("555 0100, Anna 101", ((TextView) screen.findViewById(R.id.textView_alarmInput)).getText().toString());
        screen.findViewById(R.id.button_alarmSnooze).performClick();
        awaitServiceDone();
        // A 5 s tolerance covers the real time between the click and this read.
        assertEquals(System.currentTimeMillis() + 5 * 60000, alarms.peekNextScheduledAlarm().triggerAtTime, 5000);

        // the snoozed alarm's notification is left unopened: a minute on by the wall clock, which
        // the service reads and Robolectric doesn't move, the service stops waiting
        fire(alarms.peekNextScheduledAlarm());
        // Polls up to 1500 × 50 ms, 75 s of real time, which is longer than the service's
        // one-minute wait.
        for (int i = 0; i < 1500 && shadowOf(service.get()).getStopSelfId() != 1; i++) Thread.sleep(50);
        assertEquals("the service still waits for an answer", 1, shadowOf(service.get()).getStopSelfId());
        // The notification is still there because nothing opened it.
        assertEquals(1, notifications().size());
    }

    @Test
    public void ownSoundVolumeVibrationAndSpeechRingUntilUnattendedAlarmsAnswerThemselves() throws Exception {
        AudioManager audio = app.getSystemService(AudioManager.class);
        Vibrator vibrator = app.getSystemService(Vibrator.class);
        long now = System.currentTimeMillis();
        // a spoken one-off: a music file at volume 4, reached over crescendo level 0 (15 s), vibration, auto-snooze level 1 (30 s)
        save(121L, now + 60000, "SPEAKING ALARM", null, 0, true, false);
        // The record is saved without an alarm so that this call can set one with options the save
        // helper keeps fixed.
        AlarmScheduler.scheduleAlarm(app, 121L, now + 60000, 0, "Take the pills", "", 3, "/sdcard/Music/wake.mp3", 0, "SPEAKING ALARM",
                4, true, 0, true, true, 0, true, 1, 1, 0, null, null, null, null, 0, 0, 0, 0L, false);
        AlarmTriggeredActivity screen = ring(alarms.peekNextScheduledAlarm());
        MediaPlayer sound = players.get(0);
        assertEquals(DataSource.toDataSource("/sdcard/Music/wake.mp3"), shadowOf(sound).getDataSource());
        assertTrue(sound.isPlaying());
        // Crescendo starts the alarm stream at 1, not at the target volume of 4.
        assertEquals(1, audio.getStreamVolume(AudioManager.STREAM_ALARM));
        assertTrue(shadowOf(vibrator).isVibrating());
        TextToSpeech tts = ShadowTextToSpeech.getLastTextToSpeechInstance();
        // The test delivers the init callback itself; the spoken text is checked only after it.
        shadowOf(tts).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        assertEquals("Take the pills", shadowOf(tts).getLastSpokenText());

        // 16 s of simulated time passes the 15 s ramp, so the volume has reached 4 and the sound
        // still plays.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(16));
        assertEquals(4, audio.getStreamVolume(AudioManager.STREAM_ALARM));
        assertTrue(sound.isPlaying());
        // 15 more seconds make 31, past the 30 s auto-snooze, so the alarm answers itself with a
        // snooze.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(15));
        awaitServiceDone();
        assertTrue(screen.isFinishing());
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(sound).getState());
        assertFalse(shadowOf(vibrator).isVibrating());
        assertTrue(shadowOf(tts).isShutdown());
        // The auto-answer was a snooze: the next alarm is 5 minutes on, within a 5 s tolerance.
        assertEquals(System.currentTimeMillis() + 5 * 60000, alarms.peekNextScheduledAlarm().triggerAtTime, 5000);
        // Cancelling the snoozed alarm leaves the second reminder's alarm as the one peeked next.
        app.getSystemService(AlarmManager.class).cancel(alarms.peekNextScheduledAlarm().operation);

        // a daily reminder set to dismiss itself after level 0 (15 s) moves on to its next day
        long due = System.currentTimeMillis() + 60000;
        save(122L, due, "PHONE CALL", "DailyAlarm", 0, false, false);
        // Set directly so this reminder gets the self-dismiss option, which the save helper does
        // not pass.
        AlarmScheduler.scheduleAlarm(app, 122L, due, 0, "555 0100:Anna 122", "", 0, null, 0, "PHONE CALL",
                4, false, 0, true, false, 0, false, 2, 0, 0, "DailyAlarm", null, null, null, 0, 0, 0, 0L, false);
        ring(alarms.peekNextScheduledAlarm());
        // No click follows; the 15 s limit alone answers the alarm.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(15));
        awaitServiceDone();
        // Self-dismissal moves the daily reminder on by a day, just as the dismiss button does.
        assertEquals(due + DAY, record(122L).getDateScheduled());
        assertEquals(due + DAY, alarms.peekNextScheduledAlarm().triggerAtTime);
    }

    @Test
    public void typedSmsCategoryRingsAndDismissMarksTheOneOffDone() throws Exception {
        // A null repeat type makes this a one-off, so dismissing it completes it.
        save(111L, System.currentTimeMillis() + 60000, "SMS", null, 0, false, true);
        AlarmTriggeredActivity screen = ring(alarms.peekNextScheduledAlarm());
        assertEquals("555 0100:Anna 111", ((TextView) screen.findViewById(R.id.textView_alarmInput)).getText().toString());
        screen.findViewById(R.id.button_alarmDismiss).performClick();
        awaitServiceDone();
        // Status 1 and an empty alarm list: the one-off is done and nothing is left to ring.
        assertEquals(1, record(111L).getStatus());
        assertTrue(alarms.getScheduledAlarms().isEmpty());
    }

    @Test
    public void emailActionWithNoMailAppCompletesTheReminderAndACutShortCrescendoGivesTheVolumeBack() throws Exception {
        AudioManager audio = app.getSystemService(AudioManager.class);
        // A volume of 6 before the ring, so its return can be checked.
        audio.setStreamVolume(AudioManager.STREAM_ALARM, 6, 0);
        save(112L, System.currentTimeMillis() + 60000, "EMAIL", null, 0, true, true);
        AlarmTriggeredActivity screen = ring(alarms.peekNextScheduledAlarm());
        // Crescendo has lowered the stream to 1 at the start of the ring.
        assertEquals(1, audio.getStreamVolume(AudioManager.STREAM_ALARM));
        // With checkActivities(true), starting an activity that nothing resolves throws, as on a
        // device, so the no-app branch runs.
        shadowOf(app).checkActivities(true);
        screen.findViewById(R.id.button_alarmAction).performClick();
        awaitServiceDone();
        assertEquals("No app found for this action", ShadowToast.getTextOfLatestToast());
        // Answering during the ramp puts back the volume that was set before the ring.
        assertEquals(6, audio.getStreamVolume(AudioManager.STREAM_ALARM));
        // The action with no app to handle it still marks the reminder done.
        assertEquals(1, record(112L).getStatus());
    }

    @Test
    public void announceTimeSpeaksTheTimeAndSetsTheNextAnnouncement() throws Exception {
        // local noon-ish, so that the next announcement falls within today whenever the test runs
        int utcHour = Calendar.getInstance(TimeZone.getTimeZone("UTC")).get(Calendar.HOUR_OF_DAY);
        // UTC before noon maps to GMT+6 and otherwise to GMT−6; for example 09:00 UTC becomes
        // 15:00 and 20:00 UTC becomes 14:00, so local time lies between 06:00 and 18:00 and 15
        // minutes on stays in the same day.
        TimeZone.setDefault(TimeZone.getTimeZone(utcHour < 12 ? "GMT+06:00" : "GMT-06:00"));
        Calendar due = Calendar.getInstance();
        // Due a minute ago at second 1; the next announcement is expected from the whole minute,
        // with its alarm one second past it.
        due.add(Calendar.MINUTE, -1);
        due.set(Calendar.SECOND, 1);
        save(102L, due.getTimeInMillis(), "ANNOUNCE TIME", "Manual", 2, false, true);
        AudioManager audio = app.getSystemService(AudioManager.class);
        // A volume of 3, which must be left unchanged.
        audio.setStreamVolume(AudioManager.STREAM_ALARM, 3, 0);

        fire(alarms.peekNextScheduledAlarm());
        Intent announce = null;
        // The announcement service is started from the notification service's worker, so this
        // polls up to about 10 s for it.
        for (int i = 0; i < 200 && (announce = shadowOf(app).getNextStartedService()) == null; i++) Thread.sleep(50);
        assertEquals(TimeAnnounceService.class.getName(), announce.getComponent().getClassName());
        Robolectric.buildService(TimeAnnounceService.class, announce).create().startCommand(0, 1);
        // US English is made available before the init callback is delivered.
        ShadowTextToSpeech.addLanguageAvailability(Locale.US);
        shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).getOnInitListener().onInit(TextToSpeech.SUCCESS);

        List<String> spoken = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).getSpokenTextList();
        // Index 0 is not checked; index 1 is the word and index 2 starts with the hour in 12-hour
        // form, so at 14:05 the pattern "h " gives "2 ".
        assertEquals("Time ", spoken.get(1));
        assertTrue(spoken.get(2).startsWith(new SimpleDateFormat("h ").format(System.currentTimeMillis())));
        assertEquals("the max-volume switch is off", 3, audio.getStreamVolume(AudioManager.STREAM_ALARM));
        due.set(Calendar.SECOND, 0);
        // For example, due 10:14:01 becomes 10:14:00, the record is expected at 10:29:00, and its
        // alarm at 10:29:01.
        long next = due.getTimeInMillis() + 15 * 60000;
        assertEquals(next, record(102L).getDateScheduled());
        ScheduledAlarm nextAlarm = alarms.peekNextScheduledAlarm();
        assertEquals(next + 1000, nextAlarm.triggerAtTime);
        // The next alarm's intent carries the day of month of the original due time.
        assertEquals(due.get(Calendar.DATE), shadowOf(nextAlarm.operation).getSavedIntent().getIntExtra("originalDayOfMonth", 0));

        // the service's 30 s wait for the announcement, cut short
        for (Thread t : Thread.getAllStackTraces().keySet()) {
            // Interrupting the worker ends its wait early, so the wake lock goes without a 30 s
            // delay.
            if (t.getName().contains("AlarmNotificationService")) t.interrupt();
        }
        awaitServiceDone();
    }

    @Test
    public void bootCompletedSchedulesEveryPendingReminderAgain() {
        long now = System.currentTimeMillis();
        // 103 is a one-off due tomorrow, 104 a daily reminder whose time is two days past, and 105
        // a one-off that is marked done below.
        save(103L, now + DAY, "EMAIL", null, 0, false, false);
        save(104L, now - 2 * DAY + 60000, "PHONE CALL", "DailyAlarm", 0, false, false);
        save(105L, now + DAY, "PHONE CALL", null, 0, false, false);
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        // Status 1 marks 105 done, so it should not be set again; 103 is given a pre-alert.
        record(105L).setStatus(1);
        record(103L).setPreAlertSwitch(true);
        record(103L).setPreAlertLevel(1);
        realm.commitTransaction();

        // The boot broadcast reaches the receiver once the main looper idles.
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        shadowOf(Looper.getMainLooper()).idle();

        // A past daily time moves on by whole days to its first future occurrence: now − 2 days +
        // 1 min becomes now + 1 min.
        assertEquals(now + 60000, record(104L).getDateScheduled());
        List<ScheduledAlarm> set = new ArrayList<>(alarms.getScheduledAlarms());
        set.sort((a, b) -> Long.compare(a.triggerAtTime, b.triggerAtTime));
        // Three alarms: 104's, 103's pre-alert and 103's own; the done 105 has none.
        assertEquals(3, set.size());
        assertEquals(now + 60000, set.get(0).triggerAtTime);
        // the one-off's 30-minute pre-alert is set again with it
        assertEquals(now + DAY - 30 * 60000, set.get(1).triggerAtTime);
        assertTrue(shadowOf(set.get(1).operation).getSavedIntent().getBooleanExtra("preAlertAlarmSwitch", false));
        assertEquals(now + DAY, set.get(2).triggerAtTime);
        realm.close();
    }

    @Test
    public void crescendoLapseSeenBySettingsSwitchesItOffOnFutureRemindersOnce() {
        long now = System.currentTimeMillis();
        // 106 is due in the future and 107 in the past; only the future one is expected to lose
        // crescendo.
        save(106L, now + DAY, "EMAIL", null, 0, true, false);
        save(107L, now - DAY, "EMAIL", null, 0, true, false);
        PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putLong("freeTierStartTime", now - 32 * DAY).commit();
        // Registers the settings tests' media provider under the "media" authority before the
        // settings screen is built.
        Robolectric.setupContentProvider(SettingsJobsTest.MediaStoreProvider.class, "media");

        Robolectric.buildActivity(SettingsActivity.class).setup();
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(FeaturesRestrictionService.class.getName(), started.getComponent().getClassName());
        // Runs the job the settings screen started, by hand and on this thread.
        Robolectric.buildService(FeaturesRestrictionService.class, started).create().startCommand(0, 1);

        assertFalse(record(106L).isCrescendoEnabled());
        assertTrue(record(107L).isCrescendoEnabled());
        // The preference records that the update has run.
        assertTrue(PreferenceManager.getDefaultSharedPreferences(app).getBoolean("CrescendoDatabaseUpdateStaus", false));
        Robolectric.buildActivity(SettingsActivity.class).setup();
        // A second launch of the settings screen starts no service, so the update happens once.
        assertEquals(null, shadowOf(app).getNextStartedService());
    }

    @Test
    public void freeTierGatesCloseAndNothingOpensThem() {
        // within the free period: one counted restore closes restore; the other features stay open
        assertTrue(AlarmTriggeredActivity.isFeatureWithinLimit(app, 2));
        // A single counted use takes feature 2 from within its limit to over it.
        AlarmTriggeredActivity.incrementUsageCount(app, 2);
        assertFalse(AlarmTriggeredActivity.isFeatureWithinLimit(app, 2));
        // Feature 13 is asked twice and stays open, so asking does not use it up.
        assertTrue(AlarmTriggeredActivity.canUseFeature(app, 13) && AlarmTriggeredActivity.canUseFeature(app, 13));

        // the free period over, with three pending reminders
        PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putLong("freeTierStartTime", System.currentTimeMillis() - 32 * DAY).commit();
        // Three future reminders, added 108 to 110, bring the active count to 3.
        for (long added = 108; added <= 110; added++) save(added, System.currentTimeMillis() + DAY, "EMAIL", null, 0, false, false);
        // Launching with a search intent while the free period is over brings up the upgrade
        // dialog instead of the search.
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                new Intent(Intent.ACTION_SEARCH).putExtra(SearchManager.QUERY, "Anna")).setup().get();
        AlertDialog pro = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(message(pro).contains("\"Search reminders\""));
        pro.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The positive button opens a URI with the market scheme.
        assertEquals("market", shadowOf(app).getNextStartedActivity().getData().getScheme());

        main.findViewById(R.id.floatingActionButton_send_email).performClick();
        // The email button shows the active-reminder limit message while three reminders are
        // pending.
        assertTrue(message(ShadowDialog.getLatestDialog()).contains("No. of active reminders are restricted to 3 now."));
        // Once the period is over, every gate listed here is closed.
        assertFalse(AlarmTriggeredActivity.canUseFeature(app, 13) || AlarmTriggeredActivity.canShowSilentModeHint(app)
                || AlarmTriggeredActivity.isFeatureWithinLimit(app, 14) || MainActivity.shouldShowReminderPrompt(app));
    }
}
