/*
 * Rotates a point and scales a rectangle about their centres, changing the given objects.
 */
package com.torsavel.tupianlib.util;

import android.graphics.PointF;
import android.graphics.RectF;

public class TpRectUtil {
    /** Turns the point about (centerX, centerY) by degrees, in place. */
    public static void rotatePoint(PointF point, float centerX, float centerY, float degrees) {
        double radians = Math.toRadians(degrees);
        float dx = point.x - centerX, dy = point.y - centerY;
        // With y pointing down, positive degrees turn clockwise on screen: (10, 0) about (0, 0) by
        // 90 ends at about (0, 10).
        point.set((float) (centerX + dx * Math.cos(radians) - dy * Math.sin(radians)),
                (float) (centerY + dx * Math.sin(radians) + dy * Math.cos(radians)));
    }

    /** Scales the rectangle about its centre, in place. */
    public static void scaleRect(RectF rect, float scale) {
        float w = rect.width() * scale, h = rect.height() * scale;
        float cx = rect.centerX(), cy = rect.centerY();
        // (0, 0, 10, 20) scaled by 2 keeps its centre (5, 10) and becomes (-5, -10, 15, 30).
        rect.set(cx - w / 2, cy - h / 2, cx + w / 2, cy + h / 2);
    }
}
