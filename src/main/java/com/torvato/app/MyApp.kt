/*
 * Application subclass that fills the shared AppConfig and AdConfig values at startup and
 * initializes the image editor module once consent-gated SDKs may run. onCreate calls BaseApp's
 * setup first, then initAppConfig, then initNormalSdk. initThirdSdk overrides BaseApp's version:
 * it calls the base version and then initializes the editor with this Application. initAppConfig
 * assigns the fixed values, then derives a market number from the channel string.
 */
package com.torvato.app

import android.util.Log
import com.ixlevel.moduleimageeditor.ModuleImageEditorInitUtils
import com.torvato.lib_base.BaseApp
import com.torvato.lib_base.constant.AdConfig
import com.torvato.lib_base.constant.AppConfig

class MyApp : BaseApp() {

    override fun onCreate() {
        super.onCreate()

        // This runs after super.onCreate(), so any AppConfig reads made inside BaseApp.onCreate
        // still see the values from before these assignments.
        initAppConfig()
        //常规的第三方SDK的初始化操作请放于此
        initNormalSdk()
    }

    /**
     * 隐私政策同意后才能初始化的第三方SDK
     */
    override fun initThirdSdk() {
        super.initThirdSdk()
        Log.d("initThirdSdk", "隐私政策同意后才能初始化的第三方SDK")
        ModuleImageEditorInitUtils.init(this)
    }

    /**
     * APP配置：包名、版本号、渠道、域名信息
     */
    private fun initAppConfig() {
        AppConfig.apply {
            IS_DEBUG = false
            APP_NAME = "自制表情包"
            FILING_NO = "示ICP备0000000000号-0A"
            APPLICATION_ID = "com.xdlua.ahbwovm"
            VERSION_CODE = 5
            VERSION_NAME = "1.0.4"
            COMPANY_NAME = "示例软件工作室"
            HTTP_URL = "https://api.example/prod"

            PRIVACY_URL =
                "http://app.example/an-app/app-config/com-xdlua-ahbwovm/XMprivacyPolicy.html"
            USER_PROTOCOL_URL =
                "http://app.example/an-app/app-config/com-xdlua-ahbwovm/XMuserPolicy.html"
            USER_SERVICE_URL = "https://vip.fmkefu.com/c/YOUR_KEFU_ID?"
            // This URL is built from APP_NAME and APPLICATION_ID, so both must be assigned earlier
            // in this block.
            USER_MEMBER_URL =
                "https://vip.fmkefu.com/c/YOUR_KEFU_ID?name=${AppConfig.APP_NAME}(${AppConfig.APPLICATION_ID})"
            APP_UMENG_CHANNEL = "XM"
            APP_UMENG_KEY = ""
            // The offline and ad-id flags come from build-time BuildConfig fields, not from
            // constants in this file.
            IS_OFFLINE = BuildConfig.IS_OFFLINE

            AdConfig.IS_SHOW_AD_ID = BuildConfig.IS_SHOW_AD_ID
        }

        // Maps the channel string to a market number. With the channel set to "XM" above,
        // APP_MARKETS becomes 3. A channel not listed here leaves APP_MARKETS unchanged.
        when (AppConfig.APP_UMENG_CHANNEL) {
            "OPPO" -> AppConfig.APP_MARKETS = 4
            "VIVO" -> AppConfig.APP_MARKETS = 2
            "XM" -> AppConfig.APP_MARKETS = 3
            "YYB" -> AppConfig.APP_MARKETS = 5
            "BD" -> AppConfig.APP_MARKETS = 6
            "WDJ" -> AppConfig.APP_MARKETS = 7
            "RY" -> AppConfig.APP_MARKETS = 8
            "FF360" -> AppConfig.APP_MARKETS = 9
            "MZ" -> AppConfig.APP_MARKETS = 10
            "LX" -> AppConfig.APP_MARKETS = 11
            "HW" -> AppConfig.APP_MARKETS = 1
            "ZYT" -> AppConfig.APP_MARKETS = 12
        }
    }
}
