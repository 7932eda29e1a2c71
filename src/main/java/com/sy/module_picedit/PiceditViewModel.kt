/*
 * Composites the edited camera photo with an optional background and an optional photo frame into
 * one bitmap, then saves it as a PNG to the device's Pictures collection. save launches a
 * coroutine that snapshots the three views and sizes the output from the outermost layer in use.
 * It draws the background, then the frame, then the photo. The result is written through
 * MediaStore on Android 10 and later, or as a plain file followed by a media scan on older
 * versions. A loading indicator wraps the whole job, and a toast reports success or the failure
 * message.
 */
package com.sy.module_picedit

import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.media.MediaScannerConnection
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.core.view.drawToBitmap
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.sy.module_picedit.mvp.viewmodel.BaseViewModel2
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import jp.co.cyberagent.android.gpuimage.GPUImageView
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class PiceditViewModel:BaseViewModel2() {

    /**
     * The three views should already be laid out, because drawToBitmap throws on a view that has
     * not been laid out; such an exception ends in the failure toast.
     */
    fun save(
        context: Context,
        gpuImageView: GPUImageView,
        photoFrameview:ImageView,
        backgroundView:FrameLayout,
        isNeedBackground:Boolean ,
        isNeedPhotoFrame:Boolean
    ): Job = viewModelScope.launch(coroutineContext) {
        // Any exception from snapshotting, drawing or writing goes to onFailure, so the loading
        // indicator is hidden on both paths.
        kotlin.runCatching {
                showLoading(tips = "图片制作中...")
                // All three views are captured even when a layer is disabled; the flags only
                // decide the canvas size and which layers get drawn.
                val photoFrameBitmap = photoFrameview.drawToBitmap()
                //相机图片
                val cameraImgBitmap = gpuImageView.capture()
                //背景
                val backgroundBitmap = backgroundView.drawToBitmap()
                //获取合成后的bitmap宽高（坐标等均以照片位置为基准）
                val (resultW,resultH) = when{
                    // The first enabled layer wins, in the order background, frame, photo. For
                    // example, a 1080x1920 background with a 900x1200 photo gives a 1080x1920
                    // canvas whether or not the frame is on.
                    isNeedBackground -> {
                        backgroundBitmap.width to backgroundBitmap.height
                    }
                    isNeedPhotoFrame -> {
                        photoFrameBitmap.width to photoFrameBitmap.height
                    }
                    else -> {
                        cameraImgBitmap.width to cameraImgBitmap.height
                    }
                }
                // ARGB_8888 keeps alpha, so any area no layer covers stays transparent in the
                // saved PNG.
                val result = Bitmap.createBitmap(resultW, resultH, Bitmap.Config.ARGB_8888)
                val canvas = Canvas(result)
                //首先绘制背景
                if (isNeedBackground){
                    canvas.drawBitmap(backgroundBitmap, 0F, 0F, null)
                }
                //再绘制相框(相框位置是覆盖整个屏幕的，所以要在桌面定位到0,0。但是相框是含有透明区域的所以不会全都覆盖)
                if (isNeedPhotoFrame){
                    canvas.drawBitmap(photoFrameBitmap, 0F, 0F, null)
                }
                //最后绘制相机图片（有背景或相框时按照片的边距定位）
                if (isNeedBackground||isNeedPhotoFrame){
                    // When the layout params are not margin params, the photo is placed at 0,0.
                    // With marginStart 90 and topMargin 200, its top-left corner lands at (90,200)
                    // on the canvas.
                    val layoutParams = gpuImageView.layoutParams as? ViewGroup.MarginLayoutParams
                    canvas.drawBitmap(cameraImgBitmap,(layoutParams?.marginStart?:0).toFloat(),(layoutParams?.topMargin?:0).toFloat(),null)
                }else{
                    canvas.drawBitmap(cameraImgBitmap,0F,0F,null)
                }
                //保存
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    // The file name is the current time in milliseconds, so two saves in the same
                    // millisecond get the same name.
                    val values = ContentValues().apply {
                        put(
                            MediaStore.MediaColumns.DISPLAY_NAME,
                            "${System.currentTimeMillis()}.png"
                        )
                        put(MediaStore.MediaColumns.MIME_TYPE, "image/png")
                        put(
                            MediaStore.Images.Media.TITLE,
                            context.applicationContext.packageName
                        )
                        put(
                            MediaStore.MediaColumns.RELATIVE_PATH,
                            Environment.DIRECTORY_PICTURES
                        )
                    }

                    val resolver = context.contentResolver
                    val insertUri =
                        resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
                    // A null uri or stream fails the save, so the failure toast shows.
                    (insertUri?.let { resolver.openOutputStream(it) } ?: throw IOException("无法写入相册")).use { os ->
                        os.write(bitmap2Bytes(result))
                    }
                } else {
                    // This path writes straight into the public Pictures directory.
                    val storePath =
                        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
                    val apkName = "${System.currentTimeMillis()}.png"
                    val file = File("${storePath}/${apkName}")
                    if (!file.exists()) {
                        file.createNewFile()
                    }
                    FileOutputStream(file).use {
                        result.compress(Bitmap.CompressFormat.PNG, 100, it)
                        it.flush()
                    }
                    // The scan makes the new file show up in gallery apps; no completion callback
                    // is given.
                    MediaScannerConnection.scanFile(
                        context,
                        arrayOf(file.absolutePath),
                        arrayOf("image/png"),
                        null
                    )
                }
        }.onSuccess {
            ToastUtils.showShort("已保存到相册")
            hideLoading()
        }.onFailure {
            hideLoading()
            ToastUtils.showShort("保存失败 --> ${it.message}")
            LogUtils.d("保存失败 --> ${it.message}")
        }
    }

    /**
     * The whole encoded PNG is held in memory before it is written out. PNG is lossless, so the
     * quality value of 100 has no effect.
     */
    private fun bitmap2Bytes(bm: Bitmap): ByteArray {
        val baos = ByteArrayOutputStream()
        bm.compress(Bitmap.CompressFormat.PNG, 100, baos)
        return baos.use { it.toByteArray() }
    }
}
