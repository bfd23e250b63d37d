/*
 * Checks that Settings' beta tester row starts BetaTesterActivity, and that the activity's button
 * opens the store's testing page for the app's own package. Started activities are read from the
 * application's shadow queue, which the test empties before the tap that matters.
 */
package com.velsazo.mijnstucommapp.controller.screens.beta_tester

import android.net.Uri
import com.google.android.material.button.MaterialButton
import com.velsazo.mijncheapp.AppStart
import com.velsazo.mijncheapp.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.BackendStandIn

/** J40: Settings' beta tester entry opens a screen whose button opens the store's beta page for this app. */
@RunWith(RobolectricTestRunner::class)
class BetaTesterJobTest {

    private val backend = BackendStandIn().start()
    /**
     * A getter, so each use reads the shadow of the current application.
     */
    private val app get() = shadowOf(RuntimeEnvironment.getApplication())

    @After
    fun stopBackend() = backend.stop()

    @Test
    fun theBetaPageOpensWithThePackageName() {
        val main = AppStart.login("student", "student")
        AppStart.closePrompts(main)
        AppStart.tapMoreRow(main, main.getString(R.string.menu_settings))
        // Drains the intents started while opening Settings, so the next one read is the one the
        // beta row starts.
        while (app.nextStartedActivity != null) Unit
        AppStart.tapText(main, main.getString(R.string.settings_beta_tester))
        val beta = AppStart.follow(app.nextStartedActivity!!, 0)
        assertEquals(BetaTesterActivity::class.java, beta.javaClass)
        assertEquals(beta.getString(R.string.beta_tester_button), AppStart.find(beta.window.decorView, MaterialButton::class.java)!!.text.toString())
        AppStart.find(beta.window.decorView, MaterialButton::class.java)!!.performClick()
        assertEquals(Uri.parse("https://play.google.com/apps/testing/" + beta.packageName), app.nextStartedActivity?.data)
    }
}
