/*
 * Pages events from EventRepository into the events LiveData and serves the overview and detail
 * screens' actions. loadEvents swaps the mediator's source, and handleLoadResult updates loading
 * and hands each success to applyEventsPage. That method replaces the list for a first or
 * refreshed page, appends for a next page, and sets reachedEnd when a page is shorter than
 * PAGE_SIZE. reachedEnd and loadingPage gate loadNextPage; onReady and dismissLoading clear
 * reachedEnd and reload from the first page.
 */
package com.velsazo.mijnstucommapp.controller.screens.events

import android.graphics.Color
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import app.repository.EventRepository
import com.velsazo.mijncheapp.R
import com.velsazo.mijnstucommapp.config.ConfigProviderEvents
import com.velsazo.mijnstucommapp.models.event.Event
import livedata.LiveDataUtils
import app.util.CommonIntentsUtils
import app.resource.Resource
import app.resource.ResourceStatus
import livedata.ObservableBooleanValue
import app.bindingadapters.NavigationViewModel
import app.bindingadapters.NavigationViewModel.ConnectionState

class EventsViewModel : NavigationViewModel() {
    /**
     * Once set, loadNextPage does nothing until onReady or dismissLoading clears it.
     */
    private var reachedEnd = false
    /**
     * True from loadNextPage until that load reports success or error; while true, further
     * loadNextPage calls are ignored.
     */
    private var loadingPage = false

    private val mutableEvents = MediatorLiveData<ArrayList<Event>>()
    val events: LiveData<ArrayList<Event>> = mutableEvents
    /**
     * Kept so the next load can detach it; otherwise older sources would keep writing into
     * mutableEvents.
     */
    private var eventsSource: LiveData<*>? = null
    val selectedEvents = ObservableBooleanValue<Event>()

    private val eventRepository = EventRepository()
    private val configProvider = ConfigProviderEvents()

    private val eventsObserver = Observer<ArrayList<Event>> { updateEmptyState(it) }

    init {
        // A ViewModel has no lifecycle owner, so observeForever is used, and onCleared removes the
        // observer again.
        loadEvents(nextPage = false, refresh = false)
        events.observeForever(eventsObserver)
    }

    private fun loadEvents(nextPage: Boolean, refresh: Boolean) {
        loading.value = true
        // Each load replaces the previous source on the mediator; every emission of that source
        // runs handleLoadResult with the nextPage flag it was started with.
        eventsSource?.let { mutableEvents.removeSource(it) }
        val source = eventRepository.getEvents(nextPage, refresh)
        eventsSource = source
        mutableEvents.addSource(source) { handleLoadResult(nextPage, it) }
    }

    private fun handleLoadResult(nextPage: Boolean, resource: Resource<ArrayList<Event>>) {
        // Only a LOADING status keeps the spinner; success and error both clear it.
        loading.value = resource.status == ResourceStatus.LOADING
        when {
            resource.isSuccess() -> applyEventsPage(nextPage, resource)
            // An error leaves the current list and reachedEnd unchanged and only releases
            // loadingPage, so a later loadNextPage can try the same page again.
            resource.isError() -> loadingPage = false
        }
    }

    private fun applyEventsPage(nextPage: Boolean, resource: Resource<ArrayList<Event>>) {
        // A success is assumed to carry data; a null here throws.
        val data = resource.data!!
        // With PAGE_SIZE 10, a page of 7 items ends paging; a page of exactly 10 does not, so one
        // more request follows and ends paging when it comes back short or empty.
        if (data.size < PAGE_SIZE) {
            reachedEnd = true
        }

        val currentEvents = mutableEvents.value

        // The repository's list becomes the held list itself, so later appends change that same
        // object.
        if (currentEvents == null || !nextPage) {
            mutableEvents.value = resource.data
        } else {
            // Example: a held list of 10 plus a next page of 4 gives 14 items and sets reachedEnd;
            // reassigning value makes observers see the change.
            currentEvents.addAll(resource.data!!)
            mutableEvents.value = currentEvents
        }

        loadingPage = false
    }

    /* Screen events */
    fun loadNextPage() {
        if (reachedEnd)
            return

        if (!loadingPage) {
            loadingPage = true
            loadEvents(nextPage = true, refresh = false)
        }
    }

    fun openEventDetail(eventWithoutImageForDetail: Event) {
        navigateToScreen(R.id.action_EventCalendar_to_EventsDetail, false, "events", eventWithoutImageForDetail)
    }

    fun shareEvent(event: Event) {
        CommonIntentsUtils.shareText(event.title, event.description ?: "")
    }

    /* Configuration */
    fun isDetailImageHidden(): Boolean {
        return configProvider.shouldHideEventDetailImage()
    }

    fun isOverviewImagesHidden(): Boolean {
        return configProvider.shouldHideEventsOverviewImages()
    }

    fun hidesImage(item: Event): Boolean {
        return isDetailImageHidden() || item.imageUrl.isNullOrEmpty()
    }

    /* Extra */

    private fun updateEmptyState(content: ArrayList<Event>) {
        empty.value = content.isNotEmpty()
    }

    fun openImageFullscreen(event: Event) {
        if (!event.imageUrl.isNullOrEmpty()) {
            navigateToScreen(R.id.action_EventCalendarDetail_to_FullscreenImage, false, IMAGE_URL_ARG, event.imageUrl)
        }
    }

    /**
     * Dark mode wins first; otherwise white toolbar text picks black, and any other text colour
     * picks white.
     */
    fun getToolbarColor(): Int {
        return when {
            isDarkMode() -> R.color.grayb9

            colorsConfig.toolbarTextColor == Color.WHITE -> R.color.black

            else -> R.color.white
        }
    }

    /** General */

    override fun dismissLoading() {
        backEvent.value = true
        reachedEnd = false
        // refresh is true only here, unlike every other load.
        loadEvents(nextPage = false, refresh = true)
    }

    override fun onReady() {
        reachedEnd = false
        loadEvents(nextPage = false, refresh = false)
    }

    val screenState: LiveData<ConnectionState>
        get() = LiveDataUtils.combine(mutableEvents, online) { data, _ ->
            computeState(data, this)
        }

    override fun onCleared() {
        super.onCleared()
        mutableEvents.removeObserver(eventsObserver)
    }

    companion object {
        private const val PAGE_SIZE = 10
        private const val IMAGE_URL_ARG = "image_url"

        private fun computeState(data: ArrayList<Event>?, viewModel: EventsViewModel): ConnectionState {
            return when {
                // The offline check comes first, so an empty list while offline gives NO_INTERNET
                // rather than NO_DATA, and offline with events gives DONT_SHOW.
                viewModel.isOffline() && (data == null || data.isEmpty()) -> ConnectionState.NO_INTERNET
                data == null || data.isEmpty() -> ConnectionState.NO_DATA

                else -> ConnectionState.DONT_SHOW
            }
        }
    }
}
