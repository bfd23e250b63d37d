/*
 * Supplies the study progress screen with a programme list and an optional disclaimer, each loaded
 * from the repository into a MediatorLiveData. On every reload the previous source is detached, so
 * only the newest request feeds it. Loading is set true before each request and then follows the
 * resource status, and data is copied in only on success. The page indicator flag, the dropdown
 * sections and the empty state are all mapped from the programme list. Two index holders carry the
 * chosen programme: one drives the dropdown dialog, the other drives the list position and the
 * detail navigation.
 */
package com.velsazo.mijnstucommapp.controller.screens.studyprogress.main

import android.graphics.drawable.Drawable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.Transformations
import app.bindingadapters.NavigationViewModel
import app.bindingadapters.NavigationViewModel.ConnectionState
import com.velsazo.mijncheapp.R
import com.velsazo.mijnstucommapp.config.ConfigProviderStudyProgress
import com.velsazo.mijnstucommapp.models.content.Content
import com.velsazo.mijnstucommapp.models.studyprogress.StudyProgress
import dropdown.DropdownLine
import dropdown.DropdownLineType
import dropdown.DropdownSection
import livedata.LiveDataUtils
import app.repository.StudyProgressRepository
import livedata.ObservableBooleanValue
import app.resource.Resource
import app.resource.ResourceStatus
import app.util.NumberFormatter
import app.util.ResourcesUtils

class StudyProgressOverviewViewModel : NavigationViewModel() {

    val studyProgrammes: MediatorLiveData<List<StudyProgress>> = MediatorLiveData()
    private var studyProgrammesSource: LiveData<*>? = null
    /**
     * Index of the programme shown in the list. It starts at 0, and openStudyProgressDetail
     * navigates to the programme at this index.
     */
    private val indexItemInRecycler = ObservableBooleanValue<Int>()
    /**
     * Index to preselect when the dropdown opens, set by setDropdownSelection.
     */
    private val selectedDropdownIndex = ObservableBooleanValue<Int>()
    val disclaimer: MediatorLiveData<String> = MediatorLiveData()
    private var disclaimerSource: LiveData<*>? = null

    private val repository = StudyProgressRepository()
    private val configProvider = ConfigProviderStudyProgress()

    /**
     * Sets offlineRetry to whether any programmes are loaded. It is kept in a field so onCleared
     * can remove this same instance.
     */
    private val contentObserver = Observer<List<StudyProgress>> { content ->
        offlineRetry.value = content.isNotEmpty()
    }

    init {
        indexItemInRecycler.value = 0
        loadStudyProgrammes(showLoading = false)
        loadDisclaimer(showLoading = false)
        // observeForever is not tied to a lifecycle, so this observer stays attached until
        // onCleared removes it.
        studyProgrammes.observeForever(contentObserver)
    }

    fun hasDisclaimer(): LiveData<Boolean> =
        Transformations.map(disclaimer) { content -> !content.isNullOrEmpty() }

    private fun loadDisclaimer(showLoading: Boolean) {
        // When the config turns the disclaimer off, no request is made and disclaimer never gets a
        // value, so hasDisclaimer emits nothing.
        if (configProvider.shouldDisplayStudyProgressDisclaimer()) {
            loading.value = true
            // The old source is detached first so that an earlier request cannot overwrite the
            // disclaimer after a reload.
            disclaimerSource?.let { disclaimer.removeSource(it) }
            val source = repository.getContent(showLoading)
            disclaimerSource = source
            disclaimer.addSource(source) { call: Resource<Content?> ->
                loading.value = call.status == ResourceStatus.LOADING
                if (call.isSuccess()) {
                    // A successful result must carry non-null data, or the !! throws.
                    disclaimer.value = call.data!!.description
                }
            }
        }
    }

    private fun loadStudyProgrammes(showLoading: Boolean) {
        // Both loads write the same loading flag, so whichever source reports last decides its
        // value.
        loading.value = true
        studyProgrammesSource?.let { studyProgrammes.removeSource(it) }
        val source = repository.getStudyProgress(showLoading)
        studyProgrammesSource = source
        studyProgrammes.addSource(source) { call: Resource<List<StudyProgress>> ->
            loading.value = call.status == ResourceStatus.LOADING
            if (call.isSuccess()) {
                // Failed or still-loading results leave the previous list in place.
                studyProgrammes.value = call.data
            }
        }
    }

    override fun onReady() {
        loadStudyProgrammes(showLoading = false)
        loadDisclaimer(showLoading = false)
    }

    override fun dismissLoading() {
        empty.value = true
        // Marks the screen empty and reloads both sources with showLoading true, whereas onReady
        // reloads them with it false.
        loadStudyProgrammes(showLoading = true)
        loadDisclaimer(showLoading = true)
    }

    fun formatPercentage(item: StudyProgress): String {
        val points = item.points
        val minimumPoints = item.minimumPoints

        // Returns a dash when either value is missing or the minimum is zero, which avoids
        // dividing by zero. Example: points "45" and minimumPoints "60" give 45 / 60 * 100 = 75,
        // which is formatted with the configured decimals and followed by a percent sign.
        return if (points == null || minimumPoints == null || minimumPoints.toFloat() == 0f) {
            "-"
        } else {
            val percentageValue = (points.toFloat() / minimumPoints.toFloat()) * 100
            val maxPercentageDecimals = configProvider.getPercentageAmountOfDecimals()
            "%s%%".format(
                NumberFormatter.formatNumber(
                    number = percentageValue.toDouble(),
                    decimals = maxPercentageDecimals
                )
            )
        }
    }

    fun formatPoints(item: StudyProgress): String {
        val maxPointDecimals = configProvider.getStudyPointsAmountOfDecimals()
        val pointsFormatted = NumberFormatter.formatNumberString(item.points, decimals = maxPointDecimals)
        // Only the exact string "0" drops the second part. Otherwise points "45" and minimum "60"
        // become "45 / 60", each in the formatter's output form.
        return if (item.minimumPoints == "0") {
            pointsFormatted
        } else {
            val pointsLeftFormatted = NumberFormatter.formatNumberString(item.minimumPoints, decimals = maxPointDecimals)
            return "$pointsFormatted / $pointsLeftFormatted"
        }
    }

    fun formatAverageResult(progress: StudyProgress?): String {
        // Returns an empty string when there is no average result, including when progress itself
        // is null.
        return if (!progress?.averageResult.isNullOrEmpty()) {
            val maxAverageResultDecimals = configProvider.getAverageResultMaxAmountOfDecimals()
            NumberFormatter.formatNumberString(
                number = progress?.averageResult,
                decimals = maxAverageResultDecimals
            )
        } else {
            ""
        }
    }

    /**
     * True when either points or minimumPoints is present.
     */
    fun hasPointsData(item: StudyProgress): Boolean =
        !item.points.isNullOrEmpty() || !item.minimumPoints.isNullOrEmpty()

    fun shouldShowProgressChart(): Boolean = configProvider.shouldShowProgressPercentageChart()

    fun shouldShowStudyChart(): Boolean = configProvider.shouldShowStudyProgressChart()

    /**
     * True only with two or more programmes. The fragment adds the page indicator when this is
     * true and removes it otherwise.
     */
    fun getMultipleProgrammesFlag(): LiveData<Boolean> =
        Transformations.map(studyProgrammes) { list: List<StudyProgress> -> list.size > 1 }

    fun getSelectedDropdownIndex() = selectedDropdownIndex

    fun getIndexItemInRecycler() = indexItemInRecycler

    fun getProgrammeItems(): LiveData<List<DropdownSection>> = Transformations.map(studyProgrammes) { program ->
        val result = mutableListOf<DropdownSection>()
        // This is positional destructuring: the fourth, fifth and sixth components of
        // StudyProgress become subtitle, description and title. Reordering the data class's
        // properties therefore changes what the dropdown shows. Each programme becomes one section
        // with a title, subtitle and description line.
        for ((_, _, _, subtitle, description, title) in program) {
            val lines = mutableListOf<DropdownLine>()
            lines.add(
                DropdownLine(
                    title,
                    DropdownLineType.TITLE
                )
            )
            lines.add(
                DropdownLine(
                    subtitle,
                    DropdownLineType.SUBTITLE
                )
            )
            lines.add(
                DropdownLine(
                    description,
                    DropdownLineType.DESCRIPTION,
                )
            )
            result.add(DropdownSection(lines))
        }
        result
    }

    fun shouldShowAllResultsButton(): Boolean = configProvider.showAllResultsButton()

    fun getLogoDrawable(): Drawable? {
        val resourceLogoId = ResourcesUtils.getDrawableId("ic_logo_study_progress")
        // An id of 0 is treated as missing, and the menu logo is used instead.
        return if (resourceLogoId == 0) {
            ResourcesUtils.getDrawable(ResourcesUtils.getDrawableId("ic_logo_menu"))
        } else {
            ResourcesUtils.getDrawable(resourceLogoId)
        }
    }

    fun shouldShowCenterImage(): Boolean = configProvider.shouldShowCenterImage()

    fun setDropdownSelection(studyProgress: StudyProgress) {
        // indexOf gives -1 for a programme that is not in the list. If no list has loaded yet, 0
        // is used.
        selectedDropdownIndex.value = if (studyProgrammes.value != null) {
            studyProgrammes.value!!.indexOf(studyProgress)
        } else 0
    }

    fun setRecyclerSelection(studyProgress: StudyProgress) {
        // Setting this value makes the fragment scroll to the index and close the dropdown.
        indexItemInRecycler.value = if (studyProgrammes.value != null) {
            studyProgrammes.value!!.indexOf(studyProgress)
        } else 0
    }

    fun indexOfProgramme(item: StudyProgress): Int {
        return if (studyProgrammes.value != null) {
            studyProgrammes.value!!.indexOf(item)
        } else 0
    }

    fun openStudyProgressDetail() {
        // Navigation is skipped when no list is loaded or when the stored index is at or past the
        // list's end.
        if (indexItemInRecycler.value != null
            && studyProgrammes.value != null
            && studyProgrammes.value!!.size > indexItemInRecycler.value!!) {
            navigateToScreen(
                R.id.action_StudyProgress_to_StudyProgressDetail,
                false,
                "study_program",
                studyProgrammes.value!![indexItemInRecycler.value!!]
            )
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Detaches the forever observer added in init, which nothing else removes.
        studyProgrammes.removeObserver(contentObserver)
    }

    fun shouldShowAverageChart(progress: StudyProgress?): Boolean {
        return !progress?.averageResult.isNullOrEmpty() && configProvider.shouldShowAverageResultChart()
    }

    /**
     * Offline with no content reports NO_INTERNET; any content hides the state; online with no
     * content reports NO_DATA.
     */
    fun getEmptyState(): LiveData<ConnectionState?> =
        LiveDataUtils.combine(studyProgrammes, online) { content, _ ->
            if (isOffline() && content.isNullOrEmpty()) {
                // The online value only triggers a recomputation. The branch itself reads
                // isOffline() rather than that value.
                ConnectionState.NO_INTERNET
            } else if (!content.isNullOrEmpty()) {
                ConnectionState.DONT_SHOW
            } else {
                ConnectionState.NO_DATA
            }
        }
}
