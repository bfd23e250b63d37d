/*
 * One attendance entry: nullable numeric type, description and date strings.
 */
package com.velsazo.mijnstucommapp.models.attendance

import java.io.Serializable

data class AttendanceInfo(
    val type: Int?,
    val description: String?,
    val startDate: String?,
    val endDate: String?
) : Serializable
