/*
 * Describes a room whose name, capacity and beacon list may each be null, and all default to null.
 */
package com.velsazo.mijnstucommapp.models.timetable

import com.velsazo.mijnstucommapp.models.presenceregistration.Beacon
import java.io.Serializable

data class Room(val name: String? = null, val capacity: Int? = null, val beacons: ArrayList<Beacon>? = null): Serializable
