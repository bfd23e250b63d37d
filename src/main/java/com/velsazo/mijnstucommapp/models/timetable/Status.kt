/*
 * Turns a timetable event's status text into a string resource for its status message. The text is
 * matched without regard to case, so "moved" gives the MOVED message. A null or unrecognised
 * status gives the modified message only when the event is highlighted; otherwise it gives 0. For
 * example, status "LATE" on an event that is not highlighted gives 0, and shouldShowStatusMessage
 * reads 0 as no message to show.
 */
package com.velsazo.mijnstucommapp.models.timetable

import androidx.annotation.StringRes
import com.velsazo.mijncheapp.R

enum class Status(val stringResId: Int) {
    MODIFIED(R.string.timetable_item_status_modified),
    CANCELLED(R.string.timetable_item_status_cancelled),
    MOVED(R.string.timetable_item_status_moved),
    /**
     * UNKNOWN reuses the modified text rather than having its own.
     */
    UNKNOWN(R.string.timetable_item_status_modified)
}

@StringRes
fun TimetableEvent.getStatusMessageResId(): Int {
    return when {
        this.status == null -> {

            // without a known status, a highlighted event is shown as modified
            if (highlighted) {
                Status.MODIFIED.stringResId
            } else {
                0 // no message required
            }
        }

        this.status.equals("CANCELLED", true) -> Status.CANCELLED.stringResId

        this.status.equals("MOVED", true) -> Status.MOVED.stringResId

        this.status.equals("MODIFIED", true) -> Status.MODIFIED.stringResId

        this.status.equals("UNKNOWN", true) -> Status.UNKNOWN.stringResId

        else -> if (highlighted) Status.MODIFIED.stringResId else 0// no message required
    }
}

/**
 * A null event returns false without looking up any resource.
 */
fun TimetableEvent?.shouldShowStatusMessage(): Boolean {
    return this != null && this.getStatusMessageResId() != 0
}
