/*
 * Robolectric test of the room search on the Locations screen and of a room's availability detail.
 * The first test adds a booking to the backend's seed before logging in, which makes B1.14 taken
 * right now; it then types queries, checks the matching rows and their layout, checks that an
 * empty query lists nothing, and opens the detail. The second test erases a query before its
 * answer arrives and checks that the late answer does not fill the list. Both tests locate views
 * through the screen lambda, so each read starts from whatever fragment is current.
 */
package com.velsazo.mijnstucommapp.controller.screens.room_availability

import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.widget.EditText
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import app.databinding.RoomAvailabilityDetailBinding
import com.velsazo.mijncheapp.AppStart
import com.velsazo.mijncheapp.R
import com.velsazo.mijnstucommapp.controller.screens.room_availability.detail.RoomAvailabilityDetailFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.BackendStandIn
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter

/** J20: searching a room by name and opening its availability. */
@RunWith(RobolectricTestRunner::class)
class FindAFreeRoomJobTest {
    private val backend = BackendStandIn().start()
    @After fun stopBackend() = backend.stop()

    @Test
    fun typingARoomNameListsTheMatchingRoomsAndARoomShowsItsAvailability() {
        // B1.14 is booked from an hour ago until in an hour; its next booking is tomorrow 13:00 (seed t-2)
        val now = ZonedDateTime.now(ZoneId.of("Europe/Amsterdam"))
        // XXX writes the offset, e.g. "+02:00", so the instant is exact in any zone.
        val iso = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssXXX")
        // The second event of the second timetable serves as the template for the added booking.
        val lab = backend.data().getAsJsonArray("timetables")[1].asJsonObject.getAsJsonArray("events")[1].asJsonObject
        // deepCopy leaves the template event unchanged; the copy gets its own id and runs from an
        // hour ago to an hour from now, so at 10:20 the room is taken from 09:20 to 11:20.
        backend.data().getAsJsonArray("timetables")[1].asJsonObject.getAsJsonArray("events").add(lab.deepCopy().apply {
            addProperty("id", "t-now"); addProperty("startDate", iso.format(now.minusHours(1))); addProperty("endDate", iso.format(now.plusHours(1))) })

        val main = AppStart.login("student", "student").also { AppStart.closePrompts(it) }
        AppStart.tapMoreRow(main, "Locations")
        val screen = { AppStart.screen(main)!!.requireView() }
        // Waits for the search field, since the Locations screen builds its views after the
        // navigation.
        AppStart.until({ AppStart.tree(screen()) }) { AppStart.shownViews(screen()).any { it is EditText } }
        val search = AppStart.shownViews(screen()).filterIsInstance<EditText>().single()
        assertEquals(main.getString(R.string.room_availability_search_hint), search.hint.toString())
        search.setText("b1")
        AppStart.until({ AppStart.tree(screen()) }) { "B1.14" in AppStart.texts(screen()) }
        // The pattern keeps only room codes such as "B1.12". Exactly B1.12 and B1.14, in this
        // order, means "b1" matched regardless of case and no other room was listed.
        assertEquals(listOf("B1.12", "B1.14"), AppStart.texts(screen()).filter { it.matches(Regex("[A-C]\\d\\.\\d\\d")) })
        // each result is a tappable row of its own that holds its text whole; the rows do not overlap
        fun rect(v: android.view.View) = android.graphics.Rect().also { v.getGlobalVisibleRect(it) }
        // For each of the two codes, the first shown TextView with exactly that text.
        val texts = listOf("B1.12", "B1.14").map { t -> AppStart.shownViews(screen()).first { it is android.widget.TextView && it.text.toString() == t } }
        // Walks up the parents until a view with a click listener; first throws if no ancestor is
        // clickable.
        val rows = texts.map { t -> generateSequence(t) { it.parent as? android.view.View }.first { it.hasOnClickListeners() } }
        // Each row's visible rectangle must hold its text's rectangle whole, and the first row
        // must end at or above the top of the second.
        assertTrue(texts.indices.all { rect(rows[it]).contains(rect(texts[it])) } && rect(rows[0]).bottom <= rect(rows[1]).top)

        // an empty query lists nothing and asks nothing (the stand-in would answer all rooms, C2.01 too)
        search.setText("")
        // First waits until the B1 rows are gone.
        AppStart.until { AppStart.texts(screen()).none { it.startsWith("B1.") } }
        // Then waits a further second, so an answer that arrives late would have time to add rows
        // before the check below.
        AppStart.pause(1000)
        assertTrue(AppStart.texts(screen()).none { it.matches(Regex("[A-C]\\d\\.\\d\\d")) })

        search.setText("b1.1")
        // "b1.1" still matches B1.14, so the room can be tapped.
        AppStart.until({ AppStart.tree(screen()) }) { "B1.14" in AppStart.texts(screen()) }
        AppStart.tapText(main, "B1.14")
        // The wait needs both the detail fragment and a "24" text, which shows that the
        // availability has been drawn.
        AppStart.until({ AppStart.tree(screen()) }) { AppStart.screen(main) is RoomAvailabilityDetailFragment && "24" in AppStart.texts(screen()) }
        val shown = AppStart.texts(screen())
        // With the booking ending at 11:20, freeAt is "11:20".
        val freeAt = now.plusHours(1).format(DateTimeFormatter.ofPattern("HH:mm"))
        assertTrue(shown.toString(), "B1.14" in shown)
        // A text such as "Till 11:20", meaning the room is taken until the added booking ends.
        assertTrue(shown.toString(), shown.any { it.startsWith("Till") && it.endsWith(freeAt) }) // taken now, until
        // The next free window starts at freeAt and ends at the template event's 13:00 start.
        assertTrue(shown.toString(), shown.any { it.contains("from $freeAt till") && it.endsWith("13:00") }) // next: free until tomorrow's lab
        val image = DataBindingUtil.getBinding<RoomAvailabilityDetailBinding>(screen())!!.image
        // The status image must carry the default_red tint, since the room is taken now.
        assertEquals(PorterDuffColorFilter(ContextCompat.getColor(main, R.color.default_red), PorterDuff.Mode.SRC_IN), image.colorFilter)
    }

    @Test
    fun aSearchErasedBeforeItsAnswerComesListsNoRoom() {
        val main = AppStart.login("student", "student").also { AppStart.closePrompts(it) }
        AppStart.tapMoreRow(main, "Locations")
        val screen = { AppStart.screen(main)!!.requireView() }
        AppStart.until({ AppStart.tree(screen()) }) { AppStart.shownViews(screen()).any { it is EditText } }
        val search = AppStart.shownViews(screen()).filterIsInstance<EditText>().single()
        // The query and its erasure happen back to back, with no wait in between.
        search.setText("b1")
        search.setText("") // erased at once: the answer for "b1" comes after
        // 1.5 seconds gives the "b1" answer time to arrive after the field is already empty.
        AppStart.pause(1500)
        // No B1 row may show, so an answer to a query that is no longer current must be dropped.
        assertTrue(AppStart.tree(screen()), AppStart.texts(screen()).none { it.startsWith("B1.") })
    }
}
