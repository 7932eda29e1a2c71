/*
 * Stand-in for PromptDialog (me.leefeng:promptlibrary), which no registry here serves: a loading
 * dialog with a message, the app's own module_home one.
 */
package me.leefeng.promptlibrary;

import android.app.Activity;

import com.torvato.module_home.dialog.BaseLoadProgressDialog;

public class PromptDialog {
    private final Activity activity;
    private BaseLoadProgressDialog dialog;

    public PromptDialog(Activity activity) {
        this.activity = activity;
    }

    public void showLoading(String message) {
        dismiss();
        dialog = new BaseLoadProgressDialog(activity, message);
        dialog.show();
    }

    public void dismiss() {
        if (dialog != null) dialog.dismiss();
        dialog = null;
    }
}
