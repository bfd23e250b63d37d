package com.velsazo.mijnstucommapp.controller.screens.room_availability.main

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.Transformations
import app.bindingadapters.NavigationViewModel
import app.bindingadapters.NavigationViewModel.ConnectionState
import app.repository.RoomAvailabilityRepository
import com.velsazo.mijncheapp.R
import com.velsazo.mijnstucommapp.models.roomavailability.RoomNameAndId
import livedata.LiveDataUtils
import livedata.ObservableBooleanValue
import app.resource.ResourceStatus

/**
 * ViewModel for the [RoomAvailabilityOverviewFragment]
 */
class RoomAvailabilityOverviewViewModel : NavigationViewModel() {

    private val repository: RoomAvailabilityRepository by lazy { RoomAvailabilityRepository() }

    /**
     * All found rooms based on the searched string,
     * which the user entered manually in the search field
     */
    val rooms = MediatorLiveData<List<RoomNameAndId>>()

    /**
     * The string, which is manually by the user in the search field
     */
    private val searchString = ObservableBooleanValue<String>()

    val emptyStateMessage: MutableLiveData<Int> = MediatorLiveData()

    /**
     * The source of the search that is currently attached to [rooms]
     */
    private var searchSource: LiveData<*>? = null

    /**
     * Set the retry state depending on whether rooms were found
     */
    private val roomsObserver = Observer<List<RoomNameAndId>> { content ->
        offlineRetry.value = !content.isNullOrEmpty()
    }

    /**
     * The initial value of [rooms] (ArrayList) and the [emptyStateMessage] and the initial [roomsObserver] should be initiated when the ViewModel is initiated
     */
    init {
        rooms.value = ArrayList()
        // The list starts empty, so the empty-state message applies until a search returns data.
        updateEmptyState(true)

        rooms.observeForever(roomsObserver)
    }

    /**
     * Update [emptyStateMessage] value
     * @param value [Boolean] parameter, which determines if the message should be updated to either the 'emptyState' or 'noSearchResults'
     */
    private fun updateEmptyState(value: Boolean) {
        emptyStateMessage.value = if (value) {
            R.string.room_availability_empty_state
        } else {
            R.string.room_availability_no_search_result
        }
    }

    /**
     * Load the searched results from [RoomAvailabilityRepository.searchRooms]
     */
    private fun loadSearchResults(searchText: String) {
        // Each search replaces the previous source, so only the latest search updates the results.
        detachSearchSource()
        val source = repository.searchRooms(searchText)
        searchSource = source
        rooms.addSource(source) { call ->
            loading.value = call.status == ResourceStatus.LOADING

            if (call.isSuccess()) {
                rooms.value = call.data
            }
        }
    }

    /**
     * Detach the current search source from [rooms], if any
     */
    private fun detachSearchSource() {
        searchSource?.let { rooms.removeSource(it) }
        searchSource = null
    }

    /**
     * Transform the [rooms] lifecycle, to determine if [rooms] is "empty"
     * @return true if [rooms] is empty
     */
    fun isRoomsEmpty(): LiveData<Boolean> = Transformations.map(rooms) { items: List<RoomNameAndId> ->
        items.isEmpty()
    }

    /**
     * Transform the [searchString] lifecycle, to determine if [searchString] has text
     * @return true if [searchString] is not null/empty
     */
    fun searchHasText() = Transformations.map(searchString) { searchText -> !searchText.isNullOrEmpty() }

    /**
     * The user can open the detail screen of a specific [RoomNameAndId].
     * Use [navigateToScreen] to navigate to [RoomAvailabilityDetailFragment] and pass the [roomNameAndId] from the overview screen
     */
    fun openRoomDetails(roomNameAndId: RoomNameAndId) {
        // Pending action for clicking item
        pendingActionEvent.call()

        // The key "ROOM_AVAILABILITY" must match the key the detail fragment reads from its
        // arguments.
        navigateToScreen(R.id.action_Locations_to_LocationsDetail, false, "ROOM_AVAILABILITY", roomNameAndId)
    }

    /**
     * Executes a search on the [rooms] when the search string has at least 2 characters
     */
    fun onSearchTextChanged(searchText: CharSequence) {
        // A single character or an empty field never searches; for example "a" clears the results
        // while "ab" starts a search.
        if (searchText.length >= 2) {
            // Text length is 2 characters or more, search started by user
            searchString.setValue(searchText.toString())
            updateEmptyState(false)
            loadSearchResults(searchText.toString()) // load searched results
        } else {
            // Else search string is smaller than 2 characters, so clear the results
            detachSearchSource()
            loading.value = false
            rooms.value = ArrayList() // set empty ArrayList
            // In this branch the length is always below 2, so the value passed is always true and
            // the empty-state text is shown, not the no-results text.
            updateEmptyState(searchText.length <= 2)
        }
    }

    /**
     * Determine the state of the connection
     */
    fun connectionState(): LiveData<ConnectionState> {
        val mediatorLiveData = LiveDataUtils.combine(rooms, online) { roomList, _ ->
            when {
                // Empty rooms while offline map to NO_INTERNET; otherwise empty rooms
                // map to NO_DATA.
                isOffline() && roomList.isNullOrEmpty() -> ConnectionState.NO_INTERNET
                roomList.isNullOrEmpty() -> ConnectionState.NO_DATA
                else -> ConnectionState.DONT_SHOW
            }
        }
        return mediatorLiveData
    }

    /**
     * Cleanup the observer
     */
    override fun onCleared() {
        super.onCleared()

        rooms.removeObserver(roomsObserver)
    }
}
