/*
 * View that holds a stack of StickerItem objects and draws them in list order, so later stickers
 * appear on top. It lets one selected sticker be moved, scaled, rotated or deleted by touch.
 * ACTION_DOWN hit-tests from the top of the stack and sets state to move or rotate. ACTION_MOVE
 * passes the finger's change since the last event to the selected sticker, and ACTION_UP and
 * ACTION_CANCEL return to idle. At most one sticker, currentItem, shows its frame and buttons at a
 * time.
 */
package com.torsavel.tupianlib.view.custom;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

/**
 * 贴纸集合,矫正，拖动，放大，缩小
 */
public class StickerView extends View {
    private static final int STATE_IDLE = 0;
    private static final int STATE_MOVE = 1;
    private static final int STATE_ROTATE = 2;

    /**
     * One of the STATE_ constants; only an ACTION_DOWN on a sticker leaves idle.
     */
    private int state;//当前动作
    private float lastX, lastY;//上次触摸点

    private List<StickerItem> items;//所有贴纸
    private StickerItem currentItem;//当前贴纸

    public StickerView(Context context) {
        super(context);
        init();
    }

    public StickerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public StickerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public StickerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void init() {
        this.items = new ArrayList<>();
    }

    /**
     * A newly added sticker becomes the selection and shows its frame, while the previous one is
     * hidden. Its starting size and position come from this view's current size, so this should be
     * called after layout.
     */
    public void addBitmap(Bitmap bitmap) {
        StickerItem item = new StickerItem(getContext(), bitmap, this);
        items.add(item);

        if (currentItem != null) {
            currentItem.setEnableFrame(false);
        }

        currentItem = item;
        invalidate();

    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (StickerItem item : items) {
            item.onDraw(canvas);
        }
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        // Disabling hides the selection's frame and clears it, so the view is drawn with no
        // buttons while disabled.
        if (!enabled && currentItem != null) {
            currentItem.setEnableFrame(false);
            currentItem = null;
            invalidate();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return super.onTouchEvent(event);
        }

        float x = event.getX();
        float y = event.getY();

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                //按下之后就是，去这些列表遍历，看到底是点中 哪个了
                // From the top of the list down, so the sticker drawn on top wins; only the
                // selected sticker shows its delete button.
                for (int i = items.size() - 1; i >= 0; i--) {
                    StickerItem item = items.get(i);
                    // Delete is checked only for the selected sticker, because only it draws its
                    // buttons. Rotate and move are checked for all stickers, so grabbing the
                    // hidden rotate corner of another sticker selects it straight into rotation.
                    if (item == currentItem && item.isDelete(x, y)) {
                        // Removing and returning at once keeps the loop from continuing over the
                        // shortened list.
                        items.remove(item);
                        if (currentItem == item) {
                            currentItem = null;
                        }
                        invalidate();
                        return true;
                    } else if (item.isRotate(x, y)) {
                        if (currentItem != null) {
                            currentItem.setEnableFrame(false);
                        }
                        currentItem = item;
                        currentItem.setEnableFrame(true);
                        state = STATE_ROTATE;//需要拖动
                        lastX = x;
                        lastY = y;
                        invalidate();
                        // Returning true on down is what lets this view receive the following move
                        // events.
                        return true;
                    } else if (item.isMove(x, y)) {
                        if (currentItem != null) {
                            currentItem.setEnableFrame(false);
                        }
                        currentItem = item;
                        currentItem.setEnableFrame(true);
                        state = STATE_MOVE;
                        lastX = x;
                        lastY = y;
                        invalidate();
                        return true;
                    }
                }
                //点 外部，移除当前
                if (state == STATE_IDLE && currentItem != null) {
                    currentItem.setEnableFrame(false);
                    currentItem = null;
                    invalidate();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // Deltas are taken from the previous event, not from the down point, and
                // lastX/lastY are updated after each step so the changes are not applied twice.
                float dx = x - lastX;
                float dy = y - lastY;

                if (state == STATE_MOVE) {
                    if (currentItem != null) {
                        currentItem.translate(dx, dy);
                        invalidate();
                    }
                    lastX = x;
                    lastY = y;
                    return true;
                } else if (state == STATE_ROTATE) {
                    if (currentItem != null) {
                        currentItem.rotateAndScale(dx, dy);
                        invalidate();
                    }
                    lastX = x;
                    lastY = y;
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
                state = STATE_IDLE;
                break;
            case MotionEvent.ACTION_CANCEL:
                state = STATE_IDLE;
                break;
        }

        // Events not consumed above, including a down that hit no sticker, fall through to the
        // default View handling.
        return super.onTouchEvent(event);
    }

    public List<StickerItem> getItems() {
        // Returns the live list, so adding or removing through it changes what is drawn and
        // hit-tested.
        return items;
    }
}
