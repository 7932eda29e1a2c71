/*
 * Runs the emoji-pack home screen. Five tool buttons and two more links open other screens, a
 * horizontal strip of five category images opens BqbTypeActivity with a category code, and a
 * four-tag grid picks a category from bqb.json whose image names fill a three-column grid. A tag
 * click goes to initData2, which reads jsonArray, flattens the chosen category, samples up to 20
 * names and rebinds rvList3, while selectIndex and adapter redraw the tag highlight.
 */
package com.example.module_hzd_host

import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.example.module_hzd_host.activity.BqbTypeActivity
import com.example.module_hzd_host.activity.HpBiaoQingBaoDetailActivity
import com.example.module_hzd_host.activity.HpBiaoQingBaoListMainActivity
import com.example.module_hzd_host.activity.HpBiaoQingBuQuTuActivity
import com.example.module_hzd_host.activity.HpQuTuType2Activity
import com.example.module_hzd_host.activity.MoreBqbActivity
import com.example.module_hzd_host.databinding.FragmentBqbHomepageBinding
import com.example.module_hzd_host.databinding.ItemBqbStyle1Binding
import com.example.module_hzd_host.databinding.ItemBqbStyle2Binding
import com.example.module_hzd_host.databinding.ItemBqbStyle3Binding
import com.torvato.lib_base.fragment.BaseMvvmFragment
import com.torvato.lib_base.model.BaseViewModel
import com.torvato.lib_base.utils.AdUtils
import com.torvato.lib_base.utils.JtXXPermissions
import com.torvato.module_hp_img_to_gif.HpImgToGifMainActivity
import com.torvato.module_hp_img_to_gif.utils.BaseUtils
import com.torvato.lib_base.utils.GlideEngine
import com.torvato.module_lzqcreation.utils.GlideRoundTransform
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.sy.module_social_phobia.recycler.BindViewAdapterConfig
import com.sy.module_social_phobia.recycler.ViewBindAdapter
import com.sy.module_social_phobia.recycler.bindAdapter

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class BqbHomePageFragment : BaseMvvmFragment<FragmentBqbHomepageBinding, BaseViewModel>() {
    /**
     * Parsed bqb.json, null until initView sets it: each entry is a category object whose sub
     * array holds groups, and each group has its own sub array of image names.
     */
    private var jsonArray: JSONArray? = null
    /**
     * Every image name of the category last passed to initData2, before shuffling; it is replaced
     * on each call.
     */
    private var mDataList2: MutableList<String>? = null

    override fun initLayout(): Int {
        return R.layout.fragment_bqb_homepage
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        // Runs AdUtils.checkFunction first and asks for gallery permission only inside its
        // callback, then opens a single-image picker with no camera entry.
        binding.ivTab1.setOnClickListener {
            AdUtils.checkFunction(requireContext()) {
                JtXXPermissions.requestGallery(requireContext()) {
                    PictureSelector.create(requireContext())
                        .openGallery(SelectMimeType.ofImage())
                        .setImageEngine(GlideEngine.createGlideEngine())
                        .isDisplayCamera(false)
                        .setMaxSelectNum(1)
                        .forResult(object : OnResultCallbackListener<LocalMedia> {
                            override fun onResult(result: ArrayList<LocalMedia>) {
                                // Reading only the first entry relies on setMaxSelectNum(1); the
                                // chosen file's availablePath is passed on under the key img.
                                val data = result[0]
                                navigateToWithBundle(
                                    HpBiaoQingBuQuTuActivity::class.java,
                                    Bundle().apply {
                                        putString("img", data.availablePath)
                                    }
                                )

                            }

                            override fun onCancel() {
                            }

                        })
                }
            }

        }
        binding.ivTab2.setOnClickListener {
            AdUtils.checkFunction(requireContext()) {
                navigateTo(HpImgToGifMainActivity::class.java)
            }

        }
        binding.ivTab3.setOnClickListener {
            // ARouter looks these path strings up at runtime, so the compiler does not catch a
            // typo in them.
            ARouter.getInstance().build("/hpAsciiImage/route/HpSketchImageMainActivity")
                .navigation()
        }
        binding.ivTab4.setOnClickListener {
            ARouter.getInstance().build("/hpAsciiImage/route/HpAsciiImageMainActivity")
                .navigation()
        }
        binding.ivTab5.setOnClickListener {
            navigateTo(
                HpQuTuType2Activity::class.java
            )
        }
        binding.ivMore.setOnClickListener {
            navigateTo(HpBiaoQingBaoListMainActivity::class.java)
        }


        // Each item is a drawable resource id from categoryImages, set straight onto the image
        // view.
        binding.rvList.bindAdapter(
            categoryImages,
            adapterConfig = BindViewAdapterConfig<Int, ItemBqbStyle1Binding>().apply {


                onBindView { bindView, data, index ->
                    bindView.ivPic.setImageResource(data)
                }
                // The tab position is not the category code. For example, the first image opens
                // code 11 and the second opens code 0. The order of `categoryImages` must match
                // these cases.
                onItemClick { pop, data, index ->
                    //0 搞笑表情 1 文字  10 祝福 11 动漫 3 聊天
                    when (index) {
                        // Only indices 0 to 4 have a branch, so a sixth image added to
                        // categoryImages would show but do nothing when tapped.
                        0 -> {
                            justBqb(11, "动漫表情包")
                        }

                        1 -> {
                            justBqb(0, "搞笑表情包")
                        }

                        2 -> {
                            justBqb(1, "文字表情包")
                        }

                        3 -> {
                            justBqb(3, "聊天表情包")
                        }

                        4 -> {
                            justBqb(10, "祝福表情包")
                        }
                    }
                }
                layoutManger = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)

            }
        )

        // Must run before initData2 and before any tag click, since both read categories from
        // jsonArray.
        jsonArray = JSONArray(BaseUtils.getJson("bqb.json", requireContext()))
        // Category 4 matches the initial selectIndex of 0, because tabs map to index + 4.
        initData2(4)

        binding.rvList2.bindAdapter(
            tagNames,
            adapterConfig = BindViewAdapterConfig<String, ItemBqbStyle3Binding>().apply {


                onBindView { bindView, data, index ->
                    bindView.tvTab.text = data
                    // The else branch must clear the background with 0 because rows are recycled;
                    // without it, a reused row could keep the highlight of an earlier selected
                    // tag.
                    if (index == selectIndex) {
                        bindView.tvTab.setBackgroundResource(R.mipmap.a_sy_6)
                    } else {
                        bindView.tvTab.setBackgroundResource(0)

                    }
                }
                // Reloads rvList3 for the tapped tag, then stores the selection and refreshes
                // every tag so the old highlight goes away; tapping the third tag (index 2) loads
                // category 6.
                onItemClick { pop, data, index ->
                    //标签下标加 4 即 bqb.json 中对应的分类
                    initData2(index + 4)
                    selectIndex = index
                    adapter?.notifyDataSetChanged()
                }
                layoutManger = GridLayoutManager(requireContext(), 4)

            }
        ).also {
            // Kept so the tag click handler can redraw the tags; it is set as soon as bindAdapter
            // returns, before any tap can reach it.
            adapter = it
        }

        binding.ivMore2.setOnClickListener {
            navigateTo(MoreBqbActivity::class.java)
        }
    }

    /**
     * index carries the category code chosen in the strip click handler, not the strip position,
     * and type carries the matching title string.
     */
    private fun justBqb(index: Int, type: String) {
        navigateToWithBundle(BqbTypeActivity::class.java, Bundle().apply {
            putInt("index", index)
            putString("type", type)
        })
    }


    private var adapter: ViewBindAdapter<String, ItemBqbStyle3Binding>? = null

    /**
     * Collects every leaf string under category.sub[i].sub[j]. With groups of 3 and 15 names, all
     * 18 are shown in random order; with 30 names, a random 20 are shown. A JSONException stops
     * the walk and keeps what was collected so far; an out-of-range index throws at once, so the
     * list stays empty and the grid shows no images.
     */
    private fun initData2(index: Int) {
        mDataList2 = ArrayList<String>()
        try {
            val category = jsonArray?.get(index) as JSONObject
            val array = category.getJSONArray("sub")
            for (i in 0 until array.length()) {
                val array2 = array.getJSONObject(i).getJSONArray("sub")
                for (j in 0 until array2.length()) {
                    mDataList2?.add(array2.getString(j))
                }
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        // A fresh sample is drawn on every call, so going back to the same tag can show a
        // different order or subset.
        var mData = mDataList2?.shuffled()?.take(20)?.toMutableList()

        // rvList3 is bound again on every call rather than having its current list updated.
        binding.rvList3.bindAdapter(
            mData,
            adapterConfig = BindViewAdapterConfig<String, ItemBqbStyle2Binding>().apply {


                // The leaf name is appended to a fixed image path to build the load URL.
                onBindView { bindView, data, index ->
                    Glide.with(bindView.ivPic.context)
                        .load("http://cdn.example/AI绘画/images/$data")
                        .transform(
                            GlideRoundTransform(requireContext(), 5)
                        ).into(bindView.ivPic)
                }
                onItemClick { pop, data, index ->
                    navigateToWithBundle(
                        HpBiaoQingBaoDetailActivity::class.java,
                        Bundle().apply {
                            // The detail screen gets the bare name, not the full URL used in the
                            // grid, along with model set to 1.
                            putString("imgUrl", data)
                            putInt("model", 1)
                        })
                }
                layoutManger = GridLayoutManager(requireContext(), 3)

            }
        )


    }
    //rvList2 当前选中的标签下标
    private var selectIndex: Int = 0
    private val categoryImages: MutableList<Int> = mutableListOf(
        R.mipmap.a_sy_8,
        R.mipmap.a_sy_7,
        R.mipmap.a_sy_1,
        R.mipmap.a_sy_2,
        R.mipmap.a_sy_3
    )
    /**
     * The four tags map to bqb.json categories 4 to 7, so the file needs at least eight top-level
     * entries for every tag to fill the grid.
     */
    private val tagNames: MutableList<String> = mutableListOf("趣味", "欢乐", "热门", "搞笑")
    override fun initBR(): Int {
        return 0
    }
}
