/*
 * Holds every text item and a current one. setText adds a new item at the view's centre when there
 * is none, otherwise rewrites it; setTextColor recolours it. A touch-down picks the topmost item
 * under the finger as current, and moves drag it by the change since the last event.
 */
package com.torsavel.tupianlib.view.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

/**
 * The text layer: setText adds a text at the centre (or changes the current one), setTextColor
 * colours the current one; while enabled, a text is dragged by touch.
 */
public class TextStickerView extends View {
    private final List<TextStickerItem> items = new ArrayList<>();
    /**
     * Null means the next setText adds a new item.
     */
    private TextStickerItem current;
    private int color = Color.WHITE;
    private float lastX, lastY;

    public TextStickerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void setText(String text) {
        if (current == null) {
            // Placed using the view's size at call time, so before layout it lands at (0, 0). The
            // text size is 28 dp in pixels.
            current = new TextStickerItem(text, getWidth() / 2f, getHeight() / 2f,
                    28 * getResources().getDisplayMetrics().density, color);
            items.add(current);
        } else {
            current.text = text;
        }
        invalidate();
    }

    /**
     * The colour is kept for texts added later as well as applied to the current one.
     */
    public void setTextColor(int color) {
        this.color = color;
        if (current != null) current.paint.setColor(color);
        invalidate();
    }

    /**
     * Returns the live list, not a copy.
     */
    public List<TextStickerItem> getItems() {
        return items;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        for (TextStickerItem item : items) item.onDrawText(canvas);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false while disabled lets touches pass to views below.
        if (!isEnabled()) return false;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // A touch-down on empty space leaves current null, so the next setText adds a new
                // text.
                current = null;
                // Searches from the end, the last drawn and so topmost, and stops at the first
                // hit.
                for (int i = items.size() - 1; i >= 0 && current == null; i--) {
                    if (items.get(i).contains(event.getX(), event.getY())) current = items.get(i);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (current != null) {
                    // Moves by the change since the previous event, so the text keeps its offset
                    // from the finger.
                    current.x += event.getX() - lastX;
                    current.y += event.getY() - lastY;
                    invalidate();
                }
                break;
        }
        // Updated on every event, including down, so the first move is measured from the
        // touch-down point.
        lastX = event.getX();
        lastY = event.getY();
        // Returning true keeps the rest of the gesture coming to this view.
        return true;
    }
}
