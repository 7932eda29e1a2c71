/*
 * Runs the photo-frame picker for the picture editor. It fills the fragment's rclTool with a
 * horizontal row of frame thumbnails and applies the chosen frame to the preview views.
 * bindPhotoFrameAdapter builds the adapter on its first call and caches it; later calls only
 * reattach it. A tap updates photoframeSelectPosition and photoFrame, refreshes the old and new
 * rows, and then calls selectPhotoFrame. That either hides ivPhotoFrame, or shows it and runs
 * updatePhotoPosition, which sets the frame image and applies the frame's margins, scaled, to
 * ivPicture and ivBorder.
 */
package com.sy.module_picedit.photoframe

import android.graphics.Rect
import android.graphics.RectF
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.sy.module_picedit.PiceditHomeFragment
import com.sy.module_picedit.R
import com.sy.module_picedit.databinding.ModulePiceditItemToolPhotoframeBinding
import com.sy.module_picedit.recycler.dp2px
import com.sy.module_picedit.recycler.hide
import com.sy.module_picedit.recycler.show
import com.sy.module_social_phobia.recycler.BindViewAdapterConfig
import com.sy.module_social_phobia.recycler.DefaultDiffCallback
import com.sy.module_social_phobia.recycler.FooterViewHolder
import com.sy.module_social_phobia.recycler.HeaderViewHolder
import com.sy.module_social_phobia.recycler.ViewBindAdapter
import com.sy.module_social_phobia.recycler.ViewBindViewHolder


/**
 * Every view is reached through piceditHomeFragment.viewBind, and requireContext throws
 * IllegalStateException when the fragment is not attached. So these methods need the fragment
 * attached with its view created.
 */
class PhotoFrameManager(
    val piceditHomeFragment: PiceditHomeFragment
) {
    /**
     * List order is adapter order, so an item's position is its index here. Entry 0 has all-zero
     * numbers, so its width is 0 and selectPhotoFrame hides the frame overlay for it. The other
     * entries each carry a RectF of left, top, right and bottom dp values that updatePhotoPosition
     * turns into margins.
     */
    private val photoFrameList: ArrayList<PhotoFrame> = arrayListOf(
        PhotoFrame(0f, 0f, RectF(), 0f, 0f, R.mipmap.module_picedit_btn_default, R.mipmap.module_picedit_btn_default),
        PhotoFrame(
            375f, 375f, RectF(95f, 52f, 95f, 61f), 185f, 262f,
            R.mipmap.module_picedit_xk_1, R.mipmap.module_picedit_btn_xc_nor_1
        ),
        PhotoFrame(
            375f, 375f, RectF(86f, 47f, 86f, 38f), 203f, 290f,
            R.mipmap.module_picedit_xk_2, R.mipmap.module_picedit_btn_xc_nor_2
        ),
        PhotoFrame(
            375f, 375f, RectF(69f, 98f, 68f, 98f), 238f, 179f,
            R.mipmap.module_picedit_xk_3, R.mipmap.module_picedit_btn_xc_nor_3
        ),
        PhotoFrame(
            375f, 375f, RectF(100f, 67f, 101f, 76f), 174f, 232f,
            R.mipmap.module_picedit_xk_4, R.mipmap.module_picedit_btn_xc_nor_4
        ),
        PhotoFrame(
            375f, 375f, RectF(128f, 100f, 127f, 107f), 120f, 168f,
            R.mipmap.module_picedit_xk_5, R.mipmap.module_picedit_btn_xc_nor_5
        ),
        PhotoFrame(
            375f, 375f, RectF(99f, 120f, 97f, 122f), 179f, 133f,
            R.mipmap.module_picedit_xk_6, R.mipmap.module_picedit_btn_xc_nor_6
        ),
        PhotoFrame(
            375f, 375f, RectF(90f, 124f, 88f, 125f), 197f, 126f,
            R.mipmap.module_picedit_xk_7, R.mipmap.module_picedit_btn_xc_nor_7
        ),
        PhotoFrame(
            375f, 375f, RectF(79f, 102f, 80f, 102f), 216f, 171f,
            R.mipmap.module_picedit_xk_8, R.mipmap.module_picedit_btn_xc_nor_8
        ),
        PhotoFrame(
            375f, 375f, RectF(97f, 120f, 88f, 131f), 190f, 124f,
            R.mipmap.module_picedit_xk_9, R.mipmap.module_picedit_btn_xc_nor_9
        ),
        PhotoFrame(
            375f, 375f, RectF(125f, 119f, 119f, 127f), 131f, 129f,
            R.mipmap.module_picedit_xk_10, R.mipmap.module_picedit_btn_xc_nor_10
        )
    )

    /**
     * Starts on entry 1, matching photoframeSelectPosition below. The two must always point at the
     * same item, because the highlight follows the position and the preview follows the frame.
     */
    var photoFrame: PhotoFrame = photoFrameList[1]
    var photoframeSelectPosition: Int = 1

    /**
     * Null until the first bindPhotoFrameAdapter call. It is then reused, so the list and its
     * selection survive being rebound.
     */
    private var photoFrameAdapter: ViewBindAdapter<PhotoFrame, ModulePiceditItemToolPhotoframeBinding>? = null

    fun bindPhotoFrameAdapter() {
        if (photoFrameAdapter == null) {
            val rclTool = piceditHomeFragment.viewBind.rclTool
            val adapterConfig = BindViewAdapterConfig<PhotoFrame, ModulePiceditItemToolPhotoframeBinding>().apply {
                // The position passed in is the item index with any header already removed. The
                // cover overlay is shown only on the row whose index equals
                // photoframeSelectPosition, which marks it as selected.
                onBindView { viewBinding, itemData, position ->
                    viewBinding.tvName.text = "C$position"
                    viewBinding.ivThumb.setImageResource(itemData.frameThumbRes)
                    if (photoframeSelectPosition == position) {
                        viewBinding.ivCover.show()
                    } else {
                        viewBinding.ivCover.hide()
                    }
                }
                layoutManger = LinearLayoutManager(
                    piceditHomeFragment.requireContext(),
                    LinearLayoutManager.HORIZONTAL, false
                )
                // Adds 30 dp outside the first and last items and 5 dp between items. With 11
                // items, index 0 gets (30, 0, 5, 0), index 10 gets (5, 0, 30, 0) and the rest get
                // (5, 0, 5, 0). A single item takes the first branch.
                addItemDecoration { outRect, view, parent, _ ->
                    val index = parent.getChildAdapterPosition(view)
                    val space30 = piceditHomeFragment.requireContext().dp2px(30)
                    val space5 = piceditHomeFragment.requireContext().dp2px(5)
                    outRect.apply {
                        if (index == 0) {
                            set(space30, 0, space5, 0)
                        } else if ((parent.adapter?.itemCount ?: 0) - 1 == index) {
                            set(space5, 0, space30, 0)
                        } else {
                            set(space5, 0, space5, 0)
                        }
                    }
                }
                // Tapping the row that is already selected does nothing, so a frame is not
                // reapplied twice.
                onItemClick { viewBinding, itemData, position ->
                    val oldSelect = photoframeSelectPosition
                    if (oldSelect == position) {
                        return@onItemClick
                    }
                    photoframeSelectPosition = position
                    // Both the old and the new row are rebound, so the cover moves from one to the
                    // other without redrawing the whole list.
                    piceditHomeFragment.viewBind.rclTool.adapter?.notifyItemChanged(oldSelect)
                    piceditHomeFragment.viewBind.rclTool.adapter?.notifyItemChanged(
                        photoframeSelectPosition
                    )
                    piceditHomeFragment.viewBind.rclTool.scrollToPosition(photoframeSelectPosition)
                    // photoFrame must be set before selectPhotoFrame, because selectPhotoFrame and
                    // updatePhotoPosition read it.
                    photoFrame = itemData
                    selectPhotoFrame()
                }
            }
            // onCreateViewHolder and onBindViewHolder are overridden so that rows use this binding
            // type and call adapterConfig's callbacks.
            val photoFrameAdapter = object : ViewBindAdapter<PhotoFrame, ModulePiceditItemToolPhotoframeBinding>(
                DefaultDiffCallback<PhotoFrame>()
            ) {
                override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
                    return when (viewType) {
                        // The !! throws if the adapter reports a header or footer view type while
                        // the matching binding is null.
                        typeHeader -> HeaderViewHolder(headerViewBinding!!)
                        typeFooter -> FooterViewHolder(footerViewBinding!!)
                        else -> {
                            // attachToRoot is false because RecyclerView attaches item views itself.
                            val binding = ModulePiceditItemToolPhotoframeBinding.inflate(
                                LayoutInflater.from(rclTool.context),
                                parent,
                                false
                            )
                            ViewBindViewHolder(binding)
                        }
                    }
                }

                override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                    // Only normal rows are bound here; header and footer holders get no data or
                    // listeners.
                    if (getItemViewType(position) == typeNormal) {
                        var itemPosition = position
                        if (headerViewBinding != null) {
                            // This turns an adapter position into a list index. With a header,
                            // adapter position 3 becomes item 2.
                            itemPosition--
                        }
                        @Suppress("UNCHECKED_CAST")
                        val viewHolder = holder as ViewBindViewHolder<ModulePiceditItemToolPhotoframeBinding>
                        adapterConfig.bindView.invoke(viewHolder.bindView, getItem(itemPosition), itemPosition)
                        // These listeners capture the itemPosition from the time of binding. When
                        // notifyItemChanged rebinds the row, the captured index is refreshed.
                        holder.itemView.setOnClickListener {
                            adapterConfig.mOnItemClick?.invoke(viewHolder.bindView, getItem(itemPosition), itemPosition)
                        }
                        holder.itemView.setOnLongClickListener {
                            adapterConfig.mOnItemLongClick?.invoke(viewHolder.bindView, getItem(itemPosition), itemPosition)
                            // Returning true consumes the long press, so no click follows it.
                            true
                        }
                    }
                }
            }
            // The list is handed to the adapter before it is attached. The first layout then
            // already has all the frames.
            photoFrameAdapter.submitList(photoFrameList)
            // Only the decoration at index 0 is removed before a new one is added. Repeated binds
            // replace that one spacing decoration instead of stacking offsets.
            adapterConfig.itemDecoration?.let { itemDecoration ->
                if (rclTool.itemDecorationCount > 0) {
                    rclTool.removeItemDecoration(rclTool.getItemDecorationAt(0))
                }
                rclTool.addItemDecoration(object : RecyclerView.ItemDecoration() {
                    override fun getItemOffsets(
                        outRect: Rect,
                        view: View,
                        parent: RecyclerView,
                        state: RecyclerView.State
                    ) {
                        itemDecoration.invoke(outRect, view, parent, state)
                    }
                })
            }
            // layoutManger was set to a horizontal LinearLayoutManager above. The vertical default
            // applies only if it were left null.
            rclTool.layoutManager = adapterConfig.layoutManger ?: LinearLayoutManager(rclTool.context)
            rclTool.adapter = photoFrameAdapter
            adapterConfig.headerViewBinding?.let { photoFrameAdapter.addHeader(it) }
            adapterConfig.footerViewBinding?.let { photoFrameAdapter.addFooter(it) }
            // Caching the adapter sends later calls to the else branch.
            this.photoFrameAdapter = photoFrameAdapter
        } else {
            // This restores the cached adapter, a horizontal layout manager and the same spacing
            // as the first branch, so the row looks the same on every bind. A fresh
            // LinearLayoutManager is created each time instead of reusing one.
            piceditHomeFragment.viewBind.rclTool.adapter = photoFrameAdapter
            piceditHomeFragment.viewBind.rclTool.layoutManager = LinearLayoutManager(
                piceditHomeFragment.requireContext(),
                LinearLayoutManager.HORIZONTAL, false
            )
            // As in the first branch, the decoration at index 0 is replaced rather than added to.
            if (piceditHomeFragment.viewBind.rclTool.itemDecorationCount > 0) {
                piceditHomeFragment.viewBind.rclTool.removeItemDecoration(
                    piceditHomeFragment.viewBind.rclTool.getItemDecorationAt(
                        0
                    )
                )
            }
            piceditHomeFragment.viewBind.rclTool.addItemDecoration(
                object : RecyclerView.ItemDecoration() {
                    override fun getItemOffsets(
                        outRect: Rect,
                        view: View,
                        parent: RecyclerView,
                        state: RecyclerView.State
                    ) {
                        // This repeats the spacing rule of the addItemDecoration callback: 30 dp
                        // outside the first and last items and 5 dp between them.
                        val index = parent.getChildAdapterPosition(view)
                        val space30 = piceditHomeFragment.requireContext().dp2px(30)
                        val space5 = piceditHomeFragment.requireContext().dp2px(5)
                        outRect.apply {
                            if (index == 0) {
                                set(space30, 0, space5, 0)
                            } else if ((parent.adapter?.itemCount ?: 0) - 1 == index) {
                                set(space5, 0, space30, 0)
                            } else {
                                set(space5, 0, space5, 0)
                            }
                        }
                    }
                },
            )
        }
        // On both paths, rclTool scrolls so the selected frame is in view.
        piceditHomeFragment.viewBind.rclTool.scrollToPosition(photoframeSelectPosition)
    }

    private fun selectPhotoFrame() {
        // A width of exactly 0 marks the "no frame" entry. In that case only the overlay is
        // hidden, and ivPicture and ivBorder keep the margins last set by updatePhotoPosition.
        if (photoFrame.width == 0.0f) {
            piceditHomeFragment.viewBind.ivPhotoFrame.hide()
        } else {
            piceditHomeFragment.viewBind.ivPhotoFrame.show()
            updatePhotoPosition()
        }
    }

    fun updatePhotoPosition() {
        // This is public, so the fragment can reapply the current frame directly, for example
        // after scale changes, without going through a tap.
        piceditHomeFragment.viewBind.ivPhotoFrame.setImageResource(photoFrame.frameRes)
        //更改头像位置
        piceditHomeFragment.viewBind.ivPicture.updateLayoutParams<ViewGroup.MarginLayoutParams> {
            // Each margin is the dp2px value of a marginRect side, multiplied by the fragment's
            // scale and truncated by toInt. If dp2px(95f) gives 190 and scale is 0.5, marginStart
            // becomes 95.
            marginStart =
                (piceditHomeFragment.requireContext().dp2px(photoFrame.marginRect.left) * piceditHomeFragment.scale).toInt()
            topMargin =
                (piceditHomeFragment.requireContext().dp2px(photoFrame.marginRect.top) * piceditHomeFragment.scale).toInt()
            marginEnd =
                (piceditHomeFragment.requireContext().dp2px(photoFrame.marginRect.right) * piceditHomeFragment.scale).toInt()
            bottomMargin =
                (piceditHomeFragment.requireContext().dp2px(photoFrame.marginRect.bottom) * piceditHomeFragment.scale).toInt()
        }
        // ivBorder copies ivPicture's margins, so it must run after the block above. The two views
        // then get identical insets inside the frame.
        piceditHomeFragment.viewBind.ivBorder.updateLayoutParams<ViewGroup.MarginLayoutParams> {
            marginStart =
                (piceditHomeFragment.viewBind.ivPicture.layoutParams as? ViewGroup.MarginLayoutParams)?.marginStart
                    ?: 0
            topMargin =
                (piceditHomeFragment.viewBind.ivPicture.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin
                    ?: 0
            marginEnd =
                (piceditHomeFragment.viewBind.ivPicture.layoutParams as? ViewGroup.MarginLayoutParams)?.marginEnd
                    ?: 0
            bottomMargin =
                (piceditHomeFragment.viewBind.ivPicture.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin
                    ?: 0
        }
    }
}
