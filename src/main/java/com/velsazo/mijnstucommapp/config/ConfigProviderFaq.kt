/*
 * Resolves the FAQ screen title from the visible menu module named "faq", ignoring case, and falls
 * back to a string resource.
 */
package com.velsazo.mijnstucommapp.config

import com.velsazo.mijncheapp.R
import com.velsazo.mijnstucommapp.models.config.ConfigModule
import app.util.ResourcesUtils

class ConfigProviderFaq : DefaultConfigProviderDynamicContent() {


    override fun getDynamicContentFragmentTitle(): String {
        val visibleMenuModulesFromConfig = ConfigProviderMenuItems().visibleMenuModulesFromConfig
        for (module in visibleMenuModulesFromConfig) {
            if (module.name().equals("faq", ignoreCase = true)) {
                return ConfigProviderMenuItems().getTitleFromModule(module)
            }
        }
        // Used when no visible menu module matches, for example when FAQ is not in the menu.
        return ResourcesUtils.getStringOrEmpty(R.string.fragment_title_faq)
    }

    override fun getMenuDynamicContentModule(): ConfigModule? {
        return module
    }

    override fun moduleName(): String {
        return "faq"
    }
}
