/*
 * Checks the More menu's extra rows: share, rate, website, feedback and web mail. Each of them
 * starts an external intent. The package manager is first given one activity for the chooser and
 * one for mailto sendto, so those intents resolve, and the storage permission is granted before
 * login. Each row is then clicked, and the local started helper takes the application's next
 * started activity. Rows are therefore clicked one at a time and checked in the same order.
 */
package com.velsazo.mijnstucommapp.controller.screens.moremenu

import android.Manifest
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import androidx.databinding.DataBindingUtil
import app.databinding.MoreMenuBinding
import com.velsazo.mijncheapp.AppStart
import com.velsazo.mijncheapp.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.BackendStandIn

/** The More menu's share, rate, website, feedback and web mail rows start their intents. */
@RunWith(RobolectricTestRunner::class)
class MoreMenuExtrasJobTest {

    private val backend = BackendStandIn().start()

    @After
    fun stopBackend() = backend.stop()

    @Test
    fun shareRateWebsiteFeedbackAndWebMailStartTheirIntents() {
        // The application is used both to set up the package manager and to read back the
        // activities started.
        val app = RuntimeEnvironment.getApplication()
        // A share target and a mail app on the device
        listOf(Intent.ACTION_CHOOSER to null, Intent.ACTION_SENDTO to "mailto").forEach { (action, scheme) ->
            val app2 = ComponentName("other.app", action)
            shadowOf(app.packageManager).addActivityIfNotPresent(app2)
            shadowOf(app.packageManager).addIntentFilterForActivity(app2, IntentFilter(action).apply {
                addCategory(Intent.CATEGORY_DEFAULT); scheme?.let { addDataScheme(it) } })
        }
        // the manifest declares the storage permission that sharing asks for, so a device can grant it
        assertTrue(Manifest.permission.WRITE_EXTERNAL_STORAGE in app.packageManager.getPackageInfo(app.packageName, android.content.pm.PackageManager.GET_PERMISSIONS).requestedPermissions!!)
        // Grants the permission up front, so sharing does not stop at a permission request.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val main = AppStart.login("student", "student")
        AppStart.closePrompts(main)
        val more = DataBindingUtil.getBinding<MoreMenuBinding>(AppStart.tapBottomBar(main, main.getString(R.string.menu_more_menu))!!.requireView())!!
        // Pauses 300 ms so the click's work runs, then takes the next started intent. A row that
        // starts nothing fails here with an error.
        fun started(): Intent { AppStart.pause(300); return shadowOf(app).nextStartedActivity ?: error("no intent started") }

        // each row shows its word
        assertEquals(listOf(R.string.menu_share_this_app, R.string.menu_rate_this_app, R.string.menu_website, R.string.menu_give_feedback).map { main.getString(it) },
            listOf(more.subtitleView, more.badgeView, more.emptyLayout, more.labelView).map { AppStart.texts(it).first() })
        // scrolled to its end, the list shows its copyright line above the bottom bar
        more.scrollView.scrollTo(0, more.scrollView.getChildAt(0).height)
        assertEquals(true, AppStart.find(more.root) { it is android.widget.TextView && it.text == main.getString(R.string.app_copyright) }?.let { AppStart.wholeInWindow(it) })
        more.subtitleView.performClick()
        // Sharing goes through a chooser, so the actual send intent is read from its EXTRA_INTENT.
        val share = started().getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, share.action)
        // each store link stands on its own line under its label
        assertEquals("Get the MijnStuComm app\n\nAndroid\n${backend.baseUrl()}/store/android\n\niOS\n${backend.baseUrl()}/store/ios",
            share.getStringExtra(Intent.EXTRA_TEXT))
        more.badgeView.performClick()
        // The rate row opens the store listing built from the app's own package name.
        assertEquals("https://play.google.com/store/apps/details?id=" + app.packageName, started().dataString)
        more.emptyLayout.performClick()
        // The website row opens the address held in the string resource.
        assertEquals(main.getString(R.string.velsazo_website), started().dataString)
        more.labelView.performClick()
        assertEquals("mailto:support@example.org", started().dataString)
        // Web mail is a configured module row, so it is tapped by its text rather than through a
        // binding field.
        AppStart.tapMoreRow(main, "Web mail")
        assertEquals(backend.baseUrl() + "/webmail", started().dataString)
    }
}
