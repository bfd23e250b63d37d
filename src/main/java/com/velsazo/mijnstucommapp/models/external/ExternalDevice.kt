package com.velsazo.mijnstucommapp.models.external

import java.io.Serializable

/**
 * Object that represents an external device.
 *
 * @param id: id of the external device.
 * @param name: name of the external device.
 */
data class ExternalDevice(
    var id: Int = 0,
    var name: String? = null
) : Serializable
