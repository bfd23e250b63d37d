package com.velsazo.mijnstucommapp.controller.screens.studyprogress.detail

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.Transformations
import app.bindingadapters.NavigationViewModel
import livedata.LiveDataUtils
import dropdown.DropdownLine
import dropdown.DropdownLineType
import dropdown.DropdownSection
import app.repository.StudyProgressRepository
import livedata.ObservableBooleanValue
import app.resource.Resource
import app.resource.ResourceStatus
import app.util.NumberFormatter
import com.velsazo.mijncheapp.R
import com.velsazo.mijnstucommapp.config.ConfigProviderResults
import com.velsazo.mijnstucommapp.config.ConfigProviderStudyProgress
import com.velsazo.mijnstucommapp.models.studyprogress.Course
import com.velsazo.mijnstucommapp.models.studyprogress.StudyProgram
import com.velsazo.mijnstucommapp.models.studyprogress.StudyProgramWrapper
import com.velsazo.mijnstucommapp.models.studyprogress.StudyProgress

class StudyProgressDetailViewModel : NavigationViewModel() {
    private val studyProgressRepository: StudyProgressRepository by lazy {
        StudyProgressRepository() }
    private val studyProgressConfig: ConfigProviderStudyProgress by lazy {
        ConfigProviderStudyProgress() }
    private val resultsConfig: ConfigProviderResults by lazy { ConfigProviderResults() }
    val studyProgramWrapper = MediatorLiveData<StudyProgramWrapper>()
    private var studyProgramSource: LiveData<*>? = null
    val selectedIndex = MutableLiveData<Int>()
    val studyProgress = MutableLiveData<StudyProgress>()
    private val wrapperObserver: Observer<StudyProgramWrapper>
    private val dropdownEvent = ObservableBooleanValue<Int>()

    init {
        //Keep the has data state in sync with the study program wrapper
        wrapperObserver = Observer { program -> updateHasData(program) }
        // observeForever has no lifecycle, so onCleared must remove this observer or it outlives
        // the view model.
        studyProgramWrapper.observeForever(wrapperObserver)
    }

    /**
     * transform the selected index to an index on the retrieved list if possible
     * and if all conditions are valid, return the courses that are selected.
     *
     * @param index the selected index of the drop down.
     * @return the courses that the specified index represents.
     */
    private fun selectCourses(index: Int?, wrapper: StudyProgramWrapper?): MutableList<Course> {
        val components = wrapper?.components
        // Out-of-range or missing indexes, such as -1 from indexOf on an unknown program, yield an
        // empty list instead of throwing.
        return if (components != null &&
            index != null &&
            components.size > index &&
            index >= 0
        ) {
            // Throws if the selected component has a null course list.
            components[index].courses!!
        } else mutableListOf()
    }

    /**
     * Transform the studyprogram object into sections and rows for the dropdown dialog
     *
     * @param wrapper the object containing the components of the study program.
     * @return a list containing the sections with rows
     */
    private fun toSections(wrapper: StudyProgramWrapper?): List<DropdownSection> {
        val result: MutableList<DropdownSection> = ArrayList()
        if (wrapper != null && wrapper.components != null) {
            for (program in wrapper.components!!) {
                val rows: MutableList<DropdownLine> = ArrayList()
                rows.add(
                    DropdownLine(
                        program.name,
                        DropdownLineType.TITLE_SMALL_SINGLE_LINE
                    )
                )
                result.add(DropdownSection(rows))
            }
        }
        return result
    }

    /**
     * Determine which placeholder should be shown based on the current state of the model
     *
     * @param courses the calculation of the courses.
     * @param offline if the state is offline or not
     * @return the string id of the placeholder
     */
    private fun placeholderFor(courses: MutableList<Course>?, offline: Boolean?): Int {
        // Offline, or online with courses, shows "no results"; only online with no courses shows
        // "no internet".
        return if (offline != false || !courses.isNullOrEmpty()) {
            R.string.study_progress_detail_placeholder_no_results
        } else {
            R.string.study_progress_detail_placeholder_no_internet
        }
    }

    /**
     * Determine the connection state based on the presence of any components in the study program wrapper.
     *
     * @param wrapper the object that holds the components of the study program.
     * @return the connection state to show
     */
    private fun connectionStateFor(
        wrapper: StudyProgramWrapper?,
        offline: Boolean?
    ): NavigationViewModel.ConnectionState {
        val isEmpty = wrapper?.components.isNullOrEmpty()
        // Uses isOffline() rather than the offline argument.
        return if (isOffline() && isEmpty) {
            NavigationViewModel.ConnectionState.NO_INTERNET
        } else if (isEmpty) {
            NavigationViewModel.ConnectionState.NO_DATA
        } else {
            NavigationViewModel.ConnectionState.DONT_SHOW
        }
    }

    private fun fetchStudyProgram(forceUpdate: Boolean) {
        // Nothing is fetched until setStudyProgress has run, so an earlier onReady does nothing.
        if (studyProgress.value == null) {
            return
        }

        loading.setValue(true)
        // Each call replaces the previous repository source on the mediator, so a refresh delivers
        // results into the same wrapper.
        studyProgramSource?.let { studyProgramWrapper.removeSource(it) }
        val source = studyProgressRepository.getStudyProgram(
            studyProgress.value!!,
            forceUpdate
        )
        studyProgramSource = source
        studyProgramWrapper.addSource(source) { call: Resource<StudyProgramWrapper> ->
            this.handleStudyProgramCall(
                call
            )
        }
    }

    private fun handleStudyProgramCall(call: Resource<StudyProgramWrapper>) {
        loading.setValue(call.status == ResourceStatus.LOADING)
        if (call.isSuccess()) {
            studyProgramWrapper.setValue(call.data)
            //If no position for the dropdown has been selected,
            //select the first position.
            if (selectedIndex.getValue() == null) {
                selectedIndex.setValue(0)
            }
        }
    }

    /**
     * Update the hasdata state based on the presence of any groups in the study program wrapper.
     *
     * @param wrapper the object that holds the components of the study program.
     */
    private fun updateHasData(wrapper: StudyProgramWrapper) {
        val components = wrapper.components
        // True only when at least one component exists; null and empty both give false.
        offlineRetry.setValue(components != null && !components.isEmpty())
    }

    /**
     *
     *
     * Convert the data from the repository to a format consumable by the recyclerview.
     *
     * @return  live object containing the list of courses
     */
    val courses: LiveData<MutableList<Course>>
        get() = LiveDataUtils.combine(selectedIndex, studyProgramWrapper, this::selectCourses)

    /**
     * Transform the sections of the study program into a format consumable by the dropdown dialog
     *
     * @return a list containing all the sections of the study program
     */
    val sections: LiveData<List<DropdownSection>>
        get() = Transformations.map(
    studyProgramWrapper) { wrapper: StudyProgramWrapper? -> toSections(wrapper) }

    /**
     * Retrieve the studyprograms from the wrapper and prepare them for consumption for the dropdown dialog
     *
     * @return a list with all the study programs.
     */
    val studyPrograms: LiveData<MutableList<StudyProgram>>
        get() = Transformations.map(
            studyProgramWrapper) { studyProgramWrapper: StudyProgramWrapper? -> studyProgramWrapper?.components }

    /**
     * [LiveData] object for the placeholderview
     *
     * Determines which view should be shown if there were any errors while downloading the studyprogram.
     *
     * @return the string resource id of which to show.
     */
    val placeholder: LiveData<Int>
        get() = LiveDataUtils.combine(courses, online, this::placeholderFor)

    /**
     * USE TO FORMAT THE AMOUNT OF THE COURSE AS DICTATED BY THE
     * STUDY PROGRESS CONFIG
     */
    fun formatAmount(amount: String?): String {
        return NumberFormatter.formatNumberString(amount, studyProgressConfig.getAmountOfDecimals())
    }

    /**
     * USE TO FORMAT THE NUMBER OF  THE COURSE AS DICTATED BY THE
     * RESULTS CONFIG
     */
    fun formatResult(result: String?): String? {
        // Only the empty string is returned unformatted; null is passed to the formatter.
        return if (result == null || result != "") NumberFormatter.formatNumberString(
            result, resultsConfig.numberOfDecimalsInResults
        ) else result
    }

    fun getMarkColor(result: String?): Int {
        // Throws on a null result.
        return resultsConfig.getMarkColor(result!!)
    }

    fun getPercentage(ratio: String?): Int {
        // Truncates toward zero, so "0.999" gives 99 rather than 100.
        return (NumberFormatter.parseDouble(ratio!!) * 100).toInt()
    }

    fun getDropdownEvent(): ObservableBooleanValue<Int> {
        return dropdownEvent
    }

    /**
     * Open dropdown dialog if a valid selection has been made
     */
    fun selectStudyProgram() {
        if (selectedIndex.getValue() != null) {
            // The dialog opens with the current selection; with no selection it never opens.
            dropdownEvent.setValue(selectedIndex.getValue())
        }
    }

    /**
     * Select the specified program from the studyprogram
     *
     * @param program the program to select
     */
    fun selectProgram(program: StudyProgram) {
        if (studyProgramWrapper.getValue() != null &&
            studyProgramWrapper.getValue()!!.components != null &&
            !studyProgramWrapper.getValue()!!.components!!.isEmpty()
        ) {
            // indexOf uses equals, so a program absent from the list sets -1, which selectCourses
            // maps to an empty list.
            selectedIndex.setValue(studyProgramWrapper.getValue()!!.components!!.indexOf(program))
        }
    }

    /**
     * Set the study progress for the viewmodel and fetch the study program
     *
     * @param studyProgress the study progress to set
     */
    fun setStudyProgress(studyProgress: StudyProgress) {
        this.studyProgress.value = studyProgress
        fetchStudyProgram(false)
    }

    fun expand(runnable: Runnable?) {
        if (runnable != null) {
            runnable.run()
        }
    }


    /**
     * Determine if this view has data to show
     *
     * @return livedata representing if this viewmodel has any data to show
     */
    val hasData: LiveData<Boolean>
        get() = Transformations.map(
            studyProgramWrapper
        ) { program: StudyProgramWrapper -> !program.components.isNullOrEmpty() }

    /**
     * Check if the string equals percentage
     *
     * @param s the string
     */
    fun isPercentage(s: String?): Boolean {
        return s != null && !s.isEmpty() && s == "percentage"
    }

    val connectionState: LiveData<NavigationViewModel.ConnectionState>
        /**
         * Retrieve the connection state to show based on the components of the study program
         * and the offline state of this view model.
         *
         * @return the connection state
         */
        get() = LiveDataUtils.combine(studyProgramWrapper,
            online,
            this::connectionStateFor
        )

    override fun onReady() {
        fetchStudyProgram(false)
    }

    override fun dismissLoading() {
        // A pull-to-refresh forces a reload that bypasses any cached result.
        empty.value = true
        fetchStudyProgram(true)
    }


    /**
     * Destroy the viewmodel, remove any observers.
     */
    override fun onCleared() {
        super.onCleared()
        studyProgramWrapper.removeObserver(wrapperObserver)
    }

    companion object {
    }
}
