/*
 * Three availability states that a LocationStatus can carry.
 */
package com.velsazo.mijnstucommapp.models.roomavailability

enum class Availability {
    AVAILABLE,
    POSSIBLY_AVAILABLE,
    UNAVAILABLE
}
