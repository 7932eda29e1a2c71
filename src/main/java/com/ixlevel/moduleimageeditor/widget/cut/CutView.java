/*
 * Draws a white 4-pixel outline of the crop frame inside the photo's on-screen area. setRatio
 * supplies the ratio and that area, and frameIn works out the frame, which a caller can also use
 * for an area of any other size.
 */
package com.ixlevel.moduleimageeditor.widget.cut;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * The crop frame: the largest centred frame of the chosen ratio (0: free, 80% of each side), drawn
 * over the photo's area.
 */
public class CutView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float ratio;
    /**
     * Empty until setRatio is called, so onDraw draws a zero-size frame at the origin.
     */
    private RectF photoArea = new RectF();

    public CutView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(4);
        paint.setColor(Color.WHITE);
    }

    /** width / height of the frame; 0 for free. */
    public void setRatio(float ratio, RectF photoArea) {
        this.ratio = ratio;
        this.photoArea = photoArea;
        invalidate();
    }

    /** The frame within a w x h area. */
    public Rect frameIn(int w, int h) {
        float fw = w * 0.8f, fh = h * 0.8f;
        // The width is capped by the area width and by the height times the ratio. For a 1000x800
        // area, ratio 2 gives 1000x500 at top 150, ratio 1 gives 800x800 at left 100, and ratio 0
        // gives 800x640 at 100,80.
        if (ratio > 0) {
            fw = Math.min(w, h * ratio);
            fh = fw / ratio;
        }
        int left = Math.round((w - fw) / 2), top = Math.round((h - fh) / 2);
        return new Rect(left, top, left + Math.round(fw), top + Math.round(fh));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Rect frame = frameIn(Math.round(photoArea.width()), Math.round(photoArea.height()));
        // frameIn works from 0,0, so the frame is moved to where the photo sits.
        frame.offset(Math.round(photoArea.left), Math.round(photoArea.top));
        canvas.drawRect(frame, paint);
    }
}
