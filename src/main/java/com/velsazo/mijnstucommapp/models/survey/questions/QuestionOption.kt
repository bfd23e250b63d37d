/*
 * Optional question settings: a from/to range and step as strings, an answer count and allowed
 * answers.
 */
package com.velsazo.mijnstucommapp.models.survey.questions

data class QuestionOption(

    val from: String? = null,
    val to: String? = null,
    val stepSize: String? = null,
    val answerAmount: Int? = 0,
    val possibleAnswers: Array<String>? = null
)
