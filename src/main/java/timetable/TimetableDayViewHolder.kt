/*
 * Shows one page of timetable events as a nested, non-scrolling list. The holder creates its own
 * TimetableAdapter once. bind filters the page's events through the view model and decides from
 * the list length whether to show the expanded card or the included container. It then hands the
 * list to the adapter and flushes the pending bindings.
 */
package timetable

import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.velsazo.mijnstucommapp.controller.screens.timetable.TimetableOverviewViewModel
import com.velsazo.mijnstucommapp.models.timetable.TimetableEvent
import app.databinding.TimetableOverviewPageBinding

class TimetableDayViewHolder(
    private val binding: TimetableOverviewPageBinding,
    lifecycleOwner: LifecycleOwner?,
    private val viewModel: TimetableOverviewViewModel
) :
    RecyclerView.ViewHolder(binding.root) {
    /**
     * lifecycleOwner must be non-null here, or construction throws.
     */
    private val adapter: TimetableAdapter = TimetableAdapter(viewModel, lifecycleOwner!!)
    private fun isLongList(list: List<TimetableEvent>?): Boolean {
        // In week display a list counts as long only with more than 7 entries; otherwise any
        // non-empty list does. Null is never long.
        return if (viewModel.isWeekDisplay) list != null && list.size > 7 else list != null && !list.isEmpty()
    }

    init {
        binding.lifecycleOwner = lifecycleOwner
        binding.list.adapter = adapter
        binding.list.isNestedScrollingEnabled = false
    }
    /**
     * Shows the card in place of the included container and stretches both the card and the outer
     * container to fill their parents.
     */
    private fun expandLayout() {
        binding.card.visibility = View.VISIBLE
        binding.includedBinding.container.visibility = View.GONE
        binding.card.layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
        binding.card.requestLayout()
        val cardLp: ViewGroup.LayoutParams = binding.container.layoutParams
        cardLp.height = ViewGroup.LayoutParams.MATCH_PARENT
        binding.container.layoutParams = cardLp
        binding.container.requestLayout()
    }

    fun bind(position: Int, events: List<TimetableEvent>?) {
        binding.position = position
        binding.card.visibility = View.GONE
        binding.includedBinding.card.visibility = View.VISIBLE
        val list = viewModel.filterNoEventItems(events)
        when {
            (!isLongList(list)) -> {
                binding.card.visibility = View.GONE
                binding.includedBinding.container.visibility = View.VISIBLE
            }
            else -> {
                expandLayout()
            }
        }
        // A null filtered list leaves the adapter showing the events from the previous bind.
        if (list != null) {
            adapter.setEvents(list)
        }
        binding.executePendingBindings()
    }
}
