/*
 * Decides how results are coloured and which result fields appear in list subtitles and detail
 * screens, using the "results" config module and app resources. Colour ranges are parsed once,
 * when the provider is built, from a string-array resource. Each "range|results|color" entry
 * becomes a ResultColorRange, and getMarkColor checks the ranges in config order. Subtitle fields
 * are looked up by position in a second string array, and positions past its end give no subtitle.
 * Decimal counts and detail fields are read from resources again on every access.
 */
package com.velsazo.mijnstucommapp.config

import android.graphics.Color
import com.velsazo.mijncheapp.R
import com.velsazo.mijnstucommapp.models.results.Result
import app.results.ui.ResultColorRange
import app.resources2.StringIds
import app.util.CrashReporter
import app.util.DateTimeStringUtils.timeStampConverter
import app.util.GeneralUtils
import app.util.ResourcesUtils

class ConfigProviderResults : BaseConfigProvider() {

    override fun moduleName(): String = "results"

    /**
     * Filled at construction. If an entry fails to parse, the entries before it are kept and the
     * ones after it are skipped.
     */
    private val resultColorRanges = getResultColorRangesFromConfig()
    /**
     * Only child modules with at least one attribute count. A missing "type" value turns into the
     * string "null" through toString.
     */
    val resultTypes= module.modules().toList().filter{ it.attributes().isNotEmpty() }.map { it.attributes()["type"].toString() }
    /**
     * Each child module name gets the "module_" prefix and is resolved to a string resource. Names
     * that cannot be resolved fall back to the unknown label.
     */
    val tabNames = module.modules().map { getTabNameForResourceString("module_${it.name()}") }

    /**
     * The first matching range wins, so with overlapping ranges the earlier config entry decides.
     * If nothing matches, defaultColor is returned.
     */
    fun getMarkColor(mark: String): Int {
        resultColorRanges.forEach {
            if (it.matches(mark)) {
                return it.color
            }
        }
        return ResultColorRange.defaultColor
    }

    /**
     * The custom getters below re-read the integer or array resource on each access instead of
     * caching it.
     */
    val numberOfDecimalsInEuropeanCredits get() = ResourcesUtils.getInteger(R.integer.results_european_credits_number_of_decimals)

    val numberOfDecimalsInResults get() = ResourcesUtils.getInteger(R.integer.results_rounded_number_of_decimals)

    val numberOfDecimalsInWeight get() = ResourcesUtils.getInteger(R.integer.results_weight_number_of_decimals)

    val requestedDetailScreenFields: List<String> get() = ResourcesUtils.getStringArray(R.array.result_fields).toList()

    /**
     * Returns "" when the position has no configured field and "-" when the field is null or the
     * key is unrecognised. For example, with fields ["long_name", "mark"], position 1 gives
     * result.mark and position 2 gives "".
     */
    fun getTextForListItemSubtitleOnPosition(position: Int, result: Result): String {
        val requestedContent = getListItemDisplayedFieldForPosition(position) ?: return ""

        return when (requestedContent) {
            "short_name" -> result.shortName ?: "-"
            "long_name" -> result.longName ?: "-"
            "test" -> result.test ?: "-"
            "mark" -> result.mark ?: "-"
            "course_code" -> result.courseCode ?: "-"
            "test_type" -> result.type ?: "-"
            "mutation_date" -> getStringForShowingMutationDate(result.mutationDate)
            else -> {
                // An unexpected config key is logged but does not throw, so the list still shows
                // "-".
                val message = getBaseConfigTag() +
                        "_getTextForListItemSubtitleOnPosition: Unexpected key from config for field to display: $requestedContent"
                CrashReporter.logError(message, IllegalStateException(message))
                "-"
            }
        }
    }

    /**
     * Uses the same lookup as getTextForListItemSubtitleOnPosition, so a caller can hide the
     * subtitle row instead of showing "".
     */
    fun hasTextForListItemSubtitleOnPosition(position: Int) = getListItemDisplayedFieldForPosition(position) != null

    fun shouldShowLecturersCard() = getBooleanWithVisibilityCheck("show_lecturers", true)

    fun shouldShowMonthHeaders() = getBooleanWithVisibilityCheck("show_month_headers", true)

    //region Private functions
    private fun getListItemDisplayedFieldForPosition(position: Int): String? {
        val resultOverviewFields = ResourcesUtils.getStringArray(R.array.result_overview_fields)
        // Position must be non-negative, because a negative value passes this size check and then
        // makes the array access throw.
        return if (resultOverviewFields.size > position) {
            resultOverviewFields[position]
        } else {
            null
        }
    }

    private fun getResultColorRangesFromConfig(): ArrayList<ResultColorRange> {
        val colorSteps = ArrayList<ResultColorRange>()
        val resultColorRangesStringFromConfig = getResultColorRangesStringFromConfig()

        try {
            for (i in resultColorRangesStringFromConfig.indices) {
                // With limit 3, any further '|' stays inside the colour part. For example,
                // "A|B,C|#00AA00" gives range "A", valid results [B, C] and colour "#00AA00". An
                // entry with fewer than three parts makes the destructuring throw, which the catch
                // below handles.
                val splitWithMaxDelimiterCount = 3
                val (numberRange, validResultsString, resultColor) = resultColorRangesStringFromConfig[i].split("|", limit = splitWithMaxDelimiterCount)
                val validResults = validResultsString.split(",").toTypedArray()
                // Color.parseColor throws IllegalArgumentException for strings it cannot read, and
                // that also ends up in the catch.
                val colorHex: Int = Color.parseColor(resultColor)
                colorSteps.add(ResultColorRange().apply {
                    color = colorHex
                    setNumberRange(numberRange)
                    setValidResults(validResults)
                })
            }
        } catch (exception: Exception) {
            // Catching here leaves the loop, so colorSteps holds only the entries added before the
            // failure.
            CrashReporter.logError("${getBaseConfigTag()}_getResultColorRangesFromConfig: Unable to parse string from config.xml into ResultColorRange list. Inspection required!!resultColorRangesStringFromConfig=${resultColorRangesStringFromConfig.contentToString()}", Throwable(exception))
        }

        return colorSteps
    }

    private fun getResultColorRangesStringFromConfig(): Array<String> {
        return ResourcesUtils.getStringArray(R.array.result_color_ranges_map)
    }

    /**
     * Null or empty dates show "-". Conversion failures are logged and also show "-".
     */
    private fun getStringForShowingMutationDate(mutationDate: String?): String =
        if (mutationDate.isNullOrEmpty()) {
            "-"
        } else {
            try {
                timeStampConverter(mutationDate, "dd-MM-yyyy")
            } catch (nfe: Exception) {
                val exceptionMessage = "${getBaseConfigTag()}_getTextForListItemSubtitleOnPosition: Could not convert result mutation date ($mutationDate) to date string"
                CrashReporter.logError(exceptionMessage, IllegalStateException(exceptionMessage))
                "-"
            }
        }


    /**
     * A resource id of 0 is treated as not found, and the shared unknown string is used instead.
     */
    private fun getTabNameForResourceString(name: String?): String {
        if (name.isNullOrEmpty()) return ResourcesUtils.getStringOrEmpty(R.string.unknown)

        val stringResourceId = GeneralUtils.getResourceId(name, StringIds::class.java)

        return if (stringResourceId != 0) {
            ResourcesUtils.getStringOrEmpty(stringResourceId)
        } else {
            ResourcesUtils.getStringOrEmpty(R.string.unknown)
        }
    }

    //endregion
}
