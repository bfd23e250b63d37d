/*
 * Holds one search hit with nullable fields; capacity is text, and hasTimetableOptions can change
 * after construction.
 */
package com.velsazo.mijnstucommapp.models.timetable

import java.io.Serializable

data class SearchResult(val id: String? = null, val name: String? = null, val capacity: String? = null, var hasTimetableOptions: Boolean? = null): Serializable
