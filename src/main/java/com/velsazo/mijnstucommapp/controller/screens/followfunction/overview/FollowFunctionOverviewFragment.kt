/*
 * Lists followed devices in a refreshable list whose rows come from an ItemAdapter built in
 * onViewCreated. The static submitDevices pushes a device list into whatever ItemAdapter a
 * RecyclerView holds. The view model reloads on every resume, so the list catches up after
 * returning from other screens.
 */
package com.velsazo.mijnstucommapp.controller.screens.followfunction.overview

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.velsazo.mijncheapp.R
import com.velsazo.mijnstucommapp.models.external.ExternalDevice
import app.bindingadapters.BaseFragment
import app.bindingadapters.ItemAdapter
import app.databinding.FollowFunctionOverviewBinding2
import app.util.ViewUtils

class FollowFunctionOverviewFragment : BaseFragment<FollowFunctionOverviewBinding2, FollowFunctionOverviewViewModel>() {

    companion object {

        /**
         * Sets the devices on the list's [ItemAdapter], if it has one.
         */
        @Suppress("UNCHECKED_CAST")
        @JvmStatic
        fun submitDevices(recyclerView: RecyclerView, devices: List<ExternalDevice>?) {
            // With no adapter set yet, the devices are dropped, not kept for later.
            if (recyclerView.adapter != null) {
                // The cast checks only the adapter's class, not its element type, so any non-null
                // adapter here must be an ItemAdapter.
                val adapter = recyclerView.adapter as ItemAdapter<ExternalDevice>?
                adapter?.setItems(devices)
            }
        }
    }

    override fun getLayoutId() = R.layout.follow_function_fragment_overview

    override fun onResume() {
        super.onResume()
        viewModel.refresh()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ViewUtils.applySwipeRefreshColors(binding.refreshLayout)

        setupAdapter()
    }

    private fun setupAdapter() {
        val adapter = ItemAdapter<ExternalDevice>(
            R.layout.follow_function_person_following_item)
        // 58 is the binding variable id under which the items get the view model
        adapter.setExtraValue(58, viewModel)
        binding.recyclerView.adapter = adapter
        // With nested scrolling off, an enclosing scroll container drives the list's scrolling.
        binding.recyclerView.isNestedScrollingEnabled = false
    }
}
