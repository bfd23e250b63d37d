/*
 * User profile record, with Gson mapping the JSON key visibility onto currentVisibility.
 */
package com.velsazo.mijnstucommapp.models.authentication

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The constructor defaults role to student and visibility to an empty list, while studentNumber
 * and tags may be null.
 */
data class UserInfo(
    val studentNumber: String?,
    val username: String,
    val role: String = "student",
    @SerializedName("visibility") val currentVisibility: List<String> = emptyList(),
    val tags: List<Tag>?,
    val idToken: String,
    val notificationsUnread: Int
) : Serializable
