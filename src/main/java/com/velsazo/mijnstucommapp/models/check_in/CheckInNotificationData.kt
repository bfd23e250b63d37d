/*
 * Carries a check-in notification's id, title and frequency as a serializable value.
 */
package com.velsazo.mijnstucommapp.models.check_in

import java.io.Serializable

data class CheckInNotificationData(
    val id: Int,
    val title: String,
    val notificationFrequency: Int,
) : Serializable
