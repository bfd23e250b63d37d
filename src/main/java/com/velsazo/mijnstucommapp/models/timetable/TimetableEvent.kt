/*
 * Models one timetable event, built by Gson using the serialized field names or from six values by
 * the secondary constructor, which works out the clock times. Identity rests on id, ordering rests
 * on the parsed start date, and two getters flatten the locations into display strings.
 */
package com.velsazo.mijnstucommapp.models.timetable

import java.io.Serializable

import com.google.gson.annotations.SerializedName

import app.util.DateTimeStringUtils
import app.util.DateTimeUtil

data class TimetableEvent(

	val id: String,

	@JvmField val startDate: String,
	@JvmField val endDate: String,

	// converted dates
	val startTime: String,
	val endTime: String,

	@SerializedName("short_name") val nameShort: String,
	@SerializedName("long_name") val nameLong: String,
	val typeName: String?,
	val activityType: String?,

	@SerializedName("student_sets") val attendees: Array<String>,
	val lecturers: Array<String> = arrayOf(),
	val locations: Array<Location>,

	val notes: String?,
	@SerializedName("lecturer_note") val lecturerNote: String?,
	val day: String,
	val description: String?,
	val status: String?,
	val statusDefinition: Array<StatusDefinition>,
	val highlighted: Boolean,
	val conferenceUrl: String?
) : Serializable, Comparable<TimetableEvent> {
	/**
	 * Equality and the hash both rest on id alone, so an updated copy of an event is the same key.
	 */
	override fun equals(other: Any?): Boolean {
		return (other as? TimetableEvent)?.id.equals(id) ?: super.equals(other)
	}

	override fun hashCode(): Int {
		return id.hashCode()
	}

	/**
	 * Returns -1 when this start date fails to parse or is earlier, 0 when both start strings are
	 * equal, and 1 otherwise; the other start date must parse or !! throws. Example: 09:00 against
	 * 10:00 gives -1.
	 */
	override fun compareTo(other: TimetableEvent): Int {
		return if (
			DateTimeUtil.parseStringToDateTimeUtc(startDate) == null ||
			DateTimeUtil.parseStringToDateTimeUtc(startDate)!!.isBefore(
				DateTimeUtil.parseStringToDateTimeUtc(other.startDate)!!
			)
		) -1
		else {
			if (startDate == other.startDate) 0 else 1
		}
	}

	/**
	 * Fills startTime and endTime by formatting the parsed dates with HH:mm, so only hours and
	 * minutes remain; every other field gets an empty string, an empty array, null or false.
	 */
	constructor(
		id: String,
		startDate: String,
		endDate: String,
		nameLong: String,
		typeName: String,
		description: String
	) : this(
		id,
		startDate,
		endDate,
		DateTimeStringUtils.formatDate(DateTimeUtil.parseStringToDateTimeUtc(startDate), "HH:mm"),
		DateTimeStringUtils.formatDate(DateTimeUtil.parseStringToDateTimeUtc(endDate), "HH:mm"),
		"",
		nameLong,
		typeName,
		"",
		arrayOf(),
		arrayOf(),
		arrayOf(),
		"",
		"",
		"",
		description,
		null,
		arrayOf(),
		false,
		""
	)

	/**
	 * Joins the first component of each location with ", ", so locations A and B give "A, B"; no
	 * locations give "-".
	 */
	val buildings: String get() {
		if (locations.isNullOrEmpty()) return "-"
		val buildingString = StringBuilder()
		locations.forEachIndexed { index, (name) ->
			buildingString.apply { if (index >= 1) append(", "); append(name) }
		}
		return buildingString.toString()
	}

	val locationString: String get() {
		if (locations.isNullOrEmpty()) return "-"
		val locationString = StringBuilder()

		// A separator is added only once the builder holds text, so locations without rooms leave
		// no stray commas; if no location has rooms the result is empty, not "-".
		locations.forEach { (_, rooms) ->
			rooms.forEach { (name) ->
				locationString.apply { if (isNotEmpty()) append(", "); append(name) }
			}
		}

		return locationString.toString()
	}

	/**
	 * Arrays go through contentToString so their elements appear instead of array references.
	 */
	override fun toString(): String {
		return "TimetableEvent(id=$id, startDate=$startDate, endDate=$endDate, startTime=$startTime, endTime=$endTime, nameShort=$nameShort, nameLong=$nameLong, typeName=$typeName, activityType=$activityType, attendees=${attendees.contentToString()}, lecturers=${lecturers.contentToString()}, locations=${locations.contentToString()}, notes=$notes, lecturerNote=$lecturerNote, day=$day, description=$description, status=$status, statusDefinition=${statusDefinition.contentToString()}, highlighted=$highlighted, conferenceUrl=$conferenceUrl)"
	}

}
