/*
 * Reads the "settings_menu" module and looks for a module named "manage_pass_code" one level down,
 * among the children of each child. The passcode reset delay is read from that module, and an
 * EmptyModule is used when no such module is found.
 */
package com.velsazo.mijnstucommapp.config

import com.velsazo.mijnstucommapp.models.config.ConfigModule
import com.velsazo.mijnstucommapp.models.config.EmptyModule

class ConfigProviderSettingsMenu : BaseConfigProvider() {

    override fun moduleName(): String = "settings_menu"

    private val passcodeModule: ConfigModule = module.modules()
        .map { module -> module.modules().toList() }
        .toList()
        .flatten()
        .find{ it.name() == "manage_pass_code" } ?: EmptyModule()

    val settingsModules = module.modules()
    /**
     * Relies on passcodeModule being set first, because property initializers run in declaration
     * order.
     */
    val secondsBeforeResetTimer = getIntWithVisibilityCheck("seconds_before_passcode_reset", passcodeModule)

}
