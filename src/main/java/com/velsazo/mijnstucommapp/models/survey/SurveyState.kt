/*
 * States a Survey can hold; new surveys default to OPEN.
 */
package com.velsazo.mijnstucommapp.models.survey

enum class SurveyState {
    OPEN,
    SKIPPED,
    REJECTED,
    COMPLETED
}
