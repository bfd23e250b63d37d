/*
 * Holds one notification with its type, linked content id, text, read and selection flags, and
 * timestamps, as one serializable value.
 */
package com.velsazo.mijnstucommapp.models.notifications

import java.io.Serializable
import java.util.Date

/**
 * Data class equality and hashCode include the mutable read and isSelected flags, so changing
 * either one changes both results.
 */
data class Notification(
    var id: Int = 0,
    val type: NotificationType?,
    val contentItemId: Int?,
    val title: String?,
    val description: String = "",
    var read: Boolean = false,
    val triggerDate: String?,
    val createdAt: Date?,
    val updatedAt: Date?,
    val deletedAt: Date?,
    var isSelected: Boolean = false
) : Serializable
