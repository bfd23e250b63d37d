package com.velsazo.mijnstucommapp.config

import com.velsazo.mijncheapp.R
import com.velsazo.mijnstucommapp.models.config.ConfigModule
import com.velsazo.mijnstucommapp.models.config.EmptyModule
import app.resources2.StringIds
import app.util.GeneralUtils
import app.util.ResourcesUtils

/**
 * Read module data from the config and from the static resources
 */
class ConfigProviderTimetable : BaseConfigProvider() {

    override fun moduleName(): String = "timetable"

    /**
     * Resolved once at construction; a missing submodule becomes an EmptyModule, so the checks
     * below need no null handling.
     */
    private val timetableSubscriptionModule: ConfigModule = module
        .modules()
        .firstOrNull { it.name() == "timetable_subscriptions" } ?: EmptyModule()

    private val timetableSearchModule: ConfigModule = module
        .modules()
        .firstOrNull { it.name() == "timetable_search" } ?: EmptyModule()

    /**
     * The default first day of week in the timetable
     */
    fun getCalendarFirstDayOfWeek(): Int {
        return ResourcesUtils.getInteger(R.integer.first_week_day)
    }

    /**
     * Strings that are used to filter the timetable which should not be visible in the result.
     */
    val hideWhenEmptyList: Array<String> get() {
        return ResourcesUtils.getStringArray(R.array.event_hide_when_empty)
    }

    val requestedDetailScreenFields: List<String> get() {
        val arrayResources = ResourcesUtils.getStringArray(R.array.event_fields)
        return arrayResources.toList()
    }

    /**
     * Whether the timetable subscription module is present in the config
     */
    fun hasModuleTimetableSubscription(): Boolean {
        return !timetableSubscriptionModule.isEmpty()
    }

    /**
     * Whether the activation wizard should be shown.
     */
    fun shouldShowTimetableSubscriptionWizard(): Boolean {
        return ResourcesUtils.getBoolean(R.bool.timetable_wizard_active)
    }

    fun shouldDisplayHideScheduleFreeDaysSwitch(): Boolean {
        return getBooleanWithVisibilityCheck("should_show_toggle_empty_days", true)
    }

    /**
     * Whether the search icon is visible based on the config
     */
    fun shouldShowSearchTimetableIcon(): Boolean {
        return !timetableSearchModule.isEmpty()
    }

    fun shouldShowLecturersCard(): Boolean = getBooleanWithVisibilityCheck("show_lecturers", true)

    /**
     * In the timetable search, which types of objects are enabled for searching
     */
    val searchTypes: List<String> =
        timetableSearchModule
                .modules()
                .asSequence()
                .map { GeneralUtils.getResourceId(it.name(), StringIds::class.java) }
                .map { ResourcesUtils.getStringOrEmpty(it) }
                .toList()

    /**
     * Second lookup: each search type string from above is itself used as a resource name to get
     * its display name.
     */
    val searchTypeNames: List<String> =
        searchTypes
                .asSequence()
                .map { GeneralUtils.getResourceId(it, StringIds::class.java) }
                .map { ResourcesUtils.getStringOrEmpty(it) }
                .toList()

    fun shouldShowGoBackButton() = getBooleanWithVisibilityCheck("should_show_go_back_button", true)

    /**
     * Unlike the other flags, this one passes no explicit default.
     */
    fun shouldUseNewTimetableBackend(): Boolean = getBooleanWithVisibilityCheck("should_use_new_timetable")
}
