package com.example.gauravchauhan.phoneCallReminderPlanner.model;

import java.io.Serializable;

/**
 * Immutable snapshot of one reminder: every field is private and has only a getter, so values are
 * fixed once a constructor returns. No serialVersionUID is declared, so Java derives one from the
 * class shape. Adding, removing or retyping a field makes previously serialized instances fail to
 * deserialize.
 */
public class CallReminder implements Serializable {
    private String title;
    private long id;
    /**
     * Kept alongside the separate year, month, day, hour and minute fields. Both sets are copied
     * independently and nothing here checks that they agree.
     */
    private long startTime;
    private int startHour;
    private int startMinute;
    private int year;
    /**
     * Stored exactly as ReminderRecord returns it. No range check or base conversion happens here,
     * so whether months start at 0 or 1 is decided by ReminderRecord.
     */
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
    private double latitude;
    private double longitude;
    private double radius;
    private double score;
    private double rate;
    private double ratio;
    private String tagOne;
    private String tagTwo;
    private String tagThree;
    private String tagFour;
    private String extraOne;
    private String extraTwo;
    private int slotOne;
    private int slotTwo;
    private int slotThree;
    private int slotFour;
    private int slotFive;
    private int slotSix;
    private boolean flagOne;
    private boolean flagTwo;
    private boolean flagThree;
    private boolean flagFour;
    private boolean flagFive;
    private boolean flagSix;
    private long createdAt;
    private long updatedAt;
    /**
     * With the no-argument constructor this and the other timestamps stay 0, so 0 cannot by itself
     * be told apart from an unset value.
     */
    private long deletedAt;

    /**
     * Leaves every field at the Java default: 0 for numbers, false for flags and null for strings.
     * No getter has another way to supply a value.
     */
    public CallReminder() {
    }

    /**
     * Copies each field one at a time, so a field added to both classes needs its own line here or
     * it silently stays at its default. The copy is taken once, and later changes to the record
     * are not reflected. A null record throws NullPointerException on the first getter call.
     */
    public CallReminder(ReminderRecord reminderEntity) {
        this.title = reminderEntity.getTitle();
        this.id = reminderEntity.getId();
        this.startTime = reminderEntity.getStartTime();
        this.startHour = reminderEntity.getStartHour();
        this.startMinute = reminderEntity.getStartMinute();
        this.year = reminderEntity.getYear();
        this.month = reminderEntity.getMonth();
        this.phoneNumber = reminderEntity.getPhoneNumber();
        this.day = reminderEntity.getDay();
        this.contactName = reminderEntity.getContactName();
        this.repeatInterval = reminderEntity.getRepeatInterval();
        this.enabled = reminderEntity.isEnabled();
        this.snoozeMinutes = reminderEntity.getSnoozeMinutes();
        this.vibrate = reminderEntity.isVibrate();
        this.silent = reminderEntity.isSilent();
        this.priority = reminderEntity.getPriority();
        this.repeating = reminderEntity.isRepeating();
        this.ringtoneIndex = reminderEntity.getRingtoneIndex();
        this.volume = reminderEntity.getVolume();
        this.colorIndex = reminderEntity.getColorIndex();
        this.iconIndex = reminderEntity.getIconIndex();
        this.archived = reminderEntity.isArchived();
        this.sortOrder = reminderEntity.getSortOrder();
        this.completed = reminderEntity.isCompleted();
        this.notes = reminderEntity.getNotes();
        this.category = reminderEntity.getCategory();
        this.location = reminderEntity.getLocation();
        this.ringtoneUri = reminderEntity.getRingtoneUri();
        this.weekdayMask = reminderEntity.getWeekdayMask();
        this.endHour = reminderEntity.getEndHour();
        this.endMinute = reminderEntity.getEndMinute();
        this.reminderCount = reminderEntity.getReminderCount();
        this.leadMinutes = reminderEntity.getLeadMinutes();
        this.delayMinutes = reminderEntity.getDelayMinutes();
        this.lastCalledTime = reminderEntity.getLastCalledTime();
        this.callCount = reminderEntity.getCallCount();
        this.missedCount = reminderEntity.getMissedCount();
        this.active = reminderEntity.isActive();
        this.latitude = reminderEntity.getLatitude();
        this.longitude = reminderEntity.getLongitude();
        this.radius = reminderEntity.getRadius();
        this.score = reminderEntity.getScore();
        this.rate = reminderEntity.getRate();
        this.ratio = reminderEntity.getRatio();
        this.tagOne = reminderEntity.getTagOne();
        this.tagTwo = reminderEntity.getTagTwo();
        this.tagThree = reminderEntity.getTagThree();
        this.tagFour = reminderEntity.getTagFour();
        this.extraOne = reminderEntity.getExtraOne();
        this.extraTwo = reminderEntity.getExtraTwo();
        this.slotOne = reminderEntity.getSlotOne();
        this.slotTwo = reminderEntity.getSlotTwo();
        this.slotThree = reminderEntity.getSlotThree();
        this.slotFour = reminderEntity.getSlotFour();
        this.slotFive = reminderEntity.getSlotFive();
        this.slotSix = reminderEntity.getSlotSix();
        this.flagOne = reminderEntity.isFlagOne();
        this.flagTwo = reminderEntity.isFlagTwo();
        this.flagThree = reminderEntity.isFlagThree();
        this.flagFour = reminderEntity.isFlagFour();
        this.flagFive = reminderEntity.isFlagFive();
        this.flagSix = reminderEntity.isFlagSix();
        this.createdAt = reminderEntity.getCreatedAt();
        this.updatedAt = reminderEntity.getUpdatedAt();
        this.deletedAt = reminderEntity.getDeletedAt();
    }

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

    public long getCreatedAt() {
        return createdAt;
    }

    public long getUpdatedAt() {
        return updatedAt;
    }

    public long getDeletedAt() {
        return deletedAt;
    }
}
