package com.sy.module_picedit.mvp.viewmodel.data

/** The loading view's state: status 1001 shows it with the tips, 1002 hides it. */
data class LoadingData(var status: Int, var loadingTips: String = "")
