/*
 * Serializable id and token pair; type, declared in the body, stays out of equals, copy and
 * toString.
 */
package com.velsazo.mijnstucommapp.models.device

import java.io.Serializable

data class Device(
    val id: Int,
    val token: String,
) : Serializable {
    val type = "Android"
}
