package com.velsazo.mijnstucommapp.controller.screens.room_availability.detail

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.Transformations
import app.bindingadapters.DetailItem
import app.bindingadapters.NavigationViewModel
import app.repository.RoomAvailabilityRepository
import app.util.DateTimeStringUtils
import app.util.DateTimeUtil
import app.util.ResourcesUtils
import com.velsazo.mijncheapp.R
import com.velsazo.mijnstucommapp.models.roomavailability.Availability
import com.velsazo.mijnstucommapp.models.roomavailability.LocationDetails
import com.velsazo.mijnstucommapp.models.roomavailability.RoomNameAndId
import app.resource.ResourceStatus

/**
 * ViewModel for the [RoomAvailabilityDetailFragment]
 */
class RoomAvailabilityDetailViewModel : NavigationViewModel() {

    private val repository: RoomAvailabilityRepository by lazy { RoomAvailabilityRepository() }

    /**
     * Must be set by setRoomNameAndId before any load; onReady or dismissLoading running first
     * would throw because this is uninitialized.
     */
    private lateinit var roomAndNameId: RoomNameAndId

    val locationDetails = MediatorLiveData<LocationDetails>()

    private var roomDetailsSource: LiveData<*>? = null

    /**
     * Load the room details from [RoomAvailabilityRepository]
     * @param refresh Determines if the data should be refreshed
     */
    private fun loadRoomDetails(refresh: Boolean) {
        loading.value = true

        // Each call replaces the previous source of the mediator, so only the latest load
        // updates locationDetails.
        roomDetailsSource?.let { locationDetails.removeSource(it) }
        val source = repository.getRoomDetails(roomAndNameId.id, refresh)
        roomDetailsSource = source
        locationDetails.addSource(source) { call ->
            loading.value = call.status == ResourceStatus.LOADING

            if (call.isSuccess()) {
                locationDetails.value = call.data
            }
        }
    }

    /**
     * Get the status color based on the [LocationDetails.status]
     */
    fun getStatusColor(locationDetails: LocationDetails?): Int {
        return if (locationDetails?.status != null && locationDetails.status?.availability != null) {
            when (locationDetails.status?.availability) {
                Availability.AVAILABLE -> ResourcesUtils.getColor(R.color.default_green)
                Availability.POSSIBLY_AVAILABLE -> ResourcesUtils.getColor(R.color.default_orange)
                Availability.UNAVAILABLE -> ResourcesUtils.getColor(R.color.default_red)
                else -> ResourcesUtils.getColor(R.color.disabled_gray)
            }
        } else {
            ResourcesUtils.getColor(R.color.disabled_gray)
        }
    }

    /**
     * Transform the [locationDetails] lifecycle, to return the detail items
     * Returns a [LiveData] with a [List] of [DetailItem]
     */
    fun detailItems(): LiveData<List<DetailItem>> = Transformations.map(locationDetails) { locationDetails ->
        buildDetailItems(locationDetails)
    }

    /**
     * Build a list with detail items.
     * Based on the [LocationDetails] passed in the parameter, the list will be returned
     * Returns a [List] of [DetailItem]
     */
    private fun buildDetailItems(location: LocationDetails): List<DetailItem> {
        val items = mutableListOf<DetailItem>()

        // The reserved item goes first, so an unavailable room shows its reserved-until time above
        // the availability row.
        if (location.status?.availability == Availability.UNAVAILABLE) {
            items.add(getReservedItem(location))
        }

        if (location.status != null) {
            items.add(getAvailabilityDetailItem(location))
        }

        // Only add the capacity item, when the capacity is known and not 0
        if (location.capacity != null && location.capacity != 0) {
            items.add(getCapacityItem(location.capacity!!))
        }

        return items
    }

    /**
     * Get detail item about the availability of the room
     */
    private fun getAvailabilityDetailItem(locationDetail: LocationDetails): DetailItem {
        if (locationDetail.status?.availability != null) {
            val status = when (locationDetail.status?.availability) {
                Availability.UNAVAILABLE -> {
                    // When nextStatus is known, its from and until are shown as a range; otherwise
                    // only the current status end time is shown.
                    if (locationDetail.nextStatus != null) {
                        DateTimeStringUtils.getRoomAvailabilityDateTimeRange(
                                DateTimeUtil.parseStringToDateTime(locationDetail.nextStatus?.from),
                                DateTimeUtil.parseStringToDateTime(locationDetail.nextStatus?.until),
                                ResourcesUtils.getAppContext()
                        )
                    } else {
                        DateTimeStringUtils.getFromDateTimeAndTime(DateTimeUtil.parseStringToDateTime(locationDetail.status?.until))
                    }
                }
                Availability.AVAILABLE -> DateTimeStringUtils.getFromDateTimeAndTime(DateTimeUtil.parseStringToDateTime(locationDetail.status?.until))
                Availability.POSSIBLY_AVAILABLE -> ResourcesUtils.getStringOrEmpty(R.string.room_availability_detail_possibly_available)
                else -> DateTimeStringUtils.getFromDateTimeAndTime(DateTimeUtil.parseStringToDateTime(locationDetail.status?.until))
            }
            return DetailItem(R.string.room_availability_detail_available, status, R.drawable.ic_timetable)
        } else {
            // Reached when status or availability is null, which buildDetailItems does not exclude
            // when only availability is missing; an empty value is shown and the case is logged.
            logger.logError(screenClassName + "_getAvailabilityDetailItem() - locationDetails, getStatus or getAvailability == null", NullPointerException())
            return DetailItem(R.string.room_availability_detail_available, "", R.drawable.ic_timetable)
        }
    }

    /**
     * Get detail item about the capacity of the room
     */
    private fun getCapacityItem(capacity: Int): DetailItem = DetailItem(R.string.room_availability_detail_capacity, capacity.toString(), R.drawable.ic_staffmembers)

    /**
     * Get detail item about unavailability up until a certain date and time
     */
    private fun getReservedItem(locationDetail: LocationDetails): DetailItem {
        val unavailabilityDate = DateTimeUtil.parseStringToDateTime(locationDetail.status?.until)
        return DetailItem(
                R.string.room_availability_detail_reserved, DateTimeStringUtils.getTillDateString(unavailabilityDate, ResourcesUtils.getAppContext()), R.drawable.ic_timetable
        )
    }

    /**
     * Transform the [locationDetails] lifecycle, to determine if [locationDetails] is "empty"
     * @return true if the name is empty, the status or capacity is missing, or the capacity is 0
     */
    fun locationEmptyState(): LiveData<Boolean> = Transformations.map(locationDetails) { location ->
        if (location.name.isNullOrEmpty() || location.status == null || location.capacity == null || location.capacity == 0) {
            true
        } else {
            false
        }
    }

    /**
     * Set the retry state depending on whether location details are present
     */
    private val locationObserver = Observer<LocationDetails?> { value ->
        offlineRetry.value = value != null
    }

    init {
        // observeForever has no lifecycle owner, so it must be removed in onCleared or this view
        // model would stay referenced by its own LiveData.
        locationDetails.observeForever(locationObserver)
    }

    /**
     * set the viewModel's [roomAndNameId] with the [RoomNameAndId] given by [RoomAvailabilityDetailFragment.onViewCreated]
     */
    fun setRoomNameAndId(roomNameAndId: RoomNameAndId) {
        this.roomAndNameId = roomNameAndId

        // Load the details without forcing a refresh
        loadRoomDetails(false)
    }

    /**
     * Cleanup observer
     */
    override fun onCleared() {
        super.onCleared()

        locationDetails.removeObserver(locationObserver)
    }

    override fun onReady() {
        loadRoomDetails(false)
    }

    override fun dismissLoading() {
        // Marks the screen as empty before the forced reload.
        empty.value = true

        // Refresh required data
        loadRoomDetails(true)
    }
}
