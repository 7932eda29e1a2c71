/*
 * An immutable grid cell. path is null for the add cell; for image cells it is the picked media
 * path, which generation later opens as a URI.
 */
package com.torvato.module_hp_img_to_gif.bean;

/**
 * A cell of the frame grid: a picked image (type 0, its path) or the cell that adds more (type 1).
 */
public class GifImageFrame {
    private final int type;
    private final String path;

    public GifImageFrame(int type, String path) {
        this.type = type;
        this.path = path;
    }

    public int getType() {
        return type;
    }

    public String getPath() {
        return path;
    }
}
