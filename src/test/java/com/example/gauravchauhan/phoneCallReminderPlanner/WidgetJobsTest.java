package com.example.gauravchauhan.phoneCallReminderPlanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.res.XmlResourceParser;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.provider.ContactsContract;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.widget.ListView;
import android.widget.RemoteViews;
import android.widget.TextView;

import com.example.gauravchauhan.phoneCallReminderPlanner.Activity.QuickAlarmActivity;
import com.example.gauravchauhan.phoneCallReminderPlanner.Activity.WidgetActivity;
import com.example.gauravchauhan.phoneCallReminderPlanner.Services.ContactListStoreService;
import com.example.gauravchauhan.phoneCallReminderPlanner.Services.ContactListStoreService_foreground;
import com.example.gauravchauhan.phoneCallReminderPlanner.Widgets.HomeScreenWidget;
import com.example.gauravchauhan.phoneCallReminderPlanner.Widgets.VoiceSummaryService;
import com.example.gauravchauhan.phoneCallReminderPlanner.model.ReminderRecord;
import com.mobitronix.gauravchauhan.phoneCallReminderPlanner.free.R;

import org.junit.Test;
import org.xmlpull.v1.XmlPullParser;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Proxy;
import java.util.Calendar;

import io.realm.Realm;

/** The home-screen widget, its settings screen and the contacts cache, run as Android delivers them. */
@RunWith(RobolectricTestRunner.class)
public class WidgetJobsTest {

    /**
     * The test application, whose shadow records started activities and services.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /** Stands in for the system's widget service: a provider-wide update reaches each bound widget of that provider. */
    private static void deliverProviderUpdates(AppWidgetManager manager) throws Exception {
        // The interface is internal to the platform, so it is loaded by name and implemented with
        // a dynamic proxy.
        Class<?> service = Class.forName("com.android.internal.appwidget.IAppWidgetService");
        ReflectionHelpers.setField(manager, "mService", Proxy.newProxyInstance(service.getClassLoader(), new Class<?>[]{service},
                (proxy, method, args) -> {
                    if (method.getName().equals("updateAppWidgetProvider")) {
                        // Forwards the views to every id bound to the given provider, through the
                        // per-id path that the shadow renders.
                        manager.updateAppWidget(manager.getAppWidgetIds((ComponentName) args[0]), (RemoteViews) args[1]);
                    }
                    // Every other service call does nothing and returns null.
                    return null;
                }));
    }

    /** Sends the widget's update broadcast (or a button's action) to HomeScreenWidget as the launcher does. */
    private void toWidget(String action, int... ids) {
        // The explicit component means only HomeScreenWidget receives the broadcast, and the ids
        // go in the extra that AppWidgetProvider hands to its update callback.
        app.sendBroadcast(new Intent(action).setComponent(new ComponentName(app, HomeScreenWidget.class))
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids));
        // Idling the main looper runs the receiver before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void widgetUpdateWiresItsButtonAndPlaySpeechSpeaksTodaysReminders() throws Exception {
        // Must be installed before the update, so that a provider-wide update from the widget
        // reaches widget 1.
        deliverProviderUpdates(AppWidgetManager.getInstance(app));
        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(app));
        widgets.bindAppWidgetId(1, new ComponentName(app, HomeScreenWidget.class));
        toWidget(AppWidgetManager.ACTION_APPWIDGET_UPDATE, 1);

        // both buttons show at the widget's declared 250x110dp
        View widget = widgets.getViewFor(1);
        float dp = app.getResources().getDisplayMetrics().density;
        // Measures the widget at its declared size in pixels; at density 2.0 that is 500 by 220.
        widget.measure(View.MeasureSpec.makeMeasureSpec(Math.round(250 * dp), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(Math.round(110 * dp), View.MeasureSpec.EXACTLY));
        widget.layout(0, 0, widget.getMeasuredWidth(), widget.getMeasuredHeight());
        for (int id : new int[]{R.id.imageButton_phoneCall_widget, R.id.button_speech_widget}) {
            View button = widget.findViewById(id);
            // Each button must have a non-zero size and lie inside the widget's bounds.
            assertTrue(button.getWidth() > 0 && button.getHeight() > 0
                    && button.getRight() <= widget.getWidth() && button.getBottom() <= widget.getHeight());
        }

        widget.findViewById(R.id.imageButton_phoneCall_widget).performClick();
        Intent opened = shadowOf(app).getNextStartedActivity();
        // The phone-call button opens QuickAlarmActivity and marks the start as coming from the
        // widget.
        assertEquals(QuickAlarmActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("yes", opened.getStringExtra("directedFromWidget"));
        // Android 12+ refuses a PendingIntent without a mutability flag: the click target is immutable
        assertNotNull(PendingIntent.getActivity(app, 0, opened, PendingIntent.FLAG_NO_CREATE | PendingIntent.FLAG_IMMUTABLE));

        Calendar tonight = Calendar.getInstance();
        tonight.set(Calendar.HOUR_OF_DAY, 23);
        tonight.set(Calendar.MINUTE, 59);
        tonight.set(Calendar.SECOND, 59);
        // Sets today at 23:59:59.000, so the task is still pending today for any run before that
        // second.
        tonight.set(Calendar.MILLISECOND, 0);
        ReminderRecord task = new ReminderRecord();
        task.setInput("Call the plumber");
        task.setAddedTime(1L);
        task.setDateScheduled(tonight.getTimeInMillis());
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        realm.copyToRealm(task);
        // Committed before the speech click so the service can find the task.
        realm.commitTransaction();

        // the widget's speech button sends play_speech
        widgets.getViewFor(1).findViewById(R.id.button_speech_widget).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(VoiceSummaryService.class.getName(), started.getComponent().getClassName());
        // Replays the started intent into a real service instance, where create and startCommand
        // run the service's own handlers.
        Robolectric.buildService(VoiceSummaryService.class, started).create().startCommand(0, 1);
        ShadowTextToSpeech tts = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance());
        assertTrue(tts.getSpokenTextList().isEmpty()); // nothing is spoken before the engine is ready
        // Simulates the engine reporting ready, which releases the summary: a count line, each
        // task's input, then the closing line.
        tts.getOnInitListener().onInit(TextToSpeech.SUCCESS);
        assertTrue(tts.getSpokenTextList().contains("You have 1 pending tasks today   ... "));
        assertTrue(tts.getSpokenTextList().contains("Call the plumber"));
        assertEquals("Have a nice day", tts.getLastSpokenText());
    }

    @Test
    public void widgetSettingsOpenAsItsConfigurationAndTheirButtonsShowTheProDialogAndTheScreenshot() throws Exception {
        // the launcher opens the widget info's configure activity, which must take APPWIDGET_CONFIGURE
        XmlResourceParser info = app.getResources().getXml(R.xml.home_screen_widget_info);
        // Skips to the first start tag, the provider element whose attributes are read next.
        while (info.next() != XmlPullParser.START_TAG) { }
        String android = "http://schemas.android.com/apk/res/android";
        assertEquals(5, info.getAttributeIntValue(android, "widgetFeatures", 0)); // reconfigurable, configuration optional
        // Built as a launcher would, from the configure attribute, with widget id 1.
        Intent configure = new Intent(AppWidgetManager.ACTION_APPWIDGET_CONFIGURE)
                .setComponent(new ComponentName(app, info.getAttributeValue(android, "configure")))
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 1);
        // The manifest must route APPWIDGET_CONFIGURE within this package to WidgetActivity.
        assertEquals(WidgetActivity.class.getName(), app.getPackageManager().queryIntentActivities(
                new Intent(AppWidgetManager.ACTION_APPWIDGET_CONFIGURE).setPackage(app.getPackageName()), 0).get(0).activityInfo.name);
        WidgetActivity screen = Robolectric.buildActivity(WidgetActivity.class, configure).setup().get();
        // the launcher keeps the widget only on RESULT_OK with its id
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertEquals(1, shadowOf(screen).getResultIntent().getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 0));
        // Both buttons are paid features, and each dialog is dismissed before the next button is
        // tried.
        for (int button : new int[]{R.id.button_widget_criticality, R.id.button_widget_category}) {
            screen.findViewById(button).performClick();
            Dialog pro = ShadowDialog.getLatestDialog();
            assertEquals("PRO Version", ((TextView) pro.findViewById(R.id.alertTitle)).getText().toString());
            pro.dismiss();
        }

        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The copy needs write permission and mounted external storage.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        screen.findViewById(R.id.button_widget_screenshot).performClick();
        Intent view = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("image/jpeg", view.getType());
        File copy = new File(Environment.getExternalStorageDirectory(), "Phone call reminder - Widget screenshot/Sample text file");
        try (InputStream shot = app.getAssets().open("Widget Screenshot.jpg")) {
            // The copy must have as many bytes as the bundled asset.
            assertEquals(shot.readAllBytes().length, copy.length());
        }
        // The viewer receives a content uri from the file provider rather than a file path.
        assertEquals("com.your.package.fileProvider", view.getData().getAuthority());
    }

    /** The device's contacts: Alex with one number, Bea with none. */
    public static class Contacts extends ContentProvider {
        @Override public boolean onCreate() { return true; }
        /**
         * Serves the contact list for the contacts uri. For any other uri it serves the phone
         * numbers of the contact id given as the first selection argument.
         */
        @Override public Cursor query(Uri uri, String[] columns, String where, String[] args, String order) {
            if (uri.equals(ContactsContract.Contacts.CONTENT_URI)) {
                MatrixCursor people = new MatrixCursor(new String[]{ContactsContract.Contacts._ID,
                        ContactsContract.Contacts.DISPLAY_NAME, ContactsContract.Contacts.HAS_PHONE_NUMBER});
                people.addRow(new Object[]{1, "Alex", 1});
                people.addRow(new Object[]{2, "Bea", 0});
                return people;
            }
            MatrixCursor phones = new MatrixCursor(new String[]{ContactsContract.CommonDataKinds.Phone.NUMBER});
            // Only id 1, Alex, has a number. Any query other than the contact list must pass
            // selection arguments, since args[0] is read.
            if ("1".equals(args[0])) phones.addRow(new Object[]{"555 0100"});
            return phones;
        }
        /**
         * Writes do nothing here.
         */
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String where, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String where, String[] args) { return 0; }
    }

    @Test
    public void contactServicesStoreTheContactsThatQuickAlarmLists() throws Exception {
        // Registers under the contacts authority so that ContactsContract uris resolve to this
        // fake.
        Robolectric.setupContentProvider(Contacts.class, ContactsContract.AUTHORITY);
        ContactListStoreService store = Robolectric.buildService(ContactListStoreService.class, new Intent(app, ContactListStoreService.class))
                .create().startCommand(0, 1).startCommand(0, 2).get();
        // Waits up to 100 × 50 ms = 5 s for the service's own thread to stop itself with the
        // latest start id, 2.
        for (int wait = 0; wait < 100 && shadowOf(store).getStopSelfId() != 2; wait++) {
            Thread.sleep(50);
        }
        // Bea has no number and is left out. Alex is stored as name plus number in brackets,
        // inside a JSON array.
        assertEquals("[\"Alex (555 0100)\"]", PreferenceManager.getDefaultSharedPreferences(app).getString("key", null));

        // Cleared so the next check cannot pass on the first service's result.
        PreferenceManager.getDefaultSharedPreferences(app).edit().remove("key").commit();
        // With contacts permission granted, the widget update is expected to start the foreground
        // contact worker.
        shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS);
        Robolectric.buildActivity(QuickAlarmActivity.class).setup().get().finish(); // the user opens it once
        toWidget(AppWidgetManager.ACTION_APPWIDGET_UPDATE, 1);
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(ContactListStoreService_foreground.class.getName(), started.getComponent().getClassName());
        ContactListStoreService_foreground worker = Robolectric.buildService(ContactListStoreService_foreground.class, started)
                .create().startCommand(0, 1).startCommand(0, 2).get(); // started again while it works
        for (int wait = 0; wait < 100 && shadowOf(worker).getStopSelfId() != 2; wait++) {
            Thread.sleep(50); // each start's thread reads, stores, then stops the service
        }
        ListView list = Robolectric.buildActivity(QuickAlarmActivity.class).setup().get()
                .findViewById(R.id.listView_quickAlarm_contacts);
        // One contact with a number gives one list row.
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("Alex (555 0100)", list.getAdapter().getItem(0));
    }
}
