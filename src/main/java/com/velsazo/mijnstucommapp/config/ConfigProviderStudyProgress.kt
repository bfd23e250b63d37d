/*
 * Supplies display settings for study progress. Decimal counts come from integer resources that
 * are read on every call. Chart, disclaimer, centre-image and all-results-button visibility come
 * from boolean flags in the "study_progress" module. Only has_center_image is read without the
 * extra true argument that the other flags pass.
 */
package com.velsazo.mijnstucommapp.config

import com.velsazo.mijncheapp.R
import app.util.ResourcesUtils

class ConfigProviderStudyProgress : BaseConfigProvider() {

    override fun moduleName(): String = "study_progress"

    /**
     * Each of these getters reads the resource on every call, with no caching.
     */
    fun getAmountOfDecimals() = ResourcesUtils.getInteger(R.integer.study_progress_detail_result_number_of_decimals)

    fun getAverageResultMaxAmountOfDecimals() = ResourcesUtils.getInteger(R.integer.study_progress_average_result_max_number_of_decimals)

    fun getPercentageAmountOfDecimals() = ResourcesUtils.getInteger(R.integer.study_progress_percentage_number_of_decimals)

    fun getStudyPointsAmountOfDecimals() = ResourcesUtils.getInteger(R.integer.study_progress_points_max_number_of_decimals)

    fun shouldDisplayStudyProgressDisclaimer() = getBooleanWithVisibilityCheck("has_disclaimer", true)

    fun shouldShowAverageResultChart() = getBooleanWithVisibilityCheck("has_average_charts", true)

    fun shouldShowCenterImage() = getBooleanWithVisibilityCheck("has_center_image")

    fun shouldShowProgressPercentageChart() = getBooleanWithVisibilityCheck("has_percentage_charts", true)

    fun shouldShowStudyProgressChart() = getBooleanWithVisibilityCheck("has_general_charts", true)

    fun showAllResultsButton() = getBooleanWithVisibilityCheck("has_button_all_results", true)

}
