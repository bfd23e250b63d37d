package com.velsazo.mijnstucommapp.config

class ConfigProviderWebMail : BaseConfigProvider() {

    override fun moduleName(): String = "web_mail"

    /**
     * The url for the Webmail.
     */
    fun webMailUrl(): String = getStringWithVisibilityCheck("url")
}
