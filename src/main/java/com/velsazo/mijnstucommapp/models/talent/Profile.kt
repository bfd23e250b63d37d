/*
 * Ties a talent hash to answer lists in a SparseArray keyed by int.
 */
package com.velsazo.mijnstucommapp.models.talent

import android.util.SparseArray
import java.io.Serializable

data class Profile (
    val talentHash: String,
    @Transient val answers: SparseArray<List<Answer>>
) : Serializable
