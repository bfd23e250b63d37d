package com.velsazo.mijnstucommapp.models.roomavailability

import java.io.Serializable

/**
 * Name and id of a room
 */
data class RoomNameAndId(
        val id: String = "",
        val name: String = ""
) : Serializable
