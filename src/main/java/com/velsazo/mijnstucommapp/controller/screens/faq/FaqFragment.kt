/*
 * Shows the FAQ content in a recycler view. onViewCreated builds the adapter, styles the refresh
 * layout and progress bar, and then observes faqList. Only the items of the first list entry reach
 * the adapter.
 */
package com.velsazo.mijnstucommapp.controller.screens.faq

import android.os.Bundle
import android.view.View
import app.bindingadapters.BaseFragment
import com.velsazo.mijncheapp.R
import app.databinding.FaqFragmentBinding
import app.faq.ui.FaqAdapter
import app.util.ViewUtils.applySwipeRefreshColors
import app.util.ViewUtils.setProgressBarColor

class FaqFragment : BaseFragment<FaqFragmentBinding, FaqViewModel>() {

    override fun getLayoutId() = R.layout.faq_fragment

    /**
     * Initialise our recyclerview, adapter, and automatic viewport height.
     */
    private fun setupAdapter(): FaqAdapter = FaqAdapter(viewModel).also { adapter ->
        binding.recyclerView.adapter = adapter
        // Runs after every layout pass, so viewportHeight follows the recycler view's current
        // measured height after resizes.
        binding.recyclerView.addOnLayoutChangeListener { view, _, _, _, _, _, _, _, _ ->
            adapter.viewportHeight = view.measuredHeight
        }
    }

    /**
     * Observe the FAQ list and pass the items of its first entry to the adapter.
     */
    private fun observeFaqList(faqAdapter: FaqAdapter) {
        viewModel.faqList.observe(viewLifecycleOwner) { faqList ->
            if (faqList.isNotEmpty()) {
                faqAdapter.setItems(faqList.first().items)
            }
        }
    }

    /**
     * Scrolls back to the first row when the base fragment reports that data is ready.
     */
    override fun onDataReady() = binding.recyclerView.smoothScrollToPosition(0)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val faqAdapter = setupAdapter()

        applySwipeRefreshColors(binding.refreshLayout)
        setProgressBarColor(binding.pbFaq, viewModel.iconColor)

        observeFaqList(faqAdapter)
    }
}
