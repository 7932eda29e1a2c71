/*
 * Gives RecyclerView a one-call bindAdapter: it applies the config, finds the binding's static
 * inflate by reflection, builds a ViewBindAdapter subclass that makes header, footer or item rows
 * by view type, then sets the decoration, layout manager, adapter, header, footer and list, in
 * that order. Item positions are shifted by one when a header exists.
 */
package com.sy.module_social_phobia.recycler

import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/** A row holding its view binding. */
class ViewBindViewHolder<VB : ViewBinding>(val bindView: VB) : RecyclerView.ViewHolder(bindView.root)

/** The header row. */
class HeaderViewHolder(binding: ViewBinding) : RecyclerView.ViewHolder(binding.root)

/** The footer row. */
class FooterViewHolder(binding: ViewBinding) : RecyclerView.ViewHolder(binding.root)

/** Items are the same when they are equal. */
class DefaultDiffCallback<T : Any> : DiffUtil.ItemCallback<T>() {
    /**
     * With equality for both checks, a changed item is not the same item, so DiffUtil removes and
     * inserts it rather than rebinding it in place.
     */
    override fun areItemsTheSame(oldItem: T, newItem: T): Boolean = oldItem == newItem

    override fun areContentsTheSame(oldItem: T, newItem: T): Boolean = oldItem == newItem
}

/**
 * Shows the list in this RecyclerView, each item in a row of the binding VB (inflated by its
 * static inflate), as the config (given, or built by the lambda) says; returns the adapter.
 */
inline fun <T : Any, reified VB : ViewBinding> RecyclerView.bindAdapter(
    list: List<T>?,
    adapterConfig: BindViewAdapterConfig<T, VB> = BindViewAdapterConfig(),
    config: BindViewAdapterConfig<T, VB>.() -> Unit = {},
): ViewBindAdapter<T, VB> {
    // The lambda runs on adapterConfig first, so when both are passed its settings override the
    // given config.
    adapterConfig.config()
    // VB is reified, so its class is known at run time; Boolean::class.java is the primitive
    // boolean, which matches the generated inflate(LayoutInflater, ViewGroup, boolean). A binding
    // without it throws NoSuchMethodException here.
    val inflate = VB::class.java.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.java)
    val adapter = object : ViewBindAdapter<T, VB>(DefaultDiffCallback()) {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = when (viewType) {
            // The !! holds because the adapter only reports these view types when the binding is
            // set; the same binding's root is reused for the row.
            typeHeader -> HeaderViewHolder(headerViewBinding!!)
            typeFooter -> FooterViewHolder(footerViewBinding!!)
            else -> ViewBindViewHolder(inflate.invoke(null, LayoutInflater.from(parent.context), parent, false) as VB)
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // Header and footer rows are never bound here; their binding is filled by whoever
            // created it.
            if (getItemViewType(position) != typeNormal) return
            // Subtracts the header row: with a header, adapter position 3 is list index 2.
            val index = if (headerViewBinding == null) position else position - 1
            @Suppress("UNCHECKED_CAST")
            val bindView = (holder as ViewBindViewHolder<VB>).bindView
            adapterConfig.bindView.invoke(bindView, getItem(index), index)
            holder.itemView.setOnClickListener { adapterConfig.mOnItemClick?.invoke(bindView, getItem(index), index) }
            holder.itemView.setOnLongClickListener {
                adapterConfig.mOnItemLongClick?.invoke(bindView, getItem(index), index)
                // Returning true consumes the long press, so no click follows it.
                true
            }
        }
    }
    adapterConfig.itemDecoration?.let { decoration ->
        addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                decoration.invoke(outRect, view, parent, state)
            }
        })
    }
    // Set before the adapter, falling back to a vertical LinearLayoutManager.
    layoutManager = adapterConfig.layoutManger ?: LinearLayoutManager(context)
    this.adapter = adapter
    // Added after the adapter is attached; addHeader and addFooter call notifyDataSetChanged,
    // which redraws the rows.
    adapterConfig.headerViewBinding?.let { adapter.addHeader(it) }
    adapterConfig.footerViewBinding?.let { adapter.addFooter(it) }
    // A null list submits nothing and leaves the adapter empty.
    list?.let { adapter.submitList(it) }
    return adapter
}
