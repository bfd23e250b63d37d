/*
 * Displays timetable events in a RecyclerView as either day-header rows or event rows. setEvents
 * sorts its input by start date into the adapter's own list and refreshes every row.
 * getItemViewType then classifies each position, onCreateViewHolder builds a header or event
 * holder for that type, and onBindViewHolder binds the event at that position. Both holder kinds
 * share the same view model and lifecycle owner.
 */
package timetable

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.velsazo.mijnstucommapp.controller.screens.timetable.TimetableOverviewViewModel
import com.velsazo.mijnstucommapp.models.timetable.TimetableEvent
import app.databinding.TimetableEventItemBinding
import app.databinding.TimetableNewDayHeaderBinding

/**
 * Shows timetable events.
 */
class TimetableAdapter(private val viewModel: TimetableOverviewViewModel, private val lifecycleOwner: LifecycleOwner) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Adapter-owned copy kept in startDate order; every position index refers into this list.
     */
    private val events: MutableList<TimetableEvent> = ArrayList()

    /**
     * Replaces the events visible in RecyclerView with the [events] provided.
     *
     * @param events to show.
     */

    fun setEvents(events: List<TimetableEvent>) {
        // sortedWith is stable, so events with equal start dates keep the order they had in the
        // input.
        val sortedEvents = events.sortedWith(StartDateComparator())
        this.events.clear()
        this.events.addAll(sortedEvents)
        // The whole list may have changed, so every row is rebound.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return events.size
    }

    /**
     * A day header whose description is TT_EVENT_NO_EVENTS gives 2, any other day header gives 1,
     * and every other event gives 3.
     */
    override fun getItemViewType(position: Int): Int {
        val event = events[position]
        val description = event.description
        if (event.typeName == "TT_EVENT_DAY_HEADER") {
            if (description == "TT_EVENT_NO_EVENTS") {
                return 2
            }
            return 1
        }
        return 3
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The casts hold because onCreateViewHolder builds header holders for types 1 and 2 and
        // event holders for anything else.
        when (getItemViewType(position)) {
            1, 2 -> (holder as TimetableHeaderViewHolder).bind(events[position])
            else -> (holder as TimetableEventViewHolder).bind(events[position])
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            1,
            2 -> {
                val headerBinding = TimetableNewDayHeaderBinding.inflate(inflater, parent, false)
                headerBinding.viewModel = viewModel
                // Only type 2, the no-events header, is flagged as today. The flag is set once at
                // creation, which works because RecyclerView reuses holders only within the same
                // view type.
                headerBinding.setToday(viewType == 2)
                TimetableHeaderViewHolder(headerBinding, lifecycleOwner)
            }

            else -> {
                val listItemBinding = TimetableEventItemBinding.inflate(inflater, parent, false)
                listItemBinding.style = viewModel
                TimetableEventViewHolder(listItemBinding, lifecycleOwner)
            }
        }
    }

    /**
     * Ordering for the sorting of TimetableEvent by startDate.
     */
    private class StartDateComparator : Comparator<TimetableEvent> {
        override fun compare(event1: TimetableEvent, event2: TimetableEvent): Int {
            // compareValues orders a null startDate before any non-null one.
            return compareValues(event1.startDate, event2.startDate)
        }
    }
}
