package com.example.gauravchauhan.phoneCallReminderPlanner.Activity;

import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.example.gauravchauhan.phoneCallReminderPlanner.drawable.AlarmScheduler;
import com.example.gauravchauhan.phoneCallReminderPlanner.Services.DatabaseRestoreIntentService;
import com.example.gauravchauhan.phoneCallReminderPlanner.Services.ReschedRestoredAlarmsIntentService;
import com.example.gauravchauhan.phoneCallReminderPlanner.model.ReminderRecord;
import com.example.gauravchauhan.phoneCallReminderPlanner.adapter.ViewStyler;
import com.mobitronix.gauravchauhan.phoneCallReminderPlanner.free.R;

import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Lists the backups in the default backup folder on external storage and lets the user restore,
 * delete or share one. Both a restore and the Close button end in restartApp(), so the process is
 * always replaced after this screen.
 */
public class RestoreFromDefaultLocationActivity extends AppCompatActivity{

    private boolean dialogShowing;
    private AlertDialog backupDialog;
    private Context context;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_restore_from_default_location);

        // The dialog is built before context is assigned. This holds because context is read only
        // in click paths (importDatabase, restartApp), which run after onCreate returns.
        showDefaultBackups();

        context = this;
    }


    private void showDefaultBackups(){
        //Set the default backup file path as the default path in this app
        final String defaultPath =Environment.getExternalStorageDirectory() +"/"+"Phone call reminder Backups";

        //Set the existing backups folder as the file directory to fetch data from
        File fileDirectory = new File(defaultPath);

        //Show the list of default array files to restore data from
        showBackupDialog(fileDirectory);
    }


    /**
     * Builds a non-cancelable dialog, so the user can only leave through Close or by picking a
     * backup, and both restart the app.
     */
    private void showBackupDialog(File fileDirectory){
        // We need to get the fileDirectory which will find all Realm files of backup

        dialogShowing = true;

        List<String> fileArray = new ArrayList<>();
        ArrayList<File> backupFiles = new ArrayList<>();

        String fileNames = "";

        backupFiles = findRealmFiles(fileDirectory);

        //Move all the file names to the array
        for(int i=0;i<backupFiles.size();i++){
            fileArray.add(backupFiles.get(i).getName());
            fileNames+="\n\n"+backupFiles.get(i).getName();
        }

        //Sort the backup array - new files will be at top
        Collections.sort(fileArray, new Comparator<String>(){

            @Override
            public int compare(String object1, String object2) {
                return compareNames( object1,  object2);
            }

            public int compareNames(String o1, String o2)
            {
                return o2.compareTo(o1);
            }

        });

        CharSequence[] builderArray=new CharSequence[fileArray.size()];

        //Make strings bold
        for(int i=0;i<fileArray.size();i++){
            String itemString = fileArray.get(i);
            SpannableString spanString = new SpannableString(itemString);
            spanString.setSpan(new StyleSpan(Typeface.BOLD), 0, itemString.length(), 0);
            builderArray[i]=spanString;
        }


        final AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
        alertDialog.setCancelable(false);


        // Add the custom title view to the dialog builder
        final View customTitleView = LayoutInflater.from(this)
                .inflate(R.layout.custom_title_restore_default_location_dialog, null);
        // Row taps are handled by the ListView listener set below, so the builder gets a null
        // click listener.
        alertDialog
                .setAdapter(new BackupAdapter(this, R.layout.restore_default_location_databse, fileArray)
                        , null)
                .setCustomTitle(customTitleView)
                .setPositiveButton("CLOSE",
                        new DialogInterface.OnClickListener() {
                            //Close button clicked
                            public void onClick(
                                    DialogInterface dialog,
                                    int id) {
                                dialogShowing = false;
                                dialog.dismiss();
                                restartApp();

                            }
                        });

        backupDialog = alertDialog.create();



        final ListView listView = backupDialog.getListView();
        // Set the divider color
        listView.setDivider(new ColorDrawable(ContextCompat.getColor(this, R.color.fab_material_yellow_pressed)));
        // Set the divider height
        listView.setDividerHeight(1);

        // Set an adapter for the ListView
        listView.setAdapter(new BackupAdapter(
                this,
                R.layout.restore_default_location_databse,
                fileArray));

        // Alarms of the current database are cancelled before its file is replaced, because
        // afterwards their ids can no longer be read from it.
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {

                //The database will be replaced, so cancel the alarms of the current one
                cancelScheduledAlarms();

                // The row text is the bare file name, so it is resolved against the top-level
                // backup folder.
                String item = parent.getItemAtPosition(position)
                        .toString();

                //Get the complete path to the backup file to restore the database from
                String path2 = Environment.getExternalStorageDirectory()+"/"+
                        "Phone call reminder Backups";

                //Backup file
                File backupFile =new File(path2,item);

                //Import the database
                importDatabase(backupFile);
            }

        });

        // The dialog buttons exist only after show(), since getButton returns null before that.
        // The button styling below therefore has to follow this call.
        backupDialog.show();

        // Get the positive button and set its text color
        Button positiveButton = backupDialog.getButton(AlertDialog.BUTTON_POSITIVE);
        positiveButton.setTextColor(ContextCompat.getColor(this,(R.color.colorHoursOfDay)));
        ViewStyler.applyBoldFonts(RestoreFromDefaultLocationActivity.this,positiveButton);

        backupDialog.setOnShowListener( new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface arg0) {
                backupDialog.getButton(AlertDialog.BUTTON_POSITIVE).setTypeface(null, Typeface.BOLD);
            }
        });

    }


    /**
     * Returns the entries of myPath that are files ending in .realm, taken from the last
     * listFiles() entry to the first. listFiles() returns null for a missing path or a
     * non-directory, which yields an empty list.
     */
    public  ArrayList<File> findRealmFiles(File myPath) {
        ArrayList<File> folders = new ArrayList<File>();
        File[] fileArrays = myPath.listFiles();
        if (fileArrays != null && fileArrays.length > 0) {
            for (int one = fileArrays.length - 1; one >= 0; one--) {
                if(fileArrays[one].isDirectory()) {
                    //A folder is not a backup: rows are restored from this folder by name
                }
                else if( (fileArrays[one].getName().endsWith(".realm"))  )//Adding only Realm files
                {
                    folders.add(fileArrays[one]);
                }
            }
        }
        return folders;
    }



    /*Views of a backup file row*/
    public class BackupItemViews{
        /**
         * Row holder kept in the view's tag, so recycled rows skip findViewById.
         */
        TextView fileNameText;
        ImageButton deleteButton;
        ImageButton shareButton;
    }


    //Backup array is passed to the adapter
    private class BackupAdapter extends ArrayAdapter<String> {

        /**
         * This is the same List handed to super, so removing from it and calling
         * notifyDataSetChanged updates the rows on screen.
         */
        private List<String> files;
        private ListView listView;
        private int layoutResId;


        public BackupAdapter(Context context, int layoutId, List<String> files)  {

            super(context, layoutId, files);

            this.files = files;
            this.layoutResId = layoutId;
            this.listView =listView;
        }



        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // Check if an existing view is being reused, otherwise inflate the view
            View view = convertView;

            // Only new rows are inflated and tagged. A recycled convertView already carries its
            // BackupItemViews tag.
            if (view == null) {
                view = LayoutInflater.from(RestoreFromDefaultLocationActivity.this).inflate(layoutResId, parent, false);

                BackupItemViews backupItemViews = new BackupItemViews();
                backupItemViews.fileNameText =  view.findViewById(R.id.textView_fileName);
                backupItemViews.deleteButton =  view.findViewById(R.id.imageButton_deleteFile);
                backupItemViews.shareButton =  view.findViewById(R.id.imageButton_shareFile);
                view.setTag(backupItemViews);
            }

            // Get the data item for this position
            String file = getItem(position);

            // Lookup view for data population
            BackupItemViews viewHolder = (BackupItemViews) view.getTag();

            // Populate the data into the template view using the data object
            viewHolder.fileNameText.setText( file);

            // Listeners are reset on every bind so that a recycled row acts on the position it now
            // shows. The file is deleted from disk first, then its name is removed from the shared
            // list.
            viewHolder.deleteButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String fileString = files.get(position);

                    String path2 = Environment.getExternalStorageDirectory()+"/"+
                            "Phone call reminder Backups";

                        File deleteFile = new File(path2,fileString);

                        deleteFile.delete();

                        files.remove(position);
                        notifyDataSetChanged();

                        Toast.makeText(getContext(), "Backup file deleted - " + fileString, Toast.LENGTH_SHORT).show();

                }
            });

            viewHolder.shareButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String fileString = files.get(position);

                    String path2 = Environment.getExternalStorageDirectory()+"/"+
                            "Phone call reminder Backups";

                    File deleteFile = new File(path2,fileString);

                    shareBackup(deleteFile);

                }
            });


            // Return the completed template view to render on screen
            return view;
        }
    }



    /**
     * Sends the backup file as a stream extra through a chooser, with a subject and body naming
     * the app.
     */
    public void shareBackup(File file){

        Intent share = new Intent(Intent.ACTION_SEND);
        share.putExtra(Intent.EXTRA_SUBJECT, "Backup - "+ "\"Phone call reminder\" app");
        share.putExtra(Intent.EXTRA_TEXT, "Backup file for "+ "\"Phone call reminder\" app");
        // A file:// URI may not leave the app (targetSdk 24+): the backup goes out through the FileProvider
        share.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(this, getPackageName() + ".app.own.package.name.provider", file));
        share.setType("text/plain");
        share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivity(Intent.createChooser(share, "Share backup file"));
    }


    /**
     * Cancels both the alarm id and the notification id of every reminder not marked completed.
     * The two marker rows stored in the same table are skipped. Opens and closes its own Realm
     * instance.
     */
    private void cancelScheduledAlarms(){

        Realm realm = Realm.getDefaultInstance();

        RealmResults<ReminderRecord> results = realm.where(ReminderRecord.class)
                //Exclude the settings row and the sort filter row
                .notEqualTo("input", "!$&)@%*#^(SettingsRow")
                .notEqualTo("input", "!$&)@%*#^(sortFilterRow")

                //Exclude completed events
                .notEqualTo("completed",1)

                .findAllSorted("dateScheduled", Sort.ASCENDING);

        if(results!=null){
            for(int i=0;i<results.size();i++){

                int alarmId = results.get(i).getAlarmCode();
                int reminderEvent =  results.get(i).getNotificationCode();

                //Cancel the alarm and the notification alarm of each pending entry
                AlarmScheduler.cancelAlarm(this,alarmId );
                AlarmScheduler.cancelAlarm(this,reminderEvent);
            }
        }

        realm.close();
    }

    /**
     * Overwrites PhoneCallReminder.realm in the app's files directory with the chosen backup, byte
     * for byte. The backup is opened first, so a backup that cannot be read leaves the database as it was.
     */
    private void importDatabase(File databaseBackupFile) {
       try {
           //Copy the backup file to the app's parent database location with default name
           DatabaseRestoreIntentService.copyOverDatabase(this, databaseBackupFile);

           //Show success message
           Toast.makeText(context,"Database imported successfully !!",Toast.LENGTH_SHORT).show();
       } catch (IOException ex) {
           ex.printStackTrace();
           Toast.makeText(this,"Oops...Error......      Please try again !!",Toast.LENGTH_SHORT).show();
       }

        backupDialog.dismiss();

        //Restart the app
        restartApp();
    }

    /*Reopen the app shortly after closing it*/
    private void restartApp(){

        //The service schedules the alarms of the (restored) database again and reopens MainActivity
        Intent i = new Intent(this, ReschedRestoredAlarmsIntentService.class);

        //Mark the restart as one that reschedules the alarms
        String ALARM_RESTORED_RESCHEDULE_FLAG = "rescheduleAlarmsFlag";
        // The value is the string "yes", not a boolean, so the receiving side must read it with
        // getStringExtra.
        i.putExtra(ALARM_RESTORED_RESCHEDULE_FLAG,"yes");


        //Unique request code
        SharedPreferences sharedPreferences= PreferenceManager.getDefaultSharedPreferences(context);
        // Request codes come from a counter in the default SharedPreferences that is incremented
        // on every restart. With FLAG_UPDATE_CURRENT, a repeated code would reuse and overwrite an
        // earlier PendingIntent instead of creating a new one.
        int uniqueID = sharedPreferences.getInt("alarmId", 0);
        SharedPreferences.Editor e = sharedPreferences.edit();
        e.putInt("alarmId", uniqueID + 1);
        e.apply();


        finish();

        //start the rescheduling service
        PendingIntent pendingIntent = PendingIntent.getService(this, uniqueID, i, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        //Setup Alarm for the current application
        AlarmManager amgr = (AlarmManager)getSystemService(Context.ALARM_SERVICE);
        // Schedules the service 100 ms ahead, then ends the process with System.exit(0), so the
        // app comes back in a fresh process that opens the imported file. The call depends on the
        // API level: set before KitKat, where set is still exact; setExact up to M;
        // setExactAndAllowWhileIdle from M on, so Doze does not defer it.
        long triggerTime = System.currentTimeMillis() + 100;
        int sdkVersion = Build.VERSION.SDK_INT;
        if (sdkVersion < Build.VERSION_CODES.KITKAT) {
            amgr.set(AlarmManager.RTC, triggerTime, pendingIntent);
        } else if (Build.VERSION_CODES.KITKAT <= sdkVersion && sdkVersion < Build.VERSION_CODES.M) {
            amgr.setExact(AlarmManager.RTC, triggerTime, pendingIntent);
        } else if (sdkVersion >= Build.VERSION_CODES.M) {
            amgr.setExactAndAllowWhileIdle(AlarmManager.RTC, triggerTime, pendingIntent);
        }
        System.exit(0);
    }






}
