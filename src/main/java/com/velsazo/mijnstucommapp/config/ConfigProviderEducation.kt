/*
 * Resolves the "education" screen title the same way: the title of the visible menu module with
 * that name if one exists, otherwise a string resource.
 */
package com.velsazo.mijnstucommapp.config

import com.velsazo.mijncheapp.R
import com.velsazo.mijnstucommapp.models.config.ConfigModule
import app.util.ResourcesUtils

class ConfigProviderEducation : DefaultConfigProviderDynamicContent() {

    override fun getMenuDynamicContentModule(): ConfigModule? {
        return module
    }

    override fun getDynamicContentFragmentTitle(): String {
        val visibleMenuModulesFromConfig = ConfigProviderMenuItems().visibleMenuModulesFromConfig
        for (module in visibleMenuModulesFromConfig) {
            if (module.name().equals("education", ignoreCase = true)) {
                // A second ConfigProviderMenuItems instance is created just to read the title.
                return ConfigProviderMenuItems().getTitleFromModule(module)
            }
        }
        return ResourcesUtils.getStringOrEmpty(R.string.fragment_title_education)
    }

    override fun moduleName(): String {
        return "education"
    }
}
