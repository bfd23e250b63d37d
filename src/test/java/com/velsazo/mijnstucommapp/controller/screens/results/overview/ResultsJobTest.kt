/*
 * Robolectric test that logs in, opens Results from the bottom bar and checks the result list
 * through the views that are actually shown. The small helpers shown, rows, row and markColor each
 * start again from the current screen's view, so they always read the latest layout rather than a
 * cached one. The single test is one ordered path: it waits for the Tests tab, checks the tabs and
 * the mark tints, narrows with the search, switches to Assignments and opens a detail. Every wait
 * goes through AppStart.until, with the screen's tree as the text to report when the condition is
 * not met.
 */
package com.velsazo.mijnstucommapp.controller.screens.results.overview

import android.app.Activity
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.google.android.material.tabs.TabLayout
import com.velsazo.mijncheapp.AppStart
import com.velsazo.mijncheapp.R
import com.velsazo.mijnstucommapp.controller.screens.results.detail.ResultDetailFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import standin.BackendStandIn

/** Results from the bottom bar: a tab per configured type, newest first, marks coloured, search, detail (a tall screen shows all rows). */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h4000dp")
class ResultsJobTest {

    private val backend = BackendStandIn().start()

    @After
    fun stopBackend() = backend.stop()


    /**
     * Keeps only views whose isShown is true, so rows of a tab that is not selected, or rows
     * hidden by the search, drop out of every helper built on it.
     */
    private fun shown(main: Activity) = AppStart.views(AppStart.screen(main)!!.requireView()).filter { it.isShown }

    /** The seed's course names shown, top to bottom. */
    private fun rows(main: Activity) = shown(main).filterIsInstance<TextView>().map { it.text.toString() }
        .filter { it in setOf("Databases", "Statistics", "Programming 2", "Ethics") }

    /**
     * Takes the parent of the first shown text equal to the course name; first throws if the
     * course is not on screen.
     */
    private fun row(main: Activity, course: String) = shown(main).first { it is TextView && it.text == course }.parent as ViewGroup

    /**
     * single fails if the row holds no ImageView or more than one, and the cast fails if the tint
     * is not a PorterDuffColorFilter; the result is then compared by equals with a filter built
     * from the expected colour and SRC_IN.
     */
    private fun markColor(main: Activity, course: String) =
        (AppStart.views(row(main, course)).filterIsInstance<ImageView>().single().colorFilter as PorterDuffColorFilter)

    @Test
    fun eachTypesTabListsItsResultsNewestFirstColouredByPassOrFailTheSearchNarrowsAndATapOpensTheDetail() {
        // Every later step reads from this activity.
        val main = AppStart.login("student", "student")
        AppStart.closePrompts(main)
        AppStart.until({ AppStart.tree(main.window.decorView) }) { AppStart.screen(main) != null }
        AppStart.tapBottomBar(main, "Results")
        val what = { AppStart.tree(AppStart.screen(main)!!.requireView()) }
        // Only the four seed course names are kept, so the order is exactly top to bottom: the
        // result noted as day-5 must come before the one noted as day-170 for the list to be
        // newest first.
        AppStart.until(what) { rows(main) == listOf("Databases", "Statistics") } // tests: day-5, day-170
        assertTrue(what(), "\"" + main.getString(R.string.fragment_title_results) + "\"" in what()) // the header's title
        val tabs = shown(main).filterIsInstance<TabLayout>().single()
        // Exactly two tabs, in this order, one for each configured type.
        assertEquals(listOf("Tests", "Assignments"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
        // Databases, with mark 7.1, must carry the pass tint; Statistics below, with 4.8, the fail
        // tint.
        assertEquals(PorterDuffColorFilter(Color.parseColor("#2E7D32"), PorterDuff.Mode.SRC_IN), markColor(main, "Databases")) // 7.1
        assertEquals(PorterDuffColorFilter(Color.parseColor("#C62828"), PorterDuff.Mode.SRC_IN), markColor(main, "Statistics")) // 4.8

        val search = shown(main).filterIsInstance<EditText>().single()
        assertEquals(main.getString(R.string.search_placeholder_text), search.hint.toString())
        // The lower-case "stat" still finds "Statistics", so the match ignores case, and Databases
        // has to disappear from the shown rows.
        search.setText("stat")
        AppStart.until(what) { rows(main) == listOf("Statistics") }
        // Clearing the query must bring back the full list, in the same order as before.
        search.setText("")
        AppStart.until(what) { rows(main) == listOf("Databases", "Statistics") }

        tabs.getTabAt(1)!!.select()
        // Selecting index 1 swaps the list to the assignment results, again newest first: day-2
        // before day-70.
        AppStart.until(what) { rows(main) == listOf("Programming 2", "Ethics") } // assignments: day-2, day-70
        row(main, "Programming 2").performClick()
        // The wait needs both the detail fragment and one of its quoted seed texts, so the
        // detail's data has loaded before it is read.
        AppStart.until(what) { AppStart.screen(main) is ResultDetailFragment && "\"P. Pieters\"" in what() }
        // The tree is captured once, and all three label checks read that same snapshot.
        val detail = what()
        // mark, EC ("Points") and weight, each shown below its label
        listOf("8.5" to "Mark", "5" to "Points", "40" to "Weight").forEach { (value, label) ->
            assertTrue("$label $value in $detail", Regex("\"$label\"\n *\\w+ \"$value\"").containsMatchIn(detail))
        }
    }
}
