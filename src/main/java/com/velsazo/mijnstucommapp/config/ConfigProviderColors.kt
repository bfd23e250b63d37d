/*
 * Turns hex colour strings from ConfigProviderSettings into Android colour ints for specific UI
 * elements, with many of them sharing the primary colour. Each property reads settings on every
 * access and parses with Color.parseColor.
 */
package com.velsazo.mijnstucommapp.config

import android.graphics.Color

/**
 * Callers can pass a settings instance, for example in tests; otherwise a new
 * ConfigProviderSettings is created.
 */
class ConfigProviderColors(configHandlerSettings: ConfigProviderSettings = ConfigProviderSettings()) {

    private val settings: ConfigProviderSettings = configHandlerSettings

    val customHeaderBackgroundColor: Int
        get() {
            val colorHex = settings.colorPrimary()
            // An empty value gives 0, which is Color.TRANSPARENT, rather than calling parseColor.
            // A non-empty value must be in a format parseColor accepts, such as "#RRGGBB" or
            // "#AARRGGBB".
            return if (colorHex.isNotEmpty()) Color.parseColor(colorHex) else 0
        }

    val colorButtonFaq: Int
        get() {
            val colorHex = settings.colorBtnFaq()
            return if (colorHex.isNotEmpty()) Color.parseColor(colorHex) else 0
        }

    val dialogHelperBackgroundColor: Int
        get() {
            val colorHex = settings.colorPrimary()
            return if (colorHex.isNotEmpty()) Color.parseColor(colorHex) else 0
        }

    val pageIndexIndicatorColor: Int
        get() {
            val colorHex = settings.colorPrimary()
            return if (colorHex.isNotEmpty()) Color.parseColor(colorHex) else 0
        }

    val demoLoginCardTitleColor: Int
        get() {
            val colorHex = settings.colorPrimary()
            return if (colorHex.isNotEmpty()) Color.parseColor(colorHex) else 0
        }

    val tabIndexIndicatorColor: Int
        get() {
            val colorHex =settings.colorPrimary()
            return if (colorHex.isNotEmpty()) Color.parseColor(colorHex) else 0
        }

    val toolbarTextColor: Int
        get() {
            val colorHex = settings.colorToolbarText()
            return if (colorHex.isNotEmpty()) Color.parseColor(colorHex) else 0
        }

    val loginButtonFallbackColor: Int
        get() {
            val colorHex = settings.colorPrimary()
            return if (colorHex.isNotEmpty()) Color.parseColor(colorHex) else 0
        }

    val loginButtonTextFallbackColor: Int
        get() {
            val colorHex = settings.colorToolbarText()
            return if (colorHex.isNotEmpty()) Color.parseColor(colorHex) else 0
        }

    val iconColor: Int
        get() {
            // A blank icon colour falls back to the secondary colour. Because isNotBlank is used,
            // a value of only spaces counts as missing and also falls back.
            val colorHex = if(settings.colorIcon().isNotBlank()) settings.colorIcon() else settings.colorSecondary()
            return if (colorHex.isNotEmpty()) Color.parseColor(colorHex) else 0
        }

    val launchScreenColor: Int
        get() {
            val colorHex = settings.colorPrimary()
            return if (colorHex.isNotEmpty()) Color.parseColor(colorHex) else 0
        }

    val swipeToRefreshIndicatorColor: Int
        get() {
            val colorHex = settings.colorPrimary()
            return if (colorHex.isNotEmpty()) Color.parseColor(colorHex) else 0

        }

    val badgeColor: Int
        get() {
            // Falls back to the primary colour when no badge colour is set, so badges follow the
            // header colour by default.
            val colorHex =
                if (settings.colorBadge().isNotBlank()) settings.colorBadge() else settings.colorPrimary()
            return if (colorHex.isNotEmpty()) Color.parseColor(colorHex) else 0
        }
}
