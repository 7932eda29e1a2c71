/*
 * Static helpers with no state: one turns a Bitmap into base64 text of its JPEG bytes, the other
 * turns such text back into a Bitmap.
 */
package com.example.module_hzd_host.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import java.io.ByteArrayOutputStream;

public class HpBiaoQingBaoUtil {
    /**
     * The meme images' base: a file name from bqb.json follows it (the home grid loads the same).
     */
    public static final String HTTPS_URL_PREFIX = "http://cdn.example/AI绘画/images/";

    /** The bitmap as base64 of its JPEG. */
    public static String bitmapToBase64(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // JPEG keeps no alpha channel, so transparent pixels don't survive a round trip.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
    }

    /** The bitmap that the base64 text encodes; null when it is none. */
    public static Bitmap base64ToBitmap(String base64) {
        // Text that isn't valid base64 makes decode throw IllegalArgumentException rather than
        // return null.
        byte[] bytes = Base64.decode(base64, Base64.DEFAULT);
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }
}
