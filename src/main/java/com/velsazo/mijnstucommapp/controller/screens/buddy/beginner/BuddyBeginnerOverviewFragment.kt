package com.velsazo.mijnstucommapp.controller.screens.buddy.beginner

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import app.bindingadapters.BaseFragment
import app.bindingadapters.ItemAdapter
import app.databinding.BuddyBeginnerBinding
import app.util.ViewUtils
import com.velsazo.mijncheapp.R
import com.velsazo.mijnstucommapp.models.buddy.Buddy

/**
 * Fragment displaying ui aka an overview of friends which may be added, or if one already added
 * the detail page of your friends is displayed
 *
 */
class BuddyBeginnerOverviewFragment : BaseFragment<BuddyBeginnerBinding, BuddyBeginnerViewModel>() {

    // region private methods

    private fun createBuddyAdapter(): ItemAdapter<Buddy> {
        // The adapter is bound to the list here, so onViewCreated must create it before the
        // buddies observer can call setItems.
        val adapter = ItemAdapter<Buddy>(R.layout.buddy_overview_list_item)
        // 58 is the binding variable id of the view model in the list item layout
        adapter.setExtraValue(58, viewModel)
        binding.list.setAdapter(adapter)
        // Nested scrolling is turned off so the list scrolls together with the surrounding scroll
        // view.
        binding.list.setNestedScrollingEnabled(false)
        return adapter
    }

    private fun observeBuddies(adapter: ItemAdapter<Buddy>) {
        // The view lifecycle owner stops updates once the view is destroyed, even though the
        // fragment itself lives on.
        viewModel.getBuddies().observe(getViewLifecycleOwner(), Observer { buddies: List<Buddy> -> submitBuddies(adapter, buddies) })
    }

    private fun submitBuddies(adapter: ItemAdapter<Buddy>, buddies: List<Buddy>) {
        adapter.setItems(buddies)
    }

    private fun updateScrollPosition() {
        binding.scrollView.smoothScrollTo(0, 0)
    }

    // endregion

    // region lifecycle methods

    override fun getLayoutId(): Int {
        return R.layout.buddy_beginner_overview_fragment
    }

    /**
     * Whenever data is ready, the screen returns to the top.
     */
    override fun onDataReady() {
        updateScrollPosition()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeBuddies(createBuddyAdapter())
        ViewUtils.applySwipeRefreshColors(binding.swipeRefresh)
        ViewUtils.setProgressBarColor(binding.pbBuddyBeginner, viewModel.iconColor)
    }

    // endregion
}
