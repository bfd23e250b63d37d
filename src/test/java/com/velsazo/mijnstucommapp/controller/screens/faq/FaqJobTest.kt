package com.velsazo.mijnstucommapp.controller.screens.faq

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.velsazo.mijncheapp.AppStart
import com.velsazo.mijncheapp.R
import com.velsazo.mijnstucommapp.controller.screens.moremenu.MoreMenuViewModel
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

    private fun texts(v: View): List<String> = when {
        v.visibility != View.VISIBLE -> emptyList()
        v is TextView -> listOf(v.text.toString())
        v is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    private fun <T : View> find(v: View, type: Class<T>): T? = if (type.isInstance(v)) type.cast(v)
        else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it), type) } }

    @Test
    fun listsTheStandInsQuestionsAndATapExpandsOneToItsAnswer() {
        val main: Activity = AppStart.login("student", "student")
        main.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = R.id.More
        shadowOf(Looper.getMainLooper()).idle()
        val more = ViewModelProvider(main as ViewModelStoreOwner)[MoreMenuViewModel::class.java]
        more.onMenuItemClicked(more.menuItems.value!!.first { it.navId == R.id.Faq })
        fun screen(): Fragment = ((main as FragmentActivity).supportFragmentManager
            .findFragmentById(R.id.nav_host_fragment) as NavHostFragment).childFragmentManager.primaryNavigationFragment!!
        fun row(): View? = find(screen().requireView(), RecyclerView::class.java)?.let { list ->
            (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { texts(it).contains("Where are my results?") } }
        val end = System.currentTimeMillis() + 10_000
        while (row() == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(20)
        }
        assertTrue(AppStart.tree(AppStart.topView(main)), row() != null)
        assertFalse(texts(row()!!).any { it.contains("Under Results in the menu.") })
        row()!!.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        assertTrue(texts(row()!!).toString(), texts(row()!!).any { it.contains("Under Results in the menu.") })
    }
}
