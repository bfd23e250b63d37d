/*
 * One calendar cell with its text, date, style and selection flag.
 */
package app.timetable.model

import com.velsazo.mijnstucommapp.controller.screens.timetable.calendar_manager.CalendarDayStyle
import org.joda.time.DateTime

data class RowItem(
    var text: String? = null,
    var isSelected: Boolean = false,
    val containsData: Boolean = false,
    var itemStyle: CalendarDayStyle? = null,
    var date: DateTime? = null
) {
    /**
     * The secondary constructors cannot set containsData, so items made with them always have it
     * false.
     */
    constructor(letter: String) : this() {
        text = letter
    }

    constructor(letter: String, date: DateTime) : this() {
        text = letter
        this.date = date
    }
}
