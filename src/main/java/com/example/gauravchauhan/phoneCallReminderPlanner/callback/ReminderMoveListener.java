/*
 * Callback that delivers a moved reminder's full state as 47 positional arguments, in the same
 * order as the change and copy callbacks.
 */
package com.example.gauravchauhan.phoneCallReminderPlanner.callback;

import java.util.ArrayList;

public interface ReminderMoveListener {
    /**
     * Runs of same-typed ints such as endDay, endMonth and endYear mean an order mismatch with the
     * caller compiles silently.
     */
    void onReminderMoved(long reminderId, String contactName, String phoneNumber, int startHour, int startMinute, int day, int month, int year, int repeatType, int repeatInterval, int weekdayMask, int snoozeMinutes,
                         String message, int messageType, boolean sendMessage, ArrayList<String> messageRecipients, boolean vibrate, boolean silent, int endHour, int endMinute,
                         int endDay, int endMonth, int endYear, int ringtoneIndex, int volume, String ringtoneUri, String category, int colorIndex, String location, int iconIndex,
                         boolean archived, ArrayList<String> tags, int reminderCount, boolean repeating, int leadMinutes, boolean autoCall, boolean speakName, boolean flashLight,
                         int priority, boolean completed, int callCount, int missedCount, int delayMinutes, int sortOrder, boolean active, int retryCount, boolean enabled);
}
