/*
 * Runs the app inside a Robolectric sandbox from a plain main method. main hands its first
 * argument to the test through the app.start system property, then runs start under JUnit. start
 * turns that value into a target class in one of two ways: it loads it as a class name, or it
 * resolves it as an intent action (the launcher intent when empty) through the package manager. It
 * then drives the target as a service, a broadcast receiver or an activity. For an activity it
 * gathers the visible texts and renders the window into a PNG.
 */
package com.example.gauravchauhan.phoneCallReminderPlanner;

import android.app.Activity;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * The start command: runs the app as Android would, under Robolectric. With no argument it launches the manifest's
 * launcher activity; given a component's class name or an intent action, it starts that instead. It prints the texts
 * on screen and saves a screenshot to target/app-run/screen.png. Its name does not end in Test, so surefire skips it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppSession {

    public static void main(String[] args) {
        // Set before runClasses so the Robolectric runner created there sees it.
        System.setProperty("robolectric.usePreinstrumentedJars", "false");
        // The property is the only channel from main to start, because JUnit builds its own
        // instance of the class. A missing argument becomes the empty string, which start reads as
        // "open the launcher activity".
        System.setProperty("app.start", args.length > 0 ? args[0] : "");
        Result result = JUnitCore.runClasses(AppSession.class);
        result.getFailures().forEach(failure -> System.out.println(failure.getTrace()));
        // Each failure's trace is printed first, then the process exits with 1 if any test failed
        // and 0 otherwise.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void start() throws Exception {
        String start = System.getProperty("app.start", "");
        // An empty value becomes the MAIN/LAUNCHER intent. Any other value is first read as an
        // action and is replaced below if it names a loadable class.
        Intent intent = start.isEmpty() ? new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER) : new Intent(start);
        // Restricts resolution to this app's own components.
        intent.setPackage(RuntimeEnvironment.getApplication().getPackageName());
        Class<?> target;
        try {
            // A loadable class name wins over the action reading. The intent is rebuilt as an
            // explicit MAIN intent for that class, so the package set above no longer applies.
            target = Class.forName(start);
            intent = new Intent(Intent.ACTION_MAIN).setClassName(RuntimeEnvironment.getApplication(), start);
        } catch (ClassNotFoundException notAClass) {
            PackageManager packageManager = RuntimeEnvironment.getApplication().getPackageManager();
            // Activities are listed first, then services, then receivers, and only the first entry
            // is used. An action that both an activity and a service handle therefore starts the
            // activity.
            List<ResolveInfo> found = new ArrayList<>(packageManager.queryIntentActivities(intent, 0));
            found.addAll(packageManager.queryIntentServices(intent, 0));
            found.addAll(packageManager.queryBroadcastReceivers(intent, 0));
            if (found.isEmpty()) throw new IllegalArgumentException("nothing handles " + intent);
            ResolveInfo first = found.get(0);
            // Activity and receiver matches carry activityInfo, while service matches carry only
            // serviceInfo.
            target = Class.forName(first.activityInfo != null ? first.activityInfo.name : first.serviceInfo.name);
            intent.setComponent(new ComponentName(RuntimeEnvironment.getApplication(), target.getName()));
        }
        if (Service.class.isAssignableFrom(target)) {
            // Creates the service and delivers the intent once through onStartCommand, with flags
            // 0 and start id 1.
            Robolectric.buildService(target.asSubclass(Service.class), intent).create().startCommand(0, 1);
            System.out.println("[app] started service " + target.getName());
            return;
        }
        // A receiver is built through its no-argument constructor, and its onReceive is called
        // directly with the application context; no broadcast is sent.
        if (BroadcastReceiver.class.isAssignableFrom(target)) {
            ((BroadcastReceiver) target.getDeclaredConstructor().newInstance()).onReceive(RuntimeEnvironment.getApplication(), intent);
            System.out.println("[app] delivered " + intent + " to " + target.getName());
            return;
        }
        // Every other target is cast to Activity, so a class of another kind fails here with
        // ClassCastException.
        Activity activity = Robolectric.buildActivity(target.asSubclass(Activity.class), intent).setup().get();
        // Runs the work queued on the main looper during setup, so the view tree is settled before
        // it is read and drawn.
        ShadowLooper.idleMainLooper();
        View root = activity.getWindow().getDecorView();
        List<String> texts = new ArrayList<>();
        collectTexts(root, texts);
        // Relative path, resolved against the working directory of the process.
        File out = new File("target/app-run/screen.png");
        out.getParentFile().mkdirs();
        // The size comes from the laid-out decor view under the class's qualifiers. createBitmap
        // rejects a width or height of zero.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream stream = new FileOutputStream(out)) {
            // PNG is lossless, so the quality argument of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        // Prints a line such as "[app] MainActivity: first | second -> target/app-run/screen.png".
        System.out.println("[app] " + target.getSimpleName() + ": " + String.join(" | ", texts) + " -> " + out);
    }

    /**
     * Depth-first walk in which a view's own text comes before its children's, in child index
     * order. A view that is not VISIBLE is skipped together with its whole subtree. Empty
     * TextViews, buttons included, add nothing.
     */
    static void collectTexts(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collectTexts(((ViewGroup) view).getChildAt(i), texts);
        }
    }
}
