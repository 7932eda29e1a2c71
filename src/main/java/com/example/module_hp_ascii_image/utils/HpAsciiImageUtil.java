/*
 * Two bitmap filters that share plain helpers working on ARGB int arrays. createAsciiByDrawText
 * averages each 8-pixel cell with cellColor, maps the cell's luminance to a character and draws
 * that character on a new bitmap. getSimpleSketch converts to luminance, inverts, box-blurs the
 * inverted copy and colour-dodges it over the grey values. Neither method changes the input
 * bitmap, and both return new bitmaps of the same size.
 */
package com.example.module_hp_ascii_image.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;

public class HpAsciiImageUtil {
    /** From light to dark: a cell's darkness picks its character. */
    private static final String CHARS = " .:-=+*#%@";
    private static final int CELL = 8;

    /**
     * The picture drawn as characters on a white bitmap of its size: each 8 px cell becomes the
     * character of its brightness, in black, or in the cell's own colour when colorful is true.
     */
    public static Bitmap createAsciiByDrawText(Bitmap bitmap, Context context, boolean colorful) {
        int width = bitmap.getWidth(), height = bitmap.getHeight();
        // Partial cells at the right and bottom are not drawn. A 100x50 picture gives 12 columns
        // and 6 rows, which cover 96x48 pixels. A picture under 8 pixels wide still gets one cell,
        // which the min() calls shrink to fit.
        int cols = Math.max(1, width / CELL), rows = Math.max(1, height / CELL);
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        Bitmap out = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(out);
        canvas.drawColor(Color.WHITE);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTypeface(Typeface.MONOSPACE);
        // The text size of 9.6 pixels slightly overfills the cell.
        paint.setTextSize(CELL * 1.2f);
        paint.setTextAlign(Paint.Align.CENTER);
        for (int y = 0; y < rows; y++) {
            for (int x = 0; x < cols; x++) {
                int color = cellColor(pixels, width, x * CELL, y * CELL, Math.min(CELL, width - x * CELL), Math.min(CELL, height - y * CELL));
                float darkness = 1f - luminance(color) / 255f;
                // Darkness times 10 indexes CHARS, clamped to the last entry. Luminance 0 gives
                // 10, clamped to 9, which is '@'; luminance 255 gives index 0, a space.
                char c = CHARS.charAt(Math.min(CHARS.length() - 1, (int) (darkness * CHARS.length())));
                // Light cells draw nothing and stay white.
                if (c == ' ') continue;
                paint.setColor(colorful ? (color | 0xFF000000) : Color.BLACK);
                // The glyph is centred across the cell with its baseline on the cell's bottom
                // edge.
                canvas.drawText(String.valueOf(c), x * CELL + CELL / 2f, (y + 1) * CELL, paint);
            }
        }
        return out;
    }

    /**
     * A pencil sketch: the greyscale picture colour-dodged with its inverted, blurred copy.
     */
    public static Bitmap getSimpleSketch(Bitmap bitmap) {
        int width = bitmap.getWidth(), height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        int[] gray = new int[pixels.length];
        int[] inverted = new int[pixels.length];
        for (int i = 0; i < pixels.length; i++) {
            gray[i] = luminance(pixels[i]);
            inverted[i] = 255 - gray[i];
        }
        // Radius 6 averages a window up to 13 values wide in each direction.
        int[] blurred = boxBlur(inverted, width, height, 6);
        for (int i = 0; i < pixels.length; i++) {
            int blend = blurred[i];
            // This is a colour dodge. Gray 100 over blend 55 gives 25500 / 200 = 127; over blend
            // 155 it gives 255. The blend >= 255 branch avoids dividing by zero.
            int v = blend >= 255 ? 255 : Math.min(255, gray[i] * 255 / (255 - blend));
            pixels[i] = Color.rgb(v, v, v);
        }
        return Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
    }

    /** The average colour of a cell. */
    private static int cellColor(int[] pixels, int width, int left, int top, int w, int h) {
        long r = 0, g = 0, b = 0;
        for (int y = top; y < top + h; y++) {
            for (int x = left; x < left + w; x++) {
                int c = pixels[y * width + x];
                r += Color.red(c);
                g += Color.green(c);
                b += Color.blue(c);
            }
        }
        // n is at least 1 because callers pass cell sizes from min() on in-bounds cells.
        int n = w * h;
        return Color.rgb((int) (r / n), (int) (g / n), (int) (b / n));
    }

    private static int luminance(int color) {
        // The weights add up to 1000, so the result stays between 0 and 255.
        return (Color.red(color) * 299 + Color.green(color) * 587 + Color.blue(color) * 114) / 1000;
    }

    /** A box blur of the given radius, rows then columns. */
    private static int[] boxBlur(int[] values, int width, int height, int radius) {
        int[] rows = new int[values.length];
        int[] out = new int[values.length];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int sum = 0, n = 0;
                // Near edges the window is cut short and n counts only the values actually summed.
                // At x = 0 with radius 6, seven values are averaged.
                for (int k = Math.max(0, x - radius); k <= Math.min(width - 1, x + radius); k++, n++) {
                    sum += values[y * width + k];
                }
                // Integer division truncates after each pass.
                rows[y * width + x] = sum / n;
            }
        }
        for (int x = 0; x < width; x++) {
            for (int y = 0; y < height; y++) {
                int sum = 0, n = 0;
                for (int k = Math.max(0, y - radius); k <= Math.min(height - 1, y + radius); k++, n++) {
                    sum += rows[k * width + x];
                }
                out[y * width + x] = sum / n;
            }
        }
        return out;
    }
}
