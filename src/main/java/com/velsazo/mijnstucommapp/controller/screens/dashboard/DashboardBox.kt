/*
 * Maps each dashboard card kind to a config module label, and fromModuleName picks the first entry
 * whose label matches the module's name, ignoring case.
 */
package com.velsazo.mijnstucommapp.controller.screens.dashboard

import com.velsazo.mijnstucommapp.models.config.ConfigModule

enum class DashboardBox(private val label: String) {
    EMPTY("empty"),
    UPDATE_NOTIFICATION("updateNotificationDoesNotHaveClassName"),
    DEPRECATED_NOTIFICATION("deprecatedNotificationDoesNotHaveClassName"),
    TIMETABLE("timetable"),
    RESULTS("result"),
    NEWS("news"),
    ENROLLMENT_PROGRESS("enrollment_progress");

    fun getLabel(): String {
        return label
    }

    companion object {
        /**
         * Returns null when no label matches, so an unrecognised module name yields no card.
         */
        fun fromModuleName(module: ConfigModule): DashboardBox? {
            return values().firstOrNull {
                it.getLabel().equals(module.name(), ignoreCase = true)
            }
        }
    }
}
