/*
 * Wraps a single version string in a Serializable value type with structural equality.
 */
package com.velsazo.mijnstucommapp.models.authentication

import java.io.Serializable

data class BackendVersion(
    val version: String
) : Serializable
