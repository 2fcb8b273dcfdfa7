/*
 * Home screen widget provider that hands each update and button broadcast to
 * MainActivity.updateWidget with a numeric code. Buttons are matched by intent action string:
 * prev_onClick, refresh_onClick, next_onClick, skip_next and mark_as_done map to codes 1, 0, 2, 3
 * and 4. play_speech starts VoiceSummaryService instead. An update also tries to start the contact
 * list service. Actions that match none of these strings get only the base class handling.
 */
package com.example.gauravchauhan.phoneCallReminderPlanner.Widgets;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;

import com.example.gauravchauhan.phoneCallReminderPlanner.Activity.MainActivity;
import com.example.gauravchauhan.phoneCallReminderPlanner.Activity.QuickAlarmActivity;
import com.example.gauravchauhan.phoneCallReminderPlanner.Services.ContactListStoreService_foreground;

/**
 * Implementation of App Widget functionality.
 */
public class HomeScreenWidget extends AppWidgetProvider {

    /**
     * Starts the contact service only when three things hold: the contacts plugin is enabled,
     * READ_CONTACTS is granted (or the device is below Android M, where the grant is not checked),
     * and isContactsUpdateStale reports true.
     */
    private void startContactServiceIfNeeded(Context context) {


        int writeContactsPermCheck = androidx.core.content.ContextCompat.checkSelfPermission(context, android.Manifest.permission.READ_CONTACTS);
        boolean permsNeeded = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M &&
                writeContactsPermCheck != PackageManager.PERMISSION_GRANTED;
        boolean contactsPluginEnabled = QuickAlarmActivity.isContactsPluginEnabled(context);
        if (contactsPluginEnabled && !permsNeeded) {
            final Intent svc = new Intent(context, ContactListStoreService_foreground.class);
            if (ContactListStoreService_foreground.isContactsUpdateStale(context)) {
                // The update mark is written before the start call, so it is set no matter which
                // start branch runs.
                ContactListStoreService_foreground.markContactsUpdated(context);
                // From Android O the service is started with startForegroundService; older
                // versions use startService.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    context.startForegroundService(svc);
                } else {
                    context.startService(svc);
                }
            }
        }


    }


    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager,
                         int[] appWidgetIds) {


        // Sends code 0, the same code the refresh button sends, before the contact service check.
        MainActivity.updateWidget(context, 0);
        HomeScreenWidget.this.startContactServiceIfNeeded(context);

    }

    /** Handles the broadcasts sent by the widget's buttons. */
    @Override
    public void onReceive(Context context, Intent intent) {
        // The base call still dispatches standard widget broadcasts, such as updates to onUpdate,
        // before the custom actions below are compared.
        super.onReceive(context, intent);

        if ("prev_onClick".equals(intent.getAction())) {

            MainActivity.updateWidget(context, 1);
        }

        else if( "refresh_onClick".equals(intent.getAction())) {
            MainActivity.updateWidget(context, 0);
        }

        else if( "next_onClick".equals(intent.getAction())) {
            MainActivity.updateWidget(context, 2);
        }

        else if( "play_speech".equals(intent.getAction())) {
            // Starts the speech service each time the button is pressed. The service decides
            // whether to speak now or once its engine is ready.
            Intent ttsIntent =new Intent(context,VoiceSummaryService.class);
            context.startService(ttsIntent);
        }

        else if( "skip_next".equals(intent.getAction()))   {
            MainActivity.updateWidget(context, 3);
        }

        else if( "mark_as_done".equals(intent.getAction())) {
            MainActivity.updateWidget(context, 4);
        }


    }


}
