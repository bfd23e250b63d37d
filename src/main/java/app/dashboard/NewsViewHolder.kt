/*
 * Hosts the snapping news carousel inside a dashboard row. The constructor wires an ItemAdapter, a
 * LinearSnapHelper and a NewsScrollListener, and restores the scroll position kept in the view
 * model. It then subscribes to the news list and to a flag for whether there is more than one
 * item. Each news emission replaces the adapter's items, and each flag emission adds or removes
 * the page indicator decoration.
 */
package app.dashboard

import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView
import app.databinding.DashboardNewsRecyclerBinding
import app.bindingadapters.ItemAdapter
import com.velsazo.mijncheapp.R
import com.velsazo.mijnstucommapp.controller.screens.dashboard.DashboardViewModel
import com.velsazo.mijnstucommapp.models.news.News
import decoration.NewsItemDecoration

class NewsViewHolder(private val binding: DashboardNewsRecyclerBinding, private val viewModel: DashboardViewModel, private val lifecycleOwner: LifecycleOwner) : RecyclerView.ViewHolder(binding.root) {
    /**
     * A single instance is kept so the same object can later be removed by identity.
     */
    private val decoration = NewsItemDecoration(viewModel.pageIndexIndicatorColor)

    init {
        binding.lifecycleOwner = lifecycleOwner

        val newsAdapter: ItemAdapter<News> = ItemAdapter<News>(R.layout.dashboard_news_recycler_card_item).apply {
            // data binding variable id for the view model
            setExtraValue(58, viewModel)
        }

        with(binding.recyclerView) {
            adapter = newsAdapter
            // With nested scrolling disabled, the inner list does not scroll the outer dashboard
            // list along with it.
            isNestedScrollingEnabled = false
        }

        // Snaps the item closest to the centre into place when a scroll ends.
        LinearSnapHelper().attachToRecyclerView(binding.recyclerView)
        binding.setupScrollListener(viewModel)
        // Restores the selectedPosition that NewsScrollListener writes, so a newly created holder
        // reopens where the user left off.
        binding.scrollToPosition(viewModel.selectedPosition)

        observeViewModel()

        // Applies the pending bindings now rather than on the next frame.
        binding.executePendingBindings()
    }

    private fun DashboardNewsRecyclerBinding.setupScrollListener(model: DashboardViewModel) {
        recyclerView.addOnScrollListener(NewsScrollListener(model))
    }

    private fun DashboardNewsRecyclerBinding.updateDecoration(hasMultiple: Boolean) {
        when {
            // The decoration is added only when the list has no decorations at all, so repeated
            // true emissions do not stack it.
            hasMultiple && recyclerView.itemDecorationCount == 0 -> {
                recyclerView.addItemDecoration(decoration)
            }
            !hasMultiple -> {
                // A false emission removes the decoration whether or not it was attached.
                recyclerView.removeItemDecoration(decoration)
            }
        }
    }

    private fun DashboardNewsRecyclerBinding.scrollToPosition(position: Int) {
        recyclerView.scrollToPosition(position)
    }

    private fun observeViewModel() =
        with(viewModel) {
            hasMultipleNewsLive().observe(lifecycleOwner) { binding.updateDecoration(it) }
            news.observe(lifecycleOwner, this@NewsViewHolder::bindNews)
        }

    /**
     * If no adapter is set, the cast yields null and the update is skipped.
     */
    fun bindNews(newsItems: List<News>?) {
        (binding.recyclerView.adapter as ItemAdapter<News>?)?.setItems(newsItems)
    }
}
