/*
 * A single mutable flag, readable from anywhere, that the app may set at start.
 */
package com.torvato.lib_base.constant

/**
 * Ad settings; with IS_SHOW_AD_ID false no ad is shown.
 */
object AdConfig {
    var IS_SHOW_AD_ID = false
}
