/*
 * Supplies the attendance module's settings: decimal counts for hours and percentages come from
 * integer resources, and the time-notation switches come from the module's keys.
 * isTimeEnabledInTimeNotation reads three related keys, reports an inconsistent combination to
 * CrashReporter, and still returns a result. The explanation flag depends on whether a string
 * resource has text.
 */
package com.velsazo.mijnstucommapp.config

import app.util.ResourcesUtils
import app.util.CrashReporter
import com.velsazo.mijncheapp.R

class ConfigProviderAttendance : BaseConfigProvider() {


    companion object {
        @JvmStatic
        val numberOfDecimalsInProvidedHours: Int
            get() = ResourcesUtils.getInteger(R.integer.attendance_provided_hours_number_of_decimals)

        @JvmStatic
        val numberOfDecimalsInAttendedHours: Int
            get() = ResourcesUtils.getInteger(R.integer.attendance_attended_hours_number_of_decimals)

        @JvmStatic
        val numberOfDecimalsInPercentages: Int
            get() = ResourcesUtils.getInteger(R.integer.attendance_percentage_number_of_decimals)

        /**
         * Plain type codes that distinguish authorized from unauthorized attendance entries.
         */
        const val TYPE_AUTHORIZED = 1
        const val TYPE_UNAUTHORIZED = 2
    }

    val isStartDateEnabledInTimeNotation: Boolean
        get() = getBooleanWithVisibilityCheck("enable_start_date")

    val isEndDateEnabledInTimeNotation: Boolean
        get() = getBooleanWithVisibilityCheck("enable_end_date")

    /**
     * Returns true if any of the three keys is on, even when they disagree. For example, time=true
     * with start=false and end=false returns true without a report. Start=true with end=false logs
     * an error and still returns true.
     */
    fun isTimeEnabledInTimeNotation(): Boolean {
        val isEndDateEnabledInTimeNotation = getBooleanWithVisibilityCheck("enable_time")
        val isStartTimeEnabledInTimeNotation = getBooleanWithVisibilityCheck("enable_start_time")
        val isEndTimeEnabledInTimeNotation = getBooleanWithVisibilityCheck("enable_end_time")

        // Report a config where the time flags disagree while start or end time is enabled
        if((isStartTimeEnabledInTimeNotation != isEndTimeEnabledInTimeNotation || isStartTimeEnabledInTimeNotation != isEndDateEnabledInTimeNotation)
            && (isEndTimeEnabledInTimeNotation || isStartTimeEnabledInTimeNotation)){
            val exceptionMessage = "${getBaseConfigTag()}_isTimeEnabledInTimeNotation: Incorrect external config - attendance time properties not equal"
            CrashReporter.logError(exceptionMessage, IllegalStateException(exceptionMessage))
        }
        // An inconsistent config is only logged, never rejected, so callers always get a Boolean.
        return isEndDateEnabledInTimeNotation || isStartTimeEnabledInTimeNotation || isEndTimeEnabledInTimeNotation
    }


    fun shouldShowAttendanceDataExplanation(): Boolean {
        // A non-empty explanation text is what turns the explanation on; no config key is
        // involved.
        val shouldDataExplanationBeShown = ResourcesUtils.getStringOrEmpty(R.string.attendance_data_explanation)
        return shouldDataExplanationBeShown.isNotEmpty()
    }

    fun shouldShowAttendanceDisclaimer(): Boolean {
        return getBooleanWithVisibilityCheck( "has_disclaimer")
    }

    fun shouldShowRecentAbsencesInfo(): Boolean {
        return getBooleanWithVisibilityCheck("enable_detail_list")
    }

    override fun moduleName(): String {
        return "attendance"
    }
}
