package com.example.gauravchauhan.phoneCallReminderPlanner.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.gauravchauhan.phoneCallReminderPlanner.callback.AddAlarmFragment;
import com.example.gauravchauhan.phoneCallReminderPlanner.callback.ListLoadListener;
import com.example.gauravchauhan.phoneCallReminderPlanner.callback.ReminderSource;
import com.example.gauravchauhan.phoneCallReminderPlanner.callback.SnoozeListener;
import com.example.gauravchauhan.phoneCallReminderPlanner.callback.ToggleListener;
import com.example.gauravchauhan.phoneCallReminderPlanner.model.ReminderRecord;
import com.mobitronix.gauravchauhan.phoneCallReminderPlanner.free.R;

import io.realm.s;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

/**
 * Most dialog, button, listener and state fields are static. They are shared by every instance of
 * this adapter, and a value stored by one instance is seen, or overwritten, by all others.
 */
public  class ViewStyler extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements AlarmRowBinder {
    private static ReminderSource alarmController;
    private static SnoozeListener hostListenerB;
    private static ContactRepository actionCallback;
    private static ListLoadListener listLoadListener;
    private static ToggleListener actionBarController;
    private static PopupWindow popupWindow;
    private static androidx.appcompat.app.d alertDialog;
    private static androidx.appcompat.app.d confirmDeleteDialog;
    private static androidx.appcompat.app.d alarmDialog;
    private static androidx.appcompat.app.d helpDialog;
    private static Button cancelButton;
    private static Button deleteButton;
    private static Button addButton;
    private static Button closeButton;
    private static Button dialogPositiveButton;
    private static Button dialogNegativeButton;
    private static boolean helpPostDismissNotesShown;
    private static boolean alarmDialogOpen;
    private static boolean deleteDialogOpen;
    private static Activity activity;
    private static io.realm.j realm;
    private static LinearLayout bottomBar;
    private static LinearLayout topBar;
    private static float touchY;
    private static boolean deleteDialogShown;
    private static boolean confirmDismissed;
    private boolean selectionMode;
    private androidx.appcompat.app.d itemDialog;
    private ArrayList<Integer> selectedItems = new ArrayList<>();
    LayoutInflater inflater;
    private s<ReminderRecord> alarms;
    private ContactRepository dataHelper;
    private RefreshCallback footerListener;
    private EmptyTrigger footerBinder;
    private int firstSelectedPosition = 0;


    /**
     * The font is applied once when the holder is created, not on each bind.
     */
    public static class EmptyViewHolder extends RecyclerView.ViewHolder {

        TextView emptyText;
        Context context;

        public EmptyViewHolder(View itemView) {
            super(itemView);
            context = itemView.getContext();
            emptyText = itemView.findViewById(R.id.textView_no_items);
            applyRegularFont(context, emptyText);
        }

    }


    /**
     * The footer button starts hidden. Whatever binds this holder decides when to show it.
     */
    public static class FooterViewHolder extends RecyclerView.ViewHolder
            implements View.OnClickListener {

        Button footerButton;
        Context context;

        RefreshCallback footerListener;


        public FooterViewHolder(View itemView, RefreshCallback refreshCallback) {
            super(itemView);
            context = itemView.getContext();
            footerButton = itemView.findViewById(R.id.button_footer);
            footerButton.setVisibility(View.GONE);
            applyRegularFont(context, footerButton);
            footerButton.setOnClickListener(this);
            footerListener = refreshCallback;

        }


        @Override
        public void onClick(View view) {
            // The callback is called without a null check, so the holder must be given a non-null
            // RefreshCallback.
            footerListener.refresh();
        }
    }

    /**
     * All child views are looked up once, here, and the holder is reused across rows. So every
     * bind method must set both the visible and the hidden state it touches, not just one.
     */
    public static class ReminderViewHolder extends RecyclerView.ViewHolder
            implements View.OnClickListener, View.OnLongClickListener {
        TextView dateText2;
        TextView notesText;
        TextView timeText;
        TextView durationText;
        TextView countText;
        TextView dateText;
        TextView alarmTypeText;
        TextView categoryText;
        TextView priorityText;

        TextView timeText2;
        TextView emailCcText;
        ImageView alarmTypeImage;
        ImageView badgeImage;
        Switch enableSwitch;

        LinearLayout emailAttachmentLayout;
        LinearLayout footerLayout;
        ImageButton overflowButton;
        ImageButton editButton;
        Button actionButton;
        TextView emailToText;
        TextView emailBccText;
        TextView emailSubjectText;
        View itemView;
        Context context;
        LinearLayout contentLayout;
        LinearLayout container;
        LinearLayout container2;
        LinearLayout repeatLayout;
        LinearLayout dateTimeLayout;
        LinearLayout leftLayout;
        LinearLayout bottomLayout;
        LinearLayout emailToLayout;
        LinearLayout conflictLayout;
        LinearLayout crescendoLayout;
        LinearLayout autoDismissLayout;
        LinearLayout emailComposeLayout;
        TextView conflictText;
        TextView crescendoText;
        TextView autoSnoozeText;
        TextView autoDismissText;
        TextView criticalityText;
        TextView emailComposeHeader;
        TextView alarmTitleText;
        TextView alarmNotesText;
        TextView missedAlarmText;
        LinearLayout emailTitleRow;
        EmptyTrigger actionListener;

        /**
         * rowTriggerListener is only stored here. The holder itself is registered for row clicks,
         * long presses and the two image buttons.
         */
        public ReminderViewHolder(View itemView, EmptyTrigger rowTriggerListener) {
            super(itemView);
            this.itemView = itemView;
            context = itemView.getContext();
            contentLayout = itemView.findViewById(R.id.linearLayout_outerLayout);
            container = itemView.findViewById(R.id.linearLayout_container);
            dateTimeLayout = itemView.findViewById(R.id.linearLayout_date_time);
            actionButton = itemView.findViewById(R.id.button_criticalityLevel);
            categoryText = itemView.findViewById(R.id.textView_category);
            container2 = itemView.findViewById(R.id.linearLayout_criticality_category);
            dateText2 = itemView.findViewById(R.id.textView_date);
            timeText = itemView.findViewById(R.id.textView_time);
            editButton = itemView.findViewById(R.id.imageButton_recycleView_phoneCall);
            editButton.setTag("call");
            editButton.setOnClickListener(this);
            timeText2 = itemView.findViewById(R.id.textView_day_left);
            dateText = itemView.findViewById(R.id.textView_divider);
            repeatLayout = itemView.findViewById(R.id.linearLayout_switch);
            footerLayout = itemView.findViewById(R.id.linearLayout_repeatType);
            alarmTypeText = itemView.findViewById(R.id.textView_alarmType);
            enableSwitch = itemView.findViewById(R.id.switch_status);
            enableSwitch.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    // Keep the parent list from taking over the gesture while the switch is dragged
                    if (motionEvent.getAction() == MotionEvent.ACTION_MOVE) {
                        // requestDisallowInterceptTouchEvent applies to the parent chain for the
                        // rest of the current gesture only. It is set again on each move event.
                        view.getParent().requestDisallowInterceptTouchEvent(true);
                    }
                    // Returning false leaves the event to the switch itself, so dragging and
                    // toggling still work.
                    return false;
                }
            });

            alarmTypeImage = itemView.findViewById(R.id.imageView_alarmType);


            overflowButton = itemView.findViewById(R.id.imageButton_popUpMenu);
            overflowButton.setOnClickListener(this);


            notesText = itemView.findViewById(R.id.textView_untilADate);
            countText = itemView.findViewById(R.id.textView_timeAnnounce_times);
            badgeImage = itemView.findViewById(R.id.recycleView_imageView_phoneCall);
            leftLayout = itemView.findViewById(R.id.linearLayout_TitleRow);
            emailTitleRow = itemView.findViewById(R.id.linearLayout_TitleRow_email);
            bottomLayout = itemView.findViewById(R.id.linearLayout_NotesRow);
            emailToLayout = itemView.findViewById(R.id.linearLayout_email_to);
            conflictLayout = itemView.findViewById(R.id.linearLayout_email_cc);
            crescendoLayout = itemView.findViewById(R.id.linearLayout_email_bcc);
            autoDismissLayout = itemView.findViewById(R.id.linearLayout_email_subject);
            emailComposeLayout = itemView.findViewById(R.id.linearLayout_email_compose);
            emailToText = itemView.findViewById(R.id.textView_email_to);
            emailCcText = itemView.findViewById(R.id.textView_email_cc);
            emailBccText = itemView.findViewById(R.id.textView_email_bcc);
            emailSubjectText = itemView.findViewById(R.id.textView_email_subject);
            conflictText = itemView.findViewById(R.id.textView_email_compose);
            crescendoText = itemView.findViewById(R.id.textView_email_to_header);
            autoSnoozeText = itemView.findViewById(R.id.textView_email_cc_header);
            autoDismissText = itemView.findViewById(R.id.textView_email_bcc_header);
            criticalityText = itemView.findViewById(R.id.textView_email_subject_header);
            emailComposeHeader = itemView.findViewById(R.id.textView_email_compose_header);
            emailAttachmentLayout = itemView.findViewById(R.id.linearLayout_email_file_attachment);
            durationText = itemView.findViewById(R.id.textView_file_attachment);
            ViewStyler.applyBoldFonts(context, crescendoText, autoSnoozeText, autoDismissText, criticalityText, emailComposeHeader);
            alarmTitleText = itemView.findViewById(R.id.textView_alarmTitle);
            missedAlarmText = itemView.findViewById(R.id.textView_missedAlarm);
            priorityText = itemView.findViewById(R.id.textView_snoozedAlarm);
            alarmNotesText = itemView.findViewById(R.id.textView_alarmNotes);
            Typeface robotoMonoRegular = Typeface.createFromAsset(context.getAssets(), "fonts/roboto_regular.ttf");
            TextView[] regularFontViews = new TextView[]{
                    alarmTypeText, categoryText, alarmTitleText, missedAlarmText, priorityText};

            TextView[] boldTextViews = new TextView[]{alarmTitleText, timeText2, alarmTypeText, notesText, alarmNotesText};
            TextView[] orbitronTextViews = new TextView[]{dateText2, timeText};
            // Order matters where a view sits in more than one array. alarmTypeText goes through
            // the regular, bold and mono calls in that order. conflictText and emailSubjectText go
            // through italic, then mono. Each ends with whatever the last call leaves in effect.
            ViewStyler.applyOrbitronFont(context, orbitronTextViews);
            TextView[] cursiveTextViews = new TextView[]{countText, emailSubjectText, conflictText};
            ViewStyler.applyItalicFonts(context, cursiveTextViews);
            ViewStyler.applyRegularFonts(context, regularFontViews);
            ViewStyler.applyBoldFonts(context, boldTextViews);
            TextView[] monoFontViews = new TextView[]{alarmTypeText, notesText, emailToText, emailCcText, emailBccText, conflictText, emailSubjectText};
            ViewStyler.applyMonoFont(context, monoFontViews);
            itemView.setOnClickListener(this);
            itemView.setOnLongClickListener(this);
            actionListener = rowTriggerListener;
        }

        /**
         * Only an exact empty string hides the row. A null category is not equal to "", so the row
         * stays visible with no text.
         */
        public void setCategory(String category) {

            categoryText.setText(category);

            if ("".equals(category)) {
                container2.setVisibility(View.GONE);
            } else {
                container2.setVisibility(View.VISIBLE);
            }

        }

        public void bindRepeatType(String repeatType, ReminderRecord alarm) {
            // A missing repeat type is shown the same way as a one-time alarm.
            if (repeatType == null) {
                repeatType = "none";
            }
            // Holders are recycled, and "none" dims the icon to 0.2. Every bind therefore restores
            // full opacity first, so a repeating row never inherits the dimmed look.
            alarmTypeImage.setAlpha(1.0F);
            switch (repeatType) {
                case "none":
                    footerLayout.setVisibility(View.GONE);
                    alarmTypeText.setText("Only Once");
                    alarmTypeImage.setAlpha(0.2f);
                    break;
                case "HourlyAlarm":
                    footerLayout.setVisibility(View.VISIBLE);
                    alarmTypeText.setText("Hourly");
                    break;
                case "DailyAlarm":
                    footerLayout.setVisibility(View.VISIBLE);
                    alarmTypeText.setText("Daily");
                    break;
                case "WeeklyAlarm":
                    footerLayout.setVisibility(View.VISIBLE);
                    alarmTypeText.setText("Weekly");
                    break;
                case "MonthlyAlarm":
                    footerLayout.setVisibility(View.VISIBLE);
                    alarmTypeText.setText("Monthly");
                    break;
                case "YearlyAlarm":
                    footerLayout.setVisibility(View.VISIBLE);
                    alarmTypeText.setText("Yearly");
                    break;
                case "DaysOfWeek":
                    footerLayout.setVisibility(View.VISIBLE);
                    // Each multi-choice repeat type delegates to a helper that writes its own
                    // label into alarmTypeText.
                    showDaysOfWeek(alarm);
                    break;
                case "DaysOfMonth":
                    footerLayout.setVisibility(View.VISIBLE);
                    showDaysOfMonth(alarm);
                    break;
                case "MonthsOfYear":
                    footerLayout.setVisibility(View.VISIBLE);
                    showYearlyRecurrenceLayout(alarm);
                    break;
                case "Manual":
                    footerLayout.setVisibility(View.VISIBLE);
                    showRepeatIntervalLayout(alarm);
                    break;
                case "EveryNthWeekday":
                    footerLayout.setVisibility(View.VISIBLE);
                    String inputString = AddAlarmFragment.describeRepeatDays(alarm.getRepeatDays());
                    // Keeps only the text from index 29 up to, but not including, the last
                    // character of the description. The description must be at least 30 characters
                    // long, or substring throws StringIndexOutOfBoundsException.
                    String repeatDaysLabel = inputString.substring(29, inputString.length() - 1);
                    alarmTypeText.setText(repeatDaysLabel);
                    break;

                default:
                    break;
            }
        }

        private void showDaysOfWeek(ReminderRecord alarm) {
            String daysOfWeek = alarm.getDaysOfWeek();

            //Split the daysOfWeek string based on comma delimiter and add the result to an intermediate list
            ArrayList<String> dayList = new ArrayList<>(Arrays.asList(daysOfWeek.split(",")));

            //A list of StringItems that holds short text and position. Short texts are added here first.
            ArrayList<StringItem> dayRowsBeforeSorting = new ArrayList<>();

            for (int i = 0; i < dayList.size(); i++) {
                String day = dayList.get(i);
                // The weekday index decides display order, so the stored order of days does not
                // matter. Duplicates are kept, and the result ends with a trailing space.
                // daysOfWeek must be non-null, since it is split unchecked.
                int position = AddAlarmFragment.parseWeekday(day);
                String text = abbreviateDay(day);
                StringItem stringItem = new StringItem(text, position);
                dayRowsBeforeSorting.add(stringItem);


            }
            // Collections.sort is stable, so entries with the same index keep their stored order.
            Collections.sort(dayRowsBeforeSorting);

            // String concatenation in a loop is fine here, because a week has at most seven
            // entries.
            String tempText = "";
            for (int i = 0; i < dayRowsBeforeSorting.size(); i++) {
                tempText += dayRowsBeforeSorting.get(i).getText() + " ";
            }
            alarmTypeText.setText(tempText);

        }

        /**
         * Builds "On " plus the sorted days joined by ", " plus " of every month". With one day
         * there is no comma. The days stay as spannables so the formatting from formatOrdinal
         * survives the concat calls.
         */
        private void showDaysOfMonth(ReminderRecord alarm) {
            String daysOfMonth = alarm.getDaysOfMonth();
            ArrayList<String> dayList = new ArrayList<>(Arrays.asList(daysOfMonth.split(",")));
            ArrayList<MonthDayEntry> dayRowsBeforeSorting = new ArrayList<>();
            for (int i = 0; i < dayList.size(); i++) {
                String day = dayList.get(i);
                int position = AddAlarmFragment.parseDayOrdinal(day);
                SpannableStringBuilder text = AddAlarmFragment.formatOrdinal(day);
                dayRowsBeforeSorting.add(new MonthDayEntry(text, position));
            }
            Collections.sort(dayRowsBeforeSorting);
            SpannableStringBuilder onStr = new SpannableStringBuilder("On ");
            CharSequence desc = TextUtils.concat(onStr, new SpannableStringBuilder(""));
            // Join the sorted days with commas
            for (int i = 0; i < dayRowsBeforeSorting.size(); i++) {
                if (i < dayRowsBeforeSorting.size() - 1) {
                    desc = TextUtils.concat(desc, dayRowsBeforeSorting.get(i).getText(), new SpannableStringBuilder(", "));
                } else {
                    desc = TextUtils.concat(desc, dayRowsBeforeSorting.get(i).getText());
                }
            }
            SpannableStringBuilder ofEveryMonthStr = new SpannableStringBuilder(" of every month");
            desc = TextUtils.concat(desc, ofEveryMonthStr);
            alarmTypeText.setText(desc);
        }

        /**
         * The badge is hidden on every bind, so a recycled row never shows a stale one. Only the
         * exact types "PHONE CALL" and "EMAIL" get special layouts. Any other type, or null, is
         * shown as a general reminder with a "Title - " prefix.
         */
        private void bindTitle(ReminderRecord alarm) {
            badgeImage.setVisibility(View.GONE);
            // A null title is treated as empty. For a general reminder this leads to the title
            // view being hidden.
            String title = "";
            if (alarm.getTitle() != null) {
                title = alarm.getTitle();
            }
            String alarmDetailText = "Title - " + title;
            boolean isGeneralReminder = true;
            // For a phone call, the email rows are hidden and the plain title line is used
            // instead.
            if (alarm.getAlarmType() != null && "PHONE CALL".equals(alarm.getAlarmType())) {
                alarmTitleText.setVisibility(View.VISIBLE);
                emailTitleRow.setVisibility(View.GONE);
                ArrayList<String> items = new ArrayList<>();
                String phoneNumber = "";
                // A phone-call record must have a non-null title, because it is split here without
                // a check. The first colon-separated field is shown trimmed, with the second
                // appended after ", ". Fields past the second are ignored.
                ArrayList<String> phoneCallLog = new ArrayList<>(Arrays.asList(alarm.getTitle().split(":")));
                // A title made only of colons splits to an empty list, so the "Title - " text
                // built above stays in place.
                if (phoneCallLog.size() > 0) {
                    phoneNumber = phoneCallLog.get(0).trim();
                    alarmDetailText = "" + phoneNumber;
                }
                if (phoneCallLog.size() > 1) {
                    alarmDetailText = phoneNumber + ", " + phoneCallLog.get(1).trim();
                }
                alarmTitleText.setText(alarmDetailText);
                isGeneralReminder = false;
            }

            if (alarm.getAlarmType() != null && "EMAIL".equals(alarm.getAlarmType())) {
                alarmTitleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f);
            }
            if (alarm.getAlarmType() != null && "EMAIL".equals(alarm.getAlarmType())) {
                // Email reminders show their fields in dedicated rows. The single title line and
                // the notes row are hidden.
                alarmTitleText.setVisibility(View.GONE);
                bottomLayout.setVisibility(View.GONE);
                emailTitleRow.setVisibility(View.VISIBLE);
                ArrayList<String> emailTo = new ArrayList<>();
                ArrayList<String> emailCc = new ArrayList<>();
                ArrayList<String> emailBcc = new ArrayList<>();
                String emailSubject = "";
                String emailCompose = "";
                String emailAttachmentPath = "";
                ArrayList<String> emailData = new ArrayList<>();
                // Fields are read by position, split on the separator token: 0 To, 1 Cc, 2 Bcc, 3
                // subject, 4 body, 5 attachment path. A field equal to the placeholder token
                // counts as empty. A field that is absent, including trailing empty ones that
                // split drops, leaves its list or string empty and its row hidden.
                emailData = new ArrayList<>(Arrays.asList(alarmDetailText.split("<SCHDPHNREM>")));
                if (emailData.size() >= 1) {
                    String emailDetails = emailData.get(0);
                    if (!"{MERNHPDHCS}".equals(emailDetails)) {
                        emailTo.clear();
                        // Addresses are split on commas as stored, without trimming, so any spaces
                        // after commas remain in the shown text.
                        emailTo.addAll(Arrays.asList(emailDetails.split(",")));
                    }
                }
                if (emailData.size() >= 2) {
                    String emailDetails = emailData.get(1);
                    if (!"{MERNHPDHCS}".equals(emailDetails)) {
                        emailCc.clear();
                        emailCc.addAll(Arrays.asList(emailDetails.split(",")));
                    }
                }
                if (emailData.size() >= 3) {
                    String emailDetails = emailData.get(2);
                    if (!"{MERNHPDHCS}".equals(emailDetails)) {
                        emailBcc.clear();
                        emailBcc.addAll(Arrays.asList(emailDetails.split(",")));
                    }
                }

                if (emailData.size() >= 4) {
                    emailSubject = emailData.get(3);
                    // Subject, body and attachment use "" as their empty value. The visibility
                    // checks below rely on that.
                    if ("{MERNHPDHCS}".equals(emailSubject)) {
                        emailSubject = "";
                    }
                }

                if (emailData.size() >= 5) {
                    emailCompose = emailData.get(4);
                    if ("{MERNHPDHCS}".equals(emailCompose)) {
                        emailCompose = "";
                    }
                }
                if (emailData.size() >= 6) {
                    emailAttachmentPath = emailData.get(5);
                    if ("{MERNHPDHCS}".equals(emailAttachmentPath)) {
                        emailAttachmentPath = "";
                    }
                }
                String emailToString = "";
                String emailCcString = "";
                String emailBccString = "";


                if (emailTo.size() > 0) {
                    for (int i = 0; i < emailTo.size(); i++) {
                        emailToString = emailToString + emailTo.get(i) + ", ";
                    }
                    // Drops the trailing ", " left by the loop, e.g. ["a","b"] gives "a, b, " and
                    // then "a, b". A blank field splits to [""], so its row is still shown, with
                    // empty text. Only the placeholder token hides it.
                    emailToString = emailToString.substring(0, emailToString.length() - 2);
                    emailToText.setText(emailToString);
                    emailToLayout.setVisibility(View.VISIBLE);
                } else {
                    emailToLayout.setVisibility(View.GONE);
                }
                if (emailCc.size() > 0) {
                    for (int i = 0; i < emailCc.size(); i++) {
                        emailCcString = emailCcString + emailCc.get(i) + ", ";
                    }
                    emailCcString = emailCcString.substring(0, emailCcString.length() - 2);
                    emailCcText.setText(emailCcString);
                    conflictLayout.setVisibility(View.VISIBLE);
                } else {
                    conflictLayout.setVisibility(View.GONE);
                }
                if (emailBcc.size() > 0) {
                    for (int i = 0; i < emailBcc.size(); i++) {
                        emailBccString = emailBccString + emailBcc.get(i) + ", ";
                    }
                    emailBccString = emailBccString.substring(0, emailBccString.length() - 2);
                    emailBccText.setText(emailBccString);
                    crescendoLayout.setVisibility(View.VISIBLE);
                } else {
                    crescendoLayout.setVisibility(View.GONE);
                }

                if (!"".equals(emailSubject)) {
                    emailSubjectText.setText(emailSubject);
                    autoDismissLayout.setVisibility(View.VISIBLE);
                } else {
                    autoDismissLayout.setVisibility(View.GONE);
                }
                if (!"".equals(emailCompose)) {
                    conflictText.setText(emailCompose);
                    emailComposeLayout.setVisibility(View.VISIBLE);
                } else {
                    emailComposeLayout.setVisibility(View.GONE);
                }
                if (!"".equals(emailAttachmentPath)) {
                    String fileName = getAfterDelimiter(emailAttachmentPath);
                    durationText.setText(fileName);
                    emailAttachmentLayout.setVisibility(View.GONE);
                } else {
                    emailAttachmentLayout.setVisibility(View.GONE);
                }
                alarmTitleText.setText(alarmDetailText);
                isGeneralReminder = false;
            }
            if (isGeneralReminder) {
                // The text always starts with the 8-character "Title - " prefix, so the span end
                // of 8 stays in range even for an empty title.
                SpannableStringBuilder ssb = new SpannableStringBuilder(alarmDetailText.concat(""));
                ssb.setSpan(new RelativeSizeSpan(1.2f), 0, 8, 0); // enlarge the "Title - " prefix
                ssb.setSpan(new StyleSpan(Typeface.BOLD), 0, alarmDetailText.length(), 0);
                alarmTitleText.setText(ssb);
                if (!"".equals(title)) {
                    alarmTitleText.setVisibility(View.VISIBLE);
                } else {
                    alarmTitleText.setVisibility(View.GONE);
                }
            }

        }

        /**
         * Sorts by its int position only, ascending. The raw Comparable casts the argument, so
         * comparing against any other type throws ClassCastException. As an inner class, each
         * instance holds a reference to its enclosing holder.
         */
        public class DayEntry implements Comparable {
            SpannableStringBuilder text;
            int position;

            public DayEntry(SpannableStringBuilder dayOfWeek, int position) {
                this.text = dayOfWeek;
                this.position = position;
            }

            public SpannableStringBuilder getText() {
                return text;
            }

            public int compareByIndex(DayEntry anotherStringItem) {
                int position1 = this.position;
                int position2 = anotherStringItem.position;
                if (position1 < position2) {
                    return -1;
                } else if (position1 > position2) {
                    return 1;
                }
                return 0;
            }

            @Override
            public int compareTo(Object anotherStringItem) {
                return compareByIndex((DayEntry) anotherStringItem);
            }
        }

        /**
         * Pairs a day's display text with its sort index, so days can be shown in index order
         * rather than stored order. The cast in compareTo has the same one-type rule as DayEntry.
         */
        public class StringItem implements Comparable {
            String text;
            int position;

            public StringItem(String dayOfWeek, int position) {
                this.text = dayOfWeek;
                this.position = position;
            }

            public String getText() {
                return text;
            }

            public int compareByPosition(StringItem anotherStringItem) {
                int position1 = this.position;
                int position2 = anotherStringItem.position;
                if (position1 < position2) {
                    return -1;
                } else if (position1 > position2) {
                    return 1;
                }
                return 0;
            }

            @Override
            public int compareTo(Object anotherStringItem) {
                return compareByPosition((StringItem) anotherStringItem);
            }
        }
    }

}
