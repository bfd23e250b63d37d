package com.velsazo.mijnstucommapp.models.survey.answers

/**
 * An answer to a closed question, e.g. a multiple choice question
 */
open class ClosedAnswer : Answer()
