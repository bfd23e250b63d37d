package app.util

import java.math.RoundingMode
import java.text.DecimalFormat

/**
 * Helper class for formatting numbers for display.
 */
object NumberFormatter {

    // region - public helper
    /**
     * Formats a number to the given decimal.
     *
     * @param number to round
     * @param decimals to format the result too, 0 for whole number
     * @return result
     */
    @JvmStatic
    fun formatNumber(number: Double?, decimals: Int): String {
        // A null number gives an empty string.
        var result = ""
        if (number != null) {
            val testDouble = number.toDouble()

            // round up or down and correctly format
            val roundUp = formatDecimal(number, decimals, RoundingMode.HALF_UP)

            result = roundUp ?: ""
        }

        return result
    }

    /**
     * Build a pattern for the given decimal
     *
     * @param decimals to build pattern for
     * @return pattern for DecimalFormat
     */
    private fun buildDecimalPattern(decimals: Int): String =
        // using StringBuilder built pattern for the total number of decimals
        buildString {
            // 3 decimals give "###". Zero or a negative count gives an empty string.
            if (decimals > 0) {
                for (index in 0 until decimals) {
                    append("#")
                }
            }
        }

    /**
     * Helper method that returns the double without formatting but handles safely the fact that
     * a number may have a comma instead of a period for its fraction.
     *
     * @param number to parse
     * @return double value if number is numeric, 0.0 if not numeric
     */
    @JvmStatic
    fun parseDouble(number: String): Double {
        return if (isNumeric(number)) {
            // A comma separator is turned into a period first, so "1,5" parses to 1.5.
            val correctedNumber = number.replace(",", ".")
            correctedNumber.toDouble()
        } else {
            0.0
        }
    }

    /**
     * Helper method that returns the float without formatting but handles safely the fact that
     * a number may have a comma instead of a period for its fraction.
     *
     * @param number to parse
     * @return float value if number is numeric, 0 if not numeric
     */
    @JvmStatic
    fun parseFloat(number: String): Float {
        return if (isNumeric(number)) {
            val correctedNumber = number.replace(",", ".")
            correctedNumber.toFloat()
        } else {
            0.0f
        }
    }

    /**
     * Helper method that returns the int without formatting.
     *
     * @param number to parse
     * @return int value if number is numeric, 0 if not numeric
     */
    @JvmStatic
    fun parseInt(number: String): Int {
        return if (isNumeric(number)) {
            // Non-numeric input returns 0. A fraction is dropped, so "1,5" parses to 1.
            number.replace(",", ".").toDoubleOrNull()?.toInt() ?: 0
        } else {
            0
        }
    }

    /**
     * Determines if a String contains only numbers. Commas and periods are also allowed to
     * separate the fraction.
     *
     * @param str a String to search for numbers.
     * @return true if str contains only numbers
     */
    @JvmStatic
    fun isNumeric(str: String?): Boolean {
        // Null and empty strings are not numeric. The first pattern accepts digits, periods and
        // commas in any order.
        return (str != null && str.isNotEmpty() &&
                (str.matches(Regex("[0-9.,]*")) || str.matches(Regex("\\d*\\.,?\\d+"))))
    }

    /**
     * Helper method for formatting a string to the given decimals.
     *
     * @param number to format
     * @param decimals for the return
     * @return a nicely formatted string
     */
    @JvmStatic
    fun formatNumberString(number: String?, decimals: Int): String {
        // A null number is formatted as 0.0, so it returns "0". A non-numeric string is returned
        // unchanged.
        return if (isNumeric(number) || number == null) {
            val double = try {

                // workaround for double, uses period as separator which is local independent
                if (number != null && number.isNotEmpty()) {

                    val normalizeFormat = number.replace(",", ".")

                    normalizeFormat.toDouble()
                } else {
                    0.0
                }
            } catch (e: Exception) {
                // A string that fails to parse is logged and then formatted as 0.0.
                CrashReporter.logError("NumberUtil_formatNumber throws a error for the following number: " +
                        "$number with: " + decimals + " decimals with message: " + e.message, Throwable(e)
                )
                0.0
            }

            formatNumber(double, decimals)
        } else {
            number
        }
    }

    // endregion
    // region - private helper
    /**
     * Formats a number to the given decimal by given RoundingMode.
     *
     * @param number to format
     * @param decimals number of decimals
     * @param mode RoundingMode
     * @return formatted nummber
     */
    private fun formatDecimal(number: Double?, decimals: Int, mode: RoundingMode): String {
        // the pattern for rounding to the given decimals
        val pattern = if (decimals > 0) {
            "#." + buildDecimalPattern(decimals)
        } else {
            "#"
        }

        // The one-argument constructor uses the default locale's symbols, so the decimal separator
        // follows the device locale (a comma in Dutch). With no integer digit required, 0.5
        // formats as ".5".
        val decimalFormat = DecimalFormat(pattern)
        decimalFormat.toLocalizedPattern()

        // used to round to given decimals
        decimalFormat.roundingMode = mode

        return decimalFormat.format(number)
    }

    // endregion
}
