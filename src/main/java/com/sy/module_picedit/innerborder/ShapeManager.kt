/*
 * Runs the inner-border shape toolbar on the fragment's rclTool list and applies the chosen shape
 * to the picture. bindShapeAdapter builds a horizontal adapter with spacing on the first call,
 * reattaches the cached one on later calls, and then scrolls to the selection. shapeSelectPosition
 * is the shared state. The bind callback outlines the matching row in red, and a click moves the
 * selection, refreshes both rows and calls handleShape. handleShape hands the index to ivBorder as
 * its shapeStyle, snapshots that view into ivPicture and hides it again.
 */
package com.sy.module_picedit.innerborder

import android.graphics.Color
import android.graphics.Rect
import android.view.View
import androidx.core.view.drawToBitmap
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.sy.module_picedit.PiceditHomeFragment
import com.sy.module_picedit.R
import com.sy.module_picedit.databinding.ModulePiceditItemToolShapeBinding
import com.sy.module_picedit.recycler.dp2px
import com.sy.module_picedit.recycler.hide
import com.sy.module_picedit.recycler.show
import com.sy.module_social_phobia.recycler.BindViewAdapterConfig
import com.sy.module_social_phobia.recycler.DefaultDiffCallback
import com.sy.module_social_phobia.recycler.ViewBindAdapter
import android.content.res.ColorStateList

class ShapeManager(val piceditHomeFragment: PiceditHomeFragment) {

    /**
     * Index into shapeList; it starts at the first entry and is both the highlighted row and the
     * style value sent to ivBorder.
     */
    private var shapeSelectPosition = 0

    /**
     * Order matters, because an entry's index becomes the shapeStyle value, so reordering changes
     * which style each thumbnail applies.
     */
    private val shapeList: ArrayList<ShapeEntity> = arrayListOf(
        ShapeEntity("无",R.mipmap.module_picedit_btn_default),
        ShapeEntity("圆圈",R.mipmap.module_picedit_btn_nbk_yq),
        ShapeEntity("方形",R.mipmap.module_picedit_btn_nbk_fx),
        ShapeEntity("长方形1",R.mipmap.module_picedit_btn_nbk_cfx1),
        ShapeEntity("长方形2",R.mipmap.module_picedit_btn_nbk_cfx2),
        ShapeEntity("三角形1",R.mipmap.module_picedit_btn_nbk_sjx1),
        ShapeEntity("三角形2",R.mipmap.module_picedit_btn_nbk_sjx2),
        ShapeEntity("钻石",R.mipmap.module_picedit_btn_nbk_zs),
        ShapeEntity("六边形",R.mipmap.module_picedit_btn_nbk_lbx)
    )

    /**
     * Null until the first bind; the cached adapter keeps its list when the toolbar is shown
     * again.
     */
    private var shapeAdapter: ViewBindAdapter<ShapeEntity, ModulePiceditItemToolShapeBinding>? = null

    fun bindShapeAdapter(){
        if (shapeAdapter == null) {
            val rclTool = piceditHomeFragment.viewBind.rclTool
            val adapterConfig = BindViewAdapterConfig<ShapeEntity, ModulePiceditItemToolShapeBinding>().apply {

                layoutManger = LinearLayoutManager(
                    piceditHomeFragment.requireContext(),
                    LinearLayoutManager.HORIZONTAL,
                    false
                )

                onBindView { itemViewHolder, itemData, position ->
                    itemViewHolder.tvName.text = itemData.name
                    itemViewHolder.ivThumb.setImageResource(itemData.thumbRes)
                    // Both branches set the stroke because rows are recycled; without the else, a
                    // reused row would keep an old red outline.
                    if (shapeSelectPosition == position) {
                        itemViewHolder.ivThumb.strokeColor = ColorStateList.valueOf(Color.RED)
                    } else {
                        itemViewHolder.ivThumb.strokeColor = ColorStateList.valueOf(Color.TRANSPARENT)
                    }
                }

                // This lambda is only stored in the config here; it takes effect once wrapped in
                // the ItemDecoration below. With nine items, position 0 gets 30dp left and 5dp
                // right, position 8 gets 5dp left and 30dp right, and the rest get 5dp on each
                // side.
                addItemDecoration { outRect, view, parent, _ ->

                    val position = parent.getChildAdapterPosition(view)

                    //第一个间距左侧30dp,第一个按钮的左侧距离离recycler view的距离 但是右边距离一个item间距
                    if (position == 0) {
                        outRect.set(
                            dp2px(piceditHomeFragment.requireContext(), 30),
                            0,
                            dp2px(piceditHomeFragment.requireContext(), 5),
                            0
                        )
                    } else {
                        //最后一个item间距右侧30dp,最后一个按钮的右侧距离离recycler view的距离 但是左边距离一个item间距
                        if (position == (parent.adapter?.itemCount ?: 0) - 1) {
                            outRect.set(
                                dp2px(piceditHomeFragment.requireContext(), 5),
                                0,
                                dp2px(piceditHomeFragment.requireContext(), 30),
                                0
                            )
                        }else{//item之间间距5dp
                            outRect.set(
                                dp2px(piceditHomeFragment.requireContext(), 5),
                                0,
                                dp2px(piceditHomeFragment.requireContext(), 5),
                                0
                            )
                        }
                    }

                }

                onItemClick { _, _, position ->
                    val oldSelectPosition = shapeSelectPosition
                    shapeSelectPosition = position
                    // Both rows are refreshed so the old one loses its red stroke and the new one
                    // gains it; clicking the selected row just rebinds it twice.
                    piceditHomeFragment.viewBind.rclTool.adapter?.notifyItemChanged(oldSelectPosition)
                    piceditHomeFragment.viewBind.rclTool.adapter?.notifyItemChanged(shapeSelectPosition)
                    //对ShapeType赋值
                    handleShape()
                }
            }
            val callback: DiffUtil.ItemCallback<ShapeEntity> = DefaultDiffCallback()
            val adapter = ShapeAdapter(rclTool, adapterConfig, callback)
            adapter.submitList(shapeList)
            //用配置中的间距替换已有的ItemDecoration
            adapterConfig.itemDecoration?.let { itemDecoration ->
                if (rclTool.itemDecorationCount > 0) {
                    rclTool.removeItemDecorationAt(0)
                }
                // RecyclerView takes an ItemDecoration object, so the stored lambda is forwarded
                // from getItemOffsets.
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
            // The config's horizontal manager is set above, so the vertical fallback is not used
            // on this path.
            rclTool.layoutManager = adapterConfig.layoutManger ?: LinearLayoutManager(rclTool.context)
            rclTool.adapter = adapter
            // This config never assigns header or footer bindings, so row positions equal list
            // indices.
            adapterConfig.headerViewBinding?.let { adapter.addHeader(it) }
            adapterConfig.footerViewBinding?.let { adapter.addFooter(it) }
            shapeAdapter = adapter
        }else{
            // Later calls reattach the cached adapter and rebuild a horizontal layout manager and
            // spacing decoration, so selection state is kept.
            piceditHomeFragment.viewBind.rclTool.adapter = shapeAdapter
            piceditHomeFragment.viewBind.rclTool.layoutManager = LinearLayoutManager(
                piceditHomeFragment.requireContext(),
                LinearLayoutManager.HORIZONTAL,
                false
            )
            if (piceditHomeFragment.viewBind.rclTool.itemDecorationCount > 0) {
                piceditHomeFragment.viewBind.rclTool.removeItemDecorationAt(0)
            }
            // This repeats the spacing rules of the config lambda, so both must be changed
            // together.
            piceditHomeFragment.viewBind.rclTool.addItemDecoration(object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(
                    outRect: Rect,
                    view: View,
                    parent: RecyclerView,
                    state: RecyclerView.State
                ) {
                    val position = parent.getChildAdapterPosition(view)
                    //第一个间距左侧30dp,第一个按钮的左侧距离离recycler view的距离 但是右边距离一个item间距
                    if (position == 0) {
                        outRect.set(
                            dp2px(piceditHomeFragment.requireContext(), 30),
                            0,
                            dp2px(piceditHomeFragment.requireContext(), 5),
                            0
                        )
                    } else {
                        //最后一个item间距右侧30dp,最后一个按钮的右侧距离离recycler view的距离 但是左边距离一个item间距
                        if (position == (parent.adapter?.itemCount ?: 0) - 1) {
                            outRect.set(
                                dp2px(piceditHomeFragment.requireContext(), 5),
                                0,
                                dp2px(piceditHomeFragment.requireContext(), 30),
                                0
                            )
                        }else{//item之间间距5dp
                            outRect.set(
                                dp2px(piceditHomeFragment.requireContext(), 5),
                                0,
                                dp2px(piceditHomeFragment.requireContext(), 5),
                                0
                            )
                        }
                    }
                }
            })
        }
        // Runs on both paths so the highlighted shape is scrolled into view.
        piceditHomeFragment.viewBind.rclTool.scrollToPosition(shapeSelectPosition)
    }

    private fun handleShape(){
        // The raw list index is the style value.
        piceditHomeFragment.viewBind.ivBorder.shapeStyle = shapeSelectPosition
        show(piceditHomeFragment.viewBind.ivBorder)
        // The 50 ms delay gives the just-shown ivBorder time to lay out and draw its new style,
        // because drawToBitmap throws if the view is not laid out.
        piceditHomeFragment.viewBind.ivBorder.postDelayed( {
            // The steps run in order: clear the GPU image, set the border snapshot, then request a
            // render so the picture redraws.
            piceditHomeFragment.viewBind.ivPicture.gpuImage.deleteImage()
            piceditHomeFragment.viewBind.ivPicture.setImage(piceditHomeFragment.viewBind.ivBorder.drawToBitmap())
            piceditHomeFragment.viewBind.ivPicture.requestRender()
            // The border view is hidden again once captured, leaving only the rendered picture
            // visible.
            hide(piceditHomeFragment.viewBind.ivBorder)
        },50)
    }

}
