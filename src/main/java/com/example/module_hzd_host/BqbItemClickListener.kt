/*
 * Forwards a click on one list item to the onItemClick callback stored in a BindViewAdapterConfig,
 * passing along the item's binding, its data and its position.
 */
package com.example.module_hzd_host

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.example.module_hzd_host.databinding.ItemBqbStyle2Binding
import com.sy.module_social_phobia.recycler.BindViewAdapterConfig
import com.sy.module_social_phobia.recycler.ViewBindAdapter
import com.sy.module_social_phobia.recycler.ViewBindViewHolder

class BqbItemClickListener(
    private val adapterConfig: BindViewAdapterConfig<String, ItemBqbStyle2Binding>,
    private val holder: RecyclerView.ViewHolder,
    private val adapter: ViewBindAdapter<String, ItemBqbStyle2Binding>,
    private val position: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        // Nothing happens when no click callback is set. The holder must be a ViewBindViewHolder,
        // or the cast throws. The position is fixed at construction, so the data sent is whatever
        // the adapter holds at that index when the click comes.
        adapterConfig.mOnItemClick?.invoke(
            (holder as ViewBindViewHolder<ItemBqbStyle2Binding>).bindView,
            adapter.getItem(position),
            position,
        )
    }
}
