/*
 * Saves a bitmap as a file in the Download folder of external storage and returns that file. The
 * media scanner is then given the path so that media apps can list it.
 */
package com.example.module_hp_ascii_image.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class DownBitmap {

    /**
     * Writes the bitmap into Download/ as name + type (a time stamp when name is null; JPEG for
     * ".jpg", else PNG) and tells the media scanner.
     */
    public static File saveBitmap2File(Context context, Bitmap bitmap, String name, String type) throws IOException {
        File dir = new File(Environment.getExternalStorageDirectory(), Environment.DIRECTORY_DOWNLOADS);
        // An IOException is thrown only when the folder is missing and cannot be created.
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        // Example: a null name with type ".png" gives a file named by the current milliseconds
        // plus ".png".
        File file = new File(dir, (name == null ? String.valueOf(System.currentTimeMillis()) : name) + type);
        try (FileOutputStream out = new FileOutputStream(file)) {
            boolean jpeg = ".jpg".equalsIgnoreCase(type) || ".jpeg".equalsIgnoreCase(type);
            // Quality 100 is the highest JPEG setting; PNG is lossless.
            bitmap.compress(jpeg ? Bitmap.CompressFormat.JPEG : Bitmap.CompressFormat.PNG, 100, out);
        }
        // With a null callback the scan runs on its own, and the method returns without waiting
        // for it.
        MediaScannerConnection.scanFile(context, new String[]{file.getAbsolutePath()}, null, null);
        return file;
    }
}
