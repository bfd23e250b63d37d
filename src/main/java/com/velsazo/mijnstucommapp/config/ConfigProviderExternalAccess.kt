/*
 * Provides login-screen settings for the "external_access" module. The help link comes from
 * ConfigProviderSettings, and showing the walkthrough depends on a resource flag and a stored
 * preference.
 */
package com.velsazo.mijnstucommapp.config

import app.util.ResourcesUtils
import com.velsazo.mijncheapp.R
import com.velsazo.mijnstucommapp.models.storage.SharedPreferencesLocalStorage

class ConfigProviderExternalAccess(
    handler: ConfigHandler? = null
) : BaseConfigProvider(handler) {

    val loginHelpUrl: String
        get() = ConfigProviderSettings().urlSupport()

    /**
     * Both conditions must hold. If the resource flag is off, the walkthrough never shows,
     * whatever the stored preference says.
     */
    fun shouldShowWalkthrough(): Boolean {
        val walkthroughActive =
            ResourcesUtils.getBoolean(R.bool.walkthrough_active)
        return SharedPreferencesLocalStorage.getInstance().shouldWalkThroughBeShown() && walkthroughActive
    }

    override fun moduleName(): String {
        return "external_access"
    }
}
