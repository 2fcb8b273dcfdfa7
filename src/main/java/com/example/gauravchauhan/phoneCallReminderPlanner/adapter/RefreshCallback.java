package com.example.gauravchauhan.phoneCallReminderPlanner.adapter;

/**
 * Called when the list's footer button is tapped.
 */
public interface RefreshCallback {
    void onRefresh();
}
