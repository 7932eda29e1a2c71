/*
 * Builds a loading dialog in code: a centred spinner followed by the message, on the shared dialog
 * background, and the user cannot cancel it.
 */
package com.torvato.module_home.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.torvato.module_home.R;

/**
 * A loading dialog: a spinner and a message.
 */
public class BaseLoadProgressDialog extends Dialog {

    public BaseLoadProgressDialog(@NonNull Context context, String message) {
        super(context, R.style.BaseCustomDialog);
        // LinearLayout is horizontal by default, so the text sits to the right of the spinner.
        LinearLayout content = new LinearLayout(context);
        content.setGravity(Gravity.CENTER);
        content.setBackgroundResource(R.drawable.base_custom_dialog_bg);
        content.addView(new ProgressBar(context));
        TextView text = new TextView(context);
        text.setText(message);
        content.addView(text);
        setContentView(content);
        // The back key cannot close it, so whoever shows it must also call dismiss when the work
        // ends.
        setCancelable(false);
    }
}
