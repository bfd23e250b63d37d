/*
 * Hosts the results overview list. When the view is created, it attaches a ResultsOverviewAdapter
 * tied to the view model and the view lifecycle, and styles the refresh and progress views. After
 * every layout change it passes the list's measured height to the adapter. Results grouped by date
 * reach the adapter through the "overviewData" binding adapter, and onDataReady scrolls the list
 * back to the top.
 */
package com.velsazo.mijnstucommapp.controller.screens.results.overview

import android.os.Bundle
import android.view.View
import androidx.databinding.BindingAdapter
import com.velsazo.mijncheapp.R
import com.velsazo.mijnstucommapp.models.results.Result
import com.velsazo.mijnstucommapp.views.RecyclerViewWithTransparentHeader
import app.databinding.ResultsOverviewBinding
import app.results.ui2.ResultsOverviewAdapter
import app.util.ViewUtils
import org.joda.time.DateTime
import app.bindingadapters.BaseFragment

class ResultsOverviewFragment : BaseFragment<ResultsOverviewBinding, ResultsOverviewViewModel>() {

    override fun getLayoutId() = R.layout.results_overview_fragment

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The adapter must be attached first, because bindOverviewData ignores a list that has no
        // adapter.
        setupAdapter()
        setupViews()
    }

    override fun onDataReady() {
        binding.resultsList.smoothScrollToPosition(0)
    }

    private fun setupAdapter() {
        val adapter = ResultsOverviewAdapter(viewModel, viewLifecycleOwner)

        binding.resultsList.apply {
            this.adapter = adapter
            isNestedScrollingEnabled = false
        }

        addHeightListener(adapter)
    }

    private fun setupViews() {
        ViewUtils.applySwipeRefreshColors(binding.srlResultsOverview)
        ViewUtils.setProgressBarColor(binding.pbResultsOverview, viewModel.iconColor)
        ViewUtils.setupHideKeyboardOnTouch(binding.srlResultsOverview, activity)
    }

    private fun addHeightListener(adapter: ResultsOverviewAdapter) {
        // Runs after every layout pass of the list; only the view's measured height is used.
        binding.resultsList.addOnLayoutChangeListener { v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom ->
            adapter.setHeight(v.measuredHeight)
        }
    }

    companion object {
        @BindingAdapter("overviewData")
        @JvmStatic
        fun bindOverviewData(view: RecyclerViewWithTransparentHeader?, results: Map<DateTime, List<Result>>?) {
            // Does nothing when any input is null, so data bound before setupAdapter runs is
            // dropped.
            if (results != null && view != null && view.adapter != null) {
                    // Unchecked cast: throws ClassCastException if a different adapter type is
                    // attached.
                    val adapter = view.adapter as ResultsOverviewAdapter
                    adapter.setData(results)
            }
        }
    }
}
