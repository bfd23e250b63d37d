/*
 * Drives the notification centre end to end against a BackendStandIn whose JSON data the tests
 * both seed beforehand and inspect afterwards. Each test logs in as the student and opens the
 * centre from the More menu. It then checks the list the app builds from that data, and what
 * swipes, taps and scrolling write back into the same data. The backend is started before and
 * stopped after every test, so seeded changes never carry over from one test to the next.
 */
package com.velsazo.mijnstucommapp.controller.screens.notificationcenter

import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.lifecycle.ViewModelProvider
import com.google.gson.JsonParser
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

    /**
     * Started fresh in startBackend and stopped in stopBackend; its data() is the live store that
     * the app reads and writes.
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
     * Reads the backend's current copy of one student notification, so a test sees what the app's
     * swipe actually sent; first throws if no notification has that id.
     */
    private fun stored(id: Int) = backend.data().getAsJsonObject("notifications").getAsJsonArray("student")
        .map { it.asJsonObject }.first { it["id"].asInt == id }

    /**
     * Null when the view tree holds no RecyclerView.
     */
    private fun recycler(v: View): RecyclerView? = AppStart.find(v, RecyclerView::class.java)

    @Test
    fun theCentreListsNewestFirstAndSwipesReachTheStandIn() {
        val main = AppStart.login("student", "student")
        AppStart.closePrompts(main)
        val centre = AppStart.tapMoreRow(main, "Notification center")
        assertTrue("shown: $centre", AppStart.screen(main) is NotificationCenterFragment)
        assertTrue(AppStart.texts(centre!!.requireView()).contains(main.getString(R.string.fragment_title_notification_center)))
        val list = recycler(centre!!.requireView())!!
        val badge = { BadgeManager.instance.badges.value?.singleOrNull()?.badgeCount }
        // Five adapter items are one leading row plus the four seeded notifications; three of them
        // are unread, which gives the badge count 3.
        AppStart.until({ AppStart.tree(list) }) { list.adapter!!.itemCount == 5 && badge() == 3 }
        // Laying out at 1080 by 20000 pixels binds every row at once, so
        // findViewHolderForAdapterPosition below finds a holder for each position instead of null.
        list.measure(0, 0); list.layout(0, 0, 1080, 20000)
        // Starts at 1 because position 0 is not a NotificationCardViewHolder; positions 1 to 4
        // hold ids 41 to 44.
        val holders = (1 until list.adapter!!.itemCount).map { list.findViewHolderForAdapterPosition(it) as NotificationCardViewHolder }
        assertEquals(listOf(41, 42, 43, 44), holders.map { it.notification.id })
        val shown = AppStart.tree(list)
        listOf("Lesson moved", "Exam week", "New result", "New match").forEach { assertTrue(shown, shown.contains("\"$it\"")) }
        // each row reads its title before its description; the unread dot and the link icon have a size and a picture
        holders.map { it.itemView }.forEach { row ->
            val y = { id: Int -> AppStart.top(row.findViewById<View>(id)) }
            assertTrue(y(R.id.tv_notification_title) < y(R.id.tv_notification_message))
            listOf(R.id.notification_center_card_read_indication_icon, R.id.tv_notification_type_link_icon).map { row.findViewById<android.widget.ImageView>(it) }
                .forEach { assertTrue(it.height > 0 && it.drawable != null) }
        }

        // Only 42 is read, so three dots show, matching the badge count of 3.
        assertEquals(listOf(true, false, true, true), holders.map {
            it.itemView.findViewById<View>(R.id.notification_center_card_read_indication_icon).visibility == View.VISIBLE })
        assertEquals(3, BadgeManager.instance.badges.value!!.single().badgeCount)
        (list.adapter as NotificationAdapter).onAction(holders[0], ItemTouchHelper.RIGHT, 1)
        AppStart.until { stored(41)["read"].asBoolean && badge() == 2 }
        assertTrue(stored(41)["read"].asBoolean)
        assertEquals(2, BadgeManager.instance.badges.value!!.single().badgeCount)
        (list.adapter as NotificationAdapter).onAction(holders[2], ItemTouchHelper.LEFT, 3)
        AppStart.until { !stored(43)["deletedAt"].isJsonNull }
        assertTrue(!stored(43)["deletedAt"].isJsonNull)
        // Tapping the type area of 42 must navigate to the news detail destination of the main nav
        // graph.
        holders[1].typeContainer.performClick()
        val nav = (main as FragmentActivity).supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().first().navController
        AppStart.until { nav.currentDestination?.id == R.id.NewsDetail }
        assertEquals(R.id.NewsDetail, nav.currentDestination!!.id)
    }

    @Test
    fun scrollingToTheEndLoadsTheNextPage() {
        // Adds eight extra notifications, ids 101 to 108, all read; a higher i gets a later
        // trigger time, so 108 is the newest of them.
        val stored = backend.data().getAsJsonObject("notifications").getAsJsonArray("student")
        for (i in 1..8) stored.add(JsonParser.parseString("""{"id": ${100 + i}, "type": {"id": 4, "name": "news"}, "contentItemId": null,
            "title": "Older $i", "description": "Older notification $i", "read": true, "triggerDate": "2026-01-0${i}T09:00:00+01:00",
            "createdAt": "2026-01-0${i}T09:00:00+01:00", "updatedAt": "2026-01-0${i}T09:00:00+01:00", "deletedAt": null, "isSelected": false}"""))
        val main = AppStart.login("student", "student")
        AppStart.closePrompts(main)
        val centre = AppStart.tapMoreRow(main, "Notification center")!!
        val shown = { ViewModelProvider(centre)[NotificationCenterViewModel::class.java].notifications.value.orEmpty().map { it.id } }
        // The first page holds ten items: the four seeded ones, then 108 down to 103, newest
        // first.
        AppStart.until({ "${shown()}" }) { shown().size == 10 }
        assertEquals(listOf(41, 42, 43, 44, 108, 107, 106, 105, 104, 103), shown())
        val list = recycler(centre.requireView())!!
        // Reaching the last row must fetch the next page, which adds 102 and 101 to make twelve.
        list.smoothScrollToPosition(list.adapter!!.itemCount - 1)
        AppStart.until({ "${shown()}" }) { shown().size == 12 }
        assertEquals(listOf(41, 42, 43, 44, 108, 107, 106, 105, 104, 103, 102, 101), shown())
    }
}
