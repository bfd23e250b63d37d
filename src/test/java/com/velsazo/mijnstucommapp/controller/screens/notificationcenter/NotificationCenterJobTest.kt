package com.velsazo.mijnstucommapp.controller.screens.notificationcenter

import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.ItemTouchHelper
import app.badges.BadgeManager
import androidx.recyclerview.widget.RecyclerView
import com.velsazo.mijncheapp.AppStart
import com.velsazo.mijncheapp.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.BackendStandIn

/** J32: the centre opened from More lists the stand-in's notifications; swipes mark read and delete there. */
@RunWith(RobolectricTestRunner::class)
class NotificationCenterJobTest {

    private lateinit var backend: BackendStandIn

    @Before
    fun startBackend() {
        backend = BackendStandIn().start()
    }

    @After
    fun stopBackend() {
        backend.stop()
    }

    private fun stored(id: Int) = backend.data().getAsJsonObject("notifications").getAsJsonArray("student")
        .map { it.asJsonObject }.first { it["id"].asInt == id }

    private fun recycler(v: View): RecyclerView? = v as? RecyclerView
        ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { recycler(g.getChildAt(it)) } }

    @Test
    fun theCentreListsNewestFirstAndSwipesReachTheStandIn() {
        val main = AppStart.login("student", "student")
        AppStart.pause(); repeat(3) { AppStart.overlay(main)?.dismiss() }
        val centre = AppStart.tapMoreRow(main, "Notification center")
        AppStart.pause(2000)
        assertTrue("shown: $centre", AppStart.screen(main) is NotificationCenterFragment)
        val list = recycler(centre!!.requireView())!!
        list.measure(0, 0); list.layout(0, 0, 1080, 20000)
        val holders = (1 until list.adapter!!.itemCount).map { list.findViewHolderForAdapterPosition(it) as NotificationCardViewHolder }
        assertEquals(listOf(41, 42, 43, 44), holders.map { it.notification.id })
        val shown = AppStart.tree(list)
        listOf("Lesson moved", "Exam week", "New result", "New match").forEach { assertTrue(shown, shown.contains("\"$it\"")) }

        assertEquals(listOf(true, false, true, true), holders.map {
            it.itemView.findViewById<View>(R.id.notification_center_card_read_indication_icon).visibility == View.VISIBLE })
        assertEquals(3, BadgeManager.instance.badges.value!!.single().badgeCount)
        (list.adapter as NotificationAdapter).onAction(holders[0], ItemTouchHelper.RIGHT, 1)
        AppStart.pause()
        assertTrue(stored(41)["read"].asBoolean)
        assertEquals(2, BadgeManager.instance.badges.value!!.single().badgeCount)
        (list.adapter as NotificationAdapter).onAction(holders[2], ItemTouchHelper.LEFT, 3)
        AppStart.pause()
        assertTrue(!stored(43)["deletedAt"].isJsonNull)
        holders[1].typeContainer.performClick()
        AppStart.pause()
        val nav = (main as FragmentActivity).supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().first().navController
        assertEquals(R.id.NewsDetail, nav.currentDestination!!.id)
    }
}
