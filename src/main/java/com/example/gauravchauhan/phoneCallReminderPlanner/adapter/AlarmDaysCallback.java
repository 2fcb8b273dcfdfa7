package com.example.gauravchauhan.phoneCallReminderPlanner.adapter;

/**
 * Called when the list is empty under a filter other than the default one.
 */
public interface AlarmDaysCallback {
    void onResetFilters();
}
