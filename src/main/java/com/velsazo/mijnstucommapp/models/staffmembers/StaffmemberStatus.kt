/*
 * Nullable status details for a staff member; its data-class toString appears in StaffMember's
 * summary.
 */
package com.velsazo.mijnstucommapp.models.staffmembers

import java.io.Serializable

data class StaffmemberStatus(
    val startDate: String?,
    val endDate: String?,
    val notes: String?,
    val type: String?,
    val reason: String?,
) : Serializable
