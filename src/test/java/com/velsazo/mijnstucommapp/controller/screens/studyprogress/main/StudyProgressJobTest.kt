/*
 * Checks the study progress screen and its detail under Robolectric with a 4000dp tall screen, so
 * every card and course is laid out and can be wholly in the window. After login and closing the
 * prompts, the test opens the More row and waits for the seeded credits and averages. It checks
 * the ring charts and dropdown icons, switches the first card's programme through its dialog, and
 * opens the detail. The what lambda turns the current screen's view tree into text, which the
 * waits use as their source and the last assertion uses as its message.
 */
package com.velsazo.mijnstucommapp.controller.screens.studyprogress.main

import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import com.velsazo.mijncheapp.AppStart
import com.velsazo.mijncheapp.R
import com.velsazo.mijnstucommapp.controller.screens.studyprogress.detail.StudyProgressDetailFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import standin.BackendStandIn

/** Study progress from the More menu: credits and average per programme, pick one, its detail lists its courses (a tall screen shows all). */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h4000dp")
class StudyProgressJobTest {

    private val backend = BackendStandIn().start()

    @After
    fun stopBackend() = backend.stop()


    @Test
    fun eachProgrammeShowsItsCreditsAndAverageAndThePickedOnesDetailListsItsCourses() {
        val main = AppStart.login("student", "student")
        AppStart.closePrompts(main)
        // Waiting for a screen fragment makes sure the nav host has one before the More row is
        // tapped.
        AppStart.until({ AppStart.tree(main.window.decorView) }) { AppStart.screen(main) != null }
        AppStart.tapMoreRow(main, "Study progress")
        val what = { AppStart.tree(AppStart.screen(main)!!.requireView()) }
        // seed: ICT-P 60 of 60 points, average 7.4; ICT-M 45 of 180, average 6.9
        AppStart.until(what) { listOf("60 / 60", "7.4", "45 / 180", "6.9").all { "\"$it\"" in what() } }
        // each card's three rings (points, percentage, average) and its programme dropdown's arrow show inside the window
        val shown = AppStart.views(AppStart.screen(main)!!.requireView())
        // Two programme cards with three rings each give six charts; every one must have data and
        // lie wholly in the window.
        assertTrue(shown.filterIsInstance<StudyProgressPieChart>().let { c -> c.size == 6 && c.all { it.data != null && AppStart.wholeInWindow(it) } })
        // the completed programme's percentage ring is whole: 100 done, 0 left
        assertTrue(shown.filterIsInstance<StudyProgressPieChart>().any { it.data.dataSet.entries.let { e -> e[0].value == 100f && e[2].value == 0f } })
        // Two dropdown arrows mean one per card, each with a drawable and fully visible.
        assertTrue(shown.filter { it.id == R.id.iv_dropdown_card_icon }.let { a -> a.size == 2 && a.all { (it as ImageView).drawable != null && AppStart.wholeInWindow(it) } })

        AppStart.tapText(main, "ICT propaedeutic phase") // the first card's programme dropdown
        AppStart.until(what) { ShadowDialog.getLatestDialog()?.isShowing == true }
        var row: View = AppStart.views(ShadowDialog.getLatestDialog().window!!.decorView).first { it is TextView && it.text == "ICT main phase" }
        // The walk climbs from the row's TextView to the nearest ancestor with a click listener,
        // because the listener sits on the row and not on its text.
        while (!row.hasOnClickListeners()) row = row.parent as View
        row.performClick()
        // The dialog closing shows the pick was accepted.
        AppStart.until(what) { ShadowDialog.getLatestDialog()?.isShowing != true }
        // The first shown Button must be the open-detail button of the chosen card.
        val open = AppStart.views(AppStart.screen(main)!!.requireView()).filterIsInstance<Button>().first { it.isShown }
        assertEquals(main.getString(R.string.study_progress_open_detail), open.text.toString())
        open.performClick()
        AppStart.until(what) { AppStart.screen(main) is StudyProgressDetailFragment && "\"Databases\"" in what() }
        // The detail lists only the picked programme's courses: Programming 2 shows and
        // Programming 1 does not.
        assertTrue(what(), "\"Programming 2\"" in what() && "\"Programming 1\"" !in what())
    }
}
