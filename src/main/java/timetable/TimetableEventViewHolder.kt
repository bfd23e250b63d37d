package timetable

import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.velsazo.mijnstucommapp.models.timetable.TimetableEvent
import com.velsazo.mijnstucommapp.models.timetable.shouldShowStatusMessage
import com.velsazo.mijnstucommapp.models.timetable.getStatusMessageResId
import app.databinding.TimetableEventItemBinding

/**
 * Provides the logic to bind a [TimetableEvent] for showing RecyclerView events.
 */
class TimetableEventViewHolder(
    private val binding: TimetableEventItemBinding,
    lifecycleOwner: LifecycleOwner?
) :
    RecyclerView.ViewHolder(binding.root) {
    /**
     * Needed for LiveData bindings in the item layout to observe.
     */
    init {
        binding.lifecycleOwner = lifecycleOwner
    }

    /**
     * Bind this ViewHolder to an item in the RecyclerView
     * @param event to show.
     */
    fun bind(event: TimetableEvent) {
        binding.event = event
        if (event.shouldShowStatusMessage()) {
            // The status message overwrites whatever the binding placed in notesView; set after
            // binding.event so it wins once pending bindings run.
            binding.notesView.text = binding.root.resources.getString(event.getStatusMessageResId())
        }
        binding.executePendingBindings()
    }
}
