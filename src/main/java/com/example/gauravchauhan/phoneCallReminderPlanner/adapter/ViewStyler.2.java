package com.example.gauravchauhan.phoneCallReminderPlanner.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.example.gauravchauhan.phoneCallReminderPlanner.Activity.AlarmTriggeredActivity;
import com.example.gauravchauhan.phoneCallReminderPlanner.Activity.MainActivity;
import com.example.gauravchauhan.phoneCallReminderPlanner.BroadcastReceivers.SystemRebootReceiver;
import com.example.gauravchauhan.phoneCallReminderPlanner.DrawerAdapter;
import com.example.gauravchauhan.phoneCallReminderPlanner.callback.ListLoadListener;
import com.example.gauravchauhan.phoneCallReminderPlanner.callback.ReminderSource;
import com.example.gauravchauhan.phoneCallReminderPlanner.callback.SnoozeListener;
import com.example.gauravchauhan.phoneCallReminderPlanner.callback.ToggleListener;
import com.example.gauravchauhan.phoneCallReminderPlanner.drawable.AlarmScheduler;
import com.example.gauravchauhan.phoneCallReminderPlanner.model.ReminderRecord;
import com.mobitronix.gauravchauhan.phoneCallReminderPlanner.free.R;

import io.realm.Realm;
import io.realm.s;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.concurrent.TimeUnit;

/**
 * Adapter for the reminder list. Most of its state (dialogs, the Realm, listeners, touch
 * coordinates, selection) is held in static fields, so every instance of this adapter shares it
 * and it outlives any single instance.
 */
public class ViewStyler extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements AdapterCallback {

    private static AlertDialog dialog2;
    private static Realm realm;
    private static Activity activity;
    private static ReminderSource reminderSource;
    private static boolean alarmDialogOpen;
    private static SnoozeListener snoozeListener;
    private static ReminderActions actionCallback;
    private static ListLoadListener listLoadListener;
    private static Button addButton;
    private static s<ReminderRecord> alarmResults;
    private Context context;
    private static Context appContext;
    private static float touchX;
    private static float touchY;
    private static boolean deleteDialogOpen;
    private static AlertDialog deleteAlarmDialog;
    private static Button cancelButton;
    private static AlertDialog deleteDialog2;
    private static LinearLayout buttonLayout;
    private static PopupWindow popupWindow;
    private static boolean confirmDismissed;
    private static Button deleteButton;
    private static AlertDialog alertDialog;
    private static Button dialogNegativeButton;
    private static Button button3;
    private static boolean helpPostDismissNotesShown;
    private static boolean optionsShown;
    private static Button button5;
    private static LinearLayout advancedOptionsLayout;
    private static ToggleListener actionBarController;
    private boolean hasSelection;
    private AlertDialog selectionDialog;
    /**
     * Static, so the selected positions are shared by all adapter instances and kept after a new
     * adapter is created.
     */
    private static ArrayList<Integer> selectedIds = new ArrayList<>();
    private ArrayList<Integer> rowIndices = new ArrayList<>();
    /**
     * -1 means no row has been long-pressed yet.
     */
    private int selectedPosition = -1;
    private int anchorPosition = 0;
    private s<ReminderRecord> alarms;

    private RefreshCallback footerListener;
    private EmptyTrigger footerBinder;
    private Realm realm2;
    LayoutInflater inflater;
    private ReminderActions dataHelper;
    Calendar calendar;
    private RowHelper helper4;

    /**
     * Holder for the empty-list row; it applies the regular font to its message when created.
     */
    public static class EmptyViewHolder extends RecyclerView.ViewHolder {
        TextView emptyText;

        Context context;

        public EmptyViewHolder(View layout) {
            super(layout);
            context = layout.getContext();
            emptyText = layout.findViewById(R.id.textView_no_items);
           applyRegularFont(context, emptyText);
        }


    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {

        // Only reminder rows are bound here. Other holder types, such as the empty view, get
        // nothing from this method.
        if (holder instanceof ReminderViewHolder) {

            final ReminderViewHolder viewHolder = (ReminderViewHolder) holder;
            viewHolder.itemView.setBackgroundColor(ContextCompat.getColor(context, R.color.background_recycler_view_single_row));
            viewHolder.itemView.setOnTouchListener(new View.OnTouchListener() {

                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (event.getAction() == MotionEvent.ACTION_DOWN) {

                        // Raw coordinates are kept in statics so the click handler can pass them
                        // on. They are overwritten by every row's touch.
                        touchX = event.getRawX();
                        touchY = event.getRawY();
                    }
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        v.performClick();
                    }
                    // Returning true consumes every event that reaches this listener. A click is
                    // produced only through performClick on ACTION_UP.
                    return true;
                }

            });
            final ReminderRecord reminder = alarms.a(position);
            final int input = reminder.getFlagStopRepeat();
            final int alarmMissed = reminder.getAlarmMissed();
            final long alarmTime = reminder.getAlarmTime();
            viewHolder.container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The record is read again from the static alarmResults at click time rather
                    // than reusing the one bound above, so it reflects that list as it is when the
                    // row is tapped.
                    ReminderRecord updated = alarmResults.a(position);
                    // Editing is refused for "ANNOUNCE TIME" and "SPEAKING ALARM" categories and
                    // for "EveryNthWeekday" types. Only other reminders reach the editor.
                    if ((updated.getCategory() != null) && ("ANNOUNCE TIME".equals(updated.getCategory()))) {
                        Toast toast24 = Toast.makeText(context, "\"Update\" functionality is not available for \"Time announce\" alarms. Please create a fresh \"Time announce\" alarm.", Toast.LENGTH_LONG);
                        toast24.show();
                    }else if ((updated.getCategory() != null) && ("SPEAKING ALARM".equals(updated.getCategory()))) {
                        Toast toast24 = Toast.makeText(context, "\"Update\" functionality is not available for \"Speaking\" alarms. Please create a fresh \"Speaking\" alarm.", Toast.LENGTH_LONG);
                        toast24.show();
                    } else {
                        if ("EveryNthWeekday".equals(updated.getAlarmType())) {
                            Toast.makeText(context, "\"Update/Edit\" functionality is not available for \"Every Nth Weekday\" reminders. Please create a fresh reminder.", Toast.LENGTH_LONG).show();
                        } else {
                            // The raw screen coordinates recorded on the last ACTION_DOWN are
                            // handed to the editor together with the static appContext.
                            showAlarmEditor(updated, appContext, "update", touchX, touchY);
                        }
                    }
                }
            });
            viewHolder.container.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // After a long press the row's tap-to-edit listener is removed. A later tap on
                    // this row opens nothing until the row is bound again.
                    viewHolder.container.setOnClickListener(null);
                    // Set on every long press, both when a position is selected and when it is
                    // deselected.
                    selectedPosition = position;
                    String items = "";
                    // selectedIds holds adapter positions, not record ids. A long press toggles
                    // the position in or out, and a position that moves after an insert or delete
                    // keeps its old number.
                    if (selectedIds.contains(position)) {
                        // The Object cast selects List.remove(Object), which removes the value
                        // equal to position. Without it, remove(int) would remove whatever sits at
                        // that index.
                        selectedIds.remove((Object) position);
                        if (selectedIds.size() > 0) {
                            for (int v1 = 0; v1 < selectedIds.size(); v1++) {

                                // The saved list is comma-terminated. Selected positions 2 and 7
                                // are stored as "2,7,".
                                items = items + selectedIds.get(v1) + ",";
                            }
                            SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(context);
                            SharedPreferences.Editor editor = sharedPref.edit();
                            editor.putString("selected_row_indices_list", items);
                            editor.apply();
                            actionBarController.onToggled(true);

                        } else {
                            actionBarController.onToggled(false);
                        }

                    } else {
                        selectedIds.add(position);
                        actionBarController.onToggled(true);
                        for (int v1 = 0; v1 < selectedIds.size(); v1++) {

                            items = items + selectedIds.get(v1) + ",";

                        }
                        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(context);
                        SharedPreferences.Editor editor = sharedPref.edit();
                        editor.putString("selected_row_indices_list", items);
                        editor.apply();

                    }
                    refresh();
                    return true;
                }
            });
            viewHolder.setCategory(reminder.getRowLabel());
            final int status = viewHolder.bindDate(reminder.getAlarmTime());
            viewHolder.bindRepeatType(reminder.getAlarmType(), reminder);
            viewHolder.hideDeleteButton(reminder.getAlarmRepeatEndTime(), reminder.getCategory());
            viewHolder.bindNote(reminder);
            viewHolder.bindCategoryText(reminder.getCategory(), " ");
            viewHolder.bindTitle(reminder);
            Drawable icon = null;
            // Criticality 0 is normal, 1 low and 2 critical. Any other value falls back to the
            // normal icon.
            switch (reminder.getCriticality()) {
                case 0:
                    icon = ContextCompat.getDrawable(context, R.drawable.recycle_view_criticality_level_normal);
                    break;
                case 1:
                    icon = ContextCompat.getDrawable(context, R.drawable.recycle_view_criticality_level_low);
                    break;
                case 2:
                    icon = ContextCompat.getDrawable(context, R.drawable.recycle_view_criticality_level_critical);
                    break;
                default:
                    icon = ContextCompat.getDrawable(context, R.drawable.recycle_view_criticality_level_normal);
            }

            AlarmScheduler.setBackground(viewHolder.actionButton, icon);

            // All listeners in this row use the static appContext, not the adapter's own context
            // field.
            final Context ctx = appContext;
            final String reminderInput = reminder.getInput();
            final String noteMessage = reminder.getNoteMessage();
            final String alarmType = reminder.getAlarmType();
            final long alarmId = reminder.getAddedTime();
            final String contactDetails = reminder.getContactDetails();
            final int criticality = reminder.getCriticality();
            final String category = reminder.getCategory();
            final int numOfRepeatsSnooze = reminder.getNumOfRepeatsSnooze();
            final boolean vibrateFlag = reminder.isVibrateFlag();
            final int volumeLevel = reminder.getVolumeLevel();
            final boolean crescendo = reminder.isCrescendo();
            final boolean callScreeningOn = reminder.isCallScreeningOn();
            final int callDurationLimit = reminder.getCallDurationLimit();
            final boolean callVolumeZero = reminder.isCallVolumeZero();
            final int minMissedCallsNumber = reminder.getMinMissedCallsNumber();
            final int playFrom = reminder.getPlayFrom();
            final int playTill = reminder.getPlayTill();
            final int snoozeTimeDelay = reminder.getSnoozeTimeDelay();
            final long alarmRepeatEndTime = reminder.getAlarmRepeatEndTime();
            final boolean emailSpeakFlag = reminder.isEmailSpeakFlag();
            // The record's request code and snooze request code identify the two pending alarms
            // that are cancelled and replaced below.
            final int appendTime = reminder.getRequestCode();
            final int postpone = reminder.getSnoozeRequestCode();
            final long timeInMillis2 = reminder.getAlarmTime();
            final String daysOfTheWeek = reminder.getDaysOfTheWeek();
            final String weeksOfTheMonth = reminder.getWeeksOfTheMonth();
            final String monthsOfTheYear = reminder.getMonthsOfTheYear();
            final int dayOfTheMonth = reminder.getDayOfTheMonth();
            final int flagStopRepeat = reminder.getFlagStopRepeat();
            final int vacationFlag = reminder.getVacationFlag();
            final int everyNthDay = reminder.getEveryNthDay();
            final int repeatValue = reminder.getRepeatValue();
            final int speakAlarmBeforeMissedCallOffset = reminder.getSpeakAlarmBeforeMissedCallOffset();
            final boolean scheduleTimeAnnounceFlag = reminder.isScheduleTimeAnnounceFlag();
            final int dismissMissedAlarmBtn = reminder.getDismissMissedAlarmBtn();
            final boolean speakAlarmFlag = reminder.isSpeakAlarmFlag();
            final int dayOfWeekReminder = reminder.getDayOfWeekReminder();
            final int monthOfYearReminder = reminder.getMonthOfYearReminder();
            // A stored repeat count of 0 is passed on as 1. Example: 0 becomes 1 and 3 stays 3.
            // The recreated one-off record still stores 0 when contactDetails is null.
            final int scheduledMillis = reminder.getRepeatCount() == 0 ? 1 : reminder.getRepeatCount();

            // The stored comma lists become mutable lists, for example "1,3,5" gives ["1", "3",
            // "5"]. A null field stays null, and an empty string gives a list holding one empty
            // string, because String.split keeps a leading empty token.
            ArrayList list = (daysOfTheWeek != null) ? new ArrayList<>(Arrays.asList(daysOfTheWeek.split(","))) : null;
            ArrayList list2 = (weeksOfTheMonth != null) ? new ArrayList<>(Arrays.asList(weeksOfTheMonth.split(","))) : null;
            ArrayList list3 = (monthsOfTheYear != null) ? new ArrayList<>(Arrays.asList(monthsOfTheYear.split(","))) : null;
            final ArrayList daysOfTheWeekList = list;
            final ArrayList weeksOfTheMonthList = list2;
            final ArrayList monthsOfTheYearList = list3;
            final int scheduledMillis4 = scheduledMillis;
            CompoundButton.OnCheckedChangeListener switchListener = new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    tintSwitchThumb(isChecked, viewHolder.enableSwitch, status);
                    if (!isChecked) {
                        SystemRebootReceiver.deactivateReminder(alarmId, ctx);
                        // Both request codes are cancelled, so neither a pending main alarm nor a
                        // pending snooze survives the switch-off.
                        AlarmScheduler.cancelAlarm(ctx, appendTime);
                        AlarmScheduler.cancelAlarm(ctx, postpone);
                        Toast toast14 = Toast.makeText(ctx, "Alarm has been switched off", Toast.LENGTH_SHORT);
                        toast14.show();
                    } else {
                        //check for active reminder counter
                        if (!MainActivity.shouldShowReminderPrompt(ctx)) {


                            // Unchecking the switch here runs switchListener again with isChecked
                            // false while it is still attached. That deactivates the reminder,
                            // cancels both request codes and shows the "switched off" toast before
                            // the purchase dialog is built.
                            viewHolder.enableSwitch.setChecked(false);

                            AlertDialog.Builder builder2 = new AlertDialog.Builder(ctx, R.style.MaterialThemeAlertDialog);

                            builder2.a("PRO Version");

                            builder2.b("\nNo. of active reminders are restricted to 3 now.\nPlease purchase \"PRO\" version of this app to continue using \"Unlimited reminders\".\n\nAll paid-only features will be unlocked (Ads will be disabled as well).\n\n\n\n")
                                    .setCancelable(false)
                                    .a("Buy PRO version", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            Intent goToMarket2;
                                            goToMarket2 = new Intent(Intent.ACTION_VIEW)
                                                    .setData(Uri.parse("market://details?id=com.example.callplanner.pro"));

                                            ctx.startActivity(goToMarket2);
                                        }
                                    });
                            builder2.b("     CANCEL    ", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                }
                            });
                            AlertDialog dialog = builder2.c();

                            TextView title = dialog.findViewById(R.id.alertTitle);
                            title.setTextColor(ContextCompat.getColor(ctx, R.color.colorOffWhite));
                            title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);

                            applyBoldFonts(ctx, title);

                            //Set  background Color for Title
                            LinearLayout linearLayout = (LinearLayout) dialog.findViewById(R.id.title_template);
                            Drawable titleBackground = ContextCompat.getDrawable(ctx, R.drawable.alert_dialog_title_background_purchase_pro_ver);
                            AlarmScheduler.setBackground(linearLayout, titleBackground);

                            // Customize message
                            TextView messageText = dialog.findViewById(android.R.id.message);
                            messageText.setTextColor(ContextCompat.getColor(ctx, R.color.colorPurchaseDialogtext));
                            applyBoldFonts(ctx, messageText);
                            // Customize window background
                            dialog.getWindow().setBackgroundDrawableResource(R.drawable.alert_dialog_email_background);
                            // Customize buttons
                            Button positiveButton = dialog.a(AlertDialog.BUTTON_POSITIVE);

                            Button negativeButton = dialog.a(AlertDialog.BUTTON_NEGATIVE);
                            negativeButton.setTextColor(ContextCompat.getColor(ctx, R.color.colorOffWhite));
                            positiveButton.setTextColor(ContextCompat.getColor(ctx, R.color.colorOffWhite));
                            negativeButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
                            positiveButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
                            Drawable buttonBackground = ContextCompat.getDrawable(ctx, R.drawable.alert_dialog_bg_buttons);


                            // Customize positive button
                            Drawable negativeButtonBackground1 = ContextCompat.getDrawable(ctx, R.drawable.alert_dialog_bg_positive_button_purchase_pro_ver);
                            AlarmScheduler.setBackground(positiveButton, negativeButtonBackground1);
                            // Horizontal padding is 18 units scaled by xdpi / 160. For example,
                            // xdpi 320 gives 320 / 160 * 18 = 36 px.
                            int paddingPxHorizontal = Math.round(ctx.getResources().getDisplayMetrics().xdpi / DisplayMetrics.DENSITY_DEFAULT * 18.0f);
                            int paddingPxVertical = 0;
                            positiveButton.setPadding(paddingPxHorizontal, paddingPxVertical, paddingPxHorizontal, paddingPxVertical);
                            // Customize negative button
                            Drawable negativeButtonBackground = ContextCompat.getDrawable(ctx, R.drawable.alert_dialog_bg_negative_button_purchase_pro_ver);
                            AlarmScheduler.setBackground(negativeButton, negativeButtonBackground);

                            TextView[] dialogButtons = {positiveButton, negativeButton};
                            applyBoldFonts(ctx, dialogButtons);


                        }else{
                            // Three scheduling paths are chosen here. A non-null alarmType other
                            // than "Manual" with everyNthDay 0 or 1 and other than "HourlyAlarm"
                            // follows its repeat rule. "Manual" with everyNthDay 0 or 1, and
                            // "HourlyAlarm", take the next same hour and minute. A null alarmType
                            // is a one-off that gets a fresh record.
                            if ((alarmType != null) && !(("Manual".equals(alarmType) && ((everyNthDay == 0) || (everyNthDay == 1))) || ("HourlyAlarm".equals(alarmType)))) {

                                // A stopped reminder is first dismissed and a vacation mark is
                                // cleared before it is rescheduled, so the new alarm does not
                                // start in those states.
                                if (flagStopRepeat == 1) {
                                    dismissAlarm(alarmId, ctx);
                                }
                                if (vacationFlag == 1) {
                                    DrawerAdapter.markAlarmNotDone(alarmId, ctx);
                                }
                                if (System.currentTimeMillis() >= timeInMillis2) {
                                    // Both request codes are cancelled before the new time is
                                    // scheduled, so no earlier pending intent stays beside the new
                                    // one.
                                    AlarmScheduler.cancelAlarm(ctx, appendTime);
                                    AlarmScheduler.cancelAlarm(ctx, postpone);
                                    long time2 = timeInMillis2;

                                    boolean isReminderTimeInPast = true;


                                    // Every Nth Weekday reminders skip the repeat loop below. The
                                    // next time comes once from nextEveryNthWeekdayTime and is
                                    // used even if it is not after now.
                                    if ("EveryNthWeekday".equals(alarmType)) {
                                        isReminderTimeInPast = false;
                                        time2 = AlarmTriggeredActivity.nextEveryNthWeekdayTime(alarmId);
                                    }

                                    if (isReminderTimeInPast) {
                                        boolean scheduledTimeOk = false;
                                        // Each pass feeds the previous result back into
                                        // computeNextAlarmTime. The loop ends only once a result
                                        // is at or after now, so it terminates only if every call
                                        // returns a strictly later time.
                                        while (!scheduledTimeOk) {

                                            time2 = SystemRebootReceiver.computeNextAlarmTime(ctx, time2, daysOfTheWeekList, weeksOfTheMonthList, monthsOfTheYearList, dayOfTheMonth, everyNthDay, repeatValue, alarmType);
                                            if (time2 >= System.currentTimeMillis()) {
                                                scheduledTimeOk = true;

                                            }
                                        }
                                    }
                                    long repeatEndTime = alarmRepeatEndTime;
                                    if (repeatEndTime > 0) {
                                        //compared in minutes to reduce required accuracy level
                                        if ((repeatEndTime / 60000) - (time2 / 60000) <= 1) {
                                            clearAlarmUntilDate(alarmId);
                                            repeatEndTime = 0;
                                        }
                                    }
                                    // The reminder is marked active with the new time before the
                                    // alarm itself is scheduled.
                                    SystemRebootReceiver.activateReminder(time2, alarmId, ctx);
                                    AlarmScheduler.scheduleAlarm(ctx, alarmId, time2, dayOfTheMonth, reminderInput,
                                            noteMessage, scheduledMillis4, contactDetails, criticality, category,
                                            numOfRepeatsSnooze, vibrateFlag, volumeLevel, crescendo, callScreeningOn,
                                            callDurationLimit, callVolumeZero, minMissedCallsNumber, playFrom, playTill,
                                            alarmType, daysOfTheWeekList, weeksOfTheMonthList, monthsOfTheYearList, snoozeTimeDelay,
                                            repeatValue, everyNthDay, repeatEndTime, emailSpeakFlag);
                                    // "HH:mm" is a 24-hour clock, so six in the evening shows as
                                    // 18:00. Both formats use the device's default locale and time
                                    // zone.
                                    SimpleDateFormat format1 = new SimpleDateFormat("dd MMM yyyy");
                                    String dateString = format1.format(time2);
                                    SimpleDateFormat formatTimeAMPM = new SimpleDateFormat("HH:mm");
                                    String timeString = formatTimeAMPM.format(time2);

                                    final Toast toast3 = Toast.makeText(ctx, "Alarm has been reset to " + dateString + ", at " + timeString, Toast.LENGTH_LONG);
                                    toast3.show();
                                } else {
                                    // The stored time is still in the future, so it is kept as is
                                    // and only re-registered.
                                    SystemRebootReceiver.activateReminder(timeInMillis2, alarmId, ctx);
                                    AlarmScheduler.cancelAlarm(ctx, appendTime);
                                    AlarmScheduler.cancelAlarm(ctx, postpone);
                                    AlarmScheduler.scheduleAlarm(ctx, alarmId, timeInMillis2, dayOfTheMonth, reminderInput,
                                            noteMessage, scheduledMillis4, contactDetails, criticality, category,
                                            numOfRepeatsSnooze, vibrateFlag, volumeLevel, crescendo, callScreeningOn,
                                            callDurationLimit, callVolumeZero, minMissedCallsNumber, playFrom, playTill,
                                            alarmType, daysOfTheWeekList, weeksOfTheMonthList, monthsOfTheYearList, snoozeTimeDelay,
                                            repeatValue, everyNthDay, alarmRepeatEndTime, emailSpeakFlag);
                                    final Toast toast4 = Toast.makeText(ctx, "Alarm has been reset", Toast.LENGTH_SHORT);
                                    toast4.show();
                                }

                            } else if (alarmType != null) {

                                if (flagStopRepeat == 1) {
                                    dismissAlarm(alarmId, ctx);
                                }
                                if (vacationFlag == 1) {
                                    DrawerAdapter.markAlarmNotDone(alarmId, ctx);
                                }
                                if (System.currentTimeMillis() >= timeInMillis2) {
                                    //finding the next execution time: same hour and minute, today or tomorrow
                                    Calendar currentDate = Calendar.getInstance();
                                    Calendar dueDate = Calendar.getInstance();
                                    dueDate.setTimeInMillis(timeInMillis2);

                                    //set hour and minute value to due time instance
                                    int hour = dueDate.get(Calendar.HOUR_OF_DAY);
                                    int minutes = dueDate.get(Calendar.MINUTE);

                                    currentDate.set(Calendar.HOUR_OF_DAY, hour);
                                    currentDate.set(Calendar.MINUTE, minutes);
                                    currentDate.set(Calendar.SECOND, 0);
                                    currentDate.set(Calendar.MILLISECOND, 0);



                                    if (System.currentTimeMillis() >= currentDate.getTimeInMillis()) {
                                        // A time of day already passed today moves to tomorrow.
                                        // With a due time of 07:30 and a current time of 09:00,
                                        // today's 07:30 is past, so the alarm is set for 07:30
                                        // tomorrow. Seconds and milliseconds are zeroed so the
                                        // alarm fires on the minute.
                                        currentDate.add(Calendar.DATE, 1);
                                    }
                                    long time2 = currentDate.getTimeInMillis();
                                    AlarmScheduler.cancelAlarm(ctx, appendTime);
                                    AlarmScheduler.cancelAlarm(ctx, postpone);

                                    SystemRebootReceiver.activateReminder(time2, alarmId, ctx);

                                    AlarmScheduler.scheduleAlarm(ctx, alarmId, time2, dayOfTheMonth, reminderInput,
                                            noteMessage, scheduledMillis4, contactDetails, criticality, category,
                                            numOfRepeatsSnooze, vibrateFlag, volumeLevel, crescendo, callScreeningOn,
                                            callDurationLimit, callVolumeZero, minMissedCallsNumber, playFrom, playTill,
                                            alarmType, daysOfTheWeekList, weeksOfTheMonthList, monthsOfTheYearList, snoozeTimeDelay,
                                            repeatValue, everyNthDay, alarmRepeatEndTime, emailSpeakFlag);
                                    SimpleDateFormat formatTimeAMPM = new SimpleDateFormat("HH:mm");
                                    String timeString = formatTimeAMPM.format(time2);
                                    final Toast toast6 = Toast.makeText(ctx, "Alarm has been reset to tomorrow, at " + timeString, Toast.LENGTH_SHORT);
                                    toast6.show();

                                } else {
                                    AlarmScheduler.cancelAlarm(ctx, appendTime);
                                    AlarmScheduler.cancelAlarm(ctx, postpone);
                                    AlarmScheduler.scheduleAlarm(ctx, alarmId, timeInMillis2, dayOfTheMonth, reminderInput,
                                            noteMessage, scheduledMillis4, contactDetails, criticality, category,
                                            numOfRepeatsSnooze, vibrateFlag, volumeLevel, crescendo, callScreeningOn,
                                            callDurationLimit, callVolumeZero, minMissedCallsNumber, playFrom, playTill,
                                            alarmType, daysOfTheWeekList, weeksOfTheMonthList, monthsOfTheYearList, snoozeTimeDelay,
                                            repeatValue, everyNthDay, alarmRepeatEndTime, emailSpeakFlag);

                                    final Toast toast5 = Toast.makeText(ctx, "Alarm has been reset", Toast.LENGTH_SHORT);
                                    toast5.show();

                                }

                            } else {

                                if (flagStopRepeat == 1) {

                                    dismissAlarm(alarmId, ctx);
                                }

                                // True when category is null, or when it is neither "PHONE CALL"
                                // nor "QUICK ALARM"; it gates the advance alarm below.
                                boolean flagNotPhoneCallorQuickAlarm=!(category != null) || (!"PHONE CALL".equals(category) && !"QUICK ALARM".equals(category));

                               //get the latest reminder from realm and remove it; a fresh record replaces it below
                                ReminderRecord updatedReminder = realm2.a(ReminderRecord.class).a("addedTime", alarmId).f();
                                realm2.b();
                                updatedReminder.deleteFromRealm();
                                realm2.c();


                                // The recreated record keeps the repeat count only when contact
                                // details exist. Without contact details it is stored as 0, while
                                // the alarm itself is still scheduled with scheduledMillis4.
                                int repeatCountStored = scheduledMillis4;
                                if (contactDetails == null) {
                                    repeatCountStored = 0;
                                }
                                if (System.currentTimeMillis() < timeInMillis2) {
                                    AlarmScheduler.cancelAlarm(ctx, appendTime);
                                    AlarmScheduler.cancelAlarm(ctx, postpone);
                                    long alarmsetTime = Calendar.getInstance().getTimeInMillis();
                                    Calendar alarmScheduledTime = Calendar.getInstance();
                                    alarmScheduledTime.setTimeInMillis(timeInMillis2);
                                    // Only the values read from the old record carry over into the
                                    // new one. All trailing positional arguments are fixed
                                    // defaults, so anything the old record held in those positions
                                    // is not copied.
                                    final ReminderRecord reminderAdded = new ReminderRecord(reminderInput, alarmsetTime, alarmScheduledTime.getTimeInMillis(), 0, 0,
                                            -1,
                                            repeatCountStored,
                                            contactDetails,
                                            criticality,
                                            category,
                                            numOfRepeatsSnooze,
                                            vibrateFlag,
                                            volumeLevel,
                                            crescendo,
                                            callScreeningOn,
                                            callDurationLimit,
                                            callVolumeZero,
                                            minMissedCallsNumber,
                                            playFrom,
                                            playTill,
                                            speakAlarmBeforeMissedCallOffset,
                                            scheduleTimeAnnounceFlag,
                                            dismissMissedAlarmBtn,
                                            speakAlarmFlag,
                                            alarmType,
                                            daysOfTheWeek,
                                            weeksOfTheMonth,
                                            monthsOfTheYear,
                                            dayOfTheMonth,
                                            dayOfWeekReminder,
                                            monthOfYearReminder,
                                            snoozeTimeDelay,
                                            repeatValue,
                                            everyNthDay,
                                            alarmRepeatEndTime,
                                            0,
                                            0,
                                            false,
                                            0.0,
                                            0.0,
                                            0.0,
                                            0.0,
                                            0.0,
                                            0.0,
                                            noteMessage,
                                            "",
                                            "",
                                            "",
                                            "",
                                            "",
                                            0,
                                            0,
                                            0,
                                            0,
                                            0,
                                            0,
                                            false,
                                            false,
                                            false,
                                            false,
                                            false,
                                            false,
                                            0L,
                                            0L,
                                            0L
                                            );


                                    realm2.b();
                                    realm2.a(reminderAdded);
                                    realm2.c();
                                    long snoozeAlarmTimeInMillis = 0;

                                    boolean timeAnnounceSnooze = false;
                                    if (alarmType == null) {

                                        // Codes 0 to 8 place the advance alarm 15, 30 or 45
                                        // minutes, or 1, 2, 3, 6, 12 or 24 hours before the
                                        // reminder. Any other code leaves timeAnnounceSnooze
                                        // false, so no advance alarm is set.
                                        switch (speakAlarmBeforeMissedCallOffset) {
                                            case 0:
                                                Calendar calendar2 = Calendar.getInstance();
                                                calendar2.setTimeInMillis(alarmScheduledTime.getTimeInMillis());
                                                final long minutesToBeSubtracted = TimeUnit.MINUTES.toMillis(15);
                                                snoozeAlarmTimeInMillis = calendar2.getTimeInMillis() - minutesToBeSubtracted;
                                                // The advance alarm is used only if it falls
                                                // strictly after the moment the record was
                                                // recreated. A reminder at 18:00 with code 3 gives
                                                // 17:00. If it is now 17:20, 17:00 is not later, so
                                                // only the main alarm is scheduled.
                                                if (snoozeAlarmTimeInMillis > alarmsetTime) {
                                                    timeAnnounceSnooze = true;
                                                } else {
                                                    timeAnnounceSnooze = false;
                                                }
                                                break;
                                            case 1:
                                                Calendar calendar3 = Calendar.getInstance();
                                                calendar3.setTimeInMillis(alarmScheduledTime.getTimeInMillis());
                                                final long minutesToBeSubtracted2 = TimeUnit.MINUTES.toMillis(30);
                                                snoozeAlarmTimeInMillis = calendar3.getTimeInMillis() - minutesToBeSubtracted2;
                                                if (snoozeAlarmTimeInMillis > alarmsetTime) {
                                                    timeAnnounceSnooze = true;
                                                } else {
                                                    timeAnnounceSnooze = false;
                                                }
                                                break;
                                            case 2:
                                                Calendar calendar4 = Calendar.getInstance();
                                                calendar4.setTimeInMillis(alarmScheduledTime.getTimeInMillis());
                                                final long minutesToBeSubtracted3 = TimeUnit.MINUTES.toMillis(45);
                                                snoozeAlarmTimeInMillis = calendar4.getTimeInMillis() - minutesToBeSubtracted3;
                                                if (snoozeAlarmTimeInMillis > alarmsetTime) {
                                                    timeAnnounceSnooze = true;
                                                } else {
                                                    timeAnnounceSnooze = false;
                                                }
                                                break;
                                            case 3:
                                                Calendar calendar5 = Calendar.getInstance();
                                                calendar5.setTimeInMillis(alarmScheduledTime.getTimeInMillis());
                                                final long hoursToBeSubtracted = TimeUnit.HOURS.toMillis(1);
                                                snoozeAlarmTimeInMillis = calendar5.getTimeInMillis() - hoursToBeSubtracted;
                                                if (snoozeAlarmTimeInMillis > alarmsetTime) {
                                                    timeAnnounceSnooze = true;
                                                } else {
                                                    timeAnnounceSnooze = false;
                                                }
                                                break;
                                            case 4:
                                                Calendar calendar6 = Calendar.getInstance();
                                                calendar6.setTimeInMillis(alarmScheduledTime.getTimeInMillis());
                                                final long hoursToBeSubtracted2 = TimeUnit.HOURS.toMillis(2);
                                                snoozeAlarmTimeInMillis = calendar6.getTimeInMillis() - hoursToBeSubtracted2;
                                                if (snoozeAlarmTimeInMillis > alarmsetTime) {
                                                    timeAnnounceSnooze = true;
                                                } else {
                                                    timeAnnounceSnooze = false;
                                                }
                                                break;
                                            case 5:
                                                Calendar calendar7 = Calendar.getInstance();
                                                calendar7.setTimeInMillis(alarmScheduledTime.getTimeInMillis());
                                                final long hoursToBeSubtracted3 = TimeUnit.HOURS.toMillis(3);
                                                snoozeAlarmTimeInMillis = calendar7.getTimeInMillis() - hoursToBeSubtracted3;
                                                if (snoozeAlarmTimeInMillis > alarmsetTime) {
                                                    timeAnnounceSnooze = true;
                                                } else {
                                                    timeAnnounceSnooze = false;
                                                }
                                                break;
                                            case 6:
                                                Calendar calendar8 = Calendar.getInstance();
                                                calendar8.setTimeInMillis(alarmScheduledTime.getTimeInMillis());
                                                final long hoursToBeSubtracted4 = TimeUnit.HOURS.toMillis(6);
                                                snoozeAlarmTimeInMillis = calendar8.getTimeInMillis() - hoursToBeSubtracted4;
                                                if (snoozeAlarmTimeInMillis > alarmsetTime) {
                                                    timeAnnounceSnooze = true;
                                                } else {
                                                    timeAnnounceSnooze = false;
                                                }
                                                break;
                                            case 7:
                                                Calendar calendar9 = Calendar.getInstance();
                                                calendar9.setTimeInMillis(alarmScheduledTime.getTimeInMillis());
                                                final long hoursToBeSubtracted5 = TimeUnit.HOURS.toMillis(12);
                                                snoozeAlarmTimeInMillis = calendar9.getTimeInMillis() - hoursToBeSubtracted5;
                                                if (snoozeAlarmTimeInMillis > alarmsetTime) {
                                                    timeAnnounceSnooze = true;
                                                } else {
                                                    timeAnnounceSnooze = false;
                                                }
                                                break;
                                            case 8:
                                                Calendar calendar10 = Calendar.getInstance();
                                                calendar10.setTimeInMillis(alarmScheduledTime.getTimeInMillis());
                                                final long hoursToBeSubtracted6 = TimeUnit.HOURS.toMillis(24);
                                                snoozeAlarmTimeInMillis = calendar10.getTimeInMillis() - hoursToBeSubtracted6;
                                                if (snoozeAlarmTimeInMillis > alarmsetTime) {
                                                    timeAnnounceSnooze = true;
                                                } else {
                                                    timeAnnounceSnooze = false;
                                                }
                                                break;
                                        }

                                    }

                                    //advance alarm ahead of the reminder itself
                                    if (timeAnnounceSnooze) {

                                        // An advance alarm needs both the record's time-announce
                                        // flag and a category that is null or neither "PHONE CALL"
                                        // nor "QUICK ALARM". Passing the offset check alone is not
                                        // enough.
                                        if (scheduleTimeAnnounceFlag && flagNotPhoneCallorQuickAlarm) {
                                            AlarmScheduler.scheduleAdvanceAlarm(ctx, alarmsetTime, snoozeAlarmTimeInMillis, reminderInput, noteMessage, scheduledMillis4, contactDetails,
                                                    criticality, category, numOfRepeatsSnooze, vibrateFlag, volumeLevel, crescendo,
                                                    callScreeningOn, callDurationLimit, callVolumeZero, minMissedCallsNumber,
                                                    playFrom, playTill, timeAnnounceSnooze, null, daysOfTheWeekList, weeksOfTheMonthList,
                                                    monthsOfTheYearList, snoozeTimeDelay, repeatValue, everyNthDay, alarmRepeatEndTime, emailSpeakFlag);
                                        }
                                    }
                                    AlarmScheduler.scheduleAlarm(ctx, alarmsetTime, timeInMillis2, dayOfTheMonth, reminderInput,
                                            noteMessage, scheduledMillis4, contactDetails, criticality, category,
                                            numOfRepeatsSnooze, vibrateFlag, volumeLevel, crescendo, callScreeningOn,
                                            callDurationLimit, callVolumeZero, minMissedCallsNumber, playFrom, playTill,
                                            alarmType, daysOfTheWeekList, weeksOfTheMonthList, monthsOfTheYearList, snoozeTimeDelay,
                                            repeatValue, everyNthDay, alarmRepeatEndTime, emailSpeakFlag);
                                    final Toast toast5 = Toast.makeText(ctx, "Alarm has been reset", Toast.LENGTH_SHORT);
                                    toast5.show();

                                } else {
                                    //finding the next execution time: same hour and minute, today or tomorrow
                                    Calendar currentDate2 = Calendar.getInstance();
                                    Calendar dueDate = Calendar.getInstance();
                                    dueDate.setTimeInMillis(timeInMillis2);

                                    //set hour and minute value to due time instance
                                    int hour = dueDate.get(Calendar.HOUR_OF_DAY);
                                    int minutes = dueDate.get(Calendar.MINUTE);

                                    currentDate2.set(Calendar.HOUR_OF_DAY, hour);
                                    currentDate2.set(Calendar.MINUTE, minutes);
                                    currentDate2.set(Calendar.SECOND, 0);
                                    currentDate2.set(Calendar.MILLISECOND, 0);

                                    // Same rule as the repeating branch: same hour and minute
                                    // today, or tomorrow if that moment has already passed.
                                    // Example: due at 22:15 and now 22:40 gives 22:15 the next
                                    // day.
                                    if (System.currentTimeMillis() >= currentDate2.getTimeInMillis()) {
                                        currentDate2.add(Calendar.DATE, 1);
                                    }
                                    long timeInMillis = currentDate2.getTimeInMillis();
                                    AlarmScheduler.cancelAlarm(ctx, appendTime);
                                    AlarmScheduler.cancelAlarm(ctx, postpone);
                                    long alarmsetTime = Calendar.getInstance().getTimeInMillis();
                                    Calendar alarmScheduledTime = Calendar.getInstance();
                                    alarmScheduledTime.setTimeInMillis(timeInMillis);
                                    final ReminderRecord reminderAdded = new ReminderRecord(reminderInput, alarmsetTime, alarmScheduledTime.getTimeInMillis(), 0, 0,
                                            -1,
                                            repeatCountStored,
                                            contactDetails,
                                            criticality,
                                            category,
                                            numOfRepeatsSnooze,
                                            vibrateFlag,
                                            volumeLevel,
                                            crescendo,
                                            callScreeningOn,
                                            callDurationLimit,
                                            callVolumeZero,
                                            minMissedCallsNumber,
                                            playFrom,
                                            playTill,
                                            speakAlarmBeforeMissedCallOffset,
                                            scheduleTimeAnnounceFlag,
                                            dismissMissedAlarmBtn,
                                            speakAlarmFlag,
                                            alarmType,
                                            daysOfTheWeek,
                                            weeksOfTheMonth,
                                            monthsOfTheYear,
                                            dayOfTheMonth,
                                            dayOfWeekReminder,
                                            monthOfYearReminder,
                                            snoozeTimeDelay,
                                            repeatValue,
                                            everyNthDay,
                                            alarmRepeatEndTime,
                                            0,
                                            0,
                                            false,
                                            0.0,
                                            0.0,
                                            0.0,
                                            0.0,
                                            0.0,
                                            0.0,
                                            noteMessage,
                                            "",
                                            "",
                                            "",
                                            "",
                                            "",
                                            0,
                                            0,
                                            0,
                                            0,
                                            0,
                                            0,
                                            false,
                                            false,
                                            false,
                                            false,
                                            false,
                                            false,
                                            0L,
                                            0L,
                                            0L
                                    );

                                    realm2.b();
                                    realm2.a(reminderAdded);
                                    realm2.c();
                                    long snoozeAlarmTimeInMillis = 0;

                                    boolean timeAnnounceSnooze = false;
                                    if (alarmType == null) {

                                        // Same offset table as the future-time branch, but
                                        // measured back from the recomputed next time. For
                                        // example, 07:30 tomorrow with code 0 gives 07:15
                                        // tomorrow.
                                        switch (speakAlarmBeforeMissedCallOffset) {
                                            case 0:
                                                Calendar calendar2 = Calendar.getInstance();
                                                calendar2.setTimeInMillis(alarmScheduledTime.getTimeInMillis());
                                                final long minutesToBeSubtracted = TimeUnit.MINUTES.toMillis(15);
                                                snoozeAlarmTimeInMillis = calendar2.getTimeInMillis() - minutesToBeSubtracted;
                                                if (snoozeAlarmTimeInMillis > alarmsetTime) {
                                                    timeAnnounceSnooze = true;
                                                } else {
                                                    timeAnnounceSnooze = false;
                                                }
                                                break;
                                            case 1:
                                                Calendar calendar3 = Calendar.getInstance();
                                                calendar3.setTimeInMillis(alarmScheduledTime.getTimeInMillis());
                                                final long minutesToBeSubtracted2 = TimeUnit.MINUTES.toMillis(30);
                                                snoozeAlarmTimeInMillis = calendar3.getTimeInMillis() - minutesToBeSubtracted2;
                                                if (snoozeAlarmTimeInMillis > alarmsetTime) {
                                                    timeAnnounceSnooze = true;
                                                } else {
                                                    timeAnnounceSnooze = false;
                                                }
                                                break;
                                            case 2:
                                                Calendar calendar4 = Calendar.getInstance();
                                                calendar4.setTimeInMillis(alarmScheduledTime.getTimeInMillis());
                                                final long minutesToBeSubtracted3 = TimeUnit.MINUTES.toMillis(45);
                                                snoozeAlarmTimeInMillis = calendar4.getTimeInMillis() - minutesToBeSubtracted3;
                                                if (snoozeAlarmTimeInMillis > alarmsetTime) {
                                                    timeAnnounceSnooze = true;
                                                } else {
                                                    timeAnnounceSnooze = false;
                                                }
                                                break;
                                            case 3:
                                                Calendar calendar5 = Calendar.getInstance();
                                                calendar5.setTimeInMillis(alarmScheduledTime.getTimeInMillis());
                                                final long hoursToBeSubtracted = TimeUnit.HOURS.toMillis(1);
                                                snoozeAlarmTimeInMillis = calendar5.getTimeInMillis() - hoursToBeSubtracted;
                                                if (snoozeAlarmTimeInMillis > alarmsetTime) {
                                                    timeAnnounceSnooze = true;
                                                } else {
                                                    timeAnnounceSnooze = false;
                                                }
                                                break;
                                            case 4:
                                                Calendar calendar6 = Calendar.getInstance();
                                                calendar6.setTimeInMillis(alarmScheduledTime.getTimeInMillis());
                                                final long hoursToBeSubtracted2 = TimeUnit.HOURS.toMillis(2);
                                                snoozeAlarmTimeInMillis = calendar6.getTimeInMillis() - hoursToBeSubtracted2;
                                                if (snoozeAlarmTimeInMillis > alarmsetTime) {
                                                    timeAnnounceSnooze = true;
                                                } else {
                                                    timeAnnounceSnooze = false;
                                                }
                                                break;
                                            case 5:
                                                Calendar calendar7 = Calendar.getInstance();
                                                calendar7.setTimeInMillis(alarmScheduledTime.getTimeInMillis());
                                                final long hoursToBeSubtracted3 = TimeUnit.HOURS.toMillis(3);
                                                snoozeAlarmTimeInMillis = calendar7.getTimeInMillis() - hoursToBeSubtracted3;
                                                if (snoozeAlarmTimeInMillis > alarmsetTime) {
                                                    timeAnnounceSnooze = true;
                                                } else {
                                                    timeAnnounceSnooze = false;
                                                }
                                                break;
                                            case 6:
                                                Calendar calendar8 = Calendar.getInstance();
                                                calendar8.setTimeInMillis(alarmScheduledTime.getTimeInMillis());
                                                final long hoursToBeSubtracted4 = TimeUnit.HOURS.toMillis(6);
                                                snoozeAlarmTimeInMillis = calendar8.getTimeInMillis() - hoursToBeSubtracted4;
                                                if (snoozeAlarmTimeInMillis > alarmsetTime) {
                                                    timeAnnounceSnooze = true;
                                                } else {
                                                    timeAnnounceSnooze = false;
                                                }
                                                break;
                                            case 7:
                                                Calendar calendar9 = Calendar.getInstance();
                                                calendar9.setTimeInMillis(alarmScheduledTime.getTimeInMillis());
                                                final long hoursToBeSubtracted5 = TimeUnit.HOURS.toMillis(12);
                                                snoozeAlarmTimeInMillis = calendar9.getTimeInMillis() - hoursToBeSubtracted5;
                                                if (snoozeAlarmTimeInMillis > alarmsetTime) {
                                                    timeAnnounceSnooze = true;
                                                } else {
                                                    timeAnnounceSnooze = false;
                                                }
                                                break;
                                            case 8:
                                                Calendar calendar10 = Calendar.getInstance();
                                                calendar10.setTimeInMillis(alarmScheduledTime.getTimeInMillis());
                                                final long hoursToBeSubtracted6 = TimeUnit.HOURS.toMillis(24);
                                                snoozeAlarmTimeInMillis = calendar10.getTimeInMillis() - hoursToBeSubtracted6;
                                                if (snoozeAlarmTimeInMillis > alarmsetTime) {
                                                    timeAnnounceSnooze = true;
                                                } else {
                                                    timeAnnounceSnooze = false;
                                                }
                                                break;
                                        }

                                    }

                                    //advance alarm ahead of the reminder itself
                                    if (timeAnnounceSnooze) {

                                        if (scheduleTimeAnnounceFlag && flagNotPhoneCallorQuickAlarm) {
                                            AlarmScheduler.scheduleAdvanceAlarm(ctx, alarmsetTime, snoozeAlarmTimeInMillis, reminderInput, noteMessage, scheduledMillis4, contactDetails,
                                                    criticality, category, numOfRepeatsSnooze, vibrateFlag, volumeLevel, crescendo,
                                                    callScreeningOn, callDurationLimit, callVolumeZero, minMissedCallsNumber,
                                                    playFrom, playTill, timeAnnounceSnooze, null, daysOfTheWeekList, weeksOfTheMonthList,
                                                    monthsOfTheYearList, snoozeTimeDelay, repeatValue, everyNthDay, alarmRepeatEndTime, emailSpeakFlag);
                                        }
                                    }
                                    AlarmScheduler.scheduleAlarm(ctx, alarmsetTime, timeInMillis, dayOfTheMonth, reminderInput,
                                            noteMessage, scheduledMillis4, contactDetails, criticality, category,
                                            numOfRepeatsSnooze, vibrateFlag, volumeLevel, crescendo, callScreeningOn,
                                            callDurationLimit, callVolumeZero, minMissedCallsNumber, playFrom, playTill,
                                            alarmType, daysOfTheWeekList, weeksOfTheMonthList, monthsOfTheYearList, snoozeTimeDelay,
                                            repeatValue, everyNthDay, alarmRepeatEndTime, emailSpeakFlag);

                                    SimpleDateFormat formatTimeAMPM = new SimpleDateFormat("HH:mm");
                                    String timeString = formatTimeAMPM.format(timeInMillis);
                                    final Toast toast6 = Toast.makeText(ctx, "Alarm has been reset to tomorrow, at " + timeString, Toast.LENGTH_SHORT);
                                    toast6.show();
                                }
                            }
                        }
                    }

                }
            };

            CompoundButton.OnCheckedChangeListener timeAnnounceSwitchListener = new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // Switching on acts only when alarmType is non-null. For a null type, checking
                    // the switch changes nothing in the schedule.
                    if (isChecked) {
                        if ((alarmType != null)) {
                            if (flagStopRepeat == 1) {
                                dismissAlarm(alarmId, ctx);
                            }
                            if (vacationFlag == 1) {
                                DrawerAdapter.markAlarmNotDone(alarmId, ctx);
                            }
                            if (System.currentTimeMillis() >= timeInMillis2) {
                                AlarmScheduler.cancelAlarm(ctx, appendTime);
                                AlarmScheduler.cancelAlarm(ctx, postpone);
                                long time2 = timeInMillis2;

                                calendar = Calendar.getInstance();
                                //fetching alarm clicked using unique id
                                ReminderRecord alarmAdded = Realm.k().a(ReminderRecord.class).b("input", "!$&)@%*#^(SettingsRow").b("input", "!$&)@%*#^(sortFilterRow").a("addedTime", alarmId).f();
                                calendar.setTimeInMillis(alarmAdded.getAlarmTime());
                                calendar.set(Calendar.SECOND, 0);

                                // Unlike the main switch listener, the repeat end date is passed
                                // through unchanged here and is never cleared when close to the
                                // next time.
                                long tillDate = alarmRepeatEndTime;
                                long currentTime = Calendar.getInstance().getTimeInMillis();
                                // step forward until the next repetition is no longer in the past
                                while (time2 < currentTime) {
                                    time2 = computeRepeatedAlarmTime(alarmId, alarmRepeatEndTime, alarmType, repeatValue, everyNthDay);
                                }

                                SystemRebootReceiver.activateReminder(time2, alarmId, ctx);
                                AlarmScheduler.scheduleAlarm(ctx, alarmId, time2, dayOfTheMonth, reminderInput,
                                        noteMessage, scheduledMillis4, contactDetails, criticality, category,
                                        numOfRepeatsSnooze, vibrateFlag, volumeLevel, crescendo, callScreeningOn,
                                        callDurationLimit, callVolumeZero, minMissedCallsNumber, playFrom, playTill,
                                        alarmType, daysOfTheWeekList, weeksOfTheMonthList, monthsOfTheYearList, snoozeTimeDelay,
                                        repeatValue, everyNthDay, tillDate, emailSpeakFlag);
                                SimpleDateFormat format1 = new SimpleDateFormat("dd MMM yyyy");
                                String dateString = format1.format(time2);
                                SimpleDateFormat formatTimeAMPM = new SimpleDateFormat("HH:mm");
                                String timeString = formatTimeAMPM.format(time2);

                                final Toast toast3 = Toast.makeText(ctx, "\"Time Announce\" Alarm has been reset to " + dateString + ", at " + timeString, Toast.LENGTH_LONG);
                                toast3.show();
                            } else {
                                SystemRebootReceiver.activateReminder(timeInMillis2, alarmId, ctx);
                                AlarmScheduler.cancelAlarm(ctx, appendTime);
                                AlarmScheduler.cancelAlarm(ctx, postpone);

                                AlarmScheduler.scheduleAlarm(ctx, alarmId, timeInMillis2, dayOfTheMonth, reminderInput,
                                        noteMessage, scheduledMillis4, contactDetails, criticality, category,
                                        numOfRepeatsSnooze, vibrateFlag, volumeLevel, crescendo, callScreeningOn,
                                        callDurationLimit, callVolumeZero, minMissedCallsNumber, playFrom, playTill,
                                        alarmType, daysOfTheWeekList, weeksOfTheMonthList, monthsOfTheYearList, snoozeTimeDelay,
                                        repeatValue, everyNthDay, alarmRepeatEndTime, emailSpeakFlag);
                                final Toast toast5 = Toast.makeText(ctx, "Alarm has been reset", Toast.LENGTH_SHORT);
                                toast5.show();
                            }
                        }
                    } else {
                        // Turning off always deactivates the reminder and cancels both the main
                        // and the snooze request code before resetAfterSwitchOff runs.
                        SystemRebootReceiver.deactivateReminder(alarmId, ctx);
                        AlarmScheduler.cancelAlarm(ctx, appendTime);
                        AlarmScheduler.cancelAlarm(ctx, postpone);
                        Toast toast14 = Toast.makeText(ctx, "Alarm has been switched off", Toast.LENGTH_SHORT);
                        toast14.show();
                        //ANNOUNCE TIME category reminder switched off
                        resetAfterSwitchOff();
                    }
                }
            };

            /***************************************Retrieve switch alarms ***************************************************/
            boolean switchtimeAnnounce=false;
            // Only the exact upper-case "ANNOUNCE TIME" category gets the announce-time listener
            // and the switch-limit check.
            if ((category != null) && ("ANNOUNCE TIME".equals(category))){
                switchtimeAnnounce = true;
            }
            boolean flagEveryNthDay ;
            //show or hide the switch of "every Nth weekday" reminders
            if ("EveryNthWeekday".equals(reminder.getAlarmType())) {
                SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(ctx);
                String timeMillisStr = preferences.getString("EveryNthDay_usageMillis", null);
                if (timeMillisStr != null) {
                    // The preference must hold a decimal millisecond count; any other text makes
                    // Long.parseLong throw NumberFormatException.
                    long timeMillis = Long.parseLong(timeMillisStr);

                    // Every Nth Weekday switches are hidden once the stored usage time is more
                    // than 31 days old. A value stored 40 days ago hides the switch, 20 days ago
                    // keeps it. With no stored value the switch stays visible.
                    if ((System.currentTimeMillis() - timeMillis) > TimeUnit.DAYS.toMillis(31)) {

                        flagEveryNthDay = false;
                    }else{
                        flagEveryNthDay = true;
                    }
                }else{
                    flagEveryNthDay=true;
                }
            }else{
                flagEveryNthDay=true;
            }
            if(flagEveryNthDay){
                viewHolder.enableSwitch.setVisibility(View.VISIBLE);
            }else{
                // INVISIBLE rather than GONE keeps the switch's space, so the row layout does not
                // shift.
                viewHolder.enableSwitch.setVisibility(View.INVISIBLE);
            }

            //announce time reminders get their own listener; their switch is locked when over the limit
            if (!switchtimeAnnounce) {
                viewHolder.enableSwitch.setOnCheckedChangeListener(switchListener);
            } else {

                viewHolder.enableSwitch.setOnCheckedChangeListener(timeAnnounceSwitchListener);
                // When the switch counter is over its limit, an announce-time switch is made
                // unclickable. Tapping the repeat layout then shows the centred toast instead.
                if(!isSwitchCounterUnderLimit()){


                    viewHolder.enableSwitch.setClickable(false);

                    viewHolder.repeatLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // ctx must be a MainActivity here, otherwise this cast throws
                            // ClassCastException.
                            LayoutInflater inflater = ((MainActivity)ctx).getLayoutInflater();

                            View layout = LayoutInflater.from(ctx).inflate(R.layout.custom_toast_reset_switch_disabled_free_ver, null);
                            View layout2 = inflater.inflate(R.layout.custom_toast_reset_switch_disabled_free_ver,
                                    (ViewGroup) layout.findViewById(R.id.custom_toast_reset_switch_disabled_free_ver));
                            TextView message = layout2.findViewById(R.id.custom_toast_message);
                            applyBoldFonts(ctx, message);
                            // Toast...
                            Toast toast = new Toast(ctx);
                            toast.setDuration(Toast.LENGTH_LONG);
                            toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
                            toast.setView(layout2);
                            toast.show();

                        }
                    });

                }

            }
            // Rows are recycled, so the missed and priority labels are hidden and reset first.
            // Each status branch below shows them again only when it applies.
            viewHolder.missedAlarmText.setVisibility(View.GONE);
            viewHolder.priorityText.setVisibility(View.GONE);
            viewHolder.missedAlarmText.setText("Missed");
            viewHolder.missedAlarmText.setTextColor(ContextCompat.getColor(ctx, R.color.colorDismissButton));
            // The listener is detached before setChecked so that binding or recycling a row does
            // not run the on/off handler. If it stayed attached, a bind could cancel, reschedule
            // or recreate alarms.
            viewHolder.enableSwitch.setOnCheckedChangeListener(null);
            viewHolder.enableSwitch.setChecked(true);

            if(switchtimeAnnounce){
                viewHolder.enableSwitch.setOnCheckedChangeListener(timeAnnounceSwitchListener);
            }else {
                viewHolder.enableSwitch.setOnCheckedChangeListener(switchListener);
            }
            /*************************************Retrieve switch alarms ends here***********************************/
            //colour set as per the day
            /*************************************COLOUR FOR ROWS IN RVIEW***********************************/
            if (status == 2 && vacationFlag != 1) {
                //check before the current date, then lapsed reminder
                Drawable drawable = ContextCompat.getDrawable(ctx, R.drawable.corners_8dp_lapsed);
                AlarmScheduler.setBackground(viewHolder.container, drawable);

                Drawable drawable3 = ContextCompat.getDrawable(ctx, R.drawable.corners_8dp_rview_date_time_lapsed);
                AlarmScheduler.setBackground(viewHolder.dateTimeLayout, drawable3);

                Drawable drawable2 = ContextCompat.getDrawable(ctx, R.drawable.corners_8dp_divider_date_time_lapsed);
                AlarmScheduler.setBackground(viewHolder.dateText, drawable2);


                viewHolder.container.setAlpha(1f);


                viewHolder.editButton.setImageResource(R.drawable.phone_call_recycler_view_row_img_btn_drawable_previous);
                viewHolder.timeText.setTextColor(ContextCompat.getColor(ctx, R.color.text_black_recycler_view_rows));
                viewHolder.dateText2.setTextColor(ContextCompat.getColor(ctx, R.color.text_black_recycler_view_rows));
                androidx.core.widget.e.a(viewHolder.overflowButton, ColorStateList.valueOf(ContextCompat.getColor(ctx, R.color.text_black_recycler_view_rows)));
                // getThumbDrawable and getTrackDrawable exist only from API 16. On older devices
                // the switch keeps its default colours.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    // flagStopRepeat 1 marks a stopped reminder; its switch is drawn and set as
                    // off.
                    boolean switchOn = input != 1;
                    Drawable thumb;
                    if (switchOn) {
                        thumb = viewHolder.enableSwitch.getThumbDrawable();
                        // MULTIPLY tints the existing thumb drawable instead of replacing it.
                        thumb.setColorFilter(ContextCompat.getColor(ctx, R.color.colorTodaysRow), PorterDuff.Mode.MULTIPLY);
                    } else {
                        thumb = viewHolder.enableSwitch.getThumbDrawable();
                        thumb.setColorFilter(ContextCompat.getColor(ctx, R.color.colorThumbSwitchOffLapsed), PorterDuff.Mode.MULTIPLY);
                    }
                    Drawable track = viewHolder.enableSwitch.getTrackDrawable();
                    if (switchOn)
                        track.setColorFilter(ContextCompat.getColor(ctx, R.color.colorSwitchTrackOnToday), PorterDuff.Mode.MULTIPLY);
                    else
                        track.setColorFilter(Color.BLACK, PorterDuff.Mode.MULTIPLY);
                }
                //stopped reminders are dimmed and switched off
                if (input == 1) {
                    // A stopped lapsed row is dimmed to 0.6, slightly less than the 0.5 used for
                    // today and upcoming rows.
                    viewHolder.container.setAlpha(0.6f);

                    viewHolder.enableSwitch.setOnCheckedChangeListener(null);
                    viewHolder.enableSwitch.setChecked(false);
                    if(switchtimeAnnounce){
                        viewHolder.enableSwitch.setOnCheckedChangeListener(timeAnnounceSwitchListener);
                    }else {
                        viewHolder.enableSwitch.setOnCheckedChangeListener(switchListener);
                    }

                }

                //colour text as missed for missed reminder
                if (alarmMissed == 1) {
                    viewHolder.missedAlarmText.setVisibility(View.VISIBLE);
                    viewHolder.missedAlarmText.setAlpha(.7f);
                    viewHolder.missedAlarmText.setText("Missed");
                    viewHolder.missedAlarmText.setTextColor(ContextCompat.getColor(ctx, R.color.colorDismissButton));
                    viewHolder.enableSwitch.setOnCheckedChangeListener(null);
                    viewHolder.enableSwitch.setChecked(false);
                    if(switchtimeAnnounce){
                        viewHolder.enableSwitch.setOnCheckedChangeListener(timeAnnounceSwitchListener);
                    }else {
                        viewHolder.enableSwitch.setOnCheckedChangeListener(switchListener);
                    }

                }
            } else if (status == 0 && vacationFlag != 1) {
                //check for the current date , then reminder for today
                Drawable drawable6 = ContextCompat.getDrawable(ctx, R.drawable.corners_8dp_today);
                AlarmScheduler.setBackground(viewHolder.container, drawable6);

                Drawable drawable8 = ContextCompat.getDrawable(ctx, R.drawable.corners_8dp_rview_date_time_today);
                AlarmScheduler.setBackground(viewHolder.dateTimeLayout, drawable8);

                Drawable drawable7 = ContextCompat.getDrawable(ctx, R.drawable.corners_8dp_divider_date_time_today);
                AlarmScheduler.setBackground(viewHolder.dateText, drawable7);

                //Set Accent color for Today's Row
                long currentTimeMillis = System.currentTimeMillis();
                viewHolder.editButton.setImageResource(R.drawable.phone_call_recycler_view_row_img_btn_drawable_today);
                // E-mail reminders replace the default phone icon that was just set.
                if ("EMAIL".equals(category)) {
                    viewHolder.editButton.setImageResource(R.drawable.email_recycler_view_row_today);

                }
                viewHolder.timeText.setTextColor(ContextCompat.getColor(ctx, R.color.colorTodaysRow));
                viewHolder.dateText2.setTextColor(ContextCompat.getColor(ctx, R.color.colorTodaysRow));
                androidx.core.widget.e.a(viewHolder.overflowButton, ColorStateList.valueOf(ContextCompat.getColor(ctx, R.color.colorTodaysRow)));
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    boolean switchOn = input != 1;
                    Drawable thumb;
                    if (switchOn) {
                        thumb = viewHolder.enableSwitch.getThumbDrawable();
                        thumb.setColorFilter(ContextCompat.getColor(ctx, R.color.colorTodaysRow), PorterDuff.Mode.MULTIPLY);
                    } else {
                        thumb = viewHolder.enableSwitch.getThumbDrawable();
                        thumb.setColorFilter(ContextCompat.getColor(ctx, R.color.colorThumbSwitchOff), PorterDuff.Mode.MULTIPLY);
                    }
                    Drawable track = viewHolder.enableSwitch.getTrackDrawable();
                    if (switchOn)
                        track.setColorFilter(ContextCompat.getColor(ctx, R.color.colorSwitchTrackOnToday), PorterDuff.Mode.MULTIPLY);
                    else
                        track.setColorFilter(Color.BLACK, PorterDuff.Mode.MULTIPLY);
                }
                //stopped reminders are dimmed and switched off
                if (input == 1) {
                    viewHolder.container.setAlpha(.5f);
                    viewHolder.enableSwitch.setOnCheckedChangeListener(null);
                    viewHolder.enableSwitch.setChecked(false);
                    if(switchtimeAnnounce){
                        viewHolder.enableSwitch.setOnCheckedChangeListener(timeAnnounceSwitchListener);
                    }else {
                        viewHolder.enableSwitch.setOnCheckedChangeListener(switchListener);
                    }
                } else {
                    viewHolder.container.setAlpha(1f);

                    viewHolder.enableSwitch.setOnCheckedChangeListener(null);

                    viewHolder.enableSwitch.setChecked(true);
                    if(switchtimeAnnounce){
                        viewHolder.enableSwitch.setOnCheckedChangeListener(timeAnnounceSwitchListener);
                    }else {
                        viewHolder.enableSwitch.setOnCheckedChangeListener(switchListener);
                    }
                }
                //Displaying priorty text view if relevant
                if (currentTimeMillis > alarmTime) {
                    long timeElapsed = currentTimeMillis - alarmTime;
                    //less than 60 minutes elapsed since the alarm time

                    long timeElapsedinMinutes = TimeUnit.MILLISECONDS.toMinutes(timeElapsed);
                    if (timeElapsedinMinutes < 60 && input != 1) {
                        viewHolder.priorityText.setVisibility(View.VISIBLE);
                        viewHolder.priorityText.setAlpha(.7f);

                    }
                }

                // Today's row shows "Missed" only after its alarm time has passed, unlike the
                // lapsed branch, which needs just the missed flag.
                if (currentTimeMillis > alarmTime && alarmMissed == 1) {
                    viewHolder.missedAlarmText.setVisibility(View.VISIBLE);
                    viewHolder.missedAlarmText.setAlpha(.7f);
                    viewHolder.missedAlarmText.setText("Missed");
                    viewHolder.missedAlarmText.setTextColor(ContextCompat.getColor(ctx, R.color.colorDismissButton));
                    viewHolder.enableSwitch.setOnCheckedChangeListener(null);
                    viewHolder.enableSwitch.setChecked(false);
                    if(switchtimeAnnounce){
                        viewHolder.enableSwitch.setOnCheckedChangeListener(timeAnnounceSwitchListener);
                    }else {
                        viewHolder.enableSwitch.setOnCheckedChangeListener(switchListener);
                    }
                }
            } else if (status == 1 && vacationFlag != 1) {
                //check for a date after today, then upcoming reminder
                Drawable drawable9 = ContextCompat.getDrawable(ctx, R.drawable.corners_8dp_upcoming);
                AlarmScheduler.setBackground(viewHolder.container, drawable9);

                Drawable drawable10 = ContextCompat.getDrawable(ctx, R.drawable.corners_8dp_rview_date_time_upcoming);
                AlarmScheduler.setBackground(viewHolder.dateTimeLayout, drawable10);

                Drawable drawable11 = ContextCompat.getDrawable(ctx, R.drawable.corners_8dp_divider_date_time_upcoming);
                AlarmScheduler.setBackground(viewHolder.dateText, drawable11);

                viewHolder.editButton.setImageResource(R.drawable.phone_call_recycler_view_row_img_btn_drawable_upcoming);
                if ("EMAIL".equals(category)) {
                    viewHolder.editButton.setImageResource(R.drawable.email_recycler_view_row_upcomg);
                }
                viewHolder.timeText.setTextColor(ContextCompat.getColor(ctx, R.color.colorUpcomingRow));
                viewHolder.dateText2.setTextColor(ContextCompat.getColor(ctx, R.color.colorUpcomingRow));
                androidx.core.widget.e.a(viewHolder.overflowButton, ColorStateList.valueOf(ContextCompat.getColor(ctx, R.color.colorUpcomingRow)));
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    boolean switchOn = input != 1;
                    Drawable thumb;
                    if (switchOn) {

                        thumb = viewHolder.enableSwitch.getThumbDrawable();
                        thumb.setColorFilter(ContextCompat.getColor(ctx, R.color.colorUpcomingRow), PorterDuff.Mode.MULTIPLY);
                    } else {
                        thumb = viewHolder.enableSwitch.getThumbDrawable();
                        thumb.setColorFilter(ContextCompat.getColor(ctx, R.color.colorThumbSwitchOff), PorterDuff.Mode.MULTIPLY);
                    }
                    Drawable track = viewHolder.enableSwitch.getTrackDrawable();
                    if (switchOn)
                        track.setColorFilter(ContextCompat.getColor(ctx, R.color.colorSwitchTrackOnUpcoming), PorterDuff.Mode.MULTIPLY);
                    else
                        track.setColorFilter(Color.BLACK, PorterDuff.Mode.MULTIPLY);
                }
                //stopped reminders are dimmed and switched off
                if (input == 1) {
                    viewHolder.container.setAlpha(.5f);
                    viewHolder.enableSwitch.setOnCheckedChangeListener(null);
                    viewHolder.enableSwitch.setChecked(false);
                    if(switchtimeAnnounce){
                        viewHolder.enableSwitch.setOnCheckedChangeListener(timeAnnounceSwitchListener);
                    }else {
                        viewHolder.enableSwitch.setOnCheckedChangeListener(switchListener);
                    }

                } else {
                    viewHolder.container.setAlpha(1f);

                    viewHolder.enableSwitch.setOnCheckedChangeListener(null);
                    viewHolder.enableSwitch.setChecked(true);
                    if(switchtimeAnnounce){
                        viewHolder.enableSwitch.setOnCheckedChangeListener(timeAnnounceSwitchListener);
                    }else {
                        viewHolder.enableSwitch.setOnCheckedChangeListener(switchListener);
                    }
                }
            }

            // Vacation rows are always shown unchecked at 0.7 alpha, with the "Vacation" label in
            // place of "Missed", whatever their stopped or missed state.
            if (status == 2 && vacationFlag == 1) {
                Drawable drawable3 = ContextCompat.getDrawable(ctx, R.drawable.corners_8dp_rview_date_time_lapsed);
                AlarmScheduler.setBackground(viewHolder.container, drawable3);
                Drawable drawable10 = ContextCompat.getDrawable(ctx, R.drawable.corners_8dp_rview_date_time_lapsed);
                AlarmScheduler.setBackground(viewHolder.dateTimeLayout, drawable10);
                Drawable drawable11 = ContextCompat.getDrawable(ctx, R.drawable.corners_8dp_divider_date_time_lapsed);
                AlarmScheduler.setBackground(viewHolder.dateText, drawable11);
                viewHolder.container.setAlpha(.7f);
                viewHolder.missedAlarmText.setVisibility(View.VISIBLE);
                viewHolder.missedAlarmText.setAlpha(.7f);
                viewHolder.missedAlarmText.setText("Vacation");
                viewHolder.missedAlarmText.setTextColor(ContextCompat.getColor(ctx, R.color.colorVacation));
                viewHolder.enableSwitch.setOnCheckedChangeListener(null);
                viewHolder.enableSwitch.setChecked(false);
                if(switchtimeAnnounce){
                    viewHolder.enableSwitch.setOnCheckedChangeListener(timeAnnounceSwitchListener);
                }else {
                    viewHolder.enableSwitch.setOnCheckedChangeListener(switchListener);
                }

            } else if (status == 0 && vacationFlag == 1) {
                Drawable drawable10, drawable11;
                Drawable drawable9 = ContextCompat.getDrawable(ctx, R.drawable.corners_8dp_today);
                AlarmScheduler.setBackground(viewHolder.container, drawable9);

                drawable10 = ContextCompat.getDrawable(ctx, R.drawable.corners_8dp_rview_date_time_today);
                AlarmScheduler.setBackground(viewHolder.dateTimeLayout, drawable10);

                drawable11 = ContextCompat.getDrawable(ctx, R.drawable.corners_8dp_divider_date_time_today);
                AlarmScheduler.setBackground(viewHolder.dateText, drawable11);
                viewHolder.container.setAlpha(.7f);

                viewHolder.missedAlarmText.setVisibility(View.VISIBLE);
                viewHolder.missedAlarmText.setAlpha(.7f);
                viewHolder.missedAlarmText.setText("Vacation");
                viewHolder.missedAlarmText.setTextColor(ContextCompat.getColor(ctx, R.color.colorVacation));
                viewHolder.enableSwitch.setOnCheckedChangeListener(null);
                viewHolder.enableSwitch.setChecked(false);
                if(switchtimeAnnounce){
                    viewHolder.enableSwitch.setOnCheckedChangeListener(timeAnnounceSwitchListener);
                }else {
                    viewHolder.enableSwitch.setOnCheckedChangeListener(switchListener);
                }

            } else if (status == 1 && vacationFlag == 1) {
                Drawable drawable3 = ContextCompat.getDrawable(ctx, R.drawable.corners_8dp_upcoming);
                AlarmScheduler.setBackground(viewHolder.container, drawable3);
                Drawable drawable10 = ContextCompat.getDrawable(ctx, R.drawable.corners_8dp_rview_date_time_upcoming);
                AlarmScheduler.setBackground(viewHolder.dateTimeLayout, drawable10);
                Drawable drawable11 = ContextCompat.getDrawable(ctx, R.drawable.corners_8dp_divider_date_time_upcoming);
                AlarmScheduler.setBackground(viewHolder.dateText, drawable11);

                viewHolder.container.setAlpha(.7f);

                viewHolder.missedAlarmText.setVisibility(View.VISIBLE);
                viewHolder.missedAlarmText.setAlpha(.7f);
                viewHolder.missedAlarmText.setText("Vacation");

                viewHolder.missedAlarmText.setTextColor(ContextCompat.getColor(ctx, R.color.colorVacation));
                viewHolder.enableSwitch.setOnCheckedChangeListener(null);
                viewHolder.enableSwitch.setChecked(false);
                if(switchtimeAnnounce){
                    viewHolder.enableSwitch.setOnCheckedChangeListener(timeAnnounceSwitchListener);
                }else {
                    viewHolder.enableSwitch.setOnCheckedChangeListener(switchListener);
                }

            }

            // This runs last so the selection colour overrides every status and vacation
            // background set above.
            if (selectedIds.contains(position)) {
                viewHolder.container.setBackgroundColor(ctx.getResources().getColor(R.color.color_rview_today_alarms_end_color));
            }

        }

    }

}
