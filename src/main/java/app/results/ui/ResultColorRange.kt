/*
 * Decides whether a result mark falls in one colour band. A numeric mark is checked against a
 * min/max interval read from bracket notation, and any other mark against a list of accepted
 * texts, ignoring case. Callers set the band up with setNumberRange and setValidResults, then call
 * matches; color holds the band's colour, and defaultColor parses a colour string resource.
 */
package app.results.ui

import android.graphics.Color
import app.util.CrashReporter
import app.util.ResourcesUtils
import app.util.StringUtils
import com.velsazo.mijncheapp.R

class ResultColorRange {
    private var minValue = 0f
    private var maxValue = 0f
    private var includeMin = false
    private var includeMax = false
    var color = 0
    private var validResults: Array<String> = emptyArray()

    companion object {
        val defaultColor: Int
            get() = Color.parseColor(ResourcesUtils.getStringOrEmpty(R.string.result_color_default))
    }
    private fun matchesAnyValidResult(result: String): Boolean {
        for (validResult in validResults) {
            if (result.equals(validResult, true)) {
                return true
            }
        }
        return false
    }
    private fun isInRange(value: Float): Boolean {
        // Each bound is open or closed on its own: for "<5-8]", 5 fails and 8 passes.
        val minOk = if (includeMin) value >= minValue else value > minValue
        val maxOk = if (includeMax) value <= maxValue else value < maxValue
        return minOk && maxOk
    }
    fun matches(mark: String?): Boolean {
        if (mark.isNullOrEmpty()) {
            return false
        }
        // The comma becomes a dot, so "6,5" is compared as 6.5; text that still isn't a float is
        // matched against the valid results.
        val cleanedMark = mark.replace(",", ".")
        return if (StringUtils.isFloat(cleanedMark)) {
            val numericMark = StringUtils.parseFloatValue(cleanedMark)
            isInRange(numericMark)
        } else {
            matchesAnyValidResult(cleanedMark)
        }
    }
    fun setNumberRange(numberRange: String) {
        // Expects a form like "[5.5-10>" with at least two characters: "[" or "]" makes that bound
        // inclusive, "<" or ">" exclusive; any other end character is logged and leaves that flag
        // as it was.
        val firstChar = numberRange.substring(0, 1)
        val lastChar = numberRange.substring(numberRange.length - 1)
        if (firstChar != "[" && firstChar != "<") {
            CrashReporter.logError("ResultColorRange_setNumberRange() - firstCharacter equals [ or < firstCharacter: $firstChar", NumberFormatException())
        } else {
            includeMin = firstChar == "["
        }
        if (lastChar != ">" && lastChar != "]") {
            CrashReporter.logError("ResultColorRange_setNumberRange() - lastCharacter equals > or ] lastCharacter: $lastChar", NumberFormatException())
        }
        else {
            includeMax = lastChar == "]"
        }
        // The bounds are split at the first '-', so "[5.5-10>" gives "5.5" and "10"; toFloat
        // throws on text that isn't a number.
        val minStr = numberRange.substring(1, numberRange.indexOf('-'))
        val maxStr = numberRange.substring(numberRange.indexOf('-') + 1, numberRange.length - 1)
        minValue = minStr.toFloat()
        maxValue = maxStr.toFloat()
    }
    fun setValidResults(validResults: Array<String>) {
        this.validResults = validResults
    }
}
