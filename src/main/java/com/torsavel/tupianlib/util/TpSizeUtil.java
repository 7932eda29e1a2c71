/*
 * Converts dp to whole pixels: 28 dp at density 2.75 is 77 px.
 */
package com.torsavel.tupianlib.util;

import android.content.Context;

public class TpSizeUtil {
    /** dp in pixels, rounded. */
    public static int dp2pxEx(Context context, float dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
