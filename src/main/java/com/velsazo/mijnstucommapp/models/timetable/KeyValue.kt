/*
 * Two nullable strings filled after construction; both start out null.
 */
package com.velsazo.mijnstucommapp.models.timetable

/**
 * One option of a timetable wizard step: its label and the query it leads to.
 */
class KeyValue {
    var key: String? = null
    var value: String? = null
}
