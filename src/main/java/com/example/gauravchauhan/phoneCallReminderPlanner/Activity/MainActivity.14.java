package com.example.gauravchauhan.phoneCallReminderPlanner.Activity;
import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.SpannableStringBuilder;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import com.example.gauravchauhan.phoneCallReminderPlanner.BroadcastReceivers.SystemRebootReceiver;
import com.example.gauravchauhan.phoneCallReminderPlanner.Services.ContactListStoreService_foreground;
import com.example.gauravchauhan.phoneCallReminderPlanner.Widgets.AlarmPlusRecyclerView;
import com.example.gauravchauhan.phoneCallReminderPlanner.callback.ReminderSource;
import com.example.gauravchauhan.phoneCallReminderPlanner.callback.SnoozeListener;
import com.example.gauravchauhan.phoneCallReminderPlanner.callback.ListLoadListener;
import com.example.gauravchauhan.phoneCallReminderPlanner.callback.ToggleListener;
import com.example.gauravchauhan.phoneCallReminderPlanner.callback.ReminderAddListener;
import com.example.gauravchauhan.phoneCallReminderPlanner.callback.ReminderUpdateListener;
import com.example.gauravchauhan.phoneCallReminderPlanner.callback.ReminderCopyListener;
import com.example.gauravchauhan.phoneCallReminderPlanner.callback.ReminderChangeListener;
import com.example.gauravchauhan.phoneCallReminderPlanner.callback.ReminderMoveListener;
import com.example.gauravchauhan.phoneCallReminderPlanner.callback.DayListener;
import com.example.gauravchauhan.phoneCallReminderPlanner.callback.ContactListener;
import com.example.gauravchauhan.phoneCallReminderPlanner.callback.DismissListener;
import com.example.gauravchauhan.phoneCallReminderPlanner.callback.Archivable;
import com.example.gauravchauhan.phoneCallReminderPlanner.callback.Dismissable;
import com.example.gauravchauhan.phoneCallReminderPlanner.callback.Selectable;
import com.example.gauravchauhan.phoneCallReminderPlanner.drawable.AlarmScheduler;
import com.example.gauravchauhan.phoneCallReminderPlanner.model.ReminderRecord;
import com.example.gauravchauhan.phoneCallReminderPlanner.styling.ViewStyler;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

public class MainActivity extends AppCompatActivity implements ReminderSource,
SnoozeListener, ListLoadListener, ToggleListener, ReminderAddListener, ReminderUpdateListener,
        ReminderCopyListener, ReminderChangeListener, ReminderMoveListener, DayListener, ContactListener, DismissListener,
        Archivable, Dismissable, Selectable {

  private LinearLayout overlayLayout,importLayout, labelQuickLayout,labelWidgetLayout,labelImportLayout;
  private FloatingActionButton mainFab, addAlarmFab2, fabQuick, fabWidget;
  private CardView cardWidgetOption, alarmCard, cardImport,advancedAlarmCard,basicAlarmCard;
    private AlarmPlusRecyclerView alarmList;
    private Animation menuShowAnim;
    private Animation fabRotateAnim;
    private Animation fabRotateBackAnim;
    private Animation hideLayoutAnimation;
    private ArrayAdapter<String> listAdapter;
    private AlertDialog alertDialog;
  private Toolbar toolbar;
  private ViewStyler alarmAdapter;
  private TextView placeholderText;
    AdView adView;
    AdRequest adRequest;
    TextView emptyView;
    boolean flagK=false;
    boolean flagL=true;
    boolean flagM=false;
    private String selectedFilter2 = "All";
  private boolean runDeleteAlarmReceiver;
  /**
   * Returns false so the touch is not consumed and the view still handles it normally; the only
   * side effect is setting the flag.
   */
  private View.OnTouchListener touchListener = new View.OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent event) {
          runDeleteAlarmReceiver =true;
          return false;
      }
  };

    private TextView tv;
    boolean flagN=false;
  private BroadcastReceiver br;

  /**
   * Orders items by ascending pos, so pos 2 sorts before pos 5. Equal positions compare as 0, so
   * ties keep their input order under a stable sort such as Collections.sort. compareTo casts its
   * argument, so comparing with any other type throws ClassCastException.
   */
  public class OrderedSpannable implements Comparable {
    SpannableStringBuilder text;
    int pos;

    public OrderedSpannable(SpannableStringBuilder _text, int _position) {
      this.text = _text;
      this.pos = _position;
    }

    public SpannableStringBuilder getText() {
      return this.text;
    }

    /**
     * Explicit comparisons are used instead of returning this.pos - another.pos, which could
     * overflow for extreme values, for example Integer.MIN_VALUE minus 1 wrapping to a large
     * positive result.
     */
    public int compareByPosition(final OrderedSpannable another) {

      if (this.pos < another.pos) {
        return -1;
      } else if (this.pos > another.pos) {
        return 1;
      } else {
        return 0;
      }
    }

    @Override
    public int compareTo(Object o) {
      return compareByPosition((OrderedSpannable) o);
    }
  }

  /**
   * Same ascending-by-pos ordering as OrderedSpannable, with the same tie and cast rules.
   */
  public class SpannedSortItem implements Comparable {
    SpannableStringBuilder text;
    int pos;

    public SpannedSortItem(SpannableStringBuilder _text, int _position) {
      this.text = _text;
      this.pos = _position;
    }

    public SpannableStringBuilder getText() {
      return this.text;
    }

    public int compareByPosition(final SpannedSortItem another) {

      if (this.pos < another.pos) {
        return -1;
      } else if (this.pos > another.pos) {
        return 1;
      } else {
        return 0;
      }
    }

    @Override
    public int compareTo(Object o) {
      return compareByPosition((SpannedSortItem) o);
    }
  }

  /**
   * Same ascending-by-pos ordering, holding a plain String label instead of a spannable.
   */
  public class OrderedString implements Comparable {
    String label;
    int pos;

    public OrderedString(String _label, int _position) {
      this.label = _label;
      this.pos = _position;
    }

    public String getLabel() {
      return this.label;
    }

    public int compareByPosition(final OrderedString another) {

      if (this.pos < another.pos) {
        return -1;
      } else if (this.pos > another.pos) {
        return 1;
      } else {
        return 0;
      }
    }

    @Override
    public int compareTo(Object o) {
      return compareByPosition((OrderedString) o);
    }


  }

  /**
   * Not cancelable, so the user must choose Deactivate or Keep; the list cleanup runs only through
   * one of these buttons.
   */
  private void showDeactivateSharedDialog(final ArrayList<ReminderRecord> arrayListSelected) {
    AlertDialog.Builder alertBuilder = new AlertDialog.Builder(this, com.mobitronix.gauravchauhan.phoneCallReminderPlanner.free.R.style.MaterialThemeAlertDialog);
    alertBuilder.setTitle("Deactivate shared reminders")
            .setMessage("Alarms will ring both on your device & on the device of recipient of the shared reminders.\n\nWould you like to deactivate shared reminders on your device, so that they ring only on recipient's device ?" +
                    "\n\n\n")
            .setCancelable(false)
            .setNeutralButton("Deactivate\n   reminders   ", new DialogInterface.OnClickListener() {
              @Override
              public void onClick(DialogInterface dialog, int id) {
                 for(int i =0; i< arrayListSelected.size(); i++) {
                   // Only records whose share state is 0 are cancelled; every other selected
                   // record keeps its alarms.
                   if (arrayListSelected.get(i).getShareState() == 0) {
                     // Each record is cancelled three ways: by alarm id, then by its primary and
                     // its secondary request code. A scheduled alarm left under any of these would
                     // still fire.
                     SystemRebootReceiver.cancelAlarm(arrayListSelected.get(i).getAlarmId(), MainActivity.this);
                     AlarmScheduler.cancelScheduledAlarm(MainActivity.this, arrayListSelected.get(i).getPrimaryRequestCode());
                     AlarmScheduler.cancelScheduledAlarm(MainActivity.this, arrayListSelected.get(i).getSecondaryRequestCode());
                   }
                 }
                // Both buttons end the same way: they clear the selection, refresh the list and
                // hide the overlay. The Deactivate button does this only after the loop has read
                // every selected record.
                MainActivity.this.clearSelectedRows();
                MainActivity.this.alarmAdapter.refresh();
                 MainActivity.this.overlayLayout.setVisibility(View.GONE);

              }
            })
            .setPositiveButton("Keep\n   reminders   ", new DialogInterface.OnClickListener() {
              @Override
              public void onClick(DialogInterface dialog, int id) {
                MainActivity.this.clearSelectedRows();
                MainActivity.this.alarmAdapter.refresh();
                MainActivity.this.overlayLayout.setVisibility(View.GONE);
              }

            });
    // The styling below must run after show(), because an AlertDialog's content views and buttons
    // are only created once it is shown; before that, findViewById and getButton return null and
    // the setters that follow would throw.
    alertDialog = alertBuilder.show();
    TextView alertDialogTitle = alertDialog.findViewById(com.mobitronix.gauravchauhan.phoneCallReminderPlanner.free.R.id.alertTitle);
    alertDialogTitle.setTextColor(ContextCompat.getColor(MainActivity.this, com.mobitronix.gauravchauhan.phoneCallReminderPlanner.free.R.color.colorFullWhite));
    alertDialogTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
    ViewStyler.applyFont(this,alertDialogTitle);
    //*************changing title template********//
    LinearLayout titleTemplate = alertDialog.findViewById(com.mobitronix.gauravchauhan.phoneCallReminderPlanner.free.R.id.title_template);
    Drawable drawableTitleTemplate = ContextCompat.getDrawable(this, com.mobitronix.gauravchauhan.phoneCallReminderPlanner.free.R.drawable.alert_dialog_deactivate__shared_reminders_title_background);
    AlarmScheduler.setViewBackground(titleTemplate, drawableTitleTemplate);

    //**********************************************//
    TextView textMessage = alertDialog.findViewById(android.R.id.message);
    textMessage.setTextColor(ContextCompat.getColor(MainActivity.this, com.mobitronix.gauravchauhan.phoneCallReminderPlanner.free.R.color.colorPurchaseDialogtext));
    ViewStyler.applyFont(this,textMessage);

    alertDialog.getWindow().setBackgroundDrawableResource(com.mobitronix.gauravchauhan.phoneCallReminderPlanner.free.R.drawable.alert_dialog_shared_reminders_background);
    //changing button colors
    Button nButton = alertDialog.getButton(DialogInterface.BUTTON_NEUTRAL);
    nButton.setTextColor(ContextCompat.getColor(MainActivity.this, com.mobitronix.gauravchauhan.phoneCallReminderPlanner.free.R.color.colorFullWhite));
    Drawable drawableDeactivateButton = ContextCompat.getDrawable(this,com.mobitronix.gauravchauhan.phoneCallReminderPlanner.free.R.drawable.alert_dialog_deactivate_shared_reminders_btn);
    AlarmScheduler.setViewBackground(nButton, drawableDeactivateButton);
    nButton.setAllCaps(false);
    Button pButton = alertDialog.getButton(DialogInterface.BUTTON_POSITIVE);
    pButton.setTextColor(ContextCompat.getColor(MainActivity.this, com.mobitronix.gauravchauhan.phoneCallReminderPlanner.free.R.color.colorFullWhite));
    Drawable drawableKeepButton = ContextCompat.getDrawable(this,com.mobitronix.gauravchauhan.phoneCallReminderPlanner.free.R.drawable.alert_dialog_import_reminders_btn);
    AlarmScheduler.setViewBackground(pButton, drawableKeepButton);
    pButton.setAllCaps(false);
    ViewStyler.applyFont(this,alertDialog.getButton(DialogInterface.BUTTON_POSITIVE));
  }

  /**
   * Known codes are 9, 10, 12, 13, 14 and 15. Any other code leaves the message empty, so the
   * dialog shows only the title and buttons.
   */
  private void showProDialog(int featureCode) {

    String item = "";
    switch (featureCode){
      case 9:
        item =  "\nPlease purchase \"PRO\" version of this app to continue using \"Share reminders\" feature.\n" +
                "\nAll paid-only features will be unlocked (Ads will be disabled as well).\n\n\n\n";
        break;
      case 10:
        item = "\nPlease purchase \"PRO\" version of this app to continue using \"Import reminders\" feature.\n" +
                "\nAll paid-only features will be unlocked (Ads will be disabled as well).\n\n\n\n";
        break;
      case 12:
        item =   "\nPlease purchase \"PRO\" version of this app to continue using \"Quick reminder\" feature.\n" +
                "\nAll paid-only features will be unlocked (Ads will be disabled as well).\n\n\n\n";
        break;
      case 13:
        item = "\nPlease purchase \"PRO\" version of this app to continue using \"Search reminders\" feature.\n" +
                "\nAll paid-only features will be unlocked (Ads will be disabled as well).\n\n\n\n";
        break;
      case 14:
        item =   "\nPlease purchase \"PRO\" version of this app to continue using \"Widget\".\n" +
                "\nAll paid-only features will be unlocked (Ads will be disabled as well).\n\n\n\n";
        break;
      case 15:
        item = "\nNo. of active reminders are restricted to 3 now.\n" +
                "Please purchase \"PRO\" version of this app to continue using \"Unlimited reminders\".\n" +
                "\nAll paid-only features will be unlocked (Ads will be disabled as well).\n\n\n\n";
        break;
      default:
        break;
    }
    final String finalItemInit = item;
    AlertDialog.Builder alertBuilder = new AlertDialog.Builder(this, com.mobitronix.gauravchauhan.phoneCallReminderPlanner.free.R.style.MaterialThemeAlertDialog);
    alertBuilder.setTitle("PRO Version")
            .setMessage(finalItemInit)
            .setCancelable(false)
            .setPositiveButton("Buy PRO version", new DialogInterface.OnClickListener() {
              @Override
              public void onClick(DialogInterface dialog, int id) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                // Opens the store page through the market: scheme with ACTION_VIEW. The dialog
                // closes after the store is opened, like any other button press.
                intent.setData(Uri.parse("market://details?id=com.example.remindersapp.pro"));
                startActivity(intent);
              }
            })
            .setNegativeButton("     CANCEL    ", new DialogInterface.OnClickListener() {
              @Override
              public void onClick(DialogInterface dialog, int id) {
                // do nothing when cancel button is clicked
              }

            });
    // As in the dialog above, all lookups and styling come after show() so the views and buttons
    // exist.
    final AlertDialog dialog = alertBuilder.show();
    TextView alertDialogTitle = dialog.findViewById(com.mobitronix.gauravchauhan.phoneCallReminderPlanner.free.R.id.alertTitle);
    alertDialogTitle.setTextColor(ContextCompat.getColor(MainActivity.this, com.mobitronix.gauravchauhan.phoneCallReminderPlanner.free.R.color.colorOffWhite));
    alertDialogTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
    ViewStyler.applyFont(this,alertDialogTitle);
    //*************changing title template********//
    LinearLayout titleTemplate = dialog.findViewById(com.mobitronix.gauravchauhan.phoneCallReminderPlanner.free.R.id.title_template);
    Drawable drawableTitleTemplate = ContextCompat.getDrawable(this, com.mobitronix.gauravchauhan.phoneCallReminderPlanner.free.R.drawable.alert_dialog_title_background_purchase_pro_ver);
    AlarmScheduler.setViewBackground(titleTemplate, drawableTitleTemplate);

    //**********************************************//
    TextView textMessage = dialog.findViewById(android.R.id.message);
    textMessage.setTextColor(ContextCompat.getColor(MainActivity.this, com.mobitronix.gauravchauhan.phoneCallReminderPlanner.free.R.color.colorPurchaseDialogtext));
    ViewStyler.applyFont(this,textMessage);

    dialog.getWindow().setBackgroundDrawableResource(com.mobitronix.gauravchauhan.phoneCallReminderPlanner.free.R.drawable.alert_dialog_email_background);
    //changing button colors
    Button pButton = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
    Button nButton = dialog.getButton(DialogInterface.BUTTON_NEGATIVE);
    nButton.setTextColor(ContextCompat.getColor(MainActivity.this, com.mobitronix.gauravchauhan.phoneCallReminderPlanner.free.R.color.colorOffWhite));
    pButton.setTextColor(ContextCompat.getColor(MainActivity.this, com.mobitronix.gauravchauhan.phoneCallReminderPlanner.free.R.color.colorOffWhite));
    nButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
    pButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
    Drawable drawableDialogButton = ContextCompat.getDrawable(this,com.mobitronix.gauravchauhan.phoneCallReminderPlanner.free.R.drawable.alert_dialog_bg_buttons);
    Drawable drawablePositiveButton = ContextCompat.getDrawable(this,com.mobitronix.gauravchauhan.phoneCallReminderPlanner.free.R.drawable.alert_dialog_bg_positive_button_purchase_pro_ver);
    AlarmScheduler.setViewBackground(pButton, drawablePositiveButton);
    int leftRight = dpToPx(18);
    // Only horizontal padding is applied; the vertical padding is forced to 0.
    pButton.setPadding(leftRight, 0, leftRight,0);
    Drawable drawableNegativeButton = ContextCompat.getDrawable(this,com.mobitronix.gauravchauhan.phoneCallReminderPlanner.free.R.drawable.alert_dialog_bg_negative_button_purchase_pro_ver);
    AlarmScheduler.setViewBackground(nButton, drawableNegativeButton);
    ViewStyler.applyFont(this,pButton, nButton);
  }

  private void initAds() {


    adRequest = new AdRequest.Builder().build();
    // The ad is loaded only when this check returns true. The connectivity receiver is registered
    // either way.
    if(AlarmTriggeredActivity.isManualDismissLimitReached(MainActivity.this)) {
      adView.loadAd(adRequest);
    }
    registerReceiver(br, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
  }

  private void initNonPersonalizedAds() {

    Bundle extras = new Bundle();
    // The "npa" extra set to "1" asks AdMob for non-personalized ads; otherwise the request
    // matches the one in initAds.
    extras.putString("npa", "1");
    adRequest = new AdRequest.Builder()
            .addNetworkExtrasBundle(AdMobAdapter.class, extras)
            .build();

    // Same gate as in initAds: the ad loads only when the limit check returns true.
    if(AlarmTriggeredActivity.isManualDismissLimitReached(MainActivity.this)) {
      adView.loadAd(adRequest);
    }
    registerReceiver(br, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
  }

  /**
   * flagN is true while the FAB menu is open. The toolbar and list are dimmed to 30% alpha behind
   * the menu.
   */
  private void showFabMenu() {
    flagN=true;

    toolbar.setAlpha((float) 0.3);
    alarmList.setAlpha( (float) 0.3);
    basicAlarmCard.setVisibility(View.VISIBLE);
    advancedAlarmCard.setVisibility(View.VISIBLE);
    cardWidgetOption.setVisibility(View.VISIBLE);
    cardImport.setVisibility(View.VISIBLE);
    alarmCard.setVisibility(View.VISIBLE);
    addAlarmFab2.setVisibility(View.VISIBLE);
    fabQuick.setVisibility(View.VISIBLE);
    fabWidget.setVisibility(View.VISIBLE);
    importLayout.setVisibility(View.VISIBLE);
    labelQuickLayout.setVisibility(View.VISIBLE);
    labelWidgetLayout.setVisibility(View.VISIBLE);
    labelImportLayout.setVisibility(View.VISIBLE);
    // Visibility is set before the animations start so they play on views that are already
    // visible.
    importLayout.startAnimation(menuShowAnim);
    labelQuickLayout.startAnimation(menuShowAnim);
    labelWidgetLayout.startAnimation(menuShowAnim);
    labelImportLayout.startAnimation(menuShowAnim);
    mainFab.startAnimation(fabRotateAnim);
  }

  /**
   * Reverses showFabMenu: flagN returns to false, full alpha is restored and every menu view is
   * set to GONE.
   */
  private void hideFabMenu() {
    flagN=false;
    toolbar.setAlpha((float) 1);
    alarmList.setAlpha((float) 1);
    basicAlarmCard.setVisibility(View.GONE);
    advancedAlarmCard.setVisibility(View.GONE);
    cardWidgetOption.setVisibility(View.GONE);
    cardImport.setVisibility(View.GONE);
    alarmCard.setVisibility(View.GONE);
    addAlarmFab2.setVisibility(View.GONE);
    fabQuick.setVisibility(View.GONE);
    fabWidget.setVisibility(View.GONE);
    importLayout.setVisibility(View.GONE);
    labelQuickLayout.setVisibility(View.GONE);
    labelWidgetLayout.setVisibility(View.GONE);
    labelImportLayout.setVisibility(View.GONE);
    importLayout.startAnimation(hideLayoutAnimation);
    labelQuickLayout.startAnimation(hideLayoutAnimation);
    labelWidgetLayout.startAnimation(hideLayoutAnimation);
    labelImportLayout.startAnimation(hideLayoutAnimation);
    mainFab.startAnimation(fabRotateBackAnim);
  }

  /**
   * Shows a detailed-view of details on the reminder feature.
   *
   * @param reminderType Type of the reminder feature.
   */
  private void showFeatureInfo(String reminderType) {
    // Create custom dialog object
    View view = getLayoutInflater().inflate(com.mobitronix.gauravchauhan.phoneCallReminderPlanner.free.R.layout.pop_up_menu_items_common_layout, null);
    AlertDialog.Builder builder = new AlertDialog.Builder(this);
    builder.setView(view);
    final AlertDialog dialog = builder.create();

    // Show dialog
    dialog.show();

    // Initialize the views
    TextView header = dialog.findViewById(com.mobitronix.gauravchauhan.phoneCallReminderPlanner.free.R.id.textView_header);
    TextView message = dialog.findViewById(com.mobitronix.gauravchauhan.phoneCallReminderPlanner.free.R.id.textView_message);
    Button okButton = dialog.findViewById(com.mobitronix.gauravchauhan.phoneCallReminderPlanner.free.R.id.button_ok);

    // Set click listener on button
    View.OnClickListener clickListener = new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // The listener is attached only to the OK button, and it dismisses the dialog only for
        // that id.
        if (v.getId() == com.mobitronix.gauravchauhan.phoneCallReminderPlanner.free.R.id.button_ok) {
          dialog.dismiss();
        }
      }
    };

    String headerText = "";
    String messageText = "";
    // Choose the respective message depending on the chosen feature
    switch (reminderType) {
      case "PhoneCall":
        headerText = "Detailed phone call reminder";
        messageText = "Create a phone call reminder with detailed options :\n\n" +
                "1) Various recurring options\n" +
                "2) Options like alarm ringtone/volume/volume fade-in/snooze etc. " +
                "will be pre-loaded with values specified in app settings.\n\n" +
                "You can customize these options for each reminder.";
        break;
      case "QuickAlarm":
        headerText = "Quick reminder";
        messageText = "Create a non-recurring, one-time quick reminder.\n\n" +
                "Values for options like ringtone/volume/volume fade-in/snooze will be picked up from app settings.";
        break;
      case "AppWidget":
        headerText = "Widget";
        messageText = "\nYou can add this app's widget to your home screen, for quickly " +
                "setting up a call reminder.\n\n" +
                "1. Long tap/press on an empty area in your home screen.\n" +
                "2. \"Widgets\" icon would pop up. Click on it.\n" +
                "3. Scroll downwards util you find widget for \"Schedule phone calls PRO\" app.\n" +
                "4. Tap on the widget & drop it on your home screen.";
        break;
      default:
        break;
    }
    header.setText(headerText);
    message.setText(messageText);
    okButton.setOnClickListener(clickListener);
  }

  private Intent contactIntent;
  //for updating contacts
  private void updateContactList() {
   //Update the contacts' list if it was never updated or the last update was at least 24 hours back
    long lastContactListUpdate = PreferenceManager.getDefaultSharedPreferences(MainActivity.this).getLong("contacts_list_update_millis",0);
    // Refreshes when 24 hours (86,400,000 ms) or more have passed. For example, a last update at
    // 1,000,000 ms and a current time of 87,400,000 ms give exactly 86,400,000 ms, so it
    // refreshes. A stored value of 0 is the default for a key that was never written.
    if(System.currentTimeMillis() - lastContactListUpdate >=TimeUnit.HOURS.toMillis(24) || lastContactListUpdate == 0) {
       // Below API 23 (M), permissions are granted at install time, so the runtime check is
       // treated as passed.
       boolean hasContactPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED || Build.VERSION.SDK_INT < Build.VERSION_CODES.M;
      if (hasContactPermission) {
        contactIntent = new Intent(this, ContactListStoreService_foreground.class);
        // A second staleness gate, separate from the timestamp check above; both must pass before
        // the service is started.
        if (ContactListStoreService_foreground.isContactsUpdateStale(this)) {
          // The update is marked before the service starts, not after it finishes.
          ContactListStoreService_foreground.markContactsUpdated(this);

          // From Android O on, a background-started service must be started with
          // startForegroundService, and it must then call startForeground within a few seconds.
          if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            startForegroundService(contactIntent);
          } else {
            startService(contactIntent);
          }
        }
      }
    }
  }
}
