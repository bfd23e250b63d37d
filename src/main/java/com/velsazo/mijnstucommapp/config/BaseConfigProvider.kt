package com.velsazo.mijnstucommapp.config

import com.velsazo.mijnstucommapp.models.config.ConfigModule
import com.velsazo.mijnstucommapp.models.config.EmptyModule
import com.velsazo.mijnstucommapp.models.config.Module
import com.velsazo.mijnstucommapp.models.storage.SharedPreferencesLocalStorage

abstract class BaseConfigProvider protected constructor(handler: ConfigHandler? = null) {
    private val baseConfigTag: String
    protected lateinit var module: ConfigModule

    protected fun getBaseConfigTag() = baseConfigTag

    /** Name of the module, this needs to be the same key as in the config file */
    protected abstract fun moduleName(): String

    /** Initiate the module from the config module list */
    private fun initModule(handler: ConfigHandler?) {
        // A missing handler or module falls back to an empty module, so lookups return defaults
        // instead of failing.
        module = handler?.getModule(moduleName()) ?: EmptyModule()
    }

    /** Get a boolean from the module when the attribute is present and visible */
    fun getBooleanWithVisibilityCheck(key: String, defaultValue: Boolean = false, mod: ConfigModule = EmptyModule()): Boolean {
        // A non-empty module passed as an argument overrides the provider's own module.
        return with(if (mod.isEmpty()) module else mod) {
            if (isVisible(this) && attributes().containsKey(key)) {
                // The cast throws if the stored value is not a Boolean.
                attributes()[key] as Boolean
            } else {
                defaultValue
            }
        }
    }

    /** Get a int from the module when the attribute is present and visible */
    fun getIntWithVisibilityCheck(key: String, mod: ConfigModule = EmptyModule()): Int {
        // Parsed numbers may arrive as Double, so 3.0 becomes 3; any other type gives 0.
        return with(if (mod.isEmpty()) module else mod) {
            if (isVisible(this) && attributes().containsKey(key)) {
                (attributes()[key] as? Int) ?: (attributes()[key] as? Double)?.toInt() ?: 0
            } else {
                0
            }
        }
    }

    /** Get a String from the module when the attribute is present and visible */
    fun getStringWithVisibilityCheck(key: String, mod: ConfigModule = EmptyModule()): String {
        return with(if (mod.isEmpty()) module else mod) {
            if (isVisible(this) && attributes().containsKey(key)) {
                // A null value still yields the text "null".
                attributes()[key].toString()
            } else {
                ""
            }
        }
    }

    /**
     * Only a real Module counts as enabled; an EmptyModule never does.
     */
    fun isEnabled(): Boolean {
        return  module is Module
                && isVisible(module)
    }

    companion object {
        /**
         * Visible when the module has no visibility list, no current visibility is stored, or the
         * two share at least one entry.
         */
        fun isVisible(module: ConfigModule): Boolean {
            return module.visibility().isEmpty() || SharedPreferencesLocalStorage.getInstance().getCurrentVisibility().isEmpty() || module.visibility().intersect(SharedPreferencesLocalStorage.getInstance().getCurrentVisibility()).isNotEmpty()
        }
    }

    init {
        baseConfigTag = javaClass.simpleName
        // A provider built with no handler uses the shared ConfigHandler.
        if (handler != null) {
            initModule(handler)
        } else {
            initModule(ConfigHandler.getInstance())
        }
    }
}
