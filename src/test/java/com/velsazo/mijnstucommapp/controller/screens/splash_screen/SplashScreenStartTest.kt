package com.velsazo.mijnstucommapp.controller.screens.splash_screen

import com.velsazo.mijncheapp.AppStart
import com.velsazo.mijncheapp.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import overlay.FullscreenOverlayState
import standin.BackendStandIn

/** The app's start from its launcher, with and without the stand-in backend. */
@RunWith(RobolectricTestRunner::class)
class SplashScreenStartTest {

    private var backend: BackendStandIn? = null

    @After
    fun stopBackend() {
        backend?.stop()
    }

    private fun startBackend(androidVersions: Map<String, String> = emptyMap()) {
        val started = BackendStandIn().start()
        val attributes = started.data().getAsJsonObject("config").getAsJsonObject("app_versions")
            .getAsJsonArray("modules")[0].asJsonObject.getAsJsonObject("attributes")
        androidVersions.forEach { (key, value) -> attributes.addProperty(key, value) }
        backend = started
    }

    /** The layout of the fullscreen overlay the start ended on, or null when none shows. */
    private fun overlayLayout(): Int? {
        val overlay = AppStart.overlay(AppStart.launch()) ?: return null
        return (overlay.requireArguments().getSerializable("fullscreen_overlay") as FullscreenOverlayState).layoutId
    }

    @Test
    fun withoutStoredLoginTheLoginScreenOpens() {
        startBackend()
        val activity = AppStart.launch()
        assertEquals("com.velsazo.mijnstucommapp.controller.screens.login.LoginActivity", activity.javaClass.name)
    }

    @Test
    fun withTheBackendStoppedTheNoInternetOverlayShows() {
        assertEquals(R.layout.no_internet_overlay, overlayLayout())
    }

    @Test
    fun aMinimumSdkAboveTheDevicesShowsTheObsoleteOverlay() {
        startBackend(mapOf("min_sdk_version" to "99"))
        assertEquals(R.layout.obsolete_overlay, overlayLayout())
    }

    @Test
    fun aMinimumVersionAboveTheAppsShowsTheForcedUpdateOverlay() {
        startBackend(mapOf("minimum" to "99.0.0"))
        assertEquals(R.layout.forced_update_overlay, overlayLayout())
    }
}
