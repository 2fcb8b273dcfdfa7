/*
 * Restores the Realm reminder database from a backup, choosing between two paths by the
 * "backupType" extra; any other value does nothing. For "others", the content the intent's data
 * URI points to is copied into a temporary folder on external storage, its byte count is checked
 * against the provider's reported size, it is validated as a Realm file and then written over
 * PhoneCallReminder.realm. For "default", a named file in the backup folder is checked for its
 * path and format, the current reminders' alarms are cancelled, and the file replaces the database
 * through a rename. On either path, a successful write schedules
 * ReschedRestoredAlarmsIntentService and then kills the process. The worker thread reports to the
 * user through toasts posted to a main-thread handler.
 */
package com.example.gauravchauhan.phoneCallReminderPlanner.Services;

import android.app.AlarmManager;
import android.app.IntentService;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.provider.OpenableColumns;
import android.util.Log;
import android.widget.Toast;

import com.example.gauravchauhan.phoneCallReminderPlanner.DrawerAdapter;
import com.example.gauravchauhan.phoneCallReminderPlanner.model.ReminderRecord;
import com.example.gauravchauhan.phoneCallReminderPlanner.drawable.AlarmScheduler;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmResults;
import io.realm.Sort;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

public class DatabaseRestoreIntentService extends IntentService {

    public DatabaseRestoreIntentService() {
        super("DatabaseRestoreIntentService");
    }

    /**
     * The service object is built on the main thread, so this handler posts to the main looper.
     * This lets onHandleIntent, which runs on a worker thread, show toasts.
     */
    Handler handler = new Handler();

    @Override
    protected void onHandleIntent(Intent intent) {

        // logging time
        SimpleDateFormat fd = new SimpleDateFormat("yyyy-MM-dd  HH_mm_ss");
        String timeString = fd.format(new Date());
        Log.d("time- bef DatabaseResto", timeString);

        String backup_type = intent.getStringExtra("backupType");

        if ("others".equals(backup_type)) {

            // The database is replaced only after the copy succeeds and its byte count matches the
            // reported size.
            if (copyBackupToTemp(intent)) {

                boolean write_success_flag = replaceDatabaseFromTemp();
                Log.d("Reached - Prior - ", "write_success_flag");

                if (write_success_flag) {
                    Context context = this;
                    // restartAppAfterRestore never returns, because it ends the process.
                    restartAppAfterRestore(context);

                } else {
                    handler.post(new ToastRunnable(this, "Oops file not written to database successfully"
                            + "... Please try again !!!"));
                }
            } else {

                handler.post(new ToastRunnable(this, "Oops file not copied successfully"
                        + "... Please try again !!!"));
            }

        } else if ("default".equals(backup_type)) {

            // This toast is posted before any work, because the process exits once the restore
            // finishes.
            handler.post(new ToastRunnable(this, "App will reload after restoring from backup...."
                    + "  Please wait !!!"));

            File folder = new File(Environment.getExternalStorageDirectory(), "Phone call reminder Backups");
            String backupName = intent.getStringExtra("backupFileName");
            File input_file = new File(folder, backupName);

            // Rejects a backupFileName that leads outside the backup folder, such as "../x.realm",
            // and a file that is not a backup.
            if (!isInsideFolder(folder, input_file) || !isRealmFile(folder, backupName)) {
                handler.post(new ToastRunnable(this, "Oops...Error......      Please try again !!"));
                return;
            }

            // The alarms of pending reminders in the current database are cancelled while its
            // records can still be read, before the file is overwritten.
            rescheduleAllReminders(this);

            // restoreFromFile restarts the app whether or not the copy succeeded.
            restoreFromFile(input_file);

        }
    }

    /**
     * Schedules ReschedRestoredAlarmsIntentService to run 100 ms from now, then ends the process
     * so that the next start opens the restored file.
     */
    private void restartAppAfterRestore(Context context) {
        Intent i = new Intent(this, ReschedRestoredAlarmsIntentService.class);
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        // The stored counter gives each pending intent its own request code. For example, a stored
        // 7 is used here and 8 is saved for the next call.
        int alarmId = prefs.getInt("alarmId", 0);
        //incrementing and storing  alarm id
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("alarmId", alarmId + 1);
        editor.apply();

        PendingIntent pendingIntent = PendingIntent.getService(context, alarmId, i, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        long trigger_ms = System.currentTimeMillis() + 100;

        // Exact alarm calls are used where the API level provides them. From API 23 on, the alarm
        // also fires while the device is idle.
        if (Build.VERSION.SDK_INT < 19) {
            alarmManager.set(AlarmManager.RTC_WAKEUP, trigger_ms, pendingIntent);
        } else if (19 <= Build.VERSION.SDK_INT && Build.VERSION.SDK_INT < 23) {
            alarmManager.setExact(AlarmManager.RTC_WAKEUP, trigger_ms, pendingIntent);
        } else if (Build.VERSION.SDK_INT >= 23) {
            alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, trigger_ms, pendingIntent);
        }
        // Exiting before the alarm fires is intended: the alarm starts the service in a new
        // process.
        System.exit(0);

    }

    private boolean copyBackupToTemp(Intent intent) {

        File myDir = new File(Environment.getExternalStorageDirectory(),
                "Phone call reminder - Temp file");

        try {
            //check if exists, if no create dir
            if (!myDir.exists()) {
                myDir.mkdirs();
            } else {
                // deleteRecursively removes the folder itself as well as its contents, so mkdirs
                // has to run again.
                deleteRecursively(myDir);  // clears all files in directory before copying
                myDir.mkdirs();
            }

            File Temp_file = new File(myDir, "Temp-file.realm");
            Uri fileUri = intent.getData();
            Log.d("Intent : ", "" + intent);

            long fileSize_bytes = getBackupSize(fileUri);
            Log.d("File size : ", "" + fileSize_bytes);
            int totalBytesRead = 0;
            try (OutputStream outputStream = new FileOutputStream(Temp_file);
                 InputStream inputStream = getContentResolver().openInputStream(intent.getData())) {
                int bufferSize = 1024;
                byte[] buffer = new byte[bufferSize];
                int len = 0;
                while ((len = inputStream.read(buffer)) > 0) {
                    outputStream.write(buffer, 0, len);
                    totalBytesRead += len;
                }
            }

            Log.d("Size fileSize_bytes - ", "" + fileSize_bytes);
            Log.d("Size totalBytesRead - ", "" + totalBytesRead);

            // Returns true only when the bytes copied equal the reported size. For example, a
            // reported 2048 and 2048 bytes read gives true; a reported 0 for a file with content
            // gives false.
            return fileSize_bytes == totalBytesRead;  //if both are same  returns true

        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    private boolean replaceDatabaseFromTemp() {
        File myDir = new File(Environment.getExternalStorageDirectory(), "Phone call reminder - Temp file");
        File Temp_file = new File(myDir, "Temp-file.realm");
        // A temporary file that does not open as a Realm leaves the database untouched.
        if (!isRealmFile(myDir, "Temp-file.realm")) return false;
        DrawerAdapter.rescheduleAll(this);
        File input_file = Temp_file;

        //locating destination in the handset
        String datafile_name = "PhoneCallReminder.realm";
        File data_dir = getApplicationContext().getFilesDir();
        File datafile = new File(data_dir, datafile_name);

        // Unlike copyOverDatabase, this writes straight over the live file. It returns true only
        // after the whole loop finishes without an IOException.
        try (FileOutputStream outputStream = new FileOutputStream(datafile);
             FileInputStream inputStream = new FileInputStream(input_file)) {

            int bufferSize = 1024;
            byte[] buffer = new byte[bufferSize];
            int len = 0;
            while ((len = inputStream.read(buffer)) > 0) {
                outputStream.write(buffer, 0, len);
            }
            return true;

        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }

    }

    // A backup opens as a Realm; any other file is refused, so the database stays as it is
    private static boolean isRealmFile(File folder, String name) {
        // Any RuntimeException raised while opening counts as "not a Realm file". The instance is
        // closed at once, so none stays open.
        try {
            Realm.getInstance(new RealmConfiguration.Builder().directory(folder).name(name).build()).close();
            return true;
        } catch (RuntimeException e) {
            return false;
        }
    }

    private static boolean isInsideFolder(File folder, File file) {
        try {
            // Canonical paths resolve ".." and links. The separator appended here stops a sibling
            // folder such as "Phone call reminder BackupsX" from matching the prefix. An
            // IOException counts as outside.
            String base = folder.getCanonicalPath() + File.separator;
            return file.getCanonicalPath().startsWith(base);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Children are deleted before their directory, because File.delete does not remove a directory
     * that still has entries.
     */
    void deleteRecursively(File file) {
        if (file.isDirectory() && file.listFiles() != null) {
            File[] children = file.listFiles();
            for (File child : children) {
                deleteRecursively(child);
            }
        }
        file.delete();
    }

    private long getBackupSize(Uri fileUri) {

        InputStream inputStream = null;
        int file_size = 0;
        Cursor returnCursor = getContentResolver().query(fileUri, null, null, null, null);

        String fileUriString = "" + fileUri;

        // For URIs whose text contains either of these two names, the size comes from available()
        // on an open stream. For any other URI, it is read from the SIZE column of the query's
        // first row.
        if (fileUriString.toLowerCase().contains("dropbox".toLowerCase()) ||
                fileUriString.toLowerCase().contains("microsoft".toLowerCase())) {

            try {
                inputStream = getContentResolver().openInputStream(fileUri);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                // If the stream cannot be opened, 0 is returned, so copyBackupToTemp's size check
                // fails for any non-empty file.
                return file_size;
            }
            try {
                file_size = inputStream.available();
                Log.d("drop/micr file size - ", "" + file_size);

            } catch (IOException e) {
                e.printStackTrace();
            }
            return file_size;
        }

        returnCursor.moveToFirst();
        long fileSize = returnCursor.getLong(returnCursor.getColumnIndex(OpenableColumns.SIZE));
        returnCursor.close();
        return fileSize;
    }

    /**
     * Overwrites PhoneCallReminder.realm in the app's files directory with the backup, byte for
     * byte. The copy goes to a temporary file first and replaces the database only once complete,
     * so a backup that cannot be read leaves the database as it was.
     */
    public static void copyOverDatabase(Context context, File backup) throws IOException {
        File data_dir = context.getApplicationContext().getFilesDir();
        File tempDB = new File(data_dir, "PhoneCallReminder.realm.tmp");
        try (FileInputStream inputStream = new FileInputStream(backup);
             FileOutputStream outputStream = new FileOutputStream(tempDB)) {
            byte[] buffer = new byte[1024];
            int len = 0;
            while ((len = inputStream.read(buffer)) > 0) {
                outputStream.write(buffer, 0, len);
            }
        }
        // Renaming within the same directory puts the complete copy in place in a single step. A
        // failed rename becomes an IOException, which restoreFromFile reports with its error
        // toast.
        if (!tempDB.renameTo(new File(data_dir, "PhoneCallReminder.realm"))) {
            throw new IOException("Could not replace the database file");
        }
    }

    private void restoreFromFile(File input_file) {
        try {
            // A success toast is shown only if the copy and rename both finish.
            copyOverDatabase(this, input_file);

            handler.post(new ToastRunnable(this, "Backup restored  successfully !!"));
        } catch (IOException e) {
            e.printStackTrace();
            handler.post(new ToastRunnable(this, "Oops...Error......      Please try again !!"));
        }

        Context context = this;
        // logging time
        SimpleDateFormat fd = new SimpleDateFormat("yyyy-MM-dd  HH_mm_ss");
        String timeString = fd.format(new Date());
        Log.d("time- bef startdelayint", timeString);
        restartAppAfterRestore(context);

    }

    /**
     * Despite its name, this only cancels alarms. For each reminder that is not completed and not
     * one of the two marker rows, it cancels both its alarm code and its notification code, in
     * ascending dateScheduled order, and then closes the Realm.
     */
    public static void rescheduleAllReminders(Context context) {

        Realm realm = Realm.getDefaultInstance();

        RealmResults<ReminderRecord> reminders = realm.where(ReminderRecord.class)
                .notEqualTo("input", "!$&)@%*#^(SettingsRow")
                .notEqualTo("input", "!$&)@%*#^(sortFilterRow")
                .notEqualTo("completed", 1).findAllSorted("dateScheduled", Sort.ASCENDING);

        if (reminders != null) {
            for (int i = 0; i < reminders.size(); i++) {
                int callReminderId = reminders.get(i).getAlarmCode();
                int Id = reminders.get(i).getNotificationCode();
                AlarmScheduler.cancelAlarm(context, callReminderId);
                AlarmScheduler.cancelAlarm(context, Id);
            }
        }
        realm.close();
    }

    /**
     * Carries a context and a message to the main thread, because Toast must be shown on a looper
     * thread.
     */
    public class ToastRunnable implements Runnable {
        private final Context mContext;
        String mText;

        public ToastRunnable(Context context, String text) {
            mContext = context;
            mText = text;
        }

        @Override
        public void run() {
            Toast.makeText(mContext, mText, Toast.LENGTH_SHORT).show();
        }
    }
}
