/*
 * Looks up each item in ConstantUtil.colorArr and sets that colour as the background of
 * item_color. Items must be valid indices: an index outside the array throws when the row binds,
 * and a null item fails on unboxing.
 */
package com.example.module_hp_img_add_word.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.module_hp_img_add_word.R;
import com.example.module_hp_img_add_word.utils.ConstantUtil;

/**
 * The colour swatches: each item is an index into ConstantUtil.colorArr.
 */
public class HpImgAddWordTextColorAdapter extends BaseQuickAdapter<Integer, BaseViewHolder> {

    public HpImgAddWordTextColorAdapter() {
        super(R.layout.item_hp_img_add_word_text_color);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, Integer index) {
        holder.setBackgroundColor(R.id.item_color, ConstantUtil.colorArr[index]);
    }
}
