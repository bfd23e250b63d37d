/*
 * Immutable group of optional visual, minor and major answer-type strings.
 */
package com.velsazo.mijnstucommapp.models.survey.questions

data class AnswerType(val visual: String? = null,
                      val minor: String? = null,
                      val major: String? = null)
