/*
 * Supplies the row views for the inner-border shape list, with separate view types for header,
 * footer and normal rows. Header and footer holders wrap bindings kept by the base adapter, and
 * normal rows inflate a fresh item binding. On bind, a normal row's adapter position is shifted
 * back by one when a header exists. The row, its item and that index are then passed to the
 * config's bind, click and long-click callbacks.
 */
package com.sy.module_picedit.innerborder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.sy.module_picedit.databinding.ModulePiceditItemToolShapeBinding
import com.sy.module_social_phobia.recycler.BindViewAdapterConfig
import com.sy.module_social_phobia.recycler.FooterViewHolder
import com.sy.module_social_phobia.recycler.HeaderViewHolder
import com.sy.module_social_phobia.recycler.ViewBindAdapter
import com.sy.module_social_phobia.recycler.ViewBindViewHolder

class ShapeAdapter(
    private val rclTool: RecyclerView,
    private val adapterConfig: BindViewAdapterConfig<ShapeEntity, ModulePiceditItemToolShapeBinding>,
    callback: DiffUtil.ItemCallback<ShapeEntity>
) : ViewBindAdapter<ShapeEntity, ModulePiceditItemToolShapeBinding>(
    callback
) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when(viewType){
            typeHeader->{
                // This path needs headerViewBinding to be set when the header type is reported,
                // since !! throws a NullPointerException on null.
                HeaderViewHolder(headerViewBinding!!)
            }
            typeFooter->{
                FooterViewHolder(footerViewBinding!!)
            }
            else->{
                val binding = ModulePiceditItemToolShapeBinding
                    .inflate(LayoutInflater.from(rclTool.context),parent,false)
                ViewBindViewHolder(binding)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (getItemViewType(position) == typeNormal) {
            // For example, with a header present, adapter position 3 maps to list index 2; without
            // a header both are 3.
            var realPosition = position
            if (headerViewBinding != null) {
                realPosition--
            }
            adapterConfig.bindView.invoke(
                (holder as ViewBindViewHolder<ModulePiceditItemToolShapeBinding>).bindView,
                getItem(realPosition),
                realPosition
            )

            // The listeners capture realPosition when the row is bound, so a click reports the
            // index from the last bind.
            holder.itemView.setOnClickListener {
                adapterConfig.mOnItemClick?.invoke(
                    holder.bindView,
                    getItem(realPosition),
                    realPosition
                )
            }
            holder.itemView.setOnLongClickListener {
                adapterConfig.mOnItemLongClick?.invoke(
                    holder.bindView,
                    getItem(realPosition),
                    realPosition
                )
                // Returning true consumes the long press, so the plain click listener does not
                // also fire on release.
                true
            }

        }
    }
}
