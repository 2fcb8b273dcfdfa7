/*
 * Checks two things about the intent the start command builds for the launcher: it resolves first
 * to MainActivity, and setting MainActivity up with it inflates the reminder list, the add button
 * and the alarm floating button.
 */
package com.example.gauravchauhan.phoneCallReminderPlanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import com.example.gauravchauhan.phoneCallReminderPlanner.Activity.MainActivity;
import com.mobitronix.gauravchauhan.phoneCallReminderPlanner.free.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The app starts as the start command starts it: the launcher activity is the main screen with its list and buttons. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void launcherOpensTheMainScreen() throws Exception {
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // get(0) throws if nothing resolves, which fails the test before the name comparison.
        ResolveInfo found = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(launch, 0).get(0);
        assertEquals(MainActivity.class.getName(), found.activityInfo.name);

        // setup runs create, start, postCreate, resume and visible, so the layout is inflated by
        // the time the views are looked up.
        Activity main = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        assertNotNull(main.findViewById(R.id.recyclerView_alarms));
        assertNotNull(main.findViewById(R.id.button_add));
        assertNotNull(main.findViewById(R.id.floatingActionButton_alarm));
    }
}
