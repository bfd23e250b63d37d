/*
 * Provides one lazily created handler that looks up config modules by lowercase name. The config
 * is read from file storage on every call. A lookup tries a top-level module first, then a
 * submodule of the menu module, and falls back to an empty module. Storing a new config writes it
 * to file storage and then notifies AppServices.
 */
package com.velsazo.mijnstucommapp.config

import com.velsazo.mijnstucommapp.models.config.Config
import com.velsazo.mijnstucommapp.models.config.ConfigModule
import com.velsazo.mijnstucommapp.models.config.EmptyModule
import com.velsazo.mijnstucommapp.models.storage.FileLocalStorage
import services.AppServices
import java.util.Locale

class ConfigHandler private constructor() {
    val tag: String = javaClass.simpleName

    private fun getConfig(): Config {
        return FileLocalStorage.getInstance().getNewConfig()
    }

    /** get a ConfigModule from the config by name */
    fun getModule(name: String): ConfigModule {
        // Empty or missing modules short-circuit to EmptyModule.
        if (getConfig().modules.isNullOrEmpty()) {
            return EmptyModule()
        }
        // For example, getModule("Analytics") tries the key analytics, then a menu submodule named
        // analytics, and otherwise returns EmptyModule.
        return getConfig().modules[name.lowercase(Locale.ROOT)] ?: (getConfig().modules["menu"]?.modules()
            ?.find { it.name() == name.lowercase(
                Locale.ROOT
            ) } ?: EmptyModule())
    }

    /** Store new configuration file */
    fun storeNewConfig(config: Config) {
        FileLocalStorage.getInstance().storeNewConfig(config)
        AppServices.getInstance().onConfigStored()
    }

    companion object {
        private var instance: ConfigHandler? = null

        @JvmStatic
        fun getInstance(): ConfigHandler {
            if (instance == null) {
                instance = ConfigHandler()
            }

            return instance as ConfigHandler
        }
    }
}
