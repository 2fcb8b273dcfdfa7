/*
 * Screen offering to share a Play Store link to the app as plain text. onCreate sets the layout
 * and toolbar, looks up the back and share buttons, and attaches listeners; the share listener is
 * a field created with the activity, so it exists before onCreate attaches it. Pressing share
 * opens a chooser of apps accepting ACTION_SEND text, and the back button finishes the activity.
 */
package com.example.gauravchauhan.phoneCallReminderPlanner.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.example.gauravchauhan.phoneCallReminderPlanner.adapter.ViewStyler;
import com.mobitronix.gauravchauhan.phoneCallReminderPlanner.free.R;

public class ShareAppActivity extends AppCompatActivity{

    //UI elements
    private ImageButton backButton;
    private Button shareButton;


    /**
     * Sends the store link as EXTRA_TEXT with type text/plain, so any app registered to receive
     * shared text can appear in the chooser.
     */
    private View.OnClickListener shareTextListener= new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Intent intent = new Intent(android.content.Intent.ACTION_SEND);
            intent.putExtra(android.content.Intent.EXTRA_TEXT, "Please check out this phone call reminder/planner app at: https://play.google.com/store/apps/details?id=com.example.vendor.phoneCallReminderPlanner.free");
            intent.setType("text/plain");

            startActivity(Intent.createChooser(intent, "Share this app"));

        }
    };


    private View.OnClickListener shareInstagramListener= new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            Intent sendIntent = new Intent("android.intent.action.SEND");
            sendIntent.putExtra(Intent.EXTRA_TEXT, "Please check out this phone call reminder/planner app at: https://play.google.com/store/apps/details?id=com.example.vendor.com.example.vendor.phoneCallReminderPlanner.free");
            sendIntent.setType("image/*");
            sendIntent.setPackage("com.instagram.android");
            startActivity(sendIntent);
        }
    };




    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share_app);


        //Set the custom toolbar
        Toolbar toolbar =  findViewById(R.id.toolbar);
        //Use the custom toolbar as the action bar
        setSupportActionBar(toolbar);

        //Get UI elements
        backButton =findViewById(R.id.imageButton_navigate_back_contact_app_developer);
        // Views are looked up only after setContentView, since findViewById searches the inflated
        // layout and would return null before it.
        shareButton =findViewById(R.id.button_share_app_facebook_whatsapp);

        //ClickListeners
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        shareButton.setOnClickListener(shareTextListener);

        //Style buttons
        ViewStyler.applyBoldFonts(this, shareButton);

    }




    /**
     * Defers entirely to the default handling, which finishes this activity the same way the back
     * button does.
     */
    @Override
    public void onBackPressed() {


        super.onBackPressed();
    }


    // invoked when the activity may be temporarily destroyed, save the instance state here
    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
    }


    /**
     * Restores only what the framework saved for the views; the activity keeps no fields of its
     * own across recreation.
     */
    @Override
    protected void onRestoreInstanceState(@NonNull Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
    }


}
