/*
 * Supplies presence registration settings: three timing limits taken from the module config, plus
 * a resource flag for timetable use.
 */
package com.velsazo.mijnstucommapp.config

import app.util.ResourcesUtils
import com.velsazo.mijncheapp.R

class ConfigProviderPresenceRegistration : BaseConfigProvider() {
    /**
     * All three limits are read once, at construction, so a provider instance keeps the values
     * that were present when it was created.
     */
    val maximumRegistrationTimeAfterStart: Int = getIntWithVisibilityCheck("maximum_registrationtime_after_start")
    val registerTimeBeforeStart: Int = getIntWithVisibilityCheck("registertime_before_start")
    val maximumAllowedAwayTime: Int = getIntWithVisibilityCheck("maximum_allowed_away_time")

    fun shouldUseTimetableInPresenceRegistration(): Boolean =
        ResourcesUtils.getBoolean(R.bool.uses_event_id_presence_registration)

    override fun moduleName(): String = "presence_registration"

}
