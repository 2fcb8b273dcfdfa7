package com.example.gauravchauhan.phoneCallReminderPlanner.Activity;

import android.app.NotificationManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.ContentResolver;
import android.content.SharedPreferences;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;
import android.os.Vibrator;
import android.preference.PreferenceManager;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.example.gauravchauhan.phoneCallReminderPlanner.BroadcastReceivers.SystemRebootReceiver;
import com.example.gauravchauhan.phoneCallReminderPlanner.drawable.AlarmScheduler;
import com.example.gauravchauhan.phoneCallReminderPlanner.model.ReminderRecord;
import com.mobitronix.gauravchauhan.phoneCallReminderPlanner.free.R;

import io.realm.Realm;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;

/**
 * The ringing screen. AlarmNotificationService starts it (on Android Q and later through its
 * notification) and waits until this screen answers through the Messenger "AlarmServiceMessenger":
 * 6699 once the reminder is handled, 7799 when the screen closes without handling it.
 * Until then it rings with the reminder's own sound, volume, crescendo, vibration and speech, and an
 * unattended alarm snoozes or dismisses itself as set.
 * The static members hold the free version's limits and time helpers shared by other classes.
 */
public class AlarmTriggeredActivity extends AppCompatActivity {

    // Free version: the features are open for a limited duration (SettingsActivity's silent mode
    // text, MainActivity's "widgetLapsed"), TRIAL_MILLIS from the first check: the 31 days after
    // which ViewStyler closes the every-Nth-weekday switch. A feature whose uses its callers count
    // (restore) is open for FREE_USES of them. There is no paid state, so nothing lifts these limits.
    private static final int FREE_USES = 1;
    private static final long TRIAL_MILLIS = 31L * 24 * 60 * 60 * 1000;
    private static final int MANUAL_DISMISS_LIMIT = 1;

    // Snooze levels 0..5, as SettingsActivity shows them
    private static final int[] SNOOZE_MINUTES = {5, 10, 20, 30, 45, 60};

    // Crescendo, auto-snooze and auto-dismiss levels 0..9: 15 sec, 30 sec, 1, 2, 4, 10, 20, 30, 45, 60 min
    private static final int[] LEVEL_SECONDS = {15, 30, 60, 120, 240, 600, 1200, 1800, 2700, 3600};

    private Bundle extras;
    private boolean answered = false;

    private MediaPlayer mediaPlayer;
    private Vibrator vibrator;
    private TextToSpeech tts;
    private CountDownTimer crescendoTimer;
    private final Handler unattendedHandler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        extras = getIntent().getExtras() != null ? getIntent().getExtras() : new Bundle();

        //On Android Q and above this screen comes from a notification: cancel it
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            String keyPrefix = getPackageName().contains("pro") ? "com.example.vendor.phoneCallReminderPlanner.pro"
                    : "com.example.vendor.phoneCallReminderPlanner.free";
            NotificationManager nMgr = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            nMgr.cancel(extras.getInt(keyPrefix + ".notificationId", 0));
            setShowWhenLocked(true);
            setTurnScreenOn(true);
        }

        setContentView(R.layout.activity_alarm_triggered);

        String category = extras.getString("category");
        String input = extras.getString("input") != null ? extras.getString("input") : "";
        boolean preAlert = extras.getBoolean("preAlertAlarmSwitch");

        TextView categoryText = findViewById(R.id.textView_alarmCategory);
        TextView timeText = findViewById(R.id.textView_alarmTime);
        TextView inputText = findViewById(R.id.textView_alarmInput);
        TextView notesText = findViewById(R.id.textView_alarmNotes);
        Button actionButton = findViewById(R.id.button_alarmAction);
        Button snoozeButton = findViewById(R.id.button_alarmSnooze);
        Button dismissButton = findViewById(R.id.button_alarmDismiss);

        categoryText.setText((preAlert ? "Coming up - " : "") + (category != null ? category : "REMINDER"));
        timeText.setText(new SimpleDateFormat("HH:mm").format(extras.getLong("timeNextOccurence")));
        notesText.setText(extras.getString("input_notes_passed"));

        // Phone calls keep "number:name", e-mails their fields split on <SCHDPHNREM>
        final String[] fields;
        if ("PHONE CALL".equals(category)) {
            fields = input.split(":");
            inputText.setText(fields.length > 1 ? fields[0].trim() + ", " + fields[1].trim() : input);
            actionButton.setText(R.string.alarm_triggered_call);
        } else if ("EMAIL".equals(category)) {
            fields = input.split("<SCHDPHNREM>");
            inputText.setText("To: " + emailField(fields, 0) + "\nSubject: " + emailField(fields, 3));
            actionButton.setText(R.string.alarm_triggered_email);
        } else {
            fields = null;
            inputText.setText(input);
            actionButton.setVisibility(View.GONE);
        }

        if (!extras.getBoolean("alarmSnoozeSwitch") || preAlert) {
            snoozeButton.setVisibility(View.GONE);
        }

        dismissButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(AlarmTriggeredActivity.this);
                prefs.edit().putInt("manualDismissCount", prefs.getInt("manualDismissCount", 0) + 1).apply();
                // MainActivity offers its rating prompt when opened from here
                Intent mainIntent = new Intent(AlarmTriggeredActivity.this, MainActivity.class);
                mainIntent.putExtra("ALARM_TRIG_ACT_FLAG", true);
                mainIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                dismissReminder();
                startActivity(mainIntent);
            }
        });

        snoozeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                snoozeReminder();
            }
        });

        actionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent actionIntent;
                if (fields != null && fields.length > 0 && "PHONE CALL".equals(extras.getString("category"))) {
                    actionIntent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + Uri.encode(fields[0].trim())));
                } else {
                    actionIntent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"));
                    actionIntent.putExtra(Intent.EXTRA_EMAIL, emailField(fields, 0).split(","));
                    actionIntent.putExtra(Intent.EXTRA_CC, emailField(fields, 1).split(","));
                    actionIntent.putExtra(Intent.EXTRA_BCC, emailField(fields, 2).split(","));
                    actionIntent.putExtra(Intent.EXTRA_SUBJECT, emailField(fields, 3));
                    actionIntent.putExtra(Intent.EXTRA_TEXT, emailField(fields, 4));
                }
                completeReminder();
                answerService(6699);
                try {
                    startActivity(actionIntent);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(AlarmTriggeredActivity.this, "No app found for this action", Toast.LENGTH_SHORT).show();
                }
                finish();
            }
        });

        startAlerts(category, inputText.getText().toString(), preAlert);
    }

    private void snoozeReminder() {
        int minutes = SNOOZE_MINUTES[Math.max(0, Math.min(extras.getInt("alarmSnooze"), 5))];
        AlarmScheduler.scheduleSnooze(this, extras.getLong("addedAlarmTime"),
                System.currentTimeMillis() + minutes * 60000L, extras);
        Toast.makeText(this, "Snoozed for " + minutes + " min", Toast.LENGTH_SHORT).show();
        answerService(6699);
        finish();
    }

    private void dismissReminder() {
        completeReminder();
        answerService(6699);
        finish();
    }

    // The reminder's sound (repeating), volume, crescendo, vibration, speech and unattended action
    private void startAlerts(String category, final String speech, final boolean preAlert) {
        AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        int volume = extras.getBoolean("maxAlarmVolumeSwitch") ? extras.getInt("maxAlarmVolume")
                : audioManager.getStreamVolume(AudioManager.STREAM_ALARM);
        if (extras.getBoolean("alarmVolumeCrescendoSwitch")) {
            startCrescendo(audioManager, volume, level("alarmVolumeCrescendo"));
        } else {
            // Flag 0 changes the alarm volume without showing any volume UI, as TimeAnnounceService does
            audioManager.setStreamVolume(AudioManager.STREAM_ALARM, volume, 0);
        }

        // Types as SettingsActivity stores them: 0 the app's own sound, 1 a ringtone, 2 an alarm
        // sound, 3 a music file's path. The app's sound is the bundled one, as in
        // AlarmNotificationService, and it is also played when the chosen sound can't be.
        int ringtoneType = extras.getInt("selectedRingtoneType");
        String ringtone = extras.getString("selectedRingtoneUri");
        Uri appSound = Uri.parse(ContentResolver.SCHEME_ANDROID_RESOURCE + "://" + getPackageName() + "/raw/music_box");
        boolean playing = ringtoneType == 3 ? playSound(ringtone, null)
                : playSound(null, ringtoneType == 0 || ringtone == null ? appSound : Uri.parse(ringtone));
        if (!playing) {
            playSound(null, appSound);
        }

        if (extras.getBoolean("alarmVibrateSwitch")) {
            vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
            vibrator.vibrate(new long[]{0, 1000, 1000}, 0);
        }

        if ("SPEAKING ALARM".equals(category) || extras.getBoolean("voiceSummarySwitch")) {
            tts = new TextToSpeech(this, new TextToSpeech.OnInitListener() {
                @Override
                public void onInit(int status) {
                    if (status == TextToSpeech.SUCCESS && tts != null) {
                        Bundle ttsParams = new Bundle();
                        ttsParams.putInt(TextToSpeech.Engine.KEY_PARAM_STREAM, AudioManager.STREAM_ALARM);
                        tts.speak(speech, TextToSpeech.QUEUE_FLUSH, ttsParams, null);
                    }
                }
            });
        }

        // Unattended alarms: 1 snoozes and 2 dismisses after its level's time; a pre-alert has no snooze
        final int unattendedType = extras.getInt("unattendedAlarmsType");
        if (unattendedType == 1 || unattendedType == 2) {
            unattendedHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (unattendedType == 1 && !preAlert) {
                        snoozeReminder();
                    } else {
                        dismissReminder();
                    }
                }
            }, level(unattendedType == 1 ? "unattendedAlarms_autoSnoozeLevel" : "unattendedAlarms_autoDismissLevel"));
        }
    }

    // The millis that a 0..9 level of the given extra stands for
    private long level(String key) {
        return LEVEL_SECONDS[Math.max(0, Math.min(extras.getInt(key), 9))] * 1000L;
    }

    // The alarm volume rises from 1 to the given volume over the crescendo's time
    private void startCrescendo(final AudioManager audioManager, final int volume, final long millis) {
        audioManager.setStreamVolume(AudioManager.STREAM_ALARM, Math.min(1, volume), 0);
        crescendoTimer = new CountDownTimer(millis, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                audioManager.setStreamVolume(AudioManager.STREAM_ALARM,
                        Math.max(Math.min(1, volume), (int) (volume * (millis - millisUntilFinished) / millis)), 0);
            }

            @Override
            public void onFinish() {
                audioManager.setStreamVolume(AudioManager.STREAM_ALARM, volume, 0);
            }
        }.start();
    }

    // Plays a file path or a Uri on the alarm stream until stopAlerts; false when it can't be played
    private boolean playSound(String path, Uri uri) {
        if (path == null && uri == null) {
            return false;
        }
        mediaPlayer = new MediaPlayer();
        try {
            mediaPlayer.setAudioAttributes(new AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_ALARM)
                    .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                    .build());
            if (path != null) {
                mediaPlayer.setDataSource(path);
            } else {
                mediaPlayer.setDataSource(this, uri);
            }
            mediaPlayer.setLooping(true);
            mediaPlayer.prepare();
            mediaPlayer.start();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            mediaPlayer.release();
            mediaPlayer = null;
            return false;
        }
    }

    private void stopAlerts() {
        unattendedHandler.removeCallbacksAndMessages(null);
        if (crescendoTimer != null) {
            crescendoTimer.cancel();
            crescendoTimer.onFinish();
            crescendoTimer = null;
        }
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
        if (vibrator != null) {
            vibrator.cancel();
            vibrator = null;
        }
        if (tts != null) {
            tts.stop();
            tts.shutdown();
            tts = null;
        }
    }

    @Override
    protected void onDestroy() {
        stopAlerts();
        // Closed without an answer: the service must not wait for one any longer
        if (!isChangingConfigurations()) {
            answerService(7799);
        }
        super.onDestroy();
    }

    private void answerService(int code) {
        stopAlerts();
        if (answered) {
            return;
        }
        answered = true;
        Messenger messenger = extras.getParcelable("AlarmServiceMessenger");
        if (messenger != null) {
            Message message = Message.obtain();
            message.arg1 = code;
            try {
                messenger.send(message);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    // A one-off reminder is done; a repeating one moves to its next time after now, unless that
    // reaches its until-date. A pre-alert changes nothing: the reminder itself rings later.
    private void completeReminder() {
        long addedTime = extras.getLong("addedAlarmTime");
        String repeatType = extras.getString("alarmTitle");
        if (extras.getBoolean("preAlertAlarmSwitch")) {
            return;
        }
        if (repeatType == null) {
            SystemRebootReceiver.deactivateReminder(addedTime, this);
            // MainActivity's rating prompt waits for a completed one-off reminder
            PreferenceManager.getDefaultSharedPreferences(this).edit().putBoolean("one_timer_completed", true).apply();
        } else {
            ArrayList<String> daysOfWeek = extras.getStringArrayList("listDaysOfWeekClicked");
            ArrayList<String> daysOfMonth = extras.getStringArrayList("listDaysOfMonthClicked");
            ArrayList<String> monthsOfYear = extras.getStringArrayList("listMonthsOfYearClicked");
            long next = extras.getLong("timeNextOccurence");
            do {
                next = SystemRebootReceiver.computeNextAlarmTime(this, next, daysOfWeek, daysOfMonth, monthsOfYear,
                        extras.getInt("originalDayOfMonth"), extras.getInt("manual_repeating_alarm_unit"),
                        extras.getInt("manual_repeating_alarm_counter"), repeatType);
            } while (next <= System.currentTimeMillis());

            long untilDate = extras.getLong("untilADate_time");
            //compared in minutes, as everywhere else in the app
            if (untilDate > 0 && untilDate / 60000 - next / 60000 <= 1) {
                SystemRebootReceiver.deactivateReminder(addedTime, this);
            } else {
                SystemRebootReceiver.activateReminder(next, addedTime, this);
                AlarmScheduler.scheduleAlarm(this, addedTime, next, extras.getInt("originalDayOfMonth"),
                        extras.getString("input"), extras.getString("input_notes_passed"),
                        extras.getInt("selectedRingtoneType"), extras.getString("selectedRingtoneUri"),
                        extras.getInt("criticalityLevel"), extras.getString("category"), extras.getInt("maxAlarmVolume"),
                        extras.getBoolean("maxAlarmVolumeSwitch"), extras.getInt("alarmSnooze"),
                        extras.getBoolean("alarmSnoozeSwitch"), extras.getBoolean("alarmVibrateSwitch"),
                        extras.getInt("alarmVolumeCrescendo"), extras.getBoolean("alarmVolumeCrescendoSwitch"),
                        extras.getInt("unattendedAlarmsType"), extras.getInt("unattendedAlarms_autoSnoozeLevel"),
                        extras.getInt("unattendedAlarms_autoDismissLevel"), repeatType, daysOfWeek, daysOfMonth,
                        monthsOfYear, extras.getInt("repeatingAlarmType"), extras.getInt("manual_repeating_alarm_counter"),
                        extras.getInt("manual_repeating_alarm_unit"), untilDate, extras.getBoolean("voiceSummarySwitch"));
            }
        }
        MainActivity.updateWidget(this, 0);
    }

    // "{MERNHPDHCS}" marks an empty e-mail field
    private static String emailField(String[] fields, int index) {
        if (fields == null || fields.length <= index || "{MERNHPDHCS}".equals(fields[index])) {
            return "";
        }
        return fields[index];
    }

    public static boolean isFeatureWithinLimit(Context context, int feature) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        return isTrialRunning(prefs) && prefs.getInt("featureUsageCount" + feature, 0) < FREE_USES;
    }

    //the same check; the callers that count a use call incrementUsageCount
    public static boolean canUseFeature(Context context, int feature) {
        return isFeatureWithinLimit(context, feature);
    }

    public static void incrementUsageCount(Context context, int feature) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        prefs.edit().putInt("featureUsageCount" + feature, prefs.getInt("featureUsageCount" + feature, 0) + 1).apply();
    }

    //ads show once the user has dismissed a reminder on this screen
    public static boolean isManualDismissLimitReached(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getInt("manualDismissCount", 0) >= MANUAL_DISMISS_LIMIT;
    }

    //silent mode is available for a limited duration only
    public static boolean canShowSilentModeHint(Context context) {
        return isTrialRunning(PreferenceManager.getDefaultSharedPreferences(context));
    }

    private static boolean isTrialRunning(SharedPreferences prefs) {
        long startTime = prefs.getLong("freeTierStartTime", 0);
        if (startTime == 0) {
            startTime = System.currentTimeMillis();
            prefs.edit().putLong("freeTierStartTime", startTime).apply();
        }
        return System.currentTimeMillis() - startTime < TRIAL_MILLIS;
    }

    //the next "Nth weekday of the month" of an EveryNthWeekday reminder after its stored time and after now
    public static long nextEveryNthWeekdayTime(long addedTime) {
        Realm realm = Realm.getDefaultInstance();
        ReminderRecord reminder = realm.where(ReminderRecord.class)
                .notEqualTo("input", "!$&)@%*#^(SettingsRow")
                .notEqualTo("input", "!$&)@%*#^(sortFilterRow")
                .equalTo("addedTime", Long.valueOf(addedTime)).findFirst();
        long next = reminder.getDateScheduled();
        ArrayList<String> daysOfWeek = reminder.getDaysOfWeek() != null
                ? new ArrayList<>(Arrays.asList(reminder.getDaysOfWeek().split(","))) : null;
        realm.close();
        do {
            next = SystemRebootReceiver.computeNextAlarmTime(null, next, daysOfWeek, null, null, 0, 0, 0, "EveryNthWeekday");
        } while (next <= System.currentTimeMillis());
        return next;
    }

    public static long getEndOfDayInMillis() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 23);
        calendar.set(Calendar.MINUTE, 59);
        calendar.set(Calendar.SECOND, 59);
        calendar.set(Calendar.MILLISECOND, 999);
        return calendar.getTimeInMillis();
    }

    // ANNOUNCE TIME keeps the index of its interval choice: unit 0 gives 5, 10, ... 60 minutes,
    // unit 1 gives 1, 2, ... hours.
    public static int mapDayCode(int counter, int unit) {
        return unit == 0 ? (Math.max(counter, 0) + 1) * 5 : Math.max(counter, 0) + 1;
    }
}
