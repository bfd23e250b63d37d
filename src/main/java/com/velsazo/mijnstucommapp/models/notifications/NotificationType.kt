package com.velsazo.mijnstucommapp.models.notifications

import java.io.Serializable

/**
 * Represents a type of Notification.
 */
data class NotificationType(
    var id: Int = 0,
    var name: String? = null
) : Serializable
