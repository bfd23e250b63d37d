/*
 * A closed survey answer that adds nothing beyond ClosedAnswer.
 */
package com.velsazo.mijnstucommapp.models.survey.answers

class StarAnswer: ClosedAnswer()
