/*
 * One sticker on a StickerView: the sticker bitmap, a Matrix that places it on screen, an
 * unrotated frame rectangle mainRect and two square buttons at its top-left (delete) and
 * bottom-right (rotate) corners. translate moves all four together, and rotateAndScale turns a
 * drag of the rotate button into a scale and a rotation about the frame centre. Rotation is stored
 * only as rotateAngle. The matrix rotates the bitmap, while the frame and buttons stay
 * axis-aligned and are rotated at draw time, and hit tests rotate the touch point back by
 * -rotateAngle before checking the rectangles.
 */
package com.torsavel.tupianlib.view.custom;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;
import android.view.View;

import com.torsavel.tupianlib.R;
import com.torsavel.tupianlib.util.TpRectUtil;

/**
 * 贴纸类
 */
public class StickerItem {

    private Paint paint;
    private Bitmap bitmap, deleteBitmap, rotateBitmap;
    private RectF mainRect, deleteRect, rotateRect;
    private Matrix matrix;
    private float rotateAngle;
    private boolean enableFrame;

    private static final float MIN_SCALE = 0.2f;//等比缩放的最小值
    private float scale = 1;

    /**
     * Half the side of each corner button, so the buttons are 60 by 60 pixels centred on the frame
     * corners.
     */
    private static final int BTN_WIDTH = 30;

    public StickerItem(Context context, Bitmap bitmap, View parentView) {
        //初始化画笔
        paint = new Paint();

        this.enableFrame = true;

        //贴纸图片
        this.bitmap = bitmap;

        this.deleteBitmap = BitmapFactory.decodeResource(context.getResources(), R.mipmap.tp_shuiyin_delete);
        this.rotateBitmap = BitmapFactory.decodeResource(context.getResources(), R.mipmap.tp_shuiyin_rotate);

        //画笔样式
        paint.setColor(Color.GRAY);
        paint.setStyle(Paint.Style.STROKE);
        paint.setAntiAlias(true);
        //边框宽度
        paint.setStrokeWidth(2);

        //边框弹出时的尺寸，它的宽度取原图宽度和预览框宽度一半的最小值，高等比缩放
        int width = Math.min(bitmap.getWidth(), parentView.getWidth() >> 1);
        // Worked example: an 800×600 bitmap in a 1080×1920 parent gives width min(800, 540) = 540
        // and height 540·600/800 = 405, centred at left 270, top 758. The parent must already have
        // been laid out, as its size is read here.
        int height = (width * bitmap.getHeight()) / bitmap.getWidth();

        //边框弹出时的居中位置
        int left = (parentView.getWidth() / 2 - width / 2);
        int top = (parentView.getHeight() / 2 - height / 2);


        //边框位置与尺寸(主框)
        mainRect = new RectF(left, top, left + width, top + height);

        //预览效果的变换（按照比例，移动公式）
        matrix = new Matrix();
        // Translating first and then scaling about the box's top-left corner keeps that corner
        // fixed, so the bitmap exactly fills mainRect (scale 0.675 in the example above).
        matrix.postTranslate(mainRect.left, mainRect.top);
        matrix.postScale(width / (float) bitmap.getWidth(), height / (float) bitmap.getHeight(), mainRect.left, mainRect.top);

        //边框移除、旋转小图标的位置与尺寸
        deleteRect = new RectF(mainRect.left - BTN_WIDTH, mainRect.top - BTN_WIDTH,
                mainRect.left + BTN_WIDTH, mainRect.top + BTN_WIDTH);

        rotateRect = new RectF(mainRect.right - BTN_WIDTH, mainRect.bottom - BTN_WIDTH,
                mainRect.right + BTN_WIDTH, mainRect.bottom + BTN_WIDTH);
    }

    /**
     * 处理边框的位移
     */
    public void translate(float dx, float dy) {
        matrix.postTranslate(dx, dy);
        mainRect.offset(dx, dy);
        deleteRect.offset(dx, dy);
        rotateRect.offset(dx, dy);
    }

    /**
     * 处理 旋转+缩放
     */
    public void rotateAndScale(float dx, float dy) {
        float centerX = mainRect.centerX();
        float centerY = mainRect.centerY();

        //获取旋转图标的中心点坐标
        PointF p0 = new PointF(rotateRect.centerX(), rotateRect.centerY());
        //计算元旋转图标的中心点坐标，再旋转图标加上一个把的偏移量即为拖动 后的坐标
        TpRectUtil.rotatePoint(p0, mainRect.centerX(), mainRect.centerY(), rotateAngle);

        float x0 = p0.x;
        float y0 = p0.y;

        // Vectors from the frame centre to the rotate handle before the drag (lastX0, lastY0) and
        // after adding the drag (lastX, lastY).
        float lastX0 = x0 - centerX;
        float lastY0 = y0 - centerY;

        float lastX = dx + x0 - centerX;
        float lastY = dy + y0 - centerY;

        float oldD = (float) Math.sqrt(lastX0 * lastX0 + lastY0 * lastY0);//原来点到中心的距离
        float newD = (float) Math.sqrt(lastX * lastX + lastY * lastY);//拖动后点的中心距离
        // The scale factor is the ratio of distances: a handle 100 px right of centre dragged 100
        // px down gives newD ≈ 141.4 and s ≈ 1.414.
        float s = newD / oldD;

        float newScale = scale * s;
        if (newScale < MIN_SCALE) {
            //超过最小范围时，不能缩放，否则图标无法移动回来
            scale = newScale / s;//如果超过最小范围，scale 保持原值
            return;
        }
        scale = newScale;

        // Cosine of the angle between the old and new vectors. Rounding can push it just outside
        // [-1, 1], where acos returns NaN, so it is clamped and the step still scales.
        float diff = (lastX * lastX0 + lastY * lastY0) / (oldD * newD);
        if (diff > 1 || diff < -1) {
            //超过圆周角限制范围，按边界角计算
            diff = diff > 1 ? 1 : -1;
        }

        float a = (float) Math.toDegrees(Math.acos(diff));
        // The sign of the 2D cross product picks the turn direction; in the example above it is
        // 100·100 − 100·0 > 0, so acos(0.707) = 45° is added to rotateAngle.
        float direction = lastX0 * lastY - lastX * lastY0 > 0 ? 1 : -1;

        rotateAngle += direction * a;

        //图片缩放
        matrix.postScale(s, s, mainRect.centerX(), mainRect.centerY());
        //边框缩放，边框无旋转，否则无法准确计算旋转角度，只在画框时旋转画布即可
        TpRectUtil.scaleRect(mainRect, s);


        //边框上的小图标移动到相应位置
        rotateRect.offsetTo(mainRect.right - BTN_WIDTH, mainRect.bottom - BTN_WIDTH);
        // The buttons are moved to the scaled frame's corners rather than scaled, so they keep
        // their size.
        deleteRect.offsetTo(mainRect.left - BTN_WIDTH, mainRect.top - BTN_WIDTH);


        //图片绕主框中心旋转
        matrix.postRotate(a * direction, mainRect.centerX(), mainRect.centerY());
    }

    /**
     * 判断某个坐标是否位于删除按钮上
     * <p>
     * 判断点
     */
    public boolean isDelete(float x, float y) {
        PointF p = new PointF(x, y);
        //根据角度，变换之后，判断在不在按钮时内 true, false
        TpRectUtil.rotatePoint(p, mainRect.centerX(), mainRect.centerY(), -rotateAngle);//旋转回来，再判断点是否在矩形内
        return deleteRect.contains(p.x, p.y);//点是否在矩形内 true or false
    }

    /**
     * 判断某个坐标是否位于旋转按钮上
     */
    public boolean isRotate(float x, float y) {
        PointF p = new PointF(x, y);
        TpRectUtil.rotatePoint(p, mainRect.centerX(), mainRect.centerY(), -rotateAngle);
        return rotateRect.contains(p.x, p.y);
    }

    /**
     * 判断某个坐标是否位于移动区域内
     */
    public boolean isMove(float x, float y) {
        PointF p = new PointF(x, y);
        TpRectUtil.rotatePoint(p, mainRect.centerX(), mainRect.centerY(), -rotateAngle);
        return mainRect.contains(p.x, p.y);
    }

    /**
     * 是否可以编辑当前贴纸
     */
    public void setEnableFrame(boolean enableFrame) {
        this.enableFrame = enableFrame;
    }

    /**
     * 绘制当前贴纸
     */
    public void onDraw(Canvas canvas) {
        // The matrix already includes rotation and scale, so the bitmap is drawn without changing
        // the canvas state.
        canvas.drawBitmap(bitmap, matrix, null);

        //按照主框的中心旋转画布，（旋转主框+小图标）
        if (enableFrame) {
            // save and restore limit the rotation to this sticker's frame, so stickers drawn after
            // it on the same canvas are unaffected.
            canvas.save();
            canvas.rotate(rotateAngle, mainRect.centerX(), mainRect.centerY());

            canvas.drawRect(mainRect, paint);
            canvas.drawBitmap(deleteBitmap, null, deleteRect, null);
            canvas.drawBitmap(rotateBitmap, null, rotateRect, null);

            canvas.restore();
        }
    }

    /**
     * 变换矩阵
     */
    public Matrix getMatrix() {
        // Returns the live matrix, so changes made by the caller move the sticker.
        return matrix;
    }

    /**
     * 贴纸图片bitmap
     */
    public Bitmap getBitmap() {
        return bitmap;
    }

}
