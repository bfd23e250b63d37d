/*
 * Holds the TimetableEvent shown on the detail screen and derives from it the detail rows, the
 * lecturer list and several visibility flags. Each derived property is a getter that wraps
 * timetableEvent in a new Transformations.map on every read. Detail rows follow the order of the
 * field identifiers in ConfigProviderTimetable.requestedDetailScreenFields. Each identifier is
 * mapped to a label, value, icon and link flag, and empty values are hidden or replaced by "-". A
 * lifecycle-free observer mirrors whether an event is present into offlineRetry until onCleared
 * removes it.
 */
package com.velsazo.mijnstucommapp.controller.screens.timetable.detail

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.Transformations
import androidx.lifecycle.MutableLiveData

import app.bindingadapters.DetailItem
import app.bindingadapters.NavigationViewModel

import app.util.CommonIntentsUtils
import app.util.DateTimeStringUtils
import app.util.DateTimeUtil
import app.util.GeneralUtils
import app.util.ResourcesUtils

import com.velsazo.mijncheapp.R
import com.velsazo.mijnstucommapp.config.ConfigProviderLecturerInfo
import com.velsazo.mijnstucommapp.config.ConfigProviderTimetable
import com.velsazo.mijnstucommapp.models.staffmembers.StaffMember
import com.velsazo.mijnstucommapp.models.timetable.TimetableEvent
import com.velsazo.mijnstucommapp.models.timetable.getStatusMessageResId

import staff.LecturerActions

class TimetableDetailViewModel : NavigationViewModel(), LecturerActions
{
    val timetableEvent = MutableLiveData<TimetableEvent?>()
    // Each access returns a fresh LiveData, so callers should keep and observe one instance.
    val conferenceUrlAvailable: LiveData<Boolean>
        get() = Transformations.map(timetableEvent) { hasConferenceUrl(it) }

    private val configProvider = ConfigProviderTimetable()
    // Kept in a field so the same instance can be passed to removeObserver.
    private val eventObserver = Observer<TimetableEvent?> { updateHasEvent(it) }

    override fun getConfig(): ConfigProviderLecturerInfo = ConfigProviderLecturerInfo()

    val detailItems: LiveData<List<DetailItem>>
        get() = Transformations.map(timetableEvent) { buildDetailItems(it) }

    val lecturers: LiveData<List<StaffMember>>
        get() = Transformations.map(timetableEvent) { buildStaffMembers(it) }

    val showLecturers: LiveData<Boolean>
        get() = Transformations.map(lecturers) { shouldShowLecturers(it) }

    init {
        // observeForever is not tied to any lifecycle, which is why onCleared must remove the
        // observer.
        timetableEvent.observeForever(eventObserver)
    }

    override fun onCleared() {
        super.onCleared()
        timetableEvent.removeObserver(eventObserver)
    }

    private fun buildDetailItems(event: TimetableEvent?): List<DetailItem> {
        // Unknown, hidden or null-event fields return null and are dropped, so a null event gives
        // an empty list.
        return configProvider.requestedDetailScreenFields
            .mapNotNull { fieldName -> createDetailItem(fieldName, event) }
    }

    private fun buildStaffMembers(event: TimetableEvent?): List<StaffMember> {
        // Each name is split at the first space, so "Ann Lee Cole" becomes firstName "Ann" and
        // lastName "Lee Cole". A name with no space becomes the firstName, with lastName " ". A
        // null or empty list yields an empty list, and at most the first 25 entries are kept.
        return event?.lecturers?.takeIf { it.isNotEmpty() }
            ?.map { lecturer ->
                var firstName = lecturer
                var lastName = " "
                if (firstName.isNotEmpty() && firstName.contains(" ")) {
                    val index = firstName.indexOf(' ')
                    firstName = firstName.substring(0, index)
                    lastName = lecturer.substring(index + 1)
                }
                StaffMember().apply {
                    this.firstName = firstName
                    this.lastName = lastName
                }
            }
            ?.take(25)
            ?: emptyList()
    }

    private fun isHideWhenEmpty(fieldName: String): Boolean =
            configProvider.hideWhenEmptyList.contains(fieldName)

    private fun updateHasEvent(event: TimetableEvent?) {
        // offlineRetry becomes true exactly when an event is set.
        offlineRetry.setValue(event != null)
    }

    // A null event or null URL yields false.
    private fun hasConferenceUrl(event: TimetableEvent?): Boolean =
            !event?.conferenceUrl.isNullOrEmpty()

    private fun shouldShowLecturers(list: List<StaffMember>) =
            configProvider.shouldShowLecturersCard() && list.isNotEmpty()

    private fun createDetailItem(identifier: String, event: TimetableEvent?): DetailItem? {
        if (event == null) return null

        var value: String?
        var resId: Int
        // Default icon, which every known identifier then sets explicitly.
        var iconId = R.drawable.ic_information
        var isWebLink = false

        when (identifier) {
            "date_time" -> {
                resId = R.string.detail_date_time
                value = DateTimeStringUtils.getSingleDayFormatWithFromToTime(
                    DateTimeUtil.parseDate(event.startDate),
                    DateTimeUtil.parseDate(event.endDate),
                    ResourcesUtils.getAppContext()
                )
                iconId = R.drawable.ic_timetable
            }
            "teacher_note" -> {
                resId = R.string.detail_lecturer_note
                value = event.lecturerNote
                // Only teacher_note and notes set isWebLink.
                isWebLink = true
                iconId = R.drawable.ic_information_new
            }
            "course_type" -> {
                resId = R.string.detail_type
                value = event.activityType
                iconId = R.drawable.ic_information
            }
            "course_code" -> {
                resId = R.string.detail_course_code
                value = event.nameShort
                iconId = R.drawable.ic_code
            }
            "type_name" -> {
                resId = R.string.detail_course_type
                value = event.typeName
                iconId = R.drawable.ic_code
            }
            "description" -> {
                resId = R.string.detail_description
                value = event.description
                iconId = R.drawable.ic_exam_registration
            }
            "groups" -> {
                resId = R.string.detail_attendees
                value = formatAttendees(event.attendees)
                iconId = R.drawable.ic_staffmembers
            }
            "locations" -> {
                resId = R.string.detail_locations
                value = event.locationString
                iconId = R.drawable.ic_locations
            }
            "buildings" -> {
                resId = R.string.detail_buildings
                value = event.buildings
                iconId = R.drawable.ic_building
            }
            "status" -> {
                resId = R.string.detail_status
                // A null status gives "", which then follows the empty-value rules below.
                value = if (event.status == null) {
                    ""
                } else {
                    ResourcesUtils.getStringOrEmpty(event.getStatusMessageResId())
                }
                iconId = R.drawable.ic_information
            }
            "notes" -> {
                resId = R.string.detail_notes
                value = event.notes
                isWebLink = true
                iconId = R.drawable.ic_notes_detail
            }
            else -> {
                // An unknown identifier is logged and produces no row instead of failing.
                val message =
                    screenClassName + "_createDetailItemForFieldName: Could not find " +
                            "values belonging to identifier: " + identifier +
                            " for timetableEvent: " + event
                logger.logError(message, IllegalStateException(message))
                return null
            }
        }

        // For hide-when-empty fields, null, "", "-" and "null" all count as empty. For example,
        // "groups" with no attendees yields "-" from formatAttendees and is dropped here.
        if (isHideWhenEmpty(identifier) && (value.isNullOrEmpty() || value == "-" || value == "null")) {
            return null
        }

        // Fields not hidden show "-" for a null or empty value.
        if (value.isNullOrEmpty()) {
            value = "-"
        }

        return DetailItem(resId, value, iconId, isWebLink)
    }

    fun setTimetableEvent(event: TimetableEvent?) = timetableEvent.setValue(event)

    private fun formatAttendees(attendees: Array<String>?) =
        if (attendees.isNullOrEmpty()) {
            "-"
        } else {
            // The array is spread into a list for joinStrings.
            GeneralUtils.joinStrings(listOf(*attendees))
        }

    override fun isSelectable() = false

    fun onConferenceButtonClicked() {
        // Only open the url if there is one available, otherwise a log should be made.
        if (timetableEvent.getValue() != null && !timetableEvent.getValue()?.conferenceUrl.isNullOrEmpty()) {
            CommonIntentsUtils.openWebsiteInExternalBrowser(timetableEvent.getValue()?.conferenceUrl)
        } else {
            val message = screenClassName + "_onConferenceButtonClicked() - something went wrong" + ". TimetableEvent: " + timetableEvent.getValue()
            // The exception has no message; the details are only in the logged text.
            logger.logError(message, NullPointerException())
        }
    }
}
