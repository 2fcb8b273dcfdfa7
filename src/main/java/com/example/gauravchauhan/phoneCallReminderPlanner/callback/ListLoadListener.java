/*
 * Single-method callback that passes a total and a list of strings together.
 */
package com.example.gauravchauhan.phoneCallReminderPlanner.callback;

import java.util.ArrayList;

public interface ListLoadListener {
    void onListLoaded(int total, ArrayList<String> items);
}
