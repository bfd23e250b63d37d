/*
 * Base survey answer; its comment reads as empty text when unset.
 */
package com.velsazo.mijnstucommapp.models.survey.answers

abstract class Answer {

    var value: String? = null
    var comment: String? = null
        get() = field ?: ""
}
