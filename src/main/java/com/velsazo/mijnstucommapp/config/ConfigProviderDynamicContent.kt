/*
 * Resolves the screen title for the "customer_dynamic_content" module. It prefers the title of the
 * matching visible menu module and falls back to a string resource. It also exposes the base
 * class's module as the menu module.
 */
package com.velsazo.mijnstucommapp.config

import com.velsazo.mijncheapp.R
import com.velsazo.mijnstucommapp.models.config.ConfigModule
import app.util.ResourcesUtils

class ConfigProviderDynamicContent : DefaultConfigProviderDynamicContent() {


    override fun getDynamicContentFragmentTitle(): String {
        val visibleMenuModulesFromConfig = ConfigProviderMenuItems().visibleMenuModulesFromConfig
        for (module in visibleMenuModulesFromConfig) {
            // The name match ignores case, and the first match wins.
            if (module.name().equals("customer_dynamic_content", ignoreCase = true)) {
                return ConfigProviderMenuItems().getTitleFromModule( module)
            }
        }
        // Used when the module is not among the visible menu modules.
        return ResourcesUtils.getStringOrEmpty(R.string.fragment_title_dynamic_content)
    }

    override fun moduleName(): String {
        return "customer_dynamic_content"
    }

    override fun getMenuDynamicContentModule(): ConfigModule? {
        return module
    }
}
