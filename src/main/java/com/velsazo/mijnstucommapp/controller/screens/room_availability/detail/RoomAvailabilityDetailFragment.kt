package com.velsazo.mijnstucommapp.controller.screens.room_availability.detail

import android.os.Bundle
import android.view.View
import app.bindingadapters.BaseFragment
import app.bindingadapters.ItemAdapter
import app.databinding.RoomAvailabilityDetailBinding
import app.util.ViewUtils
import com.velsazo.mijncheapp.R
import com.velsazo.mijnstucommapp.models.roomavailability.LocationDetails
import com.velsazo.mijnstucommapp.models.roomavailability.RoomNameAndId

/**
 * This Fragment shows the details of a selected Room from the [RoomAvailabilityOverviewFragment]
 */
class RoomAvailabilityDetailFragment : BaseFragment<RoomAvailabilityDetailBinding, RoomAvailabilityDetailViewModel>() {

    override fun getLayoutId() = R.layout.room_availability_detail_fragment

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupRecyclerView()
        setupSwipeRefresh()
        setupOffline()

        // The observer is attached before the room is handed to the view model, so the first
        // loaded details are delivered to bindLocation.
        observeLocationDetails()
        setPassedItemOnViewModel()
    }

    /**
     * Setup the recyclerview for the detail items
     */
    private fun setupRecyclerView() {
        binding.list.adapter = ItemAdapter<Any>(R.layout.item_generic_detail)
        // The list sits inside a scrolling parent, so it does not handle nested scrolling itself.
        binding.list.isNestedScrollingEnabled = false
    }

    /**
     * Setup the swipe refresh
     */
    private fun setupSwipeRefresh() {
        ViewUtils.applySwipeRefreshColors(binding.swipeRefresh)
    }

    /**
     * Color the progress bar with the icon color of the viewModel
     */
    private fun setupOffline() {
        // Runs during view setup, so the view model's icon color must be available before any data
        // is loaded.
        ViewUtils.setProgressBarColor(binding.pbRoomAvailabilityDetail, viewModel.iconColor)
    }

    /**
     * Observer for the LiveData, which contains the information of the selected room
     */
    private fun observeLocationDetails() {
        viewModel.locationDetails.observe(viewLifecycleOwner, { locationDetails ->
            bindLocation(locationDetails)
        })
    }

    /**
     * Bind and set location details to views
     */
    private fun bindLocation(locationDetails: LocationDetails) {
        binding.location = locationDetails
        // Applies the bound location immediately instead of waiting for the next frame.
        binding.executePendingBindings()
    }

    /**
     * Get the passed roomNameAndId and send it (to refresh/load the information) to the viewModel
     */
    private fun setPassedItemOnViewModel() {
        // Without arguments nothing is loaded or logged here; the screen stays empty until onReady
        // or a refresh triggers a load.
        arguments?.let { bundle ->
            val roomNameAndId = bundle.getSerializable("ROOM_AVAILABILITY") as RoomNameAndId?
            if (roomNameAndId == null) {
                // Report error in case of null
                viewModel.logger.logError(logTag + "_setPassedItemOnViewModel roomNameAndId == null", IllegalStateException())
            } else {
                // Else, send roomNameAndId to the viewModel to refresh the view
                viewModel.setRoomNameAndId(roomNameAndId)
            }
        }
    }
}
