/*
 * Converts dp to pixels and shows or hides views. Each extension has a plain-function twin whose
 * JVM name is changed, because both would otherwise compile to the same static signature.
 */
package com.sy.module_picedit.recycler

import android.content.Context
import android.view.View

/** dp in pixels. */
@JvmName("dp2pxOf")
fun dp2px(context: Context, dp: Int): Int = context.dp2px(dp)

/** dp in pixels. */
fun Context.dp2px(dp: Int): Int = Math.round(dp * resources.displayMetrics.density)

/** dp in pixels. */
fun Context.dp2px(dp: Float): Float = dp * resources.displayMetrics.density

fun View.hide() {
    visibility = View.GONE
}

fun View.show() {
    visibility = View.VISIBLE
}

@JvmName("hideView")
fun hide(view: View) = view.hide()

@JvmName("showView")
fun show(view: View) = view.show()
