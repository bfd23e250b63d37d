/*
 * Derives the staff member screen's setup from the "staffmembers" config module and from app
 * resources. getActiveTabs builds the tab list from two config flags. The tab switcher, the screen
 * title and the position lookup are each computed from a fresh copy of that list on every call, so
 * they stay consistent with one another.
 */
package com.velsazo.mijnstucommapp.config

import app.util.ResourcesUtils
import com.velsazo.mijncheapp.R
import com.velsazo.mijnstucommapp.controller.screens.lecturer_info.overview.LecturerTab

class ConfigProviderLecturerInfo : BaseConfigProvider() {

    fun areTabsEnabled(): Boolean = getActiveTabs().size > 1

    /**
     * The order is fixed, with INFO before ABSENT, so position 0 is INFO whenever both flags are
     * on; with neither flag on the result is [INFO].
     */
    fun getActiveTabs(): List<LecturerTab> {
        val tabs = ArrayList<LecturerTab>()

        if (showAllLecturersTab()) tabs.add(LecturerTab.INFO)
        if (showAbsentLecturersTab()) tabs.add(LecturerTab.ABSENT)

        // The overview always shows at least the general tab
        if (tabs.isEmpty()) tabs.add(LecturerTab.INFO)

        return tabs
    }

    val lecturerTitle: String get() = if (onlyHasAbsentTab()) {
        ResourcesUtils.getStringOrEmpty(R.string.fragment_title_lecturers_info_absent)
    } else {
        ResourcesUtils.getStringOrEmpty(R.string.fragment_title_lecturers_info_general)
    }

    val requestedDetailScreenFields: List<String> get() = listOf(
        *ResourcesUtils.getStringArray(R.array.lecturer_info_fields)
    )

    /**
     * Position indexes the freshly built active tab list; a position at or past its size throws
     * IndexOutOfBoundsException.
     */
    fun getSelectedLecturerTab(position: Int): LecturerTab = getActiveTabs()[position]

    fun shouldLecturerImagesBeShown(): Boolean =
        ResourcesUtils.getBoolean(R.bool.lecturer_info_show_image)

    fun shouldShowLecturerAbbreviation(): Boolean =
        getBooleanWithVisibilityCheck("showAbbreviation")

    fun shouldShowLecturerFaculty(): Boolean =
        getBooleanWithVisibilityCheck("showFaculty")

    fun showCallButton(): Boolean = getBooleanWithVisibilityCheck("showPhoneField")

    fun showEmailButton(): Boolean = getBooleanWithVisibilityCheck("showEmailField")

    /**
     * True only when has_absent_lecturers is on and has_all_lecturers is off, because the INFO
     * fallback covers every other case.
     */
    private fun onlyHasAbsentTab(): Boolean {
        val activeTabs = getActiveTabs()
        return activeTabs.size == 1 && activeTabs[0] == LecturerTab.ABSENT
    }

    private fun showAbsentLecturersTab(): Boolean =
        getBooleanWithVisibilityCheck("has_absent_lecturers")

    private fun showAllLecturersTab(): Boolean =
        getBooleanWithVisibilityCheck("has_all_lecturers")

    override fun moduleName(): String = "staffmembers"

    companion object {
        const val MAX_ABBREVIATION_SIZE = 3
    }
}
