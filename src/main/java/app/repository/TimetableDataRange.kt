/*
 * Start and end of a fetch range in Unix seconds, used as a map key.
 */
package app.repository

data class TimetableDataRange(val startDateUnixSec: String, val endDateUnixSec: String)
