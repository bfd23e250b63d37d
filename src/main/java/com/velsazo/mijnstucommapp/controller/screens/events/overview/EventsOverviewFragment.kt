/*
 * Lists events from the shared EventsViewModel in a RecyclerView. onViewCreated creates an
 * EventsAdapter, reports the list's measured height to it after every layout change, colours the
 * refresh and progress views and feeds each non-empty events emission to addEvents. onDataReady
 * scrolls the list back to the first item.
 */
package com.velsazo.mijnstucommapp.controller.screens.events.overview

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import com.velsazo.mijncheapp.R
import com.velsazo.mijnstucommapp.controller.screens.events.EventsViewModel
import com.velsazo.mijnstucommapp.models.event.Event
import app.databinding.EventsOverviewBinding
import event.binding.EventsAdapter
import app.util.ViewUtils
import app.bindingadapters.BaseFragment

class EventsOverviewFragment : BaseFragment<EventsOverviewBinding, EventsViewModel>() {
    /**
     * Null until onViewCreated, so the listeners reach it only through safe calls.
     */
    private var adapter: EventsAdapter? = null

    private fun setupLayoutListener() {
        // Runs on every layout change, keeping targetHeight equal to the list's current measured
        // height.
        binding.recyclerView.addOnLayoutChangeListener { view, _, _, _, _, _, _, _, _ ->
            adapter?.targetHeight = view.measuredHeight
        }
    }

    override fun onDataReady() {
        binding.recyclerView.scrollToPosition(0)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        adapter = EventsAdapter(viewModel).also {
            binding.recyclerView.adapter = it
        }
        setupLayoutListener()

        ViewUtils.applySwipeRefreshColors(binding.swipeRefresh)
        ViewUtils.setProgressBarColor(binding.progressBar, viewModel.iconColor)

        observeEvents()
    }

    private fun observeEvents() {
        viewModel.events.observe(viewLifecycleOwner, Observer { events ->
            submitEvents(events)
        })
    }

    private fun submitEvents(events: List<Event>?) {
        // Null or empty emissions are skipped, so the adapter keeps what it shows; each other
        // emission carries the view model's whole accumulated list, not only the newest page.
        if (!events.isNullOrEmpty()) {
            adapter?.addEvents(events)
        }
    }

    override fun getLayoutId() = R.layout.events_overview_fragment
}
