/*
 * Helpers for comparing values that may be null and for getting the shared natural-order
 * comparator.
 */
package util.comparison

// Used internally only.
internal object Comparables {
    fun <T : Comparable<Any>> compareNullable(a: T?, b: T?): Int =
        when {
            // Nulls sort first; identical references, two nulls included, compare as equal.
            a === b -> 0
            a == null -> -1
            b == null -> 1
            else -> a.compareTo(b)
        }

    /**
     * One shared comparator object serves every T, since generics are erased at runtime.
     */
    @Suppress("UNCHECKED_CAST")
    fun <T: Comparable<T>> naturalOrder(): Comparator<T> = NaturalOrderComparator as Comparator<T>

}
