/*
 * Holds one month's date and its rows. Both fields start as null.
 */
package app.timetable.model

import org.joda.time.DateTime

data class MonthObject(var rows: MutableList<Row>? = null, var date: DateTime? = null)
