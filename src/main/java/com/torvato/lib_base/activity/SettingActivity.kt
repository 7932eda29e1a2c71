/*
 * Fills one shared layout according to the "pageName" extra. It sets the title and reveals one
 * section, then either wires that section's links to WebViewActivity through ARouter or fills the
 * about texts from AppConfig.
 */
package com.torvato.lib_base.activity

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.torvato.lib_base.R
import com.torvato.lib_base.constant.AppConfig

/**
 * The settings pages, by the extra "pageName": privacyParent (privacy policy and user
 * agreement), complaintParent (how to complain) or aboutUs (the app and its maker).
 */
@Route(path = "/base/route/SettingActivity")
class SettingActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_setting)
        // requireViewById throws when the layout has no view with that id, so every id used here
        // must exist in activity_setting.
        requireViewById<View>(R.id.ivBack).setOnClickListener { finish() }
        val title = requireViewById<TextView>(R.id.tvTitle)
        // A missing or unknown page name matches no branch. No section is revealed, and the title
        // keeps the layout's own text.
        when (intent.getStringExtra("pageName")) {
            "privacyParent" -> {
                // The three titles read privacy policy, complaints and feedback, and about us.
                title.text = "隐私政策"
                requireViewById<View>(R.id.privacyParent).visibility = View.VISIBLE
                // AppConfig is read when the link is tapped, not when the page opens.
                requireViewById<View>(R.id.tvPrivacy).setOnClickListener { openWeb(AppConfig.PRIVACY_URL) }
                requireViewById<View>(R.id.tvUserProtocol).setOnClickListener { openWeb(AppConfig.USER_PROTOCOL_URL) }
            }
            "complaintParent" -> {
                title.text = "投诉反馈"
                requireViewById<View>(R.id.complaintParent).visibility = View.VISIBLE
                requireViewById<View>(R.id.tvService).setOnClickListener { openWeb(AppConfig.USER_SERVICE_URL) }
            }
            "aboutUs" -> {
                title.text = "关于我们"
                requireViewById<View>(R.id.aboutUs).visibility = View.VISIBLE
                requireViewById<TextView>(R.id.tvAppName).text = AppConfig.APP_NAME
                // The two labels read version number and filing number, and each one prefixes its
                // AppConfig value.
                requireViewById<TextView>(R.id.tvVersion).text = "版本号：${AppConfig.VERSION_NAME}"
                requireViewById<TextView>(R.id.tvFilingNo).text = "备案号：${AppConfig.FILING_NO}"
                requireViewById<TextView>(R.id.tvCompany).text = AppConfig.COMPANY_NAME
            }
        }
    }

    private fun openWeb(url: String) {
        // The path and the "url" key must match WebViewActivity's @Route and the extra it reads.
        ARouter.getInstance().build("/base/route/WebViewActivity").withString("url", url).navigation()
    }
}
