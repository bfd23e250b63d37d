/*
 * Returns a new NotificationRepository on each call, used as a lazy initializer.
 */
package com.velsazo.mijnstucommapp.services

import app.repository.NotificationRepository

object AnnouncementProvider : () -> NotificationRepository {
    override fun invoke() = NotificationRepository()
}
