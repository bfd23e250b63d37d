/*
 * Holds one floor's title, subtitle and image, which Gson reads from the JSON key image_url.
 */
package com.velsazo.mijnstucommapp.models.campus_map

import java.io.Serializable

import com.google.gson.annotations.SerializedName

data class Floor(
    val title: String?,
    val subtitle: String?,
    @SerializedName("image_url")
    val image: String?,
) : Serializable
