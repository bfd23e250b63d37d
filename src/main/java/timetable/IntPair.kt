/*
 * Holds two ints; first can be reassigned, while second stays fixed after construction.
 */
package timetable

class IntPair(var first: Int, val second: Int)
