/*
 * Describes one question step with its possible answers, step id and category.
 */
package com.velsazo.mijnstucommapp.models.talent

import java.io.Serializable
import com.google.gson.annotations.SerializedName

/**
 * Gson reads current_step into currentStepId and category into categoryName; searchable defaults
 * to false.
 */
data class Step (
    val question: String? = null,
    var possibleAnswers: List<Answer>? = null,
    @SerializedName(value = "current_step") val currentStepId: Int? = null,
    @SerializedName(value = "category") val categoryName: String? = null,
    val searchable: Boolean? = false,
    val answerType: String? = null
) : Serializable
