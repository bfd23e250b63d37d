/*
 * Returns a new SurveyRepository on each call, used as a lazy initializer.
 */
package com.velsazo.mijnstucommapp.services

import app.repository.SurveyRepository

object SurveyProvider : () -> SurveyRepository {
    override fun invoke() = SurveyRepository()
}
