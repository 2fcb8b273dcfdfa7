package com.example.gauravchauhan.phoneCallReminderPlanner.Activity;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.speech.tts.TextToSpeech;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.widget.ArrayAdapter;
import android.widget.RemoteViews;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import com.example.gauravchauhan.phoneCallReminderPlanner.Widgets.HomeScreenWidget;
import com.example.gauravchauhan.phoneCallReminderPlanner.callback.AddAlarmFragment;
import com.example.gauravchauhan.phoneCallReminderPlanner.callback.ReminderSource;
import com.example.gauravchauhan.phoneCallReminderPlanner.callback.SnoozeListener;
import com.example.gauravchauhan.phoneCallReminderPlanner.callback.ListLoadListener;
import com.example.gauravchauhan.phoneCallReminderPlanner.callback.DayListener;
import com.example.gauravchauhan.phoneCallReminderPlanner.callback.ContactListener;
import com.example.gauravchauhan.phoneCallReminderPlanner.callback.DismissListener;
import com.example.gauravchauhan.phoneCallReminderPlanner.callback.ReminderAddListener;
import com.example.gauravchauhan.phoneCallReminderPlanner.callback.ReminderUpdateListener;
import com.example.gauravchauhan.phoneCallReminderPlanner.callback.ReminderCopyListener;
import com.example.gauravchauhan.phoneCallReminderPlanner.callback.ReminderChangeListener;
import com.example.gauravchauhan.phoneCallReminderPlanner.callback.ReminderMoveListener;
import com.example.gauravchauhan.phoneCallReminderPlanner.callback.ToggleListener;
import com.example.gauravchauhan.phoneCallReminderPlanner.callback.Archivable;
import com.example.gauravchauhan.phoneCallReminderPlanner.callback.Dismissable;
import com.example.gauravchauhan.phoneCallReminderPlanner.callback.Selectable;
import com.example.gauravchauhan.phoneCallReminderPlanner.model.ReminderRecord;
import com.google.android.gms.ads.AdView;
import io.realm.s;
import io.realm.t;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;

public class MainActivity extends AppCompatActivity
        implements
        ReminderSource,
        SnoozeListener,
        ListLoadListener,
        ToggleListener,
        ReminderAddListener,
        ReminderUpdateListener,
        ReminderCopyListener,
        ReminderChangeListener,
        ReminderMoveListener,
        DayListener,
        ContactListener,
        DismissListener,
        Archivable,
        Dismissable,
        Selectable {

    AdView adView;
    TextView titleText;
    Animation animation;
    private ArrayAdapter<String> listAdapter2, categoryAdapter;
    private TextToSpeech textToSpeech;
    private TextView statusText, summaryText;

    boolean flagK = false, flagL = true, flagM = false, flagN = false;
    private ArrayList<String> namesList = new ArrayList<>();
    private ArrayList<String> messages = new ArrayList<>();

    /**
     * Any touch marks the filter as set. Returning false leaves the event unconsumed, so the view
     * still handles the touch normally.
     */
    private View.OnTouchListener firstTouchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            isFilterSet = true;
            return false;
        }
    };

    public void restartApp() {
        Intent mStartActivity = getPackageManager().getLaunchIntentForPackage(this.getPackageName());
        mStartActivity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, mStartActivity, 0);
        AlarmManager alarmManager = (AlarmManager) this.getSystemService(Context.ALARM_SERVICE);
        long schedule = System.currentTimeMillis() + 100;
        int apiVersion = Build.VERSION.SDK_INT;
        // Before API 19 plain set() fires on time. From 19 it may be batched and delayed, so
        // setExact() is used. From 23 setExactAndAllowWhileIdle() also fires while the device is
        // in Doze.
        if (apiVersion < 19) {
            alarmManager.set(AlarmManager.RTC, schedule, pendingIntent);
        } else if (19 <= apiVersion && apiVersion < 23) {
            alarmManager.setExact(AlarmManager.RTC, schedule, pendingIntent);
        } else if (apiVersion >= 23) {
            alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC, schedule, pendingIntent);
        }
        // The launch alarm must be registered before the process is killed here; exiting first
        // would leave nothing to start the app again about 100 ms later.
        System.exit(0);
    }

    // A day name paired with its position in the week, sortable by position
    public class LabeledPosition implements Comparable {
        String label;
        int position;

        public LabeledPosition(String label, int position) {
            this.label = label;
            this.position = position;
        }

        public String getLabel() {
            return label;
        }

        /**
         * Orders ascending by position only; the label plays no part. Equal positions compare as
         * 0, so Collections.sort, being stable, keeps their input order.
         */
        public int compareByPosition(MainActivity.LabeledPosition x) {
            if (this.position < x.position)
                return -1;
            if (this.position > x.position)
                return 1;
            return 0;
        }

        @Override
        public int compareTo(Object o) {
            // Throws ClassCastException if compared with anything but another LabeledPosition.
            return compareByPosition((MainActivity.LabeledPosition) o);
        }
    }

    // A day of the month paired with its position, sortable by position
    public class SpannedTextItem implements Comparable {

        SpannableStringBuilder text;
        int position;

        public SpannedTextItem(SpannableStringBuilder text, int position) {
            this.text = text;
            this.position = position;
        }

        public SpannableStringBuilder getText() {
            return this.text;
        }

        /**
         * Same ascending-by-position ordering as LabeledPosition; the spanned text is ignored.
         */
        public int compareByPosition(MainActivity.SpannedTextItem x) {
            if (this.position < x.position)
                return -1;
            if (this.position > x.position)
                return 1;
            return 0;
        }

        @Override
        public int compareTo(Object o) {
            return compareByPosition((MainActivity.SpannedTextItem) o);
        }

    }

    // A month name paired with its position in the year, sortable by position
    public class SpannedSortItem implements Comparable {

        SpannableStringBuilder text;
        int position;

        public SpannedSortItem(SpannableStringBuilder text, int position) {
            this.text = text;
            this.position = position;
        }

        public SpannableStringBuilder getText() {
            return this.text;
        }

        /**
         * Ascending by month position; the text is ignored, so ties keep their input order.
         */
        public int compareByPosition(MainActivity.SpannedSortItem x) {
            if (this.position < x.position)
                return -1;
            if (this.position > x.position)
                return 1;
            return 0;
        }

        @Override
        public int compareTo(Object o) {
            return compareByPosition((MainActivity.SpannedSortItem) o);
        }


    }

    public static void updateWidget(Context context, int i) {
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
        RemoteViews remoteViews = new RemoteViews(context.getPackageName(),
                com.mobitronix.gauravchauhan.phoneCallReminderPlanner.free.R.layout.widget_layout);
        ComponentName watchWidget = new ComponentName(context, HomeScreenWidget.class);


        Intent intent = null;
        // While the check passes, a widget tap opens QuickAlarmActivity. Otherwise it opens
        // MainActivity with the "widgetLapsed" extra. The extras let the target tell which case
        // applied.
        if (AlarmTriggeredActivity.isFeatureWithinLimit(context,14)){
            intent = new Intent(context, QuickAlarmActivity.class);
            intent.putExtra("directedFromWidget", "yes");
        }else{

            intent = new Intent(context, MainActivity.class);
            intent.putExtra("widgetLapsed","yes");
        }
        // NEW_TASK is required because the widget starts the activity from outside an activity
        // context. CLEAR_TASK removes whatever task the app already had, so the chosen screen
        // becomes the only one.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK |
                Intent.FLAG_ACTIVITY_NEW_TASK);
        PendingIntent button2 = PendingIntent.getActivity(context, 0, intent, 0);
        remoteViews.setOnClickPendingIntent(
                com.mobitronix.gauravchauhan.phoneCallReminderPlanner.free.R.id.imageButton_phoneCall_widget, button2);
        appWidgetManager.updateAppWidget(watchWidget, remoteViews);
    }

    private String getDeviceInstructions() {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        // "Not checked" is returned when the preference has never been written.
        String string_deviceInstructions = prefs.getString("device_instructions", "Not checked");
        return string_deviceInstructions;
    }

    /**
     * Matches case-insensitively as substrings, and the first match in this order wins. For
     * example "HUAWEI" gives 4, and an unlisted maker gives 0.
     */
    private int getManufacturerCode() {

        String devManufacturer = Build.MANUFACTURER;
        int manufacturerCode = 0;
        if (devManufacturer.toLowerCase().contains("samsung")) {
            manufacturerCode = 1;
        } else if (devManufacturer.toLowerCase().contains("xiaomi")) {
            manufacturerCode = 2;
        } else if (devManufacturer.toLowerCase().contains("asus")) {
            manufacturerCode = 3;
        } else if (devManufacturer.toLowerCase().contains("huawei")) {
            manufacturerCode = 4;
        } else if (devManufacturer.toLowerCase().contains("oppo")) {
            manufacturerCode = 5;
        } else if (devManufacturer.toLowerCase().contains("vivo")) {
            manufacturerCode = 6;
        } else if (devManufacturer.toLowerCase().contains("htc")) {
            manufacturerCode = 7;
        } else if (devManufacturer.toLowerCase().contains("sony")) {
            manufacturerCode = 8;
        }
        return manufacturerCode;
    }

    /**
     * The context must be an Activity, or the cast throws. Returns {width, height} in pixels of
     * the default display in its current orientation.
     */
    public static int[] getScreenSize(Context context) {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        WindowManager wm = (WindowManager) ((Activity) context).getWindowManager();
        wm.getDefaultDisplay().getMetrics(displayMetrics);
        return new int[]{displayMetrics.widthPixels, displayMetrics.heightPixels};
    }

    private void speakDailySummary() {

        // The HashMap feeds the pre-Lollipop speak overloads and the Bundle feeds the API 21+
        // overloads. Both name STREAM_MUSIC, so the summary follows media volume on either path.
        HashMap<String, String> hashMap = new HashMap<String, String>();
        hashMap.put(TextToSpeech.Engine.KEY_PARAM_STREAM, String.valueOf(AudioManager.STREAM_MUSIC));

        Bundle btsBundle = new Bundle();
        btsBundle.putInt(TextToSpeech.Engine.KEY_PARAM_STREAM, AudioManager.STREAM_MUSIC);
        long mondayMorning = Calendar.getInstance().getTimeInMillis();
        // The window runs from the current instant to 23:59:59 of today. Reminders from earlier
        // today are outside it, and milliseconds are left as taken from now.
        Calendar calTodayEndIn = Calendar.getInstance();
        calTodayEndIn.set(Calendar.HOUR_OF_DAY, 23);
        calTodayEndIn.set(Calendar.MINUTE, 59);
        calTodayEndIn.set(Calendar.SECOND, 59);
        long endDayToday = calTodayEndIn.getTimeInMillis();

        s<ReminderRecord> reminders;
        reminders = io.realm.j.k()
                .a(ReminderRecord.class)
                .b("input", "!$&)@%*#^(SettingsRow")
                .b("input", "!$&)@%*#^(sortFilterRow")
                .b("completed", 1)
                .b("dismissed_vacationMode", 1)
                .a("dateScheduled", mondayMorning, endDayToday)
                .b("category", "ANNOUNCE TIME")
                .b("category", "SPEAKING ALARM")
                .a("dateScheduled", t.ASCENDING);

        // QUEUE_FLUSH drops anything still queued on the engine from an earlier summary. Every
        // later call uses QUEUE_ADD, so the summary plays strictly in the order it is queued
        // below.
        String testText1 = "  ";
        speakTextFlush(testText1, hashMap, btsBundle);
        //greeting
        Calendar cal = Calendar.getInstance();
        int hour = cal.get(Calendar.HOUR_OF_DAY);

        // The four ranges cover every hour from 0 to 23 with no overlap: morning 0–11, afternoon
        // 12–15, evening 16–20, night 21–23.
        if (hour >= 0 && hour < 12) {
            //you're in the morning

            playSilence(1000);
            String text = "Good Morning";
            speakText(text, hashMap, btsBundle);
            playSilence(500);
        } else if (hour >= 12 && hour < 16) {
            //you're in the afternoon

            playSilence(1000);
            String text = "Good Afternoon";
            speakText(text, hashMap, btsBundle);
            playSilence(500);
        } else if (hour >= 16 && hour < 21) {
            //you're in the evening
            playSilence(1000);
            String text = "Good Evening";
            speakText(text, hashMap, btsBundle);
            playSilence(500);
        } else if (hour >= 21 && hour < 24) {

            //you're in the night
            playSilence(1000);
            String text = "Good Night";
            speakText(text, hashMap, btsBundle);
            playSilence(500);
        }
        // "h", "m" and "a" give the unpadded 12-hour hour, the unpadded minute and the am/pm
        // marker in the default locale, which is the form toSpokenMinutes expects.
        DateFormat dateFormatHour = new SimpleDateFormat("h");
        DateFormat dateFormatMinute = new SimpleDateFormat("m");
        DateFormat dateFormatIna2 = new SimpleDateFormat("a");
        long dateMillis = cal.getTimeInMillis();
        String strHour = dateFormatHour.format(dateMillis);
        String strMinute = dateFormatMinute.format(dateMillis);
        String strIna2 = dateFormatIna2.format(dateMillis);
        strMinute = toSpokenMinutes(strMinute);
        playSilence(500);
        String text = "Current time is " + strHour + " " + strMinute + " " + strIna2 + ".";
        speakText(text, hashMap, btsBundle);

        int count = 0;

        // The count stays 0 when the query gives null. In that case neither pending-task sentence
        // is spoken.
        if (reminders != null) count = reminders.size();

        if (reminders != null && count > 0) {
            playSilence(700);
            String text3 = "You have " + count + " pending tasks today   ... ";
            speakText(text3, hashMap, btsBundle);
        } else if (reminders != null && count == 0) {
            playSilence(700);
            String text4 = "You do not have pending tasks today   ... ";
            speakText(text4, hashMap, btsBundle);
        }
        playSilence(1000);
        int r= 0;
        if (reminders != null) {
            for (int i = 0; i < reminders.size(); i++) {
                playEarcon("[tone]", btsBundle, hashMap);
                r++;
                String strReminderNumber = "Number" + " " + r;
                String strGreetings = "";
                // A reminder is numbered aloud only when more than one is pending, so a single
                // reminder starts straight with its time.
                if (reminders.size()>1) {
                    speakText(strReminderNumber, hashMap, btsBundle);
                }

                DateFormat dateFormatHour3 = new SimpleDateFormat("h");
                DateFormat dateFormatMinute3 = new SimpleDateFormat("m");
                DateFormat dateFormatIna3 = new SimpleDateFormat("a");
                long dateMillis3 = reminders.a(i).getDateScheduled();
                String title3 = reminders.a(i).getTitle();
                String repeatSchedule3 = reminders.a(i).getRepeatCategory();
                String strHour3 = dateFormatHour3.format(dateMillis3);
                String strMinute3 = dateFormatMinute3.format(dateMillis3);
                String strIna3 = dateFormatIna3.format(dateMillis3);
                String strMinuteRsearch3 = toSpokenMinutes(strMinute3);
                String text3 = "At " + strHour3 + " " + strMinuteRsearch3 + " " + strIna3 + " .";
                 playSilence(700);
                speakText(text3, hashMap, btsBundle);
                 playSilence(700);
                // strGreetings ends up holding the spoken time when the title is null or empty,
                // and the title otherwise. The "Manual" case speaks it as a fallback when no
                // interval text can be built.
                if (title3 == null || "".equals(title3)) {
                    strGreetings = strGreetings + text3;
                } else {
                    speakText("Task title", hashMap, btsBundle);
                    playSilence(250);
                    strGreetings = title3;
                    speakText(title3, hashMap, btsBundle);
                    playSilence(700);
                }
                if (repeatSchedule3!=null) {

                    // Categories not listed here, including any unknown value, get no repeat
                    // sentence.
                    switch (repeatSchedule3) {
                        case "HourlyAlarm":

                            String text4 = " This " + " task repeats Hourly";
                            speakText(text4, hashMap, btsBundle);
                            playSilence(1200);
                            break;
                        case "DailyAlarm":

                            String text5 = " This " + " task repeats Daily";
                            speakText(text5, hashMap, btsBundle);
                            playSilence(1200);
                            break;
                        case "WeeklyAlarm":
                            String text6 = " This " + " task repeats Weekly";
                            speakText(text6, hashMap, btsBundle);
                            playSilence(1200);
                            break;
                        case "MonthlyAlarm":
                            String text7 = " This " + " task repeats Monthly";
                            speakText(text7, hashMap, btsBundle);
                             playSilence(1200);
                            break;
                        case "YearlyAlarm":
                            String text8 = " This " + " task repeats Yearly";
                            speakText(text8, hashMap, btsBundle);
                             playSilence(1200);
                            break;
                        case "DaysOfWeek":

                            String strDaysOfWeek = formatDaysOfWeek(reminders.a(i));

                            String text920 = " This " + " task repeats on";
                            speakText(text920, hashMap, btsBundle);

                            // formatDaysOfWeek ends with a trailing space, and split drops that
                            // trailing empty token. For "Mon Wed Fri " this speaks "Mon", "Wed", "
                            // and Fri". A single day is spoken without "and" because j is 0.
                            ArrayList<String> daysOfWeek = new ArrayList<String>(Arrays.asList(strDaysOfWeek.split(" ")));
                            for (int j = 0; j < daysOfWeek.size(); j++) {

                                if (j >= daysOfWeek.size() - 1 && j != 0) {
                                    String text9 = " and " + daysOfWeek.get(j);
                                    speakText(text9, hashMap, btsBundle);
                                    playSilence(200);
                                } else {
                                    String text9 = daysOfWeek.get(j);
                                    speakText(text9, hashMap, btsBundle);
                                    playSilence(200);
                                }
                            }
                            String text9 = " of every week";
                            speakText(text9, hashMap, btsBundle);

                            break;
                        case "DaysOfMonth":

                            // formatDaysOfMonth speaks the days itself while it builds its text,
                            // so its return value is not needed here.
                            formatDaysOfMonth(reminders.a(i), hashMap, btsBundle);
                            break;
                        case "MonthsOfYear":

                            String strMonthsOfYear = formatMonthsOfYear(reminders.a(i));
                            String text21 = " This " + " task repeats "+strMonthsOfYear;
                            speakText(text21, hashMap, btsBundle);
                            break;
                        case "Manual":

                            String repeatNewInterval  = formatRepeatInterval(reminders.a(i));
                            if (!"".equals(repeatNewInterval)) {

                                String text10 = " This " + " task repeats " + repeatNewInterval;
                                speakText(text10, hashMap, btsBundle);
                            }else{
                                speakText(strGreetings, hashMap, btsBundle);
                            }


                            break;
                    }
                }
            }
        }
        // The final "Have a nice day" carries the utterance id "endOfVoiceSummary" so progress
        // callbacks can tell when the whole summary has finished. On API 21+ the id is taken from
        // the last argument of speak(), not from the bundle.
        hashMap.put(TextToSpeech.Engine.KEY_PARAM_UTTERANCE_ID, "endOfVoiceSummary");
        btsBundle.putString(TextToSpeech.Engine.KEY_PARAM_UTTERANCE_ID, "");
        playEarcon("[tone]", btsBundle, hashMap);
        String text40 = "Have a nice day";
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            textToSpeech.speak(text40, TextToSpeech.QUEUE_ADD, btsBundle, "endOfVoiceSummary");
        } else {
            textToSpeech.speak(text40, TextToSpeech.QUEUE_ADD, hashMap);
        }
    }

    /**
     * Queues behind earlier speech with no utterance id, so only the final sentence of the summary
     * reports its own completion.
     */
    private void speakText(String text, HashMap<String, String> hashMap, Bundle bundle) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            textToSpeech.speak(text, TextToSpeech.QUEUE_ADD, bundle, null);
        } else {
            textToSpeech.speak(text, TextToSpeech.QUEUE_ADD, hashMap);
        }
    }

    private void speakTextFlush(String text, HashMap<String, String> hashMap, Bundle bundle) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            textToSpeech.speak(text, TextToSpeech.QUEUE_FLUSH, bundle, null);
        } else {
            textToSpeech.speak(text, TextToSpeech.QUEUE_FLUSH, null);
        }
    }
    /**
     * The duration is in milliseconds, and the silence is queued after whatever is already
     * pending.
     */
    private void playSilence(long dura) {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            textToSpeech.playSilentUtterance(dura, TextToSpeech.QUEUE_ADD, null);
        } else {
            textToSpeech.playSilence(dura, TextToSpeech.QUEUE_ADD, null);
        }
    }
    private void playEarcon(String earcon, Bundle bundle, HashMap<String, String> hashMap) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            textToSpeech.playEarcon(earcon, TextToSpeech.QUEUE_ADD, bundle, null);
        } else {
            textToSpeech.playEarcon(earcon,TextToSpeech.QUEUE_ADD,null);
        }
    }

    /**
     * Expects the unpadded output of the "m" pattern. "0" becomes "o clock" and "1" to "9" become
     * "o1" to "o9", so 9:05 PM is spoken as "9 o5 PM". Values 10 to 59 pass through unchanged, and
     * a padded "05" would not match any case.
     */
    private String toSpokenMinutes(String strMinute) {
         switch (strMinute) {
            case "0":
                strMinute = "o clock";
                break;
            case "1":
                strMinute = "o1";
                break;
            case "2":
                strMinute = "o2";
                break;
            case "3":
                strMinute = "o3";
                break;
            case "4":
                strMinute = "o4";
                break;
            case "5":
                strMinute = "o5";
                break;
            case "6":
                strMinute = "o6";
                break;
            case "7":
                strMinute = "o7";
                break;
            case "8":
                strMinute = "o8";
                break;
            case "9":
                strMinute = "o9";
                break;

        }

        return strMinute;
    }

    /**
     * Splits the stored comma list without trimming, orders the entries by
     * AddAlarmFragment.getDayOfWeekPosition and joins them with single spaces. The result always
     * ends in a space, and an empty stored string yields a single empty entry.
     */
    private String formatDaysOfWeek(ReminderRecord rem) {
        String strDaysOfWeek = rem.getDaysOfWeek();
        ArrayList<String> daysOfWeek = new ArrayList<String>(Arrays.asList(strDaysOfWeek.split(",")));
        ArrayList<MainActivity.LabeledPosition> aDayOfWeek = new ArrayList<MainActivity.LabeledPosition>();

        for (int i = 0; i < daysOfWeek.size(); i++) {
            String tmp = daysOfWeek.get(i).toString();
            int position;
            position = AddAlarmFragment.getDayOfWeekPosition(tmp);
            aDayOfWeek.add(new MainActivity.LabeledPosition(tmp, position));
        }
        Collections.sort(aDayOfWeek);

        String daysBold = "";
        for (int j = 0; j < aDayOfWeek.size(); j++) {

            daysBold += aDayOfWeek.get(j).getLabel() + " ";
        }

        return daysBold;

    }
    /**
     * Speaks "This task repeats on", each day in position order, "and" before the last of two or
     * more, then "of every month", with 150 ms pauses between days. The returned text mirrors the
     * spoken order.
     */
    private String formatDaysOfMonth(ReminderRecord rem,HashMap<String, String> hashMap3,Bundle btsBundle) {
        String strDaysOfMonth = rem.getDaysOfMonth();
        ArrayList<String> daysOfMonth = new ArrayList<String>(Arrays.asList(strDaysOfMonth.split(",")));
        ArrayList<MainActivity.SpannedTextItem> aDayOfMonth = new ArrayList<MainActivity.SpannedTextItem>();

        for (int i = 0; i < daysOfMonth.size(); i++) {
            String tmp = daysOfMonth.get(i).toString();
            int position;
            position = AddAlarmFragment.getDayOfMonthPosition(tmp);
            SpannableStringBuilder aDay = AddAlarmFragment.formatDay(tmp);
            aDayOfMonth.add(new MainActivity.SpannedTextItem(aDay, position));
        }
        Collections.sort(aDayOfMonth);

        CharSequence strMonth = new SpannableStringBuilder();
        strMonth = TextUtils.concat(new SpannableStringBuilder("On "), strMonth);
        String strDays = " This task repeats on ";
        speakText(strDays, hashMap3, btsBundle);
        for (int j = 0; j < aDayOfMonth.size(); j++) {

            if (j >= aDayOfMonth.size() - 1 && j != 0) {

                strMonth = TextUtils.concat(strMonth + " and ",aDayOfMonth.get(j).getText());
                String strAnd = " and "+aDayOfMonth.get(j).getText().toString();
                speakText(strAnd, hashMap3,btsBundle);
                playSilence(150);
            } else {
                strMonth = TextUtils.concat(strMonth, aDayOfMonth.get(j).getText(), new SpannableStringBuilder(", "));
                String strCommaPlusDay = aDayOfMonth.get(j).getText().toString();
                speakText(strCommaPlusDay, hashMap3,btsBundle);
                playSilence(150);
            }
        }
        strMonth = TextUtils.concat(strMonth, new SpannableStringBuilder(" of every month"));
        String strMonthly =  " of every month";
        speakText(strMonthly, hashMap3,btsBundle);

        return strMonth.toString();
    }

    /**
     * Builds " On <formatted yearly day> of <months> of every year", with months ordered by
     * getMonthPosition and expanded to full names. The caller prefixes " This task repeats ".
     */
    private String formatMonthsOfYear(ReminderRecord rem) {
        String strMonthsOfYear = rem.getMonthsOfYear();
        ArrayList<String> monthsOfYear = new ArrayList<String>(Arrays.asList(strMonthsOfYear.split(",")));
        ArrayList<MainActivity.SpannedSortItem> aMonthOfYear = new ArrayList<MainActivity.SpannedSortItem>();

        SpannableStringBuilder aDAY = AddAlarmFragment.formatDay("Day" + rem.getYearlyDay());
        for (int i = 0; i < monthsOfYear.size(); i++) {
            String tmp = monthsOfYear.get(i).toString();
            int position = 0;
            position = AddAlarmFragment.getMonthPosition(tmp);
            SpannableStringBuilder aMonth = new SpannableStringBuilder(tmp);
            aMonthOfYear.add(new MainActivity.SpannedSortItem(aMonth, position));
        }
        Collections.sort(aMonthOfYear);
        CharSequence strMonth = new SpannableStringBuilder(" On ");
        strMonth = TextUtils.concat(TextUtils.concat(strMonth, new SpannableStringBuilder("")), aDAY, new SpannableStringBuilder(" of "));

        for (int j = 0; j < aMonthOfYear.size(); j++) {

            String boldAMonth = aMonthOfYear.get(j).getText().toString();
            boldAMonth = expandMonthName(boldAMonth);
            SpannableStringBuilder strCurrentMonth = new SpannableStringBuilder(boldAMonth);
            if (j < aMonthOfYear.size() - 1) {
                strMonth = TextUtils.concat(strMonth, strCurrentMonth, new SpannableStringBuilder(", "));
            } else {
                strMonth = TextUtils.concat(strMonth + " and ", strCurrentMonth);
            }
        }

        strMonth = TextUtils.concat(strMonth, new SpannableStringBuilder(" of every year"));
        return strMonth.toString();
    }

    /**
     * Only the three-letter English abbreviations are expanded; any other value is returned
     * unchanged.
     */
    private String expandMonthName(String monthName) {
        switch (monthName) {

            case "Jan":
                monthName = "January";
                break;
            case "Feb":
                monthName = "February";
                break;
            case "Mar":
                monthName = "March";
                break;
            case "Apr":
                monthName = "April";
                break;
            case "May":
                monthName = "May";
                break;
            case "Jun":
                monthName = "June";
                break;
            case "Jul":
                monthName = "July";
                break;
            case "Aug":
                monthName = "August";
                break;
            case "Sep":
                monthName = "September";
                break;
            case "Oct":
                monthName = "October";
                break;
            case "Nov":
                monthName = "November";
                break;
            case "Dec":
                monthName = "December";
                break;
        }
        return monthName;
    }
    /**
     * Period codes are 0 minutes, 1 hours, 2 days, 3 weeks, 4 months and 5 years. Any other code
     * returns "", which makes the caller fall back to strGreetings. The plural is used only when
     * the interval is above 1, so period 2 with interval 3 gives "Every 3 days" and interval 1
     * gives "Every 1 day".
     */
    private String formatRepeatInterval(ReminderRecord rem) {
        String repeatInterval = "";

        final int repeatPeriod = rem.getRepeatPeriod();
        final int repeatIntervalInt = rem.getRepeatInterval();

        switch (repeatPeriod) {

            case 0://Minutes
                repeatInterval = "Every " + repeatIntervalInt + " " + (repeatIntervalInt > 1 ? "minutes" : "minute");

                break;
            case 1://Hour
                repeatInterval = "Every " + repeatIntervalInt + " " + (repeatIntervalInt > 1 ? "hours" : "hour");
                break;
            case 2://Day
                repeatInterval = "Every " + repeatIntervalInt + " " + (repeatIntervalInt > 1 ? "days" : "day");

                break;
            case 3:// Week
                repeatInterval = "Every " + repeatIntervalInt + " " + (repeatIntervalInt > 1 ? "weeks" : "week");

                break;
            case 4:// Month
                repeatInterval = "Every " + repeatIntervalInt + " " + (repeatIntervalInt > 1 ? "months" : "month");

                break;
            case 5:// Year
                repeatInterval = "Every " + repeatIntervalInt + " " + (repeatIntervalInt > 1 ? "years" : "year");

                break;
        }
        return repeatInterval;
    }
    private boolean isWednesday() {

        Calendar c = Calendar.getInstance();
        // Uses the default time zone and calendar of the device.
        if (Calendar.WEDNESDAY == c.get(Calendar.DAY_OF_WEEK)) {

            return true;
        } else {

            return false;
        }
    }
}
