/*
 * Loads each sticker image from the assets folder into a 56 dp ImageView on every bind; a tap
 * reports the path through Callback.
 */
package com.torsavel.tupianlib.view.adapter;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.torsavel.tupianlib.util.TpSizeUtil;

import java.io.IOException;
import java.io.InputStream;

/** The stickers of a category, by asset path. */
public class TiezhiAdapter extends TpSelectAdapter<String> {
    private final Callback callback;

    public TiezhiAdapter(Context context, Callback callback) {
        super(context);
        this.callback = callback;
    }

    @Override
    protected View createItem(ViewGroup parent) {
        ImageView image = new ImageView(context);
        // A 56 dp square, for example 154 px at density 2.75.
        int size = TpSizeUtil.dp2pxEx(context, 56);
        image.setLayoutParams(new RecyclerView.LayoutParams(size, size));
        return image;
    }

    @Override
    protected void bind(View item, String path, boolean isSelected) {
        // Opens the path relative to the assets folder. On IOException the drawable is cleared, so
        // a recycled view does not keep the previous sticker; an undecodable file gives a null
        // bitmap, which also clears it.
        try (InputStream in = context.getAssets().open(path)) {
            ((ImageView) item).setImageBitmap(BitmapFactory.decodeStream(in));
        } catch (IOException e) {
            ((ImageView) item).setImageDrawable(null);
        }
    }

    @Override
    protected void onSelect(int position, String path) {
        callback.onSelect(position, path);
    }

    public interface Callback {
        void onSelect(int position, String data);
    }
}
