/*
 * Mutable issue request; every field starts as an empty string rather than null.
 */
package com.velsazo.mijnstucommapp.models.student_support

import java.io.Serializable

data class IssueRequestModel(
    var title: String ="",
    var description: String = "",
    var categoryId: String = "",
    var attachment: String = "",
) : Serializable
