/*
 * Models a named subscription with enabled and removable flags, child subscriptions and the
 * timetable options enabled for it. The add and remove methods change enabledTimetableOptions in
 * place and return that same list, so a caller holding the result sees later changes.
 */
package com.velsazo.mijnstucommapp.models.timetable

import java.io.Serializable

data class Subscription(val id: String,
                        val name: String,
                        var enabled: Boolean = false,
                        var removable: Boolean = false,
                        var childSubscriptions: ArrayList<Subscription> = ArrayList(),
                        var enabledTimetableOptions: ArrayList<TimetableOption> = ArrayList()): Serializable {

    /**
     * Sets only id, name and enabled; every other field keeps its default.
     */
    constructor(id: String, name: String, isEnabled: Boolean) : this(id, name, enabled = isEnabled)

    fun addEnabledTimetableOption(timetableOption: TimetableOption): List<TimetableOption> {
        // There is no duplicate check, so the same option can be added twice.
        enabledTimetableOptions.add(timetableOption)
        return enabledTimetableOptions
    }

    fun removeEnabledTimetableOption(timetableOption: TimetableOption): List<TimetableOption> {
        val iterator: MutableIterator<TimetableOption> = enabledTimetableOptions.iterator()
        while (iterator.hasNext()) {
            // Compares each entry's first component with the given option's id; every match is
            // removed, including duplicates.
            val (id) = iterator.next()
            if (id == timetableOption.id) {
                iterator.remove()
            }
        }
        return enabledTimetableOptions
    }

}
