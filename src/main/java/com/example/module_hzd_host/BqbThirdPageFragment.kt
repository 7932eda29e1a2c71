/*
 * Hosts a page with seven photo-tool buttons above a four-tab strip that swaps child fragments.
 * Each tool click first passes through AdUtils.checkFunction. Most tools then request gallery
 * permission through JtXXPermissions and take exactly one photo. The chosen image goes to an
 * editor screen, either by ARouter path or by an explicit Intent, and each step runs inside the
 * previous step's callback. The tab strip keeps one tab highlighted and shows that tab's fragment
 * in flContainer.
 */
package com.example.module_hzd_host

import android.content.Intent
import android.os.Bundle
import android.view.View

import com.alibaba.android.arouter.launcher.ARouter
import com.dongchuangli.lib_koutu.activity.PhotoHandleActivity
import com.example.module_hzd_host.databinding.FragmentBqbThirdpageBinding
import com.example.module_hzd_host.extension.selectSinglePhoto
import com.fenghuajueli.lib_pictureselect.PhotoSelectorBuilder
import com.fenghuajueli.lib_pictureselect.config.PhotoConfig
import com.torvato.lib_base.fragment.BaseMvvmFragment
import com.torvato.lib_base.model.BaseViewModel
import com.torvato.lib_base.utils.AdUtils
import com.torvato.lib_base.utils.JtXXPermissions
import com.torvato.module_lzqcreation.fragment.Fragment_fugu
import com.torvato.module_lzqcreation.fragment.Fragment_yuanqi
import com.torvato.module_lzqcreation.fragment.Fragment_zhezhi
import com.torvato.module_lzqcreation.fragment.Fragment_zhongguof
import com.module.pictureedit.ui.PhotoCartongActivity
import com.sy.module_picedit.PiceditHomeActivity
import com.sy.module_picedit.recycler.hide
import com.sy.module_picedit.recycler.show

class BqbThirdPageFragment :
    BaseMvvmFragment<FragmentBqbThirdpageBinding, BaseViewModel>() {
    /**
     * Supplies the layout resource that FragmentBqbThirdpageBinding is built from.
     */
    override fun initLayout(): Int = R.layout.fragment_bqb_thirdpage

    /**
     * Returns 0 rather than a generated BR id.
     */
    override fun initBR(): Int = 0

    /**
     * Wires every click listener and commits the starting child fragment; nothing here reads the
     * view model.
     */
    override fun initView(view: View, savedInstanceState: Bundle?) {
        // Tool 1 passes the gate, then gallery permission, then a single-photo pick through the
        // activity extension. activity?. skips the pick if the fragment has no activity by then.
        // The picked uri string goes to the image editor route with the type extra "贴纸".
        binding.ivTab1.setOnClickListener {
            AdUtils.checkFunction(requireActivity()) {
                JtXXPermissions.requestGallery(requireContext()) {
                    activity?.selectSinglePhoto {
                        ARouter.getInstance()
                            .build("/imageeditor/route/ACTIVITY_IMAGE_EDITOR")
                            .withString("uri", it.uri.toString())
                            .withString("type", "贴纸")
                            .navigation()
                    }
                }
            }
        }
        // Tool 2 opens PiceditHomeActivity right after the gate, with no permission request or
        // photo pick, because that screen is given no image.
        binding.ivTab2.setOnClickListener {
            AdUtils.checkFunction(requireContext()) {
                navigateTo(PiceditHomeActivity::class.java)
            }
        }
        // Same flow and route as tool 1; only the type extra differs ("滤镜"), so the editor route
        // path must stay identical across tools 1, 3 and 5.
        binding.ivTab3.setOnClickListener {
            AdUtils.checkFunction(requireActivity()) {
                JtXXPermissions.requestGallery(requireContext()) {
                    activity?.selectSinglePhoto {
                        ARouter.getInstance()
                            .build("/imageeditor/route/ACTIVITY_IMAGE_EDITOR")
                            .withString("uri", it.uri.toString())
                            .withString("type", "滤镜")
                            .navigation()
                    }
                }
            }
        }

        // Tool 4 builds the selector from mContext with minCount and maxCount both 1, so it[0] in
        // the listener is the single selection.
        binding.ivTab4.setOnClickListener {
            AdUtils.checkFunction(requireContext()) {
                JtXXPermissions.requestGallery(requireContext()) {
                    PhotoSelectorBuilder.builder(mContext)
                        .mode(PhotoConfig.Mode.PHOTO)
                        .maxCount(1)
                        .minCount(1)
                        .listener {
                            // The file path of the selection, not a uri, is what
                            // PhotoCartongActivity receives as "path".
                            val path = it[0].path
                            startActivity(
                                Intent(
                                    requireContext(),
                                    PhotoCartongActivity::class.java
                                ).putExtra("path", path)
                            )
                        }
                }
            }
        }
        // Tool 5 calls the same editor route without any "type" extra, so the editor gets only the
        // uri.
        binding.ivTab5.setOnClickListener {
            AdUtils.checkFunction(requireActivity()) {
                JtXXPermissions.requestGallery(requireContext()) {
                    activity?.selectSinglePhoto {
                        ARouter.getInstance()
                            .build("/imageeditor/route/ACTIVITY_IMAGE_EDITOR")
                            .withString("uri", it.uri.toString())
                            .navigation()
                    }
                }
            }
        }
        // Tool 6 builds its selector from requireActivity() instead of mContext.
        binding.ivTab6.setOnClickListener {
            AdUtils.checkFunction(requireContext()) {
                JtXXPermissions.requestGallery(requireContext()) {
                    // The one selected photo's path is sent to the mosaic route under the key
                    // "src_path", not "path".
                    PhotoSelectorBuilder.builder(requireActivity())
                        .mode(PhotoConfig.Mode.PHOTO)
                        .maxCount(1)
                        .minCount(1)
                        .listener { result ->
                            ARouter.getInstance()
                                .build("/module_fw_image_edit/router/MosaicActivity")
                                .withString(
                                    "src_path",
                                    result[0].path
                                )
                                .navigation()
                        }
                }
            }
        }
        // Tool 7 follows tool 4's selector setup but hands the image to PhotoHandleActivity.
        binding.ivTab7.setOnClickListener {
            AdUtils.checkFunction(requireActivity()) {
                JtXXPermissions.requestGallery(requireContext()) {
                    PhotoSelectorBuilder.builder(mContext)
                        .mode(PhotoConfig.Mode.PHOTO)
                        .maxCount(1)
                        .minCount(1)
                        .listener {
                            val intent =
                                Intent(mContext, PhotoHandleActivity::class.java)
                            // Passes targetPath where tools 4 and 6 use path, so this screen gets
                            // the selector's target file.
                            intent.putExtra(
                                "path",
                                it[0].targetPath
                            )
                            startActivity(intent)
                        }
                }
            }
        }
        // The page starts on the first tab's content, which is the same fragment a tvTxt1 click
        // shows. removeAllViews clears any views in the container before the replace transaction
        // is scheduled.
        binding.flContainer.removeAllViews()
        childFragmentManager.beginTransaction()
            .replace(R.id.flContainer, Fragment_yuanqi())
            .commit()
        // All four tab listeners follow one pattern. The clicked tab's background is shown and the
        // other three are hidden. Its label gets R.color.select and the rest get R.color.unselect.
        // Then a new fragment instance replaces the container content. For example, a tvTxt3 tap
        // leaves only ivBg3 visible, colors tvTxt3 as selected and shows Fragment_fugu.
        binding.tvTxt1.setOnClickListener {
            binding.ivBg1.show()
            binding.ivBg2.hide()
            binding.ivBg3.hide()
            binding.ivBg4.hide()
            binding.tvTxt1.setTextColor(resources.getColor(R.color.select))
            binding.tvTxt2.setTextColor(resources.getColor(R.color.unselect))
            binding.tvTxt3.setTextColor(resources.getColor(R.color.unselect))
            binding.tvTxt4.setTextColor(resources.getColor(R.color.unselect))
            binding.flContainer.removeAllViews()
            childFragmentManager.beginTransaction()
                .replace(R.id.flContainer, Fragment_yuanqi())
                .commit()
        }
        // Second tab: shows ivBg2 and puts Fragment_zhezhi in the container.
        binding.tvTxt2.setOnClickListener {
            binding.ivBg1.hide()
            binding.ivBg2.show()
            binding.ivBg3.hide()
            binding.ivBg4.hide()
            binding.tvTxt1.setTextColor(resources.getColor(R.color.unselect))
            binding.tvTxt2.setTextColor(resources.getColor(R.color.select))
            binding.tvTxt3.setTextColor(resources.getColor(R.color.unselect))
            binding.tvTxt4.setTextColor(resources.getColor(R.color.unselect))
            binding.flContainer.removeAllViews()
            childFragmentManager.beginTransaction()
                .replace(R.id.flContainer, Fragment_zhezhi())
                .commit()
        }
        // Third tab: shows ivBg3 and puts Fragment_fugu in the container.
        binding.tvTxt3.setOnClickListener {
            binding.ivBg1.hide()
            binding.ivBg2.hide()
            binding.ivBg3.show()
            binding.ivBg4.hide()
            binding.tvTxt1.setTextColor(resources.getColor(R.color.unselect))
            binding.tvTxt2.setTextColor(resources.getColor(R.color.unselect))
            binding.tvTxt3.setTextColor(resources.getColor(R.color.select))
            binding.tvTxt4.setTextColor(resources.getColor(R.color.unselect))
            binding.flContainer.removeAllViews()
            childFragmentManager.beginTransaction()
                .replace(R.id.flContainer, Fragment_fugu())
                .commit()
        }
        // Fourth tab: shows ivBg4 and puts Fragment_zhongguof in the container. Adding a tab means
        // updating the show/hide and color lines in every listener.
        binding.tvTxt4.setOnClickListener {
            binding.ivBg1.hide()
            binding.ivBg2.hide()
            binding.ivBg3.hide()
            binding.ivBg4.show()
            binding.tvTxt1.setTextColor(resources.getColor(R.color.unselect))
            binding.tvTxt2.setTextColor(resources.getColor(R.color.unselect))
            binding.tvTxt3.setTextColor(resources.getColor(R.color.unselect))
            binding.tvTxt4.setTextColor(resources.getColor(R.color.select))
            binding.flContainer.removeAllViews()
            // commit() schedules the replace instead of running it at once. Because each click
            // creates a new fragment, this code keeps no state from the previously shown child.
            childFragmentManager.beginTransaction()
                .replace(R.id.flContainer, Fragment_zhongguof())
                .commit()
        }

    }
}
