/*
 * Checks that BoundedList keeps at most its given capacity, dropping the earliest added items
 * first.
 */
package timetable

import org.junit.Assert.assertEquals
import org.junit.Test

class BoundedListTest {

    /** The timetable keeps the last four loaded pages: a fifth page pushes out the oldest. */
    @Test
    fun addingPastTheLimitDropsTheOldest() {
        val pages = BoundedList<IntPair>(4)
        for (week in 1..5) pages.add(IntPair(week, week + 1))
        assertEquals(listOf(2, 3, 4, 5), pages.map { it.first })
    }
}
