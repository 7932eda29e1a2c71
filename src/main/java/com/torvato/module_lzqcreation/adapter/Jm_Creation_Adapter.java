/*
 * Binds each frame entry in the adapter's list to an item_fragmentcreation_layout row by loading
 * that entry's thumbnail into the row's image view through GlideUtils. The thumbnail name is
 * appended to one fixed base URL and is passed with the view's current size and a value of 8.
 */
package com.torvato.module_lzqcreation.adapter;

import android.util.Log;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.torvato.module_lzqcreation.R;
import com.torvato.module_lzqcreation.bean.JmCreation_Bean;
import com.torvato.module_lzqcreation.utils.GlideUtils;

import java.util.List;

/**
 * One adapter item per frame DTO.
 */
public class Jm_Creation_Adapter extends BaseQuickAdapter<JmCreation_Bean.FuguDTO, BaseViewHolder> {
    private String url = "https://static.frames.example/app-static/相框/";

    public Jm_Creation_Adapter(List<JmCreation_Bean.FuguDTO> data) {
        super(R.layout.item_fragmentcreation_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, JmCreation_Bean.FuguDTO s) {
        int layoutPosition = holder.getLayoutPosition();
        // 图片宽高
        int width = holder.getView(R.id.iv_item_fragmentcreation_image).getWidth();
        int height = holder.getView(R.id.iv_item_fragmentcreation_image).getHeight();
        Log.d("lzq", "convert: " +layoutPosition);
        GlideUtils.loadImg(((ImageView) holder.getView(R.id.iv_item_fragmentcreation_image)).getContext(), url + s.getThumbnail(), width, height, 8, ((ImageView) holder.getView(R.id.iv_item_fragmentcreation_image)));
    }
}
