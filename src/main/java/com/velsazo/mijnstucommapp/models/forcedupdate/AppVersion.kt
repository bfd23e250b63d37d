package com.velsazo.mijnstucommapp.models.forcedupdate

import java.io.Serializable

import com.google.gson.annotations.SerializedName

/**
 * Fields without a SerializedName annotation keep their property names as keys; all values may be null.
 */
data class AppVersion(
    @SerializedName("store") val storeVersion: String? = null,
    @SerializedName("minimum") val minimumVersion: String? = null,
    val minSdkVersion: String? = null,
    val supportedSdkVersion: String? = null,
    @SerializedName("text") val updateText: String? = null
) : Serializable
