/*
 * Empty marker interface: implementing it adds a type tag and no methods.
 */
package com.example.gauravchauhan.phoneCallReminderPlanner.callback;

public interface Selectable {

}
