/*
 * Runs an image adjustment panel: it binds a vertical list of sliders to the shared ImageHelper
 * config, re-renders the picture after each change, and wires the mirror, cancel and OK buttons.
 * bindPhotoHandleAdapter must run first, because it captures the current picture into
 * ImageHelper.sourceBitmap, which later renders start from. applyEffect stores each rendered
 * bitmap in handleImageEffect and shows it in both image views. Cancel restores the captured
 * source and replaces the config. OK makes the last render the new source and moves on to the
 * frame screen.
 */
package com.sy.module_picedit.photohandle

import android.graphics.Bitmap
import android.widget.SeekBar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.sy.module_picedit.PiceditHomeFragment
import com.sy.module_picedit.databinding.ModulePiceditItemToolPhotohandleBinding
import com.sy.module_picedit.recycler.hide
import com.sy.module_picedit.recycler.show
import com.sy.module_social_phobia.recycler.ViewBindAdapter
import com.sy.module_social_phobia.recycler.bindAdapter

class PhotoHandleManager(val piceditHomeFragment: PiceditHomeFragment) {
    /**
     * Defaults sit at the midpoint of each range: 127 of 255 maps to factor 1 for brightness and
     * saturation and to hue 0, and 100 of 200 maps to skew 0.
     */
    private val photoHandleList = arrayListOf(
        PhotoHandle("亮度", 127, 0, 255),
        PhotoHandle("饱和度", 127, 0, 255),
        PhotoHandle("色调", 127, 0, 255),
        PhotoHandle("水平错切", 100, 0, 200),
        PhotoHandle("垂直错切", 100, 0, 200),
    )

    var isFirstLoad = true

    fun bindPhotoHandleAdapter() {
        // The capture happens on every call, so reopening the panel makes the picture as currently
        // shown the new base.
        ImageHelper.sourceBitmap = piceditHomeFragment.viewBind.ivPicture.capture()
        // The adapter is built only once; later calls reattach the same instance with a new
        // vertical layout manager.
        if (photoHandleAdapter == null) {
            isFirstLoad = false
            photoHandleAdapter = piceditHomeFragment.viewBind.rclTool.bindAdapter<PhotoHandle, ModulePiceditItemToolPhotohandleBinding>(photoHandleList) {
                layoutManger = LinearLayoutManager(piceditHomeFragment.requireContext(), RecyclerView.VERTICAL, false)
                // Drops the item decoration at index 0, if there is one, before this list is
                // shown.
                if (piceditHomeFragment.viewBind.rclTool.itemDecorationCount > 0) piceditHomeFragment.viewBind.rclTool.removeItemDecorationAt(0)
                // Rows are matched to settings by position i, so the order of photoHandleList must
                // match the branches in the when block below.
                onBindView { itemViewHolder, itemData, i ->
                    with(itemViewHolder) {
                        tvName.text = itemData.name
                        seekBar.max = itemData.maxProgress
                        seekBar.progress = itemData.currentProgress
                        seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                                if (fromUser) {
                                    if (progress < itemData.minProgress)
                                        this@with.seekBar.progress = itemData.minProgress
                                    // Item position follows the order of photoHandleList
                                    when (i) {
                                        // Example: progress 255 gives 255 / 127 ≈ 2.01, and 0
                                        // gives 0.
                                        0 -> ImageHelper.config.lum = progress * 1f / 127
                                        1 -> ImageHelper.config.saturation = progress * 1f / 127
                                        // Centres at 127 and scales to degrees: progress 0 gives
                                        // -180, 127 gives 0, and 255 gives about 181.4.
                                        2 -> ImageHelper.config.hue = (progress - 127f) * 1f / 127 * 180
                                        // Maps 0..200 to -1..1; for example, 150 gives 0.5.
                                        3 -> ImageHelper.config.skewHorizontal = (progress - 100) / 100f
                                        4 -> ImageHelper.config.skewVertical = (progress - 100) / 100f
                                    }
                                    // Only user drags trigger a render; progress set while binding
                                    // does not.
                                    applyEffect()
                                }
                            }

                            override fun onStartTrackingTouch(seekBar: SeekBar) {}
                            override fun onStopTrackingTouch(seekBar: SeekBar) {}
                        })
                    }
                }
            }
        } else {
            piceditHomeFragment.viewBind.rclTool.adapter = photoHandleAdapter
            piceditHomeFragment.viewBind.rclTool.layoutManager = LinearLayoutManager(piceditHomeFragment.requireContext(), RecyclerView.VERTICAL, false)
            if (piceditHomeFragment.viewBind.rclTool.itemDecorationCount > 0) piceditHomeFragment.viewBind.rclTool.removeItemDecorationAt(0)
        }

        piceditHomeFragment.viewBind.ivMirrorHorizontal.setOnClickListener {
            // Flips the sign of the view's scale and copies it into the config, so the rendered
            // bitmap carries the mirror too.
            piceditHomeFragment.viewBind.ivBorder.scaleX = -piceditHomeFragment.viewBind.ivBorder.scaleX
            ImageHelper.config.scaleX = piceditHomeFragment.viewBind.ivBorder.scaleX
            applyEffect()
        }
        piceditHomeFragment.viewBind.ivMirrorVertical.setOnClickListener {
            piceditHomeFragment.viewBind.ivBorder.scaleY = -piceditHomeFragment.viewBind.ivBorder.scaleY
            ImageHelper.config.scaleY = piceditHomeFragment.viewBind.ivBorder.scaleY
            applyEffect()
        }
        piceditHomeFragment.viewBind.btnCancel.setOnClickListener {
            piceditHomeFragment.viewBind.ivBorder.setImageBitmap(ImageHelper.sourceBitmap)
            // The old GPU image is deleted before the source is set again, and requestRender then
            // redraws it.
            piceditHomeFragment.viewBind.ivPicture.gpuImage.deleteImage()
            piceditHomeFragment.viewBind.ivPicture.setImage(ImageHelper.sourceBitmap)
            piceditHomeFragment.viewBind.ivPicture.requestRender()
            resetConfig()
            // The cancelled effect is dropped and the mirror undone, so OK keeps the source and
            // the view's scale matches the reset config.
            handleImageEffect = null
            piceditHomeFragment.viewBind.ivBorder.scaleX = ImageHelper.config.scaleX
            piceditHomeFragment.viewBind.ivBorder.scaleY = ImageHelper.config.scaleY
            // Rebinding resets each slider to its item's currentProgress, which the listener never
            // writes.
            photoHandleAdapter?.notifyDataSetChanged()
        }
        piceditHomeFragment.viewBind.btnOk.setOnClickListener {
            // If nothing was rendered, or cancel cleared the render, the source stays as captured.
            handleImageEffect?.let { ImageHelper.sourceBitmap = it }
            ToastUtils.showShort("效果已应用")
            piceditHomeFragment.toPhotoFrame()
        }
    }

    fun applyEffect() {
        LogUtils.d("${piceditHomeFragment.viewBind.ivBorder.shapeStyle}  applyEffect: ${ImageHelper.config}")
        // ivBorder is shown at once, and the render runs 50 ms later on the view's message queue.
        // Each call posts its own callback, so fast drags queue several renders.
        piceditHomeFragment.viewBind.ivBorder.show()
        piceditHomeFragment.viewBind.ivBorder.postDelayed({
            handleImageEffect = ImageHelper.handleImageEffect()
            piceditHomeFragment.viewBind.ivBorder.setImageBitmap(handleImageEffect)

            piceditHomeFragment.viewBind.ivPicture.gpuImage.deleteImage()
            piceditHomeFragment.viewBind.ivPicture.setImage(handleImageEffect)
            piceditHomeFragment.viewBind.ivPicture.requestRender()

            piceditHomeFragment.viewBind.ivBorder.hide()
        }, 50)
    }

    /**
     * Null until the first bind; it is kept so that later binds can reuse it.
     */
    private var photoHandleAdapter: ViewBindAdapter<PhotoHandle, ModulePiceditItemToolPhotohandleBinding>? = null
    /**
     * The latest rendered result; null until applyEffect runs and again after cancel.
     */
    private var handleImageEffect: Bitmap? = null

    /**
     * Swaps in a new Config instance instead of resetting fields one by one.
     */
    private fun resetConfig() {
        ImageHelper.config = Config()
    }
}
