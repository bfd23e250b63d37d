/*
 * Holds an exam status as a numeric code, 0 by default, and an optional name.
 */
package com.velsazo.mijnstucommapp.models.dralario

import java.io.Serializable

data class ExamStatus(
    var code: Int = 0,
    var name: String? = null,
) : Serializable
