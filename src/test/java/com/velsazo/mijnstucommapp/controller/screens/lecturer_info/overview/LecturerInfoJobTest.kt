/*
 * Drives the lecturer-info screen end to end against a running backend. A student logs in, the
 * navigation controller jumps straight to the staff overview, and the test checks which seeded
 * names each tab and each search text leaves in the view tree. It then opens one absent staff
 * member's detail and checks that its call and mail buttons start dial and sendto intents carrying
 * that person's number and address. The backend is started before and stopped after each test, so
 * every test sees the seed data unchanged.
 */
package com.velsazo.mijnstucommapp.controller.screens.lecturer_info.overview

import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.tabs.TabLayout
import com.velsazo.mijncheapp.AppStart
import com.velsazo.mijncheapp.R
import com.velsazo.mijnstucommapp.controller.screens.lecturer_info.detail.LecturerDetailFragment
import navigation.NavDestinations
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import standin.BackendStandIn

/** J18: info tab, search, absent tab, detail with call and e-mail. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h2000dp")
class LecturerInfoJobTest {

    /**
     * Assigned in startBackend and released in stopBackend, so no change to the seed data leaks
     * from one test into the next.
     */
    private lateinit var backend: BackendStandIn

    @Before
    fun startBackend() {
        backend = BackendStandIn().start()
    }

    @After
    fun stopBackend() {
        backend.stop()
    }

    /**
     * Collects every view of the given type under v that is currently shown, cast to that type.
     * Views that exist but are not shown are dropped, so a single() on the result finds the one
     * visible search field or tab bar.
     */
    private fun <T : View> all(v: View, type: Class<T>): List<T> = AppStart.views(v).filter { type.isInstance(it) && it.isShown }.map(type::cast)

    @Test
    fun theTabsListTheStandInsStaffTheSearchNarrowsAndTheDetailCallsAndMails() {
        AppStart.withoutPrompts(backend)
        val main = AppStart.login("student", "student") as FragmentActivity
        // The first NavHostFragment among the activity's top-level fragments owns the navigation
        // graph, which lets the test open the staff screen without tapping through menus.
        val host = main.supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().first()
        host.navController.navigate(NavDestinations.STAFFMEMBERS.navId)
        AppStart.until { AppStart.screen(main) is LecturerOverviewFragment }
        val overview = { AppStart.screen(main) as LecturerOverviewFragment }
        val shown = { AppStart.tree(overview().requireView()) }
        // Waits until the overview's tree quotes every given name and none of the other four
        // seeded names. Called with no names, the list must hold none of the four. Matching the
        // quoted form means a name only counts as a whole text, not inside a longer one.
        fun showsOnly(vararg names: String) = AppStart.until(shown) {
            val tree = shown()
            names.all { tree.contains("\"$it\"") } && listOf("Mila Smit", "Jan Jansen", "Petra Pieters", "Karin de Kok").none { it !in names && tree.contains("\"$it\"") }
        }
        // info tab: GET staff/contacts
        showsOnly("Mila Smit")
        val search = all(overview().requireView(), EditText::class.java).single()
        assertEquals(main.getString(R.string.search_placeholder_text), search.hint.toString())
        // the row's avatar (initials) is square, inside the window, with a picture that has a size to draw at
        var row: View = AppStart.find(overview().requireView()) { it is TextView && it.text.toString() == "Mila Smit" }!!
        // Walks up from the name's TextView to its enclosing card, so the avatar lookup below
        // stays within this one row.
        while (row !is CardView) row = row.parent as View
        val avatar = AppStart.find(row, ImageView::class.java)!!
        // A zero intrinsic width would mean the drawable has no size of its own to draw at.
        assertTrue(avatar.width == avatar.height && AppStart.wholeInWindow(avatar) && avatar.drawable.intrinsicWidth != 0)
        // No seeded name contains this text, so the list must empty. The lowercase partial text
        // then has to match the one name, which shows that the filter ignores case. Clearing the
        // text restores the full tab.
        search.setText("xyz")
        showsOnly()
        search.setText("smi")
        showsOnly("Mila Smit")
        search.setText("")
        showsOnly("Mila Smit")
        // absent tab: GET staff, only the seed's staff absent today
        all(overview().requireView(), TabLayout::class.java).single().getTabAt(1)!!.select()
        showsOnly("Petra Pieters")

        AppStart.tapText(main, "Petra Pieters")
        AppStart.until({ AppStart.tree(main.window.decorView) }) { AppStart.screen(main) is LecturerDetailFragment }
        assertTrue("\"" + main.getString(R.string.fragment_title_lecturer_info_detail) + "\"" in AppStart.tree(AppStart.screen(main)!!.requireView())) // the header's title
        // the detail's avatar has the list's size, whole in the window
        val name = AppStart.find(AppStart.screen(main)!!.requireView()) { it is TextView && it.text.toString() == "Petra Pieters" }!!
        // The avatar is expected as the first child of the name's grandparent, so this lookup
        // depends on how the detail layout nests its views.
        val detailAvatar = ((name.parent as View).parent as android.view.ViewGroup).getChildAt(0) as ImageView
        // Converts 48 dp to pixels with the display density. At density 2.0, for example, the
        // avatar must be 96 px tall.
        assertTrue(detailAvatar.height == (48 * main.resources.displayMetrics.density).toInt() && AppStart.wholeInWindow(detailAvatar))
        // Registers handlers for dial and sendto intents, so the button taps resolve to an
        // activity and AppStart.started can read them back.
        AppStart.installHandler(Intent.ACTION_DIAL, "tel")
        AppStart.installHandler(Intent.ACTION_SENDTO, "mailto")
        AppStart.tapText(main, main.getString(R.string.detail_staffmember_absence_button_call))
        assertEquals("tel:0201234568", AppStart.started()!!.dataString)
        AppStart.tapText(main, main.getString(R.string.detail_staffmember_absence_button_mail))
        assertEquals("mailto:p.pieters@example.org", AppStart.started()!!.dataString)
    }
}
