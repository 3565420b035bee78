/*
 * Runs the app in Robolectric from its manifest launcher through every activity it starts on its
 * own. It then draws the last one to a PNG and writes its visible texts to a file and the console.
 * The three local servers are started and every requested permission is granted first, so start-up
 * code finds both.
 */
package com.dallatia.camviewplus;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import standin.IdExchangeServer;
import standin.PrivacyServer;
import standin.PushServer;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;

/**
 * The host driver: starts the manifest's launcher in Robolectric with the app's own Application,
 * with the local server stand-ins, follows the screens that it opens, and leaves target/start/screen.png and screen.txt (the visible
 * text). Run by README's start command; not part of the test suite.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        // The servers that the app calls over HTTP, stand-ins on this machine.
        IdExchangeServer.start();
        PrivacyServer.start();
        PushServer.start();
        Application app = RuntimeEnvironment.getApplication();
        // GET_PERMISSIONS fills requestedPermissions, the manifest's full list, which is granted
        // as a whole.
        PackageInfo info = app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS);
        // The user grants what the app asks for.
        shadowOf(app).grantPermissions(info.requestedPermissions);

        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity current = open(launch);
        // Forty rounds, each of 100 ms of real sleep plus 200 ms of main-looper time, give about 8
        // s of looper time in all; any activity started meanwhile replaces current, so the last
        // one started is the one captured.
        for (int i = 0; i < 40; i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
            Intent next = shadowOf(app).getNextStartedActivity();
            // Intents without a component, which open cannot resolve to a class, are passed over.
            if (next != null && next.getComponent() != null) {
                current = open(next);
            }
        }
        ShadowLooper.idleMainLooper();

        View root = current.getWindow().getDecorView();
        // Measuring and laying out at a fixed 1080 x 1920 gives the views real sizes to draw at;
        // NATIVE graphics mode makes the drawing real pixels.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));

        // Relative to the working directory the run starts in.
        File dir = new File("target/start");
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, "screen.png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        StringBuilder text = new StringBuilder("Screen: " + current.getClass().getName() + "\n");
        collectText(root, text);
        Files.write(new File(dir, "screen.txt").toPath(), text.toString().getBytes(StandardCharsets.UTF_8));
        System.out.println(text);
    }

    private static Activity open(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup takes the activity through create, start and resume and makes it visible, so its
        // first posted work is queued.
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    private static void collectText(View view, StringBuilder out) {
        // Invisible and gone views hide their whole subtree, so only texts a user could see are
        // listed, in depth-first order.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectText(group.getChildAt(i), out);
            }
        }
    }
}
