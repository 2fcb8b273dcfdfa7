package com.example.gauravchauhan.phoneCallReminderPlanner.adapter;

/**
 * Row actions the list adapter takes from outside; a swipe on a row calls onAlarmDismissed.
 */
public interface AlarmRowBinder {
    void onAlarmDismissed(int position);
}
