/*
 * Singleton comparator that delegates to compareTo; reversed() returns the reverse singleton
 * rather than a new wrapper.
 */
package util.comparison

internal object NaturalOrderComparator : Comparator<Comparable<Any?>> {
    override fun compare(a: Comparable<Any?>, b: Comparable<Any?>): Int = a.compareTo(b)

    override fun reversed() = ReverseOrderComparator
}
