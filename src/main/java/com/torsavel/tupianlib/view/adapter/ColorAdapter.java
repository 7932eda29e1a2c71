/*
 * Shows each colour int as a square swatch, drawn larger when selected; taps are reported through
 * Callback via TpSelectAdapter's onSelect.
 */
package com.torsavel.tupianlib.view.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.torsavel.tupianlib.util.TpSizeUtil;

/** The text colours, as swatches. */
public class ColorAdapter extends TpSelectAdapter<Integer> {
    private final Callback callback;

    public ColorAdapter(Context context, Callback callback) {
        super(context);
        this.callback = callback;
    }

    @Override
    protected View createItem(ViewGroup parent) {
        View swatch = new View(context);
        // Each swatch is a 28 dp square.
        int size = TpSizeUtil.dp2pxEx(context, 28);
        swatch.setLayoutParams(new RecyclerView.LayoutParams(size, size));
        return swatch;
    }

    @Override
    protected void bind(View item, Integer color, boolean isSelected) {
        // A null Integer in the list would throw when unboxed here.
        item.setBackgroundColor(color);
        // The 1.2 scale is drawing only; it does not change the layout, so the chosen swatch can
        // overlap its neighbours.
        item.setScaleX(isSelected ? 1.2f : 1f);
        item.setScaleY(isSelected ? 1.2f : 1f);
    }

    @Override
    protected void onSelect(int position, Integer color) {
        callback.onSelect(position, color);
    }

    public interface Callback {
        void onSelect(int position, Integer data);
    }
}
