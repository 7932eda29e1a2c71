/*
 * Shared constants for the add-text page: the base that template image addresses are built on, and
 * the colour choices offered for text.
 */
package com.example.module_hp_img_add_word.utils;

import android.graphics.Color;

public class ConstantUtil {
    /** The template images' base: an oss_id from emoticonTmp.json follows it. */
    public static final String HTTPS_URL_PREFIX = "http://cdn.example/AI绘画/templates/";

    /** The text colours offered, in swatch order. */
    public static final int[] colorArr = {Color.BLACK, Color.WHITE, Color.RED, 0xFFFF9800, Color.YELLOW,
            0xFF4CAF50, Color.BLUE, 0xFF9C27B0};
}
