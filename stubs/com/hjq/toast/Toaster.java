/*
 * Stand-in for Toaster (com.github.getActivity:Toaster), which no registry here serves: shows the
 * text in a short system toast, from any thread.
 */
package com.hjq.toast;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.blankj.utilcode.util.Utils;

public final class Toaster {
    public static void show(CharSequence text) {
        // Needs no Toaster.init, which the real Toaster requires before show.
        Application app = Utils.getApp();
        new Handler(Looper.getMainLooper()).post(() -> Toast.makeText(app, text, Toast.LENGTH_SHORT).show());
    }
}
