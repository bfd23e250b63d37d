/*
 * Exercises the Login screen reached from a fresh app launch against a running backend. It covers
 * the LDAP student and parent forms, the SSO sign-in page and the demo profile form. Each test
 * reaches the screen through loginScreen, reads the data-bound layout through form, and acts
 * through logIn or fillDemoProfile. It then checks which activity it ended in, what stored
 * preferences and the menu config say, and what the backend recorded. Login mode is switched by
 * editing the backend's config, and that edit must come before loginScreen so the screen builds
 * the right form.
 */
package com.velsazo.mijnstucommapp.controller.screens.login

import android.app.Activity
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.test.platform.app.InstrumentationRegistry
import com.google.android.material.textfield.TextInputLayout
import app.databinding.LoginBinding6
import app.databinding.WebViewBinding3
import app.util.LogoutHelper
import com.velsazo.mijncheapp.AppStart
import com.velsazo.mijncheapp.R
import com.velsazo.mijnstucommapp.config.ConfigProviderMenuItems
import com.velsazo.mijnstucommapp.controller.screens.login.sso.SSOActivity
import com.velsazo.mijnstucommapp.controller.screens.main_activity.MainActivity
import com.velsazo.mijnstucommapp.models.storage.SharedPreferencesLocalStorage
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.BackendStandIn

/** J2: logging in on the Login screen reached from the app's start, as its form and buttons do. */
@RunWith(RobolectricTestRunner::class)
class LoginJobTest {

    /**
     * Created with the test instance, which JUnit makes once per test method, so each test starts
     * from its own seed data.
     */
    private val backend = BackendStandIn().start()

    @After
    fun stopBackend() = backend.stop()

    /** The Login screen from the app's start, without the status message shown over it. */
    private fun loginScreen(): Activity = AppStart.launch().also { AppStart.overlay(it)?.dismiss(); shadowOf(Looper.getMainLooper()).idle() }

    /**
     * Casts the data binding of the content view's first child to the login layout's binding. Its
     * included bindings hold the LDAP form (usernameField), the demo form (passwordField) and the
     * SSO form (loginFieldsGroup), as the tests below use them.
     */
    private fun form(login: Activity): LoginBinding6 =
        DataBindingUtil.findBinding<ViewDataBinding>(login.findViewById<ViewGroup>(android.R.id.content).getChildAt(0)) as LoginBinding6

    /** Types into the LDAP form (after its student/parent toggle when asked) and taps its login button. */
    private fun logIn(login: Activity, name: String, password: String, parent: Boolean = false): Activity {
        // The parent toggle only relabels this same LDAP form, as the hint check inside the branch
        // shows.
        val ldap = form(login).usernameField
        if (parent) {
            AppStart.tapText(login, login.getString(R.string.login_parent_button_text))
            assertEquals(login.getString(R.string.login_password_hint_external), ldap.passwordInput.hint.toString()) // the parent form
        }
        ldap.userNameInput.setText(name)
        ldap.passwordInput.setText(password)
        assertEquals(login.getString(R.string.login_text_button), ldap.primaryButton.text.toString())
        // Clicks the button directly, because its label is asserted on the line above.
        ldap.primaryButton.performClick()
        // settle yields the intent the screen started, if any, and follow turns it into the next
        // activity. With no intent, the Login activity itself is returned, so callers can compare
        // the class in either case.
        return AppStart.settle(login)?.let { AppStart.follow(it) } ?: login
    }

    /**
     * Text dump from the activity's top view, so a dialog shown over the form is included.
     */
    private fun shown(activity: Activity) = AppStart.tree(AppStart.topView(activity))

    @Test
    fun aStudentWithTheRightPasswordReachesMainWithTheStudentsMenu() {
        val login = loginScreen()
        assertEquals(View.VISIBLE, form(login).usernameField.root.visibility)
        // production has no testing credentials: the form starts empty
        assertEquals(listOf("", ""), form(login).usernameField.let { listOf(it.userNameInput.text.toString(), it.passwordInput.text.toString()) })
        val main = logIn(login, "student", "student")
        assertEquals(MainActivity::class.java, main.javaClass)
        // The visibility tags stored at login decide the menu. A student must carry both the role
        // tag and the faculty tag.
        assertTrue(SharedPreferencesLocalStorage.getInstance().getCurrentVisibility().containsAll(listOf("student", "faculty=ICT")))
        assertTrue(ConfigProviderMenuItems().menuItemIsVisible("absence"))
        // A device entry for the user at the backend shows that login registered the device.
        assertTrue(backend.data().getAsJsonArray("devices").any { it.asJsonObject["user"].asString == "student" })
        // The backend version reported at login is copied into storage.
        assertEquals(backend.data()["backendVersion"].asString, SharedPreferencesLocalStorage.getInstance().backendVersion)
    }

    @Test
    fun aWrongPasswordShowsTheErrorDialogAndStaysOnLogin() {
        val after = logIn(loginScreen(), "student", "wrong")
        assertEquals(LoginActivity::class.java, after.javaClass)
        assertTrue(shown(after).contains(LoginDialogType.STUDENT.getMessageText()))
        // closed, the dialog leaves the LDAP form as it was: the demo form doesn't show
        AppStart.overlay(after)!!.dismiss()
        // Gives the dismissal time to finish before the forms' visibility is read.
        AppStart.pause(300)
        // The first value is the LDAP form and the second the demo form. Closing the dialog must
        // not switch between them.
        assertEquals(listOf(View.VISIBLE, View.GONE), listOf(form(after).usernameField.root.visibility, form(after).passwordField.root.visibility))
    }

    @Test
    fun theLoginHelpLinkOpensItsUrl() {
        val login = loginScreen()
        val help = login.getString(R.string.access_content_description_icon_help)
        // The help icon has no text to tap, so it is found among the shown views by its content
        // description.
        AppStart.shownViews(login.window.decorView).first { it.contentDescription == help }.performClick()
        // The intent the icon starts must carry the backend's help path as its data.
        assertEquals(backend.baseUrl() + "/help", AppStart.settle(login)?.data.toString())
    }

    @Test
    fun anEmptyPasswordIsRefusedBeforeAnyCall() {
        val after = logIn(loginScreen(), "student", "")
        assertEquals(LoginActivity::class.java, after.javaClass)
        // An empty password is refused on the device. No dialog shows, no token is stored, and the
        // backend's data never gains a devices key.
        assertEquals(null, AppStart.overlay(after))
        assertEquals("", SharedPreferencesLocalStorage.getInstance().accessToken)
        assertFalse(backend.data().has("devices"))
    }

    @Test
    fun aParentWithAValidLoginCodeReachesMainWithTheParentsMenu() {
        val main = logIn(loginScreen(), "Pat de Vries", "K7Q2M9X4B1ZP", parent = true)
        assertEquals(MainActivity::class.java, main.javaClass)
        assertTrue(SharedPreferencesLocalStorage.getInstance().getCurrentVisibility().contains("parent"))
        // The parent's visibility hides the absence module that the student sees.
        assertFalse(ConfigProviderMenuItems().menuItemIsVisible("absence"))
    }

    @Test
    fun anUnknownLoginCodeIsRefused() {
        val after = logIn(loginScreen(), "Pat de Vries", "AAAAAAAAAAAA", parent = true)
        assertEquals(LoginActivity::class.java, after.javaClass)
        assertTrue(shown(after).contains(LoginDialogType.EXTERNAL_USER.getMessageText()))
    }

    @Test
    fun anSsoLoginCarriesTheTokenOfTheSignInPageToMain() {
        // Switching the login type in the backend's config before launch makes the screen build
        // the SSO form instead of the LDAP form.
        backend.data().getAsJsonObject("config").getAsJsonObject("login").getAsJsonObject("attributes").addProperty("type", "SURFCONEXT")
        val login = loginScreen()
        // a student signs in on the sign-in page: the SSO form shows no field, only a parent's form has them
        assertFalse(AppStart.shownViews(form(login).loginFieldsGroup.root).any { it is EditText })
        form(login).loginFieldsGroup.primaryButton.performClick()
        // Robolectric starts no activity on its own, so the intent the SSO button started is used
        // to build and set up the SSO activity here.
        val sso = Robolectric.buildActivity(SSOActivity::class.java, AppStart.settle(login)).setup().get()
        val web = (DataBindingUtil.findBinding<ViewDataBinding>(sso.findViewById<ViewGroup>(android.R.id.content).getChildAt(0)) as WebViewBinding3).webView
        // The WebView's last loaded URL is the sign-in page. Its path is compared with the query
        // cleared, and the query is kept to read redirect_uri from.
        val page = Uri.parse(shadowOf(web).lastLoadedUrl)
        assertEquals(backend.baseUrl() + "/sso/authorize", page.buildUpon().clearQuery().build().toString())
        // the sign-in page's form, sent as its button does; the WebView then finishes on the redirect
        val signIn = URL(page.toString()).openConnection() as HttpURLConnection
        // Redirects are not followed, so the Location header, which points at the app's redirect
        // URI, can be handed to the WebView client below.
        signIn.instanceFollowRedirects = false
        signIn.doOutput = true
        // Sends the sign-in form's fields as its button would, echoing the page's redirect_uri
        // URL-encoded so the backend redirects back to the app.
        signIn.outputStream.use { it.write("username=student&password=student&state=demo&redirect_uri=${URLEncoder.encode(page.getQueryParameter("redirect_uri"), "UTF-8")}".toByteArray()) }
        // Calling onPageFinished with the redirect target simulates the WebView arriving there.
        // The SSO activity must then finish.
        shadowOf(web).webViewClient.onPageFinished(web, signIn.getHeaderField("Location"))
        assertTrue(sso.isFinishing)
        // Pauses and resumes Login, as happens when the SSO activity closes, before Login's next
        // intent is read.
        InstrumentationRegistry.getInstrumentation().run { callActivityOnPause(login); callActivityOnResume(login) }
        assertEquals(MainActivity::class.java, AppStart.follow(AppStart.settle(login)!!).javaClass)
    }

    @Test
    fun aParentLoginRightAfterAStudentLogoutIsRefused() {
        val main = AppStart.login("student", "student")
        // Logs the student out. The settle that follows lets the logout's screen change run before
        // Login is launched again.
        LogoutHelper.logout(null, main)
        AppStart.settle(main)
        val after = logIn(loginScreen(), "Pat de Vries", "K7Q2M9X4B1ZP", parent = true)
        assertEquals(LoginActivity::class.java, after.javaClass)
        assertTrue(shown(after).contains(LoginDialogType.LOGIN_AS_EXTERNAL_USER_NOT_ALLOWED.getMessageText()))
    }

    /** Fills the demo profile as its fields do when focus leaves them. */
    private fun fillDemoProfile(login: Activity, name: String, phone: String, email: String) {
        // Pairs each demo field's id with the text typed into it, in name, phone, email order.
        for ((id, text) in listOf(R.id.tie_full_name to name, R.id.tie_phone to phone, R.id.tie_email to email)) {
            val field = login.findViewById<EditText>(id)
            field.setText(text)
            field.onFocusChangeListener.onFocusChange(field, false)
        }
        // Runs the work the focus changes posted, so validation results are in place before the
        // test reads them.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
    }

    @Test
    fun aDemoProfileWithABadEmailIsRefused() {
        backend.data().getAsJsonObject("config").getAsJsonObject("login").getAsJsonObject("attributes").addProperty("type", "DEMO")
        val login = loginScreen()
        fillDemoProfile(login, "Demo Visitor", "0612345678", "not-an-address")
        // The demo form's email layout must show the invalid-address error after focus leaves the
        // field.
        assertEquals(login.getString(R.string.activity_form_email_address_invalid), form(login).passwordField.textInputLayout.error)
        form(login).passwordField.loginButton.performClick()
        // The first lambda gives the description used when the wait fails. The wait ends once the
        // general error dialog appears after submit.
        AppStart.until({ "the CRM's refusal" }) { shown(login).contains(LoginDialogType.GENERAL_ERROR.getMessageText()) }
        // No screen is started, so the user stays on Login.
        assertEquals(null, AppStart.settle(login))
        // The backend's leads must not hold the invalid address.
        assertFalse(backend.data().getAsJsonArray("leads").any { "not-an-address" in it.toString() })
    }

    @Test
    fun aDemoProfileLogsInWithTheDemoAccount() {
        backend.data().getAsJsonObject("config").getAsJsonObject("login").getAsJsonObject("attributes").addProperty("type", "DEMO")
        val login = loginScreen()
        // In demo mode the LDAP form is hidden and only the demo form shows.
        assertEquals(View.GONE, form(login).usernameField.root.visibility)
        // the demo form: each field shows its hint, in the order a user fills them
        assertEquals(listOf(R.string.activity_form_full_name_hint, R.string.activity_form_email_address_hint, R.string.activity_form_phone_hint).map { login.getString(it) },
            AppStart.shownViews(form(login).passwordField.root).filterIsInstance<TextInputLayout>().map { it.hint.toString() })
        fillDemoProfile(login, "Dana Visser", "0687654321", "dana@example.org")
        // The submit button is enabled only once all three fields hold valid values.
        assertTrue(form(login).passwordField.loginButton.isEnabled)
        AppStart.tapText(login, login.getString(R.string.activity_form_submit_button_text))
        // Same settle-then-follow step as in logIn, falling back to Login if nothing was started.
        val main = AppStart.settle(login)?.let { AppStart.follow(it) } ?: login
        assertEquals(MainActivity::class.java, main.javaClass)
        // Demo login stores the shared demo username, not the name typed into the form.
        assertEquals("demo", SharedPreferencesLocalStorage.getInstance().username)
        // The submitted profile is recorded as a lead carrying both the email and the full name.
        assertTrue(backend.data().getAsJsonArray("leads").any { "dana@example.org" in it.toString() && "Dana Visser" in it.toString() })
    }
}
