/*
 * Returns a new ConfigProviderMenuItems on each call, used as a lazy initializer.
 */
package com.velsazo.mijnstucommapp.services

import com.velsazo.mijnstucommapp.config.ConfigProviderMenuItems

object MenuItemsProvider : () -> ConfigProviderMenuItems {
    override fun invoke() = ConfigProviderMenuItems()
}
