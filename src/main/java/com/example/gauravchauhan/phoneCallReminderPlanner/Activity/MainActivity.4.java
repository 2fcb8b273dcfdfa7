package com.example.gauravchauhan.phoneCallReminderPlanner.Activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.OpenableColumns;
import android.speech.tts.TextToSpeech;
import android.text.SpannableStringBuilder;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.e;
import com.example.gauravchauhan.phoneCallReminderPlanner.Services.DatabaseRestoreIntentService;
import com.example.gauravchauhan.phoneCallReminderPlanner.adapter.ViewStyler;
import com.example.gauravchauhan.phoneCallReminderPlanner.callback.AddAlarmFragment;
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
import com.example.gauravchauhan.phoneCallReminderPlanner.model.CallReminder;
import com.example.gauravchauhan.phoneCallReminderPlanner.model.ReminderRecord;
import com.example.gauravchauhan.phoneCallReminderPlanner.utils.AlarmScheduler;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.c_2;

import io.realm.s;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;

public class MainActivity extends e implements ReminderSource, SnoozeListener, ListLoadListener,
                                          ToggleListener, ReminderAddListener, ReminderUpdateListener, ReminderCopyListener,
                                          ReminderChangeListener, ReminderMoveListener, DayListener,
                                          ContactListener, DismissListener, Archivable, Dismissable, Selectable {

    // ==================== UI ====================

    private LinearLayout overlayLayout;

    private ViewStyler alarmAdapter;
    Animation animation;
    private TextToSpeech textToSpeech;

    // =================== AD ======================

    AdView adView;
    TextView emptyView;
    c_2 adRequest;

    private boolean permissionAsked;

    boolean pendingFlag;

    boolean dragging = false;
    boolean dropEnabled = true;
    boolean itemMoved = false;
    boolean fabMenuOpen = false;
    Animation fadeInAnimation;

    private String pendingText;
    private boolean reloadPending;
    private ArrayList<String> advancedRepeatingAlarms;
    private BroadcastReceiver connectivityReceiver;

    // ================= REALM ===================

    private io.realm.j realm;
    private s<ReminderRecord> alarmResults;
    private io.realm.l resultsListener;
    private ArrayAdapter<String> listAdapter;

    private TextView titleView;

    public class SpannedSortItem implements Comparable {
        SpannableStringBuilder text;
        int position;
        @Override
        public int compareTo(Object o) {
            SpannedSortItem that = (SpannedSortItem)o;
            return this.compareByPosition(that);
        }

        public SpannedSortItem(SpannableStringBuilder text, int position) {
            this.text = text;
            this.position = position;
        }

        public SpannableStringBuilder getText() {
            return text;
        }

        public int compareByPosition(SpannedSortItem o) {
            if (this.position < o.position) {
                return -1;
            } else if (this.position > o.position) {
                return 1;
            } else {
                return 0;
            }
        }
    }


    public class OrderedSpannable implements Comparable {
        SpannableStringBuilder text;
        int position;
        @Override
        public int compareTo(Object o) {
            OrderedSpannable that = (OrderedSpannable)o;
            return this.compareByPosition(that);
        }

        public OrderedSpannable(SpannableStringBuilder text, int position) {
            this.text = text;
            this.position = position;
        }

        public SpannableStringBuilder getText() {
            return text;
        }

        public int compareByPosition(OrderedSpannable o) {
            if (this.position < o.position) {
                return -1;
            } else if (this.position > o.position) {
                return 1;
            } else {
                return 0;
            }
        }
    }

    public class OrderedString implements Comparable {
        String label;
        int position;
        @Override
        public int compareTo(Object o) {
            OrderedString that = (OrderedString)o;
            return this.compareByPosition(that);
        }

        public OrderedString(String label, int position) {
            this.label = label;
            this.position = position;
        }

        public String getLabel() {
            return label;
        }

        public int compareByPosition(OrderedString o) {
            if (this.position < o.position) {
                return -1;
            } else if (this.position > o.position) {
                return 1;
            } else {
                return 0;
            }
        }
    }


    @Override
    public void onBackPressed() {
        if(fabMenuOpen){
            hideFabMenu();
        }
        if(overlayLayout.getVisibility() == View.VISIBLE){
            clearSelectedRows();
            alarmAdapter.resetSelection();
            overlayLayout.setVisibility(View.GONE);
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        if (adView != null) { adView.b(); }
        if (connectivityReceiver != null) {
            try {
                unregisterReceiver(connectivityReceiver);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        }
        if (textToSpeech!=null) {
            textToSpeech.stop();
            textToSpeech.shutdown();
        }
        super.onPause();
    }

    @Override
    protected void onStart(){
        super.onStart();
        textToSpeech = new TextToSpeech(this, new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                if (textToSpeech!=null) {
                    permissionAsked = true;
                    int result = textToSpeech.setLanguage(Locale.US);
                    if (result == TextToSpeech.LANG_MISSING_DATA || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                        Log.d("error", "This Language is not supported");
                    }
                }
            }
        });
        textToSpeech.addEarcon("[tone]",
                getPackageName(), com.mobitronix.gauravchauhan.phoneCallReminderPlanner.free.R.raw.bonus_win_final);
        updateFabVisibility();
        alarmResults.a(resultsListener);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (reloadPending) {
            showAddDialogOnResume();
            reloadPending = false;
        }
        if (adView != null) { adView.a(); }
        requestConsent();
    }

    @Override
    protected void onDestroy() {
        if (adView != null) { adView.c(); }
        super.onDestroy();
    }

    // ==================== FILE IMPORT ======================

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 6789 && resultCode == Activity.RESULT_OK) {
            AlarmTriggeredActivity.incrementUsageCount(this, 2);
            Toast.makeText(this, "App will reload after restoring from backup....  Please wait !!!",
                    Toast.LENGTH_LONG).show();
            Intent restoreIntent = new Intent(this, DatabaseRestoreIntentService.class);
            restoreIntent.setData(data.getData());
            restoreIntent.putExtra("backupType", "others");
            startService(restoreIntent);
        }

        if (requestCode == 4567 && resultCode == Activity.RESULT_OK) {
            boolean fileCopied = copySharedFile(data);
            if (fileCopied) {
                try {
                    File sdCard = Environment.getExternalStorageDirectory();
                    File directory = new File(sdCard, "Phone call reminder - Temp file");
                    File file = new File(directory, "SharedReminders.ser");
                    FileInputStream fis_ser = new FileInputStream(file);
                    ArrayList<CallReminder> remindersList = new ArrayList<>();
                    try {
                        ObjectInputStream ois_ser = new ObjectInputStream(fis_ser);
                        remindersList = (ArrayList<CallReminder>) ois_ser.readObject();

                        if (remindersList.size() > 0) {
                            for (int i=0; i<remindersList.size(); i++) {
                                saveReminder(remindersList.get(i));
                            }
                        }
                        // ==========FULL RELOAD===================
                        finish();
                        startActivity(getIntent());
                        overridePendingTransition(0, 0);

                    } catch (ClassNotFoundException e) {
                        e.printStackTrace();
                    }
                    fis_ser.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }

            } else {
                Toast.makeText(this, "Oops file not copied successfully... Please try again !!!",
                        Toast.LENGTH_SHORT).show();
            }
        }
    }

    private void openFilePicker() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("*/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        startActivityForResult(Intent.createChooser(intent, "Select shared reminders file to import"), 4567);
    }

    private boolean copySharedFile(Intent data) {
        boolean fileCopied;
        try {
            File sdCard = Environment.getExternalStorageDirectory();
            File directory = new File(sdCard, "Phone call reminder - Temp file");
            if (!directory.exists()) {
                directory.mkdirs();
            } else {
                deleteRecursively(directory);
                directory.mkdirs();
            }
            File file = new File(directory, "SharedReminders.ser");
            OutputStream output = new FileOutputStream(file);
            Log.d("Intent : ", ""+data);

            long fileSize_bytes = getFileSize(data.getData());
            Log.d("File size : ", ""+fileSize_bytes);

            InputStream extInput = getContentResolver().openInputStream(data.getData());
            byte[] buffer = new byte[1024];
            int read;
            int totalBytesRead = 0;
            while((read = extInput.read(buffer)) > 0){
                output.write(buffer, 0, read);
                totalBytesRead += read;
            }

            output.close();
            fileCopied = true;
            Log.d("Size fileSize_bytes - ", ""+fileSize_bytes);
            Log.d("Size totalBytesRead - ", ""+totalBytesRead);

            if (!(fileSize_bytes == totalBytesRead)) {
                fileCopied = false;
            }
        } catch (IOException e) {
            e.printStackTrace();
            fileCopied = false;
        }
        return fileCopied;
    }

    private void saveReminder(CallReminder originalRecord) {

        // Only store reminders whose addedTime is not present yet (settings and sort rows excluded)
        ReminderRecord addedRecord = realm.a(ReminderRecord.class)
                .b("input", "!$&)@%*#^(SettingsRow")
                .b("input", "!$&)@%*#^(sortFilterRow")
                .a("addedTime", originalRecord.getId())
                .f();
        if (addedRecord == null) {
            ReminderRecord saveRecord = new ReminderRecord(
                    originalRecord.getTitle(),                       //title
                    originalRecord.getId(),                                      //addedTime
                    originalRecord.getStartTime(),                   //startTime
                    originalRecord.getStartHour(),                   //startHour
                    originalRecord.getStartMinute(),                 //startMinute
                    originalRecord.getYear(),                        //year
                    originalRecord.getMonth(),                       //month
                    originalRecord.getPhoneNumber(),                 //phoneNumber
                    originalRecord.getDay(),                         //day
                    originalRecord.getContactName(),                 //contactName
                    originalRecord.getRepeatInterval(),              //repeatInterval
                    originalRecord.isEnabled(),                      //enabled
                    originalRecord.getSnoozeMinutes(),               //snoozeMinutes
                    originalRecord.isVibrate(),                      //vibrate
                    originalRecord.isSilent(),                       //silent
                    originalRecord.getPriority(),                    //priority
                    originalRecord.isRepeating(),                    //isRepeating
                    originalRecord.getRingtoneIndex(),               //ringtoneIndex
                    originalRecord.getVolume(),                      //volume
                    originalRecord.getColorIndex(),                  //colorIndex
                    originalRecord.getIconIndex(),                   //iconIndex
                    originalRecord.isArchived(),                     //archived
                    originalRecord.getSortOrder(),                   //sortOrder
                    originalRecord.isCompleted(),                    //completed
                    originalRecord.getNotes(),                       //notes
                    originalRecord.getCategory(),                    //category
                    originalRecord.getLocation(),                    //location
                    originalRecord.getRingtoneUri(),                 //ringtoneUri
                    originalRecord.getWeekdayMask(),                 //weekdayMask
                    originalRecord.getEndHour(),                     //endHour
                    originalRecord.getEndMinute(),                   //endMinute
                    originalRecord.getReminderCount(),               //reminderCount
                    originalRecord.getLeadMinutes(),                 //leadMinutes
                    originalRecord.getDelayMinutes(),                //delayMinutes
                    originalRecord.getLastCalledTime(),              //lastCalledTime
                    originalRecord.getCallCount(),                   //callCount
                    originalRecord.getMissedCount(),                 //missedCount
                    originalRecord.isActive(),                       //active
                    originalRecord.getLatitude(),                    //latitude
                    originalRecord.getLongitude(),                   //longitude
                    originalRecord.getRadius(),                      //radius
                    originalRecord.getScore(),                       //score
                    originalRecord.getRate(),                        //rate
                    originalRecord.getExtraThree(),                  //extraThree
                    originalRecord.getTagOne(),                      //tagOne
                    originalRecord.getTagTwo(),                      //tagTwo
                    originalRecord.getTagThree(),                    //tagThree
                    originalRecord.getTagFour(),                     //tagFour
                    originalRecord.getExtraOne(),                    //extraOne
                    originalRecord.getExtraTwo(),                    //extraTwo
                    originalRecord.getSlotOne(),                     //slotOne
                    originalRecord.getSlotTwo(),                     //slotTwo
                    originalRecord.getSlotThree(),                   //slotThree
                    originalRecord.getSlotFour(),                    //slotFour
                    originalRecord.getSlotFive(),                    //slotFive
                    originalRecord.getSlotSix(),                     //slotSix
                    originalRecord.isFlagOne(),                      //flagOne
                    originalRecord.isFlagTwo(),                      //flagTwo
                    originalRecord.isFlagThree(),                    //flagThree
                    originalRecord.isFlagFour(),                     //flagFour
                    originalRecord.isFlagFive(),                     //flagFive
                    originalRecord.isFlagSix(),                      //flagSix
                    originalRecord.getCreatedAt(),                   //createdAt
                    originalRecord.getUpdatedAt(),                   //updatedAt
                    originalRecord.getDeletedAt()                    //deletedAt
            );
            realm.b();
            realm.a(saveRecord);
            realm.c();
            realm.close();
            updateWidget(this, 0);

            // Code to schedule the alarm
            ArrayList<String> categories = null;
            if (originalRecord.getCategory() != null) {
                categories = new ArrayList<>(Arrays.asList(originalRecord.getCategory().split(",")));
            }
            ArrayList<String> locations = null;
            if (originalRecord.getLocation() != null) {
                locations = new ArrayList<>(Arrays.asList(originalRecord.getLocation().split(",")));
            }
            ArrayList<String> sounds = null;
            if (originalRecord.getRingtoneUri() != null) {
                sounds = new ArrayList<>(Arrays.asList(originalRecord.getRingtoneUri().split(",")));
            }
            if (originalRecord.getStartHour() == 0) {
                if (originalRecord.getStartTime() > System.currentTimeMillis()) {
                    AlarmScheduler.scheduleAlarm(
                            this,
                            originalRecord.getId(),
                            originalRecord.getStartTime(),
                            originalRecord.getTitle(),
                            originalRecord.getTagOne(),
                            originalRecord.getMonth(),
                            originalRecord.getPhoneNumber(),
                            originalRecord.getDay(),
                            originalRecord.getContactName(),
                            originalRecord.getRepeatInterval(),
                            originalRecord.isEnabled(),
                            originalRecord.getSnoozeMinutes(),
                            originalRecord.isVibrate(),
                            originalRecord.isSilent(),
                            originalRecord.getPriority(),
                            originalRecord.isRepeating(),
                            originalRecord.getRingtoneIndex(),
                            originalRecord.getVolume(),
                            originalRecord.getColorIndex(),
                            false,
                            originalRecord.getNotes(),
                            categories,
                            locations,
                            sounds,
                            originalRecord.getReminderCount(),
                            originalRecord.getLeadMinutes(),
                            originalRecord.getDelayMinutes(),
                            originalRecord.getLastCalledTime(),
                            originalRecord.isActive()
                    );
                }
            }
        }
    }

    // Dropbox and Microsoft URIs are sized from the stream, all others from the cursor's size column
    private long getFileSize(Uri data) {
        Cursor returnCursor =
                getContentResolver().query(data, null, null, null, null);
        long fileSize_bytes;
        String uri = ""+data;
        if(uri.toLowerCase().contains("dropbox".toLowerCase()) || uri.toLowerCase().contains("microsoft".toLowerCase())){
            InputStream dropInputStream = null;
            try {
                dropInputStream = getContentResolver().openInputStream(data);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
            try {
                fileSize_bytes = dropInputStream.available();
                Log.d("drop/micr file size - ", ""+ fileSize_bytes);
            } catch (IOException e) {
                e.printStackTrace();
                fileSize_bytes = 0;
            }
        } else {
            returnCursor.moveToFirst();
            fileSize_bytes = returnCursor.getLong(returnCursor.getColumnIndex(OpenableColumns.SIZE));
            returnCursor.close();
        }
        return fileSize_bytes;
    }

    // =================DIALOGS ===================

    private void showAddDialog() {
        Log.d("Logging : MainActivity ", " - showDialogAdd");
        AddAlarmFragment dialog = new AddAlarmFragment();
        advancedRepeatingAlarms = null;
        String tag = "" + nextFragmentTag();
        String addTag = "Add"+tag;
        dialog.a(k(), addTag);
    }

    private void showEmailInputDialog() {
        AddAlarmFragment dialog = new AddAlarmFragment();
        Bundle args = new Bundle();
        args.putString("inputCategory","EMAIL");
        advancedRepeatingAlarms = null;
        dialog.g(args);
        advancedRepeatingAlarms = null;
        String tag = "" + nextFragmentTag();
        String addTag = "Add"+tag;
        dialog.a(k(), addTag);
    }

    private void showAddDialogOnResume() {
        AddAlarmFragment dialog = new AddAlarmFragment();
        advancedRepeatingAlarms = null;
        String tag = "" + nextFragmentTag();
        String addTag = "Add"+tag;
        dialog.a(k(), addTag);
    }

    private void showSpeakingAlarmDialog(int x, int y) {
        AddAlarmFragment dialog = new AddAlarmFragment();
        Bundle args = new Bundle();
        args.putString("inputCategory","SPEAKING ALARM");
        args.putInt("screen_location_percent_x",x);
        args.putInt("screen_location_percent_y",y);
        advancedRepeatingAlarms = null;
        dialog.g(args);
        String tag = "" + nextFragmentTag();
        String addTag = "Add"+tag;
        dialog.a(k(), addTag);
    }

}
