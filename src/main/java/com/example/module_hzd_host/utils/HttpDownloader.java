/*
 * Downloads a URL with HttpURLConnection into folder/fileName under the external storage
 * directory. If that file already exists, no request is made. The body is copied through an 8 KB
 * buffer, and the connection is always closed in finally.
 */
package com.example.module_hzd_host.utils;

import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads a file into a folder of the external storage.
 */
public class HttpDownloader {

    /**
     * @return 0 when the file was written, 1 when it exists already, -1 when the download failed
     */
    public int downFile(String url, String folder, String fileName) {
        File dir = new File(Environment.getExternalStorageDirectory(), folder);
        File file = new File(dir, fileName);
        if (file.exists()) {
            return 1;
        }
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return -1;
            }
            // Folders are created only after a 200 reply, so a refused request creates none.
            dir.mkdirs();
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                }
            }
            return 0;
        } catch (Exception e) {
            // Removes any partly written file, so a later call doesn't return 1 for a broken
            // download.
            file.delete();
            return -1;
        } finally {
            if (connection != null) connection.disconnect();
        }
    }
}
