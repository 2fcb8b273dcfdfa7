package com.example.gauravchauhan.phoneCallReminderPlanner.adapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.gauravchauhan.phoneCallReminderPlanner.Activity.AlarmTriggeredActivity;
import com.example.gauravchauhan.phoneCallReminderPlanner.model.ReminderRecord;
import com.example.gauravchauhan.phoneCallReminderPlanner.callback.AddAlarmFragment;
import com.example.gauravchauhan.phoneCallReminderPlanner.callback.ReminderSource;
import com.example.gauravchauhan.phoneCallReminderPlanner.callback.ToggleListener;

import io.realm.s;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;

public class ViewStyler extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements AlarmRowBinder {

    private s<ReminderRecord> alarms;
    private static Context appContext;
    private static io.realm.j realm;
    /**
     * This is static, so the selection is shared by every holder and adapter instance and outlives
     * any one adapter.
     */
    private static ArrayList<Integer> selectedIds = new ArrayList<>();

    private static boolean deleteDialogOpen;
    private static boolean confirmDismissed;

    private static LinearLayout buttonLayout;
    private static Button deleteButton;
    private static androidx.appcompat.app.d deleteDialog2;
    private static PopupWindow popupWindow;
    private static LinearLayout advancedOptionsLayout;

    private static ReminderSource alarmController;
    private static ToggleListener actionBarController;
    private ArrayList<Integer> rowIndices = new ArrayList<>();
    LayoutInflater inflater;
    private ContactRepository dataHelper;
    private RefreshCallback footerListener;

    public static class EmptyViewHolder extends RecyclerView.ViewHolder {

        Context context;
        TextView emptyText;

        public EmptyViewHolder(View itemView) {

            super(itemView);
            context = itemView.getContext();

            emptyText = itemView.findViewById(com.mobitronix.gauravchauhan.phoneCallReminderPlanner.free.R.id.textView_no_items);
            ViewStyler.applyRegularFont(context, emptyText);

        }
    }

    public static class ReminderViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
        TextView timeText;
        TextView dateText2;
        TextView timeText2;
        TextView alarmTypeText;
        TextView notesText;
        LinearLayout container2;
        LinearLayout bottomLayout;
        LinearLayout conflictLayout;
        TextView alarmNotesText;

        TextView emailToText;
        TextView countText;
        Context context;

        @Override
        public boolean onLongClick(View view) {


            // selectedIds holds adapter positions, so a selection points at whatever row sits at
            // that position after the list changes.
            int position = e();
            if (!selectedIds.contains(position)) {
                selectedIds.add(position);
                actionBarController.onToggled(true);

                // The stored form is each selected position followed by a comma, e.g. [3, 7]
                // becomes "3,7," with a trailing comma.
                String selectedRowIndicesList = "";

                for (int j = 0; j < selectedIds.size(); j++) {
                    selectedRowIndicesList = selectedRowIndicesList + selectedIds.get(j) + ",";
                }

                SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(context);
                SharedPreferences.Editor editor = sharedPref.edit();
                editor.putString("selected_row_indices_list", selectedRowIndicesList);
                editor.apply();


            } else {
                // indexOf is needed because passing the int straight to remove() would remove the
                // element at that index rather than the element equal to position.
                selectedIds.remove(selectedIds.indexOf(position));
                if (selectedIds.size() > 0) {

                    String selectedRowIndicesList = "";

                    for (int j = 0; j < selectedIds.size(); j++) {
                        selectedRowIndicesList = selectedRowIndicesList + selectedIds.get(j) + ",";
                    }

                    SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(context);
                    SharedPreferences.Editor editor = sharedPref.edit();
                    editor.putString("selected_row_indices_list", selectedRowIndicesList);
                    editor.apply();
                    actionBarController.onToggled(true);
                } else {
                    actionBarController.onToggled(false);

                }
            }
            // The refresh runs in every branch so rows redraw their selected state after any
            // toggle.
            alarmController.refresh();
            // Returning true consumes the long press, so the ordinary click does not fire as well.
            return true;

        }

        private void hideDeleteButton(String alarmName, String alarmNote) {
            countText.setVisibility(View.GONE);
        }


        /**
         * Only the exact capitalised English day names match. Any other string returns "", and a
         * null day throws, because a switch on a null String throws.
         */
        public static String abbreviateDay(String day) {
            String newDay = "";
            switch (day) {
                case "Monday":
                    newDay = "MON";
                    break;
                case "Tuesday":
                    newDay = "TUE";
                    break;
                case "Wednesday":
                    newDay = "WED";
                    break;
                case "Thursday":
                    newDay = "THU";
                    break;
                case "Friday":
                    newDay = "FRI";
                    break;
                case "Saturday":
                    newDay = "SAT";
                    break;
                case "Sunday":
                    newDay = "SUN";
                    break;


            }
            return newDay;
        }

        private void showRepeatInterval(ReminderRecord alarm) {

            int repType=alarm.getRepeatType();
            int repInterval=alarm.getRepeatInterval();

            if ("ANNOUNCE TIME".equals(alarm.getAlarmType())) {

                // For ANNOUNCE TIME, minute and hour intervals go through mapDayCode before
                // display. Other repeat types show the stored value as is.
                if(repType == 0) {
                    repInterval = AlarmTriggeredActivity.mapDayCode(alarm.getRepeatInterval(), 0);
                }else if(repType == 1) {
                    repInterval = AlarmTriggeredActivity.mapDayCode(alarm.getRepeatInterval(), 1);
                }

            }

                // A repeat type outside 0 to 5 sets no text, so the view keeps whatever text it
                // had before. An interval of 1 or less uses the singular unit.
                switch (repType) {
                    case 0://Minutes
                        String value0 = "Every " + repInterval + " " + (repInterval > 1 ? "minutes" : "minute");

                        alarmTypeText.setText(value0);
                        break;
                    case 1://Hours
                        String value1 = "Every " + repInterval + " " + (repInterval > 1 ? "hours" : "hour");
                        alarmTypeText.setText(value1);
                        break;
                    case 2://Days
                        String value2 = "Every " + repInterval + " " + (repInterval > 1 ? "days" : "day");
                        alarmTypeText.setText(value2);
                        break;
                    case 3://Weeks
                        String value3 = "Every " + repInterval + " " + (repInterval > 1 ? "weeks" : "week");;
                        alarmTypeText.setText(value3);
                        break;

                    case 4://Months
                        String value4 = "Every " + repInterval + " " + (repInterval > 1 ? "months" : "month");
                        alarmTypeText.setText(value4);
                        break;

                    case 5://Years
                        String value5 = "Every " + repInterval + " " + (repInterval > 1 ? "years" : "year");
                        alarmTypeText.setText(value5);
                        break;
                }


        }

        // Returns 0 for today, 1 for a later day and 2 for an earlier day.
        public int bindDate(Long date){
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm");
        SimpleDateFormat simpleDateFormat2 = new SimpleDateFormat("dd MMM");
        SimpleDateFormat simpleDateFormat3 = new SimpleDateFormat("dd MMM yyyy");

        Calendar cal1 = Calendar.getInstance();
        int year1 = cal1.get(Calendar.YEAR);
        int month1 = cal1.get(Calendar.MONTH);
        int day1 = cal1.get(Calendar.DAY_OF_MONTH);
        int doy1 = cal1.get(Calendar.DAY_OF_YEAR);

        //this calendar is for the start of today
        Calendar calToday = Calendar.getInstance();
        calToday.setTimeInMillis(cal1.getTimeInMillis());
        calToday.set(Calendar.HOUR_OF_DAY, 0);
        calToday.set(Calendar.MINUTE, 0);
        calToday.set(Calendar.SECOND, 1);

        // This is the last second of today. Together with calToday it bounds the "today" range;
        // anything after it is tomorrow or later.
        Calendar calToday2 = Calendar.getInstance();
        calToday2.set(Calendar.HOUR_OF_DAY, 23);
        calToday2.set(Calendar.MINUTE, 59);
        calToday2.set(Calendar.SECOND, 59);

        //this calendar is for the start of the day after tomorrow
        Calendar calTomorrow = Calendar.getInstance();
        calTomorrow.add(Calendar.DAY_OF_MONTH, 2);
        calTomorrow.set(Calendar.HOUR_OF_DAY, 0);
        calTomorrow.set(Calendar.MINUTE, 0);
        calTomorrow.set(Calendar.SECOND, 1);

        cal1.setTimeInMillis(date);
        int year2 = cal1.get(Calendar.YEAR);
        int month2 = cal1.get(Calendar.MONTH);
        int day2 = cal1.get(Calendar.DAY_OF_MONTH);
        int dayOfWeek = cal1.get(Calendar.DAY_OF_WEEK);
        int doy2 = cal1.get(Calendar.DAY_OF_YEAR);

        String dateString=simpleDateFormat2.format(new Date(date));
        dateText2.setText(", " + dateString);
        String day="";
        if (Calendar.MONDAY == dayOfWeek) {
            day = "Mon";
        } else if (Calendar.TUESDAY == dayOfWeek) {
            day = "Tue";
        } else if (Calendar.WEDNESDAY == dayOfWeek) {
            day = "Wed";
        } else if (Calendar.THURSDAY == dayOfWeek) {
            day = "Thu";
        } else if (Calendar.FRIDAY == dayOfWeek) {
            day = "Fri";
        } else if (Calendar.SATURDAY == dayOfWeek) {
            day = "Sat";
        } else if (Calendar.SUNDAY == dayOfWeek) {
            day = "Sun";
        }

        int modeInt=0;

        //this if clause is for the past
        if (date < calToday.getTimeInMillis()) {
            dateText2.setText(", " + dateString);
            timeText2.setText(day);
            modeInt=2;

        } else if (date > calToday2.getTimeInMillis()) {
            if (date >= calTomorrow.getTimeInMillis()) {
                // Day-of-year difference, e.g. today is day 100 and the alarm is on day 105,
                // giving "Fri | 5d". Across a year boundary this goes negative, but the year check
                // below then replaces the text with the day name only.
                int timeDiff = doy2 - doy1;
                dateText2.setText(", " + dateString);
                timeText2.setText(day + " | " + timeDiff + "d");
            } else { // this else clause is for tomorrow
                dateText2.setText(", Tomorrow");
                timeText2.setText(day);
            }
            modeInt=1;
        } else {
            dateText2.setText(", Today");
            timeText2.setText(day);
            modeInt=0;
        }
            // A different year overrides whatever the branches above set, so "Today", "Tomorrow"
            // and the day count never show for another year.
            if (year1 != year2) {
                String yearText3=simpleDateFormat3.format(new Date(date));
                dateText2.setText(", " + yearText3);
                timeText2.setText(day);

            }
            String timeText3=simpleDateFormat.format(new Date(date));
            timeText.setText(timeText3);

        return modeInt;

    }

    public void bindUntilDate(long alarmUntilDate,String alarmType) {

        SimpleDateFormat simpleDateFormat2 = new SimpleDateFormat("dd MMM");
        SimpleDateFormat simpleDateFormat3 = new SimpleDateFormat("dd MMM yyyy");

        // A value of zero or less means there is no end date, and the line is hidden. ANNOUNCE
        // TIME hides it even when a date is set.
        if (alarmUntilDate>0) {
            notesText.setVisibility(View.VISIBLE);
            if ("ANNOUNCE TIME".equals(alarmType)) {
                notesText.setVisibility(View.GONE);
            }
            Calendar cal1 = Calendar.getInstance();
            int year1 = cal1.get(Calendar.YEAR);

            cal1.setTimeInMillis(alarmUntilDate);
            int year2 = cal1.get(Calendar.YEAR);

            if (year1 == year2) {
                String untilText = "Until - " + simpleDateFormat2.format(new Date(alarmUntilDate));
                SpannableStringBuilder ssb = new SpannableStringBuilder(untilText.concat(""));
                RelativeSizeSpan iconSizeSpan = new RelativeSizeSpan(1.2f);
                // The span covers the 8 characters of "Until - " in both branches, so changing
                // that prefix means changing the end index too.
                ssb.setSpan(iconSizeSpan, 0, 8, 0);
                notesText.setText(ssb);

            } else {
                String untilText = "Until - " + simpleDateFormat3.format(new Date(alarmUntilDate));
                SpannableStringBuilder ssb = new SpannableStringBuilder(untilText.concat(""));
                RelativeSizeSpan iconSizeSpan = new RelativeSizeSpan(1.2f);
                ssb.setSpan(iconSizeSpan, 0, 8, 0);
                notesText.setText(ssb);
            }
        }else{
            notesText.setVisibility(View.GONE);
        }
    }

    public void bindNote(ReminderRecord alarm) {
        // A null note is treated as empty, which hides the note text.
        String note = "";
        if (alarm.getNote()!=null) {
            note = alarm.getNote();
        }
        SpannableStringBuilder ssb2 = new SpannableStringBuilder(note.concat(""));
        alarmNotesText.setText(ssb2);
        if (!("".equals(note))) {
            alarmNotesText.setVisibility(View.VISIBLE);
        } else {
            alarmNotesText.setVisibility(View.GONE);
        }

        // EMAIL alarms always hide the bottom layout, whether or not a note exists.
        if ("EMAIL".equals(alarm.getAlarmType())) {
            bottomLayout.setVisibility(View.GONE);
        }else{
            if (!("".equals(note))) {
                bottomLayout.setVisibility(View.VISIBLE);
            } else {
                bottomLayout.setVisibility(View.GONE);
            }
        }

    }


    private void showYearlyRecurrence(ReminderRecord alarm) {

        String daysDBString=alarm.getRepeatMonths();
        // An empty repeat-months string still splits into one empty entry. A null string throws
        // here.
        ArrayList<String> daysDBList = new ArrayList<>(Arrays.asList(daysDBString.split(",")));
        ArrayList<DayEntry> daysDisplayArrayList = new ArrayList<>();
        // The repeat day is given a "Day" prefix, e.g. 5 becomes "Day5", before formatOrdinal
        // builds its display text.
        String monthDBString="Day"+alarm.getRepeatDay();

        SpannableStringBuilder monthOrdinal = AddAlarmFragment.formatOrdinal(monthDBString);
        for (int i=0;i<daysDBList.size();i++) {

            String day = daysDBList.get(i);
            int index=AddAlarmFragment.parseDayOrdinal(day);
            SpannableStringBuilder ordinal=new SpannableStringBuilder(day);

            daysDisplayArrayList.add(new DayEntry(ordinal,index));
        }

        // Entries are ordered by the index from parseDayOrdinal, not by their text. The sort is
        // stable, so entries with equal indexes keep their input order.
        Collections.sort(daysDisplayArrayList);

        SpannableStringBuilder ssb = new SpannableStringBuilder("On ");
        SpannableStringBuilder ssb2 = new SpannableStringBuilder("");
        SpannableStringBuilder ssb5 = new SpannableStringBuilder(" of ");
        CharSequence ssb6 = TextUtils.concat(TextUtils.concat(ssb,ssb2),monthOrdinal,ssb5);

        for (int i=0;i<daysDisplayArrayList.size();i++) {
            // Every entry except the last is followed by ", ", so the list ends without a
            // separator before " of every year".
            if(i<(daysDisplayArrayList.size()-1)) {
                ssb6=TextUtils.concat(ssb6, daysDisplayArrayList.get(i).getText(), new SpannableStringBuilder(", "));
            }else {
                ssb6 = TextUtils.concat(ssb6, daysDisplayArrayList.get(i).getText());
            }
        }

        SpannableStringBuilder yearText = new SpannableStringBuilder(" of every year");
        ssb6=TextUtils.concat(ssb6,yearText);
        alarmTypeText.setText(ssb6);

    }


    // Display text paired with its sort position.
    public class DayEntry implements Comparable {

        @Override
        public int compareTo(Object o) {
            return compareByIndex((DayEntry) o);
        }

        SpannableStringBuilder text;
        int position;

        public DayEntry(SpannableStringBuilder text, int position) {
            this.text = text;
            this.position = position;
        }

        public SpannableStringBuilder getText(){
            return text;
        }

        /**
         * The method orders by position in ascending order and returns 0 for equal positions,
         * whatever their text.
         */
        public  int compareByIndex(DayEntry c1) {
            if (this.position < c1.position) {
                return -1;
            }
            if (this.position > c1.position) {
                return 1;
            }
            return 0;
        }

        }

    }
}
