/*
 * Bottom-anchored dialog with three seek bars that report a row count, a column count and a margin
 * to a Callback. show seeds the bars from current values, and each bar reports to the callback
 * once the user lifts their finger, not while dragging. Rows and columns are offset by two between
 * progress and value, so the smallest grid that can be reported is 2 by 2.
 */
package com.torsavel.tupianlib.view.custom;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.SeekBar;

import androidx.appcompat.app.AppCompatDialog;

import com.torsavel.tupianlib.R;

/**
 * 重新排列的设置列表
 */
public class ArraySettingsDialog extends AppCompatDialog {

    private SeekBar sbRows, sbCols, sbMargin;
    private Callback callback;

    public ArraySettingsDialog(Context context, Callback callback) {
        super(context, R.style.TpDialogBottom);
        this.callback = callback;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tp_dialog_arraysettings);
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        setCanceledOnTouchOutside(true);

        sbRows = findViewById(R.id.sb_rows);
        sbCols = findViewById(R.id.sb_cols);
        sbMargin = findViewById(R.id.sb_margin);

        sbRows.setOnSeekBarChangeListener(onSeekBarChangeListener);
        sbCols.setOnSeekBarChangeListener(onSeekBarChangeListener);
        sbMargin.setOnSeekBarChangeListener(onSeekBarChangeListener);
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
            // Progress changes, including the setProgress calls in show, do not reach the
            // callback; only the end of a touch drag does, and the bar is matched by its view id.
            int id = seekBar.getId();
            if (id == R.id.sb_rows) {
                // Progress 0 maps to 2 rows and progress 3 to 5 rows; show applies the inverse
                // offset.
                callback.setRows(seekBar.getProgress() + 2);
            } else if (id == R.id.sb_cols) {
                callback.setCols(seekBar.getProgress() + 2);
            } else if (id == R.id.sb_margin) {
                callback.setMargin(seekBar.getProgress());
            }
        }
    };

    public void show(int rows, int cols, int margin) {
        // super.show() comes first because the dialog's onCreate, which looks up the seek bars,
        // runs on the first show; setting progress before it would use null fields.
        super.show();
        sbRows.setProgress(rows - 2);
        sbCols.setProgress(cols - 2);
        sbMargin.setProgress(margin);
    }

    /**
     * 各种控制回调
     */
    public interface Callback {
        void setRows(int rows);

        void setCols(int cols);

        void setMargin(int margin);
    }

}
