/*
 * Lists category names and colours the selected one. The first category starts selected, and a tap
 * reports the category through Callback.
 */
package com.torsavel.tupianlib.view.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.torsavel.tupianlib.data.entity.TiezhiCategory;

/** The sticker categories, by name. */
public class TiezhiCategoryAdapter extends TpSelectAdapter<TiezhiCategory> {
    private final Callback callback;

    public TiezhiCategoryAdapter(Context context, Callback callback) {
        super(context);
        this.callback = callback;
        // Starts on the first category instead of the base's -1, but no callback is sent for it.
        selected = 0;
    }

    @Override
    protected View createItem(ViewGroup parent) {
        TextView name = new TextView(context);
        // The padding is in raw pixels, not dp.
        name.setPadding(24, 12, 24, 12);
        return name;
    }

    /**
     * Selected names use the opaque colour 0xFFFF6A3D; the others use dark grey.
     */
    @Override
    protected void bind(View item, TiezhiCategory category, boolean isSelected) {
        ((TextView) item).setText(category.name);
        ((TextView) item).setTextColor(isSelected ? 0xFFFF6A3D : Color.DKGRAY);
    }

    @Override
    protected void onSelect(int position, TiezhiCategory category) {
        callback.onSelect(position, category);
    }

    public interface Callback {
        void onSelect(int position, TiezhiCategory data);
    }
}
