/*
 * Opens the beta-test page in a custom tab, building its address from a string resource followed
 * directly by the app's package name.
 */
package com.velsazo.mijnstucommapp.controller.screens.beta_tester

import app.bindingadapters.NavigationViewModel
import com.velsazo.mijncheapp.R
import app.util.CommonIntentsUtils
import app.util.PackageInfoUtils
import app.util.ResourcesUtils

class BetaTesterViewModel : NavigationViewModel() {

	// region public methods

	fun openBetaTestPage() {
		CommonIntentsUtils.openWebsiteInCustomTab(ResourcesUtils.getStringOrEmpty(R.string.google_play_beta_test_prefix_url) + PackageInfoUtils.getPackageName2())
	}

	// endregion
}
