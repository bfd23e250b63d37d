/*
 * Builds accessibility text and display checks for timetable events as default interface methods,
 * leaving only onEventSelected to implementers. getDescriptionText joins optional parts in a fixed
 * order: a current-activity prefix, the long name, an exam marker, the from–until times, then a
 * conference marker or a location, a notes marker and a status message. isExam, isConference,
 * hasLocation and shouldShowRoom decide which of those parts appear.
 */
package timetable

import com.velsazo.mijncheapp.R
import com.velsazo.mijnstucommapp.models.timetable.TimetableEvent
import com.velsazo.mijnstucommapp.models.timetable.shouldShowStatusMessage
import com.velsazo.mijnstucommapp.models.timetable.getStatusMessageResId
import org.joda.time.DateTime
import app.util.DateTimeStringUtils
import app.util.DateTimeUtil
import app.util.ResourcesUtils

interface TimetableEventFilter {
    /**
     * A null event yields an empty string.
     */
    fun getDescriptionText(event: TimetableEvent?): String {
        var description = ""
        return if (event != null) {
            // An event counts as current when it started before now and ends after now; for
            // example, 09:00–10:00 read at 09:30 gets the prefix.
            if (DateTime(event.startDate).isBeforeNow && DateTime(event.endDate).isAfterNow) {
                description += ResourcesUtils.getStringOrEmpty(R.string.access_timetable_list_item_current_activity) + ", "
            }
            description += event.nameLong + ", "

            if (isExam(event)) {
                description += ResourcesUtils.getStringOrEmpty(R.string.access_content_description_timetable_exam) + ", "
            }
            description += ResourcesUtils.getStringOrEmpty(R.string.time_from) +
                    " " +
                    formatTime(event.startDate) +
                    " " +
                    ResourcesUtils.getStringOrEmpty(R.string.time_until) +
                    " " +
                    formatTime(event.endDate)

            // Conference is checked first, so a conference gets its marker and never a location
            // part.
            when {
                isConference(event) ->
                    description += ResourcesUtils.getStringOrEmpty(R.string.timetable_item_conference) + ". "

                hasLocation(event) -> {
                    // hasLocation can be true with no locations list, for example for an exam, so
                    // the unknown text is read out in that case.
                    val location: String = if (event.locations.isNullOrEmpty())
                        ResourcesUtils.getStringOrEmpty(R.string.unknown)
                    else
                        event.locationString

                    description += ResourcesUtils.getStringOrEmpty(R.string.access_content_description_timetable_location) + ", $location. "
                }
            }
            if (shouldShowRoom(event)) {
                description += ResourcesUtils.getStringOrEmpty(R.string.access_content_description_timetable_notes) + ". "
            }

            if (event.shouldShowStatusMessage()) {
                description += ResourcesUtils.getStringOrEmpty(event.getStatusMessageResId()) + ". "
            }

            description
        } else {
            description
        }
    }

    fun formatTime(time: String?): String {
        if (time.isNullOrEmpty()) return ""
        // Parsed as UTC here, unlike hasStatusMessage, which uses parseStringToDateTime.
        return DateTimeStringUtils.getTimeIndication(DateTimeUtil.parseStringToDateTimeUtc(time))
    }

    fun hasStatusMessage(event: TimetableEvent?): Boolean {
        // True only when startDate parses and lies in the past; the second parse is non-null
        // because the first one was checked.
        return if (event?.startDate != null && DateTimeUtil.parseStringToDateTime(event.startDate) != null) {
            DateTimeUtil.parseStringToDateTime(event.startDate)!!.isBeforeNow
        } else {
            false
        }
    }

    fun isCurrentEvent(event: TimetableEvent?): Boolean {
        // False for null, and otherwise only for a non-conference, non-exam event with a typeName
        // and an empty or "-" location.
        return event != null && (hasLocation(event) || isConference(event))
    }

    fun hasLocation(event: TimetableEvent?): Boolean {
        // Starts as true, so null events and events with a null or empty typeName count as having
        // a location.
        var hasLocation = true

        // Conferences and events without a usable location show none, exams always do
        if (event != null && !event.typeName.isNullOrEmpty() &&
            (event.activityType == "conference" || event.locationString.isEmpty() || event.locationString == "-") &&
            event.activityType != "exam"
        ) {
            hasLocation = false
        }
        return hasLocation
    }

    fun isConference(event: TimetableEvent?): Boolean {
        var isConference = false

        // A null or empty activityType gives false.
        if (event != null && !event.activityType.isNullOrEmpty()) {
            isConference = event.activityType == "conference"
        }

        return isConference
    }

    fun isExam(event: TimetableEvent?): Boolean {
        var isExam = false

        if (event != null && !event.activityType.isNullOrEmpty()) {
            isExam = event.activityType == "exam"
        }

        return isExam
    }

    fun shouldShowRoom(event: TimetableEvent?): Boolean {
        // Empty notes and the placeholder "-" both count as absent.
        if (event != null && !event.notes.isNullOrEmpty() && event.notes != "-") {
            return true
        }
        return false
    }

    /**
     * The only abstract member; each implementer decides what selecting an event does.
     */
    fun onEventSelected(event: TimetableEvent?)
}
