/*
 * Gives the check-in module its config key and adds nothing to the base provider.
 */
package com.velsazo.mijnstucommapp.config

class ConfigProviderCheckIn : BaseConfigProvider() {

    override fun moduleName(): String {
        return "check_in"
    }
}
