/*
 * Holds a buddy's profile details; each field is nullable and defaults to null, so partial data
 * still builds.
 */
package com.velsazo.mijnstucommapp.models.buddy

import java.io.Serializable

import com.google.gson.annotations.SerializedName

/**
 * Gson maps the JSON key image_url onto imageUrl; status alone is read-only.
 */
data class BuddyProfile(
    var name: String? = null,
    var email: String? = null,
    var telephone: String? = null,
    var education: String? = null,
    var hobbies: String? = null,
    var comments: String? = null,
    var attachment: String? = null,
    val status: String? = null,
    @SerializedName("image_url") var imageUrl: String? = null,
) : Serializable
