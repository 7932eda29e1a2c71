/*
 * Wires every tab label first. It then either shows the first tab or, when consent was never
 * stored, blocks on a dialog until the user agrees or leaves. The tabs are a fixed list of label
 * ids paired with fragment factories. Selecting one recolours all the labels and replaces the
 * container's fragment with a freshly made one.
 */
package com.torvato.module_home

import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.example.module_hp_img_add_word.HpImgAddWordMainActivity
import com.example.module_hzd_host.BqbHomePageFragment
import com.example.module_hzd_host.BqbThirdPageFragment
import com.torvato.lib_base.BaseApp
import com.torvato.lib_base.constant.AppConfig
import com.torvato.module_home.dialog.BaseCommonDialog
import com.torvato.module_home.setting.MySettingFragment

/**
 * The launcher: asks the privacy consent on first start, then shows the main tabs.
 */
class MainActivity : AppCompatActivity() {

    /**
     * Each factory makes a new fragment on every call, so switching tabs does not keep a tab's
     * earlier state.
     */
    private val tabs by lazy {
        listOf<Pair<Int, () -> Fragment>>(
            R.id.tabHome to { BqbHomePageFragment() },
            R.id.tabAddText to { HpImgAddWordMainActivity() },
            R.id.tabTools to { BqbThirdPageFragment() },
            R.id.tabSetting to { MySettingFragment() },
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        // Every label gets its listener here, whatever the consent outcome.
        tabs.forEach { (id, _) -> requireViewById<TextView>(id).setOnClickListener { selectTab(id) } }
        val app = application as BaseApp
        // Consent is already stored, so the activity goes straight to the first tab.
        if (app.isAgreePrivacy()) {
            selectTab(tabs.first().first)
        } else {
            askPrivacy(app)
        }
    }

    private fun askPrivacy(app: BaseApp) {
        val dialog = BaseCommonDialog(this)
        // The dialog is not cancelable, so Back or an outside tap cannot skip the choice.
        dialog.setCancelable(false)
        dialog.setTitle("用户协议与隐私政策")
        // AppConfig.APP_NAME is read when the dialog is built.
        dialog.setMessage("欢迎使用${AppConfig.APP_NAME}！请阅读并同意《用户协议》和《隐私政策》后开始使用。")
            .setPositive("同意")
            .setNegative("不同意")
            .setOnClickBottomListener(object : BaseCommonDialog.OnClickBottomListener {
                override fun onPositiveClick() {
                    dialog.dismiss()
                    // Stores consent and starts the consent-bound SDKs before the first tab is
                    // shown.
                    app.agreePrivacy()
                    selectTab(tabs.first().first)
                }

                override fun onNegativeClick() {
                    dialog.dismiss()
                    // Without consent the activity closes, and since nothing is stored, the dialog
                    // appears again on the next launch.
                    finish()
                }
            })
            .show()
    }

    /**
     * id must be one of the tab ids, or tabs.first throws.
     */
    private fun selectTab(id: Int) {
        tabs.forEach { (tabId, _) ->
            requireViewById<TextView>(tabId).setTextColor(
                ContextCompat.getColor(this, if (tabId == id) R.color.select else R.color.unselect)
            )
        }
        // commitNow runs the replacement at once instead of queueing it.
        supportFragmentManager.beginTransaction()
            .replace(R.id.container, tabs.first { it.first == id }.second())
            .commitNow()
    }
}
