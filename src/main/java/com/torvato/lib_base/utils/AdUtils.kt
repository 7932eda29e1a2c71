/*
 * Gives screens one place to ask for banners and to gate functions. Every call is a no-op except
 * that the gated function is run.
 */
package com.torvato.lib_base.utils

import android.app.Activity
import android.content.Context
import android.view.ViewGroup

/**
 * Ads around the app's functions. This build has no ad SDK and shows no ads
 * (AdConfig.IS_SHOW_AD_ID is false): no banner is added and a gated function runs at once.
 */
object AdUtils {

    fun loadBannerAd(activity: Activity, container: ViewGroup) {
    }

    fun destroyBannerAd() {
    }

    /**
     * The function runs synchronously on the caller's thread, before checkFunction returns.
     */
    fun checkFunction(context: Context, function: () -> Unit) {
        function()
    }
}
