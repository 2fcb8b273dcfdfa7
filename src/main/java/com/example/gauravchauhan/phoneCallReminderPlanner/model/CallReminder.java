/*
 * Serializable value object holding 65 reminder fields, filled by copying the getters of a
 * ReminderRecord in one fixed mapping. The mapping constructor is the only code shown that assigns
 * fields. The no-argument constructor leaves them at Java defaults, and with getters and no
 * setters, a built instance keeps the values it was given. Field names often differ from the
 * record accessors that feed them, so the constructor, not the names, shows what each field holds.
 * The tags, slots, flags and trailing timestamps come mostly from the record's numbered spare
 * fields.
 */
package com.example.gauravchauhan.phoneCallReminderPlanner.model;

import java.io.Serializable;

/**
 * Uses Java's default serialization with a computed version id, so adding, removing or retyping
 * any field changes the serial form, and instances stored earlier then fail to deserialize.
 */
public class CallReminder implements Serializable {
    /**
     * Fields are declared in the order the constructor fills them; none is final, and no shown
     * code other than the constructor writes them.
     */
    private String title;
    /**
     * id holds the record's added-time value rather than a separate key.
     */
    private long id;
    private long startTime;
    private int startHour;
    private int startMinute;
    private int year;
    private int month;
    private String phoneNumber;
    private int day;
    private String contactName;
    private int repeatInterval;
    private boolean enabled;
    private int snoozeMinutes;
    private boolean vibrate;
    private boolean silent;
    private int priority;
    private boolean repeating;
    private int ringtoneIndex;
    private int volume;
    private int colorIndex;
    private int iconIndex;
    private boolean archived;
    private int sortOrder;
    private boolean completed;
    private String notes;
    private String category;
    private String location;
    private String ringtoneUri;
    private int weekdayMask;
    private int endHour;
    private int endMinute;
    private int reminderCount;
    private int leadMinutes;
    private int delayMinutes;
    private long lastCalledTime;
    private int callCount;
    private int missedCount;
    private boolean active;
    /**
     * The six doubles are copied from the record's spare fields 1 through 6, with no range check.
     */
    private double latitude;
    private double longitude;
    private double radius;
    private double score;
    private double rate;
    private double ratio;
    /**
     * tagOne comes from getInputNotesPassed; the other three tags and both extras come from spare
     * fields 8 to 12.
     */
    private String tagOne;
    private String tagTwo;
    private String tagThree;
    private String tagFour;
    private String extraOne;
    private String extraTwo;
    /**
     * Slots one to four take the sort bounds and the two silent-mode levels; slots five and six
     * take spare fields 17 and 18.
     */
    private int slotOne;
    private int slotTwo;
    private int slotThree;
    private int slotFour;
    private int slotFive;
    private int slotSix;
    /**
     * flagOne and flagTwo take the silent-mode switches; flags three to six take spare fields 21
     * to 24.
     */
    private boolean flagOne;
    private boolean flagTwo;
    private boolean flagThree;
    private boolean flagFour;
    private boolean flagFive;
    private boolean flagSix;
    /**
     * The three trailing longs take spare fields 25, 26 and 27 in that order.
     */
    private long createdAt;
    private long updatedAt;
    private long deletedAt;

    /**
     * Leaves every field at its default: null strings, zero numbers and false booleans, which the
     * getters then return unchanged.
     */
    public CallReminder() {
    }

    /**
     * Throws NullPointerException at the first getter call if reminderEntity is null. Primitives
     * are copied and strings are immutable, so later changes to the record never reach this
     * object.
     */
    public CallReminder(ReminderRecord reminderEntity) {
        // Field n holds ReminderRecord's column n, the order its 65-argument constructor takes back.
        this.title = reminderEntity.getInput();
        // Because id comes straight from the added time, two records with the same added time
        // produce equal ids.
        this.id = reminderEntity.getAddedTime();
        this.startTime = reminderEntity.getDateScheduled();
        // startHour and startMinute take the status and dismissed-vacation-mode values as given;
        // nothing derives them from startTime or checks that they agree with it.
        this.startHour = reminderEntity.getStatus();
        this.startMinute = reminderEntity.getDismissedVacationMode();
        // year, month and day come from alarm-missed, ringtone-type and criticality with no range
        // check, so any int, negative included, passes through.
        this.year = reminderEntity.getAlarmMissed();
        this.month = reminderEntity.getRingtoneType();
        // phoneNumber takes the record's ringtone URI and contactName takes its category, nulls
        // included.
        this.phoneNumber = reminderEntity.getRingtoneUri();
        this.day = reminderEntity.getCriticality();
        this.contactName = reminderEntity.getCategory();
        this.repeatInterval = reminderEntity.getMaxVolume();
        this.enabled = reminderEntity.isMaxVolumeSwitch();
        this.snoozeMinutes = reminderEntity.getSnoozeLevel();
        this.vibrate = reminderEntity.isSnoozeEnabled();
        this.silent = reminderEntity.isVibrateEnabled();
        this.priority = reminderEntity.getCrescendoLevel();
        this.repeating = reminderEntity.isCrescendoEnabled();
        this.ringtoneIndex = reminderEntity.getUnattendedAlarmsType();
        this.volume = reminderEntity.getAutoSnoozeLevel();
        this.colorIndex = reminderEntity.getAutoDismissLevel();
        this.iconIndex = reminderEntity.getPreAlertLevel();
        this.archived = reminderEntity.isPreAlertSwitch();
        this.sortOrder = reminderEntity.getConflictingAlarmsLevel();
        this.completed = reminderEntity.isConflictAlertSwitch();
        // The repeat-type, days-of-week, days-of-month and months-of-year strings land in notes,
        // category, location and ringtoneUri, in that order.
        this.notes = reminderEntity.getRepeatType();
        this.category = reminderEntity.getDaysOfWeek();
        this.location = reminderEntity.getDaysOfMonth();
        this.ringtoneUri = reminderEntity.getMonthsOfYear();
        this.weekdayMask = reminderEntity.getOriginalDayOfMonth();
        this.endHour = reminderEntity.getDayOfWeekReminder();
        this.endMinute = reminderEntity.getMonthOfYearReminder();
        this.reminderCount = reminderEntity.getRepeatingAlarmType();
        this.leadMinutes = reminderEntity.getManualCounter();
        this.delayMinutes = reminderEntity.getManualCounterUnit();
        // lastCalledTime takes the record's until-date long as it stands.
        this.lastCalledTime = reminderEntity.getUntilDate();
        this.callCount = reminderEntity.getAlarmCode();
        this.missedCount = reminderEntity.getNotificationCode();
        this.active = reminderEntity.isVoiceSummary();
        this.latitude = reminderEntity.getSpareField1();
        this.longitude = reminderEntity.getSpareField2();
        this.radius = reminderEntity.getSpareField3();
        this.score = reminderEntity.getSpareField4();
        this.rate = reminderEntity.getSpareField5();
        this.ratio = reminderEntity.getSpareField6();
        this.tagOne = reminderEntity.getInputNotesPassed();
        this.tagTwo = reminderEntity.getSpareField8();
        this.tagThree = reminderEntity.getSpareField9();
        this.tagFour = reminderEntity.getSpareField10();
        this.extraOne = reminderEntity.getSpareField11();
        this.extraTwo = reminderEntity.getSpareField12();
        this.slotOne = reminderEntity.getSortBoundStart();
        this.slotTwo = reminderEntity.getSortBoundEnd();
        this.slotThree = reminderEntity.getSilentModeSnoozeAfterLevel();
        this.slotFour = reminderEntity.getSilentModeRingAgainLevel();
        this.slotFive = reminderEntity.getSpareField17();
        this.slotSix = reminderEntity.getSpareField18();
        this.flagOne = reminderEntity.isSilentMode();
        this.flagTwo = reminderEntity.isSilentModeVibrate();
        this.flagThree = reminderEntity.isSpareField21();
        this.flagFour = reminderEntity.isSpareField22();
        this.flagFive = reminderEntity.isSpareField23();
        this.flagSix = reminderEntity.isSpareField24();
        this.createdAt = reminderEntity.getSpareField25();
        this.updatedAt = reminderEntity.getSpareField26();
        this.deletedAt = reminderEntity.getSpareField27();
    }

    /**
     * Returns the record's input string, or null on a default-constructed instance.
     */
    public String getTitle() {
        return title;
    }

    public long getId() {
        return id;
    }

    public long getStartTime() {
        return startTime;
    }

    public int getStartHour() {
        return startHour;
    }

    public int getStartMinute() {
        return startMinute;
    }

    public int getYear() {
        return year;
    }

    public int getMonth() {
        return month;
    }

    /**
     * Returns the value copied from the record's getRingtoneUri, following the constructor
     * mapping.
     */
    public String getPhoneNumber() {
        return phoneNumber;
    }

    public int getDay() {
        return day;
    }

    public String getContactName() {
        return contactName;
    }

    public int getRepeatInterval() {
        return repeatInterval;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public int getSnoozeMinutes() {
        return snoozeMinutes;
    }

    public boolean isVibrate() {
        return vibrate;
    }

    public boolean isSilent() {
        return silent;
    }

    public int getPriority() {
        return priority;
    }

    public boolean isRepeating() {
        return repeating;
    }

    public int getRingtoneIndex() {
        return ringtoneIndex;
    }

    public int getVolume() {
        return volume;
    }

    public int getColorIndex() {
        return colorIndex;
    }

    public int getIconIndex() {
        return iconIndex;
    }

    public boolean isArchived() {
        return archived;
    }

    public int getSortOrder() {
        return sortOrder;
    }

    public boolean isCompleted() {
        return completed;
    }

    public String getNotes() {
        return notes;
    }

    public String getCategory() {
        return category;
    }

    public String getLocation() {
        return location;
    }

    /**
     * Returns the record's months-of-year string, not the record's own ringtone URI, which is held
     * in phoneNumber.
     */
    public String getRingtoneUri() {
        return ringtoneUri;
    }

    public int getWeekdayMask() {
        return weekdayMask;
    }

    public int getEndHour() {
        return endHour;
    }

    public int getEndMinute() {
        return endMinute;
    }

    public int getReminderCount() {
        return reminderCount;
    }

    public int getLeadMinutes() {
        return leadMinutes;
    }

    public int getDelayMinutes() {
        return delayMinutes;
    }

    /**
     * Returns the record's until-date value, or zero on a default-constructed instance.
     */
    public long getLastCalledTime() {
        return lastCalledTime;
    }

    public int getCallCount() {
        return callCount;
    }

    public int getMissedCount() {
        return missedCount;
    }

    public boolean isActive() {
        return active;
    }

    /**
     * Returns spare field 1; nothing limits it to a latitude range.
     */
    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public double getRadius() {
        return radius;
    }

    public double getScore() {
        return score;
    }

    public double getRate() {
        return rate;
    }

    public double getRatio() {
        return ratio;
    }

    /**
     * Returns the record's input-notes-passed string.
     */
    public String getTagOne() {
        return tagOne;
    }

    public String getTagTwo() {
        return tagTwo;
    }

    public String getTagThree() {
        return tagThree;
    }

    public String getTagFour() {
        return tagFour;
    }

    public String getExtraOne() {
        return extraOne;
    }

    public String getExtraTwo() {
        return extraTwo;
    }

    public int getSlotOne() {
        return slotOne;
    }

    public int getSlotTwo() {
        return slotTwo;
    }

    public int getSlotThree() {
        return slotThree;
    }

    public int getSlotFour() {
        return slotFour;
    }

    public int getSlotFive() {
        return slotFive;
    }

    public int getSlotSix() {
        return slotSix;
    }

    public boolean isFlagOne() {
        return flagOne;
    }

    public boolean isFlagTwo() {
        return flagTwo;
    }

    public boolean isFlagThree() {
        return flagThree;
    }

    public boolean isFlagFour() {
        return flagFour;
    }

    public boolean isFlagFive() {
        return flagFive;
    }

    public boolean isFlagSix() {
        return flagSix;
    }

    /**
     * Returns spare field 25, or zero on a default-constructed instance.
     */
    public long getCreatedAt() {
        return createdAt;
    }

    public long getUpdatedAt() {
        return updatedAt;
    }

    /**
     * Returns spare field 27; a default-constructed instance also gives zero, which callers can't
     * tell apart from a stored zero.
     */
    public long getDeletedAt() {
        return deletedAt;
    }
}
