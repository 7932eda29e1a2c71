/*
 * Logs the factors, then returns a new filtered bitmap scaled by them; a factor of 2 doubles that
 * side and a negative factor mirrors it.
 */
@file:JvmName("ImageHelperKt")

package com.sy.module_picedit.photohandle

import android.graphics.Bitmap
import android.graphics.Matrix

import com.blankj.utilcode.util.LogUtils

/**
 * 按 sx、sy 缩放生成新图，取负值时沿对应轴镜像
 */
fun Bitmap.toMirror(sx: Float, sy: Float): Bitmap {
    LogUtils.d("sx:Float,sy:Float--" + sx + ":" + sy)
    val matrix = Matrix()
    matrix.postScale(sx, sy)
    return Bitmap.createBitmap(this, 0, 0, width, height, matrix, true)
}
