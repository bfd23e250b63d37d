/*
 * Reads Android version settings as strings from the android submodule of app_versions. Each value
 * is empty when its key is missing or the submodule is not visible.
 */
package com.velsazo.mijnstucommapp.config

import com.velsazo.mijnstucommapp.models.config.EmptyModule
import app.util.GeneralUtils

class ConfigProviderAppVersion(handler: ConfigHandler = ConfigHandler.getInstance()) : BaseConfigProvider(handler) {
    /**
     * The base constructor assigns module before this initialiser runs, so the submodule search
     * sees the loaded module.
     */
    private val androidModule = module.modules().find { it.name() == "android" } ?: EmptyModule()

    override fun moduleName(): String {
        return "app_versions"
    }

    fun minSDKVersion(): String {
        return getStringWithVisibilityCheck("min_sdk_version", androidModule)
    }

    fun minimumAppVersion(): String {
        return getStringWithVisibilityCheck("minimum", androidModule)
    }

    fun storeAppVersion(): String {
        return getStringWithVisibilityCheck("store", androidModule)
    }

    fun supportedSDKVersion(): String {
        return getStringWithVisibilityCheck("supported_sdk_version", androidModule)
    }

    fun updateText(): String {
        // The key is the current language code, so each language has its own update text entry.
        return getStringWithVisibilityCheck(GeneralUtils.getLanguageCode(), androidModule)
    }

}
