/*
 * Loads a url into an ImageView in one call, forcing a decode size in pixels and applying
 * GlideRoundTransform for the crop and the corners.
 */
package com.torvato.module_lzqcreation.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

public class GlideUtils {
    /** Loads the image at the given size (px), cropped and with rounded corners (dp). */
    public static void loadImg(Context context, String url, int width, int height, int radius, ImageView imageView) {
        Glide.with(context).load(url).override(width, height).transform(new GlideRoundTransform(context, radius)).into(imageView);
    }
}
