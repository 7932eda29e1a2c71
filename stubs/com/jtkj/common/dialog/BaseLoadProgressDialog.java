/*
 * Stand-in for the jtkj common library's loading dialog, which no registry serves: the app's own
 * module_home loading dialog (a spinner and a message).
 */
package com.jtkj.common.dialog;

import android.content.Context;

public class BaseLoadProgressDialog extends com.torvato.module_home.dialog.BaseLoadProgressDialog {
    public BaseLoadProgressDialog(Context context, String message) {
        super(context, message);
    }
}
