/*
 * Parses bqb.json, keeps only each category's type as the row text, and lists the categories
 * vertically. A tap sends the row's position and name on. BqbTypeActivity parses the same file
 * again and picks the category by that position, so both pages depend on the file's order staying
 * the same.
 */
package com.example.module_hzd_host.activity

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.example.module_hzd_host.R
import com.example.module_hzd_host.adapter.HpBiaoQingBaoList1Adapter
import com.example.module_hzd_host.databinding.ActivityMoreBqbBinding
import com.example.module_hzd_host.utils.BqbBean
import com.google.gson.Gson
import com.torvato.lib_base.activity.BaseMvvmActivity
import com.torvato.lib_base.model.BaseViewModel
import com.torvato.module_hp_img_to_gif.utils.BaseUtils

/**
 * Every category of bqb.json; a tap opens it in BqbTypeActivity.
 */
class MoreBqbActivity : BaseMvvmActivity<ActivityMoreBqbBinding, BaseViewModel>() {

    override fun initLayout(): Int = R.layout.activity_more_bqb

    override fun initBR(): Int = 0

    override fun initView() {
        binding.ivBack.setOnClickListener { finish() }
        val names = Gson().fromJson(BaseUtils.getJson("bqb.json", this), Array<BqbBean>::class.java).map { it.type }
        val adapter = HpBiaoQingBaoList1Adapter()
        // -1 matches no row, so no category shows as selected in this list.
        adapter.position = -1
        adapter.setOnItemClickListener { _, _, position ->
            navigateToWithBundle(BqbTypeActivity::class.java, Bundle().apply {
                putInt("index", position)
                putString("type", names[position])
            })
        }
        binding.rvList.layoutManager = LinearLayoutManager(this)
        binding.rvList.adapter = adapter
        adapter.setNewData(names.toMutableList())
    }
}
