/*
 * Static helpers: a global fast-click filter, the screen width, and reading an asset file as text.
 */
package com.torvato.module_hp_img_to_gif.utils;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class BaseUtils {
    /**
     * Every caller shares this value, so a click on one view can suppress a click on another.
     */
    private static long lastClickTime;

    /**
     * True for a click within 500 ms of the last one that counted.
     */
    public static boolean isFastDoubleClick() {
        long time = System.currentTimeMillis();
        // With a counted click at 1000 ms, a click at 1300 returns true and leaves the mark at
        // 1000. A click at 1600 then returns false and becomes the new mark.
        if (time - lastClickTime < 500) {
            return true;
        }
        lastClickTime = time;
        return false;
    }

    /**
     * The screen's width in pixels.
     */
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * The text of an asset file; empty when it cannot be read.
     */
    public static String getJson(String fileName, Context context) {
        try (InputStream in = context.getAssets().open(fileName)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return out.toString("UTF-8");
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        }
    }
}
