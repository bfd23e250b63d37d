package com.velsazo.mijnstucommapp.models

import com.google.gson.annotations.SerializedName

/**
 * Gson fills fullName from the JSON key "firstname"; the other properties use their own names as
 * keys, and source defaults to "VelsaZoDemo".
 */
data class VelsazoDemoUserProfile(
    @SerializedName("firstname")
    var fullName: String? = null,
    var phone: String? = null,
    var email: String? = null,
    val source: String = "VelsaZoDemo",
    var optIn: Boolean = false
)
