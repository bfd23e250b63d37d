/*
 * Loads enrollment progress from the repository into a mediator list, tracks the selected entry,
 * and derives loading, offline-retry, emptiness and placeholder state for the registration screen.
 * loadProgress swaps the repository source; each Resource result updates the loading flag and, on
 * success, replaces the list and chooses a selection. The private selectedProgress field remembers
 * only an explicit choice across reloads, while selectedProgressData publishes whatever is
 * currently selected. A forever observer, attached in init and removed in onCleared, drives
 * offlineRetry from the list.
 */
package com.velsazo.mijnstucommapp.controller.screens.registration

import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.Transformations
import app.bindingadapters.NavigationViewModel
import app.bindingadapters.NavigationViewModel.ConnectionState
import com.velsazo.mijncheapp.R
import com.velsazo.mijnstucommapp.models.registration.EnrollmentProgress
import com.velsazo.mijnstucommapp.models.registration.EnrollmentProgressItem.Status
import livedata.LiveDataUtils
import app.repository.EnrollmentRepository
import livedata.ObservableBooleanValue
import app.resource.Resource
import app.resource.ResourceStatus

class RegistrationViewModel : NavigationViewModel() {

    private val enrollmentProgressList = MediatorLiveData<List<EnrollmentProgress>>()
    val progressListLiveData: LiveData<List<EnrollmentProgress>> = enrollmentProgressList
    private val selectedProgressData = MutableLiveData<EnrollmentProgress>()
    val selectedProgressLiveData: LiveData<EnrollmentProgress> = selectedProgressData
    /**
     * Kept as a field so onCleared can remove the same observer instance that init registered.
     */
    private val listObserver: Observer<List<EnrollmentProgress>>
    private val progressRepository: EnrollmentRepository
    val scrollPosition = ObservableBooleanValue<Int>()
    /**
     * Set only by setSelectedProgress, not by the automatic pick in onProgressResult, so a reload
     * keeps only an explicit user choice.
     */
    private var selectedProgress: EnrollmentProgress? = null
    private var progressSource: LiveData<Resource<List<EnrollmentProgress>>>? = null

    init {
        listObserver = Observer { list -> onContentChanged(list) }
        progressRepository = EnrollmentRepository()
        // A MediatorLiveData forwards source values only while it has an active observer, so
        // results start flowing once observeForever below attaches.
        loadProgress(false)
        progressListLiveData.observeForever(listObserver)

    }

    private fun loadProgress(forceRefresh: Boolean) {
        // Shown at once; onProgressResult clears it when a result arrives whose status is not
        // LOADING.
        loading.setValue(true)
        // Each call replaces the previous source with the repository's new LiveData, so a refresh
        // feeds results into the same list.
        progressSource?.let { enrollmentProgressList.removeSource(it) }
        // forceRefresh is true only when called from dismissLoading.
        val source = progressRepository.getEnrollmentProgress(forceRefresh)
        progressSource = source
        enrollmentProgressList.addSource(source) { this.onProgressResult(it) }
    }

    private fun onProgressResult(result: Resource<List<EnrollmentProgress>>) {
        loading.setValue(result.status == ResourceStatus.LOADING)

        if (result.isSuccess()) {
            // Only successful results replace the list; errors leave the previous list in place.
            enrollmentProgressList.setValue(result.data)

            if (result.data?.isNotEmpty()!!) {
                // Keep the previously selected progress if it is still in the list, else select the first one
                var index: Int? = 0
                // Example: with new data [A, B, C] and selectedProgress equal to B, the index is 1
                // and the new B is published; with no explicit choice the index stays 0 and A is
                // published.
                if (result.data?.contains(selectedProgress)!!) {
                    index = enrollmentProgressList.getValue()?.indexOf(selectedProgress)
                }
                val selectedItem = index?.let { result.data?.get(it) }
                selectedProgressData.setValue(selectedItem)
            }
        }
    }

    private fun onContentChanged(content: List<EnrollmentProgress>) {
        // Retry is offered whenever the list has entries.
        offlineRetry.setValue(content.isNotEmpty())
    }

    /**
     * Each read builds a new mapped LiveData; a null list maps to null rather than true.
     */
    val isListEmpty: LiveData<Boolean>
        get() =
            Transformations.map(enrollmentProgressList) { items: List<EnrollmentProgress>? -> items?.isEmpty() }


    /**
     * Yields a string resource id, not a position: the no-internet placeholder only when offline
     * with an empty list, otherwise the no-data placeholder.
     */
    val selectedIndex: LiveData<Int?>
        get() = LiveDataUtils.combine(enrollmentProgressList, online) { list: List<EnrollmentProgress>?, _: Boolean? ->
            if (isOffline() && list.isNullOrEmpty()) {
                R.string.fragment_enrollment_progress_placeholder_no_internet
            } else {
                R.string.fragment_enrollment_progress_placeholder_no_data_found
            }
        }

    /**
     * The when has no else branch, so every Status constant needs a branch here and in
     * getStatusText.
     */
    @ColorRes
    fun getStatusColor(status: Status): Int {
        return when (status) {
            Status.UNKNOWN -> R.color.grayb9
            Status.ACTION_REQUIRED -> R.color.result_red
            Status.PENDING -> R.color.result_orange
            Status.COMPLETED -> R.color.default_green
        }
    }

    @StringRes
    fun getStatusText(status: Status): Int {
        return when (status) {
            Status.UNKNOWN -> R.string.enrollment_progress_status_unknown
            Status.ACTION_REQUIRED -> R.string.enrollment_progress_status_action
            Status.PENDING -> R.string.enrollment_progress_status_warning
            Status.COMPLETED -> R.string.enrollment_progress_status_ok
        }
    }


    /**
     * Recomputed on any change to the list, the selection or connectivity; an empty list while
     * offline gives NO_INTERNET, a non-empty list with no selection or a selection with items hides
     * the placeholder, anything else gives NO_DATA.
     */
    val stateLiveData: LiveData<ConnectionState>
        get() = LiveDataUtils.combine(enrollmentProgressList, selectedProgressData, online) { list: List<EnrollmentProgress>?, enrollmentProgress: EnrollmentProgress?, _: Boolean? ->
            val isOffline = isOffline()
            // Example: online, list [A], A selected with no items gives NO_DATA; the same list
            // with A having items gives DONT_SHOW.
            val empty = list.isNullOrEmpty()
            // Content is shown when the list has entries and the selected progress is missing or has items
            if (isOffline && empty) {
                ConnectionState.NO_INTERNET
            } else if (!empty && (enrollmentProgress == null || !enrollmentProgress.enrollmentProgressItems.isNullOrEmpty())) {
                ConnectionState.DONT_SHOW
            } else {
                ConnectionState.NO_DATA
            }
        }


    override fun onReady() {
        // Reloads without forcing a repository refresh.
        loadProgress(false)
    }

    public override fun dismissLoading() {
        // Forces the repository to refresh instead of reusing its data.
        loadProgress(true)
    }

    fun selectProgress(enrollmentProgress: EnrollmentProgress) {
        // Goes through setSelectedProgress so that a choice made here is also kept across reloads.
        setSelectedProgress(enrollmentProgress)
    }

    fun setSelectedProgress(enrollmentProgress: EnrollmentProgress) {
        this.selectedProgress = enrollmentProgress
        selectedProgressData.setValue(enrollmentProgress)
    }

    fun updateScrollPosition(enrollmentProgress: EnrollmentProgress) {
        // Example: list [A, B, C] and entry C give 2; an entry not in the list gives -1; no list
        // yet gives null.
        this.scrollPosition.setValue(enrollmentProgressList.getValue()?.indexOf(enrollmentProgress))
    }

    fun runAction(action: Runnable?) {
        // A null action is ignored.
        action?.run()
    }

    override fun onCleared() {
        super.onCleared()
        // A forever observer is never removed by the lifecycle, so it is detached here when the
        // view model is cleared.
        enrollmentProgressList.removeObserver(listObserver)
    }

}
