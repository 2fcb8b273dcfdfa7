/*
 * Runs when an alarm fires: it advances the alarm's stored scheduled time, then either reschedules
 * the alarm or marks it dismissed. It can also speak the current time on the alarm stream.
 * onStartCommand copies the alarm's settings from intent extras into fields, then starts text to
 * speech and a 20-second timer. A successful engine init cancels the timer and calls announceTime;
 * otherwise the timer calls it only for the ANNOUNCE TIME category. The service stops at once, or
 * when the tagged final utterance of the spoken summary completes.
 */
package com.example.gauravchauhan.phoneCallReminderPlanner.Services;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.IBinder;
import android.speech.tts.TextToSpeech;
import android.speech.tts.UtteranceProgressListener;
import android.util.Log;

import com.example.gauravchauhan.phoneCallReminderPlanner.Activity.AlarmTriggeredActivity;
import com.example.gauravchauhan.phoneCallReminderPlanner.Activity.MainActivity;
import com.example.gauravchauhan.phoneCallReminderPlanner.model.ReminderRecord;
import com.example.gauravchauhan.phoneCallReminderPlanner.drawable.AlarmScheduler;
import com.mobitronix.gauravchauhan.phoneCallReminderPlanner.free.R;

import io.realm.Realm;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

/**
 * Reschedules a repeating alarm and announces the current time by text to speech.
 */

public class TimeAnnounceService extends Service {

    boolean voiceSummary;
    private String input;
    private long addedAlarmTime;
    /**
     * Starts as the intent's occurrence time and is advanced in place by the catch-up loop in
     * announceTime.
     */
    long timeNextOccurrence;
    private int originalDayOfMonth;
    private int selectedRingtoneType;
    private String selectedRingtoneUri;
    private int criticalityLevel;
    private String category;
    private int maxAlarmVolume;
    private boolean maxAlarmVolumeSwitch;
    private int alarmSnooze;
    private boolean alarmSnoozeSwitch;
    private boolean alarmVibrateSwitch;
    private int unattendedAlarmsType;
    private int autoSnoozeLevel;
    private int autoDismissLevel;
    private int alarmVolumeCrescendo;
    private boolean alarmVolumeCrescendoSwitch;
    private boolean preAlertSwitch;
    private String alarmTitle;
    private ArrayList<String> daysOfWeek = new ArrayList<String>();
    private ArrayList<String> daysOfMonth = new ArrayList<String>();
    private ArrayList<String> monthsOfYear = new ArrayList<String>();
    private int repeatingAlarmType;
    private int manualRepeatingCounter;
    private int manualRepeatingUnit;
    /**
     * Read by announceTime to decide whether to catch up past occurrences.
     */
    boolean repeating;
    long untilDate;
    private AudioManager.OnAudioFocusChangeListener audioFocusListener;
    /**
     * Keeps the occurrence time from the intent, so it survives while timeNextOccurrence advances;
     * it also supplies the fallback day of month.
     */
    private long baseTime;
    private CountDownTimer countDownTimer;
    private AudioManager audioManager;
    /**
     * Set once announceTime has begun.
     */
    boolean started = false;
    /**
     * True only after the engine accepted Locale.US; announceTime speaks the summary only when
     * this is set.
     */
    boolean ttsReady = false;
    private TextToSpeech tts;
    /**
     * Shared between announceTime and computeNextOccurrence: announceTime loads it from the
     * record, and each Manual computation adds one interval to it, so repeated calls advance
     * cumulatively.
     */
    Calendar alarmCalendar;
    /**
     * Key under which the bell earcon is registered and later played between spoken parts.
     */
    final String toneId = "[tone]";
    long currentTime;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        //read alarm data from the intent
        voiceSummary = intent.getBooleanExtra("voiceSummarySwitch", false);
        input = intent.getStringExtra("input");
        addedAlarmTime = intent.getLongExtra("addedAlarmTime", 0);
        timeNextOccurrence = intent.getLongExtra("timeNextOccurence", 0);
        baseTime = timeNextOccurrence;
        originalDayOfMonth = intent.getIntExtra("originalDayOfMonth", 0);
        selectedRingtoneType = intent.getIntExtra("selectedRingtoneType", 0);
        selectedRingtoneUri = intent.getStringExtra("selectedRingtoneUri");
        criticalityLevel = intent.getIntExtra("criticalityLevel", 0);
        category = intent.getStringExtra("category");
        maxAlarmVolume = intent.getIntExtra("maxAlarmVolume", 0);
        maxAlarmVolumeSwitch = intent.getBooleanExtra("maxAlarmVolumeSwitch", false);
        alarmSnooze = intent.getIntExtra("alarmSnooze", 0);
        alarmSnoozeSwitch = intent.getBooleanExtra("alarmSnoozeSwitch", false);
        alarmVibrateSwitch = intent.getBooleanExtra("alarmVibrateSwitch", false);
        unattendedAlarmsType = intent.getIntExtra("unattendedAlarmsType", 0);
        autoSnoozeLevel = intent.getIntExtra("unattendedAlarms_autoSnoozeLevel", 0);
        autoDismissLevel = intent.getIntExtra("unattendedAlarms_autoDismissLevel", 0);
        alarmVolumeCrescendo = intent.getIntExtra("alarmVolumeCrescendo", 0);
        alarmVolumeCrescendoSwitch = intent.getBooleanExtra("alarmVolumeCrescendoSwitch", false);
        preAlertSwitch = intent.getBooleanExtra("preAlertAlarmSwitch", false);
        alarmTitle = intent.getStringExtra("alarmTitle");
        // getStringArrayListExtra returns null when the extra is absent, which replaces the empty
        // lists these fields start with.
        daysOfWeek = intent.getStringArrayListExtra("listDaysOfWeekClicked");
        daysOfMonth = intent.getStringArrayListExtra("listDaysOfMonthClicked");
        monthsOfYear = intent.getStringArrayListExtra("listMonthsOfYearClicked");
        repeatingAlarmType = intent.getIntExtra("repeatingAlarmType", 0);
        manualRepeatingCounter = intent.getIntExtra("manual_repeating_alarm_counter", 0);
        manualRepeatingUnit = intent.getIntExtra("manual_repeating_alarm_unit", 0);
        untilDate = intent.getLongExtra("untilADate_time", 0);

        Log.d("Reached- lang_flagSTart", String.valueOf(ttsReady));

        audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);

        // Listener for audio focus changes; no change is acted upon
        audioFocusListener = new AudioManager.OnAudioFocusChangeListener() {
            @Override
            public void onAudioFocusChange(int focusChange) {
                switch (focusChange) {
                    case AudioManager.AUDIOFOCUS_GAIN:
                        break;
                    case AudioManager.AUDIOFOCUS_LOSS:
                        break;
                    case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
                        break;
                    case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:
                        break;
                }
            }
        };

        // fallback: reschedule the alarm if text to speech did not initialize in time
        countDownTimer = new CountDownTimer(20000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                Log.d("Reached- ", "CountDownTimeronTick");
            }

            @Override
            public void onFinish() {
                if ("ANNOUNCE TIME".equals(category)) {
                    Log.d("Reached- ", "onFinish");
                    announceTime();
                }
            }
        }.start();

        // Initialization is asynchronous. The status argument is not checked; readiness is decided
        // only by the result of setLanguage. On success the timer is cancelled before
        // announceTime, so the announcement is not repeated when init finishes within 20 s.
        tts = new TextToSpeech(this, new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                int result = tts.setLanguage(Locale.US);
                //check if language not supported or missing TTS data
                if (result == TextToSpeech.LANG_MISSING_DATA
                        || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                    Log.d("error", "This Language is not supported");
                    ttsReady = false;
                } else {
                    setUtteranceListener();
                    ttsReady = true;
                    Log.d("Reached- lang_flagInit", String.valueOf(ttsReady));
                    if (countDownTimer != null) {
                        countDownTimer.cancel();
                    }
                    announceTime();
                }
            }
        });

        // Registers the raw bell resource under toneId so playEarcon can queue it by that key.
        tts.addEarcon(toneId, getPackageName(), R.raw
                .single_church_bell);

        // The service is not recreated if the system kills it before it stops itself.
        return START_NOT_STICKY;
    }

    private void announceTime() {

        started = true;
        // 0 is the default when the extra is missing. In that case the day is taken from baseTime, the alarm's time.
        if (originalDayOfMonth == 0) {
            Date date = new Date(baseTime);
            Calendar cal = Calendar.getInstance();
            cal.setTime(date);
            originalDayOfMonth = cal.get(Calendar.DATE);
        }

        long endOfDayInMillis = AlarmTriggeredActivity.getEndOfDayInMillis();

        alarmCalendar = Calendar.getInstance();

        //retrieve alarm record
        Realm realm = Realm.getDefaultInstance();
        // A record whose addedTime equals addedAlarmTime must exist here, since its scheduled time
        // seeds alarmCalendar; the two sentinel rows are excluded by input.
        ReminderRecord alarmRecord = realm
                .where(ReminderRecord.class)
                .notEqualTo("input", "!$&)@%*#^(SettingsRow")
                .notEqualTo("input", "!$&)@%*#^(sortFilterRow")
                .equalTo("addedTime", Long.valueOf(addedAlarmTime))
                .findFirst();
        alarmCalendar.setTimeInMillis(alarmRecord.getDateScheduled());
        realm.close();
        // Seconds are zeroed so interval arithmetic lands on whole minutes.
        alarmCalendar.set(Calendar.SECOND, 0);

        if (alarmTitle != null) {

            //if not repeating and alarm instance over then check if the alarm next occurrence is due
            if (!repeating && timeNextOccurrence <= endOfDayInMillis) {

                long currentTime = Calendar.getInstance().getTimeInMillis();

                //compute alarm next occurrence until it is no longer in the past or stops advancing
                while (timeNextOccurrence < currentTime) {

                    long previousOccurrence = timeNextOccurrence;
                    // Example: the record is at 10:00, it is now 10:40, and a Manual minute
                    // interval of 15 is used. Successive calls return 10:15, 10:30 and 10:45, and
                    // the loop exits at 10:45. A title with no interval returns the same stored
                    // time, which does not advance and so ends the loop after one call.
                    timeNextOccurrence = computeNextOccurrence();
                    if (timeNextOccurrence <= previousOccurrence) {
                        break;
                    }
                }
            }

            //if it is time to schedule the same alarm for next occurrence
            if (timeNextOccurrence <= endOfDayInMillis) {

                Date date = new Date(timeNextOccurrence);
                SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
                String validDate = sdf.format(date);

                //update alarm next occurrence
                updateAlarmTime(timeNextOccurrence, TimeAnnounceService.this);

                //this function schedules the same alarm for next occurrence by using addedAlarmTime
                scheduleAlarm(TimeAnnounceService.this, input, addedAlarmTime,
                        selectedRingtoneType, selectedRingtoneUri, criticalityLevel,
                        category, maxAlarmVolume, maxAlarmVolumeSwitch, alarmSnooze,
                        alarmSnoozeSwitch, alarmVibrateSwitch, alarmVolumeCrescendo, alarmVolumeCrescendoSwitch,
                        unattendedAlarmsType, autoSnoozeLevel, autoDismissLevel,
                        alarmTitle, daysOfWeek,
                        daysOfMonth, monthsOfYear, repeatingAlarmType, manualRepeatingCounter,
                        manualRepeatingUnit, timeNextOccurrence, originalDayOfMonth, untilDate, voiceSummary);
            } else {
                // The next occurrence falls after the end-of-day cutoff, so the record's status is
                // set to 1 instead of rescheduling.
                dismissAlarm();
            }
        }
        //update widget
        MainActivity.updateWidget(this, 0);

        // Without speech the service must stop here, because otherwise only the completion
        // callback for endOfVoiceSummary calls stopSelf.
        if (voiceSummary && ttsReady) {
            speakTimeSummary(audioManager);
        } else {
            Log.d("Reached- ", "stopSelf");
            stopSelf();
        }
    }

    /**
     * Returns the next occurrence as epoch milliseconds. For the Manual title it adds one interval
     * to alarmCalendar, in minutes for unit 0 or hours for unit 1, using the amount
     * AlarmTriggeredActivity.mapDayCode returns for the counter. For any other title or unit it
     * returns the record's scheduled time with seconds zeroed. It relies on announceTime having
     * set alarmCalendar first. It also relies on a non-null alarmTitle, which the caller
     * guarantees, since a switch on a null String throws.
     */
    private long computeNextOccurrence() {

        currentTime = baseTime;
        Date date = new Date(currentTime);

        //retrieve alarm record
        Realm realm = Realm.getDefaultInstance();
        ReminderRecord alarmRecord = realm.where(ReminderRecord.class).notEqualTo("input", "!$&)@%*#^(SettingsRow").notEqualTo("input", "!$&)@%*#^(sortFilterRow").equalTo("addedTime", Long.valueOf(addedAlarmTime)).findFirst();

        //initialize calendar using alarm scheduled time
        Calendar nextAlarmOccurrenceCal = Calendar.getInstance();
        nextAlarmOccurrenceCal.setTimeInMillis(alarmRecord.getDateScheduled());
        realm.close();
        nextAlarmOccurrenceCal.set(Calendar.SECOND, 0);

        //calendar at the until-a-date time
        Calendar alarmUntilADateCal = Calendar.getInstance();
        alarmUntilADateCal.setTimeInMillis(untilDate);
        int currentHour = alarmUntilADateCal.get(Calendar.HOUR_OF_DAY);
        int currentMinute = alarmUntilADateCal.get(Calendar.MINUTE);

        switch (alarmTitle) {

            case "Manual":

                switch (manualRepeatingUnit) {
                    case 0: //Minute
                        int minutesToAdd = AlarmTriggeredActivity.mapDayCode(manualRepeatingCounter, 0);
                        // Adds to the shared calendar, not to the freshly loaded record time, so
                        // each call moves one further interval ahead.
                        alarmCalendar.add(Calendar.MINUTE, minutesToAdd);

                        nextAlarmOccurrenceCal.setTimeInMillis(alarmCalendar.getTimeInMillis());
                        long nextAlarmOccurrenceTime = nextAlarmOccurrenceCal.getTimeInMillis();
                        break;
                    case 1: //Hour
                        int hoursToAdd = AlarmTriggeredActivity.mapDayCode(manualRepeatingCounter, 1);
                        alarmCalendar.add(Calendar.HOUR_OF_DAY, hoursToAdd);

                        nextAlarmOccurrenceCal.setTimeInMillis(alarmCalendar.getTimeInMillis());
                        nextAlarmOccurrenceTime = nextAlarmOccurrenceCal.getTimeInMillis();
                        break;
                }

                break;
        }

        return nextAlarmOccurrenceCal.getTimeInMillis();
    }

    /**
     * Queues the whole spoken summary on the alarm stream, and returns before it plays. When
     * maxAlarmVolumeSwitch is set, it first sets the alarm stream to maxAlarmVolume. Speech rate
     * 0.88 is slower than the default 1.0. The same stream setting is carried both as a HashMap
     * for the pre-21 speak overloads and as a Bundle for the newer ones. The queue begins with a
     * flush, so earlier items are dropped.
     */
    private void speakTimeSummary(AudioManager audioManager) {

        Log.d("Reached- maxAlarmVolume", String.valueOf(maxAlarmVolume));

        if (maxAlarmVolumeSwitch) {
            audioManager.setStreamVolume(AudioManager.STREAM_ALARM, maxAlarmVolume, 0);
        }

        float speechRate = 0.88f;
        tts.setSpeechRate(speechRate);

        final HashMap<String, String> myHashRender = new HashMap();
        myHashRender.put(TextToSpeech.Engine.KEY_PARAM_STREAM, String.valueOf(AudioManager.STREAM_ALARM));

        Bundle ttsParams = new Bundle();
        ttsParams.putInt(TextToSpeech.Engine.KEY_PARAM_STREAM, AudioManager.STREAM_ALARM);
        speakImmediately("  ", myHashRender, ttsParams);

        Calendar c = Calendar.getInstance();
        c.get(Calendar.HOUR_OF_DAY);

        // Formats the hour on a 12-hour clock without padding, the minutes with two digits, and
        // the AM/PM marker in the default locale.
        DateFormat dfHour = new SimpleDateFormat("h");
        DateFormat dfMin = new SimpleDateFormat("mm");
        DateFormat dfAMPM = new SimpleDateFormat("a");
        long now = c.getTimeInMillis();

        String currentHour = dfHour.format(now);
        String currentMin = dfMin.format(now);
        String amPM = dfAMPM.format(now);

        Log.d("Reached- getStreamVol", String.valueOf(audioManager.getStreamVolume(AudioManager.STREAM_ALARM)));
        // Example at 7:05 in the evening: the hour is "7" and the minutes "05" become "o5", so the
        // engine hears "7 o5".
        String convertedMin = toSpokenHour(currentMin);

        // Queued order: bell, 700 ms of silence, "Time", 500 ms, the time, 300 ms, the marker, 700
        // ms, bell, and then the tagged end utterance. Audio focus is requested transiently while
        // these play and is released when the end utterance completes.
        playGapTone(toneId, ttsParams, myHashRender);
        playSilence(700);
        audioManager.requestAudioFocus(audioFocusListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
        speak("Time " , myHashRender, ttsParams);
        playSilence(500);
        // At a whole hour the minutes "00" are replaced by a blank, so only the hour is spoken.
        speak(currentHour + " " + ("00".equals(convertedMin) ? " " : convertedMin), myHashRender, ttsParams);
        playSilence(300);
        // A lowercase am or pm marker is spoken letter by letter, so it is read as two letters
        // rather than a word; any other marker is spoken as it is.
        if ("am".equals(amPM)) {
            speak("a", myHashRender, ttsParams);
            speak("m", myHashRender, ttsParams);
        } else if ("pm".equals(amPM)) {
            speak("p", myHashRender, ttsParams);
            speak("m", myHashRender, ttsParams);
        } else {
            speak(amPM, myHashRender, ttsParams);
        }
        playSilence(700);
        playGapTone(toneId, ttsParams, myHashRender);

        // Only this final blank utterance carries the endOfVoiceSummary id, and the utterance
        // listener stops the service on it. Before API 21 the id is added to the shared map only
        // now, so the items queued earlier did not carry it.
        if (Build.VERSION.SDK_INT >= 21) {
            tts.speak("  ", TextToSpeech.QUEUE_ADD, ttsParams, "endOfVoiceSummary");
        } else {
            myHashRender.put(TextToSpeech.Engine.KEY_PARAM_UTTERANCE_ID, "endOfVoiceSummary");
            tts.speak( "  ", TextToSpeech.QUEUE_ADD, myHashRender);
        }
    }

    /**
     * Appends text with no utterance id, so finishing these items never triggers the stop in the
     * utterance listener.
     */
    private void speak(String text, HashMap<String, String> myHashRender, Bundle ttsParams) {
        if (Build.VERSION.SDK_INT >= 21) {
            tts.speak(text, TextToSpeech.QUEUE_ADD, ttsParams, null);
        } else {
            Log.d("Reached- voice summary", text);
            tts.speak(text, TextToSpeech.QUEUE_ADD, myHashRender);
        }
    }

    /**
     * Flushes the queue before speaking; before API 21 no parameters are passed, so this blank
     * utterance uses the engine's default stream.
     */
    private void speakImmediately(String text, HashMap<String, String> myHashRender, Bundle ttsParams) {
        if (Build.VERSION.SDK_INT >= 21) {
            tts.speak(text, TextToSpeech.QUEUE_FLUSH, ttsParams, null);
        }else {
            tts.speak(text, TextToSpeech.QUEUE_FLUSH, null); //flush voice queue
        }
    }

    /**
     * Appends a pause of the given length in milliseconds, using playSilentUtterance from API 21
     * and playSilence before it.
     */
    private void playSilence(long millis) {
        if (Build.VERSION.SDK_INT >= 21) {
            tts.playSilentUtterance(millis, TextToSpeech.QUEUE_ADD, null);
        } else {
            tts.playSilence(millis, TextToSpeech.QUEUE_ADD, null);
        }
    }

    /**
     * Appends the earcon registered under toneId, the bell added in onStartCommand.
     */
    private void playGapTone(String toneId, Bundle ttsParams, HashMap<String, String> myHashRender) {
        Log.d("Reached- ", "playGapTone");
        if (Build.VERSION.SDK_INT >= 21) {
            tts.playEarcon(toneId, TextToSpeech.QUEUE_ADD, ttsParams, null);
        } else {
            tts.playEarcon(toneId, TextToSpeech.QUEUE_ADD, null);
        }
    }

    /**
     * Maps two-digit minutes "01" through "09" to "o" plus the digit, so the leading zero is read
     * as the letter o; any other value is returned unchanged.
     */
    private String toSpokenHour(String min) {
        switch (min) {
            case "0":
                min = "o clock";
                break;
            case "01":
                min = "o1";
                break;
            case "02":
                min = "o2";
                break;
            case "03":
                min = "o3";
                break;
            case "04":
                min = "o4";
                break;
            case "05":
                min = "o5";
                break;
            case "06":
                min = "o6";
                break;
            case "07":
                min = "o7";
                break;
            case "08":
                min = "o8";
                break;
            case "09":
                min = "o9";
                break;
        }
        return min;
    }

    /**
     * Sets the status of the record matched by addedTime to 1 in a single transaction, then
     * refreshes the widget.
     */
    private void dismissAlarm() {
        Realm realm = Realm.getDefaultInstance();
        ReminderRecord alarmRecord = realm.where(ReminderRecord.class).notEqualTo("input", "!$&)@%*#^(SettingsRow").notEqualTo("input", "!$&)@%*#^(sortFilterRow").equalTo("addedTime", Long.valueOf(addedAlarmTime)).findFirst();
        realm.beginTransaction();
        alarmRecord.setStatus(1);
        realm.commitTransaction();
        realm.close();

        MainActivity.updateWidget(this, 0);
    }

    /**
     * Writes the next occurrence into the record matched by addedTime, then refreshes the widget
     * for the given context.
     */
    private void updateAlarmTime(long alarmNextOccurrenceTime, Context context) {
        Realm realm = Realm.getDefaultInstance();
        ReminderRecord alarmRecord = realm.where(ReminderRecord.class).notEqualTo("input", "!$&)@%*#^(SettingsRow").notEqualTo("input", "!$&)@%*#^(sortFilterRow").equalTo("addedTime", Long.valueOf(addedAlarmTime)).findFirst();
        realm.beginTransaction();
        alarmRecord.setDateScheduled(alarmNextOccurrenceTime);
        realm.commitTransaction();
        realm.close();

        MainActivity.updateWidget(context, 0);
    }

    /**
     * Hands all the alarm's settings to AlarmScheduler with the trigger time set to second 1. For
     * example, an occurrence stored as 10:15:00 is scheduled for 10:15:01. An empty string is
     * passed in the slot after input.
     */
    private void scheduleAlarm(Context context, String input, long addedAlarmTime,
                               int selectedRingtoneType,
                               String selectedRingtoneUri, int criticalityLevel, String category,
                               int maxAlarmVolume, boolean maxAlarmVolumeSwitch,
                               int alarmSnooze, boolean alarmSnoozeSwitch, boolean alarmVibrateSwitch,
                               int alarmVolumeCrescendo, boolean alarmVolumeCrescendoSwitch,
                               int unattendedAlarmsType, int autoSnoozeLevel,
                               int autoDismissLevel,
                               String alarmTitle, ArrayList<String> daysOfWeek,
                               ArrayList<String> daysOfMonth, ArrayList<String> monthsOfYear,
                               int repeatingAlarmType, int manualRepeatingCounter,
                               int manualRepeatingUnit, long alarmNextOccurrenceTime, int originalDayOfMonth,
                               long untilDate, boolean voiceSummary) {

        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(alarmNextOccurrenceTime);
        calendar.set(Calendar.SECOND, 1);

        AlarmScheduler.scheduleAlarm(context, addedAlarmTime,
                calendar.getTimeInMillis(), originalDayOfMonth, input, "", selectedRingtoneType, selectedRingtoneUri,
                criticalityLevel, category, maxAlarmVolume, maxAlarmVolumeSwitch, alarmSnooze,
                alarmSnoozeSwitch, alarmVibrateSwitch, alarmVolumeCrescendo, alarmVolumeCrescendoSwitch,
                unattendedAlarmsType, autoSnoozeLevel, autoDismissLevel, alarmTitle,
                daysOfWeek, daysOfMonth, monthsOfYear, repeatingAlarmType, manualRepeatingCounter,
                manualRepeatingUnit, untilDate, voiceSummary);
    }

    /**
     * Picks UtteranceProgressListener on API 15 and above, and the older completion listener below
     * it. In both, completing endOfVoiceSummary abandons audio focus and stops the service; other
     * ids only log.
     */
    private void setUtteranceListener() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1) {
            tts.setOnUtteranceProgressListener(new UtteranceProgressListener() {
                @Override
                public void onStart(String utteranceId) {
                    Log.d("Reached- ", "onStart");
                }

                @Override
                public void onDone(String utteranceId) {
                    if ("endOfVoiceSummary".equals(utteranceId)) {
                        Log.d("Reached- ", "onDone");
                        audioManager.abandonAudioFocus(audioFocusListener);
                        stopSelf();
                    }
                }

                @Override
                public void onError(String utteranceId) {
                    Log.d("Reached- ", "onError");
                }
            });
        } else {
            tts.setOnUtteranceCompletedListener(new TextToSpeech.OnUtteranceCompletedListener() {
                @Override
                public void onUtteranceCompleted(String utteranceId) {
                    if ("endOfVoiceSummary".equals(utteranceId)) {
                        Log.d("Reached- ", "onUtteranceCompleted");
                        audioManager.abandonAudioFocus(audioFocusListener);
                        stopSelf();
                    }
                }
            });
        }
    }

    /**
     * Stops any queued speech and releases the engine, whichever way the service ends.
     */
    @Override
    public void onDestroy() {
        if (tts != null) {
            tts.stop();
            tts.shutdown();
        }
        super.onDestroy();
    }

    /**
     * Returns null, so the service can only be started, not bound.
     */
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
