/*
 * Returns a new EventRepository on each call, used as a lazy initializer.
 */
package com.velsazo.mijnstucommapp.services

import app.repository.EventRepository

object EventCalendarProvider : () -> EventRepository {
    override fun invoke() = EventRepository()
}
