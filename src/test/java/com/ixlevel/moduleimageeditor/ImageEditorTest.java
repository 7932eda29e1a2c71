/*
 * Drives the image editor activity under Robolectric with native graphics, using a solid 200x150
 * PNG written before each test. Each test opens the editor through its ARouter route, taps tool
 * lists by position, and commits each step with the confirm button. It then checks the bitmap held
 * by PhotoEditView. The helpers lay out each RecyclerView by hand so that its view holders exist,
 * and they idle the main looper after clicks so posted work has run before any assert. Undo and
 * redo are expected to return the very bitmap objects from earlier steps, not equal copies.
 */
package com.ixlevel.moduleimageeditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.RectF;
import android.os.Environment;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ixlevel.moduleimageeditor.widget.PhotoEditView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImageEditorTest {
    private String photoUri;

    @Before
    public void photo() throws Exception {
        // A single colour with unequal channels, so a pixel with equal R, G and B can only come
        // from an applied filter.
        Bitmap photo = Bitmap.createBitmap(200, 150, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.rgb(40, 120, 200));
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            photo.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        photoUri = "file://" + file.getAbsolutePath();
    }

    /** Opens the editor as the tools tab does: by its route, with the picked photo. */
    private PhotoEditActivity open(String type) {
        // The "type" extra is added only when non-null, so open(null) starts the editor with no
        // tool chosen in advance.
        com.alibaba.android.arouter.facade.Postcard route = ARouter.getInstance().build("/imageeditor/route/ACTIVITY_IMAGE_EDITOR").withString("uri", photoUri);
        if (type != null) route.withString("type", type);
        route.navigation();
        // The route's navigation ends in a start request that the shadow application records
        // instead of launching. getNextStartedActivity consumes that intent, so each open() must
        // follow its own navigation.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        PhotoEditActivity editor = Robolectric.buildActivity(PhotoEditActivity.class, intent).setup().visible().get();
        // Runs work that setup and the first layout posted, so the photo and tool views are ready
        // when the test reads them.
        ShadowLooper.idleMainLooper();
        return editor;
    }

    private static void tap(RecyclerView list, int position) {
        // A height spec of 0 is UNSPECIFIED with size 0, so the list measures to its full content
        // height at an exact 1080 width. Without measure and layout,
        // findViewHolderForAdapterPosition finds no holder and the click throws
        // NullPointerException.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), 0);
        // Keeps the list at least 200 px tall even if its content measures smaller.
        list.layout(0, 0, 1080, Math.max(200, list.getMeasuredHeight()));
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        ShadowLooper.idleMainLooper();
    }

    private static String toolTitle(PhotoEditActivity editor) {
        return ((TextView) editor.findViewById(R.id.tvTitle)).getText().toString();
    }

    private static Bitmap photo(PhotoEditActivity editor) {
        return ((PhotoEditView) editor.findViewById(R.id.photoEditView)).getPhoto();
    }

    /**
     * Scans row by row and stops at the first matching pixel. For the 200x150 photo, a miss costs
     * all 30000 getPixel calls.
     */
    private static boolean has(Bitmap bitmap, java.util.function.IntPredicate pixel) {
        for (int y = 0; y < bitmap.getHeight(); y++)
            for (int x = 0; x < bitmap.getWidth(); x++)
                if (pixel.test(bitmap.getPixel(x, y))) return true;
        return false;
    }

    private static void confirm(PhotoEditActivity editor) {
        editor.findViewById(R.id.ivConfirm).performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void eachTypeOpensItsTool() {
        // The type string passed on the route is expected to become the title of the opened tool.
        assertEquals("贴纸", toolTitle(open("贴纸")));
        assertEquals("滤镜", toolTitle(open("滤镜")));
        // With no type, the action container holds no children.
        assertEquals(0, ((android.view.ViewGroup) open(null).findViewById(R.id.rlActionContainer)).getChildCount());
    }

    @Test
    public void filterAndCropChangeThePhotoAndUndoRedoStepThroughThem() {
        PhotoEditActivity editor = open(null);
        RecyclerView actions = editor.findViewById(R.id.rvActionListView);
        Bitmap original = photo(editor);

        // Action 1 with its option 1 is expected to turn the photo grey. The centre pixel (100,75)
        // must then have R == G == B, which the original rgb(40,120,200) does not.
        tap(actions, 1);
        tap(editor.findViewById(R.id.rvCutDataView), 1);
        confirm(editor);
        Bitmap grey = photo(editor);
        int pixel = grey.getPixel(100, 75);
        assertTrue(Color.red(pixel) == Color.green(pixel) && Color.green(pixel) == Color.blue(pixel));

        // Action 0 with option 1 is expected to crop 200x150 down to 150x150, a square of the
        // shorter side.
        tap(actions, 0);
        tap(editor.findViewById(R.id.rvCutDataView), 1);
        confirm(editor);
        assertEquals(150, photo(editor).getWidth());
        assertEquals(150, photo(editor).getHeight());

        // The first undo drops the crop and the second drops the filter. assertSame requires the
        // history to hold the same bitmap instances that were shown before. The redo then restores
        // only the filter step.
        editor.findViewById(R.id.ivUndo).performClick();
        assertSame(grey, photo(editor));
        editor.findViewById(R.id.ivUndo).performClick();
        assertSame(original, photo(editor));
        editor.findViewById(R.id.ivRedo).performClick();
        assertSame(grey, photo(editor));
    }

    @Test
    public void stickerTextAndBrushAppearInTheExport() throws Exception {
        PhotoEditActivity editor = open(null);
        RecyclerView actions = editor.findViewById(R.id.rvActionListView);

        // Action 3 opens the sticker pages. ViewPager2 creates its page, which holds
        // rvStickerView, only after a measure and layout, so the pager is laid out at 1080x300
        // before the tap.
        tap(actions, 3);
        androidx.viewpager2.widget.ViewPager2 pages = editor.findViewById(R.id.viewPager);
        pages.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        pages.layout(0, 0, 1080, 300);
        ShadowLooper.idleMainLooper();
        tap(editor.findViewById(R.id.rvStickerView), 0);
        confirm(editor);
        // Sticker 0 must be baked into the photo on confirm, so at least one pixel exactly equals
        // rgb(0xFF,0xCA,0x28).
        assertTrue(has(photo(editor), p -> p == Color.rgb(0xFF, 0xCA, 0x28)));

        tap(actions, 4);
        // Action 4 shows a dialog whose view is an EditText. Its positive button commits the typed
        // text, and confirm then draws it in.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) shadowOf(dialog).getView()).setText("HI");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        confirm(editor);
        // The text is expected in a strong red: red above 200, green and blue below 60.
        assertTrue(has(photo(editor), p -> Color.red(p) > 200 && Color.green(p) < 60 && Color.blue(p) < 60));

        Bitmap beforeBrush = photo(editor);
        // Action 2 is the brush, and colour 3 is expected to be green, as the later check
        // requires.
        tap(actions, 2);
        tap(editor.findViewById(R.id.rvColorListView), 3);
        View board = editor.findViewById(R.id.tuYaBoardView);
        // The stroke coordinates come from photoRect, so the line runs across the photo from 5 px
        // inside its left edge to 5 px inside its right edge at its vertical centre. All three
        // events share time t.
        RectF area = ((PhotoEditView) editor.findViewById(R.id.photoEditView)).photoRect();
        long t = SystemClock.uptimeMillis();
        board.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, area.left + 5, area.centerY(), 0));
        board.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, area.centerX(), area.centerY(), 0));
        board.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, area.right - 5, area.centerY(), 0));
        confirm(editor);
        // assertNotSame checks that confirming the brush yields a new bitmap rather than drawing
        // into the previous one.
        assertNotSame(beforeBrush, photo(editor));
        assertTrue(has(photo(editor), p -> Color.green(p) > 150 && Color.red(p) < 120 && Color.blue(p) < 120));

        editor.findViewById(R.id.ivExport).performClick();
        // The export must leave exactly one non-empty .jpg in the external Downloads folder.
        File[] exported = new File(Environment.getExternalStorageDirectory(), Environment.DIRECTORY_DOWNLOADS).listFiles();
        assertEquals(1, exported.length);
        assertTrue(exported[0].getName().endsWith(".jpg") && exported[0].length() > 0);
    }
}
