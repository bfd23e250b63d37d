/*
 * Shows a tabbed, swipe-refreshable list driven by DralaRioViewModel. onViewCreated attaches a
 * DralaRioAdapter to the recycler view, colours the refresh and progress views, registers a
 * TabAdapter for tab selection and forwards every dralaRioItems emission to the adapter. On each
 * resume the tab stored in the view model is selected again before a refresh is requested.
 */
package com.velsazo.mijnstucommapp.controller.screens.dralario

import android.os.Bundle
import android.view.View
import com.velsazo.mijncheapp.R
import app.databinding.DralaRioBinding
import app.tabs.TabAdapter
import app.util.ViewUtils
import app.dralario.ui.DralaRioAdapter
import app.bindingadapters.BaseFragment

class DralaRioFragment : BaseFragment<DralaRioBinding, DralaRioViewModel>() {

    override fun onDataReady() {
        binding.scrollView.smoothScrollTo(0, 0)
    }

    override fun onResume() {
        super.onResume()
        // getTabAt returns null for an index outside the tabs, and the safe call then skips
        // selection; a real tab change reaches the TabAdapter listener, which onViewCreated has
        // already registered.
        binding.tabLayout.getTabAt(viewModel.selectedTabIndex)?.select()
        viewModel.refresh()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val adapter = DralaRioAdapter(viewModel, viewLifecycleOwner)
        binding.recyclerView.adapter = adapter
        // The list stays out of nested scrolling, so the only scroll position this fragment resets
        // is scrollView's, in onDataReady.
        binding.recyclerView.isNestedScrollingEnabled = false

        ViewUtils.applySwipeRefreshColors(binding.refreshLayout)
        ViewUtils.setProgressBarColor(binding.progressBar, viewModel.iconColor)

        setupTabs()
        observeRegistrations(adapter)
    }

    private fun setupTabs() {
        binding.tabLayout.addOnTabSelectedListener(TabAdapter(viewModel))
    }

    private fun observeRegistrations(adapter: DralaRioAdapter) {
        // Tying the observer to viewLifecycleOwner drops it with the view, so a recreated view
        // observes again with its own new adapter instead of stacking observers.
        viewModel.dralaRioItems.observe(viewLifecycleOwner) {
            submitRegistrations(adapter, it)
        }
    }

    private fun submitRegistrations(adapter: DralaRioAdapter, items: List<Any>) {
        adapter.setItems(items)
    }

    override fun getLayoutId(): Int {
        return R.layout.exam_registration_fragment
    }
}
