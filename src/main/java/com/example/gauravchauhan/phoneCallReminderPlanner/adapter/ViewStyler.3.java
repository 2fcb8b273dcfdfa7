package com.example.gauravchauhan.phoneCallReminderPlanner.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;
import com.example.gauravchauhan.phoneCallReminderPlanner.BroadcastReceivers.SystemRebootReceiver;
import com.example.gauravchauhan.phoneCallReminderPlanner.alarm.AlarmScheduler;
import com.example.gauravchauhan.phoneCallReminderPlanner.callback.ToggleListener;
import com.example.gauravchauhan.phoneCallReminderPlanner.model.ReminderRecord;
import com.mobitronix.gauravchauhan.phoneCallReminderPlanner.free.R;

import io.realm.s;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;

/**
 * The static fields are shared by every instance of this adapter. Only the fields without static
 * belong to one instance.
 */
public class ViewStyler extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements AlarmRowBinder {
    private static Button deleteButton;
    private static Button cancelButton;
    private static Button addButton;
    private static boolean dialogShowing;
    private static androidx.appcompat.app.d optionsDialog;
    private static LinearLayout advancedOptionsLayout;
    private static Button skipButton;
    private static androidx.appcompat.app.d alertDialog;
    private static ToggleListener toggleListener;
    private static s<ReminderRecord> reminders;
    /**
     * rescheduleTask reads this for the toast, the stored-time update and alarm scheduling, so it
     * must be set before rescheduleTask runs.
     */
    private static Context appContext;
    private static float touchX;
    private static float touchY;
    private static boolean deleteDialogShown;
    private static boolean alarmDialogOpen;
    private static Button editButton;
    private static LinearLayout buttonLayout;
    private static ArrayList<Integer> selectedIds = new ArrayList<>();
    private boolean multiSelectMode;
    private ArrayList<Integer> selectedPositions = new ArrayList<>();
    private int lastPosition = -1;
    private int selectedCount = 0;
    LayoutInflater inflater;
    private s<ReminderRecord> alarms;
    private EmptyTrigger footerBinder;
    private EmptyCallback emptyCallback;
    private RefreshCallback footerListener;
    private ContactRepository dataHelper;
    private io.realm.j realm;

/**
 * Holder for the row shown when there are no reminders.
 */
public static class EmptyViewHolder extends RecyclerView.ViewHolder {
    TextView emptyText;
    Context context;
    public EmptyViewHolder(View itemView) {
        super(itemView);
        context= itemView.getContext();
        emptyText = itemView.findViewById(R.id.textView_no_items);
        applyRegularFont(context,emptyText);
    }



}

    private static void rescheduleTask(ReminderRecord myData)
    {
        // This stays true for every other repeat type, so those advance from the stored alarm
        // time, not from the current time.
        boolean bool=true;
        long currentTime=System.currentTimeMillis();

        String title=myData.getTitle();
        String description=myData.getDescription();
        String repeat_type=myData.getRepeatType();
        long start_time=myData.getStartTime();
        int iconId=myData.getIconId();
        String categoryId=myData.getCategoryId();
        int soundId=myData.getSoundId();
        String selectedFriend=myData.getSelectedFriend();
        int MailType=myData.getMailType();
        boolean isNotificationEnable=myData.isNotificationEnabled();
        int snoozeInterval=myData.getSnoozeInterval();
        boolean isVibrate =myData.isVibrate();
        boolean dontUseSound=myData.isDontUseSound();
        int SoundVolume=myData.getSoundVolume();
        boolean isALlDayReminder=myData.isAllDayReminder();
        int actionCountInt=myData.getActionCount();
        int snoozeCount=myData.getSnoozeCount();
        int durationType=myData.getDurationType();
        int oder_no=myData.getOrderNo();
        int skipDurationType=myData.getSkipValue();
        int skipValue=myData.getSkipDurationType();
        long untilTimeDate=myData.getUntilTime();
        boolean isAddOrUpdate=myData.isAddOrUpdate();
        long alarm_time=myData.getAlarmTime();
        String weekdays=myData.getWeekdays();
        String daysOfMonth=myData.getDaysOfMonth();
        String monthsOfYear=myData.getMonthsOfYear();
        int monthMode=myData.getRepeatDay();

        // These two values go to computeNextOccurrence as DaysOfWeekMode and interval. They only
        // matter for the "Manual" and "MonthsOfYear" types.
        int skipValueFinal=myData.getSkipValue();
        int countType=myData.getSkipDurationType();


        // A list stays null when its stored string is null. computeNextOccurrence reads the
        // weekday, day and month lists only for DaysOfWeek, DaysOfMonth and MonthsOfYear, so those
        // types need their string present.
        ArrayList<String> WeekdaysList = null;
        ArrayList<String> DaysOfMonthListFinal = null;
        ArrayList<String> MonthsList = null;
        if (weekdays!=null)
        {
            // The split does no trimming. Entries must match the names in computeNextOccurrence
            // exactly, as in "Monday,Friday". Any unknown entry is ignored there.
            WeekdaysList = new ArrayList<>(Arrays.asList(weekdays.split(",")));

        }

        if (daysOfMonth!=null)
        {
            DaysOfMonthListFinal = new ArrayList<>(Arrays.asList(daysOfMonth.split(",")));


        }


        if (monthsOfYear!=null)
        {
            MonthsList = new ArrayList<>(Arrays.asList(monthsOfYear.split(",")));

        }

        // EveryNthWeekday recomputes from start_time instead of stepping forward from alarm_time,
        // so the general next-occurrence step is turned off for it.
        if("EveryNthWeekday".equals(repeat_type)) {
            bool = false;
            alarm_time = computeAlarmTimeMillis(appContext, start_time);
        }

        if (bool==true)
        {
            alarm_time=computeNextOccurrence(appContext,alarm_time,WeekdaysList,DaysOfMonthListFinal,MonthsList,monthMode,countType,skipValueFinal,repeat_type);
        }

        // Both times are compared in whole minutes. With the new alarm at 10:00 and "until" at
        // 10:01, the difference is 1, so the skip is refused. Only an untilTimeDate above 0
        // triggers this check.
        long alarm_time_toCheck= alarm_time/60000;
        long untilTimeDateMins;
        if(untilTimeDate>0)
        {
            untilTimeDateMins=untilTimeDate/60000;
            if ((untilTimeDateMins-alarm_time_toCheck<=1))
            {
                // On refusal, nothing is persisted, cancelled or rescheduled, so the current alarm
                // stays as it was.
                Toast.makeText(appContext, "You can\'t skip to a next repeating occurence, which exceeds \"Until A Date\" time set for this task", Toast.LENGTH_LONG).show();


            }
            else
            {

                // The new time is stored first, and then both notification ids are cancelled.
                // Cancelling both keeps neither earlier alarm firing alongside the rescheduled
                // one.
                SystemRebootReceiver.updateAlarmTime(alarm_time,start_time,appContext);

                int notificationId = myData.getNotificationId();
                int notificationId2= myData.getSecondNotificationId();

                AlarmScheduler.cancelAlarm(appContext, notificationId);
                AlarmScheduler.cancelAlarm(appContext, notificationId2);


                AlarmScheduler.scheduleAlarm(appContext, start_time, alarm_time, monthMode, title, description, iconId, categoryId, soundId, selectedFriend, MailType, isNotificationEnable, snoozeInterval, isVibrate, dontUseSound, SoundVolume, isALlDayReminder, actionCountInt, snoozeCount, durationType, repeat_type, WeekdaysList, DaysOfMonthListFinal, MonthsList, oder_no, skipDurationType, skipValue, untilTimeDate, isAddOrUpdate);
            }

        }
        else
        {
            SystemRebootReceiver.updateAlarmTime(alarm_time,start_time,appContext);
            int notificationId = myData.getNotificationId();
            int notificationId2= myData.getSecondNotificationId();

            AlarmScheduler.cancelAlarm(appContext, notificationId);
            AlarmScheduler.cancelAlarm(appContext, notificationId2);


            AlarmScheduler.scheduleAlarm(appContext, start_time, alarm_time, monthMode, title, description, iconId, categoryId, soundId, selectedFriend, MailType, isNotificationEnable, snoozeInterval, isVibrate, dontUseSound, SoundVolume, isALlDayReminder, actionCountInt, snoozeCount, durationType, repeat_type, WeekdaysList, DaysOfMonthListFinal, MonthsList, oder_no, skipDurationType, skipValue, untilTimeDate, isAddOrUpdate);
        }



    }


    // Returns the time of the next occurrence after timestampMs for the given repeat type.
    public static long computeNextOccurrence(Context context, long timestampMs, ArrayList<String> selectedWeekdays, ArrayList<String> selectedDays, ArrayList<String> selectedMonths, int advancedRepeat, int DaysOfWeekMode, int interval, String recurrenceType) {


        // startDate keeps the original moment because cal is mutated below. Several cases rebuild
        // from it.
        Date startDate=new Date(timestampMs);
        Calendar cal=Calendar.getInstance();
        cal.setTimeInMillis(timestampMs);
        // Hour and minute are captured up front so cases that rebuild the calendar from startDate
        // can restore the time of day.
        int hour = cal.get(Calendar.HOUR_OF_DAY);
        int minute = cal.get(Calendar.MINUTE);
         int choiceMode=-1;

        // recurrenceType must not be null, because a switch on a null String throws
        // NullPointerException. An unknown type leaves choiceMode at -1, and the timestamp is
        // returned unchanged.
        switch (recurrenceType){
            case "HourlyAlarm":
                choiceMode=0;
                break;
            case "DailyAlarm":
                choiceMode=1;
                break;


            case "WeeklyAlarm":
                choiceMode=2;
                break;

            case "MonthlyAlarm":
                choiceMode=3;
                break;
            case "YearlyAlarm":
                choiceMode=4;
                break;

            case "DaysOfWeek":
                choiceMode=5;
                break;

            case "DaysOfMonth":
                choiceMode=6;
                break;
            case "MonthsOfYear":
                choiceMode=7;
                break;

            case "Manual":
                choiceMode=8;
                break;
        }



        switch (choiceMode) {
            case 0:
                // Adding to HOUR_OF_DAY rolls over into the next day, so 23:30 becomes 00:30 the
                // following day.
                cal.add(Calendar.HOUR_OF_DAY, 1);
                break;

            case 1:
                cal.add(Calendar.DATE,1);
                break;


            case 2:

                cal.add(Calendar.DATE,7);

                break;

            case 3:
                // The target month's length is measured on a copy so cal itself is advanced only
                // once.
                Calendar calProxy = Calendar.getInstance();
                calProxy.setTime(startDate);
                calProxy.add(Calendar.MONTH, 1);
                int monthLastDay = calProxy.getActualMaximum(Calendar.DAY_OF_MONTH);


                cal.add(Calendar.MONTH, 1);
                // advancedRepeat is the preferred day of month. When the next month is too short,
                // the day produced by Calendar.add is kept. For example, 31 Jan plus one month
                // gives the last day of February.
                if (monthLastDay>= advancedRepeat) {
                    cal.set(Calendar.DATE, advancedRepeat);
                }
                else
                {



                }


                break;

            case 4:
                Calendar calProxyYearly = Calendar.getInstance();
                calProxyYearly.setTime(startDate);
                calProxyYearly.add(Calendar.YEAR, 1);
                // Same rule one year ahead. A preferred day of 29 lands on 28 Feb in a non-leap
                // year.
                int YearlyLastDay = calProxyYearly.getActualMaximum(Calendar.DAY_OF_MONTH);


                cal.add(Calendar.YEAR, 1);
                if (YearlyLastDay>= advancedRepeat) {
                    cal.set(Calendar.DATE, advancedRepeat);
                }
                else
                {



                }
                break;

            case 5:
                ArrayList<Integer> finalWeekdaysList = new ArrayList<>();
                Calendar calProxy1 = Calendar.getInstance();
                calProxy1.setTime(startDate);
                int todaysDayOfWeek = calProxy1.get(Calendar.DAY_OF_WEEK);

                // DAY_OF_WEEK runs from Sunday = 1 to Saturday = 7. Sunday is moved to 8 so the
                // week runs Monday (2) to Sunday (8), matching the mapping below.
                if (todaysDayOfWeek==1)
                {
                    todaysDayOfWeek=8;



                }

                for (int i=0;i<selectedWeekdays.size();i++)
                {

                    switch (selectedWeekdays.get(i)){
                        case "Sunday":
                            finalWeekdaysList.add(8);
                            break;
                        case "Monday":
                            finalWeekdaysList.add(2);
                            break;
                        case "Tuesday":
                            finalWeekdaysList.add(3);
                            break;
                        case "Wednesday":
                            finalWeekdaysList.add(4);
                            break;
                        case "Thursday":
                            finalWeekdaysList.add(5);
                            break;
                        case "Friday":
                            finalWeekdaysList.add(6);
                            break;
                        case "Saturday":
                            finalWeekdaysList.add(7);
                            break;
                    }



                }


                // The sort puts the selected days in week order. At least one selected weekday is
                // required, because get(0) throws on an empty list.
                Collections.sort(finalWeekdaysList);
                int startingwdIndex = todaysDayOfWeek;
                int startingwdToAssign = 0;
                int endingWdIndex = finalWeekdaysList.size();
                int firstWdOfWeek = finalWeekdaysList.get(0);
                int lastWdOfWeek = finalWeekdaysList.get(endingWdIndex - 1);





                // Today is the last selected day, so the result wraps to the first selected day of
                // the next week. With Monday and Sunday selected and today Sunday, the step is 2 -
                // 8 + 7 = 1 day.
                if (todaysDayOfWeek==lastWdOfWeek)
                {
                    int wdToOffsetBy1weekLater = firstWdOfWeek;
                    int diff1=wdToOffsetBy1weekLater-todaysDayOfWeek;
                    int diffValue=diff1+7;
                    cal.add(Calendar.DATE,diffValue);

                }
                else
                {
                    // Takes the first selected day after today. With today Wednesday (4) and
                    // Monday and Friday selected ([2, 6]), it picks 6 and adds 2 days.
                    for (int i=0;i<finalWeekdaysList.size();i++)
                    {

                        if (finalWeekdaysList.get(i)>startingwdIndex)
                        {
                            startingwdToAssign=finalWeekdaysList.get(i);
                            break;

                        }



                    }

                    int diff=startingwdToAssign-startingwdIndex;
                    cal.add(Calendar.DATE,diff);


                }

                break;

            case 6:
                ArrayList<Integer> finalDaysList = new ArrayList<>();
                Calendar calProxyForDays = Calendar.getInstance();
                calProxyForDays.setTime(startDate);
                int todaysDayOf = calProxyForDays.get(Calendar.DAY_OF_MONTH);
                String SelectedDay="";

                for (int i = 0; i < selectedDays.size(); i++) {
                    SelectedDay=selectedDays.get(i);
                    switch (SelectedDay) {
                        case "Day1":
                            finalDaysList.add(1);
                            break;
                        case "Day2":
                            finalDaysList.add(2);
                            break;

                        case "Day3":
                            finalDaysList.add(3);
                            break;


                        case "Day4":
                            finalDaysList.add(4);
                            break;

                        case "Day5":
                            finalDaysList.add(5);
                            break;


                        case "Day6":
                            finalDaysList.add(6);
                            break;



                        case "Day7":
                            finalDaysList.add(7);
                            break;



                        case "Day8":
                            finalDaysList.add(8);
                            break;



                        case "Day9":
                            finalDaysList.add(9);
                            break;


                        case "Day10":
                            finalDaysList.add(10);
                            break;



                        case "Day11":
                            finalDaysList.add(11);
                            break;


                        case "Day12":
                            finalDaysList.add(12);
                            break;



                        case "Day13":
                            finalDaysList.add(13);
                            break;



                        case "Day14":
                            finalDaysList.add(14);
                            break;


                        case "Day15":
                            finalDaysList.add(15);
                            break;

                        case "Day16":
                            finalDaysList.add(16);
                            break;


                        case "Day17":
                            finalDaysList.add(17);
                            break;
                        case "Day18":
                            finalDaysList.add(18);
                            break;


                        case "Day19":
                            finalDaysList.add(19);
                            break;

                        case "Day20":
                            finalDaysList.add(20);
                            break;


                        case "Day21":
                            finalDaysList.add(21);
                            break;

                        case "Day22":
                            finalDaysList.add(22);
                            break;


                        case "Day23":
                            finalDaysList.add(23);
                            break;

                        case "Day24":
                            finalDaysList.add(24);
                            break;


                        case "Day25":
                            finalDaysList.add(25);
                            break;

                        case "Day26":
                            finalDaysList.add(26);
                            break;


                        case "Day27":
                            finalDaysList.add(27);
                            break;


                        case "Day28":
                            finalDaysList.add(28);
                            break;

                        case "Day29":
                            finalDaysList.add(29);
                            break;


                        case "Day30":
                            finalDaysList.add(30);
                            break;



                        case "Day31":
                            finalDaysList.add(31);
                            break;




                    }

                }
                // At least one selected day is required, because get(0) throws on an empty list.
                Collections.sort(finalDaysList);
                startingwdIndex = todaysDayOf;
                startingwdToAssign = 0;
                endingWdIndex = finalDaysList.size();

                firstWdOfWeek = finalDaysList.get(0);
                lastWdOfWeek = finalDaysList.get(endingWdIndex - 1);
                // Despite the name, this ends up true when today's date is not one of the selected
                // days.
                boolean isInDaysList=true;

                for (int l=0;l<finalDaysList.size();l++)
                {
                    if (finalDaysList.get(l)==todaysDayOf)
                    {
                        isInDaysList=false;

                        break;

                    }

                }
                // Measured before cal moves, so a reminder on the last day of a month always goes
                // to the next month.
                int lastDayOfCurrentMonth = cal.getActualMaximum(Calendar.DAY_OF_MONTH);

                // Move to the first selected day of the next month
                if (todaysDayOf==lastWdOfWeek || isInDaysList==true || todaysDayOf==lastDayOfCurrentMonth )
                {




                    long millis=cal.getTimeInMillis();

                        Date startDateProxy = new Date(millis);
                        Calendar calProxy2 = Calendar.getInstance();
                        calProxy2.setTime(startDateProxy);
                        calProxy2.add(Calendar.MONTH, 1);
                        int monthLastDayP = calProxy2.getActualMaximum(Calendar.DAY_OF_MONTH);

                    // If the next month has no such day, only the month is added, and Calendar
                    // keeps the day within that month's length.
                    if (monthLastDayP >= firstWdOfWeek){
                        cal.add(Calendar.MONTH,1);
                        cal.set(Calendar.DAY_OF_MONTH,firstWdOfWeek);

                    }
                    else
                    {
                        cal.add(Calendar.MONTH,1);

                    }


                }
                else
                {
                    for (int i=0;i<finalDaysList.size();i++) {
                        if (finalDaysList.get(i) > startingwdIndex) {
                            startingwdToAssign = finalDaysList.get(i);
                            break;

                        }


                    }

                    // A later selected day beyond this month's length is clamped to the last day.
                    // For example, 31 in April becomes 30: from 15 Apr the step is 15 days.
                    int calculatedMonthLastDay=cal.getActualMaximum(Calendar.DAY_OF_MONTH);
                    if (calculatedMonthLastDay<startingwdToAssign)
                    {
                        startingwdToAssign=calculatedMonthLastDay;

                    }
                    int diff = startingwdToAssign - startingwdIndex;
                    cal.add(Calendar.DATE, diff);
                }


                break;

            case 7:
                // Month numbers are 0-based to match Calendar.MONTH, with Jan = 0 and Dec = 11. At
                // least one selected month is required, because get(0) throws on an empty list.
                ArrayList<Integer> finalMonthsList = new ArrayList<>();
                Calendar calProxyforMonths = Calendar.getInstance();
                calProxyforMonths.setTime(startDate);
                int todaysDateOfMonth = calProxyforMonths.get(Calendar.DATE);
                int todaysMonth=calProxyforMonths.get(Calendar.MONTH);

                    for (int i = 0; i < selectedMonths.size(); i++) {

                        switch (selectedMonths.get(i)) {
                            case "Jan":
                                finalMonthsList.add(0);
                                break;

                            case "Feb":
                                finalMonthsList.add(1);
                                break;
                            case "Mar":
                                finalMonthsList.add(2);
                                break;
                            case "Apr":
                                finalMonthsList.add(3);
                                break;
                            case "May":
                                finalMonthsList.add(4);
                                break;
                            case "Jun":
                                finalMonthsList.add(5);
                                break;
                            case "Jul":
                                finalMonthsList.add(6);
                                break;
                            case "Aug":
                                finalMonthsList.add(7);
                                break;
                            case "Sep":
                                finalMonthsList.add(8);
                                break;
                            case "Oct":
                                finalMonthsList.add(9);
                                break;
                            case "Nov":
                                finalMonthsList.add(10);
                                break;
                            case "Dec":
                                finalMonthsList.add(11);
                                break;
                        }


                    }

                    Collections.sort(finalMonthsList);
                    startingwdIndex = todaysDateOfMonth;

                    startingwdToAssign = 0;
                    endingWdIndex = finalMonthsList.size();

                    firstWdOfWeek = finalMonthsList.get(0);
                    lastWdOfWeek = finalMonthsList.get(endingWdIndex - 1);

                    int lastDayOfLastMonth = cal.getActualMaximum(Calendar.DAY_OF_MONTH);
                    if (todaysMonth == lastWdOfWeek) {
                        cal = Calendar.getInstance();
                        cal.setTime(startDate);
                        cal.add(Calendar.YEAR, 1);
                        // DATE is set to 1 before MONTH so that changing the month cannot
                        // overflow. Setting February on a 31st would otherwise roll into March.
                        cal.set(Calendar.DATE, 1);
                        cal.set(Calendar.MONTH, firstWdOfWeek);
                        cal.set(Calendar.HOUR_OF_DAY, hour);
                        cal.set(Calendar.MINUTE, minute);
                        // Seconds are zeroed but milliseconds are left as they were.
                        cal.set(Calendar.SECOND, 0);


                        monthLastDay = cal.getActualMaximum(Calendar.DAY_OF_MONTH);
                        // The preferred day is clamped to the target month's length, so 31 becomes
                        // 30 in April.
                        if (monthLastDay >= advancedRepeat) {
                            cal.set(Calendar.DATE, advancedRepeat);
                        } else {
                            cal.set(Calendar.DATE, monthLastDay);

                        }

                        // no break: the interval settings of case 8 are applied as well
                    } else {
                        int monthIndexToSet=0;
                        for (int i=0;i<finalMonthsList.size();i++)
                        {

                            if (finalMonthsList.get(i)> todaysMonth)
                            {
                                monthIndexToSet=finalMonthsList.get(i);
                                break;

                            }

                        }



                        // The calendar is rebuilt from startDate in the same year, with the day
                        // first reset to 1 for the same overflow reason as above.
                        cal = Calendar.getInstance();
                        cal.setTime(startDate);
                        cal.set(Calendar.DATE, 1);
                        cal.set(Calendar.MONTH, monthIndexToSet);
                        cal.set(Calendar.HOUR_OF_DAY, hour);
                        cal.set(Calendar.MINUTE, minute);
                        cal.set(Calendar.SECOND, 0);

                        monthLastDay = cal.getActualMaximum(Calendar.DAY_OF_MONTH);
                        if (monthLastDay >= advancedRepeat) {
                            cal.set(Calendar.DATE, advancedRepeat);
                        } else {
                            cal.set(Calendar.DATE, monthLastDay);
                        }

                        break;
                    }

            case 8:
                // In mode 1 the calendar stays as it is. Modes 2 and 3 add interval days or weeks
                // to the current cal, including a result carried over from MonthsOfYear.
                switch (DaysOfWeekMode)
                {


                    case 1:

                        break;
                    case 2:
                        cal.add(Calendar.DATE,interval);
                        break;
                    case 3:
                        cal.add(Calendar.DATE,(interval*7));
                        break;
                    case 4:
                        // Modes 4 and 5 rebuild from startDate and discard any earlier result.
                        // They then apply the preferred day, clamped to the month's length.
                        cal = Calendar.getInstance();
                        cal.setTime(startDate);
                        cal.add(Calendar.MONTH,(interval));
                        cal.set(Calendar.HOUR_OF_DAY, hour);
                        cal.set(Calendar.MINUTE, minute);
                        cal.set(Calendar.SECOND, 0);

                        int lastDayOfMonth = cal.getActualMaximum(Calendar.DAY_OF_MONTH);
                        if (lastDayOfMonth>= advancedRepeat) {
                            cal.set(Calendar.DATE, advancedRepeat);
                        }
                        else
                        {
                            cal.set(Calendar.DATE, lastDayOfMonth);
                        }
                        break;


                    case 5:
                        cal = Calendar.getInstance();
                        cal.setTime(startDate);
                        cal.add(Calendar.YEAR,(interval));
                        cal.set(Calendar.HOUR_OF_DAY, hour);
                        cal.set(Calendar.MINUTE, minute);
                        cal.set(Calendar.SECOND, 0);

                        lastDayOfMonth = cal.getActualMaximum(Calendar.DAY_OF_MONTH);
                        if (lastDayOfMonth>= advancedRepeat) {
                            cal.set(Calendar.DATE, advancedRepeat);
                        }
                        else
                        {
                            cal.set(Calendar.DATE, lastDayOfMonth);
                        }
                        break;
                }
                break;
            }

        long returned=cal.getTimeInMillis();
        return returned;
    }
}
