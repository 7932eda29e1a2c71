/*
 * Runs the horizontal strip of five tool titles on the picture-edit screen and switches the
 * fragment's bottom panels to match the selected title. One index, toolbarSelectPosition, is
 * shared by the row styling, the click handler and scrollToPosition. Both ways of changing it
 * follow the same order: store the new index, refresh the old and new rows, scroll, then call
 * checkToolAdapter. checkToolAdapter first resets the bars to the default layout, then binds the
 * panel for the chosen index. initToolbar has to attach the adapter first; before that, the
 * adapter?. calls in scrollToPosition do nothing.
 */
package com.sy.module_picedit.utils

import android.content.res.ColorStateList
import android.graphics.Typeface
import androidx.recyclerview.widget.LinearLayoutManager
import com.sy.module_picedit.PiceditHomeFragment
import com.sy.module_picedit.R
import com.sy.module_picedit.databinding.ModulePiceditItemToolbarTitleBinding
import com.sy.module_picedit.recycler.hide
import com.sy.module_picedit.recycler.show
import com.sy.module_social_phobia.recycler.bindAdapter

class ToolbarManager(val piceditHomeFragment: PiceditHomeFragment) {

    /**
     * The order of this list fixes the indices checkToolAdapter switches on: 0 photo frame, 1
     * filter, 2 background, 3 edit, 4 shape.
     */
    private val  toolBarList = arrayListOf("相框", "滤镜", "背景", "编辑", "内边框")
    /**
     * Starting at 0 makes the first title selected and its panel bound when initToolbar runs.
     */
    private var toolbarSelectPosition: Int = 0

    fun initToolbar() {
        piceditHomeFragment.viewBind.rclToolBarTitle.bindAdapter<String, ModulePiceditItemToolbarTitleBinding>(toolBarList) {
            layoutManger = LinearLayoutManager(
                piceditHomeFragment.requireContext(),
                LinearLayoutManager.HORIZONTAL,
                false
            )
            onBindView { itemViewHolder, itemData, i ->
                itemViewHolder.tvTitle.text = itemData
                // The selected row gets opaque black bold text and a black dot below. Other rows
                // use alpha 0x7D (125 of 255, about 49%) with a transparent dot, so row heights
                // stay aligned.
                if (toolbarSelectPosition == i) {
                    itemViewHolder.tvTitle.setTextColor(ColorStateList.valueOf(0xFF000000.toInt()))
                    itemViewHolder.tvTitle.setTypeface(Typeface.DEFAULT_BOLD)
                    itemViewHolder.tvTitle.setCompoundDrawablesWithIntrinsicBounds(
                        0,
                        0,
                        0,
                        R.drawable.module_picedit_dot_black
                    )
                } else {
                    itemViewHolder.tvTitle.setTextColor(ColorStateList.valueOf(0x7D000000.toInt()))
                    itemViewHolder.tvTitle.setTypeface(Typeface.create("sans-serif-medium", Typeface.NORMAL))
                    itemViewHolder.tvTitle.setCompoundDrawablesWithIntrinsicBounds(
                        0,
                        0,
                        0,
                        R.drawable.module_picedit_dot_tran
                    )
                }
            }
            onItemClick { itemViewHolder, itemData, position ->
                val oldPosition = toolbarSelectPosition
                toolbarSelectPosition = position
                piceditHomeFragment.viewBind.rclToolBarTitle.adapter?.notifyItemChanged(oldPosition)
                piceditHomeFragment.viewBind.rclToolBarTitle.adapter?.notifyItemChanged(
                    toolbarSelectPosition
                )
                piceditHomeFragment.viewBind.rclToolBarTitle.scrollToPosition(toolbarSelectPosition)
                checkToolAdapter()
            }
        }
        // This binds the panel for the initial selection right away, without waiting for a click.
        checkToolAdapter()
    }

    // 检查工具栏的适配器的点击
    private fun checkToolAdapter() {
        // Resetting first lets each branch change only what differs. The crop button is hidden in
        // every branch except 3, where its current visibility is left unchanged.
        piceditHomeFragment.viewBind.seekBar.hide()
        piceditHomeFragment.viewBind.groupEditBar.hide()
        piceditHomeFragment.viewBind.myActionBar.show()
        piceditHomeFragment.viewBind.groupDefaultBar.show()
        when (toolbarSelectPosition) {
            0 -> {
                piceditHomeFragment.photoFrameManager.bindPhotoFrameAdapter()
                piceditHomeFragment.viewBind.btnCrop.hide()
            }

            1 -> {
                piceditHomeFragment.fillterManager.bindFillterAdapter()
                piceditHomeFragment.viewBind.btnCrop.hide()
            }

            2 -> {
                piceditHomeFragment.backGroundManager.bindBgAdapter()
                piceditHomeFragment.viewBind.btnCrop.hide()
            }

            // The edit tab swaps the action bar and default group for the edit group.
            3 -> {
                //编辑
                piceditHomeFragment.viewBind.myActionBar.hide()
                piceditHomeFragment.viewBind.groupDefaultBar.hide()
                piceditHomeFragment.viewBind.groupEditBar.show()
                //初始化工具栏
                piceditHomeFragment.photoHandleManager.bindPhotoHandleAdapter()
            }

            4 -> {
                piceditHomeFragment.shapeManager.bindShapeAdapter()
                piceditHomeFragment.viewBind.btnCrop.hide()
            }

        }
    }


    /**
     * @describe滚动到指定位置
     */
    fun scrollToPosition(position: Int) {
        // There is no bounds check. An index outside 0..4 still changes the highlight, but it
        // matches no branch, so only the reset runs.
        val old = toolbarSelectPosition
        this.toolbarSelectPosition = position
        piceditHomeFragment.viewBind.rclToolBarTitle.adapter?.notifyItemChanged(old)
        piceditHomeFragment.viewBind.rclToolBarTitle.adapter?.notifyItemChanged(
            toolbarSelectPosition
        )
        piceditHomeFragment.viewBind.rclToolBarTitle.scrollToPosition(toolbarSelectPosition)
        checkToolAdapter()
    }
}
