/*
 * Turns a start and end DateTime into localized text: a multi-day span with a daily time window,
 * or a single day with a time window. The public entry checks for nulls, compares the two calendar
 * dates and picks one of four private formatters by whether they share the day, the month or the
 * year. Each formatter prints in the device's default zone and takes its connecting words from
 * string resources, choosing between two wordings by useAndWithWording.
 */
package app.dralario.ui

import android.content.Context

import app.util.AppContextHolder
import app.util.ResourcesUtils

import com.velsazo.mijncheapp.R

import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.LocalDate
import org.joda.time.format.DateTimeFormat
import org.joda.time.format.DateTimeFormatter

object ExamDateTimeStringUtils : AppContextHolder() {
    /**
     * Describes the span from [dateTimeFrom] to [dateTimeTo] as a date range with a daily
     * time range; returns an empty string when either value is missing.
     */
    @JvmStatic
    fun dateTimeToDailyTimeSpanDetailString(
        dateTimeFrom: DateTime?,
        dateTimeTo: DateTime?,
        context: Context = ResourcesUtils.getAppContext(),
        useAndWithWording: Boolean = true
    ): String {
        // A missing start or end is logged with a fresh NullPointerException as the trace and
        // yields an empty string instead of throwing.
        if (dateTimeFrom == null || dateTimeTo == null) {
            logError(
                "ExamDateTimeStringUtils_dateTimeToDailyTimeSpanDetailString() - " +
                        "dateTimeFrom == null || dateTimeTo == null, dateTimeFrom: $dateTimeFrom " +
                        "dateTimeTo: $dateTimeTo",
                NullPointerException()
            )
            return ""
        }
        // Compares calendar days in each DateTime's own zone, not elapsed time, so 23:00 to 01:00
        // the next morning counts as two days.
        val dateTimeToLocalDate: LocalDate = dateTimeTo.toLocalDate()
        val dateTimeFromLocalDate: LocalDate = dateTimeFrom.toLocalDate()
        val isSameDay: Boolean = (dateTimeFromLocalDate == dateTimeToLocalDate)
        if (isSameDay) {
            return formatSameDayRange(dateTimeFrom, dateTimeTo, context, useAndWithWording)
        }
        // Month is compared only inside the same-year branch; spans crossing a year go to the
        // formatter that prints each date with its own year.
        if (dateTimeFromLocalDate.year == dateTimeToLocalDate.year) {
            if (dateTimeFromLocalDate.monthOfYear == dateTimeToLocalDate.monthOfYear) {
                return formatSameMonthRange(dateTimeFrom, dateTimeTo, context, useAndWithWording)
            } else {
                return formatSameYearRange(dateTimeFrom, dateTimeTo, context, useAndWithWording)
            }
        } else {
            return formatDifferentYearRange(dateTimeFrom, dateTimeTo, context, useAndWithWording)
        }
    }

    private fun formatSameMonthRange(
        dateTimeFrom: DateTime,
        dateTimeTo: DateTime,
        context: Context?,
        useAndWithWording: Boolean
    ): String {
        // Dates omit the year because both fall in one year; the year is appended once, after the
        // end date.
        val dateFormatter: DateTimeFormatter =
            DateTimeFormat.forPattern("d MMMM").withZone(DateTimeZone.getDefault())
        val timeFormatter: DateTimeFormatter =
            DateTimeFormat.forPattern("HH:mm").withZone(DateTimeZone.getDefault())
        // For example, the 3rd at 09:00 to the 5th at 17:00 of one month prints both dates joined
        // by time_until_and_with plus the year. A second line then holds time_daily, a comma, and
        // 09:00 time_until_and_with 17:00. Month names follow the default locale.
        if (useAndWithWording) {
            // trimMargin turns the newline, indentation and '|' into a plain line break, so the
            // result is exactly two lines.
            return ("${dateFormatter.print(dateTimeFrom)} ${context?.getString(R.string.time_until_and_with)} ${
                dateFormatter.print(dateTimeTo)
            } ${dateTimeFrom.year().getAsText()}\n            " +
                    "|${context?.getString(R.string.time_daily)}, ${timeFormatter.print(dateTimeFrom)} ${context?.getString(R.string.time_until_and_with)} ${
                        timeFormatter.print(dateTimeTo)
                    }").trimMargin()
        } else {
            // Alternate wording: time_until between the dates, then time_daily, time_from and
            // time_until around the times, with no comma after the daily label.
            return ("${dateFormatter.print(dateTimeFrom)} ${context?.getString(R.string.time_until)} ${
                dateFormatter.print(dateTimeTo)
            } ${dateTimeFrom.year().getAsText()}\n            " +
                    "|${context?.getString(R.string.time_daily)} ${context?.getString(R.string.time_from)} ${timeFormatter.print(dateTimeFrom)} ${
                        context?.getString(R.string.time_until)
                    } ${timeFormatter.print(dateTimeTo)}")
                .trimMargin()
        }
    }

    /**
     * Gives the same text shape as formatSameMonthRange, with one trailing year taken from the
     * start date.
     */
    private fun formatSameYearRange(
        dateTimeFrom: DateTime,
        dateTimeTo: DateTime,
        context: Context?,
        useAndWithWording: Boolean
    ): String {
        val dateFormatter: DateTimeFormatter =
            DateTimeFormat.forPattern("d MMMM").withZone(DateTimeZone.getDefault())
        val timeFormatter: DateTimeFormatter =
            DateTimeFormat.forPattern("HH:mm").withZone(DateTimeZone.getDefault())
        if (useAndWithWording) {
            return ("${dateFormatter.print(dateTimeFrom)} ${
                context?.getString(R.string.time_until_and_with)
            } ${
                dateFormatter.print(dateTimeTo)
            } ${dateTimeFrom.year().getAsText()}\n            " +
                    "|${context?.getString(R.string.time_daily)}, ${timeFormatter.print(dateTimeFrom)} ${
                        context?.getString(R.string.time_until_and_with)
                    } ${timeFormatter.print(dateTimeTo)}").trimMargin()
        } else {
            return ("${dateFormatter.print(dateTimeFrom)} ${context?.getString(R.string.time_until)} ${
                dateFormatter.print(dateTimeTo)
            } ${dateTimeFrom.year().getAsText()}\n            " +
                    "|${context?.getString(R.string.time_daily)} ${context?.getString(R.string.time_from)} ${timeFormatter.print(dateTimeFrom)} ${
                        context?.getString(R.string.time_until)
                    } ${timeFormatter.print(dateTimeTo)}")
                .trimMargin()
        }
    }

    private fun formatDifferentYearRange(
        dateTimeFrom: DateTime,
        dateTimeTo: DateTime,
        context: Context?,
        useAndWithWording: Boolean
    ): String {
        // Each printed date carries its own year because the years differ, so no year is appended
        // after the end date.
        val dateFormatter = DateTimeFormat.forPattern("d MMMM yyyy").withZone(DateTimeZone.getDefault())
        val timeFormatter = DateTimeFormat.forPattern("HH:mm").withZone(DateTimeZone.getDefault())
        if (useAndWithWording) {
            return ("${dateFormatter.print(dateTimeFrom)} ${
                context?.getString(R.string.time_until_and_with)
            } ${
                dateFormatter.print(dateTimeTo)
            }\n            " +
                    "|${context?.getString(R.string.time_daily)}, ${
                        timeFormatter.print(dateTimeFrom)
                    } ${context?.getString(R.string.time_until_and_with)} ${timeFormatter.print(dateTimeTo)}").trimMargin()
        } else {
            return ("${dateFormatter.print(dateTimeFrom)} ${context?.getString(R.string.time_until)} ${
                dateFormatter.print(dateTimeTo)
            }\n            " +
                    "|${context?.getString(R.string.time_daily)} ${context?.getString(R.string.time_from)} ${timeFormatter.print(dateTimeFrom)} ${
                        context?.getString(R.string.time_until)
                    } ${timeFormatter.print(dateTimeTo)}").trimMargin()
        }
    }

    private fun formatSameDayRange(
        dateTimeFrom: DateTime,
        dateTimeTo: DateTime,
        context: Context?,
        useAndWithWording: Boolean
    ): String {
        // The other formatters use safe calls on context. This one returns an empty string for a
        // null context and can then call getString directly.
        if (context == null) {
            return ""
        }

        // Both ends share a day, so the date is printed once from dateTimeFrom and the result has
        // no line break.
        val dateFormatter = DateTimeFormat.forPattern("d MMMM yyyy").withZone(DateTimeZone.getDefault())
        val timeFormatter = DateTimeFormat.forPattern("HH:mm").withZone(DateTimeZone.getDefault())
        if (useAndWithWording) {
            return "${
                dateFormatter.print(dateTimeFrom)
            }, ${
                timeFormatter.print(dateTimeFrom)
            } ${context.getString(R.string.time_until_and_with)} ${timeFormatter.print(dateTimeTo)}"
        } else {
            return "${
                dateFormatter.print(dateTimeFrom)
            } ${context.getString(R.string.time_from)} ${
                timeFormatter.print(dateTimeFrom)
            } ${
                context.getString(R.string.time_until)
            } ${timeFormatter.print(dateTimeTo)}"
        }
    }
}
