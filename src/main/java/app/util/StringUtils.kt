/*
 * Small string helpers for accent stripping, random strings, numeric checks and URL extraction.
 * joinUrls is the only caller of extractUrls and joins the URLs it finds with the default ", "
 * separator.
 */
package app.util

import android.util.Patterns

import java.text.Normalizer

object StringUtils {

    private fun extractUrls(input: String): List<String> {
        val result = mutableListOf<String>()

        // Collects each match of Android's web URL pattern in the order found. No match gives an
        // empty list, and so an empty joined string.
        val m = Patterns.WEB_URL.matcher(input)
        while (m.find()) {
            val urlStr = m.group()
            result.add(urlStr)
        }

        return result
    }

    @JvmStatic
    fun stripAccents(s: String?): String {
        // NFD splits accented letters into a base letter plus combining marks, and dropping every
        // non-ASCII character removes the marks. For example, "é" becomes "e", but a letter with
        // no ASCII base disappears entirely.
        return (Regex("[^\\p{ASCII}]")).replace((Normalizer.normalize(s, Normalizer.Form.NFD)), "")
    }

    @JvmStatic
    fun randomAlphanumeric(count: Int): String {
        val CHARS = "ABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789abcdefghijklmnopqrstuvxyz"
        val builder = StringBuilder(count)
        var n = 0
        // The post-increment runs the loop exactly count times, so a zero or negative count yields
        // an empty string.
        while (n++ < count) {
            // Math.random() is below 1, so the index stays between 0 and CHARS.length minus 1.
            val character = (Math.random() * CHARS.length).toInt()
            builder.append(CHARS[character])
        }
        return builder.toString()
    }

    @JvmStatic
    fun isDouble(string: String): Boolean {
        try {
            java.lang.Double.parseDouble(string)
        } catch (e: NumberFormatException) {
            return false
        }

        return true
    }

    @JvmStatic
    fun isFloat(string: String): Boolean {
        try {
            java.lang.Float.parseFloat(string)
        } catch (e: Exception) {
            return false
        }

        return true
    }

    @JvmStatic
    fun parseFloatValue(string: String): Float {
        // Throws NumberFormatException on any text that isFloat rejects.
        return java.lang.Float.parseFloat(string)
    }

    fun String.joinUrls(): String {
        return extractUrls(this).joinToString()
    }
}
