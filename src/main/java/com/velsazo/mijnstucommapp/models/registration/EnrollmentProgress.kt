/*
 * Models an enrollment and its progress items, which Gson reads from the "items" key, and derives
 * dashboard and completion figures from the items' statuses.
 */
package com.velsazo.mijnstucommapp.models.registration

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class EnrollmentProgress(
        val id: String,
        val name: String,
        @SerializedName("items")
        val enrollmentProgressItems: List<EnrollmentProgressItem> = ArrayList()
): Serializable {

        /**
         * Returns only the most urgent group: ACTION_REQUIRED items if any exist, otherwise
         * PENDING items, otherwise an empty list. For example, statuses [PENDING, COMPLETED] yield
         * just the PENDING item.
         */
        val dashboardEnrollmentProgressItems: List<EnrollmentProgressItem> get() {
                return when {
                        enrollmentProgressItems.any { it.status == EnrollmentProgressItem.Status.ACTION_REQUIRED } ->
                                enrollmentProgressItems.filter { it.status == EnrollmentProgressItem.Status.ACTION_REQUIRED }
                        enrollmentProgressItems.any { it.status == EnrollmentProgressItem.Status.PENDING } ->
                                enrollmentProgressItems.filter { it.status == EnrollmentProgressItem.Status.PENDING }
                        else -> emptyList()
                }
        }

        /**
         * Counts only COMPLETED items, so UNKNOWN items are left out too.
         */
        val amountItemsCompleted: Int get() {
                return enrollmentProgressItems.filter { it.status == EnrollmentProgressItem.Status.COMPLETED }.size
        }
}
