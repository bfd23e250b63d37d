/*
 * Turns a login type and redirect base into a LoginProvider, supplies its endpoint, and checks
 * each finished URL for a token. A non-blank token is saved through LoginRepository, then the
 * cookie-clearing event and splashEvent fire, in that order. setLoginStrategy must run first,
 * since handleUrl and getLoginUrl both read the lateinit strategy.
 */
package com.velsazo.mijnstucommapp.controller.screens.login.sso

import auth.login.AccessTokenLoginProvider
import auth.login.IdTokenLoginProvider
import auth.login.LoginProvider
import app.bindingadapters.NavigationViewModel
import com.velsazo.mijnstucommapp.controller.screens.login.LoginType
import livedata.ObservableBooleanValue
import app.repository.LoginRepository

class SSOViewModel : NavigationViewModel() {

	private val loginRepository = LoginRepository()

	val clearCookiesEvent = ObservableBooleanValue<Any>()

	private lateinit var loginStrategy: LoginProvider

	/**
	 * Finds the token in the final url
	 */
	fun handleUrl(url: String) {
		loginStrategy.parseToken(url).let {
			// A blank result means this page holds no token, so nothing is saved and no event
			// fires.
			if (it.isNotBlank()) {
				loginRepository.saveAccessToken(it)
				clearCookiesEvent.call()
				splashEvent.call()
			}
		}
	}

	fun setLoginStrategy(loginStrategy: Pair<LoginType, String>) {
		// OAUTH maps to AccessTokenLoginProvider and SURFCONEXT to IdTokenLoginProvider; any other
		// type throws.
		this.loginStrategy = when (loginStrategy.first) {
			LoginType.OAUTH -> AccessTokenLoginProvider(loginStrategy.second, loginConfig)
			LoginType.SURFCONEXT -> IdTokenLoginProvider(loginStrategy.second, loginConfig)
			else -> throw IllegalStateException("The current LoginType (${loginStrategy.first}) is not supported for SSO")
		}
	}

	fun getLoginUrl(): String {
		return loginStrategy.getEndpoint()
	}
}
