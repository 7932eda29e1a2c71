package com.torvato.module_lzqcreation.adapter;

import android.util.Log;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.torvato.module_lzqcreation.R;
import com.torvato.module_lzqcreation.bean.JmCreation_Bean;
import com.torvato.module_lzqcreation.utils.GlideUtils;

import java.util.Collections;
import java.util.List;

/**
 * Each adapter item is a whole list of DTOs rather than a single DTO.
 */
public class Jm_Creation_Adapter extends BaseQuickAdapter<List<JmCreation_Bean.FuguDTO>, BaseViewHolder> {
    private String url = "https://static.frames.example/app-static/相框/";

    public Jm_Creation_Adapter(List<JmCreation_Bean.FuguDTO> data) {
        // The passed list is wrapped with Collections.singletonList, a fixed one-element list, so
        // the adapter holds exactly one item.
        super(R.layout.item_fragmentcreation_layout, Collections.singletonList(data));
    }

    @Override
    protected void convert(BaseViewHolder holder, List<JmCreation_Bean.FuguDTO> s) {
        int getLayoutPosition = holder.getLayoutPosition();
        // 图片宽高
        int width = holder.getView(R.id.iv_item_fragmentcreation_image).getWidth();
        int height = holder.getView(R.id.iv_item_fragmentcreation_image).getHeight();
        Log.d("lzq", "convert: " +getLayoutPosition);
        // The holder's layout position picks the DTO inside the bound list, so position n shows
        // the thumbnail of the n-th DTO.
        GlideUtils.loadImg(((ImageView) holder.getView(R.id.iv_item_fragmentcreation_image)).getContext(), url + s.get(getLayoutPosition).getThumbnail(), width, height, 8, ((ImageView) holder.getView(R.id.iv_item_fragmentcreation_image)));
    }
}
