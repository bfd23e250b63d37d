/*
 * Holds one wizard step's title, option list and search results, all mutable and nullable.
 * Equality compares the lists element by element, and the hash combines the three with factor 31,
 * counting null as 0, so changing a field changes the hash.
 */
package com.velsazo.mijnstucommapp.models.timetable

import java.util.ArrayList

data class TimetableWizardItem(
	var title: String? = null,
	var options: ArrayList<KeyValue>? = null,
	var results: ArrayList<SearchResult>? = null
) {
	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is TimetableWizardItem) return false

		if (title != other.title) return false
		if (options != other.options) return false
		if (results != other.results) return false

		return true
	}

	override fun hashCode(): Int {
		var result = title?.hashCode() ?: 0
		result = 31 * result + (options?.hashCode() ?: 0)
		result = 31 * result + (results?.hashCode() ?: 0)
		return result
	}

	override fun toString(): String {
		return "TimetableWizardItem(title=$title, options=$options, results=$results)"
	}
}
