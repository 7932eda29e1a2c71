/*
 * Lists a watermark's items as text rows; a tap reports the item through Callback.
 */
package com.torsavel.tupianlib.view.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.torsavel.tupianlib.data.entity.Shuiyin;

/** A watermark's parts: its texts (tap to edit) and images. */
public class ShuiyinItemAdapter extends TpSelectAdapter<Shuiyin.Item> {
    private final Callback callback;

    public ShuiyinItemAdapter(Context context, Callback callback) {
        super(context);
        this.callback = callback;
    }

    @Override
    protected View createItem(ViewGroup parent) {
        TextView row = new TextView(context);
        // The padding is in raw pixels, not dp.
        row.setPadding(32, 24, 32, 24);
        return row;
    }

    /**
     * Text items show a fixed label followed by their text, and all other items show another fixed
     * label; selection is not drawn.
     */
    @Override
    protected void bind(View item, Shuiyin.Item data, boolean isSelected) {
        ((TextView) item).setText(data instanceof Shuiyin.Text ? "文字：" + ((Shuiyin.Text) data).text : "图片");
    }

    @Override
    protected void onSelect(int position, Shuiyin.Item data) {
        callback.onSelect(position, data);
    }

    public interface Callback {
        void onSelect(int position, Shuiyin.Item item);
    }
}
