package com.velsazo.mijnstucommapp.controller.screens.webview

import android.webkit.WebView
import android.webkit.WebViewClient

/**
 * Reloads the page when it finished loading with an empty title.
 */
internal class PageReloadClient : WebViewClient() {

    override fun onPageFinished(view: WebView, url: String) {
        val title: String? = view.title
        // A null title does not trigger a reload; only an empty one does, and a page that always
        // finishes with an empty title keeps reloading.
        if (title.equals("")) view.reload()
    }
}
