/*
 * Robolectric tests for the event calendar's paging and an event's detail, on a phone-sized
 * screen. Before each test, start() adds 22 generated events to the backend's three, logs in and
 * opens the calendar. shown() takes the titles from EventsViewModel's event list, limited to the
 * adapter's item count minus its header row. This means it reports what the list holds, not merely
 * what the view model has loaded. scrollToEnd() scrolls, idles the looper, and then calls
 * loadNextPage itself.
 */
package com.velsazo.mijnstucommapp.controller.screens.events

import android.app.Activity
import android.content.Intent
import android.os.Looper
import androidx.databinding.DataBindingUtil
import app.databinding.EventDetailBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonObject
import com.velsazo.mijncheapp.AppStart
import com.velsazo.mijncheapp.R
import com.velsazo.mijnstucommapp.controller.screens.events.detail.EventsDetailFragment
import com.velsazo.mijnstucommapp.controller.screens.fullscreen_image.FullscreenImageActivity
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
import org.robolectric.annotation.Config
import standin.BackendStandIn

/** J16: the event calendar from the More menu, 25 events at the stand-in, on a phone-sized screen. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class EventsJobTest {

    private lateinit var backend: BackendStandIn
    private lateinit var main: Activity

    @Before
    fun start() {
        backend = AppStart.withoutPrompts(BackendStandIn().start()) // no start-up prompt lies over the list a test taps
        val events = backend.data().getAsJsonArray("events")
        // "%02d" pads the day of month, so i = 3 gives day 03. Each generated event runs from
        // 10:00 to 12:00 at a +02:00 offset, with an empty subTitle.
        for (i in 1..22) events.add(JsonObject().apply {
            addProperty("id", "ev-x$i"); addProperty("title", "Extra event $i"); addProperty("subTitle", "")
            addProperty("description", "Extra event body $i")
            addProperty("eventStartDate", "2027-06-%02dT10:00:00+02:00".format(i)); addProperty("eventEndDate", "2027-06-%02dT12:00:00+02:00".format(i))
        })
        // Logging in here means every test starts on the calendar with all 25 events in the
        // backend.
        main = AppStart.login("student", "student")
        AppStart.openMore(main, R.id.EventCalendar)
    }

    @After
    fun stop() = backend.stop()

    private fun screen(): Fragment = AppStart.screen(main)!!

    private fun until(condition: () -> Boolean) = AppStart.until({ AppStart.tree(AppStart.topView(main)) }, condition)

    private fun list() = AppStart.find(screen().requireView(), RecyclerView::class.java)!!

    /** The titles of the rows the list holds below its header. */
    private fun shown(): List<String> = ViewModelProvider(screen())[EventsViewModel::class.java].events.value.orEmpty()
        .take(list().adapter!!.itemCount - 1).map { it.title }

    /** Scrolls the list to its end and asks for more, as the list's scroll listener does there. */
    private fun scrollToEnd() {
        // Idling after the scroll lets the layout and scroll callbacks run before the explicit
        // page request.
        list().scrollToPosition(list().adapter!!.itemCount - 1)
        shadowOf(Looper.getMainLooper()).idle()
        ViewModelProvider(screen())[EventsViewModel::class.java].loadNextPage()
    }

    @Test
    fun listsTenSoonestFirstAndEachScrollToTheEndLoadsTheNextTenUntilNoneRemain() {
        until { shown().size == 10 }
        // The expected order sorts all 25 events by their parsed start time, soonest first.
        val all = backend.data().getAsJsonArray("events").map { it.asJsonObject }
            .sortedBy { java.time.OffsetDateTime.parse(it.get("eventStartDate").asString) }.map { it.get("title").asString }
        assertEquals(all.take(10), shown())
        // the next row (5 px over the first) leaves the first row's last line (its place) whole
        val (first, next) = (0 until list().childCount).map { list().getChildAt(it) }.filter { AppStart.texts(it).isNotEmpty() }
        // The last shown TextView of the first row is its place line.
        val place = AppStart.shownViews(first).filterIsInstance<android.widget.TextView>().last()
        assertTrue(place.text.toString(), AppStart.top(place) + place.height <= AppStart.top(next))
        // Each request adds a page: 10, then 20, then the last 5, making 25.
        scrollToEnd()
        until { shown().size == 20 }
        scrollToEnd()
        until { shown().size == 25 }
        assertEquals(all, shown())
        // One more request after all 25 are loaded, with 500 ms of idling, must leave the list
        // unchanged, with no duplicates or reordering.
        scrollToEnd()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        assertEquals(all, shown())
    }

    @Test
    fun anEventOpensItsTitleDateAndTextItsShareAndItsImage() {
        until { shown().isNotEmpty() }
        // Waiting for the title in the laid-out rows, not only in the view model, makes sure
        // tapText can find it.
        until { AppStart.texts(list()).contains("Open day") }
        AppStart.tapText(main, "Open day")
        until { screen() is EventsDetailFragment }
        val shownTexts = AppStart.texts(screen().requireView())
        assertTrue(shownTexts.toString(), shownTexts.contains("Open day"))
        // the title, date and place lie whole inside the window
        val detailBinding = DataBindingUtil.getBinding<EventDetailBinding>(screen().requireView())!!
        for (shownView in listOf(detailBinding.titleText, detailBinding.dateText, detailBinding.locationText))
            assertTrue(shownView.text.toString(), AppStart.wholeInWindow(shownView))
        assertTrue(shownTexts.toString(), shownTexts.contains("Help at the open day."))
        // the detail's location line shows the event's location, which the API sends as its subTitle
        assertEquals("Main building, hall A", DataBindingUtil.getBinding<EventDetailBinding>(screen().requireView())!!.locationText.let { assertTrue(it.isShown); it.text.toString() })
        // the date the app shows for an event is its publication date
        val published = java.time.OffsetDateTime.parse((backend.data().getAsJsonArray("events")[0].asJsonObject).get("datePublished").asString)
        assertTrue(shownTexts.toString(), shownTexts.contains(published.format(java.time.format.DateTimeFormatter.ofPattern("d MMMM yyyy", java.util.Locale.ENGLISH))))
        // The detail fragment receives its Event as a serializable argument under the key
        // "events".
        val event = screen().requireArguments().getSerializable("events") as Event
        val detail = ViewModelProvider(screen())[EventsViewModel::class.java]
        val app = shadowOf(RuntimeEnvironment.getApplication())
        // A chooser handler is installed so shareEvent's chooser start is recorded, and the
        // ACTION_SEND intent is read from its EXTRA_INTENT.
        AppStart.installHandler(Intent.ACTION_CHOOSER)
        detail.shareEvent(event)
        val share = app.nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, share.action)
        // The shared text joins the title and the description with a space.
        assertTrue(share.getCharSequenceExtra(Intent.EXTRA_TEXT).toString().contains("Open day Help at the open day."))
        detail.openImageFullscreen(event)
        // nextStartedActivity takes started intents in order, and the share's chooser was already
        // taken, so this is the fullscreen image start.
        val image = app.nextStartedActivity
        assertEquals(FullscreenImageActivity::class.java.name, image.component!!.className)
        assertEquals(event.imageUrl, image.getStringExtra("image_url"))
    }
}
