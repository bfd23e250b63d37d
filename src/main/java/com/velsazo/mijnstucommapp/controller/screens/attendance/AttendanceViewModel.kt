/*
 * Loads attendance statistics and an optional disclaimer from AttendanceRepository and exposes
 * them as LiveData for the attendance screen. Each load detaches the previous repository LiveData
 * from a MediatorLiveData and attaches a fresh one. On success, the attendance result is split
 * into formatted hour texts, five percentage values and the course list. Loads run at
 * construction, in onReady, and in dismissLoading as user-initiated. The public getters map or
 * combine these fields into visibility flags, label texts and an error state. A forever observer
 * on courses drives offlineRetry and must be removed in onCleared.
 */
package com.velsazo.mijnstucommapp.controller.screens.attendance

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.Transformations
import app.bindingadapters.NavigationViewModel
import app.bindingadapters.NavigationViewModel.ConnectionState
import app.repository.AttendanceRepository
import app.util.ResourcesUtils.getAppContext
import app.util.DateTimeStringUtils.getDateAtTimeString
import app.util.DateTimeStringUtils.getDateTimeToDateTime
import app.util.DateTimeStringUtils.getDayString
import app.util.ResourcesUtils.getStringOrEmpty
import app.util.DateTimeStringUtils.getTimeTillTime
import app.util.DateTimeUtil.isDateTimeTodayTomorrowOrYesterday
import app.util.DateTimeStringUtils.lowercaseFirstChar
import app.util.DateTimeUtil.parseStringToDateTime
import app.util.NumberFormatter
import com.velsazo.mijncheapp.R
import com.velsazo.mijnstucommapp.config.ConfigProviderAttendance
import com.velsazo.mijnstucommapp.models.attendance.Attendance
import com.velsazo.mijnstucommapp.models.attendance.AttendanceInfo
import com.velsazo.mijnstucommapp.models.content.Content
import livedata.LiveDataUtils
import org.joda.time.DateTime
import app.resource.ResourceStatus

class AttendanceViewModel : NavigationViewModel() {

    /**
     * Filled only when config enables the disclaimer. It becomes null when the result is not
     * Content.
     */
    val disclaimer = MediatorLiveData<String>()

    /**
     * Holds the course list from a successful load, or an empty list when setting the data failed.
     */
    val courses = MediatorLiveData<List<AttendanceInfo>>()
    val attendedHoursText = MutableLiveData<String>()
    val providedHoursText = MutableLiveData<String>()
    val attendedPercentage = MutableLiveData<Double>()
    val authorizedPercentage = MutableLiveData<Double>()
    val unauthorizedPercentage = MutableLiveData<Double>()
    val unknownPercentage = MutableLiveData<Double>()
    val minimumPercentage = MutableLiveData<Double>()

    private val repository by lazy { AttendanceRepository() }
    private val configProvider by lazy { ConfigProviderAttendance() }
    /**
     * Kept so the next load can detach the old source before attaching a new one.
     */
    private var attendanceSource: LiveData<*>? = null
    private var disclaimerSource: LiveData<*>? = null

    /**
     * offlineRetry is true only while the course list is non-empty.
     */
    private val coursesObserver = Observer<List<AttendanceInfo>> { list -> offlineRetry.setValue(!list.isNullOrEmpty()) }

    init {
        loadAttendance()
        loadDisclaimer()
        // observeForever is not tied to any lifecycle, so onCleared has to remove this observer.
        courses.observeForever(coursesObserver)
    }

    override fun onReady() {
        loadAttendance()
        loadDisclaimer()
    }

    /**
     * Marks the screen empty, then reloads both sources as user-initiated.
     */
    override fun dismissLoading() {
        empty.setValue(true)
        loadAttendance(isUserInitiated = true)
        loadDisclaimer(isUserInitiated = true)
    }

    override fun onCleared() {
        super.onCleared()

        courses.removeObserver(coursesObserver)
    }

    private fun loadAttendance(isUserInitiated: Boolean = false) {
        loading.setValue(true)
        // Each call replaces the previous source on the mediator, so only the latest refresh or
        // retry feeds results in.
        attendanceSource?.let { courses.removeSource(it) }
        val source = repository.getAttendance(isUserInitiated)
        attendanceSource = source
        courses.addSource(source) { state ->
            loading.setValue(state.status == ResourceStatus.LOADING)
            if (state.isSuccess()) {
                try {
                    // Null result data throws at the !! and goes to the catch, as does any other
                    // NullPointerException raised while unpacking the result.
                    setAttendanceHoursText(state.data!! as Attendance)
                    setAttendancePercentages(state.data as Attendance)
                    courses.setValue((state.data as? Attendance)?.courses)
                } catch (nullPointerException: NullPointerException) {
                    // An empty list, unlike null, makes getErrorType report DONT_SHOW and sets
                    // offlineRetry to false.
                    courses.setValue(ArrayList(0))
                    val message = "_getAttendance: issue setting result data on UI. Inspection required. Exception: $nullPointerException"
                    logger.logError(screenClassName + message, Throwable(nullPointerException))
                    // Posts the error message's string resource id through tabSelection.
                    tabSelection.setValue(R.string.attendance_error_setting_data_on_ui)
                }
            }
        }
    }

    private fun loadDisclaimer(isUserInitiated: Boolean = false) {
        // When the disclaimer is disabled, nothing is loaded and disclaimer keeps its previous
        // value.
        if (configProvider.shouldShowAttendanceDisclaimer()) {
            loading.setValue(true)
            disclaimerSource?.let { disclaimer.removeSource(it) }
            val source = repository.getContent(isUserInitiated)
            disclaimerSource = source
            disclaimer.addSource(source) { state ->
                loading.setValue(state.status == ResourceStatus.LOADING)
                if (state.isSuccess()) {
                    disclaimer.setValue((state.data as? Content)?.description)
                }
            }
        }
    }

    private fun setAttendancePercentages(attendance: Attendance?) {
        val stats = attendance?.relativeStats
        // Missing stats are logged, and the five percentage values keep their previous values.
        if (stats == null) {
            logger.logError(screenClassName + "_setAttendancePercentageValues() - stats == null", NullPointerException())
            return
        }

        // Each value is relative to stats.total. For example, a total of 40 with current 30 gives
        // 75.0, and a total of 0 makes every value 0.
        minimumPercentage.setValue(percentageOf(stats.total, stats.min))
        attendedPercentage.setValue(percentageOf(stats.total, stats.current))
        authorizedPercentage.setValue(percentageOf(stats.total, stats.authorized))
        unauthorizedPercentage.setValue(percentageOf(stats.total, stats.unauthorized))
        unknownPercentage.setValue(percentageOf(stats.total, stats.getUnknownValue()))
    }

    private fun setAttendanceHoursText(attendance: Attendance) {
        val total = attendance.absoluteStats.total
        // Provided and attended hours use separate decimal counts from config.
        val totalString = NumberFormatter.formatNumber(total, ConfigProviderAttendance.numberOfDecimalsInProvidedHours)
        val current = attendance.absoluteStats.current
        val currentString = NumberFormatter.formatNumber(current, ConfigProviderAttendance.numberOfDecimalsInAttendedHours)
        attendedHoursText.setValue(currentString)
        providedHoursText.setValue(totalString)
    }

    /**
     * Produces the percentage formatted to one decimal, then " % ", then the given text.
     */
    fun getAttendedPercentageLabel(text: String) = Transformations.map(attendedPercentage) { percentage -> "${NumberFormatter.formatNumber(percentage, 1)} % $text" }

    fun getAttendanceSummary(): LiveData<String> {
        // Emits when any of the four combined sources changes. unknownPercentage is read directly,
        // so it takes whatever value it has at that moment, and a change to it alone does not
        // re-emit.
        return LiveDataUtils.combine(attendedPercentage, authorizedPercentage, unauthorizedPercentage, minimumPercentage) { attended, authorized, unauthorized, minimum ->

            getStringOrEmpty(R.string.attendance) + " " + NumberFormatter.formatNumber(attended, 1) +
                    "%, " +
                    getStringOrEmpty(R.string.attendance_minimum_attendance) + " " + NumberFormatter.formatNumber(minimum, 1) +
                    "%, " +
                    getStringOrEmpty(R.string.attendance_authorized) + " " + NumberFormatter.formatNumber(authorized, 1) +
                    "%," +
                    getStringOrEmpty(R.string.attendance_unauthorized) + " " + NumberFormatter.formatNumber(unauthorized, 1) +
                    "%," +
                    getStringOrEmpty(R.string.attendance_unknown) + " " + NumberFormatter.formatNumber(unknownPercentage.getValue(), 1) +
                    "%."
        }
    }

    fun getAttendanceDescription(attendanceInfo: AttendanceInfo): String {
        // With no description, the label depends on type: 2 gives the unauthorized label, and any
        // other value, null included, gives the authorized label.
        return if (attendanceInfo.description == null || attendanceInfo.description.isEmpty()) {
            if (attendanceInfo.type != null && attendanceInfo.type == 2) {
                getStringOrEmpty(R.string.attendance_unauthorized)
            } else {
                getStringOrEmpty(R.string.attendance_authorized)
            }
        } else attendanceInfo.description
    }

    fun getAttendanceDetailText(attendance: AttendanceInfo): String {
        val summary = describeAttendanceType(attendance)
        var detail = ""

        val startDate = parseStringToDateTime(attendance.startDate)
        val endDate = parseStringToDateTime(attendance.endDate)
        // The two date flags and the time flag are joined into a key such as "true-false-true".
        // Any key not listed below, including every key where the start date is disabled, leaves
        // detail empty.
        val dateTimePresentation = "${configProvider.isStartDateEnabledInTimeNotation}-${configProvider.isEndDateEnabledInTimeNotation}-${configProvider.isTimeEnabledInTimeNotation()}"
        when (dateTimePresentation) {
            "true-true-true" -> {
                detail += getDateTimeToDateTime(startDate, endDate, getAppContext())
                // With a description present, the range text is lowercased at its first character
                // when the start date is today, tomorrow or yesterday.
                if (attendance.description != null && attendance.description.isNotEmpty()) detail = formatWithTime(detail, startDate)
            }
            "true-true-false" -> {
                detail += getTimeTillTime(startDate, endDate, getAppContext())
                if (attendance.description != null && attendance.description.isNotEmpty()) detail = formatWithTime(detail, startDate)
            }
            "true-false-false" -> detail += getDayString(startDate, getAppContext())
            "true-false-true" -> detail += getDateAtTimeString(startDate, getAppContext())
        }

        // The type label and the date detail are always joined by a single space.
        return "$summary $detail"
    }

    fun hasDetailText(item: AttendanceInfo) = getAttendanceDetailText(item).isNotEmpty()

    /**
     * Unlike getAttendanceDescription, this gives the type label only when a description is
     * present, and otherwise an empty string.
     */
    private fun describeAttendanceType(attendance: AttendanceInfo): String {
        var description = ""
        if (attendance.description != null && attendance.description.isNotEmpty()) {
            description = if (attendance.type != null && attendance.type == 2) getStringOrEmpty(R.string.attendance_unauthorized) else getStringOrEmpty(R.string.attendance_authorized)
        }
        return description
    }

    /**
     * Visible only when the list is non-empty and config enables recent-absences info.
     */
    fun getRecentAbsencesVisible() = Transformations.map(courses) { list -> !(list.isNullOrEmpty() || !configProvider.shouldShowRecentAbsencesInfo()) }
    /**
     * A zero minimum, which a zero total also produces, hides the minimum marker.
     */
    fun shouldShowMinimumPercentage() = Transformations.map(minimumPercentage) { perc -> perc > 0 }
    fun shouldShowDataExplanation() = configProvider.shouldShowAttendanceDataExplanation()
    /**
     * Needs both the config flag and non-empty disclaimer text.
     */
    fun shouldShowDisclaimer() = Transformations.map(disclaimer) { disc -> configProvider.shouldShowAttendanceDisclaimer() && (disc != null && disc.isNotEmpty()) }

    /**
     * NO_INTERNET when online is false and there are no courses. NO_DATA when there are no courses
     * while online is true or unset. DONT_SHOW whenever a list is present, even an empty one.
     */
    fun getErrorType() = LiveDataUtils.combine(courses, online) { attendance, offline ->
        if (offline != null && !offline && attendance == null) ConnectionState.NO_INTERNET
        else if (attendance == null) ConnectionState.NO_DATA
        else ConnectionState.DONT_SHOW
    }

    companion object {
        private fun formatWithTime(term: String, startDate: DateTime?): String {
            // Lowercasing applies only to non-empty text whose start date is today, tomorrow or
            // yesterday. Otherwise the text is returned unchanged.
            return if (isDateTimeTodayTomorrowOrYesterday(startDate) && term.isNotEmpty()) lowercaseFirstChar(term) else term
        }

        /**
         * A zero total (no lessons) gives 0. Example: 30 of 40 gives 75.0.
         */
        private fun percentageOf(total: Double, partial: Double): Double {
            return if (total == 0.0) 0.0 else (100 * partial) / total
        }
    }
}
