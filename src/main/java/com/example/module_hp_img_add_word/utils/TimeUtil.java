/*
 * Formats the current moment as a timestamp string to the minute, building a new SimpleDateFormat
 * on each call so that no formatter is shared between threads.
 */
package com.example.module_hp_img_add_word.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TimeUtil {
    /** Today's date and time, e.g. 2026-12-15 21:30. */
    public String getYMDtwo() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date());
    }
}
