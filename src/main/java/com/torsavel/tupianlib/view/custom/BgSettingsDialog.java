/*
 * Bottom-anchored dialog that edits a background colour and a corner radius and reports both
 * through a Callback. The colour is kept as four separate channels. show seeds them from a colour
 * string, the alpha bar and the transparent button change only alpha, and each swatch click
 * changes only red, green and blue, so the two choices combine. Every change is rebuilt into a
 * #AARRGGBB string by getHexString before it is passed to setBgColor, while the radius bar passes
 * its progress as is.
 */
package com.torsavel.tupianlib.view.custom;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import androidx.appcompat.app.AppCompatDialog;

import com.torsavel.tupianlib.R;

public class BgSettingsDialog extends AppCompatDialog {

    private SeekBar sbAlpha, sbRadius;
    /**
     * Current colour channels, each 0–255 once show has parsed the start colour; before that they
     * are all 0.
     */
    private int alpha, red, green, blue;
    private Callback callback;


    public BgSettingsDialog(Context context, Callback callback) {
        super(context, R.style.TpDialogBottom);
        this.callback = callback;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tp_dialog_bgsettings);
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        setCanceledOnTouchOutside(true);

        sbAlpha = findViewById(R.id.sb_alpha);
        sbRadius = findViewById(R.id.sb_radius);

        sbAlpha.setOnSeekBarChangeListener(onSeekBarChangeListener);
        sbRadius.setOnSeekBarChangeListener(onSeekBarChangeListener);

        // Clears only alpha, so the chosen red, green and blue stay and raising the alpha bar
        // again brings the same colour back. Setting progress here does not reach the callback, so
        // the colour is reported directly.
        findViewById(R.id.v_transparent).setOnClickListener(view -> {
            alpha = 0;
            sbAlpha.setProgress(0);
            String hexString = getHexString(alpha, red, green, blue);
            callback.setBgColor(hexString);
        });
        // Each swatch is handled the same way; setColor reads its colour from the swatch view's
        // own background.
        findViewById(R.id.v_1).setOnClickListener(view -> setColor(view));
        findViewById(R.id.v_2).setOnClickListener(view -> setColor(view));
        findViewById(R.id.v_3).setOnClickListener(view -> setColor(view));
        findViewById(R.id.v_4).setOnClickListener(view -> setColor(view));
        findViewById(R.id.v_5).setOnClickListener(view -> setColor(view));
        findViewById(R.id.v_6).setOnClickListener(view -> setColor(view));
        findViewById(R.id.v_7).setOnClickListener(view -> setColor(view));
        findViewById(R.id.v_8).setOnClickListener(view -> setColor(view));
        findViewById(R.id.v_9).setOnClickListener(view -> setColor(view));
        findViewById(R.id.v_10).setOnClickListener(view -> setColor(view));
        findViewById(R.id.v_11).setOnClickListener(view -> setColor(view));
        findViewById(R.id.v_12).setOnClickListener(view -> setColor(view));
        findViewById(R.id.v_13).setOnClickListener(view -> setColor(view));
        findViewById(R.id.v_14).setOnClickListener(view -> setColor(view));
        findViewById(R.id.v_15).setOnClickListener(view -> setColor(view));
        findViewById(R.id.v_16).setOnClickListener(view -> setColor(view));
        findViewById(R.id.v_17).setOnClickListener(view -> setColor(view));
        findViewById(R.id.v_18).setOnClickListener(view -> setColor(view));
        findViewById(R.id.v_19).setOnClickListener(view -> setColor(view));
        findViewById(R.id.v_20).setOnClickListener(view -> setColor(view));
        findViewById(R.id.v_21).setOnClickListener(view -> setColor(view));
        findViewById(R.id.v_22).setOnClickListener(view -> setColor(view));
        findViewById(R.id.v_23).setOnClickListener(view -> setColor(view));
        findViewById(R.id.v_24).setOnClickListener(view -> setColor(view));
        findViewById(R.id.v_25).setOnClickListener(view -> setColor(view));
        findViewById(R.id.v_26).setOnClickListener(view -> setColor(view));
        findViewById(R.id.v_27).setOnClickListener(view -> setColor(view));
        findViewById(R.id.v_28).setOnClickListener(view -> setColor(view));
        findViewById(R.id.v_29).setOnClickListener(view -> setColor(view));
    }

    private SeekBar.OnSeekBarChangeListener onSeekBarChangeListener = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            int id = seekBar.getId();
            if (id == R.id.sb_alpha) {
                // The bar's progress is taken directly as the alpha byte, e.g. progress 128 with
                // red 255 and no green or blue gives #80ff0000.
                alpha = seekBar.getProgress();
                String hexString = getHexString(alpha, red, green, blue);
                callback.setBgColor(hexString);
            } else if (id == R.id.sb_radius) {
                callback.setBgRadius(seekBar.getProgress());
            }
        }
    };

    public void show(String startColor, int radius) {
        // Must run before touching the seek bars, since onCreate, which finds them, runs on the
        // first show.
        super.show();
        // #FFFF0000  alpha  r g b
        int color = Color.parseColor(startColor);
        alpha = Color.alpha(color);
        red = Color.red(color);
        green = Color.green(color);
        blue = Color.blue(color);

        sbAlpha.setProgress(alpha);
        sbRadius.setProgress(radius);
    }

    public void setColor(View view) {
        // The cast requires every swatch to have a plain colour background; any other drawable
        // would throw ClassCastException.
        ColorDrawable bg = (ColorDrawable) view.getBackground();
        int color = bg.getColor();

        // #FFFF0000  alpha  r g b
        red = Color.red(color);
        green = Color.green(color);
        blue = Color.blue(color);

        // Alpha is the value last set by show, the alpha bar or the transparent button, not the
        // swatch's own alpha.
        String hexString = getHexString(alpha, red, green, blue);
        callback.setBgColor(hexString);
    }

    private String getHexString(int a, int r, int g, int b) {
        // Each channel is padded to two lower-case hex digits, which assumes values in 0–255:
        // alpha 5, red 255, green 0, blue 16 gives #05ff0010. Without the padding, 5 would become
        // a single digit and shift every later channel.
        String hexStrA = Integer.toHexString(a);
        if (hexStrA.length() == 1) {
            hexStrA = "0" + hexStrA;
        }
        String hexStrR = Integer.toHexString(r);
        if (hexStrR.length() == 1) {
            hexStrR = "0" + hexStrR;
        }
        String hexStrG = Integer.toHexString(g);
        if (hexStrG.length() == 1) {
            hexStrG = "0" + hexStrG;
        }
        String hexStrB = Integer.toHexString(b);
        if (hexStrB.length() == 1) {
            hexStrB = "0" + hexStrB;
        }
        return "#" + hexStrA + hexStrR + hexStrG + hexStrB;
    }

    /**
     * 各种控制回调
     */
    public interface Callback {
        void setBgColor(String color);

        void setBgRadius(int radius);
    }

}
