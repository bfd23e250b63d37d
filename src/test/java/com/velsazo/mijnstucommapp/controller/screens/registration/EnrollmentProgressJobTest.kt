/*
 * Checks the enrollment progress screen opened from More. Each step card must pair its title with
 * the status the backend assigns it, and a step's lines and icons must be laid out in order.
 * Tapping a step's action must start a view intent for the backend's pay URL. The 4000dp tall
 * qualifier lets every card be shown at once.
 */
package com.velsazo.mijnstucommapp.controller.screens.registration

import android.content.Intent
import android.view.View
import android.widget.ImageView
import androidx.cardview.widget.CardView
import android.widget.TextView
import com.velsazo.mijncheapp.AppStart
import com.velsazo.mijncheapp.AppStart.top
import com.velsazo.mijncheapp.R
import com.velsazo.mijnstucommapp.controller.screens.dashboard.viewholders.EnrollmentProgressPieChart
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

/** Enrollment progress from the More menu: each step with the status the stand-in gives it; an action opens its URL (a tall screen shows all). */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h4000dp")
class EnrollmentProgressJobTest {

    /**
     * withoutPrompts returns the started backend it was given, so it can be stopped and its base
     * URL read later.
     */
    private val backend = AppStart.withoutPrompts(BackendStandIn().start())

    @After
    fun stopBackend() = backend.stop()


    @Test
    fun eachStepShowsItsStatusAndAnActionOpensItsUrl() {
        val main = AppStart.login("student", "student")
        AppStart.closePrompts(main)
        AppStart.until({ AppStart.tree(main.window.decorView) }) { AppStart.screen(main) != null }
        AppStart.tapMoreRow(main, "Enrollment progress")
        val what = { AppStart.tree(AppStart.screen(main)!!.requireView()) }
        // seed enr-2026: i1 status 3 (completed), i2 status 1 (action required), i3 status 2 (pending)
        val steps = mapOf("Request re-enrolment" to "Ok", "Pay tuition" to "Action", "Check of prior education" to "Warning")
        // For each shown card, pairs the first shown text that is a step title with the first that
        // is a status. Cards without a title drop out, and a card with a title but no status maps
        // to null, which keeps the wait below from passing.
        fun shownStatus(): Map<String, String?> = AppStart.views(AppStart.screen(main)!!.requireView()).filterIsInstance<CardView>().filter { it.isShown }
            .associate { card -> AppStart.views(card).filterIsInstance<TextView>().filter { it.isShown }.map { it.text.toString() }
                .let { texts -> texts.firstOrNull { it in steps } to texts.firstOrNull { it in steps.values } } }
            .filterKeys { it != null }.mapKeys { it.key!! }
        AppStart.until({ what() + shownStatus() }) { shownStatus() == steps }
        assertTrue(what(), "\"" + main.getString(R.string.fragment_title_enrollment_progress) + "\"" in what()) // the header's title
        assertTrue(AppStart.wholeInWindow(AppStart.find(AppStart.screen(main)!!.requireView()) { it is EnrollmentProgressPieChart }!!)) // the header's ring
        // a step reads title, description, status, and its icons stand beside its title
        val pay = AppStart.views(AppStart.screen(main)!!.requireView()).filterIsInstance<CardView>().first { "Pay tuition" in AppStart.texts(it) }
        val lines = listOf("Pay tuition", "Authorise the direct debit", "Action").map { t -> AppStart.find(pay) { it is TextView && it.text.toString() == t }!! }
        // Sorting and dropping duplicates leaves the list unchanged only if the tops strictly
        // increase: title, then description, then status.
        assertEquals(lines.map(::top).sorted().distinct(), lines.map(::top))
        // Each icon's vertical span must overlap the title's span, so the icon sits beside the
        // title.
        AppStart.views(pay).filterIsInstance<ImageView>().forEach { assertTrue(top(it) < top(lines[0]) + lines[0].height && top(lines[0]) < top(it) + it.height) }

        AppStart.tapText(main, "Pay now")
        // The tap must start an ACTION_VIEW intent rather than open a screen inside the app.
        val opened = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals(backend.baseUrl() + "/pay", opened.dataString)
    }
}
