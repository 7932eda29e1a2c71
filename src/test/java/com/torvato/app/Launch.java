/*
 * Snapshots screens in a fixed order. It starts StandInServer before MainActivity is built. If a
 * consent dialog is showing, it captures the dialog and then clicks its positive button. After a
 * settle it captures the main window. It then builds the activity named by the optional "screen"
 * property with a default intent and captures that too. Each capture lays the view tree out at
 * 1080 wide, draws it onto a white bitmap and saves it as a PNG. It also prints the texts of the
 * visible text views.
 */
package com.torvato.app;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.torvato.module_home.MainActivity;
import com.torvato.module_home.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import standin.StandInServer;

/**
 * Starts the program in its host, as a user would: MyApp and the launcher activity. It writes a
 * PNG of each screen into target/screens and prints the texts the screen shows. It is started by
 * the README's start command, not by the test run. -Dscreen=<activity class> opens that screen
 * too, as its caller would (by intent).
 */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF) // the stand-in server's https runs on the JDK's TLS
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launch {

    @Test
    public void start() throws Exception {
        StandInServer.start();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        Dialog consent = ShadowDialog.getLatestDialog();
        // The latest dialog may be absent or already dismissed, so it is captured and accepted
        // only while it is showing.
        if (consent != null && consent.isShowing()) {
            show("1-consent", consent.getWindow().getDecorView(), false);
            consent.findViewById(R.id.positive).performClick();
            ShadowLooper.idleMainLooper();
        }
        settle();
        show("2-main", activity.getWindow().getDecorView(), true);
        String screen = System.getProperty("screen");
        if (screen != null && !screen.isEmpty()) {
            // asSubclass throws ClassCastException when the named class is not an Activity.
            // Class.forName throws if the name is unknown.
            Activity opened = Robolectric.buildActivity(Class.forName(screen).asSubclass(Activity.class)).setup().visible().get();
            settle();
            show("3-" + Class.forName(screen).getSimpleName(), opened.getWindow().getDecorView(), true);
        }
    }

    /** Lets loading images arrive. */
    private static void settle() throws InterruptedException {
        // Twenty rounds of a 100 ms sleep followed by a looper idle, about 2 s of real time.
        // Background threads can post their results in between.
        for (int i = 0; i < 20; i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
        }
    }

    /** Draws the screen (full: a 1080x1920 screen; else a dialog's own size). */
    static void show(String name, View root, boolean full) throws IOException {
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, full ? View.MeasureSpec.EXACTLY : View.MeasureSpec.AT_MOST));
        root.layout(0, 0, root.getMeasuredWidth(), root.getMeasuredHeight());
        Bitmap bitmap = Bitmap.createBitmap(root.getMeasuredWidth(), root.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
        // Pre-filled with white so transparent parts of the view come out white in the PNG.
        bitmap.eraseColor(0xFFFFFFFF);
        root.draw(new Canvas(bitmap));
        File file = new File("target/screens/" + name + ".png");
        // Creates target/screens relative to the working directory if it is missing.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        StringBuilder texts = new StringBuilder();
        collectTexts(root, texts);
        System.out.println("== " + name + " (" + file.getAbsolutePath() + ")" + texts);
    }

    private static void collectTexts(View view, StringBuilder texts) {
        // Anything not VISIBLE is skipped together with its whole subtree. Texts are listed
        // depth-first, each on its own indented line.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.append("\n  ").append(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
