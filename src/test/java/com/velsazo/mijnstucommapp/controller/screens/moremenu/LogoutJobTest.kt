/*
 * Logs a student in, opens the More menu, taps the header's right icon, confirms the logout dialog
 * and follows the screen it starts. It then checks that Login shows an empty form and that storage
 * says login is required. It also checks that the token captured before logout now gets a 401 from
 * the backend. That last check proves the session was ended at the backend, not only forgotten on
 * the device.
 */
package com.velsazo.mijnstucommapp.controller.screens.moremenu

import android.view.View
import com.velsazo.mijncheapp.AppStart
import com.velsazo.mijncheapp.R
import com.velsazo.mijnstucommapp.controller.screens.login.LoginActivity
import com.velsazo.mijnstucommapp.models.storage.SharedPreferencesLocalStorage
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.BackendStandIn
import java.net.HttpURLConnection
import java.net.URL

/** Logging out from the More menu's header: the dialog, then the splash screen and Login. */
@RunWith(RobolectricTestRunner::class)
class LogoutJobTest {

    private val backend = BackendStandIn().start()

    @After
    fun stopBackend() = backend.stop()

    @Test
    fun logOutClearsTheStoredLoginEndsTheSessionAndOpensLogin() {
        val main = AppStart.login("student", "student")
        AppStart.closePrompts(main)
        // Captured before logout, so the token can be replayed against the backend afterwards.
        val token = SharedPreferencesLocalStorage.getInstance().accessToken
        val more = AppStart.tapBottomBar(main, main.getString(R.string.menu_more_menu))!!

        more.requireView().findViewById<View>(R.id.custom_header_right_icon).performClick()
        // Lets the confirmation dialog show before its title and message are read from the top
        // view.
        AppStart.settle(main)
        val asked = AppStart.texts(AppStart.topView(main))
        assertTrue(asked.toString(), asked.containsAll(listOf(R.string.dialog_logout_title, R.string.dialog_logout_message).map { main.getString(it) }))
        AppStart.tapText(main, main.getString(R.string.dialog_logout_ok))
        // Confirming must start a screen. Without one the test fails here with its own message
        // instead of a null pointer.
        val end = AppStart.follow(AppStart.settle(main) ?: error("log out opened no screen"))

        assertEquals(LoginActivity::class.java, end.javaClass)
        val fields = AppStart.shownViews(end.window.decorView).filterIsInstance<android.widget.EditText>()
        assertEquals(listOf("", ""), fields.map { it.text.toString() })
        assertTrue(SharedPreferencesLocalStorage.getInstance().doesUserRequireLogin())
        val user = URL(backend.terraUrl() + "user").openConnection() as HttpURLConnection
        user.setRequestProperty("accessToken", token)
        // Replaying the old token on the user endpoint must be refused once logout has ended the
        // session.
        assertEquals(401, user.responseCode)
    }
}
