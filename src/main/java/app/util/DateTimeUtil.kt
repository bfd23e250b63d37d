/*
 * Parses date strings in several formats into Joda DateTime values and answers calendar questions
 * about them relative to the current moment. parseDate, getMonthFromString and
 * parseStringToDateTimeUtc all go through parseStringToDateTime, so a format added there affects
 * all three. The week and day checks compare against now() or LocalDate.now(). A null argument is
 * logged through logError and gives false. The Unix-second extensions convert between a DateTime
 * and a seconds string by scaling milliseconds by 1000.
 */
package app.util

import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.LocalDate
import org.joda.time.format.DateTimeFormat
import org.joda.time.format.DateTimeFormatter
import org.joda.time.format.DateTimeFormatterBuilder
import org.joda.time.format.ISODateTimeFormat

object DateTimeUtil : AppContextHolder() {

    @JvmStatic
    fun parseDate(dateTime: String?): DateTime? {
        return DateTimeUtil.parseStringToDateTime(dateTime)
    }

    @JvmStatic
    fun now(): DateTime = DateTime.now()

    /**
     * This is the same instant as now(), shown in UTC. The millis are unchanged.
     */
    @JvmStatic
    fun nowUtc(): DateTime = now().withZone(DateTimeZone.UTC)

    /**
     * firstWeekDayOnCalendar uses Joda numbering, 1 for Monday to 7 for Sunday. A value outside
     * that range, or a null date, is logged and returns null. Both returned values keep the
     * input's time of day.
     */
    @JvmStatic
    fun getFirstAndLastDayOfWeek(dateTime: DateTime?, firstWeekDayOnCalendar: Int): Pair<DateTime?, DateTime?>? {
        if (dateTime == null) {
            logError("dateTimeUtil" + "_getFirstAndLastDayOfAWeek() - dateTime == null", NullPointerException())
            return null
        }

        if (firstWeekDayOnCalendar <= 0 || firstWeekDayOnCalendar > 7) {
            logError("dateTimeUtil" + "_getFirstAndLastDayOfAWeek() - firstWeekDayOnCalendar is not in range: $firstWeekDayOnCalendar", IllegalStateException())
            return null
        }

        // This is the number of days back from the input to the week start. Example: Wednesday (3)
        // with weeks starting on Saturday (6) gives 3 - 6 = -3, which wraps to 4. The start is
        // then the Saturday four days earlier, and the end is the Friday after it.
        var firstDayOfWeek = dateTime.toLocalDate().getDayOfWeek() - firstWeekDayOnCalendar

        // Wrap around to the previous week when the first week day lies after the current day
        if (firstDayOfWeek < 0) {
            firstDayOfWeek += 7
        }

        val firstDayOfWeekTimeStamp = dateTime.minusDays(firstDayOfWeek)
        // The end is the last day of the week, six days after the start, not an exclusive bound.
        val lastDayOfWeekTimeStamp = firstDayOfWeekTimeStamp.plusWeeks(1).minusDays(1)
        return Pair(firstDayOfWeekTimeStamp, lastDayOfWeekTimeStamp)
    }

    @JvmStatic
    fun getMonthFromString(dateTime: String?): DateTime? {

        if (dateTime == null) {
            return null
        }

        try {
            // Unparseable input returns null here, because parseStringToDateTime logs the parse
            // failure and returns null instead of throwing.
            val date = parseStringToDateTime(dateTime) ?: return null
            // If parsing fails, null is returned, since DateTime would reject month 0 with an
            // IllegalArgumentException, which this catch does not handle.
            val year = date?.getYear() ?: 0
            val month = date?.getMonthOfYear() ?: 0
            // Truncates to midnight on the first day of the parsed month, in the default zone. For
            // example, the 15th of March becomes the 1st of March at 00:00 of the same year.
            return DateTime(year, month, 1, 0, 0, 0)
        } catch (e: NumberFormatException) {
            logError("dateTimeUtil" + "_getMonthFromString(); exception " + e.message + ". For value: " + dateTime, NumberFormatException())
            return null
        }
    }

    @JvmStatic
    fun isDateTimeCurrentWeek(dateTime: DateTime?): Boolean {
        if (dateTime == null) {
            logError("dateTimeUtil" + "_isDateTimeCurrentWeek() - dateTime == null", NullPointerException())
            return false
        } else {
            val current = now()
            // Both the week number and the ISO week-based year must match, not the calendar year.
            // A late-December day that belongs to week 1 of the next week-year is therefore
            // compared correctly.
            return current.weekOfWeekyear() == dateTime.weekOfWeekyear() && current.getWeekyear() == dateTime.getWeekyear()
        }
    }

    @JvmStatic
    fun isDateTimeLastWeek(dateTime: DateTime?): Boolean {
        if (dateTime == null) {
            logError("dateTimeUtil" + "_isDateTimeLastWeek() - dateTime == null", NullPointerException())
            return false
        } else {
            // Moving now back by one week before comparing handles the year boundary. During week
            // 1, last week is the final week of the previous week-year.
            val lastWeek = now().minusWeeks(1)
            return lastWeek.weekOfWeekyear() == dateTime.weekOfWeekyear() && lastWeek.getWeekyear() == dateTime.getWeekyear()
        }
    }

    @JvmStatic
    fun isDateTimeNextWeek(dateTime: DateTime?): Boolean {
        if (dateTime == null) {
            logError("dateTimeUtil" + "_isDateTimeNextWeek() - dateTime == null", NullPointerException())
            return false
        } else {
            val nextWeek = now().plusWeeks(1)
            return nextWeek.weekOfWeekyear() == dateTime.weekOfWeekyear() && nextWeek.getWeekyear() == dateTime.getWeekyear()
        }
    }

    @JvmStatic
    fun isDateTimeToday(dateTime: DateTime?): Boolean {
        if (dateTime == null) {
            logError("dateTimeUtil" + "_isDateTimeToday() - dateTime == null", NullPointerException())
            return false
        } else {
            // LocalDate(dateTime) takes the calendar day in the DateTime's own zone, while
            // LocalDate.now() uses the default zone.
            return (LocalDate.now() == LocalDate(dateTime))
        }
    }

    @JvmStatic
    fun isDateTimeTodayTomorrowOrYesterday(dateTime: DateTime?): Boolean {
        if (dateTime == null) {
            logError("dateTimeUtil" + "_isDateTimeTodayTomorrowOrYesterday() - dateTime == null", NullPointerException())
            return false
        } else {
            // The null check here only adds a log line of its own; each helper called below also
            // handles null.
            return isDateTimeToday(dateTime) || isDateTimeTomorrow(dateTime) || isDateTimeYesterday(dateTime)
        }
    }

    @JvmStatic
    fun isDateTimeTomorrow(dateTime: DateTime?): Boolean {
        if (dateTime == null) {
            logError("dateTimeUtil" + "_isDateTimeTomorrow() - dateTime == null", NullPointerException())
            return false
        } else {
            return (LocalDate.now().plusDays(1) == LocalDate(dateTime))
        }
    }

    @JvmStatic
    fun isDateTimeYesterday(dateTime: DateTime?): Boolean {
        if (dateTime == null) {
            logError("dateTimeUtil" + "_isDateTimeYesterday() - dateTime == null", NullPointerException())
            return false
        } else {
            return (LocalDate.now().minusDays(1) == LocalDate(dateTime))
        }
    }

    @JvmStatic
    fun parseStringToDateTime(dateTime: String?): DateTime? {
        // Joda tries these alternatives and keeps the one that parses furthest into the string.
        // For example, day-month-year with hours and minutes matches the first pattern, while an
        // ISO string starting with the year is taken by the ISO parser.
        val parsers = arrayOf(
                DateTimeFormat.forPattern("dd-MM-yyyy HH:mm").parser,
                DateTimeFormat.forPattern("dd-MM-yyyy'T'HH:mm:ssZ").parser,
                ISODateTimeFormat.dateTimeParser().parser,
                DateTimeFormat.forPattern("d MMMM yyyy").parser,
                DateTimeFormat.forPattern("dd-MM-yyyy'T'HH:mm:ss").parser,
                DateTimeFormat.forPattern("dd-MM-yyyy").parser
        )

        // Passing a null printer makes this formatter parse-only.
        val formatter: DateTimeFormatter = DateTimeFormatterBuilder().append(null, parsers).toFormatter()

        var parsedDate: DateTime? = null

        try {
            // Null input skips parsing and returns null without logging. Text that no alternative
            // fully parses throws IllegalArgumentException, which is logged and also gives null.
            parsedDate = dateTime?.let { formatter.parseDateTime(it) }
        } catch (e: IllegalArgumentException) {
            logError("dateTimeUtil" + "_parseStringToDateTime() - dateTime: " + dateTime, Throwable(e))
        }

        return parsedDate
    }

    @JvmStatic
    fun parseStringToDateTimeUtc(dateTime: String?): DateTime? {
        val dateTimeOriginal = parseStringToDateTime(dateTime)
        // Only the display zone changes; the instant is the parsed one. Text without an offset is
        // therefore first read in the default zone.
        return dateTimeOriginal?.withZone(DateTimeZone.UTC)

    }

    fun DateTime.toUnixSeconds(): Long {
        // Integer division drops the sub-second part; for example, 1500 ms gives 1.
        return this.millis / 1000
    }

    fun String.fromUnixSeconds(): DateTime? {
        return try {
            // For example, "90" gives 90000 ms after the epoch. Non-numeric text throws, is logged
            // and yields null.
            val millis = java.lang.Long.parseLong(this) * 1000
            DateTime(millis)
        } catch (e: Exception) {
            logError("Unable to format String to DateTime. String = " + this, Exception(e))
            null
        }
    }
}
