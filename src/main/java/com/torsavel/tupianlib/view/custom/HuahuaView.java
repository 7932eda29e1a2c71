/*
 * Freehand drawing view that paints finger strokes into an offscreen ARGB_8888 bitmap and copies
 * that bitmap to the screen in onDraw. onMeasure creates the bitmap and its canvas. Touch moves
 * draw line segments into it with either the pen paint or the eraser paint. reset replaces it with
 * an empty one of the last measured size. The pen's colour and width can be changed at any time
 * and apply to segments drawn afterwards.
 */
package com.torsavel.tupianlib.view.custom;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;

public class HuahuaView extends View {
    private float lastX, lastY;
    private Paint huahuaPaint, xiangpiPaint;
    private Bitmap bitmap;
    private Canvas canvas;

    private int width, height;
    /**
     * When true, strokes use the eraser paint instead of the pen; strokes already drawn are
     * unaffected.
     */
    private boolean enableEraser;

    public HuahuaView(Context context) {
        super(context);
        init();
    }

    public HuahuaView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public HuahuaView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public HuahuaView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    /**
     * 初始化画笔
     */
    private void init() {
        huahuaPaint = new Paint();
        huahuaPaint.setAntiAlias(true);
        huahuaPaint.setColor(Color.WHITE);
        huahuaPaint.setStrokeJoin(Paint.Join.ROUND);	// 笔画节点的线条转角样式
        huahuaPaint.setStrokeCap(Paint.Cap.ROUND);		// 笔画端点线条样式
        huahuaPaint.setStrokeWidth(10);					// 线笔宽度

        xiangpiPaint = new Paint();
        xiangpiPaint.setAlpha(0);						// 设置透明
        // DST_IN keeps destination pixels scaled by the source alpha; with alpha 0 every pixel
        // under the 40-pixel stroke becomes fully transparent, so the eraser clears rather than
        // paints.
        xiangpiPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
        xiangpiPaint.setAntiAlias(true);
        xiangpiPaint.setDither(true);
        xiangpiPaint.setStyle(Paint.Style.STROKE);
        xiangpiPaint.setStrokeJoin(Paint.Join.ROUND);
        xiangpiPaint.setStrokeCap(Paint.Cap.ROUND);
        xiangpiPaint.setStrokeWidth(40);
    }

    /**
     * 初始化大小，并且创建画布
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        width = MeasureSpec.getSize(widthMeasureSpec);
        height = MeasureSpec.getSize(heightMeasureSpec);

        // Only the first measure creates the bitmap, so later size changes keep the original
        // bitmap; reset is what reallocates at the current width and height.
        if (bitmap == null) {
            bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            canvas = new Canvas(bitmap);
        }
    }

    /**
     * 设置笔画颜色
     */
    public void setColor(int color) {
        huahuaPaint.setColor(color);
    }

    /**
     * 获取当前笔画颜色
     */
    public int getColor() {
        return huahuaPaint.getColor();
    }

    /**
     * 设置笔画宽度
     */
    public void setStrokeWidth(int width) {
        huahuaPaint.setStrokeWidth(width);
    }

    /**
     * 获取当前笔画宽度
     */
    public int getStrokeWidth() {
        return (int) huahuaPaint.getStrokeWidth();
    }

    /**
     * 设置是否启用橡皮擦,默认false
     */
    public void enableEraser(boolean enableEraser) {
        this.enableEraser = enableEraser;
    }

    /**
     * 重置画布
     */
    public void reset() {
        // The old bitmap is recycled, so a Bitmap obtained earlier from getBitmap is no longer
        // usable after this call.
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
        }
        bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        canvas = new Canvas(bitmap);
        invalidate();
    }

    /**
     * 直接拿到画布bitmap
     */
    public Bitmap getBitmap() {
        return bitmap;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bitmap != null) {
            // Drawn unscaled at the origin, so the bitmap matches the view pixel for pixel.
            canvas.drawBitmap(bitmap, 0, 0, null);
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
                lastX = x;
                lastY = y;
                // Returning true on down is what makes the view receive the following move events.
                return true;
            case MotionEvent.ACTION_MOVE:
                // Each move joins the previous touch point to the current one; the round caps and
                // joins hide the seams between these short segments.
                canvas.drawLine(lastX, lastY, x, y, enableEraser ? xiangpiPaint : huahuaPaint);
                lastX = x;
                lastY = y;
                postInvalidate();
                return true;

        }

        return super.onTouchEvent(event);
    }
}
