/*
 * Extends RecyclerView so that placeholder views follow the adapter's item count. setAdapter moves
 * one data observer from the old adapter to the new one. Each reset, insert, removal or range
 * change that the observer hears calls updateEmptyState. That method hides the view at index 1 and
 * shows the view at index 2 only while the adapter is empty. setPlaceholderViews must be given at
 * least three views, and nothing is toggled until it has been called.
 */
package com.example.gauravchauhan.phoneCallReminderPlanner.Widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import io.realm.Realm;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class AlarmPlusRecyclerView extends RecyclerView {

    /**
     * Starts as an empty list, so updateEmptyState does nothing before setPlaceholderViews runs.
     * The view at index 0 is never touched by this class.
     */
    private List<View> itemViews = Collections.emptyList();
    private RecyclerView.AdapterDataObserver adapterObserver = new RecyclerView.AdapterDataObserver() {
        @Override public void onChanged() { // the empty placeholder is shown when the adapter has no items
            Log.d("Rreached : " , "RView path a");
            updateEmptyState();
        }

        @Override public void onItemRangeRemoved(int positionStart, int itemCount) {
            Log.d("Rreached : " , "RView path b");
            updateEmptyState();
        }

        @Override public void onItemRangeInserted(int positionStart, int itemCount) {
            updateEmptyState();
        }

        @Override public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
            Log.d("Rreached : " , "RView path c");
            updateEmptyState();
        }
    };

    public AlarmPlusRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Acts only when an adapter and the placeholder list are both present. With fewer than three
     * placeholders, get(2) throws IndexOutOfBoundsException.
     */
    private void updateEmptyState() {

        Realm.getDefaultInstance().close();

        if (getAdapter() != null && !itemViews.isEmpty()) {

            if (getAdapter().getItemCount() == 0 ) {
                Log.d("Rreached : " , "RView path 1");
                itemViews.get(2).setVisibility(View.VISIBLE);
            } else {
                Log.d("Rreached : " , "RView path 2");
                itemViews.get(2).setVisibility(View.GONE);
            }

            // Once the guard passes, index 1 is hidden on every call, whatever the item count.
            itemViews.get(1).setVisibility(View.GONE);
        }
    }

    @Override
    public void setAdapter(RecyclerView.Adapter adapter) {
        // The old adapter is unhooked before super.setAdapter replaces it, so its later changes no
        // longer reach this view.
        RecyclerView.Adapter oldAdapter = getAdapter();
        if (oldAdapter != null) {
            oldAdapter.unregisterAdapterDataObserver(adapterObserver);
        }
        super.setAdapter(adapter);
        if (adapter != null) {
            adapter.registerAdapterDataObserver(adapterObserver);
        }
        // Runs the check at once so the placeholders match the new adapter without waiting for a
        // data change. With a null adapter the guard skips the work.
        adapterObserver.onChanged();
    }

    public void setPlaceholderViews(View... placeholderViews) {
        // If this is called after setAdapter, the placeholders are updated only at the next
        // adapter event.
        this.itemViews = Arrays.asList(placeholderViews);
    }
}
