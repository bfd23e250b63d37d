package com.velsazo.mijnstucommapp.services

import app.repository.TimetableRepository

object TimetableProvider : () -> TimetableRepository {
    /**
     * Returns a new TimetableRepository on each call, used as a lazy initializer.
     */
    override fun invoke() = TimetableRepository()
}
