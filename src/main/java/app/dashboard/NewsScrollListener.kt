/*
 * Reports news carousel scrolling to the dashboard view model. When scrolling settles, it calls
 * emitVisibility and stores the visible position. When the user starts dragging, it asks for a
 * reload.
 */
package app.dashboard

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.velsazo.mijnstucommapp.controller.screens.dashboard.DashboardViewModel

class NewsScrollListener(private val viewModel: DashboardViewModel) : RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        when (newState) {
            RecyclerView.SCROLL_STATE_IDLE -> {
                // The first visible position is preferred; if it is NO_POSITION, the last visible
                // one is used instead, and with no layout manager nothing is stored.
                viewModel.emitVisibility()
                ((recyclerView.layoutManager as LinearLayoutManager?)?.findFirstVisibleItemPosition()?.takeIf { it != RecyclerView.NO_POSITION } ?: (recyclerView.layoutManager as LinearLayoutManager?)?.findLastVisibleItemPosition())?.let { position ->
                    viewModel.selectedPosition = position
                }
            }
            RecyclerView.SCROLL_STATE_DRAGGING -> viewModel.triggerReload()
        }
    }
}
