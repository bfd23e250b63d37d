/*
 * Drives the campus map under Robolectric. It logs in, opens the Campus row, checks the layout of
 * a building row, opens a building's ground floor, then switches to the first floor through the
 * floor dialog. A fresh backend starts with each test instance and stops after the test. tap
 * climbs from a shown text to its clickable ancestor and drains the main looper, so a click's
 * effects have landed before the next check. The floor plan is read from the CampusMapViewModel
 * scoped to the main activity, whose LiveData changes when a floor is picked.
 */
package com.velsazo.mijnstucommapp.controller.screens.campus_map

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import app.databinding.CampusMapBinding
import com.velsazo.mijncheapp.AppStart
import com.velsazo.mijncheapp.AppStart.top
import com.velsazo.mijncheapp.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import standin.BackendStandIn

/** J21: the campus map lists the asset's buildings; a floor opens its plan; the floor dialog switches floors. */
@RunWith(RobolectricTestRunner::class)
class CampusMapJobTest {
    private val backend = BackendStandIn().start()
    @After fun stopBackend() = backend.stop()
    private fun tap(root: View, text: String) {
        // The error message carries the whole view tree, so a failed lookup shows what was on
        // screen instead.
        val t = AppStart.shownViews(root).firstOrNull { it is TextView && it.text.toString() == text } ?: error("no \"$text\" in\n" + AppStart.tree(root))
        // The matched TextView usually has no listener of its own. The walk up its parents clicks
        // the first view that has one, and first throws if none does.
        generateSequence(t) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
        // Idling the main looper runs the work the click posted, such as navigation or a dialog
        // dismissal, before the caller checks anything.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun theBuildingsOfTheAssetOpenTheirFloorPlansAndTheFloorDialogSwitchesFloors() {
        val main = AppStart.login("student", "student").also { AppStart.closePrompts(it) }
        AppStart.tapMoreRow(main, "Campus")
        // This is a lambda rather than a value because the shown fragment changes after
        // navigation, so each call re-reads the current screen's view.
        val screen = { AppStart.screen(main)!!.requireView() }
        AppStart.until({ AppStart.tree(screen()) }) { listOf("Building B", "Campuslaan 1", "Building C", "Campuslaan 3").all { it in AppStart.texts(screen()) } }
        assertTrue(main.getString(R.string.campus_map_card_title) in AppStart.texts(screen())) // the buildings card's title
        // a building's name stands above its address, its expand arrow is an arrow-sized picture in the name's row
        val name = AppStart.shownViews(screen()).first { it is TextView && it.text.toString() == "Building B" }
        val address = AppStart.shownViews(screen()).first { it is TextView && it.text.toString() == "Campuslaan 1" }
        // Climbing to the RecyclerView's direct child gives the building's row, so the expand
        // button found is the one in that row and not another building's.
        val arrow = generateSequence(name) { it.parent as? View }.first { it.parent is androidx.recyclerview.widget.RecyclerView }.findViewById<android.widget.ImageButton>(R.id.btn_expand)
        // The arrow must have a picture and be narrower than a quarter of the screen. Its vertical
        // span must overlap the name: its top lies above the address's bottom and its bottom below
        // the name's top.
        assertTrue(top(name) < top(address) && arrow.drawable != null && arrow.width < screen().width / 4 && top(arrow) < top(address) + address.height && top(name) < top(arrow) + arrow.height)
        tap(screen(), "Building B")
        // Tapping the building lists its floors in place; waiting for one of them ensures the list
        // is shown before a floor is tapped.
        AppStart.until({ AppStart.tree(screen()) }) { "First floor" in AppStart.texts(screen()) }
        tap(screen(), "Ground floor")
        AppStart.until({ AppStart.tree(screen()) }) { AppStart.screen(main) is CampusMapDetailFragment && "Ground floor" in AppStart.texts(screen()) }

        // the floor plan the detail hands its PDF view (a renderer: the plan itself is not drawn here)
        val plan = ViewModelProvider(main as ViewModelStoreOwner)[CampusMapViewModel::class.java].mapImageLive.also { it.observeForever { } }
        assertEquals("campus_map/building_b_ground_floor.pdf", plan.value)
        // Opening the asset throws if the path names no packaged file, so this proves the plan
        // exists.
        main.assets.open(plan.value!!).close()
        assertTrue("Building B" in AppStart.texts(screen()))

        DataBindingUtil.getBinding<CampusMapBinding>(screen())!!.card.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        // The dialog lives in its own window, so its decor view is searched rather than the
        // screen.
        tap(dialog.window!!.decorView, "First floor")
        assertEquals("campus_map/building_b_first_floor.pdf", plan.value)
        main.assets.open(plan.value!!).close()
        // Picking a floor both updates the plan and closes the dialog.
        assertTrue(!dialog.isShowing)
        AppStart.until({ AppStart.tree(screen()) }) { "First floor" in AppStart.texts(screen()) }
    }
}
