/*
 * Closed integer range with step 1, where start and endInclusive read the inherited first and
 * last.
 */
package app.range

class IntRange(start: Int, endInclusive: Int) : IntProgression(start, endInclusive, 1) {
    val start: Int
        get() = first

    val endInclusive: Int
        get() = last
    override fun isEmpty(): Boolean = first > last

    /**
     * All empty ranges are equal, so 5..1 equals EMPTY, and hashCode returns -1 for each of them
     * to match.
     */
    override fun equals(other: Any?): Boolean =
        other is IntRange && (isEmpty() && other.isEmpty() || first == other.first && last == other.last)

    override fun hashCode(): Int =
        if (isEmpty()) -1 else 31 * first + last

    override fun toString(): String = "${first}..${last}"

    companion object {
        val EMPTY: IntRange = IntRange(1, 0)
    }
}
