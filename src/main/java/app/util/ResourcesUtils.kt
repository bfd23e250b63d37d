/*
 * Wraps lookups on the application Resources and Context from AppContextHolder so callers get a
 * value instead of an exception. Each method catches Resources.NotFoundException, reports it
 * through CrashReporter with the id it was given, and returns a fallback: false, 0, null, an empty
 * array, an empty string or a one-element array. getAppContext is also the context other
 * utilities, such as AnalyticsTracker, pass to platform APIs.
 */
package app.util

import android.content.res.Resources
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat

object ResourcesUtils: AppContextHolder () {

    private const val TAG = "ResourcesUtil"

    @JvmStatic
    fun getAppContext() = appContext

    @JvmStatic
    fun getAppResources() = appResources

    @JvmStatic
    fun getBoolean(booleanId: Int): Boolean {
        return try {
            getAppResources().getBoolean(booleanId)
        } catch (r: Resources.NotFoundException) {
            CrashReporter.logError(TAG + "_getBoolean() - resource not found for booleanId: " + booleanId, Throwable(r))
            false
        }
    }

    @JvmStatic
    fun getColor(colorId: Int): Int {
        return try {
            // ContextCompat resolves the colour against the app context's theme, and the fallback
            // 0 is a fully transparent colour int.
            ContextCompat.getColor(getAppContext(), colorId)
        } catch (r: Resources.NotFoundException) {
            CrashReporter.logError(TAG + "_getColor() - resource not found for colorId: " + colorId, Throwable(r))
            0
        }
    }

    @JvmStatic
    fun getDimensionPixels(dimensId: Int): Int {
        return try {
            // getDimension returns pixels as a float, and toInt truncates, so 10.7 px becomes 10.
            getAppResources().getDimension(dimensId).toInt()
        } catch (r: Resources.NotFoundException ) {
            CrashReporter.logError(TAG + "_getDimensInt() - resource not found for dimensId: " + dimensId, Throwable(r))
            0
        }
    }

    @JvmStatic
    fun getDrawable(imgRes: Int): Drawable? {
        var drawable: Drawable? = null
        // Id 0 is never a valid resource, so it is reported without a lookup and null is returned.
        if (imgRes == 0) {
            CrashReporter.logError(TAG + "_getDrawable() - resource imgRes == 0", NullPointerException())
        } else {
            try {
                drawable = ResourcesCompat.getDrawable(getAppResources(), imgRes, null)
            } catch (r: Resources.NotFoundException) {
                CrashReporter.logError(TAG + "_getDrawable() - resource not found for imgRes: " + imgRes, Throwable(r))
            }

        }
        return drawable
    }

    @JvmStatic
    fun getDrawableIds(array: Int): IntArray {
        return try {
            // Each entry's resource id is read into a new IntArray, with -1 for entries that are
            // not resource references.
            val typedArray = getAppResources().obtainTypedArray(array)
            val icons = IntArray(typedArray.length())
            (icons.size - 1 downTo 0).forEach { i ->
                icons[i] = typedArray.getResourceId(i, -1)
            }
            // The TypedArray is recycled once all ids are copied out, and it must not be read
            // after this.
            typedArray.recycle()
            icons
        } catch (r: Resources.NotFoundException) {
            CrashReporter.logError(TAG + "_getDrawableIdArray() - resource not found for array: " + array, Throwable(r))
            intArrayOf() 
        }

    }

    @JvmStatic
    fun getDrawableId(identifier: String): Int {
        return try {
            // getIdentifier returns 0 when nothing matches, so callers see 0 in both the not-found
            // and the exception case.
            getAppResources().getIdentifier(identifier, "drawable", getAppContext().packageName)
        } catch (r: Resources.NotFoundException ) {
            CrashReporter.logError(TAG + "_getDrawableIdentifier() - resource not found for identifier: " + identifier, Throwable(r))
            0
        }
    }

    @JvmStatic
    fun getInteger(integerId: Int): Int {
        return try {
            getAppResources().getInteger(integerId)
        } catch (r: Resources.NotFoundException ) {
            CrashReporter.logError(TAG + "_getInteger() - resource not found for integerId: " + integerId, Throwable(r))
            0
        }
    }

    @JvmStatic
    fun getIntegerArray(integerArrayId: Int): IntArray {
        return try {
            getAppResources().getIntArray(integerArrayId)
        } catch (r: Resources.NotFoundException ) {
            CrashReporter.logError(TAG + "_getIntegerArray() - resource not found for integerArrayId: " + integerArrayId, Throwable(r))
            intArrayOf() 
        }
    }

    // Returns an empty string for id 0 or a missing resource.
    @JvmStatic
    fun getStringOrEmpty( stringId: Int): String {
        var string = ""

        try {
            // Id 0 skips the lookup and returns the empty string without logging.
            if (stringId != 0) {
                string = getAppResources().getString(stringId)
            }
        } catch (r: Resources.NotFoundException) {
            CrashReporter.logError(TAG + "_getString() - resource not found for stringId: " + stringId, Throwable(r))
        }

        return string
    }

    @JvmStatic
    fun getFormattedString( stringId: Int, vararg formatStrings: String): String {
        var formattedString = ""

        try {
            // All arguments are Strings, so the resource's placeholders are expected to take
            // strings, such as %1$s.
            formattedString = getAppResources().getString(stringId, *formatStrings)
        } catch (r: Resources.NotFoundException) {
            CrashReporter.logError(TAG + "_getString() - resource not found for stringId: " + stringId, Throwable(r))
        }

        return formattedString
    }

    @JvmStatic
    fun getStringArray(stringArrayId: Int): Array<String> {
        return try {
            getAppResources().getStringArray(stringArrayId) 
        } catch (r: Resources.NotFoundException ) {
            CrashReporter.logError(TAG + "_getStringArray() - resource not found for stringArrayId: " + stringArrayId, Throwable(r))
            // The fallback has one empty string, not zero elements, so callers still see a size of
            // 1.
            arrayOf("") 
        }

    }
}
