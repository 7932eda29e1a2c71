/*
 * Decodes the photo at the path in the intent and lets the user brush mosaic over it. onCreate
 * wires three block-size buttons and a width slider to fields of MosaicView, which reads those
 * fields on every touch. MosaicView leaves the decoded photo untouched as source and paints
 * averaged cells into a mutable copy, result; onDraw shows that copy and save hands it to
 * DownBitmap. Touch points are mapped from view to photo coordinates by matrices set in
 * onSizeChanged, so block size and brush width are measured in photo pixels.
 */
package com.example.module_fw_image_edit;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.SeekBar;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.example.module_hzd_host.R;

import com.example.module_hp_ascii_image.utils.DownBitmap;

import java.io.IOException;

/**
 * Mosaic (extra "src_path", the photo's file): touch paints mosaic blocks over the photo, in one
 * of three block sizes and the brush width of the slider; save writes it into the gallery.
 */
@Route(path = "/module_fw_image_edit/router/MosaicActivity")
public class MosaicActivity extends AppCompatActivity {
    /**
     * Entry i is the size behind button btn_mosaic_x(i+1). Entry 0 is also MosaicView's starting
     * blockSize, which matches the button selected at start.
     */
    private static final int[] BLOCK_SIZES = {8, 16, 32};
    private MosaicView mosaic;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mosaic);
        Bitmap photo = BitmapFactory.decodeFile(getIntent().getStringExtra("src_path"));
        // A missing or undecodable file leaves photo null, so the activity shows a toast and
        // closes before any view uses it.
        if (photo == null) {
            Toast.makeText(this, "图片加载失败", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        mosaic = new MosaicView(this, photo);
        ((FrameLayout) findViewById(R.id.doodle_container)).addView(mosaic);
        int[] buttons = {R.id.btn_mosaic_x1, R.id.btn_mosaic_x2, R.id.btn_mosaic_x3};
        for (int i = 0; i < buttons.length; i++) {
            // A fresh local on each pass gives every lambda its own size.
            int size = BLOCK_SIZES[i];
            findViewById(buttons[i]).setOnClickListener(v -> {
                mosaic.blockSize = size;
                // Only the clicked button stays selected.
                for (int id : buttons) findViewById(id).setSelected(id == v.getId());
            });
        }
        findViewById(R.id.btn_mosaic_x1).setSelected(true);
        SeekBar width = findViewById(R.id.seekBar);
        // The slider starts at 40 because that is brushWidth's initial value.
        width.setProgress((int) mosaic.brushWidth);
        width.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Progress below 4 is raised to 4, so a slider at 0 still paints.
                mosaic.brushWidth = Math.max(4, progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        findViewById(R.id.tv_save).setOnClickListener(v -> save());
    }

    private void save() {
        try {
            // The ".png" type makes DownBitmap write PNG. An IOException from making the folder or
            // writing the file ends in a toast only.
            DownBitmap.saveBitmap2File(this, mosaic.result, "mosaic_" + System.currentTimeMillis(), ".png");
            Toast.makeText(this, "已保存到相册", Toast.LENGTH_SHORT).show();
        } catch (IOException e) {
            Toast.makeText(this, "保存失败", Toast.LENGTH_SHORT).show();
        }
    }

    /** The photo, fitted into the view; touched cells of the block grid take their average colour. */
    static class MosaicView extends View {
        final Bitmap source;
        final Bitmap result;
        int blockSize = BLOCK_SIZES[0];
        /** The brush width in photo pixels. */
        float brushWidth = 40;
        /**
         * toView fits the photo into the view, and toPhoto is its inverse, used to map touch
         * points.
         */
        private final Matrix toPhoto = new Matrix();
        private final Matrix toView = new Matrix();

        MosaicView(Context context, Bitmap photo) {
            super(context);
            source = photo;
            // The copy is what gets painted and saved. Because source keeps the original pixels,
            // every cell averages the unpainted photo, even when it is painted again.
            result = photo.copy(Bitmap.Config.ARGB_8888, true);
        }

        @Override
        protected void onSizeChanged(int w, int h, int oldw, int oldh) {
            // CENTER keeps the aspect ratio. Example: a 2000x1000 photo in a 1000x1000 view is
            // scaled by 0.5 and drawn at y 250 to 750, so a touch at (500, 500) maps to (1000,
            // 500).
            toView.setRectToRect(new RectF(0, 0, source.getWidth(), source.getHeight()), new RectF(0, 0, w, h), Matrix.ScaleToFit.CENTER);
            toView.invert(toPhoto);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            canvas.drawBitmap(result, toView, null);
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            float[] point = {event.getX(), event.getY()};
            toPhoto.mapPoints(point);
            paint(point[0], point[1]);
            invalidate();
            // Returning true keeps the gesture's move events coming, and each one paints once at
            // its own point.
            return true;
        }

        /** Mosaics the grid cells whose centre lies within the brush around (x, y). */
        void paint(float x, float y) {
            float radius = brushWidth / 2;
            // Example: brushWidth 40, blockSize 16, touch (100, 50) gives radius 20, columns 5 to
            // 7 and rows 1 to 4. Cell (6, 3) has its centre at (104, 56), about 7.2 away, so it is
            // filled at (96, 48). Cell (5, 1), centred at (88, 24), is about 28.6 away and is
            // skipped.
            int fromX = Math.max(0, (int) ((x - radius) / blockSize)), toX = (int) ((x + radius) / blockSize);
            int fromY = Math.max(0, (int) ((y - radius) / blockSize)), toY = (int) ((y + radius) / blockSize);
            for (int cy = fromY; cy <= toY; cy++) {
                for (int cx = fromX; cx <= toX; cx++) {
                    float centerX = (cx + 0.5f) * blockSize, centerY = (cy + 0.5f) * blockSize;
                    // A cell that the brush only partly covers is left alone when its centre is
                    // outside the radius.
                    if (Math.hypot(centerX - x, centerY - y) <= radius) fillCell(cx * blockSize, cy * blockSize);
                }
            }
        }

        private void fillCell(int left, int top) {
            // Edge cells are cropped to the photo. Cells wholly past the right or bottom edge, as
            // from a touch beside the photo, get w or h at most 0 and are skipped.
            int w = Math.min(blockSize, source.getWidth() - left), h = Math.min(blockSize, source.getHeight() - top);
            if (w <= 0 || h <= 0) return;
            int[] pixels = new int[w * h];
            source.getPixels(pixels, 0, w, left, top, w, h);
            long r = 0, g = 0, b = 0;
            for (int p : pixels) {
                r += Color.red(p);
                g += Color.green(p);
                b += Color.blue(p);
            }
            // The average drops alpha, because Color.rgb yields an opaque colour.
            java.util.Arrays.fill(pixels, Color.rgb((int) (r / pixels.length), (int) (g / pixels.length), (int) (b / pixels.length)));
            result.setPixels(pixels, 0, w, left, top, w, h);
        }
    }
}
