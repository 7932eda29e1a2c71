/*
 * Exercises the image-to-GIF screen end to end with real bitmaps. pick() feeds images into the
 * grid as the picker's result, option() taps a setting by its visible text, and generating writes
 * a GIF under Download that the first test parses byte by byte. Native graphics mode is needed so
 * the PNGs written by image() decode to real pixels and the encoded GIF holds real frames. The
 * grid always ends with one add cell after the chosen images, so n images give n + 1 items.
 */
package com.torvato.module_hp_img_to_gif;

import static testing.Ui.withText;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.luck.picture.lib.config.SelectorProviders;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.utils.DoubleUtils;
import com.torvato.module_hp_img_to_gif.adapter.HpImgToGifAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GifMakerTest {
    /**
     * Built fresh before each test; grid is the frame list inside it.
     */
    private HpImgToGifMainActivity screen;
    private RecyclerView grid;

    @Before
    public void open() {
        // Granted before the activity is built, so the permission is already held when the screen
        // starts.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        screen = Robolectric.buildActivity(HpImgToGifMainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), HpImgToGifMainActivity.class)).setup().visible().get();
        // visible() attaches the window, so getDecorView() holds the tree that option() searches.
        grid = screen.findViewById(R.id.to_gif_rv);
    }

    /** Taps an option: the clickable cell around its text. */
    private void option(String text) {
        ((View) withText(screen.getWindow().getDecorView(), text).getParent()).performClick();
        // Lets the click's posted work, such as showing a dialog or switching mode, run before the
        // caller asserts.
        ShadowLooper.idleMainLooper();
    }

    private String image(String name, int color, int width, int height) throws Exception {
        // One flat colour at the given size, so the GIF's screen size follows directly from these
        // numbers.
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        File file = new File(screen.getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return "file://" + file.getAbsolutePath();
    }

    /** Plays the user: taps the grid's add cell and picks the images in the picker. */
    private void pick(String... paths) {
        // Zeroing DoubleUtils.lastClickTime and moving the clock one second on puts this tap far
        // from any earlier recorded tap, so a guard on repeated taps lets it through.
        ReflectionHelpers.setStaticField(DoubleUtils.class, "lastClickTime", 0L);
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        ShadowLooper.idleMainLooper();
        grid.measure(0, 0);
        // The grid needs a measure and layout pass before findViewHolderForAdapterPosition can
        // return a holder; without it the lookup gives null.
        grid.layout(0, 0, 1080, 1200);
        // The add cell is always last: with two images the count is 3 and the add cell sits at
        // position 2.
        int add = grid.getAdapter().getItemCount() - 1;
        grid.findViewHolderForAdapterPosition(add).itemView.performClick();
        ArrayList<LocalMedia> result = new ArrayList<>();
        for (String path : paths) {
            LocalMedia media = new LocalMedia();
            media.setPath(path);
            result.add(media);
        }
        // The picker UI is never driven: the result listener left in the selector config by the
        // tap is called directly with the chosen paths.
        SelectorProviders.getInstance().getSelectorConfig().onResultCallListener.onResult(result);
        ShadowLooper.idleMainLooper();
    }

    private File[] downloads() {
        File[] files = new File(Environment.getExternalStorageDirectory(), "Download").listFiles();
        // listFiles gives null when Download does not exist yet, which is read here as no files.
        return files == null ? new File[0] : files;
    }

    @Test
    public void twoImagesMakeATwoFrameGifWithTheChosenDelay() throws Exception {
        pick(image("a.png", Color.RED, 40, 30), image("b.png", Color.BLUE, 30, 40));
        // Two frames plus the add cell.
        assertEquals(3, grid.getAdapter().getItemCount());

        option("帧间隔");
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((SeekBar) dialog.findViewById(R.id.sb_normal)).setProgress(2);
        // Progress 2 is shown as 300ms, the delay the frames must carry below.
        assertEquals("300ms", ((TextView) dialog.findViewById(R.id.bomb_sum)).getText().toString());
        dialog.findViewById(R.id.bomb_qd).performClick();

        screen.findViewById(R.id.to_gif_generate).performClick();
        // Polls up to 200 rounds of 50 ms, about 10 s, for the saved toast while generation runs
        // in the background; if the toast never comes, the file checks below fail instead.
        for (int i = 0; i < 200 && !"GIF已保存到Download文件夹".equals(ShadowToast.getTextOfLatestToast()); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        File[] gifs = downloads();
        assertEquals(1, gifs.length);
        byte[] gif = Files.readAllBytes(gifs[0].toPath());
        assertArrayEquals("GIF89a".getBytes(), java.util.Arrays.copyOf(gif, 6));
        // Logical screen size, little-endian at bytes 6–9: the images are 40 × 30 and 30 × 40, and
        // each side must be 40, the larger of the two.
        assertEquals(40, (gif[6] & 0xFF) | (gif[7] & 0xFF) << 8);
        assertEquals(40, (gif[8] & 0xFF) | (gif[9] & 0xFF) << 8);
        // Each frame: a graphic control extension (21 F9 04, flags, delay in 1/100 s) and an
        // image descriptor (2C).
        int frames = 0;
        // i + 8 < length keeps every read in bounds; a match needs the block size 4 at i + 2 and
        // an image separator right after the block's terminator at i + 8, so a 21 F9 pair not
        // followed by an image descriptor is not counted.
        for (int i = 0; i + 8 < gif.length; i++) {
            if ((gif[i] & 0xFF) == 0x21 && (gif[i + 1] & 0xFF) == 0xF9 && gif[i + 2] == 4 && (gif[i + 8] & 0xFF) == 0x2C) {
                frames++;
                // The delay sits at i + 4 and i + 5, little-endian in hundredths of a second: 300
                // ms is 30.
                assertEquals(30, (gif[i + 4] & 0xFF) | (gif[i + 5] & 0xFF) << 8);
            }
        }
        assertEquals(2, frames);
    }

    @Test
    public void generatingWithNoImageSaysSoAndWritesNothing() {
        screen.findViewById(R.id.to_gif_generate).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("请先添加图片", ShadowToast.getTextOfLatestToast());
        // No GIF may be written when there are no images.
        assertEquals(0, downloads().length);
    }

    @Test
    public void aDamagedFileIsListedWithoutBreakingTheGrid() throws Exception {
        File damaged = new File(screen.getCacheDir(), "damaged.png");
        Files.write(damaged.toPath(), "not an image".getBytes());
        pick("file://" + damaged.getAbsolutePath(), image("a.png", Color.RED, 20, 20));
        // This layout pass binds the damaged entry's cell; the test needs it not to throw and the
        // count to stay two entries plus the add cell.
        grid.layout(0, 0, 1080, 1200);
        assertEquals(3, grid.getAdapter().getItemCount());
    }

    @Test
    public void deleteModeRemovesTheTappedFrame() throws Exception {
        pick(image("a.png", Color.RED, 20, 20), image("b.png", Color.GREEN, 20, 20));
        grid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_delete).performClick();
        // Delete icon tapped outside delete mode.
        assertEquals(3, grid.getAdapter().getItemCount()); // not in delete mode: nothing removed

        option("删除图片");
        assertEquals(HpImgToGifAdapter.MODE_DELETE, ((HpImgToGifAdapter) grid.getAdapter()).getMode());
        ShadowLooper.idleMainLooper();
        // A fresh layout after the mode change, so the tapped icon belongs to a holder in delete
        // mode.
        grid.layout(0, 0, 1080, 1200);
        grid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_delete).performClick();
        HpImgToGifAdapter adapter = (HpImgToGifAdapter) grid.getAdapter();
        assertEquals(2, adapter.getItemCount());
        // a.png was at position 0; after it is removed b.png moves up and the add cell follows,
        // giving 2 items.
        assertEquals(0, adapter.getItem(0).getType());
        assertTrue(adapter.getItem(0).getPath().endsWith("b.png"));
    }
}
