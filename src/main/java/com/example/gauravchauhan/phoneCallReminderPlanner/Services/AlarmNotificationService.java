/*
 * Reads one alarm's settings from the incoming intent into fields, then picks one route by
 * category. "ANNOUNCE TIME" starts TimeAnnounceService and holds for 30 seconds, while "SMS" would
 * pass the settings to smsIntent. Any other category shows the alarm screen, through a full-screen
 * notification on Android Q and later or by starting the activity directly below Q. The screen
 * receives a Messenger wrapping messageHandler, whose messages set the flags that end the wait;
 * afterwards the helper service is stopped, the receiver's wakelock is released and both flags are
 * reset. The ringtone helpers share ringtoneUri and ringtonePath, which resolveRingtoneUri fills
 * and the notification channel's sound reads.
 */
package com.example.gauravchauhan.phoneCallReminderPlanner.Services;

import android.app.AlarmManager;
import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.media.AudioAttributes;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.os.Messenger;
import android.provider.MediaStore;
import android.service.notification.StatusBarNotification;
import android.util.Log;

import androidx.core.content.ContextCompat;
import androidx.core.app.NotificationCompat;

import com.example.gauravchauhan.phoneCallReminderPlanner.Activity.AlarmTriggeredActivity;
import com.example.gauravchauhan.phoneCallReminderPlanner.BroadcastReceivers.WakefulBCastReceiverTriggeredActivity;
import com.mobitronix.gauravchauhan.phoneCallReminderPlanner.free.R;

import java.util.ArrayList;

/**
 * Handles one alarm intent at a time on the IntentService worker thread. onHandleIntent blocks
 * until the triggered activity reports back or asks to stop, its notification is left unopened for
 * a minute, or the 30-second announcement wait ends. Only then does it release the receiver's
 * wakelock, and only then can the next queued intent start.
 */
public class AlarmNotificationService extends IntentService {

    int pendingStatus = 0;

    /**
     * Set by messageHandler when arg1 is 6699. The wait loop in onHandleIntent runs while it is
     * false, and it is reset to false at the end of each intent.
     */
    boolean triggerCompleted = false;

    boolean notifiedFlag = false;

    private int previous_state = 1;

    /**
     * Written by resolveRingtoneUri and getDefaultUri and kept between intents, so a ringtone type
     * other than 1, 2 or 3 reuses whatever the previous intent left, or null on the first intent.
     */
    private Uri ringtoneUri;

    /**
     * Set only for ringtone type 3, where it holds the media file path compared against the DATA
     * column.
     */
    private String ringtonePath;

    /**
     * Set by messageHandler on arg1 7799, or by the wait loop when the alarm's notification is
     * still showing after 60 seconds. Once true it stays true until the end of onHandleIntent.
     */
    boolean stopRequested = false;

    private Intent smsIntent;
    private Intent timeAnnounceIntent;

    /**
     * Created anew for each intent around messageHandler and placed in the activity intent, so the
     * screen can send messages back to this service.
     */
    Messenger messenger;

    /**
     * Taken when handling starts; the loop measures the 60-second notification limit from this
     * value.
     */
    long startTimeMillis = 0;

    /**
     * Read from the intent for each alarm; the wait loop compares active notification ids with it,
     * and showAlarmNotification builds the channel id from it.
     */
    int alarmId;

    //parcelable passed vars
    String input;
    /**
     * These fields hold one intent's values and are overwritten by the next intent; the helper
     * methods read them instead of taking parameters.
     */
    long            addedAlarmTime;
    long            timeNextOccurence;
    int             originalDayOfMonth;
    int             selectedRingtoneType;
    String selectedRingtoneUri;
    int             criticalityLevel;
    String          category;
    int             maxAlarmVolume;
    boolean         maxAlarmVolumeSwitch;
    int             alarmSnooze;
    boolean         alarmSnoozeSwitch;
    boolean         alarmVibrateSwitch;
    int             alarmVolumeCrescendo;
    int             unattendedAlarmsType;
    int             unattendedAlarmsAutoSnoozeLevel;
    int             unattendedAlarmsAutoDismissLevel;
    boolean         alarmVolumeCrescendoSwitch;
    boolean         preAlertAlarmSwitch;
    String          alarmTitle;

    ArrayList<String>   listDaysOfWeekClicked;
    ArrayList<String>   listDaysOfMonthClicked;
    ArrayList<String>   listMonthsOfYearClicked;

    int             repeatingAlarmType;
    int             manualRepeatingAlarmCounter;
    int             manualRepeatingAlarmUnit;
    long            untilADateTime;

    boolean         voiceSummarySwitch;

    String          inputNotesPassed;

    boolean         snoozeDismissStatus;

    /**
     * IntentService needs a constructor without arguments; the name given here names its worker
     * thread.
     */
    public AlarmNotificationService(){
        super("AlarmNotificationService");
    }

    @Override
    protected void onHandleIntent(Intent intent){

        Log.d("alarmid Reached - ", "AlarmNService");

        messenger = new Messenger(messageHandler);

        // Taken before the notification is shown, so the 60-second check counts from the start of
        // handling rather than from when the notification appears.
        startTimeMillis = System.currentTimeMillis();

        //Calling triggered activity
        Intent triggeredIntent = new Intent(this, AlarmTriggeredActivity.class);

        // The receiver puts every one of these keys, so each read finds a value. A key left out by
        // another sender gives 0, false or null, and an intent with no extras at all makes
        // getExtras() null.
        input = intent.getExtras().getString("input");

        addedAlarmTime = intent.getExtras().getLong("addedAlarmTime");
        timeNextOccurence = intent.getExtras().getLong("timeNextOccurence");

        originalDayOfMonth = intent.getExtras().getInt("originalDayOfMonth");

        selectedRingtoneType = intent.getExtras().getInt("selectedRingtoneType");
        selectedRingtoneUri = intent.getExtras().getString("selectedRingtoneUri");
        criticalityLevel = intent.getExtras().getInt("criticalityLevel");

        category = intent.getExtras().getString("category");

        maxAlarmVolume = intent.getExtras().getInt
                ("maxAlarmVolume");
        maxAlarmVolumeSwitch = intent.getExtras().getBoolean
                ("maxAlarmVolumeSwitch");

        alarmSnooze = intent.getExtras().getInt("alarmSnooze");
        alarmSnoozeSwitch = intent.getExtras().getBoolean
                ("alarmSnoozeSwitch");

        alarmVibrateSwitch = intent.getExtras().getBoolean("alarmVibrateSwitch");

        alarmVolumeCrescendo = intent.getExtras().getInt
                ("alarmVolumeCrescendo");

        unattendedAlarmsType = intent.getExtras().getInt
                ("unattendedAlarmsType");

        unattendedAlarmsAutoSnoozeLevel = intent.getExtras().getInt
                ("unattendedAlarms_autoSnoozeLevel");

        unattendedAlarmsAutoDismissLevel = intent.getExtras().getInt
                ("unattendedAlarms_autoDismissLevel");

        alarmVolumeCrescendoSwitch = intent.getExtras().
                getBoolean
                        ("alarmVolumeCrescendoSwitch");

        preAlertAlarmSwitch = intent.getExtras().getBoolean
                ("preAlertAlarmSwitch");

        alarmTitle = intent.getExtras().getString
                ("alarmTitle");

        listDaysOfWeekClicked = intent.getExtras().getStringArrayList("listDaysOfWeekClicked");
        listDaysOfMonthClicked = intent.getExtras().getStringArrayList("listDaysOfMonthClicked");
        listMonthsOfYearClicked = intent.getExtras().getStringArrayList("listMonthsOfYearClicked");

        repeatingAlarmType = intent.getExtras().getInt
                ("repeatingAlarmType");

        manualRepeatingAlarmCounter = intent.getExtras().getInt
                ("manual_repeating_alarm_counter");

        manualRepeatingAlarmUnit = intent.getExtras().getInt
                ("manual_repeating_alarm_unit");

        untilADateTime = intent.getExtras().getLong
                ("untilADate_time");

        voiceSummarySwitch = intent.getExtras().getBoolean("voiceSummarySwitch");

        inputNotesPassed = intent.getExtras().getString("input_notes_passed");

        snoozeDismissStatus = intent.getExtras().getBoolean("snoozeDismissStatus");

        // Stored before showAlarmNotification runs, because the channel id is built from this
        // field while the notification id comes from the intent extra.
        alarmId = (int) intent.getExtras().getInt("alarmId");

        triggeredIntent.putExtra("alarmId", (int) intent.getExtras().getInt("alarmId"));

        // Messenger is Parcelable, so it travels in the extras and lets the activity send its
        // replies to messageHandler.
        triggeredIntent.putExtra("AlarmServiceMessenger", messenger);

        triggeredIntent.putExtra("input", input);

        triggeredIntent.putExtra("addedAlarmTime", addedAlarmTime);
        triggeredIntent.putExtra("timeNextOccurence", timeNextOccurence);

        triggeredIntent.putExtra("originalDayOfMonth", originalDayOfMonth);

        triggeredIntent.putExtra("selectedRingtoneType", selectedRingtoneType);
        triggeredIntent.putExtra("selectedRingtoneUri", selectedRingtoneUri);

        triggeredIntent.putExtra("criticalityLevel", criticalityLevel);

        triggeredIntent.putExtra("category", category);

        triggeredIntent.putExtra("maxAlarmVolume", maxAlarmVolume);
        triggeredIntent.putExtra("maxAlarmVolumeSwitch", maxAlarmVolumeSwitch);

        triggeredIntent.putExtra("alarmSnooze", alarmSnooze);
        triggeredIntent.putExtra("alarmSnoozeSwitch", alarmSnoozeSwitch);

        triggeredIntent.putExtra("alarmVibrateSwitch", alarmVibrateSwitch);

        triggeredIntent.putExtra("unattendedAlarmsType", unattendedAlarmsType);
        triggeredIntent.putExtra("unattendedAlarms_autoSnoozeLevel", unattendedAlarmsAutoSnoozeLevel);
        triggeredIntent.putExtra("unattendedAlarms_autoDismissLevel", unattendedAlarmsAutoDismissLevel);

        triggeredIntent.putExtra("alarmVolumeCrescendo", alarmVolumeCrescendo);
        triggeredIntent.putExtra("alarmVolumeCrescendoSwitch", alarmVolumeCrescendoSwitch);

        triggeredIntent.putExtra("preAlertAlarmSwitch", preAlertAlarmSwitch);
        triggeredIntent.putExtra("alarmTitle", alarmTitle);

        triggeredIntent.putExtra("listDaysOfWeekClicked", listDaysOfWeekClicked);
        triggeredIntent.putExtra("listDaysOfMonthClicked", listDaysOfMonthClicked);
        triggeredIntent.putExtra("listMonthsOfYearClicked", listMonthsOfYearClicked);

        triggeredIntent.putExtra("repeatingAlarmType", repeatingAlarmType);
        triggeredIntent.putExtra("manual_repeating_alarm_counter", manualRepeatingAlarmCounter);
        triggeredIntent.putExtra("manual_repeating_alarm_unit", manualRepeatingAlarmUnit);
        triggeredIntent.putExtra("untilADate_time", untilADateTime);

        triggeredIntent.putExtra("voiceSummarySwitch", voiceSummarySwitch);

        triggeredIntent.putExtra("input_notes_passed", inputNotesPassed);

        triggeredIntent.putExtra("snoozeDismissStatus", snoozeDismissStatus);


        // Needed because the activity is started from a service context, which has no task of its
        // own; the flag is also carried into the full-screen PendingIntent.
        triggeredIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        // Compares exact strings: a null category or any text other than ANNOUNCE TIME or SMS,
        // including SPEAKING ALARM, goes to the notification route.
        boolean time_announce_flag =
                category != null && "ANNOUNCE TIME".equals(category);

        // No service in the app sends SMS (smsIntent stays null): an "SMS" reminder rings as any other
        boolean sms_flag =
                category != null && "SMS".equals(category) && smsIntent != null;

        if(time_announce_flag) {

            // TimeAnnounceService receives every setting except alarmId, input_notes_passed,
            // snoozeDismissStatus and the Messenger, so it has no way to report back through
            // messageHandler.
            timeAnnounceIntent = new Intent(this, TimeAnnounceService.class);

            timeAnnounceIntent.putExtra("voiceSummarySwitch", voiceSummarySwitch);

            timeAnnounceIntent.putExtra("input", input);

            timeAnnounceIntent.putExtra("addedAlarmTime", addedAlarmTime);
            timeAnnounceIntent.putExtra("timeNextOccurence", timeNextOccurence);

            timeAnnounceIntent.putExtra("originalDayOfMonth", originalDayOfMonth);

            timeAnnounceIntent.putExtra("selectedRingtoneType", selectedRingtoneType);
            timeAnnounceIntent.putExtra("selectedRingtoneUri", selectedRingtoneUri);

            timeAnnounceIntent.putExtra("criticalityLevel", criticalityLevel);

            timeAnnounceIntent.putExtra("category", category);

            timeAnnounceIntent.putExtra("maxAlarmVolume", maxAlarmVolume);
            timeAnnounceIntent.putExtra("maxAlarmVolumeSwitch", maxAlarmVolumeSwitch);

            timeAnnounceIntent.putExtra("alarmSnooze", alarmSnooze);
            timeAnnounceIntent.putExtra("alarmSnoozeSwitch", alarmSnoozeSwitch);

            timeAnnounceIntent.putExtra("alarmVibrateSwitch", alarmVibrateSwitch);

            timeAnnounceIntent.putExtra("unattendedAlarmsType", unattendedAlarmsType);
            timeAnnounceIntent.putExtra("unattendedAlarms_autoSnoozeLevel", unattendedAlarmsAutoSnoozeLevel);
            timeAnnounceIntent.putExtra("unattendedAlarms_autoDismissLevel", unattendedAlarmsAutoDismissLevel);

            timeAnnounceIntent.putExtra("alarmVolumeCrescendo", alarmVolumeCrescendo);
            timeAnnounceIntent.putExtra("alarmVolumeCrescendoSwitch", alarmVolumeCrescendoSwitch);

            timeAnnounceIntent.putExtra("preAlertAlarmSwitch", preAlertAlarmSwitch);
            timeAnnounceIntent.putExtra("alarmTitle", alarmTitle);

            timeAnnounceIntent.putExtra("listDaysOfWeekClicked", listDaysOfWeekClicked);
            timeAnnounceIntent.putExtra("listDaysOfMonthClicked", listDaysOfMonthClicked);
            timeAnnounceIntent.putExtra("listMonthsOfYearClicked", listMonthsOfYearClicked);

            timeAnnounceIntent.putExtra("repeatingAlarmType", repeatingAlarmType);
            timeAnnounceIntent.putExtra("manual_repeating_alarm_counter", manualRepeatingAlarmCounter);
            timeAnnounceIntent.putExtra("manual_repeating_alarm_unit", manualRepeatingAlarmUnit);
            timeAnnounceIntent.putExtra("untilADate_time", untilADateTime);


            // Started with plain startService. The wakelock taken by the receiver is released only
            // at the end of onHandleIntent, so it also covers the 30-second sleep below.
            startService(timeAnnounceIntent);
            time_announce_flag = true;//Putting true so the service sleeps for 30 seconds below
            // and stays alive while the time is announced
        }
        else if(sms_flag) {

            smsIntent.putExtra("voiceSummarySwitch", voiceSummarySwitch);

            smsIntent.putExtra("input", input);

            smsIntent.putExtra("addedAlarmTime", addedAlarmTime);
            smsIntent.putExtra("timeNextOccurence", timeNextOccurence);

            smsIntent.putExtra("originalDayOfMonth", originalDayOfMonth);

            smsIntent.putExtra("selectedRingtoneType", selectedRingtoneType);
            smsIntent.putExtra("selectedRingtoneUri", selectedRingtoneUri);

            smsIntent.putExtra("criticalityLevel", criticalityLevel);

            smsIntent.putExtra("category", category);

            smsIntent.putExtra("maxAlarmVolume", maxAlarmVolume);
            smsIntent.putExtra("maxAlarmVolumeSwitch", maxAlarmVolumeSwitch);

            smsIntent.putExtra("alarmSnooze", alarmSnooze);
            smsIntent.putExtra("alarmSnoozeSwitch", alarmSnoozeSwitch);

            smsIntent.putExtra("alarmVibrateSwitch", alarmVibrateSwitch);

            smsIntent.putExtra("unattendedAlarmsType", unattendedAlarmsType);
            smsIntent.putExtra("unattendedAlarms_autoSnoozeLevel", unattendedAlarmsAutoSnoozeLevel);
            smsIntent.putExtra("unattendedAlarms_autoDismissLevel", unattendedAlarmsAutoDismissLevel);

            smsIntent.putExtra("alarmVolumeCrescendo", alarmVolumeCrescendo);
            smsIntent.putExtra("alarmVolumeCrescendoSwitch", alarmVolumeCrescendoSwitch);

            smsIntent.putExtra("preAlertAlarmSwitch", preAlertAlarmSwitch);
            smsIntent.putExtra("alarmTitle", alarmTitle);

            smsIntent.putExtra("listDaysOfWeekClicked", listDaysOfWeekClicked);
            smsIntent.putExtra("listDaysOfMonthClicked", listDaysOfMonthClicked);
            smsIntent.putExtra("listMonthsOfYearClicked", listMonthsOfYearClicked);

            smsIntent.putExtra("repeatingAlarmType", repeatingAlarmType);
            smsIntent.putExtra("manual_repeating_alarm_counter", manualRepeatingAlarmCounter);
            smsIntent.putExtra("manual_repeating_alarm_unit", manualRepeatingAlarmUnit);
            smsIntent.putExtra("untilADate_time", untilADateTime);


            startService(smsIntent);

        }
        else
        {
            // triggeredIntent is changed inside this call as well, because buildContentIntent adds
            // a notification id extra to it.
            showAlarmNotification(this, triggeredIntent);
        }

        Log.d("completedTriggere - ", String.valueOf(triggerCompleted));

        boolean speakingAlarmFlag =
                category != null && "SPEAKING ALARM".equals(category);

        Log.d("Reached - compTrigAct", String.valueOf(triggerCompleted));

        int no_of_sec = 0;
        Log.d("Reached - no_of_sec = ", String.valueOf(no_of_sec));
        // This loop polls once per second. It exits when the activity sends 6699 or 7799, or on
        // Android Q and later when this alarm's notification is still up a minute on: opening the
        // screen cancels it, so no screen is there to reply.
        if(!time_announce_flag){
            //wait until the triggered activity reports completion or a stop is requested
            while (!triggerCompleted) {
                try {
                    long mega_current_time_millis = System.currentTimeMillis();

                    long notificationSecondTimeDifference =
                            (mega_current_time_millis - startTimeMillis) / 1000;

                    NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && notificationSecondTimeDifference >= 60) {
                        // getActiveNotifications returns only this app's notifications, and the id
                        // compared is the one showAlarmNotification posted under, taken from the
                        // same alarmId extra.
                        for (StatusBarNotification shown : notificationManager.getActiveNotifications()) {
                            // The |= keeps the flag true once any matching notification has been
                            // seen.
                            stopRequested |= shown.getId() == alarmId;
                        }
                    }
                    // Checked before sleeping, so a stop request ends the wait within about one
                    // second.
                    if (stopRequested) {
                        break;
                    }

                    Thread.sleep(1000);// wait for  (1 sec)

                } catch (InterruptedException ex) {
                    // An interrupt only cuts short this pass; the loop carries on until a flag
                    // ends it.
                    ex.printStackTrace();
                }
            }
        }
        else{
            //sleep for 30 seconds
            try {

                // The announce route ignores messageHandler and holds for a fixed 30 seconds
                // whatever the other service is doing.
                Thread.sleep(30000);// wait for (30 seconds)

            } catch (InterruptedException ex) {
                ex.printStackTrace();
            }
        }


        // stopService stops TimeAnnounceService if it is still running once the 30 seconds are up.
        if (time_announce_flag &&
                timeAnnounceIntent != null) {
            stopService(timeAnnounceIntent);
        }

        if (sms_flag &&
                smsIntent != null) {
            stopService(smsIntent);
        }

        //getting Alarm Id of Alarm to cancel
        int alarmId = (int) intent.getExtras().getInt("alarmId");

        // PendingIntent matching ignores extras, so this bare intent matches an existing broadcast
        // for this receiver that has the same request code.
        Intent intentWakeful = new Intent(this, WakefulBCastReceiverTriggeredActivity.class);

        // NO_CREATE only looks it up: UPDATE_CURRENT would empty the extras of the reminder's next
        // alarm, set again under the same request code
        PendingIntent pendingIntent = PendingIntent.getBroadcast(this, alarmId,
                intentWakeful, PendingIntent.FLAG_NO_CREATE | PendingIntent.FLAG_IMMUTABLE);

        AlarmManager alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);

        //releasing the wakelock taken by WakefulBCastReceiverTriggeredActivity
        WakefulBCastReceiverTriggeredActivity.completeWakefulIntent(intent);

        Log.d("Canceling alarm id - ", String.valueOf(alarmId));

        // The same instance may handle the next queued intent; if the flags were left true, that
        // intent's wait loop would end at once.
        triggerCompleted = false;
        stopRequested = false;

    }

    /**
     * On Q and later, posts a high-importance notification whose full-screen intent opens the
     * alarm screen; below Q, starts the screen directly from the given intent.
     */
    private void showAlarmNotification(Context context, Intent intent){

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {

            //Getting ringtone path to ringtoneUri
            ringtoneUri = resolveRingtoneUri();

            // Overwrites the fields with values from triggeredIntent, which carries the same
            // values read in onHandleIntent; missing keys would give 0 and true.
            alarmVolumeCrescendo = intent.getIntExtra("alarmVolumeCrescendo", 0);
            alarmVolumeCrescendoSwitch = intent.getBooleanExtra("alarmVolumeCrescendoSwitch", true);

            // Begin creating a notification
            NotificationManager notifyManager = (NotificationManager) context.getSystemService
                    (Context.NOTIFICATION_SERVICE);

            // Used as the channel sound only when maxAlarmVolumeSwitch is on; otherwise setSound
            // is never called and the channel keeps its default sound.
            Uri sound = ringtoneUri;
            AudioAttributes audioAttributes = new AudioAttributes.Builder()
                    .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                    .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                    .build();

            String packageName = context.getPackageName();
            // The channel id is the package name followed by alarmId and a mark for each of the
            // vibrate and max-volume switches that is on. For example, package "a.b" with alarmId 12
            // and both switches off gives "a.b12".
            String channelId = packageName + alarmId
                    + (alarmVibrateSwitch ? "v" : "") + (maxAlarmVolumeSwitch ? "s" : "");

            // Decided from channelId, which begins with the package name, so a package name
            // containing pro gives the PRO label.
            String channelName = channelId.contains("pro") ? "Schedule phone calls PRO service" :
                    "Schedule phone calls FREE service";

            // Stays empty, giving an empty title, unless the category is PHONE CALL or EMAIL.
            String callLabelString = "";

            assert notifyManager != null;

            //the channel is deleted and recreated for every alarm
            notifyManager.deleteNotificationChannel(channelId);

            // A channel's sound and vibration are fixed once it is created. Each combination of
            // switches has its own channel id, so the current switches take effect for this alarm.
            if (notifyManager.getNotificationChannel(channelId) == null) {
                NotificationChannel defaultChannel = new NotificationChannel(
                        channelId, channelName, NotificationManager.IMPORTANCE_HIGH);

                defaultChannel.enableLights(true);

                if(alarmVibrateSwitch) {//add vibration if vibrate switch is on
                    defaultChannel.enableVibration(true);
                }
                if(maxAlarmVolumeSwitch) {//add ringtone sound if max volume switch is on
                    defaultChannel.setSound(sound, audioAttributes);
                }

                notifyManager.createNotificationChannel(defaultChannel);
            }

            // On Q and later the channel decides how the notification alerts, so the priority,
            // vibration and light settings on this builder do not override it.
            NotificationCompat.Builder builder=new NotificationCompat.Builder(context, channelId);

            // Falls back to 0 only if alarmId is missing. This is the id the wait loop looks for
            // among active notifications.
            int notificationIdreceived = intent.getIntExtra("alarmId", 0);

            if ("PHONE CALL".equals(intent.getStringExtra("category"))){
                callLabelString = context.getString(R.string.notification_content_title);
            }
            else if ("EMAIL".equals(intent.getStringExtra("category"))){
                callLabelString = context.getString(R.string.notification_content_title_email);

            }

            // 1. Build the notification to display to users
            builder=builder.setSmallIcon(R.drawable.notification_dismiss_service_48dp)
                    .setContentTitle(callLabelString)//notification title
                    .setContentText("Click or tap to view reminder screen")
                    .setPriority(NotificationCompat.PRIORITY_HIGH)
                    .setCategory("call")
                    .setFullScreenIntent(buildContentIntent(notificationIdreceived,
                            context, intent), true)
                    .setVibrate(new long[]{1000, 1000, 1000, 1000, 1000})
                    .setLights(Color.RED, 3000, 3000)
                    .setColor(ContextCompat.getColor(context,
                            R.color.color_alert_dialog_bg_buttons))
                    .setAutoCancel(true)
                    .setOngoing(true);

            // 2. Build the notification object.
            Notification mBuilder = builder.build();
            // An ongoing notification cannot be swiped away, which keeps it active for the
            // 60-second check in onHandleIntent until it is tapped.
            mBuilder.flags |= Notification.FLAG_ONGOING_EVENT;

            // 3. Deliver the notification.
            notifyManager.notify(notificationIdreceived, mBuilder);

        }else{
            // triggeredIntent already carries FLAG_ACTIVITY_NEW_TASK. No notification is posted
            // here, so below Q only a message from the screen ends the wait in onHandleIntent.
            startActivity(intent);
        }


    }

    /**
     * Adds the notification id under a key chosen by whether the package name contains pro, then
     * wraps the intent for the full-screen notification. Every alarm targets the same activity
     * with request code 0, so they share one PendingIntent, and FLAG_UPDATE_CURRENT replaces its
     * extras with this alarm's.
     */
    private PendingIntent buildContentIntent(int notificationId, Context context, Intent intent) {
        String packageName = context.getPackageName();

        // modify notificationId
        if (packageName.contains("pro")) {
            intent.putExtra("com.example.vendor.phoneCallReminderPlanner.pro.notificationId", notificationId);
        } else {
            intent.putExtra("com.example.vendor.phoneCallReminderPlanner.free.notificationId", notificationId);
        }

        return PendingIntent.getActivity(context,
                0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    //Handler to receive messages from the triggered activity: arg1 6699 marks the trigger
    // as completed, 7799 requests a stop.
    Handler messageHandler = new Handler() {

        // new Handler() binds to the looper of the thread that constructs this service, not to the
        // IntentService worker. So these flags are written there while onHandleIntent's loop reads
        // them on the worker thread.
        @Override
        public void handleMessage(Message msg) {

            // The two checks are independent, and any other arg1 value is ignored.
            if (msg.arg1 == 6699) {
                triggerCompleted = true;
            }
            if (msg.arg1 == 7799) {
                stopRequested = true;
            }
        }
    };

//audio resource
private void findRingtoneInManager(RingtoneManager rm) {
    // The cursor lists the sounds of the type set on rm. The loop visits every row and only
    // records whether some URI equals ringtoneUri, which stays unchanged when one does.
    Cursor cursor = rm.getCursor();

    boolean foundSettingsUri = false;
    while (cursor.moveToNext()) {

        Uri uri = rm.getRingtoneUri(cursor.getPosition());

        if (ringtoneUri.equals(uri)) {
            foundSettingsUri = true;
        }
    }

    // With no match, ringtoneUri becomes the bundled music_box resource; for example, a missing
    // selection parsed as a single-space URI matches no listed content URI and ends here.
    if (! foundSettingsUri) {
        getDefaultUri(this);
    }
}

    //audio resource
    private void findRingtoneInMediaStore() {
        // Searches external audio files for a DATA path equal to ringtonePath. The caller has
        // already set ringtoneUri from that path, and it is kept on a match.
        ContentResolver cr = getContentResolver();
        Cursor cursor = null;

        boolean foundSettingsUri = false;

        Uri  MEDIA_EXTERNAL_CONTENT_URI = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;

        // DISPLAY_NAME is fetched, but only DATA is compared.
        String[] projection = { MediaStore.Audio.Media.DISPLAY_NAME, MediaStore.Audio.Media.DATA};
        String selection = null;
        String[] selectionArgs = null;
        String sortOrder = "LOWER(" + MediaStore.Audio.Media.TITLE + ") ASC";

        cursor = cr.query(
                MEDIA_EXTERNAL_CONTENT_URI,
                projection,
                selection,
                selectionArgs,
                sortOrder);

        // A null cursor or an empty result counts as not found and leads to the default sound.
        if (cursor != null && cursor.getCount() > 0) {
            while (cursor.moveToNext()) {

                final String data = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DATA));

                if (ringtonePath.equals(data)) {
                    foundSettingsUri = true;
                }
            }
        }
        if (cursor != null) {
            cursor.close();
        }
        if (!foundSettingsUri) {
            getDefaultUri(this);
        }
    }

    /**
     * Sets ringtoneUri to an android.resource URI for raw/music_box in this package; the callers
     * rely on the field being set, not on the returned value.
     */
    private Uri getDefaultUri(AlarmNotificationService main){
        ringtoneUri = Uri.parse(ContentResolver.SCHEME_ANDROID_RESOURCE + "://"
                + main.getPackageName() + "/raw/music_box");

        return ringtoneUri;
    }


    /**
     * Chooses the lookup by selectedRingtoneType: 1 checks ringtones, 2 alarm sounds and 3 media
     * store files. Any other value returns ringtoneUri unchanged from before.
     */
    private Uri resolveRingtoneUri() {
        RingtoneManager rm = new RingtoneManager(this);
        if(selectedRingtoneType==1){

            // A missing selection becomes a single-space URI, so the lookup still runs and then
            // falls back to the default sound.
            ringtoneUri = selectedRingtoneUri != null?
                    Uri.parse(selectedRingtoneUri) : Uri.parse(" ");

            rm.setType(RingtoneManager.TYPE_RINGTONE);

            findRingtoneInManager(rm);

        }else if(selectedRingtoneType == 2){//looked up among alarm sounds

            ringtoneUri = selectedRingtoneUri != null?
                    Uri.parse(selectedRingtoneUri) : Uri.parse(" ");

            rm.setType(RingtoneManager.TYPE_ALARM);

            findRingtoneInManager(rm);

        }else if(selectedRingtoneType == 3){//looked up among media store audio files

            ringtonePath = selectedRingtoneUri != null?
                    selectedRingtoneUri : " ";

            // Type 3 holds a file path rather than a content URI. Parsed as it is, this is the
            // sound used when the path is found in the media store.
            ringtoneUri = Uri.parse(ringtonePath);

            findRingtoneInMediaStore();

        }
        return ringtoneUri;
    }
}
