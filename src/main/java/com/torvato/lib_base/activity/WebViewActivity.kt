/*
 * Shows a single full-screen WebView that loads the URL the caller passes in the "url" extra.
 */
package com.torvato.lib_base.activity

import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity
import com.alibaba.android.arouter.facade.annotation.Route

/**
 * Shows the web page of the extra "url".
 */
@Route(path = "/base/route/WebViewActivity")
class WebViewActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val webView = WebView(this)
        // With a WebViewClient set, links the page follows load in this WebView instead of leaving
        // the app.
        webView.webViewClient = WebViewClient()
        // JavaScript is switched on for every page this activity loads.
        webView.settings.javaScriptEnabled = true
        setContentView(webView)
        webView.loadUrl(intent.getStringExtra("url") ?: "")
    }
}
