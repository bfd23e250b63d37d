/*
 * Tells whether a string is an optional leading minus followed only by decimal digits.
 */
package app.util

object NumberUtils {

    @JvmStatic
    fun isNumeric(str: String): Boolean {
        if (str.isEmpty()) {
            return false
        }
        for (i in str.length - 1 downTo 0) {
            // A minus is accepted only at index 0 and never alone. "-12" passes, while "-" and
            // "1-2" fail.
            if (i == 0 && str[i] == '-') {
                if (str.length == 1) {
                    return false
                }
                continue
            }
            if (Character.digit(str[i], 10) < 0) {
                return false
            }
        }
        return true
    }
}
