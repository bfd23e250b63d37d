/*
 * Shows a horizontally paged, snapping list of timetable pages driven by a shared
 * TimetableOverviewViewModel. On attach it installs a PagerSnapHelper and a scroll listener, then
 * jumps to the middle of a fixed 2000-position range. Each bind asks the view model to load that
 * page and shows whatever events are cached for it. The view model later delivers a position-keyed
 * map through setEvents, which rebinds the visible pages. When a scroll comes to rest, the snapped
 * position is reported back as the current page.
 */
package com.velsazo.mijnstucommapp.controller.screens.timetable

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.PagerSnapHelper

import app.databinding.TimetableOverviewPageBinding

import com.velsazo.mijncheapp.R
import com.velsazo.mijnstucommapp.models.timetable.TimetableEvent

import timetable.TimetableDayViewHolder

class TimetableOverviewAdapter(
    private val viewModel: TimetableOverviewViewModel,
    private val lifecycleOwner: LifecycleOwner
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val tag: String = TimetableOverviewAdapter::class.java.simpleName

    /**
     * Cached events per adapter position; a position with no entry is bound with null.
     */
    private val eventsByPosition = HashMap<Int, List<TimetableEvent>>()
    private var layoutManager: RecyclerView.LayoutManager? = null
    private var snapHelper: PagerSnapHelper? = null

    /**
     * A null map is ignored and the previous events stay shown. A non-null map replaces the whole
     * cache and rebinds every visible page.
     */
    fun setEvents(map: Map<Int, List<TimetableEvent>>?) {
        if (map != null) {
            eventsByPosition.clear()
            eventsByPosition.putAll(map)
            notifyDataSetChanged()
        }
    }

    /**
     * The count is fixed; starting at 1000 leaves 1000 pages to the left and 999 to the right.
     */
    override fun getItemCount(): Int = 2000

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // Clear any previous fling listener of the recyclerview
        recyclerView.onFlingListener = null
        // Removes every scroll listener on the RecyclerView, so re-attaching does not stack a
        // second ScrollListener.
        recyclerView.clearOnScrollListeners()
        //Enable the snapping behaviour of the the recyclerview with the SnapHelper
        val mSnapHelper = PagerSnapHelper()
        mSnapHelper.attachToRecyclerView(recyclerView)
        // Kept in fields so ScrollListener can locate the snapped view later.
        snapHelper = mSnapHelper
        layoutManager = recyclerView.layoutManager
        recyclerView.addOnScrollListener(ScrollListener(viewModel))
        // Starts in the middle so the user can swipe in both directions.
        layoutManager?.scrollToPosition(1000)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, i: Int) {
        // The page is bound at once with the current cache, possibly null, and is refreshed when
        // setEvents arrives.
        viewModel.loadEventsForPage(i, false)
        (holder as TimetableDayViewHolder).bind(i, eventsByPosition[i])
    }

    override fun onCreateViewHolder(parent: ViewGroup, i: Int): RecyclerView.ViewHolder {
        val binding: TimetableOverviewPageBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context), R.layout.timetable_overview_event_new, parent, false
        )
        // The view model is assigned to the binding before the holder that uses it is created.
        binding.viewModel = viewModel
        return TimetableDayViewHolder(binding, lifecycleOwner, viewModel)
    }

    private inner class ScrollListener(private val viewModel: TimetableOverviewViewModel) : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            // When the scroll ends, sync the current page with the snapped view.
            val snapView = snapHelper?.findSnapView(layoutManager)
            // State 0 is RecyclerView.SCROLL_STATE_IDLE, so the page is synced only once motion
            // stops on a snapped view.
            if (newState == 0 && snapView != null) {
                val adapterPosition = recyclerView.getChildAdapterPosition(snapView)
                // -1 is RecyclerView.NO_POSITION, returned when the view is not currently bound to
                // an adapter item.
                if (adapterPosition != -1) {
                    viewModel.setCurrentPage(adapterPosition)
                } else {
                    val logMessagePartOne =
                        "_onScrollStateChanged: Unable to determine position of the view that's been scrolled to. "
                    val logMessagePartTwo = "HeaderTitle = ${viewModel.subtitleLiveData.getValue()}. "
                    val logMessagePartThree = "The position is: $adapterPosition. "
                    val logMessagePartFour =
                        "The `viewModel.currentAdapterPosition` is ${viewModel.adapterPosition.getValue()}. "
                    val logMessagePartFive =
                        "The `viewModel.currentPagePosition` is ${viewModel.viewPagerPosition.getValue()}. "
                    val logMessagePartSix =
                        "The `viewModel.currentSelectedDate` is ${viewModel.selectedDate.getValue()}. "
                    val logMessagePartSeven =
                        "The `viewModel.mapTimetableEvents.value?.size` is ${viewModel.eventsByPosition.getValue()?.size} ."
                    val logMessagePartEight =
                        "The `viewModel.displayType` is ${viewModel.displayType.getValue()}. "
                    val logMessage = tag +
                            logMessagePartOne +
                            logMessagePartTwo +
                            logMessagePartThree +
                            logMessagePartFour +
                            logMessagePartFive +
                            logMessagePartSix +
                            logMessagePartSeven +
                            logMessagePartEight
                    // The exception carries the same message so the log also gets a stack trace.
                    viewModel.logger.logError(logMessage, ArrayIndexOutOfBoundsException(logMessage))
                }
            }
            super.onScrollStateChanged(recyclerView, newState)
            // Runs on every state change, not only on idle, and only when a snapped view was
            // found.
            snapView?.requestLayout()
        }
    }
}
