/*
 * Draws one text centred on (x, y) with its own Paint and hit-tests touches against a box around
 * it; TextStickerView creates, moves and recolours these items.
 */
package com.torsavel.tupianlib.view.custom;

import android.graphics.Canvas;
import android.graphics.Paint;

/**
 * One text on the text layer: its words, colour and place (its centre, in the view's coordinates).
 */
public class TextStickerItem {
    /**
     * Centre alignment makes x the text's horizontal middle for both drawing and hit-testing.
     */
    final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    String text;
    float x, y;

    TextStickerItem(String text, float x, float y, float textSize, int color) {
        this.text = text;
        this.x = x;
        this.y = y;
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(textSize);
        paint.setColor(color);
    }

    boolean contains(float px, float py) {
        float half = paint.measureText(text) / 2;
        // The box spans the text's width and one text size above and below y: for a 40 px wide
        // text at size 77, it spans x ± 20 and y ± 77.
        return px >= x - half && px <= x + half && py >= y - paint.getTextSize() && py <= y + paint.getTextSize();
    }

    public void onDrawText(Canvas canvas) {
        // Drawing the baseline a third of the text size below y puts the glyphs roughly centred on
        // y.
        canvas.drawText(text, x, y + paint.getTextSize() / 3, paint);
    }
}
