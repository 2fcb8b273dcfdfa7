package com.example.gauravchauhan.phoneCallReminderPlanner.adapter;

/**
 * Declares no methods; the adapter only holds it.
 */
public interface EmptyTrigger {

}
