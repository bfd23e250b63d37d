package com.velsazo.mijnstucommapp.models.notifications

import java.io.Serializable

/**
 * Represents a single NotificationSetting.
 */
data class NotificationSetting(
    var id: Int = 0,
    var typeId: Int = 0,
    var name: String? = null,
    var enabled: Boolean = false
) : Serializable
