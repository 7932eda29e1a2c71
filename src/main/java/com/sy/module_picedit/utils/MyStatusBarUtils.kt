/*
 * Sets the window's status bar colour; Color.parseColor throws IllegalArgumentException on
 * unparseable strings.
 */
package com.sy.module_picedit.utils

import android.app.Activity
import android.graphics.Color

object MyStatusBarUtils {
    /** Colours the status bar, e.g. "#FFF7EB". */
    @JvmStatic
    fun setStatusBar(activity: Activity, color: String) {
        activity.window.statusBarColor = Color.parseColor(color)
    }
}
