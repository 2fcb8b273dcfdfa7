/*
 * Runs the widget options screen. The criticality and category buttons only open a dialog offering
 * the paid version. The screenshot button copies a bundled JPEG asset into a fresh folder on
 * external storage and hands it to an image viewer. On API 23 and later that path first needs
 * write-storage permission; if it is missing, it requests it with code 2, and
 * onRequestPermissionsResult resumes the same copy-and-open flow once the permission is granted.
 * When started with a widget id, onCreate refreshes the widget and answers the caller at once,
 * before any button is touched.
 */
package com.example.gauravchauhan.phoneCallReminderPlanner.Activity;

import android.Manifest;
import android.appwidget.AppWidgetManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.example.gauravchauhan.phoneCallReminderPlanner.drawable.AlarmScheduler;
import com.example.gauravchauhan.phoneCallReminderPlanner.adapter.ViewStyler;
import com.mobitronix.gauravchauhan.phoneCallReminderPlanner.free.R;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

public class WidgetActivity extends AppCompatActivity {

    private Button categoryButton, criticalityButton, screenshotButton;
    /**
     * Holds the dialog returned by show(), so showProDialog can restyle its views, which exist
     * only after showing.
     */
    private AlertDialog proDialog;
    private ImageButton navigateBackButton;
    private ArrayList<String> labels = new ArrayList<>();
    /**
     * Set by showProDialog and cleared by either dialog button; the dialog is built
     * non-cancelable, so back presses leave it up.
     */
    private boolean proDialogShowing;
    private ArrayList<CharSequence> labelSequences = new ArrayList<>();
    private ArrayList<String> names = new ArrayList<>(), values = new ArrayList<>(), entries = new ArrayList<>();
    private ArrayList<CharSequence> entrySequences = new ArrayList<>();
    private ArrayList<String> keys = new ArrayList<>(), items = new ArrayList<>();


    //Copies the bundled widget screenshot to storage and opens it
    private void shareScreenshot() {
        AssetManager am = this.getAssets();
        InputStream in = null;
        try {
            in = am.open("Widget Screenshot.jpg");
        } catch (IOException e) {
            e.printStackTrace();
        }
        // The buffered wrapper is the stream closed in finally, and closing it also closes the
        // asset stream it wraps.
        BufferedInputStream inBuffer = new BufferedInputStream(in);
        try {
            // The nested order matters: the file is fully written and its output closed before its
            // URI goes to the viewer.
            openImageFile(copyStreamToFile(inBuffer));
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                inBuffer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Each call starts from an empty folder: an existing folder is deleted with everything in it
     * and recreated, so only the newest copy remains.
     */
    private File copyStreamToFile(InputStream sampleStream) throws IOException {
        //copy stream values to file and return the file
        File myDir = new File(Environment.getExternalStorageDirectory(), "Phone call reminder - Widget screenshot");
        if (!myDir.exists())
            myDir.mkdirs();
        else {
            deleteRecursively(myDir);
            myDir.mkdirs();
        }
        // The copy always goes to this one fixed name inside the freshly emptied folder.
        File sampleTextFile = new File(myDir, "Sample text file");
        FileOutputStream out = null;
        try {
            // Reads in 2048-byte chunks and writes only the count actually read, until read
            // returns -1 at end of stream; a 5000-byte asset goes out as 2048, 2048 and 904 bytes.
            byte[] buffer = new byte[2048];
            out = new FileOutputStream(sampleTextFile);
            int read;
            while ((read = sampleStream.read(buffer)) > -1) {
                out.write(buffer, 0, read);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Only the output is closed here; the input stream belongs to the caller, which closes
            // it.
            if (out != null) out.close();
        }
        return sampleTextFile;
    }

    private void openImageFile(File image) {
        //open file in image viewer
        Intent intent = new Intent(Intent.ACTION_VIEW);
        Uri contentUri;
        if (Build.VERSION.SDK_INT > 23)
            contentUri = FileProvider.getUriForFile(this, "com.your.package.fileProvider", image);
        else
            contentUri = Uri.fromFile(image);
        // The read grant lets the viewer open the content URI without holding storage permission
        // itself.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.putExtra(Intent.EXTRA_STREAM, contentUri);
        // The image/jpeg type steers resolution to image viewers; startActivity throws
        // ActivityNotFoundException if no app handles it.
        intent.setDataAndType(contentUri, "image/jpeg");
        startActivity(intent);
    }

    /**
     * Depth-first, so children go before their directory, because File.delete fails on a non-empty
     * directory. listFiles returns null on an I/O error, which the check guards; delete results
     * are ignored.
     */
    void deleteRecursively(File fileOrDirectory) {
        if (fileOrDirectory.isDirectory() && fileOrDirectory.listFiles() != null)
            for (File child : fileOrDirectory.listFiles()) {
                deleteRecursively(child);
            }
        fileOrDirectory.delete();
    }

    /**
     * A read check needs only the MEDIA_MOUNTED state. A write check also needs a writable DCIM
     * folder, created if absent. Any other state returns false even for reads; for example, a
     * read-only mount reports MEDIA_MOUNTED_READ_ONLY.
     */
    public static boolean isStorageAvailable(boolean write) {
        String state = Environment.getExternalStorageState();
        if (Environment.MEDIA_MOUNTED.equals(state)) {
            if (write) {
                return isDcimWritable();
            } else {
                return true;
            }
        }
        return false;
    }

    private static boolean isDcimWritable() {
        File dcim = new File(Environment.getExternalStorageDirectory().toString() + "/DCIM");
        if (!dcim.isDirectory()) {
            // If mkdirs fails the folder could not be created, so writing is reported impossible
            // without testing canWrite.
            if (!dcim.mkdirs()) {
                return false;
            }
        }
        return dcim.canWrite();
    }

    /**
     * Shared by all three buttons, dispatching on view id; both paid-only buttons lead to the same
     * dialog.
     */
    private View.OnClickListener buttonClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.button_widget_criticality: {
                    showProDialog();
                    break;
                }
                case R.id.button_widget_category: {
                    showProDialog();
                    break;
                }
                case R.id.button_widget_screenshot: {
                    // Checked on every tap; below API 23 permissions come with the install, so
                    // that branch copies directly without checking storage state.
                    int hasWriteStoragePermission = ContextCompat.checkSelfPermission(WidgetActivity.
                            this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                    if (Build.VERSION.SDK_INT >= 23) {
                        // Request code 2 must match the value tested in
                        // onRequestPermissionsResult.
                        if (hasWriteStoragePermission != PackageManager.PERMISSION_GRANTED) {
                            //Request Permission
                            ActivityCompat.requestPermissions(WidgetActivity.this, new
                                    String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 2);
                            //If the user granted or denied the permission Android's onRequestPermissionResult will be called
                            return;
                        }
                        //if the user did grant the permission we go ahead and save the file to the disk, since we know we have permission
                        if (isStorageAvailable(true)) {
                            // If storage isn't mounted or DCIM isn't writable, the tap does
                            // nothing.
                            shareScreenshot();
                        }
                    } else
                        shareScreenshot();
                    break;
                }
            }
        }

    };

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // grantResults can be empty when the request is interrupted, hence the length check before
        // index 0. Storage is rechecked because a granted permission doesn't mean the medium is
        // mounted.
        if (requestCode == 2 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED
                && isStorageAvailable(true)) {
            shareScreenshot();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme has to be set before super.onCreate and setContentView, so the inflated
        // toolbar and views pick it up.
        setTheme(R.style.ToolbarThemeWidget);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_widget_settings);
        // Opened by the launcher to configure a widget being placed: the widget stays only if this
        // answers OK with its id, and the launcher then leaves its first update to this screen.
        int widgetId = getIntent().getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID);
        if (widgetId != AppWidgetManager.INVALID_APPWIDGET_ID) {
            MainActivity.updateWidget(this, 0);
            setResult(RESULT_OK, new Intent().putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId));
        }
        Toolbar toolbar = findViewById(R.id.toolbar_widget);
        setSupportActionBar(toolbar);
        navigateBackButton = findViewById(R.id.imageButton_navigate_back_widget_filters);
        navigateBackButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // finish delivers any result set in onCreate; without a widget id none was set, so
                // the caller gets the default canceled result.
                finish();
            }
        });
        criticalityButton = findViewById(R.id.button_widget_criticality);
        categoryButton = findViewById(R.id.button_widget_category);
        screenshotButton = findViewById(R.id.button_widget_screenshot);
        criticalityButton.setOnClickListener(buttonClickListener);
        categoryButton.setOnClickListener(buttonClickListener);
        screenshotButton.setOnClickListener(buttonClickListener);
    }

    /**
     * The dialog is shown before styling because its title, message and buttons only exist after
     * show(); each is then restyled in place.
     */
    private void showProDialog() {
        proDialogShowing = true;
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.MaterialThemeAlertDialog);
        builder.setTitle("PRO Version")
                .setMessage("This feature is not available on \"Free\" version.\n\n" +
                        "Please purchase \"PRO\" version of this app to unlock all paid-only features (Ads will be disabled as well).\n" +
                        "\n" +
                        "\n" +
                        "\n" +
                        "").setCancelable(false).setPositiveButton("Buy PRO version", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                proDialogShowing = false;
                Intent param = new Intent(Intent.ACTION_VIEW);
                param.setData(Uri.parse("market://details?id=com.example.phoneCallReminderPlanner.pro"));
                startActivity(param);
            }
        }).setNegativeButton("     CANCEL    ", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                proDialogShowing = false;
            }
        });
        proDialog = builder.show();
        TextView title = proDialog.findViewById(R.id.alertTitle);
        title.setTextColor(ContextCompat.getColor(this, R.color.colorOffWhite));
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        ViewStyler.applyBoldFonts(this, title);
        LinearLayout topTitleLayout = proDialog.findViewById(R.id.title_template);
        AlarmScheduler.setBackground(topTitleLayout, ContextCompat.getDrawable(this, R.drawable.alert_dialog_title_background_purchase_pro_ver));
        TextView messageView = proDialog.findViewById(android.R.id.message);
        messageView.setTextColor(ContextCompat.getColor(this, R.color.colorPurchaseDialogtext));
        ViewStyler.applyBoldFonts(this, messageView);
        proDialog.getWindow().setBackgroundDrawableResource(R.drawable.alert_dialog_email_background);
        Button buttonPositive = proDialog.getButton(DialogInterface.BUTTON_POSITIVE);
        Button buttonNegative = proDialog.getButton(DialogInterface.BUTTON_NEGATIVE);
        buttonNegative.setTextColor(ContextCompat.getColor(this, R.color.colorOffWhite));
        buttonPositive.setTextColor(ContextCompat.getColor(this, R.color.colorOffWhite));
        buttonNegative.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        buttonPositive.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        Drawable background = ContextCompat.getDrawable(this, R.drawable.alert_dialog_bg_buttons);
        AlarmScheduler.setBackground(buttonPositive, ContextCompat.getDrawable(this, R.drawable.alert_dialog_bg_positive_button_purchase_pro_ver));
        // 18 dp of side padding on the positive button; at xdpi 320 that is round(18 × 2) = 36 px.
        int padding = dpToPx(18);
        buttonPositive.setPadding(padding, 0, padding, 0);
        AlarmScheduler.setBackground(buttonNegative, ContextCompat.getDrawable(this, R.drawable.alert_dialog_bg_negative_button_purchase_pro_ver));
        ViewStyler.applyBoldFonts(this, buttonPositive, buttonNegative);
    }

    /**
     * Scales by the panel's physical horizontal dpi, not the logical density; at xdpi 401, 18 dp
     * gives round(18 × 401 / 160) = round(45.11) = 45.
     */
    public int dpToPx(int dp) {
        //Converts dp units to pixels: px = dp * (xdpi / 160)
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        return Math.round(dp * (displayMetrics.xdpi / DisplayMetrics.DENSITY_DEFAULT));
    }

}
