/*
 * Each add appends, then trims the oldest elements from the front beyond maxSize: with maxSize 3,
 * a fourth add drops index 0.
 */
package timetable

class BoundedList<K>(private val maxSize: Int) : ArrayList<K>() {

    override fun add(element: K): Boolean {
        val result = super.add(element)
        if (size > maxSize)
            removeRange(0, size - maxSize)
        return result
    }

    override fun removeAt(index: Int) = super.removeAt(index)

    override val size: Int
        get() = super.size
}
