/*
 * Robolectric tests of the Settings screen reached through the More menu. openSettings logs in,
 * opens Settings and sets main, so it must run before nav, screen, row or find are used. Rows are
 * found by their title string, then by walking up to the clickable ancestor, and navigation
 * results are read from the NavController or from the shadow application's queue of started
 * activities. The theme tests change JVM-wide state (the default night mode, stored preferences,
 * the default locale) and put it back in finally blocks.
 */
package com.velsazo.mijnstucommapp.controller.screens.settings.main

import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatDelegate
import androidx.appcompat.widget.SwitchCompat
import app.util.DarkModeUtils
import app.repository.SettingsRepository
import androidx.appcompat.app.AppCompatActivity
import java.lang.ref.WeakReference
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import com.velsazo.mijncheapp.AppStart
import com.velsazo.mijncheapp.R
import com.velsazo.mijnstucommapp.controller.screens.beta_tester.BetaTesterActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import standin.BackendStandIn
import java.time.Duration

/** J34: the Settings screen a logged-in user opens from the More menu. */
@RunWith(RobolectricTestRunner::class)
class SettingsHubJobTest {

    private val backend = BackendStandIn().start()
    /**
     * The shadow application records the intents of started activities; nextStartedActivity takes
     * them one at a time.
     */
    private val app get() = shadowOf(RuntimeEnvironment.getApplication())
    /**
     * Set by openSettings; the getters below throw until it is set.
     */
    private lateinit var main: FragmentActivity

    @After
    fun stopBackend() = backend.stop()

    private val nav get() = main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
    private val screen get() = AppStart.screen(main)!!

    /**
     * Runs the main looper 500 ms ahead, so posted navigation and UI updates take place.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))

    /**
     * Matches on the view's own visibility only, not its parents', and applies test only after the
     * type check, so the cast inside is safe.
     */
    private fun <T : View> find(v: View, type: Class<T>, test: (T) -> Boolean = { true }): T? =
        AppStart.find(v) { type.isInstance(it) && it.visibility == View.VISIBLE && test(type.cast(it)) }?.let(type::cast)

    /** The tappable row that shows the title. */
    private fun row(title: Int, root: View = screen.requireView()): View {
        // The first visible TextView whose text equals the title's string.
        var row: View? = find(root, TextView::class.java) { it.text == main.getString(title) }
        // Climbs to the first ancestor with a click listener; if none is found, row becomes null
        // and the error prints the tree.
        while (row != null && !row.hasOnClickListeners()) row = row.parent as? View
        return row ?: error("no row \"${main.getString(title)}\" in\n" + AppStart.tree(root))
    }

    /** Logged in: More, then its Settings entry. */
    private fun openSettings() {
        // The cast gives access to supportFragmentManager for nav.
        main = AppStart.login("student", "student") as FragmentActivity
        AppStart.closePrompts(main)
        AppStart.tapMoreRow(main, main.getString(R.string.menu_settings))
        idle()
        // The message prints the fragment actually shown.
        assertTrue("not on Settings: $screen", screen is SettingsFragment)
        // Drains the intents queued by login and navigation, so the next nextStartedActivity in a
        // test returns only what its own tap started.
        while (app.nextStartedActivity != null) Unit
    }

    @Test
    fun settingsShowsTheConfiguredSectionsAndItems() {
        openSettings()
        val shown = AppStart.tree(screen.requireView())
        // Every section and item title must appear quoted in the tree dump, with the screen's own
        // title first.
        listOf(R.string.fragment_title_settings, R.string.settings_section_main, R.string.settings_manage_pass_code, R.string.settings_manage_timetable_subscriptions, R.string.settings_manage_notifications,
            R.string.settings_external_access, R.string.settings_section_downloads, R.string.settings_limit_image_downloads,
            R.string.settings_section_dark_mode, R.string.settings_toggle_dark_mode, R.string.settings_section_about,
            R.string.settings_disclaimer, R.string.settings_privacy_statement, R.string.settings_faq, R.string.settings_feedback_item,
            R.string.settings_beta_tester).forEach { assertTrue(main.getString(it) + " not shown in\n$shown", shown.contains("\"" + main.getString(it) + "\"")) }
    }

    @Test
    fun eachItemOpensItsTarget() {
        openSettings()
        // Each row must lead to its own destination id in the navigation graph.
        mapOf(R.string.settings_manage_pass_code to R.id.PasscodeSettings, R.string.settings_manage_timetable_subscriptions to R.id.TimetableSettings,
            R.string.settings_manage_notifications to R.id.NotificationSettings, R.string.settings_external_access to R.id.FollowFunction,
            R.string.settings_disclaimer to R.id.Disclaimer, R.string.settings_privacy_statement to R.id.Privacy).forEach { (title, target) ->
            row(title).performClick()
            idle()
            // The title's string serves as the message, so a failure names the row.
            assertEquals(main.getString(title), target, nav.navController.currentDestination?.id)
            // Popping back to Settings before the next row; without it row(title) would look in
            // the destination screen.
            nav.navController.popBackStack()
            idle()
        }
        // Beta tester, FAQ and feedback leave the app, so their intents are read from the shadow
        // application.
        row(R.string.settings_beta_tester).performClick()
        assertEquals(BetaTesterActivity::class.java.name, app.nextStartedActivity?.component?.className)
        row(R.string.settings_faq).performClick()
        // The FAQ opens the backend's base URL plus "/help".
        assertEquals(Uri.parse(backend.baseUrl() + "/help"), app.nextStartedActivity?.data)
        val mail = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:support@example.org"))
        // Gives the shadow package manager an activity for the SENDTO intent, so a lookup for a
        // handler finds one.
        shadowOf(main.packageManager).addResolveInfoForIntent(mail, ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "mail"; name = "Mail" } })
        row(R.string.settings_feedback_item).performClick()
        // Only the intent's data is compared, against the mailto URI built above.
        assertEquals(mail.data, app.nextStartedActivity?.data)
    }

    @Test
    fun limitImageDownloadsIsKept() {
        openSettings()
        // A function rather than a value, so each call finds the switch in the screen shown at
        // that moment.
        fun toggle() = find(row(R.string.settings_limit_image_downloads), SwitchCompat::class.java)!!
        // On by default.
        assertTrue(toggle().isChecked)
        toggle().performClick()
        // Reopening Settings builds a new screen, so the state read next comes from storage and
        // not from the old switch.
        AppStart.tapMoreRow(main, main.getString(R.string.menu_settings))
        idle()
        assertTrue(screen is SettingsFragment)
        assertFalse(toggle().isChecked)
    }

    @Test
    fun aChosenThemeAppliesAtOnceAndAfterARestart() {
        // No prompt over Main: Robolectric crashes recreating a shown dialog fragment.
        AppStart.withoutPrompts(backend)
        openSettings()
        // A new mode recreates every registered activity, and this JVM still holds the earlier tests'
        // (Robolectric crashes recreating those): only this test's Main stays registered.
        (AppCompatDelegate::class.java.getDeclaredField("sActivityDelegates").apply { isAccessible = true }
            .get(null) as MutableCollection<*>).removeIf { (it as WeakReference<*>).get() !== (main as AppCompatActivity).delegate }
        row(R.string.settings_toggle_dark_mode).performClick()
        idle()
        // The dark option is searched in the dialog's decor view, not in the screen.
        row(R.string.settings_dark_mode_dialog_dark, ShadowDialog.getLatestDialog().window!!.decorView).performClick()
        idle()
        try {
            // Choosing dark sets the process-wide night mode at once.
            assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
            // A restart begins with no mode set; the Application's start applies the stored one.
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_UNSPECIFIED)
            // From MODE_NIGHT_UNSPECIFIED, applyDarkMode must read the stored choice and set
            // MODE_NIGHT_YES again.
            DarkModeUtils.applyDarkMode()
            assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
        } finally {
            // Back to a fresh install's light theme: the mode outlives this test in the JVM.
            SettingsRepository.setStringPreference("dark_mode_theme_type", DarkModeUtils.ThemeType.LIGHT_THEME.prefValue)
            // Resetting the stored type and the live mode together, so later tests in the JVM
            // start light.
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        }
    }

    @Test
    fun withATurkishDefaultLocaleSettingsShowsTheChosenTheme() {
        // a user who chose the light theme earlier ("light_theme" has an i, which Turkish upper-cases to İ)
        androidx.preference.PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
            .putString("dark_mode_theme_type", DarkModeUtils.ThemeType.LIGHT_THEME.prefValue).commit()
        // Saved so the finally block can put back the JVM-wide default locale.
        val old = java.util.Locale.getDefault()
        java.util.Locale.setDefault(java.util.Locale("tr", "TR"))
        try {
            openSettings()
            val shown = AppStart.texts(row(R.string.settings_toggle_dark_mode))
            // The theme row must still show the light label under a Turkish default locale.
            assertTrue(shown.toString(), main.getString(R.string.settings_dark_mode_dialog_light) in shown)
        } finally {
            java.util.Locale.setDefault(old)
        }
    }
}
