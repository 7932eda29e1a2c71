/*
 * Shows a two-button confirm dialog whose texts and listener come from chained setters that only
 * store values. onCreate runs when the dialog is first shown and copies those values into the
 * views once, so setters called after that do not change what is on screen.
 */
package com.torvato.module_home.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.torvato.module_home.R;

/**
 * A confirm dialog: title, message, and a negative and a positive button.
 */
public class BaseCommonDialog extends Dialog {
    private String title;
    private String message;
    /**
     * These defaults are used when setPositive or setNegative is never called.
     */
    private String positive = "确定";
    private String negative = "取消";
    /**
     * May stay null, and then both buttons do nothing when clicked.
     */
    private OnClickBottomListener onClickBottomListener;

    public BaseCommonDialog(@NonNull Context context) {
        super(context, R.style.BaseCustomDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.base_custom_dialog);
        // Tapping outside does not cancel the dialog and neither button dismisses it, so the
        // listener must call dismiss itself.
        setCanceledOnTouchOutside(false);
        ((TextView) findViewById(R.id.title)).setText(title);
        ((TextView) findViewById(R.id.message)).setText(message);
        TextView positiveView = findViewById(R.id.positive);
        TextView negativeView = findViewById(R.id.negtive);
        positiveView.setText(positive);
        negativeView.setText(negative);
        positiveView.setOnClickListener(v -> {
            if (onClickBottomListener != null) onClickBottomListener.onPositiveClick();
        });
        negativeView.setOnClickListener(v -> {
            if (onClickBottomListener != null) onClickBottomListener.onNegativeClick();
        });
    }

    /**
     * Overloads Dialog's setTitle for String arguments and only stores the text for the title
     * view; it does not set the window title.
     */
    public BaseCommonDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    public BaseCommonDialog setMessage(String message) {
        this.message = message;
        return this;
    }

    public BaseCommonDialog setPositive(String positive) {
        this.positive = positive;
        return this;
    }

    public BaseCommonDialog setNegative(String negative) {
        this.negative = negative;
        return this;
    }

    public BaseCommonDialog setOnClickBottomListener(OnClickBottomListener onClickBottomListener) {
        this.onClickBottomListener = onClickBottomListener;
        return this;
    }

    public interface OnClickBottomListener {
        void onPositiveClick();

        void onNegativeClick();
    }
}
