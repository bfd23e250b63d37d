/*
 * Serializable Gson model of a company; every field is optional, and the JSON key logo fills
 * logoUrl.
 */
package com.velsazo.mijnstucommapp.models.talent

import java.io.Serializable

import com.google.gson.annotations.SerializedName

data class Company(
    val location: CompanyLocation? = null,
    val name: String? = null,
    val email: String? = null,
    val website: String? = null,
    @SerializedName("logo")
    val logoUrl: String? = null,
    val size: String? = null,
    val description: String? = null
): Serializable
