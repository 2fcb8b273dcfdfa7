/*
 * Single-method callback that receives the new checked state as one boolean.
 */
package com.example.gauravchauhan.phoneCallReminderPlanner.callback;

public interface ToggleListener {
    void onToggled(boolean checked);
}
