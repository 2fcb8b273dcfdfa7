/*
 * Turns a horizontal swipe on a reminder row into a call to the adapter's dismissal handler, with
 * dragging switched off. Swipe directions are decided per holder, so only reminder holders can
 * start a swipe.
 */
package com.example.gauravchauhan.phoneCallReminderPlanner.styling;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.example.gauravchauhan.phoneCallReminderPlanner.adapter.ViewStyler;

/**
 * A reminder row swiped left or right goes to the adapter's delete dialog; the footer and the
 * empty-state row do not swipe.
 */
public class SwipeToDeleteCallback extends ItemTouchHelper.SimpleCallback {

    private final ViewStyler adapter;

    public SwipeToDeleteCallback(ViewStyler adapter) {
        // No drag directions, so ItemTouchHelper never starts a drag and onMove is not reached
        // through one; LEFT and RIGHT are the default swipe directions.
        super(0, ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT);
        this.adapter = adapter;
    }

    @Override
    public int getSwipeDirs(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // Returning 0 here overrides the constructor's LEFT|RIGHT for this holder only, so
        // ItemTouchHelper never begins a swipe on it.
        if (!(viewHolder instanceof ViewStyler.ReminderViewHolder)) {
            return 0;
        }
        return super.getSwipeDirs(recyclerView, viewHolder);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        return false;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        // The direction is ignored, so left and right swipes act the same; the position is read at
        // the moment the swipe completes.
        adapter.onAlarmDismissed(viewHolder.getAdapterPosition());
    }
}
