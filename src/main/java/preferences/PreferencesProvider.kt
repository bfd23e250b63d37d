/*
 * Returns the app's default SharedPreferences, the same file that PreferenceManager-based settings
 * screens use.
 */
package preferences

import android.content.Context
import android.content.SharedPreferences
import androidx.preference.PreferenceManager

/**
 * The preferences file the app's local storage keeps its values in.
 */
object PreferencesProvider {
    @JvmStatic
    fun getSharedPreferences(context: Context): SharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)
}
