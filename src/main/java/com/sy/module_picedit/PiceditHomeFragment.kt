/*
 * Main editing screen, which builds its toolbar, frame, filter, background, shape and
 * image-processing helpers lazily, each given this fragment. initView sets the display scale
 * first, then wires the save, add and crop buttons. Picking a photo and returning from the cropper
 * follow the same path: Glide loads a bitmap into ivBorder, a 50 ms post snapshots that view, and
 * the snapshot either goes straight into the GPU image view or becomes ImageHelper.sourceBitmap
 * for photoHandleManager to re-render. sourceUri and cropCacheFile carry state between the picker,
 * the crop button and the crop result.
 */
package com.sy.module_picedit

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.drawToBitmap
import androidx.lifecycle.ViewModelProvider
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.fenghuajueli.lib_pictureselect.PhotoSelectorBuilder
import com.fenghuajueli.lib_pictureselect.config.PhotoConfig
import com.torvato.lib_base.utils.JtXXPermissions
import com.sy.module_picedit.background.BackGroundManager
import com.sy.module_picedit.databinding.ModulePiceditFragmentBinding
import com.sy.module_picedit.fillter.FillterManager
import com.sy.module_picedit.innerborder.ShapeManager
import com.sy.module_picedit.mvp.viewmodel.BaseViewModelFragment2
import com.sy.module_picedit.photoframe.PhotoFrameManager
import com.sy.module_picedit.photohandle.ImageHelper
import com.sy.module_picedit.photohandle.PhotoHandleManager
import com.sy.module_picedit.recycler.dp2px
import com.sy.module_picedit.recycler.hide
import com.sy.module_picedit.recycler.show
import com.sy.module_picedit.utils.CropUtil
import com.sy.module_picedit.utils.ToolbarManager
import java.io.File
import me.leefeng.promptlibrary.PromptDialog

/**
 * 首页fragment
 */
class PiceditHomeFragment :
    BaseViewModelFragment2<PiceditViewModel, ModulePiceditFragmentBinding>() {
    /**
     * Public read-only access to the base class binding.
     */
    val viewBind: ModulePiceditFragmentBinding
        get() = binding
    /**
     * Set only by chose from the first selected item; while null, the crop button opens the picker
     * instead of the cropper.
     */
    var sourceUri: Uri? = null
    /**
     * Replaced by CropUtil.getCacheFile on each pick and before each crop launch; the crop result
     * loader reads whatever file this holds when the result comes back.
     */
    var cropCacheFile = File("")

    //工具栏管理器
    val toolBarManager: ToolbarManager by lazy {
        ToolbarManager(this)
    }
    //相框管理器
    val photoFrameManager: PhotoFrameManager by lazy {
        PhotoFrameManager(this)
    }
    //滤镜管理器
    val fillterManager: FillterManager by lazy {
        FillterManager(this)
    }
    //背景管理器
    val backGroundManager: BackGroundManager by lazy {
        BackGroundManager(this)
    }
    //图像处理管理器
    val photoHandleManager: PhotoHandleManager by lazy {
        PhotoHandleManager(this)
    }

    //形状处理管理器
    val shapeManager: ShapeManager by lazy {
        ShapeManager(this)
    }
    //显示比例
    var scale = 1.0f
    override fun initData() {
    }

    /**
     * Lazy so requireActivity runs on first use, after the fragment is attached.
     */
    private val promptDialog: PromptDialog by lazy {
        PromptDialog(requireActivity())
    }

    override fun showLoadingDialog(msg: String) {
        promptDialog.showLoading(msg)
    }

    override fun hideLoadingDialog() {
        promptDialog.dismiss()
    }

    /**
     * Scoped to this fragment, not to the host activity.
     */
    override fun createViewModel(): PiceditViewModel {
        return ViewModelProvider(
            this,
            defaultViewModelProviderFactory
        ).get(PiceditViewModel::class.java)
    }

    override fun createViewBinding(): ModulePiceditFragmentBinding {
        return ModulePiceditFragmentBinding.inflate(layoutInflater, null, false)
    }

    override fun initView(view: View) {
        // Runs before the toolbar and frame setup so scale already holds the screen factor instead
        // of its initial 1.0 when those managers run.
        calculateScale()
        toolBarManager.initToolbar()
        photoFrameManager.updatePhotoPosition()
        binding.myActionBar.setRightTextClick {
            JtXXPermissions.requestGallery(requireContext()) {
                // Position 0 of each selector counts as none, so each flag is true only when a
                // later background or frame entry is selected.
                model.save(
                    requireContext(),
                    binding.ivPicture,
                    binding.ivPhotoFrame,
                    binding.flEditContainer,
                    backGroundManager.bgSelectPosition != 0,
                    photoFrameManager.photoframeSelectPosition != 0
                )
            }
        }
        binding.btnAdd.setOnClickListener {
            addPicture()
        }
        binding.btnCrop.setOnClickListener {
            // With no photo picked yet, Crop behaves like Add.
            if (sourceUri == null) {
                addPicture()
            } else {
                // A fresh cache file per crop; the output size follows the current frame's photo
                // area, truncated to Int, so 300.7f becomes 300.
                cropCacheFile = CropUtil.getCacheFile(requireContext())
                cropLauncher.launch(
                    CropUtil.newCropIntent(
                        requireContext(),
                        sourceUri!!,
                        cropCacheFile,
                        photoFrameManager.photoFrame.photoWidth.toInt(),
                        photoFrameManager.photoFrame.photoHeight.toInt()
                    )
                )
            }
        }
        binding.btnCrop.hide()

    }

    /**
     * Brings the toolbar back to its first entry.
     */
    fun toPhotoFrame() {
        toolBarManager.scrollToPosition(0)
    }

    private fun calculateScale() {
        // On a screen 1080 px wide where dp2px turns 375 dp into 1125 px, scale becomes 0.96.
        this.scale = resources.displayMetrics.widthPixels.toFloat() / requireContext().dp2px(375f)
        LogUtils.d(
            "calculateScale: 缩放比例${this.scale}"
        )


    }

    //添加图片
    private fun addPicture() {
        // The picker opens only from inside the permission callback.
        JtXXPermissions.requestGallery(requireContext()) {
            chose()
        }
    }

    /**
     * Registered as a property initializer because registerForActivityResult must be called before
     * the fragment reaches the started state.
     */
    val cropLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            try {
                if (result.resultCode == Activity.RESULT_OK) {
                    // Reads the file the cropper wrote, taken from cropCacheFile when the result
                    // arrives.
                    Glide.with(this).asBitmap().load(cropCacheFile)
                        .into(object : CustomTarget<Bitmap>() {
                            override fun onLoadCleared(placeholder: Drawable?) {

                            }
                            override fun onResourceReady(
                                resource: Bitmap,
                                transition: Transition<in Bitmap>?
                            ) {
                                binding.ivBorder.show()
                                binding.ivBorder.setImageBitmap(resource)
                                // ivBorder has to be shown and laid out with the new bitmap before
                                // drawToBitmap can capture it.
                                binding.ivBorder.postDelayed({
                                    // 延迟50毫秒执行，等待ivBorder绘制完成后再截图

                                    val frame = binding.ivBorder.drawToBitmap()

                                    // When isFirstLoad is true the snapshot replaces the GPU
                                    // view's image directly; otherwise it becomes the source
                                    // bitmap and applyEffect re-renders it.
                                    if (photoHandleManager.isFirstLoad) {
                                        binding.ivPicture.gpuImage.deleteImage()
                                        binding.ivPicture.setImage(frame)
                                        binding.ivPicture.gpuImage.requestRender()
                                        binding.ivBorder.hide()
                                    } else {
                                        ImageHelper.sourceBitmap = frame
                                        photoHandleManager.applyEffect()
                                    }
                                }, 50)
                            }
                        })
                } else if (result.resultCode == Activity.RESULT_CANCELED) {
                    ToastUtils.showShort("裁剪取消")
                } else {
                    ToastUtils.showShort("裁剪图片失败！")
                }
            } catch (e: Exception) {
                ToastUtils.showShort("裁剪图片失败！" + e.message)
            }
        }

    private fun chose() {
        // Max and min are both 1, so the picker returns exactly one photo.
        val maxSelectNum = 1
        PhotoSelectorBuilder
            .builder(requireActivity())
            .mode(PhotoConfig.Mode.PHOTO)
            .isCopyToPrivate(false)
            .maxCount(maxSelectNum)
            .minCount(maxSelectNum)
            .listener { result ->
                result?.let {
                    // An empty result list leaves the current image and sourceUri untouched.
                    if (it.size == 0) return@let
                    // The uri is kept for the cropper, while the bitmap below is loaded from
                    // targetPath.
                    sourceUri = result[0]?.uri
                    cropCacheFile = CropUtil.getCacheFile(requireContext())
                    // centerCrop fills ivBorder's bounds, so the snapshot taken below matches the
                    // view's size.
                    Glide.with(requireActivity()).asBitmap().load(result[0]?.targetPath)
                        .centerCrop()
                        .into(object : CustomTarget<Bitmap>() {
                            override fun onLoadCleared(placeholder: Drawable?) {

                            }
                            override fun onResourceReady(
                                resource: Bitmap,
                                transition: Transition<in Bitmap>?
                            ) {
                                binding.ivBorder.show()
                                binding.ivBorder.setImageBitmap(resource)
                                binding.ivBorder.postDelayed({
                                    // 延迟50毫秒执行，等待ivBorder绘制完成后再截图

                                    val frame = binding.ivBorder.drawToBitmap()

                                    // Same handoff as in the crop result.
                                    if (photoHandleManager.isFirstLoad) {
                                        binding.ivPicture.gpuImage.deleteImage()
                                        binding.ivPicture.setImage(frame)
                                        binding.ivPicture.gpuImage.requestRender()
                                        binding.ivBorder.hide()
                                    } else {
                                        ImageHelper.sourceBitmap = frame
                                        photoHandleManager.applyEffect()
                                    }
                                }, 50)
                            }
                        })
                }


            }

    }

    override fun onDestroy() {
        // Dismisses any loading prompt before the fragment is destroyed; on first use this also
        // creates the dialog.
        hideLoadingDialog()
        super.onDestroy()
    }

    companion object {
        const val SOURCE_IMG_PATH = "SOURCE_IMG_PATH"
    }
}
