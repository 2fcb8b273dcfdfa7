/*
 * Started service that reads today's remaining reminders aloud with TextToSpeech. onCreate builds
 * the engine and registers a tone earcon. The first start speaks from onInit, and later starts
 * speak from onStartCommand, both through speakSummary. speakSummary queries Realm for open
 * reminders between now and the end of today. It then queues a greeting, the current time, the
 * task count, and for each task a tone, its time, title and repeat rule, then a closing line. Only
 * the first item flushes the queue; every later one is added, so the spoken order is the call
 * order.
 */
package com.example.gauravchauhan.phoneCallReminderPlanner.Widgets;

import android.app.Service;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.speech.tts.TextToSpeech;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.Log;

import com.example.gauravchauhan.phoneCallReminderPlanner.model.ReminderRecord;
import com.example.gauravchauhan.phoneCallReminderPlanner.callback.AddAlarmFragment;
import com.mobitronix.gauravchauhan.phoneCallReminderPlanner.free.R;

import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.Locale;

public class VoiceSummaryService extends Service{

    /**
     * Key under which onCreate registers the tone sound; playEarcon must be passed this same
     * string to play it.
     */
    final String toneEarconId =  "[tone]";
    /**
     * Created in onCreate and shut down in onDestroy; every speaking helper queues on it.
     */
    private TextToSpeech tts;
    /**
     * Set in onInit. Until then onStartCommand stays silent, because onInit speaks the first
     * summary.
     */
    private boolean ttsReady;

    public VoiceSummaryService() {
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Only started use is supported; any bind attempt throws.
        throw new UnsupportedOperationException("Not yet implemented");
    }


    @Override
    public void onCreate() {
        super.onCreate();

        tts = new TextToSpeech(this, new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {

                // A missing or unsupported language is only logged; ttsReady is still set and the
                // summary is spoken either way.
                int result = tts.setLanguage(Locale.US);
                if (result == TextToSpeech.LANG_MISSING_DATA || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                    Log.d("error","This Language is not supported");
                }
                // The engine takes speech only once it is bound, so the first start speaks from here.
                ttsReady = true;
                speakSummary();


            }
        });

        // Maps toneEarconId to the raw sound resource in this package.
        tts.addEarcon(toneEarconId, getPackageName(), R.raw.bonus_win_final);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (ttsReady) {
            speakSummary();
        }
        // we want the text reading to be terminated when the system kills the service (low mem)
        /** optional values are:
         START_STICKY, START_NOT_STICKY, START_REDELIVER_INTENT, or START_STICKY_COMPATIBILITY
         from doc: START_REDELIVER_INTENT: if this return value is set, then if the system kills the service after onStartCommand()
         returns, the service will be recreated with the same Intent that was originally delivered to onStartCommand()
         */
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        // Don't forget to shutdown tts!
        if (tts != null) {
            // stop drops any queued speech before shutdown releases the engine, so a destroyed
            // service stops in mid-summary.
            tts.stop();
            tts.shutdown();
        }
        super.onDestroy();
    }

    /**
     * Queues the whole summary and returns at once; the speech then plays from the engine's queue.
     */
    private void speakSummary() {

        // the speech is played on the alarm stream
        HashMap<String, String> voiceParams = new HashMap<>();
        // A HashMap and a Bundle both carry the alarm stream, because the helpers pass the map
        // below Lollipop and the Bundle from Lollipop on.
        voiceParams.put(TextToSpeech.Engine.KEY_PARAM_STREAM, String.valueOf(AudioManager.STREAM_ALARM));

        Bundle bundle = new Bundle();
        bundle.putInt(TextToSpeech.Engine.KEY_PARAM_STREAM,
                AudioManager.STREAM_ALARM);
        long minMilli;
        long maxMilli;

// between now and 11:59:59 pm today

        Calendar calFrom = Calendar.getInstance();
        // The window starts at this moment, so tasks earlier today are not read.
        minMilli = calFrom.getTimeInMillis();

        Calendar calTo = Calendar.getInstance();
        // Only hour, minute and second are set, so the milliseconds of the current time carry
        // over: at 10:15:30.250 the end is 23:59:59.250 today.
        calTo.set(Calendar.HOUR_OF_DAY, 23);
        calTo.set(Calendar.MINUTE, 59);
        calTo.set(Calendar.SECOND, 59);
        maxMilli = calTo.getTimeInMillis();

        Realm realm = Realm.getDefaultInstance();
		// Leaves out the two marker rows by their input value, along with completed tasks and ones
		// dismissed in vacation mode. Sorting by scheduled time makes the spoken numbering follow
		// the day's order.
		RealmResults Tasks = realm.where(ReminderRecord.class)
				.notEqualTo("input", "!$&)@%*#^(SettingsRow")
				.notEqualTo("input", "!$&)@%*#^(sortFilterRow")

				.notEqualTo("completed", 1)
				.notEqualTo("dismissed_vacationMode", 1)
				.between("dateScheduled", minMilli, maxMilli)
				.findAllSorted("dateScheduled", Sort.ASCENDING);

        // QUEUE_FLUSH drops anything still queued from an earlier run, so a second request
        // restarts the summary instead of adding to it.
        speakFlush("  ", voiceParams, bundle);


        Calendar listTime = Calendar.getInstance();
        final int intTimeOfDay = listTime.get(Calendar.HOUR_OF_DAY);


        // The four ranges cover hours 0 to 23 once each: below 12 is morning, 12 to 15 afternoon,
        // 16 to 20 evening, and 21 to 23 night.
        if (intTimeOfDay >= 0 && intTimeOfDay < 12) {
            pauseFor(1000);
            speak("Good Morning", voiceParams, bundle);
            pauseFor(500);
        } else if (intTimeOfDay >= 12 && intTimeOfDay < 16) {
            pauseFor(1000);
            speak("Good Afternoon", voiceParams, bundle);
            pauseFor(500);
        } else if (intTimeOfDay >= 16 && intTimeOfDay < 21) {
            pauseFor(1000);
            speak("Good Evening", voiceParams, bundle);
            pauseFor(500);
        } else if (intTimeOfDay >= 21 && intTimeOfDay < 24) {
            pauseFor(1000);
            speak("Good Night", voiceParams, bundle);
            pauseFor(500);
        }

        // h gives 1 to 12 and m gives the minute without padding, so 9:05 PM formats to 9, 5 and
        // PM. The patterns use the default locale.
        SimpleDateFormat formatterHour = new SimpleDateFormat("h");
        SimpleDateFormat formatterMinute = new SimpleDateFormat("m");
        SimpleDateFormat formatterAmPm = new SimpleDateFormat("a");
        long nowTime = listTime.getTimeInMillis();

        String nowHoursyncAdapt = formatterHour.format(nowTime);
        String nowMinutesyncAdapt = formatterMinute.format(nowTime);
        String amPmyncAdapt = formatterAmPm.format(nowTime);

        // Single-digit minutes become words, so the engine says 9 o5 PM or 9 o clock PM instead of
        // 9 5 or 9 0.
        nowMinutesyncAdapt = hourToWords(nowMinutesyncAdapt);

        pauseFor(500);
        speak("Current time is " + nowHoursyncAdapt + " " + nowMinutesyncAdapt + " " + amPmyncAdapt + ".", voiceParams, bundle);


        // A null result counts as zero, but then neither count sentence below is spoken, because
        // both branches require a non-null result.
        int numOfActiveTasks;
        if (Tasks != null) {
            numOfActiveTasks = Tasks.size();
        } else {
            numOfActiveTasks = 0;
        }

// there are some active tasks today
        if (Tasks != null && numOfActiveTasks > 0) {

            pauseFor(700);
            speak("You have " + numOfActiveTasks + " pending tasks today   ... ", voiceParams, bundle);


        } else if (Tasks != null && numOfActiveTasks == 0) {

            pauseFor(700);
            speak("You do not have pending tasks today   ... ", voiceParams, bundle);

        }


        pauseFor(1000);
        String nowHourAdapt, nowMinuteAdapt, amPmAdapt;


        int counter = 0;
        if (Tasks != null) {
            for (int a = 0; a < Tasks.size(); a++) {
                // The tone marks the start of each task.
                playEarcon(toneEarconId, bundle, voiceParams);
                counter++;
                String itemNumber = "Number " + counter;
                // Task numbers are spoken only when there are at least two tasks.
                if (Tasks.size() > 1) {
                    speak(itemNumber, voiceParams, bundle);
                }
                SimpleDateFormat formatterHourAdapt = new SimpleDateFormat("h");
                SimpleDateFormat formatterMinuteAdapt = new SimpleDateFormat("m");
                SimpleDateFormat formatterAmPmAdapt = new SimpleDateFormat("a");


                long timeInADC = 0;
                String title = "";
                String type_stored = "";
                nowHourAdapt = "";
                nowMinuteAdapt = "";
                amPmAdapt = "";

                timeInADC = ((ReminderRecord) Tasks.get(a)).getDateScheduled();
                title = ((ReminderRecord) Tasks.get(a)).getInput();
                type_stored = ((ReminderRecord) Tasks.get(a)).getRepeatType();


                nowHourAdapt = formatterHourAdapt.format(timeInADC);
                nowMinuteAdapt = formatterMinuteAdapt.format(timeInADC);
                amPmAdapt = formatterAmPmAdapt.format(timeInADC);

                // Same minute wording as the current time line; for example, 7:00 AM is spoken as
                // At 7 o clock AM.
                nowMinuteAdapt = hourToWords(nowMinuteAdapt);

                pauseFor(700);
                String TitleOrTime = "At " + nowHourAdapt + " " + nowMinuteAdapt + " " + amPmAdapt + " .";
                speak(TitleOrTime, voiceParams, bundle);

                pauseFor(700);
                // A null or empty title is not spoken. title then holds the time sentence, which
                // the Manual case may speak again.
                if (title != null && !"".equals(title)) {
                    speak("Task title", voiceParams, bundle);
                    pauseFor(250);
                    speak(title, voiceParams, bundle);
                    pauseFor(700);

                } else {

                    title = TitleOrTime;
                }

                // A null repeat type, or one not listed below, adds nothing after the title.
                if (type_stored != null) {

                    switch (type_stored) {
                        case "Manual":
                            String speechString = "";
                            // For unit 1 and count 3 this gives Every 3 hours. An unknown unit
                            // gives an empty string, and title is then spoken unchanged.
                            speechString = repeatIntervalText((ReminderRecord) Tasks.get(a));

                            if (!"".equals(speechString)) {
                                title = " This  task repeats " + speechString;
                            }
                            speak(title, voiceParams, bundle);
                            break;
                        case "DailyAlarm":
                            speechString = " This  task repeats Daily";
                            speak(speechString, voiceParams, bundle);
                            pauseFor(1200);
                            break;
                        case "HourlyAlarm":
                            speechString = " This  task repeats Hourly";
                            speak(speechString, voiceParams, bundle);
                            pauseFor(1200);
                            break;
                        case "WeeklyAlarm":
                            speechString = " This  task repeats Weekly";
                            speak(speechString, voiceParams, bundle);
                            pauseFor(1200);
                            break;
                        case "MonthlyAlarm":

                            speechString = " This  task repeats Monthly";
                            speak(speechString, voiceParams, bundle);
                            pauseFor(1200);
                            break;
                        case "YearlyAlarm":

                            speechString = " This  task repeats Yearly";
                            speak(speechString, voiceParams, bundle);
                            pauseFor(1200);
                            break;
                        case "DaysOfWeek":

                            String daysText_numeric = weekdayNames((ReminderRecord) Tasks.get(a));

                            speechString = " This  task repeats on";
                            speak(speechString, voiceParams, bundle);

                            // weekdayNames ends with a space, and split drops the trailing empty
                            // string, so three stored days give three entries.
                            final ArrayList<String> days = new ArrayList<String>(Arrays.asList(daysText_numeric.split(" ")));

                            for (int index = 0; index < days.size(); index++) {

                                // The first day and every middle day are spoken plainly. Only the
                                // last of two or more gets and before it, so days A, B, C are
                                // spoken as A, B, and C, and a single day A as A.
                                if (index < days.size() - 1 || index == 0) {

                                    speak(days.get(index), voiceParams, bundle);
                                    pauseFor(200);


                                } else {
                                    speak(" and " + days.get(index), voiceParams, bundle);
                                    pauseFor(200);
                                }
                            }

                            speak(" of every week", voiceParams, bundle);
                            break;
                        case "DaysOfMonth":

                            // monthDaysText speaks the days itself, so nothing more is spoken
                            // here.
                            monthDaysText((ReminderRecord) Tasks.get(a), voiceParams, bundle);
                            break;
                        case "MonthsOfYear":
                            // yearlyText returns the whole sentence, which is spoken in one call.
                            speechString = " This  task repeats " + yearlyText((ReminderRecord) Tasks.get(a));
                            speak(speechString, voiceParams, bundle);
                            break;
                        default:
                            break;
                    }
                }
            }
        }


        // The closing line carries the utterance id endOfVoiceSummary: as the last argument on
        // Lollipop and later, and inside the map before that.
        voiceParams.put(TextToSpeech.Engine.KEY_PARAM_UTTERANCE_ID, "endOfVoiceSummary");
        bundle.putString(TextToSpeech.Engine.KEY_PARAM_UTTERANCE_ID, "");
        playEarcon(toneEarconId, bundle, voiceParams);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            tts.speak("Have a nice day", TextToSpeech.QUEUE_ADD, bundle, "endOfVoiceSummary");
        } else {
            tts.speak("Have a nice day", TextToSpeech.QUEUE_ADD, voiceParams);
        }


    }

    /**
     * Queues text after whatever is pending. From Lollipop it passes the Bundle with no utterance
     * id; before that it passes the HashMap.
     */
    private void speak(String textSequence, HashMap<String, String> voiceParams, Bundle bundle) {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            tts.speak(textSequence, TextToSpeech.QUEUE_ADD, bundle, null);
        } else {
            tts.speak(textSequence, TextToSpeech.QUEUE_ADD, voiceParams);
        }

    }

    /**
     * Like speak but with QUEUE_FLUSH, which discards pending utterances first. The pre-Lollipop
     * branch passes no parameter map.
     */
    private void speakFlush(String textSequence, HashMap<String, String> voiceParams, Bundle bundle) {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            tts.speak(textSequence, TextToSpeech.QUEUE_FLUSH, bundle, null);
        } else {
            tts.speak(textSequence, TextToSpeech.QUEUE_FLUSH, null);
        }

    }

    /**
     * Queues silence of the given number of milliseconds, so pauses fall between the spoken items
     * in order.
     */
    private void pauseFor(long pauseLength) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            tts.playSilentUtterance(pauseLength, TextToSpeech.QUEUE_ADD, null);
        } else {
            tts.playSilence(pauseLength, TextToSpeech.QUEUE_ADD, null);
        }

    }

    /**
     * The key must already be registered with addEarcon, as toneEarconId is in onCreate.
     */
    private void playEarcon(String sequence, Bundle bundle, HashMap<String, String> voiceParams) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            tts.playEarcon(sequence, TextToSpeech.QUEUE_ADD, bundle, null);

        } else {
            tts.playEarcon(sequence, TextToSpeech.QUEUE_ADD, null);
        }

    }

    /**
     * Applied to minute strings. Values other than 0 to 9, such as 42, are returned as given.
     */
    private String hourToWords(String hourString) {
        switch (hourString) {
            case "0":
                hourString = "o clock";
                break;
            case "1":
                hourString = "o1";
                break;
            case "2":
                hourString = "o2";
                break;
            case "3":
                hourString = "o3";
                break;
            case "4":
                hourString = "o4";
                break;
            case "5":
                hourString = "o5";
                break;
            case "6":
                hourString = "o6";
                break;
            case "7":
                hourString = "o7";
                break;
            case "8":
                hourString = "o8";
                break;
            case "9":
                hourString = "o9";
                break;

        }
        return hourString;
    }


    /**
     * Takes the comma-separated weekdays, sorts them by AddAlarmFragment.getDayOfWeekPosition and returns
     * them space-separated, with a trailing space.
     */
    private String weekdayNames(ReminderRecord currTask) {


        final String daysText_numeric = currTask.getDaysOfWeek();

        // A null days string would throw here, and an empty one yields a single empty entry.
        final ArrayList<String> days = new ArrayList<String>(Arrays.asList(daysText_numeric.split(",")));
        ArrayList<RankedLabel> dayLabels = new ArrayList<>();
        int rank;
        RankedLabel label;

        for (int index = 0; index < days.size(); index++) {
            final String dayString = days.get(index);

            // Labels with equal rank keep their stored order, because Collections.sort is stable.
            rank = AddAlarmFragment.getDayOfWeekPosition(dayString);
            label = new RankedLabel(dayString, rank);

            dayLabels.add(label);

        }

        Collections.sort(dayLabels);


        String repeats_on_these_weekdays_text = "";

        for (int index = 0; index < dayLabels.size(); index++) {

            // Each label is followed by one space, which gives the trailing space that the
            // caller's split removes.
            repeats_on_these_weekdays_text = repeats_on_these_weekdays_text + dayLabels.get(index).getLabel() + " ";

        }

        return repeats_on_these_weekdays_text;



    }

    /**
     * Speaks the month days itself while building a text copy. Days are sorted by
     * AddAlarmFragment.getDayOfMonthPosition.
     */
    private String monthDaysText(ReminderRecord currTask, HashMap<String, String> voiceParams, Bundle bundle) {

        // A null days string would throw here.
        final String daysText_numeric = currTask.getDaysOfMonth();

        final ArrayList<String> days = new ArrayList<String>(Arrays.asList(daysText_numeric.split(",")));
        ArrayList<DayItem> dayLabels = new ArrayList<>();
        int rank;
        DayItem label;

        for (int index = 0; index < days.size(); index++) {
            final String dayString = days.get(index);
            rank = AddAlarmFragment.getDayOfMonthPosition(dayString);
            // Each day keeps the formatted text from AddAlarmFragment.formatDay for both the
            // speech and the text copy; only the rank decides the order.
            final SpannableStringBuilder daystring = AddAlarmFragment.formatDay(dayString);

            label = new DayItem(daystring, rank);
            dayLabels.add(label);
        }



        Collections.sort(dayLabels);


        SpannableStringBuilder at = new SpannableStringBuilder("On ");
        SpannableStringBuilder bt = new SpannableStringBuilder("");
        CharSequence repeats_on_these_days = TextUtils.concat(at, bt);

        speak(" This task repeats on ", voiceParams, bundle);

        for (int index = 0; index < dayLabels.size(); index++) {

            // Same rule as the weekday list: a single day is spoken alone, and and comes only
            // before the last of two or more days.
            if (index < dayLabels.size() - 1 || index == 0) {
                repeats_on_these_days = TextUtils.concat(repeats_on_these_days, dayLabels.get(index).getText(), new SpannableStringBuilder(", "));


                speak(dayLabels.get(index).getText().toString(), voiceParams, bundle);
                pauseFor(150);

            } else {
                repeats_on_these_days = TextUtils.concat(" and " + repeats_on_these_days, dayLabels.get(index).getText());

                speak(" and " + dayLabels.get(index).getText().toString(), voiceParams, bundle);
                pauseFor(150);
            }

        }
        repeats_on_these_days = TextUtils.concat(repeats_on_these_days, new SpannableStringBuilder(" of every month"));

        // Closes the spoken list in the same queue, after the last day and its pause.
        speak(" of every month", voiceParams, bundle);


        return repeats_on_these_days.toString();

    }

    /**
     * Builds " On <day> of <months> of every year", with months sorted by getMonthPosition and expanded
     * to full names. The last month is preceded by " and ".
     */
    private String yearlyText(ReminderRecord currTask) {


        // A null months string would throw here.
        final String monthsText_numeric = currTask.getMonthsOfYear();

        final ArrayList<String> months = new ArrayList<String>(Arrays.asList(monthsText_numeric.split(",")));

        ArrayList<MonthItem> monthLabels = new ArrayList<>();
        int rank;
        MonthItem label;

        // The key passed to formatDay is "Day" followed by the number; for example, day 5 gives
        // "Day5".
        String everyDays_dayOfMonth = "Day" + currTask.getOriginalDayOfMonth();

        SpannableStringBuilder daystring = AddAlarmFragment.formatDay(everyDays_dayOfMonth);


        for (int index = 0; index < months.size(); index++) {
            final String monthString = months.get(index);
            rank = AddAlarmFragment.getMonthPosition(monthString);

            final SpannableStringBuilder monthsttring = new SpannableStringBuilder((String) monthString);


            label = new MonthItem(monthsttring, rank);
            monthLabels.add(label);

        }



        // Months are ordered by their getMonthPosition rank, not by the order in which they were
        // stored.
        Collections.sort(monthLabels);


        SpannableStringBuilder at = new SpannableStringBuilder(" On ");
        SpannableStringBuilder bt = new SpannableStringBuilder("");
        CharSequence repeats_on_these_months_of_year = TextUtils.concat(at,
                bt);
        CharSequence repeats_on_these_days_of_month = TextUtils.concat(
                repeats_on_these_months_of_year, daystring, new SpannableStringBuilder(" of "));


        // Every month but the last is followed by a comma and space. With only one month, index 0
        // is the last, so the text reads of  and March of every year.
        for (int index = 0; index < monthLabels.size(); index++) {

            String monthName = monthLabels.get(index).getText().toString();
            // Three-letter names are expanded to full names; any other value passes through
            // unchanged.
            monthName = fullMonthName(monthName);

            if (index < monthLabels.size() - 1) {
                repeats_on_these_days_of_month = TextUtils.concat(
                        repeats_on_these_days_of_month, monthName,
                        new SpannableStringBuilder(", "));

            }

            else {
                repeats_on_these_days_of_month = TextUtils.concat(
                        repeats_on_these_days_of_month + " and ", monthName);

            }

        }

        repeats_on_these_days_of_month = TextUtils.concat(
                repeats_on_these_days_of_month, new SpannableStringBuilder(
                        " of every year"));

        return repeats_on_these_days_of_month.toString();

    }

    private String fullMonthName(String actualMonth) {


        switch (actualMonth) {
            case "Jan":
                actualMonth = "January";
                break;
            case "Feb":
                actualMonth = "February";
                break;
            case "Mar":
                actualMonth = "March";
                break;
            case "Apr":
                actualMonth = "April";
                break;
            case "May":
                actualMonth = "May";
                break;
            case "Jun":
                actualMonth = "June";
                break;
            case "Jul":
                actualMonth = "July";
                break;
            case "Aug":
                actualMonth = "August";
                break;
            case "Sep":
                actualMonth = "September";
                break;
            case "Oct":
                actualMonth = "October";
                break;
            case "Nov":
                actualMonth = "November";
                break;
            case "Dec":
                actualMonth = "December";
                break;

        }

        return actualMonth;
    }

    private String repeatIntervalText(ReminderRecord currTask) {
        String customText="";


        // The unit is turned into a string to match the case labels 0 to 5, which run from minutes
        // to years.
        String repeat_interval_unit = Integer.toString( currTask.getManualCounterUnit());
        int repeat_interval_num = currTask.getManualCounter();

        switch(repeat_interval_unit) {

            case "0":
                // The plural is used only above 1, so a count of 0 or a negative count gets the
                // singular.
                customText= "Every "+repeat_interval_num+" "+ (repeat_interval_num > 1? "minutes":"minute");
                break;

            case "1":
                customText = "Every "+repeat_interval_num+" "+(repeat_interval_num > 1? "hours":"hour");
                break;

            case "2":
                customText = "Every "+repeat_interval_num+" "+(repeat_interval_num > 1? "days":"day");
                break;

            case "3":
                customText = "Every "+repeat_interval_num+" "+(repeat_interval_num > 1? "weeks":"week");
                break;

            case "4":
                customText = "Every "+repeat_interval_num+" "+(repeat_interval_num > 1? "months":"month");
                break;

            case "5":
                customText = "Every "+repeat_interval_num+" "+(repeat_interval_num > 1? "years":"year");
                break;


        }

        // Units outside 0 to 5 give an empty string, which speakSummary checks for before
        // speaking.
        return customText;
    }

    /**
     * Sorts ascending by rank. compareRank returns -1, 0 or 1 by comparison, not subtraction, so
     * large ranks cannot overflow. compareTo casts its argument, so comparing with any other type
     * throws ClassCastException.
     */
    public class RankedLabel implements Comparable {
        String label;
        int rank;

        @Override
        public int compareTo(Object o) {
            return compareRank((RankedLabel) o);
        }

        public RankedLabel(String label, int rank) {
            this.label = label;
            this.rank = rank;
        }

        public String getLabel() {
            return label;
        }

        public int compareRank(RankedLabel other) {
            if (rank < other.rank) {
                return -1;
            } else if (rank > other.rank) {
                return 1;
            } else {
                return 0;
            }
        }

    }

    /**
     * Same rank ordering as RankedLabel, holding the styled day text.
     */
    public class DayItem implements Comparable {
        SpannableStringBuilder text;
        int rank;

        @Override
        public int compareTo(Object o) {
            return compareRank((DayItem) o);
        }

        public DayItem(SpannableStringBuilder text, int rank) {
            this.text = text;
            this.rank = rank;
        }

        public SpannableStringBuilder getText() {
            return text;
        }

        public int compareRank(DayItem other) {
            if (rank < other.rank) {
                return -1;
            } else if (rank > other.rank) {
                return 1;
            } else {
                return 0;
            }
        }
    }

    /**
     * Same rank ordering as RankedLabel, holding a month name as text.
     */
    public class MonthItem implements Comparable {
        SpannableStringBuilder text;
        int rank;

        @Override
        public int compareTo(Object o) {
            return compareRank((MonthItem) o);
        }

        public MonthItem(SpannableStringBuilder text, int rank) {
            this.text = text;
            this.rank = rank;
        }

        public SpannableStringBuilder getText() {
            return text;
        }

        public int compareRank(MonthItem other) {
            if (rank < other.rank) {
                return -1;
            } else if (rank > other.rank) {
                return 1;
            } else {
                return 0;
            }
        }
    }
}
