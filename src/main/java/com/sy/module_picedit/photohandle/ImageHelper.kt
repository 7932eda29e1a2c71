/*
 * Makes edited copies of bitmaps in two ways. handleImageEffect reads the shared config and
 * sourceBitmap, builds a color matrix and a skew matrix, draws the source through both, then
 * scales or mirrors the result with toMirror. The other three methods walk the raw ARGB pixels to
 * make negative, emboss and sepia-style copies at the input's size. The matrices and paint are
 * singleton fields reused by every call.
 */
package com.sy.module_picedit.photohandle

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Matrix
import android.graphics.Paint

/**
 *Desc 使用矩阵实现图片效果处理
 */
object ImageHelper {
    private val hueMatrix = ColorMatrix()//色调矩阵
    private val saturationMatrix = ColorMatrix()//饱和度矩阵
    private val lumMatrix = ColorMatrix()//亮度矩阵
    private val imageColorMatrix = ColorMatrix()//绘图矩阵
    private val imageMatrix = Matrix()//图片的倾斜矩阵
    private val paint = Paint()

    /**
     * 图片处理后的数据保存
     */
    var config = Config()
    /**
     * 原图的Bitmap设置
     */
    var sourceBitmap: Bitmap? = null
    /**
     * 根据处理参数处理本地的图片
     */
    fun handleImageEffect(): Bitmap {
        //处理矩阵设置
        hueMatrix.reset()
        // config.hue is an angle in degrees; the default 1f rotates by one degree.
        // setRotate resets the matrix, so the green and blue turns are concatenated after red's.
        hueMatrix.setRotate(0, config.hue)//r色调
        hueMatrix.postConcat(ColorMatrix().apply { setRotate(1, config.hue) })//g色调
        hueMatrix.postConcat(ColorMatrix().apply { setRotate(2, config.hue) })//b色调

        saturationMatrix.reset()
        // A saturation of 0 gives grayscale, and 1, the default, leaves colors unchanged.
        saturationMatrix.setSaturation(config.saturation)// 饱和度

        lumMatrix.reset()
        // Scales R, G and B by one factor and keeps alpha; a lum of 1.5 turns a channel of 100
        // into 150, and results above 255 are clamped when drawn.
        lumMatrix.setScale(config.lum, config.lum, config.lum, 1f)//明度

        //合并矩阵
        imageColorMatrix.reset()
        // Each postConcat puts the new matrix after the earlier ones, so colors pass through hue,
        // then saturation, then luminance.
        imageColorMatrix.postConcat(hueMatrix)
        imageColorMatrix.postConcat(saturationMatrix)
        imageColorMatrix.postConcat(lumMatrix)
        //图片变换矩阵
        imageMatrix.reset()
        // Throws NullPointerException if sourceBitmap was not set before the call. A
        // skewHorizontal of 0.5 moves each point sideways by half its vertical distance from the
        // center.
        imageMatrix.setSkew(
            config.skewHorizontal,
            config.skewVertical,
            sourceBitmap!!.width / 2f,
            sourceBitmap!!.height / 2f
        )//以图片中心为基准倾斜
        paint.colorFilter = ColorMatrixColorFilter(imageColorMatrix)
        // The target keeps the source's size, so skewed parts that fall outside it are cut off.
        val targetBitmap = Bitmap.createBitmap(
            sourceBitmap?.width ?: 1,
            sourceBitmap?.height ?: 1,
            Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(targetBitmap)
        // One draw applies both the skew and the combined color filter.
        canvas.drawBitmap(sourceBitmap!!, imageMatrix, paint) //bitmap 这个变换的过程，主要图片的变换，
        // Scaling runs after the color and skew steps; a negative scaleX mirrors the image left to
        // right.
        return targetBitmap.toMirror(
            config.scaleX, config.scaleY)  //镜像缩放
    }

    /**
     * 图片处理方案2：通过算法处理
     */
/**负片效果算法*/
    fun handleImageNegative(bitmap: Bitmap): Bitmap {
        val width = bitmap.width
        val height = bitmap.height
        // Pixels are read row by row into one flat array, so index i is at row i / width, column i
        // % width.
        val pixels = IntArray(width * height)
        val resultpixels = IntArray(width * height)
        val resultbmp =
            Bitmap.createBitmap(bitmap.width, bitmap.height, Bitmap.Config.ARGB_8888)
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height)
        for (i in 0 until width * height) {
            var newpixel = pixels[i]
            val R = Color.red(newpixel)
            val G = Color.green(newpixel)
            val B = Color.blue(newpixel)
            val A = Color.alpha(newpixel)
            // Each color channel is subtracted from 255 and alpha is kept; red 200 becomes 55.
            val rr = 255 - R
            val ng = 255 - G
            val nb = 255 - B
            //RGB越界处理
            val red = if (rr > 255) 255 else if (rr < 0) 0 else rr
            val green = if (ng > 255) 255 else if (red < 0) 0 else ng
            val blue = if (nb > 255) 255 else if (red < 0) 0 else nb
            //改变后的颜色
            newpixel = Color.argb(A, red, green, blue)
            resultpixels[i] = newpixel
        }
        resultbmp.setPixels(resultpixels, 0, width, 0, 0, width, height)
        return resultbmp
    }

    /**
     * 浮雕效果算法
     */
    fun handleimagefudiao(bitmap: Bitmap): Bitmap {
        val width = bitmap.width
        val height = bitmap.height
        val pixels = IntArray(width * height)
        val resultpixels = IntArray(width * height)
        val resultbmp =
            Bitmap.createBitmap(bitmap.width, bitmap.height, Bitmap.Config.ARGB_8888)
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height)
        // Starting at 1 leaves resultpixels[0] as 0, a fully transparent pixel, and the first
        // pixel of each later row is compared with the last pixel of the row above.
        for (i in 1 until width * height) {
            var newpixel = pixels[i - 1]
            val R = Color.red(newpixel)
            val G = Color.green(newpixel)
            val B = Color.blue(newpixel)
            // Alpha comes from the left neighbor, not from the current pixel.
            val A = Color.alpha(newpixel)
            newpixel = pixels[i]
            val rr = Color.red(newpixel)
            val gg = Color.green(newpixel)
            val bb = Color.blue(newpixel)

            // Each channel is the left neighbor minus the current pixel, plus 127: equal neighbors
            // give mid gray 127, while 200 against 50 gives 277, which is clamped to 255.
            val rth = R - rr + 127
            val gth = G - gg + 127
            val bth = B - bb + 127
            //RGB越界处理
            val red = if (rth > 255) 255 else if (rth < 0) 0 else rth
            val green = if (gth > 255) 255 else if (gth < 0) 0 else gth
            val blue = if (bth > 255) 255 else if (bth < 0) 0 else bth
            //改变后的颜色
            newpixel = Color.argb(A, red, green, blue)
            resultpixels[i] = newpixel
        }
        resultbmp.setPixels(resultpixels, 0, width, 0, 0, width, height)
        return resultbmp
    }

    /** 怀旧算法 */
    fun handleimagehuaijiu(bitmap: Bitmap): Bitmap {
        val width = bitmap.width
        val height = bitmap.height
        val pixels = IntArray(width * height)
        val resultpixels = IntArray(width * height)
        val resultbmp =
            Bitmap.createBitmap(bitmap.width, bitmap.height, Bitmap.Config.ARGB_8888)
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height)
        for (i in 0 until width * height) {
            var newpixel = pixels[i]
            val R = Color.red(newpixel)
            val G = Color.green(newpixel)
            val B = Color.blue(newpixel)
            val A = Color.alpha(newpixel)
            // Each channel is computed from the original R, G and B; toInt truncates. White
            // gives 344, 306 and 238, and the first two are clamped to 255.
            val rr = (0.393 * R + 0.769 * G + 0.189 * B).toInt()
            val gg = (0.349 * R + 0.686 * G + 0.168 * B).toInt()
            val bb = (0.272 * R + 0.534 * G + 0.131 * B).toInt()
            //RGB越界处理
            val red = if (rr > 255) 255 else if (rr < 0) 0 else rr
            val green = if (gg > 255) 255 else if (red < 0) 0 else gg
            val blue = if (bb > 255) 255 else if (red < 0) 0 else bb
            //改变后的颜色
            newpixel = Color.argb(A, red, green, blue)
            resultpixels[i] = newpixel
        }
        resultbmp.setPixels(resultpixels, 0, width, 0, 0, width, height)
        return resultbmp
    }
}
