/*
 * Hosts the dashboard list in a RecyclerViewWithTransparentHeader, whose DashboardItemsAdapter is
 * created in onViewCreated with the view model and the view lifecycle. Items reach the adapter
 * through the "items" binding adapter, which casts the view's adapter. A non-null list therefore
 * needs that adapter to be set first. Two observers connect the swipe-refresh layout with the view
 * model: reloadTrigger passes the layout's enabled state to setVisible, and the visible event
 * writes a value back onto the layout.
 */
package com.velsazo.mijnstucommapp.controller.screens.dashboard

import android.os.Bundle
import android.view.View
import androidx.databinding.BindingAdapter
import app.dashboard2.DashboardItemsAdapter
import app.databinding.DashboardBinding2
import app.util.ViewUtils
import app.bindingadapters.BaseFragment
import com.velsazo.mijncheapp.R
import com.velsazo.mijnstucommapp.views.RecyclerViewWithTransparentHeader

class DashboardFragment : BaseFragment<DashboardBinding2, DashboardViewModel>() {

    override fun getLayoutId(): Int = R.layout.dashboard_fragment

    /**
     * Resets the scroll so that refreshed dashboard items start from the top.
     */
    override fun onDataReady() {
        binding.recyclerView.scrollToPosition(0)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.recyclerView.adapter = DashboardItemsAdapter(
            lifecycleOwner = viewLifecycleOwner, viewModel = viewModel
        )
        // With nested scrolling off, the list does not send nested scroll events to a
        // nested-scrolling parent.
        binding.recyclerView.isNestedScrollingEnabled = false

        ViewUtils.applySwipeRefreshColors(binding.refreshLayout)

        observeViewModel()
    }

    private fun observeViewModel() {
        viewModel.reloadTrigger.observe(viewLifecycleOwner, { onItemsChanged(it) })
        viewModel.isVisibleEventLive().observe(viewLifecycleOwner, { onRefreshingChanged(it) })
    }

    /**
     * The emitted value is ignored. Each emission only copies the refresh layout's current enabled
     * state into the view model.
     */
    private fun onItemsChanged(unit: Any?) {
        viewModel.setVisible(binding.refreshLayout.isEnabled)
    }

    /**
     * Swipe refresh is enabled exactly when the event value is true.
     */
    private fun onRefreshingChanged(busy: Boolean?) {
        binding.refreshLayout.isEnabled = busy!!
    }

    companion object {
        /**
         * WARNING: This method is used in the data binding.
         */
        @BindingAdapter(value = ["items"])
        @JvmStatic
        fun setDashboardItems(
            recyclerViewWithTransparentHeader: RecyclerViewWithTransparentHeader, items: List<DashboardBox>?
        ) {
            // A null list is ignored, so the adapter keeps the items it already shows.
            if (items != null) {
                val adapter = recyclerViewWithTransparentHeader.adapter as DashboardItemsAdapter
                adapter.setItems(items)
            }
        }
    }
}
