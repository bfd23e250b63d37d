/*
 * A Quick Settings tile that opens the QR-code scanner for check-in. Each time the tile becomes
 * visible, onStartListening resets its description and inactive state. A tap logs an analytics
 * event and starts the scanner while collapsing the panel. Adding or removing the tile is only
 * logged.
 */
package com.velsazo.mijnstucommapp.services

import android.content.Intent
import android.service.quicksettings.Tile
import android.service.quicksettings.TileService

import com.velsazo.mijncheapp.R
import com.velsazo.mijnstucommapp.controller.screens.check_in.qr_code_scanner.QRCodeScannerActivity

import app.util.AnalyticsTracker

class CheckInQuickSettingsTileService : TileService() {

    override fun onStartListening() {
        super.onStartListening()
        qsTile.contentDescription = getString(R.string.access_content_description_icon_check_in_quick_settings)
        qsTile.state = Tile.STATE_INACTIVE
        qsTile.updateTile()
    }

    override fun onClick() {
        super.onClick()
        AnalyticsTracker.logEvent("quick_settings_tile_check_in_clicked")
        val launchCheckInPageIntent = Intent(this, QRCodeScannerActivity::class.java)
        // Needed because the activity is started from a service context, which has no task of its
        // own.
        launchCheckInPageIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivityAndCollapse(launchCheckInPageIntent)
    }

    override fun onTileRemoved() {
        super.onTileRemoved()
        AnalyticsTracker.logEvent("quick_settings_tile_check_in_removed")
    }

    override fun onTileAdded() {
        super.onTileAdded()
        AnalyticsTracker.logEvent("quick_settings_tile_check_in_added")
    }
}
