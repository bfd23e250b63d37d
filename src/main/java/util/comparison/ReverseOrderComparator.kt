/*
 * Singleton comparator that swaps its arguments to sort in descending order; reversed() returns
 * the natural-order singleton.
 */
package util.comparison

internal object ReverseOrderComparator : Comparator<Comparable<Any?>> {
    override fun compare(a: Comparable<Any?>, b: Comparable<Any?>): Int = b.compareTo(a)

    override fun reversed() = NaturalOrderComparator
}
