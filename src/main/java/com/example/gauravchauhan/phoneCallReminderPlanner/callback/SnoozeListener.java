/*
 * Single-method callback that receives a snooze length as an int of minutes.
 */
package com.example.gauravchauhan.phoneCallReminderPlanner.callback;

public interface SnoozeListener {
    void onSnoozed(int minutes);
}
