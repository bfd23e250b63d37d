/*
 * Turns "student_support" config strings into colours and statuses. The four colour getters follow
 * one pattern: read a string by key, parse it with Color.parseColor, and log the problem and fall
 * back to a resource colour when parsing fails. The overlay text falls back to white20, and the
 * others fall back to default_blue. Status strings are matched to TorvaLinStatus constant names
 * after upper-casing, and null or unmatched values become UNKNOWN.
 */
package com.velsazo.mijnstucommapp.config

import android.graphics.Color
import com.velsazo.mijncheapp.R
import com.velsazo.mijnstucommapp.controller.screens.student_support.detail.TorvaLinStatus
import app.util.CrashReporter
import app.util.ResourcesUtils
import java.util.Locale

class ConfigProviderTorvaLin : BaseConfigProvider() {

    override fun moduleName() = "student_support"

    fun getAddTicketButtonColor(): Int {
        val addTicketButtonColor = getStringWithVisibilityCheck("add_ticket_button_color")

        // An empty string skips parsing and goes straight to the default colour.
        if (addTicketButtonColor.isNotEmpty()) {
            try {
                return Color.parseColor(addTicketButtonColor)
            } catch (e: IllegalArgumentException) {
                // Only IllegalArgumentException is caught. The logged throwable is a new
                // IllegalStateException, so the parse error survives only as the message text.
                CrashReporter.logError("${getBaseConfigTag()}_getAddTicketButtonColor() - addTicketButtonColor could not be parsed to Color, ${e.message}, addTicketButtonColor: $addTicketButtonColor", IllegalStateException())
            }
        }

        return ResourcesUtils.getColor(R.color.default_blue)
    }

    fun getOverlayBackgroundColor(): Int {
        val overlayBackgroundColor = getStringWithVisibilityCheck("overlay_background_color")

        if (overlayBackgroundColor.isNotEmpty()) {
            try {
                return Color.parseColor(overlayBackgroundColor)
            } catch (e: IllegalArgumentException) {
                CrashReporter.logError("${getBaseConfigTag()}_getOverlayBackgroundColor() - overlayBackgroundColor could not be parsed to Color, ${e.message}, overlayBackgroundColor: $overlayBackgroundColor", IllegalStateException())
            }
        }

        return ResourcesUtils.getColor(R.color.default_blue)
    }

    fun getOverlayTextColor(): Int {
        val overlayTextColor = getStringWithVisibilityCheck("overlay_text_color")

        if (overlayTextColor.isNotEmpty()) {
            try {
                return Color.parseColor(overlayTextColor)
            } catch (e: IllegalArgumentException) {
                CrashReporter.logError("${getBaseConfigTag()}_getOverlayTextColor() - overlayTextColor could not be parsed to Color, ${e.message}, overlayTextColor: $overlayTextColor", IllegalStateException())
            }
        }

        return ResourcesUtils.getColor(R.color.white20)
    }

    /**
     * The config key comes from the status itself, so each status gets its colour from its own
     * entry.
     */
    fun getTorvaLinIndicatorColor(torvaLinStatus: TorvaLinStatus): Int {
        val ticketIndicatorColor = getStringWithVisibilityCheck(torvaLinStatus.colorKey)

        if (ticketIndicatorColor.isNotEmpty()) {
            try {
                return Color.parseColor(ticketIndicatorColor)
            } catch (e: IllegalArgumentException) {
                CrashReporter.logError("${getBaseConfigTag()}_getTicketIndicatorColor() - ticketIndicatorColor could not be parsed to Color, ${e.message}, ticketIndicatorColor: $ticketIndicatorColor", IllegalStateException())
            }
        }

        return ResourcesUtils.getColor(R.color.default_blue)
    }

    fun getTorvaLinStatusForString(status: String?): TorvaLinStatus {
        try {
            // Locale.ROOT keeps upper-casing independent of the device language. For example,
            // "open" becomes "OPEN", which must match a constant name exactly.
            val torvaLinStatus = status?.let { TorvaLinStatus.valueOf(status.uppercase(Locale.ROOT)) }
            return torvaLinStatus ?: TorvaLinStatus.UNKNOWN
        } catch (e: IllegalArgumentException) {
            // valueOf throws for names that do not match. That case is logged and then falls
            // through to UNKNOWN below.
            CrashReporter.logError("${getBaseConfigTag()}_getStringResIdForIssueStatus() - something went wrong, status: $status", Exception(e))
        }
        return TorvaLinStatus.UNKNOWN
    }
}
