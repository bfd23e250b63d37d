/*
 * Reads and writes boolean and string values in the app's default SharedPreferences through a
 * singleton object whose methods are static for Java callers. Writes use apply, so the in-memory
 * value changes at once and the disk write happens asynchronously. String reads fall back to a
 * default for each key, and keys without one are reported to CrashReporter.
 */
package app.repository

import android.os.Build
import androidx.preference.PreferenceManager
import app.util.CrashReporter
import app.util.ResourcesUtils

object SettingsRepository : BaseRepository(){

    @JvmStatic
    fun getBooleanPreference(preferenceKey: String?): Boolean {
        val settings = PreferenceManager.getDefaultSharedPreferences(ResourcesUtils.getAppContext())
        // A boolean key that has never been set reads as true.
        return settings.getBoolean(preferenceKey, true)
    }

    @JvmStatic
    fun setBooleanPreference(isChecked: Boolean, preferenceKey: String?) {
        PreferenceManager.getDefaultSharedPreferences(ResourcesUtils.getAppContext()).edit().putBoolean(preferenceKey, isChecked).apply()
    }

    @JvmStatic
    fun getStringPreference(preferenceKey: String): String? {
        val defaultValue = getDefaultStringForPreferenceKey(preferenceKey)
        // The default is worked out before the read, so an unknown key is logged even when a value
        // is already stored.
        return PreferenceManager.getDefaultSharedPreferences(ResourcesUtils.getAppContext()).getString(preferenceKey, defaultValue)
    }

    @JvmStatic
    fun setStringPreference(preferenceKey: String?, value: String?) {
        PreferenceManager.getDefaultSharedPreferences(ResourcesUtils.getAppContext()).edit().putString(preferenceKey, value).apply()
    }

    private fun getDefaultStringForPreferenceKey(preferenceKey: String): String {
        var defaultValue = ""
        // Only dark_mode_theme_type has a non-empty default: follow_system on API 29 and later,
        // auto_battery below that. Every other key, news_download_images included, is logged as an
        // error and gets an empty string.
        if (preferenceKey == "dark_mode_theme_type") {
            defaultValue = if (Build.VERSION.SDK_INT >= 29) {
                "follow_system"
            } else {
                "auto_battery"
            }
        } else if (preferenceKey == "news_download_images") {
            CrashReporter.logError(
                "SettingsRepository_getDefaultStringForPreferenceKey() - preferenceKey is not defined" + " or not used for retrieving a String value, preferenceKey: " + preferenceKey,
                IllegalStateException()
            )
        } else {
            CrashReporter.logError(
                "SettingsRepository_getDefaultStringForPreferenceKey() - preferenceKey is not defined" + " or not used for retrieving a String value, preferenceKey: " + preferenceKey,
                IllegalStateException()
            )
        }
        return defaultValue
    }
}
