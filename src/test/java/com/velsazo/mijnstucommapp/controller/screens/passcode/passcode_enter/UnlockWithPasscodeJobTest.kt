/*
 * Checks the pass code lock that a logged-in student meets on coming back to the app.
 * loggedInWithPasscode edits the lock time in the backend config, starts the backend, logs in and
 * stores code 1234. awayAndBack then pauses and stops every running activity, sleeps, and restarts
 * only the given one, returning whatever the app starts next. The running set, filled by lifecycle
 * callbacks registered in init, is what lets awayAndBack send the whole app to the background. The
 * tests then type codes into the lock screen or tap forgot, and assert which activity follows.
 */
package com.velsazo.mijnstucommapp.controller.screens.passcode.passcode_enter

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import androidx.test.platform.app.InstrumentationRegistry
import app.util.PasscodeUtils
import com.velsazo.mijncheapp.AppStart
import com.velsazo.mijncheapp.R
import com.velsazo.mijnstucommapp.controller.screens.main_activity.MainActivity
import com.velsazo.mijnstucommapp.controller.screens.splash_screen.SplashScreenActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.BackendStandIn

/** J6: a logged-in user with a pass code who comes back after the configured time must unlock the app first. */
@RunWith(RobolectricTestRunner::class)
class UnlockWithPasscodeJobTest {

    /**
     * Not started here, because loggedInWithPasscode must change its config first; the app reads
     * the lock time from what the backend serves after start.
     */
    private val backend = BackendStandIn()
    private val app get() = shadowOf(RuntimeEnvironment.getApplication())

    @After
    fun stopBackend() = backend.stop()

    /** Logs in with the config's lock time set to the given seconds and a pass code 1234 set; returns Main. */
    private fun loggedInWithPasscode(lockSeconds: Int): Activity {
        // The lock time sits on the attributes of the first sub-module of the first settings menu
        // module.
        backend.data().getAsJsonObject("config").getAsJsonObject("settings_menu").getAsJsonArray("modules")[0].asJsonObject
            .getAsJsonArray("modules")[0].asJsonObject.getAsJsonObject("attributes")
            .addProperty("seconds_before_passcode_reset", lockSeconds)
        // no What's new: Main may start it late, while a test waits on what the lock screen starts
        backend.data().add("whatsNew", com.google.gson.JsonArray())
        backend.start()
        val main = AppStart.login("student", "student")
        assertEquals(MainActivity::class.java, main.javaClass)
        // Stored after login, so login itself runs without a pass code.
        PasscodeUtils.savePassCode("1234")
        // Drains every activity start queued so far, so the read at the end of awayAndBack sees
        // only what the app starts on return.
        while (app.nextStartedActivity != null) Unit
        return main
    }

    /** The activities started and not stopped: the test host leaves each one it opened running. */
    private val running = mutableSetOf<Activity>()

    init {
        // Registered once per test instance, so running holds exactly the activities this test's
        // app has started and not yet stopped.
        RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityStarted(activity: Activity) { running += activity }
            override fun onActivityStopped(activity: Activity) { running -= activity }
            override fun onActivityCreated(activity: Activity, state: Bundle?) = Unit
            override fun onActivityResumed(activity: Activity) = Unit
            override fun onActivityPaused(activity: Activity) = Unit
            override fun onActivitySaveInstanceState(activity: Activity, state: Bundle) = Unit
            override fun onActivityDestroyed(activity: Activity) = Unit
        })
    }

    /** Sends the app to the background for the given time and brings the activity back; returns the activity the app then starts, if any. */
    private fun awayAndBack(activity: Activity, millis: Long) = with(InstrumentationRegistry.getInstrumentation()) {
        // Pauses all activities before stopping any, as Android does; toList copies the set
        // because onActivityStopped removes from running while the loop runs.
        running.toList().forEach { callActivityOnPause(it) }
        running.toList().forEach { callActivityOnStop(it) }
        // Thread.sleep waits real time; the main looper is not advanced.
        Thread.sleep(millis)
        callActivityOnRestart(activity)
        callActivityOnStart(activity)
        callActivityOnResume(activity)
        // Null when the return starts no activity, as with the 300 second lock time below.
        app.nextStartedActivity
    }

    /** Returns from a long absence to the lock screen. */
    private fun lockScreen(): PassCodeStartupActivity {
        // A lock time of 1 second and 1500 ms away puts the return past the lock time.
        val intent = awayAndBack(loggedInWithPasscode(1), 1_500)
        assertNotNull("no lock screen after the lock time", intent)
        return AppStart.follow(intent!!, 0) as PassCodeStartupActivity
    }

    private fun type(lock: Activity, code: String) {
        AppStart.find(lock.window.decorView, EditText::class.java)!!.setText(code)
    }

    @Test
    fun afterTheLockTimeTheRightCodeReachesMain() {
        val lock = lockScreen()
        type(lock, "1234")
        assertEquals(MainActivity::class.java.name, AppStart.settle(lock)?.component?.className)
        assertFalse(PasscodeUtils.isLockRequired())
    }

    @Test
    fun aWrongCodeShakesAndStaysLocked() {
        val lock = lockScreen()
        assertTrue(AppStart.texts(lock.window.decorView).contains(lock.getString(R.string.pass_code_current)))
        // the prompt stands below the logo, and the hidden card lies off the screen, not over the logo
        val screen = androidx.databinding.DataBindingUtil.getBinding<app.databinding.PassCodeStartupBinding>((lock.findViewById<ViewGroup>(android.R.id.content)).getChildAt(0))!!
        val prompt = AppStart.find(lock.window.decorView) { it is android.widget.TextView && it.text == lock.getString(R.string.pass_code_current) }!!
        fun rect(v: View) = android.graphics.Rect().also { v.getGlobalVisibleRect(it) }
        // getGlobalVisibleRect returns false when no part of the card is on screen.
        assertTrue(rect(prompt).top >= rect(screen.logo).bottom && !screen.card.getGlobalVisibleRect(android.graphics.Rect()))
        type(lock, "0000")
        // The shake is an animation set on the row of code circles right after the wrong entry.
        assertNotNull("keypad did not shake", lock.findViewById<View>(R.id.ll_pass_code_circles).animation)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(AppStart.texts(lock.window.decorView).contains(lock.getString(R.string.pass_code_wrong_highlight_description)))
        // Null means no activity was started, so the app stays on the lock screen.
        assertNull(AppStart.settle(lock))
        assertFalse(lock.isFinishing)
    }

    @Test
    fun withinTheLockTimeNoLockShows() {
        // Being away 1500 ms against a 300 second lock time must start nothing.
        assertNull(awayAndBack(loggedInWithPasscode(300), 1_500))
    }

    @Test
    fun forgotLogsOut() {
        val lock = lockScreen()
        // Clicks the root view of the lock screen's layout, which must open the log-out dialog.
        lock.findViewById<View>(android.R.id.content).let { (it as ViewGroup).getChildAt(0) }.performClick()
        AppStart.settle(lock)
        val ok = lock.getString(R.string.dialog_ok)
        AppStart.find(AppStart.topView(lock)) { it is Button && it.text == ok }?.performClick() ?: error("no log-out dialog: " + AppStart.tree(AppStart.topView(lock)))
        assertEquals(SplashScreenActivity::class.java.name, AppStart.settle(lock)?.component?.className)
    }
}
