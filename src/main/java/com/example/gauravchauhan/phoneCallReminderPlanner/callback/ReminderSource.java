/*
 * Single-method interface whose refresh call takes no arguments and returns nothing.
 */
package com.example.gauravchauhan.phoneCallReminderPlanner.callback;

public interface ReminderSource {
    void refresh();
}
