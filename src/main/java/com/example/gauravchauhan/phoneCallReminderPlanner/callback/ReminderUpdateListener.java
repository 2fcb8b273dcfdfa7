/*
 * Callback that delivers an updated reminder's state as 46 positional arguments. It has message,
 * messageType and sendMessage, but no messageRecipients list, so its argument order differs from
 * the change, copy and move callbacks.
 */
package com.example.gauravchauhan.phoneCallReminderPlanner.callback;

import java.util.ArrayList;

public interface ReminderUpdateListener {
    /**
     * Because no recipients list comes before vibrate, every parameter after sendMessage sits one
     * slot earlier than in ReminderChangeListener; realign when reusing call code.
     */
    void onReminderUpdated(long reminderId, String contactName, String phoneNumber, int startHour, int startMinute, int day, int month, int year, int repeatType, int repeatInterval, int weekdayMask, int snoozeMinutes,
                           String message, int messageType, boolean sendMessage, boolean vibrate, boolean silent, int endHour, int endMinute, int endDay, int endMonth, int endYear,
                           int ringtoneIndex, int volume, String ringtoneUri, String category, int colorIndex, String location, int iconIndex, boolean archived, ArrayList<String> tags,
                           int reminderCount, boolean repeating, int leadMinutes, boolean autoCall, boolean speakName, boolean flashLight, int priority, boolean completed, int callCount,
                           int missedCount, int delayMinutes, int sortOrder, boolean active, int retryCount, boolean enabled);
}
