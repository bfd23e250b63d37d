package com.velsazo.mijnstucommapp.controller.screens.room_availability.main

import android.os.Bundle
import android.view.View
import androidx.databinding.BindingAdapter
import app.bindingadapters.BaseFragment
import app.databinding.RoomAvailabilityOverviewBinding
import app.util.ViewUtils
import com.velsazo.mijncheapp.R
import com.velsazo.mijnstucommapp.models.roomavailability.RoomNameAndId
import com.velsazo.mijnstucommapp.views.RecyclerViewWithTransparentHeader
import roomavailability.adapter.RoomAvailabilityAdapter

/**
 * This Fragment shows and searches for a Room in [RoomAvailabilityOverviewViewModel]
 */
class RoomAvailabilityOverviewFragment : BaseFragment<RoomAvailabilityOverviewBinding, RoomAvailabilityOverviewViewModel>() {

    override fun getLayoutId() = R.layout.room_availability_overview_fragment

    /**
     * The adapter, which should be instantiated in the [onViewCreated]
     */
    private lateinit var adapter: RoomAvailabilityAdapter

    /**
     * This is to set the [binding] and create its [adapter]
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupAdapter()
        setupHeightListener()
        setupSwipeRefresh()
    }

    /**
     * On data load, scroll the recyclerview to the top
     */
    override fun onDataReady() {
        // Fires on every data load, so a new search result always starts at the first position.
        binding.recyclerView.smoothScrollToPosition(0)
    }

    /**
     * Adding a layout listener to pass the measured height of the recyclerview to the adapter
     */
    private fun setupHeightListener() {
        // The header height follows the list's measured height after each layout pass, so header
        // sizing adjusts to rotation or keyboard changes.
        binding.recyclerView.addOnLayoutChangeListener { rvView, _, _, _, _, _, _, _, _ ->
            adapter.setHeaderHeight(rvView.measuredHeight)
        }
    }

    /**
     * Setup the recyclerview
     */
    private fun setupAdapter() {
        // Takes viewLifecycleOwner, so it must run in onViewCreated after the view exists, and
        // before setupHeightListener, which uses the adapter.
        adapter = RoomAvailabilityAdapter(viewModel, viewLifecycleOwner) // Create new adapter
        binding.recyclerView.adapter = adapter
        binding.recyclerView.isNestedScrollingEnabled = false
    }

    /**
     * Setup the swipe refresh
     */
    private fun setupSwipeRefresh() {
        ViewUtils.applySwipeRefreshColors(binding.srlRoomAvailabilityOverview)
        ViewUtils.setupHideKeyboardOnTouch(binding.srlRoomAvailabilityOverview, activity)
    }

    /**
     * Binding adapter for the "roomList" attribute, called by data binding whenever the bound room
     * list changes.
     */
    companion object {

        /**
         * Pass and update list of rooms to the [setRooms] method
         */
        @JvmStatic
        @BindingAdapter("roomList")
        fun updateRooms(recyclerViewWithTransparentHeader: RecyclerViewWithTransparentHeader, roomNameAndIdList: List<RoomNameAndId>) = setRooms(recyclerViewWithTransparentHeader, roomNameAndIdList)

        /**
         * Updating the rooms with the updated searched results and notify the adapter
         * @param recyclerView The recyclerView, which is passed as an parameter in the [updateRooms] method
         */
        private fun setRooms(recyclerView: RecyclerViewWithTransparentHeader, rooms: List<RoomNameAndId>) {
            // Updates before the fragment has set its adapter are dropped and not queued for
            // later.
            if (recyclerView.adapter != null) {
                val adapter = recyclerView.adapter as RoomAvailabilityAdapter?
                adapter?.updateRooms(rooms)
            }
        }
    }
}
