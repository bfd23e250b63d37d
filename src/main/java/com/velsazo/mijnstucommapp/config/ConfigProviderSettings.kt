/*
 * Exposes the "settings" module's string values, such as theme colours, support email and URLs,
 * store links and the timezone, each read by its key through getStringWithVisibilityCheck. The
 * optional handler is passed straight to the base provider, and the values are returned without
 * parsing.
 */
package com.velsazo.mijnstucommapp.config

class ConfigProviderSettings(handler: ConfigHandler? = null) : BaseConfigProvider(handler){
    override fun moduleName() = "settings"

    fun colorBadge() = getStringWithVisibilityCheck("color_badge")

    fun colorBtnFaq() = getStringWithVisibilityCheck("color_btn_faq")

    fun colorIcon() = getStringWithVisibilityCheck("color_icon")

    fun colorPrimary() = getStringWithVisibilityCheck("color_primary")

    fun colorSecondary() = getStringWithVisibilityCheck("color_secondary")

    fun colorToolbarText() = getStringWithVisibilityCheck("color_toolbar_text")

    fun emailSupport() = getStringWithVisibilityCheck("email_support")

    fun explorerUrl() = getStringWithVisibilityCheck("url_explorer")

    fun timezone() = getStringWithVisibilityCheck("timezone")

    fun urlStoreAndroid() = getStringWithVisibilityCheck("url_store_android")

    fun urlStoreIOS() = getStringWithVisibilityCheck("url_store_ios")

    fun urlSupport() = getStringWithVisibilityCheck("url_support")
}
