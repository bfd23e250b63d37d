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

    @Test
    fun listsTheStandInsQuestionsAndATapExpandsOneToItsAnswer() {
        val main: Activity = AppStart.login("student", "student")
        AppStart.openMore(main, R.id.Faq)
        fun screen(): Fragment = AppStart.screen(main)!!
        fun row(): View? = AppStart.find(screen().requireView(), RecyclerView::class.java)?.let { list ->
            (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { AppStart.texts(it).contains("Where are my results?") } }
        AppStart.until({ AppStart.tree(AppStart.topView(main)) }) { row() != null }
        assertFalse(AppStart.texts(row()!!).any { it.contains("Under Results in the menu.") })
        row()!!.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        assertTrue(AppStart.texts(row()!!).toString(), AppStart.texts(row()!!).any { it.contains("Under Results in the menu.") })
    }
}
