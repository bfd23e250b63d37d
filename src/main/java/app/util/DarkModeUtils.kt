/*
 * Applies a stored theme preference to AppCompat's process-wide default night mode, and reports
 * whether the UI is dark right now. applyDarkMode reads the config switch. It then passes either
 * the saved preference string or the light value to applyThemeSetting, which matches it against
 * the ThemeType prefValue strings. isDarkModeActive reads the same default back. For the system
 * and battery modes it also checks the current resource configuration or the power manager.
 */
package app.util

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Configuration
import android.os.PowerManager

import androidx.appcompat.app.AppCompatDelegate

import app.repository.SettingsRepository

import com.velsazo.mijncheapp.R
import com.velsazo.mijnstucommapp.config.ConfigProviderDarkMode

object DarkModeUtils : AppContextHolder() {

    /**
     * Each theme has a numeric id, the string stored under the preference key, and the title
     * resource for its settings choice. applyThemeSetting matches on prefValue only.
     */
    enum class ThemeType(val id: Int, val prefValue: String, val titleRes: Int) {
        LIGHT_THEME(0, "light_theme", R.string.settings_dark_mode_dialog_light),
        DARK_THEME(1, "dark_theme", R.string.settings_dark_mode_dialog_dark),
        AUTO_BATTERY(2, "auto_battery", R.string.settings_dark_mode_dialog_battery),
        FOLLOW_SYSTEM(3, "follow_system", R.string.settings_dark_mode_dialog_system)
    }

    /**
     * A null string, or one that matches no prefValue, falls through to light mode after the
     * block. Each match returns early, so the fallback is skipped.
     */
    private fun applyThemeSetting(themeType: String?) {
        themeType?.let {
            when (it) {
                DarkModeUtils.ThemeType.DARK_THEME.prefValue -> {
                    AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
                    return
                }

                DarkModeUtils.ThemeType.FOLLOW_SYSTEM.prefValue -> {
                    AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
                    return
                }

                DarkModeUtils.ThemeType.AUTO_BATTERY.prefValue -> {
                    AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_AUTO_BATTERY)
                    return
                }

                DarkModeUtils.ThemeType.LIGHT_THEME.prefValue -> {
                    AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
                    return
                }
            }
        }
        // Fallback to light
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
    }

    @JvmStatic
    fun applyDarkMode() {
        if (ConfigProviderDarkMode().isEnabled()) {
            // If the preference comes back null, applyThemeSetting turns that into light mode.
            val themeType = SettingsRepository.getStringPreference("dark_mode_theme_type")
            DarkModeUtils.applyThemeSetting(themeType)
        } else {
            // Dark mode is disabled in the config: always force light theme
            DarkModeUtils.applyThemeSetting(DarkModeUtils.ThemeType.LIGHT_THEME.prefValue)
        }
    }

    @SuppressLint("SwitchIntDef")
    @JvmStatic
    fun isDarkModeActive(): Boolean {
        return when (AppCompatDelegate.getDefaultNightMode()) {
            AppCompatDelegate.MODE_NIGHT_YES -> true
            AppCompatDelegate.MODE_NIGHT_NO -> false
            // Follow-system mode masks the night bits of the current resource configuration. The
            // result is true only when those bits equal UI_MODE_NIGHT_YES.
            AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM -> (appResources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES
            AppCompatDelegate.MODE_NIGHT_AUTO_BATTERY -> {
                val powerManager =
                        appContext.getSystemService(Context.POWER_SERVICE) as PowerManager

                // In battery mode the theme counts as dark exactly when battery saver is on.
                powerManager.isPowerSaveMode
            }

            -100 -> false
            else -> false
        }
    }
}
