/*
 * Robolectric tests for the FAQ opened from its More row. open() adds every question after the
 * first to the items of the backend's first faq page as text items, logs in, closes prompts, taps
 * the row and waits for the first question. The first question is never added, so it must already
 * be in the backend data. assertSettled waits 300 ms and then requires the decor view to have no
 * pending layout request, which fails if the list keeps asking for layout passes. One test also
 * checks the chevron's place and that a tap expands a row to its answer. The other fills the page
 * with 31 questions.
 */
package com.velsazo.mijnstucommapp.controller.screens.faq

import android.app.Activity
import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.velsazo.mijncheapp.AppStart
import com.velsazo.mijncheapp.R
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.BackendStandIn

/** J27: the FAQ from the More menu. */
@RunWith(RobolectricTestRunner::class)
class FaqJobTest {

    private val backend = BackendStandIn().start()

    @After
    fun stop() = backend.stop()

    /** Opens the FAQ from its More row with the stand-in's page holding these questions; returns Main once the list shows the first. */
    private fun open(questions: List<String>): Activity {
        // Each added item gets the answer "Answer to <question>" and the type "text".
        val items = backend.data().getAsJsonObject("dynamicContent").getAsJsonArray("faq")[0].asJsonObject.getAsJsonArray("items")
        questions.drop(1).forEach { q -> items.add(com.google.gson.JsonObject().apply {
            addProperty("title", q); addProperty("content", "Answer to $q"); addProperty("type", "text") }) }
        // Prompts are closed first so none lies over the More row that is tapped next.
        val main = AppStart.closePrompts(AppStart.login("student", "student"))
        AppStart.tapMoreRow(main, main.getString(R.string.menu_faq))
        AppStart.until({ AppStart.tree(AppStart.topView(main)) }) { AppStart.texts(AppStart.screen(main)!!.requireView()).contains(questions[0]) }
        return main
    }

    /** The FAQ has settled: a few frames later no view asks for another layout pass. */
    private fun assertSettled(main: Activity) {
        AppStart.pause(300)
        assertFalse("the FAQ lays itself out again on every pass", main.window.decorView.isLayoutRequested)
    }

    @Test
    fun listsTheStandInsQuestionsSettlesAndATapExpandsOneToItsAnswer() {
        val main = open(listOf("Where are my results?", "Who is my study coach?"))
        assertSettled(main)
        fun screen(): Fragment = AppStart.screen(main)!!
        fun row(): View? = AppStart.find(screen().requireView(), RecyclerView::class.java)?.let { list ->
            (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { AppStart.texts(it).contains("Where are my results?") } }
        // Before the tap, the answer text must be absent from the row's shown texts.
        assertFalse(AppStart.texts(row()!!).any { it.contains("Under Results in the menu.") })
        // the chevron stands whole beside the question, at the row's end
        val chevron = row()!!.findViewById<View>(R.id.iv_faq_item_chevron)
        val question = AppStart.shownViews(row()!!).first { it is android.widget.TextView && it.text.toString() == "Where are my results?" }
        // The chevron must lie fully in the window, start at or past the question's right edge,
        // and begin above the question's bottom, so both share a line.
        assertTrue(AppStart.wholeInWindow(chevron) && chevron.left >= question.right && chevron.top < question.bottom)
        row()!!.performClick()
        // Idling 300 ms lets the expansion finish before the row's texts are read again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        assertTrue(AppStart.texts(row()!!).toString(), AppStart.texts(row()!!).any { it.contains("Under Results in the menu.") })
    }

    @Test
    fun settlesWithMoreQuestionsThanFitOnTheScreen() {
        // Thirty-one questions, more than the screen shows, so the list has rows off screen while
        // it must still settle.
        assertSettled(open(listOf("Where are my results?") + (1..30).map { "Question $it" }))
    }
}
