/*
 * Serializable beacon identity made of nullable uuid, major and minor strings.
 */
package com.velsazo.mijnstucommapp.models.presenceregistration

import java.io.Serializable

data class Beacon(
        val uuid: String? = null,
        val major: String? = null,
        val minor: String? = null
) : Serializable
