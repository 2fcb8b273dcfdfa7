/*
 * Opens each of the app's small screens from a plain intent under Robolectric and checks what it
 * shows or starts. shownText assumes the screen's first content child is a TextView and returns
 * its text. chosenAfterClick clicks a button, expects a chooser to have been started and unwraps
 * the intent the chooser offers. Started activities are read from the application shadow's queue,
 * so each click's intent is taken before the next click.
 */
package com.example.gauravchauhan.phoneCallReminderPlanner;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.gauravchauhan.phoneCallReminderPlanner.Activity.BuyProActivity;
import com.example.gauravchauhan.phoneCallReminderPlanner.Activity.ContactAppDeveloperActivity;
import com.example.gauravchauhan.phoneCallReminderPlanner.Activity.ContactUsActivity;
import com.example.gauravchauhan.phoneCallReminderPlanner.Activity.RateUsActivity;
import com.example.gauravchauhan.phoneCallReminderPlanner.Activity.RestoreActivity;
import com.example.gauravchauhan.phoneCallReminderPlanner.Activity.SendEmailActivity;
import com.example.gauravchauhan.phoneCallReminderPlanner.Activity.ShareAppActivity;
import com.mobitronix.gauravchauhan.phoneCallReminderPlanner.free.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The small screens open from their intent and do what their code says. */
@RunWith(RobolectricTestRunner.class)
public class SmallScreensTest {

    /**
     * The test application, whose shadow records activities started by the screens.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    private static Activity open(Class<? extends Activity> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private String shownText(Class<? extends Activity> screen) {
        Activity activity = open(screen, new Intent(app, screen));
        // The first child of the content frame is the layout's root, so this works only for
        // layouts whose root is a TextView.
        return ((TextView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0)).getText().toString();
    }

    /** The Intent a chooser started with a button offers. */
    private Intent chosenAfterClick(Activity screen, int button) {
        screen.findViewById(button).performClick();
        // Takes the oldest started activity not yet taken from the application shadow's queue.
        Intent chooser = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the real intent in its EXTRA_INTENT extra.
        return chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    }

    /**
     * Each layout's root text is its title.
     */
    @Test public void buyProShowsItsLayout() { assertEquals("Get PRO", shownText(BuyProActivity.class)); }
    @Test public void contactUsShowsItsLayout() { assertEquals("Contact us", shownText(ContactUsActivity.class)); }
    @Test public void rateUsShowsItsLayout() { assertEquals("Rate us", shownText(RateUsActivity.class)); }
    @Test public void restoreShowsItsLayout() { assertEquals("Restore", shownText(RestoreActivity.class)); }

    @Test
    public void shareAppSendsTheStoreLink() {
        Activity screen = open(ShareAppActivity.class, new Intent(app, ShareAppActivity.class));
        // The share button must go through a chooser that offers a plain-text send of the store
        // link.
        Intent share = chosenAfterClick(screen, R.id.button_share_app_facebook_whatsapp);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        assertEquals("Please check out this phone call reminder/planner app at: https://play.google.com/store/apps/details?id=com.example.vendor.phoneCallReminderPlanner.free",
                share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void contactDeveloperWritesAnEmailAndOpensThePage() {
        Activity screen = open(ContactAppDeveloperActivity.class, new Intent(app, ContactAppDeveloperActivity.class));
        Intent email = chosenAfterClick(screen, R.id.button_email_contact_app_developer);
        // The email is offered through a chooser with the rfc822 type, a single recipient and a
        // fixed subject.
        assertEquals("message/rfc822", email.getType());
        assertArrayEquals(new String[]{"developer@mail.example"}, email.getStringArrayExtra(Intent.EXTRA_EMAIL));
        assertEquals("Query - Schedule phone calls app", email.getStringExtra(Intent.EXTRA_SUBJECT));

        // The page button starts its view intent directly, without a chooser.
        screen.findViewById(R.id.button_facebook_contact_app_developer).performClick();
        Intent page = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        assertEquals("https://www.facebook.com/SampleDevPage", page.getDataString());
    }

    @Test
    public void sendEmailCancelsTheNotificationNamedInItsIntent() {
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // Two notifications are posted so the test can tell a targeted cancel from clearing them
        // all.
        notifications.notify(7, new Notification());
        notifications.notify(8, new Notification());
        Activity screen = open(SendEmailActivity.class, new Intent(app, SendEmailActivity.class)
                .putExtra("com.example.vendor.phoneCallReminderPlanner.free.notificationId", 7));
        // Id 7, named in the extra, is gone while id 8 is left, so the screen cancels only the
        // named notification.
        assertNull(shadowOf(notifications).getNotification(7));
        assertEquals(1, shadowOf(notifications).size());
        assertEquals("Send e-mail", ((TextView) ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0)).getText().toString());
    }
}
