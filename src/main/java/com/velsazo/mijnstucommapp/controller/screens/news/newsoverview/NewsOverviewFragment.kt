/*
 * Shows the news list. onViewCreated creates the adapter, tracks the list's height and styles the
 * refresh and progress views, then observes newsList. Each non-empty list goes to the adapter and
 * asks the view model to open a detail for an optional "content_item_id" argument. That key is
 * then removed, so later list updates do not open it again.
 */
package com.velsazo.mijnstucommapp.controller.screens.news.newsoverview

import android.os.Bundle
import android.view.View
import app.bindingadapters.BaseFragment
import app.databinding.NewsBinding
import app.util.ViewUtils
import com.velsazo.mijncheapp.R
import com.velsazo.mijnstucommapp.controller.screens.news.NewsViewModel
import com.velsazo.mijnstucommapp.models.news.News
import adapters.NewsAdapter

class NewsOverviewFragment : BaseFragment<NewsBinding, NewsViewModel>() {

    private var adapter: NewsAdapter? = null

    override fun getLayoutId(): Int = R.layout.news_overview_fragment

    private fun hasContentItemId() = arguments?.containsKey("content_item_id") == true

    /**
     * getInt returns 0 for a missing key, so hasContentItemId is what tells "absent" apart from id
     * 0.
     */
    private val contentItemId: Int?
        get() = arguments?.getInt("content_item_id")

    private fun onNewsLoaded(list: List<News>?) {
        // A null or empty list keeps the current items and leaves the pending content id for a
        // later, non-empty list.
        if (list.isNullOrEmpty()) {
            return
        }

        // Show the list, then open detail if requested.
        adapter?.setItems(list)
        viewModel.openNewsDetailIfSelected(hasContentItemId(), contentItemId)

        arguments?.remove("content_item_id")
    }

    private fun setupLayoutListener() {
        // passes the list's measured height on to the adapter
        binding.newsList.addOnLayoutChangeListener { view: View, _, _, _, _, _, _, _, _ ->
            adapter?.targetHeight = view.measuredHeight
        }
    }

    private fun observeNewsList() {
        viewModel.newsList.observe(viewLifecycleOwner) { list ->
            onNewsLoaded(list)
        }
    }

    /**
     * Scrolls back to the top whenever the base fragment reports that data is ready.
     */
    override fun onDataReady() {
        binding.newsList.smoothScrollToPosition(0)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        adapter = NewsAdapter(viewModel).apply {
            binding.newsList.adapter = this
        }
        setupLayoutListener()

        ViewUtils.applySwipeRefreshColors(binding.swipeRefresh)
        ViewUtils.setProgressBarColor(binding.pbNewsOverview, viewModel.iconColor)

        observeNewsList()
    }
}
