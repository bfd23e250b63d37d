/*
 * Holds one serializable, non-null highlight entry tied to an appVersion and module.
 */
package com.velsazo.mijnstucommapp.models.whats_new

import java.io.Serializable

data class FeatureHighlight(
    val id: Int,
    val appVersion: String,
    val module: String,
    val title: String,
    val description: String
): Serializable {
}
