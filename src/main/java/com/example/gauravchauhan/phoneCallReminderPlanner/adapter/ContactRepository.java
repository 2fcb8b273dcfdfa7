package com.example.gauravchauhan.phoneCallReminderPlanner.adapter;

/**
 * Called after a reminder is deleted from the list, so the host reloads its results.
 */
public interface ContactRepository {
    void onReload();
}
