/*
 * Glide bitmap transformation that center-crops to the requested size and then rounds the corners.
 * It is keyed by its pixel radius so that Glide's caches can tell instances apart.
 */
package com.torvato.module_lzqcreation.utils;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * Glide: crops the image to its view and rounds its corners by a radius in dp.
 */
public class GlideRoundTransform extends BitmapTransformation {
    private final int radius;

    public GlideRoundTransform(Context context, int radiusDp) {
        // Converted once to pixels: 8 dp at density 2.75 gives round(22.0) = 22 px.
        radius = Math.round(radiusDp * context.getResources().getDisplayMetrics().density);
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // Cropping first means the corners are cut on the final outWidth × outHeight bitmap, not
        // on the source.
        return TransformationUtils.roundedCorners(pool, TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight), radius);
    }

    @Override
    public boolean equals(Object other) {
        // equals, hashCode and the disk key all depend only on the pixel radius, so they stay
        // consistent with one another.
        return other instanceof GlideRoundTransform && ((GlideRoundTransform) other).radius == radius;
    }

    @Override
    public int hashCode() {
        return GlideRoundTransform.class.getName().hashCode() + radius;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update((GlideRoundTransform.class.getName() + radius).getBytes(StandardCharsets.UTF_8));
    }
}
