package com.velsazo.mijnstucommapp.models.messaging

import java.io.Serializable

import com.google.gson.annotations.SerializedName

/**
 * Representation of the status messages as sent by the API.
 */
data class StatusMessage(
    @SerializedName("display_id")
    val id: Int,

    val title: String?,

    val description: String?,

    @SerializedName("start_date")
    val startDate: String?,

    @SerializedName("end_date")
    val endDate: String?
) : Serializable
