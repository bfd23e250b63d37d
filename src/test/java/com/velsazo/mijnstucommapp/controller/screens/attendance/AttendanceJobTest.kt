/*
 * Opens the attendance screen through More for a given user and checks the figures against the
 * backend's data. The first test reads the percentage bar: a horizontal LinearLayout of four
 * TextView parts, whose layout weights carry the raw percentages and whose background colours
 * match the legend circles. A marker beside the parts is moved along the bar's width to the
 * minimum. The second test uses a user with no lessons and expects every percentage to read 0%.
 */
package com.velsazo.mijnstucommapp.controller.screens.attendance

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.widget.LinearLayout
import android.widget.TextView
import com.velsazo.mijncheapp.AppStart
import com.velsazo.mijncheapp.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.BackendStandIn

/** J24: the attendance screen, opened from the More menu, shows the stand-in's figures. */
@RunWith(RobolectricTestRunner::class)
class AttendanceJobTest {

    private val backend = BackendStandIn().start()

    @After
    fun stopBackend() = backend.stop()

    /**
     * Set by openAttendance, so each test calls that before using main.
     */
    private lateinit var main: android.app.Activity

    /** Logs in, opens More and taps its attendance item; returns the visible texts of the screen. */
    private fun openAttendance(user: String): List<String> {
        main = AppStart.login(user, user)
        AppStart.openMore(main, R.id.Attendance)
        AppStart.settle(main)
        return AppStart.texts(main.findViewById(R.id.nav_host_fragment))
    }

    @Test
    fun showsThePercentagesHoursRecentAbsencesAndDisclaimer() {
        val shown = openAttendance("student")
        // relative stats 87.5 / 7.5 / 5 of 100 -> attended, authorized, unauthorized, unknown (rest)
        assertTrue(shown.toString(), shown.containsAll(listOf("88%", "8%", "5%", "0%", "35", "40")))
        assertTrue(shown.toString(), shown.any { it.contains("Programming 2 lecture") })
        assertTrue(shown.toString(), shown.any { it.contains("Attendance is registered by your lecturer.") })
        // no spinner stays once the figures came
        assertTrue(AppStart.shownViews(main.findViewById(R.id.nav_host_fragment)).none { it is android.widget.ProgressBar })
        // the bar: each coloured part weighs its percentage; the marker stands at the minimum (80%)
        val parts = AppStart.views(main.findViewById(R.id.nav_host_fragment)).filterIsInstance<LinearLayout>()
            .first { b -> b.childCount == 4 && (0..3).all { b.getChildAt(it) is TextView } }
        // one bar: the four parts stand side by side, the marker lies over them
        assertEquals(LinearLayout.HORIZONTAL, parts.orientation)
        val bar = parts.parent as android.view.ViewGroup
        assertTrue(shown.toString(), shown.containsAll(listOf(main.getString(R.string.attendance_present), main.getString(R.string.attendance_total_attended_hours))))
        // Keys are the parts' background colours, so the map comes out wrong if two parts share a
        // colour, and the cast throws if a background is not a ColorDrawable.
        val weights = (0..3).map { parts.getChildAt(it) }.associate { (it.background as ColorDrawable).color to (it.layoutParams as LinearLayout.LayoutParams).weight }
        assertEquals(mapOf(Color.parseColor("#43A047") to 87.5f, Color.parseColor("#FB8C00") to 7.5f, Color.parseColor("#E53935") to 5f, Color.parseColor("#9E9E9E") to 0f), weights)
        // each legend circle shows the colour of its part of the bar
        assertEquals(listOf("#43A047", "#FB8C00", "#E53935", "#9E9E9E").map { Color.parseColor(it) },
            listOf(R.id.iv_circle_present, R.id.iv_circle_authorized, R.id.iv_circle_unauthorized, R.id.iv_circle_unknown)
                .map { main.findViewById<android.widget.ImageView>(it).imageTintList!!.defaultColor })
        // The marker is the bar's second child. The test waits until the bar has a width and the
        // marker has moved, then expects 0.8 of the width within 1 px: on a 300 px bar, 240.
        val marker = bar.getChildAt(1)
        AppStart.until { bar.width > 0 && marker.translationX > 0 }
        assertTrue(marker.isShown)
        assertEquals(0.8f * bar.width, marker.translationX, 1f)
    }


    @Test
    fun withoutLessonsEveryPercentageIsZeroAndNoErrorShows() {
        val shown = openAttendance("lisa")
        // At least four percentages must show, and all must read 0%, so a missing figure or any
        // other text such as NaN% fails.
        val percentages = shown.filter { it.endsWith("%") }
        assertTrue(shown.toString(), percentages.size >= 4 && percentages.all { it == "0%" })
    }
}
