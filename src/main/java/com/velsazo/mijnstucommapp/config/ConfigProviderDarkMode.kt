/*
 * Reads dark-mode colour hex strings from the "dark_mode" module's keys and converts them to
 * colour ints. An empty value gives 0 instead of being parsed.
 */
package com.velsazo.mijnstucommapp.config

import android.graphics.Color

/**
 * The optional handler is passed straight to BaseConfigProvider. Null leaves the base class to
 * choose its default.
 */
class ConfigProviderDarkMode(
    handler: ConfigHandler? = null
) : BaseConfigProvider(handler) {

    fun getCustomHeaderTextColor(): Int {
        val colorHex = getStringWithVisibilityCheck("dark_mode_color_custom_header_text")
        return if (colorHex.isNotEmpty()) Color.parseColor(colorHex) else 0
    }

    fun getTabIndexIndicatorColor(): Int {
        val colorHex = getStringWithVisibilityCheck("dark_mode_color_tab_index_indicator")
        return if (colorHex.isNotEmpty()) Color.parseColor(colorHex) else 0
    }

    fun getDialogBackgroundColor(): Int {
        // The key name says survey dialog header, but it is what supplies the general dialog
        // background colour here.
        val colorHex = getStringWithVisibilityCheck("dark_mode_color_survey_dialog_header")
        return if (colorHex.isNotEmpty()) Color.parseColor(colorHex) else 0
    }

    fun getPageIndexIndicatorColor(): Int {
        val colorHex = getStringWithVisibilityCheck("dark_mode_color_page_index_indicator")
        return if (colorHex.isNotEmpty()) Color.parseColor(colorHex) else 0
    }

    fun getIconColor(): Int {
        val colorHex = getStringWithVisibilityCheck("dark_mode_color_icon")
        return if (colorHex.isNotEmpty()) Color.parseColor(colorHex) else 0
    }

    fun getSwipeToRefreshColor(): Int {
        val colorHex = getStringWithVisibilityCheck("dark_mode_color_swipe_to_refresh_indicator")
        return if (colorHex.isNotEmpty()) Color.parseColor(colorHex) else 0
    }

    fun getBottomNavigationItemIconColor(): Int {
        val colorHex = getStringWithVisibilityCheck("dark_mode_color_bottom_navigation_menu_item")
        return if (colorHex.isNotEmpty()) Color.parseColor(colorHex) else 0
    }

    override fun moduleName(): String {
        return "dark_mode"
    }
}
