/*
 * Activity extension functions that open the picture-select library's picker in photo, video or
 * mixed mode and hand the chosen items to a caller's lambda. Each one builds a
 * PhotoSelectorBuilder for the receiving Activity, sets the mode and the minimum and maximum
 * counts, and registers a listener. The single variants fix both counts to 1 and pass only the
 * first item, while the multi variants pass the whole list. Every variant drops an empty result,
 * so the caller's lambda runs only when at least one item came back.
 */
package com.example.module_hzd_host.extension

import android.app.Activity
import com.fenghuajueli.lib_pictureselect.PhotoSelectorBuilder
import com.fenghuajueli.lib_pictureselect.config.PhotoConfig
import com.fenghuajueli.lib_pictureselect.entity.SelectMediaEntity


/**
 * The lambda has to be crossinline because it is called from inside the selector's listener, which
 * is a separate callback, so it may not use a non-local return.
 */
inline fun Activity.selectSinglePhoto(crossinline listener: (SelectMediaEntity) -> Unit) {
    PhotoSelectorBuilder.builder(this)
        .mode(PhotoConfig.Mode.PHOTO)
        .maxCount(1)
        .minCount(1)
        .listener { photoList ->
            if (photoList.isNotEmpty()) {
                listener.invoke(photoList[0])
            }
        }
}

/**
 * maxCount and minCount go straight to the builder with no check here, so any limits on their
 * range come from the library.
 */
inline fun Activity.selectMultiPhoto(maxCount: Int,minCount: Int,crossinline listener: (List<SelectMediaEntity>) -> Unit) {
    PhotoSelectorBuilder.builder(this)
        .mode(PhotoConfig.Mode.PHOTO)
        .maxCount(maxCount)
        .minCount(minCount)
        .listener { photoList ->
            if (photoList.isNotEmpty()) {
                listener.invoke(photoList)
            }
        }
}

inline fun Activity.selectMultiVideo(maxCount: Int,minCount: Int,crossinline listener: (List<SelectMediaEntity>) -> Unit) {
    PhotoSelectorBuilder.builder(this)
        .mode(PhotoConfig.Mode.VIDEO)
        .maxCount(maxCount)
        .minCount(minCount)
        .listener { photoList ->
            if (photoList.isNotEmpty()) {
                listener.invoke(photoList)
            }
        }
}

inline fun Activity.selectSingleVideo(crossinline listener: (SelectMediaEntity) -> Unit) {
    PhotoSelectorBuilder.builder(this)
        .mode(PhotoConfig.Mode.VIDEO)
        .maxCount(1)
        .minCount(1)
        .listener { photoList ->
            if (photoList.isNotEmpty()) {
                listener.invoke(photoList[0])
            }
        }
}

inline fun Activity.selectMultiMedia(maxCount: Int,minCount: Int,crossinline listener: (List<SelectMediaEntity>) -> Unit) {
    PhotoSelectorBuilder.builder(this)
        .mode(PhotoConfig.Mode.ALL)
        .maxCount(maxCount)
        .minCount(minCount)
        .listener { photoList ->
            if (photoList.isNotEmpty()) {
                listener.invoke(photoList)
            }
        }
}

inline fun Activity.selectSingleMedia(crossinline listener: (SelectMediaEntity) -> Unit) {
    PhotoSelectorBuilder.builder(this)
        .mode(PhotoConfig.Mode.ALL)
        .maxCount(1)
        .minCount(1)
        .listener { photoList ->
            if (photoList.isNotEmpty()) {
                listener.invoke(photoList[0])
            }
        }
}
