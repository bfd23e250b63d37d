/*
 * Maps enrollment progress to display values: one summary status string picked by priority across
 * the progress items, and a color resource for each item's status. Both are default interface
 * methods, so implementers inherit them without overriding.
 */
package app.enrollment.progress

import com.velsazo.mijncheapp.R
import com.velsazo.mijnstucommapp.models.registration.EnrollmentProgress
import com.velsazo.mijnstucommapp.models.registration.EnrollmentProgressItem
import app.util.ResourcesUtils

interface EnrollmentStatusMapper {

    /**
     * Dashboard items that need action come first, then pending dashboard items, then any completed item.
     */
    fun getStatusText(enrollmentProgress: EnrollmentProgress): String {
        // The first matching branch wins. For example, one PENDING and one ACTION_REQUIRED
        // dashboard item give the action string.
        return when {
            enrollmentProgress.dashboardEnrollmentProgressItems.any { it.status == EnrollmentProgressItem.Status.ACTION_REQUIRED } -> ResourcesUtils.getStringOrEmpty(
                R.string.enrollment_progress_status_action
            )
            enrollmentProgress.dashboardEnrollmentProgressItems.any { it.status == EnrollmentProgressItem.Status.PENDING } -> ResourcesUtils.getStringOrEmpty(
                R.string.enrollment_progress_status_warning
            )
            // Unlike the two checks above, this one scans enrollmentProgressItems, not the
            // dashboard list.
            enrollmentProgress.enrollmentProgressItems.any { it.status == EnrollmentProgressItem.Status.COMPLETED } -> ResourcesUtils.getStringOrEmpty(
                R.string.enrollment_progress_status_completed
            )
            else -> ResourcesUtils.getStringOrEmpty(R.string.enrollment_progress_status_empty)
        }
    }

    /**
     * Returns a color resource id, not a resolved color. The when has no else branch, so a new
     * status value stops this from compiling until it is mapped.
     */
    fun getStatusColor(enrollmentProgressEnrollmentProgressItem: EnrollmentProgressItem): Int =
        when (enrollmentProgressEnrollmentProgressItem.status) {
            EnrollmentProgressItem.Status.UNKNOWN -> R.color.grayb9
            EnrollmentProgressItem.Status.ACTION_REQUIRED -> R.color.result_red
            EnrollmentProgressItem.Status.PENDING -> R.color.result_orange
            EnrollmentProgressItem.Status.COMPLETED -> R.color.default_green
        }
}
