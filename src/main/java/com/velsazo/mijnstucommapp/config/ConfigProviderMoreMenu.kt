/*
 * Decides which entries of the More menu appear, based on the children of the "more_menu" config
 * module, and opens the website named in a string resource. Each show flag is true only when a
 * child with that exact, case-sensitive name exists, and any child at all enables the about
 * section.
 */
package com.velsazo.mijnstucommapp.config

import app.util.CommonIntentsUtils
import app.util.ResourcesUtils
import com.velsazo.mijncheapp.R

class ConfigProviderMoreMenu : BaseConfigProvider() {

    fun isAboutSectionEnabled(): Boolean = module.modules().any()

    fun openWebsite() {
        CommonIntentsUtils.openWebsiteInCustomTab(
            ResourcesUtils.getStringOrEmpty(R.string.velsazo_website)
        )
    }

    fun shouldShowBetaTester(): Boolean {
        return module.modules().any { it.name() == "has_beta_tester" }
    }

    fun shouldShowFeedback(): Boolean {
        return module.modules().any { it.name() == "has_feedback" }
    }

    fun shouldShowRateApp(): Boolean {
        return module.modules().any { it.name() == "has_app_rate" }
    }

    fun shouldShowShareApp(): Boolean {
        return module.modules().any { it.name() == "has_app_share" }
    }

    override fun moduleName(): String = "more_menu"
}
