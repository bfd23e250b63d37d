/*
 * Appends SystemProperties.LINE_SEPARATOR and returns the same builder for chaining.
 */
package text

public fun StringBuilder.appendln(): StringBuilder = append(SystemProperties.LINE_SEPARATOR)
