/*
 * Names the two calendar display modes: a week view and a day view.
 */
package com.velsazo.mijnstucommapp.models.timetable

enum class CalendarDisplayType {
    WEEK,
    DAY
}
