/*
 * On Android Q and later, cancels the notification whose id arrives in the launching intent, then
 * lets this screen appear over the lock screen and turn the display on. The extra's key is
 * prefixed by the pro or free package name, chosen by whether the running package name contains
 * "pro". On earlier versions only the layout is shown.
 */
package com.example.gauravchauhan.phoneCallReminderPlanner.Activity;

import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.service.notification.StatusBarNotification;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.mobitronix.gauravchauhan.phoneCallReminderPlanner.free.R;

public class SendEmailActivity extends AppCompatActivity{

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //On Android Q and above, cancel the status bar notification with the passed id
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q)
        {
            String PRO_PACKAGE="com.example.vendor.phoneCallReminderPlanner.pro";
            String FREE_PACKAGE="com.example.vendor.phoneCallReminderPlanner.free";
            String PACKAGE_NAME = getPackageName();

            int notId=0;

            // Example: a package name containing "pro" reads the PRO_PACKAGE + ".notificationId"
            // extra, and any other reads the free key; a missing extra yields 0.
            if(PACKAGE_NAME.contains("pro")){
                notId = getIntent().getIntExtra(PRO_PACKAGE+".notificationId",0);
            }
            else{
                notId = getIntent().getIntExtra(FREE_PACKAGE+".notificationId",0);
            }

            cancelNotification(notId,this);
        }


        setContentView(R.layout.activity_send_email);

        //Show this activity over the lock screen and turn the screen on (Android Q and above)
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
            setShowWhenLocked(true);
            setTurnScreenOn(true);
        }

    }

    /**
     * getActiveNotifications lists only this app's posted notifications. The id is cancelled when
     * it matches one of them and again afterwards either way, so a 0 from a missing extra cancels
     * notification 0 if present.
     */
    private void cancelNotification(int id, Context context) {
        Log.d("Entered - ", "NotBrdRcvr");

        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {

            NotificationManager nMgr = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            StatusBarNotification[] notifications = nMgr.getActiveNotifications();

            if (notifications.length > 0) {

                for (StatusBarNotification notification : notifications) {
                    int notificationId= notification.getId();
                    if (notificationId == id) {
                        nMgr.cancel(id);
                    }
                }
            }

            nMgr.cancel(id);


        }

    }

}
