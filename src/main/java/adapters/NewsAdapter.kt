/*
 * Shows news items as cards below a transparent header row. The shared card adapter base supplies
 * item storage, the owner and the first and last card handling. When a scroll leaves the list at
 * its end, the owner is asked for more news. setItems replaces the whole list.
 */
package adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.bindingadapters.BaseCardAdapter
import app.bindingadapters.BaseCardViewHolder
import app.bindingadapters.SimpleViewHolder
import app.databinding.NewsOverviewItemBinding
import app.util.GeneralUtils
import com.velsazo.mijncheapp.R
import com.velsazo.mijnstucommapp.controller.screens.news.NewsViewModel
import com.velsazo.mijnstucommapp.models.news.News

/** Position 0 is the transparent header; every later position is a news card. */
class NewsAdapter(viewModel: NewsViewModel) : BaseCardAdapter<NewsViewModel, News>(viewModel) {

    private class NewsViewHolder(binding: NewsOverviewItemBinding) :
        BaseCardViewHolder<NewsOverviewItemBinding>(binding)

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        /**
         * The check runs on each scroll state change, not on each scrolled pixel. With no owner,
         * nothing is loaded.
         */
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (isAtEnd(recyclerView)) owner?.loadMoreNews()
            }
        })
    }

    /**
     * This replaces rather than appends. The list passed in becomes the entire content, and every
     * row rebinds.
     */
    fun setItems(list: List<News>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    override fun getItemViewType(position: Int): Int = if (position == 0) 1 else 2

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        if (viewType == 1) {
            return SimpleViewHolder(inflater.inflate(R.layout.recycler_item_transparent_header, parent, false))
        }
        val binding = NewsOverviewItemBinding.inflate(inflater, parent, false)
        // The view model is set once, when the card is created. Each bind afterwards changes only
        // the news item.
        binding.setViewModel(owner)
        return NewsViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The header holder has nothing to bind.
        if (holder !is NewsViewHolder) return
        holder.binding.setNews(getItem(position))
        // The news values are applied at once, so the card has its content before the
        // position-dependent handling below works on it.
        holder.binding.executePendingBindings()
        val card = holder.binding.card
        // Same first/last card handling as the event list.
        if (isFirstPosition(holder) && isFooter(holder)) {
            attachHeightListener(holder, card)
            // Cards given position-specific listeners or offsets are kept out of the recycled
            // pool, so no other position ever receives them.
            holder.setIsRecyclable(false)
        } else if (isFirstPosition(holder)) {
            holder.applyTopOffset(card, GeneralUtils.dpToPx(15))
            holder.setIsRecyclable(false)
        } else if (isFooter(holder)) {
            attachLayoutListener(holder, card)
            attachRootLayoutListener(holder, card)
            holder.setIsRecyclable(false)
        } else {
            holder.setIsRecyclable(true)
            // A holder rebound here may have been set up earlier as a first or last card, so its
            // margins are reset to plain.
            holder.clearMargins(card)
        }
    }
}
