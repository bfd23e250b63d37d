package com.velsazo.mijnstucommapp.models.timetable

import org.junit.Assert.assertEquals
import org.junit.Test

class TimetableEventTest {

    /** The end is not read by either rule, so it repeats the start. */
    private fun event(id: String, start: String, description: String) =
        TimetableEvent(id, start, start, "Lesson $id", "lecture", description)

    /** An updated copy of an event (same id, other fields changed) is the same key in a set. */
    @Test
    fun anUpdatedCopyIsTheSameKey() {
        val events = hashSetOf(event("1", "2026-12-14T09:00:00Z", "Room A"))
        events.add(event("1", "2026-12-14T09:00:00Z", "Room B"))
        assertEquals(1, events.size)
    }

    /** A day's events sort by their start time, whichever order they came in. */
    @Test
    fun aDaysEventsSortByStartTime() {
        val afternoon = event("2", "2026-12-14T13:00:00Z", "")
        val morning = event("1", "2026-12-14T09:00:00Z", "")
        assertEquals(listOf("1", "2"), listOf(afternoon, morning).sorted().map { it.id })
        assertEquals(listOf("1", "2"), listOf(morning, afternoon).sorted().map { it.id })
    }
}
