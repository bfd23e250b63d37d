/*
 * Carries a device token for a request, with type fixed to Android.
 */
package com.velsazo.mijnstucommapp.models.requestmodels

import java.io.Serializable

data class DeviceRequestModel(val token: String) : Serializable {
    val type = "Android"
}
