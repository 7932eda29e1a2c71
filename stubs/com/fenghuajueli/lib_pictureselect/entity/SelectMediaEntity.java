/*
 * Stand-in for the fenghuajueli photo picker's pick: the picked item's uri, and the file it was
 * copied to (path and targetPath).
 */
package com.fenghuajueli.lib_pictureselect.entity;

import android.net.Uri;

public class SelectMediaEntity {
    private final Uri uri;
    private final String path;

    public SelectMediaEntity(Uri uri, String path) {
        this.uri = uri;
        this.path = path;
    }

    public Uri getUri() {
        return uri;
    }

    public String getPath() {
        return path;
    }

    public String getTargetPath() {
        return path;
    }
}
