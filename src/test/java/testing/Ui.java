/*
 * Gives the Robolectric tests blocking, user-level steps. withText searches the view tree
 * depth-first, and waitFor alternates real sleeps with main-looper time until a condition holds,
 * failing the test otherwise. toastText reads a toast whether or not it carries a view of its own,
 * and tapGuarded only spaces taps out in real time.
 */
package testing;

import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

/** What the tests do as a user: find a text, wait for work to show, read the toast. */
public final class Ui {
    private Ui() {
    }

    /** The view in the tree that shows exactly this text. */
    public static View withText(View view, String text) {
        // Matches the whole text; the first view in depth-first order wins, so a parent is tested
        // before its children.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        // Null when no view shows the text; option() in GifMakerTest then throws on getParent().
        return null;
    }

    /**
     * Taps a button that drops a tap within 500 ms of the last one (BaseUtils.isFastDoubleClick,
     * on the real clock, kept across tests), as a user would: not that soon after any other tap.
     */
    public static void tapGuarded(View button) throws InterruptedException {
        Thread.sleep(600);
        button.performClick();
    }

    /** Lets background work and delayed posts run (up to about 6 s) until done holds. */
    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Each round sleeps 30 ms of real time for background threads and advances the main looper
        // 60 ms, running delayed posts; 200 rounds give about 6 s real and 12 s of looper time.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(30);
            ShadowLooper.idleMainLooper(60, TimeUnit.MILLISECONDS);
        }
        // Fails the test if the condition still does not hold after the last round.
        assertTrue(done.getAsBoolean());
    }

    /** The latest toast's text; utilcode's ToastUtils shows it in a view of its own. */
    public static String toastText() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) return null;
        // A toast with no view is a text toast whose text the shadow records.
        if (toast.getView() == null) return ShadowToast.getTextOfLatestToast();
        // Otherwise the text sits in the view's android.R.id.message TextView; a view without one
        // throws NullPointerException here.
        return ((TextView) toast.getView().findViewById(android.R.id.message)).getText().toString();
    }
}
