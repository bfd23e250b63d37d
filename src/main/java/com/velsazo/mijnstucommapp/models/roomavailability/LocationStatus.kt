/*
 * One availability state with its from and until strings; the JSON key name fills availability.
 */
package com.velsazo.mijnstucommapp.models.roomavailability

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class LocationStatus(
        @SerializedName("name") val availability: Availability?,
        val from: String?,
        val until: String?
) : Serializable
