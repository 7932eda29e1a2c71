/*
 * Keeps the stickers in insertion order and draws them in that order, so later ones paint on top.
 * Touch handling walks the same order backwards, so the topmost sticker under the finger wins. A
 * down event either grabs the selected sticker's corner handle or picks a sticker and makes it the
 * only one showing its frame. Move events then turn the finger's motion into either a drag or a
 * rotate-and-scale on that sticker.
 */
package com.example.module_hp_img_add_word.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * The sticker layer: stickers by layer number, dragged by their body, scaled and turned by their
 * corner handle.
 */
public class StickerView extends View {
    /**
     * Keys come from imageCount; insertion order is also the drawing order.
     */
    private final LinkedHashMap<Integer, StickerItem> bank = new LinkedHashMap<>();
    /**
     * Only ever grows, so keys start at 1 and never repeat within this view.
     */
    private int imageCount;
    private StickerItem current;
    private float lastX, lastY;
    /** Whether the finger went down on the current sticker's corner handle. */
    private boolean rotating;

    public StickerView(Context context) {
        super(context);
    }

    public StickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Places the sticker using the view's current size. If this is called before layout,
     * getWidth() is 0 and the sticker sits at the origin at full scale.
     */
    public void addBitImage(Bitmap bitmap) {
        StickerItem item = new StickerItem(bitmap, getWidth(), getHeight());
        for (StickerItem other : bank.values()) other.isDrawHelpTool = false;
        bank.put(++imageCount, item);
        current = item;
        invalidate();
    }

    /**
     * Returns the live map, not a copy, so changes made by the caller show up on the next draw.
     */
    public LinkedHashMap<Integer, StickerItem> getBank() {
        return bank;
    }

    /** Hides the stickers' frames before the picture is captured. */
    public void prepareSave() {
        for (StickerItem item : bank.values()) item.isDrawHelpTool = false;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (StickerItem item : bank.values()) item.draw(canvas);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                lastY = event.getY();
                // The handle only counts while the current sticker is showing its frame, which
                // means it is the selected one.
                float[] corner = current != null && current.isDrawHelpTool ? current.handle() : null;
                // The hit area is twice the drawn radius, which is 48 px from the handle's centre.
                rotating = corner != null && Math.hypot(lastX - corner[0], lastY - corner[1]) <= StickerItem.HANDLE_RADIUS * 2;
                // When the handle is grabbed, the selection is kept and the following moves go to
                // updateRotateAndScale.
                if (rotating) return true;
                current = null;
                // The copy allows reverse indexing; scanning from the end picks the topmost
                // sticker where several overlap.
                List<StickerItem> items = new ArrayList<>(bank.values());
                for (int i = items.size() - 1; i >= 0 && current == null; i--) {
                    if (items.get(i).contains(lastX, lastY)) current = items.get(i);
                }
                // Exactly one sticker keeps its frame, or none if the touch missed them all.
                for (StickerItem item : bank.values()) item.isDrawHelpTool = item == current;
                invalidate();
                // Returning false on a miss declines the gesture, so the later move and up events
                // are not delivered to this view.
                return current != null;
            case MotionEvent.ACTION_MOVE:
                if (current == null) return false;
                if (rotating) {
                    current.updateRotateAndScale(lastX, lastY, event.getX() - lastX, event.getY() - lastY);
                } else {
                    current.updatePos(event.getX() - lastX, event.getY() - lastY);
                }
                // Deltas are measured per event, so the last position moves forward and the next
                // move is measured from here.
                lastX = event.getX();
                lastY = event.getY();
                invalidate();
                return true;
            // Up, cancel and other actions are consumed without changing state, so current stays
            // selected for the next down.
            default:
                return true;
        }
    }
}
