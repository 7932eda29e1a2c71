/*
 * Treats each item as an oss_id string: it appends that string to ConstantUtil.HTTPS_URL_PREFIX
 * and has Glide load the result into the row's item_img view. Rows come from the BaseQuickAdapter
 * data list and the layout named in the constructor.
 */
package com.example.module_hp_img_add_word.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.module_hp_img_add_word.R;
import com.example.module_hp_img_add_word.utils.ConstantUtil;

/**
 * The template images, loaded by oss_id from the templates base.
 */
public class HpImgAddWordImg1Adapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public HpImgAddWordImg1Adapter() {
        super(R.layout.item_hp_img_add_word_img1);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, String ossId) {
        Glide.with(getContext()).load(ConstantUtil.HTTPS_URL_PREFIX + ossId).into((ImageView) holder.getView(R.id.item_img));
    }
}
