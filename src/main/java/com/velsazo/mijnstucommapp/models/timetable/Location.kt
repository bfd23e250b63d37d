/*
 * Describes a named location with building, address, street and city text; rooms default to an
 * empty array.
 */
package com.velsazo.mijnstucommapp.models.timetable

import java.io.Serializable

data class Location(
    val building: String,
    val rooms: Array<Room> = emptyArray(),
    val name: String,
    val address: String,
    val city: String,
    val streetName: String
) : Serializable
