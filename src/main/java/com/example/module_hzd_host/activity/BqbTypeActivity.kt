/*
 * Reads bqb.json each time the page is created and takes the category at the given position. It
 * flattens that category's sub-groups into one list of meme file names and shows them three to a
 * row. The same list backs both the adapter and the click handler, so a grid position maps
 * straight to the file name passed on as imgUrl.
 */
package com.example.module_hzd_host.activity

import android.os.Bundle
import androidx.recyclerview.widget.GridLayoutManager
import com.example.module_hzd_host.R
import com.example.module_hzd_host.adapter.HpBiaoQingBaoListImg1Adapter
import com.example.module_hzd_host.databinding.ActivityBqbTypeBinding
import com.example.module_hzd_host.utils.BqbBean
import com.google.gson.Gson
import com.torvato.lib_base.activity.BaseMvvmActivity
import com.torvato.lib_base.model.BaseViewModel
import com.torvato.module_hp_img_to_gif.utils.BaseUtils

/**
 * One category of bqb.json (extra "index", its position; "type", the title): its memes in a
 * grid; a tap opens the meme's detail.
 */
class BqbTypeActivity : BaseMvvmActivity<ActivityBqbTypeBinding, BaseViewModel>() {

    override fun initLayout(): Int = R.layout.activity_bqb_type

    override fun initBR(): Int = 0

    override fun initView() {
        binding.ivBack.setOnClickListener { finish() }
        binding.tvTitle.text = intent.getStringExtra("type")
        val categories = Gson().fromJson(BaseUtils.getJson("bqb.json", this), Array<BqbBean>::class.java)
        // index must lie within the parsed categories and defaults to the first. flatMap keeps
        // each group's order, so groups of 2 and 3 names give 5 cells.
        val memes = categories[intent.getIntExtra("index", 0)].sub.flatMap { it.sub }
        val adapter = HpBiaoQingBaoListImg1Adapter()
        adapter.setOnItemClickListener { _, _, position ->
            navigateToWithBundle(HpBiaoQingBaoDetailActivity::class.java, Bundle().apply {
                putString("imgUrl", memes[position])
                putInt("model", 1)
            })
        }
        binding.rvList.layoutManager = GridLayoutManager(this, 3)
        binding.rvList.adapter = adapter
        adapter.setNewData(memes.toMutableList())
    }
}
