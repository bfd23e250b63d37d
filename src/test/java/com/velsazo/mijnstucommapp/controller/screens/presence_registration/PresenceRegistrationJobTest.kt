/*
 * Exercises presence registration by calling the manager's didDetermineStateForRegion directly
 * rather than scanning for beacons. The watched region is dug out of PresenceRegistrationManager
 * by reflection, so tests enter and leave exactly the room the app configured. Device state is
 * faked with Robolectric shadows for the location permissions, the Bluetooth adapter and the GPS
 * provider. Registrations are read back from the backend's presence array, where each record
 * carries user, object_id, type and an end field that stays null while registered. The qualifiers
 * fix a phone-sized screen for the layout checks.
 */
package com.velsazo.mijnstucommapp.controller.screens.presence_registration

import android.Manifest
import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.content.Intent
import android.location.LocationManager
import android.os.Looper
import android.widget.Button
import com.velsazo.mijncheapp.AppStart
import com.velsazo.mijncheapp.R
import org.altbeacon.beacon.Identifier
import org.altbeacon.beacon.MonitorNotifier
import org.altbeacon.beacon.Region
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import standin.BackendStandIn
import java.time.Duration

/** J23: presence registration in the room whose beacon is sighted; leaving too long unregisters. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class PresenceRegistrationJobTest {
    /** No open survey, so Main shows no survey prompt over the screen. */
    private val backend = BackendStandIn().start().also { it.data().remove("surveys") }
    /**
     * Stops the backend started by the property above after each test.
     */
    @After fun stopBackend() = backend.stop()

    private fun texts(a: Activity) = AppStart.texts(AppStart.topView(a))
    /**
     * Waits for the text to appear among those in the topmost view.
     */
    private fun shows(a: Activity, text: String) = AppStart.until({ AppStart.tree(AppStart.topView(a)) }) { text in texts(a) }
    private fun presence() = backend.data().getAsJsonArray("presence").map { it.asJsonObject }

    /** The regions the app asked the beacon library to watch (what the library reports sightings of). */
    private fun watched(): List<Region> {
        // Reads a private field by name on the runtime class itself, so a field declared only in a
        // superclass would throw NoSuchFieldException.
        fun Any.field(name: String): Any = javaClass.getDeclaredField(name).apply { isAccessible = true }.get(this)
        @Suppress("UNCHECKED_CAST")
        return PresenceRegistrationManager.getInstance().field("beaconStore").field("bootstrap").field("regions") as List<Region>
    }

    private fun deviceReady(bluetooth: Boolean) {
        val app = RuntimeEnvironment.getApplication()
        // Fine and coarse location are granted together and GPS is enabled, so only the Bluetooth
        // flag varies between tests.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(bluetooth)
        shadowOf(app.getSystemService(LocationManager::class.java)).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
    }

    /** Logs in on a device with location and the given Bluetooth state, then opens presence registration from More. */
    private fun openPresenceRegistration(bluetooth: Boolean): Activity {
        deviceReady(bluetooth)
        val main = AppStart.login("student", "student").also { AppStart.closePrompts(it) }
        AppStart.tapMoreRow(main, main.getString(R.string.menu_presence_registration))
        return main
    }

    @Test
    fun aSightedRoomBeaconRegistersAndStayingAwayTooLongUnregisters() {
        val main = openPresenceRegistration(bluetooth = true)
        val beacon = watched().single()
        // Exactly one region is watched, and it carries the identifiers of room 1.
        assertEquals(listOf("00000000-0000-0000-0000-000000000001", "1", "1"), listOf(beacon.id1, beacon.id2, beacon.id3).map { it.toString() })
        // Being outside the room's region shows the wrong room title.
        PresenceRegistrationManager.getInstance().didDetermineStateForRegion(MonitorNotifier.OUTSIDE, beacon)
        shows(main, main.getString(R.string.presence_registration_wrong_room_title))

        PresenceRegistrationManager.getInstance().didDetermineStateForRegion(MonitorNotifier.INSIDE, beacon)
        shows(main, main.getString(R.string.presence_registration_button_register))
        // the room and the button lie whole inside the window
        val screen = androidx.databinding.DataBindingUtil.getBinding<app.databinding.PresenceRegistrationBinding>(AppStart.screen(main)!!.requireView())!!
        assertTrue(screen.hintText.text.isNotEmpty())
        for (shownView in listOf(screen.hintText, screen.registerButton))
            assertTrue(shownView.text.toString(), AppStart.wholeInWindow(shownView))
        AppStart.shownViews(main.window.decorView).filterIsInstance<Button>().single { it.text == main.getString(R.string.presence_registration_button_register) }.performClick()
        shows(main, main.getString(R.string.presence_registration_button_deregister))
        val registered = presence().single()
        // The record names the student and room 1 as a room-type object.
        assertEquals(listOf("student", "1", "room"), listOf("user", "object_id", "type").map { registered[it].asString })

        PresenceRegistrationManager.getInstance().didDetermineStateForRegion(MonitorNotifier.OUTSIDE, beacon)
        // After leaving, 299 seconds must not end the registration, while 301 must; the limit lies
        // between the two.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(299))
        assertTrue(presence().single()["end"].isJsonNull)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        AppStart.until({ presence().toString() }) { !presence().single()["end"].isJsonNull }
    }

    @Test
    fun aSightedRegionOfNoConfiguredRoomDoesNotRegisterTheRoomLeftBefore() {
        val main = openPresenceRegistration(bluetooth = true)
        val beacon = watched().single()
        PresenceRegistrationManager.getInstance().didDetermineStateForRegion(MonitorNotifier.INSIDE, beacon)
        shows(main, "1") // the room of the watched beacon
        PresenceRegistrationManager.getInstance().didDetermineStateForRegion(MonitorNotifier.OUTSIDE, beacon)
        shows(main, main.getString(R.string.presence_registration_wrong_room_title))
        // Identifiers that no configured room uses.
        val elsewhere = Region("elsewhere", Identifier.parse("00000000-0000-0000-0000-000000000009"), Identifier.fromInt(9), Identifier.fromInt(9))
        PresenceRegistrationManager.getInstance().didDetermineStateForRegion(MonitorNotifier.INSIDE, elsewhere)
        shows(main, main.getString(R.string.presence_registration_button_register))
        AppStart.tapText(main, main.getString(R.string.presence_registration_button_register))
        // Lets 1500 ms pass after tapping register before the unknown region is left.
        AppStart.pause(1500)
        PresenceRegistrationManager.getInstance().didDetermineStateForRegion(MonitorNotifier.OUTSIDE, elsewhere)
        // object_id is a JSON string, so its toString carries quotes; entering the unknown region
        // must not have registered room 1.
        assertTrue(presence().toString(), presence().none { it["object_id"].toString() == "\"1\"" })
    }

    @Test
    fun withBluetoothOffOrLocationDeniedTheScreenAsksForItAndRegistersNothing() {
        val main = openPresenceRegistration(bluetooth = false)
        shows(main, main.getString(R.string.presence_registration_button_enable_bluetooth))
        // Entering the room's region while Bluetooth is off must not replace the prompt to enable
        // it.
        PresenceRegistrationManager.getInstance().didDetermineStateForRegion(MonitorNotifier.INSIDE, watched().single())
        shows(main, main.getString(R.string.presence_registration_button_enable_bluetooth))

        shadowOf(main.application).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true)
        // The broadcast makes the screen check Bluetooth again, now on, and move on to the denied
        // location permission.
        main.sendBroadcast(Intent(BluetoothAdapter.ACTION_STATE_CHANGED))
        val ask = main.getString(R.string.presence_registration_enable_location_permission_button_settings)
        shows(main, ask)
        AppStart.shownViews(main.window.decorView).filterIsInstance<Button>().single { it.text == ask }.performClick()
        // The button must request fine location from the system.
        assertTrue(shadowOf(main).lastRequestedPermission.requestedPermissions.contains(Manifest.permission.ACCESS_FINE_LOCATION))
        assertTrue(presence().isEmpty())
    }
}
