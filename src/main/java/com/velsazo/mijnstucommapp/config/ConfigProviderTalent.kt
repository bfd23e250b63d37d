/*
 * Reads the talent module's settings from the config and turns raw config strings into app values.
 * The "categories" key holds one comma-separated step structure, which getMinimumAmountOfSteps
 * splits and totals. Config category names are mapped onto Category; a null or unknown name is
 * logged and falls back to EDUCATION. Appointment preferences and contact types come from
 * string-array resources, not from the config.
 */
package com.velsazo.mijnstucommapp.config

import com.velsazo.mijncheapp.R
import com.velsazo.mijnstucommapp.models.talent.Category
import app.util.CrashReporter
import app.util.ResourcesUtils

/**
 * Read module data from the config
 */
class ConfigProviderTalent : BaseConfigProvider() {

    override fun moduleName(): String = "talent"

    /**
     * The sum of all step sizes in the step structure
     */
    fun getMinimumAmountOfSteps(): Int {
        val stepStructure = getStepStructure() // e.g. 40,30,5,5
        // Splitting on the comma turns "40,30,5,5" into four parts that sum to 80. An empty
        // structure gives a single empty part, so the result is 0.
        val stepSizes = stepStructure.split(DELIMITER.toRegex()).toTypedArray()

        var steps = 0

        stepSizes.forEach {
            try {
                // Empty parts, as in "40,,5" or after a trailing comma, are skipped. A part that
                // isn't a plain integer, such as " 5" with a space, throws; it is logged and adds
                // nothing, and the loop goes on with the remaining parts.
                if (it.isNotEmpty()) {
                    steps += it.toInt()
                }
            } catch (ex: NumberFormatException) {
                CrashReporter.logError(
                    "${getBaseConfigTag()}_getMinimumAmountOfSteps(), stepStructure: $stepStructure, " +
                            "stepSizes: $stepSizes, exception: ${ex.message}", Throwable(ex)
                )
            }
        }
        return steps
    }

    /**
     * Retrieves the minimum steps per category, separated by [DELIMITER].
     */
    fun getStepStructure() = getStringWithVisibilityCheck("categories")

    /**
     * Matching is exact and case-sensitive, so "Job" falls to the else branch. Missing and unknown
     * names are reported but never thrown.
     */
    fun getCategoryForString(string: String?): Category = when (string) {
        null -> {
            val message = "${getBaseConfigTag()}_getCategoryForString: String name is null"
            CrashReporter.logError(message, IllegalStateException(message))
            Category.EDUCATION
        }
        "language" -> Category.LANGUAGE
        "education" -> Category.EDUCATION
        "job" -> Category.JOB
        "interests" -> Category.INTERESTS
        else -> {
            val message = "${getBaseConfigTag()}_getCategoryForString() - Unrecognised category found in config: $string"
            CrashReporter.logError(message, IllegalStateException(message))
            Category.EDUCATION
        }
    }

    fun getAppointmentPreferences(): List<String> {
        val configPreferences = ResourcesUtils.getStringArray(R.array.talent_detail_call_me_preferences)
        return configPreferences.toList()
    }

    fun getContactTypes(): List<String> {
        return ResourcesUtils.getStringArray(R.array.talent_detail_contact_types).toList()
    }

    fun shouldShowToggleOptInShareData():Boolean {
        return getBooleanWithVisibilityCheck("show_toggle_opt_in_share_data", true)
    }

    companion object {
        private const val DELIMITER = ","
    }
}
