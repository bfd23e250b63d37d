/*
 * A week row of calendar items with an optional color and date.
 */
package app.timetable.model

import org.joda.time.DateTime

data class Row(
    var rowItems: MutableList<RowItem>? = null,
    var weekColor: Int? = 0,
    var weekDate: DateTime? = null
) {
    constructor(rowItems: MutableList<RowItem>) : this() {
        // Stores the given list itself, so addItem also changes the caller's list.
        this.rowItems = rowItems
    }

    fun addItem(item: RowItem) {
        if (rowItems == null) {
            rowItems = mutableListOf()
        }

        rowItems?.add(item)
    }
}
