/*
 * Returns a new ResultRepository on each call, used as a lazy initializer.
 */
package com.velsazo.mijnstucommapp.services

import app.repository.ResultRepository

object StudyResultProvider : () -> ResultRepository {
    override fun invoke() = ResultRepository()
}
