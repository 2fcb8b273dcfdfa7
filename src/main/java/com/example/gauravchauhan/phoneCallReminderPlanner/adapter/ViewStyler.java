package com.example.gauravchauhan.phoneCallReminderPlanner.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import com.example.gauravchauhan.phoneCallReminderPlanner.Activity.MainActivity;
import com.example.gauravchauhan.phoneCallReminderPlanner.Application.MyApplication;
import com.example.gauravchauhan.phoneCallReminderPlanner.callback.ListLoadListener;
import com.example.gauravchauhan.phoneCallReminderPlanner.callback.ReminderSource;
import com.example.gauravchauhan.phoneCallReminderPlanner.callback.SnoozeListener;
import com.example.gauravchauhan.phoneCallReminderPlanner.callback.ToggleListener;
import com.example.gauravchauhan.phoneCallReminderPlanner.drawable.AlarmScheduler;
import com.example.gauravchauhan.phoneCallReminderPlanner.model.ReminderRecord;
import com.mobitronix.gauravchauhan.phoneCallReminderPlanner.free.R;

import io.realm.s;
import java.util.ArrayList;
import java.util.Calendar;

/**
 * Adapter rows: one row per alarm and then a single footer row. An empty list shows an empty-state
 * row plus the footer, or no rows at all when the loaded sort/filter list matches a fixed
 * sequence.
 */
public class ViewStyler extends RecyclerView.Adapter<RecyclerView.ViewHolder>  implements AlarmRowBinder{

    private RefreshCallback footerListener;
    public static class FooterViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        Context context;
        Button footerButton;
        RefreshCallback footerListener;

        public FooterViewHolder(@NonNull View itemView, RefreshCallback listener) {
            super(itemView);

            context = itemView.getContext();
            footerButton = (Button) itemView.findViewById(R.id.button_footer);
            // The footer button starts hidden. Whatever later shows it must do so on this holder.
            footerButton.setVisibility(View.GONE);

            applyRegularFont(context, footerButton);

            footerButton.setOnClickListener(this);
            footerListener = listener;
        }

        @Override
        public void onClick(View view) {
            // Assumes a non-null RefreshCallback was passed in; a null one throws on click.
            footerListener.onRefresh();
        }
    }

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
    private s<ReminderRecord> alarms;
    private EmptyTrigger emptyTrigger;
    private AlarmDaysCallback emptyStateListener;
    private  boolean hasSelection;
    private EmptyCallback helper4;
    private ContactRepository dataHelper;
    private  LayoutInflater inflater;
    private ArrayList<Integer> rowIndices = new ArrayList<>();
    private int selectedPosition = -1;
    private int anchorPosition = 0;

    private Context context;
    Calendar calendar;
    private io.realm.j realm2;
    private static ArrayList<Integer> selectedIds = new ArrayList<>();
    private AlertDialog deleteDialog;

    private static Button popupSecondButton;
    private static Button popupThirdButton;
    private static Button popupFourthButton;
    private static boolean deleteDialogOpen;
    private static AlertDialog deleteAlarmDialog;
    private static boolean confirmDialogOpen;
    private static AlertDialog confirmDialog;
    private static LinearLayout dialogLayout;
    private static Button dialogFirstButton;
    private static Button dialogSecondButton;
    private static boolean helpPostDismissNotesShown;
    private static AlertDialog dialog2;
    private static io.realm.j realm;
    private static Activity activity;
    private static ReminderSource alarmController;
    private static SnoozeListener hostListenerB;
    private static ContactRepository actionCallback;
    private static ListLoadListener listLoadListener;
    private static ToggleListener actionBarController;
    private static s<ReminderRecord> alarmResults;
    private static Context appContext;
    private static float touchX;
    private static float touchY;
    private static boolean actionPending;
    private static AlertDialog actionDialog;
    private static PopupWindow popupWindow;
    private static boolean confirmDismissed;
    private static Button popupFirstButton;
    private static LinearLayout popupLayout;

    /**
     * The context must be an Activity that implements ReminderSource, SnoozeListener,
     * ListLoadListener and ToggleListener, or the casts below throw ClassCastException. The static
     * fields are overwritten by every new instance, so the most recently built adapter's values
     * apply to all.
     */
    public ViewStyler(Context context, io.realm.j realm, RefreshCallback listener, EmptyTrigger emptyTrigger, AlarmDaysCallback emptyStateListener, ContactRepository dataHelper, EmptyCallback helper4, final s<ReminderRecord> alarms) {
        this.inflater = LayoutInflater.from(context);
        this.alarms = alarms;
        footerListener = listener;
        this.emptyTrigger = emptyTrigger;
        this.emptyStateListener = emptyStateListener;
        this.dataHelper = dataHelper;
        this.helper4 = helper4;
        realm2 = realm;
        this.context = context;
        alarmResults = alarms;
        appContext = context;
        ViewStyler.realm = realm;
        actionCallback = dataHelper;
        activity = (Activity) context;
        alarmController = (ReminderSource) activity;
        hostListenerB = (SnoozeListener) activity;
        listLoadListener = (ListLoadListener) activity;
        actionBarController = (ToggleListener) activity;

    }
    public void refresh() {
        notifyDataSetChanged();
    }

    public void setAlarms(final s<ReminderRecord> alarms) {
        this.alarms = alarms;
        alarmResults = alarms;
        // The sort/filter list is reloaded on every data swap. getItemCount only loads it when it
        // is still empty.
        rowIndices = MyApplication.loadSortFilter();
        notifyDataSetChanged();
    }

    public void clearSelection() {
        selectedIds.clear();
        refresh();
    }

    @Override
    public void onAlarmDismissed(int position) {
        showDeleteDialog(position);
    }

    private void showDeleteDialog(final int position) {

        // Stays true for as long as the delete dialog is open; isDeleting reports it.
        hasSelection = true;

        // Not cancelable, so only OK or Cancel can close the dialog, and each of them resets
        // hasSelection.
        final AlertDialog.Builder repeatDialogBuilder = new AlertDialog.Builder(context, R.style.MaterialThemeAlertDialog);
        repeatDialogBuilder
                .setTitle("Delete alarm")
                .setMessage("This will permanently delete the alarm.\n\nAre you sure you want to proceed ?")
                .setCancelable(false)
                .setPositiveButton("OK", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(final DialogInterface dialog, final int id) {

                        hasSelection = false;
                        alarms.a(position).delete();
                        long alarmId = alarms.a(position).getId();
                        int alarmNoti = AlarmScheduler.getAlarmRequestCode(alarmId, realm2);
                        int alarmSnooze = AlarmScheduler.getSnoozeRequestCode(alarmId, realm2);
                        // Alarm id based request code needed to cancel correct alarm

                        // Event needs to be within list if the method is to be called
                        if (position < alarms.size()) {

                            // Delete the item inside a realm transaction.
                            realm2.b();
                            alarms.a(position).markDeleted();
                            realm2.c();
                            MainActivity.updateWidget(context, 0);
                            AlarmScheduler.cancelAlarm(context, alarmNoti);
                            AlarmScheduler.cancelAlarm(context, alarmSnooze);
                            notifyDataSetChanged();
                        }

                        // notify app data has changed
                        notifyRefresh();
                    }
                })
                .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(final DialogInterface dialog, final int id) {

                        hasSelection = false;
                        // Rebinds the row at this position so it is drawn again after the delete
                        // is declined.
                        notifyItemChanged(position);
                    }
                });

        // Styling happens after show(), because the dialog's title, message and button views are
        // only available once it has been shown.
        deleteDialog =  repeatDialogBuilder.show();

        TextView msgTitle = (TextView) deleteDialog.findViewById(R.id.alertTitle);
        msgTitle.setTextColor(ContextCompat.getColor(context, R.color.color_dialog_device_instructions_title_text));
        msgTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        applyBoldFonts(context, msgTitle);

        LinearLayout alertTitle = (LinearLayout) deleteDialog.findViewById(R.id.title_template);
        AlarmScheduler.setTitleBackground(alertTitle, ContextCompat.getDrawable(context, R.drawable.alert_dialog_device_instructions_title_background));

        TextView msgBody = (TextView) deleteDialog.findViewById(android.R.id.message);
        msgBody.setTextColor(ContextCompat.getColor(context, R.color.colorOffWhite));
        applyBoldFonts(context, msgBody);

        deleteDialog.getWindow().setBackgroundDrawableResource(R.drawable.alert_dialog_delete_alarm_background);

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
        return hasSelection;
    }

    public void stopDeleting() {

        hasSelection = false;
    }

    public void dismissDeleteDialog() {

        // Only valid after showDeleteDialog has run at least once; otherwise deleteDialog is null.
        deleteDialog.dismiss();
    }

    public boolean hasFooter() {
        return confirmDismissed;
    }

    public void resetConfirmDismissed() {
        confirmDismissed = false;
    }

    public void dismissPopup() {
        // Requires popupWindow to have been created first; otherwise it is null.
        popupWindow.dismiss();
    }

    public boolean isRepeatDialogOpen() {
        return deleteDialogOpen;
    }

    public void resetRepeatDialog() {
        deleteDialogOpen = false;
    }

    public void dismissAlarmDialog() {
        // Requires deleteAlarmDialog to have been assigned first; otherwise it is null.
        deleteAlarmDialog.dismiss();
    }

    public boolean isSnoozeDialogOpen() {
        return helpPostDismissNotesShown;
    }

    public void resetSnoozeDialog() {
        helpPostDismissNotesShown = false;
    }

    public void dismissSnoozeDialog() {
        // Requires dialog2 to have been assigned first; otherwise it is null.
        dialog2.dismiss();
    }

    private void notifyRefresh() {
        // Reloads data through the ContactRepository passed to the constructor, after both the
        // delete path and the out-of-range path.
        dataHelper.reload();
    }

    public void updateEmptyState(s<ReminderRecord> alarms) {

        if (alarms.isEmpty()) {
            // onEmptyState fires only for an empty list whose sort/filter entries at indexes 0, 1,
            // 2, 3 and 5 do not all match this sequence. Index 4 is never checked, and the list
            // needs at least six entries or get throws.
            if (rowIndices.get(0) == 4 && rowIndices.get(1) == 8 && rowIndices.get(2) == 11 && rowIndices.get(3) == 17 && rowIndices.get(5) == 15) {}else { emptyStateListener.onEmptyState();} // There is no data set empty layout
        }
    }

    @Override
    public long getItemId(int position) {
        // Only alarm rows have a stable id. Footer and empty-state positions fall back to the
        // default id.
        if (position < alarms.size()) {
            return alarms.a(position).getId();
        } else {
            return super.getItemId(position);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // With data, positions 0 to size-1 are alarms and position size is the footer. For 3
        // alarms, positions 0 to 2 are ZERO and position 3 is ONE.
        if (alarms.isEmpty() == false) {

            if (position < alarms.size()) {
                return ZERO;
            } else {
                return ONE;
            }
        }else {
            // With no data, position 0 is the empty-state row and every later position is the
            // footer, unless the sort/filter sequence matches.
            if (rowIndices.get(0) == 4 && rowIndices.get(1) == 8 && rowIndices.get(2) == 11 && rowIndices.get(3) == 17 && rowIndices.get(5) == 15) {return ZERO;} else {
                if (position == 0) {
                    return TWO;
                }else {return ONE;}
            }
        }
    }

    @Override
    public  int getItemCount() {
        // Loads the sort/filter list on first use, because getItemViewType and updateEmptyState
        // index into it directly.
        if (rowIndices.size() == 0) {rowIndices = MyApplication.loadSortFilter();}
        if (alarms.isEmpty() == false) {

            // The +1 is the footer. For example, 5 alarms give 6 rows.
            return alarms.size() + 1;

        } else {
            // Either no rows at all, or two rows: the empty-state view at 0 and the footer at 1.
            // This must stay consistent with getItemViewType.
            if (rowIndices.get(0) == 4 && rowIndices.get(1) == 8 && rowIndices.get(2) == 11 && rowIndices.get(3) == 17 && rowIndices.get(5) == 15) {return 0;} else {return 2;}
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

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
     * View types: ZERO is an alarm row, ONE is the footer and TWO is the empty-state row.
     * onCreateViewHolder treats any value other than ZERO or ONE as the empty-state row.
     */
    private static final int ZERO = 0;
    private static final int ONE = 1;
    private static final int TWO = 2;

}
