/*
 * Gives the events module its key and reads two image-hiding flags from bool resources, not from
 * the module config.
 */
package com.velsazo.mijnstucommapp.config

import app.util.ResourcesUtils
import com.velsazo.mijncheapp.R

class ConfigProviderEvents : BaseConfigProvider() {

    fun shouldHideEventsOverviewImages(): Boolean {
        return ResourcesUtils.getBoolean(R.bool.hide_events_overview_images)
    }

    fun shouldHideEventDetailImage(): Boolean {
        return ResourcesUtils.getBoolean(R.bool.hide_events_detail_image)
    }

    override fun moduleName(): String {
        return "events"
    }
}
