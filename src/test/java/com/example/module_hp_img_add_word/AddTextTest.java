/*
 * Robolectric tests of the add-text editor, reached two ways: the add-text tab of MainActivity,
 * and the first home tool, which opens HpBiaoQingBuQuTuActivity on a picked photo. Each test waits
 * for a background bitmap in imBack, types into etWord, picks a colour by clicking a laid-out row
 * of textColorRv, and saves through toGifGenerate. Results are checked on the single sticker in
 * mStickerView, the one file under Download, the latest toast and the item table. The Before
 * method clears Glide and the static database field, so images and records from an earlier test
 * cannot leak into the next.
 */
package com.example.module_hp_img_add_word;

import static testing.Ui.tapGuarded;
import static testing.Ui.toastText;
import static testing.Ui.withText;
import static testing.Ui.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.module_hp_img_add_word.utils.ConstantUtil;
import com.example.module_hp_img_add_word.utils.RoomUtil_shuimian;
import com.example.module_hp_img_add_word.view.StickerItem;
import com.example.module_hp_img_add_word.view.StickerView;
import com.example.module_hzd_host.activity.HpBiaoQingBuQuTuActivity;
import com.luck.picture.lib.config.SelectorProviders;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.utils.DoubleUtils;
import com.torvato.module_home.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;

import standin.StandInServer;

/**
 * Native graphics is needed because every assertion here reads real pixels from sticker and saved
 * bitmaps.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AddTextTest {

    /**
     * Runs before each test, so that no test finds the previous test's template bitmap or saved
     * record, which would break the waitFor conditions and the single-row check.
     */
    @org.junit.Before
    public void freshImageLoader() {
        // Glide outlives each test's application, with the images it has loaded in memory.
        com.bumptech.glide.Glide.tearDown();
        // So does the records database; each test opens its own.
        ReflectionHelpers.setStaticField(RoomUtil_shuimian.class, "database", null);
    }

    /**
     * Runs after every test, so the server is running again even after
     * savingBeforeABackgroundLoadedSaysTheResourceFailed stops it, and later tests can still load
     * their template.
     */
    @After
    public void serverStays() throws Exception {
        StandInServer.start();
    }

    /**
     * Gives the bitmap behind imBack, or null while it has no drawable or one that is not a
     * BitmapDrawable; waitFor polls on this.
     */
    private static Bitmap background(Activity activity) {
        android.graphics.drawable.Drawable drawable = ((ImageView) activity.findViewById(R.id.imBack)).getDrawable();
        return drawable instanceof BitmapDrawable ? ((BitmapDrawable) drawable).getBitmap() : null;
    }

    /**
     * Takes the first sticker in the StickerView's bank and throws NoSuchElementException if the
     * bank is empty. The tests also assert the bank holds exactly one sticker, so the first is the
     * only one.
     */
    private static StickerItem sticker(Activity activity) {
        return ((StickerView) activity.findViewById(R.id.mStickerView)).getBank().values().iterator().next();
    }

    /**
     * Exact pixel match, stopping at the first hit; it suits the lossless sticker bitmap, while
     * the JPEG output uses the tolerant check in assertReadableTextInTheMiddle instead.
     */
    private static boolean hasColor(Bitmap bitmap, int color) {
        for (int y = 0; y < bitmap.getHeight(); y++)
            for (int x = 0; x < bitmap.getWidth(); x++)
                if (bitmap.getPixel(x, y) == color) return true;
        return false;
    }

    /** The main screen after the user agreed to the privacy consent. */
    private static MainActivity agreedMain() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        // The latest dialog must be the consent dialog shown during setup; draining the looper
        // afterwards lets the work that follows agreement run before the test goes on.
        ShadowDialog.getLatestDialog().findViewById(com.torvato.module_home.R.id.positive).performClick();
        ShadowLooper.idleMainLooper();
        return main;
    }

    private static MainActivity addTextTab() throws Exception {
        MainActivity main = agreedMain();
        main.findViewById(com.torvato.module_home.R.id.tabAddText).performClick();
        ShadowLooper.idleMainLooper();
        return main;
    }

    @Test
    public void textOnATemplateInTheChosenColourAndFontIsSavedAndRecorded() throws Exception {
        // Started here so the template for the add-text tab can load.
        StandInServer.start();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        MainActivity main = addTextTab();
        waitFor(() -> background(main) != null);
        Bitmap template = background(main);
        // A width of 300 shows that the served template, not some default drawable, reached
        // imBack.
        assertEquals(300, template.getWidth());

        // Switching to the text option must show tab2, the panel holding etWord and the colour
        // row.
        withText(main.getWindow().getDecorView(), "文字").performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(View.VISIBLE, main.findViewById(R.id.tab2).getVisibility());
        ((EditText) main.findViewById(R.id.etWord)).setText("Hi");
        RecyclerView colors = main.findViewById(R.id.textColorRv);
        // A RecyclerView binds no holders until it is measured and laid out, and nothing does that
        // in the test, so it is done by hand at 1080x100 to bind position 2.
        colors.measure(0, 0);
        colors.layout(0, 0, 1080, 100);
        // Position 2 is expected to give ConstantUtil.colorArr[2]. The sticker must then contain
        // that colour and no pure black, which shows the colour was applied to the text.
        colors.findViewHolderForAdapterPosition(2).itemView.performClick();
        Bitmap red = sticker(main).bitmap;
        assertTrue(hasColor(red, ConstantUtil.colorArr[2]));
        assertTrue(!hasColor(red, Color.BLACK));

        // textType3 changes the font. Since the colour stays the same, the change shows up in the
        // width/coloured-count pair: strings such as 120/800 and 131/760 differ.
        main.findViewById(R.id.textType3).performClick();
        Bitmap otherFont = sticker(main).bitmap;
        assertTrue(hasColor(otherFont, ConstantUtil.colorArr[2]));
        assertNotEquals(red.getWidth() + "/" + countColored(red), otherFont.getWidth() + "/" + countColored(otherFont));

        // Changing colour and font must redraw the same sticker, not add a second one.
        assertEquals(1, ((StickerView) main.findViewById(R.id.mStickerView)).getBank().size());

        tapGuarded(main.findViewById(R.id.toGifGenerate));
        ShadowLooper.idleMainLooper();
        // Download must hold exactly one file, the one this save wrote.
        File[] saved = new File(Environment.getExternalStorageDirectory(), "Download").listFiles();
        assertEquals(1, saved.length);
        // 0xFF 0xD8 is the JPEG start-of-image marker, so the saved picture is JPEG whatever
        // format the template had.
        try (FileInputStream in = new FileInputStream(saved[0])) {
            assertEquals(0xFF, in.read());
            assertEquals(0xD8, in.read());
        }
        // JPEG is lossy, hence the colour-tolerant check here rather than hasColor.
        assertReadableTextInTheMiddle(BitmapFactory.decodeFile(saved[0].getPath()), ConstantUtil.colorArr[2]);
        // The record is written after the file, so the test polls for the success toast before
        // querying the table.
        waitFor(() -> "记录保存成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("记录保存成功", ShadowToast.getTextOfLatestToast());
        // Reads Room's item table through the raw SQLite helper. The Before method reset the
        // static database, so only this test's row can be there.
        try (Cursor rows = RoomUtil_shuimian.getDatabase(main).getOpenHelper().getReadableDatabase()
                .query("SELECT title FROM item")) {
            assertEquals(1, rows.getCount());
            rows.moveToFirst();
            assertEquals("表情包:", rows.getString(0));
        }
        Dialog done = ShadowDialog.getLatestDialog();
        assertEquals("制作成功", ((TextView) done.findViewById(com.torvato.module_home.R.id.title)).getText().toString());
    }

    /**
     * Counts pixels that are not fully transparent; together with the width, this serves as a font
     * fingerprint for a sticker.
     */
    private static int countColored(Bitmap bitmap) {
        int n = 0;
        for (int y = 0; y < bitmap.getHeight(); y++)
            for (int x = 0; x < bitmap.getWidth(); x++)
                if (Color.alpha(bitmap.getPixel(x, y)) > 0) n++;
        return n;
    }

    @Test
    public void savingBeforeABackgroundLoadedSaysTheResourceFailed() throws Exception {
        // With StandInServer stopped, the template never loads. Tapping save with no background
        // must produce the failure toast rather than a file.
        StandInServer.stop();
        MainActivity main = addTextTab();
        ShadowLooper.idleMainLooper();
        tapGuarded(main.findViewById(R.id.toGifGenerate));
        ShadowLooper.idleMainLooper();
        assertEquals("图片资源加载失败，请检查网络", toastText());
    }

    /** The chosen colour's pixels (JPEG: near it) make a text of at least 20 px, about the middle. */
    private static void assertReadableTextInTheMiddle(Bitmap picture, int color) {
        // Starts inverted (left = width, right = 0), so successive union calls pull left and top
        // down and right and bottom up to the extremes of the matching pixels.
        Rect box = new Rect(picture.getWidth(), picture.getHeight(), 0, 0);
        for (int y = 0; y < picture.getHeight(); y++)
            for (int x = 0; x < picture.getWidth(); x++) {
                int pixel = picture.getPixel(x, y);
                // A pixel matches when each channel is within 60 of the target, which absorbs JPEG
                // shifts. For 0xFFFF0000, a pixel of (230, 40, 20) matches.
                if (Math.abs(Color.red(pixel) - Color.red(color)) < 60 && Math.abs(Color.green(pixel) - Color.green(color)) < 60
                        && Math.abs(Color.blue(pixel) - Color.blue(color)) < 60) box.union(x, y);
            }
        // The box must be at least 20 px tall and wider than tall, as a line of text is. Its
        // centre must lie within a quarter of each dimension from the picture's centre, for
        // example within 75 px of x = 150 in a 300 px-wide picture.
        assertTrue("text " + box, box.height() >= 20 && box.width() > box.height());
        assertTrue("text " + box, Math.abs(box.centerX() - picture.getWidth() / 2) < picture.getWidth() / 4
                && Math.abs(box.centerY() - picture.getHeight() / 2) < picture.getHeight() / 4);
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void homeToolOneAddsTheTypedTextInItsColourOnThePickedPhoto() throws Exception {
        // A flat light-grey PNG, so yellow text stands out and the check at (120, 80), its centre,
        // is exact.
        Bitmap photo = Bitmap.createBitmap(240, 160, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.LTGRAY);
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            photo.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        MainActivity main = agreedMain();
        // Zeroing DoubleUtils' last click time and advancing the clock 1 s keeps the double-click
        // guard from swallowing the ivTab1 click.
        ReflectionHelpers.setStaticField(DoubleUtils.class, "lastClickTime", 0L);
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        main.findViewById(com.example.module_hzd_host.R.id.ivTab1).performClick();
        LocalMedia pick = new LocalMedia();
        pick.setPath(file.getAbsolutePath());
        ArrayList<LocalMedia> picked = new ArrayList<>();
        picked.add(pick);
        // Hands the file straight to the selector's result listener, as if the user had picked it.
        // The app is expected to start HpBiaoQingBuQuTuActivity with an intent that carries the
        // file.
        SelectorProviders.getInstance().getSelectorConfig().onResultCallListener.onResult(picked);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(HpBiaoQingBuQuTuActivity.class.getName(), intent.getComponent().getClassName());

        // Robolectric records the start without launching the activity, so the recorded intent is
        // replayed into a real activity here.
        Activity screen = Robolectric.buildActivity(HpBiaoQingBuQuTuActivity.class, intent).setup().visible().get();
        StickerView stickers = screen.findViewById(R.id.mStickerView);
        // Waits until the photo is the background and one sticker exists; this screen adds that
        // sticker before any text is typed.
        waitFor(() -> background(screen) != null && stickers.getBank().size() == 1);
        assertEquals(Color.LTGRAY, background(screen).getPixel(120, 80));
        withText(screen.getWindow().getDecorView(), "文字").performClick();
        ShadowLooper.idleMainLooper();
        // Choosing the text option must reuse the existing sticker rather than add one.
        assertEquals(1, stickers.getBank().size());
        ((EditText) screen.findViewById(R.id.etWord)).setText("海边见");
        RecyclerView colors = screen.findViewById(R.id.textColorRv);
        colors.measure(0, 0);
        colors.layout(0, 0, 1080, 100);
        // Position 4 is expected to be yellow, which is checked on the saved file.
        colors.findViewHolderForAdapterPosition(4).itemView.performClick();

        tapGuarded(screen.findViewById(R.id.toGifGenerate));
        ShadowLooper.idleMainLooper();
        File[] saved = new File(Environment.getExternalStorageDirectory(), "Download").listFiles();
        assertEquals(1, saved.length);
        assertReadableTextInTheMiddle(BitmapFactory.decodeFile(saved[0].getPath()), Color.YELLOW);
        waitFor(() -> "记录保存成功".equals(ShadowToast.getTextOfLatestToast()));
    }
}
