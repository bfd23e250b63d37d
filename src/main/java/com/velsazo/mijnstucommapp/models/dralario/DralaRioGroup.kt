/*
 * Pairs a group label with the list of DralaRio entries under it.
 */
package com.velsazo.mijnstucommapp.models.dralario

import java.io.Serializable

data class DralaRioGroup(
    val group: String,
    val exams: List<DralaRio>,
) : Serializable
