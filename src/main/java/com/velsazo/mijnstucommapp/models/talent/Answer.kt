/*
 * Serializable talent answer read by Gson, with an extra constructor that builds an answer from a
 * city name alone.
 */
package com.velsazo.mijnstucommapp.models.talent

import java.io.Serializable

import com.google.gson.annotations.SerializedName

/**
 * Gson fills title from the JSON key name, or from title when that appears instead; the city
 * constructor leaves every other field at its default.
 */
data class Answer(
    @SerializedName(value = "name", alternate = ["title"])
    var title: String? = null,
    val id: Int? = 0,
    var content: String? = null,
    var answerType: String? = null,
    var category: String? = null,
    val nextStep: Int = 0,
    var selected: Boolean = false
): Serializable {

    /**
     * Creates an answer holding only the given city name as title
     */
    constructor(currentCityName: String) : this(
        title = currentCityName,
        id = 0,
        content = null,
        answerType = null,
        category = null,
        nextStep = 0,
        selected = false
    )
}
