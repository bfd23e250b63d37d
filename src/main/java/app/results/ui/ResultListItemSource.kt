/*
 * Default methods that build the text and colour of a result list item from a Result and a
 * ConfigProviderResults, falling back when either is missing. getTitle puts the long name, the
 * formatted mark and the first two subtitles into one accessibility string. The other methods hand
 * off to the config and fall back to empty text, the mark unchanged, false, or the default range
 * colour.
 */
package app.results.ui

import app.util.NumberFormatter
import app.util.ResourcesUtils
import com.velsazo.mijncheapp.R
import com.velsazo.mijnstucommapp.config.ConfigProviderResults
import com.velsazo.mijnstucommapp.models.results.Result

interface ResultListItemSource {
    fun getTitle(result: Result?, config: ConfigProviderResults?): String {
        val scName = getSubtitleText(0, result, config)
        // The second subtitle is appended only when it differs from the long name: "Math" and
        // "Period 2" give "Math Period 2", but if the second equals the long name the result is
        // just "Math".
        val scPeriod = if (getSubtitleText(1, result, config) != result?.longName) "$scName ${getSubtitleText(1, result, config)}" else scName
        return ResourcesUtils.getFormattedString(
            R.string.access_result_list_item,
            result?.longName.toString(),
            NumberFormatter.formatNumberString(result?.mark, config!!.numberOfDecimalsInResults),
            scPeriod
        )
    }

    fun getSubtitleText(index: Int, item: Result?, configProviderResults: ConfigProviderResults?): String {
        // A null config gives ""; with a config present, a null item throws.
        return configProviderResults?.getTextForListItemSubtitleOnPosition(index, item!!) ?: ""
    }

    fun getMarkColor(mark: String?, configProviderResults: ConfigProviderResults?): Int {
        return if (!mark.isNullOrEmpty() && configProviderResults != null) {
            configProviderResults.getMarkColor(mark)
        } else {
            ResultColorRange.defaultColor
        }
    }

    fun formatMark(mark: String?, configProviderResults: ConfigProviderResults?): String? {
        // Only numeric marks are reformatted to the configured number of decimals; a text mark, an
        // empty mark or a missing config returns the mark unchanged.
        return if (!mark.isNullOrEmpty() && NumberFormatter.isNumeric(mark) && configProviderResults != null) {
            NumberFormatter.formatNumberString(mark, configProviderResults.numberOfDecimalsInResults)
        } else {
            mark
        }
    }

    fun hasSubtitleText(index: Int, configProviderResults: ConfigProviderResults?): Boolean {
        return configProviderResults?.hasTextForListItemSubtitleOnPosition(index) ?: false
    }
}
