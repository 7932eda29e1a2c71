package com.example.module_hp_img_add_word;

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
import android.graphics.Color;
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
import com.torvato.module_home.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AddTextTest {

    @org.junit.Before
    public void freshImageLoader() {
        // Glide outlives each test's application, with the images it has loaded in memory.
        com.bumptech.glide.Glide.tearDown();
    }

    @After
    public void serverStays() throws Exception {
        StandInServer.start();
    }

    private static Bitmap background(Activity activity) {
        android.graphics.drawable.Drawable drawable = ((ImageView) activity.findViewById(R.id.imBack)).getDrawable();
        return drawable instanceof BitmapDrawable ? ((BitmapDrawable) drawable).getBitmap() : null;
    }

    private static StickerItem sticker(Activity activity) {
        return ((StickerView) activity.findViewById(R.id.mStickerView)).getBank().values().iterator().next();
    }

    private static boolean hasColor(Bitmap bitmap, int color) {
        for (int y = 0; y < bitmap.getHeight(); y++)
            for (int x = 0; x < bitmap.getWidth(); x++)
                if (bitmap.getPixel(x, y) == color) return true;
        return false;
    }

    private static MainActivity addTextTab() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        ShadowDialog.getLatestDialog().findViewById(com.torvato.module_home.R.id.positive).performClick();
        ShadowLooper.idleMainLooper();
        main.findViewById(com.torvato.module_home.R.id.tabAddText).performClick();
        ShadowLooper.idleMainLooper();
        return main;
    }

    @Test
    public void textOnATemplateInTheChosenColourAndFontIsSavedAndRecorded() throws Exception {
        StandInServer.start();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        MainActivity main = addTextTab();
        waitFor(() -> background(main) != null);
        Bitmap template = background(main);
        assertEquals(300, template.getWidth());

        withText(main.getWindow().getDecorView(), "文字").performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(View.VISIBLE, main.findViewById(R.id.tab2).getVisibility());
        ((EditText) main.findViewById(R.id.etWord)).setText("Hi");
        RecyclerView colors = main.findViewById(R.id.textColorRv);
        colors.measure(0, 0);
        colors.layout(0, 0, 1080, 100);
        colors.findViewHolderForAdapterPosition(2).itemView.performClick();
        Bitmap red = sticker(main).bitmap;
        assertTrue(hasColor(red, ConstantUtil.colorArr[2]));
        assertTrue(!hasColor(red, Color.BLACK));

        main.findViewById(R.id.textType3).performClick();
        Bitmap otherFont = sticker(main).bitmap;
        assertTrue(hasColor(otherFont, ConstantUtil.colorArr[2]));
        assertNotEquals(red.getWidth() + "/" + countColored(red), otherFont.getWidth() + "/" + countColored(otherFont));

        main.findViewById(R.id.toGifGenerate).performClick();
        ShadowLooper.idleMainLooper();
        File[] saved = new File(Environment.getExternalStorageDirectory(), "Download").listFiles();
        assertEquals(1, saved.length);
        try (FileInputStream in = new FileInputStream(saved[0])) {
            assertEquals(0xFF, in.read());
            assertEquals(0xD8, in.read());
        }
        waitFor(() -> "记录保存成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("记录保存成功", ShadowToast.getTextOfLatestToast());
        try (Cursor rows = RoomUtil_shuimian.getDatabase(main).getOpenHelper().getReadableDatabase()
                .query("SELECT title FROM item")) {
            assertEquals(1, rows.getCount());
            rows.moveToFirst();
            assertEquals("表情包:", rows.getString(0));
        }
        Dialog done = ShadowDialog.getLatestDialog();
        assertEquals("制作成功", ((TextView) done.findViewById(com.torvato.module_home.R.id.title)).getText().toString());
    }

    private static int countColored(Bitmap bitmap) {
        int n = 0;
        for (int y = 0; y < bitmap.getHeight(); y++)
            for (int x = 0; x < bitmap.getWidth(); x++)
                if (Color.alpha(bitmap.getPixel(x, y)) > 0) n++;
        return n;
    }

    @Test
    public void savingBeforeABackgroundLoadedSaysTheResourceFailed() throws Exception {
        StandInServer.stop();
        MainActivity main = addTextTab();
        Thread.sleep(600);
        ShadowLooper.idleMainLooper();
        main.findViewById(R.id.toGifGenerate).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("图片资源加载失败，请检查网络", toastText());
    }

    @Test
    public void homeToolOnePhotoBecomesTheBackground() throws Exception {
        Bitmap photo = Bitmap.createBitmap(50, 40, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.MAGENTA);
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            photo.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HpBiaoQingBuQuTuActivity.class)
                .putExtra("img", file.getAbsolutePath());
        Activity screen = Robolectric.buildActivity(HpBiaoQingBuQuTuActivity.class, intent).setup().visible().get();
        waitFor(() -> background(screen) != null && background(screen).getPixel(0, 0) == Color.MAGENTA);
        Bitmap shown = background(screen);
        assertNotNull(shown);
        assertEquals(Color.MAGENTA, shown.getPixel(shown.getWidth() / 2, shown.getHeight() / 2));
    }
}
