/*
 * Lists four kinds of change: date, location, lecturer and group.
 */
package com.velsazo.mijnstucommapp.models.timetable

enum class StatusDefinition {
    DATE_CHANGED,
    LOCATION_CHANGED,
    LECTURER_CHANGED,
    GROUP_CHANGED,
}
