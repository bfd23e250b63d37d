/*
 * Reads the app identifier and the enabled flag from the analytics module. The flag defaults to
 * true when the key is missing or the module is not visible.
 */
package com.velsazo.mijnstucommapp.config

class ConfigProviderAnalytics : BaseConfigProvider() {

    override fun moduleName(): String {
        return "analytics"
    }

    fun getAppIdentifier(): String {
        return getStringWithVisibilityCheck("app_identifier")
    }
    fun isAnalyticsEnabled(): Boolean {
        return getBooleanWithVisibilityCheck("enabled", true)
    }
}
