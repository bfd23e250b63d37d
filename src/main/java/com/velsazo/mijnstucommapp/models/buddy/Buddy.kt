/*
 * Pairs a numeric id with a BuddyProfile, serializable through java.io.Serializable.
 */
package com.velsazo.mijnstucommapp.models.buddy

import java.io.Serializable

data class Buddy(
    val id: Int,
    val profile: BuddyProfile,
) : Serializable
