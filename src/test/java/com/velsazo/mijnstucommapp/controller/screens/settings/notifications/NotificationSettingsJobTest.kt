/*
 * Robolectric tests of the notification settings screen, opened by direct navigation after login.
 * A fresh backend is started before and stopped after each test, since both tests change its data.
 * The first test checks the listed types and that a toggle is written to the backend's stored
 * settings. The second makes the backend refuse a toggle by emptying its notification types,
 * restores them, and checks that the refused switch still shows the stored value.
 */
package com.velsazo.mijnstucommapp.controller.screens.settings.notifications

import androidx.appcompat.widget.SwitchCompat
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import com.velsazo.mijncheapp.AppStart
import com.velsazo.mijncheapp.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.BackendStandIn

/** J35: the preferences list the stand-in's notification types; a toggle is kept at the stand-in. */
@RunWith(RobolectricTestRunner::class)
class NotificationSettingsJobTest {

    private lateinit var backend: BackendStandIn

    @Before
    fun startBackend() {
        backend = BackendStandIn().start()
    }

    @After
    fun stopBackend() {
        backend.stop()
    }

    @Test
    fun thePreferencesListTheTypesAndKeepAToggle() {
        val main = AppStart.login("student", "student") as FragmentActivity
        AppStart.closePrompts(main)
        val host = main.supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().first()
        // Goes to the screen by destination id, with no menu taps.
        host.navController.navigate(R.id.NotificationSettings)
        // Two seconds for the screen to fetch and draw the types.
        AppStart.pause(2000)
        val screen = AppStart.screen(main)!!
        val shown = AppStart.tree(screen.requireView())
        // All four types must appear as quoted texts.
        listOf("Timetable changes", "News", "Results", "Talent").forEach { assertTrue(shown, shown.contains("\"$it\"")) }

        AppStart.tapText(main, "Results")
        AppStart.pause()
        // The tap must have reached the backend, whose settings for the student now hold false
        // under key "5"; ?. gives null, and a failure, when the key is missing.
        assertEquals(false, backend.data().getAsJsonObject("notificationSettings").getAsJsonObject("student")["5"]?.asBoolean)
        // last takes the last matching switch if the tree holds more than one labelled News.
        val news = AppStart.views(screen.requireView()).last { it is SwitchCompat && it.text == "News" }
        assertEquals(false, (news as SwitchCompat).isChecked)
    }

    @Test
    fun aToggleTheBackendRefusesKeepsTheStoredValue() {
        val main = AppStart.login("student", "student") as FragmentActivity
        AppStart.closePrompts(main)
        main.supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().first().navController.navigate(R.id.NotificationSettings)
        AppStart.pause(2000)
        val screen = AppStart.screen(main)!!
        // The original types are kept so they can be put back after the refused change.
        val types = backend.data().remove("notificationTypes")
        backend.data().add("notificationTypes", com.google.gson.JsonArray()) // the stand-in refuses the change
        // This tap goes to the backend while it refuses.
        AppStart.tapText(main, "Results")
        AppStart.pause()
        backend.data().add("notificationTypes", types)
        // A successful change reloads the list, which also redraws the Results switch.
        AppStart.tapText(main, "News") // a change that goes through shows the list anew
        AppStart.pause()
        fun checked(name: String) = (AppStart.views(screen.requireView()).last { it is SwitchCompat && it.text == name } as SwitchCompat).isChecked
        // News is now stored as true under key "4".
        assertEquals(true, backend.data().getAsJsonObject("notificationSettings").getAsJsonObject("student")["4"].asBoolean)
        // Results stays on after the refused tap, and News shows the change that went through.
        assertEquals(listOf(true, true), listOf(checked("News"), checked("Results")))
    }
}
