package com.example.gauravchauhan.phoneCallReminderPlanner.Activity;

import android.Manifest;
import android.app.SearchManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.DynamicDrawableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.text.style.RelativeSizeSpan;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import com.example.gauravchauhan.phoneCallReminderPlanner.Widgets.AlarmPlusRecyclerView;
import com.example.gauravchauhan.phoneCallReminderPlanner.adapter.ViewStyler;
import com.example.gauravchauhan.phoneCallReminderPlanner.callback.ListLoadListener;
import com.example.gauravchauhan.phoneCallReminderPlanner.callback.ReminderSource;
import com.example.gauravchauhan.phoneCallReminderPlanner.callback.SnoozeListener;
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
import com.example.gauravchauhan.phoneCallReminderPlanner.model.ReminderRecord;
import com.example.gauravchauhan.phoneCallReminderPlanner.util.AlarmScheduler;
import com.google.android.gms.ads.AdView;
import com.mobitronix.gauravchauhan.phoneCallReminderPlanner.free.R;
import io.realm.Case;
import io.realm.Realm;
import io.realm.RealmChangeListener;
import io.realm.RealmResults;
import io.realm.Sort;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

public class MainActivity extends AppCompatActivity implements ReminderSource,
        SnoozeListener, ListLoadListener,
        ToggleListener, ReminderAddListener, ReminderUpdateListener, ReminderCopyListener,
        ReminderChangeListener, ReminderMoveListener, DayListener, ContactListener, DismissListener,
        Archivable, Dismissable, Selectable {

    private  AlarmPlusRecyclerView alarmList;
    private  ViewStyler alarmAdapter;
    private RealmResults<ReminderRecord> alarmResults;
    private RealmChangeListener<RealmResults<ReminderRecord>> resultsListener;


    private boolean searchActive;
    private String queryString,pendingText,searchQuery;

    AdView adView;
    TextView emptyView;



    private TextView headerView;



    private boolean skipNextDialogShown,proDialogShowing;
    private AlertDialog skipNextDialog,proDialog;
    boolean flagK=false,flagL=true,flagM=false;

    private ArrayList<String> messages = new ArrayList<>();
    boolean flagN=false;
    private Realm realm;
    private Button actionButton;
    private ArrayAdapter<String> listAdapter2;


    /**
     * Orders items by position ascending, and equal positions compare as 0. Comparing with any
     * other type throws ClassCastException from the cast.
     */
    public class SpannedSortItem implements Comparable {
        SpannableStringBuilder text;
        int position;

        //positive if this object should be ordered after the right parameter
        @Override
        public int compareTo(Object item) {
            return compareByPosition((SpannedSortItem) item);
        }

        public SpannedSortItem(SpannableStringBuilder t, int p) {
            text = t;
            position = p;
        }

        public SpannableStringBuilder getText() {
            return text;
        }

        public int compareByPosition(SpannedSortItem c) {
            if (position > c.position) return 1;
            if (position == c.position) return 0;
            return -1;
        }
    }

    /**
     * Orders items by position ascending, and equal positions compare as 0. Comparing with any
     * other type throws ClassCastException from the cast.
     */
    public class SpannedTextItem implements Comparable {
        SpannableStringBuilder text;
        int position;

        //positive if this object should be ordered after the right parameter
        @Override
        public int compareTo(Object item) {
            return compareByPosition((SpannedTextItem) item);
        }

        public SpannedTextItem(SpannableStringBuilder t, int p) {
            text = t;
            position = p;
        }

        public SpannableStringBuilder getText() {
            return text;
        }

        public int compareByPosition(SpannedTextItem c) {
            if (position > c.position) return 1;
            if (position == c.position) return 0;
            return -1;
        }
    }


    /**
     * Orders labels by position ascending, so positions 3 and 7 sort as 3, 7. Comparing with any
     * other type throws ClassCastException from the cast.
     */
    public class LabeledPosition implements Comparable {
        String label;
        int position;

        //positive if this object should be ordered after the right parameter
        @Override
        public int compareTo(Object item) {
            return compareByPosition((LabeledPosition) item);
        }

        public LabeledPosition(String l, int p) {
            label = l;
            position = p;
        }

        public String getLabel() {
            return label;
        }

        public int compareByPosition(LabeledPosition c) {
            if (position > c.position) return 1;
            if (position == c.position) return 0;
            return -1;
        }
    }


    /**
     * skipNextDialogShown stays true while this dialog is up. The positive and negative buttons
     * clear it, but the neutral button does not.
     */
    public void showTextFileDialog()
    {
        skipNextDialogShown = true;

        SpannableStringBuilder builder = buildStyledText("This will generate a text file containing list of alarms, depending upon currently selected filters( ). Use share button to save this file as Gmail attachment or save it in Google Drive/Dropbox/OneDrive.\n\n" +
                "Use filters to narrow down the list of alarms in generated text file. eg: Use \"Date range\" filter to show alarms for a particular date range only in your text file.\n\n" +
                "You can use this text file to take printout, listing your finished/pending tasks etc.\n\n" +
                "Don't open text file using notepad on desktop. Use other text editors like wordpad etc. for properly formatted text file.");
            AlertDialog.Builder a_builder = new AlertDialog.Builder(MainActivity.this, R.style.MaterialThemeAlertDialog);


            a_builder.setTitle("Text file");

            a_builder.setMessage(builder);

            a_builder.setCancelable(false);
            // The label is a single space, so this button shows only the background drawable set
            // on it below.
            a_builder.setPositiveButton(" ", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    skipNextDialogShown = false;
                    showProDialog2();
                }
            });

            a_builder.setNeutralButton("Sample\nfile", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {

                    int hasWRITE_EXTERNAL_STORAGEPermission = ContextCompat.checkSelfPermission(MainActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                    // Below API 23 storage permission is granted at install time, so the file
                    // opens without a runtime check.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                    {
                        if (hasWRITE_EXTERNAL_STORAGEPermission != PackageManager.PERMISSION_GRANTED) {

                            // Request code 2 identifies this request in the permission result
                            // callback. Returning here leaves the sample unopened for now.
                            ActivityCompat.requestPermissions(MainActivity.this,
                                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                                    2);
                            return;
                        }
                        else
                        {
                            // The sample opens only when external storage is mounted and the DCIM
                            // directory exists or can be created and is writable.
                            if (isStorageAvailable(true))
                            {
                                //Open als file
                                openSampleFile();
                            }
                        }
                    }
                    else
                    {
                        //Open als file
                        openSampleFile();
                    }

                }
            });
            a_builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    skipNextDialogShown = false;
                }
            });

            // findViewById and getButton return the dialog's views only after show() has created
            // them, so all styling must come after this call.
            skipNextDialog = a_builder.show();

            //Setting custom view for title of this dialog
            TextView title = (TextView) skipNextDialog.findViewById(R.id.alertTitle);
            title.setTextColor(ContextCompat.getColor(MainActivity.this, R.color.colorOffWhite));
            title.setTextSize(TypedValue.COMPLEX_UNIT_SP,20);
            ViewStyler.applyStyle(MainActivity.this,title);


            LinearLayout titleLayout=(LinearLayout)skipNextDialog.findViewById(R.id.title_template);
            //Setting custom background for title
            AlarmScheduler.setBackground(titleLayout,ContextCompat.getDrawable(this, R.drawable.alert_dialog_title_background));

            //Setting custom message style
            TextView textView = (TextView) skipNextDialog.findViewById(android.R.id.message);
            textView.setTextColor(ContextCompat.getColor(MainActivity.this, R.color.colorWidgetStatusBar));
            ViewStyler.applyStyle(MainActivity.this,textView);

            //Setting custom background color
            skipNextDialog.getWindow().setBackgroundDrawableResource(R.drawable.alert_dialog_email_background);

            //Setting custom style for buttons
            Button nBtn = skipNextDialog.getButton(DialogInterface.BUTTON_POSITIVE);
            Button pBtn = skipNextDialog.getButton(DialogInterface.BUTTON_NEGATIVE);
            Button nubBtn = skipNextDialog.getButton(DialogInterface.BUTTON_NEUTRAL);
            pBtn.setTextColor(ContextCompat.getColor(MainActivity.this,R.color.colorOffWhite));
            nBtn.setTextColor(ContextCompat.getColor(MainActivity.this,R.color.colorOffWhite));
            nubBtn.setTextColor(ContextCompat.getColor(MainActivity.this,R.color.colorOffWhite));
            pBtn.setTextSize(TypedValue.COMPLEX_UNIT_SP,16);
            nBtn.setTextSize(TypedValue.COMPLEX_UNIT_SP,16);
            nubBtn.setTextSize(TypedValue.COMPLEX_UNIT_SP,16);
            // With no transformation method the label keeps the case it was written in instead of
            // the button's default all-caps style.
            nubBtn.setTransformationMethod(null);
            pBtn.setTransformationMethod(null);
            Drawable bg = ContextCompat.getDrawable(this, R.drawable.alert_dialog_bg_buttons);
            AlarmScheduler.setBackground(nBtn, ContextCompat.getDrawable(this, R.drawable.alert_dialog_bg_positive_button_email_free_ver));
            nBtn.setAlpha(0.60f);
            AlarmScheduler.setBackground(pBtn, bg);
            AlarmScheduler.setBackground(nubBtn, ContextCompat.getDrawable(this, R.drawable.alert_dialog_bg_sample_text_file));
            ViewStyler.applyStyle(MainActivity.this,nBtn,pBtn);
    }
    /**
     * The asset name must match the file in the assets folder exactly, including spaces.
     */
    private void openSampleFile()
    {
        InputStream fis = null;

        AssetManager am = getAssets();
        try {
            fis = am.open("Sample text file - alarms list.txt");
        } catch (IOException e) {
            e.printStackTrace();
        }
        BufferedInputStream bis = new BufferedInputStream(fis);

        // will write it into file
        try {
            File file = copySampleToFile(bis);
            openFile(file);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
    /**
     * Each call empties the whole output directory first, so only the latest sample file is kept
     * there. The caller still owns the input stream, which is not closed here.
     */
    private File copySampleToFile(InputStream data) throws IOException {
        FileOutputStream output = null;
        File backupDirectory = new File(Environment.getExternalStorageDirectory(),
                "Phone call reminder - Alarms list");

        if (!backupDirectory.exists()) {
            // Create the directory
            backupDirectory.mkdirs();
        } else {
            //Delete all old sample text files present in directory
            deleteRecursively(backupDirectory);

            //Now create fresh directory with fresh set of sample text files
            backupDirectory.mkdirs();
        }
        //Naming text file
        File backupFileName = new File(backupDirectory, "Sample text file");
        // Read or write errors are only logged, so the returned file can be partial. Only a
        // failure in close() reaches the caller.
        try {
            byte[] buffer = new byte[2048];
            output = new FileOutputStream(backupFileName);
            int len;
            // read() returns -1 at end of stream, and only the len bytes actually read are written
            // from the buffer.
            while ((len = data.read(buffer)) > -1) {
                output.write(buffer, 0, len);
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            if (output != null) {
                output.close();
            }
        }
        return backupFileName;
    }


    private void openFile(File file)
    {

        Intent intent = new Intent(Intent.ACTION_VIEW);

        Uri uri = null;
        if (Build.VERSION.SDK_INT > 23) {
            uri = FileProvider.getUriForFile(this, "com.your.package.fileProvider", file);
        }
        else
        {
            uri = Uri.fromFile(file);
        }

        // Lets the receiving viewer read the content URI without holding storage permission
        // itself.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        intent.setDataAndType(uri, "text/plain");

        // Throws ActivityNotFoundException when no installed app handles text/plain views.
        startActivity(intent);

    }

    /**
     * proDialogShowing stays true until one of the two buttons is tapped. The dialog is not
     * cancelable, so back or outside taps do not close it.
     */
    private void showProDialog2()
    {
        proDialogShowing = true;
        AlertDialog.Builder alexBuilder = new AlertDialog.Builder(MainActivity.this,R.style.MaterialThemeAlertDialog);

        alexBuilder.setTitle("PRO Version");

        alexBuilder.setMessage("This feature is not available on \"Free\" version.\n\n" +
        "Please purchase \"PRO\" version of this app to unlock all paid-only features (Ads will be disabled as well).\n\n" +
        "\n\n");

        alexBuilder.setCancelable(false);
            alexBuilder.setPositiveButton("Buy PRO version", new DialogInterface.OnClickListener() {

                public void onClick(DialogInterface dialog, int which)
                {
                    proDialogShowing = false;

                    Intent intentA1 = new Intent(Intent.ACTION_VIEW);
                    intentA1.setData(Uri.parse("market://details?id=com.samplesoft.sampleowner.phoneCallReminderPlanner.pro"));
                    // Throws ActivityNotFoundException when no app handles market: URIs.
                    startActivity(intentA1);
                }
            });
            // The surrounding spaces widen this button's label.
            alexBuilder.setNegativeButton("     CANCEL    ", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    proDialogShowing = false;
                }
            });

        proDialog = alexBuilder.show();

        //Setting custom view for title of this dialog
        TextView title = (TextView) proDialog.findViewById(R.id.alertTitle);
        title.setTextColor(ContextCompat.getColor(MainActivity.this,R.color.colorOffWhite));
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP,20);
        ViewStyler.applyStyle(MainActivity.this,title);

        LinearLayout titleLayout=(LinearLayout)proDialog.findViewById(R.id.title_template);
        //Setting custom background for title
        AlarmScheduler.setBackground(titleLayout,ContextCompat.getDrawable(this, R.drawable.alert_dialog_title_background_purchase_pro_ver));


        //Setting custom message style
        TextView textView = (TextView) proDialog.findViewById(android.R.id.message);
        textView.setTextColor(ContextCompat.getColor(MainActivity.this, R.color.colorPurchaseDialogtext));
        ViewStyler.applyStyle(MainActivity.this,textView);

        //Setting custom background color
        proDialog.getWindow().setBackgroundDrawableResource(R.drawable.alert_dialog_email_background);

        //Setting custom style for buttons
        Button nBtn = proDialog.getButton(DialogInterface.BUTTON_POSITIVE);
        Button pBtn = proDialog.getButton(DialogInterface.BUTTON_NEGATIVE);
        pBtn.setTextColor(ContextCompat.getColor(MainActivity.this,R.color.colorOffWhite));
        nBtn.setTextColor(ContextCompat.getColor(MainActivity.this,R.color.colorOffWhite));
        pBtn.setTextSize(TypedValue.COMPLEX_UNIT_SP,13);
        nBtn.setTextSize(TypedValue.COMPLEX_UNIT_SP,13);
        Drawable bg = ContextCompat.getDrawable(this, R.drawable.alert_dialog_bg_buttons);
        AlarmScheduler.setBackground(nBtn, ContextCompat.getDrawable(this, R.drawable.alert_dialog_bg_positive_button_purchase_pro_ver));
        // Adds 18 dp of horizontal padding and no vertical padding to the positive button.
        nBtn.setPadding(dpToPx(18),0,dpToPx(18),0);
        AlarmScheduler.setBackground(pBtn, ContextCompat.getDrawable(this, R.drawable.alert_dialog_bg_negative_button_purchase_pro_ver));

        ViewStyler.applyStyle(MainActivity.this,nBtn,pBtn);
    }

    /**
     * The span offsets below are fixed character positions in the message built in
     * showTextFileDialog, so any change to that wording moves them off their words. An end past
     * the text length makes setSpan throw IndexOutOfBoundsException.
     */
    private SpannableStringBuilder buildStyledText(String string)  {
        // First we create a SpannableStringBuilder with the given String
        SpannableStringBuilder str = new SpannableStringBuilder(string);
        // Retrieve the Drawable and DynamicDrawableSpan
        Drawable d = ContextCompat.getDrawable(this, R.drawable.ic_action_settings_grey);
        int radius = dpToPx(24);
        d.setBounds(0, 0, radius, radius);
        // Put the settings icon over the blank inside "filters( )"
        str.setSpan(new ImageSpan(d,DynamicDrawableSpan.ALIGN_BOTTOM), 100, 100+1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        str.setSpan(new ForegroundColorSpan(ContextCompat.getColor(MainActivity.this,
                R.color.colorTextFileDialog)), 142,142+6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        str.setSpan(new ForegroundColorSpan(ContextCompat.getColor(MainActivity.this,
                R.color.colorTextFileDialog)), 172, 172+13, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        str.setSpan(new ForegroundColorSpan(ContextCompat.getColor(MainActivity.this,
                R.color.colorTextFileDialog)), 172+15, 172+26, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        str.setSpan(new RelativeSizeSpan(1.25f), 142, 142+6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // This range (172 to 202) covers both earlier coloured ranges plus the two characters
        // between them (185 to 187), so all 30 characters get the same colour and size.
        str.setSpan(new RelativeSizeSpan(1.25f), 172, 172+30, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        str.setSpan(new ForegroundColorSpan(ContextCompat.getColor(MainActivity.this,
                R.color.colorTextFileDialog)), 172, 172+30, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        str.setSpan(new ForegroundColorSpan(ContextCompat.getColor(MainActivity.this,
                R.color.colorTextFileDialog)), 172+30, 172+44, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        str.setSpan(new ForegroundColorSpan(ContextCompat.getColor(MainActivity.this,
                R.color.colorTextFileDialog)), 400, 400+14, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        return str;
    }

    /**
     * Scales by physical horizontal dots per inch over 160, not by the logical display density.
     * For example, xdpi 320 turns 24 dp into 48 px and 18 dp into 36 px.
     */
    public int dpToPx(int dp) {
        return Math.round(dp * (getResources().getDisplayMetrics().xdpi / DisplayMetrics.DENSITY_DEFAULT));
    }


    /**
     * Children are removed before their directory because File.delete() only removes empty
     * directories. listFiles() returns null when a directory cannot be listed, and then only the
     * delete of the directory itself is tried. Failed deletes are not reported.
     */
    void deleteRecursively(File fileOrDirectory) {
        if (fileOrDirectory.isDirectory() && fileOrDirectory.listFiles()!=null)
        {
            for (File child : fileOrDirectory.listFiles()) {
                deleteRecursively(child);
            }
        }

        fileOrDirectory.delete();
    }

    /** Returns true if external storage is mounted and, if asked, the DCIM directory is writable. */
    public static boolean isStorageAvailable(boolean enforceDCIM) {
        boolean available = false;

        // MEDIA_MOUNTED means the storage is present with read and write access.
        if (Environment.MEDIA_MOUNTED
                .equals(Environment.getExternalStorageState())) {
            // It is available and writable
            available = true;
            available = enforceDCIM ? ensureDcimDirectory() : available;
        }
        return available;
    }

    private static boolean ensureDcimDirectory() {
        boolean result = false;
        String dirName = Environment.getExternalStorageDirectory().toString()
                + "/DCIM";

        File dir = new File(dirName);

        // mkdirs() is tried only when DCIM is not already a directory. The result then depends
        // only on whether it is writable.
        if (dir.isDirectory() || dir.mkdirs()) {
            result = dir.canWrite();
        }
        return result;
    }



    public void shareBackupFile(File backup)
    {
        Intent sharingIntent = new Intent(Intent.ACTION_SEND);
        sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "Backup - \"Phone call reminder\" app");
        sharingIntent.putExtra(Intent.EXTRA_TEXT, "Backup file for \"Phone call reminder\" app");

        // The authority is built from the package name and must equal the one declared for the
        // provider in the manifest.
        Uri uri = FileProvider.getUriForFile(this,
                getPackageName() + ".sample.owner.own.package.name.provider", backup);
        sharingIntent.putExtra(Intent.EXTRA_STREAM, uri);

        sharingIntent.setType("text/plain");
        sharingIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivity(Intent.createChooser(sharingIntent, "Share backup file"));
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        handleSearchIntent(intent);
    }

    /**
     * Only ACTION_SEARCH intents are handled, and only when feature 13 is allowed; otherwise the
     * purchase dialog is shown.
     */
    private void handleSearchIntent(Intent intent)
    {
        if (Intent.ACTION_SEARCH.equals(intent.getAction()))
        {
            if (AlarmTriggeredActivity.canUseFeature(this, 13)) {
                queryString = intent.getStringExtra(SearchManager.QUERY);
                // The two notEqualTo conditions leave out the rows that hold settings and the
                // saved sort and filter order. The match is case-insensitive on either field, and
                // the newest scheduled reminders come first.
                alarmResults = realm
                        .where(ReminderRecord.class)
                        //Don't show record storing settings
                        .notEqualTo("input", "!$&)@%*#^(SettingsRow")
                        //AND Don't show records storing sequence of sort and filter
                        .notEqualTo("input", "!$&)@%*#^(sortFilterRow")
                        .beginGroup()
                        //Contact name, contact number or Text string
                        .contains("input", queryString, Case.INSENSITIVE)
                        .or()
                        .contains("spare_field_7", queryString, Case.INSENSITIVE)
                        .endGroup()
                        //Sort reminders on the basis of date scheduled
                        .findAllSorted("dateScheduled", Sort.DESCENDING);

                // The query has already run at this point. A query of one or two characters only
                // shows this toast and then hides the list below.
                if (queryString.length() < 3) {
                    Toast.makeText(this, "Search string should be at least 3 characters long", Toast.LENGTH_SHORT).show();
                }

                // searchActive and searchQuery change only when a query of 3 or more characters
                // finds at least one reminder. For example, "ab" or a query with no match leaves
                // them as they were and hides the list.
                if ((queryString.length() > 2) && (alarmResults.size() > 0))
                {
                    alarmList.setVisibility(View.VISIBLE);
                    searchActive = true;
                    searchQuery = queryString;
                    alarmAdapter.updateResults(alarmResults);
                }
                else
                {
                    alarmList.setVisibility(View.INVISIBLE);
                }
            }
            else
            {
                showProDialog(13);
            }
        }
    }

    /**
     * alarmResults is reassigned by a search, so this removes the listener from whichever results
     * object is current. It must be non-null by the time the activity stops.
     */
    @Override
    protected void onStop() {
        super.onStop();
        //Unsubscribe result changes.
        alarmResults.removeChangeListener(resultsListener);
    }
}
