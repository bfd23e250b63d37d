/*
 * Walks through the pass code settings screen reached from More and Settings: switching the code
 * on, a mismatched confirmation, changing the code and removing it. Each test logs in, optionally
 * stores a code through PasscodeUtils, and opens the screen. It then alternates taps on the switch
 * with enter, which types codes into whichever PassCodeFragment is shown and lets the main looper
 * run 500 ms after each one. Results are checked both on screen and against the state
 * PasscodeUtils has stored.
 */
package com.velsazo.mijnstucommapp.controller.screens.passcode.passcode_settings

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.util.PasscodeUtils
import com.velsazo.mijncheapp.AppStart
import com.velsazo.mijncheapp.R
import com.velsazo.mijnstucommapp.controller.screens.passcode.passcode_crud.PassCodeFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.BackendStandIn
import java.time.Duration

/** J7: from Settings a logged-in user sets, changes and removes the app's pass code. */
@RunWith(RobolectricTestRunner::class)
class ManagePasscodeJobTest {

    /**
     * Started as the test instance is built; JUnit builds one instance per test, so each test gets
     * its own backend.
     */
    private val backend = BackendStandIn().start()
    private lateinit var main: FragmentActivity

    @After
    fun stopBackend() = backend.stop()

    private val screen: Fragment get() = AppStart.screen(main)!!

    /**
     * Advances the main looper by 500 ms so pending posts and screen changes run before the next
     * check.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))

    /**
     * Only visible views count, so hidden views of the same type are skipped; the match is cast
     * back to T.
     */
    private fun <T : View> find(v: View, type: Class<T>, test: (T) -> Boolean = { true }): T? =
        AppStart.find(v) { type.isInstance(it) && it.visibility == View.VISIBLE && test(type.cast(it)) }?.let(type::cast)

    /** Logged in (with a pass code set beforehand, if given): More, Settings, "Manage pass code". */
    private fun openPasscodeSettings(code: String? = null) {
        AppStart.withoutPrompts(backend)
        main = AppStart.login("student", "student") as FragmentActivity
        // Saved after login and before Settings opens, so the screen shows a code already set.
        code?.let { PasscodeUtils.savePassCode(it) }
        AppStart.closePrompts(main)
        AppStart.tapMoreRow(main, main.getString(R.string.menu_settings))
        AppStart.tapText(main, main.getString(R.string.settings_manage_pass_code))
        idle()
        assertTrue("not on the pass code settings: $screen", screen is SettingsPassCodeFragment)
    }

    private fun passcodeSwitch() = find(screen.requireView(), SwitchCompat::class.java)!!

    /** Types each code in turn; returns whether the dots shook at the last one. */
    private fun enter(vararg codes: String) = codes.map {
        assertTrue("not on the pass code screen: $screen", screen is PassCodeFragment)
        find(screen.requireView(), EditText::class.java)!!.setText(it)
        // Checked right after typing and before idle runs the looper on.
        val shook = find(screen.requireView(), View::class.java) { v -> v.animation != null } != null
        idle()
        shook
    }.last()

    private fun shown(text: Int) = find(screen.requireView(), TextView::class.java) { it.text == main.getString(text) } != null

    @Test
    fun aCodeEnteredTwiceIsSet() {
        openPasscodeSettings()
        assertEquals(main.getString(R.string.pass_code_text), passcodeSwitch().text.toString())
        passcodeSwitch().performClick()
        idle()
        // The first entry chooses the code, and the second confirms it.
        enter("1234", "1234")
        assertTrue(screen is SettingsPassCodeFragment)
        assertTrue(passcodeSwitch().isChecked)
        assertTrue(PasscodeUtils.checkPassCode("1234"))
    }

    @Test
    fun aSecondEntryThatDiffersIsRefusedAndAskedAgain() {
        openPasscodeSettings()
        passcodeSwitch().performClick()
        idle()
        // The second entry differs, so nothing is stored and the screen asks again.
        enter("1234", "5678")
        assertFalse(PasscodeUtils.hasPassCode())
        assertTrue(shown(R.string.pass_code_not_matching_highlight_description))
        assertTrue(shown(R.string.pass_code_feedback))
    }

    @Test
    fun changingTheCodeNeedsTheOldOneFirst() {
        openPasscodeSettings("1234")
        // the "change" row that follows the switch, by its word
        AppStart.tapText(main, main.getString(R.string.settings_pass_code_edit))
        idle()
        assertTrue("no shake on a wrong old code", enter("0000"))
        assertTrue(shown(R.string.pass_code_old_code))
        // Old code, new code, then the new code's confirmation.
        enter("1234", "5678", "5678")
        assertTrue(PasscodeUtils.checkPassCode("5678"))
    }

    @Test
    fun removingTheCodeEndsTheLock() {
        // A lock time of 0 seconds would lock at once if a code were still set.
        backend.data().getAsJsonObject("config").getAsJsonObject("settings_menu").getAsJsonArray("modules")[0].asJsonObject
            .getAsJsonArray("modules")[0].asJsonObject.getAsJsonObject("attributes").addProperty("seconds_before_passcode_reset", 0)
        openPasscodeSettings("1234")
        passcodeSwitch().performClick()
        idle()
        enter("1234")
        assertEquals(false, passcodeSwitch().isChecked)
        // Locks the app and records the leave time, then waits 50 ms past the zero lock time; with
        // no code set, no lock must follow.
        PasscodeUtils.lockApp()
        PasscodeUtils.storeLeftTime()
        Thread.sleep(50)
        assertFalse(PasscodeUtils.isLockRequired())
    }
}
