/*
 * Runs a single sign-on login inside a WebView and hands each finished page URL to SSOViewModel,
 * which looks for a token in it. onCreate must give the view model the login type and redirect
 * base before asking it for the login URL, because getLoginUrl reads the strategy that
 * setLoginStrategy assigns. When the view model signals that a token was saved, the activity
 * removes all WebView cookies. Page load errors are only reported, and only in the "external"
 * build type.
 */
package com.velsazo.mijnstucommapp.controller.screens.login.sso

import android.annotation.SuppressLint
import android.annotation.TargetApi
import android.os.Bundle
import android.view.View
import android.webkit.CookieManager
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.lifecycle.Observer
import app.bindingadapters.BaseActivity
import com.velsazo.mijncheapp.BuildConfig
import com.velsazo.mijncheapp.R
import com.velsazo.mijnstucommapp.controller.screens.login.LoginType
import app.databinding.WebViewBinding3
import app.util.CrashReporter

class SSOActivity : BaseActivity<WebViewBinding3, SSOViewModel>() {

	override fun getLayoutId(): Int {
		return R.layout.sso_activity
	}

	/**
	 * Clears the cookies
	 */
	private fun clearCookies() {
		CookieManager.getInstance().removeAllCookies(null)
	}

	/**
	 * Observes the events from the viewmodel
	 */
	private fun observeClearCookies() {
		viewModel.clearCookiesEvent.observe(this, Observer { clearCookies() })
	}

	@SuppressLint("SetJavaScriptEnabled")
	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		// The extra is kept only when it is a LoginType instance; a missing extra or one of any
		// other type becomes null.
		val loginType: LoginType? = intent.extras?.get("login_type").let {
			if (it is LoginType) it
			else null
		}
		if (loginType != null) {
			viewModel.setLoginStrategy(Pair(loginType, "${resources.getString(R.string.app_package_name)}://${resources.getString(R.string.app_host)}"))
		} else {
			// Throwing here stops creation before getLoginUrl can read the view model's strategy
			// while it is still unset.
			throw IllegalStateException("Invalid object was passed, use an Object of type LoginType with the login_type key")
		}
		binding.webView.settings.javaScriptEnabled = true
		binding.webView.settings.domStorageEnabled = true
		binding.webView.webChromeClient = WebChromeClient()
		binding.webView.webViewClient = object : WebViewClient() {
			override fun onPageFinished(view: WebView, url: String) {
				// The page is hidden once its URL contains "id_token", but every finished URL,
				// this one included, is still passed to handleUrl below.
				if (url.contains("id_token")) {//Hide WebView when on final redirect page.
					view.visibility = View.INVISIBLE
				}
				viewModel.handleUrl(url)
			}

			@Suppress("DEPRECATION")
			override fun onReceivedError(view: WebView, errorCode: Int, description: String, failingUrl: String) {
				// This overload serves devices below API 23, and the newer one serves API 23 and
				// up; both only report errors and leave the page as it is.
				if (BuildConfig.BUILD_TYPE == "external") {
					CrashReporter.logError("$logTag _onReceivedError() [used for SDK below 23] - Something went wrong - ErrorCode: $errorCode - Description: $description - FailingURL: $failingUrl",
							IllegalStateException("$logTag _onReceivedError() [used for SDK below 23] - Something went wrong - ErrorCode: $errorCode - Description: $description - FailingURL: $failingUrl"))
				}
			}

			@TargetApi(android.os.Build.VERSION_CODES.M)
			override fun onReceivedError(view: WebView, webResourceRequest: WebResourceRequest, webResourceError: WebResourceError) {
				if (BuildConfig.BUILD_TYPE == "external") {
					CrashReporter.logError("$logTag _onReceivedError() [used for SDK above 23] - Something went wrong - method: ${webResourceRequest.method} URL: ${webResourceRequest.url}, IsForMainFrame ${webResourceRequest.isForMainFrame}, RequestHeaders: ${webResourceRequest.requestHeaders} - Description: ${webResourceError.description}, ErrorCode: ${webResourceError.errorCode}",
							IllegalStateException("$logTag _onReceivedError() [used for SDK above 23] - Something went wrong - method: ${webResourceRequest.method} URL: ${webResourceRequest.url}, IsForMainFrame ${webResourceRequest.isForMainFrame}, RequestHeaders: ${webResourceRequest.requestHeaders} - Description: ${webResourceError.description}, ErrorCode: ${webResourceError.errorCode}"))
				}
			}
		}
		// This call must follow setLoginStrategy, because the endpoint comes from the strategy
		// chosen there.
		binding.webView.loadUrl(viewModel.getLoginUrl())
		// The observer clears every cookie without a completion callback each time the view model
		// fires the event after saving a token.
		observeClearCookies()
	}
}
