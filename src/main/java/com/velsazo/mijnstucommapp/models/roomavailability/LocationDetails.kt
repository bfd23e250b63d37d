/*
 * Describes one location by id, name and capacity, with its current and next status; every field
 * may be null.
 */
package com.velsazo.mijnstucommapp.models.roomavailability

import java.io.Serializable

data class LocationDetails(
        var id: String? = null,
        var name: String? = null,
        var capacity: Int? = null,
        var status: LocationStatus? = null,
        var nextStatus: LocationStatus? = null
) : Serializable
