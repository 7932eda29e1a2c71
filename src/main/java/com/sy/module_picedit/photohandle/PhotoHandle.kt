package com.sy.module_picedit.photohandle

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * 图片处理对象
 */
@Parcelize
data class PhotoHandle(val name: String, var currentProgress: Int, val minProgress: Int, val maxProgress: Int):
    Parcelable
