/*
 * One process-wide Handler bound to the main looper, so code on any thread can post work that then
 * runs on the UI thread.
 */
package com.example.module_hp_img_add_word.utils;

import android.os.Handler;
import android.os.Looper;

/**
 * The main thread's handler.
 */
public class HandlerUtils extends Handler {
    private static final HandlerUtils INSTANCE = new HandlerUtils();

    private HandlerUtils() {
        super(Looper.getMainLooper());
    }

    public static HandlerUtils getInstance() {
        return INSTANCE;
    }
}
