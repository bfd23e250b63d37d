/*
 * Loads surveys from a repository, drops completed ones and exposes the list to the overview
 * screen, along with an empty-state message and a connection state derived from it. loadSurveys
 * swaps the repository LiveData feeding the surveys mediator. Each emission updates the loading
 * flag and, when it carries data, merges it with stored surveys through SurveyFinder before
 * filtering. A forever observer, attached in init and removed in onCleared, writes whether any
 * surveys exist into offlineRetry. getEmptyMessage and getEmptyState combine the list with online
 * and pass the list to the resolve helpers.
 */
package com.velsazo.mijnstucommapp.controller.screens.survey.overview

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import app.bindingadapters.NavigationViewModel
import app.bindingadapters.NavigationViewModel.ConnectionState
import com.velsazo.mijncheapp.R
import com.velsazo.mijnstucommapp.models.survey.Survey
import com.velsazo.mijnstucommapp.models.survey.SurveyState
import livedata.LiveDataUtils
import app.survey.SurveyRepository.SurveyFinder
import app.repository.SurveyRepository
import app.resource.Resource
import app.resource.ResourceStatus

class SurveyOverviewViewModel(
    private val surveyRepository: SurveyRepository = SurveyRepository()
) : NavigationViewModel() {

    private val surveys: MediatorLiveData<List<Survey>> = MediatorLiveData()
    private val surveysObserver = Observer<List<Survey>> { surveys -> updateHasSurveys(surveys) }
    private var surveysSource: LiveData<*>? = null

    /**
     * Keeps every survey whose state is anything other than COMPLETED, in input order. An empty
     * input gives an empty list.
     */
    private fun filterIncomplete(surveys: List<Survey>): List<Survey> {
        val returnList = mutableListOf<Survey>()
        surveys.forEach { surveyItem ->
            if (surveyItem.state != SurveyState.COMPLETED) {
                returnList.add(surveyItem)
            }
        }

        return returnList
    }

    /**
     * isRefreshing is not read here; the text depends only on emptiness and isOffline().
     */
    private fun resolveEmptyMessage(surveys: List<Survey>?, isRefreshing: Boolean?): Int {
        val isEmpty = surveys == null || surveys.isEmpty()

        // The no-internet text is picked when offline and the list is null or empty;
        // every other case shows the no-surveys text.
        return if (isOffline() && isEmpty) {
            R.string.placeholde_survey_overview_no_internet
        } else {
            R.string.placeholder_no_surveys
        }
    }


    /**
     * True only for a non-null, non-empty list. For example, [] gives false and one survey gives
     * true.
     */
    private fun updateHasSurveys(surveys: List<Survey?>?) {
        val hasSurveys = !(surveys == null || surveys.isEmpty())
        offlineRetry.setValue(hasSurveys)
    }

    /**
     * The first load starts before the observer is attached. observeForever is not tied to a
     * lifecycle, so onCleared must remove it.
     */
    init {
        loadSurveys(false)
        surveys.observeForever(surveysObserver)
    }

    /**
     * loading is set to true before the source swap. onSurveysLoaded later resets it to whether
     * the emitted status is LOADING.
     */
    private fun loadSurveys(forceRefresh: Boolean) {
        loading.setValue(true)
        // Each call replaces the earlier repository source in the mediator with a new one.
        surveysSource?.let { surveys.removeSource(it) }
        val source = surveyRepository.getSurveys(forceRefresh)
        surveysSource = source
        // The lambda runs on every emission of the current source only, because older sources have
        // been removed.
        surveys.addSource(source) { resource -> onSurveysLoaded(resource) }
    }

    /**
     * A null resource is ignored. A resource with null data only updates loading, so the previous
     * list stays visible.
     */
    private fun onSurveysLoaded(surveys: Resource<List<Survey?>?>?) {
        surveys?.let { resource ->
            loading.setValue(resource.status == ResourceStatus.LOADING)

            // Null entries are dropped before the merge, and completed surveys are removed after
            // it.
            resource.data?.let { loadedSurveys ->
                getSurveys().setValue(filterIncomplete(SurveyFinder.mergeWithStored(loadedSurveys.filterNotNull())!!))
            }
        }
    }

    /**
     * The offline check comes first, so an empty list while offline gives NO_INTERNET rather than
     * NO_DATA. Any non-empty list gives DONT_SHOW, whatever the connectivity.
     */
    private fun resolveEmptyState(
        surveys: List<Survey?>?,
        isRefreshing: Boolean?
    ): ConnectionState {
        val isEmpty = surveys == null || surveys.isEmpty()

        return when {
            isOffline() && isEmpty -> {
                ConnectionState.NO_INTERNET
            }
            isEmpty -> {
                ConnectionState.NO_DATA
            }
            else -> {
                ConnectionState.DONT_SHOW
            }
        }
    }


    fun getEmptyMessage(): LiveData<Int> =
        LiveDataUtils.combine(surveys, online) { surveys, isRefreshing ->
            resolveEmptyMessage(surveys, isRefreshing)
        }

    fun getEmptyState(): LiveData<ConnectionState> =
        LiveDataUtils.combine(surveys, online) { surveys, isRefreshing ->
            resolveEmptyState(surveys, isRefreshing)
        }

    fun getSurveys(): MediatorLiveData<List<Survey>> = surveys

    /**
     * This is the only path that passes forceRefresh = true. refreshSurveys and onReady pass
     * false.
     */
    override fun dismissLoading() {
        empty.setValue(true)
        loadSurveys(true)
    }

    fun refreshSurveys() {
        loadSurveys(false)
    }

    fun openSurvey(survey: Survey) {
        navigateToScreen(R.id.action_SurveyChooser_to_Survey, false, "survey_id", survey.id)
    }

    override fun onReady() {
        loadSurveys(false)
    }

    override fun onCleared() {
        super.onCleared()
        surveys.removeObserver(surveysObserver)
    }
}
