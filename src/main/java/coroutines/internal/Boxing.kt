package coroutines.internal

/**
 * Boxes the given value into a new [java.lang.Integer] instance.
 */
public fun boxInt(x: Int): java.lang.Integer = java.lang.Integer(x)
