/*
 * Records each touch gesture as a Path with its own Paint, in two parallel lists that share an
 * index. The Paint is built from the pen colour, width and eraser mode in effect at touch down, so
 * later setter calls change only new strokes. onDraw and drawOnto replay the strokes in order, and
 * eraser strokes clear what earlier strokes drew.
 */
package com.ixlevel.moduleimageeditor.widget.tuya;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * The brush layer: strokes drawn by touch in the chosen colour and width; the eraser takes
 * strokes away. On confirm the strokes are drawn onto the photo.
 */
public class ScrawlBoardView extends View {
    private final List<Path> paths = new ArrayList<>();
    private final List<Paint> paints = new ArrayList<>();
    /**
     * Opaque red, in ARGB.
     */
    private int color = 0xFFFF0000;
    /**
     * Stroke width in view pixels; the matrix in drawOnto scales it along with the strokes.
     */
    private float width = 12;
    private boolean eraser;

    public ScrawlBoardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A software layer gives the view its own pixels, so CLEAR strokes make only this view's
        // earlier strokes transparent.
        setLayerType(LAYER_TYPE_SOFTWARE, null);
    }

    public void setPenColor(int color) {
        this.color = color;
    }

    public void setPenWidth(float width) {
        this.width = width;
    }

    public void setEraser(boolean eraser) {
        this.eraser = eraser;
    }

    public boolean isEraser() {
        return eraser;
    }

    public void clear() {
        paths.clear();
        paints.clear();
        invalidate();
    }

    public boolean isEmpty() {
        // Eraser strokes count too, so this is false once any stroke has been made.
        return paths.isEmpty();
    }

    public Bitmap drawOnto(Bitmap photo, Matrix viewToPhoto) {
        // Strokes go onto a separate transparent bitmap first, so the eraser's CLEAR removes only
        // stroke pixels and never the photo's; that layer is then drawn onto a copy of the photo.
        Bitmap strokes = Bitmap.createBitmap(photo.getWidth(), photo.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas layer = new Canvas(strokes);
        layer.concat(viewToPhoto);
        drawStrokes(layer);
        Bitmap result = photo.copy(Bitmap.Config.ARGB_8888, true);
        new Canvas(result).drawBitmap(strokes, 0, 0, null);
        return result;
    }

    private void drawStrokes(Canvas canvas) {
        for (int i = 0; i < paths.size(); i++) canvas.drawPath(paths.get(i), paints.get(i));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        drawStrokes(canvas);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeCap(Paint.Cap.ROUND);
                paint.setStrokeJoin(Paint.Join.ROUND);
                paint.setStrokeWidth(width);
                paint.setColor(color);
                // CLEAR ignores the colour and sets the pixels it covers to transparent.
                if (eraser) paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
                Path path = new Path();
                path.moveTo(event.getX(), event.getY());
                paths.add(path);
                paints.add(paint);
                break;
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                // UP adds the last point too, so the path ends where the finger lifted.
                paths.get(paths.size() - 1).lineTo(event.getX(), event.getY());
                break;
        }
        // Every event redraws, so the stroke appears while it is being drawn.
        invalidate();
        return true;
    }
}
