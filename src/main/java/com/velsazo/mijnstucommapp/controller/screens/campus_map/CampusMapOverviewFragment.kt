/*
 * Lists the campus buildings and scrolls back to the top once data is ready. The building adapter
 * gets the activity-scoped view model, the same instance the detail screen uses.
 */
package com.velsazo.mijnstucommapp.controller.screens.campus_map

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import adapters.BuildingAdapter
import app.bindingadapters.BaseFragment
import com.velsazo.mijncheapp.R
import app.databinding.CampusMapBinding4
import app.util.ViewUtils

/**
 * Overzicht van de gebouwen op de campus.
 */
class CampusMapOverviewFragment : BaseFragment<CampusMapBinding4, CampusMapViewModel>() {
    override fun getLayoutId(): Int = R.layout.campus_map_overview_fragment

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val schedule = viewModel.buildings
        val visit = viewModel
        val audit = BuildingAdapter(schedule, visit, viewLifecycleOwner)
        // The list sits inside a scrolling container, so it does not scroll on its own.
        binding.recyclerView.setNestedScrollingEnabled(false)
        binding.recyclerView.setAdapter(audit)
        ViewUtils.applySwipeRefreshColors(binding.swipeRefresh)
    }

    override fun onDataReady() {
        binding.scrollContainer.smoothScrollTo(0, 0)
    }

    // Het ViewModel wordt met de activity gedeeld.
    override fun createViewModelFactory(): ViewModelProvider {
        // Scopes the view model to the activity; the !! throws if the fragment is not attached.
        return activity?.let { ViewModelProvider(it) }!!
    }
}
