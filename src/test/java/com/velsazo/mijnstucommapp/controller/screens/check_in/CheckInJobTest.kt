/*
 * Tests check-in by QR code. One test scans a space's code, registers, follows the reminder alarm
 * and notification, then checks out; the other scans a code that is no space and starts the
 * scanner from the quick settings tile. scan takes the analyzer the scanner activity gave its
 * CameraController by reflection and feeds it a frame drawn from a ZXing QR matrix, so no camera
 * runs. registrations and alarms read the backend JSON and the shadow AlarmManager directly, so
 * the checks see what the app changed rather than what it shows. Camera permission is granted
 * before the scanner starts.
 */
package com.velsazo.mijnstucommapp.controller.screens.check_in

import android.Manifest
import android.app.Activity
import android.app.AlarmManager
import android.app.NotificationManager
import android.graphics.ImageFormat
import android.graphics.Rect
import android.os.SystemClock
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import androidx.camera.view.CameraController
import androidx.databinding.DataBindingUtil
import app.databinding.QrScannerBinding
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import com.velsazo.mijncheapp.AppStart
import com.velsazo.mijncheapp.R
import com.velsazo.mijnstucommapp.controller.screens.check_in.overview.CheckInOverviewFragment
import com.velsazo.mijnstucommapp.controller.screens.check_in.qr_code_scanner.QRCodeScannerActivity
import com.velsazo.mijnstucommapp.controller.screens.main_activity.MainActivity
import com.velsazo.mijnstucommapp.receivers.CheckInNotificationReceiver
import com.velsazo.mijnstucommapp.services.CheckInQuickSettingsTileService
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.BackendStandIn
import java.nio.ByteBuffer

/** J22: check in to a space by scanning its QR code; the list, the reminder and deregistering. */
@RunWith(RobolectricTestRunner::class)
class CheckInJobTest {
    /** No open survey, so Main shows no survey prompt over the screen. */
    private val backend = BackendStandIn().start().also { it.data().remove("surveys") }
    /**
     * Stopping the backend after each test keeps its data changes from reaching the next test.
     */
    @After fun stopBackend() = backend.stop()

    private fun texts(a: Activity) = AppStart.texts(AppStart.topView(a))
    /**
     * This waits until the text appears in the activity's top view and gives that view's tree to
     * report otherwise.
     */
    private fun shows(a: Activity, text: String) = AppStart.until({ AppStart.tree(AppStart.topView(a)) }) { text in texts(a) }
    /**
     * The icon is found by its content description resource; first throws if no shown view has it.
     */
    private fun tapIcon(a: Activity, description: Int) =
        AppStart.shownViews(a.window.decorView).first { it.contentDescription == a.getString(description) }.performClick()

    /** The camera as the scanner set it up, handing the analyzer a frame that shows this QR code. */
    private fun scan(scanner: Activity, text: String) {
        // The content view's first child is the data-binding root, and its preview view holds the
        // controller the scanner activity set up.
        val controller = DataBindingUtil.getBinding<QrScannerBinding>(scanner.findViewById<ViewGroup>(android.R.id.content).getChildAt(0))!!.previewView.controller!!
        // The private mAnalysisAnalyzer field holds the analyzer the activity registered; reading
        // it lets the test call analyze directly.
        val analyzer = CameraController::class.java.getDeclaredField("mAnalysisAnalyzer").apply { isAccessible = true }.get(controller) as ImageAnalysis.Analyzer
        val matrix = QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 300, 300)
        // The bytes form a luminance plane in row order: index it is pixel x = it % 300, y = it /
        // 300. For example, 301 is (1, 1). Dark modules become 0 and light ones -1, which is 255
        // as an unsigned byte.
        val pixels = ByteArray(300 * 300) { if (matrix[it % 300, it / 300]) 0 else -1 }
        analyzer.analyze(object : ImageProxy {
            override fun close() {}
            override fun getCropRect() = Rect(0, 0, 300, 300)
            override fun setCropRect(rect: Rect?) {}
            override fun getFormat() = ImageFormat.YUV_420_888
            override fun getHeight() = 300
            override fun getWidth() = 300
            // Only one plane is given, with row stride 300 and pixel stride 1, matching the packed
            // 300 by 300 array exactly.
            override fun getPlanes() = arrayOf(object : ImageProxy.PlaneProxy {
                override fun getRowStride() = 300
                override fun getPixelStride() = 1
                override fun getBuffer(): ByteBuffer = ByteBuffer.wrap(pixels)
            })
            // Any use of the image info fails the scan loudly rather than returning made-up
            // metadata.
            override fun getImageInfo() = throw UnsupportedOperationException()
            override fun getImage() = null
        })
    }

    private fun startedScanner(a: Activity): Activity {
        // nextStartedActivity consumes the next recorded start, so each call checks a fresh start
        // of the scanner.
        val intent = shadowOf(a.application).nextStartedActivity
        assertEquals(QRCodeScannerActivity::class.java.name, intent.component!!.className)
        // The scanner is built from that same intent and brought through setup, so it sees the
        // extras the app sent.
        return Robolectric.buildActivity(QRCodeScannerActivity::class.java, intent).setup().get()
    }

    private fun alarms() = shadowOf(RuntimeEnvironment.getApplication().getSystemService(AlarmManager::class.java)).scheduledAlarms
    /**
     * This keeps only the student's entries for space 2 and returns their statuses in array order.
     */
    private fun registrations() = backend.data().getAsJsonArray("spaceRegistrations").map { it.asJsonObject }
        .filter { it["user"].asString == "student" && it["space"].asJsonObject["id"].asInt == 2 }.map { it["status"].asString }

    @Test
    fun scanningASpaceCodeChecksInRemindsAndDeregisteringChecksOut() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        val main = AppStart.login("student", "student").also { AppStart.closePrompts(it) }
        val checkIn = main.getString(R.string.menu_check_in)
        AppStart.tapMoreRow(main, checkIn)
        shows(main, "Silent room C0.10")
        tapIcon(main, R.string.access_content_description_icon_check_in_dashboard)
        val scanner = startedScanner(main)
        scan(scanner, "https://campus.example/spaces/2")
        shows(scanner, "Silent room C0.10")
        AppStart.tapText(scanner, checkIn)
        shows(scanner, main.getString(R.string.check_in_qr_code_register_success_description, "Silent room C0.10"))
        shows(scanner, main.getString(R.string.dialog_ok))
        // The older entry is expected to be expired and a new approved one to follow it, so the
        // scan added exactly one registration.
        assertEquals(listOf("EXPIRED", "APPROVED"), registrations())

        AppStart.tapMoreRow(main, checkIn)
        shows(main, main.getString(R.string.check_in_state_active))
        val alarm = alarms().single()
        // The trigger must lie between 7,190,000 and 7,200,000 ms from now: 7,200,000 ms is two
        // hours, less up to ten seconds spent since it was set.
        assertTrue((alarm.triggerAtTime - SystemClock.elapsedRealtime()) in 7_190_000L..7_200_000L)
        // The receiver runs directly with the intent saved in the alarm's PendingIntent, as the
        // alarm would have delivered it.
        CheckInNotificationReceiver().onReceive(app, shadowOf(alarm.operation).savedIntent)
        val reminder = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.single()
        assertEquals(main.getString(R.string.check_in_notification_description, "Silent room C0.10"), shadowOf(reminder).contentText)
        assertEquals(1, alarms().size)
        // This opens MainActivity from the notification's content intent, as a tap on the reminder
        // would.
        val opened = Robolectric.buildActivity(MainActivity::class.java, shadowOf(reminder.contentIntent).savedIntent).setup().get()
        // once its list has loaded: a later answer would set the reminder again after the check-out below
        AppStart.until({ AppStart.tree(opened.window.decorView) }) { AppStart.screen(opened) is CheckInOverviewFragment &&
            AppStart.tree(opened.window.decorView).contains(main.getString(R.string.check_in_state_active)) }

        // The active registration's row is the card whose texts include the active state label.
        val row = AppStart.shownViews(AppStart.screen(main)!!.requireView()).filterIsInstance<CardView>()
            .first { card -> AppStart.shownViews(card).any { it is TextView && it.text == main.getString(R.string.check_in_state_active) } }
        // The check-out control is the clickable image inside that row.
        val checkOut = AppStart.shownViews(row).first { it is ImageView && it.hasOnClickListeners() } as ImageView
        assertTrue(checkOut.drawable != null && checkOut.height > 0)
        checkOut.performClick()
        // Checking out first shows a confirmation overlay; the registration changes only after its
        // OK.
        AppStart.until { AppStart.overlay(main) != null }
        AppStart.tapText(main, main.getString(R.string.dialog_ok))
        // After the check-out, the backend entry is expired and the reminder alarm is gone.
        AppStart.until({ registrations().toString() }) { registrations() == listOf("EXPIRED", "EXPIRED") }
        AppStart.until({ alarms().toString() }) { alarms().isEmpty() }
    }

    @Test
    fun aCodeThatIsNoSpaceIsRefusedAndTheDashboardAndQuickSettingsOpenTheScanner() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        val main = AppStart.login("student", "student").also { AppStart.closePrompts(it) }
        tapIcon(main, R.string.access_content_description_icon_check_in_dashboard)
        val scanner = startedScanner(main)
        scan(scanner, "https://campus.example/news")
        shows(scanner, main.getString(R.string.check_in_qr_code_register_failed_description))
        // The count stays at 2, so the refused code registered nothing.
        assertEquals(2, backend.data().getAsJsonArray("spaceRegistrations").size())

        // The tile's onClick must start the scanner; startedScanner reads the start from the
        // shared application.
        Robolectric.buildService(CheckInQuickSettingsTileService::class.java).create().get().onClick()
        startedScanner(main)
    }
}
