/*
 * Builds its page anew on each show call: a text field, two rows of colour swatches and an OK
 * button. Tapping a swatch reports its colour string through Callback right away and leaves the
 * dialog open; the text is sent only when OK is tapped, which then dismisses the dialog.
 */
package com.torsavel.tupianlib.view.custom;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;

import com.torsavel.tupianlib.util.TpSizeUtil;

/**
 * A watermark text's settings: its words, its colour and its background colour.
 */
public class TextSettingsDialog extends AppCompatDialog {
    /**
     * Strings for Color.parseColor; the last has alpha 00, so it is fully transparent.
     */
    private static final String[] COLORS = {"#FFFFFF", "#000000", "#FF6A3D", "#E53935", "#1E88E5", "#00000000"};
    private final Callback callback;

    public TextSettingsDialog(Context context, Callback callback) {
        super(context);
        this.callback = callback;
    }

    /**
     * setContentView replaces the page from any earlier call.
     */
    public void show(String text, String textColor, String bgColor) {
        LinearLayout page = new LinearLayout(getContext());
        page.setOrientation(LinearLayout.VERTICAL);
        int pad = TpSizeUtil.dp2pxEx(getContext(), 16);
        page.setPadding(pad, pad, pad, pad);
        EditText input = new EditText(getContext());
        input.setText(text);
        page.addView(input);
        page.addView(label("文字颜色"));
        // Both rows use the same colours and differ only in which Callback method they call.
        page.addView(swatches(callback::setTextColor));
        page.addView(label("背景颜色"));
        page.addView(swatches(callback::setBgColor));
        Button ok = new Button(getContext());
        ok.setText("确定");
        // The text is read when OK is tapped, not when the dialog opens.
        ok.setOnClickListener(v -> {
            callback.setText(input.getText().toString());
            dismiss();
        });
        page.addView(ok);
        setContentView(page);
        show();
    }

    private TextView label(String text) {
        TextView label = new TextView(getContext());
        label.setText(text);
        return label;
    }

    private View swatches(java.util.function.Consumer<String> choose) {
        LinearLayout row = new LinearLayout(getContext());
        int size = TpSizeUtil.dp2pxEx(getContext(), 32);
        for (String color : COLORS) {
            // A grey edge shows the white swatch on the white dialog; the transparent one says so.
            TextView swatch = new TextView(getContext());
            GradientDrawable shape = new GradientDrawable();
            // An unparseable entry in COLORS would throw IllegalArgumentException here.
            int value = Color.parseColor(color);
            shape.setColor(value);
            // The stroke width and the margins below are raw pixels.
            shape.setStroke(2, Color.GRAY);
            swatch.setBackground(shape);
            swatch.setGravity(Gravity.CENTER);
            swatch.setTextSize(10);
            if (Color.alpha(value) == 0) swatch.setText("透明");
            // Each listener captures its own colour string.
            swatch.setOnClickListener(v -> choose.accept(color));
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
            params.setMargins(4, 4, 4, 4);
            row.addView(swatch, params);
        }
        return row;
    }

    public interface Callback {
        void setText(String text);

        void setTextColor(String color);

        void setBgColor(String color);
    }
}
