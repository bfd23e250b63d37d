/*
 * Checks the main shell that a logged-in student lands on. It covers which modules the backend's
 * menu config puts in the bottom bar and which spill into the More menu, and that each entry opens
 * a distinct screen. It also covers whether the startup status message respects its
 * don't-show-again cooldown, and whether a session ended on the backend sends the app back to
 * Login. barTitles and shownTexts read titles and visible texts, and statusMessage searches the
 * nav host's dialog fragments for the message. Each test edits the backend's data before
 * AppStart.login.
 */
package com.velsazo.mijnstucommapp.controller.screens.main_activity

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import app.databinding.MoreMenuBinding
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.velsazo.mijncheapp.AppStart
import com.velsazo.mijncheapp.R
import com.velsazo.mijnstucommapp.controller.screens.events.overview.EventsOverviewFragment
import com.velsazo.mijnstucommapp.controller.screens.login.LoginActivity
import com.velsazo.mijnstucommapp.controller.screens.results.overview.ResultsOverviewFragment
import com.velsazo.mijnstucommapp.models.storage.SharedPreferencesLocalStorage
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.BackendStandIn
import java.net.HttpURLConnection
import java.net.URL

/** The main shell after the stand-in's student logs in: bottom bar, More menu, startup status message, lost session. */
@RunWith(RobolectricTestRunner::class)
class MainShellJobTest {

    private val backend = BackendStandIn().start()

    @After
    fun stopBackend() = backend.stop()

    /**
     * Reads every item of the bar's menu in order, by index, rather than the views the bar draws.
     */
    private fun barTitles(main: android.app.Activity): List<String> {
        val menu = main.findViewById<BottomNavigationView>(R.id.bottom_navigation).menu
        return (0 until menu.size()).map { menu.getItem(it).title.toString() }
    }

    /**
     * Visible TextView texts in tree order. Null and empty texts are skipped, so icons and blank
     * labels do not shift the list.
     */
    private fun shownTexts(v: View): List<String> =
        AppStart.views(v).filterIsInstance<TextView>().filter { it.isShown }.mapNotNull { it.text?.toString()?.takeIf { t -> t.isNotEmpty() } }

    @Test
    fun theBottomBarHoldsTheFirstFourModulesMoreListsTheRestAndEachOpensItsScreen() {
        val main = AppStart.login("student", "student")
        AppStart.closePrompts(main)

        // Four modules plus the More entry. Modules from the fifth onward are listed under More.
        assertEquals(listOf("Dashboard", "Timetable", "Results", "News", "More"), barTitles(main))
        // every tab shows its title, not only the selected one
        assertEquals(barTitles(main), shownTexts(main.findViewById(R.id.bottom_navigation)))
        assertTrue(AppStart.tapBottomBar(main, "Results") is ResultsOverviewFragment)
        // Each tap returns the fragment now shown. With Results added there are four classes, and
        // four distinct ones prove each tab opens its own screen.
        val tabs = listOf("Timetable", "News", "Dashboard").map { AppStart.tapBottomBar(main, it)!!.javaClass } + ResultsOverviewFragment::class.java
        assertEquals(tabs.toString(), 4, tabs.distinct().size)
        val more = AppStart.tapBottomBar(main, "More")!!
        val rows = listOf("Event calendar", "Person identification", "Study progress", "Enrollment progress",
            "Exam registration", main.getString(R.string.fragment_title_lecturers_info_general), "Contacts", "Locations", "Campus", "Check in",
            "Presence registration", "Attendance", "Absence", main.getString(R.string.menu_customer_dynamic_content), "Education", "FAQ", "Student support",
            "Survey", "Talent", main.getString(R.string.menu_buddy_beginner), "Buddy profile", "Notification center", "Settings")
        // More lists the remaining modules in config order, followed by the web mail row.
        assertEquals(rows + "Web mail", shownTexts(DataBindingUtil.getBinding<MoreMenuBinding>(more.requireView())!!.recyclerView))
        assertTrue(AppStart.tapMoreRow(main, "Event calendar") is EventsOverviewFragment)
        // each row opens a screen of its own (Web mail's custom tab: MoreMenuExtrasJobTest)
        val opened = rows.map { AppStart.tapMoreRow(main, it)!!.javaClass.simpleName }
        // A row that leaves MoreMenuFragment on screen is filtered out. The distinct count can
        // equal rows.size only if every row opened a different screen.
        assertEquals(opened.toString(), rows.size, opened.filter { it != "MoreMenuFragment" }.distinct().size)
    }

    @Test
    fun aModuleTheConfigHidesFromTheUserIsLeftOutOfTheBar() {
        // In the seed, index 1 of the modules array is the timetable module. Giving it a
        // parent-only visibility hides it from the student, and the next module moves up into the
        // bar.
        val timetable = backend.data().getAsJsonObject("config").getAsJsonObject("menu").getAsJsonArray("modules")[1] as JsonObject
        timetable.add("visibility", JsonArray().apply { add("parent") })
        val main = AppStart.login("student", "student")
        assertEquals(listOf("Dashboard", "Results", "News", "Event calendar", "More"), barTitles(main))
    }

    /** The shown dialog with the stand-in's status message (the survey prompt may show beside it). */
    private fun statusMessage(main: android.app.Activity): View? = (main as FragmentActivity).supportFragmentManager
        .findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.fragments.filterIsInstance<DialogFragment>()
        .mapNotNull { it.dialog?.takeIf { d -> d.isShowing }?.window?.decorView }.firstOrNull { shownTexts(it).contains("Welcome back") }

    @Test
    fun theStatusMessageShowsOnceAndNotAgainAfterDontShowAgain() {
        val main = AppStart.login("student", "student")
        // Lets the startup dialogs appear before the status message is looked up.
        AppStart.pause()
        val dialog = statusMessage(main) ?: error("no status message")
        val dontShowAgain = main.getString(R.string.status_message_dont_show_again_button)
        // Finds the button by its text inside the status dialog only. single() also asserts the
        // dialog holds exactly one such button.
        ArrayList<View>().also { dialog.findViewsWithText(it, dontShowAgain, View.FIND_VIEWS_WITH_TEXT) }.single().performClick()
        AppStart.pause()
        assertNull(statusMessage(main))
        // Don't-show-again must store a nonzero cooldown date under the same key that the next
        // test rewrites.
        assertNotEquals(0L, SharedPreferencesLocalStorage.getInstance().getStatusMessageCooldownDate(2).time)

        // Starting MainActivity again with a fresh intent must not bring the message back.
        val again = AppStart.follow(Intent(main, MainActivity::class.java))
        AppStart.pause()
        assertNull(statusMessage(again))
    }

    @Test
    fun afterDontShowAgainTheStatusMessageStaysAwayUntilTheCooldownDate() {
        // An empty survey list keeps the survey prompt from showing beside the status message.
        backend.data().add("surveys", JsonArray()) // no survey prompt over the status message
        val main = AppStart.login("student", "student")
        AppStart.pause()
        statusMessage(main) ?: error("no status message")
        AppStart.tapText(main, main.getString(R.string.status_message_dont_show_again_button))
        AppStart.pause()
        // requested so long ago that the halfway point to the cooldown date has passed, but not the date itself
        val storage = SharedPreferencesLocalStorage.getInstance()
        val now = System.currentTimeMillis()
        val cooldown = storage.getStatusMessageCooldownDate(2).time
        // The cooldown must lie more than two minutes ahead, so the rewritten request date below
        // is clearly in the past.
        assertTrue(cooldown > now + 120_000)
        // Sets the request date to now minus the cooldown's lead, minus a minute. Halfway between
        // request and cooldown is then now minus 30 seconds. So the halfway point has passed but
        // the cooldown has not; for example, with the cooldown 10 days ahead, the request lies 10
        // days and a minute back.
        storage.storeStatusMessageRequestDate(java.util.Date(now - (cooldown - now) - 60_000), 2)

        val again = AppStart.follow(Intent(main, MainActivity::class.java))
        AppStart.pause()
        assertNull(statusMessage(again))
    }

    @Test
    fun aSessionTheBackendNoLongerKnowsLeadsBackToLogin() {
        val main = AppStart.login("student", "student")
        AppStart.closePrompts(main)
        // Ends the session on the backend's own logout endpoint with the app's stored token,
        // without going through the app.
        val logout = URL(backend.terraUrl() + "auth/logout/student").openConnection() as HttpURLConnection
        logout.requestMethod = "POST"
        logout.setRequestProperty("accessToken", SharedPreferencesLocalStorage.getInstance().accessToken)
        // A 204 confirms the backend accepted the logout before the app is restarted.
        assertEquals(204, logout.responseCode)

        // Restarting main with a token the backend no longer knows must land on Login and set the
        // flag that login is required.
        val end = AppStart.follow(Intent(main, MainActivity::class.java))
        assertEquals(LoginActivity::class.java, end.javaClass)
        assertTrue(SharedPreferencesLocalStorage.getInstance().doesUserRequireLogin())
    }
}
