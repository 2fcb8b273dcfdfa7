package com.example.gauravchauhan.phoneCallReminderPlanner;

/**
 * One row of the navigation drawer: the title and icon that DrawerAdapter binds.
 */
public class DrawerItem {
    String title;
    int iconResId;

    public DrawerItem(String title, int iconResId) {
        this.title = title;
        this.iconResId = iconResId;
    }
}
