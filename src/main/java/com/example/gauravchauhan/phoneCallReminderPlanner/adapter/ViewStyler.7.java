package com.example.gauravchauhan.phoneCallReminderPlanner.adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.text.SpannableStringBuilder;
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
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.example.gauravchauhan.phoneCallReminderPlanner.Activity.AlarmTriggeredActivity;
import com.example.gauravchauhan.phoneCallReminderPlanner.Activity.MainActivity;
import com.example.gauravchauhan.phoneCallReminderPlanner.callback.ListLoadListener;
import com.example.gauravchauhan.phoneCallReminderPlanner.callback.ReminderSource;
import com.example.gauravchauhan.phoneCallReminderPlanner.callback.SnoozeListener;
import com.example.gauravchauhan.phoneCallReminderPlanner.drawable.AlarmScheduler;
import com.example.gauravchauhan.phoneCallReminderPlanner.model.ReminderRecord;
import com.mobitronix.gauravchauhan.phoneCallReminderPlanner.free.R;

import io.realm.j;
import io.realm.s;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;

/**
 * Adapter for the reminder list, with holders for reminder rows, an empty-list message and a
 * footer button. Most state is static, so every instance and every holder shares one set of
 * popups, dialogs, results and context. Row holders read the static alarmResults, not the
 * per-instance reminders field, so a row's adapter position must index alarmResults.
 */
public class ViewStyler extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements AlarmRowBinder {
    /**
     * The popup buttons and dialogs are held in single static slots. Opening a new popup or dialog
     * of the same kind replaces the reference to the previous one.
     */
    private static Button addButton;
    private static Button cancelButton;
    private static Button button3;
    /**
     * These flags are true while the matching dialog is showing. The dialogs are non-cancelable,
     * so only their buttons clear the flags.
     */
    private static boolean deleteDialogOpen;
    private static AlertDialog deleteAlarmDialog;
    private static boolean alarmDialogOpen;
    private static AlertDialog alertDialog;
    private static LinearLayout buttonLayout;
    private static Button deleteButton;
    private static Button dialogNegativeButton;
    private static boolean helpPostDismissNotesShown;
    private static AlertDialog dialog2;
    private static j realm;
    private static ListLoadListener alarmController;
    private static SnoozeListener hostListenerB;
    private static ActionCallback actionCallback;
    private static ReminderSource reminderSource;
    private static s<ReminderRecord> alarmResults;
    private static Context appContext;
    /**
     * These hold raw screen coordinates from the most recent ACTION_DOWN on any tracked view. The
     * editor receives whatever was stored last, from any row.
     */
    private static float touchX;
    private static float touchY;
    private static boolean deleteDialogShown;
    private static AlertDialog deleteDialog2;
    private static PopupWindow popupWindow;
    private static boolean popupShown;
    private static Button button5;
    private static LinearLayout advancedOptionsLayout;
    LayoutInflater inflater;
    private s<ReminderRecord> reminders;
    private RefreshCallback refreshCallback;
    private ReminderItemListener itemListener;

    /**
     * Holder for the list's empty state. It only sets the font on the no-items text.
     */
    public static class EmptyViewHolder extends RecyclerView.ViewHolder {
        Context context;
        TextView emptyText;

        public EmptyViewHolder(View view) {
            super(view);
            this.context = view.getContext();
            this.emptyText = (TextView) view.findViewById(R.id.textView_no_items);
            ViewStyler.applyRegularFont(this.context, this.emptyText);
        }
    }

    /**
     * Holder for the list footer. Its button starts hidden, and a tap calls refresh on the given
     * callback.
     */
    public static class FooterViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        Context context;
        Button footerButton;
        RefreshCallback footerListener;

        public FooterViewHolder(View view, RefreshCallback refreshCallback) {
            super(view);
            this.context = view.getContext();
            this.footerButton = (Button) view.findViewById(R.id.button_footer);
            // Visibility 8 is View.GONE, so the button takes no space until something shows it.
            this.footerButton.setVisibility(8);
            ViewStyler.applyRegularFont(this.context, this.footerButton);
            this.footerButton.setOnClickListener(this);
            this.footerListener = refreshCallback;
        }

        @Override
        public void onClick(View view) {
            this.footerListener.refresh();
        }
    }

    /**
     * Holder for one reminder row. It is the click listener both for its own row views and for the
     * buttons of the overflow popup it opens. onClick tells them apart by view tag, and failing
     * that by view type.
     */
    public static class ReminderViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
        Context context;
        LinearLayout contentLayout;
        Button actionButton;
        LinearLayout container2;
        TextView dateText2;
        TextView timeText;
        ImageButton editButton;
        TextView timeText2;
        TextView dateText;
        LinearLayout repeatLayout;
        LinearLayout footerLayout;
        TextView alarmTypeText;
        Switch enableSwitch;
        ImageView alarmTypeImage;
        ImageButton overflowButton;
        TextView notesText;
        TextView countText;
        ImageView badgeImage;
        LinearLayout leftLayout;
        LinearLayout emailTitleRow;
        LinearLayout bottomLayout;
        LinearLayout conflictLayout;
        LinearLayout crescendoLayout;
        LinearLayout autoDismissLayout;
        LinearLayout extraLayout;

        /**
         * Handles every click routed to this holder. A "call" tag dials or shows the purchase
         * dialog, and nothing else runs. Otherwise, any ImageButton opens the popup, popup button
         * tags run their actions, and all other views fall through to the editor.
         */
        @Override
        public void onClick(View view) {
            int i;
            if ("call".equals(view.getTag())) {
                // When feature 6 is not unlocked, the purchase dialog is shown and no call is
                // placed.
                if (AlarmTriggeredActivity.isFeatureUnlocked(ViewStyler.appContext, 6)) {
                    // The record is looked up in the static results by this row's current adapter
                    // position.
                    ReminderRecord reminderRecord = (ReminderRecord) ViewStyler.alarmResults.a(getAdapterPosition());
                    ArrayList arrayList = new ArrayList();
                    String str = "";
                    // Phone numbers are stored colon-separated. Only the first entry, trimmed, is
                    // dialed.
                    arrayList = new ArrayList(Arrays.asList(reminderRecord.getPhoneNumbers().split(":")));
                    if (arrayList.size() > 0) {
                        str = ((String) arrayList.get(0)).trim();
                    }
                    Intent intent = new Intent("android.intent.action.CALL");
                    StringBuilder stringBuilder = new StringBuilder();
                    stringBuilder.append("tel:");
                    stringBuilder.append(str);
                    // Uri.encode percent-escapes everything except letters, digits and a few
                    // marks. For example, "+1 555" becomes "tel:%2B1%20555". ACTION_CALL places
                    // the call directly, without the dialer's confirmation step, and needs the
                    // CALL_PHONE permission.
                    intent.setData(Uri.parse(String.format("tel:%s", Uri.encode(str))));
                    ViewStyler.appContext.startActivity(intent);
                } else {
                    // This is set before show and cleared by either button. The dialog is
                    // non-cancelable, so back or an outside tap cannot leave the flag stuck at
                    // true.
                    ViewStyler.alarmDialogOpen = true;
                    AlertDialog.Builder builder = new AlertDialog.Builder(ViewStyler.appContext, R.style.MaterialThemeAlertDialog);
                    builder.setTitle((CharSequence) "PRO Version").setMessage("Please purchase \"PRO\" version of this app to continue calling directly from main screen entries.\n\nAll paid-only features will be unlocked (Ads will be disabled as well).\n\n\n\n").setCancelable(false).setPositiveButton((CharSequence) "Buy PRO version", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            ViewStyler.alarmDialogOpen = false;
                            Intent intent = new Intent("android.intent.action.VIEW");
                            intent.setData(Uri.parse("market://details?id=com.example.reminderapp.pro"));
                            ViewStyler.appContext.startActivity(intent);
                        }
                    }).setNegativeButton((CharSequence) "     CANCEL    ", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            ViewStyler.alarmDialogOpen = false;
                        }
                    });
                    // The dialog's title, message and buttons exist only after show(). Every
                    // lookup below must come after this call, or findViewById and getButton return
                    // null.
                    ViewStyler.alertDialog = builder.show();
                    TextView titleView = (TextView) ViewStyler.alertDialog.findViewById(R.id.alertTitle);
                    titleView.setTextColor(ContextCompat.getColor(ViewStyler.appContext, R.color.colorOffWhite));
                    // Unit 2 is TypedValue.COMPLEX_UNIT_SP, so this sets 20sp.
                    titleView.setTextSize(2, 20.0f);
                    ViewStyler.applyBoldFonts(ViewStyler.appContext, titleView);
                    AlarmScheduler.applyBackground((LinearLayout) ViewStyler.alertDialog.findViewById(R.id.title_template), ContextCompat.getDrawable(ViewStyler.appContext, R.drawable.alert_dialog_title_background_purchase_pro_ver));
                    TextView textView = (TextView) ViewStyler.alertDialog.findViewById(android.R.id.message);
                    textView.setTextColor(ContextCompat.getColor(ViewStyler.appContext, R.color.colorPurchaseDialogtext));
                    ViewStyler.applyBoldFonts(ViewStyler.appContext, textView);
                    ViewStyler.alertDialog.getWindow().setBackgroundDrawableResource(R.drawable.alert_dialog_email_background);
                    // -1 is BUTTON_POSITIVE and -2 is BUTTON_NEGATIVE.
                    Button positiveButton = ViewStyler.alertDialog.getButton(-1);
                    Button negativeButton = ViewStyler.alertDialog.getButton(-2);
                    negativeButton.setTextColor(ContextCompat.getColor(ViewStyler.appContext, R.color.colorOffWhite));
                    positiveButton.setTextColor(ContextCompat.getColor(ViewStyler.appContext, R.color.colorOffWhite));
                    negativeButton.setTextSize(2, 13.0f);
                    positiveButton.setTextSize(2, 13.0f);
                    ContextCompat.getDrawable(ViewStyler.appContext, R.drawable.alert_dialog_bg_buttons);
                    AlarmScheduler.applyBackground(positiveButton, ContextCompat.getDrawable(ViewStyler.appContext, R.drawable.alert_dialog_bg_positive_button_purchase_pro_ver));
                    // Converts 18 units to pixels using horizontal dpi over the 160 baseline. For
                    // example, xdpi 320 gives 320 / 160 * 18 = 36 px per side, and xdpi 240 gives
                    // 27 px.
                    int round = Math.round((ViewStyler.appContext.getResources().getDisplayMetrics().xdpi / 160.0f) * 18.0f);
                    positiveButton.setPadding(round, 0, round, 0);
                    AlarmScheduler.applyBackground(negativeButton, ContextCompat.getDrawable(ViewStyler.appContext, R.drawable.alert_dialog_bg_negative_button_purchase_pro_ver));
                    TextView[] buttonArr = new TextView[]{positiveButton, negativeButton};
                    ViewStyler.applyBoldFonts(ViewStyler.appContext, buttonArr);
                }
                // A zero here stops the tag dispatch below from also handling the "call" click.
                i = 0;
            } else {
                i = 1;
            }
            if (i != 0) {
                // This matches any ImageButton, including the edit button tagged "edit". Both open
                // this popup, and it is always anchored to the overflow button.
                if (view instanceof ImageButton) {
                    View popupView = LayoutInflater.from(this.context).inflate(R.layout.pop_up_window_alarm, null);
                    // The width is 370 px and the height is -2, which is WRAP_CONTENT. Focusable
                    // is true, so the popup takes key events and back closes it.
                    ViewStyler.popupWindow = new PopupWindow(popupView, 370, -2, true);
                    // The popup gets a background so that outside touches can dismiss it.
                    ViewStyler.popupWindow.setBackgroundDrawable(new ColorDrawable());
                    ViewStyler.popupWindow.setOutsideTouchable(true);
                    ViewStyler.popupWindow.showAsDropDown(this.overflowButton, 0, 0);
                    ViewStyler.popupShown = true;
                    ViewStyler.button5 = (Button) popupView.findViewById(R.id.button_pop_up_item_duplicate);
                    ViewStyler.button5.setTag("duplicate");
                    // Action 0 is ACTION_DOWN and 1 is ACTION_UP. Returning true consumes every
                    // event, so the normal click detection never runs and performClick is called
                    // by hand. Any ACTION_UP fires the click, even one released outside the
                    // button.
                    ViewStyler.button5.setOnTouchListener(new View.OnTouchListener() {
                        @Override
                        public boolean onTouch(View view, MotionEvent motionEvent) {
                            if (motionEvent.getAction() == 0) {
                                ViewStyler.touchX = motionEvent.getRawX();
                                ViewStyler.touchY = motionEvent.getRawY();
                            }
                            if (motionEvent.getAction() == 1) {
                                view.performClick();
                            }
                            return true;
                        }
                    });
                    // The popup buttons share this holder's onClick and are told apart by the tags
                    // set on them.
                    ViewStyler.button5.setOnClickListener(this);
                    ViewStyler.advancedOptionsLayout = (LinearLayout) popupView.findViewById(R.id.linearLayout_pop_up_item_post_skip_next);
                    ViewStyler.addButton = (Button) popupView.findViewById(R.id.button_pop_up_item_skip_next);
                    ViewStyler.addButton.setTag("skip_next");
                    ViewStyler.cancelButton = (Button) popupView.findViewById(R.id.button_helpSkipNext);
                    ViewStyler.cancelButton.setTag("help_skipNext");
                    ViewStyler.addButton.setOnClickListener(this);
                    ViewStyler.cancelButton.setOnClickListener(this);
                    ReminderRecord reminderRecord2 = (ReminderRecord) ViewStyler.alarmResults.a(getAdapterPosition());
                    // A record with no repeat type gets no skip-next row.
                    if (reminderRecord2.getRepeatType() != null) {
                        if ("Manual".equals(reminderRecord2.getRepeatType()) && reminderRecord2.getManualCount() != 0) {
                            reminderRecord2.getManualCount();
                        }
                    } else {
                        ViewStyler.advancedOptionsLayout.setVisibility(8);
                    }
                    // Status 1 or skip state 1 also hides skip-next. The skip_next handler checks
                    // the same conditions again before acting.
                    if (reminderRecord2.getStatus() == 1 || reminderRecord2.getSkipState() == 1) {
                        ViewStyler.advancedOptionsLayout.setVisibility(8);
                    }
                    ViewStyler.button3 = (Button) popupView.findViewById(R.id.button_pop_up_item_delete);
                    ViewStyler.button3.setTag("delete");
                    ViewStyler.button3.setOnClickListener(this);
                    ViewStyler.buttonLayout = (LinearLayout) popupView.findViewById(R.id.linearLayout_pop_up_item_post_dismiss_notes);
                    ViewStyler.deleteButton = (Button) popupView.findViewById(R.id.button_pop_up_item_post_dismiss_notes);
                    ViewStyler.deleteButton.setTag("post_dismiss_notes");
                    ViewStyler.deleteButton.setOnTouchListener(new View.OnTouchListener() {
                        @Override
                        public boolean onTouch(View view, MotionEvent motionEvent) {
                            if (motionEvent.getAction() == 0) {
                                ViewStyler.touchX = motionEvent.getRawX();
                                ViewStyler.touchY = motionEvent.getRawY();
                            }
                            if (motionEvent.getAction() == 1) {
                                view.performClick();
                            }
                            return true;
                        }
                    });
                    ViewStyler.deleteButton.setOnClickListener(this);
                    ViewStyler.dialogNegativeButton = (Button) popupView.findViewById(R.id.button_helpPostDismissNotes);
                    ViewStyler.dialogNegativeButton.setTag("help_postDismissNotes");
                    ViewStyler.dialogNegativeButton.setOnClickListener(this);
                    // The final-notes row shows only for status 1.
                    if (reminderRecord2.getStatus() == 1) {
                        ViewStyler.buttonLayout.setVisibility(0);
                    } else {
                        ViewStyler.buttonLayout.setVisibility(8);
                    }
                    // ANNOUNCE TIME and SPEAKING ALARM records keep only delete in the popup;
                    // duplicate, skip-next and final notes are hidden.
                    if (reminderRecord2.getAlarmType() != null && "ANNOUNCE TIME".equals(reminderRecord2.getAlarmType())) {
                        if (ViewStyler.button5 != null) {
                            ViewStyler.button5.setVisibility(8);
                        }
                        if (ViewStyler.advancedOptionsLayout != null) {
                            ViewStyler.advancedOptionsLayout.setVisibility(8);
                        }
                        if (ViewStyler.buttonLayout != null) {
                            ViewStyler.buttonLayout.setVisibility(8);
                        }
                    }
                    if (reminderRecord2.getAlarmType() != null && "SPEAKING ALARM".equals(reminderRecord2.getAlarmType())) {
                        if (ViewStyler.button5 != null) {
                            ViewStyler.button5.setVisibility(8);
                        }
                        if (ViewStyler.advancedOptionsLayout != null) {
                            ViewStyler.advancedOptionsLayout.setVisibility(8);
                        }
                        if (ViewStyler.buttonLayout != null) {
                            ViewStyler.buttonLayout.setVisibility(8);
                        }
                    }
                    // EveryNthWeekday hides duplicate and final notes but leaves skip-next as
                    // decided above.
                    if ("EveryNthWeekday".equals(reminderRecord2.getRepeatType())) {
                        if (ViewStyler.button5 != null) {
                            ViewStyler.button5.setVisibility(8);
                        }
                        if (ViewStyler.buttonLayout != null) {
                            ViewStyler.buttonLayout.setVisibility(8);
                        }
                    }
                    // Fonts are applied to all four buttons, hidden ones included.
                    TextView[] popupButtons = new TextView[]{ViewStyler.button5, ViewStyler.addButton, ViewStyler.button3, ViewStyler.deleteButton};
                    ViewStyler.applyBoldFonts(this.context, popupButtons);
                } else if ("duplicate".equals(view.getTag())) {
                    // When canAddReminder refuses, the limit dialog is shown and the popup stays
                    // open. Only the allowed path dismisses it and opens the editor.
                    if (!MainActivity.canAddReminder(this.context)) {
                        AlertDialog.Builder builder2 = new AlertDialog.Builder(this.context, R.style.MaterialThemeAlertDialog);
                        builder2.setTitle((CharSequence) "PRO Version").setMessage("\nNo. of active reminders are restricted to 3 now.\nPlease purchase \"PRO\" version of this app to continue using \"Unlimited reminders\".\n\nAll paid-only features will be unlocked (Ads will be disabled as well).\n\n\n\n").setCancelable(false).setPositiveButton((CharSequence) "Buy PRO version", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                Intent intent = new Intent("android.intent.action.VIEW");
                                intent.setData(Uri.parse("market://details?id=com.example.reminderapp.pro"));
                                ReminderViewHolder.this.context.startActivity(intent);
                            }
                        }).setNegativeButton((CharSequence) "     CANCEL    ", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                            }
                        });
                        AlertDialog dialog = builder2.show();
                        TextView titleView = (TextView) dialog.findViewById(R.id.alertTitle);
                        titleView.setTextColor(ContextCompat.getColor(this.context, R.color.colorOffWhite));
                        titleView.setTextSize(2, 20.0f);
                        ViewStyler.applyBoldFonts(this.context, titleView);
                        AlarmScheduler.applyBackground((LinearLayout) dialog.findViewById(R.id.title_template), ContextCompat.getDrawable(this.context, R.drawable.alert_dialog_title_background_purchase_pro_ver));
                        TextView textView2 = (TextView) dialog.findViewById(android.R.id.message);
                        textView2.setTextColor(ContextCompat.getColor(this.context, R.color.colorPurchaseDialogtext));
                        ViewStyler.applyBoldFonts(this.context, textView2);
                        dialog.getWindow().setBackgroundDrawableResource(R.drawable.alert_dialog_email_background);
                        Button positiveButton = dialog.getButton(-1);
                        Button negativeButton = dialog.getButton(-2);
                        negativeButton.setTextColor(ContextCompat.getColor(this.context, R.color.colorOffWhite));
                        positiveButton.setTextColor(ContextCompat.getColor(this.context, R.color.colorOffWhite));
                        negativeButton.setTextSize(2, 13.0f);
                        positiveButton.setTextSize(2, 13.0f);
                        ContextCompat.getDrawable(this.context, R.drawable.alert_dialog_bg_buttons);
                        AlarmScheduler.applyBackground(positiveButton, ContextCompat.getDrawable(this.context, R.drawable.alert_dialog_bg_positive_button_purchase_pro_ver));
                        int round2 = Math.round((this.context.getResources().getDisplayMetrics().xdpi / 160.0f) * 18.0f);
                        positiveButton.setPadding(round2, 0, round2, 0);
                        AlarmScheduler.applyBackground(negativeButton, ContextCompat.getDrawable(this.context, R.drawable.alert_dialog_bg_negative_button_purchase_pro_ver));
                        TextView[] buttonArr2 = new TextView[]{positiveButton, negativeButton};
                        ViewStyler.applyBoldFonts(this.context, buttonArr2);
                    } else {
                        ViewStyler.popupWindow.dismiss();
                        // The touch position passed on is the one recorded at ACTION_DOWN on the
                        // duplicate button.
                        ViewStyler.showAlarmEditor((ReminderRecord) ViewStyler.alarmResults.a(getAdapterPosition()), ViewStyler.appContext, "duplicate", ViewStyler.touchX, ViewStyler.touchY);
                    }
                } else if ("skip_next".equals(view.getTag())) {
                    // The popup is dismissed before the feature check, so it closes on both paths.
                    ViewStyler.popupWindow.dismiss();
                    if (AlarmTriggeredActivity.isFeatureUnlocked(ViewStyler.appContext, 4)) {
                        ReminderRecord reminderRecord4 = (ReminderRecord) ViewStyler.alarmResults.a(getAdapterPosition());
                        Calendar.getInstance();
                        // These re-check the conditions that made skip-next visible, so the
                        // reschedule runs only for a repeating record that is not status 1 and not
                        // already skipped.
                        if (reminderRecord4.getRepeatType() != null && reminderRecord4.getStatus() != 1 && reminderRecord4.getSkipState() != 1) {
                            ViewStyler.rescheduleTask(reminderRecord4);
                        }
                    } else {
                        ViewStyler.alarmDialogOpen = true;
                        AlertDialog.Builder builder3 = new AlertDialog.Builder(this.context, R.style.MaterialThemeAlertDialog);
                        builder3.setTitle((CharSequence) "PRO Version").setMessage("Please purchase \"PRO\" version of this app to continue using \"Skip next\" feature.\n\nAll paid-only features will be unlocked (Ads will be disabled as well).\n\n\n\n").setCancelable(false).setPositiveButton((CharSequence) "Buy PRO version", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                ViewStyler.alarmDialogOpen = false;
                                Intent intent = new Intent("android.intent.action.VIEW");
                                intent.setData(Uri.parse("market://details?id=com.example.reminderapp.pro"));
                                ReminderViewHolder.this.context.startActivity(intent);
                            }
                        }).setNegativeButton((CharSequence) "     CANCEL    ", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                ViewStyler.alarmDialogOpen = false;
                            }
                        });
                        ViewStyler.alertDialog = builder3.show();
                        TextView titleView = (TextView) ViewStyler.alertDialog.findViewById(R.id.alertTitle);
                        titleView.setTextColor(ContextCompat.getColor(this.context, R.color.colorOffWhite));
                        titleView.setTextSize(2, 20.0f);
                        ViewStyler.applyBoldFonts(this.context, titleView);
                        AlarmScheduler.applyBackground((LinearLayout) ViewStyler.alertDialog.findViewById(R.id.title_template), ContextCompat.getDrawable(this.context, R.drawable.alert_dialog_title_background_purchase_pro_ver));
                        TextView textView3 = (TextView) ViewStyler.alertDialog.findViewById(android.R.id.message);
                        textView3.setTextColor(ContextCompat.getColor(this.context, R.color.colorPurchaseDialogtext));
                        ViewStyler.applyBoldFonts(this.context, textView3);
                        ViewStyler.alertDialog.getWindow().setBackgroundDrawableResource(R.drawable.alert_dialog_email_background);
                        Button positiveButton = ViewStyler.alertDialog.getButton(-1);
                        Button negativeButton = ViewStyler.alertDialog.getButton(-2);
                        negativeButton.setTextColor(ContextCompat.getColor(this.context, R.color.colorOffWhite));
                        positiveButton.setTextColor(ContextCompat.getColor(this.context, R.color.colorOffWhite));
                        negativeButton.setTextSize(2, 13.0f);
                        positiveButton.setTextSize(2, 13.0f);
                        ContextCompat.getDrawable(this.context, R.drawable.alert_dialog_bg_buttons);
                        AlarmScheduler.applyBackground(positiveButton, ContextCompat.getDrawable(this.context, R.drawable.alert_dialog_bg_positive_button_purchase_pro_ver));
                        int round3 = Math.round((this.context.getResources().getDisplayMetrics().xdpi / 160.0f) * 18.0f);
                        positiveButton.setPadding(round3, 0, round3, 0);
                        AlarmScheduler.applyBackground(negativeButton, ContextCompat.getDrawable(this.context, R.drawable.alert_dialog_bg_negative_button_purchase_pro_ver));
                        TextView[] buttonArr3 = new TextView[]{positiveButton, negativeButton};
                        ViewStyler.applyBoldFonts(this.context, buttonArr3);
                    }
                } else if ("help_skipNext".equals(view.getTag())) {
                    // This flag tracks the skip-next help dialog, which has only a CLOSE button.
                    ViewStyler.deleteDialogOpen = true;
                    AlertDialog.Builder builder4 = new AlertDialog.Builder(this.context, R.style.MaterialThemeAlertDialog);
                    builder4.setTitle((CharSequence) "Skip next alarm").setMessage("Skip next occurence of a repeating alarm.\n\neg: You have set up an alarm, repeating on Mon/Wed/Fri of every week.\nIf you press this button on Tue, alarm on Wed will be skipped & next alarm will be set for Friday.").setCancelable(false).setPositiveButton((CharSequence) "CLOSE", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            ViewStyler.deleteDialogOpen = false;
                        }
                    });
                    ViewStyler.deleteAlarmDialog = builder4.show();
                    TextView titleView = (TextView) ViewStyler.deleteAlarmDialog.findViewById(R.id.alertTitle);
                    titleView.setTextColor(ContextCompat.getColor(this.context, R.color.color_alert_dialog_text));
                    titleView.setTextSize(2, 20.0f);
                    ViewStyler.applyBoldFonts(this.context, titleView);
                    AlarmScheduler.applyBackground((LinearLayout) ViewStyler.deleteAlarmDialog.findViewById(R.id.title_template), ContextCompat.getDrawable(this.context, R.drawable.alert_dialog_device_instructions_title_background));
                    TextView textView4 = (TextView) ViewStyler.deleteAlarmDialog.findViewById(android.R.id.message);
                    textView4.setTextColor(ContextCompat.getColor(this.context, R.color.color_alert_dialog_text));
                    ViewStyler.applyBoldFonts(this.context, textView4);
                    ViewStyler.deleteAlarmDialog.getWindow().setBackgroundDrawableResource(R.drawable.alert_dialog_background);
                    ViewStyler.deleteAlarmDialog.getButton(-1).setTextColor(ContextCompat.getColor(this.context, R.color.color_alert_dialog_close_button_color));
                    Button closeButton = ViewStyler.deleteAlarmDialog.getButton(-1);
                    ViewStyler.applyBoldFonts(this.context, closeButton);
                } else if ("delete".equals(view.getTag())) {
                    // The popup closes before the confirmation dialog opens.
                    ViewStyler.popupWindow.dismiss();
                    ViewStyler.deleteDialogShown = true;
                    // The position is captured when the dialog opens and used when a button is
                    // pressed later. The list may have changed in between.
                    final int position = getAdapterPosition();
                    AlertDialog.Builder builder5 = new AlertDialog.Builder(this.context, R.style.MaterialThemeAlertDialog);
                    builder5.setTitle((CharSequence) "Delete alarm").setMessage("This will permanently delete the alarm.\n\nAre you sure you want to proceed ?").setCancelable(false).setPositiveButton((CharSequence) "OK", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            ViewStyler.deleteDialogShown = false;
                            ((ReminderRecord) ViewStyler.alarmResults.a(position)).getPhoneNumbers();
                            // The timestamp and the alarm codes derived from it are read before
                            // deleting. A Realm object cannot be read after deleteFromRealm.
                            long timestamp = ((ReminderRecord) ViewStyler.alarmResults.a(position)).getTimestamp();
                            int dayCodeOf = AlarmScheduler.dayCodeOf(timestamp, ViewStyler.realm);
                            int monthCodeOf = AlarmScheduler.monthCodeOf(timestamp, ViewStyler.realm);
                            // Deletion, the widget update, both alarm cancellations and the
                            // refresh run only while the captured position is still inside the
                            // results.
                            if (position < ViewStyler.alarmResults.size()) {
                                ViewStyler.realm.b();
                                ((ReminderRecord) ViewStyler.alarmResults.a(position)).deleteFromRealm();
                                ViewStyler.realm.c();
                                MainActivity.updateWidget(ReminderViewHolder.this.context, 0);
                                // Both the day code and the month code are cancelled for the
                                // deleted record.
                                AlarmScheduler.cancelAlarm(ReminderViewHolder.this.context, dayCodeOf);
                                AlarmScheduler.cancelAlarm(ReminderViewHolder.this.context, monthCodeOf);
                                ViewStyler.alarmController.refresh();
                            }
                            // This runs after OK even when the position check skipped the
                            // deletion.
                            ViewStyler.actionCallback.onActionPerformed();
                        }
                    }).setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            ViewStyler.deleteDialogShown = false;
                            // Cancel reports the captured position through onSnoozed.
                            ViewStyler.hostListenerB.onSnoozed(position);
                        }
                    });
                    // Looked up after show(), as above. On this dialog both buttons are yellow and
                    // the message is off-white.
                    ViewStyler.deleteDialog2 = builder5.show();
                    TextView titleView = (TextView) ViewStyler.deleteDialog2.findViewById(R.id.alertTitle);
                    titleView.setTextColor(ContextCompat.getColor(this.context, R.color.color_dialog_device_instructions_title_text));
                    titleView.setTextSize(2, 20.0f);
                    ViewStyler.applyBoldFonts(this.context, titleView);
                    AlarmScheduler.applyBackground((LinearLayout) ViewStyler.deleteDialog2.findViewById(R.id.title_template), ContextCompat.getDrawable(this.context, R.drawable.alert_dialog_device_instructions_title_background));
                    TextView textView5 = (TextView) ViewStyler.deleteDialog2.findViewById(android.R.id.message);
                    textView5.setTextColor(ContextCompat.getColor(this.context, R.color.colorOffWhite));
                    ViewStyler.applyBoldFonts(this.context, textView5);
                    ViewStyler.deleteDialog2.getWindow().setBackgroundDrawableResource(R.drawable.alert_dialog_delete_alarm_background);
                    Button okButton = ViewStyler.deleteDialog2.getButton(-1);
                    ViewStyler.deleteDialog2.getButton(-2).setTextColor(ContextCompat.getColor(this.context, R.color.fab_material_yellow));
                    okButton.setTextColor(ContextCompat.getColor(this.context, R.color.fab_material_yellow));
                    Button positiveButton = ViewStyler.deleteDialog2.getButton(-1);
                    ViewStyler.applyBoldFonts(this.context, positiveButton);
                    Button negativeButton = ViewStyler.deleteDialog2.getButton(-2);
                    ViewStyler.applyBoldFonts(this.context, negativeButton);
                } else if ("post_dismiss_notes".equals(view.getTag())) {
                    ViewStyler.popupWindow.dismiss();
                    // This opens the editor in "post_dismiss_notes" mode. The popup only offers it
                    // for status 1 records.
                    ViewStyler.showAlarmEditor((ReminderRecord) ViewStyler.alarmResults.a(getAdapterPosition()), ViewStyler.appContext, "post_dismiss_notes", ViewStyler.touchX, ViewStyler.touchY);
                } else if ("help_postDismissNotes".equals(view.getTag())) {
                    ViewStyler.helpPostDismissNotesShown = true;
                    AlertDialog.Builder builder6 = new AlertDialog.Builder(this.context, R.style.MaterialThemeAlertDialog);
                    builder6.setTitle((CharSequence) "Final notes").setMessage("Once a task has been dismissed you can use this to add concluding notes to your dismissed task, providing you logs for future reference").setCancelable(false).setPositiveButton((CharSequence) "CLOSE", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            ViewStyler.helpPostDismissNotesShown = false;
                        }
                    });
                    ViewStyler.dialog2 = builder6.show();
                    TextView titleView = (TextView) ViewStyler.dialog2.findViewById(R.id.alertTitle);
                    titleView.setTextColor(ContextCompat.getColor(this.context, R.color.color_alert_dialog_text));
                    titleView.setTextSize(2, 20.0f);
                    ViewStyler.applyBoldFonts(this.context, titleView);
                    AlarmScheduler.applyBackground((LinearLayout) ViewStyler.dialog2.findViewById(R.id.title_template), ContextCompat.getDrawable(this.context, R.drawable.alert_dialog_device_instructions_title_background));
                    TextView textView6 = (TextView) ViewStyler.dialog2.findViewById(android.R.id.message);
                    textView6.setTextColor(ContextCompat.getColor(this.context, R.color.color_alert_dialog_text));
                    ViewStyler.applyBoldFonts(this.context, textView6);
                    ViewStyler.dialog2.getWindow().setBackgroundDrawableResource(R.drawable.alert_dialog_background);
                    ViewStyler.dialog2.getButton(-1).setTextColor(ContextCompat.getColor(this.context, R.color.color_alert_dialog_close_button_color));
                    Button closeButton = ViewStyler.dialog2.getButton(-1);
                    ViewStyler.applyBoldFonts(this.context, closeButton);
                } else {
                    // This branch is reached by tapping the notes text, the row layouts or the
                    // action button. It opens the editor in "update" mode, except for the three
                    // record kinds refused below.
                    ReminderRecord reminderRecord5 = (ReminderRecord) ViewStyler.alarmResults.a(getAdapterPosition());
                    if (reminderRecord5.getAlarmType() != null && "ANNOUNCE TIME".equals(reminderRecord5.getAlarmType())) {
                        // Toast duration 1 is LENGTH_LONG.
                        Toast.makeText(this.context, "\"Update\" functionality is not available for \"Time announce\" alarms. Please create a fresh \"Time announce\" alarm.", 1).show();
                    } else if (reminderRecord5.getAlarmType() != null && "SPEAKING ALARM".equals(reminderRecord5.getAlarmType())) {
                        Toast.makeText(this.context, "\"Update\" functionality is not available for \"Speaking\" alarms. Please create a fresh \"Speaking\" alarm.", 1).show();
                    } else if ("EveryNthWeekday".equals(reminderRecord5.getRepeatType())) {
                        Toast.makeText(this.context, "\"Update/Edit\" functionality is not available for \"Every Nth Weekday\" reminders. Please create a fresh reminder.", 1).show();
                    } else {
                        ViewStyler.showAlarmEditor(reminderRecord5, ViewStyler.appContext, "update", ViewStyler.touchX, ViewStyler.touchY);
                    }
                }
            }
        }

        /**
         * Pairs formatted text with a position and sorts ascending by position. compareTo casts
         * its argument, so comparing with any other type throws ClassCastException. A result of 0
         * means only that the positions are equal, since equals is not overridden.
         */
        public class SpannableEntry implements Comparable {
            SpannableStringBuilder text;
            int position;

            @Override
            public int compareTo(Object obj) {
                return compareByPosition((SpannableEntry) obj);
            }

            public SpannableEntry(SpannableStringBuilder spannableStringBuilder, int i) {
                this.text = spannableStringBuilder;
                this.position = i;
            }

            public SpannableStringBuilder getText() {
                return this.text;
            }

            public int compareByPosition(SpannableEntry spannableEntry) {
                // Compared with < and > rather than subtraction. For example, MIN_VALUE - 1 would
                // overflow and flip the sign.
                if (this.position < spannableEntry.position) {
                    return -1;
                }
                return this.position > spannableEntry.position ? 1 : 0;
            }
        }

        /**
         * Same ordering rules as SpannableEntry, by position ascending.
         */
        public class DayEntry implements Comparable {
            SpannableStringBuilder text;
            int position;

            @Override
            public int compareTo(Object obj) {
                return compareByIndex((DayEntry) obj);
            }

            public DayEntry(SpannableStringBuilder spannableStringBuilder, int i) {
                this.text = spannableStringBuilder;
                this.position = i;
            }

            public SpannableStringBuilder getText() {
                return this.text;
            }

            public int compareByIndex(DayEntry dayEntry) {
                if (this.position < dayEntry.position) {
                    return -1;
                }
                return this.position > dayEntry.position ? 1 : 0;
            }
        }

        /**
         * Same ordering rules, for plain strings.
         */
        public class StringItem implements Comparable {
            String text;
            int position;

            @Override
            public int compareTo(Object obj) {
                return compareByPosition((StringItem) obj);
            }

            public StringItem(String str, int i) {
                this.text = str;
                this.position = i;
            }

            public String getText() {
                return this.text;
            }

            public int compareByPosition(StringItem stringItem) {
                if (this.position < stringItem.position) {
                    return -1;
                }
                return this.position > stringItem.position ? 1 : 0;
            }
        }

        public ReminderViewHolder(View view) {
            super(view);
            this.context = view.getContext();
            this.container2 = (LinearLayout) view.findViewById(R.id.linearLayout_item);
            this.leftLayout = (LinearLayout) view.findViewById(R.id.linearLayout_item_left);
            this.timeText = (TextView) view.findViewById(R.id.textView_time);
            this.dateText = (TextView) view.findViewById(R.id.textView_date);
            this.timeText2 = (TextView) view.findViewById(R.id.textView_time2);
            this.dateText2 = (TextView) view.findViewById(R.id.textView_date2);
            this.repeatLayout = (LinearLayout) view.findViewById(R.id.linearLayout_repeat);
            this.contentLayout = (LinearLayout) view.findViewById(R.id.linearLayout_content);
            this.actionButton = (Button) view.findViewById(R.id.button_action);
            this.countText = (TextView) view.findViewById(R.id.textView_count);
            this.alarmTypeImage = (ImageView) view.findViewById(R.id.imageView_alarmTypeImage);
            this.alarmTypeText = (TextView) view.findViewById(R.id.textView_alarmType);
            this.enableSwitch = (Switch) view.findViewById(R.id.switch_enable);
            this.editButton = (ImageButton) view.findViewById(R.id.button_edit);
            // The "edit" tag is never checked in onClick, because the ImageButton check is reached
            // first.
            this.editButton.setTag("edit");
            this.editButton.setOnClickListener(this);
            this.overflowButton = (ImageButton) view.findViewById(R.id.button_overflow_icon);
            // Remembers where the touch went down, so dialogs and editors can open from there
            View.OnTouchListener touchListener = new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    if (motionEvent.getAction() == 0) {
                        ViewStyler.touchX = motionEvent.getRawX();
                        ViewStyler.touchY = motionEvent.getRawY();
                    }
                    if (motionEvent.getAction() == 1) {
                        view.performClick();
                    }
                    return true;
                }
            };
            // The overflow button records the touch point before its click, so the popup's editor
            // actions have coordinates.
            this.overflowButton.setOnTouchListener(touchListener);
            this.overflowButton.setTag("overflow");
            this.overflowButton.setOnClickListener(this);
            this.notesText = (TextView) view.findViewById(R.id.textView_notes);
            // A notes tap reaches the editor branch. A long press is consumed by onLongClick.
            this.notesText.setOnClickListener(this);
            this.notesText.setOnLongClickListener(this);
            this.emailTitleRow = (LinearLayout) view.findViewById(R.id.linearLayout_emailTitle);
            this.badgeImage = (ImageView) view.findViewById(R.id.imageView_NFCTag);
            this.bottomLayout = (LinearLayout) view.findViewById(R.id.linearLayout_bottom);
            this.conflictLayout = (LinearLayout) view.findViewById(R.id.linearLayout_conflict);
            this.crescendoLayout = (LinearLayout) view.findViewById(R.id.linearLayout_crescendo);
            this.autoDismissLayout = (LinearLayout) view.findViewById(R.id.linearLayout_autoDismiss);
            this.footerLayout = (LinearLayout) view.findViewById(R.id.linearLayout_footer);
            this.extraLayout = (LinearLayout) view.findViewById(R.id.linearLayout_extRows);
            this.container2.setOnClickListener(this);
            this.leftLayout.setOnClickListener(this);
            this.repeatLayout.setOnClickListener(this);
            this.contentLayout.setOnClickListener(this);
            this.actionButton.setOnClickListener(this);
            this.footerLayout.setOnClickListener(this);
            this.extraLayout.setOnClickListener(this);
            // Only the outer row container carries the "call" tag and the touch listener. Taps on
            // the inner layouts go to the editor instead.
            this.container2.setOnTouchListener(touchListener);
            this.container2.setTag("call");
            ViewStyler.applyRegularFont(this.context, this.timeText);
            ViewStyler.applyRegularFont(this.context, this.dateText);
        }

        @Override
        public boolean onLongClick(View view) {
            // Returning true marks the long press as handled, so no click follows it.
            return true;
        }
    }

}
