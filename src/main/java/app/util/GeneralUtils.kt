/*
 * Stateless helpers for joining labels, converting dp to pixels, resolving resource ids by name
 * and choosing a supported language.
 */
package app.util

import android.content.res.Resources
import java.util.Locale
import java9.util.stream.StreamSupport

object GeneralUtils {

    @JvmStatic
    private fun joinPair(returnString: String, nextString: String) : String {
        // Adds the separator only after a non-empty result, so ["a","b","c"] gives "a | b | c".
        return if (returnString.isNotEmpty()) "$returnString | $nextString" else nextString
    }

    @JvmStatic
    fun joinStrings(list: List<String>?): String = list?.let { StreamSupport.stream(it).reduce("", { returnString, nextString ->
        joinPair(returnString, nextString)
    }) } ?: "-"

    @JvmStatic
    fun dpToPx(dp: Int) = (dp * Resources.getSystem().displayMetrics.density).toInt()

    @JvmStatic
    fun getResourceId(resourceName: String, c: Class<*>): Int {
        // Reads the static int field of that name through reflection. Any failure is logged and
        // gives 0.
        return try {
            val idField = c.getDeclaredField(resourceName)
            idField.getInt(idField)
        } catch (e: Exception) {
            CrashReporter.logError("GeneralUtils_getResourceId: No resource ID found for: $resourceName / $c", Exception(e))
            0
        }
    }

    @JvmStatic
    fun getLanguageCode(): String {
        var lang = Locale.getDefault().language
        if (lang != "nl") {
            lang = "en"
        }
        return lang
    }

}
