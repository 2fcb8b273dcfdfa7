package com.example.gauravchauhan.phoneCallReminderPlanner;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.gauravchauhan.phoneCallReminderPlanner.Activity.BuyProActivity;
import com.example.gauravchauhan.phoneCallReminderPlanner.Activity.ContactUsActivity;
import com.example.gauravchauhan.phoneCallReminderPlanner.Activity.RateUsActivity;
import com.example.gauravchauhan.phoneCallReminderPlanner.Activity.RestoreActivity;
import com.example.gauravchauhan.phoneCallReminderPlanner.Activity.SendEmailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The static screens open from their intent and show their layout. */
@RunWith(RobolectricTestRunner.class)
public class SmallScreensTest {

    private static String shownText(Class<? extends Activity> screen) {
        Activity activity = Robolectric.buildActivity(screen).setup().get();
        return ((TextView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0)).getText().toString();
    }

    @Test public void buyProShowsItsLayout() { assertEquals("Get PRO", shownText(BuyProActivity.class)); }
    @Test public void contactUsShowsItsLayout() { assertEquals("Contact us", shownText(ContactUsActivity.class)); }
    @Test public void rateUsShowsItsLayout() { assertEquals("Rate us", shownText(RateUsActivity.class)); }
    @Test public void restoreShowsItsLayout() { assertEquals("Restore", shownText(RestoreActivity.class)); }
    @Test public void sendEmailShowsItsLayout() { assertEquals("Send e-mail", shownText(SendEmailActivity.class)); }
}
