/*
 * Models one sticker on StickerView as a bitmap plus its centre, scale and rotation, and derives
 * everything else from those fields. matrix() builds the bitmap-to-view transform, and contains,
 * handle and draw all go through it. StickerView moves the centre with updatePos, changes scale
 * and rotation with updateRotateAndScale, and then redraws. isDrawHelpTool decides whether the
 * frame and the corner handle are painted.
 */
package com.example.module_hp_img_add_word.view;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;

/**
 * One sticker: a bitmap placed by its centre, scale and rotation.
 */
public class StickerItem {
    /**
     * Floor for scale, so dragging the handle onto the centre can't shrink the sticker to zero,
     * which would make the matrix singular.
     */
    private static final float MIN_SCALE = 0.1f;
    /**
     * Radius of the drawn handle in view pixels; StickerView accepts touches within twice this
     * distance.
     */
    static final float HANDLE_RADIUS = 24;
    public Bitmap bitmap;
    /** The centre, in the view's coordinates. */
    final PointF center = new PointF();
    float scale = 1f;
    float rotation;
    boolean isDrawHelpTool = true;
    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint handlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    StickerItem(Bitmap bitmap, int parentWidth, int parentHeight) {
        this.bitmap = bitmap;
        center.set(parentWidth / 2f, parentHeight / 2f);
        // A bitmap wider than half the parent is scaled down to half the parent's width. For
        // example, a 1000 px bitmap in a 1080 px view gets scale 540 / 1000 = 0.54. With a zero
        // width, as before layout, the scale stays 1.
        if (parentWidth > 0 && bitmap.getWidth() > parentWidth / 2f) {
            scale = parentWidth / 2f / bitmap.getWidth();
        }
        framePaint.setColor(Color.WHITE);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setStrokeWidth(3);
        handlePaint.setColor(Color.rgb(0x21, 0x96, 0xF3));
    }

    /**
     * The order matters: move the bitmap's centre to the origin, scale and rotate about it, then
     * move it to center. Each call builds a new Matrix from the current fields.
     */
    Matrix matrix() {
        Matrix matrix = new Matrix();
        matrix.postTranslate(-bitmap.getWidth() / 2f, -bitmap.getHeight() / 2f);
        matrix.postScale(scale, scale);
        matrix.postRotate(rotation);
        matrix.postTranslate(center.x, center.y);
        return matrix;
    }

    /** Whether the point lies on the sticker. */
    boolean contains(float x, float y) {
        // Maps the touch back into bitmap pixels with the inverse transform, so the test follows
        // the rotated outline rather than a bounding box.
        Matrix inverse = new Matrix();
        matrix().invert(inverse);
        float[] point = {x, y};
        inverse.mapPoints(point);
        return new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight()).contains(point[0], point[1]);
    }

    void updatePos(float dx, float dy) {
        center.offset(dx, dy);
    }

    /** The corner handle: the sticker's bottom-right corner, in the view's coordinates. */
    float[] handle() {
        float[] corner = {bitmap.getWidth(), bitmap.getHeight()};
        matrix().mapPoints(corner);
        return corner;
    }

    /**
     * A drag by (dx, dy) on the corner handle (the drag began at (oldx, oldy)): the sticker scales
     * by how much farther from its centre the handle ends, and turns by the angle the handle goes
     * round the centre.
     */
    public void updateRotateAndScale(float oldx, float oldy, float dx, float dy) {
        // Works with vectors from the centre. With the corner 100 px right of the centre and a
        // drag of (0, 100), the new vector is (100, 100), so scale grows by about 1.41 and
        // rotation by 45 degrees. Because screen y points down, that turn is clockwise.
        float[] corner = handle();
        float fromX = corner[0] - center.x, fromY = corner[1] - center.y;
        float toX = fromX + dx, toY = fromY + dy;
        double from = Math.hypot(fromX, fromY), to = Math.hypot(toX, toY);
        // Skipped when the handle sits on the centre, where the ratio would divide by zero.
        if (from > 0) scale = Math.max(MIN_SCALE, (float) (scale * to / from));
        // The difference of two atan2 values can jump by 360 degrees when the handle crosses the
        // negative x axis; that adds a full turn, so the drawn angle is unchanged.
        rotation += (float) Math.toDegrees(Math.atan2(toY, toX) - Math.atan2(fromY, fromX));
    }

    void draw(Canvas canvas) {
        canvas.drawBitmap(bitmap, matrix(), null);
        if (isDrawHelpTool) {
            // mapRect returns the mapped rectangle's axis-aligned bounds, so on a rotated sticker
            // the frame encloses the corners rather than following the edges.
            RectF frame = new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight());
            matrix().mapRect(frame);
            canvas.drawRect(frame, framePaint);
            float[] corner = handle();
            canvas.drawCircle(corner[0], corner[1], HANDLE_RADIUS, handlePaint);
        }
    }
}
