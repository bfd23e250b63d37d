/*
 * Checks a profile's status for INACTIVE in any case; a null status gives false.
 */
@file:JvmName("BuddyProfileKt")

package com.velsazo.mijnstucommapp.models.buddy

fun BuddyProfile.isInactive(): Boolean {
    return status.equals("INACTIVE", ignoreCase = true)
}
