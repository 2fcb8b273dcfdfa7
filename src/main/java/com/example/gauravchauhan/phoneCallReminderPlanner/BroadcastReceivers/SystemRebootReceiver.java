package com.example.gauravchauhan.phoneCallReminderPlanner.BroadcastReceivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.example.gauravchauhan.phoneCallReminderPlanner.Activity.AlarmTriggeredActivity;
import com.example.gauravchauhan.phoneCallReminderPlanner.Activity.MainActivity;
import com.example.gauravchauhan.phoneCallReminderPlanner.callback.AddAlarmFragment;
import com.example.gauravchauhan.phoneCallReminderPlanner.drawable.AlarmScheduler;
import com.example.gauravchauhan.phoneCallReminderPlanner.model.ReminderRecord;

import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;

/**
 * AlarmManager forgets every alarm at a reboot. On BOOT_COMPLETED this receiver schedules every
 * pending reminder again. It also holds the repeat rules and the reminder state helpers that the
 * list, the drawer and the ringing screen share.
 */
public class SystemRebootReceiver extends BroadcastReceiver {

    private static final String[] WEEKDAYS = {"Sunday", "Monday", "Tuesday", "Wednesday", "Thursday", "Friday", "Saturday"};

    @Override
    public void onReceive(Context context, Intent intent) {
        if (Intent.ACTION_BOOT_COMPLETED.equals(intent.getAction())) {
            rescheduleAllAlarms(context);
        }
    }

    /**
     * Pending = not completed and not put aside by vacation mode. A past-due repeating reminder
     * moves to its next time (or ends when that passes its until-date); a past-due one-off rings
     * at once.
     */
    public static void rescheduleAllAlarms(Context context) {
        long now = System.currentTimeMillis();
        Realm realm = Realm.getDefaultInstance();
        RealmResults<ReminderRecord> reminders = realm.where(ReminderRecord.class)
                .notEqualTo("input", "!$&)@%*#^(SettingsRow")
                .notEqualTo("input", "!$&)@%*#^(sortFilterRow")
                .notEqualTo("completed", Integer.valueOf(1))
                .notEqualTo("dismissed_vacationMode", Integer.valueOf(1))
                .findAllSorted("dateScheduled", Sort.ASCENDING);

        // A copy, since records leave the live results when they are marked completed below
        ArrayList<ReminderRecord> pending = new ArrayList<>(reminders);
        for (ReminderRecord reminder : pending) {
            long addedTime = reminder.getAddedTime();
            long time = reminder.getDateScheduled();
            String repeatType = reminder.getRepeatType();
            ArrayList<String> daysOfWeek = toList(reminder.getDaysOfWeek());
            ArrayList<String> daysOfMonth = toList(reminder.getDaysOfMonth());
            ArrayList<String> monthsOfYear = toList(reminder.getMonthsOfYear());
            int unit = reminder.getManualCounterUnit();
            int counter = reminder.getManualCounter();
            // ANNOUNCE TIME keeps the index of its minute/hour choice, not the interval
            if ("ANNOUNCE TIME".equals(reminder.getCategory()) && (unit == 0 || unit == 1)) {
                counter = AlarmTriggeredActivity.mapDayCode(counter, unit);
            }

            if (time <= now && repeatType != null) {
                while (time <= now) {
                    time = computeNextAlarmTime(context, time, daysOfWeek, daysOfMonth, monthsOfYear,
                            reminder.getOriginalDayOfMonth(), unit, counter, repeatType);
                }
                //compared in minutes, as everywhere else in the app
                if (reminder.getUntilDate() > 0 && reminder.getUntilDate() / 60000 - time / 60000 <= 1) {
                    deactivateReminder(addedTime, context);
                    continue;
                }
                activateReminder(time, addedTime, context);
            }

            AlarmScheduler.scheduleAlarm(context, addedTime, time, reminder.getOriginalDayOfMonth(),
                    reminder.getInput(), reminder.getInputNotesPassed(), reminder.getRingtoneType(),
                    reminder.getRingtoneUri(), reminder.getCriticality(), reminder.getCategory(),
                    reminder.getMaxVolume(), reminder.isMaxVolumeSwitch(), reminder.getSnoozeLevel(),
                    reminder.isSnoozeEnabled(), reminder.isVibrateEnabled(), reminder.getCrescendoLevel(),
                    reminder.isCrescendoEnabled(), reminder.getUnattendedAlarmsType(), reminder.getAutoSnoozeLevel(),
                    reminder.getAutoDismissLevel(), repeatType, daysOfWeek, daysOfMonth, monthsOfYear,
                    reminder.getRepeatingAlarmType(), reminder.getManualCounter(), unit,
                    reminder.getUntilDate(), reminder.isVoiceSummary());
            // and its pre-alert, under the editor's conditions
            long preAlertTime = AddAlarmFragment.preAlertTime(time, reminder.getPreAlertLevel(), reminder.isPreAlertSwitch(),
                    repeatType, reminder.getCategory());
            if (preAlertTime > 0) {
                AlarmScheduler.scheduleAdvanceAlarm(context, addedTime, preAlertTime, reminder.getInput(),
                        reminder.getInputNotesPassed(), reminder.getRingtoneType(), reminder.getRingtoneUri(),
                        reminder.getCriticality(), reminder.getCategory(), reminder.getMaxVolume(),
                        reminder.isMaxVolumeSwitch(), reminder.getSnoozeLevel(), reminder.isSnoozeEnabled(),
                        reminder.isVibrateEnabled(), reminder.getCrescendoLevel(), reminder.isCrescendoEnabled(),
                        reminder.getUnattendedAlarmsType(), reminder.getAutoSnoozeLevel(), reminder.getAutoDismissLevel(),
                        true, repeatType, daysOfWeek, daysOfMonth, monthsOfYear, reminder.getRepeatingAlarmType(),
                        reminder.getManualCounter(), unit, reminder.getUntilDate(), reminder.isVoiceSummary());
            }
        }
        realm.close();
        MainActivity.updateWidget(context, 0);
    }

    /**
     * The first time of the repeat rule strictly after the given one, at the same time of day.
     * Lists hold "Monday".."Sunday", "Day1".."Day31" and "Jan".."Dec"; manualUnit is 0 minutes,
     * 1 hours, 2 days, 3 weeks, 4 months, 5 years; dayOfMonth is the reminder's day for monthly
     * and yearly repeats (cut to the month's length). EveryNthWeekday reads "N,Weekday" from the
     * days-of-week list (N 1-4, 5 = the last one of the month).
     */
    public static long computeNextAlarmTime(Context context, long from, ArrayList<String> daysOfWeek,
                                            ArrayList<String> daysOfMonth, ArrayList<String> monthsOfYear,
                                            int dayOfMonth, int manualUnit, int manualCounter, String repeatType) {
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(from);
        int step = Math.max(manualCounter, 1);

        switch (repeatType == null ? "" : repeatType) {
            case "HourlyAlarm":
                cal.add(Calendar.HOUR_OF_DAY, 1);
                break;
            case "WeeklyAlarm":
                cal.add(Calendar.DATE, 7);
                break;
            case "MonthlyAlarm":
                cal = monthWithDay(from, 1, dayOfMonth);
                break;
            case "YearlyAlarm":
                cal = monthWithDay(from, 12, dayOfMonth);
                break;
            case "Manual":
                switch (manualUnit) {
                    case 0:
                        cal.add(Calendar.MINUTE, step);
                        break;
                    case 1:
                        cal.add(Calendar.HOUR_OF_DAY, step);
                        break;
                    case 3:
                        cal.add(Calendar.DATE, 7 * step);
                        break;
                    case 4:
                        cal = monthWithDay(from, step, dayOfMonth);
                        break;
                    case 5:
                        cal = monthWithDay(from, 12 * step, dayOfMonth);
                        break;
                    default:
                        cal.add(Calendar.DATE, step);
                }
                break;
            case "DaysOfWeek":
                // At most a week ahead; without a matching day it ends a week later
                for (int i = 0; i < 7; i++) {
                    cal.add(Calendar.DATE, 1);
                    if (daysOfWeek == null || daysOfWeek.contains(WEEKDAYS[cal.get(Calendar.DAY_OF_WEEK) - 1])) {
                        break;
                    }
                }
                break;
            case "DaysOfMonth":
                for (int i = 0; i < 62; i++) {
                    cal.add(Calendar.DATE, 1);
                    if (daysOfMonth == null || isSelectedDay(cal, daysOfMonth)) {
                        break;
                    }
                }
                break;
            case "MonthsOfYear":
                for (int k = 0; k <= 12; k++) {
                    cal = monthWithDay(from, k, dayOfMonth);
                    if (cal.getTimeInMillis() > from
                            && (monthsOfYear == null || monthsOfYear.contains(AddAlarmFragment.MONTHS[cal.get(Calendar.MONTH)]))) {
                        break;
                    }
                }
                break;
            case "EveryNthWeekday":
                if (daysOfWeek == null || daysOfWeek.size() < 2) {
                    cal.add(Calendar.DATE, 7);
                    break;
                }
                int n = Integer.parseInt(daysOfWeek.get(0).trim());
                int weekday = Arrays.asList(WEEKDAYS).indexOf(daysOfWeek.get(1).trim()) + 1;
                for (int k = 0; k <= 13; k++) {
                    cal = monthWithDay(from, k, 1);
                    while (cal.get(Calendar.DAY_OF_WEEK) != weekday && weekday > 0) {
                        cal.add(Calendar.DATE, 1);
                    }
                    for (int week = 1; week < n && cal.get(Calendar.DAY_OF_MONTH) + 7 <= cal.getActualMaximum(Calendar.DAY_OF_MONTH); week++) {
                        cal.add(Calendar.DATE, 7);
                    }
                    if (cal.getTimeInMillis() > from) {
                        break;
                    }
                }
                break;
            default:
                // DailyAlarm, and any other type
                cal.add(Calendar.DATE, 1);
        }
        return cal.getTimeInMillis();
    }

    //marks the reminder done: the list shows it switched off and nothing reschedules it
    public static void deactivateReminder(long addedTime, Context context) {
        Realm realm = Realm.getDefaultInstance();
        ReminderRecord reminder = findReminder(realm, addedTime);
        if (reminder != null) {
            realm.beginTransaction();
            reminder.setStatus(1);
            realm.commitTransaction();
        }
        realm.close();
    }

    //the reminder is pending again, due at time
    public static void activateReminder(long time, long addedTime, Context context) {
        Realm realm = Realm.getDefaultInstance();
        ReminderRecord reminder = findReminder(realm, addedTime);
        if (reminder != null) {
            realm.beginTransaction();
            reminder.setDateScheduled(time);
            reminder.setStatus(0);
            realm.commitTransaction();
        }
        realm.close();
    }

    //switches the reminder off and cancels both of its alarms
    public static void cancelAlarm(long addedTime, Context context) {
        deactivateReminder(addedTime, context);
        Realm realm = Realm.getDefaultInstance();
        AlarmScheduler.cancelAlarm(context, AlarmScheduler.getAlarmRequestCode(addedTime, realm));
        AlarmScheduler.cancelAlarm(context, AlarmScheduler.getSnoozeRequestCode(addedTime, realm));
        realm.close();
    }

    // The month monthsAhead after from's month, on dayOfMonth (from's own day when 0), cut to
    // that month's length, at from's time of day.
    private static Calendar monthWithDay(long from, int monthsAhead, int dayOfMonth) {
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(from);
        if (dayOfMonth <= 0) {
            dayOfMonth = cal.get(Calendar.DAY_OF_MONTH);
        }
        cal.set(Calendar.DAY_OF_MONTH, 1);
        cal.add(Calendar.MONTH, monthsAhead);
        cal.set(Calendar.DAY_OF_MONTH, Math.min(dayOfMonth, cal.getActualMaximum(Calendar.DAY_OF_MONTH)));
        return cal;
    }

    // A selected day past the month's length falls on its last day (Day31 is 30 April)
    private static boolean isSelectedDay(Calendar cal, ArrayList<String> daysOfMonth) {
        int day = cal.get(Calendar.DAY_OF_MONTH);
        int lastDay = cal.getActualMaximum(Calendar.DAY_OF_MONTH);
        boolean selected = daysOfMonth.contains("Day" + day);
        for (int d = lastDay + 1; d <= 31 && day == lastDay; d++) {
            selected = selected || daysOfMonth.contains("Day" + d);
        }
        return selected;
    }

    private static ArrayList<String> toList(String commaList) {
        return commaList != null ? new ArrayList<>(Arrays.asList(commaList.split(","))) : null;
    }

    private static ReminderRecord findReminder(Realm realm, long addedTime) {
        return realm.where(ReminderRecord.class)
                .notEqualTo("input", "!$&)@%*#^(SettingsRow")
                .notEqualTo("input", "!$&)@%*#^(sortFilterRow")
                .equalTo("addedTime", Long.valueOf(addedTime)).findFirst();
    }
}
