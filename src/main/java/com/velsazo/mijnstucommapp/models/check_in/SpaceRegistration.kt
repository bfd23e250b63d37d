/*
 * Records a registration for a space with date strings as text; status is the only field that can
 * change after construction.
 */
package com.velsazo.mijnstucommapp.models.check_in

import java.io.Serializable

data class SpaceRegistration(
    val id: Int,
    val space: Space,
    val startDate: String,
    val endDate: String,
    var status: String,
    val createdAt: String,
    val updatedAt: String,
) : Serializable
