/*
 * Robolectric tests of what a launch from the launcher ends on: the login screen, the main screen
 * or a fullscreen overlay. startBackend starts a backend and, before anything launches, overrides
 * attributes of the first app_versions module, which is how the version and SDK limits are set.
 * overlayLayout launches and returns the overlay's layout id, storing its texts in overlayTexts as
 * it goes, so overlayTexts may only be read after it has been called. tapOverlayButton clicks the
 * overlay's button and returns the intent that the settle step reports.
 */
package com.velsazo.mijnstucommapp.controller.screens.splash_screen

import android.app.Activity
import android.content.Intent
import android.widget.Button
import app.util.ShareUtils
import com.velsazo.mijncheapp.AppStart
import com.velsazo.mijnstucommapp.controller.screens.login.LoginActivity
import com.velsazo.mijnstucommapp.controller.screens.main_activity.MainActivity
import com.velsazo.mijncheapp.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.robolectric.RuntimeEnvironment
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import overlay.FullscreenOverlayState
import standin.BackendStandIn

/** The app's start from its launcher, with and without the stand-in backend. */
@RunWith(RobolectricTestRunner::class)
class SplashScreenStartTest {

    /**
     * Null in the test that starts without a backend; stopBackend skips it then.
     */
    private var backend: BackendStandIn? = null

    @After
    fun stopBackend() {
        backend?.stop()
    }

    private fun startBackend(androidVersions: Map<String, String> = emptyMap()) {
        val started = BackendStandIn().start()
        // The overrides go into the attributes of the first module of config.app_versions.
        val attributes = started.data().getAsJsonObject("config").getAsJsonObject("app_versions")
            .getAsJsonArray("modules")[0].asJsonObject.getAsJsonObject("attributes")
        androidVersions.forEach { (key, value) -> attributes.addProperty(key, value) }
        // Assigned only after the overrides, so stopBackend sees the backend once it has been
        // changed.
        backend = started
    }

    /** The texts the last overlay that overlayLayout found shows. */
    private var overlayTexts = emptyList<String>()

    /** The layout of the fullscreen overlay the start ended on, or null when none shows. */
    private fun overlayLayout(): Int? {
        // Each call launches again; with no overlay it returns null and overlayTexts keeps its
        // earlier value.
        val overlay = AppStart.overlay(AppStart.launch()) ?: return null
        overlayTexts = AppStart.texts(overlay.requireView())
        // The layout is read from the "fullscreen_overlay" argument's FullscreenOverlayState.
        return (overlay.requireArguments().getSerializable("fullscreen_overlay") as FullscreenOverlayState).layoutId
    }

    /** Taps the shown overlay's button; returns the activity it starts, if any. */
    private fun tapOverlayButton(activity: Activity): Intent? {
        // Clicks the first Button in the overlay; both !! fail if there is no overlay or no
        // button.
        AppStart.find(AppStart.overlay(activity)!!.requireView(), Button::class.java)!!.performClick()
        return AppStart.settle(activity)
    }

    @Test
    fun withoutStoredLoginTheLoginScreenOpens() {
        startBackend()
        val activity = AppStart.launch()
        assertEquals(LoginActivity::class.java, activity.javaClass)
    }

    @Test
    fun withAStoredLoginTheMainScreenOpens() {
        startBackend()
        // The login is stored, so the launch that follows skips login.
        AppStart.login("student", "student")
        assertEquals(MainActivity::class.java, AppStart.launch().javaClass)
    }

    @Test
    fun withTheBackendStoppedTheNoInternetOverlayShowsAndAStartOnceItRunsReachesLogin() {
        // No backend is running, so the start fails and the no-internet overlay shows.
        assertEquals(R.layout.no_internet_overlay, overlayLayout())
        assertTrue(overlayTexts.toString(), overlayTexts.contains(RuntimeEnvironment.getApplication().getString(R.string.modal_overlay_no_internet_title)))
        startBackend()
        // A new launch once the backend runs reaches login, so the failed start did not stick.
        assertEquals(LoginActivity::class.java, AppStart.launch().javaClass)
    }

    @Test
    fun aMinimumSdkAboveTheDevicesShowsTheObsoleteOverlay() {
        // A min_sdk_version of "99" is above the device's SDK.
        startBackend(mapOf("min_sdk_version" to "99"))
        assertEquals(R.layout.obsolete_overlay, overlayLayout())
        assertTrue(overlayTexts.toString(), overlayTexts.contains(RuntimeEnvironment.getApplication().getString(R.string.modal_overlay_obsolete_title)))
    }

    @Test
    fun aMinimumVersionAboveTheAppsShowsTheForcedUpdateOverlayWhoseButtonOpensTheHomeWebsite() {
        // A minimum of "99.0.0" is above the app's version.
        startBackend(mapOf("minimum" to "99.0.0"))
        assertEquals(R.layout.forced_update_overlay, overlayLayout())
        assertTrue(overlayTexts.toString(), overlayTexts.containsAll(listOf(R.string.modal_overlay_forced_update_title,
            R.string.modal_overlay_forced_update_action).map { RuntimeEnvironment.getApplication().getString(it) }))
        // The button's intent is ACTION_VIEW with the URL that ShareUtils.getGooglePlayUrl
        // returns.
        val opened = tapOverlayButton(AppStart.launch())!!
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals(ShareUtils.getGooglePlayUrl(), opened.dataString)
    }

    @Test
    fun aDeprecatedSdkShowsItsOverlayOnceThenStartsOnToLogin() {
        // A supported_sdk_version of "99" marks the device's SDK as deprecated without blocking
        // the app.
        startBackend(mapOf("supported_sdk_version" to "99"))
        val activity = AppStart.launch()
        assertEquals(R.layout.deprecated_overlay, (AppStart.overlay(activity)!!.requireArguments()
            .getSerializable("fullscreen_overlay") as FullscreenOverlayState).layoutId)
        assertEquals(activity.getString(R.string.modal_overlay_deprecated_button),
            AppStart.find(AppStart.overlay(activity)!!.requireView(), Button::class.java)!!.text.toString())
        // The deprecated overlay's button continues to LoginActivity.
        assertEquals(LoginActivity::class.java.name, tapOverlayButton(activity)!!.component!!.className)
        // A second launch goes straight to login, so the overlay is shown only once.
        assertEquals(LoginActivity::class.java, AppStart.launch().javaClass)
    }
}
