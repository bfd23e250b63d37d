/*
 * Drives the student's dashboard from login to its cards: each test first edits the
 * BackendStandIn's JSON (lesson times, results, the store version), then logs in through AppStart
 * and reads the dashboard as the text that AppStart.tree renders of its list. The Before hook runs
 * before every test body, so a test that moves lessons again starts from lessons already moved.
 * Items are matched as quoted texts in that rendering, and taps go through the views' own click
 * listeners or the bottom bar. Every wait polls the main looper until its condition holds, failing
 * after 30 s.
 */
package com.velsazo.mijnstucommapp.controller.screens.dashboard

import android.app.Activity
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonArray
import com.velsazo.mijncheapp.AppStart
import com.velsazo.mijncheapp.R
import com.velsazo.mijnstucommapp.controller.screens.dashboard.viewholders.EnrollmentProgressPieChart
import com.velsazo.mijnstucommapp.controller.screens.news.newsdetail.NewsDetailFragment
import com.velsazo.mijnstucommapp.controller.screens.registration.RegistrationFragment
import com.velsazo.mijnstucommapp.controller.screens.results.detail.ResultDetailFragment
import com.velsazo.mijnstucommapp.models.results.Result
import com.velsazo.mijnstucommapp.controller.screens.timetable.TimetableOverviewFragment
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import standin.BackendStandIn
import java.time.ZoneId
import java.time.ZonedDateTime

/** The dashboard a student sees after login, with the stand-in's data (a tall screen shows every card). */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h4000dp")
class DashboardJobTest {

    /**
     * JUnit makes a new instance for each test, so each test gets its own started backend, which
     * the After hook stops.
     */
    private val backend = BackendStandIn().start()

    @After
    fun stopBackend() = backend.stop()

    /**
     * The timetable box lists this week's lessons that have not ended. The lab and the tutorial move to
     * the next minutes and the other lessons a month on, so these two are the next ones whatever the
     * time of day or week (the seed's lessons of today and the next days may have ended or fall in next week).
     */
    @Before
    fun nextLessonsSoon() {
        // Two minutes ahead, so both lessons are still to come when the dashboard loads; each
        // keeps its length, so a lesson 1 h long would end at now plus 1 h 2 min.
        val soon = ZonedDateTime.now(ZoneId.of("Europe/Amsterdam")).plusMinutes(2)
        // Every other lesson goes 30 days later, out of this week, so the box can list only these
        // two, with the lab first.
        AppStart.moveLessons(backend) { lesson, start ->
            when (lesson["long_name"].asString) {
                "Programming 2 lab" -> soon
                "Databases tutorial" -> soon.plusMinutes(2)
                else -> start.plusDays(30)
            }
        }
    }

    /** Logs the student in, closes the start dialogs and waits until the dashboard shows [text]. */
    private fun dashboard(text: String): Activity {
        // Login follows up to three started activities; closePrompts returns only after 1.5 s with
        // no dialog, so a late prompt cannot cover the dashboard.
        val main = AppStart.login("student", "student")
        AppStart.closePrompts(main)
        // Both checks are needed: the nav host may still show another screen, and each box loads
        // on its own.
        AppStart.until { AppStart.screen(main) is DashboardFragment && text in cards(main) }
        return main
    }

    /**
     * find checks a view before its children, so the dashboard's own list is found before the
     * lists inside its cards.
     */
    private fun list(main: Activity): RecyclerView = AppStart.find(AppStart.screen(main)!!.requireView()) { it is RecyclerView }!! as RecyclerView

    /**
     * Only visible views are rendered, with each text in quotes, so a quoted match means a view
     * showing exactly that text, while an unquoted one also matches part of a longer text.
     */
    private fun cards(main: Activity): String = AppStart.tree(list(main))

    /** The card (child of the dashboard list) that shows [text]. */
    private fun card(main: Activity, text: String): View = list(main).let { l ->
        (0 until l.childCount).map { l.getChildAt(it) }.first { text in AppStart.tree(it) } }

    @Test
    fun theDashboardShowsTheConfiguredBoxesInOrderWithTheStudentsItems() {
        val main = dashboard("Re-enrolment 2027-2028")
        // config dashboard modules: timetable, result, news, enrollment_progress
        val items = listOf("Programming 2 lab", "Databases tutorial", "Programming 2", "Databases", "Ethics",
            "Wi-Fi maintenance", "Re-enrolment 2027-2028", "Pay tuition")
        // each box loads on its own: wait until all have answered
        AppStart.until({ cards(main) }) { items.all { "\"$it\"" in cards(main) } }
        val shown = cards(main)
        // indexOf gives -1 for a missing item; sorted indexes mean the items come in this order
        // among the list's children, e.g. the lab before the tutorial.
        val order = items.map { shown.indexOf("\"$it\"") }
        assertEquals(order.sorted(), order)
        assertFalse(order.contains(-1))
        // Ethics shows but the fourth newest result does not, so the results box shows at most
        // three results.
        assertFalse("\"Statistics\"" in shown) // the 4th newest result
        // each box shows its title above its items
        val titles = listOf(R.string.menu_timetable, R.string.menu_results, R.string.menu_news, R.string.enrollment_progress_dashboard_header)
            .map { shown.indexOf("\"" + main.getString(it) + "\"") }
        assertEquals(titles.sorted(), titles)
        // Each title is paired with its box's first item and must come before it; the range
        // starting at 0 also rejects a missing title.
        assertTrue(titles.zip(listOf("Programming 2 lab", "Programming 2", "Wi-Fi maintenance", "Re-enrolment 2027-2028")).all { (t, i) -> t in 0 until shown.indexOf("\"$i\"") })
        val news = AppStart.find(card(main, "Wi-Fi maintenance")) { it is RecyclerView } as RecyclerView
        // The news box holds at most five items: eight news items would give 5, three would give
        // 3.
        assertEquals(backend.data().getAsJsonArray("news").size().coerceAtMost(5), news.adapter!!.itemCount)
        // the enrolment ring and each result's mark indicator show, at a size, inside the window
        assertTrue(AppStart.wholeInWindow(AppStart.find(card(main, "Re-enrolment 2027-2028")) { it is EnrollmentProgressPieChart }!!))
        val results = AppStart.find(card(main, "Ethics")) { it is RecyclerView } as RecyclerView
        // single() requires exactly one image in each result row, and each must have a drawable
        // and be wholly inside the window.
        assertTrue((0 until results.childCount).map { AppStart.views(results.getChildAt(it)).filterIsInstance<ImageView>().single() }
            .all { it.drawable != null && AppStart.wholeInWindow(it) })
    }

    @Test
    fun tappingABoxHeaderOpensItsModule() {
        val main = dashboard("Programming 2 lab")
        // The first view with a click listener at or below the timetable card, checking parents
        // before children.
        AppStart.find(card(main, "Programming 2 lab")) { it.hasOnClickListeners() }!!.performClick()
        AppStart.until { AppStart.screen(main) is TimetableOverviewFragment }
    }

    @Test
    fun tappingAnItemOpensItsDetail() {
        val main = dashboard("Ethics")
        // The inner results list, found by its text within the results card.
        val results = AppStart.find(card(main, "Ethics")) { it is RecyclerView && "Ethics" in AppStart.tree(it) } as RecyclerView
        val row = (0 until results.childCount).map { results.getChildAt(it) }.first { "\"Ethics\"" in AppStart.tree(it) }
        val tap = AppStart.find(row) { it.hasOnClickListeners() }!!
        // Checks the clickable view has a height and holds the row's text, so the tap lands on the
        // row rather than on an empty view.
        assertTrue(tap.height > 0 && "\"Ethics\"" in AppStart.tree(tap)) // the row's texts lie in what takes the tap
        tap.performClick()
        AppStart.until { AppStart.screen(main) is ResultDetailFragment }
        // The detail screen gets the tapped result as its serializable "result" argument; ETH1 is
        // the backend's code for this result.
        assertEquals("ETH1", (AppStart.screen(main)!!.requireArguments().getSerializable("result") as Result).courseCode)
    }

    @Test
    fun tappingANewsItemOrTheEnrolmentHeaderOpensIt() {
        val main = dashboard("Re-enrolment 2027-2028")
        AppStart.until { "\"Wi-Fi maintenance\"" in cards(main) }
        // tapText clicks the view showing the text or its nearest ancestor with a click listener.
        AppStart.tapText(main, "Wi-Fi maintenance")
        AppStart.until { AppStart.screen(main) is NewsDetailFragment }
        // Going to another tab and back means the dashboard's cards must be waited for again
        // before the header is tapped.
        AppStart.tapBottomBar(main, main.getString(R.string.menu_results))
        AppStart.tapBottomBar(main, main.getString(R.string.menu_dashboard))
        AppStart.until { AppStart.screen(main) is DashboardFragment && "\"Re-enrolment 2027-2028\"" in cards(main) }
        AppStart.tapText(main, main.getString(R.string.enrollment_progress_dashboard_header))
        AppStart.until { AppStart.screen(main) is RegistrationFragment }
    }

    @Test
    fun pullToRefreshShowsAChangeMadeAtTheStandInMeanwhile() {
        val main = dashboard("Ethics")
        // Renames the result in the backend after the dashboard has loaded, so the new name can
        // show only after a new request.
        backend.data().getAsJsonObject("results").getAsJsonArray("student")
            .first { it.asJsonObject["code"].asString == "ETH1" }.asJsonObject.addProperty("longName", "Ethics and law")
        // Calls the swipe layout's refresh listener directly, because its spinner animation, which
        // would call it, does not run here.
        AppStart.pullToRefresh(AppStart.screen(main)!!.requireView())
        AppStart.until { "\"Ethics and law\"" in cards(main) }
    }

    @Test
    fun aLessonSixDaysAheadShowsInTheTimetableBox() {
        // Ten o'clock six days ahead; after the Before hook, the other lessons move a further 30
        // days, so they end up 60 days ahead.
        val inSixDays = ZonedDateTime.now(ZoneId.of("Europe/Amsterdam")).plusDays(6).withHour(10).withMinute(0).withSecond(0).withNano(0)
        AppStart.moveLessons(backend) { lesson, start -> if (lesson["long_name"].asString == "Programming 2 lab") inSixDays else start.plusDays(30) }
        val main = dashboard("Ethics")
        AppStart.until({ cards(main) }) { "\"Programming 2 lab\"" in cards(main) }
    }

    @Test
    fun withNoLessonsTheTimetableBoxSaysSo() {
        // Empties every timetable's events, so the box has no lesson to list.
        backend.data().getAsJsonArray("timetables").forEach { it.asJsonObject.add("events", JsonArray()) }
        val main = dashboard("Ethics")
        val none = main.getString(R.string.placeholder_no_timetable_found)
        AppStart.until { "\"$none\"" in cards(main) }
    }

    @Test
    fun theUpdateCardShowsForANewerStoreVersionAndStaysDismissed() {
        // The attributes of the first app_versions module; the test expects a store version of
        // 9.0.0 to be newer than the installed one, so the update card shows.
        val android = backend.data().getAsJsonObject("config").getAsJsonObject("app_versions")
            .getAsJsonArray("modules")[0].asJsonObject.getAsJsonObject("attributes")
        android.addProperty("store", "9.0.0")
        val main = dashboard("Please update the app")
        AppStart.until { "Programming 2 lab" in cards(main) }
        // The update card comes before the timetable box in the list.
        assertTrue(cards(main).indexOf("Please update the app") < cards(main).indexOf("Programming 2 lab"))
        AppStart.tapText(main, "Please update the app") // the store page
        // The card starts an intent whose data is the Play store URL that ShareUtils gives.
        assertEquals(app.util.ShareUtils.getGooglePlayUrl(), AppStart.started()?.data.toString())
        // The card's image button closes it; the wait then also requires a result, so the rest of
        // the dashboard is still shown.
        AppStart.find(card(main, "Please update the app")) { it is android.widget.ImageButton }!!.performClick()
        AppStart.until { "Please update the app" !in cards(main) && "Ethics" in cards(main) }
        // Leaving the dashboard and coming back shows that the closed card stays away.
        AppStart.tapBottomBar(main, main.getString(R.string.menu_results))
        AppStart.tapBottomBar(main, main.getString(R.string.menu_dashboard))
        AppStart.until { AppStart.screen(main) is DashboardFragment && "Ethics" in cards(main) }
        assertFalse("Please update the app" in cards(main))
    }

    @Test
    fun theUpdateCardStaysAwayWhenTheInstalledVersionIsTheStoreVersion() {
        backend.data().getAsJsonObject("config").getAsJsonObject("app_versions")
            .getAsJsonArray("modules")[0].asJsonObject.getAsJsonObject("attributes").addProperty("store", "9.0.0")
        val app = RuntimeEnvironment.getApplication()
        // The installed version name now equals the store version.
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).versionName = "9.0.0"
        val main = dashboard("Ethics")
        // Waiting for the timetable first gives the boxes time to load, so the card's absence is
        // not checked too early.
        AppStart.until { "Programming 2 lab" in cards(main) }
        assertFalse("Please update the app" in cards(main))
    }
}
