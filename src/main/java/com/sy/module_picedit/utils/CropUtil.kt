/*
 * Builds a system image-crop Intent and prepares the file and URIs it uses. getCacheFile supplies
 * a new timestamp-named PNG path under filesDir/cropDir and clears earlier crops. convertUri turns
 * that file into a content URI through BaseConfigFileProvider, and newCropIntent sets this URI as
 * the crop output. findImgUri turns a source image path into a URI: on Android Q and above it
 * tries a MediaStore id URI first, and otherwise it falls back to the provider URI.
 */
package com.sy.module_picedit.utils

import android.annotation.SuppressLint
import android.content.ClipData
import android.content.ContentUris
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import com.sy.module_picedit.recycler.dp2px
import java.io.File
import java.util.Calendar

object CropUtil {
   /**
    * The aspect ratio comes straight from the two arguments, and the output size is three times
    * each, passed through dp2px; for example, 4 and 3 ask for a 4:3 crop sized dp2px(context, 12)
    * by dp2px(context, 9). The result is written to cacheFile, not returned as data.
    */
   fun newCropIntent(
       context: Context,
       uri: Uri,
       cacheFile: File,
       outPutWidth: Int,
       outPutHeight: Int
   ): Intent {
       val intent = Intent("com.android.camera.action.CROP")
       // These grants let the crop activity read the source URI and write the output URI.
       intent.addFlags(
           Intent.FLAG_GRANT_READ_URI_PERMISSION or
                   Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
       val outputUri = convertUri(context, cacheFile)
       // Putting the output URI in ClipData as well makes the grant flags cover it, not only the
       // data URI.
       intent.clipData = android.content.ClipData.newRawUri("output", outputUri)
       intent.setDataAndType(uri, "image/*")
       intent.putExtra("crop", "true")
       intent.putExtra("output", outputUri)
       intent.putExtra("aspectX", outPutWidth)
       intent.putExtra("aspectY", outPutHeight)
       intent.putExtra("scale", true)
       intent.putExtra("scaleUpIfNeeded", true)
       intent.putExtra("outputX", dp2px(context, outPutWidth * 3))
       intent.putExtra("outputY", dp2px(context, outPutHeight * 3))
       intent.putExtra("outputFormat", Bitmap.CompressFormat.PNG)
       intent.putExtra("noFaceDetection", true)
       intent.putExtra("return-data", false)
       return intent
   }

   //获取Cache File
   fun getCacheFile(context: Context): File {
       // Only the path is built here; the PNG file itself is left for the crop activity to write.
       val cacheDir =File( context.filesDir.toString() + "/cropDir/")
       val file = File(cacheDir,  "${Calendar.getInstance().timeInMillis}.png")
       if (cacheDir.exists().not()) {
           cacheDir.mkdirs()
       } else {
           // Every earlier file in cropDir is deleted each time a new path is requested, so at
           // most the latest crop is kept; a null listing is skipped.
           cacheDir.listFiles()?.forEach {
               it?.delete()
           }
       }
       return file
   }

    //获取URI
    fun convertUri(context: Context, file: File): Uri {
        // The authority is the package name plus ".fileProvider".
        return BaseConfigFileProvider.getUriForFile(
            context,
            context.packageName + ".fileProvider",
            file
        )
    }
    //获取uri
    @SuppressLint("Range")
    fun findImgUri(context: Context, imagePath: String): Uri {
        var uri: Uri?
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val projection = arrayOf(MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA)
            // This scans all external images and compares each DATA value with imagePath exactly,
            // stopping at the first match.
            val cursor = context.contentResolver.query(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                projection, null, null, null
            )
            // A value of 0 means no match; a null cursor also leaves it at 0.
            var photoId: Long = 0
            cursor?.use {
                val idColumn = it.getColumnIndexOrThrow(MediaStore.Images.Media._ID)
                val dataColumn =
                    it.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)
                while (it.moveToNext()) {
                    if (dataColumn != -1) {
                        val data = it.getString(dataColumn)
                        if (data.equals(imagePath)) {
                            photoId = it.getLong(idColumn)
                            break
                        }
                    }
                }
            }
            // A path the media store does not index is shared through the FileProvider.
            uri = if (photoId != 0L) ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, photoId)
            else convertUri(context, File(imagePath))
        } else {
            // Below Q the MediaStore is not queried and the file is always shared through the
            // provider.
            uri = convertUri(context, File(imagePath))
        }
        return uri
    }
}
