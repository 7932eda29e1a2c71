/*
 * Binds each meme file name to a grid cell by giving Glide the base address joined with that name.
 */
package com.example.module_hzd_host.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.module_hzd_host.R;
import com.example.module_hzd_host.utils.HpBiaoQingBaoUtil;

/**
 * The memes of the selected category, loaded by file name from the images base.
 */
public class HpBiaoQingBaoListImg1Adapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public HpBiaoQingBaoListImg1Adapter() {
        super(R.layout.item_hp_biao_qing_bao_list1_img1);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, String fileName) {
        // Glide loads off the main thread. When a recycled row hands it the same ImageView again,
        // it drops the earlier request, so a scrolled cell doesn't show a stale image.
        Glide.with(getContext())
                .load(HpBiaoQingBaoUtil.HTTPS_URL_PREFIX + fileName)
                .into((ImageView) holder.getView(R.id.item_chunk_img));
    }
}
