/*
 * Settings screen fragment that wires five tab views to actions. Three tabs open SettingActivity
 * through ARouter with a page name. One tab opens the WebViewActivity route with the customer
 * service URL. The last asks for confirmation and then empties the app's cache directory. The
 * confirm dialog's width comes from getScreenWidth.
 */
package com.torvato.module_home.setting

import android.content.Context
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import com.alibaba.android.arouter.launcher.ARouter
import com.torvato.lib_base.constant.AppConfig
import com.torvato.lib_base.fragment.BaseMvvmFragment
import com.torvato.lib_base.model.BaseViewModel
import com.torvato.module_home.R
import com.torvato.module_home.databinding.FragmentSoutuSettingBinding
import com.torvato.module_home.dialog.BaseCommonDialog
import com.torvato.module_home.dialog.BaseLoadProgressDialog

/**
 * 系统设置
 */
class MySettingFragment : BaseMvvmFragment<FragmentSoutuSettingBinding, BaseViewModel>() {
    override fun initLayout(): Int = R.layout.fragment_soutu_setting

    override fun initView(view: View, savedInstanceState: Bundle?) {
        getBinding().ivTab1.setOnClickListener {
            goToSetting("privacyParent")
        }
        getBinding().ivTab2.setOnClickListener {
            goToSetting("complaintParent")
        }
        getBinding().ivTab3.setOnClickListener {
            ARouter.getInstance().build("/base/route/WebViewActivity")
                .withString("url", AppConfig.USER_SERVICE_URL)
                .navigation()
        }
        getBinding().ivTab4.setOnClickListener {
            clearCache()
        }
        getBinding().ivTab5.setOnClickListener {
            goToSetting("aboutUs")
        }
    }

    override fun initBR(): Int = 0

    private fun clearCache() {
        val dialog = BaseCommonDialog(requireContext())
        val loadingDialog = BaseLoadProgressDialog(requireContext(), "请等待...")

        dialog.setTitle("清除缓存")
        dialog.setMessage("你确定要清除缓存吗？")
            .setOnClickBottomListener(object : BaseCommonDialog.OnClickBottomListener {
                override fun onPositiveClick() {
                    loadingDialog.show()
                    // Deletes every entry under the cache directory, recursing into folders, but
                    // keeps the directory itself. If listFiles() returns null, the ?. skips the
                    // loop. The deletion runs synchronously between the loading dialog's show and
                    // dismiss.
                    loadingDialog.context.cacheDir.listFiles()?.forEach { it.deleteRecursively() }
                    loadingDialog.dismiss()
                    dialog.dismiss()
                }

                override fun onNegativeClick() {
                    dialog.dismiss()
                }
            })
            .show()
        // This runs after show(). The width is the screen width minus 200 pixels, so a 1080 px
        // screen gives an 880 px dialog, and the height wraps its content.
        dialog.window!!.setLayout(getScreenWidth(requireContext()) - 200, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    fun goToSetting(pageName: String) {
        ARouter.getInstance().build("/base/route/SettingActivity")
            .withString("pageName", pageName)
            .navigation()
    }

    /**
     * 获取屏幕宽
     */
    fun getScreenWidth(context: Context): Int {
        // Reads the metrics of the default display only and returns its width in pixels.
        val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val displayMetrics = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(displayMetrics)
        return displayMetrics.widthPixels
    }
}
