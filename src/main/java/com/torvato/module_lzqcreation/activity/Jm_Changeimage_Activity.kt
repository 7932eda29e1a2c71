/*
 * Lets the user pick one gallery photo, lay a frame image over it and save the combined picture.
 * Intent extras set the starting category, its title, a placeholder frame and the first thumbnail
 * list. A background request fetches JSON with four category lists, and the four tabs swap these
 * into one shared adapter. The add button's tag is a two-state flag: "no" opens the picker, and
 * once a photo is picked it becomes "ok" and the same button saves. Saving needs both imagePath
 * and a chosen frame index (mInt), then rasterizes both image views and draws the frame over the
 * photo.
 */
package com.torvato.module_lzqcreation.activity

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Handler
import android.util.Log
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager

import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.fenghuajueli.lib_pictureselect.PhotoSelectorBuilder
import com.fenghuajueli.lib_pictureselect.config.PhotoConfig
import com.torvato.lib_base.activity.BaseMvvmActivity
import com.torvato.lib_base.model.BaseViewModel
import com.torvato.lib_base.utils.JtXXPermissions
import com.torvato.module_lzqcreation.R
import com.torvato.module_lzqcreation.adapter.Jm_Changeimage_Adapter
import com.torvato.module_lzqcreation.bean.JmCreation_Bean
import com.torvato.module_lzqcreation.databinding.JmChangeimageActivityLayoutBinding
import com.torvato.module_lzqcreation.utils.OkHttpUtils
import com.google.gson.Gson
import com.jtkj.common.utils.DownBitmap

import java.io.ByteArrayOutputStream
import java.io.IOException

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Acts as its own CoroutineScope through the coroutineContext override at the end of the class, so
 * launch calls here use that context.
 */
class Jm_Changeimage_ActivityKt: BaseMvvmActivity<JmChangeimageActivityLayoutBinding, BaseViewModel>(), CoroutineScope {
    /**
     * Prefix joined to each frame file name from the thumbnail lists to build the address Glide
     * loads.
     */
    private val url = "https://static.frames.example/app-static/相框/"
    /**
     * Frame file names passed in the "data" extra; they back the adapter until a category tab
     * replaces its data.
     */
    private var mData: ArrayList<String>? = null
    private var imagePath: String? = null
    private var mPosition = 0
    private var mJmChangeimageAdapter: Jm_Changeimage_Adapter? = null
    private val urlall = "https://static.frames.example/app-static/相框/creationdata/jmcreation.json"
    private val strings =  ArrayList<String>()
    /**
     * Per-category name lists, cleared on each tab tap so repeated taps don't append duplicates;
     * item-click handlers index into them.
     */
    private val stringsfg =  ArrayList<String>()
    private val stringsyq =  ArrayList<String>()
    private val stringszz =  ArrayList<String>()
    private val stringszzf =  ArrayList<String>()
    private var mJmCreationBean: JmCreation_Bean?=null
    /**
     * Index of the chosen frame; -1 means none yet, and saving is refused while it is negative.
     */
    private var mInt = -1
    /**
     * The four category lists stay null until the JSON request succeeds.
     */
    private var mFugu: List<JmCreation_Bean.FuguDTO>?=null
    private var mYuanqi: List<JmCreation_Bean.YuanqiDTO>?=null
    private var mZhezhi: List<JmCreation_Bean.ZhezhiDTO>?=null
    private var mZhongguofeng: List<JmCreation_Bean.ZhongguofengDTO>?=null
    private var mHandler: Handler? = null

    override fun initLayout(): Int {
        return R.layout.jm_changeimage_activity_layout
    }
    override fun initView() {
        // Set before any click can happen so the first tap on the add button opens the photo
        // picker.
        binding.rlChangeimageAdd.setTag("no")
        mHandler = Handler()
        // initData creates the adapter that the tab handlers registered in onClick later reuse
        // with !!.
        initData()
        onClick()
        // The four category lists are filled only when this request succeeds. A failure leaves
        // them null, and their tabs then do nothing.
        OkHttpUtils.doGetRequest(urlall, object : OkHttpUtils.OkHttpCallback{
            override fun onSuccess(response: String) {
                val gson = Gson()
                // Gson maps the response onto the bean; a category missing from the JSON leaves
                // its list null, and that tab's guard then ignores taps.
                mJmCreationBean = gson.fromJson(response, JmCreation_Bean::class.java)
                mFugu = mJmCreationBean?.fugu
                mYuanqi= mJmCreationBean?.yuanqi
                mZhezhi = mJmCreationBean?.zhezhi
                mZhongguofeng= mJmCreationBean?.zhongguofeng
            }
            override fun onFailure(e: Exception) {
                ToastUtils.showShort("图片资源加载失败，请检查网络")
            }

        })


    }

    private fun onClick() {
        binding.rlChangeimageBack.setOnClickListener { v ->finish() }
        // The tag decides the mode: "no" picks a photo, "ok" saves.
        binding.rlChangeimageAdd.setOnClickListener { v ->

            if (binding.rlChangeimageAdd.tag == "no") {
                getPermission()
            } else if (binding.rlChangeimageAdd.tag == "ok") {
                if (mInt < 0 ||imagePath ==null) {
                    ToastUtils.showShort("请先选择素材")
                    return@setOnClickListener
                }
                // Both views are captured at their on-screen size; the photo is passed as the
                // bottom layer and the frame as the top, so opaque frame pixels cover the photo.
                val imageBitmap = getBitmapFromView(binding.ivPhotoframeImage)
                val bgBitmap = getBitmapFromView(binding.ivJmchangeimageBg)
                val mergedBitmap = mergeBitmaps(imageBitmap, bgBitmap)
                // Only IOException is caught here; it produces the failure toast.
                try {
                    DownBitmap.saveBitmap2File(mContext, mergedBitmap, null, ".jpg")
                    launch {
                        val out = ByteArrayOutputStream()
                        mergedBitmap.compress(Bitmap.CompressFormat.WEBP, 50, out)
                    }
                } catch (e: IOException) {
                    ToastUtils.showShort("保存失败")
                }
            }
        }

        // Touches on the frame overlay are forwarded to the photo view underneath, and that view's
        // result is returned as handled or not.
        binding.ivJmchangeimageBg.setOnTouchListener {v,event-> binding.ivPhotoframeImage.dispatchTouchEvent(event)
        }
        // Each tab rebuilds its name list, swaps it into the adapter and re-registers the item
        // listener, so positions index into the list of the tab now shown.
        binding.rlJmchangeimageFg.setOnClickListener {
            if (mFugu == null) return@setOnClickListener
            stringsfg.clear()
            mFugu!!.indices.forEach { stringsfg.add(mFugu!![it].fullimage) }
                mJmChangeimageAdapter!!.setNewData(stringsfg)
                mJmChangeimageAdapter!!.notifyDataSetChanged()
                // The lambda's third parameter shadows the field, so this.mInt is needed to store
                // the position.
                mJmChangeimageAdapter!!.setOnItemClickListener{adapter, view, mInt ->
                    this.mInt = mInt
                    Glide.with(binding.ivJmchangeimageBg.context).load(url + stringsfg[mInt])
                        .into(binding.ivJmchangeimageBg)
                }
                // The first argument is the highlighted tab; here tvChange1 marks this category.
                changecolor(binding.tvChange1, binding.tvChange2,binding.tvChange3,binding.tvChange4)
        }

        binding.rlJmchangeimageYq.setOnClickListener {
            // Unlike the other tabs, this one checks for a non-empty list rather than only
            // non-null.
            if ((mYuanqi?.size ?: 0) > 0) {
               stringsyq.clear()
               mYuanqi!!.indices.forEach {
                   stringsyq.add(mYuanqi!![it].fullimage)
                   Log.d("lzq", "onClick: ${strings.size}")
               }
                mJmChangeimageAdapter!!.setNewData(stringsyq)
                mJmChangeimageAdapter!!.notifyDataSetChanged()
                mJmChangeimageAdapter!!.setOnItemClickListener{adapter, view, mInt ->
                    this.mInt = mInt
                    Glide.with(binding.ivJmchangeimageBg.context).load(url + stringsyq[mInt])
                        .into(binding.ivJmchangeimageBg)
                }
                changecolor(binding.tvChange3, binding.tvChange2,binding.tvChange1,binding.tvChange4)
            }
        }
        binding.rlJmchangeimageZz.setOnClickListener {
            if (mZhezhi == null) return@setOnClickListener
            stringszz.clear()
            mZhezhi!!.indices.forEach {
                stringszz.add(mZhezhi!![it].fullimage)
            }
            mJmChangeimageAdapter!!.setNewData(stringszz)
            mJmChangeimageAdapter!!.notifyDataSetChanged()
            mJmChangeimageAdapter!!.setOnItemClickListener{adapter, view, mInt ->
                this.mInt = mInt
                Glide.with(binding.ivJmchangeimageBg.context).load(url + stringszz[mInt])
                    .into(binding.ivJmchangeimageBg)
            }
            changecolor(binding.tvChange2, binding.tvChange1,binding.tvChange3,binding.tvChange4)
        }
        binding.rlJmchangeimageZzg.setOnClickListener {
            if (mZhongguofeng == null) return@setOnClickListener
            stringszzf.clear()
            mZhongguofeng!!.indices.forEach {
                stringszzf.add(mZhongguofeng!![it].fullimage)
            }
            mJmChangeimageAdapter!!.setNewData(stringszzf)
            mJmChangeimageAdapter!!.notifyDataSetChanged()
            mJmChangeimageAdapter!!.setOnItemClickListener{adapter, view, mInt ->
                this.mInt = mInt
                Glide.with(binding.ivJmchangeimageBg.context).load(url + stringszzf[mInt])
                    .into(binding.ivJmchangeimageBg)
            }
            changecolor(binding.tvChange4, binding.tvChange2,binding.tvChange3,binding.tvChange1)
        }
    }

    /**
     * The "type" extra selects the starting category; for example, type 3 sets the yuanqi title
     * and placeholder and highlights tvChange3, the same view the yuanqi tab highlights. The
     * adapter is only created inside the four branches, so any other type leaves it null.
     */
    private fun initData() {
        val type = intent.getIntExtra("type", 0)
        mPosition = intent.getIntExtra("position", 0)
        mData = intent.getStringArrayListExtra("data")
        // Thumbnails scroll horizontally in one row.
        binding.rlcvChangeimage.layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false)
        when (type) {
            1 -> {
                initAdapter()
                binding.tvChangeimageName.text = "复古相框"
                Glide.with(binding.ivJmchangeimageBg.context).load(R.mipmap.jm_creation_fuge03).into(
                    binding.ivJmchangeimageBg)
                changecolor(binding.tvChange1, binding.tvChange2,binding.tvChange3,binding.tvChange4)
            }
            2 -> {
                initAdapter()
                Glide.with(binding.ivJmchangeimageBg.context).load(R.mipmap.m_creation_zhezhi03).into(
                    binding.ivJmchangeimageBg)
                binding.tvChangeimageName.text = "折纸相框"
                changecolor(binding.tvChange2, binding.tvChange1,binding.tvChange3,binding.tvChange4)
            }
            3 -> {
                initAdapter()
                Glide.with(binding.ivJmchangeimageBg.context).load(R.mipmap.jm_creation_yuanqi08).into(
                    binding.ivJmchangeimageBg)
                binding.tvChangeimageName.text = "元气相框"
                changecolor(binding.tvChange3, binding.tvChange2,binding.tvChange1,binding.tvChange4)
            }
            4 -> {
                initAdapter()
                Glide.with(binding.ivJmchangeimageBg.context).load(R.mipmap.jm_creation_zgf03).into(
                    binding.ivJmchangeimageBg)
                binding.tvChangeimageName.text = "中国风相框"
                changecolor(binding.tvChange4, binding.tvChange2,binding.tvChange3,binding.tvChange1)
            }
        }
    }

    /**
     * Until a tab is tapped, item clicks resolve names from the intent list, so mData must be
     * non-null whenever items exist.
     */
    private fun initAdapter() {
        mJmChangeimageAdapter = Jm_Changeimage_Adapter(mData)
        binding.rlcvChangeimage.adapter = mJmChangeimageAdapter
        mJmChangeimageAdapter!!.setOnItemClickListener{adapter, view, mInt ->
            this.mInt = mInt
            Glide.with(binding.ivJmchangeimageBg.context).load(url + mData!![mInt])
                .into(binding.ivJmchangeimageBg)

        }
    }

    /**
     * Colors tv1 with the highlight color and the other three grey; callers reorder the tab text
     * views so that the active one comes first.
     */
    private fun changecolor(tv1:TextView, tv2:TextView, tv3:TextView, tv4:TextView) {
        tv1.setTextColor(resources.getColor(R.color.module_color_E64E78))
        tv2.setTextColor(resources.getColor(R.color.module_color_696969))
        tv3.setTextColor(resources.getColor(R.color.module_color_696969))
        tv4.setTextColor(resources.getColor(R.color.module_color_696969))

    }
    /**
     * Requests gallery access, then opens a picker fixed at exactly one photo. Its result stores
     * the path, shows the photo, flips the button tag to "ok" and relabels the button, which
     * switches the add button to save mode.
     */
    private fun addPhoto() {
        JtXXPermissions.requestGallery(this) {
           PhotoSelectorBuilder.builder(this)
                   .mode(PhotoConfig.Mode.PHOTO)
                   .maxCount(1)
                   .minCount(1)
                    .listener { list ->
                        imagePath=list[0].path
                        Glide.with(binding.ivPhotoframeImage.context).load(imagePath).into(binding.ivPhotoframeImage)
                        binding.rlChangeimageAdd.setTag("ok")
                        binding.tvChangeimageAdd.text = "保存"
                    }
        }
    }
    override fun initBR(): Int {
        return 0
    }
    /**
     * Draws the view into a new ARGB_8888 bitmap of its current size. The view must already be
     * laid out, because a zero width or height makes Bitmap.createBitmap throw
     * IllegalArgumentException.
     */
    private fun getBitmapFromView(view: View): Bitmap {
        // Create a Bitmap with the same size as the View
        val width = view.width
        val height = view.height
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)

        // Wrap the Bitmap in a Canvas for drawing
        val canvas = Canvas(bitmap)

        // Draw the View onto the Canvas
        view.draw(canvas)

        // Return the Bitmap
        return bitmap
    }

    /**
     * The canvas takes the larger width and the larger height, and both layers are drawn from the
     * top-left corner. For example, 1080x1200 under 1080x1400 gives 1080x1400, whose bottom 200
     * rows come only from the top bitmap. Transparent top pixels let the bottom show through.
     */
    private fun mergeBitmaps(bottomBitmap: Bitmap, topBitmap: Bitmap): Bitmap {
        val width = Math.max(bottomBitmap.width, topBitmap.width)
        val height = Math.max(bottomBitmap.height, topBitmap.height)
        val mergedBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)

        val canvas = Canvas(mergedBitmap)
        canvas.drawBitmap(bottomBitmap, 0f, 0f, null)
        canvas.drawBitmap(topBitmap, 0f, 0f, null)
        return mergedBitmap
    }
    /**
     * The permission request itself happens inside addPhoto through JtXXPermissions.
     */
    private fun getPermission() {
        addPhoto()
    }

    /**
     * EmptyCoroutineContext has no dispatcher and no Job, so launched coroutines run on
     * Dispatchers.Default and are not cancelled when the activity finishes.
     */
    override val coroutineContext: CoroutineContext
        get() = EmptyCoroutineContext
}
