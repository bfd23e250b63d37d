package com.velsazo.mijnstucommapp.controller.screens.timetable

import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.velsazo.mijncheapp.AppStart
import com.velsazo.mijncheapp.AppStart.top
import com.velsazo.mijncheapp.R
import com.velsazo.mijnstucommapp.controller.screens.timetable.calendar_manager.CalendarMonthView
import com.velsazo.mijnstucommapp.controller.screens.timetable.detail.TimetableDetailFragment
import app.repository.TimetableRepository
import org.joda.time.DateTime
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import standin.BackendStandIn
import java.time.Instant
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter

/** The timetable a student opens from the bottom bar, with the stand-in's events, on a phone. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class TimetableJobTest {

    private val backend = BackendStandIn().start()

    @After
    fun stopBackend() = backend.stop()

    private fun timetable(): Activity {
        val main = AppStart.login("student", "student")
        AppStart.closePrompts(main)
        AppStart.until { AppStart.screen(main) != null }
        AppStart.tapBottomBar(main, main.getString(R.string.menu_timetable))
        return main
    }

    private fun shown(main: Activity) = AppStart.tree(AppStart.screen(main)!!.requireView())

    @Test
    fun theWeekListsTheStandInsEventsInTimeOrderAndAnEventOpensItsDetailWhoseJoinOpensTheConference() {
        // the seed's lessons are on today and the next two days: at a weekend they move back, so that all are in this week
        val back = (ZonedDateTime.now(ZoneId.of("Europe/Amsterdam")).dayOfWeek.value - 5).coerceAtLeast(0).toLong()
        AppStart.moveLessons(backend) { _, start -> start.minusDays(back) }
        val main = timetable()
        AppStart.until { "\"Databases tutorial\"" in shown(main) }
        val week = shown(main)
        // seed: t-1 today 09:00 (B1.12), t-4 today 11:00 cancelled, t-2 tomorrow moved (B1.14), t-5 the day after modified
        val order = listOf("Programming 2 lecture", "B1.12", "Databases lecture", "Cancelled",
            "Programming 2 lab", "B1.14", "Moved", "Databases tutorial", "Modified").map { week.indexOf("\"$it\"") }
        assertEquals(order.sorted(), order)
        assertTrue(-1 !in order)
        // the first lesson row lies inside the window: below the header and the calendar, above the bottom bar
        val screen = AppStart.screen(main)!!.requireView()
        val first = AppStart.find(screen) { it is TextView && it.text.toString() == "Programming 2 lecture" }!!
        assertTrue(first.isShown && top(first) >= top(screen) + screen.findViewById<View>(R.id.ll_timetable_header_container).height)
        assertTrue(top(first) + first.height <= top(screen) + screen.height)
        // the header's long title keeps clear of the header's icons
        fun rect(v: View) = android.graphics.Rect().also { v.getGlobalVisibleRect(it) }
        val title = screen.findViewById<TextView>(R.id.custom_header_title)
        assertTrue(title.textSize > screen.findViewById<TextView>(R.id.custom_header_sub_title).textSize) // the title in its larger style
        listOf(R.id.custom_header_left_icon, R.id.custom_header_right_secondary_icon, R.id.custom_header_right_icon).map { screen.findViewById<View>(it) }
            .filter { it.isShown }.forEach { assertTrue(title.text.toString(), title.isShown && !android.graphics.Rect.intersects(rect(title), rect(it))) }

        val row = AppStart.find(AppStart.screen(main)!!.requireView()) { it.hasOnClickListeners() && "\"Programming 2 lecture\"" in AppStart.tree(it) }!!
        row.performClick()
        AppStart.until { AppStart.screen(main) is TimetableDetailFragment && "\"P. Pieters\"" in shown(main) }
        assertTrue("ICT2A" in shown(main))
        val meet = backend.baseUrl() + "/meet/prg2"
        shadowOf(main.packageManager).addResolveInfoForIntent(Intent(Intent.ACTION_VIEW, Uri.parse(meet)),
            ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "browser"; name = "Browser" } })
        val join = AppStart.find(AppStart.screen(main)!!.requireView()) { it is Button && it.isShown } as Button
        assertEquals(main.getString(R.string.timetable_detail_conference_button_text), join.text.toString())
        join.performClick()
        val opened = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals(meet, opened.dataString)
        // a lesson without a conference link shows no join button
        main.onBackPressed()
        AppStart.until { AppStart.screen(main) !is TimetableDetailFragment }
        AppStart.find(AppStart.screen(main)!!.requireView()) { it.hasOnClickListeners() && "\"Databases tutorial\"" in AppStart.tree(it) }!!.performClick()
        AppStart.until { AppStart.screen(main) is TimetableDetailFragment && "\"J. Jansen\"" in shown(main) }
        assertEquals(null, AppStart.find(AppStart.screen(main)!!.requireView()) { it is Button && it.isShown })
    }

    @Test
    fun swipingOnToTheNextFourWeekRangeLoadsItFromTheStandIn() {
        val main = timetable()
        AppStart.until { "\"Programming 2 lecture\"" in shown(main) } // today's, in this week whatever the day
        val ranges = TimetableRepository()
        val now = DateTime.now()
        var weeks = 1
        while (ranges.computeWeekRange(now.plusWeeks(weeks)) == ranges.computeWeekRange(now)) weeks++
        // a lecture on the first Monday of the next range, added at the stand-in after the first load
        val start = ZonedDateTime.ofInstant(Instant.ofEpochSecond(ranges.computeWeekRange(now.plusWeeks(weeks)).startDateUnixSec.toLong()),
            ZoneId.of("Europe/Amsterdam")).plusHours(9)
        val iso = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssXXX")
        val events = backend.data().getAsJsonArray("timetables").first { it.asJsonObject["id"].asString == "course-prg2" }.asJsonObject.getAsJsonArray("events")
        events.add(events[0].asJsonObject.deepCopy().apply {
            addProperty("id", "t-9"); addProperty("long_name", "Range lecture"); addProperty("day", start.toLocalDate().toString())
            addProperty("startDate", iso.format(start)); addProperty("endDate", iso.format(start.plusHours(1)))
        })
        ViewModelProvider(AppStart.screen(main)!!)[TimetableOverviewViewModel::class.java].setCurrentPage(1000 + weeks)
        AppStart.until { "\"Range lecture\"" in shown(main) }
    }

    @Test
    fun eachPullToRefreshMoreThanTwoSecondsAfterTheLastShowsTheLessonsAddedSince() {
        val main = timetable()
        AppStart.until { "\"Programming 2 lecture\"" in shown(main) }
        val events = backend.data().getAsJsonArray("timetables").first { it.asJsonObject["id"].asString == "course-prg2" }.asJsonObject.getAsJsonArray("events")
        for (name in listOf("Extra lecture", "Second extra lecture")) {
            events.add(events[0].asJsonObject.deepCopy().apply { addProperty("id", "t-$name"); addProperty("long_name", name) })
            AppStart.pause(2500)
            // the swipe-refresh's pull (its spinner animation, at whose end the layout calls this, does not run here)
            ViewModelProvider(AppStart.screen(main)!!)[TimetableOverviewViewModel::class.java].refreshCurrentPage()
            AppStart.until({ shown(main) }) { "\"$name\"" in shown(main) }
        }
    }

    @Test
    fun inDayViewATappedCalendarDayWithoutEventsSaysSoAndTodayReturns() {
        val main = timetable()
        AppStart.until { "\"Programming 2 lecture\"" in shown(main) }
        val model = ViewModelProvider(AppStart.screen(main)!!)[TimetableOverviewViewModel::class.java]
        model.toggleDisplayType() // the header's day/week button
        // the open calendar's weekday letters and day numbers can be read: none is drawn transparent
        model.toggleCalendarVisibility()
        AppStart.pause(300)
        val cells = AppStart.views(AppStart.screen(main)!!.requireView()).filterIsInstance<CalendarMonthView>()
            .flatMap { AppStart.views(it) }.filterIsInstance<TextView>().filter { it.isShown }
        assertTrue(cells.map { it.text.toString() }.containsAll(listOf("Mo", "Su", "15", "28")))
        assertTrue(cells.all { android.graphics.Color.alpha(it.currentTextColor) > 0 })
        model.onDayClicked(DateTime.now().plusDays(3)) // a calendar day's tap; seed events are on days +0, +1, +2 and +7
        val none = "\"" + main.getString(R.string.timetable_card_no_events_empty_state) + "\""
        AppStart.until { none in shown(main) && "\"Programming 2 lecture\"" !in shown(main) }
        model.resetToToday() // the return button
        AppStart.until { "\"Programming 2 lecture\"" in shown(main) && "\"Programming 2 lab\"" !in shown(main) }
    }
}
