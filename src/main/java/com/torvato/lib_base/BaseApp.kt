/*
 * Keeps the privacy-consent flag in private SharedPreferences under the "base_app" file and starts
 * ARouter before anything else.
 */
package com.torvato.lib_base

import android.app.Application
import com.alibaba.android.arouter.launcher.ARouter

/**
 * The Application base. The SDKs that need the user's privacy consent start in [initThirdSdk]:
 * at start when the user agreed before, otherwise once the user agrees ([agreePrivacy]).
 */
open class BaseApp : Application() {

    override fun onCreate() {
        super.onCreate()
        // ARouter must be initialised before any route navigation, such as the settings and web
        // pages of this module.
        ARouter.init(this)
    }

    /**
     * 常规的第三方SDK; the consented ones follow when the consent was given before.
     */
    open fun initNormalSdk() {
        // Only a stored consent leads to initThirdSdk here. A first-time user's SDKs start from
        // agreePrivacy instead.
        if (isAgreePrivacy()) initThirdSdk()
    }

    /**
     * 隐私政策同意后才能初始化的第三方SDK
     */
    open fun initThirdSdk() {
    }

    /**
     * Defaults to false when nothing was stored, so a fresh install counts as not consented.
     */
    fun isAgreePrivacy(): Boolean =
        getSharedPreferences(PREFS, MODE_PRIVATE).getBoolean(KEY_AGREE_PRIVACY, false)

    fun agreePrivacy() {
        // apply writes to disk later but updates the in-memory value at once, so isAgreePrivacy
        // returns true right after this line.
        getSharedPreferences(PREFS, MODE_PRIVATE).edit().putBoolean(KEY_AGREE_PRIVACY, true).apply()
        // This is called after the flag is stored, so an initThirdSdk override that checks
        // isAgreePrivacy sees true.
        initThirdSdk()
    }

    companion object {
        private const val PREFS = "base_app"
        private const val KEY_AGREE_PRIVACY = "agree_privacy"
    }
}
