/*
 * Robolectric tests that drive three photo screens end to end: the mosaic editor, the cartoon
 * filter and the cutout screen. Each test writes a small PNG to the cache directory, opens a
 * screen with its path, and reads back the bitmap the screen shows or holds. It checks pixels at
 * chosen points, then taps save and counts the files in the external Download folder. NATIVE
 * graphics mode makes Canvas and Bitmap produce real pixels, which the pixel checks depend on.
 */
package com.example.module_fw_image_edit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dongchuangli.lib_koutu.activity.PhotoHandleActivity;
import com.example.module_hzd_host.R;
import com.module.pictureedit.ui.PhotoCartongActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.HashSet;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MosaicCartoonCutoutTest {

    /** A light photo with a colour gradient and a dark square in the middle. */
    private static String photo() throws Exception {
        // Red runs 150..213 across x and green 150..213 down y, changing every 2 px, so no
        // unpainted square of 8 px is one colour. The dark square covers pixels 40..87 on both
        // axes.
        Bitmap photo = Bitmap.createBitmap(128, 128, Bitmap.Config.ARGB_8888);
        for (int y = 0; y < 128; y++)
            for (int x = 0; x < 128; x++)
                photo.setPixel(x, y, Color.rgb(150 + x / 2, 150 + y / 2, 220));
        Paint dark = new Paint();
        dark.setColor(Color.rgb(20, 20, 30));
        new Canvas(photo).drawRect(40, 40, 88, 88, dark);
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            photo.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getAbsolutePath();
    }

    private static File[] gallery() {
        File[] files = new File(Environment.getExternalStorageDirectory(), Environment.DIRECTORY_DOWNLOADS).listFiles();
        // listFiles returns null when the folder does not exist, which counts here as zero saved
        // files.
        return files == null ? new File[0] : files;
    }

    private static Button button(Activity activity) {
        // Both helpers assume the screen puts its ImageView at child 0 and its save Button at
        // child 1 of the page root.
        ViewGroup page = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        return (Button) page.getChildAt(1);
    }

    private static Bitmap shown(Activity activity) {
        ViewGroup page = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        return ((BitmapDrawable) ((ImageView) page.getChildAt(0)).getDrawable()).getBitmap();
    }

    private static MosaicActivity.MosaicView paintMosaic(int sizeButton) throws Exception {
        // The activity is reached through its ARouter path with the photo as src_path; the started
        // Intent is captured from the shadow application and used to build the activity.
        ARouter.getInstance().build("/module_fw_image_edit/router/MosaicActivity").withString("src_path", photo()).navigation();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        MosaicActivity activity = Robolectric.buildActivity(MosaicActivity.class, intent).setup().visible().get();
        activity.findViewById(sizeButton).performClick();
        MosaicActivity.MosaicView view = (MosaicActivity.MosaicView) ((FrameLayout) activity.findViewById(R.id.doodle_container)).getChildAt(0);
        view.layout(0, 0, 128, 128);
        view.onSizeChanged(128, 128, 0, 0);
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 20, 20, 0));
        activity.findViewById(R.id.tv_save).performClick();
        return view;
    }

    private static boolean uniform(Bitmap bitmap, int left, int top, int size) {
        int first = bitmap.getPixel(left, top);
        for (int y = top; y < top + size; y++)
            for (int x = left; x < left + size; x++)
                if (bitmap.getPixel(x, y) != first) return false;
        return true;
    }

    @Test
    public void mosaicBlocksWherePaintedInTheChosenSize() throws Exception {
        MosaicActivity.MosaicView small = paintMosaic(R.id.btn_mosaic_x1);
        // At the x1 size the 8 px square from (16, 16), which contains the touch at (20, 20), is
        // one colour, but the 16 px square from there is not. The painted block therefore fills at
        // least 16..23 on both axes but not the whole 16..31 square.
        assertTrue(uniform(small.result, 16, 16, 8));
        assertTrue(!uniform(small.result, 16, 16, 16));
        // (120, 120) is far from the touch and must keep the source colour.
        assertEquals(small.source.getPixel(120, 120), small.result.getPixel(120, 120));
        // Exactly one file after saving; the second paintMosaic below also saves, but its count is
        // not checked.
        assertEquals(1, gallery().length);

        MosaicActivity.MosaicView large = paintMosaic(R.id.btn_mosaic_x3);
        // At x3 the whole 0..31 square around the touch is one colour, which the x1 size did not
        // achieve.
        assertTrue(uniform(large.result, 0, 0, 32));
    }

    @Test
    public void cartoonFlattensColoursAndDrawsDarkEdges() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PhotoCartongActivity.class).putExtra("path", photo());
        PhotoCartongActivity activity = Robolectric.buildActivity(PhotoCartongActivity.class, intent).setup().get();
        Bitmap cartoon = shown(activity);
        Set<Integer> colours = new HashSet<>();
        for (int y = 0; y < 128; y++) for (int x = 0; x < 128; x++) colours.add(cartoon.getPixel(x, y));
        // The gradient alone has 64 × 64 = 4096 colours, so fewer than 20 means they were
        // flattened.
        assertTrue("colours " + colours.size(), colours.size() < 20);
        // x = 40 is the left edge of the dark square, where an outline is expected.
        assertEquals(Color.BLACK, cartoon.getPixel(40, 64));
        // (10, 10) had red 155 in the photo and must stay light.
        assertTrue(Color.red(cartoon.getPixel(10, 10)) > 100);
        button(activity).performClick();
        assertEquals(1, gallery().length);
    }

    @Test
    public void cutoutMakesTheBackgroundTransparent() throws Exception {
        Bitmap subject = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        subject.eraseColor(Color.WHITE);
        Paint red = new Paint();
        red.setColor(Color.RED);
        new Canvas(subject).drawCircle(50, 50, 25, red);
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "subject.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            subject.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PhotoHandleActivity.class).putExtra("path", file.getAbsolutePath());
        PhotoHandleActivity activity = Robolectric.buildActivity(PhotoHandleActivity.class, intent).setup().get();
        Bitmap cutout = shown(activity);
        // (5, 5) is a corner and (50, 20) lies 30 px from the centre, outside radius 25, so both
        // must be fully transparent; the centre must stay opaque.
        assertEquals(0, Color.alpha(cutout.getPixel(5, 5)));
        assertEquals(0, Color.alpha(cutout.getPixel(50, 20)));
        assertEquals(255, Color.alpha(cutout.getPixel(50, 50)));
        button(activity).performClick();
        File[] saved = gallery();
        assertEquals(1, saved.length);
        assertTrue(saved[0].getName().endsWith(".png"));
    }
}
