/*
 * Shows reminder records from a Realm result set in a RecyclerView, with a footer row after them
 * and an empty-state row when there are none. For each reminder row it binds the date, time,
 * repeat text, title or e-mail fields and status colours, and wires the enable switch to cancel or
 * re-arm the alarm through AlarmScheduler and SystemRebootReceiver. The date stepping in
 * computeNextOccurrence serves the "skip next" action. Long presses toggle a shared position list,
 * and row taps or the overflow popup open the editor through showAlarmEditor or run duplicate,
 * skip next, delete and final-notes actions. The constructor copies the host activity, Realm and
 * result set into static fields, and the static holder class reads them, so an adapter must be
 * built before any row is clicked.
 */
package com.example.gauravchauhan.phoneCallReminderPlanner.adapter;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.core.widget.ImageViewCompat;
import androidx.recyclerview.widget.RecyclerView;
import com.example.gauravchauhan.phoneCallReminderPlanner.Activity.AlarmTriggeredActivity;
import com.example.gauravchauhan.phoneCallReminderPlanner.Activity.MainActivity;
import com.example.gauravchauhan.phoneCallReminderPlanner.Activity.QuickAlarmActivity;
import com.example.gauravchauhan.phoneCallReminderPlanner.Application.MyApplication;
import com.example.gauravchauhan.phoneCallReminderPlanner.BroadcastReceivers.SystemRebootReceiver;
import com.example.gauravchauhan.phoneCallReminderPlanner.DrawerAdapter;
import com.example.gauravchauhan.phoneCallReminderPlanner.callback.AddAlarmFragment;
import com.example.gauravchauhan.phoneCallReminderPlanner.callback.ListLoadListener;
import com.example.gauravchauhan.phoneCallReminderPlanner.callback.ReminderSource;
import com.example.gauravchauhan.phoneCallReminderPlanner.callback.SnoozeListener;
import com.example.gauravchauhan.phoneCallReminderPlanner.callback.ToggleListener;
import com.example.gauravchauhan.phoneCallReminderPlanner.drawable.AlarmScheduler;
import com.example.gauravchauhan.phoneCallReminderPlanner.model.ReminderRecord;
import com.mobitronix.gauravchauhan.phoneCallReminderPlanner.free.R;

import io.realm.Realm;
import io.realm.RealmResults;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

/**
 * Rows use three view types: ZERO for a reminder, ONE for the footer and TWO for the empty-state
 * row. getItemCount and getItemViewType must agree, because onCreateViewHolder picks the layout
 * from the type alone. The AlarmRowBinder callback onAlarmDismissed leads to the delete
 * confirmation in showDeleteDialog.
 */
public class ViewStyler extends RecyclerView.Adapter<RecyclerView.ViewHolder>  implements AlarmRowBinder{

    /**
     * Passed to every FooterViewHolder that onCreateViewHolder creates. Its onRefresh is the
     * footer button's only action.
     */
    private RefreshCallback footerListener;
    /**
     * Holder for the footer layout, which fills the last slot when there are reminders
     * (alarms.size() + 1). It keeps its own reference to the callback so a click needs nothing
     * from the adapter.
     */
    public static class FooterViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        Context context;
        Button footerButton;
        RefreshCallback footerListener;

        public FooterViewHolder(@NonNull View itemView, RefreshCallback listener) {
            super(itemView);

            context = itemView.getContext();
            footerButton = (Button) itemView.findViewById(R.id.button_footer);
            // The button starts GONE, but the footer row still takes its place in the count and in
            // the list.
            footerButton.setVisibility(View.GONE);

            applyRegularFont(context, footerButton);

            footerButton.setOnClickListener(this);
            footerListener = listener;
        }

        @Override
        public void onClick(View view) {
            // Delegates straight to the RefreshCallback given at construction, so the host decides
            // what a footer click does.
            footerListener.onRefresh();
        }
    }

    /**
     * Holder for the no_items layout. It is created for view type TWO, which getItemViewType
     * returns only for position 0 of an empty list whose saved sort/filter list does not hold the
     * exact values tested there.
     */
    public static class EmptyViewHolder extends RecyclerView.ViewHolder {

        Context context;
        TextView emptyText;

        public EmptyViewHolder(@NonNull View itemView) {
            super(itemView);

            context = itemView.getContext();
            emptyText = (TextView) itemView.findViewById(R.id.textView_no_items);

            applyRegularFont(context, emptyText);
        }
    }
    /**
     * Instance copy of the displayed result set. Adapter positions index straight into it. The
     * count, the view type, binding and showDeleteDialog read it, and setAlarms replaces it.
     */
    private RealmResults<ReminderRecord> alarms;
    /**
     * Handed to each ReminderViewHolder as its actionListener when a reminder row is created.
     */
    private EmptyTrigger emptyTrigger;
    /**
     * Gets onResetFilters from updateEmptyState when the list is empty and the saved filter list
     * differs from the values checked there.
     */
    private AlarmDaysCallback emptyStateListener;
    /**
     * True while the delete confirmation from showDeleteDialog is open. Both of its buttons and
     * stopDeleting clear it, and isDeleting reports it.
     */
    private  boolean hasSelection;
    private EmptyCallback helper4;
    /**
     * Its onReload runs after the OK button of the swipe delete dialog, through notifyRefresh. The
     * constructor also stores it in the static actionCallback for the popup delete dialog.
     */
    private ContactRepository dataHelper;
    private  LayoutInflater inflater;
    /**
     * Sort/filter list from MyApplication.loadSortFilter. It is read at indices 0, 1, 2, 3 and 5,
     * so it must hold at least six entries whenever the result set is empty. It is reloaded in
     * setAlarms and lazily in getItemCount when it is empty.
     */
    private ArrayList<Integer> rowIndices = new ArrayList<>();
    /**
     * Set to the long-pressed position by the row's long-click listener.
     */
    private int selectedPosition = -1;
    private int anchorPosition = 0;

    private Context context;
    /**
     * Shared Calendar that the time-announce switch listener sets from the stored schedule.
     * computeRepeatedAlarmTime then advances it in place for Manual minute and hour types, so it
     * must be set before that call.
     */
    Calendar c;
    /**
     * The Realm passed to the constructor. It is used for the swipe delete, for the request-code
     * lookups and for replacing one-time reminders when their switch is turned back on.
     */
    private Realm realm2;
    /**
     * Adapter positions currently selected by long press. The field is static, so the adapter's
     * long-click listener and the holder's onLongClick edit the same list. It outlives a single
     * adapter instance and is emptied only by clearSelection.
     */
    private static ArrayList<Integer> selectedIds = new ArrayList<>();
    private AlertDialog deleteDialog;

    private static Button popupSecondButton;
    private static Button popupThirdButton;
    private static Button popupFourthButton;
    /**
     * True while the holder's skip-next help dialog is showing. isRepeatDialogOpen reports it, and
     * the dialog's CLOSE button or resetRepeatDialog clears it.
     */
    private static boolean deleteDialogOpen;
    /**
     * The skip-next help dialog that dismissAlarmDialog closes. It is null until that dialog has
     * been shown once.
     */
    private static AlertDialog deleteAlarmDialog;
    private static boolean confirmDialogOpen;
    private static AlertDialog confirmDialog;
    private static LinearLayout dialogLayout;
    private static Button dialogFirstButton;
    private static Button dialogSecondButton;
    /**
     * True while the final-notes help dialog is showing. isSnoozeDialogOpen reports it, and CLOSE
     * or resetSnoozeDialog clears it.
     */
    private static boolean helpPostDismissNotesShown;
    /**
     * The final-notes help dialog that dismissSnoozeDialog closes. It is null until the help
     * button has been used once.
     */
    private static AlertDialog dialog2;
    /**
     * Static copy of the constructor's Realm. The holder's popup delete uses it for its
     * request-code lookups and its delete transaction.
     */
    private static Realm realm;
    /**
     * Host activity. The constructor casts it to four callback interfaces below, and the holder,
     * being static, reaches the host through those fields.
     */
    private static Activity activity;
    /**
     * Its refresh runs after a holder long press and after a popup delete, so the host repaints
     * the list rather than this adapter calling notify itself.
     */
    private static ReminderSource alarmController;
    /**
     * Gets onSnoozed with the row position when the popup delete dialog is cancelled.
     */
    private static SnoozeListener hostListenerB;
    private static ContactRepository actionCallback;
    /**
     * Gets the parsed days, dates or months list when the editor opens for an advanced repeating
     * reminder.
     */
    private static ListLoadListener listLoadListener;
    /**
     * Told through onToggled whether any row remains selected after each long press, true or
     * false.
     */
    private static ToggleListener actionBarController;
    /**
     * Static mirror of alarms, set together with it in the constructor and in setAlarms. Holder
     * clicks and the row click listener read records from it at click time, so it must cover the
     * positions on screen.
     */
    private static RealmResults<ReminderRecord> alarmResults;
    /**
     * The adapter's context, which the constructor requires to be an Activity. Static helpers,
     * dialogs, toasts and scheduling calls use it, and every new adapter overwrites it.
     */
    private static Context appContext;
    /**
     * Raw screen X of the last ACTION_DOWN on a row or on a popup button that records touches.
     * showAlarmEditor converts it to a percentage of the screen width.
     */
    private static float touchX;
    private static float touchY;
    /**
     * Raw screen Y of the same touch. It is converted to a percentage of the screen height in
     * showAlarmEditor.
     */
    private static boolean actionPending;
    private static AlertDialog actionDialog;
    /**
     * The most recent overflow popup. dismissPopup and the duplicate, skip-next, delete and
     * final-notes actions dismiss it, so a holder must have opened one first.
     */
    private static PopupWindow popupWindow;
    /**
     * Set to true whenever a holder opens the overflow popup. hasFooter returns it and
     * resetConfirmDismissed clears it.
     */
    private static boolean confirmDismissed;
    private static Button popupFirstButton;
    private static LinearLayout popupLayout;
    /**
     * True while a purchase dialog opened from the call button or from skip next is showing.
     * Either of its buttons clears it.
     */
    private static boolean alarmDialogOpen;
    /**
     * The popup's skip-next button, looked up again each time the popup opens. The holder routes
     * clicks by the view tag, not by this field.
     */
    private static Button addButton;
    private static Button cancelButton;
    /**
     * The confirmation dialog of the popup's delete action, kept so its buttons can be styled
     * after show().
     */
    private static AlertDialog deleteDialog2;
    private static LinearLayout buttonLayout;
    private static Button deleteButton;
    /**
     * The latest purchase dialog shown from the call button or from skip next.
     */
    private static AlertDialog alertDialog;
    private static Button dialogNegativeButton;
    private static Button button3;
    private static boolean optionsShown;
    /**
     * The popup's duplicate button. The popup hides it for time-announce, speaking and
     * every-Nth-weekday reminders.
     */
    private static Button button5;
    /**
     * Layout row holding the skip-next button and its help button. The popup hides it when the
     * reminder cannot be skipped.
     */
    private static LinearLayout advancedOptionsLayout;
    private AlertDialog selectionDialog;
    private static boolean dialogShowing;
    private static AlertDialog optionsDialog;
    private static Button skipButton;
    /**
     * True while the popup delete confirmation is open. Both of its buttons reset it.
     */
    private static boolean deleteDialogShown;
    private static Button editButton;
    private boolean multiSelectMode;
    private ArrayList<Integer> selectedPositions = new ArrayList<>();
    private int lastPosition = -1;
    private int selectedCount = 0;
    private static RealmResults<ReminderRecord> allAlarms;
    private static Button btnDeleteDialog, btnCancelDialog, btnCreateAlarmFragment, btnButtonPushedAlarmFragment2;
    private boolean  selectionModeActive;
    private static LinearLayout linearLayout_advancedOptions;
    private static boolean mShown = false;
    private static boolean dialogShown;
    private ContactCallback contactCallback;
    private AlertDialog dialog;
    private int expandedPosition = -1;
    private static AlertDialog confirmDeleteDialog;
    private static AlertDialog alarmDialog;
    private static AlertDialog helpDialog;
    private static Button closeButton;
    private static Button dialogPositiveButton;
    private static LinearLayout bottomBar;
    private static LinearLayout topBar;
    private boolean selectionMode;
    private AlertDialog itemDialog;
    private ArrayList<Integer> selectedItems = new ArrayList<>();
    private int firstSelectedPosition = 0;
    private RealmResults<ReminderRecord> reminders;
    private ReminderItemListener itemListener;


    /**
     * Stores the dependencies for instance use and also copies the context, Realm, data helper and
     * result set into static fields for the holder class. Building a second adapter therefore
     * redirects every existing holder to the new values.
     */
    public ViewStyler(Context context, Realm realm, RefreshCallback listener, EmptyTrigger emptyTrigger, AlarmDaysCallback emptyStateListener, ContactRepository dataHelper, EmptyCallback helper4, final RealmResults<ReminderRecord> alarms) {
        this.inflater = LayoutInflater.from(context);
        this.alarms = alarms;
        footerListener = listener;
        this.emptyTrigger = emptyTrigger;
        this.emptyStateListener = emptyStateListener;
        this.dataHelper = dataHelper;
        this.helper4 = helper4;
        realm2 = realm;
        this.context = context;
        // Static copies let the static ReminderViewHolder read the same result set and context as
        // the adapter that created it.
        alarmResults = alarms;
        appContext = context;
        ViewStyler.realm = realm;
        actionCallback = dataHelper;
        // The context must be an Activity that implements ReminderSource, SnoozeListener,
        // ListLoadListener and ToggleListener. Otherwise one of these casts throws
        // ClassCastException while the adapter is being built.
        activity = (Activity) context;
        alarmController = (ReminderSource) activity;
        hostListenerB = (SnoozeListener) activity;
        listLoadListener = (ListLoadListener) activity;
        actionBarController = (ToggleListener) activity;

    }
    /**
     * A full rebind. Selection highlights, status colours and switch states are all set in
     * onBindViewHolder, so partial notifications would leave them stale.
     */
    public void refresh() {
        notifyDataSetChanged();
    }

    /**
     * Swaps both the instance and the static result set so bound rows and click handlers see the
     * same records. It reloads the sort/filter list first, because getItemCount reads it when the
     * new set is empty.
     */
    public void setAlarms(final RealmResults<ReminderRecord> alarms) {
        this.alarms = alarms;
        alarmResults = alarms;
        rowIndices = MyApplication.loadSortFilter();
        notifyDataSetChanged();
    }

    public void setPermanentResults(final RealmResults<ReminderRecord> alarms) {
        allAlarms = alarms;
    }

    /**
     * Empties only the static position list and rebinds. The position string saved under
     * "selected_row_indices_list" is left as it was.
     */
    public void clearSelection() {
        selectedIds.clear();
        refresh();
    }

    @Override
    public void onAlarmDismissed(int position) {
        // Asks for confirmation before anything is deleted. The record stays until OK is pressed.
        showDeleteDialog(position);
    }

    /**
     * Builds and styles a modal confirmation for the row at position. OK deletes the record and
     * cancels its pending alarms, and Cancel only rebinds that row.
     */
    private void showDeleteDialog(final int position) {

        // Marks a delete as pending for isDeleting until one of the two buttons runs.
        hasSelection = true;

        // setCancelable(false) keeps back presses and outside taps from closing it, so only OK or
        // Cancel end the pending state.
        final AlertDialog.Builder repeatDialogBuilder = new AlertDialog.Builder(context, R.style.MaterialThemeAlertDialog);
        repeatDialogBuilder
                .setTitle("Delete alarm")
                .setMessage("This will permanently delete the alarm.\n\nAre you sure you want to proceed ?")
                .setCancelable(false)
                .setPositiveButton("OK", new DialogInterface.OnClickListener() {

                    // OK handler. It clears the pending flag, removes the record if the position
                    // is still in range, cancels its two request codes and always calls
                    // notifyRefresh.
                    @Override
                    public void onClick(final DialogInterface dialog, final int id) {

                        hasSelection = false;
                        // Event needs to be within list if the method is to be called
                        if (position < alarms.size()) {
                            alarms.get(position).getInput();
                            // addedTime acts as the reminder's id. Both request codes are fetched
                            // while the record still exists, because a Realm object can no longer
                            // be read once deleteFromRealm has run.
                            long alarmId = alarms.get(position).getAddedTime();
                            int alarmNoti = AlarmScheduler.getAlarmRequestCode(alarmId, realm2);
                            int alarmSnooze = AlarmScheduler.getSnoozeRequestCode(alarmId, realm2);
                            // Alarm id based request code needed to cancel correct alarm

                            // Delete the item inside a realm transaction.
                            realm2.beginTransaction();
                            // The delete must run inside a transaction. Since alarms is a live
                            // result set, its size and positions change as soon as the commit
                            // happens.
                            alarms.get(position).deleteFromRealm();
                            realm2.commitTransaction();
                            // The widget is refreshed after the commit so it reads the list
                            // without the deleted record.
                            MainActivity.updateWidget(context, 0);
                            // Uses the codes read before the delete, which is why they were
                            // captured early.
                            AlarmScheduler.cancelAlarm(context, alarmNoti);
                            AlarmScheduler.cancelAlarm(context, alarmSnooze);
                            notifyDataSetChanged();
                        }

                        // notify app data has changed
                        notifyRefresh();
                    }
                })
                .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {

                    // Cancel handler. It clears the pending flag and rebinds just that row, so it
                    // shows its normal state again.
                    @Override
                    public void onClick(final DialogInterface dialog, final int id) {

                        hasSelection = false;
                        notifyItemChanged(position);
                    }
                });

        // show() must run before the findViewById calls below, because an AlertDialog creates its
        // views when it is first shown.
        deleteDialog =  repeatDialogBuilder.show();

        // alertTitle and title_template are ids inside the AppCompat dialog layout. They exist
        // only on a dialog that has been shown.
        TextView msgTitle = (TextView) deleteDialog.findViewById(R.id.alertTitle);
        msgTitle.setTextColor(ContextCompat.getColor(context, R.color.color_dialog_device_instructions_title_text));
        msgTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        applyBoldFonts(context, msgTitle);

        LinearLayout alertTitle = (LinearLayout) deleteDialog.findViewById(R.id.title_template);
        AlarmScheduler.setBackground(alertTitle, ContextCompat.getDrawable(context, R.drawable.alert_dialog_device_instructions_title_background));

        TextView msgBody = (TextView) deleteDialog.findViewById(android.R.id.message);
        msgBody.setTextColor(ContextCompat.getColor(context, R.color.colorOffWhite));
        applyBoldFonts(context, msgBody);

        deleteDialog.getWindow().setBackgroundDrawableResource(R.drawable.alert_dialog_delete_alarm_background);

        // getButton returns the dialog's buttons only after show(). Each is fetched twice here,
        // once for colour and once for the bold font.
        Button btn = deleteDialog.getButton(DialogInterface.BUTTON_POSITIVE);
        Button negativeButton = deleteDialog.getButton(DialogInterface.BUTTON_NEGATIVE);
        negativeButton.setTextColor(ContextCompat.getColor(context, R.color.fab_material_yellow));
        btn.setTextColor(ContextCompat.getColor(context, R.color.fab_material_yellow));

        Button posButton = deleteDialog.getButton(DialogInterface.BUTTON_POSITIVE);
        applyBoldFonts(context, posButton);

        Button negButton = deleteDialog.getButton(DialogInterface.BUTTON_NEGATIVE);
        applyBoldFonts(context, negButton);
    }

    // Return deleting status
    public boolean isDeleting() {
        // Reads the flag that showDeleteDialog sets and that its buttons or stopDeleting clear.
        return hasSelection;
    }

    public void stopDeleting() {

        hasSelection = false;
    }

    public void dismissDeleteDialog() {

        // Requires that showDeleteDialog has run at least once, because deleteDialog is null until
        // then.
        deleteDialog.dismiss();
    }

    public boolean hasFooter() {
        // Reports confirmDismissed, the flag a holder sets when it opens the overflow popup. It
        // says nothing about the footer row.
        return confirmDismissed;
    }

    public void resetConfirmDismissed() {
        confirmDismissed = false;
    }

    public void dismissPopup() {
        // Requires a popup opened by some holder, since popupWindow is static and null before the
        // first one.
        popupWindow.dismiss();
    }

    public boolean isRepeatDialogOpen() {
        // Reports whether the skip-next help dialog is currently marked open.
        return deleteDialogOpen;
    }

    public void resetRepeatDialog() {
        deleteDialogOpen = false;
    }

    public void dismissAlarmDialog() {
        // Closes the skip-next help dialog held in deleteAlarmDialog. It must have been shown
        // before.
        deleteAlarmDialog.dismiss();
    }

    public boolean isSnoozeDialogOpen() {
        // Reports whether the final-notes help dialog is currently marked open.
        return helpPostDismissNotesShown;
    }

    public void resetSnoozeDialog() {
        helpPostDismissNotesShown = false;
    }

    public void dismissSnoozeDialog() {
        // Closes the final-notes help dialog held in dialog2. It must have been shown before.
        dialog2.dismiss();
    }

    private void notifyRefresh() {
        // Lets the ContactRepository passed to the constructor reload the app's data after a
        // delete.
        dataHelper.onReload();
    }

    public void updateEmptyState(RealmResults<ReminderRecord> alarms) {

        // The listener is called only for an empty list. The filter test mirrors the one in
        // getItemCount, so the call happens exactly when the empty-state row would be shown.
        if (alarms.isEmpty()) {
            // Compares fixed values at indices 0, 1, 2, 3 and 5, and index 4 is not checked. With
            // those exact values nothing happens, and any other list asks the host to reset its
            // filters.
            if (rowIndices.get(0) == 4 && rowIndices.get(1) == 8 && rowIndices.get(2) == 11 && rowIndices.get(3) == 17 && rowIndices.get(5) == 15) {}else { emptyStateListener.onResetFilters();} // There is no data set empty layout
        }
    }

    @Override
    public long getItemId(int position) {
        // A reminder row uses its record's addedTime as its id. Positions past the data, such as
        // the footer, fall back to the default from RecyclerView.Adapter.
        if (position < alarms.size()) {
            return alarms.get(position).getAddedTime();
        } else {
            return super.getItemId(position);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Non-empty list: 3 records give ZERO at positions 0 to 2 and ONE for the footer at 3. For
        // an empty list the filter test picks the layout, see the next branch.
        if (alarms.isEmpty() == false) {

            if (position < alarms.size()) {
                return ZERO;
            } else {
                return ONE;
            }
        }else {
            // Empty list: if the filter holds the exact tested values, getItemCount is 0 and this
            // ZERO is never requested. Otherwise position 0 is the empty row (TWO) and position 1
            // the footer (ONE).
            if (rowIndices.get(0) == 4 && rowIndices.get(1) == 8 && rowIndices.get(2) == 11 && rowIndices.get(3) == 17 && rowIndices.get(5) == 15) {return ZERO;} else {
                if (position == 0) {
                    return TWO;
                }else {return ONE;}
            }
        }
    }

    @Override
    public  int getItemCount() {
        // Reloads a list that is still empty, so the indexed reads below have entries to read.
        if (rowIndices.size() == 0) {rowIndices = MyApplication.loadSortFilter();}
        if (alarms.isEmpty() == false) {

            // One extra slot for the footer, for example 5 records give a count of 6.
            return alarms.size() + 1;

        } else {
            // Two slots, the empty-state row and the footer, unless the filter holds the exact
            // tested values, in which case nothing is shown at all.
            if (rowIndices.get(0) == 4 && rowIndices.get(1) == 8 && rowIndices.get(2) == 11 && rowIndices.get(3) == 17 && rowIndices.get(5) == 15) {return 0;} else {return 2;}
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // The type alone decides the layout. ONE makes a footer holder that shares the adapter's
        // RefreshCallback, and any other non-zero type falls through to the empty-state holder.
        if (viewType == ZERO) {
            View view = inflater.inflate(R.layout.recycle_view_alarm_single_row_layout, parent, false);
            return new ReminderViewHolder(view, emptyTrigger);
        } else if (viewType == ONE) {
            View view = inflater.inflate(R.layout.footer, parent, false);
            return new FooterViewHolder(view, footerListener);
        } else {
            View view = inflater.inflate(R.layout.no_items, parent, false);
            return new EmptyViewHolder(view);
        }
    }

    /**
     * View-type codes shared by getItemViewType and onCreateViewHolder.
     */
    private static final int ZERO = 0;
    private static final int ONE = 1;
    private static final int TWO = 2;

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {

        // Only reminder rows need binding, because footer and empty-state holders set themselves
        // up in their constructors.
        if (holder instanceof ReminderViewHolder) {

            final ReminderViewHolder viewHolder = (ReminderViewHolder) holder;
            // Resets the colour a recycled row may still carry. The status branches below later
            // set drawables on the inner layouts.
            viewHolder.itemView.setBackgroundColor(ContextCompat.getColor(context, R.color.background_recycler_view_single_row));
            // Records where the finger went down so the editor can open from that point. Returning
            // true consumes every event on itemView, so its click fires only through the
            // performClick on ACTION_UP.
            viewHolder.itemView.setOnTouchListener(new View.OnTouchListener() {

                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (event.getAction() == MotionEvent.ACTION_DOWN) {

                        touchX = event.getRawX();
                        touchY = event.getRawY();
                    }
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        v.performClick();
                    }
                    return true;
                }

            });
            // The bound record supplies the display values and the values the switch listeners
            // capture. The click listener reads alarmResults again at click time.
            final ReminderRecord reminder = alarms.get(position);
            final int input = reminder.getStatus();
            final int alarmMissed = reminder.getAlarmMissed();
            final long alarmTime = reminder.getDateScheduled();
            // Short tap on the row body. Time-announce and speaking reminders and
            // every-Nth-weekday repeats only show a toast, and everything else opens the editor in
            // update mode.
            viewHolder.container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ReminderRecord updated = alarmResults.get(position);
                    // Category equality is exact and case-sensitive, so only the literal "ANNOUNCE
                    // TIME" value is blocked here.
                    if ((updated.getCategory() != null) && ("ANNOUNCE TIME".equals(updated.getCategory()))) {
                        Toast toast24 = Toast.makeText(context, "\"Update\" functionality is not available for \"Time announce\" alarms. Please create a fresh \"Time announce\" alarm.", Toast.LENGTH_LONG);
                        toast24.show();
                    }else if ((updated.getCategory() != null) && ("SPEAKING ALARM".equals(updated.getCategory()))) {
                        Toast toast24 = Toast.makeText(context, "\"Update\" functionality is not available for \"Speaking\" alarms. Please create a fresh \"Speaking\" alarm.", Toast.LENGTH_LONG);
                        toast24.show();
                    } else {
                        if ("EveryNthWeekday".equals(updated.getRepeatType())) {
                            Toast.makeText(context, "\"Update/Edit\" functionality is not available for \"Every Nth Weekday\" reminders. Please create a fresh reminder.", Toast.LENGTH_LONG).show();
                        } else {
                            // The last recorded touch point is handed to the editor so it opens
                            // from there.
                            showAlarmEditor(updated, appContext, "update", touchX, touchY);
                        }
                    }
                }
            });
            // Long press toggles this position in the shared selection, persists the list, tells
            // the host whether anything is still selected and rebinds.
            viewHolder.container.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // Drops the short-tap listener so releasing a long press does not also open
                    // the editor. refresh() below rebinds the row and attaches a new one.
                    viewHolder.container.setOnClickListener(null);
                    selectedPosition = position;
                    String items = "";
                    // The cast makes remove act on the value, not the index. For [2, 5] and
                    // position 5, remove((Object) 5) leaves [2], whereas remove(5) would try index
                    // 5 and throw.
                    if (selectedIds.contains(position)) {
                        selectedIds.remove((Object) position);
                        if (selectedIds.size() > 0) {
                            for (int v1 = 0; v1 < selectedIds.size(); v1++) {

                                // Builds a comma-terminated list, for example [2, 7] becomes
                                // "2,7,".
                                items = items + selectedIds.get(v1) + ",";
                            }
                            // Stored in default SharedPreferences under
                            // "selected_row_indices_list". apply() writes in the background.
                            SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(context);
                            SharedPreferences.Editor editor = sharedPref.edit();
                            editor.putString("selected_row_indices_list", items);
                            editor.apply();
                            actionBarController.onToggled(true);

                        } else {
                            // Nothing is selected any more, so the host is told to switch
                            // selection mode off.
                            actionBarController.onToggled(false);
                        }

                    } else {
                        // New selection: the position is appended, the host is told selection is
                        // active and the whole list is saved again.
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
                    // Rebinds all rows so the selection highlight applied at the end of binding
                    // appears or disappears.
                    refresh();
                    return true;
                }
            });
            viewHolder.setCategory(reminder.getCategory());
            // bindDate fills the date and time views and returns 0 for today, 1 for a later day
            // and 2 for an earlier day. The colour branches below and the switch tint use that
            // code.
            final int status = viewHolder.bindDate(reminder.getDateScheduled());
            viewHolder.bindRepeatType(reminder.getRepeatType(), reminder);
            // The category is passed so time-announce rows hide the until-date line.
            viewHolder.bindUntilDate(reminder.getUntilDate(), reminder.getCategory());
            viewHolder.bindNote(reminder);
            viewHolder.hideDeleteButton(reminder.getCategory(), " ");
            viewHolder.bindTitle(reminder);
            Drawable icon = null;
            // Criticality 0 uses the normal badge, 1 the low one and 2 the critical one. Any other
            // value falls back to the normal badge.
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

            // The static context, that is the latest adapter's activity. The listeners below use
            // it for scheduling, dialogs and toasts.
            final Context ctx = appContext;
            // Every value needed to re-arm the alarm is copied into final locals here, because the
            // anonymous switch listeners run later and can only capture effectively final
            // variables. Several names differ from their getters: for example numOfRepeatsSnooze
            // holds getMaxVolume and callDurationLimit holds getCrescendoLevel, so match by getter
            // when editing.
            final String reminderInput = reminder.getInput();
            final String noteMessage = reminder.getInputNotesPassed();
            final String alarmType = reminder.getRepeatType();
            final long alarmId = reminder.getAddedTime();
            final String contactDetails = reminder.getRingtoneUri();
            final int criticality = reminder.getCriticality();
            final String category = reminder.getCategory();
            final int numOfRepeatsSnooze = reminder.getMaxVolume();
            final boolean vibrateFlag = reminder.isMaxVolumeSwitch();
            final int volumeLevel = reminder.getSnoozeLevel();
            final boolean crescendo = reminder.isSnoozeEnabled();
            final boolean callScreeningOn = reminder.isVibrateEnabled();
            final int callDurationLimit = reminder.getCrescendoLevel();
            final boolean callVolumeZero = reminder.isCrescendoEnabled();
            final int minMissedCallsNumber = reminder.getUnattendedAlarmsType();
            final int playFrom = reminder.getAutoSnoozeLevel();
            final int playTill = reminder.getAutoDismissLevel();
            final int snoozeTimeDelay = reminder.getRepeatingAlarmType();
            final long alarmRepeatEndTime = reminder.getUntilDate();
            final boolean emailSpeakFlag = reminder.isVoiceSummary();
            // The two request codes stored on the record. Every on or off change cancels both
            // before anything is rescheduled.
            final int appendTime = reminder.getAlarmCode();
            final int postpone = reminder.getNotificationCode();
            final long timeInMillis2 = reminder.getDateScheduled();
            final String daysOfTheWeek = reminder.getDaysOfWeek();
            final String weeksOfTheMonth = reminder.getDaysOfMonth();
            final String monthsOfTheYear = reminder.getMonthsOfYear();
            final int dayOfTheMonth = reminder.getOriginalDayOfMonth();
            // Record status. 1 marks a stopped reminder, which is reset through dismissAlarm
            // before re-arming and is drawn dimmed with its switch off.
            final int flagStopRepeat = reminder.getStatus();
            final int vacationFlag = reminder.getDismissedVacationMode();
            // Manual repeat unit from getManualCounterUnit. Units 0 and 1 take the
            // today-or-tomorrow path in the switch listener instead of the stepping loop.
            final int everyNthDay = reminder.getManualCounterUnit();
            final int repeatValue = reminder.getManualCounter();
            final int speakAlarmBeforeMissedCallOffset = reminder.getPreAlertLevel();
            final boolean scheduleTimeAnnounceFlag = reminder.isPreAlertSwitch();
            final int dismissMissedAlarmBtn = reminder.getConflictingAlarmsLevel();
            final boolean speakAlarmFlag = reminder.isConflictAlertSwitch();
            final int dayOfWeekReminder = reminder.getDayOfWeekReminder();
            final int monthOfYearReminder = reminder.getMonthOfYearReminder();
            // A ringtone type of 0 is replaced by 1, for example 0 becomes 1 and 3 stays 3.
            final int scheduledMillis = reminder.getRingtoneType() == 0 ? 1 : reminder.getRingtoneType();

            // Comma-separated strings become lists, for example "Monday,Friday" gives [Monday,
            // Friday]. A missing string gives null, and these lists go to both the next-time
            // calculation and scheduleAlarm.
            ArrayList list = (daysOfTheWeek != null) ? new ArrayList<>(Arrays.asList(daysOfTheWeek.split(","))) : null;
            ArrayList list2 = (weeksOfTheMonth != null) ? new ArrayList<>(Arrays.asList(weeksOfTheMonth.split(","))) : null;
            ArrayList list3 = (monthsOfTheYear != null) ? new ArrayList<>(Arrays.asList(monthsOfTheYear.split(","))) : null;
            final ArrayList daysOfTheWeekList = list;
            final ArrayList weeksOfTheMonthList = list2;
            final ArrayList monthsOfTheYearList = list3;
            final int scheduledMillis4 = scheduledMillis;
            // Listener for every category except time announce. Off cancels the alarm, and on
            // re-arms it by one of three paths picked by the repeat type.
            CompoundButton.OnCheckedChangeListener switchListener = new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // Recolours the thumb first, using the status code returned by bindDate, so
                    // the look follows the new state whatever happens next.
                    tintSwitchThumb(isChecked, viewHolder.enableSwitch, status);
                    if (!isChecked) {
                        // Turning off deactivates the record and cancels both stored request
                        // codes, so neither the alarm nor its second code can fire.
                        SystemRebootReceiver.deactivateReminder(alarmId, ctx);
                        AlarmScheduler.cancelAlarm(ctx, appendTime);
                        AlarmScheduler.cancelAlarm(ctx, postpone);
                        Toast toast14 = Toast.makeText(ctx, "Alarm has been switched off", Toast.LENGTH_SHORT);
                        toast14.show();
                    } else {
                        //check for active reminder counter
                        if (!MainActivity.shouldShowReminderPrompt(ctx)) {


                            // When the active-reminder check fails, the purchase dialog replaces
                            // re-arming. This listener is still attached, so setChecked(false)
                            // re-enters it with isChecked false and runs the off branch
                            // (deactivate, cancel, toast) before the dialog is built.
                            viewHolder.enableSwitch.setChecked(false);

                            // A modal purchase dialog. Cancel does nothing beyond closing it, and
                            // the switch is already back off.
                            AlertDialog.Builder builder2 = new AlertDialog.Builder(ctx, R.style.MaterialThemeAlertDialog);

                            builder2.setTitle("PRO Version");

                            builder2.setMessage("\nNo. of active reminders are restricted to 3 now.\nPlease purchase \"PRO\" version of this app to continue using \"Unlimited reminders\".\n\nAll paid-only features will be unlocked (Ads will be disabled as well).\n\n\n\n")
                                    .setCancelable(false)
                                    .setPositiveButton("Buy PRO version", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            Intent goToMarket2;
                                            goToMarket2 = new Intent(Intent.ACTION_VIEW)
                                                    .setData(Uri.parse("market://details?id=com.example.callplanner.pro"));

                                            ctx.startActivity(goToMarket2);
                                        }
                                    });
                            builder2.setNegativeButton("     CANCEL    ", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                }
                            });
                            // Styling below needs the views that exist only once show() has run.
                            AlertDialog dialog = builder2.show();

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
                            Button positiveButton = dialog.getButton(AlertDialog.BUTTON_POSITIVE);

                            Button negativeButton = dialog.getButton(AlertDialog.BUTTON_NEGATIVE);
                            negativeButton.setTextColor(ContextCompat.getColor(ctx, R.color.colorOffWhite));
                            positiveButton.setTextColor(ContextCompat.getColor(ctx, R.color.colorOffWhite));
                            negativeButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
                            positiveButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
                            Drawable buttonBackground = ContextCompat.getDrawable(ctx, R.drawable.alert_dialog_bg_buttons);


                            // Customize positive button
                            Drawable negativeButtonBackground1 = ContextCompat.getDrawable(ctx, R.drawable.alert_dialog_bg_positive_button_purchase_pro_ver);
                            AlarmScheduler.setBackground(positiveButton, negativeButtonBackground1);
                            // Horizontal padding of 18 units scaled by xdpi / 160
                            // (DENSITY_DEFAULT). For example xdpi 320 gives round(2 × 18) = 36 px.
                            int paddingPxHorizontal = Math.round(ctx.getResources().getDisplayMetrics().xdpi / DisplayMetrics.DENSITY_DEFAULT * 18.0f);
                            int paddingPxVertical = 0;
                            positiveButton.setPadding(paddingPxHorizontal, paddingPxVertical, paddingPxHorizontal, paddingPxVertical);
                            // Customize negative button
                            Drawable negativeButtonBackground = ContextCompat.getDrawable(ctx, R.drawable.alert_dialog_bg_negative_button_purchase_pro_ver);
                            AlarmScheduler.setBackground(negativeButton, negativeButtonBackground);

                            TextView[] dialogButtons = {positiveButton, negativeButton};
                            applyBoldFonts(ctx, dialogButtons);


                        }else{
                            // Picks the path. A non-null type other than HourlyAlarm, and other
                            // than Manual with unit 0 or 1, steps to the next occurrence here, for
                            // example "DailyAlarm". HourlyAlarm and Manual units 0 or 1 take the
                            // next branch, and a null type (one-time) takes the last.
                            if ((alarmType != null) && !(("Manual".equals(alarmType) && ((everyNthDay == 0) || (everyNthDay == 1))) || ("HourlyAlarm".equals(alarmType)))) {

                                if (flagStopRepeat == 1) {
                                    // A stopped reminder (status 1) is put back to status 0 before
                                    // it is re-armed.
                                    dismissAlarm(alarmId, ctx);
                                }
                                if (vacationFlag == 1) {
                                    // A reminder dismissed in vacation mode has that mark cleared
                                    // before it is re-armed.
                                    DrawerAdapter.clearVacationDismissed(alarmId, ctx);
                                }
                                // The stored time has passed, so the old codes are cancelled and a
                                // future occurrence is computed before scheduling.
                                if (System.currentTimeMillis() >= timeInMillis2) {
                                    AlarmScheduler.cancelAlarm(ctx, appendTime);
                                    AlarmScheduler.cancelAlarm(ctx, postpone);
                                    long time2 = timeInMillis2;

                                    boolean isReminderTimeInPast = true;


                                    // Every-Nth-weekday reminders get their next time from
                                    // AlarmTriggeredActivity and skip the stepping loop.
                                    if ("EveryNthWeekday".equals(alarmType)) {
                                        isReminderTimeInPast = false;
                                        time2 = AlarmTriggeredActivity.nextEveryNthWeekdayTime(alarmId);
                                    }

                                    if (isReminderTimeInPast) {
                                        boolean scheduledTimeOk = false;
                                        // Steps one occurrence at a time until the result is not
                                        // in the past. A daily 08:00 reminder last due three days
                                        // ago, with the time now 10:00, takes four steps: three
                                        // still-past days and then tomorrow at 08:00.
                                        while (!scheduledTimeOk) {

                                            time2 = SystemRebootReceiver.computeNextAlarmTime(ctx, time2, daysOfTheWeekList, weeksOfTheMonthList, monthsOfTheYearList, dayOfTheMonth, everyNthDay, repeatValue, alarmType);
                                            if (time2 >= System.currentTimeMillis()) {
                                                scheduledTimeOk = true;

                                            }
                                        }
                                    }
                                    // The until date is compared in whole minutes. If it is no
                                    // more than one minute after the new time, or before it, the
                                    // stored until date is cleared and 0 is scheduled. For example
                                    // an until of 10:00 with a next time of 10:01 gives -1 ≤ 1, so
                                    // it is cleared.
                                    long repeatEndTime = alarmRepeatEndTime;
                                    if (repeatEndTime > 0) {
                                        //compared in minutes to reduce required accuracy level
                                        if ((repeatEndTime / 60000) - (time2 / 60000) <= 1) {
                                            clearAlarmUntilDate(alarmId);
                                            repeatEndTime = 0;
                                        }
                                    }
                                    // The record is marked active at the new time before
                                    // scheduling under the same id (addedTime), so both refer to
                                    // the same occurrence.
                                    SystemRebootReceiver.activateReminder(time2, alarmId, ctx);
                                    AlarmScheduler.scheduleAlarm(ctx, alarmId, time2, dayOfTheMonth, reminderInput,
                                            noteMessage, scheduledMillis4, contactDetails, criticality, category,
                                            numOfRepeatsSnooze, vibrateFlag, volumeLevel, crescendo, callScreeningOn,
                                            callDurationLimit, callVolumeZero, minMissedCallsNumber, playFrom, playTill,
                                            alarmType, daysOfTheWeekList, weeksOfTheMonthList, monthsOfTheYearList, snoozeTimeDelay,
                                            repeatValue, everyNthDay, repeatEndTime, emailSpeakFlag);
                                    // The toast shows the new time as "dd MMM yyyy" and a 24-hour
                                    // "HH:mm".
                                    SimpleDateFormat format1 = new SimpleDateFormat("dd MMM yyyy");
                                    String dateString = format1.format(time2);
                                    SimpleDateFormat formatTimeAMPM = new SimpleDateFormat("HH:mm");
                                    String timeString = formatTimeAMPM.format(time2);

                                    final Toast toast3 = Toast.makeText(ctx, "Alarm has been reset to " + dateString + ", at " + timeString, Toast.LENGTH_LONG);
                                    toast3.show();
                                } else {
                                    // The stored time is still ahead, so the record is reactivated
                                    // and rescheduled at that same time after the old codes are
                                    // cancelled.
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

                                // Minute- or hour-based Manual repeats and HourlyAlarm: this path
                                // reuses only the hour and minute of the stored time and does not
                                // step by the interval.
                                if (flagStopRepeat == 1) {
                                    dismissAlarm(alarmId, ctx);
                                }
                                if (vacationFlag == 1) {
                                    DrawerAdapter.clearVacationDismissed(alarmId, ctx);
                                }
                                // Past due: the next run is that hour and minute today, or
                                // tomorrow if that has passed. With 07:30 stored and the time now
                                // 09:00 it becomes 07:30 tomorrow, and at 06:00 it would be 07:30
                                // today.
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
                                    // Seconds and milliseconds are zeroed so the comparison and
                                    // the scheduled time fall exactly on the minute.
                                    currentDate.set(Calendar.SECOND, 0);
                                    currentDate.set(Calendar.MILLISECOND, 0);



                                    if (System.currentTimeMillis() >= currentDate.getTimeInMillis()) {
                                        currentDate.add(Calendar.DATE, 1);
                                    }
                                    long time2 = currentDate.getTimeInMillis();
                                    AlarmScheduler.cancelAlarm(ctx, appendTime);
                                    AlarmScheduler.cancelAlarm(ctx, postpone);

                                    // Activates at the computed time and schedules under the same
                                    // addedTime id as the original record.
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
                                    // Still in the future: the old codes are cancelled and the
                                    // alarm is scheduled again at its stored time and id.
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

                                // One-time reminder (null repeat type). The stored record is
                                // replaced by a new one, whether its time is past or still ahead.
                                if (flagStopRepeat == 1) {

                                    dismissAlarm(alarmId, ctx);
                                }

                                // True when the category is null or is neither PHONE CALL nor
                                // QUICK ALARM. Only then can an advance alarm be scheduled below.
                                boolean flagNotPhoneCallorQuickAlarm=!(category != null) || (!"PHONE CALL".equals(category) && !"QUICK ALARM".equals(category));

                               //get the latest reminder from realm and remove it; a fresh record replaces it below
                                ReminderRecord updatedReminder = realm2.where(ReminderRecord.class).equalTo("addedTime", alarmId).findFirst();
                                // The old record is removed in its own transaction before the
                                // replacement is inserted. The replacement is scheduled under
                                // alarmsetTime, the current time, where the repeating branches
                                // pass alarmId.
                                realm2.beginTransaction();
                                updatedReminder.deleteFromRealm();
                                realm2.commitTransaction();


                                // Ringtone type stored with the new record: scheduledMillis4
                                // normally, or 0 when there is no ringtone URI.
                                int repeatCountStored = scheduledMillis4;
                                if (contactDetails == null) {
                                    repeatCountStored = 0;
                                }
                                // The stored time is still ahead, so the replacement keeps it as
                                // its scheduled time.
                                if (System.currentTimeMillis() < timeInMillis2) {
                                    AlarmScheduler.cancelAlarm(ctx, appendTime);
                                    AlarmScheduler.cancelAlarm(ctx, postpone);
                                    // The creation time of the replacement. It also serves as its
                                    // scheduling id and as the lower bound for the advance alarm.
                                    long alarmsetTime = Calendar.getInstance().getTimeInMillis();
                                    Calendar alarmScheduledTime = Calendar.getInstance();
                                    alarmScheduledTime.setTimeInMillis(timeInMillis2);
                                    // Built from the captured values. The trailing zeros, empty
                                    // strings, false flags and 0L values are written as constants,
                                    // so whatever the deleted record held in those fields is not
                                    // carried over.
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


                                    // The new record is copied into Realm in its own transaction,
                                    // after the old one was deleted.
                                    realm2.beginTransaction();
                                    realm2.copyToRealm(reminderAdded);
                                    realm2.commitTransaction();
                                    long snoozeAlarmTimeInMillis = 0;

                                    boolean timeAnnounceSnooze = false;
                                    // Only a null repeat type gets an advance alarm, and this
                                    // branch is reached only with a null type.
                                    if (alarmType == null) {

                                        // Lead time by offset code: 0 is 15 min, 1 is 30, 2 is 45,
                                        // 3 is 1 h, 4 is 2 h, 5 is 3 h, 6 is 6 h, 7 is 12 h and 8
                                        // is 24 h. Any other code leaves timeAnnounceSnooze false.
                                        // The advance alarm is used only if it still falls after
                                        // alarmsetTime. For example, with 18:00 scheduled and code
                                        // 3 it would be 17:00, which is dropped if the time is
                                        // already 17:30.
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

                                        // The advance alarm also needs the pre-alert switch on and
                                        // a category that is not phone call or quick alarm. The
                                        // main alarm below is scheduled either way.
                                        if (scheduleTimeAnnounceFlag && flagNotPhoneCallorQuickAlarm) {
                                            AlarmScheduler.scheduleAdvanceAlarm(ctx, alarmsetTime, snoozeAlarmTimeInMillis, reminderInput, noteMessage, scheduledMillis4, contactDetails,
                                                    criticality, category, numOfRepeatsSnooze, vibrateFlag, volumeLevel, crescendo,
                                                    callScreeningOn, callDurationLimit, callVolumeZero, minMissedCallsNumber,
                                                    playFrom, playTill, timeAnnounceSnooze, null, daysOfTheWeekList, weeksOfTheMonthList,
                                                    monthsOfTheYearList, snoozeTimeDelay, repeatValue, everyNthDay, alarmRepeatEndTime, emailSpeakFlag);
                                        }
                                    }
                                    // Main alarm for the replacement, at its kept future time
                                    // under the new id.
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
                                    // Past due: the replacement is placed at the stored hour and
                                    // minute, today if still ahead or else tomorrow, exactly as in
                                    // the repeating branch above.
                                    Calendar dueDate = Calendar.getInstance();
                                    dueDate.setTimeInMillis(timeInMillis2);

                                    //set hour and minute value to due time instance
                                    int hour = dueDate.get(Calendar.HOUR_OF_DAY);
                                    int minutes = dueDate.get(Calendar.MINUTE);

                                    currentDate2.set(Calendar.HOUR_OF_DAY, hour);
                                    currentDate2.set(Calendar.MINUTE, minutes);
                                    currentDate2.set(Calendar.SECOND, 0);
                                    currentDate2.set(Calendar.MILLISECOND, 0);

                                    if (System.currentTimeMillis() >= currentDate2.getTimeInMillis()) {
                                        currentDate2.add(Calendar.DATE, 1);
                                    }
                                    long timeInMillis = currentDate2.getTimeInMillis();
                                    AlarmScheduler.cancelAlarm(ctx, appendTime);
                                    AlarmScheduler.cancelAlarm(ctx, postpone);
                                    // As in the future case, the current time becomes both the new
                                    // record's creation value and its scheduling id.
                                    long alarmsetTime = Calendar.getInstance().getTimeInMillis();
                                    Calendar alarmScheduledTime = Calendar.getInstance();
                                    alarmScheduledTime.setTimeInMillis(timeInMillis);
                                    // Same field layout as the replacement above, but scheduled at
                                    // the computed today-or-tomorrow time instead of the stored
                                    // time.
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

                                    // Inserted in its own transaction after the old record was
                                    // deleted above.
                                    realm2.beginTransaction();
                                    realm2.copyToRealm(reminderAdded);
                                    realm2.commitTransaction();
                                    long snoozeAlarmTimeInMillis = 0;

                                    boolean timeAnnounceSnooze = false;
                                    if (alarmType == null) {

                                        // Same lead-time table as above, measured from the new
                                        // today-or-tomorrow time. For example 07:00 tomorrow with
                                        // code 0 gives an advance alarm at 06:45.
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
                                    // Main alarm at the computed time, under the new creation-time
                                    // id.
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

            // Listener used for ANNOUNCE TIME rows. On re-arms only repeating records, stepping
            // with computeRepeatedAlarmTime, and off deactivates the record and adds to the switch
            // counter.
            CompoundButton.OnCheckedChangeListener timeAnnounceSwitchListener = new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked) {
                        // A time-announce record with no repeat type is not rescheduled when
                        // switched on.
                        if ((alarmType != null)) {
                            if (flagStopRepeat == 1) {
                                dismissAlarm(alarmId, ctx);
                            }
                            if (vacationFlag == 1) {
                                DrawerAdapter.clearVacationDismissed(alarmId, ctx);
                            }
                            if (System.currentTimeMillis() >= timeInMillis2) {
                                AlarmScheduler.cancelAlarm(ctx, appendTime);
                                AlarmScheduler.cancelAlarm(ctx, postpone);
                                long time2 = timeInMillis2;

                                // The shared Calendar c is reset to the record's stored schedule
                                // with seconds cleared. computeRepeatedAlarmTime advances this
                                // same object, so it must be set before the loop.
                                c = Calendar.getInstance();
                                //fetching alarm clicked using unique id
                                Realm realmAdded = Realm.getDefaultInstance();
                                // Looks the record up by addedTime while excluding the two marker
                                // input values. Without a match, alarmAdded is null and the next
                                // line throws.
                                ReminderRecord alarmAdded = realmAdded.where(ReminderRecord.class).notEqualTo("input", "!$&)@%*#^(SettingsRow").notEqualTo("input", "!$&)@%*#^(sortFilterRow").equalTo("addedTime", alarmId).findFirst();
                                c.setTimeInMillis(alarmAdded.getDateScheduled());
                                realmAdded.close();
                                c.set(Calendar.SECOND, 0);

                                // Until-date value passed unchanged to scheduleAlarm. This path
                                // does not clear it.
                                long tillDate = alarmRepeatEndTime;
                                // Each call of computeRepeatedAlarmTime for Manual minute or hour
                                // units moves c forward by one interval and returns it, so the
                                // loop walks c until the result is no earlier than now.
                                long currentTime = Calendar.getInstance().getTimeInMillis();
                                // step forward until the next repetition is no longer in the past
                                while (time2 < currentTime) {
                                    time2 = computeRepeatedAlarmTime(alarmId, alarmRepeatEndTime, alarmType, repeatValue, everyNthDay);
                                }

                                // Activates and schedules the stepped time under the original id,
                                // then reports it in the toast.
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
                                // Still ahead: the record is reactivated and rescheduled at its
                                // stored time with the same id.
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
                        // and the snooze request code before incrementSwitchCounter runs.
                        SystemRebootReceiver.deactivateReminder(alarmId, ctx);
                        AlarmScheduler.cancelAlarm(ctx, appendTime);
                        AlarmScheduler.cancelAlarm(ctx, postpone);
                        Toast toast14 = Toast.makeText(ctx, "Alarm has been switched off", Toast.LENGTH_SHORT);
                        toast14.show();
                        //ANNOUNCE TIME category reminder switched off
                        incrementSwitchCounter();
                    }
                }
            };

            /***************************************Retrieve switch alarms ***************************************************/
            boolean switchtimeAnnounce=false;
            // Chooses which of the two listeners this row gets and whether the switch-off counter
            // applies.
            if ((category != null) && ("ANNOUNCE TIME".equals(category))){
                switchtimeAnnounce = true;
            }
            boolean flagEveryNthDay ;
            //show or hide the switch of "every Nth weekday" reminders
            if ("EveryNthWeekday".equals(reminder.getRepeatType())) {
                // An every-Nth-weekday row hides its switch when the stored
                // "EveryNthDay_usageMillis" time is more than 31 days old. A missing value or any
                // other repeat type keeps it visible. For example a value 40 days old gives
                // INVISIBLE. The stored string must parse as a long.
                SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(ctx);
                String timeMillisStr = preferences.getString("EveryNthDay_usageMillis", null);
                if (timeMillisStr != null) {
                    long timeMillis = Long.parseLong(timeMillisStr);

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
                viewHolder.enableSwitch.setVisibility(View.INVISIBLE);
            }

            //announce time reminders get their own listener; their switch is locked when over the limit
            if (!switchtimeAnnounce) {
                viewHolder.enableSwitch.setOnCheckedChangeListener(switchListener);
            } else {

                viewHolder.enableSwitch.setOnCheckedChangeListener(timeAnnounceSwitchListener);
                // Once 30 or more time-announce switch-offs have been counted, the switch stops
                // taking taps, and a tap on its layout shows a custom toast.
                if(!isSwitchCounterUnderLimit()){


                    viewHolder.enableSwitch.setClickable(false);

                    viewHolder.repeatLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The toast layout comes from the host's LayoutInflater, so this cast
                            // requires the context to be a MainActivity.
                            LayoutInflater inflater = ((MainActivity)ctx).getLayoutInflater();

                            View layout = LayoutInflater.from(ctx).inflate(R.layout.custom_toast_reset_switch_disabled_free_ver, null);
                            View layout2 = inflater.inflate(R.layout.custom_toast_reset_switch_disabled_free_ver,
                                    (ViewGroup) layout.findViewById(R.id.custom_toast_reset_switch_disabled_free_ver));
                            TextView message = layout2.findViewById(R.id.custom_toast_message);
                            applyBoldFonts(ctx, message);
                            // Toast...
                            Toast toast = new Toast(ctx);
                            // A centred custom-view toast shown for the long duration.
                            toast.setDuration(Toast.LENGTH_LONG);
                            toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
                            toast.setView(layout2);
                            toast.show();

                        }
                    });

                }

            }
            // Resets what a recycled holder may still show: both labels hidden and the label back
            // to "Missed". The status branches below show them again where needed.
            viewHolder.missedAlarmText.setVisibility(View.GONE);
            viewHolder.priorityText.setVisibility(View.GONE);
            viewHolder.missedAlarmText.setText("Missed");
            viewHolder.missedAlarmText.setTextColor(ContextCompat.getColor(ctx, R.color.colorDismissButton));
            // The listener is detached before setChecked, so binding does not run the scheduling
            // code. Every later setChecked in this method uses the same detach, set and reattach
            // order for this reason.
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
                // Status 2 (an earlier day) outside vacation mode gets the lapsed background, date
                // panel and divider.
                AlarmScheduler.setBackground(viewHolder.container, drawable);

                Drawable drawable3 = ContextCompat.getDrawable(ctx, R.drawable.corners_8dp_rview_date_time_lapsed);
                AlarmScheduler.setBackground(viewHolder.dateTimeLayout, drawable3);

                Drawable drawable2 = ContextCompat.getDrawable(ctx, R.drawable.corners_8dp_divider_date_time_lapsed);
                AlarmScheduler.setBackground(viewHolder.dateText, drawable2);


                // Full opacity by default, because recycled rows may carry a dimmed alpha. A
                // stopped reminder is dimmed again below.
                viewHolder.container.setAlpha(1f);


                viewHolder.editButton.setImageResource(R.drawable.phone_call_recycler_view_row_img_btn_drawable_previous);
                viewHolder.timeText.setTextColor(ContextCompat.getColor(ctx, R.color.text_black_recycler_view_rows));
                viewHolder.dateText2.setTextColor(ContextCompat.getColor(ctx, R.color.text_black_recycler_view_rows));
                ImageViewCompat.setImageTintList(viewHolder.overflowButton, ColorStateList.valueOf(ContextCompat.getColor(ctx, R.color.text_black_recycler_view_rows)));
                // getThumbDrawable and getTrackDrawable need API 16. The MULTIPLY filter tints the
                // thumb and track, and a stopped reminder (status 1) counts as off.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    boolean switchOn = input != 1;
                    Drawable thumb;
                    if (switchOn) {
                        thumb = viewHolder.enableSwitch.getThumbDrawable();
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
                    // Stopped past reminders are drawn at 60% opacity with the switch off.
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
                    // A missed past reminder shows the "Missed" label at 70% opacity and is drawn
                    // with its switch off.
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
                // Status 0 (today) outside vacation mode gets the today background, date panel and
                // divider, with an e-mail icon for EMAIL rows.
                AlarmScheduler.setBackground(viewHolder.container, drawable6);

                Drawable drawable8 = ContextCompat.getDrawable(ctx, R.drawable.corners_8dp_rview_date_time_today);
                AlarmScheduler.setBackground(viewHolder.dateTimeLayout, drawable8);

                Drawable drawable7 = ContextCompat.getDrawable(ctx, R.drawable.corners_8dp_divider_date_time_today);
                AlarmScheduler.setBackground(viewHolder.dateText, drawable7);

                //Set Accent color for Today's Row
                long currentTimeMillis = System.currentTimeMillis();
                viewHolder.editButton.setImageResource(R.drawable.phone_call_recycler_view_row_img_btn_drawable_today);
                // Exact category match. Only "EMAIL" swaps the phone icon for the e-mail icon.
                if ("EMAIL".equals(category)) {
                    viewHolder.editButton.setImageResource(R.drawable.email_recycler_view_row_today);

                }
                viewHolder.timeText.setTextColor(ContextCompat.getColor(ctx, R.color.colorTodaysRow));
                viewHolder.dateText2.setTextColor(ContextCompat.getColor(ctx, R.color.colorTodaysRow));
                ImageViewCompat.setImageTintList(viewHolder.overflowButton, ColorStateList.valueOf(ContextCompat.getColor(ctx, R.color.colorTodaysRow)));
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
                    // Stopped reminders for today are drawn at 50% opacity with the switch off.
                    viewHolder.container.setAlpha(.5f);
                    viewHolder.enableSwitch.setOnCheckedChangeListener(null);
                    viewHolder.enableSwitch.setChecked(false);
                    if(switchtimeAnnounce){
                        viewHolder.enableSwitch.setOnCheckedChangeListener(timeAnnounceSwitchListener);
                    }else {
                        viewHolder.enableSwitch.setOnCheckedChangeListener(switchListener);
                    }
                } else {
                    // Active today: full opacity and the switch on, set with the listener
                    // detached.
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
                    // The label shows when the alarm time passed less than 60 minutes ago and the
                    // reminder is not stopped. For example, due 09:00: at 09:40 (40 min) it shows,
                    // and at 10:05 (65 min) it does not.
                    long timeElapsed = currentTimeMillis - alarmTime;
                    //less than 60 minutes elapsed since the alarm time

                    long timeElapsedinMinutes = TimeUnit.MILLISECONDS.toMinutes(timeElapsed);
                    if (timeElapsedinMinutes < 60 && input != 1) {
                        viewHolder.priorityText.setVisibility(View.VISIBLE);
                        viewHolder.priorityText.setAlpha(.7f);

                    }
                }

                // Missed today after its time: "Missed" label and the switch drawn off.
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
                // Status 1 (a later day) outside vacation mode gets the upcoming colours and
                // icons.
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
                ImageViewCompat.setImageTintList(viewHolder.overflowButton, ColorStateList.valueOf(ContextCompat.getColor(ctx, R.color.colorUpcomingRow)));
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
                    // Stopped upcoming reminders: half opacity and the switch off.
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

            // Vacation-dismissed rows keep their day's colours, but all three states get 70%
            // opacity, the "Vacation" label and the switch off. A past one uses the date-time
            // drawable for its whole container.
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
                // Today's vacation row: today's drawables, dimmed, with the vacation label and the
                // switch off.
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
                // Upcoming vacation row: upcoming drawables, dimmed, with the vacation label and
                // the switch off.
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

            // Applied last so the selection colour overrides whatever status background was set
            // above.
            if (selectedIds.contains(position)) {
                viewHolder.container.setBackgroundColor(ctx.getResources().getColor(R.color.color_rview_today_alarms_end_color));
            }

        }

    }

    /**
     * Skip-next action: advances a repeating record by exactly one occurrence from its stored time
     * and re-arms it. The move is refused with a toast when the until date would be exceeded.
     */
    private static void rescheduleTask(ReminderRecord myData)
    {
        // Stays true for every type except EveryNthWeekday, which takes its time from
        // computeAlarmTimeMillis instead of stepping.
        boolean bool=true;
        long currentTime=System.currentTimeMillis();

        String title=myData.getInput();
        String description=myData.getInputNotesPassed();
        String repeat_type=myData.getRepeatType();
        long start_time=myData.getAddedTime();
        // Local names follow no pattern with the getters (iconId holds the ringtone type,
        // categoryId the ringtone URI), but the values go to scheduleAlarm in the same order the
        // switch listener uses.
        int iconId=myData.getRingtoneType();
        String categoryId=myData.getRingtoneUri();
        int soundId=myData.getCriticality();
        String selectedFriend=myData.getCategory();
        int MailType=myData.getMaxVolume();
        boolean isNotificationEnable=myData.isMaxVolumeSwitch();
        int snoozeInterval=myData.getSnoozeLevel();
        boolean isVibrate =myData.isSnoozeEnabled();
        boolean dontUseSound=myData.isVibrateEnabled();
        int SoundVolume=myData.getCrescendoLevel();
        boolean isALlDayReminder=myData.isCrescendoEnabled();
        int actionCountInt=myData.getUnattendedAlarmsType();
        int snoozeCount=myData.getAutoSnoozeLevel();
        int durationType=myData.getAutoDismissLevel();
        int oder_no=myData.getRepeatingAlarmType();
        int skipDurationType=myData.getManualCounter();
        int skipValue=myData.getManualCounterUnit();
        long untilTimeDate=myData.getUntilDate();
        boolean isAddOrUpdate=myData.isVoiceSummary();
        long alarm_time=myData.getDateScheduled();
        String weekdays=myData.getDaysOfWeek();
        String daysOfMonth=myData.getDaysOfMonth();
        String monthsOfYear=myData.getMonthsOfYear();
        int monthMode=myData.getOriginalDayOfMonth();

        // Counter and unit for computeNextOccurrence: the unit selects the Manual case and the
        // counter is the interval. For example counter 3 with unit 3 adds 21 days.
        int skipValueFinal=myData.getManualCounter();
        int countType=myData.getManualCounterUnit();


        // Lists stay null when the record has no string for them. computeNextOccurrence reads only
        // the list that matches the repeat type.
        ArrayList<String> WeekdaysList = null;
        ArrayList<String> DaysOfMonthListFinal = null;
        ArrayList<String> MonthsList = null;
        if (weekdays!=null)
        {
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

        if("EveryNthWeekday".equals(repeat_type)) {
            bool = false;
            alarm_time = computeAlarmTimeMillis(appContext, start_time);
        }

        if (bool==true)
        {
            // A single step from the stored time, which is what skips one occurrence. For
            // Mon/Wed/Fri with Wednesday stored, the result is Friday.
            alarm_time=computeNextOccurrence(appContext,alarm_time,WeekdaysList,DaysOfMonthListFinal,MonthsList,monthMode,countType,skipValueFinal,repeat_type);
        }

        // Both times are compared in whole minutes. An until date no more than one minute after
        // the new time, or already before it, blocks the skip.
        long alarm_time_toCheck= alarm_time/60000;
        long untilTimeDateMins;
        if(untilTimeDate>0)
        {
            untilTimeDateMins=untilTimeDate/60000;
            // For example an until of 09:00 and a next time of 09:01 give -1 ≤ 1, so only the
            // toast is shown and nothing is rescheduled.
            if ((untilTimeDateMins-alarm_time_toCheck<=1))
            {
                Toast.makeText(appContext, "You can\'t skip to a next repeating occurence, which exceeds \"Until A Date\" time set for this task", Toast.LENGTH_LONG).show();


            }
            else
            {

                // Order matches the switch listener: activate at the new time, cancel both stored
                // codes, then schedule under the same addedTime id.
                SystemRebootReceiver.activateReminder(alarm_time,start_time,appContext);

                int notificationId = myData.getAlarmCode();
                int notificationId2= myData.getNotificationCode();

                AlarmScheduler.cancelAlarm(appContext, notificationId);
                AlarmScheduler.cancelAlarm(appContext, notificationId2);


                AlarmScheduler.scheduleAlarm(appContext, start_time, alarm_time, monthMode, title, description, iconId, categoryId, soundId, selectedFriend, MailType, isNotificationEnable, snoozeInterval, isVibrate, dontUseSound, SoundVolume, isALlDayReminder, actionCountInt, snoozeCount, durationType, repeat_type, WeekdaysList, DaysOfMonthListFinal, MonthsList, oder_no, skipDurationType, skipValue, untilTimeDate, isAddOrUpdate);
            }

        }
        else
        {
            // Every-Nth-weekday records have no until check here. They are activated and scheduled
            // at the time computeAlarmTimeMillis returned.
            SystemRebootReceiver.activateReminder(alarm_time,start_time,appContext);
            int notificationId = myData.getAlarmCode();
            int notificationId2= myData.getNotificationCode();

            AlarmScheduler.cancelAlarm(appContext, notificationId);
            AlarmScheduler.cancelAlarm(appContext, notificationId2);


            AlarmScheduler.scheduleAlarm(appContext, start_time, alarm_time, monthMode, title, description, iconId, categoryId, soundId, selectedFriend, MailType, isNotificationEnable, snoozeInterval, isVibrate, dontUseSound, SoundVolume, isALlDayReminder, actionCountInt, snoozeCount, durationType, repeat_type, WeekdaysList, DaysOfMonthListFinal, MonthsList, oder_no, skipDurationType, skipValue, untilTimeDate, isAddOrUpdate);
        }



    }


    // Returns the time of the next occurrence after timestampMs for the given repeat type.
    public static long computeNextOccurrence(Context context, long timestampMs, ArrayList<String> selectedWeekdays, ArrayList<String> selectedDays, ArrayList<String> selectedMonths, int advancedRepeat, int DaysOfWeekMode, int interval, String recurrenceType) {


        // Maps the repeat type to a mode, then moves the Calendar from timestampMs by one
        // occurrence. An unknown type, including EveryNthWeekday, leaves mode -1, so the input
        // time comes back unchanged. recurrenceType must not be null, because a switch on a null
        // String throws NullPointerException.
        Date startDate=new Date(timestampMs);
        Calendar cal=Calendar.getInstance();
        cal.setTimeInMillis(timestampMs);
        // The hour and minute are saved because the MonthsOfYear and Manual month or year cases
        // rebuild the Calendar and set them again.
        int hour = cal.get(Calendar.HOUR_OF_DAY);
        int minute = cal.get(Calendar.MINUTE);
         int choiceMode=-1;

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
                // Hourly adds 1 hour, daily 1 day and weekly 7 days, all through Calendar.add so
                // month and year rollovers are handled.
                cal.add(Calendar.HOUR_OF_DAY, 1);
                break;

            case 1:
                cal.add(Calendar.DATE,1);
                break;


            case 2:

                cal.add(Calendar.DATE,7);

                break;

            case 3:
                // The length of the month after the start month decides whether the original day
                // fits. For example, with an original day of 31, leaving day 31 into a 30-day
                // month, add clamps the date to 30 and the set is skipped. From day 30 into a
                // 31-day month it is set back to 31.
                Calendar calProxy = Calendar.getInstance();
                calProxy.setTime(startDate);
                calProxy.add(Calendar.MONTH, 1);
                int monthLastDay = calProxy.getActualMaximum(Calendar.DAY_OF_MONTH);


                cal.add(Calendar.MONTH, 1);
                // When the original day does not fit, the date stays where Calendar.add clamped
                // it, that is the month's last day.
                if (monthLastDay>= advancedRepeat) {
                    cal.set(Calendar.DATE, advancedRepeat);
                }
                else
                {



                }


                break;

            case 4:
                // Same rule one year on, measured on the same month of the next year. For example,
                // day 29 of a 29-day month becomes day 28 when that month has 28 days the
                // following year.
                Calendar calProxyYearly = Calendar.getInstance();
                calProxyYearly.setTime(startDate);
                calProxyYearly.add(Calendar.YEAR, 1);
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
                // Weekdays are numbered so the week runs Monday (2) to Sunday (8). Sunday, which
                // Calendar numbers 1, becomes 8 both here and for the start day, so Sunday sorts
                // last.
                ArrayList<Integer> finalWeekdaysList = new ArrayList<>();
                Calendar calProxy1 = Calendar.getInstance();
                calProxy1.setTime(startDate);
                int todaysDayOfWeek = calProxy1.get(Calendar.DAY_OF_WEEK);

                if (todaysDayOfWeek==1)
                {
                    todaysDayOfWeek=8;



                }

                // Unrecognised names add nothing. At least one recognised name is needed, because
                // get(0) below throws on an empty list.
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


                Collections.sort(finalWeekdaysList);
                int startingwdIndex = todaysDayOfWeek;
                int startingwdToAssign = 0;
                int endingWdIndex = finalWeekdaysList.size();
                int firstWdOfWeek = finalWeekdaysList.get(0);
                int lastWdOfWeek = finalWeekdaysList.get(endingWdIndex - 1);





                // At or after the last selected weekday, the result wraps to the first one next
                // week. With [2, 4, 6] (Mon, Wed, Fri) and a Friday start: 2 − 6 + 7 = 3 days,
                // which lands on Monday. A Sunday start (8) gives 1 day.
                if (todaysDayOfWeek>=lastWdOfWeek)
                {
                    int wdToOffsetBy1weekLater = firstWdOfWeek;
                    int diff1=wdToOffsetBy1weekLater-todaysDayOfWeek;
                    int diffValue=diff1+7;
                    cal.add(Calendar.DATE,diffValue);

                }
                else
                {
                    // Otherwise it moves to the first selected weekday after today. With [2, 4, 6]
                    // and a Tuesday start (3), the first value over 3 is 4, so it adds 1 day and
                    // lands on Wednesday.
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
                // "DayN" strings become N, and unrecognised strings are skipped. The list must not
                // end up empty, because get(0) below would throw.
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
                Collections.sort(finalDaysList);
                startingwdIndex = todaysDayOf;
                startingwdToAssign = 0;
                endingWdIndex = finalDaysList.size();

                firstWdOfWeek = finalDaysList.get(0);
                lastWdOfWeek = finalDaysList.get(endingWdIndex - 1);
                // Despite its name, this ends true when the start day is NOT one of the selected
                // days, and that case jumps to next month's first selected day.
                boolean isInDaysList=true;

                for (int l=0;l<finalDaysList.size();l++)
                {
                    if (finalDaysList.get(l)==todaysDayOf)
                    {
                        isInDaysList=false;

                        break;

                    }

                }
                // Length of the start month, so a start on its last day also moves to the next
                // month.
                int lastDayOfCurrentMonth = cal.getActualMaximum(Calendar.DAY_OF_MONTH);

                // Move to the first selected day of the next month
                if (todaysDayOf==lastWdOfWeek || isInDaysList==true || todaysDayOf==lastDayOfCurrentMonth )
                {




                    // Moves one month on and sets the first selected day when the new month is
                    // long enough. With [5, 20], a start on day 20 (the last selected day) gives
                    // day 5 next month, and a start on day 12 (not selected) gives the same.
                    long millis=cal.getTimeInMillis();

                        Date startDateProxy = new Date(millis);
                        Calendar calProxy2 = Calendar.getInstance();
                        calProxy2.setTime(startDateProxy);
                        calProxy2.add(Calendar.MONTH, 1);
                        int monthLastDayP = calProxy2.getActualMaximum(Calendar.DAY_OF_MONTH);

                    if (monthLastDayP >= firstWdOfWeek){
                        cal.add(Calendar.MONTH,1);
                        cal.set(Calendar.DAY_OF_MONTH,firstWdOfWeek);

                    }
                    else
                    {
                        // The first selected day is beyond the next month's length, so the date
                        // stays where add(MONTH, 1) clamped it.
                        cal.add(Calendar.MONTH,1);

                    }


                }
                else
                {
                    // Otherwise it takes the next selected day after today in this month. With [5,
                    // 20] and a start on day 5 that is 20, so it adds 15 days.
                    for (int i=0;i<finalDaysList.size();i++) {
                        if (finalDaysList.get(i) > startingwdIndex) {
                            startingwdToAssign = finalDaysList.get(i);
                            break;

                        }


                    }

                    // Clamps to the month length. With [10, 31] and a day-10 start in a 30-day
                    // month, the target becomes 30, so it adds 20 days.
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
                // Month names map to Calendar's 0-based months, "Jan" to 0 up to "Dec" to 11.
                // Unknown names are skipped, and the list must not end up empty.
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
                    // At or past the last selected month, the result goes to the first selected
                    // month of next year. For example, with Mar and Sep selected and a start in
                    // September, it is next year's March. A start in May gives this year's
                    // September.
                    if (todaysMonth >= lastWdOfWeek) {
                        cal = Calendar.getInstance();
                        cal.setTime(startDate);
                        cal.add(Calendar.YEAR, 1);
                        // The date is set to 1 before the month, so moving from day 31 into a
                        // shorter month cannot roll over into the month after.
                        cal.set(Calendar.DATE, 1);
                        cal.set(Calendar.MONTH, firstWdOfWeek);
                        cal.set(Calendar.HOUR_OF_DAY, hour);
                        cal.set(Calendar.MINUTE, minute);
                        cal.set(Calendar.SECOND, 0);


                        // The original day of month is used when the target month has it,
                        // otherwise that month's last day. For example day 31 in a 30-day month
                        // becomes 30.
                        monthLastDay = cal.getActualMaximum(Calendar.DAY_OF_MONTH);
                        if (monthLastDay >= advancedRepeat) {
                            cal.set(Calendar.DATE, advancedRepeat);
                        } else {
                            cal.set(Calendar.DATE, monthLastDay);

                        }

                        // no break: the interval settings of case 8 are applied as well
                    } else {
                        // Finds the first selected month after the start month in the same year.
                        // The branch above has already handled the case where no such month
                        // exists.
                        int monthIndexToSet=0;
                        for (int i=0;i<finalMonthsList.size();i++)
                        {

                            if (finalMonthsList.get(i)> todaysMonth)
                            {
                                monthIndexToSet=finalMonthsList.get(i);
                                break;

                            }

                        }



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

                        // This break ends the whole outer switch, so only the year-wrap branch
                        // falls into the Manual case.
                        break;
                    }

            case 8:
                // The unit code picks the step: 2 adds interval days, 3 adds interval × 7 days, 4
                // adds interval months and 5 adds interval years. Any other unit, including 1,
                // leaves the time unchanged.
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
                        // Months and years are rebuilt from the start date, then pinned to the
                        // original day of month, or to the target month's last day when it is
                        // shorter. For example, one month from a 31st into a 30-day month gives
                        // day 30.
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

        // Returned in epoch milliseconds. The hour and minute survive every case, and the rebuilt
        // cases also zero the seconds.
        long returned=cal.getTimeInMillis();
        return returned;
    }

    private static final String SWITCH_COUNTER_KEY = "switchCounter";


    /**
     * A new Typeface is created from the asset on every call. Nothing is cached here, so each row
     * bind reads the font file again.
     */
    public static void applyRegularFont(Context context, TextView textView) {
        Typeface robotoMedium = Typeface.createFromAsset(context.getAssets(), "fonts/roboto_regular.ttf");
        textView.setTypeface(robotoMedium);
    }


    /**
     * Finds the record by addedTime (excluding the two marker input values) and throws
     * NullPointerException if there is none. Its stored time is then overwritten by the next
     * every-Nth-weekday time, as the comment below explains.
     */
    public static long computeAlarmTimeMillis(Context context, long addedTime) {
        ReminderRecord res = Realm.getDefaultInstance().where(ReminderRecord.class)
                .notEqualTo("input", "!$&)@%*#^(SettingsRow")
                .notEqualTo("input", "!$&)@%*#^(sortFilterRow")
                .equalTo("addedTime", addedTime).findFirst();

        Calendar calendar_alarm_database = Calendar.getInstance();
        calendar_alarm_database.setTimeInMillis(res.getDateScheduled());
        calendar_alarm_database.set(Calendar.SECOND, 0);

        calendar_alarm_database.get(Calendar.HOUR_OF_DAY);
        calendar_alarm_database.get(Calendar.MINUTE);

        // setTimeInMillis replaces the whole time, including the seconds cleared above. The value
        // returned is therefore exactly AlarmTriggeredActivity.nextEveryNthWeekdayTime(addedTime).
        calendar_alarm_database.setTimeInMillis(AlarmTriggeredActivity.nextEveryNthWeekdayTime(addedTime));

        return calendar_alarm_database.getTimeInMillis();
    }


    /**
     * Applies the monospaced font asset to each view given. Later calls on the same view replace
     * it.
     */
    public static void applyMonoFont(Context context, TextView... textViews) {
        Typeface monoFont = Typeface.createFromAsset(context.getAssets(), "fonts/roboto_mono_medium.ttf");
        for (TextView tv : textViews) {
            tv.setTypeface(monoFont);
        }
    }


    /**
     * Applies the Orbitron asset. The row holder uses it for the date and time views.
     */
    public static void applyOrbitronFont(Context context, TextView... textViews) {
        Typeface monoFont = Typeface.createFromAsset(context.getAssets(), "fonts/orbitron_semi_bold.ttf");
        for (TextView tv : textViews) {
            tv.setTypeface(monoFont);
        }
    }

    /**
     * Varargs form of applyRegularFont, creating one Typeface for all the views passed.
     */
    public static void applyRegularFonts(Context context, TextView... textViews) {
        Typeface robotoMedium = Typeface.createFromAsset(context.getAssets(), "fonts/roboto_regular.ttf");
        for (TextView tv : textViews) {
            tv.setTypeface(robotoMedium);
        }
    }

    /**
     * Loads the regular asset and asks for the BOLD style, so bold comes from the style flag
     * applied to the regular file.
     */
    public static void applyBoldFonts(Context context, TextView... textViews) {
        Typeface robotoMedium = Typeface.createFromAsset(context.getAssets(), "fonts/roboto_regular.ttf");
        for (TextView textView : textViews)
            textView.setTypeface(robotoMedium, Typeface.BOLD);
    }


    /**
     * Loads the regular asset with the ITALIC style, in the same way as the bold variant.
     */
    public static void applyItalicFonts(Context context, TextView... textViews) {
        Typeface robotoMedium = Typeface.createFromAsset(context.getAssets(), "fonts/roboto_regular.ttf");
        for (TextView textView : textViews)
            textView.setTypeface(robotoMedium, Typeface.ITALIC);
    }


    /**
     * Packs the record into a Bundle for AddAlarmFragment and shows it under a fresh tag. QUICK
     * ALARM records open QuickAlarmActivity instead. The action string decides whether the editor
     * gets the record's id.
     */
    private static void showAlarmEditor(final ReminderRecord d, Context context, String action, float x, float y) {
        boolean openEditor = true;
        final Bundle bundle = new Bundle();
        int[] screenSize = MainActivity.getScreenSize(context);
        int screenWidth = screenSize[0];
        int screenHeight = screenSize[1];
        // Touch position as a whole percentage of the screen, for example x = 540 on a
        // 1080-pixel-wide screen gives 50.
        int locationXPercent = (int)((x*100)/(screenWidth));
        int locationYPercent = (int)((y*100)/(screenHeight));
        bundle.putInt("screen_location_percent_x", locationXPercent);
        bundle.putInt("screen_location_percent_y", locationYPercent);

        // "update" and "post_dismiss_notes" pass addedTime, and the latter also adds its marker
        // string. Any other action, such as "duplicate", passes no id.
        if ("update".equals(action))  bundle.putLong("addedTime", d.getAddedTime());
        if ("post_dismiss_notes".equals(action)) {
            bundle.putString("post_dismiss_notes", "FINAL NOTES");
            bundle.putLong("addedTime", d.getAddedTime());
        }
        bundle.putString("input", d.getInput());
        bundle.putString("input_notes_passed", d.getInputNotesPassed());

        Calendar calendarDateScheduled;
        long dateScheduled = d.getDateScheduled();

        calendarDateScheduled = Calendar.getInstance();
        calendarDateScheduled.setTimeInMillis(dateScheduled);

        int inputYear = calendarDateScheduled.get(Calendar.YEAR);
        // Calendar months are 0-based, so the month goes into the bundle as 0 to 11.
        int inputMonth = calendarDateScheduled.get(Calendar.MONTH);
        int inputDay = calendarDateScheduled.get(Calendar.DAY_OF_MONTH);
        int inputHour= calendarDateScheduled.get(Calendar.HOUR_OF_DAY);
        int inputMinute = calendarDateScheduled.get(Calendar.MINUTE);
        bundle.putInt("year", inputYear);
        bundle.putInt("month", inputMonth);
        bundle.putInt("day", inputDay);
        bundle.putInt("hour", inputHour);
        bundle.putInt("minute", inputMinute);
        bundle.putInt("statusTabs", 0);
        bundle.putInt("animationStatus_BasicRA", 0);
        bundle.putInt("animationStatus_AdvancedOptions", 0);
        bundle.putInt("animationStatus_AdvancedRA", 0);
        bundle.putString("button", d.getRepeatType());
        bundle.putInt("flag_repeating_alarm_type", d.getRepeatingAlarmType());
        bundle.putBoolean("timeSetFlag", true);

        // True only for a positive until date. The year, month and day below are computed even
        // when it is 0, which gives the epoch's local date.
        bundle.putBoolean("untilADateSetFlag", !(d.getUntilDate() <= 0));
        bundle.putInt("untilADate_typeAlarm_previousDateSet", 0);

        long untilDate = d.getUntilDate();

        Calendar dateUntilADate;
        dateUntilADate = Calendar.getInstance();
        dateUntilADate.setTimeInMillis(untilDate);

        int inputYearUntilADate = dateUntilADate.get(Calendar.YEAR);
        int inputMonthUntilADate = dateUntilADate.get(Calendar.MONTH);
        int inputDayUntilADate = dateUntilADate.get(Calendar.DAY_OF_MONTH);
        bundle.putInt("yearUntilADate", inputYearUntilADate);
        bundle.putInt("monthUntilADate", inputMonthUntilADate);
        bundle.putInt("dayUntilADate", inputDayUntilADate);

        int advancedRepeatingAlarmType = 0;

        // Advanced types 1, 2 and 3 are DaysOfWeek, DaysOfMonth and MonthsOfYear. Anything else is
        // 0.
        if (d.getRepeatType() != null) {
            if (d.getRepeatType().equals("DaysOfWeek")) advancedRepeatingAlarmType = 1;
            else if (d.getRepeatType().equals("DaysOfMonth")) advancedRepeatingAlarmType = 2;
            else if (d.getRepeatType().equals("MonthsOfYear")) advancedRepeatingAlarmType = 3;
        }
        bundle.putInt("advancedRepeatingAlarmType_timeDatePicker", advancedRepeatingAlarmType);
        ArrayList<String> list = null;

        // The stored string must be non-null for these types. The same parsed list is put in the
        // bundle and also sent to the host through ListLoadListener.
        if (advancedRepeatingAlarmType == 1) {
            String str = d.getDaysOfWeek();
            list = new ArrayList<>(Arrays.asList(str.split(",")));

            bundle.putStringArrayList("list_days_of_week_clicked", list);
            listLoadListener.onListLoaded(advancedRepeatingAlarmType, list);
        } else if (advancedRepeatingAlarmType == 2) {
            String str = d.getDaysOfMonth();
            list = new ArrayList<>(Arrays.asList(str.split(",")));

            bundle.putStringArrayList("list_days_of_month_clicked", list);
            listLoadListener.onListLoaded(advancedRepeatingAlarmType, list);
        } else if (advancedRepeatingAlarmType == 3) {
            String str = d.getMonthsOfYear();
            list = new ArrayList<>(Arrays.asList(str.split(",")));

            bundle.putStringArrayList("list_months_of_year_clicked", list);
            listLoadListener.onListLoaded(advancedRepeatingAlarmType, list);
        } else {
            // With no advanced type, the month key gets null and the shared list key below gets
            // null too.
            bundle.putStringArrayList("list_months_of_year_clicked", null);
        }

        bundle.putStringArrayList("arrayList_advancedRepeatingAlarms_timeDatePicker", list);
        bundle.putInt("manual_repeating_alarm_counter", d.getManualCounter());
        bundle.putInt("counter_array_manual_repeating_alarm_unit", d.getManualCounterUnit());
        bundle.putInt("selectedRingtoneType", d.getRingtoneType());
        bundle.putString("selectedRingtoneUri", d.getRingtoneUri());
        bundle.putString("selectedRingtonePath", d.getRingtoneUri());
        bundle.putInt("criticalityLevel", d.getCriticality());

        int position_of_inputCategory = 0;
        Realm realm = Realm.getDefaultInstance();
        List<String> list_spinnerItems = new ArrayList<>();
        Set<String> uniqueSet = new HashSet<>();
        // d.getCategory() must not be null here, because equals is called on it.
        if (!(d.getCategory().equals("GENERAL"))) {
            RealmResults<ReminderRecord> results = realm.where(ReminderRecord.class)
                    .notEqualTo("input", "!$&)@%*#^(SettingsRow")
                    .notEqualTo("input", "!$&)@%*#^(sortFilterRow")
                    .notEqualTo("category", "GENERAL").notEqualTo("category", "PHONE CALL")
                    .notEqualTo("category", "QUICK ALARM").notEqualTo("category", "SPEAKING ALARM")
                    .notEqualTo("category", "ANNOUNCE TIME").findAll();
            if (results.size() > 0) {
                for (int i = 0; i < results.size(); i++) {
                    list_spinnerItems.add(results.get(i).getCategory());
                }
            }
        } else {
            RealmResults<ReminderRecord> results = realm.where(ReminderRecord.class)
                    .notEqualTo("input", "!$&)@%*#^(SettingsRow")
                    .notEqualTo("input", "!$&)@%*#^(sortFilterRow")
                    .notEqualTo("category", "GENERAL")
                    .notEqualTo("category", "PHONE CALL").notEqualTo("category", "QUICK ALARM")
                    .notEqualTo("category", "SPEAKING ALARM")
                    .notEqualTo("category", "ANNOUNCE TIME").findAll();
            if (results.size() > 0) {
                for (int i = 0; i < results.size(); i++) {
                    list_spinnerItems.add(results.get(i).getCategory());
                }
            }
        }

        // The category strings were copied into a plain list before the close, since Realm results
        // cannot be read once their Realm is closed.
        realm.close();
        // The list starts with "GENERAL", followed by the distinct custom categories
        uniqueSet.addAll(list_spinnerItems);
        list_spinnerItems.clear();
        list_spinnerItems.add("GENERAL");
        list_spinnerItems.addAll(uniqueSet);
        // Finds the record's category in that list. Built-in categories other than GENERAL are not
        // in it, so their index stays 0 and the inputCategory key below carries them instead.
        for (int i = 0; i < list_spinnerItems.size(); i++) {
            if (list_spinnerItems.get(i).equals(d.getCategory())) position_of_inputCategory = i;
        }

        if(("PHONE CALL".equals(d.getCategory())) || ("QUICK ALARM".equals(d.getCategory())) ||
                ("SPEAKING ALARM".equals(d.getCategory())) || ("EMAIL".equals(d.getCategory())) ||
                ("ANNOUNCE TIME".equals(d.getCategory()))) bundle.putString("inputCategory", d.getCategory());

        bundle.putInt("spinnerCategoryIndex", position_of_inputCategory);
        bundle.putBoolean("spinnerOpenStatus", false);
        bundle.putStringArrayList("list_spinnerItems", (ArrayList<String>) list_spinnerItems);
        bundle.putInt("maxAlarmVolume", d.getMaxVolume());
        bundle.putBoolean("maxAlarmVolumeSwitch", d.isMaxVolumeSwitch());
        bundle.putInt("alarmSnooze", d.getSnoozeLevel());
        bundle.putBoolean("alarmSnoozeSwitch", d.isSnoozeEnabled());
        bundle.putBoolean("alarmVibrateSwitch", d.isVibrateEnabled());
        bundle.putBoolean("voiceSummarySwitch", d.isVoiceSummary());
        bundle.putInt("alarmVolumeCrescendo", d.getCrescendoLevel());
        bundle.putBoolean("alarmVolumeCrescendoSwitch", d.isCrescendoEnabled());
        bundle.putInt("unattendedAlarmsType", d.getUnattendedAlarmsType());
        bundle.putInt("unattendedAlarms_autoSnoozeLevel", d.getAutoSnoozeLevel());
        bundle.putInt("unattendedAlarms_autoDismissLevel", d.getAutoDismissLevel());
        bundle.putInt("preAlertAlarm", d.getPreAlertLevel());
        bundle.putBoolean("preAlertAlarmSwitch", d.isPreAlertSwitch());
        bundle.putInt("conflictingAlarmsAlert", d.getConflictingAlarmsLevel());
        bundle.putBoolean("conflictingAlarmsAlertSwitch", d.isConflictAlertSwitch());

        // Quick alarms go to their own activity with four extras and never reach the fragment.
        if("QUICK ALARM".equals(d.getCategory())) {
            Intent intent = new Intent(context, QuickAlarmActivity.class);
            intent.putExtra("TimeAdded", d.getAddedTime());
            intent.putExtra("DateScheduled", dateScheduled);
            intent.putExtra("Input", d.getInput());
            intent.putExtra("InputNotesPassed", d.getInputNotesPassed());
            context.startActivity(intent);
            openEditor = false;
        }

        if (openEditor) {
            AddAlarmFragment alarmFragment = new AddAlarmFragment();
            alarmFragment.setArguments(bundle);
            // Each editor gets a unique tag such as "Add0", then "Add1", taken from the persisted
            // counter.
            int fragment_tag_int = ViewStyler.nextFragmentTag(context);
            String fragment_tag_string = fragment_tag_int + "";
            String fragmentTagFinal = "Add" + fragment_tag_string;
            alarmFragment.show(((MainActivity) context).getSupportFragmentManager(), fragmentTagFinal);
        }
    }

    /**
     * Returns the stored counter and saves counter + 1, so the first call gives 0 and the next 1.
     * The counter persists across launches in default SharedPreferences.
     */
    public static int nextFragmentTag(Context context) {
        final SharedPreferences prefsCounter = PreferenceManager.getDefaultSharedPreferences(context);
        int fragmentTag = prefsCounter.getInt("fragmentTag", 0);
        SharedPreferences.Editor editor = prefsCounter.edit();
        editor.putInt("fragmentTag", fragmentTag + 1);
        editor.apply(); return fragmentTag;
    }

    /**
     * Sets status 0 on the record with this addedTime, which clears the stopped state, inside a
     * transaction on its own default Realm. It then refreshes the widget. A missing record makes d
     * null and the call throws.
     */
    public static void dismissAlarm(long timeAdded, Context context) {
        Realm realm = Realm.getDefaultInstance();
        ReminderRecord d = realm.where(ReminderRecord.class)
                .notEqualTo("input", "!$&)@%*#^(SettingsRow")
                .notEqualTo("input", "!$&)@%*#^(sortFilterRow")
                .equalTo("addedTime", timeAdded).findFirst();
        realm.beginTransaction();
        d.setStatus(0);
        realm.commitTransaction();
        realm.close();
        MainActivity.updateWidget(context, 0);
    }

    /**
     * Sets the until date of the record with this addedTime to 0 in its own transaction, the same
     * value that means "no until date" elsewhere.
     */
    private void clearAlarmUntilDate(long timeAdded) {
        Realm realm = Realm.getDefaultInstance();
        ReminderRecord d = realm.where(ReminderRecord.class)
                .notEqualTo("input", "!$&)@%*#^(SettingsRow")
                .notEqualTo("input", "!$&)@%*#^(sortFilterRow")
                .equalTo("addedTime", timeAdded).findFirst();
        realm.beginTransaction();
        d.setUntilDate(0L);
        realm.commitTransaction();
        realm.close();
    }

    /**
     * Returns the record's stored time with seconds cleared, except for Manual units 0 and 1. For
     * those it advances the shared Calendar c by mapDayCode(counter, unit) minutes or hours and
     * returns c's new time, so repeated calls step onward from it.
     */
    private long computeRepeatedAlarmTime(long timeAdded, long dateScheduled, String repeatingAlarmType, int alarmCounter, int alarmCounterStringPosition) {
        Realm realm10 = Realm.getDefaultInstance();
        ReminderRecord res_10 = realm10.where(ReminderRecord.class)
                .notEqualTo("input", "!$&)@%*#^(SettingsRow")
                .notEqualTo("input", "!$&)@%*#^(sortFilterRow")
                .equalTo("addedTime", timeAdded).findFirst();

        Calendar calendar_alarm_database = Calendar.getInstance();
        calendar_alarm_database.setTimeInMillis(res_10.getDateScheduled());
        realm10.close();
        calendar_alarm_database.set(Calendar.SECOND, 0);

        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(dateScheduled);
        int alarmHour = calendar.get(Calendar.HOUR_OF_DAY);
        int alarmMinute = calendar.get(Calendar.MINUTE);

        if (repeatingAlarmType.equals("Manual")) {
            switch (alarmCounterStringPosition) {
                // counter in minutes
                case 0:
                    int minutesFromMidnight = AlarmTriggeredActivity.mapDayCode(alarmCounter, 0);
                    c.add(Calendar.MINUTE, minutesFromMidnight);
                    calendar_alarm_database.setTimeInMillis(c.getTimeInMillis());
                    calendar_alarm_database.getTimeInMillis();
                    break;

                // counter in hours
                case 1:
                    int minutesFromMidnight2 = AlarmTriggeredActivity.mapDayCode(alarmCounter, 1);
                    c.add(Calendar.HOUR_OF_DAY, minutesFromMidnight2);
                    calendar_alarm_database.setTimeInMillis(c.getTimeInMillis());
                    calendar_alarm_database.getTimeInMillis();
                    break;

                default:
                    break;
            }
        }

        return calendar_alarm_database.getTimeInMillis();
    }

    private void tintSwitchThumb(boolean isChecked, Switch layoutSwitch, int statusTabs) {
        // Status 0 (today) and 2 (past) use the today colour when on, and status 1 uses the
        // upcoming colour. SRC_IN replaces the thumb colour, unlike the MULTIPLY used during
        // binding. Any other status leaves the thumb untouched.
        if (Build.VERSION.SDK_INT >= 16) {
            if (statusTabs == 0 || statusTabs == 2) {
                int color = isChecked ?
                        ContextCompat.getColor(context, R.color.colorTodaysRow) :
                        ContextCompat.getColor(context, R.color.colorThumbSwitchOff);
                layoutSwitch.getThumbDrawable().setColorFilter(color, PorterDuff.Mode.SRC_IN);

            } else if (statusTabs == 1) {
                int color = isChecked ?
                        ContextCompat.getColor(context, R.color.colorUpcomingRow) :
                        ContextCompat.getColor(context, R.color.colorThumbSwitchOff);
                layoutSwitch.getThumbDrawable().setColorFilter(color, PorterDuff.Mode.SRC_IN);
            }
        }
    }


    private boolean isSwitchCounterUnderLimit() {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        int counter = prefs.getInt(SWITCH_COUNTER_KEY, 0);
        // A stored counter of 29 still allows switching, and 30 or more locks time-announce
        // switches on later binds.
        return counter < 30;
    }

    private void incrementSwitchCounter() {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        // Read, increment and write back with apply(), one step for each time-announce switch-off.
        int counter = prefs.getInt(SWITCH_COUNTER_KEY, 0);
        counter++;
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt(SWITCH_COUNTER_KEY, counter);
        editor.apply();
    }

    /**
     * Returns the text between the first and second delimiter, or "" when there is none. split
     * takes a regular expression and drops trailing empty parts, so a string ending in the
     * delimiter gives "". For "x", delimiter, "y", delimiter, "z" it gives "y".
     */
    public static String getAfterDelimiter(String str) {
        String splitterDelimiter = "<ERNHPDH>";
        String sentAudioLevel = "";
        // Split the string by the delimiter
        String[] parts = str.split(splitterDelimiter);
        // If the delimiter is found, return the text after it
        if (parts.length > 1) {
            sentAudioLevel = parts[1];
        }
        return sentAudioLevel;
    }

    /**
     * Returns the text before the first delimiter, or the whole string when the delimiter does not
     * occur. An input that starts with the delimiter gives "".
     */
    public static String getBeforeDelimiter(String str) {
        String splitterDelimiter = "<ERNHPDH>";
        String inputSentence = "";
        // Split the string by the delimiter
        String[] parts = str.split(splitterDelimiter);
        // Return the text before the delimiter, if there is any
        if (parts.length > 0) {
            inputSentence = parts[0];
        }
        return inputSentence;
    }

    /**
     * Static holder for one reminder row. It has no reference to its adapter, so every click reads
     * data through ViewStyler's static fields and getAdapterPosition.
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
         * Finds every row view once and sets fonts and listeners here, so binding only changes
         * text, visibility and colours.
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
            // The "call" tag is what onClick checks first, so this button always takes the dial or
            // e-mail path and never opens the popup.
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
                        view.getParent().requestDisallowInterceptTouchEvent(true);
                    }
                    // Returning false leaves the switch's own touch handling running.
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
            // Fonts are applied in this order: Orbitron, italic, regular, bold, then mono. A view
            // listed twice keeps the last one, so alarmTypeText and notesText end up mono and
            // alarmTitleText bold.
            ViewStyler.applyOrbitronFont(context, orbitronTextViews);
            TextView[] cursiveTextViews = new TextView[]{countText, emailSubjectText, conflictText};
            ViewStyler.applyItalicFonts(context, cursiveTextViews);
            ViewStyler.applyRegularFonts(context, regularFontViews);
            ViewStyler.applyBoldFonts(context, boldTextViews);
            TextView[] monoFontViews = new TextView[]{alarmTypeText, notesText, emailToText, emailCcText, emailBccText, conflictText, emailSubjectText};
            ViewStyler.applyMonoFont(context, monoFontViews);
            // The holder handles taps and long presses on the whole row. Binding adds separate
            // listeners on the inner container.
            itemView.setOnClickListener(this);
            itemView.setOnLongClickListener(this);
            actionListener = rowTriggerListener;
        }

        public void setCategory(String category) {

            // setText(null) shows nothing but leaves the container visible. Only the exact empty
            // string hides it.
            categoryText.setText(category);

            if ("".equals(category)) {
                container2.setVisibility(View.GONE);
            } else {
                container2.setVisibility(View.VISIBLE);
            }

        }

        public void bindRepeatType(String repeatType, ReminderRecord alarm) {
            // Null is treated as a one-time reminder: the row is hidden, the text reads "Only
            // Once" and the icon is faded to 20% alpha.
            if (repeatType == null) {
                repeatType = "none";
            }
            // Recycled rows may still hold the faded icon, so full alpha is restored before the
            // switch.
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
                    showDaysOfWeek(alarm);
                    break;
                case "DaysOfMonth":
                    footerLayout.setVisibility(View.VISIBLE);
                    showDaysOfMonth(alarm);
                    break;
                case "MonthsOfYear":
                    footerLayout.setVisibility(View.VISIBLE);
                    showYearlyRecurrence(alarm);
                    break;
                case "Manual":
                    footerLayout.setVisibility(View.VISIBLE);
                    showRepeatInterval(alarm);
                    break;
                case "EveryNthWeekday":
                    footerLayout.setVisibility(View.VISIBLE);
                    String inputString = AddAlarmFragment.describeRepeatDays(alarm.getDaysOfWeek());
                    // Keeps the characters from index 29 up to, but not including, the last one.
                    // The string from describeRepeatDays must be at least 30 characters long, or
                    // substring throws.
                    String repeatDaysLabel = inputString.substring(29, inputString.length() - 1);
                    alarmTypeText.setText(repeatDaysLabel);
                    break;

                default:
                    break;
            }
        }

        private void showDaysOfWeek(ReminderRecord alarm) {
            // Splits the stored weekday names, abbreviates them and sorts them by
            // getDayOfWeekPosition. The result is a space-separated string with a trailing space,
            // such as "MON FRI " when Monday's position is lower.
            String daysOfWeek = alarm.getDaysOfWeek();

            //Split the daysOfWeek string based on comma delimiter and add the result to an intermediate list
            ArrayList<String> dayList = new ArrayList<>(Arrays.asList(daysOfWeek.split(",")));

            //A list of StringItems that holds short text and position. Short texts are added here first.
            ArrayList<StringItem> dayRowsBeforeSorting = new ArrayList<>();

            for (int i = 0; i < dayList.size(); i++) {
                String day = dayList.get(i);
                int position = AddAlarmFragment.getDayOfWeekPosition(day);
                String text = abbreviateDay(day);
                StringItem stringItem = new StringItem(text, position);
                dayRowsBeforeSorting.add(stringItem);


            }
            Collections.sort(dayRowsBeforeSorting);

            String tempText = "";
            for (int i = 0; i < dayRowsBeforeSorting.size(); i++) {
                tempText += dayRowsBeforeSorting.get(i).getText() + " ";
            }
            alarmTypeText.setText(tempText);

        }

        private void showDaysOfMonth(ReminderRecord alarm) {
            // Builds "On " + the formatted days sorted by position, separated by ", ", + " of
            // every month". Spans from AddAlarmFragment.formatDay are kept by TextUtils.concat.
            String daysOfMonth = alarm.getDaysOfMonth();
            ArrayList<String> dayList = new ArrayList<>(Arrays.asList(daysOfMonth.split(",")));
            ArrayList<SpannableEntry> dayRowsBeforeSorting = new ArrayList<>();
            for (int i = 0; i < dayList.size(); i++) {
                String day = dayList.get(i);
                int position = AddAlarmFragment.getDayOfMonthPosition(day);
                SpannableStringBuilder text = AddAlarmFragment.formatDay(day);
                dayRowsBeforeSorting.add(new SpannableEntry(text, position));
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

        private void bindTitle(ReminderRecord alarm) {
            // The badge is hidden on every bind. Phone-call and e-mail rows replace the "Title - "
            // text built below.
            badgeImage.setVisibility(View.GONE);
            String title = "";
            if (alarm.getInput() != null) {
                title = alarm.getInput();
            }
            String alarmDetailText = "Title - " + title;
            boolean isGeneralReminder = true;
            if (alarm.getCategory() != null && "PHONE CALL".equals(alarm.getCategory())) {
                alarmTitleText.setVisibility(View.VISIBLE);
                emailTitleRow.setVisibility(View.GONE);
                ArrayList<String> items = new ArrayList<>();
                String phoneNumber = "";
                // The input is split on ':'. The first part becomes the number and the second, if
                // present, is appended, for example "555 : Home" shows "555, Home".
                ArrayList<String> phoneCallLog = new ArrayList<>(Arrays.asList(alarm.getInput().split(":")));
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

            if (alarm.getCategory() != null && "EMAIL".equals(alarm.getCategory())) {
                alarmTitleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f);
            }
            if (alarm.getCategory() != null && "EMAIL".equals(alarm.getCategory())) {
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
                // The input is split on the separator token into at most six fields: to, cc, bcc,
                // subject, body and attachment. A field equal to the placeholder token counts as
                // empty, and missing trailing fields stay empty.
                emailData = new ArrayList<>(Arrays.asList(title.split("<SCHDPHNREM>")));
                if (emailData.size() >= 1) {
                    String emailDetails = emailData.get(0);
                    if (!"{MERNHPDHCS}".equals(emailDetails)) {
                        emailTo.clear();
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


                // Recipients are joined with ", " and the last two characters removed, for example
                // [a, b] becomes "a, b". Empty lists hide their whole row.
                if (emailTo.size() > 0) {
                    for (int i = 0; i < emailTo.size(); i++) {
                        emailToString = emailToString + emailTo.get(i) + ", ";
                    }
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
                    // Only the part after the delimiter is shown as the attachment name.
                    String fileName = getAfterDelimiter(emailAttachmentPath);
                    durationText.setText(fileName);
                    emailAttachmentLayout.setVisibility(View.VISIBLE);
                } else {
                    emailAttachmentLayout.setVisibility(View.GONE);
                }
                alarmTitleText.setText(alarmDetailText);
                isGeneralReminder = false;
            }
            if (isGeneralReminder) {
                // Here the text always starts with the eight-character "Title - " prefix, so the
                // fixed 0 to 8 span stays in range even for an empty title.
                SpannableStringBuilder ssb = new SpannableStringBuilder(alarmDetailText.concat(""));
                ssb.setSpan(new RelativeSizeSpan(1.2f), 0, 8, 0); // enlarge the "Title - " prefix
                ssb.setSpan(new StyleSpan(Typeface.BOLD), 0, alarmDetailText.length(), 0);
                alarmTitleText.setText(ssb);
                // An empty title hides the line even though the prefix text was set.
                if (!"".equals(title)) {
                    alarmTitleText.setVisibility(View.VISIBLE);
                } else {
                    alarmTitleText.setVisibility(View.GONE);
                }
            }

        }

        @Override
        public boolean onLongClick(View view) {


            // Same toggle as the adapter's long-click listener, but it removes by index found
            // through indexOf and asks the host to refresh through ReminderSource.
            int position = getAdapterPosition();
            if (!selectedIds.contains(position)) {
                selectedIds.add(position);
                actionBarController.onToggled(true);

                String selectedRowIndicesList = "";

                for (int j = 0; j < selectedIds.size(); j++) {
                    selectedRowIndicesList = selectedRowIndicesList + selectedIds.get(j) + ",";
                }

                SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(context);
                SharedPreferences.Editor editor = sharedPref.edit();
                editor.putString("selected_row_indices_list", selectedRowIndicesList);
                editor.apply();


            } else {
                // indexOf finds where the value sits, so the int overload removes that entry, for
                // example [4, 9] with position 9 removes index 1.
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
                    // Some rows remain selected, so the saved list is rewritten and the host keeps
                    // selection mode on.
                    actionBarController.onToggled(true);
                } else {
                    actionBarController.onToggled(false);

                }
            }
            alarmController.refresh();
            return true;

        }

        private void hideDeleteButton(String alarmName, String alarmNote) {
            countText.setVisibility(View.GONE);
        }


        public static String abbreviateDay(String day) {
            String newDay = "";
            // Full English day names become three-letter capitals. Any other string returns "".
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

            int repType=alarm.getManualCounterUnit();
            int repInterval=alarm.getManualCounter();

            // Time-announce minute and hour counters go through mapDayCode before display. Other
            // categories show the stored counter as it is.
            if ("ANNOUNCE TIME".equals(alarm.getCategory())) {

                if(repType == 0) {
                    repInterval = AlarmTriggeredActivity.mapDayCode(alarm.getManualCounter(), 0);
                }else if(repType == 1) {
                    repInterval = AlarmTriggeredActivity.mapDayCode(alarm.getManualCounter(), 1);
                }

            }

                // The unit picks the noun, and "s" is added when the interval is above 1, for
                // example 1 with unit 2 gives "Every 1 day" and 3 with unit 3 gives "Every 3
                // weeks". An unknown unit leaves the earlier text in place.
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
        // Three boundaries decide the result: today at 00:00:01, today at 23:59:59 and the day
        // after tomorrow at 00:00:01. Only the hour, minute and second fields are set on them.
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
        // Short weekday name for the second text line, derived from the scheduled date.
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
            // Two or more days ahead shows "Day | Nd" with the day-of-year difference, for example
            // from day 100 to day 105 it shows "5d". Anything before the day after tomorrow shows
            // "Tomorrow".
            if (date >= calTomorrow.getTimeInMillis()) {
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
            // In another year the date line switches to "dd MMM yyyy" and the weekday line loses
            // its day count. The return value is unchanged.
            if (year1 != year2) {
                String yearText3=simpleDateFormat3.format(new Date(date));
                dateText2.setText(", " + yearText3);
                timeText2.setText(day);

            }
            // The time line is always 24-hour "HH:mm".
            String timeText3=simpleDateFormat.format(new Date(date));
            timeText.setText(timeText3);

        return modeInt;

    }

    public void bindUntilDate(long alarmUntilDate,String alarmType) {

        SimpleDateFormat simpleDateFormat2 = new SimpleDateFormat("dd MMM");
        SimpleDateFormat simpleDateFormat3 = new SimpleDateFormat("dd MMM yyyy");

        // A non-positive until date hides the line, and time-announce rows hide it even when set.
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
                // "Until - " is eight characters, so the span enlarges exactly that prefix. The
                // year is added only when it differs from the current one.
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
        // A null note is treated as "". Notes are shown only when non-empty, and EMAIL rows always
        // hide the notes row.
        String note = "";
        if (alarm.getInputNotesPassed()!=null) {
            note = alarm.getInputNotesPassed();
        }
        SpannableStringBuilder ssb2 = new SpannableStringBuilder(note.concat(""));
        alarmNotesText.setText(ssb2);
        if (!("".equals(note))) {
            alarmNotesText.setVisibility(View.VISIBLE);
        } else {
            alarmNotesText.setVisibility(View.GONE);
        }

        if ("EMAIL".equals(alarm.getCategory())) {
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

        // Builds "On " + the formatted original day + " of " + the months sorted by
        // getMonthPosition and joined with ", " + " of every year". The stored months string must
        // not be null.
        String daysDBString=alarm.getMonthsOfYear();
        ArrayList<String> daysDBList = new ArrayList<>(Arrays.asList(daysDBString.split(",")));
        ArrayList<DayEntry> daysDisplayArrayList = new ArrayList<>();
        String monthDBString="Day"+alarm.getOriginalDayOfMonth();

        SpannableStringBuilder monthOrdinal = AddAlarmFragment.formatDay(monthDBString);
        for (int i=0;i<daysDBList.size();i++) {

            String day = daysDBList.get(i);
            int index=AddAlarmFragment.getMonthPosition(day);
            SpannableStringBuilder ordinal=new SpannableStringBuilder(day);

            daysDisplayArrayList.add(new DayEntry(ordinal,index));
        }

        Collections.sort(daysDisplayArrayList);

        SpannableStringBuilder ssb = new SpannableStringBuilder("On ");
        SpannableStringBuilder ssb2 = new SpannableStringBuilder("");
        SpannableStringBuilder ssb5 = new SpannableStringBuilder(" of ");
        CharSequence ssb6 = TextUtils.concat(TextUtils.concat(ssb,ssb2),monthOrdinal,ssb5);

        for (int i=0;i<daysDisplayArrayList.size();i++) {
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

        /**
         * Handles every click routed to this holder. A "call" tag dials (e-mails, on an e-mail row) or shows the purchase
         * dialog, and nothing else runs. Otherwise, any ImageButton opens the popup, popup button
         * tags run their actions, and all other views fall through to the editor.
         */
        @Override
        public void onClick(View view) {
            // Marks whether the click was the call button (0) or something else (1). Only 1
            // continues to the popup and tag routing below.
            int i;
            if ("call".equals(view.getTag())) {
                // When the feature check passes, the button dials or, on e-mail rows, composes.
                // Otherwise the purchase dialog is shown.
                if (AlarmTriggeredActivity.canUseFeature(ViewStyler.appContext, 6)) {
                    ReminderRecord reminderRecord = ViewStyler.alarmResults.get(getAdapterPosition());
                    ArrayList arrayList = new ArrayList();
                    String str = "";
                    // The number is the trimmed text before the first ':', the same rule bindTitle
                    // uses for display.
                    arrayList = new ArrayList(Arrays.asList(reminderRecord.getInput().split(":")));
                    if (arrayList.size() > 0) {
                        str = ((String) arrayList.get(0)).trim();
                    }
                    Intent intent = new Intent("android.intent.action.CALL");
                    StringBuilder stringBuilder = new StringBuilder();
                    stringBuilder.append("tel:");
                    stringBuilder.append(str);
                    // Uri.encode escapes the number before it is placed after "tel:".
                    intent.setData(Uri.parse(String.format("tel:%s", Uri.encode(str))));
                    // On an e-mail row this button shows an e-mail icon: it writes the e-mail the row holds instead
                    if ("EMAIL".equals(reminderRecord.getCategory())) {
                        // The placeholder token is removed first so empty fields become "". copyOf
                        // pads to five entries with null, so fields missing from the input reach
                        // the intent as null. fields[0] always exists because split returns at
                        // least one element.
                        String[] fields = Arrays.copyOf(reminderRecord.getInput().replace("{MERNHPDHCS}", "").split("<SCHDPHNREM>"), 5);
                        intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:")).putExtra(Intent.EXTRA_EMAIL, fields[0].split(","))
                                .putExtra(Intent.EXTRA_CC, fields[1] == null ? null : fields[1].split(","))
                                .putExtra(Intent.EXTRA_BCC, fields[2] == null ? null : fields[2].split(","))
                                .putExtra(Intent.EXTRA_SUBJECT, fields[3]).putExtra(Intent.EXTRA_TEXT, fields[4]);
                    }
                    // Without an app for the intent, only a short toast is shown.
                    try {
                        ViewStyler.appContext.startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        Toast.makeText(ViewStyler.appContext, "No app found for this action", Toast.LENGTH_SHORT).show();
                    }
                } else {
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
                    ViewStyler.alertDialog = builder.show();
                    TextView titleView = (TextView) ViewStyler.alertDialog.findViewById(R.id.alertTitle);
                    titleView.setTextColor(ContextCompat.getColor(ViewStyler.appContext, R.color.colorOffWhite));
                    titleView.setTextSize(2, 20.0f);
                    ViewStyler.applyBoldFonts(ViewStyler.appContext, titleView);
                    AlarmScheduler.setBackground((LinearLayout) ViewStyler.alertDialog.findViewById(R.id.title_template), ContextCompat.getDrawable(ViewStyler.appContext, R.drawable.alert_dialog_title_background_purchase_pro_ver));
                    TextView textView = (TextView) ViewStyler.alertDialog.findViewById(android.R.id.message);
                    textView.setTextColor(ContextCompat.getColor(ViewStyler.appContext, R.color.colorPurchaseDialogtext));
                    ViewStyler.applyBoldFonts(ViewStyler.appContext, textView);
                    ViewStyler.alertDialog.getWindow().setBackgroundDrawableResource(R.drawable.alert_dialog_email_background);
                    // getButton(-1) and (-2) are BUTTON_POSITIVE and BUTTON_NEGATIVE. Text-size
                    // unit 2 is COMPLEX_UNIT_SP.
                    Button positiveButton = ViewStyler.alertDialog.getButton(-1);
                    Button negativeButton = ViewStyler.alertDialog.getButton(-2);
                    negativeButton.setTextColor(ContextCompat.getColor(ViewStyler.appContext, R.color.colorOffWhite));
                    positiveButton.setTextColor(ContextCompat.getColor(ViewStyler.appContext, R.color.colorOffWhite));
                    negativeButton.setTextSize(2, 13.0f);
                    positiveButton.setTextSize(2, 13.0f);
                    ContextCompat.getDrawable(ViewStyler.appContext, R.drawable.alert_dialog_bg_buttons);
                    AlarmScheduler.setBackground(positiveButton, ContextCompat.getDrawable(ViewStyler.appContext, R.drawable.alert_dialog_bg_positive_button_purchase_pro_ver));
                    // The same 18 × xdpi / 160 padding as the purchase dialog in the switch
                    // listener.
                    int round = Math.round((ViewStyler.appContext.getResources().getDisplayMetrics().xdpi / 160.0f) * 18.0f);
                    positiveButton.setPadding(round, 0, round, 0);
                    AlarmScheduler.setBackground(negativeButton, ContextCompat.getDrawable(ViewStyler.appContext, R.drawable.alert_dialog_bg_negative_button_purchase_pro_ver));
                    TextView[] buttonArr = new TextView[]{positiveButton, negativeButton};
                    ViewStyler.applyBoldFonts(ViewStyler.appContext, buttonArr);
                }
                i = 0;
            } else {
                i = 1;
            }
            if (i != 0) {
                // Only the overflow button reaches this branch, because the other image button
                // carries the "call" tag. Each press builds a new 370-pixel-wide popup anchored
                // under that button.
                if (view instanceof ImageButton) {
                    View popupView = LayoutInflater.from(this.context).inflate(R.layout.pop_up_window_alarm, null);
                    ViewStyler.popupWindow = new PopupWindow(popupView, 370, -2, true);
                    ViewStyler.popupWindow.setBackgroundDrawable(new ColorDrawable());
                    ViewStyler.popupWindow.setOutsideTouchable(true);
                    ViewStyler.popupWindow.showAsDropDown(this.overflowButton, 0, 0);
                    ViewStyler.confirmDismissed = true;
                    ViewStyler.button5 = (Button) popupView.findViewById(R.id.button_pop_up_item_duplicate);
                    ViewStyler.button5.setTag("duplicate");
                    // Records the touch point for the duplicate editor and clicks on release,
                    // consuming all events itself.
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
                    ViewStyler.button5.setOnClickListener(this);
                    ViewStyler.advancedOptionsLayout = (LinearLayout) popupView.findViewById(R.id.linearLayout_pop_up_item_post_skip_next);
                    ViewStyler.addButton = (Button) popupView.findViewById(R.id.button_pop_up_item_skip_next);
                    ViewStyler.addButton.setTag("skip_next");
                    ViewStyler.cancelButton = (Button) popupView.findViewById(R.id.button_helpSkipNext);
                    ViewStyler.cancelButton.setTag("help_skipNext");
                    ViewStyler.addButton.setOnClickListener(this);
                    ViewStyler.cancelButton.setOnClickListener(this);
                    // The skip-next row is hidden for one-time, stopped and vacation reminders.
                    // Final notes show only for stopped ones (status 1). Time-announce and
                    // speaking reminders hide duplicate, skip and notes, and every-Nth-weekday
                    // ones hide duplicate and notes. 8 is GONE and 0 is VISIBLE.
                    ReminderRecord reminderRecord2 = ViewStyler.alarmResults.get(getAdapterPosition());
                    if (reminderRecord2.getRepeatType() != null) {
                        if ("Manual".equals(reminderRecord2.getRepeatType()) && reminderRecord2.getManualCounter() != 0) {
                            reminderRecord2.getManualCounter();
                        }
                    } else {
                        ViewStyler.advancedOptionsLayout.setVisibility(8);
                    }
                    if (reminderRecord2.getStatus() == 1 || reminderRecord2.getDismissedVacationMode() == 1) {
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
                    if (reminderRecord2.getStatus() == 1) {
                        ViewStyler.buttonLayout.setVisibility(0);
                    } else {
                        ViewStyler.buttonLayout.setVisibility(8);
                    }
                    if (reminderRecord2.getCategory() != null && "ANNOUNCE TIME".equals(reminderRecord2.getCategory())) {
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
                    if (reminderRecord2.getCategory() != null && "SPEAKING ALARM".equals(reminderRecord2.getCategory())) {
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
                    if ("EveryNthWeekday".equals(reminderRecord2.getRepeatType())) {
                        if (ViewStyler.button5 != null) {
                            ViewStyler.button5.setVisibility(8);
                        }
                        if (ViewStyler.buttonLayout != null) {
                            ViewStyler.buttonLayout.setVisibility(8);
                        }
                    }
                    TextView[] popupButtons = new TextView[]{ViewStyler.button5, ViewStyler.addButton, ViewStyler.button3, ViewStyler.deleteButton};
                    ViewStyler.applyBoldFonts(this.context, popupButtons);
                } else if ("duplicate".equals(view.getTag())) {
                    // Duplicate is refused with the purchase dialog when the active-reminder check
                    // fails. Otherwise the editor opens with "duplicate", which passes no id.
                    if (!MainActivity.shouldShowReminderPrompt(this.context)) {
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
                        AlarmScheduler.setBackground((LinearLayout) dialog.findViewById(R.id.title_template), ContextCompat.getDrawable(this.context, R.drawable.alert_dialog_title_background_purchase_pro_ver));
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
                        AlarmScheduler.setBackground(positiveButton, ContextCompat.getDrawable(this.context, R.drawable.alert_dialog_bg_positive_button_purchase_pro_ver));
                        int round2 = Math.round((this.context.getResources().getDisplayMetrics().xdpi / 160.0f) * 18.0f);
                        positiveButton.setPadding(round2, 0, round2, 0);
                        AlarmScheduler.setBackground(negativeButton, ContextCompat.getDrawable(this.context, R.drawable.alert_dialog_bg_negative_button_purchase_pro_ver));
                        TextView[] buttonArr2 = new TextView[]{positiveButton, negativeButton};
                        ViewStyler.applyBoldFonts(this.context, buttonArr2);
                    } else {
                        ViewStyler.popupWindow.dismiss();
                        ViewStyler.showAlarmEditor(ViewStyler.alarmResults.get(getAdapterPosition()), ViewStyler.appContext, "duplicate", ViewStyler.touchX, ViewStyler.touchY);
                    }
                } else if ("skip_next".equals(view.getTag())) {
                    // The popup is dismissed first. Only repeating reminders that are neither
                    // stopped nor in vacation mode are advanced, and a failed feature check shows
                    // the purchase dialog.
                    ViewStyler.popupWindow.dismiss();
                    if (AlarmTriggeredActivity.canUseFeature(ViewStyler.appContext, 4)) {
                        ReminderRecord reminderRecord4 = ViewStyler.alarmResults.get(getAdapterPosition());
                        Calendar.getInstance();
                        if (reminderRecord4.getRepeatType() != null && reminderRecord4.getStatus() != 1 && reminderRecord4.getDismissedVacationMode() != 1) {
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
                        AlarmScheduler.setBackground((LinearLayout) ViewStyler.alertDialog.findViewById(R.id.title_template), ContextCompat.getDrawable(this.context, R.drawable.alert_dialog_title_background_purchase_pro_ver));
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
                        AlarmScheduler.setBackground(positiveButton, ContextCompat.getDrawable(this.context, R.drawable.alert_dialog_bg_positive_button_purchase_pro_ver));
                        int round3 = Math.round((this.context.getResources().getDisplayMetrics().xdpi / 160.0f) * 18.0f);
                        positiveButton.setPadding(round3, 0, round3, 0);
                        AlarmScheduler.setBackground(negativeButton, ContextCompat.getDrawable(this.context, R.drawable.alert_dialog_bg_negative_button_purchase_pro_ver));
                        TextView[] buttonArr3 = new TextView[]{positiveButton, negativeButton};
                        ViewStyler.applyBoldFonts(this.context, buttonArr3);
                    }
                } else if ("help_skipNext".equals(view.getTag())) {
                    // Help text for skip next. The flag stays true until CLOSE, so the host can
                    // check and dismiss the dialog.
                    ViewStyler.deleteDialogOpen = true;
                    AlertDialog.Builder builder4 = new AlertDialog.Builder(this.context, R.style.MaterialThemeAlertDialog);
                    builder4.setTitle("Skip next alarm").setMessage("Skip next occurence of a repeating alarm.\n\neg: You have set up an alarm, repeating on Mon/Wed/Fri of every week.\nIf you press this button on Tue, alarm on Wed will be skipped & next alarm will be set for Friday.").setCancelable(false).setPositiveButton("CLOSE", new DialogInterface.OnClickListener() {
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
                    AlarmScheduler.setBackground((LinearLayout) ViewStyler.deleteAlarmDialog.findViewById(R.id.title_template), ContextCompat.getDrawable(this.context, R.drawable.alert_dialog_device_instructions_title_background));
                    TextView textView4 = (TextView) ViewStyler.deleteAlarmDialog.findViewById(android.R.id.message);
                    textView4.setTextColor(ContextCompat.getColor(this.context, R.color.color_alert_dialog_text));
                    ViewStyler.applyBoldFonts(this.context, textView4);
                    ViewStyler.deleteAlarmDialog.getWindow().setBackgroundDrawableResource(R.drawable.alert_dialog_background);
                    ViewStyler.deleteAlarmDialog.getButton(-1).setTextColor(ContextCompat.getColor(this.context, R.color.color_alert_dialog_close_button_color_on_light));
                    Button closeButton = ViewStyler.deleteAlarmDialog.getButton(-1);
                    ViewStyler.applyBoldFonts(this.context, closeButton);
                } else if ("delete".equals(view.getTag())) {
                    ViewStyler.popupWindow.dismiss();
                    ViewStyler.deleteDialogShown = true;
                    // The position is captured now, because the dialog's buttons run later.
                    final int position = getAdapterPosition();
                    AlertDialog.Builder builder5 = new AlertDialog.Builder(this.context, R.style.MaterialThemeAlertDialog);
                    builder5.setTitle("Delete alarm").setMessage("This will permanently delete the alarm.\n\nAre you sure you want to proceed ?").setCancelable(false).setPositiveButton("OK", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            ViewStyler.deleteDialogShown = false;
                            // Request codes are read before the delete, since the deleted object
                            // can no longer be read. The host refreshes and onReload runs even
                            // when the position is out of range.
                            if (position < ViewStyler.alarmResults.size()) {
                                ViewStyler.alarmResults.get(position).getInput();
                                long timestamp = ViewStyler.alarmResults.get(position).getAddedTime();
                                int alarmRequestCode = AlarmScheduler.getAlarmRequestCode(timestamp, ViewStyler.realm);
                                int snoozeRequestCode = AlarmScheduler.getSnoozeRequestCode(timestamp, ViewStyler.realm);
                                ViewStyler.realm.beginTransaction();
                                ViewStyler.alarmResults.get(position).deleteFromRealm();
                                ViewStyler.realm.commitTransaction();
                                MainActivity.updateWidget(ReminderViewHolder.this.context, 0);
                                // Both the alarm and the snooze request codes are cancelled for the
                                // deleted record.
                                AlarmScheduler.cancelAlarm(ReminderViewHolder.this.context, alarmRequestCode);
                                AlarmScheduler.cancelAlarm(ReminderViewHolder.this.context, snoozeRequestCode);
                                ViewStyler.alarmController.refresh();
                            }
                            ViewStyler.actionCallback.onReload();
                        }
                    }).setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            ViewStyler.deleteDialogShown = false;
                            // Cancelling tells the host through SnoozeListener which row was
                            // involved.
                            ViewStyler.hostListenerB.onSnoozed(position);
                        }
                    });
                    ViewStyler.deleteDialog2 = builder5.show();
                    TextView titleView = (TextView) ViewStyler.deleteDialog2.findViewById(R.id.alertTitle);
                    titleView.setTextColor(ContextCompat.getColor(this.context, R.color.color_dialog_device_instructions_title_text));
                    titleView.setTextSize(2, 20.0f);
                    ViewStyler.applyBoldFonts(this.context, titleView);
                    AlarmScheduler.setBackground((LinearLayout) ViewStyler.deleteDialog2.findViewById(R.id.title_template), ContextCompat.getDrawable(this.context, R.drawable.alert_dialog_device_instructions_title_background));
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
                    // Opens the editor in final-notes mode with the record's id and the last
                    // recorded touch point.
                    ViewStyler.showAlarmEditor(ViewStyler.alarmResults.get(getAdapterPosition()), ViewStyler.appContext, "post_dismiss_notes", ViewStyler.touchX, ViewStyler.touchY);
                } else if ("help_postDismissNotes".equals(view.getTag())) {
                    // Help for final notes, tracked the same way as the skip-next help.
                    ViewStyler.helpPostDismissNotesShown = true;
                    AlertDialog.Builder builder6 = new AlertDialog.Builder(this.context, R.style.MaterialThemeAlertDialog);
                    builder6.setTitle("Final notes").setMessage("Once a task has been dismissed you can use this to add concluding notes to your dismissed task, providing you logs for future reference").setCancelable(false).setPositiveButton("CLOSE", new DialogInterface.OnClickListener() {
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
                    AlarmScheduler.setBackground((LinearLayout) ViewStyler.dialog2.findViewById(R.id.title_template), ContextCompat.getDrawable(this.context, R.drawable.alert_dialog_device_instructions_title_background));
                    TextView textView6 = (TextView) ViewStyler.dialog2.findViewById(android.R.id.message);
                    textView6.setTextColor(ContextCompat.getColor(this.context, R.color.color_alert_dialog_text));
                    ViewStyler.applyBoldFonts(this.context, textView6);
                    ViewStyler.dialog2.getWindow().setBackgroundDrawableResource(R.drawable.alert_dialog_background);
                    ViewStyler.dialog2.getButton(-1).setTextColor(ContextCompat.getColor(this.context, R.color.color_alert_dialog_close_button_color_on_light));
                    Button closeButton = ViewStyler.dialog2.getButton(-1);
                    ViewStyler.applyBoldFonts(this.context, closeButton);
                } else {
                    // Any other view, such as the row itself, follows the same restrictions as the
                    // container tap before opening the editor in update mode.
                    ReminderRecord reminderRecord5 = ViewStyler.alarmResults.get(getAdapterPosition());
                    if (reminderRecord5.getCategory() != null && "ANNOUNCE TIME".equals(reminderRecord5.getCategory())) {
                        Toast.makeText(this.context, "\"Update\" functionality is not available for \"Time announce\" alarms. Please create a fresh \"Time announce\" alarm.", 1).show();
                    } else if (reminderRecord5.getCategory() != null && "SPEAKING ALARM".equals(reminderRecord5.getCategory())) {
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
         * Pairs styled day text with its sort position. Collections.sort is stable, so entries
         * with equal positions keep their input order.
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
                if (this.position < spannableEntry.position) {
                    return -1;
                }
                return this.position > spannableEntry.position ? 1 : 0;
            }
        }

        /**
         * Same pairing for month names in showYearlyRecurrence, compared by position ascending.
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
         * Plain-text version used for weekday abbreviations, sorted ascending by position.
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
