/*
 * Stand-in for the jtkj common library's DownBitmap, which no registry serves: writes a bitmap
 * into Download/, as the app's own module_hp_ascii_image DownBitmap does.
 */
package com.jtkj.common.utils;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.File;
import java.io.IOException;

public class DownBitmap {
    public static File saveBitmap2File(Context context, Bitmap bitmap, String name, String type) throws IOException {
        return com.example.module_hp_ascii_image.utils.DownBitmap.saveBitmap2File(context, bitmap, name, type);
    }
}
