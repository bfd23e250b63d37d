/*
 * Logs in, hands Main a navigation bundle naming the WebView destination and a URL, and drains the
 * main looper so the navigation runs. It then checks that the started activity is WebViewActivity
 * and that its web view was given that URL.
 */
package com.velsazo.mijnstucommapp.controller.screens.webview

import android.os.Bundle
import android.os.Looper
import android.webkit.WebView
import app.bindingadapters.BaseActivity
import com.velsazo.mijncheapp.AppStart
import com.velsazo.mijncheapp.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.BackendStandIn

/** J41: a web page destination, opened as a screen's navigateToScreen(R.id.WebView, ..., "webViewUrl", url) does. */
@RunWith(RobolectricTestRunner::class)
class WebViewJobTest {

    /**
     * JUnit builds a new test instance for each test, and each instance binds port 8089 again, so
     * the server must be stopped after every test.
     */
    private val backend = BackendStandIn().start()

    @After
    fun stop() = backend.stop()

    @Test
    fun aWebPageDestinationLoadsItsUrl() {
        val main = AppStart.login("student", "student") as BaseActivity<*, *>
        val url = backend.baseUrl() + "/help"
        main.navigate(Bundle().apply { putInt("navigation_screen", R.id.WebView); putString("webViewUrl", url) })
        shadowOf(Looper.getMainLooper()).idle()
        val page = AppStart.follow(shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity)
        assertEquals("WebViewActivity", page.javaClass.simpleName)
        // ShadowWebView records the URL passed to loadUrl without fetching it, so BackendStandIn
        // needs no /help route for this check to pass.
        assertEquals(url, shadowOf(page.findViewById<WebView>(R.id.web_view)).lastLoadedUrl)
    }
}
