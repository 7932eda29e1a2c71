package com.sy.module_picedit.mvp.viewmodel.data

/** A toast's text. */
data class ToastData(var content: String)
