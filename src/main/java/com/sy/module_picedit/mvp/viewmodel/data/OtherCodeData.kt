package com.sy.module_picedit.mvp.viewmodel.data

/** Another status a screen may have to handle: its code and message. */
data class OtherCodeData(var code: Int, var msg: String = "")
