/*
 * Shows the activity_buy_pro layout and nothing else; onCreate inflates it after the superclass
 * setup, with no listeners or state.
 */
package com.example.gauravchauhan.phoneCallReminderPlanner.Activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.mobitronix.gauravchauhan.phoneCallReminderPlanner.free.R;

public class BuyProActivity extends AppCompatActivity{

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_buy_pro);
    }
}
