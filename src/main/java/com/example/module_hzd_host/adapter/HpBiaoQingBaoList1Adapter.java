/*
 * Binds each category name to a row and styles the row from the public position field: the
 * matching row gets the select colour and its underline, and every other row gets the unselect
 * colour with the line hidden.
 */
package com.example.module_hzd_host.adapter;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.module_hzd_host.R;

/**
 * The category names; the row at {@link #position} is the selected one.
 */
public class HpBiaoQingBaoList1Adapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public int position = 0;

    public HpBiaoQingBaoList1Adapter() {
        super(R.layout.item_hp_biao_qing_bao_list1);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, String name) {
        // Compared against the holder's layout position, so after position changes the caller must
        // refresh the rows for the highlight to move.
        boolean selected = holder.getLayoutPosition() == position;
        holder.setText(R.id.item_chunk_title, name)
                .setTextColor(R.id.item_chunk_title, ContextCompat.getColor(getContext(), selected ? R.color.select : R.color.unselect))
                .setVisible(R.id.item_chunk_line, selected);
    }
}
