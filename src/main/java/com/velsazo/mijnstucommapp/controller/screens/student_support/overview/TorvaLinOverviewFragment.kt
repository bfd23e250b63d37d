/*
 * Hosts the support-issue list. On view creation the fragment builds the adapter and attaches it
 * to the recycler view. It then registers a layout listener that feeds the list height to the
 * adapter, and styles the refresh and progress widgets. Each resume asks the view model to reload.
 * The static setIssues is the entry point that delivers lists into the adapter.
 */
package com.velsazo.mijnstucommapp.controller.screens.student_support.overview

import android.os.Bundle
import android.view.View
import app.databinding.TorvaLinOverviewBinding
import app.util.ViewUtils
import app.bindingadapters.BaseFragment
import com.velsazo.mijncheapp.R
import com.velsazo.mijnstucommapp.models.student_support.Issue
import com.velsazo.mijnstucommapp.views.RecyclerViewWithTransparentHeader
import torvalin.ui.TorvaLinAdapter

class TorvaLinOverviewFragment : BaseFragment<TorvaLinOverviewBinding, TorvaLinOverviewViewModel>() {

    /**
     * This is assigned in setupAdapter. That call must come before addHeaderLayoutListener reads
     * the property, or an uninitialized-property exception is thrown.
     */
    private lateinit var adapter: TorvaLinAdapter

    override fun getLayoutId() = R.layout.student_support_overview_fragment

    // Passes the list's measured height to the adapter after each layout pass.
    private fun addHeaderLayoutListener(adapter: TorvaLinAdapter?)
    {
        binding.recyclerView.addOnLayoutChangeListener{v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom ->  onHeaderLayoutChanged(adapter, v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom)}
    }

    private fun onHeaderLayoutChanged(adapter:TorvaLinAdapter?, v: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int)
    {
        // Only the view's measured height is used. All the old and new bounds are ignored.
        adapter?.setRemainingSpace(v.measuredHeight);
    }
    private fun setupAdapter()
    {
        adapter = TorvaLinAdapter(viewModel, viewLifecycleOwner)
        binding.recyclerView.adapter = adapter;
        // Nested scrolling is turned off so the list does not scroll on its own inside
        // binding.scrollView.
        binding.recyclerView.isNestedScrollingEnabled = false;
    }

    override fun onDataReady() {
        // When data is ready, the outer scroll view returns to the top.
        binding.scrollView.smoothScrollTo(0, 0);
    }

    override fun onResume() {
        super.onResume()
        // Every resume, including a return from the detail or report screens, reloads without
        // forcing a refresh.
        viewModel.refresh();
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?)
    {
        super.onViewCreated(view, savedInstanceState);
        setupAdapter()
        addHeaderLayoutListener(adapter);
        ViewUtils.applySwipeRefreshColors(binding.swipeRefresh);
        ViewUtils.setProgressBarColor(binding.pbTorvaLinOverview, viewModel.iconColor);
    }

    companion object
    {
        @JvmStatic
        fun setIssues(recyclerView: RecyclerViewWithTransparentHeader, items: List<Issue?>?) {
            val adapter = (recyclerView.adapter as TorvaLinAdapter?)
            adapter?.setIssues(items);
        }
    }
}
