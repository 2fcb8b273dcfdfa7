/*
 * Single-method callback whose onDismissed hook takes no data and returns nothing.
 */
package com.example.gauravchauhan.phoneCallReminderPlanner.callback;

public interface DismissListener {
    void onDismissed();
}
