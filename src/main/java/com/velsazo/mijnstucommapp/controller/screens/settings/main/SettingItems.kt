package com.velsazo.mijnstucommapp.controller.screens.settings.main

import androidx.annotation.Keep
import com.velsazo.mijncheapp.R
import java.util.Locale

/**
 * Kept from shrinking because items are looked up by name through valueOf.
 */
@Keep
/**
 * A class to contain all settings (sub)items
 */
enum class SettingItems(val stringResId: Int = 0, val iconResId: Int = 0) {
    BETA_TESTER(R.string.settings_beta_tester),
    DISCLAIMER(R.string.settings_disclaimer),
    EXTERNAL_ACCESS(R.string.settings_external_access, R.drawable.ic_staffmembers),
    FAQ(R.string.settings_faq),
    FEEDBACK(R.string.settings_feedback_item),
    LIMIT_IMAGE_DOWNLOADS(R.string.settings_limit_image_downloads),
    MANAGE_NOTIFICATIONS(R.string.settings_manage_notifications, R.drawable.ic_notification_bell),
    MANAGE_TIMETABLE_SUBSCRIPTIONS(R.string.settings_manage_timetable_subscriptions, R.drawable.ic_timetable),
    MANAGE_PASS_CODE(R.string.settings_manage_pass_code, R.drawable.ic_password),
    PRIVACY_STATEMENT(R.string.settings_privacy_statement),
    SECTION_MAIN(R.string.settings_section_main, R.drawable.ic_person),
    SECTION_DOWNLOADS(R.string.settings_section_downloads, R.drawable.ic_settings),
    SECTION_DARK_MODE(R.string.settings_section_dark_mode, R.drawable.ic_dark_mode),
    SECTION_ABOUT(R.string.settings_section_about, R.drawable.ic_information),
    /**
     * Only the string is given, so the icon id defaults to 0.
     */
    TOGGLE_DARK_MODE(R.string.settings_toggle_dark_mode, );

    /**
     * Companion object to retrieve a settings item
     * by a given string. It makes sure the name
     * parameter is being converted to uppercase so the item can be found.
     */
    companion object {
        /**
         * Retrieves a settings item by its name.
         *
         * @param name - the name of the item we want to retrieve
         * @returns the matching settings item
         */
        @JvmStatic
        fun getItem(name: String): SettingItems {
            // Uppercasing with Locale.ROOT avoids locale-specific case rules, so "disclaimer" maps
            // to DISCLAIMER everywhere. An unknown name throws IllegalArgumentException.
            return SettingItems.valueOf(name.uppercase(Locale.ROOT))
        }
    }
}
