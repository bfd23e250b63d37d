/*
 * Holds attendance totals and returns an unknown share, either stored or derived from the other
 * totals.
 */
package com.velsazo.mijnstucommapp.models.attendance

import java.io.Serializable

data class AttendanceStats(
    val total: Double = 0.0,
    val min: Double = 0.0,
    val current: Double = 0.0,
    val authorized: Double = 0.0,
    val unauthorized: Double = 0.0,
    private val unknown: Double? = null
) : Serializable {

    private fun calculateUnknown(): Double {
        val value = total-current-authorized-unauthorized
        // Example: total 10, current 4, authorized 3, unauthorized 5 gives -2, which is clamped to
        // 0.
        return if (value < 0.0) 0.0 else value
    }

    fun getUnknownValue(): Double {
        return this.unknown ?: calculateUnknown()
    }
}
