/*
 * Shows a horizontal list of GPUImage filters in the edit fragment's tool RecyclerView and applies
 * the tapped filter to the preview image. A SeekBar tunes the chosen filter's adjustable value.
 * The constructor registers the SeekBar listener. bindFillterAdapter builds the adapter on its
 * first call; on later calls it reattaches the cached adapter with a new layout manager and
 * spacing. A tap stores fillterSelectPosition, redraws the old and new rows, and passes a new
 * filter to switchFilterTo, which sets filterAdjuster for the SeekBar listener to use.
 */
package com.sy.module_picedit.fillter

import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.sy.module_picedit.PiceditHomeFragment
import com.sy.module_picedit.databinding.ModulePiceditItemToolFillterBinding
import com.sy.module_picedit.recycler.dp2px
import com.sy.module_picedit.recycler.hide
import com.sy.module_picedit.recycler.show
import com.sy.module_social_phobia.recycler.BindViewAdapterConfig
import com.sy.module_social_phobia.recycler.DefaultDiffCallback
import com.sy.module_social_phobia.recycler.FooterViewHolder
import com.sy.module_social_phobia.recycler.HeaderViewHolder
import com.sy.module_social_phobia.recycler.ViewBindAdapter
import com.sy.module_social_phobia.recycler.ViewBindViewHolder

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter

class FillterManager(val piceditHomeFragment: PiceditHomeFragment) {
    private var fillterAdapter: ViewBindAdapter<String, ModulePiceditItemToolFillterBinding>? = null
    /**
     * Starts at 0, so the first row is drawn with the red stroke before any tap.
     */
    private var fillterSelectPosition = 0 // 滤镜选中
    /**
     * Stays null until switchFilterTo runs for the first time; it is replaced each time the filter
     * class changes.
     */
    private var filterAdjuster: GPUImageFilterTools.FilterAdjuster? = null // 滤镜可调节参数

    init {
        //拖动进度条调节滤镜参数
        piceditHomeFragment.viewBind.seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            // Runs for both user drags and programmatic progress changes; the picture is
            // re-rendered even while no adjuster exists yet.
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                //根据滤镜类型调整滤镜值
                if (filterAdjuster != null) {
                    filterAdjuster!!.adjust(progress)
                }
                piceditHomeFragment.viewBind.ivPicture.requestRender()
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
            }
        })
    }

    /**
     *  绑定滤镜工具列表适配器
     */
    fun bindFillterAdapter() {
        if (fillterAdapter == null) {
            val rclTool = piceditHomeFragment.viewBind.rclTool
            // The names, icons and filters lists are all indexed by the same position, so they
            // must stay the same length and order.
            val names = GPUImageFilterTools.getFilterList().names
            val config = BindViewAdapterConfig<String, ModulePiceditItemToolFillterBinding>().apply {
                // This horizontal layout manager is stored in the config and applied to rclTool
                // further down.
                setLayoutManger(LinearLayoutManager(piceditHomeFragment.requireContext(), RecyclerView.HORIZONTAL, false))
                onBindView { itemViewHolder: ModulePiceditItemToolFillterBinding, itemData: String, position: Int ->
                    itemViewHolder.tvName.text = itemData
                    itemViewHolder.ivThumb.setImageResource(GPUImageFilterTools.getFilterList().icons[position])
                    // Both branches set the stroke because recycled item views keep the stroke
                    // from their previous position.
                    if (fillterSelectPosition == position) {
                        itemViewHolder.ivThumb.strokeColor = ColorStateList.valueOf(Color.RED)
                    } else {
                        itemViewHolder.ivThumb.strokeColor = ColorStateList.valueOf(Color.TRANSPARENT)
                    }
                }
                addItemDecoration { outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State ->
                    val childAdapterPosition = parent.getChildAdapterPosition(view)
                    // The first item gets 30dp on its left and 5dp on its right, the last item
                    // gets 5dp and 30dp, and every other item gets 5dp on each side. With a single
                    // item, position 0 takes the first branch, so it gets no trailing 30dp.
                    val leftPadding = dp2px(piceditHomeFragment.requireContext(), 30)
                    val itemAroundSpace = dp2px(piceditHomeFragment.requireContext(), 5)
                    if (childAdapterPosition == 0) {
                        outRect.set(leftPadding, 0, itemAroundSpace, 0)
                    } else {
                        // If parent.adapter is null, the count becomes 0 and the target is -1,
                        // which no child position equals, so middle spacing is used.
                        if (childAdapterPosition == (parent.adapter?.itemCount ?: 0) - 1) {
                            outRect.set(itemAroundSpace, 0, leftPadding, 0)

                        } else {
                            outRect.set(itemAroundSpace, 0, itemAroundSpace, 0)
                        }
                    }
                }
                // The old position is saved before it is overwritten so that both the previously
                // selected row and the new one are re-bound with the correct stroke.
                onItemClick { itemViewHolder, itemData, position ->
                    val currentPosition = fillterSelectPosition

                    fillterSelectPosition = position
                    //刷新之前选中项
                    piceditHomeFragment.viewBind.rclTool.adapter?.notifyItemChanged(currentPosition)
                    //刷新当前选中项
                    piceditHomeFragment.viewBind.rclTool.adapter?.notifyItemChanged(fillterSelectPosition)

                    // A new filter instance is created on every tap, but switchFilterTo ignores it
                    // when it has the same class as the current filter.
                    val createFilterForType = GPUImageFilterTools.createFilterForType(
                        piceditHomeFragment.requireContext(), GPUImageFilterTools.getFilterList().filters[position]
                    )
                    switchFilterTo(createFilterForType)
                }
            }
            // 创建适配器
            val adapter = object : ViewBindAdapter<String, ModulePiceditItemToolFillterBinding>(DefaultDiffCallback()) {

                override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
                    return when (viewType) {
                        getTypeHeader() -> {
                            HeaderViewHolder(getHeaderViewBinding()!!)
                        }

                        getTypeFooter() -> {
                            FooterViewHolder(getFooterViewBinding()!!)
                        }

                        else -> {
                            // attachToParent is false because RecyclerView attaches the view itself.
                            ViewBindViewHolder(ModulePiceditItemToolFillterBinding.inflate(LayoutInflater.from(rclTool.context), parent, false))
                        }
                    }
                }

                // When a header is present, adapter positions are shifted by one, so position 1
                // maps to data index 0.
                override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                    when (getItemViewType(position)) {
                        getTypeNormal() -> {
                            //根据是否存在头布局 计算出数据集索引位置
                            val itemPosition = if (getHeaderViewBinding() == null) position else position - 1

                            //绑定数据
                            config.getBindView()?.invoke(
                                (holder as ViewBindViewHolder<ModulePiceditItemToolFillterBinding>).bindView, getItem(itemPosition), itemPosition
                            )

                            // The click listeners are reassigned on every bind, so they capture
                            // the itemPosition of the most recent bind.
                            holder.itemView.setOnClickListener {
                                config.getMOnItemClick()
                                    ?.invoke((holder as ViewBindViewHolder<ModulePiceditItemToolFillterBinding>).bindView, getItem(itemPosition), itemPosition)
                            }

                            holder.itemView.setOnLongClickListener {
                                config.getMOnItemLongClick()
                                    ?.invoke((holder as ViewBindViewHolder<ModulePiceditItemToolFillterBinding>).bindView, getItem(itemPosition), itemPosition)
                                // Returning true consumes the long press, so a normal click is not
                                // also delivered.
                                true
                            }

                        }
                    }
                }
            }
            // If names is null, nothing is submitted and the list stays empty.
            names?.let { adapter.submitList(it) }

            val itemDecoration = config.getItemDecoration()

            if (itemDecoration != null) {

                // Only the decoration at index 0 is removed, which keeps repeated binds from
                // stacking spacing on rclTool.
                if (rclTool.itemDecorationCount > 0) {
                    rclTool.removeItemDecoration(rclTool.getItemDecorationAt(0))
                }
                // 将配置的间距回调包装为 ItemDecoration
                rclTool.addItemDecoration(object : RecyclerView.ItemDecoration() {
                    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                        itemDecoration.invoke(outRect, view, parent, state)
                    }
                })
            }

            val layoutManger = config.getLayoutManger()

            // Falls back to a vertical LinearLayoutManager only when the config has none; the
            // config built above always sets one.
            rclTool.layoutManager = layoutManger ?: LinearLayoutManager(rclTool.context)

            rclTool.adapter = adapter

            // The config above sets no header or footer binding, so these branches only matter if
            // one is added to it.
            config.getHeaderViewBinding()?.let {
                adapter.addHeader(it)
            }

            config.getFooterViewBinding()?.let {
                adapter.addFooter(it)
            }
            // The adapter is cached so later calls reuse it, keeping the submitted list and the
            // current selection.
            fillterAdapter = adapter
        } else {
            // The config is not kept, so this branch rebuilds the horizontal layout manager and
            // repeats the same 30dp/5dp spacing rules inline.
            piceditHomeFragment.viewBind.rclTool.adapter = fillterAdapter
            piceditHomeFragment.viewBind.rclTool.layoutManager = LinearLayoutManager(piceditHomeFragment.requireContext(), RecyclerView.HORIZONTAL, false)
            if (piceditHomeFragment.viewBind.rclTool.itemDecorationCount > 0) {
                piceditHomeFragment.viewBind.rclTool.removeItemDecoration(piceditHomeFragment.viewBind.rclTool.getItemDecorationAt(0))
            }
            piceditHomeFragment.viewBind.rclTool.addItemDecoration(object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                    val childAdapterPosition = parent.getChildAdapterPosition(view)
                    val leftPadding = dp2px(piceditHomeFragment.requireContext(), 30)
                    val itemAroundSpace = dp2px(piceditHomeFragment.requireContext(), 5)
                    if (childAdapterPosition == 0) {
                        outRect.set(leftPadding, 0, itemAroundSpace, 0)
                    } else {
                        if (childAdapterPosition == (parent.adapter?.itemCount ?: 0) - 1) {
                            outRect.set(itemAroundSpace, 0, leftPadding, 0)

                        } else {
                            outRect.set(itemAroundSpace, 0, itemAroundSpace, 0)
                        }
                    }
                }
            })
        }
    }

    private fun switchFilterTo(filter: GPUImageFilter) {
        // The null check runs first so that getFilter().javaClass is only read when a filter
        // exists. Tapping a filter of the same class again changes nothing and keeps its current
        // adjustment.
        if (piceditHomeFragment.viewBind.ivPicture.getFilter() == null || piceditHomeFragment.viewBind.ivPicture.getFilter().javaClass != filter.javaClass) {
            piceditHomeFragment.viewBind.ivPicture.filter = filter
            // A new adjuster is built for each new filter, so the SeekBar always drives the filter
            // currently on ivPicture.
            filterAdjuster = GPUImageFilterTools.FilterAdjuster(filter)
            //判断是否支持滤镜调节
            if (filterAdjuster!!.canAdjust()) {
                piceditHomeFragment.viewBind.seekBar.show()
                // The slider's current progress is applied right away, so the new filter starts at
                // the slider's position rather than its own default.
                filterAdjuster?.adjust(piceditHomeFragment.viewBind.seekBar.progress)
            } else {
                // For filters that cannot be adjusted, the SeekBar is hidden, but filterAdjuster
                // still holds the new adjuster, whose canAdjust is false.
                piceditHomeFragment.viewBind.seekBar.hide()
            }
        }
    }
}
