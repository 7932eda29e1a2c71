/*
 * Robolectric tests of HpQuTuType2Activity, which turns typed text into a picture through the
 * server, saves it and uploads a picked image. Before each test, StandInServer is started,
 * READ_MEDIA_IMAGES is granted and the activity is built. tap() finds a button by its label,
 * clicks it through the guard and returns the text of the toast the click produces. Generating
 * finishes later, so shownPicture polls until qu_tu_iv1 holds a bitmap.
 */
package com.example.module_hzd_host;

import static testing.Ui.tapGuarded;
import static testing.Ui.toastText;
import static testing.Ui.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.example.module_hzd_host.activity.HpQuTuType2Activity;
import com.luck.picture.lib.config.SelectorProviders;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.utils.DoubleUtils;

import org.junit.After;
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
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class QuTuTest {
    private HpQuTuType2Activity screen;

    @Before
    public void open() throws Exception {
        StandInServer.start();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        screen = Robolectric.buildActivity(HpQuTuType2Activity.class,
                new Intent(RuntimeEnvironment.getApplication(), HpQuTuType2Activity.class)).setup().get();
    }

    @After
    public void serverStays() throws Exception {
        StandInServer.start();
    }

    /** Taps the option, as a user would: not twice within the screen's double-click guard. */
    private String tap(String option) throws InterruptedException {
        // Reset so that only a toast from this tap ends the wait. After about 5 s (100 x 50 ms) it
        // returns whatever toastText reports.
        ShadowToast.reset();
        tapGuarded(withText(screen.getWindow().getDecorView(), option));
        for (int i = 0; i < 100 && ShadowToast.getLatestToast() == null; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        return toastText();
    }

    private Bitmap shownPicture() throws InterruptedException {
        ImageView picture = screen.findViewById(R.id.qu_tu_iv1);
        // Waits up to about 5 s for a BitmapDrawable. If none arrives, the cast or the getBitmap
        // call below throws, failing the test.
        for (int i = 0; i < 100 && !(picture.getDrawable() instanceof BitmapDrawable); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        return ((BitmapDrawable) picture.getDrawable()).getBitmap();
    }

    @Test
    public void typedTextBecomesAPictureThatSaveWrites() throws Exception {
        // Empty text and saving before generating are each refused with their own toast, before
        // any picture exists.
        assertEquals("文字不能为空", tap("生成"));
        assertEquals("请先生成转换后的图片", tap("保存"));

        ((EditText) screen.findViewById(R.id.qu_tu_et1)).setText("你好世界");
        assertEquals("生成图片成功，可保存到本地", tap("生成"));
        Bitmap picture = shownPicture();
        // The rendered line: black text on white, wider than high.
        assertTrue(picture.getWidth() > picture.getHeight());
        // The corner pixel (2, 2) must be white. More than 10 pixels on the middle row must have
        // red below 100, meaning dark text crosses that row.
        assertEquals(Color.WHITE, picture.getPixel(2, 2));
        int dark = 0;
        for (int x = 0; x < picture.getWidth(); x++) if (Color.red(picture.getPixel(x, picture.getHeight() / 2)) < 100) dark++;
        assertTrue("dark " + dark, dark > 10);

        // The save toast is not checked; instead, the single .jpg under Download is.
        tap("保存");
        File[] saved = new File(Environment.getExternalStorageDirectory(), "Download").listFiles();
        assertEquals(1, saved.length);
        assertTrue(saved[0].getName().endsWith(".jpg"));

        // With StandInServer stopped, a new generate must report failure.
        StandInServer.stop();
        assertEquals("生成图片失败，请重试", tap("生成"));
    }

    @Test
    public void pickedImageIsUploaded() throws Exception {
        File photo = new File(screen.getCacheDir(), "photo.png");
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLUE);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Zeroing DoubleUtils' last click time and advancing 1 s keeps the picker's guard from
        // treating this as a repeat click.
        ReflectionHelpers.setStaticField(DoubleUtils.class, "lastClickTime", 0L);
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        tap("上传图片");
        LocalMedia media = new LocalMedia();
        // This time the selector result carries a file: URI path, and the upload must still
        // succeed with it.
        media.setPath("file://" + photo.getAbsolutePath());
        ArrayList<LocalMedia> result = new ArrayList<>();
        result.add(media);
        ShadowToast.reset();
        SelectorProviders.getInstance().getSelectorConfig().onResultCallListener.onResult(result);
        String uploaded = null;
        // The loop stops only on the upload toast, so any other toast shown first does not end the
        // wait.
        for (int i = 0; i < 100 && !"图片上传成功".equals(uploaded); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
            uploaded = ShadowToast.getTextOfLatestToast();
        }
        assertEquals("图片上传成功", uploaded);
    }
}
