/*
 * Builds the drawing panel in code against the HuahuaView of the host TpBianjiActivity: a row of
 * colour swatches, a width slider, and eraser and reset buttons. Every control writes straight to
 * that one shared view and keeps no state of its own. The slider's starting position is the only
 * value read back from the view.
 */
package com.torsavel.tupianlib.view.page.bianji.huabi;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torsavel.tupianlib.util.TpSizeUtil;
import com.torsavel.tupianlib.view.custom.HuahuaView;
import com.torsavel.tupianlib.view.page.TpBaseFragment;
import com.torsavel.tupianlib.view.page.bianji.TpBianjiActivity;

/**
 * The brush: its colour, its width, the eraser and a reset of the drawing.
 */
public class TpHuabiFragment extends TpBaseFragment {
    /**
     * Swatch colours in on-screen order, given as ARGB. The two hex literals carry a full 0xFF
     * alpha, so they are drawn opaque.
     */
    static final int[] COLORS = {Color.RED, 0xFFFF9800, Color.YELLOW, 0xFF4CAF50, Color.BLUE, Color.BLACK, Color.WHITE};

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The host must be a TpBianjiActivity, or this cast throws.
        HuahuaView huahua = ((TpBianjiActivity) requireActivity()).getHuahuaView();
        LinearLayout page = new LinearLayout(getContext());
        page.setOrientation(LinearLayout.VERTICAL);
        LinearLayout colors = new LinearLayout(getContext());
        // 32 dp converted to pixels, used as both the width and the height of each swatch.
        int size = TpSizeUtil.dp2pxEx(getContext(), 32);
        for (int color : COLORS) {
            View swatch = new View(getContext());
            swatch.setBackgroundColor(color);
            swatch.setOnClickListener(v -> {
                // Picking a colour also leaves eraser mode, so the next strokes draw in this
                // colour rather than erasing.
                huahua.enableEraser(false);
                huahua.setColor(color);
            });
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
            // These margins are raw pixels, not dp, unlike the swatch size.
            params.setMargins(6, 6, 6, 6);
            colors.addView(swatch, params);
        }
        page.addView(colors);
        SeekBar width = new SeekBar(getContext());
        width.setMax(60);
        // This is set before the listener is attached, so showing the current width does not call
        // setStrokeWidth back.
        width.setProgress(huahua.getStrokeWidth());
        width.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Progress runs from 0 to 60. Zero is raised to 1, so dragging to the left end
                // gives a width of 1, not 0.
                huahua.setStrokeWidth(Math.max(1, progress));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        page.addView(width);
        LinearLayout buttons = new LinearLayout(getContext());
        Button eraser = new Button(getContext());
        eraser.setText("橡皮擦");
        // Eraser mode stays on until a colour swatch is tapped; in this panel only a swatch turns
        // it off again.
        eraser.setOnClickListener(v -> huahua.enableEraser(true));
        Button reset = new Button(getContext());
        reset.setText("重置");
        reset.setOnClickListener(v -> huahua.reset());
        buttons.addView(eraser);
        buttons.addView(reset);
        page.addView(buttons);
        return page;
    }
}
