/*
 * Sets activity_restore as the content view in onCreate and does nothing more: no view lookups, no
 * listeners, no saved state.
 */
package com.example.gauravchauhan.phoneCallReminderPlanner.Activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.mobitronix.gauravchauhan.phoneCallReminderPlanner.free.R;

public class RestoreActivity extends AppCompatActivity{

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_restore);

    }
}
