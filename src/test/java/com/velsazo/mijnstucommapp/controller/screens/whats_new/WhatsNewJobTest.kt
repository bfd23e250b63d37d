/*
 * Drives Main against the local backend and watches for WhatsNewActivity among the activities Main
 * starts. A returning user is made in four steps: log in while the backend's whatsNew list is
 * empty, stop that Main, restore the list, and start Main again. The tests then check what the
 * What's new screen shows and that pressing Done keeps it from opening again.
 */
package com.velsazo.mijnstucommapp.controller.screens.whats_new

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.widget.Button
import androidx.test.platform.app.InstrumentationRegistry
import com.google.gson.JsonArray
import com.velsazo.mijncheapp.AppStart
import com.velsazo.mijncheapp.R
import com.velsazo.mijnstucommapp.controller.screens.main_activity.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.BackendStandIn
import java.time.Duration

/** J39: Main shows the stand-in's feature highlights a user has not seen yet, for this app version (2.22.1). */
@RunWith(RobolectricTestRunner::class)
class WhatsNewJobTest {

    private val backend = BackendStandIn().start()
    private val app get() = shadowOf(RuntimeEnvironment.getApplication())

    @After
    fun stopBackend() = backend.stop()

    /** Returns the What's new screen the app is on or that Main opens within 5 s, or null. */
    private fun whatsNewFrom(main: Activity): Activity? {
        if (main is WhatsNewActivity) return main
        // Each of the 100 rounds advances the main looper by 50 ms, so the wait covers 5 s of
        // looper time. The 20 ms sleep gives the app's background work real time to answer.
        // nextStartedActivity removes the intent it returns, so any started activity other than
        // What's new is dropped unseen.
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            app.nextStartedActivity?.takeIf { it.component?.className == WhatsNewActivity::class.java.name }?.let { return AppStart.follow(it, 0) }
            Thread.sleep(20)
        }
        return null
    }

    /** Logs in while the stand-in has no highlights, leaves Main once (the first run ends), then opens Main again with them. */
    private fun mainOfAReturningUser(): Activity {
        // The removed array is kept so the same highlights can be put back once the first run has
        // ended.
        val features = backend.data().remove("whatsNew")
        backend.data().add("whatsNew", JsonArray())
        val main = AppStart.login("student", "student")
        assertNull(whatsNewFrom(main))
        // Main is paused and stopped before the highlights are put back, so they first reach the
        // app when Main is started again below.
        with(InstrumentationRegistry.getInstrumentation()) { callActivityOnPause(main); callActivityOnStop(main) }
        backend.data().add("whatsNew", features)
        return AppStart.follow(Intent(main, MainActivity::class.java))
    }

    @Test
    fun onTheFirstRunTheyDoNotShow() {
        assertNull(whatsNewFrom(AppStart.login("student", "student")))
    }

    @Test
    fun theUnseenFeaturesOfThisVersionShow() {
        val shown = AppStart.tree(whatsNewFrom(mainOfAReturningUser())!!.window.decorView)
        // Each title is matched together with its quotes, so a longer text that merely contains
        // the title does not count.
        assertTrue(shown, shown.contains("\"Highlighted news\"") && shown.contains("\"Check in to a space\""))
        assertTrue(shown, shown.contains("\"" + RuntimeEnvironment.getApplication().getString(R.string.whats_new_title) + "\""))
        assertFalse("a feature of version 9.0.0 shows", shown.contains("Future feature"))
    }

    @Test
    fun afterDoneTheyDoNotShowAgain() {
        val main = mainOfAReturningUser()
        val whatsNew = whatsNewFrom(main)!!
        assertEquals(whatsNew.getString(R.string.whats_new_button_done), AppStart.find(whatsNew.window.decorView, Button::class.java)!!.text.toString())
        AppStart.find(whatsNew.window.decorView, Button::class.java)!!.performClick()
        assertTrue(whatsNew.isFinishing)
        // main here is the second Main; the new Intent starts a third, which must not open What's
        // new within the 5 s wait.
        assertNull(whatsNewFrom(AppStart.follow(Intent(main, MainActivity::class.java), 0)))
    }
}
