/*
 * Base for dynamic-content config readers. Subclasses supply the menu module, and the backend flag
 * and root page id are read from it, with EmptyModule used when it is null. The flag selects
 * EXPLORER when true and TERRA otherwise.
 */
package com.velsazo.mijnstucommapp.config

import com.velsazo.mijnstucommapp.models.config.ConfigModule
import com.velsazo.mijnstucommapp.models.config.EmptyModule
import keys.ConfigKeys

/**
 * Read module data from the config
 */
abstract class DefaultConfigProviderDynamicContent : BaseConfigProvider() {

    abstract fun getMenuDynamicContentModule(): ConfigModule?

    abstract fun getDynamicContentFragmentTitle(): String

    /**
     * Read once, while the object is being built.
     */
    public val title: String = getStringWithVisibilityCheck(ConfigKeys.titleKey())

    fun getApiServiceToUse(): ApiService {
        val shouldUseExplorerBackEnd =
            getBooleanWithVisibilityCheck("endpoint_type_is_institution", false, getMenuDynamicContentModule() ?: EmptyModule())
        return if (shouldUseExplorerBackEnd) {
            ApiService.EXPLORER
        } else {
            ApiService.TERRA
        }
    }

    fun getRootPageId(): String? {
        val id = getStringWithVisibilityCheck("root_page_id", mod = getMenuDynamicContentModule() ?: EmptyModule())
        // An empty id is turned into null, so callers test for null only.
        return if (id.isEmpty()) null else id
    }
}
