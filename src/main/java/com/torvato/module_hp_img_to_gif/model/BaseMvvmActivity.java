/*
 * Adds a toast helper for background work to the shared MVVM base.
 */
package com.torvato.module_hp_img_to_gif.model;

import android.widget.Toast;

import androidx.databinding.ViewDataBinding;

/**
 * The MVVM activity base of this module's screens, whose view model holds the chosen option.
 */
public abstract class BaseMvvmActivity<VB extends ViewDataBinding, VM extends BaseViewModel>
        extends com.torvato.lib_base.activity.BaseMvvmActivity<VB, VM> {

    /** Shows a short toast; callable from any thread. */
    public void showToastSync(String text) {
        // runOnUiThread runs at once on the main thread and posts from other threads, so the toast
        // is always made on the main thread.
        runOnUiThread(() -> Toast.makeText(this, text, Toast.LENGTH_SHORT).show());
    }
}
