/*
 * Provides the "exam_registration" module's settings. Detail-screen field names come from a
 * string-array resource, and the display switches are module keys read through
 * getBooleanWithVisibilityCheck.
 */
package com.velsazo.mijnstucommapp.config

import com.velsazo.mijncheapp.R
import app.util.ResourcesUtils

class ConfigProviderDralaRio : BaseConfigProvider() {

    val requestedDetailScreenFields: List<String> get() {
        val fields = ResourcesUtils.getStringArray(R.array.exam_registration_fields)
        // The spread operator copies the resource array into a read-only list in resource order.
        return listOf(*fields)
    }

    fun shouldShowTabs(): Boolean {
        return getBooleanWithVisibilityCheck("has_tab")
    }

    fun shouldShowPeriods(): Boolean {
        return getBooleanWithVisibilityCheck("show_registration_period")
    }

    fun shouldUseGroupedPeriods(): Boolean {
        return getBooleanWithVisibilityCheck("use_grouped_periods")
    }

    fun shouldShowNotes(): Boolean {
        return getBooleanWithVisibilityCheck("show_notes")
    }

    fun shouldShowStudyTitle(): Boolean {
        return getBooleanWithVisibilityCheck("show_study_title")
    }

    override fun moduleName(): String {
        return "exam_registration"
    }
}
