package com.velsazo.mijnstucommapp.models.forcedupdate

import java.io.Serializable

import m7.c_2

/**
 * Fields without a c_2 annotation keep their property names as keys; all values may be null.
 */
data class AppVersion(
    @c_2("store") val storeVersion: String? = null,
    @c_2("minimum") val minimumVersion: String? = null,
    val minSdkVersion: String? = null,
    val supportedSdkVersion: String? = null,
    @c_2("text") val updateText: String? = null
) : Serializable
