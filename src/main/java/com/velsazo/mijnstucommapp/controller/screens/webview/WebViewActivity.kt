/*
 * Opens a URL, passed in the launching intent's extras under the WEB_VIEW key, in a WebView with
 * JavaScript, DOM storage and zoom controls turned on. onCreate records the screen with the view
 * model and then sets up the view. The page-reload client reloads any page that finishes loading
 * with an empty title. A missing URL is logged as an error and leaves the view without a page.
 */
package com.velsazo.mijnstucommapp.controller.screens.webview

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebView

import app.bindingadapters.BaseActivity
import app.databinding.WebViewBinding
import app.util.AppLogger

import com.velsazo.mijncheapp.R

internal class WebViewActivity(private val logging: AppLogger = AppLogger.instance) :
    BaseActivity<WebViewBinding, WebViewViewModel>() {

    companion object {
        /**
         * Extra key the caller must set to the URL string; without it nothing is loaded.
         */
        const val WEB_VIEW = "webViewUrl"
    }

    override fun getLayoutId(): Int = R.layout.activity_webview

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.trackActivityScreen(localClassName, "WebView")
        setupWebView()
    }

    @SuppressLint("SetJavaScriptEnabled")
    fun setupWebView() {
        val url: String? = intent.extras?.get(WEB_VIEW) as String?
        if (url != null) {
            val webView: WebView = findViewById<View>(R.id.web_view) as WebView
            webView.settings.apply {
                javaScriptEnabled = true
                domStorageEnabled = true
                builtInZoomControls = true
            }
            webView.webChromeClient = WebChromeClient()
            webView.webViewClient = PageReloadClient()
            webView.loadUrl(url)
        } else {
            logging.logError(
                msg = "WebViewFragment opened without url passed in args. Should never happen. Inspection required!",
                err = IllegalStateException("WebViewFragment opened without url passed in args. Should never happen. Inspection required!")
            )
        }
    }
}
