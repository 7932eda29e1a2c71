/*
 * Exercises the picture-in-frame editor through PiceditHomeActivity and the PiceditHomeFragment it
 * hosts in R.id.container. Adding a picture clicks the add button and answers the
 * started-for-result intent with a file URI. The test then polls the GPUImageView's capture until
 * something has been drawn. Tool and title lists are tapped by position after a manual layout.
 * Saving goes through a content provider registered under MediaStore's authority and an output
 * stream registered for the URI that provider returns, so the saved PNG bytes land in memory where
 * the test decodes them.
 */
package com.sy.module_picedit;

import static testing.Ui.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import androidx.recyclerview.widget.RecyclerView;

import com.sy.module_picedit.innerborder.ShapeableImageView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.function.BooleanSupplier;

import jp.co.cyberagent.android.gpuimage.GPUImageView;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PiceditTest {
    /**
     * URI that MediaStoreProvider.insert returns. The save test registers an in-memory output
     * stream for it, so writes to this URI are captured.
     */
    private static final Uri SAVED = Uri.parse("content://media/external/images/media/1");
    private Activity activity;
    private PiceditHomeFragment editor;

    /** The device's media store, as far as saving needs it. */
    public static class MediaStoreProvider extends ContentProvider {
        /**
         * Holds the values of the last insert. It is static so the test can read it without a
         * handle to the provider instance Robolectric creates.
         */
        static ContentValues inserted;

        @Override public boolean onCreate() { return true; }
        /**
         * Records the values and returns SAVED whatever URI is asked for.
         */
        @Override public Uri insert(Uri uri, ContentValues values) { inserted = values; return SAVED; }
        /**
         * The remaining operations return null or 0, because saving in this test needs only
         * insert.
         */
        @Override public Cursor query(Uri uri, String[] p, String s, String[] a, String o) { return null; }
        @Override public String getType(Uri uri) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    @Before
    public void open() {
        // The permission is granted before the activity is built, so any check made during setup
        // already sees it.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        activity = Robolectric.buildActivity(PiceditHomeActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PiceditHomeActivity.class)).setup().visible().get();
        ShadowLooper.idleMainLooper();
        // The fragment is kept so the crop test can ask it for its crop cache file.
        editor = (PiceditHomeFragment) ((androidx.fragment.app.FragmentActivity) activity).getSupportFragmentManager().findFragmentById(R.id.container);
    }

    private File image(String name, int color, int width, int height) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        File file = new File(activity.getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    private GPUImageView picture() {
        return activity.findViewById(R.id.ivPicture);
    }

    /** Plays the device's app that answers the intent the editor started. */
    private void answer(int result, Intent data) {
        // Consumes the oldest pending start-for-result and feeds the result back as if the started
        // app had answered. It must follow the click that made the request; otherwise no request
        // is pending and the call throws NullPointerException.
        Intent started = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).receiveResult(started, result, data);
    }

    private void tap(int listId, int position) {
        RecyclerView list = activity.findViewById(listId);
        // A height spec of 0 is UNSPECIFIED, so the list takes its full content height. A layout
        // is needed before view holders exist.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), 0);
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        // This idleMainLooper overload advances the clock 60 ms and runs what is then due, so
        // short delayed posts from the click also run.
        ShadowLooper.idleMainLooper(60, java.util.concurrent.TimeUnit.MILLISECONDS);
    }

    private Bitmap addPicture() throws Exception {
        activity.findViewById(R.id.btnAdd).performClick();
        // A 300x400 solid blue image is returned as the picked content.
        answer(Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image("photo.png", Color.BLUE, 300, 400))));
        // Loading is asynchronous, so the test polls until capture returns a bitmap.
        waitFor(() -> picture().capture() != null);
        return picture().capture();
    }

    @Test
    public void pictureSitsInTheChosenFrameAndSavesAsPngOfTheFrameSize() throws Exception {
        Bitmap added = addPicture();
        assertEquals(Color.BLUE, added.getPixel(added.getWidth() / 2, added.getHeight() / 2));

        int margin = ((ViewGroup.MarginLayoutParams) picture().getLayoutParams()).getMarginStart();
        // Tool 2 is expected to shift the picture's start margin. Tapping it a second time must
        // leave the margin where it is, not toggle it back.
        tap(R.id.rclTool, 2);
        int moved = ((ViewGroup.MarginLayoutParams) picture().getLayoutParams()).getMarginStart();
        assertNotEquals(margin, moved);
        tap(R.id.rclTool, 2);
        assertEquals(moved, ((ViewGroup.MarginLayoutParams) picture().getLayoutParams()).getMarginStart());

        // The provider is registered only now, just before the save that needs it.
        Robolectric.setupContentProvider(MediaStoreProvider.class, MediaStore.AUTHORITY);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        shadowOf(activity.getContentResolver()).registerOutputStream(SAVED, png);
        activity.findViewById(R.id.right_text_btn).performClick();
        // The save writes asynchronously, so the test waits for the first bytes to reach the
        // stream.
        waitFor(() -> png.size() > 0);
        Bitmap saved = BitmapFactory.decodeByteArray(png.toByteArray(), 0, png.size());
        View frame = activity.findViewById(R.id.ivPhotoFrame);
        // The saved PNG must match the frame view's size, not the 300x400 source.
        assertEquals(frame.getWidth(), saved.getWidth());
        assertEquals(frame.getHeight(), saved.getHeight());
        assertEquals("image/png", MediaStoreProvider.inserted.getAsString(MediaStore.MediaColumns.MIME_TYPE));
    }

    @Test
    public void backgroundAndShapeApply() throws Exception {
        addPicture();
        // Title 2 then tool 1 is expected to set a background on flEditContainer.
        tap(R.id.rclToolBarTitle, 2);
        tap(R.id.rclTool, 1);
        assertNotNull(activity.findViewById(R.id.flEditContainer).getBackground());

        // Title 4 then tool 1 is expected to set shape style 1 on ivBorder.
        tap(R.id.rclToolBarTitle, 4);
        Bitmap before = picture().capture();
        tap(R.id.rclTool, 1);
        assertEquals(1, ((ShapeableImageView) activity.findViewById(R.id.ivBorder)).getShapeStyle());
        // != compares references, so this waits for capture to return a new bitmap object after
        // the shape change.
        waitFor(() -> picture().capture() != before);
    }

    @Test
    public void editSlidersAndMirrorChangeThePictureCancelRestoresOkKeeps() throws Exception {
        // Left half red, right half green: the mirror swaps them.
        Bitmap split = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        split.eraseColor(Color.GREEN);
        // Only x 0 to 99 is red; the mirror should make (10,100) green.
        new android.graphics.Canvas(split).drawRect(0, 0, 100, 200, paint(Color.RED));
        addPicture();
        // Replaces the added picture with the split image, so later identity checks compare
        // against split.
        picture().setImage(split);

        tap(R.id.rclToolBarTitle, 3);
        activity.findViewById(R.id.ivMirrorHorizontal).performClick();
        waitFor(() -> picture().capture() != split);
        Bitmap mirrored = picture().capture();
        // After the horizontal mirror, (10,100) must be strongly green and barely red.
        assertTrue(Color.green(mirrored.getPixel(10, 100)) > 200 && Color.red(mirrored.getPixel(10, 100)) < 50);

        activity.findViewById(R.id.btnCancel).performClick();
        // Cancel must restore the exact source instance and reset ivBorder's scaleX to 1.
        assertSame(split, picture().capture());
        assertEquals(1f, activity.findViewById(R.id.ivBorder).getScaleX(), 0f);
        // OK after cancel keeps the source, not the cancelled mirror.
        activity.findViewById(R.id.btnOk).performClick();
        // ImageHelper's source bitmap must still be split after OK.
        assertSame(split, com.sy.module_picedit.photohandle.ImageHelper.INSTANCE.getSourceBitmap());
        tap(R.id.rclToolBarTitle, 3);

        RecyclerView sliders = activity.findViewById(R.id.rclTool);
        sliders.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), 0);
        sliders.layout(0, 0, 1080, sliders.getMeasuredHeight());
        // Slider 0 is expected to be brightness.
        SeekBar brightness = sliders.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.seekBar);
        // Calls the listener directly with progress 30 and fromUser true, without moving the bar
        // itself.
        shadowOf(brightness).getOnSeekBarChangeListener().onProgressChanged(brightness, 30, true);
        waitFor(() -> picture().capture() != split);
        Bitmap darker = picture().capture();
        // The darker result must lower the red channel at (10,100) compared with split.
        assertTrue(Color.red(darker.getPixel(10, 100)) < Color.red(split.getPixel(10, 100)));
        activity.findViewById(R.id.btnOk).performClick();
        // OK must keep the darker bitmap instance as the shown picture.
        assertSame(darker, picture().capture());
    }

    private static android.graphics.Paint paint(int color) {
        android.graphics.Paint paint = new android.graphics.Paint();
        paint.setColor(color);
        return paint;
    }

    @Test
    public void cropReplacesThePicture() throws Exception {
        addPicture();
        // The crop click starts a request for a result. The fragment reads the crop output from
        // getCropCacheFile, so a 50x50 yellow PNG is written there before the RESULT_OK answer
        // with an empty intent.
        activity.findViewById(R.id.btnCrop).performClick();
        Bitmap cropped = Bitmap.createBitmap(50, 50, Bitmap.Config.ARGB_8888);
        cropped.eraseColor(Color.YELLOW);
        try (FileOutputStream out = new FileOutputStream(editor.getCropCacheFile())) {
            cropped.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        answer(Activity.RESULT_OK, new Intent());
        waitFor(() -> {
            Bitmap shown = picture().capture();
            // capture may be null while the picture reloads, so it is checked before reading the
            // centre pixel.
            return shown != null && shown.getPixel(shown.getWidth() / 2, shown.getHeight() / 2) == Color.YELLOW;
        });
    }
}
