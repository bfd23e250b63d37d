package com.velsazo.mijnstucommapp.models.external

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Object that represents the login details of an external device.
 *
 * @param loginCode: security token of the external device.
 * @param name: name of the external device.
 */
data class ExternalDeviceLoginDetails(
    @SerializedName("security_token") var loginCode: String? = null,
    var name: String? = null
) : Serializable
