/*
 * Shows a grid of frame images whose items are file names; each is loaded through GlideUtils from
 * the base URL followed by the name.
 */
package com.torvato.module_lzqcreation.adapter;

import android.util.Log;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.torvato.module_lzqcreation.R;
import com.torvato.module_lzqcreation.utils.GlideUtils;

import java.util.List;

/**
 * Each item string is a file name appended to the shared frame base URL and loaded into the item
 * image.
 */
public class Jm_Changeimage_Adapter extends BaseQuickAdapter<String, BaseViewHolder> {
    /**
     * Item names are appended with no separator, so this base must keep its trailing slash.
     */
    private String url = "https://static.frames.example/app-static/相框/";

    public Jm_Changeimage_Adapter(List<String> data) {
        super(R.layout.item_jmchangeimage_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, String s) {
        // Logs every bind, including rebinds while scrolling.
        Log.d("lzq", "convert: " +s);
        // 图片宽高
        int width = holder.getView(R.id.iv_item_jmchangeimage).getWidth();
        int height = holder.getView(R.id.iv_item_jmchangeimage).getHeight();
        // For example, item a.png loads the base URL immediately followed by a.png.
        GlideUtils.loadImg(((ImageView) holder.getView(R.id.iv_item_jmchangeimage)).getContext(), url+s, width, height, 8, ((ImageView) holder.getView(R.id.iv_item_jmchangeimage)));
    }
}
