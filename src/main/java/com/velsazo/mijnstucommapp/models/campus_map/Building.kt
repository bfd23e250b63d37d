/*
 * Holds a building's title, subtitle and nullable floor list as a serializable value.
 */
package com.velsazo.mijnstucommapp.models.campus_map

import java.io.Serializable

data class Building(
    val title: String?,
    val subtitle: String?,
    val floors: List<Floor>?,
) : Serializable
