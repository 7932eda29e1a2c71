/*
 * Holds one frame layout as parcelable data: overall size, margin rectangle, inner photo size, and
 * the frame and thumbnail resource ids.
 */
package com.sy.module_picedit.photoframe

import android.annotation.SuppressLint
import android.graphics.RectF
import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import java.util.Objects

@SuppressLint("ParcelCreator")
@Parcelize
data class PhotoFrame(
    val width: Float,
    val height: Float,
    val marginRect: RectF,
    val photoWidth: Float,
    val photoHeight: Float,
    val frameRes: Int,
    val frameThumbRes: Int
) : Parcelable {
    /**
     * Only width, height and frameRes decide equality, so frames that differ just in margins,
     * photo size or thumbnail compare equal.
     */
    override fun equals(other: Any?): Boolean {
        return other is PhotoFrame && width == other.width && height == other.height &&
                frameRes == other.frameRes
    }

    /** Hashes the same fields as equals, so equal frames share a hash. */
    override fun hashCode(): Int = Objects.hash(width, height, frameRes)
}
