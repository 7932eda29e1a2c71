/*
 * Keeps stickers and their on-screen rectangles in two parallel lists that share an index.
 * addSticker appends to both, touch drags the topmost rectangle under the finger, and drawOnto
 * maps each rectangle into photo pixels and paints the stickers onto a copy of the photo. Later
 * stickers draw above earlier ones, both on screen and in the result.
 */
package com.ixlevel.moduleimageeditor.widget.sticker;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * The sticker layer: stickers placed at the centre, dragged by touch, drawn onto the photo on
 * confirm.
 */
public class StickerView extends View {
    private final List<Bitmap> stickers = new ArrayList<>();
    private final List<RectF> places = new ArrayList<>();
    /**
     * Index of the sticker being dragged, or -1 when none is.
     */
    private int dragging = -1;
    private float lastX, lastY;

    public StickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void addSticker(Bitmap sticker) {
        // The place is a square a quarter of the shorter side, at the view's centre; a 1080x1920
        // view gives size 270 and place 405,825,675,1095. Before layout the size is 0, so the
        // sticker's own width is used and the centre is the origin.
        float size = Math.min(getWidth(), getHeight()) / 4f;
        if (size <= 0) size = sticker.getWidth();
        float cx = getWidth() / 2f, cy = getHeight() / 2f;
        stickers.add(sticker);
        // The square is the drawing destination, so a non-square sticker is stretched to fill it.
        places.add(new RectF(cx - size / 2, cy - size / 2, cx + size / 2, cy + size / 2));
        invalidate();
    }

    public void clear() {
        stickers.clear();
        places.clear();
        invalidate();
    }

    /** Draws the stickers onto the photo, mapping this view's places through viewToPhoto. */
    public Bitmap drawOnto(Bitmap photo, Matrix viewToPhoto) {
        // Works on a mutable copy and leaves the passed bitmap as it was.
        Bitmap result = photo.copy(Bitmap.Config.ARGB_8888, true);
        Canvas canvas = new Canvas(result);
        for (int i = 0; i < stickers.size(); i++) {
            RectF place = new RectF(places.get(i));
            viewToPhoto.mapRect(place);
            canvas.drawBitmap(stickers.get(i), null, place, null);
        }
        return result;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        for (int i = 0; i < stickers.size(); i++) canvas.drawBitmap(stickers.get(i), null, places.get(i), null);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                dragging = -1;
                // Searches from the last sticker added, which is drawn on top, and stops at the
                // first hit.
                for (int i = places.size() - 1; i >= 0 && dragging < 0; i--) {
                    if (places.get(i).contains(event.getX(), event.getY())) dragging = i;
                }
                lastX = event.getX();
                lastY = event.getY();
                // Returning false when nothing is hit leaves the gesture to the views below, so
                // its later moves are not delivered here.
                return dragging >= 0;
            case MotionEvent.ACTION_MOVE:
                if (dragging < 0) return false;
                // Moves by the change since the previous event, not by the distance from the down
                // point.
                places.get(dragging).offset(event.getX() - lastX, event.getY() - lastY);
                lastX = event.getX();
                lastY = event.getY();
                invalidate();
                return true;
            default:
                return true;
        }
    }
}
