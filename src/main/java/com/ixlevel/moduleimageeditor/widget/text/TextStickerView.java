/*
 * Holds one line of text at a centre point x,y in view coordinates, drawn centred with paint.
 * Touch moves that point, and drawOnto draws the same text onto a copy of the photo through the
 * viewToPhoto matrix. Colour and opacity live in the paint, and setTextColor and setTextAlpha
 * change them without disturbing each other.
 */
package com.ixlevel.moduleimageeditor.widget.text;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A text layer: the text in the chosen colour and opacity, dragged by touch, drawn onto the photo
 * on confirm.
 */
public class TextStickerView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String text = "";
    private float x, y;
    private float lastX, lastY;

    public TextStickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(24 * context.getResources().getDisplayMetrics().density);
    }

    public void setText(String text) {
        this.text = text;
        // Each new text restarts at the centre of the view's current size.
        x = getWidth() / 2f;
        y = getHeight() / 2f;
        invalidate();
    }

    public String getText() {
        return text;
    }

    public void setTextColor(int color) {
        // setColor also replaces the alpha with the colour's own, so the chosen opacity is saved
        // and put back; an alpha of 128 stays 128 after any colour.
        int alpha = paint.getAlpha();
        paint.setColor(color);
        paint.setAlpha(alpha);
        invalidate();
    }

    /** Opacity, 0..255. */
    public void setTextAlpha(int alpha) {
        paint.setAlpha(alpha);
        invalidate();
    }

    public Bitmap drawOnto(Bitmap photo, Matrix viewToPhoto) {
        Bitmap result = photo.copy(Bitmap.Config.ARGB_8888, true);
        Canvas canvas = new Canvas(result);
        // The whole canvas is transformed, so position and size scale together; with a scale of 2,
        // the 24dp text is drawn twice as large in photo pixels.
        canvas.concat(viewToPhoto);
        canvas.drawText(text, x, y, paint);
        return result;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawText(text, x, y, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
            x += event.getX() - lastX;
            y += event.getY() - lastY;
            invalidate();
        }
        // Every event, including the down, updates the last point, so the first move is measured
        // from where the finger went down.
        lastX = event.getX();
        lastY = event.getY();
        // An empty layer takes no touches and passes them to the views below.
        return !text.isEmpty();
    }
}
