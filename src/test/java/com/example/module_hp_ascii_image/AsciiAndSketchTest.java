/*
 * Robolectric tests for two screens opened through ARouter routes, an ASCII converter and a sketch
 * converter. A @Before step grants image-read permission and writes a 160 × 160 white PNG with
 * black vertical lines. Each test taps convert with no image, plays a pick of that file, converts,
 * checks the shown bitmap's pixels and saves. The saved result must be a single JPEG in the
 * external Download folder.
 */
package com.example.module_hp_ascii_image;

import static testing.Ui.toastText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Environment;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.luck.picture.lib.config.SelectorProviders;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.utils.DoubleUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AsciiAndSketchTest {
    private File photo;

    /** A dark-on-light photo: white with black lines. */
    @Before
    public void photo() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        Bitmap bitmap = Bitmap.createBitmap(160, 160, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        Paint pen = new Paint();
        pen.setColor(Color.BLACK);
        pen.setStrokeWidth(3);
        // Lines at x = 20, 60, 100 and 140, each 3 px wide and full height, give roughly 4 × 3 ×
        // 160 = 1920 dark pixels.
        for (int x = 20; x < 160; x += 40) canvas.drawLine(x, 0, x, 160, pen);
        photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    private Activity open(String route) throws ClassNotFoundException {
        ARouter.getInstance().build(route).navigation();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The screen class is looked up from the captured Intent, so one helper serves any route
        // without naming the class.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Plays the user: taps "选择图片" and picks the photo in the picker. */
    private void pick(Activity screen) {
        // The picker ignores a tap within 600 ms of its last one (a static time stamp that
        // outlives each test's clock).
        ReflectionHelpers.setStaticField(DoubleUtils.class, "lastClickTime", 0L);
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        screen.findViewById(R.id.select_file_bt).performClick();
        LocalMedia media = new LocalMedia();
        media.setPath("file://" + photo.getAbsolutePath());
        ArrayList<LocalMedia> result = new ArrayList<>();
        result.add(media);
        // Delivers one picked file to the listener held in the picker's current selector config,
        // after the tap on select_file_bt.
        SelectorProviders.getInstance().getSelectorConfig().onResultCallListener.onResult(result);
    }

    private static Bitmap shown(Activity screen) {
        Drawable drawable = ((ImageView) screen.findViewById(R.id.hd_image)).getDrawable();
        return ((BitmapDrawable) drawable).getBitmap();
    }

    /**
     * Judged on the red channel alone, which suits the black-on-white images here.
     */
    private static int darkPixels(Bitmap bitmap) {
        int dark = 0;
        for (int y = 0; y < bitmap.getHeight(); y++)
            for (int x = 0; x < bitmap.getWidth(); x++)
                if (Color.red(bitmap.getPixel(x, y)) < 100) dark++;
        return dark;
    }

    private static File saveAndFindJpeg(Activity screen) throws Exception {
        screen.findViewById(R.id.save_bt).performClick();
        File[] saved = new File(Environment.getExternalStorageDirectory(), "Download").listFiles();
        // Assumes the Download folder starts empty in each test; files left over from earlier
        // would break the count.
        assertEquals(1, saved.length);
        assertTrue(saved[0].getName().endsWith(".jpg"));
        try (FileInputStream in = new FileInputStream(saved[0])) {
            // 0xFF 0xD8 is the JPEG start-of-image marker, so the file's content is checked and
            // not only its name.
            assertEquals(0xFF, in.read());
            assertEquals(0xD8, in.read());
        }
        return saved[0];
    }

    @Test
    public void asciiScreenDrawsThePhotoAsGlyphsAndSavesIt() throws Exception {
        Activity screen = open("/hpAsciiImage/route/HpAsciiImageMainActivity");
        Drawable before = ((ImageView) screen.findViewById(R.id.hd_image)).getDrawable();
        screen.findViewById(R.id.image_convert_bt).performClick();
        // Converting before any photo is picked must leave the image untouched, the very same
        // Drawable object.
        assertSame(before, ((ImageView) screen.findViewById(R.id.hd_image)).getDrawable());

        pick(screen);
        screen.findViewById(R.id.image_convert_bt).performClick();
        Bitmap ascii = shown(screen);
        // The ASCII bitmap keeps the photo's 160 px width.
        assertEquals(160, ascii.getWidth());
        // Light cells stay blank; the dark lines become characters, which ink only part of their
        // cells: fewer dark pixels than the 3 px lines, but some on each line's column of cells.
        assertEquals(Color.WHITE, ascii.getPixel(4, 4));
        int dark = darkPixels(ascii);
        assertTrue("dark " + dark, dark > 0 && dark < 4 * 3 * 160);
        saveAndFindJpeg(screen);
    }

    @Test
    public void sketchScreenSketchesThePhotoAndSavesIt() throws Exception {
        Activity screen = open("/hpAsciiImage/route/HpSketchImageMainActivity");
        screen.findViewById(R.id.image_convert_bt).performClick();
        // Idles the main looper so that anything the tap posted, including the toast, has run
        // before it is checked.
        ShadowLooper.idleMainLooper();
        assertNotNull(ShadowToast.getLatestToast());
        assertEquals("请先选择图片~", toastText());

        pick(screen);
        screen.findViewById(R.id.image_convert_bt).performClick();
        Bitmap sketch = shown(screen);
        // Light paper with dark lines where the photo's lines are.
        assertEquals(255, Color.red(sketch.getPixel(40, 80)));
        assertTrue(Color.red(sketch.getPixel(20, 80)) < 80);
        int dark = darkPixels(sketch);
        // Dark pixels must stay under a quarter of the bitmap, which is 6400 if it keeps 160 ×
        // 160.
        assertTrue("dark " + dark, dark > 0 && dark < sketch.getWidth() * sketch.getHeight() / 4);
        saveAndFindJpeg(screen);
    }
}
