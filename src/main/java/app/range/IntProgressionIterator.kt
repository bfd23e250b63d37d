/*
 * Walks a progression from first toward last by step, returning last as the final value and
 * throwing on any later call.
 */
package app.range

import java.util.NoSuchElementException

class IntProgressionIterator(first: Int, last: Int, step: Int) : IntIterator() {
    private val step: Int = step
    private val last: Int = last

    private var hasMore = if (step > 0) first <= last else first >= last
    /**
     * When the progression is empty, next starts at last, so the first nextInt call takes the
     * last-value branch and throws.
     */
    private var next = if (hasMore) first else last
    override fun nextInt(): Int {
        val value = next
        if (value == last) {
            if (!hasMore) throw NoSuchElementException()
            hasMore = false
        } else {
            next += step
        }
        return value
    }

    override fun hasNext(): Boolean = hasMore
}
