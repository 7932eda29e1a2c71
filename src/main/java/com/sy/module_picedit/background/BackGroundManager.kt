/*
 * Fills the fragment's shared horizontal tool list with background choices, and applies the tapped
 * choice to the edit container. bindBgAdapter builds the adapter and item spacing on its first
 * call. Later calls reattach the cached adapter with a new horizontal layout manager and
 * decoration, because the same RecyclerView is reused. bgSelectPosition links binding and clicks:
 * binding draws a red stroke on the matching thumbnail, and the click handler moves the selection
 * and refreshes the old and new rows. initItemDecoration gives the first and last items wide outer
 * margins and every other item a small gap.
 */
package com.sy.module_picedit.background

import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.sy.module_picedit.PiceditHomeFragment
import com.sy.module_picedit.R
import com.sy.module_picedit.databinding.ModulePiceditItemToolBgBinding
import com.sy.module_picedit.recycler.dp2px
import com.sy.module_social_phobia.recycler.BindViewAdapterConfig
import com.sy.module_social_phobia.recycler.DefaultDiffCallback
import com.sy.module_social_phobia.recycler.FooterViewHolder
import com.sy.module_social_phobia.recycler.HeaderViewHolder
import com.sy.module_social_phobia.recycler.ViewBindAdapter
import com.sy.module_social_phobia.recycler.ViewBindViewHolder

class BackGroundManager(val piceditHomeFragment: PiceditHomeFragment) {
    /**
     * Index into bgList of the highlighted entry. It starts at 0, the entry that clears the
     * background, and it is kept between calls, so reopening the list keeps the last choice and
     * scrolls to it.
     */
    var bgSelectPosition = 0

    /**
     * There are three kinds of entry. Index 0 clears the background. Entries with an imageRes and
     * an empty bgColor set a drawable. Entries with imageRes 0 and a hex bgColor set a solid color
     * and tint the default thumbnail with it. Every bgColor must be empty or accepted by
     * Color.parseColor, or binding and clicking throw.
     */
    private val bgList: ArrayList<BgEntity> = arrayListOf(
        BgEntity(
            "无",
            0,
            R.mipmap.module_picedit_btn_default,
            ""
        ),
        BgEntity(
            "白砖",
            R.mipmap.module_picedit_bg_dxk_1,
            R.mipmap.module_picedit_btn_bj_bz,
            ""
        ),
        BgEntity(
            "白墙",
            R.mipmap.module_picedit_bg_dxk_2,
            R.mipmap.module_picedit_btn_bj_bq,
            ""
        ),
        BgEntity(
            "金属",
            R.mipmap.module_picedit_bg_dxk_3,
            R.mipmap.module_picedit_btn_bj_js,
            ""
        ),
        BgEntity(
            "红砖",
            R.mipmap.module_picedit_bg_dxk_4,
            R.mipmap.module_picedit_btn_bj_z,
            ""
        ),
        BgEntity(
            "纹理1",
            R.mipmap.module_picedit_bg_dxk_5,
            R.mipmap.module_picedit_btn_bj_bs,
            ""
        ),
        BgEntity(
            "纹理2",
            R.mipmap.module_picedit_bg_dxk_6,
            R.mipmap.module_picedit_btn_bj_ls,
            ""
        ),
        BgEntity(
            "纹理3",
            R.mipmap.module_picedit_bg_dxk_7,
            R.mipmap.module_picedit_btn_bj_cs,
            ""
        ),

        BgEntity(
            "纯色1",
            0,
            R.mipmap.module_picedit_btn_default,
            "#BEAA90"
        ),
        BgEntity(
            "纯色2",
            0,
            R.mipmap.module_picedit_btn_default,
            "#6D5B43"
        ),
        BgEntity(
            "纯色3",
            0,
            R.mipmap.module_picedit_btn_default,
            "#EADDD5"
        ),
        BgEntity(
            "纯色4",
            0,
            R.mipmap.module_picedit_btn_default,
            "#FFFFFF"
        ),
        BgEntity(
            "纯色5",
            0,
            R.mipmap.module_picedit_btn_default,
            "#4F2B15"
        ),
        BgEntity(
            "纯色6",
            0,
            R.mipmap.module_picedit_btn_default,
            "#6E0F0F"
        ),
        BgEntity(
            "纯色7",
            0,
            R.mipmap.module_picedit_btn_default,
            "#959595"
        ),
        BgEntity(
            "纯色8",
            0,
            R.mipmap.module_picedit_btn_default,
            "#293747"
        ),
        BgEntity(
            "纯色9",
            0,
            R.mipmap.module_picedit_btn_default,
            "#0A322C"
        ),
        BgEntity(
            "纯色10",
            0,
            R.mipmap.module_picedit_btn_default,
            "#391F0E"
        ),
    )

    /**
     * Null until the first bindBgAdapter call, then reused, so the list and config are built only
     * once.
     */
    private var bgAdapter:ViewBindAdapter<BgEntity, ModulePiceditItemToolBgBinding>?=null

    fun bindBgAdapter() {
        // First-call path; the else branch only reattaches what was built here.
        if(bgAdapter == null){
            val rcl = piceditHomeFragment.viewBind.rclTool
            rcl.apply {
                val config = BindViewAdapterConfig<BgEntity, ModulePiceditItemToolBgBinding>()
                config.apply {
                    layoutManger =
                        LinearLayoutManager(piceditHomeFragment.requireContext(), LinearLayoutManager.HORIZONTAL, false)
                    // pos here is a bgList index, because onBindViewHolder removes any header
                    // offset before calling this.
                    onBindView { binding, item, pos ->
                        binding.tvName.text = item.name
                        binding.ivThumb.setImageResource(item.thumbRes)
                        // An empty bgColor marks an image entry, so any tint left by a recycled
                        // color row is cleared. Otherwise the default thumbnail takes the entry's
                        // color, for example "#BEAA90".
                        if(item.bgColor.isEmpty()){
                            binding.ivThumb.setImageTintList(null)
                        }else {
                            binding.ivThumb.setImageTintList(ColorStateList.valueOf(Color.parseColor(item.bgColor)))
                        }
                        // The stroke is set on every bind in both branches, so a recycled view
                        // never keeps a stale red border.
                        if (bgSelectPosition == pos) {
                            binding.ivThumb.setStrokeColor(ColorStateList.valueOf(Color.RED)) // 设置选择边框颜色
                        } else {
                            binding.ivThumb.setStrokeColor(ColorStateList.valueOf(Color.TRANSPARENT)) // 设置选择边框颜色
                        }
                    }
                    addItemDecoration { outRect, view, parent, state ->
                        initItemDecoration(parent, view, outRect)
                    }
                    // The old position is saved before it is overwritten, so both rows are
                    // redrawn. For example, tapping 3 while 1 is selected refreshes 1 and then 3.
                    onItemClick { binding, item, pos ->
                        val oldPos = bgSelectPosition
                        bgSelectPosition = pos
                        piceditHomeFragment.viewBind.rclTool.adapter?.notifyItemChanged(oldPos)
                        piceditHomeFragment.viewBind.rclTool.adapter?.notifyItemChanged(bgSelectPosition)
                        // Position 0 removes the background entirely instead of passing resource
                        // id 0.
                        if(pos == 0){
                            piceditHomeFragment.viewBind.flEditContainer.background= null
                        }else{
                            // Image entries use imageRes, and color entries parse bgColor instead.
                            if(item.bgColor.isEmpty()){
                                piceditHomeFragment.viewBind.flEditContainer.setBackgroundResource(item.imageRes)
                            }else{
                                piceditHomeFragment.viewBind.flEditContainer.setBackgroundColor(Color.parseColor(item.bgColor))
                            }
                        }

                    }
                }
                // Anonymous subclass that routes view creation and binding through the config
                // callbacks built above.
                bgAdapter = object : ViewBindAdapter<BgEntity, ModulePiceditItemToolBgBinding>(
                    DefaultDiffCallback(),
                ) {
                    override fun onCreateViewHolder(
                        parent: ViewGroup,
                        viewType: Int,
                    ): RecyclerView.ViewHolder {
                        // The header and footer holders use the adapter's bindings; the !! assumes
                        // those bindings exist whenever the adapter reports those view types.
                        return when (viewType) {
                            typeHeader -> {
                                HeaderViewHolder(headerViewBinding!!)
                            }

                            typeFooter -> {
                                FooterViewHolder(footerViewBinding!!)
                            }

                            else -> {
                                ViewBindViewHolder(
                                    ModulePiceditItemToolBgBinding.inflate(
                                        LayoutInflater.from(rcl.context), parent, false
                                    )
                                )
                            }
                        }
                    }

                    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                        if (getItemViewType(position) == typeNormal) {
                            // Converts an adapter position to a list index. With a header present,
                            // position 1 maps to bgList[0].
                            val index = if (headerViewBinding == null) position else position - 1
                            @Suppress("UNCHECKED_CAST")
                            val bindHolder = holder as ViewBindViewHolder<ModulePiceditItemToolBgBinding>
                            config.bindView.invoke(bindHolder.bindView, getItem(index), index)
                            // Listeners are set again on each bind and capture that bind's index,
                            // replacing the listener of the view's previous item.
                            holder.itemView.setOnClickListener {
                                config.mOnItemClick?.invoke(
                                    bindHolder.bindView,
                                    getItem(index),
                                    index,
                                )
                            }
                            holder.itemView.setOnLongClickListener {
                                config.mOnItemLongClick?.invoke(
                                    bindHolder.bindView,
                                    getItem(index),
                                    index,
                                )
                                // Returning true consumes the long press even when no long-click
                                // callback is set.
                                true
                            }
                        }
                    }

                }
                bgAdapter!!.submitList(bgList)
                // Only one decoration is kept. Removing index 0 first stops offsets from stacking
                // with whatever decoration the shared RecyclerView already holds.
                config.itemDecoration?.let { decoration ->
                    if (rcl.itemDecorationCount > 0) rcl.removeItemDecorationAt(0)
                    rcl.addItemDecoration(object : RecyclerView.ItemDecoration() {
                        override fun getItemOffsets(
                            outRect: Rect,
                            view: View,
                            parent: RecyclerView,
                            state: RecyclerView.State,
                        ) {
                            decoration(outRect, view, parent, state)
                        }
                    })
                }
                // The config sets a horizontal manager above, so the plain LinearLayoutManager
                // fallback is not used on this path.
                layoutManager = config.layoutManger ?: LinearLayoutManager(context)
                adapter = bgAdapter

                // A header or footer is added only if the config supplies one; the index mapping
                // in onBindViewHolder depends on whether a header exists.
                config.headerViewBinding?.let { bgAdapter!!.addHeader(it) }
                config.footerViewBinding?.let { bgAdapter!!.addFooter(it) }
            }
        }else{
            // Reuse path: the cached adapter is reassigned and a new layout manager is created on
            // each reattach.
            piceditHomeFragment.viewBind.rclTool.adapter = bgAdapter
            piceditHomeFragment.viewBind.rclTool.apply {
                layoutManager =
                    LinearLayoutManager(piceditHomeFragment.requireContext(), LinearLayoutManager.HORIZONTAL, false)
                // Same single-decoration rule as the first path, but it calls initItemDecoration
                // directly because the config is not kept.
                if (itemDecorationCount > 0) removeItemDecorationAt(0)
                addItemDecoration(object : RecyclerView.ItemDecoration() {
                    override fun getItemOffsets(
                        outRect: Rect,
                        view: View,
                        parent: RecyclerView,
                        state: RecyclerView.State,
                    ) {
                        initItemDecoration(parent, view, outRect)
                    }
                })
            }
        }
        // Runs on both paths so the saved selection is brought into view.
        piceditHomeFragment.viewBind.rclTool.scrollToPosition(bgSelectPosition)
    }

    private fun initItemDecoration(
        parent: RecyclerView,
        view: View,
        outRect: Rect,
    ) {
        // Adapter position of the child. If itemCount is 0, the last-item check compares against
        // -1.
        val itemPosition: Int = parent.getChildAdapterPosition(view)
        // Both widths are converted from dp by dp2px. The first item gets 30dp on the left and 5dp
        // on the right, and neighbouring middle items end up 10dp apart. A single-item list
        // matches the first branch, so its right side gets only 5dp.
        val leftAndRightPaddingDistance = dp2px(piceditHomeFragment.requireContext(), 30)
        val distance = dp2px(piceditHomeFragment.requireContext(), 5)
        if (itemPosition == 0) {
            // 第一个 item 设置左边的偏移距离
            outRect.set(leftAndRightPaddingDistance, 0, distance, 0)
        } else if (itemPosition == (parent.adapter?.itemCount
                ?: 0) - 1
        ) {
            // 最后一个 item 设置右边的偏移距离
            outRect.set(distance, 0, leftAndRightPaddingDistance, 0)
        } else {
            outRect.set(distance, 0, distance, 0)
        }
    }
}
