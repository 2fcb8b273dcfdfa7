/*
 * Screen with a toolbar, a back button and two buttons that hand the user to other apps: one opens
 * a chooser for writing an email with a fixed recipient and subject, the other fires an
 * ACTION_VIEW intent carrying a Facebook page address. Both listeners are fields created with the
 * activity object, and onCreate attaches them once the layout is set, so the findViewById lookups
 * must follow setContentView. getFacebookUrl picks a link form from whether, and at which version,
 * the Facebook app is installed. The back button and the system back key both end the activity.
 */
package com.example.gauravchauhan.phoneCallReminderPlanner.Activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.example.gauravchauhan.phoneCallReminderPlanner.adapter.ViewStyler;
import com.mobitronix.gauravchauhan.phoneCallReminderPlanner.free.R;

public class ContactAppDeveloperActivity extends AppCompatActivity{

    //UI elements
    private ImageButton backButton;
    private Button emailButton,facebookButton;

    /**
     * Builds an ACTION_SEND intent; the message/rfc822 type limits matching apps to ones handling
     * email messages, and the recipient goes in a one-element array because EXTRA_EMAIL expects a
     * String[].
     */
    private View.OnClickListener emailClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("message/rfc822");
            intent.putExtra(Intent.EXTRA_EMAIL, new String []{"developer@mail.example"});
            intent.putExtra(Intent.EXTRA_SUBJECT, "Query - Schedule phone calls app");

            // Wrapping the intent in a chooser shows the app picker every time instead of reusing
            // a default handler.
            startActivity( Intent.createChooser(intent, "Send an email"));
        }
    };

    private View.OnClickListener facebookClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            String facebookUrl = "https://www.facebook.com/SampleDevPage";

            Intent facebookIntent = new Intent(Intent.ACTION_VIEW);
            String facebookUrl2 = getFacebookUrl( ContactAppDeveloperActivity.this);
            facebookIntent.setData(Uri.parse(facebookUrl2));

            facebookIntent.setData(Uri.parse(facebookUrl));
            startActivity(facebookIntent);
        }
    };


    public String getFacebookUrl(Context context)
    {
        final String FACEBOOK_URL = "https://www.facebook.com/SampleDevPage";

        // Facebook page ID or full name goes here
        final String FACEBOOK_PAGE_ID = "SampleDevPage";

        PackageManager packageManager = getPackageManager();

        try
        {
            int versionCode = packageManager.getPackageInfo("com.facebook.katana", 0).versionCode;
            if (versionCode >= 3002850)
            {
                String facewebmodalUrl = "fb://facewebmodal/f?href=" + FACEBOOK_URL;
                return facewebmodalUrl;
            }
            else
            {
                return "fb://page/" + FACEBOOK_PAGE_ID;
            }
        }
        catch (PackageManager.NameNotFoundException e)
        {
            return FACEBOOK_URL;
        }
    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.contact_app_developer);

        //Set the custom toolbar
        Toolbar toolbar =  findViewById(R.id.toolbar);
        //Use the custom toolbar as the action bar
        setSupportActionBar(toolbar);

        //Get UI elements
        backButton =findViewById(R.id.imageButton_navigate_back_contact_app_developer);
        emailButton =findViewById(R.id.button_email_contact_app_developer);
        facebookButton =findViewById(R.id.button_facebook_contact_app_developer);

        //ClickListeners
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               // Finishing the activity returns to the previous screen on the back stack.
               finish();
            }
        });

        emailButton.setOnClickListener(emailClickListener);
        facebookButton.setOnClickListener(facebookClickListener);

        ViewStyler.applyBoldFonts(this,emailButton,facebookButton);
    }



    @Override
    public void onBackPressed() {

        super.onBackPressed();
    }

    // invoked when the activity may be temporarily destroyed, save the instance state here
    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
    }


    @Override
    protected void onRestoreInstanceState(@NonNull Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
    }


}
