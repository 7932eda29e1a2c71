/*
 * Tests the watermark editor TpBianjiActivity and the DIY screen TpShuiyinDIYActivity under
 * Robolectric with native graphics. Source images are solid 300x200 PNGs in the cache dir. The
 * editor is started either through TpBianjiActivity.start from a caller activity, or from a
 * hand-built intent carrying image_paths and save_dir_path. In single mode the test adds sticker,
 * text and brush layers, saves one file and expects the next image to be shown. In batch mode it
 * saves every image and the activity finishes. The DIY tests check TpDatabase rows through queries
 * run off the main thread.
 */
package com.torsavel.tupianlib;

import static testing.Ui.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.torsavel.tupianlib.data.source.database.TpDatabase;
import com.torsavel.tupianlib.view.custom.StickerItem;
import com.torsavel.tupianlib.view.custom.StickerView;
import it.sephiroth.android.library.imagezoom.graphics.FastBitmapDrawable;
import com.torsavel.tupianlib.view.page.bianji.TpBianjiActivity;
import com.torsavel.tupianlib.view.page.shuiyindiy.TpShuiyinDIYActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WatermarkEditorTest {

    /**
     * Writes a 300x200 PNG of one colour and returns its absolute path, the form the editor's path
     * list takes.
     */
    private static String image(String name, int color) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getAbsolutePath();
    }

    /**
     * Assumes ivt_main holds a FastBitmapDrawable; any other drawable makes the cast throw.
     */
    private static Bitmap shown(TpBianjiActivity editor) {
        return ((FastBitmapDrawable) ((ImageView) editor.findViewById(R.id.ivt_main)).getDrawable()).getBitmap();
    }

    /** Room refuses queries on the main thread. */
    private static <T> T offMain(java.util.concurrent.Callable<T> query) {
        try {
            // Submits the query to a fresh single-thread executor and blocks on get. Any failure,
            // including the query's own exception wrapped in ExecutionException, becomes an
            // AssertionError that fails the test.
            return java.util.concurrent.Executors.newSingleThreadExecutor().submit(query).get();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    private static void tap(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), 0);
        list.layout(0, 0, 1080, Math.max(200, list.getMeasuredHeight()));
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        ShadowLooper.idleMainLooper();
    }

    /**
     * Depth-first search in child index order that returns the first RecyclerView found, or null
     * if there is none. It locates the tool panel's list without knowing its id.
     */
    private static RecyclerView firstList(View root) {
        if (root instanceof RecyclerView) return (RecyclerView) root;
        if (root instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) root).getChildCount(); i++) {
                RecyclerView found = firstList(((android.view.ViewGroup) root).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void watermarkStickerTextAndBrushAreSavedSingleThenTheNext() throws Exception {
        File saveDir = new File(RuntimeEnvironment.getApplication().getFilesDir(), "out");
        ArrayList<String> paths = new ArrayList<>();
        paths.add(image("a.png", Color.rgb(30, 60, 90)));
        paths.add(image("b.png", Color.rgb(90, 60, 30)));
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        // The editor is started for a result with request code 7, so its intent is taken from the
        // caller's started-for-result record.
        TpBianjiActivity.start(caller, paths, saveDir.getAbsolutePath(), 7);
        Intent intent = shadowOf(caller).getNextStartedActivityForResult().intent;
        TpBianjiActivity editor = Robolectric.buildActivity(TpBianjiActivity.class, intent).setup().visible().get();
        Bitmap shown = shown(editor);
        // The first path's colour is expected at (10,10) before any edit.
        assertEquals(Color.rgb(30, 60, 90), shown.getPixel(10, 10));

        editor.findViewById(R.id.rb_dan).performClick();
        View tool = editor.findViewById(R.id.layout_tool);
        // The rb_dan panel fills its list asynchronously, so the test waits until the list exists
        // with 3 items before tapping item 0.
        waitFor(() -> firstList(tool) != null && firstList(tool).getAdapter().getItemCount() == 3);
        tap(firstList(tool), 0);
        assertEquals(1, editor.getStickerView().getItems().size());

        editor.findViewById(R.id.rb_tz).performClick();
        ShadowLooper.idleMainLooper();
        tap(editor.findViewById(R.id.rv_tiezhi), 0);
        // A sticker from rv_tiezhi adds a second item to the same StickerView.
        assertEquals(2, editor.getStickerView().getItems().size());
        stickerOnTopTakesTheTouchAndOnlyTheSelectedOneDeletes(editor.getStickerView());

        editor.findViewById(R.id.rb_wz).performClick();
        ShadowLooper.idleMainLooper();
        ((EditText) editor.findViewById(R.id.et_text)).setText("HI");
        editor.findViewById(R.id.tv_finish).performClick();
        assertEquals(1, editor.getTextStickerView().getItems().size());

        editor.findViewById(R.id.rb_hb).performClick();
        ShadowLooper.idleMainLooper();
        View brush = editor.getHuahuaView();
        // A horizontal brush stroke along y = 5 from x = 5 to x = 120.
        touch(brush, MotionEvent.ACTION_DOWN, 5, 5);
        touch(brush, MotionEvent.ACTION_MOVE, 60, 5);
        touch(brush, MotionEvent.ACTION_UP, 120, 5);

        editor.findViewById(R.id.tv_save).performClick();
        // Only the current image is saved, so exactly one file appears in saveDir.
        waitFor(() -> saveDir.listFiles() != null && saveDir.listFiles().length == 1);
        Bitmap saved = BitmapFactory.decodeFile(saveDir.listFiles()[0].getAbsolutePath());
        assertEquals(300, saved.getWidth());
        int changed = 0;
        // Samples every second pixel in both directions, which is 150x100 = 15000 points for a
        // 300x200 file. It counts points whose red differs from the source's 30 by more than 40.
        // More than 50 such points shows the layers were drawn into the output.
        for (int y = 0; y < saved.getHeight(); y += 2)
            for (int x = 0; x < saved.getWidth(); x += 2)
                if (Math.abs(Color.red(saved.getPixel(x, y)) - 30) > 40) changed++;
        assertTrue("changed " + changed, changed > 50);
        // After the save, the editor moves on and shows the second path's colour.
        waitFor(() -> {
            Bitmap next = shown(editor);
            return next.getPixel(10, 10) == Color.rgb(90, 60, 30);
        });
        // The result intent lists only the one path saved so far.
        assertEquals(1, shadowOf(editor).getResultIntent().getStringArrayListExtra("image_paths").size());
    }

    private static void touch(View view, int action, float x, float y) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, action, x, y, 0));
    }

    private static void stickerOnTopTakesTheTouchAndOnlyTheSelectedOneDeletes(StickerView stickers) {
        StickerItem under = stickers.getItems().get(0), top = stickers.getItems().get(1);
        // Copies are taken so the later comparison is against the values from before the drag,
        // even if getMatrix returns a live matrix.
        Matrix underBefore = new Matrix(under.getMatrix()), topBefore = new Matrix(top.getMatrix());
        float cx = stickers.getWidth() / 2f, cy = stickers.getHeight() / 2f;
        // Both stickers must cover the centre, so the drag tests which one takes the touch: the
        // top one must move and the one under must not.
        assertTrue(under.isMove(cx, cy) && top.isMove(cx, cy));
        touch(stickers, MotionEvent.ACTION_DOWN, cx, cy);
        touch(stickers, MotionEvent.ACTION_MOVE, cx + 10, cy);
        touch(stickers, MotionEvent.ACTION_UP, cx + 10, cy);
        assertEquals(underBefore, under.getMatrix());
        assertTrue(!topBefore.equals(top.getMatrix()));

        // After a tap at (1,1), the test scans every second pixel for under's delete corner.
        // Tapping it must leave both items, because under is not the selected sticker. The first
        // hit ends the check, and finding no corner fails the test.
        touch(stickers, MotionEvent.ACTION_DOWN, 1, 1);
        touch(stickers, MotionEvent.ACTION_UP, 1, 1);
        for (int y = 0; y < stickers.getHeight(); y += 2)
            for (int x = 0; x < stickers.getWidth(); x += 2)
                if (under.isDelete(x, y)) {
                    touch(stickers, MotionEvent.ACTION_DOWN, x, y);
                    touch(stickers, MotionEvent.ACTION_UP, x, y);
                    assertEquals(2, stickers.getItems().size());
                    return;
                }
        throw new AssertionError("no delete corner on screen");
    }

    @Test
    public void batchModeSavesEveryImage() throws Exception {
        File saveDir = new File(RuntimeEnvironment.getApplication().getFilesDir(), "batch");
        ArrayList<String> paths = new ArrayList<>();
        paths.add(image("a.png", Color.RED));
        paths.add(image("b.png", Color.BLUE));
        // A bare intent with no request code: saving in this mode writes every path and then
        // finishes.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TpBianjiActivity.class)
                .putStringArrayListExtra("image_paths", paths).putExtra("save_dir_path", saveDir.getAbsolutePath());
        TpBianjiActivity editor = Robolectric.buildActivity(TpBianjiActivity.class, intent).setup().visible().get();
        editor.findViewById(R.id.tv_save).performClick();
        // isFinishing is polled because the saves run asynchronously.
        waitFor(editor::isFinishing);
        assertEquals(2, saveDir.listFiles().length);
        assertEquals(2, shadowOf(editor).getResultIntent().getStringArrayListExtra("image_paths").size());
    }

    @Test
    public void diyEditsAPresetAndSavesItsOwnRow() throws Exception {
        // Preset id 2 is loaded; its preview arrives asynchronously as a BitmapDrawable.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TpShuiyinDIYActivity.class).putExtra("id", 2);
        TpShuiyinDIYActivity diy = Robolectric.buildActivity(TpShuiyinDIYActivity.class, intent).setup().visible().get();
        ImageView preview = diy.findViewById(R.id.iv_main);
        waitFor(() -> preview.getDrawable() instanceof BitmapDrawable);
        Bitmap first = ((BitmapDrawable) preview.getDrawable()).getBitmap();
        // Tiling (rows x cols with margins) redraws the preview in another shape.
        float shape = (float) first.getHeight() / first.getWidth();
        diy.findViewById(R.id.iv_chk_array).performClick();
        waitFor(() -> {
            if (!(preview.getDrawable() instanceof BitmapDrawable)) return false;
            Bitmap tiled = ((BitmapDrawable) preview.getDrawable()).getBitmap();
            return Math.abs((float) tiled.getHeight() / tiled.getWidth() - shape) > 0.05f;
        });

        diy.findViewById(R.id.tv_save).performClick();
        // Each poll runs the query on its own thread. Saving must add one DIY row and leave the
        // three system rows in place.
        waitFor(() -> offMain(() -> TpDatabase.getInstance(diy).shuiyinDao().queryDIYAll().size()) == 1);
        assertEquals(3, (int) offMain(() -> TpDatabase.getInstance(diy).shuiyinDao().querySystemAll().size()));
    }

    @Test
    public void diyWithoutAnIdLoadsNothing() {
        // Without an "id" extra, clicks on tiling and background must load no preview and must not
        // finish the activity.
        TpShuiyinDIYActivity diy = Robolectric.buildActivity(TpShuiyinDIYActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), TpShuiyinDIYActivity.class)).setup().get();
        diy.findViewById(R.id.iv_chk_array).performClick();
        diy.findViewById(R.id.layout_bg).performClick();
        ShadowLooper.idleMainLooper();
        assertNull(((ImageView) diy.findViewById(R.id.iv_main)).getDrawable());
        assertTrue(!diy.isFinishing());
    }
}
