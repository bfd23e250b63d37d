/*
 * Holds a survey's dates and display texts along with a mutable state that starts as OPEN. The
 * methods complete, open, reject and skip each overwrite that state without checking its previous
 * value.
 */
package com.velsazo.mijnstucommapp.models.survey

import java.io.Serializable

data class Survey(
    val id: String? = null,
    val surveyTypeId: Int = 0,
    val startDate: String? = null,
    val endDate: String? = null,
    val welcomeTitle: String? = null,
    val welcomeDescription: String? = null,
    val popupTitle: String? = null,
    val popupDescription: String? = null,
    val popupThanks: String? = null,
    val thanksTitle: String? = null,
    val thanksDescription: String? = null,
    val required: Int = 0,
    var state: SurveyState = SurveyState.OPEN,
) : Serializable {

    fun complete() {
        state = SurveyState.COMPLETED
    }

    /**
     * Only the value 1 counts as required, so the default 0 and any other number return false.
     */
    fun isRequired(): Boolean {
        return required == 1
    }

    fun open() {
        state = SurveyState.OPEN
    }

    fun reject() {
        state = SurveyState.REJECTED
    }

    fun skip() {
        state = SurveyState.SKIPPED
    }
}
