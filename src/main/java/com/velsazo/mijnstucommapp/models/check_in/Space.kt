/*
 * Describes a check-in space by id, title, capacity and an optional notification frequency.
 */
package com.velsazo.mijnstucommapp.models.check_in

import java.io.Serializable

data class Space(
    val id: Int,
    val title: String,
    val capacity: Int,
    val notificationFrequency: Int?,
) : Serializable
