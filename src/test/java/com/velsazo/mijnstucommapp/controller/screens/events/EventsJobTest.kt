package com.velsazo.mijnstucommapp.controller.screens.events

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.os.Looper
import android.view.View
import androidx.databinding.DataBindingUtil
import app.databinding.EventDetailBinding
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.gson.JsonObject
import com.velsazo.mijncheapp.AppStart
import com.velsazo.mijncheapp.R
import com.velsazo.mijnstucommapp.controller.screens.events.detail.EventsDetailFragment
import com.velsazo.mijnstucommapp.controller.screens.fullscreen_image.FullscreenImageActivity
import com.velsazo.mijnstucommapp.controller.screens.moremenu.MoreMenuViewModel
import com.velsazo.mijnstucommapp.models.event.Event
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.BackendStandIn

/** J16: the event calendar from the More menu, 25 events at the stand-in. */
@RunWith(RobolectricTestRunner::class)
class EventsJobTest {

    private lateinit var backend: BackendStandIn
    private lateinit var main: Activity

    @Before
    fun start() {
        backend = BackendStandIn().start()
        val events = backend.data().getAsJsonArray("events")
        for (i in 1..22) events.add(JsonObject().apply {
            addProperty("id", "ev-x$i"); addProperty("title", "Extra event $i"); addProperty("subTitle", "")
            addProperty("description", "Extra event body $i")
            addProperty("eventStartDate", "2027-06-%02dT10:00:00+02:00".format(i)); addProperty("eventEndDate", "2027-06-%02dT12:00:00+02:00".format(i))
        })
        main = AppStart.login("student", "student")
        main.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = R.id.More
        shadowOf(Looper.getMainLooper()).idle()
        val more = ViewModelProvider(main as ViewModelStoreOwner)[MoreMenuViewModel::class.java]
        more.onMenuItemClicked(more.menuItems.value!!.first { it.navId == R.id.EventCalendar })
    }

    @After
    fun stop() = backend.stop()

    private fun screen(): Fragment = ((main as FragmentActivity).supportFragmentManager
        .findFragmentById(R.id.nav_host_fragment) as NavHostFragment).childFragmentManager.primaryNavigationFragment!!

    private fun until(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(20)
        }
        assertTrue("timed out on:\n" + AppStart.tree(AppStart.topView(main)), condition())
    }

    private fun texts(v: View): List<String> = when {
        v.visibility != View.VISIBLE -> emptyList()
        v is TextView -> listOf(v.text.toString())
        v is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    private fun <T : View> find(v: View, type: Class<T>): T? = if (type.isInstance(v)) type.cast(v)
        else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it), type) } }

    private fun clickable(v: View): View? = if (v.hasOnClickListeners()) v
        else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { clickable(g.getChildAt(it)) } }

    private fun list() = find(screen().requireView(), RecyclerView::class.java)!!

    /** The titles of the rows the list holds below its header. */
    private fun shown(): List<String> = ViewModelProvider(screen())[EventsViewModel::class.java].events.value.orEmpty()
        .take(list().adapter!!.itemCount - 1).map { it.title }

    /** Scrolls the list to its end and asks for more, as the list's scroll listener does there. */
    private fun scrollToEnd() {
        list().scrollToPosition(list().adapter!!.itemCount - 1)
        shadowOf(Looper.getMainLooper()).idle()
        ViewModelProvider(screen())[EventsViewModel::class.java].loadNextPage()
    }

    /** Installs an app on the device that handles the action (the app only starts what some app handles). */
    private fun installHandler(filter: IntentFilter) {
        val pm = shadowOf(RuntimeEnvironment.getApplication().packageManager)
        val handler = ComponentName("org.example.handler", "org.example.handler.Handler")
        pm.addActivityIfNotPresent(handler)
        pm.addIntentFilterForActivity(handler, filter.apply { addCategory(Intent.CATEGORY_DEFAULT) })
    }

    @Test
    fun listsTenSoonestFirstAndEachScrollToTheEndLoadsTheNextTenUntilNoneRemain() {
        until { shown().size == 10 }
        val all = backend.data().getAsJsonArray("events").map { it.asJsonObject }
            .sortedBy { java.time.OffsetDateTime.parse(it.get("eventStartDate").asString) }.map { it.get("title").asString }
        assertEquals(all.take(10), shown())
        scrollToEnd()
        until { shown().size == 20 }
        scrollToEnd()
        until { shown().size == 25 }
        assertEquals(all, shown())
        scrollToEnd()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        assertEquals(all, shown())
    }

    @Test
    fun anEventOpensItsTitleDateAndTextItsShareAndItsImage() {
        until { shown().isNotEmpty() }
        val row = (0 until list().childCount).map { list().getChildAt(it) }.first { texts(it).contains("Open day") }
        clickable(row)!!.performClick()
        until { screen() is EventsDetailFragment }
        val shownTexts = texts(screen().requireView())
        assertTrue(shownTexts.toString(), shownTexts.contains("Open day"))
        assertTrue(shownTexts.toString(), shownTexts.contains("Help at the open day."))
        // the location line of the detail shows the event's subtitle
        assertEquals("Show your campus", DataBindingUtil.getBinding<EventDetailBinding>(screen().requireView())!!.locationText.let { assertTrue(it.isShown); it.text.toString() })
        // the date the app shows for an event is its publication date
        val published = java.time.OffsetDateTime.parse((backend.data().getAsJsonArray("events")[0].asJsonObject).get("datePublished").asString)
        assertTrue(shownTexts.toString(), shownTexts.contains(published.format(java.time.format.DateTimeFormatter.ofPattern("d MMMM yyyy", java.util.Locale.ENGLISH))))
        val event = screen().requireArguments().getSerializable("events") as Event
        val detail = ViewModelProvider(screen())[EventsViewModel::class.java]
        val app = shadowOf(RuntimeEnvironment.getApplication())
        installHandler(IntentFilter(Intent.ACTION_CHOOSER))
        detail.shareEvent(event)
        val share = app.nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, share.action)
        assertTrue(share.getCharSequenceExtra(Intent.EXTRA_TEXT).toString().contains("Open day Help at the open day."))
        detail.openImageFullscreen(event)
        val image = app.nextStartedActivity
        assertEquals(FullscreenImageActivity::class.java.name, image.component!!.className)
        assertEquals(event.imageUrl, image.getStringExtra("image_url"))
    }
}
