/*
 * Turns Joda DateTime values and timestamp strings into display strings: relative day words, week
 * labels, date and time ranges, and "ago" phrases. getDayString, getTimeIndication and
 * lowercaseFirstChar are the shared building blocks. The composite methods pass their results into
 * string resources with placeholders, lowercasing a relative day word when it falls mid-sentence.
 * Nearly every formatter prints in the device's default time zone and default locale. Null input
 * gives "" rather than an exception, and many methods also log it through logError.
 */
package app.util

import android.content.Context

import com.velsazo.mijncheapp.R

import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.Days
import org.joda.time.Period
import org.joda.time.format.DateTimeFormat
import org.joda.time.format.PeriodFormatterBuilder

import java.util.Locale

object DateTimeStringUtils : AppContextHolder() {


    /**
     * Produces the "till" sentence for one moment; it returns "" on null input without logging,
     * unlike most methods here.
     */
    fun getTillDateString(dateTime: DateTime?, context: Context?): String {
        if (dateTime == null || context == null) {
            return ""
        }

        val dayString = getDayString(dateTime, context)

        // A relative word such as the today or tomorrow resource sits mid-sentence here, so it is
        // lowercased; a full date is left unchanged.
        return context.getString(
            R.string.till_date_at_time,
            if (DateTimeUtil.isDateTimeTodayTomorrowOrYesterday(dateTime)) lowercaseFirstChar(dayString) else dayString,
            getTimeIndication(dateTime)
        )
    }

    @JvmStatic
    fun getWeekDateStringForTimetable(dateTime: DateTime?, context: Context?): String {

        if (dateTime == null || context == null) {
            logError(
                "DateTimeStringUtils_getWeekDateStringForTimetable() - dateTime == null || context == null",
                NullPointerException()
            )
            return ""
        }

        // The checks run in order and the first match wins; any other week falls back to the week
        // number.
        val returnString = when {
            DateTimeUtil.isDateTimeCurrentWeek(dateTime) -> context.getString(R.string.this_week)
            DateTimeUtil.isDateTimeNextWeek(dateTime) -> context.getString(R.string.next_week)
            DateTimeUtil.isDateTimeLastWeek(dateTime) -> context.getString(R.string.last_week)
            else -> context.getString(R.string.week_number, dateTime.weekOfWeekyear.toString())
        }

        return returnString
    }

    /**
     * Lowercases only the first character, so "Today" becomes "today" and the rest of the string
     * is kept; null or "" is logged and gives "".
     */
    fun lowercaseFirstChar(str: String?): String {
        if (str.isNullOrEmpty()) {
            val message = "DateTimeStringUtils_getDate() - dateString == null || isEmpty()"
            logError(
                message, NullPointerException()
            )
            return ""
        }

        val sb = StringBuilder(str)
        sb.setCharAt(0, sb[0].lowercaseChar())
        return sb.toString()
    }

    fun formatDate(dateTime: DateTime?, pattern: String?): String {
        if (dateTime == null) {
            val message = "DateTimeStringUtils_getDate() - dateTime == null"
            logError(
                message, NullPointerException()
            )
            return ""
        }
        if (pattern.isNullOrEmpty()) {
            val message = "DateTimeStringUtils_getDate() - pattern == null || isEmpty()"
            logError(
                message, NullPointerException()
            )
            return ""
        }

        // The pattern is printed in the device's default zone, so 14:05 UTC formatted with "HH:mm"
        // in a UTC+1 zone prints "15:05".
        return DateTimeFormat.forPattern(pattern).withZone(DateTimeZone.getDefault()).print(dateTime)
    }

    fun timeStampConverter(inputTimeStamp: String?, outputFormat: String?): String {

       if (inputTimeStamp.isNullOrEmpty() || outputFormat.isNullOrEmpty()) {
            val message =
                "DateTimeStringUtils_timeStampConverter() - inputTimeStamp or outputFormat is null or empty"
            logError(
                message, NullPointerException()
            )
            return ""
        }

        // The input is parsed through DateTimeUtil.parseStringToDateTimeUtc and then printed in
        // the default zone, so the output can land on another calendar day than the timestamp
        // shows.
        return DateTimeFormat.forPattern(outputFormat).withZone(DateTimeZone.getDefault())
            .print(DateTimeUtil.parseStringToDateTimeUtc(inputTimeStamp))
    }

    fun getTimeString(dateTime: DateTime?): String {
        // Delegates to formatDate, so a null value is logged and gives "", while getTimeIndication
        // gives "-" for the same input.
        return formatDate(dateTime, "HH:mm")

    }

    private fun formatLongDate(dateTime: DateTime): String {
        return DateTimeFormat.forPattern("d MMMM yyyy").withZone(DateTimeZone.getDefault())
            .print(dateTime)
    }

    fun getDateTimeToDateTime(from: DateTime?, to: DateTime?, context: Context?): String {
        if (from == null || to == null || context == null) {
            val message = "DateTimeStringUtils_getDateTimeToDateTime() - from == null or to == null"
            logError(
                message, NullPointerException()
            )
            return ""
        }

        // toLocalDate uses each value's own zone, so two values only count as one day when their
        // calendar dates match in those zones.
        return if (from.toLocalDate() == to.toLocalDate()) {
            getSingleDayFormatWithFromToTime(from, to, context)
        } else {
            // Only the end day is lowercased when relative, because the start day opens the
            // sentence.
            val dayString = getDayString(to, context)
            context.getString(
                R.string.date_at_time_till_date_at_time,
                getDayString(from, context), getTimeIndication(from),
                if (DateTimeUtil.isDateTimeTodayTomorrowOrYesterday(to)) lowercaseFirstChar(
                    dayString
                ) else dayString, getTimeIndication(to)
            )
        }
    }

    @JvmStatic
    fun getFromDate(from: String?): String {
        if (from.isNullOrEmpty()) {
            return ""
        }
        // Parsed as UTC and printed in the default zone, so 23:30 UTC shown in a UTC+2 zone falls
        // on the next calendar day.
        return formatDate(DateTimeUtil.parseStringToDateTimeUtc(from), "d MMMM yyyy")
    }

    fun getRoomAvailabilityDateTimeRange(from: DateTime?, to: DateTime?, context: Context?): String {
        // Null input returns "" without logging; a range within one local date uses the shorter
        // time-only form.
        return if (from == null || to == null || context == null) {
            ""
        } else if (from.toLocalDate() == to.toLocalDate()) {
            getRoomAvailabilityTimeRange(from, to, context)
        } else {
            val dayString = getDayString(from, context)
            val dayString2 = getDayString(to, context)
            // Both day words can sit mid-sentence in this resource, so each one is lowercased
            // separately when it is relative.
            context.getString(
                R.string.room_availability_date_from_time_till_date_at_time,
                if (DateTimeUtil.isDateTimeTodayTomorrowOrYesterday(from)) lowercaseFirstChar(
                    dayString
                ) else dayString, getTimeIndication(from),
                if (DateTimeUtil.isDateTimeTodayTomorrowOrYesterday(to)) lowercaseFirstChar(
                    dayString2
                ) else dayString2, getTimeIndication(to)
            )
        }
    }

    fun getFromDateTimeAndTime(date: DateTime?): String {
        if (date == null) {
            val message = "DateTimeStringUtils_getFromDateTimeAndTime() - date == null"
            logError(
                message, NullPointerException()
            )
            return ""
        }
        val dayString = getDayString(date, appContext)
        // Reads the pattern through ResourcesUtils and fills it with String.format, so it uses the
        // default locale and needs no Context parameter.
        return String.format(
            ResourcesUtils.getStringOrEmpty(R.string.from_date_at_time), if (DateTimeUtil.isDateTimeTodayTomorrowOrYesterday(
                    date
                )
            ) lowercaseFirstChar(dayString) else dayString, getTimeIndication(date)
        )
    }

    fun getRoomAvailabilityTimeRange(from: DateTime?, to: DateTime?, context: Context?): String {
        return if (from == null || to == null || context == null) {
            ""
        } else context.getString(
            R.string.room_availability_date_from_time_till_time, getDayString(from, context),
            getTimeIndication(from), getTimeIndication(to)
        )
    }


    @JvmStatic
    fun getFromToDatePeriod(date: DateTime?, weeksStartsOn: Int, context: Context?): String {
        // The week bounds come from DateTimeUtil.getFirstAndLastDayOfWeek, with weeksStartsOn
        // choosing the first weekday.
        val firstAndLastDayOfWeek = DateTimeUtil.getFirstAndLastDayOfWeek(date, weeksStartsOn)
        if (firstAndLastDayOfWeek == null || context == null) {
            val message =
                "DateTimeStringUtils_getFromToDatePeriod() - firstAndLastDayOfWeek == null || context == null"
            logError(
                message, NullPointerException()
            )
            return ""
        }

        val firstDayOfWeek = firstAndLastDayOfWeek.first
        val lastDayOfWeek = firstAndLastDayOfWeek.second

        if (firstDayOfWeek == null || lastDayOfWeek == null) {
            val message =
                "DateTimeStringUtils_getFromToDatePeriod() - firstDayOfWeek or lastDayOfWeek == null"
            logError(
                message, NullPointerException()
            )
            return ""
        }

        // containsFullPeriod is true when both ends fall in the same year; the start's year is
        // shown only when the years differ.
        val containsFullPeriod = firstDayOfWeek.year == lastDayOfWeek.year
        val sameMonth = firstDayOfWeek.monthOfYear == lastDayOfWeek.monthOfYear

        // The start month and year appear only when they differ from the end's, so a week inside
        // one month gives "6 <until> 12 May, Y" and one across New Year gives "29 December, Y
        // <until> 4 January, Y+1".
        return firstDayOfWeek.dayOfMonth.toString() +
                (if (sameMonth) "" else " " + getMonthName(firstDayOfWeek)) +
                (if (containsFullPeriod) "" else ", " + firstDayOfWeek.year) +
                " " + context.getString(R.string.time_until_and_with) + " " +
                lastDayOfWeek.dayOfMonth + " " + getMonthName(lastDayOfWeek) +
                ", " + lastDayOfWeek.year
    }

    @JvmStatic
    fun getFromToDatePeriodTalkback(date: DateTime, weeksStartsOn: Int): String {
        val firstAndLastDayOfWeek = DateTimeUtil.getFirstAndLastDayOfWeek(date, weeksStartsOn)
        if (firstAndLastDayOfWeek == null) {
            val message =
                "DateTimeStringUtils_getFromToDatePeriod() - firstAndLastDayOfWeek == null || context == null"
            logError(
                message, NullPointerException()
            )
            return ""
        }

        val firstDayOfWeek = firstAndLastDayOfWeek.first
        val lastDayOfWeek = firstAndLastDayOfWeek.second

        if (firstDayOfWeek == null || lastDayOfWeek == null) {
            val message =
                "DateTimeStringUtils_getFromToDatePeriod() - firstDayOfWeek or lastDayOfWeek == null"
            logError(
                message, NullPointerException()
            )
            return ""

        }

        val containsFullPeriod = firstDayOfWeek.year == lastDayOfWeek.year
        val sameMonth = firstDayOfWeek.monthOfYear == lastDayOfWeek.monthOfYear

        return firstDayOfWeek.dayOfMonth.toString() +
                (if (sameMonth) "" else " " + getMonthName(firstDayOfWeek)) +
                (if (containsFullPeriod) "" else ", " + firstDayOfWeek.year) +
                " " + appContext.getString(R.string.time_until_and_with_talkback) + " " +
                lastDayOfWeek.dayOfMonth + " " + getMonthName(lastDayOfWeek) +
                ", " + lastDayOfWeek.year
    }

    @JvmStatic
    fun getMonthAndYearString(dateTime: DateTime?): String {
        if (dateTime == null) {
            val message = "DateTimeStringUtils_getMonthAndYearStringFromDateTime() - dateTime == null"
            logError(
                message, NullPointerException()
            )
            return ""
        }
        val monthAndYear = DateTimeFormat.forPattern("MMMM yyyy").withZone(DateTimeZone.getDefault()).print(dateTime)
        // The month name is capitalized with Locale.ROOT because some locales print month names in
        // lowercase; the immediately invoked lambda only scopes the two substrings.
        return (fun(): String {
            val primaryString = monthAndYear.substring(0, 1).uppercase(Locale.ROOT)
            val secondaryString = monthAndYear.substring(1)
            return primaryString + secondaryString
        })()
    }

    /**
     * Fills one day word and two times; the day word is not lowercased.
     */
    fun getSingleDayFormatWithFromToTime(startDate: DateTime?, endDate: DateTime?, context: Context?): String {
        return if (startDate == null || endDate == null || context == null) {
            val message = "DateTimeStringUtilsgetSingleDayFormatWithFromToTime() - startDate == null or endDate == null"
            logError(
                message, NullPointerException()
            )
            ""
        } else {
            context.getString(
                R.string.date_from_time_till_time, getDayString(startDate, context),
                getTimeIndication(startDate), getTimeIndication(endDate)
            )
        }
    }

    @JvmStatic
    fun getSingleDayString(dateTime: DateTime?): String {
        // Always the long "d MMMM yyyy" form in the default zone, with no relative words.
        return if (dateTime == null) {
            val message = "DateTimeStringUtils_getSingleDayStringFromDateTime() - dateTime == null"
            logError(
                message, NullPointerException()
            )
            ""
        } else formatLongDate(dateTime)
    }

    /**
     * The resource is filled with the start and end day strings only, with no times, and the end
     * day's first character is lowercased.
     */
    fun getTimeTillTime(startDate: DateTime?, endDate: DateTime?, context: Context?): String {
        return if (startDate == null || endDate == null || context == null) {
            ""
        } else context.getString(
            R.string.time_till_time,
            getDayString(startDate, context),
            StringBuilder(getDayString(endDate, context)).run {
                setCharAt(0, this[0].lowercaseChar())
                toString()
            })
    }

    @JvmStatic
    fun getDateAtTimeString(dateTime: DateTime?, context: Context?): String {
        return if (dateTime == null || context == null) {
            val message = "DateTimeStringUtils_getStringForDateTimeWithDayAndTimeIndicator() - dateTime == null"
            logError(
                message, NullPointerException()
            )
            ""
        } else context.getString(R.string.date_at, getDayString(dateTime, context),
            getTimeIndication(dateTime)
        )
    }

    @JvmStatic
    fun getDayString(dateTime: DateTime?, context: Context?): String {
        // Today is checked first, then tomorrow, then yesterday; anything else becomes the long
        // date in the default zone.
        return if (dateTime == null || context == null) {
            ""
        } else when {
            DateTimeUtil.isDateTimeToday(dateTime) -> {
                context.getString(R.string.today)
            }
            DateTimeUtil.isDateTimeTomorrow(dateTime) -> {
                context.getString(R.string.tomorrow)
            }
            DateTimeUtil.isDateTimeYesterday(dateTime) -> {
                context.getString(R.string.yesterday)
            }
            else -> {
                DateTimeFormat.forPattern("d MMMM yyyy").withZone(DateTimeZone.getDefault())
                    .print(dateTime)
            }
        }
    }

    @JvmStatic
    fun getDayIndicatorString(dateTime: DateTime?, shortFormat: Boolean, context: Context?): String {
        if (dateTime == null || context == null) {
            val message = "DateTimeStringUtils_getStringForDateTimeWithOptionalDayIndicator() - dateTime == null || context == null"
            logError(
                message, NullPointerException()
            )
            return ""
        }
        val returnString: String
        // The short form swaps in yesterday, today or tomorrow where they apply; the long form
        // always gives the weekday name.
        if (shortFormat) {
            returnString = if (DateTimeUtil.isDateTimeYesterday(dateTime)) {
                context.getString(R.string.yesterday)
            } else if (DateTimeUtil.isDateTimeToday(dateTime)) {
                context.getString(R.string.today)
            } else if (DateTimeUtil.isDateTimeTomorrow(dateTime)) {
                context.getString(R.string.tomorrow)
            } else {
                // The weekday name in the default locale gets its first character uppercased with
                // Locale.ROOT.
                dateTime.dayOfWeek()
                    .getAsText(
                        Locale.getDefault()
                    ).run {
                        substring(0, 1).uppercase(Locale.ROOT) +
                                substring(1)
                    }
            }
        } else {
            returnString = dateTime.dayOfWeek()
                .getAsText(Locale.getDefault()).run {
                    substring(0, 1).uppercase(Locale.ROOT) +
                            substring(1)
                }
        }
        return returnString
    }

    @JvmStatic
    fun getDateString(dateTime: DateTime?): String {
        return if (dateTime == null) {
            val message = "DateTimeStringUtils_getStringFromDateTime() - dateTime == null"
            logError(
                message, NullPointerException()
            )
            ""
        } else {
            // No withZone here, so the date prints in the DateTime's own zone, unlike the other
            // formatters.
            DateTimeFormat.forPattern("d MMMM yyyy").print(dateTime)
        }
    }

    @JvmStatic
    fun getStringFromDateTimeWithDaysAgo(dateTime: DateTime?, context: Context?): String {
        if (dateTime == null || context == null) {
            val message =
                "DateTimeStringUtils_getStringFromDateTimeWithDaysAgo() - dateTime == null || context == null"
            logError(
                message, NullPointerException()
            )
            return ""
        }

        val dateTimeInLocalTimeZone = dateTime.withZone(DateTimeZone.getDefault())

        val timeString = getTimeString(dateTimeInLocalTimeZone)

        val date2 = DateTimeUtil.nowUtc()
        // The day difference uses the LocalDate of both values in the device's default zone, so
        // it matches the shown time.
        val days = Days.daysBetween(
            dateTimeInLocalTimeZone.toLocalDate(),
            date2.withZone(DateTimeZone.getDefault()).toLocalDate()
        )

        // Both sides are local dates, so a value three calendar days back gives 3 and uses the
        // days-ago text; a future value gives a negative count and falls to the full date.
        return when (days.days) {
            0 -> {
                context.getString(R.string.today_at, timeString)
            }

            1 -> {
                context.getString(R.string.yesterday_at, timeString)
            }

            in 2..6 -> {
                context.getString(
                    R.string.days_ago_at,
                    days.days.toString(),
                    timeString
                )
            }

            else -> {
                context.getString(
                    R.string.date_at,
                    DateTimeFormat.forPattern("d MMMM yyyy")
                        .withZone(DateTimeZone.getDefault())
                        .print(dateTimeInLocalTimeZone), timeString
                )
            }
        }
    }

    fun getStringFromDateTimeWithTimeAgo(dateTime: DateTime?, context: Context?): String {
        if (dateTime == null || context == null) {
            val message =
                "DateTimeStringUtils_getStringFromDateTimeWithTimeAgo() - dateTime == null || context == null"
            logError(
                message, NullPointerException()
            )
            return ""
        }

        val currentDateTime = DateTime()

        // Dates not after the current time shifted back one day get the absolute date and time instead
        // of a relative phrase.
        if (!dateTime.isAfter(currentDateTime.minusDays(1))) {
            return getDateAtTimeString(dateTime, context)
        }

        // Built from the value to now, so a value 2 hours 15 minutes ago yields hours 2 and prints
        // "2" with the hours-ago suffix.
        val period = Period(dateTime, currentDateTime)

        val formatter = PeriodFormatterBuilder().printZeroAlways()

        // Whole hours take precedence over minutes; under one minute, and for future values where
        // both fields are not positive, the absolute date and time is shown.
        return when {
            period.hours > 0 -> {
                formatter.appendHours().appendSuffix(" " + context.getString(R.string.hours_ago)).toFormatter()
                    .print(period)
            }

            period.minutes > 0 -> {
                formatter.appendMinutes().appendSuffix(
                    " " + context.getString(R.string.minutes_ago)
                ).toFormatter().print(period)
            }

            else -> {
                getDateAtTimeString(dateTime, context)
            }
        }
    }

    fun getTimeIndication(dateTime: DateTime?): String {
        // Null gives "-" instead of "", so a missing time still shows a marker inside the composed
        // sentences.
        return dateTime?.withZone(DateTimeZone.getDefault())?.toString("HH:mm") ?: "-"
    }

    fun getMonthName(dateTime: DateTime): String {
        // The full month name in the default locale, used by the week-period strings.
        return DateTimeFormat.forPattern("MMMM").withZone(DateTimeZone.getDefault()).print(dateTime)
    }

}
