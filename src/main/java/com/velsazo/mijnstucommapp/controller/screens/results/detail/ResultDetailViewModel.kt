/*
 * Builds the labelled detail rows for one exam result and exposes lecturer data derived from that
 * result for a detail screen. setResult stores the result in a LiveData and rebuilds the rows in
 * the configured field order. setHiddenFieldNames also rebuilds, leaving out hidden fields that
 * have nothing to show. The lecturer list and the lecturer-card visibility are both mapped from
 * the same result LiveData. A forever observer keeps offlineRetry in step with the result until
 * onCleared removes it. Rows read the result's current value, so rebuilding before any setResult
 * call logs one error per field and publishes an empty list.
 */
package com.velsazo.mijnstucommapp.controller.screens.results.detail

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.Transformations
import com.velsazo.mijncheapp.R
import com.velsazo.mijnstucommapp.config.ConfigProviderLecturerInfo
import com.velsazo.mijnstucommapp.config.ConfigProviderResults
import com.velsazo.mijnstucommapp.models.results.Result
import com.velsazo.mijnstucommapp.models.staffmembers.StaffMember
import app.results.ui.ResultColorRange
import app.results.ui.ResultListItemSource
import app.util.DateTimeStringUtils
import app.util.DateTimeUtil
import app.util.NumberFormatter
import staff.LecturerActions
import livedata.ObservableBooleanValue
import app.bindingadapters.DetailItem
import app.bindingadapters.NavigationViewModel

class ResultDetailViewModel : NavigationViewModel(), LecturerActions, ResultListItemSource {
    private val resultLiveData = MutableLiveData<Result?>()

    private val detailItemsLiveData = MutableLiveData<List<DetailItem>>()
    val detailItems: LiveData<List<DetailItem>> = detailItemsLiveData

    /**
     * Kept in a field so onCleared can remove the exact instance registered with observeForever.
     */
    private val resultObserver = Observer<Result?> { result -> onResultChanged(result) }

    /**
     * Each read of this property builds a new mapped LiveData, and each instance recomputes the
     * staff members from resultLiveData on its own.
     */
    val lecturers: LiveData<List<StaffMember>?>
        get() = Transformations.map(resultLiveData){ result -> toStaffMembers(result) }

    @JvmField
    val hideWhenEmptyRes = ObservableBooleanValue<Int>()

    private var hiddenFieldNames : Array<String> = arrayOf()
    /**
     * Read once in init, so a config change after construction does not affect the lecturer card.
     */
    private val showLecturersCard : Boolean

    @get:JvmName("getResultsConfig")
    val config = ConfigProviderResults()

    fun getShowLecturersCard() : LiveData<Boolean> = Transformations.map(resultLiveData) { result -> shouldShowLecturers(result) }

    init {
        hideWhenEmptyRes.setValue(R.array.result_hide_when_empty)

        showLecturersCard = config.shouldShowLecturersCard()

        // observeForever has no lifecycle owner, so the observer stays registered until onCleared
        // removes it.
        resultLiveData.observeForever(resultObserver)
    }

    // region Hierarchy
    private fun createDetailItem(fieldName: String?) : DetailItem? {
        // Reads the value synchronously, so rows always reflect the most recently set result.
        val result = resultLiveData.value
        if (result == null) {
            val message = "${screenClassName}_createDetailItemForFieldName: Could not create item, result had no value."
            logger.logError(message, IllegalStateException(message))
            return null
        }

        if (fieldName != null) {
            val detailItem = DetailItem()

            // Holds the title string resource picked by the matching branch; it becomes titleId
            // below.
            var enum = 0
            // The when yields the icon drawable, and each branch sets the subtitle and title as
            // side effects. An unknown field name logs an error and returns null, so that field
            // gets no row.
            val iconRes = when (fieldName) {
                "short_name" -> { detailItem.subTitle = result.shortName            ; enum = R.string.detail_course            ; R.drawable.ic_course }
                "course_code" -> { detailItem.subTitle = result.courseCode          ; enum = R.string.detail_course_code_results; R.drawable.ic_code }
                "mark" -> { detailItem.subTitle = result.mark                       ; enum = R.string.detail_mark              ; R.drawable.ic_mark }
                "test" -> { detailItem.subTitle = result.test                       ; enum = R.string.detail_test              ; R.drawable.ic_exam_registration }
                "attempts" -> { detailItem.subTitle = result.attempt                ; enum = R.string.detail_attempt           ; R.drawable.ic_attempt}
                "european_credits" -> {
                    // Points are formatted as a double with the configured number of decimals;
                    // null points show "-".
                    detailItem.subTitle = result.points?.let {
                        NumberFormatter.formatNumber(it.toDouble(), decimals = config.numberOfDecimalsInEuropeanCredits)
                    } ?: "-"
                                                                                    ; enum = R.string.detail_points            ; R.drawable.ic_ec }
                "weight" -> {
                    val weight = result.weight
                    // A NaN weight is treated like a missing one and shows "-".
                    detailItem.subTitle = if (weight == null || weight.isNaN()) {
                        "-"
                    } else {
                        NumberFormatter.formatNumber(weight, decimals = config.numberOfDecimalsInWeight)
                    }
                                                                                    ; enum = R.string.detail_weight            ; R.drawable.ic_weight }
                "status" -> { detailItem.subTitle = result.status                   ; enum = R.string.detail_status            ; R.drawable.ic_information }
                "test_type" -> { detailItem.subTitle = result.type                  ; enum = R.string.detail_test_type         ; R.drawable.ic_exam_registration }
                "test_date" -> { detailItem.subTitle = DateTimeStringUtils.getDateString(DateTimeUtil.parseStringToDateTime(result.testDate)); enum = R.string.detail_test_date         ; R.drawable.ic_timetable }
                "mutation_date" -> { detailItem.subTitle = DateTimeStringUtils.getDateString(DateTimeUtil.parseStringToDateTime(result.mutationDate))
                                                                                    ; enum = R.string.detail_mutation_date     ; R.drawable.ic_timetable }
                "sufficient" -> {
                    val sufficient = result.isSufficient
                    // true and false set a yes/no string resource through subTitleId and leave
                    // subTitle null; only a null value shows "-".
                    if (sufficient == true) {
                        detailItem.subTitleId = R.string.general_yes
                    } else if (sufficient == false) {
                        detailItem.subTitleId = R.string.general_no
                    } else {
                        detailItem.subTitle = "-"
                    }
                                                                              ; enum = R.string.detail_sufficient      ; R.drawable.ic_results }
                else -> {
                    val message = "${screenClassName}_createDetailItemForFieldName: Could not find values belonging to identifier: $fieldName"
                    logger.logError(message, IllegalStateException(message))
                    return null
                }
            }

            // Blank text falls back to "-" only when no subtitle resource is set, so yes/no rows
            // keep a null subTitle.
            if (detailItem.subTitle == null || detailItem.subTitle!!.isEmpty()) {
                if (detailItem.subTitleId <= 0) {
                    detailItem.subTitle = "-"
                }
            }

            detailItem.titleId = enum
            detailItem.imgRes = iconRes

            // A hidden field is dropped only when it has nothing to show: blank or "-" text and no
            // subtitle resource. For example, a hidden "weight" that is NaN is omitted, but a
            // hidden "sufficient" that is true still appears.
            if (isHiddenField(fieldName)) {
                if (detailItem.subTitle == null || detailItem.subTitle!!.isEmpty() || detailItem.subTitle == "-") {
                    if (detailItem.subTitleId <= 0) {
                        return null
                    }
                }
            }

            return detailItem
        }

        // Reached only when fieldName is null.
        val message = "${screenClassName}_createDetailItemForFieldName: Could not find values belonging to identifier: $fieldName"
        logger.logError(message, IllegalStateException(message))
        return null
    }
    // endregion

    // region Helpers
    private fun isHiddenField(fieldName: String) : Boolean {
        // Exact, case-sensitive comparison against the names last passed to setHiddenFieldNames.
        return hiddenFieldNames.any { hiddenField -> hiddenField == fieldName }
    }

    private fun reloadDetailItems() {
        // Rows follow this configured order; fields that produce null are skipped rather than left
        // as gaps.
        val fieldNames = config.requestedDetailScreenFields

        val detailItems = mutableListOf<DetailItem>()
        for (fieldName in fieldNames) {
            val detailItem = createDetailItem(fieldName)
            if (detailItem != null) {
                detailItems.add(detailItem)
            }
        }

        // Publishes a new list on every reload; LiveData.setValue must be called on the main
        // thread.
        detailItemsLiveData.value = detailItems
    }
    // endregion

    // region Methods
    fun setHiddenFieldNames(fieldNames: Array<String>) {
        hiddenFieldNames = fieldNames

        reloadDetailItems()
    }

    fun setResult(result: Result) {
        // The forever observer receives this value synchronously, before the rows are rebuilt.
        resultLiveData.value = result

        reloadDetailItems()
    }

    fun getMarkAndLongName(result: Result?) : String {
        return formatMark(result?.mark, config) + " + " + result?.longName
    }

    private fun onResultChanged(result: Result?) {
        // Retry is enabled whenever a result is present.
        offlineRetry.value = result != null
    }

    override fun onCleared() {
        super.onCleared()

        resultLiveData.removeObserver(resultObserver)
    }

    private fun shouldShowLecturers(result: Result?) : Boolean {
        // The config flag takes precedence over any lecturer data.
        if (!showLecturersCard) {
            return false
        }

        val lecturers = result?.lecturers
        // Shown when at least one lecturer entry exists and the first entry is non-empty.
        return lecturers != null && lecturers.isNotEmpty() && lecturers[0] != ""


    }

    override fun getMarkColor(mark: String?, resultsConfig: ConfigProviderResults?): Int {
        // Falls back to the default colour when the mark is null or empty, or when no config is
        // given.
        return if (!mark.isNullOrEmpty() && resultsConfig != null) resultsConfig.getMarkColor(mark) else ResultColorRange.defaultColor
    }

    /**
     * Returns a new provider on each call.
     */
    override fun getConfig() = ConfigProviderLecturerInfo()

    override fun isSelectable(): Boolean = false

    private fun toStaffMembers(result: Result?): List<StaffMember>? {
        val staffMembers = mutableListOf<StaffMember>()
        val lecturers = result?.lecturers
        // Returns null, not an empty list, when there is no result or no lecturers.
        if (result == null || lecturers == null || lecturers.isEmpty()) {
            return null
        }

        for (lecturer in lecturers) {
            // Stops at the first null or empty entry, so later entries are ignored. For example,
            // ["A B", "", "C D"] yields one member.
            if (lecturer.isNullOrEmpty()){
                break
            }
            val staffMember = StaffMember()
            // The first word becomes the first name, the rest the last name
            var surname = " "
            var firstName = lecturer
            if (lecturer.contains(" ")) {
                // Splits at the first space only: "A B C" gives first name "A" and last name "B
                // C".
                val spaceIndex = lecturer.indexOf(' ')
                surname = lecturer.substring(spaceIndex + 1)
                firstName = lecturer.substring(0, spaceIndex)
            }

            staffMember.firstName = firstName
            staffMember.lastName = surname
            staffMembers.add(staffMember)
        }
        // At most the first 25 parsed lecturers are returned.
        return staffMembers.take(25)
    }
    // endregion
}
