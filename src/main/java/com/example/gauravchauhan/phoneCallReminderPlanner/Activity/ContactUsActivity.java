/*
 * Displays the activity_contact_us layout; onCreate only calls the superclass and sets that
 * content view, holding no state or listeners.
 */
package com.example.gauravchauhan.phoneCallReminderPlanner.Activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.mobitronix.gauravchauhan.phoneCallReminderPlanner.free.R;

public class ContactUsActivity extends AppCompatActivity{

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact_us);

    }
}
