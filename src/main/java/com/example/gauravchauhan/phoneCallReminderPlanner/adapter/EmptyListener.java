package com.example.gauravchauhan.phoneCallReminderPlanner.adapter;

/**
 * Declares no methods; MainActivity only holds one.
 */
public interface EmptyListener {

}
