/*
 * Forwards a long press on one list item to the onItemLongClick callback in a
 * BindViewAdapterConfig, with the item's binding, its data and its position.
 */
package com.example.module_hzd_host

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.example.module_hzd_host.databinding.ItemBqbStyle2Binding
import com.sy.module_social_phobia.recycler.BindViewAdapterConfig
import com.sy.module_social_phobia.recycler.ViewBindAdapter
import com.sy.module_social_phobia.recycler.ViewBindViewHolder

class BqbItemLongClickListener(
    private val adapterConfig: BindViewAdapterConfig<String, ItemBqbStyle2Binding>,
    private val holder: RecyclerView.ViewHolder,
    private val adapter: ViewBindAdapter<String, ItemBqbStyle2Binding>,
    private val position: Int
) : View.OnLongClickListener {

    override fun onLongClick(view: View?): Boolean {
        // As with the click listener, the holder must be a ViewBindViewHolder, and the position is
        // the one given at construction.
        adapterConfig.mOnItemLongClick?.invoke(
            (holder as ViewBindViewHolder<ItemBqbStyle2Binding>).bindView,
            adapter.getItem(position),
            position,
        )

        // Returns true even when no long-click callback is set, so the press is always consumed
        // and no ordinary click follows it.
        return true
    }
}
